/*
 * Keeps the field's text limited to a number: the NumberDocument installed in the constructor
 * checks each insertion against the whole resulting text and refuses it with a beep unless every
 * character is a digit, a leading minus while signed, or a single locale decimal separator while
 * decimal. setNumber and getNumber both build a fresh locale NumberFormat with no grouping, so
 * formatted values pass that filter. getNumber converts the parsed value to the data type.
 * setDataType also resets the decimal flag, so call setDecimal after it to override.
 */
package oracle.bali.ewt.text;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that accepts only a number: digits, and a sign or a decimal
 * separator where they are allowed.
 */
public class NumberTextField extends JTextField
{
  public NumberTextField()
  {
    this(null, 0);
  }

  public NumberTextField(int columns)
  {
    this(null, columns);
  }

  public NumberTextField(Number value, int columns)
  {
    super(columns);
    // The document must be in place before setNumber, so the first text already goes through the
    // filter.
    setDocument(new NumberDocument());
    setNumber(value);
  }

  public void setNumber(Number value)
  {
    // A null value clears the field rather than showing any text.
    setText((value == null) ? "" : _getFormat().format(value));
  }

  /**
   * Returns the number typed, or null when the field is empty or holds no
   * number.
   */
  public Number getNumber()
  {
    String text = getText().trim();
    if (text.length() == 0)
      return null;
    try
    {
      // With no data type set, the parsed value is returned as NumberFormat gives it, a Long when
      // it is whole and otherwise a Double.
      Number n = _getFormat().parse(text);
      // For example, with Integer as data type, "42" gives Integer 42; the narrowing calls wrap
      // out-of-range values rather than failing.
      if (_dataType == Integer.class)
        return Integer.valueOf(n.intValue());
      if (_dataType == Long.class)
        return Long.valueOf(n.longValue());
      if (_dataType == Short.class)
        return Short.valueOf(n.shortValue());
      if (_dataType == Byte.class)
        return Byte.valueOf(n.byteValue());
      if (_dataType == Double.class)
        return Double.valueOf(n.doubleValue());
      if (_dataType == Float.class)
        return Float.valueOf(n.floatValue());
      return n;
    }
    catch (ParseException e)
    {
      return null;
    }
  }

  /**
   * Sets the class of the numbers typed: Integer, Long, Short or Byte take
   * whole numbers only; getNumber returns numbers of this class.
   */
  public void setDataType(Class dataType)
  {
    _dataType = dataType;
    // Any other class, null included, allows a decimal separator.
    _decimal = !(dataType == Integer.class || dataType == Long.class ||
                 dataType == Short.class || dataType == Byte.class);
  }

  public Class getDataType()
  {
    return _dataType;
  }

  public void setDecimal(boolean decimal)
  {
    _decimal = decimal;
  }

  public boolean isDecimal()
  {
    return _decimal;
  }

  public void setSigned(boolean signed)
  {
    _signed = signed;
  }

  public boolean isSigned()
  {
    return _signed;
  }

  private NumberFormat _getFormat()
  {
    NumberFormat format = NumberFormat.getNumberInstance(getLocale());
    format.setGroupingUsed(false);
    format.setMaximumFractionDigits(Integer.MAX_VALUE);
    // When decimal is off, parsing stops at the separator, matching what the document lets be
    // typed.
    format.setParseIntegerOnly(!_decimal);
    return format;
  }

  private char _getDecimalSeparator()
  {
    return new java.text.DecimalFormatSymbols(getLocale()).getDecimalSeparator();
  }

  private class NumberDocument extends PlainDocument
  {
    public void insertString(int offset, String str, AttributeSet a)
      throws BadLocationException
    {
      // A null insertion changes nothing and makes no beep.
      if (str == null)
        return;

      String old = getText(0, getLength());
      // The whole candidate text is checked, not only the inserted part: in "12", inserting "-" at
      // offset 1 gives "1-2", where the minus is not first, so it is refused.
      String text = old.substring(0, offset) + str + old.substring(offset);
      char separator = _getDecimalSeparator();
      boolean seenSeparator = false;
      for (int i = 0; i < text.length(); i++)
      {
        char c = text.charAt(i);
        if (Character.isDigit(c))
          continue;
        if (c == '-' && i == 0 && _signed)
          continue;
        // A second separator is refused: "1.5" plus "." gives a text with two separators.
        if (c == separator && _decimal && !seenSeparator)
        {
          seenSeparator = true;
          continue;
        }
        // refused: the field keeps its text
        java.awt.Toolkit.getDefaultToolkit().beep();
        return;
      }
      // Only insertion is filtered here.
      super.insertString(offset, str, a);
    }
  }

  private Class _dataType;
  private boolean _decimal = true;
  private boolean _signed = true;
}
