/*
 * Supplies the look and feel's UI defaults. For each available color scheme it lazily builds and
 * caches a composite table in a light variant and a dark variant, and hands it out by paint
 * context or by component. getDefaults and the package helpers turn a scheme into an even cache
 * index (its scheme index times two) and add one when the surrounding color is dark.
 * _getIndexedDefaults then joins a per-scheme colorized table and a per-variant luminance table
 * into a MultiUIDefaults over one shared common table. All caches are static arrays filled on
 * first request, so every instance shares them, along with the mutable default scheme.
 */
package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.image.ImageFilter;
import java.awt.image.IndexColorModel;
import java.io.Serializable;
import java.util.Locale;

import oracle.ewt.ColorScheme;
import oracle.ewt.HashTableDefaults;
import oracle.ewt.LookAndFeel;
import oracle.ewt.MultiUIDefaults;
import oracle.ewt.UIDefaults;
import oracle.ewt.graphics.ColorUtils;
import oracle.ewt.graphics.NullImageFilter;
import oracle.ewt.graphics.SynthesizingImageSet;
import oracle.ewt.laf.basic.BasicLookAndFeel;
import oracle.ewt.laf.basic.DisabledBGPainter;
import oracle.ewt.laf.basic.PerComponentUIInstantiator;
import oracle.ewt.laf.basic.SingletonUIInstantiator;
import oracle.ewt.laf.basic.StringInstantiator;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FGBGColorChange;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.StatusBarUI;
import oracle.ewt.plaf.TextUI;
import oracle.ewt.plaf.ToolBarUI;

/**
 * Identity strings, group-box painters and the scheme list are answered directly; all other
 * defaults are read from the static caches below, which are keyed by scheme index and variant
 * rather than by instance.
 */
