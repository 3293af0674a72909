/*
 * Supplies the Danish-locale text for the calculation client as a ListResourceBundle. One static
 * table pairs string keys with display strings, and getContents hands that table to the library,
 * which does every lookup. Under ResourceBundle's naming rule, the _da suffix ties the class to
 * the da locale, so ResourceBundle.getBundle can load it by name and answer getString or getObject
 * calls from the table. The public constants give callers fixed key strings: the BIB-150xx error
 * codes, the number-format key names, and the format type names stored as values. Error texts and
 * several labels hold java.text.MessageFormat placeholders such as {0}, which are filled only when
 * a caller formats the text. The rest of the table holds wizard, panel, calculator and
 * calculation-type labels keyed by plain string literals.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only member that has to be written, since
 * key lookup and key enumeration come from the library. The class is public and declares no
 * constructor, so it has the implicit public no-argument constructor that ResourceBundle.getBundle
 * needs to create an instance by reflection. Adding a constructor with parameters and no
 * no-argument one would stop getBundle from loading this class.
 */
public class CalculationClientBundle_da extends ListResourceBundle
{
  /**
   * These three format type names are compile-time constants, because they are static final
   * Strings set from literals. Java copies their values into any class that references them when
   * that class is compiled. Changing a value here therefore does not reach already compiled users
   * until those users are recompiled as well. The same holds for every other public constant in
   * this class.
   */
  public final static String NUMBER_FORMAT_TYPE_OEO = "OEO";
  public final static String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
  /**
   * This is the one format type name the table actually stores as a value. All three TYPE rows
   * (percent, default and currency) map to it, so getString(DEFAULT_NUMBER_FORMAT_TYPE) returns
   * "BIBeans".
   */
  public final static String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";

  /**
   * Each error code below starts with this four-character prefix, followed by five digits. The
   * prefix itself is not a key in the table, so looking it up in this bundle finds nothing. It is
   * a shared fragment of the codes, not a message.
   */
  public final static String BIB_EXCEPTION = "BIB-";

  /**
   * The codes run without gaps from BIB-15000 to BIB-15033, with one constant per number and 34
   * constants in all. Each code is both the public error code and the key of its own table row, so
   * getString(EXC_METADATAMANAGER_NOT_SET) is the same call as getString("BIB-15000") and returns
   * the Danish text from the first table row. Every one of the 34 codes has exactly one row. A new
   * code added here without a matching row makes getString throw MissingResourceException, unless
   * a parent bundle in the lookup chain supplies that key.
   */
  public final static String EXC_METADATAMANAGER_NOT_SET = "BIB-15000";
  public final static String EXC_PERSISTENCE_NOT_SET = "BIB-15001";
  public final static String EXC_CALCSTEP_NOT_FOUND = "BIB-15002";
  public final static String EXC_QUERYCONTEXT_NOT_SET = "BIB-15003";
  public final static String EXC_OBJECTNODE_NOT_CREATED = "BIB-15004";
  public final static String EXC_XML_NOT_LOADED = "BIB-15005";
  /**
   * The text for this code takes no argument and describes an XML string that is null or of length
   * zero. It can be shown as is, without formatting.
   */
  public final static String EXC_XML_INVALID = "BIB-15006";
  public final static String EXC_OBJECTNODE_XML_INVALID = "BIB-15007";
  public final static String EXC_LOOKANDFEEL_NOT_APPLIED = "BIB-15008";
  public final static String EXC_CUSTOMMEASURE_NOT_SAVED = "BIB-15009";
  public final static String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010";
  public final static String EXC_FOLDER_NOT_FOUND = "BIB-15011";
  public final static String EXC_CALCSTEP_NOT_SET = "BIB-15012";
  /**
   * This is the generic fallback text. It has no placeholder, so it needs no formatting and no
   * arguments before it is displayed.
   */
  public final static String EXC_UNEXPECTED_ERROR = "BIB-15013";
  public final static String EXC_BAD_MEASURE_OPERAND = "BIB-15014";
  public final static String EXC_BAD_TIME_DIMENSION = "BIB-15015";
  public final static String EXC_INITIALIZE_STEPVIEW_DATA = "BIB-15016";
  public final static String EXC_BAD_OPERAND = "BIB-15017";
  public final static String EXC_DIVIDE_BY_ZERO = "BIB-15018";
  /**
   * The text starts with the placeholder {0} and ends with a question, so it reads as a
   * confirmation prompt. For example, MessageFormat.format(text, "Profit") gives "Profit findes
   * allerede. Vil du erstatte den?". If the text is shown without formatting, the literal {0}
   * stays in it.
   */
  public final static String EXC_OVERWRITE_CALCULATION = "BIB-15019";
  /**
   * The text has one {0} placeholder, set in the middle of the sentence, that names the
   * calculation. Formatting with "Margin" puts "Margin" right after "med navnet" and leaves the
   * rest of the sentence unchanged.
   */
  public final static String EXC_CIRCULAR_REFERENCE = "BIB-15020";
  /**
   * {0} comes last, after a colon, so the caller's list of forbidden characters is appended as
   * given. For example, formatting with "/:" makes the text end in "tegn: /:". The next code,
   * 15022, covers the null name and takes no argument.
   */
  public final static String EXC_INVALID_NAME = "BIB-15021";
  public final static String EXC_INVALID_NAME_NULL = "BIB-15022";
  public final static String EXC_NO_MEASURES_AVAILABLE = "BIB-15023";
  /**
   * This code and 15025 and 15026 form a set of three load-failure texts. This one names the
   * calculation in {0}, 15025 has no argument, and 15026 puts an ID in {0}. That lets a caller
   * pick whichever text matches what it knows about the failed calculation.
   */
  public final static String EXC_LOAD_CALC_NAME = "BIB-15024";
  public final static String EXC_LOAD_CALC = "BIB-15025";
  /**
   * The table text for this code writes "ID''et" with a doubled apostrophe.
   * java.text.MessageFormat turns '' into a single apostrophe, so MessageFormat.format(text, "42")
   * gives "Kunne ikke indlæse beregningen med ID'et 42 korrekt.". If the text is printed without
   * MessageFormat, the apostrophe stays doubled.
   */
  public final static String EXC_LOAD_CALC_ID = "BIB-15026";
  /**
   * The text has one {0} for the invalid measures, followed directly by a period. Formatting with
   * "Sales, Cost" gives "...målinger: Sales, Cost.".
   */
  public final static String EXC_INVALID_MEASURE = "BIB-15027";
  /**
   * This text mirrors 15027 but refers to a single member. Its {0} is also followed by a period,
   * so the caller passes only the member text and no trailing punctuation.
   */
  public final static String EXC_INVALID_MEMBER = "BIB-15028";
  /**
   * Codes 15029 to 15033 cover calculated members: creating, evaluating, step validity, saving,
   * and creating the evaluator object. None of their texts takes a placeholder, so they can be
   * displayed without formatting.
   */
  public final static String EXC_CALCMEMBER_NOT_CREATED = "BIB-15029";
  public final static String EXC_CALCMEMBER_NOT_EVALUATED = "BIB-15030";
  public final static String EXC_CALCMEMBER_INVALID_STEP = "BIB-15031";
  public final static String EXC_CALCMEMBER_NOT_SAVED = "BIB-15032";
  public final static String EXC_CALCMEMBER_STEPEVALUATOR = "BIB-15033";
 
