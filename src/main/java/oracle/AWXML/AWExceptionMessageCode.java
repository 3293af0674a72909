package oracle.AWXML;

/**
 * Each code is "AWXML-ERR-NUM-" followed by six digits, and it is also the key looked up in
 * oracle.AWXML.AWExceptionMessageResources. A new constant needs a matching entry there, or the
 * lookup prints a not-found line. The "AWXML" prefix is required, because AWExceptionCommon
 * ignores messages without it. The leading digits group the codes by object family: 0 for analytic
 * workspaces, 10 to 16 for cube and measure objects, and 20 to 23 for dimension objects (215 and
 * 235 are sub-groups). After that come 3 for solves, 4 for dimension maps, 5 for cube maps, 6 for
 * models, 7 for actions, 8 for measure folders, 9 for generic errors and 99 for internal errors.
 * Inside a group, 000 is create, 001 is delete, and other codes follow in increasing order. Values
 * must stay unique and unchanged, because the values are what get looked up.
 */
public interface AWExceptionMessageCode {
  // Command: "create aw" errors
  static public final String CANNOT_CREATE_AW = "AWXML-ERR-NUM-000000";
  
  // Command: "attach aw" errors
  static public final String CANNOT_ATTACH_AW = "AWXML-ERR-NUM-000001";

  // Command: "create cube" errors
  static public final String CANNOT_CREATE_CUBE               = "AWXML-ERR-NUM-100000";
  
  // Command: "delete cube" errors
  static public final String CANNOT_DELETE_CUBE             = "AWXML-ERR-NUM-100001";

  // all others in order
  static public final String INVALID_SPARSE_TYPE          = "AWXML-ERR-NUM-100002";
  /**
   * The cube codes continue 100002 with no gaps, so the next cube code is 100008.
   */
  static public final String CUBE_NO_DIMENSIONS           = "AWXML-ERR-NUM-100003";
  static public final String CUBE_NO_DFLT_AGGRDEF         = "AWXML-ERR-NUM-100004";
  static public final String CUBE_NO_DIM_REF              = "AWXML-ERR-NUM-100005";
  static public final String CUBE_DUPLICATE_DIMENSION     = "AWXML-ERR-NUM-100006";
  static public final String CANNOT_ALTER_CUBE             = "AWXML-ERR-NUM-100007";
  
  // Command: "create aggregationdefinition" errors
  static public final String CANNOT_CREATE_AGGREGATION_DEFINITION = "AWXML-ERR-NUM-110000";
  
  // Command: "delete aggregationdefinition" errors
  static public final String CANNOT_DELETE_AGGREGATION_DEFINITION = "AWXML-ERR-NUM-110001";

  // all others in order
  static public final String AGGREGATION_SPEC_DUPLICATE_DIMENSION = "AWXML-ERR-NUM-110002";
  /**
   * The aggregation definition codes run from 110002 to 110008, so the next one is 110009.
   */
  static public final String CANNOT_CREATE_AGG_HIER_SPEC = "AWXML-ERR-NUM-110003";
  static public final String CANNOT_DELETE_AGG_HIER_SPEC = "AWXML-ERR-NUM-110004";
  static public final String CANNOT_CREATE_MODEL_REF = "AWXML-ERR-NUM-110005";
  static public final String CANNOT_DELETE_MODEL_REF = "AWXML-ERR-NUM-110006";
  static public final String INVALID_AGGREGATION_OPERATOR = "AWXML-ERR-NUM-110007";
  static public final String AGGHIERSPEC_MISSING_MEMBERS = "AWXML-ERR-NUM-110008";
  
  // Command: "create allocationdefinition" errors
  static public final String CANNOT_CREATE_ALLOCATION_DEFINITION = "AWXML-ERR-NUM-120000";
  
  // Command: "delete allocationdefinition" errors
  static public final String CANNOT_DELETE_ALLOCATION_DEFINITION = "AWXML-ERR-NUM-120001";
    
