package oracle.dss.persistence.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * This class represents a listener for the table header click.
 *
 * @see JTableHeader
 *
 */

public class SortHeaderListener extends MouseAdapter {
   private JTableHeader  m_header;
   private int           m_pushedColumn;
   private Hashtable     m_state;

      public static final int DOWN   = 1;
      public static final int UP     = 2;


   /**
    * This is the constructor for the SortHeaderListener.
    *
    * @param header the table header for which to add the listener
    */

   public SortHeaderListener(JTableHeader header) {
      m_header = header;
      m_pushedColumn = -1;
      m_state = new Hashtable();
      // Column 0 starts as sorted ascending, so the first click on column 0 flips it to
      // descending.
      m_state.put(new Integer(0), new Integer(SortHeaderListener.DOWN));
   }



   /**
    * This records which column was clicked once the mouse is pressed on
    * one of the table headers, and sorts the table model by that column.
    *
    * @param e MouseEvent that contains information about the event (such as
    *          which column header was clicked)
    */
   
   public void mousePressed(MouseEvent e) { 
        int col = m_header.columnAtPoint(e.getPoint());
        // State is keyed by the view index col, while the model is sorted by the model index. The
        // two differ once columns are reordered.
        int sortCol = m_header.getTable().convertColumnIndexToModel(col);
        TableColumn resizingCol = m_header.getResizingColumn();      
        // While a column edge is being dragged, the resizing column is non-null, so a resize press
        // never changes the sort.
        if (resizingCol == null) {
            setPressedColumn(col);
            setSelectedColumn(col);

            // -- First stop editing so we do not get an exception when the 
            // -- table header is clicked after an update.
            
            if (m_header.getTable().isEditing())
               m_header.getTable().getCellEditor().stopCellEditing();

            // DOWN maps to ascending and UP to descending. The table model must be a
            // SortableTableModel, or the cast throws ClassCastException.
            boolean ascending = (SortHeaderListener.DOWN == getState(col));
            ((SortableTableModel)m_header.getTable().getModel()).sortByColumn(sortCol, ascending);
        }
    }
    



   /**
    * This resets the table header listener once the mouse is released.
    *
    * @param e MouseEvent that contains information about the event (such as
    *          which column header was clicked)
    */

   public void mouseReleased(MouseEvent e) {
      m_header.columnAtPoint(e.getPoint());
      // Only the pressed column is cleared. The sort state stays until the next click.
      setPressedColumn(-1);
		
   }



   /**
    * This enables the clicking of a column to be recorded.  That is, if the
    * table header that was clicked needs to change colors to depict that
    * the user clicked it, this the method that records information regarding
    * which column header is pressed.
    *
    * @param column the column of the table header that was clicked
    */

   public void setPressedColumn(int column) {
      m_pushedColumn = column;
   }



   /**
    * This enables which column header was clicked to be recorded.
    *
    * @param column the column of the table header that was clicked
    */

   public void setSelectedColumn(int column) {
      if (column < 0)
         return;
      
      Integer i;
      Integer value = null;
      i = (Integer)m_state.get(new Integer(column));
      // Same toggle as in SortButtonRenderer: a new column starts at DOWN, and a repeat click on
      // that column alternates DOWN and UP.
      if (i == null || i.intValue() != DOWN) {
         value = new Integer(DOWN);
      } else {
         value = new Integer(UP);
      }
      
      // Only the last clicked column keeps state. Every other column then reads as DOWN through
      // getState.
      m_state.clear();
      m_state.put(new Integer(column), value);
   }



   /**
    * This method retrieves the state information of if the column header
    * has been clicked.
    *
    * @param column the column of the table header that was clicked
    * @return an integer telling the state of the column header
    */


   public int getState(int column) {
      Object obj = m_state.get(new Integer(column));
      
      // -- A column without recorded state is treated as ascending.
      
      if (obj == null)
         return SortHeaderListener.DOWN;
      
      return (((Integer)obj).intValue() == DOWN) ? SortHeaderListener.DOWN : SortHeaderListener.UP;
   }


   /**
    * This method resets the state information so that only the first
    * column is marked as sorted ascending.
    *
    */

   void reset()
   {
     // Forget the state.
     m_state.clear();

     // Reset to default.
     m_state.put(new Integer(0), new Integer(SortHeaderListener.DOWN));
   }


}
