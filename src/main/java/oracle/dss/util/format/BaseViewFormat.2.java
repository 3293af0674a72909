package oracle.dss.util.format;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.format.dateFormat.OracleDateFormat;
import oracle.dss.util.xml.ObjectNode;

/**
 * This class defines the base XML view format specifications.
 * It provides the methods to set the attributes to the class
 * as well as to get the current values of the attributes.
 * Base view format includes the number format type such as general
 * number format, currency format, and percentage format, and also
 * scale factors to scale numbers to thousands, millions and so on.
 *
 */

public class BaseViewFormat implements MergeableXML
{
  // scale factors
  protected static final int scaleFactor = 0;

  // These are the default string displayed for SCALE DOWN TRILLIONS and
  // SCALE DOWN QUADRILLIONS.
  public static final String DEFAULT_SCALE_DOWN_TRILLIONS_STRING  = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("T"); 
  /**
   * These lookups run when the class loads. A missing bundle or key throws
   * MissingResourceException, and the class then fails to initialise.
   */
  public static final String DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING  = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("Q");

  // These are the default string displayed for Boolean true and false.
  private static final String DEFAULT_TRUE_STRING  = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("true"); 
  private static final String DEFAULT_FALSE_STRING = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle").getString("false");

  /**
   * Starts at scaleFactor, which is 0 and written as SCALEFACTOR_NONE. The full-argument
   * constructor overwrites it.
   */
  private int m_iScaleFactor = oracle.dss.util.format.BaseViewFormat.scaleFactor;

  /**
   * Each instance starts with the bundle's "true" and "false" strings.
   */
  private String m_true_str                        = DEFAULT_TRUE_STRING;
  private String m_false_str                       = DEFAULT_FALSE_STRING;

  // Array of bits to keep track of was used and what was not
  protected BitSet m_formatUsedFlags;

  // Cached formatter instances
  private NumberFormat m_oNumberInstance = null;
  private NumberFormat m_oCurrencyInstance = null;
  private NumberFormat m_oPercentInstance = null;
  private SimpleDateFormat m_oJavaDateInstance = null;
  private OracleDateFormat m_oOracleDateInstance = null;
  private String m_oCurrencySymbol = null;

  // Shared default formatter instances
  private static Hashtable m_hDefNumberInstances = new Hashtable();
  /**
   * These tables are static, so every instance shares them. Hashtable synchronises each single
   * call, not a sequence of calls.
   */
  private static Hashtable m_hDefCurrencyInstances = new Hashtable();
  private static Hashtable m_hDefPercentInstances = new Hashtable();
  private static Hashtable m_hDefJavaDateInstances = new Hashtable();
  private static Hashtable m_hDefOracleDateInstances = new Hashtable();

  private Locale m_locale = null;
  private TimeZone m_timeZone = null;
  private ErrorHandler m_eh = null;
  private boolean m_initOracle = false;

  // Method names
  private static final String m_method_dateToString = "DateToString";
  private static final String m_method_timeToString = "TimeToString";
  private static final String m_method_timestampToString = "TimestampToString";
  private static final String m_method_stringToDate = "StringToDate";
  private static final String m_method_stringToTime = "StringToTime";
  private static final String m_method_stringToTimestamp = "StringToTimestamp";
  private static final String m_method_stringToObject = "StringToObject";
  private static final String m_method_setScaleFactor = "setScaleFactor";
  private static final String m_method_setCurrencySymbol = "setCurrencySymbol";
  private static final String m_method_setJavaDateFormat = "setJavaDateFormat";
  private static final String m_method_setOracleDateFormat = "setOracleDateFormat";
  private static final String m_method_setScaleDownBillions = "setScaleDownBillions";
  private static final String m_method_setScaleDownMillions = "setScaleDownMillions";
  private static final String m_method_setScaleDownQuadrillions = "setScaleDownQuadrillions";
  private static final String m_method_setScaleDownThousands = "setScaleDownThousands";
  private static final String m_method_setScaleDownTrillions = "setScaleDownTrillions";

