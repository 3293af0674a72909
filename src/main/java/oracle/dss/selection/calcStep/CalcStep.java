package oracle.dss.selection.calcStep;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.StateObject;
import oracle.dss.datautil.persistence.MDDimensionCalcPersistable;
import oracle.dss.datautil.persistence.MDMeasureCalcPersistable;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.NumberFormatType;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Anonymizer;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.GUIDConverter;
import oracle.dss.util.persistence.IDResolver;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Persistable2;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.PersistableUtilities;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * The CalcStep object provides the interface through which an application can set up 
 * a calculation to be performed and retrieve its result.
 */
public class CalcStep extends Step implements Cloneable,
                                              Serializable,
                                              ObjectFactory,
                                              NumberFormatType,
                                              Persistable2,
                                              MDMeasureCalcPersistable,
                                              MDDimensionCalcPersistable,
                                              Anonymizer,
                                              ErrorHandlerCallback { 																																																										

  /*
   * The order direction.
   */ 
  public static final String ORDER_ASCENDING                 = "Ascending";
  public static final String ORDER_DESCENDING                = "Descending";

  /*
   * The types of members contained in a selection.
   */   
  public static final String MEMBERTYPE_TOTAL          = "MEMBERTYPE_TOTAL";
  public static final String MEMBERTYPE_GRANDPARENT = "MEMBERTYPE_GRANDPARENT";
  public static final String MEMBERTYPE_PARENT           = "MEMBERTYPE_PARENT";
  public static final String MEMBERTYPE_LEVEL             = "MEMBERTYPE_LEVEL";
  public static final String MEMBERTYPE_DIMMEMBER     = "MEMBERTYPE_DIMMEMBER";
  
  /*
   * The types of evaluators.
   */   
  public static final String EVALUATOR_TYPE_OLAP_API     = "OLAPAPI";
  public static final String EVALUATOR_TYPE_OLAP_DML      = "OLAPDML";
  public static final String EVALUATOR_TYPE_EPB                   = "EPB";

  /*
   * The types of calculations supported by this package.
   */
 
  public static final int CALCTYPE_AGGREGATE_START = 100;
  /**
   * The aggregate block has no type of its own; CALCTYPE_AGGREGATE is 205, in the arithmetic
   * block.
   */
  public static final int CALCTYPE_AGGREGATE_END   = 199;

  /**
   * Each family owns a block of 100 codes with inclusive START and END bounds. The first type of a
   * family shares its START value, so CALCTYPE_ADDITION and CALCTYPE_ARITHMETIC_START are both
   * 200.
   */
  public static final int CALCTYPE_ARITHMETIC_START     = 200;
  public static final int CALCTYPE_ARITHMETIC_END       = 299;
  public static final int CALCTYPE_ADDITION             = 200;
  public static final int CALCTYPE_DIVISION             = 201;
  public static final int CALCTYPE_MULTIPLICATION       = 202;
  public static final int CALCTYPE_SUBTRACTION          = 203;
  public static final int CALCTYPE_ABS                  = 204;
  public static final int CALCTYPE_AGGREGATE            = 205;
  public static final int CALCTYPE_EXPONENT             = 206;
  public static final int CALCTYPE_MOD                  = 207;
  public static final int CALCTYPE_REMAINDER            = 208;
  public static final int CALCTYPE_CUSTOM_MEMBER        = 209;
  public static final int CALCTYPE_CUSTOM_AGG_DYNAMIC   = 210;
  public static final int CALCTYPE_CUSTOM_AGG_STATIC    = 211;
  public static final int CALCTYPE_CUSTOM_AGG_SUM       = 212;  
  public static final int CALCTYPE_CUSTOM_AGG_AVG       = 213;
  public static final int CALCTYPE_CUSTOM_AGG_MIN       = 214;
  public static final int CALCTYPE_CUSTOM_AGG_MAX       = 215;
  public static final int CALCTYPE_CUSTOM_AGG_COUNT     = 216;
  public static final int CALCTYPE_CUSTOM_AGG_PLUS_MINUS = 217;
 

  public static final int CALCTYPE_CUSTOM_START = 300;
  public static final int CALCTYPE_CUSTOM_END   = 399;
  public static final int CALCTYPE_CUSTOM       = 300;

  public static final int CALCTYPE_FINANCIAL_START = 400;
  public static final int CALCTYPE_FINANCIAL_END   = 499;
  public static final int CALCTYPE_NETPRESENTVALUE = 400;
  public static final int CALCTYPE_INTERNALRATEOFRETURN = 401;
  public static final int CALCTYPE_DEPDECLINING = 402;
  public static final int CALCTYPE_DEPSTRAIGHT = 403;
  public static final int CALCTYPE_DEPCOMBINATION = 404;
  public static final int CALCTYPE_DEPSOYD = 405;
  public static final int CALCTYPE_GROWTHRATE = 406;

  public static final int CALCTYPE_SIMPLEREL_START    = 500;
  public static final int CALCTYPE_SIMPLEREL_END      = 599;
  public static final int CALCTYPE_DIFFERENCE         = 500;

  public static final int CALCTYPE_INDEX              = 501;
  public static final int CALCTYPE_PERCENTDIFFERENCE  = 502;
  public static final int CALCTYPE_PERCENTMARKUP      = 503;
  public static final int CALCTYPE_PERCENTVARIANCE    = 504;
  public static final int CALCTYPE_RANK               = 505;
  public static final int CALCTYPE_RATIO              = 506;
  public static final int CALCTYPE_SHARE              = 507;
  public static final int CALCTYPE_VARIANCE           = 508;
  public static final int CALCTYPE_HIERREF            = 509;

  public static final int CALCTYPE_PROPORTION         = 510;
  public static final int CALCTYPE_FINVARIANCE        = 511;
  public static final int CALCTYPE_FINPERCENTVARIANCE = 512;

  public static final int CALCTYPE_TIMESERIES_START    = 600;
  public static final int CALCTYPE_TIMESERIES_END      = 699;
  public static final int CALCTYPE_LAG                 = 600;
  public static final int CALCTYPE_LAGPERCENT          = 601;
  public static final int CALCTYPE_LAGDIFFERENCE       = 602;
  public static final int CALCTYPE_LEAD                = 603;
  public static final int CALCTYPE_YEARTODATE          = 604;
  public static final int CALCTYPE_YEARTOGO            = 605;
  public static final int CALCTYPE_MOVINGAVERAGE       = 606;
  public static final int CALCTYPE_MOVINGMINIMUM       = 607;
  public static final int CALCTYPE_MOVINGMAXIMUM       = 608;
  public static final int CALCTYPE_MOVINGTOTAL         = 609;
  public static final int CALCTYPE_CUMULATIVETOTAL     = 610;
  public static final int CALCTYPE_CHANGE              = 611;
  public static final int CALCTYPE_CHANGEPERCENT       = 612;
  public static final int CALCTYPE_CROSSOVER           = 613;
  public static final int CALCTYPE_PERIODTODATE_LEVEL  = 614;

  public static final int CALCTYPE_LAG_LEVEL           = 615;
  public static final int CALCTYPE_LAGPERCENT_LEVEL    = 616;
  public static final int CALCTYPE_LAGDIFFERENCE_LEVEL = 617;
  public static final int CALCTYPE_LEAD_LEVEL          = 618;
  
  /**
   * Spans the built-in blocks from 100 to 699; isType also accepts the EPB and application ranges
   * below.
   */
  public static final int CALCTYPE_START               = CALCTYPE_AGGREGATE_START;
  public static final int CALCTYPE_END                 = CALCTYPE_TIMESERIES_END;



  /**
   * Start of the EPB calculation type range.
   */
  public static final int CALCTYPE_EPB_START                = 1000;

  /**
   * End of the EPB calculation type range.
   */
  public static final int CALCTYPE_EPB_END                  = 2000;

  /**
   * Start of the application calculation type range.
   */
  public static final int CALCTYPE_APP_START                = 5000;

  /**
   * End of the application calculation type range.
   */
  public static final int CALCTYPE_APP_END                  = 10000; 
  
  /** Debug flag. */ 
  public static final boolean _DEBUG  = false;
 
  /**
   * Delimiter used for internal string storage. 
   */
  protected final static char STRING_DELIMITER = '\t';
  
  /**
   * Identifies an operand when reading or writing operand elements. 
   */
  public static final int OPERAND_LEFT                = 0;
  public static final int OPERAND_RIGHT               = 1;
  public static final int OPERAND_MEASURE             = 2;
  public static final int OPERAND_DIMENSION           = 3;
  public static final int OPERAND_LEVEL               = 4;
  public static final int OPERAND_DIMMEMBER           = 5;
  public static final int OPERAND_TIME_DIMMEMBER      = 6;
  public static final int OPERAND_HIERARCHY           = 7;
  public static final int OPERAND_MEMBER              = 8;
  public static final int OPERAND_MEMBERTYPE          = 9;
  public static final int OPERAND_MEMBER_LEVEL        = 10;
  public static final int OPERAND_MEMBER_DIMMEMBER    = 11;
  public static final int OPERAND_BASE_MEASURE        = 12;
  public static final int OPERAND_TARGET_MEASURE      = 13;
  public static final int OPERAND_RANKORDER           = 14;
  public static final int OPERAND                     = 15;
  public static final int OPERAND_TIME_DIMENSION      = 16;
  public static final int OPERAND_TIME_HIERARCHY      = 17;
  public static final int OPERAND_TIME_LEVEL          = 18;
  public static final int OPERAND_PRIOR               = 19;
  public static final int OPERAND_POST                = 20;
  public static final int OPERAND_PERIOD              = 21;
  public static final int OPERAND_PERIODS             = 22;
  public static final int OPERAND_DIMMEMBERS          = 23;
  public static final int OPERAND_MEMBERTYPES         = 24;
  public static final int OPERANDS                    = 25;
  public static final int OPERAND_OPERATORS           = 26;
  public static final int OPERAND_RESET               = 27;
  public static final int OPERAND_TARGET              = 28;
  public static final int OPERAND_TIME_ATTRIBUTE      = 29;
  public static final int OPERAND_BASES               = 30;
  public static final int OPERAND_TIME_ATTRIBUTE_VALUE = 31;

  public static final String CALCSTEP_NAME               = "CalcStep";

  /**
   * Number Format type definitions.
   */
  public static final int NUMBER_NONE                 = 0;
  public static final int NUMBER_DEFAULT              = 1;
  public static final int NUMBER_GENERAL              = 2;
  public static final int NUMBER_CURRENCY             = 3;
  public static final int NUMBER_PERCENT              = 4;
  public static final int NUMBER_CUSTOM               = 5;
  public static final int NUMBER_NOT_SPECIFIED        = 6;

  /**
   * Constants used to build the persistable attribute string.
   */
  public static final String ATTRIBUTE_VALUE_YES = "Y"; 
  public static final String ATTRIBUTE_VALUE_NO  = "N"; 
  public static final String ATTRIBUTE_DELIMITER = ":";
  public static final String ATTRIBUTES_DELIMITER= ";";
  public static final String ATTRIBUTE_SHORT_LABEL = "SL"; 
  public static final String ATTRIBUTE_MEDIUM_LABEL = "ML"; 
  public static final String ATTRIBUTE_LONG_LABEL = "LL"; 
  public static final String ATTRIBUTE_AGGREGATED = "A"; 
  public static final String ATTRIBUTE_TIME = "T"; 

  /**
   * Used to get the XML for persistence.
   */
  protected static final boolean GET_PERSISTABLE_DIMENSIONCALC_COMPONENTS = true;
  
  /**
   * XML tags for objects of type CalcStep. 
   */
  protected final static String XML_TAG_OPERAND                    = "Operand";
  protected final static String XML_TAG_OPERAND_LEFT               = "LeftOperand";
  protected final static String XML_TAG_OPERAND_RIGHT              = "RightOperand";
  protected final static String XML_TAG_OPERAND_DIMENSION          = "Dimension";
  protected static final String XML_TAG_OPERAND_HIERARCHY          = "Hierarchy";	
  protected static final String XML_TAG_OPERAND_LEVEL              = "Level";

  protected static final String XML_TAG_OPERAND_DIMMEMBER          = "DimensionMemberOperand";  
  protected final static String XML_TAG_OPERAND_MEMBERTYPE         = "MemberType";
  protected static final String XML_TAG_OPERAND_PRIOR              = "PriorOperand";
  protected static final String XML_TAG_OPERAND_POST               = "PostOperand";
  protected static final String XML_TAG_OPERAND_TIME_DIMENSION     = "TimeDimension";
  protected static final String XML_TAG_OPERAND_TIME_HIERARCHY     = "TimeHierarchy";	
  protected static final String XML_TAG_OPERAND_TIME_LEVEL         = "TimeLevel";
  protected static final String XML_TAG_OPERAND_TIME_DIMMEMBER     = "TimeDimensionMember";
  protected static final String XML_TAG_OPERAND_TIME_ATTRIBUTE     = "TimeAttribute"; 
  protected static final String XML_TAG_OPERAND_TIME_ATTRIBUTE_VALUE = "TimeAttributeValue";
  protected static final String XML_TAG_OPERAND_PERIOD             = "Period";
  protected static final String XML_TAG_OPERAND_PERIODS            = "Periods";
  protected static final String XML_TAG_OPERAND_MEMBER_TYPE        = "MemberTypeOperand";
  protected static final String XML_TAG_OPERAND_DIMMEMBERS         = "DimMembersOperand";
  protected static final String XML_TAG_OPERAND_MEMBERTYPES        = "MemberTypesOperand";
  protected static final String XML_TAG_OPERANDS                   = "Operands";	  
  protected static final String XML_TAG_OPERAND_OPERATORS          = "Operators";
  protected static final String XML_TAG_OPERAND_RESET              = "Reset";
  protected static final String XML_TAG_OPERAND_STARTPERIODOPERAND = "StartPeriod";
  protected static final String XML_TAG_OPERAND_ENDPERIODOPERAND   = "EndPeriod";	
  protected final static String XML_TAG_OPERAND_TARGET             = "TargetOperand";
  protected final static String PROPERTY_DATATYPE                  = "DataType";
  protected final static String PROPERTY_DATATYPE_INVALID          = "Invalid";
  protected final static String XML_TAG_OPERAND_BASES              = "OperandBases";
 
  /**
   * CalculationStep Versions.
   */  

  public static final String VERSION_25071 = "2.5.0.7.1";
  public static final String VERSION_27011 = "2.7.0.11";  
  public static final String VERSION_31    = "3.1";  
  /**
   * VERSION_32 is the version this code stamps on output and the newest version it accepts on
   * load.
   */
  public static final String VERSION_32    = "3.2";
  
  /**
   * The internal calcstep version.
   */  
  protected static final String PRE_STAMP_VERSION               = "2.5.0.7.1";

  protected String          m_strMeasureID                                 = null;
  /**
   * This starts as a DefaultErrorHandler so that reports are delivered before initialize supplies
   * a handler.
   */
  protected ErrorHandler    m_errorHandler                                 = new DefaultErrorHandler();
  protected IDResolver      m_calcIDResolver                               = null;

  private static String     VIEW_CLASS_NAME      = "oracle.dss.calculation.client.calcStepView.CalcStepView";
  /**
   * Used unless the attribute bag names an evaluator for the step's type.
   */
  protected static String   EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.calcStepEvaluator.CalcStepEvaluator";

  /**
   * XML property names.
   */
  private static final String PROPERTY_STEPCLASS               = "StepClass";
  private static final String PROPERTY_VERSION                 = "Version";
  private static final String PROPERTY_SHORTNAME               = "ShortName";
  private static final String PROPERTY_MEDIUMNAME              = "MediumName";
  private static final String PROPERTY_LONGNAME                = "LongName";
  private static final String PROPERTY_ALLLEVELSSET            = "AreMemberLevelPropertiesSet";
  private static final String PROPERTY_DEFAULT_EVALUATOR_TYPE  = "DefEvalType";
  private static final String PROPERTY_ANALYTIC_WORKSPACE      = "AW";
  private static final String PROPERTY_CALCSTEP_ATTRIBUTEBAG   = "CalcStepAttributeBag";
  private static final String PROPERTY_NUMBER_FORMAT_STRING    = "NumFmtStr";
  private static final String PROPERTY_NUMBER_FORMAT_CATEGORY  = "NumFmtCat";
  private static final String PROPERTY_DESCRIPTION             = "Description";
  private static final String PROPERTY_DIMENSION               = "Dimension";
  private static final String PROPERTY_CALCID                  = "CalculationId";
  private static final String PROPERTY_TYPE                    = "Type";
  private static final String CALCSTEP_CALCOPTIONS             = "CalcOptions";
  private static final String PROPERTY_ACTIVE                  = "Active";
  private static final String PROPERTY_NASKIP                  = "NASkip";
  private static final String PROPERTY_NASKIP2                 = "NASkip2";
  private static final String CALCSTEP_CALCVALUE               = "CalcValue";
  private static final String CALCVALUE_STRINGVALUE            = "StringValue";
  private static final String CALCVALUE_NUMBERVALUE            = "NumberValue";
  private static final String CALCVALUE_BOOLEANVALUE           = "BooleanValue";
  private static final String CALCVALUE_LISTVALUE              = "CalcValueList";
  private static final String PROPERTY_VALUE                   = "Value";

  /**
   * XML names of the calculation types.
   */
  public static final String CALCTYPE_ABS_XML                   = "ABS";
  /**
   * The Type property stores these names, not the numbers. getCalcType matches them
   * case-insensitively, so no two names may differ only in case.
   */
  public static final String CALCTYPE_ADDITION_XML              = "ADD";
  public static final String CALCTYPE_AGGREGATE_XML             = "AGGREGATE";
  public static final String CALCTYPE_DIVISION_XML              = "DIVIDE";
  public static final String CALCTYPE_CUSTOM_MEMBER_XML         = "CUSTOM_MEMBER";
  public static final String CALCTYPE_CUSTOM_AGG_DYNAMIC_XML    = "CUSTOM_AGG_DYNAMIC";
  public static final String CALCTYPE_CUSTOM_AGG_STATIC_XML     = "CUSTOM_AGG_STATIC";
  public static final String CALCTYPE_CUSTOM_AGG_SUM_XML        = "CUSTOM_AGG_SUM";
  public static final String CALCTYPE_CUSTOM_AGG_AVG_XML        = "CUSTOM_AGG_AVG";
  public static final String CALCTYPE_CUSTOM_AGG_MIN_XML        = "CUSTOM_AGG_MIN";
  public static final String CALCTYPE_CUSTOM_AGG_MAX_XML        = "CUSTOM_AGG_MAX";
  public static final String CALCTYPE_CUSTOM_AGG_COUNT_XML      = "CUSTOM_AGG_COUNT";
  public static final String CALCTYPE_CUSTOM_AGG_PLUS_MINUS_XML = "CUSTOM_AGG_PLUS_MINUS";
  public static final String CALCTYPE_EXPONENT_XML              = "EXPONENT";
  public static final String CALCTYPE_MOD_XML                   = "MOD";
  public static final String CALCTYPE_MULTIPLICATION_XML        = "MULTIPLY";
  public static final String CALCTYPE_REMAINDER_XML             = "REMAINDER";
  public static final String CALCTYPE_SUBTRACTION_XML           = "SUBTRACT";
  public static final String CALCTYPE_CUMULATIVETOTAL_XML       = "CUMTOTAL";
  public static final String CALCTYPE_DIFFERENCE_XML            = "DIFFERENCE";
  public static final String CALCTYPE_HIERREF_XML               = "HIERREF";
  public static final String CALCTYPE_INDEX_XML                 = "INDEX";
  public static final String CALCTYPE_PERCENTMARKUP_XML         = "PERCENTMARKUP";
  public static final String CALCTYPE_PERCENTVARIANCE_XML       = "PERCENTVARIANCE";
  public static final String CALCTYPE_PROPORTION_XML            = "PROPORTION";
  public static final String CALCTYPE_RANK_XML                  = "RANK";
  public static final String CALCTYPE_RATIO_XML                 = "RATIO";
  public static final String CALCTYPE_SHARE_XML                 = "SHARE";
  public static final String CALCTYPE_VARIANCE_XML              = "VARIANCE";
  public static final String CALCTYPE_FINVARIANCE_XML           = "FINVARIANCE";
  public static final String CALCTYPE_FINPERCENTVARIANCE_XML    = "FINPERCENTVARIANCE";
  public static final String CALCTYPE_LAG_XML                   = "LAG";
  public static final String CALCTYPE_LAGDIFFERENCE_XML         = "LAGDIFF";
  public static final String CALCTYPE_LAGPERCENT_XML            = "LAGPERCENT";
  public static final String CALCTYPE_LEAD_XML                  = "LEAD";
  public static final String CALCTYPE_LAG_LEVEL_XML             = "LAG_LEVEL";
  public static final String CALCTYPE_LAGDIFFERENCE_LEVEL_XML   = "LAGDIFF_LEVEL";
  public static final String CALCTYPE_LAGPERCENT_LEVEL_XML      = "LAGPERCENT_LEVEL";
  public static final String CALCTYPE_LEAD_LEVEL_XML            = "LEAD_LEVEL";
  public static final String CALCTYPE_CHANGE_XML                = "CHANGE";
  public static final String CALCTYPE_CHANGEPERCENT_XML         = "CHANGEPERCENT";
  public static final String CALCTYPE_CROSSOVER_XML             = "CROSSOVER";
  public static final String CALCTYPE_MOVINGAVERAGE_XML         = "MOVINGAVG";
  public static final String CALCTYPE_MOVINGMAXIMUM_XML         = "MOVINGMAX";
  public static final String CALCTYPE_MOVINGMINIMUM_XML         = "MOVINGMIN";
  public static final String CALCTYPE_MOVINGTOTAL_XML           = "MOVINGTOTAL";
  public static final String CALCTYPE_YEARTODATE_XML            = "YEARTODATE";
  public static final String CALCTYPE_YEARTOGO_XML              = "YEARTOGO";
  public static final String CALCTYPE_PERIODTODATE_LEVEL_XML    = "PERIODTODATE_LEVEL";

  /**
   * XML names of the number format categories.
   */
  private static final String NUMBER_FORMAT_CATEGORY_NONE          = "NONE";
  private static final String NUMBER_FORMAT_CATEGORY_DEFAULT       = "DEFAULT";
  private static final String NUMBER_FORMAT_CATEGORY_GENERAL       = "GENERAL";
  private static final String NUMBER_FORMAT_CATEGORY_CURRENCY      = "CURRENCY";
  private static final String NUMBER_FORMAT_CATEGORY_PERCENT       = "PERCENT";
  private static final String NUMBER_FORMAT_CATEGORY_CUSTOM        = "CUSTOM";
  private static final String NUMBER_FORMAT_CATEGORY_NOT_SPECIFIED = "NOT_SPECIFIED";

  protected String          m_strName                    = null;
  protected String          m_strAWID                    = null;
  protected String          m_strDescription             = null;
  protected String          m_strFolder                  = null;
  protected BitSet          m_bitSetOptions              = null;
  /**
   * 0 lies outside every range isType accepts, so it marks an unset type.
   */
  protected int             m_nType                      = 0;
  protected String          m_strNumberFormatType        = null;
  protected String          m_strNumberFormatString      = null;
  /**
   * Defaults to NUMBER_CUSTOM; a load with an unknown category stores -1.
   */
  protected int             m_numberFormatCategory       = NUMBER_CUSTOM;
  protected Vector          m_vMeasures                  = null;
  /**
   * Transient: this is null again after Java deserialization, and getXML then skips its
   * member-level log.
   */
  protected transient MetadataInfo m_info                = null;
  protected String          m_strViewClassName           = CalcStep.VIEW_CLASS_NAME;
  protected String          m_strEvaluatorClassName      = CalcStep.EVALUATOR_CLASS_NAME;

  private CalcValue         m_calcValueOperand           = null;
  protected CalcValue       m_calcValueLeftOperand       = null;
  protected CalcValue       m_calcValueRightOperand      = null;
  private CalcValue         m_calcValueDimension         = null;
  private CalcValue         m_calcValueHierarchy         = null;
  private CalcValue         m_calcValueLevel             = null;
  private CalcValue         m_calcValueDimMember         = null;
  private CalcValue         m_calcValueOperandPrior      = null;
  private CalcValue         m_calcValueOperandPost       = null;
  private CalcValue         m_calcValueTimeDimension     = null;
  private CalcValue         m_calcValueTimeHierarchy     = null;
  private CalcValue         m_calcValueTimeLevel         = null;
  private CalcValue         m_calcValueTimeDimMember     = null;
  private CalcValue         m_calcValueTimeAttribute     = null;
  private CalcValue         m_calcValueTimeAttributeValue = null;
  private CalcValue         m_calcValuePeriod            = null;
  private CalcValue         m_calcValuePeriods           = null;
  private CalcValue         m_calcValueMember            = null;
  private CalcValue         m_calcValueMemberType        = null;
  private CalcValue         m_calcValueDimMembers        = null;
  private CalcValue         m_calcValueMemberTypes       = null;
  protected CalcValue       m_calcValueOperands          = null;
  protected CalcValue       m_calcValueOperators         = null;
  protected CalcValue       m_calcValueReset             = null;
  protected CalcValue       m_calcValueStartPeriod       = null;
  protected CalcValue       m_calcValueEndPeriod         = null;
  protected CalcValue       m_calcValueOperandTarget     = null;
  protected CalcValue       m_calcValueOperandBases      = null;
  protected CalcValue       m_calcValueOrder             = null;

  /**
   * Non-null only while migrating, as tested by areWeMigrating. Its value also becomes the object
   * type version in getPersistableAttributes.
   */
  protected transient Object        m_migrationFlag      = null;
  protected transient GUIDConverter m_converter          = null;
  protected oracle.dss.datautil.persistence.IDResolver m_idResolver = null;
  protected MetadataManagerServices m_metadataManagerServices = null;

  /**
   * Starts at the version this code writes; setXML replaces it with the version found in the
   * document.
   */
  private                String m_strVersion                    = VERSION_32;

  private PersistableAttributes     m_persistableAttribs                   = null;

  private AggregateInfo[]   m_aggregateInfo;
  private String            m_strDefaultEvaluatorType                      = EVALUATOR_TYPE_OLAP_API;
  private String            m_strAnalyticWorkspace;
  private String            m_strHierarchyTargets;

  /**
   * Starts non-null. setXML calls into the bag without a null check, so it must be non-null while
   * loading.
   */
  protected CalcStepAttributeBag m_calcStepAttributeBag = new CalcStepAttributeBag();

  /**
   * Creates a <code>CalcStep</code>. 
   * 
   * @action
   */
  public CalcStep() {
    //Sets the options to default values.
    initCalcStep();
  }
  /**
   * This will return a reference to the
   * CalcStepAttributeBag that is in use by
   * the CalcStep for dynamic and static
   * calculation attributes.
   * 
   */
  public CalcStepAttributeBag getCalcStepAttributeBag(){
    return m_calcStepAttributeBag;
  }
  /**
   * This will set a reference to a new CalcStepAttributeBag
   * that will be in use by the CalcStep for dynamic and static
   * calculation attributes.
   * 
   */
  public void setCalcStepAttributeBag(CalcStepAttributeBag attribBag){
    m_calcStepAttributeBag = attribBag;
  }
  
  /**
   * Returns the persistable interface of this object.
   * 
   * @return The persistable interface.
   * @action
   */
  public Persistable getPersistable() {
    return this;
  }
  
  /**
   * Returns the operand of this operation.
   *
   * @return The operation operand.
   * @action
   */
  public CalcValue getOperand() {
    return m_calcValueOperand;
  }

  /**
   * Sets the operand of this operation.
   *
   * @param operand The operation operand.
   * @action
   */
  public void setOperand(CalcValue operand) {
    m_calcValueOperand = operand;
  }

  /**
   * Sets the operand of this operation.
   *
   * @param operand The operation operand.
   * @action
   */
  public void setOperand(OlapQDR operand) {
    setOperand(operand != null ? new CalcValue(operand, OlapQDR.class) : null);  
  }
  
  /**
   * Returns the left operand in a multi-operand calculation.
   *
   * @return The left operand.
   * @action
   */
  public CalcValue getLeftOperand() {
    return m_calcValueLeftOperand;
  }

  /**
   * Sets the left operand in a multi-operand calculation.
   *
   * @param leftOperand The left operand.
   * @action
   */
  public void setLeftOperand(CalcValue leftOperand) {
    m_calcValueLeftOperand = leftOperand;
  }

  /**
   * Returns the right operand in a multi-operand calculation.
   *
   * @return The right operand.
   * @action
   */
  public CalcValue getRightOperand() {
    return m_calcValueRightOperand;
  }

  /**
   * Sets the right operand in a multi-operand calculation.
   *
   * @param rightOperand The right operand.
   * @action
   */
  public void setRightOperand(CalcValue rightOperand) {
    m_calcValueRightOperand = rightOperand;
  }

  /**
   * Returns the desired dimension.
   *
   * @return The dimension.
   * @action
   */
  public CalcValue getOperandDimension() {
    return m_calcValueDimension;
  }

  /**
   * Sets the desired dimension
   *
   * @param dimension The dimension.
   * @action
   */
  public void setOperandDimension(CalcValue dimension) {
    m_calcValueDimension = dimension;
  }

  /**
   * Sets the desired dimension
   *
   * @param dimension The dimension.
   * @action
   */
  public void setOperandDimension(String dimension) {
    setOperandDimension(dimension != null ? new CalcValue(dimension, String.class) : null);  
  }

  /**
   * Returns the hierarchy you want to use.
   *
   * @return The hierarchy.
   * @action
   */
  public CalcValue getOperandHierarchy() {
    return m_calcValueHierarchy;
  }

  /**
   * Sets the hierarchy you want to use.
   *
   * @param hierarchy The hierarchy.
   * @action
   */
  public void setOperandHierarchy(CalcValue hierarchy) {
    m_calcValueHierarchy = hierarchy;
  }

  /**
   * Sets the hierarchy you want to use.
   *
   * @param hierarchy The hierarchy.
   * @action
   */
  public void setOperandHierarchy(String hierarchy) {
    setOperandHierarchy(hierarchy != null ? new CalcValue(hierarchy, String.class) : null);  
  }

  /**
   * Returns the level you want to use.
   *
   * @return The level.
   * @action
   */
  public CalcValue getOperandLevel() {
    return m_calcValueLevel;
  }

  /**
   * Sets the level you want to use.
   *
   * @param level The level.
   * @action
   */
  public void setOperandLevel(CalcValue level) {
    m_calcValueLevel = level;
  }   

  /**
   * Sets the level you want to use.
   *
   * @param level The level.
   * @action
   */
  public void setOperandLevel(String level) { 
    setOperandLevel(level != null ? new CalcValue(level, String.class) : null);
  }   
  
  /**
   * Returns the member to perform the operand calculation on.
   *
   * @return The operand member.
   * @action
   */
  public CalcValue getOperandDimMember() {
    return m_calcValueDimMember;
  }

  /**
   * Sets the member to perform the calculation on.
   *
   * @param operandMember The operand member.
   * @action
   */
  public void setOperandDimMember(CalcValue operandMember) {
    m_calcValueDimMember = operandMember;
  }
    
  /**
   * Sets the member to perform the calculation on.
   *
   * @param operandMember The operand member.
   * @action
   */
  public void setOperandDimMember(QDR operandMember) {
    setOperandDimMember(operandMember != null ? new CalcValue(operandMember, QDR.class) : null);
  }

  /**
   * Sets the member to perform the calculation on.
   *
   * @param operandMember The operand member.
   * @action
   */
  public void setOperandDimMember(OlapQDR operandMember) {	  
    setOperandDimMember(operandMember != null ? new CalcValue(operandMember, OlapQDR.class) : null);
  }

  /**
   * Returns the prior operand.
   *
   * @return The operand.
   * @action
   */
  public CalcValue getOperandPrior() {
    return m_calcValueOperandPrior; 
  }

  /**
   * Sets the prior operand.
   *
   * @param operand The operand.
   * @action
   */
  public void setOperandPrior(CalcValue operand) {
    m_calcValueOperandPrior = operand;
  }

  /**
   * Sets the prior operand.
   *
   * @param operand The operand.
   * @action
   */
  public void setOperandPrior(OlapQDR operand) {
    setOperandPrior(operand != null ? new CalcValue(operand, OlapQDR.class) : null);
  }

  /**
   * Returns the post operand.
   *
   * @return The operand.
   * @action
   */
  public CalcValue getOperandPost() {
    return m_calcValueOperandPost; 
  }

  /**
   * Sets the post operand.
   *
   * @param operand The operand.
   * @action
   */
  public void setOperandPost(CalcValue operand) {
    m_calcValueOperandPost = operand;
  }

  /**
   * Sets the post operand.
   *
   * @param operand The operand.
   * @action
   */
  public void setOperandPost(OlapQDR operand) {
    setOperandPost(operand != null ? new CalcValue(operand, OlapQDR.class) : null);
  }
  
  /**
   * Gets the time dimension to perform the calculation on.
   *
   * @return The time dimension.
   * @action
   */
  public CalcValue getOperandTimeDimension() {
    return m_calcValueTimeDimension;
  }
  
  /**
   * Sets the time dimension to perform the calculation on.
   *
   * @param timeDimension The time dimension.
   * @action
   */
  public void setOperandTimeDimension(CalcValue timeDimension) {
    m_calcValueTimeDimension = timeDimension;
  } 

  /**
   * Sets the time dimension to perform the calculation on.
   *
   * @param timeDimension The time dimension.
   * @action
   */
  public void setOperandTimeDimension(String timeDimension) {  
    setOperandTimeDimension(timeDimension != null ? new CalcValue(timeDimension, String.class) : null);
  } 
  
  /**
   * Gets the time dimension hierarchy to perform the calculation on.
   *
   * @return The time dimension hierarchy.
   * @action
   */
  public CalcValue getOperandTimeHierarchy() {
    return m_calcValueTimeHierarchy;
  }
  
  /**
   * Sets the time dimension hierarchy to perform the calculation on.
   *
   * @param timeHierarchy The time dimension hierarchy.
   * @action
   */
  public void setOperandTimeHierarchy(CalcValue timeHierarchy) {
    m_calcValueTimeHierarchy = timeHierarchy;
  }

  /**
   * Sets the time dimension hierarchy to perform the calculation on.
   *
   * @param timeHierarchy The time dimension hierarchy.
   * @action
   */
  public void setOperandTimeHierarchy(String timeHierarchy) {  
    setOperandTimeHierarchy(timeHierarchy != null ? new CalcValue(timeHierarchy, String.class) : null);
  } 

  
  /**
   * Gets the time level to perform the calculation on.
   *
   * @return The time level.
   * @action
   */
  public CalcValue getOperandTimeLevel() {
    return m_calcValueTimeLevel;
  }

  
  /**
   * Sets the time level to perform the calculation on.
   *
   * @param timeLevel The time level.
   * @action
   */
  public void setOperandTimeLevel(CalcValue timeLevel) {
    m_calcValueTimeLevel = timeLevel;
  }

  /**
   * Sets the time level to perform the calculation on.
   *
   * @param timeLevel The time level.
   * @action
   */
  public void setOperandTimeLevel(String timeLevel) {    
    setOperandTimeLevel(timeLevel != null ? new CalcValue(timeLevel, String.class) : null);
  }

  /**
   * Gets the time dim member to perform the calculation on.
   *
   * @return The time dim member.
   * @action
   */
  public CalcValue getOperandTimeDimMember() {
    return m_calcValueTimeDimMember;
  }

  
  /**
   * Sets the time dim member to perform the calculation on.
   *
   * @param timeDimMember The time dim member.
   * @action
   */
  public void setOperandTimeDimMember(CalcValue timeDimMember) {
    m_calcValueTimeDimMember = timeDimMember;
  }

  
  /**
   * Sets the time dim member to perform the calculation on.
   *
   * @param timeDimMember The time dim member.
   * @action
   */
  public void setOperandTimeDimMember(QDR timeDimMember) {      
    setOperandTimeDimMember(timeDimMember != null ? new CalcValue(timeDimMember, QDR.class) : null);
  }

  /**
   * Sets the time dim member to perform the calculation on.
   *
   * @param timeDimMember The time dim member.
   * @action
   */
  public void setOperandTimeDimMember(OlapQDR timeDimMember) {      
    setOperandTimeDimMember(timeDimMember != null ? new CalcValue(timeDimMember, OlapQDR.class) : null);
  }

  /**
   * Gets the time attribute to perform the calculation on.
   *
   * @return The time attribute.
   * @action
   */
  public CalcValue getOperandTimeAttribute() {
    return m_calcValueTimeAttribute;
  }
  
  /**
   * Sets the time attribute to perform the calculation on.
   *
   * @param timeAttribute The time Attribute.
   * @action
   */
  public void setOperandTimeAttribute(CalcValue timeAttribute) {
    m_calcValueTimeAttribute = timeAttribute;
  } 

  /**
   * Sets the time Attribute to perform the calculation on.
   *
   * @param timeAttribute The time Attribute.
   * @action
   */
  public void setOperandTimeAttribute(String timeAttribute) {
    setOperandTimeAttribute(timeAttribute != null ? new CalcValue(timeAttribute, String.class) : null);
  }

  /**
   * Gets the time attribute value for the time attribute.
   *
   * @return The time attribute value.
   * @action
   */
  public CalcValue getOperandTimeAttributeValue() {
    return m_calcValueTimeAttributeValue;
  }
  
  /**
   * Sets the time attribute value to perform the calculation on.
   *
   * @param timeAttributeValue The time Attribute value.
   * @action
   */
  public void setOperandTimeAttributeValue(CalcValue timeAttributeValue) {
    m_calcValueTimeAttributeValue = timeAttributeValue;
  } 

  /**
   * Sets the time Attribute value to perform the calculation on.
   *
   * @param timeAttributeValue The time Attribute value.
   * @action
   */
  public void setOperandTimeAttributeValue(String timeAttributeValue) {
    setOperandTimeAttributeValue(timeAttributeValue != null ? new CalcValue(timeAttributeValue, String.class) : null);
  }  
  
  /**
   * Get the number of periods used in calculation such as movingAverage and
   * movingTotal.
   * @action
   */
  public CalcValue getOperandPeriods() {
    return m_calcValuePeriods;
  }

  /**
   * Set the number of periods used in calculation such as movingAverage
   * and movingTotal.
   * @param periods The number of periods.
   * @action
   */  
  public void setOperandPeriods(CalcValue periods) {
    m_calcValuePeriods = periods;
  }

  /**
   * Set the number of periods used in calculation such as movingAverage
   * and movingTotal.
   * @param periods The number of periods.
   * @action
   */  
  public void setOperandPeriods(int periods) {
    setOperandPeriods(new CalcValue(new Integer(periods), Integer.class));
  }

  /**
   * Returns the period identifier to perform the calculation on.
   *
   * @return The period identifier.
   * @action
   */
  public CalcValue getOperandPeriod() {
    return m_calcValuePeriod;
  }
  
  /**
   * Sets the period identifier to perform the calculation on.
   *
   * @param period The period identifier.
   * @action
   */
  public void setOperandPeriod(CalcValue period) {
    m_calcValuePeriod = period;
  } 
  
  /**
   * Sets the period identifier to perform the calculation on.
   *
   * @param period The period identifier.
   * @action
   */
  public void setOperandPeriod(String period) {
    // period must not be null.
    setOperandPeriod(new CalcValue(new String(period), String.class));
  } 
  
  /**
   * Returns the member which the measures value is to be 
   * displayed for.
   * @action
   */
  public CalcValue getOperandMember() {
    return m_calcValueMember;
  }
  
  /**
   * Set the members value to be retrieved.
   * @param member The values member.
   * @action
   */	
  public void setOperandMember(CalcValue member) {
    m_calcValueMember = member;
  }

  /**
   * Set the members value to be retrieved.
   * @param member The values member.
   * @action
   */  
  public void setOperandMember(String member) {
    setOperandMember(member != null ? new CalcValue(member, String.class) : null);
  }

  /**
   * Returns the determination of how to calculate the member of a dimension 
   * for the specified member type. 
   * @return The member type.
   * @action
   */
  public CalcValue getOperandMemberType() {
    return m_calcValueMemberType;
  }

  /**
   * Set the member type that will determine how to calculate the member of a 
   * dimension.
   * @param memberType The member type.
   * @action
   */  
  public void setOperandMemberType(CalcValue memberType) {
    m_calcValueMemberType = memberType;
  }

  /**
   * Set the member type that will determine how to calculate the member of a 
   * dimension.
   * @param memberType The member type.
   * @action
   */  
  public void setOperandMemberType(String memberType) {
    setOperandMemberType(memberType != null ? new CalcValue(memberType, String.class) : null);
  }
  
  /**
   * Identifies if the specified MemberType is supported.
   * @param memberType
   * @return true if the MemberType is supported.
   */
  public boolean isOperandMemberTypeSupported(String memberType){
    // No member type is supported by this class.
    return false;
  }
  
  /**
   * Get the dim members used in calculation such as customMember.
   */
  public CalcValue getOperandDimMembers() {
    return m_calcValueDimMembers;
  }

  /**
   * Set the dim members used in calculation such as customMember.
   */  
  public void setOperandDimMembers(CalcValue dimMembers) {
    m_calcValueDimMembers = dimMembers;
  }
  
  /**
   * Set the dim members used in calculation such as customMember.
   */  
  public void setOperandDimMembers(List dimMembers) {
    setOperandDimMembers(new CalcValue(dimMembers)); 
  }
  
  /**
   * Get the member types used in calculation such as customMember.
   */
  public CalcValue getOperandMemberTypes() {
    return m_calcValueMemberTypes;
  }

  /**
   * Set the member types used in calculation such as customMember.
   */  
  public void setOperandMemberTypes(CalcValue memberTypes) {
    m_calcValueMemberTypes = memberTypes;
  }
  
  /**
   * Set the member types used in calculation such as customMember.
   */  
  public void setOperandMemberTypes(List memberTypes) throws ClassCastException  {
    setOperandMemberTypes(new CalcValue(memberTypes));  
  }
  
  /**
   * Returns the other components of this calculation.
   * @action
   */
  public CalcValue getOperands() {
    return m_calcValueOperands;
  }

  /**
   * Set the other components of this calculation.
   * @param operands A set of operands.
   * @action
   */
  public void setOperands(CalcValue operands) {
    m_calcValueOperands = operands;
  }
  
  /**
   * Set the other components of this calculation.
   * @param thisObject A set of operands.
   * @action
   */
  public void setOperands(List thisObject) throws ClassCastException {
    setOperands(new CalcValue(thisObject));		
  }
  
  /**
   * Returns the operators between the operands.
   * 
   * @return A set of operators.
   * @action
   */
  public CalcValue getOperandOperators() {
    return m_calcValueOperators;
  }

  /**
   * Set the operators between the operands.
   * @param operators A set of operators.
   * @action
   */
  public void setOperandOperators(CalcValue operators) {
    m_calcValueOperators = operators;
  }
  
  /**
   * Set the operators between the operands.
   * @param operators A set of operators.
   * @action
   */
  public void setOperandOperators(List operators) throws ClassCastException {
    setOperandOperators(new CalcValue(operators));
  }
	
  /**
   * Returns the flag to indicate whether a new aggregation is to start.
   * 
   * @return The flag.
   * @action
   */
  public CalcValue getOperandReset() {
    return m_calcValueReset;
  }

  /**
   * Set the flag to indicate whether a new aggregation is to start.
   * @param reset The flag.
   * @action
   */
  public void setOperandReset(CalcValue reset) {
    m_calcValueReset = reset;
  }
  
  /**
   * Set the flag to indicate whether a new aggregation is to start.
   * @param reset The flag.
   * @action
   */
  public void setOperandReset(boolean reset) {
    setOperandReset(new CalcValue(new Boolean(reset), Boolean.class));
  }

  /**
   * Get the starting period for range calculation such as YearToDate.
   * @action
   */
  public CalcValue getOperandStartPeriod() {
    return m_calcValueStartPeriod;
  }

  /**
   * Set the starting period for range calculation such as YearToDate.
   * @param startPeriod The starting period value.
   * @action
   */  
  public void setOperandStartPeriod(CalcValue startPeriod) {
    m_calcValueStartPeriod = startPeriod;
  }

  /**
   * Set the starting period for range calculation such as YearToDate.
   * @param startPeriod The starting period value.
   * @action
   */  
  public void setOperandStartPeriod(int startPeriod) {
    setOperandStartPeriod(new CalcValue(new Integer(startPeriod), Integer.class));
  }
  
  /**
   * Get the ending period for range calculation such as YearToDate.
   * @action
   */
  public CalcValue getOperandEndPeriod() {
    return m_calcValueEndPeriod;
  }

  /**
   * Set the ending period for range calculation such as YearToDate.
   * @param endPeriod The ending period value.
   * @action
   */  
  public void setOperandEndPeriod(CalcValue endPeriod) {
    m_calcValueEndPeriod = endPeriod;
  }

  /**
   * Set the ending period for range calculation such as YearToDate.
   * @param endPeriod The ending period value.
   * @action
   */  
  public void setOperandEndPeriod(int endPeriod) {
    setOperandEndPeriod(new CalcValue(new Integer(endPeriod), Integer.class));
  }
  
  /**
   * Returns the target member of this operation.
   *
   * @return The operation target member.
   * @action
   */
  public CalcValue getOperandTarget() {
    return m_calcValueOperandTarget;
  }

  /**
   * Sets the target member of this operation.
   *
   * @param target The operation target member.
   * @action
   */
  public void setOperandTarget(CalcValue target) {
    m_calcValueOperandTarget = target;
  }

  /**
   * Sets the target member of this operation.
   *
   * @param target The operation target member.
   * @action
   */
  public void setOperandTarget(OlapQDR target) {
    setOperandTarget(target != null ? new CalcValue(target, OlapQDR.class) : null);
  }
  
  /**
   * Get the bases used in calculation such as index.
   * @action
   */
  public CalcValue getOperandBases() {
    return m_calcValueOperandBases;
  }
  
  /**
   * Set the bases used in calculation such as index.
   * @param bases The bases.
   * @action
   */  
  public void setOperandBases(CalcValue bases) {
    m_calcValueOperandBases = bases;
  }
  
  /**
   * Set the bases used in calculation such as index.
   * @param bases The bases.
   * @action
   */  
  public void setOperandBases(List bases) throws ClassCastException {
    setOperandBases(new CalcValue(bases)); 
  }
  
  /**
   * Get the direction in which ranking or ordering occurs.
   * @action
   */
  public CalcValue getOperandOrder() {
    return m_calcValueOrder;
  }

  /**
   * Set the direction in which ranking or ordering occurs.
   * @param order Order ascending or descending.
   * @action
   */
  public void setOperandOrder(CalcValue order) {
    m_calcValueOrder = order;
  }

  /**
   * Set the direction in which ranking or ordering occurs.
   * @param order Order ascending or descending.
   * @action
   */
  public void setOperandOrder(String order) {
    setOperandOrder(order != null ? new CalcValue(order, String.class) : null);
  }
  
  /**
   * Returns true if the <code>Object</code> specified is equal to this
   * <code>CalcStep</code>; otherwise, returns false. The
   * <code>Object</code> is considered equal to this Step, if it is a 
   * <code>CalcStep</code> whose type, id, description, folder, options,
   * list of measures, attribute bag and labels are equal to that of this Step object.
   * @param objA The object with which to compare.
   * @return True if this object is the same as the objA argument; false 
   * otherwise.
   * @action
   */
  @Override
  public boolean equals(Object objA) {
    if (objA == null) {
      return false;
    }
    if (!(objA instanceof CalcStep)) {
      return false;
    }
    
    // super.equals is checked first, so Step-level state must match as well. ID and name are the
    // same value here, because getID returns getName.
    CalcStep calcObjA = (CalcStep)objA;
    return super.equals(objA) &&
           getType() == calcObjA.getType()  && 
           Utility.compareObj(getID(), calcObjA.getID()) &&
           Utility.compareObj(getDescription(), calcObjA.getDescription())  &&
           Utility.compareObj(getFolder(), calcObjA.getFolder()) &&
           Utility.compareObj(getOptions(), calcObjA.getOptions())  &&
           Utility.compareVectors(getMeasures(), calcObjA.getMeasures()) &&
           Utility.compareObj(getCalcStepAttributeBag(), calcObjA.getCalcStepAttributeBag()) &&
           Utility.compareObj(getShortLabel(), calcObjA.getShortLabel()) &&
           Utility.compareObj(getMediumLabel(), calcObjA.getMediumLabel()) &&
           Utility.compareObj(getLongLabel(), calcObjA.getLongLabel());
  } 

  /**
   * Gets the IDs on which this object is dependent.  
   * @param strMeasureDimKey The measure dimension ID.
   * @return A <code>Vector</code> of the dependent IDs. 
   */
  public Vector getDependentIDs(String strMeasureDimKey) {
	  
	        // This is always null in this class, which makes isAggregated and isDimensionedByTime
	        // return false for a plain CalcStep.
	        return null;
  }
  
  /**
   * Sets the IDs on which this object is dependent.<br>This method
   * allows subclasses the opportunity to integrate values for
   * operands into their class fields.
   * @param strMeasureDimKey The measure dimension ID.
   * @param vectDepIds The IDs this object is dependent on.
   * @return The IDs this object is dependent on.
   */
  public Vector setDependentIDs(String strMeasureDimKey, Vector vectDepIds) {
    // Records strMeasureDimKey as the measure dimension ID and returns the IDs unchanged.
    m_strMeasureID = strMeasureDimKey;
    return vectDepIds;
  }
  
  /**
  * Set the associated metadata information with this object.
  * @param info The metadata information.
  */
  public void setMetadataInfo(MetadataInfo info) {
    m_info = info;
  }

  /**
   * Identifies levels of the objects within this object. This method
   * is primarily used to validate the completeness of the selection
   * information for this object.<br>The information added to the vector
   * is of the format: <code>String dimID,
   * String viewAlias,
   * String viewObjectType,
   * Vector dimWindowStructs</code>.
   * @param info The metadata information.
   * @param strDimKey The dimension ID of this object.
   * @param strHierKey The hierarchy ID of this object.
   * @param vectDimLevMembs The current dimension members with their
   * associated hierarchy and level information.
   * @return The dimension members for this object and the objects
   * within it.
   */
  @Override
  public Vector areMemberLevelPropertiesSet(MetadataInfo info,
                                            String strDimKey,
                                            String strHierKey,
                                            Vector vectDimLevMembs) throws SelectionException {

    // info is kept for getXML, which logs unresolved levels through it.
    m_info = info;

    // if the dimension and hierarchy has been set explicitly for this step
    // then use them, otherwise use what was passed in
    if (getOperandDimension() != null && getOperandDimension().getValue() instanceof String) {
      strDimKey = getOperandDimension().getValueString();
    }
    if (getOperandHierarchy() != null && getOperandHierarchy().getValue() instanceof String) {
      strHierKey = getOperandHierarchy().getValueString();
    }
    // The dim member, the time dim member and then each dim members element are processed in that
    // order. Each call may return a new vector, and that result feeds the next call.
    if (m_calcValueDimMember != null) {
      vectDimLevMembs = getLevelStructForCalcValue(m_calcValueDimMember, info, strDimKey, strHierKey, vectDimLevMembs);
    }
    if (m_calcValueTimeDimMember != null) {
      vectDimLevMembs = getLevelStructForCalcValue(m_calcValueTimeDimMember, info, strDimKey, strHierKey, vectDimLevMembs);
    }

    if (m_calcValueDimMembers != null && m_calcValueDimMembers.getValue() instanceof Vector)  {
      // Each element is wrapped in a new CalcValue before the level lookup.
      Enumeration e = ((Vector)m_calcValueDimMembers.getValue()).elements();
      while (e.hasMoreElements()) {
        vectDimLevMembs = getLevelStructForCalcValue(new CalcValue(e.nextElement()), info, strDimKey, strHierKey, vectDimLevMembs);
      }
    }

    return vectDimLevMembs;
  }

  /**
   * Helper method for the above area related to processing Dimensional (OLAP) and String CalcValue objects
   */
  protected Vector getLevelStructForCalcValue(CalcValue calcValue, MetadataInfo info, String dimKey, String hierKey, Vector vectDimLevMembs) throws SelectionException {
    // Values that are null, or that are neither a QDR nor a String, leave the vector unchanged.
    if (calcValue == null)
      return vectDimLevMembs;

    Object valueObject = calcValue.getValue();
    if (valueObject instanceof QDR) {
      OlapQDR qdr = null;
      if (valueObject instanceof OlapQDR) {
        qdr = (OlapQDR)valueObject;
      } else {
        // plain QDRs are wrapped in an OlapQDR
        qdr = new OlapQDR((QDR)valueObject);
      }
      if (qdr != null) {
        vectDimLevMembs = qdr.areMemberLevelPropertiesSet(info, dimKey, hierKey, vectDimLevMembs);
      }
    } else if (valueObject instanceof String) {
      // create our own level information for string values
      Vector vectMemberTypes = new Vector();
      // The string is recorded as the only member type, paired with a single null child entry.
      vectMemberTypes.addElement(valueObject);
      Vector vectChildren = new Vector();
      vectChildren.addElement(null);
      vectDimLevMembs = addNewLevelStructure(dimKey, hierKey, vectDimLevMembs, this.getClass().getName(), vectMemberTypes, vectChildren);
    }

    return vectDimLevMembs;
  }

  /**
   * Set the associated pruning information with this object.
   * @param mls The pruning information.
   */
  public void setMemberLevels(MemberLevelStruct.Structure mls) {
  }
  
  /** 
   * Sets the ID(s) on which this object is dependent.  Normally
   * used for default handling of QDR and OlapQDR object settings for
   * a CalcStep.
   * @param context The signet XML persistence context.
   * @param cvDepVal The Object with new dependent IDs.
   * @see #getDependentID(XMLContext, CalcValue)
   */
  protected void setDependentID(XMLContext context, CalcValue cvDepVal) {
    // The ID passed on is the measure dimension member's data for a QDR or OlapQDR, or the value
    // itself for a String. For any other type, or when the QDR has no measure member, null is
    // passed on. A null QDR value returns without passing anything.
    if (cvDepVal == null)
      return;

    String strNewID = null;
    if (cvDepVal.getType() == QDR.class || cvDepVal.getType() == OlapQDR.class) {
      QDR qdr = (QDR)cvDepVal.getValue();
      if (qdr == null)
        return;
      String strKey = qdr.getMeasureDim();
      if (strKey != null) {
        QDRMember qm = qdr.getDimMember(strKey);
        if (qm != null)
          strNewID = qm.getData().toString();
      }
    } else if (cvDepVal.getType() == String.class) {
          strNewID = (String)cvDepVal.getValue();
    }
    setDependentID(context, strNewID, false);
  }

  /** 
   * Gets the current ID(s) on which this calcstep is dependent and translates them
   * to globally unique ids (for saving them.  Normally used for default
   * handling of QDR and OlapQDR object settings for a CalcStep.
   * @param context The signet XML persistence context.
   * @param cvDepVal The Object with new dependent IDs.
   * @return The CalcValue with new dependent IDs.
   * @see #setDependentID(XMLContext, CalcValue)
   */
  protected CalcValue getDependentID(XMLContext context , CalcValue cvDepVal) {
    // Rewrites the measure ID held in cvDepVal in place and returns that same object. For a QDR or
    // OlapQDR, the data of the measure dimension member is replaced; for a String, the value
    // itself is replaced. When the mapping gives back the same ID, or gives null for a QDR,
    // cvDepVal is returned untouched.
    if (cvDepVal == null)
      return null;

    String strOldID = null;
    String strNewID = null;
    QDR qdr = null;    
    if (cvDepVal.getType() == QDR.class || cvDepVal.getType() == OlapQDR.class) {
      qdr = (QDR)cvDepVal.getValue();
      String strKey = qdr.getMeasureDim();
      QDRMember qm = null;
      if (strKey != null) {
        qm = qdr.getDimMember(strKey);
        if (qm != null)
          strOldID = qm.getData().toString();
      }
      strNewID = super.getDependentID(context, strOldID, false);
      if (Utility.compareObj(strNewID, strOldID) || strNewID == null) {
        return cvDepVal;
      }
      // Only a QDR that actually holds a member on its measure dimension is updated.
      if (strKey != null && qm != null) {
        qm.setData(strNewID);
        qdr.addDimMemberPair(strKey, qm);
        cvDepVal.setValue(qdr);
      }
    } else if (cvDepVal.getType() == String.class) {
      strOldID = (String)cvDepVal.getValue();
      strNewID = super.getDependentID(context, strOldID, false);
      if (Utility.compareObj(strNewID, strOldID)) {
        return cvDepVal;
      }
      cvDepVal.setValue(strNewID);
    }
    return cvDepVal;
  }
  
  /**
   * Get the IDs on which this object is dependent.  Normally used for default
   * handling based on a CalcValue object
   * @param cvObject The CalcValue object.
   * @param strMeasureDimKey The measure dimension ID.
   * @return The IDs on which this object is dependent.
   */
  protected Vector getCalcValueMeasureDependencyIDs(CalcValue cvObject, String strMeasureDimKey) {
    // Matching uses the declared type of the CalcValue, not the runtime class of its value.
    // Selection, String, OlapQDR and QDR are supported; any other type, or a null QDR, gives null.
    // A String gives a one-element Vector holding that ID.
    Vector vectDepIds = null;
    if (cvObject == null)
      return vectDepIds;
    if (cvObject.getType() == Selection.class) {
      vectDepIds = ((Selection)cvObject.getValue()).getDependentIDs(strMeasureDimKey);
    } else if (cvObject.getType() == String.class) {
      if (vectDepIds == null)
        vectDepIds = new Vector();
      vectDepIds.addElement(cvObject.getValue());
    } else if (cvObject.getType() == OlapQDR.class) {	  
      if (cvObject.getValue() != null)
        vectDepIds = ((OlapQDR)cvObject.getValue()).getDependentIDs(strMeasureDimKey);
    } else if (cvObject.getType() == QDR.class) {	  
      if (cvObject.getValue() != null)
        vectDepIds = ((QDR)cvObject.getValue()).getDependentIDs(strMeasureDimKey);
    }
    return vectDepIds;
  }
  
  /**
   * Returns the folder for this object where only "/" are used as folder separators. 
   * @return The folder name with "/" as folder separators.
   * @action
   */
  public String getFolder() {
    return m_strFolder;
  }

  /**
   * Sets the folder for this object. 
   * @param strFolder The folder name.
   * @action
   */
  public void setFolder(String strFolder) {
    m_strFolder = strFolder;
  }

  /**
   * Returns the id for this object. For example, the id might be a measure 
   * name, an aggregation method name, an aggregation definition name, or some 
   * other name depending on the mechanism currently controlling the objects 
   * name space.
   * @return The id.
   * @action
   */
  public String getID() {
    // ID and name are one field, so setID and setName overwrite each other.
    return getName();
  }

  /**
   * Sets the id for this object. For example, the id might be a measure 
   * name, an aggregation method name, an aggregation definition name, or some 
   * other name depending on the mechanism currently controlling the objects name 
   * space.
   * @param strID The id.
   * @action
   */
  public void setID(String strID) {
    setName(strID);
  }

  /**
   * Returns the AW id for this aggregate.
   * @return The id.
   * @action
   */
  public String getAWID() {
    return m_strAWID;
  }

  /**
   * Sets the AW id for this aggregate.
   * @param strAwid The AW id.
   * @action
   */
  public void setAWID(String strAwid) {
    m_strAWID = strAwid;
  }
	
  /**
   * Returns the list of measures for this calculation.
   * @return The list of measures.
   * @action
   */
  public Vector getMeasures() {
    return m_vMeasures;
  }

  /**
   * Sets the list of measures for this calculation.
   * @param vectMeasures The list of measures.
   * @action
   */
  public void setMeasures(Vector vectMeasures) {
    m_vMeasures = vectMeasures;
  }

  /**
   * Returns the current options for this calculation step.
   * @return BitSet The options.
   */
  public BitSet getOptions() {
    return m_bitSetOptions;
  }

  /**
   * Sets the current options for this calculation step.
   */
  public void setOptions(BitSet options) {

    m_bitSetOptions = options;
  }

  /**
   * Returns the specific type of calculation to be performed.
   * @return int The calculation type.
   * @action
   */
  public int getType() {
    return m_nType;
  }

  /**
   * Sets the type of calculation to be performed.
   * @param nCalculationType The calculation type.
   * @action
   */
  public void setType(int nCalculationType) {
    m_nType = nCalculationType;
  }
  
  /**
   * Sets the default EvaluatorType.
   * @param defaultEvaluatorType The default evaulator type
   * @action
   */
  public void setDefaultEvaluatorType(String defaultEvaluatorType) {
    m_strDefaultEvaluatorType = defaultEvaluatorType;
  }

/**
    * Returns the default Evaluator Type.
    */
  public String getDefaultEvaluatorType() {
    return m_strDefaultEvaluatorType;
  }

  /**
   * Returns the DSS AW for this aggregation.
   * @return The AW.
   * @action
   */
  public String getAnalyticWorkspace() {
    return m_strAnalyticWorkspace;
  }
  
  /**
   * Sets the dimension member with recursive hierarchy members
   * that also have measures values.
   *
   */
  public void setHierarchyTargets(String hierarchyTargets){
    m_strHierarchyTargets = hierarchyTargets;
  }

  /**
   * Returns the dimension member with recursive hierarchy members
   * that also have measures values.
   */
  public String getHierarchyTargets(){
    return m_strHierarchyTargets;
  }
  
  /**
   * Sets the DSS AW name.
   * @param aw_name The AW name.
   * @action
   */
  public void setAnalyticWorkspace(String aw_name) {
    m_strAnalyticWorkspace = aw_name;
  }
  
  /**
  * Sets the number format string.
  */
  public void setNumberFormatString(final String numberFormatString){
    m_strNumberFormatString = numberFormatString;
  }

  /**
  * Sets the number format type.
  */
  public void setNumberFormatType(final String numberFormatType){
    m_strNumberFormatType = numberFormatType;
  }

  /**
  * Sets the number format Category.
  */
  public void setNumberFormatCategory(int numberFormatCategory){
    m_numberFormatCategory = numberFormatCategory;
  }


  public void setNumberFormat(final String numberFormatString, final String numberFormatType) {
    setNumberFormatString(numberFormatString);
    setNumberFormatType(numberFormatType);
  }


  /**
  * Gets the number format string.
  */
  public String getNumberFormatString(){
    return m_strNumberFormatString;
  }

  /**
  * Gets the number format type.
  */
  public String getNumberFormatType(){
    return m_strNumberFormatType;
  }

  /**
  * Gets the number format category.
  */
  public int getNumberFormatCategory(){
    return m_numberFormatCategory;
  }


  /**
   * Returns the name of the class implementing the view associated with this calculation step. 
   * @return The name of class that implements the specific controller associated with the view.
   * @action
   */
  @Override
  public String getViewClassName() {
    return m_strViewClassName;
  }
  
  /**
   * Sets the name of the class implementing the view associated with this calculation step. 
   * @param strViewClassName The name of class that implements the specific controller associated with the view.
   * @action
   */
  public void setViewClassName(String strViewClassName) {
    m_strViewClassName = strViewClassName;
  }

  /**
   * Returns the name of the class implementing the evaluator associated with this calculation
   * step. 
   * @return The name of class that implements the specific controller associated with the 
   * evaluator.
   * @action
   */
  public String getEvaluatorClassName() {

      // The attribute bag may name an evaluator per calculation type and evaluator type, and its
      // answer wins. An exception from the bag is reported, and the stored class name is used
      // instead.
      CalcStepAttributeBag calcStepAttributeBag = getCalcStepAttributeBag(); 

      if (calcStepAttributeBag != null ) {
          try {
            String strClassNamePerCalc = calcStepAttributeBag.getEvaluatorClassName(getType(), getDefaultEvaluatorType());
            if (strClassNamePerCalc != null) {
              return strClassNamePerCalc;
            }
          } catch (Exception e) {
            if (getErrorHandler() != null) 
              getErrorHandler().error(e, getClass().getName(), "getEvaluatorClassName");
          }
      }
      return m_strEvaluatorClassName;

  }
  
  /**
   * Sets the name of the class implementing the evaluator associated with this calculation
   * step. 
   * @param strEvaluatorClassName The name of class that implements the specific controller associated with the 
   * evaluator.
   * @action
   */
  public void setEvaluatorClassName(String strEvaluatorClassName) {
    m_strEvaluatorClassName = strEvaluatorClassName;
  }


  public boolean updateCalcValue(CalcValue calcValueOperand, String cellId) {

    // Writes cellId into the measure dimension member of a QDR or OlapQDR operand and returns
    // true. Any other value, or a null argument, returns false. The QDR must already hold a member
    // for its measure dimension.
    if (calcValueOperand != null && cellId != null) {
    
      //update the data for either the QDR or OlapQDR    
      Object operand = calcValueOperand.getValue();
    
      if (operand instanceof QDR) {
        QDR qdr = (QDR)operand;
        QDRMember qdrMember = qdr.getDimMember(qdr.getMeasureDim());
        qdrMember.setData(cellId);
      } else
        return false;

      return true;
    }

    return false;
  }

  /**
   * Creates and returns a copy of the calculation step.
   * @return The object copy.
   * @action
   */
  @Override
  public Object clone() {
    // Returns null if cloning is refused. Fields that copyProps does not handle stay shared with
    // the original after the shallow copy. These include the operand CalcValues, the measures
    // Vector and the attribute bag.
    CalcStep calcStepRet = null;
    try {
      calcStepRet = (CalcStep)super.clone(); // By default, does a shallow copy of CalcStep.
      copyProps(calcStepRet);
    }
    catch (CloneNotSupportedException e) {
      if (getErrorHandler() != null) {
        getErrorHandler().error(e, getClass().getName(), "clone");
      } 
    }
    return calcStepRet;
  }

  /**
    * Make a copy of this object
    * @param inStep  The object you are copying the properties from
    */
  @Override
  public void copyFrom(Step inStep) {

      // Step-level state is copied first. Only a CalcStep source then copies its own properties
      // into this step via copyProps.
      super.copyFrom(inStep);

      //Check for null is done in copyProps
      if (inStep instanceof CalcStep) {
        CalcStep incstep = (CalcStep)inStep;
        incstep.copyProps(this);
      }

  }

  /**
   * Copies this step's properties into calcStep, which is the reverse direction of copyFrom. A
   * null value here never clears the matching field in the target. Persistable attributes are
   * copied first because setPersistableAttributes overwrites the name, description and folder. The
   * explicit copies below then replace those with this step's own values wherever they are
   * non-null.
   */
  public void copyProps(CalcStep calcStep) {

    if (calcStep == null) {
      return;
    }

    //Copy the PersistableAttributes
    if (getPersistableAttributes() != null) {
      // The attributes are cloned so that the two steps never share one attributes object;
      // getPersistableAttributes(PersistableAttributes) updates that object in place.
      calcStep.setPersistableAttributes((PersistableAttributes)getPersistableAttributes().clone());
    }

    //Copy the dimension.
    String strng = getDimension();
    if (strng != null) {
      calcStep.setDimension(strng);
    }

    //Copy the descriptions.
    String shortLabel = getDescription(0);
    if (shortLabel != null) 
      calcStep.setDescription(0, new String(shortLabel));

    String mediumLabel = getDescription(1);
    if (mediumLabel != null) 
      calcStep.setDescription(1, new String(mediumLabel));

    String longLabel = getDescription(2);
    if (longLabel != null) 
      calcStep.setDescription(2, new String(longLabel));
  
    //Copy name.
    strng = getName();
    if (strng != null) 
      calcStep.setName(new String(strng));

    //Copy description.
    strng = getDescription();
    if (strng != null) 
      calcStep.setDescription(new String(strng));

    //Copy folder.
    strng = getFolder();
    if (strng != null) 
      calcStep.setFolder(new String(strng));
  
    //Copy options.
    BitSet bitSetOptions = getOptions();
    // The BitSet is cloned so that option changes on one step do not reach the other.
    if (bitSetOptions != null) 
      calcStep.setOptions((BitSet)bitSetOptions.clone());

    //Copy analytic workspace.
    strng = getAnalyticWorkspace();
    if (strng != null) 
      calcStep.setAnalyticWorkspace(new String(strng));
  
  }

	/**
    * Return the description for this object
    * @param index: 0 (short label), 1 (medium label) or 2 (long label)
    */
  @Override
 	public String getDescription(int index) {
		return (super.getDescription(index));
	}	

  /**
   * Creates a CalcStep instance from its XML representation.
   * @param objNode The XML representation of a CalcStep.
   * @action
   */
  public static CalcStep getInstance(ObjectNode objNode, PersistableAttributes persistableAttributes) throws Exception
  {
    // Builds the step named by the StepClass property. That class must be a CalcStep subclass with
    // an accessible no-argument constructor. A missing or unloadable class name raises
    // NullPointerException, and a class outside the CalcStep hierarchy raises ClassCastException.
    String      strStepClassName = null;
        
    if (objNode == null)
      throw new IllegalArgumentException();
    
    //Internally, our XML might have a stepClass element. 
    //So, figure it out.
    strStepClassName = 
    Selection.getXMLStringProperty(objNode.getPropertyValueAsString(CalcStep.PROPERTY_STEPCLASS));

    if (strStepClassName == null)
      throw new NullPointerException();

    // first check if we can load the class
    Class cls = Utility.loadClass(strStepClassName);
    if(cls == null)
      throw new NullPointerException();
    if (!CalcStep.class.isAssignableFrom(cls))
      throw new ClassCastException(strStepClassName);

    CalcStep calcStepRet = (CalcStep)cls.newInstance();
    if(calcStepRet == null)
      throw new NullPointerException();

    calcStepRet.setXML(null, objNode);
    // This is applied after setXML so that non-null attributes replace the name, description and
    // folder just read from the XML. The folder is derived only from the attributes.
    calcStepRet.setPersistableAttributes(persistableAttributes);
  
    return calcStepRet;

  }
  
  
  /**
   * Creates a CalcStep instance from its XML representation.
   * @param strXML The XML representation of a step.
   * @action
   */
  public CalcStep getInstance(String strXML, PersistableAttributes persistableAttributes) throws Exception {

    if (strXML == null || strXML.length() == 0)
      throw new IllegalArgumentException();

    ObjectNode diNode = getObjectNode(strXML);
    if (diNode == null)
      throw new NullPointerException();

    return CalcStep.getInstance(diNode, persistableAttributes);

  }

  /**  
  * Creates a new CalcStep instance from the XML representation of this one.
  * @return The calcstep
  */ 
  public CalcStep getInstance() {

    // Makes an independent step by writing this one to XML and reading it back, so only what
    // getXML writes survives. As a side effect this step's own persistable attributes are
    // refreshed. Returns null if either direction fails.
    CalcStep loadedCalcStep = null;
    
    try {     
      loadedCalcStep = getInstance(getXMLAsString(), getPersistableAttributes(null));
    }
    catch (Exception e) {    
      if (getErrorHandler() != null)
        getErrorHandler().error(e, getClass().getName(), "getInstance");
    }
    return loadedCalcStep;
  }

  /**
   * Checks if the specified value is a valid type.
   * @param nCalculationType The calculation type.
   * @return True if the specified value is a valid type.
   * @action
   */
  public static boolean isType(int nCalculationType) {
    // Accepts three inclusive ranges: 100 to 699 for the built-in families, 1000 to 2000, and 5000
    // to 10000. For example 699 and 2000 pass, while 700 and 4999 do not. && binds tighter than
    // ||, so each pair of bounds is tested together.
    if(nCalculationType >= CALCTYPE_AGGREGATE_START        &&
       nCalculationType <= CALCTYPE_TIMESERIES_END    || 
       ((nCalculationType >= CALCTYPE_EPB_START)
        && (nCalculationType <= CALCTYPE_EPB_END))
        || ((nCalculationType >= CALCTYPE_APP_START)
            && (nCalculationType <= CALCTYPE_APP_END))   
      ) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Sets the error handler, IDResolver, MetadataManagerServices, and   
   * various other services for this object.
   * @param extras Various other resources that may be required.
   */
  public void initialize(Hashtable extras) {
   
    // A null table changes nothing. Otherwise the IDResolver, the metadata manager services and
    // the PersistableIDResolver are always replaced, and a missing key clears them to null.
    if (extras != null) {
 
      ErrorHandler errorHandler = (ErrorHandler)extras.get("persistence_errorhandler");
      if (errorHandler != null) {
        // addErrorHandler replaces the current handler rather than adding a second one.
        addErrorHandler(errorHandler);
      }

      oracle.dss.datautil.persistence.IDResolver idResolver = 
      (oracle.dss.datautil.persistence.IDResolver)extras.get("IDResolver");
      setIDResolver(idResolver);

      //Migration Specific Access variables. Normally these are null, so
      //for current load/save mechanisms, need to check to see if these
      //have been set...
      if (extras.containsKey("migration")) {
        // Hashtable values cannot be null, so the presence of the "migration" key alone makes
        // areWeMigrating return true from here on.
        m_migrationFlag = extras.get("migration");
        m_converter = (GUIDConverter)extras.get("full_path_to_guid_converter");
      }//If

      // This runs after the handler is replaced above, so the resolver reports to the newly
      // supplied handler.
      if (idResolver != null) {
        idResolver.addErrorHandler(getErrorHandler());
      }

      setMetadataManagerServices((MetadataManagerServices)extras.get("MetadataManagerServices"));

      m_calcIDResolver = (IDResolver)extras.get("PersistableIDResolver");
      if (extras.containsKey("migration")) {
        m_migrationFlag = extras.get("migration");
      }
      // The first measure dimension name wins. Whichever of this method and
      // setPersistableEnvironment supplies it first sets it, and later calls leave it unchanged.
      if (m_strMeasureID == null) { // set in setPersistableEnvironment()
        m_strMeasureID = (String)extras.get("MeasDimName");
      }

    }

  }

  //migration
  protected boolean areWeMigrating() {
  
    if (m_migrationFlag != null) {
      return true;
    }
  
    return false;
  
  }	

  /**
   * Sets the Persistable environment information associated with this calcstep.
   *
   * @param ht A hashtable of context information.
   *
   * @action
   */
   public void setPersistableEnvironment(Hashtable ht) {
  
      // ht must not be null. The resolver is overwritten even when its key is absent.
      m_calcIDResolver = (IDResolver)ht.get("PersistableIDResolver");
      if (m_strMeasureID == null) { // set in initialize()
        m_strMeasureID = (String)ht.get("MeasDimName");
      }
   
  }

  /**
   * Gets the Persistable attributes associated with this CalcStep.
   * @return The persistable attribute set.
   * @action
   */
  public PersistableAttributes getPersistableAttributes() {
    return m_persistableAttribs;
  }

  /**
   * Gets the Persistable attributes associated with this calculation step.
   * @param p Attributes to be added into the attribute set.
   * @return The persistable attribute set.
   * @action
   */
  public PersistableAttributes getPersistableAttributes(PersistableAttributes p) {
  
    // The attributes object is created once and then updated in place on every call, so any
    // reference handed out earlier sees the new values.
    if (m_persistableAttribs == null) {
      m_persistableAttribs = new PersistableAttributes();
    }
  
    m_persistableAttribs.setObjectType("Calculation");
  
    //This is the persistence library object version.
    m_persistableAttribs.setObjectTypeVersion(1);
  
    //Set the name.
    m_persistableAttribs.setObjectName(getName());

    //Set the description.
    m_persistableAttribs.setDescription(getDescription());

    // p is merged after the name and description are set, so p may override them. The description
    // is set again below, so this step's description always wins over p's.
    if (p != null) {
      m_persistableAttribs.merge(p);
    }
  
    String strAttribs = getAttributes();
    // The attribute string is stored as CompSubType2. Building it calls isAggregated, which looks
    // up dependent IDs and metadata.
    m_persistableAttribs.setCompSubType2(strAttribs);
  
    //Set the description.
    strAttribs = getDescription();
    m_persistableAttribs.setDescription(strAttribs);
  
    // Without migration the object type version is always 1. While migrating, a numeric string
    // flag such as "3" becomes version 3 and an Integer flag is used directly. An unparsable
    // string leaves the 1 set above.
    if (areWeMigrating() == false) {
      m_persistableAttribs.setObjectTypeVersion(1);
    } else {  
      //Use the migration flag as the object type version.
      if (m_migrationFlag instanceof String) {
        try {
          int value = Integer.parseInt((String)m_migrationFlag);
          m_persistableAttribs.setObjectTypeVersion(value);
        } catch(Exception e) {}
      //If Migration Flag is an Integer, use it as is. 
      } else if (m_migrationFlag instanceof Integer) {
        m_persistableAttribs.setObjectTypeVersion(((Integer)m_migrationFlag).intValue());
      }  
    }
    
    return m_persistableAttribs;
  
  }

  /**
   * Gets the persistable components of this calculation step.
   * @return An array of <code>AggregateInfo</code> objects.
   * @action
   */
  public AggregateInfo[] getPersistableComponents() {
    return null;
  }

  /**
   * Gets the XML tag to be used for a calculation step.
   * @return The tag name.
   * @action
   */
  @Override
  public String getTagName() {
    return CalcStep.CALCSTEP_NAME;
  }

  /**
   * Get an XML representation of a Calculation.
   * @param obj The XML context.
   *
   * @action
   */
  @Override
  public Object getXML(XMLContext obj) {
    ObjectNode objnodeRet = new ObjectNode(CALCSTEP_NAME);

    try {      
      objnodeRet.addProperty(PROPERTY_STEPCLASS, getClass().getName());  
      objnodeRet.addProperty(PROPERTY_VERSION, getVersion());

      addProperty(objnodeRet, PROPERTY_SHORTNAME, getDescription(0));
      addProperty(objnodeRet, PROPERTY_MEDIUMNAME, getDescription(1));
      addProperty(objnodeRet, PROPERTY_LONGNAME, getDescription(2));
	  addProperty(objnodeRet, PROPERTY_DESCRIPTION, getDescription());
      addProperty(objnodeRet, PROPERTY_DIMENSION, getDimension());
      objnodeRet.addProperty(PROPERTY_CALCID, getID());
      objnodeRet.addProperty(PROPERTY_TYPE, getCalcType(getType()));
      addProperty(objnodeRet, PROPERTY_NUMBER_FORMAT_STRING, getNumberFormatString());
      String strNumberFormatCategory = getNumberFormatCategory(getNumberFormatCategory());
      addProperty(objnodeRet, PROPERTY_NUMBER_FORMAT_CATEGORY, strNumberFormatCategory);
      addProperty(objnodeRet, PROPERTY_DEFAULT_EVALUATOR_TYPE, getDefaultEvaluatorType());
      addProperty(objnodeRet, PROPERTY_ANALYTIC_WORKSPACE, getAnalyticWorkspace());
      // addOptionsNode throws IllegalArgumentException when the options are null. The catch below
      // turns that into a null return for the whole node, so the options must never be set to
      // null.
      addOptionsNode(objnodeRet, getOptions()); 

      // Add meta data information for round trip
      if (getCalcStepAttributeBag()!= null && getCalcStepAttributeBag().size() != 0) {
         objnodeRet.addProperty(PROPERTY_CALCSTEP_ATTRIBUTEBAG, (ObjectNode)getCalcStepAttributeBag().getXML(null));
      }

      // make sure all the objects have been set
      Vector vectErrors = areMemberLevelPropertiesSet(m_info, getDimension(), getHierarchy(), null);
      if (vectErrors != null) { // a problem has occured; log it
        if (m_info != null)
          m_info.getErrorHandler().log("MEMBER LEVEL NOT SET: " + Selection.condenseMessages(vectErrors), getClass().getName(), "getXML (XMLContext)");
      }
      objnodeRet.addProperty(PROPERTY_ALLLEVELSSET, vectErrors == null ? true : false);

      // set any dependent ids
      try {
        Vector vectDepIDs = getMemberDependencies(); // map of dependencies
        vectDepIDs = getCalculatedMembers(vectDepIDs, null);
        if (vectDepIDs != null) {
          setDependentID(obj, vectDepIDs, false);
        }
      } 
      catch (Exception e) {           
        if (getErrorHandler() != null)
          getErrorHandler().error(e, getClass().getName(), "getXML (XMLContext)");
      }

    } catch (IllegalArgumentException illegalarg) {    
      // Only an IllegalArgumentException discards the node. After a SelectionException the node
      // built so far is still returned.
      if (getErrorHandler() != null)
        getErrorHandler().error(illegalarg, getClass().getName(), "getXML (XMLContext)");
      objnodeRet = null;
    } catch (SelectionException e) {
        // The error goes to the metadata info's handler, so it is dropped when m_info is null, for
        // example after Java deserialization.
        if (m_info != null)
          m_info.getErrorHandler().error(e, getClass().getName(), "getXML (XMLContext)");
    }

    return objnodeRet;
  }

  /**
   * Returns the XML representation of this calculation step as a string.
   */    
  public String getXMLAsString() {

    String strRet = null;
    XMLContext obj = null;
  
    try {
      obj = new XMLContext();

      // The scope keys match those used by setXMLAsString and initialize. This lets the resolvers,
      // the measure dimension and the migration state reach getXML through the context. On any
      // failure the error is reported and null is returned.
      ObjectScope objscopeNew = new ObjectScope();
      if (m_calcIDResolver != null)
        objscopeNew.addObject("PersistableIDResolver", m_calcIDResolver);
      if (m_strMeasureID != null)
        objscopeNew.addObject("MeasDimName", m_strMeasureID);
      if (areWeMigrating())
        objscopeNew.addObject("migration", m_migrationFlag);        
      if (m_converter != null)
        objscopeNew.addObject("full_path_to_guid_converter", m_converter);
      obj.setScope(objscopeNew);

      XMLObjectWriter xmlobjwriter = new XMLObjectWriter();
      xmlobjwriter.writeObjectNode((ObjectNode)getXML(obj));
      strRet = xmlobjwriter.toString();

    } catch (Exception e) {    
      if (getErrorHandler() != null)
        getErrorHandler().error(e, getClass().getName(), "getXMLAsString");
    }    
    return strRet;
  }

  /**
   * Makes this object anonymous.
   * @action
   */
  public void makeAnonymous() {

    //Clear the persistable attributes, which hold the name.
    setPersistableAttributes(null);

    //Anonymize every owned component.
    AggregateInfo[] arComps = getPersistableComponents();
  
    // getPersistableComponents returns null in this class, so this loop runs only when an override
    // supplies components.
    if (arComps != null) {
      for (int i = 0; i < arComps.length; i++) {    
        if (arComps[i] != null) {
          Persistable p = arComps[i].getPersistable();
          if (p instanceof Anonymizer) {
            ((Anonymizer)p).makeAnonymous();
          }
        }
      }
    }

  }

  /**
   * Name, description and folder follow the attributes only when pa is non-null. Passing null
   * detaches the attributes but leaves those three fields as they were. The folder is the parent
   * of the full path, so "/a/b/calc" gives "/a/b".
   */
  public void setPersistableAttributes(PersistableAttributes pa) {

    m_persistableAttribs = pa;

    //Set the name. Persistable interface name is now accessed through
    //persistable attributes.
    if (pa != null) {
      setName(pa.getObjectName());
      setDescription(pa.getDescription());
      setFolder(getRelativePath(pa.getObjectFullPathName()));
    }
  
  }

  public void setPersistableComponents(AggregateInfo[] arPersistableComps) {

     // A null or empty component array leaves the dependent IDs unchanged.
     if (arPersistableComps == null || arPersistableComps.length == 0)
          return;

     // During migration with a GUID converter, dependent IDs are translated through
     // PersistableUtilities. Otherwise the IDResolver maps them against the supplied components.
     // With neither, nothing changes.
     if (areWeMigrating() && m_converter != null ) {

       Vector vDep = getDependentIDs(getMeasureDimension());
       
       //then set it back.
       XMLContext obj = new XMLContext();
       //These are needed to set measure ID correctly.
       ObjectScope objscopeNew = new ObjectScope();
       if (getMeasureDimension() != null)
         objscopeNew.addObject("MeasDimName", getMeasureDimension());
       objscopeNew.addObject("migration", m_migrationFlag);
       objscopeNew.addObject("full_path_to_guid_converter", m_converter);
       obj.setScope(objscopeNew);
       //and set the DependentID!!!
       vDep = PersistableUtilities.getDependentID(obj, vDep, false, null);
       setDependentIDs(getMeasureDimension(), vDep);
     }
     else {  

       // replace the dependency ids with the new names
       try {

         oracle.dss.datautil.persistence.IDResolver calcIDResolver = getIDResolver();  
         if(calcIDResolver != null){
           calcIDResolver.setAggregateInfos(arPersistableComps);
           Vector vDependentIDs = getDependentIDs(getMeasureDimension());
           List vIds = calcIDResolver.getResolvedIDs(calcIDResolver.getIDs(vDependentIDs, null));
           // A null resolution keeps the current IDs.
           if (vIds != null){
             vDependentIDs = new Vector(vIds);
             vDependentIDs = setDependentIDs(getMeasureDimension(), vDependentIDs);
           }
         }

       } catch (Exception e) {       
         if(getErrorHandler() != null)
           getErrorHandler().error(e, getClass().getName(), "setPersistableComponents");
       }
    }

  }
  
  public void setVersion(String strVersion) {
    m_strVersion = strVersion;
  }

  public String getVersion(){
    return m_strVersion;
  }  

  
  /**
   * CalcStep XML unmarshal.
   * @param context The XML context.
   * @param objInput The XML input.
   * @action
   */
  @Override
  public void setXML(XMLContext context, Object objInput) {    

    ObjectNode diNode = (ObjectNode)objInput;

    //Check to see if the toplevel, CalcStep node, has a version
    //property. If not, set it to an older version value...do this
    //first since version is used in processing!!!!
    String strVersion = null;
    try {
      strVersion = diNode.getPropertyValueAsString(PROPERTY_VERSION);  
    } catch (NoSuchPropertyException e1) {
      strVersion = CalcStep.PRE_STAMP_VERSION;
    }
    this.setVersion(strVersion);
    // This check runs before any other property is read and outside the try below. A document
    // stamped newer than VERSION_32 therefore aborts the whole load with a RuntimeException
    // instead of being logged. An unstamped document counts as PRE_STAMP_VERSION and always
    // passes, because compareVersions("2.5.0.7.1", "3.2") is -1.
    this.processMismatchedXML(this.getVersion(), CalcStep.VERSION_32);
      
    try {     

      // The attribute bag must be loaded before the Type property is read. getCalcType(String)
      // asks the bag first and only then falls back to the built-in names. Reading Type first
      // would turn every bag-defined name into -1, which isType rejects, and the type would stay
      // unset.
      ObjectNode onledAttribBag = diNode.getPropertyValueAsObjectNode(CalcStep.PROPERTY_CALCSTEP_ATTRIBUTEBAG);
      if (onledAttribBag != null) getCalcStepAttributeBag().setXML(context, onledAttribBag);
      
      //In the case of load, call setProperty to munge the
      //node, and set property values, then set the bitset. 
      setProperty(diNode, PROPERTY_SHORTNAME);
      setProperty(diNode, PROPERTY_MEDIUMNAME);
      setProperty(diNode, PROPERTY_LONGNAME);
      setProperty(diNode, PROPERTY_CALCID); 
      setProperty(diNode, PROPERTY_TYPE);

      // Each optional property has its own try, so a document written without it still goes on to
      // Dimension, Description and the options.
      try {
        setProperty(diNode, PROPERTY_NUMBER_FORMAT_STRING);  
      } catch (Exception e) {
        if (getErrorHandler()!= null) {
          //optional property; ignore
        }
      }
      
      try {
        setProperty(diNode, PROPERTY_NUMBER_FORMAT_CATEGORY);    
      } catch (Exception e) {
        if (getErrorHandler()!= null) {
          //optional property; ignore
        }
      }

      try {
        setProperty(diNode, PROPERTY_DEFAULT_EVALUATOR_TYPE);  
      } catch (Exception e) {
        if (getErrorHandler()!= null) {
          //optional property; ignore
        }
      }

      try {
        setProperty(diNode, PROPERTY_ANALYTIC_WORKSPACE);  
      } catch (Exception e) {
        if (getErrorHandler()!= null) {
          //optional property; ignore
        }
      }

      setProperty(diNode, PROPERTY_DIMENSION);
      setProperty(diNode, PROPERTY_DESCRIPTION);
     
      setOptions(diNode, getOptions());
      
    } catch (NoSuchPropertyException e){
      if (getErrorHandler() != null) {
        getErrorHandler().log(e.toString(), getClass().getName(), "setXML");
      }       
    } catch (IllegalArgumentException illegalarg) {    
      if (getErrorHandler() != null) {
        getErrorHandler().error(illegalarg, getClass().getName(), "setXML");
      }
    }
  }  
 

  /**
   * Sets this calculation step from its XML representation as a string.
   */    
  public boolean setXMLAsString(String strInput) throws BIPersistenceException {

    // Only failures that escape setXML reach the catch: a parse error, a non-ObjectNode root, or
    // the version check's RuntimeException. Missing required properties are logged inside setXML,
    // and this method still returns true.
    try {
    
      XMLContext obj = new XMLContext();
    
      ObjectScope objscopeNew = new ObjectScope();
      if (m_calcIDResolver != null)
        objscopeNew.addObject("PersistableIDResolver", m_calcIDResolver);
      if (m_strMeasureID != null)
        objscopeNew.addObject("MeasDimName", m_strMeasureID);
      if (areWeMigrating())
        objscopeNew.addObject("migration", m_migrationFlag);
      if (m_converter != null)
        objscopeNew.addObject("full_path_to_guid_converter", m_converter);
      obj.setScope(objscopeNew);

      setXML(obj, getObjectNode(strInput));
      
      return true;
   
    } catch (Exception e) {    
      ResourceBundle rb =
        ResourceBundle.getBundle("oracle.dss.selection.resource.SelectionBundle",
                                 Locale.getDefault());
      String errToClient = null;
      if (rb != null)
        errToClient = rb.getString("11003");
      // The original failure is kept as the cause of the wrapped exception.
      throw new BIPersistenceException(errToClient, e);
    }    

  }  

  /**
   * Returns an instance of the CalcStep object.
   * @param obj The state object holding the XML stream.
   * @param extras Stores scope and other objects
   * @return The <code>ObjectInstance</code> used to create the CalcStep.
   * @action
   */
  public Persistable getObjectInstance(StateObject obj, Hashtable extras) throws Exception {
	
    // Only the StepClass property is read. The returned instance is newly constructed and carries
    // none of the stored state, which must be loaded separately. obj must be a StateAgent.
    CalcStep   calcStepRet        = null;     
    if (obj == null)
      throw new IllegalArgumentException();
     
    ObjectNode diNode = getObjectNode(((StateAgent)obj).getXMLStream());
    if (diNode == null)
      throw new NullPointerException();
    
    //Internally, our XML might have a stepClass element. 
    //So, figure it out.
    String strStepClassName = 
    Selection.getXMLStringProperty(diNode.getPropertyValueAsString(CalcStep.PROPERTY_STEPCLASS));

    if (strStepClassName == null)
      throw new NullPointerException();

    Class clazz = Utility.loadClass(strStepClassName);

    if(clazz == null)
      throw new NullPointerException();
    else if (!CalcStep.class.isAssignableFrom(clazz))
      throw new ClassCastException(strStepClassName);
    else
      calcStepRet = (CalcStep)clazz.newInstance();
    
    return calcStepRet;
  }
   
  /**
   * Returns the name of the object class that will be used to instantiate the CalcStep.
   * @param strClassName The CalcStep class name.
   * @return The name of the object class that will be used to instantiate the CalcStep.
   * @action
   */
  public String getObjectInstanceClassName(String strClassName) {
    return null;
  }
   
  /**
   * Sets the name of the object class that will be used to instantiate the CalcStep.
   * @param strClassName The CalcStep class name.
   * @param strClassNameToUse The name of the object class that will be used to 
   * instantiate the CalcStep.
   * @action
   */
  public void setObjectInstanceClassName(String strClassName, String strClassNameToUse) {
  }
   
  /**
   * Returns the name of the definition of the CalcStep object to use.
   * @param strClassName The CalcStep class name.
   * @return The name of the definition.
   * @action
   */
  public String getObjectDefName(String strClassName) {
    return null;
  }
   
  /**
   * Sets the name of the definition of the CalcStep object to use.
   * @param strClassName The CalcStep class name.
   * @param strDefToUse The name of the definition.
   * @action
   */
  public void setObjectDefName(String strClassName, String strDefToUse) {
  } 
   
  /**
   * Helper method for debug and reference: output the structure of this step
   * NOTE: if subclasses of CalcSteps are allowed to contain Step fields,
   * they should override this method to output their contents.
   */
  public void dump() {
    // the default CalcStep has no 'Step' fields
  }

  /**
   * For debug, dump the contents of the calcstep (or subclass to output) 
   */
  @Override
  public String toString() {
    String dump = super.toString(); // dump our Step information first

    dump += "\nCalculation ID: " + getID() + "\n" +
            "Description: " + getDescription() + "\n" +
            "Folder: " + getFolder() + "\n" +
            "Calculation Type: " + getCalcType(getType()) + "\n" +
            "Measures: " + Selection.dumpList(getMeasures(), getMetadataPrinter(), getMetadataPrinter().getMeasureType()) + "\n" +
            "Options: " + getOptions();

    return dump;
  }
   
  public void setDescription(String strDescription) {
    m_strDescription = strDescription;
  }

  public void setName(String strName) {
    m_strName = strName;
  }   

  public String getPath() {  
    // The path is the bare name and does not include the folder.
    return getName();
  }

  public String getName(){
    return m_strName;
  }

  public String getDescription(){
    return m_strDescription;
  }

  public String getLongLabel(){
    return getDescription(2);
  }

  public String getMediumLabel(){
    return getDescription(1);
  }

  public String getShortLabel(){
    return getDescription(0);
  }

  public String getAWname(){
    return getAWID();
  }

  public String getDataType(){
    return "Double";
  }

  public void addErrorHandler(ErrorHandler errorHandler){
    m_errorHandler = errorHandler;
  }
  
  public void removeErrorHandler(){
    // Every report made through getErrorHandler is guarded by a null check, so after this call
    // those errors are dropped.
    m_errorHandler = null;
  }
  
  public ErrorHandler getErrorHandler(){
    return m_errorHandler;
  }
  
  public void setIDResolver(oracle.dss.datautil.persistence.IDResolver r) {
    m_idResolver = r;
  }
  
  public oracle.dss.datautil.persistence.IDResolver getIDResolver() {
    return m_idResolver;
  }

  public void setMetadataManagerServices(MetadataManagerServices mgr) {
    m_metadataManagerServices = mgr;
  }

  public MetadataManagerServices getMetadataManagerServices() {
    return m_metadataManagerServices;
  }

  /**
   * Gets the calculation type as a string for the specified integer value.
   * @param nCalculationType The calculation type.
   * @return The calculation type as a string.
   * @action
   */
  public String getCalcType(int nCalculationType){ 
    // The bag's XML name wins; the switch covers only the built-in names. Types without a case
    // give null, for example the financial range, CALCTYPE_CUSTOM and CALCTYPE_PERCENTDIFFERENCE.
    // getXML then writes a null Type.
    CalcStepAttributeBag calcStepAttributeBag = getCalcStepAttributeBag(); 
    if (calcStepAttributeBag != null ) {
        try {
          String strClassNamePerCalc = calcStepAttributeBag.getCalcTypeXML(nCalculationType);
          if (strClassNamePerCalc != null) {
            return strClassNamePerCalc;
          }
        } catch (Exception e) {
          if (getErrorHandler() != null) 
            getErrorHandler().error(e, getClass().getName(), "getCalcType (int)");
        }
    }
    switch(nCalculationType) {
      case CalcStep.CALCTYPE_AGGREGATE:
        return CALCTYPE_AGGREGATE_XML;
      case CalcStep.CALCTYPE_ABS:
        return CALCTYPE_ABS_XML;
      case CalcStep.CALCTYPE_ADDITION:
        return CALCTYPE_ADDITION_XML;
      case CalcStep.CALCTYPE_DIVISION:
        return CALCTYPE_DIVISION_XML;
      case CalcStep.CALCTYPE_EXPONENT:
        return CALCTYPE_EXPONENT_XML;
      case CalcStep.CALCTYPE_MOD:
        return CALCTYPE_MOD_XML;
      case CalcStep.CALCTYPE_MULTIPLICATION:
        return CALCTYPE_MULTIPLICATION_XML;
      case CalcStep.CALCTYPE_REMAINDER:
        return CALCTYPE_REMAINDER_XML;
      case CalcStep.CALCTYPE_SUBTRACTION:  
        return CALCTYPE_SUBTRACTION_XML;
      case CalcStep.CALCTYPE_CUMULATIVETOTAL:  
        return CALCTYPE_CUMULATIVETOTAL_XML;
      case CalcStep.CALCTYPE_DIFFERENCE:  
        return CALCTYPE_DIFFERENCE_XML;
      case CalcStep.CALCTYPE_HIERREF:  
        return CALCTYPE_HIERREF_XML;
      case CalcStep.CALCTYPE_INDEX:
        return CALCTYPE_INDEX_XML;
      case CalcStep.CALCTYPE_PERCENTMARKUP:
        return CALCTYPE_PERCENTMARKUP_XML;
      case CalcStep.CALCTYPE_PERCENTVARIANCE:  
        return CALCTYPE_PERCENTVARIANCE_XML;
      case CalcStep.CALCTYPE_PROPORTION:
        return CALCTYPE_PROPORTION_XML;
      case CalcStep.CALCTYPE_RANK:  
        return CALCTYPE_RANK_XML;
      case CalcStep.CALCTYPE_RATIO:  
        return CALCTYPE_RATIO_XML;
      case CalcStep.CALCTYPE_SHARE:
        return CALCTYPE_SHARE_XML;
      case CalcStep.CALCTYPE_VARIANCE:
        return CALCTYPE_VARIANCE_XML;
      case CalcStep.CALCTYPE_FINVARIANCE:
        return CALCTYPE_FINVARIANCE_XML;
      case CalcStep.CALCTYPE_FINPERCENTVARIANCE:
        return CALCTYPE_FINPERCENTVARIANCE_XML;
      case CalcStep.CALCTYPE_LAG:
        return CALCTYPE_LAG_XML;
      case CalcStep.CALCTYPE_LAGDIFFERENCE:  
        return CALCTYPE_LAGDIFFERENCE_XML;
      case CalcStep.CALCTYPE_LAGPERCENT:  
        return CALCTYPE_LAGPERCENT_XML;
      case CalcStep.CALCTYPE_LEAD:  
        return CALCTYPE_LEAD_XML;
      case CalcStep.CALCTYPE_LAG_LEVEL:
        return CALCTYPE_LAG_LEVEL_XML;
      case CalcStep.CALCTYPE_LAGDIFFERENCE_LEVEL:  
        return CALCTYPE_LAGDIFFERENCE_LEVEL_XML;
      case CalcStep.CALCTYPE_LAGPERCENT_LEVEL:  
        return CALCTYPE_LAGPERCENT_LEVEL_XML;
      case CalcStep.CALCTYPE_LEAD_LEVEL:
        return CALCTYPE_LEAD_LEVEL_XML;
      case CalcStep.CALCTYPE_CHANGE:
        return CALCTYPE_CHANGE_XML;
      case CalcStep.CALCTYPE_CHANGEPERCENT:  
        return CALCTYPE_CHANGEPERCENT_XML;
      case CalcStep.CALCTYPE_CROSSOVER:
        return CALCTYPE_CROSSOVER_XML;
      case CalcStep.CALCTYPE_MOVINGAVERAGE:  
        return CALCTYPE_MOVINGAVERAGE_XML;
      case CalcStep.CALCTYPE_MOVINGMAXIMUM:  
        return CALCTYPE_MOVINGMAXIMUM_XML;
      case CalcStep.CALCTYPE_MOVINGMINIMUM:
        return CALCTYPE_MOVINGMINIMUM_XML;
      case CalcStep.CALCTYPE_MOVINGTOTAL:
        return CALCTYPE_MOVINGTOTAL_XML;
      case CalcStep.CALCTYPE_YEARTODATE:
        return CALCTYPE_YEARTODATE_XML;
      case CalcStep.CALCTYPE_YEARTOGO:  
        return CALCTYPE_YEARTOGO_XML;
      case CalcStep.CALCTYPE_CUSTOM_AGG_DYNAMIC:  
        return CALCTYPE_CUSTOM_AGG_DYNAMIC_XML;
      case CalcStep.CALCTYPE_CUSTOM_AGG_STATIC:
        return CALCTYPE_CUSTOM_AGG_STATIC_XML;
      case CalcStep.CALCTYPE_CUSTOM_MEMBER:
        return CALCTYPE_CUSTOM_MEMBER_XML;
      case CalcStep.CALCTYPE_CUSTOM_AGG_MIN:
        return CALCTYPE_CUSTOM_AGG_MIN_XML;
      case CalcStep.CALCTYPE_CUSTOM_AGG_MAX:  
        return CALCTYPE_CUSTOM_AGG_MAX_XML;
      case CalcStep.CALCTYPE_CUSTOM_AGG_SUM:         
        return CALCTYPE_CUSTOM_AGG_SUM_XML;
      case CalcStep.CALCTYPE_CUSTOM_AGG_AVG:         
        return CALCTYPE_CUSTOM_AGG_AVG_XML;
      case CalcStep.CALCTYPE_CUSTOM_AGG_COUNT:         
        return CALCTYPE_CUSTOM_AGG_COUNT_XML;
      case CalcStep.CALCTYPE_CUSTOM_AGG_PLUS_MINUS:         
        return CALCTYPE_CUSTOM_AGG_PLUS_MINUS_XML;
      case CalcStep.CALCTYPE_PERIODTODATE_LEVEL:         
        return CALCTYPE_PERIODTODATE_LEVEL_XML;
      default:
        return null;
    }
  }
   
  /**
   * Gets the calculation type as an integer for the specified string value.
   * @param strCalculationType The calculation type.
   * @return The calculation type as an integer.
   * @action
   */
  public int getCalcType(String strCalculationType){

    // Matching is case-insensitive, and -1 is returned for null or unknown names. A bag answer of
    // -1 means no match and falls through to the built-in names. The branches below must remain
    // the inverse of getCalcType(int), or a type will not survive a save and load.
    int nRet = -1;

    if (strCalculationType == null)
      return nRet;

    CalcStepAttributeBag calcStepAttributeBag = getCalcStepAttributeBag(); 

    if (calcStepAttributeBag != null ) {
        try {
          int intValue = calcStepAttributeBag.getXMLCalcType(strCalculationType);
          if (intValue != -1) {
	       return intValue;
          }
        } catch (Exception e) {
          if (getErrorHandler() != null) 
            getErrorHandler().error(e, getClass().getName(), "getCalcType (String)");
        }
    }

    if (strCalculationType.equalsIgnoreCase(CALCTYPE_ABS_XML))
      return CalcStep.CALCTYPE_ABS;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_ADDITION_XML))
      return CalcStep.CALCTYPE_ADDITION;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_AGGREGATE_XML))
      return CalcStep.CALCTYPE_AGGREGATE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_DIVISION_XML))
      return CalcStep.CALCTYPE_DIVISION;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_EXPONENT_XML))
      return CalcStep.CALCTYPE_EXPONENT;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_MOD_XML))
      return CalcStep.CALCTYPE_MOD;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_MULTIPLICATION_XML))
      return CalcStep.CALCTYPE_MULTIPLICATION;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_REMAINDER_XML))
      return CalcStep.CALCTYPE_REMAINDER;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_SUBTRACTION_XML))
      return CalcStep.CALCTYPE_SUBTRACTION;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUMULATIVETOTAL_XML))   
      return CalcStep.CALCTYPE_CUMULATIVETOTAL;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_DIFFERENCE_XML)) 
      return CalcStep.CALCTYPE_DIFFERENCE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_HIERREF_XML)) 
      return CalcStep.CALCTYPE_HIERREF;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_INDEX_XML)) 
      return CalcStep.CALCTYPE_INDEX;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_PERCENTMARKUP_XML)) 
      return CalcStep.CALCTYPE_PERCENTMARKUP;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_PERCENTVARIANCE_XML)) 
      return CalcStep.CALCTYPE_PERCENTVARIANCE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_PROPORTION_XML)) 
      return CalcStep.CALCTYPE_PROPORTION;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_RANK_XML)) 
      return CalcStep.CALCTYPE_RANK;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_RATIO_XML)) 
      return CalcStep.CALCTYPE_RATIO;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_SHARE_XML)) 
      return CalcStep.CALCTYPE_SHARE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_VARIANCE_XML)) 
      return CalcStep.CALCTYPE_VARIANCE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_FINVARIANCE_XML)) 
      return CalcStep.CALCTYPE_FINVARIANCE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_FINPERCENTVARIANCE_XML)) 
      return CalcStep.CALCTYPE_FINPERCENTVARIANCE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_LAG_XML)) 
      return CalcStep.CALCTYPE_LAG;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_LAGDIFFERENCE_XML)) 
      return CalcStep.CALCTYPE_LAGDIFFERENCE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_LAGPERCENT_XML)) 
      return CalcStep.CALCTYPE_LAGPERCENT;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_LEAD_XML)) 
      return CalcStep.CALCTYPE_LEAD;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_LAG_LEVEL_XML)) 
      return CalcStep.CALCTYPE_LAG_LEVEL;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_LAGDIFFERENCE_LEVEL_XML)) 
      return CalcStep.CALCTYPE_LAGDIFFERENCE_LEVEL;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_LAGPERCENT_LEVEL_XML)) 
      return CalcStep.CALCTYPE_LAGPERCENT_LEVEL;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_LEAD_LEVEL_XML)) 
      return CalcStep.CALCTYPE_LEAD_LEVEL;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CHANGE_XML)) 
      return CalcStep.CALCTYPE_CHANGE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CHANGEPERCENT_XML))  
      return CalcStep.CALCTYPE_CHANGEPERCENT;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CROSSOVER_XML)) 
      return CalcStep.CALCTYPE_CROSSOVER;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_MOVINGAVERAGE_XML)) 
      return CalcStep.CALCTYPE_MOVINGAVERAGE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_MOVINGMAXIMUM_XML)) 
      return CalcStep.CALCTYPE_MOVINGMAXIMUM;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_MOVINGMINIMUM_XML)) 
      return CalcStep.CALCTYPE_MOVINGMINIMUM;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_MOVINGTOTAL_XML)) 
      return CalcStep.CALCTYPE_MOVINGTOTAL;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_YEARTODATE_XML)) 
      return CalcStep.CALCTYPE_YEARTODATE;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_YEARTOGO_XML)) 
      return CalcStep.CALCTYPE_YEARTOGO;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUSTOM_AGG_DYNAMIC_XML)) 
       return CalcStep.CALCTYPE_CUSTOM_AGG_DYNAMIC;   
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUSTOM_AGG_STATIC_XML)) 
       return CalcStep.CALCTYPE_CUSTOM_AGG_STATIC; 
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUSTOM_MEMBER_XML)) 
       return CalcStep.CALCTYPE_CUSTOM_MEMBER;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUSTOM_AGG_MIN_XML)) 
       return CalcStep.CALCTYPE_CUSTOM_AGG_MIN; 
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUSTOM_AGG_MAX_XML)) 
       return CalcStep.CALCTYPE_CUSTOM_AGG_MAX;
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUSTOM_AGG_SUM_XML)) 
       return CalcStep.CALCTYPE_CUSTOM_AGG_SUM;	
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUSTOM_AGG_AVG_XML)) 
       return CalcStep.CALCTYPE_CUSTOM_AGG_AVG;	
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUSTOM_AGG_COUNT_XML)) 
       return CalcStep.CALCTYPE_CUSTOM_AGG_COUNT;   
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_CUSTOM_AGG_PLUS_MINUS_XML)) 
       return CalcStep.CALCTYPE_CUSTOM_AGG_PLUS_MINUS;   
    else if (strCalculationType.equalsIgnoreCase(CALCTYPE_PERIODTODATE_LEVEL_XML)) 
       return CalcStep.CALCTYPE_PERIODTODATE_LEVEL;


    return nRet;
  }

  /**
   * True as soon as one dependent measure has a time dimension. Without metadata manager services
   * getTimeDimensions returns null, and the result is false.
   */
  protected boolean isDimensionedByTime() throws MetadataManagerException {
		    
    //get measures
    Vector vDepIDs = getDependentIDs(getMeasureDimension());
    if (vDepIDs == null || vDepIDs.isEmpty() )
      return false;

    Iterator it = vDepIDs.iterator();
    if(it != null){
      while(it.hasNext()){
        //get time dims associated with measures.
        String strDepID = (String)it.next(); 
        Vector timeDimensions = getTimeDimensions(getMetadataManagerServices(), strDepID);
        if (timeDimensions != null&& !(timeDimensions.isEmpty()))
          return true;
      }
    }

    return false;
    
  } 

  /**
   * Returns the unique IDs of the time dimensions, or null, never an empty Vector, when there are
   * none. A null mms gives null. A null strDepID scans every dimension known to mms. An unknown
   * measure ID gives null.
   */
  public static Vector getTimeDimensions(MetadataManagerServices mms, String strDepID)  throws MetadataManagerException{

    if (mms == null)
      return null;

    Vector vTimeDims = null;

    MDDimension dims[] = null;

    MDMeasure measure = null;
    
    if (strDepID != null){
      measure = (MDMeasure)mms.getMDObject("Unique ID", strDepID, "Measure");
      if (measure != null)
        dims = measure.getDimensions();
    } 
   else
      dims = mms.getDimensions();

    if (dims == null) 
      return null;

    for (int i = 0; i < dims.length; i++) {
         if (dims[i].isTimeDimension()) {
           if (vTimeDims == null) {
             vTimeDims = new Vector();
           }
           vTimeDims.addElement(dims[i].getUniqueID());
         }
    }
    
    return vTimeDims;
    
  }
   
  /**
   * True as soon as one dependent measure ID has driver type "PSR"; no dependent IDs means false.
   */
  protected boolean isAggregated(){
    Vector vDepIDs         = null;
    
    boolean bAggregated = false;
    //get measures
    vDepIDs = getDependentIDs(getMeasureDimension());
    if (vDepIDs == null || vDepIDs.isEmpty() )
      return bAggregated;
    
    Iterator it = vDepIDs.iterator();
    if(it != null){
      while(it.hasNext()){
        String strDepID = (String)it.next(); 
        String strType = MMUtilities._getDriverType(strDepID);
        if ("PSR".equals(strType)) 
          return true;
      }
    }

    return bAggregated;
    
  }
  
  /**
   * Builds the attribute string stored as CompSubType2, with one "key:value;" entry each. Labels
   * appear only when non-empty, and label text is appended as is. A short label "Sales" with no
   * other labels on a non-aggregated step gives "SL:Sales;A:N;".
   */
  protected String getAttributes() {

    StringBuffer sbAttribs = new StringBuffer();
    String strATTR = null;

    strATTR = getShortLabel();
    if (strATTR != null && !(strATTR.equals("")) ){
      sbAttribs.append(ATTRIBUTE_SHORT_LABEL);
      sbAttribs.append(ATTRIBUTE_DELIMITER);
      sbAttribs.append(strATTR);
      sbAttribs.append(ATTRIBUTES_DELIMITER);
    }

    strATTR = getMediumLabel();
    if (strATTR != null && !(strATTR.equals("")) ){
       sbAttribs.append(ATTRIBUTE_MEDIUM_LABEL);
       sbAttribs.append(ATTRIBUTE_DELIMITER);
       sbAttribs.append(strATTR);
       sbAttribs.append(ATTRIBUTES_DELIMITER);
    }

    strATTR = getLongLabel();
    if (strATTR != null && !(strATTR.equals("")) ){
      sbAttribs.append(ATTRIBUTE_LONG_LABEL);
      sbAttribs.append(ATTRIBUTE_DELIMITER);
      sbAttribs.append(strATTR);
      sbAttribs.append(ATTRIBUTES_DELIMITER);
    }
 
   // The aggregated entry is always appended, as Y or N, so this method always returns a non-empty
   // string.
   if (isAggregated()){
      sbAttribs.append(ATTRIBUTE_AGGREGATED);
      sbAttribs.append(ATTRIBUTE_DELIMITER);
      sbAttribs.append(ATTRIBUTE_VALUE_YES);
      sbAttribs.append(ATTRIBUTES_DELIMITER);    
   }
   else{
     sbAttribs.append(ATTRIBUTE_AGGREGATED);
     sbAttribs.append(ATTRIBUTE_DELIMITER);
     sbAttribs.append(ATTRIBUTE_VALUE_NO);
     sbAttribs.append(ATTRIBUTES_DELIMITER);
   }

    if(sbAttribs.length() == 0)
      return null;
    
    return sbAttribs.toString();
    
  }
  
  protected  String getMeasureQDR(QDR qdr){
    // Returns the data of the member on the QDR's measure dimension as a string. The result is
    // null when the QDR, its measure dimension or that member is missing.
    String strMeasureID = null;
    if (qdr != null) {
      String strKey = qdr.getMeasureDim();
      if (strKey != null) {
        QDRMember qm = qdr.getDimMember(strKey);
        if (qm != null)
          strMeasureID = qm.getData().toString();      
      }
    }
    return strMeasureID;
  }

  protected  String getMeasureOlapQDR(OlapQDR oq){
    String strMeasureID = null;
    if (oq != null) {
      String strKey = oq.getMeasureDim();
      if (strKey != null) {
        OlapQDRMember qm = (OlapQDRMember)oq.getDimMember(strKey);
        if (qm != null)
          strMeasureID = qm.getData().toString();      
      }
    }
    return strMeasureID;
  }

  protected String getMeasureID(CalcValue cv){
    if (cv == null){
      return null;
    }
    // Dispatches on the declared CalcValue type; any type other than these three gives null.
    String strMeasureID = null;
    
    if (cv.getType() == OlapQDR.class){   
      strMeasureID = getMeasureOlapQDR((OlapQDR)(cv.getValue()));
    } else if (cv.getType() == QDR.class){   
      strMeasureID = getMeasureQDR((QDR)(cv.getValue()));
    } else if (cv.getType() == String.class){
      strMeasureID = (String)cv.getValue();
    } 
    return strMeasureID;
  }  

  protected Object getBooleanXML(XMLContext obj, CalcValue cv) throws Exception {

    ObjectNode node = new ObjectNode(CALCVALUE_BOOLEANVALUE);
    // A null Boolean value raises a plain Exception, which fails the operand being written.
    Boolean booValue = (Boolean)cv.getValue();
    if (node == null || booValue == null){
      throw new Exception();
    } else {
      node.addProperty(PROPERTY_VALUE, booValue.booleanValue());
    }

    return node;

  }

  protected Object getNumberXML(XMLContext obj, CalcValue cv) throws Exception {

    ObjectNode node = null;
    Float floatValue = null;
    Integer integerValue = null;
    Long longValue = null;
    Double doubleValue = null;

    // Create a node of the CalcValue
    node = new ObjectNode(CALCVALUE_NUMBERVALUE);
    
    // Get the Number container of the value
    if(Float.class == cv.getType()){
	  floatValue = (Float)cv.getValue();
      if (floatValue == null) {
        throw new Exception();
      } else {
        node.addProperty(PROPERTY_VALUE, floatValue.doubleValue());
      }
    } else if(Integer.class == cv.getType()){
      integerValue = (Integer)cv.getValue();
      if (integerValue == null) {
        throw new Exception();
      } else {
        node.addProperty(PROPERTY_VALUE, integerValue.intValue());
      }
    } else if(Long.class == cv.getType()){
      longValue = (Long)cv.getValue();
      if (longValue == null) {
        throw new Exception();
      } else {
        node.addProperty(PROPERTY_VALUE, longValue.longValue());
      }
    } else if(Double.class == cv.getType()){
      doubleValue = (Double)cv.getValue();
      if (doubleValue == null) {
        throw new Exception();
      } else {
        node.addProperty(PROPERTY_VALUE, doubleValue.doubleValue());
      }
    }

    // A declared type other than the four number classes returns the node with no Value property.
    return node;

  }

  protected Object getStringXML(XMLContext obj, CalcValue cv) throws Exception {

    ObjectNode node = new ObjectNode(CALCVALUE_STRINGVALUE);
    // A null string fails the write. On load, by contrast, getXMLStringValue turns a missing value
    // into an empty string.
    String strValue = (String)cv.getValue();
	if (node == null || strValue == null) { 
      throw new Exception();
	} else {
      node.addProperty(PROPERTY_VALUE, strValue);
	}

    return node;

  }

  protected ContainerNode getVectorXML(XMLContext obj, CalcValue cv) throws Exception {

    ContainerNode node = null;

    // Only values declared as Vector are written here; any other declared List type leaves the
    // node null.
    if (cv.getType() == Vector.class) {
      List vectVals = (List)cv.getValue();
      // A null or empty list yields a null node, which makes getCalcValueXML throw.
      if (vectVals != null && !vectVals.isEmpty() ) {
        node = new ContainerNode(CALCVALUE_LISTVALUE);
        Object obj2 = null;
        for (Iterator it = vectVals.iterator(); it.hasNext();) {
          obj2 = it.next();
          // Elements that are not CalcValue instances, including nulls, are skipped, so the list
          // read back can be shorter than the list written.
          if (obj2 != null && obj2 instanceof CalcValue) {
            node.addContainedObject(getCalcValueXML(obj, (CalcValue)obj2));
          }
        }
      }
    }
    return node;
  }

  protected ObjectNode getCalcValueXML(XMLContext obj, CalcValue cv) throws Exception {

    ObjectNode nodeRet = new ObjectNode(CALCSTEP_CALCVALUE);  
    // A null value is still written, with DataType "Invalid" and no payload; getCalcValueDataType
    // maps that back to null on load.
    if (cv == null) {
      nodeRet.addProperty(PROPERTY_DATATYPE, PROPERTY_DATATYPE_INVALID);
      return nodeRet;
    } else {
      // DataType holds the fully qualified class name. The readers compare it case-insensitively
      // against the same class names.
      nodeRet.addProperty(PROPERTY_DATATYPE, cv.getType().getName());
    }
    Object objXML = null;
    // The four number types share one branch. A Float is written through its double value and
    // narrowed back to float by getXMLNumberValue on load.
    if(cv.getType() == Float.class || cv.getType() == Integer.class 
       || cv.getType() == Long.class || cv.getType() == Double.class) {
      // all is handled in getNumberXML
      objXML = getNumberXML(obj, cv);
    } else {
      if (cv.getType() == OlapQDR.class) {
        OlapQDR oqdr = (OlapQDR)cv.getValue();
        objXML = oqdr.getXML(obj);
      } else if (cv.getType() == QDR.class) {
        QDR qdr = (QDR)cv.getValue();
        //For CalcStepEvaluator we need to get all the properties so we need to set
        //this flag to true (so we don't strip out the MeasureDimension stuff)
        if (obj == null) {
            // Without a context or scope, a new one is created here so that the all-properties
            // flag can still reach qdr.getXML.
            obj = new XMLContext();
        }
        ObjectScope objscopeNew = obj.getScope(); 
        if (objscopeNew == null) { 
            objscopeNew = new ObjectScope();
            obj.setScope(objscopeNew);
        }
        objscopeNew.addObject("allProperties", new Boolean(true));
        objXML = qdr.getXML(obj);
      } else if (cv.getType() == String.class) {
        objXML = getStringXML(obj, cv);
      } else if (cv.getType() == Selection.class) {
        objXML = ((Selection)cv.getValue()).getXML(obj);
      } else if (cv.getType() == Vector.class) {
        objXML = getVectorXML(obj, cv);
      } else if (cv.getType() == CalcValue.class) {
        objXML = getCalcValueXML(obj, (CalcValue)cv.getValue());
      } else if (cv.getType() == Boolean.class) {
        objXML = getBooleanXML(obj, cv);
      }
    }  
    // A type with no branch above, or an empty list from getVectorXML, leaves objXML null and
    // fails the whole write with a plain Exception.
    if (objXML == null) {
      throw new Exception();
    } else {
      if(objXML instanceof ObjectNode){
        nodeRet.addProperty((ObjectNode)objXML);
      } else if(objXML instanceof ContainerNode){
        nodeRet.addContainer((ContainerNode)objXML);
      }
    }

    return nodeRet;

  }

  protected CalcValue getXMLCalcValue(XMLContext obj, ContainerNode conNode,String strDataType) throws Exception {   
    CalcValue cv = null;
    if (conNode == null || strDataType == null) {
      return cv;
    }
    // Type names match case-insensitively, and an unrecognized name returns null rather than
    // throwing.
    if (strDataType.equalsIgnoreCase(QDR.class.getName())) {
      QDR qdr = new QDR(); 
      qdr.setXML(obj, conNode);
      cv = new CalcValue(qdr, QDR.class);
    } else if (strDataType.equalsIgnoreCase(OlapQDR.class.getName())) {
      OlapQDR qdr = new OlapQDR(); 
      qdr.setXML(obj, conNode);
      cv = new CalcValue(qdr, OlapQDR.class);
    } else if (strDataType.equalsIgnoreCase(Integer.class.getName())) {
      int nValue = conNode.getPropertyValueAsInteger(PROPERTY_VALUE);
      cv = new CalcValue(new Integer(nValue), Integer.class);
    } else if (strDataType.equalsIgnoreCase(Double.class.getName())) {
      double dValue = conNode.getPropertyValueAsDouble(PROPERTY_VALUE);
      cv = new CalcValue(new Double(dValue), Double.class);
    } else if (strDataType.equalsIgnoreCase(Float.class.getName())) {
      float fValue = (float)conNode.getPropertyValueAsDouble(PROPERTY_VALUE);
      cv = new CalcValue(new Float(fValue), Float.class);
    } else if (strDataType.equalsIgnoreCase(Long.class.getName())) {
      long lValue = conNode.getPropertyValueAsLong(PROPERTY_VALUE);
      cv = new CalcValue(new Long(lValue), Long.class);
    } else if (strDataType.equalsIgnoreCase(Boolean.class.getName())) {
      boolean booValue = conNode.getPropertyValueAsBoolean(PROPERTY_VALUE);
      cv = new CalcValue(new Boolean(booValue), Boolean.class);
    } else if (strDataType.equalsIgnoreCase(String.class.getName())) {
      String strValue = conNode.getPropertyValueAsString(PROPERTY_VALUE);
      cv = new CalcValue(new String(strValue), String.class);
    }
    return cv;

  }

  protected CalcValue getXMLCalcValue(XMLContext obj, ObjectNode node) throws Exception {

    Object objRet = null;
    ObjectNode onCV = null;
    CalcValue cv = null;
    
    String strDataTypeMunged = getCalcValueDataType(node);

    // For QDR and OlapQDR this CalcValue is replaced below, because the container reader builds
    // its own.
    cv = new CalcValue(); // Used if Selection type since we already have the type and the value, not just the value

    // "Invalid" yields null without error. Every other unreadable value ends in the Exception at
    // the bottom.
    if (strDataTypeMunged == null) {
      return null;
    } else if (strDataTypeMunged.equalsIgnoreCase(Integer.class.getName())){
      cv.setType(Integer.class);
      objRet = getXMLNumberValue(obj, node);
    } else if (strDataTypeMunged.equalsIgnoreCase(Float.class.getName())){
      cv.setType(Float.class);
      objRet = getXMLNumberValue(obj, node);
    } else if (strDataTypeMunged.equalsIgnoreCase(Long.class.getName())){
      cv.setType(Long.class);
      objRet = getXMLNumberValue(obj, node);
    } else if (strDataTypeMunged.equalsIgnoreCase(Double.class.getName())){
      cv.setType(Double.class);
      objRet = getXMLNumberValue(obj, node);
    } else if (strDataTypeMunged.equalsIgnoreCase(Boolean.class.getName())){
      cv.setType(Boolean.class);
      objRet = getXMLBooleanValue(obj, node);
    } else if (strDataTypeMunged.equalsIgnoreCase(Selection.class.getName())) {
      cv.setType(Selection.class);
      Selection sel = new Selection();
      onCV = node.getPropertyValueAsObjectNode(sel.getTagName());
      // A missing Selection property raises NoSuchPropertyException naming the selection tag.
      if(onCV == null || !(onCV instanceof ObjectNode)){
        throw new NoSuchPropertyException(sel.getTagName());
      }else{
        sel.setXML(obj, onCV);
        objRet = sel;
      }
    } else if (strDataTypeMunged.equalsIgnoreCase(String.class.getName())) {
      cv.setType(String.class);
      objRet = getXMLStringValue(obj, node);
    } else if (strDataTypeMunged.equalsIgnoreCase(OlapQDR.class.getName())) {
      cv.setType(OlapQDR.class);
      OlapQDR tempOlapQDR = new OlapQDR();
      ContainerNode conNode = node.getContainer(tempOlapQDR.getTagName());
      // Without the container, objRet stays null and the method throws.
      if (conNode != null) {
        cv = getXMLCalcValue(obj, conNode, strDataTypeMunged);
        objRet = cv.getValue();
      }
    } else if (strDataTypeMunged.equalsIgnoreCase(QDR.class.getName())) {
      cv.setType(QDR.class);
      QDR tempQDR = new QDR();
      ContainerNode conNode = node.getContainer(tempQDR.getTagName());
      if (conNode != null) {
        cv = getXMLCalcValue(obj, conNode, strDataTypeMunged);
        objRet = cv.getValue();
      }
    } else if (strDataTypeMunged.equalsIgnoreCase(Vector.class.getName())) {
      cv.setType(Vector.class);
      objRet = getXMLListValue(obj, node);
    }

    if (objRet == null) {
      throw new Exception();
    } else {
      cv.setValue(objRet);
    }

    return cv;

  }

  protected Boolean getXMLBooleanValue(XMLContext obj, ObjectNode node) throws Exception{

    Boolean booRet = null;

    ObjectNode diNode = node.getPropertyValueAsObjectNode(CALCVALUE_BOOLEANVALUE, true);
    if (diNode != null) {
      boolean nBoolValue = diNode.getPropertyValueAsBoolean(PROPERTY_VALUE);
      booRet = new Boolean(nBoolValue);
    }
   
    return booRet;

  }

  protected Object getXMLNumberValue(XMLContext obj, ObjectNode node) throws Exception {

    int nIntegerValue = -1;
    float fFloatValue = 0;
    long lLongValue = 0;
    double dDoubleValue = 0.0;
    
    Number numberRet = null;
    ObjectNode diNode = null;
    // DataType is read again from the node rather than passed in. An unsupported type returns
    // null, which getXMLCalcValue turns into an Exception.
    String strDataTypeMunged = Selection.getXMLStringProperty(node.getPropertyValueAsString(CalcStep.PROPERTY_DATATYPE));
    
    if (strDataTypeMunged == null){
      throw new Exception();
    }

    // get the node that contains number values
    diNode = node.getPropertyValueAsObjectNode(CalcStep.CALCVALUE_NUMBERVALUE, true);

    if (strDataTypeMunged.equalsIgnoreCase(Integer.class.getName())){
        nIntegerValue = diNode.getPropertyValueAsInteger(PROPERTY_VALUE);
        numberRet = new Integer(nIntegerValue);
    }else if (strDataTypeMunged.equalsIgnoreCase(Float.class.getName())){
        fFloatValue = (float)diNode.getPropertyValueAsDouble(PROPERTY_VALUE);
        numberRet = new Float(fFloatValue);
    }else if (strDataTypeMunged.equalsIgnoreCase(Long.class.getName())){
        lLongValue = diNode.getPropertyValueAsLong(PROPERTY_VALUE);
        numberRet = new Long(lLongValue);
    }else if (strDataTypeMunged.equalsIgnoreCase(Double.class.getName())){
        dDoubleValue = diNode.getPropertyValueAsDouble(PROPERTY_VALUE);
        numberRet = new Double(dDoubleValue);
    }
    
    return numberRet;

  }

  protected String getXMLStringValue(XMLContext obj, ObjectNode node) throws Exception{

    String strRet = null;
    ObjectNode diNode = node.getPropertyValueAsObjectNode(CALCVALUE_STRINGVALUE, true);
    strRet = Selection.getXMLStringProperty(diNode.getPropertyValueAsString(PROPERTY_VALUE));
    // A missing value comes back as an empty string, never null, so a String operand never loads
    // as null.
    if (strRet == null) {
      strRet = new String();
    } else {
      strRet = new String(strRet); // copy it 
    }

    return strRet;

  }

  protected List getXMLListValue(XMLContext obj, ObjectNode node) throws Exception{

    if (node == null)
      return null;

    Vector vectRet = new Vector();
    
    // A missing list container gives an empty Vector rather than null.
    ContainerNode conNode = node.getContainer(CALCVALUE_LISTVALUE);
    if (conNode != null) {
      Enumeration e = conNode.getContainedObject();
      if (e != null) {      
        CalcValue cvTemp = null;
        ObjectNode diNode = null;
        while(e.hasMoreElements()) {
          diNode = (ObjectNode)(e.nextElement());
          cvTemp = getXMLCalcValue(obj, diNode);
          // An entry whose DataType is "Invalid" reads as null and is dropped rather than kept as
          // a placeholder. Three stored entries with the middle one invalid load as a two-element
          // Vector.
          if (cvTemp != null){
            vectRet.addElement(cvTemp);
          }
        }
      }
    }
	return vectRet;

  }     
   
  /**
   * Initializes the calculation step with default option values.
   * @action
   */
   protected void initCalcStep() {
      // The options must never be null. getXML and setXML both reject a null BitSet with
      // IllegalArgumentException.
      setOptions(new BitSet());
    }

  protected String getNumberFormatCategory(int nNumberFormatCategory){
    switch(nNumberFormatCategory){
      case CalcStep.NUMBER_CURRENCY:
        return NUMBER_FORMAT_CATEGORY_CURRENCY;
      case CalcStep.NUMBER_CUSTOM:
        return NUMBER_FORMAT_CATEGORY_CUSTOM;
      case CalcStep.NUMBER_DEFAULT:
        return NUMBER_FORMAT_CATEGORY_DEFAULT;
      case CalcStep.NUMBER_GENERAL:
        return NUMBER_FORMAT_CATEGORY_GENERAL;
      case CalcStep.NUMBER_NONE:
        return NUMBER_FORMAT_CATEGORY_NONE;
      case CalcStep.NUMBER_PERCENT:
        return NUMBER_FORMAT_CATEGORY_PERCENT;
      case CalcStep.NUMBER_NOT_SPECIFIED:
        return NUMBER_FORMAT_CATEGORY_NOT_SPECIFIED;
      default:
        return null;
    }
  }

  protected int getNumberFormatCategory(String strNumberFormatCategory){
    if(strNumberFormatCategory == null)
      return -1;
    else if (strNumberFormatCategory.equalsIgnoreCase(NUMBER_FORMAT_CATEGORY_NONE))
      return CalcStep.NUMBER_NONE;
    else if (strNumberFormatCategory.equalsIgnoreCase(NUMBER_FORMAT_CATEGORY_DEFAULT))
      return CalcStep.NUMBER_DEFAULT;
    else if (strNumberFormatCategory.equalsIgnoreCase(NUMBER_FORMAT_CATEGORY_GENERAL))
      return CalcStep.NUMBER_GENERAL;
    else if (strNumberFormatCategory.equalsIgnoreCase(NUMBER_FORMAT_CATEGORY_CURRENCY))
      return CalcStep.NUMBER_CURRENCY;
    else if (strNumberFormatCategory.equalsIgnoreCase(NUMBER_FORMAT_CATEGORY_PERCENT))
      return CalcStep.NUMBER_PERCENT;
    else if (strNumberFormatCategory.equalsIgnoreCase(NUMBER_FORMAT_CATEGORY_CUSTOM))
      return CalcStep.NUMBER_CUSTOM;
    else if (strNumberFormatCategory.equalsIgnoreCase(NUMBER_FORMAT_CATEGORY_NOT_SPECIFIED))
      return CalcStep.NUMBER_NOT_SPECIFIED;
    else
      return -1;
  }

  /**
   * Adds the specified operand to the <code>ObjectNode</code>.
   * @param objContext The XML context.
   * @param objnode The container for the operation information.
   * @param nOperand The operand used in the creation of various XML elements.
   * @exception Exception Thrown if errors occur while creating an XML element.
   * @action
   */
  protected void addOperandElement(XMLContext objContext, ObjectNode objnode, int nOperand) throws Exception {
      
    // Codes without a case in this switch leave calcValue null, for example OPERAND_MEASURE or
    // OPERAND_TARGET. Such codes raise IllegalArgumentException, as does an operand that is unset.
    // A null operand is therefore never written as "Invalid", and callers must skip unset
    // operands.
    CalcValue calcValue = null;
    Object    objRet    = null;
    
    // get the requested operand object
    switch(nOperand){
       case CalcStep.OPERAND_DIMENSION  :
          calcValue = getOperandDimension();
          break;
       case CalcStep.OPERAND_HIERARCHY   :
          calcValue = getOperandHierarchy();
          break;
       case CalcStep.OPERAND_LEVEL   :
          calcValue = getOperandLevel();
          break;
       case CalcStep.OPERAND_LEFT   :
          calcValue = getLeftOperand();
          break;
       case CalcStep.OPERAND_RIGHT   :
          calcValue = getRightOperand();
          break;
       case CalcStep.OPERAND_DIMMEMBER:
          calcValue = getOperandDimMember();
          break;
       case CalcStep.OPERAND_TIME_DIMMEMBER:
          calcValue = getOperandTimeDimMember();
          break;
       case CalcStep.OPERAND_MEMBER  :
          calcValue = getOperandMember();
          break;
       case CalcStep.OPERAND_MEMBERTYPE  :
          calcValue = getOperandMemberType();
          break;
       case CalcStep.OPERAND   :
          calcValue = getOperand();
          break;
       case CalcStep.OPERANDS   :
          calcValue = getOperands();
          break;
       case CalcStep.OPERAND_OPERATORS   :
          calcValue = getOperandOperators();
          break;         
       case CalcStep.OPERAND_RESET   :
          calcValue = getOperandReset();
          break;
       case CalcStep.OPERAND_PRIOR   :
          calcValue = getOperandPrior();
          break;
       case CalcStep.OPERAND_POST   :
          calcValue = getOperandPost();
          break;
       case CalcStep.OPERAND_TIME_DIMENSION :
          calcValue = getOperandTimeDimension();
          break;
       case CalcStep.OPERAND_TIME_HIERARCHY :
          calcValue = getOperandTimeHierarchy();
          break;
       case CalcStep.OPERAND_TIME_LEVEL :
          calcValue = getOperandTimeLevel();
          break;
       case CalcStep.OPERAND_TIME_ATTRIBUTE:
          calcValue = getOperandTimeAttribute();
          break;
       case CalcStep.OPERAND_TIME_ATTRIBUTE_VALUE:
          calcValue = getOperandTimeAttributeValue();
          break;
       case CalcStep.OPERAND_PERIOD   :
          calcValue = getOperandPeriod();
          break;
       case CalcStep.OPERAND_PERIODS   :
          calcValue = getOperandPeriods();
          break;
       case CalcStep.OPERAND_DIMMEMBERS   :
          calcValue = getOperandDimMembers();
          break;
       case CalcStep.OPERAND_MEMBERTYPES   :
          calcValue = getOperandMemberTypes();
          break;
       case CalcStep.OPERAND_BASES   :
          calcValue = getOperandBases();
          break;
    }  
    
    if(objnode == null || calcValue == null)
      throw new IllegalArgumentException();
        
    objRet = getCalcValueXML(objContext, calcValue);      
  
    if (objRet == null) {
      throw new Exception();
    } else {
      // Each code is stored under its own tag, and setOperandElement reads it back with the same
      // mapping. Both mappings must change together.
      if (nOperand == CalcStep.OPERAND){
        objnode.addProperty(XML_TAG_OPERAND, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_LEFT){
        objnode.addProperty(XML_TAG_OPERAND_LEFT, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_RIGHT){
        objnode.addProperty(XML_TAG_OPERAND_RIGHT, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_PRIOR){
        objnode.addProperty(XML_TAG_OPERAND_PRIOR, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_POST){
        objnode.addProperty(XML_TAG_OPERAND_POST, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_DIMENSION){
        objnode.addProperty(XML_TAG_OPERAND_DIMENSION, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_HIERARCHY){
        objnode.addProperty(XML_TAG_OPERAND_HIERARCHY, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_LEVEL){
        objnode.addProperty(XML_TAG_OPERAND_LEVEL, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_DIMMEMBER) {
        objnode.addProperty(XML_TAG_OPERAND_DIMMEMBER, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_DIMMEMBERS) {
        objnode.addProperty(XML_TAG_OPERAND_DIMMEMBERS, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_MEMBERTYPE) {
        objnode.addProperty(XML_TAG_OPERAND_MEMBERTYPE, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_OPERATORS) {
        objnode.addProperty(XML_TAG_OPERAND_OPERATORS, (ObjectNode)objRet);    
      } else if(nOperand == CalcStep.OPERAND_RESET) {
        objnode.addProperty(XML_TAG_OPERAND_RESET, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_TIME_DIMENSION) {
        objnode.addProperty(XML_TAG_OPERAND_TIME_DIMENSION, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_TIME_HIERARCHY) {    
        objnode.addProperty(XML_TAG_OPERAND_TIME_HIERARCHY, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_TIME_LEVEL) {    
        objnode.addProperty(XML_TAG_OPERAND_TIME_LEVEL, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_TIME_DIMMEMBER) {    
        objnode.addProperty(XML_TAG_OPERAND_TIME_DIMMEMBER, (ObjectNode)objRet);
      }else if(nOperand == CalcStep.OPERAND_TIME_ATTRIBUTE) {    
        objnode.addProperty(XML_TAG_OPERAND_TIME_ATTRIBUTE, (ObjectNode)objRet);
      } else if(nOperand == CalcStep.OPERAND_TIME_ATTRIBUTE_VALUE) {    
        objnode.addProperty(XML_TAG_OPERAND_TIME_ATTRIBUTE_VALUE, (ObjectNode)objRet);
      } else if (nOperand == CalcStep.OPERAND_PERIOD){
         objnode.addProperty(XML_TAG_OPERAND_PERIOD, (ObjectNode)objRet);
      } else if (nOperand == CalcStep.OPERAND_PERIODS){
          objnode.addProperty(XML_TAG_OPERAND_PERIODS, (ObjectNode)objRet);
      } else if (nOperand == CalcStep.OPERAND_MEMBERTYPES){
         objnode.addProperty(XML_TAG_OPERAND_MEMBERTYPES, (ObjectNode)objRet);
      } else if (nOperand == CalcStep.OPERAND_BASES){
         objnode.addProperty(XML_TAG_OPERAND_BASES, (ObjectNode)objRet);
      } else if (nOperand == CalcStep.OPERANDS){
         objnode.addProperty(XML_TAG_OPERANDS, (ObjectNode)objRet);
      }
    }

  }  

  /**
   * Helper method to get the operand object from the <code>ObjectNode</code>.
   * If the object does not exist within the node, then a NoSuchProperty 
   * Exception is thrown. The caller must handle this exception.
   * @param objnode The container for the operand object.
   * @exception NoSuchPropertyException Thrown if the property does not exist,
   * or if errors occurred during the creation of an XML object.
   * @action
   */ 
  protected void setOperandElement(XMLContext objContext, ObjectNode objnode, int nOperand) throws Exception {

    Object operandObj = null;
    ObjectNode diNode = null;

    // A code with no tag below leaves diNode null, and getCalcValueDataType then raises
    // IllegalArgumentException. A value stored as "Invalid" reads as null and raises Exception.
    if(objnode == null)
      throw new IllegalArgumentException();

    //Obtain the next segment of the XML.      
    if (nOperand == CalcStep.OPERAND){
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND);
    } else if(nOperand == CalcStep.OPERAND_LEFT){
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_LEFT);
    } else if(nOperand == CalcStep.OPERAND_RIGHT){
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_RIGHT);
    }else if(nOperand == CalcStep.OPERAND_PRIOR){
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_PRIOR);
    }else if(nOperand == CalcStep.OPERAND_POST){
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_POST);
    } else if(nOperand == CalcStep.OPERAND_DIMENSION){
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_DIMENSION);
    } else if(nOperand == CalcStep.OPERAND_HIERARCHY){
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_HIERARCHY);
    } else if(nOperand == CalcStep.OPERAND_LEVEL){
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_LEVEL);
    } else if(nOperand == CalcStep.OPERAND_DIMMEMBER) {      
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_DIMMEMBER); 
    } else if(nOperand == CalcStep.OPERAND_DIMMEMBERS) {      
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_DIMMEMBERS); 
    } else if(nOperand == CalcStep.OPERAND_MEMBERTYPE) {  
      diNode =	objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_MEMBERTYPE);
    } else if(nOperand == CalcStep.OPERAND_OPERATORS) {  
      diNode =	objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_OPERATORS);
    } else if(nOperand == CalcStep.OPERAND_RESET) {  
      diNode =	objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_RESET);
    } else if(nOperand == CalcStep.OPERAND_TIME_DIMENSION){                                       
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_TIME_DIMENSION); 
    } else if(nOperand == CalcStep.OPERAND_TIME_HIERARCHY){                                       
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_TIME_HIERARCHY);
    } else if(nOperand == CalcStep.OPERAND_TIME_LEVEL) {    
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_TIME_LEVEL);	
    } else if(nOperand == CalcStep.OPERAND_TIME_DIMMEMBER) {    
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_TIME_DIMMEMBER);	
	}else if(nOperand == CalcStep.OPERAND_TIME_ATTRIBUTE) {    
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_TIME_ATTRIBUTE);	
    } else if(nOperand == CalcStep.OPERAND_TIME_ATTRIBUTE_VALUE) {    
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_TIME_ATTRIBUTE_VALUE);	
	}else if (nOperand == CalcStep.OPERAND_PERIOD){
      diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_PERIOD);
    } else if (nOperand == CalcStep.OPERAND_PERIODS){
        diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_PERIODS);
    } else if (nOperand == CalcStep.OPERAND_MEMBERTYPES){
       diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_MEMBERTYPES); 
    } else if (nOperand == CalcStep.OPERAND_BASES){
       diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERAND_BASES); 
    } else if (nOperand == CalcStep.OPERANDS){
       diNode = objnode.getPropertyValueAsObjectNode(XML_TAG_OPERANDS); 
    }

    operandObj = getXMLCalcValue(objContext, diNode);

    if (operandObj == null) {
      throw new Exception();
    } 

    // put object in correct reference cell
    if (nOperand == CalcStep.OPERAND_LEFT)
      setLeftOperand((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_RIGHT)
      setRightOperand((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND)
      setOperand((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERANDS)
      setOperands((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_DIMENSION)
      setOperandDimension((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_HIERARCHY)
      setOperandHierarchy((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_LEVEL)
      setOperandLevel((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_DIMMEMBER)
      setOperandDimMember((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_DIMMEMBERS)
      setOperandDimMembers((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_PRIOR)
      setOperandPrior((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_POST)
      setOperandPost((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_MEMBER)
      setOperandMember((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_MEMBERTYPE)
      setOperandMemberType((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_OPERATORS)
      setOperandOperators((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_RESET)
      setOperandReset((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_TIME_DIMENSION)
      setOperandTimeDimension((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_TIME_HIERARCHY)
      setOperandTimeHierarchy((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_TIME_LEVEL)
      setOperandTimeLevel((CalcValue)operandObj);        
    else if (nOperand == CalcStep.OPERAND_TIME_DIMMEMBER)
      setOperandTimeDimMember((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_TIME_ATTRIBUTE)
      setOperandTimeAttribute((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_TIME_ATTRIBUTE_VALUE)
      setOperandTimeAttributeValue((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_PERIOD)
      setOperandPeriod((CalcValue)operandObj); 
    else if (nOperand == CalcStep.OPERAND_PERIODS)
      setOperandPeriods((CalcValue)operandObj); 
    else if (nOperand == CalcStep.OPERAND_MEMBERTYPES)
      setOperandMemberTypes((CalcValue)operandObj);
    else if (nOperand == CalcStep.OPERAND_BASES)
      setOperandBases((CalcValue)operandObj);
    
  }
   
  /**
   * Helper method to get an ObjectNode from an XML representation of an object.
   * @param strXML The XML representation.
   * @return ObjectNode The ObjectNode representation.
   * @exception Exception occurred while accessing the ObjectNode.
   * @action
   */
  private ObjectNode getObjectNode(String strXML) throws Exception { 
    ObjectNode node = null;
    XMLObjectReader obj = new XMLObjectReader(strXML);
    node = obj.readObjectNode();
    return node;
  }
    
  /**
   * Adds the options <code>BitSet</code> to the <code>ObjectNode</code>.
   * @param objnode The container for the calcstep options.
   * @param options The options used in the creation of various XML elements.
   * @exception IllegalArgumentException Thrown if invalid arguments are passed in.
   * @action
   */
  private void addOptionsNode(ObjectNode objnode, BitSet options) throws IllegalArgumentException {

    ObjectNode objNode = null;

    if(objnode == null || options == null)
      throw new IllegalArgumentException();

    //Create an ObjectNode for the options.
    objNode = new ObjectNode(CALCSTEP_CALCOPTIONS);

    objnode.addProperty(objNode);
    
  }
  
  /**
   * Adds a string property to the <code>ObjectNode</code>.
   * @param objnode The container for the calcstep XML representation.
   * @param strName The property name.
   * @param strProp The property value. 
   * @exception IllegalArgumentException Thrown if and argument passed is null.
   * @action
   */
  private void addProperty(ObjectNode objnode, String strName, String strProp) {

    // A null value is allowed and passed through; only the name is checked.
    if(objnode == null || strName == null || strName.length() == 0) 
      throw new IllegalArgumentException();

    objnode.addProperty(strName, strProp);
            
  }
   
  /**
   * Checks that the calcstep options are present.
   * @param objnode The container for the calcstep options.
   * @param options The options to set.
   * @exception IllegalArgumentException Thrown if an argument passed is null.
   * @exception NoSuchPropertyException Thrown if a valid property is not found.
   * @action
   */
  private void setOptions(ObjectNode objnode, BitSet options) throws IllegalArgumentException,
                                                                     NoSuchPropertyException { 
                              
    ObjectNode objNode = null;   
  
    // A null node or BitSet raises IllegalArgumentException, which setXML reports as an error.
    if(objnode == null || options == null)
      throw new IllegalArgumentException();
    
    //Obtain the options property.   
    objNode = objnode.getPropertyValueAsObjectNode(CALCSTEP_CALCOPTIONS, true); 

    // A missing CalcOptions node raises NoSuchPropertyException, which setXML catches and logs.
    if(objNode == null) // throw the exception here
      throw new NoSuchPropertyException(CALCSTEP_CALCOPTIONS);

  }
  
 
/**
   * Sets the calcstep property named by the passed in property name.
   * @param objnode The container for the calcstep property.
   * @param strPropName The name of the property to set.
   * @exception IllegalArgumentException Thrown if an argument passed is null.
   * @exception NoSuchPropertyException Thrown if a valid property is not found.
   * @action
   */
   private void setProperty(ObjectNode objnode, String strPropName) throws IllegalArgumentException,
                                                                            NoSuchPropertyException {

    String propertyValue = null;                          
	        
    // Property names match case-insensitively, and a name not listed below is ignored. Each
    // property is applied only when its stored value is non-null, so a null value keeps the
    // current field.
    if(objnode == null || strPropName == null || strPropName.length() == 0)
      throw new IllegalArgumentException();

    if(strPropName.equalsIgnoreCase(CalcStep.PROPERTY_SHORTNAME)){
        propertyValue =  
          Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
        if (propertyValue != null) 
          setDescription(0, new String(propertyValue));
    }else if (strPropName.equalsIgnoreCase(CalcStep.PROPERTY_MEDIUMNAME)) {
       propertyValue =
         Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
       if (propertyValue != null) 
         setDescription(1, new String(propertyValue));
    }else if (strPropName.equalsIgnoreCase(CalcStep.PROPERTY_LONGNAME)) {  
       propertyValue =
         Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
       if (propertyValue != null) 
         setDescription(2, new String(propertyValue));
    }else if (strPropName.equalsIgnoreCase(CalcStep.PROPERTY_DESCRIPTION)) {  
       propertyValue =
         Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
       if (propertyValue != null) 
         setDescription(new String(propertyValue));
    }else if (strPropName.equalsIgnoreCase(CalcStep.PROPERTY_DIMENSION)) {  
       propertyValue =
         Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
       if (propertyValue != null) 
         setDimension(new String(propertyValue));
    }else if (strPropName.equalsIgnoreCase(CalcStep.PROPERTY_CALCID)) {  
       propertyValue =
         Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
       if (propertyValue != null) 
         setID(new String(propertyValue));
    }else if(strPropName.equalsIgnoreCase(CalcStep.PROPERTY_TYPE)) {      
       propertyValue =
         Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
       // An unknown name gives -1, which isType rejects, so the type keeps its previous value (0
       // for a new step).
       int nType = getCalcType(propertyValue);
       if(isType(nType)){
         setType(nType);}
    } else if (strPropName.equalsIgnoreCase(PROPERTY_NUMBER_FORMAT_STRING)) {
       propertyValue =
         Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
       if (propertyValue != null) { 
         setNumberFormatString(new String(propertyValue));
         // A stored format string always sets the format type to "BIBeans"; getXML never writes
         // the type itself.
         setNumberFormatType(new String("BIBeans"));
       }
    } else if (strPropName.equalsIgnoreCase(PROPERTY_NUMBER_FORMAT_CATEGORY)){
       propertyValue =
         Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
       if (propertyValue != null) { 
         // An unknown category stores -1, which getNumberFormatCategory(int) later writes back as
         // a null property.
         setNumberFormatCategory(getNumberFormatCategory(propertyValue));
       }
    } else if (strPropName.equalsIgnoreCase(PROPERTY_DEFAULT_EVALUATOR_TYPE)) {
       propertyValue =
         Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
       if (propertyValue != null) { 
         setDefaultEvaluatorType(new String(propertyValue));
       }
    } else if (strPropName.equalsIgnoreCase(PROPERTY_ANALYTIC_WORKSPACE)) {
       propertyValue =
       Selection.getXMLStringProperty(objnode.getPropertyValueAsString(strPropName));
        if (propertyValue != null) { 
          setAnalyticWorkspace(new String(propertyValue));
        }
    }    
    
  }
   
  private void setAggregateInfo(AggregateInfo[] aggregateinfo) {
    m_aggregateInfo = aggregateinfo;
  }   
      
  private AggregateInfo[] getAggregateInfo() {
    return m_aggregateInfo;
  }   
  
  protected int compareVersions(String strVersion1, String strVersion2){
    if(strVersion1 == null && strVersion2 == null)
      return 0;
    else if (strVersion1 != null && strVersion2 == null)
      return 1;
    else if (strVersion1 == null && strVersion2 != null)
      return -1;
    
    StringTokenizer strVers1 = new StringTokenizer(strVersion1, ".");
    StringTokenizer strVers2 = new StringTokenizer(strVersion2, ".");
    
    while(strVers1.hasMoreTokens() && strVers2.hasMoreTokens()){
      int nPart1 = new Integer(strVers1.nextToken());
      int nPart2 = new Integer(strVers2.nextToken());
      if(nPart1 != nPart2 ){
        // This returns the raw difference, not just its sign: "3.5" against "3.2" gives 3, so
        // callers must test only for < 0, 0 or > 0.
        return nPart1 - nPart2;
      }
    }
    
    if(strVers1.hasMoreTokens())
      return 1;
    else if(strVers2.hasMoreTokens())
      return -1;
    else
      return 0;
    
  }

  protected void processMismatchedXML(String strXMLVersion,
                                      String sCodeVersion) {

    
    // Only a document newer than this code is refused; equal or older versions load normally.
    if (compareVersions(strXMLVersion, sCodeVersion) > 0) {

      ResourceBundle rb =
        ResourceBundle.getBundle("oracle.dss.selection.resource.SelectionBundle",
                                 Locale.getDefault());
      String sErrMsg = null;
      if (rb != null) {
        sErrMsg = rb.getString("11002");
        if (sErrMsg != null)
          sErrMsg =
              MessageFormat.format(sErrMsg, new Object[] { rb.getString(strXMLVersion),
                                                           rb.getString(sCodeVersion) });
      }

      if (sErrMsg != null) {
        throw new RuntimeException(sErrMsg);
      } else {
        throw new RuntimeException();
      }

    }

  } 

  protected String getCalcValueDataType(BaseObjectNode node) throws Exception {
	  
	  // The node must be named CalcValue. A missing DataType raises Exception, and "Invalid" gives
	  // null.
	  if(node == null)
	    throw new IllegalArgumentException();
	  //the node must be a CalcValue node
	  if(!(node.getName().equalsIgnoreCase(CalcStep.CALCSTEP_CALCVALUE)))
	    throw new IllegalArgumentException();
	  
       String strRet = 
       Selection.getXMLStringProperty(node.getPropertyValueAsString(PROPERTY_DATATYPE));
	  
	  if(strRet == null)
	    throw new Exception();

	  if(strRet.equalsIgnoreCase(PROPERTY_DATATYPE_INVALID))
	    return null;
	  
	  return strRet;
	  
  }
	 
  protected  String getMeasureDimension(){

    // An ID set by setDependentIDs, initialize or setPersistableEnvironment takes precedence.
    // Otherwise the metadata manager is asked on every call, and its answer is not cached. The
    // result is null when neither source is available.
    String strDim = m_strMeasureID;

    try{
      if (m_strMeasureID == null && getMetadataManagerServices() != null) {
        MDObject mo = getMetadataManagerServices().getMeasureDimension(null);
        if (mo != null){
          strDim = mo.getUniqueID();
        }
      }
    }catch(MetadataManagerException e){
      if(getErrorHandler() != null){
        getErrorHandler().error(e, getClass().getName(), "getMeasureDimension");
      }
    }

    return strDim;
  }

  /**
   * Returns the folder part of a full path by cutting at the last slash.
   */
  protected static String getRelativePath(String strPath) {
    String strRet = null;
    int nIndex = -1;
    int search = '/'; // the folder separator is always a slash

    if(strPath != null ){
      nIndex = strPath.lastIndexOf(search);
      // A slash only at index 0, or no slash at all, gives null, so "/calc" and "calc" have no
      // folder. "/a/b/calc" gives "/a/b".
      if(nIndex != -1 && nIndex != 0){
        strRet = strPath.substring(0, nIndex);
      }
    }
    return strRet;
  }

}
