/*
 * Provides the Norwegian ("no") entries of the font resource family, keyed identically to the
 * other locales. getBundle instantiates this class for that language. ListResourceBundle reads the
 * rows from getContents into its map. Missing keys fall through to the parent bundle.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Must keep the FontBundle base name with the "_no" suffix to be located by getBundle.
 */
public class FontBundle_no extends ListResourceBundle
{
  /**
   * Public no-argument constructor, needed because the bundle is created reflectively.
   */
  public FontBundle_no() {}
  
  /**
   * JUSTIFY_MIDDLE and JUSTIFY_CENTER share "Midtstill". "&" can precede a later letter, as in
   * "S&tørrelse". The tooltip is a MessageFormat pattern whose three integer-styled arguments,
   * e.g. 0, 0, 255, fill Rød, Grønn and Blå in order.
   */
  static final Object[][] contents = { { "FONTPANE.SIZE", "S&tørrelse:" }, { "FONTPANE.TEXT_COLOR", "&Tekst:" }, { "FONTPANE.UNDERLINE", "Understreking" }, { "FONTPANE.COLOR", "Farge" }, { "FONTPANE.SEMI_CONDENSED", "Halvknepet" }, { "FONTPANE.SUPERSCRIPT", "Hevet skrift" }, { "FONTPANE.EXPANDED", "Sperret" }, { "FONTPANE.CONDENSED", "Knepet" }, { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" }, { "FONTPANE.JUSTIFY_MIDDLE", "Midtstill" }, { "FONTPANE.ALIGNMENT", "Justering" }, { "FONTPANE.JUSTIFY_TOP", "Toppjuster" }, { "FONTPANE.STYLE", "Stil:" }, { "FONTPANE.STRIKETHRU", "Gjennomstreking" }, { "OK", "OK" }, { "FONTPANE.SEMI_EXPANDED", "Halvsperret" }, { "FONTPANE.JUSTIFY_FULL", "Blokkjuster" }, { "SIZE", "Størrelse:" }, { "FONTPANE.JUSTIFY_END", "Slutt" }, { "COLORPALETTE.TOOLTIP", "Rød: {0,number,integer}, Grønn: {1,number,integer}, Blå: {2,number,integer}" }, { "FONTPANE.JUSTIFY_CENTER", "Midtstill" }, { "FONTPANE.WIDTH", "&Avstand" }, { "FONTPANE.JUSTIFY_BOTTOM", "Bunnjuster" }, { "FONTDIALOG.TITLE", "Skriftvelger" }, { "FONTPANE.JUSTIFY_START", "Start" }, { "FONTPANE.ITALIC", "Kursiv" }, { "FONTPANE.SHOW_ACTUAL", "&Faktisk skriftstørrelse" }, { "FACE", "Skrift:" }, { "FONTPANE.JUSTIFY_LEFT", "Venstrejuster" }, { "FONTPANE.EXAMPLE", "Eksempel:" }, { "FONTPANE.BORDER_COLOR", "&Kantlinje:" }, { "CANCEL", "Avbryt" }, { "TITLE", "Skrift" }, { "FONTPANE.FONT", "&Skrift:" }, { "FONTPANE.SUBSCRIPT", "Senket skrift" }, { "FONTPANE.BACKGROUND_COLOR", "&Bakgrunn:" }, { "SAMPLE", "Eksempel:" }, { "TEXT", "AxBbXxYy" }, { "FONTPANE.JUSTIFY_RIGHT", "Høyrejuster" }, { "FONTPANE.NORMAL", "Normal" }, { "HELP", "&Hjelp" }, { "FONTPANE.BOLD", "Fet" } };
  
  /**
   * No copy is made; the static array is returned as is.
   */
  public Object[][] getContents() { return contents; }
}
