package oracle.bali.ewt.spinBox;

/**
 * The field of a spin box that shows its value and lets it be typed.
 */
public interface SpinBuddy
{
  /**
   * SpinBox sets this to the text of each value it spins to.
   */
  public void setText(String text);

  public String getText();
}
