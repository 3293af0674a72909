package oracle.bali.dbUI.constraint;

import java.io.Serializable;

/**
 * A constraint typed by the user as text, passed on as it is (for example
 * into the WHERE clause that SQLGenerator writes).
 */
public class FreeFormDataConstraint implements DataConstraint, Serializable
{
  public FreeFormDataConstraint(String text)
  {
    _text = text;
  }

  public String getString()
  {
    return _text;
  }

  public boolean equals(Object other)
  {
    // String.valueOf turns a null text into "null", so a null text equals another null text and
    // also the text "null".
    return (other instanceof FreeFormDataConstraint) &&
           String.valueOf(_text).equals(
             String.valueOf(((FreeFormDataConstraint) other)._text));
  }

  public int hashCode()
  {
    // Uses the same String.valueOf mapping as equals, so equal constraints have equal hash codes.
    return String.valueOf(_text).hashCode();
  }

  private final String _text;
}
