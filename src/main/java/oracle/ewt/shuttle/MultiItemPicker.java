package oracle.ewt.shuttle;

import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;

/**
 * The source side of a shuttle: a component whose items the user selects,
 * handed out as transferables.
 */
public interface MultiItemPicker extends ItemSelectable
{
  /**
   * The component that shows the items.
   */
  public Component getComponent();
  /**
   * Whether any item can be selected at all, unlike isItemSelected.
   */
  public boolean isSelectableItemPresent();
  public boolean isItemSelected();
  public void deselectAll();
  public void removeSelectedItems();
  public void removeAllSelectableItems();
  public Transferable[] getSelectedItems();
  public Transferable[] getAllSelectableItems();
  /**
   * The flavors the transferables from this picker support.
   */
  public DataFlavor[] getSupportedDataFlavors();

  /**
   * Adds the items, selected; returns false when they could not be added.
   */
  public boolean addSelectedItems(Transferable[] items);

  /** Listeners told when the user activates items (double click, Enter). */
  public void addActionListener(ActionListener l);
  public void removeActionListener(ActionListener l);
}
