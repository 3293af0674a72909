package oracle.dss.gridView;

import oracle.dss.util.xml.ObjectNode;

/**
 * The persistent properties of a grid view header, read and written as XML.
 */
public interface GridViewHeaderAttributes
{
  public ObjectNode getXML(boolean values);
  /**
   * The counterpart of getXML: takes the header's properties back from root.
   */
  public void setXML(ObjectNode root, String property, int op);
}
