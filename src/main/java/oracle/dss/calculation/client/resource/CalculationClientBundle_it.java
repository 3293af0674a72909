/*
 * Supplies the Italian texts for a calculation client: error messages keyed by "BIB-150nn" codes,
 * number format settings, and the labels, titles and descriptions for wizard panels, calculation
 * steps and a calculator. The public String constants give the keys, and the static table
 * m_resources pairs each key with its Italian value. ListResourceBundle calls getContents to get
 * that table and builds its key lookup from it, so getString and getObject on this bundle answer
 * from the table. A key not found here is passed to whatever parent bundle
 * ResourceBundle.getBundle has linked in. If no bundle in that chain holds the key, a
 * MissingResourceException is thrown.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class for an Italian locale by adding the _it suffix to the
 * base name oracle.dss.calculation.client.resource.CalculationClientBundle, so renaming or moving
 * it stops that lookup from finding it. Reading one of the constants below does not load or create
 * the bundle, because each is a compile-time constant that the compiler copies into the class that
 * refers to it.
 */
public class CalculationClientBundle_it extends ListResourceBundle
{
  // locale type settings
  public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";
  /**
   * In the table below, all three *_NUMBER_FORMAT_TYPE keys map to NUMBER_FORMAT_TYPE_BIBEANS and
   * not to this value, so reading any of those keys from this bundle gives "BIBeans".
   */
  public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
  /**
   * This is the value stored under PERCENT_NUMBER_FORMAT_TYPE, DEFAULT_NUMBER_FORMAT_TYPE and
   * CURRENCY_NUMBER_FORMAT_TYPE, so getString(DEFAULT_NUMBER_FORMAT_TYPE) returns "BIBeans".
   * Because the table names the constant and not a literal, editing it here changes all three
   * entries together. A class compiled against the old text keeps the old text until it is
   * recompiled.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";
  
  // strings for Bean Exceptions
  public static final String BIB_EXCEPTION                 = "BIB-";
  /**
   * Each exception key is a constant expression made from "BIB-" and a five-digit code, so this
   * one is "BIB-15000", and getString("BIB-15000") returns the Italian message paired with it in
   * m_resources. The code is also the lookup key, so two constants given the same number would
   * become one key, and only one of their messages could be reached.
   */
  public static final String EXC_METADATAMANAGER_NOT_SET   = BIB_EXCEPTION + "15000";
  /**
   * "BIB-15001". The message has no {n} slot, so the text from getString is complete as returned
   * and needs no arguments.
   */
  public static final String EXC_PERSISTENCE_NOT_SET       = BIB_EXCEPTION + "15001";
  /**
   * "BIB-15002". From 15000 on, each constant in this list is one higher than the one before, with
   * no gaps, up to 15033 at EXC_CALCMEMBER_STEPEVALUATOR.
   */
  public static final String EXC_CALCSTEP_NOT_FOUND        = BIB_EXCEPTION + "15002";
  /**
   * "BIB-15003". The message names QueryContext by its type name, which stays untranslated inside
   * the Italian sentence.
   */
  public static final String EXC_QUERYCONTEXT_NOT_SET      = BIB_EXCEPTION + "15003";
  
  /**
   * "BIB-15004" starts the 15004–15007 group. Its messages cover getting the ObjectNode of a
   * calculation, or its XML, in one direction or the other.
   */
  public static final String EXC_OBJECTNODE_NOT_CREATED    = BIB_EXCEPTION + "15004";
  /**
   * "BIB-15005" covers failing to read XML out of a calculation ObjectNode. It is the reverse of
   * 15007, which covers failing to get an ObjectNode from given XML.
   */
  public static final String EXC_XML_NOT_LOADED            = BIB_EXCEPTION + "15005";
  /**
   * "BIB-15006". Its one message covers both a null XML string and a zero-length one, so a single
   * key serves both empty cases.
   */
  public static final String EXC_XML_INVALID               = BIB_EXCEPTION + "15006";
  /**
   * "BIB-15007" differs from 15004 only in that the ObjectNode was to be found from the given
   * calculation XML, not from the calculation itself.
   */
  public static final String EXC_OBJECTNODE_XML_INVALID    = BIB_EXCEPTION + "15007";
  
  /**
   * "BIB-15008". It is the only code in the list about applying a look and feel, not about
   * calculation data.
   */
  public static final String EXC_LOOKANDFEEL_NOT_APPLIED   = BIB_EXCEPTION + "15008";
  /**
   * "BIB-15009" is about saving a custom measure into a given folder. 15010 on the next line is
   * about creating one, so the two failures keep separate keys and texts.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_SAVED   = BIB_EXCEPTION + "15009";
  /**
   * "BIB-15010" is about creating a custom measure for a given calculation step.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_CREATED = BIB_EXCEPTION + "15010";
  /**
   * "BIB-15011" is about reading the folder from a calculation step.
   */
  public static final String EXC_FOLDER_NOT_FOUND          = BIB_EXCEPTION + "15011";
  /**
   * "BIB-15012" is about editing a calculation that was never defined. 15002 is different: it is
   * about fetching a step from Metadata Manager.
   */
  public static final String EXC_CALCSTEP_NOT_SET          = BIB_EXCEPTION + "15012";
  /**
   * "BIB-15013". Its message has no slot, so no detail of the cause can be placed in this text.
   */
  public static final String EXC_UNEXPECTED_ERROR          = BIB_EXCEPTION + "15013";
  
  /**
   * "BIB-15014" starts the 15014–15018 group, whose messages cover operands, the time dimension
   * and loading data into the step panel.
   */
  public static final String EXC_BAD_MEASURE_OPERAND       = BIB_EXCEPTION + "15014";
  /**
   * "BIB-15015" covers the case where no valid time dimension is found.
   */
  public static final String EXC_BAD_TIME_DIMENSION        = BIB_EXCEPTION + "15015";
  /**
   * "BIB-15016" covers failing to fill the calculation panel with its data.
   */
  public static final String EXC_INITIALIZE_STEPVIEW_DATA  = BIB_EXCEPTION + "15016";
  /**
   * "BIB-15017" covers an operand that is invalid or cannot be found. 15014 is narrower and covers
   * only failing to update a measure operand.
   */
  public static final String EXC_BAD_OPERAND               = BIB_EXCEPTION + "15017";
  /**
   * "BIB-15018". The calculator entry CALCBUILDER_CALCULATORDIVBYZERO in the table has its own key
   * and slightly different wording, so editing one message leaves the other unchanged.
   */
  public static final String EXC_DIVIDE_BY_ZERO            = BIB_EXCEPTION + "15018";
  
