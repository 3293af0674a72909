/*
 * A crosstab header built with orientation 0 that shows its items as the rows of a single column.
 * Beside them sits a non-resizable selector strip SELECTOR_SIZE pixels wide, and the grid lets
 * only one row be selected at a time. setItems replaces the items through the model, then sizes
 * the column to fit the widest item. The model reports the row count change and switches its
 * column count between 0 and 1 through model events. Selection changes go to the owning crosstab,
 * and a focus loss clears the row header selection.
 */
package oracle.dss.util.gui.layout;

import java.beans.PropertyVetoException;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.pivot.AbstractPivotHeaderCell;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.selection.TwoDSelection;

public class ColumnHeader extends AbstractCrosstabHeader {
    
    public ColumnHeader(Crosstab crosstab, int edge) {
        super(crosstab, 0, edge);
        getRowHeader().setCanResizeItems(false);
        setRowHeaderWidth(SELECTOR_SIZE);
        getGrid().setGridSelectionManager(GeneralGridSelectionManager.
            createSingleRowSelectionManager());
    }
    
    /**
     * The selected row is the item index, or -1 when no row is selected.
     */
    public int getSelectedIndex() {        
        OneDSelection selection = getGrid().getSelection().getRowSelection();
        if (selection.isEmpty())
            return -1;
        else
            return selection.getSingleItem();
    }
    
    public void setItems(String[] items) {
        super.setItems(items);
        // With null or empty items the width stays 0, so the default column width becomes 0.
        int maxWidth = 0;
        int nItems = (items == null) ? 0 : items.length;
        for (int i = 0; i < nItems; i++) {
            String item = getItem(i);
            // Each width is the item's string width in the header font, plus the appearance's side
            // insets and the pivot padding; it is 0 when no font is set.
            int width = getElementWidth(item);
            if (width > maxWidth)
                maxWidth = width;
        }
        setDefaultColumnWidth(maxWidth);
    }
    
    public void setColumnWidth(int width) {
        // The total width includes the selector strip and 2 more pixels: a total of 120 with a 10
        // pixel strip leaves 108 for the item column.
        setDefaultColumnWidth(width - getRowHeaderWidth() - 2);
    }
    
    protected CrosstabModel createModel() {
        return new ColumnModel();
    }
    
    protected void selectionChanged() {
        getCrosstab().columnSelectionChanged();
    }
    
    protected TwoDSelection getNewFocusSelection() {
        return new TwoDSelection(0, true);
    }
    
    protected void focusLost() {
        try {
            // The base listener calls this only on a permanent focus loss, after it has cleared
            // the grid selection.
            getRowHeader().deselectAll();
        }
        catch (PropertyVetoException pve) {
        }
    }
    
    private class ColumnModel extends CrosstabModel {
        public int getColumnCount() {
            return _columnCount;
        }
        protected AbstractPivotHeaderCell createCell(int count, int index) {
            // count is really the index of the item in the original item store collection
            return new ExtendedCell(0, 1, count, 1, getElement(count));
        }
        protected void fireEvents(int oldCount, int newCount) {
            // Going from 3 items to 5 fires a rows-inserted event for 2. Going from 5 to 0 fires a
            // rows-deleted event for 5, and the branch below also removes the column.
            int deltaSize = newCount - oldCount;
            // 2004/2005: rows inserted/deleted; 2001/2002: columns inserted/deleted
            if (deltaSize > 0)
                fireModelEvent(2004, 0, deltaSize);
            else if (deltaSize < 0)
                fireModelEvent(2005, 0, -deltaSize);
            // The single column exists only while there are items, so its insert and delete events
            // fire only when the list turns non-empty or empty.
            if ((newCount != 0) && (_columnCount == 0)) {
                _columnCount = 1;
                fireModelEvent(2001, 0, 1);
            }
            else if ((newCount == 0) && (_columnCount != 0)) {
                _columnCount = 0;
                fireModelEvent(2002, 0, 1);
            }
        }
        private int _columnCount;
    }
}
