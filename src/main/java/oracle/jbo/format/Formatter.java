package oracle.jbo.format;

import java.text.ParseException;

import oracle.jbo.LocaleContext;

/**
 * Turns an attribute's value into display text with a format, such as a date or number pattern,
 * and the text back into a value. An attribute names its formatter class in its hints.
 */
public interface Formatter
{
  /**
   * The locale that format and parse use for patterns that depend on it.
   */
  public void setLocale(LocaleContext locale);

  /**
   * Returns the display text of value under formatString.
   */
  public String format(String formatString, Object value);

  /**
   * Throws ParseException when text does not match formatString.
   */
  public Object parse(String formatString, String text) throws ParseException;
}
