package oracle.bali.ewt.olaf;

/**
 * The keys of the colors the Oracle look and feel adds to the UIDefaults.
 */
public final class ColorScheme
{
  public static final String DARK_LOOK = "darkLook";
  /**
   * OracleLookAndFeel puts a color under this key and the ones that follow.
   */
  public static final String HEADER = "header";
  public static final String HEADER_TEXT = "headerText";
  public static final String GRID = "grid";
  public static final String GRID_TEXT = "gridText";
  public static final String CONTROL_LT_HIGHLIGHT_VERY_DARK =
    "controlLtHighlightVeryDark";

  /**
   * Holds constants only; never instantiated.
   */
  private ColorScheme()
  {
  }
}
