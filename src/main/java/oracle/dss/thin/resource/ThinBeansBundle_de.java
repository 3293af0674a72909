package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

// Resource key constants for the thin beans: error and exception message keys for
// the event, render and selection handlers, plus the list labels, list navigation
// button keys and view option keys.
public class ThinBeansBundle_de extends ListResourceBundle
{

  /**
   * These values are lookup keys, not message text; the bundle returns the message stored under
   * the key. Changing a value loses any translation filed under the old key.
   */
  public final static String EXC_PAGECHANGE_EVENT_FAILED = "19000";
  public final static String EXC_DRILL_EVENT_FAILED = "19001";
  public final static String EXC_SAVE_EVENT_FAILED = "19002";
  public final static String EXC_EXPORT_BUILDPOS_EVENT_FAILED = "19003";
  public final static String EXC_EXPORT_EVENT_FAILED = "19004";
  public final static String EXC_RENDER_GRIDVIEW_FAILED = "19005";
  public final static String EXC_RENDER_PAGINGCONTROL_FAILED = "19006";
  public final static String EXC_SAVE_EVENT_BICONTEXT_NULL = "19007";
  public final static String EXC_NAVIGATE_EVENT_FAILED = "19008";
  public final static String EXC_ROTATE_EVENT_FAILED = "19009";
  public final static String EXC_RESPONSE_STREAM_NULL = "19010";
  public final static String EXC_BI_CONTEXT_NULL = "19011";
  public final static String ERR_TABLE_NOT_SUPPORTED = "19012";

  /**
   * The codes are grouped in numeric blocks with gaps between them. A new code belongs in its
   * group's block and must not reuse a value already taken.
   */
  public final static String ERR_THINBEAN_NULL = "19051";
  public final static String ERR_ERRORDIALOG_EXCEPTION_NULL  = "19052";
  public final static String ERR_PARENT_FORM_NULL = "19053";
  public final static String ERR_PROGRESS_NULL = "19054";
  public final static String EXC_GRAPH_DISK_SAVE_FAILED = "19250";
  public final static String EXC_GRAPH_SESSION_SAVE_FAILED = "19251";
  public final static String EXC_RENDER_ROTATE_FAILED = "19275";
  public final static String EXC_SELECT_OBJECT_EVENT_FAILED = "19300";
  public final static String EXC_SELECT_PATH_FAILED = "19301";
  public final static String EXC_FILTER_EVENT_FAILED = "19302";
  public final static String EXC_DELETE_EVENT_FAILED = "19303";
  public final static String EXC_EXPAND_FOLDER_EVENT_FAILED = "19304";
  public final static String EXC_SEARCH_EVENT_FAILED = "19305";
  public final static String EXC_RENDER_EXPLORER_TREE_FAILED = "19350";
  public final static String EXC_RENDER_EXPLORER_DETAIL_FAILED = "19351";
  public final static String EXC_RENDER_EXPLORER_SEARCH_FAILED = "19352";
  public final static String EXC_LOOKUP_FAVORITE_FAILED = "19400";
  public final static String EXC_APPLY_FAVORITE_FAILED = "19401";
  public final static String EXC_SORT_FAILED = "19402";
  public final static String EXC_LOOKUP_SAVED_SELECTION_FAILED = "19403";
  public final static String EXC_APPLY_SAVED_SELECTION_FAILED = "19404";
  public final static String EXC_RENDER_FAVORITE_TOOL_FAILED = "19425";
  public final static String EXC_RENDER_SORT_TOOL_FAILED = "19426";
  public final static String EXC_RENDER_SAVED_SELECTION_TOOL_FAILED = "19427";
  public final static String EXC_RENDER_GRIDVIEW_TOOL_FAILED = "19428";
  public final static String EXC_RENDER_GRAPH_TOOL_FAILED = "19429";
  public final static String EXC_INIT_FIND_MEMBER_EVENT_FAILED = "19450";
  public final static String EXC_SEARCH_FIND_MEMBER_EVENT_FAILED = "19451";
  public final static String EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED = "19452";
  public final static String EXC_RENDER_FIND_MEMBER_FAILED = "19475";
  public final static String EXC_RENDER_PRINT_OPTIONS_FAILED = "19476";
  public final static String EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED = "19477";
  public final static String EXC_RENDER_PAGE_ITEM_LOV_FAILED = "19478";
  public final static String EXC_SAVECALC_FAILED = "19501";
  public final static String EXC_UNEXPECTED_ERROR = "19502";
  public final static String EXC_BAD_MEASURE_OPERAND = "19503";
  public final static String EXC_BAD_OPERAND = "19504";
  public final static String EXC_NO_MEASURES_AVAILABLE = "19505";
  public final static String EXC_LOAD_CALC_NAME = "19506";
  public final static String EXC_LOAD_CALC = "19507";
  public final static String EXC_LOAD_CALC_ID = "19508";
  public final static String EXC_INVALID_MEASURE = "19509";
  public final static String EXC_INVALID_MEMBER = "19510";

