package oracle.dss.util.gui.layout;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.SingleAppearanceManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.pivot.AbstractPivotHeaderCell;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.pivot.PivotHeaderCell;
import oracle.bali.ewt.pivot.PivotHeaderInputHandler;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Base pivot header for the crosstab: keeps its items in a CrosstabModel, forwards pivot, swap,
 * selection and focus changes, and opens popups through the PopupManager.
 */
abstract class AbstractCrosstabHeader extends PivotHeader implements LayoutComponent {
    
    /**
     * Model with parallel stores: _itemStore holds the item strings and _bigCellStore holds one
     * cell per item from createCell; the row count is the cell count.
     */
    protected abstract class CrosstabModel extends AbstractTwoDModel {
        
        public CrosstabModel() {
            _itemStore = new ArrayOneDModel(0);            // extended header cells
            _bigCellStore = new ArrayOneDModel(0);
        }
        public abstract int getColumnCount(); 
        public String getElement(int i)  {
            return (String) _itemStore.getData(i);
        }
        /**
         * Replaces all items: both stores are emptied, refilled and rebuilt, then fireEvents gets
         * the old and new counts. A null or empty array leaves the model empty.
         */
        public void setItems(String[] newItems) {
            int nOldItems = _itemStore.getItemCount();
            _itemStore.removeItems(0, nOldItems);
            _bigCellStore.removeItems(0, nOldItems);
            int nNewItems = (newItems == null) ? 0 : newItems.length;
            if (nNewItems != 0) {
                _itemStore.addItems(0, newItems);
                // The slots added here are filled by _updateBigCellStore.
                _bigCellStore.addItems(0, nNewItems);
                _updateBigCellStore();
            }
            fireEvents(nOldItems, nNewItems);
        }
        public int getRowCount() {
            return _bigCellStore.getItemCount();
        }
        /**
         * The column is ignored; rows past the cell count give null.
         */
        public Object getData(int column, int row) {
            return (row < _bigCellStore.getItemCount()) ?
                _bigCellStore.getData(row) : null;
        }
        // override this method if the cell data in _bigCellStore is editable
        public void setData(int column, int row, Object data) {}
        
        protected abstract AbstractPivotHeaderCell createCell(int count, int index);
        protected abstract void fireEvents(int oldCount, int newCount);
        
        /**
         * Passes the item index first and the item total second to createCell.
         */
        private void _updateBigCellStore() {
            // could be optimized by using a custom accumulator 
            // that is smarter about list traversal
            int n = _itemStore.getItemCount();
            int i;
            for (i = 0; i < n; i++) {
                _bigCellStore.setData(i, createCell(i, n));
            }
        }
        
        private ArrayOneDModel _itemStore;
        private ArrayOneDModel _bigCellStore;
    }
    protected class ExtendedCell extends PivotHeaderCell {
        public ExtendedCell(int depth, int running, int index, 
            int stride, String item) {
            super(depth, running, index, stride, null);
            _item = item;
        }
        public Object getData() {
            return _item;
        }
        private String _item;
    }
    
    /**
     * Width in pixels of the selector strip beside the items.
     */
    public static final int SELECTOR_SIZE = 10;
    
    /**
     * Starts on the null model; createModel runs only after _crosstab and _edge are set.
     */
    public AbstractCrosstabHeader(Crosstab crosstab, int orient, int edge) {
        super(NullTwoDModel.getTwoDModel(), orient);
        _crosstab = crosstab;
        _edge = edge;
        _model = createModel();
        setModel(_model);
        setGridFocusTraversable(true);
        _listener = new UIListener();
        setInputHandler(_listener);
        addPropertyChangeListener(_listener);
        getGrid().addFocusListener(_listener);
    }
    
    /**
    * Returns the index of the selected item.
    */
    public abstract int getSelectedIndex();
    
    /**
    * Sets the array of items constituting the set of elements displayed.
    * @param	items the items displayed by the header
    */
    public void setItems(String[] items) {
        // Invalidated so layout picks up the new item count and widths.
        getCrosstabModel().setItems(items);
        invalidate();
    }
    
    /**
    * Returns the item displayed at the specified index.
    * @param index the index for which to request the item
    */
    public String getItem(int index) {
        return getCrosstabModel().getElement(index);
    }
    
