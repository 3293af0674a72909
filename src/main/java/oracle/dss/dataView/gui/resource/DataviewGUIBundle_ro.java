/*
 * Supplies the Romanian texts and sizes for the print, print preview, page setup, title and number
 * format screens, as a fixed table of key and value pairs handed to the standard resource bundle
 * machinery. The only code path is getContents, which returns the static table that
 * ListResourceBundle reads to build its key lookup. Every key and every value in the table is a
 * String, including entries that hold widths and heights such as "355" or "400", so any caller
 * that needs a number must parse the text itself. Several blocks of keys appear twice in the
 * table; a repeated key resolves to its last entry.
 */
package oracle.dss.dataView.gui.resource;

import java.util.ListResourceBundle;

/**
 * Java resource bundle lookup finds this class by its _ro suffix when the requested locale is
 * Romanian. A key absent from this table is looked up in the parent bundle that getBundle chains
 * in, if one exists; if none has it, getString throws MissingResourceException. The class adds no
 * behavior beyond handing its table to ListResourceBundle.
 */
public class DataviewGUIBundle_ro extends ListResourceBundle 
{
	/**
	 * Each row pairs a lookup key (column 0) with its Romanian value (column 1).
	 * ListResourceBundle copies the rows in order into a map, so when a key repeats, the later row
	 * replaces the earlier one. For example, "Currency" first maps to "Formatare ca simbol
	 * monetar" and later to "Monedă", so lookups return "Monedă"; "Number" and "Percent" behave
	 * the same way. Values with {0} or {1} are MessageFormat style patterns whose arguments the
	 * caller fills in. Editing only the first copy of a repeated key has no effect on what callers
	 * receive. A null key or value in any row makes the first lookup throw NullPointerException.
	 */
	static final Object[][] resources=
	{

		/*** Print Preview Translation - start here - ROMANIAN ***/
	{"Print Preview",	"Previzualizare tipărire"},
	{"Zoom:",	"&Mărire/micşorare:"},
	{"FitToPage",		"Încadrare pagină"},
	{"100%",		"100%"},
	{"pnt",			"Ti&părire"},
	{"pageNumber",		"Pagina {0}"},
	{"Close",		"În&chidere"},
	{"First Page",		"Prima pagină"},
	{"Last Page",		"Ultima pagină"},
	{"Next Page",		"Pagina următoare"},
	{"Previous Page",	"Pagina precedentă"},
	{"WhatToExport2",	"Selectaţi combinaţii de elemente de pagină de exportat pentru {0} şi {1}."},
	{"WhatToExport",	"Selectaţi combinaţii de elemente de pagină de exportat pentru {0}."},
	{"WhatToPrint2",	"Selectaţi combinaţii de elemente de pagină de tipărit pentru {0} şi {1}."},
	{"WhatToPrint",		"Selectaţi combinaţii de elemente de pagină de tipărit pentru {0}."},
	{"ExportSelection",	"Export:"},
	{"PrintSelection",	"Tipărire:"},
	{"CurrentSelections",	"&Selecţii curente pentru elemente de pagină."},
	{"PageDimPanelWidth",	"355"},
	{"All28",		"&Toate cele {0} combinaţii de elemente de pagină."},
	{"SelectedCombinations","&Combinaţii specificate de elemente de pagină."},
	{"PageDimension",	"&Element pagină: "},
	{"SelectAll",		"Se&lectare globală"},
	{"DeselectAll",		"&Deselectare globală"},
	{"DimListWarning",	"Trebuie să selectaţi cel puţin un membru pentru {0}."},
	{"title",		"Opţiuni de tipărire"},
	{"pagesetup",		"Con&figurare pagină..."},
	{"PrintPanelWidth",	"406"},
	{"PrintPanelHeight",	"264"},
	{"pgsetup",		"Configurare pagină"},
	{"Header Font...",   	"&Font"},
    { "Footer Font...",  	"F&ont" },
    { "Header Font Stripped",	"Font antet" },
    { "Footer Font Stripped",	"Font subsol" },
	{"HLeft",		"Stân&ga:"},
	{"HCenter",		"&Centru:"},
	{"HRight"	,	"&Dreapta:"},
	{"FLeft",		"&Stânga:"},
	{"FCenter",		"Cen&tru:"},
	{"FRight",		"D&reapta:"},
	{"HeaderLabel",		"Antet:"},
	{"FooterLabel",		"Subsol:"},
	{"BorderBelow",		"Margine &superioară:"},
	{"BorderAbove",		"Margine &inferioară:"},
	{"NoLine",		"Fără linii"},
	{"LineWidth1",		"pixel 1"},
	{"LineWidth2",		"pixel 2"},
	{"LineWidth3",		"pixel 3"},
	{"LineWidth4",		"pixel 4"},

	/* Translation for Header/Footer Font Height Screen */
	{"HeaderFooterPanelWidth",	"360"},
	{"HeaderFooterPanelHeight",	"275"},

	/* Translation for Header/Footer ADA w/Basic String */
	{"HLADA",		"Antet în stânga:"},
	{"HCADA",		"Antet în centru:"},
	{"HRADA",		"Antet în dreapta:"},
	{"FLADA"	,	"Subsol în stânga:"},
	{"FCADA",		"Subsol în centru:"},
	{"FRADA",		"Subsol în dreapta:"},
	{"UnitsADA",		"Unităţi:"},
	{"PortraitADA",		"Orientare Portret"},
	{"LandscapeADA",	"Orientare Peisaj"},
	{"AdjustToADA",		"Scalare - Ajustare la"},
	{"FitToPagesWideADA",	"Scalare - Încadrare în nr. de pagini (Lăţime)"},
	{"ByPagesTallADA",	"Scalare - Încadrare în nr. de pagini (Înălţime)"},
	{"ActualSizeADA",	"Scalare - Mărime reală (100%)"},
	{"FitToPageADA",	"Scalare - Încadrare în pagină"},
	{"PreserveTheRatioADA",	"Scalarea păstrează raportul dintre înălţime şi lăţime"},
	{"PreserveTheActualADA","Scalarea păstrează dimensiunea reală a fontului"},
	{"DownThenAcrossADA",	"Ordine pagini - În jos, apoi transversal"},
	{"AcrossThenDownADA",	"Ordine pagini - Transversal, apoi în jos"},

	/* PageSetupScreen */
	{"PageSetupDialogWidth","400"},
	{"PageSetupDialogHeight","380"},


	/* Page Setup Screen changes for new Print Preview menu bar Button */
	{"Page",		"Pagina"},
	{"Header/Footer",	"Antet/subsol"},
	{"Sheet",		"Foaie"},
	{"Worksheet"	,	"Foaie de calcul tabelar"},

	/***End of Print Preview Translation***/

	/***Start of Print Panel Translation***/
	{"Print Prev",		"Pre&vizualizare"},
	{"Orientation",		"Orientare:"},
	{"Portrait",		"&Portret"},
	{"Landscape",		"Pei&saj"},
	{"Title:",		"Titlu:"},
	{"Text:",		"Zonă de text:"},
	{"TitleEveryPage",	"&Tipărire pe fiecare pagină"},
	{"TitleFirstPage",	"&Tipărire numai pe prima pagină"},
	{"TextEveryPage",	"&Tipărire pe fiecare pagină"},
	{"TextLastPage",	"&Tipărire numai pe ultima pagină"},

	{"Page Items:",		"Elemente pagină:"},
	{"PageItemsCurrent",	"&Tipărire selecţii curente elemente de pagină"},
	{"PageItemsAll",	"Tipărire &globală combinaţii de elemente de pagină"},
	{"Scaling",		"Scalare"},
	{"Graph Scaling",	"Grafic"},
	{"Actual size(100%)",	"&Dimensiune reală (100%)"},
	{"Fit to page",		"Încadrare în &pagină"},
	{"Preserve the ratio of height and width",	"Păstrare &raport între înălţime şi lăţime"},
	{"Preserve the actual font size",		"Păstrare dimensiune &reală font"},
	{"Crosstab Scaling",	"Scalare crosstab:"},
	{"Table Scaling",	"Scalare tabel:"},
	{"Adjust to",		"&Ajustare la:"},
	{"% normal size",	"% din &dimensiunea normală"},
	{"Fit to",		"Î&ncadrare în:"},
	{"Pages Wide",		"&Pagini (lăţime):"},
	{"Pages Tall",		"&Pagini (înălţime):"},
	{"tall",		" înă&lţime"},

	{"Paper Size",		"Dimensiune hârtie:"},
	{"Unknown",		"Necunoscut"},
	{"A5",			"A5"},
	{"A4",			"A4"},
	{"A3",			"A3"},
	{"Letter",		"Letter"},

	{"Margins",		"Margini"},
	{"Measurement Units:",	"Unităţi de măsu&ră:"},
	{"Units",		"U&nităţi:"},
	{"Inches",		"Inci"},
	{"Pixels",		"Pixeli"},
	{"cm",			"cm"},
	{"Top",			"&Sus:"},
	{"Left",		"Stân&ga:"},
	{"Bottom",		"&Jos:"},
	{"Right",		"&Dreapta:"},
	{"Header",		"Ant&et:"},
	{"Footer",		"Su&bsol:"},
	{"Center on Page",	"Centrare pe pagină"},
	{"Horizontally",	"Ori&zontală"},
	{"Vertically",		"V&erticală"},

	{"PageSetupMarginsPanelWidth",	"360"},
	{"PageSetupMarginsPanelHeight",	"275"},


	{"Print",		"Tipărire"},
	{"Page headers",	"Anteturi &pagini"},
	{"Row headers",		"&Anteturi rânduri"},
	{"Column headers",	"Anteturi &coloane"},
    {"Repeat headers on every page",	"&Repetare anteturi pentru rând, coloană şi element de pagină, pe fiecare pagină"},
	{"Repeat crosstab title on every page",	"Re&petare titlu, subtitlu şi notă de subsol pentru crosstab pe fiecare pagină"},
	{"Repeat table title on every page",	"Re&petare titlu, subtitlu şi notă de subsol pentru tabel pe fiecare pagină"},
	{"Crosstab Page Order",	"Ordine pagini crosstab:"},
	{"Table Page Order",	"Ordine pagini tabel:"},
	{"Down, then Across",	"În j&os, apoi transversal"},
	{"Across, then Down",	"&Transversal, apoi în jos"},

	/***End of Print Panel Translation***/

	/***Added for PluginTab***/
	{"Crosstab",		"Crosstab"},
	{"Table",		"Tabel"},
	{"Graph",		"Grafic"},

	/***End of PluginTab translation***/

	/*** HeaderPanelAccessibleDescription translation ***/
	{"crosstab titles text",	"Introduceţi textul pentru titlurile crosstab-ului."},
	{"table titles text",	"Introduceţi textul pentru titlurile tabelului."},
	{"graph titles text",	"Introduceţi text pentru titlurile graficului."},


	/*** Titlepanel Translation ***/
	{"TitlePanelWidth",	"429"},
	{"TitlePanelHeight",	"275"},
	{"Show Title",		"Afişare &titlu"},
	{"Show Subtitle",	"Afi&şare subtitlu"},
	{"Show Footnote",	"Afişare notă de su&bsol"},
	{"Title Font",		"Font tit&lu"},
	{"Subtitle Font",	"Font su&btitlu"},
	{"Footnote Font",	"Font notă &de subsol"},

	{"Title Font For FontButton",		"Font titlu"},
	{"Subtitle Font For FontButton",	"Font subtitlu"},
	{"Footnote Font For FontButton",	"Font notă de subsol"},

	{"Title TextField",		"Titlu"},
	{"Subtitle TextField",		"Subtitlu"},
	{"Footnote TextField",		"Notă de subsol"},
	/***End of Titlepanel Translation***/


	/* Title for Text Viewer dialog */
	{"preview",  "Pre&vizualizare"},
	{"OK",  "OK"},
	{"cancel",  "Renunţare"},
	{"help",  "A&sistenţă"},

	/*** NEW FORMAT PANEL STARTS HERE ***/
	/*** Translation for FontPanelAccessibleDescription ***/
	{"FontName",	"Nume font"},
	{"FontSize",	"Dimensiune font"},
	{"BoldFont",	"Aldin"},
	{"FontUnderLine","Subliniat"},
	{"FontColor",	"Culoare font"},
	{"FillColor",	"Culoare de umplere"},
	{"FontColorButton", "Font"},
	{"FillColorButton",	"Umplere"},
	{"ItalicFont",	"Cursiv"},

	/*** Translation for FontPanelAccessibleDescription ***/
	{"AL_Left",	"Stânga"},
	{"AL_Center",	"Centru"},
	{"AL_Right",	"Dreapta"},
	{"AL_Start",	"Început"},
    {"Currency", "Formatare ca simbol monetar"},
    {"Number", "Formatare ca număr"},
    {"Percent", "Formatare ca procentaj"},

	{"AddDecimal", "Adăugare zecimale"},
	{"DelDecimal", "Eliminare zecimale"},
	{"Wrap", "Încadrare text"},
	{"DataBar", "Comutare pe activarea/dezactivarea barei de date"},

	/*** Translation for NumberCategoryPanelAccessibleDescription ****/
	{"NumberCategories",	"&Categorii:"},
	{"NotSpecified",	"Nespecificat"},
	{"None",			"Fără"},
	{"Default",			"Prestabilit"},
	{"Number",			"Număr"},
	{"Currency",		"Monedă"},
	{"Percent",			"Procentaj"},
	{"Scientific",		"Ştiinţific"},
	{"Custom",			"Personalizat"},


	/*** Translation for NumberListPanelAccessibleDescription ****/
	{"Decimal Places:",	"Nr. de &zecimale:"},
	{"Separator",		"Ut&ilizare separator pentru mii"},
	{"use1",		"Utili&zare"},
	{"use2",		"Uti&lizare"},
	{"Negative",	 	"Numere ne&gative:"},

	/*** HEADER - Print Preview Translation - ROMANIAN ***/
	{"Print Preview",	"Previzualizare tipărire"},
	{"Zoom:",			"&Mărire/micşorare:"},
	{"FitToPage",		"Încadrare pagină"},
	{"100%",			"100%"},
	{"pnt",				"Ti&părire"},
	{"pageNumber",		"Pagina {0}"},
	{"Close",			"În&chidere"},
	{"First Page",		"Prima pagină"},
	{"Last Page",		"Ultima pagină"},
	{"Next Page",		"Pagina următoare"},
	{"Previous Page",	"Pagina precedentă"},
	{"WhatToExport2",	"Selectaţi combinaţii de elemente de pagină de exportat pentru {0} şi {1}."},
	{"WhatToExport",	"Selectaţi combinaţii de elemente de pagină de exportat pentru {0}."},
	{"WhatToPrint2",	"Selectaţi combinaţii de elemente de pagină de tipărit pentru {0} şi {1}."},
	{"WhatToPrint",		"Selectaţi combinaţii de elemente de pagină de tipărit pentru {0}."},
	{"ExportSelection",	"Export:"},
	{"PrintSelection",	"Tipărire:"},
	{"CurrentSelections",	"&Selecţii curente pentru elemente de pagină."},
	{"PageDimPanelWidth",	"355"},
	{"All28",		"&Toate cele {0} combinaţii de elemente de pagină."},
	{"SelectedCombinations","&Combinaţii specificate de elemente de pagină."},
	{"PageDimension",	"&Element pagină: "},
	{"SelectAll",		"Se&lectare globală"},
	{"DeselectAll",		"&Deselectare globală"},
	{"DimListWarning",	"Trebuie să selectaţi cel puţin un membru pentru {0}."},
	{"title",		"Opţiuni de tipărire"},
	{"pagesetup",		"Con&figurare pagină..."},
	{"PrintPanelWidth",	"406"},
	{"PrintPanelHeight",	"264"},
	{"pgsetup",		"Configurare pagină"},
	{"Header Font...",   	"&Font"},
    { "Footer Font...",  	"F&ont" },
    { "Header Font Stripped",	"Font antet" },
    { "Footer Font Stripped",	"Font subsol" },
	{"HLeft",		"Stân&ga:"},
	{"HCenter",		"&Centru:"},
	{"HRight"	,	"&Dreapta:"},
	{"FLeft",		"&Stânga:"},
	{"FCenter",		"Cen&tru:"},
	{"FRight",		"D&reapta:"},
	{"HeaderLabel",		"Antet:"},
	{"FooterLabel",		"Subsol:"},
	{"BorderBelow",		"Margine &superioară:"},
	{"BorderAbove",		"Margine &inferioară:"},
	{"NoLine",		"Fără linii"},
	{"LineWidth1",		"pixel 1"},
	{"LineWidth2",		"pixel 2"},
	{"LineWidth3",		"pixel 3"},
	{"LineWidth4",		"pixel 4"},


	/* Translation for Header/Footer Font Height Screen */
	{"HeaderFooterPanelWidth",	"360"},
	{"HeaderFooterPanelHeight",	"275"},


	/* Translation for Header/Footer ADA w/Basic String */
	{"HLADA",		"Antet în stânga:"},
	{"HCADA",		"Antet în centru:"},
	{"HRADA",		"Antet în dreapta:"},
	{"FLADA"	,	"Subsol în stânga:"},
	{"FCADA",		"Subsol în centru:"},
	{"FRADA",		"Subsol în dreapta:"},
	{"UnitsADA",		"Unităţi:"},
	{"PortraitADA",		"Orientare Portret"},
	{"LandscapeADA",	"Orientare Peisaj"},
	{"AdjustToADA",		"Scalare - Ajustare la"},
	{"FitToPagesWideADA",	"Scalare - Încadrare în nr. de pagini (Lăţime)"},
	{"ByPagesTallADA",	"Scalare - Încadrare în nr. de pagini (Înălţime)"},
	{"ActualSizeADA",	"Scalare - Mărime reală (100%)"},
	{"FitToPageADA",	"Scalare - Încadrare în pagină"},
	{"PreserveTheRatioADA",		"Scalarea păstrează raportul dintre înălţime şi lăţime"},
	{"PreserveTheActualADA",	"Scalarea păstrează dimensiunea reală a fontului"},
	{"DownThenAcrossADA",		"Ordine pagini - În jos, apoi transversal"},
	{"AcrossThenDownADA",		"Ordine pagini - Transversal, apoi în jos"},

	/* PageSetupScreen */
	{"PageSetupDialogWidth","400"},
	{"PageSetupDialogHeight","380"},


	/* Page Setup Screen changes for new Print Preview menu bar Button */
	{"Page",		"Pagina"},
	{"Header/Footer",	"Antet/subsol"},
	{"Sheet",		"Foaie"},
	{"Worksheet"	,	"Foaie de calcul tabelar"},

	/*** HEADER-End of Print Preview Translation***/

	/*** HEADER-Start of Print Panel Translation***/
	{"Print Prev",		"Pre&vizualizare"},
	{"Orientation",		"Orientare:"},
	{"Portrait",		"&Portret"},
	{"Landscape",		"Pei&saj"},
	{"Title:",		"Titlu:"},
	{"Text:",		"Zonă de text:"},
	{"TitleEveryPage",	"&Tipărire pe fiecare pagină"},
	{"TitleFirstPage",	"&Tipărire numai pe prima pagină"},
	{"TextEveryPage",	"&Tipărire pe fiecare pagină"},
	{"TextLastPage",	"&Tipărire numai pe ultima pagină"},

	{"Page Items:",		"Elemente pagină:"},
	{"PageItemsCurrent",	"&Tipărire selecţii curente elemente de pagină"},
	{"PageItemsAll",	"Tipărire &globală combinaţii de elemente de pagină"},
	{"Scaling",		"Scalare"},
	{"Graph Scaling",	"Grafic"},
	{"Actual size(100%)",	"&Dimensiune reală (100%)"},
	{"Fit to page",		"Încadrare în &pagină"},
	{"Preserve the ratio of height and width",	"Păstrare &raport între înălţime şi lăţime"},
	{"Preserve the actual font size",		"Păstrare dimensiune &reală font"},
	{"Crosstab Scaling",	"Scalare crosstab:"},
	{"Table Scaling",	"Scalare tabel:"},
	{"Adjust to",		"&Ajustare la:"},
	{"% normal size",	"% din &dimensiunea normală"},
	{"Fit to",		"Î&ncadrare în:"},
	{"Pages Wide",		"&Pagini (lăţime):"},
	{"Pages Tall",		"&Pagini (înălţime):"},
	{"tall",		" înă&lţime"},

	{"Paper Size",		"Dimensiune hârtie:"},
	{"Unknown",		"Necunoscut"},
	{"A5",			"A5"},
	{"A4",			"A4"},
	{"A3",			"A3"},
	{"Letter",		"Letter"},

	{"Margins",		"Margini"},
	{"Measurement Units:",	"Unităţi de măsu&ră:"},
	{"Units",		"U&nităţi:"},
	{"Inches",		"Inci"},
	{"Pixels",		"Pixeli"},
	{"cm",			"cm"},
	{"Top",			"&Sus:"},
	{"Left",		"Stân&ga:"},
	{"Bottom",		"&Jos:"},
	{"Right",		"&Dreapta:"},
	{"Header",		"Ant&et:"},
	{"Footer",		"Su&bsol:"},
	{"Center on Page",	"Centrare pe pagină"},
	{"Horizontally",	"Ori&zontală"},
	{"Vertically",		"V&erticală"},

	{"PageSetupMarginsPanelWidth",	"360"},
	{"PageSetupMarginsPanelHeight",	"275"},


	{"Print",		"Tipărire"},
	{"Page headers",	"Anteturi &pagini"},
	{"Row headers",		"&Anteturi rânduri"},
	{"Column headers",	"Anteturi &coloane"},
    {"Repeat headers on every page",	"&Repetare anteturi pentru rând, coloană şi element de pagină, pe fiecare pagină"},
	{"Repeat crosstab title on every page",	"Re&petare titlu, subtitlu şi notă de subsol pentru crosstab pe fiecare pagină"},
	{"Repeat table title on every page",	"Re&petare titlu, subtitlu şi notă de subsol pentru tabel pe fiecare pagină"},
	{"Crosstab Page Order",	"Ordine pagini crosstab:"},
	{"Table Page Order",	"Ordine pagini tabel:"},
	{"Down, then Across",	"În j&os, apoi transversal"},
	{"Across, then Down",	"&Transversal, apoi în jos"},

	/*** HEADER-End of Print Panel Translation***/

	/*** HEADER-Added for PluginTab***/
	{"Crosstab",		"Crosstab"},
	{"Table",		"Tabel"},
	{"Graph",		"Grafic"},

	/*** HEADER-End of PluginTab translation***/

	/*** HEADER-HeaderPanelAccessibleDescription translation ***/
	{"crosstab titles text",	"Introduceţi textul pentru titlurile crosstab-ului."},
	{"table titles text",		"Introduceţi textul pentru titlurile tabelului."},
	{"graph titles text",	"Introduceţi text pentru titlurile graficului."},


	/*** Titlepanel Translation ***/
	{"TitlePanelWidth",	"429"},
	{"TitlePanelHeight",	"275"},
	{"Show Title",		"Afişare &titlu"},
	{"Show Subtitle",	"Afi&şare subtitlu"},
	{"Show Footnote",	"Afişare notă de su&bsol"},
	{"Title Font",		"Font tit&lu"},
	{"Subtitle Font",	"Font su&btitlu"},
	{"Footnote Font",	"Font notă &de subsol"},
	{"Title Font For FontButton",		"Font titlu"},
	{"Subtitle Font For FontButton",	"Font subtitlu"},
	{"Footnote Font For FontButton",	"Font notă de subsol"},

	{"Title TextField",		"Titlu"},
	{"Subtitle TextField",		"Subtitlu"},
	{"Footnote TextField",		"Notă de subsol"},
	/*** HEADER-End of Titlepanel Translation***/

	/*** HEADER -Title for Text Viewer dialog ***/
	{"preview", "Pre&vizualizare"},
	{"OK",  "OK"},
	{"cancel",  "Renunţare"},
	{"help",  "A&sistenţă"},

	/*** HEADER-NEW FORMAT PANAL STARTS HERE ***/
	/*** HEADER-Translation for FontPanelAccessibleDescription ***/
	{"FontName",	"Nume font"},
	{"FontSize",	"Dimensiune font"},
	{"BoldFont",	"Aldin"},
	{"FontUnderLine","Subliniat"},
	{"FontColor",	"Culoare font"},
	{"FillColor",	"Culoare de umplere"},
	{"FontColorButton", "Font"},
	{"FillColorButton",	"Umplere"},
	{"ItalicFont",	"Cursiv"},

	/*** HEADER-Translation for FontPanelAccessibleDescription ***/
	{"AL_Left",	"Stânga"},
	{"AL_Center",	"Centru"},
	{"AL_Right",	"Dreapta"},
	{"AL_Start",	"Început"},

    {"Currency", "Formatare ca simbol monetar"},
    {"Number", "Formatare ca număr"},
    {"Percent", "Formatare ca procentaj"},

	{"AddDecimal", "Adăugare zecimale"},
	{"DelDecimal", "Eliminare zecimale"},
	{"Wrap", "Încadrare text"},
	{"DataBar",	"Comutare pe activarea/dezactivarea barei de date"},

	/*** HEADER-Translation for NumberCategoryPanelAccessibleDescription ****/
	{"NumberCategories",	"&Categorii:"},
	{"NotSpecified",	"Nespecificat"},
	{"None",		"Fără"},
	{"Default",		"Prestabilit"},
	{"Number",		"Număr"},
	{"Currency",		"Monedă"},
	{"Percent",		"Procentaj"},
	{"Scientific",		"Ştiinţific"},
	{"Custom",		"Personalizat"},

	/*** HEADER-Translation for NumberListPanelAccessibleDescription ****/
	{"Decimal Places:",	"Nr. de &zecimale:"},
	{"Separator",		"Ut&ilizare separator pentru mii"},
	{"use1",		"Utili&zare"},
	{"use2",		"Uti&lizare"},
	{"Negative",	 	"Numere ne&gative:"},

// ****************************************
// Following strings added for table format
// ****************************************

    {"NumberNotSpecifiedDesc",
		"Păstrează neschimbat formatul numeric pentru celulele de crosstab specificate."},
	{"NumberNotSpecifiedDesc_noCrosstab",
		"Păstrează neschimbat formatul numeric."},
    {"NumberNotSpecifiedDescTable",
		"Păstrează neschimbat formatul numeric pentru celulele de tabel specificate."},
    {"NumberNoneDescription",		"Formatează numerele pe baza setărilor locale."},
    {"DateNotSpecifiedDesc",
		"Păstrează neschimbat formatul datei pentru celulele de crosstab specificate."},
    {"DateNotSpecifiedDescTable",
		"Păstrează neschimbat formatul datei pentru celulele de tabel specificate."},
    {"DateNoneDescription",			"Formatează datele pe baza setărilor locale."},
    {"Number Nono description",	"'Fără' formatează numerele pe baza setărilor locale."},
    {"Number Default description",
		"'Prestabilit' formatează numerele aşa cum au fost configurate de către administrator, utilizând următorul format:"},
	{"NumberFormatError",	"Şirul formatului numeric este nevalid. Introduceţi un format numeric valid."},

    {"Scale", "&Scalare la"},
    {"Quadrillions", "Cvadrilioane"},
    {"Show 'Q' for quadrillions", "Afişa&re {0} pentru cvadrilioane"},
    {"Trillions", "Trilioane"},
    {"Show 'T' for trillions", "Afişa&re {0} pentru trilioane"},
    {"Billions", "Miliarde"},
    {"Show 'B' for billions", "Afişa&re {0} pentru miliarde"},
    {"Millions", "Milioane"},
    {"Show 'M' for millions", "Afişa&re {0} pentru milioane"},
    {"Thousands", "Mii"},
    {"Show 'K' for thousands", "Afişa&re {0} pentru mii"},
    {"Use currency symbol", "Ut&ilizare simbol monedă:"},


// ******************************************
// Strings added for new number format panels
// ******************************************

	{"NumberType",					"Ti&p:"},
	{"Delete",					"Şte&rgere"},
	{"Edit Type",					"&Editare tip:"},
	{"Insert",				    	"&Inserare"},
	{"Add",					        "A&dăugare"},
	{"comma",					    ",                                                    (Virgulă)     "},
	{".",					        ".                                                      (Punct)"},
	{"$",					        "$                                             (Simbol pt. dolar)"},
	{"0",					        "0            (Includere zerouri de început/sfârşit)"},
	{"9",					        "9       (Eliminare zerouri de început/sfârşit)"},
	{"D",					        "D                              (Caracter zecimal)"},
	{"S",					        "S                                      (Semnul minus înainte)"},
	{"G",					        "G                                  (Separator de grup)"},
	{"C",					        "C                                        (Monedă ISO)"},
	{"L",					        "L                                      (Monedă locală)"},
	{"U",					        "U                                       (Monedă duală)"},


	{"NumberFormatPanelWidth", "331"},
	{"NumberFormatPanelHeight","267"},

	{"FormatPreviewPanelHeight", "40"},


    };

	/**
	 * ListResourceBundle calls this method the first time any key is looked up, and it builds and
	 * caches its lookup map from the result. The same static array is returned on every call, with
	 * no copy. Changes made to the array after that first lookup are therefore not seen by this
	 * bundle instance, and changes made before it affect every caller that shares the cached
	 * bundle.
	 */
	@Override
	protected Object[][] getContents()
	{
		// The returned array is the shared static table itself, so row order matters: the last row
		// for a duplicated key decides the value callers get.
		return resources;
	}
}
