package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * A view's format handle, as the data cache keeps it: the format is a
 * <code>ViewFormat</code>, read from and written to XML.
 */
public class ViewFormatHandle extends oracle.dss.util.format.BaseViewFormatHandle
{
  public ViewFormatHandle()
  {
  }

  /**
   * The format, or null if the handle holds none.
   */
  public ViewFormat getViewFormat()
  {
    return m_viewFormat;
  }

  /**
   * Reads the handle from a node that getXML wrote.
   */
  public void setXML(ObjectNode node)
  {
    // A missing ViewFormat property leaves the current format untouched; a present one replaces it
    // with a freshly read ViewFormat.
    ObjectNode formatNode = node.getPropertyValueAsObjectNode(VIEW_FORMAT, true);
    if (formatNode != null)
    {
      m_viewFormat = new ViewFormat();
      m_viewFormat.setXML(formatNode, "", 0);
      // The inherited base format points at the same object, so both stay in step after a read.
      m_baseViewFormat = m_viewFormat;
    }
    PropertyNode property = node.getProperty(NAME);
    if (property != null)
      m_name = property.getValueAsString();
    property = node.getProperty(RUN_RULES);
    if (property != null)
      m_runRules = property.getValueAsInteger();
  }

  /**
   * Writes the handle into a new node of the given name.
   *
   * @param nodeName the name of the node
   * @param all      write every format property, not only those changed
   */
  public ObjectNode getXML(String nodeName, boolean all)
  {
    ObjectNode node = new ObjectNode(nodeName);
    // m_viewFormat wins; the inherited base format is written only when no ViewFormat was set.
    // With neither, no format node is written.
    oracle.dss.util.format.BaseViewFormat format = (m_viewFormat != null) ? m_viewFormat : m_baseViewFormat;
    ObjectNode formatNode = (format != null) ? format.getXML(all) : null;
    if (formatNode != null)
      node.addProperty(formatNode);
    if (m_name != null)
      node.addProperty(NAME, m_name);
    node.addProperty(RUN_RULES, m_runRules);
    return node;
  }

  private static final String VIEW_FORMAT = "ViewFormat";
  private static final String NAME = "name";
  private static final String RUN_RULES = "runRules";

  private ViewFormat m_viewFormat;
}
