package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
 * Declares the constant keys for the exception and error messages, and for the
 * list, navigation and view option labels.
 */
public class ThinBeansBundle_iw extends ListResourceBundle {
	/**
	 * Each value is a compile-time constant, so classes that use it get a copy at compile time.
	 * Changing a value means recompiling every class that refers to it.
	 */
	public final static String EXC_PAGECHANGE_EVENT_FAILED = "19000";
    public final static String EXC_DRILL_EVENT_FAILED = "19001";
    public final static String EXC_SAVE_EVENT_FAILED = "19002";
    public final static String EXC_EXPORT_BUILDPOS_EVENT_FAILED = "19003";
    public final static String EXC_EXPORT_EVENT_FAILED = "19004";
	public final static String EXC_RENDER_GRIDVIEW_FAILED = "19005";
	public final static String EXC_RENDER_PAGINGCONTROL_FAILED = "19006";
    public final static String EXC_SAVE_EVENT_BICONTEXT_NULL = "19007";
	public final static String EXC_NAVIGATE_EVENT_FAILED= "19008";
    public final static String EXC_ROTATE_EVENT_FAILED = "19009";
	public final static String EXC_RESPONSE_STREAM_NULL = "19010";
	public final static String EXC_BI_CONTEXT_NULL = "19011";
    public final static String ERR_TABLE_NOT_SUPPORTED= "19012";
   
    /**
	 * @param message - message to print in exception
	 */
	public final static String ERR_THINBEAN_NULL = "19051";
	
	/**
	 * @param message - message to print in exception
	 */
	public final static String ERR_ERRORDIALOG_EXCEPTION_NULL = "19052";
	
	/**
	 * @param message - message to print in exception
	 */
    public final static String ERR_PARENT_FORM_NULL = "19053";
	
	/**
	 * @param message - message to print in exception
	 */
	public final static String ERR_PROGRESS_NULL = "19054";
	
	//---------------------------------------------------------------------------------
	// Grapher related errors start from  19250
	//---------------------------------------------------------------------------------
	/**
	 * @param1 - message to print in exception 
	 */
	public final static String EXC_GRAPH_DISK_SAVE_FAILED="19250";
	/**
	 * @param1 - message to print in exception 
	 */
	public final static String EXC_GRAPH_SESSION_SAVE_FAILED="19251";
	

	/**
	 * 19275 is in the second half of the 19250 grapher block. The sections below follow the same
	 * split: event failures from the section start and render failures 25 or 50 above it
	 * (19300/19350, 19400/19425, 19450/19475).
	 */
	public final static String EXC_RENDER_ROTATE_FAILED = "19275";
	

	//---------------------------------------------------------------------------------
	// Explorer related errors start from  19300
	//---------------------------------------------------------------------------------
	/**
	 * @param No params. 
	 */
	public final static String EXC_SELECT_OBJECT_EVENT_FAILED = "19300";
	
	/**
	 * @param No params. 
	 */
	public final static String EXC_SELECT_PATH_FAILED  = "19301";
	
	/**
	 * @param No params. 
	 */
	public final static String EXC_FILTER_EVENT_FAILED  = "19302";

	/**
	 * @param No params. 
	 */
	public final static String EXC_DELETE_EVENT_FAILED  = "19303";
	
	/**
	 * @param No params. 
	 */
	public final static String EXC_EXPAND_FOLDER_EVENT_FAILED  = "19304";
	
	/**
	 * @param No params. 
	 */	
	public final static String EXC_SEARCH_EVENT_FAILED  = "19305";

	/**
	 * @param No params. 
	 */
	public final static String EXC_RENDER_EXPLORER_TREE_FAILED = "19350";
	
	/**
	 * @param No params. 
	 */
	public final static String EXC_RENDER_EXPLORER_DETAIL_FAILED = "19351";

	/**
	 * @param No params. 
	 */
	public final static String EXC_RENDER_EXPLORER_SEARCH_FAILED = "19352";
	
	//---------------------------------------------------------------------------------
	// Favorites and Sort related errors start from  19400
	//---------------------------------------------------------------------------------
	
	/**
	 * @param No params
	 */
	public final static String EXC_LOOKUP_FAVORITE_FAILED = "19400";

