/*
 * Defines, as shared static constants, the XML tag descriptors and the enumerated string values
 * for deployment metadata of AW and ROLAP organization objects. Each XMLTag ties an element name
 * to a class and the reader factory that builds it. Classes of this package and of
 * oracle.olapi.syntax are paired with FACTORY, a DeploymentMetadataXMLFactory, while Mdm classes
 * are paired with MdmXMLTags.FACTORY. The String constants are gathered into arrays handed to
 * enumerated tags, and a few of those tags also get a default. Every field is built by static
 * initializers in textual order, and init() lets a caller force that initialization without
 * reading a field.
 */
package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataXMLTags;
import oracle.olapi.metadata.MetadataXMLReaderFactory;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.XMLTagVersionInfo;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmDimensionality;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmXMLTags;
import oracle.olapi.syntax.BuildSpecification;
import oracle.olapi.syntax.SQLDataType;
import oracle.olapi.syntax.SymmetricCondition;

/**
 * Holds only static members, and being final it cannot be subclassed, so each tag object has
 * exactly one declaring class.
 */
public final class DeploymentXMLTags
{
  /**
   * Declared before every tag so that it is already assigned when their initializers run. Java
   * runs static initializers top to bottom, so a tag placed above this field would receive null as
   * its factory.
   */
  public static final MetadataXMLReaderFactory FACTORY =
    new DeploymentMetadataXMLFactory();

  /**
   * These are the values for SPARSE_TYPE, which receives them in the order DENSE, COMPRESSED,
   * SPARSE, SPARSE_GLOBAL rather than in the declaration order here.
   */
  static final String DENSE_SPARSE_TYPE = "DENSE";
  static final String SPARSE_SPARSE_TYPE = "SPARSE";
  static final String SPARSE_GLOBAL_SPARSE_TYPE = "SPARSE_GLOBAL";
  static final String COMPRESSED_SPARSE_TYPE = "COMPRESSED";

  /**
   * These are the values for the MV options. MV_OPTION takes all nine, while MVDIM_OPTION takes
   * only NONE, COMPLETE_REFRESH and COMPLETE_REFRESH_READY. NONE_MV_OPTION has the same text as
   * NONE_ET_VIEW_OPTION, but they are separate constants feeding different tags.
   */
  static final String NONE_MV_OPTION = "NONE";
  static final String COMPLETE_REFRESH_MV_OPTION = "COMPLETE_REFRESH";
  static final String COMPLETE_REFRESH_READY_MV_OPTION = "COMPLETE_REFRESH_READY";
  static final String FAST_REFRESH_MV_OPTION = "FAST_REFRESH";
  static final String FAST_REFRESH_READY_MV_OPTION = "FAST_REFRESH_READY";
  static final String REWRITE_MV_OPTION = "REWRITE";
  static final String REWRITE_WITH_REL_REFRESH_MV_OPTION = "REWRITE_WITH_REL_REFRESH";
  static final String REWRITE_WITH_ATTRIBUTES_MV_OPTION = "REWRITE_WITH_ATTRIBUTES";
  static final String REWRITE_READY_MV_OPTION = "REWRITE_READY";

  /**
   * This is the value set of MEASURE_STORAGE, whose default is null.
   */
  static final String SHARED_MEASURE_STORAGE = "SHARED";
  static final String INDEPENDENT_MEASURE_STORAGE = "INDEPENDENT";

  /**
   * This is the value set of NULL_STORAGE, whose default is null.
   */
  static final String GENERIC_NULL_STORAGE = "GENERIC";
  static final String MV_READY_NULL_STORAGE = "MV_READY";

  /**
   * This is the value set of SQL_ACCESS_TYPE. DEFAULT_SQL_ACCESS is both a member of the set and
   * the default passed to that tag.
   */
  static final String NATIVE_SQL_ACCESS = "NATIVE";
  static final String ROLAP_SQL_ACCESS = "ROLAP";
  static final String DEFAULT_SQL_ACCESS = "DEFAULT";

  /**
   * These are the values for REFRESH_ON_OPTION, whose array lists COMMIT before DEMAND.
   */
  static final String REFRESH_ON_DEMAND = "DEMAND";
  static final String REFRESH_ON_COMMIT = "COMMIT";
  /**
   * This null becomes REFRESH_ON_OPTION's default, which has the same effect as the tags that pass
   * null literally, such as MV_OPTION.
   */
  static final String REFRESH_ON_DEFAULT = null;

