package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

/**
 * One side of a Shuttle: a list (or tree) of items that can be selected,
 * taken out and added to.  Items travel as Transferables.  The action
 * listeners hear when the user activates the selection (a double click);
 * the property change listeners when the selection changes.
 */
public interface ItemPicker
{
  public Component getComponent();

  /**
   * The Shuttle enables its move-all or remove-all button by this.
   */
  public boolean isSelectableItemPresent();

  /**
   * The Shuttle enables its move or remove button by this.
   */
  public boolean isItemSelected();

  public void deselectAll();

  public Transferable[] getSelectedItems();

  public Transferable[] getAllSelectableItems();

  /**
   * The Shuttle calls this in MODE_MOVE only after the other picker has added the items.
   */
  public void removeSelectedItems();

  public void removeAllSelectableItems();

  /** The flavors of the selected items. */
  public DataFlavor[] getSelectionDataFlavors();

  /** Whether items of these flavors can be added. */
  public boolean canAcceptFlavors(DataFlavor[] flavors);

  /** Adds the items, and returns whether it did. */
  public boolean addSelectedItems(Transferable[] items);

  public void addActionListener(ActionListener listener);

  public void removeActionListener(ActionListener listener);

  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);
}
