/*
 * Supplies the calculation client's displayable text as a Java ListResourceBundle. It holds error
 * messages keyed by BIB-150xx codes, number-format settings, and the labels, titles, tooltips and
 * function descriptions for the calculation and calculated-member wizards. Public constants give
 * callers the keys for the errors and the format settings. Most GUI entries are looked up by
 * literal string keys that appear only inside the table. getContents hands the single static table
 * to ListResourceBundle, which builds its lookup map from it the first time a key is requested.
 * Placeholders such as {0} are stored raw, and whoever formats the retrieved string must fill them
 * in.
 */
package oracle.dss.calculation.client.resource;

import java.util.ListResourceBundle;

/**
 * Base bundle of its family. When ResourceBundle.getBundle finds a locale-specific bundle with the
 * same base name, lookups that miss there fall back to this class, so every key a caller asks for
 * should exist in this table or getString throws MissingResourceException. Only getContents is
 * overridden; handleGetObject and getKeys are inherited from ListResourceBundle and work from the
 * array that getContents returns.
 */
public class CalculationClientBundle extends ListResourceBundle {
	/**
	 * One of three named values for the *_NUMBER_FORMAT_TYPE entries. None of the three type
	 * entries in the table currently stores this one. It is a compile-time constant, so other
	 * classes that compare against it inline the text.
	 */
	public final static String NUMBER_FORMAT_TYPE_OEO = "OEO";
	/**
	 * Another of the three format-type names. Like the others, it is a plain string, so any
	 * comparison against a looked-up type value must use equals on this exact text.
	 */
	public final static String NUMBER_FORMAT_TYPE_ORACLE = "Oracle";
	/**
	 * Format-type name that the table stores for all three type entries (percent, default and
	 * currency). Each of those entries is paired with a pattern under the matching *_STRING key,
	 * and a reader of the pattern would choose its interpretation by this type.
	 */
	public final static String NUMBER_FORMAT_TYPE_BIBEANS = "BIBeans";

