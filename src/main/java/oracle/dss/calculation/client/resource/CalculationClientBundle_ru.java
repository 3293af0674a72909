package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the calculation client that defines the number format type names
 * and the BIB exception code strings.
 */
public class CalculationClientBundle_ru extends ListResourceBundle
{
  /**
   * These type names stay in English even in this Russian-locale bundle. They are identifiers
   * compared as strings, not display text, which the $NON-NLS-1$ markers also record.
   */
  public final static String NUMBER_FORMAT_TYPE_OEO         = "OEO";                    //$NON-NLS-1$
  public final static String NUMBER_FORMAT_TYPE_ORACLE      = "Oracle";                 //$NON-NLS-1$
  public final static String NUMBER_FORMAT_TYPE_BIBEANS     = "BIBeans";                //$NON-NLS-1$

  /**
   * BIB_EXCEPTION and every concatenation with it are compile-time constants, so the compiler
   * copies their values into the classes that use them. Changing the prefix or a number means
   * recompiling those classes as well.
   */
  public final static String BIB_EXCEPTION                  = "BIB-";                   //$NON-NLS-1$
  
  /**
   * Each code is the prefix plus a five-digit number. For example, EXC_METADATAMANAGER_NOT_SET is
   * "BIB-" + "15000" = "BIB-15000". The numbers run from 15000 to 15033 with no gaps and no
   * repeats. Keep them unique, because two constants with the same code could not be told apart by
   * value.
   */
  public final static String EXC_METADATAMANAGER_NOT_SET    = BIB_EXCEPTION + "15000";              //$NON-NLS-1$
  public final static String EXC_PERSISTENCE_NOT_SET        = BIB_EXCEPTION + "15001";              //$NON-NLS-1$
  public final static String EXC_CALCSTEP_NOT_FOUND         = BIB_EXCEPTION + "15002";              //$NON-NLS-1$
  public final static String EXC_QUERYCONTEXT_NOT_SET       = BIB_EXCEPTION + "15003";              //$NON-NLS-1$
  public final static String EXC_OBJECTNODE_NOT_CREATED     = BIB_EXCEPTION + "15004";              //$NON-NLS-1$
  public final static String EXC_XML_NOT_LOADED             = BIB_EXCEPTION + "15005";              //$NON-NLS-1$
  public final static String EXC_XML_INVALID                = BIB_EXCEPTION + "15006";              //$NON-NLS-1$
  public final static String EXC_OBJECTNODE_XML_INVALID     = BIB_EXCEPTION + "15007";              //$NON-NLS-1$
  public final static String EXC_LOOKANDFEEL_NOT_APPLIED    = BIB_EXCEPTION + "15008";              //$NON-NLS-1$
  public final static String EXC_CUSTOMMEASURE_NOT_SAVED    = BIB_EXCEPTION + "15009";              //$NON-NLS-1$
  public final static String EXC_CUSTOMMEASURE_NOT_CREATED  = BIB_EXCEPTION + "15010";              //$NON-NLS-1$
  public final static String EXC_FOLDER_NOT_FOUND           = BIB_EXCEPTION + "15011";              //$NON-NLS-1$
  public final static String EXC_CALCSTEP_NOT_SET           = BIB_EXCEPTION + "15012";              //$NON-NLS-1$
  public final static String EXC_UNEXPECTED_ERROR           = BIB_EXCEPTION + "15013";              //$NON-NLS-1$
  public final static String EXC_BAD_MEASURE_OPERAND        = BIB_EXCEPTION + "15014";              //$NON-NLS-1$
  public final static String EXC_BAD_TIME_DIMENSION         = BIB_EXCEPTION + "15015";              //$NON-NLS-1$
  public final static String EXC_INITIALIZE_STEPVIEW_DATA   = BIB_EXCEPTION + "15016";              //$NON-NLS-1$
  public final static String EXC_BAD_OPERAND                = BIB_EXCEPTION + "15017";              //$NON-NLS-1$
  public final static String EXC_DIVIDE_BY_ZERO             = BIB_EXCEPTION + "15018";              //$NON-NLS-1$
  public final static String EXC_OVERWRITE_CALCULATION      = BIB_EXCEPTION + "15019";              //$NON-NLS-1$
  public final static String EXC_CIRCULAR_REFERENCE         = BIB_EXCEPTION + "15020";              //$NON-NLS-1$
  public final static String EXC_INVALID_NAME               = BIB_EXCEPTION + "15021";              //$NON-NLS-1$
  public final static String EXC_INVALID_NAME_NULL          = BIB_EXCEPTION + "15022";              //$NON-NLS-1$
  public final static String EXC_NO_MEASURES_AVAILABLE      = BIB_EXCEPTION + "15023";              //$NON-NLS-1$
  public final static String EXC_LOAD_CALC_NAME             = BIB_EXCEPTION + "15024";              //$NON-NLS-1$
  public final static String EXC_LOAD_CALC                  = BIB_EXCEPTION + "15025";              //$NON-NLS-1$
  public final static String EXC_LOAD_CALC_ID               = BIB_EXCEPTION + "15026";              //$NON-NLS-1$
  public final static String EXC_INVALID_MEASURE            = BIB_EXCEPTION + "15027";              //$NON-NLS-1$
  public final static String EXC_INVALID_MEMBER             = BIB_EXCEPTION + "15028";              //$NON-NLS-1$
  public final static String EXC_CALCMEMBER_NOT_CREATED     = BIB_EXCEPTION + "15029";             //$NON-NLS-1$
  public final static String EXC_CALCMEMBER_NOT_EVALUATED   = BIB_EXCEPTION + "15030";              //$NON-NLS-1$
  public final static String EXC_CALCMEMBER_INVALID_STEP    = BIB_EXCEPTION + "15031";              //$NON-NLS-1$
  public final static String EXC_CALCMEMBER_NOT_SAVED       = BIB_EXCEPTION + "15032";              //$NON-NLS-1$
  /**
   * The next code to add after this one would be "15034", which keeps the sequence unbroken.
   */
  public final static String EXC_CALCMEMBER_STEPEVALUATOR   = BIB_EXCEPTION + "15033";              //$NON-NLS-1$

  /**
   * Like the names above, these values are fixed ASCII identifiers that are never translated. Each
   * one differs from every other constant in this class.
   */
  public final static String PERCENT_NUMBER_FORMAT_TYPE     = "PercentNumFmtType";      //$NON-NLS-1$
  public final static String PERCENT_NUMBER_FORMAT_STRING   = "PercentNumFmtStr";       //$NON-NLS-1$
  public final static String DEFAULT_NUMBER_FORMAT_TYPE     = "DefaultNumFmtType";      //$NON-NLS-1$
  public final static String DEFAULT_NUMBER_FORMAT_STRING   = "DefaultNumFmtStr";       //$NON-NLS-1$
  public final static String CURRENCY_NUMBER_FORMAT_TYPE    = "CurrencyNumFmtType";     //$NON-NLS-1$
  public final static String CURRENCY_NUMBER_FORMAT_STRING  = "CurrencyNumFmtStr";      //$NON-NLS-1$

}
