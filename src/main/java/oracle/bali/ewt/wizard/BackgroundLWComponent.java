package oracle.bali.ewt.wizard;

import java.awt.Graphics;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * A light weight wizard component that fills its background with a painter,
 * which paints with the component's PaintCtxt.
 */
class BackgroundLWComponent extends LWComponent
{
  public BackgroundLWComponent()
  {
    // The context is made once, so the fill always sees the same context for this component.
    _context = new PaintCtxt(this);
  }

  public void setFill(Painter fill)
  {
    _fill = fill;
    // A null fill leaves only the normal background.
    repaint();
  }

  public Painter getFill()
  {
    return _fill;
  }

  public PaintContext getPaintContext()
  {
    return _context;
  }

  protected void paintBackground(Graphics g)
  {
    // The normal background is painted first, so the fill paints over it.
    super.paintBackground(g);
    if (_fill != null)
      _fill.paint(_context, g, 0, 0, getWidth(), getHeight());
  }

  private final PaintCtxt _context;
  private Painter _fill;
}
