package oracle.dss.util.format;

import java.sql.Date;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.format.dateFormat.OracleDateFormat;

/**
 * Holds number, scale and date format settings. Each setter that accepts its value marks the
 * property used, and when the value changes, reports old and new values to m_vfCallback if
 * m_bUseCallback is set.
 */
public class BaseViewFormat implements MergeableXML {
    protected BaseViewFormatCallback m_vfCallback = null;

    protected boolean m_bUseCallback = true;

    private String m_sJavaDateFormat = "";

    private String m_sOracleDateFormat = "";

    private int m_iNumberType = 0;

    private char m_cThousandSeparator = '0';

    private char m_cDecimalSeparator = '0';

    private boolean m_bLeadingZero = true;

    /**
     * Number of digits to display after the decimal separator.
     */
    private int m_iDecimalDigit;

    /**
     * The initial values of the four format codes are also the fallbacks that out-of-range input
     * is coerced to.
     */
    private int m_iPosNumFmt = 4;

    private int m_iNegNumFmt = 5;

    private int m_iPosCurFmt = 13;

    private int m_iNegCurFmt = 14;

    private int m_iScaleFactor = 0;

    private String m_sScaleDownThousands = "__sym_locale__";

    private String m_sScaleDownMillions = "__sym_locale__";

    private String m_sScaleDownBillions = "__sym_locale__";

    private String m_sScaleDownTrillions = "__sym_locale__";

    private String m_sScaleDownQuadrillions = "__sym_locale__";

    /**
     * One bit per property records that it was set explicitly: 0 NumberType, 1 ThousandSeparator,
     * 2 DecimalSeparator, 4 LeadingZero, 5 DecimalDigit, 6 PosNumFmt, 7 NegNumFmt, 8 PosCurFmt, 9
     * NegCurFmt, 10 ScaleFactor, 11 to 15 ScaleDown Thousands through Quadrillions, 16
     * JavaDateFormat, 17 OracleDateFormat. These indices differ from the codes passed to
     * formatChanged.
     */
    protected BitSet m_formatUsedFlags;

    private NumberFormat m_oNumberInstance = null;

    private NumberFormat m_oCurrencyInstance = null;

    private NumberFormat m_oPercentInstance = null;

    private SimpleDateFormat m_oJavaDateInstance = null;

    private OracleDateFormat m_oOracleDateInstance = null;

    /**
     * When true, changing separators or the positive/negative format codes keeps the cached
     * NumberFormat instances instead of dropping them.
     */
    private boolean m_initOracle = false;

    public void setDecimalDigit(int decimalDigit) {
        setDecimalDigitUsed(true);
        // No range check: any int is stored.
        if (m_iDecimalDigit != decimalDigit) {
            int old = m_iDecimalDigit;
            m_iDecimalDigit = decimalDigit;
            // The first argument is this property's change code; it is not its used-flag bit (5).
            if (m_bUseCallback && m_vfCallback != null)
                m_vfCallback.formatChanged(2,
                        "DecimalDigit", new Integer(old), new Integer(m_iDecimalDigit));
        }
        return;
    }

