package oracle.dss.persistence.gui;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.TableCellRenderer;

/**
 * This class represents the renderer for the button at the top of the
 * column in the table header.  If you need to customize the button, such
 * as changing the icon, you will need to change this class.
 *
 * @see JTableHeader
 */

public class SortButtonRenderer extends JLabel
                implements TableCellRenderer {
   
   public static final int NONE   = 0;
   public static final int DOWN   = 1;
   public static final int UP     = 2;
   
   private int m_pushedColumn;
   private Hashtable m_state;
   
   
   /**
    * Returns a new instance of SortButtonRenderer.
    */
   public SortButtonRenderer() {
      // -1 means no header button is pressed.
      m_pushedColumn = -1;
      m_state = new Hashtable();
      
      // 0 is BevelBorder.RAISED, so the header cell looks like a raised button.
      setBorder(new javax.swing.border.SoftBevelBorder(0));
      setHorizontalAlignment(LEFT);
      setHorizontalTextPosition(LEFT);
      setBackground(Color.gray);
   }
   
   

   /**
    * Prepares the button in the header to be rendered with the proper
    * font and color.
    *
    * @param  table      the JTable that contains the header
    * @param  value      the value that needs to be rendered
    * @param  isSelected true if the column is currently selected
    * @param  hasFocus   true if the column has focus
    * @param  row        the row number
    * @param  column     the column number
    * @return JLabel which is the button in the header
    */
   
   public Component getTableCellRendererComponent(JTable table, Object value,
              boolean isSelected, boolean hasFocus, int row, int column) {

      int status = getState(column);
      setText((value ==null) ? "" : value.toString());
      boolean isPressed = (column == m_pushedColumn);

      return this;
   }
   
   
   
   /**
    * Prepares the button in the header to be depressed, when the user
    * presses the mouse button over the button.
    *
    * @param column the index of which column is currently selected
    */
   
   public void setPressedColumn(int column) {
      m_pushedColumn = column;
   }
   
   
   
   /**
    * Prepares the button in the header to be selected.  This records
    * the column that was clicked in the header.
    *
    * @param column the index of which column was clicked in the header
    */
   
   public void setSelectedColumn(int column) {
      if (column < 0)
         return;
      
      Integer i;
      Integer value = null;
      // Toggles the sort state. The first click on a column, or a click on a different column,
      // gives DOWN. A second click on the same column gives UP, and a third gives DOWN again.
      i = (Integer)m_state.get(new Integer(column));
      if (i == null || i.intValue() != DOWN) {
         value = new Integer(DOWN);
      } else {
         value = new Integer(UP);
      }
      
      // Clearing first keeps at most one column in the map. For example, clicking column 2 twice
      // gives {2: UP}. Clicking column 3 then gives {3: DOWN}, and column 2 reads as NONE.
      m_state.clear();
      m_state.put(new Integer(column), value);
   
   }
   
   
   /**
    * Retrieves the state of the column.  This records if the column
    * was clicked once, twice or none at all (not yet sorted on).
    *
    * @param column the index of which column was clicked in the header
    * @return an int representing the state of the column
    */
   
   public int getState(int column) {
      Object obj = m_state.get(new Integer(column));
      
      // -- A column that has not been sorted on yet has no state.
      
      if (obj == null)
         return NONE;
      
      // Any stored value other than DOWN reads as UP.
      return (((Integer)obj).intValue() == DOWN) ? DOWN : UP;
   }
   
   
}
