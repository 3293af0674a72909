/*
 * Supplies French text for the calculation client through Java's ListResourceBundle. A static
 * table pairs string keys with values: error messages, wizard and dialog labels, calculation names
 * and descriptions, and number-format settings. getContents hands that table to the superclass,
 * which builds its key lookup from it. The public constants are key strings that callers can pass
 * to getString or getObject; the error keys are the BIB- prefix followed by a five-digit code.
 * ResourceBundle.getBundle picks this class for French locales because of its _fr suffix, and
 * values that contain {0} or {1} are MessageFormat patterns that write an apostrophe as two.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * This class is French bundle.
 */
public class CalculationClientBundle_fr extends ListResourceBundle
{
  //Symbolic Constants for the formatting option
  public static final String NUMBER_FORMAT_TYPE_OEO      = "OEO";
  /**
   * Format-type names are plain case-sensitive strings, so code that reads a type entry must
   * compare it with equals against these constants; a value spelled with different capitals would
   * match none of them.
   */
  public static final String NUMBER_FORMAT_TYPE_ORACLE   = "Oracle";
  /**
   * Equal to the literal stored by each of the three *_NUMBER_FORMAT_TYPE entries in m_resources,
   * so in this bundle a type looked up for percent, default or currency always matches this
   * constant.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS  = "BIBeans";  
  
  //Symbolic Constants for BIB Exceptions
  public static final String BIB_EXCEPTION               = "BIB-";
  /**
   * Every EXC_ key is the BIB_EXCEPTION prefix plus a five-digit code, so BIB_EXCEPTION + "15000"
   * equals this value. These are compile-time constants, so Java copies their values into any
   * class that uses them, and a changed code only reaches callers after they are recompiled. The
   * message under this key reports that the MetadataManager property has not been set. It has no
   * placeholder and no apostrophe.
   */
  public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-15000";  
  /**
   * Key for the message saying that no persistence service connection has been set for the
   * metadata manager. The text contains a single apostrophe ("n'a"), so it reads correctly only
   * when shown as stored and not run through MessageFormat.
   */
  public static final String EXC_PERSISTENCE_NOT_SET     = "BIB-15001";
  /**
   * Key for the message saying that the calculation step cannot be retrieved from the given
   * metadata manager. If MessageFormat parsed this text, the lone quote in "d'extraire" would
   * start a quoted section and be dropped, giving "dextraire" and "létape".
   */
  public static final String EXC_CALCSTEP_NOT_FOUND      = "BIB-15002";
  /**
   * Key for the short message saying that the QueryContext is not set. It has no placeholder or
   * apostrophe, so it reads the same whether shown directly or formatted.
   */
  public static final String EXC_QUERYCONTEXT_NOT_SET    = "BIB-15003";  
  /**
   * Key for the message saying that the ObjectNode tied to the calculation cannot be retrieved. It
   * takes no arguments.
   */
  public static final String EXC_OBJECTNODE_NOT_CREATED  = "BIB-15004";  
  /**
   * Key for the message saying that the XML string cannot be read from the calculation's
   * ObjectNode. Codes 15005 to 15007 form a group of XML and ObjectNode messages.
   */
  public static final String EXC_XML_NOT_LOADED          = "BIB-15005";  
  /**
   * Key for the message saying that the XML string is null or has zero length. The message covers
   * both cases, so one key serves either check.
   */
  public static final String EXC_XML_INVALID             = "BIB-15006";  
  /**
   * Key for the message saying that no ObjectNode can be obtained for the given calculation XML
   * string. It differs from 15004, which speaks of the calculation itself rather than of an XML
   * string.
   */
  public static final String EXC_OBJECTNODE_XML_INVALID  = "BIB-15007";  
  /**
   * Key for the message saying that the given look and feel could not be applied. It has no
   * placeholder, so the caller cannot insert which look and feel failed.
   */
  public static final String EXC_LOOKANDFEEL_NOT_APPLIED = "BIB-15008";  
  /**
   * Key for the message saying that the custom measure could not be saved to the given folder.
   * 15009 and 15010 are the save and create messages for a custom measure.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_SAVED = "BIB-15009";  
  /**
   * Key for the message saying that the custom measure could not be created for the given
   * calculation step.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010";  
  /**
   * Key for the message saying that the folder cannot be obtained from the calculation step. It is
   * distinct from 15009, which covers a failed save into a folder.
   */
  public static final String EXC_FOLDER_NOT_FOUND        = "BIB-15011";  
  /**
   * Key for the message saying that a calculation that has not been defined cannot be edited. It
   * contains a single apostrophe ("n'a") and no placeholder.
   */
  public static final String EXC_CALCSTEP_NOT_SET        = "BIB-15012";  
  /**
   * Key for a generic message saying that an unexpected error occurred. It carries no detail, so
   * any cause has to be reported elsewhere.
   */
  public static final String EXC_UNEXPECTED_ERROR        = "BIB-15013";
  /**
   * Key for the message saying that this measure operand cannot be updated. 15017 is the wider
   * operand message for an operand that is invalid or cannot be found.
   */
  public static final String EXC_BAD_MEASURE_OPERAND     = "BIB-15014";
  /**
   * Key for the message saying that no valid time dimension can be found. It has neither an
   * apostrophe nor a placeholder.
   */
  public static final String EXC_BAD_TIME_DIMENSION      = "BIB-15015";
  /**
   * Key for the message saying that the calculation panel cannot be initialised with the data.
   */
  public static final String EXC_INITIALIZE_STEPVIEW_DATA = "BIB-15016";
  /**
   * Key for the message saying that the defined operand is invalid or cannot be found. It starts
   * with an elided article ("L'opérande"), so the text begins with an apostrophe-bearing word.
   */
  public static final String EXC_BAD_OPERAND             = "BIB-15017";
  /**
   * Key for this error-code table's divide-by-zero message. The calculator has a separate key,
   * CALCBUILDER_CALCULATORDIVBYZERO, with different wording ("zéro" spelled out), so changing one
   * does not change the other.
   */
  public static final String EXC_DIVIDE_BY_ZERO          = "BIB-15018";
  /**
   * Despite the EXC_ prefix, the text is a yes/no question with one placeholder. For example,
   * MessageFormat.format with the argument "Ventes" yields "Ventes existe déjà. Voulez-vous le
   * remplacer ?".
   */
  public static final String EXC_OVERWRITE_CALCULATION    = "BIB-15019";
  /**
   * A MessageFormat pattern with one placeholder and an apostrophe written as two. Formatting it
   * with "Marge" gives "Impossible d'enregistrer le calcul sous le nom Marge car ce nom est
   * utilisé dans le calcul.", where the doubled quote collapses to one. If the doubled quote were
   * reduced to one, MessageFormat would quote out the rest of the text, placeholder included.
   */
  public static final String EXC_CIRCULAR_REFERENCE      = "BIB-15020";
  /**
   * Key for a pattern whose {0} sits at the end, after "caractères suivants : ", and receives the
   * forbidden characters as the caller supplies them. The text has no apostrophe, so nothing needs
   * to be doubled.
   */
  public static final String EXC_INVALID_NAME            = "BIB-15021";
  /**
   * Key for the message saying that the calculation name cannot be null. It takes no argument; the
   * name-content check with a character list is 15021.
   */
  public static final String EXC_INVALID_NAME_NULL       = "BIB-15022";
  /**
   * Key for the longest error message: the calculation cannot be created or edited because the
   * query holds no numeric measures, followed by advice to change the query. It contains single
   * apostrophes ("l'interrogation", "qu'elle") and no placeholder.
   */
  public static final String EXC_NO_MEASURES_AVAILABLE   = "BIB-15023";
  /**
   * Key for the name variant of the load-failure messages. {0} receives the calculation name, for
   * example "Marge" gives "Impossible de charger correctement le calcul portant le nom Marge.".
   */
  public static final String EXC_LOAD_CALC_NAME          = "BIB-15024";
  /**
   * Key for the load-failure message without an argument, for when neither a name (15024) nor an
   * ID (15026) is used.
   */
  public static final String EXC_LOAD_CALC               = "BIB-15025";
  /**
   * Key for the ID variant of the load failure, written with a doubled apostrophe ("l''ID")
   * because the text is a MessageFormat pattern. Formatting it with "42" yields "...portant l'ID
   * 42.".
   */
  public static final String EXC_LOAD_CALC_ID            = "BIB-15026";
  /**
   * Key for a pattern listing invalid measures after a colon. {0} gets a single argument, so
   * several measures must already be joined into one string by the caller.
   */
  public static final String EXC_INVALID_MEASURE         = "BIB-15027";
  /**
   * Key for the member counterpart of 15027, with one {0} for the invalid member and no
   * apostrophe.
   */
  public static final String EXC_INVALID_MEMBER          = "BIB-15028";
  /**
   * Key for the message saying that a dimension-based calculated member cannot be created for the
   * given step. Codes 15029 to 15033 form the calculated-member group.
   */
  public static final String EXC_CALCMEMBER_NOT_CREATED  = "BIB-15029";  
  /**
   * Key for the message saying that the dimension-based calculated member cannot be evaluated for
   * the given calculation step.
   */
  public static final String EXC_CALCMEMBER_NOT_EVALUATED= "BIB-15030";  
  /**
   * Key for the message saying that one or more steps are not valid for the calculated member. It
   * has no apostrophe or placeholder.
   */
  public static final String EXC_CALCMEMBER_INVALID_STEP = "BIB-15031";
  /**
   * Key for the message saying that the dimension-based calculated member cannot be saved for the
   * given calculation step.
   */
  public static final String EXC_CALCMEMBER_NOT_SAVED    = "BIB-15032";  
  /**
   * Last code in the run 15000 to 15033, which has 34 consecutive codes. Each code appears exactly
   * once as a key in m_resources, in the same order as these constants. The message says that the
   * evaluator object for the calculated member cannot be instantiated.
   */
  public static final String EXC_CALCMEMBER_STEPEVALUATOR= "BIB-15033";  
  
