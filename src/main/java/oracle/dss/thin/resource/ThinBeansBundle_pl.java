/*
 * Supplies the Polish-language texts for a set of thin web UI components as a
 * java.util.ListResourceBundle, so that ResourceBundle.getBundle can pick this class when the
 * requested locale is Polish. The public String constants at the top are lookup keys, not texts:
 * numeric ones such as "19000" name error messages, and word keys such as "objectListLabel" name
 * labels. All of the texts live in the static two-column array resources, whose rows are {key,
 * value} pairs. getContents hands that array to the base class, which builds its lookup table from
 * it the first time a key is requested. After that, getString(key) returns the Polish text, which
 * may hold {0}, {1} placeholders for a formatter to fill.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
 * Declares the resource key constants for exception, error, and label messages.
 */
public class ThinBeansBundle_pl extends ListResourceBundle
{
	/**
	 * Opens the block of codes 19000 to 19012, which report failures of operations on a view. The
	 * constant holds the key string "19000", so getString(EXC_PAGECHANGE_EVENT_FAILED) finds the
	 * row {"19000", ...}, whose text says the view could not carry out the requested paging
	 * operation. Keys are matched as exact Strings, so a caller that builds the key from the int
	 * 19000 must turn it into exactly "19000". The text has no placeholder, and a
	 * java.text.MessageFormat call with arguments would return it unchanged.
	 */
	static public final String EXC_PAGECHANGE_EVENT_FAILED = "19000";
	/**
	 * Resolves through the key "19001" to a sentence saying the view could not perform the
	 * requested drill operation. There is no placeholder, so nothing about the drill target
	 * reaches the user from this text alone. If the text should name the member being drilled, add
	 * a {0} placeholder to the value and make each caller supply the argument.
	 */
	static public final String EXC_DRILL_EVENT_FAILED = "19001";
	/**
	 * Key "19002" gives a text saying the view could not save to the catalog, with no argument.
	 * The same save failure has a more specific twin, EXC_SAVE_EVENT_BICONTEXT_NULL ("19007"),
	 * whose text adds the reason that the BI context was null. Code that can detect a null context
	 * has the choice of the two keys.
	 */
	static public final String EXC_SAVE_EVENT_FAILED = "19002";
	/**
	 * Key "19003" gives a text saying the view could not export data because the export event's
	 * parameters were invalid. It is one of three export codes here: "19004" is the general export
	 * failure and "19010" blames a null servlet response stream. Only this one points at the
	 * request parameters, and none of the three takes a placeholder.
	 */
	static public final String EXC_EXPORT_BUILDPOS_EVENT_FAILED = "19003";
	/**
	 * Key "19004" is the plain export failure ("the view could not export data"). It names no
	 * cause, so it is the choice when neither the parameter case ("19003") nor the null response
	 * stream case ("19010") applies.
	 */
	static public final String EXC_EXPORT_EVENT_FAILED = "19004";
	/**
	 * Key "19005" says the grid view could not render the HTML page. Do not confuse it with
	 * EXC_RENDER_GRIDVIEW_TOOL_FAILED ("19428"), whose text says rendering failed because the view
	 * was not a grid view at all. The two keys are separate rows, so rewording one does not touch
	 * the other.
	 */
	static public final String EXC_RENDER_GRIDVIEW_FAILED = "19005";
	/**
	 * Key "19006" reports that the view's paging control could not render the HTML page. The
	 * message names the paging control rather than the grid, which tells the reader which rendered
	 * part failed, and it carries no argument.
	 */
	static public final String EXC_RENDER_PAGINGCONTROL_FAILED = "19006";
	/**
	 * Key "19007" repeats the save failure of "19002" and adds that the BI context was null. Since
	 * the null context is written into the text, a caller should use this key only after it has
	 * checked the context and found it null; otherwise the message would state a false cause.
	 */
	static public final String EXC_SAVE_EVENT_BICONTEXT_NULL = "19007";
	/**
	 * Key "19008" says rows or columns could not be navigated in the crosstab (the word used in
	 * the text), with no argument. Although the constant's name speaks of navigation in general,
	 * the Polish text is limited to row and column navigation in that kind of view.
	 */
	static public final String EXC_NAVIGATE_EVENT_FAILED = "19008";
	/**
	 * Key "19009" says the view could not rotate its layers. The rendering side of the same
	 * feature uses EXC_RENDER_ROTATE_FAILED ("19275"), which blames the rotate tool instead. That
	 * keeps a failed pivot action apart from a tool that failed to draw.
	 */
	static public final String EXC_ROTATE_EVENT_FAILED = "19009";
	/**
	 * Key "19010" is the third export code. Its text says the export failed because the servlet
	 * response stream was null, so it fits only code paths that write the export straight into an
	 * HTTP response.
	 */
	static public final String EXC_RESPONSE_STREAM_NULL = "19010";
	/**
	 * Key "19011" says a presentation bean could not load its view because BIContext was null.
	 * Unlike "19007", which concerns saving, this one concerns loading. Both keep the context's
	 * name inside the sentence, so a change to that name means editing both values.
	 */
	static public final String EXC_BI_CONTEXT_NULL = "19011";
	/**
	 * The ERR_ prefix marks a caller-misuse error rather than a failed operation. Key "19012"
	 * explains that PresentationBuilder was used to edit a table, which it does not support. A
	 * related but separate row keyed "UnSupport Type Error" says the builder handles only graph
	 * and crosstab views. The two are independent entries.
	 */
	static public final String ERR_TABLE_NOT_SUPPORTED = "19012";
	/**
	 * Starts the 19051 to 19054 group for required objects that were not set. The text for "19051"
	 * already begins with "BIB-19051" and uses two arguments, {1} twice and {0} once. If it is
	 * formatted with java.text.MessageFormat and the arguments ("model", "MyBean"), it reads
	 * "BIB-19051 Nie można wypełnić MyBean. Nie ustawiono model w MyBean.", so argument 0 is the
	 * missing item and argument 1 is the component.
	 */
	static public final String ERR_THINBEAN_NULL = "19051";
	/**
	 * Key "19052" says the error dialog could not be rendered because no exception was set on it.
	 * It takes no argument, so the text cannot say which dialog instance was affected.
	 */
	static public final String ERR_ERRORDIALOG_EXCEPTION_NULL = "19052";
	/**
	 * Key "19053" says the named thin bean cannot be rendered outside a form. The name appears as
	 * ''{0}''. Under java.text.MessageFormat, doubled single quotes produce one literal quote, so
	 * the argument "grid1" renders as 'grid1' with single quotes around it. Writing single quotes
	 * instead would quote the placeholder itself and leave {0} unfilled.
	 */
	static public final String ERR_PARENT_FORM_NULL = "19053";
	/**
	 * Key "19054" says the progress indicator bean could not be rendered because no ThinBean was
	 * set on it. Like "19052", it names the missing property in fixed text and takes no arguments.
	 */
	static public final String ERR_PROGRESS_NULL = "19054";
	/**
	 * Codes 19250 and 19251 concern saving graph images. Key "19250" says the graph could not be
	 * saved to disk, while its neighbour names the HTTP session store as the destination. The two
	 * messages let the log show which storage path failed.
	 */
	static public final String EXC_GRAPH_DISK_SAVE_FAILED = "19250";
	/**
	 * Key "19251" says the graph could not be saved in the HTTP session store. There is no
	 * placeholder, so the session or graph name has to be reported some other way if it is needed.
	 */
	static public final String EXC_GRAPH_SESSION_SAVE_FAILED = "19251";
	/**
	 * Key "19275" reports a failure to render the rotate tool. In the array this row sits after
	 * the 19478 entry, not next to 19250; row order does not matter because the lookup goes by
	 * key.
	 */
	static public final String EXC_RENDER_ROTATE_FAILED = "19275";
	/**
	 * Begins the 19300 to 19305 explorer event group. Key "19300" says the object {0} could not be
	 * selected, so callers pass the object's name or path as the only argument. Without an
	 * argument, MessageFormat leaves the literal text {0} in place.
	 */
	static public final String EXC_SELECT_OBJECT_EVENT_FAILED = "19300";
	/**
	 * Key "19301" says the path {0} could not be selected. It has the same one-argument form as
	 * "19300", but the argument is a path rather than a single object.
	 */
	static public final String EXC_SELECT_PATH_FAILED = "19301";
	/**
	 * Key "19302" says the object type could not be changed to {0}. Under the filter event name,
	 * the argument is the new type being filtered to, not the object being filtered.
	 */
	static public final String EXC_FILTER_EVENT_FAILED = "19302";
	/**
	 * Key "19303" goes with the delete event constant, but its text says the folder contents could
	 * not be refreshed, and it takes no argument. A caller therefore cannot put the deleted item's
	 * name into this message.
	 */
	static public final String EXC_DELETE_EVENT_FAILED = "19303";
	/**
	 * Key "19304" says folder {0} could not be expanded. The argument is the folder's display name
	 * as the caller wants it shown.
	 */
	static public final String EXC_EXPAND_FOLDER_EVENT_FAILED = "19304";
	/**
	 * Key "19305" reports that the search operation could not be carried out. It takes no
	 * argument, so the search text is not echoed back in the message.
	 */
	static public final String EXC_SEARCH_EVENT_FAILED = "19305";
	/**
	 * Codes 19350 to 19352 are the render-side failures of the explorer, matching the event-side
	 * 19300 group. Key "19350" names the explorer tree as the part that could not be rendered.
	 */
	static public final String EXC_RENDER_EXPLORER_TREE_FAILED = "19350";
	/**
	 * Key "19351" names the explorer's details part. Together with "19350" and "19352", it lets a
	 * render error point to one of the three explorer panes.
	 */
	static public final String EXC_RENDER_EXPLORER_DETAIL_FAILED = "19351";
	/**
	 * Key "19352" names the explorer's search part as the one that failed to render. It takes no
	 * argument.
	 */
	static public final String EXC_RENDER_EXPLORER_SEARCH_FAILED = "19352";
	/**
	 * Codes 19400 to 19404 cover tool actions on favorites, sorting and saved selections. Key
	 * "19400" says favorites {0} could not be looked up. The argument fills the slot after the
	 * word for favorites, so pass what identifies the favorite being looked up.
	 */
	static public final String EXC_LOOKUP_FAVORITE_FAILED = "19400";
	/**
	 * Key "19401" says favorites {0} could not be applied. It pairs with "19400": the lookup can
	 * succeed and the apply can still fail, and each step has its own text.
	 */
	static public final String EXC_APPLY_FAVORITE_FAILED = "19401";
	/**
	 * Key "19402" is a bare "sorting failed" with no argument. The row keyed "sortFailedFormat" is
	 * a separate sort message that appends a cause as {0}.
	 */
	static public final String EXC_SORT_FAILED = "19402";
	/**
	 * Key "19403" says saved selection {0} could not be looked up. It mirrors the favorites lookup
	 * message, with the same single-argument layout.
	 */
	static public final String EXC_LOOKUP_SAVED_SELECTION_FAILED = "19403";
	/**
	 * Key "19404" says saved selection {0} could not be applied. It is the apply step that follows
	 * the lookup reported by "19403".
	 */
	static public final String EXC_APPLY_SAVED_SELECTION_FAILED = "19404";
	/**
	 * Codes 19425 to 19429 are render failures of the toolbar tools. Key "19425" names the
	 * Favorites tool and takes no argument.
	 */
	static public final String EXC_RENDER_FAVORITE_TOOL_FAILED = "19425";
	/**
	 * Key "19426" names the sort tool as the component that failed to render.
	 */
	static public final String EXC_RENDER_SORT_TOOL_FAILED = "19426";
	/**
	 * Key "19427" gives the class name SavedSelectionTool in the text itself, unlike its
	 * neighbours, which use translated tool names.
	 */
	static public final String EXC_RENDER_SAVED_SELECTION_TOOL_FAILED = "19427";
	/**
	 * Key "19428" does not report a drawing fault. Its text says rendering failed because the view
	 * was not a grid view, so it fits a type check on the attached view that did not pass.
	 */
	static public final String EXC_RENDER_GRIDVIEW_TOOL_FAILED = "19428";
	/**
	 * Key "19429" is the graph counterpart of "19428": rendering failed because the view was not a
	 * graph.
	 */
	static public final String EXC_RENDER_GRAPH_TOOL_FAILED = "19429";
	/**
	 * Codes 19450 to 19452 cover initializing and searching in the find-member and
	 * printer-friendly features. Key "19450" says the FindMember object could not be initialized.
	 */
	static public final String EXC_INIT_FIND_MEMBER_EVENT_FAILED = "19450";
	/**
	 * Key "19451" says the search for dimension members failed. It takes no argument, so the
	 * search string is not part of the message.
	 */
	static public final String EXC_SEARCH_FIND_MEMBER_EVENT_FAILED = "19451";
	/**
	 * Key "19452" says the PrinterFriendlyView object could not be initialized. Its render-side
	 * partner is "19477".
	 */
	static public final String EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED = "19452";
	/**
	 * Codes 19475 to 19478 are the render failures for the same features. Key "19475" says find
	 * member could not be rendered.
	 */
	static public final String EXC_RENDER_FIND_MEMBER_FAILED = "19475";
	/**
	 * Key "19476" says the print options could not be rendered. It takes no argument.
	 */
	static public final String EXC_RENDER_PRINT_OPTIONS_FAILED = "19476";
	/**
	 * Key "19477" says the printable version could not be generated. This is the output step, as
	 * opposed to initialization ("19452").
	 */
	static public final String EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED = "19477";
	/**
	 * Key "19478" says the list of values for page items could not be rendered. The component name
	 * PageItemLOV appears in parentheses inside the text.
	 */
	static public final String EXC_RENDER_PAGE_ITEM_LOV_FAILED = "19478";
	/**
	 * Codes 19501 to 19510 cover calculations. No constant or row exists for 19500. Key "19501"
	 * says the calculation could not be saved and takes no argument.
	 */
	static public final String EXC_SAVECALC_FAILED = "19501";
	/**
	 * Key "19502" is the generic "an unexpected error occurred" text. With no detail and no
	 * placeholder, it carries no information about the cause, so any detail has to be logged
	 * separately.
	 */
	static public final String EXC_UNEXPECTED_ERROR = "19502";
	/**
	 * Key "19503" says the measure argument (operand) could not be updated. Compare "19504", which
	 * covers operands of any kind that are invalid or missing.
	 */
	static public final String EXC_BAD_MEASURE_OPERAND = "19503";
	/**
	 * Key "19504" says the given argument is invalid or could not be found. A single text covers
	 * both cases, so the message does not tell the user which of the two happened.
	 */
	static public final String EXC_BAD_OPERAND = "19504";
	/**
	 * Key "19505" says a calculation cannot be created or edited because the query has no numeric
	 * measures, and asks the user to change the query. Almost the same sentence is stored
	 * separately under the key "noMeasuresAvailable"; changing one of the two rows does not change
	 * the other.
	 */
	static public final String EXC_NO_MEASURES_AVAILABLE = "19505";
	/**
	 * Key "19506" says the calculation named {0} could not be loaded correctly. The argument is
	 * the calculation's name, as opposed to "19508", which takes an identifier.
	 */
	static public final String EXC_LOAD_CALC_NAME = "19506";
	/**
	 * Key "19507" is the load failure without an argument, for when neither the calculation's name
	 * nor its ID is at hand.
	 */
	static public final String EXC_LOAD_CALC = "19507";
	/**
	 * Key "19508" says the calculation with ID {0} could not be loaded. Together, 19506, 19507 and
	 * 19508 let a caller pick the text that matches what it knows.
	 */
	static public final String EXC_LOAD_CALC_ID = "19508";
	/**
	 * Key "19509" says invalid measures were given: {0}. The message is plural, so a caller
	 * reporting several measures would pass them already joined into one string as argument 0.
	 */
	static public final String EXC_INVALID_MEASURE = "19509";
	/**
	 * Key "19510" says an invalid member was given: {0}. It has the same one-argument form as
	 * "19509", with the value naming a single member.
	 */
	static public final String EXC_INVALID_MEMBER = "19510";
	/**
	 * Codes 19551 to 19560 concern saving and restoring state. The texts for "19551" through
	 * "19556" share one pattern: {0} is the item whose state is being handled, and {1} names the
	 * child thin bean where the problem arose. For example, with ("view1", "grid") the text reads
	 * "Nie można ustawić tekstu stanu view1. Problem wystąpił w obrębie podrzędnego "cienkiego"
	 * obiektu Bean o nazwie grid."
	 */
	static public final String EXC_SETSTATESTRING_FAILED = "19551";
	/**
	 * Key "19552" is the get counterpart of "19551" (the state text could not be obtained). The
	 * argument order is the same, so swapping the two keys needs no change to the arguments.
	 */
	static public final String EXC_GETSTATESTRING_FAILED = "19552";
	/**
	 * Key "19553" says the base state of {0} could not be established, again naming the child bean
	 * as {1}.
	 */
	static public final String EXC_ESTABLISHBASESTATE_FAILED = "19553";
	/**
	 * Keys "19554" through "19556" repeat the set, get and establish trio for checkpoint state.
	 * This one covers setting the checkpoint state text.
	 */
	static public final String EXC_SETCHECKPOINTSTATESTRING_FAILED = "19554";
	/**
	 * Key "19555" covers getting the checkpoint state text. It takes the same two arguments as the
	 * rest of the trio.
	 */
	static public final String EXC_GETCHECKPOINTSTATESTRING_FAILED = "19555";
	/**
	 * Key "19556" says the checkpoint state of {0} could not be established, with the child bean
	 * named in {1}.
	 */
	static public final String EXC_ESTABLISHCHECKPOINTSTATE_FAILED = "19556";
	/**
	 * Key "19557" takes only {0}. It says state could not be established because the catalog
	 * object that the state text refers to has been modified since, so the state is out of date
	 * rather than broken.
	 */
	static public final String EXC_SETSTATE_FAILED_TIME = "19557";
	/**
	 * Key "19558" takes two arguments: {0} is the state being restored and {1} is the catalog
	 * object that could not be loaded. In the array this row comes after the 19560 row; the
	 * position has no effect on lookup.
	 */
	static public final String EXC_SETSTATE_FAILED_NOT_FOUND = "19558";
	/**
	 * Key "19559" differs from "19558": here {0} is the saved-state object itself that could not
	 * be loaded, and there is no second argument.
	 */
	static public final String EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND = "19559";
	/**
	 * Key "19560" has no arguments. It says a state dependency cannot be registered because the
	 * source object has a weaker state-handling scheme than the object that depends on it.
	 */
	static public final String EXC_DEPENDENCY_FAILED = "19560";

	/**
	 * The six *_LIST_LABEL constants are word keys. Each is stored as its own lowercase camel-case
	 * string, so getString(OBJECT_LIST_LABEL) looks up "objectListLabel", which maps to "Obiekty".
	 * The rows are near the end of the array under the list-labels comment.
	 */
	static public final String OBJECT_LIST_LABEL = "objectListLabel";
	/**
	 * Resolves through "folderListLabel" to "Foldery". The value is the plural heading, not the
	 * placeholder text shown in an empty folder list, which lives under
	 * "list_folder_noneItem_text".
	 */
	static public final String FOLDER_LIST_LABEL = "folderListLabel";
	/**
	 * Resolves through "selectionListLabel" to "Selekcje". The same word is the value of
	 * "typeSelection" and "fm_SelectionsTitle", but those are separate rows.
	 */
	static public final String SELECTION_LIST_LABEL = "selectionListLabel";
	/**
	 * Resolves through "measureListLabel" to "Miary". The same plural is stored under
	 * "typeMeasure" and "CalcDefaultDimensionPluralLabel".
	 */
	static public final String MEASURE_LIST_LABEL = "measureListLabel";
	/**
	 * Resolves through "pageListLabel" to "Strony". The key differs from "pageEdge", which holds a
	 * longer phrase for page items.
	 */
	static public final String PAGE_LIST_LABEL = "pageListLabel";
	/**
	 * Resolves through "actionListLabel" to "Działania", the plural of the word stored under
	 * "action" and "favoritesAction".
	 */
	static public final String ACTION_LIST_LABEL = "actionListLabel";

	// Message IDs for lists.
	static public final String ERR_BILIST_NULL = "19580";
	/**
	 * Key "19581" says a ListItem tag cannot be rendered without a valid value for one of the
	 * attributes itemId or itemIndex. The attribute names are fixed in the text, so renaming a tag
	 * attribute means editing this value as well. The text begins with its own "BIB-19581" prefix.
	 */
	static public final String ERR_BILISTITEM_NULL = "19581";
	/**
	 * Key "19582" says the ListCombo tag cannot be rendered because its biList attribute does not
	 * refer to a valid list. Unlike "19580", which covers a missing attribute, this one covers an
	 * attribute that is set but resolves to nothing usable.
	 */
	static public final String ERR_LIST_COMBO_FAILED = "19582";
	/**
	 * Key "19583" says more than one item was selected in a single-selection list because an
	 * unsuitable renderer was used. It takes no argument.
	 */
	static public final String ERR_LIST_SELECTION_MODEL = "19583";

	/**
	 * Key "19585" takes two arguments. {0} is what could not be created and {1} lists the
	 * attributes of which one must be given. For example, ("ListItem", "itemId, itemIndex") yields
	 * "BIB-19585, Nie można utworzyć: ListItem; musi być podany jeden z następujących atrybutów:
	 * itemId, itemIndex." A comma follows the code here, unlike the other BIB-prefixed texts.
	 * There is no constant for 19584.
	 */
	static public final String ERR_REQ_ATTR_MISSING = "19585";

	// Labels for combo box items and lists.
	static public final String LIST_NONE = "LIST_NONE";
	
	// Labels for list navigation spin buttons.
	static public final String LISTNAV_FIRST_BUTTON = "LISTNAV_FIRST";
	/**
	 * The four LISTNAV_* constants store keys without the "_BUTTON" suffix, so LISTNAV_NEXT_BUTTON
	 * looks up "LISTNAV_NEXT" and gets "Dalej". Code that builds the key from the constant's name
	 * would look up a key that does not exist.
	 */
	static public final String LISTNAV_NEXT_BUTTON = "LISTNAV_NEXT";
	/**
	 * Resolves through "LISTNAV_PREV" to "Wstecz", the same word used for the back buttons
	 * ("thinBackDesc", "back") but stored in its own row.
	 */
	static public final String LISTNAV_PREV_BUTTON = "LISTNAV_PREV";
	/**
	 * Resolves through "LISTNAV_LAST" to "Ostatnie". Its partner LISTNAV_FIRST_BUTTON resolves to
	 * "Pierwsze"; both adjective forms are plural.
	 */
	static public final String LISTNAV_LAST_BUTTON = "LISTNAV_LAST";
	
	/**
	 * The VIEW_OPTION_* keys are upper-case strings rather than camel case. "VIEW_OPTION_SAVE_IN"
	 * maps to "Zapisz w", the same text as the separate key "saveIn".
	 */
	static public final String VIEW_OPTION_SAVE_IN = "VIEW_OPTION_SAVE_IN";
	/**
	 * Resolves through "VIEW_OPTION_FOLDER" to "Folder". That word also appears as the value of
	 * "folder", "Folder" and "calcSave_Location", and each of those rows is separate.
	 */
	static public final String VIEW_OPTION_FOLDER = "VIEW_OPTION_FOLDER";
	/**
	 * The constant name ends in _FOLDER_DESC, but its value is "VIEW_OPTION_FOLDERDESC" with no
	 * underscore before DESC, and that matches the row in the array. Use the constant rather than
	 * a key spelled from its name. The text "Wybieranie folderu" is also stored under
	 * "selectFolderDesc" and "saveFolderTitle".
	 */
	static public final String VIEW_OPTION_FOLDER_DESC = "VIEW_OPTION_FOLDERDESC";
	
	/**
	 * The three ERR_VIEWOPTION_* keys are the same as their constant names and are not numeric
	 * codes, so these view-option validation messages carry no BIB number.
	 * "ERR_VIEWOPTION_NULL_STRING" maps to a request to enter a name.
	 */
	static public final String ERR_VIEWOPTION_NULL_STRING = "ERR_VIEWOPTION_NULL_STRING";
	/**
	 * Resolves to "Nazwa jest niepoprawna" (the name is invalid). The similar key "invalidName"
	 * ends its text with a period and this one does not; they are independent rows.
	 */
	static public final String ERR_VIEWOPTION_INVALIDNAME = "ERR_VIEWOPTION_INVALIDNAME";
	/**
	 * Resolves to a sentence saying the given location does not exist and asking the user to enter
	 * or choose a valid one. The row keyed "locationDoesNotExist" holds identical text, so a
	 * wording change in one of them has to be repeated in the other to stay consistent.
	 */
	static public final String ERR_VIEWOPTION_FOLDER_NOTEXIST = "ERR_VIEWOPTION_FOLDER_NOTEXIST";


