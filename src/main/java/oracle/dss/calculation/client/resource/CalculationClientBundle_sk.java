/*
 * Supplies the Slovak texts for the calculation client as a list resource bundle. One static table
 * pairs each key with its text, and getContents hands that table to the ListResourceBundle base
 * class, which builds its lookup map from it. There are three kinds of keys. Error IDs are built
 * by appending a number to the BIB- prefix. Number-format keys map to a format type and a pattern
 * string. UI label keys are string literals. Some texts hold {0} or {1} placeholders that callers
 * must fill in before display.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * This class is the Slovak version of the resource bundle for the
 * calculation client.
 */

public class CalculationClientBundle_sk extends ListResourceBundle
{
  /**
   * Used as a constant to represent the Oracle implementation of
   * the user-defined number format.
   */
  public static final String NUMBER_FORMAT_TYPE_OEO     = "OEO";

  /**
   * Used as a constant to represent the Oracle implementation of
   * the user-defined number format.
   */
  public static final String NUMBER_FORMAT_TYPE_ORACLE  = "Oracle";
  
  
  /**
   * Used as a constant to represent the BIBeans implementation of
   * the user-defined number format.
   */
  public static final String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";
  
  
  // Prefix values for error IDs.
  public static final String BIB_EXCEPTION = "BIB-";                         
  

  /**
   * Error constant: Metadata manager property not set.
   */
  public static final String EXC_METADATAMANAGER_NOT_SET       = BIB_EXCEPTION + "15000";
  
  
  /**
   * Error constant: Persistence not set for the metadata manager.
   */
  public static final String EXC_PERSISTENCE_NOT_SET           = BIB_EXCEPTION + "15001";
  
  
  /**
   * Error constant: Cannot load step from the specified metadata
   * manager object.
   */
  public static final String EXC_CALCSTEP_NOT_FOUND            = BIB_EXCEPTION + "15002";
  
  
  /**
   * Error constant: The query context was not found
   */
  public static final String EXC_QUERYCONTEXT_NOT_SET          = BIB_EXCEPTION + "15003";
  
  
  /**
   * Error constant: Cannot create ObjectNode from step.
   */
  public static final String EXC_OBJECTNODE_NOT_CREATED        = BIB_EXCEPTION + "15004";
  
  
  /**
   * Error constant: Cannot create XML from step
   */
  public static final String EXC_XML_NOT_LOADED                = BIB_EXCEPTION + "15005";
  
  
  /**
   * Error constant: XML String was empty or null
   */
  public static final String EXC_XML_INVALID                   = BIB_EXCEPTION + "15006";
  
  
  /**
   * Error constant: Cannot create ObjectNode from XML
   */
  public static final String EXC_OBJECTNODE_XML_INVALID        = BIB_EXCEPTION + "15007";
  
  
  /**
   * Error constant: Cannot apply look and feel
   */
  public static final String EXC_LOOKANDFEEL_NOT_APPLIED       = BIB_EXCEPTION + "15008";
  
  
  /**
   * Error constant: The new calc measure could not be saved
   * to the folder.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_SAVED       = BIB_EXCEPTION + "15009";
  
  
  /**
   * Error constant: The calc measure could not be created from the
   * specified step.
   */
  public static final String EXC_CUSTOMMEASURE_NOT_CREATED     = BIB_EXCEPTION + "15010";
  
  
  /**
   * Error constant: The folder could not be created from the
   * specified step.
   */
  public static final String EXC_FOLDER_NOT_FOUND              = BIB_EXCEPTION + "15011";
  
  
  /**
   * Error constant: Cannot edit undefined calculation
   */
  public static final String EXC_CALCSTEP_NOT_SET              = BIB_EXCEPTION + "15012";
  
  
  /**
   * Error constant: Unexpected error.
   */
  public static final String EXC_UNEXPECTED_ERROR              = BIB_EXCEPTION + "15013";
  
  
  /**
   * Error constant: Unable to update measure operand.
   */
  public static final String EXC_BAD_MEASURE_OPERAND           = BIB_EXCEPTION + "15014";
  
  
  /**
   * Error constant: Unable to find a valid TOD.
   */
  public static final String EXC_BAD_TIME_DIMENSION            = BIB_EXCEPTION + "15015";
  
  
  /**
   * Error constant: Unable to initialize your stepview data.
   */
  public static final String EXC_INITIALIZE_STEPVIEW_DATA      = BIB_EXCEPTION + "15016";
  
  
  /**
   * Error constant: Bad operand
   */
  public static final String EXC_BAD_OPERAND                   = BIB_EXCEPTION + "15017";
  
  
  /**
   * Error constant: Cannot divide by zero
   */
  public static final String EXC_DIVIDE_BY_ZERO                = BIB_EXCEPTION + "15018";
  
  
  /**
   * Error constant: The specified calculation already exists.
   * Do you want to replace it?
   */
  public static final String EXC_OVERWRITE_CALCULATION         = BIB_EXCEPTION + "15019";
  
  
  /**
   * Error constant: Cannot save the calculation using the name
   * {0}, as this name is being used by the calculation itself.
   * Choose a different name.
   */
  public static final String EXC_CIRCULAR_REFERENCE            = BIB_EXCEPTION + "15020";
  
  
  /**
   * Error constant: Calculation name cannot contain any of the
   * following characters:  {0}
   */
  public static final String EXC_INVALID_NAME                  = BIB_EXCEPTION + "15021";
  
  
  /**
   * Error constant: Calculation name cannot be empty/null.
   */
  public static final String EXC_INVALID_NAME_NULL             = BIB_EXCEPTION + "15022";
  
  
  /**
   * Error constant: You cannot create/edit a calculation without
   * any numeric measures in the query.  Please edit the query to
   * include numeric measures.
   */
  public static final String EXC_NO_MEASURES_AVAILABLE         = BIB_EXCEPTION + "15023";
  
  
  /**
   * Error constant: Unable to properly load calculation with name
   * {0}.
   */
  public static final String EXC_LOAD_CALC_NAME                = BIB_EXCEPTION + "15024";
  
  
  /**
   * Error constant: Unable to properly load calculation.
   */
  public static final String EXC_LOAD_CALC                     = BIB_EXCEPTION + "15025";
  
  
  /**
   * Error constant: Unable to properly load calculation with ID
   * {0}.
   */
  public static final String EXC_LOAD_CALC_ID                  = BIB_EXCEPTION + "15026";
  
  
  /**
   * Error constant: Invalid measure(s) specified: {0}.
   */
  public static final String EXC_INVALID_MEASURE				 = BIB_EXCEPTION + "15027";
  
  
  /**
   * Error constant: Invalid member specified: {0}.
   */
  public static final String EXC_INVALID_MEMBER				 = BIB_EXCEPTION + "15028";
  
  
  /**
   * Error constant: Cannot create calculated member based on a 
   * dimension for the specified calculation step.
   */
  public static final String EXC_CALCMEMBER_NOT_CREATED		 = BIB_EXCEPTION + "15029";


