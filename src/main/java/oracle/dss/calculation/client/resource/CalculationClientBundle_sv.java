package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * Contains localizable Swedish strings for the Calculation Client.
 * 
 * @see java.util.ListResourceBundle
 */
public class CalculationClientBundle_sv extends ListResourceBundle
{
  /**
   * The number format type used in OEO mode.
   */
  public static final String NUMBER_FORMAT_TYPE_OEO = "OEO"; //$NON-NLS-1$

  /**
   * The number format type used in Oracle mode.
   */
  public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle"; //$NON-NLS-1$

  /**
   * The number format type used in BIBeans mode.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans"; //$NON-NLS-1$
  
  /**
   * The standard exception identifier that all exception strings start with.
   */
  public static final String BIB_EXCEPTION = "BIB-"; //$NON-NLS-1$
  /**
   * The MetadataManager has not been set for this operation.
   */
  public static final String EXC_METADATAMANAGER_NOT_SET = "BIB-15000"; //$NON-NLS-1$
  /**
   * No persistence connection was supplied for the MetadataManager.
   */
  public static final String EXC_PERSISTENCE_NOT_SET = "BIB-15001"; //$NON-NLS-1$
  /**
   * Cannot retrieve the calculation step from the given MetadataManager.
   */
  public static final String EXC_CALCSTEP_NOT_FOUND = "BIB-15002"; //$NON-NLS-1$
  /**
   * The QueryContext object has not been set.
   */
  public static final String EXC_QUERYCONTEXT_NOT_SET = "BIB-15003"; //$NON-NLS-1$
  /**
   * Unable to obtain the ObjectNode associated with this calculation.
   */
  public static final String EXC_OBJECTNODE_NOT_CREATED = "BIB-15004"; //$NON-NLS-1$
  /**
   * Unable to obtain an XML from the ObjectNode of this calculation.
   */
  public static final String EXC_XML_NOT_LOADED = "BIB-15005"; //$NON-NLS-1$
  /**
   * The XML string was null or of zero size.
   */
  public static final String EXC_XML_INVALID = "BIB-15006"; //$NON-NLS-1$
  /**
   * Unable to obtain the ObjectNode associated with this XML and calculation.
   */
  public static final String EXC_OBJECTNODE_XML_INVALID = "BIB-15007"; //$NON-NLS-1$
  /**
   * Unable to apply given look and feel.
   */
  public static final String EXC_LOOKANDFEEL_NOT_APPLIED = "BIB-15008"; //$NON-NLS-1$
  /**
   * Unable to save a custom measure to the specified folder.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_SAVED = "BIB-15009"; //$NON-NLS-1$
  /**
   * Unable to create a custom measure for the given calculation step.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010"; //$NON-NLS-1$
  /**
   * Unable to get folder from the calculation step.
   */
  public static final String EXC_FOLDER_NOT_FOUND = "BIB-15011"; //$NON-NLS-1$
  /**
   * Unable to edit a calculation that has not yet been defined.
   */
  public static final String EXC_CALCSTEP_NOT_SET = "BIB-15012"; //$NON-NLS-1$
  /**
   * An unexpected error has occurred.
   */
  public static final String EXC_UNEXPECTED_ERROR = "BIB-15013"; //$NON-NLS-1$
  /**
   * Unable to update the measure operand.
   */
  public static final String EXC_BAD_MEASURE_OPERAND = "BIB-15014"; //$NON-NLS-1$
  /**
   * Unable to find a valid time dimension.
   */
  public static final String EXC_BAD_TIME_DIMENSION = "BIB-15015"; //$NON-NLS-1$
  /**
   * Unable to initialize the calculation panel with data.
   */
  public static final String EXC_INITIALIZE_STEPVIEW_DATA = "BIB-15016"; //$NON-NLS-1$
  /**
   * Given operand was found invalid or missing.
   */
  public static final String EXC_BAD_OPERAND = "BIB-15017"; //$NON-NLS-1$
  /**
   * User is trying to divide by zero.
   */
  public static final String EXC_DIVIDE_BY_ZERO = "BIB-15018"; //$NON-NLS-1$
  /**
   * Trying to overwrite an existing calculation, ask user to confirm
   */
  public static final String EXC_OVERWRITE_CALCULATION = "BIB-15019"; //$NON-NLS-1$
  /**
   * Circular reference in the calculation metadata tree.
   */
  public static final String EXC_CIRCULAR_REFERENCE = "BIB-15020"; //$NON-NLS-1$
  /**
   * The calculation name contains invalid characters.
   */
  public static final String EXC_INVALID_NAME = "BIB-15021"; //$NON-NLS-1$
  /**
   * The calculation name is null.
   */
  public static final String EXC_INVALID_NAME_NULL = "BIB-15022"; //$NON-NLS-1$
  /**
   * The query contains no numeric measures.
   */
  public static final String EXC_NO_MEASURES_AVAILABLE = "BIB-15023"; //$NON-NLS-1$
  /**
   * Unable to load the given calculation by name.
   */
  public static final String EXC_LOAD_CALC_NAME = "BIB-15024"; //$NON-NLS-1$
  /**
   * Unable to load the given calculation.
   */
  public static final String EXC_LOAD_CALC = "BIB-15025"; //$NON-NLS-1$
  /**
   * Unable to load the given calculation by id.
   */
  public static final String EXC_LOAD_CALC_ID = "BIB-15026"; //$NON-NLS-1$
  /**
   * An invalid measure was specified.
   */
  public static final String EXC_INVALID_MEASURE = "BIB-15027"; //$NON-NLS-1$
  /**
   * An invalid member was specified.
   */
  public static final String EXC_INVALID_MEMBER = "BIB-15028"; //$NON-NLS-1$
  /**
   * A dimension-based calculated member cannot be created for the given calculation step.
   */
  public static final String EXC_CALCMEMBER_NOT_CREATED = "BIB-15029"; //$NON-NLS-1$
  /**
   * Unable to evaluate a dimension-based calculated member for the given calculation step.
   */
  public static final String EXC_CALCMEMBER_NOT_EVALUATED = "BIB-15030"; //$NON-NLS-1$
  /**
   * One or more of the calculation steps are invalid for the dimension-based calculated member.
   */
  public static final String EXC_CALCMEMBER_INVALID_STEP = "BIB-15031"; //$NON-NLS-1$
  /**
   * Unable to save a dimension-based calculated member for the given calculation step.
   */
  public static final String EXC_CALCMEMBER_NOT_SAVED = "BIB-15032"; //$NON-NLS-1$
  /**
   * Unable to instantiate an evaluator for the dimension-based calculated member
   */
  public static final String EXC_CALCMEMBER_STEPEVALUATOR = "BIB-15033"; //$NON-NLS-1$
  /**
   * The default percent  number format type.
   */
  public static final String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType"; //$NON-NLS-1$
  /**
   * The default percent number format string.
   */
  public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr"; //$NON-NLS-1$
  /**
   * The default number format type.
   */
  public static final String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";   //$NON-NLS-1$
  /**
   * The default number format string.
   */
  public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr"; //$NON-NLS-1$
  /**
   * The currency number format type.
   */
  public static final String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType"; //$NON-NLS-1$
  /**
   * The default currency format string.
   */
  public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr"; //$NON-NLS-1$
  
