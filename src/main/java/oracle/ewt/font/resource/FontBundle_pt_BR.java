/*
 * Supplies Brazilian Portuguese labels for the font and color UI, under the same keys as the
 * sibling FontBundle locale classes. For locale pt_BR, getBundle tries this class before
 * FontBundle_pt, so each entry here overrides the pt value for the same key. For example, HELP
 * yields "&Ajuda" instead of "Au&xílio". ListResourceBundle turns the pairs from getContents into
 * its lookup table on first use.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_pt_BR extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the static table directly; ListResourceBundle reads it when it loads its lookup.
    return contents;
	}
	
	/**
	 * Labels such as "&Fonte:" store an ampersand before one letter verbatim, and any meaning it
	 * has comes from the code that reads the bundle. The tooltip takes three MessageFormat integer
	 * arguments in red, green, blue order.
	 */
	static final Object[][] contents = {
		{ "FONTPANE.SIZE", "&Tamanho:" },
		{ "FONTPANE.TEXT_COLOR", "&Texto:" },
		{ "FONTPANE.UNDERLINE", "Sublinhado" },
		{ "FONTPANE.COLOR", "Cor" },
		{ "FONTPANE.SEMI_CONDENSED", "Semicondensado" },
		{ "FONTPANE.SUPERSCRIPT", "Sobrescrito" },
		{ "FONTPANE.EXPANDED", "Expandido" },
		{ "FONTPANE.CONDENSED", "Condensado" },
		{ "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
		{ "FONTPANE.JUSTIFY_MIDDLE", "Intermedi\u00E1rio" },
		{ "FONTPANE.ALIGNMENT", "Alinhamento" },
		{ "FONTPANE.JUSTIFY_TOP", "Superior" },
		{ "FONTPANE.STYLE", "Estilo:" },
		{ "FONTPANE.STRIKETHRU", "Tachado" },
		{ "OK", "OK" },
		{ "FONTPANE.SEMI_EXPANDED", "Semiexpandido" },
		{ "FONTPANE.JUSTIFY_FULL", "Justificar" },
		{ "SIZE", "Tamanho:" },
		{ "FONTPANE.JUSTIFY_END", "Finalizar" },
		{ "COLORPALETTE.TOOLTIP", "Vermelho: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}" },
		{ "FONTPANE.JUSTIFY_CENTER", "Centralizado" },
		{ "FONTPANE.WIDTH", "Es&pa\u00E7amento" },
		{ "FONTPANE.JUSTIFY_BOTTOM", "Inferior" },
		{ "FONTDIALOG.TITLE", "Separador de Fonte" },
		{ "FONTPANE.JUSTIFY_START", "Iniciar" },
		{ "FONTPANE.ITALIC", "It\u00E1lico"},
		{ "FONTPANE.SHOW_ACTUAL", "&Tamanho real da fonte" },
		{ "FACE", "Fonte:" },
		{ "FONTPANE.JUSTIFY_LEFT", "Esquerda" },
		{ "FONTPANE.EXAMPLE", "Exemplo:" },
		{ "FONTPANE.BORDER_COLOR", "Bo&rda:" }, 
		{ "CANCEL", "Cancelar" },       
		{ "TITLE", "Fonte"},
		{ "FONTPANE.FONT", "&Fonte:" },
		{ "FONTPANE.SUBSCRIPT", "Subscrito" },
		{ "FONTPANE.BACKGROUND_COLOR", "&Fundo:" },
		{ "SAMPLE", "Amostra:" },
		{ "TEXT", "AxBbXxYy" },
		{ "FONTPANE.JUSTIFY_RIGHT", "Direita" },
		{ "FONTPANE.NORMAL", "Normal" },
		{ "HELP", "&Ajuda" },
		{ "FONTPANE.BOLD", "Negrito" }
	};
}
