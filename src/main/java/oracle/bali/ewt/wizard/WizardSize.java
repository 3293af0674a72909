package oracle.bali.ewt.wizard;

import java.awt.Dimension;

/**
 * The preferred sizes of a wizard and of its panels for each of the sizes
 * of <code>BaseWizard.setDefaultWizardSize</code>: SMALL_SIZE, LARGE_SIZE,
 * SMALL_SIZE2 and LARGE_SIZE2.
 */
class WizardSize
{
  /** The whole wizard. */
  public static Dimension getWizardSize(int wizardSize)
  {
    // Example: SMALL_SIZE (0) gives 560 by 420.
    return new Dimension(_WIDTHS[_index(wizardSize)], _HEIGHTS[_index(wizardSize)]);
  }

  /** The header across the top, with the page title and the logo. */
  public static Dimension getHeaderSize(int wizardSize)
  {
    // Full wizard width by a fixed 60, e.g. 700 by 60 for LARGE_SIZE.
    return new Dimension(_WIDTHS[_index(wizardSize)], _HEADER_HEIGHT);
  }

  /** The roadmap on the left, between header and button bar. */
  public static Dimension getNavigationPanelSize(int wizardSize)
  {
    int i = _index(wizardSize);
    // Height is what header and button bar leave: for SMALL_SIZE, 420 - 60 - 40 = 320, giving 150
    // by 320.
    return new Dimension(_NAVIGATION_WIDTHS[i],
                         _HEIGHTS[i] - _HEADER_HEIGHT - _BUTTON_BAR_HEIGHT);
  }

  /** The message area below the page content. */
  public static Dimension getMessagePanelSize(int wizardSize)
  {
    int i = _index(wizardSize);
    // Width is what the roadmap leaves: for SMALL_SIZE, 560 - 150 = 410, giving 410 by 80.
    return new Dimension(_WIDTHS[i] - _NAVIGATION_WIDTHS[i], _MESSAGE_HEIGHT);
  }

  /** The auxiliary pane below the roadmap. */
  public static Dimension getAuxiliaryPanelSize(int wizardSize)
  {
    return new Dimension(_NAVIGATION_WIDTHS[_index(wizardSize)], _AUXILIARY_HEIGHT);
  }

  private static int _index(int wizardSize)
  {
    // Only 0 to 3 are sizes; anything else throws IllegalArgumentException.
    if (wizardSize < 0 || wizardSize >= _WIDTHS.length)
      throw new IllegalArgumentException("No wizard size " + wizardSize);
    return wizardSize;
  }

  private WizardSize()
  {
  }

  // indexed by SMALL_SIZE, LARGE_SIZE, SMALL_SIZE2, LARGE_SIZE2
  private static final int[] _WIDTHS = { 560, 700, 500, 760 };
  /**
   * All three arrays must be as long as _WIDTHS, the only one _index checks against.
   */
  private static final int[] _HEIGHTS = { 420, 500, 380, 560 };
  private static final int[] _NAVIGATION_WIDTHS = { 150, 170, 140, 190 };

  private static final int _HEADER_HEIGHT = 60;
  private static final int _BUTTON_BAR_HEIGHT = 40;
  private static final int _MESSAGE_HEIGHT = 80;
  private static final int _AUXILIARY_HEIGHT = 120;
}
