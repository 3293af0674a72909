/*
 * Supplies Polish text and settings for the calculation client through Java's ResourceBundle
 * mechanism. One static table pairs keys with values, and getContents hands that table to
 * ListResourceBundle, which builds its key-to-value map from it the first time a lookup needs it.
 * Error-message keys are built from a shared "BIB-" prefix plus a number from 15000 to 15033 and
 * are exposed as public constants, so the table and any lookup use the same key text. The table
 * also holds number-format type and mask pairs, plus UI labels, wizard texts and
 * calculation-template descriptions keyed by plain string literals. Several messages carry {0} or
 * {1} placeholders that the caller must fill in before display.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * The _pl suffix is the part ResourceBundle.getBundle matches against a locale whose language is
 * "pl", so a Polish locale such as pl_PL resolves here after first trying a more specific name.
 * Any key not found in this table is then looked up in the parent bundle that getBundle links into
 * the chain, if one exists. All lookup logic comes from ListResourceBundle; this class only
 * provides the contents and the public key constants that callers and the table share.
 */
public class CalculationClientBundle_pl extends ListResourceBundle
{

    /** Constant for representing the number format type of OEO. */
    public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";

    /** Constant for representing the number format type of Oracle. */
    public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";

    /** Constant for representing the number format type of BIBeans. */
    public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";

    // exception constants
    public static final String BIB_EXCEPTION = "BIB-";
    /**
     * Concatenating the constant "BIB-" with the int 15000 gives the key "BIB-15000". Because both
     * operands are constants, the result is a compile-time constant that javac copies into every
     * class that reads it, so renumbering this field changes those classes' keys only after they
     * are recompiled. The numbers in this block rise by one from 15000, and each must stay unique:
     * two rows under one key leave only one of them reachable.
     */
    public static final String EXC_METADATAMANAGER_NOT_SET = BIB_EXCEPTION + 15000;
    /**
     * Key "BIB-15001", the number right after the metadata-manager key. Its message takes no
     * arguments, so it can be shown exactly as fetched from the bundle, with no formatting step.
     */
    public static final String EXC_PERSISTENCE_NOT_SET = BIB_EXCEPTION + 15001;
    /**
     * Key "BIB-15002". Its name is close to EXC_CALCSTEP_NOT_SET at 15012, but the two are
     * separate keys with separate rows and messages, so they must keep different numbers. The
     * mapped message has no placeholder.
     */
    public static final String EXC_CALCSTEP_NOT_FOUND = BIB_EXCEPTION + 15002;
    /**
     * Key "BIB-15003". The int suffix is appended as plain decimal digits with no padding or
     * separator, so 15003 yields exactly "BIB-15003". Its message is one short sentence without
     * arguments.
     */
    public static final String EXC_QUERYCONTEXT_NOT_SET = BIB_EXCEPTION + 15003;
    /**
     * Key "BIB-15004". Like every BIB key, ResourceBundle matches it as an exact, case-sensitive
     * string, so the table row and every lookup must go through this constant or spell identical
     * text.
     */
    public static final String EXC_OBJECTNODE_NOT_CREATED = BIB_EXCEPTION + 15004;
    /**
     * Key "BIB-15005". It starts a run of three XML-related keys, 15005 to 15007, each mapped to
     * its own message with no placeholders, so none of them can carry the XML text or a node name
     * into the message.
     */
    public static final String EXC_XML_NOT_LOADED = BIB_EXCEPTION + 15005;
    /**
     * Key "BIB-15006". Its message takes no argument, so any detail about the rejected XML has to
     * be reported outside this text.
     */
    public static final String EXC_XML_INVALID = BIB_EXCEPTION + 15006;
    /**
     * Key "BIB-15007", between the XML key 15006 and the look-and-feel key 15008. A new message
     * cannot be placed between existing numbers without renumbering later keys, so an added key
     * takes a number above 15033, the highest used here.
     */
    public static final String EXC_OBJECTNODE_XML_INVALID = BIB_EXCEPTION + 15007;
    /**
     * Key "BIB-15008". Its message has no placeholder, so it cannot name which style was being
     * applied.
     */
    public static final String EXC_LOOKANDFEEL_NOT_APPLIED = BIB_EXCEPTION + 15008;
    /**
     * Key "BIB-15009". It pairs with 15010 below: the two rows give different messages for the
     * save and create cases, and neither takes an argument.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_SAVED = BIB_EXCEPTION + 15009;
    /**
     * Key "BIB-15010". Like its neighbour at 15009, the message contains no {0}, so it is usable
     * verbatim straight from getString.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_CREATED = BIB_EXCEPTION + 15010;
    /**
     * Key "BIB-15011". The table maps it to a one-sentence message without arguments, so no folder
     * name can appear in it.
     */
    public static final String EXC_FOLDER_NOT_FOUND = BIB_EXCEPTION + 15011;
    /**
     * Key "BIB-15012", distinct from the similarly named 15002 above. Its message takes no
     * argument.
     */
    public static final String EXC_CALCSTEP_NOT_SET = BIB_EXCEPTION + 15012;
    /**
     * Key "BIB-15013". It maps to the shortest message in this block, a single sentence with no
     * placeholders.
     */
    public static final String EXC_UNEXPECTED_ERROR = BIB_EXCEPTION + 15013;
    /**
     * Key "BIB-15014". It is one of two operand-related keys, the other being 15017, and each has
     * its own row and message with no arguments.
     */
    public static final String EXC_BAD_MEASURE_OPERAND = BIB_EXCEPTION + 15014;
    /**
     * Key "BIB-15015". Its message has no placeholder, so the name of the dimension that was
     * looked for cannot be passed in.
     */
    public static final String EXC_BAD_TIME_DIMENSION = BIB_EXCEPTION + 15015;
    /**
     * Key "BIB-15016". The mapped message takes no arguments and ends with a period, like most
     * messages in this block.
     */
    public static final String EXC_INITIALIZE_STEPVIEW_DATA = BIB_EXCEPTION + 15016;
    /**
     * Key "BIB-15017". Its message has no placeholder, so it cannot name the operand it refers to.
     */
    public static final String EXC_BAD_OPERAND = BIB_EXCEPTION + 15017;
    /**
     * Key "BIB-15018". The table also holds a separate UI key, "CALCBUILDER_CALCULATORDIVBYZERO",
     * with its own text; the two rows are independent, so editing one message leaves the other
     * unchanged.
     */
    public static final String EXC_DIVIDE_BY_ZERO = BIB_EXCEPTION + 15018;
    /**
     * Key "BIB-15019". This is the first message in the block with a {0} placeholder, at its very
     * start, so the caller must substitute one argument before display. For example, formatting
     * with java.text.MessageFormat and the argument "Sales" puts "Sales" where {0} stands; fetched
     * and shown raw, the braces appear literally.
     */
    public static final String EXC_OVERWRITE_CALCULATION = BIB_EXCEPTION + 15019;
    /**
     * Key "BIB-15020". Its message holds one {0} placeholder in the middle of the sentence, so
     * exactly one argument is needed; a second argument would simply go unused.
     */
    public static final String EXC_CIRCULAR_REFERENCE = BIB_EXCEPTION + 15020;
    /**
     * Key "BIB-15021". The {0} placeholder sits at the end of the message after a colon. With
     * MessageFormat, the argument's text is inserted as given, so whatever the caller passes is
     * shown unchanged after that colon.
     */
    public static final String EXC_INVALID_NAME = BIB_EXCEPTION + 15021;
    /**
     * Key "BIB-15022", the companion of 15021. Unlike that message, this one has no placeholder
     * and is shown as fetched.
     */
    public static final String EXC_INVALID_NAME_NULL = BIB_EXCEPTION + 15022;
    /**
     * Key "BIB-15023". It maps to the longest message in this block, two sentences with no
     * placeholder, so no argument is needed.
     */
    public static final String EXC_NO_MEASURES_AVAILABLE = BIB_EXCEPTION + 15023;
    /**
     * Key "BIB-15024". It is the first of three load-related keys: 15024 takes a {0} argument,
     * 15025 takes none and 15026 takes a {0} argument. A caller chooses among them by which detail
     * it has to report.
     */
    public static final String EXC_LOAD_CALC_NAME = BIB_EXCEPTION + 15024;
    /**
     * Key "BIB-15025", the argument-free member of the 15024 to 15026 trio. Its message contains
     * no braces, so passing it through a formatter leaves it unchanged.
     */
    public static final String EXC_LOAD_CALC = BIB_EXCEPTION + 15025;
    /**
     * Key "BIB-15026". Like 15024, its message has one {0} placeholder, here for a different
     * detail; the caller supplies that value as the single argument.
     */
    public static final String EXC_LOAD_CALC_ID = BIB_EXCEPTION + 15026;
    /**
     * Key "BIB-15027". Its message ends with a {0} placeholder followed by a period, so the
     * argument, however long, is shown just before the period.
     */
    public static final String EXC_INVALID_MEASURE = BIB_EXCEPTION + 15027;
    /**
     * Key "BIB-15028". It is the last key before the blank line; the next group continues at 15029
     * with no gap in the numbering. Its message carries one {0} argument.
     */
    public static final String EXC_INVALID_MEMBER = BIB_EXCEPTION + 15028;

