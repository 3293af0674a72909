package oracle.bali.dbUI.db;

/**
 * An outer join from a source table to a destination table: the rows of the
 * source are kept when the destination has no match.
 */
public class OuterJoin
{
  public OuterJoin(Table source, Table destination)
  {
    _source = source;
    _destination = destination;
  }

  public Table getSource()
  {
    return _source;
  }

  public Table getDestination()
  {
    return _destination;
  }

  /**
   * Tables are compared by identity, so two joins match only for the same objects. Swapping source
   * and destination gives a join that is not equal.
   */
  public boolean equals(Object o)
  {
    return (o instanceof OuterJoin) &&
           ((OuterJoin) o)._source == _source &&
           ((OuterJoin) o)._destination == _destination;
  }

  /**
   * The XOR gives a reversed pair the same hash, but equals keeps them apart.
   */
  public int hashCode()
  {
    return System.identityHashCode(_source) ^
           System.identityHashCode(_destination);
  }

  private final Table _source;
  private final Table _destination;
}