    /**
    * Clears the current selection (selecting no items).
    */
    public void clearSelection() {
        // A vetoed deselect is ignored and leaves the selection as it was.
        try {
            getGrid().deselectAll();
        }
        catch (PropertyVetoException e) {
        }
    }
    
    /**
    * Returns the number of items handled by the header.
    */
    public int getItemCount() {
        return getCrosstabModel().getRowCount();
    }
    
    /**
    * Releases resources. Sets this Header's
    * model to a NullTwoDModel and input handler to null.
    */
    public void cleanup() {
        // Undoes the registrations made in the constructor; afterwards any call that reaches the
        // model or crosstab fails with a NullPointerException.
        getGrid().removeFocusListener(_listener);
        removePropertyChangeListener(_listener);
        setModel(NullTwoDModel.getTwoDModel());
        setInputHandler(null);
        _crosstab = null;
        _model = null;
        _listener = null;
    }
    
    public int getEdge() {
        return _edge;
    }
    
    public void setEdge(int edge) {
        _edge = edge;
    }
    
    public String[] getItems() {
        int n = getItemCount();
        String[] items = new String[n];
        for (int i = 0; i < n; i++)
            items[i] = getItem(i);
        return items;
    }
    
    public void setPopupManager(Layout.PopupManager manager) {
        _popupManager = manager;
    }
    
    /**
    * Overrides base behavior to not allow focus traversal if no items are present.
    */
    public boolean isFocusTraversable() {
        // A header with no items is skipped during focus traversal.
        return (super.isFocusTraversable() && (getItemCount() != 0));
    }
    
    protected Crosstab getCrosstab() {
        return _crosstab;
    }
    
    protected CrosstabModel getCrosstabModel() {
        return _model;
    }
    
    /**
     * Width is the text width plus the left and right insets plus _PIVOT_SIZE: text 40 with insets
     * 3 and 3 gives 52. No font or a null item gives 0. The cast requires a
     * SingleAppearanceManager.
     */
    protected int getElementWidth(String item) {
        int width = 0;
        Font font = getFont();
        if (font != null) {
            ImmInsets ii = ((SingleAppearanceManager) getAppearanceManager())
                .getAppearance().getInsets();
            int pad = ii.left + ii.right + _PIVOT_SIZE;
            String toBeDrawn = item;
            if (toBeDrawn != null)
                width = getFontMetrics(font).stringWidth(toBeDrawn) + pad;
        }
        return width;
    }
    
    /**
     * A point is a swap only when it is over an item and more than _PIVOT_SIZE pixels inside both
     * ends: an item at 20 with size 30 accepts 26 to 44, in y for orientation 0 and in x otherwise.
     */
    protected boolean isSwap(Point point, boolean inPopupRegion) {
        int index = -1;
        if (getOrientation() == 0) {
            Header rowHeader = getRowHeader();
            index = rowHeader.getItemAt(point.x, point.y);
            if (index == -1)
                return(false);
            int pos =
            rowHeader.getItemPosition(index);
            int height =
            rowHeader.getItemSize(index);
            if (point.y < (pos + _PIVOT_SIZE))
                return(false);
            if (point.y > (pos + height - _PIVOT_SIZE))
                return(false);
            
        }
        else {
            Header colHeader = getColumnHeader();
            index = colHeader.getItemAt(point.x, point.y);
            if (index == -1)
                return(false);
            int pos = colHeader.getItemPosition(index);
            int width = colHeader.getItemSize(index);
            if (point.x < (pos + _PIVOT_SIZE))
                return(false);
            if (point.x > (pos + width - _PIVOT_SIZE))
                return(false);
        }
        return(true);
    }
    
    protected abstract CrosstabModel createModel();
    protected abstract void selectionChanged();
    protected abstract void focusLost();
    protected abstract TwoDSelection getNewFocusSelection();
    
    protected void firePivotEvent(Object source, int oldIndex, Object dest,
        int newIndex) {
        _crosstab.firePivotEvent(source, oldIndex, dest, newIndex);
    }
    
    protected void fireSwapEvent(Object source, int oldIndex, Object dest,
        int newIndex) {
        _crosstab.fireSwapEvent(source, oldIndex, dest, newIndex);
    }
    
