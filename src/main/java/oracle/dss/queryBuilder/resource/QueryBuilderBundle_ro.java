/*
 * Supplies the Romanian text for the query builder dialogs and messages as a fixed table of key
 * and value pairs. The class extends java.util.ListResourceBundle, so ResourceBundle.getBundle can
 * pick it for a Romanian locale because of the _ro suffix on the class name, and lookups such as
 * getString go through the table that getContents returns. Besides dialog titles, labels and
 * errors, the table holds caption patterns whose braced tokens, such as {STEP} or {SALES}, are
 * also keys of other entries. A lookup for a key that is neither here nor in a parent bundle ends
 * in MissingResourceException.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 *  A ListResourceBundle that contains localized elements of the query builder dialog
 *
 */
public class QueryBuilderBundle_ro extends ListResourceBundle {

    //Exception Error Codes

    public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";

    /**
     * Each inner array is one pair: element 0 is the String key and element 1 is the localized
     * value. ListResourceBundle builds its lookup map from these pairs and throws
     * NullPointerException for a null key or value, so every entry needs both. Some keys are
     * sample text rather than identifiers, for example "SALES", "10" or "JAN 99", and they match
     * the braced tokens in patterns such as "orderTopBot". Values with {0} or {1} follow
     * java.text.MessageFormat syntax, where a doubled apostrophe stands for one quote. Traced:
     * getString(EXC_UNEXPECTED_ERROR) looks up "BIB-12000" and returns "A survenit o eroare
     * neaşteptată.".
     */
    static final Object[][] resources = {
            {EXC_UNEXPECTED_ERROR, "A survenit o eroare neaşteptată."},
            {"titleQBDlg","Expert de interogare"},
            {"titleWelcome","Bine aţi venit!"},
            {"titleItems","Elemente"},
            {"titleLayout","Configuraţie"},
            {"titleDimensions","Dimensiuni"},
            {"titleHiddenDimensions","Dimensiuni ascunse"},
            {"strMore","Mai mult..."},
            {"strNew","Creare..."},
            {"lblSelectItems","Pentru a adăuga elemente la interogare, selectaţi-le din lista Disponibile şi mutaţi-le în lista Selectate."},
            {"lblDimensions","Interogarea dimensiunilor:"},
            {"lblMismatch","Indică incompatibilitatea cu elementele selectate."},
            {"chkAddDimensions","A&dăugare/eliminare automată dimensiuni"},
            {"availableItems","Elemente disponibile"},
            {"selectedItems","Elemente selectate"},
            {"measureFormat","Măsura {0}"},
            {"customMeasureFormat","Măsura calculată {0}"},
            {"dimensionFormat","Dimensiunea {0}"},
            {"savedSelectionFormat","Selecţia salvată {0}"},
            {"hierarchyFormat","Ierarhia {0}"},
            {"folderFormat","Dosarul {0}"},
            {"incompatibleCalculation","Nu puteţi adăuga calculul ''{0}'', deoarece acesta referă ierarhia ''{1}'' pentru dimensiunea ''{2}'', care este incompatibilă cu interogarea curentă."},
            {"invalidCalculation","Nu puteţi adăuga calculul ''{0}'', din cauza unei probleme de calcul interne."},
            {"invalidUnknownCalculation","Nu puteţi adăuga elementele selectate, din cauza unei probleme de calcul interne."},
            {"incompatibleHierarchy2","Nu puteţi adăuga ierarhia ''{0}'' pentru dimensiunea ''{1}'', deoarece această ierarhie este incompatibilă cu interogarea curentă."},
            {"lblDim","Dimensiune:"},
            {"lblChoose","&Selectare"},
            {"lblChoose1","Selectare"},
            {"lblFrom","&Din:"},
            {"lblChooseDim","&Selectaţi membri pentru fiecare dimensiune din vizualizare."},
            {"lblSpecify","Specificaţi ce {0} doriţi să includeţi în interogarea dvs., selectând Membri, Condiţii şi Selecţii salvate din lista Disponibil şi mutându-le în lista Selectat."},
            {"incompatibleHierarchy3","Nu puteţi trece la ierarhia ''{0}'', deoarece aceasta este incompatibilă cu interogarea curentă."},
            {"tabbedChooseDimensions","Selectare dimensiune"},
            {"tabbedChooseHierarchy","Din ierarhie"},
            {"wizardChooseHierarchy","Selectare {0} din ierarhie"},
            {"strAdd","Adăugare"},
            {"strKeep","Păstrare"},
            {"strRemove","Eliminare"},
            {"strVerboseAdd","Apoi Adăugare"},
            {"strVerboseKeep","Apoi Păstrare"},
            {"strVerboseRemove","Apoi Eliminare"},
            {"strStartWith","Se începe cu"},
            {"strColon",":  "},
            {"titleSavedSelections","Selecţii salvate"},
            {"strPickSavedSelection","Selectaţi selecţia salvată pe care doriţi să o utilizaţi."},
            {"incompatibleHierarchy","Nu puteţi adăuga selecţia salvată ''{0}'', deoarece aceasta nu utilizează ierarhia ''{1}''."},
            {"invalidSelection","Nu puteţi adăuga selecţia salvată ''{0}'', din cauza unei probleme interne a selecţiei salvate."},
            {"invalidUnknownSelection","Nu puteţi adăuga elementele selectate, din cauza unei probleme interne a selecţiei salvate."},
            {"invalidLayout","Selecţia salvată ''{0}'' nu poate fi adăugată la interogare cu configuraţia prezentă. Înainte de a utiliza selecţia salvată ''{0}'' în această interogare, mutaţi una sau mai multe dintre următoarele dimensiuni în alte locaţii din configuraţie."},
            {"titleMembers","Membri"},
            {"strShow","Afişare:"},
            {"availableMembers","Membri disponibili"},
            {"titleConditions","Condiţii"},
            {"strCondIntro","Se utilizează condiţii ca: "},
            {"titleSteps","Paşi"},
            {"incompatibleStep","Nu puteţi adăuga acest pas, deoarece este incompatibil cu una dintre selecţiile din interogarea dvs."},
            {"strStep","Pas"},
            {"titlePreview","Previzualizare"},
            {"previewNotAvailable","Previzualizarea nu este disponibilă."},
            {"selectedMembers","Membri selectaţi"},
            {"expand","Expandarea tuturor elementelor din arbore"},
            {"collapse","Restrângerea tuturor elementelor din arbore"},
            {"find","Căutare element în arbore"},
            {"custommeasure","Creare măsură personalizată"},
            {"strAllLevels","Toate nivelurile"},
            {"strNoHierarchy","Listă"},
            {"strLevelsAndHierarchy","{0} din {1}"},
            {"strHierarchyLevelPanelCaption","Cărei ierarhii şi căror niveluri ale {0} doriţi să li se aplice condiţia?"},
            {"strHierarchy","ierarhie"},
            {"titleLevels","&Niveluri: "},
            {"titleHierarchy","Ierar&hie: "},
            {"strAvailable","Disponibile"},
            {"strSelected","Selectate"},
            {"strAll","Toate"},
            {"strNone","Listă"},
            {"btnAdd","Adăugare elemente selectate"},
            {"btnRemove","Eliminare elemente selectate"},
            {"strSortDialogTitle","Sortare membri"},
            {"sortCriteriaTitle","&Criterii de sortare:"},
            {"strManualSortTitle","Ap&oi mutare:"},
            {"sortHierarchyTxt","S&ortare în cadrul ierarhiei"},
            {"strSortStepAdd","A&dăugare..."},
            {"strSortStepRemove","Elimina&re"},
            {"strSortStepEdit","&Editare"},
            {"strSortStepAddManual","A&dăugare..."},
            {"strSortStepRemoveManual","Eli&minare"},
            {"strSortStepEditManual","E&ditare"},
            {"strSortStepRemoveAll","Elimi&nare globală"},
            {"strSortStepMoveUp","Mutare în &sus"},
            {"strSortStepMoveDown","Mutare în j&os"},
            {"strSortMembersHierarchically","S&ortare ierarhică membri"},
            {"strSortMembersBy","Sortare membri &după:"},
            {"strSortAcrossParents","A&plicare criterii pentru toţi părinţii"},
            {"introHiddenDimensions","Măsurile pe care le-aţi selectat sunt dimensionate după unele dimensiuni care nu sunt afişate în interogare. Ce anume veţi utiliza pentru fiecare din aceste dimensiuni atunci când veţi calcula valorile măsurilor din interogare?"},
            {"hiddenDimensionsColName","Dimensiune"},
            {"hiddenMemberColName","Utilizare"},
            {"strXFromY","{0} din {1}"},
            {"strMembers","Membri"},
            {"introMemberDlg","Returnează membrii selectaţi ai dimensiunii, din {0}."},
            {"EditMemberStep","Editare pas membru"},
            {"EmptyMemberStep","Nici un membru"},
            {"titleStepEditDlg","Editare pas"},
            {"titleCondEditDlg","Editare condiţie"},
            {"titleCondition","Îndeplinind condiţia"},
            {"titleValues","Membri"},
            {"titleExceptionGroupNode","Excepţie"},
            {"titleTopBotGroupNode","Sus/Jos"},
            {"titleRangeGroupNode","Timp/Ordinal"},
            {"titleHierarchyGroupNode","Ierarhie"},
            {"titleMatchGroupNode","Concordanţă"},
            {"enableStep","Activare pas"},
            {"ACTION","A&cţiune: "},
            {"LEVEL","&Nivel/ierarhie: "},
            {"titleQDR","&Pentru: "},
            {"cmpTitleQDR","Pent&ru: "},
            {"hierLevelCaption","&Nivel"},
            {"strQualify","&Clasificare..."},
            {"strTwoMeasQualify","Clasi&ficare..."},
            {"strQualify1","Clasificare..."},
            {"formatQualify","Clasificare - {0}"},
            {"strSyncQDR","Clasificare ca &pentru Măsura 1"},
            {"qdrIntroText","Specificaţi pentru fiecare dimensiune din interogarea dvs. valorile pentru ''{0}'' pe care doriţi să bazaţi condiţia."},
            {"qdrDlgTitle","Clasificare măsură - {0}"},
            {"qdrColDimension","Dimensiune"},
            {"qdrColVariable","Variabil"},
            {"qdrColFixed","Fixă"},
            {"qdrColSpecific","Includere {0} în"},
            {"txtQDREach","Fiecare {0}"},
            {"txtQDRSelPage","Pagină selectată"},
            {"titleOptions","Opţiuni"},
            {"txtExcludeNA","&Excludere valori lipsă"},
            {"txtExcludeZero","E&xcluderea zerourilor"},
            {"strPercent","%"},
            {"sampleStartText","abc"},
            {"sampleEndText","xyz"},
            {"strSeparator",":"},

            //Conditions
            //short and long versions of caption format strings.  Short versions don't have an action or hierarchy.

            {"medCondOrder1","{LEVEL}{:} {STEP}"},
            {"medCondOrder2","{STEP} ({LEVEL})"},
            {"longCondOrder1","{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"},
            {"longCondOrder2","{ACTION}{:} {STEP} ({LEVEL} în {HIERARCHY})"},
            {"medCondNoLevelOrder","{STEP}"},
            {"longCondNoLevelOrder","{ACTION}{:} {STEP} ({HIERARCHY})"},

            //condition abstract parameters
            {"strAbstractMeasure","Măsură"},
            {"strAbstractMeasure1","Măsura1"},
            {"strAbstractMeasure2","Măsura2"},
            {"strAbstractAttribute","Atribut"},
            {"strAbstractAttrValue","Valoare atribut"},
            {"strAbstractFamilyValue","Membru"},
            {"strAbstractRangeFromVal","Membru1"},
            {"strAbstractRangeToVal","Membru2"},

            {"NO_VALUE","Nici o valoare pentru {0}."},
            {"INVALID_VALUE","Valoare nevalidă pentru {0}."},

            {"ENTER_VALUE","Introduceţi o valoare."},
            {"ENTER_NUMBER","Introduceţi un număr."},
            {"ENTER_TEXT","Introduceţi text."},
            {"ENTER_OFFSET","Introduceţi un decalaj."},

            //Top Bottom
            // {SALES} {TOP} {10} {%} based on {SALES}

            {"orderTopBot","{TOP} {10} bazate pe {SALES}"},
            {"topBotType0","Primele"},
            {"topBotType1","Ultimele"},
            {"topBotType2","Primele sau ultimele"},
            {"topBotPercent","%"},
            {"introTopBottomDlg","Returnează un număr specificat de membri ai dimensiunii, pe baza clasificării din cadrul unei măsuri."},
            {"SALES","&Măsură: "},
            {"TOP","&Operator: "},
            {"10","&Rang: "},

            //Top Bottom Sum
            //{SALES} {TOP} sum(12%) based on {SALES}

            {"orderTopBotSum","Care reprezintă {TOP} {12} % din {SALES}"},
            {"topBotSumType0","primele"},
            {"topBotSumType1","Ultimele"},
            {"introTopBottomSumDlg","Returnează membrii dimensiunii, ale căror valori sunt combinate pentru a stabili dacă totalizează un anumit procent dintr-o măsură."},
            {"12","&Rang procentual: "},
            {"RANK","rang"},
            {"RANK_PERCENT_ENTER_VALUE","Introduceţi un număr între 0 şi 100."},

            //Measure Value
            //{SALES} {OP} {VALUE}
            {"orderMeasVal","{SALES} {>} {10000.0}"},
            {"measValOpSymbol0",">"},
            {"measValOpSymbol1","<"},
            {"measValOpSymbol2",">="},
            {"measValOpSymbol3","<="},
            {"measValOpSymbol4","="},
            {"measValOpSymbol5","!="},
            {"measValOpSymbolAndDesc0", "mai mare decât (>)"},
            {"measValOpSymbolAndDesc1", "mai mic decât (<)"},
            {"measValOpSymbolAndDesc2", "mai mare sau egal cu (>=)"},
            {"measValOpSymbolAndDesc3", "mai mic sau egal cu (<=)"},
            {"measValOpSymbolAndDesc4", "egal cu (=)"},
            {"measValOpSymbolAndDesc5", "diferit de (!=)"},
            {"measValOpSymbolAndDesc6", "după (>)"},
            {"measValOpSymbolAndDesc7", "înainte de (<)"},
            {"measValOpSymbolAndDesc8", "la sau după (>=)"},
            {"measValOpSymbolAndDesc9", "la sau înainte de (<=)"},
            {"measValBoolItem0","TRUE"},
            {"measValBoolItem1","FALSE"},
            {">","&Operator: "},
            {"10000.0","&Valoare: "},
            {"introMeasValDlg","Returnează membrii dimensiunii prin compararea valorilor datelor dintr-o măsură cu o valoare."},

            //Measure Value Range
            //{SALES} {OP} {VALUE_1} and {VALUE_2}
            {"orderMeasValRange","{SALES} {BETWEEN} {100.0} şi {200.0}"},
            {"measValRangeOp0","între"},
            {"measValRangeOp1","în afara"},
            {"BETWEEN","&Operator: "},
            {"100.0","Valoarea &1: "},
            {"200.0","Valoarea &2: "},
            {"introMeasValRangeDlg","Returnează membrii dimensiunii care se încadrează într-un interval de valori de date dintr-o măsură."},

            //Two Measure Numeric
            //{SALES} {OP} {COSTS} {MODIFIER}
            {"VALUE_1","valoare 1"},
            {"VALUE_2","valoare 2"},
            {"orderTwoMeasNum","{SALES} {>} {COSTS} {+10%}"},
            {"twoMeasOpSymbol0",">"},
            {"twoMeasOpSymbol1","<"},
            {"twoMeasOpSymbol2",">="},
            {"twoMeasOpSymbol3","<="},
            {"twoMeasOpSymbol4","="},
            {"twoMeasOpSymbol5","!="},
            {"twoMeasOpSymbolAndDesc0", "mai mare decât (>)"},
            {"twoMeasOpSymbolAndDesc1", "mai mic decât (<)"},
            {"twoMeasOpSymbolAndDesc2", "mai mare sau egal cu (>=)"},
            {"twoMeasOpSymbolAndDesc3", "mai mic sau egal cu (<=)"},
            {"twoMeasOpSymbolAndDesc4", "egal cu (=)"},
            {"twoMeasOpSymbolAndDesc5", "diferit de (!=)"},
            {"twoMeasOpSymbolAndDesc6", "după (>)"},
            {"twoMeasOpSymbolAndDesc7", "înainte de (<)"},
            {"twoMeasOpSymbolAndDesc8", "la sau după (>=)"},
            {"twoMeasOpSymbolAndDesc9", "la sau înainte de (<=)"},
            {"strMeasure1","Măsura &1: "},
            {"COSTS","Măsura &2: "},
            {"twoMeasNumOffset","Decala&j: "},
            {"introTwoMeasNumDlg","Returnează membrii dimensiunii prin compararea valorilor datelor dintr-o măsură cu valorile datelor din altă măsură."},
            {"twoMeasNumOp0","+"},
            {"twoMeasNumOp1","-"},
            {"twoMeasNumOp2","*"},
            {"twoMeasNumOp3","/"},

            //Two Measure Numeric Range
            //{SALES} {OP} {10} of {COSTS}
            {"orderTwoMeasNumRange","{SALES} {WITHIN} {15} din {COSTS}"},
            {"twoMeasNumRangeOp0","în"},
            {"twoMeasNumRangeOp1","în afara"},
            {"twoMeasNumRangePercent","%"},
            {"WITHIN","&Operator: "},
            {"15","I&nterval: "},
            {"introTwoMeasNumRangeDlg","Returnează membrii dimensiunii în funcţie de faptul că valorile datelor unei măsuri se încadrează într-un interval specificat de valori de date din altă măsură."},
            {"RANGE","interval"},

            //All
            //{BRANDS}
            {"orderAll","{BRANDS}"},
            {"introAllDlg","Returnează toţi membrii dimensiunii, de la unul sau mai multe niveluri ale unei ierarhii."},

            //Attribute
            //{COLOR} {=}
            {"orderAttribute","{COLOR} {=} {RED}"},
            {"attributeOpSymbol0","="},
            {"attributeOpSymbol1","!="},
            {"attributeOpSymbolAndDesc0", "egal cu (=)"},
            {"attributeOpSymbolAndDesc1", "diferit de (!=)"},
            {"COLOR","Atri&but: "},
            {"=","&Operator: "},
            {"RED","&Valoare: "},
            {"attributeMembersLabel","&Valori atribut ''{0}'':"},
            {"selectValue","Selectare valoare"},
            {"selectValues","Selectare valori"},
            {"introAttributeDlg","Returnează membrii dimensiunii care au în comun o valoare a unui anumit atribut, cum ar fi culoarea sau mărimea."},
            //Range
            //From {JAN 99}

            {"orderRange","Din {JAN 99} până în {APRIL 99}"},
            {"JAN 99","Înc&eput: "},
            {"APRIL 99","&Sfârşit: "},
            {"introRangeDlg","Returnează un interval de membri ai dimensiunii de la un anumit nivel al unei ierarhii."},

            //First/Last
            //First {5} {BRANDS}
            {"orderFirstLast","{LAST} {3} {BRANDS}"},
            {"firstLastType0","Primul"},
            {"firstLastType1","Ultimul"},
            {"LAST","&Primul/Ultimul: "},
            {"3","&Număr: "},
            {"BRANDS","&Nivel/ierarhie: "},
            {"introFirstLastDlg","Returnează un număr specificat din primii sau ultimii membri ai dimensiunii, de la unul sau mai multe niveluri ale ierarhiei."},


            //Range Time
            //From {1 month} starting with {JAN 98}

            {"orderRangeTime","{6} {MONTHS} {STARTING WITH} {FEB 99}"},
            {"rangeTimeOp0","începând cu"},
            {"rangeTimeOp1","terminând cu"},
            {"rangeTimeOp2","înainte de"},
            {"rangeTimeOp3","după"},
            {"6","&Număr: "},
            {"MONTHS","Tip p&erioadă: "},
            {"STARTING WITH","&Operator: "},
            {"FEB 99","&Perioadă: "},
            {"introRangeTimeDlg","Returnează un număr specificat de membri ai dimensiunii, care se încadrează într-un interval de timp."},

            //Match
            //{BRANDS} {ends with} {ABC}
            {"orderMatch","Numele {CONTAINS} {ABC}"},
            {"matchOp0","conţine"},
            {"matchOp1","începe cu"},
            {"matchOp2","se termină cu"},
            {"matchOp3","corespunde cu"},
            {"matchOp4","nu corespunde cu"},
            {"matchText","abc"},
            {"CONTAINS","&Operator: "},
            {"ABC","Te&xt: "},
            {"introMatchDlg","Returnează membrii dimensiunii, ale căror nume conţin, încep cu, se termină cu sau sunt identice cu şirul specificat de caractere."},
            {"strAny","Orice etichetă"},
            {"strValue","ID membru"},
            {"strLongLabels","Etichete lungi"},
            {"strMediumLabels","Etichete medii"},
            {"strShortLabels","Etichete scurte"},
            {"strUse","&Concordanţă cu textul din:"},
            {"strMatchCase","Concordanţă &litere mari/mici"},

            //Family
            // {TV} is a parent
            {"orderFamily","{CHILDREN} care aparţin de {TV}"},
            {"familyOp0","Fii"},
            {"familyOp1","Părinte"},
            {"familyOp2","Fraţi"},
            {"familyOp3","Strămoşi"},
            {"familyOp4","Descendenţi"},
            {"familyOp5","Primii ascendenţi"},
            {"familyOp6","Ultimii descendenţi"},
            {"CHILDREN","&Relaţie: "},
            {"TV","&Membru: "},
            {"introFamilyDlg","Returnează membrii dimensiunii care au o relaţie de familie cu alt membru al dimensiunii."},

            //Family Level
            // {REGION} in {TV}
            {"orderFamilyLevel","{BRANDS} din {TV}"},
            {"introFamilyLevelDlg","Returnează membrii dimensiunii care au o relaţie de nivel cu un alt membru al dimensiunii."},


            //Append Condition Dialog
            {"strCurrentSelection","Selecţia curentă"},
            {"strInclude","&Inclusiv {0}"},

            //Sort definition condition.
            {"orderSortCondition","{AMOUNT SOLD} {ASCENDING}"},

            {"longOrderSortCondition","Sortare după {STEP} ({HIERARCHY})"},

            {"sortDirAscending","Ascendentă"},
            {"sortDirDescending","Descendentă"},
            {"sortDirAZ","De la A la Z"},
            {"sortDirZA","De la Z la A"},
            {"sortDirEarliestLatest","De la primul la ultimul"},
            {"sortDirLatestEarliest","De la ultimul la primul"},
            {"sortByNameFormat","Nume {0}"},
            {"sortByTimeSequence","Secvenţă temporală"},
            {"sortEditDlgTitle","Editare criteriu de sortare"},
            {"AMOUNT SOLD","&Sortare după:"},
            {"ASCENDING","&Direcţie:"},

            {"FOR: JAN99"," "},
            {"introCondSortDlg","Sortează alfabetic membrii dimensiunii sau utilizează un criteriu specificat de sortare, cum ar fi o Măsură."},


            //Sort condition.
            //{TV} {BEFORE} {VCR}

            {"orderMemberSortCondition","Mutare {TV} {BEFORE} {VCR}"},
            {"moveType0","primul"},
            {"moveType1","ultimul"},
            {"moveType2","înainte de"},
            {"moveType3","după"},
            {"memberSortEditDlgTitle","Editarea mutării"},
            {"TV","&Membru:"},
            {"BEFORE","&Poziţie:"},
            {"VCR","M&embru:"},
            {"Select members","Selectare membri"},
            {"introMemberSortDlg","Sortează membrii dimensiunii prin efectuarea unei mutări a unui membru, relativă la alt membru."},

            //QueryModel Messages
            //Conflict errors
            {"CONFIRM_REPLACE_HIERARCHY","Pentru fiecare dimensiune este permisă o singură ierarhie. Doriţi să înlocuiţi ierarhia ''{0}'' cu ierarhia ''{1}''?"},
            {"CONFIRM_SWITCH_HIERARCHY","Unii paşi din interogare nu sunt compatibili cu ierarhia selectată. Aceşti paşi vor fi dezactivaţi. Sigur schimbaţi ierarhia?"},
            {"CONFIRM_SWITCH_HIERARCHY_NO_STEPS","Unii paşi de interogare nu sunt compatibili cu ierarhia selectată. Aceşti paşi vor fi dezactivaţi şi, ca urmare, nu va rămâne activat nici un pas. Dacă nu activaţi alţi paşi, se va aplica pasul prestabilit. Insistaţi să schimbaţi ierarhia?"},
            {"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY","Calculul ''{0}'' nu poate fi adăugat la interogarea dvs., deoarece nu este compatibil cu ierarhia ''{1}'' selectată."},
            {"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY","Ierarhia ''{0}'' nu poate fi adăugată la interogarea dvs., deoarece nu este compatibilă cu calculele selectate."},
            {"ERROR_MULTIPLE_HIERARCHIES","Pentru fiecare dimensiune poate fi selectată o singură ierarhie."},

            //Save selection dialog
            {"saveSelectionDlgTitle","Salvare selecţie ca"},
            {"New Saved Selection","Selecţie salvată nouă"},
            {"Options:","Opţiuni:"},
            {"Save steps","&Salvare paşi"},
            {"Save steps 2","S&alvare paşi"},
            {"Save members","Salvare &membri"},
            {"Edit Saved Selection", "Editare selecţie salvată - {0}"},

            //Welcome Screen
            {"WelcomePanelHeader", "Acest expert vă permite să specificaţi conţinutul şi configuraţia unei vizualizări, prin parcurgerea acestor paşi."},
            {"WelcomePanelFirstRow","1. Selectarea măsurilor şi dimensiunilor de inclus în vizualizare."},
            {"WelcomePanelSecondRow","2. Selectarea configuraţiei în care sunt organizate datele şi etichetele din vizualizare."},
            {"WelcomePanelThirdRow","3. Selectarea, pentru fiecare dimensiune, a membrilor de inclus în vedere, prin specificarea numelor membrilor, a condiţiilor pentru căutarea acestora, sau a unui set de membri stocat ca \"selecţie salvată\"."},

            // DTW messages....

            {"noRelatedDimensionsError","Nu puteţi să creaţi o interogare din elementele selectate. Selectaţi cel puţin o măsură şi cel puţin o dimensiune după care este dimensionată măsura."},
            {"unrelatedDimensionError1","Nici o măsură din lista Selectate nu este dimensionată de:"},
            {"unrelatedDimensionError2","Nu puteţi să creaţi o interogare cu selecţiile curente. Dimensiunea listată va fi eliminată automat din lista Selectate."},
            {"unrelatedDimensionsError2","Nu puteţi să creaţi o interogare cu selecţiile curente. Dimensiunile listate vor fi eliminate automat din lista Selectate."},
            {"noJoinPathError","Elementul {0} selectat în interogarea dvs. are o dimensionalitate incompatibilă. Pentru a continua, adăugaţi sau eliminaţi {0}."},
            {"dimensionStepError1","Nu aţi făcut nici o selecţie pentru următoarea dimensiune:"},
            {"dimensionStepError2","Selectaţi OK pentru a accepta selecţiile prestabilite pentru această dimensiune."},
            {"dimensionsStepError1","Nu aţi făcut nici o selecţie pentru următoarele dimensiuni:"},
            {"dimensionsStepError2","Selectaţi OK pentru a accepta selecţiile prestabilite pentru aceste dimensiuni."},
            {"DIMENSION_PANEL_INSERT_DEFAULT","Nu aţi efectuat nici o selecţie pentru dimensiunea ''{0}''. Selectaţi OK pentru a accepta pasul predefinit."},
            //hideError argument is the name of the dimension attempting to hide
            {"hideError","Nu se poate ascunde ''{0}'', din cauza dependenţelor din interogare."}

    };

    /**
     * Returns the content from the resource bundle.
     * @return the contents
     */
    public Object[][] getContents () {
        // Returns the shared static array itself on every call, so all instances of the bundle see
        // the same table. ListResourceBundle reads the contents when it first builds its lookup
        // map and answers later lookups from that map.
        return resources;
    }
}
