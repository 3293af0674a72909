package oracle.olap.awm.wizard.refresh;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JList;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.olap.awm.ui.Wrapper;

/**
 * The selected side of a refresh shuttle: a list of the Wrappers moved over from the metadata
 * tree. It takes only metadata transfers, and hands its items back as metadata transfers, so that
 * they can be moved back.
 */
public class RefreshMetadataListPicker extends ListPicker
{
  public RefreshMetadataListPicker(JList list)
  {
    super(list);
  }

  public boolean canAcceptFlavors(DataFlavor[] flavors)
  {
    // A null array of flavours is refused.
    if (flavors == null)
      return false;
    for (int i = 0; i < flavors.length; i++)
    {
      // A drop is accepted when any one of the offered flavours is the metadata flavour.
      if (RefreshMetadataTransfer.FLAVOR.equals(flavors[i]))
        return true;
    }
    return false;
  }

  protected Transferable createTransferable(Object transferred)
  {
    // Items must be Wrappers; anything else fails the cast.
    return new RefreshMetadataTransfer((Wrapper)transferred);
  }
}
