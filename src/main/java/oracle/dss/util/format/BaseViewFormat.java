package oracle.dss.util.format;

import java.util.ResourceBundle;
import oracle.dss.rules.MergeableXML;

/**
 * View format holding the format constants, the resource-bundle strings, the format bit flags
 * and the default values and fields used for number, currency, percent and scale-down formatting.
 */
public class BaseViewFormat implements MergeableXML
{
  /**
   * A constant false, so any branch guarded by it never runs.
   */
  protected static final boolean DEBUG = false;


  /**
   * 0 is NUMTYPE_GENERAL.
   */
  public final static int DEFAULT_NUM_TYPE = 0;
  public final static String DEFAULT_CURRENCY_SYMBOL = "$";
  public final static boolean DEFAULT_LEADING_ZERO = true;

  /**
   * These defaults are the fixed patterns 0 and 1. The instance fields instead start at
   * POS_NUMFMT_BY_LOCALE (4) and NEG_NUMFMT_BY_LOCALE (5), so the two are not interchangeable.
   */
  public final static int DEFAULT_POS_NUM_FMT = 0;
  public final static int DEFAULT_NEG_NUM_FMT = 1;

  public final static int DEFAULT_POS_CUR_FMT = 0;
  /**
   * Likewise 0 here, while m_iNegCurFmt starts at NEG_CURFMT_BY_LOCALE (14).
   */
  public final static int DEFAULT_NEG_CUR_FMT = 0;

  /**
   * 0 is SCALEFACTOR_NONE.
   */
  public final static int DEFAULT_SCALE_FACTOR = 0;

  public final static int DEFAULT_SCALE_FACTOR_EXPONENT = 0;

  /**
   * Every bundle lookup below runs while the class is initialised. A missing bundle or key throws
   * MissingResourceException there, so the class fails to load instead of falling back to a
   * default.
   */
  private final static String m_UtilBundle = "oracle.dss.util.resource.UtilBundle";
  /**
   *  The default thousands scale-down symbol, read from the resource bundle.
   */
  public final static String DEFAULT_SCALE_DOWN_THOUSANDS_STRING =
    ResourceBundle.getBundle(m_UtilBundle).getString("K");

  /**
   *  The default millions scale-down symbol, read from the resource bundle.
   */
  public final static String DEFAULT_SCALE_DOWN_MILLIONS_STRING =
    ResourceBundle.getBundle(m_UtilBundle).getString("M");

  /**
   *  The default billions scale-down symbol, read from the resource bundle.
   */
  public final static String DEFAULT_SCALE_DOWN_BILLIONS_STRING =
    ResourceBundle.getBundle(m_UtilBundle).getString("B");

  /**
   *  The default trillions scale-down symbol, read from the resource bundle.
   */
  public final static String DEFAULT_SCALE_DOWN_TRILLIONS_STRING =
      ResourceBundle.getBundle(m_UtilBundle).getString("T");

  /**
   *  The default quadrillions scale-down symbol, read from the resource bundle.
   */
  public final static String DEFAULT_SCALE_DOWN_QUADRILLIONS_STRING =
      ResourceBundle.getBundle(m_UtilBundle).getString("Q");

  /**
   * In-memory marker meaning the symbol comes from the locale; the five scale-down fields start at
   * it. It differs from scale_down_sym_loc, whose text is "SCALE_DOWN_SYMBOL_BY_LOCALE".
   */
  public final static String SCALE_DOWN_SYMBOL_BY_LOCALE = "__sym_locale__";

  /**
   * Both by-locale markers are the digit character '0', not NUL. A caller cannot choose '0' itself
   * as a separator, because it reads as "take it from the locale".
   */
  public final static char THOU_SEP_BY_LOCALE  = '0';
  /**
   * NUL means no thousands separator. It is the same char as EMPTY_CHARACTER and differs from the
   * '0' by-locale marker.
   */
  public final static char THOU_SEP_NONE  = '\0';
  public final static char DEC_SEP_BY_LOCALE  = '0';

  public final static String DEFAULT_NULL_STRING = "";
  /**
   * Read from the bundle at class load, like the scale-down symbols. They are private, so only
   * this class sees them.
   */
  private final static String DEFAULT_TRUE_STRING =
    ResourceBundle.getBundle(m_UtilBundle).getString("true");
  private final static String DEFAULT_FALSE_STRING =
    ResourceBundle.getBundle(m_UtilBundle).getString("false");


