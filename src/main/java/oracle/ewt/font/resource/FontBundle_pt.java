/*
 * Supplies Portuguese (pt) labels for a font and color selection UI as string key/value pairs.
 * ResourceBundle.getBundle picks this class by its _pt suffix, and ListResourceBundle builds its
 * key lookup from getContents the first time a key is requested. Callers fetch values by exact
 * key. A key missing here is looked up in the parent bundle, and if no bundle has it a
 * MissingResourceException is thrown.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Acts as the parent of FontBundle_pt_BR, so any key that bundle lacked would resolve to the value
 * here.
 */
public class FontBundle_pt extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Hands back the shared static array itself rather than a copy.
    return contents;
	}
	
	/**
	 * Every key and value is a non-null String, which ListResourceBundle requires. The tooltip
	 * entry is a MessageFormat pattern: arguments 255, 0, 128 give "Vermelho: 255, Verde: 0, Azul:
	 * 128".
	 */
	static final Object[][] contents = {
		{ "FONTPANE.SIZE", "Taman&ho:" },
		{ "FONTPANE.TEXT_COLOR", "&Texto:" },
		{ "FONTPANE.UNDERLINE", "Sublinhado" },
		{ "FONTPANE.COLOR", "Cor" },
		{ "FONTPANE.SEMI_CONDENSED", "Semicondensado" },
		{ "FONTPANE.SUPERSCRIPT", "Superior \u00E0 Linha" },
		{ "FONTPANE.EXPANDED", "Expandido" },
		{ "FONTPANE.CONDENSED", "Condensado" },
		{ "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
		{ "FONTPANE.JUSTIFY_MIDDLE", "Ao Centro" },
		{ "FONTPANE.ALIGNMENT", "Ajustamento" },
		{ "FONTPANE.JUSTIFY_TOP", "Margem Superior" },
		{ "FONTPANE.STYLE", "Estilo:" },
		{ "FONTPANE.STRIKETHRU", "Riscado" },
		{ "OK", "OK" },
		{ "FONTPANE.SEMI_EXPANDED", "Semiexpandido" },
		{ "FONTPANE.JUSTIFY_FULL", "Justificar" },
		{ "SIZE", "Tamanho:" },
		{ "FONTPANE.JUSTIFY_END", "Fim" },
		{ "COLORPALETTE.TOOLTIP", "Vermelho: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}" },
		{ "FONTPANE.JUSTIFY_CENTER", "Centro" },
		{ "FONTPANE.WIDTH", "Es&pa\u00E7amento" },
		{ "FONTPANE.JUSTIFY_BOTTOM", "Margem Inferior" },
		{ "FONTDIALOG.TITLE", "Selector de Tipos de Letra" },
		{ "FONTPANE.JUSTIFY_START", "In\u00EDcio" },
		{ "FONTPANE.ITALIC", "It\u00E1lico"},
		{ "FONTPANE.SHOW_ACTUAL", "Tamanho re&al do tipo de letra" },
		{ "FACE", "Tipo de Letra:" },
		{ "FONTPANE.JUSTIFY_LEFT", "Esquerda" },
		{ "FONTPANE.EXAMPLE", "Exemplo:" },
		{ "FONTPANE.BORDER_COLOR", "Conto&rno:" }, 
		{ "CANCEL", "Cancelar" },       
		{ "TITLE", "Tipo de Letra"},
		{ "FONTPANE.FONT", "&Tipo de Letra:" },
		{ "FONTPANE.SUBSCRIPT", "Inferior \u00E0 Linha" },
		{ "FONTPANE.BACKGROUND_COLOR", "&Segundo Plano:" },
		{ "SAMPLE", "Exemplo:" },
		{ "TEXT", "AxBbXxYy" },
		{ "FONTPANE.JUSTIFY_RIGHT", "Direita" },
		{ "FONTPANE.NORMAL", "Normal" },
		{ "HELP", "Au&x\u00EDlio" },
		{ "FONTPANE.BOLD", "Negrito" }
	};
}
