/*
 * Selection manager that allows every cell, row, column and component to be selected and every
 * cell to be edited, and ignores selection and data-source notifications. It holds no state, so
 * all instances behave the same.
 */
package oracle.dss.gridView.managers;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.gridView.GridViewSelectionManager;

public class GridViewSelectionService implements GridViewSelectionManager, Cloneable {
    @Override // oracle.dss.gridView.GridViewSelectionManager
    public void dataSourceChanged() {
    }

    @Override // oracle.dss.gridView.GridViewSelectionManager
    public boolean canSelectComponents(Dataview dataview) {
        return true;
    }

    @Override // oracle.dss.gridView.GridViewSelectionManager
    public boolean canSelectComponent(Dataview dataview, ComponentHandle ch) {
        return true;
    }

    @Override // oracle.dss.gridView.GridViewSelectionManager
    public void componentSelected(Dataview dataview, ComponentHandle ch) {
    }

    @Override // oracle.dss.gridView.GridViewSelectionManager
    public boolean canSelectCell(int row, int column) {
        return true;
    }

    @Override // oracle.dss.gridView.GridViewSelectionManager
    public boolean canSelectColumn(int column) {
        return true;
    }

    @Override // oracle.dss.gridView.GridViewSelectionManager
    public boolean canSelectRow(int row) {
        return true;
    }

    @Override // oracle.dss.gridView.GridViewSelectionManager
    public boolean canEditCell(int row, int column) {
        return true;
    }

    /**
     * Returns a new instance instead of copying fields, since the class has no fields to copy.
     */
    @Override // oracle.dss.gridView.GridViewSelectionManager
    public Object clone() throws CloneNotSupportedException {
        GridViewSelectionService svc = new GridViewSelectionService();
        return svc;
    }
}
