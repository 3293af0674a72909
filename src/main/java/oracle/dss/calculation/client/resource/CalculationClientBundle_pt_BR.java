/*
 * Supplies Brazilian Portuguese text for the calculation client through ListResourceBundle. One
 * static two-column table maps each string key to a localized value, and getContents hands that
 * table to the superclass, which answers getString and getObject calls by key. Keys come from two
 * places: the public constants at the top (error codes and number-format keys), and string
 * literals written straight into the table for wizard titles, buttons, panel labels and step
 * descriptions. Error-code keys map to message text, some with {0} or {1} placeholders left for
 * the caller to fill, and the number-format keys pair a format type name with a pattern string.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the pt_BR locale by its name suffix, so the class
 * name and package must stay as they are for lookups to reach it. A key not found here is searched
 * for in whatever parent bundle getBundle chains in, when one exists. Extending ListResourceBundle
 * means only getContents has to be supplied. Key lookup, key enumeration and the caching of loaded
 * bundles all come from the standard library.
 */
public class CalculationClientBundle_pt_BR extends ListResourceBundle
{

  // Constants, do not translate
  public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";
  /**
   * Another format type name. Like its neighbours it is a public compile-time constant, and its
   * exact text, not its field name, is what any comparison against a stored type value sees.
   */
  public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
  /**
   * Used as the value of all three NUMBER_FORMAT_TYPE rows in the table, so each of those keys
   * resolves to the string BIBeans here. Because it is a compile-time constant, its text is copied
   * into the table when this class is compiled, and into any other class that names it when that
   * class is compiled.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";

  /**
   * Prefix shared by every error code below: each EXC_ value is this prefix followed by a
   * five-digit number. The prefix itself is not a key in the table. All these public static final
   * String fields are compile-time constants, so classes that use them embed the literal value. A
   * changed code reaches those classes only when they are recompiled.
   */
  public final static String BIB_EXCEPTION = "BIB-";
  /**
   * Opens a contiguous run of 34 codes, 15000 through 15033, each value distinct. The string
   * value, not the field name, is the table key. If two constants shared a value, one row would
   * overwrite the other when the superclass builds its map, and one message would become
   * unreachable, so every new code needs a fresh number.
   */
  public final static String EXC_METADATAMANAGER_NOT_SET = "BIB-15000";
  /**
   * Its message names MetadataManager and has no placeholder, so the text can be shown just as it
   * is returned. It is the persistence-connection counterpart of the previous code, which reports
   * the manager itself as unset.
   */
  public final static String EXC_PERSISTENCE_NOT_SET = "BIB-15001";
  /**
   * Fixed message with no arguments, reporting that the calculation step could not be retrieved
   * from the given MetadataManager object.
   */
  public final static String EXC_CALCSTEP_NOT_FOUND = "BIB-15002";
  /**
   * Message reports that QueryContext has not been set. The text has no argument slot, so nothing
   * about the query can be inserted into it.
   */
  public final static String EXC_QUERYCONTEXT_NOT_SET = "BIB-15003";
  /**
   * Maps to a message that the ObjectNode tied to the calculation could not be retrieved. Like its
   * neighbours, it takes no argument.
   */
  public final static String EXC_OBJECTNODE_NOT_CREATED ="BIB-15004";
  /**
   * Follows on from the previous code: this one reports that the calculation XML could not be read
   * from the ObjectNode, rather than that the node itself was missing.
   */
  public final static String EXC_XML_NOT_LOADED ="BIB-15005"; 
  /**
   * One message covers both a null XML string and a zero-length one, so a single code serves both
   * cases. No placeholder is present.
   */
  public final static String EXC_XML_INVALID ="BIB-15006";
  /**
   * Distinct from EXC_OBJECTNODE_NOT_CREATED. Its message is about failing to get an ObjectNode
   * from a given XML string, the reverse direction of the XML lookup above.
   */
  public final static String EXC_OBJECTNODE_XML_INVALID ="BIB-15007";
  /**
   * Message text covers a failure to apply the chosen look and feel together with its resources.
   * It takes no argument.
   */
  public final static String EXC_LOOKANDFEEL_NOT_APPLIED = "BIB-15008";
  /**
   * Custom-measure save failure tied to the target folder. The message has no slot for the folder
   * name, so this text cannot carry which folder was meant.
   */
  public final static String EXC_CUSTOMMEASURE_NOT_SAVED = "BIB-15009";   
  /**
   * Custom-measure creation failure for the given calculation step. It is plain text with no
   * placeholder.
   */
  public final static String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010";   
  /**
   * Its message says the folder could not be retrieved within the calculation step, and it names
   * no folder.
   */
  public final static String EXC_FOLDER_NOT_FOUND = "BIB-15011";       
  /**
   * Message says a calculation that has not been defined cannot be edited. The text is fixed, with
   * no argument.
   */
  public final static String EXC_CALCSTEP_NOT_SET = "BIB-15012"; 
  /**
   * Generic catch-all message with no detail and no placeholder. The text itself gives no hint of
   * the cause, so any detail has to travel alongside it.
   */
  public final static String EXC_UNEXPECTED_ERROR = "BIB-15013";
  /**
   * Message reports that the measure operand could not be updated. It is fixed text.
   */
  public final static String EXC_BAD_MEASURE_OPERAND = "BIB-15014";
  /**
   * Message reports that no valid time dimension could be located. It has no placeholder for the
   * dimension.
   */
  public final static String EXC_BAD_TIME_DIMENSION = "BIB-15015";
  /**
   * Message reports that the calculation panel could not be initialized with data.
   */
  public final static String EXC_INITIALIZE_STEPVIEW_DATA = "BIB-15016";
  /**
   * One message covers two cases: an operand that is invalid and an operand that was not found.
   * Callers cannot tell the two apart from this text.
   */
  public static final String EXC_BAD_OPERAND = "BIB-15017";
  /**
   * Fixed text about dividing by 0. A second, separate divide-by-zero text is stored under the
   * literal key CALCBUILDER_CALCULATORDIVBYZERO, so changing one row does not change the other.
   */
  public static final String EXC_DIVIDE_BY_ZERO = "BIB-15018";
  /**
   * The only code whose text is a yes/no question. {0} is the name that already exists. The {0}
   * stays literal in the stored string, and filling it in is up to whoever formats the message, so
   * one argument has to be supplied.
   */
  public static final String EXC_OVERWRITE_CALCULATION = "BIB-15019";
  /**
   * {0} takes the calculation name. The message refuses to save under a name that the calculation
   * itself uses.
   */
  public static final String EXC_CIRCULAR_REFERENCE = "BIB-15020";
  /**
   * {0} receives the characters that a calculation name may not contain. The list of characters is
   * not stored in this bundle; the caller passes it in.
   */
  public static final String EXC_INVALID_NAME = "BIB-15021";
  /**
   * Complements the previous code for the case of a null name. This message has no placeholder.
   */
  public static final String EXC_INVALID_NAME_NULL = "BIB-15022";
  /**
   * Longest message in the error group. It states that the query has no numeric measures and tells
   * the user to change the query. It has no placeholder.
   */
  public static final String EXC_NO_MEASURES_AVAILABLE = "BIB-15023";
  /**
   * One of three load-failure codes that differ only in how the calculation is identified: this
   * one fills {0} with the calculation name.
   */
  public static final String EXC_LOAD_CALC_NAME = "BIB-15024";
  /**
   * Load-failure variant with no placeholder, for when neither a name nor an ID is put into the
   * text.
   */
  public static final String EXC_LOAD_CALC = "BIB-15025";
  /**
   * Load-failure variant whose {0} takes the calculation ID.
   */
  public static final String EXC_LOAD_CALC_ID = "BIB-15026";
  /**
   * {0} takes the invalid measures. The text is plural but has only one slot, so all of them must
   * arrive in that single argument.
   */
  public static final String EXC_INVALID_MEASURE = "BIB-15027";
  /**
   * Singular counterpart of the measure message: {0} takes the one invalid member.
   */
  public static final String EXC_INVALID_MEMBER = "BIB-15028";
  /**
   * Start of the calculated-member codes, 15029 through 15033. This one reports that a
   * dimension-based calculated member could not be created for the given step.
   */
  public final static String EXC_CALCMEMBER_NOT_CREATED = "BIB-15029";   
  /**
   * Evaluation failure for a dimension-based calculated member. It uses the same wording pattern
   * as the create and save codes, with no placeholder.
   */
  public final static String EXC_CALCMEMBER_NOT_EVALUATED = "BIB-15030";
  /**
   * Message covers one or more invalid steps at once and, having no placeholder, cannot say which
   * steps they are.
   */
  public final static String EXC_CALCMEMBER_INVALID_STEP = "BIB-15031";   
  /**
   * Save failure for a dimension-based calculated member, the last of the create, evaluate and
   * save trio.
   */
  public final static String EXC_CALCMEMBER_NOT_SAVED = "BIB-15032";     
  /**
   * Last code in the run: the message reports that the evaluator object could not be instantiated
   * for the calculated member. The next free number after this run is 15034.
   */
  public final static String EXC_CALCMEMBER_STEPEVALUATOR = "BIB-15033";
    
