/*
 * Supplies the Portuguese strings for the calculation client as a ListResourceBundle. getContents
 * hands the Java resource-bundle machinery one static table of key/value pairs, and a lookup by
 * key returns the Portuguese text. The table holds error messages keyed by the "BIB-" codes 15000
 * to 15033, number-format type and pattern entries, and the titles, labels, tooltips and
 * descriptions used by the calculation and calculated-member wizards. Public String constants name
 * the keys used for errors and number formats; every other key appears only as a literal inside
 * the table. Placeholders such as {0} and {1} in some values are left for the caller to fill in,
 * and nothing in the class writes to the table after static initialization.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * Portuguese resources for the calculation client.
 */
public class CalculationClientBundle_pt extends ListResourceBundle
{
    //
    // Number Format types
    //
    static public final String NUMBER_FORMAT_TYPE_OEO          = "OEO";
    /**
     * One of three format type names declared together with OEO and BIBeans; as a public static
     * final String, the compiler copies its text into any class that refers to it, so changing it
     * means recompiling those classes.
     */
    static public final String NUMBER_FORMAT_TYPE_ORACLE       = "Oracle";
    /**
     * Holds the same text that the table stores under each of the three *_NUMBER_FORMAT_TYPE keys,
     * so comparing a looked-up type with this constant matches for this locale. The table repeats
     * the literal "BIBeans" rather than referring to this field, so editing this value alone would
     * not change what the bundle returns.
     */
    static public final String NUMBER_FORMAT_TYPE_BIBEANS      = "BIBeans";
    //
    // Exception key names
    //
    static public final String BIB_EXCEPTION                   = "BIB-";

    /**
     * Each exception key is a compile-time constant, because "BIB-" + "15000" folds to "BIB-15000"
     * when compiled, so classes that use it hold the string itself and must be recompiled if the
     * code changes. The codes run without gaps from 15000 here to 15033 at
     * EXC_CALCMEMBER_STEPEVALUATOR, and the table has exactly one entry for each. The message for
     * this key says that the Metadata Manager property was not set.
     */
    static public final String EXC_METADATAMANAGER_NOT_SET     = BIB_EXCEPTION+"15000";
    /**
     * "BIB-15001"; its message says that no persistence connection was specified for the Metadata
     * Manager, which is a different condition from the unset property reported under 15000.
     */
    static public final String EXC_PERSISTENCE_NOT_SET         = BIB_EXCEPTION+"15001";
    /**
     * "BIB-15002"; its message says that the calculation step cannot be obtained from the given
     * Metadata Manager object. It takes no arguments.
     */
    static public final String EXC_CALCSTEP_NOT_FOUND          = BIB_EXCEPTION+"15002";
    /**
     * "BIB-15003"; its message says that the QueryContext was not set, and it names the type
     * directly instead of using a placeholder.
     */
    static public final String EXC_QUERYCONTEXT_NOT_SET        = BIB_EXCEPTION+"15003";
    /**
     * "BIB-15004"; its message says that the ObjectNode tied to the calculation could not be
     * obtained. Compare 15007, which reports the same failure when the calculation is given as
     * XML.
     */
    static public final String EXC_OBJECTNODE_NOT_CREATED      = BIB_EXCEPTION+"15004";
    /**
     * "BIB-15005"; its message says that the XML could not be read from the calculation's
     * ObjectNode, the step that comes after the node itself has been found.
     */
    static public final String EXC_XML_NOT_LOADED              = BIB_EXCEPTION+"15005";
    /**
     * "BIB-15006"; its message covers two input cases together: the XML string was null, or its
     * length was zero. The Portuguese text does not tell the two apart.
     */
    static public final String EXC_XML_INVALID                 = BIB_EXCEPTION+"15006";
    /**
     * "BIB-15007"; its message says that the ObjectNode for the given calculation XML could not be
     * obtained, so it is the XML-side counterpart of 15004.
     */
    static public final String EXC_OBJECTNODE_XML_INVALID      = BIB_EXCEPTION+"15007";
    /**
     * "BIB-15008"; its message says that the given Look and Feel could not be applied, and it
     * keeps that English term untranslated in the Portuguese text.
     */
    static public final String EXC_LOOKANDFEEL_NOT_APPLIED     = BIB_EXCEPTION+"15008";
    /**
     * "BIB-15009"; its message says that the custom measure could not be saved to the given
     * folder. Creation failures use 15010 instead.
     */
    static public final String EXC_CUSTOMMEASURE_NOT_SAVED     = BIB_EXCEPTION+"15009";
    /**
     * "BIB-15010"; its message says that the custom measure could not be created for the given
     * calculation step.
     */
    static public final String EXC_CUSTOMMEASURE_NOT_CREATED   = BIB_EXCEPTION+"15010";
    /**
     * "BIB-15011"; its message says that the folder could not be obtained from the calculation
     * step.
     */
    static public final String EXC_FOLDER_NOT_FOUND            = BIB_EXCEPTION+"15011";
    /**
     * "BIB-15012"; its message says that a calculation that has not been defined cannot be edited.
     */
    static public final String EXC_CALCSTEP_NOT_SET            = BIB_EXCEPTION+"15012";
    /**
     * "BIB-15013"; its message is a general unexpected-error line with no placeholder, so it gives
     * no detail about the cause.
     */
    static public final String EXC_UNEXPECTED_ERROR            = BIB_EXCEPTION+"15013";
    /**
     * "BIB-15014"; its message says that the measure operand could not be updated. Compare 15017,
     * which reports an operand that is invalid or missing.
     */
    static public final String EXC_BAD_MEASURE_OPERAND         = BIB_EXCEPTION+"15014";
    /**
     * "BIB-15015"; its message says that no valid time dimension could be found.
     */
    static public final String EXC_BAD_TIME_DIMENSION          = BIB_EXCEPTION+"15015";
    /**
     * "BIB-15016"; its message says that the calculation section could not be initialized with
     * data.
     */
    static public final String EXC_INITIALIZE_STEPVIEW_DATA    = BIB_EXCEPTION+"15016";
    /**
     * "BIB-15017"; its message says that the given operand is invalid or was not found, which
     * covers both cases in one text.
     */
    static public final String EXC_BAD_OPERAND                 = BIB_EXCEPTION+"15017";
    /**
     * "BIB-15018"; its message says that division by 0 is not possible. The table also has a
     * separate calculator message, CALCBUILDER_CALCULATORDIVBYZERO, which spells the zero out as a
     * word.
     */
    static public final String EXC_DIVIDE_BY_ZERO              = BIB_EXCEPTION+"15018";
    /**
     * "BIB-15019"; unlike the other error texts, its value is a yes/no question: "{0} already
     * exists. Do you want to replace it?" Argument 0 fills in the existing name.
     */
    static public final String EXC_OVERWRITE_CALCULATION       = BIB_EXCEPTION+"15019";
    /**
     * "BIB-15020"; its message says that the calculation cannot be saved under the name {0}
     * because that name is used inside the calculation itself. Argument 0 supplies the name.
     */
    static public final String EXC_CIRCULAR_REFERENCE          = BIB_EXCEPTION+"15020";
    /**
     * "BIB-15021"; its message ends with {0} after saying that the calculation name cannot contain
     * any of the following characters, so argument 0 is expected to list those characters.
     */
    static public final String EXC_INVALID_NAME                = BIB_EXCEPTION+"15021";
    /**
     * "BIB-15022"; its message says that the calculation name cannot be null, and it takes no
     * arguments. Names that contain forbidden characters are reported under 15021.
     */
    static public final String EXC_INVALID_NAME_NULL           = BIB_EXCEPTION+"15022";
    /**
     * "BIB-15023"; its message says that the calculation cannot be created or edited because the
     * query has no numeric measures, and it asks the user to change the query.
     */
    static public final String EXC_NO_MEASURES_AVAILABLE       = BIB_EXCEPTION+"15023";
    /**
     * "BIB-15024"; a load failure reported by name in {0}. 15025 is the same text without an
     * argument, and 15026 reports the failure by ID.
     */
    static public final String EXC_LOAD_CALC_NAME              = BIB_EXCEPTION+"15024";
    /**
     * "BIB-15025"; a load failure with no placeholder, so it works when neither a name nor an ID
     * is available.
     */
    static public final String EXC_LOAD_CALC                   = BIB_EXCEPTION+"15025";
    /**
     * "BIB-15026"; a load failure in which {0} is the calculation's ID instead of its name.
     */
    static public final String EXC_LOAD_CALC_ID                = BIB_EXCEPTION+"15026";
    /**
     * "BIB-15027"; its message reads "Invalid measures were specified: {0}." The plural wording
     * suggests that argument 0 may hold more than one measure.
     */
    static public final String EXC_INVALID_MEASURE             = BIB_EXCEPTION+"15027";
    /**
     * "BIB-15028"; the single-member form of 15027, "Invalid member was specified: {0}."
     */
    static public final String EXC_INVALID_MEMBER              = BIB_EXCEPTION+"15028";
    
