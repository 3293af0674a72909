/*
 * Keeps CellEditorListeners in a Swing EventListenerList and tells them when editing stops or is
 * cancelled. Every event counts as editable, the editor asks for no selection, stopping always
 * succeeds and the value is null, so a subclass supplies the component and the real value.
 */
package oracle.olap.app.tree.view;

import java.util.EventObject;

import javax.swing.CellEditor;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * A cell editor that keeps its listeners and accepts every edit; the tree column of JTreeTable
 * uses it so that clicks go on to the tree.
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
        // False tells the table not to select the row for this event.
        return false;
    }

    /**
     * Never refuses: listeners hear editingStopped and the edit ends.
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
        // One event object is made per round and shared by every listener.
        ChangeEvent e = new ChangeEvent(this);
        for (CellEditorListener l : listenerList.getListeners(CellEditorListener.class))
            l.editingStopped(e);
    }

    protected void fireEditingCanceled() {
        ChangeEvent e = new ChangeEvent(this);
        for (CellEditorListener l : listenerList.getListeners(CellEditorListener.class))
            l.editingCanceled(e);
    }
}
