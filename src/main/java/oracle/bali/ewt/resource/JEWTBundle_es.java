/*
 * Supplies the Spanish user-interface text for the ewt components as a ListResourceBundle. A
 * static two-column table maps string keys to translated strings, and getContents hands that table
 * to the ResourceBundle machinery. Callers normally reach it through ResourceBundle.getBundle with
 * a Spanish locale, which picks this class by its _es suffix and chains it to a parent bundle, so
 * a key not found here is looked up in the parent. The public String constants at the end repeat
 * the table's keys so callers can name an entry without typing the literal. Some values contain
 * MessageFormat placeholders such as {0}, which stay unfilled until a caller formats them.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * JEWTBundle_es.java
 * Client messages for the oracle.bali.ewt package in Spanish
 */
public class JEWTBundle_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key-to-value lookup. The method only has to return
   * the shared table; it builds nothing of its own on each call.
   */
  public Object[][] getContents() {
    // Returns the static array itself, not a copy, so a change a caller makes to one of its rows
    // would be seen by every later reader of contents.
    return contents;
  }

  static final Object[][] contents = {
                                       { "OK",  "Aceptar"},
                                       { "CANCEL",  "Cancelar"},
                                       { "HELP",  "A&yuda"},
                                       { "JEWTDIALOG.CLOSE",  "&Cerrar"},
                                       {"JEWTDIALOG.YES","&S\u00ed"},
                                       {"JEWTDIALOG.NO", "&No"},
                                       { "PAGEITEM.SELECT_LABEL", "Seleccionar &Valor para {0}:" },
                                       { "PAGEITEM.SELECT_DIALOG_TITLE", "Seleccionar Valor" },
                                       {"SHUTTLE.MOVE","&Agregar"},
                                       {"SHUTTLE.REMOVE","&Eliminar"},
                                       {"SHUTTLE.MOVE_ALL", "Agregar &Todo"},
                                       {"SHUTTLE.REMOVE_ALL", "E&liminar Todo"},
                                       {"SHUTTLE.COPY", "&Copiar"},
                                       {"SHUTTLE.COPY_ALL", "Copiar To&do"},
                                       {"SHUTTLE.REORDER_UP","A&rriba"},
                                       {"SHUTTLE.REORDER_DOWN","A&bajo"},
                                       {"SHUTTLE.REORDER_TOP", "&Principio"},
                                       {"SHUTTLE.REORDER_BOTTOM", "&Fin"},
                                       {"SHUTTLE.FROM_HEADER", "&Disponibles:"},
                                       {"SHUTTLE.TO_HEADER", "&Seleccionados:"},
                                       {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
                                       {"WIZARD.FINISH", "&Terminar"},
                                       {"WIZARD.APPLY", "&Aplicar"},
                                       {"WIZARD.PREV", "&Atr\u00e1s"},
                                       {"WIZARD.NEXT", "&Siguiente"},
                                       {"WIZARD.CANCEL", "Cancelar"},
                                       {"WIZARD.HELP", "A&yuda"},
                                       {"WIZARD.SAVE", "&Guardar" },
                                       {"WIZARD.CLOSE", "&Cerrar" },
                                       {"WIZARD.SKIP_NEXT_TIME_TEXT", "Omitir Esta &P\u00e1gina la Pr\u00f3xima Vez"},
                                       {"WIZARD.WELCOME", "Bienvenido"},
                                       {"WIZARD.TITLE_OTHER", "{0}: Paso {1,number,integer} de {2,number,integer}"},
                                       {"FONTPANE.FONT", "&Fuente:" },
                                       {"FONTPANE.SIZE", "&Tama\u00f1o:" },
                                       {"FONTPANE.STYLE", "Estilo:" },
                                       {"FONTPANE.BOLD", "Negrita" },
                                       {"FONTPANE.ITALIC", "Cursiva" },
                                       {"FONTPANE.UNDERLINE", "Subrayado" },
                                       {"FONTPANE.STRIKETHRU", "Tachado" },
                                       {"FONTPANE.SUPERSCRIPT", "Super\u00edndice" },
                                       {"FONTPANE.SUBSCRIPT", "Sub\u00edndice" },
                                       {"FONTPANE.COLOR", "Color" },
                                       {"FONTPANE.TEXT_COLOR", "Te&xto:" },
                                       {"FONTPANE.BACKGROUND_COLOR", "F&ondo:" },
                                       {"FONTPANE.BORDER_COLOR", "Bo&rde:" },
                                       {"FONTPANE.ALIGNMENT", "Alineaci\u00f3n" },
                                       {"FONTPANE.JUSTIFY_FULL", "Justificar" },
                                       {"FONTPANE.JUSTIFY_LEFT", "Izquierda" },
                                       {"FONTPANE.JUSTIFY_CENTER", "Centro" },
                                       {"FONTPANE.JUSTIFY_RIGHT", "Derecha" },
                                       {"FONTPANE.JUSTIFY_TOP", "Arriba" },
                                       {"FONTPANE.JUSTIFY_MIDDLE", "Medio" },
                                       {"FONTPANE.JUSTIFY_BOTTOM", "Abajo" },
                                       {"FONTPANE.JUSTIFY_START", "Inicio" },
                                       {"FONTPANE.JUSTIFY_END", "Final" },
                                       {"FONTPANE.WIDTH", "Es&paciado" },
                                       {"FONTPANE.CONDENSED", "Condensado" },
                                       {"FONTPANE.SEMI_CONDENSED", "Semi Condensado" },
                                       {"FONTPANE.NORMAL", "Normal" },
                                       {"FONTPANE.SEMI_EXPANDED", "Semi Expandido" },
                                       {"FONTPANE.EXPANDED", "Expandido" },
                                       {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
                                       {"FONTPANE.EXAMPLE", "Ejemplo:" },
                                       {"FONTPANE.SHOW_ACTUAL", "Ta&ma\u00f1o Real de la Fuente" },
                                       {"FONTDIALOG.TITLE", "Selector de Fuentes" },
                                       { "COLORCHOICE.NO_COLOR", "&Transparente" },
                                       { "COLORCHOICE.NONE", "&Ninguno" },
                                       { "COLORCHOICE.EDIT_COLOR", "&Personalizar..." },
                                       { "COLORCHOICE.AUTOMATIC", "&Autom\u00e1tico" },
                                       { "COLORCHOICE.DEFAULT", "Por &Defecto" },
                                       { "COLORCHOICE.DEFAULT_TOOLTIP", "Por Defecto: Rojo: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}" },
                                       { "COLORCHOICE.CUSTOM_TOOLTIP", "Personalizado: Rojo: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}" },
                                       { "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor de Paleta de Colores" },
                                       { "COLORPALETTE.AVAILABLE_COLORS", "&Colores Disponibles" },
                                       { "COLORPALETTE.CUSTOM_COLORS", "Colores &Personalizados" },
                                       { "COLORPALETTE.EDIT_COLOR", "&Editar Color Personalizado..." },
                                       { "COLORPALETTE.COLOR_NAME", "Nombre del Color:" },
                                       { "COLORPALETTE.NO_COLOR", "Sin Color" },
                                       { "COLORPALETTE.TOOLTIP", "Rojo: {0,number,integer}\nVerde: {1,number,integer}\nAzul: {2,number,integer}" },
                                       { "COLORCHOOSER.TITLE", "Selector de Color" },
                                       { "COLORCHOOSER.COLOR_SELECTOR", "&Todos los Colores:" },
                                       { "COLORCHOOSER.RED_LABEL", "&Rojo:" },
                                       { "COLORCHOOSER.GREEN_LABEL", "&Verde:" },
                                       { "COLORCHOOSER.BLUE_LABEL", "&Azul:" },
                                       { "COLORCHOOSER.HUE_LABEL", "&Matiz (grado):" },
                                       { "COLORCHOOSER.SAT_LABEL", "&Saturaci\u00f3n (%):" },
                                       { "COLORCHOOSER.BRIGHTNESS_LABEL", "&Brillo (%):" },
                                       { "COLORCHOOSER.LUM_LABEL", "&Luminosidad (%):" },
                                       { "COLORCHOOSER.RED_DESCRIPTION", "Rojo" },
                                       { "COLORCHOOSER.GREEN_DESCRIPTION", "Verde" },
                                       { "COLORCHOOSER.BLUE_DESCRIPTION", "Azul" },
                                       { "COLORCHOOSER.HUE_DESCRIPTION", "Matiz" },
                                       { "COLORCHOOSER.SAT_DESCRIPTION", "Saturaci\u00f3n" },
                                       { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brillo" },
                                       { "COLORCHOOSER.LUM_DESCRIPTION", "Luminosidad" },
                                       { "COLORCHOOSER.SELECTED_COLOR", "Nuevo:" },
                                       { "COLORCHOOSER.ORIGINAL_COLOR", "A&ctual:" },
                                       { "COLORCHOOSER.COLOR_NAME", "&Nombre del Color:" },
                                       { "COLORCHOOSER.HTML_LABEL", "C\u00f3digo He&x RGB:" },
                                       { "COLORCHOOSER.CYAN_LABEL", "&Cian (%):" },
                                       { "COLORCHOOSER.YELLOW_LABEL", "&Amarillo (%):" },
                                       { "COLORCHOOSER.MAGENTA_LABEL", "&Magenta (%):" },
                                       { "COLORCHOOSER.CYAN_DESCRIPTION", "Cian" },
                                       { "COLORCHOOSER.YELLOW_DESCRIPTION", "Amarillo" },
                                       { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
                                       { "CUSTOMCOLORPANE.TITLE", "Seleccionar Color Personalizado" },
                                       { "CUSTOMCOLORPANE.STANDARD_PALETTE", "&Paleta:" },
                                       { "CUSTOMCOLORPANE.CUSTOM_PALETTE", "P&ersonalizada:" },
                                       { "CUSTOMCOLORPANE.COLOR_NAME", "&Nombre:" },
                                       { "CUSTOMCOLORPANE.CUSTOM_BUTTON", "A&gregar a Personalizada" },
                                       { "COLORPICKERPANE.COLOR_LABEL", "C&olor:" },
                                       { "COLORPICKERPANE.TITLE", "Seleccionar Color" },
                                       { "PIVOT.MENU_SWAP", "Intercambiar con" },
                                       { "PIVOT.MENU_PIVOT", "Girar" },
                                       { "PIVOT.MENU_COLUMN", "Cabecera de Columna" },
                                       { "PIVOT.MENU_ROW", "Cabecera de Fila" },
                                       { "PIVOT.MENU_PAGING", "Componente de Paginaci\u00f3n" },
                                       { "PIVOT.MENU_LEVEL", "Nivel {0}" },
                                       { "PIVOT.MENU_BEFORE", "Antes de {0} " },
                                       { "PIVOT.MENU_AFTER", "Despu\u00e9s de {0}" },
                                       { "VALIDATION.MESSAGES", "&Mensajes:" },
                                      };
  /**
   * These constants hold the same strings as the first column of contents, with the dot in the key
   * replaced by an underscore in the field name. getContents does not read them, so renaming a key
   * means editing both the row and the constant. Because they are compile-time constants, javac
   * inlines their values into calling classes, and those classes must be recompiled if a value
   * changes.
   */
  public static final String OK = "OK";
  public static final String CANCEL = "CANCEL";
  public static final String HELP = "HELP";
  public static final String JEWTDIALOG_CLOSE = "JEWTDIALOG.CLOSE";
  public static final String JEWTDIALOG_YES = "JEWTDIALOG.YES";
  public static final String JEWTDIALOG_NO = "JEWTDIALOG.NO";
  /**
   * PAGEITEM_SELECT_LABEL's value, "Seleccionar &Valor para {0}:", takes one argument. Formatted
   * with MessageFormat and the argument "Color", it reads "Seleccionar &Valor para Color:", with
   * the ampersand left in place.
   */
  public static final String PAGEITEM_SELECT_LABEL = "PAGEITEM.SELECT_LABEL";
  public static final String PAGEITEM_SELECT_DIALOG_TITLE = "PAGEITEM.SELECT_DIALOG_TITLE";
  /**
   * The SHUTTLE keys cover the move, remove, copy and reorder captions and the two list headers.
   */
  public static final String SHUTTLE_MOVE = "SHUTTLE.MOVE";
  public static final String SHUTTLE_REMOVE = "SHUTTLE.REMOVE";
  public static final String SHUTTLE_MOVE_ALL = "SHUTTLE.MOVE_ALL";
  public static final String SHUTTLE_REMOVE_ALL = "SHUTTLE.REMOVE_ALL";
  public static final String SHUTTLE_COPY = "SHUTTLE.COPY";
  public static final String SHUTTLE_COPY_ALL = "SHUTTLE.COPY_ALL";
  public static final String SHUTTLE_REORDER_UP = "SHUTTLE.REORDER_UP";
  public static final String SHUTTLE_REORDER_DOWN = "SHUTTLE.REORDER_DOWN";
  public static final String SHUTTLE_REORDER_TOP = "SHUTTLE.REORDER_TOP";
  public static final String SHUTTLE_REORDER_BOTTOM = "SHUTTLE.REORDER_BOTTOM";
  public static final String SHUTTLE_FROM_HEADER = "SHUTTLE.FROM_HEADER";
  public static final String SHUTTLE_TO_HEADER = "SHUTTLE.TO_HEADER";
  /**
   * SHUTTLE_BUTTON_TOOL_TIP maps to the two-argument pattern "{0} ({1})". The arguments "Agregar"
   * and "X" give "Agregar (X)".
   */
  public static final String SHUTTLE_BUTTON_TOOL_TIP = "SHUTTLE.BUTTON_TOOL_TIP";
  /**
   * WIZARD_CANCEL and WIZARD_HELP, further down this group, map to the same text as CANCEL and
   * HELP, but they are separate rows, so a change to one does not carry over to the other.
   */
  public static final String WIZARD_FINISH = "WIZARD.FINISH";
  public static final String WIZARD_APPLY = "WIZARD.APPLY";
  public static final String WIZARD_PREV = "WIZARD.PREV";
  public static final String WIZARD_NEXT = "WIZARD.NEXT";
  public static final String WIZARD_CANCEL = "WIZARD.CANCEL";
  public static final String WIZARD_HELP = "WIZARD.HELP";
  public static final String WIZARD_SAVE = "WIZARD.SAVE";
  public static final String WIZARD_CLOSE = "WIZARD.CLOSE";
  public static final String WIZARD_SKIP_NEXT_TIME_TEXT = "WIZARD.SKIP_NEXT_TIME_TEXT";
  public static final String WIZARD_WELCOME = "WIZARD.WELCOME";
  /**
   * WIZARD_TITLE_OTHER's pattern takes a title and two numbers formatted as integers: the
   * arguments ("Config", 2, 5) give "Config: Paso 2 de 5". MessageFormat treats a single quote as
   * the start of quoted text, so any apostrophe added to this or another pattern must be doubled;
   * otherwise the placeholders after it print literally.
   */
  public static final String WIZARD_TITLE_OTHER = "WIZARD.TITLE_OTHER";
  /**
   * The FONTPANE keys map to the font pane's labels for font, size and style, text effects,
   * colours, alignment and width.
   */
  public static final String FONTPANE_FONT = "FONTPANE.FONT";
  public static final String FONTPANE_SIZE = "FONTPANE.SIZE";
  public static final String FONTPANE_STYLE = "FONTPANE.STYLE";
  public static final String FONTPANE_BOLD = "FONTPANE.BOLD";
  public static final String FONTPANE_ITALIC = "FONTPANE.ITALIC";
  public static final String FONTPANE_UNDERLINE = "FONTPANE.UNDERLINE";
  public static final String FONTPANE_STRIKETHRU = "FONTPANE.STRIKETHRU";
  public static final String FONTPANE_SUPERSCRIPT = "FONTPANE.SUPERSCRIPT";
  public static final String FONTPANE_SUBSCRIPT = "FONTPANE.SUBSCRIPT";
  public static final String FONTPANE_COLOR = "FONTPANE.COLOR";
  public static final String FONTPANE_TEXT_COLOR = "FONTPANE.TEXT_COLOR";
  public static final String FONTPANE_BACKGROUND_COLOR = "FONTPANE.BACKGROUND_COLOR";
  public static final String FONTPANE_BORDER_COLOR = "FONTPANE.BORDER_COLOR";
  public static final String FONTPANE_ALIGNMENT = "FONTPANE.ALIGNMENT";
  /**
   * The nine JUSTIFY keys hold alignment captions: full, left, centre, right, top, middle, bottom,
   * start and end.
   */
  public static final String FONTPANE_JUSTIFY_FULL = "FONTPANE.JUSTIFY_FULL";
  public static final String FONTPANE_JUSTIFY_LEFT = "FONTPANE.JUSTIFY_LEFT";
  public static final String FONTPANE_JUSTIFY_CENTER = "FONTPANE.JUSTIFY_CENTER";
  public static final String FONTPANE_JUSTIFY_RIGHT = "FONTPANE.JUSTIFY_RIGHT";
  public static final String FONTPANE_JUSTIFY_TOP = "FONTPANE.JUSTIFY_TOP";
  public static final String FONTPANE_JUSTIFY_MIDDLE = "FONTPANE.JUSTIFY_MIDDLE";
  public static final String FONTPANE_JUSTIFY_BOTTOM = "FONTPANE.JUSTIFY_BOTTOM";
  public static final String FONTPANE_JUSTIFY_START = "FONTPANE.JUSTIFY_START";
  public static final String FONTPANE_JUSTIFY_END = "FONTPANE.JUSTIFY_END";
  /**
   * FONTPANE_WIDTH maps to "Es&paciado"; the five keys after it run from condensed through normal
   * to expanded.
   */
  public static final String FONTPANE_WIDTH = "FONTPANE.WIDTH";
  public static final String FONTPANE_CONDENSED = "FONTPANE.CONDENSED";
  public static final String FONTPANE_SEMI_CONDENSED = "FONTPANE.SEMI_CONDENSED";
  public static final String FONTPANE_NORMAL = "FONTPANE.NORMAL";
  public static final String FONTPANE_SEMI_EXPANDED = "FONTPANE.SEMI_EXPANDED";
  public static final String FONTPANE_EXPANDED = "FONTPANE.EXPANDED";
  /**
   * FONTPANE_EXAMPLE_TEXT maps to the fixed sample string "Aaa Bbb Ccc", which is the same in any
   * language, while FONTPANE_EXAMPLE holds its translated caption.
   */
  public static final String FONTPANE_EXAMPLE_TEXT = "FONTPANE.EXAMPLE_TEXT";
  public static final String FONTPANE_EXAMPLE = "FONTPANE.EXAMPLE";
  public static final String FONTPANE_SHOW_ACTUAL = "FONTPANE.SHOW_ACTUAL";
  /**
   * FONTDIALOG_TITLE has its own prefix, separate from the FONTPANE keys around it.
   */
  public static final String FONTDIALOG_TITLE = "FONTDIALOG.TITLE";
  /**
   * COLORCHOICE_NO_COLOR and COLORCHOICE_NONE are distinct rows with different text,
   * "&Transparente" and "&Ninguno", so they cannot be merged without changing what users see.
   */
  public static final String COLORCHOICE_NO_COLOR = "COLORCHOICE.NO_COLOR";
  public static final String COLORCHOICE_NONE = "COLORCHOICE.NONE";
  public static final String COLORCHOICE_EDIT_COLOR = "COLORCHOICE.EDIT_COLOR";
  public static final String COLORCHOICE_AUTOMATIC = "COLORCHOICE.AUTOMATIC";
  public static final String COLORCHOICE_DEFAULT = "COLORCHOICE.DEFAULT";
  /**
   * The two COLORCHOICE tooltip patterns each take three integer arguments for red, green and
   * blue: the arguments (255, 0, 128) give "Por Defecto: Rojo: 255, Verde: 0, Azul: 128".
   */
  public static final String COLORCHOICE_DEFAULT_TOOLTIP = "COLORCHOICE.DEFAULT_TOOLTIP";
  public static final String COLORCHOICE_CUSTOM_TOOLTIP = "COLORCHOICE.CUSTOM_TOOLTIP";
  /**
   * The COLORPALETTE keys cover the palette editor's title, its two list headers, the edit button,
   * the name label and the no-colour entry.
   */
  public static final String COLORPALETTE_COLOR_PALETTE_TITLE = "COLORPALETTE.COLOR_PALETTE_TITLE";
  public static final String COLORPALETTE_AVAILABLE_COLORS = "COLORPALETTE.AVAILABLE_COLORS";
  public static final String COLORPALETTE_CUSTOM_COLORS = "COLORPALETTE.CUSTOM_COLORS";
  public static final String COLORPALETTE_EDIT_COLOR = "COLORPALETTE.EDIT_COLOR";
  public static final String COLORPALETTE_COLOR_NAME = "COLORPALETTE.COLOR_NAME";
  public static final String COLORPALETTE_NO_COLOR = "COLORPALETTE.NO_COLOR";
  /**
   * COLORPALETTE_TOOLTIP contains \n escapes, so the formatted text spans three lines, one per
   * channel. For the arguments (10, 20, 30) the lines are "Rojo: 10", "Verde: 20" and "Azul: 30".
   */
  public static final String COLORPALETTE_TOOLTIP = "COLORPALETTE.TOOLTIP";
  /**
   * Most COLORCHOOSER channel keys come in pairs: a LABEL value that carries an ampersand and
   * sometimes a unit, and a DESCRIPTION value that holds the bare channel name.
   */
  public static final String COLORCHOOSER_TITLE = "COLORCHOOSER.TITLE";
  public static final String COLORCHOOSER_COLOR_SELECTOR = "COLORCHOOSER.COLOR_SELECTOR";
  public static final String COLORCHOOSER_RED_LABEL = "COLORCHOOSER.RED_LABEL";
  public static final String COLORCHOOSER_GREEN_LABEL = "COLORCHOOSER.GREEN_LABEL";
  public static final String COLORCHOOSER_BLUE_LABEL = "COLORCHOOSER.BLUE_LABEL";
  /**
   * HUE_LABEL's text gives degrees as the unit, while the SAT, BRIGHTNESS and LUM labels give
   * percent.
   */
  public static final String COLORCHOOSER_HUE_LABEL = "COLORCHOOSER.HUE_LABEL";
  public static final String COLORCHOOSER_SAT_LABEL = "COLORCHOOSER.SAT_LABEL";
  public static final String COLORCHOOSER_BRIGHTNESS_LABEL = "COLORCHOOSER.BRIGHTNESS_LABEL";
  public static final String COLORCHOOSER_LUM_LABEL = "COLORCHOOSER.LUM_LABEL";
  public static final String COLORCHOOSER_RED_DESCRIPTION = "COLORCHOOSER.RED_DESCRIPTION";
  public static final String COLORCHOOSER_GREEN_DESCRIPTION = "COLORCHOOSER.GREEN_DESCRIPTION";
  public static final String COLORCHOOSER_BLUE_DESCRIPTION = "COLORCHOOSER.BLUE_DESCRIPTION";
  public static final String COLORCHOOSER_HUE_DESCRIPTION = "COLORCHOOSER.HUE_DESCRIPTION";
  public static final String COLORCHOOSER_SAT_DESCRIPTION = "COLORCHOOSER.SAT_DESCRIPTION";
  public static final String COLORCHOOSER_BRIGHTNESS_DESCRIPTION = "COLORCHOOSER.BRIGHTNESS_DESCRIPTION";
  public static final String COLORCHOOSER_LUM_DESCRIPTION = "COLORCHOOSER.LUM_DESCRIPTION";
  /**
   * SELECTED_COLOR ("Nuevo:") has no ampersand, while ORIGINAL_COLOR ("A&ctual:") and COLOR_NAME
   * do.
   */
  public static final String COLORCHOOSER_SELECTED_COLOR = "COLORCHOOSER.SELECTED_COLOR";
  public static final String COLORCHOOSER_ORIGINAL_COLOR = "COLORCHOOSER.ORIGINAL_COLOR";
  public static final String COLORCHOOSER_COLOR_NAME = "COLORCHOOSER.COLOR_NAME";
  public static final String COLORCHOOSER_HTML_LABEL = "COLORCHOOSER.HTML_LABEL";
  /**
   * The cyan, yellow and magenta keys repeat the label and description pairing of the RGB keys
   * above, declared in the order cyan, yellow, magenta.
   */
  public static final String COLORCHOOSER_CYAN_LABEL = "COLORCHOOSER.CYAN_LABEL";
  public static final String COLORCHOOSER_YELLOW_LABEL = "COLORCHOOSER.YELLOW_LABEL";
  public static final String COLORCHOOSER_MAGENTA_LABEL = "COLORCHOOSER.MAGENTA_LABEL";
  public static final String COLORCHOOSER_CYAN_DESCRIPTION = "COLORCHOOSER.CYAN_DESCRIPTION";
  public static final String COLORCHOOSER_YELLOW_DESCRIPTION = "COLORCHOOSER.YELLOW_DESCRIPTION";
  public static final String COLORCHOOSER_MAGENTA_DESCRIPTION = "COLORCHOOSER.MAGENTA_DESCRIPTION";
  /**
   * The CUSTOMCOLORPANE keys map to the custom colour pane's title, its standard and custom
   * palette labels, the name field and the add button.
   */
  public static final String CUSTOMCOLORPANE_TITLE = "CUSTOMCOLORPANE.TITLE";
  public static final String CUSTOMCOLORPANE_STANDARD_PALETTE = "CUSTOMCOLORPANE.STANDARD_PALETTE";
  public static final String CUSTOMCOLORPANE_CUSTOM_PALETTE = "CUSTOMCOLORPANE.CUSTOM_PALETTE";
  public static final String CUSTOMCOLORPANE_COLOR_NAME = "CUSTOMCOLORPANE.COLOR_NAME";
  public static final String CUSTOMCOLORPANE_CUSTOM_BUTTON = "CUSTOMCOLORPANE.CUSTOM_BUTTON";
  /**
   * The two COLORPICKERPANE keys hold the colour field label and the pane title.
   */
  public static final String COLORPICKERPANE_COLOR_LABEL = "COLORPICKERPANE.COLOR_LABEL";
  public static final String COLORPICKERPANE_TITLE = "COLORPICKERPANE.TITLE";
  /**
   * The PIVOT keys hold menu captions, and none of their values contains an ampersand.
   */
  public static final String PIVOT_MENU_SWAP = "PIVOT.MENU_SWAP";
  public static final String PIVOT_MENU_PIVOT = "PIVOT.MENU_PIVOT";
  public static final String PIVOT_MENU_COLUMN = "PIVOT.MENU_COLUMN";
  public static final String PIVOT_MENU_ROW = "PIVOT.MENU_ROW";
  public static final String PIVOT_MENU_PAGING = "PIVOT.MENU_PAGING";
  /**
   * MENU_LEVEL, MENU_BEFORE and MENU_AFTER each take one argument: "Nivel {0}" with 3 gives "Nivel
   * 3", and MENU_AFTER with "Fila" gives "Después de Fila".
   */
  public static final String PIVOT_MENU_LEVEL = "PIVOT.MENU_LEVEL";
  public static final String PIVOT_MENU_BEFORE = "PIVOT.MENU_BEFORE";
  public static final String PIVOT_MENU_AFTER = "PIVOT.MENU_AFTER";
  /**
   * VALIDATION_MESSAGES is the last key. A new entry needs a row in contents and, if callers
   * should refer to it by name, a matching constant here.
   */
  public static final String VALIDATION_MESSAGES = "VALIDATION.MESSAGES";
}
