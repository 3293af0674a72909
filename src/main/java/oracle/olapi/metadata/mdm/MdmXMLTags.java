/*
 * Defines the shared set of XMLTag constants used to read and write the metadata objects of this
 * package as XML. Each field is built once, when the class is initialized, and then used as a
 * fixed constant. Java runs these initializers in textual order. The early blocks give only names
 * and numbers. The middle blocks add a Java class and the reader factory that builds it. The last
 * block holds the element tags for the metadata types. Tags of mapping classes take
 * MappingXMLTags.FACTORY, the two organization tags take DeploymentXMLTags.FACTORY, nine tags pass
 * a null factory, and every other class-bearing tag takes this class's FACTORY.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.data.source.SourceDefinition;
import oracle.olapi.metadata.BaseMetadataXMLTags;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.MetadataXMLReaderFactory;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.XMLTagVersionInfo;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.CubeOrganization;
import oracle.olapi.metadata.deployment.DeploymentXMLTags;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mapping.CubeMap;
import oracle.olapi.metadata.mapping.HierarchyLevelMap;
import oracle.olapi.metadata.mapping.MappingXMLTags;
import oracle.olapi.metadata.mapping.MemberListMap;
import oracle.olapi.metadata.mapping.SolvedLevelHierarchyMap;
import oracle.olapi.metadata.mapping.SolvedValueHierarchyMap;
import oracle.olapi.metadata.mtm.MtmSourceMap;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.OrderByClause;
import oracle.olapi.syntax.Query;

/**
 * All members are static and are reached through the class name. Calling init() triggers Java
 * class initialization, which builds every tag below in textual order.
 */
public final class MdmXMLTags
{

  /**
   * Method to force static initialization of this class.
   **/
  public static void init()
  {
  }

  /**
   * This sits above every tag that passes FACTORY. Java rejects a simple-name use of a static
   * field in an initializer placed above its declaration. A qualified MdmXMLTags.FACTORY used
   * there would compile but read null. New tags that take FACTORY must therefore stay below this
   * line.
   */
  public static final MetadataXMLReaderFactory FACTORY =
    new MdmMetadataXMLFactory();

  /**
   * DIMENSION_NAME through TABLE_NAME share one form: a null first name, a second name and the
   * integer 3. They differ only in the name string.
   */
  public static final XMLTag DIMENSION_NAME =
    new XMLTag(null, "DimensionName", 3);

  public static final XMLTag HIERARCHY_NAME =
    new XMLTag(null, "HierarchyName", 3);

  public static final XMLTag ATTRIBUTE_NAME =
    new XMLTag(null, "AttributeName", 3);

  public static final XMLTag CUBE_NAME =
    new XMLTag(null, "CubeName", 3);

  public static final XMLTag MEASURE_NAME =
    new XMLTag(null, "MeasureName", 3);


  public static final XMLTag TABLE_NAME =
    new XMLTag(null, "TableName", 3);

  //-------------------------------------------------------------------------
  // XMLTags for metadata attributes available from all MdmModels
  //-------------------------------------------------------------------------

  public static final XMLTag NAME =
    BaseMetadataXMLTags.NAME;
  // Used to contain the new name for a metadata object which is renaming itself.
  public static final XMLTag NEW_NAME =
    BaseMetadataXMLTags.NEW_NAME;
  /**
   * OWNER, NAME, NEW_NAME and NAMESPACE hold the same objects as the BaseMetadataXMLTags fields. A
   * reference comparison against either field gives the same result.
   */
  public static final XMLTag OWNER =
    BaseMetadataXMLTags.OWNER;
  public static final XMLTag NAMESPACE =
    BaseMetadataXMLTags.NAMESPACE;

  /**
   * NEW_NAMESPACE and NEW_ID are the only tags here with version info "1.0". Both end with the
   * flag true, so they are built the same way.
   */
  public static final XMLTag NEW_NAMESPACE = new XMLTag(null, "NewNamespace",
    2, 3, 4,
    new XMLTagVersionInfo("1.0", 1), true);

  public static final XMLTag NEW_ID =
    new XMLTag(null, "NewID", 2, 3, 4,
      new XMLTagVersionInfo("1.0", 1), true);

  /**
   * Its first name, "Description", is also the second name of DESCRIPTIONS and DESCRIPTION_TAG. A
   * name string alone does not pick out one tag in this class.
   */
  public static final XMLTag DESC = new XMLTag("Description", null,
    8, 3, 4, 0);

  public static final XMLTag SHORT_DESC = new XMLTag("ShortDesc", null,
    8, 3, 4, 0);

  /**
   * It shares the name "LevelType" with LEVEL_TYPE, but its second name is null, while LEVEL_TYPE
   * sets "LevelType" in both places.
   */
  public static final XMLTag DEPRECATED_LEVEL_TYPE = new XMLTag("LevelType", null, 2, 3, 4);

  /**
   * Every ET_ tag in this class passes a trailing true. ET_MEMBER_TYPE_COLUMN_NAME and
   * ET_ATTR_PREFIX also carry version info.
   */
  public static final XMLTag ET_VIEW_NAME = new XMLTag(null, "ETViewName",
    2, 3, 4, true);

  public static final XMLTag DESCRIPTIVE_TYPE =
    new XMLTag(null, "DescriptiveType", 2, 3, 4);

  public static final XMLTag PLURAL_DESCRIPTION = new XMLTag("PluralDesc", null,
    2, 3, 4);

  public static final XMLTag SHORT_PLURAL_DESCRIPTION =
    new XMLTag("ShortPluralDesc", null,
      2, 3, 4);

  public static final XMLTag LEVEL_TYPE = new XMLTag("LevelType", "LevelType",
    2, 3, 4);

  public static final XMLTag VALUE_SEPARATION_STRING =
    new XMLTag("ValueSeparationString", null,
      2, 3, 4);

  public static final XMLTag DEFAULT_MEMBER =
    new XMLTag("DefaultMember", null, 2, 3, 4);

  public static final XMLTag PARENT =
    new XMLTag("Parent", "Parent", 2, 3,
      4);

  public static final XMLTag MEASURE_FORMAT =
    new XMLTag("MeasureFormat", "MeasureFormat", 2, 3, 4);

  public static final XMLTag MEASURE_UNITS =
    new XMLTag("MeasureUnits", "MeasureUnits", 2, 3, 4);

