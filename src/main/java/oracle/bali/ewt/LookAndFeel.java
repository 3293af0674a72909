/*
 * Holds only string constants naming look-and-feel entries, so each key is spelled once and every
 * reader and writer of an entry agrees on it. The class cannot be instantiated.
 */
package oracle.bali.ewt;

/**
 * The keys under which the look and feel keeps its colors and painters in
 * the Swing UIDefaults.
 */
public final class LookAndFeel
{
  /**
   * Each value is the exact key string, so changing a value changes which entry every user of the
   * constant reads. For example, CONTROL equals the literal that GrayPane passes to
   * UIManager.getColor for its background.
   */
  public static final String CONTROL = "control";
  public static final String CONTROL_TEXT = "controlText";
  public static final String CONTROL_INACTIVE_TEXT = "controlInactiveText";
  public static final String CONTROL_SHADOW = "controlShadow";
  public static final String CONTROL_DK_SHADOW = "controlDkShadow";
  public static final String CONTROL_LT_HIGHLIGHT = "controlLtHighlight";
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
  public static final String PINSTRIPE = "pinstripe";
  /**
   * The four intensity keys are listed with the color keys, but nothing in this class says what
   * type is stored under them.
   */
  public static final String VERY_DARK_INTENSITY = "veryDarkIntensity";
  public static final String DARK_INTENSITY = "darkIntensity";
  public static final String NORMAL_INTENSITY = "normalIntensity";
  public static final String LIGHT_INTENSITY = "lightIntensity";

  /**
   * These four keys are named for painters and a filter rather than colors; callers must cast what
   * they fetch under them.
   */
  public static final String BACKGROUND_PAINTER = "backgroundPainter";
  public static final String IMAGE_PAINTER = "imagePainter";
  public static final String IMAGE_SET_PAINTER = "imageSetPainter";
  public static final String DISABLING_FILTER = "disablingFilter";

  /**
   * The constructor is private and the class is final, so it can be neither created nor
   * subclassed.
   */
  private LookAndFeel()
  {
  }
}
