/*
 * Supplies the Finnish texts for a query-building wizard as a table of key and value pairs that
 * the standard Java resource bundle machinery reads. Callers ask for a text by its key, and the
 * bundle answers from the table built out of the shared resources array. The values are labels,
 * titles, prompts and error messages, many holding numbered placeholders such as {0} or named
 * tokens such as {SALES}. The only behaviour comes from the ListResourceBundle base class. That
 * class builds its lookup from the array the first time a key is requested.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * The _fi suffix makes ResourceBundle.getBundle pick this class for the Finnish locale of the base
 * name QueryBuilderBundle. A key that is absent here is looked up in whatever parent bundle the
 * loader chains to this one. Each row of the table must be a two-element array of key then value.
 * ListResourceBundle rejects a null key or value with a NullPointerException when it builds its
 * lookup. If a key appears twice, the later row replaces the earlier one in that lookup. "TV", for
 * example, occurs in both the family dialog and the move dialog, so every lookup of it returns the
 * second value, "&Jäsen:".
 */
public class QueryBuilderBundle_fi extends ListResourceBundle {
	/**
	 * This constant is both the key of the first table row and a code that callers can name
	 * directly. It is a compile-time constant, so code that uses it gets the literal copied in at
	 * build time. Changing it therefore also means recompiling those callers.
	 */
	public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";
	/**
	 * The field is final, but the array and its rows are not, and the field is visible across the
	 * whole package. Changes made to the rows before the first lookup show up in the bundle;
	 * changes made after it do not, because the lookup is built only once. Several order templates
	 * use tokens that match other keys in this table. For example, "orderTopBot" is "{TOP} {10}
	 * perusteena {SALES}", and the keys "TOP", "10" and "SALES" each hold the label for one field.
	 * Renaming such a key without editing the template breaks that match. Doubled apostrophes such
	 * as ''{0}'' produce one literal apostrophe when the text goes through MessageFormat, and they
	 * still leave {0} as a placeholder.
	 */
	static final Object[][] resources = {
			{ EXC_UNEXPECTED_ERROR, "Odottamaton virhe." },

			{ "titleQBDlg", "Ohjattu kyselyn luonti" },
			{ "titleWelcome", "Tervetuloa käyttämään ohjattua kyselyn luontia" },
			{ "titleItems", "Alkiot" },
			{ "titleLayout", "Asettelu" },
			{ "titleDimensions", "Dimensiot" },
			{ "titleHiddenDimensions", "Piilotetut dimensiot" },
			{ "strMore", "Lisää..." },
			{ "strNew", "Uusi..." },

			// ** Items **
			{ "lblSelectItems",
					"Voit lisätä kyselyyn alkioita valitsemalla ne Käytettävissä-listasta"
							+ " ja siirtämällä ne Valitut-listaan." },
			{ "lblDimensions", "Kyselyn dimensiot:" },
			{ "lblMismatch", "Osoittaa, että valitut alkiot eivät ole yhteensopivia." },
			{ "chkAddDimensions", "Lisää/poista &dimensiot automaattisesti" },
			{ "availableItems", "Käytettävissä olevat alkiot" },
			{ "selectedItems", "Valitut alkiot" },
			{ "measureFormat", "Mittari {0}" },
			{ "customMeasureFormat", "Laskettu mittari {0}" },
			{ "dimensionFormat", "Dimensio {0}" },
			{ "savedSelectionFormat", "Tallennettu valinta {0}" },
			{ "hierarchyFormat", "Hierarkia {0}" },
			{ "folderFormat", "Kansio {0}" },
			{
					"incompatibleCalculation",
					"Laskutoimitusta ''{0}'' ei voi lisätä, sillä siinä viitataan hierarkiaan ''{1}'' dimensiossa ''{2}'', joka ei ole yhteensopiva nykyisen kyselyn kanssa." },
			{ "invalidCalculation",
					"Laskutoimitusta ''{0}'' ei voi lisätä laskutoimituksen sisäisen virheen takia." },
			{ "invalidUnknownCalculation",
					"Valittuja alkioita ei voi lisätä laskutoimituksen sisäisen virheen takia." },
			{
					"incompatibleHierarchy2",
					"Hierarkiaa ''{0}'' dimensiossa ''{1}'' ei voi lisätä, sillä hierarkia ei ole yhteensopiva nykyisen kyselyn kanssa." },

			// ** Dimensions **
			{ "lblDim", "Dimensio:" },
			{ "lblChoose", "&Valitse" },
			{ "lblChoose1", "Valitse" },
			{ "lblFrom", "&Mistä:" },
			{ "lblChooseDim", "&Valitse jäsenet näkymän kutakin dimensiota varten." },
			{
					"lblSpecify",
					"Määritä kyselyyn sisällytettävät {0}-kohteet valitsemalla Käytettävissä-listasta jäsenet, ehdot ja tallennetut valinnat ja siirtämällä ne Valitut-listasta." },
			{
					"incompatibleHierarchy3",
					"Hierarkiaa ''{0}'' ei voi muuttaa, sillä hierarkia ei ole yhteensopiva nykyisen kyselyn kanssa." },

			// Hierarchy Browser related.

			// Hierarcy Browser Dimension Tab.
			{ "tabbedChooseDimensions", "Valitse dimensio" },
			{ "tabbedChooseHierarchy", "Hierarkiasta" },

			{ "wizardChooseHierarchy", "Valitse {0} hierarkiasta" },

			{ "strAdd", "Lisää" },
			{ "strKeep", "Säilytä" },
			{ "strRemove", "Poista" },
			{ "strVerboseAdd", "Sitten lisää" },
			{ "strVerboseKeep", "Sitten säilytä" },
			{ "strVerboseRemove", "Sitten poista" },
			{ "strStartWith", "Alkaa" },
			{ "strColon", ":  " },

			{ "titleSavedSelections", "Tallennetut valinnat" },
			{ "strPickSavedSelection", "Valitse käytettävä tallennettu valinta." },
			{
					"incompatibleHierarchy",
					"Tallennettua valintaa ''{0}'' ei voi käyttää, sillä siinä ei käytetä hierarkiaa ''{1}''." },
			{
					"invalidSelection",
					"Tallennettua valintaa ''{0}'' ei voi lisätä tallennetun valinnan sisäisen virheen takia." },
			{
					"invalidUnknownSelection",
					"Valittuja alkioita ei voi lisätä tallennetun valinnan sisäisen virheen takia." },
			{
					"invalidLayout",
					"Tallennettua valintaa ''{0}'' ei voi lisätä kyselyyn nykyisessä asettelussa. Siirrä ainakin jokin seuraavista dimensioista eri sijaintiin asettelussa, ennen kuin käytät tallennettua valintaa  ''{0}'' tässä kyselyssä:" },

			// ** Members **
			{ "titleMembers", "Jäsenet" },
			{ "strShow", "Näytä:" },
			{ "availableMembers", "Käytettävissä olevat jäsenet" },

			// ** Conditions **
			{ "titleConditions", "Ehdot" },
			{ "strCondIntro", "Käytä ehtoa kuten: " },

			// ** Dimension steps **
			{ "titleSteps", "Vaiheet" },
			{
					"incompatibleStep",
					"Tätä vaihetta ei voi lisätä, sillä se ei ole yhteensopiva kyselyn valintojen kanssa." },
			{ "strStep", "Vaihe" },

			// ** Preview **
			{ "titlePreview", "Esikatselu" },
			{ "previewNotAvailable", "Esikatselu ei ole käytettävissä." },
			{ "selectedMembers", "Valitut jäsenet" },

			{ "expand", "Laajenna puun kaikki alkiot" },
			{ "collapse", "Tiivistä puun kaikki alkiot" },
			{ "find", "Etsi alkio puusta" },
			{ "custommeasure", "Luo räätälöity mittari" },

			// ** Measure Condition Step Panel **
			{ "strAllLevels", "Kaikki tasot" },
			{ "strNoHierarchy", "Lista" },
			{ "strLevelsAndHierarchy", "{0} kohteessa {1}" },
			{ "strHierarchyLevelPanelCaption",
					"Mitä kohteen {0} hierarkiaa ja tasoja haluat ehdon koskevan?" },
			{ "strHierarchy", "hierarkia" },
			{ "titleLevels", "&Tasot: " },
			{ "titleHierarchy", "H&ierarkia: " },
			{ "strAvailable", "Käytettävissä" },
			{ "strSelected", "Valitut" },
			{ "strAll", "Kaikki" },
			{ "strNone", "Lista" },
			{ "btnAdd", "Lisää valitut alkiot" },
			{ "btnRemove", "Poista valitut alkiot" },

			// ** Sort dialog **
			{ "strSortDialogTitle", "Lajittele jäsenet" },
			{ "sortCriteriaTitle", "&Lajitteluehdot:" },
			{ "strManualSortTitle", "S&iirrä sitten:" },
			{ "sortHierarchyTxt", "&Lajittele hierarkiassa" },
			{ "strSortStepAdd", "&Lisää..." },
			{ "strSortStepRemove", "&Poista" },
			{ "strSortStepEdit", "&Muokkaa" },
			{ "strSortStepAddManual", "L&isää..." },
			{ "strSortStepRemoveManual", "P&oista" },
			{ "strSortStepEditManual", "M&uokkaa" },
			{ "strSortStepRemoveAll", "Poista &kaikki" },
			{ "strSortStepMoveUp", "&Siirrä ylös" },
			{ "strSortStepMoveDown", "Siirrä &alas" },
			{ "strSortMembersHierarchically", "&Lajittele jäsenet hierarkkisesti" },
			{ "strSortMembersBy", "Jäsenten lajittelu&ehto:" },
			{ "strSortAcrossParents", "&Käytä ehtoja kaikilla päätasoilla" },

			// ** Hidden Dimensions Dialog **
			{
					"introHiddenDimensions",
					"Valitsemasi mittarit on jaettu dimensioihin joillakin sellaisilla dimensioilla, joita ei näy kyselyssä."
							+ " Mitä haluat käyttää kutakin tällaista dimensiota varten,"
							+ " kun mittareiden arvot lasketaan kyselyssä?" },
			{ "hiddenDimensionsColName", "Dimensio" },
			{ "hiddenMemberColName", "Käytä" },

			// ** Member Dialog **
			{ "strXFromY", "{0} kohteesta {1}" },
			{ "strMembers", "Jäsenet" },
			{
					"introMemberDlg",
					"Palauttaa valitut dimension jäsenet kohteesta {0}." },

			{ "EditMemberStep", "Jäsenen muokkausvaihe" },
			{ "EmptyMemberStep", "Ei jäseniä" },
			{ "titleStepEditDlg", "Vaiheen muokkaus" },
			{ "titleCondEditDlg", "Muokkaa ehtoa" },
			{ "titleCondition", "Täyttää ehdon" },
			{ "titleValues", "Jäsenet" },
			{ "titleExceptionGroupNode", "Poikkeus" },
			{ "titleTopBotGroupNode", "Ylin/alin" },
			{ "titleRangeGroupNode", "Aika/järjestysluku" },
			{ "titleHierarchyGroupNode", "Hierarkia" },
			{ "titleMatchGroupNode", "Vastine" },
			{ "enableStep", "Ota vaihe käyttöön" },
			{ "ACTION", "Toi&mi: " },
			{ "LEVEL", "&Taso/hierarkia: " },
			{ "titleQDR", "&Kohde: " },
			{ "cmpTitleQDR", "K&ohde: " },

			{ "hierLevelCaption", "&Taso" },
			{ "strQualify", "&Hyväksy..." },
			{ "strTwoMeasQualify", "Hy&väksy..." },
			{ "strQualify1", "Hyväksy..." },
			{ "formatQualify", "Hyväksy {0}" },
			{ "strSyncQDR", "Hyväksy &sama kuin mittari 1" },
			{
					"qdrIntroText",
					"Määritä ''{0}''-arvot, joihin haluat kyselyn kunkin dimension ehdon perustuvan." },
			{ "qdrDlgTitle", "Hyväksy mittari - {0}" },
			{ "qdrColDimension", "Dimensio" },
			{ "qdrColVariable", "Muuttuja" },
			{ "qdrColFixed", "Kiinteä" },
			{ "qdrColSpecific", "Sisällytä {0} kohteeseen" },
			{ "txtQDREach", "Jokainen {0}" },
			{ "txtQDRSelPage", "Valittu sivu" },

			{ "titleOptions", "Valinnat" },
			{ "txtExcludeNA", "&Jätä pois puuttuvat arvot" },
			{ "txtExcludeZero", "Jä&tä pois nollat" },

			{ "strPercent", "%" },
			{ "sampleStartText", "abc" },
			{ "sampleEndText", "åäö" },
			{ "strSeparator", ":" },

			// *** For Measure Conditions ***

			// First alternative: condition with one level.
			{ "medCondOrder1", "{LEVEL}{:} {STEP}" },

			// Second alternative: condition with unknown level
			{ "medCondOrder2", "{STEP} ({LEVEL})" },

			{ "longCondOrder1", "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" },

			{ "longCondOrder2",
					"{ACTION}{:} {STEP} ({LEVEL} hierarkiassa {HIERARCHY})" },

			// Condition without a level.
			{ "medCondNoLevelOrder", "{STEP}" },

			{ "longCondNoLevelOrder", "{ACTION}{:} {STEP} ({HIERARCHY})" },

			// Abstract measure and member placeholders.
			{ "strAbstractMeasure", "Mittari" },
			{ "strAbstractMeasure1", "Mittari1" },
			{ "strAbstractMeasure2", "Mittari2" },
			{ "strAbstractAttribute", "Määrite" },
			{ "strAbstractAttrValue", "Määritteen arvo" },
			{ "strAbstractFamilyValue", "Jäsen" },
			{ "strAbstractRangeFromVal", "Jäsen1" },
			{ "strAbstractRangeToVal", "Jäsen2" },

			// Value input errors.
			{ "NO_VALUE", "Kohteella {0} ei ole arvoa." },
			{ "INVALID_VALUE", "Virheellinen kohteen {0} arvo." },
			{ "ENTER_VALUE", "Syötä arvo." },
			{ "ENTER_NUMBER", "Syötä luku." },
			{ "ENTER_TEXT", "Syötä teksti." },
			{ "ENTER_OFFSET", "Syötä siirtymä." },

			// for top bottom dialog
			{ "orderTopBot", "{TOP} {10} perusteena {SALES}" },
			{ "topBotType0", "Parhaat" },
			{ "topBotType1", "Huonoimmat" },
			{ "topBotType2", "Parhaat tai huonoimmat" },
			{ "topBotPercent", "%" },
			{
					"introTopBottomDlg",
					"Palauttaa määritetyn määrän dimension jäseniä mittarin sisäisen järjestyksen perusteella." },
			{ "SALES", "&Mittari: " },
			{ "TOP", "&Operaattori: " },
			{ "10", "&Järjestys: " },

			// for top bottom sum percent dialog
			{ "orderTopBotSum", "Muodostaen {TOP} {12} % kohteesta {SALES}" },
			{ "topBotSumType0", "parhaat" },
			{ "topBotSumType1", "huonoimmat" },
			{
					"introTopBottomSumDlg",
					"Palauttaa dimension jäseniä, joiden arvot on yhdistetty, jotta saataisiin selville, onko niiden summa tietty prosenttiosuus mittarista." },
			{ "12", "&Järjestys %: " },

			// for rank
			{ "RANK", "järjestys" },
			{ "RANK_PERCENT_ENTER_VALUE", "Syötä numero väliltä 0 - 100." },

			// for measure value dialog
			{ "orderMeasVal", "{SALES} {>} {10000.0}" },
			{ "measValOpSymbol0", ">" },
			{ "measValOpSymbol1", "<" },
			{ "measValOpSymbol2", ">=" },
			{ "measValOpSymbol3", "<=" },
			{ "measValOpSymbol4", "=" },
			{ "measValOpSymbol5", "!=" },
			{ "measValOpSymbolAndDesc0", "suurempi kuin (>)" },
			{ "measValOpSymbolAndDesc1", "pienempi kuin (<)" },
			{ "measValOpSymbolAndDesc2", "suurempi tai yhtä suuri kuin (>=)" },
			{ "measValOpSymbolAndDesc3", "pienempi tai yhtä suuri kuin (<=)" },
			{ "measValOpSymbolAndDesc4", "yhtä suuri kuin (=)" },
			{ "measValOpSymbolAndDesc5", "eri suuri kuin (!=)" },
			{ "measValOpSymbolAndDesc6", "jälkeen (>)" },
			{ "measValOpSymbolAndDesc7", "ennen (<)" },
			{ "measValOpSymbolAndDesc8", "sama tai jälkeen (>=)" },
			{ "measValOpSymbolAndDesc9", "sama tai ennen (<=)" },
			{ "measValBoolItem0", "tosi" },
			{ "measValBoolItem1", "epätosi" },
			{ ">", "&Operaattori: " },
			{ "10000.0", "&Arvo: " },
			{
					"introMeasValDlg",
					"Palauttaa dimension jäseniä vertaamalla mittarin arvoja tiettyyn arvoon." },

			// for measure value range dialog
			{ "orderMeasValRange", "{SALES} {BETWEEN} {100.0} ja {200.0}" },
			{ "measValRangeOp0", "välillä" },
			{ "measValRangeOp1", "ei välillä" },
			{ "BETWEEN", "&Operaattori: " },
			{ "100.0", "Arvo &1: " },
			{ "200.0", "Arvo &2: " },
			{
					"introMeasValRangeDlg",
					"Palauttaa ne dimension jäsenet, jotka sisältyvät mittarin arvoalueeseen." },
			{ "VALUE_1", "arvo 1" },
			{ "VALUE_2", "arvo 2" },

			// for two measure comparison dialog
			{ "orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}" },
			{ "twoMeasOpSymbol0", ">" },
			{ "twoMeasOpSymbol1", "<" },
			{ "twoMeasOpSymbol2", ">=" },
			{ "twoMeasOpSymbol3", "<=" },
			{ "twoMeasOpSymbol4", "=" },
			{ "twoMeasOpSymbol5", "!=" },
			{ "twoMeasOpSymbolAndDesc0", "suurempi kuin (>)" },
			{ "twoMeasOpSymbolAndDesc1", "pienempi kuin (<)" },
			{ "twoMeasOpSymbolAndDesc2", "suurempi tai yhtä suuri kuin (>=)" },
			{ "twoMeasOpSymbolAndDesc3", "pienempi tai yhtä suuri kuin (<=)" },
			{ "twoMeasOpSymbolAndDesc4", "yhtä suuri kuin (=)" },
			{ "twoMeasOpSymbolAndDesc5", "eri suuri kuin (!=)" },
			{ "twoMeasOpSymbolAndDesc6", "jälkeen (>)" },
			{ "twoMeasOpSymbolAndDesc7", "ennen (<)" },
			{ "twoMeasOpSymbolAndDesc8", "sama tai jälkeen (>=)" },
			{ "twoMeasOpSymbolAndDesc9", "sama tai ennen (<=)" },
			{ "strMeasure1", "Mittari &1: " },
			{ "COSTS", "Mittari &2: " },
			{ "twoMeasNumOffset", "&Siirtymä: " },
			{
					"introTwoMeasNumDlg",
					"Palauttaa dimension jäseniä vertaamalla yhden mittarin arvoja toisen "
							+ "mittarin arvoihin." },
			{ "twoMeasNumOp0", "+" },
			{ "twoMeasNumOp1", "-" },
			{ "twoMeasNumOp2", "*" },
			{ "twoMeasNumOp3", "/" },

			// for two measure range dialog
			{ "orderTwoMeasNumRange", "{SALES} {WITHIN} {15} kohteesta {COSTS}" },
			{ "twoMeasNumRangeOp0", "sisältyy" },
			{ "twoMeasNumRangeOp1", "ei sisälly" },
			{ "twoMeasNumRangePercent", "%" },
			{ "WITHIN", "&Operaattori: " },
			{ "15", "&Alue: " },
			{
					"introTwoMeasNumRangeDlg",
					"Palauttaa dimension jäseniä sillä perusteella, sisältyvätkö yhden"
							+ " mittarin arvot toisen mittarin määritettyyn arvoalueeseen." },
			{ "RANGE", "väli" },

			// for all members dialog
			{ "orderAll", "{BRANDS}" },
			{
					"introAllDlg",
					"Palauttaa kaikki dimension jäsenet yhdellä tai usealla hierarkian tasolla." },

			// for Attribute
			{ "orderAttribute", "{COLOR} {=} {RED}" },
			{ "attributeOpSymbol0", "=" },
			{ "attributeOpSymbol1", "!=" },
			{ "attributeOpSymbolAndDesc0", "yhtä suuri kuin (=)" },
			{ "attributeOpSymbolAndDesc1", "eri suuri kuin (!=)" },
			{ "COLOR", "&Määrite: " },
			{ "=", "&Operaattori: " },
			{ "RED", "&Arvo: " },
			{ "attributeMembersLabel", "Määritteen ''{0}'' &arvot:" },
			{ "selectValue", "Valitse arvo" },
			{ "selectValues", "Valitse arvot" },
			{
					"introAttributeDlg",
					"Palauttaa dimension ne jäsenet, joilla on jokin yhteinen määritteen "
							+ "arvo, kuten väri tai koko." },

			// for range dialog
			{ "orderRange", "{JAN 99} - {APRIL 99}" },
			{ "JAN 99", "&Alku: " },
			{ "APRIL 99", "&Loppu: " },
			{ "introRangeDlg",
					"Palauttaa dimension jäsenten välin tietyllä hierarkian tasolla." },

			// for first/last dialog
			{ "orderFirstLast", "{LAST} {3} {BRANDS}" },
			{ "firstLastType0", "Ensimmäinen" },
			{ "firstLastType1", "Viimeinen" },
			{ "LAST", "&Ensimmäinen/viimeinen: " },
			{ "3", "&Määrä: " },
			{ "BRANDS", "&Taso/hierarkia: " },
			{
					"introFirstLastDlg",
					"Palauttaa määritetyn määrän dimension ensimmäisiä tai viimeisiä"
							+ " jäseniä yhdellä tai usealla hierarkian tasolla." },

			// for time range dialog
			{ "orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}" },
			{ "rangeTimeOp0", "alkaa" },
			{ "rangeTimeOp1", "päättyy" },
			{ "rangeTimeOp2", "ennen" },
			{ "rangeTimeOp3", "jälkeen" },
			{ "6", "&Määrä: " },
			{ "MONTHS", "&Ajanjakson tyyppi: " },
			{ "STARTING WITH", "&Operaattori: " },
			{ "FEB 99", "Aja&njakso: " },
			{
					"introRangeTimeDlg",
					"Palauttaa määritetyn määrän tiettyyn aikaväliin sisältyviä dimension jäseniä." },

			// for match dialog
			{ "orderMatch", "Nimi {CONTAINS} {ABC}" },
			{ "matchOp0", "sisältää" },
			{ "matchOp1", "alkaa" },
			{ "matchOp2", "päättyy" },
			{ "matchOp3", "vastaa" },
			{ "matchOp4", "ei vastaa" },
			{ "matchText", "abc" },
			{ "CONTAINS", "&Operaattori: " },
			{ "ABC", "&Teksti: " },
			{
					"introMatchDlg",
					"Palauttaa ne dimension jäsenet, joiden nimet sisältävät määritetyn"
							+ " merkkijonon, alkavat tai päättyvät määritetyllä merkkijonolla"
							+ " tai vastaavat tarkalleen määritettyä merkkijonoa." },

			// match options
			{ "strAny", "Mikä tahansa nimi" },
			{ "strValue", "Jäsenen tunnus" },
			{ "strLongLabels", "Pitkät nimet" },
			{ "strMediumLabels", "Keskipitkät nimet" },
			{ "strShortLabels", "Lyhyet nimet" },
			{ "strUse", "Sama &teksti:" },
			{ "strMatchCase", "Sama &kirjainkoko" },

			// for family dialog
			{ "orderFamily", "{CHILDREN} / {TV}" },
			{ "familyOp0", "Alayksiköt" },
			{ "familyOp1", "Yläyksikkö" },
			{ "familyOp2", "Rinnakkaisyksiköt" },
			{ "familyOp3", "Edeltäjät" },
			{ "familyOp4", "Jälkeläiset" },
			{ "familyOp5", "Ensimmäiset edeltäjät" },
			{ "familyOp6", "Viimeiset jälkeläiset" },
			{ "CHILDREN", "&Suhde: " },
			{ "TV", "&Jäsen: " },
			{
					"introFamilyDlg",
					"Palauttaa ne dimension jäsenet, joilla on suhde johonkin toiseen dimension jäseneen." },

			{ "orderFamilyLevel", "{BRANDS} kohteessa {TV}" },
			{
					"introFamilyLevelDlg",
					"Palauttaa dimension jäsenet, joilla on tasosuhde toiseen dimension"
							+ " jäseneen." },
			{ "strCurrentSelection", "Nykyinen valinta" },
			{ "strInclude", "&Sisällytä {0}" },

			// for sort condition dialog
			{ "orderSortCondition", "{AMOUNT SOLD} {ASCENDING}" },
			{ "longOrderSortCondition", "Lajitteluperuste {STEP} ({HIERARCHY})" },
			{ "sortDirAscending", "Nouseva" },
			{ "sortDirDescending", "Laskeva" },
			{ "sortDirAZ", "A - Ö" },
			{ "sortDirZA", "Ö - A" },
			{ "sortDirEarliestLatest", "Aikaisimmasta myöhäisimpään" },
			{ "sortDirLatestEarliest", "Myöhäisimmästä aikaisimpaan" },

			{ "sortByNameFormat", "{0} nimi" },
			{ "sortByTimeSequence", "Aikajärjestys" },
			{ "sortEditDlgTitle", "Lajitteluehdon muokkaus" },
			{ "AMOUNT SOLD", "&Lajitteluperuste:" },
			{ "ASCENDING", "&Suunta:" },
			{ "FOR: JAN99", " " },
			{
					"introCondSortDlg",
					"Lajittelee dimension jäsenet aakkosjärjestykseen tai käyttämällä tiettyä "
							+ "lajitteluehtoa, esimerkiksi mittaria." },

			{ "orderMemberSortCondition", "Siirrä {TV} {BEFORE} {VCR}" },
			{ "moveType0", "ensimmäiseksi" },
			{ "moveType1", "viimeiseksi" },
			{ "moveType2", "ennen" },
			{ "moveType3", "jälkeen" },
			{ "memberSortEditDlgTitle", "Siirron muokkaus" },
			{ "TV", "&Jäsen:" },
			{ "BEFORE", "&Sijainti:" },
			{ "VCR", "Jäs&en:" },
			{ "Select members", "Valitse jäsenet" },

			{
					"introMemberSortDlg",
					"Lajittelee dimension jäsenet tekemällä yhden jäsenen siirron suhteessa "
							+ "toiseen jäseneen." },

			{
					"CONFIRM_REPLACE_HIERARCHY",
					"Jokaisessa dimensiossa sallitaan vain yksi hierarkia."
							+ " Haluatko korvata hierarkian ''{0}'' hierarkialla ''{1}''?" },
			{
					"CONFIRM_SWITCH_HIERARCHY",
					"Jotkin kyselyn vaiheet eivät ole yhteensopivia valitun hierarkian kanssa."
							+ " Nämä vaiheet poistetaan käytöstä. Haluatko kuitenkin muuttaa hierarkiaa?" },
			{
					"CONFIRM_SWITCH_HIERARCHY_NO_STEPS",
					"Kyselyn kaikki vaiheet eivät ole yhteensopivia valitun hierarkian kanssa."
							+ " Nämä vaiheet poistetaan käytöstä, eikä vaiheita ole käytössä."
							+ " Jos muita vaiheita ei oteta käyttöön, käytetään oletusvaihetta."
							+ " Haluatko silti muuttaa hierarkiaa?" },
			{
					"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY",
					"Laskutoimitusta ''{0}'' ei voi lisätä kyselyyn, sillä se ei ole"
							+ " yhteensopiva valitun hierarkian ''{1}'' kanssa." },
			{
					"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY",
					"Hierarkiaa ''{0}'' ei voi lisätä kyselyyn, sillä se ei ole yhteensopiva "
							+ "valittujen laskutoimitusten kanssa." },
			{
					"ERROR_MULTIPLE_HIERARCHIES",
					"Kutakin dimensiota varten voidaan valita vain yksi hierarkia." },
			{ "saveSelectionDlgTitle", "Tallenna valinta nimellä" },

			{ "New Saved Selection", "Uusi tallennettu valinta" },
			{ "Options:", "Valinnat:" },
			{ "Save steps", "&Tallenna vaiheet" },
			{ "Save steps 2", "T&allenna vaiheet" },
			{ "Save members", "Tallenna &jäsenet" },
			{ "Edit Saved Selection", "Muokkaa tallennettua valintaa - {0}" },

			{
					"WelcomePanelHeader",
					"Tämän ohjatun toiminnon avulla voit määrittää näkymän sisällön ja asettelun"
							+ " tekemällä seuraavat vaiheet." },
			{
					"WelcomePanelFirstRow",
					"1. Valitse näkymään sisällytettävät mittarit ja dimensiot." },
			{ "WelcomePanelSecondRow", "2. Valitse tietojen ja nimien asettelutapa näkymässä." },
			{
					"WelcomePanelThirdRow",
					"3. Valitse jokaiselle dimensiolle näkymään sisällytettävät dimension jäsenet "
							+ "määrittämällä jäsenten nimet, jäsenten etsintäehdot tai \"tallennettu "
							+ "valinta\" -jäsenjoukko." },

			// Query generation error messages.
			{
					"noRelatedDimensionsError",
					"Valituista alkioista ei voi luoda kyselyä. Valitse ainakin yksi mitta "
							+ "ja ainakin yksi dimensio, jolla mitta on jaettu dimensioihin." },
			{
					"unrelatedDimensionError1",
					"Valittu-listan mittoja ei ole jaettu"
							+ " dimensioihin käyttämällä seuraavia kohteita:" },
			{
					"unrelatedDimensionError2",
					"Kyselyä ei voi luoda käyttämällä nykyisiä valintoja."
							+ " Listan dimensio poistetaan automaattisesti Valittu-listasta." },
			{
					"unrelatedDimensionsError2",
					"Nykyisiä valintoja käyttävää kyselyä ei voi luoda."
							+ " Listan dimensiot poistetaan automaattisesti Valittu-listasta." },
			{
					"noJoinPathError",
					"Valitun kyselyssä olevan kohteen {0} dimensiojoukko ei ole yhteensopiva."
							+ " Lisää tai poista {0}, ennen kuin jatkat." },

			// Dimension step error messages.
			{
					"dimensionStepError1",
					"Seuraavalle dimensiolle ei ole valittu mitään:" },
			{ "dimensionStepError2", "Hyväksy oletusvalinnat tässä dimensiossa valitsemalla OK." },
			{
					"dimensionsStepError1",
					"Seuraaville dimensioille ei ole valittu mitään:" },
			{ "dimensionsStepError2", "Hyväksy oletusvalinnat näissä dimensioissa valitsemalla OK." },

			{ "DIMENSION_PANEL_INSERT_DEFAULT",
					"Dimensiolle ''{0}'' ei ole valittu mitään."
							+ " Hyväksy oletusvaihe napsauttamalla OK." },

			{ "hideError", "Kohdetta ''{0}'' ei voi piilottaa kyselyn riippuvuuksien takia." }, };

	// The lookup method.
	@Override
	public Object[][] getContents() {
		// The same array is returned on each call, not a copy, so this bundle and any package code
		// that touches the field share one table. ListResourceBundle calls this method when it
		// first needs its lookup and keeps the result. Returning null instead would make that
		// first lookup fail with a NullPointerException.
		return resources;
	}
}
