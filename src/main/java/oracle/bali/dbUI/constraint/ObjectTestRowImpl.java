package oracle.bali.dbUI.constraint;

/**
 * An ObjectTestRow whose objects are set one column at a time.
 */
class ObjectTestRowImpl implements ObjectTestRow
{
  public ObjectTestRowImpl(int count)
  {
    _objects = new Object[count];
  }

  public int getObjectCount()
  {
    return _objects.length;
  }

  public Object getObject(int column)
  {
    return _objects[column];
  }

  public void setObject(int column, Object value)
  {
    _objects[column] = value;
  }

  private final Object[] _objects;
}
