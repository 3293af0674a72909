package oracle.dss.persistence.gui;

import java.util.EventObject;

import javax.swing.CellEditor;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * A cell editor that edits nothing of its own: every cell may be edited, the value is null,
 * and stopping or cancelling only tells the listeners. The tree column of a TreeTable uses it to
 * hand clicks on to its tree.
 */
public class AbstractCellEditor implements CellEditor
{
    /**
     * Holds pairs of listener class and listener, as EventListenerList keeps them.
     */
    protected EventListenerList listenerList = new EventListenerList();

    public Object getCellEditorValue()
    {
        return null;
    }

    public boolean isCellEditable(EventObject e)
    {
        // Every event starts editing, which lets the table hand clicks on to the tree.
        return true;
    }

    public boolean shouldSelectCell(EventObject anEvent)
    {
        // The click does not select the cell's row.
        return false;
    }

    public boolean stopCellEditing()
    {
        fireEditingStopped();
        // There is no value to keep, so stopping always succeeds.
        return true;
    }

    public void cancelCellEditing()
    {
        fireEditingCanceled();
    }

    public void addCellEditorListener(CellEditorListener l)
    {
        listenerList.add(CellEditorListener.class, l);
    }

    public void removeCellEditorListener(CellEditorListener l)
    {
        listenerList.remove(CellEditorListener.class, l);
    }

    protected void fireEditingStopped()
    {
        Object[] listeners = listenerList.getListenerList();
        // Steps by pairs from the end, so the last listener added is told first; each listener
        // gets its own event.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == CellEditorListener.class)
                ((CellEditorListener)listeners[i + 1]).editingStopped(new ChangeEvent(this));
        }
    }

    protected void fireEditingCanceled()
    {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == CellEditorListener.class)
                ((CellEditorListener)listeners[i + 1]).editingCanceled(new ChangeEvent(this));
        }
    }
}
