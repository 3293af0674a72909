/*
 * Keeps CellEditorListeners in a Swing EventListenerList and tells them when editing stops or is
 * cancelled. Any event may start editing, no cell is selected by it, stopping always succeeds and
 * the value is null. A subclass supplies the editing component and the value.
 */
package oracle.olap.awm.app.treetable;

import java.util.EventObject;

import javax.swing.CellEditor;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * The common part of cell editors: the listeners, and editing that always stops or is
 * cancelled when asked. Subclasses give the editing component.
 */
public class AbstractCellEditor implements CellEditor {

    protected EventListenerList listenerList = new EventListenerList();

    public Object getCellEditorValue() {
        return null;
    }

    public boolean isCellEditable(EventObject e) {
        return true;
    }

    public boolean shouldSelectCell(EventObject anEvent) {
        return false;
    }

    /**
     * Never refuses: listeners always hear editingStopped and the edit ends.
     */
    public boolean stopCellEditing() {
        fireEditingStopped();
        return true;
    }

    public void cancelCellEditing() {
        fireEditingCanceled();
    }

    public void addCellEditorListener(CellEditorListener l) {
        listenerList.add(CellEditorListener.class, l);
    }

    public void removeCellEditorListener(CellEditorListener l) {
        listenerList.remove(CellEditorListener.class, l);
    }

    protected void fireEditingStopped() {
        // Each listener gets its own ChangeEvent. getListeners returns a fresh array, so a
        // listener that removes itself does not disturb the loop.
        for (CellEditorListener l : listenerList.getListeners(CellEditorListener.class))
            l.editingStopped(new ChangeEvent(this));
    }

    protected void fireEditingCanceled() {
        for (CellEditorListener l : listenerList.getListeners(CellEditorListener.class))
            l.editingCanceled(new ChangeEvent(this));
    }
}