	/**
	 * Prefix shared by every error code. Each code is this prefix plus a five-digit number, and
	 * the resulting string serves both as the constant's value and as the bundle key.
	 * Concatenating two constants yields a compile-time constant, so other classes inline the full
	 * code text and must be recompiled if the prefix or a number changes.
	 */
	public static final String BIB_EXCEPTION = "BIB-";
	/**
	 * Worked example: "BIB-" + "15000" gives "BIB-15000", and getString("BIB-15000") returns
	 * "MetadataManager property not set.". The codes run consecutively from 15000 to 15033. A new
	 * error would take 15034 and needs both a constant here and a matching pair in the table, or
	 * the lookup throws MissingResourceException.
	 */
	public static final String EXC_METADATAMANAGER_NOT_SET = BIB_EXCEPTION+"15000";
	/**
	 * Key for the message that no persistence connection was given for the MetadataManager. It
	 * differs from 15000, which reports the manager itself as not set, so a caller can tell which
	 * of the two setup steps is missing.
	 */
	public static final String EXC_PERSISTENCE_NOT_SET = BIB_EXCEPTION+"15001";
	/**
	 * Key "BIB-15002", whose message says a calculation step could not be retrieved from the
	 * MetadataManager. The message has no placeholders, so the text returned by getString can be
	 * shown as is.
	 */
	public static final String EXC_CALCSTEP_NOT_FOUND = BIB_EXCEPTION+"15002";
	/**
	 * Key "BIB-15003", reporting that no QueryContext was set. Its message is a short fixed
	 * sentence with no arguments.
	 */
	public static final String EXC_QUERYCONTEXT_NOT_SET = BIB_EXCEPTION+"15003";
	/**
	 * Key for failing to get the ObjectNode tied to a calculation. Compare 15007, whose message
	 * reports the same failure when starting from calculation XML instead of from the calculation.
	 */
	public static final String EXC_OBJECTNODE_NOT_CREATED = BIB_EXCEPTION+"15004";
	/**
	 * Key for failing to read XML out of a calculation ObjectNode. Its message describes the step
	 * after the ObjectNode itself has been obtained, the case that 15004 covers when it fails.
	 */
	public final static String EXC_XML_NOT_LOADED = BIB_EXCEPTION+"15005";
	/**
	 * Key whose message states that the XML string was null or had zero length. It therefore fits
	 * a check made on the input string before any parsing, not a report that the XML content was
	 * malformed.
	 */
	public final static String EXC_XML_INVALID = BIB_EXCEPTION+"15006";
	/**
	 * Key for failing to get an ObjectNode from supplied calculation XML. It is the XML-side
	 * counterpart of 15004.
	 */
	public static final String EXC_OBJECTNODE_XML_INVALID = BIB_EXCEPTION+"15007";
	/**
	 * Key "BIB-15008", reporting that the requested look and feel could not be applied. The
	 * message carries no placeholder, so it does not name which look and feel failed.
	 */
	public final static String EXC_LOOKANDFEEL_NOT_APPLIED = BIB_EXCEPTION+"15008";
	/**
	 * Key for a custom measure that could not be saved into the chosen folder. Creation failure
	 * has its own code, 15010, so save and create errors stay distinguishable.
	 */
	public static final String EXC_CUSTOMMEASURE_NOT_SAVED = BIB_EXCEPTION+"15009";
	/**
	 * Key for a custom measure that could not be created from a calculation step. It pairs with
	 * 15009, which covers the later save.
	 */
	public final static String EXC_CUSTOMMEASURE_NOT_CREATED = BIB_EXCEPTION+"15010";
	/**
	 * Key whose message says the folder could not be retrieved from the calculation step. It has
	 * no placeholder for the folder name.
	 */
	public final static String EXC_FOLDER_NOT_FOUND = BIB_EXCEPTION+"15011";
	/**
	 * Key whose message reads "Cannot edit a calculation that has not been defined." It suits an
	 * edit request made while no calculation step is present.
	 */
	public final static String EXC_CALCSTEP_NOT_SET = BIB_EXCEPTION+"15012";
	/**
	 * Generic fallback key whose message gives no detail ("An unexpected error has occurred.").
	 * Any specific cause must be reported by other means.
	 */
	public final static String EXC_UNEXPECTED_ERROR = BIB_EXCEPTION+"15013";
	/**
	 * Key for a measure operand that could not be updated. It is narrower than 15017, which covers
	 * any operand that is invalid or not found.
	 */
	public static final String EXC_BAD_MEASURE_OPERAND = BIB_EXCEPTION+"15014";
	/**
	 * Key "BIB-15015", reporting that no valid time dimension was found. Time-based calculations
	 * such as lags, leads and moving totals in the table depend on one.
	 */
	public static final String EXC_BAD_TIME_DIMENSION = BIB_EXCEPTION+"15015";
	/**
	 * Key for failing to fill the calculation panel with its data. The message refers to the
	 * panel, not to a specific calculation step.
	 */
	public static final String EXC_INITIALIZE_STEPVIEW_DATA = BIB_EXCEPTION+"15016";
	/**
	 * Key for an operand that is invalid or cannot be found. The message does not name the
	 * operand.
	 */
	public static final String EXC_BAD_OPERAND = BIB_EXCEPTION+"15017";
	/**
	 * Key whose message reads "Cannot divide by 0.". The table also holds a calculator key,
	 * CALCBUILDER_CALCULATORDIVBYZERO, with different wording ("Cannot divide by zero."). Editing
	 * one text does not change the other.
	 */
	public static final String EXC_DIVIDE_BY_ZERO = BIB_EXCEPTION+"15018";
	/**
	 * Key for a confirmation text, "{0} already exists. Do you want to replace it?". Formatting it
	 * with java.text.MessageFormat and the argument "Sales Growth" yields "Sales Growth already
	 * exists. Do you want to replace it?". Without formatting, the raw {0} would be shown.
	 */
	public static final String EXC_OVERWRITE_CALCULATION = BIB_EXCEPTION+"15019";
	/**
	 * Key whose message takes the calculation name as {0} and says the name cannot be used because
	 * the calculation itself refers to it. With argument "Margin", the text reads "Cannot save the
	 * calculation with name Margin, because this name is currently used in the calculation
	 * itself."
	 */
	public static final String EXC_CIRCULAR_REFERENCE = BIB_EXCEPTION+"15020";
	/**
	 * Key whose {0} receives the list of forbidden characters. For example, an argument of "/ \ :"
	 * gives "...cannot contain any of the following characters: / \ :". The bundle itself holds no
	 * character list.
	 */
	public static final String EXC_INVALID_NAME = BIB_EXCEPTION+"15021";
	/**
	 * Key for a null calculation name. It has no placeholder, unlike 15021, which lists
	 * characters.
	 */
	public static final String EXC_INVALID_NAME_NULL = BIB_EXCEPTION+"15022";
	/**
	 * Key whose message explains that no numeric measures are in the query and asks the user to
	 * change the query. It is a single fixed string with no arguments.
	 */
	public static final String EXC_NO_MEASURES_AVAILABLE = BIB_EXCEPTION+"15023";
	/**
	 * Key for a load failure identified by name, with the name passed as {0}. Its siblings are
	 * 15025 (no identifier) and 15026 (by ID), and the caller picks one by what it knows about the
	 * calculation.
	 */
	public static final String EXC_LOAD_CALC_NAME = BIB_EXCEPTION+"15024";
	/**
	 * Key for a load failure with no identifier. It is the variant to use when neither a name nor
	 * an ID is available, since the text has no placeholder.
	 */
	public static final String EXC_LOAD_CALC = BIB_EXCEPTION+"15025";
	/**
	 * Key for a load failure identified by ID in {0}. With argument "C12", the text reads "Could
	 * not properly load the calculation with ID C12.".
	 */
	public static final String EXC_LOAD_CALC_ID = BIB_EXCEPTION+"15026";
	/**
	 * Key whose message ends in "{0}.", so an argument such as "Sales, Cost" gives "Invalid
	 * measures specified: Sales, Cost.". The bundle does not decide how several measures are
	 * joined into the single argument.
	 */
	public static final String EXC_INVALID_MEASURE = BIB_EXCEPTION+"15027";
	/**
	 * Key whose {0} takes one member. The format matches 15027: "Invalid member specified: {0}.".
	 */
	public static final String EXC_INVALID_MEMBER = BIB_EXCEPTION+"15028";
	/**
	 * First of five calculated-member codes (15029 to 15033). This one covers failure to create a
	 * dimension-based calculated member from a calculation step.
	 */
	public static final String EXC_CALCMEMBER_NOT_CREATED = BIB_EXCEPTION+"15029";
	/**
	 * Key for failure to evaluate a calculated member. Unlike most messages in the table, its text
	 * has no final period.
	 */
	public static final String EXC_CALCMEMBER_NOT_EVALUATED = BIB_EXCEPTION+"15030";
	/**
	 * Key reporting that one or more steps are invalid for the calculated member. No step is named
	 * in the text.
	 */
	public static final String EXC_CALCMEMBER_INVALID_STEP = BIB_EXCEPTION+"15031";
	/**
	 * Key for failure to save a dimension-based calculated member. It parallels 15009 for custom
	 * measures.
	 */
	public static final String EXC_CALCMEMBER_NOT_SAVED = BIB_EXCEPTION+"15032";
	/**
	 * Key for failure to instantiate the Evaluator for a calculated member. It is the last code in
	 * the 150xx range.
	 */
	public static final String EXC_CALCMEMBER_STEPEVALUATOR = BIB_EXCEPTION+"15033";

	/**
	 * Key, not an error code, whose value names how the percent pattern is to be read. The value
	 * is one of the NUMBER_FORMAT_TYPE constants, and it pairs with PERCENT_NUMBER_FORMAT_STRING.
	 */
	public static final String PERCENT_NUMBER_FORMAT_TYPE = "PercentNumFmtType";
	/**
	 * Key for the percent pattern string. The table stores it under the type BIBEANS, and
	 * getString returns the pattern text unchanged.
	 */
	public static final String PERCENT_NUMBER_FORMAT_STRING = "PercentNumFmtStr";
	/**
	 * Key for the format type of the default number format. It pairs with
	 * DEFAULT_NUMBER_FORMAT_STRING the same way the percent keys pair.
	 */
	public static final String DEFAULT_NUMBER_FORMAT_TYPE = "DefaultNumFmtType";
	/**
	 * Key for the default pattern. It uses the same digit layout as the percent and currency
	 * patterns, without their extra leading or trailing symbol.
	 */
	public static final String DEFAULT_NUMBER_FORMAT_STRING = "DefaultNumFmtStr";
	/**
	 * Key for the currency format type. Its table value is also BIBEANS, so all three format
	 * families share one type name.
	 */
	public static final String CURRENCY_NUMBER_FORMAT_TYPE = "CurrencyNumFmtType";
	/**
	 * Key for the currency pattern. It is the last format setting; everything after it in the
	 * table is interface text with literal keys.
	 */
	public static final String CURRENCY_NUMBER_FORMAT_STRING = "CurrencyNumFmtStr";
	