  /**
   * These six key names come in TYPE and STRING pairs for the percent, default and currency
   * formats. In the table, each TYPE key maps to NUMBER_FORMAT_TYPE_BIBEANS and each STRING key
   * maps to a pattern literal. A caller that reads one half of a pair would normally read the
   * other half under the matching key.
   */
  public final static String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
  /**
   * The percent pattern is stored as a literal string value. The bundle returns it unchanged, and
   * this class neither checks nor interprets it.
   */
  public final static String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
  public final static String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
  /**
   * The default pattern is the shortest of the three. The percent pattern adds characters to it at
   * the end, and the currency pattern adds one leading character.
   */
  public final static String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
  public final static String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
  /**
   * The currency pattern string is the default pattern with a single extra leading character.
   */
  public final static String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";

  static final Object[][] m_resources =
  {
    {EXC_METADATAMANAGER_NOT_SET,"MetadataManager-egenskab ikke sat."},
    {EXC_PERSISTENCE_NOT_SET,"En persistens-forbindelse var ikke angivet for MetadataManager."},
    {EXC_CALCSTEP_NOT_FOUND,"Kan ikke hente beregningstrinet fra det angivne MetadataManager-objekt."},
    {EXC_QUERYCONTEXT_NOT_SET,"QueryContext ikke sat."},
    {EXC_OBJECTNODE_NOT_CREATED,"Kunne ikke hente ObjectNode, der er knyttet til beregningen."},
    {EXC_XML_NOT_LOADED,"Kunne ikke hente XML fra beregnings-ObjectNode."},
    {EXC_XML_INVALID,"XML-streng var NULL eller havde nullængde."},
    {EXC_OBJECTNODE_XML_INVALID,"Kunne ikke hente ObjectNode, der er knyttet til den angivne beregnings-XML."},
    {EXC_LOOKANDFEEL_NOT_APPLIED,"Kunne ikke anvende det angivne layout."},
    {EXC_CUSTOMMEASURE_NOT_SAVED,"Den brugerdefinerede måling kunne ikke gemmes i den angivne mappe."},
    {EXC_CUSTOMMEASURE_NOT_CREATED,"En brugerdefineret måling kunne ikke oprettes til det angivne beregningstrin."},
    {EXC_FOLDER_NOT_FOUND,"Mappen kunne ikke hentes fra beregningstrinet."},
    {EXC_CALCSTEP_NOT_SET,"Kan ikke redigere en beregning, der ikke er defineret."},
    {EXC_UNEXPECTED_ERROR,"Der er opstået en uventet fejl."},
    {EXC_BAD_MEASURE_OPERAND,"Kunne ikke opdatere måloperand."},
    {EXC_BAD_TIME_DIMENSION,"Kunne ikke finde en gyldig tidsdimension."},
    {EXC_INITIALIZE_STEPVIEW_DATA,"Kunne ikke initialisere beregningspanelet med data."},
    {EXC_BAD_OPERAND,"Angivet operand er ugyldig eller kunne ikke findes."},
    {EXC_DIVIDE_BY_ZERO,"Kan ikke dividere med 0."},
    {EXC_OVERWRITE_CALCULATION,"{0} findes allerede. Vil du erstatte den?"},
    {EXC_CIRCULAR_REFERENCE,"Kan ikke gemme beregningen med navnet {0}, da dette navn p.t. bruges i selve beregningen."},
    {EXC_INVALID_NAME,"Navnet på beregningen kan ikke indeholde nogen af følgende tegn: {0}"},
    {EXC_INVALID_NAME_NULL,"Navnet på beregningen kan ikke være NULL."},
    {EXC_NO_MEASURES_AVAILABLE,"Kan ikke oprette eller redigere beregningen, da forespørgslen ikke indeholder nogen numeriske målinger. Redigér forespørgslen, så den indeholder numeriske målinger."},
    {EXC_LOAD_CALC_NAME,"Kunne ikke indlæse beregningen med navnet {0} korrekt."},
    {EXC_LOAD_CALC,"Kunne ikke indlæse beregningen korrekt."},
    {EXC_LOAD_CALC_ID,"Kunne ikke indlæse beregningen med ID''et {0} korrekt."},
    {EXC_INVALID_MEASURE,"Der blev angivet ugyldige målinger: {0}."},
    {EXC_INVALID_MEMBER,"Der blev angivet et ugyldigt medlem: {0}."},
    {EXC_CALCMEMBER_NOT_CREATED,"Der kan ikke angives et dimensionsbaseret beregnet medlem til det angivne beregningstrin."},
    {EXC_CALCMEMBER_NOT_EVALUATED,"Et dimensionsbaseret beregnet medlem kan ikke evalueres for det angivne beregningstrin."},
    {EXC_CALCMEMBER_INVALID_STEP,"Et eller flere trin er ugyldige for det beregnede medlem."},
    {EXC_CALCMEMBER_NOT_SAVED,"Et dimensionsbaseret beregnet medlem kan ikke gemmes for det angivne beregningstrin."},
    {EXC_CALCMEMBER_STEPEVALUATOR ,"Evaluator-objektet kan ikke instantieres for det beregnede medlem."},
    {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
    {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
    {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
    {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
    {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
    {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},
    {"defaultWizardTitle" ,"Guiden Beregning"},
    {"defaultCalcMemberWizardTitle", "Guiden Beregnet medlem"},
    {"btnOK" ,"OK"},
    {"btnApply" ,"Anvend"},
    {"btnCancel" ,"Annullér"},
    {"btnHelp" ,"Hjælp"},
    {"btnClose" ,"Afslut"},
    {"btnYes" ,"Ja"},
    {"btnNo" ,"Nej"},
    {"btnMultiMeas" ,"Multimåling..."},
    {"btnOptions" ,"&Valgmuligheder..."},
    {"btnBrowse" ,"&Gennemse..."},
    {"btnNext" ,"Næste"},
    {"btnBack" ,"Tilbage"},
    {"btnFinish" ,"Udfør"},

    {"tblHdrLblDimension"   ,"Dimension"},
    {"tblHdrLblDescription"   ,"Beskrivelse"},
    {"titleChooseDim"   ,"Vælg dimension"},
    {"descriptionChooseDim"   ,"Vælg den dimension, som du vil føje beregningen til."},
    {"tblHdrLblHierarchy"   ,"Hierarki"},
    {"tblHdrLblHierarchyDesc"   ,"Beskrivelse"},
    {"titleChooseHierarchy"   ,"Vælg hierarki"},
    {"descriptionChooseHierarchy"   ,"Vælg det hierarki, som du vil basere beregningen på."},
    {"tblHdrLblLevel"   ,"Niveau"},
    {"tblHdrLblLevelDesc"   ,"Beskrivelse"},
    {"titleChooseLevel"   ,"Vælg niveau"},
    {"descriptionChooseLevel"   ,"Vælg det niveau, som du vil basere beregningen på."},
    {"tblHdrLblFunction", "Funktion"},
    {"titleChooseFunction", "Vælg funktion"},
    {"descriptionChooseFunction", "Vælg den funktion, som du vil føje til det brugerdefinerede udtryk."},


    {"CALCBUILDER_WELCOMETITLE"   ,"Velkommen til guiden Beregning"},
    {"CALCBUILDER_WELCOMEINFO"   ,"Ved brug af denne funktion til opbygning kan du oprette beregninger. Når du først har oprettet en beregning, kan du bruge den som et hvilket som helst andet element, bl.a. vise den i en tabel, en krydstabulering eller et diagram."},
    {"CALCBUILDER_WELCOMESTEP1"   ,"Trin 1 - Navngiv beregningen, og vælg en beregningstype."},
    {"CALCBUILDER_WELCOMESTEP2"   ,"Trin 2 - Vælg elementer, og indtast værdier for at definere beregningen."},
    {"CALCBUILDER_WELCOMESTEP3"   ,"Trin 3 - Vælg, hvor du vil gemme beregningen."},
    {"CALCBUILDER_WELCOMESTEP4"   ,"Trin 4 - Føj beregningen til hierarkier."},

    {"CALCMEMBERBUILDER_WELCOMETITLE"   ,"Velkommen til Guiden Beregnet medlem"},
    {"CALCMEMBERBUILDER_WELCOMEINFO"   ,"Ved brug af denne funktion til opbygning kan du oprette beregnede medlemmer. Når du først har oprettet et beregnet medlem, kan du bruge det som et hvilket som helst andet element, bl.a. vise det i en tabel, en krydstabulering eller et diagram."},
    {"CALCMEMBERBUILDER_WELCOMESTEP1"   ,"Trin 1 - Vælg de dimensionsmedlemmer, der skal definere det beregnede medlem."},
    {"CALCMEMBERBUILDER_WELCOMESTEP2"   ,"Trin 2 - Angiv, hvordan værdien i det beregnede medlem skal beregnes."},
    {"CALCMEMBERBUILDER_WELCOMESTEP3"   ,"Trin 3 - Vælg, hvor du vil gemme det beregnede medlem."},

    {"CALCMEMBERBUILDER_CHOICEPANELTITLE"   ,"Angiv beregningsmetode"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT"   ,"Aggregér valgte medlemmer"},
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT"   ,"Opret brugerdefineret udtryk"},

    {"CALCMEMBERBUILDER_DIMLISTTITLE"   ,"Vælg medlemmer"},
    {"CALCMEMBERBUILDER_DIMLISTNOTE"   ,"Angiv, hvilken/hvilket {0} der skal inkluderes i det beregnede medlem, ved at vælge Medlemmer, Betingelser og Gemte valg på listen Tilgængelige og flytte dem til listen Valgte."},

    {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE"    ,"Angiv brugerdefineret udtryk"},

    {"CALCMEMBERBUILDER_CALCMEMBERTITLE"    ,"Angiv aggregeringsmetode"},

    {"CALCMEMBERBUILDER_NEWCALCNAME"   ,"CalculatedMember"},

    {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT"    ,"Angiv, hvordan værdien skal beregnes."},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE"    ,"Aggregér de valgte medlemmer automatisk"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE"    ,"Udfør udvælgelse af medlemmer igen ved start"},
    {"CALCMEMBERBUILDER_CUSTOM_MEMBER"    ,"Addér og subtrahér medlemmer"},
    {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT"    ,"Standard efter måling"},
    {"CALCMEMBERBUILDER_AGGREGATE_SUM"    ,"Sum"},
    {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE"    ,"Gennemsnit"},
    {"CALCMEMBERBUILDER_AGGREGATE_MIN"    ,"Minimum"},
    {"CALCMEMBERBUILDER_AGGREGATE_MAX"    ,"Maksimum"},
    {"CALCMEMBERBUILDER_AGGREGATE_COUNT"    ,"Antal"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT"    ,"Aggregeringsmetode:"},
    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT"    ,"Funktion:"},

    {"CALCMEMBERBUILDER_SAVECALCINFO"   ,"Indtast navne og en beskrivelse af det beregnede medlem."},
    {"CALCMEMBERBUILDER_SAVECALCWHERE"   ,"&Hvor vil du gemme dette beregnede medlem?"},



    {"CALCBUILDER_NAMETYPETITLE"   ,"Navn og type"},
    {"CALCBUILDER_NAMEWHATDIM"   ,"Hvilken dimension ønsker du at føje denne beregning til?"},
    {"CALCBUILDER_NAMEDIMNAME"   ,"Føj beregning til {0}."},
    {"CALCBUILDER_NAMEWHATCALC"   ,"&Hvilket navn vil du give denne beregning?"},
    {"CALCBUILDER_NAMEWHATCALCTYPE"   ,"Hvilken type beregning ønsker du at oprette?"},
    {"CALCBUILDER_NAMECALCTYPE"   ,"&Beregningstype:"},
    {"CALCBUILDER_NAMECALCDESC"   ,"Beskrivelse"},
    {"CALCBUILDER_NAMECALCTYPEDEFDESC" ,"Beskrivelse af valgt beregningstype."},



    {"custAggPanelTitle"    ,"Aggregat"},
    {"custAggPanelDesc"    ,"Hvilke elementer vil du bruge i det brugerdefinerede aggregat?"},
    {"custAggQueryOptions",  "Vil du køre denne forespørgsel igen, hver gang dette aggregat benyttes?"},
    {"custAggRerunQuery", "Ja, kør forespørgslen igen hver gang"},
    {"custAggUseSameList", "Nej, brug altid den samme liste"},

    {"CALCBUILDER_TMPLSHOWFORMULA"   ,"Vis formel"},
    {"CALCBUILDER_CALCULATION"   ,"Beregning"},
    {"CALCBUILDER_TMPLWANNACUSTOMIZE"   ,"Vil du tilpasse denne beregning?"},


    {"titleMultiMeasure"   ,"Beregning af multimåling"},
    {"infoMultiMeasure1"   ,"Vælg de målinger, som du vil basere beregningen på."},
    {"infoMultiMeasure2"   ,"En ny beregning oprettes på basis af hver valgt måling."},
    {"fromTitleMultiMeasure"   ,"Tilængelige målinger"},
    {"toTitleMultiMeasure"   ,"Valgte målinger"},
    {"formulaDlgTitle"  ,"Vis formel"},
    {"custAggTemplateDesc"   ,"Hvordan vil du aggregere elementerne i det brugerdefinerede aggregat?"},


    {"customCalcWizardTitle"    ,"Tilpas beregning"},
    {"customCalcTabbedTitle"    ,"Formel"},
    {"customCalcWizardLabel"    ,"Tilpas beregningen ved at vælge elementer eller funktioner ved hjælp af lommeregneren eller ved at indtaste formlen."},
    {"customCalcTabbedLabel"    ,"Tilpas beregningsformular"},
    {"CALCBUILDER_CUSTCALCLABEL"  ,"Beregningsformular:"},
    {"unknownToken"    ,"Følgende element(er) kunne ikke genkendes."},
    {"unknownTokenContinue"    ,"Vil du fortsætte?"},
    {"customizeExprInfo"    ,"Hvis du tilpasser beregningen, kan du muligvis ikke returnere til fanen {0}."},
    {"customizeExprWarning"    ,"De ændringer, som du har foretaget, er ikke kompatible med beregningen {0}. Hvis du bevarer ændringerne, kan du ikke længere redigere som {1}. Vil du beholde ændringerne?"},
    {"customizeExprWarning2"   ,"De ændringer, som du har foretaget, er ikke kompatible med beregningskabelonen. Hvis du bevarer ændringerne, kan du ikke længere redigere som en skabelon. Vil du beholde ændringerne?"},

    {"CALCBUILDER_CUSTOMCALCITEMSTITLE"   ,"Elementer"},
    {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY"  ,"Kvalificér..."},
    {"CALCBUILDER_CUSTOMCALCITEMSMEASURES"   ,"Målinger"},
    {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS"   ,"Dimensioner"},
    {"confirmCustomCalc"   ,"Alle ændringer, der er foretaget i beregningen, går tabt. Vil du fortsætte?"},

    {"qualifyTitle"        ,"Angiv de værdier for {0}, som du vil basere beregningen på, for hver af dimensionerne nedenfor."},
    {"qualifyDimColTitle"  ,"Dimension"},
    {"qualifyDimMemberTitle" ,"Basér beregning på"},


    {"CALCBUILDER_CUSTOMCALCFUNCTITLE"  ,"Funktioner"},
    {"CALCBUILDER_CALCULATORTITLE"   ,"Lommeregner"},
    {"CALCBUILDER_CALCTOOLTIPDISPLAY"    ,"Lommeregner-display"},
    {"CALCBUILDER_CALCULATORBACK"   ,"Tilbage"},
    {"CALCBUILDER_CALCTOOLTIPBACK"    ,"Backspace"},
    {"CALCBUILDER_CALCULATORCE"   ,"CE"},
    {"CALCBUILDER_CALCTOOLTIPCE"    ,"Ryd display"},
    {"CALCBUILDER_CALCULATORCLEAR"   ,"Ryd"},
    {"CALCBUILDER_CALCTOOLTIPCLEAR"    ,"Ryd lommeregner"},
    {"CALCBUILDER_CALCTOOLTIPNUMBER"    ,"Tal"},
    {"CALCBUILDER_CALCTOOLTIPCHSIGN"    ,"Skift tegn"},
    {"CALCBUILDER_CALCTOOLTIPDECIMAL"    ,"Decimaltegn"},
    {"CALCBUILDER_CALCTOOLTIPDIVIDE"    ,"Dividerer"},
    {"CALCBUILDER_CALCTOOLTIPMULTIPLY"    ,"Multiplicerer"},
    {"CALCBUILDER_CALCTOOLTIPSUBTRACT"    ,"Subtraherer"},
    {"CALCBUILDER_CALCTOOLTIPADD"    ,"Adderer"},
    {"CALCBUILDER_CALCTOOLTIPPERCENTAGE"    ,"Procent"},
    {"CALCBUILDER_CALCTOOLTIPCALCULATE"    ,"Beregn"},
    {"CALCBUILDER_CALCTOOLTIPLPAREN"    ,"Venstre parentes"},
    {"CALCBUILDER_CALCTOOLTIPRPAREN"    ,"Højre parentes"},
    {"CALCBUILDER_CALCULATORRESULT"    ,"Resultat"},
    {"CALCBUILDER_CALCULATOREXPRESSION"    ,"Udtryk"},
    {"CALCBUILDER_CALCULATOREVALERROR"    ,"Fejl ved evaluering af udtryk."},
    {"CALCBUILDER_CALCULATORDIVBYZERO"    ,"Kan ikke dividere med nul."},

    {"savePanelWizardTitle"    ,"Gem"},
    {"savePanelTabbedTitle"    ,"Generelt"},
    {"CALCBUILDER_SAVECALCINFO"   ,"Indtast navne og en beskrivelse af beregningen."},
    {"CALCBUILDER_SAVECALCNAME"   ,"&Navn:"},
    {"CALCBUILDER_SAVECALCSHORTNAME"   ,"&Kort label:"},
    {"CALCBUILDER_SAVECALCLONGNAME"   ,"&Lang label:"},
    {"CALCBUILDER_SAVECALCDESCRIPTION"   ,"&Beskrivelse:"},
    {"CALCBUILDER_SAVECALCMULTIMEAS"   ,"Bemærk: De korte og lange navne på de målinger, som beregningerne er baseret på, føjes til de korte og lange navne, som du indtaster."},
    {"CALCBUILDER_SAVECALCWHERE"   ,"&Hvor vil du gemme denne beregning?"},
    {"CALCBUILDER_SAVECALCCURQUERY"   ,"Gem kun som del af den aktuelle forespørgsel"},
    {"CALCBUILDER_SAVECALCINFOLDER"   , "Gem i:"},

    {"defaultSavedLocation"   ,"<rod>/"},
    {"rootFolder"   ,""},

    {"Advanced Arithmetic"   ,"Avanceret aritmetik"},
    {"Basic Arithmetic"   ,"Grundlæggende aritmetik"},
    {"Custom"   ,"Brugerdefineret"},
    {"Financial"   ,"Økonomi"},
    {"Prior/Future Comparison"   ,"Tidligere/Fremtidig sammenligning"},
    {"Time Frame"   ,"Tidsramme"},

    {"MeasureLbl"    ,"&Måling:"},
    {"MovingInclPreviousLbl"    ,"Inkludér &forrige"},
    {"fiscalYearLbl"    ,"Regnskabsår"},
    {"calendarYearLbl"    ,"Kalenderår"},
    {"baseMeasureLbl"    ,"Basismåling:"},
    {"targetMeasureLbl"    ,"Målmåling:"},
    {"TimeOver"    ,"&Over:"},
    {"TimeIn"    ,"&I:"},
    {"OverTimeIn" ,"&Over tid i:"},


    {"LagTitle"   ,"Hvilken måling vil du beregne den tidligere værdi for?"},
    {"LagTimePanel"    ,"Returnér tidligere værdier:"},
    {"LagPeriodTitle"   ,"F&ra:"},
    {"LagYearAgoLbl"    ,"År &siden"},
    {"LagPeriodAgoLbl"    ,"&Periode siden"},

    {"LagPercentTitle"   , "Hvilken måling vil du beregne procentforskel for?"},
    {"LagPercentTimePanel"    , "Beregn procentforskel baseret på værdier:"},
    {"LagPercentPeriodTitle"    , "F&ra:"},
    {"LagPercentYearAgoLbl"    ,"År &siden"},
    {"LagPercentPeriodAgoLbl"    ,"&Periode siden"},

    {"LagDifferenceTitle"   ,"Hvilken måling vil du beregne forskel for?"},
    {"LagDifferenceTimePanel"   ,"Beregn forskel baseret på værdier:"},
    {"LagDifferencePeriodTitle" ,"F&ra:"},
    {"LagDifferenceYearAgoLbl"  ,"År &siden"},
    {"LagDifferencePeriodAgoLbl"  ,"&Periode siden"},

    {"LeadTitle"  ,"Hvilken måling vil du beregne fremtidig værdi for?"},
    {"LeadTimePanel"   , "Returnér værdier:"},
    {"LeadPeriodTitle"  ,"F&ra:"},
    {"LeadYearAheadLbl"  ,"Næste &år"},
    {"LeadPeriodAheadLbl"  ,"Næste &periode"},


    {"LagLevelTitle"   ,"Hvilken måling vil du beregne den tidligere værdi for?"},
    {"LagLevelTimePanel"    ,"Returnér tidligere værdier:"},
    {"LagLevelPeriodTitle"   ,"&Gå tilbage med:"},
    {"LagLevelYearAgoLbl"    ,"År &siden"},
    {"LagLevelPeriodAgoLbl"    ,"&Periode siden"},

    {"LagPercentLevelTitle"   , "Hvilken måling vil du beregne procentforskel for?"},
    {"LagPercentLevelTimePanel"    , "Beregn procentforskel baseret på værdier:"},
    {"LagPercentLevelPeriodTitle"    , "&Gå tilbage med:"},
    {"LagPercentLevelYearAgoLbl"    ,"År &siden"},
    {"LagPercentLevelPeriodAgoLbl"    ,"&Periode siden"},

    {"LagDifferenceLevelTitle"   ,"Hvilken måling vil du beregne forskel for?"},
    {"LagDifferenceLevelTimePanel"   ,"Beregn forskel baseret på værdier:"},
    {"LagDifferenceLevelPeriodTitle"   ,"&Gå tilbage med:"},
    {"LagDifferenceLevelYearAgoLbl"   ,"År &siden"},
    {"LagDifferenceLevelPeriodAgoLbl"   ,"&Periode siden"},

    {"LeadLevelTitle"  ,"Hvilken måling vil du beregne fremtidig værdi for?"},
    {"LeadLevelTimePanel"   , "Returnér værdier:"},
    {"LeadLevelPeriodTitle"  ,"&Gå fremad med:"},
    {"LeadLevelYearAgoLbl"  ,"År &siden"},
    {"LeadLevelPeriodAheadLbl"  ,"Næste &periode"},

    {"yearToDateTitle"   ,"Hvilken måling vil du beregne værdier for?"},
    {"yearToDateTimePanel"    ,"Beregn år til dato-værdier:"},
    {"yearToDatePeriodTitle"    ,"Vil du beregne værdier på basis af regnskabsåret eller kalenderåret?"},

    {"yearToGoBaseMeasTitle"   ,"Hvilken måling vil du beregne Resterende år for?"},
    {"yearToGoTargetMeasTitle"   ,"Hvilken måling indeholder målingsværdierne for denne måling?"},
    {"yearToGoPeriodTitle"    ,"Vil du beregne værdier på basis af regnskabsåret eller kalenderåret?"},

    {"PeriodToDateTitle"   ,"Hvilken måling vil du beregne værdier for?"},
    {"PeriodToDateTimePanel"    ,"Beregn periode til dato-værdier:"},
    {"PeriodToDateLevel"   ,"&På niveau:"},

    {"MovingAvgTitle"   ,"Hvilken måling vil du beregne det glidende gennemsnit for?"},
    {"MovingAvgTimePanel"    ,"Beregn glidende gennemsnit på basis af værdier:"},
    {"MovingAvgPeriodTitle"   ,"Hvor mange tidsperioder vil du inkludere i det glidende gennemsnit?"},

    {"MovingMinTitle"   ,"Hvilken måling vil du beregne det glidende minimum for?"},
    {"MovingMinTimePanel"    ,"Beregn glidende minimum på basis af værdier:"},
    {"MovingMinPeriodTitle"   ,"Hvor mange tidsperioder vil du inkludere i det glidende minimum?"},

    {"MovingMaxTitle"   ,"Hvilken måling vil du beregne det glidende maksimum for?"},
    {"MovingMaxTimePanel"    ,"Beregn glidende maksimum på basis af værdier:"},
    {"MovingMaxPeriodTitle"   ,"Hvor mange tidsperioder vil du inkludere i det glidende maksimum?"},

    {"MovingTotalTitle"   ,"Hvilken måling vil du beregne den glidende total for?"},
    {"MovingTotalTimePanel"    ,"Beregn glidende total på basis af værdier:"},
    {"MovingTotalPeriodTitle"   ,"Hvor mange tidsperioder ønsker du at inkludere i den glidende total?"},

    {"cumulativeTotalTitle"   ,"Hvilken måling ønsker du at beregne den kumulative total for?"},
    {"cumTotalDimension"   , "&Over:"},
    {"cumTotalOverTimeIn","&Over tid i:"},
    {"cumTotalHierarchy"   , "&I:"},
    {"cumTotalLevel"   ,"V&ed:"},
    {"cumTotalStartDimMember"   ,"&Starter ved:"},
    {"cumTotalWithinLevel"   ,"Ni&veau:"},
    {"cumTotalWithin"   ,"Inden for:"},
    {"cumTotalWithinParent"   ,"&Overordnet"},
    {"cumTotalWithinTotal"   ,"Tota&l"},
    {"cumTotalMeasure"   ,"A&kkumulér:"},


    {"AdditionLeftOp"   ,"T&ilføj:"},
    {"AdditionRightOp"  ,"&Til:"},
    {"SubtractionLeftOp"  ,"&Værdi:"},
    {"SubtractionRightOp"    ,"&Minus:"},
    {"MultiplicationLeftOp"   ,"&Multiplicér:"},
    {"MultiplicationRightOp"    ,"Me&d:"},
    {"DivisionLeftOp"   ,"&Dividér:"},
    {"DivisionRightOp"    ,"Me&d:"},
    {"RatioLeftOp"   ,"&Nøgletal for:"},
    {"RatioRightOp"    ,"&Til:"},

    {"cumulativeTotalShortDesc",   "Kumulativ total"},
    {"cumulativeTotalMediumDesc",   "Kumulativ total"},
    {"cumulativeTotalLongDesc",   "Returnerer den kumulative total af målingsdata over tidsperioder på hvert niveau."},

    {"indexMeasure",   "Inde&ks:"},
    {"indexDimension",   "&For:"},
    {"indexHierarchy",   "&I:"},
    {"indexTimeStartAt",   "Starter på tids&punkt for:"},
    {"indexTimeStartAtMany",   "Starte&r ved:"},
    {"indexBaseDimMemberTitle",   "Bas&eret på {0} for:"},
    {"indexBaseDimMemberDefTitle",   "Bas&eret på:"},
    {"indexBaseDimMemberFor",   "Fo&r:"},

    {"PercentMarkupLeftOp"    ,"&Procentstigning på:"},
    {"PercentMarkupRightOp"   ,"F&ra:"},
    {"PercentVarianceLeftOp"  ,"Bas&ismåling:"},
    {"PercentVarianceRightOp" ,"&Målmåling:"},

    {"rankDimension"   ,"&Prioritering:"},
    {"rankHierarchy" ,"&I:"},
    {"rankLevel" ,"V&ed:"},
    {"rankMeasure" ,"Bas&eret på:"},
    {"rankOrder"  ,"&Rækkefølge:"},
    {"rankWithin" ,"Inden for:"},
    {"rankWithinLevel" ,"Ni&veau"},
    {"rankWithinParent" ,"&Overordnet"},
    {"rankWithinTotal" ,"Tota&l"},
    {"rankAscending"  ,"Laveste til højeste"},
    {"rankDescending" ,"Højeste til laveste"},

    {"shareMeasName" ,"De&l af:"},
    {"shareDimension" ,"F&or:"},
    {"shareDimensionMember" ,"F&or:"},
    {"shareHierarchy" ,"&I:"},
    {"shareRelativeTo" ,"Som en procent af:"},
    {"shareTotal" ,"&Total"},
    {"shareParent" ,"&Overordnet"},
    {"shareLevel" ,"Ni&veau:"},
    {"shareMember" ,"&Medlem:"},

    {"VarianceLeftOp"  ,"Bas&ismåling:"},
    {"VarianceRightOp" ,"&Målmåling:"},

    {"allLevels"   , "Alle niveauer"},
    {"listHierarchy"   , "Vis"},

    {"CustomShortDesc"   ,"Brugerdefineret"},
    {"CustomMediumDesc"   ,"Brugerdefineret"},
    {"CustomLongDesc"   ,"Opretter en beregning fra bunden ved at vælge elementer og funktioner eller ved at indtaste formlen."},

    {"LagShortDesc"  ,"Tidligere værdi"},
    {"LagMediumDesc"  ,"Tidligere værdi"},
    {"LagLongDesc"   ,"Returnerer en målingsværdi fra en tidligere tidsperiode."},

    {"LagDifferenceShortDesc"     ,"Forskel i forhold til tidligere periode"},
    {"LagDifferenceMediumDesc"    ,"Forskel i forhold til tidligere periode"},
    {"LagDifferenceLongDesc"      ,"Returnerer forskellen mellem den aktuelle værdi af en måling og værdien af den pågældende måling fra en tidligere periode."},

    {"LagPercentShortDesc"   ,"Procentforskel i forhold til tidligere periode"},
    {"LagPercentMediumDesc"   ,"Procentforskel i forhold til tidligere periode"},
    {"LagPercentLongDesc"   ,"Returnerer den procentvise forskel mellem den aktuelle værdi af en måling og værdien af den pågældende måling fra en tidligere periode."},

    {"LeadShortDesc"   ,"Fremtidig værdi"},
    {"LeadMediumDesc"   ,"Fremtidig værdi"},
    {"LeadLongDesc"   ,"Returnerer værdien af et element for en fremtidig tidsperiode."},


    {"LagLevelShortDesc"   ,"Tidligere værdi"},
    {"LagLevelMediumDesc"   ,"Tidligere værdi"},
    {"LagLevelLongDesc"   ,"Returnerer en målingsværdi fra en tidligere tidsperiode."},

    {"LagDifferenceLevelShortDesc"      ,"Forskel i forhold til tidligere periode"},
    {"LagDifferenceLevelMediumDesc"     ,"Forskel i forhold til tidligere periode"},
    {"LagDifferenceLevelLongDesc"       ,"Returnerer forskellen mellem den aktuelle værdi af en måling og værdien af den pågældende måling fra en tidligere periode."},

    {"LagPercentLevelShortDesc"   ,"Procentforskel i forhold til tidligere periode"},
    {"LagPercentLevelMediumDesc"  ,"Procentforskel i forhold til tidligere periode"},
    {"LagPercentLevelLongDesc"    ,"Returnerer den procentvise forskel mellem den aktuelle værdi af en måling og værdien af den pågældende måling fra en tidligere periode."},

    {"LeadLevelShortDesc"   ,"Fremtidig værdi"},
    {"LeadLevelMediumDesc"   ,"Fremtidig værdi"},
    {"LeadLevelLongDesc"   ,"Returnerer værdien af et element for en fremtidig tidsperiode."},

    {"PeriodToDateShortDesc"  ,"Periode til dato"},
    {"PeriodToDateMediumDesc"  ,"Periode til dato"},
    {"PeriodToDateLongDesc"   ,"Summerer målingsdata over flere tidsperioder for at oprette kumulative målingsdata."},

    {"YearToDateShortDesc"   ,"År til dato"},
    {"YearToDateMediumDesc"   ,"År til dato"},
    {"YearToDateLongDesc"   ,"Summerer målingsdata over flere tidsperioder for at oprette kumulative målingsdata."},

    {"YearToGoShortDesc"   ,"Resterende år"},
    {"YearToGoMediumDesc"   ,"Resterende år"},
    {"YearToGoLongDesc"   ,"Beregner forskellen mellem den aktuelle år til dato-værdi og målet for året."},

    {"MovingAverageShortDesc"   ,"Glidende gennemsnit"},
    {"MovingAverageMediumDesc"   ,"Glidende gennemsnit"},
    {"MovingAverageLongDesc"   ,"Returnerer gennemsnittet for en måling over glidende tidsperioder."},

    {"MovingMinimumShortDesc"   ,"Glidende minimum"},
    {"MovingMinimumMediumDesc"   ,"Glidende minimum"},
    {"MovingMinimumLongDesc"   ,"Returnerer minimum for en måling over glidende tidsperioder."},

    {"MovingMaximumShortDesc"   ,"Glidende maksimum"},
    {"MovingMaximumMediumDesc"   ,"Glidende maksimum"},
    {"MovingMaximumLongDesc"   ,"Returnerer maksimum for en måling over glidende tidsperioder."},

    {"MovingTotalShortDesc"   ,"Glidende total"},
    {"MovingTotalMediumDesc"   ,"Glidende total"},
    {"MovingTotalLongDesc"   ,"Returnerer totalen for en måling over glidende tidsperioder."},

    {"timeCalcPeriods" , "Perioder"},
    {"timeCalcPeriodsAgo" , "Perioder siden"},
    {"timeCalcPeriodsAhead" , "Perioder frem"},
    {"timeCalcDay" , "Dag"},
    {"timeCalcWeek" , "Uge"},
    {"timeCalcMonth" , "Måned"},
    {"timeCalcQuarter" , "Kvartal"},
    {"timeCalcYear" , "År"},


    {"Addition" ,"+"},
    {"AdditionShortDesc"  ,"Addition"},
    {"AdditionMediumDesc"  ,"Addition"},
    {"AdditionLongDesc"   ,"Adderer to målinger eller en måling og et tal."},

    {"Division" ,"/"},
    {"DivisionShortDesc"  ,"Division"},
    {"DivisionMediumDesc"  ,"Division"},
    {"DivisionLongDesc"   ,"Dividerer enten to målinger eller en måling og et tal."},

    {"Multiplication" ,"*"},
    {"MultiplicationShortDesc"  ,"Multiplikation"},
    {"MultiplicationMediumDesc"  ,"Multiplikation"},
    {"MultiplicationLongDesc"   ,"Multiplicerer enten to målinger eller en måling og et tal."},

    {"Subtraction" ,"-"},
    {"SubtractionShortDesc"  ,"Subtraktion"},
    {"SubtractionMediumDesc"  ,"Subtraktion"},
    {"SubtractionLongDesc"   ,"Subtraherer enten to målinger eller en måling og et tal."},

    {"RatioShortDesc" ,"Nøgletal"},
    {"RatioMediumDesc" ,"Nøgletal"},
    {"RatioLongDesc" ,"Dividerer en måling med en anden."},

    {"DifferenceShortDesc" ,"Forskel"},
    {"DifferenceMediumDesc" ,"Forskel"},
    {"DifferenceLongDesc" ,"Beregner forskellen mellem to elementer."},

    {"IndexShortDesc" ,"Indeks"},
    {"IndexMediumDesc" ,"Indeks"},
    {"IndexLongDesc" ,"Returnerer nøgletallet for en målingsværdi som en procentdel af en basislinjeværdi for den pågældende måling."},

    {"PercentDiffShortDesc" ,"Procentforskel"},
    {"PercentDiffMediumDesc" ,"Procentforskel"},
    {"PercentDiffLongDesc" ,"Beregner procentforskellen mellem to elementer."},

    {"PercentMarkupShortDesc" ,"Procentstigning"},
    {"PercentMarkupMediumDesc" ,"Procentstigning"},
    {"PercentMarkupLongDesc" ,"Returnerer den procentvise stigning mellem to målinger."},

    {"PercentVarianceShortDesc" ,"Procentvarians"},
    {"PercentVarianceMediumDesc" ,"Procentvarians"},
    {"PercentVarianceLongDesc" ,"Returnerer den procentvise forskel mellem to målinger."},

    {"RankShortDesc" ,"Prioritering"},
    {"RankMediumDesc" ,"Prioritering"},
    {"RankLongDesc" ,"Returnerer den numeriske prioriteringsværdi for hvert dimensionsmedlem baseret på værdien af den angivne måling."},

    {"ShareShortDesc" ,"Andel"},
    {"ShareMediumDesc" ,"Andel"},
    {"ShareLongDesc" ,"Returnerer nøgletallet for en målingsværdi til den samme målingsværdi for et andet dimensionsmedlem eller niveau."},

    {"VarianceShortDesc" ,"Afvigelse"},
    {"VarianceMediumDesc" ,"Afvigelse"},
    {"VarianceLongDesc" ,"Returnerer forskellen mellem to målinger."},

    {"NPVShortDesc" ,"Nuværende nettoværdi"},
    {"NPVMediumDesc" ,"Nuværende nettoværdi"},
    {"NPVLongDesc" ,"Beregner den nuværende nettoværdi for en serie likviditetsværdier.\n\nUnderstøttes ikke p.t."},

    {"IRRShortDesc" ,"Intern afkastningsgrad"},
    {"IRRMediumDesc" ,"Intern afkastningsgrad"},
    {"IRRLongDesc" ,"Beregner den interne afkastningsgrad, der er tilknyttet til en serie likviditetsværdier.\n\nUnderstøttes ikke p.t."},

    {"DeprDeclShortDesc" ,"Degressiv afskrivning"},
    {"DeprDeclMediumDesc" ,"Degressiv afskrivning"},
    {"DeprDeclLongDesc" ,"Beregner afskrivningsudgifterne for en serie aktiver ved hjælp af degressiv afskrivning.\n\nUnderstøttes ikke p.t."},

    {"DeprStShortDesc" ,"Lineær afskrivning"},
    {"DeprStMediumDesc" ,"Lineær afskrivning"},
    {"DeprStLongDesc" ,"Beregner afskrivningsudgifterne for en serie aktiver ved hjælp af lineær afskrivning.\n\nUnderstøttes ikke p.t.."},

    {"DeprCombShortDesc" ,"Afskrivningskombination"},
    {"DeprCombMediumDesc" ,"Afskrivningskombination"},
    {"DeprCombLongDesc" ,"Beregner afskrivningsudgifterne for en serie aktiver ved hjælp af en kombination af degressiv afskrivning og lineær afskrivning.\n\nUnderstøttes ikke p.t.."},

    {"DeprSoydShortDesc" ,"Soyd-afskrivning"},
    {"DeprSoydMediumDesc" ,"Soyd-afskrivning"},
    {"DeprSoydLongDesc" ,"Beregner afskrivningsudgifterne for en serie aktiver ved hjælp af Sum Of Years Digits-metoden.\n\nUnderstøttes ikke p.t.."},

    {"GrowthRateShortDesc" ,"Vækstrate"},
    {"GrowthRateMediumDesc" ,"Vækstrate"},
    {"GrowthRateLongDesc" ,"Returnerer den sammensatte vækstrate over tid.\n\nUnderstøttes ikke p.t.."},

    {"AggregateShortDesc" ,"Brugerdefineret aggregat"},
    {"AggregateMediumDesc" ,"Brugerdefineret aggregat"},
    {"AggregateLongDesc" ,"Opretter et brugerdefineret aggregattrin."},

    {"TotalShortDesc"   ,"Total" },
    {"TotalMediumDesc"   ,"Total" },
    {"TotalLongDesc"   ,"Total af alle værdier i et udtryk." },

    {"AverageShortDesc"   ,"Gennemsnit" },
    {"AverageMediumDesc"   ,"Gennemsnit" },
    {"AverageLongDesc"   ,"Gennemsnit af alle værdier i et udtryk" },

    {"MinimumShortDesc"   ,"Minimum" },
    {"MinimumMediumDesc"   ,"Minimum" },
    {"MinimumLongDesc"   ,"Mindre værdi for udtrykkene." },

    {"MaximumShortDesc"   ,"Maksimum" },
    {"MaximumMediumDesc"   ,"Maksimum" },
    {"MaximumLongDesc"   ,"Større værdi for udtrykkene." },

    {"CountShortDesc"   ,"Antal" },
    {"CountMediumDesc"   ,"Antal" },
    {"CountLongDesc"   ,"Antallet af værdier for et udtryk." },

    {"PercentOfTotalShortDesc"   ,"Procentdel af total" },
    {"PercentOfTotalMediumDesc"   ,"Procentdel af total" },
    {"PercentOfTotalLongDesc"   ,"Beregner procentdelen for hver værdi i udtrykket." },
  };

  /**
   * The annotation makes the compiler check that this method really overrides
   * ListResourceBundle.getContents. If the signature drifted, compilation would fail instead of
   * leaving the library with an empty bundle.
   */
  @Override
  public Object[][] getContents()
  {
    // The method returns the shared static array itself, with no copy. Every caller and every call
    // therefore gets the same outer array and the same row arrays. A change made to a row through
    // the returned reference is a change to m_resources itself.
    return m_resources;
  }
}
