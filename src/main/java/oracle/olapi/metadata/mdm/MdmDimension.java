package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.XMLTag;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.syntax.OrderByClause;

/**
 * A dimension: a list of members, with its hierarchies and levels.
 */
public abstract class MdmDimension extends MdmSource
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.CUSTOM_ORDER,
      MdmXMLTags.VISIBLE_ATTRIBUTE };

  /**
   * Local tags are searched first and hide a superclass tag of the same URI and name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  protected MdmDimension(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmDimension(String id, String name, short status, BaseMetadataProvider mdp,
                        BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmDimension(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** The primary dimension the dimension is, or belongs to as a hierarchy or level. */
  public MdmPrimaryDimension getPrimaryDimension()
  {
    // Any other subclass answers null here unless it overrides the method.
    return this instanceof MdmPrimaryDimension ? (MdmPrimaryDimension)this : null;
  }

  /**
   * The attributes of the dimension. A primary dimension answers all its attributes; a hierarchy
   * those made visible for it (VisibleAttribute references).
   */
  public List getAttributes()
  {
    // Answers what is stored under VisibleAttribute for this object.
    return getPropertyListValues(MdmXMLTags.VISIBLE_ATTRIBUTE);
  }

  /** The plural description, such as "Products". */
  public String getPluralDescription()
  {
    // Read through the shared plural kind, so a plural description stored under the ID
    // PLURAL_DESCRIPTION is found as well.
    return getDescription(MdmDescriptionType.getPluralDescriptionDescriptionType());
  }

  /**
   * The short plural description, read through the shared short plural kind.
   */
  public String getShortPluralDescription()
  {
    return getDescription(MdmDescriptionType.getShortPluralDescriptionDescriptionType());
  }

  /** The order of the dimension's members set by the user, or null for the default order. */
  public OrderByClause getCustomOrder()
  {
    return (OrderByClause)getPropertyObjectValue(MdmXMLTags.CUSTOM_ORDER);
  }

  /**
   * Null restores the default order.
   */
  public void setCustomOrder(OrderByClause order)
  {
    setPropertyObjectValue(MdmXMLTags.CUSTOM_ORDER, order);
  }
}