  public static final XMLTag ET_MEASURE_COLUMN_NAME =
    new XMLTag(null, "ETMeasureColumnName", 2, 3, 4, true);

  public static final XMLTag ET_COUNT_COLUMN_NAME =
    new XMLTag(null, "ETCountColumnName", 2, 3, 4, true);

  public static final XMLTag ET_PARENT_COLUMN_NAME =
    new XMLTag(null, "ETParentColumnName", 2, 3, 4, true);

  public static final XMLTag ET_KEY_COLUMN_NAME =
    new XMLTag(null, "ETKeyColumnName", 2, 3, 4, true);

  public static final XMLTag ET_LEVEL_COLUMN_NAME =
    new XMLTag(null, "ETLevelColumnName", 2, 3, 4, true);

  public static final XMLTag ET_LOCAL_VALUE_COLUMN_NAME =
    new XMLTag(null, "ETLocalValueColumnName", 2, 3, 4, true);

  public static final XMLTag ET_DIM_ORDER_COLUMN_NAME =
    new XMLTag(null, "ETDimensionOrderColumnName", 2, 3, 4, true);

  public static final XMLTag ET_HIER_ORDER_COLUMN_NAME =
    new XMLTag(null, "ETHierarchyOrderColumnName", 2, 3, 4, true);

  public static final XMLTag ET_ATTRIBUTE_COLUMN_NAME =
    new XMLTag(null, "ETAttributeColumnName", 2, 3, 4, true);

  public static final XMLTag ET_LEVEL_ID_COLUMN_NAME =
    new XMLTag(null, "ETLevelIDColumnName", 2, 3, 4, true);

  public static final XMLTag ET_DEPTH_COLUMN_NAME =
    new XMLTag(null, "ETDepthColumnName", 2, 3, 4, true);

  /**
   * Carries version "1.2", while ET_ATTR_PREFIX just below carries "1.1". The version strings do
   * not follow the field order.
   */
  public static final XMLTag ET_MEMBER_TYPE_COLUMN_NAME =
    new XMLTag(null, "ETMemberTypeColumnName", 2, 3, 4,
    new XMLTagVersionInfo("1.2"), true);

  public static final XMLTag ET_ATTR_PREFIX =
    new XMLTag(null, "ETAttrPrefix", 2, 3, 4,
    new XMLTagVersionInfo("1.1"), true);

  /**
   * It has the same arguments as PROPERTY_VALUE, yet it is a separate object. Code that compares
   * tags by reference can tell the two apart even though both use the name "Value".
   */
  public static final XMLTag DESCRIPTION_VALUE = new XMLTag(null, "Value",
    2, 3, 4);

  /**
   * PROPERTY_KEY, LANGUAGE and DESC_TYPE pass 3 as their first integer. DESCRIPTION_VALUE and
   * PROPERTY_VALUE pass 2 in the same place.
   */
  public static final XMLTag PROPERTY_KEY =
    new XMLTag(null, "Key", 3, 3, 4);

  public static final XMLTag PROPERTY_VALUE = new XMLTag(null, "Value",
    2, 3, 4);

  public static final XMLTag LANGUAGE =
    new XMLTag(null, "Language", 3, 3, 4);
  public static final XMLTag DESC_TYPE =
    new XMLTag(null, "Type", 3, 3, 4);

  public static final XMLTag ATTRIBUTE_GROUP_NAME =
    new XMLTag(null, "AttributeGroupName", 2, 3,
      4);

  /**
   * The only tag in this class that passes an explicit trailing false. The ET_ tags and the
   * NewNamespace and NewID tags pass true.
   */
  public static final XMLTag DIMENSIONALITY_TYPE =
    new XMLTag(null, "DimensionalityType", 2, 3, 4,
      new XMLTagVersionInfo("1.2"), false);


  //----------------------------------------------------------------------
  // Loop optimization hints, version 1.3
  //----------------------------------------------------------------------

  public static final XMLTag INCLUDED_AW_MODEL =
    new XMLTag(null, "IncludedAWModel", 2, 3, 4,
      new XMLTagVersionInfo("1.3"));

  /**
   * LOOP_VAR_OVERRIDE and LOOP_DENSE_OVERRIDE take the same version "1.3" as INCLUDED_AW_MODEL,
   * matching the block heading.
   */
  public static final XMLTag LOOP_VAR_OVERRIDE =
    new XMLTag(null, "LoopVarOverride", 2, 3, 4,
      new XMLTagVersionInfo("1.3"));

  public static final XMLTag LOOP_DENSE_OVERRIDE =
    new XMLTag(null, "LoopDenseOverride", 2, 3, 4,
      new XMLTagVersionInfo("1.3"));


  //----------------------------------------------------------------------
  // Loop type optimization hint, version 2.0
  //----------------------------------------------------------------------

  public static final XMLTag LOOP_TYPE =
    new XMLTag(null, "LoopType", 2, 3, 4,
      new XMLTagVersionInfo("2.0"));

  //----------------------------------------------------------------------
  // Loop optimization hints, version 2.1
  //----------------------------------------------------------------------
  public static final XMLTag LOOP_INVARIANT =
    new XMLTag(null, "LoopInvariantOverride", 2, 3, 4,
      new XMLTagVersionInfo("2.1", 0));

  /**
   * The four 2.1 loop tags all pass the version with a second value of 0. LOOP_TYPE above passes
   * only "2.0".
   */
  public static final XMLTag LOOP_INVARIANT_VALUESET =
    new XMLTag(null, "LoopInvariantValuesetOverride", 2, 3, 4,
      new XMLTagVersionInfo("2.1", 0));

  public static final XMLTag LOOP_DENSE_THRESHOLD =
    new XMLTag(null, "LoopDenseThresholdOverride", 2, 3, 4,
      new XMLTagVersionInfo("2.1", 0));

  public static final XMLTag LOOP_DOMAIN =
    new XMLTag(null, "LoopDomainOverride", 2, 3, 4,
      new XMLTagVersionInfo("2.1", 0));

  /**
   * DIMENSION_CARDINALITY through TIMESPAN pass 5 as their third integer. The neighbouring blocks
   * pass 4 and 6.
   */
  public static final XMLTag DIMENSION_CARDINALITY = new XMLTag("Cardinality",
    "Cardinality", 2, 3, 5);

  public static final XMLTag PRECEDENCE = new XMLTag("Precedence",
    "Precedence", 2, 3, 5);

