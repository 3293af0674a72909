/*
 * Supplies Greek text for the font and colour settings keys shared by the FontBundle locale
 * classes. ResourceBundle selects this class for a Greek locale from its "_el" suffix, and
 * ListResourceBundle answers each key lookup from the pairs returned by getContents. Keys not
 * listed here are resolved through the parent bundle in the locale fallback chain.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Greek version of FontBundle.
 */
public class FontBundle_el extends ListResourceBundle
{

  /**
   * Each row is a key followed by its value, and neither may be null, or ListResourceBundle throws
   * NullPointerException when it loads the table. The example text is written as Unicode escapes,
   * which the compiler turns into characters, so it does not depend on the source encoding. The
   * literal Greek strings do depend on it and need the file compiled as UTF-8.
   */
  static final Object[][] contents = new Object[][]{
    {"FONTPANE.SIZE", "&Μέγεθος:"},
    {"FONTPANE.TEXT_COLOR", "&Κείμενο:"},
    {"FONTPANE.UNDERLINE", "Υπογράμμιση"},
    {"FONTPANE.COLOR", "Χρώμα"},
    {"FONTPANE.SEMI_CONDENSED", "Μερικώς συμπυκνωμένη"},
    {"FONTPANE.SUPERSCRIPT", "Εκθέτης"},
    {"FONTPANE.EXPANDED", "Εκτεταμένη"},
    {"FONTPANE.CONDENSED", "Συμπυκνωμένη"},
    {"FONTPANE.EXAMPLE_TEXT", "\u0391\u03b1\u03b1 \u0392\u03b2\u03b2 \u0393\u03b3\u03b3"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Κέντρο"},
    {"FONTPANE.ALIGNMENT", "Στοίχιση"},
    {"FONTPANE.JUSTIFY_TOP", "Επάνω"},
    {"FONTPANE.STYLE", "Στυλ:"},
    {"FONTPANE.STRIKETHRU", "Σήμανση διαγραφής"},
    {"OK", "OK"},
    {"FONTPANE.SEMI_EXPANDED", "Μερικώς εκτεταμένη"},
    {"FONTPANE.JUSTIFY_FULL", "Πλήρης στοίχιση"},
    {"SIZE", "Μέγεθος:"},
    {"FONTPANE.JUSTIFY_END", "Τέλος"},
    {"COLORPALETTE.TOOLTIP",
     "Κόκκινο: {0,number,integer}, Πράσινο: {1,number,integer}, Μπλε: {2,number,integer}"},
    {"FONTPANE.JUSTIFY_CENTER", "Κέντρο"},
    {"FONTPANE.WIDTH", "&Απόσταση"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Κάτω"},
    {"FONTDIALOG.TITLE", "Επιλογή γραμματοσειράς"},
    {"FONTPANE.JUSTIFY_START", "Αρχή"},
    {"FONTPANE.ITALIC", "Πλάγια"},
    {"FONTPANE.SHOW_ACTUAL", "&Πραγματικό μέγεθος γραμματοσειράς"},
    {"FACE", "Γραμματοσειρά:"},
    {"FONTPANE.JUSTIFY_LEFT", "Αριστερά"},
    {"FONTPANE.EXAMPLE", "Παράδειγμα:"},
    {"FONTPANE.BORDER_COLOR", "&Περίγραμμα:"},
    {"CANCEL", "Άκυρο"},
    {"TITLE", "Γραμματοσειρά"},
    {"FONTPANE.FONT", "&Γραμματοσειρά:"},
    {"FONTPANE.SUBSCRIPT", "Δείκτης"},
    {"FONTPANE.BACKGROUND_COLOR", "&Φόντο:"},
    {"SAMPLE", "Δείγμα:"},
    {"TEXT", "AxBbXxYy"},
    {"FONTPANE.JUSTIFY_RIGHT", "Δεξιά"},
    {"FONTPANE.NORMAL", "Κανονική"},
    {"HELP", "&Βοήθεια"},
    {"FONTPANE.BOLD", "Έντονα"},
  };

  /**
   * Returns the Object array of resources.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself; ListResourceBundle copies its pairs into a map on first
    // lookup, so row order has no effect.
    return contents;
  }
}
