package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
Resource-key constants for French thin beans messages, covering exception,
error, list and view option texts.
*/
public class ThinBeansBundle_fr extends ListResourceBundle
{

    /* *
****************************************************************************
* Exception message keys
****************************************************************************
*/
    static public final String    EXC_PAGECHANGE_EVENT_FAILED =
        "19000";
    /**
     * Exception message key used when the Drill Event fails.
     */
    static public final String    EXC_DRILL_EVENT_FAILED =
        "19001";

    /**
     * Exception message key used when the Save Event fails.
     */
    static public final String    EXC_SAVE_EVENT_FAILED =
        "19002";

    /**
     * Exception message key used when the Export Build Position Event fails.
     */
    static public final String    EXC_EXPORT_BUILDPOS_EVENT_FAILED =
        "19003";

    /**
     * Exception message key used when the Export Event fails.
     */
    static public final String    EXC_EXPORT_EVENT_FAILED =
        "19004";

    /**
     * Exception message key used when the grid view rendering fails.
     */
    static public final String    EXC_RENDER_GRIDVIEW_FAILED =
        "19005";

    /**
     * Exception message key used when the paging control fails.
     */
    static public final String    EXC_RENDER_PAGINGCONTROL_FAILED =
        "19006";

    /**
     * Exception message key used when the save of a storage format
     * is called with a null BIContext object.
     */
    static public final String    EXC_SAVE_EVENT_BICONTEXT_NULL =
        "19007";

     /**
     * Exception message key used when the navigation event fails.
     */
    static public final String    EXC_NAVIGATE_EVENT_FAILED =
        "19008";

    /**
     * Exception message key used when the rotate event fails.
     */
    static public final String    EXC_ROTATE_EVENT_FAILED =
        "19009";

    /**
     * Exception message key used when the response stream passed to render
     * or handle is null.
     */
    static public final String    EXC_RESPONSE_STREAM_NULL =
        "19010";

    /**
     * Exception message key used when the BI context passed to the render or
     * render tool method is null.
     */
    static public final String    EXC_BI_CONTEXT_NULL =
        "19011";

    /**
     * This key carries the ERR_ prefix but sits among the exception keys, and its value continues
     * the exception run 19000 to 19011 rather than the internal-error run that starts at 19051. A
     * new exception key in this block would take 19013. Every key string must stay unique across
     * the bundle, because a duplicate would make two constants resolve to one message.
     */
    static public final String    ERR_TABLE_NOT_SUPPORTED =
        "19012";
    /*
****************************************************************************
* Internal errors keys
****************************************************************************
*/
    /**
     * Error message value used when the thin bean field is null.
     */
    static public final String    ERR_THINBEAN_NULL =
        "19051";

    /**
     * Error message value used when the exception passed to the error
     * dialog is null.
     */
    static public final String    ERR_ERRORDIALOG_EXCEPTION_NULL =
        "19052";

    /**
     * Error message value used when the parent form field is null.
     */
    static public final String    ERR_PARENT_FORM_NULL =
        "19053";

    /**
     * Error message value used when the progress field is null
     */
    static public final String    ERR_PROGRESS_NULL =
        "19054";


    /*
****************************************************************************
* OraBean Graph exception keys
****************************************************************************
*/
    /**
     * Exception message key used when the Graph disk save event fails.
     */
    static public final String    EXC_GRAPH_DISK_SAVE_FAILED = "19250";

    /**
     * Exception message key used when the Graph session save event fails.
     */
    static public final String    EXC_GRAPH_SESSION_SAVE_FAILED = "19251";

    /**
     * Exception message key used when the Graph Render Rotate event fails.
     */
    static public final String    EXC_RENDER_ROTATE_FAILED =
        "19275";

    /*
****************************************************************************
* File open dialog exception keys
****************************************************************************
*/

    /**
     * Exception message key used when the Select Object event fails.
     */
    static public final String    EXC_SELECT_OBJECT_EVENT_FAILED =
        "19300";

    /**
     * Exception message key used when the Select Path event fails.
     */
    static public final String    EXC_SELECT_PATH_FAILED =
        "19301";

    /**
     * Exception message key used when the Filter event fails.
     */
    static public final String    EXC_FILTER_EVENT_FAILED =
        "19302";

