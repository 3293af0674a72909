/*
 * Marker type for table models that adds nothing to GridViewModel.
 */
package oracle.dss.thin.beans.table;

import oracle.dss.thin.beans.gridView.GridViewModel;

public interface TableModel extends GridViewModel
{

}
