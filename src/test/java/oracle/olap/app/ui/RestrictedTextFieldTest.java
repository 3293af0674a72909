package oracle.olap.app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A text field that filters what is typed into it. */
public class RestrictedTextFieldTest
{
  @Test
  public void textGivenAtTheStartIsShownAndCanBeTypedAfter() throws Exception
  {
    RestrictedTextField field = new RestrictedTextField("AB", 10);
    field.getDocument().insertString(field.getDocument().getLength(), "C", null);
    assertEquals("ABC", field.getText());
  }
}