  public static final int MIN_DATATYPE   = 1;
  public static final int DATATYPE_BOOLEAN  = 1;
  public static final int DATATYPE_SHORT    = 2;
  public static final int DATATYPE_INT      = 3;
  public static final int DATATYPE_LONG     = 4;
  public static final int DATATYPE_DOUBLE   = 5;
  public static final int DATATYPE_FLOAT    = 6;
  public static final int DATATYPE_STRING   = 7;
  public static final int DATATYPE_DATE     = 8;

  /**
   * No data type has the value 9, so the span MIN_DATATYPE..MAX_DATATYPE has a gap. A bounds check
   * alone would admit 9.
   */
  public static final int DATATYPE_TIME = 10;
  public static final int DATATYPE_TIMESTAMP = 11;

  /**
   * Each MAX_ constant tracks the last value of its group. A value added after it must move the
   * MAX_ too.
   */
  public static final int MAX_DATATYPE   = DATATYPE_TIMESTAMP;


  public static final int MIN_NUMTYPE = 0;
  public static final int NUMTYPE_GENERAL = 0;
  public static final int NUMTYPE_CURRENCY = 1;
  public static final int NUMTYPE_PERCENT            = 2;
  public static final int NUMTYPE_PERCENT_SYMBOL    = 3;
  public static final int MAX_NUMTYPE                = NUMTYPE_PERCENT_SYMBOL;


  public static final int MIN_POS_NUMFMT = 0;
  public static final int POS_NUMFMT_NUM = 0;
  public static final int POS_NUMFMT_POS_NUM = 1;
  public static final int POS_NUMFMT_NUM_POS = 2;
  /**
   * The by-locale value stays last, after the ORACLE_ constant at 3.
   */
  public static final int ORACLE_POS_NUM_CONST = 3;
  public static final int POS_NUMFMT_BY_LOCALE = 4;
  public static final int MAX_POS_NUMFMT = POS_NUMFMT_BY_LOCALE;

  public static final int MIN_NEG_NUMFMT = 0;
  public static final int NEG_NUMFMT_OP_NUM_CP = 0;
  public static final int NEG_NUMFMT_NEG_NUM = 1;
  public static final int NEG_NUMFMT_NUM_NEG = 2;
  public static final int NEG_NUMFMT_NUM = 3;
  public static final int ORACLE_NEG_NUM_CONST = 4;
  public static final int NEG_NUMFMT_BY_LOCALE = 5;
  public static final int MAX_NEG_NUMFMT = NEG_NUMFMT_BY_LOCALE;


  public static final int MIN_POS_CURFMT = 0;
  public static final int POS_CURFMT_CUR_NUM = 0;
  public static final int POS_CURFMT_NUM_CUR = 1;
  public static final int POS_CURFMT_CUR_SPAC_NUM = 2;
  public static final int POS_CURFMT_NUM_SPAC_CUR = 3;
  public static final int POS_CURFMT_POS_CUR_NUM = 4;
  public static final int POS_CURFMT_CUR_NUM_POS = 5;
  public static final int POS_CURFMT_POS_NUM_CUR = 6;
  public static final int POS_CURFMT_NUM_POS_CUR = 7;
  public static final int POS_CURFMT_NUM_CUR_POS = 8;
  public static final int POS_CURFMT_POS_NUM_SPAC_CUR = 9;
  public static final int POS_CURFMT_POS_CUR_SPAC_NUM = 10;
  public static final int POS_CURFMT_NUM_SPAC_CUR_POS = 11;
  public static final int ORACLE_POS_CUR_CONST = 12;
  public static final int POS_CURFMT_BY_LOCALE = 13;
  public static final int MAX_POS_CURFMT = POS_CURFMT_BY_LOCALE;


