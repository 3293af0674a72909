package oracle.ewt.lwAWT.lwText;

import java.awt.Toolkit;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleValue;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.util.LocaleUtils;

/**
 * A text field component that only accepts numeric values.
 * <p>The NumberTextField is a special LWTextField that limits text input
 * to digits that represent a number.  The <code>number</code> property
 * of a NumberTextField defines the contents of the component. If a
 * NumberTextField is empty or only contains non-digit characters, the
 * <code>number</code> is <code>null</code>.
 *
 * <p>The data type of the number is defined by the NumberTextField's
 * <code>dataType</code> property.  A value of <code>Integer.class</code>
 * (the default), indicates the <code>number</code> is an <code>Integer</code>
 * object, etc. Regardless of the defined
 * <code>dataType</code>, class casting to a bounded or unbounded number type is
 * possible by the user on the <code>number</code> property.
 *
 * <p>The <code>dataType</code> can be any of the following object types: 
 * Byte, Short, Integer, Long, Float, Double, BigInteger, and BigDecimal.
 * If a NumberTextField is defined to be of type Float or Double, then
 * decimal input is automatically allowed.
 *
 * <p>In general, validation of the contents of the NumberTextField is
 * controlled by sub-classing the NumberTextField.  For instance, to
 * impose an upper limit of 100 for the number, a ceil100TextField could
 * be defined where the protected method validateNumber(Number n) is overridden
 * as follows:
 *
 * <pre>
 * protected boolean validateNumber(Number n)
 * {
 *   if (n.doubleValue() > 100)
 *     // reject the numeric value
 *     return false;
 *   else
 *     return true;
 * }
 * </pre>
 *
 * <p>
 * Numbers of type BigInteger or BigDecimal are parsed directly from the input
 * text. Hence, once the dataType property of the NumberTextField is explicitly
 * set to BigInteger or BigDecimal, the numeric value may become unbounded.
 * <p>
 *
 */
public class NumberTextField extends LWTextField
{
  /**
   * Construct a NumberTextField for an <code>Integer</code> object.
   */
  public NumberTextField()
  {
    this(null);
  }

  /**
   * Construct a NumberTextField for a numeric object.
   */
  public NumberTextField(
    Number n)
  {
    // The data type is set before the number so the number keeps its own class instead of being
    // converted to Integer.
    if (n != null)
      setDataType(n.getClass());

    setNumber(n);
  }

  /**
   * Construct a NumberTextField with the specified number of columns
   * for an <code>Integer</code> object.
   */
  public NumberTextField(
    int columns)
  {
    this(null, columns);
  }

  /**
   * Construct a NumberTextField with the specified number of columns
   * for a numeric object.
   */
  public NumberTextField(
    Number n,
    int columns)
  {
    super(columns);

    if (n != null)
      setDataType(n.getClass());

    setNumber(n);
  }

  /**
   * Obtain the <code>number</code> property.
   *
   * @return the numeric object, null if the field is empty
   */
  public Number getNumber()
  {
    Number n;
    // Empty or unparseable text yields null rather than an exception.
    String s = getText();
    try
    {
      n = _getNumber(s);
    } catch (NumberFormatException NFE) {
      n = null;
    }

    return n;
  }

  /**
   * Set the <code>text<code/> of this NumberTextField with the
   * numeric text corresponding to the number object <code>n</code>.
   * The type of object is brached to the object type corresponding 
   * to the <code>dataType</code> property of this this NumberTextField.
   * If <code>n</code> is null, the <code>text</code> is set to
   * an empty String.  
   */
  public void setNumber(
    Number n)
  {
    if (n == null)
      setText("");
    else
      setText(convertNumberToString(_convertNumberType(n)));
  }

   /**
    * Set the dataType.
    * <p>The dataType is an object type, one of 
    * <ul>
    *   <li>Byte.class</li>
    *   <li>Short.class</li>
    *   <li>Integer.class</li>
    *   <li>Long.class</li>
    *   <li>Float.class</li>
    *   <li>Double.class</li>
    *   <li>BigInteger.class</li>
    *   <li>BigDecimal.class</li>
    * </ul>
    * corresponding to their primitive type respectively.
    * <p>The default type is Integer.class, i.e. Integer objects.
    * <p>For Float and Double data types, decimal digits are automatically
    * enabled.  To explicitly change the settings of the number of decimal
    * digits, refer to the <code>setDecimal</code> method.
    * <p>If the <code>number</code> property is currently set,
    * a class casting is possible.
    */
  public void setDataType(
    Class t)
  {
    // get the actual numeric value
    Number n = getNumber();
    // new type
    _type = t;
    // force class casting if the number is not null
    if (n != null)
      setNumber(n);
    
    boolean decimalType = _type == Double.class || _type == Double.TYPE || 
                          _type == Float.class || _type == Float.TYPE || 
                          _type == BigDecimal.class;
    // automatically set the decimal type
    if (_type == BigDecimal.class)
      setDecimal(decimalType, Integer.MAX_VALUE);
    else
      setDecimal(decimalType);
  }

