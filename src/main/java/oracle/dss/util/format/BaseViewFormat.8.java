package oracle.dss.util.format;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.format.dateFormat.OracleDateFormat;

public class BaseViewFormat implements MergeableXML
{
    /**
     * Loaded once at class initialization. A missing bundle or key throws
     * MissingResourceException, and the class fails to load.
     */
    public static final String DEFAULT_SCALE_DOWN_THOUSANDS_STRING    = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("K");
    public static final String DEFAULT_SCALE_DOWN_MILLIONS_STRING     = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("M");
    public static final String DEFAULT_SCALE_DOWN_BILLIONS_STRING     = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("B");
    public static final String DEFAULT_SCALE_DOWN_TRILLIONS_STRING    = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("T");
    public static final String DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("Q");

    /**
     * True only for factors 1 to 5 whose suffix is non-empty. Factor 0 and all others give false.
     */
    private boolean isScaleFactorCharacterUsed()
    {
      boolean  b = false;

      switch (getScaleFactor())
      {
        case  0:         break;
        case  1:        if ((getScaleDownThousands() != null) && (!getScaleDownThousands().equals(""))) b = true; break;
        case  2:         if ((getScaleDownMillions() != null) && (!getScaleDownMillions().equals(""))) b = true; break;
        case  3:         if ((getScaleDownBillions() != null) && (!getScaleDownBillions().equals(""))) b = true; break;
        case  4:        if ((getScaleDownTrillions() != null) && (!getScaleDownTrillions().equals(""))) b = true; break;
        case  5:     if ((getScaleDownQuadrillions() != null) && (!getScaleDownQuadrillions().equals(""))) b = true; break;
        default:
      }
      return b;
    }

    /**
     * true restores the resource-bundle suffix for the current factor, and false clears it to "".
     * Factor 0 and unknown factors are left unchanged.
     */
    private void setScaleFactorCharacter(boolean bDefaultNumberFormat)
    {
      switch (getScaleFactor())
      {
        case  0:         break;
        case  1:        if (bDefaultNumberFormat)
                                                {
                                                    setScaleDownThousands(DEFAULT_SCALE_DOWN_THOUSANDS_STRING);
                                                }
                                                else
                                                {
                                                    setScaleDownThousands("");
                                                }
                                                break;
        case  2:         if (bDefaultNumberFormat)
                                                {
                                                    setScaleDownMillions(DEFAULT_SCALE_DOWN_MILLIONS_STRING);
                                                }
                                                else
                                                {
                                                   setScaleDownMillions("");
                                                }
                                                break;
        case  3:         if (bDefaultNumberFormat)
                                                {
                                                    setScaleDownBillions(DEFAULT_SCALE_DOWN_BILLIONS_STRING);
                                                }
                                                else
                                                {
                                                   setScaleDownBillions("");
                                                }
                                                break;
        case  4:        if (bDefaultNumberFormat)
                                                {
                                                    setScaleDownTrillions(DEFAULT_SCALE_DOWN_TRILLIONS_STRING);
                                                }
                                                else
                                                {
                                                   setScaleDownTrillions("");
                                                }
                                                break;
        case  5:     if (bDefaultNumberFormat)
                                                {
                                                    setScaleDownQuadrillions(DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING);
                                                }
                                                else
                                                {
                                                   setScaleDownQuadrillions("");
                                                }
                                                break;
        default:
      }
    }