  // all others in order
  static public final String CANNOT_CREATE_ALLOC_HIER_SPEC = "AWXML-ERR-NUM-120002";
  /**
   * These allocation codes continue after create and delete at 120000 and 120001.
   */
  static public final String CANNOT_DELETE_ALLOC_HIER_SPEC = "AWXML-ERR-NUM-120003";
  static public final String ALLOCATION_SPEC_DUPLICATE_DIMENSION = "AWXML-ERR-NUM-120004";
  static public final String INVALID_ALLOCATION_OPERATOR = "AWXML-ERR-NUM-120005";

  // Command: "create forecastdefinition" errors
  static public final String CANNOT_CREATE_FORECAST_DEFINITION = "AWXML-ERR-NUM-130000";
  
  // Command: "delete forecastdefinition" errors
  static public final String CANNOT_DELETE_FORECAST_DEFINITION = "AWXML-ERR-NUM-130001";
    
  // Command: "create measure" errors
  static public final String CANNOT_CREATE_MEASURE               = "AWXML-ERR-NUM-140000";
  
  // Command: "delete measure" errors
  static public final String CANNOT_DELETE_MEASURE             = "AWXML-ERR-NUM-140001";

  // all others in order
  static public final String INVALID_AUTOSOVLE_VALUE          = "AWXML-ERR-NUM-140002";
  /**
   * The measure codes run up to 140004, so the next measure code is 140005.
   */
  static public final String INVALID_DIMENSION_REFERENCE      = "AWXML-ERR-NUM-140003";
  static public final String CANNOT_ALTER_MEASURE             = "AWXML-ERR-NUM-140004";
  
  // Command: "create olapmeasure" errors
  static public final String CANNOT_CREATE_OLAPMEASURE               = "AWXML-ERR-NUM-150000";
  
  // Command: "delete olapmeasure" errors
  static public final String CANNOT_DELETE_OLAPMEASURE             = "AWXML-ERR-NUM-150001";

  // all others in order
  static public final String OLAPMEASURE_NOINPUTS          = "AWXML-ERR-NUM-150002";
  
  // Command: "create derivedmeasure" errors
  static public final String CANNOT_CREATE_DERIVEDMEASURE               = "AWXML-ERR-NUM-160000";
  
  // Command: "delete derivedmeasure" errors
  static public final String CANNOT_DELETE_DERIVEDMEASURE             = "AWXML-ERR-NUM-160001";
  // Command: "alter derivedmeasure" errors
  static public final String CANNOT_ALTER_DERIVEDMEASURE             = "AWXML-ERR-NUM-160002";
    
  // Command: "create dimension" errors
  static public final String CANNOT_CREATE_DIMENSION = "AWXML-ERR-NUM-200000";
  
  // Command: "delete dimension" errors
  static public final String CANNOT_DELETE_DIMENSION = "AWXML-ERR-NUM-200001";

  // all others in order
  static public final String MISSING_ENDDATE_ATTRIBUTE = "AWXML-ERR-NUM-200002";
  /**
   * The calculated member codes and alter dimension share the 2000xx sequence after these. That
   * puts alter dimension at 200009 and the next dimension-family code at 200010.
   */
  static public final String MISSING_TIMESPAN_ATTRIBUTE = "AWXML-ERR-NUM-200003";
  
  // Command: "create calculatedmember" errors
  static public final String CANNOT_CREATE_CALCULATEDMEMBER = "AWXML-ERR-NUM-200004";
  
  // Command: "delete calculatedmember" errors
  static public final String CANNOT_DELETE_CALCULATEDMEMBER = "AWXML-ERR-NUM-200005";

  // Command: "alter calculatedmember" errors
  static public final String CANNOT_ALTER_CALCULATEDMEMBER = "AWXML-ERR-NUM-200006";
  
  // Command: "create calculatedmember ref" errors
  static public final String CANNOT_CREATE_CALCULATEDMEMBER_REF = "AWXML-ERR-NUM-200007";
  
