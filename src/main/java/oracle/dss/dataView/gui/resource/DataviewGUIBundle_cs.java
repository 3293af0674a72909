/*
 * Supplies the Czech text for the print, print preview, page setup, header and footer, title,
 * scaling, margin, font and number format dialogs, as a table of key and value pairs. The static
 * resources array holds every pair and getContents hands it to the ListResourceBundle machinery,
 * which turns it into a lookup map the first time a key is asked for. Callers fetch values by key
 * through the usual ResourceBundle methods. Any key not found here is then looked up in the parent
 * bundle that ResourceBundle.getBundle chains behind this locale bundle. Every value is a String,
 * including the panel sizes, which stay text until a caller parses them.
 */
package oracle.dss.dataView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Each key is one of the shared key strings and each value is its Czech text. Many keys occur more
 * than once in the array: the run from "Print Preview" through "Negative" appears twice, and
 * "Currency", "Number" and "Percent" carry one value under Format Labels and another under Number
 * Format Panel Labels. ListResourceBundle puts the pairs into a map in array order, so for a
 * repeated key the later pair replaces the earlier one. For example, getString("Currency") yields
 * the Number Format Panel Labels value, because that pair comes after the Format Labels pair. So
 * to change what a repeated key shows, edit its last occurrence in the array. Values containing
 * {0} or {1} come back with the braces as plain text, and the caller has to substitute the
 * arguments. A null key or value in any pair makes the first lookup throw.
 */
public class DataviewGUIBundle_cs extends ListResourceBundle {

