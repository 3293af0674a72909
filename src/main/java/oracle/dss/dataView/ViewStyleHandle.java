package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * A view style that comes with a data cell or a member, and whether the view's
 * style rules still run over it (0: they do not).
 */
public class ViewStyleHandle
{
  public ViewStyleHandle()
  {
  }

  /**
   * The style, or null if the handle holds none.
   */
  public ViewStyle getViewStyle()
  {
    return m_viewStyle;
  }

  /**
   * 0 when the style is used as it is, without running the view's rules.
   */
  public int getRunRulesForViewStyle()
  {
    return m_runRules;
  }

  /**
   * Reads the handle from a node that getXML wrote.
   */
  public void setXML(ObjectNode node)
  {
    // A missing ViewStyle property keeps the current style; setXML never clears it.
    ObjectNode styleNode = node.getPropertyValueAsObjectNode(VIEW_STYLE, true);
    if (styleNode != null)
    {
      m_viewStyle = new ViewStyle();
      m_viewStyle.setXML(styleNode, "", 2);
    }
    // A missing runRules keeps the current value, 1 on a fresh handle.
    PropertyNode runRules = node.getProperty(RUN_RULES);
    if (runRules != null)
      m_runRules = runRules.getValueAsInteger();
  }

  /**
   * Writes the handle into a new node of the given name.
   *
   * @param nodeName the name of the node
   * @param all      write every style property, not only those in use
   */
  public ObjectNode getXML(String nodeName, boolean all)
  {
    ObjectNode node = new ObjectNode(nodeName);
    // With no style only runRules is written; reading that back keeps whatever style the target
    // handle had.
    if (m_viewStyle != null)
      node.addProperty(m_viewStyle.getXML(all, true));
    // runRules is always written, the default included.
    node.addProperty(RUN_RULES, m_runRules);
    return node;
  }

  private static final String VIEW_STYLE = "ViewStyle";
  private static final String RUN_RULES = "runRules";

  private ViewStyle m_viewStyle;
  // rules run over the style unless the data source says otherwise
  private int m_runRules = 1;
}
