package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
 * Declares the resource key constants for exception, error, and label messages.
 */
public class ThinBeansBundle_pl extends ListResourceBundle
{
	/**
	 * Each value is the key looked up in this bundle, so renaming a constant is harmless but
	 * changing its value cuts it off from its message text. Values must stay unique across the
	 * class, or two constants would resolve to the same message.
	 */
	static public final String EXC_PAGECHANGE_EVENT_FAILED = "19000";
	static public final String EXC_DRILL_EVENT_FAILED = "19001";
	static public final String EXC_SAVE_EVENT_FAILED = "19002";
	static public final String EXC_EXPORT_BUILDPOS_EVENT_FAILED = "19003";
	static public final String EXC_EXPORT_EVENT_FAILED = "19004";
	static public final String EXC_RENDER_GRIDVIEW_FAILED = "19005";
	static public final String EXC_RENDER_PAGINGCONTROL_FAILED = "19006";
	static public final String EXC_SAVE_EVENT_BICONTEXT_NULL = "19007";
	static public final String EXC_NAVIGATE_EVENT_FAILED = "19008";
	static public final String EXC_ROTATE_EVENT_FAILED = "19009";
	static public final String EXC_RESPONSE_STREAM_NULL = "19010";
	static public final String EXC_BI_CONTEXT_NULL = "19011";
	static public final String ERR_TABLE_NOT_SUPPORTED = "19012";
	/**
	 * Numeric ids come in separate blocks with unused numbers between them, for example
	 * 19013–19050. A new message should take a free number inside its own block so it cannot clash
	 * with another block.
	 */
	static public final String ERR_THINBEAN_NULL = "19051";
	static public final String ERR_ERRORDIALOG_EXCEPTION_NULL = "19052";
	static public final String ERR_PARENT_FORM_NULL = "19053";
	static public final String ERR_PROGRESS_NULL = "19054";
	static public final String EXC_GRAPH_DISK_SAVE_FAILED = "19250";
	static public final String EXC_GRAPH_SESSION_SAVE_FAILED = "19251";
	static public final String EXC_RENDER_ROTATE_FAILED = "19275";
	static public final String EXC_SELECT_OBJECT_EVENT_FAILED = "19300";
	static public final String EXC_SELECT_PATH_FAILED = "19301";
	static public final String EXC_FILTER_EVENT_FAILED = "19302";
	static public final String EXC_DELETE_EVENT_FAILED = "19303";
	static public final String EXC_EXPAND_FOLDER_EVENT_FAILED = "19304";
	static public final String EXC_SEARCH_EVENT_FAILED = "19305";
	static public final String EXC_RENDER_EXPLORER_TREE_FAILED = "19350";
	static public final String EXC_RENDER_EXPLORER_DETAIL_FAILED = "19351";
	static public final String EXC_RENDER_EXPLORER_SEARCH_FAILED = "19352";
	static public final String EXC_LOOKUP_FAVORITE_FAILED = "19400";
	static public final String EXC_APPLY_FAVORITE_FAILED = "19401";
	static public final String EXC_SORT_FAILED = "19402";
	static public final String EXC_LOOKUP_SAVED_SELECTION_FAILED = "19403";
	static public final String EXC_APPLY_SAVED_SELECTION_FAILED = "19404";
	static public final String EXC_RENDER_FAVORITE_TOOL_FAILED = "19425";
	static public final String EXC_RENDER_SORT_TOOL_FAILED = "19426";
	static public final String EXC_RENDER_SAVED_SELECTION_TOOL_FAILED = "19427";
	static public final String EXC_RENDER_GRIDVIEW_TOOL_FAILED = "19428";
	static public final String EXC_RENDER_GRAPH_TOOL_FAILED = "19429";
	static public final String EXC_INIT_FIND_MEMBER_EVENT_FAILED = "19450";
	static public final String EXC_SEARCH_FIND_MEMBER_EVENT_FAILED = "19451";
	static public final String EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED = "19452";
	static public final String EXC_RENDER_FIND_MEMBER_FAILED = "19475";
	static public final String EXC_RENDER_PRINT_OPTIONS_FAILED = "19476";
	static public final String EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED = "19477";
	static public final String EXC_RENDER_PAGE_ITEM_LOV_FAILED = "19478";
	static public final String EXC_SAVECALC_FAILED = "19501";
	static public final String EXC_UNEXPECTED_ERROR = "19502";
	static public final String EXC_BAD_MEASURE_OPERAND = "19503";
	static public final String EXC_BAD_OPERAND = "19504";
	static public final String EXC_NO_MEASURES_AVAILABLE = "19505";
	static public final String EXC_LOAD_CALC_NAME = "19506";
	static public final String EXC_LOAD_CALC = "19507";
	static public final String EXC_LOAD_CALC_ID = "19508";
	static public final String EXC_INVALID_MEASURE = "19509";
	static public final String EXC_INVALID_MEMBER = "19510";
	static public final String EXC_SETSTATESTRING_FAILED = "19551";
	static public final String EXC_GETSTATESTRING_FAILED = "19552";
	static public final String EXC_ESTABLISHBASESTATE_FAILED = "19553";
	static public final String EXC_SETCHECKPOINTSTATESTRING_FAILED = "19554";
	static public final String EXC_GETCHECKPOINTSTATESTRING_FAILED = "19555";
	static public final String EXC_ESTABLISHCHECKPOINTSTATE_FAILED = "19556";
	static public final String EXC_SETSTATE_FAILED_TIME = "19557";
	static public final String EXC_SETSTATE_FAILED_NOT_FOUND = "19558";
	static public final String EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND = "19559";
	static public final String EXC_DEPENDENCY_FAILED = "19560";

