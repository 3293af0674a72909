package oracle.dss.util.format;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Locale;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.format.dateFormat.OracleDateFormat;

/**
 * This class is a set of format settings to be applied to display
 * an object or value. It is also the base class for specialized
 * helper format objects.
 */
public class BaseViewFormat implements MergeableXML {
    /**
     * Receives formatChanged events from the setters. m_bUseCallback is switched off by merge so
     * that copied properties raise no events.
     */
    protected BaseViewFormatCallback m_vfCallback = null;
    protected boolean m_bUseCallback = true;

    private String m_sJavaDateFormat = "";
    private String m_sOracleDateFormat = "";

    /**
     * Bit per property, read by the isXXXUsed methods: 0 number type, 1 thousand separator, 2
     * decimal separator, 3 currency symbol, 4 leading zero, 5 decimal digit, 6 to 9
     * positive/negative number and currency formats, 10 scale factor, 11 to 15 thousands to
     * quadrillions scale down strings, 16 Java date format, 17 Oracle date format. merge copies
     * only properties whose bit is set.
     */
    protected BitSet m_formatUsedFlags;

    private int m_iNumberType = 0;
    /**
     * '0' stands for the locale's separator, which getThousandSeparatorSymbol and
     * getDecimalSeparatorSymbol then take from m_cThouSepLoc and m_cDecSepLoc. A literal '0'
     * therefore cannot be chosen as a separator.
     */
    private char m_cThousandSeparator = '0';
    private char m_cDecimalSeparator = '0';
    private String m_sCurrencySymbol = "$";
    private boolean m_bLeadingZero = true;
    private int m_iDecimalDigit;
    /**
     * Each default equals the sentinel that its ...Value getter replaces with the matching locale
     * field (4, 5, 13 and 14 in this order), so the defaults mean the locale's formats.
     */
    private int m_iPosNumFmt = 4;
    private int m_iNegNumFmt = 5;
    private int m_iPosCurFmt = 13;
    private int m_iNegCurFmt = 14;
    private int m_iScaleFactor = 0;
    /**
     * "__sym_locale__" is the sentinel that the ...Symbol getters replace with the matching
     * m_sSD...Loc string, so the defaults mean the locale's strings.
     */
    private String m_sScaleDownThousands = "__sym_locale__";
    private String m_sScaleDownMillions = "__sym_locale__";
    private String m_sScaleDownBillions = "__sym_locale__";
    private String m_sScaleDownTrillions = "__sym_locale__";
    private String m_sScaleDownQuadrillions = "__sym_locale__";
    private String m_sSDThousandsLoc = DEFAULT_SCALE_DOWN_THOUSANDS_STRING;
    private String m_sSDMillionsLoc = DEFAULT_SCALE_DOWN_MILLIONS_STRING;
    private String m_sSDBillionsLoc = DEFAULT_SCALE_DOWN_BILLIONS_STRING;
    private String m_sSDTrillionsLoc = DEFAULT_SCALE_DOWN_TRILLIONS_STRING;
    private String m_sSDQuadrillionsLoc = DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;
    private char m_cThouSepLoc;
    private char m_cDecSepLoc;
    private int m_iPosNumFmtLoc;
    private int m_iNegNumFmtLoc;
    private int m_iPosCurFmtLoc;
    private int m_iNegCurFmtLoc;
    private Locale m_locale = null;

    private ErrorHandler m_eh = null;

    /**
     * Shared by all instances and never modified here. ANDing with it clears every bit, which only
     * works while it stays empty.
     */
    private static BitSet NoBitsSet = new BitSet(20);