  /**
   * Unlike the EXC_ keys, these six keys are names rather than codes, and they come in TYPE/STRING
   * pairs. The TYPE entry here holds the format-type name for percent values.
   */
  public static final String PERCENT_NUMBER_FORMAT_TYPE      = "PercentNumFmtType";
  /**
   * Holds the percent format mask that goes with the type above. The bundle returns the mask
   * unchanged; nothing in this class reads or checks it.
   */
  public static final String PERCENT_NUMBER_FORMAT_STRING    = "PercentNumFmtStr";
  /**
   * Type entry for the default number format; its stored value is the same type name as the
   * percent and currency entries.
   */
  public static final String DEFAULT_NUMBER_FORMAT_TYPE      = "DefaultNumFmtType";
  /**
   * Mask for the default number format. The percent and currency masks extend it, one with a
   * trailing part and the other with a leading character.
   */
  public static final String DEFAULT_NUMBER_FORMAT_STRING    = "DefaultNumFmtStr";
  /**
   * Type entry for the currency number format, again set to the value of
   * NUMBER_FORMAT_TYPE_BIBEANS.
   */
  public static final String CURRENCY_NUMBER_FORMAT_TYPE     = "CurrencyNumFmtType";
  /**
   * Mask for currency values, paired with the type entry above. Replacing a mask here affects only
   * lookups that resolve to this French bundle.
   */
  public static final String CURRENCY_NUMBER_FORMAT_STRING   = "CurrencyNumFmtStr";