  // Command: "delete calculatedmember ref" errors
  static public final String CANNOT_DELETE_CALCULATEDMEMBER_REF = "AWXML-ERR-NUM-200008";

  // Command: "alter dimension" errors
  static public final String CANNOT_ALTER_DIMENSION = "AWXML-ERR-NUM-200009";
  
  // Command: "create attribute" errors
  static public final String CANNOT_CREATE_ATTRIBUTE          = "AWXML-ERR-NUM-210000";
  
  // Command: "delete attribute" errors
  static public final String CANNOT_DELETE_ATTRIBUTE        = "AWXML-ERR-NUM-210001";

  // all others in order
  static public final String INVALID_ATTRIBUTE_CLASSIFICATION = "AWXML-ERR-NUM-210002";
  static public final String INVALID_ATTRIBUTE_DATATYPE       = "AWXML-ERR-NUM-210003";
  static public final String CANNOT_ALTER_ATTRIBUTE         = "AWXML-ERR-NUM-210004";
  
  // Command: "create attributeprojection" errors
  static public final String CANNOT_CREATE_ATTRIBUTEPROJECTION = "AWXML-ERR-NUM-215000";
  
  // Command: "delete attributeprojection" errors
  static public final String CANNOT_DELETE_ATTRIBUTEPROJECTION  = "AWXML-ERR-NUM-215001";

  // Command: "create level" errors
  static public final String CANNOT_CREATE_LEVEL               = "AWXML-ERR-NUM-220000";
  
  // Command: "delete level" errors
  static public final String CANNOT_DELETE_LEVEL             = "AWXML-ERR-NUM-220001";

  // all others in order
  static public final String CANNOT_ALTER_LEVEL              = "AWXML-ERR-NUM-220002";
  
  // Command: "create hierarchy" errors
  static public final String CANNOT_CREATE_HIERARCHY          = "AWXML-ERR-NUM-230000";
  
  // Command: "delete hierarchy" errors
  static public final String CANNOT_DELETE_HIERARCHY        = "AWXML-ERR-NUM-230001";

  // all others in order
  static public final String CANNOT_ALTER_HIERARCHY        = "AWXML-ERR-NUM-230002";
  
  // Command: "create hierarchylevel" errors
  static public final String CANNOT_CREATE_HIERARCHYLEVEL              = "AWXML-ERR-NUM-235000";
  
  // Command: "delete hierarchylevel" errors
  static public final String CANNOT_DELETE_HIERARCHYLEVEL            = "AWXML-ERR-NUM-235001";

  // all others in order
  static public final String MISSING_LEVEL            = "AWXML-ERR-NUM-235002";
  
  // Command: "create solvegroup" errors
  static public final String CANNOT_CREATE_SOLVEGROUP               = "AWXML-ERR-NUM-300000";
  
  // Command: "delete solvegroup" errors
  static public final String CANNOT_DELETE_SOLVEGROUP              = "AWXML-ERR-NUM-300001";

  // Command: "create aggregationsolve" errors
  static public final String CANNOT_CREATE_AGGREGATIONSOLVE = "AWXML-ERR-NUM-310000";

  // Command: "delete aggregationsolve" errors
  static public final String CANNOT_DELETE_AGGREGATIONSOLVE = "AWXML-ERR-NUM-310001";

  // Command: "create allocationsolve" errors
  static public final String CANNOT_CREATE_ALLOCATIONSOLVE = "AWXML-ERR-NUM-320000";

  // Command: "delete allocationsolve" errors
  static public final String CANNOT_DELETE_ALLOCATIONSOLVE = "AWXML-ERR-NUM-320001";

  // Command: "allocationsolve type" errors
  static public final String ALLOCATIONSOLVE_MISSING_COMPONENT = "AWXML-ERR-NUM-320002";
  
  // Command: "create forecastsolve" errors
  static public final String CANNOT_CREATE_FORECASTSOLVE = "AWXML-ERR-NUM-330000";