    /**
     * Key "BIB-15029". It begins a group of five keys, 15029 to 15033, whose rows come at the end
     * of the message section of the table. Its message has no placeholder.
     */
    public static final String EXC_CALCMEMBER_NOT_CREATED = BIB_EXCEPTION + 15029;
    /**
     * Key "BIB-15030". It is the next number in the group, and its message likewise takes no
     * arguments.
     */
    public static final String EXC_CALCMEMBER_NOT_EVALUATED = BIB_EXCEPTION + 15030;
    /**
     * Key "BIB-15031". Its message refers to one or more steps collectively, without a
     * placeholder, so it cannot name which step failed.
     */
    public static final String EXC_CALCMEMBER_INVALID_STEP = BIB_EXCEPTION + 15031;
    /**
     * Key "BIB-15032". It has the same message pattern as 15029 and 15030, differing only in the
     * action named, and takes no arguments.
     */
    public static final String EXC_CALCMEMBER_NOT_SAVED = BIB_EXCEPTION + 15032;
    /**
     * Key "BIB-15033", the highest number currently used; a new key appended to this block would
     * take 15034. Its message has no placeholder.
     */
    public static final String EXC_CALCMEMBER_STEPEVALUATOR = BIB_EXCEPTION + 15033;

    /**
     * Unlike the BIB keys, these six format keys are fixed literals, not numbered. In the table,
     * this type key maps to NUMBER_FORMAT_TYPE_BIBEANS, so a lookup returns the text "BIBeans",
     * not the name of the constant.
     */
    public static final String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
    /**
     * The table maps this key to the mask "999G990D99V99%", the only one of the three masks that
     * contains "%". It is stored as a plain string and returned unchanged; this class does not
     * apply it.
     */
    public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
    /**
     * This key also maps to NUMBER_FORMAT_TYPE_BIBEANS in the table, so all three *_TYPE keys
     * currently return the same "BIBeans" text.
     */
    public static final String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
    /**
     * The table maps this key to "999G990D99", which is the percent mask without its trailing
     * "V99%" and the currency mask without its leading "L".
     */
    public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
    /**
     * This key shares the "BIBeans" value with the other two type keys. Changing only this row
     * would make the currency entry report a different type from the percent and default entries.
     */
    public static final String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
    /**
     * The table maps this key to "L999G990D99", the default mask with a leading "L". It is
     * returned as a plain string, like the other masks.
     */
    public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";


    /**
	 * Returns a two dimensional array of the resources.
	 */
    public Object[][] getContents()
    {
	// Returns the static m_resources array itself, so every call hands back the same array object.
	// ListResourceBundle reads this array when it first needs its lookup table, copying each {key,
	// value} row into its own map. A null key or value makes building that map throw
	// NullPointerException, so every row must have a non-null String key and a non-null value.
	return m_resources;
    }

