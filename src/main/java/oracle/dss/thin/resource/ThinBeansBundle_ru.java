/*
 * Declares the string keys that thin-bean code uses to look up error, exception and label texts,
 * and exposes them as public static constants that need no instance. The keys are grouped into
 * numeric ranges by feature area, and the display labels use readable identifiers. The class is
 * also a ListResourceBundle, and its _ru suffix lets ResourceBundle.getBundle pick it for the ru
 * locale when resolving the base name. Because getContents supplies no rows, none of these keys is
 * mapped by this class itself.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
 * Declares the resource-key constants for exception, error, and label
 * messages used by the thin beans.
 */
public class ThinBeansBundle_ru extends ListResourceBundle
{

    /* UI Beans Error Messages */
    //GridView Task
    public final static String EXC_PAGECHANGE_EVENT_FAILED           = "19000";
    /**
     * Values are Strings, not ints, because bundle keys are Strings compared with equals, so a
     * leading zero or a trailing space would form a different key. Each value in this class is
     * distinct, so no two constants resolve to the same entry.
     */
    public final static String EXC_DRILL_EVENT_FAILED                = "19001";
    public final static String EXC_SAVE_EVENT_FAILED                 = "19002";
    public final static String EXC_EXPORT_BUILDPOS_EVENT_FAILED      = "19003";
    public final static String EXC_EXPORT_EVENT_FAILED               = "19004";
    public final static String EXC_RENDER_GRIDVIEW_FAILED            = "19005";
    public final static String EXC_RENDER_PAGINGCONTROL_FAILED       = "19006";
    /**
     * Each constant is a compile-time constant, so its value is copied into any class that reads
     * it. A changed value reaches callers only after they are recompiled.
     */
    public final static String EXC_SAVE_EVENT_BICONTEXT_NULL         = "19007";
    public final static String EXC_NAVIGATE_EVENT_FAILED             = "19008";
    public final static String EXC_ROTATE_EVENT_FAILED               = "19009";
    public final static String EXC_RESPONSE_STREAM_NULL              = "19010";
    public final static String EXC_BI_CONTEXT_NULL                   = "19011";
    public final static String ERR_TABLE_NOT_SUPPORTED               = "19012";

    // common error dialog
    public final static String ERR_THINBEAN_NULL                     = "19051";
    /**
     * The dialog keys use 19051 to 19054, which keeps them apart from the grid view keys that
     * start at 19000.
     */
    public final static String ERR_ERRORDIALOG_EXCEPTION_NULL        = "19052";
    public final static String ERR_PARENT_FORM_NULL                  = "19053";
    public final static String ERR_PROGRESS_NULL                     = "19054";

    //Graph Task
    public final static String EXC_GRAPH_DISK_SAVE_FAILED            = "19250";
    public final static String EXC_GRAPH_SESSION_SAVE_FAILED         = "19251";
    /**
     * This key sits among the graph keys but takes 19275, not the next value after 19251.
     */
    public final static String EXC_RENDER_ROTATE_FAILED              = "19275";

    //ObjectExplorer Task
    public final static String EXC_SELECT_OBJECT_EVENT_FAILED        = "19300";
    /**
     * Object explorer event keys run from 19300 to 19305, and its render keys further down start
     * at 19350.
     */
    public final static String EXC_SELECT_PATH_FAILED                = "19301";
    public final static String EXC_FILTER_EVENT_FAILED               = "19302";
    public final static String EXC_DELETE_EVENT_FAILED               = "19303";
    public final static String EXC_EXPAND_FOLDER_EVENT_FAILED        = "19304";
    public final static String EXC_SEARCH_EVENT_FAILED               = "19305";

    public final static String EXC_RENDER_EXPLORER_TREE_FAILED        = "19350";
    public final static String EXC_RENDER_EXPLORER_DETAIL_FAILED      = "19351";
    public final static String EXC_RENDER_EXPLORER_SEARCH_FAILED      = "19352";

    //Favorites, sort and saved selections
    public final static String EXC_LOOKUP_FAVORITE_FAILED            = "19400";
    /**
     * Favorite and saved-selection keys are interleaved with the sort key in one run from 19400 to
     * 19404.
     */
    public final static String EXC_APPLY_FAVORITE_FAILED             = "19401";
    public final static String EXC_SORT_FAILED                       = "19402";
    public final static String EXC_LOOKUP_SAVED_SELECTION_FAILED     = "19403";
    public final static String EXC_APPLY_SAVED_SELECTION_FAILED      = "19404";

    //Tool rendering
    public final static String EXC_RENDER_FAVORITE_TOOL_FAILED       = "19425";
    /**
     * Tool render keys form their own run from 19425 to 19429, apart from the favorites and sort
     * run that starts at 19400.
     */
    public final static String EXC_RENDER_SORT_TOOL_FAILED           = "19426";
    public final static String EXC_RENDER_SAVED_SELECTION_TOOL_FAILED = "19427";
    public final static String EXC_RENDER_GRIDVIEW_TOOL_FAILED       = "19428";
    public final static String EXC_RENDER_GRAPH_TOOL_FAILED          = "19429";

