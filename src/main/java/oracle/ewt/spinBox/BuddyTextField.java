package oracle.ewt.spinBox;

import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * The text field that shows the value of a spin box.
 */
public class BuddyTextField extends LWTextField implements SpinBuddy
{
  public BuddyTextField()
  {
  }

  public BuddyTextField(int columns)
  {
    super(columns);
  }

  public void setValue(Object value)
  {
    // A null value clears the text; any other value shows its toString.
    setText((value == null) ? "" : value.toString());
  }
}
