/*
 * Supplies the Finnish texts for the calculation client as a ListResourceBundle: one static table
 * of key/value pairs that getContents hands to the JDK bundle code, which builds its lookup map
 * from it. Public constants give code the keys it needs: BIB-prefixed error codes built from one
 * shared prefix, keys for three number-format type and pattern pairs, and the tag values the
 * format-type entries hold. The table writes its error keys as literals, which must match the
 * values the constants derive. Most other entries are wizard, dialog, calculator and template
 * labels, plus short, medium and long descriptions of calculation types.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * <p/>
 * CalculationClientBundle_fi is the resource bundle that contains
 * translatable resources in the Finnish locale utilized by the calculation
 * client classes.
 */
public class CalculationClientBundle_fi extends ListResourceBundle
{
  // free form text for number format type
  public static final String NUMBER_FORMAT_TYPE_OEO           = "OEO";
  /**
   * Like every String constant in this class, this is a compile-time constant. A class in another
   * file that reads it gets the literal copied into its own compiled code, so changing the value
   * means recompiling those readers as well as this bundle. The same holds for the prefix, the
   * error codes and the format keys below.
   */
  public static final String NUMBER_FORMAT_TYPE_ORACLE        = "Oracle";
  /**
   * This is the value stored under all three format-type keys in m_resources, so looking up
   * PercentNumFmtType, DefaultNumFmtType or CurrencyNumFmtType in this locale returns this
   * constant's text. The array reaches it through the class-qualified name rather than a repeated
   * literal, so changing the value here moves all three entries together.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS       = "BIBeans";

  /**
   * This is the shared prefix for every error code below: BIB_EXCEPTION + "15000" evaluates to
   * "BIB-15000", the literal key of the first pair in m_resources. The array spells those keys out
   * instead of reusing the EXC_ constants, so this prefix and the array keys must change together,
   * or every code stops finding its message. Because a constant joined to a literal is still a
   * compile-time constant, each EXC_ value can serve as a case label in a switch on a String.
   */
  public final static String BIB_EXCEPTION = "BIB-";

  // error codes that reference all of the following
  // error messages:
  public final static String EXC_METADATAMANAGER_NOT_SET       = BIB_EXCEPTION + "15000";
  /**
   * Evaluates to "BIB-15001". Its Finnish message says that no Persistence connection has been set
   * for the MetadataManager object. Like the message for 15000, it has no placeholder, so it reads
   * the same whatever object led to it.
   */
  public final static String EXC_PERSISTENCE_NOT_SET           = BIB_EXCEPTION + "15001";
  /**
   * Evaluates to "BIB-15002". The message says a calculation step cannot be fetched from the given
   * MetadataManager object. The codes rise by one from 15000 to 15033 with no gaps, and each has a
   * matching "BIB-" pair in m_resources, this one included.
   */
  public final static String EXC_CALCSTEP_NOT_FOUND            = BIB_EXCEPTION + "15002";
  /**
   * Evaluates to "BIB-15003". The message says the QueryContext object has not been set. The code
   * string is itself the lookup key, so a wrong digit either here or in the array key makes
   * ResourceBundle.getString throw MissingResourceException once any parent bundles are also
   * searched without a match.
   */
  public final static String EXC_QUERYCONTEXT_NOT_SET          = BIB_EXCEPTION + "15003";
  /**
   * Evaluates to "BIB-15004". The message reports that the ObjectNode object tied to the
   * calculation could not be fetched. Compare 15007, whose message concerns the ObjectNode tied to
   * a given calculation XML rather than to the calculation itself.
   */
  public final static String EXC_OBJECTNODE_NOT_CREATED        = BIB_EXCEPTION + "15004";
  /**
   * Evaluates to "BIB-15005". The message says XML code could not be obtained from the
   * calculation's ObjectNode object. This is the reverse direction of 15007, where the node is
   * sought from the XML.
   */
  public final static String EXC_XML_NOT_LOADED                = BIB_EXCEPTION + "15005";
  /**
   * Evaluates to "BIB-15006". The message says the XML string was empty or had zero length. The
   * text names only those two cases and has no placeholder for the string itself.
   */
  public final static String EXC_XML_INVALID                   = BIB_EXCEPTION + "15006";
  /**
   * Evaluates to "BIB-15007". The message says the ObjectNode linked to the specified calculation
   * XML could not be retrieved. Together with 15004 (node from calculation) and 15005 (XML from
   * node), it covers the three lookups between calculation, node and XML.
   */
  public final static String EXC_OBJECTNODE_XML_INVALID        = BIB_EXCEPTION + "15007";
  /**
   * Evaluates to "BIB-15008". The message says the specified look and feel could not be applied.
   * Like all the Finnish text in this file, it is written with backslash-u escapes. The Java
   * compiler turns these into characters before parsing, so the file compiles to the same strings
   * under any ASCII-compatible source encoding, and new text keeps that property only if written
   * the same way.
   */
  public final static String EXC_LOOKANDFEEL_NOT_APPLIED       = BIB_EXCEPTION + "15008";
  /**
   * Evaluates to "BIB-15009". The message says the custom measure could not be saved to the
   * specified folder. It pairs with 15010, where creating the measure fails rather than saving it,
   * and with 15011, where finding the folder fails.
   */
  public final static String EXC_CUSTOMMEASURE_NOT_SAVED       = BIB_EXCEPTION + "15009";
  /**
   * Evaluates to "BIB-15010". The message says a custom measure could not be created for the
   * specified calculation step. The step is referred to only as the specified one, with no
   * placeholder to show which.
   */
  public final static String EXC_CUSTOMMEASURE_NOT_CREATED     = BIB_EXCEPTION + "15010";
  /**
   * Evaluates to "BIB-15011". The message says the folder could not be fetched from the
   * calculation step. The message has no placeholder, so it cannot carry the folder's name or
   * path.
   */
  public final static String EXC_FOLDER_NOT_FOUND              = BIB_EXCEPTION + "15011";
  /**
   * Evaluates to "BIB-15012". The message says an undefined calculation cannot be edited. Whatever
   * the constant's name suggests, what a user reads is only the array text stored under BIB-15012.
   */
  public final static String EXC_CALCSTEP_NOT_SET              = BIB_EXCEPTION + "15012";
  /**
   * Evaluates to "BIB-15013". The message is just "unexpected error", with no detail and no
   * placeholder, so the text itself conveys nothing about the cause.
   */
  public final static String EXC_UNEXPECTED_ERROR              = BIB_EXCEPTION + "15013";
  /**
   * Evaluates to "BIB-15014". The message says the measure operand cannot be updated. Compare
   * 15017, whose text covers an operand that is invalid or missing rather than one that cannot be
   * changed.
   */
  public final static String EXC_BAD_MEASURE_OPERAND           = BIB_EXCEPTION + "15014";
  /**
   * Evaluates to "BIB-15015". The message says no acceptable time dimension was found. It uses the
   * same word for dimension as dialog labels such as tblHdrLblDimension, so the error wording
   * matches the screens.
   */
  public final static String EXC_BAD_TIME_DIMENSION            = BIB_EXCEPTION + "15015";
  /**
   * Evaluates to "BIB-15016". The message says initializing the calculation panel with data did
   * not succeed. It has no placeholder, so it identifies neither the panel nor the data.
   */
  public final static String EXC_INITIALIZE_STEPVIEW_DATA      = BIB_EXCEPTION + "15016";
  /**
   * Evaluates to "BIB-15017". The message says the specified operand is invalid or cannot be
   * found. One text covers both cases, so a reader cannot tell from it which one occurred.
   */
  public final static String EXC_BAD_OPERAND                   = BIB_EXCEPTION + "15017";
  /**
   * Evaluates to "BIB-15018". The message says division by zero is not possible. The same Finnish
   * sentence is also stored under the separate key CALCBUILDER_CALCULATORDIVBYZERO. The two
   * entries are independent, so editing one leaves the other unchanged.
   */
  public final static String EXC_DIVIDE_BY_ZERO                = BIB_EXCEPTION + "15018";
  /**
   * Evaluates to "BIB-15019". This is the first message with a placeholder: "{0} already exists.
   * Do you want to replace it?" The string returned by getString still contains the literal {0},
   * and filling it in with the existing item's name is left to the caller.
   */
  public final static String EXC_OVERWRITE_CALCULATION         = BIB_EXCEPTION + "15019";
  /**
   * Evaluates to "BIB-15020". The message says the calculation cannot be saved under the name {0}
   * because that name is used within the calculation. The text is split across two literals joined
   * with +. The compiler folds them into one constant, and the only space between them is the one
   * written at the start of the second part.
   */
  public final static String EXC_CIRCULAR_REFERENCE            = BIB_EXCEPTION + "15020";
  /**
   * Evaluates to "BIB-15021". The message says the calculation name must not contain any of the
   * following characters, then {0}. The list of forbidden characters is not in the bundle, so
   * argument 0 has to carry it.
   */
  public final static String EXC_INVALID_NAME                  = BIB_EXCEPTION + "15021";
  /**
   * Evaluates to "BIB-15022". The message says the calculation name must not be empty. It has no
   * placeholder, unlike 15021, and the two codes split the invalid-name case into bad characters
   * and an empty name.
   */
  public final static String EXC_INVALID_NAME_NULL             = BIB_EXCEPTION + "15022";
  /**
   * Evaluates to "BIB-15023". The message says a calculation cannot be created or edited because
   * the query has no numeric measures, then asks the user to change the query so that it has some.
   * It is built from two literals joined with +, with the separating space at the end of the
   * first.
   */
  public final static String EXC_NO_MEASURES_AVAILABLE         = BIB_EXCEPTION + "15023";
  /**
   * Evaluates to "BIB-15024". The message says the calculation whose name is {0} cannot be loaded
   * correctly, so argument 0 is the name. With 15025 and 15026, it forms a family of load failures
   * that differ only in what identifies the calculation.
   */
  public final static String EXC_LOAD_CALC_NAME               = BIB_EXCEPTION + "15024";
  /**
   * Evaluates to "BIB-15025". This is the same load-failure message as its neighbours, but nothing
   * identifies the calculation and the text has no placeholder.
   */
  public final static String EXC_LOAD_CALC                    = BIB_EXCEPTION + "15025";
  /**
   * Evaluates to "BIB-15026". The message says the calculation whose ID is {0} cannot be loaded
   * correctly. Argument 0 is the identifier here, where 15024 takes the name.
   */
  public final static String EXC_LOAD_CALC_ID                 = BIB_EXCEPTION + "15026";
  /**
   * Evaluates to "BIB-15027". The message says the specified measures are invalid, followed by {0}
   * and a full stop. Argument 0 fills the slot where the offending measures are named, as one
   * piece of text.
   */
  public final static String EXC_INVALID_MEASURE               = BIB_EXCEPTION + "15027";
  /**
   * Evaluates to "BIB-15028". The message says the specified member is invalid, followed by {0}.
   * It mirrors 15027, but for a single member.
   */
  public final static String EXC_INVALID_MEMBER                = BIB_EXCEPTION + "15028";
  /**
   * Evaluates to "BIB-15029". The message says a dimension-based calculated member cannot be
   * created for the specified calculation step. This opens the run of messages 15029 to 15033
   * about calculated members.
   */
  public final static String EXC_CALCMEMBER_NOT_CREATED        = BIB_EXCEPTION + "15029";
  /**
   * Evaluates to "BIB-15030". The message says the dimension-based calculated member cannot be
   * evaluated for the specified calculation step. Its wording otherwise matches 15029 and 15032,
   * differing only in the action that failed.
   */
  public final static String EXC_CALCMEMBER_NOT_EVALUATED      = BIB_EXCEPTION + "15030";
  /**
   * Evaluates to "BIB-15031". The message says one or more steps of the calculated member are
   * invalid. It names neither the steps nor how many there are.
   */
  public final static String EXC_CALCMEMBER_INVALID_STEP       = BIB_EXCEPTION + "15031";
  /**
   * Evaluates to "BIB-15032". The message says the dimension-based calculated member cannot be
   * saved in the specified calculation step. With 15029 and 15030, it completes the create,
   * evaluate and save failures.
   */
  public final static String EXC_CALCMEMBER_NOT_SAVED          = BIB_EXCEPTION + "15032";
  /**
   * Evaluates to "BIB-15033", the last code. The message says an evaluator object instance could
   * not be created for the calculated member. A new code would take 15034 and needs both a
   * constant here and a literal "BIB-15034" pair in m_resources.
   */
  public final static String EXC_CALCMEMBER_STEPEVALUATOR      = BIB_EXCEPTION + "15033";