  /**
   * REFRESH_TYPE receives these in the order FORCE, COMPLETE, FAST, and REFRESH_TYPE_DEFAULT below
   * gives it a null default.
   */
  static final String REFRESH_TYPE_FAST = "FAST";
  static final String REFRESH_TYPE_COMPLETE = "COMPLETE";
  static final String REFRESH_TYPE_FORCE = "FORCE";
  static final String REFRESH_TYPE_DEFAULT = null;

  /**
   * These are the values for GROUPING_FORM. GROUPING_SET_FORM is stored as the short text "GS",
   * and ROLLUP_FORM doubles as the tag's default.
   */
  static final String ROLLUP_FORM = "ROLLUP";
  static final String GROUPING_SET_FORM ="GS";
  static final String ET_FORM = "ET";

  /**
   * These are the three values of HIERARCHY_RULE, which has a null default.
   */
  static final String HIERARCHY_RULE_CONSISTENT = "CONSISTENT";
  static final String HIERARCHY_RULE_SOLVE_CONSISTENT = "SOLVE_CONSISTENT";
  static final String HIERARCHY_RULE_STAR_CONSISTENT = "STAR_CONSISTENT";

  /**
   * These are the values for ET_VIEW_OPTION. Its default is CREATE_ET_VIEW_OPTION even though NONE
   * is listed first in its array.
   */
  static final String NONE_ET_VIEW_OPTION = "NONE";
  static final String CREATE_ET_VIEW_OPTION = "CREATE";

  /**
   * These are the values for USING_CONSTRAINTS_CLAUSE, which has a null default.
   */
  static final String ENFORCED_CONSTRAINT = "ENFORCED";
  static final String TRUSTED_CONSTRAINT = "TRUSTED";

  // TAGS

  public static final XMLTag AW_TAG = 
    new XMLTag(null, "AW", 9, AW.class, FACTORY, BaseMetadataXMLTags.METADATA_TAG);

  /**
   * TABLESPACE_NAME and VERSION are built from the same numeric arguments and the trailing true,
   * so they differ only in element name.
   */
  public static final XMLTag TABLESPACE_NAME =
    new XMLTag(null, "TablespaceName", 2,
               3, 4, true);

  public static final XMLTag VERSION =
    new XMLTag(null, "Version", 2,
               3, 4, true);

  /**
   * This tag pairs an Mdm class with MdmXMLTags.FACTORY. Every tag in this class that names an Mdm
   * class follows that pairing.
   */
  public static final XMLTag SPARSE_DIMENSION=
    new XMLTag(null, "SparseDimension", 4,
               1, 0,
               MdmDimensionality.class, MdmXMLTags.FACTORY);

  /**
   * This tag and SUB_PARTITION_LEVELS below share the element name "SecondaryPartitionLevel" and
   * the SecondaryPartitionLevel class. They use different constructor forms, and only
   * SUB_PARTITION_LEVELS carries version info "1.2". They are distinct objects, so code must use
   * the one whose form it needs.
   */
  public static final XMLTag SUB_PARTITION_LEVEL_TAG =
    new XMLTag(null,  "SecondaryPartitionLevel",
               9, SecondaryPartitionLevel.class, FACTORY);

  /**
   * SUB_PARTITION_LEVEL_NAME and PARTITION_LEVEL pass identical arguments and both target
   * MdmHierarchyLevel. They differ only in element name, "Level" versus "PartitionLevel".
   */
  public static final XMLTag SUB_PARTITION_LEVEL_NAME =
    new XMLTag(null, "Level",  5, 0,
               0, MdmHierarchyLevel.class, MdmXMLTags.FACTORY);

  /**
   * This has the same element name and arguments as PRECOMPUTE_PERCENT but is a separate object,
   * so an identity comparison tells the two apart.
   */
  public static final XMLTag SUB_PARTITION_PRECOMPUTE_PERCENT=
    new XMLTag(null, "PrecomputePercent", 2,
               3, 5);

