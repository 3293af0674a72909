/*
 * Supplies the Romanian strings for the calculation client as a java.util.ListResourceBundle.
 * Public String constants name the lookup keys, and one static two-column table pairs each key
 * with its Romanian text, which getContents hands to the ListResourceBundle machinery. The keys
 * fall into three groups: "BIB-150nn" exception codes, number-format tokens whose values are a
 * format type and a pattern, and plain string keys for wizard panels, buttons, calculator tooltips
 * and calculation-type descriptions. Values come back verbatim, so the "{0}"/"{1}" slots and '&'
 * markers inside them are left for whatever code displays the text. Every instance shares the same
 * static table.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through its "_ro" suffix when the requested locale is
 * Romanian. A key that is not listed in the table is passed on to the parent bundle that getBundle
 * links in, and a key found nowhere ends in MissingResourceException. The class declares no
 * constructor, so getBundle uses the implicit public no-argument one. The key constants are
 * compile-time constant Strings, so other classes that use them get the literal copied in when
 * they are compiled. Changing a constant's value therefore means recompiling those callers as well
 * as this class.
 */
public class CalculationClientBundle_ro extends ListResourceBundle
{
    //
    // General numeric formatting tokens
    //
    public static final String NUMBER_FORMAT_TYPE_OEO          = "OEO";
    /**
     * "Oracle" is one of three number-format type names declared together. None of the three is
     * used as a key in the table below, so looking one up as a key in this class finds no entry.
     * The formatting rows further down all store the "BIBeans" type name as their value.
     */
    public static final String NUMBER_FORMAT_TYPE_ORACLE       = "Oracle";
    /**
     * Its value equals the string stored under all three *_NUMBER_FORMAT_TYPE keys. A caller that
     * reads a format type from this bundle can therefore compare the result against this constant
     * with equals. For example, getString(DEFAULT_NUMBER_FORMAT_TYPE) returns "BIBeans", and that
     * matches.
     */
    public static final String NUMBER_FORMAT_TYPE_BIBEANS      = "BIBeans";

    /**
     * Every EXC_ key below uses this as its prefix: each is "BIB-" followed by a five-digit number
     * from 15000 to 15033, with no gaps. The prefix has no entry of its own in the table. No
     * non-exception key in the table starts with these four characters, so
     * startsWith(BIB_EXCEPTION) on a key string picks out exactly the exception codes.
     */
    public static final String BIB_EXCEPTION                   = "BIB-";

    //
    // General Exception messages
    //
    public static final String EXC_METADATAMANAGER_NOT_SET     = "BIB-15000";
    /**
     * Code 15001 maps to a message saying that no persistence connection was specified for the
     * metadata manager. It sits right after 15000, whose text says the MetadataManager property
     * itself was not set. The two texts separate a missing manager from a manager that has no
     * persistence connection. The message has no placeholder, so it can be shown as returned.
     */
    public static final String EXC_PERSISTENCE_NOT_SET         = "BIB-15001";
    /**
     * Code 15002 maps to a message saying the calculation step cannot be retrieved from the
     * specified metadata-manager object. The Romanian text carries no "{0}" slot, so the object in
     * question is not named in the message. Any such detail has to be reported separately if a
     * caller needs it.
     */
    public static final String EXC_CALCSTEP_NOT_FOUND          = "BIB-15002";
    /**
     * Code 15003 maps to "the query context was not set". Like the other "_NOT_SET" codes in this
     * group (15000, 15001, 15012), its text reports a required value that is absent rather than
     * one that is malformed. It has no parameters.
     */
    public static final String EXC_QUERYCONTEXT_NOT_SET        = "BIB-15003";
    /**
     * Code 15004 maps to a message saying the ObjectNode associated with the calculation could not
     * be retrieved. The text speaks of retrieval even though the constant's name speaks of
     * creation. Anyone matching log output to keys should go by the code string "BIB-15004", not
     * by the wording.
     */
    public static final String EXC_OBJECTNODE_NOT_CREATED      = "BIB-15004";
    /**
     * Code 15005 maps to a message saying the XML stream could not be retrieved from the
     * ObjectNode. It and the next two codes (15006, 15007) together cover the XML side of a
     * calculation's stored form. This one reports failing to get XML out of a node.
     */
    public static final String EXC_XML_NOT_LOADED              = "BIB-15005";
    /**
     * Code 15006 maps to a message saying the XML string was null or had zero length. The one text
     * covers both the null case and the empty case, so a caller cannot tell the two apart from the
     * message alone. It carries no placeholder.
     */
    public static final String EXC_XML_INVALID                 = "BIB-15006";
    /**
     * Code 15007 maps to a message saying the ObjectNode associated with the specified XML for the
     * calculation could not be retrieved. It is the reverse direction of 15005: that code reports
     * failing to get XML from a node, while this one reports failing to get a node from XML.
     */
    public static final String EXC_OBJECTNODE_XML_INVALID      = "BIB-15007";
    /**
     * Code 15008 maps to a message saying the specified look and feel could not be applied. It is
     * the only exception text in the table about display appearance rather than calculation data.
     * It has no slot for the name of the look and feel that failed.
     */
    public static final String EXC_LOOKANDFEEL_NOT_APPLIED     = "BIB-15008";
    /**
     * Code 15009 maps to a message saying the custom measure could not be saved in the specified
     * folder. The folder is not named in the text. Its companion 15010 covers the earlier failure
     * of creating the custom measure at all.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_SAVED     = "BIB-15009";
    /**
     * Code 15010 maps to a message saying a custom measure could not be created for the specified
     * calculation step. It pairs with 15009: that code is for a save that failed, this one for a
     * creation that failed. Neither text takes a parameter.
     */
    public static final String EXC_CUSTOMMEASURE_NOT_CREATED   = "BIB-15010";
    /**
     * Code 15011 maps to a message saying the folder could not be retrieved from the calculation
     * step. It concerns reading the folder off the step, not saving into a folder, which 15009
     * covers.
     */
    public static final String EXC_FOLDER_NOT_FOUND            = "BIB-15011";
    /**
     * Code 15012 maps to a message saying a calculation that has not been defined cannot be
     * edited. The text reports an edit attempted with no calculation step in place rather than a
     * lookup that failed, which separates it from 15002.
     */
    public static final String EXC_CALCSTEP_NOT_SET            = "BIB-15012";
    /**
     * Code 15013 maps to a generic "an unexpected error occurred" message with no detail or
     * placeholder. Any specific cause has to be conveyed by other means, such as a chained
     * exception, because the text itself says nothing about what went wrong.
     */
    public static final String EXC_UNEXPECTED_ERROR            = "BIB-15013";
    /**
     * Code 15014 maps to a message saying the measure operand could not be updated. It is narrower
     * than 15017, which covers any operand that is invalid or not found. This one concerns
     * updating a measure operand specifically.
     */
    public static final String EXC_BAD_MEASURE_OPERAND         = "BIB-15014";
    /**
     * Code 15015 maps to a message saying no valid time dimension was found. The time-based
     * calculation types described later in the table (lag, lead, moving and to-date values) are
     * phrased in terms of time periods, which is the setting this text describes.
     */
    public static final String EXC_BAD_TIME_DIMENSION          = "BIB-15015";
    /**
     * Code 15016 maps to a message saying the calculations panel with data could not be
     * initialized. Unlike most codes in this range, it describes a user-interface panel failing to
     * start rather than a metadata or XML operation.
     */
    public static final String EXC_INITIALIZE_STEPVIEW_DATA    = "BIB-15016";
    /**
     * Code 15017 maps to a message saying the specified operand is not valid or could not be
     * found. As with 15006, one text covers two cases (invalid, or missing), so a reader cannot
     * tell which one occurred from the message alone.
     */
    public static final String EXC_BAD_OPERAND                 = "BIB-15017";
    /**
     * Code 15018 maps to "cannot divide by 0". The calculator section of the table has a separate
     * key, CALCBUILDER_CALCULATORDIVBYZERO, with nearly the same wording that spells out "zero".
     * Changing one text does not change the other. As a traced example,
     * getString(EXC_DIVIDE_BY_ZERO) on this bundle returns "Nu se poate împărți la 0.".
     */
    public static final String EXC_DIVIDE_BY_ZERO              = "BIB-15018";
    /**
     * Code 15019 maps to a question asking whether to replace an item that already exists, with
     * "{0}" standing for its name. The bundle returns the pattern with "{0}" still in it. If it is
     * filled with java.text.MessageFormat using the argument "Profit", the result reads "Profit
     * există deja. Înlocuiți?".
     */
    public static final String EXC_OVERWRITE_CALCULATION       = "BIB-15019";
    /**
     * Code 15020 maps to a message saying the calculation cannot be saved under the name "{0}"
     * because that name is used within the calculation itself. One placeholder carries the
     * rejected name. This is the text for a calculation that would refer to itself through its own
     * name.
     */
    public static final String EXC_CIRCULAR_REFERENCE          = "BIB-15020";
    /**
     * Code 15021 maps to a message saying the calculation name cannot contain any of the following
     * characters, with "{0}" at the end for the character list. The set of forbidden characters is
     * not in this bundle. It has to be supplied as the argument each time the message is built.
     */
    public static final String EXC_INVALID_NAME                = "BIB-15021";
    /**
     * Code 15022 maps to a message saying the calculation name cannot be NULL. It is kept apart
     * from 15021, so a missing name and a name with bad characters produce different codes and
     * texts. It has no placeholder.
     */
    public static final String EXC_INVALID_NAME_NULL           = "BIB-15022";
    /**
     * Code 15023 maps to a two-sentence message. It says a calculation cannot be created or edited
     * because the query contains no numeric measure, then asks the user to change the query so
     * that it contains numeric measures. It is the only exception text here that tells the user
     * what to do next.
     */
    public static final String EXC_NO_MEASURES_AVAILABLE       = "BIB-15023";
    /**
     * Code 15024 maps to a message saying the calculation named "{0}" could not be loaded
     * properly. Codes 15024 to 15026 are three forms of the same load failure. They differ only in
     * whether the calculation is identified by name ({0}), not at all, or by ID ({0}).
     */
    public static final String EXC_LOAD_CALC_NAME              = "BIB-15024";
    /**
     * Code 15025 maps to the form of the load-failure message that does not identify the
     * calculation. It has no placeholder, so it fits when neither a name nor an ID is available to
     * pass to 15024 or 15026.
     */
    public static final String EXC_LOAD_CALC                   = "BIB-15025";
    /**
     * Code 15026 maps to a message saying the calculation with ID "{0}" could not be loaded
     * properly. It is the ID-based form of the load failure. The single argument fills the ID, so
     * a caller with only a name would use 15024 instead.
     */
    public static final String EXC_LOAD_CALC_ID                = "BIB-15026";
    /**
     * Code 15027 maps to a message saying invalid measures were specified, with "{0}" followed by
     * a period. The plural wording means the argument may list several measures. Any joining of
     * names into one string is up to the caller, because the pattern has only one slot.
     */
    public static final String EXC_INVALID_MEASURE             = "BIB-15027";
    /**
     * Code 15028 maps to a message saying an invalid member was specified: "{0}". It is the
     * singular, member-level counterpart of 15027 and likewise has one slot. It closes the first
     * group, and the calculated-member codes continue at 15029 with no gap in the numbering.
     */
    public static final String EXC_INVALID_MEMBER              = "BIB-15028";