    /**
     * Copy and returns a copy of the view format, which besides being
     * and object, is specialized object depending on which specialized
     * view format it is.
     *
     * @return a copy of the view format.
     */
    public Object clone() {
        // Always builds a plain BaseViewFormat, so a subclass that needs its own type back must
        // override clone. The callback m_vfCallback is not passed on here.
        BaseViewFormat cloned = new BaseViewFormat(
            m_iNumberType, m_cThousandSeparator, m_cDecimalSeparator, m_sCurrencySymbol,
            m_bLeadingZero, m_iDecimalDigit, m_iPosNumFmt, m_iNegNumFmt, m_iPosCurFmt, m_iNegCurFmt,
            m_iScaleFactor, m_sScaleDownThousands, m_sScaleDownMillions, m_sScaleDownBillions,
            m_sScaleDownTrillions, m_sScaleDownQuadrillions, m_sOracleDateFormat );
        cloned.m_locale = m_locale;
        cloned.setLocale( m_locale );
        // Reapplies every property whose used bit is set in this object, through the setters, on
        // top of the raw values handed to the constructor.
        cloned.merge(this);
        cloned.m_eh = m_eh;
        cloned.setJavaDateFormat(m_sJavaDateFormat);
        // Puts the source's Java date format used bit back after setJavaDateFormat, so the clone's
        // flag matches the source whatever that setter did to it.
        cloned.setJavaDateFormatUsed(isJavaDateFormatUsed());
        cloned.setScaleFactorExponent(getScaleFactorExponent());
        return cloned;
    }
    /**
     * Merges this view format with another format. All properties that are set in the
     * other format are copied.
     *
     * @param mergeable old format with settings to be merged
     */
    public void merge(oracle.dss.rules.Mergeable mergeable) {
        BaseViewFormat old = null;
        // A mergeable that is not a BaseViewFormat is ignored with no change. A null argument
        // passes the cast and is dereferenced below, so callers must not pass null.
        try {
            old = (BaseViewFormat)mergeable;
        }
        catch (ClassCastException cce) {
            return;
        }

        // Without this, every setter below would report a formatChanged event for each copied
        // property. The flag is set back to true at the end, whatever value it had before the
        // merge.
        m_bUseCallback = false;      // Don't use callback during merging.

        // Only a type-2 number format string is carried over; types 0 and 1 are not copied by
        // merge. The string goes through initWithString, so one that fails validation leaves this
        // format's string and type as they were.
        if (old.getNumberFormatType() == 2) {
            initWithString( old.getNumberFormatString(), old.getNumberFormatType() );
        }

        if (old.isNumberTypeUsed())
            setNumberType(old.getNumberType());

        if (old.isThousandSeparatorUsed())
            setThousandSeparator(old.getThousandSeparator());

        if (old.isDecimalSeparatorUsed())
            setDecimalSeparator(old.getDecimalSeparator());

        if (old.isCurrencySymbolUsed())
            setCurrencySymbol(old.getCurrencySymbol());

        if (old.isLeadingZeroUsed())
            setLeadingZero(old.isLeadingZero());

        if (old.isDecimalDigitUsed())
            setDecimalDigit(old.getDecimalDigit());

        if (old.isPosNumFmtUsed())
            setPosNumFmt(old.getPosNumFmt());

        if (old.isNegNumFmtUsed())
            setNegNumFmt(old.getNegNumFmt());

        if (old.isPosCurFmtUsed())
            setPosCurFmt(old.getPosCurFmt());

        if (old.isNegCurFmtUsed())
            setNegCurFmt(old.getNegCurFmt());

        if (old.isScaleFactorUsed())
            setScaleFactor(old.getScaleFactor());

        if (old.isScaleDownThousandsUsed())
            setScaleDownThousands(old.getScaleDownThousands());

        if (old.isScaleDownMillionsUsed())
            setScaleDownMillions(old.getScaleDownMillions());

        if (old.isScaleDownBillionsUsed())
            setScaleDownBillions(old.getScaleDownBillions());

        if (old.isScaleDownTrillionsUsed())
            setScaleDownTrillions(old.getScaleDownTrillions());

        if (old.isScaleDownQuadrillionsUsed())
            setScaleDownQuadrillions(old.getScaleDownQuadrillions());

        if (old.isJavaDateFormatUsed())
            setJavaDateFormat(old.getJavaDateFormat());

        if (old.isOracleDateFormatUsed())
            setOracleDateFormat(old.getOracleDateFormat());

        if (old.isScaleFactorExponentUsed())
            setScaleFactorExponent(old.getScaleFactorExponent());

        // setCurrencySymbol always clears the ISO currency setting, so this step has to stay after
        // the currency symbol is merged. Otherwise a source that uses both would lose its ISO
        // setting.
        if (old._isISOCurrencyUsed())
            _setISOCurrency(old._isISOCurrency());

        if (old.isNegativeAngleBracketsUsed())
            setNegativeAngleBracketsUsed(old.isNegativeAngleBracketsUsed());

        if (old.isNegPctFmtUsed())
            setNegPctFmt(old.getNegPctFmt());

        m_bUseCallback = true;
    }
    /**
     * Evaluates the equality of this format and another format.
     *
     * @param to_compare format being compared to this
     * @return <em>true</em> if object is a ViewFormat and it corresponds to this format. <em> false</em> otherwise.
     */
    public boolean equals(Object to_compare) {
        BaseViewFormat format = null;

        // Checked before the cast, since a null would pass the cast.
        if (to_compare == null)
            return false;
        try {
            format = (BaseViewFormat)to_compare;
        }
        catch (ClassCastException cce) {
            return false;
        }

        // The used bits are compared first, so two formats with identical values but a different
        // set of explicitly set properties are not equal. Locale, ISO currency, negative angle
        // brackets, scale factor exponent and the number format string and type take no part in
        // the comparison.
        if ( !m_formatUsedFlags.equals(format.m_formatUsedFlags) )
            return false;

        // Raw properties are compared, so a separator left at the '0' sentinel does not equal one
        // set to the locale's actual character, even when both print the same.
        if (getNumberType() != format.getNumberType())
            return false;

        if (getThousandSeparator() != format.getThousandSeparator())
            return false;

        if (getDecimalSeparator() != format.getDecimalSeparator())
            return false;

        // Assumes neither currency symbol is null; setCurrencySymbol refuses null.
        if (!getCurrencySymbol().equals(format.getCurrencySymbol()))
            return false;

        if (isLeadingZero() != format.isLeadingZero())
            return false;

        if (getDecimalDigit() != format.getDecimalDigit())
            return false;

        if (getPosNumFmt() != format.getPosNumFmt())
            return false;

        if (getNegNumFmt() != format.getNegNumFmt())
            return false;

        if (getPosCurFmt() != format.getPosCurFmt())
            return false;

        if (getNegCurFmt() != format.getNegCurFmt())
            return false;

        if (getScaleFactor() != format.getScaleFactor())
            return false;

        if (!getScaleDownThousands().equals(format.getScaleDownThousands()))
            return false;

        if (!getScaleDownMillions().equals(format.getScaleDownMillions()))
            return false;

        if (!getScaleDownBillions().equals(format.getScaleDownBillions()))
            return false;

        if (!getScaleDownTrillions().equals(format.getScaleDownTrillions()))
            return false;

        if (!getScaleDownQuadrillions().equals(format.getScaleDownQuadrillions()))
            return false;

        if (!getJavaDateFormat().equals(format.getJavaDateFormat()))
            return false;

        if (!getOracleDateFormat().equals(format.getOracleDateFormat()))
            return false;

        if (getNegPctFmt() != format.getNegPctFmt())
            return false;

        return true;
    }

