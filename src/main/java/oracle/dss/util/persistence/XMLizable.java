package oracle.dss.util.persistence;

/**
 * An object that writes itself to, and reads itself from, an XML node tree.
 */
public interface XMLizable
{
  /**
   * Returns the node that holds this object's state.
   */
  public Object getXML(XMLContext context);

  /**
   * Restores this object's state from node, as returned by getXML.
   */
  public void setXML(XMLContext context, Object node);

  /**
   * The name of the XML element that holds this object.
   */
  public String getTagName();
}
