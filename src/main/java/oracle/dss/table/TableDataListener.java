package oracle.dss.table;

import oracle.dss.gridView.GridViewDataListener;

/**
 * Hears the drill-out gestures on the headers and the databody of a table.
 *
 * @see Table#addTableDataListener
 */
public interface TableDataListener extends GridViewDataListener
{
}
