/*
 * Holds the default English strings for the color palette, color chooser and color choice dialogs,
 * keyed by dotted names. ListResourceBundle calls getContents when a lookup first needs the table
 * and then answers each key from it. ResourceBundle.getBundle falls back to this base bundle for
 * any key that a locale-specific sibling lacks.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle extends ListResourceBundle
{
  /**
   * Rows are {key, value} pairs whose order does not matter, since lookup is by key. The
   * COLORPALETTE.TOOLTIP value is a MessageFormat pattern with three integer arguments: formatting
   * it with 255, 128 and 0 gives "Red: 255, Green: 128, Blue: 0".
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "C&ustom Colors"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brightness"},
    {"COLORPALETTE.AVAILABLE_COLORS", "Available &Colors"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "Black"},
    {"COLORCHOOSER.SAT_LABEL", "&Sat:"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Hue"},
    {"COLORCHOOSER.COLOR_NAME", "&Color Name:"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Luminance"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Original Color:"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Blue"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"COLORCHOOSER.SELECTED_COLOR", "Selected Color:"},
    {"COLORCHOOSER.HTML_LABEL", "&HTML Hex:"},
    {"OK", "OK"},
    {"COLORPALETTE.NO_COLOR", "No Color"},
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORPALETTE.TOOLTIP", "Red: {0,number,integer}, Green: {1,number,integer}, Blue: {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "&Edit..."},
    {"COLORPALETTE.COLOR_NAME", "Color Name:"},
    {"COLORCHOOSER.LUM_LABEL", "&Lum:"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"CANCEL", "Cancel"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Color Selector:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "&Edit Custom Color..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Saturation"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Color Palette Editor"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Green"},
    {"COLORCHOICE.NO_COLOR", "&Transparent"},
    {"COLORCHOOSER.TITLE","Color Chooser"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Yellow"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Red"},
    {"HELP", "&Help"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"},
    {"COLORCHOOSER.HUE_LABEL", "&Hue:"},
    {"COLORCHOOSER.RED_LABEL", "&R:"}
  };

  /**
   * Hands back the shared static array, not a copy.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