  public static final int MIN_NEG_CURFMT = 0;
  public static final int NEG_CURFMT_OP_CUR_NUM_CP = 0;
  public static final int NEG_CURFMT_NEG_CUR_NUM = 1;
  public static final int NEG_CURFMT_CUR_NEG_NUM = 2;
  public static final int NEG_CURFMT_CUR_NUM_NEG = 3;
  public static final int NEG_CURFMT_OP_NUM_CUR_CP = 4;
  public static final int NEG_CURFMT_NEG_NUM_CUR = 5;
  public static final int NEG_CURFMT_NUM_NEG_CUR = 6;
  public static final int NEG_CURFMT_NUM_CUR_NEG = 7;
  public static final int NEG_CURFMT_NEG_NUM_SPAC_CUR = 8;
  public static final int NEG_CURFMT_NEG_CUR_SPAC_NUM = 9;
  public static final int NEG_CURFMT_NUM_SPAC_CUR_NEG = 10;
  /**
   * ORACLE_NEG_CUR_CONST sits at 11, between the spaced patterns. Values 12 and 13 follow it, and
   * BY_LOCALE stays last at 14.
   */
  public static final int ORACLE_NEG_CUR_CONST = 11;
  public static final int NEG_CURFMT_CUR_SPAC_NUM_NEG = 12;
  public static final int NEG_CURFMT_CUR_SPAC_NEG_NUM = 13;
  public static final int NEG_CURFMT_BY_LOCALE = 14;
  public static final int MAX_NEG_CURFMT = NEG_CURFMT_BY_LOCALE;

  public static final int MIN_NEG_PCTFMT   = 0;
  public static final int NEG_PCTFMT_NEG_NUM_PCT         = 0;
  public static final int NEG_PCTFMT_OP_NUM_PCT_CP       = 1;
  /**
   * Percent has only two negative patterns and no by-locale value; negPctFmt defaults to 0.
   */
  public static final int MAX_NEG_PCTFMT                 = NEG_PCTFMT_OP_NUM_PCT_CP;


  public static final int MIN_SCALEFACTOR = 0;
  public static final int SCALEFACTOR_NONE         = 0;
  /**
   * Values 1 to 5 step up one per power of a thousand. For example, SCALEFACTOR_MILLIONS is 2, for
   * 10^6 = 1000^2.
   */
  public static final int SCALEFACTOR_THOUSANDS     = 1;
  public static final int SCALEFACTOR_MILLIONS      = 2;
  public static final int SCALEFACTOR_BILLIONS      = 3;
  public static final int SCALEFACTOR_TRILLIONS      = 4;
  public static final int SCALEFACTOR_QUADRILLIONS = 5;
  /**
   * Unlike 1 to 5, this value takes its power from m_nScaleFactorExponent.
   */
  public static final int SCALEFACTOR_BASE_10      = 6;
  public static final int MAX_SCALEFACTOR = SCALEFACTOR_BASE_10;


  /**
   * Lies below the 0..2 pattern kinds, so it cannot be mistaken for one of them.
   */
  public final static int UNKNOWN_PATTERN_STR = -1;

  /**
   * The OEO_PATTERN_STR format constant represents an OEO style date pattern.
   */
  public final static int OEO_PATTERN_STR = 0;

  /**
   * The ORACLE_PATTERN_STR format constant represents an Oracle style date pattern.
   */
  public final static int ORACLE_PATTERN_STR = 1;

  /**
   * The BIBEANS_PATTERN_STR format constant represents a BI Beans style date pattern.
   */
  public final static int BIBEANS_PATTERN_STR = 2;

  public final static String VIEW_FORMAT_NAME = "ViewFormat";


  // Format property identifiers
  public final static int CURRENCYSYMBOL = 0;
  public final static int DATEFORMAT = 1;
  public final static int DECIMALDIGIT = 2;
  public final static int DECIMALSEPARATOR = 3;
  public final static int LEADINGZERO = 4;
  public final static int NEGCURFMT = 5;
  public final static int NEGNUMFMT = 6;
  public final static int NUMBERTYPE = 7;
  public final static int POSCURFMT = 8;
  public final static int POSNUMFMT = 9;
  public final static int SCALEDOWNBILLIONS = 10;
  public final static int SCALEDOWNMILLIONS = 11;
  public final static int SCALEDOWNQUADRILLIONS = 12;
  public final static int SCALEDOWNTHOUSANDS = 13;
  public final static int SCALEDOWNTRILLIONS = 14;
  public final static int SCALEFACTOR = 15;
  public final static int THOUSANDSEPARATOR = 16;
  public final static int ORACLEDATEFORMAT = 17;
  public final static int SCALEFACTOR_EXPONENT = 18;
  /**
   * One past the last identifier, so 0 to 18 are valid. Raise it whenever an identifier is added.
   */
  protected final static int VIEWFORMAT_END = 19;

