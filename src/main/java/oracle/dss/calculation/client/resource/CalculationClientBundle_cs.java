/*
 * Supplies Czech text for the calculation client: error messages keyed by BIB-150xx codes,
 * number-format settings, and the labels, titles, hints and calculation-type descriptions shown by
 * the calculation and calculated-member wizards and their panels. The public constants name the
 * keys for the errors and number formats, so callers can look those up without spelling the
 * strings. Every other key is a plain string literal that appears only in the table. The single
 * static two-column table reaches the standard ResourceBundle machinery through getContents, which
 * ListResourceBundle calls to build its key lookup on first use. The class keeps no other state
 * and needs no particular order of calls.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * The resource bundle for Czech.
 */
public class CalculationClientBundle_cs extends ListResourceBundle
{
  /**
   * Names of number-format kinds. Of the three, only NUMBER_FORMAT_TYPE_BIBEANS is placed in the
   * table below, as the value of all three *_NUMBER_FORMAT_TYPE rows, so looking up any of those
   * keys returns "BIBeans" rather than "OEO" or "Oracle".
   */
  public static final String NUMBER_FORMAT_TYPE_OEO = "OEO";
  public static final String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
  /**
   * The table rows refer to this constant instead of repeating its literal. Changing it here
   * therefore changes the value returned for the percent, default and currency type keys together.
   * The pattern strings paired with those keys are neither altered nor checked by this class.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";

  /**
   * Shared leading text of every error key below. Each EXC_ constant spells out its full code as
   * its own literal instead of concatenating this prefix, so changing this value alone changes
   * none of the keys.
   */
  public final static String BIB_EXCEPTION = "BIB-";
  /**
   * Error keys run consecutively from BIB-15000 to BIB-15033, 34 in all, and each has exactly one
   * row in the table, in the same order as declared here. A new error needs both a constant with
   * an unused code, such as BIB-15034, and a matching table row. A constant without a row makes
   * getString throw MissingResourceException unless a parent bundle found by getBundle supplies
   * that key.
   */
  public final static String EXC_METADATAMANAGER_NOT_SET = "BIB-15000";
  /**
   * These are static final Strings initialized with literals, so they are compile-time constants.
   * Other classes that use them get the literal copied in when they are compiled, and a changed
   * code here reaches those classes only after they are recompiled too.
   */
  public final static String EXC_PERSISTENCE_NOT_SET = "BIB-15001";
  /**
   * None of the messages for BIB-15000 through BIB-15018 contains a placeholder. getString
   * therefore returns ready-to-show text, and passing it through java.text.MessageFormat with any
   * arguments leaves it unchanged.
   */
  public final static String EXC_CALCSTEP_NOT_FOUND = "BIB-15002";
  public final static String EXC_QUERYCONTEXT_NOT_SET = "BIB-15003";
  public final static String EXC_OBJECTNODE_NOT_CREATED = "BIB-15004";
  /**
   * BIB-15005, BIB-15006 and BIB-15007 are three separate keys for failures around calculation
   * XML: reading the XML out of a node, a null or zero-length XML string, and obtaining a node for
   * given XML. Each key returns only its own text.
   */
  public final static String EXC_XML_NOT_LOADED = "BIB-15005";
  public final static String EXC_XML_INVALID = "BIB-15006";
  public final static String EXC_OBJECTNODE_XML_INVALID = "BIB-15007";
  public final static String EXC_LOOKANDFEEL_NOT_APPLIED = "BIB-15008";
  /**
   * BIB-15009 and BIB-15010 both concern a custom measure, one for saving it into a folder and one
   * for creating it from a calculation step. They are distinct keys, so whoever raises the error
   * picks the text by choosing the key.
   */
  public final static String EXC_CUSTOMMEASURE_NOT_SAVED = "BIB-15009";
  public final static String EXC_CUSTOMMEASURE_NOT_CREATED = "BIB-15010";
  public final static String EXC_FOLDER_NOT_FOUND = "BIB-15011";
  public final static String EXC_CALCSTEP_NOT_SET = "BIB-15012";
  /**
   * BIB-15013 carries the generic unexpected-error text. Because it has no placeholder, any detail
   * about the cause has to be reported apart from this message.
   */
  public final static String EXC_UNEXPECTED_ERROR = "BIB-15013";
  public final static String EXC_BAD_MEASURE_OPERAND = "BIB-15014";
  public final static String EXC_BAD_TIME_DIMENSION = "BIB-15015";
  public final static String EXC_INITIALIZE_STEPVIEW_DATA = "BIB-15016";
  public final static String EXC_BAD_OPERAND = "BIB-15017";
  /**
   * The message has no placeholder. A separate literal key, CALCBUILDER_CALCULATORDIVBYZERO, holds
   * similar calculator text. The two rows are independent, so editing one leaves the other
   * unchanged.
   */
  public final static String EXC_DIVIDE_BY_ZERO = "BIB-15018";
  /**
   * First of the keys whose message holds a placeholder. Here {0} stands for the name that already
   * exists, followed by a question about replacing it. Traced through MessageFormat.format with
   * the argument "Sales", the result is "Sales již existuje. Chcete jej zaměnit?".
   */
  public final static String EXC_OVERWRITE_CALCULATION = "BIB-15019";
  /**
   * The message places {0}, the calculation name, in the middle of the sentence. A caller that
   * uses getString alone, without MessageFormat, shows the literal "{0}" to the user.
   */
  public final static String EXC_CIRCULAR_REFERENCE = "BIB-15020";
  /**
   * {0} sits at the very end, after the colon, and is filled with the forbidden characters as one
   * argument. With the argument "/:" the text ends in "znaků: /:". Braces or quotes inside an
   * argument are inserted as they are, because MessageFormat parses only the pattern and not the
   * arguments.
   */
  public final static String EXC_INVALID_NAME = "BIB-15021";
  /**
   * Unlike BIB-15021, this message takes no argument. It covers the empty-name case, so the two
   * keys split invalid names into empty and containing bad characters.
   */
  public final static String EXC_INVALID_NAME_NULL = "BIB-15022";
  /**
   * The only error text that also tells the user what to change: the query has to contain numeric
   * measures. It has no placeholder.
   */
  public final static String EXC_NO_MEASURES_AVAILABLE = "BIB-15023";
  /**
   * BIB-15024, BIB-15025 and BIB-15026 report the same load failure with a name, with nothing, or
   * with an ID. A caller chooses the key by what identifier it has, and passes that identifier as
   * {0} for the first and third.
   */
  public final static String EXC_LOAD_CALC_NAME = "BIB-15024";
  public final static String EXC_LOAD_CALC = "BIB-15025";
  /**
   * With MessageFormat and the String argument "42", the text becomes "Nelze správně načíst
   * výpočet s ID 42.". A Number argument is formatted with grouping for the formatter's locale
   * instead, so 12345 may not appear as plain digits, while a String argument is inserted
   * unchanged.
   */
  public final static String EXC_LOAD_CALC_ID = "BIB-15026";