    /**
     * Parses the format string and, if it is valid for the given format type, sets it as the
     * number format string and type; otherwise the current format is unchanged.
     *
     * @param format_string format string to be parsed
     * @param format_type type of format the string represents
     */
    public void initWithString(String format_string, int format_type) {
       // check invalid argument
       if (validateFormatString(format_string, format_type)) {
            setNumberFormatType(format_type);
            setNumberFormatString( new String(format_string) );
       }
    }

    /**
     * Validates whether or not a format string is a valid format of the format type.
     *
     * @param format_string a format string
     * @param format_type type of format this argument represents; 0 for an OEO number format,
     * 1 or 2 for Oracle formats
     * @return <em>true</em> if the format string is a valid format. <em>false</em> otherwise.
     */
    public boolean validateFormatString(String format_string, int format_type) {
        boolean valid = false;

        switch (format_type) {
            case 0:
                valid = initNumberFormatOEO(format_string);
                break;
            case 1:
            case 2:
                valid = initNumberFormatOracle(format_string, format_type);
                break;
            // Any other type is reported invalid, so initWithString ignores it.
            default:
                break;
        }
        return valid;
    }

    /**
     * Removes the used mask for every property. The isXXXUsed methods return false if the default values
     * are used. To use custom values, set the properties through their respecting setXXX methods.
     */
    public void clearUsedBits() {
        // Only the flags are cleared; the property values stay. Getters still return them, while
        // the isXXXUsed methods report false and merge no longer copies them.
        m_formatUsedFlags.and( NoBitsSet );
    }
    /**
     * Returns a string listing the used-property flags of the view format.
     *
     * @return string representation of the view format
     */
    public String toString() {
        return "[VIEW_FORMAT - " + m_formatUsedFlags.toString() + "]";
    }
    /**
     * Converts a Boolean value into a string.
     *
     * @param value Boolean value
     * @return string representation of the given value
     */
    public String BooleanToString(boolean value) {
        return ( new Boolean(value) ).toString();
    }
    /**
     * Converts a Date object into a string.
     *
     * @param value Date object
     * @return string representation of the given value
     */
    public String DateToString(java.sql.Date value) {
        String rString = null;
        OracleDateFormat df = null;

        // try Oracle date format first
        df = getOracleDateInstance();
        if (df.getFormatString() != "") {
            try {
                rString = df.format(value);
                return rString;
            } catch (Exception e) {
                // A failed Oracle format is logged, or printed when there is no error handler, and
                // formatting then continues with the Java date format instead of returning.
                if (_getErrorHandler() != null)
                    _getErrorHandler().log( "fail to format the date to oracle date format",
                        this.getClass().getName(), "DateToString");
                else e.printStackTrace();
            }
        }
        // fall back on java date format
        SimpleDateFormat dt = getJavaDateInstance();
        try {
            rString = dt.format(value);
        } catch (Exception e) {
            if (_getErrorHandler() != null)
                _getErrorHandler().log( "fail to format the date to java date format",
                    this.getClass().getName(), "DateToString");
            else e.printStackTrace();
            // Last fallback; an exception thrown by the default format is not caught and reaches
            // the caller.
            dt = getDefJavaDateInstance();
            rString = dt.format(value);
        }
        return rString;
    }

