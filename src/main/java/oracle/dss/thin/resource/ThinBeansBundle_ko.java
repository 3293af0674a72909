package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

// Resource bundle with string constants that name the bundle's message keys for exceptions, errors, list labels, navigation buttons and view options.
public class ThinBeansBundle_ko extends ListResourceBundle {
  //  ---------------------------------------------------------------------------
  //  THINCONTROL   19000 - 19099 
  //  WEBUTILTIES  19100 - 19199 
  //  ---------------------------------------------------------------------------
  public static final String  EXC_PAGECHANGE_EVENT_FAILED      = "19000";
  /**
   * Keys are compared as exact strings, so "19001" matches only an entry with those five
   * characters. Leading zeros or spaces would name a different key.
   */
  public static final String  EXC_DRILL_EVENT_FAILED           = "19001";
  public static final String  EXC_SAVE_EVENT_FAILED            = "19002";
  public static final String  EXC_EXPORT_BUILDPOS_EVENT_FAILED = "19003";
  public static final String  EXC_EXPORT_EVENT_FAILED          = "19004";
  public static final String  EXC_RENDER_GRIDVIEW_FAILED       = "19005";
  public static final String  EXC_RENDER_PAGINGCONTROL_FAILED  = "19006";
  public static final String  EXC_SAVE_EVENT_BICONTEXT_NULL    = "19007";
  public static final String  EXC_NAVIGATE_EVENT_FAILED        = "19008";
  public static final String  EXC_ROTATE_EVENT_FAILED          = "19009";
  public static final String  EXC_RESPONSE_STREAM_NULL         = "19010";
  public static final String  EXC_BI_CONTEXT_NULL              = "19011";
  /**
   * This is numbered in the same sequence as the EXC_ keys despite its ERR_ prefix, so the next
   * key in this run is 19013.
   */
  public static final String  ERR_TABLE_NOT_SUPPORTED          = "19012";

  /**
   * The ERR_ keys start at 19051, leaving 19013-19050 free for further EXC_ keys in the
   * THINCONTROL range 19000-19099.
   */
  public static final String  ERR_THINBEAN_NULL                = "19051";
  public static final String  ERR_ERRORDIALOG_EXCEPTION_NULL   = "19052";
  public static final String  ERR_PARENT_FORM_NULL             = "19053";
  public static final String  ERR_PROGRESS_NULL                = "19054";


  //  ---------------------------------------------------------------------------
  //  PIVOT TABLE   19200 - 19399   
  //  ---------------------------------------------------------------------------

  //  DATA TIER  19200 - 19249 


  //  BUILDER
  public static final String  EXC_GRAPH_DISK_SAVE_FAILED    = "19250";
  /**
   * Builder keys take 19250 onward, between the data tier's 19200-19249 and the fusion tier's
   * 19275-19299.
   */
  public static final String  EXC_GRAPH_SESSION_SAVE_FAILED = "19251";

  //  FUSION TIER  19275 - 19299 
  public static final String  EXC_RENDER_ROTATE_FAILED = "19275";

  //  CONTROL  19300 - 19399 
  public static final String  EXC_SELECT_OBJECT_EVENT_FAILED   = "19300";
  public static final String  EXC_SELECT_PATH_FAILED           = "19301";
  public static final String  EXC_FILTER_EVENT_FAILED          = "19302";
  public static final String  EXC_DELETE_EVENT_FAILED          = "19303";
  public static final String  EXC_EXPAND_FOLDER_EVENT_FAILED   = "19304";
  public static final String  EXC_SEARCH_EVENT_FAILED          = "19305";

  //  ---------------------------------------------------------------------------
  //  EXPLORER PIVOT TABLE   19200 - 19399   
  //  ---------------------------------------------------------------------------
  public static final String  EXC_RENDER_EXPLORER_TREE_FAILED   = "19350";
  /**
   * 19350 through 19352 fall inside the CONTROL range 19300-19399 above as well, so new CONTROL
   * keys must stay below 19350 or two constants would share one bundle key.
   */
  public static final String  EXC_RENDER_EXPLORER_DETAIL_FAILED = "19351";
  public static final String  EXC_RENDER_EXPLORER_SEARCH_FAILED = "19352";



  //  ---------------------------------------------------------------------------
  //  COMMON   19400 - 19499 
  //  ---------------------------------------------------------------------------

