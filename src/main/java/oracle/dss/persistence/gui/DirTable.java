/*
 * Shows directory entries in a table over a sortable model, with an extra leading name column.
 * Each tableChanged reapplies the stored widths, the name-column editor and a renderer to every
 * column, and column resizes are written back into those widths so later rebuilds keep them.
 * Selection changes are relayed to its own listener list, and row heights return to normal when
 * editing stops, is cancelled or Escape is pressed.
 */
package oracle.dss.persistence.gui;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table which knows how to manipulate directory JNDIs.
 */
public class DirTable extends JTable implements PropertyChangeListener
{

   /**
    * The same model passed to setModel; the row and column methods use it directly, so setModel
    * must come before them.
    */
   private SortableTableModel _tableModel;
   private Vector m_listeners = new Vector(5);
   private DirTableCellEditor m_editor;
   private String[] m_colNames;
   private int[] m_colWidths;
   private TableCellRenderer m_cellRenderer;
   private SortHeaderListener m_sortListener;


   public DirTable()
   {
      setShowGrid(false);
      setShowHorizontalLines(false);
      setShowVerticalLines(false);
      m_editor = new DirTableCellEditor(this);
      setRowHeight(DirTableCellEditor.NORMAL_HEIGHT);
      setCellEditor(m_editor);
      setBackground(Color.white);

      JTableHeader tableHeader = getTableHeader();
      m_cellRenderer = new DirTableCellRenderer();

      m_sortListener = new SortHeaderListener(tableHeader);
      // The header renderer is cast so header text can be left aligned; reordering is off so view
      // and model column indexes stay equal.
      DefaultTableCellRenderer tableRend = (DefaultTableCellRenderer)tableHeader.getDefaultRenderer();
      tableRend.setHorizontalAlignment(SwingConstants.LEFT);
      tableHeader.setReorderingAllowed(false);
      tableHeader.addMouseListener(m_sortListener);
   }

   SortHeaderListener getSortHeaderListener()
   {
      return m_sortListener;
   }

   public void removeEditor()
   {
      if (this.getEditorComponent() != null) super.removeEditor();
   }

   public void setModel(SortableTableModel model)
   {
      super.setModel(model);
      _tableModel = model;

   }


   public void addRow(Vector items)
   {
      // Appends straight to the model's data vector and fires no event here; fireTableDataChanged
      // must follow for the row to appear.
      _tableModel.getDataVector().addElement(items);
   }

   public void removeAllRows()
   {

      _tableModel.getDataVector().removeAllElements();

      _tableModel.fireTableDataChanged();

   }


   public void setColumnNames(String[] names, String primary)
   {
      // Prepends the primary column: names {"Type","Modified"} with primary "Name" become
      // {"Name","Type","Modified"}.
      String[] newNames = new String[names.length+1];
      newNames[0] = primary;
      System.arraycopy(names,0,newNames,1,names.length);
      m_colNames = newNames;
      _tableModel.setColumnIdentifiers(newNames);
      // make sure the first column renderer can draw icons
      TableCellRenderer r = new DirTableCellRenderer();
      getColumnModel().getColumn(0).setCellRenderer(r);
   }

    private void setHeaderRenderer ()
    {
       // check if each column is aligned to the leftside
       TableColumnModel tableColModel = getColumnModel();
       for (int i=tableColModel.getColumnCount()-1; i>=0; i--)
       {
           DefaultTableCellRenderer defRend= (DefaultTableCellRenderer)
               tableColModel.getColumn(i).getHeaderRenderer();
           defRend.setHorizontalAlignment(SwingConstants.LEFT);
       }
    }


   public void setColumnWidths(int[] widths)
   {
      // The name column is not in the caller's array, so 150 is prepended: {80,120} becomes
      // {150,80,120}, matching the layout from setColumnNames.
      int[] newWidths = new int[widths.length+1];
      // default name column width to 150
      newWidths[0] = 150;
      System.arraycopy(widths,0,newWidths,1,widths.length);
      m_colWidths = newWidths;
   }