  /*package*/ static final Object[][] m_resources = {
    {EXC_METADATAMANAGER_NOT_SET, "Egenskapen MetadataManager är inte inställd."},  //$NON-NLS-1$
    {EXC_PERSISTENCE_NOT_SET, "En beständig anslutning avgavs inte för MetadataManager."},  //$NON-NLS-1$
    {EXC_CALCSTEP_NOT_FOUND, "Kan inte hämta beräkningssteget från det angivna MetadataManager-objektet."},  //$NON-NLS-1$
    {EXC_QUERYCONTEXT_NOT_SET, "QueryContext är inte inställd."},  //$NON-NLS-1$
    {EXC_OBJECTNODE_NOT_CREATED, "Kunde inte hämta den ObjectNode som associerats med beräkningen."},  //$NON-NLS-1$
    {EXC_XML_NOT_LOADED, "Kunde inte hämta XML från beräkningens ObjectNode."},  //$NON-NLS-1$
    {EXC_XML_INVALID, "XML-strängen var null eller hade längden noll."},  //$NON-NLS-1$
    {EXC_OBJECTNODE_XML_INVALID, "Kunde inte hämta den ObjectNode som associerats med XML för den angivna beräkningen."},  //$NON-NLS-1$
    {EXC_LOOKANDFEEL_NOT_APPLIED, "Kunde inte använda den angivna utformningen."},  //$NON-NLS-1$
    {EXC_CUSTOMMEASURE_NOT_SAVED, "Kunde inte spara det anpassade måttet i den angivna mappen."},  //$NON-NLS-1$
    {EXC_CUSTOMMEASURE_NOT_CREATED, "Kunde inte skapa ett anpassat mått för det angivna beräkningssteget."},  //$NON-NLS-1$
    {EXC_FOLDER_NOT_FOUND, "Kunde inte hämta mappen från beräkningssteget."},  //$NON-NLS-1$
    {EXC_CALCSTEP_NOT_SET, "Kan inte redigera en beräkning som inte är definierad."},  //$NON-NLS-1$
    {EXC_UNEXPECTED_ERROR, "Ett oväntat fel har uppstått."},  //$NON-NLS-1$
    {EXC_BAD_MEASURE_OPERAND, "Kunde inte uppdatera måttoperanden."},  //$NON-NLS-1$
    {EXC_BAD_TIME_DIMENSION, "Kunde inte hitta en giltig tidsdimension."},  //$NON-NLS-1$
    {EXC_INITIALIZE_STEPVIEW_DATA, "Kunde inte initiera beräkningspanelen med data."},  //$NON-NLS-1$
    {EXC_BAD_OPERAND, "Den angivna operanden är ogiltig eller gick inte att hitta."},  //$NON-NLS-1$
    {EXC_DIVIDE_BY_ZERO, "Kan inte dividera med 0."},  //$NON-NLS-1$
    {EXC_OVERWRITE_CALCULATION, "{0} finns redan. Vill du ersätta den?"},  //$NON-NLS-1$
    {EXC_CIRCULAR_REFERENCE,"Kan inte spara beräkningen med namnet {0}, eftersom namnet för närvarande används i beräkningen. "}, //$NON-NLS-1$
    {EXC_INVALID_NAME, "Beräkningsnamnet får inte innehålla något av följande tecken: {0}"},  //$NON-NLS-1$
    {EXC_INVALID_NAME_NULL, "Beräkningens namn kan inte vara null."},  //$NON-NLS-1$
    {EXC_NO_MEASURES_AVAILABLE, "Kan inte skapa eller redigera beräkningen eftersom frågan inte innehåller några numeriska mått. Ändra frågan så att den innehåller numeriska mått."},  //$NON-NLS-1$
    {EXC_LOAD_CALC_NAME, "Det gick inte att ladda beräkningen med namn {0} ordentligt."},  //$NON-NLS-1$
    {EXC_LOAD_CALC, "Det gick inte att ladda beräkningen ordentligt."},  //$NON-NLS-1$
    {EXC_LOAD_CALC_ID, "Det gick inte att ladda beräkningen med id {0} ordentligt."},  //$NON-NLS-1$
    {EXC_INVALID_MEASURE, "Ogiltiga mått angavs: {0}."},  //$NON-NLS-1$
    {EXC_INVALID_MEMBER, "Ogiltig medlem angavs: {0}."},  //$NON-NLS-1$
    {EXC_CALCMEMBER_NOT_CREATED, "En dimensionsbaserad beräknad medlem kan inte skapas för det angivna beräkningssteget."},  //$NON-NLS-1$
    {EXC_CALCMEMBER_NOT_EVALUATED, "En dimensionsbaserad beräknad medlem kan inte utvärderas för det angivna beräkningssteget"},  //$NON-NLS-1$
    {EXC_CALCMEMBER_INVALID_STEP, "Ett eller flera steg är ogiltiga för den beräknade medlemmen."},  //$NON-NLS-1$
    {EXC_CALCMEMBER_NOT_SAVED, "En dimensionsbaserad beräknad medlem kan inte sparas för det angivna beräkningssteget."},  //$NON-NLS-1$
    {EXC_CALCMEMBER_STEPEVALUATOR, "Utvärderingsobjektet kan inte instantieras för den beräknade medlemmen."},  //$NON-NLS-1$
    {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
    {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},  //$NON-NLS-1$
    {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
    {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},  //$NON-NLS-1$
    {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
    {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},  //$NON-NLS-1$
 		{"defaultWizardTitle","Beräkningsguiden"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"defaultCalcMemberWizardTitle","Guide för beräknade medlemmar"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnOK","OK"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnApply","Använd"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnCancel","Avbryt"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnHelp","Hjälp"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnClose","Stäng"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnYes","Ja"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnNo","Nej"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnMultiMeas","Flera mått..."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnOptions","Alt&ernativ..."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnBrowse","&Bläddra..."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnNext","Nästa"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnBack","Bakåt"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"btnFinish","Slutför"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"tblHdrLblDimension","Dimension"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"tblHdrLblDescription","Beskrivning"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"titleChooseDim","Välj dimension"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"descriptionChooseDim","Välj den dimension som beräkningen ska läggas till i."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"tblHdrLblHierarchy","Hierarki"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"tblHdrLblHierarchyDesc","Beskrivning"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"titleChooseHierarchy","Välj hierarki"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"descriptionChooseHierarchy","Välj den hierarki som beräkningen ska bygga på."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"tblHdrLblLevel","Nivå"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"tblHdrLblLevelDesc","Beskrivning"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"titleChooseLevel","Välj nivå"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"descriptionChooseLevel","Välj den nivå som beräkningen ska bygga på."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"tblHdrLblFunction","Funktion"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"titleChooseFunction","Välj funktion"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"descriptionChooseFunction","Välj den funktion som ska läggas till i det anpassade uttrycket."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_WELCOMETITLE","Välkommen till Beräkningsguiden"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_WELCOMEINFO","Den här guiden hjälper dig att skapa beräkningar. När du har skapat en beräkning kan du använda den som vilket annat objekt som helst. Du kan till exempel visa den i en tabell, en matris eller ett diagram."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_WELCOMESTEP1","Steg 1 - Ge beräkningen ett namn och välj en beräkningstyp."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_WELCOMESTEP2","Steg 2 - Definiera beräkningen genom att välja objekt och ange värden."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_WELCOMESTEP3","Steg 3 - Välj var du vill spara beräkningen."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_WELCOMESTEP4","Steg 4 - Lägg till beräkningen i hierarkierna."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_WELCOMETITLE","Välkommen till guiden för beräknade medlemmar"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_WELCOMEINFO","Det här verktyget hjälper dig att skapa beräknade medlemmar. När du har skapat en beräknad medlem kan du använda den precis som alla andra dimensionsmedlemmar, bland annat visa den i en tabell, matris eller ett diagram."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_WELCOMESTEP1","Steg 1 - Välj dimensionsmedlemmar som kommer att definiera den beräknade medlemmen."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_WELCOMESTEP2","Steg 2 - Ange hur värdet på den beräknade medlemmen ska beräknas."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_WELCOMESTEP3","Steg 3 - Välj var den beräknade medlemmen ska sparas."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CHOICEPANELTITLE","Ange beräkningsmetod"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT","Aggregera valda medlemmar"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT","Skapa anpassat uttryck"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_DIMLISTTITLE","Välj medlemmar"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_DIMLISTNOTE","Ange vilken {0} som ska inkluderas i den beräknade medlemmen genom att välja medlemmar, villkor och sparade urval från listan Tillgängligt och flytta dem till listan Valda."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE","Ange anpassat uttryck"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CALCMEMBERTITLE","Ange aggregeringsmetod"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_NEWCALCNAME","Beräknad medlem"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT","Ange hur värdet ska beräknas."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE","Aggregera de valda medlemmarna"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE","Kör medlemsurval igen vid start"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CUSTOM_MEMBER","Lägg till och ta bort medlemmar"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_AGGREGATE_DEFAULT","Standard efter mått"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_AGGREGATE_SUM","Summa"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_AGGREGATE_AVERAGE","Medelvärde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_AGGREGATE_MIN","Min"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_AGGREGATE_MAX","Max"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_AGGREGATE_COUNT","Antal"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT","Aggregeringsmetod:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT","Funktion:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_SAVECALCINFO","Ange namn och beskrivning för den beräknade medlemmen."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCMEMBERBUILDER_SAVECALCWHERE","&Var vill du spara den här beräknade medlemmen?"},  //$NON-NLS-1$ //$NON-NLS-2$

 		{"CALCBUILDER_NAMETYPETITLE","Namn och typ"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_NAMEWHATDIM","Vilken dimension vill du lägga till beräkningen i?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_NAMEDIMNAME","Lägg till beräkningen i {0}."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_NAMEWHATCALC","&Vad vill du kalla beräkningen?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_NAMEWHATCALCTYPE","Vilken typ av beräkning vill du skapa?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_NAMECALCTYPE","&Beräkningstyp:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_NAMECALCDESC","Beskrivning"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_NAMECALCTYPEDEFDESC","Beskrivning av den valda beräkningstypen."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"custAggPanelTitle","Aggregering"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"custAggPanelDesc","Vilka objekt vill du använda i den anpassade aggregeringen?"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"custAggQueryOptions","Vill du köra frågan igen varje gång aggregeringen används?"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"custAggRerunQuery","Ja, kör frågan på nytt varje gång"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"custAggUseSameList","Nej, använd alltid samma lista"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_TMPLSHOWFORMULA","Visa formel"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_CALCULATION","Beräkning"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_TMPLWANNACUSTOMIZE","Vill du anpassa beräkningen?"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"titleMultiMeasure","Flermåttsberäkning"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"infoMultiMeasure1","Välj de mått som beräkningen ska bygga på."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"infoMultiMeasure2","En ny beräkning baserad på vart och ett av de angivna måtten kommer att skapas."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"fromTitleMultiMeasure","Tillgängliga mått"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"toTitleMultiMeasure","Valda mått"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"formulaDlgTitle","Visa formel"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"custAggTemplateDesc","Hur vill du att objekten i den anpassade aggregeringsfunktionen ska aggregerras?"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"customCalcWizardTitle","Anpassa beräkning"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"customCalcTabbedTitle","Formel"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"customCalcWizardLabel","Anpassa beräkningen genom att välja objekt eller funktioner, använda kalkylatorn eller skriva formeln."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"customCalcTabbedLabel","Anpassa beräkningsformel"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CUSTCALCLABEL","Beräkningsformel:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"unknownToken","Följande objekt är okända."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"unknownTokenContinue", "Vill du fortsätta?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"customizeExprInfo","Om du anpassar beräkningen kanske du inte kan återgå till fliken {0} sedan."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"customizeExprWarning","Dina ändringar är inte kompatibla med beräkningen {0}. Sparar du ändringarna kan du inte längre redigera som {1}. Vill du spara ändringarna?"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"customizeExprWarning2","Dina ändringar är inte kompatibla med beräkningsmallen. Sparar du ändringarna kan du inte längre redigera som mall. Vill du spara ändringarna?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CUSTOMCALCITEMSTITLE","Objekt"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CUSTOMCALCITEMSQUALIFY","Kvalificera..."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CUSTOMCALCITEMSMEASURES","Mått"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS","Dimensioner"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"confirmCustomCalc","Alla ändringar i beräkningen går förlorade. Vill du fortsätta?"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"qualifyTitle","Ange för var och en av dimensionerna nedan de värden för {0} som du vill basera beräkningen på."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"qualifyDimColTitle","Dimension"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"qualifyDimMemberTitle","Basera beräkningen på"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CUSTOMCALCFUNCTITLE","Funktioner"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_CALCULATORTITLE","Kalkylator"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPDISPLAY","Kalkylatorfönster"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_CALCULATORBACK","Bakåt"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPBACK","Backsteg"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_CALCULATORCE","CE"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPCE","Nollställ fönstret"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_CALCULATORCLEAR","Rensa"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPCLEAR","Nollställ kalkylatorn"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPNUMBER","Tal"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPCHSIGN","Växla mellan +/-"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPDECIMAL","Decimalkomma"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPDIVIDE","Dividerar"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPMULTIPLY","Multiplicerar"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPSUBTRACT","Subtraherar"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPADD","Adderar"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPPERCENTAGE","Procent"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPCALCULATE","Beräkna"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPLPAREN","Vänsterparentes"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_CALCTOOLTIPRPAREN","Högerparentes"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_CALCULATORRESULT","Resultat"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_CALCULATOREXPRESSION","Uttryck"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_CALCULATOREVALERROR","Ett fel uppstod när uttrycket utvärderades."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"CALCBUILDER_CALCULATORDIVBYZERO","Kan inte dela med noll."},  //$NON-NLS-1$ //$NON-NLS-2$

        {"savePanelWizardTitle","Spara"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"savePanelTabbedTitle","Allmänt"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_SAVECALCINFO","Ge beräkningen namn och en beskrivning."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_SAVECALCNAME","&Namn:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_SAVECALCSHORTNAME","&Kort etikett:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_SAVECALCLONGNAME","&Lång etikett:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_SAVECALCMULTIMEAS","Obs! Det korta resp. långa namnet för måtten som beräkningarna bygger på läggs till efter det korta resp. långa namn som du anger här."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_SAVECALCDESCRIPTION","&Beskrivning:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_SAVECALCWHERE","&Var vill du spara beräkningen?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_SAVECALCCURQUERY","Spara enbart som en del av den aktuella frågan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CALCBUILDER_SAVECALCINFOLDER","Spara i:"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"defaultSavedLocation","<rot>/"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"rootFolder",""},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"Advanced Arithmetic","Avancerad aritmetik"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"Basic Arithmetic","Grundläggande aritmetik"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"Custom","Anpassad"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"Financial","Ekonomisk"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"Prior/Future Comparison","Jämförelse med tidigare/kommande"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"Time Frame","Tidsram"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MeasureLbl","&Mått:"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"MovingInclPreviousLbl", "Inkludera &föregående"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"fiscalYearLbl","Räkenskapsår"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"calendarYearLbl","Kalenderår"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"baseMeasureLbl","Basmått:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"targetMeasureLbl","Målmått:"}, //$NON-NLS-1$ //$NON-NLS-2$
 		{"TimeOver","&Över:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"TimeIn","&I:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"OverTimeIn","&Över tid i:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagTitle","Vilket mått vill du beräkna ett tidigare värde för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagTimePanel","Returnera föregående värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPeriodTitle","F&rån:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagYearAgoLbl","&År sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPeriodAgoLbl","&Period sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentTitle","Vilket mått vill du beräkna skillnaden i procent för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentTimePanel","Beräkna skillnaden i procent utifrån värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentPeriodTitle","F&rån:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentYearAgoLbl","&År sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentPeriodAgoLbl","&Period sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceTitle","Vilket mått vill du beräkna skillnaden för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceTimePanel","Beräkna skillnaden utifrån värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferencePeriodTitle","F&rån:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceYearAgoLbl","&År sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferencePeriodAgoLbl","&Period sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadTitle","Vilket mått vill du beräkna ett framtida värde för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadTimePanel","Returnera värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadPeriodTitle","F&rån:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadYearAheadLbl","Nästa &år"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadPeriodAheadLbl","Nästa &period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagLevelTitle","Vilket mått vill du beräkna ett tidigare värde för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagLevelTimePanel","Returnera föregående värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagLevelPeriodTitle","&Gå tillbaka med:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagLevelYearAgoLbl","&År sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagLevelPeriodAgoLbl","&Period sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentLevelTitle","Vilket mått vill du beräkna skillnaden i procent för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentLevelTimePanel","Beräkna skillnaden i procent utifrån värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentLevelPeriodTitle","&Gå tillbaka med:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentLevelYearAgoLbl","&År sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentLevelPeriodAgoLbl","&Period sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceLevelTitle","Vilket mått vill du beräkna skillnaden för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceLevelTimePanel","Beräkna skillnaden utifrån värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceLevelPeriodTitle","&Gå tillbaka med:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceLevelYearAgoLbl","&År sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceLevelPeriodAgoLbl","&Period sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadLevelTitle","Vilket mått vill du beräkna ett framtida värde för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadLevelTimePanel","Returnera värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadLevelPeriodTitle","&Gå framåt med:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadLevelYearAgoLbl","&År sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadLevelPeriodAheadLbl","Nästa &period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"yearToDateTitle","Vilket mått vill du beräkna värden för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"yearToDateTimePanel","Beräkna värden för året hittills:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"yearToDatePeriodTitle","Vill du beräkna värden utifrån räkenskapsår eller kalenderår?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"yearToGoBaseMeasTitle","Vilket mått vill du beräkna värdet för Resten av året för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"yearToGoTargetMeasTitle","Vilket mått innehåller detta måtts målvärden?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"yearToGoPeriodTitle","Vill du beräkna värden utifrån räkenskapsår eller kalenderår?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PeriodToDateTitle","Vilket mått vill du beräkna värden för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PeriodToDateTimePanel","Beräkna datumvärden för perioden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PeriodToDateLevel","&På nivå:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingAvgTitle","Vilket mått vill du beräkna det glidande medelvärdet för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingAvgTimePanel","Beräkna det glidande medelvärdet utifrån värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingAvgPeriodTitle","Hur många tidsperioder ska inkluderas i det glidande medelvärdet?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMinTitle","Vilket mått vill du beräkna det glidande lägsta värdet för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMinTimePanel","Beräkna det glidande lägsta värdet utifrån värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMinPeriodTitle","Hur många tidsperioder ska inkluderas i det glidande lägsta värdet?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMaxTitle","Vilket mått vill du beräkna det glidande högsta värdet för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMaxTimePanel","Beräkna det glidande högsta värdet utifrån värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMaxPeriodTitle","Hur många tidsperioder ska inkluderas i det glidande högsta värdet?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingTotalTitle","Vilket mått vill du beräkna den flytande totalen för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingTotalTimePanel","Beräkna den flytande totalen utifrån värden:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingTotalPeriodTitle","Hur många tidsperioder ska inkluderas i den flytande totalen?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumulativeTotalTitle","Vilket mått vill du beräkna den ackumulerade totalen för?"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalDimension","&Över:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalOverTimeIn","&Över tid i:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalHierarchy","&I:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalLevel","P&å:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalStartDimMember","&Från och med:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalWithinLevel","Ni&vå:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalWithin","Inom:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalWithinParent","&Överordnad"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalWithinTotal","Tota&l"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumTotalMeasure","A&ckumulera:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"AdditionLeftOp","&Lägg till:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"AdditionRightOp","&Till:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"SubtractionLeftOp","&Värde:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"SubtractionRightOp","&Minus:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MultiplicationLeftOp","&Multiplicera:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MultiplicationRightOp","M&ed:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DivisionLeftOp","&Dela:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DivisionRightOp","M&ed:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"RatioLeftOp","&Förhållandet:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"RatioRightOp","&Till:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumulativeTotalShortDesc","Ackumulerad total"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumulativeTotalMediumDesc","Ackumulerad total"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"cumulativeTotalLongDesc","Returnerar ackumulerad total av måttdata över tidsperioder inom respektive nivå."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"indexMeasure","Inde&x:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"indexDimension","&Av:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"indexHierarchy","&I:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"indexTimeStartAt","Startar &vid tiden för:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"indexTimeStartAtMany","Starta&r vid:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"indexBaseDimMemberTitle","Bas&erat på {0} för:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"indexBaseDimMemberDefTitle","Bas&erat på:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"indexBaseDimMemberFor","Fö&r:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PercentMarkupLeftOp","&Procentpålägg om:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PercentMarkupRightOp","F&rån:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PercentVarianceLeftOp","B&asmått:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PercentVarianceRightOp","&Målmått:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"rankDimension","&Rang:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"rankHierarchy","&I:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"rankLevel","P&å:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"rankMeasure","Bas&erat på:"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"rankOrder","&Ordning:"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"rankWithin","Inom:"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"rankWithinLevel","&Nivå"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"rankWithinParent","&Överordnad"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"rankWithinTotal","&Total"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"rankAscending","Lägsta till högsta"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"rankDescending","Högsta till lägsta"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"shareMeasName","An&del av:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"shareDimension","F&ör:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"shareDimensionMember","F&ör:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"shareHierarchy","&I:"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"shareRelativeTo","Som procent av:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"shareTotal","&Total"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"shareParent","&Överordnad"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"shareLevel","Ni&vå:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"shareMember","&Medlem:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"VarianceLeftOp","B&asmått:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"VarianceRightOp","&Målmått:"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"allLevels","Alla nivåer"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"listHierarchy","Lista"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CustomShortDesc","Anpassad"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CustomMediumDesc","Anpassad"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CustomLongDesc","Skapa en beräkning från grunden genom att välja objekt eller funktioner eller genom att ange formeln."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagShortDesc","Tidigare värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagMediumDesc","Tidigare värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagLongDesc","Returnerar ett måttvärde från en tidigare tidsperiod."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceShortDesc","Skillnad jämfört med tidigare period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceMediumDesc","Skillnad jämfört med tidigare period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceLongDesc","Returnerar skillnaden mellan det aktuella värdet på ett mått och värdet på måttet från en föregående period."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentShortDesc","Skillnad i procent jämfört med tidigare period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentMediumDesc","Skillnad i procent jämfört med tidigare period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentLongDesc","Returnerar skillnaden i procent mellan det aktuella värdet på ett mått och värdet på måttet från en föregående period."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadShortDesc","Framtida värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadMediumDesc","Framtida värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadLongDesc","Returnerar värdet på ett objekt för en kommande tidsperiod."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagLevelShortDesc","Tidigare värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagLevelMediumDesc","Tidigare värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagLevelLongDesc","Returnerar ett måttvärde från en tidigare tidsperiod."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceLevelShortDesc","Skillnad jämfört med tidigare period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceLevelMediumDesc","Skillnad jämfört med tidigare period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagDifferenceLevelLongDesc","Returnerar skillnaden mellan det aktuella värdet på ett mått och värdet på måttet från en föregående period."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentLevelShortDesc","Skillnad i procent jämfört med tidigare period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentLevelMediumDesc","Skillnad i procent jämfört med tidigare period"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LagPercentLevelLongDesc","Returnerar skillnaden i procent mellan det aktuella värdet på ett mått och värdet på måttet från en föregående period."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadLevelShortDesc","Framtida värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadLevelMediumDesc","Framtida värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"LeadLevelLongDesc","Returnerar värdet på ett objekt för en kommande tidsperiod."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PeriodToDateShortDesc","Period hittills"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PeriodToDateMediumDesc","Period hittills"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PeriodToDateLongDesc","Summerar måttdata över tidsperioder för att skapa ackumulerade måttdata."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"YearToDateShortDesc","Hittills i år"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"YearToDateMediumDesc","Hittills i år"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"YearToDateLongDesc","Summerar måttdata över tidsperioder för att skapa ackumulerade måttdata."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"YearToGoShortDesc","Resten av året"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"YearToGoMediumDesc","Resten av året"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"YearToGoLongDesc","Beräknar skillnaden mellan det aktuella värdet för året hittills och målet för året."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingAverageShortDesc","Glidande medelvärde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingAverageMediumDesc","Glidande medelvärde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingAverageLongDesc","Returnerar medelvärdet för ett mått över rullande tidsperioder."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMinimumShortDesc","Glidande lägsta värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMinimumMediumDesc","Glidande lägsta värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMinimumLongDesc","Returnerar det lägsta värdet för ett mått över rullande tidsperioder."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMaximumShortDesc","Glidande högsta värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMaximumMediumDesc","Glidande högsta värde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingMaximumLongDesc","Returnerar det högsta värdet för ett mått över rullande tidsperioder."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingTotalShortDesc","Glidande summa"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingTotalMediumDesc","Glidande summa"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MovingTotalLongDesc","Returnerar totalen för ett mått över rullande tidsperioder."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"timeCalcPeriods","Perioder"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"timeCalcPeriodsAgo","Antal perioder sedan"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"timeCalcPeriodsAhead","Perioder framåt i tiden"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"timeCalcDay","Dag"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"timeCalcWeek","Vecka"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"timeCalcMonth","Månad"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"timeCalcQuarter","Kvartal"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"timeCalcYear","År"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"Addition","+"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"AdditionShortDesc","Addition"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"AdditionMediumDesc","Addition"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"AdditionLongDesc","Adderar antingen två mått eller ett mått och ett tal."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"Division","/"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"DivisionShortDesc","Division"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"DivisionMediumDesc","Division"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"DivisionLongDesc","Dividerar antingen två mått eller ett mått och ett tal."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"Multiplication","*"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"MultiplicationShortDesc","Multiplikation"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"MultiplicationMediumDesc","Multiplikation"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"MultiplicationLongDesc","Multiplicerar antingen två mått eller ett mått och ett tal."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"Subtraction","-"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"SubtractionShortDesc","Subtraktion"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"SubtractionMediumDesc","Subtraktion"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"SubtractionLongDesc","Subtraherar antingen två mått eller ett mått och ett tal."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"RatioShortDesc","Proportion"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"RatioMediumDesc","Proportion"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"RatioLongDesc","Dividerar ett mått med ett annat."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"DifferenceShortDesc","Skillnad"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"DifferenceMediumDesc","Skillnad"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"DifferenceLongDesc","Beräknar skillnaden mellan två objekt."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"IndexShortDesc","Index"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"IndexMediumDesc","Index"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"IndexLongDesc","Returnerar kvoten av ett måttvärde som ett procentvärde av ett utgångsvärde för det måttet."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"PercentDiffShortDesc","Skillnad i procent"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"PercentDiffMediumDesc","Skillnad i procent"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"PercentDiffLongDesc","Beräknar skillnaden i procent mellan två objekt."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"PercentMarkupShortDesc","Procentpålägg"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"PercentMarkupMediumDesc","Procentpålägg"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"PercentMarkupLongDesc","Returnerar procentpålägget mellan två mått."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"PercentVarianceShortDesc","Procentuell avvikelse"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"PercentVarianceMediumDesc","Procentuell avvikelse"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"PercentVarianceLongDesc","Returnerar procentdifferensen mellan två mått."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"RankShortDesc","Rang"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"RankMediumDesc","Rang"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"RankLongDesc","Returnerar det numeriska rangvärdet för varje dimensionsmedlem baserat på värdet av det angivna måttet."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"ShareShortDesc","Andel"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"ShareMediumDesc","Andel"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"ShareLongDesc","Returnerar förhållandet för ett måttvärde till samma måttvärde för en annan dimensionsmedlem eller nivå."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"VarianceShortDesc","Avvikelse"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"VarianceMediumDesc","Avvikelse"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"VarianceLongDesc","Returnerar differensen mellan två mått."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"NPVShortDesc","Kapitalvärde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"NPVMediumDesc","Kapitalvärde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"NPVLongDesc","Beräknar kapitalvärdet för en serie betalningsflödesvärden.\n\nStöds inte för närvarande."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"IRRShortDesc","Intern räntabilitet"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"IRRMediumDesc","Intern räntabilitet"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"IRRLongDesc","Beräknar den interna räntabiliteten för en serie betalningsflödesvärden.\n\nStöds inte för närvarande."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprDeclShortDesc","Avskrivning degressivt"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprDeclMediumDesc","Avskrivning degressivt"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprDeclLongDesc","Beräknar avskrivningskostnaden för en serie tillgångar med metoden för sjunkande restvärde.\n\nStöds inte för närvarande."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprStShortDesc","Avskrivning linjärt"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprStMediumDesc","Avskrivning linjärt"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprStLongDesc","Beräknar avskrivningskostnaden för en serie tilllgångar med den linjära metoden.\n\nStöds inte för närvarande."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprCombShortDesc","Avskrivning kombinerat"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprCombMediumDesc","Avskrivning kombinerat"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprCombLongDesc","Beräknar avskrivningskostnaden för en serie tillgångar med en kombination av metoden för sjunkande restvärde och den linjära metoden.\n\nStöds inte för närvarande."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprSoydShortDesc","Avskrivning årssummor"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprSoydMediumDesc","Avskrivning årssummor"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"DeprSoydLongDesc","Beräknar avskrivningskostnaden för en serie tillgångar utifrån årssummemetoden.\n\nStöds inte för närvarande."},  //$NON-NLS-1$ //$NON-NLS-2$
        {"GrowthRateShortDesc","Tillväxttakt"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"GrowthRateMediumDesc","Tillväxttakt"},  //$NON-NLS-1$ //$NON-NLS-2$
        {"GrowthRateLongDesc","Returnerar den sammansatta tillväxttakten över tid.\n\nStöds inte för närvarande."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"AggregateShortDesc","Anpassad aggregering"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"AggregateMediumDesc","Anpassad aggregering"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"AggregateLongDesc","Skapar ett steg i en anpassad aggregering."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"TotalShortDesc","Summa"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"TotalMediumDesc","Summa"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"TotalLongDesc","Summan av alla värden för ett uttryck."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"AverageShortDesc","Medelvärde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"AverageMediumDesc","Medelvärde"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"AverageLongDesc","Medelvärdet av alla värden för ett uttryck."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MinimumShortDesc","Min"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MinimumMediumDesc","Min"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MinimumLongDesc","Uttryckens mindre värde."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MaximumShortDesc","Max"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MaximumMediumDesc","Max"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"MaximumLongDesc","Uttryckens större värde."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CountShortDesc","Antal"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CountMediumDesc","Antal"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"CountLongDesc","Antalet värden för ett uttryck."},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PercentOfTotalShortDesc","Procent av totalen"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PercentOfTotalMediumDesc","Procent av totalen"},  //$NON-NLS-1$ //$NON-NLS-2$
 		{"PercentOfTotalLongDesc","Beräknar andelen i procent av totalsumman för varje värde i uttrycket."}  //$NON-NLS-1$ //$NON-NLS-2$
		};



  /**
   * Returns the lookup table for this resource bundle.
   * @return a lookup table
   */
  public Object[][] getContents() 
  {
	// This hands back the same static m_resources array on every call, not a copy.
	// ListResourceBundle reads it once, when the first key is looked up, and builds its own
	// key-to-value map from it. Each row therefore has to hold a String key in column 0 and a
	// non-null value in column 1, or that first lookup fails with a ClassCastException or
	// NullPointerException. If two rows share a key, the later row replaces the earlier one.
	// Changes made to the array after that first lookup do not reach a bundle instance that is
	// already loaded. The keys include the EXC_ constants, such as "BIB-15000", and the format
	// keys such as "DefaultNumFmtType". A key shared with this package's other locale bundles must
	// be spelled the same here, or lookups for this locale miss it. The three number-format type
	// rows map to NUMBER_FORMAT_TYPE_BIBEANS, so their value is "BIBeans" and not Swedish text.
	return m_resources;
  }
}