  /**
   * This uses the short form shared by AW_TAG and the other *_ORGANIZATION_TAG fields: a name, the
   * number 9, a class and a factory, with no version info.
   */
  public static final XMLTag AW_CUBE_ORGANIZATION_TAG =
    new XMLTag(null, "AWCubeOrganization", 9,
               AWCubeOrganization.class, FACTORY);

  public static final XMLTag PARTITION_LEVEL =
    new XMLTag(null, "PartitionLevel",  5, 0,
               0, MdmHierarchyLevel.class, MdmXMLTags.FACTORY);

  /**
   * This is the only tag here given version info "1.2" alone. Its numeric arguments 6, 1, 0 match
   * those of the *_ORGANIZATIONS tags.
   */
  public static final XMLTag SUB_PARTITION_LEVELS =
    new XMLTag(null, "SecondaryPartitionLevel", 6, 1,
               0, SecondaryPartitionLevel.class, FACTORY,
               new XMLTagVersionInfo("1.2"));


  /**
   * The value array puts REWRITE_READY before the two REWRITE_WITH_* values, unlike the constant
   * declarations above, and the array order is what the tag receives. Its default is null.
   */
  public static final XMLTag MV_OPTION =
    new XMLTag(null, "MVOption",
               new String[] {  NONE_MV_OPTION, COMPLETE_REFRESH_MV_OPTION,
                               COMPLETE_REFRESH_READY_MV_OPTION, FAST_REFRESH_MV_OPTION,
                               FAST_REFRESH_READY_MV_OPTION, REWRITE_MV_OPTION, 
                               REWRITE_READY_MV_OPTION, REWRITE_WITH_REL_REFRESH_MV_OPTION,
                               REWRITE_WITH_ATTRIBUTES_MV_OPTION},
               null, true);

  /**
   * Four values are given, with a null default and the trailing true used by every enumerated tag
   * here.
   */
  public static final XMLTag SPARSE_TYPE =
    new XMLTag(null, "SparseType",
               new String[] { DENSE_SPARSE_TYPE, COMPRESSED_SPARSE_TYPE,
                              SPARSE_SPARSE_TYPE, SPARSE_GLOBAL_SPARSE_TYPE},
               null, true);

  public static final XMLTag MEASURE_STORAGE =
    new XMLTag(null, "MeasureStorage",
               new String[] { SHARED_MEASURE_STORAGE,
                              INDEPENDENT_MEASURE_STORAGE},
               null, true);

  public static final XMLTag NULL_STORAGE =
    new XMLTag(null, "NullStorage",
               new String[] { GENERIC_NULL_STORAGE,
                              MV_READY_NULL_STORAGE},
               null, true);

  /**
   * Unlike MEASURE_STORAGE or SPARSE_TYPE, this tag gets a non-null default, DEFAULT_SQL_ACCESS.
   * ET_VIEW_OPTION and GROUPING_FORM are the only other tags here with a non-null default.
   */
  static public final XMLTag SQL_ACCESS_TYPE =
    new XMLTag(null, "SQLAccessType" ,
               new String[] {NATIVE_SQL_ACCESS, ROLAP_SQL_ACCESS,DEFAULT_SQL_ACCESS},
               DEFAULT_SQL_ACCESS, true);

  /**
   * PRECOMPUTE_PERCENT and PRECOMPUTE_PERCENT_TOP share the arguments 2, 3, 5 with
   * SUB_PARTITION_PRECOMPUTE_PERCENT. That last 5 differs from the 4 used by the name tags.
   */
  static public final XMLTag PRECOMPUTE_PERCENT =
    new XMLTag(null, "PrecomputePercent", 2,
               3, 5);

  static public final XMLTag PRECOMPUTE_PERCENT_TOP =
    new XMLTag(null, "PrecomputePercentTop", 2,
               3, 5);

  /**
   * This takes the same numbers as REFRESH_START_WITH and REFRESH_NEXT, without the trailing true
   * that TABLESPACE_NAME and VERSION add.
   */
  public static final XMLTag CUBE_STORAGE_TYPE =
    new XMLTag(null, "CubeStorageType",
               2, 3, 4);

  /**
   * Its version info pairs "1.3" with 0, a pairing no other tag here uses. SQLDataType comes from
   * oracle.olapi.syntax, yet it is built through this class's FACTORY.
   */
  public static final XMLTag SQL_CUBE_STORAGE_TYPE =
    new XMLTag(null, "SQLCubeStorageType",
               2, 0, 7,
               SQLDataType.class, FACTORY, new XMLTagVersionInfo("1.3", //$NON-NLS-1$ 
                                                                 0));

