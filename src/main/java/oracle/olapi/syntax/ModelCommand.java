/*
 * A build or solve step printed as MODEL followed by the printed reference to a calculation model.
 * The model is held in a MetadataObjectReference. Printing, validation and the completeness check
 * all go through that reference, and getModel reads the object back out of it.
 */
package oracle.olapi.syntax;

import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;

/**
 * A solve or build step that runs a calculation model: "MODEL model".
 */
public final class ModelCommand extends SimpleCommand implements ConsistentSolveCommand
{
  private BaseMetadataObjectReference m_Model;

  public ModelCommand(MdmDimensionCalculationModel model)
  {
    validateValue(model);
    m_Model = new MetadataObjectReference(model, MdmDimensionCalculationModel.class);
    initialize();
  }

  public MdmDimensionCalculationModel getModel()
  {
    return (MdmDimensionCalculationModel)m_Model.getBaseMetadataObject();
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("MODEL ");
    m_Model.toSyntax(context);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    // The field takes whatever reference the context returns, which need not be the object passed
    // in, so later printing and completeness checks use the validated one.
    m_Model = (BaseMetadataObjectReference)context.validate(m_Model);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    return m_Model.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitModelCommand(this, data);
  }
}
