/*
 * Shows a password field's text as a row of '*' by putting a display filter on the field while
 * this UI is installed and taking it off again on uninstall. The filter keeps the shown string as
 * long as the value, so indexes and selection ranges map one to one, unchanged.
 */
package oracle.ewt.laf.basic;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.displayFilter.DisplayStringFilter;
import oracle.ewt.lwAWT.lwText.displayFilter.Range;

/**
 * The UI of a password field: each character of its text shows as '*'.
 */
public class BasicPasswordFieldUI extends BasicComponentUI
{
  /**
   * The component must be an LWTextField, or the cast throws ClassCastException.
   */
  public void installUI(LWComponent c)
  {
    super.installUI(c);
    ((LWTextField)c).setDisplayStringFilter(_ECHO);
  }

  public void uninstallUI(LWComponent c)
  {
    ((LWTextField)c).setDisplayStringFilter(null);
    super.uninstallUI(c);
  }

  /**
   * One filter serves every password field, as it keeps no state.
   */
  private static final DisplayStringFilter _ECHO = new DisplayStringFilter()
  {
    public String convertString(String value)
    {
      char[] echo = new char[value.length()];
      java.util.Arrays.fill(echo, '*');
      return new String(echo);
    }

    public int valueIndexToDisplayIndex(String value, int valueIndex)
    {
      return valueIndex;
    }

    public int displayIndexToValueIndex(String value, int displayIndex)
    {
      return displayIndex;
    }

    public Range[] getDisplaySelectionRanges(String value, int start, int end)
    {
      return new Range[] { new Range(start, end) };
    }
  };
}