  /**
   * "StartDate" is also the first name of START_DATE_ATTRIBUTE. END_DATE and TIMESPAN overlap the
   * same way with their attribute tags below.
   */
  public static final XMLTag START_DATE = new XMLTag("StartDate", "StartDate",
    2, 3, 5);

  public static final XMLTag END_DATE = new XMLTag("EndDate", "EndDate",
    2, 3, 5);

  /**
   * The two names differ only in case, "Timespan" and "TimeSpan". XML names are case-sensitive, so
   * each spelling must be kept exactly.
   */
  public static final XMLTag TIMESPAN = new XMLTag("Timespan", "TimeSpan",
    2, 3, 5);


  /**
   * It takes the same eight-argument form as DESC and SHORT_DESC, ending in 0. The other IS_ tags
   * use the shorter form.
   */
  public static final XMLTag IS_92_LIST_DIMENSION =
    new XMLTag("Is92ListDimension", null, 8, 3,
      6, 0);

  public static final XMLTag IS_SKIP_LEVEL =
    new XMLTag(null, "IsSkipLevel", 2, 3, 6);

  public static final XMLTag IS_BOOLEAN_VALUED = new XMLTag(null,
    "IsBooleanValued", 2, 3, 6);

  public static final XMLTag IS_MULTI_LINGUAL =
    new XMLTag(null, "IsMultiLingual", 2, 3, 6);

  public static final XMLTag POPULATE_LINEAGE =
    new XMLTag(null, "PopulateLineage", 2, 3, 6);

  public static final XMLTag IS_RAGGED = new XMLTag(null, "IsRagged", 2, 3, 6);

  public static final XMLTag IS_VISIBLE_FOR_ALL =
    new XMLTag(null, "IsVisibleForAll", 2, 3, 6);

  /**
   * ALLOW_AUTO_DATATYPE_CHANGE and IS_LEVEL_UNIQUE carry version "1.3". FAILED_COMPILE carries
   * "2.0" with a second value of 1.
   */
  public static final XMLTag ALLOW_AUTO_DATATYPE_CHANGE =
    new XMLTag(null, "AllowAutoDataTypeChange", 2, 3, 6,
      new XMLTagVersionInfo("1.3"));

  // Is it a level unique hierarchy
  public static final XMLTag IS_LEVEL_UNIQUE =
    new XMLTag(null, "IsLevelUnique", 2, 3, 6,
      new XMLTagVersionInfo("1.3"));

  // Was the last attempt to compile it a failure?
  public static final XMLTag FAILED_COMPILE =
    new XMLTag(null, "FailedCompile", 2, 3, 6,
      new XMLTagVersionInfo("2.0", 1));

  /**
   * IS_LOOP_MASK and IS_SNOWFLAKE carry version "2.1" with no second value.
   */
  public static final XMLTag IS_LOOP_MASK =
    new XMLTag(null, "IsLoopMask", 2, 3, 6,
      new XMLTagVersionInfo("2.1"));

  public static final XMLTag IS_SNOWFLAKE =
    new XMLTag(null, "IsSnowflake", 2, 3, 6,
      new XMLTagVersionInfo("2.1"));

  /**
   * Its XML name is the singular "Classification". Its integers 1, 1, 4 differ from every other
   * tag in this class.
   */
  public static final XMLTag CLASSIFICATIONS = new XMLTag(null,
    "Classification", 1, 1, 4);

  //---------------------------------------------------------------------------  
  // Container references
  //---------------------------------------------------------------------------
  public static final XMLTag CONTAINER_PRIMARY_DIM =
    new XMLTag("PrimaryDim", "ContainerPrimaryDimension", 8, 0, 0,
      3, MdmPrimaryDimension.class, null);

  /**
   * "MeasRef" is also the first name of MEASURE_REF. Here it is paired with "ContainerMeasure" and
   * a null factory.
   */
  public static final XMLTag CONTAINER_MEASURE =
    new XMLTag("MeasRef", "ContainerMeasure", 8, 0, 0,
      3, MdmMeasure.class, null);

  /**
   * "AttRef" is the first name of three tags: this one, ATTRIBUTES and VISIBLE_ATTRIBUTE. Each has
   * a different second name.
   */
  public static final XMLTag CONTAINER_ATTRIBUTE =
    new XMLTag("AttRef", "ContainerAttribute", 8, 0, 0,
      3, MdmAttribute.class, null);

  /**
   * It resolves to MdmPrimaryDimension.class, as CONTAINER_PRIMARY_DIM does. Only the names tell
   * the two apart.
   */
  public static final XMLTag CONTAINER_DIMENSION =
    new XMLTag("DimRef", "ContainerDimension", 8, 0, 0,
      3, MdmPrimaryDimension.class, null);

  /**
   * The first name is the bare "ID", while the second is "ContainerHierarchy". Only this container
   * tag uses a name that is not built from its type.
   */
  public static final XMLTag HIERARCHY_ID =
    new XMLTag("ID", "ContainerHierarchy", 8, 0, 0,
      3, MdmHierarchy.class, null);

  /**
   * Like the other container tags, it passes a null factory. Unlike them, it has a null first
   * name.
   */
  public static final XMLTag CONTAINER_CUBE =
    new XMLTag(null, "ContainerCube", 8, 0, 0,
      3, MdmCube.class, null);

  /**
   * "Model" is also used by MEASURE_MODEL, DIMENSION_CALC_MODELS and MODEL. These tags differ in
   * the class they carry.
   */
  public static final XMLTag ATTRIBUTE_MODEL =
    new XMLTag("Model", "Model", 6, 0, 0,
      MdmAttributeModel.class, FACTORY);

  /**
   * Each mapping-package class in this file is paired with MappingXMLTags.FACTORY rather than this
   * class's FACTORY.
   */
  public static final XMLTag MEMBER_LIST_MAP =
    new XMLTag(null, "MemberListMap", 6, 0, 0,
      MemberListMap.class, MappingXMLTags.FACTORY);

  public static final XMLTag SOLVED_LEVEL_HIERARCHY_MAP =
    new XMLTag(null, "SolvedLevelHierarchyMap", 6, 0, 0,
      SolvedLevelHierarchyMap.class, MappingXMLTags.FACTORY);