  private int m_nNumberFormatType = 0;
  private String m_strNumberFormatString = null;
  private boolean m_bLeadingTrailingBlanksUsed = false;
  private boolean m_bNegativeAngleBracketsUsed = false;
  private boolean m_bNegativeMinusSpaceUsed = false;
  private boolean m_bISOCurrencyUsed = false;
  private int m_negPctFmt = 0;

  /**
   * Constructor with all the view format attributes specified
   *
   * @param iNumberType            number type
   * @param cThousandSeparator     thousand separator
   * @param cDecimalSeparator      decimal separator
   * @param csCurrencySymbol       Currency Symbol
   * @param bLeadingZero           leading zero - explicitly true or False
   * @param iDecimalDigit          Maximum Decimal Digit
   * @param iPosNumFmt             Positive Number Format  (int)
   * @param iNegNumFmt             Negative Number Format (int)
   * @param iPosCurFmt             Positive Currency Format (int)
   * @param iNegCurFmt             Negative Currency Format (int)
   * @param iScaleFactor           Scale Factor (int)
   * @param scaleDownThousands     scale down symbol for thousands
   * @param scaleDownMillions      scale down symbol for millions
   * @param scaleDownBillions      scale down symbol for billions
   * @param scaleDownTrillions     scale down symbol for trillions
   * @param scaleDownQuadrillions  scale down symbol for quadrillions
   * @param oracleDateFormat       Oracle Date Format
   *
   */
  public BaseViewFormat(int iNumberType,
                              char cThousandSeparator,
                              char cDecimalSeparator,
                              String csCurrencySymbol,
                              boolean bLeadingZero,
                              int iDecimalDigit,
                              int iPosNumFmt,
                              int iNegNumFmt,
                              int iPosCurFmt,
                              int iNegCurFmt,
                              int iScaleFactor,
                              String scaleDownThousands,
                              String scaleDownMillions,
                              String scaleDownBillions,
                              String scaleDownTrillions,
                              String scaleDownQuadrillions,
                              String oracleDateFormat)
  {
    // Create the BitSet used to keep track of set or unset values
    m_formatUsedFlags = new BitSet(20);
    // NoBitsSet is static and is built when the class loads, so it is already non-null here even
    // though it is declared at the bottom. And-ing with it leaves every bit clear, so every
    // attribute starts out as not used.
    m_formatUsedFlags.and(NoBitsSet);

    m_iNumberType = iNumberType;
    m_cThousandSeparator = cThousandSeparator;
    m_cDecimalSeparator = cDecimalSeparator;
    // Each setter is followed by clearing its used flag, so a value passed to the constructor
    // starts out as not explicitly set, whatever the setter records. Swapping the two calls could
    // let the setter's record stand.
    setCurrencySymbol(csCurrencySymbol);
    setCurrencySymbolUsed(false);
    _setISOCurrencyUsed(false);
    m_bLeadingZero = bLeadingZero;
    m_iDecimalDigit = iDecimalDigit;
    m_iPosNumFmt = iPosNumFmt;
    m_iNegNumFmt = iNegNumFmt;
    m_iPosCurFmt = iPosCurFmt;
    m_iNegCurFmt = iNegCurFmt;
    // Assigned directly rather than through a setter, and no used flag is touched for it.
    m_iScaleFactor = iScaleFactor;
    setScaleDownThousands(scaleDownThousands);
    setScaleDownThousandsUsed(false);
    setScaleDownMillions(scaleDownMillions);
    setScaleDownMillionsUsed(false);
    setScaleDownBillions(scaleDownBillions);
    setScaleDownBillionsUsed(false);
    setScaleDownTrillions(scaleDownTrillions);
    setScaleDownTrillionsUsed(false);
    setScaleDownQuadrillions(scaleDownQuadrillions);
    setScaleDownQuadrillionsUsed(false);
    setOracleDateFormat(oracleDateFormat);
    setOracleDateFormatUsed(false);
  }

