package oracle.ewt.access.resource;

import java.util.ListResourceBundle;

/**
 * Resource localization for Czech.
 */
public class AccessibilityBundle_cs extends ListResourceBundle {

    static final Object[][] contents = {
            {"COLLAPSE",
            "Sbalit"},
            {"SPREADTABLE.NULL_CELL_BOTH",
            "{0} {1} hodnota bu\u0148ky null"},
            {"GRID_IMAGE",
            "Obr\u00e1zek"}, /* a text representation of a reference to an image */
            {"SPREADTABLE.COLUMNONLY_CELL_NAME",
            "{0} Hodnota bu\u0148ky {1}"},
            {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW",
            "{0} pokr\u00fdv\u00e1 {1} sloupc\u016f a {2} \u0159\u00e1dk\u016f"},
            {"MONTH",
            "M\u011bs\u00edc"}, /* month portion of a GregorianCalendar */
            {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW",
            "{0} pokr\u00fdv\u00e1 {1} sloupc\u016f a {2} \u0159\u00e1dek"},
            {"groupbox",
            "skupinov\u00e9 okno"}, /* a text representation of a group box control */
            {"SECOND",
            "Vte\u0159ina"}, /* second portion of a GregorianCalendar */
            {"PIVOT_GRID.COLUMN_HEADER",
            "horizont\u00e1ln\u00ed selektor pro datovou m\u0159\u00ed\u017eku"},
            {"YEAR",
            "Rok"}, /* year portion of a GregorianCalendar */
            {"REORDER_DOWN",
            "Zm\u011bnit po\u0159ad\u00ed polo\u017eky dol\u016f"}, /* This is used to specify a precise location in a list where you can insert an item dragged from another location */
            {"TOGGLE_SELECTED",
            "P\u0159epnout vybran\u00e9"}, /* this is the description used by the accessibility system. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context.In this particular case, we prefer "Toggle Selected" over "Select" or "Select Item", since the key is used specifically to toggle the current selection state (rather than always setting it when the item is selected, or always clearing it). */
            {"TOGGLE_DROP_DOWN",
            "P\u0159epnout rozev\u00edr\u00e1n\u00ed"}, /* this is the description used by the accessibility system. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this particular case, this is used to toggle the drop-down display. */
            {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW",
            "{0} pokr\u00fdv\u00e1 {1} sloupec a {2} \u0159\u00e1dek"},
            {"INCREMENT",
            "P\u0159\u00edr\u016fstek"}, /* incrementorBean "raise number" button */
            {"COLUMN_PIVOT_HEADER.HEADER",
            "selektor \u00farovn\u011b osy x"},
            {"HEADER.ROW",
            "{0} z\u00e1hlav\u00ed \u0159\u00e1dku"}, /* {0} is the column name */
            {"spinbox",
            "\u010d\u00edseln\u00edk"}, /* a text representation of a spin box control */
            {"HEADER.COLUMN",
            "{0} z\u00e1hlav\u00ed sloupce"}, /* {0} is the column name */
            {"PIVOT_HEADER.IS_COLLAPSABLE",
            "{0} lze sbalit"},
            {"DRILL",
            "Proch\u00e1zet"}, /* In this case, drill refers to moving deeper into a set of hierarchical data, typically to look at more details */
            {"statusbar",
            "stavov\u00fd \u0159\u00e1dek"}, /* a text representation of a statusbar control */
            {"NAVIGATE_RIGHT",
            "Navigovat vpravo"}, /* This drill is the description for a cued custom behavior and is used by the accessibility system. It is not used for normal interaction. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context.In this case, we prefer the longer description of where we are actually navigating ("Navigate to Previous Date") to a short term like "Previous Date", since it's more descriptive and provides better context for the user. */
            {"MILLISECOND",
            "Milisekunda"}, /* millisecond portion of a GregorianCalendar */
            {"TOGGLE_EXPAND",
            "P\u0159epnout rozbalen\u00ed"}, /* this is the description used by the accessibility system. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this case, this is used to toggle the expansion of a node in the tree. */
            {"SPREADTABLE.FULL_CELL_NAME",
            "{0} {1} Hodnota bu\u0148ky {2}"},
            {"PIVOT_GRID.ROW_HEADER",
            "vertik\u00e1ln\u00ed selektor pro datovou m\u0159\u00ed\u017eku"},
            {"LWMENUITEM.SHORTCUT",
            "z\u00e1stupce"}, /* shortcuts for a menuitem */
            {"SPREADTABLE.ROW",
            "\u0158\u00e1dek {0}"},
            {"EDIT",
            "Upravit"}, /* a cued speak string for a shortcut key (usually clicking or Control+e on the focused object Do not abbreviate, and make sure it is understandable out of context. */
            {"AM_PM",
            "AM/PM"}, /* a GregorianCalendar field that allows us to indicate whether it is in the morning or evening.  This is usually abbreviated as "AM" and "PM". */
            {"PIVOT_GRID.GRID",
            "datov\u00e1 m\u0159\u00ed\u017eka"},
            {"DTREEITEM_LEVEL_TYPE_LABEL",
            "\u00darove\u0148 {0} {1} {2}"}, /* {0} is the level name, {1} is the type, {2} is the label */
            {"COLUMN_PIVOT_HEADER",
            "tabulka osy x"},
            {"SPREADTABLE.ROWONLY_CELL_NAME",
            "{0} Hodnota bu\u0148ky {1}"},
            {"COLORPALETTE.NO_COLOR",
            "\u017d\u00e1dn\u00e1 barva"}, /* Cued speech string for chosing no color */
            {"CLOSE_WINDOW",
            "Zav\u0159\u00edt okno"}, /* a cued speak string for menu item label to indicate "close the window".In this case this is returned when a user listens to a menu item on the title bar to access options like the movement, resizing, minimizing or maximizing of a window, close window */
            {"ROW_PIVOT_HEADER",
            "tabulka osy y"},
            {"SPREADTABLE.NULL_CELL_COLUMN",
            "{0} hodnota bu\u0148ky null"},
            {"ROW_PIVOT_HEADER.HEADER",
            "selektor \u00farovn\u011b osy y"},
            {"LWMENUITEM.MNEMONIC",
            "mnemonick\u00fd"}, /* mnemonics for a menuitem */
            {"REORDER_UP",
            "Zm\u011bnit po\u0159ad\u00ed polo\u017eky vzh\u016fru"}, /* This is used to specify a precise location in a list where you can insert an item dragged from another location. Do not abbreviate, make sure the string is understandable out of context. */
            {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW",
            "{0} pokr\u00fdv\u00e1 {1} sloupec a {2} \u0159\u00e1dk\u016f"},
            {"TOGGLE_MINIMIZED",
            "P\u0159epnout minimalizovan\u00e9"}, /*this is the description used by the accessibility system. The term "toggle" refers to the keyboard operation of a key somd that can be toggled on and off. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this particular case, we know the accessibility key is used specifically to toggle the current minimize state of the window (rather than always setting it when the window is minimized, or always clearing it). */
            {"DIRECTORY_DIALOG.FOLDER",
            "Slo\u017eka"}, /* The name of a folder */
            {"PIVOT_HEADER.NAMED_LEVEL",
            "\u00farove\u0148 {0}"}, /* {0} is the level name */
            {"SPREADTABLE.NULL_CELL_ROW",
            "{0} hodnota bu\u0148ky null"},
            {"MINUTE",
            "Minuta"}, /* minute portion of a GregorianCalendar */
            {"fontchooser",
            "v\u00fdb\u011br p\u00edsma"}, /* a text representation of a fontchooser control */
            {"CANCEL_EDIT",
            "Zru\u0161it \u00fapravy"}, /* A cued speak string for a shortcut key (usually esc, or clicking the "X" on the offscreen buffer) to cancel out of editing Do not abbreviate.Make sure it is understandable specifically to cancel the edit. */
            {"DECREMENT",
            "\u00dabytek"}, /* decrementorBean "lower number" button */
            {"PIVOT_HEADER.IS_DRILLABLE",
            "{0} lze proch\u00e1zet"},
            {"SPREADTABLE.COLUMN",
            "Sloupec {0}"},
            {"SELECT_ALL",
            "Vybrat v\u0161e"}, /* This is the text heard by a screen reader when selecting a table and pressing Ctrl+A.This is spoken to indicate that control+a was used, and selected all cells Do not abbreviate and make sure it is understandable out of context */
            {"DAY_OF_WEEK",
            "Den v t\u00fddnu"}, /* day-of-week portion of a GregorianCalendar */
            {"EMPTY_CELL",
            "Null"}, /* spoken string for an empty cell */
            {"CLICK",
            "Klepnout"}, /* This is the description used by the accessibility system.In particular, it is spoken when describing the "Enter" key action on a composite DIPC/Graphics Bean. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this particular case, the accessibility key is used to "Click" the selection. */
            {"ZONE_OFFSET",
            "\u010casov\u00e9 p\u00e1smo"}, /* GregorianCalendar field that is used for converting the time of day into Universal Time. */
            {"COLUMN_PIVOT_HEADER.GRID",
            "data a polo\u017eky osy x"},
            {"COMMIT_EDIT",
            "Potvrdit \u00fapravy"}, /* A cued speak string for a shortcut key (usually enter, or clicking off of the offscreen buffer) Do not abbreviate.Especially in this case, we need the word "edit", otherwise it may be ambigious as to what is being committed */
            {"COLORPALETTE.TOOLTIP",
            "Hodnota \u010derven\u00e9 {0,number,integer}, hodnota zelen\u00e9 {1,number,integer}, hodnota modr\u00e9 {2,number,integer}"}, /* the text reperesentation of a colorpalettebean color swatch */
            {"dateeditor",
            "editor data a \u010dasu"}, /* a text representation of a dateeditor control */
            {"NAVIGATE_LEFT",
            "Navigovat vlevo"}, /* This drill is the description for a cued custom behavior and is used by the accessibility system. It is not used for normal interaction. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context.In this case, we prefer the longer description of where we are actually navigating ("Navigate to Next Date") to a short term like "Next Date", since it's more descriptive and provides better context for the user. */
            {"DAY_OF_MONTH",
            "Den"}, /* day-of-month portion of a GregorianCalendar */
            {"UNKNOWN",
            "Nezn\u00e1m\u00fd"}, /* in the various cells objects, this refers to a toggle which does not have an explicitly defined state */
            {"HOUR_OF_DAY",
            "Hodina"}, /* hour-of-day portion of a GregorianCalendar */
            {"PIVOT_GRID",
            "datov\u00e1 tabulka"},
            {"DTREEITEM_LEVEL_LABEL",
            "\u00darove\u0148 {0} {1}"}, /* {0} is the level name, {1} is the label */
            {"ROW_PIVOT_HEADER.GRID",
            "data a polo\u017eky osy y"},
            {"ACTIVATE",
            "Aktivovat"}, /* A final action is fired upon the element */
            {"TOGGLE_MAXIMIZED",
            "P\u0159epnout maximalizovan\u00e9"}, /* this is the description used by the accessibility system. The term "toggle" refers to the keyboard operation of a key combination that can be toggled on and off. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this particular case, we know the accessibility key is used specifically to toggle the current maximize state of the window (rather than always setting it when the window is maximized, or always clearing it). */
            {"TABBAR.MENU_NAME",
            "Vybrat kartu"} /* this is a cued label which is returned when a user activates the popup menu for the TabBarBean to indicate "Select Tab". The user can then select the label they want to select. Do not abbreviate. */
    };

    /**
    * Returns the contents of this resource bundle.
    * @return the string resources.
    */
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy. ListResourceBundle reads it
        // when first queried to build its key lookup, and a null key or value at that point throws
        // NullPointerException.
        return contents;
    }
}
