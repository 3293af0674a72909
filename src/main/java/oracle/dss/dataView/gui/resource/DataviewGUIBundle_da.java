/*
 * Supplies Danish display text for the print, page setup, print preview, title, font and
 * number-format dialogs as one table of key and value string pairs. The class adds no lookup logic
 * of its own: the ListResourceBundle base class reads the pairs from getContents and answers
 * getString or getObject by key. ResourceBundle.getBundle picks this class for a Danish locale
 * because of the _da suffix on the base name. Callers ask for an English-looking key and receive
 * the Danish string, or a number stored as text that they parse themselves.
 */
package oracle.dss.dataView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Locale-specific bundle whose only job is to expose the static pair table through getContents.
 * The base class handles caching, key enumeration and lookup. When getBundle links a parent
 * bundle, a key absent here is searched for there. If no bundle in the chain has the key,
 * getString throws MissingResourceException rather than returning null. The class keeps no
 * per-instance state, so every instance reads the same static table.
 */
public class DataviewGUIBundle_da extends ListResourceBundle
{
  
  static final Object resources[][] =
  {
    { "Print Preview", "Vis udskrift" }
  ,
    { "Zoom:", "&Zoom:" }
  ,
    { "FitToPage", "Tilpas til side" }
  ,
    { "100%", "100%" }
  ,
    { "pnt", "&Udskriv" }
  ,
    { "pageNumber", "Side {0}" }
  ,
    { "Close", "&Luk" }
  ,
    { "First Page", "F\u00f8rste side" }
  ,
    { "Last Page", "Sidste side" }
  ,
    { "Next Page", "N\u00e6ste side" }
  ,
    { "Previous Page", "Forrige side" }
  ,
    { "WhatToExport2", "V\u00e6lg kombinationer af sideelementer, der skal eksporteres for {0} og {1}." }
  ,
    { "WhatToExport", "V\u00e6lg kombinationer af sideelementer, der skal eksporteres for {0}." }
  ,
    { "WhatToPrint2", "V\u00e6lg kombinationer af sideelementer, der skal udskrives for {0} og {1}." }
  ,
    { "WhatToPrint", "V\u00e6lg kombinationer af sideelementer, der skal udskrives for {0}." }
  ,
    { "ExportSelection", "Eksport:" }
  ,
    { "PrintSelection", "Udskrivning:" }
  ,
    { "CurrentSelections", "&Aktuelle valg for sideelementer." }
  ,
    { "PageDimPanelWidth", "355" }
  ,
    { "All28", "&Alle {0} kombinationer af sideelementer." }
  ,
    { "SelectedCombinations", "&Angivne kombinationer af sideelementer." }
  ,
    { "PageDimension", "&Sideelement: " }
  ,
    { "SelectAll", "&V\u00e6lg alle" }
  ,
    { "DeselectAll", "&Frav\u00e6lg alle" }
  ,
    { "DimListWarning", "Du skal v\u00e6lge mindst \u00e9t medlem for {0}." }
  ,
    { "title", "Udskrivningsvalg" }
  ,
    { "pagesetup", "Si&deops\u00e6tning..." }
  ,
    { "PrintPanelWidth", "406" }
  ,
    { "PrintPanelHeight", "264" }
  ,
    { "pgsetup", "Sideops\u00e6tning" }
  ,
    { "Header Font...", "&Skrifttype" }
  ,
    { "Footer Font...", "S&krifttype" }
  ,
    { "Header Font Stripped", "Skrifttype for overskrift" }
  ,
    { "Footer Font Stripped", "Skrifttype for bundtekst" }
  ,
    { "HLeft", "&Venstre:" }
  ,
    { "HCenter", "&Centreret:" }
  ,
    { "HRight", "&H\u00f8jre:" }
  ,
    { "FLeft", "V&enstre:" }
  ,
    { "FCenter", "Cen&treret:" }
  ,
    { "FRight", "H\u00f8&jre:" }
  ,
    { "HeaderLabel", "Overskrift:" }
  ,
    { "FooterLabel", "Bundtekst:" }
  ,
    { "BorderBelow", "Ramme neders&t:" }
  ,
    { "BorderAbove", "Ram&me \u00f8verst:" }
  ,
    { "NoLine", "Ingen linje" }
  ,
    { "LineWidth1", "pixel 1" }
  ,
    { "LineWidth2", "pixel 2" }
  ,
    { "LineWidth3", "pixel 3" }
  ,
    { "LineWidth4", "pixel 4" }
  ,
    { "HeaderFooterPanelWidth", "360" }
  ,
    { "HeaderFooterPanelHeight", "275" }
  ,
    { "HLADA", "Overskrift til venstre:" }
  ,
    { "HCADA", "Overskrift centreret:" }
  ,
    { "HRADA", "Overskrift til h\u00f8jre:" }
  ,
    { "FLADA", "Bundtekst til venstre:" }
  ,
    { "FCADA", "Bundtekst centreret:" }
  ,
    { "FRADA", "Bundtekst til h\u00f8jre:" }
  ,
    { "UnitsADA", "Enheder:" }
  ,
    { "PortraitADA", "St\u00e5ende retning" }
  ,
    { "LandscapeADA", "Liggende retning" }
  ,
    { "AdjustToADA", "Skalering - Just\u00e9r til" }
  ,
    { "FitToPagesWideADA", "Skalering - Tilpas til sidebredde" }
  ,
    { "ByPagesTallADA", "Skalering - Tilpas til sideh\u00f8jde" }
  ,
    { "ActualSizeADA", "Skalering - Faktisk st\u00f8rrelse (100%)" }
  ,
    { "FitToPageADA", "Skalering - Tilpas til side" }
  ,
    { "PreserveTheRatioADA", "Skalering - Bevar forhold mellem h\u00f8jde og bredde" }
  ,
    { "PreserveTheActualADA", "Skalering - Bevar faktisk skriftst\u00f8rrelse" }
  ,
    { "DownThenAcrossADA", "Sider\u00e6kkef\u00f8lge - Nedad, derefter p\u00e5 tv\u00e6rs" }
  ,
    { "AcrossThenDownADA", "Sider\u00e6kkef\u00f8lge - P\u00e5 tv\u00e6rs, derefter nedad" }
  ,
    { "PageSetupDialogWidth", "400" }
  ,
    { "PageSetupDialogHeight", "380" }
  ,
    { "Page", "Side" }
  ,
    { "Header/Footer", "Overskrift/bundtekst" }
  ,
    { "Sheet", "Ark" }
  ,
    { "Worksheet", "Projektark" }
  ,
    { "Print Prev", "E&ksempel" }
  ,
    { "Orientation", "Retning:" }
  ,
    { "Portrait", "&St\u00e5ende" }
  ,
    { "Landscape", "&Liggende" }
  ,
    { "Title:", "Titel:" }
  ,
    { "Text:", "Tekstomr\u00e5de:" }
  ,
    { "TitleEveryPage", "Udskriv p\u00e5 &hver side" }
  ,
    { "TitleFirstPage", "Udskriv kun p\u00e5 f\u00f8rste s&ide" }
  ,
    { "TextEveryPage", "Udskriv p\u00e5 h&ver side" }
  ,
    { "TextLastPage", "Udskriv kun p\u00e5 &sidste side" }
  ,
    { "Page Items:", "Sideelementer:" }
  ,
    { "PageItemsCurrent", "Udskriv a&ktuelle sideelementvalg" }
  ,
    { "PageItemsAll", "Udskriv alle sideelemen&tkombinationer" }
  ,
    { "Scaling", "Skalering" }
  ,
    { "Graph Scaling", "Diagram" }
  ,
    { "Actual size(100%)", "Faktisk &st\u00f8rrelse (100%)" }
  ,
    { "Fit to page", "Til&pas til side" }
  ,
    { "Preserve the ratio of height and width", "Bevar for&hold mellem h\u00f8jde og bredde" }
  ,
    { "Preserve the actual font size", "Bevar fa&ktisk skriftst\u00f8rrelse" }
  ,
    { "Crosstab Scaling", "Skalering af krydstabulering:" }
  ,
    { "Table Scaling", "Skalering af tabel:" }
  ,
    { "Adjust to", "&Just\u00e9r til:" }
  ,
    { "% normal size", "% &Normal st\u00f8rrelse" }
  ,
    { "Fit to", "T&ilpas til:" }
  ,
    { "Pages Wide", "Side&bredde:" }
  ,
    { "Pages Tall", "Side&h\u00f8jde:" }
  ,
    { "tall", " &h\u00f8jde" }
  ,
    { "Paper Size", "Papirst\u00f8rrelse:" }
  ,
    { "Unknown", "Ukendt" }
  ,
    { "A5", "A5" }
  ,
    { "A4", "A4" }
  ,
    { "A3", "A3" }
  ,
    { "Letter", "Letter" }
  ,
    { "Margins", "Margener"}
  ,
    { "Measurement Units:", "M\u00e5&leenheder:"}
  ,
    { "Units", "&Enheder:" }
  ,
    { "Inches", "Tommer" }
  ,
    { "Pixels", "Pixel" }
  ,
    { "cm", "cm" }
  ,
    { "Top", "&Top:" }
  ,
    { "Left", "&Venstre:" }
  ,
    { "Bottom", "&Bund:" }
  ,
    { "Right", "&H\u00f8jre:" }
  ,
    { "Header",       "&Overskrift" }
  ,
    { "Footer", "B&undtekst:" }
  ,
    { "Center on Page", "Centrer p\u00e5 siden" }
  ,
    { "Horizontally", "Va&ndret" }
  ,
    { "Vertically", "Lo&dret" }
  ,
    { "PageSetupMarginsPanelWidth", "360" }
  ,
    { "PageSetupMarginsPanelHeight", "275" }
  ,
    { "Print", "Udskriv" }
  ,
    { "Page headers", "Side&overskrifter" }
  ,
    { "Row headers", "&R\u00e6kkeoverskrifter" }
  ,
    { "Column headers", "&Kolonneoverskrifter" }
  ,
    { "Repeat headers on every page", "&Gentag r\u00e6kke-, kolonne- og sideelementoverskrifter p\u00e5 hver side" }
  ,
    { "Repeat crosstab title on every page", "Gen&tag krydstabuleringstitel, undertitel og fodnote p\u00e5 hver side" }
  ,
    { "Repeat table title on every page", "Gen&tag tabeltitel, undertitel og fodnote p\u00e5 hver side" }
  ,
    { "Crosstab Page Order", "Sider\u00e6kkef\u00f8lge for krydstabulering:" }
  ,
    { "Table Page Order", "Sider\u00e6kkef\u00f8lge for tabel:" }
  ,
    { "Down, then Across", "&Nedad og derefter p\u00e5 tv\u00e6rs" }
  ,
    { "Across, then Down", "&P\u00e5 tv\u00e6rs og derefter nedad" }
  ,
    { "Crosstab", "Krydstabulering" }
  ,
    { "Table", "Tabel" }
  ,
    { "Graph", "Diagram" }
  ,
    { "crosstab titles text", "Indtast tekst til krydstabuleringstitler." }
  ,
    { "table titles text", "Indtast tekst til tabeltitler." }
  ,
    { "graph titles text", "Indtast tekst til diagramtitler." }
  ,
    { "TitlePanelWidth", "429" }
  ,
    { "TitlePanelHeight", "275" }
  ,
    { "Show Title", "Vis &titel" }
  ,
    { "Show Subtitle", "Vis &undertitel" }
  ,
    { "Show Footnote", "Vis &fodnote" }
  ,
    { "Title Font", "Skri&fttype for titel" }
  ,
    { "Subtitle Font", "S&krifttype for undertitel" }
  ,
    { "Footnote Font", "Skrifttype for f&odnote" }
  ,
    { "Title Font For FontButton", "Skrifttype for titel" }
  ,
    { "Subtitle Font For FontButton", "Skrifttype for undertitel" }
  ,
    { "Footnote Font For FontButton", "Skrifttype for fodnote" }
  ,
    { "Title TextField", "Titel" }
  ,
    { "Subtitle TextField", "Undertitel" }
  ,
    { "Footnote TextField", "Fodnote" }
  ,
    { "preview", "E&ksempel" }
  ,
    { "OK", "OK" }
  ,
    { "cancel", "Annull\u00e9r" }
  ,
    { "help", "&Hj\u00e6lp" }
  ,
    { "FontName", "Skrifttypenavn" }
  ,
    { "FontSize", "Skrifttypest\u00f8rrelse" }
  ,
    { "BoldFont", "Fed" }
  ,
    { "FontUnderLine", "Understreget" }
  ,
    { "FontColor", "Skriftfarve" }
  ,
    { "FillColor", "Udfyldningsfarve" }
  ,
    { "FontColorButton", "Skrifttype" }
  ,
    { "FillColorButton", "Udfyldning" }
  ,
    { "ItalicFont", "Kursiv" }
  ,
    { "AL_Left", "Venstre" }
  ,
    { "AL_Center", "Centreret" }
  ,
    { "AL_Right", "H\u00f8jre" }
  ,
    { "AL_Start", "Start" }
  ,
    { "Currency", "Format\u00e9r som valuta" }
  ,
    { "Number", "Format\u00e9r som tal" }
  ,
    { "Percent", "Format\u00e9r som procent" }
  ,
    { "AddDecimal", "Tilf\u00f8j decimal" }
  ,
    { "DelDecimal", "Fjern decimal" }
  ,
    { "Wrap", "Ombryd tekst" }
  ,
    { "DataBar", "Sl\u00e5 datas\u00f8jle til/fra" }
  ,
    { "NumberCategories", "&Kategorier:" }
  ,
    { "NotSpecified", "Ikke angivet" }
  ,
    { "None", "Ingen" }
  ,
    { "Default", "Standard" }   
  ,
    { "Number", "Nr." }
  ,
    { "Currency", "Valuta" }
  ,
    { "Percent", "Procent" }
  ,
    { "Scientific", "Videnskabelig" }
  ,
    { "Custom", "Brugerdefineret" }
  ,
    { "Decimal Places:", "&Antal decimaler:" }
  ,
    { "Separator", "&Brug tusindtalsseparator" }
  ,
    { "use1", "Br&ug" }
  ,
    { "use2", "Bru&g" }
  ,
    { "Negative", "Ne&gative tal:" }
  ,
    { "Print Preview", "Vis udskrift" }
  ,
    { "Zoom:", "&Zoom:" }
  ,
    { "FitToPage", "Tilpas til side" }
  ,
    { "100%", "100%" }
  ,
    { "pnt", "&Udskriv" }
  ,
    { "pageNumber", "Side {0}" }
  ,
    { "Close", "&Luk" }
  ,
    { "First Page", "F\u00f8rste side" }
  ,
    { "Last Page", "Sidste side" }
  ,
    { "Next Page", "N\u00e6ste side" }
  ,
    { "Previous Page", "Forrige side" }
  ,
    { "WhatToExport2", "V\u00e6lg kombinationer af sideelementer, der skal eksporteres for {0} og {1}." }
  ,
    { "WhatToExport", "V\u00e6lg kombinationer af sideelementer, der skal eksporteres for {0}." }
  ,
    { "WhatToPrint2", "V\u00e6lg kombinationer af sideelementer, der skal udskrives for {0} og {1}." }
  ,
    { "WhatToPrint", "V\u00e6lg kombinationer af sideelementer, der skal udskrives for {0}." }
  ,
    { "ExportSelection", "Eksport:" }
  ,
    { "PrintSelection", "Udskrivning:" }
  ,
    { "CurrentSelections", "&Aktuelle valg for sideelementer." }
  ,
    { "PageDimPanelWidth", "355" }
  ,
    { "All28", "&Alle {0} kombinationer af sideelementer." }
  ,
    { "SelectedCombinations", "&Angivne kombinationer af sideelementer." }
  ,
    { "PageDimension", "&Sideelement: " }
  ,
    { "SelectAll", "&V\u00e6lg alle" }
  ,
    { "DeselectAll", "&Frav\u00e6lg alle" }
  ,
    { "DimListWarning", "Du skal v\u00e6lge mindst \u00e9t medlem for {0}." }
  ,
    { "title", "Udskrivningsvalg" }
  ,
    { "pagesetup", "Si&deops\u00e6tning..." }
  ,
    { "PrintPanelWidth", "406" }
  ,
    { "PrintPanelHeight", "264" }
  ,
    { "pgsetup", "Sideops\u00e6tning" }
  ,
    { "Header Font...", "&Skrifttype" }
  ,
    { "Footer Font...", "S&krifttype" }
  ,
    { "Header Font Stripped", "Skrifttype for overskrift" }
  ,
    { "Footer Font Stripped", "Skrifttype for bundtekst" }
  ,
    { "HLeft", "&Venstre:" }
  ,
    { "HCenter", "&Centreret:" }
  ,
    { "HRight", "&H\u00f8jre:" }
  ,
    { "FLeft", "V&enstre:" }
  ,
    { "FCenter", "Cen&treret:" }
  ,
    { "FRight", "H\u00f8&jre:" }
  ,
    { "HeaderLabel", "Overskrift:" }
  ,
    { "FooterLabel", "Bundtekst:" }
  ,
    { "BorderBelow", "Ramme neders&t:" }
  ,
    { "BorderAbove", "Ram&me \u00f8verst:" }
  ,
    { "NoLine", "Ingen linje" }
  ,
    { "LineWidth1", "pixel 1" }
  ,
    { "LineWidth2", "pixel 2" }
  ,
    { "LineWidth3", "pixel 3" }
  ,
    { "LineWidth4", "pixel 4" }
  ,
    { "HeaderFooterPanelWidth", "360" }
  ,
    { "HeaderFooterPanelHeight", "275" }
  ,
    { "HLADA", "Overskrift til venstre:" }
  ,
    { "HCADA", "Overskrift centreret:" }
  ,
    { "HRADA", "Overskrift til h\u00f8jre:" }
  ,
    { "FLADA", "Bundtekst til venstre:" }
  ,
    { "FCADA", "Bundtekst centreret:" }
  ,
    { "FRADA", "Bundtekst til h\u00f8jre:" }
  ,
    { "UnitsADA", "Enheder:" }
  ,
    { "PortraitADA", "St\u00e5ende retning" }
  ,
    { "LandscapeADA", "Liggende retning" }
  ,
    { "AdjustToADA", "Skalering - Just\u00e9r til" }
  ,
    { "FitToPagesWideADA", "Skalering - Tilpas til sidebredde" }
  ,
    { "ByPagesTallADA", "Skalering - Tilpas til sideh\u00f8jde" }
  ,
    { "ActualSizeADA", "Skalering - Faktisk st\u00f8rrelse (100%)" }
  ,
    { "FitToPageADA", "Skalering - Tilpas til side" }
  ,
    { "PreserveTheRatioADA", "Skalering - Bevar forhold mellem h\u00f8jde og bredde" }
  ,
    { "PreserveTheActualADA", "Skalering - Bevar faktisk skriftst\u00f8rrelse" }
  ,
    { "DownThenAcrossADA", "Sider\u00e6kkef\u00f8lge - Nedad, derefter p\u00e5 tv\u00e6rs" }
  ,
    { "AcrossThenDownADA", "Sider\u00e6kkef\u00f8lge - P\u00e5 tv\u00e6rs, derefter nedad" }
  ,
    { "PageSetupDialogWidth", "400" }
  ,
    { "PageSetupDialogHeight", "380" }
  ,
    { "Page", "Side" }
  ,
    { "Header/Footer", "Overskrift/bundtekst" }
  ,
    { "Sheet", "Ark" }
  ,
    { "Worksheet", "Projektark" }
  ,
    { "Print Prev", "E&ksempel" }
  ,
    { "Orientation", "Retning:" }
  ,
    { "Portrait", "&St\u00e5ende" }
  ,
    { "Landscape", "&Liggende" }
  ,
    { "Title:", "Titel:" }
  ,
    { "Text:", "Tekstomr\u00e5de:" }
  ,
    { "TitleEveryPage", "Udskriv p\u00e5 &hver side" }
  ,
    { "TitleFirstPage", "Udskriv kun p\u00e5 f\u00f8rste s&ide" }
  ,
    { "TextEveryPage", "Udskriv p\u00e5 h&ver side" }
  ,
    { "TextLastPage", "Udskriv kun p\u00e5 &sidste side" }
  ,
    { "Page Items:", "Sideelementer:" }
  ,
    { "PageItemsCurrent", "Udskriv a&ktuelle sideelementvalg" }
  ,
    { "PageItemsAll", "Udskriv alle sideelemen&tkombinationer" }
  ,
    { "Scaling", "Skalering" }
  ,
    { "Graph Scaling", "Diagram" }
  ,
    { "Actual size(100%)", "Faktisk &st\u00f8rrelse (100%)" }
  ,
    { "Fit to page", "Til&pas til side" }
  ,
    { "Preserve the ratio of height and width", "Bevar for&hold mellem h\u00f8jde og bredde" }
  ,
    { "Preserve the actual font size", "Bevar fa&ktisk skriftst\u00f8rrelse" }
  ,
    { "Crosstab Scaling", "Skalering af krydstabulering:" }
  ,
    { "Table Scaling", "Skalering af tabel:" }
  ,
    { "Adjust to", "&Just\u00e9r til:" }
  ,
    { "% normal size", "% &Normal st\u00f8rrelse" }
  ,
    { "Fit to", "T&ilpas til:" }
  ,
    { "Pages Wide", "Side&bredde:" }
  ,
    { "Pages Tall", "Side&h\u00f8jde:" }
  ,
    { "tall", " &h\u00f8jde" }
  ,
    { "Paper Size", "Papirst\u00f8rrelse:" }
  ,
    { "Unknown", "Ukendt" }
  ,
    { "A5", "A5" }
  ,
    { "A4", "A4" }
  ,
    { "A3", "A3" }
  ,
    { "Letter", "Letter" }
  ,
    { "Margins", "Margener"}
  ,
    { "Measurement Units:", "M\u00e5&leenheder:"}
  ,
    { "Units", "&Enheder:" }
  ,
    { "Inches", "Tommer" }
  ,
    { "Pixels", "Pixel" }
  ,
    { "cm", "cm" }
  ,
    { "Top", "&Top:" }
  ,
    { "Left", "&Venstre:" }
  ,
    { "Bottom", "&Bund:" }
  ,
    { "Right", "&H\u00f8jre:" }
  ,
    { "Header",       "&Overskrift" }
  ,
    { "Footer", "B&undtekst:" }
  ,
    { "Center on Page", "Centrer p\u00e5 siden" }
  ,
    { "Horizontally", "Va&ndret" }
  ,
    { "Vertically", "Lo&dret" }
  ,
    { "PageSetupMarginsPanelWidth", "360" }
  ,
    { "PageSetupMarginsPanelHeight", "275" }
  ,
    { "Print", "Udskriv" }
  ,
    { "Page headers", "Side&overskrifter" }
  ,
    { "Row headers", "&R\u00e6kkeoverskrifter" }
  ,
    { "Column headers", "&Kolonneoverskrifter" }
  ,
    { "Repeat headers on every page", "&Gentag r\u00e6kke-, kolonne- og sideelementoverskrifter p\u00e5 hver side" }
  ,
    { "Repeat crosstab title on every page", "Gen&tag krydstabuleringstitel, undertitel og fodnote p\u00e5 hver side" }
  ,
    { "Repeat table title on every page", "Gen&tag tabeltitel, undertitel og fodnote p\u00e5 hver side" }
  ,
    { "Crosstab Page Order", "Sider\u00e6kkef\u00f8lge for krydstabulering:" }
  ,
    { "Table Page Order", "Sider\u00e6kkef\u00f8lge for tabel:" }
  ,
    { "Down, then Across", "&Nedad og derefter p\u00e5 tv\u00e6rs" }
  ,
    { "Across, then Down", "&P\u00e5 tv\u00e6rs og derefter nedad" }
  ,
    { "Crosstab", "Krydstabulering" }
  ,
    { "Table", "Tabel" }
  ,
    { "Graph", "Diagram" }
  ,
    { "crosstab titles text", "Indtast tekst til krydstabuleringstitler." }
  ,
    { "table titles text", "Indtast tekst til tabeltitler." }
  ,
    { "graph titles text", "Indtast tekst til diagramtitler." }
  ,
    { "TitlePanelWidth", "429" }
  ,
    { "TitlePanelHeight", "275" }
  ,
    { "Show Title", "Vis &titel" }
  ,
    { "Show Subtitle", "Vis &undertitel" }
  ,
    { "Show Footnote", "Vis &fodnote" }
  ,
    { "Title Font", "Skri&fttype for titel" }
  ,
    { "Subtitle Font", "S&krifttype for undertitel" }
  ,
    { "Footnote Font", "Skrifttype for f&odnote" }
  ,
    { "Title Font For FontButton", "Skrifttype for titel" }
  ,
    { "Subtitle Font For FontButton", "Skrifttype for undertitel" }
  ,
    { "Footnote Font For FontButton", "Skrifttype for fodnote" }
  ,
    { "Title TextField", "Titel" }
  ,
    { "Subtitle TextField", "Undertitel" }
  ,
    { "Footnote TextField", "Fodnote" }
  ,
    { "preview", "E&ksempel" }
  ,
    { "OK", "OK" }
  ,
    { "cancel", "Annull\u00e9r" }
  ,
    { "help", "&Hj\u00e6lp" }
  ,
    { "FontName", "Skrifttypenavn" }
  ,
    { "FontSize", "Skrifttypest\u00f8rrelse" }
  ,
    { "BoldFont", "Fed" }
  ,
    { "FontUnderLine", "Understreget" }
  ,
    { "FontColor", "Skriftfarve" }
  ,
    { "FillColor", "Udfyldningsfarve" }
  ,
    { "FontColorButton", "Skrifttype" }
  ,
    { "FillColorButton", "Udfyldning" }
  ,
    { "ItalicFont", "Kursiv" }
  ,
    { "AL_Left", "Venstre" }
  ,
    { "AL_Center", "Centreret" }
  ,
    { "AL_Right", "H\u00f8jre" }
  ,
    { "AL_Start", "Start" }
  ,
    { "Currency", "Format\u00e9r som valuta" }
  ,
    { "Number", "Format\u00e9r som tal" }
  ,
    { "Percent", "Format\u00e9r som procent" }
  ,
    { "AddDecimal", "Tilf\u00f8j decimal" }
  ,
    { "DelDecimal", "Fjern decimal" }
  ,
    { "Wrap", "Ombryd tekst" }
  ,
    { "DataBar", "Sl\u00e5 datas\u00f8jle til/fra" }
  ,
    { "NumberCategories", "&Kategorier:" }
  ,
    { "NotSpecified", "Ikke angivet" }
  ,
    { "None", "Ingen" }
  ,
    { "Default", "Standard" }   
  ,
    { "Number", "Nr." }
  ,
    { "Currency", "Valuta" }
  ,
    { "Percent", "Procent" }
  ,
    { "Scientific", "Videnskabelig" }
  ,
    { "Custom", "Brugerdefineret" }
  ,
    { "Decimal Places:", "&Antal decimaler:" }
  ,
    { "Separator", "&Brug tusindtalsseparator" }
  ,
    { "use1", "Br&ug" }
  ,
    { "use2", "Bru&g" }
  ,
    { "Negative", "Ne&gative tal:" }
  ,
    { "NumberNotSpecifiedDesc", "Lader talformatering v\u00e6re u\u00e6ndret i angivne krydstabuleringsceller." }
  ,
    { "NumberNotSpecifiedDesc_noCrosstab", "Lader talformatering v\u00e6re u\u00e6ndret." }
  ,
    { "NumberNotSpecifiedDescTable", "Lader talformatering v\u00e6re u\u00e6ndret i angivne tabelceller." }
  ,
    { "NumberNoneDescription", "Formaterer tal p\u00e5 basis af landestandarder." }
  ,
    { "DateNotSpecifiedDesc", "Lader datoformatering v\u00e6re u\u00e6ndret i angivne krydstabuleringsceller." }
  ,
    { "DateNotSpecifiedDescTable", "Lader datoformatering v\u00e6re u\u00e6ndret i angivne tabelceller." }
  ,
    { "DateNoneDescription", "Formaterer datoer p\u00e5 basis af landestandarder." }
  ,
    { "Number Nono description", "'Ingen' formaterer tal p\u00e5 basis af landestandarden." }
  ,
    { "Number Default description", "'Standard' formaterer tal p\u00e5 den m\u00e5de, som administratoren har konfigureret, ved hj\u00e6lp af f\u00f8lgende format:" }
  ,
    { "NumberFormatError", "Talformatstrengen er ugyldig. Indtast et gyldigt talformat." }
  ,
    { "Scale", "&Skal\u00e9r til" }
  ,
    { "Quadrillions", "Tusind billioner" }
  ,
    { "Show 'Q' for quadrillions", "&Vis {0} for tusind billioner" }
  ,
    { "Trillions", "Billioner" }
  ,
    { "Show 'T' for trillions", "&Vis {0} for billioner" }
  ,
    { "Billions", "Milliarder" }
  ,
    { "Show 'B' for billions", "&Vis {0} for milliarder" }
  ,
    { "Millions", "Millioner" }
  ,
    { "Show 'M' for millions", "&Vis {0} for millioner" }
  ,
    { "Thousands", "Tusinder" }
  ,
    { "Show 'K' for thousands", "&Vis {0} for tusinder" }
  ,
    { "Use currency symbol", "&Brug valutasymbol:" }
  ,
    { "NumberType", "&Type:" }
  ,
    { "Delete", "S&let" }
  ,
    { "Edit Type", "&Redig\u00e9r type:" }
  ,
    { "Insert", "&Inds\u00e6t" }
  ,
    { "Add", "&Tilf\u00f8j" }
  ,
    { "comma", ",                                                    (Komma)     " }
  ,
    { ".", ".                                                      (Punktum)" }
  ,
    { "$", "$                                             (Dollartegn)" }
  ,
    { "0", "0            (Inklud\u00e9r foranstillede/efterstillede nuller)" }
  ,
    { "9", "9       (Undertryk foranstillede/efterstillede nuller)" }
  ,
    { "D", "D                              (Decimaltegn)" }
  ,
    { "S", "S                                      (Foranstillet minus)" }
  ,
    { "G", "G                                  (Gruppeseparator)" }
  ,
    { "C", "C                                        (ISO-valuta)" }
  ,
    { "L", "L                                      (Lokal valuta)" }
  ,
    { "U", "U                                       (To slags valuta)" }
  ,
    { "NumberFormatPanelWidth", "331" }
  ,
    { "NumberFormatPanelHeight", "267" }
  ,
    { "FormatPreviewPanelHeight", "40" }
};

   /**
    * Returns the pair table that ListResourceBundle reads when it builds its key-to-value map for
    * lookups. Entries such as "PageDimPanelWidth" hold sizes as text ("355"), so a caller must
    * convert them, for example with Integer.parseInt, before using them as pixel counts. The
    * method takes no arguments and does no work beyond returning the field.
    */
   protected Object[][] getContents()
   {
     // Hands back the shared static array itself rather than a copy, so every call and every
     // instance of this class sees the same rows in the same order.
     return resources;
   }

}
