/*
 * Supplies German display text for a grid view user interface through the standard Java resource
 * bundle mechanism. ResourceBundle.getBundle picks this class for a German locale because of its
 * _de suffix on the base name. ListResourceBundle then calls getContents once and copies the
 * key/value rows into its own lookup map. Callers fetch text with getString or getObject using the
 * exact key. A key not found here is looked up in the parent bundle if getBundle set one;
 * otherwise the lookup throws MissingResourceException.
 */
package oracle.dss.gridView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Every value in the table is a String, including ones that look numeric such as "331", so
 * getObject returns a String and a caller needing a number must parse it, e.g.
 * Integer.parseInt("331") gives 331. Values containing {0} or {1} are patterns for
 * java.text.MessageFormat and are returned unformatted by the bundle. For example, formatting
 * "Completed x out of y pages." with arguments 3 and 10 yields "3 von 10 Seiten abgeschlossen.",
 * and "between" with 5 and 9 yields "zwischen 5 und 9". Values with no placeholders can be shown
 * directly.
 */
public class GridviewGUIBundle_de extends ListResourceBundle
{
  /**
   * Each inner array must hold exactly two elements, a String key followed by its value, because
   * ListResourceBundle reads element 0 as the key and element 1 as the value and throws
   * NullPointerException if either is null. Keys match exactly and case-sensitively, including
   * spaces, quotes and trailing colons, so "Decimal Places:" is a different key from "Decimal
   * Places", and "Y", "YY" and "YYYY" are separate entries. A trailing comma inside a row, as in
   * the STOPLIGHT rows, is legal Java and still leaves two elements. Padding spaces inside values,
   * as in "comma" or "Background", are returned unchanged, and \n and \" are ordinary Java string
   * escapes.
   */
  static final Object[][] resources = {
    {"NumberCategories", "&Kategorien:"},
    {"NotSpecified", "Nicht angegeben"},
    {"None", "Kein"},
    {"Default", "Standard"},
    {"Number", "Zahl"},
    {"Currency", "Währung"},
    {"Percent", "Prozent"},
    {"Scientific", "Wissenschaftlich"},
    {"Custom", "Benutzerdefiniert"},
    {"Decimal Places:", "&Dezimalstellen:"},
    {"Separator", "Tausendertrennzeichen &verwenden"},
    {"use1", "&Verwenden"},
    {"use2", "&Verwenden"},
    {"Negative", "Ne&gative Zahlen:"},
    {"NumberNotSpecifiedDesc", "Lässt Zahlenformatierung für angegebene Kreuztabellenzellen unverändert."},
    {"NumberNotSpecifiedDesc_noCrosstab", "Lässt Zahlenformatierung unverändert."},
    {"NumberNotSpecifiedDescTable", "Lässt Zahlenformatierung für angegebene Tabellenzellen unverändert."},
    {"NumberNoneDescription", "Formatiert Zahlen basierend auf Gebietsschema."},
    {"DateNotSpecifiedDesc", "Lässt Datumsformatierung für angegebene Kreuztabellenzellen unverändert."}, 
    {"DateNotSpecifiedDescTable", "Lässt Datumsformatierung für angegebene Tabellenzellen unverändert."},
    {"DateNoneDescription", "Formatiert Datumsangaben basierend auf Gebietsschema."},
    {"Number Nono description", "\"Kein\" formatiert Zahlen basierend auf Gebietsschema."},
    {"Number Default description", "\"Standard\" formatiert Zahlen so wie sie vom Administrator festgelegt wurden, wobei folgendes Format verwendet wird:"},
    {"NumberFormatError", "Die Zeichenfolge für das Zahlenformat ist ungültig. Geben Sie ein gültiges Zahlenformat ein."},
    {"Scale", "&Skalieren"},
    {"Quadrillions", "Quadrillionen"},
    {"Show 'Q' for quadrillions", "{0} für Quadrillionen an&zeigen"},
    {"Trillions", "Trillionen"},
    {"Show 'T' for trillions", "{0} für Trillionen an&zeigen"},
    {"Billions", "Milliarden"},
    {"Show 'B' for billions", "{0} für Milliarden an&zeigen"},
    {"Millions", "Millionen"},
    {"Show 'M' for millions", "{0} für Millionen an&zeigen"},
    {"Thousands", "Tausende"},
    {"Show 'K' for thousands", "{0} für Tausende an&zeigen"},
    {"Use currency symbol", "Währungssymbol ver&wenden:"}, 
    {"NumberType", "&Typ:"},
    {"Delete", "&Löschen"},
    {"Edit Type", "Typ &bearbeiten:"},
    {"Insert", "Einf&ügen"},
    {"Add", "Hin&zufügen"},
    {"comma", ",                                                    (Komma)     "},
    {".", ".                                                      (Punkt)"},
    {"$", "$                                             (Dollarzeichen)"},
    {"0", "0            (Vor-/Nachgestellte Nullen aufnehmen)"},
    {"9", "9       (Vor-/Nachgestellte Nullen unterdrücken)"},
    {"D", "D                              (Dezimalzeichen)"},
    {"S", "S                                      (Vorgestelltes Minuszeichen)"},
    {"G", "G                                  (Gruppentrennzeichen)"},
    {"C", "C                                        (ISO-Währung)"},
    {"L", "L                                      (Lokale Währung)"},
    {"U", "U                                       (Duale Währung)"},

    {"NumberFormatPanelWidth", "331"},
    {"NumberFormatPanelHeight", "267"},

    {"Categories", "&Kategorien:"},

    {"Date", "Datum"},
    {"Time", "Uhrzeit"},
    {"DateTime", "Datum/Uhrzeit"},

    {"None Description", "\"Kein\" formatiert Datumsangaben basierend auf Gebietsschema."},
    {"Default Description", "\"Standard\" formatiert Datumsangaben so, wie sie vom Administrator festgelegt wurden."},
    {"Type", "&Typ:"},
       {"DateFormatError", "Die Zeichenfolge für das Datumsformat ist ungültig. Geben Sie ein gültiges Datumsformat ein."},

    {"DateFormatting", "Datumsformatierung"},

    {"a.d.", "a.d.       Angabe von B.C./A.D"},
    {"a.m.", "a.m.       Angabe von A.M./P.M."},
    {"ad", "ad         Angabe von BC/AD"},
    {"am", "am         Angabe von AM/PM"},
    {"b.c.", "b.c.       Angabe von B.C./A.D."},
    {"bc", "bc         Angabe von BC/AD"},
    {"cc", "cc         Jahrhundert"},
    {"d", "d          Wochentag"},
    {"day", "day        Name des Tages, ausgeschrieben"},
    {"dd", "dd         Tag des Monats"},
    {"ddd", "ddd        Tag des Jahres"},
    {"dy", "dy         Name des Wochentages, abgekürzt"},
    {"E", "E          Abgekürzter Era-Name"},
    {"EE", "EE         Vollständiger Era-Name"},
    {"FM", "FM         Auffüllen mit Leerzeichen in Datums-Literalen unterdrücken"},
    {"hh", "hh         Stundendarstellung im 12-Stunden-Format"},
    {"hh12", "hh12       Stundendarstellung im 12-Stunden-Format"},
    {"hh24", "hh24       Stundendarstellung im 24-Stunden-Format"},
    {"I", "I          Letzte Ziffer von Jahr nach ISO"},
    {"iw", "iw         Woche von Jahr nach ISO"},
    {"iy", "iy         Letzte beide Ziffern von Jahr nach ISO"},
    {"IYY", "IYY        Letzte drei Ziffern von Jahr nach ISO"},
    {"iyyy", "iyyy       Jahr bezogen auf Woche nach ISO"},
    {"j", "j          Tag nach julianischem Kalender"},
    {"mi", "mi         Minuten"},
    {"mm", "mm         Zweistellige Darstellung des Monats"},
    {"mon", "mon        Monatsabkürzung"},
    {"month", "month      Name des Monats, ausgeschrieben"},
    {"p.m.", "p.m.       Angabe von A.M./P.M."},
    {"pm", "pm         Angabe von AM/PM"},
    {"q", "q          Quartal"},
    {"RM", "RM         Monat in römischen Ziffern (I-XII)"},
    {"RR", "RR         Zweistelliges rundes Jahr"},
    {"RRRR", "RRRR       Rundes Jahr"},
    {"scc", "scc        Jahrhundert mit Vorzeichen (Vor BC-Datum steht \"-\")"},
    {"ss", "ss         Zweistellige Sekundendarstellung"},
    {"sssss", "sssss      Anzahl von Sekunden nach Mitternacht"},
    {"sy, yyy", "sy,yyy     Jahr mit Vorzeichen (Vor BC-Datum steht \"-\")"},
    {"syear", "syear      Jahr mit Vorzeichen, ausgeschrieben (Vor BC-Datum steht \"-\")"},
    {"syYYY", "syYYY      Jahr mit Vorzeichen (Vor BC-Datum steht \"-\")"},
    {"W", "W          Woche des Monats"},
    {"WW", "WW         Woche des Jahres"},
    {"Y", "Y          Letzte Ziffer des Jahres"},
    {"Y, YYY", "Y,YYY      Jahr mit Komma"},
    {"YEAR", "YEAR       Jahreszahl ausgeschrieben"},
    {"YY", "YY         Letzte beide Ziffern eines Jahres"},
    {"YYY", "YYY        Letzte drei Ziffern eines Jahres"},
    {"YYYY", "YYYY       Jahr"},

    {"DatePanelWidth", "331"},
    {"DatePanelHeight", "267"},

    {"FileFormat", "Date&iformat:"},
    {"ExportSheets", "Blä&tter:"},
    {"SinglePageToSingleSheet", "Separates Blatt für jede Kombination"},
    {"AllPagesToSameSheet", "Einzelnes Blatt mit allen Kombinationen"},

    {"Export Format Text", "Durch Tabulator getrennt (*.txt)"},
    {"Export Format CSV", "Durch Komma getrennt (*.csv)"},
    {"Export Format Excel", "Microsoft Excel HTML (*.htm)"},

    {"ExportLocation", "S&peicherort:"},
    {"ExportName", "Na&me:"},

    {"ExportPanelWidth", "404"},

    {"ValidPath", "Sie müssen einen Speicherort für die Exportdatei eingeben."},
    {"ValidFileNameTable", "Sie müssen einen Dateinamen für die exportierte Tabelle eingeben."},
    {"ValidFileNameCrosstab", "Sie müssen einen Dateinamen für die exportierte Kreuztabelle eingeben."},

    {"Export",                  "Exportieren"},
    {"PrintwriterNotSpecified", "Ein PrintWriter-Objekt wurde nicht angegeben."},
    {"AlreadyExists", "Diese Datei ist bereits vorhanden. Möchten Sie die Datei überschreiben?"},
    {"CreatePath", "Dieses Verzeichnis ist nicht vorhanden. Möchten Sie das Verzeichnis erstellen?"},
    {"CannotCreatePath", "Der angegebene Pfad kann nicht erstellt werden."},

    {"IncludeFormatting", "&Zahlenformatierung einbeziehen"},

    {"DirectoryFilter", "Verzeichnisfilter"},
    {"BrowseForFolder", "Ordner suchen"},

    {"Exporting to Excel", "Export in Excel"},
    {"Completed x out of y pages.", "{0} von {1} Seiten abgeschlossen."},

    {"Format name", "&Formatname:    "},

    {"Background", "  Hintergrund"},

    {"Color", "Farb&e:"},

    {"Show data bars", "Datenleisten an&zeigen"},

    {"Data bar color", "Farbe von &Datenleiste:  "},

    {"Borders", "  Ränder"},

    {"Outline", "&Umriss:"},
    {"Left", "&Links:"},
    {"Right", "&Rechts:"},
    {"Top", "&Oben:"},
    {"Bottom", "&Unten:"},

    {"My Format", "Zellformat"},
    {"My Header Format", "Kopfzeilenformat"},

    {"Format headers for", "&Kopfzeilen formatieren für:"},

    {"NoLine", "Keine Zeile"},
    {"LineWidth1", "Pixel 1"},
    {"LineWidth2", "Pixel 2"},
    {"LineWidth3", "Pixel 3"},
    {"LineWidth4", "Pixel 4"},
    {"LineWidthDottedLine", "Gepunktete Linie"},

    {"FormatGeneralPanelWidth", "358"},
    {"FormatGeneralPanelHeight", "267"},

    {"CrosstabDescription", "Bedingte Formate für die Daten in der Kreuztabelle erstellen, bearbeiten und löschen. Die Formatierung, die über die Symbolleiste angewendet wird, kann sich auch auf das Erscheinungsbild der Kreuztabelle auswirken."},
    {"TableDescription", "Bedingte Formate für die Daten in der Tabelle erstellen, bearbeiten und löschen. Die Formatierung, die über die Symbolleiste angewendet wird, kann sich auch auf das Erscheinungsbild der Kreuztabelle auswirken."},

    {"FormatsColumn", "Name"},
    {"AttributesColumn", "Attribute"},

    {"View formats for:", "&Ansicht:"},

    {"Header Formats", "Kopfzeilenformate"},
    {"Cell Formats", "Zellformate"},

    {"Conditional Formats", "Bedingte &Formate:"},

    {"CellFormat", "Zellformat {0}"},
    {"HeaderFormat", "Kopfzeilenformat {0}"},
    {"StoplightFormat", "Ampelformat {0}"},
    {"SelectionFormat", "Auswahlformat {0}"},

    {"Headers", "Kopfzeilen"},
    {"DataCell", "Datenzelle"},
    {"Default column header", "Standard-Spaltenüberschrift"},
    {"Default row header", "Standard-Zeilenüberschrift"},
    {"Default page control", "Standard-Seitensteuerung"},
    {"Default data cell", "Standard-Datenzelle"},

    {"New", "&Neu..."},
    {"Edit", "Format &bearbeiten..."},
    {"Formats Add", "&Gespeichertes Format hinzufügen..."},
    {"Formats Save As", "Format speichern &unter..."},
    {"Delete", "Format &löschen"},
    {"Up", "Format nach oben verschieben"},
    {"Down", "Format nach unten verschieben"},
    {"Up Disabled", "Format nach oben verschieben deaktiviert"},
    {"Down Disabled", "Format nach unten verschieben deaktiviert"},

    {"Sample", "Muster:"},

    {"Help", "&?"},
    {"OK", "OK"},
    {"Cancel", "Abbrechen"},

    {"Header Sample String", "Kopfzeile"},

    {"Header New", "Neues Kopfzeilenf&ormat..."},
    {"Data New", "Ne&ues Zellformat..."},
    {"Stoplight New", "Neues S&topplicht-Format..."},
    {"Stoplight Edit", "Stoppli&cht-Farben bearbeiten..."},

    {"Hide Stoplight", "Datenwerte für Ampelformate &verbergen"},

    {"All checked format apply", "Alle ausgewählten Formate werden angewendet. Verschieben Sie Formate nach oben, um die Priorität zu erhöhen, oder nach unten, um sie zu verringern."},

    {"NoConditionalCellFormat", "Keine Zellformate"},
    {"NoConditionalHeaderFormat", "Keine Kopfzeilenformate"},
  
    {"Format Data", "Neues bedingtes Zellformat"},
    {"Format Header", "Neues bedingtes Kopfzeilenformat"},
    {"Format Selection Data", "Zellformat"},
    {"Format Selection Header", "Kopfzeilenformat"},
    {"Edit Data", "Bedingtes Zellformat bearbeiten"},
    {"Edit Header", "Bedingtes Kopfzeilenformat bearbeiten"},

    {"Bold", "Fett"},
    {"Italic", "Kursiv"},
    {"Underline", "Unterstreichen"},
    {"pt", "pt"},

    {"Number:", "Zahl: {0}"},
    {"Date:", "Datum: {0}"},

    {"FontColor", "Schriftfarbe"},

    {"FormatsPanelWidth", "539"},
    {"FormatsPanelHeight", "363"},

    {"WrapWords", "&Wortumbruch in Zelle"},

    {"ErrorFormat", "{0} ist kein Format. Sie müssen ein Format auswählen."},
    {"FormatLabel", "Geben Sie die zu formatierenden Zellen an, indem Sie eine Datenbedingung festlegen und/oder Dimensionselemente bearbeiten."},

    {"SpecifyCells", "Zellen angeben"},
    {"SpecifyCellsLabel", "Geben Sie an, welche Zellen formatiert werden sollen, indem Sie Auswahl für jede Dimension bearbeiten."},
    {"ConditionLabel", "&Dimensionselemente:"},
    {"EqualsAny", "Gleich einem beliebigen Wert"},
    {"Equals", "Gleich (=)"},
    {"Greater than", "Größer als (>)"},
    {"Greater than or equal", "Größer als oder gleich (>=)"},
    {"Less than or equal", "Kleiner als oder gleich (<=)"},
    {"Less than", "Kleiner als (<)"},
    {"Between", "Zwischen"},
    {"between", "zwischen {0} und {1}"},
    {"Measure", "&Kennzahl:"},
    {"Operator", "O&perator:"},
    {"Value", "&Wert:"},
    {"And", "&Und:"},

    {"Edit Condition", "Bedingung bearbeiten"},
    {"EditDimension", "&Bearbeiten"},

    {"Mixed", "Variiert mit {0}"},
    {"VariesByDimension", "Variiert um {0}"},
    {"AnyDimension", "Beliebige {0}"},
    {"Any", "Beliebige"},
    {"Where", "&Bedingung"},
    {"DefaultValue", "Wert"},

    {"RulesPanelWidth", "436"},
    {"RulesPanelHeight", "280"},

    {"DefaultTableValue", "Wert"},
    {"Select Members", "Elemente auswählen"},

    {"ApplyFormat", "&Format anwenden auf:"},
    {"ApplyFormatToDimensions", "&Format auf ausgewählte Dimensionen anwenden:"},
    {"SelectedCells", "&Ausgewählte Zellen"},
    {"EntireRow", "&Ganze Zeile"},

    {"Select options", "Wählen Sie Optionen für die Kreuztabelle aus."},
    {"Select options table", "Wählen Sie Optionen für die Tabelle aus."},

    {"Show Hg lines", "Hori&zontale Rasterlinien anzeigen:"},

    {"Show Vg lines", "&Vertikale Rasterlinien anzeigen:"},
    
    {"Color I", "&Farbe:"},

    {"Color II", "Fa&rbe:"},

    {"3D Gridlines", "&3D-Rasterlinien"},

    {"Show background", "Hintergrundbild an&zeigen:"},
    {"Browse", "&Durchsuchen..."},

    {"Show column", "S&paltenüberschriften anzeigen"},

    {"Show row", "&Zeilenüberschriften anzeigen"},

    {"Show row numbers", "&Zeilennummern anzeigen"},

    {"Row header style", "Stil für Zeilenüberschrift:"},
    {"inline", "&Vertieft"},
    {"outline", "&Umriss"},

    {"Samples", "Muster:"},

    {"Error message", "Der Name für das Hintergrundbild ist ungültig."},

    {"EditDefault", "&Standardformate:"},
    {"EditDefaultHeader",       "Standard-Header-Format bearbeiten"},  
    {"EditDefaultCellFormat",   "Standard-Zellformat bearbeiten"},       
  
    {"OptionsPanelWidth", "435"},
    {"OptionsPanelHeight", "272"},

    {"style", "&Stil:"},

    {"styleSample", "Muster:"},

    {"base title",         "Wählen Sie einen Stil für die Kreuztabelle aus."},

    {"base title table",       "Wählen Sie einen Stil für die Tabelle aus."},

    {"save style as", "&Stil speichern unter..."},

    {"sample title", "Überschrift"},
    {"sample subtitle", "Unterüberschrift"},
    {"sample footnote", "Fußnote"},
    {"Sales", "Umsatz"},
    {"Quota", "Quota"},
    {"Row1", "Zeile1"},
    {"Row2", "Zeile2"},
    {"Row3", "Zeile3"},
    {"Row4", "Zeile4"},

    {"Simple", "Einfach"},
    {"Business", "Unternehmen"},
    {"Finance", "Finanzwesen"},
    {"Black&White", "Schwarzweiß"},
    {"Printer Friendly", "Druckversion"},
    {"OLAF", "OLAF"},
    {"StyleCustom", "Benutzerdefiniert"},
    {"Page", "Seite"},
    {"Page Items", "Seitenelemente"},

    {"StylePanelWidth", "424"},
    {"StylePanelHeight", "345"},

    {"LineWidthNone", "Kein"},
  
    {"ApplyFormatTo", "Format anwenden für:"},
    {"AnyProduct", "&Jedes {0}"},
    {"SelectedProducts", "A&usgewähltes {0}"},

    {"Available:", "Verfügbar:"},
    {"Selected:", "Ausgewählt:"},

    {"DimensionShuttlePanelWidth", "450"},
    {"DimensionShuttlePanelHeight", "300"},

    {"FormatHeaderLabel", "Geben Sie eine Dimension an, und wählen Sie Elemente für Kopfzeilenzellen."},
    {"Dimension", "&Dimension:"},
    {"discardmessage", "Keine {0} ausgewählt.\nFür ein Format muss eine Auswahl vorhanden sein, damit es gültig ist. \n\nGeben Sie einige {0} an, oder wählen Sie Beliebig."},
    {"confirmdiscard", "Keine Auswahl angegeben"},

    {"MemberPanelWidth", "340"},
    {"MemberPanelHeight", "290"},

    {"TabGeneral", "Allgemein"},
    {"TabFont", "Schriftart"},
    {"TabNumber", "Zahl"},
    {"TabDate", "Datum"},
    {"TabRules", "Bedingungen"},
    {"TabMembers", "Elemente"},
    {"Header", "Kopfzeile {0}"},
    {"SampleTitle", "Muster:"},
    {"SamplePanelWidth", "150"},
    {"SamplePanelHeight", "171"},

    {"STOPLIGHT.TITLE",               "Neues Ampelformat",},
    {"STOPLIGHT.EDITTITLE",           "Ampelformat bearbeiten",},
    {"STOPLIGHT.SPECIFYOPTIONS",      "Geben Sie Optionen für das neue Ampelformat an.",},
    {"STOPLIGHT.FORMATNAME",          "&Formatname:",},
    {"STOPLIGHT.SPECIFYCELLS",        "Geben Sie die zu formatierenden Zellen an.",},
    {"STOPLIGHT.APPLYFORMAT",         "Format an&wenden für:",},
    {"STOPLIGHT.MEASURE",             "&Kennzahl:",},
    {"STOPLIGHT.ALLDATA",             "Alle Datenzellen",},
    {"STOPLIGHT.SELECTED",            "Ausgewählte Zellen",},
    {"STOPLIGHT.SPECIFY",             "&Zellen...",},
    {"STOPLIGHT.SPECIFYTHRESHOLDS",   "Geben Sie Schwellenwerte für nicht annehmbare und gewünschte Datenbereiche an.",},
    {"STOPLIGHT.UNACCEPTABLE",        "&Nicht annehmbar:",},
    {"STOPLIGHT.CELLCOLOR1",          "Zell&farbe:",},
    {"STOPLIGHT.ACCEPTABLE",          "&Annehmbar:",},
    {"STOPLIGHT.CELLCOLOR2",          "Zellfa&rbe:",},
    {"STOPLIGHT.DESIRABLE",           "&Gewünscht:",},
    {"STOPLIGHT.CELLCOLOR3",          "Zellfar&be:",},
    {"STOPLIGHT.BETWEEN",             "Zwischen {0} und {1}",},
    {"STOPLIGHT.BETWEENINIT",         "Zwischen Nicht annehmbar und Gewünscht",},
    {"STOPLIGHT.HIDECELL",            "Zell&werte verbergen",},
    {"STOPLIGHT.DESCRIPTION",         "Beschreibung:",},
    {"STOPLIGHT.ACCEPT",              "Annehmbar",},
    {"STOPLIGHT.UNACCEPT",            "Nicht annehmbar",},
    {"STOPLIGHT.DESIRE",              "Gewünscht",},
    {"STOPLIGHT.ACCEPTCOLOR",         "Annehmbare Farbe: ",},
    {"STOPLIGHT.UNACCEPTCOLOR",       "Nicht annehmbare Farbe: ",},
    {"STOPLIGHT.DESIRECOLOR",         "Gewünschte Farbe: ",},
    {"STOPLIGHT.GENERATENAME",        "Name automatisch &generieren",},
    {"STOPLIGHT.EDITCOLOR",              "Farben &bearbeiten...",},
    {"STOPLIGHT.SPECIFYCELLSTITLE",   "Zellen angeben",},
    {"STOPLIGHT.MISSINGTITLE",        "Fehlender Wert",},
    {"STOPLIGHT.MISSINGVALUE",        "Zwei Schwellenwerte sind für die Ampelformatierung erforderlich.",},
    {"STOPLIGHT.MISSINGVALUEU",       "Geben Sie einen Wert für Nicht annehmbar an.",},
    {"STOPLIGHT.MISSINGVALUED",       "Geben Sie einen Wert für Gewünscht an.",},

    {"STOPLIGHTBAR.FORMAT",           "Format",},
    {"STOPLIGHTBAR.SELECTEDCELLS",    "Ausgewählte Zellen",},
    {"STOPLIGHTBAR.ALLDATACELLS",     "Alle Datenzellen",},
    {"STOPLIGHTBAR.UNACCEPTABLE",     "Nicht annehmbar",},
    {"STOPLIGHTBAR.ACCEPTABLE",       "Annehmbar",},
    {"STOPLIGHTBAR.DESIRABLE",        "Gewünscht",},
    {"STOPLIGHTBAR.GO",               "Los",},

    {"STOPLIGHTCOLOR.TITLE",          "Ampelfarben",},
    {"STOPLIGHTCOLOR.INSTRUCTION",    "Geben Sie Hintergrundfarben für Ampelformate an. Farben werden für alle Ampelformate in einem Arbeitsblatt angewendet.",},

    {"STOPLIGHTTHRESHOLD.TITLE",        "Schwellenwert bestätigen",},
    {"STOPLIGHTTHRESHOLD.INSTRUCTION",  "Aktuell ist für die Schwellenwerte von Nicht annehmbar und Gewünscht derselbe Wert angegeben.",},
    {"STOPLIGHTTHRESHOLD.INSTRUCTION2", "Geben Sie an, ob Werte größer oder kleiner als {0} gewünscht sind.",},
    {"STOPLIGHTTHRESHOLD.DESIRABLE",    "Gewünschte Werte sind:",},
    {"STOPLIGHTTHRESHOLD.GREATER",      "&Größer als (>=) {0}",},
    {"STOPLIGHTTHRESHOLD.LESS",         "&Kleiner als (<=) {0}",},

    {"STOPLIGHT.COLORPALETTETOOLTIP",   "R{0,number,integer}, G{1,number,integer}, B{2,number,integer}",},
  };

  /**
   * ListResourceBundle calls this method lazily, on the first key lookup rather than at
   * construction, and caches the map it builds for the lifetime of this bundle instance. Later
   * lookups read that cache, not the array, so a change to the table takes effect only for a
   * bundle loaded after the change. The lookup pattern "STOPLIGHT.COLORPALETTETOOLTIP" shows why
   * formatting belongs to the caller: MessageFormat with 255, 128 and 0 produces "R255, G128, B0",
   * each argument rendered as an integer in the bundle locale's number style.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static table itself on every call, not a new copy per bundle instance, so
    // every instance of this class starts from the same rows. Because the rows are read in order
    // into a map, a key listed more than once resolves to the value of its last row.
    return resources;
  }
}
