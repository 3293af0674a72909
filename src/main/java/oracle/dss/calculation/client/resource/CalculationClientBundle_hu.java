/*
 * Supplies Hungarian text and a few number-format settings for the calculation builder through the
 * standard ResourceBundle mechanism. Because the class name ends in the _hu suffix, ResourceBundle
 * lookup picks it for a Hungarian locale under the base name CalculationClientBundle. It extends
 * ListResourceBundle, and getContents hands back the static m_resources table of key/value pairs,
 * which the base class turns into its lookups. The keys fall into three groups. The first is
 * BIB-150xx error codes, whose public constants are built from BIB_EXCEPTION plus a number. The
 * second is number-format keys, declared as constants and given a type name and a mask string. The
 * third is plain string keys for wizard panels, buttons, calculator tooltips and calculation
 * descriptions.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/** The resource strings for the system panels in Calculation Builder
 */
public class CalculationClientBundle_hu extends ListResourceBundle
{

  //
  // Formatting of numbers
  //

  // Types of number format
  public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";
  /**
   * A format type name declared beside the OEO and BIBeans names. The three are distinct strings,
   * so a format-type value compared with equals matches at most one of them.
   */
  public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
  /**
   * Of the three type names, this is the one the table below stores as the value of each
   * *_NUMBER_FORMAT_TYPE key (percent, default and currency). Changing this string therefore
   * changes what all three entries return, since the table refers to the constant rather than
   * repeating the literal.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";

  //
  // oracle.dss.calculation.model exceptions
  //
  public static final String BIB_EXCEPTION = "BIB-";

  /**
   * Both operands are compile-time constants, so the concatenation is a constant expression:
   * BIB_EXCEPTION + "15000" yields "BIB-15000", and that value is inlined into any class that
   * reads the field. The matching table row writes "BIB-15000" as a literal rather than using this
   * constant, so the two must stay equal for a lookup by this constant to find the Hungarian text
   * "The MetadataManager property is not set."
   */
  public static final String EXC_METADATAMANAGER_NOT_SET         // BIB-15000
    = BIB_EXCEPTION + "15000";
  /**
   * Evaluates to "BIB-15001". The table text for that key says that no persistent connection has
   * been set for the MetadataManager. It carries no placeholder, so it can be shown as returned,
   * without formatting arguments.
   */
  public static final String EXC_PERSISTENCE_NOT_SET             // BIB-15001
    = BIB_EXCEPTION + "15001";
  /**
   * Evaluates to "BIB-15002". The paired text reports that the calculation step cannot be
   * determined from the given MetadataManager object. The key literal in the table has to match
   * this value character for character, including the hyphen from BIB_EXCEPTION.
   */
  public static final String EXC_CALCSTEP_NOT_FOUND              // BIB-15002
    = BIB_EXCEPTION + "15002";
  /**
   * Evaluates to "BIB-15003". Its table text says the QueryContext is not set. Like the other
   * codes in this run, the suffix is one higher than the constant before it, so the codes go
   * without gaps from 15000 to 15033.
   */
  public static final String EXC_QUERYCONTEXT_NOT_SET            // BIB-15003
    = BIB_EXCEPTION + "15003";
  /**
   * Evaluates to "BIB-15004". The text says the ObjectNode belonging to the calculation could not
   * be determined. No argument is expected because the message contains no {n} placeholder.
   */
  public static final String EXC_OBJECTNODE_NOT_CREATED          // BIB-15004
    = BIB_EXCEPTION + "15004";
  /**
   * Evaluates to "BIB-15005". Its text reports that the XML could not be obtained from the
   * calculation's ObjectNode. This is the node-to-XML direction, while BIB-15007 covers the
   * reverse, from given XML to a node.
   */
  public static final String EXC_XML_NOT_LOADED                  // BIB-15005
    = BIB_EXCEPTION + "15005";
  /**
   * Evaluates to "BIB-15006". The table text states that the XML string is null or of zero length,
   * so this one message stands for both the null case and the empty case.
   */
  public static final String EXC_XML_INVALID                     // BIB-15006
    = BIB_EXCEPTION + "15006";
  /**
   * Evaluates to "BIB-15007". Its text says the ObjectNode for the given calculation XML could not
   * be determined. It is the counterpart of BIB-15005, which goes from node to XML.
   */
  public static final String EXC_OBJECTNODE_XML_INVALID          // BIB-15007
    = BIB_EXCEPTION + "15007";
  /**
   * Evaluates to "BIB-15008". The paired message says the given look and feel could not be
   * applied. It holds no placeholder, so it does not name which setting failed.
   */
  public static final String EXC_LOOKANDFEEL_NOT_APPLIED         // BIB-15008
    = BIB_EXCEPTION + "15008";
  /**
   * Evaluates to "BIB-15009". Its text reports that the custom measure could not be saved to the
   * given folder. BIB-15010 covers the earlier failure of creating that measure.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_SAVED         // BIB-15009
    = BIB_EXCEPTION + "15009";
  /**
   * Evaluates to "BIB-15010". The text says no custom measure could be created for the given
   * calculation step. It has no placeholder, so the step itself is not named in the message.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_CREATED       // BIB-15010
    = BIB_EXCEPTION + "15010";
  /**
   * Evaluates to "BIB-15011". Its message says the folder could not be determined from the
   * calculation step.
   */
  public static final String EXC_FOLDER_NOT_FOUND                // BIB-15011
    = BIB_EXCEPTION + "15011";
  /**
   * Evaluates to "BIB-15012". The table text says the calculation cannot be edited because it is
   * not defined. The key name mentions a step not being set, while the message speaks of the whole
   * calculation.
   */
  public static final String EXC_CALCSTEP_NOT_SET                // BIB-15012
    = BIB_EXCEPTION + "15012";
  /**
   * Evaluates to "BIB-15013". Its text is a generic "an unexpected error occurred" with no
   * placeholder, so any detail about the cause has to travel outside this message.
   */
  public static final String EXC_UNEXPECTED_ERROR                // BIB-15013
    = BIB_EXCEPTION + "15013";
  /**
   * Evaluates to "BIB-15014". The text reports that changing the measure operand failed, while
   * BIB-15017 covers an operand that is invalid or missing.
   */
  public static final String EXC_BAD_MEASURE_OPERAND             // BIB-15014
    = BIB_EXCEPTION + "15014";
  /**
   * Evaluates to "BIB-15015". The paired message says no valid time dimension could be found.
   */
  public static final String EXC_BAD_TIME_DIMENSION              // BIB-15015
    = BIB_EXCEPTION + "15015";
  /**
   * Evaluates to "BIB-15016". Its text says the calculator panel could not be initialized with
   * data. The panel is named in the Hungarian message, not the step view that the constant's name
   * mentions.
   */
  public static final String EXC_INITIALIZE_STEPVIEW_DATA        // BIB-15016
    = BIB_EXCEPTION + "15016";
  /**
   * Evaluates to "BIB-15017". The message covers two cases in one text: the given operand is
   * invalid, or it was not found.
   */
  public static final String EXC_BAD_OPERAND                     // BIB-15017
    = BIB_EXCEPTION + "15017";
  /**
   * Evaluates to "BIB-15018". Its text says division by 0 is not possible. The calculator section
   * of the table has a separate key, CALCBUILDER_CALCULATORDIVBYZERO, with similar wording, so the
   * two texts are maintained apart.
   */
  public static final String EXC_DIVIDE_BY_ZERO                  // BIB-15018
    = BIB_EXCEPTION + "15018";
  /**
   * Evaluates to "BIB-15019". The text holds one {0} placeholder followed by a question: for an
   * argument "Sales", the first sentence would read that Sales already exists, then ask whether to
   * replace it. The text then works as a yes/no prompt, which fits the btnYes and btnNo entries in
   * the same table.
   */
  public static final String EXC_OVERWRITE_CALCULATION           // BIB-15019
    = BIB_EXCEPTION + "15019";
  /**
   * Evaluates to "BIB-15020". The text takes one {0} argument, a name. It says the calculation
   * cannot be saved under that name because the name also occurs inside the calculation itself.
   */
  public static final String EXC_CIRCULAR_REFERENCE              // BIB-15020
    = BIB_EXCEPTION + "15020";
  /**
   * Evaluates to "BIB-15021". The message ends in a {0} placeholder that receives the characters a
   * calculation name may not contain. The set of forbidden characters therefore comes from the
   * argument, not from this bundle.
   */
  public static final String EXC_INVALID_NAME                    // BIB-15021
    = BIB_EXCEPTION + "15021";
  /**
   * Evaluates to "BIB-15022". Its text says a calculation name cannot be empty and takes no
   * argument. It is the companion of BIB-15021, which rejects names containing given characters.
   */
  public static final String EXC_INVALID_NAME_NULL               // BIB-15022
    = BIB_EXCEPTION + "15022";
  /**
   * Evaluates to "BIB-15023". Its message is the longest in the error group: it says a calculation
   * cannot be created or changed because the query contains no numeric measures. It then asks the
   * user to change the query so that it does.
   */
  public static final String EXC_NO_MEASURES_AVAILABLE           // BIB-15023
    = BIB_EXCEPTION + "15023";
  /**
   * Evaluates to "BIB-15024". The text takes one {0} argument, the calculation's name, and says
   * the calculation with that name could not be loaded properly. BIB-15026 is the same message
   * keyed by identifier.
   */
  public static final String EXC_LOAD_CALC_NAME                  // BIB-15024
    = BIB_EXCEPTION + "15024";
  /**
   * Evaluates to "BIB-15025". This is the variant of the load failure with no placeholder, for
   * when neither a name nor an identifier is put into the message.
   */
  public static final String EXC_LOAD_CALC                       // BIB-15025
    = BIB_EXCEPTION + "15025";
  /**
   * Evaluates to "BIB-15026". The text fills {0} with the calculation's identifier, for example an
   * id of 42 gives a message saying the calculation whose identifier is 42 could not be loaded
   * properly.
   */
  public static final String EXC_LOAD_CALC_ID                    // BIB-15026
    = BIB_EXCEPTION + "15026";
  /**
   * Evaluates to "BIB-15027". The message lists the invalid measures through a single {0}
   * placeholder. Several measures therefore have to be joined into one argument before formatting.
   */
  public static final String EXC_INVALID_MEASURE                 // BIB-15027
    = BIB_EXCEPTION + "15027";
  /**
   * Evaluates to "BIB-15028". The text names one invalid member through {0}, followed by a full
   * stop.
   */
  public static final String EXC_INVALID_MEMBER                  // BIB-15028
    = BIB_EXCEPTION + "15028";
  /**
   * Evaluates to "BIB-15029". The message says a dimension-based calculated member cannot be
   * created for the given calculation step. Codes 15029 to 15033 all concern calculated members.
   */
  public static final String EXC_CALCMEMBER_NOT_CREATED          // BIB-15029
    = BIB_EXCEPTION + "15029";
  /**
   * Evaluates to "BIB-15030". It shares the wording of BIB-15029 but reports that the
   * dimension-based calculated member cannot be evaluated rather than created.
   */
  public static final String EXC_CALCMEMBER_NOT_EVALUATED       // BIB-15030
    = BIB_EXCEPTION + "15030";
  /**
   * Evaluates to "BIB-15031". The text says one or more steps of the calculated member are
   * invalid, without naming which ones, since it has no placeholder.
   */
  public static final String EXC_CALCMEMBER_INVALID_STEP         // BIB-15031
    = BIB_EXCEPTION + "15031";
  /**
   * Evaluates to "BIB-15032". It is the save counterpart of BIB-15029 and BIB-15030: the
   * dimension-based calculated member cannot be saved for the given step.
   */
  public static final String EXC_CALCMEMBER_NOT_SAVED            // BIB-15032
    = BIB_EXCEPTION + "15032";
  /**
   * Evaluates to "BIB-15033", the highest code in the group. The text says no instance for the
   * calculated member could be created from the evaluator object.
   */
  public static final String EXC_CALCMEMBER_STEPEVALUATOR       // BIB-15033
    = BIB_EXCEPTION + "15033";