    /**
     * The resources for the Czech locale
     */
    static final Object [][] resources = {

        { "Print Preview","N\u00e1hled p\u0159ed tiskem"},
        { "Zoom:",        "&Lupa:"},
        { "FitToPage",    "Na velikost str\u00e1nky"},
        { "100%",         "100%"},
        { "pnt",          "&Tisk"},
        { "pageNumber",   "Strana {0}"},
        { "Close",        "&Zav\u0159\u00edt"},
        { "First Page",   "Prvn\u00ed str\u00e1nka"},
        { "Last Page",    "Posledn\u00ed str\u00e1nka"},
        { "Next Page",    "N\u00e1sleduj\u00edc\u00ed str\u00e1nka"},
        { "Previous Page","P\u0159edchoz\u00ed str\u00e1nka"},
        { "WhatToExport2","Vyberte kombinace polo\u017eek strany k exportu pro {0} a {1}."},
        { "WhatToExport", "Vyberte kombinace polo\u017eek strany k exportu pro {0}."},
        { "WhatToPrint2", "Vyberte kombinace polo\u017eek strany k tisku pro {0} a {1}."},
        { "WhatToPrint",  "Vyberte kombinace polo\u017eek strany k tisku pro {0}."},
        { "ExportSelection", "Export:"},
        { "PrintSelection", "Tisk:"},
        { "CurrentSelections", "&Aktu\u00e1ln\u00ed v\u00fdb\u011bry pro polo\u017eky strany."},
        { "PageDimPanelWidth", "355"},
        { "All28",        "&V\u0161echny {0} kombinace polo\u017eek strany."},
        { "SelectedCombinations", "&Zadan\u00e9 kombinace polo\u017eek strany."},
        { "PageDimension","&Polo\u017eka strany: "},
        { "SelectAll",    "V&ybrat v\u0161e"},
        { "DeselectAll",  "Zr&u\u0161it v\u00fdb\u011br v\u0161ech"},
        { "DimListWarning",       "Mus\u00edte vybrat alespo\u0148 jeden prvek pro {0}."},
        { "title",        "Volby tisku"},
        { "pagesetup",    "Vzhled &str\u00e1nky..."},
        { "PrintPanelWidth", "406"},
        { "PrintPanelHeight", "264"},
        { "pgsetup",      "Vzhled str\u00e1nky"},
        { "Header Font...", "&P\u00edsmo"},
        { "Footer Font...", "P\u00ed&smo"},
        { "Header Font Stripped","P\u00edsmo z\u00e1hlav\u00ed"},
        { "Footer Font Stripped", "P\u00edsmo z\u00e1pat\u00ed"},
        { "HLeft",        "&Vlevo:"},
        { "HCenter",      "&St\u0159ed:"},
        { "HRight",       "Vp&ravo:"},
        { "FLeft",        "Vl&evo:"},
        { "FCenter",      "S&t\u0159ed:"},
        { "FRight",       "V&pravo:"},
        { "HeaderLabel",  "Z\u00e1hlav\u00ed:" },
        { "FooterLabel",  "Z\u00e1pat\u00ed:" },
        { "BorderBelow",  "Ohrani\u010den\u00ed &dole:"},
        { "BorderAbove",  "Ohrani\u010den\u00ed &naho\u0159e:"},
        { "NoLine",       "\u017d\u00e1dn\u00e1 \u010d\u00e1ra" },
        { "LineWidth1",   "pixel 1"},
        { "LineWidth2",   "pixel 2"},
        { "LineWidth3",   "pixel 3"},
        { "LineWidth4",   "pixel 4"},
        { "HeaderFooterPanelWidth", "360"},
        { "HeaderFooterPanelHeight", "275"},

        //
        // Page Setup Panel -> PageSetupPanel, MarginsPanel class
        //
        { "HLADA",        "Z\u00e1hlav\u00ed vlevo:"},
        { "HCADA",        "Z\u00e1hlav\u00ed uprost\u0159ed:"},
        { "HRADA",        "Z\u00e1hlav\u00ed vpravo:"},
        { "FLADA",        "Z\u00e1pat\u00ed vlevo:"},
        { "FCADA",        "Z\u00e1pat\u00ed uprost\u0159ed:"},
        { "FRADA",        "Z\u00e1pat\u00ed vpravo:"},
        { "UnitsADA",     "Jednotky:"},
        { "PortraitADA",  "Orientace na v\u00fd\u0161ku"},
        { "LandscapeADA", "Orientace na \u0161\u00ed\u0159ku"},
        { "AdjustToADA",  "Upravit m\u011b\u0159\u00edtko na"},
        { "FitToPagesWideADA","Upravit m\u011b\u0159\u00edtko na \u0161\u00ed\u0159ku str\u00e1nek"},
        { "ByPagesTallADA","Upravit m\u011b\u0159\u00edtko na v\u00fd\u0161ku str\u00e1nek"},
        { "ActualSizeADA","Upravit m\u011b\u0159\u00edtko podle skute\u010dnosti (100%)"},
        { "FitToPageADA", "Upravit m\u011b\u0159\u00edtko na str\u00e1nku"},
        { "PreserveTheRatioADA","P\u0159i \u00faprav\u011b m\u011b\u0159\u00edtka zachovat pom\u011br v\u00fd\u0161ky a \u0161\u00ed\u0159ky"},
        { "PreserveTheActualADA","P\u0159i \u00faprav\u011b m\u011b\u0159\u00edtka zachovat skute\u010dnou velikost p\u00edsma"},
        { "DownThenAcrossADA","Str\u00e1nky uspo\u0159\u00e1dat dol\u016f, potom nap\u0159\u00ed\u010d"},
        { "AcrossThenDownADA","Str\u00e1nky uspo\u0159\u00e1dat nap\u0159\u00ed\u010d, potom dol\u016f"},
        { "PageSetupDialogWidth", "400"},
        { "PageSetupDialogHeight", "380"},

         { "Page", "Str\u00e1nka"},
         { "Header/Footer", "Z\u00e1hlav\u00ed/Z\u00e1pat\u00ed"},

         // Title Page
         { "Sheet", "List"},
         { "Worksheet", "List"},

        { "Print Prev","N\u00e1&hled"},

        { "Orientation", "Orientace:"},
        { "Portrait", "Na &v\u00fd\u0161ku"},
        { "Landscape", "Na \u0161\u00ed\u0159&ku"},

        //
        // Print Titles Panel
        //
        { "Title:",       "Nadpis:"},
        { "Text:",        "Textov\u00e1 oblast:"},
        { "TitleEveryPage", "Tisknout na &ka\u017edou str\u00e1nku"},
        { "TitleFirstPage", "Tisknout pouze na &prvn\u00ed str\u00e1nku"},
        { "TextEveryPage",  "Tisknout na ka\u017e&dou str\u00e1nku"},
        { "TextLastPage",   "Tisknout pouze na p&osledn\u00ed str\u00e1nku"},
        { "Page Items:",    "Polo\u017eky str\u00e1nky:"},
        { "PageItemsCurrent", "Tisknout aktu\u00e1ln\u00ed &v\u00fdb\u011bry polo\u017eek strany"},
        { "PageItemsAll",   "Tisknout v\u0161echny &kombinace polo\u017eek str\u00e1nky"},

        //
        // Print Scaling Panel
        //
        { "Scaling", "\u00daprava m\u011b\u0159\u00edtka"},
        { "Graph Scaling", "Graf"},
        { "Actual size(100%)", "Skute\u010dn\u00e1 &velikost (100%)"},
        { "Fit to page", "&P\u0159izp\u016fsobit na str\u00e1nku"},
        { "Preserve the ratio of height and width", "Zachovat p&om\u011br v\u00fd\u0161ky a \u0161\u00ed\u0159ky"},
        { "Preserve the actual font size", "Zachovat s&kute\u010dnou velikost p\u00edsma"},
        { "Crosstab Scaling", "Upravit m\u011b\u0159\u00edtko k\u0159\u00ed\u017eov\u00e9 tabulky:"},
        { "Table Scaling", "Upravit m\u011b\u0159\u00edtko tabulky:"},
        { "Adjust to", "Upravit na:"},
        { "% normal size", "% &Norm\u00e1ln\u00ed velikost"},
        { "Fit to", "P\u0159&izp\u016fsobit na:"},
        { "Pages Wide", "Po\u010det str\u00e1nek na \u0161\u00ed\u0159&ku:"},
        { "Pages Tall", "Po\u010det str\u00e1nek na &v\u00fd\u0161ku:"},
        { "tall", " &v\u00fd\u0161ka"},

        //
        // MarginsPanel
        //

        // paper size box
        { "Paper Size","Form\u00e1t pap\u00edru:"},
        { "Unknown", "Nezn\u00e1m\u00fd"},
        { "A5", "A5"},
        { "A4", "A4"},
        { "A3", "A3"},
        { "Letter", "Dopisn\u00ed pap\u00ed"},

        // margins box
        { "Margins", "Okraje"},
        { "Measurement Units:", "D\u00e9l&kov\u00e9 jednotky:"},
        { "Units", "&Jednotky:"},
        { "Inches", "Palce"},
        { "Pixels", "Body"},
        { "cm", "cm"},
        { "Top", "Ho&rn\u00ed:"},
        { "Left", "&Lev\u00fd:"},
        { "Bottom", "Spod&n\u00ed:"},
        { "Right", "Vp&ravo:"},
        { "Header", "Z\u00e1&hlav\u00ed:"},
        { "Footer", "Z\u00e1pa&t\u00ed:"},
        { "Center on Page", "Centrovat na str\u00e1nku"},
        { "Horizontally", "Hori&zont\u00e1ln\u011b"},
        { "Vertically", "V&ertik\u00e1ln\u011b"},
        { "PageSetupMarginsPanelWidth", "360"},
        { "PageSetupMarginsPanelHeight", "275"},

         //
         // Sheets Panel
         //
         { "Print", "Tisk"},
         { "Page headers", "&Z\u00e1hlav\u00ed str\u00e1nek"},
         { "Row headers", "Z\u00e1hlav\u00ed \u0159\u00e1&dk\u016f"},
         { "Column headers", "Z\u00e1hlav\u00ed &sloupc\u016f"},
         { "Repeat headers on every page", "&Opakovat z\u00e1hlav\u00ed \u0159\u00e1dk\u016f, sloupc\u016f a polo\u017eek strany na ka\u017ed\u00e9 str\u00e1nce"},
         { "Repeat crosstab title on every page", "O&pakovat nadpis k\u0159\u00ed\u017eov\u00e9 tabulky, podnadpis a pozn\u00e1mky pod \u010darou na ka\u017ed\u00e9 str\u00e1nce"},
         { "Repeat table title on every page", "O&pakovat nadpis tabulky, podnadpis a pozn\u00e1mky pod \u010darou na ka\u017ed\u00e9 str\u00e1nce"},
         { "Crosstab Page Order", "Po\u0159ad\u00ed str\u00e1nek k\u0159\u00ed\u017eov\u00e9 tabulky:"},
         { "Table Page Order", "Po\u0159ad\u00ed str\u00e1nek tabulky:"},
         { "Down, then Across", "&Dol\u016f, potom nap\u0159\u00ed\u010d"},
         { "Across, then Down", "&Nap\u0159\u00ed\u010d, potom dol\u016f"},
         { "Crosstab", "K\u0159\u00ed\u017eov\u00e1 tabulka"},
         { "Table", "Tabulka"},
         { "Graph", "Graf"},

         //
         // PageSetup Dialog Title Panel
         //
         { "crosstab titles text","Zadejte text pro nadpisy k\u0159\u00ed\u017eov\u00fdch tabulek."},
         { "table titles text", "Zadejte text pro nadpisy tabulek."},
         { "graph titles text", "Zadejte text nadpis\u016f grafu."},
         { "TitlePanelWidth", "429"},
         { "TitlePanelHeight", "275"},

         { "Show Title", "Zobrazit &nadpis"},
         { "Show Subtitle", "&Zobrazit podnadpis"},
         { "Show Footnote", "Z&obrazit pozn\u00e1mku pod \u010darou"},
         { "Title Font", "P\u00edsmo &nadpisu"},
         { "Subtitle Font", "P\u00edsmo &podnadpisu"},
         { "Footnote Font", "P\u00edsmo pozn\u00e1mky po&d \u010darou"},
         { "Title Font For FontButton", "P\u00edsmo nadpisu"},
         { "Subtitle Font For FontButton", "P\u00edsmo podnadpisu"},
         { "Footnote Font For FontButton", "P\u00edsmo z\u00e1pat\u00ed"},

         { "Title TextField", "Nadpis" },
         { "Subtitle TextField", "Podnadpis" },
         { "Footnote TextField", "Pozn\u00e1mka pod \u010darou" },

         //
         // Buttons used in DialogBase
         //
         { "preview",      "N\u00e1&hled"},
         { "OK",           "OK"},
         { "cancel",       "Zru\u0161it"},
         { "help",         "N\u00e1po&v\u011bda"},

         //
         // Font Panel Labels
         //
         { "FontName",     "N\u00e1zev p\u00edsma"},
         { "FontSize",     "Velikost p\u00edsma"},
         { "BoldFont",     "Tu\u010dn\u00e9"},
         { "FontUnderLine","Podtr\u017een\u00e9"},
         { "FontColor",    "Barva p\u00edsma"},
         { "FillColor",    "Barva v\u00fdpln\u011b"},
         { "FontColorButton","P\u00edsmo"},
         { "FillColorButton","V\u00fdpl\u0148"},
         { "ItalicFont",   "Kurz\u00edva"},


         //
         // Format Labels
         //
         { "AL_Left",         "Vlevo" },
         { "AL_Center",       "Na st\u0159ed" },
         { "AL_Right",        "Vpravo" },
         { "AL_Start",        "Start" },
         { "Currency",        "Form\u00e1tovat jako m\u011bnu" },
         { "Number",          "Form\u00e1tovat jako \u010d\u00edslo" },
         { "Percent",         "Form\u00e1tovat jako procenta" },
         { "AddDecimal",      "P\u0159idat desetinn\u00e9 m\u00edsto" },
         { "DelDecimal",      "Ubrat desetinn\u00e9 m\u00edsto" },
         { "Wrap",            "Zalomen\u00ed textu" },
         { "DataBar",         "Zapnout/vypnout datov\u00fd pruh" },


         //
         // Number Format Panel Labels
         //
         { "NumberCategories", "&Kategorie:" },
         { "NotSpecified",    "Nespecifikov\u00e1no" },
         { "None",            "\u017d\u00e1dn\u00fd" },
         { "Default",         "V\u00fdchoz\u00ed" },
         { "Number",          "\u010c\u00edslo" },
         { "Currency",        "M\u011bna" },
         { "Percent",         "Procenta" },
         { "Scientific",      "V\u011bdeck\u00fd" },
         { "Custom",          "U\u017eivatelsk\u00fd" },
         { "Decimal Places:",         "&Desetinn\u00fdch m\u00edst:" },
         { "Separator",         "&Pou\u017e\u00edt odd\u011blova\u010d tis\u00edc\u016f" },
         { "use1",         "P&ou\u017e\u00edt" },
         { "use2",         "Po&u\u017e\u00edt" },
         { "Negative",         "&Z\u00e1porn\u00e1 \u010d\u00edsla:" },


        { "Print Preview", "N\u00e1hled p\u0159ed tiskem"},
        { "Zoom:",        "&Lupa:"},
        { "FitToPage",    "Na velikost str\u00e1nky"},
        { "100%",         "100%"},
        { "pnt",          "&Tisk"},
        { "pageNumber",   "Strana {0}"},
        { "Close",        "&Zav\u0159\u00edt"},
        { "First Page",   "Prvn\u00ed str\u00e1nka"},
        { "Last Page",    "Posledn\u00ed str\u00e1nka"},
        { "Next Page",    "N\u00e1sleduj\u00edc\u00ed str\u00e1nka"},
        { "Previous Page","P\u0159edchoz\u00ed str\u00e1nka"},
        { "WhatToExport2","Vyberte kombinace polo\u017eek strany k exportu pro {0} a {1}."},
        { "WhatToExport", "Vyberte kombinace polo\u017eek strany k exportu pro {0}."},
        { "WhatToPrint2", "Vyberte kombinace polo\u017eek strany k tisku pro {0} a {1}."},
        { "WhatToPrint",  "Vyberte kombinace polo\u017eek strany k tisku pro {0}."},
        { "ExportSelection", "Export:"},
        { "PrintSelection", "Tisk:"},
        { "CurrentSelections", "&Aktu\u00e1ln\u00ed v\u00fdb\u011bry pro polo\u017eky strany."},
        { "PageDimPanelWidth", "355"},
        { "All28",        "&V\u0161echny {0} kombinace polo\u017eek strany."},
        { "SelectedCombinations", "&Zadan\u00e9 kombinace polo\u017eek strany."},
        { "PageDimension","&Polo\u017eka strany: "},
        { "SelectAll",    "V&ybrat v\u0161e"},
        { "DeselectAll",  "Zr&u\u0161it v\u00fdb\u011br v\u0161ech"},
        { "DimListWarning",       "Mus\u00edte vybrat alespo\u0148 jeden prvek pro {0}."},
        { "title",        "Volby tisku"},
        { "pagesetup",    "Vzhled &str\u00e1nky..."},
        { "PrintPanelWidth", "406"},
        { "PrintPanelHeight", "264"},
        { "pgsetup",      "Vzhled str\u00e1nky"},
        { "Header Font...", "&P\u00edsmo"},
        { "Footer Font...", "P\u00ed&smo"},
        { "Header Font Stripped","P\u00edsmo z\u00e1hlav\u00ed"},
        { "Footer Font Stripped", "P\u00edsmo z\u00e1pat\u00ed"},
        { "HLeft",        "&Vlevo:"},
        { "HCenter",      "&St\u0159ed:"},
        { "HRight",       "Vp&ravo:"},
        { "FLeft",        "Vl&evo:"},
        { "FCenter",      "S&t\u0159ed:"},
        { "FRight",       "V&pravo:"},
        { "HeaderLabel",  "Z\u00e1hlav\u00ed:" },
        { "FooterLabel",  "Z\u00e1pat\u00ed:" },
        { "BorderBelow",  "Ohrani\u010den\u00ed &dole:"},
        { "BorderAbove",  "Ohrani\u010den\u00ed &naho\u0159e:"},
        { "NoLine",       "\u017d\u00e1dn\u00e1 \u010d\u00e1ra" },
        { "LineWidth1",   "pixel 1"},
        { "LineWidth2",   "pixel 2"},
        { "LineWidth3",   "pixel 3"},
        { "LineWidth4",   "pixel 4"},
        { "HeaderFooterPanelWidth", "360"},
        { "HeaderFooterPanelHeight", "275"},

        //
        // Page Setup Panel -> PageSetupPanel, MarginsPanel class
        //
        { "HLADA",        "Z\u00e1hlav\u00ed vlevo:"},
        { "HCADA",        "Z\u00e1hlav\u00ed uprost\u0159ed:"},
        { "HRADA",        "Z\u00e1hlav\u00ed vpravo:"},
        { "FLADA",        "Z\u00e1pat\u00ed vlevo:"},
        { "FCADA",        "Z\u00e1pat\u00ed uprost\u0159ed:"},
        { "FRADA",        "Z\u00e1pat\u00ed vpravo:"},
        { "UnitsADA",     "Jednotky:"},
        { "PortraitADA",  "Orientace na v\u00fd\u0161ku"},
        { "LandscapeADA", "Orientace na \u0161\u00ed\u0159ku"},
        { "AdjustToADA",  "Upravit m\u011b\u0159\u00edtko na"},
        { "FitToPagesWideADA","Upravit m\u011b\u0159\u00edtko na \u0161\u00ed\u0159ku str\u00e1nek"},
        { "ByPagesTallADA","Upravit m\u011b\u0159\u00edtko na v\u00fd\u0161ku str\u00e1nek"},
        { "ActualSizeADA","Upravit m\u011b\u0159\u00edtko podle skute\u010dnosti (100%)"},
        { "FitToPageADA", "Upravit m\u011b\u0159\u00edtko na str\u00e1nku"},
        { "PreserveTheRatioADA","P\u0159i \u00faprav\u011b m\u011b\u0159\u00edtka zachovat pom\u011br v\u00fd\u0161ky a \u0161\u00ed\u0159ky"},
        { "PreserveTheActualADA","P\u0159i \u00faprav\u011b m\u011b\u0159\u00edtka zachovat skute\u010dnou velikost p\u00edsma"},
        { "DownThenAcrossADA","Str\u00e1nky uspo\u0159\u00e1dat dol\u016f, potom nap\u0159\u00ed\u010d"},
        { "AcrossThenDownADA","Str\u00e1nky uspo\u0159\u00e1dat nap\u0159\u00ed\u010d, potom dol\u016f"},
        { "PageSetupDialogWidth", "400"},
        { "PageSetupDialogHeight", "380"},

         { "Page", "Str\u00e1nka"},
         { "Header/Footer", "Z\u00e1hlav\u00ed/Z\u00e1pat\u00ed"},

         // Title Page
         { "Sheet", "List"},
         { "Worksheet", "List"},

        { "Print Prev","N\u00e1&hled"},

        { "Orientation", "Orientace:"},
        { "Portrait", "Na &v\u00fd\u0161ku"},
        { "Landscape", "Na \u0161\u00ed\u0159&ku"},

        //
        // Print Titles Panel
        //
        { "Title:",       "Nadpis:"},
        { "Text:",        "Textov\u00e1 oblast:"},
        { "TitleEveryPage", "Tisknout na &ka\u017edou str\u00e1nku"},
        { "TitleFirstPage", "Tisknout pouze na &prvn\u00ed str\u00e1nku"},
        { "TextEveryPage",  "Tisknout na ka\u017e&dou str\u00e1nku"},
        { "TextLastPage",   "Tisknout pouze na p&osledn\u00ed str\u00e1nku"},
        { "Page Items:",    "Polo\u017eky str\u00e1nky:"},
        { "PageItemsCurrent", "Tisknout aktu\u00e1ln\u00ed &v\u00fdb\u011bry polo\u017eek strany"},
        { "PageItemsAll",   "Tisknout v\u0161echny &kombinace polo\u017eek str\u00e1nky"},

        //
        // Print Scaling Panel
        //
        { "Scaling", "\u00daprava m\u011b\u0159\u00edtka"},
        { "Graph Scaling", "Graf"},
        { "Actual size(100%)", "Skute\u010dn\u00e1 &velikost (100%)"},
        { "Fit to page", "&P\u0159izp\u016fsobit na str\u00e1nku"},
        { "Preserve the ratio of height and width", "Zachovat p&om\u011br v\u00fd\u0161ky a \u0161\u00ed\u0159ky"},
        { "Preserve the actual font size", "Zachovat s&kute\u010dnou velikost p\u00edsma"},
        { "Crosstab Scaling", "Upravit m\u011b\u0159\u00edtko k\u0159\u00ed\u017eov\u00e9 tabulky:"},
        { "Table Scaling", "Upravit m\u011b\u0159\u00edtko tabulky:"},
        { "Adjust to", "Upravit na:"},
        { "% normal size", "% &Norm\u00e1ln\u00ed velikost"},
        { "Fit to", "P\u0159&izp\u016fsobit na:"},
        { "Pages Wide", "Po\u010det str\u00e1nek na \u0161\u00ed\u0159&ku:"},
        { "Pages Tall", "Po\u010det str\u00e1nek na &v\u00fd\u0161ku:"},
        { "tall", " &v\u00fd\u0161ka"},

        //
        // MarginsPanel
        //

        // paper size box
        { "Paper Size","Form\u00e1t pap\u00edru:"},
        { "Unknown", "Nezn\u00e1m\u00fd"},
        { "A5", "A5"},
        { "A4", "A4"},
        { "A3", "A3"},
        { "Letter", "Dopisn\u00ed pap\u00ed"},

        // margins box
        { "Margins", "Okraje"},
        { "Measurement Units:", "D\u00e9l&kov\u00e9 jednotky:"},
        { "Units", "&Jednotky:"},
        { "Inches", "Palce"},
        { "Pixels", "Body"},
        { "cm", "cm"},
        { "Top", "Ho&rn\u00ed:"},
        { "Left", "&Lev\u00fd:"},
        { "Bottom", "Spod&n\u00ed:"},
        { "Right", "Vp&ravo:"},
        { "Header", "Z\u00e1&hlav\u00ed:"},
        { "Footer", "Z\u00e1pa&t\u00ed:"},
        { "Center on Page", "Centrovat na str\u00e1nku"},
        { "Horizontally", "Hori&zont\u00e1ln\u011b"},
        { "Vertically", "V&ertik\u00e1ln\u011b"},
        { "PageSetupMarginsPanelWidth", "360"},
        { "PageSetupMarginsPanelHeight", "275"},

         //
         // Sheets Panel
         //
         { "Print", "Tisk"},
         { "Page headers", "&Z\u00e1hlav\u00ed str\u00e1nek"},
         { "Row headers", "Z\u00e1hlav\u00ed \u0159\u00e1&dk\u016f"},
         { "Column headers", "Z\u00e1hlav\u00ed &sloupc\u016f"},
         { "Repeat headers on every page", "&Opakovat z\u00e1hlav\u00ed \u0159\u00e1dk\u016f, sloupc\u016f a polo\u017eek strany na ka\u017ed\u00e9 str\u00e1nce"},
         { "Repeat crosstab title on every page", "O&pakovat nadpis k\u0159\u00ed\u017eov\u00e9 tabulky, podnadpis a pozn\u00e1mky pod \u010darou na ka\u017ed\u00e9 str\u00e1nce"},
         { "Repeat table title on every page", "O&pakovat nadpis tabulky, podnadpis a pozn\u00e1mky pod \u010darou na ka\u017ed\u00e9 str\u00e1nce"},
         { "Crosstab Page Order", "Po\u0159ad\u00ed str\u00e1nek k\u0159\u00ed\u017eov\u00e9 tabulky:"},
         { "Table Page Order", "Po\u0159ad\u00ed str\u00e1nek tabulky:"},
         { "Down, then Across", "&Dol\u016f, potom nap\u0159\u00ed\u010d"},
         { "Across, then Down", "&Nap\u0159\u00ed\u010d, potom dol\u016f"},
         { "Crosstab", "K\u0159\u00ed\u017eov\u00e1 tabulka"},
         { "Table", "Tabulka"},
         { "Graph", "Graf"},

         //
         // PageSetup Dialog Title Panel
         //
         { "crosstab titles text","Zadejte text pro nadpisy k\u0159\u00ed\u017eov\u00fdch tabulek."},
         { "table titles text", "Zadejte text pro nadpisy tabulek."},
         { "graph titles text", "Zadejte text nadpis\u016f grafu."},
         { "TitlePanelWidth", "429"},
         { "TitlePanelHeight", "275"},

         { "Show Title", "Zobrazit &nadpis"},
         { "Show Subtitle", "&Zobrazit podnadpis"},
         { "Show Footnote", "Z&obrazit pozn\u00e1mku pod \u010darou"},
         { "Title Font", "P\u00edsmo &nadpisu"},
         { "Subtitle Font", "P\u00edsmo &podnadpisu"},
         { "Footnote Font", "P\u00edsmo pozn\u00e1mky po&d \u010darou"},
         { "Title Font For FontButton", "P\u00edsmo nadpisu"},
         { "Subtitle Font For FontButton", "P\u00edsmo podnadpisu"},
         { "Footnote Font For FontButton", "P\u00edsmo z\u00e1pat\u00ed"},

         { "Title TextField", "Nadpis" },
         { "Subtitle TextField", "Podnadpis" },
         { "Footnote TextField", "Pozn\u00e1mka pod \u010darou" },

         //
         // Buttons used in DialogBase
         //
         { "preview",      "N\u00e1&hled"},
         { "OK",           "OK"},
         { "cancel",       "Zru\u0161it"},
         { "help",         "N\u00e1po&v\u011bda"},

         //
         // Font Panel Labels
         //
         { "FontName",     "N\u00e1zev p\u00edsma"},
         { "FontSize",     "Velikost p\u00edsma"},
         { "BoldFont",     "Tu\u010dn\u00e9"},
         { "FontUnderLine","Podtr\u017een\u00e9"},
         { "FontColor",    "Barva p\u00edsma"},
         { "FillColor",    "Barva v\u00fdpln\u011b"},
         { "FontColorButton","P\u00edsmo"},
         { "FillColorButton","V\u00fdpl\u0148"},
         { "ItalicFont",   "Kurz\u00edva"},


         //
         // Format Labels
         //
         { "AL_Left",         "Vlevo" },
         { "AL_Center",       "Na st\u0159ed" },
         { "AL_Right",        "Vpravo" },
         { "AL_Start",        "Start" },
         { "Currency",        "Form\u00e1tovat jako m\u011bnu" },
         { "Number",          "Form\u00e1tovat jako \u010d\u00edslo" },
         { "Percent",         "Form\u00e1tovat jako procenta" },
         { "AddDecimal",      "P\u0159idat desetinn\u00e9 m\u00edsto" },
         { "DelDecimal",      "Ubrat desetinn\u00e9 m\u00edsto" },
         { "Wrap",            "Zalomen\u00ed textu" },
         { "DataBar",         "Zapnout/vypnout datov\u00fd pruh" },


         //
         // Number Format Panel Labels
         //
         { "NumberCategories", "&Kategorie:" },
         { "NotSpecified",    "Nespecifikov\u00e1no" },
         { "None",            "\u017d\u00e1dn\u00fd" },
         { "Default",         "V\u00fdchoz\u00ed" },
         { "Number",          "\u010c\u00edslo" },
         { "Currency",        "M\u011bna" },
         { "Percent",         "Procenta" },
         { "Scientific",      "V\u011bdeck\u00fd" },
         { "Custom",          "U\u017eivatelsk\u00fd" },
         { "Decimal Places:",         "&Desetinn\u00fdch m\u00edst:" },
         { "Separator",         "&Pou\u017e\u00edt odd\u011blova\u010d tis\u00edc\u016f" },
         { "use1",         "P&ou\u017e\u00edt" },
         { "use2",         "Po&u\u017e\u00edt" },
         { "Negative",         "&Z\u00e1porn\u00e1 \u010d\u00edsla:" },



        // *****************************************************
        // Number Format Panel - Instructional Text Labels
        // *****************************************************
        { "NumberNotSpecifiedDesc",         "Ponech\u00e1 form\u00e1tov\u00e1n\u00ed \u010d\u00edsel v zadan\u00fdch bu\u0148k\u00e1ch k\u0159\u00ed\u017eov\u00e9 tabulky beze zm\u011bny." },
        { "NumberNotSpecifiedDesc_noCrosstab",         "Ponech\u00e1 form\u00e1tov\u00e1n\u00ed \u010d\u00edsel beze zm\u011bny." },
        { "NumberNotSpecifiedDescTable",  "Ve specifikovan\u00fdch bu\u0148k\u00e1ch tabulky ponech\u00e1 form\u00e1t \u010d\u00edsel beze zm\u011bny." },
        { "NumberNoneDescription",           "Form\u00e1tuje \u010d\u00edsla podle n\u00e1rodn\u00edho prost\u0159ed\u00ed." },
        { "DateNotSpecifiedDesc",         "Ve vybran\u00fdch bu\u0148k\u00e1ch k\u0159\u00ed\u017eov\u00e9 tabulky ponech\u00e1 form\u00e1t data beze zm\u011bny." },
        { "DateNotSpecifiedDescTable",  "Ve specifikovan\u00fdch bu\u0148k\u00e1ch tabulky ponech\u00e1 form\u00e1t data beze zm\u011bny." },
        { "DateNoneDescription",           "Form\u00e1tuje datum podle n\u00e1rodn\u00edho prost\u0159ed\u00ed." },
        { "Number Nono description",  "Volba '\u017d\u00e1dn\u00fd' form\u00e1tuje \u010d\u00edsla dle n\u00e1rodn\u00edho prost\u0159ed\u00ed." },
        { "Number Default description", "Volba 'V\u00fdchoz\u00ed' form\u00e1tuje \u010d\u00edsla tak, jak je nastavil spr\u00e1vce. Maj\u00ed tento form\u00e1t:" },
        { "NumberFormatError", "\u0158et\u011bzec form\u00e1tu \u010d\u00edsla je neplatn\u00fd. Zadejte platn\u00fd form\u00e1t \u010d\u00edsla." },
        { "Scale",           "&Zm\u011bnit m\u011b\u0159\u00edtko na" },
        { "Quadrillions",             "Biliardy" },
        { "Show 'Q' for quadrillions","Zo&brazit {0} za biliardy" },
        { "Trillions",               "Biliony" },
        { "Show 'T' for trillions", "Zo&brazit {0} za biliony" },
        { "Billions",                 "Miliardy" },
        { "Show 'B' for billions","Zo&brazit {0} za miliardy" },
        { "Millions",                 "Miliony" },
        { "Show 'M' for millions","Zo&brazit {0} za miliony" },
        { "Thousands",                "Tis\u00edce" },
        { "Show 'K' for thousands","Zo&brazit {0} za tis\u00edce" },
        { "Use currency symbol",       "Pou\u017e\u00edt symbol m\u011b&ny:" },
        { "NumberType",       "&Typ:" },
        { "Delete",       "Od&stranit" },
        { "Edit Type",       "&Upravit typ:" },
        { "Insert",       "&Vlo\u017eit" },
        { "Add",       "P\u0159i&dat" },

         { "comma", ",                                                    (\u010c\u00e1rka)     " },
         { ".", ".                                                      (Te\u010dka)" },
         { "$", "$                                             (Symbol dolaru)" },
         { "0", "0            (Zahrnout \u00favodn\u00ed/z\u00e1v\u011bre\u010dn\u00e9 nuly)" },
         { "9", "9       (Potla\u010dit \u00favodn\u00ed/z\u00e1v\u011bre\u010dn\u00e9 nuly)" },
         { "D", "D                              (Odd\u011blova\u010d desetin)" },
         { "S", "S                                      (\u00davodn\u00ed znak minus)" },
         { "G", "G                                  (Odd\u011blova\u010d skupin)" },
         { "C", "C                                        (ISO m\u011bna)" },
         { "L", "L                                      (M\u00edstn\u00ed m\u011bna)" },
         { "U", "U                                       (Du\u00e1ln\u00ed m\u011bna)" },

         { "NumberFormatPanelWidth", "331" },
         { "NumberFormatPanelHeight", "267" },
         { "FormatPreviewPanelHeight", "40" },
     };

    /**
     * Get the resource list
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance shares the same
        // pairs. ListResourceBundle reads the array once, on the first lookup, and caches the
        // resulting map. Changes made to the array after that first lookup are therefore not seen
        // through this bundle.
        return resources;
    }
}