  /**
   * DEFAULT_BUILD and BUILD_SPECIFICATIONS both target BuildSpecification through FACTORY. They
   * differ in their first two numeric arguments: 2, 0 here against 1, 1 below.
   */
  public static final XMLTag DEFAULT_BUILD =
    new XMLTag(null, "DefaultBuild",  2, 0,
               2, BuildSpecification.class, FACTORY);

  public static final XMLTag BUILD_SPECIFICATIONS =
    new XMLTag(null, "BuildSpecifications", 1, 1,
               2, BuildSpecification.class, FACTORY);

  /**
   * This uses the same numeric form as DEFAULT_BUILD, but for a SymmetricCondition.
   */
  public static final XMLTag PRECOMPUTE_CONDITION =
    new XMLTag(null, "PrecomputeCondition",  2, 0,
               2, SymmetricCondition.class, FACTORY);

  /**
   * The default is CREATE even though NONE comes first in the array.
   */
  static public final XMLTag ET_VIEW_OPTION =
    new XMLTag(null, "ETViewOption",
               new String[] {  NONE_ET_VIEW_OPTION, CREATE_ET_VIEW_OPTION },
               CREATE_ET_VIEW_OPTION, true);

  /**
   * From here the *_NAME tags share the arguments 2, 3, 4 and version info "1.0" with 1, differing
   * only in element name. The one exception is PARTITION_MEMBER_RELATION_NAME. A new name tag of
   * this kind repeats this exact form.
   */
  static public final XMLTag COMPOSITE_NAME =
    new XMLTag(null, "CompositeName",2, 3,
                4, new XMLTagVersionInfo("1.0",1));

  static public final XMLTag MEASURE_DIMENSION_NAME =
      new XMLTag(null, "MeasureDimensionName",
                  2, 3,
                  4, new XMLTagVersionInfo("1.0",1));
  
  static public final XMLTag PARTITION_TEMPLATE_NAME =
        new XMLTag(null, "PartitionTemplateName",
                    2, 3,
                    4, new XMLTagVersionInfo("1.0",1));

  static public final XMLTag PARTITION_DIMENSION_NAME =
        new XMLTag(null, "PartitionDimensionName",
                    2, 3,
                    4, new XMLTagVersionInfo("1.0",1));

  static public final XMLTag PARTITION_RELATION_NAME =
        new XMLTag(null, "PartitionRelationName",
                    2, 3,
                    4, new XMLTagVersionInfo("1.0",1));

  /**
   * This has version "2.1" rather than "1.0", the only name tag here with that value.
   */
  static public final XMLTag PARTITION_MEMBER_RELATION_NAME =
          new XMLTag(null, "PartitionMemberRelationName",
                      2, 3,
                      4, new XMLTagVersionInfo("2.1",1));
  
  static public final XMLTag PARTITION_COMPOSITE_NAME =
        new XMLTag(null, "PartitionCompositeName",
                    2, 3,
                    4, new XMLTagVersionInfo("1.0",1));

  static public final XMLTag TOP_LEVEL_VARIABLE_NAME =
          new XMLTag(null, "TopLevelVariableName",
                      2, 3,
                      4, new XMLTagVersionInfo("1.0",1));
  
  static public final XMLTag CONSISTENT_AGG_DEF_NAME =
        new XMLTag(null, "ConsistentAggDefName",
                    2, 3,
                    4, new XMLTagVersionInfo("1.0",1));

  /**
   * Its element name "MeasureOrganization" differs from AW_MEASURE_ORGANIZATION_TAG's
   * "AWMeasureOrganization", though both target AWMeasureOrganization. It shares the arguments 6,
   * 1, 0 and "1.0" with 1 with HIERARCHY_ORGANIZATIONS, DIMENSION_LEVEL_ORGANIZATIONS and
   * MODEL_ORGANIZATIONS.
   */
  public static final XMLTag MEASURE_ORGANIZATIONS =
    new XMLTag(null, "MeasureOrganization",
               6, 1,
               0, AWMeasureOrganization.class,
               FACTORY, new XMLTagVersionInfo("1.0",1));