  // Number format resource keys
  public static final String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
  /**
   * Pattern stored for percent values. Its text is the default pattern below with extra characters
   * appended, and the matching type key names the format family it belongs to.
   */
  public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
  /**
   * Its table value is NUMBER_FORMAT_TYPE_BIBEANS, the same as the percent and currency type keys,
   * so all three formats here share one family.
   */
  public static final String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
  /**
   * Base pattern. The percent and currency patterns in the table begin or end with this same text,
   * but each row holds its own literal, so a change here is not carried over to them.
   */
  public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
  /**
   * Type key for currency values, also mapped to NUMBER_FORMAT_TYPE_BIBEANS in the table.
   */
  public static final String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
  /**
   * Currency pattern stored verbatim: the default pattern with one leading character added. This
   * class only stores the text; it neither parses nor checks it.
   */
  public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";
  
  static final Object[][] m_resources =
  {
    {EXC_METADATAMANAGER_NOT_SET, "A propriedade MetadataManager n\u00E3o foi definida."},
    {EXC_PERSISTENCE_NOT_SET, "Uma conex\u00E3o de persist\u00EAncia n\u00E3o foi especificada para o MetadataManager."},
    {EXC_CALCSTEP_NOT_FOUND, "N\u00E3o \u00E9 poss\u00EDvel recuperar a etapa de c\u00E1lculo do objeto MetadataManager especificado."},
    {EXC_QUERYCONTEXT_NOT_SET, "QueryContext n\u00E3o foi definido."},
    {EXC_OBJECTNODE_NOT_CREATED, "N\u00E3o foi poss\u00EDvel recuperar o ObjectNode associado ao c\u00E1lculo."},
    {EXC_XML_NOT_LOADED, "N\u00E3o foi poss\u00EDvel recuperar o c\u00F3digo XML do ObjectNode do c\u00E1lculo."},
    {EXC_XML_INVALID, "A string XML \u00E9 nula ou tem tamanho zero."},
    {EXC_OBJECTNODE_XML_INVALID, "N\u00E3o foi poss\u00EDvel recuperar o ObjectNode associado ao c\u00F3digo XML de c\u00E1lculo especificado."},
    {EXC_LOOKANDFEEL_NOT_APPLIED,"N\u00E3o foi poss\u00EDvel aplicar a apar\u00EAncia e os recursos especificados."},    
    {EXC_CUSTOMMEASURE_NOT_SAVED,"A medida personalizada n\u00E3o p\u00F4de ser salva na pasta especificada."}, 
    {EXC_CUSTOMMEASURE_NOT_CREATED,"Uma medida personalizada n\u00E3o p\u00F4de ser criada para a etapa de c\u00E1lculo especificada."},  
    {EXC_FOLDER_NOT_FOUND,"A pasta n\u00E3o p\u00F4de ser recuperada na etapa de c\u00E1lculo."}, 
    {EXC_CALCSTEP_NOT_SET,"N\u00E3o \u00E9 poss\u00EDvel editar um c\u00E1lculo n\u00E3o definido."}, 
    {EXC_UNEXPECTED_ERROR, "Ocorreu um erro inesperado."},
    {EXC_BAD_MEASURE_OPERAND, "N\u00E3o foi poss\u00EDvel atualizar o operando da medida."},
    {EXC_BAD_TIME_DIMENSION,"N\u00E3o foi poss\u00EDvel localizar uma dimens\u00E3o de tempo v\u00E1lida."},
    {EXC_INITIALIZE_STEPVIEW_DATA,"N\u00E3o foi poss\u00EDvel inicializar o painel de c\u00E1lculo com dados."},
    {EXC_BAD_OPERAND,"O operando especificado \u00E9 inv\u00E1lido ou n\u00E3o foi encontrado."},
    {EXC_DIVIDE_BY_ZERO,"N\u00E3o \u00E9 poss\u00EDvel dividir por 0."},
    {EXC_OVERWRITE_CALCULATION,"{0} j\u00E1 existe. Deseja substituir?"},
    {EXC_CIRCULAR_REFERENCE,"N\u00E3o \u00E9 poss\u00EDvel salvar o c\u00E1lculo com o nome {0} porque este nome est\u00E1 sendo usado no pr\u00F3prio c\u00E1lculo."},
    {EXC_INVALID_NAME,"O nome do c\u00E1lculo n\u00E3o pode conter nenhum dos seguintes caracteres: {0}"},
    {EXC_INVALID_NAME_NULL,"O nome do c\u00E1lculo n\u00E3o pode ser nulo."},
    {EXC_NO_MEASURES_AVAILABLE,"N\u00E3o \u00E9 poss\u00EDvel criar ou editar o c\u00E1lculo, pois a consulta n\u00E3o cont\u00E9m medidas num\u00E9ricas. Modifique a consulta para que contenha medidas num\u00E9ricas."},
    {EXC_LOAD_CALC_NAME,"N\u00E3o foi poss\u00EDvel carregar o c\u00E1lculo chamado {0} apropriadamente."},
    {EXC_LOAD_CALC,"N\u00E3o foi poss\u00EDvel carregar o c\u00E1lculo apropriadamente."},
    {EXC_LOAD_CALC_ID,"N\u00E3o foi poss\u00EDvel carregar o c\u00E1lculo com o ID {0} apropriadamente."},
    {EXC_INVALID_MEASURE,"Medidas inv\u00E1lidas especificadas: {0}."},
    {EXC_INVALID_MEMBER,"Membro inv\u00E1lido especificado: {0}."},
    {EXC_CALCMEMBER_NOT_CREATED,"N\u00E3o \u00E9 poss\u00EDvel criar um membro calculado baseado em dimens\u00E3o para a etapa de c\u00E1lculo especificada."},
    {EXC_CALCMEMBER_NOT_EVALUATED,"N\u00E3o \u00E9 poss\u00EDvel avaliar um membro calculado baseado em dimens\u00E3o para a etapa de c\u00E1lculo especificada."},
    {EXC_CALCMEMBER_INVALID_STEP,"H\u00E1 uma ou mais etapas inv\u00E1lidas para o membro calculado."},
    {EXC_CALCMEMBER_NOT_SAVED,"N\u00E3o \u00E9 poss\u00EDvel salvar um membro calculado baseado em dimens\u00E3o para a etapa de c\u00E1lculo especificada."},
    {EXC_CALCMEMBER_STEPEVALUATOR,"O objeto Avaliador n\u00E3o pode ser instanciado para o membro calculado."}, 
    {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
    {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
    {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
    {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
    {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
    {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},
    {"defaultWizardTitle", "Assistente de C\u00E1lculo"},
    {"defaultCalcMemberWizardTitle", "Assistente de Membro Calculado"},
    {"btnOK", "OK"},
    {"btnApply", "Aplicar"},
    {"btnCancel", "Cancelar"},
    {"btnHelp", "Ajuda"},
    {"btnClose", "Fechar"},
    {"btnYes", "Sim"},
    {"btnNo", "N\u00E3o"},
    {"btnMultiMeas", "V\u00E1rias Medidas..."},
    {"btnOptions", "Op&\u00E7\u00F5es..."},
    {"btnBrowse", "P&rocurar..."},
    {"btnNext", "Pr\u00F3ximo"},
    {"btnBack", "Voltar"},
    {"btnFinish", "Finalizar"},
    {"tblHdrLblDimension", "Dimens\u00E3o"},
    {"tblHdrLblDescription", "Descri\u00E7\u00E3o"},
    {"titleChooseDim", "Escolher Dimens\u00E3o"},
    {"descriptionChooseDim", "Escolha a dimens\u00E3o \u00E0 qual deseja adicionar o c\u00E1lculo."},
    {"tblHdrLblHierarchy", "Hierarquia"},
    {"tblHdrLblHierarchyDesc", "Descri\u00E7\u00E3o"},
    {"titleChooseHierarchy", "Escolher Hierarquia"},
    {"descriptionChooseHierarchy", "Escolha a hierarquia na qual deseja basear o c\u00E1lculo."},
    {"tblHdrLblLevel", "N\u00EDvel"},
    {"tblHdrLblLevelDesc", "Descri\u00E7\u00E3o"},
    {"titleChooseLevel", "Escolher N\u00EDvel"},
    {"descriptionChooseLevel", "Escolha o n\u00EDvel no qual deseja basear o c\u00E1lculo."},
    {"tblHdrLblFunction", "Fun\u00E7\u00E3o"},
    {"titleChooseFunction", "Escolher Fun\u00E7\u00E3o"},
    {"descriptionChooseFunction", "Escolha a fun\u00E7\u00E3o a ser adicionada \u00E0 express\u00E3o personalizada."},
    {"CALCBUILDER_WELCOMETITLE", "Bem-vindo ao Assistente de C\u00E1lculo"},
    {"CALCBUILDER_WELCOMEINFO", "Este builder o ajudar\u00E1 a criar c\u00E1lculos. Ap\u00F3s criar um c\u00E1lculo, voc\u00EA pode us\u00E1-lo como qualquer outro item, inclusive exibi-lo em uma tabela comum, tabela de refer\u00EAncia cruzada ou gr\u00E1fico."},
    {"CALCBUILDER_WELCOMESTEP1", "Etapa 1 - Nomeie o c\u00E1lculo e escolha um tipo de c\u00E1lculo."},
    {"CALCBUILDER_WELCOMESTEP2", "Etapa 2 - Selecione itens e informe valores para definir o c\u00E1lculo."},
    {"CALCBUILDER_WELCOMESTEP3", "Etapa 3 - Escolha o local em que deseja salvar o c\u00E1lculo."},
    {"CALCBUILDER_WELCOMESTEP4", "Etapa 4 - Adicione o c\u00E1lculo \u00E0s hierarquias."},    
    {"CALCMEMBERBUILDER_WELCOMETITLE", "Bem-vindo ao Assistente de Membro Calculado"},
    {"CALCMEMBERBUILDER_WELCOMEINFO", "Este builder o ajudar\u00E1 a criar membros calculados. Ap\u00F3s criar um membro calculado, voc\u00EA poder\u00E1 us\u00E1-lo como qualquer outro item, inclusive exibi-lo em uma tabela comum, tabela de refer\u00EAncia cruzada ou gr\u00E1fico."},
    {"CALCMEMBERBUILDER_WELCOMESTEP1", "Etapa 1 - Selecione os membros de dimens\u00E3o que definir\u00E3o o membro calculado."},
    {"CALCMEMBERBUILDER_WELCOMESTEP2", "Etapa 2 - Especifique como calcular o valor do membro calculado."},
    {"CALCMEMBERBUILDER_WELCOMESTEP3", "Etapa 3 - Escolha onde salvar o membro calculado."},    
    {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "Especificar M\u00E9todo de C\u00E1lculo"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Agregar Membros Selecionados"},    
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Criar Express\u00E3o de Personaliza\u00E7\u00E3o"},
    {"CALCMEMBERBUILDER_DIMLISTTITLE", "Selecionar Membros"},
    {"CALCMEMBERBUILDER_DIMLISTNOTE", "Especifique qual {0} dever\u00E1 ser inclu\u00EDdo no membro calculado selecionando Membros, Condi\u00E7\u00F5es e Sele\u00E7\u00F5es Salvas na lista Dispon\u00EDveis e movendo-os para a lista Selecionados."},
    {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Especificar Express\u00E3o de Personaliza\u00E7\u00E3o"},
    {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "Especificar M\u00E9todo de Agrega\u00E7\u00E3o"},           
    {"CALCMEMBERBUILDER_NEWCALCNAME", "Membro Calculado"},    
    {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Especifique como calcular o valor."},    
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE","Agregar os Membros Selecionados Automaticamente"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE","Reexecutar a Sele\u00E7\u00E3o de Membro Durante a Inicializa\u00E7\u00E3o"},
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER","Adicionar e Subtrair Membros"},      
    {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT","Default por Medida"},
    {"CALCMEMBERBUILDER_AGGREGATE_SUM","Soma"},
    {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE","M\u00E9dia"},
    {"CALCMEMBERBUILDER_AGGREGATE_MIN","M\u00EDnimo"},
    {"CALCMEMBERBUILDER_AGGREGATE_MAX","M\u00E1ximo"},
    {"CALCMEMBERBUILDER_AGGREGATE_COUNT","Contagem"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT","M\u00E9todo de Agrega\u00E7\u00E3o:"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT","Fun\u00E7\u00E3o:"},  
    {"CALCMEMBERBUILDER_SAVECALCINFO", "Informe nomes e uma descri\u00E7\u00E3o para o membro calculado."},
    {"CALCMEMBERBUILDER_SAVECALCWHERE", "&Onde deseja salvar este membro calculado?"},        
    {"CALCBUILDER_NAMETYPETITLE", "Nome e Tipo"},
    {"CALCBUILDER_NAMEWHATDIM", "Deseja adicionar este c\u00E1lculo a qual dimens\u00E3o?"},
    {"CALCBUILDER_NAMEDIMNAME", "Adicionar c\u00E1lculo a {0}."},
    {"CALCBUILDER_NAMEWHATCALC", "&Qual nome deseja atribuir a este c\u00E1lculo?"},
    {"CALCBUILDER_NAMEWHATCALCTYPE", "Deseja criar que tipo de c\u00E1lculo?"},
    {"CALCBUILDER_NAMECALCTYPE", "Tipo de &C\u00E1lculo:"},
    {"CALCBUILDER_NAMECALCDESC", "Descri\u00E7\u00E3o"},
    {"CALCBUILDER_NAMECALCTYPEDEFDESC", "Descri\u00E7\u00E3o do tipo de c\u00E1lculo selecionado."},
    {"custAggPanelTitle", "Agregar"},
    {"custAggPanelDesc", "Deseja usar quais itens no agregado personalizado?"},
    {"custAggQueryOptions", "Deseja reexecutar esta consulta sempre que este agregado for utilizado?"},
    {"custAggRerunQuery", "Sim, sempre reexecutar a consulta"},
    {"custAggUseSameList", "N\u00E3o, usar sempre a mesma lista"},
    {"CALCBUILDER_TMPLSHOWFORMULA","Mostrar F\u00F3rmula"},
    {"CALCBUILDER_CALCULATION","C\u00E1lculo"},
    {"CALCBUILDER_TMPLWANNACUSTOMIZE","Deseja personalizar este c\u00E1lculo?"},
    {"titleMultiMeasure", "C\u00E1lculo com V\u00E1rias Medidas"},
    {"infoMultiMeasure1", "Selecione as medidas nas quais deseja basear o c\u00E1lculo."},
    {"infoMultiMeasure2", "Ser\u00E1 criado um novo c\u00E1lculo com base em cada medida selecionada."},
    {"fromTitleMultiMeasure", "Medidas Dispon\u00EDveis"},
    {"toTitleMultiMeasure", "Medidas Selecionadas"},
    {"formulaDlgTitle","Mostrar F\u00F3rmula"},
    {"custAggTemplateDesc", "Deseja agregar os itens no agregado personalizado de que forma?"},
    {"customCalcWizardTitle", "Personalizar C\u00E1lculo"},
    {"customCalcTabbedTitle", "F\u00F3rmula"},
    {"customCalcWizardLabel", "Para personalizar o c\u00E1lculo, selecione itens ou fun\u00E7\u00F5es, use a calculadora ou digite a f\u00F3rmula."},
    {"customCalcTabbedLabel", "Personalizar f\u00F3rmula do c\u00E1lculo"},
    {"CALCBUILDER_CUSTCALCLABEL", "F\u00F3rmula do C\u00E1lculo:"},
    {"unknownToken", "O(s) seguinte(s) item(ns) n\u00E3o pode(puderam) ser reconhecido(s)."},
    {"unknownTokenContinue","Deseja continuar?"},    
    {"customizeExprInfo", "Se voc\u00EA personalizar o c\u00E1lculo, talvez n\u00E3o consiga retornar \u00E0 guia {0}."},
    {"customizeExprWarning", "As altera\u00E7\u00F5es que voc\u00EA fez n\u00E3o s\u00E3o compat\u00EDveis com o c\u00E1lculo {0}. Se voc\u00EA mantiver as altera\u00E7\u00F5es, n\u00E3o poder\u00E1 mais efetuar a edi\u00E7\u00E3o como {1}. Deseja manter as altera\u00E7\u00F5es?"},
    {"customizeExprWarning2", "As altera\u00E7\u00F5es que voc\u00EA fez n\u00E3o s\u00E3o compat\u00EDveis com o modelo de c\u00E1lculo. Se voc\u00EA mantiver as altera\u00E7\u00F5es, n\u00E3o poder\u00E1 mais efetuar a edi\u00E7\u00E3o como um modelo. Deseja manter as altera\u00E7\u00F5es?"},
    {"CALCBUILDER_CUSTOMCALCITEMSTITLE", "Itens"},
    {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "Qualificar..."},
    {"CALCBUILDER_CUSTOMCALCITEMSMEASURES", "Medidas"},
    {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "Dimens\u00F5es"},
    {"confirmCustomCalc", "Todas as altera\u00E7\u00F5es feitas no c\u00E1lculo ser\u00E3o perdidas. Deseja continuar?"},
    {"qualifyTitle", "Especifique os valores de {0} nos quais deseja basear seu c\u00E1lculo para cada uma das dimens\u00F5es abaixo."},
    {"qualifyDimColTitle", "Dimens\u00E3o"},
    {"qualifyDimMemberTitle", "Basear c\u00E1lculo em"},
    {"CALCBUILDER_CUSTOMCALCFUNCTITLE", "Fun\u00E7\u00F5es"},
    {"CALCBUILDER_CALCULATORTITLE", "Calculadora"},
    {"CALCBUILDER_CALCTOOLTIPDISPLAY", "Exibi\u00E7\u00E3o da calculadora"},
    {"CALCBUILDER_CALCULATORBACK", "Voltar"},
    {"CALCBUILDER_CALCTOOLTIPBACK", "Backspace"},
    {"CALCBUILDER_CALCULATORCE", "CE"},
    {"CALCBUILDER_CALCTOOLTIPCE", "Limpar exibi\u00E7\u00E3o"},
    {"CALCBUILDER_CALCULATORCLEAR", "Limpar"},
    {"CALCBUILDER_CALCTOOLTIPCLEAR", "Limpar calculadora"},
    {"CALCBUILDER_CALCTOOLTIPNUMBER", "N\u00FAmero"},
    {"CALCBUILDER_CALCTOOLTIPCHSIGN", "Alterar sinal"},
    {"CALCBUILDER_CALCTOOLTIPDECIMAL", "V\u00EDrgula decimal"},
    {"CALCBUILDER_CALCTOOLTIPDIVIDE", "Divide"},
    {"CALCBUILDER_CALCTOOLTIPMULTIPLY", "Multiplica"},
    {"CALCBUILDER_CALCTOOLTIPSUBTRACT", "Subtrai"},
    {"CALCBUILDER_CALCTOOLTIPADD", "Adiciona"},
    {"CALCBUILDER_CALCTOOLTIPPERCENTAGE", "Percentual"},
    {"CALCBUILDER_CALCTOOLTIPCALCULATE", "Calcular"},
    {"CALCBUILDER_CALCTOOLTIPLPAREN", "Par\u00EAntese esquerdo"},
    {"CALCBUILDER_CALCTOOLTIPRPAREN", "Par\u00EAntese direito"},
    {"CALCBUILDER_CALCULATORRESULT", "Resultado"},
    {"CALCBUILDER_CALCULATOREXPRESSION", "Express\u00E3o"},
    {"CALCBUILDER_CALCULATOREVALERROR", "Erro ao avaliar express\u00E3o."},
    {"CALCBUILDER_CALCULATORDIVBYZERO", "N\u00E3o \u00E9 poss\u00EDvel dividir por zero."},
    {"savePanelWizardTitle", "Salvar"},
    {"savePanelTabbedTitle", "Geral"},
    {"CALCBUILDER_SAVECALCINFO", "Informe nomes e uma descri\u00E7\u00E3o para o c\u00E1lculo."},
    {"CALCBUILDER_SAVECALCNAME", "&Nome:"},
    {"CALCBUILDER_SAVECALCSHORTNAME", "Label &Curto:"},
    {"CALCBUILDER_SAVECALCLONGNAME", "Label &Longo:"},
    {"CALCBUILDER_SAVECALCMULTIMEAS", "Observa\u00E7\u00E3o: Os nomes curtos e longos das medidas em que os c\u00E1lculos se baseiam ser\u00E3o acrescentados aos nomes curtos e longos que voc\u00EA informou."},
    {"CALCBUILDER_SAVECALCDESCRIPTION", "&Descri\u00E7\u00E3o:"},
    {"CALCBUILDER_SAVECALCWHERE", "&Onde deseja salvar este c\u00E1lculo?"},
    {"CALCBUILDER_SAVECALCCURQUERY", "Salvar apenas como parte da consulta atual"},
    {"CALCBUILDER_SAVECALCINFOLDER", "Salvar em:"},
    {"defaultSavedLocation", "<raiz>/"},
    {"rootFolder", ""},

    //Calculation step category names
    {"Advanced Arithmetic", "Aritm\u00E9tica Avan\u00E7ada"},
    {"Basic Arithmetic", "Aritm\u00E9tica B\u00E1sica"},
    {"Custom", "Personalizado"},
    {"Financial", "Financeiro"},
    {"Prior/Future Comparison", "Compara\u00E7\u00E3o Anterior/Futura"},
    {"Time Frame", "Per\u00EDodo"},

    //Used by the steps for each label
    {"MeasureLbl", "&Medida:"},
    {"MovingInclPreviousLbl", "Incluir &Anterior"},
    {"fiscalYearLbl", "Ano fiscal"},
    {"calendarYearLbl", "Ano civil"},
    {"baseMeasureLbl","Medida B\u00E1sica:"},
    {"targetMeasureLbl","Medida de Destino:"},
    {"TimeOver","&Durante:"},
    {"TimeIn", "&Em:"},
    {"OverTimeIn", "&Durante o Per\u00EDodo:"},

    //LagStepPanel
    {"LagTitle", "Deseja calcular o valor anterior para qual medida?"},
    {"LagTimePanel", "Retornar Valores Anteriores:"},
    {"LagPeriodTitle", "&De:"},
    {"LagYearAgoLbl", "&Ano Anterior"},
    {"LagPeriodAgoLbl", "&Per\u00EDodo Anterior"},

    //LagPercentStepPanel
    {"LagPercentTitle", "Deseja calcular a diferen\u00E7a de percentual para qual medida?"},
    {"LagPercentTimePanel", "Calcular diferen\u00E7a percentual com base nos valores:"},
    {"LagPercentPeriodTitle", "&De:"},
    {"LagPercentYearAgoLbl", "&Ano Anterior"},
    {"LagPercentPeriodAgoLbl", "&Per\u00EDodo Anterior"},

    //LagDifferenceStepPanel
    {"LagDifferenceTitle", "Deseja calcular a diferen\u00E7a para qual medida?"},
    {"LagDifferenceTimePanel", "Calcular diferen\u00E7a com base nos valores:"},
    {"LagDifferencePeriodTitle", "&De:"},
    {"LagDifferenceYearAgoLbl", "&Ano Anterior"},
    {"LagDifferencePeriodAgoLbl", "&Per\u00EDodo Anterior"},

    //LeadStepPanel
    {"LeadTitle", "Deseja calcular o valor futuro para qual medida?"},
    {"LeadTimePanel", "Retornar Valores:"},
    {"LeadPeriodTitle", "&De:"},
    {"LeadYearAheadLbl", "Pr\u00F3ximo &Ano"},
    {"LeadPeriodAheadLbl", "&Pr\u00F3ximo Per\u00EDodo"},

    //LagLevelStepPanel
    {"LagLevelTitle", "Deseja calcular o valor anterior para qual medida?"},
    {"LagLevelTimePanel", "Retornar Valores Anteriores:"},
    {"LagLevelPeriodTitle", "&Voltar at\u00E9:"},
    {"LagLevelYearAgoLbl", "&Ano Anterior"},
    {"LagLevelPeriodAgoLbl", "&Per\u00EDodo Anterior"},

    //LagPercentLevelStepPanel
    {"LagPercentLevelTitle", "Deseja calcular a diferen\u00E7a de percentual para qual medida?"},
    {"LagPercentLevelTimePanel", "Calcular diferen\u00E7a percentual com base nos valores:"},
    {"LagPercentLevelPeriodTitle", "&Voltar at\u00E9:"},
    {"LagPercentLevelYearAgoLbl", "&Ano Anterior"},
    {"LagPercentLevelPeriodAgoLbl", "&Per\u00EDodo Anterior"},

    //LagDifferenceLevelStepPanel
    {"LagDifferenceLevelTitle", "Deseja calcular a diferen\u00E7a para qual medida?"},
    {"LagDifferenceLevelTimePanel", "Calcular diferen\u00E7a com base nos valores:"},
    {"LagDifferenceLevelPeriodTitle", "&Voltar at\u00E9:"},
    {"LagDifferenceLevelYearAgoLbl", "&Ano Anterior"},
    {"LagDifferenceLevelPeriodAgoLbl", "&Per\u00EDodo Anterior"},

    //LeadLevelStepPanel
    {"LeadLevelTitle", "Deseja calcular o valor futuro para qual medida?"},
    {"LeadLevelTimePanel", "Retornar Valores:"},
    {"LeadLevelPeriodTitle", "&Avan\u00E7ar at\u00E9:"},
    {"LeadLevelYearAgoLbl", "&Ano Anterior"},
    {"LeadLevelPeriodAheadLbl", "&Pr\u00F3ximo Per\u00EDodo"},

    //YearToDateStepPanel
    {"yearToDateTitle", "Deseja calcular valores para qual medida...?"},
    {"yearToDateTimePanel", "Calcular valores do ano at\u00E9 a data:"},
    {"yearToDatePeriodTitle", "Deseja calcular valores com base no ano fiscal ou no ano civil?"},

    //YearToGoStepPanel
    {"yearToGoBaseMeasTitle", "Deseja calcular o Pr\u00F3ximo Ano para qual medida?"},
    {"yearToGoTargetMeasTitle", "Qual medida cont\u00E9m os valores de destino desta medida?"},
    {"yearToGoPeriodTitle", "Deseja calcular valores com base no ano fiscal ou no ano civil?"},

    //PeriodToDateStepPanel
    {"PeriodToDateTitle", "Deseja calcular valores para qual medida...?"},
    {"PeriodToDateTimePanel", "Calcular valores do per\u00EDodo at\u00E9 a data:"},
    {"PeriodToDateLevel", "N&o n\u00EDvel:"},

    //MovingAvgStepPanel
    {"MovingAvgTitle", "Deseja calcular a Movimenta\u00E7\u00E3o M\u00E9dia de qual medida?"},
    {"MovingAvgTimePanel", "Calcular a Movimenta\u00E7\u00E3o M\u00E9dia com base nos valores:"},
    {"MovingAvgPeriodTitle", "Quantos per\u00EDodos deseja incluir na Movimenta\u00E7\u00E3o M\u00E9dia?"},

    //MovingMinStepPanel
    {"MovingMinTitle", "Deseja calcular a Movimenta\u00E7\u00E3o M\u00EDnima de qual medida?"},
    {"MovingMinTimePanel", "Calcular a Movimenta\u00E7\u00E3o M\u00EDnima com base nos valores:"},
    {"MovingMinPeriodTitle", "Quantos per\u00EDodos deseja incluir na Movimenta\u00E7\u00E3o M\u00EDnima?"},

    //MovingMaxStepPanel
    {"MovingMaxTitle", "Deseja calcular a Movimenta\u00E7\u00E3o M\u00E1xima de qual medida?"},
    {"MovingMaxTimePanel", "Calcular a Movimenta\u00E7\u00E3o M\u00E1xima com base nos valores:"},
    {"MovingMaxPeriodTitle", "Deseja incluir quantos per\u00EDodos na Movimenta\u00E7\u00E3o M\u00E1xima?"},

    //MovingTotalStepPanel
    {"MovingTotalTitle", "Deseja calcular a Movimenta\u00E7\u00E3o Total de qual medida?"},
    {"MovingTotalTimePanel", "Calcular a Movimenta\u00E7\u00E3o Total com base nos valores:"},
    {"MovingTotalPeriodTitle", "Deseja incluir quantos per\u00EDodos na Movimenta\u00E7\u00E3o Total?"},

    //CumulativeTotalStepPanel
    {"cumulativeTotalTitle", "Deseja calcular o Total Cumulativo de qual medida?"},
    {"cumTotalDimension","&Durante:"},
    {"cumTotalOverTimeIn", "&Durante o Per\u00EDodo:"},
    {"cumTotalHierarchy","&Em:"},
    {"cumTotalLevel","\u00C0&s:"},
    {"cumTotalStartDimMember","&In\u00EDcio:"},
    {"cumTotalWithinLevel","N\u00ED&vel:"},
    {"cumTotalWithin","Em:"},
    {"cumTotalWithinParent","&Pai"},
    {"cumTotalWithinTotal","Tota&l"},
    {"cumTotalMeasure","A&cumular:"},

    //AdditionStepPanel
    {"AdditionLeftOp","A&dicionar:"},
    {"AdditionRightOp","&Para:"},

    //SubtractionStepPanel
    {"SubtractionLeftOp","&Valor:"},
    {"SubtractionRightOp","&Menos:"},

    //MultiplicationStepPanel
    {"MultiplicationLeftOp","&Multiplicar:"},
    {"MultiplicationRightOp","&Por:"},

    //DivisionStepPanel
    {"DivisionLeftOp","&Dividir:"},
    {"DivisionRightOp","&Por:"},

    //RatioStepPanel
    {"RatioLeftOp","&Rela\u00E7\u00E3o de:"},
    {"RatioRightOp","&Para:"},

    //Step Definition descriptions.
    {"cumulativeTotalShortDesc", "Total Cumulativo"},
    {"cumulativeTotalMediumDesc", "Total Cumulativo"},
    {"cumulativeTotalLongDesc", "Retorna o total acumulado de dados de medidas em Per\u00EDodos em cada n\u00EDvel."},

    //IndexStepPanel
    {"indexMeasure","\u00CDndic&e:"},
    {"indexDimension","&De:"},
    {"indexHierarchy","&Em:"},
    {"indexTimeStartAt","Hor\u00E1ri&o Inicial:"},
    {"indexTimeStartAtMany","Iniciand&o em:"},
    {"indexBaseDimMemberTitle","Com bas&e em {0} para:"},
    {"indexBaseDimMemberDefTitle", "Com bas&e em:"},
    {"indexBaseDimMemberFor", "Pa&ra:"},

    //PercentMarkup
    {"PercentMarkupLeftOp","Marca\u00E7\u00E3o &Percentual de:"},
    {"PercentMarkupRightOp","&De:"},

    //PercentVarianceStepPanel
    {"PercentVarianceLeftOp","M&edida B\u00E1sica:"},
    {"PercentVarianceRightOp","Medida de &Destino:"},

    //RankStepPanel
    {"rankDimension","&Classifica\u00E7\u00E3o:"},
    {"rankHierarchy","&Em:"},
    {"rankLevel","\u00C0&s:"},
    {"rankMeasure","Com bas&e em:"},
    {"rankOrder","&Ordem:"},
    {"rankWithin", "Em:"},
    {"rankWithinLevel", "N\u00ED&vel"},
    {"rankWithinParent", "&Pai"},
    {"rankWithinTotal", "Tota&l"},
    {"rankAscending", "Mais Baixo Para Mais Alto"},
    {"rankDescending", "Mais Alto Para Mais Baixo"},

    //ShareStepPanel
    {"shareMeasName","Participa\u00E7\u00E3&o de:"},
    {"shareDimension","&Para:"},
    {"shareDimensionMember","&Para:"},
    {"shareHierarchy","&Em:"},
    {"shareRelativeTo","Como Percentual de:"},
    {"shareTotal", "&Total"},
    {"shareParent", "&Pai"},
    {"shareLevel","N\u00ED&vel:"},
    {"shareMember","&Membro:"},
 
    //VarianceStepPanel
    {"VarianceLeftOp","M&edida B\u00E1sica:"},
    {"VarianceRightOp","Medida de &Destino:"},
       
    //Hierarchy and Level values
    {"allLevels","Todos os N\u00EDveis"},
    {"listHierarchy","Lista"},
    
    //Short, Medium and Long names for steps.
    {"CustomShortDesc","Personalizado"},
    {"CustomMediumDesc","Personalizado"},
    {"CustomLongDesc","Cria um c\u00E1lculo a partir do zero, selecionando itens ou fun\u00E7\u00F5es ou digitando a f\u00F3rmula."},
    {"LagShortDesc","Valor Anterior"},
    {"LagMediumDesc","Valor Anterior"},
    {"LagLongDesc","Retorna um valor de medida de um per\u00EDodo anterior."},
    {"LagDifferenceShortDesc","Diferen\u00E7a do Per\u00EDodo Anterior"},
    {"LagDifferenceMediumDesc","Diferen\u00E7a do Per\u00EDodo Anterior"},
    {"LagDifferenceLongDesc","Retorna a diferen\u00E7a entre o valor atual de uma medida e o valor dessa medida em um per\u00EDodo anterior."},
    {"LagPercentShortDesc","Diferen\u00E7a de Percentual do Per\u00EDodo Anterior"},
    {"LagPercentMediumDesc","Diferen\u00E7a de Percentual do Per\u00EDodo Anterior"},
    {"LagPercentLongDesc","Retorna a diferen\u00E7a percentual entre o valor atual de uma medida e o valor dessa medida em um per\u00EDodo anterior."},
    {"LeadShortDesc","Valor Futuro"},
    {"LeadMediumDesc","Valor Futuro"},
    {"LeadLongDesc","Retorna o valor de um item para um per\u00EDodo futuro."},
    {"LagLevelShortDesc","Valor Anterior"},
    {"LagLevelMediumDesc","Valor Anterior"},
    {"LagLevelLongDesc","Retorna um valor de medida de um per\u00EDodo anterior."},
    {"LagDifferenceLevelShortDesc","Diferen\u00E7a do Per\u00EDodo Anterior"},
    {"LagDifferenceLevelMediumDesc","Diferen\u00E7a do Per\u00EDodo Anterior"},
    {"LagDifferenceLevelLongDesc","Retorna a diferen\u00E7a entre o valor atual de uma medida e o valor dessa medida em um per\u00EDodo anterior."},
    {"LagPercentLevelShortDesc","Diferen\u00E7a de Percentual do Per\u00EDodo Anterior"},
    {"LagPercentLevelMediumDesc","Diferen\u00E7a de Percentual do Per\u00EDodo Anterior"},
    {"LagPercentLevelLongDesc","Retorna a diferen\u00E7a percentual entre o valor atual de uma medida e o valor dessa medida em um per\u00EDodo anterior."},
    {"LeadLevelShortDesc","Valor Futuro"},
    {"LeadLevelMediumDesc","Valor Futuro"},
    {"LeadLevelLongDesc","Retorna o valor de um item para um per\u00EDodo futuro."},
    {"PeriodToDateShortDesc","Per\u00EDodo At\u00E9 a Data"},
    {"PeriodToDateMediumDesc","Per\u00EDodo At\u00E9 a Data"},
    {"PeriodToDateLongDesc","Soma dados de medidas de per\u00EDodos para criar dados de medidas cumulativas."},
    {"YearToDateShortDesc","Ano at\u00E9 a Data"},
    {"YearToDateMediumDesc","Ano at\u00E9 a Data"},
    {"YearToDateLongDesc","Soma dados de medidas de per\u00EDodos para criar dados de medidas cumulativas."},
    {"YearToGoShortDesc","Ano Futuro"},
    {"YearToGoMediumDesc","Pr\u00F3ximo Ano"},
    {"YearToGoLongDesc","Calcula a diferen\u00E7a entre o valor atual do pr\u00F3ximo ano e o valor de destino do ano."},
    {"MovingAverageShortDesc","Movimenta\u00E7\u00E3o M\u00E9dia"},
    {"MovingAverageMediumDesc","Movimenta\u00E7\u00E3o M\u00E9dia"},
    {"MovingAverageLongDesc","Retorna a m\u00E9dia de uma medida em per\u00EDodos cont\u00EDnuos."},
    {"MovingMinimumShortDesc","Movimenta\u00E7\u00E3o M\u00EDnima"},
    {"MovingMinimumMediumDesc","Movimenta\u00E7\u00E3o M\u00EDnima"},
    {"MovingMinimumLongDesc","Retorna o m\u00EDnimo de uma medida em per\u00EDodos cont\u00EDnuos."},
    {"MovingMaximumShortDesc","Movimenta\u00E7\u00E3o M\u00E1xima"},
    {"MovingMaximumMediumDesc","Movimenta\u00E7\u00E3o M\u00E1xima"},
    {"MovingMaximumLongDesc","Retorna o m\u00E1ximo de uma medida em per\u00EDodos cont\u00EDnuos."},
    {"MovingTotalShortDesc","Movimenta\u00E7\u00E3o Total"},
    {"MovingTotalMediumDesc","Movimenta\u00E7\u00E3o Total"},
    {"MovingTotalLongDesc","Retorna o total de uma medida em per\u00EDodos cont\u00EDnuos."},
    
    //Other lexical objects used for display i18n
    {"timeCalcPeriods", "Per\u00EDodos"},
    {"timeCalcPeriodsAgo", "Per\u00EDodos Anteriores"},
    {"timeCalcPeriodsAhead", "Per\u00EDodos Posteriores"},
    {"timeCalcDay","Dia"},
    {"timeCalcWeek","Semana"},
    {"timeCalcMonth","M\u00EAs"},
    {"timeCalcQuarter","Trimestre"},
    {"timeCalcYear","Ano"},

    {"Addition","+"},
    {"AdditionShortDesc","Adi\u00E7\u00E3o"},
    {"AdditionMediumDesc","Adi\u00E7\u00E3o"},
    {"AdditionLongDesc","Adiciona duas medidas ou uma medida e um n\u00FAmero."},
    {"Division","/"},
    {"DivisionShortDesc","Divis\u00E3o"},
    {"DivisionMediumDesc","Divis\u00E3o"},
    {"DivisionLongDesc","Divide duas medidas ou uma medida e um n\u00FAmero."},
    {"Multiplication","*"},
    {"MultiplicationShortDesc","Multiplica\u00E7\u00E3o"},
    {"MultiplicationMediumDesc","Multiplica\u00E7\u00E3o"},
    {"MultiplicationLongDesc","Multiplica duas medidas ou uma medida e um n\u00FAmero."},
    {"Subtraction","-"},
    {"SubtractionShortDesc","Subtra\u00E7\u00E3o"},
    {"SubtractionMediumDesc","Subtra\u00E7\u00E3o"},
    {"SubtractionLongDesc","Subtrai duas medidas ou uma medida e um n\u00FAmero."},
    {"RatioShortDesc","Rela\u00E7\u00E3o"},
    {"RatioMediumDesc","Rela\u00E7\u00E3o"},
    {"RatioLongDesc","Divide uma medida por outra."},
    {"DifferenceShortDesc","Diferen\u00E7a"},
    {"DifferenceMediumDesc","Diferen\u00E7a"},
    {"DifferenceLongDesc","Calcula a diferen\u00E7a entre dois itens."},
    {"IndexShortDesc","\u00CDndice"},
    {"IndexMediumDesc","\u00CDndice"},
    {"IndexLongDesc","Retorna a rela\u00E7\u00E3o entre um valor de medida como um percentual de um valor de linha de base dessa medida."},
    {"PercentDiffShortDesc","Diferen\u00E7a Percentual"},
    {"PercentDiffMediumDesc","Diferen\u00E7a Percentual"},
    {"PercentDiffLongDesc","Calcula a diferen\u00E7a de percentual entre dois itens."},
    {"PercentMarkupShortDesc","Marca\u00E7\u00E3o de Percentual"},
    {"PercentMarkupMediumDesc","Marca\u00E7\u00E3o de Percentual"},
    {"PercentMarkupLongDesc","Retorna a marca\u00E7\u00E3o percentual entre duas medidas."},
    {"PercentVarianceShortDesc","Varia\u00E7\u00E3o de Percentual"},
    {"PercentVarianceMediumDesc","Varia\u00E7\u00E3o de Percentual"},
    {"PercentVarianceLongDesc","Retorna a diferen\u00E7a percentual entre duas medidas."},
    {"RankShortDesc","Classifica\u00E7\u00E3o"},
    {"RankMediumDesc","Classifica\u00E7\u00E3o"},
    {"RankLongDesc","Retorna o valor de classifica\u00E7\u00E3o num\u00E9rica de cada membro da dimens\u00E3o com base no valor da medida especificada."},
    {"ShareShortDesc","Compartilhar"},
    {"ShareMediumDesc","Compartilhar"},
    {"ShareLongDesc","Retorna a rela\u00E7\u00E3o entre um valor de medida e o valor da mesma medida de outro n\u00EDvel ou membro da dimens\u00E3o."},
    {"VarianceShortDesc","Varia\u00E7\u00E3o"},
    {"VarianceMediumDesc","Varia\u00E7\u00E3o"},
    {"VarianceLongDesc","Retorna a diferen\u00E7a entre duas medidas."},
    {"NPVShortDesc","Valor Presente L\u00EDquido"},
    {"NPVMediumDesc","Valor Presente L\u00EDquido"},
    {"NPVLongDesc","Calcula o valor presente l\u00EDquido de uma s\u00E9rie de valores de fluxo de caixa.\n\nN\u00E3o \u00E9 suportado no momento."},
    {"IRRShortDesc","Taxa de Retorno Interno"},
    {"IRRMediumDesc","Taxa de Retorno Interno"},
    {"IRRLongDesc","Calcula a taxa de retorno interno associada a uma s\u00E9rie de valores de fluxo de caixa.\n\nN\u00E3o \u00E9 suportado no momento."},
    {"DeprDeclShortDesc","Deprecia\u00E7\u00E3o Decrescente"},
    {"DeprDeclMediumDesc","Deprecia\u00E7\u00E3o Decrescente"},
    {"DeprDeclLongDesc","Calcula as despesas de deprecia\u00E7\u00E3o para uma s\u00E9rie de ativos usando o m\u00E9todo Saldo Decrescente.\n\nN\u00E3o \u00E9 suportado no momento."},
    {"DeprStShortDesc","Deprecia\u00E7\u00E3o Linear"},
    {"DeprStMediumDesc","Deprecia\u00E7\u00E3o Linear"},
    {"DeprStLongDesc","Calcula as despesas de deprecia\u00E7\u00E3o para uma s\u00E9rie de ativos usando o m\u00E9todo Deprecia\u00E7\u00E3o Linear.\n\nN\u00E3o \u00E9 suportado no momento."},
    {"DeprCombShortDesc","Deprecia\u00E7\u00E3o Combinada"},
    {"DeprCombMediumDesc","Deprecia\u00E7\u00E3o Combinada"},
    {"DeprCombLongDesc","Calcula as despesas de deprecia\u00E7\u00E3o para uma s\u00E9rie de ativos usando uma combina\u00E7\u00E3o de Deprecia\u00E7\u00E3o Decrescente e Deprecia\u00E7\u00E3o Linear.\n\nN\u00E3o \u00E9 suportado no momento."},
    {"DeprSoydShortDesc","Deprecia\u00E7\u00E3o dos D\u00EDgitos da Soma dos Anos"},
    {"DeprSoydMediumDesc","Deprecia\u00E7\u00E3o dos D\u00EDgitos da Soma dos Anos"},
    {"DeprSoydLongDesc","Calcula as despesas de deprecia\u00E7\u00E3o para uma s\u00E9rie de ativos usando o m\u00E9todo D\u00EDgitos da Soma dos Anos.\n\nN\u00E3o \u00E9 suportado no momento."},
    {"GrowthRateShortDesc","Taxa de Crescimento"},
    {"GrowthRateMediumDesc","Taxa de Crescimento"},
    {"GrowthRateLongDesc","Retorna a taxa de crescimento combinado de um per\u00EDodo de tempo.\n\nN\u00E3o \u00E9 suportado no momento."},
    {"AggregateShortDesc","Agregado Personalizado"},
    {"AggregateMediumDesc","Agregado Personalizado"},
    {"AggregateLongDesc","Cria uma etapa do agregado personalizado."},
    {"TotalShortDesc", "Total"},
    {"TotalMediumDesc", "Total"},
    {"TotalLongDesc", "O total de todos os valores de uma express\u00E3o."},
    {"AverageShortDesc", "M\u00E9dia"},
    {"AverageMediumDesc", "M\u00E9dia"},
    {"AverageLongDesc", "A m\u00E9dia de todos os valores de uma express\u00E3o."},
    {"MinimumShortDesc", "M\u00EDnimo"},
    {"MinimumMediumDesc", "M\u00EDnimo"},
    {"MinimumLongDesc", "O menor valor das express\u00F5es."},
    {"MaximumShortDesc", "M\u00E1ximo"},
    {"MaximumMediumDesc", "M\u00E1ximo"},
    {"MaximumLongDesc", "O maior valor das express\u00F5es."},
    {"CountShortDesc", "Contagem"},
    {"CountMediumDesc", "Contagem"},
    {"CountLongDesc", "O n\u00FAmero de valores de uma express\u00E3o."},
    {"PercentOfTotalShortDesc", "Percentual do Total"},
    {"PercentOfTotalMediumDesc", "Percentual do Total"},
    {"PercentOfTotalLongDesc", "Calcula o percentual do total de cada valor na express\u00E3o."}
  };
  
  /**
    * Returns an array containing the contents of the resource bundle.
    */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. ListResourceBundle reads it to build its
    // key-to-value map, treating element 0 of each row as the key, which must be a String. A key
    // missing from this table is not an error here: lookup moves on to any parent bundle, and
    // getString throws MissingResourceException only when no bundle in the chain has the key.
    return m_resources;
  }
}
