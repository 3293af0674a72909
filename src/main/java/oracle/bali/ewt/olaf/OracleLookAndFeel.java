/*
 * Extends Metal by overriding three UIDefaults initializers. System colors get a light gray
 * control color plus the keys the toolkit's painters read from LookAndFeel and ColorScheme. Class
 * defaults point TabbedPaneUI at OracleTabbedPaneUI. Component defaults add tab colors, scroll
 * arrow icons, a lazily built image set and a set of check box images. Each color is wrapped in a
 * ColorUIResource, so Swing treats it as a look and feel default rather than a value set by the
 * application.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.graphics.ImageSet;
import oracle.bali.ewt.painter.PaintContext;

/**
 * The Oracle look and feel: the Metal look and feel in the Oracle colors,
 * with the colors the toolkit's painters ask for (LookAndFeel and
 * ColorScheme keys), and the Oracle tabbed pane.
 */
public class OracleLookAndFeel extends MetalLookAndFeel
{
  public String getName()
  {
    return "Oracle";
  }

  public String getID()
  {
    return "Oracle";
  }

  public String getDescription()
  {
    return "The Oracle Look and Feel";
  }

  public boolean isNativeLookAndFeel()
  {
    return false;
  }

  public boolean isSupportedLookAndFeel()
  {
    return true;
  }

  protected void initSystemColorDefaults(UIDefaults table)
  {
    // The superclass runs first, so the colors below overwrite Metal's values for the same keys,
    // such as control.
    super.initSystemColorDefaults(table);

    Color control = new Color(0xcc, 0xcc, 0xcc);
    Object[] colors = {
      "control", _c(control),
      LookAndFeel.DARK_LOOK, _c(new Color(0x99, 0x99, 0xaa)),
      LookAndFeel.DIALOG, _c(control),
      LookAndFeel.SELECTED_FOCUS, _c(Color.white),
      LookAndFeel.PINSTRIPE, _c(new Color(0xe6, 0xe6, 0xe6)),
      LookAndFeel.SECONDARY_TEXT_HIGHLIGHT, _c(new Color(0xcc, 0xcc, 0xff)),
      LookAndFeel.CONTROL_INACTIVE_TEXT, _c(Color.gray),
      LookAndFeel.VERY_DARK_INTENSITY, _c(new Color(0x33, 0x33, 0x33)),
      LookAndFeel.DARK_INTENSITY, _c(new Color(0x66, 0x66, 0x66)),
      LookAndFeel.NORMAL_INTENSITY, _c(new Color(0x99, 0x99, 0x99)),
      LookAndFeel.LIGHT_INTENSITY, _c(new Color(0xe0, 0xe0, 0xe0)),
      LookAndFeel.TOOL_TIP, _c(new Color(0xff, 0xff, 0xe1)),
      ColorScheme.HEADER, _c(control),
      ColorScheme.HEADER_TEXT, _c(Color.black),
      ColorScheme.GRID, _c(Color.white),
      ColorScheme.GRID_TEXT, _c(Color.black),
      ColorScheme.CONTROL_LT_HIGHLIGHT_VERY_DARK, _c(new Color(0xf0, 0xf0, 0xf0)),
    };
    table.putDefaults(colors);
  }

  protected void initClassDefaults(UIDefaults table)
  {
    super.initClassDefaults(table);
    // Swing's UIDefaults turns this class name into the delegate class when a tabbed pane asks for
    // its UI.
    table.put("TabbedPaneUI", "oracle.bali.ewt.olaf.OracleTabbedPaneUI");
  }

