package oracle.express.olapi.data.full;

import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.SourceDefinition;
import oracle.olapi.transaction.BaseTransaction;

/**
 * The Source of a cursor manager with the Sources that give the values of its inputs, and the
 * types of those inputs.
 */
public class CursorInputTemplate
{
  private final Source m_Source;
  private final Source[] m_Inputs;
  private final SourceDefinition[] m_InputTypes;
  private final BaseTransaction m_Transaction;

  public CursorInputTemplate(Source source, Source[] inputs, SourceDefinition[] inputTypes,
                             BaseTransaction transaction)
  {
    m_Source = source;
    // Null inputs become an empty array. inputTypes must not be null.
    m_Inputs = (null == inputs) ? new Source[0] : inputs.clone();
    m_InputTypes = inputTypes.clone();
    m_Transaction = transaction;
  }

  public Source getSource()
  {
    return m_Source;
  }

  public Source[] getInputs()
  {
    // The arrays are copied on the way in and out, so callers cannot change the template's arrays.
    // The Sources themselves are shared.
    return m_Inputs.clone();
  }

  public SourceDefinition[] getInputTypes()
  {
    return m_InputTypes.clone();
  }

  public BaseTransaction getTransaction()
  {
    return m_Transaction;
  }
}