  /**
   * Obtain the dataType
   */
  public Class getDataType()
  {
    return _type;
  }

  /**
   * Obtain the signed property of this numeric field
   */
  public boolean isSigned()
  {
    return _signed;
  }
  
  /**
   * Set the signed property.
   */
  public void setSigned(
    boolean signed)
  {
    if (signed != isSigned())
    {      
      _signed = signed;
      // clear the text content in case the field is no longer signed.
      if (!_signed)
      {
        // Keeps only the text after the first minus sign, or else after the first plus: "-12"
        // becomes "12".
        char minus = _getDecimalFormat().getDecimalFormatSymbols().getMinusSign();
        String text = getText();
        int mindex = text.indexOf(minus);
        if (mindex != -1)
          setText(text.substring(mindex+1));
        else
        {
          mindex = text.indexOf(_PLUS);
          if (mindex != -1)
            setText(text.substring(mindex+1));
        }
      }
    }
  }

  /**
   * Obtain the decimal property of this numeric field
   *
   * @return true if the decimal property of this field is on, otherwise false
   */
  public boolean isDecimal()
  {
    return _decimal;
  }

  /**
   * Set the decimal flag.
   * The decimal flag indicates whether the field is a decimal field
   * or not.  Regardless of the defined state, global settings
   * determining the float symbols are honored. E.g. the decimal separator
   * is used from the current locale determining the float symbols.
   */
   public void setDecimal(
    boolean decimal)
  {
    setDecimal(decimal, -1);
  }

  /**
   * Set the decimal flag and the maximum decimal digits.
   * The decimal flag indicates whether the field is a decimal field
   * or not.  Regardless of the defined state, global settings
   * determining the float symbols are honored. E.g. the decimal separator
   * is used from the current locale determining the float symbols.
   * <p>
   * If <code>digits</code> is equal to the default parameter -1,
   * the number of decimal digits is not limited. Otherwise, the number
   * of decimal digits will not exceed <code>digits</code> and
   * any text beyond the first <code>digits</code> will be rejected.
   *
   */
   public void setDecimal(
    boolean decimal,
    int digits)
  {
    if (decimal != isDecimal() || digits != _decimalDigits)
    {
      _decimal = decimal;
      
      // clear the decimal format if the number of decimal digits changed.
      if (digits != _decimalDigits)
      {
        _format = null;
        if (decimal)
        {
          // set the number of decimal digits if decimal.
          _decimalDigits = digits;
          // get the format with the number of maximum fraction digits set
          // this will automatically set the fraction digits.
          _getDecimalFormat();
        }
      }
      
      // Also covers the non-decimal case, where the format is rebuilt lazily with this value.
      _decimalDigits = digits;

      // clear the text content in case the field is no longer decimal
      if (!_decimal)
      {
        // Only the first separator is removed and the parts are joined: "12.5" becomes "125", ".5"
        // becomes "5".
        char decimalSeparator = _getDecimalFormat().getDecimalFormatSymbols().getDecimalSeparator();
        String text = getText();
        String modifiedText = null;
        int dsindex = text.indexOf(decimalSeparator);
        if (dsindex != -1)
        {
          if (dsindex == 0)
            modifiedText = text.substring(1);
          else
          {
            String firstPart = text.substring(0,dsindex);
            modifiedText = firstPart + text.substring(dsindex+1);
          }
        }
        if (modifiedText != null)
          setText(modifiedText);
      }
    }
  }

  /**
   * Override <code>enableInputMethods</code> to disable input methods
   * support.
   */
  public void enableInputMethods(boolean enable)
  {
    // The argument is ignored; input methods stay disabled whatever the caller passes.
    super.enableInputMethods(false); // ignore this call
  }

  /**
   * Create the accessible context for this object
   */
  protected AccessibleContext createAccessibleContext()
  {
    return new NumberAccess();
  }

  /**
   * Update the locale
   */
  protected void updateLocale(
    Locale newLocale,
    Locale oldLocale)
  {
    super.updateLocale(newLocale, oldLocale);

    if (!newLocale.equals(oldLocale))
    {
      // clear out existing format
      _oldFormat = _format;
      _format = null;
      _getDecimalFormat();
    }
  }
  
