/*
 * Supplies the Dutch text for the query builder's screens, buttons, step descriptions and error
 * messages as a list resource bundle. The class holds one static table of key/value pairs and
 * hands it to the ResourceBundle machinery through getContents, which turns the table into a key
 * lookup. Most keys are plain identifiers, but some are bare tokens such as "SALES", "10" or ">"
 * that also appear in braces inside the order* format strings, so a format string and its field
 * labels are looked up together. Keys not defined here fall back to the parent bundle of the same
 * base name, if one exists.
 */
package oracle.dss.queryBuilder.resource;

import java.util.ListResourceBundle;

/**
 * The _nl suffix is the locale suffix ResourceBundle.getBundle appends for Dutch, so a request for
 * the base name with a Dutch locale loads this class. getBundle creates it reflectively through
 * the implicit public no-argument constructor, so the class must stay public and must not declare
 * a constructor that takes arguments. Lookups for keys missing from this table go up the parent
 * chain. getString throws MissingResourceException only when no bundle in that chain has the key.
 */
public class QueryBuilderBundle_nl extends ListResourceBundle {
    /**
     * The key is a public compile-time constant, so classes that reference it get the string
     * "BIB-12000" copied in when they are compiled. Changing the value therefore needs those
     * classes to be recompiled as well. The same constant is used as the key of the first table
     * row, which keeps that row's key and the key callers look up identical.
     */
    public static final String EXC_UNEXPECTED_ERROR = "BIB-12000";


