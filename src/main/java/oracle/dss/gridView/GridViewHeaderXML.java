package oracle.dss.gridView;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.dataView.managers.Styleable;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.xml.ObjectNode;

/**
 * Reads and writes the XML of a grid view's column or row header: a "ColumnHeader" or
 * "RowHeader" node holding the header's view style, written only when the style has something
 * to write, unless everything is asked for.
 */
public class GridViewHeaderXML
{
  public static final String COLUMNHEADER_NAME = "ColumnHeader";
  public static final String ROWHEADER_NAME = "RowHeader";
  public static final String VIEWSTYLE_NAME = "ViewStyle";

  public GridViewHeaderXML(Styleable header)
  {
    m_header = header;
  }

  /**
   * Sets the header's view style from the "ViewStyle" node of the header's node; the properties
   * the node lacks keep their current values.
   */
  public void setXML(ObjectNode node, String version, int flags)
  {
    // With no node, or no ViewStyle node under it, the header's style is left as it is.
    if (node == null)
      return;
    ObjectNode styleNode = node.getPropertyValueAsObjectNode(VIEWSTYLE_NAME, true);
    if (styleNode == null)
      return;
    // A copy of the current style takes the node's properties, so that the header sees the old
    // and the new style when it is set.
    ViewStyle current = m_header.getViewStyle();
    // A header with no style yet starts from the defaults of a new ViewStyle.
    ViewStyle style = (current == null) ? new ViewStyle() : (ViewStyle)current.clone();
    style.setXML(styleNode, version, flags);
    m_header.setViewStyle(style);
  }

  /**
   * The header's node, or null when the view style writes nothing and all is false.
   */
  public ObjectNode getXML(boolean all)
  {
    ViewStyle style = m_header.getViewStyle();
    ObjectNode styleNode = (style == null) ? null : style.getXML(all);
    // Asked for everything, the header's node is written even when empty, so a reader still finds
    // the header.
    if (styleNode == null && !all)
      return null;
    ObjectNode node = new ObjectNode(getNodeName());
    if (styleNode != null)
      node.addProperty(styleNode);
    return node;
  }

  /**
   * The name of the header's node: the component's own name where it gives one, else
   * "ColumnHeader" for a horizontal header and "RowHeader" for a vertical one.
   */
  protected String getNodeName()
  {
    // A component that names itself is written under that name, whatever its orientation.
    if (m_header instanceof ViewComponent)
      return ((ViewComponent)m_header).getComponentName();
    // A header that is neither a PivotHeader nor a Header is written as a column header.
    boolean horizontal = true;
    if (m_header instanceof PivotHeader)
      horizontal = ((PivotHeader)m_header).isHorizontal();
    else if (m_header instanceof Header)
      horizontal = ((Header)m_header).getOrientation() == 0;
    return horizontal ? COLUMNHEADER_NAME : ROWHEADER_NAME;
  }

  /**
   * Resets the XML state kept here. Only the view style is persisted, and the header resets it
   * itself, so nothing is held here to reset.
   */
  public void resetToDefault()
  {
  }

  private final Styleable m_header;
}
