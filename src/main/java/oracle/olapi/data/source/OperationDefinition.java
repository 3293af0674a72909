package oracle.olapi.data.source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.transaction.Transaction;

/**
 * The definition of a Source made by an operation of another Source, its base: a join, a
 * selection, a sort, a comparison, an arithmetic or an aggregate function. It holds the name of
 * the operation, the base and the arguments (the definitions of Sources, or plain values such
 * as a count or a metadata object) for the server to evaluate. Its outputs are those of the
 * base, then those of its Source arguments that the base does not have; a visible join puts the
 * joined Source first.
 */
public class OperationDefinition extends FunctionDefinition
{
  private final String m_Operation;
  private final SourceDefinition m_Base;
  private final List<Object> m_Arguments;
  private final Source m_Output;

  OperationDefinition(String operation, SourceDefinition base, SourceDefinition returnType,
                      Source output, Object[] arguments, BaseTransaction transaction)
  {
    super(base.getDataProvider(), returnType, transaction);
    m_Operation = operation;
    m_Base = base;
    m_Output = output;
    // Source arguments are stored as their definitions. Other arguments, null included, are kept
    // as given; a null array throws NullPointerException.
    List<Object> args = new ArrayList<Object>(arguments.length);
    for (Object arg : arguments)
      args.add((arg instanceof Source) ? ((Source)arg).getDefinition() : arg);
    // Unmodifiable, so getArguments can return it without copying.
    m_Arguments = Collections.unmodifiableList(args);
  }

  public String getOperation()
  {
    return m_Operation;
  }

  public SourceDefinition getBase()
  {
    return m_Base;
  }

  /** The arguments: SourceDefinitions for the Sources, the other values as given. */
  public List<Object> getArguments()
  {
    return m_Arguments;
  }

  @Override
  public List getOutputs()
  {
    // Order: the visible joined Source, then the base's outputs, then those of each Source
    // argument, skipping any already present. For example, base outputs [A, B] and an argument
    // with [B, C] give [A, B, C].
    List<Object> outputs = new ArrayList<Object>();
    if (null != m_Output)
      outputs.add(m_Output);
    addAll(outputs, m_Base.getOutputs());
    for (Object arg : m_Arguments)
      if (arg instanceof SourceDefinition)
        addAll(outputs, ((SourceDefinition)arg).getOutputs());
    return outputs;
  }

  @Override
  public void accumulateOutputs(List outputs, Transaction transaction)
  {
    // Appends to whatever the list already holds, so entries already present are not removed or
    // merged.
    outputs.addAll(getOutputs());
  }

  private static void addAll(List<Object> outputs, List more)
  {
    for (Object output : more)
      if (!outputs.contains(output))
        outputs.add(output);
  }
}
