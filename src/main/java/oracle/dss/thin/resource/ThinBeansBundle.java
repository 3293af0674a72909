/*
 * Supplies the English display text for the thin beans as one static two-column array, where each
 * row pairs a lookup key with its text. getContents hands that array to ListResourceBundle, which
 * answers lookups by key. Message numbers such as "19000" are published as string constants,
 * grouped by number range for each component, and every constant declared here has a matching row
 * in the array. Most other keys appear only as string literals inside the array. Many texts are
 * patterns in java.text.MessageFormat syntax, with {0} and {1} placeholders and doubled
 * apostrophes; the rest are plain labels. A constant and its row are linked only by equal string
 * values, so the two must stay in step.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle puts this text behind the standard ResourceBundle lookup. getBundle
 * with this class's full name finds the class, the first key lookup reads getContents into a
 * key-to-value table, and getString or getObject then answer by key. A key absent from the array
 * makes getString throw MissingResourceException unless a parent bundle holds it. Locale
 * subclasses named with a suffix such as _fr are searched before this class and fall back to it,
 * so a translation must reuse the same keys, numeric ones included, for the fallback to line up.
 */
public class ThinBeansBundle extends ListResourceBundle
{

  /**
   * exception and warning messages for grid view bean
   */
  public static final String EXC_PAGECHANGE_EVENT_FAILED = "19000";
  /**
   * Keys the row "View unable to perform the requested drill operation.", which has no
   * placeholder, so getString output and MessageFormat output with no arguments are the same
   * words. The row for this number uses the constant rather than the literal, so changing the
   * value here moves the row's key with it. A copy of the literal "19001" held anywhere outside
   * this class would then stop matching. The rows for the VIEW_OPTION keys work the other way.
   */
  public static final String EXC_DRILL_EVENT_FAILED = "19001";
  /**
   * Keys a single plain sentence saying the view could not save to the catalog. It carries no
   * reason and no placeholder, so a caller who needs to report why the save failed has to add the
   * cause outside this text. 19007 is the variant that names the missing context as the reason.
   * Both keys are looked up separately, so editing the wording of one leaves the other unchanged.
   */
  public static final String EXC_SAVE_EVENT_FAILED = "19002";
  /**
   * Keys "View unable to export data; invalid parameters in export event." Three texts in this
   * block open with the same clause "View unable to export data". This one and 19010 add a reason
   * after a semicolon, while 19004 stops after the clause. There is no placeholder, so the text
   * does not say which parameter was invalid; a caller that wants that detail has to report it
   * alongside the message.
   */
  public static final String EXC_EXPORT_BUILDPOS_EVENT_FAILED = "19003";
  /**
   * Keys "View unable to export data.", the shortest of the three export texts (19003, 19004,
   * 19010) and the only one with no reason clause. Looked up with getString, it comes back exactly
   * as written, period included. Run through MessageFormat it is also unchanged, because it has no
   * braces and no apostrophes for the formatter to interpret.
   */
  public static final String EXC_EXPORT_EVENT_FAILED = "19004";
  /**
   * Keys "GridView unable to render HTML." In this grid block the rendering failures (19005 and
   * 19006) sit among the event failures. In the explorer, tool and member-browser blocks further
   * down, rendering failures have their own higher sub-range. Any code that sorts these numbers by
   * range therefore cannot assume that rendering messages start at an offset in the 190xx block.
   */
  public static final String EXC_RENDER_GRIDVIEW_FAILED = "19005";
  /**
   * Keys "View's paging control unable to render HTML.", which holds a single apostrophe and no
   * placeholder. getString returns it unchanged. MessageFormat would read the lone apostrophe as
   * the start of quoted text running to the end and drop it, printing "Views paging control unable
   * to render HTML." The texts that are built for the formatter write the apostrophe as ''
   * instead.
   */
  public static final String EXC_RENDER_PAGINGCONTROL_FAILED = "19006";
  /**
   * Keys a sentence saying the view could not save to the catalog because the BIContext was null.
   * It repeats 19002 and adds that cause after a semicolon. Neither text has a placeholder, so the
   * choice between them is made purely by which constant the caller passes. The two rows are
   * independent entries, so editing one wording does not change the other.
   */
  public static final String EXC_SAVE_EVENT_BICONTEXT_NULL = "19007";
  /**
   * Keys "Crosstab unable to navigate rows or columns." It is the only text in the 19000 to 19012
   * range that opens with "Crosstab" instead of "View" or a bean name. The text has no
   * placeholder, so it does not say which direction failed. Separate rows elsewhere in the array,
   * keyed by literals such as "Navigate Up Disabled", cover that per-direction wording.
   */
  public static final String EXC_NAVIGATE_EVENT_FAILED = "19008";
  /**
   * Keys "View unable to rotate layers.", a fixed sentence with no argument. A related row, keyed
   * by the literal "ROTATE_INVALID_LAYER_PARAM" in the crosstab section, reports a bad target
   * layer and a fallback to layer 0. That row has no constant here, so code reaching it must spell
   * the key out exactly, including its case.
   */
  public static final String EXC_ROTATE_EVENT_FAILED = "19009";
  /**
   * Keys "View unable to export data; servlet response stream was null." It is the third export
   * text, alongside 19003 and 19004, and the one whose reason names the response stream. Its
   * number falls after the drill, navigate and rotate messages rather than next to the other
   * export numbers. Code that groups messages therefore has to go by key, not by numeric
   * adjacency.
   */
  public static final String EXC_RESPONSE_STREAM_NULL = "19010";
  /**
   * Keys "Presentation Bean unable to load view; BIContext was null." It reports the same
   * missing-context cause as 19007, but for loading rather than saving. No placeholder is present,
   * so the loaded view's name does not appear in the text. A caller wanting it shown would need a
   * different pattern row with a {0} slot.
   */
  public static final String EXC_BI_CONTEXT_NULL = "19011";
  /**
   * Keys a two-sentence text, separated by two spaces, saying that PresentationBuilder was used to
   * edit a table and does not support tables. It carries the ERR_ prefix, while the rest of the
   * 19000 block uses EXC_; the prefix lives only in the Java name and never reaches the key or the
   * text. This is the highest number in the grid block, and the next block starts at 19051.
   */
  public static final String ERR_TABLE_NOT_SUPPORTED = "19012";

  /**
   * exception and warning messages for thin beans error dialog
   */
  public static final String ERR_THINBEAN_NULL = "19051";
  /**
   * Keys "Unable to render ErrorDialog. Exception is not set on ErrorDialog." In the array the
   * 19051 row comes after the 19054 row, which has no effect because lookup goes by key, not by
   * position. Of 19051 to 19054, only the 19051 text begins with its own "BIB-19051" label, so a
   * caller adding a number prefix for the other three must not add it to 19051 as well.
   */
  public static final String ERR_ERRORDIALOG_EXCEPTION_NULL = "19052";
  /**
   * Keys "Unable to render thin bean named ''{0}''.  The bean must be rendered within a form."
   * Formatted with MessageFormat and {0} = "crosstab1", it gives "Unable to render thin bean named
   * 'crosstab1'.  The bean must be rendered within a form." Read raw through getString, the
   * doubled apostrophes and the literal {0} would show up as written.
   */
  public static final String ERR_PARENT_FORM_NULL = "19053";
  /**
   * Keys "Unable to render ProgressIndicatorBean. ThinBean not set on ProgressIndicatorBean.",
   * with both bean names fixed in the text. 19051 says the same kind of thing in general form,
   * with {0} for the missing item and {1} for the bean. This row needs no arguments and returns
   * the same words whether or not it passes through a formatter.
   */
  public static final String ERR_PROGRESS_NULL = "19054";

  /**
   * exception and warning messages for graph view bean
   */
  public static final String EXC_GRAPH_DISK_SAVE_FAILED = "19250";
  /**
   * Keys "Saving graph in the HTTP session storage failed.", the session counterpart of 19250,
   * whose text says saving the graph on disk failed. Neither has a placeholder, so the message
   * does not carry the graph's name or the storage key. The two numbers are adjacent, while the
   * rendering message in this block sits 25 higher, at 19275.
   */
  public static final String EXC_GRAPH_SESSION_SAVE_FAILED = "19251";
  /**
   * Keys "RotateTool rendering failed." It sits in the graph block's 192xx numbers, at 19275,
   * which is 25 above the save failures. The same offset of 25 separates action failures from
   * rendering failures in the tool block (19400 and 19425) and the member-browser block (19450 and
   * 19475). The explorer uses an offset of 50 instead (19300 and 19350).
   */
  public static final String EXC_RENDER_ROTATE_FAILED = "19275";

  /**
   * explorer messages
   */
  public static final String EXC_SELECT_OBJECT_EVENT_FAILED = "19300";
  /**
   * Keys "Failed to select path {0}." With {0} = "/Sales/Monthly", MessageFormat gives "Failed to
   * select path /Sales/Monthly." The placeholder is not wrapped in '' quotes, unlike the explorer
   * rows such as cannotOpenFormat, so the path appears bare. If the path value itself contains an
   * apostrophe, it is printed as is, because only the pattern, not the arguments, is parsed for
   * quotes.
   */
  public static final String EXC_SELECT_PATH_FAILED = "19301";
  /**
   * Keys "Could not change object type to {0}." With {0} = "Graphs", the output is "Could not
   * change object type to Graphs." The argument is inserted exactly as the caller supplies it. If
   * a Number were passed instead of a string, MessageFormat would apply locale number formatting;
   * for example 1000 would print as 1,000 in English.
   */
  public static final String EXC_FILTER_EVENT_FAILED = "19302";
  /**
   * Keys the plain text "Could not refresh folder contents.", taken as written regardless of the
   * constant's name. The literal-keyed row refreshFailedFormat has similar wording, "Unable to
   * refresh folder contents. {0}", which adds a {0} for a cause. This numeric entry takes no
   * argument, so any cause has to be reported separately.
   */
  public static final String EXC_DELETE_EVENT_FAILED = "19303";
  /**
   * Keys "Could not expand folder {0}." With {0} = "Reports", the output is "Could not expand
   * folder Reports." The folder name is inserted without quotes. Passing null as the argument
   * makes MessageFormat print the word "null" in its place rather than failing.
   */
  public static final String EXC_EXPAND_FOLDER_EVENT_FAILED = "19304";
  /**
   * Keys "Could not perform search.", which has no placeholder. The literal-keyed row
   * searchFailedFormat, "Unable to search. {0}", is the variant with a slot for the underlying
   * cause. The two rows are separate entries, so editing one wording leaves the other unchanged.
   */
  public static final String EXC_SEARCH_EVENT_FAILED = "19305";
  /**
   * Keys "ExplorerTree rendering failed." The explorer block keeps event failures at 19300 to
   * 19305 and rendering failures from 19350 up, an offset of 50. The tool, member-browser and
   * graph blocks use an offset of 25 instead. The rendering texts take no argument, so they name
   * only the component that failed.
   */
  public static final String EXC_RENDER_EXPLORER_TREE_FAILED = "19350";
  /**
   * Keys "ExplorerDetail rendering failed.", the second explorer rendering message after the tree.
   * Like 19350 and 19352, it has no argument and follows the pattern "<component> rendering
   * failed." It returns the same words from getString and from MessageFormat.
   */
  public static final String EXC_RENDER_EXPLORER_DETAIL_FAILED = "19351";
  /**
   * Keys "ExplorerSearch rendering failed.", the last number in the explorer block. The next
   * block, for tools, starts at 19400. Numbers between 19353 and 19399 have neither a constant nor
   * a row here, so looking one of them up in this bundle alone would end in
   * MissingResourceException.
   */
  public static final String EXC_RENDER_EXPLORER_SEARCH_FAILED = "19352";

  /**
   * Tool messages
   */
  public static final String EXC_LOOKUP_FAVORITE_FAILED = "19400";
  /**
   * Keys "Could not apply favorite {0}." It pairs with 19400, "Could not retrieve favorite {0}.",
   * so a caller can tell a failed retrieval from a failed application. With {0} = "Top Products",
   * the output is "Could not apply favorite Top Products." The name is inserted unquoted.
   */
  public static final String EXC_APPLY_FAVORITE_FAILED = "19401";
  /**
   * Keys "Could not sort.", which has no argument. The row sortFailedFormat, "Unable to sort.
   * {0}", is the variant that carries a cause. It sits in the tool block at 19402, between the
   * favorite numbers (19400 and 19401) and the saved-selection numbers (19403 and 19404).
   */
  public static final String EXC_SORT_FAILED = "19402";
  /**
   * Keys "Could not retrieve saved selection {0}." It mirrors 19400 for saved selections. With {0}
   * = "East Region", the output is "Could not retrieve saved selection East Region." Retrieval and
   * application are kept as separate numbers, 19403 and 19404, in the same way as for favorites.
   */
  public static final String EXC_LOOKUP_SAVED_SELECTION_FAILED = "19403";
  /**
   * Keys "Could not apply saved selection {0}.", the last of the tool block's action failures. The
   * rendering failures for the same tools begin 21 numbers later, at 19425. Its single placeholder
   * takes the selection name, and any further arguments passed to MessageFormat are ignored.
   */
  public static final String EXC_APPLY_SAVED_SELECTION_FAILED = "19404";
  /**
   * Keys "FavoriteTool rendering failed." The rendering messages for tools run from 19425 to
   * 19429, which is 25 above the first action number, 19400. The favorite tool has its own
   * rendering number here, while its two action failures are 19400 and 19401.
   */
  public static final String EXC_RENDER_FAVORITE_TOOL_FAILED = "19425";
  /**
   * Keys "SortTool rendering failed.", the rendering counterpart of the 19402 sort failure. No
   * argument is taken, so the text is the same whether it is read raw through getString or
   * formatted with MessageFormat.
   */
  public static final String EXC_RENDER_SORT_TOOL_FAILED = "19426";
  /**
   * Keys "SavedSelectionTool rendering failed.", the rendering counterpart of the saved-selection
   * action failures at 19403 and 19404. It follows the same "<component> rendering failed." form
   * as 19425 and 19426.
   */
  public static final String EXC_RENDER_SAVED_SELECTION_TOOL_FAILED = "19427";
  /**
   * Keys "Failed to render the tool: The view is not a gridView." Unlike 19425 to 19427, this text
   * does not name the tool. It states the cause, a view of the wrong kind, and takes no argument
   * for the tool or the view name.
   */
  public static final String EXC_RENDER_GRIDVIEW_TOOL_FAILED = "19428";
  /**
   * Keys "Failed to render the tool: The view was not a graph." It is the graph counterpart of
   * 19428, with the same structure but written in the past tense ("was") where 19428 says "is".
   * Because each wording is its own row, a translation has to treat the two as separate sentences.
   */
  public static final String EXC_RENDER_GRAPH_TOOL_FAILED = "19429";

  /**
   * Dimension Member Browser messages
   */
  public static final String EXC_INIT_FIND_MEMBER_EVENT_FAILED = "19450";
  /**
   * Keys "Failed to search for dimension members." It follows 19450, the failure to initialize the
   * find-member bean, so the two numbers separate setup from the search itself. Neither takes the
   * search text as an argument.
   */
  public static final String EXC_SEARCH_FIND_MEMBER_EVENT_FAILED = "19451";
  /**
   * Keys "Failed to initialize PrinterFriendlyView bean." The declaration has no spaces around the
   * equals sign, which makes no difference to the compiled value. It is the last action failure in
   * the member-browser block; the block's rendering messages start at 19475.
   */
  public static final String EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED="19452";
  /**
   * Keys "FindMember rendering failed." It is the first rendering number in the member-browser
   * block, 25 above 19450, which follows the same offset as the tool block. It is the rendering
   * counterpart of the find-member initialization and search failures.
   */
  public static final String EXC_RENDER_FIND_MEMBER_FAILED = "19475";
  /**
   * Keys "PrintOptions rendering failed." It takes no arguments and so returns the same text from
   * getString and from MessageFormat. It sits between the find-member and printer-friendly-view
   * rendering numbers.
   */
  public static final String EXC_RENDER_PRINT_OPTIONS_FAILED = "19476";
  /**
   * Keys "PrinterFriendlyView rendering failed.", the rendering counterpart of the 19452
   * initialization failure for the same bean.
   */
  public static final String EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED = "19477";
  /**
   * Keys "PageItemLOV rendering failed.", the highest number in the member-browser block. The
   * calculation block starts at 19501. Numbers in between have no rows here.
   */
  public static final String EXC_RENDER_PAGE_ITEM_LOV_FAILED = "19478";

  /**
   * Create Calculation exception messages
   */
  public static final String EXC_SAVECALC_FAILED      = "19501";
  /**
   * Keys "An unexpected error has occurred.", the one catch-all text in the calculation block. It
   * takes no argument, so it carries no detail of the failure. Every other message in the block
   * names an operand, a measure, a member or a load step.
   */
  public static final String EXC_UNEXPECTED_ERROR     = "19502";
  /**
   * Keys "Could not update measure operand." It is narrower than 19504, which covers any operand
   * that is invalid or missing. Neither takes an argument naming the operand.
   */
  public static final String EXC_BAD_MEASURE_OPERAND  = "19503";
  /**
   * Keys "Specified operand is invalid or could not be found.", which covers both an invalid
   * operand and a missing one in a single sentence. A caller cannot tell the two cases apart from
   * this text alone.
   */
  public static final String EXC_BAD_OPERAND          = "19504";
  /**
   * Keys a text with exactly the same words as the literal-keyed row noMeasuresAvailable. They are
   * separate entries, so a wording change or a translation must be made in both places for the two
   * to stay identical.
   */
  public static final String EXC_NO_MEASURES_AVAILABLE= "19505";
  /**
   * Keys "Could not properly load the calculation with name {0}." With {0} = "Sales Growth", the
   * output is "Could not properly load the calculation with name Sales Growth." Its siblings 19507
   * (no identifier) and 19508 (an ID) let a caller report whichever identifier it has.
   */
  public static final String EXC_LOAD_CALC_NAME       = "19506";
  /**
   * Keys "Could not properly load the calculation.", the load failure for when neither a name nor
   * an ID is at hand. It needs no arguments, and any that are passed are ignored by MessageFormat.
   */
  public static final String EXC_LOAD_CALC            = "19507";
  /**
   * Keys "Could not properly load the calculation with ID {0}." If the ID is passed to
   * MessageFormat as a Number, the locale's grouping applies: 12345 prints as "12,345" in English.
   * Passing the ID as a String keeps it exactly as written.
   */
  public static final String EXC_LOAD_CALC_ID         = "19508";
  /**
   * Keys "Invalid measures specified: {0}." The word measures is plural, but there is only one
   * slot, so a caller with several names has to join them into one argument first. With {0} =
   * "Sales, Cost", the output is "Invalid measures specified: Sales, Cost."
   */
  public static final String EXC_INVALID_MEASURE      = "19509";
  /**
   * Keys "Invalid member specified: {0}.", the singular member counterpart of 19509. With {0} =
   * "Boston", the output is "Invalid member specified: Boston." It is the highest number in the
   * calculation block.
   */
  public static final String EXC_INVALID_MEMBER       = "19510";

  /**
   * ViewState and BIBean exception messages
   */
  public static final String EXC_SETSTATESTRING_FAILED = "19551";
  /**
   * The state string messages 19551 to 19556 all take the same two arguments. {0} is the bean
   * whose state is being set, read or established, and {1} is the name of the child thin bean
   * inside it where the failure happened. Each text writes {0}''s, which MessageFormat prints
   * with one apostrophe.
   */
  public static final String EXC_GETSTATESTRING_FAILED = "19552";
  /**
   * Keys the "establish base state" text. With {0} = "Crosstab1" and {1} = "Toolbar", it formats
   * to "Unable to establish Crosstab1's base state.  The problem occurred within the child thin
   * bean named Toolbar." Only the verb phrase in the first sentence differs from 19551 and 19552.
   */
  public static final String EXC_ESTABLISHBASESTATE_FAILED = "19553";
  /**
   * Keys the "set checkpoint state string" text, the checkpoint counterpart of 19551. Its
   * arguments are filled the same way; for example "Graph2" and "Legend" give "Unable to set
   * Graph2's checkpoint state string." followed by the child bean sentence.
   */
  public static final String EXC_SETCHECKPOINTSTATESTRING_FAILED = "19554";
  /**
   * Keys the "get checkpoint state string" text, the checkpoint counterpart of 19552. It keeps the
   * same two-sentence form, with two spaces before the second sentence, and the child bean's name
   * goes into {1} unquoted.
   */
  public static final String EXC_GETCHECKPOINTSTATESTRING_FAILED = "19555";
  /**
   * Keys the "establish checkpoint state" text, the last of the six messages from 19551 to 19556.
   * Numbers 19557 to 19560 that follow do not take a child bean name, so their arguments differ
   * from this group.
   */
  public static final String EXC_ESTABLISHCHECKPOINTSTATE_FAILED = "19556";
  /**
   * Keys a text with only {0}, saying {0}''s state cannot be established because the stored object
   * that the state string refers to was modified. A caller passing two arguments, as for 19551 to
   * 19556, gets the second one silently ignored by MessageFormat.
   */
  public static final String EXC_SETSTATE_FAILED_TIME = "19557";
  /**
   * Keys "Unable to establish {0}''s state because the object {1} cannot be loaded ...", which has
   * two arguments: the bean and the object that could not be loaded. In the array its row comes
   * after 19559 and 19560, which does not matter for lookup by key.
   */
  public static final String EXC_SETSTATE_FAILED_NOT_FOUND = "19558";
  /**
   * Keys a one-argument text saying state cannot be established because the saved state object {0}
   * could not be loaded. Unlike 19558, it has no possessive bean name, so {0} here is the saved
   * object itself and not the bean.
   */
  public static final String EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND = "19559";
  /**
   * Keys a fixed sentence saying that a state dependency cannot be registered because the source
   * object's state handling scheme is weaker than that of the dependent object. It takes no
   * arguments, and it is the highest number in the state block.
   */
  public static final String EXC_DEPENDENCY_FAILED = "19560";

