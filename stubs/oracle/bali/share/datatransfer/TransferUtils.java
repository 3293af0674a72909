/*
 * Replacement for the outside library class oracle.bali.share.datatransfer.TransferUtils (not
 * served by any registry): data flavors for objects passed by reference inside this program.
 */
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;

public final class TransferUtils
{
  private TransferUtils()
  {
  }

  /**
   * A flavor for objects of the given class, handed over by reference in this JVM.
   */
  public static DataFlavor getDataFlavor(Class representationClass)
  {
    if (representationClass == String.class)
      return DataFlavor.stringFlavor;
    try
    {
      return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=\"" +
                            representationClass.getName() + "\"", null,
                            representationClass.getClassLoader());
    }
    catch (ClassNotFoundException e)
    {
      return new DataFlavor(representationClass, representationClass.getName());
    }
  }

  /**
   * Whether any of the offered flavors can be taken as wantedFlavor.
   */
  public static boolean supportsDataFlavor(DataFlavor[] flavors, DataFlavor wantedFlavor)
  {
    if (flavors != null)
      for (DataFlavor flavor : flavors)
        if (supportsDataFlavor(flavor, wantedFlavor))
          return true;
    return false;
  }

  /**
   * Whether data offered in flavor can be taken as wantedFlavor: the same flavor, or an object
   * flavor whose class is the wanted class or a subclass of it.
   */
  public static boolean supportsDataFlavor(DataFlavor flavor, DataFlavor wantedFlavor)
  {
    if (flavor == null || wantedFlavor == null)
      return false;
    if (flavor.equals(wantedFlavor))
      return true;
    return flavor.getPrimaryType().equals(wantedFlavor.getPrimaryType()) &&
           flavor.getSubType().equals(wantedFlavor.getSubType()) &&
           wantedFlavor.getRepresentationClass().isAssignableFrom(flavor.getRepresentationClass());
  }
}