	/**
	 * Each inner array must hold exactly a String key then a value. ListResourceBundle reads
	 * element 0 as the key and element 1 as the value, and it throws NullPointerException while
	 * loading if either is null. Order does not matter except for repeats: a later pair with the
	 * same key replaces the earlier one in the lookup map. Strings split with + are folded by the
	 * compiler into one constant. Values holding {0} or {1} are MessageFormat-style patterns; an
	 * apostrophe added to one of them must be doubled if MessageFormat formats it. The & inside
	 * labels is returned verbatim.
	 */
	static final Object[][] m_resources =
        {
//--Exception messages-----------------
	         {EXC_METADATAMANAGER_NOT_SET, "MetadataManager property not set."},
             {EXC_PERSISTENCE_NOT_SET, "A persistence connection was not specified for the MetadataManager."},
			 {EXC_CALCSTEP_NOT_FOUND, "Cannot retrieve the calculation step from the specified MetadataManager object."},
			 {EXC_QUERYCONTEXT_NOT_SET, "QueryContext not set."},
			 {EXC_OBJECTNODE_NOT_CREATED, "Could not retrieve ObjectNode associated with the calculation."},
             {EXC_XML_NOT_LOADED, "Could not retrieve XML from calculation ObjectNode."},
             {EXC_XML_INVALID, "XML string was null or had zero length."},
             {EXC_OBJECTNODE_XML_INVALID, "Could not retrieve ObjectNode associated with the specified calculation XML."},
             {EXC_LOOKANDFEEL_NOT_APPLIED, "Could not apply the specified look and feel."},
             {EXC_CUSTOMMEASURE_NOT_SAVED, "The custom measure could not be saved in the specified folder."},
             {EXC_CUSTOMMEASURE_NOT_CREATED,"A custom measure could not be created for the specified calculation step."},
             {EXC_FOLDER_NOT_FOUND, "The folder could not be retrieved from the calculation step."},
	         {EXC_CALCSTEP_NOT_SET, "Cannot edit a calculation that has not been defined."},
             {EXC_UNEXPECTED_ERROR,"An unexpected error has occurred."},
			 {EXC_BAD_MEASURE_OPERAND, "Could not update measure operand."},
			 {EXC_BAD_TIME_DIMENSION, "Could not find a valid time dimension."},
			 {EXC_INITIALIZE_STEPVIEW_DATA, "Could not initialize the calculation panel with data."},
			 {EXC_BAD_OPERAND, "Specified operand is invalid or could not be found."},
             {EXC_DIVIDE_BY_ZERO, "Cannot divide by 0."},
             {EXC_OVERWRITE_CALCULATION, "{0} already exists. Do you want to replace it?"},
             {EXC_CIRCULAR_REFERENCE, "Cannot save the calculation with name {0}, because this name is currently used in the calculation itself."},
             {EXC_INVALID_NAME, "The name of the calculation cannot contain any of the following characters: {0}"},
             {EXC_INVALID_NAME_NULL, "The name of the calculation cannot be null."},
             {EXC_NO_MEASURES_AVAILABLE, "Cannot create or edit the calculation, because the query contains no numeric measures. Modify the query to contain numeric measures."},
             {EXC_LOAD_CALC_NAME, "Could not properly load the calculation with name {0}."},             
             {EXC_LOAD_CALC, "Could not properly load the calculation."},
             {EXC_LOAD_CALC_ID, "Could not properly load the calculation with ID {0}."},
             {EXC_INVALID_MEASURE, "Invalid measures specified: {0}."},
             {EXC_INVALID_MEMBER, "Invalid member specified: {0}."},
             {EXC_CALCMEMBER_NOT_CREATED, "A dimension-based calculated member cannot be created for the specified calculation step."},
             {EXC_CALCMEMBER_NOT_EVALUATED,"A dimension-based calculated member cannot be evaluated for the specified calculation step"}, 
			 {EXC_CALCMEMBER_INVALID_STEP, "One or more steps are invalid for the calculated member."},
		     {EXC_CALCMEMBER_NOT_SAVED, "A dimension-based calculated member cannot be saved for the specified calculation step."},
		     {EXC_CALCMEMBER_STEPEVALUATOR, "The Evaluator object cannot be instantiated for the calculated member."},
             // number formats
             {PERCENT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
             {PERCENT_NUMBER_FORMAT_STRING, "999G990D99V99%"},
             {DEFAULT_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
             {DEFAULT_NUMBER_FORMAT_STRING, "999G990D99"},                          
             {CURRENCY_NUMBER_FORMAT_TYPE, NUMBER_FORMAT_TYPE_BIBEANS},
             {CURRENCY_NUMBER_FORMAT_STRING, "L999G990D99"},             
			//--BASIC GUI ELEMENTS-------------------------
			{"defaultWizardTitle", "Calculation Wizard"},
			{"defaultCalcMemberWizardTitle", "Calculated Member Wizard"},
            {"btnOK", "OK"},
			{"btnApply", "Apply"},
			{"btnCancel", "Cancel"},
			{"btnHelp", "Help"},
			{"btnClose", "Close"},
			{"btnYes", "Yes"},
			{"btnNo", "No"},
			{"btnMultiMeas", "Multi-Measure..."},
			{"btnOptions", "Opt&ions..."},
			{"btnBrowse", "B&rowse..."},
			{"btnNext", "Next"},
			{"btnBack", "Back"},
			{"btnFinish", "Finish"},
			{"tblHdrLblDimension", "Dimension"},
			{"tblHdrLblDescription", "Description"},
			{"titleChooseDim", "Choose Dimension"},
			{"descriptionChooseDim", "Choose the dimension that you want to add your calculation to."},
			{"tblHdrLblHierarchy", "Hierarchy"},
			{"tblHdrLblHierarchyDesc", "Description"},
			{"titleChooseHierarchy", "Choose Hierarchy"},
			{"descriptionChooseHierarchy", "Choose the hierarchy that you want to base your calculation on."},
			{"tblHdrLblLevel", "Level"},
			{"tblHdrLblLevelDesc", "Description"},
			{"titleChooseLevel", "Choose Level"},
			{"descriptionChooseLevel", "Choose the level that you want to base your calculation on."},
			{"tblHdrLblFunction", "Function"},
			{"titleChooseFunction", "Choose Function"},
			{"descriptionChooseFunction", "Choose the function that you want to add to the custom expression."},
            
            //--CALCULATION WIZARD RESOURCES-------------------------
			{"CALCBUILDER_WELCOMETITLE","Welcome to the Calculation Wizard"},
			{"CALCBUILDER_WELCOMEINFO","This builder will help you create calculations.  Once you create a calculation, you can use it just like any other item, including displaying it in a table, crosstab, or graph."},
			{"CALCBUILDER_WELCOMESTEP1","Step 1 - Name your calculation and choose a calculation type."},
			{"CALCBUILDER_WELCOMESTEP2","Step 2 - Select items and enter values to define your calculation."},
			{"CALCBUILDER_WELCOMESTEP3","Step 3 - Choose where to save your calculation."},
			{"CALCBUILDER_WELCOMESTEP4","Step 4 - Add your calculation to hierarchies."},
			
			//--CALCULATED MEMBER WIZARD RESOURCES-------------------------
			{"CALCMEMBERBUILDER_WELCOMETITLE","Welcome to the Calculated Member Wizard"},
			{"CALCMEMBERBUILDER_WELCOMEINFO","This builder will help you create calculated members.  "+
				"Once you create a calculated member, you can use it just like any other dimension member, including displaying it in a table, crosstab, or graph."},
			{"CALCMEMBERBUILDER_WELCOMESTEP1","Step 1 - Select the dimension members that will define the calculated member."},
			{"CALCMEMBERBUILDER_WELCOMESTEP2","Step 2 - Specify how to calculate the value of the calculated member."},
			{"CALCMEMBERBUILDER_WELCOMESTEP3","Step 3 - Choose where to save the calculated member."},
		
		    //--CALCULATED MEMBER WIZARD PANEL RESOURCES------------------------------------
		    {"CALCMEMBERBUILDER_CHOICEPANELTITLE", "Specify Calculation Method"},
		    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_HINT", "Aggregate Selected Members"},
		    {"CALCMEMBERBUILDER_CUSTOM_MEMBER_HINT", "Create Custom Expression"},
		    {"CALCMEMBERBUILDER_DIMLISTTITLE", "Select Members"},
		    {"CALCMEMBERBUILDER_DIMLISTNOTE", "Specify which {0} to include in the calculated member by selecting Members, " +
		    "Conditions, and Saved Selections from the Available list and moving them to the Selected list."},
		    {"CALCMEMBERBUILDER_CUSTOMMEMBERTITLE", "Specify Custom Expression"},
		    {"CALCMEMBERBUILDER_CALCMEMBERTITLE", "Specify Aggregation Method"},
		    {"CALCMEMBERBUILDER_NEWCALCNAME", "CalculatedMember"}, 
		    {"CALCMEMBERBUILDER_AGGREGATE_DISPLAY_HINT", "Specify how to calculate the value."},
		
		    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE", "Automatically Aggregate the Selected Members"},
		    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE", "Re-run the Member Selection at Startup"},
			{"CALCMEMBERBUILDER_CUSTOM_MEMBER", "Add and Subtract Members"},
			  
		    {"CALCMEMBERBUILDER_AGGREGATE_DEFAULT", "Default by Measure"},
		    {"CALCMEMBERBUILDER_AGGREGATE_SUM", "Sum"},
		    {"CALCMEMBERBUILDER_AGGREGATE_AVERAGE", "Average"},
		    {"CALCMEMBERBUILDER_AGGREGATE_MIN", "Minimum"},
		    {"CALCMEMBERBUILDER_AGGREGATE_MAX", "Maximum"},
		    {"CALCMEMBERBUILDER_AGGREGATE_COUNT", "Count"},
		    
		    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_TYPE_HINT", "Aggregation Method:"},
		    {"CALCMEMBERBUILDER_CUSTOM_AGGREGATE_FUNCTION_HINT", "Function:"},
		        	  
		    {"CALCMEMBERBUILDER_SAVECALCINFO", "Enter names and a description for the calculated member."},
			{"CALCMEMBERBUILDER_SAVECALCWHERE", "&Where do you want to save this calculated member?"},

			// general buttons or panel elements
			{"CALCBUILDER_NAMETYPETITLE","Name and Type"},
			{"CALCBUILDER_NAMEWHATDIM","What dimension do you want to add this calculation to?"},
			{"CALCBUILDER_NAMEDIMNAME","Add calculation to {0}."},  
			{"CALCBUILDER_NAMEWHATCALC","&What would you like to name this calculation?"},
			{"CALCBUILDER_NAMEWHATCALCTYPE","What type of calculation do you want to create?"},
			{"CALCBUILDER_NAMECALCTYPE","&Calculation Type:"},
			{"CALCBUILDER_NAMECALCDESC","Description"},
			{"CALCBUILDER_NAMECALCTYPEDEFDESC","Description of selected calculation type."},     
			{"custAggPanelTitle","Aggregate"},
			{"custAggPanelDesc","What items do you want to use in the custom aggregate?"},
			{"custAggQueryOptions","Do you want to rerun this query each time this aggregate is used?"},
			{"custAggRerunQuery","Yes, rerun the query each time"},
			{"custAggUseSameList","No, always use the same list"},
			{"CALCBUILDER_TMPLSHOWFORMULA","Show Formula"},
			{"CALCBUILDER_CALCULATION","Calculation"},
			{"CALCBUILDER_TMPLWANNACUSTOMIZE","Do you want to customize this calculation?"},
			{"titleMultiMeasure", "Multi-Measure Calculation"},
			{"infoMultiMeasure1", "Select the measures that you want to base your calculation on."},
			{"infoMultiMeasure2", "A new calculation will be created based on each measure selected."},
			{"fromTitleMultiMeasure", "Available Measures"},
			{"toTitleMultiMeasure", "Selected Measures"},
			{"formulaDlgTitle", "Show Formula"},
			{"custAggTemplateDesc","How do you want to aggregate the items in your custom aggregate?"},
 
			//customizer
			{"customCalcWizardTitle", "Customize Calculation"},
			{"customCalcTabbedTitle", "Formula"},
			{"customCalcWizardLabel", "Customize your calculation by selecting items or functions, using the calculator, or by typing in the formula."},
			{"customCalcTabbedLabel", "Customize calculation formula"},
			
			{"CALCBUILDER_CUSTCALCLABEL", "Calculation Formula:"},
			{"unknownToken", "The following item(s) could not be recognized."},
			{"unknownTokenContinue", "Do you want to continue?"},
			{"customizeExprInfo", "If you customize the calculation, then you may not be able to return to the " + "{0}" + " tab."},
			{"customizeExprWarning", "The changes that you made are not compatible with the {0} calculation. If you keep the changes, then you can no longer edit as" +  " {1}." + " Do you want to keep the changes?"},
			{"customizeExprWarning2", "The changes that you made are not compatible with the calculation template. If you keep the changes, then you can no longer " + "edit as a template. Do you want to keep the changes?"},
			{"CALCBUILDER_CUSTOMCALCITEMSTITLE","Items"},
			{"CALCBUILDER_CUSTOMCALCITEMSQUALIFY","Qualify..."},
			{"CALCBUILDER_CUSTOMCALCITEMSMEASURES","Measures"},
			{"CALCBUILDER_CUSTOMCALCITEMSDIMENSIONS","Dimensions"},
			{"confirmCustomCalc", "All changes made to the calculation will be lost. Do you want to continue?"},
			{"qualifyTitle", "Specify the values of {0} that you want to base your calculation on for each of the dimensions below."},
			{"qualifyDimColTitle", "Dimension"},
			{"qualifyDimMemberTitle", "Base calculation on"},
            
			// functions and calculator
			{"CALCBUILDER_CUSTOMCALCFUNCTITLE","Functions"},
			{"CALCBUILDER_CALCULATORTITLE","Calculator"}, 
			{"CALCBUILDER_CALCTOOLTIPDISPLAY","Calculator display"}, 
			{"CALCBUILDER_CALCULATORBACK","Back"}, 
			{"CALCBUILDER_CALCTOOLTIPBACK","Backspace"}, 
			{"CALCBUILDER_CALCULATORCE","CE"},
			{"CALCBUILDER_CALCTOOLTIPCE","Clear display"}, 
			{"CALCBUILDER_CALCULATORCLEAR","Clear"},
			{"CALCBUILDER_CALCTOOLTIPCLEAR","Clear calculator"}, 
			{"CALCBUILDER_CALCTOOLTIPNUMBER","Number"}, 
			{"CALCBUILDER_CALCTOOLTIPCHSIGN","Change sign"}, 
			{"CALCBUILDER_CALCTOOLTIPDECIMAL","Decimal point"}, 
			{"CALCBUILDER_CALCTOOLTIPDIVIDE","Divides"}, 
			{"CALCBUILDER_CALCTOOLTIPMULTIPLY","Multiplies"}, 
			{"CALCBUILDER_CALCTOOLTIPSUBTRACT","Subtracts"}, 
			{"CALCBUILDER_CALCTOOLTIPADD","Adds"}, 
			{"CALCBUILDER_CALCTOOLTIPPERCENTAGE","Percentage"}, 
			{"CALCBUILDER_CALCTOOLTIPCALCULATE","Calculate"},
			{"CALCBUILDER_CALCTOOLTIPLPAREN","Left parenthesis"}, 
			{"CALCBUILDER_CALCTOOLTIPRPAREN","Right parenthesis"}, 
			{"CALCBUILDER_CALCULATORRESULT","Result"}, 
			{"CALCBUILDER_CALCULATOREXPRESSION","Expression"}, 
			{"CALCBUILDER_CALCULATOREVALERROR","Error evaluating expression."}, 
			{"CALCBUILDER_CALCULATORDIVBYZERO","Cannot divide by zero."}, 
            
			// save panel
			{"savePanelWizardTitle","Save"},
			{"savePanelTabbedTitle","General"},
			{"CALCBUILDER_SAVECALCINFO","Enter names and a description for your calculation."},
			{"CALCBUILDER_SAVECALCNAME","&Name:"},
			{"CALCBUILDER_SAVECALCSHORTNAME","&Short Label:"},
			{"CALCBUILDER_SAVECALCLONGNAME","&Long Label:"},
			{"CALCBUILDER_SAVECALCMULTIMEAS", "Note: The short and long names of the measures that your calculations are based on will be "+
			 "appended to the short and long names that you enter."},
			{"CALCBUILDER_SAVECALCDESCRIPTION","&Description:"},
			{"CALCBUILDER_SAVECALCWHERE","&Where do you want to save this calculation?"},
			{"CALCBUILDER_SAVECALCCURQUERY","Save as part of the current query only"},
			{"CALCBUILDER_SAVECALCINFOLDER","Save in:"},
			{"defaultSavedLocation", "<root>/"},
			{"rootFolder", ""},
            
			// Node Names
			{"Advanced Arithmetic", "Advanced Arithmetic"},
			{"Basic Arithmetic", "Basic Arithmetic"},
			{"Custom", "Custom"},
			{"Financial", "Financial"},
			{"Prior/Future Comparison", "Prior/Future Comparison"},
			{"Time Frame", "Time Frame"},
    		// common panels        
			{"MeasureLbl", "&Measure:"},
			{"MovingInclPreviousLbl","Include &Previous"},
			{"fiscalYearLbl", "Fiscal year"},
			{"calendarYearLbl", "Calendar year"},
			{"baseMeasureLbl", "Base Measure:"},
			{"targetMeasureLbl", "Target Measure:"},
			{"TimeOver", "&Over:"},
			{"TimeIn", "&In:"},
    		{"OverTimeIn", "&Over Time in:"},
			// lag calc
			{"LagTitle", "What measure do you want to calculate the prior value for?"},
			{"LagTimePanel", "Return Prior Values:"},
			{"LagPeriodTitle", "F&rom:"},
			{"LagYearAgoLbl","&Year Ago"},
			{"LagPeriodAgoLbl","&Period Ago"},
		    // lag percent calc
			{"LagPercentTitle", "What measure do you want to calculate percent difference for?"},
			{"LagPercentTimePanel", "Calculate percent difference based on values:"},
			{"LagPercentPeriodTitle", "F&rom:"},
			{"LagPercentYearAgoLbl","&Year Ago"},
			{"LagPercentPeriodAgoLbl", "&Period Ago"},
			// lag difference calc
			{"LagDifferenceTitle", "What measure do you want to calculate difference for?"},
			{"LagDifferenceTimePanel", "Calculate difference based on values:"},
			{"LagDifferencePeriodTitle", "F&rom:"},
			{"LagDifferenceYearAgoLbl","&Year Ago"},
			{"LagDifferencePeriodAgoLbl", "&Period Ago"},
			// lead calc
			{"LeadTitle", "What measure do you want to calculate future value for?"},
			{"LeadTimePanel", "Return Values:"},
			{"LeadPeriodTitle", "F&rom:"},
			{"LeadYearAheadLbl","Next &Year"},
			{"LeadPeriodAheadLbl", "Next &Period"},
			// lag level calc
			{"LagLevelTitle", "What measure do you want to calculate the prior value for?"},

			{"LagLevelTimePanel", "Return Prior Values:"},
			{"LagLevelPeriodTitle", "&Go back by:"},
			{"LagLevelYearAgoLbl","&Year Ago"},
			{"LagLevelPeriodAgoLbl","&Period Ago"},
		    // lag percent calc
			{"LagPercentLevelTitle", "What measure do you want to calculate percent difference for?"},
			{"LagPercentLevelTimePanel", "Calculate percent difference based on values:"},
			{"LagPercentLevelPeriodTitle", "&Go back by:"},
			{"LagPercentLevelYearAgoLbl","&Year Ago"},
			{"LagPercentLevelPeriodAgoLbl", "&Period Ago"},
			// lag difference calc
			{"LagDifferenceLevelTitle", "What measure do you want to calculate difference for?"},
			{"LagDifferenceLevelTimePanel", "Calculate difference based on values:"},
			{"LagDifferenceLevelPeriodTitle", "&Go back by:"},
			{"LagDifferenceLevelYearAgoLbl","&Year Ago"},
			{"LagDifferenceLevelPeriodAgoLbl", "&Period Ago"},
			// lead calc
			{"LeadLevelTitle", "What measure do you want to calculate future value for?"},
			{"LeadLevelTimePanel", "Return Values:"},
			{"LeadLevelPeriodTitle", "&Go forward by:"},
			{"LeadLevelYearAgoLbl","&Year Ago"},
			{"LeadLevelPeriodAheadLbl", "Next &Period"},
			//year to date calc
			{"yearToDateTitle","What measure do you want to calculate values for?"},
			{"yearToDateTimePanel","Calculate year to date values:"},
			{"yearToDatePeriodTitle","Do you want to calculate values based on the fiscal year or the calendar year?"},
			// year to go
			{"yearToGoBaseMeasTitle","What measure do you want to calculate Year to Go for?"},
			{"yearToGoTargetMeasTitle","What measure contains the target values for this measure?"},
			{"yearToGoPeriodTitle","Do you want to calculate values based on the fiscal year or the calendar year?"},
			// period to date
			{"PeriodToDateTitle", "What measure do you want to calculate values for?"},
			{"PeriodToDateTimePanel", "Calculate period to date values:"},
	    	{"PeriodToDateLevel", "A&t level:"},
			// Moving Average
			{"MovingAvgTitle","What measure do you want to calculate the Moving Average of?"},
			{"MovingAvgTimePanel","Calculate Moving Average based on values:"},
			{"MovingAvgPeriodTitle","How many time periods do you want to include in the Moving Average?"},
			// Moving Minimum
			{"MovingMinTitle","What measure do you want to calculate the Moving Minimum of?"},
			{"MovingMinTimePanel","Calculate Moving Minimum based on values:"},
			{"MovingMinPeriodTitle","How many time periods do you want to include in the Moving Minimum?"},
			// Moving Maximum
			{"MovingMaxTitle","What measure do you want to calculate the Moving Maximum of?"},
			{"MovingMaxTimePanel","Calculate Moving Maximum based on values:"},
			{"MovingMaxPeriodTitle","How many time periods do you want to include in the Moving Maximum?"},
			// Moving Total
			{"MovingTotalTitle","What measure do you want to calculate the Moving Total of?"},
			{"MovingTotalTimePanel","Calculate Moving Total based on values:"},
			{"MovingTotalPeriodTitle","How many time periods do you want to include in the Moving Total?"},
			 //cumulative total
			{"cumulativeTotalTitle","What measure do you want to calculate the Cumulative Total of?"},
			{"cumTotalDimension", "&Over:"},
			{"cumTotalOverTimeIn", "&Over Time in:"},
			{"cumTotalHierarchy", "&In:"},
            {"cumTotalLevel", "A&t:"},
            {"cumTotalStartDimMember", "&Starting at:"},
            {"cumTotalWithinLevel", "Le&vel:"},
			{"cumTotalWithin", "Within:"},
            {"cumTotalWithinParent", "&Parent"},
            {"cumTotalWithinTotal", "Tota&l"},
            {"cumTotalMeasure", "A&ccumulate:"},
			// arithmetic operands
			{"AdditionLeftOp","A&dd:"},
			{"AdditionRightOp","&To:"},
			{"SubtractionLeftOp","&Value:"},
			{"SubtractionRightOp","&Minus:"},
			{"MultiplicationLeftOp","&Multiply:"},
			{"MultiplicationRightOp","B&y:"},
			{"DivisionLeftOp","&Divide:"},
			{"DivisionRightOp","B&y:"},
			{"RatioLeftOp","&Ratio of:"},
			{"RatioRightOp","&To:"},
			// Cumulative Total
			{"cumulativeTotalShortDesc", "Cumulative Total"},
			{"cumulativeTotalMediumDesc", "Cumulative Total"},
			{"cumulativeTotalLongDesc", "Returns the cumulative total of measure data over Time Periods within each level."},
			//index
			{"indexMeasure", "Inde&x:"},
			{"indexDimension", "&Of:"},
			{"indexHierarchy", "&In:"},
			{"indexTimeStartAt", "Startin&g at Time for:"},
			{"indexTimeStartAtMany", "Startin&g at:"},
			{"indexBaseDimMemberTitle", "Bas&ed on {0} for:"},
			{"indexBaseDimMemberDefTitle", "Bas&ed on:"},
		
			{"indexBaseDimMemberFor", "Fo&r:"},
			// percent markup
			{"PercentMarkupLeftOp", "&Percent Markup of:"},
			{"PercentMarkupRightOp", "F&rom:"},
			//percent variance
			{"PercentVarianceLeftOp", "Bas&e Measure:"},
			{"PercentVarianceRightOp", "&Target Measure:"},
            // rank
			{"rankDimension", "&Rank:"},
			{"rankHierarchy", "&In:"},
			{"rankLevel", "A&t:"},
			{"rankMeasure", "Bas&ed on:"},
			{"rankOrder", "&Order:"},
			{"rankWithin", "Within:"},
			{"rankWithinLevel", "Le&vel"},
			{"rankWithinParent", "&Parent"},
			{"rankWithinTotal", "Tota&l"},
			{"rankAscending", "Lowest To Highest"},
			{"rankDescending", "Highest To Lowest"},
			// shareMeasure
			{"shareMeasName", "Shar&e of:"},
			{"shareDimension", "F&or:"},
			{"shareDimensionMember", "F&or:"},
			{"shareHierarchy", "&In:"},
			{"shareRelativeTo", "As a Percent of:"},
			{"shareTotal", "&Total"},
			{"shareParent", "&Parent"},
			{"shareLevel", "Le&vel:"},
			{"shareMember", "&Member:"},
			{"VarianceLeftOp", "Bas&e Measure:"},
			{"VarianceRightOp", "&Target Measure:"},
			{"allLevels","All Levels"},
			{"listHierarchy","List"},
            
			// function names
			// custom
			{"CustomShortDesc", "Custom"},
			{"CustomMediumDesc","Custom"},
			{"CustomLongDesc", "Creates a calculation from scratch by selecting items or functions or by typing the formula."},
			// lag
			{"LagShortDesc", "Prior Value"},
			{"LagMediumDesc","Prior Value"},
			{"LagLongDesc", "Returns a measure value from an earlier time period."},
			// lag difference and lag percent
			{"LagDifferenceShortDesc", "Difference from Prior Period"},
			{"LagDifferenceMediumDesc","Difference from Prior Period"},
			{"LagDifferenceLongDesc", "Returns the difference between the current value of a measure and"+" the value of that measure from a prior period."},
			{"LagPercentShortDesc", "Percent Difference from Prior Period"},
			{"LagPercentMediumDesc", "Percent Difference from Prior Period"},
			{"LagPercentLongDesc", "Returns the percentage difference between the current value of a measure "+"and the value of that measure from a prior period."},
			// lead
			{"LeadShortDesc", "Future Value"},
			{"LeadMediumDesc", "Future Value"},
			{"LeadLongDesc", "Returns the value of an item for a future time period."},
			// lag by level
			{"LagLevelShortDesc", "Prior Value"},
			{"LagLevelMediumDesc","Prior Value"},
			{"LagLevelLongDesc", "Returns a measure value from an earlier time period."},
			// lag difference and lag percent by level
			{"LagDifferenceLevelShortDesc", "Difference from Prior Period"},
			{"LagDifferenceLevelMediumDesc","Difference from Prior Period"},
			{"LagDifferenceLevelLongDesc", "Returns the difference between the current value of a measure and"+" the value of that measure from a prior period."},
			{"LagPercentLevelShortDesc", "Percent Difference from Prior Period"},
			{"LagPercentLevelMediumDesc", "Percent Difference from Prior Period"},
			{"LagPercentLevelLongDesc", "Returns the percentage difference between the current value of a measure "+"and the value of that measure from a prior period."},
			// lead
			{"LeadLevelShortDesc", "Future Value"},
			{"LeadLevelMediumDesc", "Future Value"},
			{"LeadLevelLongDesc", "Returns the value of an item for a future time period."},
			// period to date
			{"PeriodToDateShortDesc", "Period To Date"},
			{"PeriodToDateMediumDesc", "Period To Date"},
			{"PeriodToDateLongDesc", "Sums measure data over time periods, to create cumulative measure data."},
			// year to date
			{"YearToDateShortDesc", "Year To Date"},
			{"YearToDateMediumDesc", "Year to Date"},
			{"YearToDateLongDesc", "Sums measure data over time periods, to create cumulative measure data."},
			// year to go
			{"YearToGoShortDesc", "Year To Go"},
			{"YearToGoMediumDesc", "Year to Go"},
			{"YearToGoLongDesc", "Calculates the difference between the current year to date value and the target for the year."},
			// Moving average
			{"MovingAverageShortDesc", "Moving Average"},
			{"MovingAverageMediumDesc","Moving Average"},
			{"MovingAverageLongDesc", "Returns the average for a measure over rolling time periods."},
			// Moving minimum
			{"MovingMinimumShortDesc", "Moving Minimum"},
			{"MovingMinimumMediumDesc", "Moving Minimum"},
			{"MovingMinimumLongDesc", "Returns the minimum for a measure over rolling time periods."},
			// Moving Maximum
			{"MovingMaximumShortDesc", "Moving Maximum"},
			{"MovingMaximumMediumDesc", "Moving Maximum"},
			{"MovingMaximumLongDesc", "Returns the maximum for a measure over rolling time periods."},
			// Moving Total
			{"MovingTotalShortDesc", "Moving Total"},
			{"MovingTotalMediumDesc", "Moving Total"},
			{"MovingTotalLongDesc", "Returns the total for a measure over rolling time periods."},
			// time periods
			{"timeCalcPeriods", "Periods"},
			{"timeCalcPeriodsAgo", "Periods Ago"},
			{"timeCalcPeriodsAhead", "Periods Ahead"},
			{"timeCalcDay", "Day"},
			{"timeCalcWeek", "Week"},
			{"timeCalcMonth", "Month"},
			{"timeCalcQuarter", "Quarter"},
			{"timeCalcYear", "Year"},
			// arithmetic functions
			// Addition
			{"Addition", "+"},
			{"AdditionShortDesc", "Addition"},
			{"AdditionMediumDesc", "Addition"},
			{"AdditionLongDesc", "Adds either two measures, or a measure and a number."},
			// Division
			{"Division", "/"},
			{"DivisionShortDesc", "Division"},
			{"DivisionMediumDesc", "Division"},
			{"DivisionLongDesc", "Divides either two measures, or a measure and a number."},
			// Multiplication
			{"Multiplication", "*"},
			{"MultiplicationShortDesc", "Multiplication"},
			{"MultiplicationMediumDesc", "Multiplication"},
			{"MultiplicationLongDesc", "Multiplies either two measures, or a measure and a number."},
			// Subtraction
			{"Subtraction", "-"},
			{"SubtractionShortDesc", "Subtraction"},
			{"SubtractionMediumDesc", "Subtraction"},
			{"SubtractionLongDesc", "Subtracts either two measures, or a measure and a number."},
			// Ratio
			{"RatioShortDesc", "Ratio"},
			{"RatioMediumDesc", "Ratio"},
			{"RatioLongDesc", "Divides one measure by another."},
			// Difference
			{"DifferenceShortDesc", "Difference"},
			{"DifferenceMediumDesc", "Difference"},
			{"DifferenceLongDesc", "Calculates the difference between two items."},
			// index
			{"IndexShortDesc", "Index"},
			{"IndexMediumDesc", "Index"},
			{"IndexLongDesc", "Returns the ratio of a measure value as a percentage of a baseline value for that measure."},
			// Percent Difference
			{"PercentDiffShortDesc", "Percent Difference"},
			{"PercentDiffMediumDesc", "Percent Difference"},
			{"PercentDiffLongDesc", "Calculates the percent difference between two items."},
			// Percent Markup
			{"PercentMarkupShortDesc", "Percent Markup"},
			{"PercentMarkupMediumDesc", "Percent Markup"},
			{"PercentMarkupLongDesc", "Returns the percentage markup between two measures."},
			// Percent Variance
			{"PercentVarianceShortDesc", "Percent Variance"},
			{"PercentVarianceMediumDesc", "Percent Variance"},
			{"PercentVarianceLongDesc", "Returns the percentage difference between two measures."},
			//rank
			{"RankShortDesc", "Rank"},
			{"RankMediumDesc", "Rank"},
			{"RankLongDesc", "Returns the numeric rank value of each dimension member based on the value of the specified measure."},
			// Share
			{"ShareShortDesc", "Share"},
			{"ShareMediumDesc", "Share"},
			{"ShareLongDesc", "Returns the ratio of a measure value to the same measure value for another dimension member or level."},
			// Variance
			{"VarianceShortDesc", "Variance"},
			{"VarianceMediumDesc", "Variance"},
			{"VarianceLongDesc", "Returns the difference between two measures."},
			
			// financial functions
			// NPV (Net Present Value)
			{"NPVShortDesc", "Net Present Value"},
			{"NPVMediumDesc", "Net Present Value"},
			{"NPVLongDesc", "Computes the net present value of a series of cash flow values.\n\nNot currently supported."},
			// IRR (Internal Rate of Return)
			{"IRRShortDesc", "Internal Rate Of Return"},
			{"IRRMediumDesc", "Internal Rate Of Return"},
			{"IRRLongDesc", "Computes the internal rate of return associated with a series of cash flow values.\n\nNot currently supported."},
			// Depreciation Declining
			{"DeprDeclShortDesc", "Depreciation Declining"},
			{"DeprDeclMediumDesc", "Depreciation Declining"},
			{"DeprDeclLongDesc", "Computes the depreciation expenses for a series of assets using the Declining Balance method.\n\nNot currently supported."},
			// Depreciation Straight Line
			{"DeprStShortDesc", "Depreciation Straight"},
			{"DeprStMediumDesc", "Depreciation Straight"},
			{"DeprStLongDesc", "Computes the depreciation expenses for a series of assets using the Straight Line method.\n\nNot currently supported."},
			//Depreciation combination
			{"DeprCombShortDesc", "Depreciation Combination"},
			{"DeprCombMediumDesc", "Depreciation Combination"},
			{"DeprCombLongDesc", "Computes the depreciation expenses for a series of assets using a combination of "+"Declining Balance and Straight Line Deperciation.\n\nNot currently supported."},
			// Depreciation Sum Of The Year Digits
			{"DeprSoydShortDesc", "Depreciation Soyd"},
			{"DeprSoydMediumDesc", "Depreciation Soyd"},
			{"DeprSoydLongDesc", "Computes the depreciation expenses for a series of assets using the Sum Of Years Digits method.\n\nNot currently supported."},
			// Growth Rate
			{"GrowthRateShortDesc", "Growth Rate"},
			{"GrowthRateMediumDesc", "Growth Rate"},
			{"GrowthRateLongDesc", "Returns the compound growth rate over time.\n\nNot currently supported."},
			// Aggregate functions
			// Aggregate
			{"AggregateShortDesc", "Custom Aggregate"},
			{"AggregateMediumDesc", "Custom Aggregate"},
			{"AggregateLongDesc", "Creates a custom aggregate step."},
			// Total
			{"TotalShortDesc", "Total"},
			{"TotalMediumDesc", "Total"},
			{"TotalLongDesc", "Total of all values of an expression."},
			// Average
			{"AverageShortDesc", "Average"},
			{"AverageMediumDesc", "Average"},
			{"AverageLongDesc", "Average of all values of an expression."},
			// Minimum
			{"MinimumShortDesc", "Minimum"},
			{"MinimumMediumDesc", "Minimum"},
			{"MinimumLongDesc", "Smaller value of the expressions."},
			// Maximum
			{"MaximumShortDesc", "Maximum"},
			{"MaximumMediumDesc", "Maximum"},
			{"MaximumLongDesc", "Larger value of the expressions."},
			// Count
			{"CountShortDesc", "Count"},
			{"CountMediumDesc", "Count"},
			{"CountLongDesc", "The number of values of an expression."},
			// Percent Of Total
			{"PercentOfTotalShortDesc", "Percent Of Total"},
			{"PercentOfTotalMediumDesc", "Percent Of Total"},
			{"PercentOfTotalLongDesc", "Computes the percent of total for each value in the expression."},
        };

    /**
     * Called by ListResourceBundle rather than by ordinary callers, the first time a lookup or key
     * listing needs the map. The map built from the result is kept for the life of the bundle
     * instance, so the table is read once per instance. Because the table is static, every
     * instance of this class draws from the same array.
     */
    public Object[][] getContents()
    {
        // Returns the static table itself, so the pairs shown above are exactly what getString,
        // getObject and getKeys can see.
        return m_resources;
    }
}
