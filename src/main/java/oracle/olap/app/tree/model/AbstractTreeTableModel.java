/*
 * Base tree-table model that stores the root and a listener list and leaves child access to
 * subclasses. isLeaf and getIndexOfChild are built only on getChildCount and getChild, and the
 * protected fire methods let subclasses notify registered TreeModelListeners. Cell editing looks
 * at a Node's user object: a ColumnList annotation on its class or a ColumnEditable implementation
 * decides, and setValueAt writes into ColumnData.
 */
package oracle.olap.app.tree.model;

import java.lang.annotation.Annotation;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * An abstract implementation for the <code>TreeTableModel</code> interface.
 */
public abstract class AbstractTreeTableModel implements TreeTableModel {
  protected Object root;
  protected EventListenerList listenerList = new EventListenerList();

  public AbstractTreeTableModel() { }

  public AbstractTreeTableModel(Object root) {
    super();
    this.root = root;
  }

  public Object getRoot() {
    return this.root;
  }

  public void setRoot(Object root) {
    this.root = root;
  }

  /**
   * A node is a leaf exactly when the subclass reports zero children.
   */
  public boolean isLeaf(Object node) {
    return this.getChildCount(node) == 0;
  }

  /**
   * Edits made through tree paths are ignored here; setValueAt handles cell values.
   */
  public void valueForPathChanged(TreePath path, Object newValue) { }

  /**
   * Compares with equals rather than identity and returns the first matching index, or -1 when
   * none matches; getChildCount is evaluated again on every pass.
   */
  public int getIndexOfChild(Object parent, Object child) {
    for (int i=0; i<this.getChildCount(parent); i++)
      if (this.getChild(parent, i).equals(child))
        return i;
    return -1;
  }

  public void addTreeModelListener(TreeModelListener l) {
    this.listenerList.add(TreeModelListener.class, l);
  }

  public void removeTreeModelListener(TreeModelListener l) {
    this.listenerList.remove(TreeModelListener.class, l);
  }

  protected void fireTreeNodesChanged(Object source, Object[] path, 
              int[] childIndices, Object[] children) {
    Object[] listeners = this.listenerList.getListenerList();
    TreeModelEvent e = null;
    // EventListenerList keeps class and listener in adjacent slots, so the loop steps by two from
    // the end and notifies the last-added listener first; the event is built once, and only when a
    // listener is present.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TreeModelListener.class) {
        if (e == null)
          e = new TreeModelEvent(source, path, childIndices, children);
        ((TreeModelListener)listeners[i + 1]).treeNodesChanged(e);
      }
    }
  }

  protected void fireTreeNodesInserted(Object source, Object[] path, 
              int[] childIndices, Object[] children) {
    Object[] listeners = this.listenerList.getListenerList();
    TreeModelEvent e = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TreeModelListener.class) {
        if (e == null)
          e = new TreeModelEvent(source, path, childIndices, children);
        ((TreeModelListener)listeners[i + 1]).treeNodesInserted(e);
      }
    }
  }

  protected void fireTreeNodesRemoved(Object source, Object[] path, 
              int[] childIndices, Object[] children) {
    Object[] listeners = this.listenerList.getListenerList();
    TreeModelEvent e = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TreeModelListener.class) {
        if (e == null)
          e = new TreeModelEvent(source, path, childIndices, children);
        ((TreeModelListener)listeners[i + 1]).treeNodesRemoved(e);
      }
    }
  }

  protected void fireTreeStructureChanged(Object source, Object[] path, 
              int[] childIndices, Object[] children) {
    Object[] listeners = this.listenerList.getListenerList();
    TreeModelEvent e = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == TreeModelListener.class) {
        if (e == null)
          e = new TreeModelEvent(source, path, childIndices, children);
        ((TreeModelListener)listeners[i+1]).treeStructureChanged(e);
      }
    }
  }

  /**
   * Every column reports Object unless a subclass overrides this, so by default no column counts
   * as the tree column.
   */
  public Class getColumnClass(int column) {
    return Object.class;
  }

  public boolean isCellEditable(Object node, int column) {
    // The column typed TreeTableModel is the tree column and is editable for any node.
    boolean isTree = (this.getColumnClass(column) == TreeTableModel.class);
    if (!isTree && node instanceof Node) {
      Node n = (Node)node;
      // Only leaf Nodes can be edited in other columns; parents fall through and get false.
      if (n.getChildren().size() == 0) {
        Annotation []annots = n.getUserObject().getClass().
                    getAnnotations();
        for (Annotation annot : annots)
          if (annot instanceof ColumnList) {
            ColumnList cannot = (ColumnList)annot;
            // The annotation decides when it lists this column; for a column past the end of its
            // list, the ColumnEditable check applies.
            if (cannot.columns().length > column)
              return cannot.columns()[column].editable();
          }

        if (n.getUserObject() instanceof ColumnEditable)
          return ((ColumnEditable)n.getUserObject()).isEditable(column);
      }
    }

    return isTree;
  }

  /**
   * Values are dropped silently for non-Node objects and for user objects without ColumnData.
   */
  public void setValueAt(Object value, Object node, int column) {
    if (node instanceof Node) {
      Node n = (Node)node;
      if (n.getUserObject() instanceof ColumnData)
        ((ColumnData)n.getUserObject()).setData(column, value);
    }
  }
}