  /**
   * String value of the general number type.
   */
  protected final static String numtype_general = "NUMTYPE_GENERAL";

  /**
   * String value of the currency number type.
   */
  protected final static String numtype_currency = "NUMTYPE_CURRENCY";

  /**
   * String value of the percent number type.
   */
  protected final static String numtype_percent = "NUMTYPE_PERCENT";

  /**
   * String value of the percent symbol number type.
   */
  protected final static String numtype_percent_s = "N_P_S";

  protected BaseViewFormatCallback m_vfCallback = null;


  private static String VIEWFORMAT = "ViewFormat";
  private final static char EMPTY_CHARACTER = '\0';
  /**
   * Bit positions run 0 to 19 and do not line up with the property identifiers above. For example,
   * CURRENCYSYMBOL is 0 but CURRENCY_SYMBOL_BIT is 3, and DATEFORMAT is 1 but DATE_FORMAT_BIT is
   * 16. Do not index one table with the other.
   */
  private final static int NUMBER_TYPE_BIT = 0;
  private final static int THOUSAND_SEPARATOR_BIT = 1;
  private final static int DECIMAL_SEPARATOR_BIT = 2;
  private final static int CURRENCY_SYMBOL_BIT = 3;
  private final static int LEADING_ZERO_BIT = 4;
  private final static int DECIMAL_DIGIT_BIT = 5;
  private final static int POS_NUMFMT_BIT = 6;
  private final static int NEG_NUMFMT_BIT = 7;
  private final static int POS_CURFMT_BIT = 8;
  private final static int NEG_CURFMT_BIT = 9;
  private final static int SCALEFACTOR_BIT = 10;
  private final static int SCALEDOWN_THOUSANDS_BIT = 11;
  private final static int SCALEDOWN_MILLIONS_BIT = 12;
  private final static int SCALEDOWN_BILLIONS_BIT = 13;
  private final static int SCALEDOWN_TRILLIONS_BIT = 14;
  private final static int SCALEDOWN_QUADRILLIONS_BIT = 15;
  /**
   * This is the only protected bit position, so subclasses can reach the date-format bit but none
   * of the others.
   */
  protected final static int DATE_FORMAT_BIT = 16;
  private final static int ORACLE_DATE_FORMAT_BIT = 17;
  private final static int SCALEFACTOR_EXPONENT_BIT = 18;
  /**
   * This bit has no matching property identifier; the identifiers stop at 18, with VIEWFORMAT_END
   * at 19.
   */
  private final static int NEG_PCTFMT_BIT = 19;
  /**
   * One past the highest bit, so raise it whenever a bit is added. Twenty positions fit in a
   * 32-bit int.
   */
  private final static int NUMBER_OF_FORMAT_BITS = 20;


  /* Format version identifiers. */
  protected static final String m_version_2_4_0_6 = "2.4.0.6";
  protected static final String m_version_2_4_0_16 = "2.4.0.16";

  /**
   * Each text spells the name of the matching int constant above.
   */
  protected static final String pos_numfmt_num = "POS_NUMFMT_NUM";
  protected static final String pos_numfmt_pos_num = "POS_NUMFMT_POS_NUM";
  protected static final String pos_numfmt_num_pos = "POS_NUMFMT_NUM_POS";
  protected static final String oracle_pos_num_const = "ORACLE_POS_NUM_CONST";
  protected static final String pos_numfmt_loc = "POS_NUMFMT_BY_LOCALE";

  protected static final String neg_numfmt_op_num_cp = "NEG_NUMFMT_OP_NUM_CP";
  protected static final String neg_numfmt_neg_num = "NEG_NUMFMT_NEG_NUM";
  protected static final String neg_numfmt_num_neg = "NEG_NUMFMT_NUM_NEG";
  protected static final String neg_numfmt_num = "NEG_NUMFMT_NUM";
  protected static final String oracle_neg_num_const = "ORACLE_NEG_NUM_CONST";
  protected static final String neg_numfmt_loc = "NEG_NUMFMT_BY_LOCALE";

