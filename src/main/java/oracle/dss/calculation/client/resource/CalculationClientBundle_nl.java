/*
 * Supplies the Dutch-language strings for the calculation client through the standard
 * ResourceBundle mechanism. The class name ends in _nl, so ResourceBundle.getBundle resolves it
 * for a Dutch locale under the base name CalculationClientBundle, and ListResourceBundle then
 * calls getContents to obtain the static m_resources table of key/value pairs. The public
 * constants serve as keys. The EXC_ ones are error codes that double as message keys, and the
 * *_NUMBER_FORMAT_* ones name format settings whose values are format types and pattern strings
 * rather than prose. Several messages hold MessageFormat placeholders such as {0} and {1}, which
 * stay literal until a caller formats them. Every value in the table is a String, so getString
 * works for any key listed.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 *  This class holds the resources for BI Beans Calculation Client module.
 */
public class CalculationClientBundle_nl extends ListResourceBundle
{


    /**
     * Format-type name held as a compile-time constant. javac copies such String constants into
     * every class that refers to them, so a change to this text only reaches those classes after
     * they are recompiled. String.equals against it is case-sensitive, so a value of "oeo" would
     * not match.
     */
    public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";
    /**
     * Like the other format-type names, it is public, static and a compile-time constant. Code can
     * read it as CalculationClientBundle_nl.NUMBER_FORMAT_TYPE_ORACLE without calling getBundle,
     * and such a read does not even initialise this class, because the value is inlined where it
     * is used.
     */
    public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
    /**
     * The format-type name the table actually uses: PERCENT_, DEFAULT_ and
     * CURRENCY_NUMBER_FORMAT_TYPE all map to this constant, so
     * getString(DEFAULT_NUMBER_FORMAT_TYPE) returns "BIBeans". Because those entries refer to the
     * constant rather than repeating the literal, editing this value changes all three settings at
     * once.
     */
    public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";

    /**
     * Prefix shared by every error code below: each EXC_ constant is this text followed by a
     * five-digit number, so BIB_EXCEPTION + "15000" equals EXC_METADATAMANAGER_NOT_SET. The codes
     * themselves are written out as full literals, so changing the prefix here would not rename
     * them.
     */
    public static final String BIB_EXCEPTION = "BIB-";

    /**
     * Error codes run from 15000 through 15033 with no gaps, one per constant, and each code is
     * also the key of its Dutch message in m_resources. For example,
     * getString(EXC_METADATAMANAGER_NOT_SET) returns the text stating that the MetadataManager
     * property is not set.
     */
    public static final String EXC_METADATAMANAGER_NOT_SET	            = "BIB-15000";
    /**
     * Keys the message saying that no persistent connection was given for the MetadataManager. The
     * text takes no arguments, so it can be shown exactly as getString returns it, without any
     * formatting step.
     */
    public static final String EXC_PERSISTENCE_NOT_SET	                = "BIB-15001";
    /**
     * Keys the message that the calculation step cannot be fetched from the given MetadataManager
     * object. Lookup matches the exact code string, so a code typed with different padding, such
     * as "BIB-1502", finds nothing in this table.
     */
    public static final String EXC_CALCSTEP_NOT_FOUND	                = "BIB-15002";
    /**
     * Keys the message that QueryContext is not set. A lookup of a code that is not in this table
     * falls back to any parent bundles that getBundle chained in. getString throws
     * MissingResourceException if none of them holds the key.
     */
    public static final String EXC_QUERYCONTEXT_NOT_SET                 = "BIB-15003";
    /**
     * Keys the message that the ObjectNode belonging to the calculation could not be fetched. The
     * order of rows in m_resources has no effect on lookup, because only the key text matters.
     * Rows can therefore be regrouped without changing which message a code returns.
     */
    public static final String EXC_OBJECTNODE_NOT_CREATED               = "BIB-15004";
    /**
     * Keys the message that the XML of the calculation's ObjectNode could not be fetched. Class
     * names such as ObjectNode, MetadataManager and QueryContext appear untranslated inside the
     * Dutch texts, so the messages name the same types as the code does.
     */
    public static final String EXC_XML_NOT_LOADED                       = "BIB-15005";
    /**
     * Keys the message stating that the XML string was NULL or had length zero. One text covers
     * both cases, and it has no placeholder for the offending value, so the caller cannot show
     * which of the two occurred.
     */
    public static final String EXC_XML_INVALID                          = "BIB-15006";
    /**
     * Keys the message that no ObjectNode could be fetched for the given calculation XML. Its row
     * in the table sits under the comment about XML for calculation steps, set apart from the
     * codes before it.
     */
    public static final String EXC_OBJECTNODE_XML_INVALID	            = "BIB-15007";

    /**
     * Keys the message that the given style could not be applied. A blank line precedes this code
     * in the constant list, but numbering continues directly from 15007 to 15008, so the grouping
     * is visual only and the codes stay consecutive.
     */
    public static final String EXC_LOOKANDFEEL_NOT_APPLIED              = "BIB-15008";
    /**
     * Keys the message that the custom measure could not be saved in the given folder. A new code
     * needs both a constant and a matching row in m_resources. A constant with no row makes
     * getString fail unless a parent bundle supplies that key.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_SAVED              = "BIB-15009";
    /**
     * Keys the message that no custom measure could be created for the given calculation step. The
     * text has no braces or apostrophes, so it reads the same whether it is shown raw or passed
     * through MessageFormat.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_CREATED            = "BIB-15010";
    /**
     * Keys the message that the folder could not be fetched from the calculation step. Like its
     * neighbours, it names the object that was missing but carries no placeholder for a folder
     * name.
     */
    public static final String EXC_FOLDER_NOT_FOUND	                    = "BIB-15011";
    /**
     * Keys the message that a calculation that is not defined cannot be edited. The constant's
     * name speaks of an unset step, but the Dutch text speaks of an undefined calculation.
     */
    public static final String EXC_CALCSTEP_NOT_SET	                    = "BIB-15012";
    /**
     * Keys the general message that an unexpected error has occurred. Its text names no object or
     * operation and has no placeholder, so any detail about the cause has to be reported
     * elsewhere.
     */
    public static final String EXC_UNEXPECTED_ERROR                     = "BIB-15013";
    /**
     * Keys the message that the measure operand could not be updated. It is plain text without
     * arguments, so the operand involved is not named in the output.
     */
    public static final String EXC_BAD_MEASURE_OPERAND                  = "BIB-15014";
    /**
     * Keys the message that no valid time dimension could be found. The text is a single sentence
     * with no placeholder.
     */
    public static final String EXC_BAD_TIME_DIMENSION                   = "BIB-15015";
    /**
     * Keys the message that the calculation panel could not be initialised with the data. As with
     * the other plain EXC_ texts, getString returns it ready to display.
     */
    public static final String EXC_INITIALIZE_STEPVIEW_DATA             = "BIB-15016";
    /**
     * Keys the message that the given operand is invalid or could not be found. One text covers
     * both outcomes, so a reader of the message cannot tell which one applied.
     */
    public static final String EXC_BAD_OPERAND                          = "BIB-15017";
    /**
     * Keys the divide-by-zero message, whose text writes the digit 0. The calculator's
     * CALCBUILDER_CALCULATORDIVBYZERO row says the same thing with the word nul. The two are
     * separate keys, so editing one leaves the other unchanged.
     */
    public static final String EXC_DIVIDE_BY_ZERO                       = "BIB-15018";
    /**
     * Keys a question rather than an error text: "{0} already exists. Do you want to replace it?"
     * Formatting it with java.text.MessageFormat and the argument "Marge" yields "Marge bestaat
     * reeds. Wilt u dit vervangen?". Formatting it with no arguments leaves the literal {0} in the
     * output.
     */
    public static final String EXC_OVERWRITE_CALCULATION                = "BIB-15019";
    /**
     * Keys the message that the calculation cannot be saved under the name {0} because that name
     * is used inside the calculation itself. The placeholder is the only one, so MessageFormat
     * uses just the first argument and ignores any further ones.
     */
    public static final String EXC_CIRCULAR_REFERENCE                   = "BIB-15020";
    /**
     * Keys the message listing the characters a calculation name may not contain, supplied as {0}.
     * MessageFormat inserts the argument text without parsing it again, so a list such as "{}'"
     * appears literally. Only apostrophes in the pattern itself would need doubling.
     */
    public static final String EXC_INVALID_NAME                         = "BIB-15021";
    /**
     * Keys the message that the calculation name may not be NULL. Unlike the invalid-character
     * message just before it, this one has no placeholder, so it is complete as returned.
     */
    public static final String EXC_INVALID_NAME_NULL                    = "BIB-15022";