    /**
     * Converts a Double value into a string.
     *
     * @param value Double value
     * @return string representation of the given value
     */
    public String DoubleToString(double value) {
        NumberFormat number_format = getNumberFormatInstance();
        setTSeparator( number_format );
        setDecimal( number_format );

        int oldMinDigits = number_format.getMinimumIntegerDigits();
        boolean is_fraction = false;
        double scaleVal = getScaleValue();

        // The division comes before the fraction test, so the test sees the scaled value. With a
        // scale value of 1000, 2500 becomes 2.5 and 250 becomes 0.25.
        value /= scaleVal;
        // For number type 2, only magnitudes under 0.01 count as fractions: 0.5 keeps the
        // instance's own minimum integer digits, while 0.005 follows the leading zero option. For
        // other types any magnitude under 1 counts. With leading zero off, 0.25 prints without an
        // integer part, as .25.
        if (value < 1.0 && value > -1.0 &&
           (m_iNumberType != 2 ||
             (value < 0.01 && value > -0.01)
           ))
        {
          is_fraction = true;
            if (isLeadingZero())
                number_format.setMinimumIntegerDigits(1);
            else
                number_format.setMinimumIntegerDigits(0);
        }

        setPrefSuff( number_format );
        String rString = number_format.format((double)value);

        // The minimum integer digits are put back so the instance from getNumberFormatInstance is
        // left as it was for later calls. This is only needed when the fraction branch changed it.
        if (is_fraction)
            number_format.setMinimumIntegerDigits(oldMinDigits);

        // append the scale factor string
        rString = appendSFString(rString);

        // append the percent string
        rString = appendPercentString(rString, number_format);

        return rString;
    }
    /**
     * Converts a Float value into a string.
     *
     * @param value Float value
     * @return string representation of the given value
     */
    public String FloatToString(float value) {
        NumberFormat number_format = getNumberFormatInstance();

        setTSeparator( number_format );
        setDecimal( number_format );

        int oldMinDigits = number_format.getMinimumIntegerDigits();
        boolean is_fraction = false;
        double scaleVal = getScaleValue();

        // The compound division narrows the result back to float, so the scaled value is rounded
        // to float precision before the fraction test and formatting. The comparisons themselves
        // are done in double.
        value /= scaleVal;
        // Same fraction rule as DoubleToString, including the tighter 0.01 bound for number type
        // 2.
        if (value < 1.0 && value > -1.0 &&
           (m_iNumberType != 2 ||
             (value < 0.01 && value > -0.01)
           ))
        {
          is_fraction = true;
            if (isLeadingZero())
                number_format.setMinimumIntegerDigits(1);
            else
                number_format.setMinimumIntegerDigits(0);
        }

        setPrefSuff( number_format );
        String rString = number_format.format((double)value);

        if (is_fraction)
            number_format.setMinimumIntegerDigits(oldMinDigits);

        // append the scale factor string
        rString = appendSFString(rString);

        // append the percent string
        rString = appendPercentString(rString, number_format);

        return rString;
    }

    /**
     * Converts a Time value into a string.
     *
     * @param value Time value
     * @return string representation of the given value
     */
    public String TimeToString(java.sql.Time value) {
        String rString = null;
        OracleDateFormat df = null;

        // try Oracle date format first
        df = getOracleDateInstance();
        // Same order as DateToString: Oracle format, then the Java format, then the default Java
        // format.
        if (df.getFormatString() != "") {
            try {
                rString = df.format(value);
                return rString;
            } catch (Exception e) {
                if (_getErrorHandler() != null)
                    _getErrorHandler().log( "fail to format time to oracle date format",
                        this.getClass().getName(), "TimeToString");
                else e.printStackTrace();
            }
        }
        // fall back on java date format
        SimpleDateFormat dt = getJavaDateInstance();
        try {
            rString = dt.format(value);
        } catch (Exception e) {
            if (_getErrorHandler() != null)
                _getErrorHandler().log( "fail to format time to java date format",
                    this.getClass().getName(), "TimeToString");
            else e.printStackTrace();
            // Last fallback; an exception here is not caught and reaches the caller.
            dt = getDefJavaDateInstance();
            rString = dt.format(value);
        }
        return rString;

    }

