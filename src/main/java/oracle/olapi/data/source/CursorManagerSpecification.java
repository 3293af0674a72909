/*
 * Builds, from a Source definition, a tree of cursor specifications in one transaction. A
 * definition with no outputs gets a value cursor specification. One with outputs gets a compound
 * specification whose children are built the same way from each output's definition.
 */
package oracle.olapi.data.source;

import java.util.ArrayList;
import java.util.List;

import oracle.olapi.transaction.BaseTransaction;

/**
 * The specification of a cursor manager of a Source, made in a transaction: the tree of cursor
 * specifications of the Source and its outputs.
 */
public class CursorManagerSpecification
{
  private final BaseTransaction m_Transaction;
  private final CursorSpecification m_Root;

  public CursorManagerSpecification(SourceDefinition definition, BaseTransaction transaction)
  {
    m_Transaction = transaction;
    m_Root = createSpecification(definition, transaction);
  }

  private static CursorSpecification createSpecification(SourceDefinition definition,
                                                         BaseTransaction transaction)
  {
    List outputs = new ArrayList();
    // The outputs are gathered for this transaction, and the recursion ends only where a
    // definition gives no outputs.
    definition.accumulateOutputs(outputs, transaction);
    CursorSpecification spec;
    if (outputs.isEmpty())
      spec = new ValueCursorSpecification(definition);
    else
    {
      List<CursorSpecification> children = new ArrayList<CursorSpecification>();
      for (Object output : outputs)
        children.add(createSpecification(((Source)output).getDefinition(), transaction));
      spec = new CompoundCursorSpecification(definition, children);
    }
    // Every node of the tree, leaf or compound, gets the same transaction as the manager holds.
    spec.setTransaction(transaction);
    return spec;
  }

  public BaseTransaction getTransaction()
  {
    return m_Transaction;
  }

  public CursorSpecification getRootCursorSpecification()
  {
    return m_Root;
  }
}