  /////////////////////////////////////////////////////////////////
  // This is the centralized point where you can configure the calculation
  // number formats.

    // Percent Calculations
    public static final String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
    /**
     * Key, not a value: in m_resources it maps to a mask string, and it sits next to
     * PERCENT_NUMBER_FORMAT_TYPE, whose value names the format type. Unlike the error keys, the
     * table uses this constant by name, so editing the string here also changes the table key.
     */
    public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";

    // General Calculations
    public static final String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
    /**
     * Key for the mask used by general calculations, paired in the table with
     * DEFAULT_NUMBER_FORMAT_TYPE. The stored mask has no trailing percent sign and no leading
     * letter, unlike the percent and currency masks.
     */
    public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";

    // Currency Calculations
    public static final String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
    /**
     * Key for the currency mask, paired with CURRENCY_NUMBER_FORMAT_TYPE. Its mask string differs
     * from the default one only by a leading letter, so a lookup under this key returns that
     * prefixed form.
     */
    public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";

    /**
     * Table that getContents returns. Each inner array is one pair, a String key followed by its
     * value, and every value here is a String. Rows are grouped by comments for readers only;
     * their order has no effect on lookup, because the base class stores the pairs in a map keyed
     * by the key. If a key were listed twice, that map would keep just one of its values. Texts
     * with {0} or {1}, such as customizeExprWarning, need matching arguments when formatted.
     */
    static final Object[][] m_resources = {

    // oracle.dss.calculation.model.* exceptions

    { "BIB-15000", "A MetadataManager tulajdonság nincs beállítva." },  // EXC_METADATAMANAGER_NOT_SET
    { "BIB-15001", "A MetadataManagerhez nem lett beállítva állandó kapcsolat." },     // EXC_PERSISTENCE_NOT_SET
    { "BIB-15002", "A megadott MetadataManager objektumból nem állapítható meg a számítási lépés." }, // EXC_CALCSTEP_NOT_FOUND
    { "BIB-15003", "A QueryContext nincs beállítva." },                                 // EXC_QUERYCONTEXT_NOT_SET
    { "BIB-15004", "A számításhoz kapcsolódó ObjectNode nem volt megállapítható." },   // EXC_OBJECTNODE_NOT_CREATED
    { "BIB-15005", "A számítási ObjectNode-ból nem lehetett megállapítani az XML-t." },  // EXC_XML_NOT_LOADED
    { "BIB-15006", "Az XML-karakterlánc null, vagy nulla hosszúságú." },                                 // EXC_XML_INVALID
    { "BIB-15007", "Nem lehetett megállapítani a megadott számítási XML-hez kapcsolódó ObjectNode-ot." },    // EXC_OBJECTNODE_XML_INVALID
    { "BIB-15008", "Nem lehetett alkalmazni a megadott megjelenítést." },               // EXC_LOOKANDFEEL_NOT_APPLIED
    { "BIB-15009", "Az egyéni mérőszámot nem sikerült menteni a megadott könyvtárba." },  // EXC_CUSTOMMEASURE_NOT_SAVED
    { "BIB-15010", "A megadott számítási lépéshez nem sikerült egyéni mérőszámot létrehozni." }, // EXC_CUSTOMMEASURE_NOT_CREATED
    { "BIB-15011", "A számítási lépésből nem sikerült meghatározni a mappát." },        // EXC_FOLDER_NOT_FOUND
    { "BIB-15012", "A számítás nem szerkeszthető, mert nincs definiálva." },             // EXC_CALCSTEP_NOT_SET
    { "BIB-15013", "Váratlan hiba történt." },       // EXC_UNEXPECTED_ERROR
    { "BIB-15014", "Nem sikerült a mérőszám-operandus módosítása." },      // EXC_BAD_MEASURE_OPERAND
    { "BIB-15015", "Nem sikerült érvényes idődimenziót találni." },      // EXC_BAD_TIME_DIMENSION
    { "BIB-15016", "Nem sikerült adatokkal inicializálni a számolópanelt." },      // EXC_INITIALIZE_STEPVIEW_DATA
    { "BIB-15017", "A megadott operandus érvénytelen vagy nem található." },      // EXC_BAD_OPERAND
    { "BIB-15018", "0-val való osztás nem lehetséges." },                // EXC_DIVIDE_BY_ZERO
    { "BIB-15019", "{0} már létezik. Kicseréli?" },    // EXC_OVERWRITE_CALCULATION
    { "BIB-15020", "A számítás nem menthető {0} néven, mivel ez a név magán a számításon belül is előfordul." },    // EXC_CIRCULAR_REFERENCE
    { "BIB-15021", "A számítás neve nem tartalmazhatja a következő karaktereket: {0}" },    // EXC_INVALID_NAME
    { "BIB-15022", "A számítás neve nem lehet üres." },    // EXC_INVALID_NAME_NULL
    { "BIB-15023", "A számítás nem hozható létre vagy nem módosítható, mert a lekérdezés nem tartalmaz számszerű mérőszámokat. Változtassa meg a lekérdezést úgy, hogy számszerű mérőszámokat tartalmazzon." },    // EXC_NO_MEASURES_AVAILABLE
    { "BIB-15024", "Nem tölthető fel megfelelően a számítás, melynek neve {0}." },
    { "BIB-15025", "A számítás nem tölthető fel megfelelően." },        // EXC_LOAD_CALC
    { "BIB-15026", "Nem tölthető fel megfelelően a számítás, melynek azonosítója {0}." },  // EXC_LOAD_CALC_ID
    { "BIB-15027", "A megadott mérőszámok érvénytelenek: {0}." },        // EXC_INVALID_MEASURE
    { "BIB-15028", "A megadott elem érvénytelen: {0}." },               // EXC_INVALID_MEMBER
    { "BIB-15029", "Nem lehet létrehozni dimenzió alapú számított elemet a megadott számítási lépéshez." }, // EXC_CALCMEMBER_NOT_CREATED
    { "BIB-15030", "Nem lehet kiértékelni dimenzió alapú számított elemet a megadott számítási lépéshez." },    // EXC_CALCMEMBER_NOT_EVALUATED
    { "BIB-15031", "A számított elem egy vagy több lépése érvénytelen." },         // EXC_CALCMEMBER_INVALID_STEP
    { "BIB-15032", "Nem lehet menteni dimenzió alapú számított elemet a megadott számítási lépéshez." },        // EXC_CALCMEMBER_NOT_SAVED
    { "BIB-15033", "A számított elemhez nem lehet példányt létrehozni a kiértékelő objektumból." }, // EXC_CALCMEMBER_STEPEVALUATOR

    // Formatting of numbers

    { PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS },        //BIBeans type formatting
    { PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%" },

    { DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS },
    { DEFAULT_NUMBER_FORMAT_STRING, "999G990D99" },

    { CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS },
    { CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99" },

    //
    // Messages resources
    //
    // Wizard titles
    { "defaultWizardTitle",             "Számítási varázsló" },
    { "defaultCalcMemberWizardTitle",   "Számított elem varázsló" },

    // Button names
    { "btnOK",                              "OK" },     // OK button
    { "btnApply",                           "Alkalmaz" },     // Apply button
    { "btnCancel",                          "Mégse" },     // Cancel button
    { "btnHelp",                            "Súgó" },     // Help button
    { "btnClose",                           "Bezárás" },     // Close button
    { "btnYes",                             "Igen" },     // Yes button response
    { "btnNo",                              "Nem" },     // No button
    { "btnMultiMeas",                       "Több mérőszámos..." },     // Multi-measure button
    { "btnOptions",                         "&Beállítások..." },     // Options button
    { "btnBrowse",                          "&Tallózás..." },     // Browse button

    { "btnNext",                            "Tovább" },     // Next button
    { "btnBack",                            "Vissza" },     // Back button
    { "btnFinish",                          "Befejezés" },     // Finish button

    // Column headers
    { "tblHdrLblDimension",                 "Dimenzió" },
    { "tblHdrLblDescription",               "Leírás" },

    // Choose dimension dialog
    { "titleChooseDim",             "Dimenzió kiválasztása" },
    { "descriptionChooseDim",       "Válassza ki a számításhoz hozzáadni kívánt dimenziót." },

    { "tblHdrLblHierarchy",         "Hierarchia" },
    { "tblHdrLblHierarchyDesc",     "Leírás" },

    { "titleChooseHierarchy",       "Hierarchia kiválasztása" },
    { "descriptionChooseHierarchy", "Válassza ki a számítás alapjául szolgáló hierarchiát." },

    { "tblHdrLblLevel",             "Szint" },

    { "tblHdrLblLevelDesc",         "Leírás" },

    { "titleChooseLevel",           "Szint kiválasztása" },
    { "descriptionChooseLevel",     "Válassza ki a számítás alapjául szolgáló szintet." },

    { "tblHdrLblFunction",          "Függvény" },

    { "titleChooseFunction",        "Függvény kiválasztása" },
    { "descriptionChooseFunction",  "Válassza ki az egyéni kifejezéshez hozzáadni kívánt függvényt." },

    // Calculation wizard panel: Intro
    { "CALCBUILDER_WELCOMETITLE",       "Üdvözli a Számítási varázsló" },
    { "CALCBUILDER_WELCOMEINFO",        "Ez a szerkesztő segít a számítások elkészítésében. A számítást a létrehozása után a többihez hasonló elemként lehet használni, például táblázatban, kereszttáblában vagy diagramon." },
    { "CALCBUILDER_WELCOMESTEP1",       "1. lépés - Adjon nevet a számításnak, és válassza ki a típusát." },
    { "CALCBUILDER_WELCOMESTEP2",       "2. lépés - Válassza ki az elemeket, és adja meg az értékeket a számítás definiálásához." },
    { "CALCBUILDER_WELCOMESTEP3",       "3. lépés - Válassza ki a számítás mentésének helyét." },
    { "CALCBUILDER_WELCOMESTEP4",       "4. lépés - A számítást adja hozzá hierarchiákhoz." },

    // Calculation member wizard panel: Intro
    { "CALCMEMBERBUILDER_WELCOMETITLE",       "Üdvözli a Számított elem varázsló!" },
    { "CALCMEMBERBUILDER_WELCOMEINFO",        "Ez a szerkesztő segít a számított elemek létrehozásában. A létrehozott elemet azután a többi dimenzióelemhez hasonlóan lehet felhasználni például táblázatban, kereszttáblában vagy diagramon." },
    { "CALCMEMBERBUILDER_WELCOMESTEP1",       "1. lépés: Jelölje ki a számított elemet definiáló dimenzióelemeket." },
    { "CALCMEMBERBUILDER_WELCOMESTEP2",       "2. lépés: Adja meg a számított elemhez tartozó érték kiszámításának módját." },
    { "CALCMEMBERBUILDER_WELCOMESTEP3",       "3. lépés: Válassza ki a számított elem mentésének helyét." },

    // Calculation member wizard panel: Calculation member type
    { "CALCMEMBERBUILDER_CHOICEPANELTITLE",   "Adja meg a számítási módszert" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT",   "Összesítse a kijelölt tagokat" },
    { "CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT",        "Egyéni kifejezés létrehozása" },

    // Calculation member wizard panel: Choose dimension elements
    { "CALCMEMBERBUILDER_DIMLISTTITLE",   "Elemek kijelölése" },
    { "CALCMEMBERBUILDER_DIMLISTNOTE",    "Adja meg, mely {0} elemek szerepeljenek a számított elemben. Ehhez jelölje ki az elemeket, feltételeket és mentett kijelöléseket a Választható listából, és helyezze át őket a Kijelölt listára." },

    // Calculation member wizard panel: Custom Calc member
    { "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE",  "Adja meg az egyéni kifejezést" },

    // Calculation member wizard panel: Calc member
    { "CALCMEMBERBUILDER_CALCMEMBERTITLE",  "Adja meg az összesítési módszert" },

    // Calculation member wizard panel: Save calc member
    { "CALCMEMBERBUILDER_NEWCALCNAME",  "Számított elem" },
    { "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT",   "Adja meg az elem kiszámításának módját." },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE",   "A kijelölt elemek automatikus összesítése" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE",    "Az elemek kijelölésének újrafuttatása indításkor" },
    { "CALCMEMBERBUILDER_CUSTOM_MEMBER",    "Elemek összeadása és kivonása" },
    { "CALCMEMBERBUILDER_AGGREGATE_DEFAULT",    "Alapértelmezett mérőszám szerint" },
    { "CALCMEMBERBUILDER_AGGREGATE_SUM",        "Sum" },
    { "CALCMEMBERBUILDER_AGGREGATE_AVERAGE",    "Átlag" },
    { "CALCMEMBERBUILDER_AGGREGATE_MIN",        "Minimum" },
    { "CALCMEMBERBUILDER_AGGREGATE_MAX",        "Maximum" },
    { "CALCMEMBERBUILDER_AGGREGATE_COUNT",      "Számláló" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Összesítési módszer:" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT",    "Függvény:" },

    { "CALCMEMBERBUILDER_SAVECALCINFO",   "Adja meg a számított elem nevét és leírását." },
    { "CALCMEMBERBUILDER_SAVECALCWHERE",  "&Az elem mentésének helye:" },


    // Calculation wizard panel: Name and Type
    { "CALCBUILDER_NAMETYPETITLE",      "Név és típus" },
    { "CALCBUILDER_NAMEWHATDIM",        "Milyen dimenzióhoz szeretné hozzáadni ezt a számítást?" },
    { "CALCBUILDER_NAMEDIMNAME",        "Számítás hozzáadása a következőhöz: {0}." },
    { "CALCBUILDER_NAMEWHATCALC",       "&Mi legyen a számítás neve?" },
    { "CALCBUILDER_NAMEWHATCALCTYPE",   "Milyen típusú számítást szeretne létrehozni?" },
    { "CALCBUILDER_NAMECALCTYPE",       "&Számítás típusa:" },
    { "CALCBUILDER_NAMECALCDESC",       "Leírás" },
    { "CALCBUILDER_NAMECALCTYPEDEFDESC","A kiválasztott számítási típus leírása." },

    // Custom Aggregate Panel
    { "custAggPanelTitle",              "Összesítés" },
    { "custAggPanelDesc",               "Milyen elemeket kíván használni az egyéni összesítésben?" },
    { "custAggQueryOptions",            "Szeretné az összesítés minden felhasználásakor újra futtatni ezt a lekérdezést?" },
    { "custAggRerunQuery",              "Igen, mindig fusson a lekérdezés." },
    { "custAggUseSameList",             "Nem, mindig ugyanaz a lista kerüljön felhasználásra." },



    // Generic Calculation Strings
    { "CALCBUILDER_TMPLSHOWFORMULA",            "Képlet megjelenítése" },
    { "CALCBUILDER_CALCULATION",                "Számítás" },


    // Calculation wizard panel: Customize Template
    { "CALCBUILDER_TMPLWANNACUSTOMIZE",         "Szeretné testre szabni ezt a számítást?" },

    // Multi-measure panel
    { "titleMultiMeasure",      "Több mérőszámos számítás" },
    { "infoMultiMeasure1",      "Válassza ki a számítás alapjául szolgáló mérőszámokat." },
    { "infoMultiMeasure2",      "Egy új számítás jön létre a kiválasztott egyes mérőszámok alapján." },
    { "fromTitleMultiMeasure",  "Választható mérőszámok" },
    { "toTitleMultiMeasure",    "Kijelölt mérőszámok" },

    // Show formula dialog
    { "formulaDlgTitle",       "Képlet megjelenítése" },

    // Custom Aggregate Template Panel
    { "custAggTemplateDesc",     "Hogyan szeretné összesíteni az egyéni összesítésben található elemeket?" },

    // Show formula wizard panel
    { "customCalcWizardTitle",  "Számítás testre szabása" },
    { "customCalcTabbedTitle",  "Képlet" },
    { "customCalcWizardLabel",  "Végezze el a számítás testre szabását az elemek vagy függvények kiválasztásával, a számológép segítségével vagy a képlet beírásával." },
    { "customCalcTabbedLabel",  "Számítási képlet testre szabása" },

    { "CALCBUILDER_CUSTCALCLABEL",              "Számítási képlet:" },
    { "unknownToken",                           "A következő elem(ek) nem ismerhető(k)) fel." },
    { "unknownTokenContinue",                   "Folytatja?" },

    { "customizeExprInfo",                      "Ha testre szabja a számítást, nem biztos, hogy vissza tud majd lépni a(z) {0} lapra." },
    { "customizeExprWarning",                   "A végrehajtott változtatások nem kompatibilisek a {0} számítással. Ha megtartja a változtatásokat, nem szerkeszthet így: {1}. Megtartja a változtatásokat?" },
    { "customizeExprWarning2",                  "A végrehajtott változtatások nem kompatibilisek a számítási sablonnal. Ha megtartja a változtatásokat, többé nem szerkeszthet sablonként. Megtartja a változtatásokat?" },

    { "CALCBUILDER_CUSTOMCALCITEMSTITLE",       "Elemek" },
    { "CALCBUILDER_CUSTOMCALCITEMSQUALIFY",     "Megadás..." },
    { "CALCBUILDER_CUSTOMCALCITEMSMEASURES",    "Mérőszámok" },
    { "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS",  "Dimenziók" },

    { "confirmCustomCalc",                      "Az összes módosítás el fog veszni. Szeretné folytatni?" },

    { "qualifyTitle",                           "Adja meg {0} értékeit, melyre a számítást alapozni szeretné az alábbi dimenziók esetében." },
    { "qualifyDimColTitle",                     "Dimenzió" },
    { "qualifyDimMemberTitle",                  "A számítás alapja" },

    { "CALCBUILDER_CUSTOMCALCFUNCTITLE",        "Függvények" },

    // Calculator panel
    { "CALCBUILDER_CALCULATORTITLE",            "Számológép" },
    { "CALCBUILDER_CALCTOOLTIPDISPLAY",         "Számológép kijelzője" },
    { "CALCBUILDER_CALCULATORBACK",             "Vissza" },
    { "CALCBUILDER_CALCTOOLTIPBACK",            "Visszatörlés" },
    { "CALCBUILDER_CALCULATORCE",               "CE" },
    { "CALCBUILDER_CALCTOOLTIPCE",              "Kijelző törlése" },
    { "CALCBUILDER_CALCULATORCLEAR",            "Törlés" },
    { "CALCBUILDER_CALCTOOLTIPCLEAR",           "Számológép törlése" },
    { "CALCBUILDER_CALCTOOLTIPNUMBER",          "Szám" },
    { "CALCBUILDER_CALCTOOLTIPCHSIGN",          "Előjel módosítása" },
    { "CALCBUILDER_CALCTOOLTIPDECIMAL",         "Tizedesvessző" },
    { "CALCBUILDER_CALCTOOLTIPDIVIDE",          "Osztás" },
    { "CALCBUILDER_CALCTOOLTIPMULTIPLY",        "Szorzás" },
    { "CALCBUILDER_CALCTOOLTIPSUBTRACT",        "Kivonás" },
    { "CALCBUILDER_CALCTOOLTIPADD",             "Összeadás" },
    { "CALCBUILDER_CALCTOOLTIPPERCENTAGE",      "Százalék" },
    { "CALCBUILDER_CALCTOOLTIPCALCULATE",       "Számítás" },
    { "CALCBUILDER_CALCTOOLTIPLPAREN",          "Nyitó zárójel" },
    { "CALCBUILDER_CALCTOOLTIPRPAREN",          "Záró zárójel" },
    { "CALCBUILDER_CALCULATORRESULT",           "Eredmény" },
    { "CALCBUILDER_CALCULATOREXPRESSION",       "Kifejezés" },
    { "CALCBUILDER_CALCULATOREVALERROR",        "Hiba a kifejezés értékelése során." },
    { "CALCBUILDER_CALCULATORDIVBYZERO",        "Nullával nem lehet osztani." },


    // Calculation wizard panel: Save
    { "savePanelWizardTitle",            "Mentés" },
    { "savePanelTabbedTitle",            "Általános" },
    { "CALCBUILDER_SAVECALCINFO",        "Adja meg a számítás nevét és leírását." },
    { "CALCBUILDER_SAVECALCNAME",        "&Név:" },
    { "CALCBUILDER_SAVECALCSHORTNAME",   "&Rövid címke:" },
    { "CALCBUILDER_SAVECALCLONGNAME",    "&Hosszú címke:" },
    { "CALCBUILDER_SAVECALCMULTIMEAS",   "Megjegyzés: A számítások alapjául szolgáló mérőszámok rövid és hosszú nevei a bevitt rövid és hosszú nevekhez fognak járulni." },
    { "CALCBUILDER_SAVECALCDESCRIPTION", "&Leírás:" },
    { "CALCBUILDER_SAVECALCWHERE",       "&Hova kívánja menteni a számítást?" },
    { "CALCBUILDER_SAVECALCCURQUERY",    "Mentés az aktuális lekérdezés részeként" },
    { "CALCBUILDER_SAVECALCINFOLDER",    "Mentés helye:" },
    { "defaultSavedLocation",            "<gyökér>/" },
    { "rootFolder",                      "" },


    // Calculation category names

    { "Advanced Arithmetic",            "Összetett aritmetika" },
    { "Basic Arithmetic",               "Alaparitmetika" },
    { "Custom",                         "Egyéni" },
    { "Financial",                      "Pénzügyi" },
    { "Prior/Future Comparison",       "Múlt/jövő összehasonlítása" },
    { "Time Frame",                     "Időkeret" },

    // Calculation Panels Parameters Labels
    { "MeasureLbl",                     "&Mérőszám:" },
    { "MovingInclPreviousLbl",          "&Az előzővel együtt" },
    { "fiscalYearLbl",                  "Pénzügyi év" },
    { "calendarYearLbl",                "Naptári év" },
    { "baseMeasureLbl",                 "Alapmérőszám:" },
    { "targetMeasureLbl",               "Célmérőszám:" },
    { "TimeOver",                       "&Ennyi időn keresztül:" },
    { "TimeIn",                         "&Ebben:" },
    { "OverTimeIn",                     "A& következő időszakban:" },

    // Lag Panel
    { "LagTitle",                       "Milyen mérőszámhoz szeretné kiszámítani az előző értéket?" },
    { "LagTimePanel",                   "Korábbi értékek visszaadása:" },

    { "LagPeriodTitle",                 "&Ettől:" },
    { "LagYearAgoLbl",                  "E&lőző év" },
    { "LagPeriodAgoLbl",                "Előző i&dőszak" },

    // Lag Percent Panel
    { "LagPercentTitle",                "Milyen mérőszámhoz szeretné kiszámítani a százalékos különbséget?" },
    { "LagPercentTimePanel",            "Százalékos különbség kiszámítása a következő értékek alapján:" },

    { "LagPercentPeriodTitle",          "&Ennyiből:" },
    { "LagPercentYearAgoLbl",           "E&lőző év" },
    { "LagPercentPeriodAgoLbl",         "Előző i&dőszak" },

    // Lag Difference Panel
    { "LagDifferenceTitle",             "Milyen mérőszámhoz szeretné kiszámítani a különbséget?" },
    { "LagDifferenceTimePanel",         "Különbség kiszámítása a következő értékek alapján:" },

    { "LagDifferencePeriodTitle",       "&Ennyiből:" },
    { "LagDifferenceYearAgoLbl",        "E&lőző év" },
    { "LagDifferencePeriodAgoLbl",      "Előző i&dőszak" },

    // Lead Panel
    { "LeadTitle",                      "Milyen mérőszámhoz szeretné kiszámítani a jövőbeli értéket?" },
    { "LeadTimePanel",                  "Értékek visszaadása:" },

    { "LeadPeriodTitle",                "&Ettől:" },
    { "LeadYearAheadLbl",               "&Következő év" },
    { "LeadPeriodAheadLbl",             "&Következő időszak" },

    // Lag Level Panel
    { "LagLevelTitle",                  "Milyen mérőszámhoz szeretné kiszámítani az előző értéket?" },
    { "LagLevelTimePanel",              "Korábbi értékek visszaadása:" },

    { "LagLevelPeriodTitle",            "&Múltbeli időszak:" },
    { "LagLevelYearAgoLbl",             "E&lőző év" },
    { "LagLevelPeriodAgoLbl",           "Előző i&dőszak" },

    // Lag Percent Level Panel
    { "LagPercentLevelTitle",           "Milyen mérőszámhoz szeretné kiszámítani a százalékos különbséget?" },
    { "LagPercentLevelTimePanel",       "Százalékos különbség kiszámítása a következő értékek alapján:" },

    { "LagPercentLevelPeriodTitle",      "&Múltbeli időszak:" },
    { "LagPercentLevelYearAgoLbl",       "E&lőző év" },
    { "LagPercentLevelPeriodAgoLbl",     "Előző i&dőszak" },

    // Lag Difference Level Panel
    { "LagDifferenceLevelTitle",        "Milyen mérőszámhoz szeretné kiszámítani a különbséget?" },
    { "LagDifferenceLevelTimePanel",    "Különbség kiszámítása a következő értékek alapján:" },

    { "LagDifferenceLevelPeriodTitle",  "&Múltbeli időszak:" },
    { "LagDifferenceLevelYearAgoLbl",   "E&lőző év" },
    { "LagDifferenceLevelPeriodAgoLbl", "Előző i&dőszak" },

    // Lead Level Panel
    { "LeadLevelTitle",                 "Milyen mérőszámhoz szeretné kiszámítani a jövőbeli értéket?" },
    { "LeadLevelTimePanel",             "Értékek visszaadása:" },

    { "LeadLevelPeriodTitle",           "&Jövőbeli időszak:" },
    { "LeadLevelYearAgoLbl",            "E&lőző év" },
    { "LeadLevelPeriodAheadLbl",        "&Következő időszak" },

    // Year to Date Panel
    { "yearToDateTitle",                "Milyen mérőszámhoz szeretne értékeket kiszámítani?" },
    { "yearToDateTimePanel",            "Aktuális kumulatív értékek kiszámítása:" },
    { "yearToDatePeriodTitle",          "A pénzügyi vagy a naptári év szerint szeretné kiszámítani az értékeket?" },

    // YearToGo Panel
    { "yearToGoBaseMeasTitle",          "Milyen mérőszámhoz szeretné kiszámítani a Következő év értékét?" },
    { "yearToGoTargetMeasTitle",        "Milyen mérőszám tartalmazza ezen mérték célértékeit?" },
    { "yearToGoPeriodTitle",            "A pénzügyi vagy a naptári év szerint szeretné kiszámítani az értékeket?" },

    // Period To Date Panel
    { "PeriodToDateTitle",              "Milyen mérőszámhoz szeretne értékeket kiszámítani?" },
    { "PeriodToDateTimePanel",          "Az időszak értékeinek kiszámítása a tárgynapig:" },
    { "PeriodToDateLevel",              "&Szint:" },

    // Moving Panels
    { "MovingAvgTitle",                 "Milyen mérőszámból szeretné kiszámítani a mozgó átlagot?" },
    { "MovingAvgTimePanel",             "Mozgóátlag kiszámítása értékek alapján:" },
    { "MovingAvgPeriodTitle",           "Hány időszakot kívánt használni a mozgó átlaghoz?" },

    { "MovingMinTitle",                 "Milyen mérőszámból szeretné kiszámítani a mozgó minimumot?" },
    { "MovingMinTimePanel",             "Mozgóminimum kiszámítása értékek alapján:" },
    { "MovingMinPeriodTitle",           "Hány időszakot kívánt használni a mozgó minimumhoz?" },

    { "MovingMaxTitle",                 "Milyen mérőszámból szeretné kiszámítani a mozgó maximumot?" },
    { "MovingMaxTimePanel",             "Mozgómaximum kiszámítása értékek alapján:" },
    { "MovingMaxPeriodTitle",           "Hány időszakot kívánt használni a mozgó maximumhoz?" },

    { "MovingTotalTitle",               "Milyen mérőszámból szeretné kiszámítani a mozgó összeget?" },
    { "MovingTotalTimePanel",           "Mozgóösszeg kiszámítása értékek alapján:" },
    { "MovingTotalPeriodTitle",         "Hány időszakot kívánt használni a mozgó összeghez?" },

    // Cumulative total
    { "cumulativeTotalTitle",           "Milyen mérőszámból szeretné kiszámítani a kumulatív összeget?" },
    { "cumTotalDimension",              "&Ennyi időn keresztül:" },
    { "cumTotalOverTimeIn",             "A& következő időszakban:" },
    { "cumTotalHierarchy",              "&Ebben:" },
    { "cumTotalLevel",                  "E&nnél:" },
    { "cumTotalStartDimMember",         "&Ettől kezdve:" },
    { "cumTotalWithinLevel",            "S&zint" },
    { "cumTotalWithin",                 "A következőben:" },
    { "cumTotalWithinParent",           "&Szülő" },
    { "cumTotalWithinTotal",            "Ö&sszeg" },
    { "cumTotalMeasure",                "H&almozódó:" },

    // cumulative total - short description etc
    { "cumulativeTotalShortDesc",       "Kumulatív összeg" },
    { "cumulativeTotalMediumDesc",      "Kumulatív összeg" },
    { "cumulativeTotalLongDesc",        "Az egyes szinteken belül visszaadja az időszakokban mérőszámok kumulatív összegét." },

    // Binary operations
    { "AdditionLeftOp",                 "Ho&zzáadás:" },
    { "AdditionRightOp",                "E&hhez:" },
    { "SubtractionLeftOp",              "&Érték:" },
    { "SubtractionRightOp",             "&Mínusz:" },
    { "MultiplicationLeftOp",           "Ennek &szorzása:" },
    { "MultiplicationRightOp",          "&Ezzel:" },
    { "DivisionLeftOp",                 "Ennek &osztása:" },
    { "DivisionRightOp",                "&Ezzel:" },
    { "RatioLeftOp",                    "Ennek &aránya:" },
    { "RatioRightOp",                   "E&hhez:" },

    // Index Panel
    { "indexMeasure",                   "Inde&x:" },
    { "indexDimension",                 "&összesen:" },
    { "indexHierarchy",                 "&Ebben:" },
    {"indexTimeStartAt",                "Ke&zdő időpont a következőhöz:" },
    {"indexTimeStartAtMany",            "&Ettől kezdve:" },

    { "indexBaseDimMemberTitle",        "{0} &alapján a következőhöz:" },
    { "indexBaseDimMemberDefTitle",     "A &következő alapján:" },
    { "indexBaseDimMemberFor",          "A kö&vetkezőhöz:" },

    // Adjustment Panels
    { "PercentMarkupLeftOp",            "&Százalékos változás ehhez:" },
    { "PercentMarkupRightOp",           "&Ennyiből:" },

    { "PercentVarianceLeftOp",          "&Alapmérőszám:" },
    { "PercentVarianceRightOp",         "&Célmérőszám:" },

    { "rankDimension",                  "&Rang:" },
    { "rankHierarchy",                  "&Ebben:" },
    { "rankLevel",                      "E&nnél:" },
    { "rankMeasure",                    "A &következő alapján:" },
    { "rankOrder",                      "&Rend:" },
    { "rankWithin",                     "A következőben:" },
    { "rankWithinLevel",                "Szi&nt" },
    { "rankWithinParent",               "&Szülő" },
    { "rankWithinTotal",                "Ö&sszeg" },
    { "rankAscending",                  "Növekvő" },
    { "rankDescending",                 "Csökkenő" },

    { "shareMeasName",                  "A kö&vetkező része:" },
    { "shareDimension",                 "A &következőhöz:" },
    { "shareDimensionMember",           "A &következőhöz:" },
    { "shareHierarchy",                 "&Ebben:" },
    { "shareRelativeTo",                "Százalékalap:" },
    { "shareTotal",                     "Ö&sszeg" },
    { "shareParent",                    "&Szülő" },
    { "shareLevel",                     "S&zint" },
    { "shareMember",                    "Ele&m:" },

    { "VarianceLeftOp",                 "&Alapmérőszám:" },
    { "VarianceRightOp",                "&Célmérőszám:" },

    { "allLevels",                      "Minden szint" },
    { "listHierarchy",                  "Lista" },

    // Concepts for user interface

    { "CustomShortDesc",                "Egyéni" },
    { "CustomMediumDesc",               "Egyéni" },
    { "CustomLongDesc",                 "Létrehoz egy számítást az elemek vagy függvények kiválasztásával, vagy a képlet megadásával." },

    { "LagShortDesc",                   "Előző érték" },
    { "LagMediumDesc",                  "Előző érték" },
    { "LagLongDesc",                    "A mérőszám korábbi időszakból származó értékét adja." },

    { "LagDifferenceShortDesc",         "Különbség az előző időszakhoz képest" },
    { "LagDifferenceMediumDesc",        "Különbség az előző időszakhoz képest" },
    { "LagDifferenceLongDesc",          "Az aktuális mérőszám és az előző időszak mérőszáma közötti különbséget adja." },

    { "LagPercentShortDesc",            "Százalékos különbség az előző időszakhoz képest" },
    { "LagPercentMediumDesc",           "Százalékos különbség az előző időszakhoz képest" },
    { "LagPercentLongDesc",             "Az aktuális mérőszám és az előző időszak mérőszámának százalékos különbségét adja." },

    { "LeadShortDesc",                  "Jövőbeli érték" },
    { "LeadMediumDesc",                 "Jövőbeli érték" },
    { "LeadLongDesc",                   "Az elem értékét adja jövőbeli időszakra vonatkozóan." },

    { "LagLevelShortDesc",              "Előző érték" },
    { "LagLevelMediumDesc",             "Előző érték" },
    { "LagLevelLongDesc",               "A mérőszám korábbi időszakból származó értékét adja." },

    { "LagDifferenceLevelShortDesc",    "Különbség az előző időszakhoz képest" },
    { "LagDifferenceLevelMediumDesc",   "Különbség az előző időszakhoz képest" },
    { "LagDifferenceLevelLongDesc",     "Az aktuális mérőszám és az előző időszak mérőszáma közötti különbséget adja." },

    { "LagPercentLevelShortDesc",       "Százalékos különbség az előző időszakhoz képest" },
    { "LagPercentLevelMediumDesc",      "Százalékos különbség az előző időszakhoz képest" },
    { "LagPercentLevelLongDesc",        "Az aktuális mérőszám és az előző időszak mérőszámának százalékos különbségét adja." },

    { "LeadLevelShortDesc",             "Jövőbeli érték" },
    { "LeadLevelMediumDesc",            "Jövőbeli érték" },
    { "LeadLevelLongDesc",              "Az elem értékét adja jövőbeli időszakra vonatkozóan." },

    // Note that in the shorts/mediums we provide shortened forms, because
    // a full description is given in the default ("long") description.
    { "PeriodToDateShortDesc",          "Időszak a tárgynapig" },
    { "PeriodToDateMediumDesc",         "Időszak a tárgynapig" },
    { "PeriodToDateLongDesc",           "Összegzi az időszakokban mért adatokat a kumulatív mérési adatok létrehozása érdekében." },

    { "YearToDateShortDesc",            "Év a tárgynapig" },
    { "YearToDateMediumDesc",           "Év a tárgynapig" },
    { "YearToDateLongDesc",             "Összegzi az időszakokban mért adatokat a kumulatív mérési adatok létrehozása érdekében." },

    { "YearToGoShortDesc",              "Év végéig fennmaradó" },
    { "YearToGoMediumDesc",             "Év végéig fennmaradó" },
    { "YearToGoLongDesc",               "Kiszámítja az aktuális év adott értéke és az éves cél közötti különbséget." },

    { "MovingAverageShortDesc",         "Mozgó átlag" },
    { "MovingAverageMediumDesc",        "Mozgó átlag" },
    { "MovingAverageLongDesc",          "A mérőszámok átlagát adja több egymást követő időszakban." },

    { "MovingMinimumShortDesc",         "Mozgó minimum" },
    { "MovingMinimumMediumDesc",        "Mozgó minimum" },
    { "MovingMinimumLongDesc",          "A mérőszámok minimumát adja több egymást követő időszakban." },

    { "MovingMaximumShortDesc",         "Mozgó maximum" },
    { "MovingMaximumMediumDesc",        "Mozgó maximum" },
    { "MovingMaximumLongDesc",          "A mérőszámok maximumát adja több egymást követő időszakban." },

    { "MovingTotalShortDesc",           "Mozgó összeg" },
    { "MovingTotalMediumDesc",          "Mozgó összeg" },
    { "MovingTotalLongDesc",            "A mérőszámok összegét adja több egymást követő időszakban." },

    // Following are for Time calculations
    { "timeCalcPeriods",                "Időszakok" },
    { "timeCalcPeriodsAgo",             "Ennyi időszakkal ezelőtt" },
    { "timeCalcPeriodsAhead",           "Ennyi időszak múlva" },
    { "timeCalcDay",                    "Nap" },
    { "timeCalcWeek",                   "Hét" },
    { "timeCalcMonth",                  "Hónap" },
    { "timeCalcQuarter",                "Negyedév" },
    { "timeCalcYear",                   "Év" },

    // Arithmetic operators
    { "Addition",                       "+" },
    { "AdditionShortDesc",              "Összeadás" },
    { "AdditionMediumDesc",             "Összeadás" },
    { "AdditionLongDesc",               "Két mérőszám vagy egy mérőszám és egy szám összeadása." },

    { "Division",                       "/" },
    { "DivisionShortDesc",              "Osztás" },
    { "DivisionMediumDesc",             "Osztás" },
    { "DivisionLongDesc",               "Két mérőszám vagy egy mérőszám és egy szám elosztása." },

    { "Multiplication",                 "*" },
    { "MultiplicationShortDesc",        "Szorzás" },
    { "MultiplicationMediumDesc",       "Szorzás" },
    { "MultiplicationLongDesc",         "Két mérőszám vagy egy mérőszám és egy szám összeszorzása." },

    { "Subtraction",                    "-" },
    { "SubtractionShortDesc",           "Kivonás" },
    { "SubtractionMediumDesc",          "Kivonás" },
    { "SubtractionLongDesc",            "Két mérőszám vagy egy mérőszám és egy szám kivonása egymásból." },

    { "RatioShortDesc",                 "Arány" },
    { "RatioMediumDesc",                "Arány" },
    { "RatioLongDesc",                  "Egyik mérőszám elosztása egy másikkal." },

    // Adjustment Options
    { "DifferenceShortDesc",            "Különbség" },
    { "DifferenceMediumDesc",           "Különbség" },
    { "DifferenceLongDesc",             "Két elem közti különbséget számítja ki." },

    { "IndexShortDesc",                 "Index" },
    { "IndexMediumDesc",                "Index" },
    { "IndexLongDesc",                  "A mérőszám értékének arányát adja, az adott mértékhez tartozó alapvonal érték százalékaként." },

    { "PercentDiffShortDesc",           "Százalékos különbség" },
    { "PercentDiffMediumDesc",          "Százalékos különbség" },
    { "PercentDiffLongDesc",            "Két elem közti százalékos különbséget számít ki." },

    { "PercentMarkupShortDesc",         "Százalékos változás" },
    { "PercentMarkupMediumDesc",        "Százalékos változás" },
    { "PercentMarkupLongDesc",          "A két mérőszám közötti százalékos javítás értékét adja." },

    { "PercentVarianceShortDesc",       "Százalékos variancia" },
    { "PercentVarianceMediumDesc",      "Százalékos variancia" },
    { "PercentVarianceLongDesc",        "A két mérőszám százalékos különbségét adja." },

    { "RankShortDesc",                  "Besorolás" },
    { "RankMediumDesc",                 "Besorolás" },
    { "RankLongDesc",                   "Az egyes dimenzióelemek numerikus besorolású értékét adja az adott mérőszám alapján." },

    { "ShareShortDesc",                 "Megosztás" },
    { "ShareMediumDesc",                "Megosztás" },
    { "ShareLongDesc",                  "Egy mérőszám aránya egy másik dimenzióelem vagy szint ugyanezen értékéhez viszonyítva." },

    { "VarianceShortDesc",              "Variancia" },
    { "VarianceMediumDesc",             "Variancia" },
    { "VarianceLongDesc",               "Két mérőszám különbségét adja." },

    // Financial Options

    { "NPVShortDesc",                   "Nettó jelenérték" },
    { "NPVMediumDesc",                  "Nettó jelenérték" },    // Unsupported
    { "NPVLongDesc",                    "Kiszámítja egy cash flow értéksor nettó jelenértékét.\n\nJelenleg nem támogatott." },

    { "IRRShortDesc",                   "Belső megtérülési arány" },
    { "IRRMediumDesc",                  "Belső megtérülési arány" },    // Unsupported
    { "IRRLongDesc",                    "Kiszámítja egy cash flow értéksorhoz kapcsolódó belső megtérülési rátát.\n\nJelenleg nem támogatott." },

    { "DeprDeclShortDesc",              "Csökkenő értékcsökkenés" },
    { "DeprDeclMediumDesc",             "Csökkenő értékcsökkenés" },    // Unsupported
    { "DeprDeclLongDesc",               "A csökkenő egyenleg módszerrel számítja ki az értékcsökkenési kiadásokat egy eszközsorozathoz.\n\nJelenleg nem támogatott." },

    { "DeprStShortDesc",                "Konstans értékcsökkenés" },
    { "DeprStMediumDesc",               "Konstans értékcsökkenés" },    // Unsupported
    { "DeprStLongDesc",                 "A konstans módszerrel számítja ki az értékcsökkenési kiadásokat egy eszközsorozathoz.\n\nJelenleg nem támogatott." },

    { "DeprCombShortDesc",              "Kombinált értékcsökkenés" },
    { "DeprCombMediumDesc",             "Kombinált értékcsökkenés" },    // Unsupported
    { "DeprCombLongDesc",               "A csökkenő egyenleg és a konstans módszer kombinációjával számítja ki az értékcsökkenési kiadásokat egy eszközsorozathoz.\n\nJelenleg nem támogatott." },

    { "DeprSoydShortDesc",              "ÉÖ-értékcsökkenés" },
    { "DeprSoydMediumDesc",             "ÉÖ-értékcsökkenés" },    // Unsupported
    { "DeprSoydLongDesc",               "Az évek összege módszerrel számítja ki az értékcsökkenési kiadásokat egy eszközsorozathoz.\n\nJelenleg nem támogatott." },

    { "GrowthRateShortDesc",            "Növekedési arány" },
    { "GrowthRateMediumDesc",           "Növekedési arány" },    // Unsupported
    { "GrowthRateLongDesc",             "Egy időszak összetett növekedési arányát adja meg.\n\nJelenleg nem támogatott." },

    // Summary Options
    { "AggregateShortDesc",             "Egyéni összesítés" },
    { "AggregateMediumDesc",            "Egyéni összesítés" },
    { "AggregateLongDesc",              "Létrehoz egy egyéni összesítő lépést." },

    { "TotalShortDesc",                 "Összeg" },
    { "TotalMediumDesc",                "Összeg" },
    { "TotalLongDesc",                  "A kifejezés összes értékének összege." },

    { "AverageShortDesc",               "Átlag" },
    { "AverageMediumDesc",              "Átlag" },
    { "AverageLongDesc",                "Egy kifejezés összes értékének átlaga." },

    { "MinimumShortDesc",               "Minimum" },
    { "MinimumMediumDesc",              "Minimum" },
    { "MinimumLongDesc",                "A kifejezések kisebb értéke." },

    { "MaximumShortDesc",               "Maximum" },
    { "MaximumMediumDesc",              "Maximum" },
    { "MaximumLongDesc",                "A kifejezések nagyobb értéke." },

    { "CountShortDesc",                 "Számláló" },
    { "CountMediumDesc",                "Számláló" },
    { "CountLongDesc",                  "A kifejezés értékeinek száma." },

    { "PercentOfTotalShortDesc",        "Összeg százaléka" },
    { "PercentOfTotalMediumDesc",       "Összeg százaléka" },
    { "PercentOfTotalLongDesc",         "Kiszámítja a kifejezés értékeinek százalékát az összeshez viszonyítva." }

	};



    /**
     * ListResourceBundle calls this when the bundle is first asked for a key and copies the pairs
     * into its own lookup map, so later calls to getString or getObject are answered from that
     * map. A key absent from this table is looked up in the parent bundle found by the
     * ResourceBundle locale chain, and if no bundle has it, MissingResourceException is thrown.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static table itself, the same array object on every call, not a new
        // copy. Since the base class reads the pairs into its map at first lookup, what a caller
        // later sees is what the table held at that moment.
        return m_resources;
    }
}
