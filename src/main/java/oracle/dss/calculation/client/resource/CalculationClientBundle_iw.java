/*
 * Supplies the Hebrew text and number-format settings for the calculation client through Java's
 * ListResourceBundle mechanism. Public string constants define the lookup keys. One group is error
 * codes, each built by appending a five-digit number to a shared prefix. Another is the keys for
 * the percent, default and currency number formats. The static two-column table pairs each key
 * with its localized value; a key is either one of those constants or a literal such as a button,
 * wizard or calculation-type name. ResourceBundle reads that table through getContents, builds its
 * key-to-value lookup from it, and then answers getString or getObject by key, so callers depend
 * only on the key strings staying stable.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * Hebrew variant of the calculation client bundle; ResourceBundle.getBundle locates it by
 * appending the _iw locale suffix to the base bundle name and creates it through the implicit
 * public no-argument constructor. A key absent from this table is looked up in parent bundles for
 * less specific locales, if such bundles exist, and a key found nowhere makes getString throw
 * MissingResourceException.
 */
public class CalculationClientBundle_iw extends ListResourceBundle
{

  /**
   * One of three values the format-type keys below may hold; a format type is stored as a plain
   * string rather than an enum, so code reading the bundle compares the returned value with these
   * constants.
   */
  public static final String NUMBER_FORMAT_TYPE_OEO    = "OEO";
  /**
   * Second possible format-type value, compared by string equality like the other two.
   */
  public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
  /**
   * The type value the table assigns to all three format-type keys, so the percent, default and
   * currency patterns are each tagged with this string.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";

  // Exception prefix
  public static final String BIB_EXCEPTION                 = "BIB-";

  // Exception strings
  public static final String  EXC_METADATAMANAGER_NOT_SET   = BIB_EXCEPTION + "15000";
  /**
   * Each code is the prefix plus a five-digit number, in sequence from 15000 on the line above, so
   * this one is BIB-15001. Both operands are constant strings, so the result is a compile-time
   * constant that the compiler copies into any class referencing it. Changing a value means
   * recompiling those classes, or they keep looking up the old key. Its message says no
   * persistence connection was given for the MetadataManager.
   */
  public static final String  EXC_PERSISTENCE_NOT_SET       = BIB_EXCEPTION + "15001";
  /**
   * BIB-15002: its message says the calculation step could not be fetched from the given metadata
   * manager object; it has no placeholder, so callers pass no arguments.
   */
  public static final String  EXC_CALCSTEP_NOT_FOUND        = BIB_EXCEPTION + "15002";
  /**
   * BIB-15003, for an unset QueryContext; the same constant serves as the public code and as the
   * table's lookup key, so the two cannot drift apart.
   */
  public static final String  EXC_QUERYCONTEXT_NOT_SET      = BIB_EXCEPTION + "15003";
  /**
   * BIB-15004: the ObjectNode tied to the calculation could not be retrieved; 15007 covers the
   * ObjectNode tied to supplied calculation XML instead.
   */
  public static final String  EXC_OBJECTNODE_NOT_CREATED    = BIB_EXCEPTION + "15004";
  /**
   * BIB-15005: XML could not be read from the calculation's ObjectNode, as distinct from 15006,
   * where the XML string itself is null or empty.
   */
  public static final String  EXC_XML_NOT_LOADED            = BIB_EXCEPTION + "15005";
  /**
   * BIB-15006: its message states the XML string was null or had length zero, so one code covers
   * both the missing and the empty case.
   */
  public static final String  EXC_XML_INVALID               = BIB_EXCEPTION + "15006";
  /**
   * BIB-15007, for failing to get the ObjectNode linked to the given calculation XML.
   */
  public static final String  EXC_OBJECTNODE_XML_INVALID    = BIB_EXCEPTION + "15007";
  /**
   * BIB-15008: the requested look and feel could not be applied.
   */
  public static final String  EXC_LOOKANDFEEL_NOT_APPLIED   = BIB_EXCEPTION + "15008";
  /**
   * BIB-15009: the custom measure could not be saved in the given folder; 15010 below is its
   * counterpart for creation.
   */
  public static final String  EXC_CUSTOMMEASURE_NOT_SAVED   = BIB_EXCEPTION + "15009";
  /**
   * BIB-15010: no custom measure could be created for the given calculation step.
   */
  public static final String  EXC_CUSTOMMEASURE_NOT_CREATED = BIB_EXCEPTION + "15010";
  /**
   * BIB-15011: the folder could not be retrieved from the calculation step.
   */
  public static final String  EXC_FOLDER_NOT_FOUND          = BIB_EXCEPTION + "15011";
  /**
   * BIB-15012: its message says a calculation that was never set cannot be edited, so it reports a
   * missing step rather than a failed fetch like 15002.
   */
  public static final String  EXC_CALCSTEP_NOT_SET          = BIB_EXCEPTION + "15012";
  /**
   * BIB-15013, a general message for an unexpected error with no placeholder, so any detail about
   * the cause has to travel separately from this text.
   */
  public static final String  EXC_UNEXPECTED_ERROR          = BIB_EXCEPTION + "15013";
  /**
   * BIB-15014: the measures operand could not be updated.
   */
  public static final String  EXC_BAD_MEASURE_OPERAND       = BIB_EXCEPTION + "15014";
  /**
   * BIB-15015: no valid time dimension was found.
   */
  public static final String  EXC_BAD_TIME_DIMENSION        = BIB_EXCEPTION + "15015";
  /**
   * BIB-15016: the calculation panel could not be initialized with data.
   */
  public static final String  EXC_INITIALIZE_STEPVIEW_DATA  = BIB_EXCEPTION + "15016";
  /**
   * BIB-15017: the given operand is not valid or cannot be found; one message covers both cases.
   */
  public static final String  EXC_BAD_OPERAND               = BIB_EXCEPTION + "15017";
  /**
   * BIB-15018. Worked lookup: BIB_EXCEPTION plus "15018" gives the key "BIB-15018", and getString
   * with that key returns the divide-by-zero message from the table. The calculator's own
   * divide-by-zero text sits under the separate key CALCBUILDER_CALCULATORDIVBYZERO.
   */
  public static final String  EXC_DIVIDE_BY_ZERO            = BIB_EXCEPTION + "15018";
  /**
   * BIB-15019: unlike the other codes, its message is a question asking whether to replace an item
   * that already exists, with the item's name as argument {0}; the caller must supply that
   * argument when formatting.
   */
  public static final String  EXC_OVERWRITE_CALCULATION     = BIB_EXCEPTION + "15019";
  /**
   * BIB-15020: its message says the calculation cannot be saved under the name {0} because the
   * calculation itself uses that name, so {0} receives the proposed name.
   */
  public static final String  EXC_CIRCULAR_REFERENCE        = BIB_EXCEPTION + "15020";
  /**
   * BIB-15021: the message ends with {0}, which follows a statement that a calculation name cannot
   * contain the characters listed, so the caller passes that character list as the argument.
   */
  public static final String  EXC_INVALID_NAME              = BIB_EXCEPTION + "15021";
  /**
   * BIB-15022: covers a null or empty calculation name; it is kept apart from 15021 so that no
   * argument is needed.
   */
  public static final String  EXC_INVALID_NAME_NULL         = BIB_EXCEPTION + "15022";
  /**
   * BIB-15023: its message explains that the query holds no numeric measures and tells the user to
   * change the query, so it is worded as an instruction to the user.
   */
  public static final String  EXC_NO_MEASURES_AVAILABLE     = BIB_EXCEPTION + "15023";
  /**
   * BIB-15024 takes the calculation's name as {0}; 15025 and 15026 are the no-argument and
   * ID-based variants of the same load failure.
   */
  public static final String  EXC_LOAD_CALC_NAME            = BIB_EXCEPTION + "15024";
  /**
   * BIB-15025: load failure with no placeholder, for when neither a name nor an ID is at hand.
   */
  public static final String  EXC_LOAD_CALC                 = BIB_EXCEPTION + "15025";
  /**
   * BIB-15026: load failure whose {0} receives the calculation's identifier.
   */
  public static final String  EXC_LOAD_CALC_ID              = BIB_EXCEPTION + "15026";
  /**
   * BIB-15027: {0} receives the invalid measures that were specified.
   */
  public static final String  EXC_INVALID_MEASURE           = BIB_EXCEPTION + "15027";
  /**
   * BIB-15028: {0} receives the invalid member that was specified.
   */
  public static final String  EXC_INVALID_MEMBER            = BIB_EXCEPTION + "15028";
  /**
   * BIB-15029 begins the calculated-member group, codes 15029 to 15033, whose messages concern a
   * dimension-based calculated member for the given calculation step.
   */
  public static final String  EXC_CALCMEMBER_NOT_CREATED    = BIB_EXCEPTION + "15029";
  /**
   * BIB-15030: the dimension-based calculated member could not be evaluated.
   */
  public static final String  EXC_CALCMEMBER_NOT_EVALUATED  = BIB_EXCEPTION + "15030";
  /**
   * BIB-15031: one or more steps are not valid for the calculated member.
   */
  public static final String  EXC_CALCMEMBER_INVALID_STEP   = BIB_EXCEPTION + "15031";
  /**
   * BIB-15032: the dimension-based calculated member could not be saved.
   */
  public static final String  EXC_CALCMEMBER_NOT_SAVED      = BIB_EXCEPTION + "15032";
  /**
   * BIB-15033, the last code: no Evaluator object could be instantiated for the calculated member.
   * A new code would take the next number, leaving existing keys and the text filed under them
   * unchanged.
   */
  public static final String  EXC_CALCMEMBER_STEPEVALUATOR  = BIB_EXCEPTION + "15033";