  /**
   * ListResourceBundle declares getContents as its one abstract method. The base class calls it
   * the first time a key is looked up and copies each {key, value} row into its own map. Each row
   * must have a String key, and neither a key nor a value may be null, or building the map throws
   * NullPointerException. Rows are added in array order, so when a key appears twice, the later
   * row's value is the one getString returns.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // reads the same rows. Lookups are served from the map the base class built, so changing array
    // elements after the first lookup does not change what an existing bundle returns.
    return resources;
  }

  static final Object[][] resources =
  {
    {"go", "Wykonaj"},
    {"goWithAccessKey", "Wykon&aj"},
    {"cancelDesc", "Anuluj"},
    {"applyDesc", "Zastosuj"},
    {"accessFormat", "{0}: Klucz dost\u0119pu = {1}"},
    {"pageDesc", "Wykonaj - zmie\u0144 stron\u0119"},
    {"searchDesc", "Wykonaj - zainicjuj wyszukiwanie"},
    {"filterTypeDesc", "Wykonaj - zmie\u0144 typ wy\u015bwietlanego obiektu"},
    {"viewTypeDesc", "Wykonaj - zmie\u0144 typ widoku"},
    {"rotateDesc", "Wykonaj - zmie\u0144 uk\u0142ad"},
    {"layoutMeasureDesc", "Wykonaj - zmie\u0144 uk\u0142ad miar"},
    {"favoriteDesc", "Wykonaj - zastosuj ulubione"},
    {"savedSelectionDesc", "Wykonaj - zastosuj zapisany wyb\u00f3r"},
    {"sortDesc", "Wykonaj - zastosuj sortowanie"},
    {"findMemberSearchDesc", "Wykonaj - znajd\u017a elementy"},
    {"findMemberCancelDesc", "Anuluj wyszukiwanie element\u00f3w"},
    {"findMemberSelectDesc", "Wybieranie elementu"},
    {"selectFolderDesc", "Wybieranie folderu"},
    {"formatOptionDesc", "Formatowanie obliczenia"},
    {"formatDesc", "Wykonaj - zastosuj format"},
    {"graphTypeDesc", "Wykonaj - zmie\u0144 typ wykresu"},
    {"graphSizeDesc", "Wykonaj - zmie\u0144 rozmiar wykresu"},
    {"graphSizeDesc", "Wykonaj - zmie\u0144 rozmiar wykresu"},
    {"wizardPageTitle", "{0}: {1}"},
    {"finishWizard", "Za&ko\u0144cz"},
    {"cancelWizardDesc", "Anuluj"},
    {"finishWizardDesc", "Zako\u0144cz"},
    {"FakeLOVPageTitle", "LOVContainer - nie ustawiono listy warto\u015bci (LOV)."},
    {"FakeLOVPageStatus", "To okno dialogowe wy\u015bwietla list\u0119 warto\u015bci (LOV)."},
    {"view", "Poka\u017c"},
    {"rootName", "Katalog BI Beans"},
    {"allTypes", "Wszystkie obiekty"},
    {"typeFolder", "Tylko foldery"},
    {"typeCrosstab", "Macierze"},
    {"typeTable", "Tabele"},
    {"typeGraph", "Wykresy"},
    {"typeCalculation", "Obliczenia"},
    {"typeSelection", "Selekcje"},
    {"typeShortcut", "Skr\u00f3t"},
    {"typeWorkbook", "Skoroszyty"},
    {"typeWorksheet", "Arkusze robocze"},
    {"typeQuery", "Zapytania"},
    {"typeMIME", "MIME"},
    {"typeConnection", "Po\u0142\u0105czenia"},
    {"typeDataCache", "Pami\u0119ci podr\u0119czne danych"},
    {"typeDataviewCache", "Pami\u0119ci podr\u0119czne widok\u00f3w danych"},
    {"typeDimension", "Wymiary"},
    {"typeMeasure", "Miary"},


    {"thinYes", "&Tak"},
    {"thinYesDesc", "Tak"},
    {"thinNo", "&Nie"},
    {"thinNoDesc", "Nie"},
    {"thinApply", "&Zastosuj"},
    {"thinApplyDesc", "Zastosuj"},
    {"thinCancel", "&Anuluj"},
    {"thinCancelDesc", "Anuluj"},
    {"thinOK", "OK"},
    {"thinOKDesc", "OK"},
    {"thinContinue", "&Kontynuuj"},
    {"thinContinueDesc", "Kontynuuj"},
    {"thinBack", "&Wstecz"},
    {"thinBackDesc", "Wstecz"},
    {"thinFinish", "Za&ko\u0144cz"},
    {"thinFinishDesc", "Zako\u0144cz"},
    {"thinError", "B\u0142\u0105d"},
    {"thinWarning", "Ostrze\u017cenie"},
    {"thinInformation", "Informacje"},
    {"thinConfirmation", "Potwierdzenie"},


    {"clickOnFolder", "Aby zobaczy\u0107 zawarto\u015b\u0107, prosz\u0119 klikn\u0105\u0107 na folderze."},
    {"chooseFolder", "Prosz\u0119 wybra\u0107 folder, w kt\u00f3rym widok b\u0119dzie zapisany."},
    {"name", "Nazwa"},
    {"type", "Typ"},
    {"modified", "Zmodyfikowano"},
    {"modifiedBy", "Zmodyfikowane przez"},
    {"description", "Opis"},
    {"noItems", "Nie znaleziono \u017cadnego elementu."},
    {"selectionPrompt", "Wybierz opcje i..."},
    {"open", "Otw\u00f3rz"},
    {"delete", "Usu\u0144"},
    {"copy", "Kopiuj"},
    {"createShortcut", "Utw\u00f3rz skr\u00f3t"},
    {"properties", "W\u0142a\u015bciwo\u015bci"},
    {"propertiesTitle", "{0}: W\u0142a\u015bciwo\u015bci \"{1}\""},
    {"propertiesCreateFolderInstr", "Prosz\u0119 poda\u0107 nazw\u0119, szczeg\u00f3\u0142y i uprawnienia do nowego folderu,"
                                   + "  a nast\u0119pnie nacisn\u0105\u0107 przycisk \"Zastosuj\"."},
    {"propertiesInstr", "Prosz\u0119 okre\u015bli\u0107 lub zaktualizowa\u0107 w\u0142a\u015bciwo\u015bci dla \"{0}\", a nast\u0119pnie"
                       + " nacisn\u0105\u0107 przycisk \"Zastosuj\""},
    {"expDetailTableDesc", "W tej tabeli jest wy\u015bwietlana zawarto\u015b\u0107 bie\u017c\u0105cego folderu"},
    {"objectExists", "Obiekt o tej samej nazwie ju\u017c istnieje. Prosz\u0119 wybra\u0107 inn\u0105 nazw\u0119."},
    {"saveFolderTitle", "Wybieranie folderu"},
    {"saveFolderTitleWithProcess", "{0}: Wybieranie folderu"},
    {"saveFolderInstr", "Prosz\u0119 otworzy\u0107 folder, w kt\u00f3rym nale\u017cy zapisa\u0107"
                       + "\"{0}\", a nast\u0119pnie prosz\u0119 nacisn\u0105\u0107 przycisk \"Zastosuj\"."},
    {"moveTitleFormat", "Przenie\u015b {0}: \"{1}\""},
    {"copyTitleFormat", "Kopiuj {0}: \"{1}\""},
    {"moveInstrFormat", "Prosz\u0119 otworzy\u0107 folder, do kt\u00f3rego nale\u017cy przenie\u015b\u0107 \"{0}\","
                       + " a nast\u0119pnie prosz\u0119 nacisn\u0105\u0107 przycisk \"Zastosuj\"."},
    {"copyInstrFormat", "Prosz\u0119 otworzy\u0107 folder, do kt\u00f3rego nale\u017cy skopiowa\u0107 \"{0}\","
                       + " a nast\u0119pnie prosz\u0119 nacisn\u0105\u0107 przycisk \"Zastosuj\"."},
    {"copyOf", "Kopia z {0}"},
    {"copy2Of", "Kopia ({0}) z {1}"},
    {"shortcutTo", "Skr\u00f3t do {0}"},
    {"shortcut2To", "Skr\u00f3t ({0}) do {1}"},
    {"createFolder", "Utw\u00f3rz folder"},
    {"createPres", "Utw\u00f3rz prezentacj\u0119"},
    {"newFolder", "Utw\u00f3rz folder"},
    {"folderTitleCopyFormat", "Kopiuj do \"{0}\""},
    {"folderTitleCopyRootFormat", "Kopiuj do {0}"},
    {"folderTitleMoveFormat", "Przenoszenie \"{0}\""},
    {"folderTitleMoveRootFormat", "Przenoszenie do {0}"},
    {"folderTitle", "''{0}''"},
    {"folderTitleRoot", "{0}"},
    {"moveFailedSimpleFormat", "Nie mo\u017cna przenie\u015b\u0107 \"{0}\". {1}"},

    /******************************************
     * Begin DVExplorer Error Messages        *
     ******************************************/

    {"copyFailedSimpleFormat", "Nie mo\u017cna skopiowa\u0107 \"{0}\". {1}"},
    {"deleteFailedSimpleFormat", "Nie mo\u017cna usun\u0105\u0107 \"{0}\". {1}"},
    {"refreshFailedFormat", "Nie mo\u017cna od\u015bwie\u017cy\u0107 zawarto\u015bci folderu. {0}"},
    {"createFolderFailedFormat", "Nie mo\u017cna utworzy\u0107 folderu w \"{0}\". {1}"},
    {"cannotOpenFormat", "Nie mo\u017cna otworzy\u0107 \"{0}\". {1}"},
    {"propertiesFailedFormat", "Nie mo\u017cna wy\u015bwietli\u0107 w\u0142a\u015bciwo\u015bci \"{0}\". {1}"},
    {"searchFailedFormat", "Nie mo\u017cna wyszuka\u0107. {0}"},
    {"sortFailedFormat", "Nie mo\u017cna posortowa\u0107. {0}"},
    {"createShortcutFailedFormat", "Nie mo\u017cna utworzy\u0107 skr\u00f3tu \"{0}\". {1}"},
    {"deleteFailedFormat", "Nie uda\u0142o si\u0119 usun\u0105\u0107 \"{0}\". {1}"},

    {"moveFailedFormat", "Nie uda\u0142o si\u0119 przenie\u015b\u0107 \"{0}\" do folderu \"{1}\". {2}"},
    {"moveFailedFormatRoot", "Nie uda\u0142o si\u0119 przenie\u015b\u0107 \"{0}\" do folderu {1}. {2}"},
    {"copyFailedFormat", "Nie uda\u0142o si\u0119 skopiowa\u0107 \"{0}\" do folderu \"{1}\". {2}"},
    {"copyFailedFormatRoot", "Nie uda\u0142o si\u0119 skopiowa\u0107 \"{0}\" do folderu {1}. {2}"},

    /******************************************
     * End DVExplorer Error Messages          *
     ******************************************/

    {"confirmDeleteInstr", "Czy na pewno usun\u0105\u0107 \"{0}\"?"},
    {"confirmFolderDeleteInstr", "Czy na pewno usun\u0105\u0107 folder \"{0}\" i ca\u0142\u0105 jego zawarto\u015b\u0107?"},
    {"confirmDelete", "Potwierdzenie usuni\u0119cia obiektu"},
    {"confirmFolderDelete", "Potwierdzenie usuni\u0119cia folderu"},
    {"confirmOverwriteFormat", "\"{0}\" ju\u017c istnieje. Czy zast\u0105pi\u0107? "},
    {"confirmFolderOverwriteFormat", "\"{0}\" ju\u017c istnieje. W wyniku zast\u0105pienia folderu zostanie usuni\u0119ty folder i ca\u0142a jego zawarto\u015b\u0107."
                                   + " Czy zast\u0105pi\u0107? "},
    {"overwriteFolderWithObjectIllegal", "Ju\u017c istnieje folder o tej samej nazwie."
                                       + " Nie mo\u017cna zast\u0105pi\u0107 folderu obiektem."},
    {"overwriteObjectWithFolderIllegal", "Obiekt o tej samej nazwie ju\u017c istnieje."
                                       + " Nie mo\u017cna zast\u0105pi\u0107 obiektu folderem."},

    {"fakeExplorerDialogPageStatus", "Tu wyst\u0119puje tekst instrukcji okna dialogowego Eksploratora (ExplorerDialog)."},
    {"fakeExplorerDialogPageTitle", "Tu wyst\u0119puje tytu\u0142 okna dialogowego Eksploratora (ExplorerDialog)."},
    {"fakeExplorerDialogContent", "Tu wyst\u0119puje zawarto\u015b\u0107 okna dialogowego Eksploratora (ExplorerDialog)."},

    {"explorerOpenShortDesc", "Otw\u00f3rz {0}: \"{1}\""},
    {"explorerLocationShortDesc", "Otw\u00f3rz folder: \"{0}\""},
    {"explorerEventColumnShortDesc", "{0} : ''{1}''"},
    {"explorerDisabledEventColumnShortDesc", "{0} - wy\u0142\u0105czono: \"{1}\""},
    {"explorerDeleteColumnShortDesc", "Usu\u0144 \"{0}\""},
    {"explorerDisabledDeleteColumnShortDesc", "Usuwanie \"{0}\" wy\u0142\u0105czone z powodu niewystarczaj\u0105cych uprawnie\u0144"},
    {"explorerCopyColumnShortDesc", "Kopiuj \"{0}\""},
    {"explorerDisabledCopyColumnShortDesc", "Kopiowanie \"{0}\" wy\u0142\u0105czone z powodu niewystarczaj\u0105cych uprawnie\u0144"},
    {"explorerMoveColumnShortDesc", "Przenie\u015b \"{0}\""},
    {"explorerDisabledMoveColumnShortDesc", "Przenoszenie \"{0}\" wy\u0142\u0105czone z powodu niewystarczaj\u0105cych uprawnie\u0144"},
    {"explorerCreateShortcutColumnShortDesc", "Utw\u00f3rz skr\u00f3t \"{0}\""},
    {"explorerDisabledCreateShortcutColumnShortDesc", "Tworzenie skr\u00f3tu \"{0}\" wy\u0142\u0105czone z powodu niewystarczaj\u0105cych uprawnie\u0144"},
    {"explorerPropertiesColumnShortDesc", "W\u0142a\u015bciwo\u015bci \"{0}\""},
    {"explorerDisabledPropertiesColumnShortDesc", "W\u0142a\u015bciwo\u015bci \"{0}\" wy\u0142\u0105czone z powodu niewystarczaj\u0105cych uprawnie\u0144"},
    {"privileges", "Uprawnienia"},
    {"showPrivileges", "Poka\u017c uprawnienia"},
    {"hidePrivileges", "Ukryj uprawnienia"},
    {"usersRoles", "U\u017cytkownicy/role"},
    {"privilegesTable", "W tej tabeli s\u0105 wy\u015bwietlani u\u017cytkownicy (lub role) bie\u017c\u0105cego obiektu "
                      + "i nadane im uprawnienia."},
    {"user", "U\u017cytkownik"},
    {"users", "U\u017cytkownicy"},
    {"role", "Rola"},
    {"roles", "Role"},
    {"display", "Wy\u015bwietlanie"},
    {"removeEntry", "Usuwanie wpisu"},
    {"list", "Lista"},
    {"read", "Odczyt"},
    {"addFolder", "Dodawanie folderu"},
    {"write", "Zapis"},
    {"fullControl", "Pe\u0142na kontrola"},
    {"updateSubfolderPrivileges", "Zaktualizuj uprawnienia do podfolder\u00f3w"},
    {"updateChildObjectPrivileges", "Zaktualizuj uprawnienia do obiekt\u00f3w podrz\u0119dnych"},
    {"addUsersRoles", "Dodaj u\u017cytkownik\u00f3w/role"},
    {"addUsersRolesTitle", "Dodaj u\u017cytkownik\u00f3w/role do {0}: \"{1}\""},
    {"addUsersRolesRootTitle", "Dodaj u\u017cytkownik\u00f3w/role do folderu"},
    {"addUsers", "U\u017cytkownicy"},
    {"addRoles", "Role"},
    {"addUsersRolesIntro", "Prosz\u0119 najpierw wybra\u0107 typ nadawanego uprawnienia, nast\u0119pnie "
                         + "u\u017cytkownik\u00f3w/role, kt\u00f3rym uprawnienie ma zosta\u0107 nadane, "
                         + "po czym nacisn\u0105\u0107 przycisk \"Zastosuj\"."},
    {"addUsersIntro", "Prosz\u0119 wybra\u0107 u\u017cytkownik\u00f3w, kt\u00f3rzy maj\u0105 by\u0107 dodani, przenosz\u0105c ich "
                    + "z listy \"Dost\u0119pne\" na list\u0119 \"Wybrane\". U\u017cytkownicy z istniej\u0105cymi "
                    + "uprawnieniami nie pojawiaj\u0105 si\u0119 na li\u015bcie \"Dost\u0119pne\"."},
    {"addRolesIntro", "Prosz\u0119 wybra\u0107 role, kt\u00f3re maj\u0105 by\u0107 dodane, przenosz\u0105c je z "
                    + "listy \"Dost\u0119pne\" na list\u0119 \"Wybrane\". Role z istniej\u0105cymi "
                    + "uprawnieniami nie pojawiaj\u0105 si\u0119 na li\u015bcie \"Dost\u0119pne\"."},
    {"availableUsers", "Dost\u0119pni u\u017cytkownicy"},
    {"selectedUsers", "Wybrani u\u017cytkownicy"},
    {"availableRoles", "Dost\u0119pne role"},
    {"selectedRoles", "Wybrane role"},
    {"privilege", "Uprawnienia"},
    {"usersRolesPrivilege", "Uprawnienie"},
    {"usersRolesPrivilegeIntro", "Prosz\u0119 wybra\u0107 nadawane uprawnienie. W uprawnieniach wy\u017cszego poziomu"
                                + " zawsze s\u0105 zawarte uprawnienia ni\u017cszego poziomu.  Na przyk\u0142ad"
                                + " uprawnienie \"Zapis\" zawsze zawiera uprawnienia \"Dodawanie folderu\","
                                + " \"Odczyt\" oraz \"Lista\"."},

    {"searchResults", "Wyniki wyszukiwania"},
    {"search", "Szukaj"},
    {"searchBy", "Szukaj wg"},
    {"resultFormat", "Wyniki: {0} zawieraj\u0105ce \"{1}\""},
    {"resultFormat1", "Wyniki wyszukiwania: \"{0}\""},
    {"location", "Po\u0142o\u017cenie"},
    {"keywords", "S\u0142owa kluczowe"},
    {"createdBy", "Tw\u00f3rca"},
    {"creationDate", "Data utworzenia"},
    {"shortcutTargetType", "Typ celu skr\u00f3tu"},
    {"shortcutTarget", "Cel skr\u00f3tu"},
    {"shortcutTargetNull", "< Nie istnieje >"},
    {"expSearchTableDesc", "W tej tabeli jest wy\u015bwietlana lista element\u00f3w "
                         + "spe\u0142niaj\u0105cych kryteria wyszukiwania"},

    {"saveAs", "Zapisz jako"},
    {"saveAsTooltip", "Zapisz jako: {0}"},
    {"saveAsIntro", "Prosz\u0119 poda\u0107 nazw\u0119, opis, s\u0142owa kluczowe i po\u0142o\u017cenie \"{0}\"."},
    {"save", "&Zapisz"},
    {"saveDesc", "Zapisz"},
    {"saveIn", "Zapisz w"},
    {"folder", "Folder"},
    {"favoriteShortcut", "Dodaj skr\u00f3t do ulubionych"},
    {"savedSelectionShortcut", "Dodaj skr\u00f3t do zapisanych wybor\u00f3w"},
    {"requiredField", "Wskazuje pole wymagane."},
    {"enterName", "Prosz\u0119 poda\u0107 nazw\u0119."},
    {"renameFailedAlreadyExists", "Nie mo\u017cna zmieni\u0107 nazwy {0}: Obiekt o podanej nazwie ju\u017c istnieje."
                                + " Prosz\u0119 poda\u0107 inn\u0105 nazw\u0119."},
    {"createFolderFailedAlreadyExists", "Nie mo\u017cna utworzy\u0107 {0}: Obiekt lub folder"
                                      + " o podanej nazwie ju\u017c istnieje. Prosz\u0119 poda\u0107 inn\u0105 nazw\u0119."},
    {"invalidName", "Nazwa jest niepoprawna."},
    {"invalidLocation", "Po\u0142o\u017cenie jest niepoprawne."},
    {"nameIllegal", "W nazwie nie mog\u0105 wyst\u0119powa\u0107 nast\u0119puj\u0105ce niedozwolone znaki (/, \\, *, ?, :, \", <, >, |)."},
    {"locationIllegal", "Po\u0142o\u017cenie nie mo\u017ce zawiera\u0107 nast\u0119puj\u0105cych niedozwolonych"
                      + " znak\u00f3w (\\, *, ?, :, \", <, >, |)."},
    {"locationDoesNotExist", "Podane po\u0142o\u017cenie nie istnieje. Prosz\u0119 poda\u0107 lub wybra\u0107 poprawne po\u0142o\u017cenie."},
    {"cannotOverrideName", "Obiekt o podanej nazwie ju\u017c istnieje i nie mo\u017cna go zast\u0105pi\u0107."
                         + " Prosz\u0119 poda\u0107 inn\u0105 nazw\u0119."},
    {"cannotOverrideOlapName", "Obiekt OLAP tylko do odczytu, o nazwie {0}, "
                             + "ju\u017c istnieje i nie mo\u017cna go zast\u0105pi\u0107. Prosz\u0119 poda\u0107 inn\u0105 nazw\u0119."},

    {"circularReference", "Nie mo\u017cna zapisa\u0107 obliczenia pod nazw\u0105 {0}, "
                        + "poniewa\u017c ta nazwa jest obecnie u\u017cywana w samym obliczeniu."},

    {"noMeasuresAvailable", "Nie mo\u017cna utworzy\u0107 ani edytowa\u0107 obliczenia, "
                          + "poniewa\u017c zapytanie nie zawiera \u017cadnych miar liczbowych. "
                          + "Prosz\u0119 zmodyfikowa\u0107 zapytanie, tak aby zawiera\u0142o miary liczbowe."},

    {"ErrorDialog", "Okno dialogowe b\u0142\u0119du"},
    {"errorTitleText", "Wyst\u0105pi\u0142 b\u0142\u0105d aplikacji"},
    {"exceptionChain", "\u0141a\u0144cuch wyj\u0105tk\u00f3w"},
    {"stackTrace", "\u015alad stosu"},
    {"ErrorDialogPreview", "W tej sekcji b\u0119dzie wy\u015bwietlony \u0142a\u0144cuch wyj\u0105tk\u00f3w."},

    {"rootDisplayName", "Katalog BI Beans"},
    {"folderInfo", "Prosz\u0119 klikn\u0105\u0107 na folderze, w kt\u00f3rym widok ma zosta\u0107 zapisany"},
    {"confirmation", "Potwierdzenie"},
    {"saveConfirmFormat", "Czy na pewno zapisa\u0107 zmiany dokonane w \"{0}\"? "},
    {"saveOverwriteFormat", "\"{0}\" ju\u017c istnieje. Czy zast\u0105pi\u0107? "},

      // Common strings
    {":", ":"},
    {"null", "<null>"},

    {"PageItems", "Elementy strony"},
    {"InvalidPageItemsSelected", "Wybrana kombinacja element\u00f3w stron nie istnieje. Zostanie wy\u015bwietlona kombinacja najbardziej zbli\u017cona."},
    {"InvalidMove", "Niedozwolona operacja przenoszenia. Z powodu ogranicze\u0144 \u017ar\u00f3d\u0142a danych, \u017c\u0105dana operacja zosta\u0142a uniemo\u017cliwiona."},
    {"InvalidSwap", "Niedozwolona operacja zamiany. Z powodu ogranicze\u0144 \u017ar\u00f3d\u0142a danych, \u017c\u0105dana operacja zosta\u0142a uniemo\u017cliwiona."},
    {"tools", "Narz\u0119dzia"},
    {"none", "Brak"},
    {"hideTools", "Ukryj narz\u0119dzia"},
    {"showTools", "Poka\u017c narz\u0119dzia"},

    {"viewType", "Widok"},
    {"viewTypeAdvanced", "Wi\u0119cej..."},

    {"crosstab", "Macierz"},
    {"table", "Tabela"},
    {"graph", "Wykres"},
    {"graphTypeDesc", "Typ wykresu"},
    {"graphSubtypeDesc", "Podtyp wykresu"},

    {"rotate", "Uk\u0142ad"},
    {"rotateAdvanced", "Wi\u0119cej..."},
    {"move", "Przenie\u015b"},
    {"swap", "Zamie\u0144"},
    {"layoutActionDesc", "Przenie\u015b"},
    {"layoutSourceDesc", "\u0179r\u00f3d\u0142o"},
    {"layoutTargetDesc", "Cel"},

    {"graphTool", "Wykres"},
    {"graphToolAdvanced", "Wi\u0119cej..."},
    {"graphToolType", "Typ"},

    {"format", "Format"},
    {"Number (99)", "99"},
    {"Currency ($99.99)", "$99.99"},
    {"Percent (99%)", "99%"},

    {"ColorPicker", "Selektor kolor\u00f3w"},
    {"ApplyFontColor", "Wykonaj - zastosuj kolor czcionki"},
    {"ApplyBackgroundColor", "Wykonaj - zastosuj kolor t\u0142a"},
    {"fm_NoColorSelected", "Nie wybrano \u017cadnego koloru"},
    {"NewConditionalFormat", "Utw\u00f3rz format warunkowy"},
    {"stoplight", "Kodowanie kolorami"},
    {"fm_stoplightTips", "Zakres akceptowalnych mie\u015bci si\u0119 mi\u0119dzy nieakceptowalnymi i po\u017c\u0105danymi."},
    {"fm_stoplightChoice", "Format"},
    {"fm_SelectedCells", "Wybrane kom\u00f3rki"},
    {"fm_EntireCrosstab", "Wszystkie kom\u00f3rki z danymi"},
    {"fm_separator", "-----------------------"},
    {"fm_SelectedColumns", "Wybrane punkty danych"},
    {"fm_EntireTable", "Wszystkie punkty danych"},
    {"fm_BadThreshold", "Nieakceptowalne"},
    {"fm_WarningThreshold", "Akceptowalne"},
    {"fm_GoodThreshold", "Po\u017c\u0105dane"},
    {"fm_BadDesc", "Nieakceptowalne - czerwony"},
    {"fm_WarningDesc", "Akceptowalne - \u017c\u00f3\u0142ty"},
    {"fm_GoodDesc", "Po\u017c\u0105dane - zielony"},
    {"Page 2", "Strona 2"},
    {"Page 3", "Strona 3"},
    {"Page 4", "Strona 4"},

    {"Folder", "Folder"},
    {"Presentation", "Prezentacja"},

    // Title Strings
    {"Crosstab_Title", "Nazwa"},
    {"Graph_Title", "Nazwa i typ wykresu"},
    {"Crosstab_Description", "Prosz\u0119 poda\u0107 nazw\u0119 nowej macierzy"},
    {"Graph_Description", "Prosz\u0119 poda\u0107 nazw\u0119 nowego wykresu i wybra\u0107 jego typ"},
    {"QueryCustomizerContext Error", "Nie mo\u017cna utworzy\u0107 \u017cadnego kontekstu dostosowywania zapytania (QueryCustomizerContext)!"},
    {"DataviewCustomizerContext Error", "Nie mo\u017cna utworzy\u0107 \u017cadnego kontekstu strony widoku danych (DataviewPageContext)!"},
    {"UnSupport Type Error", "Nieobs\u0142ugiwany typ widoku danych (Dataview). Konstruktor prezentacji (PresentationBuilder) obs\u0142uguje tylko ThinGraph i ThinCrosstab"},
    {"DefaultPresentationBuilderTitle", "Edycja: {0}"},
    {"DefaultPresentationBuilderNullTitle", "Edycja prezentacji"},
    {"VIEW_OPTION_FOLDER", "Folder"},
    {"VIEW_OPTION_FOLDERDESC", "Wybieranie folderu"},
    {"VIEW_OPTION_SAVE_IN", "Zapisz w"},
    {"ERR_VIEWOPTION_NULL_STRING", "Prosz\u0119 poda\u0107 nazw\u0119"},
    {"ERR_VIEWOPTION_INVALIDNAME", "Nazwa jest niepoprawna"},
    {"ERR_VIEWOPTION_FOLDER_NOTEXIST", "Podane po\u0142o\u017cenie nie istnieje. Prosz\u0119 poda\u0107 lub wybra\u0107 poprawne po\u0142o\u017cenie."},

    // Dimension names in natural language
    {"r_above", "Nad {0}"},
    {"r_below", "Pod {0}"},
    {"r_right", "Z prawej strony {0}"},
    {"r_left", "Z lewej strony {0}"},
    {"r_with", "Z {0}"},
    {"r_above_d", "Nad {0} ({1},...)"},
    {"r_below_d", "Pod {0} ({1},...)"},
    {"r_right_d", "Z prawej strony {0} ({1},...)"},
    {"r_left_d", "Z lewej strony {0} ({1},...)"},
    {"r_with_d", "Z {0} ({1},...)"},
    {"r_dim", "{0}"},
    {"r_dim_d", "{0} ({1},...)"},

    {"colEdge", "Kolumny"},
    {"rowEdge", "Wiersze"},
    {"pageEdge", "Elementy strony"},
    {"hiddenEdge", "Ukryta"},
    {"seriesEdge", "Serie"},
    {"groupsEdge", "Grupy"},

    {"with_colEdge", "Z kolumnami"},
    {"to_colEdge", "Do kolumn"},
    {"with_rowEdge", "Z wierszami"},
    {"to_rowEdge", "Do wierszy"},
    {"with_pageEdge", "Z elementami stronami"},
    {"to_pageEdge", "Do element\u00f3w stron"},
    {"with_hiddenEdge", "Z ukryt\u0105"},
    {"to_hiddenEdge", "Do ukrytej"},
    {"with_seriesEdge", "Z seriami"},
    {"to_seriesEdge", "Do serii"},
    {"with_groupsEdge", "Z grupami"},
    {"to_groupsEdge", "Do grup"},

    {"gc_showPageItems", "Poka\u017c elementy strony"},
    {"ct_showPageItems", "Poka\u017c elementy strony"},

    {"toolLayout", "{MOVE}{PRODUCT}{TO ROWS}"},

    // Tips