    /**
     * Keys the message that the calculation cannot be created or edited because the query holds no
     * numeric measures. The advice to change the query so that it does follows as a second
     * sentence in the same value, so both are always shown together.
     */
    public static final String EXC_NO_MEASURES_AVAILABLE                = "BIB-15023";
    /**
     * Keys the load-failure message that names the calculation through {0}. Together with
     * EXC_LOAD_CALC and EXC_LOAD_CALC_ID it forms three variants of one text that differ only in
     * how the calculation is identified: by name, not at all, or by ID.
     */
    public static final String EXC_LOAD_CALC_NAME                       = "BIB-15024";
    /**
     * Keys the load-failure message without a placeholder. If it is formatted with arguments
     * anyway, MessageFormat ignores them and returns the text unchanged.
     */
    public static final String EXC_LOAD_CALC                            = "BIB-15025";
    /**
     * Keys the load-failure message that identifies the calculation by ID through {0}. A Number
     * argument is formatted by MessageFormat with its locale's number format, so under a Dutch
     * locale 12345 becomes 12.345. Passing the ID as a String keeps it exactly as given.
     */
    public static final String EXC_LOAD_CALC_ID                         = "BIB-15026";
    
    /**
     * Keys the message for invalid measures, with the offending items filled in as {0}. The
     * wording is plural, but there is only one placeholder, so several names have to arrive as a
     * single argument string.
     */
    public static final String EXC_INVALID_MEASURE                      = "BIB-15027";
    /**
     * Keys the invalid-member message, the singular counterpart of EXC_INVALID_MEASURE. It has one
     * {0} followed by a full stop, so an argument that already ends in a full stop would produce
     * two in a row.
     */
    public static final String EXC_INVALID_MEMBER                       = "BIB-15028";
    /**
     * Opens the block of calculated-member codes, 15029 through 15033. This one keys the message
     * that no dimension-based calculated member can be created for the given calculation step.
     */
    public static final String EXC_CALCMEMBER_NOT_CREATED               = "BIB-15029";
    /**
     * Keys the message that no dimension-based calculated member can be evaluated for the given
     * calculation step. Its text differs from the create and save variants only in the verb.
     */
    public static final String EXC_CALCMEMBER_NOT_EVALUATED             = "BIB-15030";
    /**
     * Keys the message that one or more steps are invalid for the calculated member. It has no
     * placeholder, so the text does not say which steps were at fault.
     */
    public static final String EXC_CALCMEMBER_INVALID_STEP              = "BIB-15031";
    /**
     * Keys the message that no dimension-based calculated member can be saved for the given
     * calculation step. This completes the create, evaluate and save trio of nearly identical
     * texts.
     */
    public static final String EXC_CALCMEMBER_NOT_SAVED                 = "BIB-15032";
    /**
     * Highest code in the list. It keys the message that the evaluator object cannot be
     * instantiated for the calculated member, and a next code would follow as 15034.
     */
    public static final String EXC_CALCMEMBER_STEPEVALUATOR             = "BIB-15033";
    
    /**
     * Number-format settings come in pairs, a *_TYPE key and a *_STRING key, for each of the
     * percent, default and currency cases. Unlike the EXC_ codes, these key texts are short
     * camel-case names, and their values are settings rather than prose. This key maps to the
     * BIBeans format type.
     */
    public static final String PERCENT_NUMBER_FORMAT_TYPE               = "PercentNumFmtType";
    /**
     * Maps to the pattern "999G990D99V99%", which is the default pattern with "V99%" appended. The
     * pattern is stored as plain text and is not checked here, so a malformed edit would only show
     * up when the code that applies the format reads it.
     */
    public static final String PERCENT_NUMBER_FORMAT_STRING             = "PercentNumFmtStr";
    /**
     * Maps, through NUMBER_FORMAT_TYPE_BIBEANS, to the format type that goes with
     * DEFAULT_NUMBER_FORMAT_STRING. Keeping type and pattern under separate keys lets either be
     * changed without touching the other.
     */
    public static final String DEFAULT_NUMBER_FORMAT_TYPE               = "DefaultNumFmtType";
    /**
     * Maps to "999G990D99", the base pattern that the other two extend: the currency pattern adds
     * a leading L, and the percent pattern adds a trailing V99%.
     */
    public static final String DEFAULT_NUMBER_FORMAT_STRING             = "DefaultNumFmtStr";
    /**
     * Maps to the BIBeans format type for the currency pattern. All three *_TYPE keys share this
     * one value, so a caller reading any of them gets the same string.
     */
    public static final String CURRENCY_NUMBER_FORMAT_TYPE              = "CurrencyNumFmtType";
    /**
     * Maps to "L999G990D99", the default pattern with a leading L. getString returns the pattern
     * exactly as written, so whatever meaning its letters carry comes from the code that
     * interprets it.
     */
    public static final String CURRENCY_NUMBER_FORMAT_STRING            = "CurrencyNumFmtStr";

