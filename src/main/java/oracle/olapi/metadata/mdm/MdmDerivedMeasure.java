package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.syntax.Expression;

/**
 * A measure whose values are computed from an expression.
 */
public final class MdmDerivedMeasure extends MdmMeasure
{
  MdmDerivedMeasure(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDerivedMeasure(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmDerivedMeasure(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DERIVED_MEASURE_TAG;
  }

  /**
   * Local tags are searched first and hide a superclass tag of the same URI and name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return null == tag ? super.getPropertyXMLTag(uri, name) : tag;
  }

  /** The expression that computes the values of the measure. */
  public Expression getMeasureExpression()
  {
    return (Expression)getPropertyObjectValue(MdmXMLTags.MEASURE_EXPRESSION);
  }

  public void setMeasureExpression(Expression expression)
  {
    setPropertyObjectValue(MdmXMLTags.MEASURE_EXPRESSION, expression);
  }

  /** Properties declared by this class, searched before those of the superclasses. */
  private static final XMLTag[] LOCAL_TAGS = { MdmXMLTags.MEASURE_EXPRESSION };

  /** Creates a measure of the cube, with the ID CUBE_ID.NAME. */
  MdmDerivedMeasure(String name, short status, MdmCube cube)
  {
    this(generateID(cube, name), name, status, cube);
  }
}