    /**
     * One object serves as input handler, selection listener and grid focus listener.
     */
    private class UIListener extends PivotHeaderInputHandler implements
        PropertyChangeListener, FocusListener {
        
        public void propertyChange(PropertyChangeEvent e) {
            // Only non-empty selections are forwarded; clearing the selection does not call
            // selectionChanged.
            if ("selection".equals(e.getPropertyName())
                && !TwoDSelection.getEmptySelection().equals(e.getNewValue()))
                selectionChanged();
        }
        
        // popup menu
        public void mousePressed(MouseEvent mouseEvent,
            Grid source, int row, int col) {
            // This algorithm may need additional checks for pulldowns
            // see PivotHeaderInputHandler.mousePressed implementation
            if (SwingUtilities.isLeftMouseButton(mouseEvent)) {
                // A double left click hands the item at col to the crosstab as a data point.
                if (mouseEvent.getClickCount() == 2) {
                    _crosstab.axisItemToDataPoint(AbstractCrosstabHeader.this, col);
                    mouseEvent.consume();
                }
            }// end if
            else if (SwingUtilities.isRightMouseButton(mouseEvent)) {
                // Consumed here; super.mousePressed is still called for every press.
                mouseEvent.consume();
                // get the cell value
                CrosstabModel model = (CrosstabModel) getModel();
                String value = model.getElement(col);
                // The popup takes a Point in the screen coordinate system relative to the
                // origin of the component beneath. In order to generate the point,
                // we sum all cell sizes up to the cursor then add in this event's Point
                // (relative to the cell boundary)
                int x = 0, y = 0;
                // x sums the column widths before row and y sums the row heights before col, then
                // the event offset is added: two 50-pixel columns and an event x of 7 give 107.
                for (int i = 0; i < row; i++)
                    x += getGrid().getColumnWidth(i);
                for (int i = 0; i < col; i++)
                    y += getGrid().getRowHeight(i);
                Point eventPoint = new Point(x + mouseEvent.getX(), y + mouseEvent.getY());
                if (_popupManager != null) {
                    _popupManager.createPopup(AbstractCrosstabHeader.this, value, AbstractCrosstabHeader.this,
                            eventPoint);
                }
                // A right click also moves focus and selection to the clicked cell; a vetoed
                // selection is ignored.
                getGrid().requestFocus(row, col, null);
                try {
                    TwoDSelection newSelection = new TwoDSelection(row, col);
                    getGrid().setSelection(newSelection);
                } catch (PropertyVetoException pve) {
                } 
            }// end else if
            super.mousePressed(mouseEvent, source, row, col);
        }
        
        public void keyPressed(KeyEvent keyEvent, Grid source, int row, int col) {
            // This algorithm may need to may need additional checks for those
            // instances when we need to check where the visible section of the header is
            if (keyEvent.isShiftDown() && keyEvent.getKeyCode() == KeyEvent.VK_F10) {
                // Shift+F10 opens the same popup from the keyboard, at x 0 and y = row height
                // times (col + 1): row height 20 and col 2 give 60.
                keyEvent.consume();
                getHeader(source);
                Point point = new Point();
                point.x = 0;
                point.y = getRowHeight(0) * (col + 1);
                CrosstabModel model = (CrosstabModel) getModel();
                String value = model.getElement(col);
                if (_popupManager != null) {
                    _popupManager.createPopup(AbstractCrosstabHeader.this, value, AbstractCrosstabHeader.this, point);
                }
            }// end if
            super.keyPressed(keyEvent, source, row, col);
        }
        
        public void focusGained(FocusEvent e) {
            // An empty grid has nothing to focus or select.
            if (getGrid().getRowCount() == 0)
                return;
            // Focus always lands on cell 0,0, and the subclass chooses the selection.
            getGrid().requestFocus(0, 0, e);
            try {
                TwoDSelection ts = getNewFocusSelection();
                getGrid().setSelection(ts);
            }
            catch (PropertyVetoException pve) {
            }
        }
        
        public void focusLost(FocusEvent e) {
            // Temporary focus loss keeps the selection; only a permanent loss clears it and calls
            // focusLost.
            if (!e.isTemporary()) {
                try {
                    getGrid().deselectAll();
                    AbstractCrosstabHeader.this.focusLost();
                }
                catch (PropertyVetoException pve) {
                }
            }
        }
    }
    
    private CrosstabModel _model;
    private Crosstab _crosstab;
    private Layout.PopupManager _popupManager;
    private int _edge;
    private UIListener _listener;
    /**
     * Pixel margin at each end of an item, used as padding in getElementWidth and as the no-swap
     * zone in isSwap.
     */
    private static final int _PIVOT_SIZE = 6;
}
