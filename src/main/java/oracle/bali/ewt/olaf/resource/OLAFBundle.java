/*
 * Supplies the English texts of the look and feel's delegates as a ListResourceBundle, keyed by a
 * prefix such as COMMON or FILECHOOSER followed by a name. ResourceBundle lookups resolve the keys
 * through getContents.
 */
package oracle.bali.ewt.olaf.resource;

import java.util.ListResourceBundle;

/**
 * OLAFBundle.java
 * Client messages of the Oracle look and feel's delegates in English. An
 * '&' marks the mnemonic of a label.
 */
public class OLAFBundle extends ListResourceBundle
{
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row pairs a key with its text; texts without an '&', such as the details column headers
   * and Cancel, carry no mnemonic.
   */
  static final Object[][] contents = {
    { "COMMON.HELP", "&Help" },
    { "COMMON.CANCEL", "Cancel" },
    { "FILECHOOSER.NAME", "Name" },
    { "FILECHOOSER.SIZE", "Size" },
    { "FILECHOOSER.TYPE", "Type" },
    { "FILECHOOSER.DATE", "Modified" },
    { "FILECHOOSER.ATTR", "Attributes" },
    { "FILECHOOSER.OPEN", "&Open" },
    { "FILECHOOSER.SAVE", "&Save" },
    { "FILECHOOSER.LOOKIN", "Look &in:" },
    { "FILECHOOSER.FILETYPES", "Files of &type:" },
    { "FILECHOOSER.UP", "Up One Level" },
    { "FILECHOOSER.HOME", "Home" },
    { "FILECHOOSER.FOLDER", "Create New Folder" },
    { "FILECHOOSER.PREVIEW", "Preview" },
    { "FILECHOOSER.LIST", "List" },
    { "FILECHOOSER.DETAILS", "Details" },
    { "FILECHOOSER.FILENAME", "File &name:" },
    { "FILECHOOSER.FILES", "&Files:" },
    { "FILECHOOSER.PREVIEW_LABEL", "Preview:" },
    { "FILECHOOSER.READONLY", "Read-only" },
    { "FILECHOOSER.HIDDEN", "Hidden" },
    { "FILECHOOSER.READONLY_AND_HIDDEN", "Read-only, Hidden" },
  };
}