    /**
     * Converts a Timestamp value into a string.
     *
     * @param value Timestamp value
     * @return string representation of the given value
     */
    public String TimestampToString(java.sql.Timestamp value) {
        String rString = null;
        OracleDateFormat df = null;

        // try Oracle date format first
        df = getOracleDateInstance();
        // Same order as DateToString: Oracle format, then the Java format, then the default Java
        // format.
        if (df.getFormatString() != "") {
            try {
                rString = df.format(value);
                return rString;
            } catch (Exception e) {
                if (_getErrorHandler() != null)
                    _getErrorHandler().log( "fail to format the timestamp to oracle date format",
                        this.getClass().getName(), "TimestampToString");
                else e.printStackTrace();
            }
        }
        // fall back on java date format
        SimpleDateFormat dt = getJavaDateInstance();
        try {
            rString = dt.format(value);
        } catch (Exception e) {
            if (_getErrorHandler() != null)
                _getErrorHandler().log( "fail to format the timestamp to java date format",
                    this.getClass().getName(), "TimestampToString");
            else e.printStackTrace();
            // Last fallback; an exception here is not caught and reaches the caller.
            dt = getDefJavaDateInstance();
            rString = dt.format(value);
        }
        return rString;
    }

    /**
     * Retrieves the string that represents the currency. For example, "$".
     *
     * @return the current currency symbol.  The default value is "$".
     */
    public String getCurrencySymbol() {
        return m_sCurrencySymbol;
    }
    /**
     * Retrieves the number of digits to the right of the decimal point.
     *
     * @return the current number of decimal digits.
     */
    public int getDecimalDigit() {
        return m_iDecimalDigit;
    }

    /**
     * Retrieves the Java date format currently being used.
     *
     * @return Java date format string.
     */
    public String getJavaDateFormat() {
        return m_sJavaDateFormat;
    }

    /**
     * Retrieves the Oracle date format currently being used.
     *
     * @return Oracle date format string used.
     */
    public String getOracleDateFormat() {
        return m_sOracleDateFormat;
    }

    /**
     * Retrieves the character used to separate the decimal number from its fractional value.
     *
     * @return the current decimal separator
     */
    public char getDecimalSeparator() {
        return m_cDecimalSeparator;
    }

    /**
     * Retrieves the character currently being used for the decimal separator.
     * <br>
     * This method is the recommended method for getting a decimal separator if the developer wants to know
     * the exact symbol being used.  This is because if the Format object is programmed to use the default
     * symbol for the current locale, <em>getDecimalSeparator</em> will return the default value. Applications
     * should use the <em>getDecimalSeparatorSymbol</em> method to obtain the Unicode character used.
     *
     * @return Unicode character. If the decimal separator is '0', the separator of the current
     * locale is returned.
     */

