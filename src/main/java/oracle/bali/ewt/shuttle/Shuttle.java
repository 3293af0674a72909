/*
 * Shuttles items between two ItemPickers laid out in a GridBagLayout: the "from" picker in column
 * 0, a vertical stack of buttons in column 1 and the "to" picker in column 2, all in row 1, with
 * optional headers in row 0. Buttons, double clicks on a picker and the public move and remove
 * methods all go through _move or _remove. These add the items to the receiving picker first and
 * take them from the giving picker only when that worked, then refresh the buttons and tell the
 * ShuttleListeners. One PickerListener is attached to whichever pickers are set, and a property
 * change in either picker re-derives which buttons are enabled.
 */
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Moves items from a "from" picker (left) to a "to" picker (right) and back,
 * with buttons between them or by double clicking an item.  Headers are
 * added with the constraints "FromHeader" and "ToHeader".
 * <p>
 * In MODE_MOVE the items leave the picker they come from; in MODE_COPY the
 * "from" picker keeps them.  The buttons shown are a mask of BUTTON_MOVE,
 * BUTTON_MOVE_ALL, BUTTON_REMOVE and BUTTON_REMOVE_ALL.
 */
public class Shuttle extends JPanel
{
  public static final String FROM_HEADER = "FromHeader";
  public static final String TO_HEADER = "ToHeader";

  public static final int MODE_MOVE = 0;
  public static final int MODE_COPY = 1;

  /**
   * The bits can be or-ed together; 1, 2, 4 and 8 are distinct, so each takes one bit of the mask
   * given to setButtonsShown.
   */
  public static final int BUTTON_MOVE = 1;
  public static final int BUTTON_MOVE_ALL = 2;
  public static final int BUTTON_REMOVE = 4;
  public static final int BUTTON_REMOVE_ALL = 8;

  /** Button display modes: arrows, or words. */
  public static final int DISPLAY_ARROWS = 0;
  public static final int DISPLAY_TEXT = 1;

