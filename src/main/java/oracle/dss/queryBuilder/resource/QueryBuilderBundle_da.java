/*
 * Supplies the Danish text for the query builder as one static key/value table served through
 * ListResourceBundle. The only method hands back that table, and the standard ResourceBundle
 * machinery turns the rows into its lookup map on the first key request. Some values are message
 * patterns with numbered placeholders. Others are phrase templates with named tokens such as
 * {SALES} or {TOP}, and many of those token names, such as SALES, TOP, 10, >, BETWEEN or JAN 99,
 * also appear as keys whose values are the matching field labels. The one public constant gives
 * callers a fixed id for the unexpected-error message instead of a literal string.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

public class QueryBuilderBundle_da extends ListResourceBundle {
	// Message ids.
	public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";

  	/**
  	 * Each row is a two-element pair of key and localized value, and ListResourceBundle throws
  	 * NullPointerException if either is null. In patterns such as ''{0}'', the doubled apostrophes
  	 * are how java.text.MessageFormat prints a single apostrophe around the substituted argument.
  	 * With a single apostrophe, MessageFormat would treat {0} as quoted literal text and leave it
  	 * unreplaced. Templates with non-numeric tokens like {LEVEL} or {STEP} are not valid
  	 * MessageFormat patterns, so they must be read by code that substitutes those tokens by name.
  	 * The field is static and package-visible, so the same array is shared by every instance and
  	 * every class in the package.
  	 */
  	static final Object[][] resources = {
		// Message bundle
		{EXC_UNEXPECTED_ERROR, "Der er opst\u00e5et en uventet fejl."},
    //Titles
	{"titleQBDlg","Guiden Foresp\u00f8rgsel"},
	{"titleWelcome","Velkommen til guiden Foresp\u00f8rgsel"},
	{"titleItems","Elementer"},
	{"titleLayout","Layout"},
	{"titleDimensions","Dimensioner"},
	{"titleHiddenDimensions", "Skjulte dimensioner"},
    //Wizard panels
    {"strMore", "Mere..."},
    {"strNew", "Ny..."},
    {"lblSelectItems",    
     "V\u00e6lg elementer fra listen Tilg\u00e6ngelige, og flyt dem til listen Valgte for at f\u00f8je elementer til foresp\u00f8rgslen."},
    {"lblDimensions","Foresp\u00f8rg i dimensioner:"},    
    {"lblMismatch", "Angiver inkompatibilitet med valgte elementer."},
    {"chkAddDimensions","Tilf\u00f8j/fjern a&utomatisk dimensioner"},
    {"availableItems","Tilg\u00e6ngelige elementer"},
    {"selectedItems","Valgte elementer"},
	// Item text.
	{"measureFormat","M\u00e5ling {0}"},
	{"customMeasureFormat","Beregnet m\u00e5ling {0}"},
	{"dimensionFormat","Dimension {0}"},
	{"savedSelectionFormat","Gemt valg {0}"},
	{"hierarchyFormat","Hierarki {0}"},
        {"folderFormat","Mappe {0}"},
	// Error Messages
	{"incompatibleCalculation","Du kan ikke tilf\u00f8je beregningen ''{0}'', da den refererer til  hierarkiet ''{1}'' for dimensionen ''{2}'', som er inkompatibel med den aktuelle foresp\u00f8rgsel."},
	{"invalidCalculation","Du kan ikke tilf\u00f8je beregningen ''{0}'' p\u00e5 grund af et internt problem med beregningen."},
	{"invalidUnknownCalculation","Du kan ikke tilf\u00f8je de valgte elementer p\u00e5 grund af et internt problem med en beregning."},
	{"incompatibleHierarchy2","Du kan ikke tilf\u00f8je hierarkiet ''{0}'' for dimensionen ''{1}'', da det p\u00e5g\u00e6ldende hierarki er inkompatibelt med den aktuelle foresp\u00f8rgsel."},

    {"lblDim","Dimension:"},
    {"lblChoose", "&V\u00e6lg"},
    {"lblChoose1", "V\u00e6lg"},
    {"lblFrom","F&ra:"},
    {"lblChooseDim", "&V\u00e6lg medlemmer for hver dimension i viewet."},
    {"lblSpecify", "Angiv, hvilken/hvilket {0} der skal inkluderes i din foresp\u00f8rgsel, ved at v\u00e6lge Medlemmer, Betingelser og Gemte valg p\u00e5 listen Tilg\u00e6ngelige og flytte dem til listen Valgte."},
	{"incompatibleHierarchy3","Du kan ikke skifte til hierarkiet ''{0}'', da det p\u00e5g\u00e6ldende hierarki er inkompatibelt med den aktuelle foresp\u00f8rgsel."},
    {"tabbedChooseDimensions","V\u00e6lg dimension"},
    {"tabbedChooseHierarchy","Fra hierarki"},
    {"wizardChooseHierarchy", "V\u00e6lg {0} fra hierarki"},


    //Combox items
    {"strAdd","Tilf\u00f8j"},
    {"strKeep", "Bevar"},
    {"strRemove","Fjern"},
    {"strVerboseAdd","Tilf\u00f8j derefter"},
    {"strVerboseKeep", "Bevar derefter"},
    {"strVerboseRemove","Fjern derefter"},
    {"strStartWith", "Start med"},
    {"strColon", ":  "},

    //Dialog
    {"titleSavedSelections", "Gemte valg"},
    {"strPickSavedSelection", "V\u00e6lg et gemt valg, som du vil bruge."},
	{"incompatibleHierarchy","Du kan ikke tilf\u00f8je det gemte valg ''{0}'', da det ikke bruger hierarkiet ''{1}''."},
	{"invalidSelection","Du kan ikke tilf\u00f8je det gemte valg ''{0}'' p\u00e5 grund af et internt problem med det gemte valg."},
	{"invalidUnknownSelection","Du kan ikke tilf\u00f8je de valgte elementer p\u00e5 grund af et internt problem med et gemt valg."},
	{"invalidLayout","Det gemte valg ''{0}'' kan ikke f\u00f8jes til foresp\u00f8rgslen med det aktuelle layout. Flyt \u00e9n eller flere af f\u00f8lgende dimensioner til forskellige lokationer i layoutet, f\u00f8r du bruger det gemte valg ''{0}'' i denne foresp\u00f8rgsel:"},

    {"titleMembers", "Medlemmer"},
    {"strShow", "Vis:"},
    {"availableMembers", "Tilg\u00e6ngelige medlemmer"},

    {"titleConditions", "Betingelser"},
    {"strCondIntro", "Bruger betingelse som: "},

    {"titleSteps", "Trin"},
	{"incompatibleStep", "Du kan ikke tilf\u00f8je dette trin, da det er inkompatibelt med et af valgene i foresp\u00f8rgslen."},
    {"strStep", "Trin"},

    {"titlePreview", "Eksempel"},
    {"previewNotAvailable", "Eksempel ikke tilg\u00e6ngeligt."},
    {"selectedMembers", "Valgte medlemmer"},
    {"expand", "Udvid alle elementer i tr\u00e6"},
    {"collapse", "Skjul alle elementer i tr\u00e6"},
    {"find", "S\u00f8g efter element i tr\u00e6"},
    {"custommeasure", "Opret brugerdefineret m\u00e5ling"},

    //Membership Page
    {"strAllLevels", "Alle niveauer"},
    {"strNoHierarchy", "Vis"},
    {"strLevelsAndHierarchy", "{0} i {1}"},
    {"strHierarchyLevelPanelCaption",
"Hvilket hierarki og hvilke niveauer af {0} skal betingelsen anvendes p\u00e5?"},
    {"strHierarchy", "hierarki"},
    {"titleLevels", "&Niveauer: "},
    {"titleHierarchy", "H&ierarki: "},
    {"strAvailable", "Tilg\u00e6ngelige"},
    {"strSelected", "Valgte"},
    {"strAll", "Alle"},
    {"strNone", "Vis"},

    //Selection Page
    {"btnAdd", "Tilf\u00f8j valgt(e) element(er)"},
    {"btnRemove", "Fjern valgt(e) element(er)"},

    //Sorting Dialog
    {"strSortDialogTitle", "Sort\u00e9r medlemmer"},
	{"sortCriteriaTitle", "&Sorteringskriterium:"},
	{"strManualSortTitle", "Flyt &derefter:"},
	{"sortHierarchyTxt", "S&ort\u00e9r inden for hierarki"},
	{"strSortStepAdd", "&Tilf\u00f8j..."},
	{"strSortStepRemove", "&Fjern"},
	{"strSortStepEdit", "&Redig\u00e9r"},
    {"strSortStepAddManual", "T&ilf\u00f8j..."},
	{"strSortStepRemoveManual", "Fjer&n"},
	{"strSortStepEditManual", "Redig\u00e9r"},
	{"strSortStepRemoveAll", "&Fjern alle"},
	{"strSortStepMoveUp", "Flyt &op"},
	{"strSortStepMoveDown", "Flyt ne&d"},
	{"strSortMembersHierarchically", "S&ort\u00e9r medlemmer hierarkisk"},
    {"strSortMembersBy", "Sort\u00e9r medlemmer &efter:"},
	{"strSortAcrossParents", "A&nvend kriterier p\u00e5 tv\u00e6rs af overordnede"},

    //Hidden Dimensions page
    {"introHiddenDimensions",
"De m\u00e5linger, som du har valgt, er dimensioneret af nogle dimensioner, der ikke vises i foresp\u00f8rgslen. Hvad vil du bruge til hver af disse dimensioner ved beregning af v\u00e6rdierne for m\u00e5lingerne i forsp\u00f8rgslen?"},
    {"hiddenDimensionsColName", "Dimension"},
    {"hiddenMemberColName", "Brug"},

   {"strXFromY","{0} fra {1}"},
    {"strMembers", "Medlemmer"},

    //Introduction text in the dialog
   {"introMemberDlg","Returnerer valgte dimensionsmedlemmer fra {0}."},

    //Common titles
    {"EditMemberStep","Redig\u00e9r medlemstrin"},
    {"EmptyMemberStep","Ingen medlemmer"},
    {"titleStepEditDlg","Redig\u00e9r trin"},
    {"titleCondEditDlg","Redig\u00e9r betingelse"},
    {"titleCondition","Opfylder betingelse"},
    {"titleValues","Medlemmer"},
    {"titleExceptionGroupNode","Undtagelse"},
    {"titleTopBotGroupNode","Top/bund"},
    {"titleRangeGroupNode","Tid/ordenstal"},
    {"titleHierarchyGroupNode","Hierarki"},
    {"titleMatchGroupNode","Match"},

    //Action and level boxes
    {"enableStep","Aktiv\u00e9r trin"},
    {"ACTION","&Handling: "},
    {"LEVEL","&Niveau/hierarki: "},

    //QDR bar
    {"titleQDR","&For: "},
    {"cmpTitleQDR","Fo&r: "},
    {"hierLevelCaption","&Niveau"},
    {"strQualify","&Kvalific\u00e9r..."},
    {"strTwoMeasQualify","K&valifc\u00e9r..."},
    {"strQualify1","Kvalific\u00e9r..."},
    {"formatQualify","Kvalific\u00e9r {0}"},
    {"strSyncQDR","Kvalific\u00e9r &Samme som-m\u00e5ling 1"},

	//QDR dialog
    {"qdrIntroText",
"Angiv de ''{0}''-v\u00e6rdier, som du vil basere din betingelse p\u00e5, for hver af dimensionerne i foresp\u00f8rgslen."},
    {"qdrDlgTitle","Kvalific\u00e9r m\u00e5ling - {0}"},
    {"qdrColDimension","Dimension"},
    {"qdrColVariable","Variabel"},
    {"qdrColFixed","Fast"},
    {"qdrColSpecific","Inklud\u00e9r {0} i"},
    {"txtQDREach","Hver {0}"},
    {"txtQDRSelPage","Valgt side"},

	//QDR options section
    {"titleOptions","Valgmuligheder"},
    {"txtExcludeNA","&Eksklud\u00e9r manglende v\u00e6rdier"},
    {"txtExcludeZero","E&ksklud\u00e9r nuller"},

	{"strPercent", "%"},

	{"sampleStartText","abc"},
	{"sampleEndText","xyz"},

    //Condition Strings
	{"strSeparator", ":"},

	//Number/Text
	{"medCondOrder1","{LEVEL}{:} {STEP}"},
	{"medCondOrder2","{STEP} ({LEVEL})"},
	{"longCondOrder1","{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"},
	{"longCondOrder2","{ACTION}{:} {STEP} ({LEVEL} i {HIERARCHY})"},

	{"medCondNoLevelOrder","{STEP}"},
	{"longCondNoLevelOrder","{ACTION}{:} {STEP} ({HIERARCHY})"},


	{"strAbstractMeasure","M\u00e5ling"},
	{"strAbstractMeasure1","M\u00e5ling1"},
	{"strAbstractMeasure2","M\u00e5ling2"},
	{"strAbstractAttribute","Attribut"},
	{"strAbstractAttrValue","Attributv\u00e6rdi"},

	{"strAbstractFamilyValue","Medlem"},
	{"strAbstractRangeFromVal","Medlem1"},
	{"strAbstractRangeToVal","Medlem2"},

    //general
	{"NO_VALUE","Ingen v\u00e6rdi for {0}."},
    {"INVALID_VALUE","Ugyldig v\u00e6rdi for {0}."},
	{"ENTER_VALUE", "Indtast en v\u00e6rdi."},
    {"ENTER_NUMBER","Indtast et tal."},
    {"ENTER_TEXT","Indtast tekst."},
	{"ENTER_OFFSET","Indtast et offset."},

    //Topbottom
	{"orderTopBot","{TOP} {10} baseret p\u00e5 {SALES}"},
	{"topBotType0","Top"},
	{"topBotType1","Bund"},
	{"topBotType2","Top eller bund"},
	{"topBotPercent","%"},

    {"introTopBottomDlg",
"Returnerer et angivet antal dimensionsmedlemmer p\u00e5 basis af prioritering inden for en m\u00e5ling."},
    {"SALES","&M\u00e5ling: "},
    {"TOP","&Operator: "},
	{"10","&Prioritering: "},

	//Topbottompercent
	{"orderTopBotSum","Beregner {TOP} {12} % af {SALES}"},
	{"topBotSumType0","top"},
	{"topBotSumType1","bund"},
    {"introTopBottomSumDlg",
"Returnerer dimensionsmedlemmer, hvis v\u00e6rdier er kombineret, for at bestemme, om de tilsammen udg\u00f8r en bestemt procentdel af en m\u00e5ling."},
	{"12","&Prioritering %: "},

    {"RANK","prioritering"},
    {"RANK_PERCENT_ENTER_VALUE","Indtast et tal mellem 0 og 100."},


	//Measure value
	{"orderMeasVal","{SALES} {>} {10000.0}"},
	{"measValOpSymbol0",">"},
	{"measValOpSymbol1","<"},
	{"measValOpSymbol2",">="},
	{"measValOpSymbol3","<="},
	{"measValOpSymbol4","="},
	{"measValOpSymbol5","!="},
    {"measValOpSymbolAndDesc0","st\u00f8rre end (>)"},
    {"measValOpSymbolAndDesc1","mindre end (<)"},
    {"measValOpSymbolAndDesc2","st\u00f8rre end eller lig med (>=)"},
    {"measValOpSymbolAndDesc3","mindre end eller lig med (<=)"},
    {"measValOpSymbolAndDesc4","lig med (=)"},
    {"measValOpSymbolAndDesc5","ikke lig med (!=)"},
    {"measValOpSymbolAndDesc6","efter (>)"},
    {"measValOpSymbolAndDesc7","f\u00f8r (<)"},
    {"measValOpSymbolAndDesc8","p\u00e5 eller efter (>=)"},
    {"measValOpSymbolAndDesc9","p\u00e5 eller f\u00f8r (<=)"},
	{"measValBoolItem0","sand"},
	{"measValBoolItem1","falsk"},
	{">","&Operator: "},
	{"10000.0","&V\u00e6rdi: "},
    {"introMeasValDlg",
"Returnerer dimensionsmedlemmer ved at sammenligne datav\u00e6rdier i en m\u00e5ling med en v\u00e6rdi."},

	//Measure value range
	{"orderMeasValRange","{SALES} {BETWEEN} {100.0} og {200.0}"},
	{"measValRangeOp0","mellem"},
	{"measValRangeOp1","ikke mellem"},
	{"BETWEEN","&Operator: "},
	{"100.0","V\u00e6rdi &1: "},
	{"200.0","V\u00e6rdi &2: "},
    {"introMeasValRangeDlg",
"Returnerer dimensionsmedlemmer, der ligger inden for et datav\u00e6rdiinterval i en m\u00e5ling."},

	//Measure value range old
	{"VALUE_1","v\u00e6rdi 1"},
	{"VALUE_2","v\u00e6rdi 2"},

	//Two Measure number
	{"orderTwoMeasNum","{SALES} {>} {COSTS} {+10%}"},
	{"twoMeasOpSymbol0",">"},
	{"twoMeasOpSymbol1","<"},
	{"twoMeasOpSymbol2",">="},
	{"twoMeasOpSymbol3","<="},
	{"twoMeasOpSymbol4","="},
	{"twoMeasOpSymbol5","!="},
   {"twoMeasOpSymbolAndDesc0","st\u00f8rre end (>)"},
   {"twoMeasOpSymbolAndDesc1","mindre end (<)"},
   {"twoMeasOpSymbolAndDesc2","st\u00f8rre end eller lig med (>=)"},
   {"twoMeasOpSymbolAndDesc3","mindre end eller lig med (<=)"},
   {"twoMeasOpSymbolAndDesc4","lig med (=)"},
   {"twoMeasOpSymbolAndDesc5","ikke lig med (!=)"},
   {"twoMeasOpSymbolAndDesc6","efter (>)"},
   {"twoMeasOpSymbolAndDesc7","f\u00f8r (<)"},
   {"twoMeasOpSymbolAndDesc8","p\u00e5 eller efter (>=)"},
   {"twoMeasOpSymbolAndDesc9","p\u00e5 eller f\u00f8r (<=)"},
	{"strMeasure1","M\u00e5ling &1: "},
	{"COSTS","M\u00e5ling &2: "},
	{"twoMeasNumOffset","Offse&t: "},
    {"introTwoMeasNumDlg",
"Returnerer dimensionsmedlemmer ved at sammenligne datav\u00e6rdier i en m\u00e5ling med datav\u00e6rdier i en anden m\u00e5ling."},
	{"twoMeasNumOp0","+"},
	{"twoMeasNumOp1","-"},
	{"twoMeasNumOp2","*"},
	{"twoMeasNumOp3","/"},

	//Two Measure range
	{"orderTwoMeasNumRange","{SALES} {WITHIN} {15} af {COSTS}"},
	{"twoMeasNumRangeOp0","inden for"},
	{"twoMeasNumRangeOp1","ikke inden for"},
	{"twoMeasNumRangePercent","%"},
	{"WITHIN","&Operator: "},
	{"15","I&nterval: "},
    {"introTwoMeasNumRangeDlg",
"Returnerer dimensionsmedlemmer baseret p\u00e5, om datav\u00e6rdier for \u00e9n m\u00e5ling er eller ikke er inden for et angivet datav\u00e6rdiinterval for en anden m\u00e5ling."},
	{"RANGE","interval"},

	//All
	{"orderAll","{BRANDS}"},
    {"introAllDlg",
"Returnerer alle dimensionsmedlemmer p\u00e5 et eller flere niveauer i et hierarki."},

	//Attribute
	{"orderAttribute","{COLOR} {=} {RED}"},
	{"attributeOpSymbol0","="},
	{"attributeOpSymbol1","!="},
    {"attributeOpSymbolAndDesc0","lig med (=)"},
    {"attributeOpSymbolAndDesc1","ikke lig med (!=)"},
	{"COLOR","A&ttribut: "},
	{"=","&Operator: "},
	{"RED","&V\u00e6rdi: "},
    {"attributeMembersLabel", "''{0}'' Attribut&v\u00e6rdier:"},
    {"selectValue", "V\u00e6lg v\u00e6rdi"},
    {"selectValues", "V\u00e6lg v\u00e6rdier"},
    {"introAttributeDlg",
"Returnerer dimensionsmedlemmer, der deler en bestemt attributv\u00e6rdi, f.eks. farve eller st\u00f8rrelse."},

	//Range
	{"orderRange","Fra {JAN 99} til {APRIL 99}"},
	{"JAN 99","&Start: "},
	{"APRIL 99","&Slut: "},
    {"introRangeDlg","Returnerer en r\u00e6kke dimensionsmedlemmer p\u00e5 et bestemt niveau i et hierarki."},

	//First/last
	{"orderFirstLast","{LAST} {3} {BRANDS}"},
	{"firstLastType0","F\u00f8rste"},
	{"firstLastType1","Sidste"},
	{"LAST","&F\u00f8rste/sidste: "},
	{"3","&Tal: "},
	{"BRANDS","&Niveau/hierarki: "},
    {"introFirstLastDlg",
"Returnerer et angivet antal af f\u00f8rste eller sidste medlemmer af en dimension p\u00e5 et eller flere niveauer i hierarkiet."},

	//RangeTime
	{"orderRangeTime","{6} {MONTHS} {STARTING WITH} {FEB 99}"},
	{"rangeTimeOp0","startende med"},
	{"rangeTimeOp1","sluttende med"},
	{"rangeTimeOp2","f\u00f8r"},
	{"rangeTimeOp3","efter"},
	{"6","&Tal: "},
	{"MONTHS","&Tidsperiodetype: "},
	{"STARTING WITH","&Operator: "},
	{"FEB 99","Tids&periode: "},
    {"introRangeTimeDlg",
 "Returnerer et angivet antal dimensionsmedlemmer, der ligger inden for et tidsinterval."},

	//Match
	{"orderMatch","Navn {CONTAINS} {ABC}"},
	{"matchOp0","indeholder"},
	{"matchOp1","begynder med"},
	{"matchOp2","slutter med"},
	{"matchOp3","matcher"},
	{"matchOp4","matcher ikke"},
	{"matchText","abc"},
	{"CONTAINS","&Operator: "},
	{"ABC","&Tekst: "},
    {"introMatchDlg",
 "Returner dimensionsmedlemmer, hvis navne indeholder, begynder med, slutter med eller pr\u00e6cis matcher den angivne tegnstreng."},
	{"strAny", "Vilk\u00e5rlig label"},
	{"strValue", "Medlems-ID"},
    {"strLongLabels", "Lange labels"},
	{"strMediumLabels", "Middel labels"},
	{"strShortLabels", "Korte labels"},
    {"strUse", "&Match tekst i:"},
	{"strMatchCase", "&Forskel p\u00e5 store og sm\u00e5 bogstaver"},

	//Family
	{"orderFamily","{CHILDREN} af {TV}"},
	{"familyOp0","Underordnede"},
	{"familyOp1","Overordnet"},
	{"familyOp2","S\u00f8skende"},
	{"familyOp3","Stamf\u00e6dre"},
	{"familyOp4","Efterkommere"},
	{"familyOp5","F\u00f8rste stamf\u00e6dre"},
	{"familyOp6","Sidste efterkommere"},
	{"CHILDREN","&Relation: "},
	{"TV","&Medlem: "},
    {"introFamilyDlg",
"Returnerer dimensionsmedlemmer, der har en familierelation med et andet dimensionsmedlem."},

	//Family Level
	{"orderFamilyLevel","{BRANDS} i {TV}"},
    {"introFamilyLevelDlg",
"Returnerer dimensionsmedlemmer, der har en niveaurelation med et andet dimensionsmedlem."},

	//Member Condition Root node
	{"strCurrentSelection", "Aktuelt valg"},
	{"strInclude", "&Inklud\u00e9r {0}"},

    //Conditional Sort Order Panel
	{"orderSortCondition","{AMOUNT SOLD} {ASCENDING}"},
	{"longOrderSortCondition","Sort\u00e9r efter {STEP} ({HIERARCHY})"},
	{"sortDirAscending","Stigende"},
	{"sortDirDescending","Faldende"},
	{"sortDirAZ","A til Z"},
	{"sortDirZA","Z til A"},
	{"sortDirEarliestLatest","Tidligste til seneste"},
	{"sortDirLatestEarliest","Seneste til tidligste"},
	{"sortByNameFormat","{0} navn"},
	{"sortByTimeSequence","Tidsinterval"},
	{"sortEditDlgTitle", "Redig\u00e9r sorteringskriterium"},
	{"AMOUNT SOLD","&Sort\u00e9r efter:"},
	{"ASCENDING","&Retning:"},
	{"FOR: JAN99"," "},

    {"introCondSortDlg",
 "Sorterer dimensionsmedlemmer alfabetisk eller bruger et angivet sorteringskriterium, f.eks. en m\u00e5ling."},


	//Member Move Panel
	{"orderMemberSortCondition","Flyt {TV} {BEFORE} {VCR}"},
	{"moveType0","f\u00f8rste"},
	{"moveType1","sidste"},
	{"moveType2","f\u00f8r"},
	{"moveType3","efter"},
	{"memberSortEditDlgTitle","Redig\u00e9r flytning"},
	{"TV","&Medlem:"},
	{"BEFORE","&Position:"},
	{"VCR","M&edlem:"},
	{"Select members","V\u00e6lg medlemmer"},
    {"introMemberSortDlg",
"Sorterer dimensionsmedlemmerne ved at flytte et medlem i forhold til et andet."},

	//Switch confirmation string
	{"CONFIRM_REPLACE_HIERARCHY",
"Kun \u00e9t hierarki er tilladt for hver dimension. Vil du erstatte hierarkiet ''{0}'' med hierarkiet ''{1}''?"},
	{"CONFIRM_SWITCH_HIERARCHY",
"Nogle foresp\u00f8rgselstrin er ikke kompatible med det valgte hierarki. Disse trin deaktiveres. Vil du stadig \u00e6ndre hierarkiet?"},
	{"CONFIRM_SWITCH_HIERARCHY_NO_STEPS",
"Nogle foresp\u00f8rgselstrin er ikke kompatible med det valgte hierarki. Disse trin deaktiveres, hvilket resulterer i, at ingen trin aktiveres. Hvis du ikke aktiverer andre trin anvendes standardtrinnet. Vil du stadig \u00e6ndre hierarkiet?"},

	{"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "Beregningen ''{0}'' kan ikke f\u00f8jes til foresp\u00f8rgslen, da den ikke er kompatibel med det valgte ''{1}''-hierarki."},
	{"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "Hierarkiet ''{0}'' kan ikke f\u00f8jes til foresp\u00f8rgslen, da det ikke er kompatibelt med de valgte beregninger."},
	{"ERROR_MULTIPLE_HIERARCHIES", "Kun \u00e9t hierarki kan v\u00e6lges for hver dimension."},

    //Save Selection Dialog Box.
    {"saveSelectionDlgTitle", "Gem valg som"},
    {"New Saved Selection", "Nyt gemt valg"},
    {"Options:", "Valgmuligheder:"},
    {"Save steps", "&Gem trin"},
	{"Save steps 2", "G&em trin"},
    {"Save members", "Gem &medlemmer"},  
    {"Edit Saved Selection", "Redig\u00e9r gemt valg - {0}"},

    //Welcome Panel
	{"WelcomePanelHeader",
"Ved hj\u00e6lp af guiden kan du angive indholdet og layoutet for et view ved at udf\u00f8re disse trin."},
	{"WelcomePanelFirstRow",
 "1. V\u00e6lg de m\u00e5linger og dimensioner, der skal inkluderes i viewet."},
	{"WelcomePanelSecondRow",
 "2. V\u00e6lg det layout, hvor data og labels er organiseret i viewet."},
	{"WelcomePanelThirdRow",
"3. V\u00e6lg for hver dimension de dimensionsmedlemmer, der skal inkluderes i view'et, ved at angive enten medlemsnavne, betingelser for s\u00f8gning efter medlemmer eller et medlemss\u00e6t af typen \"gemt valg\"."},


	//item selection panel
	{"noRelatedDimensionsError",
"Du kan ikke oprette en foresp\u00f8rgsel ud fra de valgte elementer. V\u00e6lg mindst \u00e9n m\u00e5ling og mindst \u00e9n dimension, som m\u00e5lingen dimensioneres efter."},

	//Dimension selection panel
	{"unrelatedDimensionError1",
"Ingen m\u00e5ling p\u00e5 listen Valgte er dimensioneret efter f\u00f8lgende:"},
	{"unrelatedDimensionError2", "Du kan ikke oprette en foresp\u00f8rgsel med de aktuelle valg. Den viste dimension fjernes automatisk fra listen Valgte."},
	{"unrelatedDimensionsError2", "Du kan ikke oprette en foresp\u00f8rgsel med de aktuelle valg. De viste dimensioner fjernes automatisk fra listen Valgte."},
	{"noJoinPathError","Det valgte {0} i foresp\u00f8rgslen har en inkompatibel dimensionalitet. Tilf\u00f8j eller fjern {0}, f\u00f8r du forts\u00e6tter."},

	//Dimension step panel
	{"dimensionStepError1","Du har ikke foretaget nogen valg for f\u00f8lgende dimension:"},
	{"dimensionStepError2", "V\u00e6lg OK for at acceptere standardvalg for denne dimension."},

	{"dimensionsStepError1","Du har ikke foretaget nogen valg for f\u00f8lgende dimensioner:"},
	{"dimensionsStepError2","V\u00e6lg OK for at acceptere standardvalg for disse dimensioner."},

	{"DIMENSION_PANEL_INSERT_DEFAULT", "Du har ikke foretaget nogen valg for dimensionen ''{0}''. V\u00e6lg OK for at acceptere standardtrinnet."},

	//Queryproperties hide
	{"hideError","Kan ikke skjule ''{0}'' p\u00e5 grund af afh\u00e6ngigheder i foresp\u00f8rgslen."}

		 };
  	
	/**
	 * ListResourceBundle calls this method lazily and builds its key-to-value map from the
	 * returned rows. Rows edited later have no effect on a bundle that has already answered a
	 * lookup.
	 */
	@Override
	public Object[][] getContents() {
    	// Returns the shared static array itself, not a copy, so every caller receives the same
    	// row objects as the lookup map was built from.
    	return resources;
  	}
}