   public void fireTableDataChanged()
   {
      _tableModel.fireTableDataChanged();
   }


   public void fireTableStructureChanged()
   {
      _tableModel.fireTableStructureChanged();
      _tableModel.getIndexes();
   }

   public void tableChanged(TableModelEvent e)
   {
      super.tableChanged(e);
      // add a property change listener to each column
      int columns = getColumnModel().getColumnCount();
      // Columns are set up only when the model has exactly as many columns as setColumnNames gave
      // names, e.g. three for {"Name","Type","Modified"}.
      if (columns>0 && columns==m_colNames.length)
      {
         for (int i=0; i<columns; i++)
         {
           TableColumn col = getColumnModel().getColumn(i);
           col.addPropertyChangeListener(this);
           // set the column width
           if (m_colWidths != null && m_colWidths.length >= columns)
           {
              // Widths apply only when the stored array covers every column; only column 0 gets
              // the editor, while each column gets a new DirTableCellRenderer.
              col.setPreferredWidth(m_colWidths[i]);
              col.setWidth(m_colWidths[i]);
           }
           // set the cell editor
           if (i==0)
           {
              col.setCellEditor(m_editor);
           }
           col.setCellRenderer(new DirTableCellRenderer());
         }
      }
   }

   public void addListSelectionListener(ListSelectionListener l)
   {
      // The table joins its selection model when the first listener arrives and leaves it when the
      // last one is removed.
      if (m_listeners.size()==0)
      {
         getSelectionModel().addListSelectionListener(this);
      }
      m_listeners.addElement(l);
   }

   public void removeListSelectionListener(ListSelectionListener l)
   {

      m_listeners.removeElement(l);

      if (m_listeners.size()==0)
      {
         getSelectionModel().removeListSelectionListener(this);
      }
   }

   public void valueChanged (ListSelectionEvent e)
   {
      super.valueChanged(e);
      // Only the final event of a selection gesture is relayed; each listener gets a new event
      // sourced from this table with the same row range.
      if (e.getValueIsAdjusting() == false)
      {
         if (m_listeners!=null)
         {
            for (int i=0; i<m_listeners.size(); i++)
            {
               ((ListSelectionListener)m_listeners.elementAt(i)).valueChanged(
                  new ListSelectionEvent(this, e.getFirstIndex(), e.getLastIndex(),
                     e.getValueIsAdjusting()));
            }
         }
     }
   }

   public void propertyChange(PropertyChangeEvent e)
   {
      String name = e.getPropertyName();
      // A resized width is stored under the column's model index so the next tableChanged restores
      // it; zero widths and out-of-range indexes are ignored.
      if (name.equals("width") || name.equals("columWidth"))
      {
         TableColumn col = (TableColumn) e.getSource();
         if (col != null)
         {
            int index = col.getModelIndex();
            int width = col.getWidth();
            if (index>-1 && width>0 && m_colWidths != null && index < m_colWidths.length)
            m_colWidths[index] = width;
         }
      }
   }

   public void processKeyEvent(KeyEvent e)
   {
      // Escape shrinks the selected row from the editing height (20) back to the normal height
      // (17) before normal key handling.
      if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
      {
         // reset current editing address to normal
         if (getSelectedRow()>-1)
         {
             setRowHeight(getSelectedRow(), DirTableCellEditor.NORMAL_HEIGHT);
         }
      }

      super.processKeyEvent(e);
   }

   public void editingStopped(ChangeEvent e)
   {
      // The height is reset before calling super, because super ends editing and getEditingRow
      // then no longer gives this row.
      if (getEditingRow()>-1)
      {
         setRowHeight(getEditingRow(), DirTableCellEditor.NORMAL_HEIGHT);
      }
      super.editingStopped(e);
   }

   public void editingCanceled(ChangeEvent e)
   {
      if (getEditingRow()>-1)
      {
         setRowHeight(getEditingRow(), DirTableCellEditor.NORMAL_HEIGHT);
      }
      super.editingCanceled(e);
   }

   void resetEditIndex()
   {
      m_editor.resetEditIndex();
   }
}
