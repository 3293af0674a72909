package oracle.bali.dbUI.schemaViewer;

import java.util.EventListener;

/**
 * Listener for the tables and columns activated in a SchemaViewer.
 */
public interface SchemaViewerListener extends EventListener
{
  /**
   * Called for a table node double-clicked or entered; columnActivated for a column.
   */
  public void tableActivated(SchemaViewerEvent event);

  public void columnActivated(SchemaViewerEvent event);
}
