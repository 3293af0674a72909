/*
 * Supplies Norwegian text for the calculation client through the standard ResourceBundle lookup.
 * getContents hands a static two-column key/value table to ListResourceBundle, which builds its
 * own key map from it and answers getString and getObject calls. The public String constants are
 * the keys: error rows are keyed by IDs of the form BIB-150nn, six number-format rows use named
 * keys, and the user-interface labels use string literals written directly in the table. Every
 * value is a String, and some are message patterns with {0} or {1} slots that the caller must
 * fill. The class has no instance state, so all instances serve the same table.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * The _no suffix is the locale part of the bundle name: ResourceBundle.getBundle picks this class
 * when the requested locale's language is no, and searches the parent bundles for any key not
 * found here. getBundle creates the class by reflection, so it must stay public with a public
 * no-argument constructor; here that is the implicit default constructor, and declaring only a
 * constructor with parameters would make loading fail.
 */
public class CalculationClientBundle_no extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this once, when a key is first needed, and copies every row into
     * its own lookup map; a bundle that has already loaded does not see later changes to the
     * array. Each row must be a two-element array whose key is a String and whose value is not
     * null, or that load throws. If two rows carried the same key, the later row's value would
     * replace the earlier one in the map.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself and not a copy, so every instance and every
        // caller of getContents gets the same table object. A change a caller makes to a row is
        // therefore seen by any bundle that loads its map afterwards, including bundles for other
        // instances of this class.
        return m_resources;
    }

    // Constants for common use
    public static final String NUMBER_FORMAT_TYPE_OEO        = "OEO";
    /**
     * One of three format-type names declared together. The number-format rows in this class pair
     * each *_NUMBER_FORMAT_TYPE key with NUMBER_FORMAT_TYPE_BIBEANS, not with this value. These
     * public static final Strings are compile-time constants, so the Java compiler copies their
     * text into each class that uses them, and a new value here reaches those classes only after
     * they are recompiled.
     */
    public static final String NUMBER_FORMAT_TYPE_ORACLE     = "Oracle";
    /**
     * This is the value stored under all three number-format type keys. As a result,
     * getString(DEFAULT_NUMBER_FORMAT_TYPE), getString(PERCENT_NUMBER_FORMAT_TYPE) and
     * getString(CURRENCY_NUMBER_FORMAT_TYPE) each return "BIBeans". The matching
     * *_NUMBER_FORMAT_STRING row holds the format string that goes with that type.
     */
    public static final String NUMBER_FORMAT_TYPE_BIBEANS    = "BIBeans";

    //
    // Exception IDs
    //
    public static final String BIB_EXCEPTION                   = "BIB-";
    /**
     * Exception IDs double as bundle keys. Each ID is the BIB_EXCEPTION prefix followed by a
     * five-digit number, starting at 15000 and rising by one per constant to 15033, and the same
     * constant is the key of its message row in m_resources. For example,
     * getString(EXC_METADATAMANAGER_NOT_SET) looks up "BIB-15000" and returns the message saying
     * the MetadataManager property is not set. Each ID string must stay unique, because two
     * constants with the same text would share one row, and the later row would win.
     */
    public static final String EXC_METADATAMANAGER_NOT_SET     = "BIB-15000";
    /**
     * BIB-15001. Its message says no persistence connection was set for the MetadataManager, so it
     * is distinct from BIB-15000, which covers the MetadataManager itself being unset. The text
     * has no placeholder and can be shown as it is.
     */
    public static final String EXC_PERSISTENCE_NOT_SET         = "BIB-15001";
    /**
     * BIB-15002. Its message says the calculation step cannot be fetched from the given
     * MetadataManager object. It differs from BIB-15012 further down, which is about editing a
     * calculation that is not defined at all.
     */
    public static final String EXC_CALCSTEP_NOT_FOUND          = "BIB-15002";
    /**
     * BIB-15003. Its message says the query context is not set. The text takes no argument, so the
     * string from getString can be displayed without any formatting step.
     */
    public static final String EXC_QUERYCONTEXT_NOT_SET        = "BIB-15003";
    /**
     * BIB-15004. Its message says the object node tied to the calculation could not be fetched.
     * BIB-15005 and BIB-15007 cover the XML side of the same object node, so the three IDs
     * separate the node, the node's XML, and the node found from given XML.
     */
    public static final String EXC_OBJECTNODE_NOT_CREATED      = "BIB-15004";
    /**
     * BIB-15005. Its message says the XML could not be read from the calculation's object node.
     * This is the step after BIB-15004: the node was obtained, but getting XML from it did not
     * succeed.
     */
    public static final String EXC_XML_NOT_LOADED              = "BIB-15005";
    /**
     * BIB-15006. Its message covers two input cases with one ID: the XML string was null, or it
     * had length zero. A caller cannot tell these two cases apart from the message alone.
     */
    public static final String EXC_XML_INVALID                 = "BIB-15006";
    /**
     * BIB-15007. Its message says the object node belonging to the XML of the given calculation
     * could not be fetched. This reverses the direction of BIB-15005: here the XML is the input
     * and the node is the result.
     */
    public static final String EXC_OBJECTNODE_XML_INVALID      = "BIB-15007";
    /**
     * BIB-15008. Its message says the given look and feel could not be applied. The text has no
     * placeholder, so it does not name which look and feel was requested.
     */
    public static final String EXC_LOOKANDFEEL_NOT_APPLIED     = "BIB-15008";
    /**
     * BIB-15009. Its message says the custom measure could not be saved in the given folder.
     * Unlike most of its neighbours, its row in m_resources has no trailing ID comment, so search
     * by this constant rather than by the number.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_SAVED     = "BIB-15009";
    /**
     * BIB-15010. Its message says a custom measure could not be created for the given calculation
     * step. Creating the measure (this ID) and saving it to a folder (BIB-15009) have separate
     * messages.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_CREATED   = "BIB-15010";
    /**
     * BIB-15011. Its message says the folder could not be fetched from the calculation step. It is
     * a lookup problem, separate from BIB-15009, where a folder exists but saving into it did not
     * succeed.
     */
    public static final String EXC_FOLDER_NOT_FOUND            = "BIB-15011";
    /**
     * BIB-15012. Its message says a calculation that is not defined cannot be edited. It is the
     * editing counterpart of BIB-15002, which covers fetching the step from the MetadataManager.
     */
    public static final String EXC_CALCSTEP_NOT_SET            = "BIB-15012";
    /**
     * BIB-15013. Its message is a general "an unexpected error has occurred". It takes no
     * argument, so no details of the underlying cause appear in the text this bundle returns.
     */
    public static final String EXC_UNEXPECTED_ERROR            = "BIB-15013";
    /**
     * BIB-15014. Its message says the measure operand could not be updated. BIB-15017 handles
     * operands in general, where the operand is invalid or missing.
     */
    public static final String EXC_BAD_MEASURE_OPERAND         = "BIB-15014";
    /**
     * BIB-15015. Its message says no valid time dimension can be found. The time-based
     * calculations labelled later in the table (lag, lead, year to date, moving totals) describe
     * their choices in terms of time periods.
     */
    public static final String EXC_BAD_TIME_DIMENSION          = "BIB-15015";
    /**
     * BIB-15016. Its message says the calculation pane could not be filled with data. The text is
     * fixed and does not name the step or view involved.
     */
    public static final String EXC_INITIALIZE_STEPVIEW_DATA    = "BIB-15016";
    /**
     * BIB-15017. Its message covers two cases with one ID: the given operand is invalid, or it was
     * not found.
     */
    public static final String EXC_BAD_OPERAND                 = "BIB-15017";
    /**
     * BIB-15018. Its message says division by 0 is not possible. The table also has a separate
     * calculator-tab row, CALCBUILDER_CALCULATORDIVBYZERO, with its own wording, so the two texts
     * must be changed separately.
     */
    public static final String EXC_DIVIDE_BY_ZERO              = "BIB-15018";
    /**
     * BIB-15019. Its message is a yes/no question with one slot: "{0} already exists. Do you want
     * to replace it?". If filled with java.text.MessageFormat.format and the argument "Salg", it
     * reads "Salg finnes allerede. Vil du erstatte den?"; the btnYes and btnNo rows hold the
     * matching button labels.
     */
    public static final String EXC_OVERWRITE_CALCULATION        = "BIB-15019";
    /**
     * BIB-15020. Its message says the calculation named {0} cannot be saved because that name is
     * used inside the calculation itself. The table builds the text from two literals joined with
     * +, which the compiler folds into one constant string, so the row still holds a single value.
     */
    public static final String EXC_CIRCULAR_REFERENCE           = "BIB-15020";
    /**
     * BIB-15021. Its message says a calculation name cannot contain the characters given in {0}.
     * The list of characters is not in this bundle; the caller supplies it as the first argument
     * when formatting the pattern.
     */
    public static final String EXC_INVALID_NAME                 = "BIB-15021";
    /**
     * BIB-15022. Its message says the calculation name cannot be null. A name that is present but
     * contains forbidden characters uses BIB-15021 instead, so the two ID constants separate a
     * missing name from a bad one.
     */
    public static final String EXC_INVALID_NAME_NULL            = "BIB-15022";
    /**
     * BIB-15023. Its message says the calculation cannot be created or edited because the query
     * has no numeric measures, and asks the user to change the query to include some. The value is
     * four literals joined into one constant string.
     */
    public static final String EXC_NO_MEASURES_AVAILABLE        = "BIB-15023";
    /**
     * BIB-15024. Its message is the load failure that names the calculation in {0}. BIB-15025 and
     * BIB-15026 give the same failure with no argument and with an ID argument, so the caller
     * picks the ID based on what it knows about the calculation.
     */
    public static final String EXC_LOAD_CALC_NAME               = "BIB-15024";
    /**
     * BIB-15025. This is the load-failure message with no placeholder, for when neither a name nor
     * an ID is available to show. Its pattern has no braces, so formatting it with arguments would
     * leave the text unchanged.
     */
    public static final String EXC_LOAD_CALC                    = "BIB-15025";
    /**
     * BIB-15026. This is the load-failure message whose single slot {0} holds the calculation's
     * ID. With MessageFormat and the argument "42", it reads "Kan ikke laste inn beregningen med
     * ID-en 42 riktig."
     */
    public static final String EXC_LOAD_CALC_ID                 = "BIB-15026";
    /**
     * BIB-15027. Its message says invalid measures were given and lists them in {0}. Since there
     * is only one slot, several measures must be joined into one string by the caller before
     * formatting.
     */
    public static final String EXC_INVALID_MEASURE              = "BIB-15027";
    /**
     * BIB-15028. Its message says an invalid member was given, naming it in {0}. It is the member
     * counterpart of BIB-15027 and also has a single slot.
     */
    public static final String EXC_INVALID_MEMBER               = "BIB-15028";
    /**
     * BIB-15029. This starts the group BIB-15029 to BIB-15033 for dimension-based calculated
     * members. Its message says such a member cannot be created for the given calculation step.
     */
    public static final String EXC_CALCMEMBER_NOT_CREATED      = "BIB-15029";
    /**
     * BIB-15030. Its message says a dimension-based calculated member cannot be evaluated for the
     * given calculation step. BIB-15033 covers the earlier failure of creating the evaluator
     * object itself.
     */
    public static final String EXC_CALCMEMBER_NOT_EVALUATED    = "BIB-15030";
    /**
     * BIB-15031. Its message says one or more steps are invalid for the calculated member. The
     * text does not name which steps are invalid.
     */
    public static final String EXC_CALCMEMBER_INVALID_STEP      = "BIB-15031";
    /**
     * BIB-15032. Its message says a dimension-based calculated member cannot be saved for the
     * given calculation step. This matches the custom-measure save message BIB-15009, but for
     * calculated members.
     */
    public static final String EXC_CALCMEMBER_NOT_SAVED        = "BIB-15032";
    /**
     * BIB-15033. This is the last exception ID, so a new one would be BIB-15034 with a new row in
     * m_resources. Its message says the evaluator object for the calculated member cannot be
     * instantiated.
     */
    public static final String EXC_CALCMEMBER_STEPEVALUATOR    = "BIB-15033";

    // Resource Keys
    public static final String PERCENT_NUMBER_FORMAT_TYPE      = "PercentNumFmtType";
    /**
     * This key names the percent format string, whose row in m_resources follows the percent type
     * row. Both rows are needed: getString(PERCENT_NUMBER_FORMAT_TYPE) returns "BIBeans", and
     * getString(PERCENT_NUMBER_FORMAT_STRING) returns the pattern written for that type.
     */
    public static final String PERCENT_NUMBER_FORMAT_STRING    = "PercentNumFmtStr";
    /**
     * This key names the format type for default numbers; in this bundle it maps to
     * NUMBER_FORMAT_TYPE_BIBEANS. Changing the row's value to one of the other two type constants
     * would change what a getString call on this key returns.
     */
    public static final String DEFAULT_NUMBER_FORMAT_TYPE      = "DefaultNumFmtType";
    /**
     * This key names the format string for default numbers. Its value is the percent pattern
     * without the trailing percent part, and it should be read together with the default type key
     * above it.
     */
    public static final String DEFAULT_NUMBER_FORMAT_STRING    = "DefaultNumFmtStr";
    /**
     * This key names the format type for currency values. Like the percent and default type keys,
     * it maps to NUMBER_FORMAT_TYPE_BIBEANS in this bundle.
     */
    public static final String CURRENCY_NUMBER_FORMAT_TYPE     = "CurrencyNumFmtType";
    /**
     * This key names the format string for currency values; its pattern is the default one with a
     * leading extra symbol. Only these six keys have constants, and the other rows use literal
     * keys, so callers must spell them exactly. For example, "btnOK" returns "OK", while a
     * misspelled key throws MissingResourceException unless a parent bundle defines it.
     */
    public static final String CURRENCY_NUMBER_FORMAT_STRING   = "CurrencyNumFmtStr";

    // Format
    // BIB-{Exception Number}:  Exception raised within the Beans
    // Exceptions will have an Exception ID:
    static final Object[][] m_resources = {
        //
        // Exception messages
        //
        { EXC_METADATAMANAGER_NOT_SET,    "MetadataManager-egenskap ikke angitt."},         // BIB-15000
        { EXC_PERSISTENCE_NOT_SET,        "En vedvarende tilkobling var ikke angitt for MetadataManager."},  // BIB-15001
        { EXC_CALCSTEP_NOT_FOUND,         "Kan ikke hente beregningstrinnet fra det angitte MetadataManager-objektet."},   // BIB-15002
        { EXC_QUERYCONTEXT_NOT_SET,       "Spørringskonteksten er ikke angitt."},   // BIB-15003
        { EXC_OBJECTNODE_NOT_CREATED,     "Kunne ikke hente objektnoden som er knyttet til beregningen."},  // BIB-15004
        { EXC_XML_NOT_LOADED,             "Kunne ikke hente XML fra beregningens objektnode."},  // BIB-15005
        { EXC_XML_INVALID,                "XML-strengen var NULL eller hadde en lengde på null."},  // BIB-15006
        { EXC_OBJECTNODE_XML_INVALID,     "Kunne ikke hente objektnoden som er knyttet til den angitte beregningens XML."}, // BIB-15007
        { EXC_LOOKANDFEEL_NOT_APPLIED,    "Kunne ikke bruke angitt utseende og funksjonalitet."},   // BIB-15008
        { EXC_CUSTOMMEASURE_NOT_SAVED,    "Den egendefinerte målingen kunne ikke lagres i den angitte mappen."},
        { EXC_CUSTOMMEASURE_NOT_CREATED,  "En egendefinert måling kunne ikke opprettes for det angitte beregningstrinnet."}, //BIB-15010
        { EXC_FOLDER_NOT_FOUND,           "Mappen kunne ikke hentes fra beregningstrinnet."}, //BIB-15011
        { EXC_CALCSTEP_NOT_SET,           "Kan ikke redigere en beregning som ikke er definert."}, //BIB-15012
        { EXC_UNEXPECTED_ERROR,           "Det har oppstått en uventet feil."},
        { EXC_BAD_MEASURE_OPERAND,        "Kunne ikke oppdatere målingsoperanden."}, //BIB-15014
        { EXC_BAD_TIME_DIMENSION,         "Finner ikke en gyldig tidsdimensjon."}, //BIB-15015
        { EXC_INITIALIZE_STEPVIEW_DATA,   "Kunne ikke initialisere beregningsruten med data."}, //BIB-15016
        { EXC_BAD_OPERAND,                "Angitt operand er ugyldig eller den ble ikke funnet."}, //BIB-15017
        { EXC_DIVIDE_BY_ZERO,             "Kan ikke dele med 0."},
        { EXC_OVERWRITE_CALCULATION,      "{0} finnes allerede. Vil du erstatte den?"},
        { EXC_CIRCULAR_REFERENCE,         "Kan ikke lagre beregningen med navnet {0},"+
                                          " fordi navnet brukes i selve beregningen."},
        { EXC_INVALID_NAME,               "Navnet i beregningen kan ikke inneholde "+
                                          "følgende tegn: {0}"},
        { EXC_INVALID_NAME_NULL,          "Navnet på beregningen kan ikke være null."},
        { EXC_NO_MEASURES_AVAILABLE,      "Kan ikke opprette eller redigere beregningen "+
                                          "fordi spørringen ikke inneholder noen numeriske "+
                                          "målinger. Endre spørringen slik at den inneholder "+
                                          "numeriske målinger."},
        { EXC_LOAD_CALC_NAME,             "Kan ikke laste inn beregningen med navnet {0} riktig."},
        { EXC_LOAD_CALC,                  "Kan ikke laste inn beregningen riktig."},
        { EXC_LOAD_CALC_ID,               "Kan ikke laste inn beregningen med ID-en {0} riktig."},
        { EXC_INVALID_MEASURE,            "Ugyldige målinger angitt: {0}."},
        { EXC_INVALID_MEMBER,             "Ugyldig medlem angitt: {0}."},
        { EXC_CALCMEMBER_NOT_CREATED,     "Et dimensjonsbasert beregnet medlem kan ikke opprettes for det angitte beregningstrinnet."},
        { EXC_CALCMEMBER_NOT_EVALUATED,   "Et dimensjonsbasert beregnet medlem kan ikke evalueres for det angitte beregningstrinnet"},
        { EXC_CALCMEMBER_INVALID_STEP,    "Ett eller flere trinn er ugyldige for det beregnede medlemmet."},
        { EXC_CALCMEMBER_NOT_SAVED,       "Et dimensjonsbasert beregnet medlem kan ikke lagres for det angitte beregningstrinnet."},
        { EXC_CALCMEMBER_STEPEVALUATOR,   "Kan ikke opprette forekomst for evaluatorobjektet for det beregnede medlemmet."},

        //
        // Property Values
        //
        // Number Formats
        { PERCENT_NUMBER_FORMAT_TYPE,   NUMBER_FORMAT_TYPE_BIBEANS},
        { PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
        { DEFAULT_NUMBER_FORMAT_TYPE,   NUMBER_FORMAT_TYPE_BIBEANS},
        { DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
        { CURRENCY_NUMBER_FORMAT_TYPE,  NUMBER_FORMAT_TYPE_BIBEANS},
        { CURRENCY_NUMBER_FORMAT_STRING,"L999G990D99"},
        { "defaultWizardTitle",         "Beregningsveiviser"},
        { "defaultCalcMemberWizardTitle","Veiviser for beregnet medlem"},

        //
        // Generic CalculationClient labels
        //

        { "btnOK",                        "OK"                                   },
        { "btnApply",                    "Bruk"                             },
        { "btnCancel",                    "Avbryt"                           },
        { "btnHelp",                     "Hjelp"                              },
        { "btnClose",                     "Lukk"                             },
        { "btnYes",                     "Ja"                                },
        { "btnNo",                        "Nei"                              },
        { "btnMultiMeas",                "Flere målinger..."               },
        { "btnOptions",                     "Alt&ernativer..."                    },
        { "btnBrowse",              "&Bla gjennom ..."                      },
        { "btnNext",                        "Neste"                           },
        { "btnBack",                        "Tilbake"                         },
        { "btnFinish",                    "Fullfør"                     },

        // Choose dimension page
        { "tblHdrLblDimension",       "Dimensjon"},
        { "tblHdrLblDescription",     "Beskrivelse"},
        { "titleChooseDim",           "Velg dimensjon"},
        { "descriptionChooseDim",     "Velg dimensjonen du vil legge til beregningen i."},

        // Choose hierarchy page
        { "tblHdrLblHierarchy",       "Hierarki"},
        { "tblHdrLblHierarchyDesc",   "Beskrivelse"},
        { "titleChooseHierarchy",     "Velg hierarki"},
        { "descriptionChooseHierarchy","Velg hierarkiet du vil basere beregningen på."},

        // Choose level page
        { "tblHdrLblLevel",           "Nivå"},
        { "tblHdrLblLevelDesc",       "Beskrivelse"},
        { "titleChooseLevel",         "Velg nivå"},
        { "descriptionChooseLevel",   "Velg nivået du vil basere beregningen på."},

        // Choose function page
        { "tblHdrLblFunction",       "Funksjon"},
        { "titleChooseFunction",     "Velg funksjon"},
        { "descriptionChooseFunction","Velg funksjonen du vil legge til i det egendefinerte uttrykket."},

        // Calculation Wizard
        { "CALCBUILDER_WELCOMETITLE",      "Velkommen til Beregningsveiviseren"},
        { "CALCBUILDER_WELCOMEINFO",       "Dette verktøyet vil hjelpe deg med å opprette beregninger. "+
                                           "Når du har opprettet en beregning, kan du bruke den på samme måte "+
                                           "som et hvilket som helst annet element, du kan blant annet vise den "+
                                           "i en tabell, en krysstabell eller et diagram."},
        { "CALCBUILDER_WELCOMESTEP1",      "Trinn 1 - Gi navn til beregningen og velg en beregningstype."},
        { "CALCBUILDER_WELCOMESTEP2",      "Trinn 2 - Velg elementer og angi verdier for å definere beregningen."},
        { "CALCBUILDER_WELCOMESTEP3",      "Trinn 3 - Velg hvor du vil lagre beregningen."},
        { "CALCBUILDER_WELCOMESTEP4",      "Trinn 4 - Legg til beregningen i hierarkier."},

        // Calculation member wizard
        { "CALCMEMBERBUILDER_WELCOMETITLE",      "Velkommen til veiviseren for beregnet medlem"},
        { "CALCMEMBERBUILDER_WELCOMEINFO",       "Dette verktøyet vil hjelpe deg med å opprette beregnede "+
                                           "medlemmer. Når du har opprettet et beregnet medlem, kan du bruke det "+
                                           "på samme måte som et hvilket som helst annet dimensjonsmedlem, du kan "+
                                           "blant annet vise det i en tabell, krysstabell eller et diagram."},
        { "CALCMEMBERBUILDER_WELCOMESTEP1",      "Trinn 1 - Velg de dimensjonsmedlemmene som skal definere det beregnede medlemmet."},
        { "CALCMEMBERBUILDER_WELCOMESTEP2",      "Trinn 2 - Angi hvordan du vil beregne verdien på det beregnede medlemmet."},
        { "CALCMEMBERBUILDER_WELCOMESTEP3",      "Trinn 3 - Velg hvor du vil lagre det beregnede medlemmet."},

        // Calculation member wizard
        { "CALCMEMBERBUILDER_CHOICEPANELTITLE",      "Angi beregningsmetode"},
        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Aggreger de valgte medlemmene"},
        { "CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT",    "Opprett egendefinert uttrykk"},
        { "CALCMEMBERBUILDER_DIMLISTTITLE",      "Velg medlemmer"},
        { "CALCMEMBERBUILDER_DIMLISTNOTE",       "Angi hvilken {0} som skal inkluderes i det beregnede "+
                                                 "medlemmet, ved å velge medlemmer, betingelser og lagrede "+
                                                 "utvalg fra listen Tilgjengelig og flytte dem til listen Valgt."},
        { "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE",   "Angi egendefinert uttrykk"},
        { "CALCMEMBERBUILDER_CALCMEMBERTITLE",   "Angi aggregeringsmetode"},
        { "CALCMEMBERBUILDER_NEWCALCNAME",       "CalculatedMember"},

        { "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT","Angi hvordan du vil beregne verdien."},
        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE",    "Aggreger de valgte medlemmene automatisk"},
        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE",    "Kjør medlemsutvalget på nytt ved oppstart"},
        { "CALCMEMBERBUILDER_CUSTOM_MEMBER",    "Legg til og trekk fra medlemmer"},
        { "CALCMEMBERBUILDER_AGGREGATE_DEFAULT",     "Standard etter mål"},
        { "CALCMEMBERBUILDER_AGGREGATE_SUM",     "Sum"},
        { "CALCMEMBERBUILDER_AGGREGATE_AVERAGE",     "Gjennomsnitt"},
        { "CALCMEMBERBUILDER_AGGREGATE_MIN",     "Minimum"},
        { "CALCMEMBERBUILDER_AGGREGATE_MAX",     "Maksimum"},
        { "CALCMEMBERBUILDER_AGGREGATE_COUNT",   "Antall"},

        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT",    "Aggregeringsmetode:"},
        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT","Funksjon:"},

        { "CALCMEMBERBUILDER_SAVECALCINFO",      "Angi navn og en beskrivelse for det beregnede medlemmet."},
        { "CALCMEMBERBUILDER_SAVECALCWHERE",     "&Hvor vil du lagre dette beregnede medlemmet?"},

        // Name and Type Wizard Page
        { "CALCBUILDER_NAMETYPETITLE",     "Navn og type"},
        { "CALCBUILDER_NAMEWHATDIM",       "Hvilken dimensjon vil du legge til denne beregningen i?"},
        { "CALCBUILDER_NAMEDIMNAME",       "Legg til beregningen i {0}."},
        { "CALCBUILDER_NAMEWHATCALC",      "&Hva vil du kalle denne beregningen?"},
        { "CALCBUILDER_NAMEWHATCALCTYPE",  "Hvilken type beregning vil du opprette?"},
        { "CALCBUILDER_NAMECALCTYPE",      "&Beregningstype:"},
        { "CALCBUILDER_NAMECALCDESC",      "Beskrivelse"},
        { "CALCBUILDER_NAMECALCTYPEDEFDESC","Beskrivelse av den valgte beregningstypen."},

        // Uniary Custom Aggregate Template
        { "custAggPanelTitle",      "Aggregert mengde"},
        { "custAggPanelDesc",       "Hvilke elementer vil du bruke i den egendefinerte samlingen?"},
        { "custAggQueryOptions",    "Vil du kjøre denne spørringen på nytt hver gang denne mengden brukes?"},
        { "custAggRerunQuery",      "Ja, kjør spørringen på nytt hver gang"},
        { "custAggUseSameList",     "Nei, bruk alltid den samme listen"},

        // Template Wizard Page
        { "CALCBUILDER_TMPLSHOWFORMULA",    "Vis formel"},
        { "CALCBUILDER_CALCULATION",        "Beregning"},
        { "CALCBUILDER_TMPLWANNACUSTOMIZE", "Vil du tilpasse denne beregningen?"},

        // Multi-measure Dialog
        { "titleMultiMeasure",     "Beregning med flere målinger"},
        { "infoMultiMeasure1",     "Velg målingene du vil bruke som grunnlag for beregningen."},
        { "infoMultiMeasure2",     "En ny beregning vil bli opprettet på grunnlag av hver valgte måling."},
        { "fromTitleMultiMeasure", "Tilgjengelige målinger"},
        { "toTitleMultiMeasure",   "Valgte målinger"},

        // Formula Dialog
        { "formulaDlgTitle","Vis formel"},

        // Template Measure Panel
        { "custAggTemplateDesc",    "Hvordan vil du samle elementene i den egendefinerte samlingen?"},

        // Custom Calculation Wizard
        { "customCalcWizardTitle",    "Tilpass beregning"},
        { "customCalcTabbedTitle",    "Formel"},
        { "customCalcWizardLabel",    "Tilpass beregningen ved å velge elementer eller funksjoner ved hjelp "+
                                      "av kalkulatoren eller ved å skrive inn formelen."},
        { "customCalcTabbedLabel",    "Tilpass beregningsformel"},
        { "CALCBUILDER_CUSTCALCLABEL","Beregningsformel:"},
        { "unknownToken",             "De følgende elementene ble ikke gjenkjent."},
        { "unknownTokenContinue",     "Vil du fortsette?"},
        { "customizeExprInfo",        "Hvis du tilpasser beregningen, er det mulig at du ikke kan returnere den til fanen {0}."},
        { "customizeExprWarning",     "Endringene du har gjort, er ikke kompatible med beregningen {0}. Hvis du beholder endringene, kan du ikke lenger redigere som {1}. Vil du beholde endringene?"},
        { "customizeExprWarning2",    "Endringene du har gjort, er ikke kompatible med beregningsmalen. Hvis du beholder endringene, kan du ikke lenger redigere som en mal. Vil du beholde endringene?"},
        { "CALCBUILDER_CUSTOMCALCITEMSTITLE",      "Elementer"},
        { "CALCBUILDER_CUSTOMCALCITEMSQUALIFY",      "Kvalifiser..."},
        { "CALCBUILDER_CUSTOMCALCITEMSMEASURES",      "Målinger"},
        { "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS",      "Dimensjoner"},
        { "confirmCustomCalc",     "Alle endringer som er gjort i beregningen, vil gå tapt. Vil du fortsette?"},

        // Qualify dialog
        { "qualifyTitle",             "Angi verdiene av {0} som du vil basere beregningen på for hver av "+
                                      "dimensjonene nedenfor."},
        { "qualifyDimColTitle",       "Dimensjon"},
        { "qualifyDimMemberTitle",    "Baser beregningen på"},

        // Custom Calc Functions tab
        { "CALCBUILDER_CUSTOMCALCFUNCTITLE",      "Funksjoner"},

        // Calculator Tab
        { "CALCBUILDER_CALCULATORTITLE",      "Kalkulator"},
        { "CALCBUILDER_CALCTOOLTIPDISPLAY",   "Kalkulatorskjerm"},
        { "CALCBUILDER_CALCULATORBACK",       "Tilbake"},
        { "CALCBUILDER_CALCTOOLTIPBACK",      "Tilbake"},
        { "CALCBUILDER_CALCULATORCE",         "CE"},
        { "CALCBUILDER_CALCTOOLTIPCE",        "Nullstill skjermen"},
        { "CALCBUILDER_CALCULATORCLEAR",      "Nullstill"},
        { "CALCBUILDER_CALCTOOLTIPCLEAR",     "Nullstill kalkulatoren"},
        { "CALCBUILDER_CALCTOOLTIPNUMBER",    "Tall"},
        { "CALCBUILDER_CALCTOOLTIPCHSIGN",    "Endre fortegn"},
        { "CALCBUILDER_CALCTOOLTIPDECIMAL",   "Desimaltegn"},
        { "CALCBUILDER_CALCTOOLTIPDIVIDE",    "Dividerer"},
        { "CALCBUILDER_CALCTOOLTIPMULTIPLY",  "Multipliserer"},
        { "CALCBUILDER_CALCTOOLTIPSUBTRACT",  "Subtraherer"},
        { "CALCBUILDER_CALCTOOLTIPADD",       "Adderer"},
        { "CALCBUILDER_CALCTOOLTIPPERCENTAGE","Prosent"},
        { "CALCBUILDER_CALCTOOLTIPCALCULATE", "Beregn"},
        { "CALCBUILDER_CALCTOOLTIPLPAREN",    "Venstreparentes"},
        { "CALCBUILDER_CALCTOOLTIPRPAREN",    "Høyreparentes"},
        { "CALCBUILDER_CALCULATORRESULT",     "Resultat"},
        { "CALCBUILDER_CALCULATOREXPRESSION", "Uttrykk"},
        { "CALCBUILDER_CALCULATOREVALERROR",  "Feil ved evaluering av uttrykket."},
        { "CALCBUILDER_CALCULATORDIVBYZERO",  "Kan ikke dividere med null."},

        // General Tab
        { "savePanelWizardTitle",    "Lagre"},
        { "savePanelTabbedTitle",   "Generelt"},
        { "CALCBUILDER_SAVECALCINFO",      "Angi navn og en beskrivelse for beregningen."},
        { "CALCBUILDER_SAVECALCNAME",      "&Navn:"},
        { "CALCBUILDER_SAVECALCSHORTNAME", "&Kort etikett:"},
        { "CALCBUILDER_SAVECALCLONGNAME",  "&Lang etikett:"},
        { "CALCBUILDER_SAVECALCMULTIMEAS", "Merknad: De korte og lange navnene på målingene som "+
                                           "beregningene er basert på, vil bli lagt til de korte og "+
                "lange navnene du angir."},
        { "CALCBUILDER_SAVECALCDESCRIPTION","&Beskrivelse:"},
        { "CALCBUILDER_SAVECALCWHERE",     "&Hvor vil du lagre denne beregningen?"},
        { "CALCBUILDER_SAVECALCCURQUERY",  "Lagre bare som en del av den gjeldende spørringen"},
        { "CALCBUILDER_SAVECALCINFOLDER",  "Lagre i:"},
        { "defaultSavedLocation",          "<rot>/"},
        { "rootFolder",                    ""},

        // Calculations Headings
        { "Advanced Arithmetic",            "Avansert aritmetikk"},
        { "Basic Arithmetic",               "Grunnleggende aritmetikk"},
        { "Custom",                         "Tilpass"},
        { "Financial",                      "Økonomisk"},
        { "Prior/Future Comparison",        "Tidligere/fremtidig sammenligning"},
        { "Time Frame",                     "Tidsramme"},

        // Common Calculation Labels
        { "MeasureLbl",                     "&Måling:"},
        { "MovingInclPreviousLbl",          "Inkluder &forrige"},
        { "fiscalYearLbl",                  "Regnskapsår"},
        { "calendarYearLbl",                "Kalenderår"},
        { "baseMeasureLbl",                 "Basismåling:"},
        { "targetMeasureLbl",               "Mål for målingen:"},
        { "TimeOver",                       "&Over:"},
        { "TimeIn",                         "&I:"},
        { "OverTimeIn",                     "&Over tid i:"},

        // Lag Calculation Labels
        { "LagTitle",                       "Hvilken måling vil du beregne den forrige verdien for?"},
        { "LagTimePanel",                   "Returner tidligere verdier:"},
        { "LagPeriodTitle",                 "F&ra:"},
        { "LagYearAgoLbl",                  "&År siden"},
        { "LagPeriodAgoLbl",                "&Periode siden"},
        { "LagPercentTitle",                "Hvilken måling vil du beregne prosentdifferanse for?"},
        { "LagPercentTimePanel",            "Beregn prosentdifferanse basert på verdier:"},
        { "LagPercentPeriodTitle",          "F&ra:"},
        { "LagPercentYearAgoLbl",           "&År siden"},
        { "LagPercentPeriodAgoLbl",         "&Periode siden"},
        { "LagDifferenceTitle",             "Hvilken måling vil du beregne differanse for?"},
        { "LagDifferenceTimePanel",         "Beregn differanse basert på verdier:"},
        { "LagDifferencePeriodTitle",       "F&ra:"},
        { "LagDifferenceYearAgoLbl",        "&År siden"},
        { "LagDifferencePeriodAgoLbl",      "&Periode siden"},

        // Lead Calculation Labels
        { "LeadTitle",                      "Hvilken måling vil du beregne fremtidig verdi for?"},
        { "LeadTimePanel",                  "Returner verdier:"},
        { "LeadPeriodTitle",                "F&ra:"},
        { "LeadYearAheadLbl",               "Neste &år"},
        { "LeadPeriodAheadLbl",             "Neste &periode"},

        // Lag with Level Calculation Labels
        { "LagLevelTitle",                  "Hvilken måling vil du beregne den forrige verdien for?"},
        { "LagLevelTimePanel",              "Returner tidligere verdier:"},
        { "LagLevelPeriodTitle",            "&Gå tilbake med:"},
        { "LagLevelYearAgoLbl",             "&År siden"},
        { "LagLevelPeriodAgoLbl",           "&Periode siden"},
        { "LagPercentLevelTitle",           "Hvilken måling vil du beregne prosentdifferanse for?"},
        { "LagPercentLevelTimePanel",       "Beregn prosentdifferanse basert på verdier:"},
        { "LagPercentLevelPeriodTitle",     "&Gå tilbake med:"},
        { "LagPercentLevelYearAgoLbl",      "&År siden"},
        { "LagPercentLevelPeriodAgoLbl",    "&Periode siden"},
        { "LagDifferenceLevelTitle",        "Hvilken måling vil du beregne differanse for?"},
        { "LagDifferenceLevelTimePanel",    "Beregn differanse basert på verdier:"},
        { "LagDifferenceLevelPeriodTitle",  "&Gå tilbake med:"},
        { "LagDifferenceLevelYearAgoLbl",   "&År siden"},
        { "LagDifferenceLevelPeriodAgoLbl", "&Periode siden"},

        // Lead with Level Calculation Labels
        { "LeadLevelTitle",                 "Hvilken måling vil du beregne fremtidig verdi for?"},
        { "LeadLevelTimePanel",             "Returner verdier:"},
        { "LeadLevelPeriodTitle",           "&Gå fremover med:"},
        { "LeadLevelYearAgoLbl",            "&År siden"},
        { "LeadLevelPeriodAheadLbl",        "Neste &periode"},

        // Year To Date Calculation Labels
        { "yearToDateTitle",                "Hvilken måling vil du beregne verdier for?"},
        { "yearToDateTimePanel",            "Beregn verdier hittil i år:"},
        { "yearToDatePeriodTitle",          "Vil du beregne verdier basert på regnskapsåret eller kalenderåret?"},
        { "yearToGoBaseMeasTitle",          "Hvilken måling vil du beregne resten av året for?"},
        { "yearToGoTargetMeasTitle",        "Hvilken måling inneholder målverdiene for denne målingen?"},
        { "yearToGoPeriodTitle",            "Vil du beregne verdier basert på regnskapsåret eller kalenderåret?"},

        // Period To Date Calculation Labels
        { "PeriodToDateTitle",              "Hvilken måling vil du beregne verdier for?"},
        { "PeriodToDateTimePanel",          "Beregn verdier hittil i perioden:"},
        { "PeriodToDateLevel",              "På &nivå:"},

        // Moving Average Calculation Labels
        { "MovingAvgTitle",                 "Hvilken måling vil du beregne glidende gjennomsnitt for?"},
        { "MovingAvgTimePanel",             "Beregn glidende gjennomsnitt basert på verdiene:"},
        { "MovingAvgPeriodTitle",           "Hvor mange tidsperioder vil du ta med i det glidende gjennomsnittet?"},

        // Moving Min Calculation Labels
        { "MovingMinTitle",                 "Hvilken måling vil du beregne glidende minimum for?"},
        { "MovingMinTimePanel",             "Beregn glidende minimum basert på verdiene:"},
        { "MovingMinPeriodTitle",           "Hvor mange tidsperioder vil du ta med i glidende minimum?"},

        // Moving Max Calculation Labels
        { "MovingMaxTitle",                 "Hvilken måling vil du beregne glidende maksimum for?"},
        { "MovingMaxTimePanel",             "Beregn glidende maksimum basert på verdiene:"},
        { "MovingMaxPeriodTitle",           "Hvor mange tidsperioder vil du ta med i glidende maksimum?"},

        // Moving Total Calculation Labels
        { "MovingTotalTitle",               "Hvilken måling vil du beregne glidende sum for?"},
        { "MovingTotalTimePanel",           "Beregn glidende sum basert på verdiene:"},
        { "MovingTotalPeriodTitle",         "Hvor mange tidsperioder vil du ta med i den glidende summen?"},

        // Cumulative Total Calculation Labels
        { "cumulativeTotalTitle",           "Hvilken måling vil du beregne akkumulert total for?"},
        { "cumTotalDimension",              "&Over:"},
        { "cumTotalOverTimeIn",             "&Over tid i:"},
        { "cumTotalHierarchy",              "&I:"},
        { "cumTotalLevel",                  "P&å:"},
        { "cumTotalStartDimMember",         "&Begynner på:"},
        { "cumTotalWithinLevel",            "Ni&vå:"},
        { "cumTotalWithin",                 "Innenfor:"},
        { "cumTotalWithinParent",           "&Overordnet"},
        { "cumTotalWithinTotal",            "Tota&lt"},
        { "cumTotalMeasure",                "A&kkumuler:"},

        // Addition Calculation Labels
        { "AdditionLeftOp",                 "L&egg til:"},
        { "AdditionRightOp",                "&Til:"},

        // Subtraction Calculation Labels
        { "SubtractionLeftOp",              "&Verdi:"},
        { "SubtractionRightOp",             "&Minus:"},

        // Multiplication Calculation Labels
        { "MultiplicationLeftOp",           "&Multipliser:"},
        { "MultiplicationRightOp",          "Me&d:"},

        // Division Calculation Labels
        { "DivisionLeftOp",                 "&Divider:"},
        { "DivisionRightOp",                "Me&d:"},

        // Ratio Calculation Labels
        { "RatioLeftOp",                    "&Forholdet mellom:"},
        { "RatioRightOp",                   "&Og:"},

        // Cumulative Total Calculation Labels
        { "cumulativeTotalShortDesc",       "Akkumulert total"},
        { "cumulativeTotalMediumDesc",      "Akkumulert total"},
        { "cumulativeTotalLongDesc",        "Returnerer den akkumulerte totalen for målingsdata i løpet av "
                                            + "tidsperioder på hvert nivå."},

        { "indexMeasure",                   "Inde&ks:"},
        { "indexDimension",                 "&Av:"},
        { "indexHierarchy",                 "&I:"},
        { "indexTimeStartAt",               "Starte&r ved tid for:"},
        { "indexTimeStartAtMany",           "Starte&r ved:"},
        { "indexBaseDimMemberTitle",        "Bas&ert på {0} for:"},
        { "indexBaseDimMemberDefTitle",     "Bas&ert på:"},
        { "indexBaseDimMemberFor",          "Fo&r:"},

        // Percent Calculation Labels
        { "PercentMarkupLeftOp",            "&Prosentmarkering for:"},
        { "PercentMarkupRightOp",           "F&ra:"},
        { "PercentVarianceLeftOp",          "Basi&småling:"},
        { "PercentVarianceRightOp",         "&Mål for målingen:"},

        // Rank Calculation Labels
        { "rankDimension",                  "&Rangering:"},
        { "rankHierarchy",                  "&I:"},
        { "rankLevel",                      "&På:"},
        { "rankMeasure",                    "Bas&ert på:"},
        { "rankOrder",                      "&Rekkefølge:"},
        { "rankWithin",                     "Innenfor:"},
        { "rankWithinLevel",                "&Nivå"},
        { "rankWithinParent",               "&Overordnet"},
        { "rankWithinTotal",                "Tota&lt"},
        { "rankAscending",                  "Laveste til høyeste"},
        { "rankDescending",                 "Høyeste til laveste"},

        // Share Calculation Labels
        { "shareMeasName",                  "De&l av:"},
        { "shareDimension",                 "F&or:"},
        { "shareDimensionMember",           "F&or:"},
        { "shareHierarchy",                 "&I:"},
        { "shareRelativeTo",                "Som en prosent av:"},
        { "shareTotal",                     "&Totalt"},
        { "shareParent",                    "&Overordnet"},
        { "shareLevel",                     "Ni&vå:"},
        { "shareMember",                    "&Medlem:"},

        // Variance Calculation Labels
        { "VarianceLeftOp",                 "Basi&småling:"},
        { "VarianceRightOp",                "&Mål for målingen:"},

        // OutlineComboBoxModel
        { "allLevels",                      "Alle nivåer"},
        { "listHierarchy",                  "Vis"},

        // Custom Calculation Labels
        { "CustomShortDesc",                "Tilpass"},
        { "CustomMediumDesc",               "Tilpass"},
        { "CustomLongDesc",                 "Oppretter en beregning fra bunnen av ved å velge elementer eller ved å skrive inn formelen."},

        // Lag Calculation Labels
        { "LagShortDesc",                   "Forrige verdi"},
        { "LagMediumDesc",                  "Forrige verdi"},
        { "LagLongDesc",                    "Returnerer en målingsverdi fra en tidligere tidsperiode."},

        { "LagDifferenceShortDesc",         "Differanse fra forrige periode"},
        { "LagDifferenceMediumDesc",        "Differanse fra forrige periode"},
        { "LagDifferenceLongDesc",          "Returnerer differansen mellom den gjeldende verdien for en " +
                                            "måling og verdien for målingen fra en tidligere periode."},

        { "LagPercentShortDesc",            "Prosentdifferanse fra forrige periode"},
        { "LagPercentMediumDesc",           "Prosentdifferanse fra forrige periode"},
        { "LagPercentLongDesc",             "Returnerer prosentdifferansen mellom den gjeldende verdien " +
                                            "for en måling og verdien for målingen fra en tidligere periode."},

        { "LeadShortDesc",                  "Fremtidig verdi"},
        { "LeadMediumDesc",                 "Fremtidig verdi"},
        { "LeadLongDesc",                   "Returnerer verdien for et element for en fremtidig tidsperiode."},

        { "LagLevelShortDesc",              "Forrige verdi"},
        { "LagLevelMediumDesc",             "Forrige verdi"},
        { "LagLevelLongDesc",               "Returnerer en målingsverdi fra en tidligere tidsperiode."},

        { "LagDifferenceLevelShortDesc",    "Differanse fra forrige periode"},
        { "LagDifferenceLevelMediumDesc",   "Differanse fra forrige periode"},
        { "LagDifferenceLevelLongDesc",     "Returnerer differansen mellom den gjeldende verdien for en måling " +
                                            "og verdien for målingen fra en tidligere periode."},

        { "LagPercentLevelShortDesc",       "Prosentdifferanse fra forrige periode"},
        { "LagPercentLevelMediumDesc",      "Prosentdifferanse fra forrige periode"},
        { "LagPercentLevelLongDesc",        "Returnerer prosentdifferansen mellom den gjeldende verdien for en " +
                                            "måling og verdien for målingen fra en tidligere periode."},

        { "LeadLevelShortDesc",             "Fremtidig verdi"},
        { "LeadLevelMediumDesc",            "Fremtidig verdi"},
        { "LeadLevelLongDesc",              "Returnerer verdien for et element for en fremtidig tidsperiode."},

        // Period To Date Calculation Labels
        { "PeriodToDateShortDesc",          "Hittil i perioden"},
        { "PeriodToDateMediumDesc",         "Hittil i perioden"},
        { "PeriodToDateLongDesc",           "Summerer målingsdata i løpet av tidsperioder for å opprette akkumulerte målingsdata."},

        // Year To Date Calculation Labels
        { "YearToDateShortDesc",            "Hittil i år"},
        { "YearToDateMediumDesc",           "Hittil i år"},
        { "YearToDateLongDesc",             "Summerer målingsdata i løpet av tidsperioder for å opprette akkumulerte målingsdata."},

        // Year To Go Calculation Labels
        { "YearToGoShortDesc",              "Resten av året"},
        { "YearToGoMediumDesc",             "Resten av året"},
        { "YearToGoLongDesc",               "Beregner differansen mellom verdien hitttil i år og målet for året."},

        // Moving Average Calculation Labels
        { "MovingAverageShortDesc",         "Glidende gjennomsnitt"},
        { "MovingAverageMediumDesc",        "Glidende gjennomsnitt"},
        { "MovingAverageLongDesc",          "Returnerer gjennomsnittet for en måling i løpet av rullerende tidsperioder."},

        // Moving Minimum Calculation Labels
        { "MovingMinimumShortDesc",         "Glidende minimum"},
        { "MovingMinimumMediumDesc",        "Glidende minimum"},
        { "MovingMinimumLongDesc",          "Returnerer minimum for en måling i løpet av rullerende tidsperioder."},

        // Moving Maximum Calculation Labels
        { "MovingMaximumShortDesc",         "Glidende maksimum"},
        { "MovingMaximumMediumDesc",        "Glidende maksimum"},
        { "MovingMaximumLongDesc",          "Returnerer maksimum for en måling i løpet av rullerende tidsperioder."},

        // Moving Total Calculation Labels
        { "MovingTotalShortDesc",           "Glidende sum"},
        { "MovingTotalMediumDesc",          "Glidende sum"},
        { "MovingTotalLongDesc",            "Returnerer totalen for en måling i løpet av rullerende tidsperioder."},

        // Time Period Labels
        { "timeCalcPeriods",                "Perioder"},
        { "timeCalcPeriodsAgo",             "Perioder siden"},
        { "timeCalcPeriodsAhead",           "Perioder fremover"},
        { "timeCalcDay",                    "Dag"},
        { "timeCalcWeek",                   "Uke"},
        { "timeCalcMonth",                  "Måned"},
        { "timeCalcQuarter",                "Kvartal"},
        { "timeCalcYear",                   "År"},

        // Basic Arithmetic Calculation Labels
        { "Addition",                               "+"},
        { "AdditionShortDesc",                      "Addisjon"},
        { "AdditionMediumDesc",                     "Addisjon"},
        { "AdditionLongDesc",                       "Legger sammen to målinger, eller en måling og et tall."},

        { "Division",                               "/"},
        { "DivisionShortDesc",                      "Divisjon"},
        { "DivisionMediumDesc",                     "Divisjon"},
        { "DivisionLongDesc",                       "Dividerer to målinger, eller en måling og et tall."},

        { "Multiplication",                         "*"},
        { "MultiplicationShortDesc",                "Multiplikasjon"},
        { "MultiplicationMediumDesc",               "Multiplikasjon"},
        { "MultiplicationLongDesc",                 "Multipliserer to målinger, eller en måling og et tall."},

        { "Subtraction",                            "-"},
        { "SubtractionShortDesc",                   "Subtraksjon"},
        { "SubtractionMediumDesc",                  "Subtraksjon"},
        { "SubtractionLongDesc",                    "Trekker fra hverandre to målinger, eller en måling og et tall."},

        { "RatioShortDesc",                         "Forhold"},
        { "RatioMediumDesc",                        "Forhold"},
        { "RatioLongDesc",                          "Deler én måling på en annen."},

        { "DifferenceShortDesc",                    "Differanse"},
        { "DifferenceMediumDesc",                   "Differanse"},
        { "DifferenceLongDesc",                     "Beregner differansen mellom to elementer."},

        { "IndexShortDesc",                         "Indeks"},
        { "IndexMediumDesc",                        "Indeks"},
        { "IndexLongDesc",                          "Returnerer forholdet for en målingsverdi som en prosent av en "+
                                                    "grunnlinjeverdi for målingen."},

        { "PercentDiffShortDesc",                   "Prosentdifferanse"},
        { "PercentDiffMediumDesc",                  "Prosentdifferanse"},
        { "PercentDiffLongDesc",                    "Beregner prosentdifferansen mellom to elementer."},

        { "PercentMarkupShortDesc",                 "Påslag i prosent"},
        { "PercentMarkupMediumDesc",                "Påslag i prosent"},
        { "PercentMarkupLongDesc",                  "Returnerer prosentpåslaget mellom to målinger."},

        { "PercentVarianceShortDesc",               "Prosentvarians"},
        { "PercentVarianceMediumDesc",              "Prosentvarians"},
        { "PercentVarianceLongDesc",                "Returnerer prosentdifferansen mellom to målinger."},

        { "RankShortDesc",                          "Rangering"},
        { "RankMediumDesc",                         "Rangering"},
        { "RankLongDesc",                           "Returnerer den numeriske rangeringsverdien for hvert dimensjonsmedlem "+
                                                    "basert på verdien for den angitte målingen."},

        { "ShareShortDesc",                         "Del"},
        { "ShareMediumDesc",                        "Del"},
        { "ShareLongDesc",                          "Returnerer forholdet mellom en målingsverdi og den samme målingsverdien "+
                                                    "for et annet dimensjonsmedlem eller nivå."},

        { "VarianceShortDesc",                      "Varians"},
        { "VarianceMediumDesc",                     "Varians"},
        { "VarianceLongDesc",                       "Returnerer differansen mellom to målinger."},

        // Financial Calculation Labels
        { "NPVShortDesc",                           "Netto nåverdi"},
        { "NPVMediumDesc",                          "Netto nåverdi"},
        { "NPVLongDesc",                            "Beregner netto nåverdi for en serie av kontantstrømverdier.\n\n"+
                                                    "Støttes for tiden ikke."},

        { "IRRShortDesc",                           "Internrente"},
        { "IRRMediumDesc",                          "Internrente"},
        { "IRRLongDesc",                            "Beregner internrenten i tilknytning til en serie "+
                                                    "av kontantstrømverier.\n\n"+
                                                    "Støttes for tiden ikke."},

        { "DeprDeclShortDesc",                      "Degressiv avskriving"},
        { "DeprDeclMediumDesc",                     "Degressiv avskriving"},
        { "DeprDeclLongDesc",                       "Beregner avskrivingsutgiftene for en serie av aktiva ved hjelp av metoden "+
                                                    "Degressiv avskriving.\n\n"+
                                                    "Støttes for tiden ikke."},

        { "DeprStShortDesc",                        "Konstant avskriving"},
        { "DeprStMediumDesc",                       "Konstant avskriving"},
        { "DeprStLongDesc",                         "Beregner avskrivingsutgiftene for en serie av aktiva ved hjelp av metoden "+
                                                    "Konstant avskriving.\n\n"+
                                                    "Støttes for tiden ikke."},

        { "DeprCombShortDesc",                      "Kombinert avskriving"},
        { "DeprCombMediumDesc",                     "Kombinert avskriving"},
        { "DeprCombLongDesc",                       "Beregner avskrivingsutgiftene for en serie av aktiva ved hjelp av en kombinasjon "+
                                                    "av Degressiv avskriving og Konstant avskriving.\n\n"+
                                                    "Støttes for tiden ikke."},

        { "DeprSoydShortDesc",                      "Avskriving med siffer for sum av år"},
        { "DeprSoydMediumDesc",                     "Avskriving med siffer for sum av år"},
        { "DeprSoydLongDesc",                       "Beregner avskrivingskostnadene for en serie av aktiva ved hjelp av "+
                                                    "metoden siffer for sum av år.\n\n"+
                                                    "Støttes for tiden ikke."},

        { "GrowthRateShortDesc",                    "Vekstrate"},
        { "GrowthRateMediumDesc",                   "Vekstrate"},
        { "GrowthRateLongDesc",                     "Returner den sammesatte vekstraten over tid.\n\n"+
                                                    "Støttes for tiden ikke."},

        // Advanced Arithmetic Calculation Labels
        { "AggregateShortDesc",                     "Egendefinert samling"},
        { "AggregateMediumDesc",                    "Egendefinert samling"},
        { "AggregateLongDesc",                      "Oppretter trinnet Egendefinert samling."},

        { "TotalShortDesc",                         "Sum"},
        { "TotalMediumDesc",                        "Sum"},
        { "TotalLongDesc",                          "Totalen av alle verdier i et uttrykk."},

        { "AverageShortDesc",                       "Gjennomsnitt"},
        { "AverageMediumDesc",                      "Gjennomsnitt"},
        { "AverageLongDesc",                        "Gjennomsnittet av alle verdier i et uttrykk."},

        { "MinimumShortDesc",                       "Minimum"},
        { "MinimumMediumDesc",                      "Minimum"},
        { "MinimumLongDesc",                        "Den minste verdien i uttykkene."},

        { "MaximumShortDesc",                       "Maksimum"},
        { "MaximumMediumDesc",                      "Maksimum"},
        { "MaximumLongDesc",                        "Den største verdien i uttrykkene."},

        { "CountShortDesc",                         "Antall"},
        { "CountMediumDesc",                        "Antall"},
        { "CountLongDesc",                          "Antall verdier i et uttrykk."},

        { "PercentOfTotalShortDesc",                "Prosent av totalen"},
        { "PercentOfTotalMediumDesc",               "Prosent av totalen"},
        { "PercentOfTotalLongDesc",                 "Beregner prosenten av totalen for hver verdi i uttrykket."},
    };

}