    {"TIP_AREA_VERT_ABS", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                        + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_AREA_VERT_ABS_SPLIT2Y", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                                + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_AREA_VERT_PERCENT", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                            + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_AREA_VERT_STACK", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                          + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_AREA_VERT_STACK_SPLIT2Y", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                                  + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_BAR_VERT_CLUST", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie s\u0142upk\u00f3w, ka\u017cdy innego "
                         + "koloru, tworzy grup\u0119."},

    {"TIP_BAR_VERT_CLUST2Y", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie s\u0142upk\u00f3w, ka\u017cdy innego "
                           + "koloru, tworzy grup\u0119."},

    {"TIP_BAR_VERT_CLUST_SPLIT2Y", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie s\u0142upk\u00f3w,"
                                 + " ka\u017cdy innego koloru, tworzy grup\u0119."},

    {"TIP_BAR_VERT_PERCENT", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie s\u0142upk\u00f3w, ka\u017cdy innego "
                           + "koloru, tworzy grup\u0119."},

    {"TIP_BAR_VERT_STACK", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie s\u0142upk\u00f3w, ka\u017cdy innego "
                         + "koloru, tworzy grup\u0119."},

    {"TIP_BAR_VERT_STACK2Y", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie s\u0142upk\u00f3w, ka\u017cdy innego "
                           + "koloru, tworzy grup\u0119."},

    {"TIP_BAR_VERT_STACK_SPLIT2Y", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie "
                                 + "s\u0142upk\u00f3w, ka\u017cdy innego koloru, tworzy grup\u0119."},

    {"TIP_LINE_VERT_ABS", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                        + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_VERT_ABS_2Y", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                           + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_VERT_ABS_SPLIT2Y", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                                + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_VERT_PERCENT", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                            + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_VERT_STACK", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                          + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_VERT_STACK_2Y", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                             + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_VERT_STACK_SPLIT2Y", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r pionowo wyr\u00f3wnanych "
                                  + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_AREA_HORIZ_ABS", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r poziomo wyr\u00f3wnanych "
                         + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_AREA_HORIZ_ABS_SPLIT2Y", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r poziomo "
                                 + "wyr\u00f3wnanych punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_AREA_HORIZ_PERCENT", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r poziomo wyr\u00f3wnanych "
                             + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_AREA_HORIZ_STACK", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r poziomo wyr\u00f3wnanych "
                           + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_AREA_HORIZ_STACK_SPLIT2Y", "Ka\u017cda warstwa jest seri\u0105. Grupa jest to zbi\u00f3r poziomo "
                                   + "wyr\u00f3wnanych punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_BAR_HORIZ_CLUST", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie s\u0142upk\u00f3w, "
                          + "ka\u017cdy innego koloru, tworzy grup\u0119."},

    {"TIP_BAR_HORIZ_CLUST_2Y", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie s\u0142upk\u00f3w, ka\u017cdy "
                             + "innego koloru, tworzy grup\u0119."},

    {"TIP_BAR_HORIZ_CLUST_SPLIT2Y", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. "
                                  + "Zgrupowanie s\u0142upk\u00f3w, ka\u017cdy innego koloru, tworzy grup\u0119."},

    {"TIP_BAR_HORIZ_PERCENT", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie "
                            + "s\u0142upk\u00f3w, ka\u017cdy innego koloru, tworzy grup\u0119."},

    {"TIP_BAR_HORIZ_STACK", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie "
                          + "s\u0142upk\u00f3w, ka\u017cdy innego koloru, tworzy grup\u0119."},

    {"TIP_BAR_HORIZ_STACK_2Y", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie s\u0142upk\u00f3w,"
                             + " ka\u017cdy innego koloru, tworzy grup\u0119."},

    {"TIP_BAR_HORIZ_STACK_SPLIT2Y", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Zgrupowanie "
                                  + "s\u0142upk\u00f3w, ka\u017cdy innego koloru, tworzy grup\u0119."},

    {"TIP_LINE_HORIZ_ABS", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r poziomo wyr\u00f3wnanych "
                         + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_HORIZ_ABS_2Y", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r poziomo wyr\u00f3wnanych "
                            + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_HORIZ_ABS_SPLIT2Y", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r poziomo "
                                 + "wyr\u00f3wnanych punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_HORIZ_PERCENT", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r poziomo wyr\u00f3wnanych "
                             + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_HORIZ_STACK", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r poziomo wyr\u00f3wnanych "
                           + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_HORIZ_STACK_2Y", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r poziomo wyr\u00f3wnanych "
                              + "punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_LINE_HORIZ_STACK_SPLIT2Y", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r poziomo "
                                   + "wyr\u00f3wnanych punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_PIE", "Ka\u017cdy wycinek jest seri\u0105. Ko\u0142o jest jedn\u0105 grup\u0105."},
    {"TIP_PIE_MULTI", "Wycinki tego samego koloru tworz\u0105 seri\u0119. Ka\u017cde ko\u0142o jest grup\u0105."},
    {"TIP_PIE_BAR", "Ka\u017cdy wycinek jest seri\u0105, a zgrupowanie s\u0142upk\u00f3w pokazuje szczeg\u00f3\u0142y dla jednej "
                  + "serii. Ka\u017cdy s\u0142upek ze zgromadzenia jest grup\u0105. "},
    {"TIP_RING", "Ka\u017cdy wycinek jest seri\u0105. Okr\u0105g jest jedn\u0105 grup\u0105."},
    {"TIP_RING_MULTI", "Wycinki tego samego koloru tworz\u0105 seri\u0119. Ka\u017cdy okr\u0105g jest grup\u0105."},
    {"TIP_RING_BAR", "Ka\u017cdy wycinek jest seri\u0105, a zgrupowanie s\u0142upk\u00f3w pokazuje szczeg\u00f3\u0142y dla jednej"
                   + " serii. Ka\u017cdy s\u0142upek ze zgromadzenia jest grup\u0105."},
    {"TIP_POLAR", "Punkty tego samego koloru tworz\u0105 seri\u0119."},
    {"TIP_RADAR_LINE", "Ka\u017cda linia jest seri\u0105. Grupa jest to zbi\u00f3r punkt\u00f3w wyr\u00f3wnanych do promienia, po jednym dla"
                     + " ka\u017cdej serii."},

    {"TIP_SCATTER", "Punkty tego samego koloru tworz\u0105 seri\u0119."},
    {"TIP_SCATTER_2Y", "Punkty tego samego koloru tworz\u0105 seri\u0119. "},
    {"TIP_BUBBLE", "P\u0119cherzyki tego samego koloru tworz\u0105 seri\u0119. "},
    {"TIP_BUBBLE_2Y", "P\u0119cherzyki tego samego koloru tworz\u0105 seri\u0119. "},

    {"TIP_STOCK_HILO_CLOSE", "Akcje (towary) wyst\u0119puj\u0105 w seriach. Czas wyst\u0119puje w grupach. Prosz\u0119 "
                           + "poda\u0107 miary dla warto\u015bci maksymalnej, minimalnej i zamkni\u0119cia."},

    {"TIP_STOCK_HILO_CLOSE_VOLUME", "Akcje (towary) wyst\u0119puj\u0105 w seriach. Czas wyst\u0119puje w grupach. Prosz\u0119"
                                  + " poda\u0107 miary dla warto\u015bci maksymalnej, minimalnej i zamkni\u0119cia oraz "
                                  + "dla obrot\u00f3w."},

    {"TIP_STOCK_OPEN_HILO_CLOSE", "Akcje (towary) wyst\u0119puj\u0105 w seriach. Czas wyst\u0119puje w grupach. Prosz\u0119"
                                + " poda\u0107 miary dla warto\u015bci otwarcia, maksymalnej, minimalnej i zamkni\u0119cia."},

    {"TIP_STOCK_OPEN_HILO_CLOSE_VOLUME", "Akcje (towary) wyst\u0119puj\u0105 w seriach. Czas wyst\u0119puje w grupach. "
                                       + "Prosz\u0119 poda\u0107 miary dla warto\u015bci otwarcia, maksymalnej, minimalnej"
                                       + " i zamkni\u0119cia oraz dla obrot\u00f3w."},

    {"TIP_STOCK_VOLUME", "Akcje (towary) wyst\u0119puj\u0105 w seriach. Czas wyst\u0119puje w grupach. Prosz\u0119 poda\u0107 "
                       + "miary dla warto\u015bci otwarcia, maksymalnej, minimalnej i zamkni\u0119cia oraz dla "
                       + "obrot\u00f3w."},

    {"TIP_STOCK_CANDLE", "Akcje (towary) wyst\u0119puj\u0105 w seriach. Czas wyst\u0119puje w grupach. Prosz\u0119 poda\u0107"
                       + " miary dla warto\u015bci maksymalnej i minimalnej."},

    {"TIP_STOCK_CANDLE_VOLUME", "Akcje (towary) wyst\u0119puj\u0105 w seriach. Czas wyst\u0119puje w grupach. Prosz\u0119"
                              + " poda\u0107 miary dla warto\u015bci maksymalnej i minimalnej oraz dla obrot\u00f3w."},

    {"TIP_STOCK_OHLC_CANDLE", "Akcje (towary) wyst\u0119puj\u0105 w seriach. Czas wyst\u0119puje w grupach. Prosz\u0119"
                            + " poda\u0107 miary dla warto\u015bci otwarcia, maksymalnej, minimalnej i zamkni\u0119cia."},

    {"TIP_STOCK_OHLC_CANDLE_VOLUME", "Akcje (towary) wyst\u0119puj\u0105 w seriach. Czas wyst\u0119puje w grupach. "
                                   + "Prosz\u0119 poda\u0107 miary dla warto\u015bci otwarcia, maksymalnej, minimalnej "
                                   + "i zamkni\u0119cia oraz dla obrot\u00f3w."},

    {"TIP_THREED_BAR", "S\u0142upki tego samego koloru tworz\u0105 seri\u0119. Rz\u0105d s\u0142upk\u00f3w, ka\u017cdy innego koloru, "
                     + "tworzy grup\u0119."},

    {"TIP_THREED_CUBE", "Kostki tego samego koloru tworz\u0105 seri\u0119. Rz\u0105d kostek, ka\u017cda innego koloru,"
                      + " tworzy grup\u0119."},

    {"TIP_THREED_AREA_SERIES", "Ka\u017cda warstwa tworzy seri\u0119. Wyr\u00f3wnane warto\u015bci o poszczeg\u00f3lnych "
                             + "kolorach tworz\u0105 grup\u0119."},

    {"TIP_THREED_RIBBON_SERIES", "Ka\u017cda wst\u0119ga tworzy seri\u0119. Wyr\u00f3wnane warto\u015bci o poszczeg\u00f3lnych "
                               + "kolorach tworz\u0105 grup\u0119."},

    {"TIP_THREED_SURFACE", "Warto\u015bci, wyr\u00f3wnane z etykietami wzd\u0142u\u017c prawej kraw\u0119dzi, "
                         + "tworz\u0105 grupy."},

    {"TIP_COMBO", "Warstwy, linie lub s\u0142upki tego samego koloru tworz\u0105 seri\u0119. Grupa jest to "
                + "zbi\u00f3r pionowo wyr\u00f3wnanych punkt\u00f3w, po jednym dla ka\u017cdej serii."},

    {"TIP_PARETO", "Wszystkie s\u0142upki tworz\u0105 jedn\u0105 seri\u0119. Ka\u017cdy s\u0142upek jest w osobnej grupie."},

    {"r_angle", "K\u0105t"},
    {"r_distance", "Odleg\u0142o\u015b\u0107"},
    {"r_xaxis", "O\u015b X"},
    {"r_yaxis", "O\u015b Y"},
    {"r_size", "Rozmiar"},
    {"r_labels", "Etykiety"},
    {"r_open", "Otwarcie"},
    {"r_close", "Zamkni\u0119cie"},
    {"r_high", "Maks."},
    {"r_low", "Min."},
    {"r_volume", "Rozmiar obrot\u00f3w"},

    {"sortOrder", "Sortuj {REGION} na podstawie {PROFIT} dla {2001}"},
    {"sortOrderNoQDR", "Sortuj {REGION} na podstawie {PROFIT} porz\u0105dek {ASCENDING}"},
    {"sort", "Sortuj"},
    {"sortAdvanced", "Wi\u0119cej..."},
    {"order", "Porz\u0105dek"},
    {"sampleDim", "Wymiar1"},
    {"sortDimension", "Wymiar sortowania"},
    {"sortType", "Typ sortowania"},
    {"sortQualifier", "Kwalifikator sortowania"},
    {"sortDirection", "Kierunek sortowania"},
    {"dateTime", "Data/godzina"},
    {"hierarchy", "Hierarchia"},
    {"ascending", "Rosn\u0105co"},
    {"descending", "Malej\u0105co"},
    {"AtoZ", "Od A do Z"},
    {"ZtoA", "Od Z do A"},
    {"timeAsc", "Od najwcze\u015bniejszych do najp\u00f3\u017aniejszych"},
    {"timeDesc", "Od najp\u00f3\u017aniejszych do najwcze\u015bniejszych"},

    {"favorites", "Ulubione"},
    {"favoritesDimension", "Wymiar"},
    {"favoritesFavorite", "Ulubione"},
    {"favoritesAdvanced", "Wi\u0119cej..."},
    {"favoritesAction", "Dzia\u0142anie"},
    {"favoritesSelect", "Zamie\u0144 na"},
    {"favoritesAdd", "Dodaj"},
    {"favoritesKeep", "Zachowaj"},
    {"favoritesRemove", "Usu\u0144"},
    {"favoritesHierarchyInvalid", "Nie mo\u017cna doda\u0107, zachowa\u0107 ani usun\u0105\u0107 ulubionych o hierarchii innej ni\u017c hierarchia bie\u017c\u0105cego wyboru."},
    {"noFavorites", "Brak ulubionych dla {0}"},

    {"savedSelections", "Zapisane wybory"},
    {"savedSelectionsDimension", "Wymiar"},
    {"savedSelectionsSavedSelection", "Zapisany wyb\u00f3r"},
    {"savedSelectionsAdvanced", "Wi\u0119cej..."},
    {"savedSelectionsAction", "Dzia\u0142anie"},
    {"savedSelectionsSelect", "Zamie\u0144 na"},
    {"savedSelectionsAdd", "Dodaj"},
    {"savedSelectionsKeep", "Zachowaj"},
    {"savedSelectionsRemove", "Usu\u0144"},
    {"savedSelectionsHierarchyInvalid", "Nie mo\u017cna doda\u0107, zachowa\u0107 ani usun\u0105\u0107 zapisanych wybor\u00f3w o hierarchii innej ni\u017c hierarchia bie\u017c\u0105cego wyboru."},
    {"noSavedSelections", "Brak zapisanych wybor\u00f3w dla {0}"},

    {"export", "Eksport"},
    {"exportOptions", "Opcje eksportu"},
    {"exportIntro", "Prosz\u0119 wybra\u0107 poni\u017cej opcje i nacisn\u0105\u0107 przycisk \"Zastosuj\", aby wyeksportowa\u0107."},
    {"optionsPageItems", "Elementy strony"},
    {"exportGeneral", "Og\u00f3lne"},
    {"exportGeneralDesc", "Prosz\u0119 okre\u015bli\u0107, jak maj\u0105 by\u0107 eksportowane dane."},
    {"exportFileFormat", "Format pliku"},
    {"excelHTMLFormat", "Microsoft Excel HTML (*.htm)"},
    {"tabFormat", "Tekst (rozdzielenie tabulatorami) (*.txt)"},
    {"csvFormat", "Tekst (rozdzielenie przecinkami) (*.csv)"},
    {"exportSheets", "Arkusze"},
    {"multiSheet", "Osobny arkusz dla ka\u017cdej kombinacji"},
    {"singleSheet", "Jeden arkusz ze wszystkimi kombinacjami"},
    {"exportRowBanding", "Eksportuj grupowanie wierszy"},
    {"exportPageItemsDesc31", "Prosz\u0119 wybra\u0107 kombinacje element\u00f3w stron do wyeksportowania dla {0}."},
    {"printPageItemsDesc31", "Prosz\u0119 wybra\u0107 kombinacje element\u00f3w stron do wydrukowania dla {0}."},
    {"prtExp_currentPage31", "Bie\u017c\u0105cy wyb\u00f3r dla element\u00f3w stron."},
    {"prtExp_selectedPages31", "Podane kombinacje element\u00f3w stron."},
    {"exportPageItemsDesc", "Prosz\u0119 wybra\u0107 kombinacje element\u00f3w stron uwzgl\u0119dnianych w tym eksporcie."},
    {"printPageItemsDesc", "Prosz\u0119 wybra\u0107 kombinacje element\u00f3w stron do wydrukowania."},
    {"prtExp_currentPage", "Bie\u017c\u0105cy wyb\u00f3r dla {0}"},
    {"prtExp_selectedPages", "Wszystkie kombinacje wybranych element\u00f3w dla {0}"},
    {"prtExp_allPages31", "Wszystkie ({0}) kombinacje element\u00f3w strony."},
    {"prtExp_allPages", "Wszystkie ({0}) kombinacje {1}"},
    {"comma", ", "},
    {"and", " i "},

    {"print", "Drukuj"},
    {"printOptions", "Opcje drukowania"},
    {"printIntro", "Prosz\u0119 wybra\u0107 opcje na tej stronie, a nast\u0119pnie nacisn\u0105\u0107 przycisk \"Zastosuj\", "
                 + "aby wy\u015bwietli\u0107 przeznaczon\u0105 do druku wersj\u0119 tego widoku. Do wydrukowania strony prosz\u0119 "
                 + "u\u017cy\u0107 funkcji drukowania dost\u0119pnej w przegl\u0105darce."},
    {"printPaper", "Papier"},
    {"orientationTip", "Te ustawienia b\u0119d\u0105 u\u017cyte do sformatowania strony przeznaczonej do wydruku. "
                     + "Aby uzyska\u0107 mo\u017cliwie najlepsze wyniki, prosz\u0119 upewni\u0107 si\u0119, \u017ce te ustawienia "
                     + "odpowiadaj\u0105 drukarce."},
    {"paperSize", "Rozmiar papieru"},
    {"paperSize0", "Letter ({0}mm x {1}mm)"},
    {"paperSize1", "Legal ({0}mm x {1}mm)"},
    {"paperSize2", "A4 ({0}mm x {1}mm)"},

    {"orientation", "Orientacja"},
    {"portrait", "Pionowa"},
    {"landscape", "Pozioma"},
    {"printGeneral", "Og\u00f3lne"},
    {"rows", "Liczba wierszy na stron\u0119"},
    {"columns", "Liczba kolumn na stron\u0119"},

    {"ROTATE_INVALID_LAYER_PARAM", "Do operacji obrotu przekazano niedozwolony parametr warstwy "
                                 + "docelowej. Domy\u015blnie b\u0119dzie u\u017cyta warstwa 0"},
    {"TITLE_TEXT_NULL", "Nie uda\u0142o si\u0119 ustawi\u0107 tytu\u0142u tekstu. Tytu\u0142 tekstu nie mo\u017ce by\u0107 pusty (mie\u0107 warto\u015bci Null)."},

    {"noData", "Nie ma dost\u0119pnych danych"},
    {"DEFAULT_CROSSTAB_SUMMARY_FORMAT", "Macierz z \"{0}\" na kraw\u0119dzi kolumn i z \"{1}\" na kraw\u0119dzi wierszy"},
    {"DEFAULT_TABLE_SUMMARY_FORMAT", "Tabela z nast\u0119puj\u0105cymi kolumnami: {0}"},
    {"noDataOnEdge", "Brak danych"},

    // Drill
    {"DrillToDetail", "Dr\u0105\u017cenie do szczeg\u00f3\u0142\u00f3w"},
    {"DrillExpand", "Rozwini\u0119cie dr\u0105\u017cenia"},
    {"DrillCollapse", "Zwini\u0119cie dr\u0105\u017cenia"},
    {"DrillOptionsTitle", "Dr\u0105\u017cenie"},
    {"DrillOptionsIntro", "Prosz\u0119 okre\u015bli\u0107 typ dr\u0105\u017cenia i miejsce, a nast\u0119pnie nacisn\u0105\u0107 przycisk \"Zastosuj\""},
    {"DrillOptionsFrom", "Od"},
    {"DrillOptionsTo", "Do"},
    {"DrillOptionsType", "Typ"},
    {"DrillOptionsHierarchy", "Hierarchia"},
    {"DrillOptionsLocation", "Po\u0142o\u017cenie"},
    {"DrillOptionsToLink", "Dr\u0105\u017c do \u0142\u0105cza"},
    {"DrillOptionsToRelated", "Powi\u0105zany element"},
    {"DrillOptionsToHierarchy", "W g\u00f3r\u0119/w d\u00f3\u0142"},
    {"AllHierarchies", "Wszystkie hierarchie"},
    {"DrillItemCollapse", "Zwi\u0144"},
    {"DrillToRelated", "Dr\u0105\u017c do powi\u0105zanych"},
    {"DrillToLink", "Dr\u0105\u017c do \u0142\u0105cza"},

    {"Up", "W g\u00f3r\u0119"},
    {"Down", "W d\u00f3\u0142"},
    {"Right", "W prawo"},
    {"Left", "W lewo"},
    {"Navigate Up", "Nawigacja w g\u00f3r\u0119"},
    {"Navigate Up Disabled", "Nawigacja w g\u00f3r\u0119 wy\u0142\u0105czona"},
    {"Navigate Down", "Nawigacja w d\u00f3\u0142"},
    {"Navigate Down Disabled", "Nawigacja w d\u00f3\u0142 wy\u0142\u0105czona"},
    {"Navigate Right", "Nawigacja w prawo"},
    {"Navigate Right Disabled", "Nawigacja w prawo wy\u0142\u0105czona"},
    {"Navigate Left", "Nawigacja w lewo"},
    {"Navigate Left Disabled", "Nawigacja w lewo wy\u0142\u0105czona"},
    {"ColumnNavOptions", "Opcje nawigowania po kolumnach"},
    {"RowNavOptions", "Opcje nawigowania po wierszach"},

    {"NAVBAR_ROWCOL_STATUS_FORMAT", "Wiersze {0}-{1} z {2}, kolumny {3}-{4} z {5}"},
    {"NAVBAR_ROW_STATUS_FORMAT", "Wiersze {0}-{1} z {2}"},
    {"NAVBAR_COL_STATUS_FORMAT", "Kolumny {0}-{1} z {2}"},
    {"NAVBAR_ROWCOL_INCFETCH_STATUS_FORMAT", "Wiersze {0}-{1}, kolumny {2}-{3}"},
    {"NAVBAR_ROWCOL_INCFETCHROWS_STATUS_FORMAT", "Wiersze {0}-{1}, kolumny {2}-{3} z {4}"},
    {"NAVBAR_ROWCOL_INCFETCHCOLS_STATUS_FORMAT", "Wiersze {0}-{1} z {2}, kolumny {3}-{4}"},
    {"NAVBAR_ROW_INCFETCH_STATUS_FORMAT", "Wiersze {0}-{1}"},
    {"NAVBAR_COL_INCFETCH_STATUS_FORMAT", "Kolumny {0}-{1}"},
    {"NAVBAR_ROWS_FORMAT", "{0} wiersze(-y)"},
    {"NAVBAR_1ROW", "1 wiersz"},
    {"NAVBAR_COLUMNS_FORMAT", "{0} kolumn(y)"},
    {"NAVBAR_1COL", "1 kolumna"},
    {"NAVBAR_LEVEL_LAST", "{0} jest to ostatni(a) {1}"},
    {"NAVBAR_LEVEL_FIRST", "{0} jest to pierwszy(-a) {1}"},

    {"NAVBAR_LEVEL_LAST_GENERIC", "Zosta\u0142(a) wy\u015bwietlony(-a) ostatni(a) {0}"},
    {"NAVBAR_LEVEL_FIRST_GENERIC", "Zosta\u0142(a) wy\u015bwietlony(-a) pierwsz(a) {0}"},
    {"NAVBAR_ROW_FIRST", "Pierwszy wiersz jest wy\u015bwietlony"},
    {"NAVBAR_ROW_LAST", "Ostatni wiersz jest wy\u015bwietlony"},
    {"NAVBAR_COLUMN_FIRST", "Pierwsza kolumna jest wy\u015bwietlona"},
    {"NAVBAR_COLUMN_LAST", "Ostatnia kolumna jest wy\u015bwietlona"},
    {"NAVBAR_LEVEL_ONLY", "{0} to jedyny(-a) {1}"},

    {"more", "Wi\u0119cej..."},
    {"separator", "--------------------"},
    {"findMemberTitle", "Szukanie i wybieranie listy warto\u015bci"},
    {"select", "&Wybierz"},
    {"cancel", "&Anuluj"},
    {"member", "Element"},
    {"findFormat", "Szukaj i wybierz: {0}"},
    {"findIntroText", "Aby znale\u017a\u0107 element, prosz\u0119 wpisa\u0107 odpowiedni wyraz w polu tekstowym, po czym nacisn\u0105\u0107 "
                    + "przycisk \"Wykonaj\". Aby zobaczy\u0107 list\u0119 wszystkich element\u00f3w, prosz\u0119 wyczy\u015bci\u0107 "
                    + "pole tekstowe i nacisn\u0105\u0107 przycisk \"Wykonaj\"."},
    {"results", "Wyniki"},
    {"findMemberTableDesc", "W tej tabeli jest wy\u015bwietlana lista element\u00f3w wymiaru, "
                          + "kt\u00f3re spe\u0142niaj\u0105 kryteria wyszukiwania"},

    {"queryBuilder", "Konstruktor zapyta\u0144"},
    {"editQuery", "Edytuj zapytanie"},
    {"finish", "Zako\u0144cz"},
    {"qbCancel", "Anuluj"},
    {"qbOK", "OK"},
    {"selectItems", "Zaczynaj\u0105 si\u0119 od"},
    {"root", "G\u0142\u00f3wny"},
    {"selectItemsDescription", "Prosz\u0119 wybra\u0107 elementy, od kt\u00f3rych nale\u017cy zacz\u0105\u0107, "
                             + "przenosz\u0105c je z listy \"Dost\u0119pne elementy\" na list\u0119 "
                             + "\"Wybrane elementy\". Wyb\u00f3r ten mo\u017cna p\u00f3\u017aniej sprecyzowa\u0107"},
    {"available", "Dost\u0119pne"},
    {"selected", "Wybrane"},
    {"availableItems", "Dost\u0119pne elementy"},
    {"selectedItems", "Wybrane elementy"},
    {"add", "Dodaj"},
    {"addAll", "Dodaj wszystko"},
    {"remove", "Usu\u0144"},
    {"removeAll", "Usu\u0144 wszystko"},
    {"noItemsAvailable", "Nie znaleziono \u017cadnego elementu."},
    {"noItemsSelected", "Nie wybrano \u017cadnych element\u00f3w. Prosz\u0119 zaznaczy\u0107 elementy na li\u015bcie element\u00f3w dost\u0119pnych i doda\u0107 je do "
                      + "listy element\u00f3w wybranych w celu uwzgl\u0119dnienia ich w zapytaniu."},
    {"item", "Element"},
    {"find", "Znajd\u017a"},
    {"showSelectItemsSearch", "Poka\u017c wyszukiwanie"},
    {"hideSelectItemsSearch", "Ukryj wyszukiwanie"},
    {"searchFull", "Przeszukaj ca\u0142y wymiar"},
    {"searchFocused", "Szukaj element\u00f3w w fokusie"},
    {"searchDimension", "Przeszukaj wymiar"},
    {"searchText", "Szukany tekst"},
    {"previousNFormat", "{0}/{1}: Nast\u0119pne {2}-{3} z {4}"},
    {"nextNFormat", "{0}/{1}: Nast\u0119pne {2}-{3} z {4}"},
    {"previousDisabled", "Wstecz"},
    {"nextDisabled", "Dalej"},
    {"children", "Synowie"},
    {"path", "\u015acie\u017cka"},
    {"autoUpdateDimensions", "Automatycznie dodawaj/usuwaj wymiary"},
    {"returnToHierarchy", "Poka\u017c hierarchi\u0119"},
    {"savedSelections", "Zapisane wybory"},
    {"refineindTooltip", "Wska\u017anik sprecyzowania wyboru"},
    {"refineindLegend", "Wskazuje, \u017ce wybrane elementy zosta\u0142y sprecyzowane"},
    {"incompatibleTooltip", "Wska\u017anik niezgodno\u015bci"},
    {"incompatibleLegend", "Wskazuje niezgodno\u015b\u0107 z wybranymi elementami"},
    {"viewInHierarchy", "Poka\u017c w hierarchii"},
    {"tableSelectionSummary", "Wyb\u00f3r"},

