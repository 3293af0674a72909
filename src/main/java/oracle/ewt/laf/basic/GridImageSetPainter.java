package oracle.ewt.laf.basic;

import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.painter.ImageSetPainter;
import oracle.ewt.painter.PaintContext;

/**
 * Painter for displaying an ImageSet in a cell in a grid.
 * The difference between GridImageSetPainter and ImageSetPainter is that
 * ImageSetPainter uses a data value that is the index to an image set,
 * whereas GridImageSetPainter uses a data value as a boolean that says
 * whether or not it should show the image.
 *
 * @version $Id$
 */

public class GridImageSetPainter extends ImageSetPainter
{
  public GridImageSetPainter( String name )
  {
    // No image set is passed to the superclass; getImageSet looks it up by name instead.
    super( null );

    _name = name;
  }

  protected int getPaintState(PaintContext ctx)
  {
      int state = ctx.getPaintState();
      Object data = ctx.getPaintData(getDataKey());

      // A Boolean forces bit 8 of the paint state on or off. A Number can only add its bits to the
      // state, never clear them. Any other data leaves the state unchanged.
      if (data instanceof Boolean)
      {
          if (Boolean.TRUE.equals(data))
          {
              state |= 8;
          }
          else
          {
              state &= ~8;
          }
      }
      else if (data instanceof Number)
      {
          state |= ((Number)data).intValue();
      }

      return state;
  }

  protected ImageSet getImageSet( PaintContext pctx )
  {
      UIDefaults defs = pctx.getPaintUIDefaults();
      // The image set is fetched from the UI defaults on every call rather than cached.
      return defs.getImageSet( _name );
  }

  String _name;
}