  // Number format keys
  public static final String PERCENT_NUMBER_FORMAT_TYPE    = "PercentNumFmtType";
  /**
   * Format settings come in type/string pairs with a shared prefix. The TYPE key, which for
   * percent is on the line above, names the format family that applies, and the STRING key holds
   * the pattern in that family's syntax, so a reader needs both keys of a pair to use the pattern.
   */
  public static final String PERCENT_NUMBER_FORMAT_STRING  = "PercentNumFmtStr";
  /**
   * Default-format type key; the table maps it to the BIBeans type value.
   */
  public static final String DEFAULT_NUMBER_FORMAT_TYPE    = "DefaultNumFmtType";
  /**
   * Default-format pattern key; its pattern is the leading part of the percent pattern, which adds
   * four more characters at the end, so the two formats share the same digit layout.
   */
  public static final String DEFAULT_NUMBER_FORMAT_STRING  = "DefaultNumFmtStr";
  /**
   * Currency-format type key, also mapped to the BIBeans type value.
   */
  public static final String CURRENCY_NUMBER_FORMAT_TYPE   = "CurrencyNumFmtType";
  /**
   * Currency-format pattern key; its pattern is the default pattern with one character added in
   * front.
   */
  public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";

  /**
   * Two-column key/value table handed out by getContents. ListResourceBundle casts column 0 of
   * each row to String and takes column 1 as the value, throwing NullPointerException if either is
   * null, so every row needs a non-null String key and a non-null value. Lookup goes through a
   * hash map, so row order does not matter, but a key listed twice would have its earlier row
   * replaced by the later one. The array is static, so all instances of this bundle share it.
   */
  static final Object [][] m_resources =
  {
    { EXC_METADATAMANAGER_NOT_SET,   "המאפיין MetadataManager אינו מוגדר." },
    { EXC_PERSISTENCE_NOT_SET,       "לא צוינה התחברות מתעדכנת (persistence connection) עבור ה-MetadataManager."},
    { EXC_CALCSTEP_NOT_FOUND,        "לא ניתן לאחזר את שלב החישוב מאובייקט מנהל המטא דתא שצוין." },
    { EXC_QUERYCONTEXT_NOT_SET,      "QueryContext אינו מוגדר." },
    { EXC_OBJECTNODE_NOT_CREATED,    "לא ניתן לאחזר את ObjectNode המקושר לחישוב." },
    { EXC_XML_NOT_LOADED,            "לא ניתן לאחזר XML מ-ObjectNode החישוב." },
    { EXC_XML_INVALID,               "מחרוזת XML הייתה null, או שאורכה היה אפס." },
    { EXC_OBJECTNODE_XML_INVALID,    "לא ניתן לאחזר את ה-ObjectNode המקושר ל-XML החישוב שצוין." },
    { EXC_LOOKANDFEEL_NOT_APPLIED,   "לא ניתן להחיל את המראה הכללי שצוין."},
    { EXC_CUSTOMMEASURE_NOT_SAVED,   "לא ניתן לשמור את המידה המותאמת אישית בתיקייה שצוינה." },
    { EXC_CUSTOMMEASURE_NOT_CREATED, "לא ניתן ליצור מידה מותאמת אישית עבור שלב החישוב שצוין."},
    { EXC_FOLDER_NOT_FOUND,          "לא ניתן לאחזר את התיקייה משלב החישוב."},
    { EXC_CALCSTEP_NOT_SET,          "אין אפשרות לערוך חישוב שלא הוגדר." },
    { EXC_UNEXPECTED_ERROR,          "אירעה שגיאה בלתי צפויה." },
    { EXC_BAD_MEASURE_OPERAND,       "לא ניתן לעדכן את אופרנד המידות."},
    { EXC_BAD_TIME_DIMENSION,        "לא נמצא ממד זמן תקף."},
    { EXC_INITIALIZE_STEPVIEW_DATA,  "אל ניתן לאתחל את לוח החישוב עם נתונים."},
    { EXC_BAD_OPERAND,               "האופרנד שמצוין אינו תקף או שלא ניתן למצוא אותו."},
    { EXC_DIVIDE_BY_ZERO,            "לא ניתן לחלק ב-0."},
    { EXC_OVERWRITE_CALCULATION,     "{0} כבר קיים. האם ברצונך להחליף אותו?"},
    { EXC_CIRCULAR_REFERENCE,        "אין אפשרות לשמור את החישוב בשם {0}, מכיוון ששם זה משמש כעת בחישוב עצמו."},
    { EXC_INVALID_NAME,              "שם החישוב אינו יכול להכיל את התווים הבאים: {0}"},
    { EXC_INVALID_NAME_NULL,         "שם החישוב לא יכול להיות ריק (Null)."},
    { EXC_NO_MEASURES_AVAILABLE,     "אי אפשר ליצור או לערוך את החישוב מכיוון שהשאילתה אינה מכילה מידות מספריות. יש לשנות את השאילתה כך שתכיל מידות מספריות."},
    { EXC_LOAD_CALC_NAME,            "אי אפשר לטעון כהלכה את החישוב עם השם {0}."},
    { EXC_LOAD_CALC,                 "אי אפשר לטעון כהלכה את החישוב."},
    { EXC_LOAD_CALC_ID,              "אי אפשר לטעון את החישוב עם הזיהוי {0}."},
    { EXC_INVALID_MEASURE,           "צוינו מידות לא תקפות: {0}."},
    { EXC_INVALID_MEMBER,            "צוין איבר בלתי תקף: {0}."},
    { EXC_CALCMEMBER_NOT_CREATED,    "לא ניתן ליצור איבר מחושב המבוסס על ממד עבור שלב החישוב שצוין."},
    { EXC_CALCMEMBER_NOT_EVALUATED,  "לא ניתן להעריך איבר מחושב המבוסס על ממד עבור שלב החישוב שצוין"},
    { EXC_CALCMEMBER_INVALID_STEP,   "שלב אחד או יותר אינם תקפים עבור האיבר המחושב."},
    { EXC_CALCMEMBER_NOT_SAVED,      "לא ניתן לשמור איבר מחושב המבוסס על ממד עבור שלב החישוב שצוין."},
    { EXC_CALCMEMBER_STEPEVALUATOR,  "לא ניתן ליצור מופע לאובייקט Evaluator עבור האיבר המחושב."},


    {PERCENT_NUMBER_FORMAT_TYPE,   NUMBER_FORMAT_TYPE_BIBEANS},
    {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
    {DEFAULT_NUMBER_FORMAT_TYPE,   NUMBER_FORMAT_TYPE_BIBEANS},
    {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
    {CURRENCY_NUMBER_FORMAT_TYPE,  NUMBER_FORMAT_TYPE_BIBEANS},
    {CURRENCY_NUMBER_FORMAT_STRING,"L999G990D99"},
    {"defaultWizardTitle","אשף החישובים"},
    {"defaultCalcMemberWizardTitle","אשף איברים מחושבים"},
    {"btnOK","אישור"},
    {"btnApply","החל"},
    {"btnCancel","ביטול"},
    {"btnHelp","עזרה"},
    {"btnClose"," סגירה"},
    {"btnYes","כן"},
    {"btnNo","לא"},
    {"btnMultiMeas","מרובה מידות..."},
    {"btnOptions","אפש&רויות..."},
    {"btnBrowse","עי&ון..."},
    {"btnNext", "הבא"},
    {"btnBack", "חזרה"},
    {"btnFinish", "סיום"},
    {"tblHdrLblDimension","ממד"},
    {"tblHdrLblDescription","תיאור"},
    {"titleChooseDim","בחר ממד"},
    {"descriptionChooseDim","בחר את הממד שאליו ברצונך להוסיף את החישוב שלך."},
    {"tblHdrLblHierarchy","היררכיה"},
    {"tblHdrLblHierarchyDesc","תיאור"},
    {"titleChooseHierarchy","בחר היררכיה"},
    {"descriptionChooseHierarchy","בחר את ההיררכיה שעליה יתבסס החישוב שלך."},
    {"tblHdrLblLevel","רמה"},
    {"tblHdrLblLevelDesc","תיאור"},
    {"titleChooseLevel","בחר רמה"},
    {"descriptionChooseLevel","בחר את הרמה שעליה יתבסס החישוב שלך."},
    {"tblHdrLblFunction","פונקציה"},
    {"titleChooseFunction","בחר פונקציה"},
    {"descriptionChooseFunction","בחר את הפונקציה שאותה ברצונך להוסיף לביטוי המותאם האישית."},

    // Welcome page (Calc)
    {"CALCBUILDER_WELCOMETITLE","ברוכים הבאים לאשף החישובים"},
    {"CALCBUILDER_WELCOMEINFO","מחולל זה יסייע לך ביצירת חישובים. לאחר שיצרת חישוב, תוכל להשתמש בו כמו בכל פריט אחר, לרבות הצגתו בטבלה, בהצלבה או בתרשים."},
    {"CALCBUILDER_WELCOMESTEP1","שלב 1- תן שם לחישוב שלך ובחר סוג חישוב."},
    {"CALCBUILDER_WELCOMESTEP2","שלב 2 - בחר פריטים והזן ערכים כדי להגדיר את החישוב שלך."},
    {"CALCBUILDER_WELCOMESTEP3","שלב 3 - בחר היכן לשמור את החישוב שלך."},
    {"CALCBUILDER_WELCOMESTEP4","שלב 4 - הוסף את החישוב שלך להיררכיות."},

    // Welcome page (Calc Member)
    {"CALCMEMBERBUILDER_WELCOMETITLE","ברוכים הבאים לאשף האיברים המחושבים"},
    {"CALCMEMBERBUILDER_WELCOMEINFO","מחולל זה יסייע לך ביצירת איברים מחושבים. לאחר שיצרת איבר מחושב, תוכל להשתמש בו כמו בכל איבר ממד אחר, לרבות הצגתו בטבלה, במטריצה או בתרשים."},
    {"CALCMEMBERBUILDER_WELCOMESTEP1","שלב 1 - בחר את איברי הממד שיגדירו את האיבר המחושב."},
    {"CALCMEMBERBUILDER_WELCOMESTEP2","שלב 2 - ציין כיצד לחשב את ערך האיבר המחושב."},
    {"CALCMEMBERBUILDER_WELCOMESTEP3","שלב 3 - בחר היכן לשמור את האיבר המחושב."},


    // Choice Panel
    {"CALCMEMBERBUILDER_CHOICEPANELTITLE","ציין מודל חישוב"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT","צבור איברים נבחרים"},
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT","צור ביטוי מותאם אישית"},

    // Dim List
    {"CALCMEMBERBUILDER_DIMLISTTITLE","בחר איברים"},
    {"CALCMEMBERBUILDER_DIMLISTNOTE","ציין אילו {0} לכלול באיבר המחושב. כדי לעשות זאת, בחר איברים, תנאים ובחירות שמורות מהרשימה ''פריטים זמינים'' והעבר אותם לרשימה ''פריטים נבחרים''."},

    // CustomMeasure
    {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE","ציין ביטוי מותאם אישית"},

    {"CALCMEMBERBUILDER_CALCMEMBERTITLE","ציין שיטת צבירה"},
    {"CALCMEMBERBUILDER_NEWCALCNAME","CalculatedMember"},

    {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT","ציין כיצד לחשב את הערך."},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE","בצע צבירה אוטומטית של האיברים הנבחרים"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE","הרץ מחדש את בחירת האיברים באתחול"},
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER","הוסף והחסר איברים"},
    {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT","ברירת מחדל לפי מידה"},
    {"CALCMEMBERBUILDER_AGGREGATE_SUM","סכום"},
    {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "ממוצע"},
    {"CALCMEMBERBUILDER_AGGREGATE_MIN", "מינימום"},
    {"CALCMEMBERBUILDER_AGGREGATE_MAX","מקסימום"},
    {"CALCMEMBERBUILDER_AGGREGATE_COUNT","מספר"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT","שיטת צבירה:"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT",":פונקציה"},
    {"CALCMEMBERBUILDER_SAVECALCINFO","הזן שמות ותיאור לאיבר המחושב."},
    {"CALCMEMBERBUILDER_SAVECALCWHERE","&היכן ברצונך לשמור איבר מחושב זה?"},

    // Calc name page
    {"CALCBUILDER_NAMETYPETITLE","שם וסוג"},
    {"CALCBUILDER_NAMEWHATDIM","לאיזה ממד ברצונך להוסיף חישוב זה?"},
    {"CALCBUILDER_NAMEDIMNAME","הוסף חישוב ל-{0}."},
    {"CALCBUILDER_NAMEWHATCALC","&איזה שם ברצונך לתת לחישוב זה?"},
    {"CALCBUILDER_NAMEWHATCALCTYPE","איזה סוג של חישוב ברצונך ליצור?"},
    {"CALCBUILDER_NAMECALCTYPE","&סוג החישוב:"},

    {"CALCBUILDER_NAMECALCDESC","תיאור"},
    {"CALCBUILDER_NAMECALCTYPEDEFDESC","תיאור של סוג החישוב שנבחר."},

    //custom aggregate page
    {"custAggPanelTitle","צבירה"},
    {"custAggPanelDesc","באילו פריטים תרצה להשתמש בצבירה המותאמת אישית?"},
    {"custAggQueryOptions","האם תרצה להריץ שאילתה זו מחדש בכל פעם שנעשה שימוש בצבירה זו?"},
    {"custAggRerunQuery","כן, הרץ את השאילתה מחדש בכל פעם"},
    {"custAggUseSameList","לא, השתמש תמיד באותה רשימה"},

    {"CALCBUILDER_TMPLSHOWFORMULA","הצג נוסחה"},
    {"CALCBUILDER_CALCULATION","חישוב"},
    {"CALCBUILDER_TMPLWANNACUSTOMIZE","האם ברצונך להתאים אישית חישוב זה?"},
    {"titleMultiMeasure","חישוב מרובה מידות"},
    {"infoMultiMeasure1","בחר את המידות שעליהן יתבסס החישוב שלך."},
    {"infoMultiMeasure2","חישוב חדש ייווצר על סמך כל מידה שנבחרה."},
    {"fromTitleMultiMeasure", "מידות זמינות"},
    {"toTitleMultiMeasure", "מידות נבחרות"},
    {"formulaDlgTitle", "הצג נוסחה"},
    {"custAggTemplateDesc","כיצד תרצה לצבור את הפריטים בצבירה המותאמת אישית?"},



    // Custom calc page
    {"customCalcWizardTitle","התאם אישית את החישוב"},
    {"customCalcTabbedTitle","נוסחה"},
    {"customCalcWizardLabel","התאם אישית את החישוב על ידי בחירת פריטים או פונקציות, באמצעות המחשבון או על ידי הקלדת הנוסחה."},
    {"customCalcTabbedLabel","התאם אישית את נוסחת החישוב"},
    {"CALCBUILDER_CUSTCALCLABEL","נוסחת חישוב:"},
    {"unknownToken","לא ניתן לזהות את הפריטים הבאים."},
    {"unknownTokenContinue","האם ברצונך להמשיך?"},
    {"customizeExprInfo","אם תתאים אישית את החישוב, ייתכן שלא תוכל לשוב אל הכרטיסייה {0}."},
    {"customizeExprWarning","השינויים שביצעת אינם תואמים לחישוב {0}. אם תשמור את השינויים, לא תוכל עוד לערוך כ-{1}. האם ברצונך לשמור את השינויים?"},
    {"customizeExprWarning2","השינויים שביצעת אינם תואמים לתבנית החישוב. אם תשמור את השינויים, לא תוכל עוד לערוך כתבנית. האם ברצונך לשמור את השינויים?"},
    {"CALCBUILDER_CUSTOMCALCITEMSTITLE","פריטים"},
    {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY","אפיון..."},
    {"CALCBUILDER_CUSTOMCALCITEMSMEASURES","מידות"},
    {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS","ממדים"},
    {"confirmCustomCalc","כל השינויים שבוצעו בחישוב ייאבדו. האם ברצונך להמשיך?"},
    {"qualifyTitle","עבור כל אחד מהממדים שלהלן, ציין את הערכים של {0} שעליהם יתבסס החישוב שלך."},
    {"qualifyDimColTitle","ממד"},
    {"qualifyDimMemberTitle","בסס חישוב על"},
    // Custom calc functions

    {"CALCBUILDER_CUSTOMCALCFUNCTITLE","פונקציות"},
    // Calculator
    {"CALCBUILDER_CALCULATORTITLE", "מחשבון"},
    {"CALCBUILDER_CALCTOOLTIPDISPLAY", "צג מחשבון"},
    {"CALCBUILDER_CALCULATORBACK", "חזרה"},
    {"CALCBUILDER_CALCTOOLTIPBACK", "Backspace"},
    {"CALCBUILDER_CALCULATORCE", "CE"},
    {"CALCBUILDER_CALCTOOLTIPCE", "נקה צג"},
    {"CALCBUILDER_CALCULATORCLEAR", "ניקוי"},
    {"CALCBUILDER_CALCTOOLTIPCLEAR", "נקה מחשבון"},
    {"CALCBUILDER_CALCTOOLTIPNUMBER", "מספר"},
    {"CALCBUILDER_CALCTOOLTIPCHSIGN", "שנה סימן"},
    {"CALCBUILDER_CALCTOOLTIPDECIMAL", "נקודה עשרונית"},
    {"CALCBUILDER_CALCTOOLTIPDIVIDE", "מחלק"},
    {"CALCBUILDER_CALCTOOLTIPMULTIPLY", "מכפיל"},
    {"CALCBUILDER_CALCTOOLTIPSUBTRACT", "מחסר"},
    {"CALCBUILDER_CALCTOOLTIPADD", "מחבר"},
    {"CALCBUILDER_CALCTOOLTIPPERCENTAGE", "אחוז"},
    {"CALCBUILDER_CALCTOOLTIPCALCULATE", "חישוב"},
    {"CALCBUILDER_CALCTOOLTIPLPAREN", "סוגר שמאלי"},
    {"CALCBUILDER_CALCTOOLTIPRPAREN", "סוגר ימני"},
    {"CALCBUILDER_CALCULATORRESULT", "תוצאה"},
    {"CALCBUILDER_CALCULATOREXPRESSION", "ביטוי"},
    {"CALCBUILDER_CALCULATOREVALERROR", "שגיאה בהערכת הביטוי."},
    {"CALCBUILDER_CALCULATORDIVBYZERO", "אי אפשר לחלק באפס."},
    // Savepanel Page
    {"savePanelWizardTitle","שמירה"},
    {"savePanelTabbedTitle","כללי"},
    {"CALCBUILDER_SAVECALCINFO","הזן שמות ותיאור עבור החישוב שלך."},
    {"CALCBUILDER_SAVECALCNAME","&שם:"},
    {"CALCBUILDER_SAVECALCSHORTNAME","תווית &קצרה:"},
    {"CALCBUILDER_SAVECALCLONGNAME","תווית &ארוכה:"},
    {"CALCBUILDER_SAVECALCMULTIMEAS","הערה: השם הקצר והשם הארוך של המידות שעליהן יתבססו החישובים שלך יצורפו לשם הקצר ולשם הארוך שתזין."},
    {"CALCBUILDER_SAVECALCDESCRIPTION","&תיאור:"},
    {"CALCBUILDER_SAVECALCWHERE","&היכן ברצונך לשמור חישוב זה?"},
    {"CALCBUILDER_SAVECALCCURQUERY","שמור כחלק מהשאילתה הנוכחית בלבד"},
    {"CALCBUILDER_SAVECALCINFOLDER","שמור ב:"},
    {"defaultSavedLocation", "< שורש>/"},
    {"rootFolder", ""},
    {"Advanced Arithmetic", "פעולות חשבון מתקדמות"},
    {"Basic Arithmetic", "פעולות חשבון בסיסיות"},
    {"Custom",  "התאמה אישית"},
    {"Financial", "כספי"},
    {"Prior/Future Comparison", "השוואה קודמת/עתידית"},
    {"Time Frame", "מסגרת זמן"},

    {"MeasureLbl", "&מידה:"},
    {"MovingInclPreviousLbl", "&כלול קודמת"},
    {"fiscalYearLbl", "שנה פיסקלית"},
    {"calendarYearLbl", "שנה קלנדרית"},
    {"baseMeasureLbl", "מידת הבסיס:"},
    {"targetMeasureLbl", "מידת היעד:"},
    {"TimeOver", "&במשך:"},
    {"TimeIn", "&ב:"},
    {"OverTimeIn", "במשך &הזמן ב:"},

    //AGGREGATES (TIME CALC WIZARD) - START
    {"LagTitle", "עבור איזו מידה ברצונך לחשב את הערך הקודם?"},
    {"LagTimePanel", "החזר ערכים קודמים:"},
    {"LagPeriodTitle", "&מ:"},
    {"LagYearAgoLbl", "&שנה קודמת"},
    {"LagPeriodAgoLbl", "&תקופה קודמת"},
    {"LagPercentTitle", "עבור איזו מידה ברצונך לחשב הפרש אחוזים?"},
    {"LagPercentTimePanel", "חשב הפרש באחוזים על סמך ערכים:"},
    {"LagPercentPeriodTitle", "&מ:"},
    {"LagPercentYearAgoLbl", "&שנה קודמת"},
    {"LagPercentPeriodAgoLbl", "&תקופה קודמת"},
    {"LagDifferenceTitle", "עבור איזו מידה ברצונך לחשב הפרשים?"},
    {"LagDifferenceTimePanel", "חשב הפרש על סמך הערכים:"},
    {"LagDifferencePeriodTitle", "&מ:"},
    {"LagDifferenceYearAgoLbl", "&שנה קודמת"},
    {"LagDifferencePeriodAgoLbl", "&תקופה קודמת"},
    {"LeadTitle", "עבור איזו מידה ברצונך לחשב ערך עתידי?"},
    {"LeadTimePanel", "החזר ערכים:"},
    {"LeadPeriodTitle", "&מ:"},
    {"LeadYearAheadLbl", "השנה &הבאה"},
    {"LeadPeriodAheadLbl", "פרק הזמן ה&בא"},
    {"LagLevelTitle", "עבור איזו מידה ברצונך לחשב את הערך הקודם?"},
    {"LagLevelTimePanel", "החזר ערכים קודמים:"},
    {"LagLevelPeriodTitle", "&חזור ב:"},
    {"LagLevelYearAgoLbl", "&שנה קודמת"},
    {"LagLevelPeriodAgoLbl", "&תקופה קודמת"},
    {"LagPercentLevelTitle", "עבור איזו מידה ברצונך לחשב הפרש אחוזים?"},
    {"LagPercentLevelTimePanel", "חשב הפרש באחוזים על סמך ערכים:"},
    {"LagPercentLevelPeriodTitle", "&חזור ב:"},
    {"LagPercentLevelYearAgoLbl", "&שנה קודמת"},
    {"LagPercentLevelPeriodAgoLbl", "&תקופה קודמת"},
    {"LagDifferenceLevelTitle", "עבור איזו מידה ברצונך לחשב הפרשים?"},
    {"LagDifferenceLevelTimePanel", "חשב הפרש על סמך הערכים:"},
    {"LagDifferenceLevelPeriodTitle", "&חזור ב:"},
    {"LagDifferenceLevelYearAgoLbl", "&שנה קודמת"},
    {"LagDifferenceLevelPeriodAgoLbl", "&תקופה קודמת"},
    {"LeadLevelTitle", "עבור איזו מידה ברצונך לחשב ערך עתידי?"},
    {"LeadLevelTimePanel", "החזר ערכים:"},
    {"LeadLevelPeriodTitle", "&לך קדימה ב:"},
    {"LeadLevelYearAgoLbl", "&שנה קודמת"},
    {"LeadLevelPeriodAheadLbl", "פרק הזמן ה&בא"},
    {"yearToDateTitle", "עבור איזו מידה ברצונך לחשב ערכים?"},
    {"yearToDateTimePanel", "חשב את הערכים 'מתחילת השנה עד היום':"},
    {"yearToDatePeriodTitle", "האם ברצונך לחשב ערכים על סמך השנה הפיסקלית או השנה הקלנדרית?"},
    {"yearToGoBaseMeasTitle", "עבור איזו מידה ברצונך לחשב את הזמן שנותר בשנה?"},
    {"yearToGoTargetMeasTitle", "איזו מידה מכילה את ערכי היעד עבור מידה זו?"},
    {"yearToGoPeriodTitle", "האם ברצונך לחשב ערכים על סמך השנה הפיסקלית או השנה הקלנדרית?"},
    {"PeriodToDateTitle", "עבור איזו מידה ברצונך לחשב ערכים?"},
    {"PeriodToDateTimePanel", "חשב ערכי פרק זמן עד היום:"},
    {"PeriodToDateLevel", "ב&רמה:"},
    {"MovingAvgTitle", "עבור איזו מידה ברצונך לחשב את 'הממוצע הנע'?"},
    {"MovingAvgTimePanel", "חשב את 'הממוצע הנע' על סמך ערכים:"},
    {"MovingAvgPeriodTitle", "כמה פרקי זמן ברצונך לכלול ב-'ממוצע הנע'?"},
    {"MovingMinTitle", "עבור איזו מידה ברצונך לחשב את ה-'מינימום הנע'?"},
    {"MovingMinTimePanel", "חשב את ה-'מינימום הנע' על סמך הערכים:"},
    {"MovingMinPeriodTitle", "כמה פרקי זמן ברצונך לכלול ב-'מינימום הנע'?"},
    {"MovingMaxTitle", "עבור איזו מידה ברצונך לחשב את ה-'מקסימום הנע'?"},
    {"MovingMaxTimePanel", "חשב את ה-'מקסימום הנע' על סמך ערכים:"},
    {"MovingMaxPeriodTitle", "כמה פרקי זמן ברצונך לכלול ב-'מקסימום הנע'?"},
    {"MovingTotalTitle", "עבור איזו מידה ברצונך לחשב את ה-'סכום הכולל הנע'?"},
    {"MovingTotalTimePanel", "חשב את ה-'סכום הכולל הנע' על סמך ערכים:"},
    {"MovingTotalPeriodTitle", "כמה פרקי זמן ברצונך לכלול ב-'סכום הכולל הנע'?"},
    {"cumulativeTotalTitle", "עבור איזו מידה ברצונך לחשב את ה-'סכום הכולל המצטבר'?"},
    {"cumTotalDimension", "&במשך:"},
    {"cumTotalOverTimeIn", "במשך &הזמן ב:"},
    {"cumTotalHierarchy", "&ב:"},
    {"cumTotalLevel", "&ב:"},
    {"cumTotalStartDimMember", "&החל מ:"},
    {"cumTotalWithinLevel", "&רמה:"},
    {"cumTotalWithin", "בתוך:"},
    {"cumTotalWithinParent", "&אב"},
    {"cumTotalWithinTotal", "&סך הכל"},
    {"cumTotalMeasure", "&צבירה:"},
    {"AdditionLeftOp", "&הוספה:"},
    {"AdditionRightOp", "&ל:"},
    {"SubtractionLeftOp", "&ערך:"},
    {"SubtractionRightOp", "&פחות:"},
    {"MultiplicationLeftOp", "&כפול:"},
    {"MultiplicationRightOp", "&ב:"},
    {"DivisionLeftOp", "&לחלק:"},
    {"DivisionRightOp", "&ב:"},
    {"RatioLeftOp", "&יחס בין:"},
    {"RatioRightOp", "&ל:"},

    {"cumulativeTotalShortDesc", "סכום כולל מצטבר"},
    {"cumulativeTotalMediumDesc", "סכום כולל מצטבר"},
    {"cumulativeTotalLongDesc", "מחזיר את הסכום הכולל המצטבר של נתוני מידות על פני פרקי זמן בתוך כל רמה."},

    {"indexMeasure", "אינדק&ס:"},
    {"indexDimension", "&של:"},
    {"indexHierarchy", "&ב:"},
    {"indexTimeStartAt", "&מתחיל בזמן עבור:"},
    {"indexTimeStartAtMany", "מתחי&ל ב:"},
    {"indexBaseDimMemberTitle", "על &סמך {0} עבור:"},

    {"indexBaseDimMemberDefTitle", "&על סמך:"},
    {"indexBaseDimMemberFor", "&עבור:"},
    {"PercentMarkupLeftOp", "&שינוי באחוזים של:"},
    {"PercentMarkupRightOp", "&מ:"},
    {"PercentVarianceLeftOp", "מי&דת הבסיס:"},
    {"PercentVarianceRightOp", "מ&ידת היעד:"},
    {"rankDimension", "&דירוג:"},
    {"rankHierarchy", "&ב:"},
    {"rankLevel", "&ב:"},
    {"rankMeasure", "&על סמך:"},
    {"rankOrder", "&סדר:"},
    {"rankWithin", "בתוך:"},
    {"rankWithinLevel", "&רמה"},
    {"rankWithinParent", "&אב"},
    {"rankWithinTotal", "&סך הכל"},
    {"rankAscending", "מהנמוך ביותר לגבוה ביותר"},
    {"rankDescending", "מהגבוה ביותר לנמוך ביותר"},
    {"shareMeasName", "חל&ק מתוך:"},
    {"shareDimension", "עב&ור:"},
    {"shareDimensionMember", "עב&ור:"},
    {"shareHierarchy", "&ב:"},
    {"shareRelativeTo", "כאחוז מתוך:"},
    {"shareTotal", "&סכום כולל"},
    {"shareParent", "&אב"},
    {"shareLevel", "&רמה:"},
    {"shareMember", "&איבר:"},
    {"VarianceLeftOp", "מי&דת הבסיס:"},
    {"VarianceRightOp", "מ&ידת היעד:"},
    {"allLevels", "כל הרמות"},
    {"listHierarchy", "רשימה"},

    //AGGREGATES - END

    {"CustomShortDesc", "התאמה אישית"},
    {"CustomMediumDesc", "התאמה אישית"},
    {"CustomLongDesc", "יוצר חישוב מהתחלה על ידי בחירת פריטים או פונקציות, או על ידי הקלדת הנוסחה."},

    {"LagShortDesc", "ערך קודם"},
    {"LagMediumDesc", "ערך קודם"},
    {"LagLongDesc", "מחזיר ערך מידה מפרק זמן קודם."},

    {"LagDifferenceShortDesc", "הפרש מפרק זמן קודם"},
    {"LagDifferenceMediumDesc", "הפרש מפרק זמן קודם"},
    {"LagDifferenceLongDesc", "מחזיר את ההפרש בין הערך הנוכחי של מידה והערך של אותה מידה בפרק זמן קודם."},

    {"LagPercentShortDesc", "הפרש באחוזים מפרק זמן קודם"},
    {"LagPercentMediumDesc", "הפרש באחוזים מפרק זמן קודם"},
    {"LagPercentLongDesc", "מחזיר את ההפרש באחוזים בין הערך הנוכחי של מידה והערך של אותה מידה בפרק זמן קודם."},
    {"LeadShortDesc", "ערך עתידי"},
    {"LeadMediumDesc", "ערך עתידי"},
    {"LeadLongDesc", "מחזיר את הערך של פריט לפרק זמן עתידי."},
    {"LagLevelShortDesc", "ערך קודם"},
    {"LagLevelMediumDesc", "ערך קודם"},
    {"LagLevelLongDesc", "מחזיר ערך מידה מפרק זמן קודם."},
    {"LagDifferenceLevelShortDesc", "הפרש מפרק זמן קודם"},
    {"LagDifferenceLevelMediumDesc", "הפרש מפרק זמן קודם"},
    {"LagDifferenceLevelLongDesc", "מחזיר את ההפרש בין הערך הנוכחי של מידה והערך של אותה מידה בפרק זמן קודם."},

    {"LagPercentLevelShortDesc", "הפרש באחוזים מפרק זמן קודם"},
    {"LagPercentLevelMediumDesc", "הפרש באחוזים מפרק זמן קודם"},
    {"LagPercentLevelLongDesc", "מחזיר את ההפרש באחוזים בין הערך הנוכחי של מידה והערך של אותה מידה בפרק זמן קודם."},
    {"LeadLevelShortDesc", "ערך עתידי"},
    {"LeadLevelMediumDesc", "ערך עתידי"},
    {"LeadLevelLongDesc", "מחזיר את הערך של פריט לפרק זמן עתידי."},
    {"PeriodToDateShortDesc", "פרק זמן עד היום"},
    {"PeriodToDateMediumDesc", "פרק זמן עד היום"},
    {"PeriodToDateLongDesc", "מסכם נתוני מידות על פני פרקי זמן, כדי ליצור נתוני מידות מצטברים."},

    {"YearToDateShortDesc", "מתחילת השנה עד היום"},
    {"YearToDateMediumDesc", "מתחילת השנה עד היום"},
    {"YearToDateLongDesc", "מסכם נתוני מידות על פני פרקי זמן, כדי ליצור נתוני מידות מצטברים."},

    {"YearToGoShortDesc", "זמן שנותר בשנה"},
    {"YearToGoMediumDesc", "זמן שנותר בשנה"},
    {"YearToGoLongDesc", "מחשב את ההפרש בין הערך 'מתחילת השנה עד היום' לבין ערך יעד השנה."},

    {"MovingAverageShortDesc", "ממוצע נע"},
    {"MovingAverageMediumDesc", "ממוצע נע"},
    {"MovingAverageLongDesc", "מחזיר את הערך הממוצע של מידה על פני פרקי זמן רציפים."},

    {"MovingMinimumShortDesc", "מינימום נע"},
    {"MovingMinimumMediumDesc", "מינימום נע"},
    {"MovingMinimumLongDesc", "מחזיר את הערך המזערי של מידה על פני פרקי זמן רציפים."},

    {"MovingMaximumShortDesc", "מקסימום נע"},
    {"MovingMaximumMediumDesc", "מקסימום נע"},
    {"MovingMaximumLongDesc", "מחזיר את הערך המרבי של מידה על פני פרקי זמן רציפים."},

    {"MovingTotalShortDesc", "סכום כולל נע"},
    {"MovingTotalMediumDesc", "סכום כולל נע"},
    {"MovingTotalLongDesc", "מחזיר את הסיכום של מידה על פני פרקי זמן רציפים."},

    {"timeCalcPeriods", "פרקי זמן"},
    {"timeCalcPeriodsAgo", "תקופות קודמות"},
    {"timeCalcPeriodsAhead", "פרקי הזמן הבאים"},
    {"timeCalcDay", "יום"},
    {"timeCalcWeek", "שבוע"},
    {"timeCalcMonth", "חודש"},
    {"timeCalcQuarter", "רבעון"},
    {"timeCalcYear", "שנה"},

    {"Addition", "+"},
    {"AdditionShortDesc", "חיבור"},
    {"AdditionMediumDesc", "חיבור"},
    {"AdditionLongDesc", "מחבר שתי מידות, או מידה ומספר."},

    {"Division", "/"},
    {"DivisionShortDesc", "חילוק"},
    {"DivisionMediumDesc", "חילוק"},
    {"DivisionLongDesc", "מחלק שתי מידות, או מידה ומספר."},

    {"Multiplication", "*"},
    {"MultiplicationShortDesc", "כפל"},
    {"MultiplicationMediumDesc", "כפל"},
    {"MultiplicationLongDesc", "כופל שתי מידות, או מידה ומספר."},

    {"Subtraction", "-"},
    {"SubtractionShortDesc", "חיסור"},
    {"SubtractionMediumDesc", "חיסור"},
    {"SubtractionLongDesc", "מחסיר שתי מידות, או מידה ומספר."},

    {"RatioShortDesc", "יחס"},
    {"RatioMediumDesc", "יחס"},
    {"RatioLongDesc", "מחלק מידה במידה אחרת."},
    {"DifferenceShortDesc", "הפרש"},
    {"DifferenceMediumDesc", "הפרש"},
    {"DifferenceLongDesc", "מחשב את ההפרש בין שני פריטים."},

    {"IndexShortDesc", "אינדקס"},
    {"IndexMediumDesc", "אינדקס"},
    {"IndexLongDesc", "מחזיר את היחס באחוזים של ערך מידה לערך ההתחלתי של אותה מידה."},
    {"PercentDiffShortDesc", "הפרש באחוזים"},
    {"PercentDiffMediumDesc", "הפרש באחוזים"},
    {"PercentDiffLongDesc", "מחשב את ההפרש באחוזים בין שני פריטים."},

    {"PercentMarkupShortDesc", "שינוי באחוזים"},
    {"PercentMarkupMediumDesc", "שינוי באחוזים"},
    {"PercentMarkupLongDesc", "מחזיר את השינוי באחוזים בין שתי מידות."},

    {"PercentVarianceShortDesc", "שונות באחוזים"},
    {"PercentVarianceMediumDesc", "שונות באחוזים"},
    {"PercentVarianceLongDesc", "מחזיר את ההפרש באחוזים בין שתי מידות."},

    {"RankShortDesc", "דירוג"},
    {"RankMediumDesc", "דירוג"},
    {"RankLongDesc", "מחזיר את ערך הדירוג המספרי של כל איבר ממד בהתבסס על ערך המידה שצוינה."},

    {"ShareShortDesc", "שיתוף"},
    {"ShareMediumDesc", "שיתוף"},
    {"ShareLongDesc", "מחזיר את היחס בין ערך מידה והערך של אותה מידה באיבר או ברמה של ממד אחר."},

    {"VarianceShortDesc", "שונות"},
    {"VarianceMediumDesc", "שונות"},
    {"VarianceLongDesc", "מחזיר את ההפרש בין שתי מידות."},

    {"NPVShortDesc", "ערך נוכחי נקי"},
    {"NPVMediumDesc", "ערך נוכחי נקי"},
    {"NPVLongDesc", "מחשב את הערך הנוכחי הנקי של סדרת ערכים של תזרים מזומנים.\n\nאינו נתמך כרגע."},

    {"IRRShortDesc", "שיעור תשואה פנימי"},
    {"IRRMediumDesc", "שיעור תשואה פנימי"},
    {"IRRLongDesc", "מחשב את שיעור התשואה הפנימי המקושר לסדרה של ערכי תזרים מזומנים. \n\nאינו נתמך כרגע."},

    {"DeprDeclShortDesc", "פחת לפי היתרה"},
    {"DeprDeclMediumDesc", "פחת לפי היתרה"},
    {"DeprDeclLongDesc", "מחשב את הוצאות הפחת עבור סדרה של נכסים בשיטת 'פחת לפי היתרה'. \n\nאינו נתמך כרגע."},

    {"DeprStShortDesc", "פחת שווה"},
    {"DeprStMediumDesc", "פחת שווה"},
    {"DeprStLongDesc", "מחשב את הוצאות הפחת עבור סדרה של נכסים בשיטת 'פחת שווה'. \n\nאינו נתמך כרגע."},

    {"DeprCombShortDesc", "שילוב פחת"},
    {"DeprCombMediumDesc", "שילוב פחת"},
    {"DeprCombLongDesc", "מחשב את הוצאות הפחת עבור סדרה של נכסים תוך שילוב של 'פחת לפי היתרה' ו-'פחת שווה'.\n\nאינו נתמך כרגע."},

    {"DeprSoydShortDesc", "פחת לפי סכום ספרות"},
    {"DeprSoydMediumDesc", "פחת לפי סכום ספרות"},
    {"DeprSoydLongDesc", "מחשב את הוצאות הפחת עבור סדרה של נכסים בשיטת 'פחת לפי סכום ספרות'. \n\nאינו נתמך כרגע."},

    {"GrowthRateShortDesc", "שיעור צמיחה"},
    {"GrowthRateMediumDesc", "שיעור צמיחה"},
    {"GrowthRateLongDesc", "מחזיר את שיעור הצמיחה המשולב לאורך זמן. \n\nאינו נתמך כרגע."},

    {"AggregateShortDesc","צבירה מותאמת אישית"},
    {"AggregateMediumDesc","צבירה מותאמת אישית"},
    {"AggregateLongDesc","יוצר שלב צבירה מותאם אישית."},

    {"TotalShortDesc", "סך הכל"},
    {"TotalMediumDesc", "סך הכל"},
    {"TotalLongDesc", "סכום כולל של כל הערכים של ביטוי."},

    {"AverageShortDesc", "ממוצע"},
    {"AverageMediumDesc", "ממוצע"},
    {"AverageLongDesc", "ממוצע של כל הערכים של ביטוי."},

    {"MinimumShortDesc", "מינימום"},
    {"MinimumMediumDesc", "מינימום"},
    {"MinimumLongDesc", "ערך קטן יותר של הביטויים."},

    {"MaximumShortDesc", "מקסימום"},
    {"MaximumMediumDesc", "מקסימום"},
    {"MaximumLongDesc", "ערך גדול יותר של הביטויים."},

    {"CountShortDesc", "מספר"},
    {"CountMediumDesc", "מספר"},
    {"CountLongDesc", "מספר הערכים של ביטוי."},

    {"PercentOfTotalShortDesc", "אחוז מהסכום הכולל"},
    {"PercentOfTotalMediumDesc", "אחוז מהסכום הכולל"},
    {"PercentOfTotalLongDesc", "מחשב את האחוז מהסכום הכולל עבור כל ערך בביטוי."}


  };
  /**
   * Called by ListResourceBundle when its lookup table is first needed. Values come back exactly
   * as stored, so placeholders such as {0} and doubled single quotes are left for the caller to
   * process. In java.text.MessageFormat, for example, {0} takes the first argument and '' yields
   * one literal quote.
   */
  public Object[][] getContents()
  {
    // No copy is made, so each call returns the same array object that the static field holds.
    return m_resources;
  }
}
