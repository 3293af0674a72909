package oracle.olap.awm.dataobject.dialog.modelview.modeler;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.event.EventListenerList;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.share.datatransfer.ObjectTransferable;

/**
 * The "to" side of a shuttle shown as a table: each row is one picked object, whose wrapper is
 * kept in the table's hidden column 0 and whose name is shown in column 1. The other columns are
 * for the panel to fill. Objects shuttled in are added as rows at the end; the rows of the
 * selected cells are the selected items. The table's model must be an ArrayTwoDModel.
 */
public class MetadataGridPicker implements ItemPicker
{
  public MetadataGridPicker(SpreadTable table, EWTScrollPane scrollPane)
  {
    m_table = table;
    m_scrollPane = scrollPane;
  }

  public Component getComponent()
  {
    return m_scrollPane;
  }

  public boolean isSelectableItemPresent()
  {
    // Every row is selectable, so any row at all means an item is present.
    return getModel().getRowCount() > 0;
  }

  public boolean isItemSelected()
  {
    return !getSelectedRows().isEmpty();
  }

  public void deselectAll()
  {
    // If the table vetoes the change, it keeps its selection.
    setSelection(TwoDSelection.getEmptySelection());
  }

  public Transferable[] getSelectedItems()
  {
    List<Integer> rows = getSelectedRows();
    Transferable[] items = new Transferable[rows.size()];
    for (int i = 0; i < items.length; i++)
      items[i] = ObjectTransferable.createTransferable(getModel().getData(0, rows.get(i)));
    return items;
  }

  public Transferable[] getAllSelectableItems()
  {
    Transferable[] items = new Transferable[getModel().getRowCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = ObjectTransferable.createTransferable(getModel().getData(0, i));
    return items;
  }

  public void removeSelectedItems()
  {
    List<Integer> rows = getSelectedRows();
    // The selection is emptied before the rows go, so it never names a row that removal shifts or
    // drops.
    deselectAll();
    // from the last row up, so the indexes of the rows still to remove stay valid
    for (int i = rows.size() - 1; i >= 0; i--)
      getModel().removeRows(rows.get(i), 1);
    fireAction();
  }

  public void removeAllSelectableItems()
  {
    deselectAll();
    // The guard skips removeRows when there are no rows.
    if (getModel().getRowCount() > 0)
      getModel().removeRows(0, getModel().getRowCount());
    fireAction();
  }

  public DataFlavor[] getSelectionDataFlavors()
  {
    Transferable[] items = getAllSelectableItems();
    // The first row's flavors stand for all rows. An empty picker offers no flavors.
    return items.length == 0 ? new DataFlavor[0] : items[0].getTransferDataFlavors();
  }

  public boolean canAcceptFlavors(DataFlavor[] flavors)
  {
    // Every flavor is accepted; addSelectedItems reads each item by its first flavor only.
    return true;
  }

  /**
   * Adds a row for each object: the object in column 0 and its name in column 1.
   */
  public boolean addSelectedItems(Transferable[] items)
  {
    // A null array adds nothing and fires no action.
    if (items == null)
      return false;
    ArrayTwoDModel model = getModel();
    for (Transferable item : items)
    {
      Object data;
      try
      {
        data = item.getTransferData(item.getTransferDataFlavors()[0]);
      }
      catch (Exception e)
      {
        // Items before the failing one stay added, but no action is fired for them.
        return false;
      }
      int row = model.getRowCount();
      model.addRows(row, 1);
      model.setData(0, row, data);
      // The name is String.valueOf(data), so a null object shows as "null". It is written only
      // when the table has a column 1.
      if (model.getColumnCount() > 1)
        model.setData(1, row, String.valueOf(data));
    }
    // One action is fired for the whole call, not one for each item.
    fireAction();
    return true;
  }

  public void addActionListener(ActionListener listener)
  {
    m_listeners.add(ActionListener.class, listener);
  }

  public void removeActionListener(ActionListener listener)
  {
    m_listeners.remove(ActionListener.class, listener);
  }

  /**
   * This class never fires a property change itself.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    m_changeSupport.removePropertyChangeListener(listener);
  }

  private ArrayTwoDModel getModel()
  {
    return (ArrayTwoDModel)m_table.getModel();
  }

  /** The rows holding a selected cell or selected as a whole, in increasing order. */
  private List<Integer> getSelectedRows()
  {
    SortedSet<Integer> rows = new TreeSet<Integer>();
    TwoDSelection selection = m_table.getSelection();
    if (selection != null)
    {
      // A TreeSet merges whole-row and cell selections without duplicates and in increasing order.
      // removeSelectedItems relies on that order.
      for (int row : selection.getRowSelection().getItems())
        rows.add(row);
      Cell[] cells = selection.getCells();
      for (int i = 0; cells != null && i < cells.length; i++)
        rows.add(cells[i].row);
    }
    List<Integer> valid = new ArrayList<Integer>();
    for (Integer row : rows)
      if (row < getModel().getRowCount())
        valid.add(row);
    return valid;
  }

  private void setSelection(TwoDSelection selection)
  {
    try
    {
      m_table.setSelection(selection);
    }
    catch (PropertyVetoException e)
    {
      // the table keeps its selection
    }
  }

  private void fireAction()
  {
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "changed");
    for (ActionListener listener : m_listeners.getListeners(ActionListener.class))
      listener.actionPerformed(event);
  }

  private final SpreadTable m_table;
  private final EWTScrollPane m_scrollPane;
  private final EventListenerList m_listeners = new EventListenerList();
  private final PropertyChangeSupport m_changeSupport = new PropertyChangeSupport(this);
}