    //Find member and printing
    public final static String EXC_INIT_FIND_MEMBER_EVENT_FAILED     = "19450";
    public final static String EXC_SEARCH_FIND_MEMBER_EVENT_FAILED   = "19451";
    public final static String EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED = "19452";
    /**
     * Within this group the event keys count up from 19450 and the render keys from 19475, so each
     * kind keeps its own sub-range.
     */
    public final static String EXC_RENDER_FIND_MEMBER_FAILED         = "19475";
    public final static String EXC_RENDER_PRINT_OPTIONS_FAILED       = "19476";
    public final static String EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED = "19477";
    public final static String EXC_RENDER_PAGE_ITEM_LOV_FAILED       = "19478";

    //Calculations
    public final static String EXC_SAVECALC_FAILED                   = "19501";
    /**
     * Calculation keys start at 19501 rather than 19500 and continue without repeats to 19510.
     */
    public final static String EXC_UNEXPECTED_ERROR                  = "19502";
    public final static String EXC_BAD_MEASURE_OPERAND               = "19503";
    public final static String EXC_BAD_OPERAND                       = "19504";
    public final static String EXC_NO_MEASURES_AVAILABLE             = "19505";
    public final static String EXC_LOAD_CALC_NAME                    = "19506";
    public final static String EXC_LOAD_CALC                         = "19507";
    public final static String EXC_LOAD_CALC_ID                      = "19508";
    public final static String EXC_INVALID_MEASURE                   = "19509";
    public final static String EXC_INVALID_MEMBER                    = "19510";

    //State management
    public final static String EXC_SETSTATESTRING_FAILED             = "19551";
    public final static String EXC_GETSTATESTRING_FAILED             = "19552";
    public final static String EXC_ESTABLISHBASESTATE_FAILED         = "19553";
    public final static String EXC_SETCHECKPOINTSTATESTRING_FAILED   = "19554";
    public final static String EXC_GETCHECKPOINTSTATESTRING_FAILED   = "19555";
    public final static String EXC_ESTABLISHCHECKPOINTSTATE_FAILED   = "19556";
    /**
     * The state keys run from 19551 to 19560, and these last four continue the same sequence after
     * the checkpoint keys.
     */
    public final static String EXC_SETSTATE_FAILED_TIME              = "19557";
    public final static String EXC_SETSTATE_FAILED_NOT_FOUND         = "19558";
    public final static String EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND  = "19559";
    public final static String EXC_DEPENDENCY_FAILED                 = "19560";

    //General Labels
    public final static String OBJECT_LIST_LABEL                     = "objectListLabel";
    /**
     * Label keys are camel-case words rather than digits, so they cannot collide with the numeric
     * message keys.
     */
    public final static String FOLDER_LIST_LABEL                     = "folderListLabel";
    public final static String SELECTION_LIST_LABEL                  = "selectionListLabel";
    public final static String MEASURE_LIST_LABEL                    = "measureListLabel";
    public final static String PAGE_LIST_LABEL                       = "pageListLabel";
    public final static String ACTION_LIST_LABEL                     = "actionListLabel";

    public final static String ERR_BILIST_NULL                       = "19580";
    /**
     * List error keys run from 19580 to 19583.
     */
    public final static String ERR_BILISTITEM_NULL                   = "19581";
    public final static String ERR_LIST_COMBO_FAILED                 = "19582";
    public final static String ERR_LIST_SELECTION_MODEL              = "19583";

    /**
     * This key takes 19585, which is two above the last list key.
     */
    public final static String ERR_REQ_ATTR_MISSING                  = "19585";

    //Common List Labels
    public static final String LIST_NONE                    = "LIST_NONE";

    //Common Strings
    public final static String LISTNAV_FIRST_BUTTON                  = "LISTNAV_FIRST";
    /**
     * Each navigation value drops the _BUTTON suffix of its constant name, so a lookup built from
     * the constant's name would not match the key.
     */
    public final static String LISTNAV_NEXT_BUTTON                   = "LISTNAV_NEXT";
    public final static String LISTNAV_PREV_BUTTON                   = "LISTNAV_PREV";
    public final static String LISTNAV_LAST_BUTTON                   = "LISTNAV_LAST";

    public static final String VIEW_OPTION_SAVE_IN                    = "VIEW_OPTION_SAVE_IN";
    public static final String VIEW_OPTION_FOLDER                     = "VIEW_OPTION_FOLDER";
    /**
     * The value has no underscore before DESC although the constant name does, so callers must
     * pass the constant rather than a string derived from its name.
     */
    public static final String VIEW_OPTION_FOLDER_DESC                = "VIEW_OPTION_FOLDERDESC";

    // ViewOption legal name messages
    public final static String ERR_VIEWOPTION_NULL_STRING			    = "ERR_VIEWOPTION_NULL_STRING";
    /**
     * Unlike the numeric keys, these three use the constant name itself as the key value.
     */
    public final static String ERR_VIEWOPTION_INVALIDNAME			    = "ERR_VIEWOPTION_INVALIDNAME";
    public final static String ERR_VIEWOPTION_FOLDER_NOTEXIST			= "ERR_VIEWOPTION_FOLDER_NOTEXIST";

  /**
   * This bundle holds no translated texts, so every lookup falls back to the parent bundle.
   */
  protected Object[][] getContents()
  {
    // An empty outer array is returned instead of null because ListResourceBundle reads the length
    // of the returned array when it builds its lookup table, and a null would fail there.
    return new Object[0][];
  }
}