  public static final XMLTag SOLVED_VALUE_HIERARCHY_MAP =
    new XMLTag(null, "SolvedValueHierarchyMap", 6, 0, 0,
      SolvedValueHierarchyMap.class, MappingXMLTags.FACTORY);

  public static final XMLTag HIERARCHY_LEVEL_MAP =
    new XMLTag(null, "HierarchyLevelMap", 6, 0, 0,
      HierarchyLevelMap.class, MappingXMLTags.FACTORY);

  public static final XMLTag MEASURE_MODEL =
    new XMLTag("Model", "Model", 6, 0, 0,
      MdmMeasureModel.class, FACTORY);

  /**
   * CUBE_ORGANIZATION and DIMENSION_ORGANIZATION share the name "Organization" and the deployment
   * factory. They differ only in the class they carry.
   */
  public static final XMLTag CUBE_ORGANIZATION =
    new XMLTag(null, "Organization", 7, 0, 0,
      CubeOrganization.class, DeploymentXMLTags.FACTORY);

  public static final XMLTag DIMENSION_ORGANIZATION =
    new XMLTag(null, "Organization", 7, 0, 0,
      PrimaryDimensionOrganization.class, DeploymentXMLTags.FACTORY);

  /**
   * The only class-bearing tag in this block with version info, "2.0". PROPERTY_TAG at the end
   * also uses "Property".
   */
  public static final XMLTag METADATA_PROPERTIES =
    new XMLTag(null, "Property", 6, 1, 0,
      MdmMetadataProperty.class, FACTORY, new XMLTagVersionInfo("2.0"));

  /**
   * STANDARD_MEMBER_REF and TIME_MEMBER_REF have identical names and numbers. The class is their
   * only difference.
   */
  public static final XMLTag STANDARD_MEMBER_REF =
    new XMLTag("CustomMemberRef", null, 6, 1, 0,
      MdmStandardMember.class, FACTORY);

  public static final XMLTag TIME_MEMBER_REF =
    new XMLTag("CustomMemberRef", null, 6, 1, 0,
      MdmTimeMember.class, FACTORY);

  public static final XMLTag CUSTOM_MEMBER =
    new XMLTag(null, "CustomMember", 6, 1, 0,
      MdmCustomMember.class, FACTORY);

  public static final XMLTag ASSIGNMENT_REF =
    new XMLTag(null, "Assignment", 6, 1, 0,
      MdmAssignment.class, FACTORY);

  public static final XMLTag DIMENSION_CALC_MODELS =
    new XMLTag(null, "Model", 6, 1, 0,
      MdmDimensionCalculationModel.class, FACTORY);

  /**
   * "DimensionLevel" is also the name of DIMENSION_LEVEL_REF and DIMENSION_LEVEL_TAG, all carrying
   * MdmDimensionLevel.
   */
  public static final XMLTag DIMENSION_LEVELS =
    new XMLTag(null, "DimensionLevel", 6, 1, 0,
      MdmDimensionLevel.class, FACTORY);

  public static final XMLTag DIMENSIONALITY =
    new XMLTag(null, "Dimensionality", 6, 1, 0,
      MdmDimensionality.class, FACTORY);
  /**
   * Yet another "DimRef" tag, with a null second name. CONTAINER_DIMENSION, PRIMARY_DIMENSION_REF
   * and its contained variant also use "DimRef", all with MdmPrimaryDimension.
   */
  public static final XMLTag PRIMARY_DIM_DMLTY_REF =
    new XMLTag("DimRef", null, 4, 1, 0,
      MdmPrimaryDimension.class, FACTORY);

  /**
   * It carries the same class as DIMENSIONALITY but has its own name.
   */
  public static final XMLTag SUB_DIMENSIONALITY =
    new XMLTag(null, "SubDimensionality", 6, 1, 0,
      MdmDimensionality.class, FACTORY);
  public static final XMLTag COLUMNS =
    new XMLTag(null, "Column", 6, 1, 0,
      MdmColumn.class, FACTORY);
  public static final XMLTag CUBE_MAPS =
    new XMLTag(null, "CubeMap", 6, 1, 0,
      CubeMap.class, MappingXMLTags.FACTORY);
  /**
   * It has the same names as LEVEL_REF but carries MdmLevel.class. LEVEL_REF carries
   * MdmHierarchyLevel.class.
   */
  public static final XMLTag HIERARCHY_LEVELS =
    new XMLTag("LevelRef", "HierarchyLevel", 6,
      1, 0, MdmLevel.class, FACTORY);

  public static final XMLTag DESCRIPTIONS =
    new XMLTag(null, "Description", 6, 1, 0,
      MdmDescription.class, FACTORY);

  public static final XMLTag ATTRIBUTES =
    new XMLTag("AttRef", "Attribute", 7, 1, 0,
      MdmAttribute.class, FACTORY);

  /**
   * The names "SubDimRef" and "Hierarchy" both resolve to MdmHierarchy.
   */
  public static final XMLTag SUB_DIM_REF =
    new XMLTag("SubDimRef", "Hierarchy", 7, 1, 0,
      MdmHierarchy.class, FACTORY);

  public static final XMLTag MEASURES =
    new XMLTag(null, "Measure", 7, 1, 0,
      MdmMeasure.class, FACTORY);
  /**
   * The syntax-package classes here (Expression, Query, OrderByClause,
   * ConsistentSolveSpecification, BuildProcess) are all paired with this class's FACTORY, not a
   * factory of their own package.
   */
  public static final XMLTag ATTRIBUTE_EXPRESSION =
    new XMLTag(null, "AttributeExpression", 2, 0, 2,
      Expression.class, FACTORY);
  public static final XMLTag ATTRIBUTE_QUERY =
    new XMLTag(null, "AttributeQuery", 2, 0, 3,
      Query.class, FACTORY);
  public static final XMLTag MEMBER_EXPRESSION =
    new XMLTag(null, "Expression", 2, 0, 2,
      Expression.class, FACTORY);
  /**
   * Among the expression-like tags, only CUSTOM_ORDER and NVL_EXPRESSION carry version info, "1.2"
   * and "1.3".
   */
  public static final XMLTag CUSTOM_ORDER =
    new XMLTag(null, "CustomOrder", 2, 0, 2,
      OrderByClause.class, FACTORY, new XMLTagVersionInfo("1.2"));

