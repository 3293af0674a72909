/*
 * Starts text editing of a table row only on a "Rename" action or on a second single click on the
 * same row, enlarging that row to EDITING_HEIGHT while it is edited; DirTable sets heights back to
 * NORMAL_HEIGHT when editing ends.
 */
package oracle.dss.persistence.gui;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Editor which knows how to edit directory JNDIs.
 */
public class DirTableCellEditor extends DefaultCellEditor
{

   private JTable m_table;
   public static final int EDITING_HEIGHT = 20;
   public static final int NORMAL_HEIGHT = 17;
   public static final int NEWFOLDER_HEIGHT = 18;
   private int m_lastIndex = -1;


   public DirTableCellEditor(JTable table)
   {

      super(new JTextField());
      m_table = table;
   }

   public Component getTableCellEditorComponent(JTable table,
      Object value,
      boolean isSelected,
      int row,
      int column)
   {
      if (value instanceof DirListNode)
      {
         // Nodes are edited through their name text.
         value = ((DirListNode)value).getName();
      }
      return super.getTableCellEditorComponent(table, value, isSelected, row, column);
   }


   public boolean isCellEditable(EventObject e)
   {

      // Action events start editing only with the "Rename" command, and events that are neither
      // actions nor mouse events never do.
      if (e instanceof ActionEvent)
      {
         ActionEvent a = (ActionEvent)e;
         if (a.getActionCommand().equals("Rename"))
         {
            return true;
         }
         else
         {
            return false;
         }
      }
      else if (!(e instanceof MouseEvent))
         return false;
      MouseEvent me = (MouseEvent)e;

      // Only presses count, so releases and clicks never start an edit.
      if (me.getID() != MouseEvent.MOUSE_PRESSED)
      {
         return false;
      }

      Point p = new Point(me.getX(), me.getY());
      int index = m_table.rowAtPoint(p);

      // Example: a press on row 3 records 3 and returns false; another single press on row 3
      // starts editing, clears the record and enlarges row 3 from 17 to 20 pixels.
      if (me.getClickCount() == 1 && !me.isControlDown())
      {
         if (m_lastIndex == index)
         {
            // reset the last editing index and enlarge the row
            // to the editing height
            me.consume();
            resetEditIndex();
            m_table.setRowHeight(index, EDITING_HEIGHT);
            return true;
         }
         else
         {
            // one click on a new index
            // set last editing index to current
            setEditIndex(index);
            this.cancelCellEditing();
         }
      }
      else if (me.getClickCount() == 2)
      {
         // double click
         // reset the last editing index
         resetEditIndex();
         // Double clicks, and in the branch below ctrl-clicks and other counts, clear the record,
         // so a later single click only records the row again.
         this.cancelCellEditing();
      }
      else
      {
         resetEditIndex();
         this.cancelCellEditing();
      }

      return false;
   }



   public boolean shouldSelectCell(EventObject e)
   {
      return true;
   }

   void resetEditIndex()
   {
      m_lastIndex = -1;
   }

   void setEditIndex(int index)
   {
      m_lastIndex = index;
   }


}
