/*
 * Supplies Slovak text for a query-building wizard as a fixed table of key/value string pairs:
 * dialog titles, field labels, condition-step templates and error or confirmation messages. The
 * single static table is the only state, and getContents hands it to the standard
 * ListResourceBundle machinery, which builds its own key lookup from it on first use and answers
 * getString or getObject calls from that lookup. Because the class name ends in _sk,
 * ResourceBundle.getBundle can pick this bundle for a Slovak locale and fall back to a parent
 * bundle for keys not listed here.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * Slovak strings for the query builder: dialog titles, labels, condition
 * descriptions and error messages.
 */
public class QueryBuilderBundle_sk extends ListResourceBundle
{
  /**
   * Holds the same text as the first key in the table, so code can fetch the generic
   * unexpected-error message through this constant instead of repeating the literal key. As a
   * compile-time String constant it is copied into any class that uses it, so changing the value
   * also requires recompiling those classes and changing the matching table key.
   */
  public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";

  /**
   * Each row is one pair: the key in slot 0 and the Slovak text in slot 1. Rows with numbered
   * placeholders such as {0} and {1} and doubled apostrophes follow java.text.MessageFormat
   * pattern syntax, where '' turns into a single apostrophe once formatted. The order* rows, such
   * as orderTopBot, hold named tokens like {TOP}, {10} and {SALES} instead, and those token names
   * are themselves keys further down whose values are field labels. When a key occurs twice, as TV
   * does, ListResourceBundle loads the rows into its map in order, so the later value replaces the
   * earlier one. A null key or value would raise a NullPointerException when the lookup is first
   * built.
   */
  static final Object[][] resources =
  {
    { "BIB-12000", "Vyskytla sa neočakávaná chyba." },
    
    { "titleQBDlg",                "Sprievodca dopytmi" },
    { "titleWelcome",              "Víta vás Sprievodca dopytmi" },
    { "titleItems",                "Položky" },
    { "titleLayout",               "Rozloženie" },
    { "titleDimensions",           "Dimenzie" },
    { "titleHiddenDimensions",     "Skryté dimenzie" },
    { "strMore",                   "Ďalšie..." },
    { "strNew",                    "Nový..." },
    { "lblSelectItems",            "Ak chcete pridať položky do dopytu, "
                                 + "vyberte ich zo zoznamu Dostupné "
                                 + "a premiestnite ich do zoznamu Vybrané." },
    { "lblDimensions",             "Dimenzie dopytu:" },
    { "lblMismatch",               "Indikuje nekompatibilitu s vybranými "
                                 + "položkami" },
    { "chkAddDimensions",          "A&utomaticky pridávať/odstraňovať dimenzie" },
    { "availableItems",            "Dostupné položky" },
    { "selectedItems",             "Vybrané položky" },
    { "measureFormat",             "Merná jednotka {0}" },
    { "customMeasureFormat",       "Vypočítaná merná jednotka {0}" },
    { "dimensionFormat",           "Dimenzia {0}" },
    { "savedSelectionFormat",      "Uložený výber {0}" },
    { "hierarchyFormat",           "Hierarchia {0}" },
    { "folderFormat",              "Priečinok {0}" },
    { "incompatibleCalculation",   "Výpočet {0} nie je možné pridať, pretože "
                                 + "odkazuje na hierarchiu {1} pre dimenziu "
                                 + "{2}, ktorá nie je kompatibilná s aktuálnym "
                                 + "dopytom." },
    { "invalidCalculation",        "Výpočet {0} nemôžete pridať v dôsledku "
                                 + "interného problému s výpočtom." },
    { "invalidUnknownCalculation", "Vybrané položky nemôžete pridať v dôsledku "
                                 + "interného problému s výpočtom." },
    { "incompatibleHierarchy2",    "Hierarchiu {0} nie je možné pridať "
                                 + "pre dimenziu {1}, pretože daná hierarchia "
                                 + "nie je kompatibilná s aktuálnym dopytom." },
    { "lblDim",                    "Dimenzia:" },
    { "lblChoose",                 "&Vybrať" },
    { "lblChoose1",                "Vybrať" },
    { "lblFrom",                   "O&d:" },
    { "lblChooseDim",              "&Vyberte členy pre každú dimenziu vo "
                                 + "svojom pohľade." },
    { "lblSpecify",                "Určite, či sa má {0} zahrnúť do dopytu "
                                 + "výberom prvkov, podmienok a uložených "
                                 + "výberov zo zoznamu Dostupné a presunúť "
                                 + "do zoznamu Vybrané." },
    { "incompatibleHierarchy3",    "Hierarchiu nie je možné zmeniť na {0}, "
                                 + "pretože daná hierarchia nie je "
                                 + "kompatibilná s aktuálnym dopytom." },
    { "tabbedChooseDimensions",    "Vyberte dimenziu" },
    { "tabbedChooseHierarchy",     "Z hierarchie" },
    { "wizardChooseHierarchy",     "Vybrať {0} z hierarchie" },   
    { "strAdd",                    "Pridať" },
    { "strKeep",                   "Uchovať" },
    { "strRemove",                 "Odstrániť" },
    { "strVerboseAdd",             "Potom pridať" },
    { "strVerboseKeep",            "Potom zachovať" },
    { "strVerboseRemove",          "Potom odstrániť" },
    { "strStartWith",              "Začať s" },
    { "strColon",                  ":  " },
    { "titleSavedSelections",      "Uložené výbery" },
    { "strPickSavedSelection",     "Zvoľte uložený výber, ktorý chcete použiť." },
    { "incompatibleHierarchy",     "Uložený výber {0} nie je možné pridať, "
                                 + "pretože nepoužíva hierarchiu {1}." },
    { "invalidSelection",          "Uložený výber {0} nemôžete pridať v "
                                 + "dôsledku interného problému s uloženým "
                                 + "výberom." },
    { "invalidUnknownSelection",   "Nemôžete pridať vybrané položky, pretože "
                                 + "nastal interný problém s uloženým výberom." },
    { "invalidLayout",             "Uložený výber {0} nie je možné pridať do "
                                 + "dopytu s aktuálnym rozložením. Pred "
                                 + "použitím uloženého výberu {0} v tomto "
                                 + "dopyte presuňte jednu alebo viacero "
                                 + "dimenzií na iné miesta v rozložení:" },
    { "titleMembers",              "Členy" },
    { "strShow",                   "Zobraziť:" },
    { "availableMembers",          "Dostupné členy" },
    { "titleConditions",           "Podmienky" },
    { "strCondIntro",              "S použitím podmienky ako: " },
    { "titleSteps",                "Kroky" },
    { "incompatibleStep",          "Tento krok nie je možné pridať, pretože "
                                 + "nie je kompatibilný s jedným z výberov v "
                                 + "dopyte." },
    { "strStep",                   "Krok" },
    { "titlePreview",              "Ukážka" },
    { "previewNotAvailable",       "Ukážka nie je k dispozícii." },
    { "selectedMembers",           "Vybrané členy" },
    { "expand",                    "Rozbaliť všetky položky v strome" },
    { "collapse",                  "Zbaliť všetky položky v strome" },
    { "find",                      "Hľadať položku v strome" },
    { "custommeasure",             "Vytvoriť vlastnú mernú jednotku" },
    { "strAllLevels",              "Všetky úrovne" },
    { "strNoHierarchy",            "Zoznam" },
    { "strLevelsAndHierarchy",     "{0} v {1}" },
    { "strHierarchyLevelPanelCaption", "Pre akú hierarchiu a úrovne {0} "
                                     + "chcete podmienku aplikovať?" },
    { "strHierarchy",              "hierarchia" },
    { "titleLevels",               "Ú&rovne: " },
    { "titleHierarchy",            "H&ierarchia: " },
                                    
    { "strAvailable",              "Dostupné" },
    { "strSelected",               "Vybrané" },
    { "strAll",                    "Všetko" },
    { "strNone",                   "Zoznam" },
    { "btnAdd",                    "Pridať vybrané položky" },
    { "btnRemove",                 "Odstrániť vybrané položky" },

    { "strSortDialogTitle",        "Triediť prvky" },
    { "sortCriteriaTitle",         "&Kritériá triedenia:" },
    { "strManualSortTitle",        "Potom premiest&niť:" },
    { "sortHierarchyTxt",          "&Triediť v rámci hierarchie" },
    { "strSortStepAdd",            "Prid&ať..." },
    { "strSortStepRemove",         "Odst&rániť" },
    { "strSortStepEdit",           "U&praviť" },
    { "strSortStepAddManual",      "Pri&dať..." },
    { "strSortStepRemoveManual",   "Odstrá&niť" },
    { "strSortStepEditManual",     "Upra&viť" },
    { "strSortStepRemoveAll",      "Odstrániť &všetko" },
    { "strSortStepMoveUp",         "Premiestniť na&hor" },
    { "strSortStepMoveDown",       "Premiestniť na&dol" },
    { "strSortMembersHierarchically", "&Hierarchicky triediť členy" },
    { "strSortMembersBy",          "&Triediť členy podľa:" },
    { "strSortAcrossParents",      "&Použiť kritériá na nadradené položky" },
    { "introHiddenDimensions",    "Merné jednotky, ktoré ste vybrali, sú "
                                   + "dimenzované niektorými dimenziami, "
                                   + "ktoré nie sú zobrazené vo vašom dopyte. "
                                   + "Čo chcete použiť pre každú z týchto "
                                   + "dimenzií pri výpočte hodnôt merných "
                                   + "jednotiek v dopyte?" },
   { "hiddenDimensionsColName",   "Dimenzia" },
   { "hiddenMemberColName",       "Použiť" },
   { "strXFromY",                 "{0} z {1}" },
   { "strMembers",                "Členy" },
   { "introMemberDlg",            "Vracia vybrané členy dimenzie z {0}." },
   { "EditMemberStep",            "Upraviť krok člena" },
   { "EmptyMemberStep",           "Žiadne členy" },
                                    
   { "titleStepEditDlg",          "Upraviť krok" },
   { "titleCondEditDlg",          "Upraviť podmienku" },
   { "titleCondition",            "Splňujúce podmienku" }, 
   { "titleValues",               "Členy" },
   { "titleExceptionGroupNode",   "Výnimka" },
   { "titleTopBotGroupNode",      "Hore/dole" },
   { "titleRangeGroupNode",       "Časovo/radovo" },
   { "titleHierarchyGroupNode",   "Hierarchia" },
   { "titleMatchGroupNode",       "Zhoda" },
   { "enableStep",                "Aktivovať krok" },

   { "ACTION",                    "&Akcia: " },
   { "LEVEL",                     "Ú&roveň/hierarchia: " },
   
   { "titleQDR",                  "&Pre: " },
   { "cmpTitleQDR",               "P&re: " },
   { "hierLevelCaption",          "Ú&roveň" },

   { "strQualify",                "&Kvalifikovať..." },
   { "strTwoMeasQualify",         "K&valifikovať..." },
   { "strQualify1",               "Kvalifikovať..." },
   { "formatQualify",             "Kvalifikovať {0}" },
   { "strSyncQDR",                "Kvalifikovať &rovnako ako mernú jednotku 1" },
 
   { "qdrIntroText", "Zadajte hodnoty {0}, ktoré chcete použiť ako základ "
                   + "podmienky pre každú z dimenzií v dopyte." },

   { "qdrDlgTitle",               "Kvalifikovať mernú jednotku - {0}" },          
   { "qdrColDimension",           "Dimenzia" },
   { "qdrColVariable",            "Premenná" },
   { "qdrColFixed",               "Fixná" },
   { "qdrColSpecific",            "Zahrnúť {0} v" },
   { "txtQDREach",                "Každý {0}" },
   { "txtQDRSelPage",             "Vybraná stránka" },
   { "titleOptions",              "Voľby" },
   { "txtExcludeNA",              "&Vylúčiť chýbajúce hodnoty" },
   { "txtExcludeZero",            "V&ylúčiť nuly" },
 
   { "strPercent",                "%" },
   { "sampleStartText",           "abc" },
   { "sampleEndText",             "xyz" },  
 
   { "strSeparator",              ":" },
   { "medCondOrder1",             "{LEVEL}{:} {STEP}" },
   { "medCondOrder2",             "{STEP} ({LEVEL})" },
   { "longCondOrder1",            "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" },
   { "longCondOrder2",            "{ACTION}{:} {STEP} ({LEVEL} v {HIERARCHY})" },
   { "medCondNoLevelOrder",       "{STEP}" },
   { "longCondNoLevelOrder",      "{ACTION}{:} {STEP} ({HIERARCHY})" },
   { "strAbstractMeasure",        "Merná jednotka" },
   { "strAbstractMeasure1",       "Merná jednotka 1" },
   { "strAbstractMeasure2",       "Merná jednotka 2" },
   { "strAbstractAttribute",      "Atribút" },
   { "strAbstractAttrValue",      "Hodnota atribútu" },
   { "strAbstractFamilyValue",    "Člen" },
   { "strAbstractRangeFromVal",   "Člen1" }, 
   { "strAbstractRangeToVal",     "Člen2" },

   { "NO_VALUE",                  "Žiadna hodnota pre {0}." },
   { "INVALID_VALUE",             "Neplatná hodnota pre {0}." },
   { "ENTER_VALUE",               "Zadajte hodnotu." },
   { "ENTER_NUMBER",              "Zadajte číslo." },
   { "ENTER_TEXT",                "Zadajte text." },
   { "ENTER_OFFSET",              "Zadajte offset." },

   { "orderTopBot",               "{TOP} {10} na základe {SALES}" },
   { "topBotType0",               "Hore" },
   { "topBotType1",               "Dole" },
   { "topBotType2",               "Hore alebo dole" },
   { "topBotPercent",             "%" }, 
   { "introTopBottomDlg",         "Vracia zadaný počet členov dimenzie na základe poradia v rámci mernej jednotky." },
   { "SALES",                     "&Merná jednotka: " },
   { "TOP",                       "&Operátor: " },
   { "10",                        "Po&radie: " },   

   { "orderTopBotSum",            "Tvoriace {TOP} {12} % zo {SALES}" },
   { "topBotSumType0",            "hore" },
   { "topBotSumType1",            "dole" },
   { "introTopBottomSumDlg",     "Vracia členy dimenzie, ktorých hodnoty sa kombinujú, aby sa určilo, či dávajú súčet určitého percenta mernej jednotky." },
   { "12",                        "Po&radie %: " }, 

   { "RANK",                      "poradie" },
   { "RANK_PERCENT_ENTER_VALUE",   "Zadajte číslo v rozsahu 0 až 100." },

   { "orderMeasVal",              "{SALES} {>} {10000.0}" }, 
   { "measValOpSymbol0",          ">" },
   { "measValOpSymbol1",          "<" },
   { "measValOpSymbol2",          ">=" },
   { "measValOpSymbol3",          "<=" },
   { "measValOpSymbol4",          "=" },
   { "measValOpSymbol5",          "!=" },
   { "measValOpSymbolAndDesc0",   "väčšie ako (>)" },
   { "measValOpSymbolAndDesc1",   "menšie ako (<)" },
   { "measValOpSymbolAndDesc2",   "väčšie alebo rovné (>=)" },
   { "measValOpSymbolAndDesc3",   "menšie alebo rovné (<=)" },
   { "measValOpSymbolAndDesc4",   "rovná sa (=)" },
   { "measValOpSymbolAndDesc5",   "nerovná sa (!=)" },
   { "measValOpSymbolAndDesc6",   "po (>)" },
   { "measValOpSymbolAndDesc7",   "pred (<)" },
   { "measValOpSymbolAndDesc8",   "k dátumu alebo po ňom (>=)" },
   { "measValOpSymbolAndDesc9",   "k dátumu alebo pred ním (<=)" },
   { "measValBoolItem0",          "pravda" },
   { "measValBoolItem1",          "nepravda" },

   { ">",                         "&Operátor: " },
   { "10000.0",                   "&Hodnota: " },
   { "introMeasValDlg",            "Vracia členy dimenzie porovnávaním hodnôt dát v mernej jednotke s hodnotou." },
   { "orderMeasValRange",         "{SALES} {BETWEEN} {100.0} a {200.0}" },  
   { "measValRangeOp0",           "medzi" },
   { "measValRangeOp1",           "nie medzi" },
   { "BETWEEN",                   "&Operátor: " }, 
   { "100.0",                     "Hodnota &1: " },
   { "200.0",                     "Hodnota &2: " },
   { "introMeasValRangeDlg",      "Vracia členy dimenzie, ktoré spadajú do intervalu dátových hodnôt v mernej jednotke." },   
   { "VALUE_1",                   "hodnota 1" },
   { "VALUE_2",                   "hodnota 2" },

   { "orderTwoMeasNum",           "{SALES} {>} {COSTS} {+10%}" }, 
   { "twoMeasOpSymbol0",          ">" },
   { "twoMeasOpSymbol1",          "<" },
   { "twoMeasOpSymbol2",          ">=" },
   { "twoMeasOpSymbol3",          "<=" },
   { "twoMeasOpSymbol4",          "=" },
   { "twoMeasOpSymbol5",          "!=" },
   { "twoMeasOpSymbolAndDesc0",   "väčšie ako (>)" },
   { "twoMeasOpSymbolAndDesc1",   "menšie ako (<)" },
   { "twoMeasOpSymbolAndDesc2",   "väčšie alebo rovné (>=)" },
   { "twoMeasOpSymbolAndDesc3",   "menšie alebo rovné (<=)" },
   { "twoMeasOpSymbolAndDesc4",   "rovná sa (=)" },
   { "twoMeasOpSymbolAndDesc5",   "nerovná sa (!=)" },
   { "twoMeasOpSymbolAndDesc6",   "po (>)" },
   { "twoMeasOpSymbolAndDesc7",   "pred (<)" },
   { "twoMeasOpSymbolAndDesc8",   "k dátumu alebo po ňom (>=)" },
   { "twoMeasOpSymbolAndDesc9",   "k dátumu alebo pred ním (<=)" },

   { "strMeasure1",               "Merná jednotka &1: " },
   { "COSTS",                     "Merná jednotka &2: " },
   { "twoMeasNumOffset",          "Offse&t: " },
   { "introTwoMeasNumDlg",        "Vracia členy dimenzie porovnávaním dátových hodnôt v jednej mernej jednotke s dátovými hodnotami v inej mernej jednotke." },
   { "twoMeasNumOp0",             "+" },
   { "twoMeasNumOp1",             "-" },
   { "twoMeasNumOp2",             "*" },
   { "twoMeasNumOp3",             "/" },
    
   { "orderTwoMeasNumRange",      "{SALES} {WITHIN} {15} spomedzi {COSTS}" },
   { "twoMeasNumRangeOp0",        "v rámci" },
   { "twoMeasNumRangeOp1",        "nie v rámci" },
   { "twoMeasNumRangePercent",    "%" },
   { "WITHIN",                    "&Operátor: " },
   { "15",                        "&Rozsah: " },
   { "introTwoMeasNumRangeDlg",   "Vracia členy dimenzie na základe toho, či sú dátové hodnoty jednej mernej jednotky v rámci zadaného rozsahu dátových hodnôt inej mernej jednotky." },   
   { "RANGE",                     "rozsah" },

   { "orderAll",                  "{BRANDS}" },
   { "introAllDlg",               "Vracia všetky členy dimenzie na jednej alebo viacerých úrovniach hierarchie." },
   { "orderAttribute",            "{COLOR} {=} {RED}" },
   { "attributeOpSymbol0",        "=" },
   { "attributeOpSymbol1",        "!="},
   { "attributeOpSymbolAndDesc0", "rovná sa (=)" },
   { "attributeOpSymbolAndDesc1", "nerovná sa (!=)" },
   { "COLOR",                     "A&tribút: " },
   { "=",                         "&Operátor: " },
   { "RED",                       "&Hodnota: " },

   { "attributeMembersLabel",     "Hodnoty &atribútu ''{0}'':" },
   { "selectValue",               "Vybrať hodnotu" },
   { "selectValues",              "Vybrať hodnoty" },
   { "introAttributeDlg",         "Vracia členy dimenzie, ktoré zdieľajú konkrétnu hodnotu atribútu, napríklad farbu alebo veľkosť." },
   { "orderRange",                "Od {JAN 99} do {APRIL 99}" },
   { "JAN 99",                    "&Začiatok: " },
   { "APRIL 99",                  "&Koniec: " }, 
   { "introRangeDlg",             "Vracia rozsah členov dimenzie na konkrétnej úrovni hierarchie." },
   { "orderFirstLast",            "{LAST} {3} {BRANDS}" },
   { "firstLastType0",            "Prvý" },
   { "firstLastType1",            "Posledný" },
   { "LAST",                      "&Prvý/Posledný: " }, 
   { "3",                         "Čí&slo: " }, 
   { "introFirstLastDlg",         "Vracia zadaný počet prvých alebo posledných členov dimenzie na jednej alebo viacerých úrovniach hierarchie." },
   { "BRANDS",                    "Ú&roveň/hierarchia: " },  
   { "orderRangeTime",            "{6} {MONTHS} {STARTING WITH} {FEB 99}" }, 
   { "rangeTimeOp0",              "počnúc" },
   { "rangeTimeOp1",              "končiac" },
   { "rangeTimeOp2",              "pred" },
   { "rangeTimeOp3",              "po" },
   { "6",                         "Čí&slo: " }, 
   { "MONTHS",                    "&Typ časového obdobia: " },
   { "STARTING WITH",             "&Operátor: " },
   { "FEB 99",                    "Časové &obdobie: " }, 
   { "introRangeTimeDlg",         "Vracia zadaný počet členov dimenzie, ktoré spadajú do určitého časového intervalu." },

   { "orderMatch",                "Názov {CONTAINS} {ABC}" },
   { "matchOp0",                  "obsahuje" },
   { "matchOp1",                  "začína čím" },
   { "matchOp2",                  "končí čím" },
   { "matchOp3",                  "zhoduje sa" },
   { "matchOp4",                  "nezhoduje sa" },
   { "matchText",                 "abc" },
   { "CONTAINS",                  "&Operátor: " },
   { "ABC",                       "&Text: " },

   { "introMatchDlg",             "Vracia členy dimenzie, ktorých názvy obsahujú, začínajú, končia alebo presne sa zhodujú so zadaným reťazcom znakov." },

   { "strAny",                    "Akákoľvek návesť" },
   { "strValue",                  "ID člena" },
   { "strLongLabels",             "Dlhé návesti" },
   { "strMediumLabels",           "Stredné návesti" },
   { "strShortLabels",            "Krátke návesti" },
   { "strUse",                    "&Porovnať text v:" },
   { "strMatchCase",              "&Rozlišovať malé/VEĽKÉ" }, 
   { "orderFamily",               "{CHILDREN} pre {TV}" },
   { "familyOp0",                 "Podradené" },
   { "familyOp1",                 "Nadradený" },
   { "familyOp2",                 "Rovnocenné" },
   { "familyOp3",                 "Predchodcovia" },
   { "familyOp4",                 "Potomkovia" },
   { "familyOp5",                 "Prví predchodcovia" },
   { "familyOp6",                 "Poslední potomkovia" },
   { "CHILDREN",                  "&Vzťah: " },
   { "TV",                        "Č&len: " },
   { "introFamilyDlg",            "Vracia členy dimenzie, ktoré majú rodinný vzťah s iným členom dimenzie." },
   { "orderFamilyLevel",          "{BRANDS} v {TV}" },
   { "introFamilyLevelDlg",       "Vráti prvky dimenzie, ktoré majú vzťah úrovne k inému prvku dimenzie." },
   { "strCurrentSelection",       "Aktuálny výber" },
   { "strInclude",                "&Zahrnúť {0}" },
   { "orderSortCondition",        "{AMOUNT SOLD} {ASCENDING}" },
   { "longOrderSortCondition",    "Triediť podľa {STEP} ({HIERARCHY})" },
   { "sortDirAscending",          "Vzostupne" },   
   { "sortDirDescending",         "Zostupne" },    
   { "sortDirAZ",                 "Od A po Z" }, 
   { "sortDirZA",                 "Od Z po A" },
   { "sortDirEarliestLatest",     "Od najskoršieho po najneskoršie" },
   { "sortDirLatestEarliest",     "Od najneskoršieho po najskoršie" },
   { "sortByNameFormat",          "{0} názov" },
   { "sortByTimeSequence",        "Časová sekvencia" },
   { "sortEditDlgTitle",          "Upraviť kritérium triedenia" },   
   { "AMOUNT SOLD",               "&Triediť podľa:" },   
   { "ASCENDING",                 "&Smer:" },   
   { "FOR: JAN99",                " " },
   { "introCondSortDlg",          "Triedi členy dimenzie abecedne alebo pomocou zadaného kritéria triedenia, napríklad mernej jednotky." },

   { "orderMemberSortCondition",  "Premiestniť {TV} {BEFORE} {VCR}" }, 
   { "moveType0",                 "prvý" },
   { "moveType1",                 "posledný" },
   { "moveType2",                 "pred" },
   { "moveType3",                 "po" },
   { "memberSortEditDlgTitle",    "Upraviť presunutie" },
   { "TV",                        "Č&len:" }, 
   { "BEFORE",                    "&Pozícia:" },
   { "VCR",                       "Čl&en:" }, 
   { "Select members",            "Vybrať členy" },
   { "introMemberSortDlg",        "Triedi členy dimenzie uskutočnením premiestnenia jedného člena voči inému." },
   

   { "CONFIRM_REPLACE_HIERARCHY", "Pre každú dimenziu je povolená len jedna hierarchia. Chcete hierarchiu ''{0}'' nahradiť hierarchiou ''{1}''?" },
   { "CONFIRM_SWITCH_HIERARCHY", "Niektoré kroky dopytu nie sú kompatibilné s vybranou hierarchiou. Tieto kroky budú deaktivované. Chcete zmeniť hierarchiu napriek tomu?" },
   { "CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "Niektoré kroky dopytu nie sú kompatibilné s vybranou hierarchiou. Tieto kroky budú deaktivované, čo povedie k tomu, že nebudú aktivované žiadne kroky. Ak neaktivujete iné kroky, bude sa aplikovať predvolený krok. Chcete zmeniť hierarchiu napriek tomu?" },   
   { "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "Výpočet ''{0}'' nemožno pridať do dopytu, pretože nie je kompatibilný s vybranou hierarchiou ''{1}''." },
   { "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "Hierarchiu ''{0}'' nemožno pridať do dopytu, pretože nie je kompatibilná s vybranými výpočtami." },
   { "ERROR_MULTIPLE_HIERARCHIES", "Pre každú dimenziu možno vybrať len jednu hierarchiu." },

   { "saveSelectionDlgTitle",     "Uložiť výber ako" },
   { "New Saved Selection",       "Nový uložený výber" },
   { "Options:",                  "Voľby:" },
   { "Save steps",                "&Uložiť kroky" },
   { "Save steps 2",              "U&ložiť kroky" }, 
   { "Save members",              "Uložiť čl&eny" }, 
   { "Edit Saved Selection",      "Upraviť uložený výber - {0}" },
   
   { "WelcomePanelHeader", "Tento sprievodca umožňuje zadať obsah a rozloženie pohľadu uskutočnením týchto krokov." },
   { "WelcomePanelFirstRow", "1. Vyberte merné jednotky a dimenzie, ktoré sa majú zahrnúť do pohľadu." },
   { "WelcomePanelSecondRow", "2. Vyberte rozloženie, v ktorom sa budú organizovať dáta a návesti v pohľade." },
   { "WelcomePanelThirdRow", "3. Pre každú dimenziu vyberte prvky dimenzie na zahrnutie do pohľadu, a to zadaním názvov prvkov, podmienok na vyhľadanie prvkov alebo zadaním množiny prvkov z \"uloženého výberu\"." },
   { "noRelatedDimensionsError", "Z vybraných položiek nemožno vytvoriť dopyt. Vyberte aspoň jednu mernú jednotku a aspoň jednu dimenziu, ktorou je daná merná jednotka dimenzovaná." },
   { "unrelatedDimensionError1", "Žiadna merná jednotka v zozname \"Vybrané\" nie je dimenzovaná nasledujúcimi:" },
   { "unrelatedDimensionError2", "S aktuálnymi výbermi nemožno vytvoriť dopyt. Uvedená dimenzia bude automaticky odstránená zo zoznamu \"Vybrané\"." }, 
   { "unrelatedDimensionsError2", "S aktuálnymi výbermi nemožno vytvoriť dopyt. Uvedené dimenzie budú automaticky odstránené zo zoznamu \"Vybrané\"." },      
   { "noJoinPathError", "Vybraná položka {0} v dopyte má nekompatibilnú dimenzionalitu.  Skôr než budete pokračovať, pridajte alebo odstráňte položku {0}." },
   { "dimensionStepError1", "Neuskutočnili ste žiadne výbery pre nasledujúcu dimenziu:" },
   { "dimensionStepError2", "Voľbou OK akceptujete výbery predvolených hodnôt pre túto dimenziu." },
   { "dimensionsStepError1", "Neuskutočnili ste žiadne výbery pre nasledovné dimenzie:" },
   { "dimensionsStepError2", "Voľbou OK akceptujete výbery predvolených hodnôt pre tieto dimenzie." },
   { "DIMENSION_PANEL_INSERT_DEFAULT", "Pre dimenziu ''{0}'' ste nezadali žiadne výbery. Voľbou OK akceptujte predvolený krok." },
   { "hideError", "''{0}'' nie je možné skryť v dôsledku závislostí v rámci dopytu." }
  };
  
  /**
   * ListResourceBundle calls this the first time a key is looked up and builds its lookup map from
   * the returned pairs. Later calls to getString or getObject read from that map without calling
   * this method again. A key found neither here nor in any parent bundle makes getObject throw
   * MissingResourceException.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every caller gets the same rows.
    // Since the lookup is built only once per bundle instance, changing the array after the first
    // lookup would not affect that bundle's answers.
    return resources;
  }
}