  // Command: "delete forecastsolve" errors
  static public final String CANNOT_DELETE_FORECASTSOLVE = "AWXML-ERR-NUM-330001";

  // Command: "create dimensionmapgroup" errors
  static public final String CANNOT_CREATE_DIMENSIONMAPGROUP              = "AWXML-ERR-NUM-400000";

  // Command: "delete dimensionmapgroup" errors
  static public final String CANNOT_DELETE_DIMENSIONMAPGROUP              = "AWXML-ERR-NUM-400001";

  // Command: "create dimensionkeymap" errors
  static public final String CANNOT_CREATE_DIMENSIONKEYMAP              = "AWXML-ERR-NUM-400002";

  // Command: "alter dimensionkeymap" errors
  static public final String CANNOT_ALTER_DIMENSIONKEYMAP              = "AWXML-ERR-NUM-400003";

  // Command: "delete dimensionkeymap" errors
  static public final String CANNOT_DELETE_DIMENSIONKEYMAP              = "AWXML-ERR-NUM-400004";

  // Command: "create DimensionParentMap" errors
  static public final String CANNOT_CREATE_DIMENSIONPARENTMAP              = "AWXML-ERR-NUM-400005";
  /**
   * This code sits between create and alter of the parent map, which is why alter is 400007. All
   * 4000xx codes form one sequence across the map commands, up to 400012.
   */
  static public final String PARENT_MAP_NOHIERARCHY = "AWXML-ERR-NUM-400006";

  // Command: "alter dimensionparentmap" errors
  static public final String CANNOT_ALTER_DIMENSIONPARENTMAP              = "AWXML-ERR-NUM-400007";

  // Command: "delete dimensionparentmap" errors
  static public final String CANNOT_DELETE_DIMENSIONPARENTMAP              = "AWXML-ERR-NUM-400008";

  // Command: "create attributesourceexpr" errors
  static public final String CANNOT_CREATE_ATTRIBUTESOURCEEXPR              = "AWXML-ERR-NUM-400009";

  // Command: "alter attributesourceexpr" errors
  static public final String CANNOT_ALTER_ATTRIBUTESOURCEEXPR              = "AWXML-ERR-NUM-400010";

  // Command: "delete attributesourceexpr" errors
  static public final String CANNOT_DELETE_ATTRIBUTESOURCEEXPR              = "AWXML-ERR-NUM-400011";

  // all others in order
  static public final String MISSING_ATTRIBUTE_REFERENCE = "AWXML-ERR-NUM-400012";
  
  // Command: "create cubemapgroup" errors
  static public final String CANNOT_CREATE_CUBEMAPGROUP = "AWXML-ERR-NUM-500000";

  // Command: "delete cubemapgroup" errors
  static public final String CANNOT_DELETE_CUBEMAPGROUP = "AWXML-ERR-NUM-500001";

  // Command: "create measuremap" errors
  static public final String CANNOT_CREATE_MEASUREMAP = "AWXML-ERR-NUM-500002";

  // Command: "delete measuremap" errors
  static public final String CANNOT_DELETE_MEASUREMAP = "AWXML-ERR-NUM-500003";

  // all others in order
  static public final String MEASUREMAP_NO_TARGET_MEASURE = "AWXML-ERR-NUM-500004";
  /**
   * Alter measuremap follows 500004, and the cube dimension map codes continue the same sequence
   * from 500006.
   */
  static public final String CANNOT_ALTER_MEASUREMAP = "AWXML-ERR-NUM-500005";

  // Command: "create cubedimensionmap" errors
  static public final String CANNOT_CREATE_CUBEDIM_MAP = "AWXML-ERR-NUM-500006";

  // Command: "delete cubedimensionmap" errors
  static public final String CANNOT_DELETE_CUBEDIM_MAP = "AWXML-ERR-NUM-500007";

