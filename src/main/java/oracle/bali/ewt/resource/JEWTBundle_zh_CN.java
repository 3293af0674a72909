/*
 * Supplies the zh_CN locale's text for a ListResourceBundle family: the static contents table
 * pairs string keys with localized string values, getContents hands that table to
 * ListResourceBundle, and the public String constants give callers compiler-checked names for the
 * same keys. Nothing is computed at run time; the only state is the static final references set
 * when the class loads. Several values are patterns with {n} placeholders in
 * java.text.MessageFormat syntax, so callers must pass matching arguments when formatting them.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for base name oracle.bali.ewt.resource.JEWTBundle and
 * locale zh_CN by its _zh_CN suffix, creating it through the implicit public no-argument
 * constructor. A key not found in contents is looked up in the parent bundle that getBundle chains
 * to; if no bundle in the chain has it, getString throws MissingResourceException.
 */
public class JEWTBundle_zh_CN extends ListResourceBundle
{
    /**
     * Returns the static contents array itself on every call, not a copy. ListResourceBundle calls
     * this the first time a key is looked up and copies each pair into a map. A null key or value
     * there throws NullPointerException during that load, and if a key appeared twice, the later
     * row would win.
     */
    @Override
    public Object[][] getContents()
    {
        // Because the map is built once from this array, it serves the entries present at that
        // moment; the array is not consulted again for lookups.
        return contents; // IMPLEMENT ListResourceBundle abstract method
    }

