package oracle.dss.util.format;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import oracle.bali.share.nls.LocaleUtils;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.format.dateFormat.OracleDateFormat;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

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
    this(0,
        '0', '0', 
        "$",
        true, 0,
        oracle.dss.util.format.BaseViewFormat.posNumFmt, oracle.dss.util.format.BaseViewFormat.negNumFmt,
        oracle.dss.util.format.BaseViewFormat.posCurFmt, oracle.dss.util.format.BaseViewFormat.negCurFmt,
        0,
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
      else if( type == 4 )
        parent.addProperty("negCurFmt", "NEG_CURFMT_OP_NUM_CUR_CP");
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
 * Filled only by the no-argument constructor, from the default DecimalFormatSymbols.
 */
private char   m_cThouSepLoc;
private char   m_cDecSepLoc;
  private int   m_iPosNumFmtLoc;
  private int   m_iNegNumFmtLoc;
  private int   m_iPosCurFmtLoc;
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

    /**
     * Reads format values and their "used" flags from an XML node, and only changes settings whose
     * property is present. All value properties are read first and all "...Used" properties after
     * them, so an explicit used flag always has the final say. That holds even when a value setter
     * has already changed the flag. Always returns true.
     */
    public boolean setXML(ObjectNode xmlNode, String version, int objId) {
        // handle backward compatibility                   

        boolean oldThousandSep = (version != null && !version.equals(""))
                ? Utility.compareXMLVersions(version, "2.4.0.6") < 0 : false;
        boolean preHistogramBins = (version != null && !version.equals(""))
                ? Utility.compareXMLVersions(version, "2.4.0.16") < 0 : false;
        // number type        
        PropertyNode prop = xmlNode.getProperty("numberType");
        // Only mirrors the code passed to setNumberType; nothing else reads it.
        int iNumberType = 0;
        if (prop != null) {
            boolean oldUsed = isNumberTypeUsed();
            String numTypeName = prop.getValueAsString();
            // An unrecognised name leaves the number type unchanged.
            if (numTypeName.equals("NUMTYPE_GENERAL")) {
                iNumberType = 0;
                setNumberType(iNumberType);
            } else if (numTypeName.equals("NUMTYPE_CURRENCY")) {
                iNumberType = 1;
                setNumberType(iNumberType);
            } else if (numTypeName.equals("NUMTYPE_PERCENT")) {
                iNumberType = 2;
                setNumberType(iNumberType);
            } else if (numTypeName.equals("N_P_S")) {
                iNumberType = 3;
                setNumberType(iNumberType);
            }
            if (!preHistogramBins && oldUsed != isNumberTypeUsed()) {
                setNumberTypeUsed(oldUsed);
            }
        }

        // thousand separator                                                   
        prop = xmlNode.getProperty("thousandSeparator");
        if (prop != null) {
            boolean oldUsed = isThousandSeparatorUsed();
            char thousandSep;
            // Old documents store the separator as an integer character code. The cast keeps only
            // the low 16 bits.
            if (oldThousandSep)
                thousandSep = (char) prop.getValueAsInteger();
            else {
                String val = prop.getValueAsString();
                // '0' stands for the locale's separator and '\0' for no separator. Any other value
                // is taken as the literal character.
                if (val.equals("THOU_SEP_BY_LOCALE"))
                    thousandSep = '0';
                else if (val.equals("THOU_SEP_NONE"))
                    thousandSep = '\0';
                else
                    thousandSep = prop.getValueAsCharacter();
            }
            setThousandSeparator(thousandSep);
            if (!preHistogramBins && oldUsed != isThousandSeparatorUsed()) {
                setThousandSeparatorUsed(oldUsed);
            }
        }
        // decimal separator                                                   
        prop = xmlNode.getProperty("decimalSeparator");
        if (prop != null) {
            boolean oldUsed = isDecimalSeparatorUsed();
            char decimalSep;
            if (oldThousandSep) // oldThousandSep -> oldDecimalSep           
                decimalSep = (char) prop.getValueAsInteger();
            else {
                String val = prop.getValueAsString();
                // Unlike the thousand separator, there is no "none" token here. Only the locale
                // token is mapped, to '0'.
                if (val.equals("DEC_SEP_BY_LOCALE"))
                    decimalSep = '0';
                else
                    decimalSep = prop.getValueAsCharacter();
            }
            setDecimalSeparator(decimalSep);
            if (!preHistogramBins && oldUsed != isDecimalSeparatorUsed()) {
                setDecimalSeparatorUsed(oldUsed);
            }
        }

        // currency symbol                                                      
        prop = xmlNode.getProperty("currencySymbol");
        if (prop != null) {
            boolean oldUsed = isCurrencySymbolUsed();
            String currencySymbol = prop.getValueAsString();
            setCurrencySymbol(currencySymbol);
            if (!preHistogramBins && oldUsed != isCurrencySymbolUsed()) {
                setCurrencySymbolUsed(oldUsed);
            }
        }

        // leading zero                                                        
        prop = xmlNode.getProperty("leadingZero");
        if (prop != null) {
            boolean oldUsed = isLeadingZeroUsed();
            boolean leadingZero = prop.getValueAsBoolean();
            setLeadingZero(leadingZero);
            if (!preHistogramBins && oldUsed != isLeadingZeroUsed()) {
                setLeadingZeroUsed(oldUsed);
            }
        }

        // decimal digit                                                       
        prop = xmlNode.getProperty("decimalDigit");
        if (prop != null) {
            boolean oldUsed = isDecimalDigitUsed();
            int decimalDigit = prop.getValueAsInteger();
            setDecimalDigit(decimalDigit);
            if (!preHistogramBins && oldUsed != isDecimalDigitUsed()) {
                setDecimalDigitUsed(oldUsed);
            }
        }

        // For the four sign/currency formats the flag restore is deferred. It happens further
        // down, and only when the matching "...Used" property is absent.
        boolean bPosNumFmtChanged = false;
        // positive number format                                                
        prop = xmlNode.getProperty("posNumFmt");
        // Used flag before any change, for the deferred restore.
        boolean sOldPosNumFmt = isPosNumFmtUsed();
        if (prop != null) {
            boolean oldUsed = isPosNumFmtUsed();
            String posNumFmt = prop.getValueAsString();
            // The codes are not contiguous (3 is never set), so keep each name paired with its
            // code. Unknown names leave the format unchanged.
            if (posNumFmt.equals("POS_NUMFMT_NUM"))
                setPosNumFmt(0);
            else if (posNumFmt.equals("POS_NUMFMT_POS_NUM"))
                setPosNumFmt(1);
            else if (posNumFmt.equals("POS_NUMFMT_NUM_POS"))
                setPosNumFmt(2);
            else if (posNumFmt.equals("POS_NUMFMT_BY_LOCALE"))
                setPosNumFmt(4);
            if (!preHistogramBins && oldUsed != isPosNumFmtUsed()) {
                bPosNumFmtChanged = true;
            }

        }
        // negative number format                                                
        boolean bOldNegNumFmtUsed = isNegNumFmtUsed();
        // Records whether the document gave a negative number format. Old documents that set only
        // negNumFmtUsed get a default further down.
        boolean bNegFmtSet = false;
        boolean bNegNumFmtChanged = false;
        prop = xmlNode.getProperty("negNumFmt");
        if (prop != null) {
            boolean oldUsed = isNegNumFmtUsed();
            String negNumFmt = prop.getValueAsString();
            bNegFmtSet = true;
            // Codes 0 to 3 and 5; 4 is never set here.
            if (negNumFmt.equals("NEG_NUMFMT_OP_NUM_CP"))
                setNegNumFmt(0);
            else if (negNumFmt.equals("NEG_NUMFMT_NEG_NUM"))
                setNegNumFmt(1);
            else if (negNumFmt.equals("NEG_NUMFMT_NUM_NEG"))
                setNegNumFmt(2);
            else if (negNumFmt.equals("NEG_NUMFMT_NUM"))
                setNegNumFmt(3);
            else if (negNumFmt.equals("NEG_NUMFMT_BY_LOCALE"))
                setNegNumFmt(5);
            if (!preHistogramBins && oldUsed != isNegNumFmtUsed()) {
                bNegNumFmtChanged = true;
            }
        }

        // positive currency format                                                
        prop = xmlNode.getProperty("posCurFmt");
        boolean sOldPosCurFmtUsed = isPosCurFmtUsed();
        boolean bPosCurFmtChanged = false;

        if (prop != null) {
            boolean oldUsed = isPosCurFmtUsed();
            String posCurFmt = prop.getValueAsString();
            // The branch order does not follow the codes: 6 and 9 come after larger codes, and 12
            // is never set. Change a name only together with its code.
            if (posCurFmt.equals("POS_CURFMT_CUR_NUM"))
                setPosCurFmt(0);
            else if (posCurFmt.equals("POS_CURFMT_NUM_CUR"))
                setPosCurFmt(1);
            else if (posCurFmt.equals("POS_CURFMT_CUR_SPAC_NUM"))
                setPosCurFmt(2);
            else if (posCurFmt.equals("POS_CURFMT_NUM_SPAC_CUR"))
                setPosCurFmt(3);
            else if (posCurFmt.equals("POS_CURFMT_POS_CUR_NUM"))
                setPosCurFmt(4);
            else if (posCurFmt.equals("POS_CURFMT_CUR_NUM_POS"))
                setPosCurFmt(5);
            else if (posCurFmt.equals("POS_CURFMT_NUM_POS_CUR"))
                setPosCurFmt(7);
            else if (posCurFmt.equals("POS_CURFMT_NUM_CUR_POS"))
                setPosCurFmt(8);
            else if (posCurFmt.equals("POS_CURFMT_POS_NUM_CUR"))
                setPosCurFmt(6);
            else if (posCurFmt.equals("POS_CURFMT_POS_CUR_SPAC_NUM"))
                setPosCurFmt(10);
            else if (posCurFmt.equals("POS_CURFMT_NUM_SPAC_CUR_POS"))
                setPosCurFmt(11);
            else if (posCurFmt.equals("POS_CURFMT_POS_NUM_SPAC_CUR"))
                setPosCurFmt(9);
            else if (posCurFmt.equals("POS_CURFMT_BY_LOCALE"))
                setPosCurFmt(13);

            if (!preHistogramBins && oldUsed != isPosCurFmtUsed()) {
                bPosCurFmtChanged = true;
            }
        }

        // negative currency format                                                
        boolean sOldNegCurFmtUsed = isNegCurFmtUsed();
        boolean bNegCurFmtChanged = false;
        prop = xmlNode.getProperty("negCurFmt");
        if (prop != null) {
            boolean oldUsed = isNegCurFmtUsed();
            String negCurFmt = prop.getValueAsString();
            // 11 is never set, and 6 and 7 appear in reverse order. Unknown names leave the format
            // unchanged.
            if (negCurFmt.equals("NEG_CURFMT_OP_CUR_NUM_CP"))
                setNegCurFmt(0);
            else if (negCurFmt.equals("NEG_CURFMT_NEG_CUR_NUM"))
                setNegCurFmt(1);
            else if (negCurFmt.equals("NEG_CURFMT_CUR_NEG_NUM"))
                setNegCurFmt(2);
            else if (negCurFmt.equals("NEG_CURFMT_CUR_NUM_NEG"))
                setNegCurFmt(3);
            else if (negCurFmt.equals("NEG_CURFMT_OP_NUM_CUR_CP"))
                setNegCurFmt(4);
            else if (negCurFmt.equals("NEG_CURFMT_NEG_NUM_CUR"))
                setNegCurFmt(5);
            else if (negCurFmt.equals("NEG_CURFMT_NUM_CUR_NEG"))
                setNegCurFmt(7);
            else if (negCurFmt.equals("NEG_CURFMT_NUM_NEG_CUR"))
                setNegCurFmt(6);
            else if (negCurFmt.equals("NEG_CURFMT_NEG_NUM_SPAC_CUR"))
                setNegCurFmt(8);
            else if (negCurFmt.equals("NEG_CURFMT_NEG_CUR_SPAC_NUM"))
                setNegCurFmt(9);
            else if (negCurFmt.equals("NEG_CURFMT_NUM_SPAC_CUR_NEG"))
                setNegCurFmt(10);
            else if (negCurFmt.equals("NEG_CURFMT_CUR_SPAC_NUM_NEG"))
                setNegCurFmt(12);
            else if (negCurFmt.equals("NEG_CURFMT_CUR_SPAC_NEG_NUM"))
                setNegCurFmt(13);
            else if (negCurFmt.equals("NEG_CURFMT_BY_LOCALE"))
                setNegCurFmt(14);

            if (!preHistogramBins && oldUsed != isNegCurFmtUsed()) {
                bNegCurFmtChanged = true;
            }
        }

        // scale factor                                                            
        prop = xmlNode.getProperty("scaleFactor");
        if (prop != null) {
            boolean oldUsed = isScaleFactorUsed();
            String scaleFactor = prop.getValueAsString();
            // Codes 0 (none) to 5 (quadrillions), rising by one per factor of a thousand.
            if (scaleFactor.equals("SCALEFACTOR_NONE"))
                setScaleFactor(0);
            else if (scaleFactor.equals("SCALEFACTOR_THOUSANDS"))
                setScaleFactor(1);
            else if (scaleFactor.equals("SCALEFACTOR_MILLIONS"))
                setScaleFactor(2);
            else if (scaleFactor.equals("SCALEFACTOR_BILLIONS"))
                setScaleFactor(3);
            else if (scaleFactor.equals("SCALEFACTOR_TRILLIONS"))
                setScaleFactor(4);
            else if (scaleFactor.equals("SCALEFACTOR_QUADRILLIONS"))
                setScaleFactor(5);
            if (!preHistogramBins && oldUsed != isScaleFactorUsed()) {
                setScaleFactorUsed(oldUsed);
            }
        }

        // scale down thousands                                                 
        prop = xmlNode.getProperty("scaleDownThousands");
        if (prop != null) {
            boolean oldUsed = isScaleDownThousandsUsed();
            String scaleDownThousands = prop.getValueAsString();
            // The locale token is stored as the "__sym_locale__" marker. Any other string,
            // including an empty one, is stored as the symbol itself.
            if (scaleDownThousands.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownThousands("__sym_locale__");
            else
                setScaleDownThousands(scaleDownThousands);
            if (!preHistogramBins && oldUsed != isScaleDownThousandsUsed()) {
                setScaleDownThousandsUsed(oldUsed);
            }
        }

        // scale down millions                                                  
        prop = xmlNode.getProperty("scaleDownMillions");
        if (prop != null) {
            boolean oldUsed = isScaleDownMillionsUsed();
            String scaleDownMillions = prop.getValueAsString();
            if (scaleDownMillions.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownMillions("__sym_locale__");
            else
                setScaleDownMillions(scaleDownMillions);
            if (!preHistogramBins && oldUsed != isScaleDownMillionsUsed()) {
                setScaleDownMillionsUsed(oldUsed);
            }
        }

        // scale down billions                                           
        prop = xmlNode.getProperty("scaleDownBillions");
        if (prop != null) {
            boolean oldUsed = isScaleDownBillionsUsed();
            String scaleDownBillions = prop.getValueAsString();
            if (scaleDownBillions.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownBillions("__sym_locale__");
            else
                setScaleDownBillions(scaleDownBillions);
            if (!preHistogramBins && oldUsed != isScaleDownBillionsUsed()) {
                setScaleDownBillionsUsed(oldUsed);
            }
        }

        // scale down trillions                                          
        prop = xmlNode.getProperty("scaleDownTrillions");
        if (prop != null) {
            boolean oldUsed = isScaleDownTrillionsUsed();
            String scaleDownTrillions = prop.getValueAsString();
            if (scaleDownTrillions.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownTrillions("__sym_locale__");
            else
                setScaleDownTrillions(scaleDownTrillions);
            if (!preHistogramBins && oldUsed != isScaleDownTrillionsUsed()) {
                setScaleDownTrillionsUsed(oldUsed);
            }
        }

        // scale down quadrillions                                                
        prop = xmlNode.getProperty("scaleDownQuadrillions");
        if (prop != null) {
            boolean oldUsed = isScaleDownQuadrillionsUsed();
            String scaleDownQuadrillions = prop.getValueAsString();
            if (scaleDownQuadrillions.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownQuadrillions("__sym_locale__");
            else
                setScaleDownQuadrillions(scaleDownQuadrillions);
            if (!preHistogramBins && oldUsed != isScaleDownQuadrillionsUsed()) {
                setScaleDownQuadrillionsUsed(oldUsed);
            }
        }

        // java date format                                             
        prop = xmlNode.getProperty("javaDateFormat");
        if (prop != null) {
            boolean oldUsed = isJavaDateFormatUsed();
            if ("1.5.0.5".equals(version)) {
                String jDateFormat = prop.getValueAsString();
                if (jDateFormat.equals("NULL")) {
                    setJavaDateFormat("");
                }
            } else {
                setJavaDateFormat(prop.getValueAsString());
            }
            if (!preHistogramBins && oldUsed != isJavaDateFormatUsed()) {
                setJavaDateFormatUsed(oldUsed);
            }
        }

        // Oracle date format                                               
        prop = xmlNode.getProperty("oracleDateFormat");
        if (prop != null) {
            boolean oldUsed = isOracleDateFormatUsed();
            setOracleDateFormat(prop.getValueAsString());
            if (!preHistogramBins && oldUsed != isOracleDateFormatUsed()) {
                setOracleDateFormatUsed(oldUsed);
            }
        }

        // ISO currency                                                          
        prop = xmlNode.getProperty("ISOC");
        // No used flag is restored for this setting, so the setter's effect on flags stands for
        // every version.
        if (prop != null) {
            boolean bISOCurrency = prop.getValueAsBoolean();
            _setISOCurrency(bISOCurrency);
        }

        // Negative percent format                     
        prop = xmlNode.getProperty("negPctFmt");
        if (prop != null) {
            String sNumberFmt = prop.getValueAsString();
            // The codes run opposite to the order of the checks: the parenthesised form is 1 and
            // the leading-minus form is 0. Other names are ignored.
            if (sNumberFmt.equals("NEG_PCTFMT_OP_NUM_PCT_CP"))
                setNegPctFmt(1);
            else if (sNumberFmt.equals("NEG_PCTFMT_NEG_NUM_PCT"))
                setNegPctFmt(0);
        }

        // number type used               
        prop = xmlNode.getProperty("numberTypeUsed");
        // The used flags are applied last so they override any flag changes made by the value
        // setters above. Moving this section above the values would let old-document setters
        // overwrite them.
        if (prop != null) {
            // This local shadows the static constant of the same name. The local is what gets
            // passed on.
            boolean numberTypeUsed = prop.getValueAsBoolean();
            setNumberTypeUsed(numberTypeUsed);
        }

        // thousand separator used 
        prop = xmlNode.getProperty("thousandSeparatorUsed");
        if (prop != null) {
            boolean thousandSepUsed = prop.getValueAsBoolean();
            setThousandSeparatorUsed(thousandSepUsed);
        }

        // decimal separator used                                       
        prop = xmlNode.getProperty("decimalSeparatorUsed");
        if (prop != null) {
            boolean decimalSepUsed = prop.getValueAsBoolean();
            setDecimalSeparatorUsed(decimalSepUsed);
        }

        // currency symbol used    
        prop = xmlNode.getProperty("currencySymbolUsed");
        if (prop != null) {
            boolean currencySymbolUsed = prop.getValueAsBoolean();
            setCurrencySymbolUsed(currencySymbolUsed);
        }

        // leading zero used                                                  
        prop = xmlNode.getProperty("leadingZeroUsed");
        if (prop != null) {
            boolean leadingZeroUsed = prop.getValueAsBoolean();
            setLeadingZeroUsed(leadingZeroUsed);
        }

        // decimal digit used  
        prop = xmlNode.getProperty("decimalDigitUsed");
        if (prop != null) {
            boolean decimalDigitUsed = prop.getValueAsBoolean();
            setDecimalDigitUsed(decimalDigitUsed);
        }

        // positive number format used                           
        prop = xmlNode.getProperty("posNumFmtUsed");
        if (prop != null) {
            boolean posNumFmtUsed = prop.getValueAsBoolean();
            setPosNumFmtUsed(posNumFmtUsed);
        } else if (bPosNumFmtChanged) {
            setPosNumFmtUsed(sOldPosNumFmt);
        }

        // negative number format used                              
        prop = xmlNode.getProperty("negNumFmtUsed");
        if (prop != null) {
            boolean negNumFmtUsed = prop.getValueAsBoolean();
            setNegNumFmtUsed(negNumFmtUsed);
            if (preHistogramBins && negNumFmtUsed && !bNegFmtSet) {
                setNegNumFmt(0);
            }
        } else if (bNegNumFmtChanged) {
            // Same deferred restore as for the positive number format.
            setNegNumFmtUsed(bOldNegNumFmtUsed);
        }

        // positive currency format used                                
        prop = xmlNode.getProperty("posCurFmtUsed");
        if (prop != null) {
            boolean posCurFmtUsed = prop.getValueAsBoolean();
            setPosCurFmtUsed(posCurFmtUsed);
        } else if (bPosCurFmtChanged) {
            // Same deferred restore as for the positive number format.
            setPosCurFmtUsed(sOldPosCurFmtUsed);
        }

        // negative currency format used                                 
        prop = xmlNode.getProperty("negCurFmtUsed");
        if (prop != null) {
            boolean negCurFmtUsed = prop.getValueAsBoolean();
            setNegCurFmtUsed(negCurFmtUsed);
        } else if (bNegCurFmtChanged) {
            // Same deferred restore as for the positive number format.
            setNegCurFmtUsed(sOldNegCurFmtUsed);
        }

        // scale factor used                                             
        prop = xmlNode.getProperty("scaleFactorUsed");
        if (prop != null) {
            boolean scaleFactorUsed = prop.getValueAsBoolean();
            setScaleFactorUsed(scaleFactorUsed);
        }

        // scale down thousands used                       
        prop = xmlNode.getProperty("scaleDownThousandsUsed");
        if (prop != null) {
            boolean scaleDownThousandsUsed = prop.getValueAsBoolean();
            setScaleDownThousandsUsed(scaleDownThousandsUsed);
        }

        // scale down millions used                   
        prop = xmlNode.getProperty("scaleDownMillionsUsed");
        if (prop != null) {
            boolean scaleDownMillionsUsed = prop.getValueAsBoolean();
            setScaleDownMillionsUsed(scaleDownMillionsUsed);
        }

        // scale down billions used                  
        prop = xmlNode.getProperty("scaleDownBillionsUsed");
        if (prop != null) {
            boolean scaleDownBillionsUsed = prop.getValueAsBoolean();
            setScaleDownBillionsUsed(scaleDownBillionsUsed);
        }

        // scale down trillions used               
        prop = xmlNode.getProperty("scaleDownTrillionsUsed");
        if (prop != null) {
            boolean scaleDownTrillionsUsed = prop.getValueAsBoolean();
            setScaleDownTrillionsUsed(scaleDownTrillionsUsed);
        }

        // scale down quadrillions used               
        prop = xmlNode.getProperty("scaleDownQuadrillionsUsed");
        if (prop != null) {
            boolean scaleDownQuadrillionsUsed = prop.getValueAsBoolean();
            setScaleDownQuadrillionsUsed(scaleDownQuadrillionsUsed);
        }

        // java date format used                                            
        prop = xmlNode.getProperty("javaDateFormatUsed");
        if (prop != null) {
            boolean javaDateFormatUsed = prop.getValueAsBoolean();
            setJavaDateFormatUsed(javaDateFormatUsed);
        }

        // Oracle date format used                                         
        prop = xmlNode.getProperty("oracleDateFormatUsed");
        if (prop != null) {
            boolean oracleDateFormatUsed = prop.getValueAsBoolean();
            setOracleDateFormatUsed(oracleDateFormatUsed);
        }

        // The negative percent format has no restore step, so only an explicit flag changes it.
        prop = xmlNode.getProperty("negPctFmtUsed");
        if (prop != null) {
            boolean negPctFmtUsed = prop.getValueAsBoolean();
            setNegPctFmtUsed(negPctFmtUsed);
        }

        // No input makes this return false. Missing properties are skipped and unknown names are
        // ignored.
        return true;
    }

    /**
     * True when at least one "used" flag is set, whatever the BitSet's size. Throws
     * NullPointerException if m_formatUsedFlags has not been assigned.
     */
    public boolean isAnythingOverridden() {
        return !(m_formatUsedFlags.equals(NoBitsSet));
    }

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
                // A rejected mask returns early, so the flags are reset here as its end does.
                m_bUseCallback = true;
                m_initOracle = false;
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
        String rString = number_format.format(value);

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
        String rString = number_format.format( ( lInt.doubleValue() /
               getScaleValue()) );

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
        String rString = number_format.format( ( dLong.doubleValue() /
              getScaleValue()) );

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
        return appendPercentString(sResultB4Perc, oFormat);
    }

    /**
     * Converts the <code>String</code> to a <code>Boolean</code>.
     */
    public Boolean StringToBoolean(String sBooleanData) {
        // Boolean(String) is true only for "true" in any letter case; null and anything else give
        // false.
        return new Boolean(sBooleanData);
    }

    /**
     * Postcondition: <code>null</code>is returned if there was an error.
     * <code>ErrorHandler</code>is used if exists.
     */
    public java.sql.Date StringToDate(String sInputData) {
        java.sql.Date dTmp = null;
        try {
            // first check to see if the Oracle date format is set (if it's set, use it,
            // otherwise use the Java date format)

            OracleDateFormat oODateFormat = getOracleDateInstance();

            // The Oracle format takes precedence whenever its format string is not the "" literal
            // itself; otherwise the Java pattern parses.
            if (oODateFormat.getFormatString() != "") {
                java.util.Date uDate = oODateFormat.parse(sInputData);
                // Wraps the parsed instant as a java.sql.Date with the same milliseconds.
                dTmp = new java.sql.Date(uDate.getTime());
            }
            else {
                SimpleDateFormat oDateFormat = getJavaDateInstance();
                java.util.Date uDate = oDateFormat.parse(sInputData);
                dTmp = new java.sql.Date(uDate.getTime());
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
        double dValue = 0.0;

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
				return new Time(dt.getTime());
			}
			else
			{
				SimpleDateFormat dfJava = getJavaDateInstance();
				Date dt = dfJava.parse(strTime);
				return new Time(dt.getTime());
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
				return new Timestamp(dt.getTime());
			}
			else
			{
				SimpleDateFormat dfJava = getJavaDateInstance();
				Date dt = dfJava.parse(strTimestamp);
				return new Timestamp(dt.getTime());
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

  /**
   * Translates an Oracle-style number mask into a DecimalFormat and sets the sign and currency
   * placement codes from it. Returns false on an unknown character, a rejected sub-token or a
   * pattern DecimalFormat will not accept. The defaults below are set first, so codes not matched
   * by the mask keep them.
   */
  private boolean initNumberFormatOracle(String strPattern, int iPatternIndex)
  {
    // disable the callback that updates the pattern (circular reference)
    m_bUseCallback = false;
  
    // tell the callback that we're initializing
    m_initOracle = true;
  
    // set some pattern defaults
    setPosNumFmt(4);
    setNegNumFmt(5);
    setPosCurFmt(13);
    setNegCurFmt(14);
    setThousandSeparator('0');
    setDecimalSeparator('0');
    setScaleDownThousands("__sym_locale__");
    setScaleDownMillions("__sym_locale__");
    setScaleDownBillions("__sym_locale__");
    setScaleDownTrillions("__sym_locale__");
    setScaleDownQuadrillions("__sym_locale__");
  
    // clear the used bits so they can be set for this format mask.
    clearUsedBits();
    setLeadingTrailingBlanksUsed(false);
    // set the negative angle brackets default to false
    setNegativeAngleBracketsUsed(false);
    setNegativeMinusSpaceUsed(false);
  
    setScaleFactor(0);
  
    String s = strPattern;
    String format = "";
  
    String posPrefix = " ";
    String negPrefix = "-";
    String posSuffix = "";
    String negSuffix = "";
    String decimalSeparator = ";";
  
    boolean bAddedDecimal = false;
    boolean bLeadingZero = false;
  
    boolean bUsesPeriodScale = false;
    boolean bUsesCurrencySymbol = false;
    boolean bUsesCurrencyISO = false;
    boolean bUsesPercent = false;
    boolean bUsesBillions = false;
    boolean bScalesToThousands = false;
  
    setNumberType(0);
  
    // Tokens are tried in this order on every pass, so a longer token must come before its own
    // prefix: "VC-" before "C", "L[" before "L", "V-" before "V". "S" is last, and its branch
    // rejects the mask when nothing else matched the first character.
    String allTokens = ", . $ 0 9 B VC- C D EEEE FM G K L[ L MI PR RN rn TM U V- V X % ( S";
  
    while (s.length() > 0)
    {
      // The tokenizer is rebuilt on each pass so matching always starts again from the first token
      // against the current head of s. A break consumes one token and starts a new pass; a
      // continue tries the next token.
      StringTokenizer tokenizer = new StringTokenizer(allTokens);
      while (tokenizer.hasMoreTokens())
      { 
        String token = tokenizer.nextToken();
        
        if (token.compareTo(",") == 0 || token.compareTo("G") == 0)
        {
          if (s.length() <= 0)
            break;

          if (s.substring(0, 1).compareTo(token) == 0)
          {
            // A group separator may not lead the mask, so it is rejected when no digit has been
            // seen yet.
            if (format.length() == 0)
              return false;
  
            format += ",";
            if (token.compareTo("G") == 0)
            {
              // use zero for thousand separator
              setThousandSeparator('0');
            }
            else
            {
              // use comma for thousand separator
              setThousandSeparator(',');
            }
            s = s.substring(1);
            break;
          }
  
          continue;
        }
  
        if (token.compareTo(".") == 0 || token.compareTo("D") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              if (token.compareTo("D") == 0)
              {
                // use zero for decimal separator
                setDecimalSeparator('0');
              }
              else
              {
                // use period for decimal separator
                setDecimalSeparator('.');
              }
              format += ".";
              s = s.substring(1);
              bAddedDecimal = true;
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("$") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              posPrefix += "$";
              negPrefix += "$";
              bUsesCurrencySymbol = true;
              setCurrencySymbol("$");
              _setISOCurrency(false);
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("0") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              format += token;
              if (!bAddedDecimal)
              {
                bLeadingZero = true;
              }
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("9") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              // A 9 after the decimal point becomes a fixed "0" digit unless FM was already seen.
              // FM only makes trailing fraction digits optional when it comes before them in the
              // mask.
              if (bAddedDecimal && !isLeadingTrailingBlanksUsed())
              {
                format += "0";
              }
              else
              {
                format += "#";
              }
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        // B, EEEE, RN, rn and TM add nothing to the pattern; B and K only set flags. K's position
        // is used below to choose the spaced currency codes.
        if (token.compareTo("B") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              s = s.substring(1);
              bUsesBillions = true;
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("K") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              s = s.substring(1);
              bScalesToThousands = true;
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("L") == 0 || token.compareTo("U") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              format += "\u00A4";
              bUsesCurrencySymbol = true;
              _setISOCurrency(false);
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("C") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              format += "\u00A4";
              bUsesCurrencySymbol = true;
              _setISOCurrency(true);
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("L[") == 0)
        {
          // "L[" needs two characters. processCurrencyToken returns the rest of the mask, and "$"
          // is added to the prefixes only when it reports a currency symbol.
          if (s.length() > 1)
          {
            if (s.substring(0, 2).compareTo(token) == 0)
            {
              try
              {
                s = processCurrencyToken(s, iPatternIndex);
              }
              catch (ParseException pe)
              {
                return false;  // bad pattern...
              }
  
              if (isCurrencySymbolUsed())
              {
                posPrefix += "$";
                negPrefix += "$";
                bUsesCurrencySymbol = true;
                _setISOCurrency(false);
                break;
              }
            }
          }
          continue;
        }
  
        if (token.compareTo("(") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              try
              {
                String sTempPattern = s;
                sTempPattern = processParenToken(sTempPattern, iPatternIndex);
                // The token counts as matched only when the helper consumed something; otherwise
                // the next token is tried.
                if (!sTempPattern.equals(s)) // must have matched:
                {
                  // Parentheses replace the whole negative prefix. The positive blank suffix
                  // stands where negatives have ")".
                  negPrefix = "(";
                  negSuffix = ")";
                  posSuffix = " ";
                  s = sTempPattern;
                  break;
                }
              }
              catch (ParseException pe)
              {
                return false;  // bad pattern...
              }
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("EEEE") == 0)
        {
          if (s.length() >= 4)
          {
            if (s.substring(0, 4).compareTo(token) == 0)
            {
              s = s.substring(4);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("FM") == 0)
        {
          if (s.length() >= 2)
          {
            if (s.substring(0, 2).compareTo(token) == 0)
            {
              // FM trims the leading blank that the positive prefix holds in place of a sign.
              posPrefix = posPrefix.trim();
              s = s.substring(2);
              setLeadingTrailingBlanksUsed(true);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("MI") == 0)
        {
          if (s.length() >= 2)
          {
            if (s.substring(0, 2).compareTo("MI") == 0)
            {
              // MI clears both prefixes, so a "$" added earlier is dropped. Positives get a
              // trailing blank where negatives get "-".
              posSuffix = " ";
              negSuffix = "-";
              posPrefix = "";
              negPrefix = "";
              s = s.substring(2);
              setNegativeMinusSpaceUsed(true);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("PR") == 0)
        {
          if (s.length() >= 2)
          {
            if (s.substring(0, 2).compareTo(token) == 0)
            {
              // PR that does not end the mask is consumed without setting brackets. Matching then
              // goes on with the tokens after PR in this pass.
              s = s.substring(2);
              // angle brackets only apply when PR ends the pattern
              if ((s != null) && (s.length() != 0))
              {
                continue;
              }
              negPrefix = "<";
              negSuffix = ">";
              posSuffix = " ";
              setNegativeAngleBracketsUsed(true);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("RN") == 0 || token.compareTo("rn") == 0 || token.compareTo("TM") == 0)
        {
          if (s.length() >= 2)
          {
            if (s.substring(0, 2).compareTo(token) == 0)
            {
              s = s.substring(2);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("%") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              try
              {
                String sTempPattern = s;
                sTempPattern = processPercentToken(sTempPattern, iPatternIndex);
                if (!sTempPattern.equals(s)) // must have matched
                {
                  bUsesPercent = true;
                  s = sTempPattern;
                  break;
                }
              }
              catch (ParseException pe)
              {
                return false;  // bad pattern...
              }
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("X") == 0 || token.compareTo("VC-") == 0 || token.compareTo("V-") == 0 ||
            token.compareTo("V") == 0)
        {
          // When s is shorter than a multi-character V token, shorter tokens are still tried. A
          // one-character token with nothing left ends the pass.
          int ival = token.length();
          if (s.length() >= ival)
          {
            if (s.substring(0, ival).compareTo(token) == 0)
            {
              try
              {
                String sTempPattern = processScalingToken(s, iPatternIndex);
                if (!sTempPattern.equals(s)) // must have matched
                {
                  s = sTempPattern;
                  break;
                }
              }
              catch (ParseException pe)
              {
                return false;  // bad pattern...
              }
            }
            continue;
          }
          else if (ival > 1)
          {
            continue;  // possibly more chars for V?-
          }
          else
          {
            break;
          }
        }
  
        if (token.compareTo("S") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              // S after digits becomes a trailing sign and drops the leading "-" from the negative
              // prefix, keeping any "$". For example, "-$" becomes "$". S before any digit becomes
              // a leading "+".
              if (format.length() > 0)
              {
                posSuffix = "+";
                negSuffix = "-";
                posPrefix = posPrefix.trim();
                if (negPrefix.length() > 1)
                {
                  negPrefix = negPrefix.substring(1);
                }
                else
                {
                  negPrefix = "";
                }
              }
              else
              {
                posPrefix = posPrefix.trim();
                posPrefix += "+";
              }
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            return false;
          }
          break;
        }
  
        return false;
      }
    }
  
    // Builds a "positive;negative" DecimalFormat pattern. For example, "999.99" gives format
    // "###.00" and the pattern " ###.00;-###.00".
    StringBuffer sbFormat = new StringBuffer(posPrefix);
    sbFormat.append(format);
    sbFormat.append(posSuffix);
    sbFormat.append(";");
    sbFormat.append(negPrefix);
    sbFormat.append(format);
    sbFormat.append(negSuffix);
      
    DecimalFormat decFormat = new DecimalFormat();
    
    DecimalFormatSymbols decFmtSym;
    try
    {
      // The default locale is used when none is set. Any exception from the symbols or
      // applyPattern fails the whole mask.
      decFmtSym = new DecimalFormatSymbols(getLocale()!=null?getLocale():Locale.getDefault());
      decFormat.setDecimalFormatSymbols(decFmtSym);
      decFormat.applyPattern(sbFormat.toString());
    }
    catch (Exception e)
    {
      return false;
    }
      
    // A pattern with no "," has no grouping, so the thousand separator is cleared.
    if (!decFormat.isGroupingUsed())
    {
      setThousandSeparator('\0');
    }
    // Decimal digits come from the built pattern. For example, "###.00" gives 2.
    setDecimalDigit(decFormat.getMaximumFractionDigits());
    setLeadingZero(bLeadingZero);
  
    if (bUsesCurrencySymbol)
    {
      // The DecimalFormat is kept in exactly one of the two instance fields, depending on whether
      // a currency token was seen.
      m_oCurrencyInstance = decFormat;
      setNumberType(1);
  
      // Removes the bracketed text of "L[...]" but keeps the "L", so the position search below
      // sees one character. For example, "L[xy]999" becomes "L999".
      String tmpStr = new String(strPattern);
      int posL = tmpStr.indexOf("L[");
      if( posL > -1 )
      {
        int pos = tmpStr.indexOf("]",posL);
        if( pos > -1)
        {
          tmpStr = tmpStr.substring(0,posL+1) + tmpStr.substring(pos+1);
        }
      }
  
      // find L
      posL = tmpStr.indexOf( 'L' );
      // find C
      if( posL < 0 )
      { 
        int posC ;
        posC = tmpStr.indexOf("VC-");
        posL =  tmpStr.indexOf('C');
        // When the first C found belongs to "VC-", the search moves on to the next C after that
        // token.
        if ( posC > -1 )
        {
          // If this is the case then the C after The 'VC' will be the posL
          if ( posL == posC + 1 )
          {
            if ( tmpStr.length() - 1 > posC + 1 )
              posL = tmpStr.indexOf('C', posC + 2 );
          }
        }
      }
      // find K
      int posK = -1;
      if (bScalesToThousands)
      {
        posK = tmpStr.indexOf('K');
      }
      // find S
      int posS = tmpStr.indexOf('S');
      // find first 0 or 9 digit
      int pos0 = tmpStr.indexOf('0');
      int pos9 = tmpStr.indexOf('9');
      // Math.min gives -1 when only one kind of digit occurs, so the fallbacks take the other
      // index. posDigit is -1 only when the mask has neither 0 nor 9.
      int posDigit = Math.min(pos0, pos9);
      if (pos0 < 0)
      {
        posDigit = pos9;
      }
      else if (pos9 < 0)
      {
        posDigit = pos0;
      }
  
      // The codes follow the lists in initPositiveFormat and initNegativeFormat. Symbol first
      // gives "$1"; with S after the digits it gives "$1+"; with K right after the symbol it gives
      // "$ 1". A mask using only "$" (no L or C) leaves posL at -1 and reaches the final else.
      if (posL == 0)
      {
        if ((posS > posDigit) && (posK < 0))
        {
          setPosCurFmt(5);
        }
        else if (posK == 1)
        {
          setPosCurFmt(2);
        }
        else
        {
          setPosCurFmt(0);
        }
  
        if (posS > posL)
        {
          if (posS < posDigit)
          {
            // L, K, S, then digits gives "$ -1". L, S, digits gives "$-1".
            if ((posK > posL) && (posK < posS))
            {
              setNegCurFmt(13);
            }
            else
            {
              setNegCurFmt(2);
            }
          }
          else
          {
            // Sign after the digits: K between symbol and digits gives "$ 1-", otherwise "$1-".
            if ((posK > posL) && (posK < posDigit))
            {
              setNegCurFmt(12);
            }
            else
            {
              setNegCurFmt(3);
            }
          }
        }
        else
        {
          if ((posK > posL) && (posK < posDigit))
          {
            setNegCurFmt(9);
          }
          else
          {
            setNegCurFmt(1);
          }
        }
      }
      else if ((posL == 1) && (posS == 0))
      {
        if ((posK > posL) && (posK < posDigit))
        {
          setPosCurFmt(10);
          setNegCurFmt(9);
        }
        else
        {
          setPosCurFmt(4);
          setNegCurFmt(1);
        }
      }
      else if ((posS > posL) && (posL != -1))
      {
        if ((posK != -1) && (posK > posDigit) && (posK < posL))
        {
          setPosCurFmt(11);
          setNegCurFmt(10);
        }
        else
        {
          setPosCurFmt(8);
          setNegCurFmt(7);
        }
      }
      else if (posL > posDigit)   // $ appears after digits
      {
        if ((posK != -1) && (posK > posDigit) && (posK < posL))
        {
          if ((posS > -1) && (posS < posDigit))
          {
            setPosCurFmt(9);
          }
          else
          {
            setPosCurFmt(3);
          }
        }
        else if ((posS > -1) && (posS < posDigit))
        {
          setPosCurFmt(6);
        }
        else if ((posS > -1) && (posS > posDigit) && (posS < posL))
        {
          setPosCurFmt(7);
        }
        else
        {
          setPosCurFmt(1);
        }
  
        // A trailing sign wins over parentheses; parentheses win over a K gap.
        if (posS > posDigit)
        {
          setNegCurFmt(6);
        }
        else if (negPrefix.startsWith("(") && negSuffix.endsWith(")"))
        {
          setNegCurFmt(4);
        }
        else
        {
          if ((posK > posDigit) && (posK < posL))
          {
            setNegCurFmt(8);
          }
          else
          {
            setNegCurFmt(5);
          }
        }
      }
      else
      {
        setPosCurFmt(0);
  
        if (negPrefix.startsWith("(") && negSuffix.endsWith(")"))
        {
          if (posDigit < posL)
          {
            setNegCurFmt(4);
          }
          else
          {
            setNegCurFmt(0);
          }
        }
        else
        {
          setNegCurFmt(1);
        }
      }
    }
    else
    {
      m_oNumberInstance = decFormat;
  
      // Number codes are changed only for these exact sign shapes; otherwise the defaults set at
      // the start stay.
      if (posPrefix.equals("+"))
      {
        setPosNumFmt(1);
      }
      else if (posSuffix.equals("+"))
      {
        setPosNumFmt(2);
      }
  
      if (negSuffix.equals("-"))
      {
        setNegNumFmt(2);
      }
      else if (negPrefix.equals("(") && negSuffix.equals(")"))
      {
        setNegNumFmt(0);
      }
      else if (negPrefix.equals("-"))
      {
        setNegNumFmt(1);
      }
    }
  
    if (bUsesPercent)
    {
      // The negative percent code depends only on whether parentheses surround negatives.
      if ((negPrefix.indexOf("(") > -1) && (negSuffix.indexOf(")") > -1))
      {
        setNegPctFmt(1);
      }
      else
      {
        setNegPctFmt(0);
      }
    }
  
    // enable the callback that updates the pattern (circular reference)
    m_bUseCallback = true;
  
    m_initOracle = false;
    
    return true;
  }

  /**
   * Derives the currency codes from the positions of L, S and the first digit only. A null or
   * empty mask changes nothing, and so does a mask with neither L nor S.
   */
  private void setCurrencyNumberFormat(String strFormat)
  {
    if ((strFormat == null) || strFormat.length() == 0)
      return;
  
    // find L
    int posL = strFormat.indexOf('L');
    // find S
    int posS = strFormat.indexOf('S');
    // find first 0 or 9 digit
    int pos0 = strFormat.indexOf('0');
    int pos9 = strFormat.indexOf('9');
    int posDigit = Math.min(pos0, pos9);
    if (pos0 < 0)
    {
      posDigit = pos9;
    }
    else if (pos9 < 0)
    {
      posDigit = pos0;
    }
  
    boolean bCur = (posL != -1) ? true : false;
    boolean bSign = (posS != -1) ? true : false;
    boolean bDigit = (posDigit != -1) ? true : false;
  
    if (posL == 0)
    {
      if ((posDigit > posS) && (bSign == true))
      {
        setNegCurFmt(2);
      }
      setPosCurFmt(0);
      setPosCurFmt(4);
      if (posS > posL)
      {
        if (posS < posDigit)
        {
          setNegCurFmt(2);
        }
        else
        {
          setNegCurFmt(3);
        }
      }
      else
      {
        setNegCurFmt(1);
      }
    }
    else if ((posL == 1) && (posS == 0))
    {
      setPosCurFmt(4);
      setNegCurFmt(1);
    }
    else if (posS > posL)
    {
      setPosCurFmt(8);
      setNegCurFmt(7);
    }
    else if (posL > posS)
    {
      setPosCurFmt(1);
      if (posS > posDigit)
      {
        setNegCurFmt(6);
      }
      else
      {
        setNegCurFmt(5);
      }
    }
  }

  /**
   * Only the listed exact patterns change the flags; any other string leaves them as they were.
   * The argument must not be null.
   */
  private void initNumberFormat(String strDecimalFormat)
  {
    // Sets the leading zero flag and the number of decimal digits
    // for the supported patterns "#", "0", "#.0" ... "0.000000"
  
    if (strDecimalFormat.equals("#"))
    {
      setLeadingZero(false);
      setDecimalDigit(0);
    }
    else if (strDecimalFormat.equals("0"))
    {
      setLeadingZero(true);
      setDecimalDigit(0);
    }
    else if (strDecimalFormat.equals("#.0"))
    {
      setLeadingZero(false);
      setDecimalDigit(1);
    }
    else if (strDecimalFormat.equals("0.0"))
    {
      setLeadingZero(true);
      setDecimalDigit(1);
    }
    else if (strDecimalFormat.equals("#.00"))
    {
      setLeadingZero(false);
      setDecimalDigit(2);
    }
    else if (strDecimalFormat.equals("0.00"))
    {
      setLeadingZero(true);
      setDecimalDigit(2);
    }
    else if (strDecimalFormat.equals("#.000"))
    {
      setLeadingZero(false);
      setDecimalDigit(3);
    }
    else if (strDecimalFormat.equals("0.000"))
    {
      setLeadingZero(true);
      setDecimalDigit(3);
    }
    else if (strDecimalFormat.equals("#.0000"))
    {
      setLeadingZero(false);
      setDecimalDigit(4);
    }
    else if (strDecimalFormat.equals("0.0000"))
    {
      setLeadingZero(true);
      setDecimalDigit(4);
    }
    else if (strDecimalFormat.equals("#.00000"))
    {
      setLeadingZero(false);
      setDecimalDigit(5);
    }
    else if (strDecimalFormat.equals("0.00000"))
    {
      setLeadingZero(true);
      setDecimalDigit(5);
    }
    else if (strDecimalFormat.equals("#.000000"))
    {
      setLeadingZero(false);
      setDecimalDigit(6);
    }
    else if (strDecimalFormat.equals("0.000000"))
    {
      setLeadingZero(true);
      setDecimalDigit(6);
    }
  }

  /**
   * The position of a string in the list below equals the code it sets. An unlisted string changes
   * nothing, and the argument must not be null.
   */
  private void initPositiveFormat(String strFormat)
  {
    // Possible Formats:
    //
    // 1
    // +1
    // 1+
    // $1
    // 1$
    // $ 1
    // 1 $
    // +$1
    // $1+
    // +1$
    // 1+$
    // 1$+
    // +1 $
    // +$ 1
    // 1 $+
  
    if (strFormat.equals("1"))
    {
      setNumberType(0);
      setPosNumFmt(0);
    }
    else if (strFormat.equals("+1"))
    {
      setNumberType(0);
      setPosNumFmt(1);
    }
    else if (strFormat.equals("1+"))
    {
      setNumberType(0);
      setPosNumFmt(2);
    }
    else if (strFormat.equals("$1"))
    {
      setNumberType(1);
      setPosCurFmt(0);
    }
    else if (strFormat.equals("1$"))
    {
      setNumberType(1);
      setPosCurFmt(1);
    }
    else if (strFormat.equals("$ 1"))
    {
      setNumberType(1);
      setPosCurFmt(2);
    }
    else if (strFormat.equals("1 $"))
    {
      setNumberType(1);
      setPosCurFmt(3);
    }
    else if (strFormat.equals("+$1"))
    {
      setNumberType(1);
      setPosCurFmt(4);
    }
    else if (strFormat.equals("$1+"))
    {
      setNumberType(1);
      setPosCurFmt(5);
    }
    else if (strFormat.equals("+1$"))
    {
      setNumberType(1);
      setPosCurFmt(6);
    }
    else if (strFormat.equals("1+$"))
    {
      setNumberType(1);
      setPosCurFmt(7);
    }
    else if (strFormat.equals("1$+"))
    {
      setNumberType(1);
      setPosCurFmt(8);
    }
    else if (strFormat.equals("+1 $"))
    {
      setNumberType(1);
      setPosCurFmt(9);
    }
    else if (strFormat.equals("+$ 1"))
    {
      setNumberType(1);
      setPosCurFmt(10);
    }
    else if (strFormat.equals("1 $+"))
    {
      setNumberType(1);
      setPosCurFmt(11);
    }
  }

  /**
   * A string with "$" is ignored unless the number type is already currency, so initPositiveFormat
   * must run first. A string with neither "$" nor "%" is ignored unless the type is plain number.
   */
  private void initNegativeFormat(String strFormat)
  {
    boolean isPercentType = false;
  
    // check for currency type
    if (strFormat.indexOf('$') != -1)
    {
      if (getNumberType() != 1)
      {
        // currency specified but the number type is not currency
        return;
      }
    }
    else if (strFormat.indexOf('%') != -1)
    {
      // percentage type
      isPercentType = true;
    }
    else if (getNumberType() != 0)
    {
      // number specified but the number type is not a plain number
      return;
    }
  
    // Possible Formats:
  
    // Non-currency formats
  
    // (1)
    // -1
    // 1-
    // 1
  
    // Currency formats
  
    // ($1)
    // -$1
    // $-1
    // $1-
    // (1$)
    // -1$
    // 1-$
    // 1$-
    // -1 $
    // -$ 1
    // 1 $-
    // $ 1-
    // $ -1
  
    if (strFormat.equals("(1)"))
    {
      if (!isPercentType)
      {
        // (1)
        setNegNumFmt(0);
      }
      else
      {
        setNegPctFmt(1);
      }
    }
    else if (strFormat.equals("-1"))
    {
      if (!isPercentType)
      {
        // -1
        setNegNumFmt(1);
      }
      else
      {
        setNegPctFmt(0);
      }
    }
    else if (strFormat.equals("1-"))
    {
      // 1-
      setNegNumFmt(2);
    }
    else if (strFormat.equals("1"))
    {
      // 1
      setNegNumFmt(3);
    }
    else if (strFormat.equals("($1)"))
    {
      // ($1)
      setNegCurFmt(0);
    }
    else if (strFormat.equals("-$1"))
    {
      // -$1
      setNegCurFmt(1);
    }
    else if (strFormat.equals("$-1"))
    {
      // $-1
      setNegCurFmt(2);
    }
    else if (strFormat.equals("$1-"))
    {
      // $1-
      setNegCurFmt(3);
    }
    else if (strFormat.equals("(1$)"))
    {
      // (1$)
      setNegCurFmt(4);
    }
    else if (strFormat.equals("-1$"))
    {
      // -1$
      setNegCurFmt(5);
    }
    else if (strFormat.equals("1-$"))
    {
      // 1-$
      setNegCurFmt(6);
    }
    else if (strFormat.equals("1$-"))
    {
      // 1$-
      setNegCurFmt(7);
    }
    else if (strFormat.equals("-1 $"))
    {
      // -1 $
      setNegCurFmt(8);
    }
    else if (strFormat.equals("-$ 1"))
    {
      // -$ 1
      setNegCurFmt(9);
    }
    else if (strFormat.equals("1 $-"))
    {
      // 1 $-
      setNegCurFmt(10);
    }
    else if (strFormat.equals("$ 1-"))
    {
      // $ 1-
      setNegCurFmt(12);
    }
    else if (strFormat.equals("$ -1"))
    {
      // $ -1
      setNegCurFmt(13);
    }
  }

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
    if (getDecimalSeparator() == '0')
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
    /**
     * The symbol is computed once and cached in m_oCurrencySymbol, so later locale or ISO changes
     * are not seen. The order of choice is the ISO code, then the trimmed positive prefix, then
     * the trimmed suffix, then getCurrencySymbol(). Trimming turns a prefix of "$ " into "$".
     */
    private String getLocaleCurrencySymbol( )
    {
        if(m_oCurrencySymbol == null)
        {        
            NumberFormat l_oNumberFormat = getDefCurrencyInstance();
            String l_oPosPrefix = ((DecimalFormat)l_oNumberFormat).getPositivePrefix().trim();
            String l_oPosSuffix = ((DecimalFormat)l_oNumberFormat).getPositiveSuffix().trim();
            if(_isISOCurrency())
            {
                m_oCurrencySymbol = ((DecimalFormat)l_oNumberFormat).
                    getDecimalFormatSymbols().
                    getInternationalCurrencySymbol();
            }
            else if(l_oPosPrefix != null && l_oPosPrefix.length() > 0) 
            {
                m_oCurrencySymbol = l_oPosPrefix;
            }
            else if(l_oPosSuffix != null && l_oPosSuffix.length() > 0) 
            {
                m_oCurrencySymbol = l_oPosSuffix;
            }
            else {
                m_oCurrencySymbol = getCurrencySymbol();
            }
        }
        return m_oCurrencySymbol; 
    }

    /**
     * An explicitly set symbol wins over the cached locale symbol.
     */
    private String getCurrentCurrencySymbol( )
    {
        if(isCurrencySymbolUsed())
            return getCurrencySymbol();
        else
            return getLocaleCurrencySymbol();
    }

    /**
     * Only the first occurrence is replaced. Example: ("a$b", "$", "EUR") gives "aEURb". An empty
     * oldString matches at 0, so newsubstring is put in front of newString.
     */
    private String replaceSubString( String newString,
                                     String oldString,
                                     String newsubstring )
    {
        String l_oTemp;
        int l_iLoc;

        l_iLoc = newString.indexOf(oldString); 
        if (l_iLoc >= 0 )
        {
            l_oTemp = new String ( );
            if (l_iLoc == 0)
                l_oTemp = newsubstring;
            else
            {
                l_oTemp = newString.substring( 0, l_iLoc )  ;
                l_oTemp += newsubstring;
            }    

            if ((oldString.length() + l_iLoc) >= newString.length())
                return l_oTemp;
            else
            {
                l_oTemp += newString.substring(oldString.length() + l_iLoc );
                return l_oTemp;
            }
        }
        return newString;    
    }

    /**
     * Code 14 keeps the locale's negative affixes. Code 11 also changes nothing. Code 1 and any
     * unknown code fall to default and give -$n. Every other case sets both prefix and suffix, so
     * nothing from the locale pattern remains.
     */
    private void setNegCurPrefSuff( NumberFormat p_oNumberFormat )
    {
        if( m_iNegCurFmt == 14)
            return;

        switch( m_iNegCurFmt )
        {
            case 0: // ($n)
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "(" +  getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( ")");
                break;

            case 2: // $-n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( getCurrentCurrencySymbol() +  "-");
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

            case 3: // $n-
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( getCurrentCurrencySymbol() );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "-" );
                break;

            case 4: // (n$)
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "(");
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( getCurrentCurrencySymbol() + ")" );
                break;

            case 5: // -n$
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-");
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( getCurrentCurrencySymbol( )   );
                break;

            case 6: // n-$
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "-" + getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                break;

            case 7: // n$-
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( getCurrentCurrencySymbol( ) + "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                break;

            case 8: // -n $
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( " " + getCurrentCurrencySymbol( ) );
                break;

            case 9: // -$ n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" + getCurrentCurrencySymbol( ) + " " );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

            case 10: // n $-
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( " " + getCurrentCurrencySymbol( ) + "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                break;

            case 11:
                break;

            case 12: // $ n-
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( getCurrentCurrencySymbol( ) + " " );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "-" );
                break;

            case 13: // $ -n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( getCurrentCurrencySymbol( ) + " " + "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

            default: // -$n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" + getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

        } 
    }

    /**
     * Codes 5 and 4 keep the locale's affixes. Code 3 and any unknown code clear both, so
     * negatives show no sign at all.
     */
    private void setNegNumPrefSuff( NumberFormat p_oNumberFormat )
    {
        if(m_iNegNumFmt == 5)
            return;

        switch( m_iNegNumFmt )
        {
            case 0 :
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "(" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( ")" );
                break;

            case 1:
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

            case 2:
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                break;

            case 4:
                break;

            default:
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;
        } 
    }

  
    /**
     * Only type 2 adds "%" to the suffix. For type 3, case 0 keeps whatever suffix the format
     * already had.
     */
    private void _setNegPctPrefSuff( NumberFormat p_oNumberFormat )
    { 
        if(!isNegPctFmtUsed())
            return;
        switch( getNegPctFmt() )
        {
            case 0 :  //-n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" );
                if( getNumberType() == 2)
                    ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "%" );
                break;

            case 1 :  //(n)
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "(" );
                if( getNumberType() == 2)
                    ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "%)" );
                else
                    ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( ")" );
                break;
        }
    }

    /**
     * Codes 13 and 12 keep the locale's positive affixes. Code 0 and any unknown code give $n.
     */
    private void setPosCurPrefSuff( NumberFormat p_oNumberFormat )
    {
        if(m_iPosCurFmt == 13)
            return;
        switch( m_iPosCurFmt )
        {
            case 1: // n$
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( getCurrentCurrencySymbol( )  );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;

            case 2: // $ n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( getCurrentCurrencySymbol( ) + " ");
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;
           
            case 3: // n $
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( " " +getCurrentCurrencySymbol( ));
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;
           
            case 4: // +$n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" + getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;

            case 5: // $n+
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "+" );
                break;

            case 6: // +n$
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( getCurrentCurrencySymbol( ) );
                break;
           
            case 7: // n+$
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "+" + getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;
           
            case 8: // n$+
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( getCurrentCurrencySymbol( )  + "+" );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;
           
            case 9: // +n $
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( " " + getCurrentCurrencySymbol( ) );
                break;
        
            case 10: // +$ n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" + getCurrentCurrencySymbol( ) + " ");
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;
       
            case 11: // n $+
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( " " +  getCurrentCurrencySymbol( )  + "+" );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;
       
            case 12:
                break;
       
            default: // $n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( getCurrentCurrencySymbol( )  );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;

        }//end of switch
    }

    /**
     * Codes 4 and 3 keep the locale's affixes. Code 0 and any unknown code strip both, giving a
     * bare n.
     */
    private void setPosNumPrefSuff( NumberFormat p_oNumberFormat )
    {
        if(m_iPosNumFmt == 4)
            return;
        switch( m_iPosNumFmt )
        {
            case 1:  // +n, positive number prefix
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;

            case 2:  // n+, positive number suffix
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "+" );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;

            case 3:
                break;

            default:  // n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;
        } 
    }

    /**
     * Number type 1 gets currency affixes, 0 gets plain-number affixes, and 2 or 3 get only the
     * negative-percent affixes. Any other type leaves the format as the locale built it.
     */
    private void setPrefSuff( NumberFormat p_oLocalizedFormat )
    {
        if(m_iNumberType == 1)
        {
            DecimalFormatSymbols l_oDecimalFormatSymbols =
                ((DecimalFormat)p_oLocalizedFormat).getDecimalFormatSymbols( );
            // getDecimalFormatSymbols() hands back a copy, so the changed symbols only take effect
            // once they are set back on the format.
            l_oDecimalFormatSymbols.setCurrencySymbol( getCurrentCurrencySymbol( ) );
            ((DecimalFormat)p_oLocalizedFormat).
                setDecimalFormatSymbols( l_oDecimalFormatSymbols );
            setPosCurPrefSuff(p_oLocalizedFormat);
            setNegCurPrefSuff(p_oLocalizedFormat);
        }
        else if(m_iNumberType == 0)
        {
            setPosNumPrefSuff(p_oLocalizedFormat);
            setNegNumPrefSuff(p_oLocalizedFormat);
        } 
        else if(m_iNumberType == 2 || m_iNumberType == 3)
        {
            _setNegPctPrefSuff(p_oLocalizedFormat);
        }
    } 
 
    /**
     * '0' marks the property as unset and leaves the format untouched. '\0' turns grouping off,
     * but the separator is still stored as '\0'.
     */
    private void setTSeparator( NumberFormat p_oLocalizedFormat)
    {
        //only set if the property UseThousandsSeparator has been set
        if( getThousandSeparator() == '0' ) //property not defined
            return;

        if( getThousandSeparator() == '\0' ) {//don't use delimiter
            p_oLocalizedFormat.setGroupingUsed( false );
        }
        else {                             //use delimiter
            p_oLocalizedFormat.setGroupingUsed( true );
        }

        DecimalFormatSymbols l_oDecimalFormatSymbols =
            ((DecimalFormat)p_oLocalizedFormat).getDecimalFormatSymbols( );   
        l_oDecimalFormatSymbols.setGroupingSeparator( getThousandSeparator() ) ;   
        ( (DecimalFormat)p_oLocalizedFormat ).
            setDecimalFormatSymbols( l_oDecimalFormatSymbols );
    }

    /**
     * A leading zero gives "0", otherwise "#". The digit count adds "." plus that many zeros, e.g.
     * 2 gives "0.00". A count of 0 or less adds no point.
     */
    private StringBuffer appendNumberFormatOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
        
        if(isLeadingZero())
	    buffer.append("0");
        else
            buffer.append("#");
	int decimalDigit = getDecimalDigit();
	if(decimalDigit > 0)
	    buffer.append(".");
        for( int i=0;  i < decimalDigit; i++) {	
	        buffer.append("0");  
        } 	  
	return buffer;
    }

    /**
     * Currency code 13 means no currency layout, so the plain-number code decides. Number code 4
     * appends nothing, and unknown values append nothing.
     */
    private StringBuffer appendPositiveFormatOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
        
        if(getPosCurFmt() == 13)
        {
	    if(getPosNumFmt() == 4)
		return buffer;
	    
	    switch(getPosNumFmtValue())
	    {
		case 0:
		    buffer.append("1");
		    break;
		case 1:
		    buffer.append("+1");
		    break;
		case 2:
		    buffer.append("1+");
		    break;
	    }
	    return buffer;
	}
        
	switch(getPosCurFmtValue())
	{
	    case 0:
		buffer.append("$1");
		break;
	    case 1:
		buffer.append("1$");
		break;
	    case 2:
		buffer.append("$ 1");
		break;
	    case 3:
		buffer.append("1 $");
		break;
	    case 4:
		buffer.append("+$1");
		break;
	    case 5:
		buffer.append("$1+");
		break;
	    case 6:
		buffer.append("+1$");
		break;
	    case 7:
		buffer.append("1+$");
		break;
	    case 8:
		buffer.append("1$+");
		break;
	    case 9:
		buffer.append("+1 $");
		break;
	    case 10:
		buffer.append("+$ 1");
		break;
	    case 11:
		buffer.append("1 $+");
		break;
	}
	return buffer;
    }

    /**
     * Currency code 14 means no currency layout. Types 2 and 3 then use the percent code, and
     * number code 5 appends nothing. Currency code 11 has no case and appends nothing.
     */
    private StringBuffer appendNegativeFormatOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
            
	if(getNegCurFmt() == 14)
        {
	    if(getNumberType() == 2 || getNumberType() == 3)
	    {
		switch(getNegPctFmt())
		{
		    case 0:
			buffer.append("-1");
			break;
		    case 1:
			buffer.append("(1)");
			break;
		}
		return buffer;
	    }
	    
	    if(getNegNumFmt() != 5)
	    {
		switch(getNegNumFmtValue())
		{
		    case 0:
			buffer.append("(1)");
			break;
		    case 1:
			buffer.append("-1");
			break;
		    case 2:
			buffer.append("1-");
			break;
		}
	    }
	    return buffer;
	}
	
	switch(getNegCurFmtValue())
	{
	    case 0:
		buffer.append("($1)");
		break;
	    case 1:
		buffer.append("-$1");
		break;
	    case 2:
		buffer.append("$-1");
		break;
	    case 3:
		buffer.append("$1-");
		break;
	    case 4:
		buffer.append("(1$)");
		break;
	    case 5:
		buffer.append("-1$");
		break;
	    case 6:
		buffer.append("1-$");
		break;
	    case 7:
		buffer.append("1$-");
		break;
	    case 8:
		buffer.append("-1 $");
		break;
	    case 9:
		buffer.append("-$ 1");
		break;
	    case 10:
		buffer.append("1 $-");
		break;
	    case 12:
		buffer.append("$ 1-");
		break;
	    case 13:
		buffer.append("$ -1");
		break;
	}
	return buffer;
    }

    /**
     * Scale index k is written as "/" followed by 3k digits, e.g. 0 gives "/0" and 5 gives "/15".
     * Other indexes append nothing.
     */
    private StringBuffer appendScaleOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;

	if(isScaleFactorUsed())
	{
	    switch(getScaleFactor())
	    {
		case 0:
		    buffer.append("/0");
		    break;
		case 1:
		    buffer.append("/3");
		    break;
		case 2:
		    buffer.append("/6");
		    break;
		case 3:
		    buffer.append("/9");
		    break;
		case 4:
		    buffer.append("/12");
		    break;
		case 5:
		    buffer.append("/15");
		    break;
	    }
	}
	return buffer;
    }

    /**
     * Entries are written in the order ',', '.', '$', '%' and 'S', with ";" only between them.
     * "S=N" is written when the scale factor character is not used.
     */
    private StringBuffer appendCharsToUseOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
            
	boolean bFirstElement = true;
	if(getThousandSeparator() != '0')
	{
	    buffer.append(",=");
	    buffer.append(getThousandSeparator());
	    bFirstElement = false;
	}
	
	if(getDecimalSeparator() != '0')
	{
	    if( bFirstElement == false )
		buffer.append(";");
	    buffer.append(".=");
	    buffer.append(getDecimalSeparator());
	    bFirstElement = false;
	}
	
	if(isCurrencySymbolUsed())
	{
	    if( bFirstElement == false )
		buffer.append(";");
	    buffer.append("$=");
	    buffer.append(getCurrencySymbol());
	    bFirstElement = false;
	}

	if(getNumberType() == 2)
	{
	    if( bFirstElement == false )
		buffer.append(";");
	    buffer.append("%=%");
	    bFirstElement = false;
	    
	}
	
	if(!isScaleFactorCharacterUsed())
	{
	    if( bFirstElement == false )
		buffer.append(";");
	    buffer.append("S=N");
	}
	
	return buffer;
    }

	// bit set with none of the format flags set
	 static	{
        // All 20 flag bits are clear.
        NoBitsSet = new BitSet( 20 );
		for (int ubit = 0; ubit < 20; ubit++) {
		    NoBitsSet.clear(ubit);
		}
	}

    
    
    /**
     * Bit 18 of m_formatUsedFlags records the scale factor exponent.
     */
    private void setScaleFactorExponentUsed( boolean inputValue )
    {
        if( inputValue )
            m_formatUsedFlags.set( 18 );
        else
            m_formatUsedFlags.clear( 18 );
    }

    private boolean isScaleFactorExponentUsed( )
    {
        return m_formatUsedFlags.get( 18 );
    }

    /**
     * Exponentiation by squaring. A negative exponent returns 0, and b == 0 returns 1. Overflow
     * wraps silently in long. Example: pow(10, 3) gives y=10, then x=100, then y=1000.
     */
    private static long pow(int a, int b) {
        if (b<0)
            return 0;

        long x=a, y=1;
        while(b>0) {
            while((b&1)==0) {
                b>>>=1;
                x*=x;
            }
            y*=x;
            b--;
        }
        return y;
    }

    /**
     * Each section is followed by ";" only if it appended something, so empty sections leave no
     * doubled separators. If the last section before the characters section wrote text and the
     * characters section writes nothing, the result ends in ";". Example: leading zero, 2 decimals
     * and positive currency code 0 give "0.00;$1;...".
     */
    private String getNumberFormatStringOEO( )
    {
	StringBuffer buffer 		= new StringBuffer();
        int counter = 1;
	int length 			= buffer.length();
	
	appendNumberFormatOEO(buffer);
	
	// append ; only if there is something appended before
	if( buffer.length() != length ) {
	    buffer.append(";");
	    length = buffer.length();
	}
	
	appendPositiveFormatOEO(buffer);
	if( buffer.length() != length ) {
	    buffer.append(";");
	    length = buffer.length();
	}
	
	appendNegativeFormatOEO(buffer);
	
	if( buffer.length() != length ) {
	    buffer.append(";");
	    length = buffer.length();
	}
	
	appendScaleOEO(buffer);
	// append ; only if there is something appended before
	if( buffer.length() != length ) {
	    buffer.append(";");
	    length = buffer.length();
	}
	
	appendCharsToUseOEO(buffer);
	return buffer.toString();
    }
    
    /**
     * Unlike the OEO string, sections are run together without separators. The positive step may
     * insert at index 0, so it must run after the number and scale parts it wraps.
     */
    private String getNumberFormatStringOracle(int p_oLocaleNumber)
    {
	StringBuffer buffer = new StringBuffer();
	
	appendNumberFormatOracle(buffer);
	
	appendScaleOracle(buffer);
	
	appendPositiveFormatOracle(buffer);
	
	appendNegativeFormatOracle(buffer);
	
	appendCharsToUseOracle(buffer);
	
	return buffer.toString();
    }
    
    /**
     * "FM" comes first when leading/trailing blanks are used. Grouping is written as "9,99" only
     * when the separators are ',' and '.'; otherwise it is "9G99". An unset separator ('0') still
     * groups with G, while '\0' adds no group. Example: ',' and '.', leading zero and 2 decimals
     * give "9,990.00".
     */
    private StringBuffer appendNumberFormatOracle( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
            
	if(isLeadingTrailingBlanksUsed())
	    buffer.append("FM");
	
	boolean bUseGroup = false;
	char cSeperator = 0;
	if(getThousandSeparator() != '0')
	{
	    if(getThousandSeparator() == ',')
	    {
		bUseGroup = true;
		if(getDecimalSeparator() == '.')
		    cSeperator = getThousandSeparator();
		else
		    cSeperator = 'G'; //oracle notation of grouping seperator
	    }
	    else if(getThousandSeparator() != 0)
	    {
		bUseGroup = true;
		cSeperator = 'G';
	    }
	}
	else // Property is not set then by default Oracle uses grouping character "G"
	{
	    bUseGroup = true;
	    cSeperator ='G';
	}

	if(bUseGroup)
	{
	    buffer.append("9");
	    buffer.append(cSeperator);
    	    buffer.append("99");
    	}
			
	if(isLeadingZero())
	    buffer.append("0");
	else
            buffer.append("9");
	
	int decimalDigit = getDecimalDigit();
	if(decimalDigit > 0)
	{
	    if(getDecimalSeparator() == '0')
		buffer.append('D');
	    else if(getDecimalSeparator() == '.')
	    {
		// A literal '.' is kept only alongside ',' or no grouping, so that mixed literal and
		// locale-based (G/D) separators are not written together.
		if(getThousandSeparator() == ',' || getThousandSeparator() == 0)
		    buffer.append(getDecimalSeparator());
		else 
		    buffer.append('D');
	    }
	    else 
		buffer.append('D');
	}
	
        for( int i=0;  i < decimalDigit; i++) {	
	    buffer.append("0");  
        } 	  
	return buffer;
	
    }
    
    /**
     * The currency token is "L", or "C" for ISO. It becomes "L[sym]" when an explicit symbol is
     * set, and that wins over ISO. In the matching OEO layouts, "K" takes the place of the space
     * and "S" the place of the sign. insert(0, ...) puts the token ahead of everything already
     * built, including any "FM".
     */
    private StringBuffer appendPositiveFormatOracle( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
        
	//for ISO currency, the currency symbol is "C"
	String l_oInternalSymble ="L";
	if(_isISOCurrency())
	    l_oInternalSymble = "C";
	
	if(isCurrencySymbolUsed())
	    l_oInternalSymble = "L" +"[" + getCurrencySymbol() + "]";
	
	// With type 1 and positive currency code 13, control falls through to the plain-number
	// handling below.
	if(getNumberType() == 1 && getPosCurFmt() != 13)
	{
	    switch(getPosCurFmtValue())
	    {
		case 0:
		    buffer.insert(0,l_oInternalSymble);
		    break;
		case 1:
		    buffer.append(l_oInternalSymble);
		    break;
		case 2:
		    buffer.insert(0, l_oInternalSymble + "K");
		    break;
		case 3:
		    buffer.append("K");
		    buffer.append(l_oInternalSymble);
		    break;
		case 4:
		    buffer.insert(0, "S" + l_oInternalSymble);
		    break;
		case 5:
		    buffer.insert(0, l_oInternalSymble);
		    buffer.append("S");
		    break;
		case 6:
		    buffer.insert(0, "S");
		    buffer.append(l_oInternalSymble);
		    break;
		case 7:
		    buffer.append("S");
		    buffer.append(l_oInternalSymble);
		    break;
		case 8:
		    buffer.append(l_oInternalSymble);
		    buffer.append("S");
		    break;
		case 9:
		    buffer.insert(0, "S");
		    buffer.append("K");
		    buffer.append(l_oInternalSymble);
		    break;
		case 10:
		    buffer.insert(0, "S" + l_oInternalSymble+"K");
		    break;
		case 11:
		    buffer.append("K");
		    buffer.append(l_oInternalSymble);
		    buffer.append("S");
		    break;
	    }
	    return buffer;
	}
	
	if(getPosNumFmt() == 4)
	    return buffer;
	
	switch(getPosNumFmtValue())
	{
	    case 1:
		buffer.insert(0, "S");
		break;
	    case 2:
		buffer.append("S");
		break;
	}
	return buffer;
    }

  //
  //==================== Methods to translate the view format into a format mask ======
  //
  /**
   * Append the negative format to the number format string.
   * 
   * @param toSb StringBuffer
   * @return StringBuffer
   */
  private StringBuffer appendNegativeFormatOracle(StringBuffer toSb) {

    if (toSb == null) {
      return null;
    }

    // Handling for currency types
    if ((getNumberType() == 1) && (getNegCurFmt() != 0xE)) {

      // Find the currency symbol! 
      String sCurrency = "L";
      if (_isISOCurrency()) {
        sCurrency = "C"; // ISO currency
      }

      // An explicit currency symbol takes precedence over the ISO "C" and the plain "L".
      if (isCurrencySymbolUsed()) {
        sCurrency = "L[" + getCurrencySymbol() + "]";
      }

      // Remove the currency symbol; it is placed again below.
      int pos = toSb.toString().indexOf(sCurrency);
      // Only the first occurrence is removed; it is placed again by the switch below.
      if (pos != -1) {
        toSb.delete(pos, pos + sCurrency.length());
      }

      // Look for the minus sign
      int startMinus = toSb.toString().indexOf("S");
      // startMinus is kept after the delete, so the cases below can tell whether the mask had a
      // sign.
      if (startMinus != -1) {
        toSb.deleteCharAt(startMinus);
      }

      // Look for the K symbol and remove it
      int endMinus = toSb.toString().indexOf("K");
      if (endMinus != -1) {
        toSb.deleteCharAt(endMinus);
      }

      // Place the currency symbol ($), the sign (-) and K around the number (N)
      switch (getNegCurFmtValue()) {
        // Any value not listed leaves the mask with the currency symbol, "S" and "K" removed and
        // not placed again.
        case 0x0 : // ($N)
          toSb.insert(0, "(" + sCurrency);
          toSb.append(")");
          break;

        case 0x1 : // -$N, the sign only if there was one
          toSb.insert(0, sCurrency);
          if (startMinus > -1) {
            toSb.insert(0, "S");
          }
          break;

        case 0x2 : // $-N
          // Cases without a startMinus check add "S" even when the mask had none.
          toSb.insert(0, sCurrency + "S");
          break;

        case 0x3 : // $N-
          toSb.insert(0, sCurrency);
          toSb.append("S");
          break;

        case 0x4 : // (N$)
          toSb.insert(0, "(");
          toSb.append(sCurrency + ")");
          break;

        case 0x5 : // -N$, the sign only if there was one
          toSb.append(sCurrency);
          if (startMinus > -1) {
            toSb.insert(0, "S");
          }
          break;

        case 0x6 : // N-$
          toSb.append("S" + sCurrency);
          break;

        case 0x7 : // N$-
          toSb.append(sCurrency + "S");
          break;

        case 0x8 : // -NK$, the sign only if there was one
          toSb.append("K" + sCurrency);
          if (startMinus > -1) {
            toSb.insert(0, "S");
          }
          break;

        case 0x9 : // -$KN, the sign only if there was one
          toSb.insert(0, sCurrency + "K");
          if (startMinus > -1) {
            toSb.insert(0, "S");
          }
          break;

        case 0xa : // NK$-
          toSb.append("K" + sCurrency + "S");
          break;

        case 0xc : // $KN-
          toSb.insert(0, sCurrency + "K");
          toSb.append("S");
          break;

        case 0xd : // $K-N
          toSb.insert(0, sCurrency + "K" + "S");
          break;

        default :
          break;
      }
    } 
    // Handling for Percent type 
    else if (getNumberType() == 3
        || getNumberType() == 2) {
      // Only 0x1 wraps the mask in brackets; every other value leaves it unchanged.
      switch (getNegPctFmt()) {
        case 0x1 :
          toSb.insert(0, "(");
          toSb.append(")");
          break;
      }
    } 
    // Handling for numeric types
    else {

      // 5 --> no equivalent in Oracle SQL
      if (getNegNumFmt() != 0x5) {

        // remove the minus sign
        int startMinus = toSb.toString().indexOf("S");
        if (startMinus != -1) {
          toSb.deleteCharAt(startMinus);
        }

        switch (getNegNumFmtValue()) {
          //----------------------------------------------------------
          // ( ...)
          //----------------------------------------------------------
          case 0x0 :
            toSb.insert(0, "(");
            toSb.append(")");
            break;

          //----------------------------------------------------------
          // -123
          //----------------------------------------------------------
          case 0x1 : // no reordering needed
            // The sign is placed again at the front only if the mask had one; case 0x2 appends it
            // unconditionally.
            if (startMinus != -1) {
              toSb.insert(0, "S");
            }
            break;

          //----------------------------------------------------------
          // 123-
          //----------------------------------------------------------
          case 0x2 :
            toSb.append("S");
            break;

          default :
            break;
        }
      }
    }

    return toSb;
  } // appendNegativeFormatOracle

  /**
   * Append the scale factor the the number format string.
   * 
   * @param sb StringBuffer
   * @return StringBuffer
   */
  private StringBuffer appendScaleOracle(StringBuffer sb) {

    if (sb == null) {
      return null;
    }

    // Percent values scaled by 100 use a custom scale exponent of 2
    if (getNumberType() == 2) {
      // Each call on type 2 overwrites the stored scale factor and exponent, so percent values
      // always scale by exponent 2 and append "V99".
      setScaleFactor(6);
      setScaleFactorExponent(2);
    }

    // Handle the scale factor
    if (isScaleFactorUsed()) {

      // Starts as the exponent so that an unlisted scale factor keeps the exponent as its scale
      // value.
      int scaleVal = getScaleFactorExponent();

      // Determine the scale factor
      switch (getScaleFactor()) {
        case 0 :
          scaleVal = 0;
          break;
        case 1 :
          scaleVal = -3;
          break;
        case 2 :
          scaleVal = -6;
          break;
        case 3 :
          scaleVal = -9;
          break;
        case 4 :
          scaleVal = -12;
          break;
        case 5 :
          scaleVal = -15;
          break;
        case 6 :
          scaleVal = getScaleFactorExponent();
          break;
        default :
          break;
      }

      //
      // If the scale value is anything other than none, then we have
      // to add the "V" to represent scaling on the Oracle SQL translation.
      //
      if (scaleVal != 0) { // not none
        // A scale value of 0 appends no "V" and no digits; only "C" can still be added.
        sb.append("V");
      }

      //--------------------------------------
      // Scale factor character
      //--------------------------------------
      if (isScaleFactorCharacterUsed()) {
        sb.append("C");
      }

      // negative scale value
      if (scaleVal < 0) {
        // Example: scale factor 2 gives -6 and appends "V-999999" ("VC-999999" with the character
        // flag).
        sb.append("-");
      }

      // append one 9 per digit of the scale value
      for (int i = 0; i < Math.abs(scaleVal); i++) {
        sb.append("9");
      }
    }

    return sb;
  } // appendScaleOracle

  /**
   * Append the characters to use.  What are "characters to use", well they are
   * the characters that sit outside of the normal character replacement.
   * <ol>
   * <li>The % sign
   * <li>The Angle Bracket Negative (<)
   * <li>The Negative Minus Space (-)
   * </ol>
   * 
   * @param sb StringBuffer
   * @return StringBuffer
   */
  private StringBuffer appendCharsToUseOracle(StringBuffer sb) {

    if (sb == null) {
      return null;
    }

    // Handle character added on the left //
    int startPos = (sb.length() - 1);
    if (startPos >= 0) {
      if (sb.charAt(startPos) != ')') {
        startPos++;
      }
    } else {
      startPos = 0;
    }

    // Handle % handling
    if (getNumberType() == 3
        || getNumberType() == 2) {
      sb.insert(startPos, "%");
    }

    //-----------------------------------------------
    // handle the angle bracket
    //-----------------------------------------------
    if (isNegativeAngleBracketsUsed()) {

      // Oracle SQL format string: 999,999PR
      sb.append("PR");
    }

    //-----------------------------------------------
    // handle the minus space
    //-----------------------------------------------
    else if (isNegativeMinusSpaceUsed()) {

      // Oracle SQL format string: 999,999MI
      sb.append("MI");
    }

    return sb;
  } // appendCharsToUseOracle

  // ----------------------------------------
  // private/public getters/setters 
  // ----------------------------------------

  // Don't turn into public
  private boolean isLeadingTrailingBlanksUsed() {
    return m_bLeadingTrailingBlanksUsed;
  }

  // Don't turn into public
  private void setLeadingTrailingBlanksUsed(boolean used) {
    m_bLeadingTrailingBlanksUsed = used;
  }

  private void setNegativeAngleBracketsUsed(boolean used) {
    m_bNegativeAngleBracketsUsed = used;
  }

  private boolean isNegativeAngleBracketsUsed() {
    return m_bNegativeAngleBracketsUsed;
  }

  private void setNegativeMinusSpaceUsed(boolean used) {
    m_bNegativeMinusSpaceUsed = used;
  }

  private boolean isNegativeMinusSpaceUsed() {
    return m_bNegativeMinusSpaceUsed;
  }

  /**
   * Set if % sign used.
   * 
   * @param used boolean
   */
  public void setPercentUsed(boolean used) {
    // Clearing resets the type to 0 even when it was 1 or 2.
    if (used) {
      setNumberType(3);
    } else {
      setNumberType(0);
    }
  }

  /**
   * Returns whether the number type is percent.
   */
  public boolean isPercentUsed() {
    // Only type 3 counts here, although the format methods also treat type 2 as percent.
    return getNumberType() == 3;
  }

  // ISO currency property
  private void _setISOCurrency(boolean isISO) {

    // De-register the old currency symbol, if the flag have changed.
    if (isISO != m_bISOCurrency)
      m_oCurrencySymbol = null;

    m_bISOCurrency = isISO;

    // Setting the ISO currency always marks it as used.
    _setISOCurrencyUsed(true);
  }

  private boolean _isISOCurrency() {
    return m_bISOCurrency;
  }

  private void _setISOCurrencyUsed(boolean isUsed) {
    m_bISOCurrencyUsed = isUsed;
  }

  private boolean _isISOCurrencyUsed() {
    return m_bISOCurrencyUsed;
  }

  // Negative percentage format
  public void setNegPctFmt(int val) {
    m_negPctFmt = val;
    setNegPctFmtUsed(true);
  }

  public int getNegPctFmt() {
    return m_negPctFmt;
  }

  public void setNegPctFmtUsed(boolean isUsed) {
    if (isUsed) {
      // Bit 19 of the used flags marks the negative percent format as set; setNegPctFmt always
      // sets it.
      m_formatUsedFlags.set(19);
    } else {
      m_formatUsedFlags.clear(19);
    }
  }

  public boolean isNegPctFmtUsed() {
    return (m_formatUsedFlags.get(19) == true);
  }
}