    /**
     * Begins the calculated-member group, 15029 to 15033, which follows straight after 15028 with
     * no gap. Its message says that the dimension-based calculated member cannot be created for
     * the given calculation step.
     */
    static public final String EXC_CALCMEMBER_NOT_CREATED      = BIB_EXCEPTION+"15029";
    /**
     * "BIB-15030"; its message says that the dimension-based calculated member cannot be evaluated
     * for the given step. Unlike the texts around it, the Portuguese string has no closing period.
     */
    static public final String EXC_CALCMEMBER_NOT_EVALUATED    = BIB_EXCEPTION+"15030";
    /**
     * "BIB-15031"; its message says that one or more steps are invalid for the calculated member,
     * without naming which ones.
     */
    static public final String EXC_CALCMEMBER_INVALID_STEP     = BIB_EXCEPTION+"15031";
    /**
     * "BIB-15032"; its message says that the dimension-based calculated member cannot be saved for
     * the given calculation step.
     */
    static public final String EXC_CALCMEMBER_NOT_SAVED        = BIB_EXCEPTION+"15032";
    /**
     * "BIB-15033", the last code in the sequence; its message says that the Evaluator object
     * cannot be instantiated for the calculated member. A new code added after it would be
     * "BIB-15034" and needs a matching row in the table.
     */
    static public final String EXC_CALCMEMBER_STEPEVALUATOR    = BIB_EXCEPTION+"15033";

    //
    // Localizable resource keys
    static public final String PERCENT_NUMBER_FORMAT_TYPE           = "PercentNumFmtType";
    /**
     * Pattern for the percent format. In the table it is the only one of the three format patterns
     * that ends with a % sign, and its paired type entry holds "BIBeans".
     */
    static public final String PERCENT_NUMBER_FORMAT_STRING         = "PercentNumFmtStr";
    /**
     * Type key for the default number format; the table stores "BIBeans" under it, the same value
     * as the percent and currency type keys.
     */
    static public final String DEFAULT_NUMBER_FORMAT_TYPE           = "DefaultNumFmtType";
    /**
     * Default pattern key; its value in the table is the percent pattern without the trailing V99%
     * part, so the two patterns share the same group and decimal layout.
     */
    static public final String DEFAULT_NUMBER_FORMAT_STRING         = "DefaultNumFmtStr";
    /**
     * Type key for the currency format; like the other two type keys, its value is "BIBeans".
     */
    static public final String CURRENCY_NUMBER_FORMAT_TYPE          = "CurrencyNumFmtType";
    /**
     * Currency pattern key; its value is the default pattern with a leading L. The three
     * type/pattern pairs sit next to each other in the table, after the error rows.
     */
    static public final String CURRENCY_NUMBER_FORMAT_STRING        = "CurrencyNumFmtStr";

