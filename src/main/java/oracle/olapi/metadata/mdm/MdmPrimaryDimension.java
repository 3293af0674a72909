package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.XMLTag;
import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.DuplicateMetadataIDException;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mapping.MemberListMap;
import oracle.olapi.syntax.Buildable;

/**
 * A dimension of the database schema, as opposed to one of its hierarchies or levels.
 */
public abstract class MdmPrimaryDimension extends MdmDimension implements Buildable, MdmViewColumnOwner, MdmQuery
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.ATTRIBUTES,
      MdmXMLTags.CUSTOM_MEMBER,
      MdmXMLTags.DEFAULT_CALC_MODEL,
      MdmXMLTags.DEFAULT_COMPONENT,
      MdmXMLTags.DIMENSION_CALC_MODELS,
      MdmXMLTags.DIMENSION_LEVELS,
      MdmXMLTags.DIMENSION_ORGANIZATION,
      MdmXMLTags.ET_DIM_ORDER_COLUMN_NAME,
      MdmXMLTags.ET_HIER_ORDER_COLUMN_NAME,
      MdmXMLTags.ET_KEY_COLUMN_NAME,
      MdmXMLTags.ET_LEVEL_COLUMN_NAME,
      MdmXMLTags.ET_LOCAL_VALUE_COLUMN_NAME,
      MdmXMLTags.ET_MEMBER_TYPE_COLUMN_NAME,
      MdmXMLTags.ET_VIEW_NAME,
      MdmXMLTags.IS_92_LIST_DIMENSION,
      MdmXMLTags.LEVEL_ATTRIBUTE,
      MdmXMLTags.LEVEL_DEPTH_ATTRIBUTE,
      MdmXMLTags.MEMBER_LIST_MAP,
      MdmXMLTags.OWNER,
      MdmXMLTags.SHORT_VALUE_DESC,
      MdmXMLTags.SUB_DIM_REF,
      MdmXMLTags.VALUE_DESC,
      MdmXMLTags.VALUE_SEPARATION_STRING };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // The local tags are searched first; other names fall through to MdmDimension.
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  protected MdmPrimaryDimension(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmPrimaryDimension(String id, String name, short status, BaseMetadataProvider mdp,
                               BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  /** How the dimension is deployed, or null when it is not. */
  public final PrimaryDimensionOrganization getOrganization()
  {
    return (PrimaryDimensionOrganization)getPropertyObjectValue(MdmXMLTags.DIMENSION_ORGANIZATION);
  }

  public final void setOrganization(PrimaryDimensionOrganization organization)
  {
    setPropertyObjectValue(MdmXMLTags.DIMENSION_ORGANIZATION, organization);
  }

  protected MdmPrimaryDimension(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** The hierarchy used when none is named, or null. */
  public final MdmHierarchy getDefaultHierarchy()
  {
    return (MdmHierarchy)getPropertyObjectValue(MdmXMLTags.DEFAULT_COMPONENT);
  }

  /** The name of the embedded-total view of the dimension. */
  public final String getETViewName()
  {
    return getPropertyStringValue(MdmXMLTags.ET_VIEW_NAME);
  }

  /** The levels of the dimension. */
  public final List getDimensionLevels()
  {
    return getPropertyListValues(MdmXMLTags.DIMENSION_LEVELS);
  }

  /** The database schema that owns the dimension. */
  /** Whether the dimension is a list dimension of a 9.2 analytic workspace (no hierarchies). */
  public final boolean is92ListDimension()
  {
    return getPropertyBooleanValue(MdmXMLTags.IS_92_LIST_DIMENSION);
  }

  /** The attribute that gives the level of each member, or null. */
  public final MdmAttribute getLevelAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.LEVEL_ATTRIBUTE);
  }

  /** The attribute that gives the depth of each member's level, or null. */
  public final MdmAttribute getLevelDepthAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.LEVEL_DEPTH_ATTRIBUTE);
  }

  /** The string that separates the parts of a member's value, or null. */
  public final String getValueSeparationString()
  {
    return getPropertyStringValue(MdmXMLTags.VALUE_SEPARATION_STRING);
  }

  public final MdmDatabaseSchema getOwner()
  {
    return (MdmDatabaseSchema)getPropertyObjectValue(MdmXMLTags.OWNER);
  }

  /** Sets the database schema that owns the dimension. */
  public final void setOwner(MdmDatabaseSchema schema)
  {
    setPropertyObjectValue(MdmXMLTags.OWNER, schema);
  }

  /** The hierarchies of the dimension. */
  public final List getHierarchies()
  {
    return getPropertyListValues(MdmXMLTags.SUB_DIM_REF);
  }

  /** The attributes of the dimension. */
  public final List getAttributes()
  {
    return getPropertyListValues(MdmXMLTags.ATTRIBUTES);
  }

  /** The attribute that gives the long description of the members, or null. */
  public final MdmAttribute getValueDescriptionAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.VALUE_DESC);
  }

  public final void setValueDescriptionAttribute(MdmAttribute attribute)
  {
    setPropertyObjectValue(MdmXMLTags.VALUE_DESC, attribute);
  }

  /** The attribute that gives the short description of the members, or null. */
  public final MdmAttribute getShortValueDescriptionAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.SHORT_VALUE_DESC);
  }

  public final void setShortValueDescriptionAttribute(MdmAttribute attribute)
  {
    setPropertyObjectValue(MdmXMLTags.SHORT_VALUE_DESC, attribute);
  }

  /**
   * The base attribute of the dimension by the name, made and added to the dimension when it has
   * none; an object of another kind with the attribute's ID gives DuplicateMetadataIDException.
   */
  public MdmBaseAttribute findOrCreateBaseAttribute(String name)
  {
    String id = generateID(this, name);
    // This first fetch is done without the lock, so an existing attribute is returned without
    // waiting on the provider.
    MetadataObject existing = getMetadataProvider().fetchMetadataObject(id);
    if (null == existing)
    {
      // The lock is on the provider, which the other findOrCreate methods also take, so creation
      // is serialized across every object of one provider.
      synchronized (getMetadataProvider())
      {
        // The ID is fetched again under the lock, since another thread may have made it between
        // the first fetch and the lock.
        existing = getMetadataProvider().fetchMetadataObject(id);
        if (null == existing)
        {
          // The new attribute has status 0 and this dimension as its container.
          MdmBaseAttribute attribute = new MdmBaseAttribute(id, name, (short)0, this);
          addToListProperty(MdmXMLTags.ATTRIBUTES, attribute);
          return attribute;
        }
      }
    }
    // This check runs outside the lock: an object of another class under the same ID throws
    // instead of being replaced.
    if (!(existing instanceof MdmBaseAttribute))
      throw new DuplicateMetadataIDException(existing.getID());
    addToListProperty(MdmXMLTags.ATTRIBUTES, existing);
    return (MdmBaseAttribute)existing;
  }

  /** Takes the attribute out of the dimension's attributes. */
  public void removeAttribute(MdmBaseAttribute attribute)
  {
    removeFromListProperty(MdmXMLTags.ATTRIBUTES, attribute);
  }

  /** The calculation models of the dimension, in the order they were added. */
  public List getModels()
  {
    return getPropertyListValues(MdmXMLTags.DIMENSION_CALC_MODELS);
  }

  /**
   * The calculation model of the given name (ID DIMENSION_ID.NAME), made and added to the
   * dimension's models when there is none yet.
   *
   * @throws DuplicateMetadataIDException when the ID belongs to an object that is not a model
   */
  public MdmDimensionCalculationModel findOrCreateDimCalcModel(String name)
  {
    String id = generateID(this, name);
    // The whole lookup, the check and the add run under the provider lock, so two threads cannot
    // both make a model of one name.
    synchronized (getMetadataProvider())
    {
      MetadataObject existing = getMetadataProvider().fetchMetadataObject(id);
      if (null == existing)
      {
        MdmDimensionCalculationModel model = new MdmDimensionCalculationModel(id, name, (short)0, this);
        addToListProperty(MdmXMLTags.DIMENSION_CALC_MODELS, model);
        return model;
      }
      if (!(existing instanceof MdmDimensionCalculationModel))
        throw new DuplicateMetadataIDException(existing.getID());
      // The contains check stops repeated calls from listing a model twice, and it puts back a
      // model that is still in the provider but was taken out by removeModel.
      if (!getModels().contains(existing))
        addToListProperty(MdmXMLTags.DIMENSION_CALC_MODELS, existing);
      return (MdmDimensionCalculationModel)existing;
    }
  }

  public void removeModel(MdmDimensionCalculationModel model)
  {
    removeFromListProperty(MdmXMLTags.DIMENSION_CALC_MODELS, model);
  }

  /** The custom members of the dimension, in the order they were added. */
  public List getMdmCustomMembers()
  {
    return getPropertyListValues(MdmXMLTags.CUSTOM_MEMBER);
  }

  /**
   * The custom member of the given name (ID DIMENSION_ID.NAME), made and added when the
   * dimension has none of that name.
   *
   * @throws DuplicateMetadataIDException when the ID belongs to an object that is not a custom member
   */
  public MdmCustomMember findOrCreateMdmCustomMember(String name)
  {
    String id = generateID(this, name);
    synchronized (getMetadataProvider())
    {
      MetadataObject existing = getMetadataProvider().fetchMetadataObject(id);
      if (null == existing)
      {
        MdmCustomMember member = new MdmCustomMember(id, name, (short)0, this);
        addToListProperty(MdmXMLTags.CUSTOM_MEMBER, member);
        return member;
      }
      if (!(existing instanceof MdmCustomMember))
        throw new DuplicateMetadataIDException(existing.getID());
      // The contains check stops repeated calls from listing a custom member twice, and it puts
      // back one that is still in the provider but was taken out of the list.
      if (!getMdmCustomMembers().contains(existing))
        addToListProperty(MdmXMLTags.CUSTOM_MEMBER, existing);
      return (MdmCustomMember)existing;
    }
  }

  public void removeMdmCustomMember(MdmCustomMember member)
  {
    removeFromListProperty(MdmXMLTags.CUSTOM_MEMBER, member);
  }

  /** The calculation model used when none is named, or null. */
  public MdmDimensionCalculationModel getDefaultCalcModel()
  {
    return (MdmDimensionCalculationModel)getPropertyObjectValue(MdmXMLTags.DEFAULT_CALC_MODEL);
  }

  public void setDefaultCalcModel(MdmDimensionCalculationModel model)
  {
    setPropertyObjectValue(MdmXMLTags.DEFAULT_CALC_MODEL, model);
  }

  /** The member key column of the dimension's views. */
  public final synchronized MdmViewColumn getETKeyColumn()
  {
    // The column is made once and kept; the method is synchronized so that two threads get the
    // same column object.
    if (null == m_ETKeyColumn)
      m_ETKeyColumn = new MdmViewColumn(this, "DIM_KEY", MdmXMLTags.ET_KEY_COLUMN_NAME);
    return m_ETKeyColumn;
  }

  private MdmViewColumn m_ETKeyColumn = null;

  /** The level name column of the dimension's views. */
  public final synchronized MdmViewColumn getETLevelNameColumn()
  {
    if (null == m_ETLevelNameColumn)
      m_ETLevelNameColumn = new MdmViewColumn(this, "LEVEL_NAME", MdmXMLTags.ET_LEVEL_COLUMN_NAME);
    return m_ETLevelNameColumn;
  }

  private MdmViewColumn m_ETLevelNameColumn = null;

  /** The local value column of the dimension's views. */
  public final synchronized MdmViewColumn getETLocalValueColumn()
  {
    if (null == m_ETLocalValueColumn)
      m_ETLocalValueColumn = new MdmViewColumn(this, "LOCAL_VALUE", MdmXMLTags.ET_LOCAL_VALUE_COLUMN_NAME);
    return m_ETLocalValueColumn;
  }

  private MdmViewColumn m_ETLocalValueColumn = null;

  /** The member type column of the dimension's views. Null while the view has no such column (no name is set for it). */
  public final synchronized MdmViewColumn getETMemberTypeColumn()
  {
    // The name property is checked on every call, so the getter returns null again if the name is
    // cleared, even after the column was made.
    if (null == getViewColumnProperty(MdmXMLTags.ET_MEMBER_TYPE_COLUMN_NAME))
      return null;
    if (null == m_ETMemberTypeColumn)
      m_ETMemberTypeColumn = new MdmViewColumn(this, "MEMBER_TYPE", MdmXMLTags.ET_MEMBER_TYPE_COLUMN_NAME);
    return m_ETMemberTypeColumn;
  }

  private MdmViewColumn m_ETMemberTypeColumn = null;

  /** The dimension order column of the dimension's views. Null while the view has no such column (no name is set for it). */
  public final synchronized MdmViewColumn getETDimensionOrderColumn()
  {
    // As with the member type column, null is returned while no name is set; a column object once
    // made is kept.
    if (null == getViewColumnProperty(MdmXMLTags.ET_DIM_ORDER_COLUMN_NAME))
      return null;
    if (null == m_ETDimensionOrderColumn)
      m_ETDimensionOrderColumn = new MdmViewColumn(this, "DIM_ORDER", MdmXMLTags.ET_DIM_ORDER_COLUMN_NAME);
    return m_ETDimensionOrderColumn;
  }

  private MdmViewColumn m_ETDimensionOrderColumn = null;

  /** The hierarchy order column of the hierarchy views. Null while the view has no such column (no name is set for it). */
  public final synchronized MdmViewColumn getETHierarchyOrderColumn()
  {
    // As with the member type column, null is returned while no name is set; a column object once
    // made is kept.
    if (null == getViewColumnProperty(MdmXMLTags.ET_HIER_ORDER_COLUMN_NAME))
      return null;
    if (null == m_ETHierarchyOrderColumn)
      m_ETHierarchyOrderColumn = new MdmViewColumn(this, "HIER_ORDER", MdmXMLTags.ET_HIER_ORDER_COLUMN_NAME);
    return m_ETHierarchyOrderColumn;
  }

  private MdmViewColumn m_ETHierarchyOrderColumn = null;

  /**
   * These two tags are built here and are not in LOCAL_TAGS, so getPropertyXMLTag does not find
   * them through that array.
   */
  static final XMLTag IS_CUSTOM_MEMBER_ATTRIBUTE =
    new XMLTag(null, "IsCustomMemberAttribute", 4, 0, 0, MdmAttribute.class, null);
  static final XMLTag LOCAL_VALUE_ATTRIBUTE =
    new XMLTag(null, "LocalValueAttribute", 4, 0, 0, MdmAttribute.class, null);

  /** The attribute that tells whether a member is a custom member, or null. */
  public final MdmAttribute getIsCustomMemberAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(IS_CUSTOM_MEMBER_ATTRIBUTE);
  }

  /** The attribute that gives the local value of each member, or null. */
  public final MdmAttribute getLocalValueAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(LOCAL_VALUE_ATTRIBUTE);
  }

  public final void setDefaultHierarchy(MdmHierarchy hierarchy)
  {
    setPropertyObjectValue(MdmXMLTags.DEFAULT_COMPONENT, hierarchy);
  }

  /** The map of the dimension's members to their source, or null when it is not mapped. */
  public MemberListMap getMemberListMap()
  {
    return (MemberListMap)getPropertyObjectValue(MdmXMLTags.MEMBER_LIST_MAP);
  }

  /** The level of the dimension by the name (ID DIMENSION_ID.NAME), made when it has none. */
  public MdmDimensionLevel findOrCreateDimensionLevel(String name)
  {
    return (MdmDimensionLevel)findOrCreateContainedObject(generateID(this, name), name, (short)0,
                                                          MdmXMLTags.DIMENSION_LEVELS,
                                                          MdmDimensionLevel.class);
  }

  /** The level hierarchy of the dimension by the name (ID DIMENSION_ID.NAME), made when it has none. */
  public MdmLevelHierarchy findOrCreateLevelHierarchy(String name)
  {
    return (MdmLevelHierarchy)findOrCreateContainedObject(generateID(this, name), name, (short)0,
                                                          MdmXMLTags.SUB_DIM_REF,
                                                          MdmLevelHierarchy.class);
  }

  public final void setETViewName(String viewName)
  {
    setPropertyStringValue(MdmXMLTags.ET_VIEW_NAME, viewName);
  }

  /** The value hierarchy of the dimension by the name (ID DIMENSION_ID.NAME), made when it has none. */
  public MdmValueHierarchy findOrCreateValueHierarchy(String name)
  {
    return (MdmValueHierarchy)findOrCreateContainedObject(generateID(this, name), name, (short)0,
                                                          MdmXMLTags.SUB_DIM_REF,
                                                          MdmValueHierarchy.class);
  }

  public void removeHierarchy(MdmHierarchy hierarchy)
  {
    removeFromListProperty(MdmXMLTags.SUB_DIM_REF, hierarchy);
  }

  /**
   * The AW organization of the dimension, made the first time it is asked for, deployed to the
   * given AW.
   */
  public final AWPrimaryDimensionOrganization findOrCreateAWPrimaryDimensionOrganization(AW aw)
  {
    AWPrimaryDimensionOrganization organization = (AWPrimaryDimensionOrganization)
      findOrCreateContainedObject(generateID(this, "$AW_ORGANIZATION"), "$AW_ORGANIZATION",
                                  (short)0, MdmXMLTags.DIMENSION_ORGANIZATION,
                                  AWPrimaryDimensionOrganization.class);
    // This runs on every call, whether the organization was found or made, so the AW given last
    // replaces any earlier one.
    organization.setAW(aw);
    return organization;
  }

  /** The hierarchy of the dimension with this name, or null. */
  public final MdmHierarchy getHierarchy(String name)
  {
    for (Object hierarchy : getHierarchies())
      if (((MdmHierarchy)hierarchy).getName().equals(name))
        return (MdmHierarchy)hierarchy;
    return null;
  }

  /** The query of the dimension's embedded total view, made on first use. */
  public final synchronized oracle.olapi.syntax.Query getQuery()
  {
    // The query is made once and kept; the method is synchronized so that all callers share one
    // query.
    if (null == m_Query)
      m_Query = new oracle.olapi.syntax.BaseQuery(this);
    return m_Query;
  }

  private oracle.olapi.syntax.Query m_Query = null;

  /** The query is named by the dimension's ID, as a cube's is. */
  public final String getQueryName()
  {
    // Null while the dimension has no ID.
    return getID();
  }

  /** The columns of the dimension's embedded total view. */
  public final List<MdmQueryColumn> getQueryColumns()
  {
    List<MdmQueryColumn> columns = new java.util.ArrayList<MdmQueryColumn>();
    // The order is fixed: key, level name and local value, then the three optional columns.
    columns.add(getETKeyColumn());
    columns.add(getETLevelNameColumn());
    columns.add(getETLocalValueColumn());
    columns.add(getETMemberTypeColumn());
    columns.add(getETDimensionOrderColumn());
    columns.add(getETHierarchyOrderColumn());
    // This drops the optional columns whose names are unset; with none of the three set, the list
    // holds 3 columns.
    columns.removeAll(java.util.Collections.singleton(null));
    return columns;
  }

  /** The column of the query with this name, or null. */
  public final MdmQueryColumn getQueryColumn(String name)
  {
    // Each call builds the column list anew; the first column whose name equals the argument is
    // returned.
    for (MdmQueryColumn column : getQueryColumns())
      if (column.getName().equals(name))
        return column;
    return null;
  }
}
