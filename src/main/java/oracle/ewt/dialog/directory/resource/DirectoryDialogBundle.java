/*
 * Supplies the default English text for the directory dialog as fourteen key/value pairs, which
 * ResourceBundle lookups read through getContents. This class has no locale suffix, so it is the
 * root bundle: the suffixed classes in this package fall back to it for any key they do not
 * define.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

/**
 * This is the EWT DirectoryDialog resource bundle.
 *
 */
public class DirectoryDialogBundle extends ListResourceBundle {

  /**
   * Values that contain {0} take one argument, which is the directory or file name the message
   * refers to.
   */
  final static Object[][] contents = {
    {"ERROR_TITLE", "Error" },
    {"FILE_EXISTS", "The file \"{0}\" already exists, but it is not a directory.  Please select a valid directory."},
    {"OK", "OK" },
    {"NO_DIRECTORY", "The directory \"{0}\" does not exist.  Please select a valid directory."},
    {"WRITE_FAILED", "The directory \"{0}\" could not be created.  Write permission denied."},
    {"MESSAGE", "Choose a directory: "},
    {"TITLE", "Directory Browse" },
    {"DRIVES", "&Drives: "},
    {"TITLE_NO_DIRECTORY", "Directory not found"},
    {"CREATE_FAILED", "The directory \"{0}\" could not be created.  Please try another name."},
    {"CANCEL", "Cancel"},
    {"TRY_CREATE", "The directory \"{0}\" does not exist.  Would you like to try to create it?"},
    {"QUERY_TITLE", "Directory not found"},
    {"DIRECTORY", "Di&rectory: "}
  };

  /**
   * ListResourceBundle calls this to build its key lookup and receives the static array itself.
   */
  public Object[][] getContents() {
      return contents;
  }

}
