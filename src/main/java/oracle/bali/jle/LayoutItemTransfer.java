/*
 * Wraps a copy of an array of layout items for data transfer. The multi-item flavor is always
 * offered, and the single-item flavor only when exactly one item is held.
 */
package oracle.bali.jle;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Transferable of layout items, on the clipboard of ClipboardTool: one item,
 * or all of them.
 */
public class LayoutItemTransfer implements Transferable
{
  public static final DataFlavor LAYOUT_ITEM_FLAVOR =
    new DataFlavor(LayoutItem.class, "Layout Item");

  public static final DataFlavor MULTI_LAYOUT_ITEM_FLAVOR =
    new DataFlavor(LayoutItem[].class, "Layout Items");

  public LayoutItemTransfer(LayoutItem[] items)
  {
    // Cloned so later changes to the caller's array don't alter what is transferred; only the
    // array is copied, not the items, and a null array throws NullPointerException.
    _items = items.clone();
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    return (_items.length == 1)
             ? new DataFlavor[]{MULTI_LAYOUT_ITEM_FLAVOR, LAYOUT_ITEM_FLAVOR}
             : new DataFlavor[]{MULTI_LAYOUT_ITEM_FLAVOR};
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return MULTI_LAYOUT_ITEM_FLAVOR.equals(flavor) ||
           (LAYOUT_ITEM_FLAVOR.equals(flavor) && _items.length == 1);
  }

  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException
  {
    // Each request gets a fresh array, so a receiver can't change the one held here.
    if (MULTI_LAYOUT_ITEM_FLAVOR.equals(flavor))
      return _items.clone();
    if (LAYOUT_ITEM_FLAVOR.equals(flavor) && _items.length == 1)
      return _items[0];
    throw new UnsupportedFlavorException(flavor);
  }

  private final LayoutItem[] _items;
}
