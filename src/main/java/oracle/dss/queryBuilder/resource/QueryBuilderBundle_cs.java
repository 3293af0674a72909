/*
 * Supplies the Czech text for a query-building wizard as one static table of key/value rows, which
 * the standard ResourceBundle machinery turns into lookups. ResourceBundle.getBundle picks this
 * class for a Czech locale by the _cs suffix on its name. Keys missing here are looked up in the
 * parent bundle, if the chain has one. Several values are patterns: some use numbered arguments
 * such as {0}, and some use named tokens such as {SALES} or {TOP} that also appear as keys in the
 * same table.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * Has no state of its own beyond the shared static table. ListResourceBundle does the work: on the
 * first lookup it calls getContents and copies each row into its own map, so later calls to
 * getString or getObject read that map and not the array.
 */
public class QueryBuilderBundle_cs extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the same static array on every call. Each row must be a two-element
   * pair with a String key first and a non-null value second. If a key is not a String, the
   * library's cast fails when the map is built. If either entry is null, that build throws
   * NullPointerException.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the table itself, not a copy. Any change made to the returned array before the first
    // lookup would show up in the map that ListResourceBundle builds.
    return (resources);
  }

  /**
   * Public so that calling code can name this key without retyping the literal. The same constant
   * is the key of the first row in the table, so looking it up gives the Czech text for an
   * unexpected error.
   */
  public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";
  /**
   * Holds message keys mapped to Czech strings. If a value is passed through
   * java.text.MessageFormat, {0}, {1} and {2} are filled from the arguments in order, and a
   * doubled apostrophe becomes one literal apostrophe. For example, measureFormat with the
   * argument Sales gives "Ukazatel Sales", and incompatibleHierarchy2 with A and B gives
   * "Hierarchii 'A' dimenze 'B' nelze přidat, …". The order templates instead hold named tokens in
   * braces. For example, orderTopBot holds {TOP}, {10} and {SALES}, and each of those is also a
   * key here whose value is a field label, such as "&Operátor: ". Keys like "10", ">" and "JAN 99"
   * must therefore stay exactly as written to match those tokens. Some values carry deliberate
   * whitespace: strColon has two trailing spaces and "FOR: JAN99" maps to a single space. When a
   * key appears more than once, the map keeps the row that comes later in the array.
   */
  static final Object[][] resources =
    {
      // Exceptions
      { EXC_UNEXPECTED_ERROR, "Vyskytla se neočekávaná chyba." }
      , { "titleQBDlg", "Průvodce tvorbou dotazu" }
      , { "titleWelcome", "Vítá vás Průvodce tvorbou dotazu" }
      , { "titleItems", "Položky" }
      , { "titleLayout", "Rozvržení" }
      , { "titleDimensions", "Dimenze" }
      , { "titleHiddenDimensions", "Skryté dimenze" }
      , { "strMore", "Více..." }
      , { "strNew", "Vytvořit..." }
      , { "lblSelectItems", "Když chcete přidat položky do dotazu, vyberte je ze seznamu dostupných položek a přesuňte je do seznamu vybraných." }
      , { "lblDimensions", "Dimenze dotazu:" }
      , { "lblMismatch", "Indikuje nekompatibilitu s vybranými položkami." }
      , { "chkAddDimensions", "A&utomaticky přidávat/odstraňovat dimenze" }
      , { "availableItems", "Dostupné položky" }
      , { "selectedItems", "Vybrané položky" }
      , { "measureFormat", "Ukazatel {0}" }
      , { "customMeasureFormat", "Vypočítaný ukazatel {0}" }
      , { "dimensionFormat", "Dimenze {0}" }
      , { "savedSelectionFormat", "Uložený výběr {0}" }
      , { "hierarchyFormat", "Hierarchie {0}" }
      , { "folderFormat", "Složka {0}" }
      , { "incompatibleCalculation", "Výpočet ''{0}'' nelze přidat, protože odkazuje na hierarchii ''{1}'' dimenze ''{2}'', která není s aktuálním dotazem kompatibilní." }
      , { "invalidCalculation", "Výpočet ''{0}'' nelze přidat z důvodu vnitřního problému s výpočtem." }
      , { "invalidUnknownCalculation", "Vybrané položky nelze přidat z důvodu vnitřního problému s výpočtem." }
      , { "incompatibleHierarchy2", "Hierarchii ''{0}'' dimenze ''{1}'' nelze přidat, protože tato hierarchie není kompatibilní s aktuálním dotazem." }
      , { "lblDim", "Dimenze:" }
      , { "lblChoose", "&Vybrat" }
      , { "lblChoose1", "Vybrat" }
      , { "lblFrom", "&Od:" }
      , { "lblChooseDim", "&Vyberte prvky pro každou dimenzi v pohledu." }
      , { "lblSpecify", "Zadejte, které {0} budou zahrnuty do dotazu volbou prvků, podmínek a uložených výběrů v seznamu Dostupné a jejich přesunutím do seznamu Vybrané." }
      , { "incompatibleHierarchy3", "Změnu na hierarchii ''{0}'' nelze provést, protože tato hierarchie není kompatibilní s aktuálním dotazem." }
      , { "tabbedChooseDimensions", "Vybrat dimenzi" }
      , { "tabbedChooseHierarchy", "Z hierarchie" }
      , { "wizardChooseHierarchy", "Vybrat {0} z hierarchie" }
      , { "strAdd", "Přidat" }
      , { "strKeep", "Zachovat" }
      , { "strRemove", "Odebrat" }
      , { "strVerboseAdd", "Potom přidat" }
      , { "strVerboseKeep", "Potom zachovat" }
      , { "strVerboseRemove", "Potom odstranit" }
      , { "strStartWith", "Začít s" }
      , { "strColon", ":  " }
      , { "titleSavedSelections", "Uložené výběry" }
      , { "strPickSavedSelection", "Zvolte uložený výběr, který byste chtěli použít." }
      , { "incompatibleHierarchy", "Uložený výběr ''{0}'' nelze přidat, protože nepoužívá hierarchii ''{1}''." }
      , { "invalidSelection", "Uložený výběr ''{0}'' nelze přidat z důvodu vnitřního problému s uloženým výběrem." }
      , { "invalidUnknownSelection", "Vybrané položky nelze přidat z důvodu vnitřního problému s uloženým výběrem." }
      , { "invalidLayout", "Uložený výběr ''{0}'' nelze přidat do dotazu s aktuálním rozvržením. Před použitím uloženého výběru ''{0}'' v dotazu přesuňte na jiné místo jednu či více následujících dimenzí:" }
      , { "titleMembers", "Prvky" }
      , { "strShow", "Zobrazit:" }
      , { "availableMembers", "Dostupné prvky" }
      , { "titleConditions", "Podmínky" }
      , { "strCondIntro", "Použít podmínku jako: " }
      , { "titleSteps", "Kroky" }
      , { "incompatibleStep", "Tento krok nelze přidat, protože není kompatibilní s některým výběrem v dotazu." }
      , { "strStep", "Krok" }
      , { "titlePreview", "Náhled" }
      , { "previewNotAvailable", "Náhled není dostupný." }
      , { "selectedMembers", "Vybrané prvky" }
      , { "expand", "Rozvinout všechny položky ve stromu" }
      , { "collapse", "Sbalit všechny položky ve stromu" }
      , { "find", "Hledat položku ve stromu" }
      , { "custommeasure", "Vytvořit uživatelský ukazatel" }
      , { "strAllLevels", "Všechny úrovně" }
      , { "strNoHierarchy", "Seznam" }
      , { "strLevelsAndHierarchy", "{0} v {1}" }
      , { "strHierarchyLevelPanelCaption", "Pro jakou hierarchii a úrovně {0} chcete podmínku použít?" }
      , { "strHierarchy", "hierarchie" }
      , { "titleLevels", "&Úrovně: " }
      , { "titleHierarchy", "H&ierarchie: " }
      , { "strAvailable", "Dostupné" }
      , { "strSelected", "Vybrané" }
      , { "strAll", "Vše" }
      , { "strNone", "Seznam" }
      , { "btnAdd", "Přidat vybranou položku(y)" }
      , { "btnRemove", "Odstranit vybranou položku(y)" }
      , { "strSortDialogTitle", "Seřadit prvky" }
      , { "sortCriteriaTitle", "Kritéria ř&azení:" }
      , { "strManualSortTitle", "P&otom přesunout:" }
      , { "sortHierarchyTxt", "S&eřadit uvnitř hierarchie" }
      , { "strSortStepAdd", "&Přidat..." }
      , { "strSortStepRemove", "&Odebrat" }
      , { "strSortStepEdit", "&Upravit" }
      , { "strSortStepAddManual", "Při&dat..." }
      , { "strSortStepRemoveManual", "Ode&brat" }
      , { "strSortStepEditManual", "U&pravit" }
      , { "strSortStepRemoveAll", "Od&stranit vše" }
      , { "strSortStepMoveUp", "Přesunout &nahoru" }
      , { "strSortStepMoveDown", "Přesunout do&lů" }
      , { "strSortMembersHierarchically", "Seřadit prvky &hierarchicky" }
      , { "strSortMembersBy", "Seřadit prvky &podle:" }
      , { "strSortAcrossParents", "A&plikovat kritéria mezi rodiči" }
      , { "introHiddenDimensions", "Ukazatele, které jste zvolili, jsou dimenzovány některými dimenzemi, které nejsou zobrazeny v dotazu. Které ukazatele chcete použít pro každou z těchto dimenzí při výpočtu hodnot ukazatelů v dotazu?" }
      , { "hiddenDimensionsColName", "Dimenze" }
      , { "hiddenMemberColName", "Použít" }
      , { "strXFromY", "{0} z {1}" }
      , { "strMembers", "Prvky" }
      , { "introMemberDlg", "Vrací vybrané prvky dimenze od {0}." }
      , { "EditMemberStep", "Upravit krok prvku" }
      , { "EmptyMemberStep", "Žádné prvky" }
      , { "titleStepEditDlg", "Upravit krok" }
      , { "titleCondEditDlg", "Upravit podmínku" }
      , { "titleCondition", "Splnění podmínky" }
      , { "titleValues", "Prvky" }
      , { "titleExceptionGroupNode", "Výjimka" }
      , { "titleTopBotGroupNode", "Nahoře/dole" }
      , { "titleRangeGroupNode", "Čas/Pořadí" }
      , { "titleHierarchyGroupNode", "Hierarchie" }
      , { "titleMatchGroupNode", "Shoda" }
      , { "enableStep", "Aktivovat krok" }
      , { "ACTION", "&Akce: " }
      , { "LEVEL", "&Úroveň/hierarchie: " }
      , { "titleQDR", "&Pro: " }
      , { "cmpTitleQDR", "P&ro: " }
      , { "hierLevelCaption", "&Úroveň" }
      , { "strQualify", "&Kvalifikovat..." }
      , { "strTwoMeasQualify", "K&valifikovat..." }
      , { "strQualify1", "Kvalifikovat..." }
      , { "formatQualify", "Kvalifikovat {0}" }
      , { "strSyncQDR", "Kvalifikovat &stejně jako Ukazatel 1" }
      , { "qdrIntroText", "Pro každou dimenzi vašeho dotazu zadejte hodnoty ''{0}'', na kterých si přejete založit svoji podmínku." }
      , { "qdrDlgTitle", "Kvalifikovat ukazatel - {0}" }
      , { "qdrColDimension", "Dimenze" }
      , { "qdrColVariable", "Proměnná" }
      , { "qdrColFixed", "Opraveno" }
      , { "qdrColSpecific", "Zahrnout {0} do" }
      , { "txtQDREach", "Každý {0}" }
      , { "txtQDRSelPage", "Vybraná stránka" }
      , { "titleOptions", "Volby" }
      , { "txtExcludeNA", "&Vyloučit chybějící hodnoty" }
      , { "txtExcludeZero", "Vy&loučit nuly" }
      , { "strPercent", "%" }

      , { "sampleStartText", "abc" }
      , { "sampleEndText", "xyz" }
      , { "strSeparator", ":" }

      , { "medCondOrder1", "{LEVEL}{:} {STEP}" }
      , { "medCondOrder2", "{STEP} ({LEVEL})" }

      , { "longCondOrder1", "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})" }
      , { "longCondOrder2", "{ACTION}{:} {STEP} ({LEVEL} v {HIERARCHY})" }

      , { "medCondNoLevelOrder", "{STEP}" }
      , { "longCondNoLevelOrder", "{ACTION}{:} {STEP} ({HIERARCHY})" }

      , { "strAbstractMeasure", "Ukazatel" }
      , { "strAbstractMeasure1", "Ukazatel1" }
      , { "strAbstractMeasure2", "Ukazatel2" }
      , { "strAbstractAttribute", "Atribut" }
      , { "strAbstractAttrValue", "Hodnota atributu" }
      , { "strAbstractFamilyValue", "Prvek" }
      , { "strAbstractRangeFromVal", "Prvek1" }
      , { "strAbstractRangeToVal", "Prvek2" }
      , { "NO_VALUE", "Žádná hodnota pro {0}." }
      , { "INVALID_VALUE", "Neplatná hodnota pro {0}." }
      , { "ENTER_VALUE", "Zadejte hodnotu." }
      , { "ENTER_NUMBER", "Zadejte číslo." }
      , { "ENTER_TEXT", "Zadejte text." }
      , { "ENTER_OFFSET", "Zadejte offset." }
      , { "orderTopBot", "{TOP} {10} podle {SALES}" }
      , { "topBotType0", "Horní" }
      , { "topBotType1", "Dolní" }
      , { "topBotType2", "Horní nebo dolní" }
      , { "topBotPercent", "%" }
      , { "introTopBottomDlg", "Vrátí specifikovaný počet prvků dimenzí podle pozice v ukazateli." }
      , { "SALES", "&Ukazatel: " }
      , { "TOP", "&Operátor: " }
      , { "10", "&Pozice: " }

      , { "orderTopBotSum", "Vytvářející {TOP} {12} % z {SALES}" }
      , { "topBotSumType0", "nahoře" }
      , { "topBotSumType1", "nejnižší" }
      , { "introTopBottomSumDlg", "Vrací prvky dimenzí, jejichž hodnoty jsou sečteny, aby bylo možné rozhodnout, zda tvoří určité procento ukazatele." }
      , { "12", "&Pozice %: " }
      , { "RANK", "pořadí" }
      , { "RANK_PERCENT_ENTER_VALUE", "Zadejte číslo mezi 0 a 100." }

      , { "orderMeasVal", "{SALES} {>} {10000.0}" }
      , { "measValOpSymbol0", ">" }
      , { "measValOpSymbol1", "<" }
      , { "measValOpSymbol2", ">=" }
      , { "measValOpSymbol3", "<=" }
      , { "measValOpSymbol4", "=" }
      , { "measValOpSymbol5", "!=" }
      , { "measValOpSymbolAndDesc0", "větší než (>)" }
      , { "measValOpSymbolAndDesc1", "menší než (<)" }
      , { "measValOpSymbolAndDesc2", "větší než nebo rovno (>=)" }
      , { "measValOpSymbolAndDesc3", "menší než nebo rovno (<=)" }
      , { "measValOpSymbolAndDesc4", "rovno (=)" }
      , { "measValOpSymbolAndDesc5", "není rovno (!=)" }
      , { "measValOpSymbolAndDesc6", "po (>)" }
      , { "measValOpSymbolAndDesc7", "před (<)" }
      , { "measValOpSymbolAndDesc8", "v nebo po (>=)" }
      , { "measValOpSymbolAndDesc9", "v nebo před (<=)" }
      , { "measValBoolItem0", "pravda" }
      , { "measValBoolItem1", "nepravda" }
      , { ">", "&Operátor: " }
      , { "10000.0", "&Hodnota: " }
      , { "introMeasValDlg", "Vrátí prvky dimenzí porovnáním hodnot dat v ukazateli s hodnotou." }
      , { "orderMeasValRange", "{SALES} {BETWEEN} {100.0} a {200.0}" }
      , { "measValRangeOp0", "mezi" }
      , { "measValRangeOp1", "není mezi" }
      , { "BETWEEN", "&Operátor: " }
      , { "100.0", "Hodnota &1: " }
      , { "200.0", "Hodnota &2: " }
      , { "introMeasValRangeDlg", "Vrátí prvky dimenze, které spadají do rozsahu hodnot dat v ukazateli." }
      , { "VALUE_1", "hodnota 1" }
      , { "VALUE_2", "hodnota 2" }

      , { "orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}" }
      , { "twoMeasOpSymbol0", ">" }
      , { "twoMeasOpSymbol1", "<" }
      , { "twoMeasOpSymbol2", ">=" }
      , { "twoMeasOpSymbol3", "<=" }
      , { "twoMeasOpSymbol4", "=" }
      , { "twoMeasOpSymbol5", "!=" }
      , { "twoMeasOpSymbolAndDesc0", "větší než (>)" }
      , { "twoMeasOpSymbolAndDesc1", "menší než (<)" }
      , { "twoMeasOpSymbolAndDesc2", "větší než nebo rovno (>=)" }
      , { "twoMeasOpSymbolAndDesc3", "menší než nebo rovno (<=)" }
      , { "twoMeasOpSymbolAndDesc4", "rovno (=)" }
      , { "twoMeasOpSymbolAndDesc5", "není rovno (!=)" }
      , { "twoMeasOpSymbolAndDesc6", "po (>)" }
      , { "twoMeasOpSymbolAndDesc7", "před (<)" }
      , { "twoMeasOpSymbolAndDesc8", "v nebo po (>=)" }
      , { "twoMeasOpSymbolAndDesc9", "v nebo před (<=)" }
      , { "strMeasure1", "Ukazatel &1: " }
      , { "COSTS", "Ukazatel &2: " }
      , { "twoMeasNumOffset", "Offse&t: " }
      , { "introTwoMeasNumDlg", "Vrátí prvky dimenze porovnáním hodnot dat v jednom ukazateli s hodnotami dat v druhém ukazateli." }
      , { "twoMeasNumOp0", "+" }
      , { "twoMeasNumOp1", "-" }
      , { "twoMeasNumOp2", "*" }
      , { "twoMeasNumOp3", "/" }
      , { "orderTwoMeasNumRange", "{SALES} {WITHIN} {15} z {COSTS}" }
      , { "twoMeasNumRangeOp0", "uvnitř" }
      , { "twoMeasNumRangeOp1", "není uvnitř" }
      , { "twoMeasNumRangePercent", "%" }
      , { "WITHIN", "&Operátor: " }
      , { "15", "Roz&sah: " }
      , { "introTwoMeasNumRangeDlg", "Vrátí prvky dimenze podle toho, zda jsou nebo nejsou hodnoty dat jednoho ukazatele ve specifikovaném rozsahu hodnot dat jiného ukazatele." }
      , { "RANGE", "rozsah" }

      , { "orderAll", "{BRANDS}" }
      , { "introAllDlg", "Vrací všechny prvky dimenze, které patří do jedné či více úrovní hierarchie." }
      , { "orderAttribute", "{COLOR} {=} {RED}" }
      , { "attributeOpSymbol0", "=" }
      , { "attributeOpSymbol1", "!=" }
      , { "attributeOpSymbolAndDesc0", "rovno (=)" }
      , { "attributeOpSymbolAndDesc1", "není rovno (!=)" }
      , { "COLOR", "A&tribut: " }
      , { "=", "&Operátor: " }
      , { "RED", "&Hodnota: " }
      , { "attributeMembersLabel", "''{0}'' &Hodnoty atributu:" }
      , { "selectValue", "Vybrat hodnotu" }
      , { "selectValues", "Vybrat hodnoty" }
      , { "introAttributeDlg", "Vrací prvky dimenze, které se shodují v určité hodnotě atributu, například v barvě nebo velikosti." }
      , { "orderRange", "Od {JAN 99} do {APRIL 99}" }
      , { "JAN 99", "&Začátek: " }
      , { "APRIL 99", "&Konec: " }
      , { "introRangeDlg", "Vrací určitý rozsah prvků dimenze na konkrétní úrovni hierarchie." }
      , { "orderFirstLast", "{LAST} {3} {BRANDS}" }
      , { "firstLastType0", "První" }
      , { "firstLastType1", "Poslední" }
      , { "LAST", "P&rvní/poslední: " }
      , { "3", "&Počet: " }
      , { "BRANDS", "Úr&oveň/hierarchie: " }
      , { "introFirstLastDlg", "Vrací zadaný počet prvních nebo posledních prvků dimenze na jedné či více úrovních hierarchie." }

      , { "orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}" }
      , { "rangeTimeOp0", "počínaje" }
      , { "rangeTimeOp1", "konče" }
      , { "rangeTimeOp2", "před" }
      , { "rangeTimeOp3", "po" }
      , { "6", "&Počet: " }
      , { "MONTHS", "&Typ časového období: " }
      , { "STARTING WITH", "&Operátor: " }
      , { "FEB 99", "Časové &období: " }
      , { "introRangeTimeDlg", "Vrací zadaný počet prvků dimenze, které spadají do určitého časového rozsahu." }

      , { "orderMatch", "Název {CONTAINS} {ABC}" }
      , { "matchOp0", "obsahuje" }
      , { "matchOp1", "začíná na" }
      , { "matchOp2", "končí" }
      , { "matchOp3", "odpovídá" }
      , { "matchOp4", "neodpovídá" }
      , { "matchText", "abc" }
      , { "CONTAINS", "&Operátor: " }
      , { "ABC", "&Text: " }
      , { "introMatchDlg", "Vrátí prvky dimenze, jejichž názvy obsahují, začínají, končí nebo se přesně shodují se specifikovaným řetězcem znaků." }
      , { "strAny", "Jakýkoli popisek" }
      , { "strValue", "ID prvku" }
      , { "strLongLabels", "Dlouhé popisky" }
      , { "strMediumLabels", "Střední popisky" }
      , { "strShortLabels", "Krátké popisky" }
      , { "strUse", "&Shoda textu v: " }
      , { "strMatchCase", "&Rozlišovat malá a velká písmena" }

      , { "orderFamily", "{CHILDREN} z {TV}" }
      , { "familyOp0", "Podřízení (children)" }
      , { "familyOp1", "Nadřízený" }
      , { "familyOp2", "Příbuzní" }
      , { "familyOp3", "Předchůdci" }
      , { "familyOp4", "Následníci" }
      , { "familyOp5", "První předchůdci" }
      , { "familyOp6", "Poslední následníci" }
      , { "CHILDREN", "&Vztah: " }
      , { "TV", "&Prvek: " }
      , { "introFamilyDlg", "Vrací prvky dimenze, které mají příbuzenský vztah s jiným prvkem dimenze." }
      , { "orderFamilyLevel", "{BRANDS} v {TV}" }
      , { "introFamilyLevelDlg", "Vrací prvky dimenze, které leží na stejné úrovni s jiným prvkem dimenze." }

      , { "strCurrentSelection", "Aktuální výběr" }
      , { "strInclude", "&Zahrnout {0}" }
      , { "orderSortCondition", "{AMOUNT SOLD} {ASCENDING}" }
      , { "longOrderSortCondition", "Seřadit podle {STEP} ({HIERARCHY})" }
      , { "sortDirAscending", "Vzestupně" }
      , { "sortDirDescending", "Sestupně" }
      , { "sortDirAZ", "A až Z" }
      , { "sortDirZA", "Z až A" }
      , { "sortDirEarliestLatest", "Od nejstarších k nejnovějším" }
      , { "sortDirLatestEarliest", "Od nejnovějších k nejstarším" }
      , { "sortByNameFormat", "{0} název" }
      , { "sortByTimeSequence", "Časová posloupnost" }
      , { "sortEditDlgTitle", "Upravit kritérium řazení" }
      , { "AMOUNT SOLD", "Seřadi&t podle:" }
      , { "ASCENDING", "&Směr:" }
      , { "FOR: JAN99", " " }
      , { "introCondSortDlg", "Seřadí prvky dimenze abecedně nebo pomocí specifikovaného kritéria třídění, jako je ukazatel." }
      , { "orderMemberSortCondition", "Přesunout {TV} {BEFORE} {VCR}" }
      , { "moveType0", "první" }
      , { "moveType1", "poslední" }
      , { "moveType2", "před" }
      , { "moveType3", "po" }
      , { "memberSortEditDlgTitle", "Upravit přesun" }
      , { "TV", "&Prvek:" }
      , { "BEFORE", "&Poloha:" }
      , { "VCR", "Pr&vek:" }
      , { "Select members", "Vybrat prvky" }
      , { "introMemberSortDlg", "Seřadí prvky dimenze tak, že provede přesun jednoho prvku vůči druhému." }
      , { "CONFIRM_REPLACE_HIERARCHY", "Pro každou dimenzi je povolena pouze jedna hierarchie. Chcete zaměnit hierarchii ''{0}'' za hierarchii ''{1}''?" }
      , { "CONFIRM_SWITCH_HIERARCHY", "Některé kroky dotazu nejsou kompatibilní s vybranou hierarchií. Tyto kroky nebudou provedeny. Stále ještě chcete změnit hierarchii?" }
      , { "CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "Některé kroky dotazu nejsou kompatibilní s vybranou hierarchií. Tyto kroky nebudou provedeny, v důsledku čehož nebudou provedeny žádné kroky. Jestliže další kroky nepovolíte, bude použit výchozí krok. Stále ještě chcete změnit hierarchii?" }
      , { "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "Výpočet ''{0}'' nelze zařadit do dotazu, protože není kompatibilní s vybranou hierarchií ''{1}''." }
      , { "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "Hierarchii ''{0}'' nelze zařadit do dotazu, protože není kompatibilní s vybranými výpočty." }
      , { "ERROR_MULTIPLE_HIERARCHIES", "Pro každou dimenzi může být vybrána jen jedna hierarchie." }
      , { "saveSelectionDlgTitle", "Uložit výběr jako" }
      , { "New Saved Selection", "Nový uložený výběr" }
      , { "Options:", "Volby:" }
      , { "Save steps", "&Uložit kroky" }
      , { "Save steps 2", "U&ložit kroky" }
      , { "Save members", "Uložit &prvky" }
      , { "Edit Saved Selection", "Upravit uložený výběr - {0}" }
      , { "WelcomePanelHeader", "Tento průvodce umožňuje specifikovat obsah a rozvržení pohledu provedením těchto kroků." }
      , { "WelcomePanelFirstRow", "1. Vyberte ukazatele a dimenze, které mají být zahrnuty v pohledu." }
      , { "WelcomePanelSecondRow", "2. Vyberte rozvržení, ve kterém jsou data a popisky organizovány na pohledu." }
      , { "WelcomePanelThirdRow", "3. Pro každou dimenzi vyberte prvky dimenze, které budou začleněny do pohledu, buď zadáním jejich názvů, podmínek pro jejich vyhledání nebo sady prvků \"uložený výběr\"." }
      , { "noRelatedDimensionsError", "Z vybraných položek nemůžete vytvořit dotaz. Vyberte alespoň jeden ukazatel a alespoň jednu dimenzi, podle které je ukazatel dimenzován." }
      , { "unrelatedDimensionError1", "Žádný ukazatel v seznamu Vybrané není dimenzován podle následujících:" }
      , { "unrelatedDimensionError2", "S aktuálními výběry nelze dotaz vytvořit. Uvedená dimenze bude ze seznamu Vybrané automaticky odstraněna." }
      , { "unrelatedDimensionsError2", "S aktuálními výběry nelze dotaz vytvořit. Uvedené dimenze budou ze seznamu Vybrané automaticky odstraněny." }
      , { "noJoinPathError", "Vybraný {0} v dotazu má nekompatibilní dimenzionalitu.  Než budete pokračovat, přidejte nebo odeberte {0}." }
      , { "dimensionStepError1", "Pro následující dimenzi jste neprovedli žádné výběry:" }
      , { "dimensionStepError2", "Klepnutím na tlačítko OK potvrdíte výchozí výběry pro tuto dimenzi." }
      , { "dimensionsStepError1", "Pro následující dimenze jste neprovedli žádné výběry:" }
      , { "dimensionsStepError2", "Klepnutím na tlačítko OK potvrdíte výchozí výběry pro tyto dimenze." }
      , { "DIMENSION_PANEL_INSERT_DEFAULT", "V dimenzi ''{0}'' jste neprovedli žádné výběry. Volbou OK potvrďte použití výchozího kroku." }
      , { "hideError", "Nelze skrýt ''{0}'' z důvodu závislostí v rámci dotazu." }
  };


}
