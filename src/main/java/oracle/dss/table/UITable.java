package oracle.dss.table;

import oracle.dss.gridView.UIGridView;

/**
 * The table as its property panels and tool bars see it.
 */
public interface UITable extends UIGridView
{
}