  protected void initComponentDefaults(UIDefaults table)
  {
    super.initComponentDefaults(table);

    // The base look and feel's getDefaults calls initSystemColorDefaults before this method, so
    // this reads the gray set there and the tab colors match the controls.
    Color control = table.getColor("control");
    Object[] defaults = {
      "TabbedPane.selectedColor", _c(control),
      "TabbedPane.inactiveSelectedColor", _c(control),
      "TabbedPane.notSelectedColor", _c(new Color(0xb4, 0xb4, 0xbe)),
      "TabbedPane.normalColor", _c(control),
      "TabbedPane.selectedTextColor", _c(Color.black),
      "TabbedPane.lightBorder", _c(Color.white),
      "TabbedPane.darkShadow", _c(new Color(0x66, 0x66, 0x66)),
      "TabbedPane.cornerPixel", _c(control),
      "TabbedPane.changeCornerColor", Boolean.FALSE,
      "TabbedPane.scrollLeft", new ScrollIcon(true, false),
      "TabbedPane.scrollRight", new ScrollIcon(false, true),
      "TabbedPane.scrollBoth", new ScrollIcon(true, true),
      "TabbedPane.visibleSet", new UIDefaults.LazyValue()
        {
          // A LazyValue delays building the image set until the key is first read from the
          // defaults.
          public Object createValue(UIDefaults t)
          {
            return OracleTabbedPaneUI.instantiate(t, "TabbedPane.visibleSet", null);
          }
        },
      "checkboxSet", new CheckBoxSet(),
    };
    table.putDefaults(defaults);
  }

  /**
   * The arrows of the tabbed pane's scroll button: left, right or both.
   */
  private static class ScrollIcon implements Icon, UIResource
  {
    public ScrollIcon(boolean left, boolean right)
    {
      _left = left;
      _right = right;
    }

    public int getIconWidth()
    {
      return 11;
    }

    public int getIconHeight()
    {
      return 7;
    }

    /**
     * Draws four vertical strokes, 1, 3, 5 and 7 pixels tall and centered on row y + 3. From x to
     * x + 3 they form a left-pointing arrow, and mirrored from x + 10 to x + 7 they form a
     * right-pointing one, all within the 11 by 7 icon.
     */
    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      // A null component counts as enabled and gets black arrows; a disabled one gets gray.
      g.setColor(((c == null) || c.isEnabled()) ? Color.black : Color.gray);
      for (int i = 0; i < 4; i++)
      {
        if (_left)
          g.drawLine(x + i, y + 3 - i, x + i, y + 3 + i);
        if (_right)
          g.drawLine(x + 10 - i, y + 3 - i, x + 10 - i, y + 3 + i);
      }
    }

    private final boolean _left;
    private final boolean _right;
  }

  /**
   * The check box images of the check-box trees' items ("checkboxSet"): the look and feel's
   * check box icon, ticked in the SET state and grayed in the DISABLED one.
   */
  private static class CheckBoxSet extends ImageSet implements UIResource
  {
    public Image getImage(int paintState)
    {
      // Masks away every other state bit, so states that differ only in other flags share one
      // cached image.
      int i = paintState & (PaintContext.STATE_SET | PaintContext.STATE_DISABLED);
      // Each combination is rendered once, on first request, and then kept for later calls.
      if (_images[i] == null)
      {
        // The check box carries the selected and enabled state that the icon paints from.
        JCheckBox box = new JCheckBox();
        box.setSelected((i & PaintContext.STATE_SET) != 0);
        box.setEnabled((i & PaintContext.STATE_DISABLED) == 0);
        // The icon is read from the current UIManager defaults at first use, not from the table
        // this set was put into.
        Icon icon = UIManager.getIcon("CheckBox.icon");
        // An ARGB image keeps the pixels the icon leaves unpainted transparent.
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                                                BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.createGraphics();
        icon.paintIcon(box, g, 0, 0);
        g.dispose();
        _images[i] = image;
      }
      return _images[i];
    }

    /**
     * The largest masked value is STATE_SET | STATE_DISABLED, so this size gives every masked
     * state a slot.
     */
    private final Image[] _images = new Image[(PaintContext.STATE_SET | PaintContext.STATE_DISABLED) + 1];
  }

  /**
   * Marks the color as a look and feel value by wrapping it in a ColorUIResource.
   */
  private static ColorUIResource _c(Color color)
  {
    return new ColorUIResource(color);
  }
}
