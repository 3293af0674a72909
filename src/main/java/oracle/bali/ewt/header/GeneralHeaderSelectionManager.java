/*
 * Keeps which items of a Header are selected and updates that set when an item is pressed. A plain
 * press selects only that item, and a toggle press adds or drops it. An extend press selects the
 * run from the anchor to the item. The anchor is the item of the last plain or toggle press. The
 * selection is never null, because setSelection turns null into the empty selection.
 */
package oracle.bali.ewt.header;

import oracle.bali.ewt.selection.OneDSelection;

/**
 * Keeps the selection of a Header, in the mode NO_SELECTION,
 * SINGLE_SELECTION or MULTIPLE_SELECTION (shift extends, control toggles).
 */
public class GeneralHeaderSelectionManager
{
  public static final int NO_SELECTION = 0;
  public static final int SINGLE_SELECTION = 1;
  public static final int MULTIPLE_SELECTION = 2;

  public GeneralHeaderSelectionManager(int mode)
  {
    _mode = mode;
  }

  public static GeneralHeaderSelectionManager getNullHeaderSelectionManager()
  {
    return new GeneralHeaderSelectionManager(NO_SELECTION);
  }

  public int getSelectionMode()
  {
    return _mode;
  }

  public OneDSelection getSelection()
  {
    return _selection;
  }

  public void setSelection(OneDSelection selection)
  {
    _selection = (selection == null) ? OneDSelection.getEmptySelection()
                                     : selection;
  }

  public void selectAll(Header header)
  {
    if (_mode != MULTIPLE_SELECTION)
      return;
    int[] items = new int[header.getItemCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = i;
    setSelection(new OneDSelection(items));
  }

  /** The user pressed the item. */
  public void itemPressed(Header header, int item, boolean extend,
                          boolean toggle)
  {
    if (_mode == NO_SELECTION || item < 0)
      return;
    // Single mode, a plain press, or an empty selection each start afresh at the item. So shift or
    // control on an empty selection acts like a plain press.
    if (_mode == SINGLE_SELECTION || !(extend || toggle) ||
        _selection.isEmpty())
    {
      _anchor = item;
      setSelection(new OneDSelection(new int[] { item }));
    }
    else if (toggle)
    {
      _anchor = item;
      int[] was = _selection.getItems();
      // One spare slot holds the item when it was not selected, and copyOf trims the array to n.
      // For example, was {2,5} with item 5 gives {2}, and with item 7 gives {2,5,7}.
      int[] now = new int[was.length + 1];
      int n = 0;
      for (int i = 0; i < was.length; i++)
        if (was[i] != item)
          now[n++] = was[i];
      if (!_selection.contains(item))
        now[n++] = item;
      setSelection(new OneDSelection(java.util.Arrays.copyOf(now, n)));
    }
    else
    {
      // Extend covers the anchor through the item in either direction and leaves the anchor where
      // it is. For example, anchor 6 with item 3 gives {3,4,5,6}.
      int from = Math.min(_anchor, item);
      int[] now = new int[Math.abs(item - _anchor) + 1];
      for (int i = 0; i < now.length; i++)
        now[i] = from + i;
      setSelection(new OneDSelection(now));
    }
  }

  private final int _mode;
  private int _anchor;
  private OneDSelection _selection = OneDSelection.getEmptySelection();
}