  public static final String  EXC_LOOKUP_FAVORITE_FAILED = "19400";
  public static final String  EXC_APPLY_FAVORITE_FAILED  = "19401";
  public static final String  EXC_SORT_FAILED            = "19402";
  public static final String  EXC_LOOKUP_SAVED_SELECTION_FAILED  = "19403";
  public static final String  EXC_APPLY_SAVED_SELECTION_FAILED   = "19404";

      
  /**
   * The COMMON range is split into blocks of 25. Lookup and apply start at 19400, tool rendering
   * starts at 19425, events at 19450 and other rendering at 19475.
   */
  public static final String  EXC_RENDER_FAVORITE_TOOL_FAILED    = "19425";
  public static final String  EXC_RENDER_SORT_TOOL_FAILED        = "19426";
  public static final String  EXC_RENDER_SAVED_SELECTION_TOOL_FAILED   = "19427";
  public static final String  EXC_RENDER_GRIDVIEW_TOOL_FAILED          = "19428";
  public static final String  EXC_RENDER_GRAPH_TOOL_FAILED             = "19429";

  /**
   * This is the event block of COMMON, from 19450 to 19474.
   */
  public static final String  EXC_INIT_FIND_MEMBER_EVENT_FAILED  = "19450";
  public static final String  EXC_SEARCH_FIND_MEMBER_EVENT_FAILED = "19451";
  public static final String  EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED  = "19452";

  /**
   * This is the last COMMON block, from 19475 to 19499. A key past 19499 would enter the calc
   * engine range.
   */
  public static final String  EXC_RENDER_FIND_MEMBER_FAILED      = "19475";      
  public static final String  EXC_RENDER_PRINT_OPTIONS_FAILED    = "19476";      
  public static final String  EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED  = "19477";      
  public static final String  EXC_RENDER_PAGE_ITEM_LOV_FAILED    = "19478";      
  

  //  ---------------------------------------------------------------------------
  //  CALC ENGINE ERRORS   19500 - 19549  
  //  ---------------------------------------------------------------------------
  public static final String  EXC_SAVECALC_FAILED                   = "19501";
  /**
   * The calc engine keys start at 19501, not at 19500 where their range begins.
   */
  public static final String  EXC_UNEXPECTED_ERROR                  = "19502";
  public static final String  EXC_BAD_MEASURE_OPERAND               = "19503";
  public static final String  EXC_BAD_OPERAND                       = "19504";
  public static final String  EXC_NO_MEASURES_AVAILABLE             = "19505";
  public static final String  EXC_LOAD_CALC_NAME                    = "19506";
  public static final String  EXC_LOAD_CALC                         = "19507";
  public static final String  EXC_LOAD_CALC_ID                      = "19508";
  public static final String  EXC_INVALID_MEASURE                   = "19509";
  public static final String  EXC_INVALID_MEMBER                    = "19510";


  //  ---------------------------------------------------------------------------
  //  DataObject  19551 - 19650
  //  ---------------------------------------------------------------------------

  /**
   * Indicates that setStateString failed for the web framework tier.
   * arg0-The failure message
   * arg1-The java exception
   * Example:setStateString failed - 
   * oracle.dss.util.htmltag.HtmlException: calcEngine == null : 
   * set failed!
   */
  public static final String EXC_SETSTATESTRING_FAILED = "19551";

  /**
   * Indicates that getStateString failed for the web framework tier.
   * arg0-The failure message
   * arg1-The java exception
   * Example:getStateString failed - oracle.dss.util.htmltag.HtmlException: 
   * calcEngine == null : get failed!
   */
  public static final String EXC_GETSTATESTRING_FAILED = "19552";

  /**
   * Indicates that establishBaseState failed for the web framework tier.
   * arg0-The failure message
   * arg1-The java exception
   * Example:establish base state failed - 
   * oracle.dss.util.htmltag.HtmlException: originalState == null :
   */
  public static final String EXC_ESTABLISHBASESTATE_FAILED = "19553";

  /**
   * Indicates that setCheckPointStateString failed for the web framework tier.
   * arg0-The failure message
   * arg1-The java exception
   * Example:setCheckpointStateString failed - 
   * oracle.dss.util.htmltag.HtmlException: checkpointState but
   * no baseState: can't set checkpoint!
   */
  public static final String EXC_SETCHECKPOINTSTATESTRING_FAILED = "19554";

  /**
   * Indicates that getCheckPointStateString failed for the web framework tier.
   * arg0-The failure message
   * arg1-The java exception
   * Example:getCheckpointStateString failed - 
   * oracle.dss.util.htmltag.HtmlException: checkpointState
   * == null and baseState == null: can't get checkpoint!
   */
  public static final String EXC_GETCHECKPOINTSTATESTRING_FAILED = "19555";