  public static final XMLTag MEASURE_EXPRESSION =
    new XMLTag(null, "MeasureExpression", 2, 0, 2,
      Expression.class, FACTORY);
  public static final XMLTag CONSISTENT_SOLVE =
    new XMLTag(null, "ConsistentSolve", 2, 0, 2,
      ConsistentSolveSpecification.class, FACTORY);
  public static final XMLTag BUILD_PROCESS =
    new XMLTag(null, "BuildProcess", 2, 0, 2,
      BuildProcess.class, FACTORY);

  public static final XMLTag NVL_EXPRESSION =
    new XMLTag(null, "NVLExpression", 2, 0, 2,
      Expression.class, FACTORY, new XMLTagVersionInfo("1.3"));

  /**
   * Three tags share "SQLDataType". This one has no class or factory.
   * DERIVED_MEASURE_SQL_DATA_TYPE and DIMENSION_SQL_DATA_TYPE add a class, FACTORY and versions
   * "1.2"/1 and "2.0"/1.
   */
  public static final XMLTag SQL_DATA_TYPE =
    new XMLTag(null, "SQLDataType", 2, 0, 7);
  public static final XMLTag DERIVED_MEASURE_SQL_DATA_TYPE =
    new XMLTag(null, "SQLDataType", 2, 0, 7,
      AW.class, FACTORY, new XMLTagVersionInfo("1.2", 1));

  public static final XMLTag DIMENSION_SQL_DATA_TYPE =
    new XMLTag(null, "SQLDataType", 2, 0, 7,
      MdmPrimaryDimension.class, FACTORY, new XMLTagVersionInfo("2.0", 1));

  //---------------------------------------------------------------------------
  // Save as MTM Association Objects
  //---------------------------------------------------------------------------

  public static final XMLTag MODEL =
    new XMLTag("Model", null, 4, 0, 0, MdmModel.class, FACTORY);

  /**
   * MtmSourceMap comes from the mtm package but is still paired with this class's FACTORY.
   */
  public static final XMLTag METADATA_MAP =
    new XMLTag("MetaDataMap", null, 4, 0, 0, MtmSourceMap.class, FACTORY);

  //---------------------------------------------------------------------------
  //  Save as associations which are single OID XML references.
  //---------------------------------------------------------------------------
  public static final XMLTag DIMENSION_REF =
    new XMLTag(null, "Dimension", 5, 0, 0,
      MdmDimension.class, FACTORY);
  /**
   * Besides the class, it passes an extra integer 1. Every _CONTAINED tag and the named
   * derived-attribute tags also pass this extra 1.
   */
  public static final XMLTag MEASURE_DIM_REF_CONTAINED =
    new XMLTag("MeasDimRef", "MeasureDimension", 4,
      0, 0, 1, MdmMeasureDimension.class, FACTORY);
  public static final XMLTag TARGET_DIMENSION =
    new XMLTag(null, "TargetDimension", 5, 0, 0,
      MdmPrimaryDimension.class, FACTORY);
  /**
   * The only association here with version info, "1.2". It carries MdmBaseAttribute, not
   * MdmAttribute.
   */
  public static final XMLTag TARGET_ATTRIBUTE =
    new XMLTag(null, "TargetAttribute", 5, 0, 0,
      MdmBaseAttribute.class, FACTORY, new XMLTagVersionInfo("1.2"));
  public static final XMLTag DESCRIPTION_TYPE = new XMLTag(null, "DescriptionType",
    4, 0, 0, MdmDescriptionType.class, FACTORY);
  /**
   * The names "DefaultComp" and "DefaultHierarchy" both resolve to MdmHierarchy.
   */
  public static final XMLTag DEFAULT_COMPONENT = new XMLTag("DefaultComp",
    "DefaultHierarchy", 4, 0, 0, MdmHierarchy.class, FACTORY);
  public static final XMLTag DEFAULT_CALC_MODEL = new XMLTag(null, "DefaultModel",
    4, 0, 0, MdmModel.class, FACTORY);
  /**
   * Its first name, "ValueDesc", is the short form. VALUE_DESC below uses "LongValueDesc", so the
   * field names and first names do not line up word for word.
   */
  public static final XMLTag SHORT_VALUE_DESC = new XMLTag("ValueDesc",
    "ShortValueDescriptionAttribute", 4, 0, 0,
    MdmAttribute.class, FACTORY);
  public static final XMLTag VALUE_DESC = new XMLTag("LongValueDesc",
    "ValueDescriptionAttribute", 4, 0, 0,
    MdmAttribute.class, FACTORY);
  public static final XMLTag DIMENSION_LEVEL_REF =
    new XMLTag(null, "DimensionLevel", 3,
      0, 0, MdmDimensionLevel.class, FACTORY);
  public static final XMLTag DEFAULT_MEMBER_LEVEL =
    new XMLTag("DefaultMemberLevel", null, 4,
      0, 0, MdmHierarchyLevel.class, FACTORY);
  /**
   * It has the same names as HIERARCHY_LEVELS but carries MdmHierarchyLevel.class, as
   * PARENT_LEVEL_REF does.
   */
  public static final XMLTag LEVEL_REF =
    new XMLTag("LevelRef", "HierarchyLevel", 4, 0, 0,
      MdmHierarchyLevel.class, FACTORY);