	/**
	 * @param No params
	 */
	public final static String EXC_APPLY_FAVORITE_FAILED = "19401";

	/**
	 * @param No params
	 */
	public final static String EXC_SORT_FAILED = "19402";
	
	/**
	 * @param No params
	 */
	public final static String EXC_LOOKUP_SAVED_SELECTION_FAILED = "19403";
	
	/**
	 * @param No params
	 */
	public final static String EXC_APPLY_SAVED_SELECTION_FAILED = "19404";

	//---------------------------------------------------------------------------------
	// Rendering related errors start from 19425
	//---------------------------------------------------------------------------------
	
	/**
	 * @param No params
	 */
	public final static String EXC_RENDER_FAVORITE_TOOL_FAILED = "19425";

	/**
	 * @param No params
	 */
	public final static String EXC_RENDER_SORT_TOOL_FAILED = "19426";

	/**
	 * @param No params
	 */
	public final static String EXC_RENDER_SAVED_SELECTION_TOOL_FAILED = "19427";
	
	/**
	 * @param No params
	 */
	public final static String EXC_RENDER_GRIDVIEW_TOOL_FAILED = "19428";
	
	/**
	 * @param No params
	 */
	public final static String EXC_RENDER_GRAPH_TOOL_FAILED = "19429";

	//---------------------------------------------------------------------------------
	// Find Member and Printer Friendly related errors start from 19450
	//---------------------------------------------------------------------------------
	
	/**
	 * @param No params
	 */
	public final static String EXC_INIT_FIND_MEMBER_EVENT_FAILED = "19450";

	/**
	 * @param No params
	 */
	public final static String EXC_SEARCH_FIND_MEMBER_EVENT_FAILED = "19451";
	
	/**
	 * @param No params
	 */
	public final static String EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED = "19452";

	
	/**
	 * @param No params
	 */
	public final static String EXC_RENDER_FIND_MEMBER_FAILED = "19475";
	
	/**
	 * @param No params
	 */
	public final static String EXC_RENDER_PRINT_OPTIONS_FAILED = "19476";
	
	/**
	 * @param No params
	 */
	public final static String EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED = "19477";
	
	/**
	 * @param No params
	 */
	public final static String EXC_RENDER_PAGE_ITEM_LOV_FAILED = "19478";
	
	//---------------------------------------------------------------------------------
	// COL SavedCalc and Pivottable calc related errors start from  19501.
	//---------------------------------------------------------------------------------
	/**
	 * @param pbName - Physical Business name
	 */
	public final static String EXC_SAVECALC_FAILED = "19501";
	
	/**
	 * @param None
	 */
	public final static String EXC_UNEXPECTED_ERROR = "19502";
	 
	/**
	 * @param pbMeasure
	 */
	public final static String EXC_BAD_MEASURE_OPERAND= "19503";
	
	/**
	 * @param sExpr
	 */
	public final static String EXC_BAD_OPERAND= "19504";
	
	/**
	 * @param None
	 */
	public final static String EXC_NO_MEASURES_AVAILABLE= "19505";
	
	/**
	 * @param sId Id of the calculation for which name is not found
	 */
	public final static String EXC_LOAD_CALC_NAME = "19506";
	
	/**
	 * @param None
	 */
	public final static String EXC_LOAD_CALC = "19507";
	
	/**
	 * 19508 is reserved in the calculation run 19501–19510. Reusing it for another key would make
	 * two constants look up the same message.
	 */
	public final static String EXC_LOAD_CALC_ID = "19508";
	
	/**
	 * @param sId unknown measure that has caused exception
	 */
	public final static String EXC_INVALID_MEASURE = "19509";
	
	/**
	 * @param sMember
	 */
	public final static String EXC_INVALID_MEMBER = "19510";
	
