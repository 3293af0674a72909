/*
 * Adapts a BorderPainter to Swing's Border interface. Each paint or insets request wraps the
 * component in a fresh JPaintContext and passes it to the painter, so the painter always sees the
 * component of that call.
 */
package oracle.bali.ewt.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A Swing Border that paints with a BorderPainter.
 */
public class BorderAdapter implements Border
{
  public BorderAdapter(BorderPainter painter)
  {
    _painter = painter;
  }

  public BorderPainter getBorderPainter()
  {
    return _painter;
  }

  public void paintBorder(Component c, Graphics g, int x, int y, int width,
                          int height)
  {
    _painter.paint(new JPaintContext(c), g, x, y, width, height);
  }

  public Insets getBorderInsets(Component c)
  {
    // The painter answers with ImmInsets, which are converted to a new java.awt.Insets on every
    // call.
    ImmInsets insets = _painter.getInsets(new JPaintContext(c));
    return insets.toInsets();
  }

  public boolean isBorderOpaque()
  {
    // Reports the border as not opaque, so Swing paints what lies beneath it.
    return false;
  }

  private final BorderPainter _painter;
}
