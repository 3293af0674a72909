/*
 * Holds the Dutch texts for the font dialog, font pane and color tooltip. getBundle selects the
 * class by its "_nl" suffix. ListResourceBundle pulls the key/value rows out of getContents on
 * first lookup and answers getString from them. Lookups for keys not listed here go to the parent
 * bundle.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * The class name must match the base name plus locale suffix for getBundle to find it.
 */
public class FontBundle_nl extends ListResourceBundle
{
  /**
   * Kept public and argument-free so reflective instantiation succeeds.
   */
  public FontBundle_nl() {}
  
  /**
   * The "&" may sit inside a word, as in "S&patiëring"; it is stored as part of the string for the
   * reader to interpret. FONTPANE.SIZE carries "&" while the plain SIZE key does not. The tooltip
   * pattern turns arguments 200, 100, 50 into "Rood: 200, Groen: 100, Blauw: 50".
   */
  static final Object[][] contents = { { "FONTPANE.SIZE", "&Grootte:" }, { "FONTPANE.TEXT_COLOR", "&Tekst:" }, { "FONTPANE.UNDERLINE", "Onderstrepen" }, { "FONTPANE.COLOR", "Kleur" }, { "FONTPANE.SEMI_CONDENSED", "Gedeeltelijk versmald" }, { "FONTPANE.SUPERSCRIPT", "Superscript" }, { "FONTPANE.EXPANDED", "Verbreed" }, { "FONTPANE.CONDENSED", "Versmald" }, { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" }, { "FONTPANE.JUSTIFY_MIDDLE", "Midden" }, { "FONTPANE.ALIGNMENT", "Uitlijning" }, { "FONTPANE.JUSTIFY_TOP", "Boven" }, { "FONTPANE.STYLE", "Stijl:" }, { "FONTPANE.STRIKETHRU", "Doorhalen" }, { "OK", "OK" }, { "FONTPANE.SEMI_EXPANDED", "Gedeeltelijk verbreed" }, { "FONTPANE.JUSTIFY_FULL", "Uitvullen" }, { "SIZE", "Grootte:" }, { "FONTPANE.JUSTIFY_END", "Einde" }, { "COLORPALETTE.TOOLTIP", "Rood: {0,number,integer}, Groen: {1,number,integer}, Blauw: {2,number,integer}" }, { "FONTPANE.JUSTIFY_CENTER", "Centreren" }, { "FONTPANE.WIDTH", "S&patiëring" }, { "FONTPANE.JUSTIFY_BOTTOM", "Onder" }, { "FONTDIALOG.TITLE", "Lettertypekiezer" }, { "FONTPANE.JUSTIFY_START", "Begin" }, { "FONTPANE.ITALIC", "Cursief" }, { "FONTPANE.SHOW_ACTUAL", "&Werkelijke lettertypegrootte" }, { "FACE", "Lettertype:" }, { "FONTPANE.JUSTIFY_LEFT", "Links" }, { "FONTPANE.EXAMPLE", "Voorbeeld:" }, { "FONTPANE.BORDER_COLOR", "&Kader:" }, { "CANCEL", "Annuleren" }, { "TITLE", "Lettertype" }, { "FONTPANE.FONT", "&Lettertype:" }, { "FONTPANE.SUBSCRIPT", "Subscript" }, { "FONTPANE.BACKGROUND_COLOR", "&Achtergrond:" }, { "SAMPLE", "Voorbeeld:" }, { "TEXT", "AxBbXxYy" }, { "FONTPANE.JUSTIFY_RIGHT", "Rechts" }, { "FONTPANE.NORMAL", "Normaal" }, { "HELP", "&Help" }, { "FONTPANE.BOLD", "Vet" } };
  
  /**
   * The same static array serves all instances.
   */
  public Object[][] getContents() { return contents; }
}
