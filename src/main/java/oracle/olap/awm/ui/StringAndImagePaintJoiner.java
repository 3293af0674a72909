package oracle.olap.awm.ui;

import java.awt.Image;

import oracle.bali.ewt.painter.ImagePainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.painter.TextPainter;

/**
 * Paints a cell whose value is a StringAndImage: its image, then its text. Any other value is
 * painted as text alone.
 */
public class StringAndImagePaintJoiner extends PainterJoiner
{
  public StringAndImagePaintJoiner()
  {
    // Joins an image painter and a TextPainter. The image comes from the cell's label value.
    super(new ImagePainter()
          {
            protected Image getImageData(PaintContext ctx)
            {
              Object data = ctx.getPaintData(PaintContext.LABEL_KEY);
              // Only a StringAndImage yields an image. Any other value gives null, so the text
              // alone is painted.
              return (data instanceof StringAndImage) ? ((StringAndImage)data).image : null;
            }
          },
          new TextPainter(), 2);
  }
}