    /**
     *  Key/value pairs of the calculation client resources
     */
    static final Object[][] m_resources = new Object[][]
    {
        {EXC_METADATAMANAGER_NOT_SET,"De eigenschap MetadataManager is niet ingesteld."},
        {EXC_PERSISTENCE_NOT_SET,"Er is geen permanente verbinding opgegeven voor de MetadataManager."},
        {EXC_CALCSTEP_NOT_FOUND,"Kan de berekeningsstap niet ophalen uit het opgegeven MetadataManager-object."},
        {EXC_QUERYCONTEXT_NOT_SET,"QueryContext is niet ingesteld."},
        {EXC_OBJECTNODE_NOT_CREATED,"Kon de bij de berekening behorende ObjectNode niet ophalen."},
        {EXC_XML_NOT_LOADED,"Kon de XML van berekening ObjectNode niet ophalen."},
        {EXC_XML_INVALID,"XML-string was NULL of had een lengte van nul."},

        // XML for Calculation Steps
        {EXC_OBJECTNODE_XML_INVALID, "Kon de bij de opgegeven berekening XML behorende ObjectNode niet ophalen."},

        {EXC_LOOKANDFEEL_NOT_APPLIED,"Kon de opgegeven stijl niet toepassen."},
        {EXC_CUSTOMMEASURE_NOT_SAVED,"De aangepaste maateenheid kon niet in de opgegeven map worden opgeslagen."},
        {EXC_CUSTOMMEASURE_NOT_CREATED,"Er kon geen aangepaste maateenheid worden aangemaakt voor de opgegeven berekeningsstap."},
        {EXC_FOLDER_NOT_FOUND,"De map kon niet uit de berekeningsstap worden opgehaald."},
        {EXC_CALCSTEP_NOT_SET,"Kan geen berekening bewerken die niet is gedefinieerd."},
        {EXC_UNEXPECTED_ERROR,"Er heeft zich een onverwachte fout voorgedaan."},
        {EXC_BAD_MEASURE_OPERAND,"Kon de maatoperand niet bijwerken."},
        {EXC_BAD_TIME_DIMENSION,"Kon geen geldige tijddimensie vinden."},
        {EXC_INITIALIZE_STEPVIEW_DATA,"Kon het berekeningspaneel met de gegevens niet initialiseren."},
        {EXC_BAD_OPERAND,"Opgegeven operand is ongeldig of kon niet worden gevonden."},
        {EXC_DIVIDE_BY_ZERO, "Kan niet delen door 0."},
        {EXC_OVERWRITE_CALCULATION, "{0} bestaat reeds. Wilt u dit vervangen?"},
        {EXC_CIRCULAR_REFERENCE, "De berekening kan niet onder de naam {0} worden opgeslagen, omdat deze naam in de berekening zelf wordt gebruikt."},
        {EXC_INVALID_NAME, "De naam van de berekening mag niet een van de volgende tekens bevatten: {0}"},
        {EXC_INVALID_NAME_NULL, "De naam van de berekening mag  niet NULL zijn."},
        {EXC_NO_MEASURES_AVAILABLE, "De berekening kan niet worden aangemaakt of bewerkt omdat de zoekvraag geen numerieke grootheden bevat. Wijzig de zoekvraag zodat deze numerieke grootheden bevat."},
        {EXC_LOAD_CALC_NAME, "De berekening met de naam {0} kan niet naar behoren worden geladen."},
        {EXC_LOAD_CALC, "De berekening kan niet naar behoren worden geladen."},
        {EXC_LOAD_CALC_ID, "De berekening met de ID {0} kan niet naar behoren worden geladen."},
        {EXC_INVALID_MEASURE, "Ongeldige grootheden opgegeven: {0}."},
        {EXC_INVALID_MEMBER, "Ongeldig lid opgegeven: {0}."},
        {EXC_CALCMEMBER_NOT_CREATED, "Er kan geen berekend lid op basis van dimensies worden aangemaakt voor de opgegeven berekeningsstap."},
        {EXC_CALCMEMBER_NOT_EVALUATED, "Er kan geen berekend lid op basis van dimensies worden geëvalueerd voor de opgegeven berekeningsstap."},
        {EXC_CALCMEMBER_INVALID_STEP, "Een of meer stappen zijn ongeldig voor het berekende lid."},
        {EXC_CALCMEMBER_NOT_SAVED, "Er kan geen berekend lid op basis van dimensies worden opgeslagen voor de opgegeven berekeningsstap."},
        {EXC_CALCMEMBER_STEPEVALUATOR, "Het evaluatorobject kan niet worden geïnstantieerd voor het berekende lid."},

        {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
        {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
        {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
        {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
        {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
        {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},

        // Calculation Wizard

        // Generic String
        {"defaultWizardTitle",       "Berekeningswizard"},
        {"defaultCalcMemberWizardTitle", "Wizard berekende leden"},

        // Common Buttons
        {"btnOK",                    "OK"},
        {"btnApply",                 "Toepassen"},
        {"btnCancel",                "Annuleren"},
        {"btnHelp",                  "Help"},
        {"btnClose",                 "Sluiten"},
        {"btnYes",                   "Ja"},
        {"btnNo",                    "Nee"},
        {"btnMultiMeas",             "Meerdere grootheden..."},
        {"btnOptions",               "Opt&ies..."},
        {"btnBrowse",                "Blade&ren..."},
        {"btnNext",                  "Volgende"},
        {"btnBack",                  "Terug"},
        {"btnFinish",                "Voltooien"},

      // Dialogs
        {"tblHdrLblDimension", "Dimensie"},
        {"tblHdrLblDescription", "Beschrijving"},
        {"titleChooseDim", "Dimensie kiezen"},
        {"descriptionChooseDim", "Kies de dimensie waaraan u de berekening wilt toevoegen."},

        {"tblHdrLblHierarchy", "Hiërarchie"},
        {"tblHdrLblHierarchyDesc", "Beschrijving"},
        {"titleChooseHierarchy", "Hiërarchie kiezen"},
        {"descriptionChooseHierarchy", "Kies de hiërarchie waarop u de berekening wilt baseren."},

        {"tblHdrLblLevel", "Niveau"},
        {"tblHdrLblLevelDesc", "Beschrijving"},
        {"titleChooseLevel", "Niveau kiezen"},
        {"descriptionChooseLevel", "Kies het niveau waarop u de berekening wilt baseren."},

        {"tblHdrLblFunction", "Functie"},
        {"titleChooseFunction", "Functie kiezen"},
        {"descriptionChooseFunction", "Kies de functie waaraan u de aangepaste uitdrukking wilt toevoegen."},

        // Welcome Panel
        {"CALCBUILDER_WELCOMETITLE", "Welkom bij de berekeningswizard"},
        {"CALCBUILDER_WELCOMEINFO", "Met deze builder kunt u berekeningen aanmaken. Nadat u een berekening hebt aangemaakt, kunt u deze net als elk ander item gebruiken. U kunt de berekening bijvoorbeeld weergeven in een tabel, kruistabel of grafiek."},
        {"CALCBUILDER_WELCOMESTEP1", "Stap 1 - Geef een naam voor de berekening op en kies een type berekening."},
        {"CALCBUILDER_WELCOMESTEP2", "Stap 2 - Selecteer items en voer waarden in om de berekening te definiëren."},
        {"CALCBUILDER_WELCOMESTEP3", "Stap 3 - Bepaal waar u de berekening wilt opslaan."},
        {"CALCBUILDER_WELCOMESTEP4", "Stap 4 - Voeg uw berekening aan hiërarchieën toe."},

        // Calculated Member Wizard Strings
        {"CALCMEMBERBUILDER_WELCOMETITLE", "Welkom bij de wizard voor berekend leden"},
        {"CALCMEMBERBUILDER_WELCOMEINFO", "Met deze builder kunt u berekende leden aanmaken. Nadat u een berekend lid hebt aangemaakt, kunt u dit net als elk ander dimensielid gebruiken. U kunt het lid bijvoorbeeld weergeven in een tabel, kruistabel of grafiek."},
        {"CALCMEMBERBUILDER_WELCOMESTEP1", "Stap 1: selecteer de dimensieleden die het berekende lid moeten bepalen."},
        {"CALCMEMBERBUILDER_WELCOMESTEP2", "Stap 2: geef aan hoe de waarde van het berekende lid moet worden berekend."},
        {"CALCMEMBERBUILDER_WELCOMESTEP3", "Stap 3: bepaal waar u het berekende lid wilt opslaan."},

        {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "Berekeningsmethode opgeven"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Geselecteerde leden aggregeren"},
        {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Aangepaste uitdrukking aanmaken"},

        {"CALCMEMBERBUILDER_DIMLISTTITLE", "Leden selecteren"},
        {"CALCMEMBERBUILDER_DIMLISTNOTE", "Geef aan welke {0} in het berekende lid moeten worden opgenomen. Dit doet u door leden, voorwaarden en opgeslagen selecties in de lijst ''Beschikbaar'' te selecteren en naar de lijst ''Geselecteerd'' te verplaatsen."},

        {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Aangepaste uitdrukking opgeven"},
        {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "Aggregatiemethode opgeven"},

        {"CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember"},
        {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Geef aan hoe de waarde moet worden berekend."},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Geselecteerde leden automatisch aggregeren"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "Selectie van leden opnieuw uitvoeren bij opstarten"},
        {"CALCMEMBERBUILDER_CUSTOM_MEMBER", "Leden optellen en aftrekken"},
        {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Standaard per grootheid"},
        {"CALCMEMBERBUILDER_AGGREGATE_SUM", "Som"},
        {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Gemiddelde"},
        {"CALCMEMBERBUILDER_AGGREGATE_MIN", "Minimum"},
        {"CALCMEMBERBUILDER_AGGREGATE_MAX", "Maximum"},
        {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "Aantal"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Aggregatiemethode:"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Functie:"},

        {"CALCMEMBERBUILDER_SAVECALCINFO", "Voer namen en een beschrijving voor het berekende lid in."},
        {"CALCMEMBERBUILDER_SAVECALCWHERE", "&Waar wilt u dit berekende lid opslaan?"},

        // Name & Type Panel
        {"CALCBUILDER_NAMETYPETITLE", "Naam en type"},
        {"CALCBUILDER_NAMEWHATDIM", "Aan welke dimensie wilt u deze berekening toevoegen?"},
        {"CALCBUILDER_NAMEDIMNAME", "Voeg berekening toe aan {0}."},
        {"CALCBUILDER_NAMEWHATCALC", "&Hoe wilt u deze berekening noemen?"},
        {"CALCBUILDER_NAMEWHATCALCTYPE", "Welk type berekening wilt u aanmaken?"},
        {"CALCBUILDER_NAMECALCTYPE", "&Type berekening:"},
        {"CALCBUILDER_NAMECALCDESC", "Beschrijving"},
        {"CALCBUILDER_NAMECALCTYPEDEFDESC", "Beschrijving van geselecteerd berekeningstype"},

        // Common
        {"custAggPanelTitle", "Aggregatie"},
        {"custAggPanelDesc", "Welke items wilt u gebruiken in de aangepaste aggregatie?"},
        {"custAggQueryOptions", "Wilt u deze zoekvraag opnieuw uitvoeren wanneer deze aggregatie wordt gebruikt?"},
        {"custAggRerunQuery", "Ja, voer de zoekvraag steeds opnieuw uit."},
        {"custAggUseSameList", "Nee, gebruik altijd dezelfde lijst."},
        {"CALCBUILDER_TMPLSHOWFORMULA", "Formule tonen"},
        {"CALCBUILDER_CALCULATION", "Berekening"},
        {"CALCBUILDER_TMPLWANNACUSTOMIZE", "Wilt u deze berekening aanpassen?"},

        // Multi-Measure dialog
        {"titleMultiMeasure", "Berekening met meerdere grootheden"},
        {"infoMultiMeasure1", "Selecteer de grootheden waarop u de berekening wilt baseren."},
        {"infoMultiMeasure2", "Er wordt op basis van elke geselecteerde grootheid een nieuwe berekening aangemaakt."},
        {"fromTitleMultiMeasure", "Beschikbare grootheden"},
        {"toTitleMultiMeasure", "Geselecteerde grootheden"},
        
        // Formula Dialog
        {"formulaDlgTitle", "Formule tonen"},

        // Custom Aggregation Panel
        {"custAggTemplateDesc", "Hoe wilt u de items in de aangepaste aggregatie samenvoegen?"},

        // Custom Calculation Wizard
        {"customCalcWizardTitle",                   "Berekening aanpassen"},
        {"customCalcTabbedTitle",                   "Formule"},
        {"customCalcWizardLabel",                   "Pas de berekening aan door items of functies te selecteren, de rekenmachine te gebruiken of door de formule in te voeren."},
        {"customCalcTabbedLabel",                   "Berekeningsformule aanpassen"},
        {"CALCBUILDER_CUSTCALCLABEL",               "Berekeningsformule:"},
        {"unknownToken" ,                           "Het volgende item of de volgende items konden niet worden herkend:"},
        {"unknownTokenContinue" ,                   "Wilt u doorgaan?"},
        {"customizeExprInfo" ,                      "Als u de berekening aanpast, zult u misschien niet meer kunnen terugkeren naar het tabblad {0}."},
        {"customizeExprWarning" ,                   "De door u aangebrachte wijzigingen zijn niet compatibel met de berekening {0}. Als u de wijzigingen opslaat, kunt u niet langer als {1} bewerken. Wilt u de wijzigingen opslaan?"},
        {"customizeExprWarning2" ,                  "De door u aangebrachte wijzigingen zijn niet compatibel met de berekeningssjabloon. Als u de wijzigingen opslaat, kunt u niet langer als een sjabloon bewerken. Wilt u de wijzigingen opslaan?"},
        {"CALCBUILDER_CUSTOMCALCITEMSTITLE",        "Items"},
        {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY",      "Kwalificeren..."},
        {"CALCBUILDER_CUSTOMCALCITEMSMEASURES",     "Grootheden"},
        {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS",   "Dimensies"},
        {"confirmCustomCalc",                       "Alle wijzigingen aan de berekening gaan verloren. Wilt u doorgaan?"},

        {"qualifyTitle",                   "Geef de waarden op van {0} waarop u de berekening voor elk van de onderstaande dimensies wilt baseren."},
        {"qualifyDimColTitle",             "Dimensie"},
        {"qualifyDimMemberTitle",          "Berekening baseren op"},

        {"CALCBUILDER_CUSTOMCALCFUNCTITLE",         "Functies"},
        {"CALCBUILDER_CALCULATORTITLE",             "Rekenmachine"},
        {"CALCBUILDER_CALCTOOLTIPDISPLAY",          "Display van rekenmachine"},
        {"CALCBUILDER_CALCULATORBACK",              "Terug"},
        {"CALCBUILDER_CALCTOOLTIPBACK",             "Backspace"},
        {"CALCBUILDER_CALCULATORCE",                "CE"},
        {"CALCBUILDER_CALCTOOLTIPCE",               "Display wissen"},
        {"CALCBUILDER_CALCULATORCLEAR",             "Wissen"},
        {"CALCBUILDER_CALCTOOLTIPCLEAR",            "Rekenmachine wissen"},
        {"CALCBUILDER_CALCTOOLTIPNUMBER",           "Getal"},
        {"CALCBUILDER_CALCTOOLTIPCHSIGN",           "Teken wijzigen"},
        {"CALCBUILDER_CALCTOOLTIPDECIMAL",          "Decimaalteken"},
        {"CALCBUILDER_CALCTOOLTIPDIVIDE",           "Deelt"},
        {"CALCBUILDER_CALCTOOLTIPMULTIPLY",         "Vermenigvuldigt"},
        {"CALCBUILDER_CALCTOOLTIPSUBTRACT",         "Trekt af"},
        {"CALCBUILDER_CALCTOOLTIPADD",              "Telt op"},
        {"CALCBUILDER_CALCTOOLTIPPERCENTAGE",       "Percentage"},
        {"CALCBUILDER_CALCTOOLTIPCALCULATE",        "Berekenen"},
        {"CALCBUILDER_CALCTOOLTIPLPAREN",           "Linkerhaakje"},
        {"CALCBUILDER_CALCTOOLTIPRPAREN",           "Rechterhaakje"},
        {"CALCBUILDER_CALCULATORRESULT",            "Resultaat"},
        {"CALCBUILDER_CALCULATOREXPRESSION",        "Uitdrukking"},
        {"CALCBUILDER_CALCULATOREVALERROR",         "Fout bij evalueren van uitdrukking."},
        {"CALCBUILDER_CALCULATORDIVBYZERO",         "Kan niet delen door nul."},

        // Save Panel
        {"savePanelWizardTitle",                    "Opslaan"},
        {"savePanelTabbedTitle",                    "Algemeen"},
        {"CALCBUILDER_SAVECALCINFO",                "Voer namen en een beschrijving voor uw berekening in."},
        {"CALCBUILDER_SAVECALCNAME",                "&Naam:"},
        {"CALCBUILDER_SAVECALCSHORTNAME",           "&Kort label:"},
        {"CALCBUILDER_SAVECALCLONGNAME",            "&Lang label:"},
        {"CALCBUILDER_SAVECALCMULTIMEAS",           "Opmerking: de korte en lange namen van de grootheden waarop de berekeningen zijn gebaseerd, worden toegevoegd aan de korte en lange namen die u invoert."},
        {"CALCBUILDER_SAVECALCDESCRIPTION",         "&Beschrijving:"},
        {"CALCBUILDER_SAVECALCWHERE",               "&Waar wilt u deze berekening opslaan?"},
        {"CALCBUILDER_SAVECALCCURQUERY",            "Alleen als onderdeel van de huidige zoekvraag opslaan"},
        {"CALCBUILDER_SAVECALCINFOLDER",            "Opslaan in:"},
        {"defaultSavedLocation",                    "<startpunt>/"},
        {"rootFolder",                              ""},

        // Common
        {"Advanced Arithmetic",                     "Gevorderde rekenkunde"},
        {"Basic Arithmetic",                        "Basisrekenkunde"},
        {"Custom",                                  "Aangepast"},
        {"Financial",                               "Financieel"},
        {"Prior/Future Comparison",                 "Vorige/toekomstige vergelijking"},
        {"Time Frame",                              "Tijdframe"},

        // Time Calculations Pages
        {"MeasureLbl",                              "&Grootheid:"},
        {"MovingInclPreviousLbl",                   "Inclusief &vorige"},
        {"fiscalYearLbl",                           "Boekjaar"},
        {"calendarYearLbl",                         "Kalenderjaar"},
        {"baseMeasureLbl",                          "Basisgrootheid:"},
        {"targetMeasureLbl",                        "Doelgrootheid:"},
        {"TimeOver",                                "&Gedurende:"},
        {"TimeIn",                                  "&In:"},
        {"OverTimeIn",                              "&Gedurende periode in:"},

        // Lag Page
        {"LagTitle",                                "Voor welke grootheid wilt u de vorige waarde berekenen?"},
        {"LagTimePanel",                            "Vorige waarden retourneren:"},
        {"LagPeriodTitle",                          "V&an:"},
        {"LagYearAgoLbl",                           "&Jaar geleden"},
        {"LagPeriodAgoLbl",                         "&Periode geleden"},
        {"LagPercentTitle",                         "Voor welke grootheid wilt u het percentageverschil berekenen?"},
        {"LagPercentTimePanel",                     "Percentageverschil berekenen op basis van waarden:"},
        {"LagPercentPeriodTitle",                   "V&an:"},
        {"LagPercentYearAgoLbl",                    "&Jaar geleden"},
        {"LagPercentPeriodAgoLbl",                  "&Periode geleden"},
        {"LagDifferenceTitle",                      "Voor welke grootheid wilt u het verschil berekenen?"},
        {"LagDifferenceTimePanel",                  "Verschil berekenen op basis van waarden:"},
        {"LagDifferencePeriodTitle",                "V&an:"},
        {"LagDifferenceYearAgoLbl",                 "&Jaar geleden"},
        {"LagDifferencePeriodAgoLbl",               "&Periode geleden"},

        // Lead Page
        {"LeadTitle",                               "Voor welke grootheid wilt u de toekomstige waarde berekenen?"},
        {"LeadTimePanel",                           "Waarden retourneren:"},
        {"LeadPeriodTitle",                         "V&an:"},
        {"LeadYearAheadLbl",                        "Volgend &jaar"},
        {"LeadPeriodAheadLbl",                      "Volgende &periode"},

        // Lag Level Page
        {"LagLevelTitle",                           "Voor welke grootheid wilt u de vorige waarde berekenen?"},
        {"LagLevelTimePanel",                       "Vorige waarden retourneren:"},
        {"LagLevelPeriodTitle",                     "&Teruggaan met:"},
        {"LagLevelYearAgoLbl",                      "&Jaar geleden"},
        {"LagLevelPeriodAgoLbl",                    "&Periode geleden"},
        {"LagPercentLevelTitle",                    "Voor welke grootheid wilt u het percentageverschil berekenen?"},
        {"LagPercentLevelTimePanel",                "Percentageverschil berekenen op basis van waarden:"},
        {"LagPercentLevelPeriodTitle",              "&Teruggaan met:"},
        {"LagPercentLevelYearAgoLbl",               "&Jaar geleden"},
        {"LagPercentLevelPeriodAgoLbl",             "&Periode geleden"},
        {"LagDifferenceLevelTitle",                 "Voor welke grootheid wilt u het verschil berekenen?"},
        {"LagDifferenceLevelTimePanel",             "Verschil berekenen op basis van waarden:"},
        {"LagDifferenceLevelPeriodTitle",           "&Teruggaan met:"},
        {"LagDifferenceLevelYearAgoLbl",            "&Jaar geleden"},
        {"LagDifferenceLevelPeriodAgoLbl",          "&Periode geleden"},

        // Lead Level Page
        {"LeadLevelTitle",                          "Voor welke grootheid wilt u de toekomstige waarde berekenen?"},
        {"LeadLevelTimePanel",                      "Waarden retourneren:"},
        {"LeadLevelPeriodTitle",                    "&Vooruitgaan met:"},
        {"LeadLevelYearAgoLbl",                     "&Jaar geleden"},
        {"LeadLevelPeriodAheadLbl",                 "Volgende &periode"},

        // Year-To-Date Page
        {"yearToDateTitle",                         "Voor welke grootheid wilt u waarden berekenen?"},
        {"yearToDateTimePanel",                     "Waarden van dit jaar tot heden berekenen:"},
        {"yearToDatePeriodTitle",                   "Wilt u op basis van het boekjaar of het kalenderjaar waarden berekenen?"},

        // Year-To-Go Page
        {"yearToGoBaseMeasTitle",                   "Voor welke grootheid wilt u het jaar te gaan berekenen?"},
        {"yearToGoTargetMeasTitle",                 "Welke grootheid bevat de doelwaarden voor deze grootheid?"},
        {"yearToGoPeriodTitle",                     "Wilt u op basis van het boekjaar of het kalenderjaar waarden berekenen?"},

        // Period-To-Date Page
        {"PeriodToDateTitle",                       "Voor welke grootheid wilt u waarden berekenen?"},
        {"PeriodToDateTimePanel",                   "Waarden van deze periode tot heden berekenen:"},
        {"PeriodToDateLevel",                       "&Op niveau:"},

        // Moving Average Page
        {"MovingAvgTitle",                          "Van welke maateenheid wilt u het voortschrijdende gemiddelde berekenen?"},
        {"MovingAvgTimePanel",                      "Voortschrijdend gemiddelde berekenen op basis van waarden:"},
        {"MovingAvgPeriodTitle",                    "Hoeveel perioden wilt u opnemen in het voortschrijdende gemiddelde?"},

        // Moving Minimum Page
        {"MovingMinTitle",                          "Van welke maateenheid wilt u het voortschrijdende minimum berekenen?"},
        {"MovingMinTimePanel",                      "Voortschrijdend minimum berekenen op basis van waarden:"},
        {"MovingMinPeriodTitle",                    "Hoeveel perioden wilt u opnemen in het voortschrijdende minimum?"},

        // Moving Maximum Page
        {"MovingMaxTitle",                          "Van welke maateenheid wilt u het voortschrijdende maximum berekenen?"},
        {"MovingMaxTimePanel",                      "Voortschrijdend maximum berekenen op basis van waarden:"},
        {"MovingMaxPeriodTitle",                    "Hoeveel perioden wilt u opnemen in het voortschrijdende maximum?"},

        // Moving Total Page
        {"MovingTotalTitle",                        "Van welke maateenheid wilt u het voortschrijdende totaal berekenen?"},
        {"MovingTotalTimePanel",                    "Voortschrijdend totaal berekenen op basis van waarden:"},
        {"MovingTotalPeriodTitle",                  "Hoeveel perioden wilt u opnemen in het voortschrijdende totaal?"},

        // Cumulative Total Page
        {"cumulativeTotalTitle",                    "Van welke grootheid wilt u het cumulatieve totaal berekenen?"},
        {"cumTotalDimension",                       "&Gedurende:"},
        {"cumTotalOverTimeIn",                      "&Gedurende periode in:"},
        {"cumTotalHierarchy",                       "&In:"},
        {"cumTotalLevel",                           "O&m:"},
        {"cumTotalStartDimMember",                  "&Beginnen op:"},
        {"cumTotalWithinLevel",                     "&Niveau:"},
        {"cumTotalWithin",                          "Binnen:"},
        {"cumTotalWithinParent",                    "&Bovenliggend niveau"},
        {"cumTotalWithinTotal",                     "Totaa&l"},
        {"cumTotalMeasure",                         "V&erzamelen:"},

        // Numeric Pages
        {"AdditionLeftOp",                          "T&oevoegen:"},
        {"AdditionRightOp",                         "&Bij:"},
        {"SubtractionLeftOp",                       "&Waarde:"},
        {"SubtractionRightOp",                      "&Min:"},
        {"MultiplicationLeftOp",                    "&Vermenigvuldigen:"},
        {"MultiplicationRightOp",                   "&Met:"},
        {"DivisionLeftOp",                          "&Delen:"},
        {"DivisionRightOp",                         "&Door:"},
        {"RatioLeftOp",                             "&Verhouding van:"},
        {"RatioRightOp",                            "&Bij:"},

        // Time Calculations
        // Cumulative Total
            {"cumulativeTotalShortDesc",            "Cumulatief totaal"},
            {"cumulativeTotalMediumDesc",           "Cumulatief totaal"},
            {"cumulativeTotalLongDesc",             "Retourneert het cumulatieve totaal van meetgegevens over tijdsperioden binnen elk niveau."},

        // Index
            {"indexMeasure",                        "Inde&x:"},
            {"indexDimension",                      "&Van:"},
            {"indexHierarchy",                      "&In:"},
            {"indexTimeStartAt",                    "&Begintijd voor:"},
            {"indexTimeStartAtMany",                "&Beginnen op:"},
            {"indexBaseDimMemberTitle",             "Gebas&eerd op {0} voor:"},
            {"indexBaseDimMemberDefTitle",          "Gebas&eerd op:"},
            {"indexBaseDimMemberFor",               "Voo&r:"},

        // Numeric Calculations
        // Percent Markup
            {"PercentMarkupLeftOp",                 "&Percentagemarkup van:"},
            {"PercentMarkupRightOp",                "V&an:"},

        // Percent Variance
            {"PercentVarianceLeftOp",               "Basi&sgrootheid:"},
            {"PercentVarianceRightOp",              "&Doelgrootheid:"},
        // Rank
            {"rankDimension",                       "&Rang:"},
            {"rankHierarchy",                       "&In:"},
            {"rankLevel",                           "O&m:"},
            {"rankMeasure",                         "Gebas&eerd op:"},
            {"rankOrder",                           "&Volgorde:"},
            {"rankWithin",                          "Binnen:"},
            {"rankWithinLevel",                     "&Niveau:"},
            {"rankWithinParent",                    "&Bovenliggend niveau"},
            {"rankWithinTotal",                     "Totaa&l"},
            {"rankAscending",                       "Laagste naar hoogste"},
            {"rankDescending",                      "Hoogste naar laagste"},

         // Share
            {"shareMeasName",                       "&Aandeel van:"},
            {"shareDimension",                      "V&oor:"},
            {"shareDimensionMember",                "V&oor:"},
            {"shareHierarchy",                      "&In:"},
            {"shareRelativeTo",                     "Als een percentage van:"},
            {"shareTotal",                          "&Totaal"},
            {"shareParent",                         "&Bovenliggend niveau"},
            {"shareLevel",                          "&Niveau:"},
            {"shareMember",                         "&Lid:"},

        // Variance
            {"VarianceLeftOp",                      "Basi&sgrootheid:"},
            {"VarianceRightOp",                     "&Doelgrootheid:"},

        // Other
            {"allLevels",                           "Alle niveaus"},
            {"listHierarchy",                       "Lijst"},

        // ***********************************************************************
        // ************************** Calculation Types **************************
        // ***********************************************************************

        // Time Calculations
        // --- Custom ---
            {"CustomShortDesc",                     "Aangepast"},
            {"CustomMediumDesc",                    "Aangepast"},
            {"CustomLongDesc",                      "Maakt een geheel nieuwe berekening aan door items of functies te selecteren of door een formule in te voeren."},

        // --- Lag ---
            {"LagShortDesc",                        "Vorige waarde"},
            {"LagMediumDesc",                       "Vorige waarde"},
            {"LagLongDesc",                         "Retourneert een meetwaarde uit een eerdere periode."},

        // --- Lag Difference ---
            {"LagDifferenceShortDesc",              "Verschil met vorige periode"},
            {"LagDifferenceMediumDesc",             "Verschil met vorige periode"},
            {"LagDifferenceLongDesc",               "Retourneert het verschil tussen de huidige waarde van een grootheid en de waarde van die grootheid uit een eerdere periode."},

        // --- Lag Percent ---
            {"LagPercentShortDesc",                 "Percentageverschil met vorige periode"},
            {"LagPercentMediumDesc",                "Percentageverschil met vorige periode"},
            {"LagPercentLongDesc",                  "Retourneert het percentageverschil tussen de huidige waarde van een grootheid en de waarde van die grootheid uit een eerdere periode."},

        // --- Lead ---
            {"LeadShortDesc",                       "Toekomstige waarde"},
            {"LeadMediumDesc",                      "Toekomstige waarde"},
            {"LeadLongDesc",                        "Retourneert de waarde van een item voor een toekomstige periode."},

        // --- Lag Level ---
            {"LagLevelShortDesc",                   "Vorige waarde"},
            {"LagLevelMediumDesc",                  "Vorige waarde"},
            {"LagLevelLongDesc",                    "Retourneert een meetwaarde uit een eerdere periode."},

        // --- Lag Difference Level ---
            {"LagDifferenceLevelShortDesc",         "Verschil met vorige periode"},
            {"LagDifferenceLevelMediumDesc",        "Verschil met vorige periode"},
            {"LagDifferenceLevelLongDesc",          "Retourneert het verschil tussen de huidige waarde van een grootheid en de waarde van die grootheid uit een eerdere periode."},

        // --- Lag Percent Level ---
            {"LagPercentLevelShortDesc",            "Percentageverschil met vorige periode"},
            {"LagPercentLevelMediumDesc",           "Percentageverschil met vorige periode"},
            {"LagPercentLevelLongDesc",             "Retourneert het percentageverschil tussen de huidige waarde van een grootheid en de waarde van die grootheid uit een eerdere periode."},

        // --- Lead Level ---
            {"LeadLevelShortDesc",                  "Toekomstige waarde"},
            {"LeadLevelMediumDesc",                 "Toekomstige waarde"},
            {"LeadLevelLongDesc",                   "Retourneert de waarde van een item voor een toekomstige periode."},

        // --- Period-To-Date ---
            {"PeriodToDateShortDesc",               "Periode tot heden"},
            {"PeriodToDateMediumDesc",              "Periode tot heden"},
            {"PeriodToDateLongDesc",                "Telt meetgegevens op over een tijdsperiode om cumulatieve meetgegevens aan te maken."},

        // --- Year-To-Date ---
            {"YearToDateShortDesc",                 "Jaar tot heden"},
            {"YearToDateMediumDesc",                "Jaar tot heden"},
            {"YearToDateLongDesc",                  "Telt meetgegevens op over een tijdsperiode om cumulatieve meetgegevens aan te maken."},

        // --- Year-To-Go ---
            {"YearToGoShortDesc",                   "Jaar te gaan"},
            {"YearToGoMediumDesc",                  "Jaar te gaan"},
            {"YearToGoLongDesc",                    "Berekent het verschil tussen de waarde van het huidige jaar tot heden en het doel voor het jaar."},

        // --- Moving Average ---
            {"MovingAverageShortDesc",              "Voortschrijdend gemiddelde"},
            {"MovingAverageMediumDesc",             "Voortschrijdend gemiddelde"},
            {"MovingAverageLongDesc",               "Retourneert de gemiddelde waarde van een grootheid over voortschrijdende perioden."},

        // --- Moving Minimum ---
            {"MovingMinimumShortDesc",              "Voortschrijdend minimum"},
            {"MovingMinimumMediumDesc",             "Voortschrijdend minimum"},
            {"MovingMinimumLongDesc",               "Retourneert de minimumwaarde van een grootheid over voortschrijdende perioden."},

        // --- Moving Maximum ---
            {"MovingMaximumShortDesc",              "Voortschrijdend maximum"},
            {"MovingMaximumMediumDesc",             "Voortschrijdend maximum"},
            {"MovingMaximumLongDesc",               "Retourneert de maximumwaarde van een grootheid over voortschrijdende perioden."},

        // --- Moving Total ---
            {"MovingTotalShortDesc",                "Voortschrijdend totaal"},
            {"MovingTotalMediumDesc",               "Voortschrijdend totaal"},
            {"MovingTotalLongDesc",                 "Retourneert de totale waarde van een grootheid over voortschrijdende perioden."},

        // --- Common Time Options ---
            {"timeCalcPeriods",                     "Perioden"},
            {"timeCalcPeriodsAgo",                  "Perioden geleden"},
            {"timeCalcPeriodsAhead",                "Komende perioden"},
            {"timeCalcDay",                         "Dag"},
            {"timeCalcWeek",                        "Week"},
            {"timeCalcMonth",                       "Maand"},
            {"timeCalcQuarter",                     "Kwartaal"},
            {"timeCalcYear",                        "Jaar"},

        // Numeric Calculations
        // --- Addition ---
            {"Addition",                            "+"},
            {"AdditionShortDesc",                   "Optelling"},
            {"AdditionMediumDesc",                  "Optelling"},
            {"AdditionLongDesc",                    "Telt twee grootheden, of een grootheid en een getal, bij elkaar op."},

        // --- Division ---
            {"Division",                            "/"},
            {"DivisionShortDesc",                   "Deling"},
            {"DivisionMediumDesc",                  "Deling"},
            {"DivisionLongDesc",                    "Voert een deling uit met twee grootheden, of met een grootheid en een getal."},

        // --- Multiplication ---
            {"Multiplication",                      "*"},
            {"MultiplicationShortDesc",             "Vermenigvuldiging"},
            {"MultiplicationMediumDesc",            "Vermenigvuldiging"},
            {"MultiplicationLongDesc",              "Vermenigvuldigt een grootheid met een andere grootheid of met een getal."},

        // --- Subtraction ---
            {"Subtraction",                         "-"},
            {"SubtractionShortDesc",                "Aftrekking"},
            {"SubtractionMediumDesc",               "Aftrekking"},
            {"SubtractionLongDesc",                 "Trekt een grootheid of getal van een andere grootheid of getal af."},

        // --- Ratio ---
            {"RatioShortDesc",                      "Verhouding"},
            {"RatioMediumDesc",                     "Verhouding"},
            {"RatioLongDesc",                       "Deelt een grootheid door een andere grootheid."},

        // --- Difference ---
            {"DifferenceShortDesc",                 "Verschil"},
            {"DifferenceMediumDesc",                "Verschil"},
            {"DifferenceLongDesc",                  "Berekent het verschil tussen twee items."},

        // --- Index ---
            {"IndexShortDesc",                      "Index"},
            {"IndexMediumDesc",                     "Index"},
            {"IndexLongDesc",                       "Retourneert de verhouding van de waarde van een grootheid als een percentage van de waarde van een basislijn voor die grootheid."},

        // --- Percent Difference ---
            {"PercentDiffShortDesc",                "Percentageverschil"},
            {"PercentDiffMediumDesc",               "Percentageverschil"},
            {"PercentDiffLongDesc",                 "Berekent het percentageverschil tussen twee items."},

        // --- Percent Markup ---
            {"PercentMarkupShortDesc",              "Percentagemarkup"},
            {"PercentMarkupMediumDesc",             "Percentagemarkup"},
            {"PercentMarkupLongDesc",               "Retourneert de percentagemarkup tussen twee grootheden."},

        // --- Percent Variance ---
            {"PercentVarianceShortDesc",            "Percentageafwijking"},
            {"PercentVarianceMediumDesc",           "Percentageafwijking"},
            {"PercentVarianceLongDesc",             "Retourneert de percentageafwijking tussen twee grootheden."},

        // --- Rank ---
            {"RankShortDesc",                       "Rang"},
            {"RankMediumDesc",                      "Rang"},
            {"RankLongDesc",                        "Retourneert de numerieke rang van elk dimensielid op basis van de waarde van de opgegeven grootheid."},

        // --- Share ---
            {"ShareShortDesc",                      "Aandeel"},
            {"ShareMediumDesc",                     "Aandeel"},
            {"ShareLongDesc",                       "Retourneert de verhouding van de waarde van een grootheid tot de waarde van diezelfde grootheid voor een ander dimensielid of niveau."},

        // --- Variance ---
            {"VarianceShortDesc",                   "Afwijking"},
            {"VarianceMediumDesc",                  "Afwijking"},
            {"VarianceLongDesc",                    "Retourneert het verschil tussen twee grootheden."},

        // Financial Calculations
        // --- NPV ---
            {"NPVShortDesc",                        "Netto aanwezige waarde"},
            {"NPVMediumDesc",                       "Netto aanwezige waarde"},
            {"NPVLongDesc",                         "Berekent de netto aanwezige waarde van een reeks geldstroomwaarden.\n\nWordt momenteel niet ondersteund."},

        // --- IRR ---
            {"IRRShortDesc",                        "Interne rentabiliteit"},
            {"IRRMediumDesc",                       "Interne rentabiliteit"},
            {"IRRLongDesc",                         "Berekent de interne rentabiliteit van een reeks geldstroomwaarden.\n\nWordt momenteel niet ondersteund."},

        // --- Depr Decl ---
            {"DeprDeclShortDesc",                   "Kleiner wordende afschrijving"},
            {"DeprDeclMediumDesc",                  "Kleiner wordende afschrijving"},
            {"DeprDeclLongDesc",                    "Berekent met de methode degressief saldo de afschrijvingskosten voor een reeks bezittingen.\n\nWordt momenteel niet ondersteund."},

        // --- Depr St ---
            {"DeprStShortDesc",                     "Lineaire afschrijving"},
            {"DeprStMediumDesc",                    "Lineaire afschrijving"},
            {"DeprStLongDesc",                      "Berekent met de lineaire methode de afschrijvingskosten voor een reeks bezittingen.\n\nWordt momenteel niet ondersteund."},

        // --- Depr Comb ---
            {"DeprCombShortDesc",                   "Gecombineerde afschrijving"},
            {"DeprCombMediumDesc",                  "Gecombineerde afschrijving"},
            {"DeprCombLongDesc",                    "Berekent met de methode degressief saldo of lineaire methode de afschrijvingskosten voor een reeks bezittingen.\n\nWordt momenteel niet ondersteund."},

        // --- Depr Soyd ---
            {"DeprSoydShortDesc",                   "Afschrijving met jaarcijfers"},
            {"DeprSoydMediumDesc",                  "Afschrijving met jaarcijfers"},
            {"DeprSoydLongDesc",                    "Berekent met de methode jaarcijfers de afschrijvingskosten voor een reeks bezittingen.\n\nWordt momenteel niet ondersteund."},

        // --- Growth Rate ---
            {"GrowthRateShortDesc",                 "Groeisnelheid"},
            {"GrowthRateMediumDesc",                "Groeisnelheid"},
            {"GrowthRateLongDesc",                  "Retourneert de samengestelde groeisnelheid over een bepaalde periode.\n\nWordt momenteel niet ondersteund."},

        // Advanced Aggregations
        // --- Aggregate ---
            {"AggregateShortDesc",                  "Aangepaste aggregatie"},
            {"AggregateMediumDesc",                 "Aangepaste aggregatie"},
            {"AggregateLongDesc",                   "Maakt een aangepaste aggregatiestap aan."},

        // ***********************************************************************
        // ************************* Aggregation Class ***************************
        // ***********************************************************************

        // Total
            {"TotalShortDesc",                      "Totaal"},
            {"TotalMediumDesc",                     "Totaal"},
            {"TotalLongDesc",                       "Totaal van alle waarden in een uitdrukking."},

        // Average
            {"AverageShortDesc",                    "Gemiddelde"},
            {"AverageMediumDesc",                   "Gemiddelde"},
            {"AverageLongDesc",                     "Gemiddelde van alle waarden in een uitdrukking."},

        // Minimum
            {"MinimumShortDesc",                    "Minimum"},
            {"MinimumMediumDesc",                   "Minimum"},
            {"MinimumLongDesc",                     "Kleinere waarde van de uitdrukkingen."},

        // Maximum
            {"MaximumShortDesc",                    "Maximum"},
            {"MaximumMediumDesc",                   "Maximum"},
            {"MaximumLongDesc",                     "Grotere waarde van de uitdrukkingen."},

        // Count
            {"CountShortDesc",                      "Aantal"},
            {"CountMediumDesc",                     "Aantal"},
            {"CountLongDesc",                       "Het aantal waarden in een uitdrukking."},

        // Percent of Total
            {"PercentOfTotalShortDesc",             "Percentage van totaal"},
            {"PercentOfTotalMediumDesc",            "Percentage van totaal"},
            {"PercentOfTotalLongDesc",              "Berekent het percentage van het totaal voor elke waarde in de uitdrukking."}
    };


    /**
     *  get contents of resource string array
     * @return resource array
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the same static array on every call, without copying it. ListResourceBundle
        // reads it to build its key lookup on first use, so every key and every value must be
        // non-null, or that first lookup throws NullPointerException. If a key occurred twice, the
        // later row would replace the earlier one in that lookup.
        return m_resources;
    }

}