  /**
   * Error constant: Cannot evaluate calculated member based on a 
   * dimension for the specified calculation step.
   */
  public static final String EXC_CALCMEMBER_NOT_EVALUATED		 = BIB_EXCEPTION + "15030";
  
  
  /**
   * Error constant: One or more steps in the calculation member are invalid.
   */
  public static final String EXC_CALCMEMBER_INVALID_STEP		 = BIB_EXCEPTION + "15031";


  /**
   * Error constant: Cannot save the calculated member based on the dimension for the 
   * specified calculation step.
   */
  public static final String EXC_CALCMEMBER_NOT_SAVED		 = BIB_EXCEPTION + "15032";


  /**
   * Error constant: Cannot create the Evaluator for the calculated member.
   */
  public static final String EXC_CALCMEMBER_STEPEVALUATOR		 = BIB_EXCEPTION + "15033";
  
  
  /**
   * Used as a key to get the user-defined percent number format
   * type.
   */
  public static final String PERCENT_NUMBER_FORMAT_TYPE  = "PercentNumFmtType";
  
  
  /**
   * Used as a key to get the user-defined percent number format
   * string.
   */
  public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
  
  
  /**
   * Used as a key to get the user-defined number format
   * type.
   */
  public static final String DEFAULT_NUMBER_FORMAT_TYPE  = "DefaultNumFmtType";
  
  
  /**
   * Used as a key to get the user-defined number format
   * string.
   */
  public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
  
  
  /**
   * Used as a key to get the user-defined currency number format
   * type.
   */
  public static final String CURRENCY_NUMBER_FORMAT_TYPE  = "CurrencyNumFmtType";
  
  
  /**
   * Used as a key to get the user-defined currency number format
   * string.
   */
  public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";


  /**
   * This method allows clients to get the contents of resource bundle.
   * The key-value pairs in this bundle are fixed.  Values are translated to
   * the appropriate language.
   * 
   * @return the contents of the resource bundle, the keys correspond to the 
   *   id of a component, and the value is the value they want for that id
   *   in the supported locale.
   */
  public Object[][] getContents() 
  { 
    // Returns the static table itself, not a copy, so every instance of this bundle shares one
    // array. ListResourceBundle calls this method when it first builds its lookup map, and reads
    // keys from column 0 and values from column 1 of each row. A later change made to the array
    // here can therefore differ from what a bundle that has already loaded returns.
    return  m_resources;
  }
  