  /**
   * Each row is {key, value}. ListResourceBundle requires the key to be a String and neither
   * element to be null, and it throws when it builds its lookup map on the first key request. If a
   * key appears twice, the later row's value replaces the earlier one in that map, so row order
   * matters only for duplicates. Keys are case-sensitive, and a key absent here and from every
   * parent bundle makes getString throw MissingResourceException. Some values contain "\n\n",
   * which keeps a blank line inside a single message.
   */
  static final Object[][] m_resources = {
    {EXC_METADATAMANAGER_NOT_SET, "Propriété MetadataManager (Gestionnaire de métadonnées) non définie."},
    {EXC_PERSISTENCE_NOT_SET, "Aucune connexion au service de persistance n'a été définie pour le Gestionnaire de métadonnées."},
    {EXC_CALCSTEP_NOT_FOUND, "Impossible d'extraire l'étape de calcul de l'objet Gestionnaire de métadonnées indiqué."},
    {EXC_QUERYCONTEXT_NOT_SET, "QueryContext non défini."},
    {EXC_OBJECTNODE_NOT_CREATED, "Impossible d'extraire l'ObjectNode associé au calcul."},
    {EXC_XML_NOT_LOADED, "Impossible d'extraire la chaîne XML de l'ObjectNode du calcul."},
    {EXC_XML_INVALID, "La chaîne XML a la valeur NULL ou une longueur zéro."},
    {EXC_OBJECTNODE_XML_INVALID, "Impossible d'extraire l'ObjectNode associé à la chaîne XML de calcul indiquée."},
    {EXC_LOOKANDFEEL_NOT_APPLIED, "Impossible d'appliquer la présentation indiquée."},
    {EXC_CUSTOMMEASURE_NOT_SAVED, "Impossible d'enregistrer l'indicateur personnalisé dans le dossier indiqué."},
    {EXC_CUSTOMMEASURE_NOT_CREATED, "Impossible de créer l'indicateur personnalisé pour l'étape de calcul indiquée."},
    {EXC_FOLDER_NOT_FOUND, "Impossible d'extraire le dossier à partir de l'étape de calcul."},
    {EXC_CALCSTEP_NOT_SET, "Impossible de modifier un calcul qui n'a pas été défini."},
    {EXC_UNEXPECTED_ERROR, "Une erreur inattendue s'est produite."},
    {EXC_BAD_MEASURE_OPERAND, "Impossible de mettre à jour cet opérande d'indicateur."},
    {EXC_BAD_TIME_DIMENSION, "Impossible de trouver une dimension temps valide."},
    {EXC_INITIALIZE_STEPVIEW_DATA, "Impossible d'initialiser le panneau de calcul avec les données."},
    {EXC_BAD_OPERAND, "L'opérande défini n'est pas valide ou est introuvable."},
    {EXC_DIVIDE_BY_ZERO, "Division par 0 impossible."},
    {EXC_OVERWRITE_CALCULATION, "{0} existe déjà. Voulez-vous le remplacer ?"},
    {EXC_CIRCULAR_REFERENCE, "Impossible d''enregistrer le calcul sous le nom {0} car ce nom est utilisé dans le calcul."},
    {EXC_INVALID_NAME, "Le nom du calcul ne doit pas contenir les caractères suivants : {0}"},
    {EXC_INVALID_NAME_NULL, "Le nom du calcul ne peut pas être NULL."},
    {EXC_NO_MEASURES_AVAILABLE, "Impossible de créer ou de modifier le calcul car l'interrogation ne contient aucun indicateur numérique. Modifiez l'interrogation de façon à ce qu'elle contienne des indicateurs numériques."},
    {EXC_LOAD_CALC_NAME, "Impossible de charger correctement le calcul portant le nom {0}."},
    {EXC_LOAD_CALC, "Impossible de charger correctement le calcul."},
    {EXC_LOAD_CALC_ID, "Impossible de charger correctement le calcul portant l''ID {0}."},
    {EXC_INVALID_MEASURE, "Indicateurs non valides indiqués : {0}."},
    {EXC_INVALID_MEMBER, "Membre non valide indiqué : {0}."},
    {EXC_CALCMEMBER_NOT_CREATED, "Un membre calculé basé sur une dimension ne peut pas être créé pour l'étape de calcul indiquée."},
    {EXC_CALCMEMBER_NOT_EVALUATED, "Un membre calculé basé sur une dimension ne peut pas être évalué pour l'étape de calcul indiquée."},
    {EXC_CALCMEMBER_INVALID_STEP, "Une ou plusieurs étapes ne sont pas valides pour le membre calculé."},
    {EXC_CALCMEMBER_NOT_SAVED, "Un membre calculé basé sur une dimension ne peut pas être enregistré pour l'étape de calcul indiquée."},
    {EXC_CALCMEMBER_STEPEVALUATOR, "L'objet d'évaluateur ne peut pas être instancié pour le membre calculé."},
    
    {PERCENT_NUMBER_FORMAT_TYPE, "BIBeans"},
    {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
    {DEFAULT_NUMBER_FORMAT_TYPE, "BIBeans"},
    {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
    {CURRENCY_NUMBER_FORMAT_TYPE, "BIBeans"},
    {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"}, 

    {"defaultWizardTitle", "Assistant Calcul"},
    {"defaultCalcMemberWizardTitle", "Assistant Membre calculé"},

    //Button labels
    {"btnOK", "OK"},
    {"btnApply", "Appliquer"},
    {"btnCancel", "Annuler"},
    {"btnHelp", "Aide"},
    {"btnClose", "Fermer"},
    {"btnYes", "Oui"},
    {"btnNo", "Non"},
    {"btnMultiMeas", "Indicateurs multiples..."},
    {"btnOptions", "Opt&ions..."},
    {"btnBrowse", "Pa&rcourir..."},
    {"btnNext", "Suivant"},
    {"btnBack", "Précédent"},
    {"btnFinish", "Fin"},

    {"tblHdrLblDimension", "Dimension"},
    {"tblHdrLblDescription", "Description"},
    {"titleChooseDim", "Choisir une dimension"},
    {"descriptionChooseDim", "Choisissez la dimension à laquelle vous souhaitez ajouter votre calcul."},

    {"tblHdrLblHierarchy", "Hiérarchie"},
    {"tblHdrLblHierarchyDesc", "Description"},
    {"titleChooseHierarchy", "Choisir la hiérarchie"},
    {"descriptionChooseHierarchy", "Choisissez la hiérarchie sur laquelle baser votre calcul."},

    {"tblHdrLblLevel", "Niveau"},
    {"tblHdrLblLevelDesc", "Description"},
    {"titleChooseLevel", "Choisir un niveau"},
    {"descriptionChooseLevel", "Choisissez le niveau sur lequel baser votre calcul."},
    
    {"tblHdrLblFunction", "Fonction"},
    {"titleChooseFunction", "Choisir une fonction"},
    {"descriptionChooseFunction", "Choisissez la fonction à ajouter à l'expression personnalisée."},
                                                                                                                 
    //***** Wizard Stage Labels
    // Calculation Wizard Stages
	{"CALCBUILDER_WELCOMETITLE", "Bienvenue dans l'assistant Calcul"},
	{"CALCBUILDER_WELCOMEINFO", "Cet assistant vous aide à créer des calculs. Dès qu'un calcul est créé, vous pouvez l'utiliser comme tout autre élément, et notamment l'afficher dans une table, une matrice ou un graphique."},
	{"CALCBUILDER_WELCOMESTEP1", "Etape 1 - Attribuez un nom au calcul et choisissez un type de calcul."},
	{"CALCBUILDER_WELCOMESTEP2", "Etape 2 - Sélectionnez des éléments et saisissez les valeurs servant à définir le calcul."},
	{"CALCBUILDER_WELCOMESTEP3", "Etape 3 - Indiquez où enregistrer votre calcul."},	
	{"CALCBUILDER_WELCOMESTEP4", "Etape 4 - Ajoutez votre calcul aux hiérarchies."},	
    
    // Calculated Member Wizard Stages
	{"CALCMEMBERBUILDER_WELCOMETITLE", "Bienvenue dans l'assistant Membre calculé"},
	{"CALCMEMBERBUILDER_WELCOMEINFO", "Cet assistant vous aide à créer des membres calculés. Dès qu'un membre calculé est créé, vous pouvez l'utiliser comme tout autre membre de dimension, et notamment l'afficher dans une table, une matrice ou un graphique."},
	{"CALCMEMBERBUILDER_WELCOMESTEP1", "Etape 1 - Sélectionnez les membres de dimension qui définiront le membre calculé."},
	{"CALCMEMBERBUILDER_WELCOMESTEP2", "Etape 2 - Indiquez le mode de calcul de la valeur du membre calculé."},
	{"CALCMEMBERBUILDER_WELCOMESTEP3", "Etape 3 - Indiquez où enregistrer le membre calculé."},	

    {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "Indiquer la méthode de calcul"},             
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Agréger les membres sélectionnés"},      
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Créer une expression personnalisée"},          

    {"CALCMEMBERBUILDER_DIMLISTTITLE", "Sélectionner les membres"},                      
    {"CALCMEMBERBUILDER_DIMLISTNOTE", "Indiquez les {0} à inclure dans le membre calculé en sélectionnant des membres, des conditions et des sélections enregistrées dans la liste Disponibles et en les déplaçant vers la liste Sélectionnés."},
    {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Indiquer une expression personnalisée"},             
    {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "Indiquer la méthode d'agrégation"},       
        
    {"CALCMEMBERBUILDER_NEWCALCNAME", "Membre calculé"},   
    
    {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Indiquez le mode de calcul de la valeur."},                  
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Agréger automatiquement les membres sélectionnés"},                  
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "Réexécuter la sélection de membres au démarrage"},                  
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER", "Ajouter et soustraire des membres"},                           
    {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Mesure par défaut"},                    
    {"CALCMEMBERBUILDER_AGGREGATE_SUM", "Somme"},                          
    {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Moyenne"},                       
    {"CALCMEMBERBUILDER_AGGREGATE_MIN", "Minimum"},                           
    {"CALCMEMBERBUILDER_AGGREGATE_MAX", "Maximum"},                           
    {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "Compte"},                          
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Méthode d'agrégation :"},     
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Fonction :"},        
            
    {"CALCMEMBERBUILDER_SAVECALCINFO", "Entrez le nom et la description du membre calculé."},              
    {"CALCMEMBERBUILDER_SAVECALCWHERE", "&Où voulez-vous enregistrer ce membre calculé ?"},  
        
	// **Calculation Name and Type
	{"CALCBUILDER_NAMETYPETITLE", "Nom et type"},
	{"CALCBUILDER_NAMEWHATDIM", "A quelle dimension souhaitez-vous ajouter ce calcul ?"},
	{"CALCBUILDER_NAMEDIMNAME", "Ajouter le calcul à {0}."},
	{"CALCBUILDER_NAMEWHATCALC", "&Comment souhaitez-vous nommer ce calcul ?"},
	{"CALCBUILDER_NAMEWHATCALCTYPE", "Quel type de calcul souhaitez-vous créer ?"},
	{"CALCBUILDER_NAMECALCTYPE", "Type de &calcul :"},
	{"CALCBUILDER_NAMECALCDESC", "Description"},
	{"CALCBUILDER_NAMECALCTYPEDEFDESC", "Description du type de calcul sélectionné."},
	
	//**Custom Aggregate
	{"custAggPanelTitle", "Agrégat"},
	{"custAggPanelDesc", "Quels éléments souhaitez-vous utiliser dans l'agrégat personnalisé ?"},
	{"custAggQueryOptions", "Souhaitez-vous réexécuter cette interrogation à chaque fois que cet agrégat est utilisé ?"},
	{"custAggRerunQuery", "Oui, réexécuter cette interrogation à chaque fois."},
	{"custAggUseSameList", "Non, toujours utiliser la même liste."},
	{"CALCBUILDER_TMPLSHOWFORMULA", "Afficher la formule"},
	{"CALCBUILDER_CALCULATION", "Calcul"},
	{"CALCBUILDER_TMPLWANNACUSTOMIZE", "Souhaitez-vous personnaliser ce calcul ?"},
	
	//**Dialog Title for Multi Measures Calculation
	{"titleMultiMeasure", "Calcul avec indicateurs multiples"},
	{"infoMultiMeasure1", "Sélectionnez les indicateurs sur lesquels vous souhaitez baser le calcul."},
	{"infoMultiMeasure2", "Un nouveau calcul sera créé en fonction de chaque indicateur sélectionné."},
	{"fromTitleMultiMeasure", "Indicateurs disponibles"},
	{"toTitleMultiMeasure", "Indicateurs sélectionnés"},
	
	//**Formula Dialog
	{"formulaDlgTitle", "Afficher la formule"},

	//**Custom Aggregation Template Description
	{"custAggTemplateDesc", "Comment souhaitez-vous consolider les éléments de l'agrégat personnalisé ?"},

	//Customize Stage Labels
	{"customCalcWizardTitle", "Personnaliser le calcul"},
	{"customCalcTabbedTitle", "Formule"},
	{"customCalcWizardLabel", "Personnalisez votre calcul en sélectionnant des éléments ou des fonctions à l'aide du calculateur, ou en saisissant la formule."},
	{"customCalcTabbedLabel", "Personnaliser la formule de calcul"},
	{"CALCBUILDER_CUSTCALCLABEL", "Formule de calcul :"},	
	{"unknownToken", "Impossible de reconnaître les éléments suivants."},
	{"unknownTokenContinue", "Voulez-vous continuer ?"},
	{"customizeExprInfo", "Si vous personnalisez ce calcul, il est possible que vous ne puissiez plus revenir à l''onglet {0}."},
	{"customizeExprWarning", "Les modifications que vous avez apportées sont incompatibles avec le calcul {0}. Si vous les conservez, vous ne pourrez plus les modifier en tant que {1}. Souhaitez-vous conserver ces modifications ?"},
	{"customizeExprWarning2", "Les modifications que vous avez apportées sont incompatibles avec le modèle de calcul. Si vous les conservez, vous ne pourrez plus les modifier en tant que modèle. Souhaitez-vous conserver ces modifications ?"},
	{"CALCBUILDER_CUSTOMCALCITEMSTITLE", "Eléments"},
	{"CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "Qualifier..."},
	{"CALCBUILDER_CUSTOMCALCITEMSMEASURES", "Indicateurs"},
	{"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "Dimensions"},
	{"confirmCustomCalc", "Toutes les modifications apportées au calcul seront perdues. Voulez-vous continuer ?"},
	{"qualifyTitle", "Indiquez les valeurs de {0} sur lesquelles vous souhaitez baser le calcul pour chacune des dimensions ci-dessous."},
	{"qualifyDimColTitle", "Dimension"},
	{"qualifyDimMemberTitle", "Baser le calcul sur"},
	{"CALCBUILDER_CUSTOMCALCFUNCTITLE", "Fonctions"},
		
	//Calculator
	{"CALCBUILDER_CALCULATORTITLE","Calculateur"},
    {"CALCBUILDER_CALCTOOLTIPDISPLAY", "Affichage du calculateur"},
    {"CALCBUILDER_CALCULATORBACK","Précédent"},		
    {"CALCBUILDER_CALCTOOLTIPBACK","Retour arrière"},		
    {"CALCBUILDER_CALCULATORCE","CE"},		
    {"CALCBUILDER_CALCTOOLTIPCE","Effacer l'affichage"},		
    {"CALCBUILDER_CALCULATORCLEAR","Effacer"},		
    {"CALCBUILDER_CALCTOOLTIPCLEAR","Effacer le calcul"},
    {"CALCBUILDER_CALCTOOLTIPNUMBER", "Nombre"},
    {"CALCBUILDER_CALCTOOLTIPCHSIGN", "Changer le signe"},
    {"CALCBUILDER_CALCTOOLTIPDECIMAL", "Symbole décimal"},
    {"CALCBUILDER_CALCTOOLTIPDIVIDE", "Divise"},
    {"CALCBUILDER_CALCTOOLTIPMULTIPLY", "Multiplie"},
    {"CALCBUILDER_CALCTOOLTIPSUBTRACT", "Soustrait"},
    {"CALCBUILDER_CALCTOOLTIPADD", "Ajoute"},
    {"CALCBUILDER_CALCTOOLTIPPERCENTAGE", "Pourcentage"},
    {"CALCBUILDER_CALCTOOLTIPCALCULATE", "Calculer"},
    {"CALCBUILDER_CALCTOOLTIPLPAREN", "Parenthèse gauche"},
    {"CALCBUILDER_CALCTOOLTIPRPAREN", "Parenthèse droite"},
	{"CALCBUILDER_CALCULATORRESULT","Résultat"},
	{"CALCBUILDER_CALCULATOREXPRESSION","Expression"},
	{"CALCBUILDER_CALCULATOREVALERROR","Erreur d'évaluation de l'expression."},
	{"CALCBUILDER_CALCULATORDIVBYZERO","Division par zéro impossible."},
	
	// **Save Panel
	{"savePanelWizardTitle", "Enregistrer"},
	{"savePanelTabbedTitle", "Général"},
	
	{"CALCBUILDER_SAVECALCINFO", "Entrez le nom et la description du calcul."},
	{"CALCBUILDER_SAVECALCNAME", "&Nom :"},
	{"CALCBUILDER_SAVECALCSHORTNAME", "Libellé &abrégé :"},
	{"CALCBUILDER_SAVECALCLONGNAME", "&Libellé long :"},
	{"CALCBUILDER_SAVECALCMULTIMEAS", "Remarque : Le nom abrégé et la description des indicateurs sur lesquels les calculs sont basés seront ajoutés aux noms abrégés et aux descriptions que vous saisissez."},		
	{"CALCBUILDER_SAVECALCDESCRIPTION", "&Description :"},
	{"CALCBUILDER_SAVECALCWHERE", "&Où voulez-vous enregistrer ce calcul ?"},
	{"CALCBUILDER_SAVECALCCURQUERY", "Enregistrer uniquement en tant que partie de l'interrogation en cours"},
	{"CALCBUILDER_SAVECALCINFOLDER", "Enregistrer dans :"},
	{"defaultSavedLocation","<racine>/"},

    {"rootFolder",""},
	{"Advanced Arithmetic", "Arithmétique avancée"},
	{"Basic Arithmetic", "Arithmétique de base"},
	{"Custom", "Personnalisé"},
	{"Financial", "Financier"},
	{"Prior/Future Comparison", "Comparaison antérieure/future"},
	{"Time Frame", "Période"},
	
	{"MeasureLbl", "&Indicateur : "},
	{"MovingInclPreviousLbl", "Inclure &précédent"},
	{"fiscalYearLbl", "Exercice"},
	{"calendarYearLbl", "Année calendaire"},
	{"baseMeasureLbl", "Indicateur de base :"},
	{"targetMeasureLbl", "Indicateur cible :"},
	{"TimeOver", "&Sur :"},
	{"TimeIn", "&Dans :"},
	{"OverTimeIn", "&Dans le temps en :"},

	//Lag calculation dialog content
	{"LagTitle", "Pour quel indicateur souhaitez-vous calculer la valeur antérieure ?"},
	{"LagTimePanel", "Renvoyer les valeurs antérieures :"},
	{"LagPeriodTitle", "&De :"},
	{"LagYearAgoLbl", "&Année passée"},
	{"LagPeriodAgoLbl", "&Période passée"},
	{"LagPercentTitle", "Pour quel indicateur souhaitez-vous calculer la différence en pourcentage ?"},
	{"LagPercentTimePanel", "Calculer la différence (en %) en fonction des valeurs :"},
	{"LagPercentPeriodTitle", "&De :"},
	{"LagPercentYearAgoLbl", "&Année passée"},
	{"LagPercentPeriodAgoLbl", "&Période passée"},
	{"LagDifferenceTitle", "Pour quel indicateur souhaitez-vous calculer la différence ?"},
	{"LagDifferenceTimePanel", "Calculer la différence en fonction des valeurs :"},
	{"LagDifferencePeriodTitle", "&De :"},
	{"LagDifferenceYearAgoLbl", "&Année passée"},
	{"LagDifferencePeriodAgoLbl","&Période passée"},
	
	// Lead calculation dialog content
	{"LeadTitle", "Pour quel indicateur souhaitez-vous calculer la valeur future ?"},
	{"LeadTimePanel", "Valeurs renvoyées :"},
	{"LeadPeriodTitle", "&De :"},
	{"LeadYearAheadLbl", "Année &prochaine"},
	{"LeadPeriodAheadLbl", "&Prochaine période"},
			
	//Lag (level) calculation dialog content
	{"LagLevelTitle", "Pour quel indicateur souhaitez-vous calculer la valeur antérieure ?"},
	{"LagLevelTimePanel", "Renvoyer les valeurs antérieures :"},
	{"LagLevelPeriodTitle", "&Reculer de :"},
	{"LagLevelYearAgoLbl", "&Année passée"},
	{"LagLevelPeriodAgoLbl", "&Période passée"},				
	{"LagPercentLevelTitle", "Pour quel indicateur souhaitez-vous calculer la différence en pourcentage ?"},
	{"LagPercentLevelTimePanel", "Calculer la différence (en %) en fonction des valeurs :"},
	{"LagPercentLevelPeriodTitle", "&Reculer de :"},
	{"LagPercentLevelYearAgoLbl", "&Année passée"},
	{"LagPercentLevelPeriodAgoLbl", "&Période passée"},
	{"LagDifferenceLevelTitle", "Pour quel indicateur souhaitez-vous calculer la différence ?"},
	{"LagDifferenceLevelTimePanel", "Calculer la différence en fonction des valeurs :"},
	{"LagDifferenceLevelPeriodTitle", "&Reculer de :"},
	{"LagDifferenceLevelYearAgoLbl", "&Année passée"},
	{"LagDifferenceLevelPeriodAgoLbl","&Période passée"},
	
	// Lead (level) calculation dialog content
	{"LeadLevelTitle", "Pour quel indicateur souhaitez-vous calculer la valeur future ?"},
	{"LeadLevelTimePanel", "Valeurs renvoyées :"},
	{"LeadLevelPeriodTitle", "&Avancer de :"},
	{"LeadLevelYearAgoLbl", "&Année passée"},
	{"LeadLevelPeriodAheadLbl", "&Prochaine période"},
	
	//Year To Date calculation Caption
	{"yearToDateTitle", "Pour quel indicateur souhaitez-vous calculer les valeurs ?"},
	{"yearToDateTimePanel", "Calculer les valeurs de l'année en cours :"},
	{"yearToDatePeriodTitle", "Souhaitez-vous calculer les valeurs en fonction de l'exercice ou de l'année calendaire ?"},
	
	//Year To Go calculation Caption 
	{"yearToGoBaseMeasTitle", "Pour quel indicateur souhaitez-vous effectuer des calculs pour l'année à venir ?"},
	{"yearToGoTargetMeasTitle", "Quel indicateur contient les valeurs cibles de cet indicateur ?"},
	{"yearToGoPeriodTitle", "Souhaitez-vous calculer les valeurs en fonction de l'exercice ou de l'année calendaire ?"},
	
	//Period To Date calculation Caption
	{"PeriodToDateTitle", "Pour quel indicateur souhaitez-vous calculer les valeurs ?"},
	{"PeriodToDateTimePanel", "Calculer les valeurs de la période en cours :"},
	{"PeriodToDateLevel", "&Au niveau :"},
	
	//Moving Average calculation Caption
	{"MovingAvgTitle", "Pour quel indicateur souhaitez-vous calculer la moyenne mobile ?"},
	{"MovingAvgTimePanel", "Calculer la moyenne mobile en fonction des valeurs :"},
	{"MovingAvgPeriodTitle", "Combien de périodes souhaitez-vous inclure dans la moyenne mobile ?"},
	
	//Moving Min calculation Caption
	{"MovingMinTitle", "Pour quel indicateur souhaitez-vous calculer le minimum mobile ?"},
	{"MovingMinTimePanel", "Calculer le minimum mobile en fonction des valeurs :"},
	{"MovingMinPeriodTitle", "Combien de périodes souhaitez-vous inclure dans le minimum mobile ?"},
	
	//Moving Max calculation Caption
	{"MovingMaxTitle", "Pour quel indicateur souhaitez-vous calculer le maximum mobile ?"},
	{"MovingMaxTimePanel", "Calculer le maximum mobile en fonction des valeurs :"},
	{"MovingMaxPeriodTitle", "Combien de périodes souhaitez-vous inclure au maximum mobile ?"},
	
	//Moving Total calculation Caption
	{"MovingTotalTitle", "Pour quel indicateur souhaitez-vous calculer le total mobile ?"},
	{"MovingTotalTimePanel", "Calculer le total mobile en fonction des valeurs :"},
	{"MovingTotalPeriodTitle", "Combien de périodes souhaitez-vous inclure dans le total mobile ?"},
	//Cumulative Total Calculations
	{"cumulativeTotalTitle", "Pour quel indicateur souhaitez-vous calculer le total cumulé ?"},
	{"cumTotalDimension", "&Sur :"},
	{"cumTotalOverTimeIn", "&Dans le temps en :"},
	{"cumTotalHierarchy", "&Dans :"},
	{"cumTotalLevel", "&A :"},
	{"cumTotalStartDimMember", "&Commençant à :"},
	{"cumTotalWithinLevel", "Ni&veau :"},
	{"cumTotalWithin", "Inclus dans :"},
	{"cumTotalWithinParent", "&Parent"},
	{"cumTotalWithinTotal", "Tota&l"},
	{"cumTotalMeasure", "&Cumuler :"},
	
	//Operand labels
	{"AdditionLeftOp","A&jouter :"},
	{"AdditionRightOp","&A :"},
	{"SubtractionLeftOp","&Valeur :"},
	{"SubtractionRightOp","&Moins :"},
	{"MultiplicationLeftOp","&Multiplier :"},
	{"MultiplicationRightOp","&Par :"},
	{"DivisionLeftOp","&Diviser :"},
	{"DivisionRightOp","&Par :"},
	{"RatioLeftOp","&Rapport de :"},
	{"RatioRightOp","&A :"},
	{"cumulativeTotalShortDesc", "Total cumulé"},
	{"cumulativeTotalMediumDesc", "Total cumulé"},
	{"cumulativeTotalLongDesc", "Renvoie le total cumulé des données d'indicateur sur les périodes au sein de chaque niveau."},
	
	//Index calculation content	
	{"indexMeasure", "Inde&x :"},
	{"indexDimension", "&De :"},
	{"indexHierarchy", "&Dans :"},
	{"indexTimeStartAt", "&Commençant à temps pour :"},
	{"indexTimeStartAtMany", "&Commençant à :"},
	{"indexBaseDimMemberTitle", "&Basé sur {0} pour :"},	
	{"indexBaseDimMemberDefTitle", "&Basé sur :"},
	{"indexBaseDimMemberFor", "Pou&r :"},
	
	//To calculate Percent Markup
	{"PercentMarkupLeftOp","Majoration en &pourcentage de :"},
	{"PercentMarkupRightOp","&De :"},
	
		//To calculate Percent Variance
	{"PercentVarianceLeftOp","Indicateur de bas&e :"},
	{"PercentVarianceRightOp","&Indicateur cible :"},
	
	//Rank Content
	{"rankDimension", "&Classement : "},
	{"rankHierarchy", "&Dans :"},
	{"rankLevel", "&A :"},
	{"rankMeasure", "&Basé sur :"},
	{"rankOrder", "&Ordre :"},
	{"rankWithin", "Inclus dans :"},
	{"rankWithinLevel", "Ni&veau"},
	{"rankWithinParent", "&Parent"},
	{"rankWithinTotal", "Tota&l"},
	{"rankAscending", "Du plus petit au plus grand"},
	{"rankDescending", "Du plus grand au plus petit"},
	
 	//Share Content
 	{"shareMeasName", "Part d&e :"},
 	{"shareDimension", "P&our :"},
 	{"shareDimensionMember", "P&our :"},
 	{"shareHierarchy", "&Dans :"},
 	{"shareRelativeTo", "En tant que pourcentage de :"},
 	{"shareTotal", "&Total"},
    {"shareParent", "&Parent"},
 	{"shareLevel", "Ni&veau :"},
 	{"shareMember", "&Membre :"},
 	
 	//To Calculate Variance
	{"VarianceLeftOp","Indicateur de bas&e :"},
	{"VarianceRightOp","&Indicateur cible :"},
	
	//For Level List in the Prior/Future Comparison
	{"allLevels","Tous les niveaux"},
	//For Hierarchy List in the Prior/Future Comparison
	{"listHierarchy","Liste"},
	
	// Calculation names
	{"CustomShortDesc", "Personnalisé"},
	{"CustomMediumDesc", "Personnalisé"},
	{"CustomLongDesc", "Permet de créer un calcul en sélectionnant des éléments ou des fonctions, ou en saisissant une formule."},
	{"LagShortDesc", "Valeur antérieure"},
	{"LagMediumDesc", "Valeur antérieure"},
	{"LagLongDesc", "Renvoie une valeur d'indicateur d'une période antérieure."},
	{"LagDifferenceShortDesc", "Différence par rapport à la période antérieure"},
	{"LagDifferenceMediumDesc", "Différence par rapport à la période antérieure"},
	{"LagDifferenceLongDesc", "Renvoie la différence entre la valeur en cours d'un indicateur et la valeur de cet indicateur lors d'une période antérieure."},
	{"LagPercentShortDesc", "Différence en pourcentage par rapport à la période antérieure"},
	{"LagPercentMediumDesc", "Différence en pourcentage par rapport à la période antérieure"},
	{"LagPercentLongDesc", "Renvoie la différence en pourcentage entre la valeur en cours d'un indicateur et la valeur de cet indicateur lors d'une période antérieure."},
	{"LeadShortDesc", "Valeur future"},
	{"LeadMediumDesc", "Valeur future"},
	{"LeadLongDesc", "Renvoie la valeur d'un élément pour une période future."},
	{"LagLevelShortDesc", "Valeur antérieure"},
	{"LagLevelMediumDesc", "Valeur antérieure"},
	{"LagLevelLongDesc", "Renvoie une valeur d'indicateur d'une période antérieure."},
	{"LagDifferenceLevelShortDesc", "Différence par rapport à la période antérieure"},
	{"LagDifferenceLevelMediumDesc", "Différence par rapport à la période antérieure"},
	{"LagDifferenceLevelLongDesc", "Renvoie la différence entre la valeur en cours d'un indicateur et la valeur de cet indicateur lors d'une période antérieure."},
	{"LagPercentLevelShortDesc", "Différence en pourcentage par rapport à la période antérieure"},
	{"LagPercentLevelMediumDesc", "Différence en pourcentage par rapport à la période antérieure"},
	{"LagPercentLevelLongDesc", "Renvoie la différence en pourcentage entre la valeur en cours d'un indicateur et la valeur de cet indicateur lors d'une période antérieure."},
	{"LeadLevelShortDesc", "Valeur future"},
	{"LeadLevelMediumDesc", "Valeur future"},	
	{"LeadLevelLongDesc", "Renvoie la valeur d'un élément pour une période future."},
	{"PeriodToDateShortDesc", "Période en cours"},
	{"PeriodToDateMediumDesc", "Période en cours"},
	{"PeriodToDateLongDesc", "Additionne les données d'indicateur de plusieurs périodes afin d'obtenir des données d'indicateur cumulées."},
	{"YearToDateShortDesc", "Année en cours"},
	{"YearToDateMediumDesc", "Année en cours"},
	{"YearToDateLongDesc", "Additionne les données d'indicateur de plusieurs périodes afin d'obtenir des données d'indicateur cumulées."},
	{"YearToGoShortDesc", "Année à venir"},
	{"YearToGoMediumDesc", "Année à venir"},
	{"YearToGoLongDesc", "Calcule la différence entre  le cumul à date de l'année en cours et l'objectif (de l'année en cours) à atteindre."},
	{"MovingAverageShortDesc", "Moyenne mobile"},
	{"MovingAverageMediumDesc", "Moyenne mobile"},
	{"MovingAverageLongDesc", "Renvoie la moyenne d'un indicateur sur plusieurs périodes continues."},
	{"MovingMinimumShortDesc", "Minimum mobile"},
	{"MovingMinimumMediumDesc", "Minimum mobile"},
	{"MovingMinimumLongDesc", "Renvoie le minimum d'un indicateur sur plusieurs périodes continues."},
	{"MovingMaximumShortDesc", "Maximum mobile"},
	{"MovingMaximumMediumDesc", "Maximum mobile"},
	{"MovingMaximumLongDesc", "Renvoie le maximum d'un indicateur sur plusieurs périodes continues."},
	{"MovingTotalShortDesc", "Total mobile"},
	{"MovingTotalMediumDesc", "Total mobile"},
	{"MovingTotalLongDesc", "Renvoie le total d'un indicateur sur plusieurs périodes continues."},
	{"timeCalcPeriods", "Périodes"},
	{"timeCalcPeriodsAgo", "Périodes passées"},
	{"timeCalcPeriodsAhead", "Périodes à venir"},
	{"timeCalcDay", "Jour"},
	{"timeCalcWeek","Semaine"},
	{"timeCalcMonth", "Mois"},
	{"timeCalcQuarter", "Trimestre"},
	{"timeCalcYear","Année"},
	{"Addition", "+"},
	{"AdditionShortDesc", "Addition"},
	{"AdditionMediumDesc", "Addition"},
	{"AdditionLongDesc", "Ajoute soit deux indicateurs, soit un indicateur et un nombre."},
	{"Division", "/"},
	{"DivisionShortDesc", "Division"},
	{"DivisionMediumDesc", "Division"},
	{"DivisionLongDesc", "Divise soit deux indicateurs, soit un indicateur et un nombre."},
	{"Multiplication", "*"},
	{"MultiplicationShortDesc", "Multiplication"},
	{"MultiplicationMediumDesc", "Multiplication"},
	{"MultiplicationLongDesc", "Multiplie soit deux indicateurs, soit un indicateur et un nombre."},
	{"Subtraction", "-"},
	{"SubtractionShortDesc", "Soustraction"},
	{"SubtractionMediumDesc", "Soustraction"},
	{"SubtractionLongDesc", "Soustrait soit deux indicateurs, soit un indicateur et un nombre."},
	{"RatioShortDesc", "Rapport"},
	{"RatioMediumDesc", "Rapport"},
	{"RatioLongDesc", "Divise un indicateur par un autre."},
	{"DifferenceShortDesc", "Différence"},
	{"DifferenceMediumDesc", "Différence"},
	{"DifferenceLongDesc", "Calcule la différence entre deux éléments."},
	{"IndexShortDesc", "Indice"},
	{"IndexMediumDesc", "Indice"},
	{"IndexLongDesc", "Renvoie le rapport (en pourcentage) entre un indicateur et sa valeur de référence."},
	{"PercentDiffShortDesc", "Différence en pourcentage"},
	{"PercentDiffMediumDesc", "Différence en pourcentage"},
	{"PercentDiffLongDesc", "Calcule en pourcentage la différence entre deux éléments."},
	{"PercentMarkupShortDesc", "Majoration en pourcentage"},
	{"PercentMarkupMediumDesc", "Majoration en pourcentage"},
	{"PercentMarkupLongDesc", "Renvoie la majoration en pourcentage entre deux indicateurs."},
	{"PercentVarianceShortDesc", "Variance en pourcentage"},
	{"PercentVarianceMediumDesc", "Variance en pourcentage"},
	{"PercentVarianceLongDesc", "Renvoie la différence en pourcentage entre deux indicateurs."},
	{"RankShortDesc", "Classement"},
	{"RankMediumDesc", "Classement"},	
	{"RankLongDesc", "Renvoie la valeur de classement numérique de chaque membre de dimension en fonction de la valeur de l'indicateur indiqué."},
	{"ShareShortDesc", "Part"},
	{"ShareMediumDesc", "Part"},
	{"ShareLongDesc", "Renvoie le rapport entre une valeur d'indicateur et la même valeur pour un autre membre ou niveau de dimension."},
	{"VarianceShortDesc", "Variance"},
	{"VarianceMediumDesc", "Variance"},
	{"VarianceLongDesc", "Renvoie la différence entre deux indicateurs."}, 
	// Not supported currently
	{"NPVShortDesc", "Valeur actualisée nette"},
	{"NPVMediumDesc", "Valeur actualisée nette"},
	{"NPVLongDesc", "Calcule la valeur actualisée nette d'une série de valeurs de trésorerie.\n\nNon pris en charge actuellement."},	
	{"IRRShortDesc", "Taux de rendement interne"},
	{"IRRMediumDesc", "Taux de rendement interne"},
	{"IRRLongDesc", "Calcule le taux de rendement interne associé à une série de valeurs de trésorerie.\n\nNon pris en charge actuellement."},	
	{"DeprDeclShortDesc", "Amortissement dégressif"},
	{"DeprDeclMediumDesc", "Amortissement dégressif"},
	{"DeprDeclLongDesc", "Calcule l'amortissement d'une série d'actifs à l'aide de la méthode de l'amortissement dégressif.\n\nNon pris en charge actuellement."},	
	{"DeprStShortDesc", "Amortissement linéaire"},
	{"DeprStMediumDesc", "Amortissement linéaire"},
	{"DeprStLongDesc", "Calcule l'amortissement d'une série d'actifs à l'aide de la méthode de l'amortissement linéaire.\n\nNon pris en charge actuellement."},	
	{"DeprCombShortDesc", "Amortissement combiné"},
	{"DeprCombMediumDesc", "Amortissement combiné"},
	{"DeprCombLongDesc", "Calcule l'amortissement d'une série d'actifs en combinant les méthodes de l'amortissement dégressif et de l'amortissement linéaire.\n\nNon pris en charge actuellement."},	
	{"DeprSoydShortDesc", "Amortissement Soyd"},
	{"DeprSoydMediumDesc", "Amortissement Soyd"},
	{"DeprSoydLongDesc", "Calcule l'amortissement d'une série d'actifs à l'aide de la méthode de l'amortissement proportionnel à l'ordre numérique inversé des années (Sum Of Years Digits).\n\nNon pris en charge actuellement."},	
	{"GrowthRateShortDesc", "Taux de croissance"},
	{"GrowthRateMediumDesc", "Taux de croissance"},
	{"GrowthRateLongDesc", "Renvoie le taux de croissance calculé sur une période donnée.\n\nNon pris en charge actuellement."},
	{"AggregateShortDesc", "Agrégat personnalisé"},
	{"AggregateMediumDesc", "Agrégat personnalisé"},
	{"AggregateLongDesc", "Crée une étape d'agrégat personnalisé."},
	{"TotalShortDesc", "Total "},
	{"TotalMediumDesc", "Total "},
	{"TotalLongDesc", "Total des valeurs d'une expression."},
	{"AverageShortDesc", "Moyenne"},
	{"AverageMediumDesc", "Moyenne"},
	{"AverageLongDesc", "Moyenne de toutes les valeurs d'une expression."},
	{"MinimumShortDesc", "Minimum"},
	{"MinimumMediumDesc", "Minimum"},
	{"MinimumLongDesc", "Valeur minimale des expressions."},
	{"MaximumShortDesc", "Maximum"},
	{"MaximumMediumDesc", "Maximum"},
	{"MaximumLongDesc", "Valeur maximale des expressions."},
	{"CountShortDesc", "Compte"},
	{"CountMediumDesc", "Compte"},
	{"CountLongDesc", "Nombre de valeurs d'une expression."},
	{"PercentOfTotalShortDesc", "Pourcentage du total"},
	{"PercentOfTotalMediumDesc", "Pourcentage du total"},	
	{"PercentOfTotalLongDesc", "Calcule le pourcentage du total pour chaque valeur de l'expression."}
  };

	/**
	 * Implements the abstract method of ListResourceBundle. The superclass calls it when it first
	 * needs a key and keeps the map it builds from the rows, so a bundle instance reads the table
	 * once, not on every lookup.
	 */
	public Object[][] getContents()
	{
	  // Returns the static table itself, so every instance of this bundle gives the superclass the
	  // same rows that m_resources declares.
	  return m_resources;
	}
}
