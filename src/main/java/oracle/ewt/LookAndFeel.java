package oracle.ewt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Component;
import java.util.Locale;

import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.Painter;

/**
 * A look and feel of the EWT components: the UI defaults each component
 * paints with, chosen by the color scheme and the surrounding color of a
 * PaintContext.
 */
public abstract class LookAndFeel
{
  // Color keys of the UI defaults.
  public static final String CONTROL = "control";
  public static final String CONTROL_TEXT = "controlText";
  public static final String CONTROL_INACTIVE_TEXT = "controlInactiveText";
  public static final String CONTROL_SHADOW = "controlShadow";
  public static final String CONTROL_DK_SHADOW = "controlDkShadow";
  public static final String CONTROL_LT_HIGHLIGHT = "controlLtHighlight";
  /**
   * ColorScheme.DARK_LOOK is this same key.
   */
  public static final String DARK_LOOK = "darkLook";
  public static final String DESKTOP = "desktop";
  public static final String DIALOG = "dialog";
  public static final String INFO_TEXT = "infoText";
  public static final String MENU = "menu";
  public static final String SCROLLBAR = "scrollbar";
  public static final String TEXT = "text";
  public static final String TEXT_TEXT = "textText";
  public static final String TEXT_HIGHLIGHT = "textHighlight";
  public static final String TEXT_HIGHLIGHT_TEXT = "textHighlightText";
  public static final String SECONDARY_TEXT_HIGHLIGHT = "secondaryTextHighlight";
  public static final String TEXT_INACTIVE_TEXT = "textInactiveText";
  public static final String TOOL_TIP = "toolTip";
  public static final String WINDOW = "window";
  public static final String WINDOW_TEXT = "windowText";
  public static final String WINDOW_BORDER = "windowBorder";
  public static final String SELECTED_FOCUS = "selectedFocus";
  public static final String PINSTRIPE1 = "pinstripe1";
  public static final String PINSTRIPE2 = "pinstripe2";
  public static final String VERY_DARK_INTENSITY = "veryDarkIntensity";
  public static final String DARK_INTENSITY = "darkIntensity";
  public static final String NORMAL_INTENSITY = "normalIntensity";
  public static final String LIGHT_INTENSITY = "lightIntensity";

  // Painter and filter keys of the UI defaults.
  public static final String BACKGROUND_PAINTER = "backgroundPainter";
  public static final String IMAGE_PAINTER = "imagePainter";
  public static final String IMAGE_SET_PAINTER = "imageSetPainter";
  public static final String DISABLING_FILTER = "disablingFilter";

  /** The name of this look and feel, not translated, for comparisons. */
  public abstract String getName();

  /** The name of this look and feel for the end-user. */
  public abstract String getDisplayName(Locale locale);

  /** An end-user description of this look and feel. */
  public abstract String getDescription(Locale locale);

  /** Whether this is a native (platform-specific) look and feel. */
  public abstract boolean isNativeLookAndFeel();

  /** The UI defaults for the given context. */
  public abstract UIDefaults getDefaults(oracle.ewt.painter.PaintContext context);

  /** Creates a border painter that draws a group box around its content. */
  public abstract BorderPainter createGroupBoxPainter(Painter contentPainter,
                                                      Painter labelPainter);

  /** Whether the painter was made by createGroupBoxPainter. */
  public abstract boolean isGroupBoxPainter(BorderPainter painter);

  /** The title of a group box painter, or null for any other painter. */
  public abstract String getGroupBoxTitle(BorderPainter painter);

  /** The color scheme components use when none is set. */
  public abstract ColorScheme getDefaultColorScheme();

  public abstract void setDefaultColorScheme(ColorScheme colorScheme);

  /**
   * Whether this look and feel can paint with the scheme as it is.
   */
  protected boolean isCompatibleColorScheme(ColorScheme colorScheme)
  {
    // The base class accepts no scheme as it is.
    return false;
  }

  /**
   * The schemes of this look and feel; callers must not change the array.
   */
  protected ColorScheme[] getReadOnlyColorSchemes()
  {
    // With none, getColorScheme in the base class falls back to the default scheme for any
    // non-null scheme.
    return new ColorScheme[0];
  }

  /**
   * Returns a copy of the color schemes of this look and feel.
   */
  public ColorScheme[] getColorSchemes()
  {
    // A shallow copy: callers may change the array, but the schemes themselves are shared.
    return getReadOnlyColorSchemes().clone();
  }

  /**
   * Returns the scheme of this look and feel to use for the given one: the
   * scheme itself when compatible, else the one of the same name, else the
   * default scheme.
   */
  public ColorScheme getColorScheme(ColorScheme colorScheme)
  {
    // Null asks for the default scheme.
    if (colorScheme == null)
      return getDefaultColorScheme();

    // Checked before the name lookup, so a compatible scheme is returned as it is even when this
    // look and feel has one of the same name.
    if (isCompatibleColorScheme(colorScheme))
      return colorScheme;

    ColorScheme[] schemes = getReadOnlyColorSchemes();
    String name = colorScheme.getName();

    for (int i = 0; i < schemes.length; i++)
    {
      // Matched by untranslated name, and the first match wins. A scheme with a null name never
      // matches.
      if ((name != null) && name.equals(schemes[i].getName()))
        return schemes[i];
    }

    // An unknown name falls back to the default scheme.
    return getDefaultColorScheme();
  }

  /**
   * Sets the foreground, background and font of a component from the
   * defaults, where the component has none of its own.
   */
  public static void installColorsAndFont(Component c,
                                          String backgroundKey,
                                          String foregroundKey,
                                          String fontKey)
  {
    // Values set on the component itself are kept. A key UIManager has no value for leaves the
    // property unset.
    if (!c.isBackgroundSet())
    {
      Color color = UIManager.getColor(backgroundKey);
      if (color != null)
        c.setBackground(color);
    }
    if (!c.isForegroundSet())
    {
      Color color = UIManager.getColor(foregroundKey);
      if (color != null)
        c.setForeground(color);
    }
    if (!c.isFontSet())
    {
      Font font = UIManager.getFont(fontKey);
      if (font != null)
        c.setFont(font);
    }
  }

  public String toString()
  {
    // Uses the default locale for the description.
    return "[" + getDescription(Locale.getDefault()) + " - " +
           getClass().getName() + "]";
  }
}
