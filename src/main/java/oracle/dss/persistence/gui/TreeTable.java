package oracle.dss.persistence.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclEntry;

/**
 * A <code>JTable</code> whose first column is a tree of users and roles
 * and whose second column shows the privilege granted to each
 * user or role.
 */
public class TreeTable extends JTable 
{
   /**protected members:
   */
   protected TreeTableCellRenderer tree;
   protected JComboBox m_privCombo;
   
   /**private members:
    */
   private Locale m_locale;
   private boolean m_readOnly = false;
   
     /**
    * Creates a new instance of <code>TreeTable</code>.
    * @param treeTableModel The table model that describes the rows and columns.
    * @param locale  The locale for the dialog.
    * @param readOnly <code>true</code> if privileges cannot be edited.
    * @param readOnlyRoot Passed on when creating the privilege combo box.
    */
   public TreeTable(TreeTableModel treeTableModel, Locale locale, boolean readOnly, boolean readOnlyRoot)
   {
     super();
     m_readOnly = readOnly;
     if (locale == null)
         m_locale = Locale.getDefault();
      else
         m_locale = locale;

     tree = new TreeTableCellRenderer(treeTableModel);
     setModel(new TreeTableModelAdapter(treeTableModel, tree));
     tree.setSelectionModel(new DefaultTreeSelectionModel() 
     {
        /**   constructor:
         */
        {
            // This instance initializer calls the enclosing table's setSelectionModel, so the
            // table adopts this tree selection model's list model and both always select the same
            // rows.
            setSelectionModel(listSelectionModel);
        }
     });

     addMouseListener(new MouseAdapter()
     {
         public void mousePressed(MouseEvent e)
         {
            repaint();
         }
     });

     addFocusListener(new FocusListener()
     {
         public void focusLost(FocusEvent e)
         {
         }
         public void focusGained(FocusEvent e)
         {
             // Gives keyboard focus a starting row when nothing is selected yet.
             if (tree.getSelectionCount() == 0)
                tree.setSelectionRow(0);
         }
     });

     setRowHeight(22);
     // The tree's row height must equal the table's, or the offset used in paint would point at
     // the wrong tree row.
     tree.setRowHeight(getRowHeight());

     getColumnModel().getColumn(0).setCellRenderer(tree);
     getColumnModel().getColumn(1).setCellRenderer(new PrivilegeCellRenderer());
     getColumnModel().getColumn(0).setCellEditor(new TreeTableCellEditor());
     if (!m_readOnly)
     {
         // The combo is created only when editing is allowed. In read-only mode m_privCombo stays
         // null and no key listener is added.
         m_privCombo = 
             PersistenceUtilities.createPrivilegeComboBox(m_locale, readOnlyRoot);
         
         DefaultCellEditor privCellEditor = new DefaultCellEditor(m_privCombo);
         privCellEditor.addCellEditorListener(new CellEditorListener() 
         {
             public void editingCanceled(ChangeEvent e)
             {
                  repaint();
             }
 
             public void editingStopped(ChangeEvent e)
             {
                 repaint();
             }
         });
         getColumnModel().getColumn(1).setCellEditor(privCellEditor);

         // Pressing the right arrow in the privilege column starts editing
         // the selected row and opens the privilege combo's drop down.
         addKeyListener(new KeyAdapter() 
         {
             public void keyReleased(KeyEvent e) 
             {
                 if ((e.getKeyCode() == KeyEvent.VK_RIGHT) && (getSelectedColumn() == 1)) 
                 {
                     int row = getSelectedRow();
                     // Row 0 is never edited from the keyboard. With the root hidden, it is the
                     // first top-level node.
                     if (row > 0) 
                     {
                         if (editCellAt(row, 1))
                         {
                             m_privCombo.requestFocus();
                             m_privCombo.setPopupVisible(true);
                         }
                     }
                 }
             }
         });
     }


     // The tree and table are one unit, for the purpose of user
     // input.  Hide the grid lines, and disable the intercell spacing
     // to make the table look, and feel like one table.
     setShowGrid(false);
     // With no spacing, the rows painted by the tree renderer join up without gaps.
     setIntercellSpacing(new Dimension(0,0));

     // Left-align the header text.
     ((DefaultTableCellRenderer) getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.LEFT);
   }

  /**
   * Expand the tree, setting the table at the initially 
   * selected row after the initializations are finished.
   */
  void expandAll()
  {
     // Row 1 is expanded before row 0 because expanding row 0 first would push the second
     // top-level node down, and row 1 would then be one of its children.
     tree.expandRow(1);
     tree.expandRow(0);
  }
 /**
  * Returns <code>true</code> if the cell in the specified row and
  * column is editable.  The tree column is always editable; a privilege
  * cell is editable only when the table is not read-only.
  */
  public boolean isCellEditable(int rowIndex, int vColIndex)
  {
     if (vColIndex == 0) return true;

     if (m_readOnly)
         return false;
     
     // Only rows whose privilege value is a Privilege are editable. Folder rows have no value and
     // stay read-only.
     Object val = getValueAt(rowIndex, vColIndex);
     if (val!=null && val instanceof Privilege)
     {
        return true;
     }
     else
     {
        return false;
     }
  }

  /**
   * Returns <code>true</code> if the cell in the specified row and
   * column is selected.  Cells of the tree column are never
   * reported as selected.
   */
  public boolean isCellSelected(int row, int column)
  {
      if (column == 0)
      {
         return false;
      }
      return super.isCellSelected(row, column);
  }
  