  protected static final String pos_curfmt_cur_num = "POS_CURFMT_CUR_NUM";
  protected static final String pos_curfmt_num_cur = "POS_CURFMT_NUM_CUR";
  protected static final String pos_curfmt_cur_spac_num = "POS_CURFMT_CUR_SPAC_NUM";
  protected static final String pos_curfmt_num_spac_cur = "POS_CURFMT_NUM_SPAC_CUR";
  protected static final String pos_curfmt_cur_num_pos = "POS_CURFMT_CUR_NUM_POS";
  protected static final String pos_curfmt_pos_num_cur = "POS_CURFMT_POS_NUM_CUR";
  protected static final String pos_curfmt_num_pos_cur = "POS_CURFMT_NUM_POS_CUR";
  protected static final String pos_curfmt_pos_cur_num = "POS_CURFMT_POS_CUR_NUM";
  protected static final String pos_curfmt_num_cur_pos = "POS_CURFMT_NUM_CUR_POS";
  protected static final String pos_curfmt_pos_num_spac_cur = "POS_CURFMT_POS_NUM_SPAC_CUR";
  protected static final String pos_curfmt_pos_cur_spac_num = "POS_CURFMT_POS_CUR_SPAC_NUM";
  protected static final String pos_curfmt_num_spac_cur_pos = "POS_CURFMT_NUM_SPAC_CUR_POS";
  protected static final String pos_curfmt_loc =  "POS_CURFMT_BY_LOCALE";

  protected static final String neg_curfmt_op_cur_num_cp = "NEG_CURFMT_OP_CUR_NUM_CP";
  protected static final String neg_curfmt_neg_cur_num = "NEG_CURFMT_NEG_CUR_NUM";
  protected static final String neg_curfmt_cur_neg_num = "NEG_CURFMT_CUR_NEG_NUM";
  protected static final String neg_curfmt_cur_num_neg = "NEG_CURFMT_CUR_NUM_NEG";
  protected static final String neg_curfmt_op_num_cur_cp = "NEG_CURFMT_OP_NUM_CUR_CP";
  protected static final String neg_curfmt_neg_num_cur = "NEG_CURFMT_NEG_NUM_CUR";
  protected static final String neg_curfmt_num_neg_cur = "NEG_CURFMT_NUM_NEG_CUR";
  protected static final String neg_curfmt_num_cur_neg = "NEG_CURFMT_NUM_CUR_NEG";
  protected static final String neg_curfmt_neg_num_spac_cur = "NEG_CURFMT_NEG_NUM_SPAC_CUR";
  protected static final String neg_curfmt_neg_cur_spac_num = "NEG_CURFMT_NEG_CUR_SPAC_NUM";
  protected static final String neg_curfmt_num_spac_cur_neg = "NEG_CURFMT_NUM_SPAC_CUR_NEG";
  protected static final String oracle_neg_cur_const = "ORACLE_NEG_CUR_CONST";
  protected static final String neg_curfmt_cur_spac_num_neg = "NEG_CURFMT_CUR_SPAC_NUM_NEG";
  protected static final String neg_curfmt_cur_spac_neg_num = "NEG_CURFMT_CUR_SPAC_NEG_NUM";
  protected static final String neg_curfmt_loc =  "NEG_CURFMT_BY_LOCALE";

  protected static final String neg_pctfmt_neg_num_pct = "NEG_PCTFMT_NEG_NUM_PCT";
  protected static final String neg_pctfmt_op_num_pct_cp = "NEG_PCTFMT_OP_NUM_PCT_CP";

  protected static final String thou_sep_by_locale = "THOU_SEP_BY_LOCALE";
  protected static final String thou_sep_none = "THOU_SEP_NONE";
  protected static final String dec_sep_by_locale = "DEC_SEP_BY_LOCALE";
  protected static final String scalefactor_none = "SCALEFACTOR_NONE";
  protected static final String scalefactor_thousands = "SCALEFACTOR_THOUSANDS";
  protected static final String scalefactor_millions = "SCALEFACTOR_MILLIONS";
  protected static final String scalefactor_billions = "SCALEFACTOR_BILLIONS";
  protected static final String scalefactor_trillions = "SCALEFACTOR_TRILLIONS";
  protected static final String scalefactor_quadrillions = "SCALEFACTOR_QUADRILLIONS";
  /**
   * This is the spelled-out name, not the "__sym_locale__" marker held in the scale-down fields.
   */
  protected static final String scale_down_sym_loc = "SCALE_DOWN_SYMBOL_BY_LOCALE";


