package oracle.ewt.lwAWT;

import java.awt.LayoutManager;

import oracle.ewt.painter.BorderPainter;

/**
 * A lightweight container for other components, laid out by its layout
 * manager.
 */
public class LWContainer extends LWComponent
{
  public LWContainer()
  {
  }

  public LWContainer(LayoutManager layout)
  {
    setLayout(layout);
  }

  /**
   * Sets the border painter, in place of the one of the look and feel; null
   * gives the look and feel's back.
   */
  public void setBorderPainter(BorderPainter borderPainter)
  {
    // Setting the same painter again causes no relayout.
    if (borderPainter != _borderPainter)
    {
      _borderPainter = borderPainter;
      // Invalidates because a new border may change the insets, and so the layout.
      invalidate();
      repaint();
    }
  }

  public BorderPainter getBorderPainter()
  {
    // Null falls back to the look and feel's painter.
    return (_borderPainter != null) ? _borderPainter : super.getBorderPainter();
  }

  private BorderPainter _borderPainter;
}
