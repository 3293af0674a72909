/*
 * Supplies the Turkish-locale font dialog text. ResourceBundle.getBundle picks this class for a
 * Turkish locale by its _tr suffix and reads its rows through getContents. Any key missing here is
 * looked up in the parent bundle.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * This class contains constants for the Font dialog.
 */
public class FontBundle_tr extends ListResourceBundle
{
  /**
   * Returns the message resources in the form of an array of objects.
   * @return An array of strings and message keys.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array directly, so every instance and every call sees the same
    // rows.
    return contents;
  }

  /**
   * The rows hold the same keys, in the same order, as the other locale tables, so one key set
   * serves every language. Different keys may share a value, as the justify-center and
   * justify-middle rows do, because lookup goes by key alone. The tooltip pattern fills its three
   * integer placeholders in argument order, so 10, 20 and 30 land after the first, second and
   * third label.
   */
  static final Object[][] contents = {
    {"OK", "Tamam"}, 
    {"CANCEL", "\u0130ptal"}, 
    {"HELP", "&Yard\u0131m"},
    {"TITLE", "Yaz\u0131 tipi"},

    {"FONTDIALOG.TITLE", "Yaz\u0131 Tipi Se\u00e7ici"},
    {"FACE", "Yaz\u0131 Tipi:"},
    {"SIZE", "Boyut:"},
    {"SAMPLE", "\u00d6rnek:"},
    {"TEXT", "AxBbXxYy"},

    {"FONTPANE.BOLD", "Kal\u0131n"},
    {"FONTPANE.BACKGROUND_COLOR", "Artala&n:"},
    {"FONTPANE.BORDER_COLOR", "&S\u0131n\u0131r:"},
    {"FONTPANE.CONDENSED", "Daralt\u0131lm\u0131\u015f"},
    {"FONTPANE.SHOW_ACTUAL", "&As\u0131l yaz\u0131 tipi boyutu"},
    {"FONTPANE.ALIGNMENT", "Hizalama"},
    {"FONTPANE.COLOR", "Renk"},
    {"FONTPANE.EXAMPLE", "\u00d6rnek:"},
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"FONTPANE.EXPANDED", "Geni\u015fletilmi\u015f"},
    {"FONTPANE.FONT", "Yaz\u0131 &Tipi:"},
    {"FONTPANE.ITALIC", "\u0130talik"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Alt"},
    {"FONTPANE.JUSTIFY_CENTER", "Orta"},
    {"FONTPANE.JUSTIFY_END", "Son"},
    {"FONTPANE.JUSTIFY_FULL", "Yaslama"},
    {"FONTPANE.JUSTIFY_LEFT", "Sol"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Orta"},
    {"FONTPANE.JUSTIFY_RIGHT", "Sa\u011f"},
    {"FONTPANE.JUSTIFY_START", "Ba\u015flang\u0131\u00e7"},
    {"FONTPANE.JUSTIFY_TOP", "\u00dcst"},
    {"FONTPANE.NORMAL", "Normal"},
    {"FONTPANE.SEMI_CONDENSED", "Yar\u0131 Daralt\u0131lm\u0131\u015f"},
    {"FONTPANE.SEMI_EXPANDED", "Yar\u0131 Geni\u015fletilmi\u015f"},
    {"FONTPANE.SIZE", "&Boyut:"},
    {"FONTPANE.STRIKETHRU", "\u00dczeri \u00c7izili"},
    {"FONTPANE.STYLE", "Stil:"},
    {"FONTPANE.SUBSCRIPT", "Altyaz\u0131"},
    {"FONTPANE.SUPERSCRIPT", "\u00dcstyaz\u0131"},
    {"FONTPANE.TEXT_COLOR", "&Metin:"},
    {"FONTPANE.UNDERLINE", "Alt\u0131n\u0131 \u00c7iz"},
    {"FONTPANE.WIDTH", "&Bo\u015fluk"},
    {"COLORPALETTE.TOOLTIP", "K\u0131rm\u0131z\u0131: {0,number,integer}, Ye\u015fil: {1,number,integer}, Mavi: {2,number,integer}"},
  };
}