  /**
   * {0} is followed by a period in the pattern. An argument that itself ends in a period therefore
   * produces two periods in a row.
   */
  public final static String EXC_INVALID_MEASURE = "BIB-15027";

  /**
   * Same shape as BIB-15027 but singular: one placeholder for the member, closed by a period.
   */
  public final static String EXC_INVALID_MEMBER = "BIB-15028";
  /**
   * BIB-15029 through BIB-15033 belong to calculated dimension members: creating, evaluating, step
   * validity, saving and building an evaluator. None of their messages contain a placeholder.
   */
  public final static String EXC_CALCMEMBER_NOT_CREATED = "BIB-15029";
  public final static String EXC_CALCMEMBER_NOT_EVALUATED = "BIB-15030";
  public final static String EXC_CALCMEMBER_INVALID_STEP = "BIB-15031";
  public final static String EXC_CALCMEMBER_NOT_SAVED = "BIB-15032";
  public final static String EXC_CALCMEMBER_STEPEVALUATOR = "BIB-15033";

  //
  // Number Formats
  //
  public static final String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
  /**
   * Keys for number-format settings. Each kind (percent, default and currency) has a TYPE key,
   * whose row holds a format-kind name, and a STRING key, whose row holds pattern text. The
   * patterns are stored verbatim, and this class neither parses nor validates them.
   */
  public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
  /**
   * The syntax of a pattern is identified only by the matching TYPE row. Reading a STRING key
   * alone gives the pattern text without its kind, so the two rows are read as a pair.
   */
  public static final String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
  public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
  public static final String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
  public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";

