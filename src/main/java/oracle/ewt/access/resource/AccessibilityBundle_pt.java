/*
 * Supplies Portuguese accessibility strings (names, descriptions and action labels) as one static
 * key-to-text table that java.util.ListResourceBundle answers lookups from.
 * ResourceBundle.getBundle loads this class for locales that resolve to the "_pt" suffix. A lookup
 * for a key not listed here falls through to the parent bundle in the chain, if there is one, and
 * otherwise ends in MissingResourceException. The base class calls getContents once, builds its
 * own map from the rows and answers later calls from that map.
 */
package oracle.ewt.access.resource;

import java.util.ListResourceBundle;

/**
 * getBundle locates this variant by the exact class name, base name plus "_pt", so the suffix must
 * not change.
 */
public class AccessibilityBundle_pt extends ListResourceBundle
{
  /**
   * Rows pair a case-sensitive key with its text, using the same keys in the same order as the
   * Norwegian and Swedish tables. Placeholders are matched by index, not position, so a
   * translation may move them: PIVOT_HEADER.IS_COLLAPSABLE puts {0} last here, and with "Linha 3"
   * as its argument it reads "É possível contrair Linha 3". COLORPALETTE.TOOLTIP with 255, 0, 128
   * gives "Valor de Vermelho 255 valor de Verde 0 valor de Azul 128". A literal single quote in a
   * pattern value would have to be doubled to survive MessageFormat.
   */
  static final Object[][]  contents =
  {
    { "COLLAPSE", "Contrair" },
    { "SPREADTABLE.NULL_CELL_BOTH", "{0} {1} valor da c\u00e9lula nulo" },
    { "GRID_IMAGE", "Imagem" },
    { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Valor da c\u00e9lula {1}" },
    { "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", 
      "{0} abrange {1} colunas e {2} linhas" },
    { "MONTH", "M\u00eas" },
    { "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", 
      "{0} abrange {1} colunas e {2} linha" },
    { "groupbox", "caixa de grupo" },
    { "SECOND", "Segundo" },
    { "PIVOT_GRID.COLUMN_HEADER", 
      "selector horizontal da grelha de dados" },
    { "YEAR", "Ano" },
    { "REORDER_DOWN", "Reordenar Itens para Baixo" },
    { "TOGGLE_SELECTED", "Alternar Seleccionados" },
    { "TOGGLE_DROP_DOWN", "Alternar Pendentes" },
    { "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", 
      "{0} abrange {1} coluna e {2} linha" },
    { "INCREMENT", "Incrementar" },
    { "COLUMN_PIVOT_HEADER.HEADER", "selector de n\u00edvel do eixo x" },
    { "HEADER.ROW", "{0} Cabe\u00e7alho da Linha" },
    { "spinbox", "caixa rotativa" },
    { "HEADER.COLUMN", "{0} Cabe\u00e7alho da Coluna" },
    { "PIVOT_HEADER.IS_COLLAPSABLE", "\u00c9 poss\u00edvel contrair {0}" },
    { "DRILL", "N\u00edvel de Detalhe" },
    { "statusbar", "barra de estado" },
    { "NAVIGATE_RIGHT", "Navegar para a Direita" },
    { "MILLISECOND", "Mil\u00e9simo de Segundo" },
    { "TOGGLE_EXPAND", "Alternar Expandidos" },
    { "SPREADTABLE.FULL_CELL_NAME", "{0} {1} Valor da c\u00e9lula {2}" },
    { "PIVOT_GRID.ROW_HEADER", "selector vertical da grelha de dados" },
    { "LWMENUITEM.SHORTCUT", "atalho" },
    { "SPREADTABLE.ROW", "Linha {0}" },
    { "EDIT", "Editar" },
    { "AM_PM", "AM/PM" },
    { "PIVOT_GRID.GRID", "grelha de dados" },
    { "DTREEITEM_LEVEL_TYPE_LABEL", "N\u00edvel {0} {1} {2}" },
    { "COLUMN_PIVOT_HEADER", "tabela do eixo x" },
    { "SPREADTABLE.ROWONLY_CELL_NAME", "{0} Valor da c\u00e9lula {1}" },
    { "COLORPALETTE.NO_COLOR", "Sem Cor" },
    { "CLOSE_WINDOW", "Fechar Janela" },
    { "ROW_PIVOT_HEADER", "tabela do eixo y" },
    { "SPREADTABLE.NULL_CELL_COLUMN", "{0} valor da c\u00e9lula nulo" },
    { "ROW_PIVOT_HEADER.HEADER", "selector de n\u00edvel do eixo y" },
    { "LWMENUITEM.MNEMONIC", "mnem\u00f3nica" },
    { "REORDER_UP", "Reordenar Itens para Cima" },
    { "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", 
      "{0} abrange {1} coluna e {2} linhas" },
    { "TOGGLE_MINIMIZED", "Alternar Minimizados" },
    { "DIRECTORY_DIALOG.FOLDER", "Pasta" },
    { "PIVOT_HEADER.NAMED_LEVEL", "n\u00edvel {0}" },
    { "SPREADTABLE.NULL_CELL_ROW", "{0} valor da c\u00e9lula nulo" },
    { "MINUTE", "Minuto" },
    { "fontchooser", "selector de tipos de letra" },
    { "CANCEL_EDIT", "Cancelar Edi\u00e7\u00e3o" },
    { "DECREMENT", "Diminuir" },
    { "PIVOT_HEADER.IS_DRILLABLE", "\u00c9 poss\u00edvel definir o n\u00edvel de detalhe de {0}" },
    { "SPREADTABLE.COLUMN", "Coluna {0}" },
    { "SELECT_ALL", "Seleccionar Todos" },
    { "DAY_OF_WEEK", "Dia da Semana" },
    { "EMPTY_CELL", "Nulo" },
    { "CLICK", "Seleccionar" },
    { "ZONE_OFFSET", "Fuso Hor\u00e1rio" },
    { "COLUMN_PIVOT_HEADER.GRID", "pontos de dados e itens do eixo x" },
    { "COMMIT_EDIT", "Confirmar Edi\u00e7\u00e3o" },
    { "COLORPALETTE.TOOLTIP", 
      "Valor de Vermelho {0,number,integer} valor de Verde {1,number,integer} valor de Azul {2,number,integer}" },
    { "dateeditor", "editor de data e hora" },
    { "NAVIGATE_LEFT", "Navegar para a Esquerda" },
    { "DAY_OF_MONTH", "Dia" },
    { "UNKNOWN", "Desconhecido" },
    { "HOUR_OF_DAY", "Hora" },
    { "PIVOT_GRID", "tabela de dados" },
    { "DTREEITEM_LEVEL_LABEL", "N\u00edvel {0} {1}" },
    { "ROW_PIVOT_HEADER.GRID", "pontos de dados e itens do eixo y" },
    { "ACTIVATE", "Activar" },
    { "TOGGLE_MAXIMIZED", "Alternar Maximizados" },
    { "TABBAR.MENU_NAME", "Seleccionar separador" }
  };


  /**
   * Returns the shared array without copying; the base class reads it when the first lookup
   * arrives, so an edit to it after that is not seen, and a null key or value there throws
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