    public char getDecimalSeparatorSymbol() {
        if (getDecimalSeparator() == '0')
            return m_cDecSepLoc;
        else
            return getDecimalSeparator();
    }
    /**
     * Retrieves the leading zero option.
     *
     * @return <em>true</em> if a zero decimal is showed as 0.0010 instead of .0010. The default value of
     * the leading zero option is <em>true</em>.
     */
    public boolean isLeadingZero() {
        return m_bLeadingZero;
    }
    /**
     * Returns the format settings for negative currency values, that is, how the negative sign and
     * the currency symbol are placed around a number.
     *
     * @return The current setting for negative currency.
     */
    public int getNegCurFmt() {
        return m_iNegCurFmt;
    }
    /**
     * Returns the actual value of the negative currency format property; the locale value is
     * returned if the property is 14.
     *
     * @return The current setting for negative currency.
     */
    public int getNegCurFmtValue() {
        if (getNegCurFmt() == 14)
            return m_iNegCurFmtLoc;
        else
            return getNegCurFmt();
    }
    /**
     * Returns the format settings for negative numerical values, that is, how the minus sign is
     * placed around a number.
     *
     * @return the current setting for negative numeric values.
     */
    public int getNegNumFmt() {
        return m_iNegNumFmt;
    }
    /**
     * Return the actual value of the negative number format property; the locale value is
     * returned if the property is 5.
     *
     * @return the current setting for negative numeric format.
     */
    public int getNegNumFmtValue() {
        if (getNegNumFmt() == 5)
            return m_iNegNumFmtLoc;
        else
            return getNegNumFmt();
    }
    /**
     * Retrieves the category under which to format a numeric value.
     *
     * @return the current format type. The default type is 0.
     */
    public int getNumberType() {
        return m_iNumberType;
    }
    /**
     * Retrieves the format settings for positive currency values.
     *
     * @return the current setting for positive currency format.
     */
    public int getPosCurFmt() {
        return m_iPosCurFmt;
    }
    /**
     * Retrieves the actual value of positive currency format; the locale value is returned
     * if the property is 13.
     *
     * @return the current setting for positive currency format.
     */
    public int getPosCurFmtValue() {
        if (getPosCurFmt() == 13)
            return m_iPosCurFmtLoc;
        else
            return getPosCurFmt();
    }
    /**
     * Retrieves the format settings for positive numeric values.
     *
     * @return the current setting for positive number format.
     */
    public int getPosNumFmt() {
        return m_iPosNumFmt;
    }
    /**
     * Retrieves the actual value of the positive number format property; the locale value is
     * returned if the property is 4.
     *
     * @return the current setting for positive number format.
     */
    public int getPosNumFmtValue() {
        if (getPosNumFmt() == 4)
            return m_iPosNumFmtLoc;
        else
            return getPosNumFmt();
    }
    /**
     * Retrieves the scale down string specified for Billions.
     *
     * @return the current scale down string for Billions
     */
    public String getScaleDownBillions() {
        return m_sScaleDownBillions;
    }
    /**
     * Returns the actual value of the scale down billions string property.
     *
     * @return the current scale down string for billions.
     */
    public String getScaleDownBillionsSymbol() {
        if (getScaleDownBillions().equals("__sym_locale__"))
            return m_sSDBillionsLoc;
        else
            return getScaleDownBillions();
    }
    /**
     * Returns the scale down string specified for Millions.
     *
     * @return the current scale down string for Millions.
     */
    public String getScaleDownMillions() {
        return m_sScaleDownMillions;
    }
    /**
     * Returns the actual scale down string. If the locale value is used, it returns the default value for a
     * particular language; otherwise, it returns the scale down string for millions.
     *
     * @return the current scale down string for millions.
     */
    public String getScaleDownMillionsSymbol() {
        if (getScaleDownMillions().equals("__sym_locale__"))
            return m_sSDMillionsLoc;
        else
            return getScaleDownMillions();
    }
    /**
     * Retrieves the scale down string specified for Quadrillions.
     *
     * @return the current scale down string for quadrillions.
     */
    public String getScaleDownQuadrillions() {
        return m_sScaleDownQuadrillions;
    }
    /**
     * Retrieves the actual value of the scale down quadrillion string.
     *
     * @return the current setting for scaling quadrillion values.
     */
    public String getScaleDownQuadrillionsSymbol() {
        if (getScaleDownQuadrillions().equals("__sym_locale__"))
            return m_sSDQuadrillionsLoc;
        else
            return getScaleDownQuadrillions();
    }
    /**
     * Return the scale down string specified for thousands.
     *
     * @return the current setting for scaling thousand values.
     */
    public String getScaleDownThousands() {
        return m_sScaleDownThousands;
    }
    /**
     * Retrieves the actual value of the scale down for thousands. If the locale value is used, it returns
     * the default value for a particular language; otherwise, it returns the scale down string for thousands.
     *
     * @return the current scale down string for thousands
     */
    public String getScaleDownThousandsSymbol() {
        if (getScaleDownThousands().equals("__sym_locale__"))
            return m_sSDThousandsLoc;
        else
            return getScaleDownThousands();
    }
    /**
     * Retrieves the scale down string specified for scaling down Trillions.
     *
     * @return the current setting for scaling down trillions.
     */
    public String getScaleDownTrillions() {
        return m_sScaleDownTrillions;
    }
    /**
     * Retrieves the actual value of the scale down string for Trillions.
     *
     * @return the current scale down string for Trillions.
     */
    public String getScaleDownTrillionsSymbol() {
        if (getScaleDownTrillions().equals("__sym_locale__"))
            return m_sSDTrillionsLoc;
        else
            return getScaleDownTrillions();
    }
    /**
     * Retrieves the scale factor.
     *
     * @return the current scaling factor.
     */
    public int getScaleFactor() {
        return m_iScaleFactor;
    }
    /**
     * Retrieves the thousand separator if one is specified, or '0' if not.
     *
     * @return the current thousand separator
     */
    public char getThousandSeparator() {
        return m_cThousandSeparator;
    }
    /**
     * Retrieves the character currently being used as the thousand separator for grouping.
     *
     * @return the Unicode character used.
     */
    public char getThousandSeparatorSymbol() {
        if (getThousandSeparator() == '0')
            return m_cThouSepLoc;
        else
            return getThousandSeparator();
    }
    /**
     * Converts an Integer value into a string.
     *
     * @param value Integer value.
     * @return string representation of the integer
     */
    public String IntToString(int value) {
        NumberFormat number_format =
            getNumberFormatInstance();
        setTSeparator( number_format );
        setDecimal( number_format );
        setPrefSuff( number_format );

        // The int is widened to long and then to double, which is exact for every int.
        Long lInt = Long.valueOf( String.valueOf(value) );
        // Unlike DoubleToString there is no fraction branch, so a value scaled below 1 prints with
        // the instance's own minimum integer digits, regardless of the leading zero option.
        String rString = number_format.format( (double)( lInt.doubleValue() /
               (double)getScaleValue()) );

        // append the scale factor string
        rString = appendSFString( rString );

        // append the percent string
        rString = appendPercentString( rString, number_format );

        return rString;
    }
    /**
     * Indicates whether or not the currency symbol option is being used.
     *
     * @return <EM>true</EM> if the currency symbol option is being used. Returns <EM>false</EM> if
     * the default value is used.
     */
    public boolean isCurrencySymbolUsed() {
        return m_formatUsedFlags.get( 3 );
    }
    /**
     * Indicates whether or not the decimal digit option is being used.
     *
     * @return <em>true</em> if the decimal digit option is being used, <em>false</em> if the default value
     * is being used.
     */
    public boolean isDecimalDigitUsed() {
        return m_formatUsedFlags.get( 5 );
    }
    /**
     * Indicates whether or not the Oracle date format option is being used.
     *
     * @return <em>true</em> if the Oracle date format option is being used, <em>false</em> if the default
     * value is being used.
     */
    public boolean isOracleDateFormatUsed() {
        return m_formatUsedFlags.get( 17 );
    }
    /**
     * Indicates whether or not the Java date format option is being used.
     *
     * @return <EM>true</EM> if the date format option is being used, <EM>false</EM> if the default is
     * being used.
     */
    public boolean isJavaDateFormatUsed() {
        return m_formatUsedFlags.get( 16 );
    }
    /**
     * Indicates whether or not an instance of BaseViewFormat has a decimal separator value different
     * from the default value.
     *
     * @return <EM>true</EM> if the decimal separator option is being used. <EM>false</EM> if the default
     * is being used.
     */
    public boolean isDecimalSeparatorUsed() {
        return m_formatUsedFlags.get( 2 );
    }
    /**
     * Indicates whether or not the leading zero option is different from the default value (which is
     * <code>true</code>).
     *
     * @return <code>true</code> if the leading zero option is being used. <code>false</code> if the default
     * value is being used.
     */
    public boolean isLeadingZeroUsed() {
        return m_formatUsedFlags.get( 4 );
    }