  protected static final String a_numberType = "numberType";
  protected static final String a_thousandSeparator = "thousandSeparator";
  protected static final String a_decimalSeparator = "decimalSeparator";
  protected static final String a_currencySymbol = "currencySymbol";
  protected static final String a_leadingZero = "leadingZero";
  protected static final String a_decimalDigit = "decimalDigit";
  protected static final String a_posNumFmt = "posNumFmt";
  protected static final String a_negNumFmt = "negNumFmt";
  protected static final String a_posCurFmt = "posCurFmt";
  protected static final String a_negCurFmt = "negCurFmt";
  protected static final String a_scaleFactor = "scaleFactor";
  protected static final String a_scaleDownThousands = "scaleDownThousands";
  protected static final String a_scaleDownMillions = "scaleDownMillions";
  protected static final String a_scaleDownBillions = "scaleDownBillions";
  protected static final String a_scaleDownTrillions = "scaleDownTrillions";
  protected static final String a_scaleDownQuadrillions = "scaleDownQuadrillions";
  protected static final String a_javaDateFormat = "javaDateFormat";
  protected static final String a_oracleDateFormat = "oracleDateFormat";
  protected static final String a_negPctFmt = "negPctFmt";

  protected static final String a_numberTypeUsed = "numberTypeUsed";
  protected static final String a_thousandSeparatorUsed = "thousandSeparatorUsed";
  protected static final String a_decimalSeparatorUsed = "decimalSeparatorUsed";
  protected static final String a_currencySymbolUsed = "currencySymbolUsed";
  protected static final String a_leadingZeroUsed = "leadingZeroUsed";
  protected static final String a_decimalDigitUsed = "decimalDigitUsed";
  protected static final String a_posNumFmtUsed = "posNumFmtUsed";
  protected static final String a_negNumFmtUsed = "negNumFmtUsed";
  protected static final String a_posCurFmtUsed = "posCurFmtUsed";
  protected static final String a_negCurFmtUsed = "negCurFmtUsed";
  protected static final String a_scaleFactorUsed = "scaleFactorUsed";
  protected static final String a_scaleDownThousandsUsed = "scaleDownThousandsUsed";
  protected static final String a_scaleDownMillionsUsed = "scaleDownMillionsUsed";
  protected static final String a_scaleDownBillionsUsed = "scaleDownBillionsUsed";
  protected static final String a_scaleDownTrillionsUsed = "scaleDownTrillionsUsed";
  protected static final String a_scaleDownQuadrillionsUsed = "scaleDownQuadrillionsUsed";
  // For Java date format
  protected static final String a_javaDateFormatUsed = "javaDateFormatUsed";
  // For Oracle date format
  protected static final String a_oracleDateFormatUsed = "oracleDateFormatUsed";
  protected static final String a_ISOC = "ISOC";
  protected static final String a_negPctFmtUsed = "negPctFmtUsed";


  /**
   * Static constant defaults for the attributes named above, and the "Used" flags below all start
   * false. These are separate from the m_ instance fields.
   */
  protected static final int numberType = NUMTYPE_GENERAL;
  protected static final char thousandSeparator = THOU_SEP_BY_LOCALE;
  protected static final char decimalSeparator = DEC_SEP_BY_LOCALE;
  protected static final boolean leadingZero = DEFAULT_LEADING_ZERO;
  protected static final String currencySymbol = DEFAULT_CURRENCY_SYMBOL;
  protected static final int decimalDigit = 0;
  protected static final int posNumFmt = POS_NUMFMT_BY_LOCALE;
  protected static final int negNumFmt = NEG_NUMFMT_BY_LOCALE;
  protected static final int posCurFmt = POS_CURFMT_BY_LOCALE;
  protected static final int negCurFmt = NEG_CURFMT_BY_LOCALE;
  protected static final int scaleFactor = SCALEFACTOR_NONE;
  protected static final String scaleDownThousands = SCALE_DOWN_SYMBOL_BY_LOCALE;
  protected static final String scaleDownMillions = SCALE_DOWN_SYMBOL_BY_LOCALE;
  protected static final String scaleDownBillions = SCALE_DOWN_SYMBOL_BY_LOCALE;
  protected static final String scaleDownTrillions = SCALE_DOWN_SYMBOL_BY_LOCALE;
  protected static final String scaleDownQuadrillions = SCALE_DOWN_SYMBOL_BY_LOCALE;
  protected static final String dateFormat = DEFAULT_NULL_STRING;
  protected static final boolean ISOC = false;

