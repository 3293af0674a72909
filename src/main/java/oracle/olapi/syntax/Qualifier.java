package oracle.olapi.syntax;

import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/**
 * One qualification of a qualified data reference: a dimension set to a value, "dim = value".
 * Standing alone in the equation of a calculation model, it is the value of the model's measure
 * at that member of the dimension.
 */
public final class Qualifier extends TypedExpression
{
  private BaseMetadataObjectReference m_Dimension;
  private TypedExpression m_Value;

  public Qualifier(MdmPrimaryDimension dimension, TypedExpression value)
  {
    validateValue(dimension);
    validateValue(value);
    m_Dimension = new MetadataObjectReference(dimension, MdmPrimaryDimension.class);
    m_Value = value;
    initialize();
  }

  public MdmPrimaryDimension getDimension()
  {
    return (MdmPrimaryDimension)m_Dimension.getBaseMetadataObject();
  }

  public TypedExpression getExpression()
  {
    return m_Value;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    // Prints dim = value, for example TIME = 'Q1', with the reference printing the dimension.
    m_Dimension.toSyntax(context);
    context.append(" = ");
    context.print(m_Value);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    // Each part is replaced by the object the context returns. The dimension may go from an
    // unresolved reference to a resolved one, and getDimension reads through whichever is held.
    m_Dimension = (BaseMetadataObjectReference)context.validate(m_Dimension);
    m_Value = context.validateExp(m_Value);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return m_Dimension.isDefinitionComplete() && m_Value.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitQualifier(this, data);
  }
}