    public void setDecimalDigitUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(5);
        else
            m_formatUsedFlags.clear(5);
    }

    public void setJavaDateFormat(String sJavaDateFormat) {
        // Reject the 'null' value if the user managed to sneak one in
        if (sJavaDateFormat == null) {
            // Null is logged if an error handler exists and otherwise ignored; the used flag is
            // left untouched.
            if (_getErrorHandler() != null) {
                _getErrorHandler().log("invalid Java Date Format", this.getClass().toString(),
                        "setJavaDateFormat");
            }
            return;
        }

        // Captured before the flag is set below; the empty-pattern branch depends on the earlier
        // state.
        boolean bCurrentVal = isJavaDateFormatUsed();
        setJavaDateFormatUsed(true);
        // Compared by reference, so an equal string in a different object still counts as a change
        // and notifies the callback.
        if (m_sJavaDateFormat != sJavaDateFormat) {
            String old = m_sJavaDateFormat;
            m_sJavaDateFormat = sJavaDateFormat;

            // An empty pattern replaces the instance with a copy of the default only if the format
            // was already used before this call. The clone keeps later pattern changes off the
            // default object.
            if (sJavaDateFormat != null && sJavaDateFormat.length() > 0) {
                getJavaDateInstance().applyPattern(sJavaDateFormat);
            }
            else {
                // If there's no pattern string, get a newly defaulted date
                // object iff the JavaDateFormat was already being used.

                if (bCurrentVal)
                    m_oJavaDateInstance = (SimpleDateFormat)getDefJavaDateInstance().clone();
            }

            if (m_bUseCallback && m_vfCallback != null)
                m_vfCallback.formatChanged(1,
                        "JavaDateFormat", old, m_sJavaDateFormat);
            return;
        }
    }

    public void setOracleDateFormat(String sOracleDateFormat) {
        // Reject the 'null' value if the user managed to sneak one in
        if (sOracleDateFormat == null) {
            if (_getErrorHandler() != null) {
                _getErrorHandler().log("invalid Oracle Date Format", this.getClass().toString(),
                        "setOracleDateFormat");
            }
            return;
        }

        // Captured before the flag is set below; the empty-pattern branch depends on the earlier
        // state.
        boolean bCurrentVal = isOracleDateFormatUsed();
        setOracleDateFormatUsed(true);
        if (m_sOracleDateFormat != sOracleDateFormat) {
            String old = m_sOracleDateFormat;
            m_sOracleDateFormat = sOracleDateFormat;
            // An empty string replaces the instance with a copy of the default only if the format
            // was already used before this call.
            if (sOracleDateFormat != null && sOracleDateFormat.length() > 0) {
                getOracleDateInstance().setFormatString(sOracleDateFormat);

                // Reference comparison: anything but the very object just passed counts as a
                // rejection, and the field reverts to the old string.
                if (m_sOracleDateFormat != getOracleDateInstance().getFormatString()) {
                    // This attribute was rejected as an invalid value by its setFormatString
                    // method, so reset it to its old value.
                    m_sOracleDateFormat = old;
                }
            }
            else {
                // If there's no pattern string, get a newly defaulted date
                // object iff the OracleDateFormat was already being used.

                if (bCurrentVal)
                    m_oOracleDateInstance = (OracleDateFormat)getDefOracleDateInstance().clone();
            }

            // Passes the requested string, so a value reverted above is still reported as the new
            // one.
            if (m_bUseCallback && m_vfCallback != null)
                m_vfCallback.formatChanged(17,
                        "OracleDateFormat", old, sOracleDateFormat);
            return;
        }
    }

    public void setJavaDateFormatUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(16);
        else
            m_formatUsedFlags.clear(16);
    }

    public void setOracleDateFormatUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(17);
        else
            m_formatUsedFlags.clear(17);
    }

    public void setNumberTypeUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(0);
        else
            m_formatUsedFlags.clear(0);
    }

    /**
     * Percondition: None Postcondition: If <code>m_bUseCallback</code>is <code>true</code>and
     * <code>m_vfCallback</code> != <code>null</code>,
     * and the old value is different from the new value, the old value and the passed in
     * value are passed into <code>formatChanged</code>. If the new value is not between 0 and 3,
     * the number type is set to 0. <BR>
     * @param numberType the value to set
     */
    public void setNumberType(int numberType) {
        setNumberTypeUsed(true);
        if (m_iNumberType != numberType) {
            int old = m_iNumberType;
            // Out-of-range input stores 0, but the callback gets the requested value; with 0
            // stored, setNumberType(9) leaves 0 in place yet reports 0 to 9.
            if (numberType >= 0 && numberType <= 3)
                m_iNumberType = numberType;
            else
                m_iNumberType = 0;
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(7, "NumberType",
                        new Integer(old), new Integer(numberType));
            }
        }
        return;
    }

    public void setThousandSeparator(char cThousandSeparator) {
        setThousandSeparatorUsed(true);
        if (m_cThousandSeparator != cThousandSeparator) {
            char old = m_cThousandSeparator;
            // The cached formatters are dropped so they don't keep the old separator; this is
            // skipped while m_initOracle is set.
            if (!m_initOracle) {
                m_oNumberInstance = null;
                m_oCurrencyInstance = null;
                m_oPercentInstance = null;
            }
            m_cThousandSeparator = cThousandSeparator;
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(16,
                        "ThousandSeparator", new Character(old),
                        new Character(m_cThousandSeparator));
            }
        }
        return;
    }

    public void setThousandSeparatorUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(1);
        else
            m_formatUsedFlags.clear(1);
    }

    public void setDecimalSeparator(char cDecimalSeparator) {
        setDecimalSeparatorUsed(true);
        if (m_cDecimalSeparator != cDecimalSeparator) {
            char old = m_cDecimalSeparator;
            m_cDecimalSeparator = cDecimalSeparator;
            if (!m_initOracle) {
                m_oNumberInstance = null;
                m_oCurrencyInstance = null;
                m_oPercentInstance = null;
            }
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(3,
                        "DecimalSeparator", new Character(old),
                        new Character(m_cDecimalSeparator));
            }
        }
        return;
    }

    public void setDecimalSeparatorUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(2);
        else
            m_formatUsedFlags.clear(2);
    }

    /**
     * Pass the new value to <code>formatChanged</code>
     * 
     * @param leadingZero the value to set
     */
    public void setLeadingZero(boolean leadingZero) {
        setLeadingZeroUsed(true);
        if (m_bLeadingZero != leadingZero) {
            boolean old = m_bLeadingZero;
            m_bLeadingZero = leadingZero;
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(4, "LeadingZero",
                        new Boolean(old), new Boolean(m_bLeadingZero));
            }
        }
        return;
    }

    public void setLeadingZeroUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(4);
        else
            m_formatUsedFlags.clear(4);
    }

    /**
     * Percondition: None Postcondition: If the new value is not the current value, the
     * <code>vfCallback</code>object, if one exists, will be called to have it handle the new
     * state Pass the new value to <code>formatChanged</code> If new value is not between the
     * high and low values, sets value to the default value (14)
     * 
     * @param negCurFmt the value to set
     */
    public void setNegCurFmt(int negCurFmt) {
        setNegCurFmtUsed(true);
        if (m_iNegCurFmt != negCurFmt) {
            int old = m_iNegCurFmt;
            // Accepts 0 to 14; anything else becomes 14. The callback gets the argument, not the
            // stored value.
            if (negCurFmt <= 14 && negCurFmt >= 0)
                m_iNegCurFmt = negCurFmt;
            else
                m_iNegCurFmt = 14;
            if (!m_initOracle) {
                m_oNumberInstance = null;
                m_oCurrencyInstance = null;
                m_oPercentInstance = null;
            }
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(5, "NegCurFmt",
                        new Integer(old), new Integer(negCurFmt));
            }
        }
        return;
    }

    public void setNegCurFmtUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(9);
        else {
            // Clearing the flag also drops the cached currency formatter; setting it keeps the
            // cache.
            m_formatUsedFlags.clear(9);
            m_oCurrencyInstance = null;
        }
    }

    /**
     * Percondition: None Postcondition: If the new value is not the current value, the
     * <code>vfCallback</code>object, if one exists, will be called to have it handle the new
     * state Pass the new value to <code>formatChanged</code> If new value is not between the
     * high and low values, sets value to the default value (5)
     * 
     * @param negNumFmt the value to set
     */
    public void setNegNumFmt(int negNumFmt) {
        setNegNumFmtUsed(true);
        if (m_iNegNumFmt != negNumFmt) {
            int old = m_iNegNumFmt;
            // Accepts 0 to 5; anything else becomes 5. The callback gets the argument, not the
            // stored value.
            if (negNumFmt <= 5 && negNumFmt >= 0)
                m_iNegNumFmt = negNumFmt;
            else
                m_iNegNumFmt = 5;
            if (!m_initOracle) {
                m_oNumberInstance = null;
                m_oCurrencyInstance = null;
                m_oPercentInstance = null;
            }
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(6, "NegNumFmt",
                        new Integer(old), new Integer(negNumFmt));
            }
        }
        return;
    }

    public void setNegNumFmtUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(7);
        else {
            // Clearing the flag also drops the cached number formatter; setting it keeps the
            // cache.
            m_formatUsedFlags.clear(7);
            m_oNumberInstance = null;
        }
    }

    /**
     * Percondition: None Postcondition: If the new value is not the current value, the
     * <code>vfCallback</code>object, if one exists, will be called to have it handle the new
     * state Pass the new value to <code>formatChanged</code> If new value is not between the
     * high and low values, sets value to the default value (13)
     * 
     * @param posCurFmt the value to set
     */
    public void setPosCurFmt(int posCurFmt) {
        setPosCurFmtUsed(true);
        if (m_iPosCurFmt != posCurFmt) {
            int old = m_iPosCurFmt;
            // Accepts 0 to 13; anything else becomes 13. The callback gets the argument, not the
            // stored value.
            if (posCurFmt <= 13 && posCurFmt >= 0)
                m_iPosCurFmt = posCurFmt;
            else
                m_iPosCurFmt = 13;
            if (!m_initOracle) {
                m_oNumberInstance = null;
                m_oCurrencyInstance = null;
                m_oPercentInstance = null;
            }
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(8, "PosCurFmt",
                        new Integer(old), new Integer(posCurFmt));
            }
        }
        return;
    }

    public void setPosCurFmtUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(8);
        else {
            // Clearing the flag also drops the cached currency formatter; setting it keeps the
            // cache.
            m_formatUsedFlags.clear(8);
            m_oCurrencyInstance = null;
        }
    }

    /**
     * Percondition: None Postcondition: If the new value is not the current value, the
     * <code>vfCallback</code>object, if one exists, will be called to have it handle the new
     * state Pass the new value to <code>formatChanged</code> If new value is not between the
     * high and low values, sets value to the default value (4)
     * 
     * @param posNumFmt the value to set
     */
    public void setPosNumFmt(int posNumFmt) {
        setPosNumFmtUsed(true);
        if (m_iPosNumFmt != posNumFmt) {
            int old = m_iPosNumFmt;
            // Accepts 0 to 4; anything else becomes 4. The callback gets the argument, not the
            // stored value.
            if (posNumFmt <= 4 && posNumFmt >= 0)
                m_iPosNumFmt = posNumFmt;
            else
                m_iPosNumFmt = 4;
            if (!m_initOracle) {
                m_oNumberInstance = null;
                m_oCurrencyInstance = null;
                m_oPercentInstance = null;
            }
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(9, "PosNumFmt",
                        new Integer(old), new Integer(posNumFmt));
            }
        }
        return;
    }

    public void setPosNumFmtUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(6);
        else {
            // Clearing the flag also drops the cached number formatter; setting it keeps the
            // cache.
            m_formatUsedFlags.clear(6);
            m_oNumberInstance = null;
        }
    }

    public void setScaleDownBillions(String sDownBillions) {
        // Reject the 'null' value if the user managed to sneak one in
        if (sDownBillions == null) {
            if (_getErrorHandler() != null) {
                _getErrorHandler().log("invalid value for ScaleDownBillions",
                        this.getClass().toString(), "setScaleDownBillions");
            }
            return;
        }

        // Marked used only after the null check. Like the other ScaleDown setters, this compares
        // strings by reference.
        setScaleDownBillionsUsed(true);
        if (m_sScaleDownBillions != sDownBillions) {
            String old = m_sScaleDownBillions;
            m_sScaleDownBillions = sDownBillions;
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(10,
                        "ScaleDownBillions", old, m_sScaleDownBillions);
            }
        }
        return;
    }

    public void setScaleDownBillionsUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(13);
        else
            m_formatUsedFlags.clear(13);
    }

    public void setScaleDownMillions(String sDownMillions) {
        // Reject the 'null' value if the user managed to sneak one in
        if (sDownMillions == null) {
            if (_getErrorHandler() != null) {
                _getErrorHandler().log("invalid value for ScaleDownMillions",
                        this.getClass().toString(), "setScaleDownMillions");
            }
            return;
        }

        setScaleDownMillionsUsed(true);
        if (m_sScaleDownMillions != sDownMillions) {
            String old = m_sScaleDownMillions;
            m_sScaleDownMillions = sDownMillions;
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(11,
                        "ScaleDownMillions", old, m_sScaleDownMillions);
            }
        }
        return;
    }

    public void setScaleDownMillionsUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(12);
        else
            m_formatUsedFlags.clear(12);
    }

    public void setScaleDownQuadrillions(String sDownQuadrillions) {
        // Reject the 'null' value if the user managed to sneak one in
        if (sDownQuadrillions == null) {
            if (_getErrorHandler() != null) {
                _getErrorHandler().log("invalid value for ScaleDownQuadrillions",
                        this.getClass().toString(), "setScaleDownQuadrillions");
            }
            return;
        }

        setScaleDownQuadrillionsUsed(true);
        if (m_sScaleDownQuadrillions != sDownQuadrillions) {
            String old = m_sScaleDownQuadrillions;
            m_sScaleDownQuadrillions = sDownQuadrillions;
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(12,
                        "ScaleDownQuadrillions", old, m_sScaleDownQuadrillions);
            }
        }
        return;
    }

    public void setScaleDownQuadrillionsUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(15);
        else
            m_formatUsedFlags.clear(15);
    }

    public void setScaleDownThousands(String sDownThousands) {
        // Reject the 'null' value if the user managed to sneak one in
        if (sDownThousands == null) {

            if (_getErrorHandler() != null) {
                _getErrorHandler().log("invalid value for ScaleDownThousands",
                        this.getClass().toString(), "setScaleDownThousands");
            }
            return;
        }

        setScaleDownThousandsUsed(true);
        if (m_sScaleDownThousands != sDownThousands) {
            String old = m_sScaleDownThousands;
            m_sScaleDownThousands = sDownThousands;
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(13,
                        "ScaleDownThousands", old, m_sScaleDownThousands);
            }
        }
        return;
    }

    public void setScaleDownThousandsUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(11);
        else
            m_formatUsedFlags.clear(11);
    }

    public void setScaleDownTrillions(String sDownTrillions) {
        // Reject the 'null' value if the user managed to sneak one in
        if (sDownTrillions == null) {

            if (_getErrorHandler() != null) {
                _getErrorHandler().log("invalid value for ScaleDownTrillions",
                        this.getClass().toString(), "setScaleDownTrillions");
            }
            return;
        }

        setScaleDownTrillionsUsed(true);
        if (m_sScaleDownTrillions != sDownTrillions) {
            String old = m_sScaleDownTrillions;
            m_sScaleDownTrillions = sDownTrillions;
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(14,
                        "ScaleDownTrillions", old, m_sScaleDownTrillions);
            }
        }
        return;
    }

    public void setScaleDownTrillionsUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(14);
        else
            m_formatUsedFlags.clear(14);
    }

    /**
     * Percondition: <code>iScaleFactor</code>must be between zero and six. If
     * <code>iScaleFactor</code>is above or below these values, an error is logged and the
     * value is not changed.
     * Postcondition: If new value is not the current value, or the <code>ScaleFactor</code>
     * property was not yet used, the <code>vfCallback</code>object, if one exists, will be
     * called to have it handle the new state.
     */
    public void setScaleFactor(int iScaleFactor) {
        // Read before the flag is set below, which would otherwise make it always true; the first
        // use notifies the callback even when the value is unchanged.
        boolean bCurrentVal = isScaleFactorUsed();
        setScaleFactorUsed(true);
        if (m_iScaleFactor != iScaleFactor || !bCurrentVal) {
            int old = m_iScaleFactor;

            // The stored value is always 0 to 6, so any out-of-range argument differs from it and
            // reaches this check. It is rejected with the used flag already set and the old value
            // kept.
            if (iScaleFactor > 6 || iScaleFactor < 0) {
                if (_getErrorHandler() != null) {
                    _getErrorHandler()
                            .log("Invalid scale factor", this.getClass().getName(), "setScaleFactor");
                }
                else {
                    System.out.println("Invalid scale factor in: " + this.getClass().getName()
                            + "::" + "setScaleFactor");
                }
                return;
            }

            m_iScaleFactor = iScaleFactor;
            if (m_bUseCallback && m_vfCallback != null) {
                m_vfCallback.formatChanged(15, "ScaleFactor",
                        new Integer(old), new Integer(m_iScaleFactor));
            }
        }
        return;
    }

    public void setScaleFactorUsed(boolean used) {
        if (used)
            m_formatUsedFlags.set(10);
        else
            m_formatUsedFlags.clear(10);
    }

    /**
     * Formats a <code>short</code>, divided by the scale value, with the scale factor
     * and percent strings appended.
     */
    public String ShortToString(short sInputData) {
        // Separator, decimal and prefix/suffix settings are applied to the formatter before
        // formatting. The parse methods below don't make these calls.
        NumberFormat oFormat = getNumberFormatInstance();
        setTSeparator(oFormat);
        setDecimal(oFormat);
        setPrefSuff(oFormat);
        // The short goes through a string and a Long only to become a double of the same value. A
        // value of 1500 with a scale value of 1000 formats as 1.5 before the scale-factor string
        // is appended.
        Long lTmpHolder = new Long(String.valueOf(sInputData));
        double dTmp = lTmpHolder.doubleValue();
        double dScaleFactor = getScaleValue();
        String sResultB4SF = oFormat.format(dTmp / dScaleFactor);
        // The scale-factor string is appended before the percent string.
        String sResultB4Perc = appendSFString(sResultB4SF);
        String sResult = appendPercentString(sResultB4Perc, oFormat);
        return sResult;
    }

    /**
     * Converts the <code>String</code> to a <code>Boolean</code>.
     */
    public Boolean StringToBoolean(String sBooleanData) {
        // Boolean(String) is true only for "true" in any letter case; null and anything else give
        // false.
        Boolean bTmp = new Boolean(sBooleanData);
        return bTmp;
    }

    /**
     * Postcondition: <code>null</code>is returned if there was an error.
     * <code>ErrorHandler</code>is used if exists.
     */
    public Date StringToDate(String sInputData) {
        Date dTmp = null;
        try {
            // first check to see if the Oracle date format is set (if it's set, use it,
            // otherwise use the Java date format)

            OracleDateFormat oODateFormat = getOracleDateInstance();

            // The Oracle format takes precedence whenever its format string is not the "" literal
            // itself; otherwise the Java pattern parses.
            if (oODateFormat.getFormatString() != "") {
                java.util.Date uDate = oODateFormat.parse(sInputData);
                // Wraps the parsed instant as a java.sql.Date with the same milliseconds.
                dTmp = new Date(uDate.getTime());
            }
            else {
                SimpleDateFormat oDateFormat = getJavaDateInstance();
                java.util.Date uDate = oDateFormat.parse(sInputData);
                dTmp = new Date(uDate.getTime());
            }
        }
        catch (ParseException pe) {
            if (_getErrorHandler() != null) {
                _getErrorHandler().log("fail to parse string to date", this.getClass().getName(),
                        "StringToDate");
            }
            else {
                pe.printStackTrace();
            }
        }
        // Null after a ParseException; other exceptions from the parsers propagate.
        return dTmp;
    }

    /**
     * <code>String</code>to <code>double</code>conversion. The scale factor string is removed,
     * the rest is parsed and the result is multiplied by <code>getScaleValue</code>.
     *
     * @param sInputData input string
     * @return the double value after conversion
     * @throws ParseException
     */
    public double StringToDouble(String sInputData) throws ParseException {
        double dValue = (double)0.0;

        // The scale-factor string is removed first so that the formatter sees only the number.
        String sData = removeSFString(sInputData);

        // Convert sData to a double.
        NumberFormat oFormat = getNumberFormatInstance();
        // NumberFormat.parse throws ParseException when the start of the text can't be parsed, and
        // ignores trailing text.
        double dResult = oFormat.parse(sData).doubleValue();
        dValue = dResult * getScaleValue();

        return dValue;
    }

    /**
     * <code>String</code>to <code>float</code>conversion. The scale factor string is removed,
     * the rest is parsed and the result is multiplied by <code>getScaleValue</code>.
     *
     * @param sInputData input string
     * @return the float value after conversion
     * @throws ParseException
     */
    public float StringToFloat(String sInputData) throws ParseException {
        float fValue = (float)0.0;

        String sData = removeSFString(sInputData);

        // Convert sData to a float.
        NumberFormat oFormat = getNumberFormatInstance();
        // The float result is multiplied as a double and then narrowed back to float.
        fValue = (float)(oFormat.parse(sData).floatValue() * getScaleValue());
        return fValue;
    }

    /**
     * <code>String</code>to <code>int</code>conversion. The scale factor string is removed,
     * the rest is parsed and the result is multiplied by <code>getScaleValue</code>.
     *
     * @param sInputData input string
     * @return the int value after conversion
     * @throws ParseException
     */
    public int StringToInt(String sInputData) throws ParseException {
        int iValue = 0;

        String sData = removeSFString(sInputData);

        // Convert sData to an int.
        NumberFormat oFormat = getNumberFormatInstance();
        // intValue() truncates before scaling: "1.5" with a scale value of 1000 gives 1 * 1000 =
        // 1000, not 1500. The cast to int clamps at the int limits.
        iValue = (int)(oFormat.parse(sData).intValue() * getScaleValue());
        return iValue;
    }

    /**
     * <code>String</code>to <code>long</code>conversion. The scale factor string is removed,
     * the rest is parsed and the result is multiplied by <code>getScaleValue</code>.
     *
     * @param sInputData input string
     * @return the long value after conversion
     * @throws ParseException
     */
    public long StringToLong(String sInputData) throws ParseException {
        long iValue = 0;

        String sData = removeSFString(sInputData);

        // Convert sData to a long.
        NumberFormat oFormat = getNumberFormatInstance();
        // longValue() truncates before scaling, as in StringToInt; the cast clamps at the long
        // limits.
        iValue = (long)(oFormat.parse(sData).longValue() * getScaleValue());
        return iValue;
    }

}