  // number format utility / dialog keys
  // Percentage number format
  public final static String PERCENT_NUMBER_FORMAT_TYPE        = "PercentNumFmtType";
  /**
   * This is the key "PercentNumFmtStr", which maps in m_resources to the pattern "999G990D99V99%".
   * The bundle stores and returns the pattern as plain text without interpreting it. Its companion
   * key PERCENT_NUMBER_FORMAT_TYPE maps to the NUMBER_FORMAT_TYPE_BIBEANS value.
   */
  public final static String PERCENT_NUMBER_FORMAT_STRING      = "PercentNumFmtStr";
  // Default number format
  public final static String DEFAULT_NUMBER_FORMAT_TYPE        = "DefaultNumFmtType";
  /**
   * This is the key "DefaultNumFmtStr", which maps to "999G990D99". The percent pattern is this
   * string with "V99%" appended, and the currency pattern is this string with a leading "L". A
   * change here that should carry over must be repeated by hand in those two entries.
   */
  public final static String DEFAULT_NUMBER_FORMAT_STRING      = "DefaultNumFmtStr";
  // Currency number format
  public final static String CURRENCY_NUMBER_FORMAT_TYPE       = "CurrencyNumFmtType";
  /**
   * This is the key "CurrencyNumFmtStr", which maps to "L999G990D99". Its companion type key also
   * maps to the NUMBER_FORMAT_TYPE_BIBEANS value. Editing the pattern here changes only what this
   * Finnish class returns, and lookups served by other locale bundles are not affected.
   */
  public final static String CURRENCY_NUMBER_FORMAT_STRING     = "CurrencyNumFmtStr";