    /**
     * Each row is a two-element array: a String key followed by its Dutch String value. Lookup
     * goes by key, so moving rows around changes nothing, but a key that appears twice keeps only
     * the later row's value. For example "TV" is defined as "&Lid: " and again later as "&Lid:",
     * so getString("TV") returns "&Lid:" with no trailing space. Spaces are part of the values:
     * "strColon" is a colon plus two spaces, and "FOR: JAN99" is a single space. Placeholders such
     * as {0} and tokens such as {LEVEL} are stored as literal text. Tracing "orderTopBot" gives
     * "{TOP} {10} gebaseerd op {SALES}", whose tokens are themselves keys here: "&Operator: ",
     * "&Positie: " and "&Grootheid: ".
     */
    static final Object[][] resources = {

        {EXC_UNEXPECTED_ERROR, "Er heeft zich een onverwachte fout voorgedaan."},

        // Main dialog titles
        {"titleQBDlg", "Zoekvraagwizard"},
        {"titleWelcome", "Welkom bij de zoekvraagwizard"},
        {"titleItems", "Items"},
        {"titleLayout", "Lay-out"},
        {"titleDimensions", "Dimensies"},
        {"titleHiddenDimensions", "Verborgen dimensies"},

        // Misc
        {"strMore", "Meer..."},
        {"strNew", "Nieuw..."},

        // Items panel
        {"lblSelectItems", "Als u items aan een zoekvraag wilt toevoegen, selecteert u de gewenste items in de lijst Beschikbaar en verplaatst u vervolgens deze items naar de lijst Geselecteerd."},
        {"lblDimensions", "Zoekvraagdimensies:"},
        {"lblMismatch", "Hiermee wordt incompatibiliteit met geselecteerde items aangegeven."},
        {"chkAddDimensions", "A&utomatisch dimensies toevoegen/verwijderen"},
        {"availableItems", "Beschikbare items"},
        {"selectedItems", "Geselecteerde items"},
        {"measureFormat", "Grootheid {0}"},
        {"customMeasureFormat", "Berekende grootheid {0}"},
        {"dimensionFormat", "Dimensie {0}"},
        {"savedSelectionFormat", "Opgeslagen selectie {0}"},
        {"hierarchyFormat", "Hiërarchie {0}"},
        {"folderFormat", "Map {0}"},
        {"incompatibleCalculation", "U kunt de berekening {0} niet toevoegen, omdat deze verwijst naar de hiërarchie {1}  voor de dimensie {2}, die incompatibel is met de huidige zoekvraag."},
        {"invalidCalculation", "Door een intern probleem met de berekening \"{0}\" kunt u deze niet toevoegen."},
        {"invalidUnknownCalculation", "Door een intern probleem met een berekening kunt u de geselecteerde items niet toevoegen."},
        {"incompatibleHierarchy2", "U kunt de hiërarchie {0} voor de dimensie {1} niet toevoegen, omdat deze hiërarchie incompatibel is met de huidige zoekvraag."},

        // Choose panel
        {"lblDim", "Dimensie:"},
        {"lblChoose", "&Kiezen"},
        {"lblChoose1", "Kiezen"},
        {"lblFrom", "V&an:"},
        {"lblChooseDim", "&Kies leden voor elke dimensie in de weergave."},
        {"lblSpecify", "Geef aan welke {0} in de zoekvraag moeten worden opgenomen. Dit doet u door leden, voorwaarden en opgeslagen selecties in de lijst ''Beschikbaar'' te selecteren en naar de lijst ''Geselecteerd'' te verplaatsen."},
        {"incompatibleHierarchy3", "U kunt de hiërarchie niet wijzigen in {0}, omdat deze hiërarchie incompatibel is met de huidige zoekvraag."},
        {"tabbedChooseDimensions", "Kies dimensie"},
        {"tabbedChooseHierarchy", "In hiërarchie"},
        {"wizardChooseHierarchy", "Kies {0} in hiërarchie"},
        // Action names
        {"strAdd", "Toevoegen"},
        {"strKeep", "Bewaren"},
        {"strRemove", "Verwijderen"},
        {"strVerboseAdd", "Vervolgens toevoegen"},
        {"strVerboseKeep", "Vervolgens bewaren"},
        {"strVerboseRemove", "Vervolgens verwijderen"},
        {"strStartWith", "Beginnen met"},

        {"strColon", ":  "},

        // Saved selections
        {"titleSavedSelections", "Opgeslagen selecties"},
        {"strPickSavedSelection", "Kies de opgeslagen selectie die u wilt gebruiken."},
        {"incompatibleHierarchy", "U kunt de opgeslagen selectie {0} niet toevoegen, omdat deze niet van de hiërarchie {1} gebruikmaakt."},
        {"invalidSelection", "Door  een intern probleem met de opgeslagen selectie \"{0}\" kunt u deze niet toevoegen."},
        {"invalidUnknownSelection", "Door een intern probleem met een opgeslagen selectie kunt u de geselecteerde items niet toevoegen."},
        {"invalidLayout", "De opgeslagen selectie {0} kan met de huidige lay-out niet aan de zoekvraag worden toegevoegd. Verplaats een of meer van de volgende dimensies naar andere locaties in de lay-out en gebruik dan pas de opgeslagen selectie {0} in deze zoekvraag."},


        {"titleMembers", "Leden"},
        {"strShow", "Tonen:"},
        {"availableMembers", "Beschikbare leden"},
        {"titleConditions", "Voorwaarden"},
        {"strCondIntro", "Voorwaarde gebruiken als: "},
        {"titleSteps", "Stappen"},
        {"incompatibleStep", "U kunt deze stap niet toevoegen, omdat deze incompatibel is met een van de selecties in uw zoekvraag."},
        {"strStep", "Stap"},
        {"titlePreview", "Voorbeeld"},
        {"previewNotAvailable", "Voorbeeld is niet beschikbaar."},
        {"selectedMembers", "Geselecteerde leden"},
        {"expand", "Alle items in de structuur uitvouwen"},
        {"collapse", "Alle items in de structuur samenvouwen."},
        {"find", "Item in structuur zoeken"},
        {"custommeasure", "Aangepaste grootheid aanmaken"},
        // Level labels
        {"strAllLevels", "Alle niveaus"},
        {"strNoHierarchy", "Lijst"},
        {"strLevelsAndHierarchy", "{0} in {1}"},
        {"strHierarchyLevelPanelCaption", "Op welke hiërarchie en niveaus van {0} wilt u de voorwaarde toepassen?"},
        {"strHierarchy", "hiërarchie"},
        // Level and hierarchy panel strings
        {"titleLevels", "&Niveaus: "},
        {"titleHierarchy", "H&iërarchie: "},
        {"strAvailable", "Beschikbaar"},
        {"strSelected", "Geselecteerd"},
        {"strAll", "Alles"},
        {"strNone", "Lijst"},
        {"btnAdd", "Een of meer geselecteerde items toevoegen"},
        {"btnRemove", "Een of meer geselecteerde items verwijderen"},
        // Member sort panel
        {"strSortDialogTitle", "Leden sorteren"},
        {"sortCriteriaTitle", "&Criteria sorteren:"},
        {"strManualSortTitle", "&Vervolgens verplaatsen:"},
        {"sortHierarchyTxt", "S&orteren binnen hiërarchie"},
        {"strSortStepAdd", "&Toevoegen..."},
        {"strSortStepRemove", "&Verwijderen"},
        {"strSortStepEdit", "Be&werken"},
        {"strSortStepAddManual", "T&oevoegen..."},
        {"strSortStepRemoveManual", "Ver&wijderen"},
        {"strSortStepEditManual", "B&ewerken"},
        {"strSortStepRemoveAll", "Alles verwij&deren"},
        {"strSortStepMoveUp", "&Omhoog"},
        {"strSortStepMoveDown", "Om&laag"},
        {"strSortMembersHierarchically", "Leden &hiërarchisch sorteren"},
        {"strSortMembersBy", "Leden sorteren &op:"},
        {"strSortAcrossParents", "Criteria toe&passen op andere bovenliggende items"},

        // Hidden Dimensions panel
        {"introHiddenDimensions", "De grootheden die u hebt gekozen, worden gedimensioneerd door enkele dimensies die niet in de zoekvraag worden weergegeven. Wat wilt u voor elk van deze dimensies gebruiken wanneer de waarden worden berekend van de grootheden in de zoekvraag?"
        },
        {"hiddenDimensionsColName", "Dimensie"},
        {"hiddenMemberColName", "Gebruiken"},

        // Miscellaneous
        {"strXFromY", "{0} van {1}"},

        // Member steps
        {"strMembers", "Leden"},
        {"introMemberDlg", "Retourneert geselecteerde dimensieleden uit {0}."},
        {"EditMemberStep", "Lidstap bewerken"},
        {"EmptyMemberStep", "Geen leden"}, //UI name for the step that represents no members.
        // Step dialog titles
        {"titleStepEditDlg", "Stap bewerken"},
        {"titleCondEditDlg", "Voorwaarde bewerken"},
        {"titleCondition", "Voldoet aan voorwaarde"},
        {"titleValues", "Leden"},
        // Group nodes
        {"titleExceptionGroupNode", "Uitzondering"},
        {"titleTopBotGroupNode", "Boven/onder"},
        {"titleRangeGroupNode", "Tijd/rangtelwoord"},
        {"titleHierarchyGroupNode", "Hiërarchie"},
        {"titleMatchGroupNode", "Overeenkomst"},
        // Step editor strings
        {"enableStep", "Stap activeren"},
        {"ACTION", "&Actie: "},
        {"LEVEL", "&Niveau/hiërarchie: "},
        {"titleQDR", "&Voor: "},
        {"cmpTitleQDR", "Voo&r: "},
        {"hierLevelCaption", "&Niveau"},
        {"strQualify", "&Kwalificeren..."},
        {"strTwoMeasQualify", "K&walificeren..."},
        {"strQualify1", "Kwalificeren..."},
        {"formatQualify", "{0} kwalificeren"},
        {"strSyncQDR", "&Zelfde als grootheid 1 kwalificeren"},
        {"qdrIntroText", "Geef voor elke dimensie in de zoekvraag de {0} waarden op waarop u de voorwaarde wilt baseren."},
        {"qdrDlgTitle", "Grootheid kwalificeren: {0}"},
        {"qdrColDimension", "Dimensie"},
        {"qdrColVariable", "Variabel"},
        {"qdrColFixed", "Vast"},
        {"qdrColSpecific", "{0} opnemen in"},
        {"txtQDREach", "Elke {0}"},
        {"txtQDRSelPage", "Geselecteerde pagina"},
        {"titleOptions", "Opties"},
        {"txtExcludeNA", "Ontbrekende waarden &uitsluiten"},
        {"txtExcludeZero", "Nullen uit&sluiten"},
        // Miscellaneous
        {"strPercent", "%"},
        {"sampleStartText", "abc"},
        {"sampleEndText", "xyz"},
        {"strSeparator", ":"}, // Colon between the ACTION/LEVEL in the step condition display.


        // Step conditions
        // -- Format strings
        {"medCondOrder1", "{LEVEL}{:} {STEP}"},
        {"medCondOrder2", "{STEP} ({LEVEL})"},
        {"longCondOrder1", "{ACTION} {LEVEL}{:} {STEP} ({HIERARCHY})"},
        {"longCondOrder2", "{ACTION}{:} {STEP} ({LEVEL} in {HIERARCHY})"},
        {"medCondNoLevelOrder", "{STEP}"},
        {"longCondNoLevelOrder", "{ACTION}{:} {STEP} ({HIERARCHY})"},

        // Abstract templates
        {"strAbstractMeasure", "Grootheid"},
        {"strAbstractMeasure1", "Grootheid1"},
        {"strAbstractMeasure2", "Grootheid2"},
        {"strAbstractAttribute", "Attribuut"},
        {"strAbstractAttrValue", "Attribuutwaarde"},
        {"strAbstractFamilyValue", "Lid"},
        {"strAbstractRangeFromVal", "Lid1"},
        {"strAbstractRangeToVal", "Lid2"},

        // Errors
        {"NO_VALUE", "Geen waarde voor {0}."},
        {"INVALID_VALUE", "Ongeldige waarde voor {0}."},
        {"ENTER_VALUE", "Voer een waarde in."},
        {"ENTER_NUMBER", "Voer een getal in."},
        {"ENTER_TEXT", "Voer tekst in."},
        {"ENTER_OFFSET", "Voer een offset in."},


        // Top Bottom step
        {"orderTopBot", "{TOP} {10} gebaseerd op {SALES}"}, // Top/Bottom step, shows the relative order of the arguments
        {"topBotType0", "Boven"}, // Type of rank: top
        {"topBotType1", "Onder"}, // Type of rank: bottom
        {"topBotType2", "Boven of onder"}, // Type of rank: both
        {"topBotPercent", "%"}, // Units: percent
        {"introTopBottomDlg", "Retourneert een opgegeven aantal dimensieleden op basis van de rangorde in een grootheid."},

        // Top Bottom step labels
        {"SALES", "&Grootheid: "},
        {"TOP", "&Operator: "},
        {"10", "&Positie: "},

        // Top Bottom sum step

        // format string for TopBottom sum step
        {"orderTopBotSum", "Opmaken van {TOP} {12} % van {SALES}"},
        // part of the description for top/bottom sum step condition
        {"topBotSumType0", "boven"}, // top N percent of { Sales }
        {"topBotSumType1", "onder"}, // bottom N percent of { Sales }

        {"introTopBottomSumDlg", "Retourneert dimensieleden waarvan de waarden worden gecombineerd om te bepalen of deze bij elkaar een bepaald percentage van een grootheid zijn."},

        // Top Bottom sum step labels
        {"12", "&Positie %: "},

        // Rank step
        {"RANK", "rang"},

        // Messages
        {"RANK_PERCENT_ENTER_VALUE", "Voer een getal tussen 0 en 100 in."},

        // Measure value
        {"orderMeasVal", "{SALES} {>} {10000.0}"},

        // Operator symbols
        {"measValOpSymbol0", ">"},
        {"measValOpSymbol1", "<"},
        {"measValOpSymbol2", ">="},
        {"measValOpSymbol3", "<="},
        {"measValOpSymbol4", "="},
        {"measValOpSymbol5", "!="},
        // Operator descriptions with symbols
        {"measValOpSymbolAndDesc0", "groter dan (>)"},
        {"measValOpSymbolAndDesc1", "kleiner dan (<)"},
        {"measValOpSymbolAndDesc2", "groter dan of gelijk aan (>=)"},
        {"measValOpSymbolAndDesc3", "kleiner dan of gelijk aan (<=)"},
        {"measValOpSymbolAndDesc4", "gelijk aan (=)"},
        {"measValOpSymbolAndDesc5", "niet gelijk aan (!=)"},
        {"measValOpSymbolAndDesc6", "na (>)"},
        {"measValOpSymbolAndDesc7", "voor (<)"},
        {"measValOpSymbolAndDesc8", "op of na (>=)"},
        {"measValOpSymbolAndDesc9", "op of voor (<=)"},
        // Boolean values
        {"measValBoolItem0", "waar"},
        {"measValBoolItem1", "niet waar"},

        // Measure value labels
        {">", "&Operator: "},
        {"10000.0", "&Waarde: "},

        {"introMeasValDlg", "Retourneert dimensieleden door gegevenswaarden in een grootheid te vergelijken met een waarde."},

        // Measure value range
        {"orderMeasValRange", "{SALES} {BETWEEN} {100.0} en {200.0}"},

        // Range operators
        {"measValRangeOp0", "tussen"},
        {"measValRangeOp1", "niet tussen"},

        // Measure value range labels
        {"BETWEEN", "&Operator: "},
        {"100.0", "Waarde &1: "},
        {"200.0", "Waarde &2: "},

        {"introMeasValRangeDlg", "Retourneert dimensieleden die binnen een bereik van gegevenswaarden in een grootheid vallen."},

        // Two-measure value template
        {"VALUE_1", "waarde 1"},
        {"VALUE_2", "waarde 2"},
        {"orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}"},

        // Operator symbols
        {"twoMeasOpSymbol0", ">"},
        {"twoMeasOpSymbol1", "<"},
        {"twoMeasOpSymbol2", ">="},
        {"twoMeasOpSymbol3", "<="},
        {"twoMeasOpSymbol4", "="},
        {"twoMeasOpSymbol5", "!="},

        // Operator descriptions with symbols
        {"twoMeasOpSymbolAndDesc0", "groter dan (>)"},
        {"twoMeasOpSymbolAndDesc1", "kleiner dan (<)"},
        {"twoMeasOpSymbolAndDesc2", "groter dan of gelijk aan (>=)"},
        {"twoMeasOpSymbolAndDesc3", "kleiner dan of gelijk aan (<=)"},
        {"twoMeasOpSymbolAndDesc4", "gelijk aan (=)"},
        {"twoMeasOpSymbolAndDesc5", "niet gelijk aan (!=)"},
        {"twoMeasOpSymbolAndDesc6", "na (>)"},
        {"twoMeasOpSymbolAndDesc7", "voor (<)"},
        {"twoMeasOpSymbolAndDesc8", "op of na (>=)"},
        {"twoMeasOpSymbolAndDesc9", "op of voor (<=)"},

        // Two-measure value text labels
        {"strMeasure1", "Grootheid &1: "},
        {"COSTS", "Grootheid &2: "},
        {"twoMeasNumOffset", "Verschui&ving: "},

        {"introTwoMeasNumDlg", "Retourneert dimensieleden door gegevenswaarden in een grootheid te vergelijken met gegevenswaarden in een andere grootheid."},

        // + adds
        // - subtracts
        // * multiplies
        // / divides
        {"twoMeasNumOp0", "+"},
        {"twoMeasNumOp1", "-"},
        {"twoMeasNumOp2", "*"},
        {"twoMeasNumOp3", "/"},

        // Two-measure range template
        {"orderTwoMeasNumRange", "{SALES} {WITHIN} {15} van {COSTS}"},

        // Range operators
        {"twoMeasNumRangeOp0", "binnen"},
        {"twoMeasNumRangeOp1", "niet binnen"},

        {"twoMeasNumRangePercent", "%"},

        // Two-measure range labels
        {"WITHIN", "&Operator: "},
        {"15", "Be&reik: "},

        {"introTwoMeasNumRangeDlg", "Retourneert dimensieleden op basis van of gegevenswaarden van de ene grootheid binnen een bepaald bereik van gegevenswaarden van een andere grootheid vallen."},

        {"RANGE", "bereik"},

        // All
        {"orderAll", "{BRANDS}"},
        {"introAllDlg", "Retourneert alle dimensieleden op een of meer niveaus van een hiërarchie."},

        // Attribute
        {"orderAttribute", "{COLOR} {=} {RED}"},

        // Operator symbols
        {"attributeOpSymbol0", "="},
        {"attributeOpSymbol1", "!="},

        // Operator descriptions with symbols
        {"attributeOpSymbolAndDesc0", "gelijk aan (=)"},
        {"attributeOpSymbolAndDesc1", "niet gelijk aan (!=)"},

        {"COLOR", "A&ttribuut: "},
        {"=", "&Operator: "},
        {"RED", "&Waarde: "},
        {"attributeMembersLabel", "{0} attribuut&waarden:"},
        {"selectValue", "Waarde selecteren"},
        {"selectValues", "Waarden selecteren"},

        {"introAttributeDlg", "Retourneert dimensieleden die een bepaalde attribuutwaarde delen, zoals een kleur of grootte."},

        // Range
        {"orderRange", "Van {JAN 99} tot {APRIL 99}"},
        {"JAN 99", "&Begin: "},
        {"APRIL 99", "&Eind: "},
        {"introRangeDlg", "Retourneert een bereik van dimensieleden op een bepaald niveau van een hiërarchie."},

        // First/last
        {"orderFirstLast", "{LAST} {3} {BRANDS}"},
        {"firstLastType0", "Eerste"},
        {"firstLastType1", "Laatste"},
        {"LAST", "&Eerste/laatste: "},
        {"3", "&Aantal: "},
        {"BRANDS", "&Niveau/hiërarchie: "},
        {"introFirstLastDlg", "Retourneert een opgegeven aantal eerste of laatste leden van een dimensie op een of meer niveaus van een hiërarchie."},

        // Time range
        {"orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}"},
        {"rangeTimeOp0", "begint met"},
        {"rangeTimeOp1", "eindigt op"},
        {"rangeTimeOp2", "voor"},
        {"rangeTimeOp3", "na"},
        {"6", "&Aantal: "},
        {"MONTHS", "&Type tijdsperiode: "},
        {"STARTING WITH", "&Operator: "},
        {"FEB 99", "Tijdp&eriode: "},
        {"introRangeTimeDlg", "Retourneert een opgegeven aantal dimensieleden die binnen een bepaalde periode vallen."},

        // Match
        {"orderMatch", "Naam {CONTAINS} {ABC}"},
        {"matchOp0", "bevat"},
        {"matchOp1", "begint met"},
        {"matchOp2", "eindigt op"},
        {"matchOp3", "komt overeen met"},
        {"matchOp4", "komt niet overeen met"},
        {"matchText", "abc"},
        {"CONTAINS", "&Operator: "},
        {"ABC", "&Tekst: "},
        {"introMatchDlg", "Retourneert dimensieleden waarvan de namen beginnen met, eindigen op of exact overeenkomen met de opgegeven reeks tekens."},
        {"strAny", "Elk label"},
        {"strValue", "Lid-ID"},
        {"strLongLabels", "Lange labels"},
        {"strMediumLabels", "Normale labels"},
        {"strShortLabels", "Korte labels"},
        {"strUse", "Tekst laten &overeenkomen in:"},
        {"strMatchCase", "&Identieke hoofdletters/kleine letters"},

        // Family value
        {"orderFamily", "{CHILDREN} van {TV}"},
        // Relations
        {"familyOp0", "Onderliggend"},
        {"familyOp1", "Bovenliggend"},
        {"familyOp2", "Op hetzelfde niveau"},
        // Extended set
        {"familyOp3", "Voorgangers"},
        {"familyOp4", "Afhankelijkheden"},
        {"familyOp5", "Eerste voorgangers"},
        {"familyOp6", "Laatste afhankelijkheden"},
        {"CHILDREN", "&Relatie: "},
        {"TV", "&Lid: "},
        {"introFamilyDlg", "Retourneert dimensieleden die een onderlinge relatie hebben met een ander dimensielid."},

        // Family Level
        {"orderFamilyLevel", "{BRANDS} in {TV}"},
        {"introFamilyLevelDlg", "Retourneert dimensieleden die een niveaurelatie hebben met een ander dimensielid."},

        // Family selection
        {"strCurrentSelection", "Huidige selectie"},
        {"strInclude", "&Inclusief {0}"},

        // Sort Condition
        {"orderSortCondition", "{AMOUNT SOLD} {ASCENDING}"},
        {"longOrderSortCondition", "Sorteren op {STEP} ({HIERARCHY})"},

        // Sort Condition Sort Directions
        {"sortDirAscending", "Oplopend"},
        {"sortDirDescending", "Aflopend"},
        {"sortDirAZ", "A naar Z"},
        {"sortDirZA", "Z naar A"},
        {"sortDirEarliestLatest", "Eerste naar laatste"},
        {"sortDirLatestEarliest", "Laatste naar eerste"},

        // dimension sort Condition
        {"sortByNameFormat", "{0} naam"},
        {"sortByTimeSequence", "Chronologische volgorde"},

        {"sortEditDlgTitle", "Sorteervoorwaarde bewerken"},

        // Sort Condition labels
        {"AMOUNT SOLD", "&Sorteren op:"},
        {"ASCENDING", "&Richting:"},

        // Sort Condition Intro text
        {"FOR: JAN99", " "},
        {"introCondSortDlg", "Sorteert dimensieleden alfabetisch of met behulp van een bepaalde sorteervoorwaarde, zoals een grootheid."},

        // Move member sort condition
        {"orderMemberSortCondition", "{TV} {BEFORE} {VCR} verplaatsen "},

        // Move positions
        {"moveType0", "eerste"},
        {"moveType1", "laatste"},
        {"moveType2", "voor"},
        {"moveType3", "na"},

        // move member sort condition dialog title
        {"memberSortEditDlgTitle", "Verplaatsen bewerken"},

        // Move member labels
        {"TV", "&Lid:"},
        {"BEFORE", "&Positie:"},
        {"VCR", "L&id:"},
        {"Select members", "Leden selecteren"},

        {"introMemberSortDlg", "Sorteert de dimensie door een lid ten opzichte van een ander lid te verplaatsen."},

        // Confirm replace target hierarchy with source hierarchy
        {"CONFIRM_REPLACE_HIERARCHY", "Voor elke dimensie is slechts één hiërarchie toegestaan. Wilt u hiërarchie {0} vervangen door hiërarchie {1}?"},
        {"CONFIRM_SWITCH_HIERARCHY", "Sommige zoekvraagstappen zijn niet compatibel met de geselecteerde hiërarchie. Deze stappen worden dan ook inactief. Wilt u de hiërarchie toch wijzigen?"},
        {"CONFIRM_SWITCH_HIERARCHY_NO_STEPS", "Sommige zoekvraagstappen zijn niet compatibel met de geselecteerde hiërarchie. Deze stappen worden inactief, waardoor er geen enkele stap actief is. Als u geen andere stappen activeert, wordt de standaardstap toegepast. Wilt u de hiërarchie toch wijzigen?"},
        {"ERROR_CALCULATION_HIERARCHY_CONFLICTS_WITH_DIMENSION_HIERARCHY", "De berekening {0} kan niet aan de zoekvraag worden toegevoegd omdat deze berekening niet compatibel is met de geselecteerde hiërarchie {1}."},
        {"ERROR_DIMENSION_HIERARCHY_CONFLICTS_WITH_CALCULATION_HIERARCHY", "De hiërarchie {0} kan niet aan de zoekvraag worden toegevoegd omdat deze hiërarchie niet compatibel is met de geselecteerde berekeningen."},
        {"ERROR_MULTIPLE_HIERARCHIES", "Voor elke dimensie kan er slechts één hiërarchie worden geselecteerd."},

        // Saved selection dialog strings
        {"saveSelectionDlgTitle", "Selectie opslaan als"},
        {"New Saved Selection", "Nieuwe opgeslagen selectie"},
        {"Options:", "Opties:"},
        {"Save steps", "&Stappen opslaan"},
        {"Save steps 2", "Stappen &opslaan"},
        {"Save members", "&Leden opslaan"},
        {"Edit Saved Selection", "Opgeslagen selectie bewerken: {0}"},

        // welcome panel
        {"WelcomePanelHeader", "Met deze wizard kunt u de inhoud en lay-out van een weergave opgeven door de volgende stappen uit te voeren."},
        {"WelcomePanelFirstRow", "1. Selecteer de grootheden en dimensies voor de weergave."},
        {"WelcomePanelSecondRow", "2. Selecteer de lay-out voor het indelen van de gegevens en labels in de weergave."},
        {"WelcomePanelThirdRow", "3. Selecteer voor elke dimensie welke dimensieleden u in de weergave wilt opnemen. Dit doet u door lidnamen, voorwaarden voor het opzoeken van leden of een opgeslagen selectie voor een set met leden op te geven."},

        // items panel errors
        {"noRelatedDimensionsError", "U kunt van de geselecteerde items geen zoekvraag maken. Selecteer minstens één grootheid en minstens één dimensie waarmee de grootheid wordt gedimensioneerd."},
        {"unrelatedDimensionError1", "Geen enkele grootheid in de lijst Geselecteerd wordt gedimensioneerd door het volgende:"},
        {"unrelatedDimensionError2", "U kunt met de huidige selecties geen zoekvraag maken. De vermelde dimensie wordt automatisch uit de lijst Geselecteerd verwijderd."},
        {"unrelatedDimensionsError2", "U kunt met de huidige selecties geen zoekvraag maken. De vermelde dimensies worden automatisch uit de lijst Geselecteerd verwijderd."},
        {"noJoinPathError", "De geselecteerde {0} in de zoekvraag hebben een incompatibele dimensionaliteit. Nadat u {0} hebt toegevoegd of verwijderd, kunt u doorgaan."},
        // Dimensions panel error messages
        {"dimensionStepError1", "U hebt geen selecties voor de volgende dimensie gemaakt:"},
        {"dimensionStepError2", "Kies 'OK' om de standaardselecties voor deze dimensie te accepteren."},

        {"dimensionsStepError1", "U hebt geen selecties voor de volgende dimensies gemaakt:"},
        {"dimensionsStepError2", "Kies 'OK' om de standaardselecties voor deze dimensies te accepteren."},
        {"DIMENSION_PANEL_INSERT_DEFAULT", "U hebt geen selecties gemaakt voor de dimensie {0}. Klik op ''OK'' om de standaardstap te accepteren."},

        // layout panel error: hiding a dimension
        {"hideError", "Kan {0} niet verbergen vanwege afhankelijkheden in de zoekvraag."}

    };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance and every
        // caller of getContents sees the same rows. The array is built once, when the class is
        // initialized.
        return resources;
    }
}
