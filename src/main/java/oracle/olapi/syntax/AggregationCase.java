/*
 * Holds one case of an aggregation switch: either a reference to a measure or a string value,
 * together with the solve step command run for that case. Each constructor fills exactly one of
 * the two, rejects a null argument and then calls initialize. toSyntax prints WHEN, the measure or
 * the quoted value, THEN and the command; validate and checkIfDefinitionIsComplete check the
 * measure reference only when there is one, and always the command.
 */
package oracle.olapi.syntax;

import oracle.olapi.metadata.mdm.MdmMeasure;

/**
 * One branch of an AGGREGATE USING command: "WHEN measure THEN function" for a measure switch,
 * or "WHEN 'value' THEN function" for an attribute or dimension switch.
 */
public final class AggregationCase extends SyntaxObject
{
  /**
   * Null for a value case; validate replaces it with what the validation context returns, which is
   * why the field is not final.
   */
  private BaseMetadataObjectReference m_Measure;
  private final String m_Value;
  private SolveStepCommand m_Command;

  public AggregationCase(MdmMeasure measure, SolveStepCommand command)
  {
    validateValue(measure);
    validateValue(command);
    // The reference is typed as MdmMeasure, so resolving it expects a measure.
    m_Measure = new MetadataObjectReference(measure, MdmMeasure.class);
    m_Value = null;
    m_Command = command;
    initialize();
  }

  public AggregationCase(String value, SolveStepCommand command)
  {
    validateValue(value);
    validateValue(command);
    m_Measure = null;
    m_Value = value;
    m_Command = command;
    initialize();
  }

  /** The ID of the measure of a measure switch case, or null. */
  public String getMeasureID()
  {
    return (null == m_Measure) ? null : m_Measure.getIdentifier().toString();
  }

  public MdmMeasure getMeasure()
  {
    return (null == m_Measure) ? null : (MdmMeasure)m_Measure.getBaseMetadataObject();
  }

  public String getValue()
  {
    return m_Value;
  }

  public SolveStepCommand getCommand()
  {
    return m_Command;
  }

  void toSyntax(SyntaxPrintingContext context)
  {
    context.append("WHEN ");
    // The constructors set exactly one of m_Measure and m_Value, so this null test picks the
    // branch; for example the value Q1 prints as WHEN 'Q1' THEN followed by the command.
    if (null != m_Measure)
      m_Measure.toSyntax(context);
    else
      context.appendQuotedString(m_Value);
    context.append(" THEN ");
    context.print(m_Command);
  }

  @Override
  public SyntaxObject validate(ValidationContext context)
  {
    if (null != m_Measure)
      m_Measure = (BaseMetadataObjectReference)context.validate(m_Measure);
    m_Command = (SolveStepCommand)context.validate(m_Command);
    return this;
  }

  @Override
  protected boolean checkIfDefinitionIsComplete()
  {
    // A value case has no reference, so its command alone decides whether it is complete.
    return ((null == m_Measure) || m_Measure.isDefinitionComplete())
      && m_Command.isDefinitionComplete();
  }

  public Object visit(SyntaxObjectVisitor visitor, Object data)
  {
    return visitor.visitAggregationCase(this, data);
  }
}