  /**
   * Two-column table of key and value rows. Error and number-format rows use the constants above
   * as keys. All other keys are literals that callers must match exactly, case included. Every
   * value is a String, so getString works for each key. ListResourceBundle throws
   * NullPointerException for a null key or value when it builds its lookup. In a pattern used with
   * MessageFormat, a literal single quote must be written twice. The "\n\n" sequences put line
   * breaks into several long descriptions. The trailing comma in the rootFolder row is legal Java
   * and adds no element.
   */
  static final Object[][] m_resources = {
      //
      // Errors
      //
      {EXC_METADATAMANAGER_NOT_SET, "Vlastnost MetadataManager není nastavena."},
      {EXC_PERSISTENCE_NOT_SET, "Trvalé připojení pro MetadataManager nebylo zadáno."},
      {EXC_CALCSTEP_NOT_FOUND, "Nelze načíst krok výpočtu ze specifikovaného objektu MetadataManager."},
      {EXC_QUERYCONTEXT_NOT_SET, "Není nastaven QueryContext."},
      {EXC_OBJECTNODE_NOT_CREATED, "Nebylo možné načíst ObjectNode přidružený k výpočtu."},
      {EXC_XML_NOT_LOADED, "Nebylo možné načíst XML z výpočetního ObjectNode."},
      {EXC_XML_INVALID, "Řetězec XML měl hodnotu null nebo měl nulovou délku."},
      {EXC_OBJECTNODE_XML_INVALID, "Nebylo možné načíst ObjectNode přidružený ke specifikovanému výpočetnímu XML."},
      {EXC_LOOKANDFEEL_NOT_APPLIED, "Nebylo možné použít specifikovaný vzhled a úpravu."},
      {EXC_CUSTOMMEASURE_NOT_SAVED,"Uživatelský ukazatel nemohl být uložen do specifikované složky."},
      {EXC_CUSTOMMEASURE_NOT_CREATED,"Uživatelský ukazatel nemohl být vytvořen pro specifikovaný krok výpočtu."},
      {EXC_FOLDER_NOT_FOUND, "Nebylo možné načíst složku z kroku výpočtu."},
      {EXC_CALCSTEP_NOT_SET, "Nelze upravit výpočet, který nebyl definován."},
      {EXC_UNEXPECTED_ERROR, "Vyskytla se neočekávaná chyba."},
      {EXC_BAD_MEASURE_OPERAND, "Nebylo možné aktualizovat operand ukazatele."},
      {EXC_BAD_TIME_DIMENSION, "Nebylo možné najít platnou dimenzi času."},
      {EXC_INITIALIZE_STEPVIEW_DATA,"Nebylo možné inicializovat panel výpočtu s daty."},
      {EXC_BAD_OPERAND, "Zadaný operand je neplatný nebo jej nelze nalézt."},
      {EXC_DIVIDE_BY_ZERO, "Nelze dělit 0."},
      {EXC_OVERWRITE_CALCULATION, "{0} již existuje. Chcete jej zaměnit?"},
      {EXC_CIRCULAR_REFERENCE, "Výpočet s názvem {0} nelze uložit, protože tento název je používán výpočtem samotným."},
      {EXC_INVALID_NAME, "Název výpočtu nemůže obsahovat žádný z následujících znaků: {0}"},
      {EXC_INVALID_NAME_NULL, "Název výpočtu nemůže být prázdný."},
      {EXC_NO_MEASURES_AVAILABLE, "Výpočet nelze vytvořit ani upravit, protože dotaz obsahuje nenumerické ukazatele. Změňte dotaz tak, aby obsahoval numerické ukazatele."},
      {EXC_LOAD_CALC_NAME, "Nelze správně načíst výpočet s názvem {0}."},
      {EXC_LOAD_CALC, "Nelze správně načíst výpočet."},
      {EXC_LOAD_CALC_ID, "Nelze správně načíst výpočet s ID {0}."},

      {EXC_INVALID_MEASURE, "Byly zadány neplatné ukazatele: {0}."},

      {EXC_INVALID_MEMBER, "Byl zadán neplatný člen: {0}."},
      {EXC_CALCMEMBER_NOT_CREATED, "Pro zadaný krok výpočtu nelze vytvořit vypočtený prvek dimenze."},
      {EXC_CALCMEMBER_NOT_EVALUATED, "Pro zadaný krok výpočtu nelze vyhodnotit vypočtený prvek dimenze"},
      {EXC_CALCMEMBER_INVALID_STEP, "Nejméně jeden krok je pro vypočtený prvek neplatný."},
      {EXC_CALCMEMBER_NOT_SAVED, "Pro zadaný krok výpočtu nelze uložit vypočtený prvek dimenze."},
      {EXC_CALCMEMBER_STEPEVALUATOR, "Pro vypočtený prvek nelze vytvořit instanci objektu Evaluator."},

      //
      // Number Formats
      //
      {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
      {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
      {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
      {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},
      {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
      {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},

      //
      // Default Wizard Titles
      //
      {"defaultWizardTitle","Průvodce výpočty"},
      {"defaultCalcMemberWizardTitle","Průvodce tvorbou vypočteného prvku"},

      //
      // Labels (OK, Cancel)
      //
      {"btnOK", "OK"},
      {"btnApply", "Použít"},
      {"btnCancel", "Zrušit"},
      {"btnHelp", "Nápověda"},
      {"btnClose", "Zavřít"},
      {"btnYes", "Ano"},
      {"btnNo", "Ne"},
      {"btnMultiMeas", "Vícenásobný ukazatel..."},
      {"btnOptions", "Vo&lby..."},

      //
      // Labels (Browse)
      //
      {"btnBrowse", "P&rocházet..."},

      //
      // Labels (Back, Next)
      //
      {"btnNext", "Další"},
      {"btnBack", "Zpět"},
      {"btnFinish", "Dokončit"},

      //
      // Labels (Choose Dim)
      //
      {"tblHdrLblDimension","Dimenze"},
      {"tblHdrLblDescription","Popis"},
      {"titleChooseDim","Vybrat dimenzi"},
      {"descriptionChooseDim","Vyberte dimenzi, do které chcete přidat váš výpočet."},

      //
      // Labels (Hierarchy)
      //
      {"tblHdrLblHierarchy","Hierarchie"},
      {"tblHdrLblHierarchyDesc","Popis"},
      {"titleChooseHierarchy","Vybrat hierarchii"},
      {"descriptionChooseHierarchy","Vyberte hierarchii, na které chcete založit váš výpočet."},

      //
      // Labels (Level)
      //
      {"tblHdrLblLevel","Úroveň"},
      {"tblHdrLblLevelDesc","Popis"},
      {"titleChooseLevel","Vybrat úroveň"},
      {"descriptionChooseLevel","Vyberte úroveň, na které chcete založit váš výpočet."},

      //
      // Labels (Function)
      //
      {"tblHdrLblFunction","Funkce"},
      {"titleChooseFunction","Vybrat funkci"},
      {"descriptionChooseFunction","Vyberte funkci, kterou chcete přidat do uživatelského výrazu"},

      //
      // Calculation Builder Labels
      //
      {"CALCBUILDER_WELCOMETITLE","Vítá vás Průvodce výpočty"},
      {"CALCBUILDER_WELCOMEINFO","Tento tvůrce vám pomůže tvořit výpočty.  Vytvořený výpočet lze použít stejně jako každou jinou položku, včetně jeho zobrazení v tabulce, v křížové tabulce nebo v grafu."},
      {"CALCBUILDER_WELCOMESTEP1","Krok 1 - Zadejte název výpočtu a vyberte typ výpočtu."},
      {"CALCBUILDER_WELCOMESTEP2","Krok 2 - Vyberte položky a zadejte hodnoty pro definici vašeho výpočtu."},
      {"CALCBUILDER_WELCOMESTEP3","Krok 3 - Zvolte místo pro uložení výpočtu."},
      {"CALCBUILDER_WELCOMESTEP4","Krok 4 - Přidejte výpočet do hierarchií."},

      //
      // Wizard Strings
      //
      {"CALCMEMBERBUILDER_WELCOMETITLE", "Vítejte v průvodci tvorbou vypočteného prvku"},
      {"CALCMEMBERBUILDER_WELCOMEINFO", "Pomocí tohoto tvůrce je možné vytvářet vypočtené prvky. Vytvořené vypočtené prvky lze používat stejně jako ostatní prvky dimenze, včetně jejich zobrazení v tabulce, v křížové tabulce nebo v grafu."},
      {"CALCMEMBERBUILDER_WELCOMESTEP1", "Krok 1 - Vyberte prvky dimenze, které budou definovat vypočtený prvek."},
      {"CALCMEMBERBUILDER_WELCOMESTEP2", "Krok 2 - Zadejte způsob výpočtu hodnoty vypočteného prvku."},
      {"CALCMEMBERBUILDER_WELCOMESTEP3", "Krok 3 - Zvolte místo pro uložení vypočteného prvku."},
      {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "Zadejte metodu výpočtu"},
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Agregovat vybrané členy"},
      {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Vytvořte uživatelský výraz"},
      {"CALCMEMBERBUILDER_DIMLISTTITLE", "Vybrat prvky"},
      {"CALCMEMBERBUILDER_DIMLISTNOTE", "Zadejte, které {0} budou zahrnuty do vypočteného prvku volbou prvků, podmínek a uložených výběrů v seznamu Dostupné a jejich přesunutím do seznamu Vybrané."},
      {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Zadejte uživatelský výraz"},
      {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "Zadejte metodu agregace"},
      {"CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember"},

      //
      // Calculated Member Aggregate Type Strings
      //
      {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Zadejte způsob výpočtu hodnoty."},
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Automaticky agregovat vybrané prvky"},
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "Znovu provést výběr prvků po spuštění"},
      {"CALCMEMBERBUILDER_CUSTOM_MEMBER", "Prvky sčítání a odečítání"},
      {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Výchozí podle měřítka"},
      {"CALCMEMBERBUILDER_AGGREGATE_SUM", "Součet"},
      {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Průměr"},
      {"CALCMEMBERBUILDER_AGGREGATE_MIN", "Minimum"},
      {"CALCMEMBERBUILDER_AGGREGATE_MAX", "Maximum"},
      {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "Počet"},

      //
      // Custom Calculated Member Aggregate Page
      //
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Metoda agregace:"},
      {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Funkce:"},

      //
      // Save Info Page
      //
      {"CALCMEMBERBUILDER_SAVECALCINFO", "Zadejte názvy a popis vypočteného prvku."},
      {"CALCMEMBERBUILDER_SAVECALCWHERE", "&Kam chcete tento vypočtený prvek uložit?"},

      //
      // Calculation Page
      //
      {"CALCBUILDER_NAMETYPETITLE","Název a typ"},
      {"CALCBUILDER_NAMEWHATDIM","Které dimenzi chcete přidat tento výpočet?"},
      {"CALCBUILDER_NAMEDIMNAME","Přidejte výpočet k {0}."},
      {"CALCBUILDER_NAMEWHATCALC","&Jak chcete pojmenovat tento výpočet?"},
      {"CALCBUILDER_NAMEWHATCALCTYPE","Jaký typ výpočtu chcete vytvořit?"},
      {"CALCBUILDER_NAMECALCTYPE","&Typ výpočtu:"},
      {"CALCBUILDER_NAMECALCDESC","Popis"},
      {"CALCBUILDER_NAMECALCTYPEDEFDESC","Popis zvoleného typu výpočtu."},

      //
      // Custom Aggregate Strings
      //
      {"custAggPanelTitle","Agregovat"},
      {"custAggPanelDesc","Jaké položky chcete pro uživatelskou agregaci použít?"},
      {"custAggQueryOptions","Chcete spustit znovu tento dotaz vždy, když je použita tato agregace?"},
      {"custAggRerunQuery","Ano, spustit dotaz vždy znovu"},
      {"custAggUseSameList","Ne, vždy použít stejný seznam"},

      //
      // Template Strings
      //
      {"CALCBUILDER_TMPLSHOWFORMULA","Zobrazit vzorec"},
      {"CALCBUILDER_CALCULATION","Výpočet"},
      {"CALCBUILDER_TMPLWANNACUSTOMIZE","Chcete přizpůsobit tento výpočet?"},

      //
      // Multi-Measure Strings
      //
      {"titleMultiMeasure","Výpočet s více ukazateli"},
      {"infoMultiMeasure1","Vyberte ukazatele, na kterých chcete založit výpočet."},
      {"infoMultiMeasure2","Nový výpočet bude vytvořen na základě každého vybraného ukazatele."},
      {"fromTitleMultiMeasure","Dostupné ukazatele"},
      {"toTitleMultiMeasure","Vybrané ukazatele"},

      {"formulaDlgTitle","Zobrazit vzorec"},

      //
      // Custom Aggregate Strings
      //
      {"custAggTemplateDesc","Jak chcete agregovat položky v uživatelské agregaci?"},
      {"customCalcWizardTitle","Přizpůsobit výpočet"},
      {"customCalcTabbedTitle","Vzorec"},
      {"customCalcWizardLabel","Přizpůsobte výpočet vybráním položek nebo funkcí pomocí kalkulátoru nebo napsáním vzorce."},
      {"customCalcTabbedLabel","Přizpůsobit vzorec výpočtu"},
      {"CALCBUILDER_CUSTCALCLABEL","Výpočtový vzorec:"},
      {"unknownToken","Následující položku(y) nebylo možné rozeznat."},
      {"unknownTokenContinue","Přejete si pokračovat?"},
      {"customizeExprInfo","Přizpůsobíte-li výpočet, nebudete se možná moci vrátit do karty {0}."},
      {"customizeExprWarning","Provedené změny nejsou kompatibilní s výpočtem {0}. Jestliže změny ponecháte, nebudete již moci provádět úpravy jako {1}. Chcete ponechat změny?"},
      {"customizeExprWarning2","Provedené změny nejsou kompatibilní se šablonou výpočtu. Jestliže změny ponecháte, nebudete již moci provádět úpravy jako šablonu. Chcete ponechat změny?"},
      {"CALCBUILDER_CUSTOMCALCITEMSTITLE","Položky"},
      {"CALCBUILDER_CUSTOMCALCITEMSQUALIFY","Kvalifikovat..."},
      {"CALCBUILDER_CUSTOMCALCITEMSMEASURES","Obory hodnot"},
      {"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS","Dimenze"},
      {"confirmCustomCalc","Všechny změny, provedené ve výpočtu, budou ztraceny. Chcete pokračovat?"},

      //
      // Dialog Strings
      //
      {"qualifyTitle","Specifikujte hodnoty {0}, na kterých chcete založit výpočet, pro každou níže uvedenou dimenzi."},
      {"qualifyDimColTitle","Dimenze"},
      {"qualifyDimMemberTitle","Výpočet založit na"},

      //
      // Calculator Strings
      //
      {"CALCBUILDER_CUSTOMCALCFUNCTITLE","Funkce"},
      {"CALCBUILDER_CALCULATORTITLE","Kalkulátor"},
      {"CALCBUILDER_CALCTOOLTIPDISPLAY","Displej kalkulátoru"},
      {"CALCBUILDER_CALCULATORBACK","Zpět"},
      {"CALCBUILDER_CALCTOOLTIPBACK","Backspace"},
      {"CALCBUILDER_CALCULATORCE","CE"},
      {"CALCBUILDER_CALCTOOLTIPCE","Vymazat displej"},
      {"CALCBUILDER_CALCULATORCLEAR","Vymazat"},
      {"CALCBUILDER_CALCTOOLTIPCLEAR","Vymazat kalkulátor"},
      {"CALCBUILDER_CALCTOOLTIPNUMBER","Číslo"},
      {"CALCBUILDER_CALCTOOLTIPCHSIGN","Změnit znaménko"},
      {"CALCBUILDER_CALCTOOLTIPDECIMAL","Desetinná tečka (čárka)"},
      {"CALCBUILDER_CALCTOOLTIPDIVIDE","Děleno"},
      {"CALCBUILDER_CALCTOOLTIPMULTIPLY","Krát"},
      {"CALCBUILDER_CALCTOOLTIPSUBTRACT","Minus"},
      {"CALCBUILDER_CALCTOOLTIPADD","Plus"},
      {"CALCBUILDER_CALCTOOLTIPPERCENTAGE","Procenta"},
      {"CALCBUILDER_CALCTOOLTIPCALCULATE","Vypočítat"},
      {"CALCBUILDER_CALCTOOLTIPLPAREN","Levá závorka"},
      {"CALCBUILDER_CALCTOOLTIPRPAREN","Pravá závorka"},
      {"CALCBUILDER_CALCULATORRESULT","Výsledek"},
      {"CALCBUILDER_CALCULATOREXPRESSION","Výraz"},
      {"CALCBUILDER_CALCULATOREVALERROR","Chyba při vyhodnocení výrazu."},
      {"CALCBUILDER_CALCULATORDIVBYZERO","Nelze dělit nulou."},

      //
      // Save Panels Strings
      //
      {"savePanelWizardTitle","Uložit"},
      {"savePanelTabbedTitle","Obecné"},
      {"CALCBUILDER_SAVECALCINFO","Zadejte názvy a popis pro výpočet."},
      {"CALCBUILDER_SAVECALCNAME","&Název:"},
      {"CALCBUILDER_SAVECALCSHORTNAME","&Krátký popisek:"},
      {"CALCBUILDER_SAVECALCLONGNAME","&Dlouhý popisek:"},
      {"CALCBUILDER_SAVECALCMULTIMEAS","Poznámka: Krátké a dlouhé názvy ukazatelů, na kterých jsou založeny výpočty, budou přidány ke krátkým a dlouhým názvům, které zadáte."},
      {"CALCBUILDER_SAVECALCDESCRIPTION","&Popis:"},
      {"CALCBUILDER_SAVECALCWHERE","Kam chcete &uložit tento výpočet?"},
      {"CALCBUILDER_SAVECALCCURQUERY", "Uložit jen jako část aktuálního dotazu"},
      {"CALCBUILDER_SAVECALCINFOLDER","Uložit do:"},
      {"defaultSavedLocation","<kořenový adresář>/"},
      {"rootFolder","",},

      //
      // Calculation Categories
      //
      {"Advanced Arithmetic", "Pokročilá aritmetika"},
      {"Basic Arithmetic", "Základní aritmetika"},
      {"Custom", "Uživatelský"},
      {"Financial", "Finanční"},
      {"Prior/Future Comparison", "Porovnání předchozí/budoucí"},
      {"Time Frame", "Časový rámec"},

      //
      // Calculation Step Panel Strings
      //
      {"MeasureLbl","&Ukazatel:"},
      {"MovingInclPreviousLbl","Zahrnout &předcházející"},
      {"fiscalYearLbl","Fiskální rok"},
      {"calendarYearLbl","Kalendářní rok"},
      {"baseMeasureLbl","Základní ukazatel:"},
      {"targetMeasureLbl","Cílový ukazatel:"},
      {"TimeOver","&Přes:"},
      {"TimeIn","&V:"},
      {"OverTimeIn","&Za dobu v:"},
      {"LagTitle","Pro který ukazatel chcete vypočítat předchozí hodnotu?"},
      {"LagTimePanel","Vrátit předchozí hodnoty:"},
      {"LagPeriodTitle","&Od:"},
      {"LagYearAgoLbl","&Před rokem"},
      {"LagPeriodAgoLbl","Před &obdobím"},
      {"LagPercentTitle","Pro který ukazatel chcete vypočítat procentuální rozdíl?"},
      {"LagPercentTimePanel","Vypočítat procentuální rozdíl na základě hodnot:"},
      {"LagPercentPeriodTitle","&Od:"},
      {"LagPercentYearAgoLbl","&Před rokem"},
      {"LagPercentPeriodAgoLbl","Před &obdobím"},
      {"LagDifferenceTitle","Pro který ukazatel chcete vypočítat rozdíl?"},
      {"LagDifferenceTimePanel","Vypočítat rozdíl na základě hodnot:"},
      {"LagDifferencePeriodTitle","&Od:"},
      {"LagDifferenceYearAgoLbl","&Před rokem"},
      {"LagDifferencePeriodAgoLbl","Před &obdobím"},
      {"LeadTitle","Pro který ukazatel chcete vypočítat budoucí hodnotu?"},
      {"LeadTimePanel","Vrátit hodnoty:"},
      {"LeadPeriodTitle","&Od:"},
      {"LeadYearAheadLbl","Následující &rok"},
      {"LeadPeriodAheadLbl","Následující &období"},
      {"LagLevelTitle","Pro který ukazatel chcete vypočítat předchozí hodnotu?"},
      {"LagLevelTimePanel","Vrátit předchozí hodnoty:"},
      {"LagLevelPeriodTitle","&Přejít zpět o:"},
      {"LagLevelYearAgoLbl","&Před rokem"},
      {"LagLevelPeriodAgoLbl","Před &obdobím"},
      {"LagPercentLevelTitle","Pro který ukazatel chcete vypočítat procentuální rozdíl?"},
      {"LagPercentLevelTimePanel","Vypočítat procentuální rozdíl na základě hodnot:"},
      {"LagPercentLevelPeriodTitle","&Přejít zpět o:"},
      {"LagPercentLevelYearAgoLbl","&Před rokem"},
      {"LagPercentLevelPeriodAgoLbl","Před &obdobím"},
      {"LagDifferenceLevelTitle","Pro který ukazatel chcete vypočítat rozdíl?"},
      {"LagDifferenceLevelTimePanel","Vypočítat rozdíl na základě hodnot:"},
      {"LagDifferenceLevelPeriodTitle","&Přejít zpět o:"},
      {"LagDifferenceLevelYearAgoLbl","&Před rokem"},
      {"LagDifferenceLevelPeriodAgoLbl","Před &obdobím"},
      {"LeadLevelTitle","Pro který ukazatel chcete vypočítat budoucí hodnotu?"},
      {"LeadLevelTimePanel","Vrátit hodnoty:"},
      {"LeadLevelPeriodTitle","&Přejít vpřed o:"},
      {"LeadLevelYearAgoLbl","&Před rokem"},
      {"LeadLevelPeriodAheadLbl","Následující &období"},
      {"yearToDateTitle","Pro který ukazatel chcete vypočítat hodnoty?"},
      {"yearToDateTimePanel","Vypočítat hodnoty od počátku roku k danému datu v roce:"},
      {"yearToDatePeriodTitle","Chcete vypočítat hodnoty, založené na fiskálním nebo na kalendářním roce?"},
      {"yearToGoBaseMeasTitle","Pro který ukazatel chcete vypočítat rozdíl mezi plánem pro celý rok a skutečností k danému datu od počátku roku?"},
      {"yearToGoTargetMeasTitle","Jaký ukazatel obsahuje cílové hodnoty pro tento ukazatel?"},
      {"yearToGoPeriodTitle","Chcete vypočítat hodnoty, založené na fiskálním nebo na kalendářním roce?"},
      {"PeriodToDateTitle","Pro který ukazatel chcete vypočítat hodnoty?"},
      {"PeriodToDateTimePanel","Vypočítat hodnoty od počátku období k danému datu:"},
      {"PeriodToDateLevel","N&a úrovni:"},
      {"MovingAvgTitle","Z kterého ukazatele chcete vypočítat klouzavý průměr?"},
      {"MovingAvgTimePanel","Vypočítat klouzavý průměr na základě hodnot:"},
      {"MovingAvgPeriodTitle","Kolik časových období chcete zahrnout do klouzavého průměru?"},
      {"MovingMinTitle","Z kterého ukazatele chcete vypočítat klouzavé minimum?"},
      {"MovingMinTimePanel","Vypočítat klouzavé minimum na základě hodnot:"},
      {"MovingMinPeriodTitle","Kolik časových období chcete zahrnout do klouzavého minima?"},
      {"MovingMaxTitle","Z kterého ukazatele chcete vypočítat klouzavé maximum?"},
      {"MovingMaxTimePanel","Vypočítat klouzavé maximum na základě hodnot:"},
      {"MovingMaxPeriodTitle","Kolik časových období chcete zahrnout do klouzavého maxima?"},
      {"MovingTotalTitle","Z kterého ukazatele chcete vypočítat klouzavý součet?"},
      {"MovingTotalTimePanel","Vypočítat klouzavý součet na základě hodnot:"},
      {"MovingTotalPeriodTitle","Kolik časových období chcete zahrnout do klouzavého součtu?"},
      {"cumulativeTotalTitle","Z kterého ukazatele chcete vypočítat kumulativní součet?"},
      {"cumTotalDimension","&Přes:"},
      {"cumTotalOverTimeIn","&Za dobu v:"},
      {"cumTotalHierarchy","&V:"},
      {"cumTotalLevel","&Na:"},
      {"cumTotalStartDimMember","&Se začátkem v:"},
      {"cumTotalWithinLevel","&Úroveň:"},
      {"cumTotalWithin","Uvnitř:"},
      {"cumTotalWithinParent","&Nadřízený"},
      {"cumTotalWithinTotal","&Součet"},
      {"cumTotalMeasure","A&kumulovat:"},
      {"AdditionLeftOp","Při&dat:"},
      {"AdditionRightOp","&K:"},
      {"SubtractionLeftOp","&Hodnotě:"},
      {"SubtractionRightOp","&Odečíst:"},
      {"MultiplicationLeftOp","&Násobit:"},
      {"MultiplicationRightOp","&Hodnotou:"},
      {"DivisionLeftOp","&Dělit:"},
      {"DivisionRightOp","Čí&m:"},
      {"RatioLeftOp","&Poměr:"},
      {"RatioRightOp","&K:"},
      {"cumulativeTotalShortDesc","Kumulativní součet"},
      {"cumulativeTotalMediumDesc","Kumulativní součet"},
      {"cumulativeTotalLongDesc","Na každé úrovni vrací kumulativní součet dat ukazatele za časové období."},
      {"indexMeasure","Inde&x:"},
      {"indexDimension","&Čeho:"},
      {"indexHierarchy","&V:"},
      {"indexTimeStartAt","Začí&ná v čase pro:"},
      {"indexTimeStartAtMany","Začí&ná v:"},
      {"indexBaseDimMemberTitle","&Založeno na {0} pro:"},
      {"indexBaseDimMemberDefTitle","&Založeno na:"},
      {"indexBaseDimMemberFor","P&ro:"},
      {"PercentMarkupLeftOp","&Procentuální přirážka:"},
      {"PercentMarkupRightOp","&Z:"},
      {"PercentVarianceLeftOp","&Základní ukazatel:"},
      {"PercentVarianceRightOp","&Cílový ukazatel:"},
      {"rankDimension","&Pozice:"},
      {"rankHierarchy","&V:"},
      {"rankLevel","N&a:"},
      {"rankMeasure","&Založeno na:"},
      {"rankOrder","&Pořadí:"},
      {"rankWithin","Uvnitř:"},
      {"rankWithinLevel","Úro&veň"},
      {"rankWithinParent","&Nadřízený"},
      {"rankWithinTotal","Ce&lkem"},
      {"rankAscending","Od nejnižšího k nejvyššímu"},
      {"rankDescending","Od nejvyššího k nejnižšímu"},
      {"shareMeasName","Podí&l z:"},
      {"shareDimension","&Pro:"},
      {"shareDimensionMember","&Pro:"},
      {"shareHierarchy","&V:"},
      {"shareRelativeTo","Jako procenta z:"},
      {"shareTotal","&Součet"},
      {"shareParent","&Nadřízený"},
      {"shareLevel","&Úroveň:"},
      {"shareMember","&Prvek:"},
      {"VarianceLeftOp","&Základní ukazatel:"},
      {"VarianceRightOp","&Cílový ukazatel:"},
      {"allLevels","Všechny úrovně"},
      {"listHierarchy","Seznam"},

      //
      // Calculation Type Descriptions
      //
      {"CustomShortDesc","Uživatelský"},
      {"CustomMediumDesc","Uživatelský"},
      {"CustomLongDesc","Vytvoří výpočet od začátku výběrem položek nebo funkcí nebo napsáním vzorce."},
      {"LagShortDesc","Předchozí hodnota"},
      {"LagMediumDesc","Předchozí hodnota"},
      {"LagLongDesc","Vrací hodnotu ukazatele za předchozí časové období."},
      {"LagDifferenceShortDesc","Rozdíl oproti předchozímu období"},
      {"LagDifferenceMediumDesc","Rozdíl oproti předchozímu období"},
      {"LagDifferenceLongDesc","Vrací rozdíl mezi aktuální hodnotou ukazatele a jeho hodnotou v předchozím časovém období."},
      {"LagPercentShortDesc","Rozdíl oproti předchozímu období v procentech"},
      {"LagPercentMediumDesc","Rozdíl oproti předchozímu období v procentech"},
      {"LagPercentLongDesc","Vrací rozdíl v procentech mezi aktuální hodnotou ukazatele a jeho hodnotou v předchozím časovém období."},
      {"LeadShortDesc","Budoucí hodnota"},
      {"LeadMediumDesc","Budoucí hodnota"},
      {"LeadLongDesc","Vrací hodnotu položky za budoucí časové období."},
      {"LagLevelShortDesc","Předchozí hodnota"},
      {"LagLevelMediumDesc","Předchozí hodnota"},
      {"LagLevelLongDesc","Vrací hodnotu ukazatele za předchozí časové období."},
      {"LagDifferenceLevelShortDesc","Rozdíl oproti předchozímu období"},
      {"LagDifferenceLevelMediumDesc","Rozdíl oproti předchozímu období"},
      {"LagDifferenceLevelLongDesc","Vrací rozdíl mezi aktuální hodnotou ukazatele a jeho hodnotou v předchozím časovém období."},
      {"LagPercentLevelShortDesc","Rozdíl oproti předchozímu období v procentech"},
      {"LagPercentLevelMediumDesc","Rozdíl oproti předchozímu období v procentech"},
      {"LagPercentLevelLongDesc","Vrací rozdíl v procentech mezi aktuální hodnotou ukazatele a jeho hodnotou v předchozím časovém období."},
      {"LeadLevelShortDesc","Budoucí hodnota"},
      {"LeadLevelMediumDesc","Budoucí hodnota"},
      {"LeadLevelLongDesc","Vrací hodnotu položky za budoucí časové období."},
      {"PeriodToDateShortDesc","Od počátku období k danému datu"},
      {"PeriodToDateMediumDesc","Od počátku období k danému datu"},
      {"PeriodToDateLongDesc","Sečtením dat ukazatele za časová období vytvoří kumulativní data ukazatele."},
      {"YearToDateShortDesc","Od počátku roku k danému datu"},
      {"YearToDateMediumDesc","Od počátku roku k danému datu"},
      {"YearToDateLongDesc","Sečtením dat ukazatele za časová období vytvoří kumulativní data ukazatele."},
      {"YearToGoShortDesc","Rozdíl mezi plánem pro celý rok a skutečností k danému datu od počátku roku"},
      {"YearToGoMediumDesc","Rozdíl mezi plánem pro celý rok a skutečností k danému datu od počátku roku"},
      {"YearToGoLongDesc","Vypočte rozdíl mezi hodnotou od počátku roku k danému datu a cílem pro daný rok."},
      {"MovingAverageShortDesc","Klouzavý průměr"},
      {"MovingAverageMediumDesc","Klouzavý průměr"},
      {"MovingAverageLongDesc","Vrací průměrnou hodnotu ukazatele za plovoucí časová období."},
      {"MovingMinimumShortDesc","Klouzavé minimum"},
      {"MovingMinimumMediumDesc","Klouzavé minimum"},
      {"MovingMinimumLongDesc","Vrací minimální hodnotu ukazatele za plovoucí časová období."},
      {"MovingMaximumShortDesc","Klouzavé maximum"},
      {"MovingMaximumMediumDesc","Klouzavé maximum"},
      {"MovingMaximumLongDesc","Vrací maximální hodnotu ukazatele za plovoucí časová období."},
      {"MovingTotalShortDesc","Klouzavý součet"},
      {"MovingTotalMediumDesc","Klouzavý součet"},
      {"MovingTotalLongDesc","Vrací celkový součet hodnot ukazatele za plovoucí časová období."},

      //
      // Operand Strings
      //
      {"timeCalcPeriods","Období"},
      {"timeCalcPeriodsAgo","Uplynulá období"},
      {"timeCalcPeriodsAhead","Následující období"},
      {"timeCalcDay","Den"},
      {"timeCalcWeek","Týden"},
      {"timeCalcMonth","Měsíc"},
      {"timeCalcQuarter","Čtvrtletí"},
      {"timeCalcYear","Rok"},

      //
      // Operators and further calculation type descriptions
      //
      {"Addition","+"},
      {"AdditionShortDesc","Sčítání"},
      {"AdditionMediumDesc","Sčítání"},
      {"AdditionLongDesc","Provede součet buď dvou ukazatelů, nebo ukazatele a čísla."},
      {"Division","/"},
      {"DivisionShortDesc","Dělení"},
      {"DivisionMediumDesc","Dělení"},
      {"DivisionLongDesc","Provede podíl buď dvou ukazatelů, nebo ukazatele číslem."},
      {"Multiplication","*"},
      {"MultiplicationShortDesc","Násobení"},
      {"MultiplicationMediumDesc","Násobení"},
      {"MultiplicationLongDesc","Provede součin buď dvou ukazatelů, nebo ukazatele a čísla."},
      {"Subtraction","-"},
      {"SubtractionShortDesc","Odečítání"},
      {"SubtractionMediumDesc","Odečítání"},
      {"SubtractionLongDesc","Provede rozdíl buď dvou ukazatelů, nebo ukazatele a čísla."},
      {"RatioShortDesc","Poměr"},
      {"RatioMediumDesc","Poměr"},
      {"RatioLongDesc","Vydělí jeden ukazatel druhým."},
      {"DifferenceShortDesc","Rozdíl"},
      {"DifferenceMediumDesc","Rozdíl"},
      {"DifferenceLongDesc","Vypočítá rozdíl mezi dvěma položkami."},
      {"IndexShortDesc","Index"},
      {"IndexMediumDesc","Index"},
      {"IndexLongDesc","Vrací poměr hodnoty ukazatele jako procentuální podíl na hodnotě základny daného ukazatele."},
      {"PercentDiffShortDesc","Rozdíl v procentech"},
      {"PercentDiffMediumDesc","Rozdíl v procentech"},
      {"PercentDiffLongDesc","Vypočítá procentuální rozdíl mezi dvěma položkami."},
      {"PercentMarkupShortDesc","Procentuální přirážka"},
      {"PercentMarkupMediumDesc","Procentuální přirážka"},
      {"PercentMarkupLongDesc","Vrací procentuální přirážku mezi dvěma ukazateli."},
      {"PercentVarianceShortDesc","Procentuální odchylka"},
      {"PercentVarianceMediumDesc","Procentuální odchylka"},
      {"PercentVarianceLongDesc","Vrací procentuální rozdíl dvou ukazatelů."},
      {"RankShortDesc","Pořadí"},
      {"RankMediumDesc","Pořadí"},
      {"RankLongDesc","Vrací číselnou hodnotu pozice každého prvku dimenze na základě hodnoty zadaného ukazatele."},
      {"ShareShortDesc","Podíl"},
      {"ShareMediumDesc","Podíl"},
      {"ShareLongDesc","Vrací poměr hodnoty ukazatele k hodnotě stejného ukazatele podle jiné dimenze nebo úrovně."},
      {"VarianceShortDesc","Rozptyl"},
      {"VarianceMediumDesc","Rozptyl"},
      {"VarianceLongDesc","Vrací rozdíl mezi dvěma ukazateli."},
      {"NPVShortDesc","Čistá současná hodnota"},
      {"NPVMediumDesc","Čistá současná hodnota"},
      {"NPVLongDesc","Počítá čistou současnou hodnotu řady hodnot peněžního toku.\n\nNení v současnosti podporováno."},
      {"IRRShortDesc","Vnitřní míra návratnosti"},
      {"IRRMediumDesc","Vnitřní míra návratnosti"},
      {"IRRLongDesc","Počítá vnitřní míru návratnosti spojenou s řadou hodnot peněžního toku.\n\nNení v současnosti podporováno."},
      {"DeprDeclShortDesc","Zrychlené odpisy"},
      {"DeprDeclMediumDesc","Zrychlené odpisy"},
      {"DeprDeclLongDesc","Počítá odpisové náklady pro řadu aktiv pomocí metody klesajících zůstatků.\n\nNení v současnosti podporováno."},
      {"DeprStShortDesc","Lineární odpisy"},
      {"DeprStMediumDesc","Lineární odpisy"},
      {"DeprStLongDesc","Počítá odpisové náklady pro řadu aktiv pomocí lineární metody.\n\nNení v současnosti podporováno."},
      {"DeprCombShortDesc","Kombinované odpisy"},
      {"DeprCombMediumDesc","Kombinované odpisy"},
      {"DeprCombLongDesc","Počítá odpisové náklady pro řadu aktiv pomocí kombinace metody klesajících zůstatků a lineárních odpisů.\n\nNení v současnosti podporováno."},
      {"DeprSoydShortDesc","Odpisy Soyd (metoda souhrnných ročních odpisů)"},
      {"DeprSoydMediumDesc","Odpisy Soyd (metoda souhrnných ročních odpisů)"},
      {"DeprSoydLongDesc","Počítá odpisové náklady pro řadu aktiv pomocí metody souhrnných ročních odpisů.\n\nNení v současnosti podporováno."},
      {"GrowthRateShortDesc","Rychlost růstu"},
      {"GrowthRateMediumDesc","Rychlost růstu"},
      {"GrowthRateLongDesc","Vrací složenou rychlost růstu v časovém období.\n\nNení v současnosti podporováno."},
      {"AggregateShortDesc","Uživatelská agregace"},
      {"AggregateMediumDesc","Uživatelská agregace"},
      {"AggregateLongDesc","Vytvoří krok uživatelské agregace."},
      {"TotalShortDesc","Součet"},
      {"TotalMediumDesc","Součet"},
      {"TotalLongDesc","Součet všech hodnot výrazu."},
      {"AverageShortDesc","Průměr"},
      {"AverageMediumDesc","Průměr"},
      {"AverageLongDesc","Průměr všech hodnot výrazu."},
      {"MinimumShortDesc","Minimum"},
      {"MinimumMediumDesc","Minimum"},
      {"MinimumLongDesc","Menší hodnota výrazu."},
      {"MaximumShortDesc","Maximum"},
      {"MaximumMediumDesc","Maximum"},
      {"MaximumLongDesc","Větší hodnota výrazu."},
      {"CountShortDesc","Počet"},
      {"CountMediumDesc","Počet"},
      {"CountLongDesc","Počet hodnot výrazu."},
      {"PercentOfTotalShortDesc","Procent ze součtu"},
      {"PercentOfTotalMediumDesc","Procent ze součtu"},
      {"PercentOfTotalLongDesc","Počítá procento ze součtu pro každou hodnotu ve výrazu."}
  };

  /**
   * Overrides ListResourceBundle's abstract protected method with public access, which Java
   * permits because an override may widen visibility. ListResourceBundle calls it when it first
   * needs a key and builds a key-to-value map from the rows. If two rows shared a key, only one of
   * them would remain reachable. Keys can be any strings, so category rows such as "Prior/Future
   * Comparison" work despite their spaces and slash.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so every call and every instance of this
    // class share one array. ListResourceBundle reads it once per bundle instance, so changing a
    // row afterwards does not alter lookups already built for that instance.
    return m_resources;
  }
}
