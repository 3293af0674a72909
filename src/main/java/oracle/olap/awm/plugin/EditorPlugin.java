package oracle.olap.awm.plugin;

import java.awt.Component;
import java.sql.Connection;
import java.util.Map;

/**
 * A viewer plug-in whose panel edits: the dialog holding it has it validate, save and revert
 * what the user changed, show its help, and tell of changes through a PanelChanged.
 */
public interface EditorPlugin extends ViewerPlugin
{
  void setValueChanged(Connection conn, String type, Map params, PanelChanged changed);

  boolean validate(Connection conn, Component component, String type, Map params) throws Exception;

  boolean save(Connection conn, Component component, String type, Map params) throws Exception;

  void revert(Connection conn, Component component, String type, Map params) throws Exception;

  void showHelp(Connection conn, Component component, String type, Map params) throws Exception;
}