    /**
     * Indicates whether or not the negative currency format option is being used.
     *
     * @return <em>true</em> if the negative currency option is being used. <em>false</em> if the default
     * value is being used.
     */
    public boolean isNegCurFmtUsed() {
        return m_formatUsedFlags.get( 9 );
    }
    /**
     * Indicates whether or not the negative number format option is being used.
     *
     * @return <em>true</em> if the negative number format option is being used. <em>false</em> if the
     * default value is being used.
     */
    public boolean isNegNumFmtUsed() {
        return m_formatUsedFlags.get( 7 );
    }
    /**
     * Indicates whether or not the number type option is different from the default value.
     *
     * @return <code>true</code> if the number type option is being used. <code>false</code> if the default
     * value is being used.
     */
    public boolean isNumberTypeUsed() {
        return m_formatUsedFlags.get( 0 );
    }
    /**
     * Indicates whether or not the positive currency format option is being used.
     *
     * @return <em>true</em> if the positive currency format option is being used. <em>false</em> if the
     * default value is being used.
     */
    public boolean isPosCurFmtUsed() {
        return m_formatUsedFlags.get( 8 );
    }
    /**
     * Indicates whether or not the positive number format option is being used.
     *
     * @return <em>true</em> if the positive number format option is being used. <em>false</em> if the
     * default value is being used.
     */
    public boolean isPosNumFmtUsed() {
        return m_formatUsedFlags.get( 6 );
    }
    /**
     * Indicates whether or not billions scale down option is different from the default value.
     *
     * @return <code>true</code> if the billions scale down option is being used. <code>false</code> if
     * the default value is being used.
     */
    public boolean isScaleDownBillionsUsed() {
        return m_formatUsedFlags.get( 13 );
    }
    /**
     * Indicates whether or not the millions scale down option is different from the default value.
     *
     * @return <code>true</code> if the millions scale down option is being used. <code>false</code>
     * if the default value is being used.
     */
    public boolean isScaleDownMillionsUsed() {
        return m_formatUsedFlags.get( 12 );
    }
    /**
     * Indicates whether or not the quadrillions scale down option is different from the default
     * value.
     *
     * @return <code>true</code> if the quadrillions scale down option is being used. <code>false</code>
     * if the default value is being used.
     */
    public boolean isScaleDownQuadrillionsUsed() {
        return m_formatUsedFlags.get( 15 );
    }
    /**
     * Indicates whether or not the thousands scale down option is different from the default value.
     *
     * @return <code>true</code> if the thousands scale down option is being used. <code>false</code>
     * if the default value is being used.
     */
    public boolean isScaleDownThousandsUsed() {
        return m_formatUsedFlags.get( 11 );
    }
    /**
     * Indicates whether or not the trillions scale down option is different from the default value.
     *
     * @return <code>true</code> if the trillions scale down option is being used. <code>false</code>
     * if the default value is being used.
     */
    public boolean isScaleDownTrillionsUsed() {
        return m_formatUsedFlags.get( 14 );
    }
    /**
     * Indicates whether or not the scale factor option is different from the default value, which is 0.
     *
     * @return <code>true</code> if the scale factor option is being used. <code>false</code> if
     * the default value is being used.
     */
    public boolean isScaleFactorUsed() {
        return m_formatUsedFlags.get( 10 );
    }
    /**
     * Indicates whether or not the thousand separator option is different from the default value (which is
     * based on the current locale).
     *
     * @return <EM>true</EM> if the thousand separator option is being used. <EM>false</EM> if the default
     * is being used.
     */
    public boolean isThousandSeparatorUsed() {
        return m_formatUsedFlags.get( 1 );
    }
    /**
     * Converts a Long value into a string.
     *
     * @param value Long value
     * @return string representation of the long value
     */
    public String LongToString(long value) {
        NumberFormat number_format =
            getNumberFormatInstance();
        setTSeparator( number_format );
        setDecimal( number_format );
        setPrefSuff( number_format );

        // Conversion to double loses precision above 2^53; for example, 9007199254740993 becomes
        // 9007199254740992 before it is scaled. As in IntToString, the leading zero option is not
        // applied.
        Double dLong = Double.valueOf( String.valueOf(value) );
        String rString = number_format.format( (double)( dLong.doubleValue() /
              (double)getScaleValue()) );

        // append the scale factor string
        rString = appendSFString( rString );

        // append the percent string
        rString = appendPercentString( rString, number_format );

        return rString;
    }
    /**
     * Converts an Object value into a string.
     *
     * @param value Object value
     * @return string representation of the object value. It returns an empty string for null and the
     * result of <code>toString</code> for objects of other types.
     */
    public String ObjectToString (Object value)
    {
        String String_value = null;

        // Each wrapper is unboxed into the matching primitive converter. Types with no branch,
        // such as Byte or BigDecimal, fall through to toString without any formatting, and null
        // gives an empty string.
        if (value instanceof Boolean)
            String_value = BooleanToString((Boolean) value);

        else if (value instanceof Double)
            String_value = DoubleToString((Double) value);

        else if (value instanceof Float)
            String_value = FloatToString((Float) value);

        else if (value instanceof Integer)
            String_value = IntToString((Integer) value);

        else if (value instanceof Long)
            String_value = LongToString((Long) value);

        else if (value instanceof Short)
            String_value = ShortToString((Short) value);

        else if (value instanceof java.sql.Date)
            String_value = DateToString((java.sql.Date) value);

        else if (value instanceof java.sql.Time)
            String_value = TimeToString((java.sql.Time) value);

        else if (value instanceof java.sql.Timestamp)
            String_value = TimestampToString((java.sql.Timestamp) value);

        else if (value instanceof String)
            String_value = StringToString((String) value);

        // a plain java.util.Date is formatted as a java.sql.Timestamp
        else if (value instanceof java.util.Date) {
            // java.sql.Date, Time and Timestamp all extend java.util.Date, so this branch must
            // stay after their checks. A plain Date reaching here is formatted through
            // TimestampToString with the same millisecond value.
            long theTime = ((java.util.Date) value).getTime();
            java.sql.Timestamp ts = new java.sql.Timestamp(theTime);
            String_value = TimestampToString(ts);
        }

        else if (value != null)
            String_value = value.toString();
        else
            String_value = "";

        return String_value;

    }

