package oracle.bali.ewt.olaf;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

import oracle.bali.ewt.LookAndFeel;

/**
 * The Oracle look and feel: the Metal look and feel in the Oracle colors,
 * with the colors the toolkit's painters ask for (LookAndFeel and
 * ColorScheme keys).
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

  private static ColorUIResource _c(Color color)
  {
    return new ColorUIResource(color);
  }
}
