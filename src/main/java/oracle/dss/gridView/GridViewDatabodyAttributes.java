package oracle.dss.gridView;

import oracle.dss.util.xml.ObjectNode;

/**
 * The persistent properties of a grid view databody, read and written as XML.
 */
public interface GridViewDatabodyAttributes
{
  public ObjectNode getXML(boolean includeViewStyle);
  /**
   * Reads what getXML writes.
   */
  public void setXML(ObjectNode objectNode, String sRef, int clbkData);
}
