package oracle.bali.dbUI.schemaViewer;

import java.awt.AWTEvent;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;

/**
 * AWTEvent for use with SchemaViewer.
 */
public class SchemaViewerEvent extends AWTEvent
{
// Application Constants ************************************************************************

  static private final int EVENT_START = 2000;

  /**
   * Ids start at 2000, above the ids AWTEvent reserves for the platform, so TABLE_ACTIVATED is
   * 2000 and COLUMN_ACTIVATED is 2001.
   */
  public final static int TABLE_ACTIVATED = EVENT_START;
  public final static int COLUMN_ACTIVATED = EVENT_START + 1;

// Member Variable(s) ***************************************************************************

  private Table _table;
  /**
   * Only one of _table and _column is set, depending on which constructor was used. The other
   * stays null.
   */
  private Column _column;

// Method(s) ************************************************************************************

  public SchemaViewerEvent( SchemaViewer source, int id, Table table )
  {
    super( source, id );
    _table = table;
  }

  public SchemaViewerEvent( SchemaViewer source, int id, Column column )
  {
    super( source, id );
    _column = column;
  }

  /**
   * Returns the SchemaViewer this event came from.
   */
  public SchemaViewer getSchemaViewer()
  {
    // The cast holds because both constructors only accept a SchemaViewer as the source.
    return ( SchemaViewer ) getSource();
  }

  /**
   * Returns the Table this event came from, or <code>null</code> if the event
   * didn't come from a table.
   */
  public Table getTable()
  {
    return _table;
  }

  /**
   * Returns the Column this event came from, or <code>null</code> if the event
   * didn't come from a column.
   */
  public Column getColumn()
  {
    return _column;
  }
}
