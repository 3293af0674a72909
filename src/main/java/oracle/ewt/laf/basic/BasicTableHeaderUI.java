/*
 * Gives the table header the same text painter and focus frame as a grid, one shared raised border
 * for every item, and no painter for the area past the last item. The cell painter comes through a
 * private BasicGridUI instance, so a change there also changes the header's. getDefaultAppearance
 * builds a new Appearance on each call from the header's defaults and font, falling back to fixed
 * colors.
 */
package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TableHeaderUI;
import oracle.ewt.util.ImmInsets;

/**
 * The table header UI read from the UI defaults: items show their data as
 * text on the control color inside a raised one-pixel frame, and the focus
 * item is framed as the grid's focus cell.
 */
public class BasicTableHeaderUI extends BasicComponentUI implements TableHeaderUI
{
  public BasicTableHeaderUI()
  {
  }

  public Painter getDefaultPainter(LWComponent header)
  {
    // Delegates to the grid UI, which gives its truncating text painter whatever the component.
    return _sGridUI.getDefaultPainter(header);
  }

  public BorderPainter getHeaderItemBorderPainter(LWComponent header)
  {
    // The first, middle and last items all share this border, so they frame alike.
    return _sItemBorder;
  }

  public BorderPainter getFirstItemBorderPainter(LWComponent header)
  {
    return _sItemBorder;
  }

  public BorderPainter getLastItemBorderPainter(LWComponent header)
  {
    return _sItemBorder;
  }

  public BorderPainter getFocusItemPainter(LWComponent header)
  {
    return GridFocusPainter.getBorderPainter();
  }

  public Painter getExtraCanvasPainter(LWComponent header)
  {
    return NullPainter.getPainter();
  }

  public Appearance getDefaultAppearance(LWComponent header)
  {
    // A fresh Appearance per call, so a caller may change it without touching other headers.
    Appearance appearance = new Appearance();
    UIDefaults defaults = header.getUIDefaults();
    Color control = (defaults != null) ? defaults.getColor(LookAndFeel.CONTROL)
                                       : null;
    Color text = (defaults != null)
                   ? defaults.getColor(LookAndFeel.CONTROL_TEXT) : null;
    appearance.setBackground((control != null) ? control : Color.lightGray);
    appearance.setForeground((text != null) ? text : Color.black);
    // Takes the header's own font, which may be null; the colors above have fallbacks, but the
    // font does not.
    appearance.setFont(header.getFont());
    return appearance;
  }

  /**
   * A raised frame: light on the top and left, dark on the bottom and right.
   */
  private static class ItemBorder extends AbstractBorderPainter
  {
    protected ImmInsets getOwnInsets(PaintContext ctx)
    {
      // One pixel on each side matches the single lines paintBorder draws, so content never lies
      // under the frame.
      return _INSETS;
    }

    protected void paintBorder(PaintContext ctx, Graphics g,
                               int x, int y, int width, int height)
    {
      Color old = g.getColor();
      UIDefaults defaults = ctx.getPaintUIDefaults();
      Color light = (defaults != null)
                      ? defaults.getColor(LookAndFeel.CONTROL_LT_HIGHLIGHT) : null;
      Color dark = (defaults != null)
                     ? defaults.getColor(LookAndFeel.CONTROL_DK_SHADOW) : null;
      g.setColor((light != null) ? light : Color.white);
      // For a 20 by 10 item at 0,0 the light lines run along row 0 and column 0, and the dark ones
      // along row 9 and column 19.
      g.drawLine(x, y, x + width - 1, y);
      g.drawLine(x, y, x, y + height - 1);
      g.setColor((dark != null) ? dark : Color.darkGray);
      g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
      g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
      // Restores the caller's color after the two color changes.
      g.setColor(old);
    }

    private static final ImmInsets _INSETS = new ImmInsets(1, 1, 1, 1);
  }

  /**
   * A private instance, only used to reach the grid's default painter.
   */
  private static final BasicGridUI _sGridUI = new BasicGridUI();
  private static final BorderPainter _sItemBorder = new ItemBorder();
}