  // all others in order
  static public final String CANNOT_ALTER_CUBEDIM_MAP          = "AWXML-ERR-NUM-500008";
	
  // Command: "create model" errors
  static public final String CANNOT_CREATE_MODEL = "AWXML-ERR-NUM-600000";

  // Command: "delete model" errors
  static public final String CANNOT_DELETE_MODEL = "AWXML-ERR-NUM-600001";

  // all others in order
  static public final String MODEL_DIMENSION_OMITTED="AWXML-ERR-NUM-600002";

  // Command: "create model dimension reference" errors
  static public final String CANNOT_CREATE_MODEL_DIMREF = "AWXML-ERR-NUM-600003";

  // Command: "delete model dimension reference" errors
  static public final String CANNOT_DELETE_MODEL_DIMREF = "AWXML-ERR-NUM-600004";

  //
  // Command: "action" errors
  //
  static public final String ACTION_FAILED = "AWXML-ERR-NUM-700000";
  /**
   * The action group has no create or delete pair, and 700000 and 700001 make up the whole group.
   */
  static public final String ACTION_INVALID = "AWXML-ERR-NUM-700001";

  //
  // Command: "create/delete measurefolder" errors
  //
  static public final String CANNOT_CREATE_MEASUREFOLDER        = "AWXML-ERR-NUM-800000";
  /**
   * The measure folder codes keep the create/delete order, and 800002 is the next code after them.
   */
  static public final String CANNOT_DELETE_MEASUREFOLDER        = "AWXML-ERR-NUM-800001";
  static public final String MEASUREFOLDER_INVALID_PARENT            = "AWXML-ERR-NUM-800002";

  //
  //
  // Generic errors...
  //
  //
  static public final String OBJECT_NOT_IN_COLLECTION          = "AWXML-ERR-NUM-900000";
  /**
   * The generic codes belong to no object family and are numbered one after another from 900000.
   */
  static public final String INVALID_OBJECT_TYPE               = "AWXML-ERR-NUM-900001";
  static public final String OBJECT_PARENT_MISMATCH            = "AWXML-ERR-NUM-900002";
  static public final String YES_OR_NO                         = "AWXML-ERR-NUM-900003";
  static public final String INVALID_AW_MODE                   = "AWXML-ERR-NUM-900004";
  static public final String INVALID_KEY_WORD                  = "AWXML-ERR-NUM-900005";
  static public final String DUPLICATE_NAME                    = "AWXML-ERR-NUM-900006";
  static public final String ATTRIBUTE_NOT_ALLOWED             = "AWXML-ERR-NUM-900007";
  static public final String AW_COMMAND_RESULTS_ERROR          = "AWXML-ERR-NUM-900008";

  /**
   * The create/delete pairs for tool extensions, languages and indexes are numbered inside the
   * generic sequence and have no group of their own.
   */
  static public final String CANNOT_CREATE_TOOLEXTENSION          = "AWXML-ERR-NUM-900009";
  static public final String CANNOT_DELETE_TOOLEXTENSION          = "AWXML-ERR-NUM-900010";

  static public final String UNSUPPORTEDLANGUAGE                  = "AWXML-ERR-NUM-900011";
  static public final String CANNOT_SETDEFAULTLANGUAGE                  = "AWXML-ERR-NUM-900012";
  static public final String CANNOT_CREATE_LANGUAGE                  = "AWXML-ERR-NUM-900013";
  static public final String CANNOT_DELETE_LANGUAGE                  = "AWXML-ERR-NUM-900014";

  /**
   * INTERNAL_ERROR at 990000 stays apart from this sequence, so a new generic code takes 900017.
   */
  static public final String CANNOT_CREATE_INDEX                  = "AWXML-ERR-NUM-900015";
  static public final String CANNOT_DELETE_INDEX                  = "AWXML-ERR-NUM-900016";

  //
  // Internal Errors
  //
  static public final String INTERNAL_ERROR                    = "AWXML-ERR-NUM-990000";

}