  /**
   * MVCREATIONOPTIONS_TAG and MVCREATIONOPTIONS share the element name and the MVCreationOptions
   * class but use different constructor forms. They are two objects, not aliases.
   */
  public static final XMLTag MVCREATIONOPTIONS_TAG = 
    new XMLTag(null, "MVCreationOptions", 9, MVCreationOptions.class, FACTORY);

  public static final XMLTag MVCREATIONOPTIONS = 
    new XMLTag(null, "MVCreationOptions", 6,0,
               0, MVCreationOptions.class, FACTORY);

  /**
   * The version info pairs its two arrays by index: "1.2" with 2 and "1.0" with 0. The arrays must
   * stay the same length. The last number, 6, matches ADD_UNIQUE_KEY_PREFIX and CREATE_INDEX
   * rather than the 4 of the name tags.
   */
  public static final XMLTag ENABLE_REWRITE_MV =
    new XMLTag(null, "EnableRewriteMV", 2, 3,
               6, 
               new XMLTagVersionInfo(new String[]{"1.2","1.0"}, new int[]{2, 0}));
    
  // MV OPTIONS

  public static final XMLTag REFRESH_ON_OPTION =
    new XMLTag(null, "RefreshOn",
               new String[] {REFRESH_ON_COMMIT, REFRESH_ON_DEMAND},
               REFRESH_ON_DEFAULT, true);

  /**
   * The array order is FORCE, COMPLETE, FAST, and the default is the null REFRESH_TYPE_DEFAULT.
   */
  public static final XMLTag REFRESH_TYPE =
    new XMLTag(null, "RefreshType",
               new String[] {REFRESH_TYPE_FORCE, REFRESH_TYPE_COMPLETE, REFRESH_TYPE_FAST},
               REFRESH_TYPE_DEFAULT, true);

  /**
   * REFRESH_START_WITH and REFRESH_NEXT take identical arguments with no version info or trailing
   * flag.
   */
  public static final XMLTag REFRESH_START_WITH =
    new XMLTag(null, "RefreshStartWith", 2, 3,
               4);

  public static final XMLTag REFRESH_NEXT =
    new XMLTag(null, "RefreshNext", 2, 3,
               4);

  /**
   * There are two values, ENFORCED and TRUSTED, with a null default.
   */
  public static final XMLTag USING_CONSTRAINTS_CLAUSE =
    new XMLTag(null, "UsingConstraintsClause",
               new String[] {ENFORCED_CONSTRAINT, TRUSTED_CONSTRAINT},
               null, true);

  // AW DIMENSION TAGS
  public static final XMLTag AW_PRIMARY_DIMENSION_ORGANIZATION_TAG =
    new XMLTag(null,  "AWPrimaryDimensionOrganization",
               9, AWPrimaryDimensionOrganization.class, DeploymentXMLTags.FACTORY);

  /**
   * This reuses the element name "AW" and the AW.class of AW_TAG. It pairs them with FACTORY
   * through the 5, 0, 0 form shared by SUB_PARTITION_LEVEL_NAME and PARTITION_LEVEL, and gives no
   * parent tag.
   */
  public static final XMLTag AW_REF =
    new XMLTag(null, "AW", 5,
             0, 0,
             AW.class, DeploymentXMLTags.FACTORY);

  /**
   * This has the same 6, 1, 0 form as HIERARCHY_ORGANIZATIONS and the other *_ORGANIZATIONS tags
   * but carries no version info. Its element "AttributeOrganization" drops the "AW" prefix of
   * AW_ATTRIBUTE_ORGANIZATION_TAG.
   */
  public static final XMLTag ATTRIBUTE_ORGANIZATION =
    new XMLTag(null, "AttributeOrganization", 6,
               1, 0,
               AWAttributeOrganization.class, DeploymentXMLTags.FACTORY);

  /**
   * This shares the element name "MVOption" with MV_OPTION but offers only three of its nine
   * values. Each is a separate object, so the value set depends on which field a caller uses.
   */
  public static final XMLTag MVDIM_OPTION =
    new XMLTag(null, "MVOption",
               new String[] { NONE_MV_OPTION, COMPLETE_REFRESH_MV_OPTION,
                              COMPLETE_REFRESH_READY_MV_OPTION},
               null, true);

