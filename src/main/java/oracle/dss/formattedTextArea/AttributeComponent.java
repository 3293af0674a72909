package oracle.dss.formattedTextArea;

import javax.swing.text.AttributeSet;

/**
 * A control of the formatted text area's tool bar that shows one text
 * attribute: it is set from the attributes at the caret and gives back the
 * attribute that it stands for.
 */
public interface AttributeComponent
{
  /**
   * Shows the value that the attribute set holds for this control's attribute.
   */
  public void setValue(AttributeSet attr);

  /**
   * The attribute that the control's current value stands for.
   */
  public AttributeSet getValue();
}
