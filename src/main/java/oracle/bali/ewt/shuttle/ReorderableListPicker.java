package oracle.bali.ewt.shuttle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A list picker whose items keep the order the user gives them: items
 * dragged within the list move to the row they are dropped on.
 */
public class ReorderableListPicker extends ListPicker
{
  public ReorderableListPicker(JList list)
  {
    super(list);
  }

  /**
   * Moves the selected items, in their order, in front of the row they were
   * dropped on, and keeps them selected.
   */
  public void processDnDReorder()
  {
    int index = __getDropInsertionIndex();
    JList list = getList();
    ListModel listModel = list.getModel();
    int[] selected = list.getSelectedIndices();
    // Reorders only when there is a drop row, the model is a DefaultListModel to change in place,
    // and something is selected.
    if ((index >= 0) && (listModel instanceof DefaultListModel) && (selected.length > 0))
    {
      DefaultListModel model = (DefaultListModel) listModel;
      Object[] items = new Object[selected.length];
      int target = index;
      // Walks backward, so a removal never shifts the indices still to be taken; each removed item
      // above the drop row moves the target up one.
      for (int i = selected.length - 1; i >= 0; i--)
      {
        items[i] = model.getElementAt(selected[i]);
        model.removeElementAt(selected[i]);
        if (selected[i] < index)
          target--;
      }
      // Items 1 and 2 dropped on row 5 leave a target of 3, so they land at 3 and 4, just before
      // the item that was at row 5.
      for (int i = 0; i < items.length; i++)
        model.insertElementAt(items[i], target + i);
      list.setSelectionInterval(target, target + items.length - 1);
    }
    // The superclass still runs, whether or not anything was moved here.
    super.processDnDReorder();
  }
}
