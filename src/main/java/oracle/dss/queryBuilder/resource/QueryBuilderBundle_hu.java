/*
 * Supplies the Hungarian user-interface text for a query wizard as a fixed table of key/value
 * pairs. The pairs cover dialog titles, labels, error and confirmation messages, and condition
 * templates. The table is read through the standard `ListResourceBundle` contract: `getContents`
 * hands back the static `resources` array, and the base class turns it into key lookups. The `_hu`
 * suffix on the class name lets `ResourceBundle.getBundle` pick this table for a Hungarian locale.
 * Any key absent here is looked up in the parent bundle instead. Several template values hold
 * brace tokens such as `{SALES}` or `{TOP}`, which match keys of label entries in the same table.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * 
 * resources for Query Builder Hungarian Version
 */

public class QueryBuilderBundle_hu extends ListResourceBundle
{
  /**
   * Key of the first entry in the table, exposed as a public constant so callers can look up the
   * generic error text by name rather than by repeating the literal. Its value is a key, not the
   * displayed message; the Hungarian text is paired with it inside `resources`. Changing this
   * string changes the lookup key, so every bundle sharing this base name must use the same key
   * for the lookup to keep resolving.
   */
  public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";    //$NON-NLS-1$

 
  /**
   * @see java.util.ListResourceBundle#getContents
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a new one, so every call yields the same object.
    // `ListResourceBundle` reads this array to build its key lookup, and `getString` with a key
    // then returns the paired value. The pairs are fixed at class load, so the result never
    // depends on any state of the instance.
    return resources;
  }
 
  /**
   * Each inner array is a pair: the key string first, then its value. Values with numbered
   * placeholders such as `{0}` and doubled apostrophes follow `MessageFormat` pattern syntax. For
   * example, formatting `incompatibleHierarchy3` with the argument `Naptár` yields "Nem válthat
   * a(z) 'Naptár' hierarchiára…", because `''` collapses to one apostrophe. Tokens like `{SALES}`
   * or `{LEVEL}` are not numbers, so these templates cannot go through `MessageFormat`, which
   * accepts only numeric argument indexes. Adjacent literals joined with `+` are constant
   * expressions and form a single value. Keys with `&` before a letter mark that letter within the
   * label.
   */
  static final Object[][] resources = 
  {
  
    { EXC_UNEXPECTED_ERROR, "Váratlan hiba történt." },             //$NON-NLS-1$
    { "titleQBDlg","Lekérdezés varázsló" },                         //$NON-NLS-1$
    { "titleWelcome", "Üdvözli a Lekérdezés varázsló" },            //$NON-NLS-1$
    { "titleItems", "Elemek" },                                     //$NON-NLS-1$
    { "titleLayout", "Elrendezés" },                                 //$NON-NLS-1$
    { "titleDimensions", "Dimenziók" },                             //$NON-NLS-1$
    { "titleHiddenDimensions", "Rejtett dimenziók" },               //$NON-NLS-1$
    { "strMore", "További..." },				  //$NON-NLS-1$
    { "strNew", "Új..." },				  //$NON-NLS-1$
    { "lblSelectItems", "Elemeket úgy adhat a lekérdezéshez, ha az Elérhető listán kiválasztja, és a Kijelölt listára helyezi őket." },   //$NON-NLS-1$
    { "lblDimensions", "Lekérdezés dimenziói:" },                         //$NON-NLS-1$
    { "lblMismatch", "A kijelölt elemeknek meg nem felelő elem jelölése." },                   //$NON-NLS-1$
    { "chkAddDimensions", "&Dimenziók automatikus felvétele/eltávolítása" },               //$NON-NLS-1$
    { "availableItems", "Választható elemek" },                         //$NON-NLS-1$
    { "selectedItems", "Kijelölt elemek" },                           //$NON-NLS-1$
    { "measureFormat", "Mérőszám {0}" },                                       //$NON-NLS-1$
    { "customMeasureFormat", "Számított mérőszám {0}" },                                       //$NON-NLS-1$
    { "dimensionFormat", "{0} dimenzió" },                                       //$NON-NLS-1$
    { "savedSelectionFormat",    "Mentett kiválasztás {0}" },               //$NON-NLS-1$
    { "hierarchyFormat",     "Hierarchia {0}" },                                 //$NON-NLS-1$
    { "folderFormat",        "Mappa {0}" },                                       //$NON-NLS-1$
    { "incompatibleCalculation", "Nem veheti fel a(z) ''{0}'' számítást, mert a(z) ''{2}'' dimenzió ''{1}'' hierarchiájára hivatkozik, amely azonban nem kompatibilis az aktuális lekérdezéssel."},  //$NON-NLS-1$
    { "invalidCalculation", "A(z) ''{0}'' számítás a hozzá kapcsolódó belső hiba miatt nem vehető fel."}, //$NON-NLS-1$
    { "invalidUnknownCalculation", "A számítással kapcsolatos belső hiba miatt a kijelölt elemek nem vehetők fel."}, //$NON-NLS-1$
    { "incompatibleHierarchy2", "Nem veheti fel a(z) ''{1}'' dimenzió ''{0}'' hierarchiáját, mert a hierarchia nem kompatibilis az aktuális " + "lekérdezéssel."},   //$NON-NLS-1$
    { "lblDim", "Dimenzió:" },                              //$NON-NLS-1$
    { "lblChoose", "&Kiválasztás" },                    //$NON-NLS-1$
    { "lblChoose1", "Kiválasztás" },                    //$NON-NLS-1$ //no &
    { "lblFrom", "&Innen:" },                                   //$NON-NLS-1$
    { "lblChooseDim", "&Válassza ki a saját nézetében az egyes dimenziók elemeit." },   //$NON-NLS-1$
    { "lblSpecify", "Adja meg, mely {0} elemek szerepeljenek a lekérdezésben: a Választható elemek listájából válassza ki az elemeket, feltételeket és a mentett kiválasztásokat és helyezze át őket a Kijelölt elemek listájára." },   //$NON-NLS-1$
    { "incompatibleHierarchy3", "Nem válthat a(z) ''{0}'' hierarchiára, mivel az nem kompatibilis az aktuális lekérdezéssel." },  //$NON-NLS-1$
    { "tabbedChooseDimensions", "Dimenzió kiválasztása" },                            //$NON-NLS-1$
    { "tabbedChooseHierarchy", "Hierarchiából" },                           //$NON-NLS-1$
    { "wizardChooseHierarchy", "Válassza ki a hierarchiából a következőt: {0}" },             //$NON-NLS-1$
     { "strAdd", "Hozzáadás" },                              //$NON-NLS-1$
     { "strKeep", "Megtartás" },                             //$NON-NLS-1$
     { "strRemove", "Eltávolítás" },                         //$NON-NLS-1$
     { "strVerboseAdd", "Aztán hozzáadás" },             //$NON-NLS-1$
     { "strVerboseKeep", "Aztán megtartás" },            //$NON-NLS-1$
     { "strVerboseRemove", "Aztán eltávolítás" },        //$NON-NLS-1$
    { "strStartWith",           "Kezdő lépés" },        //$NON-NLS-1$
    { "strColon",               ":  " },                            //$NON-NLS-1$    
    { "titleSavedSelections", "Mentett kijelölések" },    //$NON-NLS-1$        
    { "strPickSavedSelection", "Válassza ki a használni kívánt mentett kiválasztást." },    //$NON-NLS-1$        
    { "incompatibleHierarchy", "A(z) ''{0}'' mentett kiválasztást nem lehet hozzáadni, mivel nem a(z) ''{1}'' hierarchiát használja." },       //$NON-NLS-1$  
    { "invalidSelection",    "A(z) ''{0}'' mentett kiválasztás a hozzá kapcsolódó belső hiba miatt nem vehető fel." },  //$NON-NLS-1$
    { "invalidUnknownSelection", "A mentett kiválasztás kapcsolatos belső hiba miatt a kiválasztott elemek nem vehetők fel." },       //$NON-NLS-1$ 
    { "invalidLayout", "A jelenlegi elrendezésben nem lehet a(z) ''{0}'' mentett kiválasztást hozzáadni a lekérdezéshez. Helyezze át a következő dimenziókat vagy azok egyikét az elrendezés más helyére, mielőtt a(z) ''{0}'' mentett kiválasztást használná a lekérdezésben:" },       //$NON-NLS-1$ 
    { "titleMembers",   "Elemek" },            //$NON-NLS-1$
    { "strShow", "Megjelenítés:" },            //$NON-NLS-1$
    { "availableMembers",              "Választható elemek"},    //$NON-NLS-1$    
    { "titleConditions",                    "Feltételek"},    //$NON-NLS-1$  
    { "strCondIntro",       "Ilyen feltétel használata: "},    //$NON-NLS-1$    
    { "titleSteps", "Lépések"},    //$NON-NLS-1$   
    { "incompatibleStep",                   "Nem veheti fel ezt a lépést, mivel az nem kompatibilis a lekérdezésben szereplő egyik kiválasztással." },    //$NON-NLS-1$   
    { "strStep", "Lépés" },                //$NON-NLS-1$
    { "titlePreview", "Előnézet"},    //$NON-NLS-1$   
    { "previewNotAvailable", "Az előnézet nem érhető el."},    //$NON-NLS-1$   
    { "selectedMembers", "Kiválasztott elemek"},    //$NON-NLS-1$   
    { "expand", "A fa összes elemének kibontása"},    //$NON-NLS-1$    
    { "collapse", "A fa összes elemének becsukása"},    //$NON-NLS-1$   
    { "find", "Elem keresése a fában"},    //$NON-NLS-1$    
    { "custommeasure", "Egyéni mérőszám létrehozása"},    //$NON-NLS-1$    
    { "strAllLevels","Minden szint"},
    { "strNoHierarchy","Lista"},
    { "strLevelsAndHierarchy","{0} a következőben: {1}"},
    { "strHierarchyLevelPanelCaption", "{0} melyik hierarchiájára és szintjeire vonatkozzon a feltétel?" },
    { "strHierarchy",   "hierarchia" },
    { "titleLevels", "&Szintek: " },
    { "titleHierarchy",  "H&ierarchia: " },
    { "strAvailable", "Választható" },     //no &
    { "strSelected",  "Kijelölt" },      //no &
    { "strAll", "Mind" }, //no &
    { "strNone", "Lista" },                                //no &
    { "btnAdd",            "Kiválasztott elem(ek) hozzáadása" },//no &
    { "btnRemove",         "Kiválasztott elem(ek) törlése" },   //no &    
    { "strSortDialogTitle", "Elemek rendezése"},
    { "sortCriteriaTitle", "Rendezési &feltételek:" },            
    { "strManualSortTitle", "Az&után áthelyezés:" },           
    { "sortHierarchyTxt", "&Rendezés hierarchián belül" },
    { "strSortStepAdd", "&Hozzáadás..." },	                    
    { "strSortStepRemove", "&Eltávolítás" },                 
    { "strSortStepEdit", "&Szerkesztés" },		  //$NON-NLS-1
    { "strSortStepAddManual", "H&ozzáadás..." },	      //$NON-NLS-1
    { "strSortStepRemoveManual","El&távolítás" },                 //$NON-NLS-1$
    { "strSortStepEditManual", "Sz&erkesztés" },       //$NON-NLS-1
    { "strSortStepRemoveAll", "Mind&et törli" },              //$NON-NLS-1$       
    { "strSortStepMoveUp", "Fel&jebb helyez" },                 //$NON-NLS-1$
    { "strSortStepMoveDown",    "Le&jjebb helyez" },           //$NON-NLS-1    
    { "strSortMembersHierarchically", "Elemek ren&dezése hierarchikusan" },             //$NON-NLS-1$
    { "strSortMembersBy", "Elemek &rendezésének szempontja" },                    //$NON-NLS-1$
    { "strSortAcrossParents", "&Kritériumok alkalmazása szülőknél" },           //$NON-NLS-1$
    { "introHiddenDimensions",         "A választott mérőszámok olyan dimenziókhoz tartoznak, amelyek a lekérdezésben nem szerepelnek. " + "Mit fog használni ezek helyett a dimenziók helyett a mérőszámok értékének kiszámításához a lekérdezésben?" },    //$NON-NLS-1$
    { "hiddenDimensionsColName", "Dimenzió" },                    //$NON-NLS-1$
    { "hiddenMemberColName", "Használat" },                      //$NON-NLS-1$
    { "strXFromY",    "A(z) {1} közül ezt: {0}" },      //$NON-NLS-1$ 
    { "strMembers",   "Elemek" },      //$NON-NLS-1$ 
    { "introMemberDlg", "A kijelölt dimenzióelemeket adja vissza a következőből: {0}." }, //$NON-NLS-1$ 
    { "EditMemberStep", "Elem lépés szerkesztése" }, //$NON-NLS-1$ 
    { "EmptyMemberStep",  "Nincs elem"},    //$NON-NLS-1$
    { "titleStepEditDlg", "Lépés szerkesztése"}, //$NON-NLS-1$
    { "titleCondEditDlg",  "Feltétel szerkesztése"}, //$NON-NLS-1$
    { "titleCondition", "Feltétel kielégítése"},    //$NON-NLS-1$ 
    { "titleValues",           "Elemek"},                   //$NON-NLS-1$ 
    { "titleExceptionGroupNode", "Kivétel"},   //$NON-NLS-1$    
    { "titleTopBotGroupNode", "Felső/alsó"},   //$NON-NLS-1$   
    { "titleRangeGroupNode", "Idő/sorrend"},   //$NON-NLS-1$   
    { "titleHierarchyGroupNode", "Hierarchia"},   //$NON-NLS-1$   
    { "titleMatchGroupNode",          "Egyezés"},          //$NON-NLS-1$       
    { "enableStep", "Lépés engedélyezése"}, //$NON-NLS-1$   
    { "ACTION",    "&Művelet: "}, //$NON-NLS-1$   
    { "LEVEL",     "Szint/&hierarchia: "},    //$NON-NLS-1$ 
    { "titleQDR",  "&Ehhez: "},  //$NON-NLS-1$ 
    { "cmpTitleQDR",  "Ehh&ez: " },  //$NON-NLS-1$ 
    { "hierLevelCaption",  "&Szint" },            //$NON-NLS-1$ 
    { "strQualify",  "&Megadás..." }, //$NON-NLS-1$ 
    { "strTwoMeasQualify",  "M&egadás..." },                   //$NON-NLS-1$ 
    { "strQualify1",  "Megadás..."},                   //$NON-NLS-1$ 
    { "formatQualify", "{0} megadása" },                   //$NON-NLS-1$ 
    { "strSyncQDR",  "Megadás az &1-es mérőszámmal azonos módon" }, //$NON-NLS-1$ 
    { "qdrIntroText",  "A lekérdezésben szereplő dimenziókhoz adja meg, hogy milyen ''{0}'' értékeken alapuljon a feltétel." }, //$NON-NLS-1$ 
    { "qdrDlgTitle",  "Mérőszám megadása - {0}" }, //$NON-NLS-1$ 
    { "qdrColDimension",  "Dimenzió" }, //$NON-NLS-1$ 
    { "qdrColVariable",  "Változó" }, //$NON-NLS-1$ 
    { "qdrColFixed",  "Rögzített" }, //$NON-NLS-1$ 
    { "qdrColSpecific",  "{0} belefoglalása ebbe:" }, //$NON-NLS-1$ 
    { "txtQDREach",  "Minden {0}" }, //$NON-NLS-1$ 
    { "txtQDRSelPage",  "Kijelölt oldal" }, //$NON-NLS-1$ 
    { "titleOptions",  "Beállítások" }, //$NON-NLS-1$ 
    { "txtExcludeNA",  "&Hiányzó értékek kizárása" }, //$NON-NLS-1$ 
    { "txtExcludeZero",  "N&ullák kizárása" }, //$NON-NLS-1$ 
    { "strPercent",            "%"},          //$NON-NLS-1$ 
    {"sampleStartText",       "abc"},    //$NON-NLS-1$ 
    {"sampleEndText",         "xyz"},    //$NON-NLS-1$ 
    { "strSeparator",       ":" }, //$NON-NLS-1$
    {  "medCondOrder1",    "{LEVEL}{:} {STEP}"},                         //$NON-NLS-1$ 
    {  "medCondOrder2",    "{STEP} ({LEVEL})"},                         //$NON-NLS-1$ 
    {  "longCondOrder1",   "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"},    //$NON-NLS-1$ 
    {  "longCondOrder2",   "{ACTION}{:} {STEP} ({LEVEL} a következőben: {HIERARCHY})"},    //$NON-NLS-1$ 
    {  "medCondNoLevelOrder", "{STEP}"},                        //$NON-NLS-1$ 
    {  "longCondNoLevelOrder", "{ACTION}{:} {STEP} ({HIERARCHY})"},    //$NON-NLS-1$ 
    {  "strAbstractMeasure",    "Mérőszám"},                        //$NON-NLS-1$ 
    {  "strAbstractMeasure1",    "1. mérőszám"},                         //$NON-NLS-1$ 
    {  "strAbstractMeasure2",    "2. mérőszám"},                         //$NON-NLS-1$ 
    {  "strAbstractAttribute",   "Attribútum"},    //$NON-NLS-1$ 
    {  "strAbstractAttrValue",   "Attribútumérték"},                         //$NON-NLS-1$ 
    {  "strAbstractFamilyValue",   "Elem"},                         //$NON-NLS-1$ 
    {  "strAbstractRangeFromVal",    "elem1"},                         //$NON-NLS-1$ 
    {  "strAbstractRangeToVal",    "elem2"},                         //$NON-NLS-1$ 
    {  "NO_VALUE", "Hiányzik {0} értéke." },                          //$NON-NLS-1$ 
    {  "INVALID_VALUE", "{0} értéke érvénytelen." },                  //$NON-NLS-1$ 
    {  "ENTER_VALUE",   "Adjon meg egy értéket."},                         //$NON-NLS-1$
     {  "ENTER_NUMBER",   "Adjon meg egy számot."},                         //$NON-NLS-1$
     {  "ENTER_TEXT", "Írja be a szöveget."},                         //$NON-NLS-1$
     {  "ENTER_OFFSET",   "Adjon meg egy eltolási értéket."},                         //$NON-NLS-1$
    {  "orderTopBot",  "{SALES} alapján {TOP} {10}"},                         //$NON-NLS-1$
    {  "topBotType0",  "felső"},                         //$NON-NLS-1$
    {  "topBotType1",  "alsó"},                         //$NON-NLS-1$
    {  "topBotType2",  "Felső vagy alsó"},                         //$NON-NLS-1$
    {  "topBotPercent",  "%"},                         //$NON-NLS-1$
    { "introTopBottomDlg", "Mérőszámon belüli rangsor alapján meghatározott számú dimenzióelemet ad vissza." },          //$NON-NLS-1$
    { "SALES",  "&Mérőszám: " },                         //$NON-NLS-1$
    { "TOP",  "&Operátor: " },                         //$NON-NLS-1$
    { "10",    "&Rangsor: " },                         //$NON-NLS-1$
    { "orderTopBotSum",  "{SALES} {TOP} {12} %-a"},                         //$NON-NLS-1$
    { "topBotSumType0", "felső"},                               //$NON-NLS-1$
    { "topBotSumType1", "alsó"},                               //$NON-NLS-1$
    { "introTopBottomSumDlg", "Olyan dimenzióelemeket ad vissza, amelyek kombinált érékei összeadva egy mérőszám bizonyos százalékát teszik ki." },                               //$NON-NLS-1$
    { "12",  "&Rangsor %: " },                               //$NON-NLS-1$
    { "RANK",  "rangsor" },                               //$NON-NLS-1$
   { "RANK_PERCENT_ENTER_VALUE", "0 és 100 közötti számot adjon meg." },                               //$NON-NLS-1$
   { "orderMeasVal",  "{SALES} {>} {10000.0}" },                               //$NON-NLS-1$
   { "measValOpSymbol0",  ">" },                               //$NON-NLS-1$
   { "measValOpSymbol1",  "<" },                               //$NON-NLS-1$
   { "measValOpSymbol2",  ">=" },                               //$NON-NLS-1$
   { "measValOpSymbol3",  "<=" },                               //$NON-NLS-1$
   { "measValOpSymbol4",  "=" },                               //$NON-NLS-1$
   { "measValOpSymbol5",  "!=" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc0",  "nagyobb, mint (>)" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc1",  "kisebb, mint (<)" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc2",  "nagyobb vagy egyenlő (>=)" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc3",  "kisebb vagy egyenlő (<=)" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc4",  "egyenlő (=)" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc5",  "nem egyenlő (!=)" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc6",  "később, mint (>)" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc7",  "korábban, mint (<)" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc8",  "nem korábban, mint (>=)" },                               //$NON-NLS-1$
   { "measValOpSymbolAndDesc9",  "nem később, mint (<=)" },                               //$NON-NLS-1$
   { "measValBoolItem0",  "igaz" },                               //$NON-NLS-1$
   { "measValBoolItem1",  "hamis" },                               //$NON-NLS-1$
   { ">",  "&Operátor: " },                               //$NON-NLS-1$
   { "10000.0",  "&Érték: " },                               //$NON-NLS-1$
   { "introMeasValDlg",  "Dimenzióelemeket ad vissza úgy, hogy a mérőszám adatértékeit egy értékhez hasonlítja." },                               //$NON-NLS-1$
   { "orderMeasValRange",   "{SALES} {BETWEEN} {100.0} és {200.0}" },                               //$NON-NLS-1$
   { "measValRangeOp0",   "ezek között:" },                               //$NON-NLS-1$
   { "measValRangeOp1",   "nem ezek között:" },                               //$NON-NLS-1$
   { "BETWEEN",  "&Operátor: " },                               //$NON-NLS-1$
   { "100.0",  "&1. érték " },                               //$NON-NLS-1$
   { "200.0",  "&2. érték: " },                               //$NON-NLS-1$
   { "introMeasValRangeDlg", "Olyan dimenzióelemeket ad vissza, amelyek egy mérőszám értéktartományába esnek." },                               //$NON-NLS-1$
   { "VALUE_1",  "érték1" },                               //$NON-NLS-1$
   { "VALUE_2",  "érték2" },                               //$NON-NLS-1$
   { "orderTwoMeasNum",  "{SALES} {>} {COSTS} {+10%}" },                               //$NON-NLS-1$
   { "twoMeasOpSymbol0",  ">" },                               //$NON-NLS-1$
   { "twoMeasOpSymbol1",  "<" },                               //$NON-NLS-1$
   { "twoMeasOpSymbol2",  ">=" },                               //$NON-NLS-1$
   { "twoMeasOpSymbol3",  "<=" },                               //$NON-NLS-1$
   { "twoMeasOpSymbol4",  "=" },                               //$NON-NLS-1$
   { "twoMeasOpSymbol5",  "!=" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc0",  "nagyobb, mint (>)" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc1",  "kisebb, mint (<)" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc2",  "nagyobb vagy egyenlő (>=)" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc3",  "kisebb vagy egyenlő (<=)" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc4",  "egyenlő (=)" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc5",  "nem egyenlő (!=)" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc6",  "később, mint (>)" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc7",  "korábban, mint (<)" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc8",  "nem korábban, mint (>=)" },                               //$NON-NLS-1$
   { "twoMeasOpSymbolAndDesc9",  "nem később, mint (<=)" },                               //$NON-NLS-1$
   { "strMeasure1",  "&1. mérőszám: " },                               //$NON-NLS-1$
   { "COSTS",  "&2. mérőszám: " },                               //$NON-NLS-1$
   { "twoMeasNumOffset",  "&Eltolás: " },                               //$NON-NLS-1$
   { "introTwoMeasNumDlg",  "Dimenzióelemeket ad vissza úgy, hogy az egyik mérőszám adatértékeit egy másik mérték adatértékeivel hasonlítja össze." },                               //$NON-NLS-1$
   { "twoMeasNumOp0",  "+" },                               //$NON-NLS-1$
   { "twoMeasNumOp1",  "-" },                               //$NON-NLS-1$
   { "twoMeasNumOp2",  "*" },                               //$NON-NLS-1$
   { "twoMeasNumOp3",  "/" },                               //$NON-NLS-1$
   { "orderTwoMeasNumRange",  "{SALES} {WITHIN} {15} ennek alapján: {COSTS}" },                               //$NON-NLS-1$
   { "twoMeasNumRangeOp0",  "ezen belül:" },                               //$NON-NLS-1$
   { "twoMeasNumRangeOp1",  "nem ezen belül:" },                               //$NON-NLS-1$
   { "twoMeasNumRangePercent",  "%" },                               //$NON-NLS-1$
   { "WITHIN",  "&Operátor: " },                               //$NON-NLS-1$
   { "15",  "Ta&rtomány: " },                               //$NON-NLS-1$
   { "introTwoMeasNumRangeDlg", "Dimenzióelemeket ad vissza annak alapján, hogy egy adott mérőszám értékadatai beleesnek-e egy másik mérőszám értékadatainak bizonyos tartományába." },               //$NON-NLS-1$
   { "RANGE",  "tartomány" },                               //$NON-NLS-1$
   { "orderAll",  "{BRANDS}" },                               //$NON-NLS-1$
   { "introAllDlg",  "Egy vagy több hierarchiaszinten található minden dimenzióelemet visszaad." },                               //$NON-NLS-1$
   { "orderAttribute",  "{COLOR} {=} {RED}" },                               //$NON-NLS-1$
   { "attributeOpSymbol0",  "=" },                               //$NON-NLS-1$
   { "attributeOpSymbol1",  "!=" },                               //$NON-NLS-1$
   { "attributeOpSymbolAndDesc0",  "egyenlő (=)" },                               //$NON-NLS-1$
   { "attributeOpSymbolAndDesc1",  "nem egyenlő (!=)" },                               //$NON-NLS-1$
   { "COLOR",  "A&ttribútum: " },                               //$NON-NLS-1$
   { "=",  "&Operátor: " },                               //$NON-NLS-1$
   { "RED",  "&Érték: " },                               //$NON-NLS-1$
   { "attributeMembersLabel", "''{0}'' attri&bútumérték:" },              //$NON-NLS-1$  
   { "selectValue", "Érték kijelölése" },                    //$NON-NLS-1$    
   { "selectValues", "Értékek kijelölése" },                           //$NON-NLS-1$
   { "introAttributeDlg",   "Olyan dimenzióelemeket ad vissza, amelyeknek közös egy bizonyos attribútumértékük, mint például a színük vagy a méretük." },                           //$NON-NLS-1$
   { "orderRange",   "Ettől: {JAN 99} eddig: {APRIL 99}" },                           //$NON-NLS-1$
   { "JAN 99",   "&Indítás: " },                           //$NON-NLS-1$
   { "APRIL 99",  "&Befejezés: " },                           //$NON-NLS-1$
   { "introRangeDlg",   "Meghatározott hierarchiaszinten lévő dimenzióelemek egy csoportját adja vissza." },                           //$NON-NLS-1$
   { "orderFirstLast",   "{LAST} {3} {BRANDS}" },                           //$NON-NLS-1$
   { "firstLastType0", "Első"},                               //$NON-NLS-1$
   { "firstLastType1", "Utolsó"},                               //$NON-NLS-1$
   { "LAST", "&Első/utolsó: "},                               //$NON-NLS-1$
   { "3", "&Szám: "},                               //$NON-NLS-1$
   { "BRANDS", "Szint/&hierarchia: "},                               //$NON-NLS-1$
   { "introFirstLastDlg",   "Egy vagy több hierarchiaszint bizonyos számú első vagy utolsó dimenzióelemét adja vissza" },                           //$NON-NLS-1$
   { "orderRangeTime",  "{6} {MONTHS} {STARTING WITH} {FEB 99}" },                           //$NON-NLS-1$
   { "rangeTimeOp0", "kezdete"},                               //$NON-NLS-1$
   { "rangeTimeOp1", "vége"},                               //$NON-NLS-1$
   { "rangeTimeOp2", "korábban, mint"},                               //$NON-NLS-1$
   { "rangeTimeOp3", "később, mint"},                               //$NON-NLS-1$
   { "6",  "&Szám: " },                               //$NON-NLS-1$
   { "MONTHS",  "&Időszaktípus: " },                               //$NON-NLS-1$
   { "STARTING WITH",  "&Operátor: " },                               //$NON-NLS-1$
   { "FEB 99",  "I&dőszak: " },                               //$NON-NLS-1$
   { "introRangeTimeDlg",  "Egy bizonyos időszakba eső, meghatározott számú dimenzióelemet ad vissza." },                               //$NON-NLS-1$
   { "orderMatch",  "Név {CONTAINS} {ABC}" },                               //$NON-NLS-1$
   { "matchOp0",  "tartalmazza:" },                               //$NON-NLS-1$
   { "matchOp1",  "ezzel kezdődik:" },                               //$NON-NLS-1$
   { "matchOp2",  "erre végződik" },                               //$NON-NLS-1$
   { "matchOp3",  "megegyezik" },                               //$NON-NLS-1$
   { "matchOp4",  "nem egyezik meg" },                               //$NON-NLS-1$
   { "matchText",  "abc" },                               //$NON-NLS-1$
   { "CONTAINS",  "&Operátor: " },                               //$NON-NLS-1$
   { "ABC",  "&Szöveg: " },                               //$NON-NLS-1$
   { "introMatchDlg",  "Azokat a dimenzióelemeket adja vissza, amelyek neve a megadott karaktersorral kezdődik, végződik, azzal megegyezik vagy azt tartalmazza." },                               //$NON-NLS-1$
   { "strAny",                        "Bármilyen címke"},          //$NON-NLS-1$
   { "strValue",                      "Elem azonosítója"},        //$NON-NLS-1$
   { "strLongLabels",                 "Hosszú címkék"},           //$NON-NLS-1$
   { "strMediumLabels",               "Közepes címkék"},          //$NON-NLS-1$
   { "strShortLabels",                "Rövid címkék"},           //$NON-NLS-1$
   { "strUse",                        "&Egyező szöveg helye:"},         //$NON-NLS-1$
   { "strMatchCase",                  "Kis- és &nagybetű megkülönböztetése"},      //$NON-NLS-1$
   { "orderFamily", "{TV} / {CHILDREN}" },            //$NON-NLS-1$
   { "familyOp0",  "Gyermekek" },    //$NON-NLS-1$
   { "familyOp1",  "Szülő" },        //$NON-NLS-1$
   { "familyOp2",  "Testvérek" },    //$NON-NLS-1$
   { "familyOp3",  "Elődök" },       //$NON-NLS-1$
   { "familyOp4",  "Utódok" },       //$NON-NLS-1$
   { "familyOp5",  "Első ősök" },    //$NON-NLS-1$
   { "familyOp6",  "Utolsó utódok" },    //$NON-NLS-1$
   { "CHILDREN", "&Kapcsolat: " },            //$NON-NLS-1$
   { "TV", "Ele&m: " },            //$NON-NLS-1$
   { "introFamilyDlg", "Olyan dimenzióelemeket ad vissza, amelyek családi kapcsolatban vannak egy másik" + //$NON-NLS-1$
   " dimenzióelemmel" },  //$NON-NLS-1
   { "orderFamilyLevel", "{BRANDS} ebben: {TV}" },      //$NON-NLS-1$
   { "introFamilyLevelDlg", "Olyan dimenzióelemeket ad vissza, amelyek szintrelációban vannak egy másik dimenzióelemmel" },  //$NON-NLS-1
   { "strCurrentSelection", "Aktuális kiválasztás" },     //$NON-NLS-1$
   { "strInclude", "{0} &hozzávétele" },     //$NON-NLS-1$
   { "orderSortCondition", "{AMOUNT SOLD} {ASCENDING}" },     //$NON-NLS-1$
   { "longOrderSortCondition", "Rendezés {STEP} ({HIERARCHY}) szerint" },     //$NON-NLS-1$
   { "sortDirAscending", "Növekvő" },     //$NON-NLS-1$
   { "sortDirDescending", "Csökkenő" },     //$NON-NLS-1$
   { "sortDirAZ", "A-tól Z-ig" },     //$NON-NLS-1$
   { "sortDirZA", "Z-től A-ig" },     //$NON-NLS-1$
   { "sortDirEarliestLatest", "Legrégebbitől legújabbig" },     //$NON-NLS-1$
   { "sortDirLatestEarliest", "Legújabbtól legrégebbiig" },     //$NON-NLS-1$
   { "sortByNameFormat", "{0} név" },     //$NON-NLS-1$
   { "sortByTimeSequence", "Idősor" },     //$NON-NLS-1$
   { "sortEditDlgTitle", "Rendezési feltétel szerkesztése" },     //$NON-NLS-1$
   { "AMOUNT SOLD", "&Rendezés ez alapján:" },     //$NON-NLS-1$
   { "ASCENDING", "&Irány:" },     //$NON-NLS-1$
   { "FOR: JAN99", " " },     //$NON-NLS-1$
   { "introCondSortDlg", "Betűrend szerint, vagy egyéb más rendezési feltétel, például mérőszám alapján rendezi a dimenzióelemeket." },     //$NON-NLS-1$
   { "orderMemberSortCondition", "Áthelyezés {TV} {BEFORE} {VCR}" },     //$NON-NLS-1$
   { "moveType0", "első" },     //$NON-NLS-1$
   { "moveType1", "utolsó" },     //$NON-NLS-1$
   { "moveType2", "előtt" },     //$NON-NLS-1$
   { "moveType3", "után" },     //$NON-NLS-1$
   { "memberSortEditDlgTitle", "Áthelyezés szerkesztése" },     //$NON-NLS-1$
   { "TV", "Ele&m:" },     //$NON-NLS-1$
   { "BEFORE", "&Pozíció:" },     //$NON-NLS-1$
   { "VCR", "&Elem:" },     //$NON-NLS-1$
   { "Select members", "Elemek kiválasztása" },     //$NON-NLS-1$
   { "introMemberSortDlg", "Úgy rendezi a dimenzióelemeket, hogy az egyiket a másikhoz viszonyítva mozgatja." },     //$NON-NLS-1$
   { "CONFIRM_REPLACE_HIERARCHY", "Minden egyes dimenzióhoz csak egy hierarchia adható meg. Ki szeretné cserélni a(z) ''{0}'' hierarchiát a(z) ''{1}'' hierarchiával?" },     //$NON-NLS-1$
   { "CONFIRM_SWITCH_HIERARCHY", "A lekérdezés néhány lépése nem egyeztethető össze a kijelölt hierarchiával, ezért le lesznek tiltva. Szeretné mégis megváltoztatni a hierarchiát?" },     //$NON-NLS-1$
   { "CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "A lekérdezés néhány lépése nem egyeztethető össze a kijelölt hierarchiával, ezért le lesznek tiltva. " + 
	                                      "Ekkor egy lépés sem lesz engedélyezve. Ha más lépéseket nem engedélyez, az alapértelmezett lépés lesz érvényes. " + 
	                                      "Szeretné mégis megváltoztatni a hierarchiát?" },     //$NON-NLS-1$
   { "ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "A(z) ''{0}'' számítás nem vehető fel a lekérdezésbe, mert nem kompatibilis a kiválasztott ''{1}'' hierarchiával." },     //$NON-NLS-1$
   { "ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "A(z) ''{0}'' hierarchia nem vehető fel a lekérdezésbe, mert nem kompatibilis a kiválasztott számításokkal." },     //$NON-NLS-1$
   { "ERROR_MULTIPLE_HIERARCHIES", "Mindegyik dimenzióhoz csak egy hierarchiát lehet kijelölni." },     //$NON-NLS-1$
   { "saveSelectionDlgTitle", "Kiválasztás mentése másként" },     //$NON-NLS-1$
   { "New Saved Selection", "Új mentett kiválasztás" },     //$NON-NLS-1$
   { "Options:", "Beállítások:" },     //$NON-NLS-1$
   { "Save steps", "&Lépések mentése" },     //$NON-NLS-1$
   { "Save steps 2", "Lépé&sek mentése" },     //$NON-NLS-1$
   { "Save members", "Ele&mek mentése" },
   { "Edit Saved Selection", "Mentett kiválasztás szerkesztése - {0}" },     //$NON-NLS-1$
   { "WelcomePanelHeader", "A következő lépések elvégzésével a varázsló lehetővé teszi, hogy meghatározza a nézet tartalmát és megjelenését." },     //$NON-NLS-1$
   { "WelcomePanelFirstRow", "1. Válassza ki a megjeleníteni kívánt mérőszámokat és dimenziókat." },     //$NON-NLS-1$
   { "WelcomePanelSecondRow", "2. Válassza ki azt az elrendezést, amely szerint az adatok és a címkék meg fognak jelenni a nézetben." },     //$NON-NLS-1$
   { "WelcomePanelThirdRow", "3. Az egyes dimenziók esetében válassza ki, mely dimenzióelemeket kívánja szerepeltetni a nézetben. Ehhez adja meg " + 
	                         "az elemek nevét, a keresésükhöz szükséges feltételeket vagy az elemek \"mentett kiválasztással\" létrehozott csoportját." },     //$NON-NLS-1$                         
   { "noRelatedDimensionsError", "A kijelölt elemekből nem hozható létre lekérdezés. " + 
	                             "Válasszon legalább egy mérőszámot, és legalább egy dimenziót is, amely szerint a mérőszám dimenzionálva lesz." },     //$NON-NLS-1$
   { "unrelatedDimensionError1", "A Kijelölt lista egyik mérőszáma sincs a következő szerint dimenzionálva:" },     //$NON-NLS-1$
   { "unrelatedDimensionError2", "Az aktuális kiválasztással nem hozható létre lekérdezés. " + 
	                             "A listán szereplő dimenzió automatikusan törlődik a Kijelölt listából." },     //$NON-NLS-1$
   { "unrelatedDimensionsError2", "Az aktuális kiválasztásokkal nem hozható létre lekérdezés. " + 
	                             "A listán szereplő dimenziók automatikusan törlődnek a Kijelölt listából." },     //$NON-NLS-1$
   { "noJoinPathError", "A lekérdezésben a kiválasztott {0} dimenziói nem megfelelőek. Csak a(z) {0} felvétele vagy eltávolítása után léphet tovább." },     //$NON-NLS-1$
   { "dimensionStepError1", "A következő dimenzióval kapcsolatban nincsenek kiválasztások:" },     //$NON-NLS-1$
   { "dimensionStepError2", "A dimenzió alapértelmezett kiválasztásainak elfogadásához kattintson az OK gombra." },     //$NON-NLS-1$
   { "dimensionsStepError1", "A következő dimenziókkal kapcsolatban nincsenek kiválasztások:" },     //$NON-NLS-1$
   { "dimensionsStepError2", "A dimenziók alapértelmezett kiválasztásainak elfogadásához kattintson az OK gombra." },     //$NON-NLS-1$
   { "DIMENSION_PANEL_INSERT_DEFAULT", "Nem hajtott végre kiválasztást a(z) ''{0}'' dimenzióhoz. Az alapértelmezett lépés elfogadásához kattintson az OK gombra." },     //$NON-NLS-1$
   { "hideError", "Nem lehet elrejteni a(z) ''{0}'' elemet, mert függőségek tartoznak hozzá a lekérdezésben." },     //$NON-NLS-1$
  };

};
