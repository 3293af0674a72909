package oracle.jbo;

/**
 * A list of attribute values, each reachable by its index or by its name.
 * Rows, keys and name-value pairs are attribute lists.
 */
public interface AttributeList
{
  public Object getAttribute(int index);

  public Object getAttribute(String name);

  public void setAttribute(int index, Object value);

  public void setAttribute(String name, Object value);

  /**
   * Indexes run from 0 to getAttributeCount() - 1. A missing name gives -1.
   */
  public int getAttributeCount();

  /**
   * @return the index of the named attribute, or -1 when the list has no such attribute.
   */
  public int getAttributeIndexOf(String name);

  public String[] getAttributeNames();

  public Object[] getAttributeValues();
}