  /**
   * Codes 19551 to 19560 cover saving, restoring and checkpointing state, and a dependency
   * failure.
   */
  public final static String EXC_SETSTATESTRING_FAILED = "19551";
  public final static String EXC_GETSTATESTRING_FAILED = "19552";
  public final static String EXC_ESTABLISHBASESTATE_FAILED = "19553";
  public final static String EXC_SETCHECKPOINTSTATESTRING_FAILED = "19554";
  public final static String EXC_GETCHECKPOINTSTATESTRING_FAILED = "19555";
  public final static String EXC_ESTABLISHCHECKPOINTSTATE_FAILED = "19556";
  public final static String EXC_SETSTATE_FAILED_TIME = "19557";
  public final static String EXC_SETSTATE_FAILED_NOT_FOUND = "19558";
  public final static String EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND = "19559";
  public final static String EXC_DEPENDENCY_FAILED = "19560";

  /**
   * These keys are words rather than numbers and name labels for list controls, so they do not
   * belong to the numeric code ranges.
   */
  public static final String OBJECT_LIST_LABEL = "objectListLabel";
  public static final String FOLDER_LIST_LABEL = "folderListLabel";
  public static final String SELECTION_LIST_LABEL = "selectionListLabel";
  public static final String MEASURE_LIST_LABEL = "measureListLabel";
  public static final String PAGE_LIST_LABEL = "pageListLabel";
  public static final String ACTION_LIST_LABEL = "actionListLabel";

  /**
   * The list errors continue the numeric scheme at 19580 to 19585, apart from the label keys
   * above.
   */
  public final static String ERR_BILIST_NULL = "19580";

  public final static String ERR_BILISTITEM_NULL = "19581";

  public final static String ERR_LIST_COMBO_FAILED = "19582";

  public final static String ERR_LIST_SELECTION_MODEL = "19583";

  public final static String ERR_REQ_ATTR_MISSING = "19585";

  /**
   * From here on, most keys repeat their constant name as plain text.
   */
  public final static String LIST_NONE = "LIST_NONE";

  public final static String LISTNAV_FIRST_BUTTON = "LISTNAV_FIRST";
  public final static String LISTNAV_NEXT_BUTTON = "LISTNAV_NEXT";
  public final static String LISTNAV_PREV_BUTTON = "LISTNAV_PREV";
  public final static String LISTNAV_LAST_BUTTON = "LISTNAV_LAST";

  public final static String VIEW_OPTION_SAVE_IN       = "VIEW_OPTION_SAVE_IN";
  public final static String VIEW_OPTION_FOLDER        = "VIEW_OPTION_FOLDER";
  /**
   * The value drops the underscore before DESC, so lookups and translations must use
   * "VIEW_OPTION_FOLDERDESC" and not the constant's name.
   */
  public final static String VIEW_OPTION_FOLDER_DESC   = "VIEW_OPTION_FOLDERDESC";
  /**
   * These view option errors use text keys, not numeric codes, so they sit outside the 19xxx
   * ranges.
   */
  public final static String ERR_VIEWOPTION_NULL_STRING = "ERR_VIEWOPTION_NULL_STRING";
  public final static String ERR_VIEWOPTION_INVALIDNAME = "ERR_VIEWOPTION_INVALIDNAME";
  public final static String ERR_VIEWOPTION_FOLDER_NOTEXIST = "ERR_VIEWOPTION_FOLDER_NOTEXIST";
}
