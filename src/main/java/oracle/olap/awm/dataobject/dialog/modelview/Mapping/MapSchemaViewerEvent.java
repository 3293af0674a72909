package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.AWTEvent;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;

/**
 * AWTEvent of a MapSchemaViewer: a table or a column of its tree was activated. The ids start
 * above the ones AWTEvent reserves, so the viewer receives it through its processEventImpl.
 */
public class MapSchemaViewerEvent extends AWTEvent
{
  /**
   * 2000 is the first id past AWTEvent.RESERVED_ID_MAX, which is 1999.
   */
  public final static int TABLE_ACTIVATED = 2000;
  public final static int COLUMN_ACTIVATED = 2001;

  public MapSchemaViewerEvent(MapSchemaViewer source, int id, Table table)
  {
    super(source, id);
    _table = table;
  }

  public MapSchemaViewerEvent(MapSchemaViewer source, int id, Column column)
  {
    super(source, id);
    _column = column;
  }

  public MapSchemaViewer getMapSchemaViewer()
  {
    // The cast holds because both constructors take only a MapSchemaViewer as source.
    return (MapSchemaViewer)getSource();
  }

  /** The table activated, or null when the event came from a column. */
  public Table getTable()
  {
    return _table;
  }

  /** The column activated, or null when the event came from a table. */
  public Column getColumn()
  {
    return _column;
  }

  private Table _table;
  private Column _column;
}