  /**
   * Indicates that establish checkpoint state failed for the web framework tier.
   * arg0-The failure message
   * arg1-The java exception
   * Example:establish checkpoint state failed - 
   * oracle.dss.util.htmltag.HtmlException: baseState == null: 
   * can't set checkpoint!
   */
  public static final String EXC_ESTABLISHCHECKPOINTSTATE_FAILED = "19556";

  /**
   * Indicates that setState failed because the BIState was built in a different time zone.
   * arg0-The failure message
   * arg1-The java exception
   * Example:setState failed because the BIState was built in a different time zone 
   */
  public static final String EXC_SETSTATE_FAILED_TIME = "19557";

  /**
   * Indicates that setState failed..finding object in this pivot table.
   * arg0-The failure message
   * arg1-The java exception
   * Example:setState failed...finding object in this pivot table. oracle.dss.BIState.BIStateException: null 
   */
  public static final String EXC_SETSTATE_FAILED_NOT_FOUND = "19558";

  /**
   * Indicates that setState failed..finding object in this pivot table.
   * arg0-The failure message
   * arg1-The java exception
   * Example:setState failed...finding object in this pivot table. oracle.dss.BIState.BIStateException: null 
   */
  public static final String EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND = "19559";
  /**
   * This continues the DataObject run straight after 19559.
   */
  public static final String EXC_DEPENDENCY_FAILED = "19560";

  //designer specified names
  public static final String OBJECT_LIST_LABEL = "objectListLabel";
  /**
   * These keys are plain identifiers rather than numbers, so they stand outside every numbered
   * range and cannot collide with the error codes.
   */
  public static final String FOLDER_LIST_LABEL = "folderListLabel";
  public static final String SELECTION_LIST_LABEL = "selectionListLabel";
  public static final String MEASURE_LIST_LABEL = "measureListLabel";
  public static final String PAGE_LIST_LABEL = "pageListLabel";
  public static final String ACTION_LIST_LABEL = "actionListLabel";      



  //  ---------------------------------------------------------------------------
  //  Internal Errors   19580 - 19599  
  //  ---------------------------------------------------------------------------
  public final static String ERR_BILIST_NULL     = "19580";
  /**
   * This block's 19580-19599 lies inside the DataObject range 19551-19650, so further DataObject
   * keys after 19560 must skip these numbers to keep every key unique.
   */
  public final static String ERR_BILISTITEM_NULL = "19581";
  public final static String ERR_LIST_COMBO_FAILED = "19582";
  public final static String ERR_LIST_SELECTION_MODEL     = "19583";
  /**
   * 19584 is not used, so the next internal error key cannot be found by adding one to the last
   * value.
   */
  public final static String ERR_REQ_ATTR_MISSING     = "19585";

  //  ---------------------------------------------------------------------------
  //  tags.listpagecontrol
  //  ---------------------------------------------------------------------------

  public static final String LIST_NONE = "LIST_NONE";

  /**
   * The key drops the _BUTTON suffix of the constant's name, so bundle entries are stored under
   * LISTNAV_FIRST and its siblings.
   */
  public static final String  LISTNAV_FIRST_BUTTON = "LISTNAV_FIRST";
  public static final String  LISTNAV_NEXT_BUTTON = "LISTNAV_NEXT";
  public static final String  LISTNAV_PREV_BUTTON = "LISTNAV_PREV";
  public static final String  LISTNAV_LAST_BUTTON = "LISTNAV_LAST";


  //  ---------------------------------------------------------------------------
  //  tags.ViewOption  
  //  ---------------------------------------------------------------------------

  public static final String VIEW_OPTION_SAVE_IN = "VIEW_OPTION_SAVE_IN";
  public static final String VIEW_OPTION_FOLDER = "VIEW_OPTION_FOLDER";
  /**
   * The key string has no underscore before DESC, unlike the constant's name. Look it up through
   * this constant rather than building the key from the name.
   */
  public static final String VIEW_OPTION_FOLDER_DESC = "VIEW_OPTION_FOLDERDESC";

  /**
   * Here the key equals the constant's own name, unlike the numeric keys above.
   */
  public static final String ERR_VIEWOPTION_NULL_STRING = "ERR_VIEWOPTION_NULL_STRING";
  public static final String ERR_VIEWOPTION_INVALIDNAME = "ERR_VIEWOPTION_INVALIDNAME";
  public static final String ERR_VIEWOPTION_FOLDER_NOTEXIST = "ERR_VIEWOPTION_FOLDER_NOTEXIST";

  /**
   * This bundle holds no translated texts, so every lookup falls back to the parent bundle.
   */
  protected Object[][] getContents()
  {
    return new Object[0][];
  }
}