  /**
   * Constructor
   *
   */
  public BaseViewFormat()
  {
    // These arguments are the "by locale" markers that getXML recognises: the character '0' for
    // both separators, "__sym_locale__" for every scale-down label, and the format codes 4, 5, 13
    // and 14, which getXML writes as POS_NUMFMT_BY_LOCALE, NEG_NUMFMT_BY_LOCALE,
    // POS_CURFMT_BY_LOCALE and NEG_CURFMT_BY_LOCALE.
    this((int)0,
        (char)'0', (char)'0', 
        "$",
        true, (int)0,
        oracle.dss.util.format.BaseViewFormat.posNumFmt, oracle.dss.util.format.BaseViewFormat.negNumFmt,
        oracle.dss.util.format.BaseViewFormat.posCurFmt, oracle.dss.util.format.BaseViewFormat.negCurFmt,
        (int)0,
        "__sym_locale__", "__sym_locale__", "__sym_locale__", "__sym_locale__", "__sym_locale__",
        "");

    // Initialize locale-dependent fields
    m_cThouSepLoc                      = getDefDecimalFormatSymbols().getGroupingSeparator();
    m_cDecSepLoc                       = getDefDecimalFormatSymbols().getDecimalSeparator();

    // Like the separators above, these locale values are set only by this constructor. An object
    // built with the full argument list leaves all six at zero.
    m_iPosNumFmtLoc                    = _getDefPosNumFmt();
    m_iNegNumFmtLoc                    = _getDefNegNumFmt();
    m_iPosCurFmtLoc                    = _getDefPosCurFmt();
    m_iNegCurFmtLoc                    = _getDefNegCurFmt();
  }

  /**
   * Constructor that will initialize the view format string
   * based on the type specified
   *
   * @param initString A string storing the view format attributes
   * @param type       A int specifying the type of the attribute string
   *
   * @see        oracle.dss.util.format.BaseViewFormat#initWithString
   */
  public BaseViewFormat(String initString, int type) 
  {
    // this() must run first, so the defaults and locale values exist before initWithString
    // overrides them.
    this();
    initWithString(initString, type);
  }

  /**
   * gets XML representation for this class.
   * Only values that have been changed from the default
   * values are returned
   * @param includeAll if true includes all default values in the
   *            XML output
   * @return ObjectNode - the XML section representing
   *            this class
   */
  public ObjectNode getXML(boolean includeAll)
  {
    // extensionsOnly is passed as false. The two-argument form does not read it.
    return getXML(includeAll, false);
  }

