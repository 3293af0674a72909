/*
 * Wraps a dimension in a reference typed as MdmDimension and prints the argument through that
 * reference. validate replaces the reference with what the validation context returns, so
 * getDimension and toSyntax use the validated reference afterwards.
 */
package oracle.olapi.syntax;

import oracle.olapi.metadata.mdm.MdmDimension;

/**
 * A dimension, hierarchy or level passed as an argument of a function, printed by its ID.
 */
public final class DimensionArgument extends SyntaxObject implements FunctionArgument
{
  private BaseMetadataObjectReference m_Dimension;

  public DimensionArgument(MdmDimension dimension)
  {
    validateValue(dimension);
    m_Dimension = new MetadataObjectReference(dimension, MdmDimension.class);
    initialize();
  }

  public MdmDimension getDimension()
  {
    // Null while the reference is unresolved; the cast relies on the reference having been made
    // for MdmDimension.
    return (MdmDimension)m_Dimension.getBaseMetadataObject();
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    m_Dimension.toSyntax(context);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    m_Dimension = (BaseMetadataObjectReference)context.validate(m_Dimension);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return m_Dimension.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitSyntaxObject(this, data);
  }
}
