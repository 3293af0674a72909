/*
 * Replacement for the outside library class oracle.bali.share.datatransfer.CompoundTransferable
 * (not served by any registry): offers the flavors of several transferables as one.
 */
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CompoundTransferable implements Transferable
{
  public CompoundTransferable(Transferable[] transferables)
  {
    _transferables = transferables;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    List<DataFlavor> flavors = new ArrayList<DataFlavor>();
    for (Transferable t : _transferables)
    {
      if (t != null)
        for (DataFlavor f : t.getTransferDataFlavors())
          flavors.add(f);
    }
    return flavors.toArray(new DataFlavor[flavors.size()]);
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return _find(flavor) != null;
  }

  public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException, IOException
  {
    Transferable t = _find(flavor);
    if (t == null)
      throw new UnsupportedFlavorException(flavor);
    return t.getTransferData(flavor);
  }

  private Transferable _find(DataFlavor flavor)
  {
    for (Transferable t : _transferables)
      if (t != null && t.isDataFlavorSupported(flavor))
        return t;
    return null;
  }

  private final Transferable[] _transferables;
}