    {"layout", "Uk\u0142ad"},
    {"layoutCrosstabDescription", "Prosz\u0119 okre\u015bli\u0107, gdzie w macierzy maj\u0105 pojawia\u0107 si\u0119 elementy; "
                                + "w tym celu mo\u017cna u\u017cy\u0107 narz\u0119dzia \"Uk\u0142ad\" lub klika\u0107 na strza\u0142kach "
                                + "w przyk\u0142adowym uk\u0142adzie."},
    {"columnPivot", "Przenie\u015b {0} do kolumny"},
    {"rowPivot", "Przenie\u015b {0} do wiersza"},
    {"pagePivot", "Przenie\u015b {0} do element\u00f3w stron"},
    {"upPivot", "Przenie\u015b {0} nad {1}"},
    {"downPivot", "Przenie\u015b {0} pod {1}"},
    {"leftPivot", "Przenie\u015b {0} na lewo od {1}"},
    {"rightPivot", "Przenie\u015b {0} na prawo od {1}"},
    {"upSeries", "Przenie\u015b {0} do serii"},
    {"downSeries", "Przenie\u015b {0} do serii"},
    {"upGroups", "Przenie\u015b {0} do grup"},
    {"downGroups", "Przenie\u015b {0} do grup"},
    {"hidePivot", "Ukryj {0}"},

    {"hiddenEdge", "Elementy ukryte"},
    {"hiddenTip", "Elementy ukryte nie pojawiaj\u0105 si\u0119 w macierzy, lecz maj\u0105 wp\u0142yw na "
                + "wy\u015bwietlane dane."},
    {"gc_hiddenTip", "Elementy ukryte nie pojawiaj\u0105 si\u0119 na wykresie, lecz maj\u0105 wp\u0142yw na "
                   + "wy\u015bwietlane dane."},
    {"tb_hiddenTip", "Elementy ukryte nie pojawiaj\u0105 si\u0119 w tabeli, lecz maj\u0105 wp\u0142yw na "
                   + "wy\u015bwietlane dane."},
    {"noItemsInHidden", "(Brak element\u00f3w ukrytych.)"},
    {"noItemsInPage", "(Brak element\u00f3w na stronie.)"},
    {"noItemsInColumn", "(Brak element\u00f3w w kolumnie.)"},
    {"noItemsInRow", "(Brak element\u00f3w w wierszu.)"},
    {"noItemsInSeries", "(Brak element\u00f3w w serii.)"},
    {"noItemsInGroup", "(Brak element\u00f3w w grupach.)"},

    {"refineSelections", "Precyzowanie wyboru"},
    {"refineSelectionsDescription", "Prosz\u0119 sprecyzowa\u0107 wyb\u00f3r element\u00f3w dla zapytania, tworz\u0105c "
                                  + "lub aktualizuj\u0105c etapy dla ka\u017cdego wymiaru. Wszystkie zaznaczone "
                                  + "etapy b\u0119d\u0105 wykonywane w pokazanej kolejno\u015bci w celu ustalenia, "
                                  + "kt\u00f3re elementy maj\u0105 by\u0107 uwzgl\u0119dniane w wynikach zapytania."},
    {"editStepsIntro", "Tworzenie i aktualizowanie etap\u00f3w wybierania element\u00f3w wymiaru \"{0}\"."},
    {"createStep", "Utw\u00f3rz etap"},
    {"createStepTooltip", "Utw\u00f3rz etap: {0}"},
    {"preview", "Podgl\u0105d"},
    {"previewTitle", "Podgl\u0105d \"{0}\""},
    {"previewProcess", "{0}: {1}"},
    {"previewName", "Elementy"},
    {"previewCaption", "Podane etapy powoduj\u0105 wybranie nast\u0119puj\u0105cych element\u00f3w wymiar\u00f3w."},
    {"previewNoMembers", "Nie wybrano \u017cadnych element\u00f3w wymiaru."},
    {"previewNATitle", "Podgl\u0105d nie jest dost\u0119pny."},

    {"previewNADesc", "Nie mo\u017cna uzyska\u0107 podgl\u0105du wybranych element\u00f3w \"{0}\". Wymiar \"{0}\" "
                    + "jest zale\u017cny od co najmniej jednego innego wymiaru."},

    {"previewTooltip", "Podgl\u0105d: {0}"},
    {"addSavedSelection", "Dodaj zapisany wyb\u00f3r"},
    {"addSavedSelectionTooltip", "Dodaj zapisany wyb\u00f3r: {0}"},
    {"include", "Uwzgl\u0119dnij"},
    {"step", "Etap"},
    {"edit", "Edytuj"},
    {"moveUp", "Przenie\u015b w g\u00f3r\u0119"},
    {"moveDown", "Przenie\u015b w d\u00f3\u0142"},
    {"checkSteps", "Sprawd\u017a etapy uwzgl\u0119dniane w zapytaniu"},

    {"selectMeasures", "Wybierz {0}"},
    {"hiddenTitleFormat", "{0} ({1})"},
    {"hidden", "ukryte"},
    {"hiddenDimensionTip", "Elementy ukryte nie pojawiaj\u0105 si\u0119 w zapytaniu, lecz maj\u0105 wp\u0142yw "
                         + "na wy\u015bwietlane dane. Dane s\u0105 wy\u015bwietlane dla jednego elementu "
                         + "wymiaru ukrytego. Je\u015bli zostanie wybranych wi\u0119cej element\u00f3w, to "
                         + "s\u0105 pokazywane dane tylko dla pierwszego z nich."},
    {"unrelatedDimensionsErrorDescription", "Nie mo\u017cna utworzy\u0107 zapytania z bie\u017c\u0105cymi wyborami."},
    {"unrelatedDimensionError1", "\u017baden \"{0}\" z listy wybranych nie opiera si\u0119 na "
                               + "nast\u0119puj\u0105cym wymiarze:"},
    {"unrelatedDimensionError2", "Podany wymiar b\u0119dzie automatycznie usuni\u0119ty."},
    {"unrelatedDimensionsError2", "Podane wymiary b\u0119d\u0105 automatycznie usuni\u0119te."},
    {"noJoinPathError", "\"{0}\" wybrane w zapytaniu maj\u0105 niezgodne wymiary. Aby kontynuowa\u0107, "
                      + "prosz\u0119 doda\u0107 lub usun\u0105\u0107 \"{0}\"."},
    {"incompatibleDimensionality", "Wybrane \"{0}\" maj\u0105 niezgodne wymiary."},
    {"emptySelectionsErrorDescription", "Nie mo\u017cna utworzy\u0107 zapytania z bie\u017c\u0105cymi wyborami."},
    {"emptySelectionError1", "Nie dokonano \u017cadnego wyboru dla nast\u0119puj\u0105cego wymiaru:"},
    {"emptySelectionsError1", "Nie dokonano \u017cadnego wyboru dla nast\u0119puj\u0105cych wymiar\u00f3w:"},
    {"emptySelectionError2", "Aby zaakceptowa\u0107 domy\u015blny wyb\u00f3r dla tego wymiaru, prosz\u0119 nacisn\u0105\u0107 przycisk OK."},
    {"emptySelectionsError2", "Aby zaakceptowa\u0107 domy\u015blny wyb\u00f3r dla tych wymiar\u00f3w, prosz\u0119 nacisn\u0105\u0107 przycisk OK."},
    {"emptySelectionsMeasureError", "W zapytaniu nie wyst\u0119puje {0}. Prosz\u0119 wybra\u0107 co najmniej jedn\u0105/jeden {1}."},

    {"disabledStepsError", "Nast\u0119puj\u0105ce etapy zosta\u0142y wy\u0142\u0105czone:"},
    {"disabledStepLinkText", "{0} - Etap {1}:"},
    {"disabledStepLinkLevel", "Niepoprawny poziom"},
    {"disabledStepLevelMessage", "Wy\u0142\u0105czono: Poziomy dla tego etapu nie s\u0105 cz\u0119\u015bci\u0105 obecnie wybranej hierarchii."},
    {"disabledStepLinkDepDims", "Niepoprawny uk\u0142ad"},
    {"disabledStepDepDimsMessage", "Wy\u0142\u0105czono: Ten etap zale\u017cy od co najmniej jednego wymiaru, kt\u00f3rego"
                                 + " po\u0142o\u017cenie w bie\u017c\u0105cym uk\u0142adzie uniewa\u017cnia ten etap."},
    {"disabledStepLinkCalcHier", "Niepoprawna hierarchia w {0}"},
    {"disabledStepCalcHierMessage", "Wy\u0142\u0105czono: W tym etapie wyst\u0119puje {0}, kt\u00f3re odwo\u0142uje si\u0119 do "
                                  + "hierarchii, kt\u00f3ra obecnie nie jest wybrana w zapytaniu."},

    {"saveOptions", "Opcje"},
    {"saveSteps", "Zapisz etapy"},
    {"saveMembers", "Zapisz elementy"},

    {"createStepTitle", "Utw\u00f3rz etap \"{0}\": typ"},
    {"createStepDescription", "Prosz\u0119 wybra\u0107 typ etapu, kt\u00f3ry ma zosta\u0107 utworzony."},
    {"createStepTip", "Prosz\u0119 wybra\u0107 typ etapu, korzystaj\u0105c z przyk\u0142adu, kt\u00f3ry najbardziej"
                    + " odpowiada wymaganym warunkom."},
    {"stepType", "Typ etapu"},
    {"stepTypes", "Typy etap\u00f3w"},
    {"stepDescription", "Opis"},
    {"stepExamples", "Przyk\u0142ady"},
    {"memberStepType", "Wybieranie element\u00f3w"},
    {"memberStepDesc", "Prosz\u0119 wybra\u0107 dost\u0119pne elementy z hierarchii"},
    {"exceptionStepType", "Wyj\u0105tek"},
    {"measValDesc", "X >= warto\u015b\u0107"},
    {"twoMeasDesc", "X >= Y"},
    {"twoMeasNumRangeDesc", "X w obr\u0119bie N z Y"},
    {"measValRangeDesc", "X mi\u0119dzy warto\u015bciami minimaln\u0105 i maksymaln\u0105"},
    {"topBottomStepType", "Pierwsze/ostatnie"},
    {"topBottomDesc", "Pierwsze lub ostatnie elementy na podstawie {0}"},
    {"topBottomSumDesc", "Elementy tworz\u0105ce pierwsze/ostatnie N procent"},
    {"hierarchyStepType", "Hierarchia"},
    {"familyStepDesc", "Elementy oparte na powi\u0105zaniach rodzinnych"},
    {"familyLevelStepDesc", "Elementy oparte na powi\u0105zaniach poziomu"},
    {"allStepDesc", "Wszystkie elementy na okre\u015blonym poziomie"},
    {"matchStepType", "Uzgodnienie tekstu"},
    {"matchDesc", "Elementy oparte na por\u00f3wnaniu z tekstem"},
    {"attributeStepType", "Atrybut"},
    {"attributeDesc", "Elementy oparte na atrybucie"},
    {"savedSelectionStepType", "Zapisany wyb\u00f3r"},
    {"timeOrdinalStepType", "Czas/porz\u0105dkowe"},
    {"rangeTimeDesc", "N okres\u00f3w przed podan\u0105 dat\u0105"},
    {"firstLastDesc", "N pierwszych/ostatnich element\u00f3w"},
    {"noSteps", "Aby doda\u0107 etapy, prosz\u0119 nacisn\u0105\u0107 przycisk \"Utw\u00f3rz etap\"."},
    {"continue", "Kontynuuj"},
    {"editStepValidationErrors", "W etapie poni\u017cej wyst\u0119puj\u0105 nast\u0119puj\u0105ce b\u0142\u0119dy:"},
    {"editStepFormatNew", "Utw\u00f3rz etap \"{0}\": etap {1}"},
    {"editStepFormat", "Edytuj etap \"{0}\" {1}"},
    {"editStepProcess", "{0}: {1}"},
    {"emptySavedSelection", "Ten wyb\u00f3r nie zawiera \u017cadnych etap\u00f3w."},
    {"dateTip", "(Przyk\u0142ad: {0})"},
    {"back", "Wstecz"},
    {"apply", "&Zastosuj"},
    {"actionIntro", "Prosz\u0119 okre\u015bli\u0107, jak maj\u0105 by\u0107 obs\u0142ugiwane elementy wybrane w tym etapie."},
    {"action", "Dzia\u0142anie"},
    {"strStartWith", "Zaczynaj\u0105 si\u0119 od"},
    {"strAdd", "Dodaj"},
    {"strKeep", "Zachowaj"},
    {"strRemove", "Usu\u0144"},
    {"action1", "Dodaj do wynik\u00f3w zapytania elementy spe\u0142niaj\u0105ce warunek"},
    {"action2", "Zachowaj w wynikach zapytania elementy spe\u0142niaj\u0105ce warunek"},
    {"action3", "Usu\u0144 z wynik\u00f3w zapytania elementy spe\u0142niaj\u0105ce warunek"},
    {"members", "Elementy"},
    {"membersIntroMeasures", "Prosz\u0119 wybra\u0107 \"{0}\" dla zapytania, przenosz\u0105c je "
                           + "z listy \"Dost\u0119pne elementy\" na list\u0119 \"Wybrane elementy\"."},
    {"measuresIntroTipFormat", "Aby wybra\u0107 elementy wymiaru oparte na warto\u015bci \"{0}\" "
                             + "(na przyk\u0142ad Produkty o Sprzeda\u017cy wi\u0119kszej od Prognozy), "
                             + "prosz\u0119 wr\u00f3ci\u0107 do strony \"Precyzowanie wyboru\" i utworzy\u0107 "
                             + "etap dla wymiaru (takiego jak Produkty)."},
    {"membersIntroFormat", "Prosz\u0119 wybra\u0107 elementy wymiaru {0}, kt\u00f3re maj\u0105 zosta\u0107 "
                         + "uwzgl\u0119dnione w tym etapie."},
    {"level", "Poziom"},
    {"levelIntro", "Prosz\u0119 poda\u0107 poziom, do kt\u00f3rego ten etap ma by\u0107 stosowany."},
    {"multipleLevels", "Wybieranie wielu poziom\u00f3w"},
    {"levels", "Poziomy"},

    {"condition", "Warunek"},
    {"conditionIntro", "Prosz\u0119 okre\u015bli\u0107 warunek, kt\u00f3ry ma by\u0107 spe\u0142niony przez elementy "
                     + "wybierane w tym etapie."},
    {"measure1", "{0} 1"},
    {"measure2", "{0} 2"},
    {"operator", "Operator"},
    {"offsetOperator", "Operator przesuni\u0119cia"},
    {"value", "Warto\u015b\u0107"},
    {"value1", "Warto\u015b\u0107 1"},
    {"value2", "Warto\u015b\u0107 2"},
    {"offset", "Przesuni\u0119cie"},
    {"number", "Liczba"},
    {"rank", "Klasyfikacja"},
    {"basedOn", "Oparte na:"},
    {"range", "Zakres"},
    {"percentSign", "%"},
    {"percentText", "Procent"},
    {"matchCase", "Uwzgl\u0119dniaj wielko\u015b\u0107 liter"},

    {"hideQDR", "Ukryj odwo\u0142ania QDR"},
    {"showQDR", "Poka\u017c odwo\u0142anie QDR"},
    {"qdrTitle", "Kwalifikuj {0}"},
    {"qdrTitle1", "Kwalifikuj {0} 1"},
    {"qdrTitle2", "Kwalifikuj {0} 2"},
    {"qdrSameAs", "Takie same jak {0} 1"},
    {"qdrIntro", "Prosz\u0119 okre\u015bli\u0107, na kt\u00f3rych warto\u015bciach wybranych wielko\u015bci "
               + "\"{0}\" ma by\u0107 oparty ten warunek."},
    {"qdrIntro1", "Prosz\u0119 okre\u015bli\u0107, na kt\u00f3rych warto\u015bciach wybranych wielko\u015bci "
                + "\"{0}\" 1 ma by\u0107 oparty ten warunek."},
    {"qdrIntro2", "Prosz\u0119 okre\u015bli\u0107, na kt\u00f3rych warto\u015bciach wybranych wielko\u015bci "
                + "\"{0}\" 2 ma by\u0107 oparty ten warunek."},
    {"chooseQDRValue", "U\u017cyj warto\u015bci wybranej wielko\u015bci {0} 1 z"},
    {"chooseQDRValue1", "U\u017cyj warto\u015bci {0} 1 z"},
    {"chooseQDRValue2", "U\u017cyj warto\u015bci {0} 2 z"},
    {"choose", "Wybierz"},
    {"qdrDimension", "Wymiar"},
    {"qdrEach", "Ka\u017cdy {0}"},
    {"qdrSelPage", "Wybrany element strony {0}"},
    {"qdrFormat", "{0} dla {1}"},

    {"selectMeasure", "Wybierz {0}"},
    {"selectMeasureStatus", "Prosz\u0119 wybra\u0107 {0}."},

    {"selectMember", "Wybieranie elementu"},
    {"selectMemberStatus", "Prosz\u0119 wybra\u0107 element wymiaru \"{0}\"."},

    {"selectMembers", "Wybieranie element\u00f3w"},
    {"selectMembersStatus", "Prosz\u0119 wybra\u0107 elementy wymiaru \"{0}\", przenosz\u0105c je z listy "
                          + "\"Dost\u0119pne elementy\" na list\u0119 \"Wybrane elementy\"."},

    {"selectLevels", "Wybieranie poziom\u00f3w"},
    {"selectLevelsStatus", "Prosz\u0119 wybra\u0107 jeden lub wi\u0119cej poziom\u00f3w."},

    {"selectValues", "Wybieranie warto\u015bci"},
    {"selectValuesStatus", "Prosz\u0119 wybra\u0107 warto\u015bci atrybutu \"{0}\", przenosz\u0105c je z listy "
                         + "\"Dost\u0119pne elementy\" na list\u0119 \"Wybrane elementy\"."},

    {"allDimension", "Wszystkie {0}"},
    {"allLevels", "Wszystkie poziomy"},
    {"currentSelection", "Bie\u017c\u0105cy wyb\u00f3r"},
    {"includeValue", "Uwzgl\u0119dnij warto\u015b\u0107"},
    {"sampleStartText", "abc"},
    {"sampleEndText", "xyz"},
    {"true", "prawda"},
    {"false", "fa\u0142sz"},

    {"introMembersDlg", "Zwraca wybrane elementy wymiaru z wielko\u015bci \"{0}\"."},
    {"introTopBottomDlg", "Zwraca okre\u015blon\u0105 liczb\u0119 element\u00f3w wymiaru na podstawie klasyfikacji "
                        + "w obr\u0119bie \"{0}\"."},
    {"introTopBottomSumDlg", "Zwraca elementy wymiaru, kt\u00f3rych warto\u015bci s\u0105 po\u0142\u0105czone w celu stwierdzenia, "
                           + "czy stanowi\u0105 \u0142\u0105cznie okre\u015blony procent wielko\u015bci \"{0}\"."},
    {"introMeasValDlg", "Zwraca elementy wymiaru por\u00f3wnuj\u0105c warto\u015bci danych z wielko\u015bci "
                      + "\"{0}\" z podan\u0105 warto\u015bci\u0105."},
    {"introMeasValRangeDlg", "Zwraca elementy wymiaru, kt\u00f3re mieszcz\u0105 si\u0119 w zakresie warto\u015bci z wielko\u015bci "
                           + "\"{0}\"."},
    {"introTwoMeasNumDlg", "Zwraca elementy wymiaru, por\u00f3wnuj\u0105c warto\u015bci danych z jednej wielko\u015bci \"{0}\" "
                         + "z warto\u015bciami danych z innej wielko\u015bci \"{0}\"."},
    {"introTwoMeasNumRangeDlg", "Zwraca elementy wymiaru na podstawie tego, czy warto\u015bci danych jednej "
                              + "wielko\u015bci \"{0}\" mieszcz\u0105 si\u0119 czy nie mieszcz\u0105 w podanym zakresie warto\u015bci "
                              + "danych innej wielko\u015bci \"{0}\"."},
    {"introAllDlg", "Zwraca wszystkie elementy wymiaru z jednego lub wi\u0119cej poziom\u00f3w hierarchii."},
    {"introAttributeDlg", "Zwraca elementy wymiaru, kt\u00f3re maj\u0105 okre\u015blon\u0105 warto\u015b\u0107 atrybutu, tak\u0105 "
                        + "jak kolor czy rozmiar."},
    {"introRangeDlg", "Zwraca zakres element\u00f3w z okre\u015blonego poziomu hierarchii."},
    {"introFirstLastDlg", "Zwraca okre\u015blon\u0105 liczb\u0119 pierwszych lub ostatnich element\u00f3w wymiaru "
                        + "z jednego lub wi\u0119cej poziom\u00f3w hierarchii."},
    {"introRangeTimeDlg", "Zwraca okre\u015blon\u0105 liczb\u0119 element\u00f3w wymiaru mieszcz\u0105cych si\u0119 w przedziale "
                        + "czasu."},
    {"introMatchDlg", "Zwraca elementy wymiaru, kt\u00f3rych etykiety zawieraj\u0105 okre\u015blony tekst, "
                    + "zaczynaj\u0105 si\u0119 nim, ko\u0144cz\u0105 si\u0119 nim lub dok\u0142adnie mu odpowiadaj\u0105."},
    {"introFamilyDlg", "Zwraca elementy wymiaru, kt\u00f3re maj\u0105 powi\u0105zania rodzinne z innym elementem wymiaru."},
    {"introFamilyLevelDlg", "Zwraca elementy wymiaru, kt\u00f3re maj\u0105 powi\u0105zania poziomu z innym elementem wymiaru."},

    {"stepNumberInvalid", "Prosz\u0119 wprowadzi\u0107 liczb\u0119."},
    {"stepPercentInvalid", "Prosz\u0119 wprowadzi\u0107 liczb\u0119 z przedzia\u0142u od 0 do 100."},
    {"stepPositiveNumberInvalid", "Prosz\u0119 wprowadzi\u0107 liczb\u0119 dodatni\u0105."},
    {"stepPositiveIntegerInvalid", "Prosz\u0119 wprowadzi\u0107 dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105."},
    {"stepDateInvalid", "Prosz\u0119 wprowadzi\u0107 dat\u0119."},
    {"stepMeasureInvalid", "Prosz\u0119 wybra\u0107 {0}."},
    {"stepMemberInvalid", "Prosz\u0119 wybra\u0107 element."},
    {"stepMemberEachInvalid", "Prosz\u0119 wybra\u0107 konkretny element."},
    {"stepMeasureInvalidHierarchy", "Niepoprawna hierarchia w {0}"},
    {"stepMeasureInvalidHierDesc", "{0} odwo\u0142uje si\u0119 do hierarchii, kt\u00f3ra obecnie nie jest wybrana"
                                 + " w zapytaniu."},
    {"stepNoMembers", "Brak element\u00f3w"},

    {"editInitialStepDescription", "Prosz\u0119 wybra\u0107 elementy, od kt\u00f3rych nale\u017cy zacz\u0105\u0107, przenosz\u0105c je "
                                 + "z listy \"Dost\u0119pne elementy\" na list\u0119 \"Wybrane elementy\"."},

    {"orderTopBot", "{TOP} {10} opartych na {SALES}"},
    {"topBotType0", "Pierwsze"},
    {"topBotType1", "Ostatnie"},
    {"topBotType2", "Pierwsze lub ostatnie"},
    {"orderTopBotSum", "{TOP} {12} % z {SALES}"},
    {"topBotSumType0", "Tworz\u0105ce pierwsze"},
    {"topBotSumType1", "Tworz\u0105ce ostatnie"},
    {"orderMeasVal", "{SALES} {>} {10000.0}"},
    {"measValOpSymbol0", ">"},
    {"measValOpSymbol1", "<"},
    {"measValOpSymbol2", ">="},
    {"measValOpSymbol3", "<="},
    {"measValOpSymbol4", "="},
    {"measValOpSymbol5", "!="},
    {"measValOpSymbolAndDesc0", "wi\u0119ksze ni\u017c (>)"},
    {"measValOpSymbolAndDesc1", "mniejsze ni\u017c (<)"},
    {"measValOpSymbolAndDesc2", "wi\u0119ksze ni\u017c lub r\u00f3wne (>=)"},
    {"measValOpSymbolAndDesc3", "mniejsze ni\u017c lub r\u00f3wne (<=)"},
    {"measValOpSymbolAndDesc4", "r\u00f3wne (=)"},
    {"measValOpSymbolAndDesc5", "nie r\u00f3wne (!=)"},
    {"measValOpSymbolAndDesc6", "po (>)"},
    {"measValOpSymbolAndDesc7", "przed (<)"},
    {"measValOpSymbolAndDesc8", "w lub po (>=)"},
    {"measValOpSymbolAndDesc9", "w lub przed (<=)"},
    {"orderMeasValRange", "{SALES} {BETWEEN} {100.0} a {200.0}"},
    {"measValRangeOp0", "pomi\u0119dzy"},
    {"measValRangeOp1", "poza zakresem"},
    {"twoMeasOpSymbol0", ">"},
    {"twoMeasOpSymbol1", "<"},
    {"twoMeasOpSymbol2", ">="},
    {"twoMeasOpSymbol3", "<="},
    {"twoMeasOpSymbol4", "="},
    {"twoMeasOpSymbol5", "!="},
    {"twoMeasOpSymbolAndDesc0", "wi\u0119ksze ni\u017c (>)"},
    {"twoMeasOpSymbolAndDesc1", "mniejsze ni\u017c (<)"},
    {"twoMeasOpSymbolAndDesc2", "wi\u0119ksze ni\u017c lub r\u00f3wne (>=)"},
    {"twoMeasOpSymbolAndDesc3", "mniejsze ni\u017c lub r\u00f3wne (<=)"},
    {"twoMeasOpSymbolAndDesc4", "r\u00f3wne (=)"},
    {"twoMeasOpSymbolAndDesc5", "nie r\u00f3wne (!=)"},
    {"twoMeasOpSymbolAndDesc6", "po (>)"},
    {"twoMeasOpSymbolAndDesc7", "przed (<)"},
    {"twoMeasOpSymbolAndDesc8", "w lub po (>=)"},
    {"twoMeasOpSymbolAndDesc9", "w lub przed (<=)"},
    {"orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}"},
    {"twoMeasNumOp0", "+"},
    {"twoMeasNumOp1", "-"},
    {"twoMeasNumOp2", "*"},
    {"twoMeasNumOp3", "/"},
    {"orderTwoMeasNumRange", "{SALES} {WITHIN} {15} dla {COSTS}"},
    {"twoMeasNumRangeOp0", "w obr\u0119bie"},
    {"twoMeasNumRangeOp1", "nie w obr\u0119bie"},
    {"orderAttribute", "{COLOR} {=} {RED}"},
    {"attributeOpSymbol0", "="},
    {"attributeOpSymbol1", "!="},
    {"attributeOpSymbolAndDesc0", "r\u00f3wne (=)"},
    {"attributeOpSymbolAndDesc1", "nie r\u00f3wne (!=)"},
    {"attribute", "Atrybut"},
    {"orderFirstLast", "{LAST} {3} {BRANDS}"},
    {"firstLastType0", "Pierwsze"},
    {"firstLastType1", "Ostatnie"},
    {"orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}"},
    {"rangeTimeOp0", "poczynaj\u0105c od"},
    {"rangeTimeOp1", "ko\u0144cz\u0105c na"},
    {"rangeTimeOp2", "przed"},
    {"rangeTimeOp3", "po"},