  /**
   * Returns the index of the row that contains the cell currently
   * being edited, or -1 if the tree column is being edited.
   */
  public int getEditingRow()
  {
        // The tree column reports -1 so its cells go on being painted by the renderer while the
        // tree itself serves as the editor.
        return (getColumnClass(editingColumn) == TreeTableModel.class) ? -1 : 
                editingRow;
  }


   /**
    * Renderer for the second column that shows the localized
    * name of a privilege.
    */
    private class PrivilegeCellRenderer extends DefaultTableCellRenderer 
    {
        /**
         * Overridden to display the localized privilege name.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, 
                                           boolean isSelected, boolean hasFocus, 
                                           int row, int column) 
        {
            // Passes false for isSelected so privilege cells never show the selection highlight.
            super.getTableCellRendererComponent(table,value,false,hasFocus,row,column);

            ResourceBundle msgBundle = PersistenceUtilities.getUITextBundle(m_locale);

            // Other values keep the text set by the superclass, which is empty for null. A
            // Privilege not listed below keeps that text too.
            if (value instanceof Privilege)
            {
               Privilege priv = (Privilege)value;
               if (priv.equals(Privilege.LIST))
               {
                  setText(msgBundle.getString("COMMON.LIST"));
               }
               else if (priv.equals(Privilege.READ))
               {
                  setText(msgBundle.getString("COMMON.READ"));
               }
               else if (priv.equals(Privilege.WRITE))
               {
                  setText(msgBundle.getString("COMMON.WRITE"));
               }
               else if (priv.equals(Privilege.ADD_FOLDER))
               {
                  setText(msgBundle.getString("COMMON.ADDFOLDER"));
               }
               else if (priv.equals(Privilege.FULL_CONTROL))
               {
                  setText(msgBundle.getString("COMMON.FULLCONTROL"));
               }
            } 
           return this;
        }

    }
  /**
   * TreeTableCellRenderer class.
   */
  private class TreeTableCellRenderer extends JTree implements TableCellRenderer 
    {
        /**
         * The table row currently being rendered. paint uses it to choose which tree row to show.
         */
        protected int visibleRow;

        TreeTableCellRenderer(TreeModel model) 
        {
            super(model);
            setCellRenderer(new UsersTreeCellRenderer(m_locale));

            // Hide the root node, but show handles on its children
            setRootVisible(false);
            setShowsRootHandles(true);

            // Start out with the folders expanded
            expandRow(1);
            expandRow(0);
        }

        /**
         * Keeps the tree at the top of the table and as tall as the table.
         */
        public void setBounds(int x, int y, int w, int h) 
        {
            // The tree is always laid out from the top at the full table height, so every row
            // exists and paint only has to translate to the right one.
            super.setBounds(x, 0, w, TreeTable.this.getHeight());
        }

        /**
         * Subclassed to translate the graphics such that the row being
         * rendered will be drawn at 0,0.
         */
        public void paint(Graphics g) 
        {
            // Shifts the whole tree up so the row being rendered lands at the top of the cell.
            // With a row height of 22 and visibleRow 3, the offset is -66.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        public Component getTableCellRendererComponent(JTable table, Object value, 
                                           boolean isSelected, boolean hasFocus, 
                                           int row, int column)
        {
            if(isSelected && column == 0) 
            {
                setBackground(table.getSelectionBackground());
            }
            else 
            {
                setBackground(table.getBackground());
            }

            ((UsersTreeCellRenderer)getCellRenderer()).setFocus(hasFocus);

            visibleRow = row;

            if (getAccessibleContext() != null)
            {
               TreeSelectionModel tsm = getSelectionModel();
               // The accessible name follows the lowest selected tree row, not the row being
               // painted. A value of -1 means nothing is selected, and the name is left as it was.
               int index = tsm.getMinSelectionRow();
               String userName = null;
               if (index != -1)
               {
                  TreePath treePath = getPathForRow(index);
                  DefaultMutableTreeNode dmtn = (DefaultMutableTreeNode)treePath.getLastPathComponent();
                  Object userObj = dmtn.getUserObject();
                  if (userObj instanceof AclEntry)
                  {
                     AclEntry aclEntry = (AclEntry)userObj;
                     userName = aclEntry.getUser().getFullName();
                  }
                  else if (userObj instanceof User)
                  {
                     User u = (User)userObj;
                     userName = u.getFullName();
                  }
                  else if (userObj instanceof String)
                  {
                     String folderName = (String)userObj;
                     // Drops the one-letter type prefix of a folder name. The name must be at
                     // least one character long.
                     userName = folderName.substring(1, folderName.length());
                  }
                  if (userName != null)
                     getAccessibleContext().setAccessibleName(userName);
               }
            }

            return this;
        }
    }
 /**
  * TreeTableCellEditor class.
  */
  private class TreeTableCellEditor extends AbstractCellEditor implements TableCellEditor 
  {
        public Component getTableCellEditorComponent(JTable table, Object value,
                                                     boolean isSelected, 
                                                     int r, int c)
        {
            // The shared tree is also the editor, so clicks in the tree column reach the tree and
            // can expand or collapse nodes. This is why isCellEditable always allows column 0.
            return tree;
        }
    }
}
