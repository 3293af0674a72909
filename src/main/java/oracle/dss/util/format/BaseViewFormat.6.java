package oracle.dss.util.format;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import oracle.bali.share.nls.LocaleUtils;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.format.dateFormat.OracleDateFormat;

public class BaseViewFormat implements MergeableXML
{
	protected BaseViewFormatCallback m_vfCallback = null;
	protected boolean m_bUseCallback = true;
	private String m_sCurrencySymbol = "$";
	private int m_nScaleFactorExponent = 0;
	private String m_sSDThousandsLoc = BaseViewFormat.DEFAULT_SCALE_DOWN_THOUSANDS_STRING;
	private String m_sSDMillionsLoc = BaseViewFormat.DEFAULT_SCALE_DOWN_MILLIONS_STRING;
	private String m_sSDBillionsLoc = BaseViewFormat.DEFAULT_SCALE_DOWN_BILLIONS_STRING;
	private String m_sSDTrillionsLoc = BaseViewFormat.DEFAULT_SCALE_DOWN_TRILLIONS_STRING;
	private String m_sSDQuadrillionsLoc = BaseViewFormat.DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;
	private String m_true_str = BaseViewFormat.DEFAULT_TRUE_STRING;
	private String m_false_str = BaseViewFormat.DEFAULT_FALSE_STRING;
	private char m_cThouSepLoc;
	private char m_cDecSepLoc;
	private int m_iPosNumFmtLoc;
	private int m_iNegNumFmtLoc;
	private int m_iPosCurFmtLoc;
	private int m_iNegCurFmtLoc;
	private NumberFormat m_oNumberInstance = null;
	private NumberFormat m_oCurrencyInstance = null;
	private NumberFormat m_oPercentInstance = null;
	private SimpleDateFormat m_oJavaDateInstance = null;
	private OracleDateFormat m_oOracleDateInstance = null;
	private String m_oCurrencySymbol = null;
	private Locale m_locale = null;
	private TimeZone m_timeZone = null;
	private ErrorHandler m_eh = null;
	private int m_nNumberFormatType = 0;
	private String m_strNumberFormatString = null;

	public int setNumberFormatType(int nType)
	{
		switch (nType)
		{
			case 0:
			case 1:
			case 2:
				m_nNumberFormatType = nType;
				break;
			default:
		}

		// An unsupported type is ignored but still returned, so the result does not show whether
		// it was accepted.
		return nType;
	}

	public int getNumberFormatType()
	{
		return m_nNumberFormatType;
	}

	public void setNumberFormatString(String oracleFormat)
	{
		m_strNumberFormatString = oracleFormat;
	}
	
	public String getNumberFormatString()
	{
		return m_strNumberFormatString;
	}

/**
 * Converts a string value to a Java Object of the specified type.  The string value should be in the format as indicated
 * by the format of this format object.  Null is returned if the conversion fails (the parse fails).
 * <br>
 * @param viewValue the string value to convert.
 * @param desiredType the desired type of the converted data, <code>(Boolean, Short, Integer, Long, Double, Float, String, Time, Timestamp, or Date)</code> .
 */
	public Object StringToObject(String viewValue, int desiredType)
	{		
		// Stays null when a parse fails; the failure is only logged or printed.
		Object retval = null;

		// Only codes 1 to 11 pass this check. Code 9 passes but matches no case below, so it
		// returns null without logging.
		if ((desiredType > 11) || (desiredType < 1)) 
		{
			if (_getErrorHandler() != null) 
			{
				_getErrorHandler().log("invalid data type", getClass().getName(), "StringToObject");
			}
			else
			{
				System.out.println("invalid data type in " + getClass().getName() + "::" + "StringToObject");
			}
			return retval;
		}
		
		switch (desiredType)
		{
			case 8:
				retval = StringToDate(viewValue);
				break;
			case 10:
				retval = StringToTime(viewValue);
				break;
			case 11:
				retval = StringToTimestamp(viewValue);
				break;
			case 5:
				try
				{
					double v = StringToDouble(viewValue);
					retval = new Double(v);
				}
				catch (ParseException e)
				{
					if (_getErrorHandler() != null)
					{
						_getErrorHandler().log("fail to parse string to DATATYPE_DOUBLE", getClass().getName(),
												"StringToObject");
					}
					else 
					{
						e.printStackTrace();
					}
				}
				break;
			case 6:
				try
				{
					float v = StringToFloat(viewValue);
					retval = new Float(v);
				}
				catch (ParseException e)
				{
					if (_getErrorHandler() != null)
					{
						_getErrorHandler().log("fail to parse string to DATATYPE_FLOAT", getClass().getName(),
												"StringToObject");
					}
					else
					{
						e.printStackTrace();
					}
				}
				break;
			case 3:
				try
				{
					int v = StringToInt(viewValue);
					retval = new Integer(v);
				}
				catch (ParseException e)
				{
					if (_getErrorHandler() != null)
					{
						_getErrorHandler().log("fail to parse string to DATATYPE_INT", getClass().getName(),
												"StringToObject");
					}
					else
					{
						e.printStackTrace();
					}
				}
				break;
			case 4:
				try
				{
					long v = StringToLong(viewValue);
					retval = new Long(v);
				}
				catch (ParseException e)
				{
					if (_getErrorHandler() != null)
					{
						_getErrorHandler().log("fail to parse string to DATATYPE_LONG", getClass().getName(),
												"StringToObject");
					}
					else
					{
						e.printStackTrace();
					}
				}
				break;
			case 2:
				try
				{
					short v = StringToShort(viewValue);
					retval = new Short(v);
				}
				catch (ParseException e)
				{
					if (_getErrorHandler() != null)
					{
						_getErrorHandler().log("fail to parse string to DATATYPE_SHORT", getClass().getName(),
												"StringToObject");
					}
					else
					{
						e.printStackTrace();
					}
				}
				break;
			case 7:
				retval = StringToString(viewValue);
				break;
			case 1:
				retval = StringToBoolean(viewValue);
				break;
		}
		return retval;
	}