  public Shuttle()
  {
    super(new GridBagLayout());
    // Each button starts with its arrow label; _button keeps both the arrow and the text label on
    // it so setButtonDisplayMode can switch between them.
    _move = _button(">", "Move", new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          moveSelectedItems();
        }
      });
    _moveAll = _button(">>", "Move All", new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          moveAllItems();
        }
      });
    _remove = _button("<", "Remove", new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          removeSelectedItems();
        }
      });
    _removeAll = _button("<<", "Remove All", new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          removeAllItems();
        }
      });

    _buttons = new JPanel();
    _buttons.setLayout(new BoxLayout(_buttons, BoxLayout.Y_AXIS));
    _buttons.setOpaque(false);
    // The button stack goes in the middle cell (column 1, row 1), between the picker cells that
    // _setPicker fills; super.addImpl is used so the local addImpl does not reinterpret the
    // constraints.
    super.addImpl(_buttons, _constraints(1, 1, 0), -1);
    setButtonsShown(BUTTON_MOVE | BUTTON_MOVE_ALL | BUTTON_REMOVE |
                    BUTTON_REMOVE_ALL);
  }

  public void setFromPicker(ItemPicker picker)
  {
    _from = _setPicker(_from, picker, 0);
  }

  public ItemPicker getFromPicker()
  {
    return _from;
  }

  public void setToPicker(ItemPicker picker)
  {
    _to = _setPicker(_to, picker, 2);
  }

  public ItemPicker getToPicker()
  {
    return _to;
  }

  public void setMode(int mode)
  {
    _mode = mode;
  }

  public int getMode()
  {
    return _mode;
  }

  public void setButtonsShown(int mask)
  {
    _shown = mask;
    // The stack is rebuilt from scratch: glue above and below centres the buttons vertically, and
    // each shown button is followed by a 5 pixel gap. Buttons keep the fixed order move, move all,
    // remove, remove all whatever the mask, and bits outside the four are ignored, so a mask of 5
    // (BUTTON_MOVE | BUTTON_REMOVE) shows only the move and remove buttons.
    _buttons.removeAll();
    _buttons.add(Box.createVerticalGlue());
    JButton[] all = {_move, _moveAll, _remove, _removeAll};
    int[] bits = {BUTTON_MOVE, BUTTON_MOVE_ALL, BUTTON_REMOVE,
                  BUTTON_REMOVE_ALL};
    for (int i = 0; i < all.length; i++)
    {
      if ((mask & bits[i]) != 0)
      {
        all[i].setAlignmentX(Component.CENTER_ALIGNMENT);
        _buttons.add(all[i]);
        _buttons.add(Box.createVerticalStrut(5));
      }
    }
    _buttons.add(Box.createVerticalGlue());
    revalidate();
    repaint();
  }

  public int getButtonsShown()
  {
    return _shown;
  }

  public void setButtonDisplayMode(int mode)
  {
    _displayMode = mode;
    JButton[] all = {_move, _moveAll, _remove, _removeAll};
    // Any mode other than DISPLAY_TEXT shows the arrows; the label is read from the client
    // property _button stored on the button.
    for (int i = 0; i < all.length; i++)
      all[i].setText((String) all[i].getClientProperty(
                       (mode == DISPLAY_TEXT) ? _TEXT : _ARROW));
    revalidate();
  }

  public int getButtonDisplayMode()
  {
    return _displayMode;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    // The pickers' components follow the shuttle's enabled state, and the buttons are recomputed
    // because isEnabled is part of each button's condition.
    if (_from != null)
      _from.getComponent().setEnabled(enabled);
    if (_to != null)
      _to.getComponent().setEnabled(enabled);
    _updateButtons();
  }

  public void addShuttleListener(ShuttleListener listener)
  {
    _listeners.addElement(listener);
  }

  public void removeShuttleListener(ShuttleListener listener)
  {
    _listeners.removeElement(listener);
  }

  /** Moves the selected items of the "from" picker to the "to" picker. */
  public boolean moveSelectedItems()
  {
    // Returns false without doing anything when there is no "from" picker; otherwise true only
    // when the items reached the "to" picker.
    return (_from != null) && _move(_from.getSelectedItems(), false);
  }

  public boolean moveAllItems()
  {
    return (_from != null) && _move(_from.getAllSelectableItems(), true);
  }

  /** Takes the selected items out of the "to" picker. */
  public boolean removeSelectedItems()
  {
    // Returns false without doing anything when there is no "to" picker; otherwise true only when
    // the items were taken out.
    return (_to != null) && _remove(_to.getSelectedItems(), false);
  }

  public boolean removeAllItems()
  {
    return (_to != null) && _remove(_to.getAllSelectableItems(), true);
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    // Header constraints become grid cells above the pickers: FROM_HEADER at column 0 and
    // TO_HEADER at column 2 of row 0; any other constraints go to the GridBagLayout unchanged.
    if (FROM_HEADER.equals(constraints))
      super.addImpl(comp, _constraints(0, 0, 0), index);
    else if (TO_HEADER.equals(constraints))
      super.addImpl(comp, _constraints(2, 0, 0), index);
    else
      super.addImpl(comp, constraints, index);
  }

  /**
   * Tells the listeners that items were moved (ShuttleEvent.ITEMS_MOVED),
   * removed or reordered.
   */
  protected void fireShuttleEvent(int id, Transferable[] items)
  {
    ShuttleEvent e = new ShuttleEvent(this, id, items);
    // The listeners are copied first, so a listener that adds or removes listeners while being
    // told does not disturb this loop. Any id other than ITEMS_MOVED and ITEMS_REMOVED is
    // delivered as a reorder.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      ShuttleListener l = (ShuttleListener) listeners[i];
      if (id == ShuttleEvent.ITEMS_MOVED)
        l.shuttleItemsMoved(e);
      else if (id == ShuttleEvent.ITEMS_REMOVED)
        l.shuttleItemsRemoved(e);
      else
        l.shuttleItemsReordered(e);
    }
  }

  private boolean _move(Transferable[] items, boolean all)
  {
    // A picker that declares no flavors (null) leaves the check to addSelectedItems.
    DataFlavor[] flavors = _from.getSelectionDataFlavors();
    // Nothing changes when there is no "to" picker, no items, or the "to" picker refuses the
    // flavors or the add; the "from" picker is only touched after the add succeeded, so a refused
    // add loses no items.
    if (_to == null || items == null || items.length == 0 ||
        (flavors != null && !_to.canAcceptFlavors(flavors)) ||
        !_to.addSelectedItems(items))
      return false;

    // In MODE_COPY the "from" picker keeps its items; with all set it drops every selectable item
    // rather than only the selection, matching what moveAllItems passed in.
    if (_mode == MODE_MOVE)
    {
      if (all)
        _from.removeAllSelectableItems();
      else
        _from.removeSelectedItems();
    }
    // Buttons are refreshed before the event, so listeners see the new enabled state.
    _updateButtons();
    fireShuttleEvent(ShuttleEvent.ITEMS_MOVED, items);
    return true;
  }

  private boolean _remove(Transferable[] items, boolean all)
  {
    if (items == null || items.length == 0)
      return false;

    // In MODE_MOVE the items go back to the "from" picker first, and a refused add leaves the "to"
    // picker as it was; in MODE_COPY, or with no "from" picker, the items are only taken out of
    // the "to" picker.
    if (_mode == MODE_MOVE && _from != null && !_from.addSelectedItems(items))
      return false;

    if (all)
      _to.removeAllSelectableItems();
    else
      _to.removeSelectedItems();
    _updateButtons();
    fireShuttleEvent(ShuttleEvent.ITEMS_REMOVED, items);
    return true;
  }

  private ItemPicker _setPicker(ItemPicker old, ItemPicker picker, int x)
  {
    // The shared listener is detached from the old picker and its component taken out of the
    // layout, so actions there no longer move items.
    if (old != null)
    {
      old.removeActionListener(_pickerListener);
      old.removePropertyChangeListener(_pickerListener);
      remove(old.getComponent());
    }
    if (picker != null)
    {
      picker.addActionListener(_pickerListener);
      picker.addPropertyChangeListener(_pickerListener);
      // A picker takes row 1 at column x (0 or 2) and fills its cell with weight 1 both ways, so
      // the pickers, not the button column, get the spare space.
      GridBagConstraints c = _constraints(x, 1, 1);
      c.fill = GridBagConstraints.BOTH;
      c.weightx = 1;
      c.weighty = 1;
      super.addImpl(picker.getComponent(), c, -1);
    }
    revalidate();
    _updateButtons(picker);
    return picker;
  }

  private void _updateButtons(ItemPicker changed)
  {
    if (changed != null)
      _updateButtons();
  }

  private void _updateButtons()
  {
    boolean on = isEnabled();
    // Each button needs the shuttle enabled and its picker set: move needs a selection in "from",
    // move all any selectable item there, and remove and remove all the same of "to".
    _move.setEnabled(on && _from != null && _from.isItemSelected());
    _moveAll.setEnabled(on && _from != null && _from.isSelectableItemPresent());
    _remove.setEnabled(on && _to != null && _to.isItemSelected());
    _removeAll.setEnabled(on && _to != null && _to.isSelectableItemPresent());
  }

  private static GridBagConstraints _constraints(int x, int y, int weight)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = x;
    c.gridy = y;
    // Every cell made here is anchored west with 2 pixel top and bottom and 4 pixel side insets;
    // weight sets the horizontal weight only.
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(2, 4, 2, 4);
    c.weightx = weight;
    return c;
  }

  private static JButton _button(String arrow, String text,
                                 ActionListener action)
  {
    JButton b = new JButton(arrow);
    b.putClientProperty(_ARROW, arrow);
    b.putClientProperty(_TEXT, text);
    b.addActionListener(action);
    return b;
  }

  private class PickerListener implements ActionListener, PropertyChangeListener
  {
    /** A double click moves the item to the other side. */
    public void actionPerformed(ActionEvent e)
    {
      // The source is compared by identity with the pickers, so a picker must fire its action
      // events with itself as source for a double click to send items to the other side.
      if (_from != null && e.getSource() == _from)
        moveSelectedItems();
      else if (_to != null && e.getSource() == _to)
        removeSelectedItems();
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      // Any property change of either picker re-derives the enabled buttons.
      _updateButtons();
    }
  }

  private ItemPicker _from;
  private ItemPicker _to;
  private int _mode = MODE_MOVE;
  private int _shown;
  private int _displayMode = DISPLAY_ARROWS;
  private final JButton _move;
  private final JButton _moveAll;
  private final JButton _remove;
  private final JButton _removeAll;
  private final JPanel _buttons;
  private final PickerListener _pickerListener = new PickerListener();
  private final Vector _listeners = new Vector();

  /**
   * Client property keys for the two labels each button carries.
   */
  private static final String _ARROW = "shuttle.arrow";
  private static final String _TEXT = "shuttle.text";
}
