package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.painter.Painter;

/**
 * The base of the EWT look and feels: the defaults they share, taken from
 * the colors of the system, which a look and feel then replaces.
 */
public abstract class BasicLookAndFeel extends LookAndFeel
{
  /**
   * The UI defaults key of a Boolean: whether components repaint when their
   * window is activated or deactivated.
   */
  public static final String WINDOW_ACTIVATION_REPAINTING =
    "windowActivationRepainting";

  /**
   * Puts the defaults every look and feel starts from: the system colors
   * under the color keys and the default fonts.
   */
  protected static void initCommonFixedDefaults(UIDefaults defaults)
  {
    // Key, then color, in pairs. The loop below relies on this order and on the even length.
    Object[] colors = new Object[]
    {
      CONTROL, SystemColor.control,
      CONTROL_TEXT, SystemColor.controlText,
      CONTROL_INACTIVE_TEXT, SystemColor.textInactiveText,
      CONTROL_SHADOW, SystemColor.controlShadow,
      CONTROL_DK_SHADOW, SystemColor.controlDkShadow,
      CONTROL_LT_HIGHLIGHT, SystemColor.controlLtHighlight,
      DARK_LOOK, SystemColor.controlShadow,
      DESKTOP, SystemColor.desktop,
      DIALOG, SystemColor.control,
      INFO_TEXT, SystemColor.infoText,
      MENU, SystemColor.menu,
      SCROLLBAR, SystemColor.scrollbar,
      TEXT, SystemColor.text,
      TEXT_TEXT, SystemColor.textText,
      TEXT_HIGHLIGHT, SystemColor.textHighlight,
      TEXT_HIGHLIGHT_TEXT, SystemColor.textHighlightText,
      SECONDARY_TEXT_HIGHLIGHT, SystemColor.controlHighlight,
      TEXT_INACTIVE_TEXT, SystemColor.textInactiveText,
      TOOL_TIP, SystemColor.info,
      WINDOW, SystemColor.window,
      WINDOW_TEXT, SystemColor.windowText,
      WINDOW_BORDER, SystemColor.windowBorder,
      VERY_DARK_INTENSITY, SystemColor.controlDkShadow,
      DARK_INTENSITY, SystemColor.controlShadow,
      NORMAL_INTENSITY, SystemColor.control,
      LIGHT_INTENSITY, SystemColor.controlLtHighlight,
    };

    for (int i = 0; i < colors.length; i += 2)
      defaults.put(colors[i], new Color(((Color)colors[i + 1]).getRGB()));

    // This is the shared fallback font that BasicComponentUI reads under "font".
    defaults.put("font", new Font("Dialog", Font.PLAIN, 12));
    // Off unless a look and feel puts its own value.
    defaults.put(WINDOW_ACTIVATION_REPAINTING, Boolean.FALSE);
  }

  /**
   * The title painted by a label painter made for a group box from a
   * string, else null.
   */
  protected String getGroupBoxTitleFromLabelPainter(Painter labelPainter)
  {
    // Any other painter, or null, gives null: no title can be read from it.
    if (labelPainter instanceof UIManager.TitlePainter)
      return ((UIManager.TitlePainter)labelPainter).getTitle();
    return null;
  }
}
