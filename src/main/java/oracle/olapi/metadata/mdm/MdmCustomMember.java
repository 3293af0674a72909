package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A member added to a dimension by a calculation rather than loaded.
 */
public class MdmCustomMember extends MdmObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.MEMBER_EXPRESSION };

  /**
   * Local tags are searched first, so a local tag hides a superclass tag of the same URI and name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmCustomMember(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  /**
   * Takes the provider explicitly, so the container may belong to another provider or be null.
   */
  protected MdmCustomMember(String id, String name, short status, BaseMetadataProvider mdp,
                  BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  public MdmCustomMember(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * containedBy must not be null: the provider is taken from it.
   */
  public MdmCustomMember(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.CUSTOM_MEMBER_TAG;
  }

  /** The expression that computes the member's values, or null. */
  public oracle.olapi.syntax.Expression getMemberExpression()
  {
    return (oracle.olapi.syntax.Expression)getPropertyObjectValue(MdmXMLTags.MEMBER_EXPRESSION);
  }

  public void setMemberExpression(oracle.olapi.syntax.Expression expression)
  {
    setPropertyObjectValue(MdmXMLTags.MEMBER_EXPRESSION, expression);
  }
}