    /**
     * Codes 15029 to 15033 cover the calculated-member feature, whose wizard texts appear later
     * under the CALCMEMBERBUILDER_ keys. This one maps to a message saying a dimension-based
     * calculated member cannot be created for the specified calculation step.
     */
    public static final String EXC_CALCMEMBER_NOT_CREATED      = "BIB-15029";
    /**
     * Code 15030 maps to a message saying a dimension-based calculated member cannot be evaluated
     * for the specified calculation step. Its wording matches 15029 and 15032 except for the verb,
     * so the three separate creating, evaluating and saving such a member.
     */
    public static final String EXC_CALCMEMBER_NOT_EVALUATED    = "BIB-15030";
    /**
     * Code 15031 maps to a message saying there is at least one invalid step for the calculated
     * member. It does not name which step, so a caller wanting more detail has to report it by
     * some other means.
     */
    public static final String EXC_CALCMEMBER_INVALID_STEP     = "BIB-15031";
    /**
     * Code 15032 maps to a message saying a dimension-based calculated member cannot be saved for
     * the specified calculation step. It is the save-time counterpart of 15029 (create) and 15030
     * (evaluate).
     */
    public static final String EXC_CALCMEMBER_NOT_SAVED        = "BIB-15032";
    /**
     * Code 15033 maps to a message saying the Evaluator object cannot be instantiated for the
     * calculated member. It is the highest code in the table. A new exception key would continue
     * from here, and it also needs a matching row in m_resources, because a constant alone adds
     * nothing to lookup.
     */
    public static final String EXC_CALCMEMBER_STEPEVALUATOR    = "BIB-15033";

    //
    // Higher level tokens
    //
    public static final String PERCENT_NUMBER_FORMAT_TYPE      = "PercentNumFmtType";
    /**
     * The value "999G990D99V99%" is the DEFAULT pattern with "V99%" appended. Its companion
     * PERCENT_NUMBER_FORMAT_TYPE, on the line above, holds "BIBeans", and the type and string keys
     * come in pairs sharing the PERCENT, DEFAULT or CURRENCY prefix. The stored value contains
     * only format letters, digits and '%', with no Romanian text.
     */
    public static final String PERCENT_NUMBER_FORMAT_STRING    = "PercentNumFmtStr";
    /**
     * Holds "BIBeans", the same type name stored under the PERCENT and CURRENCY type keys. In this
     * table all three pairs name one format type, and only their pattern strings differ.
     */
    public static final String DEFAULT_NUMBER_FORMAT_TYPE      = "DefaultNumFmtType";
    /**
     * Its value "999G990D99" is the base pattern. The percent pattern extends it with a "V99%"
     * suffix and the currency pattern with a leading "L". Changing the digit layout here does not
     * change the other two, which store their own full copies.
     */
    public static final String DEFAULT_NUMBER_FORMAT_STRING    = "DefaultNumFmtStr";
    /**
     * Holds "BIBeans", like the other two type keys. The key string itself is
     * "CurrencyNumFmtType", so a lookup must use this constant (or that exact text), not the
     * constant's name.
     */
    public static final String CURRENCY_NUMBER_FORMAT_TYPE     = "CurrencyNumFmtType";
    /**
     * Its value "L999G990D99" is the default pattern with one leading "L". It is the last of the
     * three pattern keys, and like the others it appears once in the table below as a formatting
     * row.
     */
    public static final String CURRENCY_NUMBER_FORMAT_STRING   = "CurrencyNumFmtStr";

    /**
     * Returns the sets of resources
     */
	public Object[][] getContents()
	{
		// ListResourceBundle calls this to get the key/value rows and builds its own lookup map
		// from them the first time a key is requested. The table is therefore read once per bundle
		// instance rather than on every getString. Returning the static m_resources means all
		// instances of this class share one table. Each row must be a two-element array whose
		// first element is the String key. A null key or value in any row makes that load fail
		// with NullPointerException. If a key appeared twice, the later row would replace the
		// earlier one in the map.
		return m_resources;
	}
    