  /**
   * "BIB-15019". The message begins with slot {0} and is worded as a question. Formatted with
   * java.text.MessageFormat and the argument "Sales", it reads "Sales esiste già. Sostituirlo?".
   * Read through getString alone, it still contains the literal "{0}".
   */
  public static final String EXC_OVERWRITE_CALCULATION     = BIB_EXCEPTION + "15019";
  /**
   * "BIB-15020". Its one slot {0} sits in the middle of the first sentence, where the rejected
   * calculation name goes.
   */
  public static final String EXC_CIRCULAR_REFERENCE        = BIB_EXCEPTION + "15020";
  
  /**
   * "BIB-15021". Slot {0} ends the sentence and takes the disallowed characters. None of the
   * Italian messages with slots contain an apostrophe. Under MessageFormat a single quote starts
   * quoted text, so adding one, as in "l'{0}", would print the slot literally and drop the quote.
   */
  public static final String EXC_INVALID_NAME              = BIB_EXCEPTION + "15021";
  /**
   * "BIB-15022" is the slot-free partner of 15021, used for a name that is null, not one holding
   * bad characters.
   */
  public static final String EXC_INVALID_NAME_NULL         = BIB_EXCEPTION + "15022";
  
  /**
   * "BIB-15023". Its message is two sentences with no slot.
   */
  public static final String EXC_NO_MEASURES_AVAILABLE     = BIB_EXCEPTION + "15023";

  /**
   * "BIB-15024" starts three load-failure codes. This one takes the calculation name in {0}.
   */
  public static final String EXC_LOAD_CALC_NAME            = BIB_EXCEPTION + "15024";
  /**
   * "BIB-15025" is the same failure with no slot, for when neither a name nor an ID is put into
   * the text.
   */
  public static final String EXC_LOAD_CALC                 = BIB_EXCEPTION + "15025";
  /**
   * "BIB-15026" is the same failure again, with {0} holding the calculation ID.
   */
  public static final String EXC_LOAD_CALC_ID              = BIB_EXCEPTION + "15026";

  /**
   * "BIB-15027". Its slot {0} follows a plural wording, so the argument may hold several measures
   * as one string.
   */
  public static final String EXC_INVALID_MEASURE           = BIB_EXCEPTION + "15027";
  /**
   * "BIB-15028". Its single slot takes one member, matching the singular wording.
   */
  public static final String EXC_INVALID_MEMBER            = BIB_EXCEPTION + "15028";

  /**
   * "BIB-15029" starts the 15029–15033 group for calculated members based on dimensions, covering
   * creating, evaluating, validating steps, saving and building the evaluator.
   */
  public static final String EXC_CALCMEMBER_NOT_CREATED    = BIB_EXCEPTION + "15029";
  /**
   * "BIB-15030" is about evaluating a calculated member for a given step.
   */
  public static final String EXC_CALCMEMBER_NOT_EVALUATED  = BIB_EXCEPTION + "15030";
  /**
   * "BIB-15031" covers one or more invalid steps in a calculated member.
   */
  public static final String EXC_CALCMEMBER_INVALID_STEP   = BIB_EXCEPTION + "15031";
  /**
   * "BIB-15032" is about saving a calculated member for a given step.
   */
  public static final String EXC_CALCMEMBER_NOT_SAVED      = BIB_EXCEPTION + "15032";
  /**
   * "BIB-15033" is the highest code used in this class, so "BIB-15034" is the first number above
   * the list that is still free here.
   */
  public static final String EXC_CALCMEMBER_STEPEVALUATOR  = BIB_EXCEPTION + "15033";


  
  
  
  // Number format resource keys
  public static final String PERCENT_NUMBER_FORMAT_TYPE    = "PercentNumFmtType";
  /**
   * This key and PERCENT_NUMBER_FORMAT_TYPE form one setting. The table gives both, the type as
   * NUMBER_FORMAT_TYPE_BIBEANS and this string as a pattern ending in "%".
   */
  public static final String PERCENT_NUMBER_FORMAT_STRING  = "PercentNumFmtStr";
  
  /**
   * The type half of the default number setting. Like the percent and currency types, it maps to
   * "BIBeans".
   */
  public static final String DEFAULT_NUMBER_FORMAT_TYPE    = "DefaultNumFmtType";
  /**
   * The pattern half of the default setting. Its value is a prefix of the percent pattern, which
   * adds more characters after it and ends in "%".
   */
  public static final String DEFAULT_NUMBER_FORMAT_STRING  = "DefaultNumFmtStr";  
  
  /**
   * The type half of the currency setting. Its value is again NUMBER_FORMAT_TYPE_BIBEANS.
   */
  public static final String CURRENCY_NUMBER_FORMAT_TYPE   = "CurrencyNumFmtType";
  /**
   * The currency pattern in the table is the default pattern with one extra character in front.
   */
  public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";
  
