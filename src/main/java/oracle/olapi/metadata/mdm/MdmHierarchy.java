package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.XMLTag;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A hierarchy of a primary dimension.
 */
public abstract class MdmHierarchy extends MdmSubDimension implements MdmViewColumnOwner
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.ANCESTORS_ATTRIBUTE,
      MdmXMLTags.ET_DEPTH_COLUMN_NAME,
      MdmXMLTags.ET_PARENT_COLUMN_NAME,
      MdmXMLTags.ET_VIEW_NAME,
      MdmXMLTags.PARENT_ATTRIBUTE,
      MdmXMLTags.VISIBLE_ATTRIBUTE };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  protected MdmHierarchy(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmHierarchy(String id, String name, short status, BaseMetadataProvider mdp,
                        BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmHierarchy(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** The name of the embedded-total view of the hierarchy. */
  public final String getETViewName()
  {
    return getPropertyStringValue(MdmXMLTags.ET_VIEW_NAME);
  }

  public final void setETViewName(String viewName)
  {
    setPropertyStringValue(MdmXMLTags.ET_VIEW_NAME, viewName);
  }

  /** Makes the attribute visible for this hierarchy; an attribute already listed is not added again. */
  public void addAttribute(MdmAttribute attribute)
  {
    // The duplicate check uses the list's contains, so a match is by equals. Calling this twice
    // makes the attribute visible once.
    if (!getPropertyListValues(MdmXMLTags.VISIBLE_ATTRIBUTE).contains(attribute))
      addToListProperty(MdmXMLTags.VISIBLE_ATTRIBUTE, attribute);
  }

  public void removeAttribute(MdmAttribute attribute)
  {
    removeFromListProperty(MdmXMLTags.VISIBLE_ATTRIBUTE, attribute);
  }

  /** The parent column of the hierarchy's view. */
  public final synchronized MdmViewColumn getETParentColumn()
  {
    // The column is made once with the fixed name PARENT and the tag of its column-name property,
    // then shared by later callers.
    if (null == m_ETParentColumn)
      m_ETParentColumn = new MdmViewColumn(this, "PARENT", MdmXMLTags.ET_PARENT_COLUMN_NAME);
    return m_ETParentColumn;
  }

  private MdmViewColumn m_ETParentColumn = null;

  /** The depth column of the hierarchy's view. */
  public final synchronized MdmViewColumn getETDepthColumn()
  {
    // The column is made once with the fixed name DEPTH and the tag of its column-name property.
    if (null == m_ETDepthColumn)
      m_ETDepthColumn = new MdmViewColumn(this, "DEPTH", MdmXMLTags.ET_DEPTH_COLUMN_NAME);
    return m_ETDepthColumn;
  }

  private MdmViewColumn m_ETDepthColumn = null;

  /** Whether the hierarchy is the default one of its dimension. */
  /** The attribute that gives the ancestors of each member, or null. */
  public MdmAttribute getAncestorsAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.ANCESTORS_ATTRIBUTE);
  }

  /**
   * The attribute that gives the parent of each member: the one the metadata names, else that of
   * the parent column that the build of the dimension loads.
   */
  public synchronized MdmAttribute getParentAttribute()
  {
    // A derived attribute is made only when the metadata names none, and it is then cached. Its ID
    // is the hierarchy ID plus ".$PARENT", so "GEOG.STD" gives "GEOG.STD.$PARENT". Its container
    // is the primary dimension. An attribute set in the metadata later takes precedence, and the
    // cached one is kept unused.
    MdmAttribute attribute = (MdmAttribute)getPropertyObjectValue(MdmXMLTags.PARENT_ATTRIBUTE);
    if (null == attribute && null == m_parentAttribute)
      m_parentAttribute = new MdmDerivedAttribute(getID() + ".$PARENT", getETParentColumn().getName(), (short)0,
                                                  getPrimaryDimension());
    return (null == attribute) ? m_parentAttribute : attribute;
  }

  private MdmAttribute m_parentAttribute = null;

  public boolean isDefaultHierarchy()
  {
    // This fails with a NullPointerException when the hierarchy has no primary dimension.
    return this.equals(getPrimaryDimension().getDefaultHierarchy());
  }

  /** The database schema that owns the hierarchy's dimension. */
  public MdmDatabaseSchema getOwner()
  {
    // Ownership is that of the primary dimension, which must be set.
    return getPrimaryDimension().getOwner();
  }
}
