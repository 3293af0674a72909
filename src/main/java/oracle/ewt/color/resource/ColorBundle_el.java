/*
 * Supplies the Greek display text for a color chooser and color palette as a fixed table that maps
 * string keys to strings, served through java.util.ListResourceBundle. ResourceBundle.getBundle
 * picks this class by its _el name suffix, creates it with the no-argument constructor, and then
 * calls getContents to build its key lookup, after which getString answers by key.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * La classe del langage pour la Grèce.
 */
public class ColorBundle_el extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because getBundle creates the class reflectively.
   */
  public ColorBundle_el()
  {
  }

  /**
   * Returns the static array itself, not a copy; the superclass reads it once to fill its key map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key followed by its value, and row order has no effect on lookup. A key missing
   * here is looked up in the parent bundle chain. Ampersands are stored as written for the reading
   * code to handle. The TOOLTIP value is a MessageFormat pattern that takes three integer
   * arguments, indices 0 to 2.
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "Π&ροσαρμοσμένα χρώματα"}, 
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Φωτεινότητα"}, 
    {"COLORPALETTE.AVAILABLE_COLORS", "Διαθέσιμα &χρώματα"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "Μαύρο"}, 
    {"COLORCHOOSER.SAT_LABEL", "&Κορεσμός:"}, 
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "Λα&μπρότητα:"}, 
    {"COLORCHOOSER.HUE_DESCRIPTION", "Απόχρωση"}, 
    {"COLORCHOOSER.COLOR_NAME", "Ό&νομα χρώματος:"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Φωτεινότητα"}, 
    {"COLORCHOOSER.ORIGINAL_COLOR", "Αρχικό χρώμα:"}, 
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Μπλε"}, 
    {"COLORCHOOSER.BLUE_LABEL", "&B:"}, 
    {"COLORCHOOSER.SELECTED_COLOR", "Επιλεγμένο χρώμα:"},
    {"COLORCHOOSER.HTML_LABEL", "Δεκαεξαδική μορφή &HTML:"}, 
    {"OK", "OK"}, 
    {"COLORPALETTE.NO_COLOR", "Χωρίς χρώμα"}, 
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"}, 
    {"COLORPALETTE.TOOLTIP", "Κόκκινο: {0,number,integer}, Πράσινο: {1,number,integer}, Μπλε: {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "&Επεξεργασία..."},
    {"COLORPALETTE.COLOR_NAME", "Όνομα χρώματος:"},
    {"COLORCHOOSER.LUM_LABEL", "&Φωτεινότητα:"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Φούξια"},
    {"CANCEL", "Άκυρο"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Λειτουργία επιλογής χρωμάτων:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "&Επεξεργασία προσαρμοσμένου χρώματος..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Πληρότητα χρωμάτων"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Επεξεργασία παλέτας χρωμάτων"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Πράσινο"},
    {"COLORCHOICE.NO_COLOR", "&Διαφανές"},
    {"COLORCHOOSER.TITLE", "Επιλογή χρώματος"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Κίτρινο"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Κόκκινο"},
    {"HELP", "&Βοήθεια"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Κυανό"},
    {"COLORCHOOSER.HUE_LABEL", "&Απόχρωση:"},
    {"COLORCHOOSER.RED_LABEL", "&R:"}
  };
}
