/*
 * Hands an HTMLText to the clipboard in two flavors: a custom flavor that returns the HTMLText
 * object itself, for pasting formatted text back, and the standard string flavor that returns only
 * its plain text. Both flavors read the same wrapped object, so what was copied cannot change
 * between the two.
 */
package oracle.dss.formattedTextArea;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Hands formatted text to the clipboard: as <code>HTMLText</code> to the
 * formatted text area, and as a string to everything else.
 */
public class HTMLTextSelection implements Transferable
{
  private static final DataFlavor HTML_TEXT_FLAVOR = new DataFlavor(HTMLText.class, "HTMLText");

  private HTMLText m_text;

  public HTMLTextSelection(HTMLText text)
  {
    m_text = text;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    // The custom flavor comes first so a receiver that takes the first flavor it knows gets the
    // formatted form.
    return new DataFlavor[] {HTML_TEXT_FLAVOR, DataFlavor.stringFlavor};
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return HTML_TEXT_FLAVOR.equals(flavor) || DataFlavor.stringFlavor.equals(flavor);
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
  {
    if (HTML_TEXT_FLAVOR.equals(flavor))
      return m_text;
    if (DataFlavor.stringFlavor.equals(flavor))
      return m_text.getText();
    throw new UnsupportedFlavorException(flavor);
  }
}
