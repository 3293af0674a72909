package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.util.EventListener;

/**
 * Listener for the tables and columns activated in a MapSchemaViewer.
 */
public interface MapSchemaViewerListener extends EventListener
{
  /**
   * For TABLE_ACTIVATED; getTable holds the table.
   */
  public void tableActivated(MapSchemaViewerEvent event);

  /**
   * For COLUMN_ACTIVATED; getColumn holds the column.
   */
  public void columnActivated(MapSchemaViewerEvent event);
}
