package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.XMLTag;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * An attribute: a value given for each member of a dimension.
 */
public abstract class MdmAttribute extends MdmDimensionedObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.IS_VISIBLE_FOR_ALL,
      MdmXMLTags.SQL_DATA_TYPE };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // Local tags are searched first, so these names win over any same-named tag in
    // MdmDimensionedObject or above.
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  protected MdmAttribute(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmAttribute(String id, String name, short status, BaseMetadataProvider mdp,
                        BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmAttribute(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** Whether the attribute is shown at every level of its dimension. */
  public boolean isVisibleForAll()
  {
    return getPropertyBooleanValue(MdmXMLTags.IS_VISIBLE_FOR_ALL);
  }

  public void setIsVisibleForAll(boolean visibleForAll)
  {
    setPropertyBooleanValue(MdmXMLTags.IS_VISIBLE_FOR_ALL, visibleForAll);
  }

  /** The primary dimension of the attribute, or null when it belongs to none. */
  /** The dimensions of the attribute, one for each of its dimensionalities. */
  public java.util.List getDimensions()
  {
    // A new list on each call, so changing it leaves the attribute untouched. The order follows
    // getDimensionality().
    java.util.List dimensions = new java.util.ArrayList();
    java.util.List dimensionality = getDimensionality();
    for (int i = 0; i < dimensionality.size(); i++)
      dimensions.add(((MdmDimensionality)dimensionality.get(i)).getDimension());
    return dimensions;
  }

  public MdmPrimaryDimension getPrimaryDimension()
  {
    // Null rather than an exception when there is no owner or the owner is not a primary
    // dimension.
    return getContainedByObject() instanceof MdmPrimaryDimension
      ? (MdmPrimaryDimension)getContainedByObject() : null;
  }

  /** The SQL data type of the attribute's values, or null when none is set. */
  public oracle.olapi.syntax.SQLDataType getSQLDataType()
  {
    // Unchecked cast of whatever is stored under SQL_DATA_TYPE.
    return (oracle.olapi.syntax.SQLDataType)getPropertyObjectValue(MdmXMLTags.SQL_DATA_TYPE);
  }
}