  // Key value pairs: first value is the key to map to a longer string
  // utilized in various spots throughout the Calculation Builder dialogs:
  // Second value is the long, actual string
  //
  final static Object[][] m_resources =
  {
      {
          "BIB-15000",
          "MetadataManager-ominaisuutta ei ole m\u00E4\u00E4ritetty."},
      {
          "BIB-15001",
          "Persistence-yhteytt\u00E4 ei ole m\u00E4\u00E4ritetty MetadataManager-objektille."},
      {
          "BIB-15002",
          "Laskentavaihetta ei voi hakea m\u00E4\u00E4ritetyst\u00E4 MetadataManager-objektista."},
      {
          "BIB-15003",
          "QueryContext-objektia ei ole m\u00E4\u00E4ritetty."},
      {
          "BIB-15004",
          "Laskutoimitukseen liittyv\u00E4\u00E4 ObjectNode-objektia ei voitu hakea."},
      {
          "BIB-15005",
          "XML-koodia ei voitu hakea laskutoimituksen ObjectNode-objektista."},
      {
          "BIB-15006",
          "XML-merkkijono oli tyhj\u00E4 tai sen pituus oli nolla."},
      {
          "BIB-15007",
          "M\u00E4\u00E4ritettyyn laskutoimituksen XML-koodiin liittyv\u00E4\u00E4 ObjectNode-objektia ei voitu hakea."},
      {
          "BIB-15008",
          "M\u00E4\u00E4ritetty\u00E4 k\u00E4ytt\u00F6tuntumaa ei voitu ottaa k\u00E4ytt\u00F6\u00F6n."},
      {
          "BIB-15009",
          "R\u00E4\u00E4t\u00E4l\u00F6ity\u00E4 mittaria ei voitu tallentaa m\u00E4\u00E4ritettyyn kansioon."},
      {
          "BIB-15010",
          "R\u00E4\u00E4t\u00E4l\u00F6ity\u00E4 mittaria ei voitu luoda m\u00E4\u00E4ritetylle laskentavaiheelle."},
      {
          "BIB-15011",
          "Kansiota ei voitu hakea laskentavaiheesta."},
      {
          "BIB-15012",
          "M\u00E4\u00E4ritt\u00E4m\u00E4t\u00F6nt\u00E4 laskutoimitusta ei voi muokata."},
      {
          "BIB-15013",
          "Odottamaton virhe."},
      {
          "BIB-15014",
          "Mittarin operandia ei voi p\u00E4ivitt\u00E4\u00E4."},
      {
          "BIB-15015",
          "Hyv\u00E4ksytt\u00E4v\u00E4\u00E4 ajan dimensiota ei l\u00F6ytynyt."},
      {
          "BIB-15016",
          "Laskentapaneelin alustus ei onnistunut tiedoilla."},
      {
          "BIB-15017",
          "M\u00E4\u00E4ritetty operandi on virheellinen, tai sit\u00E4 ei l\u00F6ydy."},
      {
          "BIB-15018",
          "Nollalla ei voi jakaa."},
      {
          "BIB-15019",
          "{0} on jo olemassa. Haluatko korvata sen?"},
      {
          "BIB-15020",
          "Laskutoimitusta ei voi tallentaa nimell\u00E4 {0}," +
              " sill\u00E4 nime\u00E4 k\u00E4ytet\u00E4\u00E4n laskutoimituksessa."
      },
      {
          "BIB-15021",
          "Laskutoimituksen nimess\u00E4 ei saa olla mit\u00E4\u00E4n seuraavista merkeist\u00E4: {0}"},
      {
          "BIB-15022",
          "Laskutoimituksen nimi ei saa olla tyhj\u00E4."},
      {
          "BIB-15023",
          "Laskutoimitusta ei voi luoda tai muokata, sill\u00E4 kyselyss\u00E4 ei ole numeerisia mittareita. " +
              "Muokkaa kysely\u00E4 siten, ett\u00E4 siin\u00E4 on numeerisia mittareita."
      },
      {
          "BIB-15024",
          "Laskutoimitusta, jonka nimi on {0}, ei voi ladata oikein."},
      {
          "BIB-15025", "Laskutoimitusta ei voi ladata oikein."
      },
      {
          "BIB-15026", "Laskutoimitusta, jonka tunnus on {0}, ei voi ladata oikein."
      },
      {
          "BIB-15027", "M\u00E4\u00E4ritetyt mitat ovat virheellisi\u00E4: {0}."
      },
      {
          "BIB-15028", "M\u00E4\u00E4ritetty j\u00E4sen on virheellinen: {0}."
      },
      {
          "BIB-15029",
          "Dimensioihin perustuvaa laskettua j\u00E4sent\u00E4 ei voi luoda m\u00E4\u00E4ritetylle laskentavaiheelle."},
      {
          "BIB-15030",
          "Dimensioihin perustuvaa laskettua j\u00E4sent\u00E4 ei voi arvioida m\u00E4\u00E4ritetylle laskentavaiheelle"},
      {
          "BIB-15031", "Yksi tai useampi lasketun j\u00E4senen vaihe on virheellinen."
      },
      {
          "BIB-15032",
          "Dimensioihin perustuvaa laskettua j\u00E4sent\u00E4 ei voi tallentaa m\u00E4\u00E4ritetyss\u00E4 laskentavaiheessa."},
      {
          "BIB-15033",
          "Arviointiohjelman objektin instanssia ei voitu luoda lasketulle j\u00E4senelle."
      },

      // ------------------------------------
      // Number format type / format strings
      // ------------------------------------
      //
      // Percent Number Format: "999G990D99V99%"
      //
      {
          CalculationClientBundle_fi.PERCENT_NUMBER_FORMAT_TYPE,
          CalculationClientBundle_fi.NUMBER_FORMAT_TYPE_BIBEANS
      },
      {
          CalculationClientBundle_fi.PERCENT_NUMBER_FORMAT_STRING,
          "999G990D99V99%"
      },

      // General Number Format
      {
          CalculationClientBundle_fi.DEFAULT_NUMBER_FORMAT_TYPE,
          CalculationClientBundle_fi.NUMBER_FORMAT_TYPE_BIBEANS
      },
      {
          CalculationClientBundle_fi.DEFAULT_NUMBER_FORMAT_STRING,
          "999G990D99"
      },

      // Currency Number Format
      {
          CalculationClientBundle_fi.CURRENCY_NUMBER_FORMAT_TYPE,
          CalculationClientBundle_fi.NUMBER_FORMAT_TYPE_BIBEANS
      },
      {
          CalculationClientBundle_fi.CURRENCY_NUMBER_FORMAT_STRING,
          "L999G990D99"
      },

      // Generic strings
      {"defaultWizardTitle", "Ohjattu laskutoimitusten luonti"},
      {"defaultCalcMemberWizardTitle", "Ohjattu lasketun j\u00E4senen luonti"},
      {"btnOK", "OK"},
      {"btnApply", "K\u00E4yt\u00E4"},
      {"btnCancel", "Peruuta"},
      {"btnHelp", "Ohje"},
      {"btnClose", "Sulje"},
      {"btnYes", "Kyll\u00E4"},
      {"btnNo", "Ei"},
      {"btnMultiMeas", "Useita mittareita..."},

      {"btnOptions", "&Valinnat..."},
      {"btnBrowse", "&Selaa..."},

      {"btnNext", "Seuraava"},
      {"btnBack", "Takaisin"},
      {"btnFinish", "Valmis"},

      {"tblHdrLblDimension", "Dimensio"},
      {"tblHdrLblDescription", "Kuvaus"},


      // Choose dim / hier / level dialog
      {"titleChooseDim", "Dimension valinta"},
      {"descriptionChooseDim", "Valitse dimensio, johon haluat lis\u00E4t\u00E4 laskutoimituksen."},
      {"tblHdrLblHierarchy", "Hierarkia"},
      {"tblHdrLblHierarchyDesc", "Kuvaus"},
      {"titleChooseHierarchy", "Hierarkian valinta"},
      {
          "descriptionChooseHierarchy", "Valitse hierarkia, johon haluat laskutoimituksen perustuvan."
      },
      {"tblHdrLblLevel", "Taso"},
      {"tblHdrLblLevelDesc", "Kuvaus"},
      {"titleChooseLevel", "Tason valinta"},
      {
          "descriptionChooseLevel", "Valitse taso, johon haluat laskutoimituksen perustuvan."
      },
      {"tblHdrLblFunction", "Funktio"},
      {"titleChooseFunction", "Funktion valinta"},
      {
          "descriptionChooseFunction",
          "Valitse funktio, jonka haluat lis\u00E4t\u00E4 r\u00E4\u00E4t\u00E4l\u00F6ityyn lausekkeeseen."
      },


      // Calculation builder - Introductory welcome strings
      {
          "CALCBUILDER_WELCOMETITLE",
          "Tervetuloa k\u00E4ytt\u00E4m\u00E4\u00E4n ohjattua laskutoimitusten luontia"
      },
      {
          "CALCBUILDER_WELCOMEINFO",
          "T\u00E4m\u00E4n Builder-ohjelman avulla voit luoda laskutoimituksia. " +
              "Kun olet luonut laskutoimituksen, voit k\u00E4ytt\u00E4\u00E4 sit\u00E4 samoin kuin " +
              "mit\u00E4 tahansa alkiota. Voit esimerkiksi n\u00E4ytt\u00E4\u00E4 sen taulukossa, " +
              "matriisissa tai diagrammissa."
      },
      {
          "CALCBUILDER_WELCOMESTEP1",
          "Vaihe 1 - Anna laskutoimitukselle nimi ja valitse laskutoimituksen tyyppi."},
      {
          "CALCBUILDER_WELCOMESTEP2",
          "Vaihe 2 - M\u00E4\u00E4rit\u00E4 laskutoimitus valitsemalla alkiot ja sy\u00F6tt\u00E4m\u00E4ll\u00E4 arvot."},
      {
          "CALCBUILDER_WELCOMESTEP3", "Vaihe 3 - Valitse laskutoimituksen tallennuspaikka."
      },
      {
          "CALCBUILDER_WELCOMESTEP4", "Vaihde 4 - Lis\u00E4\u00E4 laskutoimitus hierarkioihin."
      },

      {
          "CALCMEMBERBUILDER_WELCOMETITLE",
          "Tervetuloa k\u00E4ytt\u00E4m\u00E4\u00E4n ohjattua lasketun j\u00E4senen luontia"
      },
      {
          "CALCMEMBERBUILDER_WELCOMEINFO",
          "T\u00E4m\u00E4n Builder-ohjelman avulla voit luoda laskettuja j\u00E4seni\u00E4. " +
              "Kun olet luonut lasketun j\u00E4senen, voit k\u00E4ytt\u00E4\u00E4 sit\u00E4 samoin kuin " +
              "mit\u00E4 tahansa dimension j\u00E4sent\u00E4. Voit esimerkiksi n\u00E4ytt\u00E4\u00E4 " +
              "sen taulukossa, matriisissa tai diagrammissa."
      },
      {
          "CALCMEMBERBUILDER_WELCOMESTEP1",
          "Vaihe 1 - Valitse dimension j\u00E4senet, jotka m\u00E4\u00E4ritt\u00E4v\u00E4t lasketun j\u00E4senen."
      },
      {
          "CALCMEMBERBUILDER_WELCOMESTEP2",
          "Vaihe 2 - M\u00E4\u00E4rit\u00E4, miten lasketun j\u00E4senen arvo lasketaan."
      },
      {
          "CALCMEMBERBUILDER_WELCOMESTEP3", "Vaihe 3 - Valitse lasketun j\u00E4senen tallennuspaikka."
      },

      // Calculation member builder
      {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "Laskutavan m\u00E4\u00E4ritys"},

      // Aggregation hint + choice
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Koosta valitut j\u00E4senet"},
      {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Luo r\u00E4\u00E4t\u00E4l\u00F6ity lauseke"},
      // Dim selection panel
      {"CALCMEMBERBUILDER_DIMLISTTITLE", "J\u00E4senten valinta"},
      {
          "CALCMEMBERBUILDER_DIMLISTNOTE",
          "M\u00E4\u00E4rit\u00E4 laskettuun j\u00E4seneen sis\u00E4llytett\u00E4v\u00E4t {0}-kohteet valitsemalla " +
              "K\u00E4ytett\u00E4viss\u00E4-listasta j\u00E4senet, ehdot " +
              "ja tallennetut valinnat ja siirt\u00E4m\u00E4ll\u00E4 ne Valitut-listasta."
      },

      // Calculation member
      {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "R\u00E4\u00E4t\u00E4l\u00F6idyn lausekkeen m\u00E4\u00E4ritys"},
      {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "Koostemenetelm\u00E4n m\u00E4\u00E4ritys"},
      // Default name
      {"CALCMEMBERBUILDER_NEWCALCNAME", "Laskettu j\u00E4sen"},

      // Aggregation strings
      {
          "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT",
          "M\u00E4\u00E4rit\u00E4, miten arvo lasketaan."
      },
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Koosta valitut j\u00E4senet automaattisesti"},
      {
          "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE",
          "Suorita j\u00E4senten valinta uudelleen k\u00E4ynnistyksen yhteydess\u00E4"
      },
      {"CALCMEMBERBUILDER_CUSTOM_MEMBER", "Lis\u00E4\u00E4 ja v\u00E4henn\u00E4 j\u00E4seni\u00E4"},
      {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Oletus mittarin mukaan"},
      {"CALCMEMBERBUILDER_AGGREGATE_SUM", "Summa"},
      {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Keskiarvo"},
      {"CALCMEMBERBUILDER_AGGREGATE_MIN", "Pienin"},
      {"CALCMEMBERBUILDER_AGGREGATE_MAX", "Suurin"},
      {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "M\u00E4\u00E4r\u00E4"},
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Koostemenetelm\u00E4:"},
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Funktio:"},

      // Save pane 
      {
          "CALCMEMBERBUILDER_SAVECALCINFO",
          "Sy\u00F6t\u00E4 lasketulle j\u00E4senelle nimet ja kuvaus."
      },
      {"CALCMEMBERBUILDER_SAVECALCWHERE", "&Minne haluat tallentaa t\u00E4m\u00E4n lasketun j\u00E4senen?"},

      // New calc builder 
      // name and type
      {"CALCBUILDER_NAMETYPETITLE", "Nimi ja tyyppi"},
      {
          "CALCBUILDER_NAMEWHATDIM",
          "Mihin dimensioon haluat lis\u00E4t\u00E4 t\u00E4m\u00E4n laskutoimituksen?"
      },
      {
          "CALCBUILDER_NAMEDIMNAME",
          "Lis\u00E4\u00E4 laskutoimitus dimensioon {0}."
      },
      {"CALCBUILDER_NAMEWHATCALC", "&Mink\u00E4 nimen haluat antaa laskutoimitukselle?"},
      {"CALCBUILDER_NAMEWHATCALCTYPE", "Mink\u00E4laisen laskutoimituksen haluat luoda?"},
      {"CALCBUILDER_NAMECALCTYPE", "&Laskutoimituksen tyyppi:"},
      {"CALCBUILDER_NAMECALCDESC", "Kuvaus"},
      {
          "CALCBUILDER_NAMECALCTYPEDEFDESC",
          "Valitun laskutoimituksen tyypin kuvaus."
      },

      // Custom aggregation
      {"custAggPanelTitle", "Kooste"},
      {
          "custAggPanelDesc",
          "Mit\u00E4 alkioita haluat k\u00E4ytt\u00E4\u00E4 r\u00E4\u00E4t\u00E4l\u00F6idyss\u00E4 koostelaskutoimituksessa?"
      },
      {
          "custAggQueryOptions",
          "Haluatko ajaa t\u00E4m\u00E4n kyselyn uudelleen aina, kun t\u00E4t\u00E4 koostetta k\u00E4ytet\u00E4\u00E4n?"
      },
      {
          "custAggRerunQuery", "Kyll\u00E4, aja kysely joka kerta"
      },
      {
          "custAggUseSameList", "Ei, k\u00E4yt\u00E4 aina samaa listaa"
      },

      // Two strings
      {"CALCBUILDER_TMPLSHOWFORMULA", "N\u00E4yt\u00E4 kaava"},
      {"CALCBUILDER_CALCULATION", "Laskutoimitus"},

      // Template strings used when customizing
      {
          "CALCBUILDER_TMPLWANNACUSTOMIZE",
          "Haluatko r\u00E4\u00E4t\u00E4l\u00F6id\u00E4 t\u00E4t\u00E4 laskutoimitusta?"
      },

      // Multiple measure calc strings
      {
          "titleMultiMeasure", "Useita mittareita k\u00E4ytt\u00E4v\u00E4 laskenta"
      },
      {
          "infoMultiMeasure1",
          "Valitse mittarit, joihin haluat laskutoimituksen perustuvan."
      },
      {"infoMultiMeasure2", "Uusi laskutoimitus luodaan jokaisen valitun " +
          "mittarin perusteella."},
      {"fromTitleMultiMeasure", "K\u00E4ytett\u00E4viss\u00E4 olevat mittarit"},
      {"toTitleMultiMeasure", "Valitut mittarit"},


      // Formula dialog title
      {"formulaDlgTitle", "N\u00E4yt\u00E4 kaava"},


      // Custom Aggregation strings
      {
          "custAggTemplateDesc",
          "Miten haluat koota alkiot r\u00E4\u00E4t\u00E4l\u00F6ityyn koostelaskutoimitukseen?"
      },

      // Custom calculation strings
      {"customCalcWizardTitle", "Laskutoimituksen r\u00E4\u00E4t\u00E4l\u00F6inti"},
      {"customCalcTabbedTitle", "Kaava"},
      {
          "customCalcWizardLabel",
          "R\u00E4\u00E4t\u00E4l\u00F6i laskutoimitusta valitsemalla alkioita tai " +
              "funktioita, k\u00E4ytt\u00E4m\u00E4ll\u00E4 laskinta tai kirjoittamalla kaava."
      },
      {"customCalcTabbedLabel", "R\u00E4\u00E4t\u00E4l\u00F6i laskentakaavaa"},
      // Calc Expr Panel
      {
          "CALCBUILDER_CUSTCALCLABEL",
          "Laskentakaava:"
      },

      {
          "unknownToken",
          "Seuraavien alkioiden tunnistus ei onnistunut."
      },
      {
          "unknownTokenContinue",
          "Haluatko jatkaa?"
      },
      {
          "customizeExprInfo",
          "Jos r\u00E4\u00E4t\u00E4l\u00F6it laskutoimitusta, et ehk\u00E4 pysty " +
              "en\u00E4\u00E4 palaamaan v\u00E4lilehteen {0}."
      },
      // {0}: current page title
      // {1}: Template pane
      {
          "customizeExprWarning",
          "Tekem\u00E4si muutokset eiv\u00E4t ole yhteensopivia laskutoimituksen " +
              "{0} kanssa. Jos s\u00E4ilyt\u00E4t muutokset, et voi en\u00E4\u00E4 muokata sit\u00E4 " +
              "muodossa {1}. Haluatko s\u00E4ilytt\u00E4\u00E4 muutokset?"
      },
      {
          "customizeExprWarning2",
          "Tekem\u00E4si muutokset eiv\u00E4t ole yhteensopivia laskutoimituksen " +
              "mallipohjan kanssa. Jos s\u00E4ilyt\u00E4t muutokset, et voi en\u00E4\u00E4 " +
              "muokata sit\u00E4 mallipohjana. Haluatko s\u00E4ilytt\u00E4\u00E4 muutokset?"
      },
      {
          "CALCBUILDER_CUSTOMCALCITEMSTITLE",
          "Alkiot"
      },
      {
          "CALCBUILDER_CUSTOMCALCITEMSQUALIFY",
          "Hyv\u00E4ksy..."
      },
      {
          "CALCBUILDER_CUSTOMCALCITEMSMEASURES",
          "Mitat"
      },
      {
          "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS",
          "Dimensiot"
      },

      // Custom calc choose 
      {
          "confirmCustomCalc",
          "Kaikki laskutoimitukseen tehdyt muutokset h\u00E4vi\u00E4v\u00E4t. Haluatko jatkaa?"
      },

      // Qualify pane
      {
          "qualifyTitle",
          "M\u00E4\u00E4rit\u00E4 ne kohteen {0} arvot, joihin haluat laskennan perustuvan kunkin alla olevan dimension osalta."
      },
      {
          "qualifyDimColTitle",
          "Dimensio"
      },
      {
          "qualifyDimMemberTitle",
          "Laskennan perusta:"
      },

      // Function list
      {
          "CALCBUILDER_CUSTOMCALCFUNCTITLE",
          "Funktiot"
      },

      // Calculator
      {
          "CALCBUILDER_CALCULATORTITLE",
          "Laskin"
      },

      // Calculator display
      {
          "CALCBUILDER_CALCTOOLTIPDISPLAY",
          "Laskimen n\u00E4ytt\u00F6"
      },

      // Calculator back, ce, clear...
      {
          "CALCBUILDER_CALCULATORBACK",
          "Takaisin"
      },
      {
          "CALCBUILDER_CALCTOOLTIPBACK",
          "Askelpalautin"
      },
      {
          "CALCBUILDER_CALCULATORCE",
          "CE"
      },
      {
          "CALCBUILDER_CALCTOOLTIPCE",
          "Tyhjenn\u00E4 n\u00E4ytt\u00F6"
      },
      {
          "CALCBUILDER_CALCULATORCLEAR",
          "Tyhjenn\u00E4"
      },
      {
          "CALCBUILDER_CALCTOOLTIPCLEAR",
          "Tyhjenn\u00E4 laskin"
      },

      // Number buttons
      {
          "CALCBUILDER_CALCTOOLTIPNUMBER",
          "Luku"
      },

      {
          "CALCBUILDER_CALCTOOLTIPCHSIGN",
          "Vaihda merkki"
      },

      {
          "CALCBUILDER_CALCTOOLTIPDECIMAL",
          "Desimaalierotin"
      },

      // Operators
      {
          "CALCBUILDER_CALCTOOLTIPDIVIDE",
          "Jakaa"
      },
      {
          "CALCBUILDER_CALCTOOLTIPMULTIPLY",
          "Kertoo"
      },
      {
          "CALCBUILDER_CALCTOOLTIPSUBTRACT",
          "V\u00E4hent\u00E4\u00E4"
      },
      {
          "CALCBUILDER_CALCTOOLTIPADD",
          "Laskee yhteen"
      },
      {
          "CALCBUILDER_CALCTOOLTIPPERCENTAGE",
          "Prosentti"
      },
      {
          "CALCBUILDER_CALCTOOLTIPCALCULATE",
          "Laske"
      },

      // Parentheses
      {
          "CALCBUILDER_CALCTOOLTIPLPAREN",
          "Vasen sulje"
      },

      {
          "CALCBUILDER_CALCTOOLTIPRPAREN",
          "Oikea sulje"
      },

      // Calculator results / expression
      {
          "CALCBUILDER_CALCULATORRESULT",
          "Tulos"
      },
      {
          "CALCBUILDER_CALCULATOREXPRESSION",
          "Lauseke"
      },

      // Errors
      {
          "CALCBUILDER_CALCULATOREVALERROR",
          "Virhe lausekkeen arvioinnissa."
      },
      {
          "CALCBUILDER_CALCULATORDIVBYZERO",
          "Nollalla ei voi jakaa."
      },

      // Save the calculation
      {"savePanelWizardTitle", "Tallennus"},
      {"savePanelTabbedTitle", "Yleinen"},

      {
          "CALCBUILDER_SAVECALCINFO",
          "Sy\u00F6t\u00E4 laskutoimitukselle nimet ja kuvaus."
      },

      {
          "CALCBUILDER_SAVECALCNAME",
          "&Nimi:"
      },

      {
          "CALCBUILDER_SAVECALCSHORTNAME",
          "&Lyhyt nimi:"
      },

      {
          "CALCBUILDER_SAVECALCLONGNAME",
          "&Pitk\u00E4 nimi:"
      },

      {
          "CALCBUILDER_SAVECALCMULTIMEAS",
          "Huomautus: Ne mittarien pitk\u00E4t nimet ja lyhenteet, joihin laskutoimituksesi perustuvat, " +
              "liitet\u00E4\u00E4n sy\u00F6tt\u00E4miisi lyhenteisiin ja pitkiin nimiin."
      },

      {
          "CALCBUILDER_SAVECALCDESCRIPTION",
          "&Kuvaus:"
      },

      {
          "CALCBUILDER_SAVECALCWHERE",
          "&Minne haluat tallentaa t\u00E4m\u00E4n laskutoimituksen?"
      },
      {
          "CALCBUILDER_SAVECALCCURQUERY",
          "Tallenna vain osana nykyist\u00E4 kysely\u00E4"
      },
      {"CALCBUILDER_SAVECALCINFOLDER", "Tallennuspaikka:"},
      {"defaultSavedLocation", "<juuri>/"},
      {"rootFolder", ""},

      // Categories
      {"Advanced Arithmetic", "Edistynyt aritmetiikka"},
      {"Basic Arithmetic", "Perusaritmetiikka"},
      {"Custom", "R\u00E4\u00E4t\u00E4l\u00F6ity"},
      {"Financial", "Talous"},
      {"Prior/Future Comparison", "Vertailu edelliseen/tulevaan"},
      {"Time Frame", "Jakso"},

      // Labels on the Custom Aggregation templates
      {"MeasureLbl", "&Mittari:"},
      {"MovingInclPreviousLbl", "Sis\u00E4llyt\u00E4 &edellinen"},
      {"fiscalYearLbl", "Tilivuosi"},
      {"calendarYearLbl", "Kalenterivuosi"},

      {"baseMeasureLbl", "Perusmittari:"},
      {"targetMeasureLbl", "Kohdemittari:"},

      {"TimeOver", "&Jakso:"},
      {"TimeIn", "&Miss\u00E4:"},
      {"OverTimeIn", "&Aikana:"},
      {
          "LagTitle", "Mille mittarille haluat laskea aiemman arvon?"
      },
      {"LagTimePanel", "Palauta aikaisemmat arvot:"},
      {"LagPeriodTitle", "&Mist\u00E4:"},
      {"LagYearAgoLbl", "&Vuosi sitten"},
      {"LagPeriodAgoLbl", "&Jakso sitten"},

      {
          "LagPercentTitle", "Mille mittarille haluat laskea eron prosentteina?"
      },
      {
          "LagPercentTimePanel", "Laske ero prosentteina arvoista:"
      },
      {"LagPercentPeriodTitle", "&Mist\u00E4:"},
      {"LagPercentYearAgoLbl", "&Vuosi sitten"},
      {"LagPercentPeriodAgoLbl", "&Jakso sitten"},

      {
          "LagDifferenceTitle", "Mille mittarille haluat laskea eron?"
      },
      {
          "LagDifferenceTimePanel", "Laske ero arvoista:"
      },
      {"LagDifferencePeriodTitle", "&Mist\u00E4:"},
      {"LagDifferenceYearAgoLbl", "&Vuosi sitten"},
      {"LagDifferencePeriodAgoLbl", "&Jakso sitten"},

      {
          "LeadTitle", "Mille mittarille haluat laskea tulevan arvon?"
      },
      {"LeadTimePanel", "Palautusarvot:"},
      {"LeadPeriodTitle", "&Mist\u00E4:"},
      {"LeadYearAheadLbl", "Seuraava &vuosi"},
      {"LeadPeriodAheadLbl", "Seuraava &kausi"},

      {
          "LagLevelTitle", "Mille mittarille haluat laskea aiemman arvon?"
      },
      {"LagLevelTimePanel", "Palauta aikaisemmat arvot:"},
      {"LagLevelPeriodTitle", "&Taaksep\u00E4in:"},
      {"LagLevelYearAgoLbl", "&Vuosi sitten"},
      {"LagLevelPeriodAgoLbl", "&Jakso sitten"},

      {
          "LagPercentLevelTitle", "Mille mittarille haluat laskea eron prosentteina?"
      },
      {
          "LagPercentLevelTimePanel", "Laske ero prosentteina arvoista:"
      },
      {
          "LagPercentLevelPeriodTitle", "&Taaksep\u00E4in:"
      },
      {
          "LagPercentLevelYearAgoLbl", "&Vuosi sitten"
      },
      {
          "LagPercentLevelPeriodAgoLbl", "&Jakso sitten"
      },

      {
          "LagDifferenceLevelTitle", "Mille mittarille haluat laskea eron?"
      },
      {
          "LagDifferenceLevelTimePanel", "Laske ero arvoista:"
      },
      {
          "LagDifferenceLevelPeriodTitle", "&Taaksep\u00E4in:"
      },
      {
          "LagDifferenceLevelYearAgoLbl", "&Vuosi sitten"
      },
      {
          "LagDifferenceLevelPeriodAgoLbl", "&Jakso sitten"
      },

      {
          "LeadLevelTitle", "Mille mittarille haluat laskea tulevan arvon?"
      },
      {
          "LeadLevelTimePanel", "Palautusarvot:"
      },
      {
          "LeadLevelPeriodTitle", "&Eteenp\u00E4in:"
      },
      {
          "LeadLevelYearAgoLbl", "&Vuosi sitten"
      },
      {
          "LeadLevelPeriodAheadLbl", "Seuraava &kausi"
      },

      {
          "yearToDateTitle", "Mille mittarille haluat laskea arvot?"
      },
      {
          "yearToDateTimePanel", "Laske arvot vuoden alusta:"
      },
      {
          "yearToDatePeriodTitle", "Haluatko laskea arvot tilivuoden vai kalenterivuoden perusteella?"
      },

      {
          "yearToGoBaseMeasTitle", "Mille mittarille haluat laskea Vuoden tavoitteeseen -arvon?"
      },
      {
          "yearToGoTargetMeasTitle", "Mik\u00E4 mittari sis\u00E4lt\u00E4\u00E4 t\u00E4m\u00E4n mittarin tavoitearvot?"
      },
      {
          "yearToGoPeriodTitle", "Haluatko laskea arvot tilivuoden vai kalenterivuoden perusteella?"
      },

      {
          "PeriodToDateTitle", "Mille mittarille haluat laskea arvot?"
      },
      {
          "PeriodToDateTimePanel", "Laske jakson arvot t\u00E4h\u00E4n p\u00E4iv\u00E4\u00E4n saakka:"
      },
      {
          "PeriodToDateLevel", "&Taso:"
      },

      {
          "MovingAvgTitle", "Mink\u00E4 mittarin liukuvan keskiarvon haluat laskea?"
      },
      {
          "MovingAvgTimePanel", "Laske liukuva keskiarvo arvoista:"
      },
      {
          "MovingAvgPeriodTitle", "Kuinka monta ajanjaksoa haluat sis\u00E4llytt\u00E4\u00E4 liukuvaan keskiarvoon?"
      },

      {
          "MovingMinTitle", "Mink\u00E4 mittarin liukuvan pienimm\u00E4n arvon haluat laskea?"
      },
      {
          "MovingMinTimePanel", "Laske liukuva pienin arvo arvoista:"
      },
      {
          "MovingMinPeriodTitle", "Kuinka monta ajanjaksoa haluat sis\u00E4llytt\u00E4\u00E4 liukuvan pienimm\u00E4n arvon laskentaan?"
      },

      {
          "MovingMaxTitle", "Mink\u00E4 mittarin liukuvan suurimman arvon haluat laskea?"
      },
      {
          "MovingMaxTimePanel", "Laske liukuva suurin arvo arvoista:"
      },
      {
          "MovingMaxPeriodTitle", "Kuinka monta ajanjaksoa haluat sis\u00E4llytt\u00E4\u00E4 liukuvan suurimman arvon laskentaan?"
      },

      {
          "MovingTotalTitle", "Mink\u00E4 mittarin liukuvan kokonaissumman haluat laskea?"
      },
      {
          "MovingTotalTimePanel", "Laske liukuva kokonaissumma arvoista:"
      },
      {
          "MovingTotalPeriodTitle", "Kuinka monta ajanjaksoa haluat sis\u00E4llytt\u00E4\u00E4 liukuvan kokonaissumman laskentaan?"
      },

      {
          "cumulativeTotalTitle", "Mink\u00E4 mittarin kumulatiivisen kokonaissumman haluat laskea?"
      },
      {
          "cumTotalDimension", "&Jakso:"
      },
      {
          "cumTotalOverTimeIn", "&Aikana:"
      },
      {
          "cumTotalHierarchy", "&Miss\u00E4:"
      },
      {
          "cumTotalLevel", "&Tasolla:"
      },
      {
          "cumTotalStartDimMember", "&Alkaa:"
      },
      {
          "cumTotalWithinLevel", "&Taso:"
      },
      {
          "cumTotalWithin", "Sis\u00E4ll\u00E4:"
      },
      {
          "cumTotalWithinParent", "&P\u00E4\u00E4taso"
      },
      {
          "cumTotalWithinTotal", "&Summa"
      },
      {
          "cumTotalMeasure", "Ke&r\u00E4\u00E4 v\u00E4lisumma:"
      },

      // Sometimes we want to change the translatable string depending on
      // what operation is being performed in the Operation Templates
      {
          "AdditionLeftOp", "Lis&\u00E4\u00E4:"
      },
      {
          "AdditionRightOp", "&Mihin:"
      },
      {
          "SubtractionLeftOp", "&Arvo:"
      },
      {
          "SubtractionRightOp", "&Miinus:"
      },
      {
          "MultiplicationLeftOp", "&Kerro:"
      },
      {
          "MultiplicationRightOp", "&Luvulla:"
      },
      {
          "DivisionLeftOp", "&Jaa:"
      },
      {
          "DivisionRightOp", "&Luvulla:"
      },
      {
          "RatioLeftOp", "&Suhde luvusta:"
      },
      {
          "RatioRightOp", "&Lukuun:"
      },

      // Cumulative total description strings
      {
          "cumulativeTotalShortDesc", "Kumulatiivinen kokonaissumma"
      },
      {
          "cumulativeTotalMediumDesc", "Kumulatiivinen kokonaissumma"
      },
      {
          "cumulativeTotalLongDesc", "Palauttaa mittarin tietojen kumulatiivisen kokonaissumman kunkin tason ajanjaksoilta."
      },

      // Index title strings
      {
          "indexMeasure", "&Indeksi:"
      },
      {
          "indexDimension", "&Dimensio:"
      },
      {
          "indexHierarchy", "&Miss\u00E4:"
      },
      {
          "indexTimeStartAt", "&Alkamisaika:"
      },
      {
          "indexTimeStartAtMany", "A&lkaa:"
      },
      {
          "indexBaseDimMemberTitle", "&Perustana {0} kohteelle:"
      },
      {
          "indexBaseDimMemberDefTitle", "&Perustana:"
      },
      {
          "indexBaseDimMemberFor", "&Kohde:"
      },

      // Percent markup 
      {
          "PercentMarkupLeftOp", "&Korotus prosentteina:"
      },
      {
          "PercentMarkupRightOp", "&Mist\u00E4:"
      },

      // Percent variance
      {
          "PercentVarianceLeftOp", "&Perusmittari:"
      },
      {
          "PercentVarianceRightOp", "&Kohdemittari:"
      },

      // Rank
      {
          "rankDimension", "&J\u00E4rjestys:"
      },
      {
          "rankHierarchy", "&Miss\u00E4:"
      },
      {
          "rankLevel", "M&ill\u00E4:"
      },
      {
          "rankMeasure", "&Perustana:"
      },
      {
          "rankOrder", "&J\u00E4rjestys:"
      },
      {
          "rankWithin", "Sis\u00E4ll\u00E4:"
      },
      {
          "rankWithinLevel", "Ta&so"
      },
      {
          "rankWithinParent", "&P\u00E4\u00E4taso"
      },
      {
          "rankWithinTotal", "Summ&a"
      },
      {
          "rankAscending", "Alimmasta ylimp\u00E4\u00E4n"
      },
      {
          "rankDescending", "Ylimm\u00E4st\u00E4 alimpaan"
      },
      // Share
      {
          "shareMeasName", "&Osuus kohteesta:"
      },
      {
          "shareDimension", "&Dimensio:"
      },
      {
          "shareDimensionMember", "&Dimension j\u00E4sen:"
      },
      {
          "shareHierarchy", "&Miss\u00E4:"
      },
      {
          "shareRelativeTo", "Prosenttiosuus:"
      },
      {
          "shareTotal", "&Summa"
      },
      {
          "shareParent", "&P\u00E4\u00E4taso"
      },
      {
          "shareLevel", "&Taso:"
      },
      {
          "shareMember", "&J\u00E4sen:"
      },

      // Variance
      {
          "VarianceLeftOp", "&Perusmittari:"
      },
      {
          "VarianceRightOp", "&Kohdemittari:"
      },

      // All Levels string
      {
          "allLevels", "Kaikki tasot"
      },
      // Hierarchy string
      {
          "listHierarchy", "Lista"
      },

      // Measure / dimension calc functions
      // Short description, medium, long description
      {
          "CustomShortDesc", "R\u00E4\u00E4t\u00E4l\u00F6ity"
      },
      {
          "CustomMediumDesc", "R\u00E4\u00E4t\u00E4l\u00F6ity"
      },
      {
          "CustomLongDesc", "Luo laskutoimituksen alusta asti valitsemalla alkioita tai " +
          "funktioita tai kirjoittamalla kaavan."
      },
      {
          "LagShortDesc", "Edellinen arvo"
      },
      {
          "LagMediumDesc", "Edellinen arvo"
      },
      {
          "LagLongDesc", "Palauttaa mittarin arvon aikaisemmalta ajanjaksolta."
      },
      {
          "LagDifferenceShortDesc", "Ero edelliseen jaksoon"
      },
      {
          "LagDifferenceMediumDesc", "Ero edelliseen jaksoon"
      },
      {
          "LagDifferenceLongDesc", "Palauttaa nykyisen mittarin nykyisen arvon ja saman mittarin aikaisemman jakson arvon eron."
      },
      {
          "LagPercentShortDesc", "Ero prosentteina edelliseen jaksoon"
      },
      {
          "LagPercentMediumDesc", "Ero prosentteina edelliseen jaksoon"
      },
      {
          "LagPercentLongDesc", "Palauttaa mittarin nykyisen arvon ja saman mittarin aikaisemman jakson arvon eron prosentteina."
      },
      {
          "LeadShortDesc", "Tuleva arvo"
      },
      {
          "LeadMediumDesc", "Tuleva arvo"
      },
      {
          "LeadLongDesc", "Palauttaa alkion arvon tulevalta ajanjaksolta."
      },

      {
          "LagLevelShortDesc", "Edellinen arvo"
      },
      {
          "LagLevelMediumDesc", "Edellinen arvo"
      },
      {
          "LagLevelLongDesc", "Palauttaa mittarin arvon aikaisemmalta ajanjaksolta."
      },

      {
          "LagDifferenceLevelShortDesc", "Ero edelliseen jaksoon"
      },
      {
          "LagDifferenceLevelMediumDesc", "Ero edelliseen jaksoon"
      },
      {
          "LagDifferenceLevelLongDesc", "Palauttaa nykyisen mittarin nykyisen arvon ja saman mittarin aikaisemman jakson arvon eron."
      },
      {
          "LagPercentLevelShortDesc", "Ero prosentteina edelliseen jaksoon"
      },
      {
          "LagPercentLevelMediumDesc", "Ero prosentteina edelliseen jaksoon"
      },
      {
          "LagPercentLevelLongDesc", "Palauttaa mittarin nykyisen arvon ja saman mittarin aikaisemman jakson arvon eron prosentteina."
      },
      {
          "LeadLevelShortDesc", "Tuleva arvo"
      },
      {
          "LeadLevelMediumDesc", "Tuleva arvo"
      },
      {
          "LeadLevelLongDesc", "Palauttaa alkion arvon tulevalta ajanjaksolta."
      },

      {
          "PeriodToDateShortDesc", "Jakso t\u00E4h\u00E4n p\u00E4iv\u00E4\u00E4n asti"
      },
      {
          "PeriodToDateMediumDesc", "Jakso t\u00E4h\u00E4n p\u00E4iv\u00E4\u00E4n asti"
      },
      {
          "PeriodToDateLongDesc", "Luo mittarin kumulatiiviset tiedot laskemalla yhteen " +
          "mittarin tiedot ajanjaksoilta."
      },

      {
          "YearToDateShortDesc", "Vuoden alusta"
      },
      {
          "YearToDateMediumDesc", "Vuoden alusta"
      },
      {
          "YearToDateLongDesc", "Luo mittarin kumulatiiviset tiedot laskemalla yhteen " +
          "mittarin tiedot ajanjaksoilta."
      },

      {
          "YearToGoShortDesc", "Vuoden tavoitteeseen"
      },
      {
          "YearToGoMediumDesc", "Vuoden tavoitteeseen"
      },
      {
          "YearToGoLongDesc", "Laskee Vuoden alusta -arvon ja vuoden tavoitteen v\u00E4lisen eron."
      },

      {
          "MovingAverageShortDesc", "Liukuva keskiarvo"
      },
      {
          "MovingAverageMediumDesc", "Liukuva keskiarvo"
      },
      {
          "MovingAverageLongDesc", "Palauttaa mittarin keskiarvon siirtyvilt\u00E4 ajanjaksoilta."
      },

      {
          "MovingMinimumShortDesc", "Liukuva pienin arvo"
      },
      {
          "MovingMinimumMediumDesc", "Liukuva pienin arvo"
      },
      {
          "MovingMinimumLongDesc", "Palauttaa mittarin pienimm\u00E4n arvon siirtyvilt\u00e4 ajanjaksoilta."
      },

      {
          "MovingMaximumShortDesc", "Liukuva suurin arvo"
      },
      {
          "MovingMaximumMediumDesc", "Liukuva suurin arvo"
      },
      {
          "MovingMaximumLongDesc", "Palauttaa mittarin enimm\u00E4isarvon siirtyvilt\u00e4 ajanjaksoilta."
      },

      {
          "MovingTotalShortDesc", "Liukuva kokonaissumma"
      },
      {
          "MovingTotalMediumDesc", "Liukuva kokonaissumma"
      },
      {
          "MovingTotalLongDesc", "Palauttaa mittarin kokonaissumman siirtyvilt\u00e4 ajanjaksoilta."
      },

      // Period strings on lag options
      {
          "timeCalcPeriods", "Jaksot"
      },
      {
          "timeCalcPeriodsAgo", "Jaksot taaksep\u00E4in"
      },
      {
          "timeCalcPeriodsAhead", "Jaksot eteenp\u00E4in"
      },

      // Day / week / month / quarter / year
      {
          "timeCalcDay", "P\u00E4iv\u00E4"
      },

      {
          "timeCalcWeek", "Viikko"
      },

      {
          "timeCalcMonth", "Kuukausi"
      },

      {
          "timeCalcQuarter", "Vuosinelj\u00E4nnes"
      },

      {
          "timeCalcYear", "Vuosi"
      },

      // Mathematical operation symbols (i.e. add, subtract, multiply, divide, ratio)
      {
          "Addition", "+"
      },

      {
          "AdditionShortDesc", "Yhteenlasku"
      },
      {
          "AdditionMediumDesc", "Yhteenlasku"
      },
      {
          "AdditionLongDesc", "Laskee yhteen kaksi mittaria tai mittarin ja luvun."
      },

      {
          "Division", "/"
      },
      {
          "DivisionShortDesc", "Jakolasku"
      },
      {
          "DivisionMediumDesc", "Jakolasku"
      },
      {
          "DivisionLongDesc", "Suorittaa jakolaskun kahdelle mittarille tai mittarille ja luvulle."
      },

      {
          "Multiplication", "*"
      },
      {
          "MultiplicationShortDesc", "Kertolasku"
      },
      {
          "MultiplicationMediumDesc", "Kertolasku"
      },
      {
          "MultiplicationLongDesc", "Suorittaa kertolaskun kahdelle mittarille tai mittarille ja luvulle."
      },

      {
          "Subtraction", "-"
      },
      {
          "SubtractionShortDesc", "V\u00E4hennyslasku"
      },
      {
          "SubtractionMediumDesc", "V\u00E4hennyslasku"
      },
      {
          "SubtractionLongDesc", "Suorittaa v\u00E4hennyslaskun kahdelle mittarille tai mittarille ja luvulle."
      },

      {
          "RatioShortDesc", "Suhde"
      },
      {
          "RatioMediumDesc", "Suhde"
      },
      {
          "RatioLongDesc", "Jakaa mittarin toisella mittarilla."
      },

      {
          "DifferenceShortDesc", "Ero"
      },
      {
          "DifferenceMediumDesc", "Ero"
      },
      {
          "DifferenceLongDesc", "Laskee kahden alkion v\u00e4lisen eron."
      },

      {
          "IndexShortDesc", "Indeksi"
      },
      {
          "IndexMediumDesc", "Indeksi"
      },
      {
          "IndexLongDesc", "Palauttaa mittarin arvon suhteen " +
          "mittarin perusviivan arvon prosenttiosuutena."
      },

      {
          "PercentDiffShortDesc", "Ero prosentteina"
      },
      {
          "PercentDiffMediumDesc", "Ero prosentteina"
      },
      {
          "PercentDiffLongDesc", "Laskee kahden alkion v\u00e4lisen eron prosentteina."
      },

      {
          "PercentMarkupShortDesc", "Korotus prosentteina"
      },
      {
          "PercentMarkupMediumDesc", "Korotus prosentteina"
      },
      {
          "PercentMarkupLongDesc", "Palauttaa kahden mittarin korotuksen prosentteina."
      },

      {
          "PercentVarianceShortDesc", "Poikkeama prosentteina"
      },
      {
          "PercentVarianceMediumDesc", "Poikkeama prosentteina"
      },
      {
          "PercentVarianceLongDesc", "Palauttaa kahden mittarin erotuksen prosentteina."
      },

      {
          "RankShortDesc", "J\u00E4rjestys"
      },
      {
          "RankMediumDesc", "J\u00E4rjestys"
      },
      {
          "RankLongDesc", "Palauttaa dimension kunkin j\u00e4senen m\u00E4\u00E4ritetyn " +
          "mittarin arvoon perustuvan numeerisen j\u00E4rjestysarvon."
      },

      {
          "ShareShortDesc", "Osuus"
      },
      {
          "ShareMediumDesc", "Osuus"
      },
      {
          "ShareLongDesc", "Palauttaa mittarin arvon suhteen saman " +
          "mittarin arvoon toisessa dimension " +
          "j\u00E4seness\u00E4 tai tasossa."
      },

      {
          "VarianceShortDesc", "Poikkeama"
      },
      {
          "VarianceMediumDesc", "Poikkeama"
      },
      {
          "VarianceLongDesc", "Palauttaa kahden mittarin eron."
      },

      {
          "NPVShortDesc", "Nykyarvo"
      },
      {
          "NPVMediumDesc", "Nykyarvo"
      },
      {
          "NPVLongDesc", "Laskee kassavirta-arvojen sarjan nykyarvon.\n\n" +
          "Ei tuettu t\u00E4ll\u00E4 hetkell\u00E4."
      },

      {
          "IRRShortDesc", "Sis\u00E4inen korkokanta"
      },
      {
          "IRRMediumDesc", "Sis\u00E4inen korkokanta"
      },
      {
          "IRRLongDesc", "Laskee kassavirta-arvojen sarjaan liittyv\u00e4n " +
          "sis\u00E4isen korkokannan.\n\n" +
          "Ei tuettu t\u00E4ll\u00E4 hetkell\u00E4."
      },

      {
          "DeprDeclShortDesc", "Menoj\u00E4\u00E4nn\u00F6spoisto"
      },
      {
          "DeprDeclMediumDesc", "Menoj\u00E4\u00E4nn\u00F6spoisto"
      },
      {
          "DeprDeclLongDesc", "Laskee k\u00E4ytt\u00F6omaisuusesineiden sarjan poistot " +
          "k\u00E4ytt\u00E4m\u00E4ll\u00E4 menoj\u00E4\u00E4nn\u00F6spoistomenetelm\u00E4\u00E4.\n\n" +
          "Ei tuettu t\u00E4ll\u00E4 hetkell\u00E4."
      },

      {
          "DeprStShortDesc", "Tasapoisto"
      },
      {
          "DeprStMediumDesc", "Tasapoisto"
      },
      {
          "DeprStLongDesc", "Laskee k\u00E4ytt\u00F6omaisuusesineiden sarjan poistot " +
          "k\u00E4ytt\u00E4m\u00E4ll\u00E4 tasapoistomenetelm\u00E4\u00E4.\n\n" +
          "Ei tuettu t\u00E4ll\u00E4 hetkell\u00E4."
      },

      {
          "DeprCombShortDesc", "Poistoyhdistelm\u00E4"
      },
      {
          "DeprCombMediumDesc", "Poistoyhdistelm\u00E4"
      },
      {
          "DeprCombLongDesc", "Laskee k\u00E4ytt\u00F6omaisuusesineiden sarjan poistot " +
          "k\u00E4ytt\u00E4m\u00E4ll\u00E4 menoj\u00E4\u00E4nn\u00F6s- ja tasapoistomenetelmien " +
          "yhdistelm\u00E4\u00E4.\n\n" +
          "Ei tuettu t\u00E4ll\u00E4 hetkell\u00E4."
      },

      {
          "DeprSoydShortDesc", "SOYD-poisto"
      },
      {
          "DeprSoydMediumDesc", "SOYD-poisto"
      },
      {
          "DeprSoydLongDesc", "Laskee k\u00E4ytt\u00F6omaisuusesineiden sarjan poistot " +
          "k\u00E4ytt\u00E4m\u00E4ll\u00E4 Sum Of Years Digits -menetelm\u00E4\u00E4." +
          "\n\n" +
          "Ei tuettu t\u00E4ll\u00E4 hetkell\u00E4."
      },

      {
          "GrowthRateShortDesc", "Vuosikasvu"
      },
      {
          "GrowthRateMediumDesc", "Vuosikasvu"
      },
      {
          "GrowthRateLongDesc", "Palauttaa keskim\u00E4\u00E4r\u00E4isen vuosikasvun " +
          "m\u00E4\u00E4ritetylt\u00E4 ajalta.\n\n" +
          "Ei tuettu t\u00E4ll\u00E4 hetkell\u00E4."
      },

      {
          "AggregateShortDesc", "R\u00E4\u00E4t\u00E4l\u00F6ity koostelaskutoimitus"
      },
      {
          "AggregateMediumDesc", "R\u00E4\u00E4t\u00E4l\u00F6ity koostelaskutoimitus"
      },
      {
          "AggregateLongDesc", "Luo r\u00E4\u00E4t\u00E4l\u00F6idyn koostelaskutoimituksen vaiheen."
      },

      {
          "TotalShortDesc", "Summa"
      },
      {
          "TotalMediumDesc", "Kokonaissumma"
      },
      {
          "TotalLongDesc", "Lausekkeen kaikkien arvojen summa."
      },

      {
          "AverageShortDesc", "Keskiarvo"
      },
      {
          "AverageMediumDesc", "Keskiarvo"
      },
      {
          "AverageLongDesc", "Lausekkeen kaikkien arvojen keskiarvo."
      },

      {
          "MinimumShortDesc", "Pienin"
      },
      {
          "MinimumMediumDesc", "Pienin arvo"
      },
      {
          "MinimumLongDesc", "Lausekkeiden pienin arvo."
      },

      {
          "MaximumShortDesc", "Suurin"
      },
      {
          "MaximumMediumDesc", "Suurin arvo"
      },
      {
          "MaximumLongDesc", "Lausekkeiden suurin arvo."
      },

      {
          "CountShortDesc", "M\u00E4\u00E4r\u00E4"
      },
      {
          "CountMediumDesc", "M\u00E4\u00E4r\u00E4"
      },
      {
          "CountLongDesc", "Lausekkeen arvojen m\u00E4\u00E4r\u00E4."
      },
      {
          "PercentOfTotalShortDesc", "Prosenttia kokonaissummasta"
      },
      {
          "PercentOfTotalMediumDesc", "Prosenttia kokonaissummasta"
      },
      {
          "PercentOfTotalLongDesc", "Laskee lausekkeen kunkin arvon " +
          "prosenttiosuuden kokonaissummasta."}

  };


/**
 * get list of strings
 */
  @Override
  public Object[][] getContents()
  {
    // Returns the static table itself. ListResourceBundle calls this when it first needs a value
    // and loads every pair into a map. A null key or value then raises NullPointerException, and
    // if a key appears twice, the later pair's value replaces the earlier one. Keys not found here
    // are looked up in the parent chain that ResourceBundle.getBundle sets up, and a key missing
    // everywhere makes getString throw MissingResourceException.
    return m_resources;
  }
}
