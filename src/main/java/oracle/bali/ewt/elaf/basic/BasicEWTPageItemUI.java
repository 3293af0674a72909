/*
 * Supplies the plain look of a page item: createUI gives each component a fresh delegate, but the
 * grip painter and both icons are single shared static instances, so they keep no per-component
 * state and draw only from the context or component passed to them.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPageItemUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * The plain page item delegate: a grip of two dotted columns, a small down
 * arrow for the drop-down, a check mark for the selected value, and the
 * selection colors while items are swapped.
 */
public class BasicEWTPageItemUI extends EWTPageItemUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new BasicEWTPageItemUI();
  }

  public Painter getGrippyPainter(JComponent c)
  {
    return _GRIPPY;
  }

  public Icon getDropDownIcon(JComponent c)
  {
    return _DROP_DOWN;
  }

  public Icon getSelectedIcon(JComponent c)
  {
    return _CHECK;
  }

  public Color getSwapForegroundColor(JComponent c, Appearance appearance)
  {
    // A null appearance, or one with no select foreground, falls back to the UIManager's
    // textHighlightText, which may itself be null.
    Color color = (appearance == null) ? null : appearance.getSelectForeground();
    return (color != null) ? color : UIManager.getColor("textHighlightText");
  }

  public Color getSwapBackgroundColor(JComponent c, Appearance appearance)
  {
    Color color = (appearance == null) ? null : appearance.getSelectBackground();
    return (color != null) ? color : UIManager.getColor("textHighlight");
  }

  private static class Grippy extends AbstractPainter
  {
    public Dimension getMinimumSize(PaintContext ctx)
    {
      return new Dimension(6, 6);
    }

    public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                      int height)
    {
      Color foreground = ctx.getPaintForeground();
      g.setColor((foreground != null) ? foreground : Color.gray);
      // Dots start two pixels down and repeat every three while at least a pixel of room is left
      // below; for a height of 10 they fall at dy 2, 5 and 8.
      for (int dy = 2; dy < height - 1; dy += 3)
      {
        g.fillRect(x + 1, y + dy, 1, 1);
        g.fillRect(x + 4, y + dy, 1, 1);
      }
    }
  }

  private static class DropDown implements Icon
  {
    public int getIconWidth()
    {
      return 7;
    }

    public int getIconHeight()
    {
      return 4;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      g.setColor(((c == null) || c.isEnabled()) ? Color.black : Color.gray);
      // Row i runs from x+i to x+6-i, so rows of 7, 5, 3 and 1 pixels narrow to a point on the
      // fourth row.
      for (int i = 0; i < 4; i++)
        g.drawLine(x + i, y + i, x + 6 - i, y + i);
    }
  }

  private static class Check implements Icon
  {
    public int getIconWidth()
    {
      return 8;
    }

    public int getIconHeight()
    {
      return 8;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      g.setColor((c == null) ? Color.black : c.getForeground());
      // A short stroke down to (2,6) and a long one up to (7,1) make the tick inside the 8 by 8
      // box.
      g.drawLine(x, y + 4, x + 2, y + 6);
      g.drawLine(x + 2, y + 6, x + 7, y + 1);
    }
  }

  private static final Painter _GRIPPY = new Grippy();
  private static final Icon _DROP_DOWN = new DropDown();
  private static final Icon _CHECK = new Check();
}