  /**
   * ListCombo error messages
   */
  public static final String OBJECT_LIST_LABEL = "objectListLabel";
  /**
   * A word key, not a number, mapped to the label "Folders". It and the other label constants down
   * to ACTION_LIST_LABEL appear as keys in the "List titles" rows near the end of the array. The
   * rows use the constants, so changing this value moves the row's key with it.
   */
  public static final String FOLDER_LIST_LABEL = "folderListLabel";
  /**
   * Maps the key "selectionListLabel" to the label "Selections". The key differs only in case from
   * neither of the literal keys "savedSelections" or "selected", so there is no collision with
   * them.
   */
  public static final String SELECTION_LIST_LABEL = "selectionListLabel";
  /**
   * Maps the key "measureListLabel" to "Measures". The literal key
   * "CalcDefaultDimensionPluralLabel" elsewhere also holds "Measures", but the two are separate
   * rows, so changing one label does not change the other.
   */
  public static final String MEASURE_LIST_LABEL = "measureListLabel";
  /**
   * Maps the key "pageListLabel" to "Pages". This text differs from the "(Select a page)" text on
   * the row list_page_noneItem_text, which has its own literal key.
   */
  public static final String PAGE_LIST_LABEL = "pageListLabel";
  /**
   * Maps the key "actionListLabel" to "Actions", the last of the six list-label rows. Keys are
   * case-sensitive, so "actionListLabel" does not clash with the literal keys "action" or
   * "Action".
   */
  public static final String ACTION_LIST_LABEL = "actionListLabel";
  /**
   * Keys "BIB-19580 Unable to render {0}.  \"biList\" attribute not set on {0}." The placeholder
   * appears twice, so one argument fills both slots: {0} = "ListCombo" gives "BIB-19580 Unable to
   * render ListCombo.  "biList" attribute not set on ListCombo." The \" escapes are Java string
   * syntax and print as plain double quotes.
   */
  public static final String ERR_BILIST_NULL = "19580";
  /**
   * Keys a fixed text, starting with its own "BIB-19581" label, saying that a ListItem tag needs a
   * valid value in itemId or itemIndex. It has no placeholder, so both attribute names are fixed
   * in the wording.
   */
  public static final String ERR_BILISTITEM_NULL = "19581";
  /**
   * Keys a fixed text, labelled "BIB-19582", saying the ListCombo tag cannot render because biList
   * does not refer to a valid list. It differs from 19580, where the attribute is missing
   * altogether.
   */
  public static final String ERR_LIST_COMBO_FAILED = "19582";
  /**
   * Keys a fixed text, labelled "BIB-19583", about several items being selected in a
   * single-selection list because of the renderer in use. It takes no argument, so the list itself
   * is not named.
   */
  public static final String ERR_LIST_SELECTION_MODEL = "19583";
  /**
   * Keys "BIB-19585, Unable to create {0}, one of the following attributes must be specified:
   * {1}." A comma follows the number here, where the other labelled texts use a space. With {0} =
   * "ListItem" and {1} = "itemId, itemIndex", the whole list goes into the single {1} slot. 19584
   * has no constant and no row.
   */
  public static final String ERR_REQ_ATTR_MISSING = "19585";
  
  /**
   * The key is the same string as the constant's name and maps to "None". This is separate from
   * the literal keys "none" and "None", which also hold "None"; each key has its own row.
   */
  public static final String LIST_NONE = "LIST_NONE";
  /**
   * The constant name ends in _BUTTON but its value, and so the row key, is "LISTNAV_FIRST", which
   * maps to "First". A lookup by the constant's name as a string, "LISTNAV_FIRST_BUTTON", would
   * find no row.
   */
  public static final String LISTNAV_FIRST_BUTTON = "LISTNAV_FIRST";
  /**
   * Maps the key "LISTNAV_NEXT" to "Next". In the array the navigation rows run First, Last,
   * Previous, Next; the order here differs, which does not matter because lookups go by key.
   */
  public static final String LISTNAV_NEXT_BUTTON = "LISTNAV_NEXT";
  /**
   * Maps the key "LISTNAV_PREV" to "Previous". The literal key "previousDisabled" also holds
   * "Previous", but it is a separate row.
   */
  public static final String LISTNAV_PREV_BUTTON = "LISTNAV_PREV";
  /**
   * Maps the key "LISTNAV_LAST" to "Last", the last of the four navigation keys. Like the others,
   * its row uses the constant, so the key and the row change together.
   */
  public static final String LISTNAV_LAST_BUTTON = "LISTNAV_LAST";
  
  // Keys used by ViewSaveTag/ViewTag when parameterized.

  public static final String VIEW_OPTION_SAVE_IN = "VIEW_OPTION_SAVE_IN";
  /**
   * Maps to "Folder" through a row that writes the literal "VIEW_OPTION_FOLDER" instead of this
   * constant. The link holds only while both strings are equal, so changing this value would leave
   * the constant pointing at no row. The case-sensitive keys "folder" and "Folder" are separate
   * rows, even though they share the same text.
   */
  public static final String VIEW_OPTION_FOLDER = "VIEW_OPTION_FOLDER";
  /**
   * The constant name has _FOLDER_DESC, but the value is "VIEW_OPTION_FOLDERDESC", with no
   * underscore before DESC, which is exactly the literal key of the "Select Folder" row. Using the
   * name-shaped string "VIEW_OPTION_FOLDER_DESC" as a key would find nothing.
   */
  public static final String VIEW_OPTION_FOLDER_DESC = "VIEW_OPTION_FOLDERDESC";
  /**
   * Maps, through a row keyed by the same literal, to "Please enter a Name". The general row
   * enterName holds "Enter a name.", which differs in wording, capital letter and final period.
   * The two are not interchangeable if identical output matters.
   */
  public static final String ERR_VIEWOPTION_NULL_STRING = "ERR_VIEWOPTION_NULL_STRING";
  /**
   * Maps to "The name is invalid", with no final period. The literal-keyed row invalidName holds
   * the same sentence with a period. The row for this key repeats the literal, so the constant's
   * value and that row must stay equal.
   */
  public static final String ERR_VIEWOPTION_INVALIDNAME = "ERR_VIEWOPTION_INVALIDNAME";
  /**
   * Maps to "The location does not exist. Please enter or select a valid location." The row
   * locationDoesNotExist says nearly the same thing without "Please". It is the last of the
   * VIEW_OPTION keys and, like the others, is matched to its row by an equal literal rather than
   * by reference.
   */
  public static final String ERR_VIEWOPTION_FOLDER_NOTEXIST = "ERR_VIEWOPTION_FOLDER_NOTEXIST";