    /**
     * Exception message key used when the Delete event fails.
     */
    static public final String    EXC_DELETE_EVENT_FAILED =
        "19303";

    /**
     * Exception message key used when the Expand Folder event fails.
     */
    static public final String    EXC_EXPAND_FOLDER_EVENT_FAILED =
        "19304";

    /**
     * Exception message key used when the Search event fails.
     */
    static public final String    EXC_SEARCH_EVENT_FAILED =
        "19305";

    /*
****************************************************************************
* Explorer related exception keys
****************************************************************************
*/
    /**
     * Exception message key used when the Explorer render methods fail.
     */
    static public final String    EXC_RENDER_EXPLORER_TREE_FAILED =
        "19350";

    /**
     * Exception message key used when the Explorer render methods fail.
     */
    static public final String    EXC_RENDER_EXPLORER_DETAIL_FAILED =
        "19351";

    /**
     * Exception message key used when the Explorer render methods fail.
     */
    static public final String    EXC_RENDER_EXPLORER_SEARCH_FAILED =
        "19352";



    /* *
****************************************************************************
* Tool exception keys
****************************************************************************
*/

       /**
     * Exception message key used when the Lookup Favorite event fails.
     */
    static public final String    EXC_LOOKUP_FAVORITE_FAILED =
        "19400";

    /**
     * Exception message key used when the Apply Favorite event fails.
     */
    static public final String    EXC_APPLY_FAVORITE_FAILED =
        "19401";

    /**
     * Exception message key used when the Sort operation fails.
     */
    static public final String    EXC_SORT_FAILED =
        "19402";

        /**
     * Exception message key used when the Lookup of the Save Selection fails.
     */
    static public final String    EXC_LOOKUP_SAVED_SELECTION_FAILED =
        "19403";

    /**
     * Exception message key used when the Apply of the Save Selection fails.
     */
    static public final String    EXC_APPLY_SAVED_SELECTION_FAILED =
        "19404";

    /**
     * Exception message key used when the Favorite Tool Render fails.
     */
    static public final String    EXC_RENDER_FAVORITE_TOOL_FAILED =
        "19425";

    /**
     * Exception message key used when the Sort Tool Render fails.
     */
    static public final String    EXC_RENDER_SORT_TOOL_FAILED =
        "19426";

    /**
     * Exception message key used when the Save Selection Tool Render fails.
     */
    static public final String    EXC_RENDER_SAVED_SELECTION_TOOL_FAILED =
        "19427";


    /**
     * Exception message key used when the Grid View Tool Render fails.
     */
    static public final String    EXC_RENDER_GRIDVIEW_TOOL_FAILED =
        "19428";

    /**
     * Exception message key used when the Graph Tool Render fails.
     */
    static public final String    EXC_RENDER_GRAPH_TOOL_FAILED =
        "19429";


    /* *
****************************************************************************
* Common exception keys
****************************************************************************
*/
    /**
     * Exception message key used when the Initialization of the Find Member
     * event fails.
     */
    static public final String    EXC_INIT_FIND_MEMBER_EVENT_FAILED =
        "19450";

    /**
     * Exception message key used when the Search of the Find Member
     * event fails.
     */
    static public final String    EXC_SEARCH_FIND_MEMBER_EVENT_FAILED =
        "19451";


    /**
     * Exception message key used when the Initialization of the Printer Friendly
     * View event fails.
     */
    static public final String    EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED =
        "19452";

    /**
     * Exception message key used when the Find Member dialog rendering fails.
     */
    static public final String    EXC_RENDER_FIND_MEMBER_FAILED =
        "19475";

    /**
     * Exception message key used when the Print Options dialog rendering fails.
     */
    static public final String    EXC_RENDER_PRINT_OPTIONS_FAILED =
        "19476";

    /**
     * Exception message key used when the Printer Friendly View dialog rendering fails.
     */
    static public final String    EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED =
        "19477";

    /**
     * Exception message key used when the Page Item LOV dialog rendering fails.
     */
    static public final String    EXC_RENDER_PAGE_ITEM_LOV_FAILED =
        "19478";