    {"orderMatch", "Nazwa {CONTAINS} {ABC}"},
    {"matchOp0", "zawiera"},
    {"matchOp1", "zaczyna si\u0119 od"},
    {"matchOp2", "ko\u0144czy si\u0119 na"},
    {"matchOp3", "odpowiada"},
    {"matchOp4", "nie jest zgodne"},
    {"matchText", "abc"},
    {"matchLabelType0", "Dowolna etykieta"},
    {"matchLabelType1", "Identyfikator elementu"},
    {"matchLabelType2", "D\u0142ugie etykiety"},
    {"matchLabelType3", "\u015arednie etykiety"},
    {"matchLabelType4", "Kr\u00f3tkie etykiety"},
    {"orderFamily", "{CHILDREN OF} {TV}"},
    {"familyOp0", "Synowie"},
    {"familyOp1", "Ojciec"},
    {"familyOp2", "Bracia"},
    {"familyOp3", "Przodkowie"},
    {"familyOp4", "Potomkowie"},
    {"familyOp5", "Ostatni potomkowie"},
    {"familyOp6", "Pierwsi przodkowie"},
    {"orderFamilyLevel", "{BRANDS} w {TV}"},

    {"orderSortCondition", "{AMOUNT SOLD} {ASCENDING}"},
    {"longOrderSortCondition", "Sortuj wg {STEP} ({HIERARCHY})"},
    {"sortDirAscending", "Rosn\u0105co"},
    {"sortDirDescending", "Malej\u0105co"},
    {"sortDirAZ", "Od A do Z"},
    {"sortDirZA", "Od Z do A"},
    {"sortDirEarliestLatest", "Od najwcze\u015bniejszych do najp\u00f3\u017aniejszych"},
    {"sortDirLatestEarliest", "Od najp\u00f3\u017aniejszych do najwcze\u015bniejszych"},

    {"sortByNameFormat", "Nazwa {0}"},
    {"sortByTimeSequence", "Sekwencja czasu"},

    {"orderMemberSortCondition", "Przenie\u015b {TV} {BEFORE} {VCR}"},
    {"moveType0", "pierwszy(-a)"},
    {"moveType1", "ostatni(a)"},
    {"moveType2", "przed"},
    {"moveType3", "za"},
    {"advancedSort", "Sortuj elementy"},
    {"advancedSortDescription", "Prosz\u0119 poda\u0107 kryteria sortowania dla poszczeg\u00f3lnych wymiar\u00f3w w zapytaniu."},
    {"createSortStep", "Utw\u00f3rz sortowanie"},
    {"sortStepsIntro", "Tu mo\u017cna tworzy\u0107 i edytowa\u0107 kryteria sortowania dla {0}."},
    {"noSortSteps", "Aby doda\u0107 kryteria sortowania, prosz\u0119 nacisn\u0105\u0107 przycisk \"Utw\u00f3rz sortowanie\"."},

    // key and value strings for sorting multiple table columns
    {"tb_SortTitle", "Wielokrotne sortowanie"},
    {"tb_SortDescription", "Prosz\u0119 poda\u0107 kolumn\u0119, porz\u0105dek sortowania i typ sortowania oraz "
                         + "okre\u015bli\u0107, czy kolumna jest widoczna w tabeli."},
    {"sort_NoView", "Nie okre\u015blono tabeli na stronie sortowania"},
    {"sort_Summary", "Wielokrotne sortowanie tabeli"},
    {"first_sort", "Pierwsze sortowanie"},
    {"second_sort", "Drugie sortowanie"},
    {"third_sort", "Trzecie sortowanie"},
    {"sort_Column", "Nag\u0142\u00f3wek kolumny"},
    {"sort_Order", "Porz\u0105dek sortowania"},
    {"sort_Type", "Typ sortowania"},
    {"sort_Hidden", "Ukryj kolumn\u0119"},
    {"sort_Normal", "Zwyk\u0142e"},
    {"sort_Group", "Grupa"},
    {"noSortOrder", "Brak porz\u0105dku sortowania"},
    {"dupSortError", "Podano zduplikowane sortowanie"},
    {"dupSortLinkText", "Nag\u0142\u00f3wek kolumny"},

    {"savedSelectionsTitleFormat", "Dodaj zapisany wyb\u00f3r \"{0}\""},
    {"savedSelectionsProcess", "{0}: {1}"},
    {"savedSelectionsDescFormat", "Prosz\u0119 wybra\u0107 zapisany wyb\u00f3r dla wymiaru \"{0}\" w celu dodania "
                                + "do zapytania."},
    {"addSavedSelectionDesc", "Prosz\u0119 wybra\u0107 zapisany wyb\u00f3r."},
    {"saveSelectionTitleFormat", "Zapisywanie wyboru \"{0}\""},
    {"saveSelectionTitleProcess", "{0}: Zapisywanie wyboru \"{1}\""},
    {"saveSelectionProcessName", "Zapisz wyb\u00f3r"},
    {"saveSelectionDescFormat", "Prosz\u0119 poda\u0107 nast\u0119puj\u0105ce informacje dotycz\u0105ce zapisanego wyboru. "
                              + "Zapisany wyb\u00f3r mo\u017cna ponownie wykorzystywa\u0107 z innymi widokami; w "
                              + "tym celu nale\u017cy nacisn\u0105\u0107 przycisk \"Dodaj zapisany wyb\u00f3r\" na stronie "
                              + "\"Precyzowanie wyboru\"."},

    {"multipleHierarchies", "Wybrano elementy z wielu hierarchii wymiaru \"{0}\"."
                          + " Nie mo\u017cna dodawa\u0107 element\u00f3w z wi\u0119cej ni\u017c jednej hierarchii."},
    {"incompatibleCalculation", "Nie mo\u017cna doda\u0107 obliczenia \"{0}\", poniewa\u017c odwo\u0142uje "
                              + "si\u0119 ono do hierarchii \"{1}\" dla wymiaru \"{2}\", kt\u00f3ry "
                              + "jest niezgodny z bie\u017c\u0105cym zapytaniem."},

    {"loadCalculation", "Nie mo\u017cna doda\u0107 obliczenia \"{0}\", poniewa\u017c wyst\u0105pi\u0142 dotycz\u0105cy go problem wewn\u0119trzny."},
    {"loadUnknownCalculation", "Nie mo\u017cna doda\u0107 wybranych element\u00f3w, poniewa\u017c wyst\u0105pi\u0142 problem wewn\u0119trzny z obliczeniem."},
    {"incompatibleHierarchy", "Ju\u017c wybrano elementy z hierarchii \"{0}\" wymiaru \"{1}\". Aby "
                            + "doda\u0107 hierarchi\u0119 \"{2}\", prosz\u0119 najpierw usun\u0105\u0107 hierarchi\u0119 \"{0}\"."},
    {"incompatibleHierarchyItem", "Ju\u017c wybrano elementy z hierarchii \"{0}\" wymiaru \"{1}\". Aby"
                                + " wybra\u0107 elementy z hierarchii \"{2}\", prosz\u0119 najpierw usun\u0105\u0107 hierarchi\u0119 \"{0}\"."},
    {"incompatibleHierarchyChange", "Nie mo\u017cna wybra\u0107 hierarchii \"{0}\", poniewa\u017c jest ona niezgodna"
                                  + " z bie\u017c\u0105cym zapytaniem."},
    {"noRelatedDimensions", "Nie mo\u017cna utworzy\u0107 zapytania z wybranych element\u00f3w. Prosz\u0119 wybra\u0107 co najmniej"
                          + " jeden \"{0}\" i co najmniej jeden z jego wymiar\u00f3w."},

    {"incompatibleSavedSelectionHierarchy", "Nie mo\u017cna doda\u0107 zapisanego wyboru \"{0}\", "
                                          + "poniewa\u017c nie korzysta on z hierarchii \"{1}\"."},
    {"incompatibleSavedSelectionHierCalc", "Nie mo\u017cna doda\u0107 zapisanego wyboru \"{0}\", poniewa\u017c odwo\u0142uje"
                                         + " si\u0119 on do obliczenia, kt\u00f3re jest niezgodne z bie\u017c\u0105cym zapytaniem."},
    {"incompatibleSavedSelectionLayout", "Zapisanego wyboru \"{0}\" nie mo\u017cna doda\u0107 do zapytania "
                                       + "o bie\u017c\u0105cym uk\u0142adzie. Przed u\u017cyciem (w tym zapytaniu) zapisanego wyboru "
                                       + "\"{0}\" prosz\u0119 przenie\u015b\u0107 w uk\u0142adzie jeden lub wi\u0119cej "
                                       + "z nast\u0119puj\u0105cych wymiar\u00f3w, zmieniaj\u0105c ich po\u0142o\u017cenie:"},
    {"loadSavedSelection", "Nie mo\u017cna doda\u0107 zapisanego wyboru \"{0}\", poniewa\u017c wyst\u0105pi\u0142 dotycz\u0105cy go problem wewn\u0119trzny."},
    {"loadUnknownSavedSelection", "Nie mo\u017cna doda\u0107 wybranych element\u00f3w, poniewa\u017c wyst\u0105pi\u0142 problem wewn\u0119trzny z zapisanym wyborem."},
    {"noSavedSelectionSelected", "Prosz\u0119 wybra\u0107 zapisany wyb\u00f3r."},
    {"stepDisablingHierarchyChange", "Wyb\u00f3r etap\u00f3w na stronie \"Precyzowanie wyboru\" zosta\u0142 cofni\u0119ty,"
                                   + " poniewa\u017c korzystaj\u0105 one z hierarchii, kt\u00f3ra zosta\u0142a usuni\u0119ta z "
                                   + "listy \"Wybrane elementy\"."},

    {"editInitialStepErrorDescription", "Etapy b\u0119d\u0105 wy\u0142\u0105czone."},
    {"editInitialStepError", "Etapy na stronie \"Precyzowanie wyboru\" b\u0119d\u0105 wy\u0142\u0105czone, poniewa\u017c "
                           + "nie korzystaj\u0105 one z wybranej hierarchii."},
    {"editInitialStepEmpty", "Prosz\u0119 wybra\u0107 co najmniej jeden element lub zapisany wyb\u00f3r."},

    {"calcTemplateValidationErrors", "Nast\u0119puj\u0105ce pola szablonu s\u0105 niepoprawne:"},
    {"calcNameInvalid", "Nazwa obliczenia jest niepoprawna"},
    {"calcNameEmpty", "Nazwa obliczenia musi by\u0107 podana."},
    {"calcShortLabelInvalid", "Kr\u00f3tka etykieta obliczenia jest niepoprawna"},
    {"calcShortLabelEmpty", "Kr\u00f3tka etykieta obliczenia musi by\u0107 podana."},
    {"calcNameIllegal", "W nazwie obliczenia nie mog\u0105 wyst\u0119powa\u0107 nast\u0119puj\u0105ce niedozwolone znaki (/, \\, *, ?, :, \", <, >, |)."},
    {"calcNumberInvalid", "Prosz\u0119 wprowadzi\u0107 warto\u015b\u0107 liczbow\u0105."},
    {"calcPositiveNumberInvalid", "Prosz\u0119 wprowadzi\u0107 dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105."},
    {"calcLevelPeriodsAgoInvalid", "Prosz\u0119 zamiast \"--------------------\" wybra\u0107 albo \"Okresy wstecz\", albo konkretny poziom wstecz."},
    {"calcLevelPeriodsAheadInvalid", "Prosz\u0119 zamiast \"--------------------\" wybra\u0107 albo \"Okresy w prz\u00f3d\", albo konkretny poziom w prz\u00f3d."},
    {"calcLevelPeriodsInvalid", "Prosz\u0119 zamiast \"--------------------\" wybra\u0107 konkretny poziom."},
    {"calcPositiveNumber_LevelPeriodsAgoInvalid", "Prosz\u0119 wprowadzi\u0107 dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105 i zamiast \"--------------------\" wybra\u0107 albo \"Okresy wstecz\", albo konkretny poziom wstecz."},
    {"calcPositiveNumber_LevelPeriodsAheadInvalid", "Prosz\u0119 wprowadzi\u0107 dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105 i zamiast \"--------------------\" wybra\u0107 albo \"Okresy w prz\u00f3d\", albo konkretny poziom w prz\u00f3d."},
    {"calcPositiveNumber_LevelPeriodsInvalid", "Prosz\u0119 wprowadzi\u0107 dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105 i zamiast \"--------------------\" wybra\u0107 konkretny poziom."},

    {"CalcDimNotFound", "Nie znaleziono wymiaru, do kt\u00f3rego odwo\u0142uje si\u0119 identyfikator wymiaru = {0}."},
    {"CalcHierNotFound", "Nie znaleziono hierarchii, do kt\u00f3rej odwo\u0142uje si\u0119 identyfikator hierarchii = {0}."},
    {"CalcLevelNotFound", "Nie znaleziono poziomu, do kt\u00f3rego odwo\u0142uje si\u0119 identyfikator poziomu = {0}."},
    {"CalcMemberNotFound", "Nie znaleziono elementu, do kt\u00f3rego odwo\u0142uje si\u0119 identyfikator elementu = {0}."},
    {"CalcMDMNull", "Odwo\u0142anie do Mened\u017cera metadanych ma warto\u015b\u0107 Null."},
    {"CalcDefaultDimensionPluralLabel", "Miary"},
    {"CalcDefaultDimensionLabel", "Miara"},
    {"calcDivideByZero", "Nie mo\u017cna dzieli\u0107 przez zero."},

    {"calcNT_TrainTitle", "Nazwa i wyb\u00f3r szablonu"},
    {"calcNT_Edit_TrainTitle", "Edycja i wyb\u00f3r szablonu"},
    {"calcNT_Title", "Nadawanie nazwy obliczeniu i wyb\u00f3r szablonu"},
    {"calcNT_Edit_Title", "Edycja obliczenia i wyb\u00f3r szablonu"},
    {"calcNT_Description", "Prosz\u0119 nada\u0107 nazw\u0119 obliczeniu i je opisa\u0107, a nast\u0119pnie wybra\u0107 szablon obliczenia."},
    {"calcNT_Edit_Description", "Mo\u017cna edytowa\u0107 opis obliczenia i wybra\u0107 inny szablon obliczenia."},
    {"calcNT_NameDesc", "Nazwa i opis obliczenia"},
    {"calcNT_NameDesc_Desc", "Mo\u017cna poda\u0107 tekst nazwy i opisu."},
    {"calcNT_Edit_NameDesc_Desc", "Edycja tekstu opisu."},
    {"calcNT_NameDesc_NameLabel", "Nazwa"},
    {"calcNT_NameDesc_NameField", ""},
    {"calcNT_NameDesc_DescLabel", "Opis"},
    {"calcNT_NameDesc_DescField", ""},
    {"calcNT_NameDesc_ShortLabel", "Kr\u00f3tka etykieta"},
    {"calcNT_NameDesc_LongLabel", "D\u0142uga etykieta"},
    {"calcNT_Templates", "Szablony oblicze\u0144"},
    {"calcNT_Templates_Desc", "Prosz\u0119 wybra\u0107 obliczenie ze znajduj\u0105cej si\u0119 poni\u017cej listy, a nast\u0119pnie nacisn\u0105\u0107 przycisk \"Dalej\"."},
    {"calcNT_HGrid_NameCol", "Nazwa obliczenia"},
    {"calcNT_HGrid_DescCol", "Opis"},
    {"calcNT_HGrid_FormulaCol", "Przyk\u0142ad"},
    {"calcNTOperand1", "{0} 1"},
    {"calcNTOperand2", "{0} 2"},
    {"calcNTOperand3", "{0} 3"},
    {"calcNT_CalcFormulaOr", "lub"},

    {"calcSave_TrainTitle", "Zapisywanie obliczenia"},
    {"calcSave_Title", "Zapisywanie obliczenia"},
    {"calcSave_NameDesc", "Nazwa, opis i etykiety obliczenia"},
    {"calcSave_Description", "Prosz\u0119 zaktualizowa\u0107, zgodnie z potrzebami, nazw\u0119, opis i etykiety obliczenia, "
                           + "a nast\u0119pnie otworzy\u0107 folder, w kt\u00f3rym obliczenie ma by\u0107 zapisane."},
    {"calcSave_Edit_Description", "Mo\u017cna zaktualizowa\u0107, zgodnie z potrzebami, opis i etykiety obliczenia."},
    {"calcSave_NameDesc_Desc", "Mo\u017cna poda\u0107 lub edytowa\u0107 tekst nazwy, opisu i etykiet obliczenia."},
    {"calcSave_Edit_NameDesc_Desc", "Mo\u017cna poda\u0107 lub edytowa\u0107 tekst opisu i etykiet obliczenia."},
    {"calcSave_NameLabel", "Nazwa"},
    {"calcSave_DescLabel", "Opis"},
    {"calcSave_SaveIn", "Zapisz w folderze: {0}"},
    {"calcSave_SaveInRoot", "Zapisz w folderze: {0}"},
    {"calcSave_SaveInInstruction", "Prosz\u0119 otworzy\u0107 folder, w kt\u00f3rym ma by\u0107 zapisane obliczenie."},
    {"calcSave_Location", "Folder"},

    {"calcTmp_TrainTitle", "Szablon wype\u0142nienia"},
    {"calcTmp_TemplateFormula", "Formu\u0142a"},
    {"calcTmp_TemplateTimeHier", "Hierarchia \"czas\""},
    {"calcTmp_TemplateTimeHierInstr", "Prosz\u0119 okre\u015bli\u0107 hierarchi\u0119 \"czas\", kt\u00f3ra ma by\u0107 u\u017cyta w tym obliczeniu."},
    {"calcTmp_TemplateTimeDim", "Wymiar \"czas\""},
    {"calcTmp_TemplateTimeDimInstr", "Prosz\u0119 okre\u015bli\u0107 wymiar \"czas\", kt\u00f3ry ma by\u0107 u\u017cyty w tym obliczeniu."},
    {"calcTmp_TemplateFormat", "Format"},
    {"calcTmp_TemplateFormatHint", "(Przyk\u0142adowe formaty wy\u015bwietlaj\u0105 liczby ujemne.)"},
    {"calcTmp_TemplateFormatOptions", "Opcje"},
    {"formatOptionsDesc", "Edycja formatu obliczenia"},

    {"AdvancedArithmeticCalcGroup_Name", "Zaawansowane arytmetyczne"},
    {"AdvancedArithmeticCalcGroup_Desc", ""},
    {"ArithmeticCalcGroup_Name", "Podstawowe arytmetyczne"},
    {"ArithmeticCalcGroup_Desc", ""},
    {"PriorFutureCalcGroup_Name", "Uprzednie/przysz\u0142e por\u00f3wnanie"},
    {"PriorFutureCalcGroup_Desc", ""},
    {"TimeFrameCalcGroup_Name", "Ramy czasowe"},
    {"TimeFrameCalcGroup_Desc", ""},

    {"selectMeasureLOVTitle", "Wybierz {0}"},
    {"TwoOperand0", "{0} 1"},
    {"TwoOperand1", "{0} 2"},
    {"OneOperand0", "{0}"},
    {"NumberOperand", "Liczba"},
    {"TimeHierarchy", "Hierarchia \"czas\""},
    {"TimeDimension", "Wymiar \"czas\""},
    {"TimeReset", "Resetuj przy ko\u0144cu roku"},
    {"Periods", "Okresy"},
    {"PeriodsAgo", "Okresy wstecz"},
    {"YearAgo", "Rok wstecz"},
    {"YearAhead", "Rok w prz\u00f3d"},
    {"Total", "Podsumowanie"},
    {"Parent", "Nadrz\u0119dny"},
    {"Grandparent", "Dziadek"},
    {"CalcExampleYear1", "2001"},
    {"CalcExampleYear2", "2002"},
    {"CalcExampleYear3", "2003"},

    {"SimpleMathName", "Proste obl. matematyczne"},
    {"SimpleMathDesc", "Dodaje, odejmuje, mno\u017cy lub dzieli albo dwie \"{0}\", albo \"{1}\" i liczb\u0119."},
    {"SimpleMathShortFormula", "''{0}'' - ''{1}''"},
    {"SimpleMathLongFormulaName", "Proste obl. matematyczne"},
    {"SimpleMathLongFormula", " = \"{0}\" 1  Operator( + - * / ) Argument"},
    {"SimpleMathTemplateName", "Szablon prostego obl. matematycznego"},
    {"SimpleMathOperator", "Operator"},
    {"SimpleMathOperand", "Argument"},
    {"SimpleMathOperator_ADD", "+"},
    {"SimpleMathOperator_SUB", "-"},
    {"SimpleMathOperator_MUL", "*"},
    {"SimpleMathOperator_DIV", "/"},
    {"SimpleMathAddition", "Dodawanie"},
    {"SimpleMathSubtraction", "Odejmowanie"},
    {"SimpleMathMultiplication", "Mno\u017cenie"},
    {"SimpleMathDivision", "Dzielenie"},

    {"ExponentName", "Wyk\u0142adnik"},
    {"ExponentDesc", "Zwraca warto\u015b\u0107 \"{0}\" podniesion\u0105 do pot\u0119gi okre\u015blonej przez liczb\u0119."},
    {"ExponentShortFormula", "''{0}'' ^ 2"},
    {"ExponentLongFormulaName", "Wyk\u0142adnik"},
    {"ExponentLongFormula", " = \"{0}\" ^ Wyk\u0142adnik pot\u0119gi"},
    {"ExponentLongFormulaInstr", "Prosz\u0119 wybra\u0107 \"{0}\" oraz wyk\u0142adnik pot\u0119gi."},
    {"ExponentPower", "Pot\u0119ga"},
    {"ExponentTipText", "(Aby obliczy\u0107 pierwiastek, prosz\u0119 wprowadzi\u0107 u\u0142amek dziesi\u0119tny. "
                      + "Na przyk\u0142ad, aby obliczy\u0107 pierwiastek kwadratowy, nale\u017cy "
                      + "wprowadzi\u0107 \"0,5\".)"},
    {"ExponentTemplateName", "Szablon pot\u0119gowania"},

    {"UndefinedTemplateName", "Nie znaleziono szablonu obliczenia"},
    {"UndefinedDesc", "Dla podanego obliczenia nie ma szablonu obliczenia."},

    {"RemainderName", "Reszta"},
    {"RemainderDesc", "Zwraca reszt\u0119 z dzielenia wielko\u015bci \"{0}\" przez inn\u0105 wielko\u015b\u0107."},
    {"RemainderShortFormula", "Reszta(5/3)=2"},
    {"RemainderLongFormulaName", "Reszta"},
    {"RemainderLongFormula", " = Reszta(\"{0}\" 1 / dzielnik)"},
    {"RemainderTemplateName", "Szablon reszty"},
    {"RemainderDivisor", "Dzielnik"},

    {"AbsName", "Warto\u015b\u0107 bezwzgl\u0119dna"},
    {"AbsDesc", "Zwraca odleg\u0142o\u015b\u0107 od zera wyra\u017con\u0105 liczb\u0105 dodatni\u0105."},
    {"AbsShortFormula", "Abs(-20) = 20"},
    {"AbsLongFormulaName", "Warto\u015b\u0107 bezwzgl\u0119dna"},
    {"AbsLongFormula", " = ABS( ''{0}'' )"},
    {"AbsLongFormulaInstr", "Prosz\u0119 okre\u015bli\u0107 wielko\u015b\u0107 \"{0}\", kt\u00f3rej warto\u015b\u0107 bezwzgl\u0119dna ma by\u0107 zwr\u00f3cona."},
    {"AbsTemplateName", "Szablon warto\u015bci bezwzgl\u0119dnej"},

    {"GroupName", "Grupa"},
    {"GroupDesc", "Zwraca nowy element \"{0}\" przez zagregowanie wybranych \"{0}\" element\u00f3w."},
    {"GroupShortFormula", "''{0}'' + ''{1}'' + ''{2}''"},
    {"GroupLongFormulaName", "Grupa"},
    {"GroupLongFormula", " = ''{0}'' 1 + ''{0}'' 2 + ''{0}'' 3 ..."},
    {"GroupTemplateName", "Szablon grupy"},
    {"GroupAggMethod", "Metoda agregacji"},
    {"GroupAggMethodDesc", "Prosz\u0119 okre\u015bli\u0107, jak ma by\u0107 obliczana warto\u015b\u0107 dla grupy wybranych element\u00f3w."},
    {"GroupAggMethodCalculate", "Oblicz"},
    {"GroupAggMethodAddSub", "Dodawanie i odejmowanie element\u00f3w"},
    {"GroupAggMethodHideMembers", "Ukryj elementy"},
    {"GroupAggMethodHideMembers_shortDesc", "Ukryj tabel\u0119 u\u017cywan\u0105 do dodawania i odejmowania element\u00f3w grupy."},
    {"GroupAggMethodShowMembers", "Poka\u017c elementy"},
    {"GroupAggMethodShowMembers_shortDesc", "Poka\u017c tabel\u0119 u\u017cywan\u0105 do dodawania i odejmowania element\u00f3w grupy."},
    {"GroupAggMethodCount", "Licznik"},
    {"GroupAggMethodFirst", "Pierwsze"},
    {"GroupAggMethodLast", "Ostatnie"},
    {"GroupAggMethodMin", "Min."},
    {"GroupAggMethodMax", "Maks."},
    {"GroupAggMethodSum", "Suma"},
    {"GroupAggMethodAvg", "\u015arednia"},
    {"GroupAggMethodPlusMinus", "Plus/minus"},
    {"GroupAggMethodTableSummary", "Aby utworzy\u0107 formu\u0142\u0119 niestandardowego obliczenia, prosz\u0119 u\u017cy\u0107 "
                                 + "p\u00f3l z tej tabeli."},
    {"GroupAggMethodTableNoItems", "Nie wybrano \u017cadnego \"{0}\""},
    {"GroupAggMethodPlusSymbol", "+"},
    {"GroupAggMethodMinusSymbol", "-"},
    {"GroupEditStepTitle", "Wybieranie \"{0}\""},
    {"GroupEditStepDesc", "Prosz\u0119 wybra\u0107 \"{0}\" do agregacji, przenosz\u0105c je z listy Dost\u0119pne "
                        + "\"{0}\" na list\u0119 Wybrane \"{0}\"."},
    {"GroupEmptyOperandsInvalid", "Obliczenia grupowe wymagaj\u0105 co najmniej jednego elementu."},
    {"GroupMembersHeader", "Elementy"},
    {"GroupMembersDesc", "Prosz\u0119 wybra\u0107 \"{0}\" do do\u0142\u0105czenia do grupy."},
    {"GroupMembersTableSummary", "Ta tabela umo\u017cliwia edytowanie element\u00f3w wybranych dla tego obliczenia grupowego."},
    {"GroupMembersTableMembersColumn", "''{0}''"},
    {"GroupMembersTableEditColumn", "Edytuj"},
    {"GroupMembersTableEditIconDesc", "Edycja element\u00f3w grupy."},
    {"GroupMembersTableSeparator", ", "},
    {"GroupMembersTableNoMembers", "<nie okre\u015blono>"},

