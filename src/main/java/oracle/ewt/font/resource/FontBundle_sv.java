package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_sv extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the static table directly for ListResourceBundle to index.
    return contents;
	}
	
	/**
	 * Unlike the other bundles, the tooltip separates its three parts with spaces only.
	 * MessageFormat turns arguments 255, 255, 0 into "Rött: 255 Grönt: 255 Blått: 0".
	 */
	static final Object[][] contents = {
		{ "FONTPANE.SIZE", "&Storlek:" },
		{ "FONTPANE.TEXT_COLOR", "&Text:" },
		{ "FONTPANE.UNDERLINE", "Understrykning" },
		{ "FONTPANE.COLOR", "F\u00E4rg" },
		{ "FONTPANE.SEMI_CONDENSED", "Delvis komprimerat" },
		{ "FONTPANE.SUPERSCRIPT", "Upph\u00F6jt" },
		{ "FONTPANE.EXPANDED", "Expanderat" },
		{ "FONTPANE.CONDENSED", "Komprimerat" },
		{ "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
		{ "FONTPANE.JUSTIFY_MIDDLE", "Mitten" },
		{ "FONTPANE.ALIGNMENT", "Justering" },
		{ "FONTPANE.JUSTIFY_TOP", "Topp" },
		{ "FONTPANE.STYLE", "Format:" },
		{ "FONTPANE.STRIKETHRU", "Genomstrykning" },
		{ "OK", "OK" },
		{ "FONTPANE.SEMI_EXPANDED", "Delvis expanderat" },
		{ "FONTPANE.JUSTIFY_FULL", "Justera" },
		{ "SIZE", "Storlek:" },
		{ "FONTPANE.JUSTIFY_END", "Slut" },
		{ "COLORPALETTE.TOOLTIP", "R\u00F6tt: {0,number,integer} Gr\u00F6nt: {1,number,integer} Bl\u00E5tt: {2,number,integer}" },
		{ "FONTPANE.JUSTIFY_CENTER", "Centrera" },
		{ "FONTPANE.WIDTH", "&Avst\u00E5nd" },
		{ "FONTPANE.JUSTIFY_BOTTOM", "Botten" },
		{ "FONTDIALOG.TITLE", "Teckensnittsv\u00E4ljaren" },
		{ "FONTPANE.JUSTIFY_START", "Start" },
		{ "FONTPANE.ITALIC", "Kursiv"},
		{ "FONTPANE.SHOW_ACTUAL", "Faktisk t&eckenstorlek" },
		{ "FACE", "Teckensnitt:" },
		{ "FONTPANE.JUSTIFY_LEFT", "V\u00E4nster" },
		{ "FONTPANE.EXAMPLE", "Exempel:" },
		{ "FONTPANE.BORDER_COLOR", "&Kantlinje:" }, 
		{ "CANCEL", "Avbryt" },       
		{ "TITLE", "Teckensnitt"},
		{ "FONTPANE.FONT", "&Teckensnitt:" },
		{ "FONTPANE.SUBSCRIPT", "Neds\u00E4nkt" },
		{ "FONTPANE.BACKGROUND_COLOR", "&Bakgrund:" },
		{ "SAMPLE", "Exempel:" },
		{ "TEXT", "AxBbXxYy" },
		{ "FONTPANE.JUSTIFY_RIGHT", "H\u00F6ger" },
		{ "FONTPANE.NORMAL", "Normal" },
		{ "HELP", "&Hj\u00E4lp" },
		{ "FONTPANE.BOLD", "Fetstil" }
    };
  }