    /**
     * Sets the character-string that represents a currency such as "$".
     *
     * @param symbol character-string for the currency.
     */
    public void setCurrencySymbol(String symbol) {
        // A null symbol is logged when an error handler exists and otherwise ignored; the value,
        // the used bit and the ISO currency setting all stay unchanged.
        if (symbol == null) {
          if (_getErrorHandler() != null)
            _getErrorHandler().log( "invalid Currency Symbol",
                this.getClass().toString(), "setCurrencySymbol");
          return;
        }
        // The used bit is set and ISO currency cleared even when the symbol is unchanged; only the
        // callback depends on the comparison below.
        setCurrencySymbolUsed( true );
        _setISOCurrency( false );
        if (m_sCurrencySymbol != symbol) {
            String oldSym = m_sCurrencySymbol;
            m_sCurrencySymbol = symbol;
            // No event is raised while merge has callbacks switched off, or when no callback is
            // attached.
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(0,"CurrencySymbol",oldSym,symbol);
            }
        }

    }
    /**
     * Specifies whether or not the currency symbol option is used.
     *
     * @param bUse <em>true</em> if the currency symbol option is to be used. <em>false</em> if the
     * default value is to be used.
     */
    public void setCurrencySymbolUsed(boolean bUse) {
        // Clearing the bit keeps the stored symbol; it only stops merge from copying it and
        // isCurrencySymbolUsed from reporting it.
        if (bUse) {
            m_formatUsedFlags.set( 3 );  // CurrencySymbol used
        }
        else {
            m_formatUsedFlags.clear( 3 );
        }
    }

}
