/*
 * Gives the fi locale an empty ListResourceBundle that also publishes the string keys used to look
 * up user messages, list labels, list navigation texts and view option texts. Because getContents
 * supplies no pairs, each key resolves only through a parent bundle in the ResourceBundle lookup
 * chain. The constants are compile-time constants, so callers embed their values when compiled and
 * must be recompiled after a value changes.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
 * Holds the message key constants for the bundle's exception, error, list and view option
 * strings.
 */
public class ThinBeansBundle_fi extends ListResourceBundle
{
  // USER MESSAGE KEYS
  
  final static public String EXC_PAGECHANGE_EVENT_FAILED = "19000";
  /**
   * Numeric keys are grouped into blocks by value, and only the value reaches the bundle, so a
   * key's prefix does not decide which block it belongs to.
   */
  final static public String EXC_DRILL_EVENT_FAILED = "19001";
  final static public String EXC_SAVE_EVENT_FAILED = "19002";
  final static public String EXC_EXPORT_BUILDPOS_EVENT_FAILED = "19003";
  final static public String EXC_EXPORT_EVENT_FAILED = "19004";
  final static public String EXC_RENDER_GRIDVIEW_FAILED = "19005";
  final static public String EXC_RENDER_PAGINGCONTROL_FAILED = "19006";
  final static public String EXC_SAVE_EVENT_BICONTEXT_NULL = "19007";
  final static public String EXC_NAVIGATE_EVENT_FAILED = "19008";
  final static public String EXC_ROTATE_EVENT_FAILED = "19009";
  final static public String EXC_RESPONSE_STREAM_NULL = "19010";
  final static public String EXC_BI_CONTEXT_NULL = "19011";
  /**
   * Although it carries the ERR_ prefix, this key's value continues the 19000 block of event and
   * rendering failures.
   */
  final static public String ERR_TABLE_NOT_SUPPORTED = "19012";
  
  /**
   * This block starts at 19051, leaving 19013 to 19050 unassigned, so a new key placed between
   * blocks cannot collide with an existing value.
   */
  final static public String ERR_THINBEAN_NULL = "19051";
  final static public String ERR_ERRORDIALOG_EXCEPTION_NULL = "19052";
  final static public String ERR_PARENT_FORM_NULL = "19053";
  final static public String ERR_PROGRESS_NULL = "19054";
  
  /**
   * Graph save failures take 19250 and 19251, and the rotate rendering failure sits apart at
   * 19275.
   */
  final static public String EXC_GRAPH_DISK_SAVE_FAILED = "19250";
  final static public String EXC_GRAPH_SESSION_SAVE_FAILED = "19251";
  final static public String EXC_RENDER_ROTATE_FAILED            = "19275";
  
  /**
   * Event failures use 193xx values below 19350, and explorer rendering failures start at 19350.
   */
  final static public String EXC_SELECT_OBJECT_EVENT_FAILED      = "19300";
  final static public String EXC_SELECT_PATH_FAILED              = "19301";
  final static public String EXC_FILTER_EVENT_FAILED             = "19302";
  final static public String EXC_DELETE_EVENT_FAILED             = "19303";
  final static public String EXC_EXPAND_FOLDER_EVENT_FAILED      = "19304";
  final static public String EXC_SEARCH_EVENT_FAILED             = "19305";
  final static public String EXC_RENDER_EXPLORER_TREE_FAILED     = "19350";
  final static public String EXC_RENDER_EXPLORER_DETAIL_FAILED   = "19351";
  final static public String EXC_RENDER_EXPLORER_SEARCH_FAILED   = "19352";
  
  /**
   * Favorite, sort and saved selection lookups and applies use 19400 to 19404, and the rendering
   * of their tools uses 19425 to 19429.
   */
  final static public String EXC_LOOKUP_FAVORITE_FAILED = "19400";
  final static public String EXC_APPLY_FAVORITE_FAILED  = "19401";
  final static public String EXC_SORT_FAILED            = "19402";
  final static public String EXC_LOOKUP_SAVED_SELECTION_FAILED = "19403";
  final static public String EXC_APPLY_SAVED_SELECTION_FAILED = "19404";
  
  final static public String EXC_RENDER_FAVORITE_TOOL_FAILED    = "19425";
  final static public String EXC_RENDER_SORT_TOOL_FAILED        = "19426";
  final static public String EXC_RENDER_SAVED_SELECTION_TOOL_FAILED = "19427";
  final static public String EXC_RENDER_GRIDVIEW_TOOL_FAILED    = "19428";
  final static public String EXC_RENDER_GRAPH_TOOL_FAILED       = "19429";
  
  /**
   * Find member and printer friendly view events take 19450 to 19452, and their rendering failures
   * take 19475 to 19478.
   */
  final static public String EXC_INIT_FIND_MEMBER_EVENT_FAILED  = "19450";
  final static public String EXC_SEARCH_FIND_MEMBER_EVENT_FAILED = "19451";
  final static public String EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED = "19452";
  
