/*
 * Supplies German text for a print, page-setup and number-format user interface as a Java
 * ListResourceBundle. One static two-column table pairs each lookup key with its German string.
 * getContents hands that table to the ListResourceBundle machinery, which builds a key-to-value
 * map from it the first time a key is looked up. Callers get the strings through the standard
 * ResourceBundle getString or getObject calls, not from this class directly. Besides labels, the
 * table holds message templates with {0} and {1} positional placeholders in
 * java.text.MessageFormat style, and panel sizes written as digit strings.
 */
package oracle.dss.dataView.gui.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a German locale because of the _de suffix on the
 * base name DataviewGUIBundle in this package, so renaming the class or moving it out of the
 * package stops that match. As a ListResourceBundle, it sends any key missing from its table to
 * the parent bundle that getBundle sets, if there is one. A key found nowhere makes getString
 * throw MissingResourceException. getBundle creates the class through its implicit no-argument
 * constructor, so the class must stay public and non-abstract.
 */
public class DataviewGUIBundle_de extends ListResourceBundle {
    /**
     * Each row is a two-element array: a String key, then its German value. Several keys occur
     * more than once, and the whole first run of entries is repeated. Loading puts the rows into
     * the map in array order, so the last row for a key wins. Identical repeats change nothing,
     * but "Currency", "Number" and "Percent" each carry two values. "Currency" gets "Als Währung
     * formatieren", then "Währung", and the repeated run does the same again, so the bundle
     * returns "Währung". Likewise, "Number" returns "Zahl" and "Percent" returns "Prozent". Moving
     * or deleting one of those rows changes the text that callers get.
     */
    static final Object[][] resources = {
        //
        // Print preview
        //
        {"Print Preview", "Seitenansicht"},

        {"Zoom:", "&Zoom:"},
        {"FitToPage", "Seite anpassen"},
        {"100%", "100%"},
        {"pnt", "&Drucken"},
        {"pageNumber", "Seite {0}"},
        {"Close", "&Schließen"},
        {"First Page", "Erste Seite"},
        {"Last Page", "Letzte Seite"},
        {"Next Page", "Nächste Seite"},
        {"Previous Page", "Vorherige Seite"},

        // What to Print
        {"WhatToExport2", "Wählen Sie Kombinationen von Seitenelementen, die für {0} und {1} exportiert werden sollen."},
        {"WhatToExport", "Wählen Sie Kombinationen von Seitenelementen, die für {0} exportiert werden sollen."},
        {"WhatToPrint2", "Wählen Sie Kombinationen von Seitenelementen, die für {0} und {1} gedruckt werden sollen."},
        {"WhatToPrint", "Wählen Sie Kombinationen von Seitenelementen, die für {0} gedruckt werden sollen."},
        {"ExportSelection", "Exportieren:"},
        {"PrintSelection", "Drucken:"},
        {"CurrentSelections", "&Aktuelle Auswahlen für Seitenelemente"},
        {"PageDimPanelWidth", "355"},
        {"All28", "&Alle {0} Kombinationen von Seitenelementen"},
        {"SelectedCombinations", "An&gegebene Kombinationen von Seitenelementen"},
        {"PageDimension", "&Seitenelement"},

        {"SelectAll", "&Alle auswählen"},
        {"DeselectAll", "&Gesamte Auswahl aufheben"},
        {"DimListWarning", "Sie müssen mindestens ein Element für {0} auswählen."},

        //
        // Print dialog layout
        //
        {"title", "Druckoptionen"},
        {"pagesetup", "&Seite einrichten..."},
        {"PrintPanelWidth", "406"},
        {"PrintPanelHeight", "264"},

        //
        // Page Setup dialog
        //
        {"pgsetup", "Seite einrichten"},

        {"Header Font...", "&Schriftart"},
        { "Footer Font...", "Schri&ftart"},
        { "Header Font Stripped", "Kopfzeilen-Schriftart"},
        { "Footer Font Stripped", "Fußzeilen-Schriftart"},

        { "HLeft", "&Links:"},
        { "HCenter", "&Zentriert:"},
        { "HRight", "&Rechts:"},
        { "FLeft", "L&inks:"},
        { "FCenter", "Zen&triert:"},
        { "FRight", "&Rechts:"},

        { "HeaderLabel", "Kopfzeile:"},
        { "FooterLabel", "Fußzeile:"},

        { "BorderBelow", "Rand &unten:"},
        { "BorderAbove", "Rand &oben:"},

        {"NoLine","Keine Linie"},
        {"LineWidth1", "Pixel 1"},
        {"LineWidth2", "Pixel 2"},
        {"LineWidth3", "Pixel 3"},
        {"LineWidth4", "Pixel 4"},
        {"HeaderFooterPanelWidth", "360"},
        {"HeaderFooterPanelHeight", "275"},
        {"HLADA", "Kopfzeile links:"},
        {"HCADA", "Kopfzeile Mitte:"},
        {"HRADA", "Kopfzeile rechts:"},
        {"FLADA", "Fußzeile links:"},
        {"FCADA", "Fußzeile Mitte:"},
        {"FRADA", "Fußzeile rechts:"},
        {"UnitsADA", "Einheiten:"},
        {"PortraitADA", "Hochformat"},
        {"LandscapeADA", "Querformat"},
        {"AdjustToADA", "Skalierung anpassen an"},
        {"FitToPagesWideADA", "Skalierung an Seitenbreite anpassen"},
        {"ByPagesTallADA", "Skalierung nach Seitenhöhe"},
        {"ActualSizeADA", "Skalierung auf tatsächliche Größe (100%)"},
        {"FitToPageADA", "Skalierung an Seite anpassen"},
        {"PreserveTheRatioADA","Höhen-/Breitenverhältnis bei Skalierung beibehalten"},
        {"PreserveTheActualADA","Tatsächlichen Schriftgrad bei Skalierung beibehalten"},
        {"DownThenAcrossADA", "Seitenreihenfolge von oben nach unten, dann von links nach rechts"},
        {"AcrossThenDownADA", "Seitenreihenfolge von links nach rechts, dann von oben nach unten"},

        //
        // Page Setup Dialog layout
        //
        {"PageSetupDialogWidth", "400"},
        {"PageSetupDialogHeight", "380"},
        {"Page", "Seite"},
        {"Header/Footer", "Kopf-/Fußzeile"},
        {"Sheet", "Blatt"},

        //
        // Page Setup Print panel layout
        //
        {"Worksheet", "Arbeitsblatt"},
        {"Print Prev", "&Vorschau"},
        {"Orientation", "Darstellung:"},
        {"Portrait", "Hochfor&mat"},
        {"Landscape", "&Querformat"},
        {"Title:", "Titel:"},
        {"Text:", "Textbereich"},
        {"TitleEveryPage", "Auf &jeder Seite drucken"},
        {"TitleFirstPage", "Nur auf &erster Seite drucken"},
        {"TextEveryPage", "Auf je&der Seite drucken"},
        {"TextLastPage", "Nur auf &letzter Seite drucken"},

        {"Page Items:", "Seitenelemente:"},
        {"PageItemsCurrent", "&Aktuelle Seitenelementauswahl drucken"},
        {"PageItemsAll", "Alle Seitenelement&kombinationen drucken"},

        {"Scaling", "Skalierung"},
        {"Graph Scaling", "Diagramm" },
        {"Actual size(100%)", "Tatsächliche &Größe (100%)"},
        {"Fit to page", "An Seite an&passen"},
        {"Preserve the ratio of height and width", "Höhen-/Breiten&verhältnis beibehalten"},
        {"Preserve the actual font size", "Tatsä&chlichen Schriftgrad beibehalten"},

        {"Crosstab Scaling", "Kreuztabellenskalierung:"},
        {"Table Scaling", "Tabellenskalierung:"},

        {"Adjust to", "An&passen an:"},
        {"% normal size", "% &Normale Größe"},

        {"Fit to", "Anpa&ssen:"},
        {"Pages Wide", "Seiten&breite:"},
        {"Pages Tall", "Seiten&höhe:"},
        {"tall", " &hoch"},

        //
        // Page Setup Paper panel
        //
        {"Paper Size", "Papiergröße:"},
        {"Unknown", "Unbekannt"},
        {"A5", "A5"},
        {"A4", "A4"},
        {"A3", "A3"},
        {"Letter", "Letter"},

        {"Margins", "Ränder"},
        {"Measurement Units:", "&Maßeinheiten:"},
        {"Units", "&Einheiten:"},
        {"Inches", "Zoll"},
        {"Pixels", "Pixel"},
        {"cm", "cm"},

        {"Top", "&Oben:"},
        {"Left", "&Links:"},
        {"Bottom", "&Unten"},
        {"Right", "&Rechts:"},
        {"Header", "&Kopfzeile:"},
        {"Footer", "&Fußzeile:"},

        {"Center on Page", "Auf Seite zentrieren"},
        {"Horizontally", "Hori&zontal"},
        {"Vertically", "&Vertikal"},
        {"PageSetupMarginsPanelWidth", "360"},
        {"PageSetupMarginsPanelHeight", "275"},

        { "Print", "Drucken" },

        { "Page headers", "Kopfzeile" },
        { "Row headers", "&Zeilenüberschriften" },
        { "Column headers", "S&paltenüberschriften" },
        { "Repeat headers on every page", "Zeilen-, Spalten- und Seitenelementüberschriften auf jeder Seite &wiederholen" },

        { "Repeat crosstab title on every page", "Kreuztabellentitel, Untertitel und Fußnote auf jeder Seite wieder&holen" },

        { "Repeat table title on every page", "Seitentitel, Untertitel und Fußnote auf jeder Seite wieder&holen" },

        // Page Order panel
        { "Crosstab Page Order", "Kreuztabellenskalierung:" },
        { "Table Page Order", "Tabellenskalierung:" },
        { "Down, then Across", "&Von oben nach unten, dann von links nach rechts" },
        { "Across, then Down", "Von &links nach rechts, dann von oben nach unten" },
        { "Crosstab", "Kreuztabelle" },
        { "Table", "Tabelle" },
        { "Graph", "Diagramm" },

        // TITLE setup panel description
        { "crosstab titles text", "Geben Sie den Text für die Überschriften der Kreuztabelle ein." },
        { "table titles text", "Geben Sie den Text für die Überschriften der Tabelle ein." },
        { "graph titles text", "Geben Sie den Text für die Diagrammüberschriften ein." },

        // TITLE setup panel check boxes
        { "TitlePanelWidth", "429" },
        { "TitlePanelHeight", "275" },
        { "Show Title", "&Überschrift anzeigen" },
        { "Show Subtitle", "&Unterüberschrift anzeigen" },
        { "Show Footnote", "&Fußnote anzeigen" },

        // fonts
        { "Title Font", "&Schriftart Überschrift" },
        { "Subtitle Font", "Sc&hriftart Unterüberschrift" },
        { "Footnote Font", "Schriftart F&ußnote" },

        { "Title Font For FontButton", "Schriftart Überschrift" },
        { "Subtitle Font For FontButton", "Schriftart Unterüberschrift" },
        { "Footnote Font For FontButton", "Schriftart Fußnote" },

        // title text fields
        { "Title TextField", "Überschrift" },
        { "Subtitle TextField", "Unterüberschrift" },
        { "Footnote TextField", "Fußnote" },

        // buttons
        {"preview", "&Vorschau"},
        {"OK", "OK"},
        {"cancel", "Abbrechen"},
        {"help", "&?"},

        { "FontName", "Schriftartname" },
        { "FontSize", "Schriftgrad" },
        { "BoldFont", "Fett" },
        { "FontUnderLine", "Unterstreichen" },
        { "FontColor", "Schriftfarbe" },
        { "FillColor", "Füllfarbe" },
        { "FontColorButton", "Schriftart" },
        { "FillColorButton", "Füllen" },
        {"ItalicFont", "Kursiv" },
        // alignment strings
        { "AL_Left", "Links" },
        { "AL_Center", "Mitte" },
        { "AL_Right", "Rechts" },
        { "AL_Start", "Start" },
        {"Currency", "Als Währung formatieren" },
        {"Number", "Als Zahl formatieren"},
        {"Percent", "Als Prozent formatieren" },
        {"AddDecimal", "Dezimalstelle hinzufügen" },
        {"DelDecimal", "Dezimalstelle entfernen" },
        {"Wrap", "Textumbruch" },
        {"DataBar", "DataBar ein-/ausschalten" },

        { "NumberCategories", "&Kategorien:" },
        { "NotSpecified", "Nicht angegeben" },
        { "None", "Kein" },
        { "Default", "Standard" },
        { "Number", "Zahl" },
        { "Currency", "Währung" },
        { "Percent", "Prozent" },
        { "Scientific", "Wissenschaftlich" },
        { "Custom", "Benutzerdefiniert" },
        { "Decimal Places:", "&Dezimalstellen:" },
        {"Separator", "Tausendertrennzeichen &verwenden"},
        {"use1", "&Verwenden"},
        {"use2", "Ver&wenden"},
        {"Negative", "Ne&gative Zahlen:"},

        // the entries above are listed a second time
        {"Print Preview", "Seitenansicht"},
        {"Zoom:", "&Zoom:"},
        {"FitToPage", "Seite anpassen"},
        {"100%", "100%"},
        {"pnt", "&Drucken"},
        {"pageNumber", "Seite {0}"},
        {"Close", "&Schließen"},
        {"First Page", "Erste Seite"},
        {"Last Page", "Letzte Seite"},
        {"Next Page", "Nächste Seite"},
        {"Previous Page", "Vorherige Seite"},
        {"WhatToExport2", "Wählen Sie Kombinationen von Seitenelementen, die für {0} und {1} exportiert werden sollen."},
        {"WhatToExport", "Wählen Sie Kombinationen von Seitenelementen, die für {0} exportiert werden sollen."},
        {"WhatToPrint2", "Wählen Sie Kombinationen von Seitenelementen, die für {0} und {1} gedruckt werden sollen."},
        {"WhatToPrint", "Wählen Sie Kombinationen von Seitenelementen, die für {0} gedruckt werden sollen."},
        {"ExportSelection", "Exportieren:"},
        {"PrintSelection", "Drucken:"},
        {"CurrentSelections", "&Aktuelle Auswahlen für Seitenelemente"},
        {"PageDimPanelWidth", "355"},
        {"All28", "&Alle {0} Kombinationen von Seitenelementen"},
        {"SelectedCombinations", "An&gegebene Kombinationen von Seitenelementen"},
        {"PageDimension", "&Seitenelement"},
        {"SelectAll", "&Alle auswählen"},
        {"DeselectAll", "&Gesamte Auswahl aufheben"},
        {"DimListWarning", "Sie müssen mindestens ein Element für {0} auswählen."},
        {"title", "Druckoptionen"},
        {"pagesetup", "&Seite einrichten..."},
        {"PrintPanelWidth", "406"},
        {"PrintPanelHeight", "264"},
        {"pgsetup", "Seite einrichten"},
        {"Header Font...", "&Schriftart"},
        {"Footer Font...", "Schri&ftart"},
        {"Header Font Stripped", "Kopfzeilen-Schriftart"},
        {"Footer Font Stripped", "Fußzeilen-Schriftart"},
        {"HLeft", "&Links:"},
        {"HCenter", "&Zentriert:"},
        {"HRight", "&Rechts:"},
        {"FLeft", "L&inks:"},
        {"FCenter", "Zen&triert:"},
        {"FRight", "&Rechts:"},
        {"HeaderLabel", "Kopfzeile:"},
        {"FooterLabel", "Fußzeile:"},
        {"BorderBelow", "Rand &unten:"},
        {"BorderAbove", "Rand &oben:"},
        {"NoLine","Keine Linie"},
        {"LineWidth1", "Pixel 1"},
        {"LineWidth2", "Pixel 2"},
        {"LineWidth3", "Pixel 3"},
        {"LineWidth4", "Pixel 4"},
        {"HeaderFooterPanelWidth", "360"},
        {"HeaderFooterPanelHeight", "275"},
        {"HLADA", "Kopfzeile links:"},
        {"HCADA", "Kopfzeile Mitte:"},
        {"HRADA", "Kopfzeile rechts:"},
        {"FLADA", "Fußzeile links:"},
        {"FCADA", "Fußzeile Mitte:"},
        {"FRADA", "Fußzeile rechts:"},
        {"UnitsADA", "Einheiten:"},
        {"PortraitADA", "Hochformat"},
        {"LandscapeADA", "Querformat"},
        {"AdjustToADA", "Skalierung anpassen an"},
        {"FitToPagesWideADA", "Skalierung an Seitenbreite anpassen"},
        {"ByPagesTallADA", "Skalierung nach Seitenhöhe"},
        {"ActualSizeADA", "Skalierung auf tatsächliche Größe (100%)"},
        {"FitToPageADA", "Skalierung an Seite anpassen"},
        {"PreserveTheRatioADA","Höhen-/Breitenverhältnis bei Skalierung beibehalten"},
        {"PreserveTheActualADA","Tatsächlichen Schriftgrad bei Skalierung beibehalten"},
        {"DownThenAcrossADA", "Seitenreihenfolge von oben nach unten, dann von links nach rechts"},
        {"AcrossThenDownADA", "Seitenreihenfolge von links nach rechts, dann von oben nach unten"},
        {"PageSetupDialogWidth", "400"},
        {"PageSetupDialogHeight", "380"},
        {"Page", "Seite"},
        {"Header/Footer", "Kopf-/Fußzeile"},
        {"Sheet", "Blatt"},
        {"Worksheet", "Arbeitsblatt"},
        {"Print Prev", "&Vorschau"},
        {"Orientation", "Darstellung:"},
        {"Portrait", "Hochfor&mat"},
        {"Landscape", "&Querformat"},
        {"Title:", "Titel:"},
        {"Text:", "Textbereich"},
        {"TitleEveryPage", "Auf &jeder Seite drucken"},
        {"TitleFirstPage", "Nur auf &erster Seite drucken"},
        {"TextEveryPage", "Auf je&der Seite drucken"},
        {"TextLastPage", "Nur auf &letzter Seite drucken"},
        {"Page Items:", "Seitenelemente:"},
        {"PageItemsCurrent", "&Aktuelle Seitenelementauswahl drucken"},
        {"PageItemsAll", "Alle Seitenelement&kombinationen drucken"},
        {"Scaling", "Skalierung"},
        {"Graph Scaling", "Diagramm" },
        {"Actual size(100%)", "Tatsächliche &Größe (100%)"},
        {"Fit to page", "An Seite an&passen"},
        {"Preserve the ratio of height and width", "Höhen-/Breiten&verhältnis beibehalten"},
        {"Preserve the actual font size", "Tatsä&chlichen Schriftgrad beibehalten"},
        {"Crosstab Scaling", "Kreuztabellenskalierung:"},
        {"Table Scaling", "Tabellenskalierung:"},
        {"Adjust to", "An&passen an:"},
        {"% normal size", "% &Normale Größe"},
        {"Fit to", "Anpa&ssen:"},
        {"Pages Wide", "Seiten&breite:"},
        {"Pages Tall", "Seiten&höhe:"},
        {"tall", " &hoch"},
        {"Paper Size", "Papiergröße:"},
        {"Unknown", "Unbekannt"},
        {"A5", "A5"},
        {"A4", "A4"},
        {"A3", "A3"},
        {"Letter", "Letter"},
        {"Margins", "Ränder"},
        {"Measurement Units:", "&Maßeinheiten:"},
        {"Units", "&Einheiten:"},
        {"Inches", "Zoll"},
        {"Pixels", "Pixel"},
        {"cm", "cm"},
        {"Top", "&Oben:"},
        {"Left", "&Links:"},
        {"Bottom", "&Unten"},
        {"Right", "&Rechts:"},
        {"Header", "&Kopfzeile:"},
        {"Footer", "&Fußzeile:"},
        {"Center on Page", "Auf Seite zentrieren"},
        {"Horizontally", "Hori&zontal"},
        {"Vertically", "&Vertikal"},
        {"PageSetupMarginsPanelWidth", "360"},
        {"PageSetupMarginsPanelHeight", "275"},
        { "Print", "Drucken" },
        { "Page headers", "Kopfzeile" },
        { "Row headers", "&Zeilenüberschriften" },
        { "Column headers", "S&paltenüberschriften" },
        { "Repeat headers on every page", "Zeilen-, Spalten- und Seitenelementüberschriften auf jeder Seite &wiederholen" },
        { "Repeat crosstab title on every page", "Kreuztabellentitel, Untertitel und Fußnote auf jeder Seite wieder&holen" },
        { "Repeat table title on every page", "Seitentitel, Untertitel und Fußnote auf jeder Seite wieder&holen" },
        { "Crosstab Page Order", "Kreuztabellenskalierung:" },
        { "Table Page Order", "Tabellenskalierung:" },
        { "Down, then Across", "&Von oben nach unten, dann von links nach rechts" },
        { "Across, then Down", "Von &links nach rechts, dann von oben nach unten" },
        { "Crosstab", "Kreuztabelle" },
        { "Table", "Tabelle" },
        { "Graph", "Diagramm" },
        { "crosstab titles text", "Geben Sie den Text für die Überschriften der Kreuztabelle ein." },
        { "table titles text", "Geben Sie den Text für die Überschriften der Tabelle ein." },
        { "graph titles text", "Geben Sie den Text für die Diagrammüberschriften ein." },
        { "TitlePanelWidth", "429" },
        { "TitlePanelHeight", "275" },
        { "Show Title", "&Überschrift anzeigen" },
        { "Show Subtitle", "&Unterüberschrift anzeigen" },
        { "Show Footnote", "&Fußnote anzeigen" },
        { "Title Font", "&Schriftart Überschrift" },
        { "Subtitle Font", "Sc&hriftart Unterüberschrift" },
        { "Footnote Font", "Schriftart F&ußnote" },
        { "Title Font For FontButton", "Schriftart Überschrift" },
        { "Subtitle Font For FontButton", "Schriftart Unterüberschrift" },
        { "Footnote Font For FontButton", "Schriftart Fußnote" },
        { "Title TextField", "Überschrift" },
        { "Subtitle TextField", "Unterüberschrift" },
        { "Footnote TextField", "Fußnote" },
        {"preview", "&Vorschau"},
        {"OK", "OK"},
        {"cancel", "Abbrechen"},
        {"help", "&?"},
        { "FontName", "Schriftartname" },
        { "FontSize", "Schriftgrad" },
        { "BoldFont", "Fett" },
        { "FontUnderLine", "Unterstreichen" },
        { "FontColor", "Schriftfarbe" },
        { "FillColor", "Füllfarbe" },
        { "FontColorButton", "Schriftart" },
        { "FillColorButton", "Füllen" },
        {"ItalicFont", "Kursiv" },
        { "AL_Left", "Links" },
        { "AL_Center", "Mitte" },
        { "AL_Right", "Rechts" },
        { "AL_Start", "Start" },
        {"Currency", "Als Währung formatieren" },
        {"Number", "Als Zahl formatieren"},
        {"Percent", "Als Prozent formatieren" },
        {"AddDecimal", "Dezimalstelle hinzufügen" },
        {"DelDecimal", "Dezimalstelle entfernen" },
        {"Wrap", "Textumbruch" },
        {"DataBar", "DataBar ein-/ausschalten" },
        { "NumberCategories", "&Kategorien:" },
        { "NotSpecified", "Nicht angegeben" },
        { "None", "Kein" },
        { "Default", "Standard" },
        { "Number", "Zahl" },
        { "Currency", "Währung" },
        { "Percent", "Prozent" },
        { "Scientific", "Wissenschaftlich" },
        { "Custom", "Benutzerdefiniert" },
        { "Decimal Places:", "&Dezimalstellen:" },
        {"Separator", "Tausendertrennzeichen &verwenden"},
        {"use1", "&Verwenden"},
        {"use2", "Ver&wenden"},
        {"Negative", "Ne&gative Zahlen:"},

        { "NumberNotSpecifiedDesc", "Lässt Zahlenformatierung für angegebene Kreuztabellenzellen unverändert."},
        { "NumberNotSpecifiedDesc_noCrosstab", "Lässt Zahlenformatierung unverändert."},
        { "NumberNotSpecifiedDescTable", "Lässt Zahlenformatierung für angegebene Tabellenzellen unverändert."},

        { "NumberNoneDescription", "Formatiert Zahlen basierend auf Gebietsschema."},
        { "DateNotSpecifiedDesc", "Lässt Datumsformatierung für angegebene Kreuztabellenzellen unverändert."},
        { "DateNotSpecifiedDescTable", "Lässt Datumsformatierung für angegebene Tabellenzellen unverändert."},
        { "DateNoneDescription", "Formatiert Datumsangaben basierend auf Gebietsschema."},
        { "Number Nono description", "\"Kein\" formatiert Zahlen basierend auf Gebietsschema."},
        {"Number Default description", "\"Standard\" formatiert Zahlen so wie sie vom Administrator festgelegt wurden, wobei folgendes Format verwendet wird:"},
        { "NumberFormatError", "Die Zeichenfolge für das Zahlenformat ist ungültig. Geben Sie ein gültiges Zahlenformat ein."},
        { "Scale","&Skalieren"},

        {"Quadrillions","Quadrillionen"},
        {"Show 'Q' for quadrillions","{0} für Quadrillionen an&zeigen"},

        {"Trillions","Trillionen"},
        {"Show 'T' for trillions","{0} für Trillionen an&zeigen"},

        {"Billions","Milliarden"},
        {"Show 'B' for billions","{0} für Milliarden an&zeigen"},

        {"Millions","Millionen"},
        {"Show 'M' for millions","{0} für Millionen an&zeigen"},

        {"Thousands","Tausende"},
        {"Show 'K' for thousands","{0} für Tausende an&zeigen"},
        { "Use currency symbol", "Währungssymbol ver&wenden:"},
        { "NumberType", "&Typ:"},
        { "Delete", "&Löschen"},
        { "Edit Type", "Typ &bearbeiten:"},
        { "Insert", "Ein&fügen"},
        { "Add", "Hin&zufügen"},
        { "comma", ",                                                    (Komma)     "},
        { ".", ".                                                      (Punkt)" },
        { "$", "$                                             (Dollarzeichen)" },
        { "0", "0            (Vor-/Nachgestellte Nullen aufnehmen)" },
        { "9", "9       (Vor-/Nachgestellte Nullen unterdrücken)" },
        { "D", "D                              (Dezimalzeichen)" },
        { "S", "S                                      (Vorgestelltes Minuszeichen)" },
        { "G", "G                                  (Gruppentrennzeichen)" },
        { "C", "C                                        (ISO-Währung)" },
        { "L", "L                                      (Lokale Währung)" },
        { "U", "U                                       (Duale Währung)" },

        {"NumberFormatPanelWidth", "331"},
        {"NumberFormatPanelHeight", "267"},
        {"FormatPreviewPanelHeight", "40"}
    };


    /**
     * ListResourceBundle calls this once, at the first key lookup, and copies every row into its
     * internal map in array order. During that copy it checks that neither key nor value is null,
     * and a null in any row raises NullPointerException at that point. Later lookups read only the
     * map, so changes to the rows after the first lookup are not seen through the bundle. Both
     * handleGetObject and getKeys depend on this method, so returning an empty array would leave
     * every key missing from this bundle.
     */
    @Override
    protected Object[][] getContents(){
        // Hands back the shared static array itself, not a copy, so every instance feeds the same
        // rows into its map. Values come back exactly as stored. The & characters inside labels,
        // the runs of spaces in the values for keys such as "comma", "$" and "0", and the digit
        // strings for widths and heights such as "406" all reach the caller unchanged. A caller
        // that wants a number must parse that string, and an edit that puts a non-digit into such
        // a value would make the parse fail.
        return resources;
    }
}