  protected static final int negPctFmt = NEG_PCTFMT_NEG_NUM_PCT;

  protected static final boolean numberTypeUsed = false;
  protected static final boolean thousandSeparatorUsed = false;
  protected static final boolean decimalSeparatorUsed = false;
  protected static final boolean currencySymbolUsed = false;
  protected static final boolean leadingZeroUsed = false;
  protected static final boolean decimalDigitUsed = false;
  protected static final boolean posNumFmtUsed = false;
  protected static final boolean negNumFmtUsed = false;
  protected static final boolean posCurFmtUsed = false;
  protected static final boolean negCurFmtUsed = false;
  protected static final boolean scaleFactorUsed = false;
  protected static final boolean scaleDownThousandsUsed = false;
  protected static final boolean scaleDownMillionsUsed = false;
  protected static final boolean scaleDownBillionsUsed = false;
  protected static final boolean scaleDownTrillionsUsed = false;
  protected static final boolean scaleDownQuadrillionsUsed = false;
  protected static final boolean dateFormatUsed = false;
  protected static final boolean negPctFmtUsed = false;  
  protected boolean m_bUseCallback = true;

  /**
   * BaseViewFormat's member data definition
   */

  private String m_sJavaDateFormat = DEFAULT_NULL_STRING;
  private String m_sOracleDateFormat = DEFAULT_NULL_STRING;
  private int m_iNumberType = DEFAULT_NUM_TYPE;
  /**
   * Both start at the '0' by-locale marker, not at THOU_SEP_NONE.
   */
  private char m_cThousandSeparator = THOU_SEP_BY_LOCALE  ;
  private char m_cDecimalSeparator = DEC_SEP_BY_LOCALE;

  private String m_sCurrencySymbol = DEFAULT_CURRENCY_SYMBOL;
  private boolean m_bLeadingZero = DEFAULT_LEADING_ZERO;
  /**
   * Has no initialiser, so it starts at 0, matching decimalDigit.
   */
  private int m_iDecimalDigit;
  private int m_iPosNumFmt = POS_NUMFMT_BY_LOCALE;
  private int m_iNegNumFmt = NEG_NUMFMT_BY_LOCALE;
  private int m_iPosCurFmt = POS_CURFMT_BY_LOCALE;
  private int m_iNegCurFmt = NEG_CURFMT_BY_LOCALE;

  private int m_iScaleFactor = DEFAULT_SCALE_FACTOR;

  // Used when the scale factor is SCALEFACTOR_BASE_10
  private int m_nScaleFactorExponent = DEFAULT_SCALE_FACTOR_EXPONENT;

  /**
   * All five start at the by-locale marker, not at the bundle text held in the m_sSD...Loc fields.
   */
  private String m_sScaleDownThousands = SCALE_DOWN_SYMBOL_BY_LOCALE;
  private String m_sScaleDownMillions = SCALE_DOWN_SYMBOL_BY_LOCALE;
  private String m_sScaleDownBillions = SCALE_DOWN_SYMBOL_BY_LOCALE;
  private String m_sScaleDownTrillions = SCALE_DOWN_SYMBOL_BY_LOCALE;
  private String m_sScaleDownQuadrillions = SCALE_DOWN_SYMBOL_BY_LOCALE;

  /**
   * Only thousands, millions and billions get per-instance copies of the bundle text. Trillions
   * and quadrillions have only the DEFAULT_ constants.
   */
  private String m_sSDThousandsLoc = DEFAULT_SCALE_DOWN_THOUSANDS_STRING;
  private String m_sSDMillionsLoc = DEFAULT_SCALE_DOWN_MILLIONS_STRING;
  private String m_sSDBillionsLoc = DEFAULT_SCALE_DOWN_BILLIONS_STRING;

}