    /**
     * Parses consecutive chars-to-use clauses of the form "<key>=<value>", each followed by a ";"
     * token, and returns the first token that is not such a clause for the caller to parse next.
     * Example: tokens ",=." ";" ".=," ";" "/3" set the thousand separator to '.' and the decimal
     * separator to ',', then return "/3".
     */
    private String initCharsToUse(String pNextToken, StringTokenizer pStringTokenizer) throws NoSuchElementException
    {
        String      sNextToken = pNextToken;
        String      sValue   = null;

        do
        {
            try
            {
                // Skips the key character and the '=', so ",=." yields ".". A two-character token
                // yields "", and a one-character token throws, which is also mapped to "".
                sValue = sNextToken.substring(2);
            }
            catch (StringIndexOutOfBoundsException e)
            {
                sValue = "";
            }

            //loop thru the chars to use clause
            if(sNextToken.indexOf(',', 0) == 0)
            {
                // An empty value stores (char)0 rather than keeping the previous separator.
                if(sValue.equals(""))
                    setThousandSeparator((char)0);
                else
                    setThousandSeparator(sValue.charAt(0));
            }
            else if(sNextToken.indexOf('.', 0) == 0)
            {
                // A (char)0 decimal separator makes setDecimal drop all fraction digits.
                if(sValue.equals(""))
                    setDecimalSeparator((char)0);
                else
                    setDecimalSeparator(sValue.charAt(0));
            }
            else if(sNextToken.indexOf('$', 0) == 0)
            {
                setCurrencySymbol(sValue);
            }
            else if(sNextToken.indexOf('%', 0) == 0)
            {
                // The value is ignored; '%' switches the number type to 2, the percent format.
                setNumberType(2);
            }
            else if(sNextToken.indexOf("S=N", 0) == 0)
            {
                // Clears the suffix of the scale factor current at parse time, so the scale factor
                // must be set before this clause is read.
                setScaleFactorCharacter(false);
            }
			// Every clause must be followed by a ";" token. Any other token, or running out of
			// tokens, ends parsing with NoSuchElementException.
			if(!pStringTokenizer.nextToken().equals(";")) throw new NoSuchElementException();
            sNextToken = pStringTokenizer.nextToken();
        } while(isCharsToUseClause(sNextToken));

        return sNextToken;
    }

    private boolean isCharsToUseClause(String pToken)
    {
        // A clause is recognised only by '=' in the second position, so every key is exactly one
        // character. "S=N" qualifies because its key is 'S'.
        return (pToken.indexOf('=', 1) == 1);
    }

    /**
     * Maps the power-of-ten divisor to a factor index: "/3" gives 1, up to "/15" giving 5. Any
     * other token leaves the scale factor unchanged.
     */
    private void initScaleClause(String pToken)
    {
        if(pToken.equals("/0"))
        {
          setScaleFactor(0);
        }
        else if(pToken.equals("/3"))
        {
          setScaleFactor(1);
        }
        else if(pToken.equals("/6"))
        {
          setScaleFactor(2);
        }
        else if(pToken.equals("/9"))
        {
          setScaleFactor(3);
        }
        else if(pToken.equals("/12"))
        {
          setScaleFactor(4);
        }
        else if(pToken.equals("/15"))
        {
          setScaleFactor(5);
        }
    }



    // ERROR HANDLING

    protected ErrorHandler _getErrorHandler() { return m_eh != null ? m_eh : null; }


    protected static final String currencySymbol = "$";

    private String m_sOracleDateFormat      = "";
    /**
     * Holds the localized suffixes that the "__sym_locale__" marker resolves to.
     */
    private String m_sSDThousandsLoc        = DEFAULT_SCALE_DOWN_THOUSANDS_STRING;
    private String m_sSDMillionsLoc         = DEFAULT_SCALE_DOWN_MILLIONS_STRING;
    private String m_sSDBillionsLoc         = DEFAULT_SCALE_DOWN_BILLIONS_STRING;
    private String m_sSDTrillionsLoc        = DEFAULT_SCALE_DOWN_TRILLIONS_STRING;
    private String m_sSDQuadrillionsLoc     = DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;
    private NumberFormat m_oNumberInstance  = null;
    private NumberFormat m_oCurrencyInstance = null;
    private NumberFormat m_oPercentInstance  = null;
    private SimpleDateFormat m_oJavaDateInstance   = null;
    private OracleDateFormat m_oOracleDateInstance = null;

