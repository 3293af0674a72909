package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bali.ewt.LookAndFeel;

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
    table.put("TabbedPaneUI", "oracle.bali.ewt.olaf.OracleTabbedPaneUI");
  }

  protected void initComponentDefaults(UIDefaults table)
  {
    super.initComponentDefaults(table);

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
          public Object createValue(UIDefaults t)
          {
            return OracleTabbedPaneUI.instantiate(t, "TabbedPane.visibleSet", null);
          }
        },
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

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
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

  private static ColorUIResource _c(Color color)
  {
    return new ColorUIResource(color);
  }
}