       /**
     * Exception message key return when attempting to save a calculation
     * in which the parent calc that was loaded by it's name can not
     * be loaded.
     */
    static public final String    EXC_SAVECALC_FAILED =
        "19501";

    /**
     * Exception message key used when the bean has caught a none defined exception.
     */
    static public final String    EXC_UNEXPECTED_ERROR =
        "19502";

    /**
     * Exception message key used when a binary measure or calc is neither an operand
     * or a second calc.
     */
    static public final String    EXC_BAD_MEASURE_OPERAND =
        "19503";

    /**
     * Exception message key used when a calc's operand is null and shouldn't be.
     */
    static public final String    EXC_BAD_OPERAND =
        "19504";

    /**
     * Exception message key used when attempting to start the calc tool wizard
     * and there are no measures available in the measure tree.
     */
    static public final String    EXC_NO_MEASURES_AVAILABLE =
        "19505";


    /**
     * Exception message key return when attempting to load a calculation
     * by its name from the server.
     */
    static public final String    EXC_LOAD_CALC_NAME =
        "19506";

    /**
     * Exception message key return when attempting to load a calculation
     * from the server.
     */
    static public final String    EXC_LOAD_CALC =
        "19507";

    /**
     * Exception message key return when attempting to find a calc by the calc object id
     */
    static public final String    EXC_LOAD_CALC_ID =
        "19508";

    /**
     * Exception message key return when attempting to find a measure
     */
    static public final String    EXC_INVALID_MEASURE =
        "19509";

    /**
     * Exception message key return when attempting to find a member
     */
    static public final String    EXC_INVALID_MEMBER =
        "19510";

       /* *
****************************************************************************
* State exception keys
****************************************************************************
*/
    /**
     * Exception message key return when attempting to do a server call to
     * setStateString.
     */
    static public final String    EXC_SETSTATESTRING_FAILED =
        "19551";

    /**
     * Exception message key return when attempting to do a server call to
     * getStateString.
     */
    static public final String    EXC_GETSTATESTRING_FAILED =
        "19552";

    /**
     * Exception message key return when attempting to do a server call to
     * establishBaseState.
     */
    static public final String    EXC_ESTABLISHBASESTATE_FAILED =
        "19553";

    /**
     * Exception message key return when attempting to do a server call to
     * setCheckpointStateString.
     */
    static public final String    EXC_SETCHECKPOINTSTATESTRING_FAILED =
        "19554";

    /**
     * Exception message key return when attempting to do a server call to
     * getCheckpointStateString.
     */
    static public final String    EXC_GETCHECKPOINTSTATESTRING_FAILED =
        "19555";

    /**
     * Exception message key return when attempting to do a server call to
     * establishCheckpointState.
     */
    static public final String    EXC_ESTABLISHCHECKPOINTSTATE_FAILED =
        "19556";

    /**
     * Exception message key return when attempting to restore a state string
     * with a new time.
     */
    static public final String    EXC_SETSTATE_FAILED_TIME =
        "19557";

    /**
     * Exception message key return when attempting to restore a state string
     * and the EIF is not found on the server.
     */
    static public final String    EXC_SETSTATE_FAILED_NOT_FOUND =
        "19558";

    /**
     * Exception message key return when attempting to restore a state string
     * and a long/dimension is not found on the server in the new EIF.
     */
    static public final String    EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND =
        "19559";

    /**
     * Exception message key return when attempting to do a server call to
     * checkDependency.
     */
    static public final String    EXC_DEPENDENCY_FAILED =
        "19560";


        /* *
****************************************************************************
* List keys
****************************************************************************
*/

    /**
     * List label for object list
     */
    static public final String    OBJECT_LIST_LABEL =
        "objectListLabel";

    /**
     * List label keys are camel-case words rather than numbers. This one is folderListLabel, and
     * it must match its message entry letter for letter, including case.
     */
    static public final String    FOLDER_LIST_LABEL =
        "folderListLabel";
    /**
     * This is a camel-case word key, selectionListLabel, in the same style as the object and
     * folder list labels.
     */
    static public final String    SELECTION_LIST_LABEL =
        "selectionListLabel";
    /**
     * This is a camel-case word key, measureListLabel. Case matters in the lookup, so
     * MeasureListLabel would not resolve to the same message.
     */
    static public final String    MEASURE_LIST_LABEL =
        "measureListLabel";
    /**
     * This is a camel-case word key, pageListLabel, one of six list label keys that must all stay
     * distinct.
     */
    static public final String    PAGE_LIST_LABEL =
        "pageListLabel";
    /**
     * This is a camel-case word key, actionListLabel, the last of the list label keys.
     */
    static public final String    ACTION_LIST_LABEL =
        "actionListLabel";

