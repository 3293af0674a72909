package oracle.dss.dataSource.common;

import oracle.olapi.data.cursor.Cursor;

/**
 * The cursor container of a page edge (edge 2 and up): the cursors of the edge's layers, placed
 * and read as those of any edge. SplitPageCursorContainer narrows it to a part of the layers.
 */
public class PageCursorContainer extends CursorContainer
{
  public PageCursorContainer(Cursor cursor[], int edge, Query q, CubeCursor cc)
  {
    // Adds nothing to CursorContainer; only the type marks the cursors as a page edge's.
    super(cursor, edge, q, cc);
  }
}