	/**
     * The list of resources contained in the bundle of Strings
     */
	static final Object[][] m_resources = {
        //
        // Exception Messages
        //
        { EXC_METADATAMANAGER_NOT_SET,                      "Proprietatea MetadataManager nu a fost setat\u0103." },            
        { EXC_PERSISTENCE_NOT_SET,                          "Nu a fost specificat\u0103 o conexiune de persisten\u0163\u0103 pentru gestionarul de metadate." },
        { EXC_CALCSTEP_NOT_FOUND,                           "Nu poate fi preluat\u0103 etapa de calcul din obiectul specificat al gestionarului de metadate." },
        { EXC_QUERYCONTEXT_NOT_SET,                         "Contextul interog\u0103rii nu a fost stabilit." },
        { EXC_OBJECTNODE_NOT_CREATED,                       "ObjectNode asociat cu calculul nu a putut fi preluat." },
        { EXC_XML_NOT_LOADED,                               "Fluxul XML nu a putut fi preluat din ObjectNode." },
        { EXC_XML_INVALID,                                  "\u015eirul XML era nul sau avea lungimea zero." },
        { EXC_OBJECTNODE_XML_INVALID,                       "Nu s-a putut prelua ObjectNode asociat cu XML specificat pentru calcul." },
        { EXC_LOOKANDFEEL_NOT_APPLIED,                      "Aspectul specificat nu a putut fi aplicat." },
        { EXC_CUSTOMMEASURE_NOT_SAVED,                      "M\u0103sura personalizat\u0103 nu a putut fi salvat\u0103 \u00een dosarul specificat." },
        { EXC_CUSTOMMEASURE_NOT_CREATED,                    "Nu a putut fi creat\u0103 o m\u0103sur\u0103 personalizat\u0103 pentru etapa de calcul specificat\u0103." },
        { EXC_FOLDER_NOT_FOUND,                             "Dosarul nu a putut fi preluat din pasul de calcul." },
        { EXC_CALCSTEP_NOT_SET,                             "Nu se poate edita un calcul care nu a fost definit." },
        { EXC_UNEXPECTED_ERROR,                             "A survenit o eroare nea\u015fteptat\u0103." },
        { EXC_BAD_MEASURE_OPERAND,                          "Operandul m\u0103surii nu a putut fi actualizat." },
        { EXC_BAD_TIME_DIMENSION,                           "Nu a fost g\u0103sit\u0103 o dimensiune temporal\u0103 valid\u0103." },
        { EXC_INITIALIZE_STEPVIEW_DATA,                     "Panoul de calcule cu date nu a putut fi ini\u0163ializat." },
        { EXC_BAD_OPERAND,                                  "Operandul specificat nu este valid sau nu a putut fi g\u0103sit." },
        { EXC_DIVIDE_BY_ZERO,                               "Nu se poate \u00eemp\u0103r\u0163i la 0." },
        { EXC_OVERWRITE_CALCULATION,                        "{0} exist\u0103 deja. \u00cenlocui\u0163i?" },
        { EXC_CIRCULAR_REFERENCE,                           "Calculul nu poate fi salvat cu numele {0}, deoarece acest nume este utilizat \u00een cadrul calculului." },
        { EXC_INVALID_NAME,                                 "Numele calculului nu poate s\u0103 con\u0163in\u0103 nici unul din urm\u0103toarele caractere: {0}" },
        { EXC_INVALID_NAME_NULL,                            "Numele calculului nu poate avea valoarea NULL." },
        { EXC_NO_MEASURES_AVAILABLE,                        "Calculul nu poate fi creat sau editat, deoarece interogarea nu con\u0163ine nici o m\u0103sur\u0103 numeric\u0103. Modifica\u0163i interogarea astfel \u00eenc\u00e2t s\u0103 con\u0163in\u0103 m\u0103suri numerice." },
        { EXC_LOAD_CALC_NAME,                               "Calculul cu numele {0} nu a putut fi \u00eenc\u0103rcat corespunz\u0103tor." },
        { EXC_LOAD_CALC,                                    "Calculul nu a putut fi \u00eenc\u0103rcat corespunz\u0103tor." },
        { EXC_LOAD_CALC_ID,                                 "Calculul cu ID-ul {0} nu a putut fi \u00eenc\u0103rcat corespunz\u0103tor." },
        { EXC_INVALID_MEASURE,                              "Au fost specificate m\u0103suri nevalide: {0}." },
        { EXC_INVALID_MEMBER,                               "A fost specificat un membru nevalid: {0}." },
        
        { EXC_CALCMEMBER_NOT_CREATED,                       "Nu poate fi creat un membru calculat bazat pe dimensiune pentru pasul de calcul specificat." },
        { EXC_CALCMEMBER_NOT_EVALUATED,                     "Nu poate fi evaluat un membru calculat bazat pe dimensiune pentru pasul de calcul specificat" },
        { EXC_CALCMEMBER_INVALID_STEP,                      "Pentru membrul calculat exist\u0103 cel pu\u0163in un pas nevalid." },
        { EXC_CALCMEMBER_NOT_SAVED,                         "Nu poate fi salvat un membru calculat bazat pe dimensiune pentru pasul de calcul specificat." },
        { EXC_CALCMEMBER_STEPEVALUATOR,                     "Obiectul Evaluator nu poate fi instan\u0163iat pentru membrul calculat." },

        //
        // Higher level tokens
        //
        { PERCENT_NUMBER_FORMAT_TYPE,                   "BIBeans" },
        { PERCENT_NUMBER_FORMAT_STRING,                 "999G990D99V99%" },
        { DEFAULT_NUMBER_FORMAT_TYPE,                   "BIBeans" },
        { DEFAULT_NUMBER_FORMAT_STRING,                 "999G990D99" },
        { CURRENCY_NUMBER_FORMAT_TYPE,                  "BIBeans" },
        { CURRENCY_NUMBER_FORMAT_STRING,                "L999G990D99" },

        //
        // Common Strings
        //
		{ "defaultWizardTitle",                         "Expert de calcul" },
        { "defaultCalcMemberWizardTitle",               "Expertul pentru membri calcula\u0163i" },

        // -----------------------------------------------------------------------------
        // Buttons
        // -----------------------------------------------------------------------------

        { "btnOK",                                      "OK" },
        { "btnApply",                                   "Aplicare" },
        { "btnCancel",                                  "Renun\u0163are" },
        { "btnHelp",                                    "Asisten\u0163\u0103" },
        { "btnClose",                                   "\u00cenchidere" },
        { "btnYes",                                     "Da" },
        { "btnNo",                                      "Nu" },

        // -----------------------------------------------------------------------------
        
        { "btnMultiMeas",                               "M\u0103suri multiple..." },
        { "btnOptions",                                 "Op\u0163&iuni..." },
        { "btnBrowse",                                  "&Parcurgere..." },

        // -----------------------------------------------------------------------------
        // Wizard navigation buttons
        // -----------------------------------------------------------------------------
        
        { "btnNext",                                    "\u00cenainte" },
        { "btnBack",                                    "\u00cenapoi" },
        { "btnFinish",                                  "Terminare" },        
        
        // -----------------------------------------------------------------------------

        // Table header label for the dimension Id
        { "tblHdrLblDimension",                         "Dimensiune" },
        // Table header label for the dimension Label
        { "tblHdrLblDescription",                       "Descriere" },
        // Wizard panel title for the choose dimension panel
        { "titleChooseDim",                             "Selectare dimensiune" },
        // Wizard panel description for the choose dimension panel
        { "descriptionChooseDim",                       "Selecta\u0163i dimensiunea la care ad\u0103uga\u0163i calculul." },

        // Table header label for the hierarchy Id
        { "tblHdrLblHierarchy",                         "Ierarhie" },
        // Table header label for the hierarchy Label
        { "tblHdrLblHierarchyDesc",                     "Descriere" },

        // Wizard panel title for the choose hierarchy panel
        { "titleChooseHierarchy",                       "Selectare ierarhie" },
        // Wizard panel description for the choose hierarchy panel
        { "descriptionChooseHierarchy",                 "Selecta\u0163i ierarhia pe care se va baza calculul." },

        // Table header label for the level Id
        { "tblHdrLblLevel",                             "Nivel" },
        // Table header label for the level Label
        { "tblHdrLblLevelDesc",                         "Descriere" },

        // Wizard panel title for the choose level panel
        { "titleChooseLevel",                           "Selectare nivel" },
        // Wizard panel description for the choose level panel
        { "descriptionChooseLevel",                     "Selecta\u0163i nivelul pe care se va baza calculul." },

        // Table header label
        { "tblHdrLblFunction",                          "Func\u0163ie" },

        // Wizard panel title for the choose function panel
        { "titleChooseFunction",                        "Selectare func\u0163ie" },
        // Wizard panel description for the choose function panel
        { "descriptionChooseFunction",                  "Selecta\u0163i func\u0163ia de ad\u0103ugat la expresia personalizat\u0103." },

        //
        // Calculation Wizard
        //
        // Wizard panel WelcomeTitle
        { "CALCBUILDER_WELCOMETITLE",                   "Bine a\u0163i venit!" },
        // Wizard panel WelcomeInfo
        { "CALCBUILDER_WELCOMEINFO",                    "Cu ajutorul acestui generator ve\u0163i putea crea calcule.  Odat\u0103 ce crea\u0163i un calcul, pute\u0163i s\u0103-l utiliza\u0163i ca pe orice alt element (de exemplu, pute\u0163i s\u0103-l afi\u015fa\u0163i \u00eentr-un tabel, \u00eentr-un crosstab sau \u00eentr-un grafic)." },
        // Wizard panel WelcomeStep1
        { "CALCBUILDER_WELCOMESTEP1",                   "Pasul 1 - Denumi\u0163i calculul \u015fi alege\u0163i un tip de calcul." },
        // Wizard panel WelcomeStep2
        { "CALCBUILDER_WELCOMESTEP2",                   "Pasul 2 - Selecta\u0163i elemente \u015fi introduce\u0163i valori pentru a defini calculul." },
        // Wizard panel WelcomeStep3
        { "CALCBUILDER_WELCOMESTEP3",                   "Pasul 3 - Selecta\u0163i unde urmeaz\u0103 s\u0103 fie salvat calculul." },
        // Wizard panel WelcomeStep4
        { "CALCBUILDER_WELCOMESTEP4",                   "Pasul 4 - Ad\u0103uga\u0163i calculul la ierarhii." },

        //
        // Calculated Member Wizard
        //
        // Wizard panel WelcomeTitle
        { "CALCMEMBERBUILDER_WELCOMETITLE",             "Bun venit \u00een cadrul Expertului pentru membri calcula\u0163i" },
        // Wizard panel WelcomeInfo
        { "CALCMEMBERBUILDER_WELCOMEINFO",              "Cu ajutorul acestui generator ve\u0163i putea crea membri calcula\u0163i. Odat\u0103 ce a\u0163i creat un membru calculat, \u00eel pute\u0163i utiliza la fel ca pe orice alt membru de dimensiune \u015fi \u00eel pute\u0163i afi\u015fa \u00eentr-un tabel, crosstab sau grafic." },
        // Wizard panel WelcomeStep1
        { "CALCMEMBERBUILDER_WELCOMESTEP1",             "Pasul 1 - Selecta\u0163i membrii de dimensiune care vor defini membrul calculat." },
        // Wizard panel WelcomeStep2
        { "CALCMEMBERBUILDER_WELCOMESTEP2",             "Pasul 2 - Specifica\u0163i modul de calculare a valorii membrului calculat." },
        // Wizard panel WelcomeStep3
        { "CALCMEMBERBUILDER_WELCOMESTEP3",             "Pasul 3 - Selecta\u0163i loca\u0163ie de salvare a membrului calculat." },

        { "CALCMEMBERBUILDER_CHOICEPANELTITLE",         "Specificare metod\u0103 de calcul" },
        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT",    "Agregare membri selecta\u0163i" },
        { "CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT",       "Creare expresie personalizat\u0103" },

        { "CALCMEMBERBUILDER_DIMLISTTITLE",             "Selectare membri" },
        { "CALCMEMBERBUILDER_DIMLISTNOTE",              "Specifica\u0163i ce {0} dori\u0163i s\u0103 include\u0163i \u00een membrul calculat, select\u00e2nd Membri, Condi\u0163ii \u015fi Selec\u0163ii salvate din lista Disponibil \u015fi mut\u00e2ndu-le \u00een lista Selectat." },
        { "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE",        "Specificare expresie personalizat\u0103" },
        { "CALCMEMBERBUILDER_CALCMEMBERTITLE",          "Specificare metod\u0103 de agregare" },
        { "CALCMEMBERBUILDER_NEWCALCNAME",              "Membru calculat" },
        { "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT",   "Specifica\u0163i modul de calculare a valorii." },
        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE",         "Agregare automat\u0103 a membrilor selecta\u0163i" },
        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE",    "Re-rulare a select\u0103rii membrilor la pornire" },
        { "CALCMEMBERBUILDER_CUSTOM_MEMBER",            "Ad\u0103ugare \u015fi sc\u0103dere membri" },
        { "CALCMEMBERBUILDER_AGGREGATE_DEFAULT",        "Prestabilit dup\u0103 m\u0103sur\u0103" },
        { "CALCMEMBERBUILDER_AGGREGATE_SUM",            "Sum\u0103" },
        { "CALCMEMBERBUILDER_AGGREGATE_AVERAGE",        "Medie" },
        { "CALCMEMBERBUILDER_AGGREGATE_MIN",            "Minim" },
        { "CALCMEMBERBUILDER_AGGREGATE_MAX",            "Maxim" },
        { "CALCMEMBERBUILDER_AGGREGATE_COUNT",          "Num\u0103rare" },
        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT","Metod\u0103 de agregare" },
        { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT","Func\u0163ie:" },
        { "CALCMEMBERBUILDER_SAVECALCINFO",             "Introduce\u0163i numele \u015fi descrierea pentru membrul calculat." },
        { "CALCMEMBERBUILDER_SAVECALCWHERE",            "&Unde dori\u0163i s\u0103 salva\u0163i acest membru calculat?" },

        // Wizard panel title for the name, type and location panel
        { "CALCBUILDER_NAMETYPETITLE",                  "Nume \u015fi tip" },
        // Calculation Name, Type and Location Panel: What dimension question
        { "CALCBUILDER_NAMEWHATDIM",                    "C\u0103rei dimensiuni \u00eei ad\u0103uga\u0163i calculul?" },
        // Calculation Name, Type and Location Panel: Add calculation to a dimension
        { "CALCBUILDER_NAMEDIMNAME",                    "Ad\u0103uga\u0163i calculul la {0}." },
        // Calculation Name, Type and Location Panel: What will you call the calculation question
        { "CALCBUILDER_NAMEWHATCALC",                   "&Ce nume va purta acest calcul?" },
        // Calculation Name, Type and Location Panel: What type of calculation question
        { "CALCBUILDER_NAMEWHATCALCTYPE",               "Ce tip de calcul dori\u0163i s\u0103 crea\u0163i?" },
        // Calculation Name, Type and Location Panel: Calculation type 
        { "CALCBUILDER_NAMECALCTYPE",                   "Ti&p calcul:" },
        // Calculation Name, Type and Location Panel: Calc Description
        { "CALCBUILDER_NAMECALCDESC",                   "Descriere" },
        // Panel description for the name, type and location panel
        { "CALCBUILDER_NAMECALCTYPEDEFDESC",            "Descrierea tipului de calcul selectat." },

        { "custAggPanelTitle",                          "Agregat" },
        { "custAggPanelDesc",                           "Ce elemente dori\u0163i s\u0103 utiliza\u0163i \u00een agregatul personalizat?" },
        { "custAggQueryOptions",                        "Aceast\u0103 interogare va fi reexecutat\u0103 la fiecare utilizare a agregatului?" },
        { "custAggRerunQuery",                          "Da, interogarea va fi reexecutat\u0103 de fiecare dat\u0103" },
        { "custAggUseSameList",                         "Nu, va fi utilizat\u0103 \u00eentotdeauna aceea\u015fi list\u0103" },

        { "CALCBUILDER_TMPLSHOWFORMULA",                "Afi\u015fare formul\u0103" },

        { "CALCBUILDER_CALCULATION",                    "Calcul" },
        { "CALCBUILDER_TMPLWANNACUSTOMIZE",             "Dori\u0163i s\u0103 personaliza\u0163i acest calcul?"      },

        { "titleMultiMeasure",                          "Calcul cu m\u0103suri multiple" },
        { "infoMultiMeasure1",                          "Selecta\u0163i m\u0103surile pe baza c\u0103rora dori\u0163i s\u0103 efectua\u0163i calculul." },
        { "infoMultiMeasure2",                          "Pe baza fiec\u0103rei m\u0103suri selectate va fi creat c\u00e2te un calcul." },

        { "fromTitleMultiMeasure",                      "M\u0103suri disponibile" },
        { "toTitleMultiMeasure",                        "M\u0103suri selectate" },        
        { "formulaDlgTitle",                            "Afi\u015fare formul\u0103" },  
        { "custAggTemplateDesc",                        "Cum se vor agrega elementele \u00een agregatul personalizat?" },
        
        // -----------------------------------------------------------------------------
        // Customized Calculation Wizard
        // -----------------------------------------------------------------------------
        { "customCalcWizardTitle",                      "Personalizare calcul" },        
        { "customCalcTabbedTitle",                      "Formul\u0103" },        
        { "customCalcWizardLabel",                      "Personaliza\u0163i calculul select\u00e2nd elemente sau func\u0163ii, utiliz\u00e2nd calculatorul sau tast\u00e2nd formula." },        
        { "customCalcTabbedLabel",                      "Personalizare formul\u0103 de calcul" },        
        { "CALCBUILDER_CUSTCALCLABEL",                  "Formul\u0103 de calcul:" },        
        { "unknownToken",                               "Urm\u0103toarele elemente nu au putut fi recunoscute."  },
        { "unknownTokenContinue",                       "Continua\u0163i?" },
        { "customizeExprInfo",                          "Dac\u0103 ve\u0163i personaliza calculul, nu ve\u0163i mai putea reveni la fila {0}." },
        { "customizeExprWarning",                       "Modific\u0103rile pe care le-a\u0163i efectuat nu sunt compatibile cu calculul {0}. Dac\u0103 p\u0103stra\u0163i modific\u0103rile, nu ve\u0163i mai putea edita ca {1}. Dori\u0163i s\u0103 p\u0103stra\u0163i modific\u0103rile?" },
        { "customizeExprWarning2",                      "Modific\u0103rile pe care le-a\u0163i efectuat nu sunt compatibile cu \u015fablonul de calcul. Dac\u0103 p\u0103stra\u0163i modific\u0103rile, nu ve\u0163i mai putea edita ca \u015fablon. Dori\u0163i s\u0103 p\u0103stra\u0163i modific\u0103rile?" },
        { "CALCBUILDER_CUSTOMCALCITEMSTITLE",           "Elemente" },        
        { "CALCBUILDER_CUSTOMCALCITEMSQUALIFY",         "Clasificare..." },        
        { "CALCBUILDER_CUSTOMCALCITEMSMEASURES",        "M\u0103suri" },        
        { "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS",      "Dimensiuni" },        
        { "confirmCustomCalc",                          "Toate modific\u0103rile f\u0103cute asupra calculului se vor pierde. Continua\u0163i?" },
        { "qualifyTitle",                               "Pentru fiecare din dimensiunile de mai jos, specifica\u0163i valorile pentru {0}, pe care se va baza calculul." },
        { "qualifyDimColTitle",                         "Dimensiune" },
        { "qualifyDimMemberTitle",                      "Calculul se bazeaz\u0103 pe" },
        { "CALCBUILDER_CUSTOMCALCFUNCTITLE",            "Func\u0163ii" },        
        
        { "CALCBUILDER_CALCULATORTITLE",                "Calculator" },
        { "CALCBUILDER_CALCTOOLTIPDISPLAY",             "Ecran calculator" },
        { "CALCBUILDER_CALCULATORBACK",                 "\u00cenapoi" },
        { "CALCBUILDER_CALCTOOLTIPBACK",                "Backspace" },
        { "CALCBUILDER_CALCULATORCE",                   "CE" },
        { "CALCBUILDER_CALCTOOLTIPCE",                  "\u015etergere ecran" },
        { "CALCBUILDER_CALCULATORCLEAR",                "Golire" },
        { "CALCBUILDER_CALCTOOLTIPCLEAR",               "\u015etergere calculator" },
        { "CALCBUILDER_CALCTOOLTIPNUMBER",              "Num\u0103r" },
        { "CALCBUILDER_CALCTOOLTIPCHSIGN",              "Schimbare semn" },
        { "CALCBUILDER_CALCTOOLTIPDECIMAL",             "Separator zecimal" },
        { "CALCBUILDER_CALCTOOLTIPDIVIDE",              "\u00cemp\u0103r\u0163ire" },
        { "CALCBUILDER_CALCTOOLTIPMULTIPLY",            "\u00cenmul\u0163ire" },
        { "CALCBUILDER_CALCTOOLTIPSUBTRACT",            "Sc\u0103dere" },
        { "CALCBUILDER_CALCTOOLTIPADD",                 "Adunare" },
        { "CALCBUILDER_CALCTOOLTIPPERCENTAGE",          "Procentaj" },
        { "CALCBUILDER_CALCTOOLTIPCALCULATE",           "Calcul" },
        { "CALCBUILDER_CALCTOOLTIPLPAREN",              "Parantez\u0103 st\u00e2nga" },
        { "CALCBUILDER_CALCTOOLTIPRPAREN",              "Parantez\u0103 dreapta" },
        { "CALCBUILDER_CALCULATORRESULT",               "Rezultat" },
        { "CALCBUILDER_CALCULATOREXPRESSION",           "Expresie" },
        { "CALCBUILDER_CALCULATOREVALERROR",            "Eroare la evaluarea expresiei." },
        { "CALCBUILDER_CALCULATORDIVBYZERO",            "Nu se poate \u00eemp\u0103r\u0163i la zero." },

        // -----------------------------------------------------------------------------
        // Save Calculation Panel
        // -----------------------------------------------------------------------------
        { "savePanelWizardTitle",                       "Salvare" }, 
        { "savePanelTabbedTitle",                       "Generalit\u0103\u0163i" }, 
        // Save Calculation Panel: Save calculation description
        { "CALCBUILDER_SAVECALCINFO",                   "Introduce\u0163i numele \u015fi descrierea pentru calcul." },
        // Save Calculation Panel: Calculation Name label
        { "CALCBUILDER_SAVECALCNAME",                   "&Nume:" },
        // Save Calculation Panel: Calculation Short Name
        { "CALCBUILDER_SAVECALCSHORTNAME",              "&Etichet\u0103 scurt\u0103:" },
        // Save Calculation Panel: Calculation Long Name
        { "CALCBUILDER_SAVECALCLONGNAME",               "&Etichet\u0103 lung\u0103:" },
        // Save Calculation Panel: MultiMeasures Info
        { "CALCBUILDER_SAVECALCMULTIMEAS",              "Not\u0103: Numele scurte \u015fi lungi ale m\u0103surilor pe care se bazeaz\u0103 calculele vor fi ad\u0103ugate la numele scurte \u015fi lungi pe care le introduce\u0163i." },
        // Save Calculation Panel: Calculation description label
        { "CALCBUILDER_SAVECALCDESCRIPTION",            "&Descriere:" },
        // Save Calculation Panel: Save Calculation Where
        { "CALCBUILDER_SAVECALCWHERE",                  "U&nde salva\u0163i calculul?" },
        // Save Calculation Panel: Save query option
        { "CALCBUILDER_SAVECALCCURQUERY",               "Salvare numai ca parte a interog\u0103rii curente" },
        // Save Calculation Panel: Save Calculation information in
        { "CALCBUILDER_SAVECALCINFOLDER",               "Salvare \u00een:" },
        { "defaultSavedLocation",                       "<r\u0103d\u0103cin\u0103>/" },
        { "rootFolder",                                 "" },
        

        // -----------------------------------------------------------------------------		
        //
        // Strings for use in the expression tokens. The tooltips and formatted display strings
        // for the tokens are all defined here.
        //
        // Calculation categories
        { "Advanced Arithmetic",                        "Aritmetic\u0103 avansat\u0103"},
        { "Basic Arithmetic",                           "Aritmetic\u0103 simpl\u0103"},        
        { "Custom",                                     "Personalizat"},
        { "Financial",                                  "Financiar"},
        { "Prior/Future Comparison",                    "Compara\u0163ie anterior/viitor"},
        { "Time Frame",                                 "Interval de timp"},
    
        { "MeasureLbl",                                 "&M\u0103sur\u0103:" },        
        { "MovingInclPreviousLbl",                      "Includere &precedente" },        
        { "fiscalYearLbl",                              "An fiscal" },        
        { "calendarYearLbl",                            "An calendaristic" },        
        { "baseMeasureLbl",                             "M\u0103sur\u0103 de baz\u0103:" },        
        { "targetMeasureLbl",                           "M\u0103sur\u0103 destina\u0163ie:" },        
        { "TimeOver",                                   "&Peste:" },
        
        { "TimeIn",                                     "\u00ce&n:" },
        { "OverTimeIn",                                 "\u00cen ti&mp, \u00een:" },        
        { "LagTitle",                                   "Pentru ce m\u0103sur\u0103 calcula\u0163i valoarea anterioar\u0103?" },        
        { "LagTimePanel",                               "Returnare valori precedente:" },        
        { "LagPeriodTitle",                             "D&in:" },        
        { "LagYearAgoLbl",                              "&An \u00een urm\u0103" },
        { "LagPeriodAgoLbl",                            "&Perioad\u0103 \u00een urm\u0103" },
        { "LagPercentTitle",                            "Pentru ce m\u0103sur\u0103 calcula\u0163i diferen\u0163a procentual\u0103?" },        
        { "LagPercentTimePanel",                        "Se calculeaz\u0103 diferen\u0163a procentual\u0103 pe baza valorilor:" },        
        { "LagPercentPeriodTitle",                      "D&in:" },        
        { "LagPercentYearAgoLbl",                       "&An \u00een urm\u0103" },
        { "LagPercentPeriodAgoLbl",                     "&Perioad\u0103 \u00een urm\u0103" },
        { "LagDifferenceTitle",                         "Pentru ce m\u0103sur\u0103 calcula\u0163i diferen\u0163a?" },        
        { "LagDifferenceTimePanel",                     "Se calculeaz\u0103 diferen\u0163a pe baza valorilor:" },        
        { "LagDifferencePeriodTitle",                   "D&in:" },        
        { "LagDifferenceYearAgoLbl",                    "&An \u00een urm\u0103" },
        { "LagDifferencePeriodAgoLbl",                  "&Perioad\u0103 \u00een urm\u0103" },
        { "LeadTitle",                                  "Pentru ce m\u0103sur\u0103 calcula\u0163i valoarea viitoare?" },        
        { "LeadTimePanel",                              "Returnare valori:" },        
        { "LeadPeriodTitle",                            "D&in:" },        
        { "LeadYearAheadLbl",                           "Anul v&iitor" },        
        { "LeadPeriodAheadLbl",                         "Perioada ur&m\u0103toare" },
        { "LagLevelTitle",                              "Pentru ce m\u0103sur\u0103 calcula\u0163i valoarea anterioar\u0103?" },        
        { "LagLevelTimePanel",                          "Returnare valori precedente:" },        
        { "LagLevelPeriodTitle",                        "\u00ce&napoi cu:" },        
        { "LagLevelYearAgoLbl",                         "&An \u00een urm\u0103" },
        { "LagLevelPeriodAgoLbl",                       "&Perioad\u0103 \u00een urm\u0103" },
        { "LagPercentLevelTitle",                       "Pentru ce m\u0103sur\u0103 calcula\u0163i diferen\u0163a procentual\u0103?" },        
        { "LagPercentLevelTimePanel",                   "Se calculeaz\u0103 diferen\u0163a procentual\u0103 pe baza valorilor:" },        
        { "LagPercentLevelPeriodTitle",                 "\u00ce&napoi cu:" },        
        { "LagPercentLevelYearAgoLbl",                  "&An \u00een urm\u0103" },
        { "LagPercentLevelPeriodAgoLbl",                "&Perioad\u0103 \u00een urm\u0103" },
        { "LagDifferenceLevelTitle",                    "Pentru ce m\u0103sur\u0103 calcula\u0163i diferen\u0163a?" },        
        { "LagDifferenceLevelTimePanel",                "Se calculeaz\u0103 diferen\u0163a pe baza valorilor:" },        
        { "LagDifferenceLevelPeriodTitle",              "\u00ce&napoi cu:" },        
        { "LagDifferenceLevelYearAgoLbl",               "&An \u00een urm\u0103" },
        { "LagDifferenceLevelPeriodAgoLbl",             "&Perioad\u0103 \u00een urm\u0103" },
        { "LeadLevelTitle",                             "Pentru ce m\u0103sur\u0103 calcula\u0163i valoarea viitoare?" },        
        { "LeadLevelTimePanel",                         "Returnare valori:" },        
        { "LeadLevelPeriodTitle",                       "\u00cen&ainte cu:" },        
        { "LeadLevelYearAgoLbl",                        "&An \u00een urm\u0103" },
        { "LeadLevelPeriodAheadLbl",                    "Perioada ur&m\u0103toare" },
        { "yearToDateTitle",                            "Pentru ce m\u0103sur\u0103 calcula\u0163i valorile?" },        
        { "yearToDateTimePanel",                        "Se calculeaz\u0103 valorile la data curent\u0103:" },        
        { "yearToDatePeriodTitle",                      "Calcula\u0163i valori pe baza anului fiscal sau calendaristic?" },        
        { "yearToGoBaseMeasTitle",                      "Pentru ce m\u0103sur\u0103 calcula\u0163i valoarea corespunz\u0103toare De realizat pe an?" },        
        { "yearToGoTargetMeasTitle",                    "Ce m\u0103sur\u0103 con\u0163ine valorile destina\u0163ie pentru aceast\u0103 m\u0103sur\u0103?" },        
        { "yearToGoPeriodTitle",                        "Calcula\u0163i valori pe baza anului fiscal sau calendaristic?" },        
        { "PeriodToDateTitle",                          "Pentru ce m\u0103sur\u0103 calcula\u0163i valorile?" },        
        { "PeriodToDateTimePanel",                      "Calculare valori pentru perioad\u0103 la zi:" },        
        { "PeriodToDateLevel",                          "La &nivel de:" },        
        { "MovingAvgTitle",                             "Pentru ce m\u0103sur\u0103 calcula\u0163i media mobil\u0103?" },        
        { "MovingAvgTimePanel",                         "Se calculeaz\u0103 media mobil\u0103 pe baza valorilor:" },        
        { "MovingAvgPeriodTitle",                       "C\u00e2te perioade de timp include\u0163i \u00een media mobil\u0103?" },        
        { "MovingMinTitle",                             "Pentru ce m\u0103sur\u0103 calcula\u0163i minimul mobil?" },

        { "MovingMinTimePanel",                         "Se calculeaz\u0103 minimul mobil pe baza valorilor:" },
        { "MovingMinPeriodTitle",                       "C\u00e2te perioade de timp include\u0163i \u00een minimul mobil?" },
        { "MovingMaxTitle",                             "Pentru ce m\u0103sur\u0103 calcula\u0163i maximul mobil?" },

        { "MovingMaxTimePanel",                         "Se calculeaz\u0103 maximul mobil pe baza valorilor:" },        
        { "MovingMaxPeriodTitle",                       "C\u00e2te perioade de timp include\u0163i \u00een maximul mobil?" },        
        { "MovingTotalTitle",                           "Pentru ce m\u0103sur\u0103 calcula\u0163i totalul mobil?" },        
        { "MovingTotalTimePanel",                       "Se calculeaz\u0103 totalul mobil pe baza valorilor:" },        
        { "MovingTotalPeriodTitle",                     "C\u00e2te perioade de timp include\u0163i \u00een totalul mobil?" },        
        { "cumulativeTotalTitle",                       "Pentru ce m\u0103sur\u0103 calcula\u0163i totalul cumulat?" },        
        { "cumTotalDimension",                          "&Peste:" },        
        { "cumTotalOverTimeIn",                         "\u00cen ti&mp, \u00een:" },        
        { "cumTotalHierarchy",                          "\u00ce&n:" },        
        { "cumTotalLevel",                              "&La:" },        
        { "cumTotalStartDimMember",                     "\u00cencep\u00e2n&d la:" },        
        { "cumTotalWithinLevel",                        "Ni&vel:" },        
        { "cumTotalWithin",                             "\u00cencadrat \u00een:" },        
        { "cumTotalWithinParent",                       "&P\u0103rinte" },        
        { "cumTotalWithinTotal",                        "Tota&l" },        
        { "cumTotalMeasure",                            "A&cumulare:" },        
        { "AdditionLeftOp",                             "A&d\u0103ugare" },        
        { "AdditionRightOp",                            "&Cu:" },        
        { "SubtractionLeftOp",                          "&Valoare:" },        
        { "SubtractionRightOp",                         "&Minus:" },        
        { "MultiplicationLeftOp",                       "\u00ce&nmul\u0163it:" },        
        { "MultiplicationRightOp",                      "&Cu:" },        
        { "DivisionLeftOp",                             "\u00ce&mp\u0103r\u0163it:" },        
        { "DivisionRightOp",                            "&La:" },        

        { "RatioLeftOp",                                "Ponde&re:" },

        { "RatioRightOp",                               "\u00ce&n:" },

        { "cumulativeTotalShortDesc",                   "Total cumulat" },        
        { "cumulativeTotalMediumDesc",                  "Total cumulat" },        
        { "cumulativeTotalLongDesc",                    "Returneaz\u0103 totalul cumulat al datelor pentru m\u0103sur\u0103 din perioadele de timp din cadrul fiec\u0103rui nivel." },        
        { "indexMeasure",                               "Inde&x:" },        
        { "indexDimension",                             "&Din:" },        
        { "indexHierarchy",                             "\u00ce&n:" },        
        { "indexTimeStartAt",                           "\u00cencep\u00e2nd la &ora, pentru:" },
        { "indexTimeStartAtMany",                       "\u00cence&p\u00e2nd la:" },
        { "indexBaseDimMemberTitle",                    "Ba&zat pe {0} pentru:" },
        { "indexBaseDimMemberDefTitle",                 "Bazat p&e:" },
        { "indexBaseDimMemberFor",                      "Pe&ntru:" },
        { "PercentMarkupLeftOp",                        "Marcaj &procentual pentru:" },        
        { "PercentMarkupRightOp",                       "D&in:" },        
        { "PercentVarianceLeftOp",                      "M\u0103s&ur\u0103 de baz\u0103:" },        
        { "PercentVarianceRightOp",                     "&M\u0103sur\u0103 destina\u0163ie:" },        
        { "rankDimension",                              "&Rang:" },
        { "rankHierarchy",                              "\u00ce&n:" },
        { "rankLevel",                                  "&La:" },
        { "rankMeasure",                                "Bazat p&e:" },
        { "rankOrder",                                  "&Ordine:" },
        { "rankWithin",                                 "\u00cencadrat \u00een:" },
        { "rankWithinLevel",                            "Ni&vel" },
        { "rankWithinParent",                           "&P\u0103rinte" },
        { "rankWithinTotal",                            "Tota&l" },
        { "rankAscending",                              "De la mic la mare" },
        { "rankDescending",                             "De la mare la mic" },
        { "shareMeasName",                              "&Ca parte din:" },
        { "shareDimension",                             "&Pentru:" },
        { "shareDimensionMember",                       "&Pentru:" },
        { "shareHierarchy",                             "\u00ce&n:" },
        { "shareRelativeTo",                            "Ca procentaj din:" },
        { "shareTotal",                                 "T&otal" },
        { "shareParent",                                "&P\u0103rinte" },
        { "shareLevel",                                 "Ni&vel:" },
        { "shareMember",                                "&Membru:" },
        { "VarianceLeftOp",                             "M\u0103s&ur\u0103 de baz\u0103:" },        
        { "VarianceRightOp",                            "&M\u0103sur\u0103 destina\u0163ie:" },
        { "allLevels",                                  "Toate nivelurile" },
        { "listHierarchy",                              "List\u0103" },
        { "CustomShortDesc",                            "Personalizat" },        
        { "CustomMediumDesc",                           "Personalizat" },        
        { "CustomLongDesc",                             "Creeaz\u0103 un calcul, prin selectarea elementelor sau func\u0163iilor, sau prin tastarea formulei." },        
        { "LagShortDesc",                               "Valoare precedent\u0103" },        
        { "LagMediumDesc",                              "Valoare precedent\u0103" },        
        { "LagLongDesc",                                "Returneaz\u0103 valoarea unei m\u0103suri dintr-o perioad\u0103 de timp anterioar\u0103." },        
        { "LagDifferenceShortDesc",                     "Diferen\u0163\u0103 fa\u0163\u0103 de perioada precedent\u0103" },        
        { "LagDifferenceMediumDesc",                    "Diferen\u0163\u0103 fa\u0163\u0103 de perioada precedent\u0103" },        
        { "LagDifferenceLongDesc",                      "Returneaz\u0103 diferen\u0163a dintre valoarea curent\u0103 a unei m\u0103suri \u015fi valoarea acelei m\u0103suri \u00eentr-o perioad\u0103 anterioar\u0103." },        
        { "LagPercentShortDesc",                        "Diferen\u0163a procentual\u0103 fa\u0163\u0103 de perioada precedent\u0103" },
        { "LagPercentMediumDesc",                       "Diferen\u0163a procentual\u0103 fa\u0163\u0103 de perioada precedent\u0103" },
        { "LagPercentLongDesc",                         "Returneaz\u0103 diferen\u0163a procentual\u0103 dintre valoarea curent\u0103 a unei m\u0103suri \u015fi valoarea acelei m\u0103suri \u00eentr-o perioad\u0103 anterioar\u0103." },        
        { "LeadShortDesc",                              "Valoare viitoare" },        
        { "LeadMediumDesc",                             "Valoare viitoare" },        
        { "LeadLongDesc",                               "Returneaz\u0103 valoarea unui element pentru o perioad\u0103 de timp viitoare." },        
        { "LagLevelShortDesc",                          "Valoare precedent\u0103" },        
        { "LagLevelMediumDesc",                         "Valoare precedent\u0103" },        
        { "LagLevelLongDesc",                           "Returneaz\u0103 valoarea unei m\u0103suri dintr-o perioad\u0103 de timp anterioar\u0103." },        
        { "LagDifferenceLevelShortDesc",                "Diferen\u0163\u0103 fa\u0163\u0103 de perioada precedent\u0103" },        
        { "LagDifferenceLevelMediumDesc",               "Diferen\u0163\u0103 fa\u0163\u0103 de perioada precedent\u0103" },        
        { "LagDifferenceLevelLongDesc",                 "Returneaz\u0103 diferen\u0163a dintre valoarea curent\u0103 a unei m\u0103suri \u015fi valoarea acelei m\u0103suri \u00eentr-o perioad\u0103 anterioar\u0103." },        
        { "LagPercentLevelShortDesc",                   "Diferen\u0163a procentual\u0103 fa\u0163\u0103 de perioada precedent\u0103" },        
        { "LagPercentLevelMediumDesc",                  "Diferen\u0163a procentual\u0103 fa\u0163\u0103 de perioada precedent\u0103" },        
        { "LagPercentLevelLongDesc",                    "Returneaz\u0103 diferen\u0163a procentual\u0103 dintre valoarea curent\u0103 a unei m\u0103suri \u015fi valoarea acelei m\u0103suri \u00eentr-o perioad\u0103 anterioar\u0103." },        
        { "LeadLevelShortDesc",                         "Valoare viitoare" },        
        { "LeadLevelMediumDesc",                        "Valoare viitoare" },        
        { "LeadLevelLongDesc",                          "Returneaz\u0103 valoarea unui element pentru o perioad\u0103 de timp viitoare." },        
        { "PeriodToDateShortDesc",                      "Perioad\u0103 la zi" },        
        { "PeriodToDateMediumDesc",                     "Perioad\u0103 la zi" },        
        { "PeriodToDateLongDesc",                       "\u00censumeaz\u0103 datele pentru m\u0103sur\u0103 din perioade de timp, pentru a crea date cumulate pentru m\u0103sur\u0103." },        
        { "YearToDateShortDesc",                        "YTD" },        
        { "YearToDateMediumDesc",                       "Valori la data curent\u0103" },        
        { "YearToDateLongDesc",                         "\u00censumeaz\u0103 datele pentru m\u0103sur\u0103 din perioade de timp, pentru a crea date cumulate pentru m\u0103sur\u0103." },        
        { "YearToGoShortDesc",                          "An de Realizat" },        
        { "YearToGoMediumDesc",                         "De realizat pe an" },        
        { "YearToGoLongDesc",                           "Calculeaz\u0103 diferen\u0163a dintre valoarea la zi din anul curent \u015fi valoarea planificat\u0103 pentru \u00eentregul an." },        
        { "MovingAverageShortDesc",                     "Medie mobil\u0103" },        
        { "MovingAverageMediumDesc",                    "Medie mobil\u0103" },        
        { "MovingAverageLongDesc",                      "Returneaz\u0103 valoarea medie pentru o m\u0103sur\u0103 pentru perioade de timp ciclice." },        
        { "MovingMinimumShortDesc",                     "Minim mobil" },
        { "MovingMinimumMediumDesc",                    "Minim mobil" },
        { "MovingMinimumLongDesc",                      "Returneaz\u0103 valoarea minim\u0103 pentru o m\u0103sur\u0103 pentru perioade de timp ciclice." },        
        { "MovingMaximumShortDesc",                     "Maxim mobil" },
        { "MovingMaximumMediumDesc",                    "Maxim mobil" },
        { "MovingMaximumLongDesc",                      "Returneaz\u0103 valoarea maxim\u0103 pentru o m\u0103sur\u0103 pentru perioade de timp ciclice." },        
        { "MovingTotalShortDesc",                       "Total mobil" },        
        { "MovingTotalMediumDesc",                      "Total mobil" },        
        { "MovingTotalLongDesc",                        "Returneaz\u0103 valoarea total\u0103 pentru o m\u0103sur\u0103 pentru perioade de timp ciclice." },        
        { "timeCalcPeriods",                            "Perioade" },        
        { "timeCalcPeriodsAgo",                         "Perioade \u00een urm\u0103" },        
        { "timeCalcPeriodsAhead",                       "Perioade viitoare" },        
        { "timeCalcDay",                                "Zi" },        
        { "timeCalcWeek",                               "S\u0103pt\u0103m\u00e2n\u0103" },        
        { "timeCalcMonth",                              "Lun\u0103" },        
        { "timeCalcQuarter",                            "Trimestru" },        
        { "timeCalcYear",                               "An" },        
        { "Addition",                                   "+" },        
        { "AdditionShortDesc",                          "Adunare" },        
        { "AdditionMediumDesc",                         "Adunare" },        
        { "AdditionLongDesc",                           "Adun\u0103 fie dou\u0103 m\u0103suri, fie o m\u0103sur\u0103 \u015fi un num\u0103r." },        
        { "Division",                                   "/" },        
        { "DivisionShortDesc",                          "\u00cemp\u0103r\u0163ire" },        
        { "DivisionMediumDesc",                         "\u00cemp\u0103r\u0163ire" },        
        { "DivisionLongDesc",                           "\u00cemparte fie dou\u0103 m\u0103suri, fie o m\u0103sur\u0103 \u015fi un num\u0103r." },        
        { "Multiplication",                             "*" },        
        { "MultiplicationShortDesc",                    "\u00cenmul\u0163ire" },        
        { "MultiplicationMediumDesc",                   "\u00cenmul\u0163ire" },        
        { "MultiplicationLongDesc",                     "\u00cenmul\u0163e\u015fte fie dou\u0103 m\u0103suri, fie o m\u0103sur\u0103 \u015fi un num\u0103r." },        
        { "Subtraction",                                "-" },        
        { "SubtractionShortDesc",                       "Sc\u0103dere" },        
        { "SubtractionMediumDesc",                      "Sc\u0103dere" },        
        { "SubtractionLongDesc",                        "Scade fie dou\u0103 m\u0103suri, fie o m\u0103sur\u0103 \u015fi un num\u0103r." },        
        { "RatioShortDesc",                             "Pondere" },
        { "RatioMediumDesc",                            "Pondere" },
        { "RatioLongDesc",                              "\u00cemparte o m\u0103sur\u0103 la alta." },
        { "DifferenceShortDesc",                        "Diferen\u0163\u0103" },        
        { "DifferenceMediumDesc",                       "Diferen\u0163\u0103" },        
        { "DifferenceLongDesc",                         "Calculeaz\u0103 diferen\u0163a a dou\u0103 elemente." },        
        { "IndexShortDesc",                             "Index" },        
        { "IndexMediumDesc",                            "Index" },        
        { "IndexLongDesc",                              "Returneaz\u0103 ponderea valorii unei m\u0103suri sub form\u0103 de procentaj din valoarea unei linii de baz\u0103 a m\u0103surii respective." },        
        { "PercentDiffShortDesc",                       "Diferen\u0163\u0103 procentual\u0103" },        
        { "PercentDiffMediumDesc",                      "Diferen\u0163\u0103 procentual\u0103" },        
        { "PercentDiffLongDesc",                        "Calculeaz\u0103 diferen\u0163a procentual\u0103 dintre dou\u0103 elemente." },        
        { "PercentMarkupShortDesc",                     "Abatere procentual\u0103" },        
        { "PercentMarkupMediumDesc",                    "Abatere procentual\u0103" },        
        { "PercentMarkupLongDesc",                      "Returneaz\u0103 abaterea procentual\u0103 dintre dou\u0103 m\u0103suri." },        
        { "PercentVarianceShortDesc",                   "Varian\u0163\u0103 procentual\u0103" },        
        { "PercentVarianceMediumDesc",                  "Varian\u0163\u0103 procentual\u0103" },        
        { "PercentVarianceLongDesc",                    "Returneaz\u0103 diferen\u0163a procentual\u0103 dintre dou\u0103 m\u0103suri." },
        { "RankShortDesc",                              "Rang" },
        { "RankMediumDesc",                             "Rang" },
        { "RankLongDesc",                               "Returneaz\u0103 valoarea rangului numeric pentru fiecare membru al dimensiunii, pe baza valorii m\u0103surii specificate." },
        { "ShareShortDesc",                             "Parte din valoare" },
        { "ShareMediumDesc",                            "Parte din valoare" },
        { "ShareLongDesc",                              "Returneaz\u0103 raportul dintre valoarea unei m\u0103suri \u015fi valoarea aceleia\u015fi m\u0103suri pentru un alt nivel sau membru al dimensiunii." },
        { "VarianceShortDesc",                          "Varian\u0163\u0103" },        
        { "VarianceMediumDesc",                         "Varian\u0163\u0103" },        
        { "VarianceLongDesc",                           "Returneaz\u0103 diferen\u0163a dintre dou\u0103 m\u0103suri." },        
        { "NPVShortDesc",                               "Valoare net\u0103 actualizat\u0103" },
        { "NPVMediumDesc",                              "Valoare net\u0103 actualizat\u0103" },
        { "NPVLongDesc",                                "Calculeaz\u0103 valoarea net\u0103 actualizat\u0103 pentru o serie de fluxuri de numerar.\n\nNu este \u00eenc\u0103 acceptat\u0103." },
        { "IRRShortDesc",                               "Rata intern\u0103 de revenire" },
        { "IRRMediumDesc",                              "Rata intern\u0103 de revenire" },
        { "IRRLongDesc",                                "Calculeaz\u0103 rata intern\u0103 de revenire asociat\u0103 cu o serie de valori ale fluxurilor de numerar.\n\nNu este \u00eenc\u0103 acceptat\u0103." },
        { "DeprDeclShortDesc",                          "Amortizare descresc\u0103toare" },
        { "DeprDeclMediumDesc",                         "Amortizare descresc\u0103toare" },
        { "DeprDeclLongDesc",                           "Calculeaz\u0103 cheltuielile de amortizare pentru o serie de active, utiliz\u00e2ndu-se metoda balan\u0163ei descresc\u0103toare.\n\nNu este \u00eenc\u0103 acceptat\u0103." },
        { "DeprStShortDesc",                            "Amortizare \u00een linie dreapt\u0103" },
        { "DeprStMediumDesc",                           "Amortizare \u00een linie dreapt\u0103" },
        { "DeprStLongDesc",                             "Calculeaz\u0103 cheltuielile de amortizare pentru o serie de active, utiliz\u00e2ndu-se metoda liniei drepte.\n\nNu este \u00eenc\u0103 acceptat\u0103." },
        { "DeprCombShortDesc",                          "Amortizare combinat\u0103" },
        { "DeprCombMediumDesc",                         "Amortizare combinat\u0103" },
        { "DeprCombLongDesc",                           "Calculeaz\u0103 cheltuielile de amortizare pentru o serie de active, utiliz\u00e2ndu-se o combina\u0163ie \u00eentre metoda balan\u0163ei descresc\u0103toare \u015fi metoda liniei drepte.\n\nNu este \u00eenc\u0103 acceptat\u0103." },
        { "DeprSoydShortDesc",                          "Amortizare Sum\u0103 Cifre Ani" },
        { "DeprSoydMediumDesc",                         "Amortizare Sum\u0103 Cifre Ani" },
        { "DeprSoydLongDesc",                           "Calculeaz\u0103 cheltuielile de amortizare pentru o serie de active, utiliz\u00e2ndu-se metoda \u00eensum\u0103rii cifrelor anilor.\n\nNu este \u00eenc\u0103 acceptat\u0103." },
        { "GrowthRateShortDesc",                        "Rat\u0103 de cre\u015ftere" },
        { "GrowthRateMediumDesc",                       "Rat\u0103 de cre\u015ftere" },
        { "GrowthRateLongDesc",                         "\u00centoarce rata compus\u0103 de cre\u015ftere \u00een timp.\n\nNu este \u00eenc\u0103 acceptat\u0103." },
        { "AggregateShortDesc",                         "Agregare personalizat\u0103" },
        { "AggregateMediumDesc",                        "Agregare personalizat\u0103" },
        { "AggregateLongDesc",                          "Creeaz\u0103 o etap\u0103 de agregare personalizat\u0103." },
        { "TotalShortDesc",                             "Total" },        
        { "TotalMediumDesc",                            "Total" },        
        { "TotalLongDesc",                              "Totalul tuturor valorilor unei expresii." },        
        { "AverageShortDesc",                           "Medie" },        
        { "AverageMediumDesc",                          "Medie" },        
        { "AverageLongDesc",                            "Media tuturor valorilor unei expresii." },
        { "MinimumShortDesc",                           "Minim" },
        { "MinimumMediumDesc",                          "Minim" },
        { "MinimumLongDesc",                            "Cea mai mic\u0103 valoare dintr-o expresie." },
        { "MaximumShortDesc",                           "Maxim" },
        { "MaximumMediumDesc",                          "Maxim" },
        { "MaximumLongDesc",                            "Cea mai mare valoare dintr-o expresie." },
        { "CountShortDesc",                             "Num\u0103rare" },
        { "CountMediumDesc",                            "Num\u0103rare" },
        { "CountLongDesc",                              "Num\u0103rul de valori dintr-o expresie." },
        { "PercentOfTotalShortDesc",                    "Procent din total" },
        { "PercentOfTotalMediumDesc",                   "Procent din total" },
        { "PercentOfTotalLongDesc",                     "Calculeaz\u0103 procentul din total pentru fiecare valoare din expresie." },
    };
}