public class OracleLookAndFeel
  extends BasicLookAndFeel
  implements Serializable
{
  /**
   * Evaluated once when the class loads: true unless the default toolkit's color model is an
   * IndexColorModel. It picks one of the two int arrays for each fixed scheme below, and the two
   * pinstripe colors in _initCommonFixedDefaults.
   */
  static final boolean __USE_HIGH_COLOR =
    !(Toolkit.getDefaultToolkit().getColorModel() instanceof IndexColorModel);

  /**
   * Built once by _getCommonDefaults and passed as the last argument of every MultiUIDefaults, so
   * all schemes and both variants share this one table.
   */
  private static UIDefaults _sCommonDefaults;

  /**
   * The trailing constructor argument of each entry equals its position in this array.
   * _getSchemeIndex uses that number and _getIndexedDefaults maps back with index / 2, so a scheme
   * whose number differed from its position would get another scheme's tables, and a number at or
   * past the array length would overrun the cache arrays.
   */
  private static final OracleColorScheme[] _sAvailableSchemes =
  {
    new OracleColorScheme("Blue", "Oracle Blue Color Scheme",
      (__USE_HIGH_COLOR ?
       new int[]{ -1, -858993460, -1718246217, 1717532051, 858339404,
                  0, 255, 14674679, 11849708 } :
       new int[]{ -1, -858993460, -1721329204, 1714644633, 855638067,
                  0, 255, 10079487, 6724095 }),
      0),
    new OracleColorScheme("Khaki", "Oracle Khaki Color Scheme",
      (__USE_HIGH_COLOR ?
       new int[]{ -1, -858993460, -1716210791, 1720552570, 860634894,
                  0, 255, 16316383, 15657906 } :
       new int[]{ -1, -858993460, -1714631527, 1721342310, 862348800,
                  0, 255, 13421721, 13421568 }),
      1),
    new OracleColorScheme("Olive", "Oracle Green Color Scheme",
      (__USE_HIGH_COLOR ?
       new int[]{ -1, -858993460, -1717130082, 1718317666, 859981372,
                  0, 255, 15661279, 14020274 } :
       new int[]{ -1, -858993460, -1717986970, 1717986867, 855651072,
                  0, 255, 13421721, 10066176 }),
      2),
    new OracleColorScheme("Purple", "Oracle Purple Color Scheme",
      (__USE_HIGH_COLOR ?
       new int[]{ -1, -858993460, -1716145981, 1719169422, 859057482,
                  0, 255, 15065080, 12628718 } :
       new int[]{ -1, -858993460, -1717986868, 1717986969, 858980403,
                  0, 255, 13421823, 10066431 }),
      3),
    new OracleColorScheme("Red", "Oracle Red Color Scheme",
      (__USE_HIGH_COLOR ?
       new int[]{ -1, -858993460, -1714770265, 1721598072, 860629799,
                  0, 255, 16311775, 15646898 } :
       new int[]{ -1, -858993460, -1714644583, 1721329254, 862322688,
                  0, 255, 16764108, 16751001 }),
      4),
    new OracleColorScheme("Teal", "Oracle Teal Color Scheme",
      (__USE_HIGH_COLOR ?
       new int[]{ -1, -858993460, -1720141126, 1718783887, 859196492,
                  0, 255, 14678255, 11726551 } :
       new int[]{ -1, -858993460, -1721329255, 1714644582, 855651123,
                  0, 255, 10092543, 52428 }),
      5),
    new OracleColorScheme("Titanium", "Oracle Titanium Color Scheme",
      (__USE_HIGH_COLOR ?
       new int[]{ -1, -858993460, -1717986919, 1717986918, 858993459,
                  0, 255, 14678255, 11726551 } :
       new int[]{ -1, -858993460, -1717986919, 1717986918, 858993459,
                  0, 255, 10092543, 52428 }),
      6),
    new OracleColorScheme("System", "System Hue and Saturation",
      SystemColor.control, SystemColor.textHighlight, false,
      7),
    new OracleBrowserColorScheme(8),
    new OracleSwanColorScheme(9)
  };

  // This must change when the available schemes change...
  private static OracleColorScheme _sDefaultScheme =
    _sAvailableSchemes[6];

  /**
   * One colorized table per scheme, indexed by array position and shared by that scheme's light
   * and dark variants.
   */
  private static final UIDefaults[]
    _COMMON_SCHEME_DEFAULTS = new UIDefaults[_sAvailableSchemes.length];
  /**
   * Two luminance tables per scheme, with the light one in the even slot and the dark one in the
   * odd slot; for the scheme at position 6 the light table sits at 12 and the dark one at 13.
   */
  private static final UIDefaults[]
    _LUM_SCHEME_DEFAULTS = new UIDefaults[_sAvailableSchemes.length * 2];
  /**
   * The finished composites, using the same even/odd indexing as _LUM_SCHEME_DEFAULTS; a non-null
   * slot is returned as it is, without rebuilding.
   */
  private static final MultiUIDefaults[]
    _UI_DEFAULTS = new MultiUIDefaults[_sAvailableSchemes.length * 2];
  
  /**
   * Prefix for the class names handed to StringInstantiator, giving values such as
   * "oracle.ewt.laf.oracle.OracleGridUI".
   */
  private static final String _PACKAGE_NAME =
    "oracle.ewt.laf.oracle.";
  /**
   * Base of the three instantiator strings below, each of which is this name, a '#', a method name
   * and a '|'.
   */
  private static final String _UIUTILS_NAME =
    "oracle.ewt.laf.oracle.OracleUIUtils";

  /**
   * Uncolored image entries append only a file name after the '|', e.g. "stop.gif".
   */
  private static final String _DEF_IMAGE_INSTANT =
    _UIUTILS_NAME + "#imageInst|";
  /**
   * Colorized image entries append a file name, a '%' and the scheme name, so each scheme's table
   * asks for its own copy of the same image.
   */
  private static final String _DEF_CIMAGE_INSTANT =
    _UIUTILS_NAME + "#cImageInst|";
  /**
   * Used alone, with nothing appended, for the disabling filter entry.
   */
  private static final String _DEF_IMAGEFILTER_INSTANT =
    _UIUTILS_NAME + "#imageFilterInst|";

  // Surrounding colors with a luminance in (_REALLY_DARK_LUMINANCE,
  // _DARK_LUMINANCE] use the dark defaults.
  private static final int _REALLY_DARK_LUMINANCE = 51;
  /**
   * Inclusive upper bound of the dark range, whose exclusive lower bound is
   * _REALLY_DARK_LUMINANCE; a surrounding luminance of 100 or 139 counts as dark, while 140 and 51
   * do not.
   */
  private static final int _DARK_LUMINANCE = 139;
  private static final int _LIGHT_LUMINANCE = 204;
  private static final int _DEFAULT_SCHEME_INDEX = 6;

  /**
   * Get the name of this Look and Feel without translations (for comparisons).
   */
  @Override
  public String getName()
  {
    return "Oracle";
  }
  
  /**
   * Get the name of this Look and Feel for the end-user.
   */
  @Override
  public String getDisplayName(Locale sLocale)
  {
    // The locale is ignored; every locale gets the same text.
    return "Oracle Look and Feel";
  }
  
  /**
   * Get an end-user description of this Look and Feel.
   */
  @Override
  public String getDescription(Locale sLocale)
  {
    // As with the display name, the locale is not used.
    return "The Oracle Look and Feel";
  }
  
  /**
   * Is this a native (platform-specific) look and feel, or a pure Java
   * look and feel?
   */
  @Override
  public boolean isNativeLookAndFeel()
  {
    return false;
  }

  /**
   * Create a GroupBoxPainter
   */
  @Override
  public BorderPainter createGroupBoxPainter(Painter contentPainter,
                                             Painter labelPainter)
  {
    // Only painters made here pass isGroupBoxPainter, which is what lets getGroupBoxTitle reach
    // the label painter later.
    return new OracleGroupBoxPainter(contentPainter, labelPainter);
  }

  /**
   * Is this a GroupBoxPainter?  i.e., was createGroupBoxPainter() used
   * to create it?
   */
  @Override
  public boolean isGroupBoxPainter(BorderPainter painter)
  {
    // An instanceof test, so subclasses of the group-box painter also count, and null does not.
    return (painter instanceof OracleGroupBoxPainter);
  }

  /**
   * Returns null for any painter not created by createGroupBoxPainter, including null; otherwise
   * it passes the stored label painter to the inherited getGroupBoxTitleFromLabelPainter and
   * returns that result.
   */
  @Override
  public String getGroupBoxTitle(BorderPainter painter)
  {
    if (!isGroupBoxPainter(painter))
    {
      return null;
    }
    Painter labelPainter =
      ((OracleGroupBoxPainter) painter).getLabelPainter();

    return getGroupBoxTitleFromLabelPainter(labelPainter);
  }

  /**
   * Chooses the dark variant when the context's surrounding color has an approximate luminance in
   * (51, 139]. A null context or a null surrounding color gives false, and so does a very dark
   * surrounding at or below 51, which falls back to the light variant. Example: luminance 120
   * returns true, while 200 and 40 return false.
   */
  static boolean __isDarkDefaults(PaintContext sContext)
  {
    if (sContext != null)
    {
      Color sColor = sContext.getSurroundingColor();
      if (sColor != null)
      {
        int lum = ColorUtils.getApproximateLuminance(sColor);
        if ((lum <= _DARK_LUMINANCE) && (lum > _REALLY_DARK_LUMINANCE))
        {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Get the UI defaults for the supplied context.
   */
  @Override
  public UIDefaults getDefaults(PaintContext sContext)
  {
    int index;

    // Scheme index times two, i.e. the light variant's slot; with no context or no scheme the
    // current default scheme is used, so a default at position 6 gives 12.
    index = _getSchemeIndex(sContext);

    // Moves to the odd, dark slot next to it; for example, 12 becomes 13 for a surrounding
    // luminance of 120.
    if (__isDarkDefaults(sContext))
      index++;
    // Builds the composite on the first request for this slot and returns the cached one
    // afterwards.
    return _getIndexedDefaults(index);
  }

  /**
   * A null scheme takes the filter of whichever default scheme is current at the time of the call.
   */
  static ImageFilter createColorizingFilter(ColorScheme sColorScheme)
  {
    return (sColorScheme == null) 
      ? _sDefaultScheme.createColorizingFilter()
      : sColorScheme.createColorizingFilter();
  }

  /**
   * Gets the default color scheme for this look and feel.
   */
  @Override
  public ColorScheme getDefaultColorScheme()
  {
    // The default is static, so it is shared by every instance of this look and feel.
    return _sDefaultScheme;
  }

  /**
   * Set the default color scheme for this look and feel.
   */
  @Override
  public void setDefaultColorScheme(ColorScheme sColorScheme)
  {
    // A scheme of another type is first converted with the inherited getColorScheme, and the
    // result is cast to the scheme class this look and feel uses.
    if (!(sColorScheme instanceof OracleColorScheme))
      sColorScheme = getColorScheme(sColorScheme);
    // Later lookups that carry no scheme resolve to this one; composites already cached in their
    // slots stay as they were built.
    _sDefaultScheme = (OracleColorScheme) sColorScheme;
  }

  @Override
  protected boolean isCompatibleColorScheme(ColorScheme sColorScheme)
  {
    // Accepts only the scheme class whose scheme index the cache lookups rely on.
    return sColorScheme instanceof OracleColorScheme;
  }

  @Override
  protected ColorScheme[] getReadOnlyColorSchemes()
  {
    // The static array itself is returned, so changing its elements would change which scheme
    // _getIndexedDefaults finds at each position.
    return _sAvailableSchemes;
  }

  UIDefaults __getLightDefaults(LWComponent comp)
  {
    // Even slot for the component's scheme; the component must be non-null, because its scheme is
    // read directly.
    return _getIndexedDefaults(_getSchemeIndex(comp));
  }

  UIDefaults __getDarkDefaults(LWComponent comp)
  {
    // The odd slot next to the light one, chosen without looking at the component's surroundings.
    return _getIndexedDefaults(_getSchemeIndex(comp) + 1);
  }

  private static int _getSchemeIndex(LWComponent comp)
  {
    return _getSchemeIndex(comp.getColorScheme());
  }

  /**
   * A null context behaves like a context without a scheme, so both fall back to the default
   * scheme.
   */
  private static int _getSchemeIndex(PaintContext sContext)
  {
    ColorScheme sColorScheme = null;

    if (sContext != null)
    {
      sColorScheme = sContext.getColorScheme();
    }
    return _getSchemeIndex(sColorScheme);
  }
  
  private static int _getSchemeIndex(ColorScheme sColorScheme)
  {
    // If the color scheme is null, get the current default color scheme.
    if (sColorScheme == null)
    {
      sColorScheme = _sDefaultScheme;
    }
    // The cast requires the scheme class. Doubling leaves room for the two variants, so scheme
    // number 3 maps to 6 for light and 7 for dark.
    return ((OracleColorScheme) sColorScheme).getSchemeIndex() * 2;
  }

  /**
   * Reads scheme-derived colors from sColorized, the composite being built, and stores
   * per-component colors and UI instantiators in sDest, the scheme's colorized table.
   * _getIndexedDefaults calls it only when a scheme's first variant is built, so the colors are
   * read through that first variant's composite and then stay in the table shared with the other
   * variant.
   */
  private void _initColorizedCommonDefaults(UIDefaults sColorized,
                                            UIDefaults sDest)
  {
    // First, get the common UI default colors.
    Color sControl = sColorized.getColor(LookAndFeel.CONTROL);
    Color sDesktopColor = sColorized.getColor(LookAndFeel.DESKTOP);
    Color sNormalIntensity =
      sColorized.getColor(LookAndFeel.NORMAL_INTENSITY);
    Color sLightIntensity =
      sColorized.getColor(LookAndFeel.LIGHT_INTENSITY);
    Color sScrollBarColor = sColorized.getColor(LookAndFeel.SCROLLBAR);
    Color sTextColor = sColorized.getColor(LookAndFeel.TEXT);
    Color sToolTipColor = sColorized.getColor(LookAndFeel.TOOL_TIP);
    Color sWindowColor = sColorized.getColor(LookAndFeel.WINDOW);
    Color sMenuColor = sColorized.getColor(LookAndFeel.MENU);
    Color sHeaderColor =
      sColorized.getColor(OracleColorScheme.HEADER);
    Color sGridColor =
      sColorized.getColor(OracleColorScheme.GRID);

    // Backgrounds
    sDest.put("Button.background", sControl);
    sDest.put("ChoiceButton.background", sControl);
    // The calendar table and ruler take the light intensity; most button-like controls above and
    // below take CONTROL, while editable text, lists, spinners and trees take TEXT.
    sDest.put("CalendarTable.background", sLightIntensity);
    sDest.put("Choice.background", sControl);
    sDest.put("DateEditor.background", sTextColor);
    sDest.put("Desktop.background", sDesktopColor);
    sDest.put("Drawer.background", sControl);
    sDest.put("EwtButton.background", sControl);
    sDest.put("FontPane.background", sControl);
    // The Grid and Table backgrounds, and TableHeader.background, come from the scheme's own GRID
    // and HEADER keys rather than from LookAndFeel keys.
    sDest.put("Grid.background", sGridColor);
    sDest.put("List.background", sTextColor);
    sDest.put("MDIRootPane.background", sDesktopColor);
    sDest.put("PasswordField.background", sTextColor);
    sDest.put("PivotGrid.background", sControl);
    sDest.put("PivotHeader.background", sControl);
    sDest.put("PivotTable.background", sControl);
    sDest.put("PopupMenu.background", sMenuColor);
    sDest.put("ProgressBar.background", sTextColor);
    sDest.put("Ruler.background", sLightIntensity);
    sDest.put("Spinner.background", sTextColor);
    sDest.put("ScrollBar.background", sScrollBarColor);
    sDest.put("TableHeader.background", sHeaderColor);
    sDest.put("TableScrollPane.background", sNormalIntensity);
    sDest.put("Table.background", sGridColor);
    sDest.put("TextArea.background", sTextColor);
    sDest.put("TextField.background", sTextColor);
    sDest.put("EWTToggleButton.background", sControl);
    sDest.put("ToolBar.background", sControl);
    sDest.put("ToolTip.background", sToolTipColor);
    sDest.put("Tree.background", sTextColor);
    sDest.put("Window.background", sWindowColor);

    // Foregrounds
    Color sTextHighlightColor =
      sColorized.getColor(LookAndFeel.TEXT_HIGHLIGHT_TEXT);
    // Tool tips pair the TOOL_TIP background with the INFO_TEXT foreground; most other foregrounds
    // here use TEXT_TEXT.
    Color sInfoTextColor = sColorized.getColor(LookAndFeel.INFO_TEXT);

    Color sTextTextColor = sColorized.getColor(LookAndFeel.TEXT_TEXT);
    // The busy bar is the one foreground here taken from the highlight-text color.
    sDest.put("BusyBar.foreground", sTextHighlightColor);
    sDest.put("Button.foreground", sTextTextColor);
    sDest.put("Choice.foreground", sTextTextColor);
    sDest.put("ComboBox.foreground", sTextTextColor);
    sDest.put("DateEditor.foreground", sTextTextColor);
    sDest.put("Drawer.foreground", sTextTextColor);
    // Grid.foreground is written here into the shared table, and again by
    // _initColorizedComponentDefaults into the variant's luminance table, there with GRID_TEXT.
    sDest.put("Grid.foreground", sTextTextColor);
    sDest.put("List.foreground", sTextTextColor);
    sDest.put("PasswordField.foreground", sTextTextColor);
    sDest.put("ProgressBar.foreground", sTextTextColor);
    // The ruler draws in the normal intensity, and its numbers below use the dark intensity.
    sDest.put("Ruler.foreground", sNormalIntensity);
    sDest.put("Spinner.foreground", sTextTextColor);
    sDest.put("TabBar.foreground", sTextTextColor);
    sDest.put("Table.foreground", sTextTextColor);
    sDest.put("TextArea.foreground", sTextTextColor);
    sDest.put("TextField.foreground", sTextTextColor);
    sDest.put("EWTToggleButton.foreground", sTextTextColor);
    sDest.put("ToolTip.foreground", sInfoTextColor);
    sDest.put("Tree.foreground", sTextTextColor);

    // Borders, tabs and window decorations
    Color sControlDarkShadow =
      sColorized.getColor(LookAndFeel.CONTROL_DK_SHADOW);
    Color sDarkIntensity = sColorized.getColor(LookAndFeel.DARK_INTENSITY);
    // White and black are fixed and do not vary by scheme or variant.
    Color sWhite = Color.white;
    Color sBlack = Color.black;

    // Button and tab panel edges combine fixed white with the scheme's dark control shadow.
    sDest.put("Button.lightBorder", sWhite);
    sDest.put("Button.darkBorder", sControlDarkShadow);
    sDest.put("Button.defaultButtonBorder", sBlack);
    sDest.put("Ruler.numbers", sDarkIntensity);
    sDest.put("Slider.unarmedTrack", sLightIntensity);
    sDest.put("TabBar.itemBackground", sNormalIntensity);
    sDest.put("TabBar.inactiveItemBackground", sNormalIntensity);
    sDest.put("TabBar.selectedItemBackground", sControl);
    sDest.put("TabBar.inactiveSelectedItemBackground", sControl);
    sDest.put("TabBar.selectedItemForeground", sBlack);
    sDest.put("TabBar.unselectedBorderColor", sNormalIntensity);
    sDest.put("TabPanel.itemBackground", sControl);
    sDest.put("TabPanel.normal", sNormalIntensity);
    sDest.put("TabPanel.lightBorderColor", sWhite);
    sDest.put("TabPanel.cornerColor", sWhite);
    sDest.put("TabPanel.darkBorderColor", sControlDarkShadow);
    sDest.put("PopupMenu.darkBorder", sBlack);
    sDest.put("Window.lightGrippy", sNormalIntensity);
    sDest.put("Window.darkGrippy", sBlack);
    sDest.put("Window.darkBorder", sBlack);
    sDest.put("MDIRootPane.topBorder", sBlack);

    // putDefaults takes alternating key and value entries; each UI key gets its own
    // SingletonUIInstantiator object.
    sDest.putDefaults(new Object[] {
      "ArrowBoxUI", new SingletonUIInstantiator(),
      "BusyBarUI", new SingletonUIInstantiator(),
      "ButtonUI", new SingletonUIInstantiator(),
      "CalendarTableUI", new SingletonUIInstantiator(),
      "CheckBoxUI", new SingletonUIInstantiator(),
      "ChoiceUI", new SingletonUIInstantiator(),
      "ComboBoxUI", new SingletonUIInstantiator(),
      "ComponentUI", new SingletonUIInstantiator(),
      "DateEditorUI", new SingletonUIInstantiator(),
      "DrawerUI", new SingletonUIInstantiator(),
      "FontPaneUI", new SingletonUIInstantiator(),
      "EwtButtonUI", new SingletonUIInstantiator(),
      "GridUI", new SingletonUIInstantiator(),
      "LabelUI", new SingletonUIInstantiator(),
      "ListUI", new SingletonUIInstantiator(),
      "MenuSeparatorUI", new SingletonUIInstantiator(),
      "MeterUI", new SingletonUIInstantiator(),
      "MDIRootPaneUI", new SingletonUIInstantiator(),
      "PasswordFieldUI", new SingletonUIInstantiator(),
      "RadioButtonUI", new SingletonUIInstantiator(),
      "EWTToggleButtonUI", new SingletonUIInstantiator(),
      "PivotGridUI", new SingletonUIInstantiator(),
      "PivotHeaderUI", new SingletonUIInstantiator(),
      "PivotTableUI", new SingletonUIInstantiator(),
      "ProgressBarUI", new SingletonUIInstantiator(),
      "RulerUI", new SingletonUIInstantiator(),
      "ScrollBarUI", new SingletonUIInstantiator(),
      "ScrollPaneUI", new SingletonUIInstantiator(),
      "ShuttleUI", new SingletonUIInstantiator(),
      "SplitPaneUI", new SingletonUIInstantiator(),
      "SliderUI",  new SingletonUIInstantiator(),
      "SpinButtonUI", new SingletonUIInstantiator(),
      "SpinnerUI", new SingletonUIInstantiator(),
      "StatusBarUI", new SingletonUIInstantiator(),
      "TabBarUI", new SingletonUIInstantiator(),
      "TabbedPaneUI", new SingletonUIInstantiator(),
      "TreeUI", new SingletonUIInstantiator(),
      "TableUI", new SingletonUIInstantiator(),
      "TableHeaderUI", new SingletonUIInstantiator(),
      "TableScrollPaneUI", new SingletonUIInstantiator(),
      "TextAreaUI", new SingletonUIInstantiator(),
      "TextFieldUI", new SingletonUIInstantiator(),
      "TitleBarUI", new SingletonUIInstantiator(),
      "ToolBarUI", new SingletonUIInstantiator(),
      "ToolTipUI", new SingletonUIInstantiator(),
      "TreeUI", new SingletonUIInstantiator(),
      "WizardUI", new SingletonUIInstantiator()
    });
  }

  /**
   * Called for every newly built variant, it writes into sDest, the variant's luminance table.
   * Each of a scheme's two composites therefore keeps its own control foregrounds, header and grid
   * text colors and MDI bottom border, all read through the composite being built.
   */
  private void _initColorizedComponentDefaults(UIDefaults sColorized,
                                               UIDefaults sDest)
  {
    // Now, set the defaults...
    Color sControlForeground = sColorized.getColor(LookAndFeel.CONTROL_TEXT);
    Color sControlDarkShadow =
      sColorized.getColor(LookAndFeel.CONTROL_DK_SHADOW);
    Color sHighlightFg =
      sColorized.getColor(OracleColorScheme.CONTROL_LT_HIGHLIGHT_VERY_DARK);
    Color sHeaderFg =
      sColorized.getColor(OracleColorScheme.HEADER_TEXT);
    Color sGridFg =
      sColorized.getColor(OracleColorScheme.GRID_TEXT);

    sDest.put("CheckBox.foreground", sControlForeground);
    sDest.put("EwtButton.foreground", sControlForeground);
    sDest.put("FontPane.foreground", sControlForeground);
    sDest.put("Label.foreground", sControlForeground);
    sDest.put("RadioButton.foreground", sControlForeground);
    // The scrollbar foreground uses the dark control shadow, not the control text color.
    sDest.put("ScrollBar.foreground", sControlDarkShadow);
    sDest.put("StatusBar.foreground", sControlForeground);
    sDest.put("TableHeader.foreground", sHeaderFg);
    sDest.put("Grid.foreground", sGridFg);
    sDest.put("ToolBar.foreground", sControlForeground);

    // The MDI root pane's bottom border takes the scheme's CONTROL_LT_HIGHLIGHT_VERY_DARK color.
    sDest.put("MDIRootPane.bottomBorder", sHighlightFg);
  }

  /**
   * Fills a luminance table with check box and radio button painters and their image strips. The
   * dark variant uses strip files prefixed "dk", and both variants append '%' and the scheme name,
   * so a dark table asks for "dkCheckboxStrip.gif%" followed by the name and a light one for
   * "checkboxStrip.gif%" followed by it.
   */
  private static void _initShadowDeferredDefaults(
    UIDefaults sDefaults, OracleColorScheme sScheme, boolean bIsDark)
  {
    String sName = sScheme.getName();
    String checkboxStripName;
    String radioButtonStripName;

    if (bIsDark)
    {
      checkboxStripName = "dkCheckboxStrip.gif%";
      radioButtonStripName = "dkRadioButtonStrip.gif%";
    }
    else
    {
      checkboxStripName = "checkboxStrip.gif%";
      radioButtonStripName = "radioButtonStrip.gif%";
    }

    // The painter, component painter and set keys all name the check box or radio button UI class;
    // only the two strip keys depend on the variant.
    sDefaults.putDefaults(new Object[] {
      "CheckBoxPainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleCheckBoxUI", false),
      "CheckBoxComponentPainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleCheckBoxUI", false),
      "RadioButtonPainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleRadioButtonUI", false),
      "RadioButtonComponentPainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleRadioButtonUI", false),
      "checkboxSet",
        new StringInstantiator(_PACKAGE_NAME + "OracleCheckBoxUI", false),
      "radioButtonSet",
        new StringInstantiator(_PACKAGE_NAME + "OracleRadioButtonUI", false),
      "checkboxStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        checkboxStripName + sName, false),
      "radioButtonStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        radioButtonStripName + sName, false)
    });
  }

  /**
   * Fills a scheme's colorized table, shared by both variants, with deferred painters and images.
   * Entries built on _DEF_CIMAGE_INSTANT end in '%' plus the scheme name, so each scheme resolves
   * its own arrows, strips and tree images. The window strips, busy bar and pivot images use
   * _DEF_IMAGE_INSTANT with a bare file name and are the same for all schemes.
   */
  private static void _initColorizedDeferredDefaults(
    UIDefaults sDefaults, OracleColorScheme sScheme)
  {
    String sThisObject = OracleLookAndFeel.class.getName() + '|';
    String sName = sScheme.getName();

    // Painter, Set and similar keys name a UI class under _PACKAGE_NAME, while strip, arrow and
    // image keys name an image file through the utility-class method strings.
    sDefaults.putDefaults(new Object[] {
      // "COLORIZED" - lookup by name *and* color scheme
      "CTChoice.arrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "ctChoice.gif%" + sName, false),
      "Choice.arrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "choice.gif%" + sName, false),
      "Slider.pointerStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "sliderArrowStrip.gif%" + sName, false),
      "LeftCalendarPainter", 
        new StringInstantiator(_PACKAGE_NAME + "OracleCalendarTableUI", false),
      "RightCalendarPainter", 
        new StringInstantiator(_PACKAGE_NAME + "OracleCalendarTableUI", false),
      "LeftCalendarPainterSet", 
        new StringInstantiator(_PACKAGE_NAME + "OracleCalendarTableUI", false),
      "RightCalendarPainterSet", 
        new StringInstantiator(_PACKAGE_NAME + "OracleCalendarTableUI", false),
      "LeftCalendarStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "leftCalendarStrip.gif%" + sName, false),
      "RightCalendarStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "rightCalendarStrip.gif%" + sName, false),
      "UpScrollPainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleScrollBarUI", false),
      "DownScrollPainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleScrollBarUI", false),
      "LeftScrollPainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleScrollBarUI", false),
      "RightScrollPainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleScrollBarUI", false),
      "UpScrollSet",
        new StringInstantiator(_PACKAGE_NAME + "OracleScrollBarUI", false),
      "DownScrollSet",
        new StringInstantiator(_PACKAGE_NAME + "OracleScrollBarUI", false),
      "LeftScrollSet",
        new StringInstantiator(_PACKAGE_NAME + "OracleScrollBarUI", false),
      "RightScrollSet",
        new StringInstantiator(_PACKAGE_NAME + "OracleScrollBarUI", false),
      "UpScrollStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "upScrollStrip.gif%" + sName, false),
      "DownScrollStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "downScrollStrip.gif%" + sName, false),
      "LeftScrollStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "leftScrollStrip.gif%" + sName, false),
      "RightScrollStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "rightScrollStrip.gif%" + sName, false),
      "SpinButton.rightArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "spinRightArrow.gif%" + sName, false),
      "SpinButton.leftArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "spinLeftArrow.gif%" + sName, false),
      "SpinButton.downArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "spinDownArrow.gif%" + sName, false),
      "SpinButton.upArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "spinUpArrow.gif%" + sName, false),
      "Grid.checkPainter", new StringInstantiator(
        _PACKAGE_NAME + "OracleGridUI", false),
      "Grid.radioPainter", new StringInstantiator(
        _PACKAGE_NAME + "OracleGridUI", false),
      "Shuttle.rightArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "rightArrow.gif%" + sName, false),
      "Shuttle.rightAllArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "rightAllArrow.gif%" + sName, false),
      "Shuttle.leftArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "leftArrow.gif%" + sName, false),
      "Shuttle.leftAllArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "leftAllArrow.gif%" + sName, false),
      "Shuttle.downArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "downArrow.gif%" + sName, false),
      "Shuttle.downAllArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "downAllArrow.gif%" + sName, false),
      "Shuttle.upArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "upArrow.gif%" + sName, false),
      "Shuttle.upAllArrow", new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "upAllArrow.gif%" + sName, false),
      "Shuttle.reorderUpRight",
        new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "reorderUpRight.gif%" + sName, false),
      "Shuttle.reorderDownRight",
        new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "reorderDownRight.gif%" + sName, false),
      "Shuttle.reorderUpLeft",
        new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "reorderUpLeft.gif%" + sName, false),
      "Shuttle.reorderDownLeft",
        new StringInstantiator(_DEF_CIMAGE_INSTANT + 
        "reorderDownLeft.gif%" + sName, false),
      "TabBar.scrollLeft", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "tableft.gif%" + sName, false),
      "TabBar.scrollRight", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "tabright.gif%" + sName, false),
      "TabBar.scrollBoth", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "tabboth.gif%" + sName, false),
      "TabBar.visibleStrip", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "tabvisstrip.gif%" + sName, false),
      "TabBar.visible", new StringInstantiator(
        _PACKAGE_NAME + "OracleTabBarUI", false),
      "Tree.openImage", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "expand.gif%" + sName, false),
      "Tree.closedImage", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "collapse.gif%" + sName, false),
      "Tree.RTLopenImage", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "rtlExpand.gif%" + sName, false),
      "Tree.multiItemDrag", new StringInstantiator(_DEF_CIMAGE_INSTANT +
        "multiItemDrag.gif%" + sName, false),
      "ExpandedNodePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTreeUI", false),
      "CollapsedNodePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTreeUI", false),
      "RTLCollapsedNodePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTreeUI", false),
      "Window.closeStrip", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "closeStrip.gif", false),
      "Window.maximizeStrip", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "maximizeStrip.gif", false),
      "Window.minimizeStrip", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "minimizeStrip.gif", false),
      "Window.restoreStrip", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "restoreStrip.gif", false),
      "Window.pCloseStrip", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "pCloseStrip.gif", false),
      "Window.pMaximizeStrip", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "pMaximizeStrip.gif", false),
      "Window.pMinimizeStrip", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "pMinimizeStrip.gif", false),
      "Window.pRestoreStrip", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "pRestoreStrip.gif", false),
      "BusyBar.busyLeftImage", new StringInstantiator(_DEF_IMAGE_INSTANT + 
        "busyLeft.gif", false),
      "BusyBar.busyRightImage", new StringInstantiator(_DEF_IMAGE_INSTANT + 
        "busyRight.gif", false),
      "PivotHeader.drillImage", new StringInstantiator(_DEF_IMAGE_INSTANT + 
        "drillTriangle.gif", false),
      "PivotHeader.drilledImage", new StringInstantiator(_DEF_IMAGE_INSTANT + 
        "drilledTriangle.gif", false),

      "Window.closePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTitleBarUI", false),
      "Window.maximizePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTitleBarUI", false),
      "Window.minimizePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTitleBarUI", false),
      "Window.restorePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTitleBarUI", false),
      "Window.pClosePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTitleBarUI", false),
      "Window.pMaximizePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTitleBarUI", false),
      "Window.pMinimizePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTitleBarUI", false),
      "Window.pRestorePainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleTitleBarUI", false),
    });
  }

  /**
   * Stores three painter objects fetched from the UI utility class, then deferred entries that do
   * not depend on the scheme: cell and header painters, alert, choice, check and folder images,
   * the disabling filter, separators, and the root pane logo with its painter.
   */
  private static void _initCommonDeferredDefaults(UIDefaults sDefaultsTable)
  {
    // Unlike the StringInstantiator entries below, these painters are fetched right away, while
    // the common table is being built.
    sDefaultsTable.put(LookAndFeel.BACKGROUND_PAINTER,
                OracleUIUtils.getBackgroundPainter());
    sDefaultsTable.put(LookAndFeel.IMAGE_PAINTER,
                OracleUIUtils.getImagePainter());
    sDefaultsTable.put(LookAndFeel.IMAGE_SET_PAINTER,
                OracleUIUtils.getImageSetPainter());
 
    sDefaultsTable.putDefaults(new Object[] {
      "DefaultCellPainter",
        new StringInstantiator(_PACKAGE_NAME + "OracleGridUI", false),
      "DefaultHeaderPainter", 
        new StringInstantiator(_PACKAGE_NAME + "OracleTableHeaderUI", false),
      "Alert.errorImage", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "stop.gif", false),
      "Alert.warningImage", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "caution.gif", false),
      "Alert.informationImage", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "note.gif", false),
      "Alert.questionImage", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "question.gif", false),
      "ColorChoice.arrow", new StringInstantiator(_DEF_IMAGE_INSTANT + 
        "colorChoice.gif", false),
      "Grid.checkImage", new StringInstantiator(_DEF_IMAGE_INSTANT + 
        "check.gif", false),

      LookAndFeel.DISABLING_FILTER,
        new StringInstantiator(_DEF_IMAGEFILTER_INSTANT, true),
      "HorizInsetSeparator", new StringInstantiator(
        _PACKAGE_NAME + "OracleSeparatorPainter", false),
      "HorizOutsetSeparator", new StringInstantiator(
        _PACKAGE_NAME + "OracleSeparatorPainter", false),
      "VertInsetSeparator", new StringInstantiator(
        _PACKAGE_NAME + "OracleSeparatorPainter", false),
      "VertOutsetSeparator", new StringInstantiator(
        _PACKAGE_NAME + "OracleSeparatorPainter", false),

      "FileChooser.folder", new StringInstantiator(
        _DEF_IMAGE_INSTANT + "folder.gif", false),

      "MDIRootPane.Logo", new StringInstantiator(_DEF_IMAGE_INSTANT +
        "oracleLogo.gif", false),
      "MDIRootPane.LogoPainter", new StringInstantiator(
        _PACKAGE_NAME + "OracleMDIRootPaneUI", false)
    });
  }

  /**
   * Lazily builds the table shared by every composite, with an initial size of 50, putting the
   * fixed defaults first and the deferred ones after them.
   */
  private static UIDefaults _getCommonDefaults()
  {
    if (_sCommonDefaults == null)
    {
      HashTableDefaults hTable = new HashTableDefaults(50);

      _initCommonFixedDefaults(hTable);
      _initCommonDeferredDefaults(hTable);

      // Assign the static one only after it's filled...
      _sCommonDefaults = hTable;
    }
    return _sCommonDefaults;
  }

  /**
   * Starts from the inherited initCommonFixedDefaults, then adds per-component UI instantiators,
   * fixed colors, fonts, border painters and fill painters that apply whatever the scheme or
   * variant.
   */
  private static void _initCommonFixedDefaults(UIDefaults sDefaultsTable)
  {
    initCommonFixedDefaults(sDefaultsTable);

    sDefaultsTable.putDefaults(new Object[] {
      "AlertUI", new PerComponentUIInstantiator(),
      "CheckboxMenuItemUI", new PerComponentUIInstantiator(),
      "DesktopUI", new PerComponentUIInstantiator(),
      "MenuBarUI", new PerComponentUIInstantiator(),
      "MenuUI", new PerComponentUIInstantiator(),
      "MenuItemUI", new PerComponentUIInstantiator(),
      "RadioButtonMenuItemUI", new PerComponentUIInstantiator(),
      "PopupMenuUI", new PerComponentUIInstantiator(),
      "WindowUI", new PerComponentUIInstantiator()
    });

    // keys and colors are parallel arrays of five entries; colors[i] goes with keys[i].
    Object[] keys = new Object[] {
      LookAndFeel.TOOL_TIP, LookAndFeel.SELECTED_FOCUS,
      LookAndFeel.WINDOW_BORDER,
      LookAndFeel.PINSTRIPE1, LookAndFeel.PINSTRIPE2
    };

    // new Color(int) ignores the top byte, so each of these becomes an opaque color; the two
    // pinstripe values depend on __USE_HIGH_COLOR.
    int[] colors = new int[] {
        0x00FFFFCC, 0x00FFFFFF, 0x00000000,
        __USE_HIGH_COLOR ? 0x00FFF2CB : 0x00FFFFCC,
        __USE_HIGH_COLOR ? 0x00FAD988 : 0x00FFCC66
    };
    
    for (int i = 0; i < keys.length; i++)
    {
      sDefaultsTable.put(keys[i], new Color(colors[i]));
    }

    // Toolbars use a 9-point plain sans-serif font and tool tips a 12-point one; title bars use
    // bold Dialog at 12 points, and at 10 points for palette windows.
    sDefaultsTable.put("ToolBar.font",  new Font("SansSerif", Font.PLAIN, 9));
    sDefaultsTable.put("ToolTip.font",  new Font("SansSerif", Font.PLAIN, 12));

    sDefaultsTable.put("TitleBar.font", new Font("Dialog",
                  Font.BOLD, 12));
    sDefaultsTable.put("TitleBar.paletteFont", new Font("Dialog",
                       Font.BOLD, 10));

    //-------------------------------------------------------------------------
    //
    // Border defaults.
    sDefaultsTable.put(StatusBarUI.STATUSBAR_BORDER,
                       new OracleStatusBarPainter());
    // The status bar item border is stored explicitly as null, apart from the painter used for the
    // bar itself.
    sDefaultsTable.put(StatusBarUI.STATUSBAR_ITEM_BORDER, null);

    
    // TextUI:
    BorderPainter narrowInsetBorder =
      OracleUIUtils.getNarrowInsetBorderPainter();
    // The base component's default border painter serves plain and raised text fields and text
    // areas.
    BorderPainter macRaisedInsetBorder =
      LWComponent.DEFAULT_BORDERPAINTER;

    sDefaultsTable.put(TextUI.TEXT_FIELD_LOWERED_BORDER, narrowInsetBorder);
    sDefaultsTable.put(TextUI.TEXT_FIELD_PLAIN_BORDER, macRaisedInsetBorder);
    sDefaultsTable.put(TextUI.TEXT_FIELD_RAISED_BORDER, macRaisedInsetBorder);

    // Text areas get an inset border wrapped around a FixedBorderPainter built with 1 for all four
    // arguments; the same instance also serves TextArea.border.
    OracleInsetBorderPainter wideInsetBorder =
      new OracleInsetBorderPainter(new FixedBorderPainter(1, 1, 1, 1),
                           false);

    sDefaultsTable.put(TextUI.TEXT_AREA_LOWERED_BORDER, wideInsetBorder);
    sDefaultsTable.put(TextUI.TEXT_AREA_PLAIN_BORDER, macRaisedInsetBorder);
    sDefaultsTable.put(TextUI.TEXT_AREA_RAISED_BORDER, macRaisedInsetBorder);

    // ToolBarUI Stuff:
    sDefaultsTable.put(ToolBarUI.TOOLBAR_HORIZONTAL_BORDER,
                       new OracleToolBarPainter(null, false, true));
    // Vertical toolbars use the same painter type as horizontal ones and differ only in the last
    // constructor argument.
    sDefaultsTable.put(ToolBarUI.TOOLBAR_VERTICAL_BORDER,
                       new OracleToolBarPainter(null, false, false));

    // One instance is shared by lists and scroll panes.
    ScrollBoxBorderPainter scrollBorderPainter =
      new ScrollBoxBorderPainter();

    sDefaultsTable.put("List.border", scrollBorderPainter);
    sDefaultsTable.put("PasswordField.border", narrowInsetBorder);
    sDefaultsTable.put("ScrollPane.border", scrollBorderPainter);
    sDefaultsTable.put("TextArea.border", wideInsetBorder);
    sDefaultsTable.put("TextField.border", narrowInsetBorder);

    //
    // Fill defaults.
    BorderPainter nullPainter = NullPainter.getPainter();
    // One disabled-background painter fills choices, combo boxes, date editors, grids, tables,
    // trees and progress bars.
    Painter background = OracleUIUtils.getDisabledBackgroundPainter();
    // The table scroll pane's fill wraps a rounded painter in an FGBGColorChange.
    FGBGColorChange twoColor =
      new FGBGColorChange(new OracleRoundedPainter(), false);

    // Text areas, text fields, password fields and spinners use this painter, which is given the
    // filled-rectangle painter and the TextUI key for editability.
    DisabledBGPainter disabled =
      new DisabledBGPainter(
        OracleUIUtils.getFilledRectanglePainter(),
        TextUI.TEXT_IS_EDITABLE_KEY);
    
    sDefaultsTable.put("Choice.fill", background);
    sDefaultsTable.put("ComboBox.fill", background);
    sDefaultsTable.put("DateEditor.fill", background);
    sDefaultsTable.put("Grid.fill", background);
    // Lists, scrollbars, spin buttons, split panes, tabbed panes, tab bars and toolbars share the
    // null painter.
    sDefaultsTable.put("List.fill", nullPainter);
    sDefaultsTable.put("PasswordField.fill", disabled);
    sDefaultsTable.put("ProgressBar.fill", background);
    sDefaultsTable.put("ScrollBar.fill", nullPainter);
    sDefaultsTable.put("SpinButton.fill", nullPainter);
    sDefaultsTable.put("Spinner.fill", disabled);
    sDefaultsTable.put("SplitPane.fill", nullPainter);

    sDefaultsTable.put("TabbedPane.fill", nullPainter);
    sDefaultsTable.put("TabBar.fill", nullPainter);

    sDefaultsTable.put("TableScrollPane.fill", twoColor);
    sDefaultsTable.put("Table.fill", background);

    sDefaultsTable.put("TextArea.fill", disabled);
    sDefaultsTable.put("TextField.fill", disabled);
    sDefaultsTable.put("ToolBar.fill", nullPainter);
    sDefaultsTable.put("Tree.fill", background);

    sDefaultsTable.put(ToolBarUI.BASE_IMAGE_STATE, new Integer(0));
    sDefaultsTable.put(WINDOW_ACTIVATION_REPAINTING, Boolean.TRUE);
    // The NO_MOUSE_FILTER key of synthesized image sets maps to the shared null image filter.
    sDefaultsTable.put(SynthesizingImageSet.NO_MOUSE_FILTER,
                       NullImageFilter.getImageFilter());
  }

  /**
   * Returns the cached composite for a slot and builds it on first use. The slot's scheme is index
   * / 2 and its variant is index % 2, with 0 for light and 1 for dark. The scheme's colorized
   * table is built once and shared by both slots, the luminance table is built for this slot
   * alone, and both are joined with the common table. Component colors go into the luminance table
   * every time, but into the shared table only for the scheme's first slot.
   */
  private UIDefaults _getIndexedDefaults(int index)
  {
    if (_UI_DEFAULTS[index] == null)
    {
      // Example: slot 13 gives scheme position 6, the same as slot 12.
      int baseIndex = index / 2;

      OracleColorScheme sOracleScheme = _sAvailableSchemes[baseIndex];

      UIDefaults sCommon = _getCommonDefaults();
      // Position 0 holds the scheme's colorized table and position 1 the variant's luminance
      // table.
      UIDefaults[] sDefaultsArray = new UIDefaults[2];

      //
      // The colorized common defaults are filled only when neither
      // luminance variant of this scheme has been built yet.
      //
      boolean bNotFilled = false;

      // Built only for the first slot of this scheme; the second slot reuses it.
      if (_COMMON_SCHEME_DEFAULTS[baseIndex] == null)
      {
        HashTableDefaults colorized =
          new HashTableDefaults(30);

        // The scheme's colors go in first, then the image and painter entries named with this
        // scheme.
        sOracleScheme.initializeCommonColors(colorized);
        _initColorizedDeferredDefaults(colorized, sOracleScheme);

        _COMMON_SCHEME_DEFAULTS[baseIndex] = colorized;
      }
      sDefaultsArray[0] = _COMMON_SCHEME_DEFAULTS[baseIndex];

      // Normally null whenever the composite slot was null, since both are filled in the same
      // call.
      if (_LUM_SCHEME_DEFAULTS[index] == null)
      {
        // Odd slots are dark: 13 is dark and 12 is light.
        boolean bIsDark = (index % 2 == 1);

        // ldIndex is the sibling slot: for dark slot 13 it stays 12, and for light slot 12 it
        // becomes 13.
        int ldIndex = (index / 2) * 2;
        if (!bIsDark)
        {
          ldIndex++;
        }
        // If the sibling has no luminance table yet, this is the scheme's first composite, and the
        // shared table still lacks its component colors.
        if (_LUM_SCHEME_DEFAULTS[ldIndex] == null)
        {
          bNotFilled = true;
        }
        // Initial size of 51.
        HashTableDefaults luminanceDefaults =
          new HashTableDefaults(51);

        // Strip names go in first, then the scheme's dark or light colors.
        _initShadowDeferredDefaults(luminanceDefaults, sOracleScheme, bIsDark);

        if (bIsDark)
        {
          sOracleScheme.initializeDarkColors(luminanceDefaults);
        }
        else
        {
          sOracleScheme.initializeLightColors(luminanceDefaults);
        }
        _LUM_SCHEME_DEFAULTS[index] = luminanceDefaults;
      }
      sDefaultsArray[1] = _LUM_SCHEME_DEFAULTS[index];

      // The composite is built before the component colors are written, because those colors are
      // read back through it.
      MultiUIDefaults multi = new MultiUIDefaults(sDefaultsArray, sCommon);

      // Only a scheme's first composite writes component colors into the shared colorized table;
      // the second composite reuses what the first wrote.
      if (bNotFilled)
      {
        _initColorizedCommonDefaults(multi, sDefaultsArray[0]);
        // The scheme then adds its own common defaults, reading through the same composite and
        // writing into the same shared table.
        sOracleScheme.__initCommonDefaults(multi, sDefaultsArray[0]);
      }
      // Runs for every new slot and writes variant-specific foregrounds into that slot's own
      // luminance table.
      _initColorizedComponentDefaults(multi, sDefaultsArray[1]);

      // Stored last, once every table in it has been filled.
      _UI_DEFAULTS[index] = multi;
    }
    return _UI_DEFAULTS[index];
  }
}