    {"HierarchyRefName", "Odwo\u0142anie"},
    {"HierarchyRefDesc", "Zwraca warto\u015b\u0107 \"{0}\",korzystaj\u0105c z odwo\u0142ania do wymiaru."},
    {"HierarchyRefShortFormula", "\"{0}\" dla (\"{1}\" : \"{2}\")"},
    {"HierarchyRefShortFormulaParam2", "Geografia"},
    {"HierarchyRefShortFormulaParam3", "Nowy Jork"},
    {"HierarchyRefLongFormulaName", "Odwo\u0142anie"},
    {"HierarchyRefLongFormula", " = Wybrane \"{0}\" dla podanego elementu wymiaru lub poziomu wymiaru"},
    {"HierarchyRefTemplateName", "Szablon odwo\u0142ania"},
    {"HierarchyRefHierarchy", "Hierarchia"},
    {"HierarchyRefDimension", "Wymiar"},
    {"HierarchyRefReturnValues", "Zwr\u00f3\u0107 warto\u015bci z"},
    {"HierarchyRefReturnValuesMember", "Zwr\u00f3\u0107 warto\u015bci z elementu"},
    {"HierarchyRefRelative", "Wzgl\u0119dne"},
    {"HierarchyRefTotal", "Podsumowanie"},
    {"HierarchyRefParent", "Nadrz\u0119dny"},
    {"HierarchyRefMember", "Element"},
    {"HierarchyRefLevel", "Poziom"},

    {"PercentMarkupName", "Zmiana procentowa"},
    {"PercentMarkupDesc", "Zwraca r\u00f3\u017cnic\u0119 procentow\u0105 mi\u0119dzy dwiema wielko\u015bciami \"{0}\"."},
    {"PercentMarkupShortFormula", "(''{0}''-''{1}'')/''{1}''"},
    {"PercentMarkupLongFormulaName", "Zmiana procentowa"},
    {"PercentMarkupLongFormula", " = (nowe \"{0}\" - stare \"{0}\") / stare \"{0}\""},
    {"PercentMarkupTemplateName", "Szablon zmiany procentowej"},
    {"PercentMarkupOperand0", "Nowe {0}"},
    {"PercentMarkupOperand1", "Stare {0}"},