  public static final XMLTag PARENT_LEVEL_REF =
    new XMLTag("ParentLevelRef", "ParentHierarchyLevel", 4,
      0, 0, MdmHierarchyLevel.class, FACTORY);
  public static final XMLTag VALUE_HIER_REF =
    new XMLTag("ValueHierRef", "ValueHierarchy", 4, 0, 0,
      MdmValueHierarchy.class, FACTORY);
  /**
   * START_DATE_ATTRIBUTE, END_DATE_ATTRIBUTE and TIMESPAN_ATTRIBUTE reuse the first names of the
   * plain START_DATE, END_DATE and TIMESPAN tags. They differ in the second name and in carrying
   * MdmAttribute.
   */
  public static final XMLTag START_DATE_ATTRIBUTE =
    new XMLTag("StartDate", "StartDateAttribute", 4, 0, 0,
      MdmAttribute.class, FACTORY);
  public static final XMLTag END_DATE_ATTRIBUTE =
    new XMLTag("EndDate", "EndDateAttribute", 4, 0, 0,
      MdmAttribute.class, FACTORY);
  public static final XMLTag TIMESPAN_ATTRIBUTE =
    new XMLTag("Timespan", "TimeSpanAttribute", 4, 0, 0,
      MdmAttribute.class, FACTORY);
  public static final XMLTag SIGNAGE_ATTRIBUTE =
    new XMLTag(null, "SignageAttribute", 4, 0, 0,
      MdmAttribute.class, FACTORY);
  public static final XMLTag DEFAULT_AGGREGATION_ATTRIBUTE =
    new XMLTag(null, "DefaultAggregationAttribute", 4, 0, 0,
      MdmAttribute.class, FACTORY);
  public static final XMLTag MEASURE_FORMAT_ATTRIBUTE =
    new XMLTag(null, "MeasureFormatAttribute", 4, 0, 0,
      MdmAttribute.class, FACTORY);
  public static final XMLTag DATA_TYPE_ATTRIBUTE =
    new XMLTag(null, "DataTypeAttribute", 4, 0, 0,
      MdmAttribute.class, FACTORY);
  public static final XMLTag DIMENSIONALITY_REF =
    new XMLTag(null, "Dimensionality", 4, 0, 0,
      MdmDimensionality.class, FACTORY);
  public static final XMLTag TIME_DIMENSION_REF =
    new XMLTag(null, "TimeDimension", 4, 0, 0,
      MdmTimeDimension.class, FACTORY);
  /**
   * SEASONAL_TARGET and SEMISEASONAL_TARGET both carry MdmBaseMeasure. Only the name separates
   * them.
   */
  public static final XMLTag SEASONAL_TARGET =
    new XMLTag(null, "SeasonalTarget", 4, 0, 0,
      MdmBaseMeasure.class, FACTORY);
  public static final XMLTag SEMISEASONAL_TARGET =
    new XMLTag(null, "SemiSeasonalTarget", 4, 0, 0,
      MdmBaseMeasure.class, FACTORY);
  public static final XMLTag CUSTOM_MEMBER_REF =
    new XMLTag(null, "CustomMember", 4,
      0, 0, MdmCustomMember.class, FACTORY);
  /**
   * The last association tag with version info, "1.3".
   */
  public static final XMLTag DEFAULT_MEASURE =
    new XMLTag(null, "DefaultMeasure", 4, 0, 0,
      MdmMeasure.class, FACTORY, new XMLTagVersionInfo("1.3"));
  /**
   * It shares "MdmType" and MetadataObject.class with TYPE below. Both pass a null factory.
   */
  public static final XMLTag DATA_TYPE =
    new XMLTag("MdmType", null, 2, 0, 0, MetadataObject.class, null);

  //---------------------------------------------------------------------------
  //  Save as MTM Reference Objects
  //---------------------------------------------------------------------------

  public static final XMLTag MEASURE_REF =
    new XMLTag("MeasRef", "Measure", 5, 1, 0,
      MdmMeasure.class, FACTORY);

  /**
   * PRIMARY_DIMENSION_REF and PRIMARY_DIMENSION_REF_CONTAINED have the same names and class. The
   * contained one passes 5 instead of 4 and adds the extra 1.
   */
  public static final XMLTag PRIMARY_DIMENSION_REF =
    new XMLTag("DimRef", "Dimension", 4, 1, 0,
      MdmPrimaryDimension.class, FACTORY);

  public static final XMLTag PRIMARY_DIMENSION_REF_CONTAINED =
    new XMLTag("DimRef", "Dimension", 5, 1,
      0, 1, MdmPrimaryDimension.class, FACTORY);

  /**
   * Both schema references have "SchemaRef" as first name and null as second. The contained
   * variant differs only by its extra 1.
   */
  public static final XMLTag SCHEMA_REF =
    new XMLTag("SchemaRef", null, 4, 1, 0,
      MdmSchema.class, FACTORY);
  public static final XMLTag SCHEMA_REF_CONTAINED =
    new XMLTag("SchemaRef", null, 4, 1,
      0, 1, MdmSchema.class, FACTORY);

  /**
   * CUBE_REF and CUBE_REF_CONTAINED share the name "Cube" with CUBE_TAG.
   */
  public static final XMLTag CUBE_REF =
    new XMLTag(null, "Cube", 4, 1, 0, MdmCube.class,
      FACTORY);

  public static final XMLTag CUBE_REF_CONTAINED =
    new XMLTag(null, "Cube", 5, 1,
      0, 1, MdmCube.class, FACTORY);

  /**
   * The third "AttRef" tag, here with the second name "VisibleAttribute".
   */
  public static final XMLTag VISIBLE_ATTRIBUTE =
    new XMLTag("AttRef", "VisibleAttribute", 4,
      1, 0, MdmAttribute.class, FACTORY);
  public static final XMLTag UNIQUE_KEY_ATTRIBUTE =
    new XMLTag(null, "UniqueKeyAttribute", 4,
      1, 0, MdmAttribute.class, FACTORY);
  /**
   * Three tags use "SubSchema". The two organizational ones carry MdmOrganizationalSchema.
   * DATABASE_SCHEMAS carries MdmDatabaseSchema and passes 4 instead of 5.
   */
  public static final XMLTag ORGANIZATIONAL_SCHEMA_REF =
    new XMLTag(null, "SubSchema", 5, 1, 0, MdmOrganizationalSchema.class, FACTORY);
  public static final XMLTag ORGANIZATIONAL_SCHEMA_REF_CONTAINED =
    new XMLTag(null, "SubSchema", 5, 1, 0, 1, MdmOrganizationalSchema.class, FACTORY);
  public static final XMLTag DATABASE_SCHEMAS =
    new XMLTag(null, "SubSchema", 4, 1, 0,
      MdmDatabaseSchema.class, FACTORY);

  /**
   * AW_REF_CONTAINED and ORG_SCHEMA_AW_REF share the name "AW". Only the organizational-schema one
   * carries version info, "1.2" with a second value of 1.
   */
  public static final XMLTag AW_REF_CONTAINED =
    new XMLTag("AWRef", "AW", 5, 1,
      0, 1, AW.class, FACTORY);

  public static final XMLTag ORG_SCHEMA_AW_REF =
    new XMLTag(null, "AW", 5, 
      0, 0, AW.class, FACTORY, new XMLTagVersionInfo("1.2", 1));
  
