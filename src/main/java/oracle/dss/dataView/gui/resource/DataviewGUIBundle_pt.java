/*
 * Supplies the Portuguese strings for the data view's print, page setup, header and footer, title
 * and number format screens as a java.util.ListResourceBundle, together with a few panel widths
 * and heights stored as text. One static two-column table holds every key and value. getContents
 * hands that table to ListResourceBundle, which loads it into a lookup map on the first lookup;
 * getString and getObject then read from that map. A key that is not found here is looked up in
 * the parent bundle that ResourceBundle.getBundle links in, if there is one.
 */
package oracle.dss.dataView.gui.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the base name
 * oracle.dss.dataView.gui.resource.DataviewGUIBundle because of its _pt suffix. A locale such as
 * pt_BR or pt_PT falls back to it when no more specific bundle exists. getBundle creates the class
 * by reflection, so the class must stay public and keep a public no-argument constructor. The
 * implicit default constructor meets that need as long as no other constructor is declared.
 * Renaming the class or moving its package would cut it off from that lookup.
 */
public class DataviewGUIBundle_pt extends ListResourceBundle {

    /**
     * ListResourceBundle calls this only when the first key is looked up and caches the result. It
     * puts each row into a HashMap in array order, so a later row with the same key replaces an
     * earlier one. For example, "Currency" appears first with "Formatar Como Moeda" and later with
     * "Moeda", so getString("Currency") returns "Moeda". In the same way "Number" gives "Número"
     * and "Percent" gives "Percentagem". To change what a repeated key shows, edit its last row.
     * Every key must be a non-null String and every value non-null, or that first lookup throws.
     */
    protected Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance of the bundle
        // reads the same rows. ListResourceBundle copies the rows into its own map on the first
        // lookup and does not call this again for that instance. A change made to the array after
        // that point therefore never reaches getString. The field is final, but that only fixes
        // the reference. Code in the same package can still overwrite elements, so the table
        // should be treated as read-only.
        return resources;
    }

    static final Object[][] resources = {
        {  "Print Preview",       "Pr\u00e9-visualizar Impress\u00e3o" }, 
        {  "Zoom:",                "&Zoom:"},        
        {  "FitToPage",           "Ajustar \u00e0 P\u00e1gina" },
        {  "100%",                "100%" },
        {  "pnt",                 "Im&primir" },
        {  "pageNumber",          "P\u00e1gina {0}" },
        {  "Close",               "Fe&char" }, 
        {  "First Page",          "Primeira P\u00e1gina" }, 
        {  "Last Page",           "\u00daltima P\u00e1gina" }, 
        {  "Next Page",           "P\u00e1gina Seguinte" },
        {  "Previous Page",       "P\u00e1gina Anterior" },

        {  "WhatToExport2",            "Seleccione as combina\u00e7\u00f5es de itens de p\u00e1gina para exporta\u00e7\u00e3o relativas a {0} e {1}."},
        {  "WhatToExport",             "Seleccione as combina\u00e7\u00f5es de itens de p\u00e1gina para exporta\u00e7\u00e3o relativas a {0}."},
        {  "WhatToPrint2",            "Seleccione as combina\u00e7\u00f5es de itens de p\u00e1gina para impress\u00e3o relativas a {0} e {1}."},
        {  "WhatToPrint",             "Seleccione as combina\u00e7\u00f5es de itens de p\u00e1gina para impress\u00e3o relativas a {0}."},
        {  "ExportSelection",         "Exportar:"},
        { "PrintSelection",           "Imprimir:"},
        {  "CurrentSelections",       "Sele&c\u00e7\u00f5es Actuais de Itens de P\u00e1gina."},
        {  "PageDimPanelWidth",       "355"},
        {  "All28",                    "Tod&as as {0} Combina\u00e7\u00f5es de Itens de P\u00e1gina."},
        {  "SelectedCombinations",    "Combina\u00e7\u00f5es E&specificadas de Itens de P\u00e1gina."},
        {  "PageDimension",           "Item de &P\u00e1gina: "},
        {  "SelectAll",               "S&eleccionar Todos"},
        {  "DeselectAll",             "&Anular Selec\u00e7\u00e3o de Todos "}, 
        {  "DimListWarning",          "\u00c9 necess\u00e1rio seleccionar pelo menos um membro para {0}."},

        {  "title",           "Op\u00e7\u00f5es de Impress\u00e3o" },
        {  "pagesetup",       "C&onfigurar &P\u00e1gina..." },
        {  "PrintPanelWidth",   "406" }, 
        {  "PrintPanelHeight",  "264" },  



        {  "pgsetup",          "Configura\u00e7\u00e3o da P\u00e1gina" }, 

        {  "Header Font...",            "Tipo de &Letra" }, 

        {  "Footer Font...",            "Tip&o de Letra" }, 

        {  "Header Font Stripped",      "Tipo de Letra do Cabe\u00e7alho" }, 

        {  "Footer Font Stripped",      "Tipo de Letra do Rodap\u00e9" },


        {  "HLeft",           "&Esquerda:" },
        {  "HCenter",         "&Centro:" },
        {  "HRight",          "Di&reita:" },

        {  "FLeft",           "&Esquerda:" }, 
        {  "FCenter",         "Cen&tro:" }, 
        {  "FRight",          "&Direita:" }, 

        {  "HeaderLabel",      "Cabe\u00e7alho:" },  

        {  "FooterLabel",      "Rodap\u00e9:" }, 

        {  "BorderBelow",        "Contorno Abai&xo:" },  

        {  "BorderAbove",        "Contorno Aci&ma:" }, 

        {  "NoLine",            "Sem Linhas" }, 

        {  "LineWidth1",  "pixel 1" }, 
        {  "LineWidth2",  "pixel 2" }, 
        {  "LineWidth3",  "pixel 3" }, 
        {  "LineWidth4",  "pixel 4" }, 


        {  "HeaderFooterPanelWidth",    "360" }, 
        {  "HeaderFooterPanelHeight",   "275" }, 

        {  "HLADA",  "Cabe\u00e7alho \u00e0 Esquerda:" }, 
        {  "HCADA",  "Cabe\u00e7alho ao Centro:" }, 
        {  "HRADA",  "Cabe\u00e7alho \u00e0 Direita:" }, 


        {  "FLADA",  "Rodap\u00e9 \u00e0 Esquerda:" }, 
        {  "FCADA",  "Rodap\u00e9 ao Centro:" }, 
        {  "FRADA",  "Rodap\u00e9 \u00e0 Direita:" }, 

        {  "UnitsADA",  "Unidades:" }, 


        {  "PortraitADA",  "Orienta\u00e7\u00e3o Vertical" }, 
        {  "LandscapeADA",  "Orienta\u00e7\u00e3o Horizontal" }, 


        {  "AdjustToADA",  "Escala - Ajustar a" }, 
        {  "FitToPagesWideADA",  "Escala - Ajustar \u00e0 Largura das P\u00e1ginas" }, 
        {  "ByPagesTallADA",  "Escala - Pela Altura das P\u00e1ginas" }, 

        {  "ActualSizeADA",  "Escala - Dimens\u00e3o Real (100%)" }, 
        {  "FitToPageADA",  "Escala - Ajustar \u00e0 P\u00e1gina" }, 
        {  "PreserveTheRatioADA",  "Escala - Manter Ratio entre Altura e Largura" }, 
        {  "PreserveTheActualADA",  "Escala - Manter Tamanho Real do Tipo de Letra" }, 

        {  "DownThenAcrossADA",  "Ordem das P\u00e1ginas - Vertical-Horizontal" }, 
        {  "AcrossThenDownADA",  "Ordem das P\u00e1ginas - Horizontal-Vertical" }, 

        {  "PageSetupDialogWidth",      "400" }, 
        {  "PageSetupDialogHeight",     "380" }, 

        {  "Page",            "P\u00e1gina" }, 
        {  "Header/Footer",              "Cabe\u00e7alho/Rodap\u00e9" }, 
        {  "Sheet",           "Folha" },
        {  "Worksheet",           "Folha" },

        {  "Print Prev",      "Pr\u00e9-&visualizar" }, 

        {  "Orientation",    "Orienta\u00e7\u00e3o:" },
        {  "Portrait",        "&Vertical" }, 
        {  "Landscape",       "Horizonta&l" }, 

        {  "Title:",          "T\u00edtulo:" }, 
        {  "Text:",           "\u00c1rea de Texto:" }, 
        {  "TitleEveryPage",      "Imprimir &em Todas as P\u00e1ginas" }, 
        {  "TitleFirstPage",      "Imprimir apenas na Pr&imeira P\u00e1gina" }, 
        {  "TextEveryPage",       "Imprimi&r em Todas as P\u00e1ginas" }, 
        {  "TextLastPage",        "Imprimir apena&s na \u00daltima P\u00e1gina" }, 

        { "Page Items:",         "Itens de P\u00e1gina:" }, 
        { "PageItemsCurrent",         "Imprimir Selec\u00e7\u00f5es A&ctuais de Itens de P\u00e1gina" }, 
        {"PageItemsAll",         "Imprimir &Todas as Combina\u00e7\u00f5es de Itens de P\u00e1gina" }, 


        {  "Scaling",        "Escala" },
        {  "Graph Scaling",   "Gr\u00e1fico" }, 
        {  "Actual size(100%)",      "Dimen&s\u00e3o Real (100%)" }, 
        {  "Fit to page",             "Ajustar \u00e0 &P\u00e1gina" }, 
        {  "Preserve the ratio of height and width",  "Manter &Ratio entre Altura e Largura" }, 
        { "Preserve the actual font size",  "Manter Tamanho Real do Tipo de &Letra" }, 
        { "Crosstab Scaling",  "Escala da Matriz:" }, 
        {  "Table Scaling",  "Escala da Tabela:" }, 
        {  "Adjust to",   "A&justar a:" }, 
        {  "% normal size",   "% da Dimens\u00e3o &Normal" }, 
        {  "Fit to",     "Aj&ustar a:" }, 
        {  "Pages Wide",    "&Largura das P\u00e1ginas:" },  
        {  "Pages Tall",    "Al&tura das P\u00e1ginas:" }, 
        {  "tall",    " alt&ura" },  

        {  "Paper Size",      "Dimens\u00e3o do Papel:" }, 
        {  "Unknown",         "Desconhecido" }, 
        {  "A5",              "A5" }, 
        {  "A4",              "A4" }, 
        {  "A3",              "A3" }, 
        {  "Letter",          "Letter" }, 

        {  "Margins",         "Margens" }, 
        {  "Measurement Units:",         "Unidades de &Medida:" },  
        {  "Units",         "&Unidades:" }, 
        {  "Inches",          "Polegadas" }, 
        {  "Pixels",          "Pixels" }, 
        {  "cm",              "cm" }, 
        {  "Top",             "Margem S&uperior:" }, 
        {  "Left",            "&Esquerda:" }, 
        {  "Bottom",          "&Margem Inferior:" }, 
        {  "Right",           "Di&reita:" }, 
        {  "Header",          "Ca&be\u00e7alho:" }, 
        {  "Footer",          "&Rodap\u00e9:" }, 
        {  "Center on Page",  "Centrar na P\u00e1gina" }, 

        {  "Horizontally",    "Hori&zontalmente" }, 
        {  "Vertically",      "V&erticalmente" }, 

        {  "PageSetupMarginsPanelWidth",   "360" }, 
        {  "PageSetupMarginsPanelHeight",  "275" }, 

        {  "Print",           "Imprimir" }, 
        {  "Page headers",  "Cabe\u00e7al&hos das P\u00e1ginas" }, 
        {  "Row headers",     "Cabe\u00e7alhos das &Linhas" }, 
        {  "Column headers",           "Cabe\u00e7alhos das Col&unas" }, 
        {  "Repeat headers on every page",  "&Repetir Cabe\u00e7alhos das Linhas, Colunas e Itens de P\u00e1gina em Todas as P\u00e1ginas" }, 
        {  "Repeat crosstab title on every page",           "Re&petir T\u00edtulo, Subt\u00edtulo e Nota de Rodap\u00e9 da Matriz em Todas as P\u00e1ginas" }, 
        {  "Repeat table title on every page",           "Re&petir T\u00edtulo, Subt\u00edtulo e Nota de Rodap\u00e9 da Tabela em Todas as P\u00e1ginas" }, 

        {  "Crosstab Page Order",    "Ordem das P\u00e1ginas da Matriz:" }, 
        {  "Table Page Order",    "Ordem das P\u00e1ginas da Tabela:" }, 
        {  "Down, then Across",   "&Vertical-Horizontal" }, 
        {  "Across, then Down",   "Hori&zontal-Vertical" }, 
        {  "Crosstab", "Matriz" },
        {  "Table", "Tabela" },
        { "Graph", "Gr\u00e1fico" },
        {  "crosstab titles text",      "Introduza o texto dos t\u00edtulos da matriz." }, 
        {  "table titles text",      "Introduza o texto dos t\u00edtulos da tabela." }, 

        {  "graph titles text",      "Introduza o texto dos t\u00edtulos do gr\u00e1fico." }, 

        {  "TitlePanelWidth",   "429" }, 
        {  "TitlePanelHeight",  "275" }, 
        {  "Show Title",  "Mostrar &T\u00edtulo" }, 
        {  "Show Subtitle",  "Mostrar S&ubt\u00edtulo" }, 
        {  "Show Footnote",  "Mostrar Nota de &Rodap\u00e9" }, 
        {  "Title Font",  "Tipo de &Letra do T\u00edtulo" }, 

        {  "Subtitle Font",            "Tip&o de Letra do Subt\u00edtulo" }, 

        {  "Footnote Font",            "Tipo de L&etra da Nota de Rodap\u00e9" }, 

        {  "Title Font For FontButton",           "Tipo de Letra do T\u00edtulo"},
        {  "Subtitle Font For FontButton",        "Tipo de Letra do Subt\u00edtulo"},
        {  "Footnote Font For FontButton",        "Tipo de Letra da Nota de Rodap\u00e9"},

        {  "Title TextField",           "T\u00edtulo"},
        {  "Subtitle TextField",        "Subt\u00edtulo"},
        {  "Footnote TextField",        "Nota de Rodap\u00e9"},


        {  "preview",                  "Pr\u00e9-&visualizar" }, 
        {  "OK",                    "OK" }, 
        {  "cancel",                 "Cancelar" }, 
        {  "help",                    "Au&x\u00edlio" }, 
        {  "FontName",      "Nome do Tipo de Letra" }, 
        {  "FontSize",      "Tamanho do Tipo de Letra" }, 
        {  "BoldFont",      "Negrito" }, 
        {  "FontUnderLine",      "Sublinhado" }, 
        {  "FontColor",      "Cor do Tipo de Letra" }, 
        {  "FillColor",      "Cor de Preenchimento" }, 
        {  "FontColorButton",      "Tipo de Letra" }, 
        {  "FillColorButton",      "Preencher" }, 
        { "ItalicFont",     "It\u00e1lico" },
        {  "AL_Left",   "Esquerda" },
        {  "AL_Center", "Centro" }, 
        {  "AL_Right",  "Direita" }, 
        {  "AL_Start",  "In\u00edcio" }, 
        {  "Currency",          "Formatar Como Moeda" },
        {  "Number",         "Formatar Como N\u00famero" },
        {  "Percent",          "Formatar Como Percentagem" },
        {  "AddDecimal",        "Acrescentar Decimal" },
        {  "DelDecimal",        "Retirar Decimal" },
        {  "Wrap",              "Moldar Texto" },
        {  "DataBar",           "Activar/Desactivar Barra de Dados"},
        {  "NumberCategories",           "&Categorias:" },
        {  "NotSpecified",      "N\u00e3o Especificado" },
        {  "None",        "Nenhum" },
        {  "Default",     "Por Omiss\u00e3o" },
        {  "Number",             "N\u00famero" },
        {  "Currency",            "Moeda" },
        {  "Percent",             "Percentagem" },
        {  "Scientific",          "Cient\u00edfico" },
        {  "Custom",            "Personalizado" },
        {  "Decimal Places:",            "Casas &Decimais:" },
        {  "Separator",    "&Utilizar Separador de Milhares" },
        {  "use1",            "Utili&zar" },
        {  "use2",          "Ut&ilizar" },
        {  "Negative",            "N\u00fameros Ne&gativos:" },

        {  "Print Preview",       "Pr\u00e9-visualizar Impress\u00e3o" }, 
        {  "Zoom:",                "&Zoom:"},        
        {  "FitToPage",           "Ajustar \u00e0 P\u00e1gina" },
        {  "100%",                "100%" },
        {  "pnt",                 "Im&primir" },
        {  "pageNumber",          "P\u00e1gina {0}" },
        {  "Close",               "Fe&char" }, 
        {  "First Page",          "Primeira P\u00e1gina" }, 
        {  "Last Page",           "\u00daltima P\u00e1gina" }, 
        {  "Next Page",           "P\u00e1gina Seguinte" },
        {  "Previous Page",       "P\u00e1gina Anterior" },

        {  "WhatToExport2",            "Seleccione as combina\u00e7\u00f5es de itens de p\u00e1gina para exporta\u00e7\u00e3o relativas a {0} e {1}."},
        {  "WhatToExport",             "Seleccione as combina\u00e7\u00f5es de itens de p\u00e1gina para exporta\u00e7\u00e3o relativas a {0}."},
        {  "WhatToPrint2",            "Seleccione as combina\u00e7\u00f5es de itens de p\u00e1gina para impress\u00e3o relativas a {0} e {1}."},
        {  "WhatToPrint",             "Seleccione as combina\u00e7\u00f5es de itens de p\u00e1gina para impress\u00e3o relativas a {0}."},
        {  "ExportSelection",         "Exportar:"},
        { "PrintSelection",           "Imprimir:"},
        {  "CurrentSelections",       "Sele&c\u00e7\u00f5es Actuais de Itens de P\u00e1gina."},
        {  "PageDimPanelWidth",       "355"},
        {  "All28",                    "Tod&as as {0} Combina\u00e7\u00f5es de Itens de P\u00e1gina."},
        {  "SelectedCombinations",    "Combina\u00e7\u00f5es E&specificadas de Itens de P\u00e1gina."},
        {  "PageDimension",           "Item de &P\u00e1gina: "},
        {  "SelectAll",               "S&eleccionar Todos"},
        {  "DeselectAll",             "&Anular Selec\u00e7\u00e3o de Todos "}, 
        {  "DimListWarning",          "\u00c9 necess\u00e1rio seleccionar pelo menos um membro para {0}."},

        {  "title",           "Op\u00e7\u00f5es de Impress\u00e3o" },
        {  "pagesetup",       "C&onfigurar &P\u00e1gina..." },
        {  "PrintPanelWidth",   "406" }, 
        {  "PrintPanelHeight",  "264" },  

        {  "pgsetup",          "Configura\u00e7\u00e3o da P\u00e1gina" }, 

        {  "Header Font...",            "Tipo de &Letra" }, 

        {  "Footer Font...",            "Tip&o de Letra" }, 

        {  "Header Font Stripped",      "Tipo de Letra do Cabe\u00e7alho" }, 

        {  "Footer Font Stripped",      "Tipo de Letra do Rodap\u00e9" },

        {  "HLeft",           "&Esquerda:" },
        {  "HCenter",         "&Centro:" },
        {  "HRight",          "Di&reita:" },

        {  "FLeft",           "&Esquerda:" }, 
        {  "FCenter",         "Cen&tro:" }, 
        {  "FRight",          "&Direita:" }, 

        {  "HeaderLabel",      "Cabe\u00e7alho:" },  

        {  "FooterLabel",      "Rodap\u00e9:" }, 

        {  "BorderBelow",        "Contorno Abai&xo:" },  

        {  "BorderAbove",        "Contorno Aci&ma:" }, 

        {  "NoLine",            "Sem Linhas" }, 

        {  "LineWidth1",  "pixel 1" }, 
        {  "LineWidth2",  "pixel 2" }, 
        {  "LineWidth3",  "pixel 3" }, 
        {  "LineWidth4",  "pixel 4" }, 

        {  "HeaderFooterPanelWidth",    "360" }, 
        {  "HeaderFooterPanelHeight",   "275" }, 

        {  "HLADA",  "Cabe\u00e7alho \u00e0 Esquerda:" }, 
        {  "HCADA",  "Cabe\u00e7alho ao Centro:" }, 
        {  "HRADA",  "Cabe\u00e7alho \u00e0 Direita:" }, 

        {  "FLADA",  "Rodap\u00e9 \u00e0 Esquerda:" }, 
        {  "FCADA",  "Rodap\u00e9 ao Centro:" }, 
        {  "FRADA",  "Rodap\u00e9 \u00e0 Direita:" }, 

        {  "UnitsADA",  "Unidades:" }, 

        {  "PortraitADA",  "Orienta\u00e7\u00e3o Vertical" }, 
        {  "LandscapeADA",  "Orienta\u00e7\u00e3o Horizontal" }, 

        {  "AdjustToADA",  "Escala - Ajustar a" }, 
        {  "FitToPagesWideADA",  "Escala - Ajustar \u00e0 Largura das P\u00e1ginas" }, 
        {  "ByPagesTallADA",  "Escala - Pela Altura das P\u00e1ginas" }, 

        {  "ActualSizeADA",  "Escala - Dimens\u00e3o Real (100%)" }, 
        {  "FitToPageADA",  "Escala - Ajustar \u00e0 P\u00e1gina" }, 
        {  "PreserveTheRatioADA",  "Escala - Manter Ratio entre Altura e Largura" }, 
        {  "PreserveTheActualADA",  "Escala - Manter Tamanho Real do Tipo de Letra" }, 

        {  "DownThenAcrossADA",  "Ordem das P\u00e1ginas - Vertical-Horizontal" }, 
        {  "AcrossThenDownADA",  "Ordem das P\u00e1ginas - Horizontal-Vertical" }, 

        {  "PageSetupDialogWidth",      "400" }, 
        {  "PageSetupDialogHeight",     "380" }, 

        {  "Page",            "P\u00e1gina" }, 
        {  "Header/Footer",              "Cabe\u00e7alho/Rodap\u00e9" }, 
        {  "Sheet",           "Folha" },
        {  "Worksheet",           "Folha" },

        {  "Print Prev",      "Pr\u00e9-&visualizar" }, 

        {  "Orientation",    "Orienta\u00e7\u00e3o:" },
        {  "Portrait",        "&Vertical" }, 
        {  "Landscape",       "Horizonta&l" }, 

        {  "Title:",          "T\u00edtulo:" }, 
        {  "Text:",           "\u00c1rea de Texto:" }, 
        {  "TitleEveryPage",      "Imprimir &em Todas as P\u00e1ginas" }, 
        {  "TitleFirstPage",      "Imprimir apenas na Pr&imeira P\u00e1gina" }, 
        {  "TextEveryPage",       "Imprimi&r em Todas as P\u00e1ginas" }, 
        {  "TextLastPage",        "Imprimir apena&s na \u00daltima P\u00e1gina" }, 

        { "Page Items:",         "Itens de P\u00e1gina:" }, 
        { "PageItemsCurrent",         "Imprimir Selec\u00e7\u00f5es A&ctuais de Itens de P\u00e1gina" }, 
        {"PageItemsAll",         "Imprimir &Todas as Combina\u00e7\u00f5es de Itens de P\u00e1gina" }, 

        {  "Scaling",        "Escala" },
        {  "Graph Scaling",   "Gr\u00e1fico" }, 
        {  "Actual size(100%)",      "Dimen&s\u00e3o Real (100%)" }, 
        {  "Fit to page",             "Ajustar \u00e0 &P\u00e1gina" }, 
        {  "Preserve the ratio of height and width",  "Manter &Ratio entre Altura e Largura" }, 
        { "Preserve the actual font size",  "Manter Tamanho Real do Tipo de &Letra" }, 
        { "Crosstab Scaling",  "Escala da Matriz:" }, 
        {  "Table Scaling",  "Escala da Tabela:" }, 
        {  "Adjust to",   "A&justar a:" }, 
        {  "% normal size",   "% da Dimens\u00e3o &Normal" }, 
        {  "Fit to",     "Aj&ustar a:" }, 
        {  "Pages Wide",    "&Largura das P\u00e1ginas:" },  
        {  "Pages Tall",    "Al&tura das P\u00e1ginas:" }, 
        {  "tall",    " alt&ura" },  

        {  "Paper Size",      "Dimens\u00e3o do Papel:" }, 
        {  "Unknown",         "Desconhecido" }, 
        {  "A5",              "A5" }, 
        {  "A4",              "A4" }, 
        {  "A3",              "A3" }, 
        {  "Letter",          "Letter" }, 

        {  "Margins",         "Margens" }, 
        {  "Measurement Units:",         "Unidades de &Medida:" },  
        {  "Units",         "&Unidades:" }, 
        {  "Inches",          "Polegadas" }, 
        {  "Pixels",          "Pixels" }, 
        {  "cm",              "cm" }, 
        {  "Top",             "Margem S&uperior:" }, 
        {  "Left",            "&Esquerda:" }, 
        {  "Bottom",          "&Margem Inferior:" }, 
        {  "Right",           "Di&reita:" }, 
        {  "Header",          "Ca&be\u00e7alho:" }, 
        {  "Footer",          "&Rodap\u00e9:" }, 
        {  "Center on Page",  "Centrar na P\u00e1gina" }, 

        {  "Horizontally",    "Hori&zontalmente" }, 
        {  "Vertically",      "V&erticalmente" }, 

        {  "PageSetupMarginsPanelWidth",   "360" }, 
        {  "PageSetupMarginsPanelHeight",  "275" }, 

        {  "Print",           "Imprimir" }, 
        {  "Page headers",  "Cabe\u00e7al&hos das P\u00e1ginas" }, 
        {  "Row headers",     "Cabe\u00e7alhos das &Linhas" }, 
        {  "Column headers",           "Cabe\u00e7alhos das Col&unas" }, 
        {  "Repeat headers on every page",  "&Repetir Cabe\u00e7alhos das Linhas, Colunas e Itens de P\u00e1gina em Todas as P\u00e1ginas" }, 
        {  "Repeat crosstab title on every page",           "Re&petir T\u00edtulo, Subt\u00edtulo e Nota de Rodap\u00e9 da Matriz em Todas as P\u00e1ginas" }, 
        {  "Repeat table title on every page",           "Re&petir T\u00edtulo, Subt\u00edtulo e Nota de Rodap\u00e9 da Tabela em Todas as P\u00e1ginas" }, 

        {  "Crosstab Page Order",    "Ordem das P\u00e1ginas da Matriz:" }, 
        {  "Table Page Order",    "Ordem das P\u00e1ginas da Tabela:" }, 
        {  "Down, then Across",   "&Vertical-Horizontal" }, 
        {  "Across, then Down",   "Hori&zontal-Vertical" }, 
        {  "Crosstab", "Matriz" },
        {  "Table", "Tabela" },
        { "Graph", "Gr\u00e1fico" },
        {  "crosstab titles text",      "Introduza o texto dos t\u00edtulos da matriz." }, 
        {  "table titles text",      "Introduza o texto dos t\u00edtulos da tabela." }, 

        {  "graph titles text",      "Introduza o texto dos t\u00edtulos do gr\u00e1fico." }, 

        {  "TitlePanelWidth",   "429" }, 
        {  "TitlePanelHeight",  "275" }, 
        {  "Show Title",  "Mostrar &T\u00edtulo" }, 
        {  "Show Subtitle",  "Mostrar S&ubt\u00edtulo" }, 
        {  "Show Footnote",  "Mostrar Nota de &Rodap\u00e9" }, 
        {  "Title Font",  "Tipo de &Letra do T\u00edtulo" }, 

        {  "Subtitle Font",            "Tip&o de Letra do Subt\u00edtulo" }, 

        {  "Footnote Font",            "Tipo de L&etra da Nota de Rodap\u00e9" }, 

        {  "Title Font For FontButton",           "Tipo de Letra do T\u00edtulo"},
        {  "Subtitle Font For FontButton",        "Tipo de Letra do Subt\u00edtulo"},
        {  "Footnote Font For FontButton",        "Tipo de Letra da Nota de Rodap\u00e9"},

        {  "Title TextField",           "T\u00edtulo"},
        {  "Subtitle TextField",        "Subt\u00edtulo"},
        {  "Footnote TextField",        "Nota de Rodap\u00e9"},

        {  "preview",                  "Pr\u00e9-&visualizar" }, 
        {  "OK",                    "OK" }, 
        {  "cancel",                 "Cancelar" }, 
        {  "help",                    "Au&x\u00edlio" }, 
        {  "FontName",      "Nome do Tipo de Letra" }, 
        {  "FontSize",      "Tamanho do Tipo de Letra" }, 
        {  "BoldFont",      "Negrito" }, 
        {  "FontUnderLine",      "Sublinhado" }, 
        {  "FontColor",      "Cor do Tipo de Letra" }, 
        {  "FillColor",      "Cor de Preenchimento" }, 
        {  "FontColorButton",      "Tipo de Letra" }, 
        {  "FillColorButton",      "Preencher" }, 
        { "ItalicFont",     "It\u00e1lico" },
        {  "AL_Left",   "Esquerda" },
        {  "AL_Center", "Centro" }, 
        {  "AL_Right",  "Direita" }, 
        {  "AL_Start",  "In\u00edcio" }, 
        {  "Currency",          "Formatar Como Moeda" },
        {  "Number",         "Formatar Como N\u00famero" },
        {  "Percent",          "Formatar Como Percentagem" },
        {  "AddDecimal",        "Acrescentar Decimal" },
        {  "DelDecimal",        "Retirar Decimal" },
        {  "Wrap",              "Moldar Texto" },
        {  "DataBar",           "Activar/Desactivar Barra de Dados"},
        {  "NumberCategories",           "&Categorias:" },
        {  "NotSpecified",      "N\u00e3o Especificado" },
        {  "None",        "Nenhum" },
        {  "Default",     "Por Omiss\u00e3o" },
        {  "Number",             "N\u00famero" },
        {  "Currency",            "Moeda" },
        {  "Percent",             "Percentagem" },
        {  "Scientific",          "Cient\u00edfico" },
        {  "Custom",            "Personalizado" },
        {  "Decimal Places:",            "Casas &Decimais:" },
        {  "Separator",    "&Utilizar Separador de Milhares" },
        {  "use1",            "Utili&zar" },
        {  "use2",          "Ut&ilizar" },
        {  "Negative",            "N\u00fameros Ne&gativos:" },
        {  "NumberNotSpecifiedDesc",  "Deixa inalterada a formata\u00e7\u00e3o de n\u00fameros das c\u00e9lulas da matriz especificadas."},
        {  "NumberNotSpecifiedDesc_noCrosstab",  "Deixa inalterada a formata\u00e7\u00e3o de n\u00fameros."},
        {  "NumberNotSpecifiedDescTable",  "Deixa inalterada a formata\u00e7\u00e3o de n\u00fameros das c\u00e9lulas da tabela especificadas."},
        {  "NumberNoneDescription",  "Formata os n\u00fameros com base nas defini\u00e7\u00f5es locais."},
        {  "DateNotSpecifiedDesc",  "Deixa inalterada a formata\u00e7\u00e3o de datas das c\u00e9lulas da matriz especificadas."},
        {  "DateNotSpecifiedDescTable",  "Deixa inalterada a formata\u00e7\u00e3o de datas das c\u00e9lulas da tabela especificadas."},
        {  "DateNoneDescription",  "Formata as datas com base nas defini\u00e7\u00f5es locais."},
        {  "Number Nono description",    "'Nenhum' formata os n\u00fameros com base nas defini\u00e7\u00f5es locais."},
        {  "Number Default description",      "'Por Omiss\u00e3o' formata os n\u00fameros com base na configura\u00e7\u00e3o efectuada pelo administrador, atrav\u00e9s da utiliza\u00e7\u00e3o do seguinte formato:"},
        {  "NumberFormatError",            "A cadeia de caracteres do formato de n\u00famero \u00e9 inv\u00e1lida. Introduza um formato de n\u00famero v\u00e1lido."},
        {  "Scale",               "Ajustar \u00e0 e&scala"},
        {  "Quadrillions",         "Quatrili\u00f5es"},
        {  "Show 'Q' for quadrillions",       "&Mostrar {0} para Quatrili\u00f5es"},
        {  "Trillions",            "Bili\u00f5es"},
        {  "Show 'T' for trillions",          "&Mostrar {0} para Bili\u00f5es"},
        {  "Billions",             "Milhares de Milh\u00f5es"},
        {  "Show 'B' for billions",           "&Mostrar {0} para Milhares de Milh\u00f5es"},
        {  "Millions",             "Milh\u00f5es"},
        {  "Show 'M' for millions",           "&Mostrar {0} para Milh\u00f5es"},
        {  "Thousands",            "Milhares"},
        {  "Show 'K' for thousands",          "&Mostrar {0} para Milhares"},
        {  "Use currency symbol",     "Utilizar S\u00edmbolo de Mo&eda:"},
        {  "NumberType",        "&Tipo:"},
        {  "Delete",                 "&Apagar" },
        {  "Edit Type",             "&Editar Tipo:" },
        {  "Insert",             "&Inserir" }, 
        {  "Add",             "A&crescentar" }, 
        {  "comma",               ",                                                    (V\u00edrgula)     " },
        {  ".",                             ".                                                      (Ponto)" },
        {  "$",                    "$                                             (S\u00edmbolo de D\u00f3lar)" },
        {  "0",         "0            (Incluir Zeros \u00e0 Esquerda/Direita)" },
        {  "9",                           "9       (Suprimir Zeros \u00e0 Esquerda/Direita)" },
        {  "D",                          "D                              (Separador Decimal)" },
        {  "S",                                    "S                                      (Sinal de Menos \u00e0 Esquerda)" },
        {  "G",                                 "G                                  (Separador de Grupos)" },
        {  "C",                                       "C                                        (Moeda ISO)" },
        {  "L",                                     "L                                      (Moeda Local)" },
        {  "U",                                      "U                                       (Moeda Dupla)" },
        
        // Panel Width and Height Parameters for Number Format Dialog.
        {  "NumberFormatPanelWidth",	     "331"},
        {  "NumberFormatPanelHeight",	     "267"},
        {  "FormatPreviewPanelHeight",	     "40"}
    };
}
