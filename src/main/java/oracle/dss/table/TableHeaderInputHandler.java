package oracle.dss.table;

import java.awt.Adjustable;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderItemInputHandler;
import oracle.bali.ewt.selection.OneDSelection;

/**
 * The mouse on the items of a table's column and row headers: a press on an item's drill image
 * collapses a drilled item or asks to drill it (through the table's spread table, whose drill
 * listeners decide); a press of the right button selects the item unless it is selected already,
 * so that a popup acts on it.
 */
public class TableHeaderInputHandler implements HeaderItemInputHandler
{
  private Table m_table;

  public TableHeaderInputHandler(Table table)
  {
    m_table = table;
  }

  public void mousePressed(MouseEvent event, Header header, int item)
  {
    // Ignored when the press is on no item, the table is missing or disabled, or the header is not
    // a TableHeader.
    if (item < 0 || m_table == null || !m_table.isEnabled() || !(header instanceof TableHeader))
      return;
    TableHeader th = (TableHeader)header;
    if (SwingUtilities.isRightMouseButton(event))
    {
      // A right press on a selected item keeps the selection as it is, so the popup acts on all of
      // it.
      if (!th.getSelection().contains(item))
      {
        try
        {
          // If the change is vetoed the selection stays as it was.
          th.setSelection(new OneDSelection(item));
        }
        catch (PropertyVetoException e)
        {
        }
      }
      // The right button never drills.
      return;
    }
    Rectangle bounds = th.getItemBounds(item);
    // isDrill takes the point relative to the item. Without a spread table there is nothing to
    // drill.
    if (m_table.getTable() == null ||
        !th.isDrill(item, event.getX() - bounds.x, event.getY() - bounds.y))
      return;
    // A horizontal header is the column header, axis 0, where the item is a column; in the row
    // header, axis 1, it is a row.
    int axis = (th.getOrientation() == Adjustable.HORIZONTAL) ? 0 : 1;
    int column = (axis == 0) ? item : 0;
    int row = (axis == 0) ? 0 : item;
    Object cell = th.getModel().getData(item);
    // Drill state 2 marks a drilled item, which is collapsed; any other state asks to drill.
    if (cell instanceof TableHeaderCell && ((TableHeaderCell)cell).getDrillState() == 2)
      m_table.getTable().fireCollapse(axis, column, row);
    else
      m_table.getTable().fireHeaderCellDrillRequest(axis, column, row);
    // Consumed only when the press hit a drill image.
    event.consume();
  }

  public void mouseClicked(MouseEvent event, Header header, int item)
  {
  }

  public void mouseReleased(MouseEvent event, Header header, int item)
  {
  }

  public void mouseEntered(MouseEvent event, Header header, int item)
  {
  }

  public void mouseExited(MouseEvent event, Header header, int item)
  {
  }

  public void mouseMoved(MouseEvent event, Header header, int item)
  {
  }

  public void mouseDragged(MouseEvent event, Header header, int item)
  {
  }
}
