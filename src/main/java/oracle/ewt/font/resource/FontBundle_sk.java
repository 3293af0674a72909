package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_sk extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the shared static array rather than a copy.
    return contents;
	}
	
	/**
	 * Keys must match the sibling bundles exactly, because a key spelled differently would fall
	 * through to the parent bundle. The tooltip pattern maps 1, 2, 3 to "Červená: 1, Zelená: 2,
	 * Modrá: 3".
	 */
	static final Object[][] contents = {
		{ "FONTPANE.SIZE", "&Ve\u013Ekos\u0165:" },
		{ "FONTPANE.TEXT_COLOR", "&Text:" },
		{ "FONTPANE.UNDERLINE", "Pod\u010Diarknut\u00E9" },
		{ "FONTPANE.COLOR", "Farba" },
		{ "FONTPANE.SEMI_CONDENSED", "Polozhusten\u00E9" },
		{ "FONTPANE.SUPERSCRIPT", "Horn\u00FD index" },
		{ "FONTPANE.EXPANDED", "Roz\u0161\u00EDren\u00E9" },
		{ "FONTPANE.CONDENSED", "Zhusten\u00E9" },
		{ "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
		{ "FONTPANE.JUSTIFY_MIDDLE", "Stred" },
		{ "FONTPANE.ALIGNMENT", "Zarovnanie" },
		{ "FONTPANE.JUSTIFY_TOP", "Hore" },
		{ "FONTPANE.STYLE", "\u0160t\u00FDl:" },
		{ "FONTPANE.STRIKETHRU", "Pre\u010Diarknut\u00E9" },
		{ "OK", "OK" },
		{ "FONTPANE.SEMI_EXPANDED", "Poloroz\u0161\u00EDren\u00E9" },
		{ "FONTPANE.JUSTIFY_FULL", "Zarovna\u0165" },
		{ "SIZE", "Ve\u013Ekos\u0165:" },
		{ "FONTPANE.JUSTIFY_END", "Koniec" },
		{ "COLORPALETTE.TOOLTIP", "\u010Cerven\u00E1: {0,number,integer}, Zelen\u00E1: {1,number,integer}, Modr\u00E1: {2,number,integer}" },
		{ "FONTPANE.JUSTIFY_CENTER", "Na stred" },
		{ "FONTPANE.WIDTH", "R&iadkovanie" },
		{ "FONTPANE.JUSTIFY_BOTTOM", "Dole" },
		{ "FONTDIALOG.TITLE", "V\u00FDber p\u00EDsem" },
		{ "FONTPANE.JUSTIFY_START", "Za\u010Diatok" },
		{ "FONTPANE.ITALIC", "Kurz\u00EDva"},
		{ "FONTPANE.SHOW_ACTUAL", "Skuto\u010Dn\u00E1 ve\u013Ekos\u0165 p\u00EDsm&a" },
		{ "FACE", "P\u00EDsmo:" },
		{ "FONTPANE.JUSTIFY_LEFT", "V\u013Eavo" },
		{ "FONTPANE.EXAMPLE", "Pr\u00EDklad:" },
		{ "FONTPANE.BORDER_COLOR", "&Or\u00E1movanie:" }, 
		{ "CANCEL", "Zru\u0161i\u0165" },       
		{ "TITLE", "P\u00EDsmo"},
		{ "FONTPANE.FONT", "P\u00ED&smo:" },
		{ "FONTPANE.SUBSCRIPT", "Doln\u00FD index" },
		{ "FONTPANE.BACKGROUND_COLOR", "Po&zadie:" },
		{ "SAMPLE", "Vzorka:" },
		{ "TEXT", "AxBbXxYy" },
		{ "FONTPANE.JUSTIFY_RIGHT", "Vpravo" },
		{ "FONTPANE.NORMAL", "Norm\u00E1lne" },
		{ "HELP", "&Pomoc" },
		{ "FONTPANE.BOLD", "Tu\u010Dn\u00E9" }
    };
  }
