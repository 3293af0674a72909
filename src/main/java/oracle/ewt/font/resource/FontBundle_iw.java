/*
 * Supplies the Hebrew strings for a font chooser, a font pane and a color palette tooltip, keyed
 * by the same keys as the other FontBundle locale classes. ResourceBundle.getBundle selects this
 * class by its "_iw" suffix and instantiates it. ListResourceBundle then calls getContents once to
 * build its key lookup. A key absent here is looked up in the parent bundle of the chain instead.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_iw extends ListResourceBundle
{
  /**
   * Must stay public with no arguments, because ResourceBundle.getBundle creates the bundle by
   * reflection.
   */
  public FontBundle_iw() {}
  
  /**
   * Each row is a key and its text. The tooltip entry is a MessageFormat pattern: arguments 255,
   * 0, 128 become the three integers after the red, green and blue labels. EXAMPLE_TEXT mixes
   * Latin and Hebrew letters.
   */
  static final Object[][] contents = { { "FONTPANE.SIZE", "&גודל:" }, { "FONTPANE.TEXT_COLOR", "&טקסט:" }, { "FONTPANE.UNDERLINE", "קו תחתי" }, { "FONTPANE.COLOR", "צבע" }, { "FONTPANE.SEMI_CONDENSED", "דחוס למחצה" }, { "FONTPANE.SUPERSCRIPT", "כתב עילי" }, { "FONTPANE.EXPANDED", "מורחב" }, { "FONTPANE.CONDENSED", "דחוס" }, { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb אא בב" }, { "FONTPANE.JUSTIFY_MIDDLE", "לאמצע" }, { "FONTPANE.ALIGNMENT", "יישר" }, { "FONTPANE.JUSTIFY_TOP", "למעלה" }, { "FONTPANE.STYLE", "סגנון:" }, { "FONTPANE.STRIKETHRU", "קו חוצה" }, { "OK", "אישור" }, { "FONTPANE.SEMI_EXPANDED", "מורחב למחצה" }, { "FONTPANE.JUSTIFY_FULL", "יישר לשני הצדדים" }, { "SIZE", "גודל:" }, { "FONTPANE.JUSTIFY_END", "סיום" }, { "COLORPALETTE.TOOLTIP", "אדום: {0,number,integer}, ירוק: {1,number,integer}, כחול: {2,number,integer}" }, { "FONTPANE.JUSTIFY_CENTER", "למרכז" }, { "FONTPANE.WIDTH", "&ריווח" }, { "FONTPANE.JUSTIFY_BOTTOM", "למטה" }, { "FONTDIALOG.TITLE", "בורר גופנים" }, { "FONTPANE.JUSTIFY_START", "התחלה" }, { "FONTPANE.ITALIC", "נטוי" }, { "FONTPANE.SHOW_ACTUAL", "&גודל הגופן האמיתי" }, { "FACE", "גופן:" }, { "FONTPANE.JUSTIFY_LEFT", "לשמאל" }, { "FONTPANE.EXAMPLE", "דוגמה:" }, { "FONTPANE.BORDER_COLOR", "&גבול:" }, { "CANCEL", "ביטול" }, { "TITLE", "גופן" }, { "FONTPANE.FONT", "&גופן:" }, { "FONTPANE.SUBSCRIPT", "כתב תחתי" }, { "FONTPANE.BACKGROUND_COLOR", "&רקע:" }, { "SAMPLE", "דוגמה:" }, { "TEXT", "אבגד" }, { "FONTPANE.JUSTIFY_RIGHT", "לימין" }, { "FONTPANE.NORMAL", "רגיל" }, { "HELP", "&עזרה" }, { "FONTPANE.BOLD", "מודגש" } };
  
  /**
   * Returns the shared static array itself, not a copy.
   */
  public Object[][] getContents() { return contents; }
}
