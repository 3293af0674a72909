package oracle.dss.persistence.gui;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import oracle.dss.bicontext.gui.DirTreeNode;

/**
 * Editor for the cells of a directory tree.
 */

public class DirTreeCellEditor extends DefaultTreeCellEditor
{
  private JTree m_tree;
  private boolean m_editable = true;
  private boolean m_firstTime = true;


  /**
   * The constructor for DirTreeCellEditor.
   *
   * @param tree the tree to which this editor should be attached.
   * @param renderer a DefaultTreeCellRenderer to be used for editing.
   */
  public DirTreeCellEditor(JTree tree, DefaultTreeCellRenderer renderer)
  {
      super(tree, renderer);

      // use the standard JTextField for editing
      editingComponent = new JTextField();
      m_tree = tree;
  }

  /**
   * Returns the component used to edit the given value.
   * @param tree the tree to use for the editor
   * @param value the item that must be edited
   * @param isSelected used to check if the item is selected or not.
   * @param expanded to check if node is expanded.
   * @param leaf to check if it is a terminal node.
   * @param row the row index to edit
   * @return a component for rendering the edited Object in the cell.
   */
  public Component getTreeCellEditorComponent( JTree tree,
                                               Object value,
                                               boolean isSelected,
                                               boolean expanded,
                                               boolean leaf,
                                               int row )
  {
     if(value instanceof DirTreeNode)
     {
       DirTreeNode tn = (DirTreeNode)value;
       value = tn.getName();
       // Shows the node's own icon beside the text field while editing.
       editingIcon = tn.getIcon();
     }
     return super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
  }

  /**
   * Checks if cell is editable.
   * @param event EventObject from JTree that determines if node can be editted.
   * @return true if cell is editable, false if it cannot.
   */
  public boolean isCellEditable( EventObject event )
  {

     // return false when nothing is selected or the selection is top level:

     // get the path and the current node to make this check
     TreePath newPath = m_tree.getSelectionPath();
     // A path count of 1 means the root is selected, and the root is never edited.
     if ( newPath==null
        || m_tree.getSelectionPath().getPathCount()==1)
        return false;

     if(event instanceof MouseEvent)
     {
        MouseEvent me = (MouseEvent)event;

        // A drag never starts editing.
        if(me.getID() == MouseEvent.MOUSE_DRAGGED)
           return false;

     }

     // If editing was turned off with setCellEditable(false) before any request, the first request
     // still goes to super. Each later refusal turns editing back on, so only one request is
     // refused.
     if(m_firstTime && !m_editable)
     {
        m_firstTime = false;
        return (super.isCellEditable(event));
     }
     else if(!m_editable)
     {
       m_editable = true;
       return false;
     }
     return super.isCellEditable(event);
  }

  /**
   * Method which determines if the cell can be editted.
   */
   void setCellEditable(boolean editable)
   {
      m_editable = editable;
   }

   /**
   * Disables editing of the cell.
   */
   public void setDisableEditing()
   {
      // Clearing m_firstTime makes the very next request the one that is refused.
      m_editable = false;
      m_firstTime = false;
   }
}
