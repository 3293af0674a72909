/*
 * Lightweight component whose sizes come from a Painter, which also paints its interior. A size
 * set explicitly on the component, or a null painter, falls back to LWComponent's own sizing.
 * Otherwise the painter's inner size is grown to the outer size by convertInnerToOuterSize.
 */
package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.LWComponent;

/**
 * A component drawn by a painter, which fills its interior; its sizes are
 * the painter's and its border's.
 */
public class PainterComponent extends LWComponent
{
  public PainterComponent()
  {
    this(null);
  }

  public PainterComponent(Painter painter)
  {
    _painter = painter;
  }

  public Painter getPainter()
  {
    return _painter;
  }

  public void setPainter(Painter painter)
  {
    _painter = painter;
    // The new painter may want a different size, so layout is redone before the repaint.
    revalidate();
    repaint();
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet() || (_painter == null))
      return super.getPreferredSize();
    Dimension d = _painter.getPreferredSize(getPaintContext());
    return convertInnerToOuterSize(d.width, d.height);
  }

  public Dimension getMinimumSize()
  {
    if (isMinimumSizeSet() || (_painter == null))
      return super.getMinimumSize();
    Dimension d = _painter.getMinimumSize(getPaintContext());
    return convertInnerToOuterSize(d.width, d.height);
  }

  protected void paintInterior(Graphics g)
  {
    // With no painter nothing is drawn in the interior.
    if (_painter == null)
      return;
    Dimension size = getInnerSize();
    _painter.paint(getPaintContext(), g, 0, 0, size.width, size.height);
  }

  private Painter _painter;
}
