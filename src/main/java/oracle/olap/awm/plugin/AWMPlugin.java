package oracle.olap.awm.plugin;

import java.awt.Frame;
import java.sql.Connection;
import java.util.Map;

import oracle.AWXML.AW;

/**
 * An entry that a plug-in adds to the context menu of a navigator node. The workspace manager
 * asks each plug-in whether it applies to the node, shows its menu text, calls handle when it
 * is chosen and refreshes the tree when the plug-in says so.
 */
public interface AWMPlugin
{
  /** Whether the plug-in offers its entry for this node; by default it does. */
  default boolean isSupported(Connection conn, String nodeType, Object obj, AW aw, Map variables)
  {
    // This is also asked with only TOOLS_MENU in variables and every other argument null, to find
    // a Tools menu entry. A plugin that keeps this default always gets one.
    return true;
  }

  /** The text of the menu entry. */
  String getMenu(Connection conn, String nodeType, Object obj, AW aw, Map variables);

  /** Runs the plug-in's action on the node. */
  void handle(Frame frame, Connection conn, String nodeType, Object obj, AW aw, Map variables);

  /** Whether the navigator tree must be refreshed after handle; by default it need not. */
  default boolean refreshTree(Connection conn, String nodeType, Object obj, AW aw, Map variables)
  {
    return false;
  }
}
