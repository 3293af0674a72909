package oracle.olapi.data.source;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * A Template makes a Source from a state that the client changes: a subclass keeps what the
 * Source is made from in a MetadataState, and a SourceGenerator makes the Source from it. The
 * state is kept for each transaction: a state set in a transaction is seen there and in its
 * children, passes to the parent when the transaction commits, and is dropped when it rolls
 * back.
 */
public abstract class Template
{
  private final DataProvider m_DataProvider;
  /**
   * Insertion order is kept, so settle meets the states in the order they were first set.
   */
  private final Map<BaseTransaction, MetadataState> m_States =
    new LinkedHashMap<BaseTransaction, MetadataState>();
  private MetadataState m_CommittedState;

  protected Template(MetadataState initialState, DataProvider dataProvider)
  {
    m_DataProvider = dataProvider;
    m_CommittedState = initialState;
  }

  public final DataProvider getDataProvider()
  {
    return m_DataProvider;
  }

  protected final DynamicDefinition createDynamicDefinition(SourceGenerator generator)
  {
    return new DynamicDefinition(this, generator);
  }

  private BaseTransaction currentTransaction()
  {
    return (BaseTransaction)m_DataProvider.getTransactionProvider().getCurrentTransaction();
  }

  /** Moves the states of committed transactions to their parents and drops those rolled back. */
  private void settle()
  {
    boolean moved = true;
    // A state moved to a parent may itself need moving when that parent is no longer active, so
    // the scan repeats until nothing moves. The loop breaks after each change because the map was
    // changed under the iterator.
    while (moved)
    {
      moved = false;
      for (Iterator<Map.Entry<BaseTransaction, MetadataState>> it = m_States.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry<BaseTransaction, MetadataState> e = it.next();
        BaseTransaction tx = e.getKey();
        if (tx.isActive())
          continue;
        it.remove();
        if (tx.isCommitted())
        {
          BaseTransaction parent = (BaseTransaction)tx.getParentTransaction();
          // A commit with no parent makes the state the committed one; a state moved to a parent
          // replaces any state the parent had.
          if (null == parent)
            m_CommittedState = e.getValue();
          else
            m_States.put(parent, e.getValue());
        }
        moved = true;
        break;
      }
    }
  }

  /** The state seen in the current transaction, as kept; for the definition of the Template. */
  final synchronized MetadataState getStateForGeneration()
  {
    settle();
    List<BaseTransaction> chain = new ArrayList<BaseTransaction>();
    // Nearest first: the current transaction, then its ancestors. The first one with a state wins,
    // else the committed state.
    for (BaseTransaction tx = currentTransaction(); null != tx; tx = (BaseTransaction)tx.getParentTransaction())
      chain.add(tx);
    for (BaseTransaction tx : chain)
      if (m_States.containsKey(tx))
        return m_States.get(tx);
    return m_CommittedState;
  }

  /** A copy of the state seen in the current transaction. */
  public final synchronized MetadataState getCurrentState()
  {
    // Copied so that changes to the returned state do not reach the kept one.
    return (MetadataState)getStateForGeneration().clone();
  }

  /** Makes the state that of the current transaction; the Template keeps a copy of it. */
  public final synchronized void setCurrentState(MetadataState state)
  {
    settle();
    BaseTransaction tx = currentTransaction();
    // Copied so that later changes to the caller's object do not reach the kept state. With no
    // current transaction, the state becomes the committed one at once.
    MetadataState copy = (MetadataState)state.clone();
    if (null == tx)
      m_CommittedState = copy;
    else
      m_States.put(tx, copy);
  }
}
