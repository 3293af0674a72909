package oracle.bali.ewt.pivot;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * What a pivot drag carries: the component an item is dragged from and the
 * index of the item there.  createTransferable wraps it for drag and drop,
 * under DATA_FLAVOR (a flavor of this very class, within the program).
 */
public class PivotTransfer
{
  /**
   * Drop targets recognise a pivot drag by comparing with this constant, so both ends must use
   * DATA_FLAVOR itself.
   */
  public static final DataFlavor DATA_FLAVOR =
    new DataFlavor(PivotTransfer.class, "Pivot item");

  public PivotTransfer(Object source, int index)
  {
    _source = source;
    _index = index;
  }

  public static Transferable createTransferable(Object source, int index)
  {
    final PivotTransfer transfer = new PivotTransfer(source, index);
    return new Transferable()
    {
      public DataFlavor[] getTransferDataFlavors()
      {
        return new DataFlavor[] { DATA_FLAVOR };
      }

      public boolean isDataFlavorSupported(DataFlavor flavor)
      {
        return DATA_FLAVOR.equals(flavor);
      }

      public Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException
      {
        // Any other flavor, null included, is refused with UnsupportedFlavorException, as the
        // Transferable contract asks.
        if (!isDataFlavorSupported(flavor))
          throw new UnsupportedFlavorException(flavor);
        // Every call hands back the one PivotTransfer built in createTransferable.
        return transfer;
      }
    };
  }

  public Object getSource()
  {
    return _source;
  }

  public int getIndex()
  {
    return _index;
  }

  private final Object _source;
  private final int _index;
}
