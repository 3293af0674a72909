package oracle.olapi.data.source;

import oracle.olapi.data.cursor.CursorManager;

/**
 * A cursor manager whose data is read through SQL; the server gives the text of the query.
 */
public interface SQLCursorManager extends CursorManager
{
  String getSQL();
}