  final static public String EXC_RENDER_FIND_MEMBER_FAILED  = "19475";
  final static public String EXC_RENDER_PRINT_OPTIONS_FAILED = "19476";
  final static public String EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED = "19477";
  final static public String EXC_RENDER_PAGE_ITEM_LOV_FAILED = "19478";

  /**
   * The calculation keys run from 19501 to 19510 without a gap.
   */
  final static public String EXC_SAVECALC_FAILED = "19501";
  
  final static public String EXC_UNEXPECTED_ERROR = "19502";
  final static public String EXC_BAD_MEASURE_OPERAND = "19503";
  final static public String EXC_BAD_OPERAND = "19504";
  final static public String EXC_NO_MEASURES_AVAILABLE = "19505";
  final static public String EXC_LOAD_CALC_NAME = "19506";
  final static public String EXC_LOAD_CALC = "19507";
  final static public String EXC_LOAD_CALC_ID = "19508";
  final static public String EXC_INVALID_MEASURE = "19509";
  final static public String EXC_INVALID_MEMBER = "19510";
  
  /**
   * State string and checkpoint keys take 19551 to 19560; 19557 to 19559 cover the different ways
   * setting a state can fail.
   */
  final static public String EXC_SETSTATESTRING_FAILED = "19551";
  final static public String EXC_GETSTATESTRING_FAILED = "19552";
  final static public String EXC_ESTABLISHBASESTATE_FAILED = "19553";
  final static public String EXC_SETCHECKPOINTSTATESTRING_FAILED = "19554";
  final static public String EXC_GETCHECKPOINTSTATESTRING_FAILED = "19555";
  final static public String EXC_ESTABLISHCHECKPOINTSTATE_FAILED = "19556";
  final static public String EXC_SETSTATE_FAILED_TIME = "19557";
  final static public String EXC_SETSTATE_FAILED_NOT_FOUND = "19558";
  final static public String EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND = "19559";
  final static public String EXC_DEPENDENCY_FAILED = "19560";
  
  /**
   * These label keys are readable words rather than numbers, so they cannot clash with the numeric
   * message keys.
   */
  final static public String OBJECT_LIST_LABEL = "objectListLabel";
  final static public String FOLDER_LIST_LABEL = "folderListLabel";
  final static public String SELECTION_LIST_LABEL = "selectionListLabel";
  final static public String MEASURE_LIST_LABEL = "measureListLabel";
  final static public String PAGE_LIST_LABEL = "pageListLabel";
  final static public String ACTION_LIST_LABEL = "actionListLabel";
  
  /**
   * Every numeric value in this class is distinct; giving two constants the same value would make
   * both resolve to one text.
   */
  final static public String ERR_BILIST_NULL = "19580";
  final static public String ERR_BILISTITEM_NULL = "19581";
  final static public String ERR_LIST_COMBO_FAILED = "19582";
  final static public String ERR_LIST_SELECTION_MODEL = "19583";

  final static public String ERR_REQ_ATTR_MISSING = "19585"; // missing required attribute
    
  /**
   * In the list navigation and view option keys below, some values differ from the constant names,
   * for example LISTNAV_FIRST for the first button, so code has to look texts up through the
   * constants, not by spelling out the names.
   */
  final static public String LIST_NONE                 = "LIST_NONE";
  final static public String LISTNAV_FIRST_BUTTON      = "LISTNAV_FIRST"; // first button text
  final static public String LISTNAV_NEXT_BUTTON       = "LISTNAV_NEXT"; // next button text
  final static public String LISTNAV_PREV_BUTTON       = "LISTNAV_PREV"; // prev button text
  final static public String LISTNAV_LAST_BUTTON       = "LISTNAV_LAST"; // last button text

  final static public String VIEW_OPTION_SAVE_IN       = "VIEW_OPTION_SAVE_IN"; // Save in option
  final static public String VIEW_OPTION_FOLDER        = "VIEW_OPTION_FOLDER"; // Folder option
  /**
   * The value drops the underscore that the constant name has before DESC, so a bundle keyed by
   * the name alone would not match it.
   */
  final static public String VIEW_OPTION_FOLDER_DESC   = "VIEW_OPTION_FOLDERDESC"; // Folder option description

  /**
   * These error keys reuse the constant name as the value, unlike the list navigation keys above.
   */
  final static public String ERR_VIEWOPTION_NULL_STRING    = "ERR_VIEWOPTION_NULL_STRING"; // Empty Folder name error
  final static public String ERR_VIEWOPTION_INVALIDNAME    = "ERR_VIEWOPTION_INVALIDNAME"; // Invalid Folder name error
  final static public String ERR_VIEWOPTION_FOLDER_NOTEXIST = "ERR_VIEWOPTION_FOLDER_NOTEXIST"; // Folder does not exist error

  /**
   * This bundle holds no translated texts, so every lookup falls back to the parent bundle.
   */
  protected Object[][] getContents()
  {
    // An empty array gives an empty lookup table: handleGetObject returns null for every key, and
    // getKeys lists only keys that come from the parent.
    return new Object[0][];
  }
}
