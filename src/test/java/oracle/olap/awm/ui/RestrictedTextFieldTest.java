package oracle.olap.awm.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The text fields of names and numbers refuse, and keep their text against, what their mode
 * and length do not allow.
 */
public class RestrictedTextFieldTest
{
  @Test
  public void aNameFieldTakesOnlyNameCharactersUpToItsLength()
  {
    RestrictedTextField field = new RestrictedTextField();
    field.setFilterMode(RestrictedTextField.FILTER_NAME);
    field.setMaximumLength(8);
    field.setText("SALES_1");
    assertEquals("SALES_1", field.getText());
    // A space is not a name character. The whole new text is refused and the previous text kept,
    // not stripped.
    field.setText("MY CUBE");
    assertEquals("SALES_1", field.getText());
    // Thirteen characters is over the maximum of 8, so the text is refused whole, not cut short.
    field.setText("TOO_LONG_NAME");
    assertEquals("SALES_1", field.getText());
  }

  @Test
  public void aNumberFieldTakesOnlyDigits()
  {
    RestrictedTextField field = new RestrictedTextField(3);
    field.setFilterMode(RestrictedTextField.FILTER_DIGITS);
    field.setText("10");
    assertEquals("10", field.getText());
    // A single non-digit refuses the whole text.
    field.setText("1a");
    assertEquals("10", field.getText());
  }
}