    /**
     * List is null.
     */
    static public final String    ERR_BILIST_NULL =
        "19580";

    /**
     * List item has not be passed properly.
     */
    static public final String    ERR_BILISTITEM_NULL =
        "19581";

    /**
     * Cannot get combobox for the list.
     */
    static public final String    ERR_LIST_COMBO_FAILED =
        "19582";

    /**
     * Error when setting the selectiongroup for the list
     */
    static public final String    ERR_LIST_SELECTION_MODEL =
        "19583";


    /**
     * Could not find request attribute (session or application scope) expected.
     */
    static public final String    ERR_REQ_ATTR_MISSING =
        "19585";


    /**
     * The key string equals the constant name, LIST_NONE, in upper case with underscores. This
     * differs from the camel-case list labels above.
     */
    static public final String    LIST_NONE =
        "LIST_NONE";

    /**
     * The key drops the _BUTTON suffix of the constant name, so it is LISTNAV_FIRST. Looking the
     * message up by the constant's own name would find nothing. The four navigation keys share the
     * LISTNAV_ prefix and differ only in the last word.
     */
    static public final String    LISTNAV_FIRST_BUTTON =
        "LISTNAV_FIRST";

    /**
     * As with the first-button key, the string omits _BUTTON and is LISTNAV_NEXT. It must stay
     * distinct from the other three navigation keys.
     */
    static public final String    LISTNAV_NEXT_BUTTON =
        "LISTNAV_NEXT";

    /**
     * The key is LISTNAV_PREV, not the constant name, and it follows the same suffix-less pattern
     * as the other navigation keys.
     */
    static public final String    LISTNAV_PREV_BUTTON =
        "LISTNAV_PREV";

    /**
     * The key is LISTNAV_LAST, the last of the four navigation keys. Each one maps to a separate
     * message, so none may share a string with another.
     */
    static public final String    LISTNAV_LAST_BUTTON =
        "LISTNAV_LAST";
    /* *
****************************************************************************
* View option keys
****************************************************************************
*/

      static public final String    VIEW_OPTION_SAVE_IN =
        "VIEW_OPTION_SAVE_IN";
      /**
       * The key string equals the constant name. It sits beside the save-in and folder description
       * keys, which follow different spellings.
       */
      static public final String    VIEW_OPTION_FOLDER =
        "VIEW_OPTION_FOLDER";
      /**
       * The key string is VIEW_OPTION_FOLDERDESC, with no underscore before DESC, so it differs
       * from the constant name. Any code or message table that builds or matches this key must use
       * the string exactly as written here, since resource bundle keys are compared as exact,
       * case-sensitive strings.
       */
      static public final String    VIEW_OPTION_FOLDER_DESC =
        "VIEW_OPTION_FOLDERDESC";

      /**
       * Unlike the numbered ERR_ keys above, such as 19051 to 19054 and 19580 to 19585, the view
       * option error keys are plain words equal to their constant names. They therefore have no
       * numeric message code and take no slot in the numeric ranges.
       */
      static public final String     ERR_VIEWOPTION_NULL_STRING =
        "ERR_VIEWOPTION_NULL_STRING";
      /**
       * This is a word key that matches the constant name exactly, and it lies outside the numeric
       * ranges like the other view option errors.
       */
      static public final String     ERR_VIEWOPTION_INVALIDNAME =
        "ERR_VIEWOPTION_INVALIDNAME";
      /**
       * This is a word key equal to the constant name. The key string, not the constant name, is
       * what a lookup matches, so renaming the constant alone leaves lookups unchanged.
       */
      static public final String     ERR_VIEWOPTION_FOLDER_NOTEXIST =
        "ERR_VIEWOPTION_FOLDER_NOTEXIST";




}