   /**
    * Each row is a {key, text} pair, and every key and text is a String. ListResourceBundle throws
    * a NullPointerException while building its map if any key or value is null. The error keys are
    * compile-time constants, so EXC_DIVIDE_BY_ZERO is the key "BIB-15018", and a lookup of that
    * key returns the Slovak divide-by-zero text. The three number-format TYPE keys all map to
    * "BIBeans", the same value as NUMBER_FORMAT_TYPE_BIBEANS. Each matching STRING key holds the
    * pattern for percent, default or currency values. The field has package access, so other
    * classes in this package can read or change it directly.
    */
   static final Object[][] m_resources = {
  
    { EXC_METADATAMANAGER_NOT_SET, "Vlastnosť pre MetadataManager nie je nastavená." },
    { EXC_PERSISTENCE_NOT_SET, "Pre MetadataManager nebolo zadané perzistentné pripojenie." },
    { EXC_CALCSTEP_NOT_FOUND, "Nie je možné vyvolať krok výpočtu zo zadaného objektu systému MetadataManager." },
    { EXC_QUERYCONTEXT_NOT_SET, "QueryContext nie je nastavený." },
    { EXC_OBJECTNODE_NOT_CREATED, "Nie je možné vyvolať ObjectNode spojený s výpočtom." },
    { EXC_XML_NOT_LOADED, "Nie je možné vyvolať XML z výpočtového ObjectNode." },
    { EXC_XML_INVALID, "Reťazec XML bol prázdny alebo mal nulovú dĺžku." },
    { EXC_OBJECTNODE_XML_INVALID, "Nie je možné vyvolať ObjectNode spojený so zadaným výpočtovým XML." },
    { EXC_LOOKANDFEEL_NOT_APPLIED, "Nie je možné aplikovať zadaný vzhľad a funkčnosť." },
    { EXC_CUSTOMMEASURE_NOT_SAVED, "Vlastné merné jednotky nebolo možné uložiť do zadaného priečinka." },
    { EXC_CUSTOMMEASURE_NOT_CREATED, "Pre zadaný krok výpočtu nie je možné vytvoriť vlastnú mernú jednotku." },
    { EXC_FOLDER_NOT_FOUND, "Z kroku výpočtu nebolo možné vyvolať priečinok." },
    { EXC_CALCSTEP_NOT_SET, "Nemožno upravovať výpočet, ktorý nebol definovaný." },
    { EXC_UNEXPECTED_ERROR, "Vyskytla sa neočakávaná chyba." },
    { EXC_BAD_MEASURE_OPERAND, "Nepodarilo sa aktualizovať operand mernej jednotky." },
    { EXC_BAD_TIME_DIMENSION, "Nepodarilo sa nájsť platnú časovú dimenziu." },
    { EXC_INITIALIZE_STEPVIEW_DATA, "Nepodarilo sa iniciovať výpočtový panel s dátami." },
    { EXC_BAD_OPERAND, "Zadaný operand je neplatný, alebo ho nemožno nájsť." },
    { EXC_DIVIDE_BY_ZERO, "Nemožno deliť nulou." },
    { EXC_OVERWRITE_CALCULATION, "{0} už existuje. Chcete ho nahradiť?" },
    { EXC_CIRCULAR_REFERENCE, "Nemožno uložiť výpočet s názvom {0}, pretože tento názov sa aktuálne používa vo výpočte samotnom." },
    { EXC_INVALID_NAME, "Názov výpočtu nemôže obsahovať žiadne z nasledujúcich znakov: {0}" },
    { EXC_INVALID_NAME_NULL, "Názov výpočtu nemôže byť nezadaný." },
    { EXC_NO_MEASURES_AVAILABLE, "Výpočet nie je možné vytvoriť ani upraviť, pretože dopyt neobsahuje žiadne numerické merné jednotky. Upravte dopyt tak, aby obsahoval numerické merné jednotky." },
    { EXC_LOAD_CALC_NAME, "Nemožno správne zaviesť výpočet s názvom {0}." },
    { EXC_LOAD_CALC, "Nemožno správne zaviesť výpočet." },
    { EXC_LOAD_CALC_ID, "Nemožno správne zaviesť výpočet s ID {0}." },
	{ EXC_INVALID_MEASURE, "Zadané neplatné merné jednotky: {0}." },
	{ EXC_INVALID_MEMBER, "Zadaný neplatný člen: {0}." },
	{ EXC_CALCMEMBER_NOT_CREATED, "Vypočítaného člena na základe dimenzie nie je možné vytvoriť pre zadaný krok výpočtu." },
	{ EXC_CALCMEMBER_NOT_EVALUATED, "Vypočítaného člena na základe dimenzie nie je možné vyhodnotiť pre zadaný krok výpočtu." },
	{ EXC_CALCMEMBER_INVALID_STEP, "Jeden alebo viacero krokov je pre vypočítaného člena neplatných." },
	{ EXC_CALCMEMBER_NOT_SAVED, "Vypočítaného člena na základe dimenzie nie je možné uložiť pre zadaný krok výpočtu." },
	{ EXC_CALCMEMBER_STEPEVALUATOR, "Objekt Evaluator nie je možné konkretizovať pre vypočítaného člena." },
	
	{ PERCENT_NUMBER_FORMAT_TYPE, "BIBeans" },
	{ PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%" },
	
	{ DEFAULT_NUMBER_FORMAT_TYPE, "BIBeans" },
	{ DEFAULT_NUMBER_FORMAT_STRING, "999G990D99" },
	
	{ CURRENCY_NUMBER_FORMAT_TYPE, "BIBeans" },
	{ CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99" },
	
    { "defaultWizardTitle", "Sprievodca výpoctami" },
    { "defaultCalcMemberWizardTitle", "Sprievodca vypočítaným členom" },
    { "btnOK", "OK" },
    { "btnApply", "Aplikovať" },
    { "btnCancel", "Zrušiť" },
    { "btnHelp", "Pomoc" },
    { "btnClose", "Zatvoriť" },
    { "btnYes", "Áno" },
    { "btnNo", "Nie" },
    { "btnMultiMeas", "S viacerými mernými jednotkami..." },
    { "btnOptions", "Voľb&y..." },
    { "btnBrowse", "P&rehľadávať..." },
    { "btnNext", "Ďalej" },
    { "btnBack", "Späť" },
    { "btnFinish", "Dokončiť" },

    //  choose dim
    { "tblHdrLblDimension", "Dimenzia" },
    { "tblHdrLblDescription", "Popis" },
    { "titleChooseDim", "Vyberte dimenziu" },
    { "descriptionChooseDim", "Vyberte dimenziu, ku ktorej chcete pridať výpočet." },
    { "tblHdrLblHierarchy", "Hierarchia" },
    { "tblHdrLblHierarchyDesc", "Popis" },
    { "titleChooseHierarchy", "Vyberte hierarchiu" },
    { "descriptionChooseHierarchy", "Vyberte hierarchiu, na ktorej chcete založiť výpočet." },
    { "tblHdrLblLevel", "Úroveň" },
    { "tblHdrLblLevelDesc", "Popis" },
    { "titleChooseLevel", "Vyberte úroveň" },
    { "descriptionChooseLevel", "Vyberte úroveň, na ktorej chcete založiť výpočet." },
    { "tblHdrLblFunction", "Funkcia" },
    { "titleChooseFunction", "Vyberte funkciu" },
    { "descriptionChooseFunction", "Vyberte funkciu, ktorú chcete pridať do vlastného výrazu." },

    //  welcomePanel
    { "CALCBUILDER_WELCOMETITLE", "Víta vás Sprievodca výpoctami" },
    { "CALCBUILDER_WELCOMEINFO", "Tento generátor vám pomôže vytvárať výpočty. Keď vytvoríte výpočet, môžete ho používať rovnako ako akúkoľvek inú položku vrátane zobrazovania v tabuľke, tabuľke krížových referencií alebo grafe." },
    { "CALCBUILDER_WELCOMESTEP1", "Krok 1 - Nazvite svoj výpočet a vyberte typ výpočtu." },
    { "CALCBUILDER_WELCOMESTEP2", "Krok 2 - Vyberte položky a zadajte hodnoty definujúce výpočet." },
    { "CALCBUILDER_WELCOMESTEP3", "Krok 3 - Rozhodnite, kam sa má výpočet uložiť." },
    { "CALCBUILDER_WELCOMESTEP4", "Krok 4 - Pridajte výpočet do hierarchií." },

    // welcomePanel for CalcMember Dialog
    { "CALCMEMBERBUILDER_WELCOMETITLE", "Víta vás Sprievodca vypočítaným členom" },
    { "CALCMEMBERBUILDER_WELCOMEINFO", "Tento generátor vám pomôže vytvárať vypočítané členy. Keď vytvoríte vypočítaného člena, môžete ho používať rovnako ako ľubovoľného iného člena dimenzie, ako aj ho zobrazovať v tabuľke, tabuľke krížových referencií alebo grafe." },
    { "CALCMEMBERBUILDER_WELCOMESTEP1", "Krok 1 - Vyberte členy dimenzie, ktoré budú definovať vypočítaného člena." },
    { "CALCMEMBERBUILDER_WELCOMESTEP2", "Krok 2 - Zadajte spôsob výpočtu hodnoty vypočítaného člena." },
    { "CALCMEMBERBUILDER_WELCOMESTEP3", "Krok 3 - Rozhodnite, kam sa má vypočítaný člen uložiť." },

    // choicePanel for calcmember dialog    
    { "CALCMEMBERBUILDER_CHOICEPANELTITLE", "Zadať metódu výpočtu" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Agregovať vybrané členy" },
    { "CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Vytvoriť vlastný výraz" },

    // newCalcMemberListPanel for dimensionConstruction of calcmember
    { "CALCMEMBERBUILDER_DIMLISTTITLE", "Vybrať členy" },
    { "CALCMEMBERBUILDER_DIMLISTNOTE", "Určite, či sa má {0} zahrnúť do vypočítaného člena výberom členov, podmienok a uložených výberov zo zoznamu Dostupné a presunúť do zoznamu Vybrané." },

    // panel containing information about the calculated member
    { "CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Zadať vlastný výraz" },

    // panel for each aggregate of calcmember
    { "CALCMEMBERBUILDER_CALCMEMBERTITLE", "Zadať metódu agregácie" },

    // default calculation name
    { "CALCMEMBERBUILDER_NEWCALCNAME", "Vypočítaný člen" },

    { "CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Zadajte spôsob výpočtu hodnoty." },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Automaticky agregovať vybrané členy" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "Pri spustení znovu spustiť výber členov" },
    { "CALCMEMBERBUILDER_CUSTOM_MEMBER", "Sčítať a odčítať členy" },
    { "CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Predvolené podľa mernej jednotky" },
    { "CALCMEMBERBUILDER_AGGREGATE_SUM", "Súčet" },
    { "CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Priemer" },
    { "CALCMEMBERBUILDER_AGGREGATE_MIN", "Minimum" },
    { "CALCMEMBERBUILDER_AGGREGATE_MAX", "Maximum" },
    { "CALCMEMBERBUILDER_AGGREGATE_COUNT", "Počet" },

    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Metóda agregácie" },
    { "CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Funkcia:" },

    { "CALCMEMBERBUILDER_SAVECALCINFO", "Zadajte názvy a popis pre vypočítaného člena." },
    { "CALCMEMBERBUILDER_SAVECALCWHERE", "&Kam chcete uložiť tento vypočítaný člen?" },

    //  nameTypePanel
    { "CALCBUILDER_NAMETYPETITLE", "Názov a typ" },
    { "CALCBUILDER_NAMEWHATDIM", "K akej dimenzii chcete pridať tento výpočet?" },
    { "CALCBUILDER_NAMEDIMNAME", "Pridať výpočet k {0}." },
    { "CALCBUILDER_NAMEWHATCALC", "&Aký názov chcete dať tomuto výpočtu?" },
    { "CALCBUILDER_NAMEWHATCALCTYPE", "Aký typ výpočtu chcete vytvoriť?" },
    { "CALCBUILDER_NAMECALCTYPE", "&Typ výpočtu:" },
    { "CALCBUILDER_NAMECALCDESC", "Popis" },
    { "CALCBUILDER_NAMECALCTYPEDEFDESC", "Popis vybraného typu výpočtu." },


    //  customCalcAggPanel
    { "custAggPanelTitle", "Agregát" },
    { "custAggPanelDesc", "Aké položky chcete použiť vo vlastnom agregáte?" },
    { "custAggQueryOptions", "Chcete znova spustiť tento dopyt vždy, keď sa použije tento agregát?" },
    { "custAggRerunQuery", "Áno, zakaždým spustiť dopyt znova" },
    { "custAggUseSameList", "Nie, vždy použiť rovnaký zoznam" },


    // tmplPanel
    { "CALCBUILDER_TMPLSHOWFORMULA", "Zobraziť vzorec" },
    { "CALCBUILDER_CALCULATION", "Výpočet" },
    { "CALCBUILDER_TMPLWANNACUSTOMIZE", "Chcete prispôsobiť tento výpočet?" },

    //MultiMeasCalcNewPanel
    { "titleMultiMeasure", "Výpočet s viacerými mernými jednotkami" },
    { "infoMultiMeasure1", "Vyberte merné jednotky, na ktorých chcete založiť výpočet." },
    { "infoMultiMeasure2", "Nový výpočet bude vytvorený na základe každej vybranej mernej jednotky." },
    { "fromTitleMultiMeasure", "Dostupné merné jednotky" },
    { "toTitleMultiMeasure", "Vybrané merné jednotky" },
    { "formulaDlgTitle", "Zobraziť vzorec" },

    // template for customize aggregate button
    { "custAggTemplateDesc", "Ako chcete agregovať položky vo svojom vlastnom agregáte?" },

    //  customCalcWizardPanel
    { "customCalcWizardTitle", "Prispôsobiť výpočet" },
    { "customCalcTabbedTitle", "Formula" },

    //  Wizard label
    { "customCalcWizardLabel", "Prispôsobte výpočet výberom položiek alebo funkcií, pomocou kalkulačky alebo písaním do vzorca." },
    { "customCalcTabbedLabel", "Prispôsobiť vzorec výpočtu" },

    { "CALCBUILDER_CUSTCALCLABEL", "Vzorec výpočtu:" },

    // string ID for starting message when editing unknow items calculation
    { "unknownToken", "Nasledujúce položky nie sú známe." },
    { "unknownTokenContinue", "Chcete pokračovať?" },

    { "customizeExprInfo", "Ak prispôsobíte výpočet, možno sa už nebudete môcť vrátiť na kartu {0}." },
    { "customizeExprWarning", "Zmeny, ktoré ste urobili, nie sú kompatibilné s výpočtom {0}. Ak tieto zmeny zachováte, nebudete ho môcť upravovať ako {1}. Chcete zachovať tieto zmeny?" },
    { "customizeExprWarning2", "Zmeny, ktoré ste urobili, nie sú kompatibilné so šablónou výpočtu. Ak tieto zmeny zachováte, nebudete ho môcť upravovať ako šablónu. Chcete zachovať tieto zmeny?" },

    //  customCalcFormulaPanel
    { "CALCBUILDER_CUSTOMCALCITEMSTITLE", "Položky" },
    { "CALCBUILDER_CUSTOMCALCITEMSQUALIFY", "Kvalifikovať..." },
    { "CALCBUILDER_CUSTOMCALCITEMSMEASURES", "Merné jednotky" },
    { "CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS", "Dimenzie" },
    { "confirmCustomCalc", "Všetky zmeny vykonané na výpočte sa stratia. Chcete pokračovať?" },


    //  qualifyFormulaPanel
    { "qualifyTitle", "Zadajte hodnoty {0}, na ktorých chcete založiť svoj výpočet, pre každú z nižšie uvedených dimenzií." },
    { "qualifyDimColTitle", "Dimenzia" },
    { "qualifyDimMemberTitle", "Založiť výpočet na" },

    //  customCalcFuncPanel
    { "CALCBUILDER_CUSTOMCALCFUNCTITLE", "Funkcie" },

    //  calculatorPanel
    { "CALCBUILDER_CALCULATORTITLE", "Kalkulačka" },
    { "CALCBUILDER_CALCTOOLTIPDISPLAY", "Displej kalkulačky" },
    { "CALCBUILDER_CALCULATORBACK", "Späť" },
    { "CALCBUILDER_CALCTOOLTIPBACK", "Kláves backspace" },
    { "CALCBUILDER_CALCULATORCE", "CE" },
    { "CALCBUILDER_CALCTOOLTIPCE", "Vymazať displej" },
    { "CALCBUILDER_CALCULATORCLEAR", "Vymazať" },
    { "CALCBUILDER_CALCTOOLTIPCLEAR", "Vymazať kalkulačku" },
    { "CALCBUILDER_CALCTOOLTIPNUMBER", "Číslo" },
    { "CALCBUILDER_CALCTOOLTIPCHSIGN", "Zmeniť znamienko" },
    { "CALCBUILDER_CALCTOOLTIPDECIMAL", "Desatinná čiarka" },
    { "CALCBUILDER_CALCTOOLTIPDIVIDE", "Delí" },
    { "CALCBUILDER_CALCTOOLTIPMULTIPLY", "Násobí" },
    { "CALCBUILDER_CALCTOOLTIPSUBTRACT", "Odčíta" },
    { "CALCBUILDER_CALCTOOLTIPADD", "Sčíta" },
    { "CALCBUILDER_CALCTOOLTIPPERCENTAGE", "Percento" },
    { "CALCBUILDER_CALCTOOLTIPCALCULATE", "Vypočítať" },
    { "CALCBUILDER_CALCTOOLTIPLPAREN", "Ľavá zátvorka" },
    { "CALCBUILDER_CALCTOOLTIPRPAREN", "Pravá zátvorka" },
    { "CALCBUILDER_CALCULATORRESULT", "Výsledok" },
    { "CALCBUILDER_CALCULATOREXPRESSION", "Výraz" },
    { "CALCBUILDER_CALCULATOREVALERROR", "Chyba pri vyhodnocovaní výrazu." },
    { "CALCBUILDER_CALCULATORDIVBYZERO", "Nemožno deliť nulou." },

    //  savePanel
    { "savePanelWizardTitle", "Uložiť" },
    { "savePanelTabbedTitle", "Všeobecné" },
    { "CALCBUILDER_SAVECALCINFO", "Zadajte názvy a popis pre výpočet." },
    { "CALCBUILDER_SAVECALCNAME", "&Názov:" },
    { "CALCBUILDER_SAVECALCSHORTNAME", "&Skrátené návestie:" },
    { "CALCBUILDER_SAVECALCLONGNAME", "&Dlhé návestie:" },
    { "CALCBUILDER_SAVECALCMULTIMEAS", "Poznámka: Skrátené a neskrátené názvy merných jednotiek, na ktorých sú založené výpočty, sa pridajú k skráteným a neskráteným názvom, ktoré zadáte." },
    { "CALCBUILDER_SAVECALCDESCRIPTION", "&Popis:" },
    { "CALCBUILDER_SAVECALCWHERE", "&Kam chcete uložiť tento výpočet?" },
    { "CALCBUILDER_SAVECALCCURQUERY", "Uložiť len ako súčasť aktuálneho dopytu" },
    { "CALCBUILDER_SAVECALCINFOLDER", "Uložiť do:" },
    { "defaultSavedLocation", "<hlavný>/" },    // default location for the saved calc

    { "rootFolder", "" },

    // templateSelectionPanel
    { "Advanced Arithmetic", "Vyššia aritmetika" },
    { "Basic Arithmetic", "Základná aritmetika" },
    { "Custom", "Vlastné" },
    { "Financial", "Finančné" },
    { "Prior/Future Comparison", "Porovnanie predchádzajúcich/budúcich hodnôt" },
    { "Time Frame", "Časový rámec" },

    { "MeasureLbl", "&Merná jednotka:" },
    { "MovingInclPreviousLbl", "Zahrnúť &predchádzajúce" },
    { "fiscalYearLbl", "Fiškálny rok" },
    { "calendarYearLbl", "Kalendárny rok" },
    { "baseMeasureLbl", "Základná merná jednotka:" },
    { "targetMeasureLbl", "Cieľová merná jednotka:" },
    { "TimeOver", "&Cez:" },
    { "TimeIn", "&V:" },

    //  lagTemplatePanel
    { "OverTimeIn", "V &priebehu času v:"},
    { "LagTitle", "Pre akú mernú jednotku chcete vypočítať predchádzajúcu hodnotu?"},
    { "LagTimePanel", "Vrátiť predchádzajúce hodnoty:" },
    { "LagPeriodTitle", "O&d:" },
    { "LagYearAgoLbl", "&Spred roka" },
    { "LagPeriodAgoLbl", "S&pred určitého obdobia" },

    //  lagPercentTemplatePanel
    { "LagPercentTitle", "Pre akú mernú jednotku chcete vypočítať percentuálny rozdiel?"},
    { "LagPercentTimePanel", "Vypočítať percentuálny rozdiel na základe hodnôt:" },
    { "LagPercentPeriodTitle", "O&d:" },
    { "LagPercentYearAgoLbl", "&Spred roka" },
    { "LagPercentPeriodAgoLbl", "S&pred určitého obdobia" },

    //  lagDifferenceTemplatePanel
    { "LagDifferenceTitle", "Pre akú mernú jednotku chcete vypočítať rozdiel?"},
    { "LagDifferenceTimePanel", "Vypočítať rozdiel na základe hodnôt:" },
    { "LagDifferencePeriodTitle", "O&d:" },
    { "LagDifferenceYearAgoLbl", "&Spred roka" },
    { "LagDifferencePeriodAgoLbl", "S&pred určitého obdobia" },

    //  leadTemplatePanel
    { "LeadTitle", "Pre akú mernú jednotku chcete vypočítať budúcu hodnotu?"},
    { "LeadTimePanel", "Vrátiť hodnoty:" },
    { "LeadPeriodTitle", "O&d:" },
    { "LeadYearAheadLbl", "Nasledujúceho &roka" },
    { "LeadPeriodAheadLbl", "Nasledujúceho &obdobia" },

    //  lagLevelTemplatePanel
    { "LagLevelTitle", "Pre akú mernú jednotku chcete vypočítať predchádzajúcu hodnotu?"},
    { "LagLevelTimePanel", "Vrátiť predchádzajúce hodnoty:" },
    { "LagLevelPeriodTitle", "&Prejsť späť o:" },
    { "LagLevelYearAgoLbl", "&Spred roka" },
    { "LagLevelPeriodAgoLbl", "S&pred určitého obdobia" },

    //  lagPercentLevelTemplatePanel
    { "LagPercentLevelTitle", "Pre akú mernú jednotku chcete vypočítať percentuálny rozdiel?"},
    { "LagPercentLevelTimePanel", "Vypočítať percentuálny rozdiel na základe hodnôt:" },
    { "LagPercentLevelPeriodTitle", "&Prejsť späť o:" },
    { "LagPercentLevelYearAgoLbl", "&Spred roka" },
    { "LagPercentLevelPeriodAgoLbl", "S&pred určitého obdobia" },

    //  lagDifferenceLevelTemplatePanel
    { "LagDifferenceLevelTitle", "Pre akú mernú jednotku chcete vypočítať rozdiel?"},
    { "LagDifferenceLevelTimePanel", "Vypočítať rozdiel na základe hodnôt:" },
    { "LagDifferenceLevelPeriodTitle", "&Prejsť späť o:" },
    { "LagDifferenceLevelYearAgoLbl", "&Spred roka" },
    { "LagDifferenceLevelPeriodAgoLbl", "S&pred určitého obdobia" },

    //  leadLevelTemplatePanel
    { "LeadLevelTitle", "Pre akú mernú jednotku chcete vypočítať budúcu hodnotu?"},
    { "LeadLevelTimePanel", "Vrátiť hodnoty:" },
    { "LeadLevelPeriodTitle", "&Prejsť dopredu o:" },
    { "LeadLevelYearAgoLbl", "&Spred roka" },
    { "LeadLevelPeriodAheadLbl", "Nasledujúceho &obdobia" },

    //  yearToDateTemplatePanel
    { "yearToDateTitle", "Pre akú mernú jednotku chcete vypočítať hodnoty?"},
    { "yearToDateTimePanel", "Vypočítať hodnoty \"rok k dátumu\":" },
    { "yearToDatePeriodTitle", "Chcete vypočítať hodnoty na základe fiškálneho roka alebo kalendárneho roka?" },

    //  yearToGoTemplatePanel
    { "yearToGoBaseMeasTitle", "Pre akú mernú jednotku chcete vypočítať zvyšok ročného plánu?" },
    { "yearToGoTargetMeasTitle", "Aká merná jednotka obsahuje cieľové hodnoty pre túto mernú jednotku?" },
    { "yearToGoPeriodTitle", "Chcete vypočítať hodnoty na základe fiškálneho roka alebo kalendárneho roka?" },

    //  periodToDateTemplatePanel
    { "PeriodToDateTitle", "Pre akú mernú jednotku chcete vypočítať hodnoty?"},
    { "PeriodToDateTimePanel", "Vypočítať hodnoty obdobia k dátumu:" },
    { "PeriodToDateLevel", "&Na úrovni:" },

    //  movingAverageTemplatePanel
    { "MovingAvgTitle", "Pre akú mernú jednotku chcete vypočítať kĺzavý priemer?"},
    { "MovingAvgTimePanel", "Vypočítať kĺzavý priemer na základe hodnôt:" },
    { "MovingAvgPeriodTitle", "Koľko časových období chcete zahrnúť do kĺzavého priemeru?" },

    //  movingMinTemplatePanel
    { "MovingMinTitle", "Pre akú mernú jednotku chcete vypočítať kĺzavé minimum?"},
    { "MovingMinTimePanel", "Vypočítať kĺzavé minimum na základe hodnôt:" },
    { "MovingMinPeriodTitle", "Koľko časových období chcete zahrnúť do kĺzavého minima?" },

    //  movingMaxTemplatePanel
    { "MovingMaxTitle", "Pre akú mernú jednotku chcete vypočítať kĺzavé maximum?"},
    { "MovingMaxTimePanel", "Vypočítať kĺzavé maximum na základe hodnôt:" },
    { "MovingMaxPeriodTitle", "Koľko časových období chcete zahrnúť do kĺzavého maxima?" },

    //  movingTotalTemplatePanel
    { "MovingTotalTitle", "Pre akú mernú jednotku chcete vypočítať kĺzavý súčet?"},
    { "MovingTotalTimePanel", "Vypočítať kĺzavý súčet na základe hodnôt:" },
    { "MovingTotalPeriodTitle", "Koľko časových období chcete zahrnúť do kĺzavého súčtu?" },

    //  cumulativeTotalTemplatePanel
    { "cumulativeTotalTitle", "Pre akú mernú jednotku chcete vypočítať kumulatívny súčet?"},
    { "cumTotalDimension", "&Cez:" },
    { "cumTotalOverTimeIn", "V &priebehu času v:" },
    { "cumTotalHierarchy", "&V:" },
    { "cumTotalLevel", "&Pri:" },
    { "cumTotalStartDimMember", "P&očnúc:" },
    { "cumTotalWithinLevel", "Úro&veň:" },
    { "cumTotalWithin", "V rámci:" },
    { "cumTotalWithinParent", "&Nadradený" },
    { "cumTotalWithinTotal", "Ce&lkovo" },
    { "cumTotalMeasure", "A&kumulovať:" },

    //  customCalcTemplatePanel
    { "AdditionLeftOp", "Pri&dať:" },
    { "AdditionRightOp", "&K:" },

    { "SubtractionLeftOp", "&Hodnota:" },
    { "SubtractionRightOp", "&Mínus:" },

    { "MultiplicationLeftOp", "&Násobiť:" },
    { "MultiplicationRightOp", "Čí&m:" },

    { "DivisionLeftOp", "&Deliť:" },
    { "DivisionRightOp", "Čí&m:" },

    { "RatioLeftOp", "Pome&r:" },
    { "RatioRightOp", "&K:" },

    //  descriptions of all the templates
    { "cumulativeTotalShortDesc", "Kumulatívny súčet" },
    { "cumulativeTotalMediumDesc", "Kumulatívny súčet" },
    { "cumulativeTotalLongDesc", "Vráti kumulatívny súčet údajov mernej jednotky za časové obdobia v rámci každej úrovne." },
    { "indexMeasure",  "Inde&x:" },
    { "indexDimension", "&Pre:" },
    { "indexHierarchy", "&V:" },
    { "indexTimeStartAt", "&Počnúc časom pre:" },
    { "indexTimeStartAtMany", "P&očnúc od:" },
    { "indexBaseDimMemberTitle", "Na základ&e {0} pre:" },
    { "indexBaseDimMemberDefTitle", "Na základ&e:" },
    { "indexBaseDimMemberFor", "P&re:" },

    { "PercentMarkupLeftOp", "&Percentuálny markup:" },
    { "PercentMarkupRightOp", "O&d:" },

    { "PercentVarianceLeftOp", "Základná m&erná jednotka:" },
    { "PercentVarianceRightOp", "Cieľová merná jedno&tka:" },

    { "rankDimension", "Po&radie:" },
    { "rankHierarchy", "&V:" },
    { "rankLevel", "&Pri:" },
    { "rankMeasure", "Na základ&e:" },
    { "rankOrder", "P&oradie:" },
    { "rankWithin", "V rámci:" },
    { "rankWithinLevel", "Úro&veň" },
    { "rankWithinParent", "&Nadradený" },
    { "rankWithinTotal", "Ce&lkovo" },
    { "rankAscending", "Od najnižšieho po najvyššie" },
    { "rankDescending", "Od najvyššieho po najnižšie" },

    { "shareMeasName", "Zdieľani&e:" },
    { "shareDimension", "Pr&e:" },
    { "shareDimensionMember", "Pr&e:" },
    { "shareHierarchy", "&V:" },
    { "shareRelativeTo", "Ako percento čoho:" },
    { "shareTotal", "Súče&t" },
    { "shareParent", "&Nadradený" },
    { "shareLevel", "Úro&veň:" },
    { "shareMember", "Č&len:" },

    { "VarianceLeftOp", "Základná m&erná jednotka:" },
    { "VarianceRightOp", "Cieľová merná jedno&tka:" },

    { "allLevels", "Všetky úrovne" },
    { "listHierarchy", "Zoznam" },

    { "CustomShortDesc", "Vlastné" },
    { "CustomMediumDesc", "Vlastné" },
    { "CustomLongDesc", "Vytvára výpočet od začiatku výberom položiek alebo funkcií alebo napísaním vzorca." },

    { "LagShortDesc", "Predchádzajúca hodnota" },
    { "LagMediumDesc", "Predchádzajúca hodnota" },
    { "LagLongDesc", "Vráti hodnotu mernej jednotky zo skoršieho časového obdobia." },

    { "LagDifferenceShortDesc", "Rozdiel oproti predchádzajúcemu obdobiu" },
    { "LagDifferenceMediumDesc", "Rozdiel oproti predchádzajúcemu obdobiu" },
    { "LagDifferenceLongDesc", "Vráti rozdiel medzi aktuálnou hodnotou mernej jednotky a hodnotou danej mernej jednotky v predchádzajúcom období." },

    { "LagPercentShortDesc", "Percentuálny rozdiel oproti predchádzajúcemu obdobiu" },
    { "LagPercentMediumDesc", "Percentuálny rozdiel oproti predchádzajúcemu obdobiu" },
    { "LagPercentLongDesc", "Vráti percentuálny rozdiel medzi aktuálnou hodnotou mernej jednotky a hodnotou danej mernej jednotky v predchádzajúcom období." },

    { "LeadShortDesc", "Budúca hodnota" },
    { "LeadMediumDesc", "Budúca hodnota" },
    { "LeadLongDesc", "Vráti hodnotu položky pre budúce časové obdobie." },

    { "LagLevelShortDesc", "Predchádzajúca hodnota" },
    { "LagLevelMediumDesc", "Predchádzajúca hodnota" },
    { "LagLevelLongDesc", "Vráti hodnotu mernej jednotky zo skoršieho časového obdobia." },

    { "LagDifferenceLevelShortDesc", "Rozdiel oproti predchádzajúcemu obdobiu" },
    { "LagDifferenceLevelMediumDesc", "Rozdiel oproti predchádzajúcemu obdobiu" },
    { "LagDifferenceLevelLongDesc", "Vráti rozdiel medzi aktuálnou hodnotou mernej jednotky a hodnotou danej mernej jednotky v predchádzajúcom období." },

    { "LagPercentLevelShortDesc", "Percentuálny rozdiel oproti predchádzajúcemu obdobiu" },
    { "LagPercentLevelMediumDesc", "Percentuálny rozdiel oproti predchádzajúcemu obdobiu" },
    { "LagPercentLevelLongDesc", "Vráti percentuálny rozdiel medzi aktuálnou hodnotou mernej jednotky a hodnotou danej mernej jednotky v predchádzajúcom období." },

    { "LeadLevelShortDesc", "Budúca hodnota" },
    { "LeadLevelMediumDesc", "Budúca hodnota" },
    { "LeadLevelLongDesc", "Vráti hodnotu položky pre budúce časové obdobie." },

    { "PeriodToDateShortDesc", "Obdobie k dátumu" },
    { "PeriodToDateMediumDesc", "Obdobie k dátumu" },
    { "PeriodToDateLongDesc", "Vytvorí súhrn údajov mernej jednotky za časové obdobia na vytvorenie kumulatívnych údajov mernej jednotky." },

    { "YearToDateShortDesc", "Rok k dátumu" },
    { "YearToDateMediumDesc", "Od začiatku roka" },
    { "YearToDateLongDesc", "Vytvorí súhrn údajov mernej jednotky za časové obdobia na vytvorenie kumulatívnych údajov mernej jednotky." },

    { "YearToGoShortDesc", "Zvyšok ročného plánu" },
    { "YearToGoMediumDesc", "Zvyšok ročného plánu" },
    { "YearToGoLongDesc", "Počíta rozdiel medzi hodnotou za rok k aktuálnemu dátumu a cieľovou hodnotou na daný rok." },

    { "MovingAverageShortDesc", "Kĺzavý priemer" },
    { "MovingAverageMediumDesc", "Kĺzavý priemer" },
    { "MovingAverageLongDesc", "Vráti priemer pre mernú jednotku za pohyblivé časové obdobia." },

    { "MovingMinimumShortDesc", "Kĺzavé minimum" },
    { "MovingMinimumMediumDesc", "Kĺzavé minimum" },
    { "MovingMinimumLongDesc", "Vráti minimum pre mernú jednotku za pohyblivé časové obdobia." },

    { "MovingMaximumShortDesc", "Kĺzavé maximum" },
    { "MovingMaximumMediumDesc", "Kĺzavé maximum" },
    { "MovingMaximumLongDesc", "Vráti maximum pre mernú jednotku za pohyblivé časové obdobia." },

    { "MovingTotalShortDesc", "Kĺzavý súčet" },
    { "MovingTotalMediumDesc", "Kĺzavý súčet" },
    { "MovingTotalLongDesc", "Vráti súčet pre mernú jednotku za pohyblivé časové obdobia." },

    { "timeCalcPeriods", "Obdobia" },
    { "timeCalcPeriodsAgo", "Predchádzajúce obdobia" },
    { "timeCalcPeriodsAhead", "Budúce obdobia" },
    { "timeCalcDay", "Deň" },
    { "timeCalcWeek", "Týždeň" },
    { "timeCalcMonth", "Mesiac" },
    { "timeCalcQuarter", "Štvrťrok" },
    { "timeCalcYear", "Rok" },

    //  Operators
    { "Addition", "+" },
    { "AdditionShortDesc", "Sčítanie" },
    { "AdditionMediumDesc", "Sčítanie" },
    { "AdditionLongDesc", "Sčíta buď dve merné jednotky, alebo mernú jednotku a číslo." },

    { "Division", "/" },
    { "DivisionShortDesc", "Delenie" },
    { "DivisionMediumDesc", "Delenie" },
    { "DivisionLongDesc", "Vydelí buď dve merné jednotky, alebo mernú jednotku a číslo." },

    { "Multiplication", "*" },
    { "MultiplicationShortDesc", "Násobenie" },
    { "MultiplicationMediumDesc", "Násobenie" },
    { "MultiplicationLongDesc", "Vynásobí buď dve merné jednotky, alebo mernú jednotku a číslo." },

    { "Subtraction", "-" },
    { "SubtractionShortDesc", "Odčítanie" },
    { "SubtractionMediumDesc", "Odčítanie" },
    { "SubtractionLongDesc", "Odčíta buď dve merné jednotky, alebo mernú jednotku a číslo." },

    { "RatioShortDesc", "Pomer" },
    { "RatioMediumDesc", "Pomer" },
    { "RatioLongDesc", "Vydelí mernú jednotku inou mernou jednotkou." },

    { "DifferenceShortDesc", "Rozdiel" },
    { "DifferenceMediumDesc", "Rozdiel" },
    { "DifferenceLongDesc", "Počíta rozdiel medzi dvoma položkami." },

    { "IndexShortDesc", "Index" },
    { "IndexMediumDesc", "Index" },
    { "IndexLongDesc", "Vráti pomer hodnoty mernej jednotky ako percento základnej hodnoty danej mernej jednotky." },

    { "PercentDiffShortDesc", "Percentuálny rozdiel" },
    { "PercentDiffMediumDesc", "Percentuálny rozdiel" },
    { "PercentDiffLongDesc", "Počíta percentuálny rozdiel medzi dvoma položkami." },

    { "PercentMarkupShortDesc", "Percentuálny markup" },
    { "PercentMarkupMediumDesc", "Percentuálny markup" },
    { "PercentMarkupLongDesc", "Vráti percentuálny markup medzi dvoma mernými jednotkami." },

    { "PercentVarianceShortDesc", "Percentuálna odchýlka" },
    { "PercentVarianceMediumDesc", "Percentuálna odchýlka" },
    { "PercentVarianceLongDesc", "Vráti percentuálny rozdiel medzi dvoma mernými jednotkami." },

    { "RankShortDesc", "Poradie" },
    { "RankMediumDesc", "Poradie" },
    { "RankLongDesc", "Vráti číselnú hodnotu poradia pre každý prvok dimenzie na základe hodnoty zadanej mernej jednotky." },

    { "ShareShortDesc", "Podiel" },
    { "ShareMediumDesc", "Podiel" },
    { "ShareLongDesc", "Vráti pomer hodnoty mernej jednotky k rovnakej hodnote mernej jednotky iného prvku dimenzie alebo úrovne." },

    { "VarianceShortDesc", "Odchýlka" },
    { "VarianceMediumDesc", "Odchýlka" },
    { "VarianceLongDesc", "Vráti rozdiel medzi dvoma mernými jednotkami." },

    { "NPVShortDesc", "Čistá súčasná hodnota" },
    { "NPVMediumDesc", "Čistá súčasná hodnota" },
    { "NPVLongDesc", "Počíta čistú súčasnú hodnotu série hodnôt cash flow.\n\nMomentálne nie je podporované." },

    { "IRRShortDesc", "Vnútorné výnosové percento" },
    { "IRRMediumDesc", "Vnútorné výnosové percento" },
    { "IRRLongDesc", "Počíta vnútorné výnosové percento spojené so sériou hodnôt cash flow.\n\nMomentálne nie je podporované." },

    { "DeprDeclShortDesc", "Pokles odpisov" },
    { "DeprDeclMediumDesc", "Pokles odpisov" },
    { "DeprDeclLongDesc", "Počíta odpisové výdavky pre sériu aktív pomocou metódy klesajúceho zostatku.\n\nMomentálne nie je podporované." },

    { "DeprStShortDesc", "Pravidelné odpisovanie" },
    { "DeprStMediumDesc", "Pravidelné odpisovanie" },
    { "DeprStLongDesc", "Počíta odpisové výdavky pre sériu aktív pomocou metódy pravidelných odpisov.\n\nMomentálne nie je podporované." },

    { "DeprCombShortDesc", "Odpisová kombinácia" },
    { "DeprCombMediumDesc", "Odpisová kombinácia" },
    { "DeprCombLongDesc", "Počíta odpisové výdavky pre sériu aktív pomocou kombinácie metódy klesajúceho zostatku a pravidelných odpisov.\n\nMomentálne nie je podporované." },

    { "DeprSoydShortDesc", "Odpisy typu SOYD" },
    { "DeprSoydMediumDesc", "Odpisy typu SOYD" },
    { "DeprSoydLongDesc", "Počíta odpisové výdavky pre sériu aktív pomocou metódy Sum Of Years Digits.\n\nMomentálne nie je podporované." },

    { "GrowthRateShortDesc", "Miera rastu" },
    { "GrowthRateMediumDesc", "Miera rastu" },
    { "GrowthRateLongDesc", "Vracia zloženú mieru rastu za určitý čas.\n\nMomentálne nie je podporované." },

    //  aggregate function descriptions
    { "AggregateShortDesc", "Vlastný agregát" },
    { "AggregateMediumDesc", "Vlastný agregát" },
    { "AggregateLongDesc", "Vytvára vlastný krok agregácie." },

    { "TotalShortDesc", "Súčet" },
    { "TotalMediumDesc", "Súčet" },
    { "TotalLongDesc", "Súčet všetkých hodnôt výrazu." },

    { "AverageShortDesc", "Priemer" },
    { "AverageMediumDesc", "Priemer" },
    { "AverageLongDesc", "Priemer všetkých hodnôt výrazu." },

    { "MinimumShortDesc", "Minimum" },
    { "MinimumMediumDesc", "Minimum" },
    { "MinimumLongDesc", "Najmenšia hodnota výrazov." },

    { "MaximumShortDesc", "Maximum" },
    { "MaximumMediumDesc", "Maximum" },
    { "MaximumLongDesc", "Najväčšia hodnota výrazov." },

    { "CountShortDesc", "Počet" },
    { "CountMediumDesc", "Počet" },
    { "CountLongDesc", "Počet hodnôt výrazu." },

    { "PercentOfTotalShortDesc", "Percento súčtu" },
    { "PercentOfTotalMediumDesc", "Percento súčtu" },
    { "PercentOfTotalLongDesc", "Počíta percentuálnu hodnotu zo súčtu pre každú hodnotu vo výraze." },
  };

}