  /**
   * The element name is "HierarchyConsistencyRule", with three values and a null default.
   */
  public static final XMLTag HIERARCHY_RULE =
    new XMLTag(null, "HierarchyConsistencyRule",
               new String[] { HIERARCHY_RULE_CONSISTENT,
                              HIERARCHY_RULE_SOLVE_CONSISTENT,
                              HIERARCHY_RULE_STAR_CONSISTENT},
               null, true);

  /**
   * This has the same 2, 3, 6 form as CREATE_INDEX.
   */
  public static final XMLTag ADD_UNIQUE_KEY_PREFIX =
    new XMLTag(null, "AddUniqueKeyPrefix", 2,
               3, 6);
  
  // AW DIMENSION LEVEL
  public static final XMLTag HIERARCHY_ORGANIZATIONS =
     new XMLTag(null, "HierarchyOrganization", 6,
                1, 0,
                AWHierarchyOrganization.class, DeploymentXMLTags.FACTORY,
                new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag DIMENSION_LEVEL_ORGANIZATIONS =
      new XMLTag(null, "DimensionLevelOrganization", 6,
                 1, 0,
                 AWDimensionLevelOrganization.class, DeploymentXMLTags.FACTORY,
                 new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag MODEL_ORGANIZATIONS =
      new XMLTag(null, "ModelOrganization", 6,
                 1, 0,
                 AWModelOrganization.class, DeploymentXMLTags.FACTORY,
                 new XMLTagVersionInfo("1.0",1));
  
  /**
   * This starts the dimension-level name tags. Each repeats 2, 3, 4 with "1.0" and 1, and only the
   * element name changes.
   */
  public static final XMLTag AW_DIMENSION_NAME =
            new XMLTag(null, "AWDimensionName", 2,
                       3, 4,
                       new XMLTagVersionInfo("1.0",1));
  public static final XMLTag LEVEL_LIST_NAME =
      new XMLTag(null, "LevelListName", 2,
                 3, 4,
                 new XMLTagVersionInfo("1.0",1));
  public static final XMLTag VALUE_LEVEL_LIST_NAME =
          new XMLTag(null, "ValueLevelListName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));
  public static final XMLTag LEVEL_REL_NAME =
      new XMLTag(null, "LevelRelName", 2,
                 3, 4,
                 new XMLTagVersionInfo("1.0",1));
  public static final XMLTag HIER_LIST_NAME =
      new XMLTag(null, "HierListName", 2,
                 3, 4,
                 new XMLTagVersionInfo("1.0",1));
  public static final XMLTag PARENT_REL_NAME =
          new XMLTag(null, "ParentRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag IN_HIER_NAME = 
          new XMLTag(null, "InHierName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag HIER_LVL_V_SET_NAME = 
          new XMLTag(null, "HierLvlVSetName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag FAMILY_REL_NAME =
          new XMLTag(null, "FamilyRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag VALUE_FAMILY_REL_NAME =
          new XMLTag(null, "ValueFamilyRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag GID_REL_NAME = 
          new XMLTag(null, "GIDRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag CUBE_GID_REL_NAME = 
          new XMLTag(null, "CubeGIDRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag ATTR_CUBE_GID_REL_NAME = 
          new XMLTag(null, "AttrCubeGIDRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag MEMBER_DEPTH_REL_NAME = 
          new XMLTag(null, "MemberDepthRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag MEMBER_SOURCE_VAR_NAME = 
          new XMLTag(null, "MemberSourceVarName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag MEMBER_LOADED_VAR_NAME = 
          new XMLTag(null, "MemberLoadedVarName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag STATUS_V_SET_NAME = 
          new XMLTag(null, "StatusVSetName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag HIER_ORDER_VAR_NAME = 
          new XMLTag(null, "HierOrderVarName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag DIM_ORDER_VAR_NAME = 
          new XMLTag(null, "DimOrderVarName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag AGGR_REL_NAME = 
          new XMLTag(null, "AggrRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag CALC_MMBR_IN_HIER_VAR_NAME = 
          new XMLTag(null, "CalcMmbrInHierVarName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag CALC_MMBR_PARENT_VAR_NAME = 
          new XMLTag(null, "CalcMmbrParentVarName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag LAG_ANC_NAV_DIM_NAME = 
          new XMLTag(null, "LagAncNavDimName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag LAG_ANC_IN_REL_NAME = 
          new XMLTag(null, "LagAncInRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag LAG_ANC_OUT_REL_NAME = 
          new XMLTag(null, "LagAncOutRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag LAG_ANC_REL_NAME = 
          new XMLTag(null, "LagAncRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag LAG_LVL_REL_NAME = 
          new XMLTag(null, "LagLvlRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag LAG_GREG_START_DIM_NAME = 
          new XMLTag(null, "LagGregStartDimName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag LAG_GREG_START_REL_NAME = 
          new XMLTag(null, "LagGregStartRelName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag WIN_AGGR_GREG_V_SET_NAME = 
          new XMLTag(null, "WinAggrGregVSetName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag WIN_AGGR_ANC_V_SET_NAME = 
          new XMLTag(null, "WinAggrAncVSetName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag WIN_AGGR_PRNT_V_SET_NAME = 
          new XMLTag(null, "WinAggrPrntVSetName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag WIN_MOVING_V_SET_NAME = 
          new XMLTag(null, "WinMovingVSetName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));

  public static final XMLTag WIN_CUMULATIVE_V_SET_NAME = 
          new XMLTag(null, "WinCumulativeVSetName", 2,
                     3, 4,
                     new XMLTagVersionInfo("1.0",1));
  
  // ATTRIBUTE TAGS
  public static final XMLTag AW_ATTRIBUTE_ORGANIZATION_TAG =
    new XMLTag(null, "AWAttributeOrganization",
               9, AWAttributeOrganization.class, DeploymentXMLTags.FACTORY);

  public static final XMLTag CREATE_INDEX =
    new XMLTag(null, "CreateIndex", 2,
               3, 6);

  /**
   * ATTRIBUTE_REF uses 3 as its first number, where HIERARCHY_REF, DIMENSION_LEVEL_REF,
   * DIMENSION_CALCULATION_MODEL_REF and MEASURE_REF use 4. It also carries no version info. All
   * five pair an Mdm class with MdmXMLTags.FACTORY.
   */
  public static final XMLTag ATTRIBUTE_REF = new XMLTag(null, "Attribute", 3,
                                           0,
                                           0,
                                           MdmBaseAttribute.class, MdmXMLTags.FACTORY);

  /**
   * The attribute name tags follow the same 2, 3, 4 form with "1.0" and 1 as the other name tags.
   */
  static public final XMLTag AW_ATTRIBUTE_DIMENSION_NAME =
    new XMLTag(null, "AWAttributeDimensionName",
                2, 3, 
                4, new XMLTagVersionInfo("1.0",1));
 
  static public final XMLTag AW_UNIQUE_KEY_RELATION_NAME =
      new XMLTag(null, "AWUniqueKeyRelationName",
                  2, 3, 
                  4, new XMLTagVersionInfo("1.0",1));

  static public final XMLTag AW_HIER_UNIQUE_KEY_RELATION_NAME =
      new XMLTag(null, "AWHierUniqueKeyRelationName",
                  2, 3, 
                  4, new XMLTagVersionInfo("1.0",1));

  static public final XMLTag AW_STORED_VARIABLE_NAME =
      new XMLTag(null, "AWStoredVariableName",
                  2, 3, 
                  4, new XMLTagVersionInfo("1.0",1));
  
  /**
   * Each AW*_ORGANIZATION_TAG has a companion *_ORGANIZATIONS tag above. The companion names the
   * same class under the element name without the "AW" prefix: "HierarchyOrganization" here.
   */
  public static final XMLTag AW_HIERARCHY_ORGANIZATION_TAG =
      new XMLTag(null, "AWHierarchyOrganization", 9,
                 AWHierarchyOrganization.class, DeploymentXMLTags.FACTORY);

  /**
   * This is paired with HIERARCHY_MEMBER_NAME below, just as DIMENSION_LEVEL_REF pairs with
   * LEVEL_MEMBER_NAME and MEASURE_REF with AW_OBJECT_NAME and MEASURE_DIM_MEMBER_NAME.
   */
  public static final XMLTag HIERARCHY_REF =
        new XMLTag(null, "Hierarchy", 4,
                   0, 0,
                   MdmHierarchy.class, MdmXMLTags.FACTORY,
                   new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag HIERARCHY_MEMBER_NAME =
      new XMLTag(null, "HierarchyMemberName",
                  2, 3, 
                  4, new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag AW_DIMENSION_LEVEL_ORGANIZATION_TAG =
      new XMLTag(null, "AWDimensionLevelOrganization", 9,
                 AWDimensionLevelOrganization.class, DeploymentXMLTags.FACTORY);

  public static final XMLTag DIMENSION_LEVEL_REF =
        new XMLTag(null, "DimensionLevel", 4,
                   0, 0,
                   MdmDimensionLevel.class, MdmXMLTags.FACTORY,
                   new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag LEVEL_MEMBER_NAME =
      new XMLTag(null, "LevelMemberName",
                  2, 3, 
                  4, new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag SURROGATE_DIMENSION_NAME =
      new XMLTag(null, "SurrogateDimensionName",
                  2, 3, 
                  4, new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag AW_MODEL_ORGANIZATION_TAG =
      new XMLTag(null, "AWModelOrganization", 9,
                 AWModelOrganization.class, DeploymentXMLTags.FACTORY);

  /**
   * This follows the same 4, 0, 0 form with MdmXMLTags.FACTORY and "1.0" with 1 as the other Mdm
   * reference tags.
   */
  public static final XMLTag DIMENSION_CALCULATION_MODEL_REF =
        new XMLTag(null, "DimensionCalculationModel", 4,
                   0, 0,
                   MdmDimensionCalculationModel.class, MdmXMLTags.FACTORY,
                   new XMLTagVersionInfo("1.0",1));

  public static final XMLTag AW_MODEL_NAME =
      new XMLTag(null, "AWModelName",
                  2, 3, 
                  4, new XMLTagVersionInfo("1.0",1));
 
  public static final XMLTag AW_MEASURE_ORGANIZATION_TAG =
      new XMLTag(null, "AWMeasureOrganization", 9,
                 AWMeasureOrganization.class, DeploymentXMLTags.FACTORY);
  
  public static final XMLTag MEASURE_REF = 
      new XMLTag(null, "Measure", 4,
                 0, 0,
                 MdmMeasure.class, MdmXMLTags.FACTORY,
                 new XMLTagVersionInfo("1.0",1));

  public static final XMLTag AW_OBJECT_NAME =
      new XMLTag(null, "AWObjectName",
                  2, 3, 
                  4, new XMLTagVersionInfo("1.0",1));
  
  public static final XMLTag MEASURE_DIM_MEMBER_NAME =
      new XMLTag(null, "MeasureDimMemberName",
                  2, 3, 
                  4, new XMLTagVersionInfo("1.0",1));
  
  // ROLAP TAGS
  public static final XMLTag ROLAP_PRIMARY_DIMENSION_ORGANIZATION_TAG =
    new XMLTag(null,  "RolapPrimaryDimensionOrganization",
       9, RolapPrimaryDimensionOrganization.class, FACTORY);

  /**
   * The ROLAP organization tags write FACTORY unqualified, which is the same field the AW tags
   * reach as DeploymentXMLTags.FACTORY.
   */
  public static final XMLTag ROLAP_CUBE_ORGANIZATION_TAG =
      new XMLTag(null,  "RolapCubeOrganization",
         9, RolapCubeOrganization.class, FACTORY);

  /**
   * The values are ROLLUP, GS and ET, and ROLLUP_FORM is also the default.
   */
  public final static XMLTag GROUPING_FORM =
    new XMLTag(null, "GroupingForm",
               new String[] { ROLLUP_FORM,GROUPING_SET_FORM,ET_FORM },
               ROLLUP_FORM, true);
  
  // BASE METADATA
  public final static XMLTag NAME = BaseMetadataXMLTags.NAME;
  /**
   * NAME and OWNER alias the tag objects held by BaseMetadataXMLTags rather than building new
   * ones, so reaching a tag through either class yields the identical object.
   */
  public final static XMLTag OWNER = BaseMetadataXMLTags.OWNER;

  /**
   * This has no body. Calling a static method makes the JVM initialize the class, which runs every
   * static initializer above and builds all the tags.
   */
  public static void init() {}

}
