/*
 * Supplies the Polish text for a query-building user interface as a java.util.ListResourceBundle,
 * so that ResourceBundle.getBundle picks this class for a Polish locale because of its _pl suffix.
 * The data is one static two-column array of key and value pairs, and getContents hands it to the
 * base class, which builds its lookup table from it. Values include plain labels, messages with
 * numbered placeholders such as {0} and {1}, and order patterns like orderTopBot. In those
 * patterns, each braced token such as {TOP}, {10} or {SALES} also appears as a key further down,
 * and that key holds the label for the matching input field.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

// Declare the bundle class.
public class QueryBuilderBundle_pl extends ListResourceBundle 
{
  /**
   * Used as the first key of the array, so a lookup with this constant returns the Polish
   * unexpected-error sentence. Because it is a public static final String initialised with a
   * literal, it is a compile-time constant. Other classes that use it get the literal copied into
   * their own bytecode, so changing the value only reaches them after they are recompiled.
   */
  public final static String EXC_UNEXPECTED_ERROR = "BIB-12000";
  
  // Returns the locale-sensitive resources held in the array below.
  @Override
  public Object[][] getContents() {
    // Returns the static array itself, so this bundle and the array share the same rows.
    // ListResourceBundle calls getContents when it first needs a key and turns the pairs into a
    // lookup table, and later getString or getObject calls read that table. Each row must be a key
    // and value pair with a String key, and neither entry may be null, or building the table fails
    // with an exception. For example, getString("strAdd") finds the row whose key is "strAdd" and
    // returns its Polish value.
    return resources; 
  }
  // Start of the array resources[][].
  static final Object[][] resources =
  { 
		 
   	    // Generic Exceptions
        { EXC_UNEXPECTED_ERROR, "Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d." },
        
        // Query Builder
        { "titleQBDlg" , "Kreator zapyta\u0144" },
        { "titleWelcome" , "Witamy w Kreatorze zapyta\u0144" },
        { "titleItems" , "Elementy" },
        { "titleLayout" , "Uk\u0142ad" },
        { "titleDimensions" , "Wymiary" },
        { "titleHiddenDimensions" , "Wymiary ukryte" },
        { "strMore" , "Wi\u0119cej..." },
        { "strNew" , "Nowe..." },
        { "lblSelectItems" , "Aby doda\u0107 elementy do zapytania, prosz\u0119 wybra\u0107 je z listy Dost\u0119pne i przenie\u015b\u0107 na list\u0119 Wybrane." },
        { "lblDimensions" , "Wymiary zapytania:" },
        { "lblMismatch" , "Wskazuje niezgodno\u015b\u0107 z wybranymi elementami." },
        { "chkAddDimensions" , "A&utomatycznie dodawaj/usuwaj wymiary" },
        
        { "availableItems" , "Dost\u0119pne elementy" },
        { "selectedItems" , "Wybrane elementy" },
        { "measureFormat" , "Miara {0}" },
        { "customMeasureFormat" , "Obliczona miara {0}" },
        { "dimensionFormat" , "Wymiar {0}" },
        { "savedSelectionFormat" , "Zapisany wyb\u00f3r {0}" },
        { "hierarchyFormat" , "Hierarchia {0}" },
        { "folderFormat" , "Folder {0}" }, 

        { "incompatibleCalculation" , "Nie mo\u017cna doda\u0107 obliczenia \"{0}\", poniewa\u017c odwo\u0142uje si\u0119 ono do hierarchii \"{1}\" dla wymiaru \"{2}\", kt\u00f3ry jest niezgodny z bie\u017c\u0105cym zapytaniem." },
        { "invalidCalculation" , "Nie mo\u017cna doda\u0107 obliczenia \"{0}\", poniewa\u017c wyst\u0105pi\u0142 dotycz\u0105cy go problem wewn\u0119trzny." },
        { "invalidUnknownCalculation" , "Nie mo\u017cna doda\u0107 wybranych element\u00f3w, poniewa\u017c wyst\u0105pi\u0142 problem wewn\u0119trzny z obliczeniem." },
        { "incompatibleHierarchy2" , "Nie mo\u017cna doda\u0107 hierarchii \"{0}\", dla wymiaru \"{1}\", poniewa\u017c jest ona niezgodna z bie\u017c\u0105cym zapytaniem."},
        { "lblDim"						, "Wymiar:" },
       
        { "lblChoose" 					, "Wy&bierz" },
        { "lblChoose1" 					, "Wybierz" },
        { "lblFrom" 					, "&Z:" },
        
        
        
        {  
          "lblChooseDim",           "&Wybieranie element\u00f3w dla ka\u017cdego wymiaru w widoku." },
        
        { "lblSpecify" 				, "Prosz\u0119 okre\u015bli\u0107, kt\u00f3re {0} uwzgl\u0119dni\u0107 w zapytaniu, wybieraj\u0105c z listy \"Dost\u0119pne\" elementy, warunki i zapisane wybory, a nast\u0119pnie przenosz\u0105c je na list\u0119 \"Wybrane\"." },
        { "incompatibleHierarchy3" 		, "Nie mo\u017cna przej\u015b\u0107 do hierarchii \"{0}\", poniewa\u017c jest ona niezgodna z bie\u017c\u0105cym zapytaniem." },

        // Query Wizard
        
        { "tabbedChooseDimensions" 		,  "Wybierz wymiar" },
        { "tabbedChooseHierarchy" 		, "Z hierarchii" },
        { "wizardChooseHierarchy" 		, "Wybierz {0} z hierarchii" },
        { "strAdd" 						, "Dodaj" },
        { "strKeep" 					, "Zachowaj" },
        { "strRemove" 					, "Usu\u0144" },
       
        { "strVerboseAdd" 				, "Nast\u0119pnie dodaj" },
        { "strVerboseKeep" 				, "Nast\u0119pnie zachowaj" },
        { "strVerboseRemove" 			, "Nast\u0119pnie usu\u0144" },
        { "strStartWith" 				, "Zaczynaj\u0105 si\u0119 od" },
        { "strColon" 					, ":  " },
		
       
       
        // Saved Selections 		
        { "titleSavedSelections" 		, "Zapisane wybory" },
        { "strPickSavedSelection" 		, "Prosz\u0119 wybra\u0107 zapisany wyb\u00f3r, kt\u00f3ry ma by\u0107 u\u017cyty." },
        
        { "incompatibleHierarchy" 		, "Nie mo\u017cna doda\u0107 zapisanego wyboru \"{0}\", poniewa\u017c nie korzysta on z hierarchii \"{1}\"." },
        { "invalidSelection" 			, "Nie mo\u017cna doda\u0107 zapisanego wyboru \"{0}\", poniewa\u017c wyst\u0105pi\u0142 dotycz\u0105cy go problem wewn\u0119trzny." },
        { "invalidUnknownSelection" 	, "Nie mo\u017cna doda\u0107 wybranych element\u00f3w, poniewa\u017c wyst\u0105pi\u0142 problem wewn\u0119trzny z zapisanym wyborem." },
        { "invalidLayout" 				, "Zapisanego wyboru \"{0}\" nie mo\u017cna doda\u0107 do zapytania o bie\u017c\u0105cym uk\u0142adzie. Przed u\u017cyciem (w tym zapytaniu) zapisanego wyboru \"{0}\" prosz\u0119 przenie\u015b\u0107 w uk\u0142adzie jeden lub wi\u0119cej z nast\u0119puj\u0105cych wymiar\u00f3w, zmieniaj\u0105c ich po\u0142o\u017cenie:" },
        { "titleMembers" 				, "Elementy" },
       
        { "strShow" 					, "Poka\u017c:" },
        { "availableMembers" 			, "Dost\u0119pne elementy" },
		
        { "titleConditions" 			, "Warunki" },
        { "strCondIntro" 				, "U\u017cycie warunk\u00f3w jak: " },
       
        { "titleSteps" 					, "Etapy" },
        { "incompatibleStep" 			, "Nie mo\u017cna doda\u0107 tego etapu, poniewa\u017c jest on niezgodny z jednym z wybor\u00f3w w zapytaniu." },
        
       
        { "strStep" 					, "Etap" },
		// Preview Panel
		
       
        { "titlePreview" 				, "Podgl\u0105d" },
        { "previewNotAvailable" 		, "Podgl\u0105d nie jest dost\u0119pny." },
		   
        // Member 		
        { "selectedMembers"				, "Wybrane elementy" },
        { "expand" 						, "Rozwi\u0144 wszystkie elementy drzewa" },
        { "collapse" 					, "Zwi\u0144 wszystkie elementy drzewa" },
        { "find" 						, "Szukaj elementu w drzewie" },
        { "custommeasure" 				, "Utw\u00f3rz niestandardow\u0105 miar\u0119" },
		
       
        { "strAllLevels" 				, "Wszystkie poziomy" },
        { "strNoHierarchy" 				, "Lista" },
        { "strLevelsAndHierarchy" 		, "{0} w {1}" },
        { "strHierarchyLevelPanelCaption" , "Do kt\u00f3rej hierarchii i kt\u00f3rych poziom\u00f3w z {0} zastosowa\u0107 ten warunek?" },
        { "strHierarchy" 				, "hierarchia" },
        { "titleLevels" 				, "&Poziomy: " },
        { "titleHierarchy" 				, "&Hierarchia: " },
        { "strAvailable" 				, "Dost\u0119pne" },
        { "strSelected" 				, "Wybrane" },
        { "strAll" 						, "Wszystkie" },
        { "strNone" 					, "Lista" },
        { "btnAdd"						, "Dodaj wybrane elementy" },
        { "btnRemove"					, "Usu\u0144 wybrane elementy" },
		
		
    
		// SortPanel
		
        { "strSortDialogTitle" 			, "Sortowanie element\u00f3w" },
        { "sortCriteriaTitle" 			, "Kryteria &sortowania:" },
        { "strManualSortTitle" 			, "&Nast\u0119pnie przenie\u015b:" },
        { "sortHierarchyTxt" 			, "S&ortuj w obr\u0119bie hierarchii" },
        { "strSortStepAdd" 				, "&Dodaj..." },
        { "strSortStepRemove" 			, "&Usu\u0144" },
        { "strSortStepEdit" 			, "&Edytuj" },
        { "strSortStepAddManual" 		, "Doda&j..." },
		
        { "strSortStepRemoveManual" 	, "U&su\u0144" },
        { "strSortStepEditManual" 		, "Edy&tuj" },
	    { "strSortStepRemoveAll" 		, "Usu\u0144 &wszystkie" },
	    { "strSortStepMoveUp" 			, "Przenie\u015b w g\u00f3&r\u0119" },
	    { "strSortStepMoveDown" 		, "Pr&zenie\u015b w d\u00f3\u0142" },
		
        { "strSortMembersHierarchically", "S&ortuj elementy hierarchicznie" },
        { "strSortMembersBy" 			, "Sortuj elementy w&g:" },
        { "strSortAcrossParents" 		, "Zastosuj &kryteria dla nadrz\u0119dnych" },
		
        { "introHiddenDimensions" 		, "Wybrane miary opieraj\u0105 si\u0119 na innych wymiarach, kt\u00f3re nie s\u0105 wy\u015bwietlane w tym zapytaniu. Czego u\u017cy\u0107 zamiast ka\u017cdego z tych wymiar\u00f3w podczas obliczania warto\u015bci miar w zapytaniu?" },
        { "hiddenDimensionsColName" 	, "Wymiar" },
        { "hiddenMemberColName" 		, "U\u017cyj" },

		// Members

        { "strXFromY" 					, "{0} z {1}" },
        { "strMembers" 					, "Elementy" },
        { "introMemberDlg" 				, "Zwraca wybrane elementy wymiaru z wielko\u015bci \"{0}\"." },
        { "EditMemberStep" 				, "Edycja etapu element\u00f3w" },
        { "EmptyMemberStep" 			, "Brak element\u00f3w" },
        

		// Step Panel

        { "titleStepEditDlg" 			,  "Edycja etapu" },
        { "titleCondEditDlg" 			, "Edycja warunku" },
		{ "titleCondition" 				, "Spe\u0142nianie warunku" },
        { "titleValues" 				, "Elementy" },
		

		{ "titleExceptionGroupNode" 	, "Wyj\u0105tek" },
		{ "titleTopBotGroupNode" 		,  "Pierwsze/ostatnie" },
		{ "titleRangeGroupNode" 		, "Czas/porz\u0105dkowe" },
		{ "titleHierarchyGroupNode" 	,  "Hierarchia" },
        { "titleMatchGroupNode" 		,  "Zgodno\u015b\u0107" },
        
        { "enableStep" 					, "W\u0142\u0105cz etap" },
        
        // QualifiedDimensionRegion
        { "ACTION" 						,  "Dzi&a\u0142anie: " },
        { "LEVEL" 						,  "&Poziom/hierarchia: " },
        
       
        { "titleQDR" 					, "&Dla: " },
        
        { "cmpTitleQDR" 				,  "Dl&a: " },
        { "hierLevelCaption" 			,  "P&oziom" },
        { "strQualify" 					, "&Kwalifikuj..." },
		
        { "strTwoMeasQualify" 			, "K&walifikuj..." },
        { "strQualify1" 				, "Kwalifikuj..." },
        { "formatQualify" 				, "Kwalifikuj {0}" },
        { "strSyncQDR" 					, "Kwalifik&uj jak miar\u0119 1" },
        { "qdrIntroText" 				, "Prosz\u0119 poda\u0107 warto\u015bci \"{0}\", na kt\u00f3rych ma opiera\u0107 si\u0119 warunek dla ka\u017cdego z wymiar\u00f3w z zapytania." },
        { "qdrDlgTitle" 				, "Kwalifikowanie miary - {0}" },

		

        { "qdrColDimension" 			, "Wymiar" },
        { "qdrColVariable" 				, "Zmienne" },
        { "qdrColFixed" 				, "Sta\u0142a" },
        { "qdrColSpecific" 				, "Uwzgl\u0119dnij {0} w" },
        
        { "txtQDREach" 					, "Ka\u017cdy {0}" },
		{ "txtQDRSelPage" 				, "Wybrana strona" },

		// Options panel
		
		
        { "titleOptions" 				, "Opcje" },
        { "txtExcludeNA" 				, "&Wy\u0142\u0105cz warto\u015bci brakuj\u0105ce" },
        { "txtExcludeZero" 				, "Wy\u0142\u0105cz &zera" },
        { "strPercent" 					, "%" },
      
        
		// Step Description Format
		 
        { "sampleStartText" 			, "abc" },
        { "sampleEndText" 				, "xyz" },
        { "strSeparator" 				, ":" },
        { "medCondOrder1" 				, "{LEVEL}{:} {STEP}" },
        { "medCondOrder2" 				, "{STEP} ({LEVEL})" },
        { "longCondOrder1" 				, "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" },
        { "longCondOrder2" 				, "{ACTION}{:} {STEP} ({LEVEL} w {HIERARCHY})" },
        { "medCondNoLevelOrder" 		, "{STEP}" },
        { "longCondNoLevelOrder" 		, "{ACTION}{:} {STEP} ({HIERARCHY})" },

		// Abstract Element
		
        { "strAbstractMeasure" 			, "Miara" },
        { "strAbstractMeasure1"			, "Miara1" },
        { "strAbstractMeasure2" 		, "Miara2" },
        { "strAbstractAttribute" 		, "Atrybut" },
        { "strAbstractAttrValue"		, "Warto\u015b\u0107 atrybutu" },
        { "strAbstractFamilyValue" 		, "Element" },
        { "strAbstractRangeFromVal" 	, "Element1" },
        
        { "strAbstractRangeToVal" 		, "Element2" },
        
        //Draw methods
		{ "NO_VALUE"					, "Brak warto\u015bci dla {0}." },
        { "INVALID_VALUE" 				, "Niepoprawna warto\u015b\u0107 - {0}." },
        { "ENTER_VALUE" 				, "Prosz\u0119 wprowadzi\u0107 warto\u015b\u0107." },
        { "ENTER_NUMBER" 				, "Prosz\u0119 wprowadzi\u0107 liczb\u0119." },
        { "ENTER_TEXT" 					, "Prosz\u0119 wprowadzi\u0107 tekst." },
        { "ENTER_OFFSET" 				, "Prosz\u0119 wprowadzi\u0107 przesuni\u0119cie." },
		
		// Top Bottom
		
		

        { "orderTopBot" 				, "{TOP} {10} opartych na {SALES}" },
        { "topBotType0" 				, "Pierwsze" },
        { "topBotType1" 				, "Ostatnie" },
        { "topBotType2" 				, "Pierwsze lub ostatnie" },
        { "topBotPercent" 				, "%" },
        { "introTopBottomDlg" 			, "Zwraca okre\u015blon\u0105 liczb\u0119 element\u00f3w wymiaru na podstawie klasyfikacji w obr\u0119bie miary." },
        { "SALES" 						, "&Miara: " },
        { "TOP"                         , "&Operator: " },
        { "10" 							, "&Klasyfikacja: " },

		// Top Bottom Sum
		
		
        { "orderTopBotSum" 				, "Tworz\u0105ce {TOP} {12} % z {SALES}" },
        { "topBotSumType0" 				, "pierwsze" },
        { "topBotSumType1" 				, "ostatnie" },
        { "introTopBottomSumDlg" 		, "Zwraca elementy wymiaru, kt\u00f3rych warto\u015bci s\u0105 po\u0142\u0105czone w celu stwierdzenia, czy stanowi\u0105 \u0142\u0105cznie okre\u015blony procent miary." },
        { "12" 							, "&Klasyfikacja %: " },

		// Rank Percent
		

        { "RANK" 						, "klasyfikacja" },
        { "RANK_PERCENT_ENTER_VALUE"	, "Prosz\u0119 wprowadzi\u0107 liczb\u0119 z przedzia\u0142u od 0 do 100." },


		// Measure Value
		

	    { "orderMeasVal" 				, "{SALES} {>} {10000.0}" },
        { "measValOpSymbol0" 			,  ">" },
        { "measValOpSymbol1" 			,  "<" },
        { "measValOpSymbol2" 			,  ">=" },
        { "measValOpSymbol3" 			,  "<=" },
        { "measValOpSymbol4" 			,  "=" },
        { "measValOpSymbol5" 			,  "!=" },
        { "measValOpSymbolAndDesc0" 	,  "wi\u0119ksze ni\u017c (>)" },
        { "measValOpSymbolAndDesc1" 	,  "mniejsze ni\u017c (<)" },
        { "measValOpSymbolAndDesc2" 	,  "wi\u0119ksze ni\u017c lub r\u00f3wne (>=)" },
        { "measValOpSymbolAndDesc3" 	,  "mniejsze ni\u017c lub r\u00f3wne (<=)" },
        { "measValOpSymbolAndDesc4" 	,  "r\u00f3wne (=)" },
        { "measValOpSymbolAndDesc5" 	,  "nie r\u00f3wne (!=)" },
        { "measValOpSymbolAndDesc6" 	,  "po (>)" },
        { "measValOpSymbolAndDesc7" 	,  "przed (<)" },
        { "measValOpSymbolAndDesc8" 	,  "w lub po (>=)" },
        { "measValOpSymbolAndDesc9" 	,  "w lub przed (<=)" },
        { "measValBoolItem0" 			, "prawda"  },
        { "measValBoolItem1" 			, "false" },
        { ">" 							, "&Operator: " },
        { "10000.0" 					, "&Warto\u015b\u0107: " },
        { "introMeasValDlg" 			, "Zwraca elementy wymiaru por\u00f3wnuj\u0105c warto\u015bci danych z podan\u0105 warto\u015bci\u0105." },

		// Measure Value Range
		
		

        { "orderMeasValRange" 			, "{SALES} {BETWEEN} {100.0} a {200.0}" },
        { "measValRangeOp0" 			, "pomi\u0119dzy" },
        { "measValRangeOp1" 			, "poza zakresem" },
        { "BETWEEN" 					, "&Operator: " },
        { "100.0" 						, "Warto\u015b\u0107 &1: " },
        { "200.0" 						, "Warto\u015b\u0107 &2: " },
        { "introMeasValRangeDlg" 		, "Zwraca elementy wymiaru, kt\u00f3re mieszcz\u0105 si\u0119 w zakresie warto\u015bci w mierze." },
        { "VALUE_1" 					, "warto\u015b\u0107 1" },
        { "VALUE_2" 					, "warto\u015b\u0107 2" },
     

		// Two meaure number
		

        { "orderTwoMeasNum" 			, "{SALES} {>} {COSTS} {+10%}" },
        { "twoMeasOpSymbol0" 			,  ">" },
        { "twoMeasOpSymbol1" 			,  "<" },
        { "twoMeasOpSymbol2" 			,  ">=" },
        { "twoMeasOpSymbol3" 			,  "<=" },
        { "twoMeasOpSymbol4" 			,  "=" },
        { "twoMeasOpSymbol5" 			,  "!=" },
        { "twoMeasOpSymbolAndDesc0" 	,  "wi\u0119ksze ni\u017c (>)" },
        { "twoMeasOpSymbolAndDesc1" 	,  "mniejsze ni\u017c (<)" },
        { "twoMeasOpSymbolAndDesc2" 	,  "wi\u0119ksze ni\u017c lub r\u00f3wne (>=)" },
        { "twoMeasOpSymbolAndDesc3" 	,  "mniejsze ni\u017c lub r\u00f3wne (<=)" },
        { "twoMeasOpSymbolAndDesc4" 	,  "r\u00f3wne (=)" },
        { "twoMeasOpSymbolAndDesc5" 	,  "nie r\u00f3wne (!=)" },
        { "twoMeasOpSymbolAndDesc6" 	,  "po (>)" },
        { "twoMeasOpSymbolAndDesc7" 	,  "przed (<)" },
        { "twoMeasOpSymbolAndDesc8" 	,  "w lub po (>=)" },
        { "twoMeasOpSymbolAndDesc9" 	,  "w lub przed (<=)" },
        { "strMeasure1" 				, "Miara &1: " },
        { "COSTS" 						, "Miara &2: " },
        { "twoMeasNumOffset" 			, "Prze&suni\u0119cie: " },
        { "introTwoMeasNumDlg" 			, "Zwraca elementy wymiaru, por\u00f3wnuj\u0105c warto\u015bci danych w mierze z warto\u015bciami danych w innej mierze." },
        
        { "twoMeasNumOp0" 				,   "+"  },
        { "twoMeasNumOp1" 				,   "-"  },
        { "twoMeasNumOp2" 				,   "*"  },
        { "twoMeasNumOp3" 				,   "/"  },
        
        { "orderTwoMeasNumRange" 		, "{SALES} {WITHIN} {15} dla {COSTS}" },
        { "twoMeasNumRangeOp0" 			, "w obr\u0119bie" },
        { "twoMeasNumRangeOp1" 			, "nie w obr\u0119bie"  },
        { "twoMeasNumRangePercent" 		, "%"  },
        { "WITHIN" 						, "&Operator: "  },
        { "15" 							, "Zak&res: "  },
        { "introTwoMeasNumRangeDlg" 	, "Zwraca elementy wymiaru na podstawie tego, czy warto\u015bci danych jednej miary mieszcz\u0105 si\u0119 czy nie mieszcz\u0105 w podanym zakresie warto\u015bci danych innej miary."  },	
        { "RANGE" 						, "zakres"  },				

		// All 		 
        { "orderAll" 					, "{BRANDS}"  },
        { "introAllDlg" 				, "Zwraca wszystkie elementy wymiaru z jednego lub wi\u0119cej poziom\u00f3w hierarchii."  },


		// Attribute
		

        { "orderAttribute" 				, "{COLOR} {=} {RED}"  },
        { "attributeOpSymbol0" 			,  "="  },
        { "attributeOpSymbol1" 			,  "!=" },
        { "attributeOpSymbolAndDesc0" 	, "r\u00f3wne (=)"  },
        { "attributeOpSymbolAndDesc1" 	, "nie r\u00f3wne (!=)"  },
        { "COLOR" 						, "&Atrybut: "  },
        { "=" 							, "&Operator: "  },
        { "RED" 						, "&Warto\u015b\u0107: "  },
        { "attributeMembersLabel" 		, "&Warto\u015bci atrybutu \"{0}\":"  },
        { "selectValue" 				, "Wybieranie warto\u015bci"  },
        { "selectValues" 				, "Wybieranie warto\u015bci" },
        { "introAttributeDlg" 			, "Zwraca elementy wymiaru, kt\u00f3re maj\u0105 okre\u015blon\u0105 warto\u015b\u0107 atrybutu, tak\u0105 jak kolor czy rozmiar."  },


		// Range
		

        { "orderRange" 					, "Od {JAN 99} do {APRIL 99}"  },
        { "JAN 99" 						, "&Pocz\u0105tek: "  },
        { "APRIL 99" 					, "&Koniec: "  },
        { "introRangeDlg" 				, "Zwraca zakres element\u00f3w z okre\u015blonego poziomu hierarchii."  },


		// First Last
		

        { "orderFirstLast" 				, "{LAST} {3} {BRANDS}"  },
        { "firstLastType0" 				, "Pierwsze"  },
        { "firstLastType1" 				, "Ostatnie"  },
        { "LAST" 						, "Pie&rwsze/ostatnie: "  },
        { "3" 							, "&Liczba: "  },
        { "BRANDS" 						, "&Poziom/hierarchia: "  },
        { "introFirstLastDlg" 			, "Zwraca okre\u015blon\u0105 liczb\u0119 pierwszych lub ostatnich element\u00f3w wymiaru z jednego lub wi\u0119cej poziom\u00f3w hierarchii."  },


		// Range Time

        { "orderRangeTime" 				, "{6} {MONTHS} {STARTING WITH} {FEB 99}"  },
        { "rangeTimeOp0" 				, "poczynaj\u0105c od"  },
        { "rangeTimeOp1" 				, "ko\u0144cz\u0105c na"  },
        { "rangeTimeOp2" 				, "przed"  },
        { "rangeTimeOp3" 				, "po"  },
        { "6" 							, "&Liczba: "  },
        { "MONTHS" 						, "&Typ okresu: " },
        { "STARTING WITH" 				, "&Operator: "  },
        { "FEB 99" 						, "O&kres: "  },
        { "introRangeTimeDlg" 			, "Zwraca okre\u015blon\u0105 liczb\u0119 element\u00f3w wymiaru mieszcz\u0105cych si\u0119 w przedziale czasu." },


		// Match
		

        { "orderMatch" 					, "Nazwa {CONTAINS} {ABC}" },
        { "matchOp0" 					, "zawiera" },
        { "matchOp1" 					, "zaczyna si\u0119 od" },
        { "matchOp2" 					, "ko\u0144czy si\u0119 na" },
        { "matchOp3" 					, "odpowiada" },
        { "matchOp4" 					, "nie jest zgodne" },
        { "matchText" 					, "abc" },
        { "CONTAINS" 					, "&Operator: " },
        { "ABC" 						, "&Tekst: " },
        { "introMatchDlg" 				, "Zwraca elementy wymiaru, kt\u00f3rych nazwy zawieraj\u0105 okre\u015blony tekst, zaczynaj\u0105 si\u0119 nim, ko\u0144cz\u0105 si\u0119 nim lub dok\u0142adnie mu odpowiadaj\u0105." },
        { "strAny" 						, "Dowolna etykieta" },
        { "strValue" 					, "Identyfikator elementu" },
        { "strLongLabels" 				, "D\u0142ugie etykiety" },
        { "strMediumLabels" 			, "\u015arednie etykiety" },
        { "strShortLabels" 				, "Kr\u00f3tkie etykiety" },
        { "strUse" 						, "&Odpowiada tekstowi w:" },
        { "strMatchCase" 				, "Uwzgl\u0119dni&aj wielko\u015b\u0107 liter" },


		// Family

        { "orderFamily" 				, "{CHILDREN} dla {TV}" },
        { "familyOp0" 					, "Synowie" },
        { "familyOp1" 					, "Nadrz\u0119dny" },
        { "familyOp2" 					, "Bracia" },
        { "familyOp3" 					, "Przodkowie" },
        { "familyOp4" 					, "Potomkowie" },
        { "familyOp5" 					, "Pierwsi przodkowie" },
        { "familyOp6" 					, "Ostatni potomkowie" },
        { "CHILDREN" 					, "&Relacja: " },
        { "TV" 							, "&Element: " },
        { "introFamilyDlg" 				, "Zwraca elementy wymiaru, kt\u00f3re maj\u0105 powi\u0105zania rodzinne z innym elementem wymiaru." },


		// Family Level
	
		
        { "orderFamilyLevel" 			, "{BRANDS} w {TV}" },
        { "introFamilyLevelDlg" 		, "Zwraca elementy wymiaru, kt\u00f3re maj\u0105 powi\u0105zania poziomu z innym elementem wymiaru." },
		

		// Incl List Method Label Panel
		{"strCurrentSelection",           "Bie\u017c\u0105cy wyb\u00f3r"},
		{ "strInclude",            "&Uwzgl\u0119dnij {0}" },
		
		// Sort

        { "orderSortCondition" 			, "{AMOUNT SOLD} {ASCENDING}" },
        { "longOrderSortCondition" 		, "Sortuj wg {STEP} ({HIERARCHY})" },
        { "sortDirAscending" 			, "Rosn\u0105co" },
        { "sortDirDescending"			, "Malej\u0105co"  },
        { "sortDirAZ" 					, "Od A do Z"  },
        { "sortDirZA" 					, "Od Z do A"  },
        { "sortDirEarliestLatest" 		, "Od najwcze\u015bniejszych do najp\u00f3\u017aniejszych"  },
        { "sortDirLatestEarliest" 		, "Od najp\u00f3\u017aniejszych do najwcze\u015bniejszych"  },
        { "sortByNameFormat" 			, "Nazwa {0}"  },
        { "sortByTimeSequence" 			, "Sekwencja czasu" },
		{  "sortEditDlgTitle",           "Edycja kryterium sortowania" },
		{  "AMOUNT SOLD",           "&Sortuj wg:" },
		{  "ASCENDING",           "&Kierunek:" },
		{  "FOR: JAN99",           " " },
        { "introCondSortDlg" 			, "Sortuje elementy wymiaru alfabetycznie lub stosuj\u0105c podane kryterium sortowania, takie jak miara." },

		// Member Sort
		

        { "orderMemberSortCondition" 	, "Przenie\u015b {TV} {BEFORE} {VCR}" },
        { "moveType0" 					, "pierwszy(-a)" },
        { "moveType1" 					, "ostatni(a)"  },
        { "moveType2" 					, "przed"  },
        { "moveType3" 					, "za"  },
        { "memberSortEditDlgTitle" 		, "Edycja przenoszenia" },
        { "TV"							, "&Element:" },
        { "BEFORE" 						, "&Pozycja:" },
        { "VCR" 						, "Ele&ment:" },
        { "Select members" 				, "Wybieranie element\u00f3w" },
        { "introMemberSortDlg"			, "Sortuje elementy wymiaru przenosz\u0105c jeden element wzgl\u0119dem innego." },
		

        
        { "CONFIRM_REPLACE_HIERARCHY" 			, "Dla ka\u017cdego wymiaru jest dozwolona tylko jedna hierarchia. Czy zast\u0105pi\u0107 hierarchi\u0119 \"{0}\" hierarchi\u0105 \"{1}\"?"  },
        { "CONFIRM_SWITCH_HIERARCHY" 			, "Niekt\u00f3re etapy zapytania nie s\u0105 zgodne z wybran\u0105 hierarchi\u0105. Etapy te zostan\u0105 wy\u0142\u0105czone. Czy na pewno zmieni\u0107 hierarchi\u0119?"  },
        { "CONFIRM_SWITCH_HIERARCHY_NO_STEPS" 	, "Niekt\u00f3re etapy zapytania nie s\u0105 zgodne z wybran\u0105 hierarchi\u0105. Etapy te zostan\u0105 wy\u0142\u0105czone, wskutek czego \u017cadne etapy nie b\u0119d\u0105 w\u0142\u0105czone. Je\u015bli nie zostan\u0105 w\u0142\u0105czone inne etapy, to zostanie zastosowany etap domy\u015blny. Czy na pewno zmieni\u0107 hierarchi\u0119?"  },
        
 { "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY" 	, "Obliczenie \"{0}\" nie mo\u017ce zosta\u0107 dodane do zapytania, poniewa\u017c nie jest zgodne z wybran\u0105 hierarchi\u0105 \"{1}\"." },
 { "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY" 	, "Nie mo\u017cna doda\u0107 hierarchii \"{0}\" do zapytania, poniewa\u017c nie jest ona zgodna z wybranymi obliczeniami." },
 { "ERROR_MULTIPLE_HIERARCHIES" 													, "Dla ka\u017cdego wymiaru mo\u017ce by\u0107 wybrana tylko jedna hierarchia." },



      //Save Sel Dialog
       
	   { "saveSelectionDlgTitle" 				, "Zapisywanie wyboru jako" },
       
       { "New Saved Selection" 						, "Nowy zapisany wyb\u00f3r" },
       { "Options:"  				, "Opcje:" },
	   
	   { "Save steps"  				, "&Zapisz etapy" },
     
	   { "Save steps 2" 						, "Z&apisz etapy" },
	   { "Save members"  				, "Zapisz &elementy" },

	   { "Edit Saved Selection"  				, "Edycja zapisanego wyboru - {0}" },
	  
	  
	   //Welcome Panel
	   { "WelcomePanelHeader" 		, "Ten kreator pomaga okre\u015bli\u0107 zawarto\u015b\u0107 i uk\u0142ad widoku. Nale\u017cy wykona\u0107 nast\u0119puj\u0105ce etapy:"},
	   { "WelcomePanelFirstRow"     , "1. Wybranie miar i wymiar\u00f3w uwzgl\u0119dnianych w widoku." },
	   { "WelcomePanelSecondRow"	, "2. Wybranie uk\u0142adu, w jakim dane i etykiety b\u0119d\u0105 uporz\u0105dkowane w widoku." },
	   { "WelcomePanelThirdRow"		, "3. Wybranie, dla ka\u017cdego wymiaru, element\u00f3w uwzgl\u0119dnianych w widoku. Wyboru mo\u017cna dokona\u0107, podaj\u0105c nazwy element\u00f3w, warunki wyszukiwania element\u00f3w lub zestaw \"zapisanych wybor\u00f3w\" element\u00f3w." },
	   // Finish Panel
	   { "noRelatedDimensionsError"		, "Nie mo\u017cna utworzy\u0107 zapytania z wybranych element\u00f3w. Prosz\u0119 wybra\u0107 co najmniej jedn\u0105 miar\u0119 i co najmniej jeden wymiar, na kt\u00f3rych si\u0119 ta miara opiera."},
   	   { "unrelatedDimensionError1"		, "\u017badna miara na li\u015bcie \"Wybrane\" nie opiera si\u0119 na:" },
	   { "unrelatedDimensionError2"		, "Nie mo\u017cna utworzy\u0107 zapytania przy u\u017cyciu obecnego wyboru. Wymieniony wymiar zostanie automatycznie usuni\u0119ty z listy \"Wybrane\"." },
	   { "unrelatedDimensionsError2"	, "Nie mo\u017cna utworzy\u0107 zapytania przy u\u017cyciu obecnego wyboru. Wymienione wymiary zostan\u0105 automatycznie usuni\u0119te z listy \"Wybrane\"." },
	   { "noJoinPathError"				, "\"{0}\" wybrane w zapytaniu maj\u0105 niezgodne wymiary. Aby kontynuowa\u0107, prosz\u0119 doda\u0107 lub usun\u0105\u0107 \"{0}\"."},
	   // Dimension List Panel
	   { "dimensionStepError1"			, "Nie dokonano \u017cadnego wyboru dla nast\u0119puj\u0105cego wymiaru:" },
	   { "dimensionStepError2"			, "Aby zaakceptowa\u0107 domy\u015blny wyb\u00f3r dla tego wymiaru, prosz\u0119 nacisn\u0105\u0107 przycisk OK." },
	   { "dimensionsStepError1"			, "Nie dokonano \u017cadnego wyboru dla nast\u0119puj\u0105cych wymiar\u00f3w:" },
	   { "dimensionsStepError2"			, "Aby zaakceptowa\u0107 domy\u015blny wyb\u00f3r dla tych wymiar\u00f3w, prosz\u0119 nacisn\u0105\u0107 przycisk OK." },
	   // Dimension Panel
	   { "DIMENSION_PANEL_INSERT_DEFAULT"	, "Nie dokonano \u017cadnego wyboru dla wymiaru \"{0}\". Aby zaakceptowa\u0107 etap domy\u015blny, prosz\u0119 nacisn\u0105\u0107 przycisk OK." },
	   
	   // Engine
	   
	   {"hideError"				, 		  "Nie mo\u017cna ukry\u0107 \"{0}\" wskutek zale\u017cno\u015bci w zapytaniu."}
 
        
  };
} // End of class.
