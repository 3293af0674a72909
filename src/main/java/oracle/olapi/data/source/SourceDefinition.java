package oracle.olapi.data.source;

import java.util.ArrayList;
import java.util.List;

import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.transaction.Transaction;
import oracle.olapi.transaction.TransactionalObjectInvalidException;

/**
 * The definition of a Source: what its values are, of what type, with what outputs. A
 * definition made in a transaction is valid in it and in its descendants; a definition of the
 * data provider itself, such as a data type, is valid everywhere. It has one Source, made on
 * first use, of the class that its fundamental type calls for.
 */
public abstract class SourceDefinition
{
  /**
   * The Source is built on first use and kept, so one definition has one Source.
   */
  private final DataProvider m_DataProvider;
  private final BaseTransaction m_Transaction;
  private Source m_Source = null;

  protected SourceDefinition(DataProvider dataProvider, BaseTransaction transaction)
  {
    m_DataProvider = dataProvider;
    m_Transaction = transaction;
  }

  public final DataProvider getDataProvider()
  {
    return m_DataProvider;
  }

  /** The transaction the definition was made in, or null for one of the data provider. */
  public final BaseTransaction getTransaction()
  {
    return m_Transaction;
  }

  /** The definition of the type of the values; a data type is its own type. */
  public abstract SourceDefinition getType(BaseTransaction transaction);

  /** The Sources of the outputs, in order; none by default. */
  public List getOutputs()
  {
    return new ArrayList();
  }

  /** Adds the outputs of the definition to the list. */
  public void accumulateOutputs(List outputs, Transaction transaction)
  {
    outputs.addAll(getOutputs());
  }

  /**
   * Throws TransactionalObjectInvalidException unless the definition is valid in the transaction.
   * A committed transaction has handed its definitions on to its parent.
   */
  public final void checkValidity(BaseTransaction transaction)
  {
    // A committed transaction has handed its definitions to its parent, so the owner that counts
    // is the first ancestor not yet committed. When every one is committed the owner is null and
    // the definition is valid everywhere.
    BaseTransaction owner = m_Transaction;
    while (null != owner && owner.isCommitted())
      owner = (BaseTransaction)owner.getParentTransaction();
    // A null owner accepts any transaction, even null; otherwise the caller's transaction must lie
    // within the owner.
    if (null != owner && (null == transaction || !transaction.isWithin(owner)))
      throw new TransactionalObjectInvalidException();
  }

  /** The chain of types from this definition up to the data type that is its own type. */
  private List<SourceDefinition> getTypeChain(BaseTransaction transaction)
  {
    List<SourceDefinition> chain = new ArrayList<SourceDefinition>();
    SourceDefinition def = this;
    // Stops at the first definition already in the chain, so a data type that is its own type ends
    // the chain, and so does any loop of types.
    while (!chain.contains(def))
    {
      chain.add(def);
      def = def.getType(transaction);
    }
    return chain;
  }

  /**
   * The closest type of which both definitions are: the first type in the chain of this one
   * that the chain of the other also holds, or the value type when none is.
   */
  public SourceDefinition getCommonType(SourceDefinition other, BaseTransaction transaction)
  {
    List<SourceDefinition> others = other.getTypeChain(transaction);
    // The search starts at the type of this definition, not at this definition, while the other
    // chain holds the other definition itself; so when the other is a type of this one, it is
    // returned.
    for (SourceDefinition def : getType(transaction).getTypeChain(transaction))
      if (others.contains(def))
        return def;
    return m_DataProvider.getFundamentalMetadataProvider().getValueDataType()._getSourceDefinition();
  }

  /** The class of Source for this definition: that of its data type. */
  protected Class<? extends Source> getSourceClass()
  {
    SourceDefinition type = getType(m_Transaction);
    // Only a definition that is its own type uses plain Source; every other one takes the class of
    // its type, up the chain.
    return (type == this) ? Source.class : type.getSourceClass();
  }

  /** The Source of the definition, made on first use, after checking it is valid in the transaction. */
  public final synchronized Source findOrCreateSource(BaseTransaction transaction)
  {
    checkValidity(transaction);
    return getSource();
  }

  /** The Source of the definition, made on first use. */
  public synchronized Source getSource()
  {
    if (null == m_Source)
    {
      try
      {
        // The class needs a constructor taking a SourceDefinition; any reflective failure surfaces
        // as IllegalStateException. Synchronized, so two threads never make two Sources.
        m_Source = getSourceClass().getDeclaredConstructor(SourceDefinition.class).newInstance(this);
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return m_Source;
  }
}
