/*
 * Supplies the Danish text for dialog, shuttle, wizard, font, color, pivot and validation labels
 * as a ListResourceBundle. The base class calls getContents, which hands back the static contents
 * table of key/value pairs, and lookups by key are answered from it. The public String constants
 * repeat those keys so callers can pass a named constant to getString instead of typing the
 * literal. A key not found here goes to whatever parent bundle ResourceBundle.getBundle attached,
 * and if none has it, getString throws MissingResourceException.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Provides localized resource strings for Danish language.
 */
public class JEWTBundle_da extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it first needs its lookup table. Each row must be a
     * two-element array holding a non-null String key and a non-null value, or loading the bundle
     * fails.
     */
    @Override
    public Object[][] getContents()
    {
        // The same static array is returned on every call; the base class reads it, so no
        // per-instance table is built here.
        return contents;
    }

    static final Object [][] contents =
    {
        // Generic strings
        { "OK",             "OK" },
        { "CANCEL",         "Annull\u00e9r" },
        { "HELP",           "&Hj\u00e6lp" },

        // JEWTDialog strings
        { "JEWTDIALOG.CLOSE", "&Luk" },
        { "JEWTDIALOG.YES",   "&Ja" },
        { "JEWTDIALOG.NO",    "&Nej" },

        // PageItem strings
        { "PAGEITEM.SELECT_LABEL", "V\u00e6lg en &v\u00e6rdi for {0}:" },
        { "PAGEITEM.SELECT_DIALOG_TITLE", "V\u00e6lg v\u00e6rdi" },

        // Shuttle strings
        { "SHUTTLE.MOVE", "&Tilf\u00f8j" },
        { "SHUTTLE.REMOVE", "&Fjern" },
        { "SHUTTLE.MOVE_ALL", "Tilf\u00f8j a&lle" },
        { "SHUTTLE.REMOVE_ALL", "F&jern alle" },
        { "SHUTTLE.COPY", "&Kopi\u00e9r" },
        { "SHUTTLE.COPY_ALL", "Kopi\u00e9r a&lle" },
        { "SHUTTLE.REORDER_UP", "&Op" },
        { "SHUTTLE.REORDER_DOWN", "Ne&d" },
        { "SHUTTLE.REORDER_TOP", "&Top" },
        { "SHUTTLE.REORDER_BOTTOM", "&Bund" },
        { "SHUTTLE.FROM_HEADER", "T&ilg\u00e6ngelige:" },
        { "SHUTTLE.TO_HEADER", "&Valgte:" },
        { "SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})" },

        // Wizard strings
        { "WIZARD.FINISH", "A&fslut" },
        { "WIZARD.APPLY", "&Anvend" },
        { "WIZARD.PREV", "&Tilbage" },
        { "WIZARD.NEXT", "&N\u00e6ste" },
        { "WIZARD.CANCEL", "Annull\u00e9r" },
        { "WIZARD.HELP", "&Hj\u00e6lp" },
        { "WIZARD.SAVE", "&Gem" },
        { "WIZARD.CLOSE", "&Luk" },
        { "WIZARD.SKIP_NEXT_TIME_TEXT", "Spring over denne &side n\u00e6ste gang" },
        { "WIZARD.WELCOME", "Velkommen" },
        { "WIZARD.TITLE_OTHER", "{0} - Trin {1,number,integer} af {2,number,integer}" },

        // FontPane strings
        { "FONTPANE.FONT", "&Skrift:" },
        { "FONTPANE.SIZE", "&St\u00f8rrelse:" },
        { "FONTPANE.STYLE", "Typografi:" },
        { "FONTPANE.BOLD", "Fed" },
        { "FONTPANE.ITALIC", "Kursiv" },
        { "FONTPANE.UNDERLINE", "Understreget" },
        { "FONTPANE.STRIKETHRU", "Gennemstreget" },
        { "FONTPANE.SUPERSCRIPT", "H\u00e6vet skrift" },
        { "FONTPANE.SUBSCRIPT", "S\u00e6nket skrift" },
        { "FONTPANE.COLOR", "Farve" },
        { "FONTPANE.TEXT_COLOR", "&Tekst:" },
        { "FONTPANE.BACKGROUND_COLOR", "&Baggrund:" },
        { "FONTPANE.BORDER_COLOR", "Ra&mme:" },
        { "FONTPANE.ALIGNMENT", "Justering" },
        { "FONTPANE.JUSTIFY_FULL", "Just\u00e9r" },
        { "FONTPANE.JUSTIFY_LEFT", "Venstre" },
        { "FONTPANE.JUSTIFY_CENTER", "Centreret" },
        { "FONTPANE.JUSTIFY_RIGHT", "H\u00f8jre" },
        { "FONTPANE.JUSTIFY_TOP", "Top" },
        { "FONTPANE.JUSTIFY_MIDDLE", "Midt p\u00e5" },
        { "FONTPANE.JUSTIFY_BOTTOM", "Bund" },
        { "FONTPANE.JUSTIFY_START", "Start" },
        { "FONTPANE.JUSTIFY_END", "Slut" },
        { "FONTPANE.WIDTH", "&Spatiering" },
        { "FONTPANE.CONDENSED", "Komprimeret" },
        { "FONTPANE.SEMI_CONDENSED", "Delvis komprimeret" },
        { "FONTPANE.NORMAL", "Normal" },
        { "FONTPANE.SEMI_EXPANDED", "Delvis ekspanderet" },
        { "FONTPANE.EXPANDED", "Ekspanderet" },
        { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
        { "FONTPANE.EXAMPLE", "Eksempel:" },
        { "FONTPANE.SHOW_ACTUAL", "&Faktisk skriftst\u00f8rrelse" },

        // FontDialog strings
        { "FONTDIALOG.TITLE", "Skriftv\u00e6lger" },

        // ColorChoice strings
        { "COLORCHOICE.NO_COLOR", "&Transparent" },
        { "COLORCHOICE.NONE", "&Ingen" },
        { "COLORCHOICE.EDIT_COLOR", "&Brugerdefineret..." },
        { "COLORCHOICE.AUTOMATIC", "&Automatisk" },
        { "COLORCHOICE.DEFAULT", "&Standard" },
        { "COLORCHOICE.DEFAULT_TOOLTIP", "Standard: R\u00f8d: {0,number,integer}, Gr\u00f8n: {1,number,integer}, Bl\u00e5: {2,number,integer}" },
        { "COLORCHOICE.CUSTOM_TOOLTIP", "Standard: R\u00f8d: {0,number,integer}, Gr\u00f8n: {1,number,integer}, Bl\u00e5: {2,number,integer}" },

        // ColorPalette strings
        { "COLORPALETTE.COLOR_PALETTE_TITLE", "Farvepaleteditor" },
        { "COLORPALETTE.AVAILABLE_COLORS", "Tilg\u00e6ngelige &farver" },
        { "COLORPALETTE.CUSTOM_COLORS", "&Brugerdefinerede farver" },
        { "COLORPALETTE.EDIT_COLOR", "&Redig\u00e9r brugerdefineret farve..." },
        { "COLORPALETTE.COLOR_NAME", "Farvenavn:" },
        { "COLORPALETTE.NO_COLOR", "Ingen farve" },
        { "COLORPALETTE.TOOLTIP", "R\u00f8d: {0,number,integer}\nGr\u00f8n: {1,number,integer}\nBl\u00e5: {2,number,integer}" },

        // ColorChooser strings
        { "COLORCHOOSER.TITLE", "Farvev\u00e6lger" },
        { "COLORCHOOSER.COLOR_SELECTOR", "&Alle farver:" },
        { "COLORCHOOSER.RED_LABEL", "&R\u00f8d:" },
        { "COLORCHOOSER.GREEN_LABEL", "&Gr\u00f8n:" },
        { "COLORCHOOSER.BLUE_LABEL", "&Bl\u00e5:" },
        { "COLORCHOOSER.HUE_LABEL", "&Nuance (degree):" },
        { "COLORCHOOSER.SAT_LABEL", "M&\u00e6tning (%):" },
        { "COLORCHOOSER.BRIGHTNESS_LABEL", "Ly&sstyrke (%):" },
        { "COLORCHOOSER.LUM_LABEL", "&Luminans (%):" },
        { "COLORCHOOSER.RED_DESCRIPTION", "R\u00f8d" },
        { "COLORCHOOSER.GREEN_DESCRIPTION", "Gr\u00f8n" },
        { "COLORCHOOSER.BLUE_DESCRIPTION", "Bl\u00e5" },
        { "COLORCHOOSER.HUE_DESCRIPTION", "Nuance" },
        { "COLORCHOOSER.SAT_DESCRIPTION", "M\u00e6tning" },
        { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Lysstyrke" },
        { "COLORCHOOSER.LUM_DESCRIPTION", "Luminans" },
        { "COLORCHOOSER.SELECTED_COLOR", "Ny:" },
        { "COLORCHOOSER.ORIGINAL_COLOR", "Aktu&el:" },
        { "COLORCHOOSER.COLOR_NAME", "Farve&navn:" },
        { "COLORCHOOSER.HTML_LABEL", "RGB-he&x:" },
        { "COLORCHOOSER.CYAN_LABEL", "&Cyan (%):" },
        { "COLORCHOOSER.YELLOW_LABEL", "&Gul (%):" },
        { "COLORCHOOSER.MAGENTA_LABEL", "&Magenta (%):" },
        { "COLORCHOOSER.CYAN_DESCRIPTION", "Cyan" },
        { "COLORCHOOSER.YELLOW_DESCRIPTION", "Gul" },
        { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },

        // CustomColorPane strings
        { "CUSTOMCOLORPANE.TITLE", "V\u00e6lg tilpasset farve" },
        { "CUSTOMCOLORPANE.STANDARD_PALETTE", "&Palet:" },
        { "CUSTOMCOLORPANE.CUSTOM_PALETTE", "Brugerdefinere&t:" },
        { "CUSTOMCOLORPANE.COLOR_NAME", "&Navn:" },
        { "CUSTOMCOLORPANE.CUSTOM_BUTTON", "F&\u00f8j til brugerdefineret" },

        // ColorPickerPane strings
        { "COLORPICKERPANE.COLOR_LABEL", "F&arve:" },
        { "COLORPICKERPANE.TITLE", "V\u00e6lg farve" },

        // Pivot strings
        { "PIVOT.MENU_SWAP",  "Udskift med" },
        { "PIVOT.MENU_PIVOT", "Pivot\u00e9r til" },
        { "PIVOT.MENU_COLUMN", "Kolonneoverskrift" },
        { "PIVOT.MENU_ROW", "R\u00e6kkeoverskrift" },
        { "PIVOT.MENU_PAGING", "Sideinddelingskomponent" },
        { "PIVOT.MENU_LEVEL", "Niveau {0}" },
        { "PIVOT.MENU_BEFORE", "F\u00f8r {0} " },
        { "PIVOT.MENU_AFTER", "Efter {0}" },

        // Validation strings
        { "VALIDATION.MESSAGES", "&Meddelelser:" },
    };

    // Get type-safe String objects for use in constructing the message keys.
    public static final String OK = "OK";
    /**
     * Each constant below holds exactly the key string of one row in contents, with the dot
     * written as an underscore in the constant's name only. Renaming a key in contents without
     * changing its constant, or the other way round, makes lookups through the constant miss.
     */
    public static final String CANCEL = "CANCEL";
    public static final String HELP = "HELP";

    /**
     * Keys for the generic dialog buttons Close, Yes and No; the Danish values carry an '&' before
     * their first letter.
     */
    public static final String JEWTDIALOG_CLOSE = "JEWTDIALOG.CLOSE";
    public static final String JEWTDIALOG_YES = "JEWTDIALOG.YES";
    public static final String JEWTDIALOG_NO = "JEWTDIALOG.NO";

    /**
     * PAGEITEM.SELECT_LABEL has one placeholder, so formatting it with the argument "Region"
     * yields "Vælg en &værdi for Region:" with the '&' still in place.
     */
    public static final String PAGEITEM_SELECT_LABEL = "PAGEITEM.SELECT_LABEL";
    public static final String PAGEITEM_SELECT_DIALOG_TITLE = "PAGEITEM.SELECT_DIALOG_TITLE";

    /**
     * Shuttle keys cover the move, remove, copy and reorder buttons plus the two list headers; the
     * shown values keep distinct letters after '&' among related buttons, for example "&Tilføj"
     * and "Tilføj a&lle".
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
     * The tooltip pattern "{0} ({1})" puts the second argument in parentheses after the first, so
     * the arguments "A" and "B" give "A (B)".
     */
    public static final String SHUTTLE_BUTTON_TOOL_TIP = "SHUTTLE.BUTTON_TOOL_TIP";

    /**
     * Wizard button and page keys; WIZARD.CANCEL and WIZARD.HELP hold the same Danish text as the
     * generic CANCEL and HELP rows but are looked up separately.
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
     * The title pattern takes three arguments, and the second and third are formatted as integers,
     * so ("Import", 2, 5) gives "Import - Trin 2 af 5". A fractional step number would be rounded
     * to a whole number by the integer style.
     */
    public static final String WIZARD_TITLE_OTHER = "WIZARD.TITLE_OTHER";

    // FontPane
    public static final String FONTPANE_FONT = "FONTPANE.FONT";
    /**
     * Font pane keys cover the font and size fields, the style check boxes, the color fields, the
     * alignment and justification choices, the width options and the preview text.
     */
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
    public static final String FONTPANE_JUSTIFY_FULL = "FONTPANE.JUSTIFY_FULL";
    public static final String FONTPANE_JUSTIFY_LEFT = "FONTPANE.JUSTIFY_LEFT";
    public static final String FONTPANE_JUSTIFY_CENTER = "FONTPANE.JUSTIFY_CENTER";
    public static final String FONTPANE_JUSTIFY_RIGHT = "FONTPANE.JUSTIFY_RIGHT";
    public static final String FONTPANE_JUSTIFY_TOP = "FONTPANE.JUSTIFY_TOP";
    public static final String FONTPANE_JUSTIFY_MIDDLE = "FONTPANE.JUSTIFY_MIDDLE";
    public static final String FONTPANE_JUSTIFY_BOTTOM = "FONTPANE.JUSTIFY_BOTTOM";
    public static final String FONTPANE_JUSTIFY_START = "FONTPANE.JUSTIFY_START";
    public static final String FONTPANE_JUSTIFY_END = "FONTPANE.JUSTIFY_END";
    public static final String FONTPANE_WIDTH = "FONTPANE.WIDTH";
    public static final String FONTPANE_CONDENSED = "FONTPANE.CONDENSED";
    public static final String FONTPANE_SEMI_CONDENSED = "FONTPANE.SEMI_CONDENSED";
    public static final String FONTPANE_NORMAL = "FONTPANE.NORMAL";
    public static final String FONTPANE_SEMI_EXPANDED = "FONTPANE.SEMI_EXPANDED";
    public static final String FONTPANE_EXPANDED = "FONTPANE.EXPANDED";
    public static final String FONTPANE_EXAMPLE_TEXT = "FONTPANE.EXAMPLE_TEXT";
    public static final String FONTPANE_EXAMPLE = "FONTPANE.EXAMPLE";
    public static final String FONTPANE_SHOW_ACTUAL = "FONTPANE.SHOW_ACTUAL";
    /**
     * The font dialog title key is kept with the font pane keys here, although contents puts it
     * under its own section.
     */
    public static final String FONTDIALOG_TITLE = "FONTDIALOG.TITLE";

    /**
     * Color choice keys; COLORCHOICE.NO_COLOR and COLORCHOICE.NONE are separate entries with
     * different Danish text ("&Transparent" and "&Ingen").
     */
    public static final String COLORCHOICE_NO_COLOR = "COLORCHOICE.NO_COLOR";
    public static final String COLORCHOICE_NONE = "COLORCHOICE.NONE";
    public static final String COLORCHOICE_EDIT_COLOR = "COLORCHOICE.EDIT_COLOR";
    public static final String COLORCHOICE_AUTOMATIC = "COLORCHOICE.AUTOMATIC";
    public static final String COLORCHOICE_DEFAULT = "COLORCHOICE.DEFAULT";
    /**
     * Both tooltip patterns take red, green and blue as arguments 0, 1 and 2 in integer style, so
     * (255, 0, 128) is shown as "Standard: Rød: 255, Grøn: 0, Blå: 128".
     */
    public static final String COLORCHOICE_DEFAULT_TOOLTIP = "COLORCHOICE.DEFAULT_TOOLTIP";
    public static final String COLORCHOICE_CUSTOM_TOOLTIP = "COLORCHOICE.CUSTOM_TOOLTIP";

    /**
     * Color palette editor keys; the editor's title, list labels, edit button and color-name label
     * are looked up through these.
     */
    public static final String COLORPALETTE_COLOR_PALETTE_TITLE = "COLORPALETTE.COLOR_PALETTE_TITLE";
    public static final String COLORPALETTE_AVAILABLE_COLORS = "COLORPALETTE.AVAILABLE_COLORS";
    public static final String COLORPALETTE_CUSTOM_COLORS = "COLORPALETTE.CUSTOM_COLORS";
    public static final String COLORPALETTE_EDIT_COLOR = "COLORPALETTE.EDIT_COLOR";
    public static final String COLORPALETTE_COLOR_NAME = "COLORPALETTE.COLOR_NAME";
    public static final String COLORPALETTE_NO_COLOR = "COLORPALETTE.NO_COLOR";
    /**
     * The palette tooltip value contains two \n characters, so formatting (10, 20, 30) yields
     * three lines: "Rød: 10", "Grøn: 20" and "Blå: 30".
     */
    public static final String COLORPALETTE_TOOLTIP = "COLORPALETTE.TOOLTIP";

    /**
     * Color chooser keys come in pairs: a *_LABEL value with '&' and a unit in parentheses for the
     * input field, and a *_DESCRIPTION value with the plain component name.
     */
    public static final String COLORCHOOSER_TITLE = "COLORCHOOSER.TITLE";
    public static final String COLORCHOOSER_COLOR_SELECTOR = "COLORCHOOSER.COLOR_SELECTOR";
    public static final String COLORCHOOSER_RED_LABEL = "COLORCHOOSER.RED_LABEL";
    public static final String COLORCHOOSER_GREEN_LABEL = "COLORCHOOSER.GREEN_LABEL";
    public static final String COLORCHOOSER_BLUE_LABEL = "COLORCHOOSER.BLUE_LABEL";
    /**
     * The hue, saturation, brightness and luminance labels carry their units in the text itself
     * ("(degree)" and "(%)"), so no argument is passed for them.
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
    public static final String COLORCHOOSER_SELECTED_COLOR = "COLORCHOOSER.SELECTED_COLOR";
    public static final String COLORCHOOSER_ORIGINAL_COLOR = "COLORCHOOSER.ORIGINAL_COLOR";
    public static final String COLORCHOOSER_COLOR_NAME = "COLORCHOOSER.COLOR_NAME";
    /**
     * The hex label and the cyan, yellow and magenta keys that follow are looked up like the RGB
     * keys above; the cyan, yellow and magenta labels show "(%)" units.
     */
    public static final String COLORCHOOSER_HTML_LABEL = "COLORCHOOSER.HTML_LABEL";
    public static final String COLORCHOOSER_CYAN_LABEL = "COLORCHOOSER.CYAN_LABEL";
    public static final String COLORCHOOSER_YELLOW_LABEL = "COLORCHOOSER.YELLOW_LABEL";
    public static final String COLORCHOOSER_MAGENTA_LABEL = "COLORCHOOSER.MAGENTA_LABEL";
    public static final String COLORCHOOSER_CYAN_DESCRIPTION = "COLORCHOOSER.CYAN_DESCRIPTION";
    public static final String COLORCHOOSER_YELLOW_DESCRIPTION = "COLORCHOOSER.YELLOW_DESCRIPTION";
    public static final String COLORCHOOSER_MAGENTA_DESCRIPTION = "COLORCHOOSER.MAGENTA_DESCRIPTION";

    /**
     * Custom color pane keys for the dialog title, the standard and custom palette labels, the
     * name field and the button that adds a color to the custom palette.
     */
    public static final String CUSTOMCOLORPANE_TITLE = "CUSTOMCOLORPANE.TITLE";
    public static final String CUSTOMCOLORPANE_STANDARD_PALETTE = "CUSTOMCOLORPANE.STANDARD_PALETTE";
    public static final String CUSTOMCOLORPANE_CUSTOM_PALETTE = "CUSTOMCOLORPANE.CUSTOM_PALETTE";
    public static final String CUSTOMCOLORPANE_COLOR_NAME = "CUSTOMCOLORPANE.COLOR_NAME";
    public static final String CUSTOMCOLORPANE_CUSTOM_BUTTON = "CUSTOMCOLORPANE.CUSTOM_BUTTON";

    /**
     * Color picker pane keys for the color field label and the pane's title.
     */
    public static final String COLORPICKERPANE_COLOR_LABEL = "COLORPICKERPANE.COLOR_LABEL";
    public static final String COLORPICKERPANE_TITLE = "COLORPICKERPANE.TITLE";

    /**
     * Pivot menu keys; MENU_LEVEL, MENU_BEFORE and MENU_AFTER each take one argument, the others
     * take none.
     */
    public static final String PIVOT_MENU_SWAP = "PIVOT.MENU_SWAP";
    public static final String PIVOT_MENU_PIVOT = "PIVOT.MENU_PIVOT";
    public static final String PIVOT_MENU_COLUMN = "PIVOT.MENU_COLUMN";
    public static final String PIVOT_MENU_ROW = "PIVOT.MENU_ROW";
    public static final String PIVOT_MENU_PAGING = "PIVOT.MENU_PAGING";
    /**
     * Formatting the level pattern with 3 gives "Niveau 3". The argument has no number style here,
     * so a caller passing a number gets MessageFormat's default number formatting.
     */
    public static final String PIVOT_MENU_LEVEL = "PIVOT.MENU_LEVEL";
    public static final String PIVOT_MENU_BEFORE = "PIVOT.MENU_BEFORE";
    public static final String PIVOT_MENU_AFTER = "PIVOT.MENU_AFTER";

    /**
     * The single validation key gives the label of the messages area, "&Meddelelser:".
     */
    public static final String VALIDATION_MESSAGES = "VALIDATION.MESSAGES";
}