	/**
	 * These label keys are words rather than numbers, so they cannot collide with the numeric
	 * message ids above.
	 */
	static public final String OBJECT_LIST_LABEL = "objectListLabel";
	static public final String FOLDER_LIST_LABEL = "folderListLabel";
	static public final String SELECTION_LIST_LABEL = "selectionListLabel";
	static public final String MEASURE_LIST_LABEL = "measureListLabel";
	static public final String PAGE_LIST_LABEL = "pageListLabel";
	static public final String ACTION_LIST_LABEL = "actionListLabel";

	// Message IDs for lists.
	static public final String ERR_BILIST_NULL = "19580";
	static public final String ERR_BILISTITEM_NULL = "19581";
	static public final String ERR_LIST_COMBO_FAILED = "19582";
	static public final String ERR_LIST_SELECTION_MODEL = "19583";

	/**
	 * 19584 is skipped, so this id stands apart from the 19580–19583 list group just above.
	 */
	static public final String ERR_REQ_ATTR_MISSING = "19585";

	// Labels for combo box items and lists.
	static public final String LIST_NONE = "LIST_NONE";
	
	// Labels for list navigation spin buttons.
	static public final String LISTNAV_FIRST_BUTTON = "LISTNAV_FIRST";
	/**
	 * These keys drop the "_BUTTON" suffix that the constant names carry. Bundle entries are keyed
	 * by the value, not by the constant name.
	 */
	static public final String LISTNAV_NEXT_BUTTON = "LISTNAV_NEXT";
	static public final String LISTNAV_PREV_BUTTON = "LISTNAV_PREV";
	static public final String LISTNAV_LAST_BUTTON = "LISTNAV_LAST";
	
	static public final String VIEW_OPTION_SAVE_IN = "VIEW_OPTION_SAVE_IN";
	static public final String VIEW_OPTION_FOLDER = "VIEW_OPTION_FOLDER";
	/**
	 * The key has no underscore before DESC ("VIEW_OPTION_FOLDERDESC"), unlike the constant name,
	 * so the bundle entry must use the value as written here.
	 */
	static public final String VIEW_OPTION_FOLDER_DESC = "VIEW_OPTION_FOLDERDESC";
	
	/**
	 * Here each key is spelled the same as its constant name, so a rename must change both to keep
	 * them in step.
	 */
	static public final String ERR_VIEWOPTION_NULL_STRING = "ERR_VIEWOPTION_NULL_STRING";
	static public final String ERR_VIEWOPTION_INVALIDNAME = "ERR_VIEWOPTION_INVALIDNAME";
	static public final String ERR_VIEWOPTION_FOLDER_NOTEXIST = "ERR_VIEWOPTION_FOLDER_NOTEXIST";

}
