/*
 * Supplies Polish display text for dialog, shuttle, wizard, font, color, pivot and validation
 * labels through Java's ListResourceBundle lookup. The static contents table pairs each string key
 * with its text. getContents hands that table to ListResourceBundle, which builds its key lookup
 * from it on first use. The public String constants give callers the key names, so keys are not
 * retyped at each call site. ResourceBundle.getBundle picks this class by its _pl suffix when
 * asked for a Polish locale, and a key not found here is looked up in the parent bundle chain
 * before a MissingResourceException is thrown.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state; all data lives in the static contents array and the constants, so
 * every instance answers the same keys with the same values.
 */
public class JEWTBundle_pl extends ListResourceBundle {
    /**
     * Returns the shared static array itself on each call, not a copy. ListResourceBundle reads it
     * once per bundle instance to fill its lookup map. Each row must hold a String key and then a
     * value; a null key or value makes that load throw NullPointerException. Rows are put into the
     * map in order, so if a key appeared twice the later row would win.
     */
    @Override
    public Object[][] getContents() {return contents;}
    
    /**
     * Each row is {key, Polish text}. Keys are a dotted group prefix plus a name, and the
     * constants below repeat them with underscores for dots, so renaming a key means changing
     * both. The '&' characters stay in the returned text; this class does not strip or act on
     * them. Texts with {n} follow java.text.MessageFormat pattern syntax when a caller formats
     * them. In that syntax a literal single quote must be written twice, and {n,number,integer}
     * prints a whole number, so an argument of 2.6 shows as 3.
     */
    static final Object[][] contents = { 
      {"OK", "OK"},
      {"CANCEL", "Anuluj"},
      {"HELP", "Pomo&c"},
    
      {"JEWTDIALOG.CLOSE", "&Zamknij"}, 
      {"JEWTDIALOG.YES", "&Tak"}, 
      {"JEWTDIALOG.NO", "&Nie"}, 
    
      {"PAGEITEM.SELECT_LABEL", "Proszę wybrać &wartość dla {0}:"},
      {"PAGEITEM.SELECT_DIALOG_TITLE", "Wybieranie wartości"},
      
      //The transfer panel buttons:
      {"SHUTTLE.MOVE", "Dod&aj"}, 
      {"SHUTTLE.REMOVE", "&Usuń"}, 
      {"SHUTTLE.MOVE_ALL", "D&odaj wszystkie"},
      {"SHUTTLE.REMOVE_ALL", "U&suń wszystkie"},
      {"SHUTTLE.COPY", "&Kopiuj"},
      {"SHUTTLE.COPY_ALL", "K&opiuj wszystkie"},
      {"SHUTTLE.REORDER_UP", "W &górę"}, 
      {"SHUTTLE.REORDER_DOWN", "W &dół"}, 
      {"SHUTTLE.REORDER_TOP", "Na gó&rę"}, 
      {"SHUTTLE.REORDER_BOTTOM", "&Na dół"}, 
      {"SHUTTLE.FROM_HEADER", "Dos&tępne:"},
      {"SHUTTLE.TO_HEADER", "Wy&brane:"},
      {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
      
      //The wizard buttons:
      {"WIZARD.FINISH", "Za&kończ"},
      {"WIZARD.APPLY", "&Zastosuj"},
      {"WIZARD.PREV", "&Wstecz"},
      {"WIZARD.NEXT", "&Dalej"},
      {"WIZARD.CANCEL", "Anuluj"},
    
      {"WIZARD.HELP", "Pomo&c"},
    
      {"WIZARD.SAVE", "Zapi&sz"},
      {"WIZARD.CLOSE", "Zam&knij"},
    
      {"WIZARD.SKIP_NEXT_TIME_TEXT", "&Następnym razem pomiń tę stronę"},
      {"WIZARD.WELCOME", "Witamy"},
      {"WIZARD.TITLE_OTHER", "{0} - Etap {1,number,integer} z {2,number,integer}"},
      
      {"FONTPANE.FONT", "C&zcionka:"},
      {"FONTPANE.SIZE", "&Rozmiar:"},
      {"FONTPANE.STYLE", "Styl:"},
      {"FONTPANE.BOLD", "Pogrubienie"},
      {"FONTPANE.ITALIC", "Kursywa"},
      {"FONTPANE.UNDERLINE", "Podkreślenie"},
      {"FONTPANE.STRIKETHRU", "Przekreślenie"},
      {"FONTPANE.SUPERSCRIPT", "Indeks górny"},
      {"FONTPANE.SUBSCRIPT", "Indeks dolny"},
      {"FONTPANE.COLOR", "Kolor"},
      {"FONTPANE.TEXT_COLOR", "&Tekst:"},
      {"FONTPANE.BACKGROUND_COLOR", "T&ło:"},
      {"FONTPANE.BORDER_COLOR", "&Krawędź:"},
      {"FONTPANE.ALIGNMENT", "Wyrównanie"},    
      {"FONTPANE.JUSTIFY_FULL", "Wyjustowane"},
      {"FONTPANE.JUSTIFY_LEFT", "Do lewej"},
      {"FONTPANE.JUSTIFY_CENTER", "Wyśrodkowane"},
      {"FONTPANE.JUSTIFY_RIGHT", "Do prawej"},
      {"FONTPANE.JUSTIFY_TOP", "Do góry"},
      {"FONTPANE.JUSTIFY_MIDDLE", "Do środka"},
      {"FONTPANE.JUSTIFY_BOTTOM", "Do dołu"},
      {"FONTPANE.JUSTIFY_START", "Początek"},
      {"FONTPANE.JUSTIFY_END", "Koniec"},
      {"FONTPANE.WIDTH", "&Odstępy"},
      {"FONTPANE.CONDENSED", "Zagęszczone"},
      {"FONTPANE.SEMI_CONDENSED", "Półzagęszczone"},
      {"FONTPANE.NORMAL", "Normalne"},
      {"FONTPANE.SEMI_EXPANDED", "Półrozszerzone"},
      {"FONTPANE.EXPANDED", "Rozszerzone"},
      {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
      {"FONTPANE.EXAMPLE", "Przykład:"},
      {"FONTPANE.SHOW_ACTUAL", "&Faktyczny rozmiar czcionki"},
      {"FONTDIALOG.TITLE", "Wybieranie czcionki"},
      
      {"COLORCHOICE.NO_COLOR", "&Przezroczysty"},
      {"COLORCHOICE.NONE", "&Brak"},
      {"COLORCHOICE.EDIT_COLOR", "&Niestandardowy..."},
      {"COLORCHOICE.AUTOMATIC", "&Automatyczny"},
      {"COLORCHOICE.DEFAULT", "&Domyślny"},
      {"COLORCHOICE.DEFAULT_TOOLTIP", "Domyślny: czerwony: {0,number,integer}, zielony: {1,number,integer}, niebieski: {2,number,integer}"},
      {"COLORCHOICE.CUSTOM_TOOLTIP", "Niestandardowy: czerwony: {0,number,integer}, zielony: {1,number,integer}, niebieski: {2,number,integer}"},
      
      {"COLORPALETTE.COLOR_PALETTE_TITLE", "Edytor palety kolorów"},
      {"COLORPALETTE.AVAILABLE_COLORS", "&Dostępne kolory"},
      {"COLORPALETTE.CUSTOM_COLORS", "Kolory &niestandardowe"},
      {"COLORPALETTE.EDIT_COLOR", "&Edytuj kolory niestandardowe..."},
      {"COLORPALETTE.COLOR_NAME", "Nazwa koloru:"},
      {"COLORPALETTE.NO_COLOR", "Bez koloru"},
      {"COLORPALETTE.TOOLTIP", "Czerwony: {0,number,integer}\nZielony: {1,number,integer}\nNiebieski: {2,number,integer}"},
      
      {"COLORCHOOSER.TITLE", "Wybieranie kolorów"},
      {"COLORCHOOSER.COLOR_SELECTOR", "&Wszystkie kolory:"},
      {"COLORCHOOSER.RED_LABEL", "Cze&rwony:"},
      {"COLORCHOOSER.GREEN_LABEL", "&Zielony:"},
      {"COLORCHOOSER.BLUE_LABEL", "Nie&bieski:"},
      {"COLORCHOOSER.HUE_LABEL", "&Barwa (stopień):"},
      {"COLORCHOOSER.SAT_LABEL", "Na&sycenie (%):"},
      {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Jaskrawość (%):"},
      {"COLORCHOOSER.LUM_LABEL", "&Luminancja (%):"},
      {"COLORCHOOSER.RED_DESCRIPTION", "Czerwony"},
      {"COLORCHOOSER.GREEN_DESCRIPTION", "Zielony"},
      {"COLORCHOOSER.BLUE_DESCRIPTION", "Niebieski"},
      {"COLORCHOOSER.HUE_DESCRIPTION", "Barwa"},
      {"COLORCHOOSER.SAT_DESCRIPTION", "Nasycenie"},
      {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Jaskrawość"},
      {"COLORCHOOSER.LUM_DESCRIPTION", "Luminancja"},
      {"COLORCHOOSER.SELECTED_COLOR", "Nowy:"},
      {"COLORCHOOSER.ORIGINAL_COLOR", "Bi&eżący:"},
      {"COLORCHOOSER.COLOR_NAME", "&Nazwa koloru:"},
      {"COLORCHOOSER.HTML_LABEL", "R&GB szesnastkowo:"},
      {"COLORCHOOSER.CYAN_LABEL", "&Niebieskozielony (%):"},
      {"COLORCHOOSER.YELLOW_LABEL", "Żół&ty (%):"},
      {"COLORCHOOSER.MAGENTA_LABEL", "&Purpurowy (%):"},
      {"COLORCHOOSER.CYAN_DESCRIPTION", "Niebieskozielony"},
      {"COLORCHOOSER.YELLOW_DESCRIPTION", "Żółty"},
      {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Purpurowy"},
      
      {"CUSTOMCOLORPANE.TITLE", "Wybór koloru niestandardowego"},
      {"CUSTOMCOLORPANE.STANDARD_PALETTE", "&Paleta:"},
      {"CUSTOMCOLORPANE.CUSTOM_PALETTE", "Nies&tandardowy:"},
      {"CUSTOMCOLORPANE.COLOR_NAME", "&Nazwa:"},
      {"CUSTOMCOLORPANE.CUSTOM_BUTTON", "&Dodaj do niestandardowych"},
      
      {"COLORPICKERPANE.COLOR_LABEL", "K&olor:"},
      {"COLORPICKERPANE.TITLE", "Wybieranie koloru"},
    
      {"PIVOT.MENU_SWAP", "Zamień z"},
      {"PIVOT.MENU_PIVOT", "Przestaw do"},
      {"PIVOT.MENU_COLUMN", "Nagłówek kolumny"},
      {"PIVOT.MENU_ROW", "Nagłówek wiersza"},
      {"PIVOT.MENU_PAGING", "Element stronicowy"},
      {"PIVOT.MENU_LEVEL", "Poziom {0}"},
      {"PIVOT.MENU_BEFORE", "Przed {0} "},
      {"PIVOT.MENU_AFTER", "Po {0}"},
      
      {"VALIDATION.MESSAGES", "Kom&unikaty:"}
    };
  
    /**
     * The key and its text are both "OK", so a caller passing the literal key gets the same string
     * back whether or not the lookup succeeds.
     */
    public static final String OK = "OK";
      
    /**
     * Same Polish text as WIZARD.CANCEL but a separate key, so either can be changed without
     * affecting the other.
     */
    public static final String CANCEL = "CANCEL";
      
    /**
     * Shares its text with WIZARD.HELP under a different key; the '&' mark sits in a different
     * position than in JEWTDIALOG.CLOSE.
     */
    public static final String HELP = "HELP";
      
    /**
     * Dialog button keys; their values each carry one '&' ahead of the first letter.
     */
    public static final String JEWTDIALOG_CLOSE = "JEWTDIALOG.CLOSE";
      
    public static final String JEWTDIALOG_YES = "JEWTDIALOG.YES";
    
    public static final String JEWTDIALOG_NO = "JEWTDIALOG.NO";
      
    /**
     * Its text holds one {0} placeholder. With MessageFormat and an argument "Kolor", {0} is
     * replaced by "Kolor" and the rest of the sentence is kept unchanged.
     */
    public static final String PAGEITEM_SELECT_LABEL = "PAGEITEM.SELECT_LABEL";
    
    /**
     * Title text with no placeholder, so it can be shown without formatting.
     */
    public static final String PAGEITEM_SELECT_DIALOG_TITLE =
            "PAGEITEM.SELECT_DIALOG_TITLE";
      
    /**
     * The shuttle group starts here. In the table these button labels each carry one '&', placed
     * on different letters.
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
      
    public static final String SHUTTLE_REORDER_BOTTOM = 
            "SHUTTLE.REORDER_BOTTOM";
      
    /**
     * The header for the left list; its text ends with a colon, like SHUTTLE.TO_HEADER.
     */
    public static final String SHUTTLE_FROM_HEADER = "SHUTTLE.FROM_HEADER";

    public static final String SHUTTLE_TO_HEADER = "SHUTTLE.TO_HEADER";
      
    /**
     * The pattern "{0} ({1})" joins two arguments. Formatting it with "A" and "B" gives "A (B)",
     * and the value adds no Polish words of its own.
     */
    public static final String SHUTTLE_BUTTON_TOOL_TIP = "SHUTTLE.BUTTON_TOOL_TIP";
      
    /**
     * The wizard button keys begin here. They are kept apart from the top-level OK/CANCEL/HELP
     * keys even where the texts match.
     */
    public static final String WIZARD_FINISH = "WIZARD.FINISH";
      
    public static final String WIZARD_APPLY = "WIZARD.APPLY";
      
    public static final String WIZARD_PREV = "WIZARD.PREV";
      
    public static final String WIZARD_NEXT = "WIZARD.NEXT";
      
    public static final String WIZARD_CANCEL = "WIZARD.CANCEL";
      
    public static final String WIZARD_HELP = "WIZARD.HELP";
      
    public static final String WIZARD_SAVE = "WIZARD.SAVE";
    
    public static final String WIZARD_CLOSE = "WIZARD.CLOSE";
      
    /**
     * A check-box style sentence with one '&'; it has no placeholder.
     */
    public static final String WIZARD_SKIP_NEXT_TIME_TEXT =
            "WIZARD.SKIP_NEXT_TIME_TEXT";

    public static final String WIZARD_WELCOME = "WIZARD.WELCOME";
    
    /**
     * Formatting this pattern with "Setup", 2 and 5 through MessageFormat yields "Setup - Etap 2 z
     * 5". Arguments 1 and 2 use the number,integer style, so 2.0 prints as 2.
     */
    public static final String WIZARD_TITLE_OTHER = "WIZARD.TITLE_OTHER";

    /**
     * The font pane keys start here. Only some of these values carry '&'; style, alignment and
     * width-variant names have none.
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
    
    public static final String FONTPANE_BACKGROUND_COLOR = 
            "FONTPANE.BACKGROUND_COLOR";
    
    public static final String FONTPANE_BORDER_COLOR = "FONTPANE.BORDER_COLOR";
    
    /**
     * The alignment group heading; the JUSTIFY_* keys after it hold the individual choices,
     * including vertical ones (top, middle, bottom) and start/end.
     */
    public static final String FONTPANE_ALIGNMENT = "FONTPANE.ALIGNMENT";
    
    public static final String FONTPANE_JUSTIFY_FULL = "FONTPANE.JUSTIFY_FULL";
    
    public static final String FONTPANE_JUSTIFY_LEFT = "FONTPANE.JUSTIFY_LEFT";
    
    public static final String FONTPANE_JUSTIFY_CENTER = 
            "FONTPANE.JUSTIFY_CENTER";
    
    public static final String FONTPANE_JUSTIFY_RIGHT = 
            "FONTPANE.JUSTIFY_RIGHT";
    
    public static final String FONTPANE_JUSTIFY_TOP = "FONTPANE.JUSTIFY_TOP";
    
    public static final String FONTPANE_JUSTIFY_MIDDLE = 
            "FONTPANE.JUSTIFY_MIDDLE";
    
    public static final String FONTPANE_JUSTIFY_BOTTOM = 
            "FONTPANE.JUSTIFY_BOTTOM";
    
    public static final String FONTPANE_JUSTIFY_START = 
            "FONTPANE.JUSTIFY_START";
    
    public static final String FONTPANE_JUSTIFY_END = "FONTPANE.JUSTIFY_END";
    
    /**
     * A heading over the five CONDENSED through EXPANDED choices that follow.
     */
    public static final String FONTPANE_WIDTH = "FONTPANE.WIDTH";
    
    public static final String FONTPANE_CONDENSED = "FONTPANE.CONDENSED";
    
    public static final String FONTPANE_SEMI_CONDENSED = 
            "FONTPANE.SEMI_CONDENSED";
    
    public static final String FONTPANE_NORMAL = "FONTPANE.NORMAL";
    
    public static final String FONTPANE_SEMI_EXPANDED = 
            "FONTPANE.SEMI_EXPANDED";
    
    public static final String FONTPANE_EXPANDED = "FONTPANE.EXPANDED";
    
    /**
     * Its value is sample text shown under FONTPANE.EXAMPLE, not a label, and has no '&' or
     * placeholder.
     */
    public static final String FONTPANE_EXAMPLE_TEXT = 
            "FONTPANE.EXAMPLE_TEXT";
    
    public static final String FONTPANE_EXAMPLE = "FONTPANE.EXAMPLE";
    
    public static final String FONTPANE_SHOW_ACTUAL = "FONTPANE.SHOW_ACTUAL";
    
    /**
     * The only FONTDIALOG key; it is grouped with the font pane keys in both the table and the
     * constants.
     */
    public static final String FONTDIALOG_TITLE = "FONTDIALOG.TITLE";

    /**
     * The color choice keys begin here. In the table the first five values carry '&', and the two
     * tooltip values do not.
     */
    public static final String COLORCHOICE_NO_COLOR = "COLORCHOICE.NO_COLOR";
    
    public static final String COLORCHOICE_NONE = "COLORCHOICE.NONE";
    
    public static final String COLORCHOICE_EDIT_COLOR = 
            "COLORCHOICE.EDIT_COLOR";
    
    public static final String COLORCHOICE_AUTOMATIC = 
            "COLORCHOICE.AUTOMATIC";

    public static final String COLORCHOICE_DEFAULT = "COLORCHOICE.DEFAULT";
    
    /**
     * The tooltip pattern takes three numbers. Formatting it with 255, 128 and 0 gives "Domyślny:
     * czerwony: 255, zielony: 128, niebieski: 0". COLORCHOICE.CUSTOM_TOOLTIP differs only in its
     * leading word.
     */
    public static final String COLORCHOICE_DEFAULT_TOOLTIP = 
            "COLORCHOICE.DEFAULT_TOOLTIP";
    
    public static final String COLORCHOICE_CUSTOM_TOOLTIP = 
            "COLORCHOICE.CUSTOM_TOOLTIP";

    /**
     * The palette editor keys begin here.
     */
    public static final String COLORPALETTE_COLOR_PALETTE_TITLE = 
            "COLORPALETTE.COLOR_PALETTE_TITLE";
    
    public static final String COLORPALETTE_AVAILABLE_COLORS = 
            "COLORPALETTE.AVAILABLE_COLORS";
    
    public static final String COLORPALETTE_CUSTOM_COLORS = 
            "COLORPALETTE.CUSTOM_COLORS";
    
    public static final String COLORPALETTE_EDIT_COLOR = 
            "COLORPALETTE.EDIT_COLOR";
            
    public static final String COLORPALETTE_COLOR_NAME = 
            "COLORPALETTE.COLOR_NAME";
    
    public static final String COLORPALETTE_NO_COLOR = 
            "COLORPALETTE.NO_COLOR";
    
    /**
     * Unlike the COLORCHOICE tooltips, this pattern splits its three numbers across three lines
     * with '\n'. Formatting it with 10, 20 and 30 gives three lines, each naming one channel with
     * its value.
     */
    public static final String COLORPALETTE_TOOLTIP = 
            "COLORPALETTE.TOOLTIP";

    /**
     * The color chooser keys begin here, with a *_LABEL key and a *_DESCRIPTION key for each
     * channel. The labels carry '&' and units in parentheses; the descriptions are bare names.
     */
    public static final String COLORCHOOSER_TITLE = 
            "COLORCHOOSER.TITLE";
    
    public static final String COLORCHOOSER_COLOR_SELECTOR = 
            "COLORCHOOSER.COLOR_SELECTOR";
    
    public static final String COLORCHOOSER_RED_LABEL = 
            "COLORCHOOSER.RED_LABEL";
    
    public static final String COLORCHOOSER_GREEN_LABEL = 
            "COLORCHOOSER.GREEN_LABEL";
    
    public static final String COLORCHOOSER_BLUE_LABEL = 
            "COLORCHOOSER.BLUE_LABEL";
    
    public static final String COLORCHOOSER_HUE_LABEL = 
            "COLORCHOOSER.HUE_LABEL";
    
    public static final String COLORCHOOSER_SAT_LABEL = 
            "COLORCHOOSER.SAT_LABEL";
    
    public static final String COLORCHOOSER_BRIGHTNESS_LABEL = 
            "COLORCHOOSER.BRIGHTNESS_LABEL";
    
    public static final String COLORCHOOSER_LUM_LABEL = 
            "COLORCHOOSER.LUM_LABEL";
    
    public static final String COLORCHOOSER_RED_DESCRIPTION = 
            "COLORCHOOSER.RED_DESCRIPTION";
    
    public static final String COLORCHOOSER_GREEN_DESCRIPTION = 
            "COLORCHOOSER.GREEN_DESCRIPTION";
    
    public static final String COLORCHOOSER_BLUE_DESCRIPTION = 
            "COLORCHOOSER.BLUE_DESCRIPTION";
    
    public static final String COLORCHOOSER_HUE_DESCRIPTION = 
            "COLORCHOOSER.HUE_DESCRIPTION";
    
    public static final String COLORCHOOSER_SAT_DESCRIPTION = 
            "COLORCHOOSER.SAT_DESCRIPTION";
    
    public static final String COLORCHOOSER_BRIGHTNESS_DESCRIPTION = 
            "COLORCHOOSER.BRIGHTNESS_DESCRIPTION";

    public static final String COLORCHOOSER_LUM_DESCRIPTION = 
            "COLORCHOOSER.LUM_DESCRIPTION";

    public static final String COLORCHOOSER_SELECTED_COLOR = 
            "COLORCHOOSER.SELECTED_COLOR";

    public static final String COLORCHOOSER_ORIGINAL_COLOR = 
            "COLORCHOOSER.ORIGINAL_COLOR";
    
    public static final String COLORCHOOSER_COLOR_NAME = 
            "COLORCHOOSER.COLOR_NAME";
    
    /**
     * The label text names a hexadecimal RGB field; the bundle supplies only the label, not the
     * value format.
     */
    public static final String COLORCHOOSER_HTML_LABEL = 
            "COLORCHOOSER.HTML_LABEL";
    
    /**
     * The CYAN, YELLOW and MAGENTA labels show percentages, like the saturation, brightness and
     * luminance labels above.
     */
    public static final String COLORCHOOSER_CYAN_LABEL = 
            "COLORCHOOSER.CYAN_LABEL";
    
    public static final String COLORCHOOSER_YELLOW_LABEL = 
            "COLORCHOOSER.YELLOW_LABEL";
    
    public static final String COLORCHOOSER_MAGENTA_LABEL = 
            "COLORCHOOSER.MAGENTA_LABEL";
    
    public static final String COLORCHOOSER_CYAN_DESCRIPTION = 
            "COLORCHOOSER.CYAN_DESCRIPTION";
    
    public static final String COLORCHOOSER_YELLOW_DESCRIPTION = 
            "COLORCHOOSER.YELLOW_DESCRIPTION";
    
    public static final String COLORCHOOSER_MAGENTA_DESCRIPTION = 
            "COLORCHOOSER.MAGENTA_DESCRIPTION";

    /**
     * The custom color pane keys begin here.
     */
    public static final String CUSTOMCOLORPANE_TITLE = 
            "CUSTOMCOLORPANE.TITLE";

    public static final String CUSTOMCOLORPANE_STANDARD_PALETTE = 
            "CUSTOMCOLORPANE.STANDARD_PALETTE";

    public static final String CUSTOMCOLORPANE_CUSTOM_PALETTE = 
            "CUSTOMCOLORPANE.CUSTOM_PALETTE";
    
    public static final String CUSTOMCOLORPANE_COLOR_NAME = 
            "CUSTOMCOLORPANE.COLOR_NAME";
    
    public static final String CUSTOMCOLORPANE_CUSTOM_BUTTON = 
            "CUSTOMCOLORPANE.CUSTOM_BUTTON";

    /**
     * The two color picker keys; COLORPICKERPANE.TITLE is a plain title with no '&'.
     */
    public static final String COLORPICKERPANE_COLOR_LABEL = 
            "COLORPICKERPANE.COLOR_LABEL";
    
    public static final String COLORPICKERPANE_TITLE = 
            "COLORPICKERPANE.TITLE";
    
    /**
     * The pivot menu keys begin here. In the table none of their values carries '&'.
     */
    public static final String PIVOT_MENU_SWAP = "PIVOT.MENU_SWAP";
    
    public static final String PIVOT_MENU_PIVOT = "PIVOT.MENU_PIVOT";
    
    public static final String PIVOT_MENU_COLUMN = "PIVOT.MENU_COLUMN";
    
    public static final String PIVOT_MENU_ROW = "PIVOT.MENU_ROW";
    
    public static final String PIVOT_MENU_PAGING = "PIVOT.MENU_PAGING";
    
    /**
     * Formatting with 3 gives "Poziom 3". The placeholder has no number style, so MessageFormat
     * formats a numeric argument with its default number format.
     */
    public static final String PIVOT_MENU_LEVEL = "PIVOT.MENU_LEVEL";
    
    /**
     * Its text places {0} after a fixed prefix, and PIVOT.MENU_AFTER follows the same shape.
     * Formatting with "X" puts "X" in place of {0}.
     */
    public static final String PIVOT_MENU_BEFORE = "PIVOT.MENU_BEFORE";

    public static final String PIVOT_MENU_AFTER = "PIVOT.MENU_AFTER";

    /**
     * The last row of the table holds this key with no comma after it, so a row appended after it
     * needs a comma added first.
     */
    public static final String VALIDATION_MESSAGES = "VALIDATION.MESSAGES";
}