  /**
   * Returns whether the given number is a valid value.
   * <p>NumberTextFields call this validate method on any input or set
   * number to verify the validity of the number.
   * <p>This method may be overrideen by subclasses.  By default, any
   * <code>Number</code> is accepted as valid.
   * <p>As a subclass implementor, be aware of the implication when
   * overriding the <code>validateNumber</code> method: It may reject
   * certain change to the field even if the <code>setNumber</code> or
   * <code>setText</code> method is called directly. For instance,
   * if a subclass of NumberTextField imposes an upper limit of 100 and
   * the current value of the field is 95, calling <code>setNumber</code>
   * with 1000 will fail (i.e. nothing happens).
   * @param number the numeric value to be validated
   * @return true if <code>number</code> is a valid value of this
   *         NumberTextField, false otherwise
   */
  protected boolean validateNumber(Number number)
  {
    return true;
  }

  /**
   * Converts the numeric value to a string.
   * <p>This method may be called by subclasses to control output
   * formatting of the number.
   * @param n the numeric value to be converted
   * @return the string representation of the numeric value
   */
  protected String convertNumberToString(Number n)
  {
    if (_format != null)
    {
      return _format.format(n);
    }
    else
      return n.toString();
  }

  /**
   * Override to provide verification before input is entered
   * into the text field.
   * @param replacementString the String to be placed into the text field
   * @param offset the offset in the text where the replacementString is inserted
   * @param endOffset the end offset of the text to replace. The text between
   *               offset and endOffset is replaced by replacementString.
   * @return boolean if true, the replace is allowed; a false aborts the edit
   */
  boolean __isOKToReplace(String replacementString, int offset, int endOffset)
  {
    if (! super.__isOKToReplace(replacementString, offset, endOffset))
      return false;

    boolean ok = true;
    String text = getText();
    int textLength = text.length();
    int replacementLength = replacementString.length();

    // Special case:  if edit will clear out text field, we have to allow that
    if (replacementLength == 0 && offset == 0 && endOffset == textLength)
      return true;

    final String before = text.substring(0, offset);
    final String after = text.substring(endOffset);
    // the text that remains without the replaced range
    final String remainingText = before + after;

    final int plusIndex = 0;
    final int minusIndex = 1;
    final int decimalIndex = 2;

    final DecimalFormat df = _getDecimalFormat();
    final DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
    final int plusSign = _PLUS;
    final char minusSign = dfs.getMinusSign();
    final char decimalSeparator = dfs.getDecimalSeparator();

    final boolean[] signs = new boolean[3];
    // Sign and separator presence is taken from the text with the replaced range removed.
    // Replacing a selected "-" with "+" is therefore allowed.
    signs[plusIndex]    = remainingText.indexOf(plusSign) >= 0;
    signs[minusIndex]   = remainingText.indexOf(minusSign) >= 0;
    signs[decimalIndex] = remainingText.indexOf(decimalSeparator) >= 0;

    final boolean signed = isSigned();
    final boolean decimal = isDecimal();

    int index = offset;
    edit_loop:
    for (int i = 0; i < replacementLength; i++, index += i)
    {
      final int ch = replacementString.charAt(i);

      if (ch == plusSign || ch == minusSign)
      {
        // A sign is allowed only at offset 0, in a signed field, and only when no sign remains
        // elsewhere.
        if (index != 0 || !signed ||
            signs[plusIndex] || signs[minusIndex])
        {
          ok = false;
          break edit_loop;
        }
      }
      else if (ch == decimalSeparator)
      {
        // A separator needs a decimal field and none already present. It may not go in front of an
        // existing sign.
        if (!decimal || signs[decimalIndex] ||
            (index == 0 && signed && 
             (signs[minusIndex] || signs[plusIndex]))
           )
        {
          ok = false;
          break edit_loop;
        }
        signs[decimalIndex] = true;
      }
      else if (ch < '0' || ch > '9' || 
               (index == 0 && signed && 
                  (signs[minusIndex] || signs[plusIndex]))
              )
      {
        ok = false;
        break edit_loop;
      }
    }
    
    // The character filter does not check range or digit limits. The full resulting text is parsed
    // here, so "300" in a Byte field is rejected.
    if (ok)
      ok = _validateNumberString(before + replacementString + after);

    if (!ok)
    {
      // flag error to the user (noise)
      Toolkit.getDefaultToolkit().beep();
    }
    
    return ok;
  }