  /**
   * resources for wizards.
   */
  static final Object [][] resources =
  {
    // for common
    // go
    {"go",              "Go"},
    {"goWithAccessKey", "G&o"},
    //cancel
    {"cancelDesc",      "Cancel"},
    //apply
    {"applyDesc",      "Apply"},
    // {0} semantic description, {1} access key
    {"accessFormat",    "{0}: Access key = {1}"},
    // change page
    {"pageDesc",       "Go change page"},
    // begin search
    {"searchDesc",     "Go initiate search"},
    // change filter type.
    {"filterTypeDesc", "Go change displayed object type"},
    // change view type.
    {"viewTypeDesc",   "Go change view type"},
    // rotate.
    {"rotateDesc",     "Go change layout"},
    // move, swap
    {"layoutMeasureDesc", "Go change measure layout"},
    // apply favorite.
    {"favoriteDesc", "Go apply favorite"},
    // apply saved selection.
    {"savedSelectionDesc", "Go apply saved selection"},
    // apply sort.
    {"sortDesc", "Go apply sort"},
    // find members
    {"findMemberSearchDesc", "Go find members"},
    // cancel
    {"findMemberCancelDesc", "Cancel finding members"},
    // select member.
    {"findMemberSelectDesc", "Select member"},
    // select folder
    {"selectFolderDesc", "Select folder"},
    // format option.
    {"formatOptionDesc",          "Format calculation"},
    // apply format.
    {"formatDesc",          "Go apply format"},
    // change graph type.
    {"graphTypeDesc",          "Go change graph type"},
    // change graph size.
    {"graphSizeDesc",          "Go change graph size"},
    {"graphSizeDesc",          "Go change graph size"},

    // for wizard
    // page instruction.
    // built as wizard page title + ": " + page title.
    { "wizardPageTitle", "{0}: {1}" },

    //Finish
    {"finishWizard",      "F&inish"},
    // cancel wizard.
    {"cancelWizardDesc",      "Cancel"},
    // finish wizard.
    {"finishWizardDesc",      "Finish"},

    //fake page for testing
    {"FakeLOVPageTitle", "LOVContainer - LOV not set." },
    {"FakeLOVPageStatus", "This dialog displays an LOV (List of Values)." },

    //for explorer
    {"view", "View"},
    {"rootName", "BI Beans Catalog"},
    {"allTypes", "All Objects"},
    {"typeFolder", "Folders Only"},
    {"typeCrosstab", "Crosstabs"},
    {"typeTable", "Tables"},
    {"typeGraph", "Graphs"},
    {"typeCalculation", "Calculations"},
    {"typeSelection", "Selections"},
    {"typeShortcut", "Shortcut"},
    {"typeWorkbook", "Workbooks"},
    {"typeWorksheet", "Worksheets"},
    {"typeQuery", "Queries"},
    {"typeMIME", "MIMEs"},
    {"typeConnection", "Connections"},
    {"typeDataCache", "DataCaches"},
    {"typeDataviewCache", "DataviewCaches"},
    {"typeDimension", "Dimensions"},
    {"typeMeasure", "Measures"},

    {"thinYes", "&Yes"},
    {"thinYesDesc", "Yes"},
    {"thinNo", "&No"},
    {"thinNoDesc", "No"},
    {"thinApply", "A&pply"},
    {"thinApplyDesc", "Apply"},
    {"thinCancel", "Cance&l"},
    {"thinCancelDesc", "Cancel"},
    {"thinOK", "OK"},
    {"thinOKDesc", "OK"},
    {"thinContinue", "&Continue"},
    {"thinContinueDesc", "Continue"},
    {"thinBack", "Bac&k"},
    {"thinBackDesc", "Back"},
    {"thinFinish", "F&inish"},
    {"thinFinishDesc", "Finish"},
    {"thinError", "Error"},
    {"thinWarning", "Warning"},
    {"thinInformation", "Information"},
    {"thinConfirmation", "Confirmation"},
    {"clickOnFolder", "Click on folder to view contents."},
    {"chooseFolder", "Choose folder to save your view in."},

    { "name", "Name" },
    { "type", "Type" },
    { "modified", "Modified" },
    { "modifiedBy", "Modified By" },
    { "description", "Description" },
    { "noItems", "No items found." },
    { "selectionPrompt", "Select Object and ..." },
    { "open", "Open" },
    { "delete", "Delete" },
    { "copy", "Copy" },
    { "createShortcut", "Create Shortcut" },
    { "properties", "Properties" },
    { "propertiesTitle", "{0}: ''{1}'' Properties" },
    { "propertiesCreateFolderInstr", "Specify a name, details, and privileges for your new folder, then click Apply." },
    { "propertiesInstr", "Specify or update properties for ''{0}'', then click Apply." },
    // for table summary
    { "expDetailTableDesc", "This table displays the contents of the current folder" },
    { "objectExists", "An object with this name already exists. Please choose a different name."},
    // for selecting save in folder
    {"saveFolderTitle", "Select Folder"  },
    {"saveFolderTitleWithProcess", "{0}: Select Folder"  },
    { "saveFolderInstr", "Open the folder that you want to save ''{0}'' to, then click Apply." },

    // for move/copy format title and instr
    { "moveTitleFormat", "Move {0}: ''{1}''" },
    { "copyTitleFormat", "Copy {0}: ''{1}''" },
    { "moveInstrFormat", "Open the folder that you want to move ''{0}'' to, then click Apply." },
    { "copyInstrFormat", "Open the folder that you want to copy ''{0}'' to, then click Apply." },

    // for default names when choosing Copy or Shortcut.
    { "copyOf", "Copy of {0}" },
    { "copy2Of", "Copy ({0}) of {1}" },
    { "shortcutTo", "Shortcut to {0}" },
    { "shortcut2To", "Shortcut ({0}) to {1}" },

    { "createFolder", "Create Folder" },
    { "createPres", "Create Presentation" },
    { "newFolder", "Create Folder" },

    // folder title names for various actions.
    // for moving from ''root'' to child
    { "folderTitleCopyFormat", "Copy to ''{0}''" },
    // for moving from child to root
    { "folderTitleCopyRootFormat", "Copy to {0}" },
    // for moving from ''root'' to child
    { "folderTitleMoveFormat", "Move to ''{0}''" },
    // for moving from child to root
    { "folderTitleMoveRootFormat", "Move to {0}" },
    // for move/copy
    { "folderTitle", "''{0}''" },
    { "folderTitleRoot", "{0}" },

    //for exceptions in explorer
    // simple exception messages.
    { "moveFailedSimpleFormat", "Unable to move ''{0}''. {1}"},
    { "copyFailedSimpleFormat", "Unable to copy ''{0}''. {1}"},
    { "deleteFailedSimpleFormat", "Unable to delete ''{0}''. {1}"},
    { "refreshFailedFormat", "Unable to refresh folder contents. {0}"},
    { "createFolderFailedFormat", "Unable to create folder in ''{0}''. {1}"},
    { "cannotOpenFormat", "Unable to open ''{0}''. {1}"},
    { "propertiesFailedFormat", "Unable to display ''{0}'' properties. {1}"},
    { "searchFailedFormat", "Unable to search. {0}"},
    { "sortFailedFormat", "Unable to sort. {0}"},
    { "createShortcutFailedFormat", "Unable to create shortcut of ''{0}''. {1}"},

    // error exception messages.
    { "deleteFailedFormat", "Could not delete ''{0}''. {1}"},
    { "moveFailedFormat", "Could not move ''{0}'' to folder ''{1}''. {2}"},
    { "moveFailedFormatRoot", "Could not move ''{0}'' to folder {1}. {2}"},
    { "copyFailedFormat", "Could not copy ''{0}'' to folder ''{1}''. {2}"},
    { "copyFailedFormatRoot", "Could not copy ''{0}'' to folder {1}. {2}"},

    { "confirmDeleteInstr", "Are you sure that you want to delete ''{0}''?"},
    { "confirmFolderDeleteInstr", "Are you sure that you want to delete folder ''{0}'' and all of its contents?"},
    { "confirmDelete", "Confirm Object Delete" },
    { "confirmFolderDelete", "Confirm Folder Delete" },
    { "confirmOverwriteFormat", "''{0}'' already exists.  Do you want to replace it? "},
    { "confirmFolderOverwriteFormat", "''{0}'' already exists.  Replacing the folder will delete the folder and all of its contents. Do you want to replace it? "},
    { "overwriteFolderWithObjectIllegal", "A folder with the same name already exists. Cannot overwrite a folder with an object."},
    { "overwriteObjectWithFolderIllegal", "An object with the same name already exists. Cannot overwrite an object with a folder."},

    {"fakeExplorerDialogPageStatus", "ExplorerDialog instruction text goes here."},
    {"fakeExplorerDialogPageTitle", "ExplorerDialog title goes here."},
    {"fakeExplorerDialogContent", "ExplorerDialog content goes here."},

    // tool tips for explorer
    // the format to {0}: event name
    {"explorerOpenShortDesc", "Open {0} : ''{1}''"},
    {"explorerLocationShortDesc", "Open folder : ''{0}''"},
    {"explorerEventColumnShortDesc", "{0} : ''{1}''"},
    {"explorerDisabledEventColumnShortDesc", "{0} disabled : ''{1}''"},
    {"explorerDeleteColumnShortDesc", "Delete ''{0}''"},
    {"explorerDisabledDeleteColumnShortDesc", "Delete ''{0}'' disabled due to insuffient privileges"},
    {"explorerCopyColumnShortDesc", "Copy ''{0}''"},
    {"explorerDisabledCopyColumnShortDesc", "Copy ''{0}'' disabled due to insuffient privileges"},
    {"explorerMoveColumnShortDesc", "Move ''{0}''"},
    {"explorerDisabledMoveColumnShortDesc", "Move ''{0}'' disabled due to insuffient privileges"},
    {"explorerCreateShortcutColumnShortDesc", "Create shortcut ''{0}''"},
    {"explorerDisabledCreateShortcutColumnShortDesc", "Create shortcut ''{0}'' disabled due to insuffient privileges"},
    {"explorerPropertiesColumnShortDesc", "Properties of ''{0}''"},
    {"explorerDisabledPropertiesColumnShortDesc", "Properties of ''{0}'' disabled due to insuffient privileges"},

    // for properties dialog box.
    { "privileges", "Privileges"},
    { "showPrivileges", "Show Privileges"},
    { "hidePrivileges", "Hide Privileges"},
    { "usersRoles", "Users/Roles"},
    { "privilegesTable", "This table displays the current object's Users/Roles and their associated privileges."},
    { "user", "User"},
    { "users", "Users"},
    { "role", "Role"},
    { "roles", "Roles"},
    { "display", "Display"},
    { "removeEntry", "Remove entry"},
    { "list", "List"},
    { "read", "Read"},
    { "addFolder", "Add Folder"},
    { "write", "Write"},
    { "fullControl", "Full Control"},
    { "updateSubfolderPrivileges", "Update privileges on subfolders"},
    { "updateChildObjectPrivileges", "Update privileges on child objects"},
    { "addUsersRoles", "Add Users/Roles"},
    { "addUsersRolesTitle", "Add Users/Roles to {0}: ''{1}''"},
    { "addUsersRolesRootTitle", "Add Users/Roles to Folder"},
    { "addUsers", "Users"},
    { "addRoles", "Roles"},
    { "addUsersRolesIntro", "Select the type of privilege to grant, select the users/roles that you want to add, then press Apply."},
    { "addUsersIntro", "Select the users that you want to add by moving them from the Available list to the Selected list.  Users with existing privileges do not appear in the Available list."},
    { "addRolesIntro", "Select the roles that you want to add by moving them from the Available list to the Selected list.  Roles with existing privileges do not appear in the Available list."},
    { "availableUsers", "Available Users"},
    { "selectedUsers", "Selected Users"},
    { "availableRoles", "Available Roles"},
    { "selectedRoles", "Selected Roles"},
    { "privilege", "Privileges"},
    { "usersRolesPrivilege", "Privilege"},
    { "usersRolesPrivilegeIntro", "Select the privilege to grant.  Higher level privileges always include lower level privileges.  For example, ''write'' privilege always has ''add folder'', ''read'', and ''list'' privileges."},
    // for search page
    {"searchResults", "Search Results"},
    {"search", "Search"},
    {"searchBy", "Search By"},

    { "resultFormat", "Results: {0} Containing ''{1}''"},
    { "resultFormat1", "Search Results: ''{0}''"},
    { "location", "Location"},
    { "keywords", "Keywords"},
    { "createdBy", "Created By"},
    { "creationDate", "Creation Date"},
    { "shortcutTargetType", "Shortcut Target Type"},
    { "shortcutTarget", "Shortcut Target"},
    { "shortcutTargetNull", "< Does not exist >"},
    // for table summary
    { "expSearchTableDesc", "This table displays the list of items that satisfy the search criteria"},

    // for SaveAs page
    {"saveAs", "Save As"},
    {"saveAsTooltip", "Save As: {0}"},
    { "saveAsIntro", "Specify a name, description, keywords, and location for the {0}."},
    { "save", "&Save" },
    { "saveDesc", "Save" },
    { "saveIn", "Save in" },
    { "folder", "Folder" },
    { "favoriteShortcut", "Add shortcut to favorites" },
    { "savedSelectionShortcut", "Add shortcut to saved selections" },
    { "requiredField", "Indicates required field."},
    { "enterName", "Enter a name." },
    { "renameFailedAlreadyExists", "Cannot rename {0}: An object with the name that you specified already exists. Specify a different name." },
    { "createFolderFailedAlreadyExists", "Cannot create {0}: A folder or object with the name that you specified already exists. Specify a different name." },
    { "invalidName", "The name is invalid." },
    { "invalidLocation", "The location is invalid." },
    { "nameIllegal", "A name cannot contain the following illegal characters (/, \\, *, ?, :, \", <, >, |)." },
    { "locationIllegal", "A location cannot contain the following illegal characters (\\, *, ?, :, \", <, >, |)." },
    { "locationDoesNotExist", "The location does not exist. Enter or select a valid location." },
    { "cannotOverrideName", "An object with the name that you specified already exists and cannot be overwritten.  Specify a different name." },
    { "cannotOverrideOlapName", "An OLAP read-only object with name {0} already exists and cannot be overwritten.  Specify a different name." },
    { "circularReference", "Cannot save the calculation with name {0}, because this name is currently used in the calculation itself." },
    { "noMeasuresAvailable", "Cannot create or edit the calculation, because the query contains no numeric measures. Modify the query to contain numeric measures." },
    {"ErrorDialog", "Error Dialog"},

    { "errorTitleText", "An application error has occurred"},
    { "exceptionChain", "Exception chain"},
    {"stackTrace", "Stack trace"},
    {"ErrorDialogPreview", "The exception chain will be displayed in this section."},
    {"rootDisplayName", "BI Beans Catalog"},

    {"folderInfo", "Click the folder that you want to save the view in"},
    {"confirmation",     "Confirmation"},
    {"saveConfirmFormat", "Are you sure that you want to save the changes that you have made to ''{0}''? "},
    {"saveOverwriteFormat", "''{0}'' already exists.  Do you want to replace it? "},
    {":",":"},
    {"null", "<null>"},
    {"PageItems", "Page Items"},
    {"InvalidPageItemsSelected", "Selected combination of page items does not exist.  Displaying closest combination."},

    // For LayoutBean

    { "InvalidMove", "Illegal move operation. Due to datasource restrictions, the requested operation was prevented." },
    { "InvalidSwap", "Illegal swap operation. Due to datasource restrictions, the requested operation was prevented." },

    {"tools",          "Tools"},
    {"none",          "None"},
    {"hideTools",          "Hide Tools"},
    {"showTools",          "Show Tools"},
    {"viewType",          "View"},
    {"viewTypeAdvanced","More..."},

    // For ViewTool
    {"crosstab",          "Crosstab"},
    {"table",          "Table"},
    {"graph",          "Graph"},
    {"graphTypeDesc",          "Graph Type"},
    {"graphSubtypeDesc",          "Graph Subtype"},

    // For RotateTool
    {"rotate", "Layout"},
    {"rotateAdvanced","More..."},
    // For LayoutTool Measures
    {"move",          "Move"},
    {"swap",          "Swap"},

    // For LayoutTool nodes
    {"layoutActionDesc", "Move"},
    {"layoutSourceDesc", "Source"},
    {"layoutTargetDesc", "Target"},
    // For graph tool
    { "graphTool",          "Graph"},
    {"graphToolAdvanced","More..."},
    {"graphToolType","Type"},

    // formatting
    {"format", "Format"},
    {"Number (99)", "99"},
    {"Currency ($99.99)", "$99.99"},
    {"Percent (99%)", "99%"},
    {"ColorPicker", "Color Picker"},
    {"ApplyFontColor", "Go - Apply Font Color"},
    {"ApplyBackgroundColor", "Go - Apply Background Color"},
    {"fm_NoColorSelected", "No Color Selected"},
    {"NewConditionalFormat", "Create Conditional Format"},
    {"stoplight", "Stoplight"},
    {"fm_stoplightTips", "Acceptable range falls between unacceptable and desirable values."},
    {"fm_stoplightChoice", "Format"},
    {"fm_SelectedCells", "Selected Cells"},
    {"fm_EntireCrosstab", "All Data Cells"},
    {"fm_separator", "-----------------------"},
    {"fm_SelectedColumns", "Selected Data Points"},
    {"fm_EntireTable", "All Data Points"},
    {"fm_BadThreshold", "Unacceptable"},
    {"fm_WarningThreshold", "Acceptable"},
    {"fm_GoodThreshold", "Desirable"},
    {"fm_BadDesc", "Unacceptable - Red"},
    {"fm_WarningDesc", "Acceptable - Yellow"},
    {"fm_GoodDesc", "Desirable - Green"},

    // For editsummarypage
    {"Page 2", "Page 2" },
    {"Page 3", "Page 3" },
    {"Page 4", "Page 4" },

    // For PersentationEditor
    {"Folder", "Folder"},
    {"Presentation", "Presentation"},
    {"Crosstab_Title", "Name"},
    {"Graph_Title", "Name and Graph Type"},
    {"Crosstab_Description", "Specify a name for the new crosstab"},
    {"Graph_Description", "Specify a name for the new graph, and select a graph type"},
    {"QueryCustomizerContext Error", "No QueryCustomizerContext can be created!"},
    {"DataviewCustomizerContext Error", "No DataviewPageContext can be created!"},
    {"UnSupport Type Error", "Unsupported Dataview type.  PresentationBuilder only supports ThinGraph and ThinCrosstab"},
    {"DefaultPresentationBuilderTitle", "Edit: {0}"},
    {"DefaultPresentationBuilderNullTitle", "Edit Presentation"},

    // For PersentationBuilder's Name Tmplate Page
    {"VIEW_OPTION_FOLDER", "Folder"},
    {"VIEW_OPTION_FOLDERDESC", "Select Folder"},
    {"VIEW_OPTION_SAVE_IN", "Save in"},
    {"ERR_VIEWOPTION_NULL_STRING", "Please enter a Name"},
    {"ERR_VIEWOPTION_INVALIDNAME", "The name is invalid"},
    {"ERR_VIEWOPTION_FOLDER_NOTEXIST", "The location does not exist. Please enter or select a valid location."},

    // Move Dimensiom Text - these produce the text in the hidden dimensions area of the crosstab
    { "r_above", "Above {0}" },
    { "r_below", "Below {0}" },
    { "r_right", "Right of {0}" },
    { "r_left", "Left of {0}" },
    { "r_with", "With {0}" },
    { "r_above_d", "Above {0} ({1},...)" },
    { "r_below_d", "Below {0} ({1},...)" },
    { "r_right_d", "Right of {0} ({1},...)" },
    { "r_left_d", "Left of {0} ({1},...)" },
    { "r_with_d", "With {0} ({1},...)" },
    { "r_dim", "{0}" },
    { "r_dim_d", "{0} ({1},...)" },

    { "colEdge", "Columns" },
    { "rowEdge", "Rows" },
    { "pageEdge", "Page Items" },
    { "hiddenEdge", "Hidden" },
    { "seriesEdge", "Series" },
    { "groupsEdge", "Groups" },

    { "with_colEdge", "With Columns"},
    { "to_colEdge", "To Columns"},
    { "with_rowEdge", "With Rows"},
    { "to_rowEdge", "To Rows"},
    { "with_pageEdge", "With Page Items"},
    { "to_pageEdge", "To Page Items"},
    { "with_hiddenEdge", "With Hidden"},
    { "to_hiddenEdge", "To Hidden"},
    { "with_seriesEdge", "With Series"},
    { "to_seriesEdge", "To Series"},
    { "with_groupsEdge", "With Groups"},
    { "to_groupsEdge", "To Groups"},

    { "gc_showPageItems","Show Page Items"},
    { "ct_showPageItems","Show Page Items"},

    {"toolLayout", "{MOVE}{PRODUCT}{TO ROWS}"},

    // These are the tool-tip descriptions of the graph subtypes for the Graph Type tool in the GUI

    { "TIP_AREA_VERT_ABS",  "Each area is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_AREA_VERT_ABS_SPLIT2Y",  "Each area is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_AREA_VERT_PERCENT",  "Each area is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_AREA_VERT_STACK",  "Each area is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_AREA_VERT_STACK_SPLIT2Y",  "Each area is a series. A group is a set of vertically aligned points, one for each series." },

    { "TIP_BAR_VERT_CLUST",  "Bars of the same color form a series. A cluster of bars, one of each color, forms a group." },
    { "TIP_BAR_VERT_CLUST2Y",  "Bars of the same color form a series. A cluster of bars, one of each color, forms a group." },
    { "TIP_BAR_VERT_CLUST_SPLIT2Y",  "Bars of the same color form a series. A cluster of bars, one of each color, forms a group." },
    { "TIP_BAR_VERT_PERCENT",  "Bars of the same color form a series. A stack of bars, one of each color, forms a group." },
    { "TIP_BAR_VERT_STACK",  "Bars of the same color form a series. A stack of bars, one of each color, forms a group." },
    { "TIP_BAR_VERT_STACK2Y",  "Bars of the same color form a series. A stack of bars, one of each color, forms a group." },
    { "TIP_BAR_VERT_STACK_SPLIT2Y",  "Bars of the same color form a series. A stack of bars, one of each color, forms a group." },

    { "TIP_LINE_VERT_ABS",  "Each line is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_LINE_VERT_ABS_2Y",  "Each line is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_LINE_VERT_ABS_SPLIT2Y",  "Each line is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_LINE_VERT_PERCENT",  "Each line is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_LINE_VERT_STACK",  "Each line is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_LINE_VERT_STACK_2Y",  "Each line is a series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_LINE_VERT_STACK_SPLIT2Y",  "Each line is a series. A group is a set of vertically aligned points, one for each series." },

    { "TIP_AREA_HORIZ_ABS",  "Each area is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_AREA_HORIZ_ABS_SPLIT2Y",  "Each area is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_AREA_HORIZ_PERCENT",  "Each area is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_AREA_HORIZ_STACK",  "Each area is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_AREA_HORIZ_STACK_SPLIT2Y",  "Each area is a series. A group is a set of horizontally aligned points, one for each series." },

    { "TIP_BAR_HORIZ_CLUST",  "Bars of the same color form a series. A cluster of bars, one of each color, forms a group." },
    { "TIP_BAR_HORIZ_CLUST_2Y",  "Bars of the same color form a series. A cluster of bars, one of each color, forms a group." },
    { "TIP_BAR_HORIZ_CLUST_SPLIT2Y",  "Bars of the same color form a series. A cluster of bars, one of each color, forms a group." },
    { "TIP_BAR_HORIZ_PERCENT",  "Bars of the same color form a series. A stack of bars, one of each color, forms a group." },
    { "TIP_BAR_HORIZ_STACK",  "Bars of the same color form a series. A stack of bars, one of each color, forms a group." },
    { "TIP_BAR_HORIZ_STACK_2Y",  "Bars of the same color form a series. A stack of bars, one of each color, forms a group." },
    { "TIP_BAR_HORIZ_STACK_SPLIT2Y",  "Bars of the same color form a series. A stack of bars, one of each color, forms a group." },

    { "TIP_LINE_HORIZ_ABS",  "Each line is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_LINE_HORIZ_ABS_2Y",  "Each line is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_LINE_HORIZ_ABS_SPLIT2Y",  "Each line is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_LINE_HORIZ_PERCENT",  "Each line is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_LINE_HORIZ_STACK",  "Each line is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_LINE_HORIZ_STACK_2Y",  "Each line is a series. A group is a set of horizontally aligned points, one for each series." },
    { "TIP_LINE_HORIZ_STACK_SPLIT2Y",  "Each line is a series. A group is a set of horizontally aligned points, one for each series." },

    { "TIP_PIE", "Each slice is a series. The pie is one group." },
    { "TIP_PIE_MULTI", "Slices of the same color form a series. Each pie is a group." },
    { "TIP_PIE_BAR", "Each slice is a series, and the stack of bars shows detail for one series. Each bar in the stack is a group. " },
    { "TIP_RING", "Each slice is a series. The ring is one group." },
    { "TIP_RING_MULTI",  "Slices of the same color form a series. Each ring is a group." },
    { "TIP_RING_BAR", "Each slice is a series, and the stack of bars shows detail for one series. Each bar in the stack is a group." },
    { "TIP_POLAR", "Points of the same color form a series." },
    { "TIP_RADAR_LINE",  "Each line is a series. A group is a set of points aligned on a radius, one for each series." },
    { "TIP_SCATTER", "Points of the same color form a series." },
    { "TIP_SCATTER_2Y", "Points of the same color form a series. " },
    { "TIP_BUBBLE", "Bubbles of the same color form a series. " },
    { "TIP_BUBBLE_2Y", "Bubbles of the same color form a series. " },
    { "TIP_STOCK_HILO_CLOSE", "Stocks belong in series. Time belongs in groups. Specify measures for high, low, and closing values." },
    { "TIP_STOCK_HILO_CLOSE_VOLUME", "Stocks belong in series. Time belongs in groups. Specify measures for high, low, and closing values and trading volume." },
    { "TIP_STOCK_OPEN_HILO_CLOSE", "Stocks belong in series. Time belongs in groups. Specify measures for opening, high, low, and closing values." },
    { "TIP_STOCK_OPEN_HILO_CLOSE_VOLUME", "Stocks belong in series. Time belongs in groups. Specify measures for opening, high, low, and closing values and trading volume." },
    { "TIP_STOCK_VOLUME", "Stocks belong in series. Time belongs in groups. Specify measures for opening, high, low, and closing values and trading volume." },
    { "TIP_STOCK_CANDLE",  "Stocks belong in series. Time belongs in groups. Specify measures for high and low values." },
    { "TIP_STOCK_CANDLE_VOLUME", "Stocks belong in series. Time belongs in groups. Specify measures for high and low values and trading volume." },
    { "TIP_STOCK_OHLC_CANDLE", "Stocks belong in series. Time belongs in groups. Specify measures for opening, high, low, and closing values." },
    { "TIP_STOCK_OHLC_CANDLE_VOLUME", "Stocks belong in series. Time belongs in groups. Specify measures for opening, high, low, and closing values and trading volume." },

    { "TIP_THREED_BAR", "Bars of the same color form a series. A row of bars, one of each color, forms a group." },
    { "TIP_THREED_CUBE", "Cubes of the same color form a series. A row of cubes, one of each color, forms a group." },
    { "TIP_THREED_AREA_SERIES", "Each area forms a series. Aligned values of each color form a group." },
    { "TIP_THREED_RIBBON_SERIES", "Each ribbon forms a series. Aligned values of each color form a group." },
    { "TIP_THREED_SURFACE", "Values aligned with labels along the left edge form series. Values aligned with labels along the right edge form groups." },

    { "TIP_COMBO",  "Areas, lines, or bars of the same color form series. A group is a set of vertically aligned points, one for each series." },
    { "TIP_PARETO", "All bars form one series. Each bar is in a different group." },

    // These are the rotate dimension strings used in the layout tool on the handles

    { "r_angle", "Angle" },
    { "r_distance", "Distance" },
    { "r_xaxis", "X-Axis" },
    { "r_yaxis", "Y-Axis" },
    { "r_size", "Size" },
    { "r_labels", "Labels" },

    { "r_open", "Open" },
    { "r_close", "Close" },
    { "r_high", "High" },
    { "r_low", "Low" },
    { "r_volume", "Volume" },

    // These are used by the Sort Tool in the GUI

    { "sortOrder",          "Sort {REGION} Based on {PROFIT} For {2001} Order {ASCENDING}"},
    { "sortOrderNoQDR",     "Sort {REGION} Based on {PROFIT} Order {ASCENDING}"},
    { "sort",               "Sort"},
    { "sortAdvanced",       "More..."},
    { "order",              "Order"},
    { "sampleDim",          "Dimension1"},
    { "sortDimension",      "Sort Dimension"},
    { "sortType",           "Sort Type"},
    { "sortQualifier",      "Sort Qualifier"},
    { "sortDirection",      "Sort Direction"},
    { "dateTime",           "Date/Time"},
    { "hierarchy",          "Hierarchy"},
    { "ascending",          "Ascending"},
    { "descending",         "Descending"},
    { "AtoZ",               "A to Z"},
    { "ZtoA",               "Z to A"},
    { "timeAsc",         "Earliest to Latest"},
    { "timeDesc",        "Latest to Earliest"},

    // These are used by the Favorites Tool in the GUI

    { "favorites",                  "Favorites"},
    { "favoritesDimension",         "Dimension"},
    { "favoritesFavorite",          "Favorite"},
    { "favoritesAdvanced",          "More..."},
    { "favoritesAction",            "Action"},
    { "favoritesSelect",            "Replace with"},
    { "favoritesAdd",               "Add"},
    { "favoritesKeep",              "Keep"},
    { "favoritesRemove",            "Remove"},
    { "favoritesHierarchyInvalid",  "Cannot add, keep, or remove favorites with a hierarchy that is different than the current selection's hierarchy."},
    { "noFavorites",                "No Favorites for {0}"},

    // These are used by the Saved Selections Tool in the GUI

    { "savedSelections",                "Saved Selections"},
    { "savedSelectionsDimension",       "Dimension"},
    { "savedSelectionsSavedSelection",  "Saved Selection"},
    { "savedSelectionsAdvanced",        "More..."},
    { "savedSelectionsAction",          "Action"},
    { "savedSelectionsSelect",          "Replace with"},
    { "savedSelectionsAdd",             "Add"},
    { "savedSelectionsKeep",            "Keep"},
    { "savedSelectionsRemove",          "Remove"},
    { "savedSelectionsHierarchyInvalid","Cannot add, keep, or remove saved selections with a hierarchy that is different than the current selection's hierarchy."},
    { "noSavedSelections",              "No Saved Selections for {0}"},

    // These are used in the paging control.
    { "export",           "Export"},
    { "exportOptions",    "Export Options"},
    { "exportIntro",          "Select options below and click Apply to export."},
    { "optionsPageItems",    "Page Items"},

    { "exportGeneral",                  "General"},
    { "exportGeneralDesc",              "Specify how to export the data."},
    { "exportFileFormat",               "File Format"},
    { "excelHTMLFormat",                "Microsoft Excel HTML (*.htm)"},
    { "tabFormat",                      "Tabbed Text (*.txt)"},
    { "csvFormat",                      "Comma Separated Values (*.csv)"},
    { "exportSheets",                   "Sheets"},
    { "multiSheet",                     "Separate sheet for each combination"},
    { "singleSheet",                    "Single sheet with all combinations"},
    { "exportRowBanding",               "Export row banding"},
    { "exportPageItemsDesc31",      "Select combinations of page items to export for {0}."},
    { "printPageItemsDesc31",       "Select combinations of page items to print for {0}."},
    { "prtExp_currentPage31",       "Current selections for page items."},
    { "prtExp_selectedPages31",     "Specified combinations of page items."},
    { "exportPageItemsDesc",      "Select combinations of page items to include in the export."},
    { "printPageItemsDesc",       "Select combinations of page items to print."},
    { "prtExp_currentPage",       "Current selections for {0}"},
    { "prtExp_selectedPages",     "All combinations of selected members for {0}"},
    { "prtExp_allPages31",          "All {0} combinations of page items."},
    { "prtExp_allPages",          "All {0} combinations of {1}"},
    { "comma",              ", "},
    { "and",                " and "},

    // These are used in the paging control
    { "print",            "Print"},
    { "printOptions",    "Print Options"},
    { "printIntro",      "Select options on this page and click Apply to display a printable version of this view. Use the browser print function to print the page."},

    { "printPaper",                   "Paper"},
    { "orientationTip",               "These settings will be used to format the printable page. For best results, ensure that they match your printer settings."},
    { "paperSize",                    "Paper Size"},
    { "paperSize0",                   "Letter ({0}mm x {1}mm)"},
    { "paperSize1",                   "Legal ({0}mm x {1}mm)"},
    { "paperSize2",                   "A4 ({0}mm x {1}mm)"},
    { "orientation",                  "Orientation"},
    { "portrait",                     "Portrait"},
    { "landscape",                    "Landscape"},

    { "printGeneral",                    "General"},
    { "rows",                           "Number of rows per page"},
    { "columns",                           "Number of columns per page"},


    // These are used by the crosstab & table classes
    { "ROTATE_INVALID_LAYER_PARAM",     "The Rotate operation received an illegal target layer parameter.  Defaulting to layer 0" },
    { "TITLE_TEXT_NULL",                "Failed to set title text. The title text cannot be null." },
    { "noData",                   "No data available" },
    { "DEFAULT_CROSSTAB_SUMMARY_FORMAT", "Crosstab with {0} on the column edge and {1} on the row edge" },
    { "DEFAULT_TABLE_SUMMARY_FORMAT", "Table with the following columns : {0}" },
    { "noDataOnEdge",         "no data" },

    // These to do the drilling

    { "DrillToDetail",        "Drill to detail"},
    { "DrillExpand",          "Drill Expand"},
    { "DrillCollapse",        "Drill Collapse"},

    // These are for the drill up/down dialog box

    { "DrillOptionsTitle",      "Drill"},
    { "DrillOptionsIntro",      "Specify a drill type and location, and select Apply"},

    { "DrillOptionsFrom",       "From"},
    { "DrillOptionsTo",         "To"},

    { "DrillOptionsType",       "Type"},
    { "DrillOptionsHierarchy",  "Hierarchy"},
    { "DrillOptionsLocation",   "Location"},

    { "DrillOptionsToLink",       "Drill to Link"},
    { "DrillOptionsToRelated",       "Related Item"},
    { "DrillOptionsToHierarchy",       "Up/Down"},
    { "AllHierarchies",                "All Hierarchies"},

    { "DrillItemCollapse",          "Collapse"},

    { "DrillToRelated",          "Drill to Related"},
    { "DrillToLink",          "Drill to Link"},

    { "Up",                     "Up"},
    { "Down",                     "Down"},
    { "Right",                     "Right"},
    { "Left",                     "Left"},

    { "Navigate Up",         "Navigate Up"},
    { "Navigate Up Disabled","Navigate Up Disabled"},
    { "Navigate Down",         "Navigate Down"},
    { "Navigate Down Disabled","Navigate Down Disabled"},
    { "Navigate Right",         "Navigate Right"},
    { "Navigate Right Disabled","Navigate Right Disabled"},
    { "Navigate Left",         "Navigate Left"},
    { "Navigate Left Disabled","Navigate Left Disabled"},

    { "ColumnNavOptions",   "Column Navigation Options"},
    { "RowNavOptions",   "Row Navigation Options"},

    { "NAVBAR_ROWCOL_STATUS_FORMAT",   "Rows {0}-{1} of {2}, Columns {3}-{4} of {5}"},
    { "NAVBAR_ROW_STATUS_FORMAT",   "Rows {0}-{1} of {2}"},
    { "NAVBAR_COL_STATUS_FORMAT",   "Columns {0}-{1} of {2}"},
    { "NAVBAR_ROWCOL_INCFETCH_STATUS_FORMAT",   "Rows {0}-{1}, Columns {2}-{3}"},
    { "NAVBAR_ROWCOL_INCFETCHROWS_STATUS_FORMAT",   "Rows {0}-{1}, Columns {2}-{3} of {4}"},
    { "NAVBAR_ROWCOL_INCFETCHCOLS_STATUS_FORMAT",   "Rows {0}-{1} of {2}, Columns {3}-{4}"},
    { "NAVBAR_ROW_INCFETCH_STATUS_FORMAT",   "Rows {0}-{1}"},
    { "NAVBAR_COL_INCFETCH_STATUS_FORMAT",   "Columns {0}-{1}"},
    { "NAVBAR_ROWS_FORMAT",   "{0} Rows"},
    { "NAVBAR_1ROW", "1 Row"},
    { "NAVBAR_COLUMNS_FORMAT",   "{0} Columns"},
    { "NAVBAR_1COL",   "1 Column"},
    { "NAVBAR_LEVEL_LAST",   "{0} is the last {1}"},
    { "NAVBAR_LEVEL_FIRST",   "{0} is the first {1}"},
    { "NAVBAR_LEVEL_LAST_GENERIC",   "The last {0} has been displayed"},
    { "NAVBAR_LEVEL_FIRST_GENERIC",   "The first {0} has been displayed"},
    { "NAVBAR_ROW_FIRST",   "The first row is displayed"},
    { "NAVBAR_ROW_LAST",   "The last row is displayed"},
    { "NAVBAR_COLUMN_FIRST",   "The first column is displayed"},
    { "NAVBAR_COLUMN_LAST",   "The last column is displayed"},
    { "NAVBAR_LEVEL_ONLY",   "{0} is the only {1}"},

    /** These are used in the query builder wizard page tags **/
    { "more",                   "More..."},
    // "--------------------" for qualified data reference string
    { "separator",              "--------------------"},

    // These are used with the FindMember button on the find member dialog
    { "findMemberTitle",              "Search and Select List of Values"},
    { "select",         "Sele&ct"},
    { "cancel",         "Cance&l"},
    { "member",         "Member"},
    { "findFormat",                      "Search and Select: {0}"},
    { "findIntroText", "To find your item, enter a word in the text field, then click the \"Go\" button. To see a list of all items, clear the search box and click the \"Go\" button."},
    { "results",                      "Results"},
    // for table summary
    { "findMemberTableDesc", "This table displays a list of the dimension members that satisfy your search criteria"},

    { "queryBuilder",                "Query Builder"},
    { "editQuery",                   "Edit Query"},
    { "finish",         "Finish"},
    { "qbCancel",         "Cancel"},
    { "qbOK",         "OK"},

    // These are used in the wizard
    {"selectItems"      , "Start With"},
    {"root"             , "Root"},
    {"selectItemsDescription"      , "Select the items that you want to start with by moving them from the Available Items list to the Selected Items list. You can refine these selections later."},
    {"available" , "Available" },
    {"selected" , "Selected" },
    {"availableItems" , "Available Items" },
    {"selectedItems" , "Selected Items" },
    {"add"              , "Add" },
    {"addAll"           , "Add All" },
    {"remove"           , "Remove" },
    {"removeAll"        , "Remove All" },
    {"noItemsAvailable" , "No items found." },
    {"noItemsSelected"  , "No items selected. Check items from the Available Items list and add them to the Selected Items list to include them in the query." },
    {"item"             , "Item" },

    {"find"             , "Find" },
    {"showSelectItemsSearch"  , "Show Search"  },
    {"hideSelectItemsSearch"  , "Hide Search"  },
    {"searchFull"        , "Search entire dimension" },
    {"searchFocused"     , "Search items in focus"  },
    {"searchDimension"   , "Search Dimension" },
    {"searchText"        , "Search Text" },

    {"previousNFormat"   , "{0}/{1}: Previous {2}-{3} of {4}"  },
    {"nextNFormat"       , "{0}/{1}: Next {2}-{3} of {4}"   },
    {"previousDisabled"  , "Previous" },
    {"nextDisabled"      , "Next"  },

    { "children"        , "Children"},

    { "path"            , "Path"},
    { "autoUpdateDimensions"           , "Automatically add/remove dimensions"},

    { "returnToHierarchy"   , "View Hierarchy"},

    { "savedSelections"          , "Saved Selections"},

    { "refineindTooltip"      , "Selection refined indicator"},
    { "refineindLegend"     , "Indicates that selected items have been refined"},
    { "incompatibleTooltip" , "Incompatibility indicator"},
    { "incompatibleLegend"  , "Indicates incompatibility with selected items"},
    { "viewInHierarchy"     , "View in Hierarchy"},

    { "tableSelectionSummary", "Select"},

    {"layout"           , "Layout"},
    {"layoutCrosstabDescription", "Specify where you want items to appear in your crosstab by using the Layout tool, or by clicking arrows in the sample layout."},

    // dynamically built depending on context, so keys will follow convention
    {"columnPivot"        , "Move {0} to Column"},
    {"rowPivot"           , "Move {0} to Row"},
    {"pagePivot"          , "Move {0} to Page Items"},
    {"upPivot"            , "Move {0} above {1}"},
    {"downPivot"          , "Move {0} below {1}"},
    {"leftPivot"          , "Move {0} left of {1}"},
    {"rightPivot"         , "Move {0} right of {1}"},
    {"upSeries"         , "Move {0} to Series"},
    {"downSeries"       , "Move {0} to Series"},
    {"upGroups"     , "Move {0} to Groups"},
    {"downGroups"   , "Move {0} to Groups"},
    {"hidePivot"          , "Hide {0}"},

    {"hiddenEdge"         , "Hidden items"},
    {"hiddenTip"         , "Hidden items do not appear in your crosstab, but they affect the data that is displayed."},
    {"gc_hiddenTip"         , "Hidden items do not appear in your graph, but they affect the data that is displayed."},
    {"tb_hiddenTip"         , "Hidden items do not appear in your table, but they affect the data that is displayed."},
    {"noItemsInHidden"   , "(No Hidden Items.)"},

    {"noItemsInPage"     , "(No Items in Page.)"},
    {"noItemsInColumn"   , "(No Items in Column.)"},
    {"noItemsInRow"      , "(No Items in Row.)"},
    {"noItemsInSeries"   , "(No Items in Series.)"},
    {"noItemsInGroup"    , "(No Items in Groups.)"},

    {"refineSelections"   , "Refine Selections"},
    {"refineSelectionsDescription"   , "Refine the selections of items for the query by creating or updating steps for each dimension. All checked steps will be completed in the order shown to determine which items are included in the query results."},

    // dynamically built depending on context, so keys will follow convention
    {"editStepsIntro"  , "Create and update steps to choose members of the ''{0}'' dimension."},

    {"createStep"            , "Create Step"},
    {"createStepTooltip"     , "Create Step: {0}"},
    {"preview"               , "Preview"},
    {"previewTitle"          , "Preview ''{0}''"},
    {"previewProcess"        , "{0}: {1}"},
    {"previewName"           , "Members"},
    {"previewCaption"        , "The specified steps result in the selection of the following dimension members."},
    {"previewNoMembers"      , "No dimension members selected."},
    {"previewNATitle"        , "Preview is not available."},
    {"previewNADesc"         , "Cannot preview the selected members of ''{0}''.  The ''{0}'' dimension is dependent on one or more other dimensions."},
    {"previewTooltip"        , "Preview: {0}"},
    {"addSavedSelection"     , "Add Saved Selection"},
    {"addSavedSelectionTooltip", "Add Saved Selection: {0}"},
    {"include"          , "Include"},
    {"step"             , "Step"},
    {"edit"             , "Edit"},
    {"moveUp"           , "Move Up"},
    {"moveDown"         , "Move Down"},
    {"checkSteps"       , "Check steps to include in query"},

    // dynamically built depending on context, so keys will follow convention
    {"selectMeasures"           , "Select {0}"},

    {"hiddenTitleFormat"         , "{0} ({1})"},
    {"hidden"                    , "hidden"},
    {"hiddenDimensionTip"        , "Hidden items do not appear in your query, but they affect the data that is displayed. Data is displayed for a single member of the hidden dimension. If more than one item is selected, data is shown for the first item only."},

    {"unrelatedDimensionsErrorDescription", "You cannot create a query with the current selections."},
    {"unrelatedDimensionError1"           , "No {0} in the Selected list is dimensioned by the following:"},
    {"unrelatedDimensionError2"           , "The listed dimension will be automatically removed."},
    {"unrelatedDimensionsError2"          , "The listed dimensions will be automatically removed."},
    {"noJoinPathError"                 , "The selected {0} in your query have incompatible dimensionality.  Add or remove {0} before continuing."},

    {"incompatibleDimensionality"         , "The selected {0} have incompatible dimensionality."},

    {"emptySelectionsErrorDescription", "You cannot create a query with the current selections."},
    {"emptySelectionError1"           , "You have not made any selections for the following dimension:"},
    {"emptySelectionsError1"           , "You have not made any selections for the following dimensions:"},
    {"emptySelectionError2"           , "Choose OK to accept default selections for this dimension."},
    {"emptySelectionsError2"           , "Choose OK to accept default selections for these dimensions."},

    // dynamically built depending on context, so keys will follow convention
    {"emptySelectionsMeasureError"           , "The query contains no {0}.  Select at least one {1}."},

    {"disabledStepsError"           , "The following steps have been disabled:"},

    // dynamically built depending on context, so keys will follow convention
    {"disabledStepLinkText"           , "{0} - Step {1}:"},
    {"disabledStepLinkLevel"           , "Invalid Level"},
    {"disabledStepLevelMessage"           , "Disabled: The levels for this step are not part of the currently selected hierarchy."},
    {"disabledStepLinkDepDims"           , "Invalid Layout"},

    // dynamically built depending on context, so keys will follow convention
    {"disabledStepDepDimsMessage"           , "Disabled: This step depends on one of more dimensions whose location in the current layout invalidates this step."},
    {"disabledStepLinkCalcHier"           , "Invalid hierarchy in {0}"},

    // dynamically built depending on context, so keys will follow convention
    {"disabledStepCalcHierMessage"           , "Disabled: This step contains a {0} that references a hierarchy that is not currently selected in the query."},

    {"saveOptions"          , "Options"},
    {"saveSteps"          , "Save steps"},
    {"saveMembers"        , "Save members"},

    // dynamically built depending on context, so keys will follow convention
    {"createStepTitle"          , "Create ''{0}'' Step: Type"},
    {"createStepDescription"    , "Select the type of step that you want to create."},
    {"createStepTip"            , "Choose the step type with an example that most closely matches the condition that you want to create."},

    {"stepType"                 , "Step Type"},
    {"stepTypes"                , "Step Types"},
    {"stepDescription"          , "Description"},
    {"stepExamples"             , "Examples"},

    {"memberStepType"           , "Select Members"},
    {"memberStepDesc"           , "Select available members from a hierarchy"},
    {"exceptionStepType"        , "Exception"},
    {"measValDesc"              , "X >= value"},
    {"twoMeasDesc"              , "X >= Y"},
    {"twoMeasNumRangeDesc"      , "X within N of Y"},
    {"measValRangeDesc"         , "X between minimum and maximum values"},

    // dynamically built depending on context, so keys will follow convention
    {"topBottomStepType"        , "Top/Bottom"},
    {"topBottomDesc"            , "Top or bottom members based on a {0}"},
    {"topBottomSumDesc"         , "Members that make up the top/bottom N percent"},

    {"hierarchyStepType"        , "Hierarchy"},
    {"familyStepDesc"           , "Members based on family relationships"},
    {"familyLevelStepDesc"      , "Members based on level relationships"},
    {"allStepDesc"              , "All members at a specified level"},

    {"matchStepType"            , "Match Text"},
    {"matchDesc"                , "Members based on the comparison to a text string"},

    {"attributeStepType"        , "Attribute"},
    {"attributeDesc"            , "Members based on an attribute"},

    {"savedSelectionStepType"   , "Saved Selection"},

    {"timeOrdinalStepType"      , "Time/Ordinal"},
    {"rangeTimeDesc"            , "N Time periods before a specified date"},
    {"firstLastDesc"            , "First/last N members"},

    {"noSteps"                  , "Click 'Create Step' to add steps."},
    {"continue"                 , "Continue"},

    {"editStepValidationErrors" , "The step below has the following errors:"},

    // dynamically built depending on context, so keys will follow convention
    {"editStepFormatNew"        , "Create ''{0}'' Step: {1} Step"},
    {"editStepFormat"           , "Edit ''{0}'' {1} Step"},
    {"editStepProcess"          , "{0}: {1}"},

    {"emptySavedSelection"      , "The selection contains no steps."},
    {"dateTip"                  , "(Example: {0})"},
    {"back"                     , "Back"},
    {"apply"                    , "A&pply"},

    {"actionIntro"              , "Specify how to handle the members that are selected in this step."},
    {"action"                   , "Action"},
    {"strStartWith"                    , "Start with"},
    {"strAdd"                   , "Add"},
    {"strKeep"                  , "Keep"},
    {"strRemove"                , "Remove"},
    {"action1"                  , "Add members that meet condition to query results"},
    {"action2"                  , "Keep members that meet condition in query results"},
    {"action3"                  , "Remove members that meet condition from query results"},

    {"members"                  , "Members"},
    {"membersIntroMeasures"     , "Select the {0} for the query by moving them from the Available Items list to the Selected Items list."},

    // dynamically built depending on context, so keys will follow convention
    {"measuresIntroTipFormat"   , "To select members of a dimension based on the value of a {0} (such as Products with Sales > Forecast), return to the Refine Selections page and create a step for the dimension (such as Products)."},
    {"membersIntroFormat"       , "Select the members of the {0} dimension that you want to include in this step."},

    {"level"                    , "Level"},
    {"levelIntro"               , "Specify the level that you want this step to apply to."},

    {"multipleLevels"           , "Select Multiple Levels"},
    {"levels"                   , "Levels"},

    {"condition"                , "Condition"},
    {"conditionIntro"           , "Specify the condition to be met by the members that are selected in this step."},

    {"measure1"                 , "{0} 1"},
    {"measure2"                 , "{0} 2"},
    {"operator"                 , "Operator"},
    {"offsetOperator"           , "Offset Operator"},
    {"value"                    , "Value"},
    {"value1"                   , "Value 1"},
    {"value2"                   , "Value 2"},
    {"offset"                   , "Offset"},
    {"number"                   , "Number"},
    {"rank"                     , "Rank"},
    {"basedOn"                  , "Based On"},
    {"range"                    , "Range"},
    {"percentSign"              , "%"},
    {"percentText"              , "Percent"},
    {"matchCase"                , "Match case"},

    {"hideQDR"                  , "Hide QDR"},
    {"showQDR"                  , "Show QDR"},
    {"qdrTitle"                 , "Qualify {0}"},
    {"qdrTitle1"                 , "Qualify {0} 1"},
    {"qdrTitle2"                 , "Qualify {0} 2"},
    {"qdrSameAs"                , "Same as {0} 1"},
    {"qdrIntro"                  , "Specify which values of the selected {0} to base this condition on."},
    {"qdrIntro1"                  , "Specify which values of {0} 1 to base this condition on."},
    {"qdrIntro2"                  , "Specify which values of {0} 2 to base this condition on."},
    {"chooseQDRValue"           , "Use Value of the Selected {0} from"},
    {"chooseQDRValue1"           , "Use Value of {0} 1 from"},
    {"chooseQDRValue2"           , "Use Value of {0} 2 from"},
    {"choose"                   , "Choose"},
    {"qdrDimension"              , "Dimension"},
    {"qdrEach"              , "Each {0}"},
    {"qdrSelPage"              , "Selected {0} page item"},
    {"qdrFormat"             , "{0} for {1}"},

    {"selectMeasure"            , "Select {0}"},
    {"selectMeasureStatus"            , "Select a {0}."},
    {"selectMember"             , "Select Member"},
    {"selectMemberStatus"             , "Select a member of the ''{0}'' dimension."},
    {"selectMembers"            , "Select Members"},
    {"selectMembersStatus"            , "Select members of the ''{0}'' dimension by moving them from the Available Items list to the Selected Items list."},
    {"selectLevels"             , "Select Levels"},
    {"selectLevelsStatus"             , "Select one or more levels."},
    {"selectValues"             , "Select Values"},
    {"selectValuesStatus"             , "Select values of the ''{0}'' attribute by moving them from the Available Items list to the Selected Items list."},

    {"allDimension"             , "All {0}"},
    {"allLevels"                , "All Levels"},
    {"currentSelection"         , "Current Selection"},
    {"includeValue"             , "Include Value"},
    {"sampleStartText"          , "abc"},
    {"sampleEndText"            , "xyz"},
    {"true"                     , "true"},
    {"false"                    , "false"},

    // Introductory text for first page of each create step dialog; dynamically built
    // depending on context, so keys will follow convention

    {"introMembersDlg"          , "Returns selected dimension members from {0}."},
    {"introTopBottomDlg"        , "Returns a specified number of dimension members based on ranking within a {0}."},
    {"introTopBottomSumDlg"     , "Returns dimension members whose values are combined to determine if they total a certain percentage of a {0}."},
    {"introMeasValDlg"          , "Returns dimension members by comparing data values in a {0} to a value."},
    {"introMeasValRangeDlg"     , "Returns dimension members that fall within a range of data values in a {0}."},
    {"introTwoMeasNumDlg"       , "Returns dimension members by comparing data values in one {0} with data values in another {0}."},
    {"introTwoMeasNumRangeDlg"  , "Returns dimension members based on whether or not data values of one {0} are within a specified range of data values of another {0}."},
    {"introAllDlg"              , "Returns all dimension members at one or more levels of a hierarchy."},
    {"introAttributeDlg"        , "Returns dimension members that share a particular attribute value, such as color or size."},
    {"introRangeDlg"            , "Returns a range of dimension members at a particular level of a hierarchy."},
    {"introFirstLastDlg"        , "Returns a specified number of first or last members of a dimension at one or more levels of the hierarchy."},
    {"introRangeTimeDlg"        , "Returns a specified number of dimension members that fall within a range of time."},
    {"introMatchDlg"            , "Returns dimension members whose labels contain, begin with, end with, or match exactly the specified string of characters."},
    {"introFamilyDlg"           , "Returns dimension members that have a family relationship with another dimension member."},
    {"introFamilyLevelDlg"      , "Returns dimension members that have a level relationship with another dimension member."},

    // Validation error messages for the editStep pages
    {"stepNumberInvalid"               , "Enter a number."},
    {"stepPercentInvalid"              , "Enter a number between 0 and 100."},
    {"stepPositiveNumberInvalid"       , "Enter a positive number."},
    {"stepPositiveIntegerInvalid"      , "Enter a positive integer."},
    {"stepDateInvalid"                 , "Enter a date."},
    {"stepMeasureInvalid"              , "Select a {0}."},
    {"stepMemberInvalid"               , "Select a member."},
    {"stepMemberEachInvalid"           , "Select a specific member."},
    {"stepMeasureInvalidHierarchy"     , "Invalid hierarchy in {0}"},
    {"stepMeasureInvalidHierDesc"      , "This {0} references a hierarchy that is not currently selected in the query."},

    {"stepNoMembers"                   , "No members"},
    {"editInitialStepDescription"      , "Select the items that you want to start with by moving them from the Available Items list to the Selected Items list."},

    // for the generated queryDescriptionText
    {"orderTopBot"                     , "{TOP} {10} based on {SALES}"},
    {"topBotType0"                     , "Top"},
    {"topBotType1"                     , "Bottom"},
    {"topBotType2"                     , "Top or bottom"},

    {"orderTopBotSum"                  , "{TOP} {12} % of {SALES}"},
    {"topBotSumType0"                  , "Making up top"},
    {"topBotSumType1"                  , "Making up bottom"},

    {"orderMeasVal"                    , "{SALES} {>} {10000.0}"},
    {"measValOpSymbol0"                , ">"},
    {"measValOpSymbol1"                , "<"},
    {"measValOpSymbol2"                , ">="},
    {"measValOpSymbol3"                , "<="},
    {"measValOpSymbol4"                , "="},
    {"measValOpSymbol5"                , "!="},
    {"measValOpSymbolAndDesc0"            , "greater than (>)"},
    {"measValOpSymbolAndDesc1"            , "less than (<)"},
    {"measValOpSymbolAndDesc2"            , "greater than or equal to (>=)"},
    {"measValOpSymbolAndDesc3"            , "less than or equal to (<=)"},
    {"measValOpSymbolAndDesc4"            , "equal to (=)"},
    {"measValOpSymbolAndDesc5"            , "not equal to (!=)"},
    {"measValOpSymbolAndDesc6"            , "after (>)"},
    {"measValOpSymbolAndDesc7"            , "before (<)"},
    {"measValOpSymbolAndDesc8"            , "on or after (>=)"},
    {"measValOpSymbolAndDesc9"            , "on or before (<=)"},

    {"orderMeasValRange"               , "{SALES} {BETWEEN} {100.0} and {200.0}"},
    {"measValRangeOp0"                 , "between"},
    {"measValRangeOp1"                 , "not between"},

    {"twoMeasOpSymbol0"                , ">"},
    {"twoMeasOpSymbol1"                , "<"},
    {"twoMeasOpSymbol2"                , ">="},
    {"twoMeasOpSymbol3"                , "<="},
    {"twoMeasOpSymbol4"                , "="},
    {"twoMeasOpSymbol5"                , "!="},
    {"twoMeasOpSymbolAndDesc0"            , "greater than (>)"},
    {"twoMeasOpSymbolAndDesc1"            , "less than (<)"},
    {"twoMeasOpSymbolAndDesc2"            , "greater than or equal to (>=)"},
    {"twoMeasOpSymbolAndDesc3"            , "less than or equal to (<=)"},
    {"twoMeasOpSymbolAndDesc4"            , "equal to (=)"},
    {"twoMeasOpSymbolAndDesc5"            , "not equal to (!=)"},
    {"twoMeasOpSymbolAndDesc6"            , "after (>)"},
    {"twoMeasOpSymbolAndDesc7"            , "before (<)"},
    {"twoMeasOpSymbolAndDesc8"            , "on or after (>=)"},
    {"twoMeasOpSymbolAndDesc9"            , "on or before (<=)"},

    {"orderTwoMeasNum"                 , "{SALES} {>} {COSTS} {+10%}"},
    {"twoMeasNumOp0"                   , "+"},
    {"twoMeasNumOp1"                   , "-"},
    {"twoMeasNumOp2"                   , "*"},
    {"twoMeasNumOp3"                   , "/"},
    {"orderTwoMeasNumRange"            , "{SALES} {WITHIN} {15} of {COSTS}"},
    {"twoMeasNumRangeOp0"              , "within"},
    {"twoMeasNumRangeOp1"              , "not within"},

    {"orderAttribute"                  , "{COLOR} {=} {RED}"},
    {"attributeOpSymbol0"              , "="},
    {"attributeOpSymbol1"              , "!="},
    {"attributeOpSymbolAndDesc0"          , "equal to (=)"},
    {"attributeOpSymbolAndDesc1"          , "not equal to (!=)"},
    {"attribute"                       , "Attribute"},

    {"orderFirstLast"                  , "{LAST} {3} {BRANDS}"},
    {"firstLastType0"                  , "First"},
    {"firstLastType1"                  , "Last"},

    {"orderRangeTime"                  , "{6} {MONTHS} {STARTING WITH} {FEB 99}"},
    {"rangeTimeOp0"                    , "starting with"},
    {"rangeTimeOp1"                    , "ending with"},
    {"rangeTimeOp2"                    , "before"},
    {"rangeTimeOp3"                    , "after"},

    {"orderMatch"                      , "Name {CONTAINS} {ABC}"},
    {"matchOp0"                        , "contains"},
    {"matchOp1"                        , "begins with"},
    {"matchOp2"                        , "ends with"},
    {"matchOp3"                        , "matches"},
    {"matchOp4"                        , "does not match"},
    {"matchText"                       , "abc"},
    {"matchLabelType0"                 , "Any label"},
    {"matchLabelType1"                 , "Member ID"},
    {"matchLabelType2"                 , "Long labels"},
    {"matchLabelType3"                 , "Medium labels"},
    {"matchLabelType4"                 , "Short labels"},

    {"orderFamily"                     , "{CHILDREN OF} {TV}"},
    {"familyOp0"                       , "Children of"},
    {"familyOp1"                       , "Parent of"},
    {"familyOp2"                       , "Siblings of"},
    {"familyOp3"                       , "Ancestors of"},
    {"familyOp4"                       , "Descendants of"},
    {"familyOp5"                       , "Last Descendants of"},
    {"familyOp6"                       , "First Ancestors of"},

    {"orderFamilyLevel"                , "{BRANDS} in {TV}"},

    {"orderSortCondition"              , "{AMOUNT SOLD} {ASCENDING}"},
    {"longOrderSortCondition"          , "Sort by {STEP} ({HIERARCHY})"},
    {"sortDirAscending"                , "Ascending"},
    {"sortDirDescending"               , "Descending"},
    {"sortDirAZ"                       , "A to Z"},
    {"sortDirZA"                       , "Z to A"},
    {"sortDirEarliestLatest"           , "Earliest to Latest"},
    {"sortDirLatestEarliest"           , "Latest to Earliest"},
    {"sortByNameFormat"                , "{0} name"},
    {"sortByTimeSequence"              , "Time sequence"},
    {"orderMemberSortCondition"        , "Move {TV} {BEFORE} {VCR}"},
    {"moveType0"                       , "first"},
    {"moveType1"                       , "last"},
    {"moveType2"                       , "before"},
    {"moveType3"                       , "after"},

    {"advancedSort"                    , "Sort Items"},
    {"advancedSortDescription"         , "Specify soft criteria for each dimension in your query."},

    {"createSortStep"                  , "Create Sort"},
    {"sortStepsIntro"                  , "Create and edit sort criteria for {0}."},
    {"noSortSteps"                     , "Click 'Create Sort' to add sort criteria."},
    {"tb_SortTitle"                    , "Multiple Sort"},
    {"tb_SortDescription"              , "Specify a column, sort order, sort type and whether the column is visible in your table."},

    {"sort_NoView"                     , "Table not set on SortPage"},
    {"sort_Summary"                    , "Multiple sort for table"},
    {"first_sort"                      , "First Sort"},
    {"second_sort"                     , "Second Sort"},
    {"third_sort"                      , "Third Sort"},
    {"sort_Column"                     , "Column Header"},
    {"sort_Order"                      , "Sort Order"},
    {"sort_Type"                       , "Sort Type"},
    {"sort_Hidden"                     , "Hide Column"},
    {"sort_Normal", "Normal"},
    {"sort_Group", "Group"},
    {"noSortOrder", "No Sort Order"},
    {"dupSortError" , "Duplicate sort specified"},
    {"dupSortLinkText" , "Column Header"},

    {"savedSelectionsTitleFormat"      , "Add Saved ''{0}'' Selection"},
    {"savedSelectionsProcess"          , "{0}: {1}"},
    {"savedSelectionsDescFormat"       , "Select a saved selection for the ''{0}'' dimension to add to your query."},
    {"addSavedSelectionDesc"           , "Select a saved selection."},

    {"saveSelectionTitleFormat"        , "Save ''{0}'' Selection"},
    {"saveSelectionTitleProcess"       , "{0}: Save ''{1}'' Selection"},
    {"saveSelectionProcessName"        , "Save Selection"},
    {"saveSelectionDescFormat"         , "Specify the following information for the saved selection.  You can reuse the saved selection with other views by clicking the 'Add Saved Selection' button on the Refine Selections page."},

    {"multipleHierarchies"             , "You have checked items from multiple hierarchies of the ''{0}'' dimension.  You cannot add items from more than one hierarchy."},
    {"incompatibleCalculation"         , "You cannot add the ''{0}'' calculation because it references the ''{1}'' hierarchy for the ''{2}'' dimension, which is incompatible with the current query."},
    {"loadCalculation"                 , "You cannot add the ''{0}'' calculation because of an internal problem with the calculation."},
    {"loadUnknownCalculation"          , "You cannot add the selected items because of an internal problem with a calculation."},
    {"incompatibleHierarchy"           , "You have already selected items from the ''{0}'' hierarchy of the ''{1}'' dimension.  To add the ''{2}'' hierarchy, first remove the ''{0}'' hierarchy."},
    {"incompatibleHierarchyItem"       , "You have already selected items from the ''{0}'' hierarchy of the ''{1}'' dimension.  To select items from the ''{2}'' hierarchy, first remove the ''{0}'' hierarchy."},
    {"incompatibleHierarchyChange"     , "You cannot select the ''{0}'' hierarchy, because that hierarchy is incompatible with the current query."},
    {"noRelatedDimensions"             , "You cannot create a query from the selected items. Select at least one {0} and at least one of its dimensions."},
    {"incompatibleSavedSelectionHierarchy"  , "You cannot add the ''{0}'' saved selection because it does not use the ''{1}'' hierarchy."},
    {"incompatibleSavedSelectionHierCalc"   , "You cannot add the ''{0}'' saved selection because it references a calculation that is incompatible with the current query."},
    {"incompatibleSavedSelectionLayout" , "The ''{0}'' saved selection cannot be added to the query with the present layout. Move one or more of the following dimensions to different locations in the layout, before using the ''{0}'' saved selection in this query:"},
    {"loadSavedSelection"               , "You cannot add the ''{0}'' saved selection because of an internal problem with the saved selection."},
    {"loadUnknownSavedSelection"        , "You cannot add the selected items because of an internal problem with a saved selection."},
    {"noSavedSelectionSelected"         , "Choose a saved selection."},

    {"stepDisablingHierarchyChange"    , "Steps on the Refine Selections page have been deselected because they use the hierarchy that was removed from the Selected Items list."},
    {"editInitialStepErrorDescription" , "Steps will be disabled."},
    {"editInitialStepError"            , "Steps on the Refine Selections page will be disabled if you continue, because they do not use the selected hierarchy."},
    {"editInitialStepEmpty"            , "Select at least one member or saved selection."},

    {"calcTemplateValidationErrors"    , "The template has the following invalid fields:"},
    {"calcNameInvalid"                 , "The calculation name is invalid"},
    {"calcNameEmpty"                   , "A calculation name must be specified."},
    {"calcShortLabelInvalid"                   , "The calculation short label is invalid"},
    {"calcShortLabelEmpty"                   , "A calculation short label must be specified."},
    {"calcNameIllegal"                 , "A calculation name cannot contain the following illegal characters (/, \\, *, ?, :, \", <, >, |)."},
    {"calcNumberInvalid"               , "Enter a numeric value."},
    {"calcPositiveNumberInvalid"       , "Enter a positive whole number."},
    {"calcLevelPeriodsAgoInvalid"      , "Select either Periods Ago or a specific level ago instead of \"--------------------\"."},
    {"calcLevelPeriodsAheadInvalid"    , "Select either Periods Ahead or a specific level ahead instead of \"--------------------\"."},
    {"calcLevelPeriodsInvalid"         , "Select either Periods or a specific level instead of \"--------------------\"."},
    {"calcPositiveNumber_LevelPeriodsAgoInvalid"      , "Enter a positive whole number and select either Periods Ago or a specific level ago instead of \"--------------------\"."},
    {"calcPositiveNumber_LevelPeriodsAheadInvalid"    , "Enter a positive whole number and select either Periods Ahead or a specific level ahead instead of \"--------------------\"."},
    {"calcPositiveNumber_LevelPeriodsInvalid"         , "Enter a positive whole number and select either Periods or a specific level instead of \"--------------------\"."},
    {"CalcDimNotFound"                 , "Dimension referenced by dimension id = {0} was not found."},
    {"CalcHierNotFound"                , "Hierarchy referenced by hierarchy id = {0} was not found."},
    {"CalcLevelNotFound"               , "Level referenced by level id = {0} was not found."},
    {"CalcMemberNotFound"              , "Member referenced by member id = {0} was not found."},
    {"CalcMDMNull"                     , "MetadataManager reference is null."},
    {"CalcDefaultDimensionPluralLabel" , "Measures"},
    {"CalcDefaultDimensionLabel"       , "Measure"},
    {"calcDivideByZero"                , "Cannot divide by zero."},

    // Create Calculation Strings - train stops
    {"calcNT_TrainTitle"               , "Name and Choose Template"},
    {"calcNT_Edit_TrainTitle"          , "Edit and Choose Template"},
    {"calcNT_Title"                    , "Name Calculation and Choose Template"},
    {"calcNT_Edit_Title"               , "Edit Calculation and Choose Template"},
    {"calcNT_Description"              , "Name and describe the calculation, then choose a Calculation Template."},
    {"calcNT_Edit_Description"         , "Edit calculation description and choose a different calculation template as desired."},
    {"calcNT_NameDesc"                 , "Calculation Name and Description"},
    {"calcNT_NameDesc_Desc"            , "Enter the text for the name and description."},
    {"calcNT_Edit_NameDesc_Desc"       , "Edit the text for the description."},
    {"calcNT_NameDesc_NameLabel"       , "Name"},
    {"calcNT_NameDesc_NameField"       , ""},
    {"calcNT_NameDesc_DescLabel"       , "Description"},
    {"calcNT_NameDesc_DescField"       , ""},
    {"calcNT_NameDesc_ShortLabel"      , "Short Label"},
    {"calcNT_NameDesc_LongLabel"      , "Long Label"},
    {"calcNT_Templates"                , "Calculation Templates"},
    {"calcNT_Templates_Desc"           , "Select a calculation from the list below and click the Next button."},
    {"calcNT_HGrid_NameCol"            , "Calculation Name"},
    {"calcNT_HGrid_DescCol"            , "Description"},
    {"calcNT_HGrid_FormulaCol"         , "Example"},
    {"calcNTOperand1"                  , "{0} 1"},
    {"calcNTOperand2"                  , "{0} 2"},
    {"calcNTOperand3"                  , "{0} 3"},
    {"calcNT_CalcFormulaOr"           , "or"},

    // Save Calculation Wizard
    {"calcSave_TrainTitle"             , "Save Calculation"},
    {"calcSave_Title"                  , "Save the Calculation"},
    {"calcSave_NameDesc"               , "Calculation Name, Description, and Labels"},
    {"calcSave_Description"            , "Update the name, description, and labels of the calculation as desired, then open the folder in which to save the calculation."},
    {"calcSave_Edit_Description"       , "Update the description and labels of the calculation as desired."},
    {"calcSave_NameDesc_Desc"          , "Enter or edit the text for the name, description, and labels of the calculation."},
    {"calcSave_Edit_NameDesc_Desc"     , "Enter or edit the text for the description and labels of the calculation."},
    {"calcSave_NameLabel"              , "Name"},
    {"calcSave_DescLabel"              , "Description"},
    {"calcSave_SaveIn"                 , "Save in Folder: ''{0}''"},
    {"calcSave_SaveInRoot"             , "Save in Folder: {0}"},
    {"calcSave_SaveInInstruction"      , "Open the folder in which you want to save the calculation."},
    {"calcSave_Location"               , "Folder"},

    // Create Calculation Strings - calculation template table.
    {"calcTmp_TrainTitle"              , "Fill in Template"},
    {"calcTmp_TemplateFormula"         , "Formula"},
    {"calcTmp_TemplateTimeHier"        , "Time Hierarchy"},
    {"calcTmp_TemplateTimeHierInstr"   , "Specify the Time hierarchy to use for this calculation."},
    {"calcTmp_TemplateTimeDim"         , "Time Dimension"},
    {"calcTmp_TemplateTimeDimInstr"    , "Specify the Time dimension to use for this calculation."},
    {"calcTmp_TemplateFormat"          , "Format"},
    {"calcTmp_TemplateFormatHint"      , "(Sample formats display negative numbers.)"},
    {"calcTmp_TemplateFormatOptions"   , "Options"},
    {"formatOptionsDesc"               , "Edit Calculation Format"},

    // Create Calculation TemplateGroup related strings.
    {"AdvancedArithmeticCalcGroup_Name" , "Advanced Arithmetic"},
    {"AdvancedArithmeticCalcGroup_Desc" , ""},
    {"ArithmeticCalcGroup_Name"         , "Basic Arithmetic"},
    {"ArithmeticCalcGroup_Desc"         , ""},
    {"PriorFutureCalcGroup_Name"        , "Prior/Future Comparison"},
    {"PriorFutureCalcGroup_Desc"        , ""},
    {"TimeFrameCalcGroup_Name"          , "Time Frame"},
    {"TimeFrameCalcGroup_Desc"          , ""},

    // Create Calculation Template related strings.
    {"selectMeasureLOVTitle"           , "Select {0}"},
    {"TwoOperand0"                     , "{0} 1"},
    {"TwoOperand1"                     , "{0} 2"},
    {"OneOperand0"                     , "{0}"},
    {"NumberOperand"                   , "Number"},
    {"TimeHierarchy"                   , "Time Hierarchy"},
    {"TimeDimension"                   , "Time Dimension"},
    {"TimeReset"                       , "Reset at End of Year"},
    {"Periods"                         , "Periods"},
    {"PeriodsAgo"                      , "Periods ago"},
    {"YearAgo"                         , "Year ago"},
    {"YearAhead"                       , "Year ahead"},
    {"Total"                           , "Total"},
    {"Parent"                          , "Parent"},
    {"Grandparent"                     , "Grandparent"},

    // Replace by your time members' names in Create Calculations Wizard.
    {"CalcExampleYear1"                , "2001"},
    {"CalcExampleYear2"                , "2002"},
    {"CalcExampleYear3"                , "2003"},

    // Simple Arithmetic calculation.
    {"SimpleMathName"                  , "Simple Math"},
    {"SimpleMathDesc"                  , "Adds, subtracts, multiplies, or divides either two ''{0}'', or a ''{1}'' and a number."},
    {"SimpleMathShortFormula"          , "''{0}'' - ''{1}''"},
    {"SimpleMathLongFormulaName"       , "Simple Math"},
    {"SimpleMathLongFormula"           , " = ''{0}'' 1  Operator( + - * / ) Operand"},

    {"SimpleMathTemplateName"          , "Simple Math Template"},
    {"SimpleMathOperator"              , "Operator"},
    {"SimpleMathOperand"               , "Operand"},
    {"SimpleMathOperator_ADD"          , "+"},
    {"SimpleMathOperator_SUB"          , "-"},
    {"SimpleMathOperator_MUL"          , "*"},
    {"SimpleMathOperator_DIV"          , "/"},

    // SimpleMath description of the operator.
    {"SimpleMathAddition"        , "Addition"},
    {"SimpleMathSubtraction"     , "Subtraction"},
    {"SimpleMathMultiplication"  , "Multiplication"},
    {"SimpleMathDivision"        , "Division"},

    // Exponent calculation.
    {"ExponentName"                    , "Exponent"},
    {"ExponentDesc"                    , "Returns a ''{0}'' raised to the power of a number."},
    {"ExponentShortFormula"            , "''{0}'' ^ 2"},
    {"ExponentLongFormulaName"         , "Exponent"},
    {"ExponentLongFormula"             , " = ''{0}'' ^ Power"},
    {"ExponentLongFormulaInstr"        , "Choose ''{0}'' and the power to raise it to."},
    {"ExponentPower"                   , "Power"},
    {"ExponentTipText"             , "(Enter a decimal for power to calculate a root.  For example, enter ''0.5'' to calculate the square root.)"},
    {"ExponentTemplateName"            , "Exponent Template"},

    // Undefined template.
    {"UndefinedTemplateName"            , "Calculation Template Not Found"},
    {"UndefinedDesc"                    , "The specified calculation does not have a calculation template."},

    // Remainder template.
    {"RemainderName"                    , "Remainder"},
    {"RemainderDesc"                    , "Returns the remainder after dividing one ''{0}'' by another."},
    {"RemainderShortFormula"            , "Remainder(5/3)=2"},
    {"RemainderLongFormulaName"         , "Remainder"},
    {"RemainderLongFormula"             , " = Remainder(''{0}'' 1 / Divisor)"},
    {"RemainderTemplateName"            , "Remainder Template"},
    {"RemainderDivisor"              , "Divisor"},

    // AbsoluteValueCalcTemplate.
    {"AbsName"                      , "Absolute Value"},
    {"AbsDesc"                      , "Returns the positive numeric distance from zero."},
    {"AbsShortFormula"              , "Abs(-20) = 20"},
    {"AbsLongFormulaName"           , "Absolute Value"},
    {"AbsLongFormula"               , " = ABS( ''{0}'' )"},
    {"AbsLongFormulaInstr"          , "Specify ''{0}'' to return the absolute value of."},
    {"AbsTemplateName"              , "Absolute Value Template"},

    // GroupCalcTemplate.
    {"GroupName"                      , "Group"},
    {"GroupDesc"                      , "Returns a new ''{0}'' member by aggregating together selected ''{0}'' members."},
    {"GroupShortFormula"              , "''{0}'' + ''{1}'' + ''{2}''"},
    {"GroupLongFormulaName"           , "Group"},
    {"GroupLongFormula"               , " = ''{0}'' 1 + ''{0}'' 2 + ''{0}'' 3 ..."},
    {"GroupTemplateName"              , "Group Template"},
    {"GroupAggMethod"                 , "Aggregation Method"},
    {"GroupAggMethodDesc"             , "Specify how to calculate the value for the group of selected members."},
    {"GroupAggMethodCalculate"        , "Calculate"},
    {"GroupAggMethodAddSub"           , "Add and Subtract Members"},
    {"GroupAggMethodHideMembers"      , "Hide Members"},
    {"GroupAggMethodHideMembers_shortDesc"      , "Hide the table used to add and subtract members of the group."},
    {"GroupAggMethodShowMembers"      , "Show Members"},
    {"GroupAggMethodShowMembers_shortDesc"      , "Show the table used to add and subtract members of the group."},
    {"GroupAggMethodCount"            , "Count"},
    {"GroupAggMethodFirst"            , "First"},
    {"GroupAggMethodLast"             , "Last"},
    {"GroupAggMethodMin"              , "Min"},
    {"GroupAggMethodMax"              , "Max"},
    {"GroupAggMethodSum"              , "Sum"},
    {"GroupAggMethodAvg"              , "Average"},
    {"GroupAggMethodPlusMinus"        , "Plus/Minus"},
    {"GroupAggMethodTableSummary"     , "Use the fields in this table to create a custom calculation formula."},
    {"GroupAggMethodTableNoItems"     , "No ''{0}'' selected"},
    {"GroupAggMethodPlusSymbol"       , "+"},
    {"GroupAggMethodMinusSymbol"      , "-"},
    {"GroupEditStepTitle"             , "Select ''{0}''"},
    {"GroupEditStepDesc"              , "Select the ''{0}'' that you want to aggregate by moving them from the available ''{0}'' to the selected ''{0}'' list."},
    {"GroupEmptyOperandsInvalid"      , "Group calculations require at least one member."},
    {"GroupMembersHeader"             , "Members"},
    {"GroupMembersDesc"               , "Select ''{0}'' to include in the group."},
    {"GroupMembersTableSummary"       , "This table allows the members selected for this group calculation to be edited."},
    {"GroupMembersTableMembersColumn" , "''{0}''"},
    {"GroupMembersTableEditColumn"    , "Edit"},
    {"GroupMembersTableEditIconDesc"  , "Edit group members."},
    {"GroupMembersTableSeparator"     , ", "},
    {"GroupMembersTableNoMembers"     , "<not specified>"},

    // HierarchyRefCalcTemplate.
    {"HierarchyRefName"                 , "Reference"},
    {"HierarchyRefDesc"                 , "Returns a ''{0}'' value using a dimension reference."},
    {"HierarchyRefShortFormula"         , "''{0}'' for (''{1}'' : ''{2}'')"},
    {"HierarchyRefShortFormulaParam2"   , "Geography"},
    {"HierarchyRefShortFormulaParam3"   , "New York"},
    {"HierarchyRefLongFormulaName"      , "Reference"},
    {"HierarchyRefLongFormula"          , " = Selected ''{0}'' for specified dimension member or level"},
    {"HierarchyRefTemplateName"         , "Reference Template"},
    {"HierarchyRefHierarchy"            , "Hierarchy"},
    {"HierarchyRefDimension"            , "Dimension"},
    {"HierarchyRefReturnValues"         , "Return values from"},
    {"HierarchyRefReturnValuesMember"   , "Return values from Member"},
    {"HierarchyRefRelative"             , "Relative"},
    {"HierarchyRefTotal"                , "Total"},
    {"HierarchyRefParent"               , "Parent"},
    {"HierarchyRefMember"               , "Member"},
    {"HierarchyRefLevel"                , "Level"},

    // PercentMarkupCalcTemplate.
    {"PercentMarkupName"        , "Percent Markup"},
    {"PercentMarkupDesc"        , "Returns the percentage difference between two ''{0}''."},
    {"PercentMarkupShortFormula", "(''{0}''-''{1}'')/''{1}''"},
    {"PercentMarkupLongFormulaName"     , "Percent Markup"},
    {"PercentMarkupLongFormula"     , " = (New ''{0}'' - Old ''{0}'') / Old ''{0}''"},
    {"PercentMarkupTemplateName"     , "Percent Markup Template"},
    {"PercentMarkupOperand0"        , "New {0}"},
    {"PercentMarkupOperand1"     , "Old {0}"},

    // VarianceCalcTemplate.
    {"VarianceName"                , "Variance"},
    {"VarianceDesc"                , "Returns the difference or percentage difference between two ''{0}''."},
    {"VarianceShortFirstFormula"   , "''{0}''-''{1}''"},
    {"VarianceShortSecondFormula"  , "(''{0}''-''{1}'')/''{1}''"},
    {"VarianceLongFormulaName"     , "Variance"},
    {"VarianceLongFormula"         , " = Base ''{0}'' - Comparison ''{0}''"},
    {"VariancePctLongFormulaName"  , "Percent Variance"},
    {"VariancePctLongFormula"      , " = (Base ''{0}'' - Comparison ''{0}'')/Comparison ''{0}''"},
    {"VarianceTemplateName"        , "Variance Template"},
    {"VarianceOperand0"            , "Base {0}"},
    {"VarianceOperand1"            , "Comparison {0}"},
    {"VarianceCalculateOption"     , "Calculate"},

    // FinancialVarianceCalcTemplate
    {"FinancialVarianceName"                , "Financial Variance"},
    {"FinancialVarianceDesc"                , "Returns the difference or percentage difference between two ''{0}''."},
    {"FinancialVarianceShortFirstFormula"   , "''{0}''-''{1}''"},
    {"FinancialVarianceShortSecondFormula"  , "(''{0}''-''{1}'')/''{1}''"},
    {"FinancialVarianceLongFormulaName"     , "Financial Variance"},
    {"FinancialVarianceLongFormula"         , " = Comparison ''{0}'' - Base ''{0}''"},
    {"FinancialVariancePctLongFormulaName"  , "Percent Financial Variance"},
    {"FinancialVariancePctLongFormula"      , " = (Comparison ''{0}'' - Base ''{0}'')/Base ''{0}''"},
    {"FinancialVarianceTemplateName"        , "Financial Variance Template"},
    {"FinancialVarianceOperand0"            , "Comparison {0}"},
    {"FinancialVarianceOperand1"            , "Base {0}"},

    // RatioCalcTemplate.
    {"RatioName"                , "Ratio"},
    {"RatioDesc"                , "Divides one ''{0}'' by another."},
    {"RatioShortFormula"        , "''{0}'' / ''{1}''"},
    {"RatioLongFormulaName"     , "Ratio"},
    {"RatioLongFormula"         , " = ''{0}'' 1 / ''{0}'' 2"},
    {"RatioTemplateName"        , "Ratio Template"},
    {"RatioOperand0"            , "{0} 1"},
    {"RatioOperand1"            , "{0} 2"},

    // CrossoverCalcTemplate.

    {"CrossoverName"              , "Crossover"},
    {"CrossoverDesc"              , "Returns data from a chosen ''{0}'' until the specified crossover time period, after which the calculation returns data from a second chosen ''{0}''."},
    {"CrossoverShortFormula"      , "''{0}'' until {1} then ''{2}''"},
    {"CrossoverLongFormulaName"   , "Crossover"},
    {"CrossoverLongFormula"       , " = ''{0}'' 1 before crossover time, and ''{0}'' 2 thereafter."},
    {"CrossoverTemplateName"      , "Crossover Template"},
    {"CrossoverOption"            , "Crossover Time"},
    {"CrossoverOperand0"          , "Before Crossover Time use"},
    {"CrossoverOperand1"          , "After Crossover Time use"},
    {"CrossoverAtTime"            , "At Time"},
    {"CrossoverAtCurrent"         , "At Current"},
    {"CrossoverAttributeWhen"     , "When"},
    {"CrossoverAttributeEquals"   , "="},

    // ProportionCalcTemplate.
    {"ProportionName"       , "Multidimensional Share"},
    {"ProportionDesc"       , "Returns the ratio of a ''{0}'' value to a referenced ''{0}'' value."},
    {"ProportionShortFormula"       , "''{0}'' / ''{0}'' for (''{1}'' : ''{2}'')"},
    {"ProportionShortFormulaParam2"   , "Geography"},
    {"ProportionShortFormulaParam3"   , "New York"},
    {"ProportionLongFormulaName"    , "Multidimensional Share"},
    {"ProportionLongFormula"    , " = Selected ''{0}'' / Reference Value"},
    {"ProportionLongFormulaInstr"    , "Select a ''{0}'' and specify a reference value for this Multidimensional Share calculation."},
    {"ProportionTemplateName"    , "Multidimensional Share Template"},
    {"ProportionOperand0"        , "Selected ''{0}''"},
    {"ProportionEquationName"    , "Current Multidimensional Share Equation"},
    {"ProportionEquationNoDimNoQDR" , " = Selected ''{0}'' / [ Selected ''{0}'' ]"}, // No extra dims, no QDR.
    {"ProportionEquationNoDimQDR"   , " = Selected ''{0}'' / [ Selected ''{0}'', {1} ]"}, // No extra dims, has QDR.
    // {1} qualified - one member of qdr list.
    {"ProportionEquationDimQDR"   , " = Selected ''{0}'' / [ {1}, {2} ]"}, // Has extra dims, has QDR.
    // {1} Dimension Label, {2} qualified.
    {"ProportionEquationDimNoQDR" , " = Selected ''{0}'' / [ {1} ]"}, // Has extra dims, no QDR.
    // {1} qualified - one member of dims list.
    {"ProportionEquationSeparator"   , ", "},
    // A member; the members are separated by ProportionEquationSeparator.
    {"ProportionEquationMember"   , "''{0}''"},
    // Qualified member; the members are separated by ProportionEquationSeparator.
    {"ProportionEquationQDRMember"   , "''{0}'':{1}"},

    {"ProportionDimTableLabel"      , "Reference Value"},

    // Table Summary
    {"ProportionDimTableSummary"    , "Use this table to define a reference value."},
    {"ProportionDimTableNoItems"    , "No dimensions available."},

    // Column headers in table
    {"ProportionTableIncludeDimensionColumn", "Include"},
    {"ProportionTableDimensionColumn", "Dimension"},
    {"ProportionTableReferenceColumn", "Reference"},
    {"ProportionTableEditColumn", "Edit"},

    // Text for Icon Button in table
    {"ProportionTableEditIconDesc", "Edit dimension reference"},

    {"ProportionParent"   , "Parent"},
    {"ProportionTotal"   , "Total"},

    {"ProportionNoReference"   , "<not specified>"},

    // Error message for Proportion validation when no dimension exists with a reference.
    {"ProportionNoValidReference"   , "At least one dimension must be included in the reference value."},

    // Edit dimension reference page
    {"ProportionEditTitle" , "Edit ''{0}'' reference"},
    {"ProportionEditDescMeasures" , "Specifies a reference to a ''{0}''."},
    {"ProportionEditDesc", "Specifies a reference for a ''{0}''. The reference can be for a specific member, or for a member with a specified relationship with the current member."},
    {"ProportionEditHierarchy", "Hierarchy"},
    {"ProportionEditSpecifyValues", "Return values from"},
    {"ProportionEditSpecifyValuesMember", "Return values from Member"},
    {"ProportionEditTotal", "Total"},
    {"ProportionEditParent", "Parent"},
    {"ProportionEditMember", "Member"},
    {"ProportionEditLevel", "Level"},

    // Strings for TimeCalculationTemplate
    // Period members
    {"timeCalcPeriods", "Periods"},
    {"timeCalcPeriodsAgo", "Periods Ago"},
    {"timeCalcDaysAgo", "Days Ago"},
    {"timeCalcWeeksAgo", "Weeks Ago"},
    {"timeCalcMonthsAgo", "Months Ago"},
    {"timeCalcQuartersAgo", "Quarters Ago"},
    {"timeCalcYearsAgo", "Years Ago"},
    {"timeCalcPeriodsAhead", "Periods Ahead"},
    {"timeCalcDaysAhead", "Days Ahead"},
    {"timeCalcWeeksAhead", "Weeks Ahead"},
    {"timeCalcMonthsAhead", "Months Ahead"},
    {"timeCalcQuartersAhead", "Quarters Ahead"},
    {"timeCalcYearsAhead", "Years Ahead"},

    // Generic Levels/Periods members
    {"calcLevelsAhead", "''{0}'' Ahead"},
    {"calcLevelsAgo", "''{0}'' Ago"},

    // LagLeadTemplate
    {"TimeLagLeadLevelOption", "Return values from"},

    // Lag calc strings
    {"LagName", "Prior Period Value"},
    {"LagDesc", "Returns a ''{0}'' value from an earlier time period."},
    {"LagShortFormula", "''{0}'' for Last Year"},
    {"LagLongFormulaName", "Prior Period Value"},
    {"LagLongFormula", " = Prior Period Value( ''{0}'' )"},
    {"LagTemplateName", "Prior Period Value Template"},
    {"LagLevelAgo", "''{0}'' Ago"},
    {"LagResetTip", "(Reset only applies when selected time level is less than a year.)"},

    // Change calc strings
    {"ChangeName", "Change"},
    {"ChangeDesc", "Returns the difference or percentage difference between a ''{0}'' and a ''{0}'' from the previous time period."},
    {"ChangeShortFirstFormula", "''{0}'' - ''{0}'' for Previous Time Period"},
    {"ChangeShortSecondFormula", "(''{0}'' - ''{0}'' for Previous Time Period)/''{0}'' for Previous Time Period"},
    {"ChangeLongFormulaName", "Change"},
    {"ChangeLongFormula", " = ''{0}'' - ''{0}'' for Previous Time Period"},
    {"ChangePctLongFormulaName", "Percent Change"},
    {"ChangePctLongFormula", " = (''{0}'' - ''{0}'' for Previous Time Period)/''{0}'' for Previous Time Period"},
    {"ChangeTemplateName", "Change Template"},
    {"ChangeCalculateOption", "Calculate"},

    // PeriodToReset
    {"PeriodToReset", "Reset at Each"},

    // PeriodToDate calc strings
    {"PeriodToDateName", "Period to Date"},
    {"PeriodToDateDesc", "Sums ''{0}'' data over time periods, to create cumulative ''{0}'' data."},
    {"PeriodToDateShortFormula", "Sum (''{0}'' from First Time Period to Current Time Period)"},
    {"PeriodToDateLongFormulaName", "Period to Date"},
    {"PeriodToDateLongFormula", " = Sum (''{0}'' from First Time Period to Current Time Period)"},
    {"PeriodToDateTemplateName", "Period to Date Template"},

    // YearToDate calc strings
    {"YearToDateName", "Year to Date"},
    {"YearToDateDesc", "Sums ''{0}'' data over time periods, to create cumulative ''{0}'' data."},
    {"YearToDateShortFormula", "Sum (''{0}'' from First Time Period to Current Time Period)"},
    {"YearToDateLongFormulaName", "Year to Date"},
    {"YearToDateLongFormula", " = Sum (''{0}'' from First Time Period to Current Time Period)"},
    {"YearToDateTemplateName", "Year to Date Template"},

    // PeriodToGo calc strings
    {"PeriodToGoName", "Period to Go"},
    {"PeriodToGoDesc", "Returns the difference between a target ''{0}'' value at the end of the period, and a base ''{0}'' cumulative value for the period to date. This difference is the amount that must be acheived to reach the target by the end of the period."},
    {"PeriodToGoShortFormula", "''{0}'' for End of Year - Year to Date total (cumulative) for ''{0}''"},
    {"PeriodToGoLongFormulaName", "Period to Go"},
    {"PeriodToGoLongFormula", " = Target ''{0}''(Period End) - Base ''{0}''(Cumulative value for the Period to Date)"},
    {"PeriodToGoTemplateName", "Period to Go Template"},
    {"PeriodToGoOperand0", "Base {0}"},
    {"PeriodToGoOperand1", "Target {0}"},
    {"PeriodToGoOneOperand", "Base {0} includes period end target values"},

    // MoveingSumCalc strings
    {"MovingName", "Moving Calculations"},
    {"MovingDesc", "Returns the Average, Minimum, Maximum, or Total value for a ''{0}'' over rolling time periods."},
    {"MovingShortFormula", "Average value of ''{0}'' over the last three years"},
    {"MovingLongFormulaName", "Moving"},
    {"MovingLongFormula", " = Moving (average, minimum, maximum, or total) value of ''{0}'' over the specified number of Time Periods."},
    {"MovingTemplateName", "Moving Calculations Template"},

    // Moving Calculation Template
    {"MovingOperator", "Moving"},
    {"MovingOperatorAvg", "Average"},
    {"MovingOperatorMin", "Minimum"},
    {"MovingOperatorMax", "Maximum"},
    {"MovingOperatorTot", "Total"},

    {"MovingAverageName", "Moving Average"},
    {"MovingMinimumName", "Moving Minimum"},
    {"MovingMaximumName", "Moving Maximum"},
    {"MovingTotalName", "Moving Total"},

    // These are appended to the Operator string in the calculation text
    {"MovingPreviousTimePeriods", "Over"},

    // Index template strings
    {"IndexName", "Index"},
    {"IndexDesc", "Returns the ratio of a ''{0}'' value as a percentage of a baseline value for that ''{0}''."},
    {"IndexShortFormula", "''{0}'' / ''{0}'' for {1}"},
    {"IndexLongFormulaName", "Index"},
    {"IndexLongFormula", " = ''{0}'' / Qualified ''{0}'' at specified time"},
    {"IndexTemplateName", "Index Template"},
    {"IndexQualifyMeasure", "Qualify {0}"},
    {"IndexQdrChooseValue", "Member"},
    {"IndexQdrDimension", "Dimension"},
    {"IndexTimeDimension", "Time Dimension"},
    {"IndexTimeDimMember", "Time"},

    // Rank template strings
    {"RankName", "Rank"},
    {"RankDesc", "Returns the numeric rank value of each dimension member based on the value of the specified ''{0}''."},
    {"RankShortFormula", "Rank dimension members based on ''{0}''"},
    {"RankLongFormulaName", "Rank"},
    {"RankLongFormula", " = Rank dimension members based on a ''{0}''"},
    {"RankTemplateName", "Rank Template"},

    // These are used in the Rank Template
    {"RankDimension", "Dimension"},
    {"RankHierarchy", "Hierarchy"},
    {"RankWithinOption", "Rank within"},
    {"RankWithinTotal", "Total"},
    {"RankWithinParent", "Parent"},
    {"RankWithinLevel", "Level"},
    {"RankBasedOn", "Based on"},
    {"RankOrder", "Order"},
    {"RankAscending", "Lowest to Highest"},
    {"RankDescending", "Highest to Lowest"},

    // Share template strings
    {"ShareName", "Share"},
    {"ShareDesc", "Returns the ratio of a ''{0}'' value to the same ''{0}'' value for another dimension member or level."},
    {"ShareShortFormula", "''{0}'' / ''{0}'' for (''{1}'' : ''{2}'')"},
    {"ShareLongFormulaName", "Share"},
    {"ShareLongFormula", " = ''{0}'' / ''{0}'' for specified dimension member or level."},
    {"ShareTemplateName", "Share Template"},
    {"ShareShortFormulaParam2", "Geography"},
    {"ShareShortFormulaParam3", "New York"},

    // Cumulative Total Template strings
    {"CumulativeTotalName", "Cumulative Total"},
    {"CumulativeTotalDesc", "Returns the cumulative total of ''{0}'' data over Time Periods within each level."},
    {"CumulativeTotalShortFormula", "Sum ''{0}'' over Time Periods within each level"},
    {"CumulativeTotalLongFormulaName", "Cumulative Total"},
    {"CumulativeTotalLongFormula", " = Sum ''{0}'' over Time Periods"},
    {"CumulativeTotalTemplateName", "Cumulative Total Template"},
    {"CumulativeTotalSumOption", "Sum"},
    {"CumulativeTotalTotal", "Over all Time Periods"},
    {"CumulativeTotalParent", "Within Parent Time Period"},

    // LeadCalcTemplate
    {"LeadName", "Future Period Value"},
    {"LeadDesc", "Returns the value of an item for a future time period."},
    {"LeadShortFormula", "''{0}'' for Next Year"},
    {"LeadLongFormulaName", "Future Period Value"},
    {"LeadLongFormula", " = Future Period Value( ''{0}'' )"},
    {"LeadTemplateName", "Future Period Value Template"},
    {"LeadLevelAhead", "''{0}'' Ahead"}, // Note: a ''{0}'' member is used in the formula text

    // LagDifferenceCalcTemplate
    {"LagDifferenceName", "Difference from Prior Period"},
    {"LagDifferenceDesc", "Returns the difference or percentage difference between the current value of a ''{0}'' and the value of that ''{0}'' from a prior period."},
    {"LagDifferenceShortFirstFormula", "Current ''{0}'' - ''{0}'' for Last Year"},
    {"LagDifferenceShortSecondFormula", "(Current ''{0}'' - ''{0}'' for Last Year)/ ''{0}'' for Last Year"},
    {"LagDifferenceLongFormulaName", "Difference"},
    {"LagDifferenceLongFormula", " = Current Value of ''{0}'' - Prior Value of ''{0}''"},
    {"LagDifferencePctLongFormulaName", "Percent Difference"},
    {"LagDifferencePctLongFormula", " = (Current Value of ''{0}'' - Previous Value of ''{0}'')/Previous Value of ''{0}''"},
    {"LagDifferenceTemplateName", "Difference from Prior Period Template"},
    {"LagDifferenceDifferenceFrom", "Difference from"},
    {"LagDifferenceCalculateOption", "Calculate"},

    {"CalcNumberFormat0", "999G990"},
    {"CalcNumberFormat1", "(0)"},
    {"CalcNumberFormat2", "999G990D99"},
    {"CalcNumberFormat3", "(0D00)"},
    {"CalcNumberFormat4", "L999G990D99"},
    {"CalcNumberFormat5", "(L999G990D99)"},
    {"CalcNumberFormat6", "0V99%"},  // percent.
    {"CalcNumberFormat7", "(99V99%)"},

    // strings for graph edit page
    {"editGraph",         "Edit Graph"},
    {"graphTypeTitle",         "Graph Type"},
    {"graphTypeDescription",         "Select the type of graph that you want to create and click \"Next\". You can expand a graph type to show varieties."},
    {"graphTypeHeader",         "Graph Type"},
    {"SampleHeader",         "Sample"},
    {"DescriptionHeader",         "Description"},
    {"graphTypeRootName",         "Graph Types"},
    {"graphTypeShortDesc",         "Select Graph Type"},
    {"graphTypeSelectDesc",         "Select"},
    {"graphTypeImageTooltip",         "{0} graph"},

    {"graphLayoutTitle",         "Graph Layout"},
    {"graphLayoutDescription", "Specify where you want items to appear in your graph by using the Layout tool, or by clicking arrows in the sample layout."},
    {"gc_Series",         "Series"},
    {"gc_Groups",         "Groups"},

    {"graphStyleTitle",         "Graph Style"},
    {"graphStyleDescription",         "Select a style for your graph. Each style contains a predefined set of color schemes and font attributes."},
    {"gc_Style",         "Style"},
    {"gc_3D-effect",         "3D Effect"},
    {"gc_Sample",         "Sample"},
    {"gc_SampleGraph",         "Sample Graph"},
    {"DefaultStyle",         "Default"},
    {"CorporateStyle",         "Corporate"},
    {"FinanceStyle",         "Finance"},
    {"PrinterStyle",         "Printer Friendly"},
    {"SimpleStyle",         "Simple"},
    {"ProjectionStyle",         "Projection"},

    // strings for the sample label in graph style page
    {"sampleTitle",         "Graph Title"},
    {"sampleSubtitle",         "Graph Subtitle"},
    {"sampleFootnote",         "Graph Footnote"},
    {"sampleO1AxisTitle",         "O1 Axis Title"},
    {"sampleX1AxisTitle",         "X1 Axis Title"},
    {"sampleY1AxisTitle",         "Y1 Axis Title"},
    {"sampleY2AxisTitle",         "Y2 Axis Title"},

    // strings for graph option page
    {"graphOptionTitle",         "Graph Options"},
    {"graphOptionDescription",         "Enter title text and specify settings for other graph elements."},
    {"dv_Title" , "Title"},
    {"dv_Subtitle" , "Subtitle"},
    {"dv_Footnote" , "Footnote"},
    {"XAxisTitle", "X-Axis Title"},
    {"Y1AxisTitle", "Y1-Axis Title"},
    {"Y2AxisTitle", "Y2-Axis Title"},
    {"ShowXAxisTitle", "Show X-Axis Title"},
    {"ShowY1AxisTitle", "Show Y1-Axis Title"},
    {"ShowY2AxisTitle", "Show Y2-Axis Title"},
    {"gc_XAxisTitle", "X-Axis Title"},
    {"gc_Y1AxisTitle", "Y1-Axis Title"},
    {"gc_Y2AxisTitle", "Y2-Axis Title"},
    {"gc_ShowLegend", "Show Legend"},
    {"gc_ShowHGridlines", "Show Horizontal Gridlines"},
    {"gc_ShowVGridlines", "Show Vertical Gridlines"},
    {"gc_ShowMarker", "Show Data Markers for Lines"},
    {"gc_ShowDataLabels", "Show Data Labels on {0}"},
    {"bars", "Bars"},// Note: {0} depends on graph type
    {"lines", "Lines"},// Note: {0} depends on graph type
    {"areas", "Areas"},// Note: {0} depends on graph type
    {"pie slices", "Pie Slices"},// Note: {0} depends on graph type
    {"ring slices", "Ring Slices"},// Note: {0} depends on graph type
    {"bubbles", "Bubbles"},// Note: {0} depends on graph type
    {"points", "Points"},// Note: {0} depends on graph type
    {"stock markers", "Stock Markers"},// Note: {0} depends on graph type
    {"cubes", "Cubes"},// Note: {0} depends on graph type
    {"ribbons", "Ribbons"},// Note: {0} depends on graph type
    {"surface", "Surface"},// Note: {0} depends on graph type
    {"SizeSectionTitle", "Size"},
    {"gc_Size" , "Size"},
    {"gc_Width" , "Width"},
    {"gc_Height" , "Height"},
    {"gc_VerySmall" , "Very Small"},
    {"gc_Small"  , "Small"},
    {"gc_Medium" , "Medium"},
    {"gc_Large" , "Large"},
    {"gc_Custom" , "Custom"},
    {"gc_invalidHeight", "Enter a positive integer for image height."},
    {"gc_invalidWidth", "Enter a positive integer for image width."},
    {"gc_widthLinkText" , "Width"},
    {"gc_heightLinkText" , "Height"},
    {"SeriesSectionTitle" , "Series"},
    {"SeriesSectionSummary" , "This table presents options for the series displayed in your graph."},
    {"gc_Series" , "Series"},
    {"gc_BarColor" , "Color"},
    {"gc_Line" , "Line"},
    {"gc_MarkerShape" , "Marker"}, // marker shape
    {"gc_YAxis" , "Y-Axis"},
    {"gc_MarkerType" , "Graph As"},
    {"gc_AllSeries" , "All Series"},
    {"gc_Automatic" , "Automatic"},
    {"gc_None" , "None"},
    {"gc_ResetColors", "Reset Colors"},
    {"resetColorsDesc", "Reset to default colors"},

    {"gc_Bar", "Bar"},
    {"gc_Area", "Area"},
    {"gc_1pixel", "1 pixel"},
    {"gc_2pixel", "2 pixel"},
    {"gc_3pixel", "3 pixel"},
    {"gc_4pixel", "4 pixel"},
    {"gc_5pixel", "5 pixel"},
    {"gc_6pixel", "6 pixel"},

    {"gc_Auto", "Auto"},
    {"gc_Y1", "Y1"},
    {"gc_Y2", "Y2"},

    {"gc_None", "None"},
    {"gc_Square", "Square"},
    {"gc_Circle", "Circle"},
    {"gc_Diamond", "Diamond"},
    {"gc_Plus", "Plus"},
    {"gc_TriangleDown", "TriangleDown"},
    {"gc_TriangleUp", "TriangleUp"},

    {"XAxisLabelsSectionTitle" , "X-Axis Labels"},
    {"XAxisScaleSectionTitle" , "X-Axis Scale"},
    {"gc_SkipLabels" , "Skip labels if necessary"},
    {"gc_NeverSkipLabels" , "Never skip labels"},
    {"Y1AxisScaleSectionTitle" , "Y1-Axis Scale"},
    {"Y2AxisScaleSectionTitle" , "Y2-Axis Scale"},
    {"gc_Minimum" , "Minimum"},
    {"gc_Maximum" , "Maximum"},
    {"gc_Step" , "Increment"},
    {"gc_SetAutomatically" , "Set Automatically"},
    {"gc_LogScale" , "Logarithmic Scale"},
    {"gc_Base" , "Base"},
    {"gc_2" , "2"},
    {"gc_NaturalLog" , "e"},
    {"gc_10" , "10"},
    {"gc_invalidMinimum", "Enter a number for minimum value."},
    {"gc_invalidMaximum", "Enter a number for maximum value."},
    {"gc_invalidIncrement", "Enter a number for increment value."},
    {"gc_minimumLinkText" , "Minimum"},
    {"gc_maximumLinkText" , "Maximum"},
    {"gc_incrementLinkText" , "Increment"},
    {"gc_ErrorMessage" , "Error occured while creating your graph. Enter the correct information as noted next to each marked field."},
    {"gc_gradient" , "Gradient"},

    // strings for crosstab edit page
    {"editCrosstab",         "Edit Crosstab"},

    // strings for crosstab layout page
    {"crosstabLayoutTitle",         "Crosstab Layout"},
    {"crosstabLayoutDescription",         "Specify where you want items to appear in your crosstab by using the Layout tool, or by clicking arrows in the sample layout."},

    // strings for crosstab option page

    {"crosstabOptionTitle",         "Crosstab Options"},
    {"crosstabOptionDescription",         "Enter title text and specify settings for other crosstab elements."},

    // strings for table edit page
    {"tableLayoutTitle",         "Table Layout"},
    {"tableLayoutDescription",         "Specify where you want items to appear in your table by using the Layout tool, or by clicking arrows in the sample layout."},

    // strings for table option page

    {"tableOptionTitle",         "Table Options"},
    {"tableOptionDescription",         "Enter title text and specify settings for other table elements."},

    /**
     * strings for general section.
     */
    {"GeneralSectionTitle",         "General"},
    {"gv_numberRowsDisplayed",         "Number of Rows Displayed"},
    {"gv_numberColumnsDisplayed",         "Number of Columns Displayed"},
    {"gv_ShowRowBanding",         "Show Row Banding"},
    {"gv_ShowGridlines",         "Show Gridlines"},
    {"gv_Totals",         "Totals"},
    {"gv_ShowRowTotals",         "Show row totals"},
    {"gv_ShowColumnTotals",         "Show column totals"},
    {"gv_invalidRows", "Enter a positive integer that is less than or equal to {0}."},
    {"gv_invalidColumns", "Enter a positive integer that is less than or equal to {0}."},
    {"gv_rowsLinkText", "Number of Rows Displayed"},
    {"gv_columnsLinkText", "Number of Columns Displayed"},

    // strings for dataview layout page
    {"dataviewLayoutTitle",         "Layout"},
    {"dataviewLayoutDescription",         "Specify where you want items to appear in your view by using the Layout tool, or by clicking arrows in the sample layout."},
    {"TitlesSectionTitle",         "Titles"},
    {"gc_Insert",         "Insert"},
    {"gc_For",         "For"},
    {"insertDesc",         "Go insert text into titles"},
    // strings and textfields for Title, SubTitle and footNOte section
    {"ShowTitle",         "Show Title"},
    {"ShowSubtitle",         "Show Subtitle"},
    {"ShowFootnote",         "Show Footnote"},
    {"gc_Title" , "Title"},
    {"gc_Subtitle" , "Subtitle"},
    {"gc_Footnote" , "Footnote"},

    // text for the fields in the number format dialog page
    { "numberDialogPageTitle",  "Number Format" },
    { "numberDialogPageStatus", "Specify number format options." },

    // used in the format Conditions dialog
    {"fm_crosstabObjectName", "Crosstab"},
    {"fm_tableObjectName", "Table"},
    {"fm_FormatCellsTitle", "Format Cells"},
    {"fm_FormatCellsDescription", "Specify font, border, and number format options for selected cells in the crosstab."},
    {"fm_TableFormatCellsDescription", "Specify font, border, and number format options for selected columns in the table."},
    {"fm_NoSelectionTitle", "Information"},
    {"fm_NoSelectionMessage", "Formatting options apply only to selected crosstab cells, and no cells are selected."},
    {"fm_NoSelectionDescription", "Select one or more cells and then specify formatting options."},
    {"fm_ExceptionFormatsTitle", "Conditional Formats: {0}"},
    // In ThinDataView and ThinTable condtionalFormats tab
    {"fm_ExceptionFormatsDescription", "Create, edit and delete conditional formats for the data in the crosstab. Formatting that is applied through the toolbar can also affect the appearance of the crosstab."},
    {"fm_TableConditionalFormatsDescription", "Create, edit and delete conditional formats for the data in the table. Formatting that is applied through the toolbar can also affect the appearance of the table."},
    {"fm_NewHeaderFormat", "Create Conditional Header Format"},
    {"fm_NewDataFormat", "Create Conditional Cell Format"},
    {"fm_NewStoplightFormat", "Create Stoplight Format"},
    {"fm_NewHeaderFormatDesc", "Create a header format for the header cells"},
    {"fm_NewDataFormatDesc", "Create a conditional cell format for the databody cells"},
    {"fm_NewStoplightFormatDesc", "Create a stoplight format for the databody cells"},
    {"fm_StoplightFormatsTitle", "Stoplight Formats"},
    {"fm_StoplightFormatsSummary", "This table displays a list of stoplight formats."},
    {"fm_DataFormatsTitle", "Cell Formats"},
    {"fm_CellFormatsSummary", "This table displays a list of cell formats."},
    {"fm_HeaderFormatsTitle", "Header Formats"},
    {"fm_HeaderFormatsSummary", "This table displays a list of header formats."},
    {"fm_NoStoplightFormat", "No Stoplight Formats"},
    {"fm_NoDataFormat", "No Cell Formats"},
    {"fm_NoHeaderFormat", "No Header Formats"},
    {"fm_ManualFormatTip", "Manual formatting has been applied through the toolbar but may not be visible because of conditional formats and stoplight formats in this list."},
    {"fm_Display", "Display"},
    {"fm_Format", "Name"},
    {"fm_Attribute", "Attributes"},
    {"fm_Warning", "Warning"},
    {"fm_DeleteMessage", "Are you sure that you want to delete {0}?"},
    {"fm_DeleteAllWarning", "All formatting will be removed from the crosstab."},
    {"fm_DeleteAllMessage", "Formats specified through the toolbar will be deleted, and conditional formats will no longer be applied. Are you sure that you want to clear all formatting?"},

    {"clearAllFormatting", "Clear All Formatting"},
    {"clearAllFormatsToolTip", "Clear All Formatting"},

    {"fm_NewHeaderFormatTitle", "Create Conditional Header Format"},
    {"fm_NewHeaderFormatDescription", "Create a new header format by specifying which cells to format, and then choosing formatting options for those cells."},

    {"fm_EditHeaderFormatTitle", "Edit Header Format"},
    {"fm_EditHeaderFormatDescription", "Edit the header format by specifying which cells to format, and then choosing formatting options for those cells."},

    {"fm_FormatNameTitle", "Name"},
    {"fm_FormatName", "Name"},
    {"fm_NameMessage", "Enter a name for the format."},
    {"fm_NameRequired", "Enter a name for the format."},
    {"fm_NameLinkText", "Format Name"},

    {"fm_NewDataFormatTitle", "Create Conditional Cell Format"},
    {"fm_NewDataFormatDescription", "Create a new conditional cell format by specifying which cells to format and formatting options for those cells."},
    {"fm_NewTableDataFormatDescription", "Create a new conditional format by specifying which column to format and formatting options."},

    {"fm_EditDataFormatTitle", "Edit Conditional Cell Format"},
    {"fm_EditDataFormatDescription", "Edit the conditional format by specifying which cells to format, and then choosing formatting options for those cells."},
    {"fm_EditTableDataFormatDescription", "Edit the conditional format by specifying which column to format and formatting options."},

    {"fm_NewStoplightFormatTitle", "Create Stoplight Format"},
    {"fm_NewStoplightFormatDescription", "Create a new stoplight format by specifying threshold values and which cells to format in the crosstab."},
    {"fm_NewTableStoplightFormatDescription", "Create a new stoplight format by specifying threshold values and which data points to format."},

    {"fm_EditStoplightFormatTitle", "Edit Stoplight Format"},
    {"fm_EditStoplightFormatDescription", "Edit the stoplight format by specifying threshold values and which cells to format in the crosstab."},
    {"fm_EditTableStoplightFormatDescription", "Edit the stoplight format by specifying threshold values and which data points to format."},

    {"fm_ThresholdsTitle", "Thresholds"},
    {"fm_ThresholdsDescription", "Specify threshold values to identify unacceptable, acceptable, and desirable data ranges."},
    {"fm_ThresholdTip", "Stoplight colors apply to all stoplight formats."},
    {"fm_ThresholdsSectionSummary", "This table enables you to specify threshold values for your stoplight format."},
    {"fm_ThresholdItem", "Item"},
    {"fm_ThresholdValue", "Value"},
    {"fm_ThresholdColor", "Color"},
    {"fm_WarningValue", "Between Unacceptable and Desirable"},
    {"fm_StoplightBetween", "Between {0} and {1}"},
    {"fm_InvalidNumber", "Enter a number. Do not use symbols"},
    {"fm_InvalidDate", "Enter a date in dd-mon-yyyy format (example: 15-Feb-2003)."},
    {"fm_badThresholdLinkText", "Unacceptable Threshold"},
    {"fm_goodThresholdLinkText", "Desirable Threshold"},

    {"fm_Colors", "&Colors"},
    {"fm_ColorsDesc", "Select to Access Color Options"},
    {"fm_StoplightOptionsTitle", "Stoplight Options"},
    {"fm_StoplightOptionsDescription","Select colors to identify desirable, acceptable, and unacceptable data in all stoplight formats, and choose whether to display data values in cells."},
    {"fm_Bad", "Unacceptable"},
    {"fm_WarningC", "Acceptable"},
    {"fm_Good", "Desirable"},
    {"fm_HideData", "Hide Data Values for Stoplight Formats"},

    {"fm_SelectionsTitle", "Selections"},
    // In the HeaderFormatDesc dialog
    {"fm_SelectionsDescription", "Specify cells to format by editing members of each dimension."},
    {"fm_SelectionsTip", "Selecting 'Any' will apply the format to all members of the associated dimension."},
    {"fm_NoEditSelections", "(The selections cannot be changed, either because they are too complex to be identified by their dimension members, or because they no longer appear in the view.)"},
    // In the DataFormatDesc dialog
    {"fm_ConditionalSelectionsDescription", "Specify cells to format, by setting a data condition, editing dimension members, or both."},
    {"fm_ConditionSummary", "This table enables you to select the data condition for your format."},
    {"fm_ConditionalSelectionsTip", "Further refine the selection by selecting dimension members."},
    {"fm_SelectionsSectionSummary", "This table enables you to select the dimension members for your format."},
    // In the table case, there are differeent strings
    {"fm_TableSelectionsTitle", "Selections"},
    // In the StoplightFormatDesc dialog
    {"fm_TableStoplightSelectionsDescription", "Select which values your format is based on, and which columns to format."},
    // In the TableDataFormatDesc dialog
    {"fm_TableConditionalSelectionsDescription", "Select a column to format, or a data point condition to identify particular values."},
    // In the TableHeaderFormatDesc dialog
    {"fm_TableHeaderSelectionsDescription", "Select the columns to include in your header format."},
    {"fm_SelectColumnsLinkText", "Apply format to"},
    {"fm_SelectColumnsLinkDesc", "Specify some Columns or choose Entire Table."},
    // In the TableConditionalSelectionsTabSection
    {"fm_TableConditionSummary", "This table enables you to specify the data condition for your format."},
    // In the TableNumberFormatDesc dialog
    {"fm_TableSelectionsSummary", "This table allows you to select which columns to format."},

    {"fm_EntireTable", "Entire Table"},
    {"fm_SelectedColumns", "Selected Columns"},
    {"fm_AllDataPoints", "All Data Points"},
    {"fm_SelectedDataPoints", "Selected Data Points"},

    // In the crosstab SelectionsTabSection
    {"fm_Dimension", "Dimension"},
    {"fm_Members", "Apply Format To Members"},
    {"fm_EditSelection", "Edit"},

    // In the MembersDialog
    {"fm_ExceptionTitle", "Exception"},
    {"fm_ExceptionDescription", "Specify cells to format by editing members of each dimension."},

    // In the ThinDataFormatMembers Dialog
    {"fm_MembersSectionTitle", "Selections"},
    {"fm_MembersSectionDescription", "Specify a dimension and then select members for header cells."},
    {"fm_AvailableItems", "Available"},
    {"fm_SelectedItems", "Selected"},

    {"fm_SelectMembersLinkText", "Apply format to"},
    {"fm_SelectMembersLinkDesc", "Specify some {0} or choose Any."},// {0} is fm_GenericMembers.

    {"fm_SelectMembersTitle", "Select {0}"},
    {"fm_SelectMembersDescription", "Select the items to include in your conditional format."},
    {"fm_GenericMembers", "Members"},
    {"fm_ApplyFormatTo", "Apply format to:"},
    {"fm_AnyMember", "Any {0}"}, // {0} is fm_GenericMembers.
    {"fm_SelectedMembers", "Selected {0}"}, // {0} is fm_GenericMembers.
    {"fm_Measure", "Item"},
    {"fm_Operator", "Operator"},
    {"fm_Value", "Value"},
    {"fm_Any", "Any"},
    {"fm_EqualToAny", "Equal To Any Value"},
    {"fm_Greater Than", "Greater Than (>)"},
    {"fm_Less Than", "Less Than (<)"},
    {"fm_Greater Than or Equal To", "Greater Than or Equal To (>=)"},
    {"fm_Less Than or Equal To", "Less Than or Equal To (<=)"},
    {"fm_Equal To", "Equal To (=)"},
    {"fm_TableEqualToAny", " "},
    // In the ConditionTabSection
    {"fm_ValueLinkText", "Value"},
    {"fm_ValueLinkDesc", "Enter a value for the condition."},

    {"fm_HeaderStyleTitle", "Format"},
    {"fm_HeaderStyleDescription", "Select formatting options to apply to the specified cells."},
    // In the header FormatStyleSection
    {"fm_ErrorMessage", "Error occured while creating your format. Enter the correct information as noted next to each marked field."},
    {"colorTip", "Enter color information as [#FFFFFF]"},
    {"fm_More", "More..."},

    {"fm_ExceptionFormats", "Conditional Formats"},
    {"fm_singleBold", " B "},
    {"fm_singleItalic", " i "},
    {"fm_Underline", " &U "},
    {"fm_Bold", "Bold"},
    {"fm_Italic", "italic"},
    {"boldDesc", "Bold"},
    {"italicDesc", "Italic"},
    {"underlineDesc", "Underline"},
    {"clearStyleDesc", "Clear font style"},

    {"vs_Font", "Font"},
    {"vs_Border", "Border"},
    {"vs_Style", "Style"},
    {"inherit", " "},
    {"vs_FontApply", "Apply"},
    {"vs_FontRemove", "Remove"},
    {"vs_FontDesc", "Specify font attributes."},
    {"vs_fontTip", "Click in the palette to select a color or enter color information as [#FFFFFF]"},
    {"vs_Color", "Font"},
    {"vs_ToolColor", "Font"},
    {"vs_FontLinkText", "Font Color"},
    {"vs_BackgroundLinkText", "Background Color"},
    {"vs_BackgroundColor", "Background"},
    {"vs_ToolBackgroundColor", "Background"},
    {"vs_Bold", "Bold"},
    {"vs_Italic", "Italic"},
    {"vs_Underline", "Underline"},
    {"vs_None", "None"},
    {"vs_none", "none"},
    {"vs_BorderSectionSummary", "This table enables you to select the border style and border color for the cells of your crosstab."},
    {"vs_BorderDesc", "Specify border attributes."},
    {"vs_borderTip", "Click on the color picker icon to select a color or enter color information as [#FFFFFF]"},
    {"vs_Width", "Width"},
    {"vs_LineColor", "Line Color"},
    {"vs_Outline", "Outline"},
    {"vs_Bottom", "Bottom"},
    {"vs_Top", "Top"},
    {"vs_Left", "Left"},
    {"vs_Right", "Right"},

    {"NotSpecified", " "},
    {"vs_NoLine", "No Line"},
    {"vs_1Solid", "Single (1 Pixel)"},
    {"vs_2Solid", "Single (2 Pixels)"},
    {"vs_3Solid", "Single (3 Pixels)"},
    {"vs_4Solid", "Single (4 Pixels)"},
    {"vs_Dashed", "Dashed"},
    {"vs_Dotted", "Dotted"},
    {"vs_Double", "Double"},

    // In the ViewFormatBuilderPage
    {"viewFormat", "View Format"},
    {"vf_Number", "Number"},
    {"vf_99.99", "99.99"},
    {"vf_$99.99", "$99.99"},
    {"vf_99%", "99%"},
    {"vf_Date", "Date"},
    // In the NumberTabSection
    {"vf_NumberDesc", "Specify number formatting."},
    {"vf_Red", "Red"},
    {"vf_CurrencySymbol", "Currency Symbol"},
    {"vf_Scale", "Scale"},
    {"vf_EditCustomFormat", "Edit Custom Format"},
    // In the NumberFormatDialog
    {"NumberCategories","Categories"},
    {"None","None"},
    {"Default","Default"},
    {"Number","Number"},
    {"Currency","Currency"},
    {"Percent","Percent"},
    {"Scientific","Scientific"},
    {"Custom","Custom"},

    {"Decimal Places:","Decimal Places"},
    {"Separator","Use 1000 Separator"},
    {"use1","Use"},
    {"use2","Use"},
    {"Negative","Negative Numbers"},
    // In the FormatViewBuilder
    {"NumberNotSpecifiedDesc","Leaves number formatting unchanged for specified crosstab cells."},
    {"NumberNotSpecifiedDesc_noCrosstab","Leaves number formatting unchanged."},
    {"NumberNoneDescription","Formats numbers based on locale."},
    {"DateNotSpecifiedDesc","Leaves date formatting unchanged for specified crosstab cells."},
    {"DateNoneDescription","Formats dates based on locale."},
    {"Number Nono description", "'None' formats numbers based on the locale."},
    {"Number Default description", "'Default' formats numbers as they have been set up by your administrator, using the following format:"},
    {"NumberFormatError","The number format string is invalid. Please enter a valid number format."},
    {"NumberFormatErrorLinkText","Number Format"},

    {"Scale","Scale to"},
    {"Quadrillions","Quadrillions"},
    {"Show 'Q' for quadrillions", "Show {0} for quadrillions"}, // {0} is "Q"

    {"Trillions","Trillions"},
    {"Show 'T' for trillions", "Show {0} for trillions"}, // {0} is "T"

    {"Billions","Billions"},
    {"Show 'B' for billions", "Show {0} for billions"}, // {0} is "B"

    {"Millions","Millions"},
    {"Show 'M' for millions", "Show {0} for millions"}, // {0} is "M"

    {"Thousands","Thousands"},
    {"Show 'K' for thousands", "Show {0} for thousands"}, // {0} is "K"

    {"Use currency symbol","Use currency symbol"},

    {"NumberType","Type"},
    {"Delete","Delete"},
    {"Edit Type","Edit Type"},
    {"Insert","Insert"},
    {"Add","Add"},

    {"ns_comma",", (comma)"},
    {".",". (period)"},
    {"$","$ (dollar sign)"},
    {"0","0 (include leading/trailing zeros)"},
    {"9","9 (suppress leading/trailing zeros)"},

    {"D","D (Decimal Character)"},
    {"S","S (leading minus)"},
    {"G","G (Group separator)"},
    {"C","C (ISO Currency)"},
    {"L","L (Local Currency)"},
    {"U","U (Dual Currency)"},

    {"K","K"},
    {"M","M"},
    {"B","B"},
    {"T","T"},
    {"Q","Q"},
    // In the viewformatdatepage.
    {"vf_DateDesc","Specify date formatting."},
    {"vf_DateOptions","Date Options"},
    {"vf_TimeOptions","Time Options"},
    {"vf_DateTimeOptions","Date Time Options"},
    {"Categories","Categories"},
    {"Date","Date"},
    {"Time","Time"},
    {"DateTime","Date & Time"},
    {"None Description","'None' formats dates based on the locale."},
    {"Default Description","'Default' formats dates as they have been set up by your administrator."},
    {"Type","Type"},
    {"DateFormatError","The date format string is invalid. Please enter a valid date format."},
    {"DateFormatErrorLinkText","Date Format"},
    {"DateFormatting","Date Formatting"},

    {"a.d.","a.d.       B.C./A.D. indicator"},
    {"a.m.","a.m.       A.M./P.M. indicator"},
    {"ad","ad         BC/AD indicator"},
    {"am","am         AM/PM indicator"},
    {"b.c.","b.c.       B.C./A.D. indicator"},
    {"bc","bc         BC/AD indicator"},
    {"cc","cc         century"},
    {"d","d          day of the week"},
    {"day","day        name of the day, spelled out"},
    {"dd","dd         day of the month"},
    {"ddd","ddd        day of the year"},
    {"dy","dy         name of weekday abbreviated"},
    {"E","E          abbreviated era name"},
    {"EE","EE         full era name"},
    {"FM","FM         Suppress Blank Padding in Date Literals"},
    {"hh","hh         hour representation in 12 hour format"},
    {"hh12","hh12       hour representation in 12 hour format"},
    {"hh24","hh24       hour representation in 24 hour format"},
    {"I","I          last digit of ISO year"},
    {"iw","iw         ISO week of year"},
    {"iy","iy         last two digits of ISO year"},
    {"IYY","IYY        last three digits of ISO year"},
    {"iyyy","iyyy       year related to ISO week"},
    {"j","j          Julian day"},
    {"mi","mi         minutes"},
    {"mm","mm         two digit month representation"},
    {"mon","mon        month abbreviation"},
    {"month","month      name of the month, spelled out"},
    {"p.m.","p.m.       A.M./P.M. indicator"},
    {"pm","pm         AM/PM indicator"},
    {"q","q          quarter"},
    {"RM","RM         Roman numeral month (I-XII)"},
    {"RR","RR         Round year with two digits"},
    {"RRRR","RRRR       Round year"},
    {"scc","scc        signed century (BC dates have '-' in front)"},
    {"ss","ss         two digit second representation"},
    {"sssss","sssss      number of seconds past midnight"},
    {"sy, yyy","sy,yyy     signed year (BC dates have '-' in front)"},
    {"syear","syear      signed year spelled out (BC dates have '-')"},
    {"syYYY","syYYY      signed year (BC dates have '-' in front)"},
    {"W","W          week of the month"},
    {"WW","WW         week of the year"},
    {"Y","Y          last digit of the year"},
    {"Y, YYY","Y,YYY      year with comma"},
    {"YEAR","YEAR       year number spelled out"},
    {"YY","YY         last two digits of a year"},
    {"YYY","YYY        last three digits of a year"},
    {"YYYY","YYYY       year"},

    //For Param
    {"pa_instruction1","Parameters listed below affect "},
    {"pa_shared","Shared: "},
    {"pa_and"," and "},
    {"pa_instruction2","Parameters listed below affect {0}"},
    {"pa_hint","(Hint: To select multiple items, hold down the Ctrl key)"},
    {"pa_confirm1","The value(s) cannot be converted.  If you continue, converted value(s) will not be displayed.  Do you want to continue?"},

    //For PromptDialog
    {"pro_processing", "Processing: "},
    {"pro_queryExecution", "Query Execution"},
    {"pro_estimateText", "Total Estimated Time (seconds) "},
    {"pro_elaspeText", "Elapsed Time (seconds) "},

    //Property for the Fake List Text
    {"list_dim_noneItem_text","(Select a dimension member)"},
    {"list_page_noneItem_text","(Select a page)"},

    {"list_object_noneItem_text", "(Select a presentation)" },
    {"list_folder_noneItem_text",  "(select a folder)" },
    {"list_measure_noneItem_text","(Select a measure)"},
    {"list_savedSelection_noneItem_text","(Select a saved selection)"},

    {"pa_lo_header_inst", "This page enables you to select the parameter values"},
    {"pa_lo_search_inst", "To find the value, select a filter in the drop down list and enter a word in the text field, then click the go button. To see a list of all values, clear the search box and click the go button"},
    {"pa_lo_go_Desc", "Go find Parameters"},
    {"pa_lo_tableDesc", "This table displays a list of the parameter values that satisfy your search criteria"},
    {"pa_lo_SelectDesc", "Select Parameter values"},
    {"pa_lo_CancelDesc", "Cancel finding parameter values"},

    {"pa_lo_Contains", "Contains"},
    {"pa_lo_Starts_with", "Starts with"},
    {"pa_lo_ends_with", "Ends with"},
    {"pa_lo_is_exactly", "Is Exactly"},

    {"pa_select_para", "Select values for the following parameters."},
    {"pa_para","Parameters"},
    {"pa_requrie_tip", "Indicates required field"},
    {"pa_sel_para", "Select Parameter"},
    {"para_searchBy", "Search by"},
    {"para_searchIn", "Search in"},
    {"para_searchFor", "Search for"},
    {"para_index", "index"},
    {"para_value", "value"},
    {"para_case", "Case Sensitive"},
    {"pa_lo_sel_warn","The re-selection of these parameter values may invalidate other parameter values."},
    {"para__pa_values","Parameter values"},

    /**
     * These keys and their corresponding values follow the same pattern
     * and are referred to as a block of exception and warning messages.
     *
     * The values in the messages are not to be translated. Only the
     * text of the message should be translated.  Make sure not to
     * change any line of text that is enclosed by quotation marks (").
     *
     * SEPARATE EACH LINE WITH A COMMA (,).
     */

    // BIB-19000
    { EXC_PAGECHANGE_EVENT_FAILED, "View unable to perform the requested paging operation."},

    // BIB-19001
    { EXC_DRILL_EVENT_FAILED, "View unable to perform the requested drill operation."},

    // BIB-19002
    { EXC_SAVE_EVENT_FAILED, "View unable to save to the BI Beans Catalog."},

    // BIB-19003
    { EXC_EXPORT_BUILDPOS_EVENT_FAILED, "View unable to export data; invalid parameters in export event."},

    // BIB-19004
    { EXC_EXPORT_EVENT_FAILED, "View unable to export data."},

    // BIB-19005
    { EXC_RENDER_GRIDVIEW_FAILED, "GridView unable to render HTML."},

    // BIB-19006
    { EXC_RENDER_PAGINGCONTROL_FAILED, "View's paging control unable to render HTML."},

    // BIB-19007
    { EXC_SAVE_EVENT_BICONTEXT_NULL, "View unable to save to the BI Beans Catalog; the BIContext was null."},

    // BIB-19008
    { EXC_NAVIGATE_EVENT_FAILED, "Crosstab unable to navigate rows or columns."},

    // BIB-19009
    { EXC_ROTATE_EVENT_FAILED, "View unable to rotate layers."},

    // BIB-19010
    { EXC_RESPONSE_STREAM_NULL, "View unable to export data; servlet response stream was null."},

    // BIB-19011
    { EXC_BI_CONTEXT_NULL, "Presentation Bean unable to load view; BIContext was null."},

    // BIB-19012
    { ERR_TABLE_NOT_SUPPORTED, "Attempt to use a PresentationBuilder to edit a table.  PresentationBuilder does not support table." },

    // BIB-19052
    { ERR_ERRORDIALOG_EXCEPTION_NULL, "Unable to render ErrorDialog. Exception is not set on ErrorDialog." },

    // BIB-19053
    { ERR_PARENT_FORM_NULL, "Unable to render thin bean named ''{0}''.  The bean must be rendered within a form." },

    // BIB-19054
    { ERR_PROGRESS_NULL, "Unable to render ProgressIndicatorBean. ThinBean not set on ProgressIndicatorBean." },

    // BIB-19051
    { ERR_THINBEAN_NULL, "BIB-19051 Unable to render {1}.  {0} not set on {1}."},

    // BIB-19300
    { EXC_SELECT_OBJECT_EVENT_FAILED, "Failed to select object {0}."},

    // BIB-19301
    { EXC_SELECT_PATH_FAILED, "Failed to select path {0}." },

    // BIB-19302
    { EXC_FILTER_EVENT_FAILED, "Could not change object type to {0}."},

    // BIB-19303
    { EXC_DELETE_EVENT_FAILED, "Could not refresh folder contents."},

    // BIB-19304
    { EXC_EXPAND_FOLDER_EVENT_FAILED, "Could not expand folder {0}."},

    // BIB-19305
    { EXC_SEARCH_EVENT_FAILED, "Could not perform search."},

    // BIB-19350
    { EXC_RENDER_EXPLORER_TREE_FAILED, "ExplorerTree rendering failed."},

    // BIB-19351
    { EXC_RENDER_EXPLORER_DETAIL_FAILED, "ExplorerDetail rendering failed."},

    // BIB-19352
    { EXC_RENDER_EXPLORER_SEARCH_FAILED, "ExplorerSearch rendering failed."},

    // BIB-19400
    { EXC_LOOKUP_FAVORITE_FAILED, "Could not retrieve favorite {0}."},

    // BIB-19401
    { EXC_APPLY_FAVORITE_FAILED, "Could not apply favorite {0}."},

    // BIB-19402
    { EXC_SORT_FAILED, "Could not sort."},

    // BIB-19403
    { EXC_LOOKUP_SAVED_SELECTION_FAILED, "Could not retrieve saved selection {0}."},

    // BIB-19404
    { EXC_APPLY_SAVED_SELECTION_FAILED, "Could not apply saved selection {0}."},

    // BIB-19425
    { EXC_RENDER_FAVORITE_TOOL_FAILED, "FavoriteTool rendering failed."},

    // BIB-19426
    { EXC_RENDER_SORT_TOOL_FAILED, "SortTool rendering failed."},

    // BIB-19427
    { EXC_RENDER_SAVED_SELECTION_TOOL_FAILED, "SavedSelectionTool rendering failed."},

    // BIB-19428
    { EXC_RENDER_GRIDVIEW_TOOL_FAILED, "Failed to render the tool: The view is not a gridView."},

    // BIB-19429
    { EXC_RENDER_GRAPH_TOOL_FAILED, "Failed to render the tool: The view was not a graph."},

    // BIB-19450
    { EXC_INIT_FIND_MEMBER_EVENT_FAILED, "Failed to initialize FindMember bean."},

    // BIB-19451
    { EXC_SEARCH_FIND_MEMBER_EVENT_FAILED, "Failed to search for dimension members."},

    // BIB-19452
    { EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED, "Failed to initialize PrinterFriendlyView bean."},

    // BIB-19475
    { EXC_RENDER_FIND_MEMBER_FAILED, "FindMember rendering failed."},

    // BIB-19476
    { EXC_RENDER_PRINT_OPTIONS_FAILED, "PrintOptions rendering failed."},

    // BIB-19477
    { EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED, "PrinterFriendlyView rendering failed."},

    // BIB-19478
    { EXC_RENDER_PAGE_ITEM_LOV_FAILED, "PageItemLOV rendering failed."},

    // BIB-19250
    { EXC_GRAPH_DISK_SAVE_FAILED, "Saving graph on disk failed."},

    // BIB-19251
    { EXC_GRAPH_SESSION_SAVE_FAILED, "Saving graph in the HTTP session storage failed."},

    // BIB-19275
    { EXC_RENDER_ROTATE_FAILED, "RotateTool rendering failed."},

    // BIB-19551
    { EXC_SETSTATESTRING_FAILED, "Unable to set {0}''s state string.  The problem occurred within the child thin bean named {1}."},

    // BIB-19552
    { EXC_GETSTATESTRING_FAILED, "Unable to get {0}''s state string.  The problem occurred within the child thin bean named {1}."},

    // BIB-19553
    { EXC_ESTABLISHBASESTATE_FAILED, "Unable to establish {0}''s base state.  The problem occurred within the child thin bean named {1}."},

    // BIB-19554
    { EXC_SETCHECKPOINTSTATESTRING_FAILED, "Unable to set {0}''s checkpoint state string.  The problem occurred within the child thin bean named {1}."},

    // BIB-19555
    { EXC_GETCHECKPOINTSTATESTRING_FAILED, "Unable to get {0}''s checkpoint state string.  The problem occurred within the child thin bean named {1}."},

    // BIB-19556
    { EXC_ESTABLISHCHECKPOINTSTATE_FAILED, "Unable to establish {0}''s checkpoint state.  The problem occurred within the child thin bean named {1}."},

    // BIB-19557
    { EXC_SETSTATE_FAILED_TIME, "Unable to establish {0}''s state because the object stored in the BI Beans Catalog that the state string refers to has been modified." },

    // BIB-19559
    { EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND, "Unable to establish state because the saved state object {0} could not be loaded from the BI Beans Catalog." },

    // BIB-19560
    { EXC_DEPENDENCY_FAILED, "Unable to register the state dependency because the source object has a weaker state handling scheme than the object whose state depends on it." },

    // BIB-19558
    { EXC_SETSTATE_FAILED_NOT_FOUND, "Unable to establish {0}''s state because the object {1} cannot be loaded from the BI Beans Catalog." },

    // BIB-19501
    { EXC_SAVECALC_FAILED,       "Unable to save calculation."},

    // BIB-19502
    { EXC_UNEXPECTED_ERROR,  "An unexpected error has occurred."},

    // BIB-19503
    { EXC_BAD_MEASURE_OPERAND,   "Could not update measure operand."},

    // BIB-19504
    { EXC_BAD_OPERAND, "Specified operand is invalid or could not be found."},

    // BIB-19505
    { EXC_NO_MEASURES_AVAILABLE,   "Cannot create or edit the calculation, because the query contains no numeric measures. Modify the query to contain numeric measures." },

    // BIB-19506
    { EXC_LOAD_CALC_NAME,   "Could not properly load the calculation with name {0}." },

    // BIB-19507
    { EXC_LOAD_CALC,   "Could not properly load the calculation." },

    // BIB-19508
    { EXC_LOAD_CALC_ID,   "Could not properly load the calculation with ID {0}." },

    // BIB-19509
    { EXC_INVALID_MEASURE, "Invalid measures specified: {0}." },

    // BIB-19510
    { EXC_INVALID_MEMBER, "Invalid member specified: {0}." },

    // BIB-19580
    { ERR_BILIST_NULL, "BIB-19580 Unable to render {0}.  \"biList\" attribute not set on {0}." },

    // BIB-19581
    { ERR_BILISTITEM_NULL, "BIB-19581 Unable to render ListItem tag because a valid value is required in one of the following attributes: itemId or itemIndex." },

    // BIB-19582
    { ERR_LIST_COMBO_FAILED, "BIB-19582 Unable to render ListCombo tag because the biList attribute does not refer to a valid list." },

    // BIB-19583
    { ERR_LIST_SELECTION_MODEL, "BIB-19583 Multiple list items are selected for a single-selection list because an inappropriate renderer is used." },
    
    // BIB-19585
    { ERR_REQ_ATTR_MISSING, "BIB-19585, Unable to create {0}, one of the following attributes must be specified: {1}." },

    // List titles
     { OBJECT_LIST_LABEL, "Objects" },
     { FOLDER_LIST_LABEL, "Folders" },
     { SELECTION_LIST_LABEL, "Selections" },
     { MEASURE_LIST_LABEL, "Measures" },
     { PAGE_LIST_LABEL, "Pages" },
     { ACTION_LIST_LABEL, "Actions" },

	// ListNavBar strings
	{LIST_NONE, "None"},
	{LISTNAV_FIRST_BUTTON, "First"},
	{LISTNAV_LAST_BUTTON, "Last"},
	{LISTNAV_PREV_BUTTON, "Previous"},
	{LISTNAV_NEXT_BUTTON, "Next"},

  };

  /**
   * return contents.
   **/
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, each time ListResourceBundle asks for it
    // to build its lookup table. Every row is a two-element key and value pair. A null key or
    // value in any row would make that table-building step throw NullPointerException. All the
    // keys and values shown are non-null literals or constants.
    return resources;
  }
}