  /**
   * NAMED_BUILD_PROCESS_REF passes 5 where its contained variant passes 4. For the cube and
   * dimension reference pairs, the contained side has the larger value.
   */
  public static final XMLTag NAMED_BUILD_PROCESS_REF =
    new XMLTag(null, "NamedBuildProcess", 5, 1, 0,
      MdmNamedBuildProcess.class, FACTORY);
  /**
   * A reference list tag with its own name "ExplicitDimension", carrying MdmPrimaryDimension.
   */
  public static final XMLTag EXPLICIT_DIMENSION =
          new XMLTag(null, "ExplicitDimension", 5, 1, 0,
    MdmPrimaryDimension.class, FACTORY);

  public static final XMLTag NAMED_BUILD_PROCESS_REF_CONTAINED =
    new XMLTag(null, "NamedBuildProcess", 4, 1,
      0, 1, MdmNamedBuildProcess.class, FACTORY);

  /**
   * Besides the null factory, it passes 2 where the contained references pass 1.
   */
  public static final XMLTag TYPE =
    new XMLTag("MdmType", "MdmType", 8, 0,
      0, 2, MetadataObject.class, null);

  /**
   * It carries a class from the data.source package with a null factory. Its extra integer is -1,
   * unlike the 1 or 2 of the other tags in this block.
   */
  public static final XMLTag SOURCE_DEF_REF =
    new XMLTag("SourceDefRef", "SourceDefRef", 8, 0,
      0, -1, SourceDefinition.class, null);

  /**
   * "MeasureDimension" also names MEASURE_DIM_REF_CONTAINED and MEASURE_DIMENSION_TAG, all
   * carrying MdmMeasureDimension.
   */
  public static final XMLTag MEASURE_DIMENSION =
    new XMLTag(null, "MeasureDimension", 8, 0,
      0, 1, MdmMeasureDimension.class, FACTORY);


  /**
   * The only tag in this class whose two names are both null. It can be told apart from other tags
   * only by reference or by its class.
   */
  public static final XMLTag CONTAINER_DIMENSIONALITY =
    new XMLTag(null, null, 8, 0,
      0, 1, MdmDimensionality.class, FACTORY);

  /**
   * The five calculation-model tags carry the same class and numbers. They differ only in the
   * first name, and each has a null second name.
   */
  public static final XMLTag BOOLEAN_CALC_MODEL =
    new XMLTag("BooleanCalcModel", null, 8,
      0, 0, 1, MdmDimensionCalculationModel.class, FACTORY);

  public static final XMLTag STRING_CALC_MODEL =
    new XMLTag("StringCalcModel", null, 8,
      0, 0, 1, MdmDimensionCalculationModel.class, FACTORY);

  public static final XMLTag DATE_CALC_MODEL =
    new XMLTag("DateCalcModel", null, 8,
      0, 0, 1, MdmDimensionCalculationModel.class, FACTORY);

  public static final XMLTag NUMBER_CALC_MODEL =
    new XMLTag("NumberCalcModel", null, 8,
      0, 0, 1, MdmDimensionCalculationModel.class, FACTORY);

  public static final XMLTag VALUE_CALC_MODEL =
    new XMLTag("ValueCalcModel", null, 8,
      0, 0, 1, MdmDimensionCalculationModel.class, FACTORY);

  /**
   * The only derived-attribute tag here carrying MdmMultiValuedDerivedAttribute. The rest of this
   * block carries MdmDerivedAttribute.
   */
  public static final XMLTag ANCESTORS_ATTRIBUTE =
    new XMLTag("AncestorsAttribute", "AncestorsAttribute", 8,
      0, 0, 1, MdmMultiValuedDerivedAttribute.class, FACTORY);
      
  public static final XMLTag PARENT_ATTRIBUTE =
    new XMLTag("ParentAttribute", "ParentAttribute", 8,
      0, 0, 1, MdmDerivedAttribute.class, FACTORY);

  public static final XMLTag LOCAL_VALUE =
    new XMLTag("LocalValueAttribute", "LocalValueAttribute", 8,
      0, 0, 1, MdmDerivedAttribute.class, FACTORY);

  public static final XMLTag HIERARCHY_ATTRIBUTE =
    new XMLTag("HierarchyAttribute", "HierarchyAttribute", 8,
      0, 0, 1, MdmDerivedAttribute.class, FACTORY);

  public static final XMLTag IS_CUSTOM_MEMBER_ATTRIBUTE =
    new XMLTag("IsCustomMemberAttribute", "IsCustomMemberAttribute", 8,
      0, 0, 1, MdmDerivedAttribute.class, FACTORY);

  public static final XMLTag VALUE_LINEAGE_ATTRIBUTE =
    new XMLTag("ValueLineageAttribute", "ValueLineageAttribute", 8,
      0, 0, 1, MdmDerivedAttribute.class, FACTORY);

  /**
   * DIM_KEY, LEVEL_NAME and DIM_ORDER use upper-case names with underscores, the same in both name
   * positions.
   */
  public static final XMLTag DIM_KEY =
    new XMLTag("DIM_KEY", "DIM_KEY", 8, 0,
      0, 1, MdmDerivedAttribute.class, FACTORY);

  public static final XMLTag LEVEL_NAME =
    new XMLTag("LEVEL_NAME", "LEVEL_NAME", 8, 0,
      0, 1, MdmDerivedAttribute.class, FACTORY);

  public static final XMLTag DIM_ORDER =
    new XMLTag("DIM_ORDER", "DIM_ORDER", 8, 0,
      0, 1, MdmDerivedAttribute.class, FACTORY);

  public static final XMLTag LEVEL_ATTRIBUTE =
    new XMLTag("LevelAttribute", "LevelAttribute", 8,
      0, 0, 1, MdmDerivedAttribute.class, FACTORY);

  public static final XMLTag LEVEL_DEPTH_ATTRIBUTE =
    new XMLTag("LevelDepthAttribute", "LevelDepthAttribute", 8,
      0, 0, 1, MdmDerivedAttribute.class, FACTORY);

  /**
   * The last non-element tag, with version "2.1", carrying MdmCube.
   */
  public static final XMLTag AGGMAP_CUBE =
    new XMLTag(null, "AggmapCube", 5, 0, 0,
               MdmCube.class, FACTORY, new XMLTagVersionInfo("2.1"));