    //---------------------------------------------------------------------------------
    // State getter/setter exceptions start from 19551
    //---------------------------------------------------------------------------------
    public final static String EXC_SETSTATESTRING_FAILED = "19551";
    /**
     * The state codes run without gaps from 19551 to 19560, below the 19580 list errors. That
     * leaves 19561–19579 free for new state failures.
     */
    public final static String EXC_GETSTATESTRING_FAILED = "19552";
    public final static String EXC_ESTABLISHBASESTATE_FAILED = "19553";
    public final static String EXC_SETCHECKPOINTSTATESTRING_FAILED = "19554";
    public final static String EXC_GETCHECKPOINTSTATESTRING_FAILED = "19555";
    public final static String EXC_ESTABLISHCHECKPOINTSTATE_FAILED = "19556";
    public final static String EXC_SETSTATE_FAILED_TIME = "19557";
    public final static String EXC_SETSTATE_FAILED_NOT_FOUND= "19558";
    public final static String EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND= "19559";
    public final static String EXC_DEPENDENCY_FAILED = "19560";

	/**
	 * These labels use readable names as keys, not numbers. They cannot clash with the numeric
	 * error codes in the same bundle.
	 */
	public final static String OBJECT_LIST_LABEL = "objectListLabel";
	public final static String FOLDER_LIST_LABEL = "folderListLabel";
	public final static String SELECTION_LIST_LABEL = "selectionListLabel";	
	public final static String MEASURE_LIST_LABEL = "measureListLabel";
	public final static String PAGE_LIST_LABEL = "pageListLabel";
	public final static String ACTION_LIST_LABEL = "actionListLabel";

	/**
	 * @param message - message to print in exception
	 */
	public final static String ERR_BILIST_NULL = "19580";
	
	/**
	 * @param message - message to print in exception
	 */
	public final static String ERR_BILISTITEM_NULL = "19581";
	
	 /**
	 * @param message - message to print in exception
	 */
	public final static String ERR_LIST_COMBO_FAILED = "19582";
	
	 /**
	 * @param message - message to print in exception
	 */
	public final static String ERR_LIST_SELECTION_MODEL = "19583";
	
	/**
	 * @param No Params
	 */
	public final static String ERR_REQ_ATTR_MISSING = "19585";	

	//---------------------------------------------------------------------------------
	// Keys 
	//---------------------------------------------------------------------------------

	// BI List
	public final static String LIST_NONE = "LIST_NONE";
	
	// List navigation button keys
	public final static String LISTNAV_FIRST_BUTTON = "LISTNAV_FIRST";
	/**
	 * The value drops the "_BUTTON" suffix of the constant name. Lookups use the string value, so
	 * any bundle entry must use "LISTNAV_NEXT", not the constant's name.
	 */
	public final static String LISTNAV_NEXT_BUTTON = "LISTNAV_NEXT";
	public final static String LISTNAV_PREV_BUTTON = "LISTNAV_PREV";
	public final static String LISTNAV_LAST_BUTTON = "LISTNAV_LAST";
	
	// View Options Keys
	public final static String VIEW_OPTION_SAVE_IN = "VIEW_OPTION_SAVE_IN";
	/**
	 * As with the navigation keys, the string value is what a bundle lookup matches. Renaming the
	 * constant does not change it.
	 */
	public final static String VIEW_OPTION_FOLDER = "VIEW_OPTION_FOLDER";
	/**
	 * The value has no underscore between "FOLDER" and "DESC", unlike the constant name. Any entry
	 * for this label must be spelled "VIEW_OPTION_FOLDERDESC".
	 */
	public final static String VIEW_OPTION_FOLDER_DESC = "VIEW_OPTION_FOLDERDESC";
	
	// View Option Error Keys
	public final static String ERR_VIEWOPTION_NULL_STRING = "ERR_VIEWOPTION_NULL_STRING";
	/**
	 * These view-option error keys are names rather than numbers. They stand apart from the
	 * 19000-range codes, which the ListResourceBundle lookup would treat as ordinary string keys
	 * all the same.
	 */
	public final static String ERR_VIEWOPTION_INVALIDNAME = "ERR_VIEWOPTION_INVALIDNAME";
	public final static String ERR_VIEWOPTION_FOLDER_NOTEXIST = "ERR_VIEWOPTION_FOLDER_NOTEXIST";
    

  /**
   * This bundle holds no translated texts, so every lookup falls back to the parent bundle.
   */
  protected Object[][] getContents()
  {
    return new Object[0][];
  }
}
