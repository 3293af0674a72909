package oracle.ewt.access.resource;

import java.util.ListResourceBundle;

/**
 * Resource localization for German.
 */
public class AccessibilityBundle_de extends ListResourceBundle {

    static final Object[][] contents = {
            {"COLLAPSE",
            "Ausblenden"},
            {"SPREADTABLE.NULL_CELL_BOTH",
            "{0} {1} Zellwert Null"},
            {"GRID_IMAGE",
            "Bild"}, /* a text representation of a reference to an image */
            {"SPREADTABLE.COLUMNONLY_CELL_NAME",
            "{0} Zellwert {1}"},
            {"BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW",
            "{0} umfasst {1} Spalten und {2} Zeilen"},
            {"MONTH",
            "Monat"}, /* month portion of a GregorianCalendar */
            {"BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW",
            "{0} umfasst {1} Spalten und {2} Zeile"},
            {"groupbox",
            "Gruppenfeld"}, /* a text representation of a group box control */
            {"SECOND",
            "Sekunde"}, /* second portion of a GregorianCalendar */
            {"PIVOT_GRID.COLUMN_HEADER",
            "Horizontale Auswahl f\u00fcr Datenraster"},
            {"YEAR",
            "Jahr"}, /* year portion of a GregorianCalendar */
            {"REORDER_DOWN",
            "Element abw\u00e4rts neu anordnen"}, /* This is used to specify a precise location in a list where you can insert an item dragged from another location */
            {"TOGGLE_SELECTED",
            "Ausgew\u00e4hlte ein-/ausschalten"}, /* this is the description used by the accessibility system. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context.In this particular case, we prefer "Toggle Selected" over "Select" or "Select Item", since the key is used specifically to toggle the current selection state (rather than always setting it when the item is selected, or always clearing it). */
            {"TOGGLE_DROP_DOWN",
            "Dropdown umschalten"}, /* this is the description used by the accessibility system. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this particular case, this is used to toggle the drop-down display. */
            {"BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW",
            "{0} umfasst {1} Spalte und {2} Zeile"},
            {"INCREMENT",
            "Erh\u00f6hen"}, /* incrementorBean "raise number" button */
            {"COLUMN_PIVOT_HEADER.HEADER",
            "Auswahl auf X-Achsenebene"},
            {"HEADER.ROW",
            "{0} Zeilenkopfzeile"}, /* {0} is the column name */
            {"spinbox",
            "Drehfeld"}, /* a text representation of a spin box control */
            {"HEADER.COLUMN",
            "{0} Spaltenkopfzeile"}, /* {0} is the column name */
            {"PIVOT_HEADER.IS_COLLAPSABLE",
            "{0} kann ausgeblendet werden"},
            {"DRILL",
            "Aufgliedern"}, /* In this case, drill refers to moving deeper into a set of hierarchical data, typically to look at more details */
            {"statusbar",
            "Statusleiste"}, /* a text representation of a statusbar control */
            {"NAVIGATE_RIGHT",
            "Nach rechts navigieren"}, /* This drill is the description for a cued custom behavior and is used by the accessibility system. It is not used for normal interaction. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context.In this case, we prefer the longer description of where we are actually navigating ("Navigate to Previous Date") to a short term like "Previous Date", since it's more descriptive and provides better context for the user. */
            {"MILLISECOND",
            "Millisekunde"}, /* millisecond portion of a GregorianCalendar */
            {"TOGGLE_EXPAND",
            "Einblenden umschalten"}, /* this is the description used by the accessibility system. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this case, this is used to toggle the expansion of a node in the tree. */
            {"SPREADTABLE.FULL_CELL_NAME",
            "{0} {1} Zellwert {2}"},
            {"PIVOT_GRID.ROW_HEADER",
            "Vertikale Auswahl f\u00fcr Datenraster"},
            {"LWMENUITEM.SHORTCUT",
            "shortcut"}, /* shortcuts for a menuitem */
            {"SPREADTABLE.ROW",
            "Zeile {0}"},
            {"EDIT",
            "Bearbeiten"}, /* a cued speak string for a shortcut key (usually clicking or Control+e on the focused object Do not abbreviate, and make sure it is understandable out of context. */
            {"AM_PM",
            "AM/PM"}, /* a GregorianCalendar field that allows us to indicate whether it is in the morning or evening.  This is usually abbreviated as "AM" and "PM". */
            {"PIVOT_GRID.GRID",
            "Datenraster"},
            {"DTREEITEM_LEVEL_TYPE_LABEL",
            "Ebene {0} {1} {2}"}, /* {0} is the level name, {1} is the type, {2} is the label */
            {"COLUMN_PIVOT_HEADER",
            "Tabelle f\u00fcr X-Achse"},
            {"SPREADTABLE.ROWONLY_CELL_NAME",
            "{0} Zellwert {1}"},
            {"COLORPALETTE.NO_COLOR",
            "Keine Farbe"}, /* Cued speech string for chosing no color */
            {"CLOSE_WINDOW",
            "Fenster schlie\u00dfen"}, /* a cued speak string for menu item label to indicate "close the window".In this case this is returned when a user listens to a menu item on the title bar to access options like the movement, resizing, minimizing or maximizing of a window, close window */
            {"ROW_PIVOT_HEADER",
            "Tabelle f\u00fcr Y-Achse"},
            {"SPREADTABLE.NULL_CELL_COLUMN",
            "{0} Zellwert Null"},
            {"ROW_PIVOT_HEADER.HEADER",
            "Auswahl auf Y-Achsenebene"},
            {"LWMENUITEM.MNEMONIC",
            "mnemonic"}, /* mnemonics for a menuitem */
            {"REORDER_UP",
            "Element aufw\u00e4rts neu anordnen"}, /* This is used to specify a precise location in a list where you can insert an item dragged from another location. Do not abbreviate, make sure the string is understandable out of context. */
            {"BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW",
            "{0} umfasst {1} Spalte und {2} Zeilen"},
            {"TOGGLE_MINIMIZED",
            "Minimiert ein-/ausschalten"}, /*this is the description used by the accessibility system. The term "toggle" refers to the keyboard operation of a key somd that can be toggled on and off. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this particular case, we know the accessibility key is used specifically to toggle the current minimize state of the window (rather than always setting it when the window is minimized, or always clearing it). */
            {"DIRECTORY_DIALOG.FOLDER",
            "Ordner"}, /* The name of a folder */
            {"PIVOT_HEADER.NAMED_LEVEL",
            "Ebene {0}"}, /* {0} is the level name */
            {"SPREADTABLE.NULL_CELL_ROW",
            "{0} Zellwert Null"},
            {"MINUTE",
            "Minute"}, /* minute portion of a GregorianCalendar */
            {"fontchooser",
            "Schriftartauswahl"}, /* a text representation of a fontchooser control */
            {"CANCEL_EDIT",
            "Bearbeitenvorgang abbrechen"}, /* A cued speak string for a shortcut key (usually esc, or clicking the "X" on the offscreen buffer) to cancel out of editing Do not abbreviate.Make sure it is understandable specifically to cancel the edit. */
            {"DECREMENT",
            "Verringern"}, /* decrementorBean "lower number" button */
            {"PIVOT_HEADER.IS_DRILLABLE",
            "{0} kann aufgegliedert werden"},
            {"SPREADTABLE.COLUMN",
            "Spalte {0}"},
            {"SELECT_ALL",
            "Alles ausw\u00e4hlen"}, /* This is the text heard by a screen reader when selecting a table and pressing Ctrl+A.This is spoken to indicate that control+a was used, and selected all cells Do not abbreviate and make sure it is understandable out of context */
            {"DAY_OF_WEEK",
            "Wochentag"}, /* day-of-week portion of a GregorianCalendar */
            {"EMPTY_CELL",
            "Null"}, /* spoken string for an empty cell */
            {"CLICK",
            "Klicken"}, /* This is the description used by the accessibility system.In particular, it is spoken when describing the "Enter" key action on a composite DIPC/Graphics Bean. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this particular case, the accessibility key is used to "Click" the selection. */
            {"ZONE_OFFSET",
            "Zeitzone"}, /* GregorianCalendar field that is used for converting the time of day into Universal Time. */
            {"COLUMN_PIVOT_HEADER.GRID",
            "Datenpunkt und Elemente der X-Achse"},
            {"COMMIT_EDIT",
            "Bearbeitenvorgang festschreiben"}, /* A cued speak string for a shortcut key (usually enter, or clicking off of the offscreen buffer) Do not abbreviate.Especially in this case, we need the word "edit", otherwise it may be ambigious as to what is being committed */
            {"COLORPALETTE.TOOLTIP",
            "Roter Wert {0,number,integer} Gr\u00fcner Wert {1,number,integer} Blauer Wert {2,number,integer}"}, /* the text reperesentation of a colorpalettebean color swatch */
            {"dateeditor",
            "Editor f\u00fcr Datum und Uhrzeit"}, /* a text representation of a dateeditor control */
            {"NAVIGATE_LEFT",
            "Nach links navigieren"}, /* This drill is the description for a cued custom behavior and is used by the accessibility system. It is not used for normal interaction. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context.In this case, we prefer the longer description of where we are actually navigating ("Navigate to Next Date") to a short term like "Next Date", since it's more descriptive and provides better context for the user. */
            {"DAY_OF_MONTH",
            "Tag"}, /* day-of-month portion of a GregorianCalendar */
            {"UNKNOWN",
            "Unbekannt"}, /* in the various cells objects, this refers to a toggle which does not have an explicitly defined state */
            {"HOUR_OF_DAY",
            "Stunde"}, /* hour-of-day portion of a GregorianCalendar */
            {"PIVOT_GRID",
            "Datentabelle"},
            {"DTREEITEM_LEVEL_LABEL",
            "Ebene {0} {1}"}, /* {0} is the level name, {1} is the label */
            {"ROW_PIVOT_HEADER.GRID",
            "Datenpunkt und Elemente der Y-Achse"},
            {"ACTIVATE",
            "Aktivieren"}, /* A final action is fired upon the element */
            {"TOGGLE_MAXIMIZED",
            "Maximiert umschalten"}, /* this is the description used by the accessibility system. The term "toggle" refers to the keyboard operation of a key combination that can be toggled on and off. Do not abbreviate; if you do use an abbreviation, make sure it is understandable out of context. In this particular case, we know the accessibility key is used specifically to toggle the current maximize state of the window (rather than always setting it when the window is maximized, or always clearing it). */
            {"TABBAR.MENU_NAME",
            "Registerkarte ausw\u00e4hlen"} /* this is a cued label which is returned when a user activates the popup menu for the TabBarBean to indicate "Select Tab". The user can then select the label they want to select. Do not abbreviate. */
    };

    /**
    * Returns the contents of this resource bundle.
    * @return the string resources.
    */
    public Object[][] getContents() {
        // Returns the static array itself on each call. ListResourceBundle builds its lookup from
        // it once, on first use, and throws NullPointerException if any row holds a null key or
        // value.
        return contents;
    }
}