    /**
     * These default instances are static and shared by every BaseViewFormat. They are keyed by
     * Locale, and the Oracle date cache by locale plus time zone text. The instance getters clone
     * them, so a shared default must never be changed in place.
     */
    private static Hashtable m_hDefNumberInstances      = new Hashtable();
    private static Hashtable m_hDefCurrencyInstances    = new Hashtable();
    private static Hashtable m_hDefPercentInstances     = new Hashtable();
    private static Hashtable m_hDefJavaDateInstances    = new Hashtable();
    private static Hashtable m_hDefOracleDateInstances  = new Hashtable();

    private ErrorHandler m_eh = null;

    /**
     * Inserts the scale suffix right after the last digit, so trailing text such as ")" stays
     * after it. Example: "(1,234)" with "K" becomes "(1,234K)". With no digit at all the suffix
     * goes to the front.
     */
    private String appendSFString(String s)
    {
        String sSFString = getSFString();
        if((sSFString == null) || (sSFString.length() <= 0)) return s;
        StringBuffer sb = new StringBuffer(s);
        int i           = -1;
        int iNoDigitPos = -1;
        // find the position of the last digit
        for(int ii=0; ii<10; ii++)
        {
            // '0'+ii is an int, which selects lastIndexOf(int ch) and finds that digit character.
            i = s.lastIndexOf('0'+ii);
            if (i > iNoDigitPos) iNoDigitPos = i;
        }
        sb.insert(iNoDigitPos+1, sSFString);
        s = sb.toString();
        return s;
    }

    /**
     * Only number type 3 gets a '%'; other types are returned untouched. A non-null oDecFmt must
     * be a DecimalFormat, or the casts below throw ClassCastException.
     */
    private String appendPercentString(String s, java.text.NumberFormat oDecFmt)
    {
        if(s == null)
           return null;
        if(getNumberType() != 3)
            return s;
        StringBuffer sb           = new StringBuffer(s);
        int          i            = s.length();

        if((oDecFmt != null) && (oDecFmt instanceof NumberFormat))
        {
            String sPositiveSuffix = ((DecimalFormat)oDecFmt).getPositiveSuffix();
            if((sPositiveSuffix != null) && (sPositiveSuffix.length() != 0))
            {
                int ii = s.lastIndexOf(sPositiveSuffix);
                if(ii != -1)
                    i = ii;
            }
            String sNegativeSuffix = ((DecimalFormat)oDecFmt).getNegativeSuffix();
            if((sNegativeSuffix != null) && (sNegativeSuffix.length() != 0))
            {
                // Checked after the positive suffix, so a match here decides the position.
                int ii = s.lastIndexOf(sNegativeSuffix);
                if(ii != -1)
                    i = ii;
            }
        }
        // With no matching suffix, i stays at the end, so "12.50" becomes "12.50%".
        sb.insert(i, '%');
        s = sb.toString();
        return s;
    }

    private NumberFormat getCurrencyInstance()
    {
        // Cloning keeps per-instance changes out of the shared cache.
        if(m_oCurrencyInstance == null)
            m_oCurrencyInstance = (NumberFormat) getDefCurrencyInstance().clone();
        return m_oCurrencyInstance;
    }

    /**
     * Returns the default Java date Format instance for the current Locale.
     * If a Java date Format string is set, returns an instance reflecting
     * that string.
     *
     * @return A java.text.SimpleDateFormat instance controlling date formatting
     */
    private SimpleDateFormat getJavaDateInstance()
    {
        // The pattern is applied only when the instance is created here. A null or empty pattern
        // keeps the locale's short date pattern.
        if(m_oJavaDateInstance == null)
        {
            m_oJavaDateInstance = (SimpleDateFormat) getDefJavaDateInstance().clone();
            String sJavaDateFormat = getJavaDateFormat();
            if(sJavaDateFormat != null)
            {
                if(sJavaDateFormat.length() > 0)
                    m_oJavaDateInstance.applyPattern(sJavaDateFormat);
            }
        }
        return m_oJavaDateInstance;
    }