    /**
     * Each row is {key, value}, and row order has no effect on lookup. The keys are repeated here
     * as literals rather than taken from the constants below, so renaming a key means editing both
     * places, or lookups through the constant miss this bundle. Every value is a String, so
     * getString's cast succeeds. The field has no access modifier, which makes it readable from
     * the rest of the package. The comma after the last row is legal in a Java array initializer.
     */
    static final Object[][] contents =
    {
        {"OK", "\u786e\u5b9a"},
        {"CANCEL", "\u53d6\u6d88"},
        {"HELP", "\u5e2e\u52a9(&H)"},
        {"JEWTDIALOG.CLOSE", "\u5173\u95ed(&C)"},
        {"JEWTDIALOG.YES", "\u662f(&Y)"},
        {"JEWTDIALOG.NO", "\u5426(&N)"},
        {"PAGEITEM.SELECT_LABEL", "\u4e3a {0} \u9009\u62e9\u503c(&V):"},
        {"PAGEITEM.SELECT_DIALOG_TITLE", "\u9009\u62e9\u503c"},
        {"SHUTTLE.MOVE", "\u6dfb\u52a0(&D)"},
        {"SHUTTLE.REMOVE", "\u5220\u9664(&R)"},
        {"SHUTTLE.MOVE_ALL", "\u5168\u90e8\u6dfb\u52a0(&L)"},
        {"SHUTTLE.REMOVE_ALL", "\u5168\u90e8\u5220\u9664(&O)"},
        {"SHUTTLE.COPY", "\u590d\u5236(&C)"},
        {"SHUTTLE.COPY_ALL", "\u5168\u90e8\u590d\u5236(&L)"},
        {"SHUTTLE.REORDER_UP", "\u4e0a\u79fb(&U)"},
        {"SHUTTLE.REORDER_DOWN", "\u4e0b\u79fb(&W)"},
        {"SHUTTLE.REORDER_TOP", "\u79fb\u81f3\u9876\u90e8(&T)"},
        {"SHUTTLE.REORDER_BOTTOM", "\u79fb\u81f3\u5e95\u90e8(&M)"},
        {"SHUTTLE.FROM_HEADER", "\u53ef\u7528(&V):"},
        {"SHUTTLE.TO_HEADER", "\u6240\u9009(&S):"},
        {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
        {"WIZARD.FINISH", "\u5b8c\u6210(&F)"},
        {"WIZARD.APPLY", "\u5e94\u7528(&A)"},
        {"WIZARD.PREV", "\u4e0a\u4e00\u6b65(&B)"},
        {"WIZARD.NEXT", "\u4e0b\u4e00\u6b65(&N)"},
        {"WIZARD.CANCEL", "\u53d6\u6d88"},
        {"WIZARD.HELP", "\u5e2e\u52a9(&H)"},
        {"WIZARD.SAVE", "\u4fdd\u5b58(&S)"},
        {"WIZARD.CLOSE", "\u5173\u95ed(&C)"},
        {"WIZARD.SKIP_NEXT_TIME_TEXT", "\u4e0b\u6b21\u8df3\u8fc7\u6b64\u9875(&P)"},
        {"WIZARD.WELCOME", "\u6b22\u8fce\u4f7f\u7528"},
        {"WIZARD.TITLE_OTHER", "{0} - \u6b65\u9aa4 {1,number,integer}/{2,number,integer}"},
        {"FONTPANE.FONT", "\u5b57\u4f53(&F):"},
        {"FONTPANE.SIZE", "\u5927\u5c0f(&S):"},
        {"FONTPANE.STYLE", "\u6837\u5f0f:"},
        {"FONTPANE.BOLD", "\u7c97\u4f53"},
        {"FONTPANE.ITALIC", "\u659c\u4f53"},
        {"FONTPANE.UNDERLINE", "\u4e0b\u5212\u7ebf"},
        {"FONTPANE.STRIKETHRU", "\u5220\u9664\u7ebf"},
        {"FONTPANE.SUPERSCRIPT", "\u4e0a\u6807"},
        {"FONTPANE.SUBSCRIPT", "\u4e0b\u6807"},
        {"FONTPANE.COLOR", "\u989c\u8272"},
        {"FONTPANE.TEXT_COLOR", "\u6587\u672c(&T):"},
        {"FONTPANE.BACKGROUND_COLOR", "\u80cc\u666f(&B):"},
        {"FONTPANE.BORDER_COLOR", "\u8fb9\u6846(&R):"},
        {"FONTPANE.ALIGNMENT", "\u5bf9\u9f50\u65b9\u5f0f"},
        {"FONTPANE.JUSTIFY_FULL", "\u4e24\u7aef\u5bf9\u9f50"},
        {"FONTPANE.JUSTIFY_LEFT", "\u5de6\u5bf9\u9f50"},
        {"FONTPANE.JUSTIFY_CENTER", "\u5c45\u4e2d"},
        {"FONTPANE.JUSTIFY_RIGHT", "\u53f3\u5bf9\u9f50"},
        {"FONTPANE.JUSTIFY_TOP", "\u4e0a\u5bf9\u9f50"},
        {"FONTPANE.JUSTIFY_MIDDLE", "\u4e2d\u95f4\u5bf9\u9f50"},
        {"FONTPANE.JUSTIFY_BOTTOM", "\u4e0b\u5bf9\u9f50"},
        {"FONTPANE.JUSTIFY_START", "\u5f00\u59cb"},
        {"FONTPANE.JUSTIFY_END", "\u7ed3\u675f"},
        {"FONTPANE.WIDTH", "\u95f4\u9694(&P)"},
        {"FONTPANE.CONDENSED", "\u538b\u7f29"},
        {"FONTPANE.SEMI_CONDENSED", "\u534a\u538b\u7f29"},
        {"FONTPANE.NORMAL", "\u6b63\u5e38"},
        {"FONTPANE.SEMI_EXPANDED", "\u534a\u6269\u5c55"},
        {"FONTPANE.EXPANDED", "\u6269\u5c55"},
        {"FONTPANE.EXAMPLE_TEXT", "\u663e\u793a\u4e0d\u540c\u5b57\u4f53\u7684\u663e\u793a\u6548\u679c"},
        {"FONTPANE.EXAMPLE", "\u793a\u4f8b:"},
        {"FONTPANE.SHOW_ACTUAL", "\u5b9e\u9645\u5b57\u4f53\u5927\u5c0f(&A)"},
        {"FONTDIALOG.TITLE", "\u5b57\u4f53\u9009\u62e9\u5668"},
        {"COLORCHOICE.NO_COLOR", "\u900f\u660e(&T)"},
        {"COLORCHOICE.NONE", "\u65e0(&N)"},
        {"COLORCHOICE.EDIT_COLOR", "\u5b9a\u5236(&C)..."},
        {"COLORCHOICE.AUTOMATIC", "\u81ea\u52a8(&A)"},
        {"COLORCHOICE.DEFAULT", "\u9ed8\u8ba4\u503c(&D)"},
        {"COLORCHOICE.DEFAULT_TOOLTIP", "\u9ed8\u8ba4\u503c: \u7ea2\u8272: {0,number,integer}, \u7eff\u8272: {1,number,integer}, \u84dd\u8272: {2,number,integer}"},
        {"COLORCHOICE.CUSTOM_TOOLTIP", "\u5b9a\u5236: \u7ea2\u8272: {0,number,integer}, \u7eff\u8272: {1,number,integer}, \u84dd\u8272: {2,number,integer}"},
        {"COLORPALETTE.COLOR_PALETTE_TITLE", "\u8c03\u8272\u677f\u7f16\u8f91\u5668"},
        {"COLORPALETTE.AVAILABLE_COLORS", "\u53ef\u7528\u989c\u8272(&C)"},
        {"COLORPALETTE.CUSTOM_COLORS", "\u81ea\u5b9a\u4e49\u989c\u8272(&U)"},
        {"COLORPALETTE.EDIT_COLOR", "\u7f16\u8f91\u81ea\u5b9a\u4e49\u989c\u8272(&E)..."},
        {"COLORPALETTE.COLOR_NAME", "\u989c\u8272\u540d\u79f0:"},
        {"COLORPALETTE.NO_COLOR", "\u65e0\u989c\u8272"},
        {"COLORPALETTE.TOOLTIP", "\u7ea2\u8272: {0,number,integer}\n\u7eff\u8272: {1,number,integer}\n\u84dd\u8272: {2,number,integer}"},
        {"COLORCHOOSER.TITLE", "\u989c\u8272\u9009\u62e9\u5668"},
        {"COLORCHOOSER.COLOR_SELECTOR", "\u5168\u90e8\u989c\u8272(&A):"},
        {"COLORCHOOSER.RED_LABEL", "\u7ea2\u8272(&R):"},
        {"COLORCHOOSER.GREEN_LABEL", "\u7eff\u8272(&G):"},
        {"COLORCHOOSER.BLUE_LABEL", "\u84dd\u8272(&B):"},
        {"COLORCHOOSER.HUE_LABEL", "\u8272\u8c03 (\u5ea6)(&U):"},
        {"COLORCHOOSER.SAT_LABEL", "\u9971\u548c\u5ea6 (%)(&S):"},
        {"COLORCHOOSER.BRIGHTNESS_LABEL", "\u4eae\u5ea6 (%)(&I):"},
        {"COLORCHOOSER.LUM_LABEL", "\u8f89\u5ea6 (%)(&L):"},
        {"COLORCHOOSER.RED_DESCRIPTION", "\u7ea2\u8272"},
        {"COLORCHOOSER.GREEN_DESCRIPTION", "\u7eff\u8272"},
        {"COLORCHOOSER.BLUE_DESCRIPTION", "\u84dd\u8272"},
        {"COLORCHOOSER.HUE_DESCRIPTION", "\u8272\u8c03"},
        {"COLORCHOOSER.SAT_DESCRIPTION", "\u9971\u548c\u5ea6"},
        {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "\u4eae\u5ea6"},
        {"COLORCHOOSER.LUM_DESCRIPTION", "\u8f89\u5ea6"},
        {"COLORCHOOSER.SELECTED_COLOR", "\u65b0:"},
        {"COLORCHOOSER.ORIGINAL_COLOR", "\u5f53\u524d(&E):"},
        {"COLORCHOOSER.COLOR_NAME", "\u989c\u8272\u540d(&N):"},
        {"COLORCHOOSER.HTML_LABEL", "RGB \u5341\u516d\u8fdb\u5236(&X):"},
        {"COLORCHOOSER.CYAN_LABEL", "\u9752\u8272 (%)(&C):"},
        {"COLORCHOOSER.YELLOW_LABEL", "\u9ec4\u8272 (%)(&Y):"},
        {"COLORCHOOSER.MAGENTA_LABEL", "\u54c1\u7ea2\u8272 (%)(&M):"},
        {"COLORCHOOSER.CYAN_DESCRIPTION", "\u9752\u8272"},
        {"COLORCHOOSER.YELLOW_DESCRIPTION", "\u9ec4\u8272"},
        {"COLORCHOOSER.MAGENTA_DESCRIPTION", "\u6d0b\u7ea2\u8272"},
        {"CUSTOMCOLORPANE.TITLE", "\u9009\u62e9\u5b9a\u5236\u989c\u8272"},
        {"CUSTOMCOLORPANE.STANDARD_PALETTE", "\u8c03\u8272\u677f(&P):"},
        {"CUSTOMCOLORPANE.CUSTOM_PALETTE", "\u5b9a\u5236(&T):"},
        {"CUSTOMCOLORPANE.COLOR_NAME", "\u540d\u79f0(&N):"},
        {"CUSTOMCOLORPANE.CUSTOM_BUTTON", "\u6dfb\u52a0\u5230\u5b9a\u5236\u989c\u8272(&D)"},
        {"COLORPICKERPANE.COLOR_LABEL", "\u989c\u8272(&O):"},
        {"COLORPICKERPANE.TITLE", "\u9009\u62e9\u989c\u8272"},
        {"PIVOT.MENU_SWAP", "\u4ea4\u6362\u5bf9\u8c61"},
        {"PIVOT.MENU_PIVOT", "\u79fb\u52a8\u5230"},
        {"PIVOT.MENU_COLUMN", "\u5217\u6807\u9898"},
        {"PIVOT.MENU_ROW", "\u884c\u6807\u9898"},
        {"PIVOT.MENU_PAGING", "\u5206\u9875\u7ec4\u4ef6"},
        {"PIVOT.MENU_LEVEL", "\u7ea7\u522b {0}"},
        {"PIVOT.MENU_BEFORE", "\u5728 {0} \u4e4b\u524d"},
        {"PIVOT.MENU_AFTER", "\u5728 {0} \u4e4b\u540e"},
        {"VALIDATION.MESSAGES", "\u6d88\u606f(&M):"},
    };

    // constants for the keys above

    public static final String OK = "OK";
    /**
     * Each of these is a compile-time String constant, so the compiler copies its text into every
     * class that uses it; a changed value reaches those classes only after they are recompiled. A
     * name swaps the key's dot for an underscore, e.g. WIZARD_CANCEL below holds the key
     * WIZARD.CANCEL.
     */
    public static final String CANCEL = "CANCEL";
    public static final String HELP = "HELP";
    public static final String JEWTDIALOG_CLOSE = "JEWTDIALOG.CLOSE";
    public static final String JEWTDIALOG_YES = "JEWTDIALOG.YES";
    public static final String JEWTDIALOG_NO = "JEWTDIALOG.NO";
    /**
     * This key's value contains a {0} placeholder, so it is meant to be formatted with one
     * argument; read through getString alone, the braces come back literally.
     */
    public static final String PAGEITEM_SELECT_LABEL = "PAGEITEM.SELECT_LABEL";
    public static final String PAGEITEM_SELECT_DIALOG_TITLE = "PAGEITEM.SELECT_DIALOG_TITLE";
    /**
     * The SHUTTLE values end in a parenthesised ampersand and letter; ResourceBundle returns that
     * suffix unchanged as part of the string, so whatever displays it has to strip or interpret
     * it.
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
     * This value has no escaped characters at all, only the pattern {0} ({1}); formatting it with
     * the arguments "Add" and "Ctrl+A" gives "Add (Ctrl+A)".
     */
    public static final String SHUTTLE_BUTTON_TOOL_TIP = "SHUTTLE.BUTTON_TOOL_TIP";
    /**
     * Among the WIZARD keys, only WIZARD.TITLE_OTHER has placeholders; the rest can be shown
     * straight from getString.
     */
    public static final String WIZARD_FINISH = "WIZARD.FINISH";
    public static final String WIZARD_APPLY = "WIZARD.APPLY";
    public static final String WIZARD_PREV = "WIZARD.PREV";
    public static final String WIZARD_NEXT = "WIZARD.NEXT";
    /**
     * WIZARD.CANCEL and WIZARD.HELP map to the same escaped values as CANCEL and HELP, but they
     * are separate keys, so either row in contents can change without affecting the other.
     */
    public static final String WIZARD_CANCEL = "WIZARD.CANCEL";
    public static final String WIZARD_HELP = "WIZARD.HELP";
    public static final String WIZARD_SAVE = "WIZARD.SAVE";
    public static final String WIZARD_CLOSE = "WIZARD.CLOSE";
    public static final String WIZARD_SKIP_NEXT_TIME_TEXT = "WIZARD.SKIP_NEXT_TIME_TEXT";
    public static final String WIZARD_WELCOME = "WIZARD.WELCOME";
    /**
     * The value takes three arguments: {0} as given, then {1} and {2} in integer number format.
     * Formatting with ("Setup", 2, 5) yields "Setup - ", then the fixed escaped text, then "2/5";
     * a fractional argument such as 2.6 would be rounded to 3 by the integer format.
     */
    public static final String WIZARD_TITLE_OTHER = "WIZARD.TITLE_OTHER";
    /**
     * The keys with the FONTPANE prefix run from here to FONTPANE_SHOW_ACTUAL. None of their
     * values in contents holds a placeholder, so they need no formatting.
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
    public static final String FONTDIALOG_TITLE = "FONTDIALOG.TITLE";
    /**
     * The COLORCHOICE values mix plain labels with two three-argument patterns, DEFAULT_TOOLTIP
     * and CUSTOM_TOOLTIP, so a caller must know for each key whether to format it.
     */
    public static final String COLORCHOICE_NO_COLOR = "COLORCHOICE.NO_COLOR";
    public static final String COLORCHOICE_NONE = "COLORCHOICE.NONE";
    public static final String COLORCHOICE_EDIT_COLOR = "COLORCHOICE.EDIT_COLOR";
    public static final String COLORCHOICE_AUTOMATIC = "COLORCHOICE.AUTOMATIC";
    public static final String COLORCHOICE_DEFAULT = "COLORCHOICE.DEFAULT";
    /**
     * Both tooltip patterns render their three arguments with {n,number,integer}; for the
     * arguments 255, 128 and 0 the text shows 255, 128 and 0 after the respective escaped labels,
     * each pair separated by a comma.
     */
    public static final String COLORCHOICE_DEFAULT_TOOLTIP = "COLORCHOICE.DEFAULT_TOOLTIP";
    public static final String COLORCHOICE_CUSTOM_TOOLTIP = "COLORCHOICE.CUSTOM_TOOLTIP";
    public static final String COLORPALETTE_COLOR_PALETTE_TITLE = "COLORPALETTE.COLOR_PALETTE_TITLE";
    public static final String COLORPALETTE_AVAILABLE_COLORS = "COLORPALETTE.AVAILABLE_COLORS";
    public static final String COLORPALETTE_CUSTOM_COLORS = "COLORPALETTE.CUSTOM_COLORS";
    public static final String COLORPALETTE_EDIT_COLOR = "COLORPALETTE.EDIT_COLOR";
    public static final String COLORPALETTE_COLOR_NAME = "COLORPALETTE.COLOR_NAME";
    public static final String COLORPALETTE_NO_COLOR = "COLORPALETTE.NO_COLOR";
    /**
     * The COLORPALETTE.TOOLTIP value embeds \n escapes, so the formatted text contains two newline
     * characters and so three lines, one per integer argument.
     */
    public static final String COLORPALETTE_TOOLTIP = "COLORPALETTE.TOOLTIP";
    /**
     * The COLORCHOOSER keys pair a LABEL key, whose value ends with a mnemonic suffix and colon,
     * with a DESCRIPTION key holding a plain value, for RED, GREEN, BLUE, HUE, SAT, BRIGHTNESS,
     * LUM, CYAN, YELLOW and MAGENTA.
     */
    public static final String COLORCHOOSER_TITLE = "COLORCHOOSER.TITLE";
    public static final String COLORCHOOSER_COLOR_SELECTOR = "COLORCHOOSER.COLOR_SELECTOR";
    public static final String COLORCHOOSER_RED_LABEL = "COLORCHOOSER.RED_LABEL";
    public static final String COLORCHOOSER_GREEN_LABEL = "COLORCHOOSER.GREEN_LABEL";
    public static final String COLORCHOOSER_BLUE_LABEL = "COLORCHOOSER.BLUE_LABEL";
    public static final String COLORCHOOSER_HUE_LABEL = "COLORCHOOSER.HUE_LABEL";
    /**
     * The SAT, BRIGHTNESS and LUM label values, and the CYAN, YELLOW and MAGENTA ones further
     * down, contain a literal percent sign. MessageFormat treats it as ordinary text, since only
     * braces and single quotes are special in its syntax.
     */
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
    public static final String COLORCHOOSER_HTML_LABEL = "COLORCHOOSER.HTML_LABEL";
    public static final String COLORCHOOSER_CYAN_LABEL = "COLORCHOOSER.CYAN_LABEL";
    public static final String COLORCHOOSER_YELLOW_LABEL = "COLORCHOOSER.YELLOW_LABEL";
    public static final String COLORCHOOSER_MAGENTA_LABEL = "COLORCHOOSER.MAGENTA_LABEL";
    public static final String COLORCHOOSER_CYAN_DESCRIPTION = "COLORCHOOSER.CYAN_DESCRIPTION";
    public static final String COLORCHOOSER_YELLOW_DESCRIPTION = "COLORCHOOSER.YELLOW_DESCRIPTION";
    public static final String COLORCHOOSER_MAGENTA_DESCRIPTION = "COLORCHOOSER.MAGENTA_DESCRIPTION";
    public static final String CUSTOMCOLORPANE_TITLE = "CUSTOMCOLORPANE.TITLE";
    public static final String CUSTOMCOLORPANE_STANDARD_PALETTE = "CUSTOMCOLORPANE.STANDARD_PALETTE";
    public static final String CUSTOMCOLORPANE_CUSTOM_PALETTE = "CUSTOMCOLORPANE.CUSTOM_PALETTE";
    public static final String CUSTOMCOLORPANE_COLOR_NAME = "CUSTOMCOLORPANE.COLOR_NAME";
    public static final String CUSTOMCOLORPANE_CUSTOM_BUTTON = "CUSTOMCOLORPANE.CUSTOM_BUTTON";
    public static final String COLORPICKERPANE_COLOR_LABEL = "COLORPICKERPANE.COLOR_LABEL";
    public static final String COLORPICKERPANE_TITLE = "COLORPICKERPANE.TITLE";
    public static final String PIVOT_MENU_SWAP = "PIVOT.MENU_SWAP";
    public static final String PIVOT_MENU_PIVOT = "PIVOT.MENU_PIVOT";
    public static final String PIVOT_MENU_COLUMN = "PIVOT.MENU_COLUMN";
    public static final String PIVOT_MENU_ROW = "PIVOT.MENU_ROW";
    public static final String PIVOT_MENU_PAGING = "PIVOT.MENU_PAGING";
    /**
     * PIVOT.MENU_LEVEL, MENU_BEFORE and MENU_AFTER each take one {0} argument with no format type.
     * MessageFormat then inserts a String as is and formats a Number with the locale's number
     * format.
     */
    public static final String PIVOT_MENU_LEVEL = "PIVOT.MENU_LEVEL";
    public static final String PIVOT_MENU_BEFORE = "PIVOT.MENU_BEFORE";
    public static final String PIVOT_MENU_AFTER = "PIVOT.MENU_AFTER";
    /**
     * VALIDATION.MESSAGES is also the last row of contents. A new key needs both a row there and a
     * constant here, since neither list is built from the other.
     */
    public static final String VALIDATION_MESSAGES = "VALIDATION.MESSAGES";

} // end of class JEWTBundle_zh_CN
