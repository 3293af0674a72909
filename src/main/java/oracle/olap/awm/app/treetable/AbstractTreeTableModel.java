package oracle.olap.awm.app.treetable;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * The common part of tree table models: the root, the listeners, and a tree column that is the
 * only editable one, so that clicks reach the tree. Subclasses give the children and values.
 */
public abstract class AbstractTreeTableModel implements TreeTableModel {

    protected Object root;
    protected EventListenerList listenerList = new EventListenerList();

    public AbstractTreeTableModel(Object root) {
        this.root = root;
    }

    public Object getRoot() {
        return root;
    }

    public boolean isLeaf(Object node) {
        // A node is a leaf exactly when it has no children, so a node with an empty child list
        // shows as a leaf.
        return getChildCount(node) == 0;
    }

    /**
     * Edits made through the tree are ignored; values change only through setValueAt.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    /**
     * Compared with equals, so the first equal child gives the index; -1 when none matches, and
     * also for a null child.
     */
    public int getIndexOfChild(Object parent, Object child) {
        for (int i = 0; i < getChildCount(parent); i++) {
            if (getChild(parent, i).equals(child))
                return i;
        }
        return -1;
    }

    public void addTreeModelListener(TreeModelListener l) {
        listenerList.add(TreeModelListener.class, l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listenerList.remove(TreeModelListener.class, l);
    }

    public Class getColumnClass(int column) {
        return Object.class;
    }

    public boolean isCellEditable(Object node, int column) {
        // Only the tree column, whose class is TreeTableModel, is editable, so its editor passes
        // clicks to the tree.
        return getColumnClass(column) == TreeTableModel.class;
    }

    /**
     * Does nothing; subclasses with editable values override it.
     */
    public void setValueAt(Object value, Object node, int column) {
    }
}
