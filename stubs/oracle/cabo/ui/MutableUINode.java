// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A UINode whose attributes and children can be changed.
package oracle.cabo.ui;

public interface MutableUINode extends UINode
{
  public void setAttributeValue(AttributeKey key, Object value);

  public void setID(String id);

  public void addIndexedChild(UINode child);

  public void addIndexedChild(int index, UINode child);

  public UINode removeIndexedChild(int index);

  public void setNamedChild(String name, UINode child);
}