  /**
   * Validates the number string.
   * This will only verify the existence of a valid numeric string.
   */
  private boolean _validateNumberString(String number)
  {
    if ( number == null )
      return false;
    
    int len = number.length();

    // empty string is always valid
    if (len == 0)
      return true;
    
    final DecimalFormat df = _getDecimalFormat();
    final DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
    final int plusSign = _PLUS;
    final char minusSign = dfs.getMinusSign();
    final char decimalSeparator = dfs.getDecimalSeparator();
    Number n = null;
    try
    {
      n = _getNumber(number);
    } catch (NumberFormatException nfe)
    {
      // The number is not a valid number - it can still be the first character(s) in a correct number
      // the following are valid incorrect numbers: -, +, ., -., +.
      return (number.equals(String.valueOf((char)plusSign))        ||
              number.equals(String.valueOf(minusSign))       ||
              number.equals(String.valueOf(decimalSeparator)) ||
              number.equals(String.valueOf((char)plusSign) + decimalSeparator) ||
              number.equals(String.valueOf(minusSign) + decimalSeparator)
             );
              
    }
    
    int sep = number.indexOf(decimalSeparator);
    int digits = _decimalDigits;
    // Limits the count of digits after the separator. With digits 2, "1.234" gives len 5 and sep
    // 1, so 3 fraction digits are rejected.
    if (digits != -1 && sep != -1 && (len - sep - 1) > digits)
      return false;

    if (validateNumber(n))
      return true;
    else
      return false;
  }

  /**
   * Internal method to construct the number object of the current
   * data type.
   * @return the numeric object extracted from the text content
   */
  private Number _getNumber(String str) throws NumberFormatException
  {
    Number n = null;

    // strip a leading plus sign
    if ( str.startsWith("+") )
      str = str.substring(1);

    if (_type == BigDecimal.class)
    {
      if ("".equals(str) )
        throw new NumberFormatException();
      
      // BigDecimal and BigInteger read the text in Java literal syntax, not through the locale
      // format.
      n = new java.math.BigDecimal(str);
    }
    else if (_type == BigInteger.class)
    {
      n = new java.math.BigInteger(str);
    }
    else
    {
      NumberFormat format = _getDecimalFormat();
      try
      {
        n = format.parse(str);
      } catch (ParseException pe)
      {
        throw new NumberFormatException();
      }
      
      // DecimalFormat.parse yields a Long or Double. The range is checked first, so a value that
      // does not fit in the data type is refused instead of narrowed.
      if (_type == Byte.TYPE || _type == Byte.class)
      {
        if ((n.doubleValue()) > Byte.MAX_VALUE ||
            (n.doubleValue()) < Byte.MIN_VALUE)
          throw new NumberFormatException();
        
        if (! (n instanceof Byte))
          n = new Byte(n.byteValue());
      }
      else if (_type == Short.TYPE || _type == Short.class)
      {
        if ((n.doubleValue()) > Short.MAX_VALUE ||
            (n.doubleValue()) < Short.MIN_VALUE)
          throw new NumberFormatException();
        
        if (! (n instanceof Short))
          n = new Short(n.shortValue());
      }
      else if (_type == Integer.TYPE || _type == Integer.class)
      {
        if ((n.doubleValue()) > Integer.MAX_VALUE ||
            (n.doubleValue()) < Integer.MIN_VALUE)
          throw new NumberFormatException();
        
        if (! (n instanceof Integer))
          n = (Number)IntegerUtils.getInteger(n.intValue());
      }
      else if (_type == Long.TYPE || _type == Long.class)
      {
        if ((n.doubleValue()) > Long.MAX_VALUE ||
            (n.doubleValue()) < Long.MIN_VALUE)
          throw new NumberFormatException();
        
        if (! (n instanceof Long))
          n = new Long(n.longValue());
      }
      else if (_type == Float.TYPE || _type == Float.class)
      {
        // A non-zero magnitude below Float.MIN_VALUE is rejected because it would become 0 as a
        // float.
        if ((Math.abs(n.doubleValue()) > Float.MAX_VALUE) ||
            (n.doubleValue() != 0.0f &&
             Math.abs(n.doubleValue()) < Float.MIN_VALUE))
          throw new NumberFormatException();
        else
        {
          if (! (n instanceof Float))
            n = new Float(n.floatValue()); 
        }
      }
      else
      {
        // any other type yields a Double
        if (! (n instanceof Double))
          n = new Double(n.doubleValue()); 
      }
    }

    return n;
  }

