/*
 * Holds shared constants as interface fields, which Java makes implicitly public, static and
 * final: a group of default values followed by the string keys that name properties.
 */
package oracle.dss.dataSource.common;

/**
 * The <b>QueryConstants</b> contains constants used for specialized 
 * processing of different engines, and queries run by those engines.
 */
public interface QueryConstants
{
  /**
   * These are compile-time constants, so callers inline their values and must be recompiled if one
   * changes; each default shares its name stem with a PROPERTY_ key below.
   */
  final static boolean DEFAULT_ALLOW_DIVIDE_BY_ZERO = true;
  final static boolean DEFAULT_NON_HIERARCHICAL_MEMBERSTEPS = false;
  final static boolean DEFAULT_USE_AW_CALC_FACTORY = false;
  final static boolean DEFAULT_SUPPRESS_NA_LOCALLY = true;
  final static boolean DEFAULT_DISABLE_DEFAULT_STEP_FALLBACK = false;
  final static int DEFAULT_DATAACCESS_CACHE_COUNT = 25;

  final static String PROPERTY_STEP_DEFAULTS = "StepDefaults";
  
  final static String PROPERTY_DIMENSIONCALCS_SUPPORTED = "DimensionCalcsSupported";
  
  final static String PROPERTY_USE_AW_CALC_FACTORY = "UseAWCalcFactory";
  
  final static String PROPERTY_SUPPRESS_NA_LOCALLY = "LocalNASuppression";

  final static String PROPERTY_DISABLE_DEFAULT_STEP_FALLBACK = "DisableDefaultStepFallback";

  final static String PROPERTY_DATAACCESS_CACHE_COUNT = "DataAccessCache";

  /**
   * Neither this key nor the step-defaults or dimension-calcs key has a matching DEFAULT_ constant
   * here.
   */
  final static String PROPERTY_SOURCES = "OLAPSources";
  
  final static String PROPERTY_NON_HIERARCHICAL_MEMBERSTEPS = "NonHierMemberSteps";
}
