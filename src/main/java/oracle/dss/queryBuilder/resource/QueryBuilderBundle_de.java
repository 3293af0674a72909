package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the class name is what lets ResourceBundle.getBundle select this class for a
 * German locale. If a key is not found here, the lookup moves on to the parent bundle in the
 * standard chain, when one exists. If it is missing there as well, getString throws
 * MissingResourceException. Keys are exact, case-sensitive strings, so getString("titlePreview")
 * returns "Vorschau", but "TitlePreview" finds nothing. EXC_UNEXPECTED_ERROR is a compile-time
 * constant, so classes that use it get its value copied in when they compile. The same constant is
 * used as the first key in the table.
 */
public class QueryBuilderBundle_de extends ListResourceBundle {

    // CONSTANT DEFINITION
    //
    public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";         // "An unexpected error has occurred."

    /**
     * Each row is a pair of key and value. The superclass rejects a null key or a null value with
     * NullPointerException. Values with braced digits follow java.text.MessageFormat syntax: {0}
     * takes the first argument, and a doubled apostrophe prints as one. For example,
     * incompatibleHierarchy2 formatted with "Region" and "Geografie" yields "Sie können die
     * 'Region' Hierarchie für die 'Geografie' Dimension nicht hinzufügen, …". Many tokens in the
     * order patterns are also keys in this table. In orderTopBot, for instance, TOP, 10 and SALES
     * map to the field labels "&Operator:", "&Rang: " and "&Kennzahl:". Series that differ only in
     * a trailing digit, such as measValOpSymbol0 to 5, keep their order by that suffix.
     */
    static final Object resources[][] = {
	// QB_UnexpectedErrorDialog
	//
	{ EXC_UNEXPECTED_ERROR,     "Es ist ein unerwarteter Fehler aufgetreten." },
	//
	// ============================ QBDialog ========================
	//
	{ "titleQBDlg",		    "Abfrage-Assistent" },
	{ "titleWelcome",	    "Wilkommen beim Abfrage-Assistenten" },
	{ "titleItems",		    "Elemente" },
	{ "titleLayout",	    "Layout" },
	{ "titleDimensions",	    "Dimensionen" },
	{ "titleHiddenDimensions",  "Ausgeblendete Dimensionen" },
	{ "strMore",		    "Weiter..." },
	{ "strNew",		    "Neu..." },
	{ "lblSelectItems",	    "Um Elemente zu der Abfrage hinzuzuf\u00fcgen, " +
				    "w\u00e4hlen Sie die gew\u00fcnschten Elemente aus der Liste \"Verf\u00fcgbar\" " +
				    "aus, und verschieben Sie diese in die Liste \"Ausgew\u00e4hlt\"." },
	{ "lblDimensions",	    "Abfrage-Dimensionen:" },
	{ "lblMismatch",	    "Gibt Inkompatibilit\u00e4t mit ausgew\u00e4hlten Elementen an." },
	{ "chkAddDimensions",	    "Dimensionen a&utomatisch hinzuf\u00fcgen/entfernen" },
	{ "availableItems",	    "Verf\u00fcgbare Elemente" },
	{ "selectedItems",	    "Ausgew\u00e4hlte Elemente" },
	{ "measureFormat",	    "Kennzahl {0}" },
	{ "customMeasureFormat",    "Berechnete Kennzahl {0}" },
	{ "dimensionFormat",	    "Dimension {0}" },
	{ "savedSelectionFormat",   "Gespeicherte Auswahl {0}" },
	{ "hierarchyFormat",	    "Hierarchie {0}" },
	{ "folderFormat",	    "Ordner {0}" },
	{ "incompatibleCalculation","Sie k\u00f6nnen die Berechnung ''{0}'' nicht hinzuf\u00fcgen, weil sie die " +
				    " ''{1}'' Hierarchie f\u00fcr die ''{2}'' Dimension referenziert. " +
				    "Dies ist mit der aktuellen Abfrage nicht kompatibel." },
	{ "invalidCalculation",	    "Sie k\u00f6nnen die Berechnung ''{0}'' wegen einem internen Problem mit der Berechnung nicht hinzuf\u00fcgen." },
	{ "invalidUnknownCalculation", "Sie k\u00f6nnen die ausgew\u00e4hlten Elemente wegen einem internen Problem mit einer Berechnung nicht hinzuf\u00fcgen." },
	{ "incompatibleHierarchy2", "Sie k\u00f6nnen die ''{0}'' Hierarchie f\u00fcr die ''{1}'' Dimension nicht hinzuf\u00fcgen, " +
				    "weil diese Hierarchie mit der aktuellen Abfrage nicht kompatibel ist." },
	// 
	// AbstractMemberPanel ( ChooseDimensionsPanel, ChooseMembersPanel)
	//
	{ "lblDim",		    "Dimension:" },
	{ "lblChoose",		    "&W\u00e4hlen" },
	// 
	// Calc Members under Dimension for ChooseDimensionsPanel
	//
	{ "lblChoose1",		    "Ausw\u00e4hlen" }, 
	{ "lblFrom",		    "&Aus:" },
	//
	// ============================ ChooseDimensionsPanel ========================
	//
	{ "lblChooseDim",	    "&W\u00e4hlen Sie Elemente f\u00fcr jede Dimension in der Ansicht aus." },
	{ "lblSpecify",		    "Geben Sie an, welche {0} in der Abfrage aufgenommen werden sollen, indem Sie " + 
				    "Elemente, Bedingungen und Gespeicherte Auswahl aus der Liste Verf\u00fcgbar ausw\u00e4hlen " +
				    "und in die Liste Ausgew\u00e4hlt verschieben." },
	{ "incompatibleHierarchy3", "Sie k\u00f6nnen nicht zu der ''{0}'' Hierarchie wechseln, " + 
				    "weil diese Hierarchie mit der aktuellen Abfrage nicht kompatibel ist." },
	// 
	// ============================ ChooseDimensionsDialog ========================
	//
	{ "tabbedChooseDimensions",   "Dimension w\u00e4hlen" },
	{ "tabbedChooseHierarchy",    "Aus Hierarchie" },
	{ "wizardChooseHierarchy",    " {0} aus Hierarchie ausw\u00e4hlen" },
	//
	// ============================= MemberBrowserPanel ========================
	//
	// Selection Step Lists
	//
	{ "strAdd",		    "Hinzuf\u00fcgen" },
	{ "strKeep",		    "Behalten" },
	{ "strRemove",		    "Entfernen" },
	{ "strVerboseAdd",	    "Dann hinzuf\u00fcgen" },
	{ "strVerboseKeep",	    "Dann behalten" },
	{ "strVerboseRemove",	    "Dann entfernen" },
	{ "strStartWith",	    "Beginnen mit" },
	{ "strColon",		    ":  " },
	//
	// ============================= JSavedSelectionDialog ========================================
	//
	{ "titleSavedSelections",   "Gespeicherte Auswahl" },
	{ "strPickSavedSelection",  "W\u00e4hlen Sie eine gespeicherte Auswahl, die Sie benutzen m\u00f6chten." },
	{ "incompatibleHierarchy",  "Sie k\u00f6nnen die ''{0}'' gespeicherte Auswahl nicht hinzuf\u00fcgen, " +
				    "weil sie die ''{1}'' Hierarchie nicht verwendet." },
	{ "invalidSelection",	    "Sie k\u00f6nnen die gespeicherte Auswahl ''{0}'' wegen einem internen Problem mit " +
				    "der gespeicherten Auswahl nicht hinzuf\u00fcgen." },
	{ "invalidUnknownSelection", "Sie k\u00f6nnen die ausgew\u00e4hlten Elemente wegen einem internen Problem mit einer gespeicherten Auswahl nicht hinzuf\u00fcgen." },
	{ "invalidLayout",	    "Die gespeicherte Auswahl ''{0}'' kann bei dem aktuellen Layout nicht zu der Abfrage hinzugef\u00fcgt werden. Verschieben Sie eine oder mehrere der folgenden Dimensionen " +
				    "in andere Speicherorte in dem Layout, bevor Sie die gespeicherte Auswahl ''{0}'' in dieser Abfrage benutzen:" },
	//
	// ============================= MemberDefPanel ========================================
	//
	{ "titleMembers",	    "Elemente" },
	{ "strShow",		    "Anzeigen:" },
	{ "availableMembers",	    "Verf\u00fcgbare Elemente" },
	//
	// ============================= ConditionPanel ========================================
	//
	{ "titleConditions",	    "Bedingungen" },
	//
	// Welcome Panel in ConditionsPanel
	//
	{ "strCondIntro",	    "Verwenden einer Bedingung wie: " },
	//
	// ============================================== STEPS ELEMENT ===================================
	//
	// Steps Panel in ConditionsPanel (StepSelectionPanel and StepParameterPanel)
	//
	{ "titleSteps",		    "Schritte" },
	{ "incompatibleStep",	    "Sie k\u00f6nnen diesen Schritt nicht hinzuf\u00fcgen, weil er mit einer der Auswahl in der Abfrage nicht kompatibel ist." },
	{ "strStep",		    "Schritt" },
	//
	// ============================= Preview Panel ===========================================
	//
	{ "titlePreview",	    "Vorschau" },
	{ "previewNotAvailable",    "Vorschau nicht verf\u00fcgbar." },
	//
	// ======================== MemberPanel for QueryBuilder =================================
	//
	{ "selectedMembers",	    "Ausgew\u00e4hlte Elemente" },
	// 
	// ======================== Member Tree ==================================================
	//
	{ "expand",		    "Alle Elemente im Baum einblenden" },
	{ "collapse",		    "Alle Elemente im Baum ausblenden" },
	{ "find",		    "Element im Baum suchen" },
	{ "custommeasure",	    "Benutzerdefinierte Kennzahl erstellen" },
	//
	// ====================  ComboBox items for SelectRelativeHierarchy level panel =================
	//
	{ "strAllLevels",	    "Alle Ebenen" },
	{ "strNoHierarchy",	    "Auflisten" },
	{ "strLevelsAndHierarchy",  "{0} in {1}" },

	// *** Caption for AbsoluteHierarchyLevelPanel and RelativeHierarchyLevelPanel ********************************
	//
	{ "strHierarchyLevelPanelCaption",	"Auf welche Hierarchie und auf welche Ebenen von {0} soll die Bedingung angewendet werden?" },
	{ "strHierarchy",	    "Hierarchie" },
	{ "titleLevels",	    "&Ebenen: " },
	{ "titleHierarchy",	    "H&ierarchie: " },
	//
	// ChooseMembers Panel
	//
	{ "strAvailable",	    "Verf\u00fcgbar" },
	{ "strSelected",	    "Ausgew\u00e4hlt" },
	{ "strAll",		    "Alle" },
	{ "strNone",		    "Auflisten" },
	{ "btnAdd",		    "Ausgew\u00e4hlte(s) Element(e) hinzuf\u00fcgen" },
	{ "btnRemove",		    "Ausgew\u00e4hlte(s) Element(e) entfernen" },
	//
	// === Sort Members Dialog ==========
	//
	{ "strSortDialogTitle",     "Elemente sortieren" },
	{ "sortCriteriaTitle",	    "&Sortierkriterien:" },
	{ "strManualSortTitle",	    "Dann &verschieben:" },
	{ "sortHierarchyTxt",	    "&In Hierarchie sortieren" },
	{ "strSortStepAdd",	    "&Hinzuf\u00fcgen..." },
	{ "strSortStepRemove",	    "&Entfernen" },
	{ "strSortStepEdit",	    "&Bearbeiten" },
	{ "strSortStepAddManual",   "&Hinzuf\u00fcgen..." },
	{ "strSortStepRemoveManual", "E&ntfernen" },
	{ "strSortStepEditManual",  "B&earbeiten" },
	{ "strSortStepRemoveAll",   "&Alle entfernen" },
	{ "strSortStepMoveUp",	    "Nach &oben" },
	{ "strSortStepMoveDown",    "Na&ch unten" },
	{ "strSortMembersHierarchically", "Elemente hierarchisch s&ortieren" },
	{ "strSortMembersBy",	    "Elemente sortieren &nach:" },
	{ "strSortAcrossParents",   "&Kriterien \u00fcber \u00fcbergeordnete Elemente hinweg anwenden" },
	//
	// ============================ HiddenDimensionPanel ==========================================
	// 
	{ "introHiddenDimensions",  "Die von Ihnen ausgew\u00e4hlten Kennzahlen werden durch einige Dimensionen, die in der Abfrage nicht angezeigt werden, " +
				    " dimensioniert. Was m\u00f6chten Sie f\u00fcr die einzelnen Dimensionen verwenden, wenn Sie die Werte der Kennzahlen in Ihrer Abfrage berechnen?"
				},
	{ "hiddenDimensionsColName", "Dimension" },
	{ "hiddenMemberColName",    "Verwenden" },
	{ "strXFromY",		    "{0} aus {1}" },
	{ "strMembers",		    "Elemente" },
	{ "introMemberDlg",	    "Gibt die ausgew\u00e4hlten Dimensionselemente aus {0} zur\u00fcck." },
	{ "EditMemberStep",	    "Elementschritt bearbeiten" },
	{ "EmptyMemberStep",	    "Keine Elemente" },
	{ "titleStepEditDlg",	    "Schritt bearbeiten" },
	{ "titleCondEditDlg",	    "Bedingung bearbeiten" },
	{ "titleCondition",	    "Entspricht Bedingung " },
	{ "titleValues",	    "Elemente" },
	//
	// ============================= Parent of JAdvancedStepTreeCellRenderer ========================================
	//
	{ "titleExceptionGroupNode",   "Exception" },
	{ "titleTopBotGroupNode",	"Obere/Untere" },
	{ "titleRangeGroupNode",	"Zeit/Ordinalzahl" },
	{ "titleHierarchyGroupNode",    "Hierarchie" },
	{ "titleMatchGroupNode",	"\u00dcbereinstimmen" },

	// *** ConditionCellRenderer **************************************************************=
	//
	{ "enableStep",		    "Schritt aktivieren" },
	//
	// ============================= MeasureCondition ================================================
	//
	{ "ACTION",		    "&Aktion: " },
	{ "LEVEL",	    "&Ebene/Hierarchie: " },
	{ "titleQDR",		    "&F\u00fcr: " },
	{ "cmpTitleQDR",		    "F\u00fc&r: " },
	{ "hierLevelCaption",		    "&Ebene" },
	{ "strQualify",		    "&Spezifizieren..." },
	{ "strTwoMeasQualify",		    "S&pezifizieren..." },
	{ "strQualify1",		    "Spezifizieren..." },
	{ "formatQualify",	    "{0} spezifizieren" },
	{ "strSyncQDR",		 "Als &identisch mit Kennzahl 1 spezifizieren" },

	{ "qdrIntroText",	    "Geben Sie die ''{0}'' Werte an, auf denen die Bedingung f\u00fcr jede der Dimensionen in der Abfrage basieren soll." },
	{ "qdrDlgTitle",	    "Kennzahl spezifizieren - {0}" },
	{ "qdrColDimension",	    "Dimension" },
	{ "qdrColVariable",	    "Variabel" },
	{ "qdrColFixed",	    "Fest" },
	{ "qdrColSpecific",	    "{0} einschlie\u00dfen in" },
	{ "txtQDREach",		    "Jede {0}" },
	{ "txtQDRSelPage",	    "Ausgew\u00e4hlte Seite" },
	{ "titleOptions",	    "Optionen" },
	{ "txtExcludeNA",	    "Fehlende Werte &ausschlie\u00dfen" },
	{ "txtExcludeZero",	    "&Nullen ausschlie\u00dfen" },
	{ "strPercent",		    "%" },
	{ "sampleStartText",	    "abc" },
	{ "sampleEndText",	    "xyz" },
	{ "strSeparator",	    ":" },
	{ "medCondOrder1",	    "{LEVEL}{:} {STEP}" },
	{ "medCondOrder2",	    "{STEP} ({LEVEL})" },
	{ "longCondOrder1",	    "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" },
	{ "longCondOrder2",	    "{ACTION}{:} {STEP} ({LEVEL} in {HIERARCHY})" },
	{ "medCondNoLevelOrder",    "{STEP}" },
	{ "longCondNoLevelOrder",   "{ACTION}{:} {STEP} ({HIERARCHY})" },
	{ "strAbstractMeasure",	    "Kennzahl" },
	{ "strAbstractMeasure1",    "Kennzahl1" },
	{ "strAbstractMeasure2",    "Kennzahl2" },
	{ "strAbstractAttribute",   "Attribut" },
	{ "strAbstractAttrValue",   "Attributwert" },
	{ "strAbstractFamilyValue", "Element" },
	{ "strAbstractRangeFromVal", "Element1" },
	{ "strAbstractRangeToVal",  "Element2" },
	{ "NO_VALUE",		    "Kein Wert f\u00fcr {0}." },
	{ "INVALID_VALUE",	    "Ung\u00fcltiger Wert f\u00fcr {0}." },
	{ "ENTER_VALUE",	    "Geben Sie einen Wert ein." },
	{ "ENTER_NUMBER",	    "Geben Sie eine Zahl ein." },
	{ "ENTER_TEXT",		    "Geben Sie Text ein." },
	{ "ENTER_OFFSET",	    "Geben Sie einen Offset ein." },

	// 
	// ============================= TopBottomCondition ================================================
	//
	{ "orderTopBot",	    "{TOP} {10} basierend auf {SALES}" },
	{ "topBotType0",	    "Oben" },
	{ "topBotType1",	    "Unten" },
	{ "topBotType2",	    "Obere oder untere" },
	{ "topBotPercent",	    "%" },

	// === Intro Comment used Internationally   ===
	//
	{ "introTopBottomDlg",      "Gibt eine festgelegte Anzahl von Dimensionselementen zur\u00fcck, " + 
				    "baiserend auf der Rangfolge innerhalb einer Kennzahl." },
	{ "SALES",		    "&Kennzahl:" },
	{ "TOP",		    "&Operator:" },
	{ "10",			    "&Rang: " },

	// ========== TopBotSum ===========================================
	//
	{ "orderTopBotSum",	    "Entspricht {TOP} {12} % von {SALES}" },
	{ "topBotSumType0",	    "oben" },
	{ "topBotSumType1",	    "unten" },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introTopBottomSumDlg",   "Gibt Dimensionselemente mit kombinierten Werten zur\u00fcck, um zu bestimmen, ob sie einem bestimmten Prozentwert einer Kennzahl entsprechen." },
	{ "12",			    "&Rang %: " },
	//
	// ========== RankCondition ========================================
	//
	{ "RANK",		    "Rang" },
	{ "RANK_PERCENT_ENTER_VALUE",	"Geben Sie eine Zahl zwischen 0 und 100 ein." },
	//
	// ========== MeasureValueCondition ==============================================
	//
	{ "orderMeasVal",	    "{SALES} {>} {10000.0}" },
	{ "measValOpSymbol0",	    ">" },
	{ "measValOpSymbol1",	    "<" },
	{ "measValOpSymbol2",	    ">=" },
	{ "measValOpSymbol3",	    "<=" },
	{ "measValOpSymbol4",	    "=" },
	{ "measValOpSymbol5",	    "!=" },
	{ "measValOpSymbolAndDesc0", "gr\u00f6\u00dfer als (>)" },
	{ "measValOpSymbolAndDesc1", "kleiner als (<)" },
	{ "measValOpSymbolAndDesc2", "gr\u00f6\u00dfer-gleich (>=)" },
	{ "measValOpSymbolAndDesc3", "kleiner-gleich (<=)" },
	{ "measValOpSymbolAndDesc4", "gleich (=)" },
	{ "measValOpSymbolAndDesc5", "ungleich (!=)" },
	{ "measValOpSymbolAndDesc6", "nach (>)" },
	{ "measValOpSymbolAndDesc7", "vor (<)" },
	{ "measValOpSymbolAndDesc8", "am oder nach (>=)" },
	{ "measValOpSymbolAndDesc9", "am oder vor (<=)" },
	{ "measValBoolItem0",	    "true" },
	{ "measValBoolItem1",	    "false" },
	{ ">",			    "&Operator:" },
	{ "10000.0",		    "&Wert: " },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introMeasValDlg",	    "Gibt Dimensionselemente zur\u00fcck, indem Datenwerte in einer Kennzahl mit  einem Wert verglichen werden." },
	
	// ========== MeasureValueRangeCondition =========================================
	//
	{ "orderMeasValRange",	    "{SALES} {BETWEEN} {100.0} und {200.0}" },
	{ "measValRangeOp0",	    "zwischen" },
	{ "measValRangeOp1",	    "nicht zwischen" },
	{ "BETWEEN",		    "&Operator:" },
	{ "100.0",		    "Wert &1: " },
	{ "200.0",		    "Wert &2: " },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introMeasValRangeDlg",   "Gibt Dimensionselemente zur\u00fcck, die innerhalb eines Bereichs von Datenwerten in einer Kennzahl liegen." },
	{ "VALUE_1",		    "Wert 1" },
	{ "VALUE_2",		    "Wert 2" },
	//
	// ============================= TwoMeasuresNumericCondition
	//
	{ "orderTwoMeasNum",	    "{SALES} {>} {COSTS} {+10%}" },
	{ "twoMeasOpSymbol0",	    ">" },
	{ "twoMeasOpSymbol1",	    "<" },
	{ "twoMeasOpSymbol2",	    ">=" },
	{ "twoMeasOpSymbol3",	    "<=" },
	{ "twoMeasOpSymbol4",	    "=" },
	{ "twoMeasOpSymbol5",	    "!=" },
	{ "twoMeasOpSymbolAndDesc0", "gr\u00f6\u00dfer als (>)" },
	{ "twoMeasOpSymbolAndDesc1", "kleiner als (<)" },
	{ "twoMeasOpSymbolAndDesc2", "gr\u00f6\u00dfer-gleich (>=)" },
	{ "twoMeasOpSymbolAndDesc3", "kleiner-gleich (<=)" },
	{ "twoMeasOpSymbolAndDesc4", "gleich (=)" },
	{ "twoMeasOpSymbolAndDesc5", "ungleich (!=)" },
	{ "twoMeasOpSymbolAndDesc6", "nach (>)" },
	{ "twoMeasOpSymbolAndDesc7", "vor (<)" },
	{ "twoMeasOpSymbolAndDesc8", "am oder nach (>=)" },
	{ "twoMeasOpSymbolAndDesc9", "am oder vor (<=)" },
	{ "strMeasure1",	    "Kennzahl &1: " },
	{ "COSTS",		    "Kennzahl &2: " },
	{ "twoMeasNumOffset",	    "Offse&t:" },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introTwoMeasNumDlg",     "Gibt Dimensionselemente zur\u00fcck, indem die Datenwerte in einer Kennzahl mit den Datenwerten in einer anderen Kennzahl verglichen werden." },
	{ "twoMeasNumOp0",	    "+" },
	{ "twoMeasNumOp1",	    "-" },
	{ "twoMeasNumOp2",	    "*" },
	{ "twoMeasNumOp3",	    "/" },
	//
	// ============================= TwoMeasuresRangeCondition
	//
	{ "orderTwoMeasNumRange",   "{SALES} {WITHIN} {15} von {COSTS}" },
	{ "twoMeasNumRangeOp0",	    "innerhalb" },
	{ "twoMeasNumRangeOp1",	    "nicht innerhalb" },
	{ "twoMeasNumRangePercent", "%" },
	{ "WITHIN",		    "&Operator:" },
	{ "15",		    "&Bereich: " },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introTwoMeasNumRangeDlg", "Gibt Dimensionselemente zur\u00fcck, je nachdem, ob Datenwerte einer Kennzahl innerhalb eines angegebenen Bereichs von Datenwerten einer anderen Kennzahl liegen." },
	{ "RANGE",		    "Bereich" },
	//
	// ============================= AllMembersCondition
	//
	{ "orderAll",		    "{BRANDS}" },
	{ "introAllDlg",	    "Gibt alle Dimensionselemente auf einer oder mehreren Ebenen einer Hierarchie zur\u00fcck." },

	//
	//
	// ============================= AttributeCondition
	//
	{ "orderAttribute",	    "{COLOR} {=} {RED}" },
	{ "attributeOpSymbol0",	    "=" },
	{ "attributeOpSymbol1",	    "!=" },
	{ "attributeOpSymbolAndDesc0", "gleich (=)" },
	{ "attributeOpSymbolAndDesc1", "ungleich (!=)" },
	//- NLS PARSED Strings
	{ "COLOR",		    "A&ttribut: " },
	{ "=",			    "&Operator:" },
	{ "RED",		    "&Wert: " },
	{ "attributeMembersLabel",  "''{0}'' Attribut&werte:" },
	{ "selectValue",	    "Wert ausw\u00e4hlen" },
	{ "selectValues",	    "Werte ausw\u00e4hlen" },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introAttributeDlg",	    "Gibt Dimensionselemente zur\u00fcck, die einen bestimmten Attributwert gemeinsam benutzen, wie z.B. Farbe oder Gr\u00f6\u00dfe." },
	//
	//
	// ============================= AttributeRangeCondition
	//
	{ "orderRange",		    "Von {JAN 99} bis {APRIL 99}" },
	{ "JAN 99",		    "&Beginn: " },
	{ "APRIL 99",		    "&Ende: " },

	//
	// === Intro Comment used Internationally   ===
	//
	{ "introRangeDlg",	    "Gibt einen Bereich von Dimensionselementen auf einer bestimmten Ebene einer Hierarchie zur\u00fcck." },

	//
	// ============================= FirstLastCondition
	//
	{ "orderFirstLast",	    "{LAST} {3} {BRANDS}" },
	{ "firstLastType0",	    "Erste" },
	{ "firstLastType1",	    "Letzte" },
	{ "LAST",		    "&Erste/Letzte:" },
	{ "3",			    "&Zahl: " },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introFirstLastDlg",	    "Gibt eine bestimmte Anzahl von ersten oder letzten Elementen einer Dimension auf einer oder mehreren Ebenen der Hierarchie zur\u00fcck." },

	{ "BRANDS",		    "&Ebene/Hierarchie: " },

	//
	// ============================= RangeTimeCondition
	//
	{ "orderRangeTime",	    "{6} {MONTHS} {STARTING WITH} {FEB 99}" },

	{ "rangeTimeOp0",	    "beginnend mit" },
	{ "rangeTimeOp1",	    "schlie\u00dfend mit" },
	{ "rangeTimeOp2",	    "vor" },
	{ "rangeTimeOp3",	    "nach" },
	{ "6",			    "&Zahl: " },
	{ "MONTHS",		    "&Zeitraumtyp: " },
	{ "STARTING WITH",	    "&Operator:" },
	{ "FEB 99",		    " &Zeitraum: " },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introRangeTimeDlg",	    "Gibt eine festgelegte Zahl von Dimensionselementen zur\u00fcck, die innerhalb eines Zeitbereichs liegen." },

	//
	// ============================= MatchCondition
	//
	{ "orderMatch",		    "Name {CONTAINS} {ABC}" },
	{ "matchOp0",		    "enth\u00e4lt" },
	{ "matchOp1",		    "beginnt mit" },
	{ "matchOp2",		    "endet mit" },
	{ "matchOp3",		    "stimmt \u00fcberein" },
	{ "matchOp4",		    "stimmt nicht \u00fcberein" },
	{ "matchText",		    "abc" },
	{ "CONTAINS",		    "&Operator:" },
	{ "ABC",		    "&Text:" },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introMatchDlg",	    "Gibt Dimensionselemente zur\u00fcck, deren Namen mit der festgelegten  Zeichenfolge beginnen, enden, genau \u00fcbereinstimmen bzw. diese enthalten." },

	{ "strAny",		    "Jede Beschriftung" },
	{ "strValue",		    "Element-ID" },
	{ "strLongLabels",	    "Lange Beschriftungen" },
	{ "strMediumLabels",	    "Mittellange Beschriftungen" },
	{ "strShortLabels",	    "Kurze Beschriftungen" },
	{ "strUse",		    "\u00dcbereinstimmung &mit Text in:" },
	{ "strMatchCase",	    "Gro\u00df-/&Kleinschreibung beachten" },

	//
	// ============================= SelectRelativeFamily/Levels
	//
	{ "orderFamily",	    "{CHILDREN} von {TV}" },
	{ "familyOp0",		    "Untergeordnete Objekte" },
	{ "familyOp1",		    "\u00dcbergeordnetes Objekt" },
	{ "familyOp2",		    "Gleichrangige Objekte" },
	{ "familyOp3",		    "Vorg\u00e4nger" },
	{ "familyOp4",		    "Nachkommen" },
	{ "familyOp5",		    "Erste Vorg\u00e4nger" },
	{ "familyOp6",		    "Letzte Nachkommen" },
	{ "CHILDREN",		    "&Beziehung: " },
	{ "TV",			    "&Element: " },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introFamilyDlg",	    "Gibt Dimensionselemente zur\u00fcck, die eine Familienbeziehung mit einem anderen Dimensionselement haben." },
	{ "orderFamilyLevel",	    "{BRANDS} in {TV}" },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introFamilyLevelDlg",    "Gibt Dimensionselemente zur\u00fcck, die eine Ebenenbeziehung mit einem anderen Dimensionselement haben." },

	//
	// ============================= SavedSelection
	//
	{ "strCurrentSelection",    "Aktuelle Auswahl" },
	{ "strInclude",		    "{0} &einschlie\u00dfen" },

	//
	// ============================= ConditionalSortReplacement
	//
	{ "orderSortCondition",	    "{AMOUNT SOLD} {ASCENDING}" },
	{ "longOrderSortCondition", "Sortieren nach {STEP} ({HIERARCHY})" },
	{ "sortDirAscending",	    "Aufsteigend" },
	{ "sortDirDescending",	    "Absteigend" },
	{ "sortDirAZ",		    "A bis Z" },
	{ "sortDirZA",		    "Z bis A" },
	{ "sortDirEarliestLatest",  "Fr\u00fch bis sp\u00e4t" },
	{ "sortDirLatestEarliest",  "Sp\u00e4t bis fr\u00fch" },
	{ "sortByNameFormat",	    "{0} Name" },
	{ "sortByTimeSequence",	    "Zeitsequenz" },
	{ "sortEditDlgTitle",	    "Sortierkriterium bearbeiten" },
	{ "AMOUNT SOLD",	    "&Sortieren nach:" },
	{ "ASCENDING",		    "&Richtung:" },
	{ "FOR: JAN99",		    " " },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introCondSortDlg",	    "Sortiert Dimensionselemente alphabetisch bzw. mithilfe eines bestimmten Sortierkriteriums, beispielsweise einer Kennzahl." },
	//
	// ============================= ManualSortReplacement
	//
	{ "orderMemberSortCondition", "{TV} {BEFORE} {VCR} verschieben" },
	{ "moveType0",		    "erste" },
	{ "moveType1",		    "letzte" },
	{ "moveType2",		    "vor" },
	{ "moveType3",		    "nach" },
	{ "memberSortEditDlgTitle",  "Verschiebung bearbeiten" },
	{ "TV",			    "&Element:" },
	{ "BEFORE",		    "&Position:" },
	{ "VCR",		    "E&lement:" },
	{ "Select members",	    "Elemente ausw\u00e4hlen" },
	//
	// === Intro Comment used Internationally   ===
	//
	{ "introMemberSortDlg",	    "Sortiert die Dimensionselemente durch relatives Verschieben von Elementen." },
	//
	// Message Dialog messages for query model events.
	//
	{ "CONFIRM_REPLACE_HIERARCHY",	"Nur eine Hierarchie ist f\u00fcr jede Dimension zul\u00e4ssig. M\u00f6chten Sie die ''{0}'' Hierarchie durch die ''{1}'' Hierarchie ersetzen?" },
	{ "CONFIRM_SWITCH_HIERARCHY",	"Einige Anfrageschritte sind nicht mit der ausgew\u00e4hlten Hierarchie kompatibel. Diese Schritte werden deaktiviert. Soll die Hierarchie dennoch ge\u00e4ndert werden?" },
	{ "CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "Einige Abfrageschritte sind nicht mit der ausgew\u00e4hlten Hierarchie kompatibel. Diese Schritte werden deaktiviert, so dass keine Schritte aktiv sind. Wenn Sie keine anderen Schritte aktivieren, wird der Standardschritt angewendet. Soll die Hierarchie dennoch ge\u00e4ndert werden?" },
	{ "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "Die Berechnung ''{0}'' kann nicht zu der Abfrage hinzugef\u00fcgt werden, weil sie mit der ausgew\u00e4hlten ''{1}'' Hierarchie nicht kompatibel ist." },
	{ "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "Die ''{0}'' Hierarchie kann nicht zu der Abfrage hinzugef\u00fcgt werden, weil sie mit den ausgew\u00e4hlten Berechnungen nicht kompatibel ist." },
	{ "ERROR_MULTIPLE_HIERARCHIES", "F\u00fcr jede Dimension kann nur eine Hierarchie ausgew\u00e4hlt werden."},

	{ "saveSelectionDlgTitle",  "Auswahl speichern unter" },
	{ "New Saved Selection",    "Neue gespeicherte Auswahl" },
	{ "Options:",		    "Optionen:" },
	{ "Save steps",		    "Schritte &speichern" },
	{ "Save steps 2",	    "Schritte s&peichern" },
	{ "Save members",	    "&Elemente speichern" },
	{ "Edit Saved Selection",    "Gespeicherte Auswahl bearbeiten - {0}" },
 
	{ "WelcomePanelHeader",     "Mit diesem Assistenten k\u00f6nnen Sie den Inhalt und das Layout einer Ansicht angeben, indem Sie folgende Schritte durchf\u00fchren:" },
	{ "WelcomePanelFirstRow",   "1. W\u00e4hlen Sie die Kennzahlen und Dimensionen aus. die in die  Ansicht einbezogen werden sollen." },
	{ "WelcomePanelSecondRow",  "2. W\u00e4hlen Sie das Layout, in dem die Daten und Beschriftungen in der Ansicht angeordnet werden sollen." },
	{ "WelcomePanelThirdRow",   "3. F\u00fcr jede Dimension w\u00e4hlen Sie die Dimensionselemente, die in der Ansicht aufgenommen werden sollen, indem Sie Elementnamen, Bedingungen f\u00fcr die Suche nach Elementen oder eine \"gespeicherte Auswahl\" von Elementen ausw\u00e4hlen." },

	{ "noRelatedDimensionsError", "Sie k\u00f6nnen keine Abfrage aus den ausgew\u00e4hlten Elementen erstellen. W\u00e4hlen Sie mindestens eine Kennzahl und eine Dimension, die die Kennzahl dimensioniert." },
	{ "unrelatedDimensionError1", "Keine Kennzahl in der Liste \"Ausgew\u00e4hlt\" wird durch Folgendes dimensioniert:" },
	{ "unrelatedDimensionError2", "Sie k\u00f6nnen mit der aktuellen Auswahl keine Abfrage erstellen. Die aufgelistete Dimension wird automatisch aus der Liste \"Ausgew\u00e4hlt\" entfernt." },
	{ "unrelatedDimensionsError2", "Sie k\u00f6nnen mit der aktuellen Auswahl keine Abfrage erstellen. Die aufgelisteten Dimensionen werden automatisch aus der Liste \"Ausgew\u00e4hlt\" entfernt." },
	{ "noJoinPathError",	    "Die ausgew\u00e4hlten {0} in der Abfrage weisen eine inkompatible Dimensionalit\u00e4t auf. Vor dem Fortfahren {0} hinzuf\u00fcgen oder entfernen." },
	{ "dimensionStepError1",    "Sie haben f\u00fcr folgende Dimension keine Auswahl getroffen:" },
	{ "dimensionStepError2",    "Klicken Sie auf OK, um die Standardauswahl f\u00fcr diese Dimension zu \u00fcbernehmen." },
	{ "dimensionsStepError1",   "Sie haben f\u00fcr folgende Dimensionen keine Auswahl getroffen:" },
	{ "dimensionsStepError2",   "Klicken Sie auf OK, um die Standardauswahl f\u00fcr diese Dimensionen zu \u00fcbernehmen." },
	{ "DIMENSION_PANEL_INSERT_DEFAULT", "Sie haben keine Auswahl f\u00fcr die ''{0}'' Dimension getroffen. W\u00e4hlen Sie OK, um den Standardschritt zu akzeptieren." },

	{ "hideError",		    "''{0}'' kann wegen Abh\u00e4ngigkeiten innerhalb der Abfrage nicht verborgen werden." },

    };

    /**
     * Gives the superclass its data. ListResourceBundle calls this method when it first needs to
     * look up a key or list the keys, and it builds its own lookup table from the pairs returned.
     * Rows are read as index 0 for the key and index 1 for the value. Any extra column would be
     * ignored, and a row with fewer than two entries would fail when it is read. Because the
     * method hands back the array and not a copy, code in the same package that holds the array
     * sees the same object the bundle reads.
     */
    public Object[][] getContents() {
        // Returns the shared static array that was built once when the class was initialised. A
        // call does no allocation and no formatting. Every string in the table is already final
        // text, and adjacent literals joined with + were combined at compile time into one
        // constant. Placeholder substitution such as {0}, and any handling of an ampersand inside
        // a label, is left to the code that reads the string. Nothing in this method changes or
        // checks those characters.
        return resources;
    }
}
