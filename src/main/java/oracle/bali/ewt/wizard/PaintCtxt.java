package oracle.bali.ewt.wizard;

import javax.swing.JComponent;

import oracle.bali.ewt.painter.JPaintContext;

/**
 * The paint context of a wizard panel: the panel's colors and font, and the
 * background from the wizard's background handler that BackgroundPainter
 * paints.
 */
class PaintCtxt extends JPaintContext
{
  /**
   * The component is the panel that repaints when the background changes.
   */
  public PaintCtxt(JComponent component)
  {
    super(component);
  }

  /** Sets the background and repaints the panel with it. */
  public void setBackground(Background background)
  {
    _background = background;
    // Repainting here means a caller that changes the background never has to repaint the panel
    // itself.
    getComponent().repaint();
  }

  public Background getBackground()
  {
    return _background;
  }

  private Background _background;
}
