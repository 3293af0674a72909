package oracle.olapi.data.source;

import oracle.olapi.transaction.BaseTransaction;

/**
 * The specification of the cursor of one Source, with the count of values fetched at a time.
 */
public abstract class CursorSpecification implements CursorInfoSpecification
{
  private final SourceDefinition m_Definition;
  /**
   * Null until setTransaction is called.
   */
  private BaseTransaction m_Transaction = null;
  /**
   * Zero until set; both setters store any int as given, negatives included.
   */
  private int m_DefaultFetchSize = 0;
  private boolean m_ParentStart = false;
  private boolean m_ParentEnd = false;

  protected CursorSpecification(SourceDefinition definition)
  {
    m_Definition = definition;
  }

  /**
   * The Source is read from the definition on each call and is not held here.
   */
  public Source getSource()
  {
    return m_Definition.getSource();
  }

  public BaseTransaction getTransaction()
  {
    return m_Transaction;
  }

  public void setTransaction(BaseTransaction transaction)
  {
    m_Transaction = transaction;
  }

  public int getDefaultFetchSize()
  {
    return m_DefaultFetchSize;
  }

  /**
   * Same effect as setDefaultFetchSize: the size is stored with no range check.
   */
  public void _setDefaultFetchSize(int size)
  {
    m_DefaultFetchSize = size;
  }

  public void setDefaultFetchSize(int size)
  {
    m_DefaultFetchSize = size;
  }

  /** Whether the cursor is to give the first position of its parent that shares its value. */
  public boolean isParentStartCalculationSpecified()
  {
    return m_ParentStart;
  }

  public void setParentStartCalculationSpecified(boolean specified)
  {
    m_ParentStart = specified;
  }

  /** Whether the cursor is to give the last position of its parent that shares its value. */
  public boolean isParentEndCalculationSpecified()
  {
    return m_ParentEnd;
  }

  public void setParentEndCalculationSpecified(boolean specified)
  {
    m_ParentEnd = specified;
  }
}