  /**
   * @Exclude
   * gets XML representation for this class.
   * Only values that have been changed from the default
   * values are returned
   * @param includeAll if true includes all default values in the
   *            XML output
   * @param extensionsOnly not used
   * @return ObjectNode - the XML section representing
   *            this class
   */
  public ObjectNode getXML( boolean includeAll, boolean extensionsOnly )
  {
    // Stays false when nothing is written, and then null is returned instead of an empty
    // ViewFormat node.
    boolean attributesAdded = false;
    ObjectNode parent = new ObjectNode("ViewFormat");

    // Number format type
    if( includeAll || (isNumberTypeUsed() || (0!=getNumberType())) )
    {
      // Codes 0 to 3 are named. Any other code writes no numberType property but still sets
      // attributesAdded.
      int type = getNumberType();
      if( type == 0 )
        parent.addProperty("numberType", "NUMTYPE_GENERAL");
      else if( type == 1 )
        parent.addProperty("numberType", "NUMTYPE_CURRENCY");
      else if( type == 2 )
        parent.addProperty("numberType", "NUMTYPE_PERCENT");
      else if( type == 3 )
        parent.addProperty("numberType", "N_P_S");
      attributesAdded = true;  
    }
    
    // Thousand Separator
    if( includeAll || (isThousandSeparatorUsed() || ('0'!=getThousandSeparator())) )
    {
      // The character '0', the default, means follow the locale. NUL (0x0) means no separator at
      // all. Any other character is written as itself.
      if( getThousandSeparator() == '0')
        parent.addProperty("thousandSeparator", "THOU_SEP_BY_LOCALE");
      else if( getThousandSeparator() == 0x0)
        parent.addProperty("thousandSeparator", "THOU_SEP_NONE");
      else
        parent.addProperty("thousandSeparator", getThousandSeparator());
      attributesAdded = true;  
    }

    // Decimal Separator
    if( includeAll || (isDecimalSeparatorUsed() || ('0'!=getDecimalSeparator())) )
    {
      // Only '0' has a special meaning here. Unlike the thousand separator, there is no "none"
      // value, so NUL is written as a character.
      if( getDecimalSeparator() == '0')
        parent.addProperty("decimalSeparator", "DEC_SEP_BY_LOCALE");
      else
        parent.addProperty("decimalSeparator", getDecimalSeparator());
      attributesAdded = true;  
    }

    // CurrencySymbol
    if( includeAll || (isCurrencySymbolUsed() || !"$".equals(getCurrencySymbol())) )
    {
      // Any symbol other than the default "$" is written even when its used flag is clear.
      parent.addProperty("currencySymbol", getCurrencySymbol());
      attributesAdded = true;  
    }

    // Leading Zero
    if( includeAll || (isLeadingZeroUsed() || (true!=isLeadingZero())) )
    {
      parent.addProperty("leadingZero", isLeadingZero());
      attributesAdded = true;  
    }

    // Decimal Digits
    if( includeAll || (isDecimalDigitUsed() || (0!=getDecimalDigit())) )
    {
      parent.addProperty("decimalDigit", getDecimalDigit());
      attributesAdded = true;  
    }

    // Postive Number Format
    if( includeAll || (isPosNumFmtUsed() || (oracle.dss.util.format.BaseViewFormat.posNumFmt != getPosNumFmt())) )
    {
      // Codes 0, 1, 2 and 4 are named. Any other code writes nothing but still sets
      // attributesAdded.
      int type = getPosNumFmt();
      if( type == 0 )
        parent.addProperty("posNumFmt", "POS_NUMFMT_NUM");
      else if( type == 1 )
        parent.addProperty("posNumFmt", "POS_NUMFMT_POS_NUM");
      else if( type == 2 )
        parent.addProperty("posNumFmt", "POS_NUMFMT_NUM_POS");
      else if( type == 4 )
        parent.addProperty("posNumFmt", "POS_NUMFMT_BY_LOCALE");
      attributesAdded = true;  
    }

    // Negative Number Format
    if( includeAll || (isNegNumFmtUsed() || (oracle.dss.util.format.BaseViewFormat.negNumFmt != getNegNumFmt())) )
    {
      int type = getNegNumFmt();
      if( type == 0 )
        parent.addProperty("negNumFmt", "NEG_NUMFMT_OP_NUM_CP");
      else if( type == 1 )
        parent.addProperty("negNumFmt", "NEG_NUMFMT_NEG_NUM");
      else if( type == 2 )
        parent.addProperty("negNumFmt", "NEG_NUMFMT_NUM_NEG");
      else if( type == 3 )
        parent.addProperty("negNumFmt", "NEG_NUMFMT_NUM");
      else if( type == 5 )
        parent.addProperty("negNumFmt", "NEG_NUMFMT_BY_LOCALE");
      attributesAdded = true;  
    }

    // Postive Currency Format
    if( includeAll || (isPosCurFmtUsed() || (oracle.dss.util.format.BaseViewFormat.posCurFmt != getPosCurFmt())) )
    {
      // The chain tests distinct codes, so its order does not matter. Codes 0 to 11 and 13 are
      // named.
      int type = getPosCurFmt();
      if( type == 0 )
        parent.addProperty("posCurFmt", "POS_CURFMT_CUR_NUM");
      else if( type == 1 )
        parent.addProperty("posCurFmt", "POS_CURFMT_NUM_CUR");
      else if( type == 2 )
        parent.addProperty("posCurFmt", "POS_CURFMT_CUR_SPAC_NUM");
      else if( type == 3 )
        parent.addProperty("posCurFmt", "POS_CURFMT_NUM_SPAC_CUR");
      else if( type == 5 )
        parent.addProperty("posCurFmt", "POS_CURFMT_CUR_NUM_POS");
      else if( type == 4 )
        parent.addProperty("posCurFmt", "POS_CURFMT_POS_CUR_NUM");
      else if( type == 7 )
        parent.addProperty("posCurFmt", "POS_CURFMT_NUM_POS_CUR");
      else if( type == 6 )
        parent.addProperty("posCurFmt", "POS_CURFMT_POS_NUM_CUR");
      else if( type == 9 )
        parent.addProperty("posCurFmt", "POS_CURFMT_POS_NUM_SPAC_CUR");
      else if( type == 8 )
        parent.addProperty("posCurFmt", "POS_CURFMT_NUM_CUR_POS");
      else if( type == 11 )
        parent.addProperty("posCurFmt", "POS_CURFMT_NUM_SPAC_CUR_POS");
      else if( type == 10 )
        parent.addProperty("posCurFmt", "POS_CURFMT_POS_CUR_SPAC_NUM");
      else if( type == 13 )
        parent.addProperty("posCurFmt", "POS_CURFMT_BY_LOCALE");
      attributesAdded = true;  
    }

    // Negative Currency Format
    if( includeAll || (isNegCurFmtUsed() || (oracle.dss.util.format.BaseViewFormat.negCurFmt != getNegCurFmt())) )
    {
      int type = getNegCurFmt();
      if( type == 0 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_OP_CUR_NUM_CP");
      else if( type == 1 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_NEG_CUR_NUM");
      else if( type == 2 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_CUR_NEG_NUM");
      else if( type == 3 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_CUR_NUM_NEG");
      else if( type == 2 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_CUR_NEG_NUM");
      else if( type == 5 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_NEG_NUM_CUR");
      else if( type == 6 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_NUM_NEG_CUR");
      else if( type == 7 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_NUM_CUR_NEG");
      else if( type == 8 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_NEG_NUM_SPAC_CUR");
      else if( type == 9 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_NEG_CUR_SPAC_NUM");
      else if( type == 10 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_NUM_SPAC_CUR_NEG");
      else if( type == 12 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_CUR_SPAC_NUM_NEG");
      else if( type == 13 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_CUR_SPAC_NEG_NUM");
      else if( type == 14 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_BY_LOCALE");
      attributesAdded = true;  
    }

    // Scale Factors
    if( includeAll || (isScaleFactorUsed() || (0 != getScaleFactor())) )
    {
      // Codes 0 to 5 map to none, thousands, millions, billions, trillions and quadrillions.
      int type = getScaleFactor();
      if( type == 0 )
        parent.addProperty("scaleFactor", "SCALEFACTOR_NONE");
      else if( type == 1 )
        parent.addProperty("scaleFactor", "SCALEFACTOR_THOUSANDS");
      else if( type == 2 )
        parent.addProperty("scaleFactor", "SCALEFACTOR_MILLIONS");
      else if( type == 3 )
        parent.addProperty("scaleFactor", "SCALEFACTOR_BILLIONS");
      else if( type == 4 )
        parent.addProperty("scaleFactor", "SCALEFACTOR_TRILLIONS");
      else if( type == 5 )
        parent.addProperty("scaleFactor", "SCALEFACTOR_QUADRILLIONS");
      attributesAdded = true;  
    }

    // Scale down thousands label
    if( includeAll || (isScaleDownThousandsUsed() || !"__sym_locale__".equals(getScaleDownThousands())) )
    {
      // The locale marker is written as SCALE_DOWN_SYMBOL_BY_LOCALE. Any other label is written
      // verbatim. The four blocks below follow the same rule.
      if( getScaleDownThousands().equals("__sym_locale__"))
        parent.addProperty("scaleDownThousands", "SCALE_DOWN_SYMBOL_BY_LOCALE");
      else
        parent.addProperty("scaleDownThousands", getScaleDownThousands());
      attributesAdded = true;  
    }

    // Scale down million label
    if( includeAll || (isScaleDownMillionsUsed() || !"__sym_locale__".equals(getScaleDownMillions())) )
    {
      if( getScaleDownMillions().equals("__sym_locale__"))
        parent.addProperty("scaleDownMillions", "SCALE_DOWN_SYMBOL_BY_LOCALE");
      else
        parent.addProperty("scaleDownMillions", getScaleDownMillions());
      attributesAdded = true;  
    }

    // Scale down billion label
    if( includeAll || (isScaleDownBillionsUsed() || !"__sym_locale__".equals(getScaleDownBillions())) )
    {
      if( getScaleDownBillions().equals("__sym_locale__"))
        parent.addProperty("scaleDownBillions", "SCALE_DOWN_SYMBOL_BY_LOCALE");
      else
        parent.addProperty("scaleDownBillions", getScaleDownBillions());
      attributesAdded = true;  
    }

    // Scale down trillion label
    if( includeAll || (isScaleDownTrillionsUsed() || !"__sym_locale__".equals(getScaleDownTrillions())) )
    {
      if( getScaleDownTrillions().equals("__sym_locale__"))
        parent.addProperty("scaleDownTrillions", "SCALE_DOWN_SYMBOL_BY_LOCALE");
      else
        parent.addProperty("scaleDownTrillions", getScaleDownTrillions());
      attributesAdded = true;  
    }

    // Scale down quadrillion label
    if( includeAll || (isScaleDownQuadrillionsUsed() || !"__sym_locale__".equals(getScaleDownQuadrillions())) )
    {
      if( getScaleDownQuadrillions().equals("__sym_locale__"))
        parent.addProperty("scaleDownQuadrillions", "SCALE_DOWN_SYMBOL_BY_LOCALE");
      else
        parent.addProperty("scaleDownQuadrillions", getScaleDownQuadrillions());
      attributesAdded = true;  
    }

    // Java Date Format
    String javaDateFormat = getJavaDateFormat();
    // An empty pattern counts as the default and is omitted unless includeAll or the used flag is
    // set.
    if( includeAll || (isJavaDateFormatUsed() || !"".equals(javaDateFormat)) )
    {
      parent.addProperty("javaDateFormat", getJavaDateFormat());
      attributesAdded = true;  
    }

    // ORACLE Date Format String
    String oracleDateFormat = getOracleDateFormat();
    if( includeAll || (isOracleDateFormatUsed() || !"".equals(oracleDateFormat)) )
    {
      parent.addProperty("oracleDateFormat", getOracleDateFormat());
      attributesAdded = true;  
    }

    // _isISOCurrency
    if( includeAll || (false != _isISOCurrency()) )
    {
      // ISO currency has no used flag. It is written only when true, unless includeAll is set.
      parent.addProperty("ISOC", _isISOCurrency());
      attributesAdded = true;  
    }

    // Save Negative Percent Format 
    if( includeAll || (isNegPctFmtUsed() || (0 != getNegPctFmt())) )
    {      
      // This block is reached only when includeAll is set, the used flag is set, or the code is
      // nonzero, so code 0 is written only in the first two cases. Codes other than 0 and 1 write
      // nothing and, unlike the other blocks, leave attributesAdded unchanged.
      switch(getNegPctFmt()){
        case 0:
          parent.addProperty("negPctFmt", "NEG_PCTFMT_NEG_NUM_PCT");
          attributesAdded = true;  
          break;          
        case 1:
          parent.addProperty("negPctFmt", "NEG_PCTFMT_OP_NUM_PCT_CP");
          attributesAdded = true;  
          break;
        default:
          // other values are not written
      }        
    }

    // usage flags
    if( (includeAll || false != isNumberTypeUsed()) )
    {
      // The used flags are written separately from the values, and only when true unless
      // includeAll is set. A value explicitly set to its default can therefore still be recorded
      // as set, while an untouched object emits none of these flags.
      parent.addProperty("numberTypeUsed", isNumberTypeUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isThousandSeparatorUsed()) )
    {
      parent.addProperty("thousandSeparatorUsed", isThousandSeparatorUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isDecimalSeparatorUsed()) )
    {
      parent.addProperty("decimalSeparatorUsed", isDecimalSeparatorUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isCurrencySymbolUsed()) )
    {
      parent.addProperty("currencySymbolUsed", isCurrencySymbolUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isLeadingZeroUsed()) )
    {
      parent.addProperty("leadingZeroUsed", isLeadingZeroUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isDecimalDigitUsed()) )
    {
      parent.addProperty("decimalDigitUsed", isDecimalDigitUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isPosNumFmtUsed()) )
    {
      parent.addProperty("posNumFmtUsed", isPosNumFmtUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isNegNumFmtUsed()) )
    {
      parent.addProperty("negNumFmtUsed", isNegNumFmtUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isPosCurFmtUsed()) )
    {
      parent.addProperty("posCurFmtUsed", isPosCurFmtUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isNegCurFmtUsed()) )
    {
      parent.addProperty("negCurFmtUsed", isNegCurFmtUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isScaleFactorUsed()) )
    {
      parent.addProperty("scaleFactorUsed", isScaleFactorUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isScaleDownThousandsUsed()) )
    {
      parent.addProperty("scaleDownThousandsUsed", isScaleDownThousandsUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isScaleDownMillionsUsed()) )
    {
      parent.addProperty("scaleDownMillionsUsed", isScaleDownMillionsUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isScaleDownBillionsUsed()) )
    {
      parent.addProperty("scaleDownBillionsUsed", isScaleDownBillionsUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isScaleDownTrillionsUsed()) )
    {
      parent.addProperty("scaleDownTrillionsUsed", isScaleDownTrillionsUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isScaleDownQuadrillionsUsed()) )
    {
      parent.addProperty("scaleDownQuadrillionsUsed", isScaleDownQuadrillionsUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isJavaDateFormatUsed()) )
    {
      parent.addProperty("javaDateFormatUsed", isJavaDateFormatUsed());
      attributesAdded = true;  
    }
    if( (includeAll || false != isOracleDateFormatUsed()) )
    {
      parent.addProperty("oracleDateFormatUsed", isOracleDateFormatUsed());
      attributesAdded = true;  
    }
    if(( includeAll || false != isNegPctFmtUsed() ) )
    {
      parent.addProperty("negPctFmtUsed", isNegPctFmtUsed());
      attributesAdded = true;  
    }

    // If some attributes existed then return the XML; if not then return null
    // and the caller should make the decision of whether nullify their parent if no attributes
    // were actually added.
    
    if( attributesAdded )
      return parent;
    else
      return null;  
  }

  /**
   * 0 is written by getXML as NUMTYPE_GENERAL and is the baseline it compares against.
   */
  protected static final int numberType            = 0;
  private int m_iNumberType = numberType;

/**
 * The character '0', not NUL, is the default here and means the separator follows the locale.
 */
private char m_cThousandSeparator = '0';
/**
 * Filled only by the no-argument constructor, from the default DecimalFormatSymbols.
 */
private char   m_cThouSepLoc; // thousand separator set by locale
private char m_cDecimalSeparator = '0';
private char   m_cDecSepLoc; // decimal separator set by locale

  /**
   * getXML omits leadingZero while this is true and its used flag is clear.
   */
  private boolean m_bLeadingZero = true; // default leading zero on
  /**
   * Defaults to 0. getXML omits decimalDigit at 0 unless its used flag is set.
   */
  private int m_iDecimalDigit;

/**
 * 4 is the code getXML writes as POS_NUMFMT_BY_LOCALE. It is also the baseline getXML compares
 * against to decide whether to write posNumFmt.
 */
protected static final int posNumFmt = 4;
  private int m_iPosNumFmt = posNumFmt;
  private int   m_iPosNumFmtLoc;

/**
 * 5 is written as NEG_NUMFMT_BY_LOCALE and is the baseline for negNumFmt.
 */
protected static final int negNumFmt = 5;
  private int m_iNegNumFmt = negNumFmt;
  private int   m_iNegNumFmtLoc;

/**
 * 13 is written as POS_CURFMT_BY_LOCALE and is the baseline for posCurFmt.
 */
protected static final int posCurFmt = 13;
  private int m_iPosCurFmt = posCurFmt;
  private int   m_iPosCurFmtLoc;

/**
 * 14 is written as NEG_CURFMT_BY_LOCALE and is the baseline for negCurFmt.
 */
protected static final int negCurFmt = 14;
  private int m_iNegCurFmt = negCurFmt;
  private int   m_iNegCurFmtLoc;

  // SCALE DOWN Symbol strings
  private String m_sSDTrillionsLoc                 = DEFAULT_SCALE_DOWN_TRILLIONS_STRING;
  private String m_sSDQuadrillionsLoc              = DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING;

  private boolean m_bISOCurrency = false;
  /**
   * The constructor uses this to clear m_formatUsedFlags. It is built when the class loads, before
   * any instance exists.
   */
  private static BitSet NoBitsSet = new BitSet(20);
}
