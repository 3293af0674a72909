package oracle.dss.gridView;

import oracle.dss.dataView.managers.Styleable;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.xml.ObjectNode;

/**
 * Reads and writes the XML of a grid view's databody: a "Databody" node holding the databody's
 * view style, written only when the style has something to write, unless everything is asked
 * for.
 */
public class GridViewDatabodyXML
{
  /**
   * Saved XML is read back by these names, so changing them breaks reading XML already written.
   */
  public static final String DATABODY_NAME = "Databody";
  public static final String VIEWSTYLE_NAME = "ViewStyle";

  public GridViewDatabodyXML(Styleable databody)
  {
    m_databody = databody;
  }

  /**
   * Sets the databody's view style from the "ViewStyle" node of a "Databody" node; the
   * properties the node lacks keep their current values.
   */
  public void setXML(ObjectNode node, String version, int flags)
  {
    if (node == null)
      return;
    ObjectNode styleNode = node.getPropertyValueAsObjectNode(VIEWSTYLE_NAME, true);
    // Without a "ViewStyle" node the databody's style stays as it is.
    if (styleNode == null)
      return;
    // A copy of the current style takes the node's properties, so that the databody sees the
    // old and the new style when it is set.
    ViewStyle current = m_databody.getViewStyle();
    // With no current style, the node's properties go over a new ViewStyle's defaults.
    ViewStyle style = (current == null) ? new ViewStyle() : (ViewStyle)current.clone();
    style.setXML(styleNode, version, flags);
    m_databody.setViewStyle(style);
  }

  /**
   * The "Databody" node, or null when the view style writes nothing and all is false.
   */
  public ObjectNode getXML(boolean all)
  {
    ViewStyle style = m_databody.getViewStyle();
    ObjectNode styleNode = (style == null) ? null : style.getXML(all);
    // When all is true, an empty "Databody" node is written even with no style.
    if (styleNode == null && !all)
      return null;
    ObjectNode node = new ObjectNode(DATABODY_NAME);
    if (styleNode != null)
      node.addProperty(styleNode);
    return node;
  }

  /**
   * Resets the XML state kept here. Only the view style is persisted, and the databody resets
   * it itself by its reset mode, so nothing is held here to reset.
   */
  public void resetToDefault()
  {
  }

  /**
   * Fixed for the life of this object.
   */
  private final Styleable m_databody;
}
