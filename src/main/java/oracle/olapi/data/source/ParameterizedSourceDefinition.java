package oracle.olapi.data.source;

import oracle.olapi.transaction.BaseTransaction;

/**
 * The definition of a Source whose value is that of a Parameter, of the given type.
 */
public class ParameterizedSourceDefinition extends FunctionDefinition
{
  private final Parameter m_Parameter;

  public ParameterizedSourceDefinition(Parameter parameter, SourceDefinition type,
                                       BaseTransaction transaction)
  {
    // Holds the Parameter itself, not its value, so later setValue calls change what this
    // definition refers to.
    super(type.getDataProvider(), type, transaction);
    m_Parameter = parameter;
  }

  public Parameter getParameter()
  {
    return m_Parameter;
  }
}
