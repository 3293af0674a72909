package oracle.dss.util.gui.resource;

import java.util.ListResourceBundle;

/**
 * The strings of the util GUI components (the layout panels, the insert list, the font and
 * exception dialogs), as ResourceBundle.getBundle finds them by this name. A '&' marks the
 * mnemonic of a label; {0} and {1} are the arguments of a MessageFormat pattern.
 */
public class UtilGUIBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the shared array itself. ListResourceBundle reads it into its own lookup table.
    return contents;
  }

  /**
   * Each pair is a key, then its text. Code looks up the keys, so a key must stay as it is even
   * where its text differs or is corrected. Insert-S and Insert-R put the '&' on other letters of
   * the same word, so that a second or third mnemonic can be chosen.
   */
  static final Object[][] contents =
  {
    // Insert, InsertButton: the placeholder of the insert list; its mnemonic opens it
    {"Insert", "&Insert"},
    {"Insert-S", "In&sert"},
    {"Insert-R", "Inse&rt"},

    // BIFontPane: the text orientation buttons
    {"Orientation", "Orientation"},
    {"Automatic", "Automatic"},
    {"0 degree", "0 degree"},
    {"90 degree", "90 degree"},
    {"270 degree", "270 degree"},

    // FontButton: the button text is the font name followed by an ellipsis
    {"ellipses", "{0}..."},

    // LazyScrollPane: the position shown while scrolling, item {0} of {1}
    {"XofY", "{0} of {1}"},

    // BIExceptionDialog, BIExceptionPanel
    {"BIException Dialog", "Error"},
    {"An application error has occured", "An application error has occurred"},
    {"OK", "OK"},
    {"Save", "Save"},
    {"Show Details", "Show &Details"},
    {"Hide Details", "Hide &Details"},
    {"Exception chain", "E&xception chain"},
    {"Stack trace", "S&tack trace"},

    // Layout, CrosstabLayout, TableLayout: the page items and the pivot popup
    {"Show Page Items", "&Show Page Items"},
    {"Page items:", "&Page items:"},
    {"Page", "Page"},
    {"Row", "Row"},
    {"Column", "Column"},
    {"Measures", "Measures"},
    {"Move to", "Move to {0}"},
    {"Move above", "Move above"},
    {"Move below", "Move below"},
    {"Move left", "Move left"},
    {"Move right", "Move right"},
    {"Swap with", "Swap with"},
    {"Hide", "Hide"},
    {"Hide Duplicate Rows", "&Hide Duplicate Rows"},
    {"crosstabLayoutDesc", "To change the layout, drag an item to another place, or right-click it and choose where to move it."},
  };
}