  /**
   * Internal method to convert a specific numeric object
   * to the current data type.
   * @return the numeric object in the current data type.
   */
  private Number _convertNumberType(Number n)
  {
    Number nInternal = null;
    // Primitive narrowing wraps instead of failing: 300 converts to the Byte 44.
    if (_type == Byte.TYPE || _type == Byte.class)
      nInternal = new Byte(n.byteValue());
    else if (_type == Short.TYPE || _type == Short.class)
      nInternal = new Short(n.shortValue());
    else if (_type == Integer.TYPE || _type == Integer.class)
    {
      nInternal = IntegerUtils.getInteger(n.intValue());
    }
    else if (_type == Long.TYPE || _type == Long.class)
      nInternal = new Long(n.longValue());
    else if (_type == Float.TYPE || _type == Float.class)
      nInternal = new Float(n.floatValue());
    else if (_type == java.math.BigDecimal.class)
    {
      if (n instanceof java.math.BigDecimal)
        nInternal = n;
      else if (n instanceof java.math.BigInteger)
        nInternal = new java.math.BigDecimal((BigInteger)n);
      else
        nInternal = new java.math.BigDecimal(n.doubleValue());
    }
    else if (_type == java.math.BigInteger.class)
    {
      if (n instanceof java.math.BigInteger)
        nInternal = n;
      else
        nInternal = new java.math.BigInteger(n.toString());
    }
    else
    nInternal = new Double(n.doubleValue());

    return nInternal;
  }

  /**
   * Obtain a decimal format with the correct local settings
   */
  private DecimalFormat _getDecimalFormat()
  {
    if (_format == null)
    {
      Number oldNumber = null;
      // The current text is still in the old locale's symbols, so it is parsed with that format
      // and written back below with the new one.
      if (_oldFormat != null)
      {
        try
        {
          oldNumber = _oldFormat.parse(getText());
        } catch (ParseException e)
        {
            // not parseable
        }
        _oldFormat = null;
      }
      // _format is assigned before setNumber(oldNumber) further down, so the nested calls back
      // into this method see a non-null format and do not rebuild it again. The cast requires that
      // the locale's number instance is a DecimalFormat.
      Locale locale = LocaleUtils.getDefaultableLocale(this);
      // In arabic, don't use ^- as the negative prefix: just use -
      _format =
          (DecimalFormat)NumberFormat.getNumberInstance(locale);
      // For Arabic the negative prefix becomes the bare minus sign. The input checks only accept
      // the minus char at offset 0, so formatted negatives stay editable.
      if ("ar".equals(locale.getLanguage())) {
        _format.setNegativePrefix(String.valueOf(_format.getDecimalFormatSymbols().getMinusSign()));
        _format.setNegativeSuffix("");
      }
      // Grouping is off because the per-character filter accepts only digits, signs and the
      // separator. Text such as "1,234" could not be edited or validated.
      _format.setGroupingUsed(false);
      
      
      // check for a valid parameter for the number of decimal digits
      if (_decimalDigits >= 0)
        _format.setMaximumFractionDigits(_decimalDigits);
      
      if (oldNumber != null)
        setNumber(oldNumber);
    }
    
    return _format;
  }

   /**
    * Accessibility support for lightweight NumberTextFields.
    */
  public class NumberAccess extends LWTextField.Access
    implements AccessibleValue
  {
    public NumberAccess()
    {
      super();
    }

    // Interface "AccessibleValue"

    public AccessibleValue getAccessibleValue()
    {
      return this;
    }

    public Number getCurrentAccessibleValue()
    {
      return getNumber();
    }

    public boolean setCurrentAccessibleValue(
      Number number)
    {
      // The raw number is validated before it is converted to the data type.
      if (validateNumber(number))
      {
        setNumber(number);
        return true;
      }
      else
        return false;
    }

    /**
     * No bounds are reported; any limit lies only in validateNumber.
     */
    public Number getMinimumAccessibleValue()
    {
      return null;
    }

    public Number getMaximumAccessibleValue()
    {
      return null;
    }
  }  

  // constants - in the appropriate number format these characters
  //             apply equally to all languages.
  //             the minus sign in may be reversed in arabic, but this should
  //             not matter.

  // the plus sign as a decimal separator (not as a sign)
  // would be invalid anyhow.
  private final static char _PLUS = '+';
  private final static String _PLUS_STRING = "+";

  private Class _type = Integer.class;
  private boolean _signed = true;
  private boolean _decimal = false;
  /**
   * -1 means the fraction digit count is not limited.
   */
  private int _decimalDigits = -1;
  /**
   * Null means the format is rebuilt on the next _getDecimalFormat call.
   */
  private DecimalFormat _format;
  /**
   * Format in effect before the last locale change, used only to reparse the current text.
   */
  private DecimalFormat _oldFormat;
}