  static final Object[][] m_resources =
  {
    // Numeric resource keys
    {EXC_METADATAMANAGER_NOT_SET, "Propriet\u00e0 Metadata Manager non impostata."},
    {EXC_PERSISTENCE_NOT_SET, "Non \u00e8 stata specificata una connessione di persistenza per Metadata Manager."},
    {EXC_CALCSTEP_NOT_FOUND, "Impossibile recuperare il passo di calcolo dall'oggetto Metadata Manager specificato."},
    {EXC_QUERYCONTEXT_NOT_SET, "QueryContext non impostato."},
    {EXC_OBJECTNODE_NOT_CREATED, "Impossibile recuperare ObjectNode associato al calcolo."},
    {EXC_XML_NOT_LOADED, "Impossibile recuperare XML da ObjectNode di calcolo."},
    {EXC_XML_INVALID, "Stringa XML nulla o di lunghezza zero."},
    {EXC_OBJECTNODE_XML_INVALID, "Impossibile recuperare ObjectNode associato all'XML di calcolo specificato."},
    {EXC_LOOKANDFEEL_NOT_APPLIED, "Impossibile applicare l'aspetto specificato."},
    {EXC_CUSTOMMEASURE_NOT_SAVED, "Impossibile salvare la misura personalizzata nella cartella specificata."},
    {EXC_CUSTOMMEASURE_NOT_CREATED, "Impossibile creare la misura personalizzata per il passo di calcolo specificato."},
    {EXC_FOLDER_NOT_FOUND, "Impossibile recuperare la cartella dal passo di calcolo."},
    {EXC_CALCSTEP_NOT_SET, "Impossibile modificare un calcolo che non \u00e8 stato definito."},
    {EXC_UNEXPECTED_ERROR, "Si \u00e8 verificato un errore imprevisto."},
    
    {EXC_BAD_MEASURE_OPERAND, "Impossibile aggiornare l'operando della misura."},
    {EXC_BAD_TIME_DIMENSION, "Impossibile trovare una dimensione temporale valida."},
    {EXC_INITIALIZE_STEPVIEW_DATA, "Impossibile inizializzare il pannello di calcolo con i dati."},
    {EXC_BAD_OPERAND, "Operando specificato non valido o impossibile da trovare."},
    {EXC_DIVIDE_BY_ZERO, "Impossibile dividere per 0."},
    
    {EXC_OVERWRITE_CALCULATION, "{0} esiste gi\u00e0. Sostituirlo?"},
    {EXC_CIRCULAR_REFERENCE, "Impossibile salvare il calcolo con il nome {0}. Questo nome \u00e8 attualmente utilizzato nel calcolo stesso."},  
    
    {EXC_INVALID_NAME, "Il nome del calcolo non pu\u00f2 contenere i seguenti caratteri: {0}"},
    {EXC_INVALID_NAME_NULL, "Il nome del calcolo non pu\u00f2 essere nullo."},
    
    {EXC_NO_MEASURES_AVAILABLE, "Impossibile creare o modificare il calcolo perch\u00e9 la query non contiene misure numeriche. Modificare la query in modo che contenga misure numeriche."},
    
    {EXC_LOAD_CALC_NAME, "Impossibile caricare correttamente il calcolo denominato {0}."},
    {EXC_LOAD_CALC, "Impossibile caricare correttamente il calcolo."},
    {EXC_LOAD_CALC_ID, "Impossibile caricare correttamente il calcolo con ID {0}."},
    
    {EXC_INVALID_MEASURE, "Specificate misure non valide: {0}."},
    {EXC_INVALID_MEMBER, "Specificato membro non valido: {0}."},
    
    {EXC_CALCMEMBER_NOT_CREATED, "Impossibile creare un membro calcolato basato sulle dimensioni per il passo di calcolo specificato."},
    {EXC_CALCMEMBER_NOT_EVALUATED, "Impossibile valutare il membro calcolato basato sulle dimensioni per il passo di calcolo specificato."},
    {EXC_CALCMEMBER_INVALID_STEP, "Uno o pi\u00f9 passi non validi per il membro calcolato."},
    {EXC_CALCMEMBER_NOT_SAVED, "Impossibile salvare un membro calcolato basato sulle dimensioni per il passo di calcolo specificato."},
    {EXC_CALCMEMBER_STEPEVALUATOR, "Impossibile creare l'istanza dell'oggetto Evaluator per il membro calcolato."},
    
    // Numeric locale overrides
    {PERCENT_NUMBER_FORMAT_TYPE   , NUMBER_FORMAT_TYPE_BIBEANS},
    {PERCENT_NUMBER_FORMAT_STRING , "999G990D99V99%"},
    
    {DEFAULT_NUMBER_FORMAT_TYPE  , NUMBER_FORMAT_TYPE_BIBEANS},
    {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},  
    
    {CURRENCY_NUMBER_FORMAT_TYPE  , NUMBER_FORMAT_TYPE_BIBEANS},
    {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},
  
    
    // Generic Panel Resources
    {"defaultWizardTitle", "Procedura guidata calcolo"},
    {"defaultCalcMemberWizardTitle", "Procedura guidata membro calcolato"},
    
    // Buttons
    {"btnOK", "OK"},
    {"btnApply", "Applica"},
    {"btnCancel", "Annulla"},
    {"btnHelp", "?"},
    {"btnClose", "Chiudi"},
    {"btnYes", "S\u00ec"},
    {"btnNo", "No"},
    {"btnMultiMeas", "Misure multiple..."},
    {"btnOptions", "Opz&ioni..."},
    {"btnBrowse", "S&foglia..."},
    {"btnNext", "Avanti"},
    {"btnBack", "Indietro"},
    {"btnFinish", "Fine"},
    
    // Choose Dimension Panel (tab)
    {"tblHdrLblDimension", "Dimensione"},
    {"tblHdrLblDescription", "Descrizione"},
    {"titleChooseDim", "Scegli dimensione"},
    {"descriptionChooseDim", "Scegliere la dimensione a cui si desidera aggiungere il calcolo."},
    
    // Choose Hierarchy Panel (tab)
    {"tblHdrLblHierarchy", "Gerarchia"},
    {"tblHdrLblHierarchyDesc", "Descrizione"},
    {"titleChooseHierarchy", "Scegli gerarchia"},
    {"descriptionChooseHierarchy", "Scegliere la gerarchia su cui si desidera basare il calcolo."},
    
    // Choose Level Panel (tab)
    {"tblHdrLblLevel", "Livello"},
    {"tblHdrLblLevelDesc", "Descrizione"},
    {"titleChooseLevel", "Scegli livello"},
    {"descriptionChooseLevel", "Scegliere il livello su cui si desidera basare il calcolo."},
    
    // Choose Function Panel (tab)
    {"tblHdrLblFunction", "Funzione"},
    {"titleChooseFunction", "Scegli funzione"},
    {"descriptionChooseFunction", "Scegliere la funzione che si desidera aggiungere all'espressione personalizzata."},
    
    // CalculationBuilderWizard
    {"CALCBUILDER_WELCOMETITLE", "Benvenuti nella Procedura guidata calcolo"},
    {"CALCBUILDER_WELCOMEINFO", "Questa costruzione guidata assiste l'utente nella creazione di calcoli." + 
      " Una volta creato il calcolo, utilizzarlo come un qualsiasi altro elemento; \u00e8 possibile ad esempio visualizzarlo in tabelle, campi incrociati o grafici."},
    {"CALCBUILDER_WELCOMESTEP1", "Passo 1 - Assegnare un nome al calcolo e scegliere un tipo di calcolo."},
    {"CALCBUILDER_WELCOMESTEP2", "Passo 2 - Selezionare gli elementi e immettere i valori per definire il calcolo."},
    {"CALCBUILDER_WELCOMESTEP3", "Passo 3 - Scegliere dove salvare il calcolo."},
    {"CALCBUILDER_WELCOMESTEP4", "Passo 4 - Aggiungere il calcolo alle gerarchie."},
    
    // CalculatedMemberBuilderWizard
    {"CALCMEMBERBUILDER_WELCOMETITLE", "Procedura guidata membro calcolato: Benvenuti"},
    {"CALCMEMBERBUILDER_WELCOMEINFO", "Questa costruzione guidata assiste l'utente nella creazione di membri calcolati." +
      " Una volta creato um membro calcolato, utilizzarlo come un qualsiasi altro membro di dimensione; \u00e8 possibile ad esempio visualizzarlo in tabelle, campi incrociati o grafici."},
    {"CALCMEMBERBUILDER_WELCOMESTEP1", "Passo 1 - Selezionare i membri di dimensione che definiscono il membro calcolato."},
    {"CALCMEMBERBUILDER_WELCOMESTEP2", "Passp 2 - Specificare la modalit\u00e0 di calcolo del valore del membro calcolato."},
    {"CALCMEMBERBUILDER_WELCOMESTEP3", "Passo 3 - Scegliere dove salvare il membro calcolato."},
    {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "Specifica metodo di calcolo"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Aggrega membri selezionati"},
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Crea espressione personalizzata"},
    {"CALCMEMBERBUILDER_DIMLISTTITLE", "Seleziona membri"},
    {"CALCMEMBERBUILDER_DIMLISTNOTE", "Specificare quale {0} includere nel membro calcolato" + 
      " selezionando Membri, Condizioni e Selezioni salvate dalla lista Disponibili e spostandoli nella lista Selezionati."},
    {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Specifica espressione personalizzata"},
    {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "Specifica metodo di aggregazione"},
    {"CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember"},
    {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Specificare la modalit\u00e0 di calcolo del valore."},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Aggrega automaticamente i membri selezionati"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "Seleziona di nuovo il membro all'avvio"},
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER", "Aggiungi e sottrai membri"},
    {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Predefinito per misura"},
    {"CALCMEMBERBUILDER_AGGREGATE_SUM", "Somma"},
    {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Media"},
    {"CALCMEMBERBUILDER_AGGREGATE_MIN", "Minimo"},
    {"CALCMEMBERBUILDER_AGGREGATE_MAX", "Massimo"},
    {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "Conteggio"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Metodo di aggregazione:"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Funzione:"},
    {"CALCMEMBERBUILDER_SAVECALCINFO", "Immettere i nomi e una descrizione per il membro calcolato."},
    {"CALCMEMBERBUILDER_SAVECALCWHERE", "&Specificare la posizione in cui salvare il membro calcolato"},
    
    // Choose Name & Type Panel (tab)
    {"CALCBUILDER_NAMETYPETITLE", "Nome e tipo"},
    {"CALCBUILDER_NAMEWHATDIM", "Specificare la dimensione in cui si desidera aggiungere il calcolo."},
    {"CALCBUILDER_NAMEDIMNAME", "Aggiungi calcolo a {0}."},
    {"CALCBUILDER_NAMEWHATCALC", "Specificare il &nome da assegnare al calcolo"},
    {"CALCBUILDER_NAMEWHATCALCTYPE", "Specificare il tipo di calcolo da creare."},
    {"CALCBUILDER_NAMECALCTYPE", "&Tipo di calcolo:"},
    {"CALCBUILDER_NAMECALCDESC", "Descrizione"},
    {"CALCBUILDER_NAMECALCTYPEDEFDESC", "Descrizione del tipo di calcolo selezionato."},
    
    // Custom Aggregate (tab)
    {"custAggPanelTitle", "Aggregato"},
    {"custAggPanelDesc", "Specificare gli elementi che si desidera utilizzare nell'aggregato personalizzato."},
    {"custAggQueryOptions", "Eseguire nuovamente questa query ogni volta che viene usato l'aggregato?"},
    {"custAggRerunQuery", "S\u00ec, esegui nuovamente la query ogni volta"},
    {"custAggUseSameList", "No, utilizza sempre la stessa lista."},
    {"CALCBUILDER_TMPLSHOWFORMULA", "Mostra formula"},
    {"CALCBUILDER_CALCULATION", "Calcolo"},
    {"CALCBUILDER_TMPLWANNACUSTOMIZE", "Personalizzare questo calcolo?"},
    {"titleMultiMeasure", "Calcolo con misure multiple"},
    {"infoMultiMeasure1", "Selezionare le misure in base alle quali effettuare il calcolo."},
    {"infoMultiMeasure2", "Verr\u00e0 creato un nuovo calcolo in base a ogni misura selezionata."},
    
    {"fromTitleMultiMeasure", "Misure disponibili"},
    {"toTitleMultiMeasure", "Misure selezionate"},
    {"formulaDlgTitle", "Mostra formula"},    
    {"custAggTemplateDesc", "Specificare il modo di aggregazione degli elementi nell'aggregato personalizzato."},
    
    // "Customize Formula" Wizard (tab)
    {"customCalcWizardTitle", "Personalizza calcolo"},
    {"customCalcTabbedTitle", "Formula"},
    {"customCalcWizardLabel", "Personalizzare il calcolo selezionando gli elementi o le funzioni, utilizzando la calcolatrice o digitando la formula."},
    {"customCalcTabbedLabel", "Personalizza formula del calcolo"},
    
    {"CALCBUILDER_CUSTCALCLABEL", "Formula del calcolo:"},
    {"unknownToken", "Il seguente o i seguenti elementi non sono stati riconosciuti."},
    {"unknownTokenContinue", "Continuare?"},
    
    {"customizeExprInfo", "Se si personalizza il calcolo, potrebbe non essere possibile tornare alla scheda {0}."},
    {"customizeExprWarning", "Le modifiche apportate non sono compatibili con il calcolo {0}. Se si mantengono le modifiche non sar\u00e0 pi\u00f9 possibile modificare come {1}. Mantenere le modifiche?"},
    {"customizeExprWarning2", "Le modifiche apportate non sono compatibili con il modello di calcolo. Se si mantengono le modifiche non sar\u00e0 pi\u00f9 possibile modificare in qualit\u00e0 di modello. Mantenere le modifiche?"},
    {"CALCBUILDER_CUSTOMCALCITEMSTITLE", "Elementi"},
    {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "Qualifica..."},
    {"CALCBUILDER_CUSTOMCALCITEMSMEASURES", "Misure"},
    {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "Dimensioni"},
    {"confirmCustomCalc", "Tutte le modifiche apportate al calcolo andranno perse. Continuare?"},
    
    {"qualifyTitle", "Specificare i valori di {0} su cui basare il calcolo per ciascuna delle dimensioni riportate di seguito."},
    {"qualifyDimColTitle", "Dimensione"},
    {"qualifyDimMemberTitle", "Basa il calcolo su"},
    
    {"CALCBUILDER_CUSTOMCALCFUNCTITLE", "Funzioni"},
    {"CALCBUILDER_CALCULATORTITLE", "Calcolatrice"},
    {"CALCBUILDER_CALCTOOLTIPDISPLAY", "Visualizzazione della calcolatrice"},
    {"CALCBUILDER_CALCULATORBACK", "Indietro"},
    {"CALCBUILDER_CALCTOOLTIPBACK", "Backspace"},
    {"CALCBUILDER_CALCULATORCE", "CE"},
    {"CALCBUILDER_CALCTOOLTIPCE", "Cancella visualizzazione"},
    {"CALCBUILDER_CALCULATORCLEAR", "Cancella"},
    {"CALCBUILDER_CALCTOOLTIPCLEAR", "Cancella calcolatrice"},
    {"CALCBUILDER_CALCTOOLTIPNUMBER", "Numero"},
    {"CALCBUILDER_CALCTOOLTIPCHSIGN", "Modifica segno"},
    {"CALCBUILDER_CALCTOOLTIPDECIMAL", "Virgola decimale"},
    {"CALCBUILDER_CALCTOOLTIPDIVIDE", "Divide"},
    {"CALCBUILDER_CALCTOOLTIPMULTIPLY", "Moltiplica"},
    {"CALCBUILDER_CALCTOOLTIPSUBTRACT", "Sottrae"},
    {"CALCBUILDER_CALCTOOLTIPADD", "Aggiunge"},
    {"CALCBUILDER_CALCTOOLTIPPERCENTAGE", "Percentuale"},
    {"CALCBUILDER_CALCTOOLTIPCALCULATE", "Calcola"},
    {"CALCBUILDER_CALCTOOLTIPLPAREN", "Parentesi sinistra"},
    {"CALCBUILDER_CALCTOOLTIPRPAREN", "Parentesi destra"},
    {"CALCBUILDER_CALCULATORRESULT", "Risultato"},
    {"CALCBUILDER_CALCULATOREXPRESSION", "Espressione"},
    {"CALCBUILDER_CALCULATOREVALERROR", "Errore nel calcolo dell'espressione."},
    {"CALCBUILDER_CALCULATORDIVBYZERO", "Impossibile dividere per zero."},
    
    // Save Step (tab)
    {"savePanelWizardTitle", "Salva"},
    {"savePanelTabbedTitle", "Generale"},
    {"CALCBUILDER_SAVECALCINFO", "Immettere i nomi e una descrizione per il calcolo."},
    {"CALCBUILDER_SAVECALCNAME", "&Nome:"},
    {"CALCBUILDER_SAVECALCSHORTNAME", "Etichetta &breve:"},
    {"CALCBUILDER_SAVECALCLONGNAME", "Etichetta &lunga:"},
    {"CALCBUILDER_SAVECALCMULTIMEAS", "Nota: i nomi brevi e lunghi delle misure, su cui sono basati i calcoli, verranno aggiunti ai nomi brevi e lunghi immessi."},
    {"CALCBUILDER_SAVECALCDESCRIPTION", "&Descrizione:"},
    {"CALCBUILDER_SAVECALCWHERE", "&Specificare la posizione in cui salvare il calcolo"}, 
    {"CALCBUILDER_SAVECALCCURQUERY", "Salva solo come parte della query corrente"},
    {"CALCBUILDER_SAVECALCINFOLDER", "Salva su:"},
    {"defaultSavedLocation", "<radice>/"},
    {"rootFolder", ""},
    
    //Step Types 
    {"Advanced Arithmetic", "Aritmetica avanzata"},
    {"Basic Arithmetic", "Aritmetica di base"},
    {"Custom", "Personalizzato"},
    {"Financial", "Finanziario"},
    {"Prior/Future Comparison", "Confronto precedente/futuro"},
    {"Time Frame", "Intervallo di tempo"},
    
    
    // Generic tokens
    {"MeasureLbl", "&Misura:"},
    {"MovingInclPreviousLbl", "Includi &precedente"},
    
    {"fiscalYearLbl", "Anno fiscale"},
    {"calendarYearLbl", "Anno di calendario"},
    
    {"baseMeasureLbl", "Misura di base:"},
    {"targetMeasureLbl", "Misura di destinazione:"},
    
    {"TimeOver", "&Su:"},
    {"TimeIn", "&In:"},
    {"OverTimeIn", "&Nel tempo in:"},
    
    // LagStep
    {"LagTitle", "Specificare per quale misura si desidera calcolare il valore precedente."},
    {"LagTimePanel", "Restituisci valori precedenti:"},
    {"LagPeriodTitle", "&Da:"},
    {"LagYearAgoLbl", "&Anno passato"},
    {"LagPeriodAgoLbl", "&Periodo passato"},
    
    // LagPercentStep
    {"LagPercentTitle", "Specificare la misura per la quale si desidera calcolare la differenza percentuale."},
    {"LagPercentTimePanel", "Calcola la differenza percentuale in base ai valori:"},
    {"LagPercentPeriodTitle", "&Da:"},
    {"LagPercentYearAgoLbl", "&Anno passato"},
    {"LagPercentPeriodAgoLbl", "&Periodo passato"},
    
    // LagDifferenceStep
    {"LagDifferenceTitle", "Specificare la misura per la quale si desidera calcolare la differenza."},
    {"LagDifferenceTimePanel", "Calcola la differenza in base ai valori:"},
    {"LagDifferencePeriodTitle", "&Da:"},
    {"LagDifferenceYearAgoLbl", "&Anno passato"},
    {"LagDifferencePeriodAgoLbl", "&Periodo passato"},
    
    // LeadStep
    {"LeadTitle", "Specificare la misura per la quale si desidera calcolare il valore futuro."},
    {"LeadTimePanel", "Restituisci valori:"},
    {"LeadPeriodTitle", "&Da:"},
    {"LeadYearAheadLbl", "&Anno successivo"},
    {"LeadPeriodAheadLbl", "&Periodo successivo"},
    
    // LagLevelStep
    {"LagLevelTitle", "Specificare per quale misura si desidera calcolare il valore precedente."},
    {"LagLevelTimePanel", "Restituisci valori precedenti:"},
    {"LagLevelPeriodTitle", "Torna indietro di:"},
    {"LagLevelYearAgoLbl", "&Anno passato"},
    {"LagLevelPeriodAgoLbl", "&Periodo passato"},
    
    // LagPercentLevelStep
    {"LagPercentLevelTitle", "Specificare la misura per la quale si desidera calcolare la differenza percentuale."},
    {"LagPercentLevelTimePanel", "Calcola la differenza percentuale in base ai valori:"},
    {"LagPercentLevelPeriodTitle", "Torna indietro di:"},
    {"LagPercentLevelYearAgoLbl", "&Anno passato"},
    {"LagPercentLevelPeriodAgoLbl", "&Periodo passato"},
    
    // LagDifferenceLevelStep
    {"LagDifferenceLevelTitle", "Specificare la misura per la quale si desidera calcolare la differenza."},
    {"LagDifferenceLevelTimePanel", "Calcola la differenza in base ai valori:"},
    {"LagDifferenceLevelPeriodTitle", "Torna indietro di:"},
    {"LagDifferenceLevelYearAgoLbl", "&Anno passato"},
    {"LagDifferenceLevelPeriodAgoLbl", "&Periodo passato"},
    
    // LeadLevelStep
    {"LeadLevelTitle", "Specificare la misura per la quale si desidera calcolare il valore futuro."},
    {"LeadLevelTimePanel", "Restituisci valori:"},
    {"LeadLevelPeriodTitle", "&Vai avanti di:"},
    {"LeadLevelYearAgoLbl", "&Anno passato"},
    {"LeadLevelPeriodAheadLbl", "&Periodo successivo"},
    
    // YearToDateStep
    {"yearToDateTitle", "Specificare la misura per la quale si desidera calcolare i valori."},
    {"yearToDateTimePanel", "Calcola i valori anno a oggi:"},
    {"yearToDatePeriodTitle", "Calcolare i valori in base all'anno fiscale o all'anno di calendario?"},
    
    // YearToGoStep
    {"yearToGoBaseMeasTitle", "Specificare la misura per la quale si desidera calcolare l'anno da oggi."},
    {"yearToGoTargetMeasTitle", "Specificare quale misura contiene i valori di destinazione per questa misura."},
    {"yearToGoPeriodTitle", "Calcolare i valori in base all'anno fiscale o all'anno di calendario?"},
    
    // PeriodToDateStep
    {"PeriodToDateTitle", "Specificare la misura per la quale si desidera calcolare i valori."},
    {"PeriodToDateTimePanel", "Calcola i valori periodo a oggi:"},
    {"PeriodToDateLevel", "Al li&vello:"},
    
    // MovingAverageStep
    {"MovingAvgTitle", "Specificare la misura di cui si desidera calcolare la media mobile."},
    {"MovingAvgTimePanel", "Calcola la media mobile in base ai valori:"},
    {"MovingAvgPeriodTitle", "Specificare quanti periodi di tempo si desidera includere nella media mobile."},
    
    // MovingMinimumStep
    {"MovingMinTitle", "Specificare la misura di cui si desidera calcolare il minimo mobile."},
    {"MovingMinTimePanel", "Calcola il minimo mobile in base ai valori:"},
    {"MovingMinPeriodTitle", "Specificare quanti periodi di tempo si desidera includere nel minimo mobile."},
    
    // MovingMaximumStep
    {"MovingMaxTitle", "Specificare la misura di cui si desidera calcolare il massimo mobile."},
    {"MovingMaxTimePanel", "Calcola il massimo mobile in base ai valori:"},
    {"MovingMaxPeriodTitle", "Specificare quanti periodi di tempo si desidera includere nel massimo mobile."},
    
    // MovingTotalStep
    {"MovingTotalTitle", "Specificare la misura di cui si desidera calcolare il totale mobile."},
    {"MovingTotalTimePanel", "Calcola il totale mobile in base ai valori:"},
    {"MovingTotalPeriodTitle", "Specificare quanti periodi di tempo si desidera includere nel totale mobile."},
    
    // Cumulative Total
    {"cumulativeTotalTitle", "Specificare la misura di cui si desidera calcolare il totale cumulativo."},
    {"cumTotalDimension", "&Su:"},
    {"cumTotalOverTimeIn", "&Nel tempo in:"},
    {"cumTotalHierarchy", "&In:"},
    {"cumTotalLevel", "&A:"},
    {"cumTotalStartDimMember", "&Inizio:"},
    {"cumTotalWithinLevel", "Li&vello:"},
    {"cumTotalWithin", "Entro:"},
    {"cumTotalWithinParent", "&Padre"},
    {"cumTotalWithinTotal", "Tota&le"},
    {"cumTotalMeasure", "A&ccumula:"},
    
    
    // AddStep
    {"AdditionLeftOp", "A&ggiungi:"},
    {"AdditionRightOp", "&A:"},
    
    // SubtractionStep
    {"SubtractionLeftOp", "&Valore:"},
    {"SubtractionRightOp", "&Meno:"},
    
    // MultiplyStep
    {"MultiplicationLeftOp", "&Moltiplica:"},
    {"MultiplicationRightOp", "&Per:"},
    
    // DivisionStep
    {"DivisionLeftOp", "&Dividi:"},
    {"DivisionRightOp", "&Per:"},
    
    // RatioStep
    {"RatioLeftOp", "&Rapporto di:"},
    {"RatioRightOp", "&A:"},
    
    // CumulativeTotalStep
    {"cumulativeTotalShortDesc", "Totale cumulativo"},
    {"cumulativeTotalMediumDesc", "Totale cumulativo"},
    {"cumulativeTotalLongDesc", "Restituisce il totale cumulativo dei dati di misura nei periodi di tempo all'interno di ciascun livello."},
    
    // IndexStep
    {"indexMeasure", "Indi&ce:"},
    {"indexDimension", "&Di:"},
    {"indexHierarchy", "&In:"},
    {"indexTimeStartAt", "Ora in&izio per:"},
    {"indexTimeStartAtMany", "&Inizio:"},
    {"indexBaseDimMemberTitle", "In bas&e a {0} per:"},
    {"indexBaseDimMemberDefTitle", "In bas&e a:"},
    {"indexBaseDimMemberFor", "Pe&r:"},
    
    // PercentMarkupStep
    {"PercentMarkupLeftOp", "Markup &percentuale di:"},
    {"PercentMarkupRightOp", "&Da:"},
    
    // PercentVarianceStep
    {"PercentVarianceLeftOp", "Misura di bas&e:"},
    {"PercentVarianceRightOp", "Misura di des&tinazione:"},
    
    // RankStep
    {"rankDimension", "&Classifica:"},
    {"rankHierarchy", "&In:"},
    {"rankLevel", "A&:"},
    {"rankMeasure", "In bas&e a:"},
    {"rankOrder", "&Ordine:"},
    {"rankWithin", "Entro:"},
    {"rankWithinLevel", "Li&vello"},
    {"rankWithinParent", "&Padre"},
    {"rankWithinTotal", "Tota&le"},
    {"rankAscending", "Dal pi\u00f9 basso al pi\u00f9 alto"},
    {"rankDescending", "Dal pi\u00f9 alto al pi\u00f9 basso"},
    
    // ShareStep
    {"shareMeasName", "&Quota di:"},
    {"shareDimension", "&Per:"},
    {"shareDimensionMember", "&Per:"},
    {"shareHierarchy", "&In:"},
    {"shareRelativeTo", "Come percentuale di:"},
    {"shareTotal", "&Totale"},
    {"shareParent", "&Padre"},
    {"shareLevel", "Li&vello:"},
    {"shareMember", "&Membro:"},
    
    // VarianceStep
    {"VarianceLeftOp", "Misura di bas&e:"},
    {"VarianceRightOp", "Misura di des&tinazione:"},
    
    {"allLevels", "Tutti i livelli"},
    {"listHierarchy", "Lista"},
    
    // Step ShortDesc, MediumDesc, and LongDesc
    
    // CustomStep
    {"CustomShortDesc", "Personalizzato"},
    {"CustomMediumDesc", "Personalizzato"},
    {"CustomLongDesc", "Crea un calcolo a partire da zero selezionando gli elementi o le funzioni o digitando la formula."},
    
    // LagStep
    {"LagShortDesc", "Valore precedente"},
    {"LagMediumDesc", "Valore precedente"},
    {"LagLongDesc", "Restituisce un valore di misura rispetto a un periodo di tempo precedente."},
    
    // LagDifferenceStep
    {"LagDifferenceShortDesc", "Differenza rispetto al periodo precedente"},
    {"LagDifferenceMediumDesc", "Differenza rispetto al periodo precedente"},
    {"LagDifferenceLongDesc", "Restituisce la differenza tra il valore corrente di una misura e il valore di tale misura rispetto a un periodo precedente."},
    
    // LagPercentStep
    {"LagPercentShortDesc", "Differenza percentuale rispetto al periodo precedente"},
    {"LagPercentMediumDesc", "Differenza percentuale rispetto al periodo precedente"},
    {"LagPercentLongDesc", "Restituisce la differenza percentuale tra il valore corrente di una misura e il valore di tale misura rispetto a un periodo precedente."},
    
    // LeadStep
    {"LeadShortDesc", "Valore futuro"},
    {"LeadMediumDesc", "Valore futuro"},
    {"LeadLongDesc", "Restituisce il valore di un elemento per un periodo di tempo futuro."},
    
    // LagLevelStep
    {"LagLevelShortDesc", "Valore precedente"},
    {"LagLevelMediumDesc", "Valore precedente"},
    {"LagLevelLongDesc", "Restituisce un valore di misura rispetto a un periodo di tempo precedente."},
    
    // LagDifferenceLevelStep
    {"LagDifferenceLevelShortDesc", "Differenza rispetto al periodo precedente"},
    {"LagDifferenceLevelMediumDesc", "Differenza rispetto al periodo precedente"},
    {"LagDifferenceLevelLongDesc", "Restituisce la differenza tra il valore corrente di una misura e il valore di tale misura rispetto a un periodo precedente."},
    
    // LagPercentLevelStep
    {"LagPercentLevelShortDesc", "Differenza percentuale rispetto al periodo precedente"},
    {"LagPercentLevelMediumDesc", "Differenza percentuale rispetto al periodo precedente"},
    {"LagPercentLevelLongDesc", "Restituisce la differenza percentuale tra il valore corrente di una misura e il valore di tale misura rispetto a un periodo precedente."},
    
    // LeadLevelStep
    {"LeadLevelShortDesc", "Valore futuro"},
    {"LeadLevelMediumDesc", "Valore futuro"},
    {"LeadLevelLongDesc", "Restituisce il valore di un elemento per un periodo di tempo futuro."},
    
    // PeriodToDateStep
    {"PeriodToDateShortDesc", "Periodo a oggi"},
    {"PeriodToDateMediumDesc", "Periodo a oggi"},
    {"PeriodToDateLongDesc", "Somma i dati di misura nei periodi di tempo, per creare dati di misura cumulativi."},
    
    // YearToDateStep
    {"YearToDateShortDesc", "Anno a oggi"},
    {"YearToDateMediumDesc", "Anno a oggi"},
    {"YearToDateLongDesc", "Somma i dati di misura nei periodi di tempo, per creare dati di misura cumulativi."},
    
    // YearToGoStep
    {"YearToGoShortDesc", "Anno da oggi"},
    {"YearToGoMediumDesc", "Anno da oggi"},
    {"YearToGoLongDesc", "Calcola la differenza tra il valore corrente dell'anno a oggi e il valore di destinazione previsto per l'anno."},
    
    // MovingAverageStep
    {"MovingAverageShortDesc", "Media mobile"},
    {"MovingAverageMediumDesc", "Media mobile"},
    {"MovingAverageLongDesc","Restituisce la media di una misura in periodi di tempo crescenti."},
    
    // MovingMinimumStep
    {"MovingMinimumShortDesc", "Minimo mobile"},
    {"MovingMinimumMediumDesc", "Minimo mobile"},
    {"MovingMinimumLongDesc", "Restituisce il minimo di una misura in periodi di tempo crescenti."},
    
    // MovingMaximumStep
    {"MovingMaximumShortDesc", "Massimo mobile"},
    {"MovingMaximumMediumDesc", "Massimo mobile"},
    {"MovingMaximumLongDesc", "Restituisce il massimo di una misura in periodi di tempo crescenti."},
    
    // MovingTotal
    {"MovingTotalShortDesc", "Totale mobile"},
    {"MovingTotalMediumDesc", "Totale mobile"},
    {"MovingTotalLongDesc", "Restituisce il totale di una misura in periodi di tempo crescenti."},
    
    // Time calculation strings
    {"timeCalcPeriods", "Periodi"},
    {"timeCalcPeriodsAgo", "Periodi passati"},
    {"timeCalcPeriodsAhead", "Periodi futuri"},
    {"timeCalcDay", "Giorno"},
    {"timeCalcWeek", "Settimana"},
    {"timeCalcMonth", "Mese"},
    {"timeCalcQuarter", "Trimestre"},
    {"timeCalcYear", "Anno"},
    
    
    // Arithmetic short, medium, and long descriptions and Units
    {"Addition", "+"},
    {"AdditionShortDesc", "Addizione"},
    {"AdditionMediumDesc", "Addizione"},
    {"AdditionLongDesc", "Aggiunge due misure oppure una misura e un numero."},
    
    {"Division", "/"},
    {"DivisionShortDesc", "Divisione"},
    {"DivisionMediumDesc", "Divisione"},
    {"DivisionLongDesc", "Divide due misure oppure una misura e un numero."},
    
    {"Multiplication", "*"},
    {"MultiplicationShortDesc", "Moltiplicazione"},
    {"MultiplicationMediumDesc", "Moltiplicazione"},
    {"MultiplicationLongDesc", "Moltiplica due misure oppure una misura e un numero."},
    
    {"Subtraction", "-"},
    {"SubtractionShortDesc", "Sottrazione"},
    {"SubtractionMediumDesc", "Sottrazione"},
    {"SubtractionLongDesc", "Sottrae due misure oppure una misura e un numero."},
    
    {"RatioShortDesc", "Rapporto"},
    {"RatioMediumDesc", "Rapporto"},
    {"RatioLongDesc", "Divide una misura con un'altra."},
    
    {"DifferenceShortDesc", "Differenza"},
    {"DifferenceMediumDesc", "Differenza"},
    {"DifferenceLongDesc", "Calcola la differenza tra due elementi."},
    
    {"IndexShortDesc", "Indice"},
    {"IndexMediumDesc", "Indice"},
    {"IndexLongDesc", "Restituisce il rapporto del valore di una misura come percentuale di un valore baseline di tale misura."},
    
    {"PercentDiffShortDesc", "Differenza percentuale"},
    {"PercentDiffMediumDesc", "Differenza percentuale"},
    {"PercentDiffLongDesc", "Calcola la differenza percentuale tra due elementi."},
    
    {"PercentMarkupShortDesc", "Markup percentuale"},
    {"PercentMarkupMediumDesc", "Markup percentuale"},
    {"PercentMarkupLongDesc", "Restituisce il markup percentuale tra due misure."},
    
    {"PercentVarianceShortDesc", "Varianza percentuale"},
    {"PercentVarianceMediumDesc", "Varianza percentuale"},
    {"PercentVarianceLongDesc", "Restituisce la differenza percentuale tra due misure."},
    
    {"RankShortDesc", "Classifica"},
    {"RankMediumDesc", "Classifica"},
    {"RankLongDesc", "Restituisce il valore di classifica numerico di ciascun membro della dimensione in base al valore della misura specificata."},
    
    {"ShareShortDesc", "Quota"},
    {"ShareMediumDesc", "Quota"},
    {"ShareLongDesc", "Restituisce il rapporto tra il valore di una misura e lo stesso valore di misura di un altro membro o livello della dimensione."},
    
    {"VarianceShortDesc", "Varianza"},
    {"VarianceMediumDesc", "Varianza"},
    {"VarianceLongDesc", "Restituisce la differenza tra due misure."},
    
    // Financial short, medium, and long descriptions
    {"NPVShortDesc", "Valore attuale netto"},
    {"NPVMediumDesc", "Valore attuale netto"},
    {"NPVLongDesc", "Calcola il valore attuale netto di una serie di valori di flusso di cassa.\n\nAttualmente non supportato."},
    
    {"IRRShortDesc", "Indice di rendimento interno"},
    {"IRRMediumDesc", "Indice di rendimento interno"},
    {"IRRLongDesc", "Calcola l'indice di rendimento interno associato a una serie di valori di flusso di cassa.\n\nAttualmente non supportato."},
    
    {"DeprDeclShortDesc", "Ammortamento a quote decrescenti"},
    {"DeprDeclMediumDesc", "Ammortamento a quote decrescenti"},
    {"DeprDeclLongDesc", "Calcola le spese di ammortamento per una serie di beni mediante il metodo di ammortamento a quote decrescenti.\n\nAttualmente non supportato."},
    
    {"DeprStShortDesc", "Ammortamento a quote costanti"},
    {"DeprStMediumDesc", "Ammortamento a quote costanti"},
    {"DeprStLongDesc", "Calcola le spese di ammortamento per una serie di beni mediante il metodo di ammortamento a quote costanti.\n\nAttualmente non supportato."},
    
    {"DeprCombShortDesc", "Ammortamento combinato"},
    {"DeprCombMediumDesc", "Ammortamento combinato"},
    {"DeprCombLongDesc", "Calcola le spese di ammortamento per una serie di beni mediante la combinazione dei metodi di ammortamento a quote decrescenti e a quote costanti.\n\nAttualmente non supportato."},
    
    {"DeprSoydShortDesc", "Ammortamento a somma degli anni"},
    {"DeprSoydMediumDesc", "Ammortamento a somma degli anni"},
    {"DeprSoydLongDesc", "Calcola le spese di ammortamento per una serie di beni mediante il metodo di ammortamento a somma degli anni.\n\nAttualmente non supportato."},
    
    // Advanced Arithmetic short, medium, and long descriptions
    {"GrowthRateShortDesc", "Tasso di crescita"},
    {"GrowthRateMediumDesc", "Tasso di crescita"},
    {"GrowthRateLongDesc", "Restituisce il tasso di crescita composto nel tempo.\n\nAttualmente non supportato."},
    
    // Custom Aggregate analysis short, medium and long descriptions
    {"AggregateShortDesc", "Aggregato personalizzato"},
    {"AggregateMediumDesc", "Aggregato personalizzato"},
    {"AggregateLongDesc", "Crea un passo di aggregato personalizzato."},
    
    {"TotalShortDesc", "Totale"},
    {"TotalMediumDesc", "Totale"},
    {"TotalLongDesc", "Totale di tutti i valori di un'espressione."},
    
    {"AverageShortDesc", "Media"},
    {"AverageMediumDesc", "Media"},
    {"AverageLongDesc", "Media di tutti i valori di un'espressione."},
    
    {"MinimumShortDesc", "Minimo"},
    {"MinimumMediumDesc", "Minimo"},
    {"MinimumLongDesc", "Valore minimo delle espressioni."},
    
    {"MaximumShortDesc", "Massimo"},
    {"MaximumMediumDesc", "Massimo"},
    {"MaximumLongDesc", "Valore massimo delle espressioni."},
    
    {"CountShortDesc", "Conteggio"},
    {"CountMediumDesc", "Conteggio"},
    {"CountLongDesc", "Il numero dei valori di un'espressione."},
    
    {"PercentOfTotalShortDesc", "Percentuale del totale"},
    {"PercentOfTotalMediumDesc", "Percentuale del totale"},
    {"PercentOfTotalLongDesc", "Calcola la percentuale del totale per ciascun valore dell'espressione."},
    
  };
  
  /**
   * Returns the key/value table that ListResourceBundle reads the first time this bundle needs its
   * keys, and builds its lookup from. The override is public, though the inherited method is
   * protected, so any caller can also get the whole table directly.
   */
  @Override
  public Object[][] getContents()
  {
      // Hands back the same static array on every call, not a new array, so every instance of this
      // bundle reads the same rows.
      return m_resources;
  }
}