  //-------------------------------------------------------------------------
  // Below this line are the element tags of the metadata object types.
  //-------------------------------------------------------------------------
  public static final XMLTag ATTRIBUTE_MODEL_TAG =
    new XMLTag("MdmAttributeModel", "AttributeModel", 9, MdmAttributeModel.class, FACTORY);
  /**
   * The first name "MdmMeasure" does not repeat the class name MdmBaseMeasure. BASE_ATTRIBUTE_TAG
   * and DERIVED_ATTRIBUTE_TAG both use the first name "MdmAttribute".
   */
  public static final XMLTag BASE_MEASURE_TAG =
    new XMLTag("MdmMeasure", "BaseMeasure", 9, MdmBaseMeasure.class, FACTORY);
  public static final XMLTag BASE_ATTRIBUTE_TAG =
    new XMLTag("MdmAttribute", "BaseAttribute", 9, MdmBaseAttribute.class, FACTORY);
  public static final XMLTag COLUMN_TAG =
    new XMLTag(null, "Column", 9, MdmColumn.class, FACTORY);
  /**
   * This and eight other element tags (DatabaseSchema, MeasureDimension, NamedBuildProcess,
   * OrganizationalSchema, RootSchema, StandardDimension, Table, TimeDimension) pass
   * BaseMetadataXMLTags.METADATA_TAG as a sixth argument. The remaining element tags do not.
   */
  public static final XMLTag CUBE_TAG =
    new XMLTag(null, "Cube", 9, MdmCube.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);
  public static final XMLTag DATABASESCHEMA_TAG =
    new XMLTag(null, "DatabaseSchema", 9, MdmDatabaseSchema.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);
  public static final XMLTag DERIVED_MEASURE_TAG =
    new XMLTag(null, "DerivedMeasure", 9, MdmDerivedMeasure.class, FACTORY);
  public static final XMLTag DERIVED_ATTRIBUTE_TAG =
    new XMLTag("MdmAttribute", "DerivedAttribute", 9, MdmDerivedAttribute.class, FACTORY);
  public static final XMLTag DESCRIPTION_TAG =
    new XMLTag(null, "Description", 9, MdmDescription.class, FACTORY);
  public static final XMLTag DESCRIPTIVETYPE_TAG =
    new XMLTag(null, "DescriptiveType", 9, MdmDescriptionType.class, FACTORY);
  public static final XMLTag DIMENSIONALITY_TAG =
    new XMLTag(null, "Dimensionality", 9, MdmDimensionality.class, FACTORY);
  public static final XMLTag DIMENSION_CALC_MODEL_TAG =
    new XMLTag("MdmDimensionCalculationModel", "DimensionCalculationModel", 9,
      MdmDimensionCalculationModel.class, FACTORY);
  public static final XMLTag DIMENSION_LEVEL_TAG =
    new XMLTag(null, "DimensionLevel", 9, MdmDimensionLevel.class, FACTORY);
  /**
   * The first name is "MdmLevel", although the class is MdmHierarchyLevel.
   */
  public static final XMLTag HIERARCHY_LEVEL_TAG =
    new XMLTag("MdmLevel", "HierarchyLevel", 9, MdmHierarchyLevel.class, FACTORY);
  public static final XMLTag LEVEL_HIERARCHY_TAG =
    new XMLTag("MdmLevelHierarchy", "LevelHierarchy", 9, MdmLevelHierarchy.class, FACTORY);
  /**
   * It maps "MdmListDimension" to MdmStandardDimension.class, the same class as
   * STANDARD_DIMENSION_TAG. Unlike that tag, it has no second name and no METADATA_TAG.
   */
  public static final XMLTag LIST_DIMENSION_TAG =
    new XMLTag("MdmListDimension", null, 9, MdmStandardDimension.class, FACTORY);
  public static final XMLTag MEASURE_DIMENSION_TAG =
    new XMLTag("MdmMeasureDimension", "MeasureDimension", 9, MdmMeasureDimension.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);
  public static final XMLTag MEASURE_MODEL_TAG =
    new XMLTag("MdmMeasureModel", "MeasureModel", 9, MdmMeasureModel.class, FACTORY);
  public static final XMLTag ASSIGNMENT_TAG =
    new XMLTag(null, "Assignment", 9, MdmAssignment.class, FACTORY);
  public static final XMLTag MV_DERIVED_ATTRIBUTE_TAG =
    new XMLTag(null, "MultiValuedDerivedAttribute", 9, MdmMultiValuedDerivedAttribute.class, FACTORY);
  public static final XMLTag NAMED_BUILD_PROCESS_TAG =
    new XMLTag(null, "NamedBuildProcess", 9, MdmNamedBuildProcess.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);
  public static final XMLTag ORGANIZATIONALSCHEMA_TAG =
    new XMLTag(null, "OrganizationalSchema", 9, MdmOrganizationalSchema.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);
  public static final XMLTag ROOTSCHEMA_TAG =
    new XMLTag(null, "RootSchema", 9, MdmRootSchema.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);
  /**
   * Only a first name, "MdmSchema", is given. The schema subtypes have their own tags with second
   * names.
   */
  public static final XMLTag SCHEMA_TAG =
    new XMLTag("MdmSchema", null, 9, MdmSchema.class, FACTORY);
  public static final XMLTag STANDARD_DIMENSION_TAG =
    new XMLTag("MdmStandardDimension", "StandardDimension", 9, MdmStandardDimension.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);
  public static final XMLTag STANDARD_MEMBER_TAG =
    new XMLTag("MdmStandardMember", null, 9, MdmStandardMember.class, FACTORY);
  public static final XMLTag TABLE_TAG =
    new XMLTag(null, "Table", 9, MdmTable.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);
  public static final XMLTag TIME_DIMENSION_TAG =
    new XMLTag("MdmTimeDimension", "TimeDimension", 9, MdmTimeDimension.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);
  public static final XMLTag TIME_MEMBER_TAG =
    new XMLTag("MdmTimeMember", null, 9, MdmTimeMember.class, FACTORY);
  public static final XMLTag VALUE_HIERARCHY_TAG =
    new XMLTag("MdmValueHierarchy", "ValueHierarchy", 9, MdmValueHierarchy.class, FACTORY);
  public static final XMLTag CUSTOM_MEMBER_TAG =
    new XMLTag(null, "CustomMember", 9, MdmCustomMember.class, FACTORY);
  /**
   * It shares "Property" and MdmMetadataProperty with METADATA_PROPERTIES.
   */
  public static final XMLTag PROPERTY_TAG =
    new XMLTag(null, "Property", 9, MdmMetadataProperty.class, FACTORY);
}