    /**
     * Key/value pairs of this bundle.
     */
     static final Object[][] m_resources =
    {
        {EXC_METADATAMANAGER_NOT_SET,       "A propriedade Gestor de Metadados n\u00e3o foi definida."},
        {EXC_PERSISTENCE_NOT_SET,           "N\u00e3o foi especificada nenhuma liga\u00e7\u00e3o de persist\u00eancia para o Gestor de Metadados."},
        {EXC_CALCSTEP_NOT_FOUND,            "N\u00e3o \u00e9 poss\u00edvel obter o passo do c\u00e1lculo a partir do objecto do Gestor de Metadados especificado."},
        {EXC_QUERYCONTEXT_NOT_SET,          "O QueryContext n\u00e3o foi definido."},
        {EXC_OBJECTNODE_NOT_CREATED,        "N\u00e3o foi poss\u00edvel obter o ObjectNode associado ao c\u00e1lculo."},
        {EXC_XML_NOT_LOADED,                "N\u00e3o foi poss\u00edvel obter o XML a partir do ObjectNode do c\u00e1lculo."},
        {EXC_XML_INVALID,                   "A cadeia de caracteres em XML era nula ou o respectivo comprimento era zero."},
        {EXC_OBJECTNODE_XML_INVALID,       "N\u00e3o foi poss\u00edvel obter o ObjectNode associado ao XML do c\u00e1lculo especificado."},
        {EXC_LOOKANDFEEL_NOT_APPLIED,       "N\u00e3o foi poss\u00edvel aplicar o Look and Feel especificado."},
        {EXC_CUSTOMMEASURE_NOT_SAVED,       "N\u00e3o foi poss\u00edvel gravar a medida personalizada na pasta especificada."},
        {EXC_CUSTOMMEASURE_NOT_CREATED,     "N\u00e3o foi poss\u00edvel criar a medida personalizada para o passo do c\u00e1lculo especificado."},
        {EXC_FOLDER_NOT_FOUND,              "N\u00e3o foi poss\u00edvel obter a pasta a partir do passo do c\u00e1lculo."},
        {EXC_CALCSTEP_NOT_SET,              "N\u00e3o \u00e9 poss\u00edvel editar um c\u00e1lculo que n\u00e3o tenha sido definido."},
        {EXC_UNEXPECTED_ERROR,              "Ocorr\u00eancia de erro inesperado."},
        {EXC_BAD_MEASURE_OPERAND,           "N\u00e3o foi poss\u00edvel actualizar o operando da medida."},
        {EXC_BAD_TIME_DIMENSION,            "N\u00e3o foi poss\u00edvel encontrar uma dimens\u00e3o de tempo v\u00e1lida."},
        {EXC_INITIALIZE_STEPVIEW_DATA,      "N\u00e3o foi poss\u00edvel inicializar a sec\u00e7\u00e3o do c\u00e1lculo com dados."},
        {EXC_BAD_OPERAND,                   "O operando especificado \u00e9 inv\u00e1lido ou n\u00e3o foi encontrado."},
        {EXC_DIVIDE_BY_ZERO,                "N\u00e3o \u00e9 poss\u00edvel dividir por 0."},
        {EXC_OVERWRITE_CALCULATION,         "{0} j\u00e1 existe. Pretende substitu\u00ed-lo?"},
        {EXC_CIRCULAR_REFERENCE,            "N\u00e3o \u00e9 poss\u00edvel gravar o c\u00e1lculo com o nome {0}, porque este nome \u00e9 utilizado no pr\u00f3prio c\u00e1lculo."},
        {EXC_INVALID_NAME,                  "N\u00e3o \u00e9 poss\u00edvel que o nome do c\u00e1lculo contenha nenhum dos seguintes caracteres: {0}"},
        {EXC_INVALID_NAME_NULL,             "N\u00e3o \u00e9 poss\u00edvel que o nome do c\u00e1lculo seja nulo."},
        {EXC_NO_MEASURES_AVAILABLE,         "N\u00e3o \u00e9 poss\u00edvel criar ou editar o c\u00e1lculo, porque a consulta n\u00e3o cont\u00e9m medidas num\u00e9ricas. Modifique a consulta para que contenha medidas num\u00e9ricas."},
        {EXC_LOAD_CALC_NAME,                "N\u00e3o foi poss\u00edvel carregar correctamente o c\u00e1lculo com o nome {0}."},
        {EXC_LOAD_CALC,                     "N\u00e3o foi poss\u00edvel carregar correctamente o c\u00e1lculo."},
        {EXC_LOAD_CALC_ID,                  "N\u00e3o foi poss\u00edvel carregar correctamente o c\u00e1lculo com a ID {0}."},
        {EXC_INVALID_MEASURE,               "Foram especificadas medidas inv\u00e1lidas: {0}."},
        {EXC_INVALID_MEMBER,                "Foi especificado o membro inv\u00e1lido: {0}."},
        {EXC_CALCMEMBER_NOT_CREATED,        "N\u00e3o \u00e9 poss\u00edvel criar o membro calculado baseado na dimens\u00e3o para o passo do c\u00e1lculo especificado."},
        {EXC_CALCMEMBER_NOT_EVALUATED,      "N\u00e3o \u00e9 poss\u00edvel avaliar o membro calculado baseado na dimens\u00e3o para o passo do c\u00e1lculo especificado"},
        {EXC_CALCMEMBER_INVALID_STEP,       "Um ou v\u00e1rios passos s\u00e3o inv\u00e1lidos para o membro calculado."},
        {EXC_CALCMEMBER_NOT_SAVED,          "N\u00e3o \u00e9 poss\u00edvel gravar o membro calculado baseado na dimens\u00e3o para o passo do c\u00e1lculo especificado."},
        {EXC_CALCMEMBER_STEPEVALUATOR,      "N\u00e3o \u00e9 poss\u00edvel colocar o objecto Avaliador em inst\u00e2ncias para o membro calculado."},


        {PERCENT_NUMBER_FORMAT_TYPE,        "BIBeans"},
        {PERCENT_NUMBER_FORMAT_STRING,      "999G990D99V99%"},
        {DEFAULT_NUMBER_FORMAT_TYPE,        "BIBeans"},
        {DEFAULT_NUMBER_FORMAT_STRING,      "999G990D99"},
        {CURRENCY_NUMBER_FORMAT_TYPE,       "BIBeans"},
        {CURRENCY_NUMBER_FORMAT_STRING,     "L999G990D99"},


        //
        // Wizard Default Titles
        //
        {"defaultWizardTitle",              "Assistente para C\u00e1lculos"},
        {"defaultCalcMemberWizardTitle",    "Assistente para Membros Calculados"},
        //
        // Wizard Buttons
        //
        {"btnOK",                           "OK"},
        {"btnApply",                        "Aplicar"},
        {"btnCancel",                       "Cancelar"},
        {"btnHelp",                         "Aux\u00edlio"},
        {"btnClose",                        "Fechar"},
        {"btnYes",                          "Sim"},
        {"btnNo",                           "N\u00e3o"},
        {"btnMultiMeas",                    "V\u00e1rias Medidas..."},
        {"btnOptions",                      "Op\u00e7\u00f5&es..."},
        {"btnBrowse",                       "Pe&rcorrer..."},
        {"btnNext",                         "Seguinte"},
        {"btnBack",                         "Anterior"},
        {"btnFinish",                       "Terminar"},
        // // Choose Dimension Panel
        {"tblHdrLblDimension",              "Dimens\u00e3o"},
        {"tblHdrLblDescription",            "Descri\u00e7\u00e3o"},
        {"titleChooseDim",                  "Escolher Dimens\u00e3o"},
        {"descriptionChooseDim",            "Escolha a dimens\u00e3o \u00e0 qual pretende acrescentar o c\u00e1lculo."},
        // // Choose Hierarchy Panel
        {"tblHdrLblHierarchy",              "Hierarquia"},
        {"tblHdrLblHierarchyDesc",          "Descri\u00e7\u00e3o"},
        {"titleChooseHierarchy",            "Escolher Hierarquia"},
        {"descriptionChooseHierarchy",      "Escolha a hierarquia na qual pretende basear o c\u00e1lculo."},
        // // Choose Level Panel
        {"tblHdrLblLevel",                  "N\u00edvel"},
        {"tblHdrLblLevelDesc",              "Descri\u00e7\u00e3o"},
        {"titleChooseLevel",                "Escolher N\u00edvel"},
        {"descriptionChooseLevel",          "Escolha o n\u00edvel no qual pretende basear o c\u00e1lculo."},
        // // Choose Function Panel
        {"tblHdrLblFunction",               "Fun\u00e7\u00e3o"},
        {"titleChooseFunction",             "Escolher Fun\u00e7\u00e3o"},
        {"descriptionChooseFunction",       "Escolha a fun\u00e7\u00e3o que pretende acrescentar \u00e0 express\u00e3o personalizada."},
        // // CalcBuilderWizard
        {"CALCBUILDER_WELCOMETITLE",        "Bem-vindo ao Assistente para C\u00e1lculos"},
        {"CALCBUILDER_WELCOMEINFO",         "Este criador ajuda a criar c\u00e1lculos. Ap\u00f3s a cria\u00e7\u00e3o de um c\u00e1lculo, \u00e9 poss\u00edvel utiliz\u00e1-lo como qualquer outro item, incluindo a apresenta\u00e7\u00e3o numa tabela, matriz ou gr\u00e1fico."},
        {"CALCBUILDER_WELCOMESTEP1",        "Passo 1 - Nomeie o c\u00e1lculo e escolha um tipo de c\u00e1lculo."},
        {"CALCBUILDER_WELCOMESTEP2",        "Passo 2 - Seleccione itens e introduza valores para definir o c\u00e1lculo."},
        {"CALCBUILDER_WELCOMESTEP3",        "Passo 3 - Escolha a localiza\u00e7\u00e3o na qual pretende gravar o c\u00e1lculo."},
        {"CALCBUILDER_WELCOMESTEP4",        "Passo 4 - Acrescente o c\u00e1lculo a hierarquias."},
        // // CalcMemberBuilderWizard
        {"CALCMEMBERBUILDER_WELCOMETITLE",      "Bem-vindo ao Assistente para Membros Calculados"},
        {"CALCMEMBERBUILDER_WELCOMEINFO",       "Este criador ajuda a criar membros calculados. Ap\u00f3s a cria\u00e7\u00e3o de um membro calculado, \u00e9 poss\u00edvel utiliz\u00e1-lo como qualquer outro membro da dimens\u00e3o, incluindo a apresenta\u00e7\u00e3o numa tabela, matriz ou gr\u00e1fico."},
        {"CALCMEMBERBUILDER_WELCOMESTEP1",      "Passo 1 - Seleccione os membros da dimens\u00e3o que definir\u00e3o o membro calculado."},
        {"CALCMEMBERBUILDER_WELCOMESTEP2",      "Passo 2 - Especifique a forma de c\u00e1lculo do valor do membro calculado."},
        {"CALCMEMBERBUILDER_WELCOMESTEP3",      "Passo 3 - Escolha a localiza\u00e7\u00e3o na qual pretende gravar o membro calculado."},
        {"CALCMEMBERBUILDER_CHOICEPANELTITLE",  "Especificar M\u00e9todo de C\u00e1lculo"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Agregar Membros Seleccionados"},
        {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT",    "Criar Express\u00e3o Personalizada"},
        {"CALCMEMBERBUILDER_DIMLISTTITLE",      "Seleccionar Membros"},
        {"CALCMEMBERBUILDER_DIMLISTNOTE",       "Especifique que {0} devem ser inclu\u00eddos no membro calculado atrav\u00e9s da selec\u00e7\u00e3o de Membros, Condi\u00e7\u00f5es e Selec\u00e7\u00f5es Gravadas a partir da lista Dispon\u00edveis e da respectiva desloca\u00e7\u00e3o para a lista Seleccionados."},
        {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Especificar Express\u00e3o Personalizada"},
        {"CALCMEMBERBUILDER_CALCMEMBERTITLE",   "Especificar M\u00e9todo de Agrega\u00e7\u00e3o"},
        {"CALCMEMBERBUILDER_NEWCALCNAME",       "Membro Calculado"},
        {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT",            "Especifique a forma de c\u00e1lculo do valor."},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE",                  "Agregar Automaticamente os Membros Seleccionados"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE",             "Reexecutar a Selec\u00e7\u00e3o de Membros na Inicializa\u00e7\u00e3o"},
        {"CALCMEMBERBUILDER_CUSTOM_MEMBER",                     "Somar e Subtrair Membros"},
        {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT",                 "Valor por Omiss\u00e3o por Medida"},
        {"CALCMEMBERBUILDER_AGGREGATE_SUM",                     "Soma"},
        {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE",                 "M\u00e9dia"},
        {"CALCMEMBERBUILDER_AGGREGATE_MIN",                     "M\u00ednimo"},
        {"CALCMEMBERBUILDER_AGGREGATE_MAX",                     "M\u00e1ximo"},
        {"CALCMEMBERBUILDER_AGGREGATE_COUNT",                   "Contagem"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT",        "M\u00e9todo de Agrega\u00e7\u00e3o:"},
        {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT",    "Fun\u00e7\u00e3o:"},
        {"CALCMEMBERBUILDER_SAVECALCINFO",      "Introduza os nomes e a descri\u00e7\u00e3o do membro calculado."},
        {"CALCMEMBERBUILDER_SAVECALCWHERE",     "&Localiza\u00e7\u00e3o para grava\u00e7\u00e3o do membro calculado"},
        // // CalcNameTypePanel
        {"CALCBUILDER_NAMETYPETITLE",           "Nome e Tipo"},
        {"CALCBUILDER_NAMEWHATDIM",             "Dimens\u00e3o \u00e0 qual ser\u00e1 acrescentado o c\u00e1lculo"},
        {"CALCBUILDER_NAMEDIMNAME",             "Acrescentar o c\u00e1lculo a {0}."},
        {"CALCBUILDER_NAMEWHATCALC",            "N&ome do c\u00e1lculo"},
        {"CALCBUILDER_NAMEWHATCALCTYPE",        "Tipo de c\u00e1lculo para cria\u00e7\u00e3o"},
        {"CALCBUILDER_NAMECALCTYPE",            "Tipo de &C\u00e1lculo:"},
        {"CALCBUILDER_NAMECALCDESC",            "Descri\u00e7\u00e3o"},
        {"CALCBUILDER_NAMECALCTYPEDEFDESC",     "Descri\u00e7\u00e3o do tipo de c\u00e1lculo seleccionado."},
        // // custom aggregation
        {"custAggPanelTitle",                   "Agrega\u00e7\u00e3o"},
        {"custAggPanelDesc",                    "Itens para utiliza\u00e7\u00e3o na agrega\u00e7\u00e3o personalizada"},
        {"custAggQueryOptions",                 "Pretende reexecutar a consulta sempre que esta agrega\u00e7\u00e3o for utilizada?"},
        {"custAggRerunQuery",                   "Sim, reexecutar sempre a consulta"},
        {"custAggUseSameList",                  "N\u00e3o, utilizar sempre a mesma lista"},
        // // chooseCalcTypePanel
        {"CALCBUILDER_TMPLSHOWFORMULA",         "Mostrar F\u00f3rmula"},
        {"CALCBUILDER_CALCULATION",             "C\u00e1lculo"},
        {"CALCBUILDER_TMPLWANNACUSTOMIZE",      "Pretende personalizar este c\u00e1lculo?"},
        // // multiple measure selection
        {"titleMultiMeasure",                   "C\u00e1lculo de V\u00e1rias Medidas"},
        {"infoMultiMeasure1",                   "Seleccione as medidas nas quais pretende basear o c\u00e1lculo."},
        {"infoMultiMeasure2",                   "Ser\u00e1 criado um novo c\u00e1lculo com base em cada medida seleccionada."},
        {"fromTitleMultiMeasure",               "Medidas Dispon\u00edveis"},
        {"toTitleMultiMeasure",                 "Medidas Seleccionadas"},
        // // custom expression
        {"formulaDlgTitle",                     "Mostrar F\u00f3rmula"},
        {"custAggTemplateDesc",                 "Agrega\u00e7\u00e3o dos itens na agrega\u00e7\u00e3o personalizada"},

        //
        //Customize Expression Wizard
        //
        {"customCalcWizardTitle",               "Personalizar C\u00e1lculo"},
        {"customCalcTabbedTitle",               "F\u00f3rmula"},
        {"customCalcWizardLabel",               "Personalize o c\u00e1lculo atrav\u00e9s da selec\u00e7\u00e3o de itens ou fun\u00e7\u00f5es, da utiliza\u00e7\u00e3o da calculadora ou da introdu\u00e7\u00e3o da f\u00f3rmula."},
        {"customCalcTabbedLabel",               "Personalizar a f\u00f3rmula do c\u00e1lculo"},
        {"CALCBUILDER_CUSTCALCLABEL",           "F\u00f3rmula do C\u00e1lculo:"},
        // Unknown Token and Customize Expression dialogs.
        {"unknownToken",                        "N\u00e3o foi poss\u00edvel reconhecer o(s) seguinte(s) item(s)."},
        {"unknownTokenContinue",                "Pretende continuar?"},
        {"customizeExprInfo",                   "Se personalizar o c\u00e1lculo, poder\u00e1 n\u00e3o ser poss\u00edvel regressar ao separador {0}."},
        {"customizeExprWarning",                "As altera\u00e7\u00f5es efectuadas n\u00e3o s\u00e3o compat\u00edveis com o c\u00e1lculo {0}. Se mantiver as altera\u00e7\u00f5es, deixar\u00e1 de ser poss\u00edvel editar como {1}. Pretende manter as altera\u00e7\u00f5es?"},
        {"customizeExprWarning2",               "As altera\u00e7\u00f5es efectuadas n\u00e3o s\u00e3o compat\u00edveis com o modelo do c\u00e1lculo. Se mantiver as altera\u00e7\u00f5es, deixar\u00e1 de ser poss\u00edvel editar como modelo. Pretende manter as altera\u00e7\u00f5es?"},
        // // customCalcPanel controller tabs
        // // // common tab names
        {"CALCBUILDER_CUSTOMCALCITEMSTITLE",        "Itens"},
        {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY",      "Qualificar..."},
        {"CALCBUILDER_CUSTOMCALCITEMSMEASURES",     "Medidas"},
        {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS",   "Dimens\u00f5es"},
        {"confirmCustomCalc",                       "Perder-se-\u00e3o todas as altera\u00e7\u00f5es efectuadas ao c\u00e1lculo. Pretende continuar?"},
        {"qualifyTitle",                            "Especifique os valores de {0} nos quais pretende basear o c\u00e1lculo para cada uma das dimens\u00f5es abaixo."},
        {"qualifyDimColTitle",                      "Dimens\u00e3o"},
        {"qualifyDimMemberTitle",                   "Basear o c\u00e1lculo em"},
        {"CALCBUILDER_CUSTOMCALCFUNCTITLE",         "Fun\u00e7\u00f5es"},
        // tabs
        {"CALCBUILDER_CALCULATORTITLE",             "Calculadora"},
        {"CALCBUILDER_CALCTOOLTIPDISPLAY",          "Visor da calculadora"},
        {"CALCBUILDER_CALCULATORBACK",              "Anterior"},
        {"CALCBUILDER_CALCTOOLTIPBACK",             "Backspace"},
        {"CALCBUILDER_CALCULATORCE",                "CE"},
        {"CALCBUILDER_CALCTOOLTIPCE",               "Limpar visor"},
        {"CALCBUILDER_CALCULATORCLEAR",             "Limpar"},
        {"CALCBUILDER_CALCTOOLTIPCLEAR",            "Limpar calculadora"},
        {"CALCBUILDER_CALCTOOLTIPNUMBER",           "N\u00famero"},
        {"CALCBUILDER_CALCTOOLTIPCHSIGN",           "Alterar sinal"},
        {"CALCBUILDER_CALCTOOLTIPDECIMAL",          "Separador decimal"},
        {"CALCBUILDER_CALCTOOLTIPDIVIDE",           "Divide"},
        {"CALCBUILDER_CALCTOOLTIPMULTIPLY",         "Multiplica"},
        {"CALCBUILDER_CALCTOOLTIPSUBTRACT",         "Subtrai"},
        {"CALCBUILDER_CALCTOOLTIPADD",              "Soma"},
        {"CALCBUILDER_CALCTOOLTIPPERCENTAGE",       "Percentagem"},
        {"CALCBUILDER_CALCTOOLTIPCALCULATE",        "Calcular"},
        {"CALCBUILDER_CALCTOOLTIPLPAREN",           "Par\u00eantesis esquerdo"},
        {"CALCBUILDER_CALCTOOLTIPRPAREN",           "Par\u00eantesis direito"},
        {"CALCBUILDER_CALCULATORRESULT",            "Resultado"},
        {"CALCBUILDER_CALCULATOREXPRESSION",        "Express\u00e3o"},
        {"CALCBUILDER_CALCULATOREVALERROR",         "Erro na avalia\u00e7\u00e3o da express\u00e3o."},
        {"CALCBUILDER_CALCULATORDIVBYZERO",         "N\u00e3o \u00e9 poss\u00edvel dividir por zero."},


        // // savePanel controller tab names
        {"savePanelWizardTitle",                "Gravar"},
        {"savePanelTabbedTitle",                "Geral"},
        // // // saveTabPanel
        {"CALCBUILDER_SAVECALCINFO",            "Introduza os nomes e a descri\u00e7\u00e3o do c\u00e1lculo."},
        {"CALCBUILDER_SAVECALCNAME",            "&Nome:"},
        {"CALCBUILDER_SAVECALCSHORTNAME",       "&Etiqueta Pequena:"},
        {"CALCBUILDER_SAVECALCLONGNAME",        "Etiqueta &Longa:"},
        {"CALCBUILDER_SAVECALCMULTIMEAS",       "Nota: Os nomes parcial e integral das medidas nas quais se baseiam os c\u00e1lculos ser\u00e3o anexados aos nomes parcial e integral que forem introduzidos."},
        {"CALCBUILDER_SAVECALCDESCRIPTION",     "&Descri\u00e7\u00e3o:"},
        {"CALCBUILDER_SAVECALCWHERE",           "&Localiza\u00e7\u00e3o para grava\u00e7\u00e3o do c\u00e1lculo"},
        {"CALCBUILDER_SAVECALCCURQUERY",        "Gravar apenas como parte da consulta actual"},
        {"CALCBUILDER_SAVECALCINFOLDER",        "Gravar em:"},
        {"defaultSavedLocation", "<raiz>/"},
        {"rootFolder", ""},

        //
        // Wizard Categories 
        //
        {"Advanced Arithmetic",         "Aritm\u00e9tica Avan\u00e7ada"},
        {"Basic Arithmetic",            "Aritm\u00e9tica B\u00e1sica"},
        {"Custom",                      "Personalizado"},
        {"Financial",                   "Financeiro"},
        {"Prior/Future Comparison",     "Compara\u00e7\u00e3o Anterior/Futuro"},
        {"Time Frame",                  "Per\u00edodo de Tempo"},

        {"MeasureLbl",                  "&Medida:"},
        {"MovingInclPreviousLbl",       "&Incluir Anterior"},
        {"fiscalYearLbl",               "Exerc\u00edcio"},
        {"calendarYearLbl",             "Ano civil"},
        {"baseMeasureLbl",              "Medida de Base:"},
        {"targetMeasureLbl",            "Medida de Destino:"},
        {"TimeOver",                    "&Durante:"},
        {"TimeIn",                      "&Em:"},
        {"OverTimeIn",                  "A&o Longo do Tempo em:"},
        {"LagTitle",                    "Medida para a qual pretende calcular o valor anterior"},
        {"LagTimePanel",                "Devolver Valores Anteriores:"},
        {"LagPeriodTitle",              "&De:"},
        {"LagYearAgoLbl",               "&Ano Anterior"},
        {"LagPeriodAgoLbl",             "&Per\u00edodo Anterior"},
        {"LagPercentTitle",             "Medida para a qual pretende calcular a diferen\u00e7a percentual"},
        {"LagPercentTimePanel",         "Calcular a diferen\u00e7a percentual com base nos valores:"},
        {"LagPercentPeriodTitle",       "&De:"},
        {"LagPercentYearAgoLbl",        "&Ano Anterior"},
        {"LagPercentPeriodAgoLbl",      "&Per\u00edodo Anterior"},
        {"LagDifferenceTitle",          "Medida para a qual pretende calcular a diferen\u00e7a"},
        {"LagDifferenceTimePanel",      "Calcular a diferen\u00e7a com base nos valores:"},
        {"LagDifferencePeriodTitle",    "&De:"},
        {"LagDifferenceYearAgoLbl",     "&Ano Anterior"},
        {"LagDifferencePeriodAgoLbl",   "&Per\u00edodo Anterior"},
        {"LeadTitle",                   "Medida para a qual pretende calcular o valor futuro"},
        {"LeadTimePanel",               "Devolver Valores:"},
        {"LeadPeriodTitle",             "&De:"},
        {"LeadYearAheadLbl",            "Ano Seg&uinte"},
        {"LeadPeriodAheadLbl",          "&Per\u00edodo Seguinte"},
        {"LagLevelTitle",               "Medida para a qual pretende calcular o valor anterior"},
        {"LagLevelTimePanel",           "Devolver Valores Anteriores:"},
        {"LagLevelPeriodTitle",         "&Retroceder:"},
        {"LagLevelYearAgoLbl",          "&Ano Anterior"},
        {"LagLevelPeriodAgoLbl",        "&Per\u00edodo Anterior"},
        {"LagPercentLevelTitle",        "Medida para a qual pretende calcular a diferen\u00e7a percentual"},
        {"LagPercentLevelTimePanel",    "Calcular a diferen\u00e7a percentual com base nos valores:"},
        {"LagPercentLevelPeriodTitle",  "&Retroceder:"},
        {"LagPercentLevelYearAgoLbl",   "&Ano Anterior"},
        {"LagPercentLevelPeriodAgoLbl", "&Per\u00edodo Anterior"},
        {"LagDifferenceLevelTitle",     "Medida para a qual pretende calcular a diferen\u00e7a"},
        {"LagDifferenceLevelTimePanel", "Calcular a diferen\u00e7a com base nos valores:"},
        {"LagDifferenceLevelPeriodTitle","&Retroceder:"},
        {"LagDifferenceLevelYearAgoLbl","&Ano Anterior"},
        {"LagDifferenceLevelPeriodAgoLbl","&Per\u00edodo Anterior"},
        {"LeadLevelTitle",                   "Medida para a qual pretende calcular o valor futuro"},
        {"LeadLevelTimePanel",               "Devolver Valores:"},
        {"LeadLevelPeriodTitle",             "A&van\u00e7ar:"},
        {"LeadLevelYearAgoLbl",            "&Ano Anterior"},
        {"LeadLevelPeriodAheadLbl",          "&Per\u00edodo Seguinte"},
        {"yearToDateTitle",             "Medida para a qual pretende calcular valores"},
        {"yearToDateTimePanel",         "Calcular valores do acumulado do exerc\u00edcio:"},
        {"yearToDatePeriodTitle",       "Pretende calcular valores com base no exerc\u00edcio ou no ano civil?"},
        {"yearToGoBaseMeasTitle",       "Medida para a qual pretende calcular o Resto do Ano"},
        {"yearToGoTargetMeasTitle",     "Medida com os valores de destino desta medida"},
        {"yearToGoPeriodTitle",         "Pretende calcular valores com base no exerc\u00edcio ou no ano civil?"},
        {"PeriodToDateTitle",           "Medida para a qual pretende calcular valores"},
        {"PeriodToDateTimePanel",       "Calcular valores do acumulado do per\u00edodo:"},
        {"PeriodToDateLevel",           "&No n\u00edvel:"},
        {"MovingAvgTitle",              "Medida cuja M\u00e9dia M\u00f3vel pretende calcular"},
        {"MovingAvgTimePanel",          "Calcular a M\u00e9dia M\u00f3vel com base nos valores:"},
        {"MovingAvgPeriodTitle",        "N\u00famero de per\u00edodos de tempo para inclus\u00e3o na M\u00e9dia M\u00f3vel"},
        {"MovingMinTitle",              "Medida cujo M\u00ednimo M\u00f3vel pretende calcular"},
        {"MovingMinTimePanel",          "Calcular o M\u00ednimo M\u00f3vel com base nos valores:"},
        {"MovingMinPeriodTitle",        "N\u00famero de per\u00edodos de tempo para inclus\u00e3o no M\u00ednimo M\u00f3vel"},
        {"MovingMaxTitle",              "Medida cujo M\u00e1ximo M\u00f3vel pretende calcular"},
        {"MovingMaxTimePanel",          "Calcular o M\u00e1ximo M\u00f3vel com base nos valores:"},
        {"MovingMaxPeriodTitle",        "N\u00famero de per\u00edodos de tempo para inclus\u00e3o no M\u00e1ximo M\u00f3vel"},
        {"MovingTotalTitle",            "Medida cujo Total M\u00f3vel pretende calcular"},
        {"MovingTotalTimePanel",        "Calcular o Total M\u00f3vel com base nos valores:"},
        {"MovingTotalPeriodTitle",      "N\u00famero de per\u00edodos de tempo para inclus\u00e3o no Total M\u00f3vel"},
        {"cumulativeTotalTitle",        "Medida cujo Total Cumulativo pretende calcular"},
        {"cumTotalDimension",           "&Durante:"},
        {"cumTotalOverTimeIn",          "A&o Longo do Tempo em:"},
        {"cumTotalHierarchy",           "&Em:"},
        {"cumTotalLevel",               "E&m:"},
        {"cumTotalStartDimMember",      "&In\u00edcio em:"},
        {"cumTotalWithinLevel",         "N\u00ed&vel:"},
        {"cumTotalWithin",              "Dentro de:"},
        {"cumTotalWithinParent",        "&Pai"},
        {"cumTotalWithinTotal",         "Tota&l"},
        {"cumTotalMeasure",             "A&cumular:"},
        {"AdditionLeftOp",              "So&mar:"},
        {"AdditionRightOp",             "&Em rela\u00e7\u00e3o a:"},
        {"SubtractionLeftOp",           "&Valor:"},
        {"SubtractionRightOp",          "&Menos:"},
        {"MultiplicationLeftOp",        "&Multiplicar:"},
        {"MultiplicationRightOp",       "P&or:"},
        {"DivisionLeftOp",              "&Dividir:"},
        {"DivisionRightOp",             "P&or:"},
        {"RatioLeftOp",                 "&Ratio de:"},
        {"RatioRightOp",                "&Em rela\u00e7\u00e3o a:"},
        {"cumulativeTotalShortDesc",    "Total Cumulativo"},
        {"cumulativeTotalMediumDesc",   "Total Cumulativo"},
        {"cumulativeTotalLongDesc",     "Devolve o total cumulativo dos dados da medida ao longo dos Per\u00edodos de Tempo de cada n\u00edvel."},
        {"indexMeasure",                "\u00cdnd&ice:"},
        {"indexDimension",              "&De:"},
        {"indexHierarchy",              "&Em:"},
        {"indexTimeStartAt",            "&Hora de In\u00edcio de:"},
        {"indexTimeStartAtMany",        "In\u00ed&cio \u00e0s:"},
        {"indexBaseDimMemberTitle",     "Bas&eado em {0} para:"},
        {"indexBaseDimMemberDefTitle",  "Bas&eado em:"},
        {"indexBaseDimMemberFor",       "Pa&ra:"},
        {"PercentMarkupLeftOp",         "Margem &Percentual de:"},
        {"PercentMarkupRightOp",        "A partir &de:"},
        {"PercentVarianceLeftOp",       "Medida de Bas&e:"},
        {"PercentVarianceRightOp",      "Medida de Des&tino:"},
        {"rankDimension",               "Classi&fica\u00e7\u00e3o:"},
        {"rankHierarchy",               "&Em:"},
        {"rankLevel",                   "E&m:"},
        {"rankMeasure",                 "Bas&eado em:"},
        {"rankOrder",                   "&Ordem:"},
        {"rankWithin",                  "Dentro de:"},
        {"rankWithinLevel",             "N\u00ed&vel"},
        {"rankWithinParent",            "&Pai"},
        {"rankWithinTotal",             "Tota&l"},
        {"rankAscending",               "M\u00ednimo a M\u00e1ximo"},
        {"rankDescending",              "M\u00e1ximo a M\u00ednimo"},
        {"shareMeasName",               "Part&e de:"},
        {"shareDimension",              "Pa&ra:"},
        {"shareDimensionMember",        "Pa&ra:"},
        {"shareHierarchy",              "&Em:"},
        {"shareRelativeTo",             "Como Percentagem de:"},
        {"shareTotal",                  "T&otal"},
        {"shareParent",                 "&Pai"},
        {"shareLevel",                  "N\u00ed&vel:"},
        {"shareMember",                 "&Membro:"},
        {"VarianceLeftOp",              "Medida de Bas&e:"},
        {"VarianceRightOp",             "Medida de Des&tino:"},
        {"allLevels",                   "Todos os N\u00edveis"},
        {"listHierarchy",               "Lista"},

        // // custom tab
        {"CustomShortDesc",             "Personalizado"},
        {"CustomMediumDesc",            "Personalizado"},
        {"CustomLongDesc",              "Cria um c\u00e1lculo novo atrav\u00e9s da selec\u00e7\u00e3o de itens ou fun\u00e7\u00f5es ou atrav\u00e9s da introdu\u00e7\u00e3o da f\u00f3rmula."},
        // // // Prior/Future Comparison tab
        {"LagShortDesc",                "Valor Anterior"},
        {"LagMediumDesc",               "Valor Anterior"},
        {"LagLongDesc",                 "Devolve o valor da medida de um per\u00edodo de tempo anterior."},
        {"LagDifferenceShortDesc",      "Diferen\u00e7a do Per\u00edodo Anterior"},
        {"LagDifferenceMediumDesc",     "Diferen\u00e7a do Per\u00edodo Anterior"},
        {"LagDifferenceLongDesc",       "Devolve a diferen\u00e7a entre o valor actual de uma medida e o valor dessa medida num per\u00edodo anterior."},
        {"LagPercentShortDesc",         "Diferen\u00e7a Percentual do Per\u00edodo Anterior"},
        {"LagPercentMediumDesc",        "Diferen\u00e7a Percentual do Per\u00edodo Anterior"},
        {"LagPercentLongDesc",          "Devolve a diferen\u00e7a percentual entre o valor actual de uma medida e o valor dessa medida num per\u00edodo anterior."},
        {"LeadShortDesc",               "Valor Futuro"},
        {"LeadMediumDesc",              "Valor Futuro"},
        {"LeadLongDesc",                "Devolve o valor de um item num per\u00edodo de tempo futuro."},
        {"LagLevelShortDesc",         "Valor Anterior"},
        {"LagLevelMediumDesc",        "Valor Anterior"},
        {"LagLevelLongDesc",          "Devolve o valor da medida de um per\u00edodo de tempo anterior."},
        {"LagDifferenceLevelShortDesc",    "Diferen\u00e7a do Per\u00edodo Anterior"},
        {"LagDifferenceLevelMediumDesc",   "Diferen\u00e7a do Per\u00edodo Anterior"},
        {"LagDifferenceLevelLongDesc",     "Devolve a diferen\u00e7a entre o valor actual de uma medida e o valor dessa medida num per\u00edodo anterior."},
        {"LagPercentLevelShortDesc",       "Diferen\u00e7a Percentual do Per\u00edodo Anterior"},
        {"LagPercentLevelMediumDesc",      "Diferen\u00e7a Percentual do Per\u00edodo Anterior"},
        {"LagPercentLevelLongDesc",        "Devolve a diferen\u00e7a percentual entre o valor actual de uma medida e o valor dessa medida num per\u00edodo anterior."},
        {"LeadLevelShortDesc",         "Valor Futuro"},
        {"LeadLevelMediumDesc",        "Valor Futuro"},
        {"LeadLevelLongDesc",          "Devolve o valor de um item num per\u00edodo de tempo futuro."},
        // // // Time Frame tab
        {"PeriodToDateShortDesc",    "Acumulado do Per\u00edodo"},
        {"PeriodToDateMediumDesc",   "Acumulado do Per\u00edodo"},
        {"PeriodToDateLongDesc",     "Soma dados da medida ao longo de per\u00edodos de tempo, para criar dados da medida cumulativos."},
        {"YearToDateShortDesc",    "Acumulado do Exerc\u00edcio"},
        {"YearToDateMediumDesc",   "Acumulado do Exerc\u00edcio"},
        {"YearToDateLongDesc",     "Soma dados da medida ao longo de per\u00edodos de tempo, para criar dados da medida cumulativos."},
        {"YearToGoShortDesc",      "Resto do Ano"},
        {"YearToGoMediumDesc",     "Resto do Ano"},
        {"YearToGoLongDesc",       "Calcula a diferen\u00e7a entre o valor do acumulado do exerc\u00edcio actual e o destino do exerc\u00edcio."},
        {"MovingAverageShortDesc", "M\u00e9dia M\u00f3vel"},
        {"MovingAverageMediumDesc", "M\u00e9dia M\u00f3vel"},
        {"MovingAverageLongDesc", "Devolve a m\u00e9dia de uma medida ao longo de per\u00edodos de tempo m\u00f3veis."},
        {"MovingMinimumShortDesc", "M\u00ednimo M\u00f3vel"},
        {"MovingMinimumMediumDesc","M\u00ednimo M\u00f3vel"},
        {"MovingMinimumLongDesc",  "Devolve o valor m\u00ednimo de uma medida ao longo de per\u00edodos de tempo m\u00f3veis."},
        {"MovingMaximumShortDesc", "M\u00e1ximo M\u00f3vel"},
        {"MovingMaximumMediumDesc","M\u00e1ximo M\u00f3vel"},
        {"MovingMaximumLongDesc",  "Devolve o valor m\u00e1ximo de uma medida ao longo de per\u00edodos de tempo m\u00f3veis."},
        {"MovingTotalShortDesc",   "Total M\u00f3vel"},
        {"MovingTotalMediumDesc",  "Total M\u00f3vel"},
        {"MovingTotalLongDesc",    "Devolve o total de uma medida ao longo de per\u00edodos de tempo m\u00f3veis."},
        // // // timecalc time frame parameters
        {"timeCalcPeriods",             "Per\u00edodos"},
        {"timeCalcPeriodsAgo",          "Per\u00edodos Anteriores"},
        {"timeCalcPeriodsAhead",        "Per\u00edodos Seguintes"},
        {"timeCalcDay",                 "Dia"},
        {"timeCalcWeek",                "Semana"},
        {"timeCalcMonth",               "M\u00eas"},
        {"timeCalcQuarter",             "Trimestre"},
        {"timeCalcYear",                "Ano"},
        // // Basic Arithmetic tab
        {"Addition",                    "+"},
        {"AdditionShortDesc",           "Adi\u00e7\u00e3o"},
        {"AdditionMediumDesc",          "Adi\u00e7\u00e3o"},
        {"AdditionLongDesc",            "Soma duas medidas ou uma medida e um n\u00famero."},
        {"Division",                    "/"},
        {"DivisionShortDesc",           "Divis\u00e3o"},
        {"DivisionMediumDesc",          "Divis\u00e3o"},
        {"DivisionLongDesc",            "Divide duas medidas ou uma medida e um n\u00famero."},
        {"Multiplication",              "*"},
        {"MultiplicationShortDesc",     "Multiplica\u00e7\u00e3o"},
        {"MultiplicationMediumDesc",    "Multiplica\u00e7\u00e3o"},
        {"MultiplicationLongDesc",      "Multiplica duas medidas ou uma medida e um n\u00famero."},
        {"Subtraction",                 "-"},
        {"SubtractionShortDesc",        "Subtrac\u00e7\u00e3o"},
        {"SubtractionMediumDesc",       "Subtrac\u00e7\u00e3o"},
        {"SubtractionLongDesc",         "Subtrai duas medidas ou uma medida e um n\u00famero."},
        {"RatioShortDesc",              "Ratio"},
        {"RatioMediumDesc",             "Ratio"},
        {"RatioLongDesc",               "Divide uma medida por outra."},
        {"DifferenceShortDesc",         "Diferen\u00e7a"},
        {"DifferenceMediumDesc",        "Diferen\u00e7a"},
        {"DifferenceLongDesc",          "Calcula a diferen\u00e7a entre dois itens."},
        {"IndexShortDesc",              "\u00cdndice"},
        {"IndexMediumDesc",             "\u00cdndice"},
        {"IndexLongDesc",               "Devolve o ratio de um valor da medida como percentagem de um valor da linha de base da medida."},
        {"PercentDiffShortDesc",        "Diferen\u00e7a Percentual"},
        {"PercentDiffMediumDesc",       "Diferen\u00e7a Percentual"},
        {"PercentDiffLongDesc",         "Calcula a diferen\u00e7a percentual entre dois itens."},
        {"PercentMarkupShortDesc",      "Margem Percentual"},
        {"PercentMarkupMediumDesc",     "Margem Percentual"},
        {"PercentMarkupLongDesc",       "Devolve a margem percentual entre duas medidas."},
        {"PercentVarianceShortDesc",    "Desvio Percentual"},
        {"PercentVarianceMediumDesc",   "Desvio Percentual"},
        {"PercentVarianceLongDesc",     "Devolve a diferen\u00e7a percentual entre duas medidas."},
        {"RankShortDesc",               "Classifica\u00e7\u00e3o"},
        {"RankMediumDesc",              "Classifica\u00e7\u00e3o"},
        {"RankLongDesc",                "Devolve o valor de classifica\u00e7\u00e3o num\u00e9rico de cada membro da dimens\u00e3o com base no valor da medida especificada."},
        {"ShareShortDesc",              "Parte"},
        {"ShareMediumDesc",             "Parte"},
        {"ShareLongDesc",               "Devolve o ratio do valor da medida em rela\u00e7\u00e3o ao mesmo valor da medida de outro n\u00edvel ou membro da dimens\u00e3o."},
        {"VarianceShortDesc",           "Desvio"},
        {"VarianceMediumDesc",          "Desvio"},
        {"VarianceLongDesc",            "Devolve a diferen\u00e7a entre duas medidas."},
        // // // FinancialStubs
        {"NPVShortDesc",                "Valor L\u00edquido Actual"},
        {"NPVMediumDesc",               "Valor L\u00edquido Actual"},
        {"NPVLongDesc",                 "Calcula o valor l\u00edquido actual de uma s\u00e9rie de valores de fluxo de tesouraria.\n\nN\u00e3o \u00e9 suportado actualmente."},
        {"IRRShortDesc",                "Taxa de Devolu\u00e7\u00e3o Interna"},
        {"IRRMediumDesc",               "Taxa de Devolu\u00e7\u00e3o Interna"},
        {"IRRLongDesc",                 "Calcula a taxa de devolu\u00e7\u00e3o interna associada a uma s\u00e9rie de valores de fluxo de tesouraria.\n\nN\u00e3o \u00e9 suportado actualmente."},
        {"DeprDeclShortDesc",           "Amortiza\u00e7\u00e3o Decrescente"},
        {"DeprDeclMediumDesc",          "Amortiza\u00e7\u00e3o Decrescente"},
        {"DeprDeclLongDesc",            "Calcula as despesas de amortiza\u00e7\u00e3o de uma s\u00e9rie de activos atrav\u00e9s da utiliza\u00e7\u00e3o do m\u00e9todo de Saldo Decrescente.\n\nN\u00e3o \u00e9 suportado actualmente."},
        {"DeprStShortDesc",             "Amortiza\u00e7\u00e3o Linear"},
        {"DeprStMediumDesc",            "Amortiza\u00e7\u00e3o Linear"},
        {"DeprStLongDesc",              "Calcula as despesas de amortiza\u00e7\u00e3o de uma s\u00e9rie de activos atrav\u00e9s da utiliza\u00e7\u00e3o do m\u00e9todo Linear.\n\nN\u00e3o \u00e9 suportado actualmente."},
        {"DeprCombShortDesc",           "Amortiza\u00e7\u00e3o Combinada"},
        {"DeprCombMediumDesc",          "Amortiza\u00e7\u00e3o Combinada"},
        {"DeprCombLongDesc",            "Calcula as despesas de amortiza\u00e7\u00e3o de uma s\u00e9rie de activos atrav\u00e9s da utiliza\u00e7\u00e3o da combina\u00e7\u00e3o dos m\u00e9todos de Saldo Decrescente e Linear.\n\nN\u00e3o \u00e9 suportado actualmente."},
        {"DeprSoydShortDesc",           "Amortiza\u00e7\u00e3o Soyd"},
        {"DeprSoydMediumDesc",          "Amortiza\u00e7\u00e3o Soyd"},
        {"DeprSoydLongDesc",            "Calcula as despesas de amortiza\u00e7\u00e3o de uma s\u00e9rie de activos atrav\u00e9s da utiliza\u00e7\u00e3o do m\u00e9todo Soma dos D\u00edgitos dos Exerc\u00edcios.\n\nN\u00e3o \u00e9 suportado actualmente."},
        {"GrowthRateShortDesc",         "Taxa de Crescimento"},
        {"GrowthRateMediumDesc",        "Taxa de Crescimento"},
        {"GrowthRateLongDesc",          "Devolve a taxa de crescimento composta ao longo do tempo.\n\nN\u00e3o \u00e9 suportado actualmente."},

        // // // AggregateStubs
        {"AggregateShortDesc",          "Agrega\u00e7\u00e3o Personalizada"},
        {"AggregateMediumDesc",         "Agrega\u00e7\u00e3o Personalizada"},
        {"AggregateLongDesc",           "Cria o passo da agrega\u00e7\u00e3o personalizada."},
        {"TotalShortDesc",              "Total"},
        {"TotalMediumDesc",             "Total"},
        {"TotalLongDesc",               "Total de todos os valores da express\u00e3o."},
        {"AverageShortDesc",            "M\u00e9dia"},
        {"AverageMediumDesc",           "M\u00e9dia"},
        {"AverageLongDesc",             "M\u00e9dia de todos os valores da express\u00e3o."},
        {"MinimumShortDesc",            "M\u00ednimo"},
        {"MinimumMediumDesc",           "M\u00ednimo"},
        {"MinimumLongDesc",             "Valor m\u00ednimo das express\u00f5es."},
        {"MaximumShortDesc",            "M\u00e1ximo"},
        {"MaximumMediumDesc",           "M\u00e1ximo"},
        {"MaximumLongDesc",             "Valor m\u00e1ximo das express\u00f5es."},
        {"CountShortDesc",              "Contagem"},
        {"CountMediumDesc",             "Contagem"},
        {"CountLongDesc",               "N\u00famero de valores da express\u00e3o."},
        {"PercentOfTotalShortDesc",     "Percentagem do Total"},
        {"PercentOfTotalMediumDesc",    "Percentagem do Total"},
        {"PercentOfTotalLongDesc",      "Calcula a percentagem do total de cada valor da express\u00e3o."}
    };

    /**
     * getContents is the one method that ListResourceBundle subclasses must supply. The
     * ResourceBundle machinery calls it to build its key lookup, and a null key or value found
     * while building raises NullPointerException, so every row needs two non-null entries. Each
     * key can map to only one value, so a repeated key leaves one of the rows unreachable. When a
     * locale whose language is "pt" is requested through ResourceBundle.getBundle, this class is
     * chosen by its _pt suffix, and a key not found here is looked up in the parent bundle, if
     * there is one.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static table itself rather than a copy, so every instance shares the same
        // rows. Keys must match exactly: the category keys such as "Prior/Future Comparison" are
        // English phrases with spaces and a slash. Most calculation types have ShortDesc,
        // MediumDesc and LongDesc rows, and the financial LongDesc values contain embedded \n\n
        // line breaks before a note that the function is not currently supported.
        return m_resources;
    }
}