    /**
     * Returns the default Oracle date Format instance for the current Locale.
     * If an Oracle date Format string is set, returns an instance reflecting
     * that string.
     *
     * @return An OracleDateFormat instance controlling date formatting
     */
    private OracleDateFormat getOracleDateInstance()
    {
        if(m_oOracleDateInstance == null)
        {
            m_oOracleDateInstance = (OracleDateFormat) getDefOracleDateInstance().clone();
            m_oOracleDateInstance.setErrorHandler(_getErrorHandler());
            String sOracleDateFormat = getOracleDateFormat();
            if(sOracleDateFormat != null)
            {
                if(sOracleDateFormat.length() > 0)
                    m_oOracleDateInstance.setFormatString(m_sOracleDateFormat);
            }
        }
        else
        {
            // Re-syncs on every call because the error handler can differ from the one set when
            // the cached instance was created.
            if (_getErrorHandler() != m_oOracleDateInstance.getErrorHandler())
              m_oOracleDateInstance.setErrorHandler(_getErrorHandler());
        }
        return m_oOracleDateInstance;
    }

    /**
     * Returns the default decimal format symbols object that is specific to
     * the current instance of this Format object.
     *
     * @return the decimal format symbols
     */
    private java.text.DecimalFormatSymbols getDecimalFormatSymbols()
    {
        // Requires the current instance to be a DecimalFormat. The returned symbols are a copy, so
        // changing them does not affect formatting.
        java.text.DecimalFormat oDecFmt = (java.text.DecimalFormat) getNumberFormatInstance();
        return oDecFmt.getDecimalFormatSymbols();
    }

    /**
     * Returns the currency format instance for the current
     * Locale.
     *
     * @return A java.text.NumberFormat instance controlling currency
     *                     formatting
     */
    private NumberFormat getDefCurrencyInstance()
    {
        NumberFormat oDefCurFmtInstance = null;
        Locale       oLocale            = getLocale();

        if(oLocale == null)
            oLocale = Locale.getDefault();
        // A null locale falls back to the JVM default before lookup, so both share one cache
        // entry.
        Object oHashedObj = m_hDefCurrencyInstances.get(oLocale);
        if(oHashedObj == null)
        {
            oDefCurFmtInstance = NumberFormat.getCurrencyInstance(oLocale);
            m_hDefCurrencyInstances.put(oLocale, oDefCurFmtInstance);
        }
        else
        {
            oDefCurFmtInstance = (NumberFormat)oHashedObj;
        }
        return oDefCurFmtInstance;
    }

