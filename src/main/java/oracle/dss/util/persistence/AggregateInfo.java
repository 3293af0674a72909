package oracle.dss.util.persistence;

/**
 * A component that a persistable object aggregates and saves with itself, with the sequence
 * number that tells it apart from the other aggregated components.
 */
public class AggregateInfo implements java.io.Serializable
{
  private Persistable m_persistable;
  /**
   * Tells apart several aggregated components. The persistable itself is held as given, not
   * copied.
   */
  private int m_sequenceInfo;

  public AggregateInfo(Persistable persistable, int sequenceInfo)
  {
    m_persistable = persistable;
    m_sequenceInfo = sequenceInfo;
  }

  public Persistable getPersistable()
  {
    return m_persistable;
  }

  public int getSequenceInfo()
  {
    return m_sequenceInfo;
  }
}
