package oracle.dss.util;

/**
 * Where a component of a view (a cell, a header member, a graph marker) stands in the data, so
 * that the QDR of its data can be found.
 */
public abstract class ComponentInfo implements Cloneable, java.io.Serializable
{
  /**
   * The QDR of the component's data in dataAccess, with the given context mask; null when the
   * component has none.
   */
  public QDR getQDR(DataAccess dataAccess, int contextMask)
  {
    // The base answers null. Subclasses that stand for data override this.
    return null;
  }

  public Object clone()
  {
    try
    {
      // A shallow copy: fields that refer to objects are shared with the copy.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Not reached, since the class implements Cloneable.
      return null;
    }
  }
}
