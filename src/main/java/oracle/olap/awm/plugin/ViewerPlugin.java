package oracle.olap.awm.plugin;

import java.sql.Connection;
import java.util.Map;

import javax.swing.JPanel;

/**
 * A plug-in that shows a panel in place of a report's query panel, for the report types it
 * says it views.
 */
public interface ViewerPlugin
{
  /** Whether the plug-in views reports of this type. */
  boolean isViewerForType(Connection conn, String type) throws Exception;

  /** The panel that shows the report, built from its parameters. */
  JPanel getPanel(Connection conn, String type, Map params) throws Exception;

  /** Lets go of what the panel of the report type holds, such as its timers. */
  void cleanup(String type);
}