	/**
	 * Converts the given string to local format short
	 * @param strNum the string to convert
	 */
	public short StringToShort(String strNum) throws ParseException
	{
		String strCopyNum = removeSFString(strNum);
			
		NumberFormat df = getNumberFormatInstance();
		// Values outside the short range do not fail. Both shortValue() and the final cast narrow
		// the result, so it wraps.
		return (short)(df.parse(strCopyNum).shortValue() * getScaleValue());
	}

	/**
	 * Converts the given string to a date and returns the string form of that date.
	 * @param strString the string to convert
	 */
	public String StringToString(String strString)
	{
		return (StringToDate(strString).toString());
	}

	/**
	 * Converts the given string of "13/03/65" to a time.  The format is determined by
	 * the OracleDateFormat object.  If that object has no format string, then
	 * SimpleDateFormat is used instead.  Null is returned on error.
	 * @param strTime the string to convert
	 */
	public Time StringToTime(String strTime)
	{
		try
		{
			OracleDateFormat dfOracle = getOracleDateInstance();
			if (dfOracle.getFormatString() != "")
			{
				Date dt = dfOracle.parse(strTime);
				// Time and Timestamp wrap the full millisecond value, so the parsed date part is
				// kept, not cut off.
				Time rv = new Time(dt.getTime());
				return rv;
			}
			else
			{
				SimpleDateFormat dfJava = getJavaDateInstance();
				Date dt = dfJava.parse(strTime);
				Time rv = new Time(dt.getTime());
				return rv;
			}
		}
		catch (ParseException p)
		{
			if (_getErrorHandler() != null)
			{
				_getErrorHandler().log("fail to parse string to time", getClass().getName(),
										"StringToTime");
			}
			else
			{
				p.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Converts the given string of "13/03/65" to a timestamp.  The format is determined by
	 * the OracleDateFormat object.  If that object has no format string, then
	 * SimpleDateFormat is used instead.  Null is returned on error.
	 * @param strTimestamp the string to convert
	 */
	public Timestamp StringToTimestamp(String strTimestamp)
	{
		try
		{
			OracleDateFormat dfOracle = getOracleDateInstance();

			if (dfOracle.getFormatString() != "")
			{
				Date dt = dfOracle.parse(strTimestamp);
				Timestamp rv = new Timestamp(dt.getTime());
				return rv;
			}
			else
			{
				SimpleDateFormat dfJava = getJavaDateInstance();
				Date dt = dfJava.parse(strTimestamp);
				Timestamp rv = new Timestamp(dt.getTime());
				return rv;
			}
		}
		catch (ParseException p)
		{
			if (_getErrorHandler() != null)
			{
				_getErrorHandler().log("fail to parse string to timestamp", getClass().getName(),
										"StringToTimestamp");
			}
			else
			{
				p.printStackTrace();
			}
		}
		return null;
	}


	public void setViewFormatCallback(BaseViewFormatCallback callback)
	{
		m_vfCallback = callback;
	}
		
	/**
	 * Sets the locale to use
	 * @param locale the locale to use
	 */
	public void setLocale(Locale locale)
	{
		// The field stores the locale with a country filled in, but the bundle lookup below uses
		// the locale argument as given.
		m_locale = LocaleUtils.getLocaleWithCountry(locale);
		// The cached formats were built for the previous locale, so they are dropped here.
		m_oNumberInstance = null;
		m_oCurrencyInstance = null;
		m_oCurrencySymbol = null;
		m_oPercentInstance = null;
		m_oJavaDateInstance = null;
		m_oOracleDateInstance = null;
		m_cThouSepLoc = getDefDecimalFormatSymbols().getGroupingSeparator();
		m_cDecSepLoc = getDefDecimalFormatSymbols().getDecimalSeparator();
		m_iPosNumFmtLoc = _getDefPosNumFmt();
		m_iNegNumFmtLoc = _getDefNegNumFmt();
		m_iPosCurFmtLoc = _getDefPosCurFmt();
		m_iNegCurFmtLoc = _getDefNegCurFmt();

		//check to see if a valid resource bundle for this locale exists
		ResourceBundle rb = _getResourceBundle(locale);
			
		if (rb != null)
		{
			//only update the currency symbol if one has not already been set for this object
			if (!isCurrencySymbolUsed())
			{
				m_sCurrencySymbol = getDefDecimalFormatSymbols().getCurrencySymbol();
			}

			//localized scale factor strings
			m_sSDThousandsLoc = rb.getString("K");
			m_sSDMillionsLoc = rb.getString("M");
			m_sSDBillionsLoc = rb.getString("B");
			m_sSDTrillionsLoc = rb.getString("T");
			m_sSDQuadrillionsLoc = rb.getString("Q");
			
			m_true_str = rb.getString("true");
			m_false_str = rb.getString("false");
		}
	}

	/**
	 * Returns the locale that this format object is using.  It will
	 * return null if no locale has been set.
	 */
	public Locale getLocale()
	{
		return m_locale;
	}

	private ResourceBundle _getResourceBundle(Locale locale)
	{
		ResourceBundle b = null;

		if (locale != null)
		{
			// A null locale looks the bundle up in the JVM default locale.
			b = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle",
											locale);
		}
		else
		{
			b = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle");
		}

		return b;
	}

	/**
	 * Sets the time zone to use
	 * @param timeZone the timezone to use
	 */
	public void setTimeZone(TimeZone timeZone)
	{
		m_timeZone = timeZone;
		// Only the Oracle date format is dropped; the cached SimpleDateFormat keeps its time zone.
		m_oOracleDateInstance = null;
	}

	/**
	 * Returns the time zone that this format object is using.  It will
	 * return null if no time zone has been set.
	 */
	public TimeZone getTimeZone()
	{
		return m_timeZone;
	}

	public void setErrorHandler(ErrorHandler eh)
	{
		m_eh = eh;
		// A date format created later does not get the handler from this call.
		if (m_oOracleDateInstance != null)
		{
			m_oOracleDateInstance.setErrorHandler(m_eh);
		}
	}

	public String booleanToLocString(Boolean value)
	{
		// A null value throws NullPointerException.
		if(value.booleanValue() == true)
			return m_true_str;
		else
			return m_false_str;
	}

	public Boolean locStringToBoolean(String value)
	{
		String t_str = null;
		String c_str = null;
		
		// The comparison is case-insensitive, using the locale's case rules when a locale is set.
		// Any text other than the true string, including the false string or garbage, gives FALSE.
		if(getLocale() != null) 
		{
			t_str = m_true_str.toUpperCase(getLocale());
			c_str = value.toUpperCase(getLocale());
		}
		else 
		{
			t_str = m_true_str.toUpperCase();
			c_str = value.toUpperCase();
		}
		
		if(c_str.equals(t_str))
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}

	public String getNumberFormatString(int type)
	{
		String strRetVal = null;

		// Type 0 uses the OEO string and types 1 and 2 the Oracle string. Any other type returns
		// null.
		switch (type)
		{
			case 0:
				strRetVal = getNumberFormatStringOEO();
				break;
			case 1:
			case 2:
				strRetVal = getNumberFormatStringOracle(type);
				break;
			default:
				break;
		}
		return strRetVal;
	}

	public void setScaleFactorExponent(int nExp)
	{
		// Read before marking used, so the first explicit call fires a callback even when the
		// value is unchanged.
		boolean bHadExponent = isScaleFactorExponentUsed();
		setScaleFactorExponentUsed(true);
		if ((m_nScaleFactorExponent != nExp) || (bHadExponent == false))
		{
			int nOld = m_nScaleFactorExponent;
			m_nScaleFactorExponent = nExp;
			
			// send a callback
			if (m_bUseCallback == true && m_vfCallback != null)
			{
				// The callback is skipped while m_bUseCallback is false, which is the case during
				// pattern initialisation.
				m_vfCallback.formatChanged(18,
											"ScaleFactorExponent", new Double(nOld),
											new Double(nExp));
			}
		}
	}

	public int getScaleFactorExponent()
	{
		return m_nScaleFactorExponent;
	}

	private boolean initNumberFormatOEO(String sPattern)
	{
		// Callbacks are muted while the pattern is applied and turned back on at the end, so the
		// setters below send no formatChanged events.
		m_bUseCallback = false;

		clearUsedBits();

		// Delimiters are returned as tokens, so an empty section shows up as a lone ";". For
		// example, "A;;C" yields "A", ";", ";", "C".
		StringTokenizer st = new StringTokenizer(sPattern, ";", true);

		try
		{
			//
			//  We should have a pattern, so here goes....
			//
			//		Number Format String; Positive Number String; Negative Number String; Chars to Use String
			//

			//  Parse the Number Format String
			String sToken = st.nextToken().trim();
			if (!sToken.equals(";"))
			{
				initNumberFormat(sToken);

				sToken = st.nextToken();
				if (!sToken.equals(";"))
				{
					//  malformed pattern
					throw new NoSuchElementException();
				}
			}

			//  Parse the Positive Number Format String
			sToken = st.nextToken().trim();
			if (!sToken.equals(";"))
			{
				initPositiveFormat(sToken);

				sToken = st.nextToken();
				if (!sToken.equals(";"))
				{
					//  malformed pattern
					throw new NoSuchElementException();
				}
			}

			//  Parse the Negative Number Format String
			sToken = st.nextToken().trim();
			if (!sToken.equals(";"))
			{
				initNegativeFormat(sToken);

				sToken = st.nextToken();
				if (!sToken.equals(";"))
				{
					//  malformed pattern
					throw new NoSuchElementException();
				}
			}

			//  Parse the Character String
			sToken = st.nextToken().trim();
			if (sToken.equals(";"))
			{
				sToken = st.nextToken();
			}

			// The chars-to-use clause and the scale clause may come in either order.
			// initCharsToUse returns whatever text is left for the other clause.
			if (isCharsToUseClause(sToken) == true)
			{
				// Set Characters to use for use by scaling clause
				sToken = initCharsToUse(sToken, st);
				initScaleClause(sToken);
			}
			else
			{
				// parse scale factor clause
				initScaleClause(sToken);
				sToken = initCharsToUse(sToken, st);
			}
		}
		catch (NoSuchElementException e)
		{
			//  malformed or incomplete pattern; the parts read so far are kept
		}

		m_bUseCallback = true;
		return true;
	}

	private void initScaleFactor(int nExponent, boolean bCurrencySymIsSet)
	{
		switch (nExponent)
		{
			case -3:
				setScaleFactor(1);
				// Without a currency symbol the scale label is emptied; otherwise it is set to the
				// "__sym_locale__" marker string.
				if(bCurrencySymIsSet == false)
					setScaleDownThousands("");
				else setScaleDownThousands("__sym_locale__");
				break;

			case -6:
				setScaleFactor(2);
				if(bCurrencySymIsSet == false)
					setScaleDownMillions("");
				else setScaleDownMillions("__sym_locale__");			
				break;

			case -9:
				setScaleFactor(3);
				if(bCurrencySymIsSet == false)
					setScaleDownBillions("");
				else setScaleDownBillions("__sym_locale__");
				break;
			
			case -12:
				setScaleFactor(4);
				if(bCurrencySymIsSet == false)
					setScaleDownTrillions("");
				else setScaleDownTrillions("__sym_locale__");
				break;
			
			case -15:
				setScaleFactor(5);
				if(bCurrencySymIsSet == false)
					setScaleDownQuadrillions("");
				else setScaleDownQuadrillions("__sym_locale__");
				break;
			
			case 0:
				setScaleFactor(0);
				break;
		}
	}

	//============================================================
	//            PARSE SCALE TOKEN
	//============================================================
	private String processScalingToken(String strToken, int nFormat) throws ParseException
	{
		String strScale = strToken;

		// default
		int nScale = 0;
		boolean bCurSymIsSet = false;

		if (strScale != null && strScale.length() > 0)
		{
			// "VC-" must be tested before "V-" and "V", because every such token also starts with
			// "V". A bare "VC" falls to the "V" branch, counts no digits and gives exponent 0.
			if (strScale.startsWith("VC-") == true)
			{
				// Minus-sign scaling is accepted only for format type 2. For other types the token
				// is returned untouched.
				if (nFormat != 2)
				{
					// unsupported by this format type
					//return original
					return strToken;
				}
				nScale = -1;
				strScale = strScale.substring(3);
				//set the  currency symbol
				bCurSymIsSet = true;
			}
			else if (strScale.startsWith("V-") == true)
			{
				if (nFormat != 2)
				{
					// unsupported by this format type
					//return original
					return strToken;
				}
				nScale = -1;
				strScale = strScale.substring(2);
			}
			else if (strScale.startsWith("V") == true)
			{
				if (nFormat != 2 && nFormat != 1)
				{
					// unsupported by this format type
					// Put back the scale factor clause.
					return strToken;
				}
				nScale = 1;
				strScale = strScale.substring(1);
			}
			else
			{
				// no scale clause
				return strToken;
			}
		}

		if (nScale != 0)
		{
			//
			// get scale factor indicated by 0's, 9's
			//
			String strChare = strScale;
			int i = 0;
			// The exponent is the sign times the count of leading '0', '9' or '*' characters, and
			// the same number of characters is stripped from strScale. For example, "V-000x" gives
			// -3 and leaves "x", and "V00" gives 2.
			for (i = 0; i < strChare.length()	&& (strChare.charAt(i) == '0'	|| strChare.charAt(i) == '9' || strChare.charAt(i) == '*'); i++)
			{
				strScale = strScale.substring(1);
			}
			nScale = nScale*i;
		}

		// A null or empty token still reaches this point with nScale 0, so it records exponent 0
		// and ends with scale factor 0.
		setScaleFactorExponent(nScale);

		// Set the scale factor, but use scale factor 6 which deals with the scale factor
		// exponent directly.	
		setScaleFactor(6);

		initScaleFactor(nScale, bCurSymIsSet);

		return strScale;
	}

	//============================================================
	//            PARSE CURRENCY TOKEN
	//============================================================
	private String processCurrencyToken(String strToken, int nFormat) throws ParseException
	{
		String strLeft = strToken;

		// Currency, percent and parenthesis clauses apply only to format type 2. Other types get
		// the token back unchanged.
		if (nFormat != 2)
		{
			// unsupported by this format type
			return strToken;
		}

		if (	strLeft != null && strLeft.length() > 0 && strLeft.startsWith("L[") == true)
		{
			// there IS currency information
			setCurrencySymbolUsed(false);
			strLeft = strLeft.substring(2);
			// find the closing bracket
			String strComma = strLeft;
			// "L[]" sets an empty symbol and "L[$]rest" sets "$" and returns "rest". A missing "]"
			// throws.
			int pos = strComma.indexOf("]");
			if (pos == 0)
			{  // the currency symbol is empty
				setCurrencySymbol("");
				strLeft = strLeft.substring(pos + 1);
			}	
			else if (pos > 0)
			{
				// the token is: ##,###_L[$]
				String strCur = strComma.substring(0, pos);
				// set the currency symbol
				setCurrencySymbol(strCur);
				strLeft = strLeft.substring(strCur.length() + 1);
			}
			else
			{
				throw new ParseException(strComma, 0);
			}
		}
		return strLeft;
	}

	//============================================================
	//            PARSE PERCENTAGE TOKEN
	//============================================================
	private String processPercentToken(String strToken, int nFormat) throws ParseException
	{
		String strLeft = strToken;

		if (nFormat != 2)
		{
			// unsupported by this format type
			return strToken;
		}

		// A leading "%" switches the number type to 3 and is removed from the token.
		if (	strLeft != null && strLeft.length() > 0 && strLeft.startsWith("%") == true)
		{
			// there IS percentage
			strLeft = strLeft.substring(1);
			// set the number type to percentage
			setNumberType(3);
		}

		return strLeft;
	}

	//============================================================
	//            PARSE PARENTHESIS TOKEN
	//============================================================
	private String processParenToken(String strToken, int nFormat) throws ParseException
	{
		String strLeft = strToken;

		if (nFormat != 2)
		{
			// unsupported by this format type
			return strToken;
		}

		if (	strLeft != null && strLeft.length() > 0 && strLeft.startsWith("(") == true)
		{
			// negative numbers shown in parentheses
			strLeft = strLeft.substring(1);
			// parse the right paranthesis symbol
			String strComma = strLeft;
			int pos = strComma.indexOf(")");
			// The ")" must be the last character and must not directly follow "(". "(x)" gives
			// "x", while "()", "(" and "(x)y" throw with offset 0.
			if (pos <= 0 || pos != strComma.length() - 1)
			{
				throw new ParseException(strComma, 0);
			}
			strLeft = strLeft.substring(0, pos);
		}
		return strLeft;
	}
}