    /**
     * Returns the Java date Format instance for the current
     * Locale.
     *
     * @return A java.text.SimpleDateFormat instance controlling date formatting
     */
    private SimpleDateFormat getDefJavaDateInstance()
    {
        SimpleDateFormat oDefDateFmtInstance = null;
        Locale       oLocale         = getLocale();

        if(oLocale == null)
            oLocale = Locale.getDefault();
        Object oHashedObj = m_hDefJavaDateInstances.get(oLocale);
        if(oHashedObj == null)
        {
            // Uses the SHORT date style. If the locale yields another DateFormat subclass, a
            // SimpleDateFormat with default locale and pattern is used instead.
            DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, oLocale);
            if (df instanceof SimpleDateFormat)
              oDefDateFmtInstance = (SimpleDateFormat)df;
            else
              oDefDateFmtInstance = new SimpleDateFormat();

            // For the Thai locale, use a Gregorian calendar.
            String sLanguage = oLocale.getLanguage();
            String sCountry = oLocale.getCountry();
            // Java's default calendar for th_TH is Buddhist. Replacing it before caching makes
            // every clone inherit the Gregorian calendar. Only language "th" with country "TH"
            // matches.
            if (sLanguage.compareTo("th")==0 && sCountry.compareTo("TH")==0)
            {
                GregorianCalendar cal = new GregorianCalendar(oLocale);
                oDefDateFmtInstance.setCalendar(cal);
            }

            m_hDefJavaDateInstances.put(oLocale, oDefDateFmtInstance);
        }
        else
        {
            oDefDateFmtInstance = (SimpleDateFormat)oHashedObj;
        }
        return oDefDateFmtInstance;
    }

    /**
     * Returns the Oracle date Format instance for the current
     * Locale and time zone.
     *
     * @return An OracleDateFormat instance controlling date formatting
     */
    private OracleDateFormat getDefOracleDateInstance()
    {
        OracleDateFormat oDefDateFmtInstance = null;
        Locale       oLocale         = getLocale();

        if(oLocale == null)
            oLocale = Locale.getDefault();
        TimeZone oTz = getTimeZone();
        if(oTz == null)
            oTz = TimeZone.getDefault();
        // Locale and time zone text are concatenated so each pair gets its own cached instance.
        String sHash = oLocale.toString() + oTz.toString();
        Object oHashedObj = m_hDefOracleDateInstances.get(sHash);
        if(oHashedObj == null)
        {

            oDefDateFmtInstance = new OracleDateFormat(oLocale, oTz);

            m_hDefOracleDateInstances.put(sHash, oDefDateFmtInstance);
        }
        else
        {
            oDefDateFmtInstance = (OracleDateFormat)oHashedObj;
        }
        return oDefDateFmtInstance;
    }

    /**
     * Returns the default decimal format symbols object for the current locale.
     *
     * @return the decimal format symbols
     */
    private java.text.DecimalFormatSymbols getDefDecimalFormatSymbols()
    {
        // Reads from the shared default for the current number type. The returned symbols are a
        // copy, so changing them leaves the cache untouched.
        java.text.DecimalFormat oDecFmt = (java.text.DecimalFormat) getDefNumberFormatInstance();
        return oDecFmt.getDecimalFormatSymbols();
    }

    /**
     * Returns the default number/currency/percent format instance of the
     * BaseFormat respective the current Locale.
     *
     * @return A java.text.NumberFormat instance controlling number/currency/
     *                     percent formatting
     */
    private NumberFormat getDefNumberFormatInstance()
    {
        // 1 is currency and 2 is percent. Anything else, including type 3, uses the plain number
        // format; type 3 gets its '%' from appendPercentString.
        switch(getNumberType())
        {
            case 1:
                return getDefCurrencyInstance();
            case 2:
                return getDefPercentInstance();
            default:
                return getDefNumberInstance();
        }
    }

    /**
     * Returns the number format instance for the current
     * Locale.
     *
     * @return A java.text.NumberFormat instance controlling number
     *                     formatting
     */
    private NumberFormat getDefNumberInstance()
    {
        NumberFormat oDefNumFmtInstance = null;
        Locale       oLocale            = getLocale();

        if(oLocale == null)
            oLocale = Locale.getDefault();
        Object oHashedObj = m_hDefNumberInstances.get(oLocale);
        if(oHashedObj == null)
        {
            oDefNumFmtInstance = NumberFormat.getInstance(oLocale);
            m_hDefNumberInstances.put(oLocale, oDefNumFmtInstance);
        }
        else
        {
            oDefNumFmtInstance = (NumberFormat)oHashedObj;
        }
        return oDefNumFmtInstance;
    }

    /**
     * Returns the default percent format instance for the current
     * Locale.
     *
     * @return A java.text.NumberFormat instance controlling percent
     *                     formatting
     */
    private NumberFormat getDefPercentInstance()
    {
        NumberFormat oDefPctFmtInstance = null;
        Locale       oLocale            = getLocale();

        if(oLocale == null)
            oLocale = Locale.getDefault();
        Object oHashedObj = m_hDefPercentInstances.get(oLocale);
        if(oHashedObj == null)
        {
            oDefPctFmtInstance = NumberFormat.getPercentInstance(oLocale);
            m_hDefPercentInstances.put(oLocale, oDefPctFmtInstance);
        }
        else
        {
            oDefPctFmtInstance = (NumberFormat)oHashedObj;
        }
        return oDefPctFmtInstance;
    }

    /**
     * Returns the number/currency/percent format instance based on the type of
     * number format that it is managing.
     *
     * @return A java.text.NumberFormat instance controlling number/currency/
     *                     percent formatting
     */
    private NumberFormat getNumberFormatInstance()
    {
        switch(getNumberType())
        {
            case 1:
                return getCurrencyInstance();
            case 2:
                return getPercentInstance();
            default:
                return getNumberInstance();
        }
    }

    /**
     * Returns the number format instance.
     *
     * @return A java.text.NumberFormat instance controlling number
     *                     formatting
     */
    private NumberFormat getNumberInstance()
    {
        if(m_oNumberInstance == null)
            m_oNumberInstance = (NumberFormat) getDefNumberInstance().clone();
        return m_oNumberInstance;
    }

    /**
     * Returns the percent format instance.
     *
     * @return A java.text.NumberFormat instance controlling percent
     *                     formatting
     */
    private NumberFormat getPercentInstance()
    {
        if(m_oPercentInstance == null)
            m_oPercentInstance = (NumberFormat) getDefPercentInstance().clone();
        return m_oPercentInstance;
    }

    /**
     * Returns 1 for '+' in the prefix, 2 for '+' in the suffix, and 0 for no explicit plus sign or
     * a non-DecimalFormat.
     */
    private int _getDefPosNumFmt()
    {
        NumberFormat oNumFmt = getDefNumberInstance();
        if (!(oNumFmt instanceof DecimalFormat))
            return 0;
        DecimalFormat oDefNumFmt = (DecimalFormat) oNumFmt;

        String sPrefix, sSuffix;
        sPrefix = oDefNumFmt.getPositivePrefix();
        sSuffix = oDefNumFmt.getPositiveSuffix();
        if (sPrefix.indexOf("+") > -1)
        {
            return 1;
        }

        if (sSuffix.indexOf("+") > -1)
            return 2;

        return 0;
    }

    /**
     * Returns 0 for parentheses, 1 for a leading minus, 2 for a trailing minus and 3 for none. A
     * non-DecimalFormat gives 1. Parentheses are tested first, so "(-" still counts as 0.
     */
    private int _getDefNegNumFmt()
    {
        NumberFormat oNumFmt = getDefNumberInstance();
        if (!(oNumFmt instanceof DecimalFormat))
            return 1;
        DecimalFormat oDefNumFmt = (DecimalFormat) oNumFmt;

        String sPrefix, sSuffix;
        sPrefix = oDefNumFmt.getNegativePrefix();
        sSuffix = oDefNumFmt.getNegativeSuffix();
        if((sPrefix.indexOf("(") > -1) && (sSuffix.indexOf(")") > -1))
            return 0;

        if (sPrefix.indexOf("-") > -1)
            return 1;

        if (sSuffix.indexOf("-") > -1)
            return 2;

        return 3;
    }
    /**
     * Classifies where the currency symbol and '+' sit. Space-separated forms are tested first
     * because a search for the plain symbol also matches them. Examples with no '+': prefix "$ "
     * gives 2, prefix "$" gives 0, suffix " $" gives 3. Anything unmatched gives 0.
     */
    private int _getDefPosCurFmt()
    {
        NumberFormat oCurFmt = getDefCurrencyInstance();
        if (!(oCurFmt instanceof DecimalFormat))
            return 0;
        DecimalFormat oDefNumFmt = (DecimalFormat) oCurFmt;

        String sPrefix, sSuffix;
        sPrefix = oDefNumFmt.getPositivePrefix();
        sSuffix = oDefNumFmt.getPositiveSuffix();

        String sCurSymbol = oDefNumFmt.getDecimalFormatSymbols().getCurrencySymbol();

        int iCurrPrefix = sPrefix.indexOf(sCurSymbol);
        int iCurrSuffix = sSuffix.indexOf(sCurSymbol);
        int iCurrSymbolPrefix = sPrefix.indexOf(sCurSymbol + " ");
        int iCurrSymbolSuffix = sSuffix.indexOf(" " + sCurSymbol);
        int iPlusPrefix = sPrefix.indexOf("+");
        int iPlusSuffix = sSuffix.indexOf("+");

        if (iPlusPrefix > -1)
        {
            // iCurrSymbolPrefix is -1 when absent, so this holds only when "symbol + space"
            // follows the '+' in the prefix.
            if (iPlusPrefix < iCurrSymbolPrefix)
            {
                return 10;
            }
            if (iPlusPrefix < iCurrPrefix)
            {
                return 4;
            }
            else
            {
                if (iCurrSymbolSuffix > -1)
                {
                    return 9;
                }
                if (iCurrSuffix > -1) return 6;
            }
        }
        else
        {
            if (iPlusSuffix > -1)
            {
                if ((iCurrSymbolSuffix > -1) && (iCurrSymbolSuffix < iPlusSuffix))
                {
                    return 11;
                }

                if (iCurrPrefix > -1) return 5;

                if (iPlusSuffix < iCurrSuffix)
                {
                    return 7;
                }
                if ((iCurrSuffix > -1) && (iCurrSuffix < iPlusSuffix))
                {
                    return 8;
                }
            }
            else
            {
                if (iCurrSymbolPrefix > -1)
                    return 2;

                if (iCurrPrefix > -1)
                {
                    return 0;
                }
                if (iCurrSymbolSuffix > -1) return 3;
                if (iCurrSuffix > -1) return 1;
            }
        }

        return 0;
    }

    /**
     * Accounting parentheses are tested first: the symbol in the prefix gives 0, in the suffix 4.
     * Spaced symbols are tested before plain ones. Examples: prefix "-$" gives 1, "$-" gives 2, a
     * leading minus with no symbol gives 5. Unmatched layouts and non-DecimalFormat instances give
     * 0.
     */
    private int _getDefNegCurFmt()
    {
        NumberFormat oCurFmt = getDefCurrencyInstance();
        if (!(oCurFmt instanceof DecimalFormat))
            return 0;
        DecimalFormat oDefNumFmt = (DecimalFormat) oCurFmt;

        String sPrefix, sSuffix;
        sPrefix = oDefNumFmt.getNegativePrefix();
        sSuffix = oDefNumFmt.getNegativeSuffix();

        String sCurSymbol = oDefNumFmt.getDecimalFormatSymbols().getCurrencySymbol();

        int iCurrPrefix = sPrefix.indexOf(sCurSymbol);
        int iCurrSuffix = sSuffix.indexOf(sCurSymbol);
        int iCurrSymbolPrefix = sPrefix.indexOf(sCurSymbol + " ");
        int iCurrSymbolSuffix = sSuffix.indexOf(" " + sCurSymbol);
        int iMinusPrefix = sPrefix.indexOf("-");
        int iMinusSuffix = sSuffix.indexOf("-");

        if (sPrefix.startsWith("(") && sSuffix.endsWith(")"))
        { //if start with ( and end with ) then this is Accounting Format Negative
            if (iCurrPrefix > -1)
            {
                return 0;
            }
            if (iCurrSuffix > -1) return 4;
        }
        else if ((iCurrSymbolPrefix > -1))
        {
            if (iMinusPrefix > -1)
            {
                if (iMinusPrefix < iCurrSymbolPrefix)
                {
                    return 9;
                }
                return 13;
            }

            if (iMinusSuffix > -1)
                return 12;

        }
        else if (iCurrSymbolSuffix > -1)
        {
            if (iMinusPrefix > -1)
                return 8;
            if (iMinusSuffix > -1) return 10;
        }
        else
        {
            if (iMinusPrefix > -1)
            {
                if (iCurrPrefix > -1)
                {
                    if (iMinusPrefix < iCurrPrefix)
                        return 1;
                    else
                        return 2;
                }
                else //No Currency symbol on the prefix
                {
                    return 5;
                }
            }
            else if (iMinusSuffix > -1)
            {
                if (iCurrSuffix > -1)
                {
                    if (iMinusSuffix < iCurrSuffix)
                        return 6;
                    else
                        return 7;
                }
                else //no Currency Symbol on the suffix
                {
                    return 3;
                }
            }
        }
        return 0;
    }

    private double getScaleValue()
    {
        //get the denominator for scaled-down numbers
        double dScaleValue;
        // Factors 1 to 5 are fixed powers of 1000. Unknown factors fall back to 1.0, meaning no
        // scaling.
        switch(getScaleFactor())
        {
            case 0:     dScaleValue = 1.0;
                                               break;
            case 1:    dScaleValue = 1000.0;
                                               break;
            case 2:     dScaleValue = 1000000.0;
                                               break;
            case 3:     dScaleValue = 1000000000.0;
                                               break;
            case 4:    dScaleValue = 1000000000000.0;
                                               break;
            case 5: dScaleValue = 1000000000000000.0;
                                               break;
            // Factor 6 takes its magnitude from the exponent. A positive exponent inverts the
            // value, so the sign of the exponent selects the direction of scaling.
            case 6:       dScaleValue = (double)pow(10, Math.abs(getScaleFactorExponent()));
                                               if (getScaleFactorExponent() > 0)
                                                dScaleValue = 1.0/dScaleValue;
                                               break;
            default:                           dScaleValue = 1.0;
                                               break;
        }
        return dScaleValue;
    }

    /**
     * Returns a suffix only for factors 1 to 5. It returns null otherwise, including for the
     * exponent-based factor 6. The value "__sym_locale__" is replaced by the matching m_sSD...Loc
     * field.
     */
    private String getSFString()
    {
        String sSFString = null;
        switch(getScaleFactor())
        {
            case 1:    sSFString = getScaleDownThousands();
                                               if (sSFString.equals("__sym_locale__")) sSFString = m_sSDThousandsLoc;
                                               break;
            case 2:     sSFString = getScaleDownMillions();
                                               if (sSFString.equals("__sym_locale__")) sSFString = m_sSDMillionsLoc;
                                               break;
            case 3:     sSFString = getScaleDownBillions();
                                               if (sSFString.equals("__sym_locale__")) sSFString = m_sSDBillionsLoc;
                                               break;
            case 4:    sSFString = getScaleDownTrillions();
                                               if (sSFString.equals("__sym_locale__")) sSFString = m_sSDTrillionsLoc;
                                               break;
            case 5: sSFString = getScaleDownQuadrillions();
                                               if (sSFString.equals("__sym_locale__")) sSFString = m_sSDQuadrillionsLoc;
                                               break;
            default:                           break;
        }
        return sSFString;
    }

    /**
     * Cuts at the last occurrence of the scale suffix and drops everything after it as well.
     * Example: with "K", "1,234K" becomes "1,234" and "(1,234K)" becomes "(1,234". Text without
     * the suffix comes back unchanged.
     */
    private String removeSFString(String s)
    {
        String sSFString = getSFString();
        if((sSFString == null) || (sSFString.length() <= 0)) return s;
        int i = s.lastIndexOf(sSFString);
        if (i == -1) return s;
        return s.substring(0, i);
    }

 /**
  * Set the decimal separator and #of fraction digits
  */
 private void setDecimal(NumberFormat oCurrentNumberFormatInstance)
 {
    // Fraction digits are set before the separator checks because a (char)0 separator overrides
    // them to 0 below.
    oCurrentNumberFormatInstance.setMinimumFractionDigits(getDecimalDigit());
    oCurrentNumberFormatInstance.setMaximumFractionDigits(getDecimalDigit());
    if (getDecimalSeparator() == (char)'0')
    { // '0' keeps the format's own decimal separator
        return;
    }
    if (getDecimalSeparator() != (char)0)
    {
        // The custom separator is written to both the decimal and monetary separators, so currency
        // formats use it too. getDecimalFormatSymbols returns a copy, which is why it is set back
        // afterwards.
        DecimalFormatSymbols dfs = ((DecimalFormat) oCurrentNumberFormatInstance).getDecimalFormatSymbols();
        dfs.setDecimalSeparator(getDecimalSeparator());
        dfs.setMonetaryDecimalSeparator(getDecimalSeparator());
        ((DecimalFormat) oCurrentNumberFormatInstance).setDecimalFormatSymbols(dfs);
    }
    else // unspecified decimal separator, set to 0 fraction digit.
    {
        oCurrentNumberFormatInstance.setMinimumFractionDigits(0);
        oCurrentNumberFormatInstance.setMaximumFractionDigits(0);
    }
 }

}