    /**
     * Each row holds two elements, a String key and its value. Every value here is a String, so
     * getString works for every key. Rows come in three groups: messages keyed by the BIB
     * constants, the format type and mask pairs, and UI and template text keyed by literals.
     * Template descriptions come in triples built from a shared stem, for example "RankShortDesc",
     * "RankMediumDesc" and "RankLongDesc". Literal keys must match exactly, including spaces and
     * slashes such as "Prior/Future Comparison". Values containing "&" are stored with the
     * ampersand, which the bundle returns unchanged.
     */
    static final Object[][] m_resources = new Object[][]
    {
        {EXC_METADATAMANAGER_NOT_SET,
         "W\u0142a\u015bciwo\u015b\u0107 \"Mened\u017cer metadanych\" nie zosta\u0142a ustawiona."},
        {EXC_PERSISTENCE_NOT_SET,
         "Nie okre\u015blono trwa\u0142ego po\u0142\u0105czenia dla mened\u017cera metadanych."},
        {EXC_CALCSTEP_NOT_FOUND,
         "Nie mo\u017cna wyszuka\u0107 etapu obliczenia z podanego obiektu mened\u017cera metadanych"},
        {EXC_QUERYCONTEXT_NOT_SET, "Nie ustawiono kontekstu zapytania"},
        {EXC_OBJECTNODE_NOT_CREATED,
         "Nie uda\u0142o si\u0119 wyszuka\u0107 w\u0119z\u0142a obiektu powi\u0105zanego z obliczeniem."},
        {EXC_XML_NOT_LOADED,
         "Nie uda\u0142o si\u0119 wyszuka\u0107 XML z w\u0119z\u0142a obiektu obliczenia."},
        {EXC_XML_INVALID, "Napis XML mia\u0142 warto\u015b\u0107 Null lub zerow\u0105 d\u0142ugo\u015b\u0107."},
        {EXC_OBJECTNODE_XML_INVALID,
         "Nie uda\u0142o si\u0119 wyszuka\u0107 w\u0119z\u0142a obiektu powi\u0105zanego z XML podanego obliczenia."},
        {EXC_LOOKANDFEEL_NOT_APPLIED, "Nie uda\u0142o si\u0119 zastosowa\u0107 podanego stylu."},
        {EXC_CUSTOMMEASURE_NOT_SAVED,
         "Nie uda\u0142o si\u0119 zapisa\u0107 niestandardowej miary w podanym folderze."},
        {EXC_CUSTOMMEASURE_NOT_CREATED,
         "Nie uda\u0142o si\u0119 utworzy\u0107 niestandardowej miary dla podanego etapu obliczania."},
        {EXC_FOLDER_NOT_FOUND,
         "Nie uda\u0142o si\u0119 wyszuka\u0107 folderu z podanego etapu obliczania."},
        {EXC_CALCSTEP_NOT_SET,
         "Nie mo\u017cna edytowa\u0107 obliczenia, kt\u00f3re nie zosta\u0142o zdefiniowane."},
        {EXC_UNEXPECTED_ERROR, "Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d."},
        {EXC_BAD_MEASURE_OPERAND,
         "Nie uda\u0142o si\u0119 zaktualizowa\u0107 argumentu miary."},
        {EXC_BAD_TIME_DIMENSION,
         "Nie uda\u0142o si\u0119 znale\u017a\u0107 poprawnego wymiaru czas."},
        {EXC_INITIALIZE_STEPVIEW_DATA,
         "Nie uda\u0142o si\u0119 zainicjalizowa\u0107 okienka obliczeniowego z danymi."},
        {EXC_BAD_OPERAND,
         "Podany argument jest niepoprawny lub go nie znaleziono."},
        {EXC_DIVIDE_BY_ZERO, "Nie mo\u017cna dzieli\u0107 przez 0."},
        {EXC_OVERWRITE_CALCULATION,
         "{0} już istnieje. Czy zastąpić?"},
        {EXC_CIRCULAR_REFERENCE,
         "Nie mo\u017cna zapisa\u0107 obliczenia pod nazw\u0105 {0}, poniewa\u017c ta nazwa jest obecnie u\u017cywana w samym obliczeniu."},
        {EXC_INVALID_NAME,
         "Nazwa obliczenia nie mo\u017ce zawiera\u0107 \u017cadnego z nast\u0119puj\u0105cych znak\u00f3w: {0}"},
        {EXC_INVALID_NAME_NULL,
         "Nazwa obliczenia nie mo\u017ce mie\u0107 warto\u015bci Null."},
        {EXC_NO_MEASURES_AVAILABLE,
         "Nie mo\u017cna utworzy\u0107 ani edytowa\u0107 obliczenia, poniewa\u017c zapytanie nie zawiera \u017cadnych miar liczbowych. Prosz\u0119 zmodyfikowa\u0107 zapytanie, tak aby zawiera\u0142o miary liczbowe."},
        {EXC_LOAD_CALC_NAME,
         "Nie uda\u0142o si\u0119 poprawnie wczyta\u0107 obliczenia o nazwie {0}."},
        {EXC_LOAD_CALC,
         "Nie uda\u0142o si\u0119 poprawnie wczyta\u0107 obliczenia."},
        {EXC_LOAD_CALC_ID,
         "Nie uda\u0142o si\u0119 poprawnie wczyta\u0107 obliczenia o identyfikatorze {0}."},
         {EXC_INVALID_MEASURE,
         "Podano niepoprawne miary: {0}."},
         {EXC_INVALID_MEMBER,
         "Podano niepoprawny element: {0}."},
         {EXC_CALCMEMBER_NOT_CREATED,
          "Nie uda\u0142o si\u0119 utworzy\u0107 elementu obliczanego (opartego na wymiarze) dla podanego etapu obliczania."},
          {EXC_CALCMEMBER_NOT_EVALUATED,
          "Nie uda\u0142o si\u0119 obliczy\u0107 elementu obliczanego (opartego na wymiarze) dla podanego etapu obliczania."},
          {EXC_CALCMEMBER_INVALID_STEP,
          "Co najmniej jeden z etap\u00f3w jest niepoprawny dla elementu obliczanego."},
          {EXC_CALCMEMBER_NOT_SAVED,
          "Nie uda\u0142o si\u0119 zapisa\u0107 elementu obliczanego (opartego na wymiarze) dla podanego etapu obliczania."},
          {EXC_CALCMEMBER_STEPEVALUATOR,
          "Nie mo\u017cna utworzy\u0107 instancji obiektu obliczaj\u0105cego dla elementu obliczanego."},

        {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
        {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
        {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
        {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
        {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
        {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},

        {    "defaultWizardTitle",       "Kreator oblicze\u0144" },
        {    "defaultCalcMemberWizardTitle",     "Kreator element\u00f3w obliczanych" },

        {    "btnOK",                  "OK" },
        {    "btnApply",                "Zastosuj" },
        {    "btnCancel",               "Anuluj" },
        {    "btnHelp",                 "Pomoc" },
        {    "btnClose",                "Zamknij" },
        {    "btnYes",                  "Tak" },
        {    "btnNo",                   "Nie" },
        {    "btnMultiMeas",            "Z wieloma miarami..." },
        {    "btnOptions",              "&Opcje..." },
        {    "btnBrowse",               "&Przegl\u0105daj..." },
        {    "btnNext",               "Dalej" },
        {    "btnBack",               "Wstecz" },
        {    "btnFinish",               "Zako\u0144cz" },

        {    "tblHdrLblDimension",      "Wymiar" },
        {    "tblHdrLblDescription",    "Opis" },

        {    "titleChooseDim",            "Wybieranie wymiaru" },
        {    "descriptionChooseDim",      "Prosz\u0119 wybra\u0107 wymiar, do kt\u00f3rego obliczenie ma zosta\u0107 dodane." },

        {    "tblHdrLblHierarchy",      "Hierarchia" },
        {    "tblHdrLblHierarchyDesc",  "Opis" },

        {    "titleChooseHierarchy",            "Wybieranie hierarchii" },
        {    "descriptionChooseHierarchy",      "Prosz\u0119 wybra\u0107 hierarchi\u0119, na kt\u00f3rej obliczenie ma si\u0119 opiera\u0107." },

        {    "tblHdrLblLevel",          "Poziom" },
        {    "tblHdrLblLevelDesc",      "Opis" },

        {    "titleChooseLevel",            "Wybieranie poziomu" },
        {    "descriptionChooseLevel",      "Prosz\u0119 wybra\u0107 poziom, na kt\u00f3rym obliczenie ma si\u0119 opiera\u0107." },

        {    "tblHdrLblFunction",       "Funkcja" },

        {    "titleChooseFunction",         "Wybieranie funkcji" },
        {    "descriptionChooseFunction",   "Prosz\u0119 wybra\u0107 funkcj\u0119, kt\u00f3ra ma zosta\u0107 dodana do wyra\u017cenia niestandardowego." },

        {    "CALCBUILDER_WELCOMETITLE",     "Witamy w Kreatorze oblicze\u0144" },
        {    "CALCBUILDER_WELCOMEINFO",      "Konstruktor pomo\u017ce w tworzeniu oblicze\u0144. " +
                                             "Po utworzeniu obliczenia mo\u017cna go u\u017cywa\u0107 jak ka\u017cdego innego elementu, " +
                                             "w tym wy\u015bwietla\u0107 w tabeli, macierzy lub w wykresie." },
        {    "CALCBUILDER_WELCOMESTEP1",     "Etap 1 - Nadanie nazwy obliczeniu i wybranie typu obliczenia." },
        {    "CALCBUILDER_WELCOMESTEP2",     "Etap 2 - Wybranie element\u00f3w i wprowadzenie warto\u015bci " +
                                             "w celu zdefiniowania obliczenia." },
        {    "CALCBUILDER_WELCOMESTEP3",     "Etap 3 - Wybranie miejsca zapisania obliczenia." },
        {    "CALCBUILDER_WELCOMESTEP4",     "Etap 4 - Dodanie obliczenia do hierarchii." },

        {    "CALCMEMBERBUILDER_WELCOMETITLE",  "Witamy w Kreatorze element\u00f3w obliczanych" },
        {    "CALCMEMBERBUILDER_WELCOMEINFO",   "Ten kreator pomo\u017ce w tworzeniu element\u00f3w obliczanych. " +
                                                "Po utworzeniu elementu obliczanego mo\u017cna go u\u017cywa\u0107 jak ka\u017cdego innego elementu, " +
                                                "w tym wy\u015bwietla\u0107 w tabeli, macierzy lub w wykresie." },
        {    "CALCMEMBERBUILDER_WELCOMESTEP1",  "Wybieranie 1 - Element\u00f3w wymiaru, kt\u00f3re wyznacz\u0105 " +
                                                "element obliczany." },
        {    "CALCMEMBERBUILDER_WELCOMESTEP2",  "Etap 2 - Okre\u015blenie sposobu obliczania warto\u015bci " +
                                                "elementu obliczanego." },
        {    "CALCMEMBERBUILDER_WELCOMESTEP3",  "Etap 3 - Wybranie miejsca zapisania elementu obliczanego." },

        {    "CALCMEMBERBUILDER_CHOICEPANELTITLE",         "Okre\u015blanie metody obliczania" },
        {    "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT",     "Agreguj wybrane elementy" },
        {    "CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT",     "Utw\u00f3rz wyra\u017cenie niestandardowe" },

        {    "CALCMEMBERBUILDER_DIMLISTTITLE",        "Wybieranie element\u00f3w" },
        {    "CALCMEMBERBUILDER_DIMLISTNOTE",         "Prosz\u0119 okre\u015bli\u0107, kt\u00f3re \"{0}\" " +
                                                      "maj\u0105 zosta\u0107 uwzgl\u0119dnione w elemencie obliczanym. " +
                                                      "W tym celu prosz\u0119 wybra\u0107 z listy \"Dost\u0119pne\" odpowiednie elementy, " +
                                                      "warunki i zapisane wybory, po czym przenie\u015b\u0107 je na list\u0119 \"Wybrane\"." },


        {    "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE",        "Okre\u015blanie wyra\u017cenia niestandardowego" },

        {    "CALCMEMBERBUILDER_CALCMEMBERTITLE",        "Okre\u015blanie metody agregacji" },
        {    "CALCMEMBERBUILDER_NEWCALCNAME",        "ElementObliczany" },
        {    "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT",     "Prosz\u0119 okre\u015bli\u0107, jak ma by\u0107 obliczana warto\u015b\u0107." },

        {    "CALCMEMBERBUILDER_CUSTOM_AGGREGATE",     "Automatycznie agreguj wybrane elementy" },
        {    "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE",     "Ponownie wybieraj elementy przy uruchamianiu" },
        {    "CALCMEMBERBUILDER_CUSTOM_MEMBER",     "Dodawanie i odejmowanie element\u00f3w" },
        {    "CALCMEMBERBUILDER_AGGREGATE_DEFAULT",     "Domy\u015blnie wg miary" },
        {    "CALCMEMBERBUILDER_AGGREGATE_SUM",     "Suma" },
        {    "CALCMEMBERBUILDER_AGGREGATE_AVERAGE",     "\u015arednia" },
        {    "CALCMEMBERBUILDER_AGGREGATE_MIN",     "Minimum" },
        {    "CALCMEMBERBUILDER_AGGREGATE_MAX",     "Maksimum" },
        {    "CALCMEMBERBUILDER_AGGREGATE_COUNT",     "Licznik" },
        {    "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT",     "Metoda agregacji:" },
        {    "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT",     "Funkcja:" },

        {    "CALCMEMBERBUILDER_SAVECALCINFO",         "Prosz\u0119 poda\u0107 nazw\u0119 i opis elementu obliczanego." },
        {    "CALCMEMBERBUILDER_SAVECALCWHERE",        "&Gdzie zapisa\u0107 ten element obliczany?" },


        {    "CALCBUILDER_NAMETYPETITLE",      "Nazwa i typ" },
        {    "CALCBUILDER_NAMEWHATDIM",        "Kt\u00f3ry wymiar doda\u0107 do tego obliczenia?" },
        {    "CALCBUILDER_NAMEDIMNAME",        "Dodaj obliczenie do {0}." },

        {    "CALCBUILDER_NAMEWHATCALC",       "&Jak\u0105 nazw\u0119 nada\u0107 temu obliczeniu?" },

        {    "CALCBUILDER_NAMEWHATCALCTYPE",   "Jakiego typu utworzy\u0107 obliczenie?" },

        {    "CALCBUILDER_NAMECALCTYPE",       "&Typ obliczenia:" },
        {    "CALCBUILDER_NAMECALCDESC",       "Opis" },
        {    "CALCBUILDER_NAMECALCTYPEDEFDESC",     "Opis wybranego typu obliczenia." },

        {    "custAggPanelTitle",            "Agregacja" },
        {    "custAggPanelDesc",             "Kt\u00f3rych element\u00f3w u\u017cy\u0107 w niestandardowej agregacji?" },
        {    "custAggQueryOptions",          "Czy za ka\u017cdym razem, gdy ta agregacja jest u\u017cywana, uruchamia\u0107 ponownie to zapytanie?" },
        {    "custAggRerunQuery",            "Tak, uruchamiaj zapytanie za ka\u017cdym razem" },
        {    "custAggUseSameList",           "Nie, zawsze u\u017cywaj tej samej listy" },

        {    "CALCBUILDER_TMPLSHOWFORMULA",       "Poka\u017c formu\u0142\u0119" },
        {    "CALCBUILDER_CALCULATION",        "Obliczenie" },
        {    "CALCBUILDER_TMPLWANNACUSTOMIZE",        "Czy dostosowa\u0107 to obliczenie?" },

        {    "titleMultiMeasure",            "Obliczenie z wieloma miarami" },
        {    "infoMultiMeasure1",            "Prosz\u0119 wybra\u0107 miary, na kt\u00f3rych ma si\u0119 opiera\u0107 obliczenie." },
        {    "infoMultiMeasure2",            "Zostanie utworzone nowe obliczenie oparte na " +
                                             "ka\u017cdej wybranej mierze." },
        {    "fromTitleMultiMeasure",        "Dost\u0119pne miary" },
        {    "toTitleMultiMeasure",          "Wybrane miary" },

        {    "formulaDlgTitle",             "Poka\u017c formu\u0142\u0119" },

        {    "custAggTemplateDesc",          "Jak zagregowa\u0107 elementy w niestandardowej agregacji?" },

        {    "customCalcWizardTitle",         "Dostosowywanie obliczenia" },
        {    "customCalcTabbedTitle",        "Formu\u0142a" },
        {    "customCalcWizardLabel",         "Formu\u0142\u0119 mo\u017cna dostosowa\u0107 wybieraj\u0105c elementy lub funkcje, korzystaj\u0105c " +
                                             "z kalkulatora lub wpisuj\u0105c fragmenty formu\u0142y." },
        {    "customCalcTabbedLabel",         "Dostosowywanie formu\u0142y obliczenia" },
        {    "CALCBUILDER_CUSTCALCLABEL",    "Formu\u0142a obliczenia:" },

        {    "unknownToken",           "Nast\u0119puj\u0105cych element\u00f3w nie uda\u0142o si\u0119 rozpozna\u0107." },
        {    "unknownTokenContinue",   "Czy kontynuowa\u0107?" },

        {    "customizeExprInfo",       "Je\u015bli obliczenie zostanie dostosowane, powr\u00f3t do karty {0} " +
                                        "mo\u017ce okaza\u0107 si\u0119 niemo\u017cliwy." },

        {    "customizeExprWarning",       "Dokonane zmiany nie s\u0105 zgodne z obliczeniem {0}. " +
                                           "Je\u015bli zmiany te zostan\u0105 zachowane, " +
                                           "to nie b\u0119dzie mo\u017cna ju\u017c go edytowa\u0107 jako {1}. " +
                                           "Czy zachowa\u0107 zmiany?" },

        {    "customizeExprWarning2",       "Dokonane zmiany nie s\u0105 zgodne z szablonem obliczenia. " +
                                            "Je\u015bli zmiany te zostan\u0105 zachowane, " +
                                            "to nie b\u0119dzie mo\u017cna ju\u017c go edytowa\u0107 jako szablonu obliczenia. " +
                                            "Czy zachowa\u0107 zmiany?" },

        {     "CALCBUILDER_CUSTOMCALCITEMSTITLE",  "Elementy" },
        {     "CALCBUILDER_CUSTOMCALCITEMSQUALIFY",     "Kwalifikuj..." },
        {     "CALCBUILDER_CUSTOMCALCITEMSMEASURES",     "Miary" },
        {     "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS",     "Wymiary" },
        {    "confirmCustomCalc",       "Wszystkie zmiany dokonane w obliczeniu zostan\u0105 utracone." +
                                        " Czy kontynuowa\u0107?" },

        {    "qualifyTitle",            "Dla ka\u017cdego z wymienionych poni\u017cej wymiar\u00f3w prosz\u0119 poda\u0107 " +
                                        "warto\u015bci {0}, na kt\u00f3rych obliczenie ma si\u0119 opiera\u0107." },

        {    "qualifyDimColTitle",      "Wymiar" },
        {    "qualifyDimMemberTitle",   "Oprzyj obliczenie na" },

        {    "CALCBUILDER_CUSTOMCALCFUNCTITLE",        "Funkcje" },

        {    "CALCBUILDER_CALCULATORTITLE",     "Kalkulator" },
        {    "CALCBUILDER_CALCTOOLTIPDISPLAY",         "Wy\u015bwietlacz kalkulatora" },
        {    "CALCBUILDER_CALCULATORBACK",        "Wstecz" },
        {    "CALCBUILDER_CALCTOOLTIPBACK",          "Cofnij" },
        {    "CALCBUILDER_CALCULATORCE",            "CE" },
        {    "CALCBUILDER_CALCTOOLTIPCE",          "Wyczy\u015b\u0107 wy\u015bwietlacz" },
        {    "CALCBUILDER_CALCULATORCLEAR",            "Wyczy\u015b\u0107" },
        {    "CALCBUILDER_CALCTOOLTIPCLEAR",          "Wyczy\u015b\u0107 kalkulator" },
        {    "CALCBUILDER_CALCTOOLTIPNUMBER",       "Liczba" },
        {    "CALCBUILDER_CALCTOOLTIPCHSIGN",        "Zmie\u0144 znak" },
        {    "CALCBUILDER_CALCTOOLTIPDECIMAL",             "Separator dziesi\u0119tny" },
        {    "CALCBUILDER_CALCTOOLTIPDIVIDE",          "Dzielenie" },
        {    "CALCBUILDER_CALCTOOLTIPMULTIPLY",        "Mno\u017cenie" },
        {    "CALCBUILDER_CALCTOOLTIPSUBTRACT",         "Odejmowanie" },
        {    "CALCBUILDER_CALCTOOLTIPADD",      "Dodawanie" },
        {    "CALCBUILDER_CALCTOOLTIPPERCENTAGE",      "Procent" },
        {    "CALCBUILDER_CALCTOOLTIPCALCULATE",       "Oblicz" },
        {    "CALCBUILDER_CALCTOOLTIPLPAREN",      "Lewy nawias" },
        {    "CALCBUILDER_CALCTOOLTIPRPAREN",       "Prawy nawias" },
        {    "CALCBUILDER_CALCULATORRESULT",       "Wynik" },
        {    "CALCBUILDER_CALCULATOREXPRESSION",      "Wyra\u017cenie" },
        {    "CALCBUILDER_CALCULATOREVALERROR",     "B\u0142\u0105d podczas obliczania wyra\u017cenia." },
        {    "CALCBUILDER_CALCULATORDIVBYZERO",    "Nie mo\u017cna dzieli\u0107 przez zero." },

        {    "savePanelWizardTitle",         "Zapisz" },
        {    "savePanelTabbedTitle",        "Og\u00f3lne" },
        {    "CALCBUILDER_SAVECALCINFO",         "Prosz\u0119 wprowadzi\u0107 nazwy i opis obliczenia." },
        {    "CALCBUILDER_SAVECALCNAME",        "&Nazwa:" },
        {    "CALCBUILDER_SAVECALCSHORTNAME",    "&Kr\u00f3tka etykieta:" },
        {    "CALCBUILDER_SAVECALCLONGNAME",     "&D\u0142uga etykieta:" },
        {    "CALCBUILDER_SAVECALCMULTIMEAS",    "Uwaga: Do wprowadzanych tu nazw kr\u00f3tkiej i d\u0142ugiej " +
                                                 "zostan\u0105 dodane kr\u00f3tkie i d\u0142ugie nazwy miar, na kt\u00f3rych obliczenie si\u0119 opiera." },
        {    "CALCBUILDER_SAVECALCDESCRIPTION",     "&Opis:" },
        {    "CALCBUILDER_SAVECALCWHERE",        "&Gdzie zapisa\u0107 to obliczenie?" },
        {    "CALCBUILDER_SAVECALCCURQUERY",    "Zapisz tylko jako cz\u0119\u015b\u0107 bie\u017c\u0105cego zapytania" },
        {    "CALCBUILDER_SAVECALCINFOLDER",     "Zapisz w:" },

        {    "defaultSavedLocation",     "<g\u0142\u00f3wny>/" },
        {    "rootFolder",            "" },

        // Template Type Names
        // Keep these in order in which they should be displayed in template choice panel
        {     "Advanced Arithmetic"        ,"Zaawansowane arytmetyczne"},
        {     "Basic Arithmetic"           ,"Podstawowe arytmetyczne"},
        {     "Custom"                     ,"Niestandardowe" },
        {     "Financial"                  ,"Finansowe" },
        {     "Prior/Future Comparison"    ,"Uprzednie/przysz\u0142e por\u00f3wnanie" },
        {     "Time Frame"                 ,"Ramy czasowe" },
        // Template UI Elements
        {     "MeasureLbl", "&Miara:" },
        {     "MovingInclPreviousLbl", "&Uwzgl\u0119dnij poprz." },
        {     "fiscalYearLbl", "Rok finansowy" },
        {     "calendarYearLbl", "Rok kalendarzowy" },
        {     "baseMeasureLbl", "Miara podstawowa:" },
        {     "targetMeasureLbl", "Miara docelowa:" },
        {     "TimeOver", "&Przez:" },
        {     "TimeIn", "&W:" },
        {     "OverTimeIn", "W okr&esie:" },
        // Template Information
        //   LagDifference and LagPercent
        {     "LagTitle", "Dla kt\u00f3rej miary obliczy\u0107 warto\u015b\u0107 uprzedni\u0105?" },
        {     "LagTimePanel", "Zwracane warto\u015bci uprzednie:" },
        {     "LagPeriodTitle", "&Od:" },
        {     "LagYearAgoLbl", "&Rok wstecz" },
        {     "LagPeriodAgoLbl", "O&kres wstecz" },
        {     "LagPercentTitle", "Dla kt\u00f3rej miary obliczy\u0107 procentow\u0105 r\u00f3\u017cnic\u0119?" },
        {     "LagPercentTimePanel", "Oblicz procentow\u0105 r\u00f3\u017cnic\u0119 na podstawie warto\u015bci:" },
        {     "LagPercentPeriodTitle", "&Od:" },
        {     "LagPercentYearAgoLbl", "&Rok wstecz" },
        {     "LagPercentPeriodAgoLbl", "O&kres wstecz" },
        {     "LagDifferenceTitle", "Dla jakiej miary obliczy\u0107 r\u00f3\u017cnic\u0119?" },
        {     "LagDifferenceTimePanel", "Oblicz r\u00f3\u017cnic\u0119 na podstawie warto\u015bci:" },
        {     "LagDifferencePeriodTitle", "&Od:" },
        {     "LagDifferenceYearAgoLbl", "&Rok wstecz" },
        {     "LagDifferencePeriodAgoLbl", "O&kres wstecz" },
        //   Lead
        {     "LeadTitle", "Dla jakiej miary obliczy\u0107 przysz\u0142e warto\u015bci?" },
        {     "LeadTimePanel", "Zwracane warto\u015bci:" },
        {     "LeadPeriodTitle", "&Od" },
        {     "LeadYearAheadLbl", "&Nast\u0119pny rok" },
        {     "LeadPeriodAheadLbl", "N&ast\u0119pny okres" },
        // Template Information
        //   LagDifferenceLevel and LagPercentLevel
        {     "LagLevelTitle", "Dla kt\u00f3rej miary obliczy\u0107 warto\u015b\u0107 uprzedni\u0105?" },
        {     "LagLevelTimePanel", "Zwracane warto\u015bci uprzednie:" },
        {     "LagLevelPeriodTitle", "&Cofnij si\u0119 o:" },
        {     "LagLevelYearAgoLbl", "&Rok wstecz" },
        {     "LagLevelPeriodAgoLbl", "O&kres wstecz" },
        {     "LagPercentLevelTitle", "Dla kt\u00f3rej miary obliczy\u0107 procentow\u0105 r\u00f3\u017cnic\u0119?" },
        {     "LagPercentLevelTimePanel", "Oblicz procentow\u0105 r\u00f3\u017cnic\u0119 na podstawie warto\u015bci:" },
        {     "LagPercentLevelPeriodTitle", "&Cofnij si\u0119 o:" },
        {     "LagPercentLevelYearAgoLbl", "&Rok wstecz" },
        {     "LagPercentLevelPeriodAgoLbl", "O&kres wstecz" },
        {     "LagDifferenceLevelTitle", "Dla jakiej miary obliczy\u0107 r\u00f3\u017cnic\u0119?" },
        {     "LagDifferenceLevelTimePanel", "Oblicz r\u00f3\u017cnic\u0119 na podstawie warto\u015bci:" },
        {     "LagDifferenceLevelPeriodTitle", "&Cofnij si\u0119 o:" },
        {     "LagDifferenceLevelYearAgoLbl", "&Rok wstecz" },
        {     "LagDifferenceLevelPeriodAgoLbl", "O&kres wstecz" },
        //   Lead
        {     "LeadLevelTitle", "Dla jakiej miary obliczy\u0107 przysz\u0142e warto\u015bci?" },
        {     "LeadLevelTimePanel", "Zwracane warto\u015bci:" },
        {     "LeadLevelPeriodTitle", "Przejd\u017a do przodu o:" },
        {     "LeadLevelYearAgoLbl", "&Rok naprz\u00f3d" },
        {     "LeadLevelPeriodAheadLbl", "N&ast\u0119pny okres" },
        //  Cumulative Totals
        {     "yearToDateTitle", "Dla kt\u00f3rej miary obliczy\u0107 warto\u015bci?" },
        {     "yearToDateTimePanel", "Oblicz warto\u015bci od pocz\u0105tku roku:" },
        {     "yearToDatePeriodTitle", "Czy obliczy\u0107 warto\u015bci opieraj\u0105c si\u0119 " +
                                           "na roku finansowym czy na roku kalendarzowym?"},
        //  Year to Go
        {     "yearToGoBaseMeasTitle", "Dla kt\u00f3rej miary obliczy\u0107 warto\u015bci jakie b\u0119d\u0105 po up\u0142ywie roku?" },
        {     "yearToGoTargetMeasTitle", "Kt\u00f3ra miara zawiera warto\u015bci docelowe dla tej miary?" },
        {     "yearToGoPeriodTitle", "Czy obliczy\u0107 warto\u015bci opieraj\u0105c si\u0119 na roku " +
                                     "finansowym czy na roku kalendarzowym?"},

        //  Cumulative Totals
        {     "PeriodToDateTitle", "Dla kt\u00f3rej miary obliczy\u0107 warto\u015bci?" },
        {     "PeriodToDateTimePanel", "Oblicz warto\u015bci od pocz\u0105tku okresu:" },
        {     "PeriodToDateLevel", "&Na poziomie:" },
        // Time Series
        //  Moving Average
        {     "MovingAvgTitle", "Dla kt\u00f3rej miary obliczy\u0107 \u015bredni\u0105 ruchom\u0105?" },
        {     "MovingAvgTimePanel", "Oblicz \u015bredni\u0105 ruchom\u0105 na podstawie warto\u015bci:" },
        {     "MovingAvgPeriodTitle", "Ile okres\u00f3w uwzgl\u0119dni\u0107 w \u015bredniej ruchomej?" },
        // Moving Minimum
        {     "MovingMinTitle", "Dla kt\u00f3rej miary obliczy\u0107 minimum ruchome?" },
        {     "MovingMinTimePanel", "Oblicz minimum ruchome na podstawie warto\u015bci:" },
        {     "MovingMinPeriodTitle", "Ile okres\u00f3w uwzgl\u0119dni\u0107 w minimum ruchomym?" },
        // Moving Maximum
        {     "MovingMaxTitle", "Dla kt\u00f3rej miary obliczy\u0107 maksimum ruchome?" },
        {     "MovingMaxTimePanel", "Oblicz maksimum ruchome na podstawie warto\u015bci:" },
        {     "MovingMaxPeriodTitle", "Ile okres\u00f3w uwzgl\u0119dni\u0107 w maksimum ruchomym?" },
        // Moving Total
        {     "MovingTotalTitle", "Dla kt\u00f3rej miary obliczy\u0107 podsumowanie ruchome?" },
        {     "MovingTotalTimePanel", "Oblicz podsumowanie ruchome na podstawie warto\u015bci:" },
        {     "MovingTotalPeriodTitle", "Ile okres\u00f3w uwzgl\u0119dni\u0107 w podsumowaniu ruchomym?" },

        // Cumulative Total
        {     "cumulativeTotalTitle", "Dla kt\u00f3rej miary obliczy\u0107 podsumowanie skumulowane?" },
        {     "cumTotalDimension", "&Przez:" },
        {     "cumTotalOverTimeIn", "W okr&esie:" },
        {     "cumTotalHierarchy", "&W:" },
        {     "cumTotalLevel", "Pr&zy:" },
        {     "cumTotalStartDimMember", "P&oczynaj\u0105c od:" },
        {     "cumTotalWithinLevel", "Pozio&m:" },
        {     "cumTotalWithin", "W obr\u0119bie:" },
        {     "cumTotalWithinParent", "&Nadrz\u0119dnych" },
        {     "cumTotalWithinTotal", "Pod&sumowania" },
        {     "cumTotalMeasure", "K&umuluj:" },
        // Template Messages
        {     "AdditionLeftOp", "Doda&j:" },
        {     "AdditionRightOp", "&Do:" },
        {     "SubtractionLeftOp", "&Warto\u015b\u0107:" },
        {     "SubtractionRightOp", "&Minus:" },
        {     "MultiplicationLeftOp", "Pom&n\u00f3\u017c:" },
        {     "MultiplicationRightOp", "Prz&ez:" },
        {     "DivisionLeftOp", "Dzie&l:" },
        {     "DivisionRightOp", "Prz&ez:" },
        {     "RatioLeftOp", "S&tosunek:" },
        {     "RatioRightOp", "Do:" },
        {     "cumulativeTotalShortDesc", "Podsumowanie skumulowane" },
        {     "cumulativeTotalMediumDesc", "Podsumowanie skumulowane" },
        {     "cumulativeTotalLongDesc", "Zwraca podsumowanie skumulowane danych miary za okresy w obr\u0119bie ka\u017cdego poziomu." },

        {     "indexMeasure", "Ind&eks:" },
        {     "indexDimension", "&Dla:" },
        {     "indexHierarchy", "&W:" },
        {     "indexTimeStartAt", "Poczyna&j\u0105c od czasu dla:" },
        {     "indexTimeStartAtMany", "Poczyn&aj\u0105c od:" },
        {     "indexBaseDimMemberTitle", "Opart&e na {0} dla:" },
        {     "indexBaseDimMemberDefTitle", "Opart&e na:" },
        {     "indexBaseDimMemberFor", "Dl&a:" },
        {     "PercentMarkupLeftOp", "&Zmiana procentowa dla:" },
        {     "PercentMarkupRightOp", "&Od:" },
        {     "PercentVarianceLeftOp", "Miara podsta&wowa:" },
        {     "PercentVarianceRightOp", "Miara do&celowa:" },
        {     "rankDimension", "&Klasyfikacja:" },
        {     "rankHierarchy", "&W:" },
        {     "rankLevel", "Pr&zy:" },
        {     "rankMeasure", "Opa&rta na:" },
        {     "rankOrder", "&Porz\u0105dek:" },
        {     "rankWithin", "W obr\u0119bie:" },
        {     "rankWithinLevel", "P&oziom" },
        {     "rankWithinParent", "&Nadrz\u0119dne" },
        {     "rankWithinTotal", "Po&dsumowanie" },
        {     "rankAscending", "Od najmniejszej do najwi\u0119kszej" },
        {     "rankDescending", "Od najwi\u0119kszej do najmniejszej" },
        {     "shareMeasName", "U&dzia\u0142:" },
        {     "shareDimension", "&Dla:" },
        {     "shareDimensionMember", "&Dla:" },
        {     "shareHierarchy", "&W:" },
        {     "shareRelativeTo", "Jako procent z:" },
        {     "shareTotal", "&Podsumowanie" },
        {     "shareParent", "&Nadrz\u0119dne" },
        {     "shareLevel", "Po&ziom:" },
        {     "shareMember", "&Element:" },
        {     "VarianceLeftOp", "Miara podsta&wowa:" },
        {     "VarianceRightOp", "Miara &docelowa:" },
        {     "allLevels", "Wszystkie poziomy" },
        {     "listHierarchy", "Lista" },

        // Template Info
        //   General
        {   "CustomShortDesc", "Niestandardowe" },
        {   "CustomMediumDesc", "Niestandardowe" },
        {   "CustomLongDesc", "Pozwala utworzy\u0107 obliczenie od zera przez wybieranie element\u00f3w " +
                                "lub funkcji lub pisanie formu\u0142y." },

        //   LagDifference and LagPercent
        {   "LagShortDesc", "Warto\u015b\u0107 uprzednia" },
        {   "LagMediumDesc", "Warto\u015b\u0107 uprzednia" },
        {   "LagLongDesc", "Zwraca warto\u015b\u0107 miary z wcze\u015bniejszego okresu." },
        {   "LagDifferenceShortDesc", "R\u00f3\u017cnica od uprzedniego okresu" },
        {   "LagDifferenceMediumDesc", "R\u00f3\u017cnica od uprzedniego okresu" },
        {   "LagDifferenceLongDesc", "Zwraca r\u00f3\u017cnic\u0119 mi\u0119dzy bie\u017c\u0105c\u0105 warto\u015bci\u0105 miary, " +
                                     "a warto\u015bci\u0105 tej miary z uprzedniego okresu." },
        {   "LagPercentShortDesc", "R\u00f3\u017cnica procentowa od uprzedniego okresu" },
        {   "LagPercentMediumDesc", "R\u00f3\u017cnica procentowa od uprzedniego okresu" },
        {   "LagPercentLongDesc", "Zwraca r\u00f3\u017cnic\u0119 procentow\u0105 mi\u0119dzy bie\u017c\u0105c\u0105 warto\u015bci\u0105 miary, " +
                                  "a warto\u015bci\u0105 tej miary z uprzedniego okresu." },
        //   Lead
        {   "LeadShortDesc", "Warto\u015b\u0107 przysz\u0142a" },
        {   "LeadMediumDesc", "Warto\u015b\u0107 przysz\u0142a" },
        {   "LeadLongDesc", "Zwraca warto\u015b\u0107 elementu dla przysz\u0142ego okresu." },

        //   LagDifferenceLevel and LagPercentLevel
        {   "LagLevelShortDesc", "Warto\u015b\u0107 uprzednia" },
        {   "LagLevelMediumDesc", "Warto\u015b\u0107 uprzednia" },
        {   "LagLevelLongDesc", "Zwraca warto\u015b\u0107 miary z wcze\u015bniejszego okresu." },
        {   "LagDifferenceLevelShortDesc", "R\u00f3\u017cnica od uprzedniego okresu" },
        {   "LagDifferenceLevelMediumDesc", "R\u00f3\u017cnica od uprzedniego okresu" },
        {   "LagDifferenceLevelLongDesc", "Zwraca r\u00f3\u017cnic\u0119 mi\u0119dzy bie\u017c\u0105c\u0105 warto\u015bci\u0105 miary, " +
                                    "a warto\u015bci\u0105 tej miary z uprzedniego okresu." },
        {   "LagPercentLevelShortDesc", "R\u00f3\u017cnica procentowa od uprzedniego okresu" },
        {   "LagPercentLevelMediumDesc", "R\u00f3\u017cnica procentowa od uprzedniego okresu" },
        {   "LagPercentLevelLongDesc", "Zwraca r\u00f3\u017cnic\u0119 procentow\u0105 mi\u0119dzy bie\u017c\u0105c\u0105 warto\u015bci\u0105 miary, " +
                                "a warto\u015bci\u0105 tej miary z uprzedniego okresu." },
        //   Lead
        {   "LeadLevelShortDesc", "Warto\u015b\u0107 przysz\u0142a" },
        {   "LeadLevelMediumDesc", "Warto\u015b\u0107 przysz\u0142a" },
        {   "LeadLevelLongDesc", "Zwraca warto\u015b\u0107 elementu dla przysz\u0142ego okresu." },

        //   Cumulative Totals
        {   "PeriodToDateShortDesc", "Od pocz\u0105tku okresu" },
        {   "PeriodToDateMediumDesc", "Od pocz\u0105tku okresu" },
        {   "PeriodToDateLongDesc", "Sumuje dane miary w okresach czasu, " +
                                    "aby utworzy\u0107 skumulowane dane miary." },

        {   "YearToDateShortDesc", "Od pocz\u0105tku roku" },
        {   "YearToDateMediumDesc", "Od pocz\u0105tku roku" },
        {   "YearToDateLongDesc", "Sumuje dane miary w okresach czasu, " +
                                    "aby utworzy\u0107 skumulowane dane miary." },
         // Year to Go
        {   "YearToGoShortDesc", "Do ko\u0144ca roku" },
        {   "YearToGoMediumDesc", "Do ko\u0144ca roku" },
        {   "YearToGoLongDesc", "Oblicza r\u00f3\u017cnic\u0119 mi\u0119dzy warto\u015bci\u0105 od pocz\u0105tku roku " +
                                    "a celem dla roku." },

        // Time Series

        // Moving Average
        {   "MovingAverageShortDesc", "\u015arednia ruchoma" },
        {   "MovingAverageMediumDesc", "\u015arednia ruchoma" },
        {   "MovingAverageLongDesc", "Zwraca \u015bredni\u0105 dla miary w przesuwaj\u0105cych si\u0119 okresach." },
        //   Moving Minimum
        {   "MovingMinimumShortDesc", "Minimum ruchome" },
        {   "MovingMinimumMediumDesc", "Minimum ruchome" },
        {   "MovingMinimumLongDesc", "Zwraca minimum dla miary w przesuwaj\u0105cych si\u0119 okresach." },
        // Moving Maximum
        {   "MovingMaximumShortDesc", "Maksimum ruchome" },
        {   "MovingMaximumMediumDesc", "Maksimum ruchome" },
        {   "MovingMaximumLongDesc", "Zwraca maksimum dla miary w przesuwaj\u0105cych si\u0119 okresach." },
        // Moving Total
        {   "MovingTotalShortDesc", "Podsumowanie ruchome" },
        {   "MovingTotalMediumDesc", "Podsumowanie ruchome" },
        {   "MovingTotalLongDesc", "Zwraca podsumowanie dla miary w przesuwaj\u0105cych si\u0119 okresach." },

        // Time names
        {    "timeCalcPeriods",   "Okresy" },
        {    "timeCalcPeriodsAgo",   "Okresy wstecz" },
        {    "timeCalcPeriodsAhead",  "Okresy w prz\u00f3d" },
        {    "timeCalcDay",   "Dzie\u0144" },
        {    "timeCalcWeek",   "Tydzie\u0144" },
        {    "timeCalcMonth",  "Miesi\u0105c" },
        {    "timeCalcQuarter",   "Kwarta\u0142" },
        {    "timeCalcYear",   "Rok" },

        // Calculations

        // Advanced Arithmetic
        {   "Addition",      "+" },
        {   "AdditionShortDesc",   "Dodawanie" },
        {   "AdditionMediumDesc",   "Dodawanie" },
        {   "AdditionLongDesc",   "Dodaje albo dwie miary, albo miar\u0119 i liczb\u0119." },

        {   "Division",      "/" },
        {   "DivisionShortDesc",   "Dzielenie" },
        {   "DivisionMediumDesc",   "Dzielenie" },
        {   "DivisionLongDesc",   "Dzieli albo dwie miary, albo miar\u0119 i liczb\u0119." },

        {   "Multiplication",      "*" },
        {   "MultiplicationShortDesc",   "Mno\u017cenie" },
        {   "MultiplicationMediumDesc",   "Mno\u017cenie" },
        {   "MultiplicationLongDesc",   "Mno\u017cy albo dwie miary, albo miar\u0119 i liczb\u0119." },

        {   "Subtraction",      "-" },
        {   "SubtractionShortDesc",   "Odejmowanie" },
        {   "SubtractionMediumDesc",   "Odejmowanie" },
        {   "SubtractionLongDesc",   "Odejmuje albo dwie miary, albo miar\u0119 i liczb\u0119." },

        {   "RatioShortDesc",   "Stosunek" },
        {   "RatioMediumDesc",   "Stosunek" },
        {   "RatioLongDesc",   "Dzieli jedn\u0105 miar\u0119 przez inn\u0105." },

        // Basic Arithmetic
        {   "DifferenceShortDesc",   "R\u00f3\u017cnica" },
        {   "DifferenceMediumDesc",   "R\u00f3\u017cnica" },
        {   "DifferenceLongDesc",   "Oblicza r\u00f3\u017cnic\u0119 mi\u0119dzy dwoma elementami." },

        {   "IndexShortDesc",   "Indeks" },
        {   "IndexMediumDesc",   "Indeks" },
        {   "IndexLongDesc",    "Zwraca stosunek warto\u015bci miary jako procent warto\u015bci podstawowej dla tej miary."},

        {   "PercentDiffShortDesc",   "R\u00f3\u017cnica procentowa" },
        {   "PercentDiffMediumDesc",   "R\u00f3\u017cnica procentowa" },
        {   "PercentDiffLongDesc",   "Oblicza r\u00f3\u017cnic\u0119 procentow\u0105 mi\u0119dzy dwoma elementami." },

        {   "PercentMarkupShortDesc",   "Zmiana procentowa" },
        {   "PercentMarkupMediumDesc",   "Zmiana procentowa" },
        {   "PercentMarkupLongDesc",    "Zwraca zmian\u0119 procentow\u0105 mi\u0119dzy dwiema miarami."},

        {   "PercentVarianceShortDesc",   "Wariancja procentowa" },
        {   "PercentVarianceMediumDesc",   "Wariancja procentowa" },
        {   "PercentVarianceLongDesc",    "Zwraca r\u00f3\u017cnic\u0119 procentow\u0105 mi\u0119dzy dwiema miarami."},

        {   "RankShortDesc",   "Klasyfikacja" },
        {   "RankMediumDesc",   "Klasyfikacja" },
        {   "RankLongDesc",    "Zwraca liczbow\u0105 warto\u015b\u0107 klasyfikacji ka\u017cdego elementu wymiaru na " +
                               "podstawie warto\u015bci podanej miary." },

        {   "ShareShortDesc",   "Udzia\u0142" },
        {   "ShareMediumDesc",   "Udzia\u0142" },
        {   "ShareLongDesc",    "Zwraca stosunek warto\u015bci miary do tej samej warto\u015bci miary dla innego elementu wymiaru lub poziomu wymiaru."},

        {   "VarianceShortDesc",   "Wariancja" },
        {   "VarianceMediumDesc",   "Wariancja" },
        {   "VarianceLongDesc",    "Zwraca r\u00f3\u017cnic\u0119 mi\u0119dzy dwiema miarami."},

        // Financial
        {   "NPVShortDesc",   "NPV - bie\u017c\u0105ca warto\u015b\u0107 netto inwestycji" },
        {   "NPVMediumDesc",   "NPV - bie\u017c\u0105ca warto\u015b\u0107 netto inwestycji" },
        {   "NPVLongDesc",    "Oblicza bie\u017c\u0105c\u0105 warto\u015b\u0107 bie\u017c\u0105c\u0105 inwestycji dla serii przep\u0142yw\u00f3w \u015brodk\u00f3w pieni\u0119\u017cnych.\n\nObecnie nieobs\u0142ugiwane."},

        {   "IRRShortDesc",   "IRR - wewn\u0119trzna stopa zwrotu" },
        {   "IRRMediumDesc",   "IRR - wewn\u0119trzna stopa zwrotu" },
        {   "IRRLongDesc",    "Oblicza wewn\u0119trzn\u0105 stop\u0119 zwrotu powi\u0105zan\u0105 z seri\u0105 warto\u015bci przep\u0142yw\u00f3w \u015brodk\u00f3w pieni\u0119\u017cnych.\n\nObecnie nieobs\u0142ugiwane."},

        {   "DeprDeclShortDesc",   "Amortyzacja degresywna" },
        {   "DeprDeclMediumDesc",   "Amortyzacja degresywna" },
        {   "DeprDeclLongDesc",    "Oblicza kwoty amortyzacji dla serii \u015brodk\u00f3w trwa\u0142ych u\u017cywaj\u0105c metody degresywnej.\n\nObecnie nieobs\u0142ugiwane."},

        {   "DeprStShortDesc",   "Amortyzacja liniowa" },
        {   "DeprStMediumDesc",   "Amortyzacja liniowa" },
        {   "DeprStLongDesc",    "Oblicza kwoty amortyzacji dla serii \u015brodk\u00f3w trwa\u0142ych u\u017cywaj\u0105c metody liniowej.\n\nObecnie nieobs\u0142ugiwane."},

        {   "DeprCombShortDesc",   "Amortyzacja z\u0142o\u017cona" },
        {   "DeprCombMediumDesc",   "Amortyzacja z\u0142o\u017cona" },
        {   "DeprCombLongDesc",    "Oblicza kwoty amortyzacji dla serii \u015brodk\u00f3w trwa\u0142ych u\u017cywaj\u0105c kombinacji amortyzacji degresywnej i liniowej.\n\nObecnie nieobs\u0142ugiwane."},

        {   "DeprSoydShortDesc",   "Amortyzacja SOYD" },
        {   "DeprSoydMediumDesc",   "Amortyzacja SOYD" },
        {   "DeprSoydLongDesc",    "Oblicza kwoty amortyzacji dla serii \u015brodk\u00f3w trwa\u0142ych u\u017cywaj\u0105c metody SOYD (suma warto\u015bci w kolejnych latach).\n\nObecnie nieobs\u0142ugiwane."},

        {   "GrowthRateShortDesc",   "Stopa wzrostu" },
        {   "GrowthRateMediumDesc",   "Stopa wzrostu" },
        {   "GrowthRateLongDesc",    "Zwraca z\u0142o\u017con\u0105 stop\u0119 wzrostu za okres.\n\nObecnie nieobs\u0142ugiwane."},

        // Custom
        {   "AggregateShortDesc",   "Agregacja niestandardowa" },
        {   "AggregateMediumDesc",   "Agregacja niestandardowa" },
        {   "AggregateLongDesc",   "Tworzy etap agregacji niestandardowej." },
        {   "TotalShortDesc",   "Podsumowanie" },
        {   "TotalMediumDesc",   "Podsumowanie" },
        {   "TotalLongDesc",   "Podsumowanie wszystkich warto\u015bci wyra\u017cenia." },
        {   "AverageShortDesc",   "\u015arednia" },
        {   "AverageMediumDesc",   "\u015arednia" },
        {   "AverageLongDesc",   "\u015arednia wszystkich warto\u015bci wyra\u017cenia ." },
        {   "MinimumShortDesc",   "Minimum" },
        {   "MinimumMediumDesc",   "Minimum" },
        {   "MinimumLongDesc",   "Najmniejsza warto\u015b\u0107 wyra\u017cenia." },
        {   "MaximumShortDesc",   "Maksimum" },
        {   "MaximumMediumDesc",   "Maksimum" },
        {   "MaximumLongDesc",   "Najwi\u0119ksza warto\u015b\u0107 wyra\u017cenia." },
        {   "CountShortDesc",   "Licznik" },
        {   "CountMediumDesc",   "Licznik" },
        {   "CountLongDesc",   "Liczba warto\u015bci wyra\u017cenia." },
        {   "PercentOfTotalShortDesc",   "Procent podsumowania" },
        {   "PercentOfTotalMediumDesc",   "Procent podsumowania" },
        {   "PercentOfTotalLongDesc",   "Oblicza procent podsumowania dla ka\u017cdej warto\u015bci w wyra\u017ceniu." }

    };

}
