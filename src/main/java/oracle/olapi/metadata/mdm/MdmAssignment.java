package oracle.olapi.metadata.mdm;

import oracle.olapi.syntax.Expression;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * One assignment of a calculation model.
 */
public final class MdmAssignment extends MdmObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.MEMBER_EXPRESSION };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // Local tags are searched first, so MemberExpression is found here before any superclass tag
    // of that name.
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmAssignment(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmAssignment(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmAssignment(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // containedBy must not be null, since the provider is read from it before the superclass runs.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.ASSIGNMENT_TAG;
  }

  /** The expression that computes the member the assignment is named after, or null. */
  public Expression getMemberExpression()
  {
    return (Expression)getPropertyObjectValue(MdmXMLTags.MEMBER_EXPRESSION);
  }

  public void setMemberExpression(Expression expression)
  {
    setPropertyObjectValue(MdmXMLTags.MEMBER_EXPRESSION, expression);
  }

  /** The model the assignment belongs to. */
  public MdmDimensionCalculationModel getModel()
  {
    BaseMetadataObject owner = getContainedByObject();
    // Returns null instead of throwing when there is no owner or the owner is not a dimension
    // calculation model.
    return owner instanceof MdmDimensionCalculationModel ? (MdmDimensionCalculationModel)owner : null;
  }
}