    {"VarianceName", "Wariancja"},
    {"VarianceDesc", "Zwraca r\u00f3\u017cnic\u0119 lub r\u00f3\u017cnic\u0119 procentow\u0105 mi\u0119dzy dwiema wielko\u015bciami \"{0}\"."},
    {"VarianceShortFirstFormula", "''{0}''-''{1}''"},
    {"VarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},
    {"VarianceLongFormulaName", "Wariancja"},
    {"VarianceLongFormula", " = podstawa \"{0}\" - por\u00f3wnanie \"{0}\""},
    {"VariancePctLongFormulaName", "Wariancja procentowa"},
    {"VariancePctLongFormula", " = (podstawa \"{0}\" - por\u00f3wnanie \"{0}\")/por\u00f3wnanie \"{0}\""},
    {"VarianceTemplateName", "Szablon wariancji"},
    {"VarianceOperand0", "Podstawa {0}"},
    {"VarianceOperand1", "Por\u00f3wnanie {0}"},
    {"VarianceCalculateOption", "Oblicz"},

    {"FinancialVarianceName", "Wariancja finansowa"},
    {"FinancialVarianceDesc", "Zwraca r\u00f3\u017cnic\u0119 lub r\u00f3\u017cnic\u0119 procentow\u0105 mi\u0119dzy dwiema wielko\u015bciami \"{0}\"."},
    {"FinancialVarianceShortFirstFormula", "''{0}''-''{1}''"},
    {"FinancialVarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},
    {"FinancialVarianceLongFormulaName", "Wariancja finansowa"},
    {"FinancialVarianceLongFormula", " = por\u00f3wnanie \"{0}\" - podstawa \"{0}\""},
    {"FinancialVariancePctLongFormulaName", "Procentowa wariancja finansowa"},
    {"FinancialVariancePctLongFormula", " = (por\u00f3wnanie \"{0}\" - podstawa \"{0}\")/podstawa \"{0}\""},
    {"FinancialVarianceTemplateName", "Szablon wariancji finansowej"},
    {"FinancialVarianceOperand0", "Por\u00f3wnanie {0}"},
    {"FinancialVarianceOperand1", "Podstawa {0}"},

    {"RatioName", "Stosunek"},
    {"RatioDesc", "Dzieli jedn\u0105 \"{0}\" przez inn\u0105."},
    {"RatioShortFormula", "''{0}'' / ''{1}''"},
    {"RatioLongFormulaName", "Stosunek"},
    {"RatioLongFormula", " = ''{0}'' 1 / ''{0}'' 2"},
    {"RatioTemplateName", "Szablon stosunku"},
    {"RatioOperand0", "{0} 1"},
    {"RatioOperand1", "{0} 2"},

    {"CrossoverName", "Przej\u015bcie"},
    {"CrossoverDesc", "Zwraca dane z wybranej wielko\u015bci \"{0}\", a\u017c do okre\u015blonego okresu przej\u015bcia, po czym "
                    + "obliczenie zwraca dane z drugiej wybranej wielko\u015bci \"{0}\"."},
    {"CrossoverShortFormula", "\"{0}\" a\u017c do {1} nast\u0119pnie \"{2}\""},
    {"CrossoverLongFormulaName", "Przej\u015bcie"},
    {"CrossoverLongFormula", " = \"{0}\" 1 przed czasem przej\u015bcia i \"{0}\" 2 po czasie przej\u015bcia."},
    {"CrossoverTemplateName", "Szablon przej\u015bcia"},
    {"CrossoverOption", "Czas przej\u015bcia"},
    {"CrossoverOperand0", "Przed czasem przej\u015bcia u\u017cyj"},
    {"CrossoverOperand1", "Po czasie przej\u015bcia u\u017cyj"},
    {"CrossoverAtTime", "Okre\u015blony czas"},
    {"CrossoverAtCurrent", "Obecnie"},
    {"CrossoverAttributeWhen", "Kiedy"},
    {"CrossoverAttributeEquals", "="},

    {"ProportionName", "Udzia\u0142 wielowymiarowy"},
    {"ProportionDesc", "Zwraca stosunek warto\u015bci \"{0}\" do warto\u015bci \"{0}\", do kt\u00f3rej wyst\u0119puje odwo\u0142anie."},
    {"ProportionShortFormula", "\"{0}\" / \"{0}\" dla (\"{1}\" : \"{2}\")"},
    {"ProportionShortFormulaParam2", "Geografia"},
    {"ProportionShortFormulaParam3", "Nowy Jork"},
    {"ProportionLongFormulaName", "Udzia\u0142 wielowymiarowy"},
    {"ProportionLongFormula", " = wybrane \"{0}\" / warto\u015b\u0107 odniesienia"},
    {"ProportionLongFormulaInstr", "Prosz\u0119 wybra\u0107 \"{0}\" i poda\u0107 warto\u015b\u0107 odniesienia dla tego "
                                 + "obliczenia udzia\u0142u wielowymiarowego."},
    {"ProportionTemplateName", "Szablon udzia\u0142u wielowymiarowego"},
    {"ProportionOperand0", "Wybrane \"{0}\""},
    {"ProportionEquationName", "Bie\u017c\u0105ce r\u00f3wnanie udzia\u0142u wielowymiarowego"},
    {"ProportionEquationNoDimNoQDR", " = wybrane \"{0}\" / [ wybrane \"{0}\" ]"},
    {"ProportionEquationNoDimQDR", " = wybrane \"{0}\" / [ wybrane \"{0}\", {1} ]"},
    {"ProportionEquationDimQDR", " = wybrane \"{0}\" / [ {1}, {2} ]"},
    {"ProportionEquationDimNoQDR", " = wybrane \"{0}\" / [ {1} ]"},
    {"ProportionEquationSeparator", ", "},
    {"ProportionEquationMember", "''{0}''"},
    {"ProportionEquationQDRMember", "''{0}'':{1}"},
    {"ProportionDimTableLabel", "Warto\u015b\u0107 odniesienia"},
    {"ProportionDimTableSummary", "Za pomoc\u0105 tej tabeli mo\u017cna zdefiniowa\u0107 warto\u015b\u0107 odniesienia."},
    {"ProportionDimTableNoItems", "Nie s\u0105 dost\u0119pne \u017cadne wymiary."},
    {"ProportionTableIncludeDimensionColumn", "Uwzgl\u0119dnij"},
    {"ProportionTableDimensionColumn", "Wymiar"},
    {"ProportionTableReferenceColumn", "Odwo\u0142anie"},
    {"ProportionTableEditColumn", "Edytuj"},
    {"ProportionTableEditIconDesc", "Edycja odwo\u0142ania do wymiaru"},
    {"ProportionParent", "Nadrz\u0119dny"},
    {"ProportionTotal", "Podsumowanie"},
    {"ProportionNoReference", "<nie okre\u015blono>"},
    {"ProportionNoValidReference", "W warto\u015bci referencyjnej musi wyst\u0119powa\u0107 co najmniej jeden wymiar."},
    {"ProportionEditTitle", "Edycja odwo\u0142ania do \"{0}\""},

    {"ProportionEditDescMeasures", "Okre\u015bla odniesienie do \"{0}\"."},
    {"ProportionEditDesc", "Okre\u015bla odniesienie dla \"{0}\". Odniesienie mo\u017ce by\u0107 do konkretnego elementu "
                         + "lub do elementu maj\u0105cego okre\u015blony zwi\u0105zek z bie\u017c\u0105cym elementem."},

    {"ProportionEditHierarchy", "Hierarchia"},
    {"ProportionEditSpecifyValues", "Zwr\u00f3\u0107 warto\u015bci z"},
    {"ProportionEditSpecifyValuesMember", "Zwr\u00f3\u0107 warto\u015bci z elementu"},
    {"ProportionEditTotal", "Podsumowanie"},
    {"ProportionEditParent", "Nadrz\u0119dny"},
    {"ProportionEditMember", "Element"},
    {"ProportionEditLevel", "Poziom"},

    {"timeCalcPeriods", "Okresy"},
    {"timeCalcPeriodsAgo", "Okresy wstecz"},
    {"timeCalcDaysAgo", "Dni wstecz"},
    {"timeCalcWeeksAgo", "Tygodnie wstecz"},
    {"timeCalcMonthsAgo", "Mies. wstecz"},
    {"timeCalcQuartersAgo", "Kwarta\u0142y wstecz"},
    {"timeCalcYearsAgo", "Lata wstecz"},
    {"timeCalcPeriodsAhead", "Okresy w prz\u00f3d"},
    {"timeCalcDaysAhead", "Dni w prz\u00f3d"},
    {"timeCalcWeeksAhead", "Tygodnie w prz\u00f3d"},
    {"timeCalcMonthsAhead", "Mies. w prz\u00f3d"},
    {"timeCalcQuartersAhead", "Kwarta\u0142y w prz\u00f3d"},
    {"timeCalcYearsAhead", "Lata w prz\u00f3d"},
    {"calcLevelsAhead", "\"{0}\" w prz\u00f3d"},
    {"calcLevelsAgo", "\"{0}\" wstecz"},
    {"TimeLagLeadLevelOption", "Zwr\u00f3\u0107 warto\u015bci z"},

    {"LagName", "Warto\u015b\u0107 okresu uprzedniego"},
    {"LagDesc", "Zwraca warto\u015b\u0107 \"{0}\" z wcze\u015bniejszego okresu."},
    {"LagShortFormula", "\"{0}\" dla ubieg\u0142ego roku"},
    {"LagLongFormulaName", "Warto\u015b\u0107 okresu uprzedniego"},
    {"LagLongFormula", " = Warto\u015b\u0107 okresu uprzedniego( \"{0}\" )"},
    {"LagTemplateName", "Szablon warto\u015bci okresu uprzedniego"},
    {"LagLevelAgo", "\"{0}\" wstecz"},
    {"LagResetTip", "(Resetowanie jest stosowane tylko wtedy, gdy wybrany poziom czasu jest mniejszy ni\u017c rok.)"},

    {"ChangeName", "Zmie\u0144"},
    {"ChangeDesc", "Zwraca r\u00f3\u017cnic\u0119 lub r\u00f3\u017cnic\u0119 procentow\u0105 mi\u0119dzy wielko\u015bci\u0105 \"{0}\" a wielko\u015bci\u0105 \"{0}\" z uprzedniego okresu."},
    {"ChangeShortFirstFormula", "\"{0}\" - \"{0}\" dla poprzedniego okresu"},
    {"ChangeShortSecondFormula", "(\"{0}\" - \"{0}\" dla poprzedniego okresu)/\"{0}\" dla poprzedniego okresu"},
    {"ChangeLongFormulaName", "Zmie\u0144"},
    {"ChangeLongFormula", " = \"{0}\" - \"{0}\" dla poprzedniego okresu"},
    {"ChangePctLongFormulaName", "Zmiana procentowa"},
    {"ChangePctLongFormula", " = (\"{0}\" - \"{0}\" dla poprzedniego okresu)/\"{0}\" dla poprzedniego okresu"},
    {"ChangeTemplateName", "Zmie\u0144 szablon"},
    {"ChangeCalculateOption", "Oblicz"},
    {"PeriodToReset", "Resetuj przy ka\u017cdym"},

    {"PeriodToDateName", "Od pocz\u0105tku okresu"},
    {"PeriodToDateDesc", "Sumuje dane \"{0}\" w okresach czasu, aby utworzy\u0107 skumulowane dane \"{0}\"."},
    {"PeriodToDateShortFormula", "Suma (\"{0}\" od pierwszego okresu do bie\u017c\u0105cego okresu)"},
    {"PeriodToDateLongFormulaName", "Od pocz\u0105tku okresu"},
    {"PeriodToDateLongFormula", " = Suma (\"{0}\" od pierwszego okresu do bie\u017c\u0105cego okresu)"},
    {"PeriodToDateTemplateName", "Szablon \"Od pocz\u0105tku okresu\""},

    {"YearToDateName", "Od pocz\u0105tku roku"},
    {"YearToDateDesc", "Sumuje dane \"{0}\" w okresach czasu, aby utworzy\u0107 skumulowane dane \"{0}\"."},
    {"YearToDateShortFormula", "Suma (\"{0}\" od pierwszego okresu do bie\u017c\u0105cego okresu)"},
    {"YearToDateLongFormulaName", "Od pocz\u0105tku roku"},
    {"YearToDateLongFormula", " = Suma (\"{0}\" od pierwszego okresu do bie\u017c\u0105cego okresu)"},
    {"YearToDateTemplateName", "Szablon \"Od pocz\u0105tku roku\""},

    {"PeriodToGoName", "Do ko\u0144ca okresu"},
    {"PeriodToGoDesc", "Zwraca r\u00f3\u017cnic\u0119 mi\u0119dzy docelow\u0105 warto\u015bci\u0105 \"{0}\" pod koniec okresu, a podstawow\u0105 skumulowan\u0105 warto\u015bci\u0105 \"{0}\" od pocz\u0105tku okresu. R\u00f3\u017cnica ta wyznacza warto\u015b\u0107, kt\u00f3ra musi by\u0107 osi\u0105gni\u0119ta, aby cel zosta\u0142 zrealizowany pod koniec okresu."},
    {"PeriodToGoShortFormula", "\"{0}\" dla podsumowania (kumulacyjnego) \"Koniec roku - Od pocz\u0105tku roku\" dla \"{0}\""},
    {"PeriodToGoLongFormulaName", "Do ko\u0144ca okresu"},
    {"PeriodToGoLongFormula", " = Cel \"{0}\"(Koniec okresu) - Podstawa \"{0}\"(skumulowana warto\u015b\u0107 Od pocz\u0105tku okresu)"},
    {"PeriodToGoTemplateName", "Szablon \"Do ko\u0144ca okresu\""},
    {"PeriodToGoOperand0", "Podstawa {0}"},
    {"PeriodToGoOperand1", "Docelowy {0}"},
    {"PeriodToGoOneOperand", "Podstawa {0} zawiera docelowe warto\u015bci ko\u0144ca okresu"},

    {"MovingName", "Obliczenia ruchome"},
    {"MovingDesc", "Zwraca warto\u015b\u0107 \u015bredni\u0105, minimum, maksimum lub podsumowanie dla wielko\u015bci \"{0}\" w przesuwaj\u0105cych si\u0119 okresach."},
    {"MovingShortFormula", "\u015arednia warto\u015b\u0107 \"{0}\" z trzech ostatnich lat"},
    {"MovingLongFormulaName", "Ruchome"},
    {"MovingLongFormula", " = Warto\u015b\u0107 (\u015brednia, minimalna, maksymalna lub podsumowuj\u0105ca) ruchoma dla \"{0}\" dla podanej liczby okres\u00f3w."},
    {"MovingTemplateName", "Szablon oblicze\u0144 ruchomych"},
    {"MovingOperator", "Ruchome"},
    {"MovingOperatorAvg", "\u015arednia"},
    {"MovingOperatorMin", "Minimum"},
    {"MovingOperatorMax", "Maksimum"},
    {"MovingOperatorTot", "Podsumowanie"},
    {"MovingAverageName", "\u015arednia ruchoma"},
    {"MovingMinimumName", "Minimum ruchome"},
    {"MovingMaximumName", "Maksimum ruchome"},
    {"MovingTotalName", "Podsumowanie ruchome"},
    {"MovingPreviousTimePeriods", "Przez"},

    {"IndexName", "Indeks"},
    {"IndexDesc", "Zwraca stosunek warto\u015bci wielko\u015bci \"{0}\" jako procent warto\u015bci podstawowej dla tej wielko\u015bci \"{0}\"."},
    {"IndexShortFormula", "\"{0}\" / \"{0}\" dla {1}"},
    {"IndexLongFormulaName", "Indeks"},
    {"IndexLongFormula", " = \"{0}\" / Kwalifikowane \"{0}\" w okre\u015blonym czasie"},
    {"IndexTemplateName", "Szablon indeksu"},
    {"IndexQualifyMeasure", "Kwalifikuj {0}"},
    {"IndexQdrChooseValue", "Element"},
    {"IndexQdrDimension", "Wymiar"},
    {"IndexTimeDimension", "Wymiar \"czas\""},
    {"IndexTimeDimMember", "Czas"},

    {"RankName", "Klasyfikacja"},
    {"RankDesc", "Zwraca liczbow\u0105 warto\u015b\u0107 klasyfikacji ka\u017cdego elementu wymiaru na podstawie warto\u015bci podanej wielko\u015bci \"{0}\"."},
    {"RankShortFormula", "Klasyfikacja element\u00f3w wymiaru na podstawie \"{0}\""},
    {"RankLongFormulaName", "Klasyfikacja"},
    {"RankLongFormula", " = Klasyfikacja element\u00f3w wymiaru na podstawie \"{0}\""},
    {"RankTemplateName", "Szablon klasyfikacji"},
    {"RankDimension", "Wymiar"},
    {"RankHierarchy", "Hierarchia"},
    {"RankWithinOption", "Klasyfikacja w obr\u0119bie"},
    {"RankWithinTotal", "Podsumowanie"},
    {"RankWithinParent", "Nadrz\u0119dny"},
    {"RankWithinLevel", "Poziom"},
    {"RankBasedOn", "Na podstawie"},
    {"RankOrder", "Porz\u0105dek"},
    {"RankAscending", "Od najmniejszej do najwi\u0119kszej"},
    {"RankDescending", "Od najwi\u0119kszej do najmniejszej"},

    {"ShareName", "Udzia\u0142"},
    {"ShareDesc", "Zwraca stosunek warto\u015bci \"{0}\" do tej samej warto\u015bci \"{0}\" dla innego elementu wymiaru lub poziomu wymiaru."},
    {"ShareShortFormula", "\"{0}\" / \"{0}\" dla (\"{1}\" : \"{2}\")"},
    {"ShareLongFormulaName", "Udzia\u0142"},
    {"ShareLongFormula", " = \"{0}\" / \"{0}\" dla podanego elementu wymiaru lub poziomu wymiaru."},
    {"ShareTemplateName", "Szablon udzia\u0142u"},
    {"ShareShortFormulaParam2", "Geografia"},
    {"ShareShortFormulaParam3", "Nowy Jork"},

    {"CumulativeTotalName", "Podsumowanie skumulowane"},
    {"CumulativeTotalDesc", "Zwraca skumulowane podsumowanie wielko\u015bci \"{0}\" za okresy w obr\u0119bie ka\u017cdego poziomu."},
    {"CumulativeTotalShortFormula", "Suma \"{0}\" za okresy w obr\u0119bie ka\u017cdego poziomu"},
    {"CumulativeTotalLongFormulaName", "Podsumowanie skumulowane"},
    {"CumulativeTotalLongFormula", " = Suma \"{0}\" za okresy"},
    {"CumulativeTotalTemplateName", "Szablon podsumowania skumulowanego"},
    {"CumulativeTotalSumOption", "Suma"},
    {"CumulativeTotalTotal", "Za wszystkie okresy"},
    {"CumulativeTotalParent", "W okresie nadrz\u0119dnym"},

    {"LeadName", "Warto\u015b\u0107 okresu przysz\u0142ego"},
    {"LeadDesc", "Zwraca warto\u015b\u0107 elementu dla przysz\u0142ego okresu."},
    {"LeadShortFormula", "\"{0}\" dla nast\u0119pnego roku"},
    {"LeadLongFormulaName", "Warto\u015b\u0107 okresu przysz\u0142ego"},
    {"LeadLongFormula", " = Warto\u015b\u0107 okresu przysz\u0142ego( \"{0}\" )"},
    {"LeadTemplateName", "Szablon warto\u015bci okresu przysz\u0142ego"},
    {"LeadLevelAhead", "\"{0}\" w prz\u00f3d"},

    {"LagDifferenceName", "R\u00f3\u017cnica od uprzedniego okresu"},
    {"LagDifferenceDesc", "Zwraca r\u00f3\u017cnic\u0119 lub r\u00f3\u017cnic\u0119 procentow\u0105 mi\u0119dzy bie\u017c\u0105c\u0105 warto\u015bci\u0105 wielko\u015bci \"{0}\" a warto\u015bci\u0105 tej wielko\u015bci \"{0}\" z uprzedniego okresu."},
    {"LagDifferenceShortFirstFormula", "Bie\u017c\u0105ce \"{0}\" - \"{0}\" dla ubieg\u0142ego roku"},
    {"LagDifferenceShortSecondFormula", "(Bie\u017c\u0105ce \"{0}\" - \"{0}\" dla ubieg\u0142ego roku)/ \"{0}\" dla ubieg\u0142ego roku"},
    {"LagDifferenceLongFormulaName", "R\u00f3\u017cnica"},
    {"LagDifferenceLongFormula", " = bie\u017c\u0105ca warto\u015b\u0107 \"{0}\" - uprzednia warto\u015b\u0107 \"{0}\""},
    {"LagDifferencePctLongFormulaName", "R\u00f3\u017cnica procentowa"},
    {"LagDifferencePctLongFormula", " = (bie\u017c\u0105ca warto\u015b\u0107 \"{0}\" - uprzednia warto\u015b\u0107 \"{0}\")/poprzednia warto\u015b\u0107 \"{0}\""},
    {"LagDifferenceTemplateName", "Szablon r\u00f3\u017cnicy od uprzedniego okresu"},
    {"LagDifferenceDifferenceFrom", "R\u00f3\u017cnica od"},
    {"LagDifferenceCalculateOption", "Oblicz"},

    {"CalcNumberFormat0", "999G990"},
    {"CalcNumberFormat1", "(0)"},
    {"CalcNumberFormat2", "999G990D99"},
    {"CalcNumberFormat3", "(0D00)"},
    {"CalcNumberFormat4", "L999G990D99"},
    {"CalcNumberFormat5", "(L999G990D99)"},
    {"CalcNumberFormat6", "0V99%"},
    {"CalcNumberFormat7", "(99V99%)"},

    // Graph
    {"editGraph", "Edytuj wykres"},

    // Graph Type pages
    {"graphTypeTitle", "Typ wykresu"},
    {"graphTypeDescription", "Prosz\u0119 wybra\u0107 typ tworzonego wykresu, po czym nacisn\u0105\u0107 przycisk \"Dalej\". "
                           + "Typ wykresu mo\u017cna rozwin\u0105\u0107, wy\u015bwietlaj\u0105c r\u00f3\u017cne jego odmiany."},
    {"graphTypeHeader", "Typ wykresu"},
    {"SampleHeader", "Przyk\u0142ad"},
    {"DescriptionHeader", "Opis"},
    {"graphTypeRootName", "Typy wykresu"},
    {"graphTypeShortDesc", "Wybieranie typu wykresu"},
    {"graphTypeSelectDesc", "Wybierz"},
    {"graphTypeImageTooltip", "Wykres {0}"},

    // Graph Layout pages
    {"graphLayoutTitle", "Uk\u0142ad wykresu"},
    {"graphLayoutDescription", "Prosz\u0119 okre\u015bli\u0107, gdzie na wykresie maj\u0105 pojawia\u0107 si\u0119 elementy; w tym "
                             + "celu mo\u017cna u\u017cy\u0107 narz\u0119dzia \"Uk\u0142ad\" lub klika\u0107 na strza\u0142kach w przyk\u0142adowym uk\u0142adzie."},
    {"gc_Series", "Serie"},
    {"gc_Groups", "Grupy"},

    // Graph Style pages
    {"graphStyleTitle", "Styl wykresu"},
    {"graphStyleDescription", "Prosz\u0119 wybra\u0107 styl dla wykresu. W ka\u017cdym stylu jest zawarty "
                            + "predefiniowany zestaw schemat\u00f3w kolor\u00f3w oraz atrybut\u00f3w czcionek."},
    {"gc_Style", "Styl"},
    {"gc_3D-effect", "Efekt 3-W"},
    {"gc_Sample", "Przyk\u0142ad"},
    {"gc_SampleGraph", "Przyk\u0142adowy wykres"},
    {"DefaultStyle", "Domy\u015blny"},
    {"CorporateStyle", "Korporacyjny"},
    {"FinanceStyle", "Finansowy"},
    {"PrinterStyle", "Do druku"},
    {"SimpleStyle", "Prosty"},
    {"ProjectionStyle", "Projekcja"},

    {"sampleTitle", "Tytu\u0142 wykresu"},
    {"sampleSubtitle", "Tytu\u0142 (ni\u017cszego poziomu) wykresu"},
    {"sampleFootnote", "Stopka wykresu"},

    {"sampleO1AxisTitle", "Tytu\u0142 osi O1"},
    {"sampleX1AxisTitle", "Tytu\u0142 osi X1"},
    {"sampleY1AxisTitle", "Tytu\u0142 osi Y1"},
    {"sampleY2AxisTitle", "Tytu\u0142 osi Y2"},

    // Graph Option pages
    {"graphOptionTitle", "Opcje wykresu"},
    {"graphOptionDescription", "Mo\u017cna poda\u0107 tekst tytu\u0142u oraz okre\u015bli\u0107 ustawienia innych element\u00f3w wykresu."},
    {"dv_Title", "Tytu\u0142"},
    {"dv_Subtitle", "Tytu\u0142 ni\u017cszego poziomu"},
    {"dv_Footnote", "Stopka"},
    {"XAxisTitle", "Tytu\u0142 osi X"},
    {"Y1AxisTitle", "Tytu\u0142 osi Y1"},
    {"Y2AxisTitle", "Tytu\u0142 osi Y2"},
    {"ShowXAxisTitle", "Poka\u017c tytu\u0142 osi X"},
    {"ShowY1AxisTitle", "Poka\u017c tytu\u0142 osi Y1"},
    {"ShowY2AxisTitle", "Poka\u017c tytu\u0142 osi Y2"},
    {"gc_XAxisTitle", "Tytu\u0142 osi X"},
    {"gc_Y1AxisTitle", "Tytu\u0142 osi Y1"},
    {"gc_Y2AxisTitle", "Tytu\u0142 osi Y2"},
    {"gc_ShowLegend", "Poka\u017c legend\u0119"},
    {"gc_ShowHGridlines", "Poka\u017c poziome linie siatki"},
    {"gc_ShowVGridlines", "Poka\u017c pionowe linie siatki"},
    {"gc_ShowMarker", "Poka\u017c znaczniki danych dla linii"},
    {"gc_ShowDataLabels", "Poka\u017c etykiety danych na {0}"},
    {"bars", "S\u0142upki"},
    {"lines", "Linie"},
    {"areas", "Warstwy"},
    {"pie slices", "Wycinki k\u00f3\u0142"},
    {"ring slices", "Wycinki pier\u015bcieni"},
    {"bubbles", "P\u0119cherzyki"},
    {"points", "Punkty"},
    {"stock markers", "Znaczniki gie\u0142dowe"},
    {"cubes", "Kostki"},
    {"ribbons", "Wst\u0119gi"},
    {"surface", "Powierzchnia"},

    // Size
    {"SizeSectionTitle", "Rozmiar"},
    {"gc_Size", "Rozmiar"},
    {"gc_Width", "Szeroko\u015b\u0107"},
    {"gc_Height", "Wysoko\u015b\u0107"},
    {"gc_VerySmall", "Bardzo ma\u0142e"},
    {"gc_Small", "Ma\u0142e"},
    {"gc_Medium", "\u015arednie"},
    {"gc_Large", "Du\u017ce"},
    {"gc_Custom", "Niestandardowe"},
    {"gc_invalidHeight", "Prosz\u0119 wprowadzi\u0107 liczb\u0119 okre\u015blaj\u0105c\u0105 wysoko\u015b\u0107 grafiki."},
    {"gc_invalidWidth", "Prosz\u0119 wprowadzi\u0107 liczb\u0119 okre\u015blaj\u0105c\u0105 szeroko\u015b\u0107 grafiki."},
    {"gc_widthLinkText", "Szeroko\u015b\u0107"},
    {"gc_heightLinkText", "Wysoko\u015b\u0107"},

    // Series
    {"SeriesSectionTitle", "Serie"},
    {"SeriesSectionSummary", "Ta tabela prezentuje opcje dla serii wy\u015bwietlanych na wykresie."},
    {"gc_Series", "Serie"},
    {"gc_BarColor", "Kolor"},
    {"gc_Line", "Linia"},
    {"gc_MarkerShape", "Znacznik"},
    {"gc_YAxis", "O\u015b Y"},
    {"gc_MarkerType", "Wykres jako"},
    {"gc_AllSeries", "Wszystkie serie"},
    {"gc_Automatic", "Automatycznie"},
    {"gc_None", "Brak"},
    {"gc_ResetColors", "Resetuj kolory"},
    {"resetColorsDesc", "Zresetuj do kolor\u00f3w domy\u015blnych"},
    {"gc_Bar", "S\u0142upek"},
    {"gc_Area", "Warstwa"},
    {"gc_1pixel", "1 piksel"},
    {"gc_2pixel", "2 piksele"},
    {"gc_3pixel", "3 piksele"},
    {"gc_4pixel", "4 piksele"},
    {"gc_5pixel", "5 pikseli"},
    {"gc_6pixel", "6 pikseli"},
    {"gc_Auto", "Automatycznie"},
    {"gc_Y1", "Y1"},
    {"gc_Y2", "Y2"},
    {"gc_None", "Brak"},
    {"gc_Square", "Kwadrat"},
    {"gc_Circle", "Okr\u0105g"},
    {"gc_Diamond", "Romb"},
    {"gc_Plus", "Plus"},
    {"gc_TriangleDown", "Tr\u00f3jk\u0105t w d\u00f3\u0142"},
    {"gc_TriangleUp", "Tr\u00f3jk\u0105t w g\u00f3r\u0119"},

    // Axis
    {"XAxisLabelsSectionTitle", "Etykiety osi X"},
    {"XAxisScaleSectionTitle", "Skala osi X"},
    {"gc_SkipLabels", "Pomi\u0144 (je\u015bli trzeba) etykiety"},
    {"gc_NeverSkipLabels", "Nigdy nie pomijaj etykiet"},

    {"Y1AxisScaleSectionTitle", "Skala osi Y1"},
    {"Y2AxisScaleSectionTitle", "Skala osi Y2"},
    {"gc_Minimum", "Minimum"},
    {"gc_Maximum", "Maksimum"},
    {"gc_Step", "Przyrost"},
    {"gc_SetAutomatically", "Ustaw automatycznie"},
    {"gc_LogScale", "Skala logarytmiczna"},
    {"gc_Base", "Podstawa"},
    {"gc_2", "2"},
    {"gc_NaturalLog", "e"},
    {"gc_10", "10"},
    {"gc_invalidMinimum", "Prosz\u0119 wprowadzi\u0107 liczb\u0119 okre\u015blaj\u0105c\u0105 warto\u015b\u0107 minimaln\u0105."},
    {"gc_invalidMaximum", "Prosz\u0119 wprowadzi\u0107 liczb\u0119 okre\u015blaj\u0105c\u0105 warto\u015b\u0107 maksymaln\u0105."},
    {"gc_invalidIncrement", "Prosz\u0119 wprowadzi\u0107 liczb\u0119 okre\u015blaj\u0105c\u0105 warto\u015b\u0107 przyrostu."},
    {"gc_minimumLinkText", "Minimum"},
    {"gc_maximumLinkText", "Maksimum"},
    {"gc_incrementLinkText", "Przyrost"},

    {"gc_ErrorMessage", "Wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia wykresu. Prosz\u0119 wprowadzi\u0107 poprawne "
                      + "informacje, tak jak to podano obok ka\u017cdego zaznaczonego pola."},

    {"gc_gradient", "Gradient"},

    // Crosstab pages
    {"editCrosstab", "Edytuj macierz"},
    {"crosstabLayoutTitle", "Uk\u0142ad macierzy"},
    {"crosstabLayoutDescription", "Prosz\u0119 okre\u015bli\u0107, gdzie w macierzy maj\u0105 pojawia\u0107 si\u0119 elementy; "
                                + "w tym celu mo\u017cna u\u017cy\u0107 narz\u0119dzia \"Uk\u0142ad\" lub klika\u0107 na strza\u0142kach "
                                + "w przyk\u0142adowym uk\u0142adzie."},
    {"crosstabOptionTitle", "Opcje macierzy"},
    {"crosstabOptionDescription", "Mo\u017cna poda\u0107 tekst tytu\u0142u oraz okre\u015bli\u0107 ustawienia "
                                + "innych element\u00f3w macierzy."},

    // Table pages
    {"tableLayoutTitle", "Uk\u0142ad tabeli"},
    {"tableLayoutDescription", "Prosz\u0119 okre\u015bli\u0107, gdzie w tabeli maj\u0105 pojawia\u0107 si\u0119 elementy; w tym "
                             + "celu mo\u017cna u\u017cy\u0107 narz\u0119dzia \"Uk\u0142ad\" lub klika\u0107 na strza\u0142kach "
                             + "w przyk\u0142adowym uk\u0142adzie."},
    {"tableOptionTitle", "Opcje tabeli"},
    {"tableOptionDescription", "Mo\u017cna poda\u0107 tekst tytu\u0142u oraz okre\u015bli\u0107 ustawienia innych "
                             + "element\u00f3w tabeli."},
    {"GeneralSectionTitle", "Og\u00f3lne"},
    {"gv_numberRowsDisplayed", "Liczba wy\u015bwietlanych wierszy"},
    {"gv_numberColumnsDisplayed", "Liczba wy\u015bwietlanych kolumn"},
    {"gv_ShowRowBanding", "Poka\u017c grupowanie wierszy"},
    {"gv_ShowGridlines", "Poka\u017c linie siatki"},
    {"gv_Totals", "Podsumowania"},
    {"gv_ShowRowTotals", "Poka\u017c podsumowania wierszy"},
    {"gv_ShowColumnTotals", "Poka\u017c podsumowania kolumn"},
    {"gv_invalidRows", "Prosz\u0119 wprowadzi\u0107 dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105 nie wi\u0119ksz\u0105 ni\u017c {0}."},
    {"gv_invalidColumns", "Prosz\u0119 wprowadzi\u0107 dodatni\u0105 liczb\u0119 ca\u0142kowit\u0105 nie wi\u0119ksz\u0105 ni\u017c {0}."},
    {"gv_rowsLinkText", "Liczba wy\u015bwietlanych wierszy"},
    {"gv_columnsLinkText", "Liczba wy\u015bwietlanych kolumn"},

    // Dataview Page
    {"dataviewLayoutTitle", "Uk\u0142ad"},
    {"dataviewLayoutDescription", "Prosz\u0119 okre\u015bli\u0107, gdzie w widoku maj\u0105 pojawia\u0107 si\u0119 elementy; w tym celu "
                                + "mo\u017cna u\u017cy\u0107 narz\u0119dzia \"Uk\u0142ad\" lub klika\u0107 na strza\u0142kach w przyk\u0142adowym uk\u0142adzie."},
    {"TitlesSectionTitle", "Tytu\u0142y"},
    {"gc_Insert", "Wstaw"},
    {"gc_For", "Dla"},
    {"insertDesc", "Wykonaj - wstaw teksty do tytu\u0142\u00f3w"},

    {"ShowTitle", "Poka\u017c tytu\u0142"},
    {"ShowSubtitle", "Poka\u017c tytu\u0142 ni\u017cszego poziomu"},
    {"ShowFootnote", "Poka\u017c stopk\u0119"},
    {"gc_Title", "Tytu\u0142"},
    {"gc_Subtitle", "Tytu\u0142 ni\u017cszego poziomu"},
    {"gc_Footnote", "Stopka"},

    {"numberDialogPageTitle", "Format liczby"},
    {"numberDialogPageStatus", "Prosz\u0119 okre\u015bli\u0107 opcje formatu liczby."},

    // Formatting
    {"fm_crosstabObjectName", "Macierz"},
    {"fm_tableObjectName", "Tabela"},
    {"fm_FormatCellsTitle", "Formatowanie kom\u00f3rek"},
    {"fm_FormatCellsDescription", "Prosz\u0119 okre\u015bli\u0107 opcje czcionki, kraw\u0119dzi i formatu liczby dla "
                                + "wybranych kom\u00f3rek w macierzy."},
    {"fm_TableFormatCellsDescription", "Prosz\u0119 okre\u015bli\u0107 opcje "
                                     + "czcionki, kraw\u0119dzi i formatu liczby dla wybranych kom\u00f3rek w tabeli."},
    {"fm_NoSelectionTitle", "Informacje"},
    {"fm_NoSelectionMessage", "Opcje formatowania s\u0105 stosowane tylko do zaznaczonych kom\u00f3rek macierzy, "
                            + "a nie zaznaczono \u017cadnej kom\u00f3rki."},
    {"fm_NoSelectionDescription", "Prosz\u0119 wybra\u0107 jedn\u0105 "
                                + "lub wi\u0119cej kom\u00f3rek, a nast\u0119pnie okre\u015bli\u0107 opcje formatowania."},

    // Conditional formats
    {"fm_ExceptionFormatsTitle", "Formaty warunkowe: {0}"},
    {"fm_ExceptionFormatsDescription", "W tym miejscu mo\u017cna tworzy\u0107, edytowa\u0107 lub usuwa\u0107 formatowanie "
                                     + "warunkowe danych w tabeli przestawnej. Na wygl\u0105d danych mo\u017ce wp\u0142ywa\u0107 "
                                     + "tak\u017ce formatowanie zastosowane za pomoc\u0105 paska narz\u0119dzi."},
    {"fm_TableConditionalFormatsDescription", "Tworzenie, edytowanie i usuwanie "
                                            + "warunkowych format\u00f3w dla danych w tabeli. Formatowanie, "
                                            + "zastosowane za pomoc\u0105 paska narz\u0119dzi, mo\u017ce r\u00f3wnie\u017c wp\u0142yn\u0105\u0107 "
                                            + "na wygl\u0105d tabeli."},
    {"fm_NewHeaderFormat", "Tworzenie warunkowego formatu nag\u0142\u00f3wka"},
    {"fm_NewDataFormat", "Tworzenie warunkowego formatu kom\u00f3rki"},
    {"fm_NewStoplightFormat", "Tworzenie formatu kodowania kolorami"},
    {"fm_NewHeaderFormatDesc", "Tworzenie formatu nag\u0142\u00f3wka dla kom\u00f3rek nag\u0142\u00f3wkowych"},
    {"fm_NewDataFormatDesc", "Tworzenie warunkowego formatu kom\u00f3rki dla kom\u00f3rek danych"},
    {"fm_NewStoplightFormatDesc", "Tworzenie formatu kodowania kolorami dla kom\u00f3rek danych"},
    {"fm_StoplightFormatsTitle", "Formaty kodowania kolorami"},
    {"fm_StoplightFormatsSummary", "W tej tabeli jest wy\u015bwietlana lista format\u00f3w kodowania kolorami."},
    {"fm_DataFormatsTitle", "Formaty kom\u00f3rek"},
    {"fm_CellFormatsSummary", "W tej tabeli jest wy\u015bwietlana lista format\u00f3w kom\u00f3rek."},
    {"fm_HeaderFormatsTitle", "Formaty nag\u0142\u00f3wka"},
    {"fm_HeaderFormatsSummary", "W tej tabeli jest wy\u015bwietlana lista format\u00f3w nag\u0142\u00f3wk\u00f3w."},
    {"fm_NoStoplightFormat", "Brak format\u00f3w kodowania kolorami"},
    {"fm_NoDataFormat", "Brak format\u00f3w kom\u00f3rek"},
    {"fm_NoHeaderFormat", "Brak format\u00f3w nag\u0142\u00f3wka"},
    {"fm_ManualFormatTip", "Zosta\u0142o zastosowane r\u0119czne formatowanie (za pomoc\u0105 paska narz\u0119dzi), lecz mo\u017ce by\u0107 one niewidoczne, "
                         + "poniewa\u017c na tej li\u015bcie wyst\u0119puj\u0105 formatowanie warunkowe oraz formaty kodowania kolorami."},
    {"fm_Display", "Wy\u015bwietl"},
    {"fm_Format", "Nazwa"},
    {"fm_Attribute", "Atrybuty"},
    {"fm_Warning", "Ostrze\u017cenie"},
    {"fm_DeleteMessage", "Czy na pewno usun\u0105\u0107 {0}?"},
    {"fm_DeleteAllWarning", "Ca\u0142e formatowanie b\u0119dzie usuni\u0119te z macierzy."},
    {"fm_DeleteAllMessage", "Formaty podane za pomoc\u0105 paska narz\u0119dzi oraz warunkowe formaty nie "
                          + "b\u0119d\u0105 ju\u017c stosowane. Czy na pewno wyczy\u015bci\u0107 ca\u0142e formatowanie?"},

    {"clearAllFormatting", "Wyczy\u015b\u0107 ca\u0142e formatowanie"},
    {"clearAllFormatsToolTip", "Wyczy\u015b\u0107 ca\u0142e formatowanie"},

    {"fm_NewHeaderFormatTitle", "Tworzenie warunkowego formatu nag\u0142\u00f3wka"},
    {"fm_NewHeaderFormatDescription", "Tworzenie nowego formatu nag\u0142\u00f3wka przez okre\u015blenie kom\u00f3rek, "
                                    + "kt\u00f3re maj\u0105 by\u0107 formatowane, a nast\u0119pnie wybranie opcji formatowania dla tych kom\u00f3rek."},
    {"fm_EditHeaderFormatTitle", "Edycja formatu nag\u0142\u00f3wka"},
    {"fm_EditHeaderFormatDescription", "Edycja formatu nag\u0142\u00f3wka przez okre\u015blenie, kt\u00f3re kom\u00f3rki "
                                     + "maj\u0105 by\u0107 formatowane, a nast\u0119pnie wybranie dla nich opcji formatowania."},
    {"fm_FormatNameTitle", "Nazwa"},
    {"fm_FormatName", "Nazwa"},
    {"fm_NameMessage", "Prosz\u0119 wprowadzi\u0107 nazw\u0119 formatu."},
    {"fm_NameRequired", "Prosz\u0119 wprowadzi\u0107 nazw\u0119 formatu."},
    {"fm_NameLinkText", "Nazwa formatu"},

    {"fm_NewDataFormatTitle", "Tworzenie warunkowego formatu kom\u00f3rki"},
    {"fm_NewDataFormatDescription", "Prosz\u0119 utworzy\u0107 warunkowy format kom\u00f3rki wybieraj\u0105c kom\u00f3rki "
                                  + "oraz opcje formatowania."},

    {"fm_NewTableDataFormatDescription", "Prosz\u0119 utworzy\u0107 warunkowy format wybieraj\u0105c kolumn\u0119 "
                                       + "oraz opcje formatowania."},

    {"fm_EditDataFormatTitle", "Edycja warunkowego formatu kom\u00f3rki"},
    {"fm_EditDataFormatDescription", "Edycja warunkowego formatu przez okre\u015blenie, kt\u00f3re kom\u00f3rki "
                                   + "maj\u0105 by\u0107 formatowane, a nast\u0119pnie wybranie dla nich opcji formatowania."},

    {"fm_EditTableDataFormatDescription", "Edycja warunkowego formatu przez okre\u015blenie kolumn, "
                                        + "kt\u00f3re maj\u0105 by\u0107 formatowane, oraz opcji formatowania."},

    {"fm_NewStoplightFormatTitle", "Tworzenie formatu kodowania kolorami"},
    {"fm_NewStoplightFormatDescription", "Tworzenie nowego formatu kodowania kolorami przez "
                                       + "okre\u015blenie warto\u015bci progowych oraz podanie, kt\u00f3re kom\u00f3rki maj\u0105 by\u0107 "
                                       + "formatowane w tabeli."},

    {"fm_NewTableStoplightFormatDescription", "Tworzenie nowego formatu kodowania kolorami "
                                            + "przez okre\u015blenie warto\u015bci progowych oraz podanie, kt\u00f3re punkty danych maj\u0105 by\u0107 formatowane."},

    {"fm_EditStoplightFormatTitle", "Edycja formatu kodowania kolorami"},
    {"fm_EditStoplightFormatDescription", "Edycja formatu kodowania kolorami przez podanie warto\u015bci "
                                        + "progowych oraz okre\u015blenie, kt\u00f3re kom\u00f3rki maj\u0105 by\u0107 formatowane w tabeli."},

    {"fm_EditTableStoplightFormatDescription", "Edycja formatu kodowania kolorami przez podanie "
                                             + "warto\u015bci progowych oraz okre\u015blenie, kt\u00f3re punkty danych maj\u0105 by\u0107 formatowane."},

    {"fm_ThresholdsTitle", "Progi"},
    {"fm_ThresholdsDescription", "Prosz\u0119 okre\u015bli\u0107 warto\u015bci progowe wyznaczaj\u0105ce zakresy danych "
                               + "nieakceptowalnych, akceptowalnych i po\u017c\u0105danych."},
    {"fm_ThresholdTip", "Kolory kodowania s\u0105 stosowane we wszystkich formatach kodowania."},
    {"fm_ThresholdsSectionSummary", "Ta tabela umo\u017cliwia okre\u015blenie warto\u015bci progowych dla formatu kodowania kolorami."},
    {"fm_ThresholdItem", "Element"},
    {"fm_ThresholdValue", "Warto\u015b\u0107"},
    {"fm_ThresholdColor", "Kolor"},
    {"fm_WarningValue", "Mi\u0119dzy nieakceptowalnymi a po\u017c\u0105danymi"},
    {"fm_StoplightBetween", "Mi\u0119dzy {0} a {1}"},
    {"fm_InvalidNumber", "Prosz\u0119 wprowadzi\u0107 liczb\u0119. Nie nale\u017cy u\u017cywa\u0107 symboli"},
    {"fm_InvalidDate", "Prosz\u0119 wprowadzi\u0107 dat\u0119 w formacie dd-mon-yyyy (przyk\u0142ad: 15-lut-2003)."},
    {"fm_badThresholdLinkText", "Pr\u00f3g nieakceptowalnych"},
    {"fm_goodThresholdLinkText", "Pr\u00f3g po\u017c\u0105danych"},

    {"fm_Colors", "&Kolory"},
    {"fm_ColorsDesc", "Prosz\u0119 wybra\u0107, aby uzyska\u0107 dost\u0119p do opcji kolor\u00f3w"},

    {"fm_StoplightOptionsTitle", "Opcje kodowania kolorami"},
    {"fm_StoplightOptionsDescription", "Prosz\u0119 wybra\u0107 kolory identyfikuj\u0105ce po\u017c\u0105dane, akceptowalne "
                                     + "i nieakceptowalne dane dla wszystkich format\u00f3w kodowania kolorami oraz wybra\u0107, czy w kom\u00f3rkach "
                                     + "maj\u0105 by\u0107 wy\u015bwietlane warto\u015bci danych."},
    {"fm_Bad", "Nieakceptowalne"},
    {"fm_WarningC", "Akceptowalne"},
    {"fm_Good", "Po\u017c\u0105dane"},
    {"fm_HideData", "Ukryj warto\u015bci danych dla format\u00f3w kodowania kolorami"},

    {"fm_SelectionsTitle", "Selekcje"},
    {"fm_SelectionsDescription", "Prosz\u0119 okre\u015bli\u0107, kt\u00f3re kom\u00f3rki maj\u0105 by\u0107 formatowane, edytuj\u0105c elementy poszczeg\u00f3lnych wymiar\u00f3w."},
    {"fm_SelectionsTip", "Wybranie opcji \"Dowolne\" spowoduje, \u017ce format zostanie zastosowany do wszystkich element\u00f3w powi\u0105zanego wymiaru."},
    {"fm_NoEditSelections", "(Nie mo\u017cna zmieni\u0107 wybor\u00f3w, poniewa\u017c albo s\u0105 zbyt du\u017ce, aby mog\u0142y by\u0107 "
                          + "identyfikowane na podstawie ich element\u00f3w wymiar\u00f3w, albo ju\u017c nie wyst\u0119puj\u0105 w widoku.)"},

    {"fm_ConditionalSelectionsDescription", "Prosz\u0119 okre\u015bli\u0107, kt\u00f3re kom\u00f3rki maj\u0105 by\u0107 formatowane, "
                                          + "ustawiaj\u0105c warunki dla danych, edytuj\u0105c elementy wymiar\u00f3w lub wykonuj\u0105c obie te czynno\u015bci."},
    {"fm_ConditionSummary", "Ta tabela umo\u017cliwia wybranie warunk\u00f3w dotycz\u0105cych danych dla formatu."},
    {"fm_ConditionalSelectionsTip", "Prosz\u0119 sprecyzowa\u0107 wyb\u00f3r, wskazuj\u0105c elementy wymiaru."},
    {"fm_SelectionsSectionSummary", "Ta tabela umo\u017cliwia wybranie element\u00f3w wymiar\u00f3w dla formatu."},

    {"fm_TableSelectionsTitle", "Selekcje"},
    {"fm_TableStoplightSelectionsDescription", "Prosz\u0119 wybra\u0107, na kt\u00f3rych warto\u015bciach format si\u0119 opiera, a tak\u017ce, kt\u00f3re kolumny maj\u0105 by\u0107 formatowane."},
    {"fm_TableConditionalSelectionsDescription", "Prosz\u0119 wybra\u0107 kolumn\u0119 do sformatowania albo warunek punktu danych w celu "
                                               + "zidentyfikowania okre\u015blonych warto\u015bci."},
    {"fm_TableHeaderSelectionsDescription", "Prosz\u0119 wybra\u0107 kolumny, kt\u00f3re maj\u0105 by\u0107 uwzgl\u0119dniane w formacie nag\u0142\u00f3wka."},
    {"fm_SelectColumnsLinkText", "Zastosuj format do"},
    {"fm_SelectColumnsLinkDesc", "Prosz\u0119 okre\u015bli\u0107 niekt\u00f3re kolumny lub wybra\u0107 ca\u0142\u0105 tabel\u0119."},
    {"fm_TableConditionSummary", "Ta tabela umo\u017cliwia okre\u015blenie warunk\u00f3w dotycz\u0105cych danych dla formatu."},
    {"fm_TableSelectionsSummary", "Ta tabela umo\u017cliwia wybranie, kt\u00f3re kolumny maj\u0105 by\u0107 formatowane."},
    {"fm_EntireTable", "Ca\u0142a tabela"},
    {"fm_SelectedColumns", "Wybrane kolumny"},
    {"fm_AllDataPoints", "Wszystkie punkty danych"},
    {"fm_SelectedDataPoints", "Wybrane punkty danych"},

    {"fm_Dimension", "Wymiar"},
    {"fm_Members", "Zastosuj format do element\u00f3w wymiaru"},
    {"fm_EditSelection", "Edytuj"},

    {"fm_ExceptionTitle", "Wyj\u0105tek"},
    {"fm_ExceptionDescription", "Prosz\u0119 okre\u015bli\u0107, kt\u00f3re kom\u00f3rki maj\u0105 by\u0107 formatowane, edytuj\u0105c elementy poszczeg\u00f3lnych wymiar\u00f3w."},

    {"fm_MembersSectionTitle", "Selekcje"},
    {"fm_MembersSectionDescription", "Prosz\u0119 okre\u015bli\u0107 wymiar, a nast\u0119pnie wybra\u0107 elementy dla kom\u00f3rek nag\u0142\u00f3wka."},

    {"fm_AvailableItems", "Dost\u0119pne"},
    {"fm_SelectedItems", "Wybrane"},

    {"fm_SelectMembersLinkText", "Zastosuj format do"},
    {"fm_SelectMembersLinkDesc", "Prosz\u0119 okre\u015bli\u0107 niekt\u00f3re {0} lub wybra\u0107 opcj\u0119 \"Dowolne\"."},
    {"fm_SelectMembersTitle", "Wybierz {0}"},
    {"fm_SelectMembersDescription", "Prosz\u0119 wybra\u0107 elementy, kt\u00f3re maj\u0105 zosta\u0107 uwzgl\u0119dnione w "
                                  + "warunkowym formacie."},
    {"fm_GenericMembers", "Elementy"},
    {"fm_ApplyFormatTo", "Zastosuj format do:"},
    {"fm_AnyMember", "Wszystkie: {0}"},
    {"fm_SelectedMembers", "Dowolne: {0}"},
    {"fm_Measure", "Element"},
    {"fm_Operator", "Operator"},
    {"fm_Value", "Warto\u015b\u0107"},
    {"fm_Any", "Dowolne"},
    {"fm_EqualToAny", "R\u00f3wne dowolnej warto\u015bci"},
    {"fm_Greater Than", "Wi\u0119ksze ni\u017c (>)"},
    {"fm_Less Than", "Mniejsze ni\u017c (<)"},
    {"fm_Greater Than or Equal To", "Wi\u0119ksze ni\u017c lub r\u00f3wne (>=)"},
    {"fm_Less Than or Equal To", "Mniejsze ni\u017c lub r\u00f3wne (<=)"},
    {"fm_Equal To", "R\u00f3wne (=)"},
    {"fm_TableEqualToAny", " "},
    {"fm_ValueLinkText", "Warto\u015b\u0107"},
    {"fm_ValueLinkDesc", "Prosz\u0119 wprowadzi\u0107 warto\u015b\u0107 dla warunku."},

    {"fm_HeaderStyleTitle", "Format"},
    {"fm_HeaderStyleDescription", "Prosz\u0119 wybra\u0107 opcje formatowania, kt\u00f3re maj\u0105 by\u0107 zastosowane "
                                + "do podanych kom\u00f3rek."},
    {"fm_ErrorMessage", "Wyst\u0105pi\u0142 b\u0142\u0105d podczas tworzenia formatu. Prosz\u0119 wprowadzi\u0107 poprawne "
                      + "informacje, tak jak to podano obok ka\u017cdego zaznaczonego pola."},

    {"colorTip", "Prosz\u0119 poda\u0107 dane o kolorze w postaci [#FFFFFF]"},


    {"fm_More", "Wi\u0119cej..."},
    {"fm_ExceptionFormats", "Formaty warunkowe"},
    {"fm_singleBold", " B "},
    {"fm_singleItalic", " I "},
    {"fm_Underline", " &U "},
    {"fm_Bold", "Pogrubienie"},
    {"fm_Italic", "kursywa"},
    {"boldDesc", "Pogrubienie"},
    {"italicDesc", "Kursywa"},
    {"underlineDesc", "Podkre\u015blenie"},
    {"clearStyleDesc", "Wyczy\u015b\u0107 styl czcionki"},

    {"vs_Font", "Czcionka"},
    {"vs_Border", "Kraw\u0119d\u017a"},
    {"vs_Style", "Styl"},
    {"inherit", " "},
    {"vs_FontApply", "Zastosuj"},
    {"vs_FontRemove", "Usu\u0144"},
    {"vs_FontDesc", "Prosz\u0119 poda\u0107 atrybuty czcionki."},
    {"vs_fontTip", "Aby wybra\u0107 kolor, nale\u017cy klikn\u0105\u0107 w palecie lub wpisa\u0107 kod koloru w postaci np. [#FFFFFF]"},

    {"vs_Color", "Czcionka"},
    {"vs_ToolColor", "Czcionka"},
    {"vs_FontLinkText", "Kolor czcionki"},
    {"vs_BackgroundLinkText", "Kolor t\u0142a"},
    {"vs_BackgroundColor", "T\u0142o"},
    {"vs_ToolBackgroundColor", "T\u0142o"},
    {"vs_Bold", "Pogrubienie"},
    {"vs_Italic", "Kursywa"},
    {"vs_Underline", "Podkre\u015blenie"},
    {"vs_None", "Brak"},
    {"vs_none", "brak"},

    {"vs_BorderSectionSummary", "Ta tabela umo\u017cliwia wybranie stylu i koloru kraw\u0119dzi dla kom\u00f3rek macierzy."},
    {"vs_BorderDesc", "Prosz\u0119 poda\u0107 atrybuty kraw\u0119dzi."},
    {"vs_borderTip", "Aby wybra\u0107 kolor, nale\u017cy klikn\u0105\u0107 na ikonie selektora kolor\u00f3w lub wpisa\u0107 kod koloru w postaci np. [#FFFFFF]"},

    {"vs_Width", "Szeroko\u015b\u0107"},
    {"vs_LineColor", "Kolor linii"},
    {"vs_Outline", "Kontur"},
    {"vs_Bottom", "D\u00f3\u0142"},
    {"vs_Top", "G\u00f3ra"},
    {"vs_Left", "Lewe"},
    {"vs_Right", "Prawa"},
    {"NotSpecified", " "},
    {"vs_NoLine", "Brak linii"},
    {"vs_1Solid", "Pojedyncza (1 piksel)"},
    {"vs_2Solid", "Pojedyncza (2 piksele)"},
    {"vs_3Solid", "Pojedyncza (3 piksele)"},
    {"vs_4Solid", "Pojedyncza (4 piksele)"},
    {"vs_Dashed", "Przerywana"},
    {"vs_Dotted", "Kropkowana"},
    {"vs_Double", "Podw\u00f3jna"},

    {"viewFormat", "Poka\u017c format"},
    {"vf_Number", "Liczba"},
    {"vf_99.99", "99.99"},
    {"vf_$99.99", "$99.99"},
    {"vf_99%", "99%"},
    {"vf_Date", "Data"},
    {"vf_NumberDesc", "Prosz\u0119 poda\u0107 format liczby."},
    {"vf_Red", "Czerwone"},
    {"vf_CurrencySymbol", "Symbol waluty"},
    {"vf_Scale", "Skala"},
    {"vf_EditCustomFormat", "Edycja formatu niestandardowego"},

    {"NumberCategories", "Kategorie"},
    {"None", "Brak"},
    {"Default", "Domy\u015blny"},
    {"Number", "Liczba"},
    {"Currency", "Waluta"},
    {"Percent", "Procent"},
    {"Scientific", "Wyk\u0142adniczy"},
    {"Custom", "Niestandardowe"},
    {"Decimal Places:", "Liczba miejsc dziesi\u0119tnych"},
    {"Separator", "U\u017cyj separatora tysi\u0119cy"},
    {"use1", "U\u017cyj"},
    {"use2", "U\u017cyj"},
    {"Negative", "Liczby ujemne"},
    {"NumberNotSpecifiedDesc", "Dla podanych kom\u00f3rek tabeli przestawnej pozostawiaj niezmienione "
                             + "formatowanie liczb."},

    {"NumberNotSpecifiedDesc_noCrosstab", "Pozostawiaj niezmienione formatowanie liczb."},
    {"NumberNoneDescription", "Formatuje liczby na podstawie ustawie\u0144 narodowych."},
    {"DateNotSpecifiedDesc", "Dla podanych kom\u00f3rek tabeli przestawnej pozostawiaj niezmienione "
                           + "formatowanie dat."},
    {"DateNoneDescription", "Formatuje daty na podstawie ustawie\u0144 narodowych."},
    {"Number Nono description", "\"Brak\" formatuje liczby zgodnie z przyj\u0119tymi w systemie ustawieniami "
                              + "narodowymi."},
    {"Number Default description", "\"Domy\u015blne\" formatuje liczby tak, jak zosta\u0142y skonfigurowane przez "
                                + "administratora, u\u017cywaj\u0105c nast\u0119puj\u0105cego formatu:"},
    {"NumberFormatError", "Napis formatu liczby jest niepoprawny. Prosz\u0119 poda\u0107 poprawny format liczby."},
    {"NumberFormatErrorLinkText", "Format liczby"},
    {"Scale", "Skaluj do"},
    {"Quadrillions", "Biliardy"},
    {"Show 'Q' for quadrillions", "Poka\u017c {0} dla biliard\u00f3w"},
    {"Trillions", "Biliony"},
    {"Show 'T' for trillions", "Poka\u017c {0} dla bilion\u00f3w"},
    {"Billions", "Miliardy"},
    {"Show 'B' for billions", "Poka\u017c {0} dla miliard\u00f3w"},
    {"Millions", "Miliony"},
    {"Show 'M' for millions", "Poka\u017c {0} dla milion\u00f3w"},
    {"Thousands", "Tysi\u0105ce"},
    {"Show 'K' for thousands", "Poka\u017c {0} dla tysi\u0119cy"},
    {"Use currency symbol", "U\u017cyj symbolu waluty"},
    {"NumberType", "Typ"},
    {"Delete", "Usu\u0144"},
    {"Edit Type", "Edytuj typ"},
    {"Insert", "Wstaw"},
    {"Add", "Dodaj"},
    {"ns_comma", ", (przecinek)"},
    {".", ". (kropka)"},
    {"$", "$ (znak dolara)"},
    {"0", "0 (uwzgl\u0119dnij zera pocz\u0105tkowe/ko\u0144cowe)"},
    {"9", "9 (pomi\u0144 zera pocz\u0105tkowe/ko\u0144cowe)"},
    {"D", "D (znak separatora dziesi\u0119tnego)"},
    {"S", "S (minus pocz\u0105tkowy)"},
    {"G", "G (separator grupy)"},
    {"C", "C                                        (waluta ISO)"},
    {"L", "L (waluta lokalna)"},
    {"U", "U (waluta dualna)"},
    {"K", "tys."},
    {"M", "mln."},
    {"B", "mld."},
    {"T", "bln."},
    {"Q", "bld."},

    {"vf_DateDesc", "Prosz\u0119 poda\u0107 format daty."},
    {"vf_DateOptions", "Opcje daty"},
    {"vf_TimeOptions", "Opcje czasu"},
    {"vf_DateTimeOptions", "Opcje daty i godziny"},
    {"Categories", "Kategorie"},
    {"Date", "Data"},
    {"Time", "Godzina"},
    {"DateTime", "Data i godzina"},
    {"None Description", "\"Brak\" formatuje daty zgodnie z przyj\u0119tymi w systemie ustawieniami "
                       + "narodowymi."},
    {"Default Description", "\"Domy\u015blne\" formatuje daty tak, jak zosta\u0142y skonfigurowane przez administratora."},
    {"Type", "Typ"},
    {"DateFormatError", "Napis formatu daty jest niepoprawny. Prosz\u0119 wprowadzi\u0107 poprawny format daty."},
    {"DateFormatErrorLinkText", "Format daty"},
    {"DateFormatting", "Formatowanie daty"},
    {"a.d.", "a.d.       wska\u017anik B.C./A.D (przed nasz\u0105 er\u0105/naszej ery)"},
    {"a.m.", "a.m.       wska\u017anik A.M./P.M."},
    {"ad", "ad         wska\u017anik B.C./A.D (przed nasz\u0105 er\u0105/naszej ery)"},
    {"am", "am        wska\u017anik  AM/PM"},
    {"b.c.", "b.c.       wska\u017anik B.C./A.D (przed nasz\u0105 er\u0105/naszej ery)"},
    {"bc", "bc         wska\u017anik B.C./A.D (przed nasz\u0105 er\u0105/naszej ery)"},
    {"cc", "cc         wiek"},
    {"d", "d          dzie\u0144 tygodnia"},
    {"day", "day        nazwa dnia s\u0142ownie"},
    {"dd", "dd         dzie\u0144 miesi\u0105ca"},
    {"ddd", "ddd        dzie\u0144 roku"},
    {"dy", "dy         skr\u00f3cona nazwa dnia tygodnia"},
    {"E", "E          skr\u00f3cona nazwa ery"},
    {"EE", "EE         pe\u0142na nazwa ery"},
    {"FM", "FM         wstrzymanie wype\u0142niania pustych miejsc w litera\u0142ach daty"},
    {"hh", "hh         godzina w formacie 12-godzinnym"},
    {"hh12", "hh12       godzina w formacie 12-godzinnym"},
    {"hh24", "hh24       godzina w formacie 24-godzinnym"},
    {"I", "I          ostatnia cyfra roku ISO"},
    {"iw", "iw         tydzie\u0144 roku(ISO)"},
    {"iy", "iy         ostatnie dwie cyfry roku ISO"},
    {"IYY", "IYY        ostatnie trzy cyfry roku ISO"},
    {"iyyy", "iyyy       rok powi\u0105zany z tygodniem ISO"},
    {"j", "j          dzie\u0144 w kalendarzu julia\u0144skim"},
    {"mi", "mi         minuty"},
    {"mm", "mm         miesi\u0105c dwucyfrowo"},
    {"mon", "mon        skr\u00f3t miesi\u0105ca"},
    {"month", "month      nazwa miesi\u0105ca s\u0142ownie"},
    {"p.m.", "p.m.      wska\u017anik  A.M./P.M."},
    {"pm", "pm        wska\u017anik  AM/PM"},
    {"q", "q          kwarta\u0142"},
    {"RM", "RM         miesi\u0105c liczbami rzymskimi (I-XII)"},
    {"RR", "RR         rok dwucyfrowo"},
    {"RRRR", "RRRR       rok czterocyfrowo"},
    {"scc", "scc        wiek ze znakiem (daty sprzed naszej ery maj\u0105 na pocz\u0105tku -)"},
    {"ss", "ss         sekundy dwucyfrowo"},
    {"sssss", "sssss      liczba sekund po p\u00f3\u0142nocy"},
    {"sy, yyy", "sy,yyy     rok ze znakiem (daty sprzed naszej ery maj\u0105 na pocz\u0105tku -)"},
    {"syear", "syear      rok ze znakiem s\u0142ownie (daty sprzed naszej ery maj\u0105 na pocz\u0105tku -)"},
    {"syYYY", "syYYY      rok ze znakiem (daty sprzed naszej ery maj\u0105 na pocz\u0105tku -)"},
    {"W", "W          tydzie\u0144 miesi\u0105ca"},
    {"WW", "WW         tydzie\u0144 roku"},
    {"Y", "Y          ostatnia cyfra roku"},
    {"Y, YYY", "Y,YYY      rok z przecinkiem"},
    {"YEAR", "YEAR       numer roku s\u0142ownie"},
    {"YY", "YY         dwie ostatnie cyfry roku"},
    {"YYY", "YYY        trzy ostatnie cyfry roku"},
    {"YYYY", "YYYY       rok"},

    // Parameter Operations
    {"pa_instruction1", "Wymienione poni\u017cej parametry maj\u0105 wp\u0142yw na: "},
    {"pa_shared", "Wsp\u00f3\u0142u\u017cytkowane: "},
    {"pa_and", " i "},
    {"pa_instruction2", "Wymienione poni\u017cej parametry maj\u0105 wp\u0142yw na: {0}"},
    {"pa_hint", "(Wskaz\u00f3wka: Aby wybra\u0107 kilka element\u00f3w, prosz\u0119 trzyma\u0107 naci\u015bni\u0119ty klawisz Ctrl)"},
    {"pa_confirm1", "Nie mo\u017cna dokona\u0107 konwersji warto\u015bci. Je\u015bli operacja b\u0119dzie kontynuowana, przekszta\u0142cona warto\u015b\u0107 "
                  + "(lub warto\u015bci) nie b\u0119dzie wy\u015bwietlana. Czy kontynuowa\u0107?"},

    // Progress
    {"pro_processing", "Przetwarzanie: "},
    {"pro_queryExecution", "Wykonanie zapytania"},
    {"pro_estimateText", "\u0141\u0105czny szacowany czas (sekundy) "},
    {"pro_elaspeText", "Up\u0142yn\u0119\u0142o (sekundy) "},

    // List Object
    {"list_dim_noneItem_text", "(Prosz\u0119 wybra\u0107 element wymiaru)"},
    {"list_page_noneItem_text", "(Prosz\u0119 wybra\u0107 stron\u0119)"},
    {"list_object_noneItem_text", "(Prosz\u0119 wybra\u0107 prezentacj\u0119)"},
    {"list_folder_noneItem_text", "(prosz\u0119 wybra\u0107 folder)"},
    {"list_measure_noneItem_text", "(Prosz\u0119 wybra\u0107 miar\u0119)"},
    {"list_savedSelection_noneItem_text", "(Prosz\u0119 wybra\u0107 zapisany wyb\u00f3r)"},

    // Parameter LOV
    {"pa_lo_header_inst", "Ta strona umo\u017cliwia wybranie warto\u015bci parametr\u00f3w"},
    {"pa_lo_search_inst", "Aby znale\u017a\u0107 warto\u015b\u0107, prosz\u0119 wybra\u0107 filtr z rozwijanej listy, "
                        + "a nast\u0119pnie wprowadzi\u0107 odpowiedni wyraz w polu tekstowym, po czym nacisn\u0105\u0107 przycisk \"Wykonaj\". "
                        + "Aby zobaczy\u0107 list\u0119 wszystkich warto\u015bci, prosz\u0119 wyczy\u015bci\u0107 pole wyszukiwania i nacisn\u0105\u0107 przycisk \"Wykonaj\""},
    {"pa_lo_go_Desc", "Wykonaj - znajd\u017a parametry"},
    {"pa_lo_tableDesc", "W tej tabeli jest wy\u015bwietlana lista warto\u015bci parametr\u00f3w, kt\u00f3re spe\u0142niaj\u0105 kryteria wyszukiwania"},
    {"pa_lo_SelectDesc", "Warto\u015bci dla wyboru parametru"},
    {"pa_lo_CancelDesc", "Anuluj wyszukiwanie warto\u015bci parametr\u00f3w"},
    {"pa_lo_Contains", "Zawiera"},
    {"pa_lo_Starts_with", "Zaczyna si\u0119 od"},
    {"pa_lo_ends_with", "Ko\u0144czy si\u0119 na"},
    {"pa_lo_is_exactly", "Jest dok\u0142adnie"},

    // Parameter selection panel
    {"pa_select_para", "Prosz\u0119 wybra\u0107 warto\u015bci nast\u0119puj\u0105cych parametr\u00f3w."},
    {"pa_para", "Parametry"},
    {"pa_requrie_tip", "Wskazuje pole wymagane"},
    {"pa_sel_para", "Wybieranie parametru"},

    {"para_searchBy", "Szukaj wg"},
    {"para_searchIn", "Szukaj w"},
    {"para_searchFor", "Szukaj"},
    {"para_index", "indeks"},
    {"para_value", "warto\u015b\u0107"},
    {"para_case", "Uwzgl\u0119dniaj wielko\u015b\u0107 liter"},

    {"pa_lo_sel_warn", "Ponowny wyb\u00f3r warto\u015bci tych parametr\u00f3w mo\u017ce uniewa\u017cni\u0107 warto\u015bci innych parametr\u00f3w."},

    {"para__pa_values", "Warto\u015bci parametr\u00f3w"},

    // Error messages
    {"19000", "W widoku nie mo\u017cna wykona\u0107 \u017c\u0105danej operacji dzielenia na strony."},
    {"19001", "W widoku nie mo\u017cna  wykona\u0107 \u017c\u0105danej operacji dr\u0105\u017cenia."},
    {"19002", "W widoku nie mo\u017cna zapisa\u0107 Katalogu BI Beans."},
    {"19003", "W widoku nie mo\u017cna  wyeksportowa\u0107 danych; niepoprawne parametry zdarzenia eksportu."},
    {"19004", "W widoku nie mo\u017cna wyeksportowa\u0107 danych."},
    {"19005", "W widoku z siatk\u0105 nie mo\u017cna wype\u0142ni\u0107 strony HTML."},
    {"19006", "Formant dzielenia widoku na strony nie mo\u017ce wype\u0142ni\u0107 strony HTML."},
    {"19007", "W widoku nie mo\u017cna zapisa\u0107 Katalogu BI Beans; kontekst BI mia\u0142 warto\u015b\u0107 Null."},
    {"19008", "W macierzy nie mo\u017cna nawigowa\u0107 po wierszach b\u0105d\u017a kolumnach."},
    {"19009", "W widoku nie mo\u017cna obr\u00f3ci\u0107 warstw."},
    {"19010", "W widoku nie mo\u017cna wyeksportowa\u0107 danych; strumie\u0144 odpowiedzi serwletu by\u0142 Null."},
    {"19011", "Obiektowi Bean prezentacji nie uda\u0142o si\u0119 wczyta\u0107 widoku; kontekst BI (BIContext) mia\u0142 warto\u015b\u0107 Null."},
    {"19012", "Pr\u00f3ba u\u017cycia modu\u0142u PresentationBuilder do edycji tabeli. PresentationBuilder nie obs\u0142uguje tabel."},
    {"19052", "Nie mo\u017cna wype\u0142ni\u0107 obiektu ErrorDialog. Nie ustawiono dla niego wyj\u0105tku."},
    {"19053", "Nie mo\u017cna wype\u0142ni\u0107 \"cienkiego\" obiektu Bean o nazwie ''{0}''. Musi by\u0107 wype\u0142niany w obr\u0119bie formularza."},
    {"19054", "Nie mo\u017cna wype\u0142ni\u0107 obiektu ProgressIndicatorBean. Nie ustawiono dla niego obiektu ThinBean."},
    {"19051", "BIB-19051 Nie mo\u017cna wype\u0142ni\u0107 {1}. Nie ustawiono {0} w {1}."},
    {"19300", "Nie uda\u0142o si\u0119 wybra\u0107 obiektu {0}."},
    {"19301", "Nie uda\u0142o si\u0119 wybra\u0107 \u015bcie\u017cki {0}."},
    {"19302", "Nie uda\u0142o si\u0119 zmieni\u0107 typu obiektu na {0}."},
    {"19303", "Nie uda\u0142o si\u0119 od\u015bwie\u017cy\u0107 zawarto\u015bci folderu."},
    {"19304", "Nie uda\u0142o si\u0119 rozwin\u0105\u0107 folderu {0}."},
    {"19305", "Nie uda\u0142o si\u0119 przeprowadzi\u0107 operacji wyszukiwania."},
    {"19350", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 drzewa Eksploratora."},
    {"19351", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 szczeg\u00f3\u0142\u00f3w Eksploratora."},
    {"19352", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 wyszukiwania przez Eksplorator."},
    {"19400", "Nie uda\u0142o si\u0119 wyszuka\u0107 ulubionych {0}."},
    {"19401", "Nie uda\u0142o si\u0119 zastosowa\u0107 ulubionych {0}."},
    {"19402", "Nie uda\u0142o si\u0119 posortowa\u0107."},
    {"19403", "Nie uda\u0142o si\u0119 wyszuka\u0107 zapisanego wyboru {0}."},
    {"19404", "Nie uda\u0142o si\u0119 zastosowa\u0107 zapisanego wyboru {0}."},
    {"19425", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 narz\u0119dzia Ulubione."},
    {"19426", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 narz\u0119dzia sortowania."},
    {"19427", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 obiektu SavedSelectionTool."},
    {"19428", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107: widok nie by\u0142 widokiem siatki."},
    {"19429", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107: widok nie by\u0142 wykresem."},
    {"19450", "Nie uda\u0142o si\u0119 zainicjalizowa\u0107 obiektu FindMember."},
    {"19451", "Nie uda\u0142o si\u0119 wyszuka\u0107 element\u00f3w wymiaru."},
    {"19452", "Nie uda\u0142o si\u0119 zainicjalizowa\u0107 obiektu PrinterFriendlyView."},
    {"19475", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 znajdowania elementu."},
    {"19476", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 opcji drukowania."},
    {"19477", "Nie uda\u0142o si\u0119 wygenerowa\u0107 wersji do druku."},
    {"19478", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 listy warto\u015bci element\u00f3w stron (PageItemLOV)."},
    {"19250", "Nie uda\u0142o si\u0119 zapisa\u0107 wykresu na dysku."},
    {"19251", "Nie uda\u0142o si\u0119 zapisa\u0107 wykresu w magazynie sesji HTTP."},
    {"19275", "Nie uda\u0142o si\u0119 wype\u0142ni\u0107 narz\u0119dzia obrotu."},

    // State errors
    {"19551", "Nie mo\u017cna ustawi\u0107 tekstu stanu {0}. Problem wyst\u0105pi\u0142 w obr\u0119bie podrz\u0119dnego \"cienkiego\" obiektu Bean o nazwie {1}."},
    {"19552", "Nie mo\u017cna uzyska\u0107 tekstu stanu {0}. Problem wyst\u0105pi\u0142 w obr\u0119bie podrz\u0119dnego \"cienkiego\" obiektu Bean o nazwie {1}."},
    {"19553", "Nie mo\u017cna ustali\u0107 podstawowego stanu {0}. Problem wyst\u0105pi\u0142 w obr\u0119bie podrz\u0119dnego \"cienkiego\" obiektu Bean o nazwie {1}."},
    {"19554", "Nie mo\u017cna ustawi\u0107 tekstu stanu punktu kontrolnego {0}. Problem wyst\u0105pi\u0142 w obr\u0119bie podrz\u0119dnego \"cienkiego\" obiektu Bean o nazwie {1}."},
    {"19555", "Nie mo\u017cna uzyska\u0107 tekstu stanu punktu kontrolnego {0}. Problem wyst\u0105pi\u0142 w obr\u0119bie podrz\u0119dnego \"cienkiego\" obiektu Bean o nazwie {1}."},
    {"19556", "Nie mo\u017cna ustali\u0107 stanu punktu kontrolnego {0}. Problem wyst\u0105pi\u0142 w obr\u0119bie podrz\u0119dnego \"cienkiego\" obiektu Bean o nazwie {1}."},
    {"19557", "Nie mo\u017cna ustali\u0107 stanu {0}, poniewa\u017c przechowywany w Katalogu BI Beans obiekt, do kt\u00f3rego odwo\u0142uje si\u0119 tekst stanu, zosta\u0142 zmodyfikowany."},
    {"19559", "Nie mo\u017cna ustali\u0107 stanu, poniewa\u017c nie mo\u017cna wczyta\u0107 obiektu zapisanego stanu {0} z Katalogu BI Beans."},
    {"19560", "Nie mo\u017cna zarejestrowa\u0107 zale\u017cno\u015bci stanu, poniewa\u017c obiekt \u017ar\u00f3d\u0142owy ma s\u0142abszy schemat obs\u0142ugi stanu ni\u017c obiekt, kt\u00f3rego stan zale\u017cy od obiektu \u017ar\u00f3d\u0142owego."},
    {"19558", "Nie mo\u017cna ustali\u0107 stanu {0}, poniewa\u017c nie mo\u017cna wczyta\u0107 obiektu {1} z Katalogu BI Beans."},

    // Calculation errors
    {"19501", "Nie mo\u017cna zapisa\u0107 obliczenia."},
    {"19502", "Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d."},
    {"19503", "Nie uda\u0142o si\u0119 zaktualizowa\u0107 argumentu miary."},
    {"19504", "Podany argument jest niepoprawny lub go nie znaleziono."},
    {"19505", "Nie mo\u017cna utworzy\u0107 ani edytowa\u0107 obliczenia, poniewa\u017c zapytanie nie zawiera \u017cadnych miar liczbowych. "
            + "Prosz\u0119 zmodyfikowa\u0107 zapytanie, tak aby zawiera\u0142o miary liczbowe."},
    {"19506", "Nie uda\u0142o si\u0119 poprawnie wczyta\u0107 obliczenia o nazwie {0}."},
    {"19507", "Nie uda\u0142o si\u0119 poprawnie wczyta\u0107 obliczenia."},
    {"19508", "Nie uda\u0142o si\u0119 poprawnie wczyta\u0107 obliczenia o identyfikatorze {0}."},
    {"19509", "Podano niepoprawne miary: {0}."},
    {"19510", "Podano niepoprawny element: {0}."},

    // List errors
    {"19580", "BIB-19580 Nie mo\u017cna wype\u0142ni\u0107: {0}. Atrybut \"biList\" nie ustawiony w {0}."},
    {"19581", "BIB-19581 Nie mo\u017cna wype\u0142ni\u0107 znacznika ListItem, poniewa\u017c jest wymagana poprawna warto\u015b\u0107 jednego z nast\u0119puj\u0105cych atrybut\u00f3w: itemId lub itemIndex."},
    {"19582", "BIB-19582 Nie mo\u017cna wype\u0142ni\u0107 znacznika ListCombo, poniewa\u017c atrybut biList nie odwo\u0142uje si\u0119 do poprawnej listy."},
    {"19583", "BIB-19583 Wybrano wi\u0119cej ni\u017c jeden element listy dla listy z jednym wyborem, poniewa\u017c zosta\u0142 u\u017cyty niepoprawny modu\u0142 wype\u0142niania."},
    {"19585", "BIB-19585, Nie mo\u017cna utworzy\u0107: {0}; musi by\u0107 podany jeden z nast\u0119puj\u0105cych atrybut\u00f3w: {1}."},

    // List labels
    {"objectListLabel", "Obiekty"},
    {"folderListLabel", "Foldery"},
    {"selectionListLabel", "Selekcje"},
    {"measureListLabel", "Miary"},
    {"pageListLabel", "Strony"},
    {"actionListLabel", "Dzia\u0142ania"},
    {"LIST_NONE", "Brak"},
    {"LISTNAV_FIRST", "Pierwsze"},
    {"LISTNAV_LAST", "Ostatnie"},
    {"LISTNAV_PREV", "Wstecz"},
    {"LISTNAV_NEXT", "Dalej"},
  };
}
