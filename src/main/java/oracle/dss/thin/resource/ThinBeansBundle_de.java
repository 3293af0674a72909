/*
 * German-language message table for the thin web beans, loaded through the standard
 * java.util.ResourceBundle lookup, which picks a class whose name ends in _de for German locales.
 * The public String constants are lookup keys. Most error keys are numeric codes kept as strings,
 * such as "19000", while label and navigation keys are readable words such as "objectListLabel".
 * The static two-column resources array pairs each key with its German text, and getContents hands
 * that array to ListResourceBundle, which builds its key-to-text map from it on the first lookup.
 * Callers name a constant and get back the German string, often a java.text.MessageFormat pattern
 * with {n} slots.
 */
package oracle.dss.thin.resource;

import java.util.ListResourceBundle;

// Resource key constants for the thin beans: error and exception message keys for
// the event, render and selection handlers, plus the list labels, list navigation
// button keys and view option keys.
public class ThinBeansBundle_de extends ListResourceBundle
{

  /**
   * Key "19000" holds the German text "the view cannot carry out the requested paging operation",
   * with no {n} placeholder, so it can be shown as is. Every key constant in this class is a
   * compile-time constant, so javac copies the literal into each caller's class file. Changing a
   * value therefore needs all callers recompiled, and the matching first column in resources must
   * change with it, or lookups fall through to a parent bundle or throw MissingResourceException.
   */
  public final static String EXC_PAGECHANGE_EVENT_FAILED = "19000";
  /**
   * Key "19001" maps to "the view cannot carry out the requested drill operation". Like its
   * neighbours it takes no arguments. The numeric key is a String, not an int, because
   * ResourceBundle.getString only accepts String keys, and the table's first column uses the same
   * string form, so the two must match exactly, including the absence of leading zeros or
   * prefixes.
   */
  public final static String EXC_DRILL_EVENT_FAILED = "19001";
  /**
   * Key "19002" maps to a message saying the view cannot save into the catalog. No placeholder is
   * present. A separate key, "19007", covers the narrower case in which the save fails because the
   * context object is null, so callers choose between the general and the specific text
   * themselves.
   */
  public final static String EXC_SAVE_EVENT_FAILED = "19002";
  /**
   * Key "19003" maps to "the view cannot export data; invalid parameters in export event". It
   * differs from "19004" only in naming bad event parameters as the cause. Neither text carries a
   * {n} slot, so nothing about the parameters themselves reaches the user through this message.
   */
  public final static String EXC_EXPORT_BUILDPOS_EVENT_FAILED = "19003";
  /**
   * Key "19004" maps to the plain "the view cannot export data" with no argument. Compared with
   * "19003" and "19010", it is the general export failure text that names no cause.
   */
  public final static String EXC_EXPORT_EVENT_FAILED = "19004";
  /**
   * Key "19005" maps to "GridView cannot render HTML". The class name GridView appears literally
   * in the German text and is not a placeholder, so it stays fixed whatever object actually
   * failed.
   */
  public final static String EXC_RENDER_GRIDVIEW_FAILED = "19005";
  /**
   * Key "19006" maps to "the view's paging control cannot render HTML", again without arguments.
   * It shares the rendering-failure wording of "19005" but names the paging control instead of the
   * grid.
   */
  public final static String EXC_RENDER_PAGINGCONTROL_FAILED = "19006";
  /**
   * Key "19007" maps to a message saying the view could not save into the catalog because the
   * BIContext was null. It is the specific counterpart of "19002"; the German text names the null
   * context directly, so no argument is needed to explain the cause.
   */
  public final static String EXC_SAVE_EVENT_BICONTEXT_NULL = "19007";
  /**
   * Key "19008" maps to "the crosstab cannot navigate to rows or columns". The text names a
   * crosstab even though the constant speaks of navigation in general, and it has no {n} slot to
   * say which edge was involved.
   */
  public final static String EXC_NAVIGATE_EVENT_FAILED = "19008";
  /**
   * Key "19009" maps to "the view cannot rotate layers". No placeholder is present. The related
   * rendering failure for the rotate tool is a separate code, "19275", further down.
   */
  public final static String EXC_ROTATE_EVENT_FAILED = "19009";
  /**
   * Key "19010" maps to a message saying the view could not export data because the servlet
   * response stream was null. It is a third export text beside "19003" and "19004", distinguished
   * by naming the missing output stream as the cause.
   */
  public final static String EXC_RESPONSE_STREAM_NULL = "19010";
  /**
   * Key "19011" maps to a message saying the presentation bean cannot load the view because
   * BIContext was null. It reads as a load failure, unlike "19007", which reports the same null
   * context during a save.
   */
  public final static String EXC_BI_CONTEXT_NULL = "19011";
  /**
   * Key "19012" maps to a two-sentence text: an attempt was made to use PresentationBuilder to
   * edit a table, and PresentationBuilder does not support tables. This constant starts with ERR_
   * rather than EXC_, yet its key sits in the same "190xx" group and is looked up the same way,
   * since the prefix has no effect on lookup.
   */
  public final static String ERR_TABLE_NOT_SUPPORTED = "19012";

  /**
   * Key "19051" maps to a text that already begins with "BIB-19051" and reads "cannot render {1}.
   * {0} not set on {1}". When filled through MessageFormat, argument 0 is the missing item and
   * argument 1 is the bean being rendered, which appears twice. For example, with arguments
   * "ThinBean" and "MyView", the text says MyView cannot be rendered because ThinBean is not set
   * on MyView.
   */
  public final static String ERR_THINBEAN_NULL = "19051";
  /**
   * Key "19052" maps to "cannot render ErrorDialog; exception not set on ErrorDialog". It takes no
   * arguments, because the dialog class is named literally in the text, unlike the generic
   * "19051", which takes both names as parameters.
   */
  public final static String ERR_ERRORDIALOG_EXCEPTION_NULL  = "19052";
  /**
   * Key "19053" maps to "cannot render thin bean "{0}"; beans must be rendered inside a form". The
   * double quotes around {0} are escaped Java quotes, and MessageFormat keeps them, so the bean
   * name appears in double quotes in the output. Only single apostrophes are special to
   * MessageFormat.
   */
  public final static String ERR_PARENT_FORM_NULL = "19053";
  /**
   * Key "19054" maps to "cannot render ProgressIndicatorBean; ThinBean not set on
   * ProgressIndicatorBean", with no slot. Like "19052", it is a fixed-name form of the pattern
   * that "19051" expresses with two parameters.
   */
  public final static String ERR_PROGRESS_NULL = "19054";
  /**
   * Key "19250" maps to "saving the graph to disk is not possible". The table places the 192xx
   * entries after the 194xx ones, but order inside the array has no effect because
   * ListResourceBundle looks keys up through a map, not by position.
   */
  public final static String EXC_GRAPH_DISK_SAVE_FAILED = "19250";
  /**
   * Key "19251" maps to "the graph could not be saved in HTTP session storage". Paired with
   * "19250", it separates the two places a graph image may be written, disk and session, each with
   * its own fixed text.
   */
  public final static String EXC_GRAPH_SESSION_SAVE_FAILED = "19251";
  /**
   * Key "19275" maps to "RotateTool rendering not possible", with no argument. It belongs to the
   * rendering side, separate from "19009", which covers the rotate operation itself failing.
   */
  public final static String EXC_RENDER_ROTATE_FAILED = "19275";
  /**
   * Key "19300" maps to "cannot select object {0}"; argument 0 is inserted where the object is
   * named. If the text is shown without MessageFormat, the literal "{0}" appears to the user, so
   * callers must format it with one argument.
   */
  public final static String EXC_SELECT_OBJECT_EVENT_FAILED = "19300";
  /**
   * Key "19301" maps to "cannot select path {0}", with one argument for the path. Its wording
   * matches "19300", so the two differ only in whether an object or a path was being chosen.
   */
  public final static String EXC_SELECT_PATH_FAILED = "19301";
  /**
   * Key "19302" maps to a German text about being unable to change the object type to {0}. The
   * text describes a type change, which is what a caller using this constant will show, whatever
   * the constant name suggests. One argument fills the slot.
   */
  public final static String EXC_FILTER_EVENT_FAILED = "19302";
  /**
   * Key "19303" maps to a text saying the folder contents cannot be refreshed, with no
   * placeholder. The message speaks of refreshing the folder rather than of deleting, so a user
   * who triggered a delete sees the refresh wording.
   */
  public final static String EXC_DELETE_EVENT_FAILED = "19303";
  /**
   * Key "19304" maps to "cannot expand folder {0}". Argument 0 names the folder. It shares the
   * 193xx block with the other catalog-browsing failures.
   */
  public final static String EXC_EXPAND_FOLDER_EVENT_FAILED = "19304";
  /**
   * Key "19305" maps to "search operation not possible", with no slot. The rendering failure for
   * the search pane is a separate key, "19352".
   */
  public final static String EXC_SEARCH_EVENT_FAILED = "19305";
  /**
   * Key "19350" maps to "ExplorerTree rendering not possible". Keys 19350 to 19352 form the
   * rendering counterparts of the 19300-series event failures, each naming its component
   * literally.
   */
  public final static String EXC_RENDER_EXPLORER_TREE_FAILED = "19350";
  /**
   * Key "19351" maps to "ExplorerDetail rendering not possible", with no argument, the detail-pane
   * member of the 1935x trio.
   */
  public final static String EXC_RENDER_EXPLORER_DETAIL_FAILED = "19351";
  /**
   * Key "19352" maps to "ExplorerSearch rendering not possible", with no argument; it closes the
   * 1935x rendering group.
   */
  public final static String EXC_RENDER_EXPLORER_SEARCH_FAILED = "19352";
  /**
   * Key "19400" maps to "cannot fetch favorite {0}". Argument 0 names the favorite. Keys 19400 to
   * 19404 cover favorite, sort and saved-selection actions.
   */
  public final static String EXC_LOOKUP_FAVORITE_FAILED = "19400";
  /**
   * Key "19401" maps to "cannot apply favorite {0}". It pairs with "19400": one reports a failed
   * lookup, the other a failed application of the same named favorite.
   */
  public final static String EXC_APPLY_FAVORITE_FAILED = "19401";
  /**
   * Key "19402" maps to "sorting not possible". Its German text, alone in this block, lacks a
   * closing full stop, so code that joins messages should not rely on each ending in punctuation.
   */
  public final static String EXC_SORT_FAILED = "19402";
  /**
   * Key "19403" maps to "saved selection {0} could not be fetched", with one argument, parallel to
   * "19400" for favorites.
   */
  public final static String EXC_LOOKUP_SAVED_SELECTION_FAILED = "19403";
  /**
   * Key "19404" maps to "saved selection {0} could not be applied", parallel to "19401". The
   * German verbs differ slightly in style from the favorite texts, but the argument layout is the
   * same single slot.
   */
  public final static String EXC_APPLY_SAVED_SELECTION_FAILED = "19404";
  /**
   * Key "19425" maps to "FavoriteTool rendering not possible", with no argument. Keys 19425 to
   * 19429 are the tool-rendering failures matching the 194xx actions above.
   */
  public final static String EXC_RENDER_FAVORITE_TOOL_FAILED = "19425";
  /**
   * Key "19426" maps to "SortTool rendering not possible", the rendering counterpart of the sort
   * failure "19402".
   */
  public final static String EXC_RENDER_SORT_TOOL_FAILED = "19426";
  /**
   * Key "19427" maps to "rendering of SavedSelectionTool not successful". The wording differs from
   * 19425 and 19426, but the meaning and the zero-argument form are the same.
   */
  public final static String EXC_RENDER_SAVED_SELECTION_TOOL_FAILED = "19427";
  /**
   * Key "19428" maps to "the tool could not be rendered; the view is not a gridView". It states a
   * precondition: this tool needs a grid view, and the message reports a different kind of view.
   */
  public final static String EXC_RENDER_GRIDVIEW_TOOL_FAILED = "19428";
  /**
   * Key "19429" maps to "the tool could not be rendered; the view is not a graph", the graph-view
   * counterpart of "19428", again without arguments.
   */
  public final static String EXC_RENDER_GRAPH_TOOL_FAILED = "19429";
  /**
   * Key "19450" maps to "cannot initialize FindMember bean". Keys 19450 to 19452 report
   * initialization and search failures; 19475 to 19478 report rendering failures for related
   * components.
   */
  public final static String EXC_INIT_FIND_MEMBER_EVENT_FAILED = "19450";
  /**
   * Key "19451" maps to "cannot find dimension members". It carries no search term, so the user is
   * not shown what was searched for.
   */
  public final static String EXC_SEARCH_FIND_MEMBER_EVENT_FAILED = "19451";
  /**
   * Key "19452" maps to "cannot initialize PrinterFriendlyView bean", with no argument; rendering
   * that view is reported separately under "19477".
   */
  public final static String EXC_INIT_PRINTER_FRIENDLY_VIEW_EVENT_FAILED = "19452";
  /**
   * Key "19475" maps to "FindMember rendering not possible", the rendering counterpart of the
   * initialization failure "19450".
   */
  public final static String EXC_RENDER_FIND_MEMBER_FAILED = "19475";
  /**
   * Key "19476" maps to "PrintOptions rendering not possible", with no slot.
   */
  public final static String EXC_RENDER_PRINT_OPTIONS_FAILED = "19476";
  /**
   * Key "19477" maps to "PrinterFriendlyView rendering not possible", pairing with the
   * initialization key "19452".
   */
  public final static String EXC_RENDER_PRINTER_FRIENDLY_VIEW_FAILED = "19477";
  /**
   * Key "19478" maps to "rendering of PageItemLOV not successful", the last of the 1947x rendering
   * texts, also without arguments.
   */
  public final static String EXC_RENDER_PAGE_ITEM_LOV_FAILED = "19478";
  /**
   * Key "19501" maps to "the calculation cannot be saved". Keys 19501 to 19510 cover the
   * calculation features; there is no 19500 key in this class.
   */
  public final static String EXC_SAVECALC_FAILED = "19501";
  /**
   * Key "19502" maps to "an unexpected error has occurred", a fallback text with no argument and
   * no cause named.
   */
  public final static String EXC_UNEXPECTED_ERROR = "19502";
  /**
   * Key "19503" maps to "the measure operand could not be updated", with no placeholder naming the
   * operand.
   */
  public final static String EXC_BAD_MEASURE_OPERAND = "19503";
  /**
   * Key "19504" maps to "the given operand is invalid or could not be found". It joins two causes
   * in one sentence, so a caller cannot tell the user which of the two applied.
   */
  public final static String EXC_BAD_OPERAND = "19504";
  /**
   * Key "19505" maps to a two-sentence text: the calculation cannot be created or edited because
   * the query has no numeric measures, so the query should be changed to include some. The same
   * German sentence is also stored under the word key "noMeasuresAvailable", so editing one does
   * not change the other.
   */
  public final static String EXC_NO_MEASURES_AVAILABLE = "19505";
  /**
   * Key "19506" maps to "the calculation named {0} could not be loaded correctly". Argument 0 is
   * the calculation name; compare "19508", which takes an ID instead, and "19507", which takes
   * nothing.
   */
  public final static String EXC_LOAD_CALC_NAME = "19506";
  /**
   * Key "19507" maps to "the calculation could not be loaded correctly", the argument-free form
   * used when neither name nor ID is given.
   */
  public final static String EXC_LOAD_CALC = "19507";
  /**
   * Key "19508" maps to "the calculation with ID {0} could not be loaded correctly". With
   * MessageFormat, a numeric argument would be formatted with grouping separators for the locale,
   * so an ID passed as a number rather than a string may gain separators; passing a string keeps
   * it unchanged.
   */
  public final static String EXC_LOAD_CALC_ID = "19508";
  /**
   * Key "19509" maps to "invalid measures given: {0}." with one slot, followed by a full stop
   * after the inserted value.
   */
  public final static String EXC_INVALID_MEASURE = "19509";
  /**
   * Key "19510" maps to "invalid member given: {0}.", the member-level counterpart of "19509",
   * with the same single-argument layout.
   */
  public final static String EXC_INVALID_MEMBER = "19510";

  /**
   * Key "19551" maps to "cannot set state string of {0}; the problem occurred within the child
   * thin bean named {1}". Keys 19551 to 19556 share this two-argument layout: argument 0 is the
   * outer object and argument 1 the child bean where the failure arose.
   */
  public final static String EXC_SETSTATESTRING_FAILED = "19551";
  /**
   * Key "19552" maps to the get-state-string form of the 19551 text: argument 0 names the object
   * whose state string could not be read, and argument 1 names the child bean.
   */
  public final static String EXC_GETSTATESTRING_FAILED = "19552";
  /**
   * Key "19553" maps to "base state of {0} cannot be established; the problem occurred within the
   * child thin bean named {1}", with the same two arguments in the same order as 19551.
   */
  public final static String EXC_ESTABLISHBASESTATE_FAILED = "19553";
  /**
   * Key "19554" maps to the checkpoint variant of 19551: the checkpoint state string of {0} cannot
   * be set, with {1} naming the child bean.
   */
  public final static String EXC_SETCHECKPOINTSTATESTRING_FAILED = "19554";
  /**
   * Key "19555" maps to "checkpoint state string of {0} cannot be read", again with {1} for the
   * child thin bean, mirroring 19552 for checkpoints.
   */
  public final static String EXC_GETCHECKPOINTSTATESTRING_FAILED = "19555";
  /**
   * Key "19556" maps to "checkpoint state of {0} cannot be established", with {1} for the child
   * bean. It closes the six-key set; swapping the argument order would put the child name where
   * the parent belongs.
   */
  public final static String EXC_ESTABLISHCHECKPOINTSTATE_FAILED = "19556";
  /**
   * Key "19557" maps to a text saying the state of {0} cannot be established because the catalog
   * object that the state string refers to has been changed. It has a single slot, unlike the
   * two-slot texts just above.
   */
  public final static String EXC_SETSTATE_FAILED_TIME = "19557";
  /**
   * Key "19558" maps to "state of {0} cannot be established because object {1} cannot be loaded
   * from the catalog". In the table, this entry comes after 19560, which has no effect on lookup.
   * Two arguments: the object whose state is wanted, then the one that failed to load.
   */
  public final static String EXC_SETSTATE_FAILED_NOT_FOUND = "19558";
  /**
   * Key "19559" maps to "state cannot be established because the stored state object {0} could not
   * be loaded from the catalog". Here the only argument names the stored state object, not the
   * object whose state was being restored.
   */
  public final static String EXC_SETSTATE_FAILED_OBJECT_NOT_FOUND = "19559";
  /**
   * Key "19560" maps to a text saying a state dependency cannot be registered because the source
   * object has a weaker state-handling scheme than the object that depends on it. No argument is
   * present, so neither object is named in the message.
   */
  public final static String EXC_DEPENDENCY_FAILED = "19560";

  /**
   * Unlike the numeric error keys above, the six list-label keys are readable words, and the table
   * stores their texts under exactly these strings. "objectListLabel" yields "Objekte". The German
   * comment in the table marks these as descriptions for the web list tag.
   */
  public static final String OBJECT_LIST_LABEL = "objectListLabel";
  /**
   * Key "folderListLabel" yields "Ordner". The same German word is also stored under other keys,
   * such as "folder" and "Folder", but those are separate entries and change independently.
   */
  public static final String FOLDER_LIST_LABEL = "folderListLabel";
  /**
   * Key "selectionListLabel" yields "Auswahl". That German word serves for both the singular and
   * plural sense here, so the label does not change with the number of items.
   */
  public static final String SELECTION_LIST_LABEL = "selectionListLabel";
  /**
   * Key "measureListLabel" yields "Kennzahlen", the plural word for measures also used under
   * "typeMeasure" in the type list of the same table.
   */
  public static final String MEASURE_LIST_LABEL = "measureListLabel";
  /**
   * Key "pageListLabel" yields "Seiten", plain pages, as distinct from the "Seitenelemente" (page
   * items) wording used for page edges elsewhere in the table.
   */
  public static final String PAGE_LIST_LABEL = "pageListLabel";
  /**
   * Key "actionListLabel" yields "Aktionen", the last of the six list labels declared as String
   * constants so that callers need not repeat the literal key.
   */
  public static final String ACTION_LIST_LABEL = "actionListLabel";

  /**
   * Key "19580" maps to a text that begins "BIB-19580" and says {0} cannot be rendered because the
   * "biList" attribute is not set in {0}. Argument 0 is used twice, so one value names the tag in
   * both places. The escaped double quotes around biList print as literal double quotes.
   */
  public final static String ERR_BILIST_NULL = "19580";

  /**
   * Key "19581" maps to "BIB-19581: the ListItem tag cannot be rendered because a valid value is
   * required in one of the attributes itemId or itemIndex". No placeholder is present, so the two
   * attribute names are fixed text.
   */
  public final static String ERR_BILISTITEM_NULL = "19581";

  /**
   * Key "19582" maps to "BIB-19582: the ListCombo tag cannot be rendered because the biList
   * attribute does not reference a valid list". This differs from 19580, where the attribute is
   * missing: here it is present but its list is not usable.
   */
  public final static String ERR_LIST_COMBO_FAILED = "19582";

  /**
   * Key "19583" maps to "BIB-19583: several list items are selected for a single-selection list
   * because an unsuitable renderer is used". It takes no arguments and names neither the list nor
   * the renderer.
   */
  public final static String ERR_LIST_SELECTION_MODEL = "19583";

  /**
   * Key "19585" maps to "BIB-19585, {0} cannot be created, one of the following attributes must be
   * given: {1}.". There is no 19584 constant or key in this class. Argument 1 is inserted as one
   * string, so a caller listing several attribute names must join them before formatting.
   */
  public final static String ERR_REQ_ATTR_MISSING = "19585";

  /**
   * Key "LIST_NONE" yields "Kein", the masculine "none". The same text appears under "none",
   * "gc_None" and "None" too; each is a separate key.
   */
  public final static String LIST_NONE = "LIST_NONE";

  /**
   * Key "LISTNAV_FIRST" yields "Erste". The four LISTNAV constants are declared here as first,
   * next, previous, last, while the table lists first, last, previous, next; the map lookup does
   * not depend on either order.
   */
  public final static String LISTNAV_FIRST_BUTTON = "LISTNAV_FIRST";
  public final static String LISTNAV_NEXT_BUTTON = "LISTNAV_NEXT";
  /**
   * Key "LISTNAV_PREV" yields "Vorherige". The constant value keeps the short PREV form, so the
   * table key must be spelled the same way.
   */
  public final static String LISTNAV_PREV_BUTTON = "LISTNAV_PREV";
  /**
   * Key "LISTNAV_LAST" yields "Letzte", the last of the four navigation-button labels.
   */
  public final static String LISTNAV_LAST_BUTTON = "LISTNAV_LAST";

  /**
   * Key "VIEW_OPTION_SAVE_IN" yields "Speichern in". A separate word key, "saveIn", has the same
   * German text, so the two can drift apart if only one is edited.
   */
  public final static String VIEW_OPTION_SAVE_IN       = "VIEW_OPTION_SAVE_IN";
  /**
   * Key "VIEW_OPTION_FOLDER" yields "Ordner". Its constant name and value are spelled the same, so
   * the constant can be read either way.
   */
  public final static String VIEW_OPTION_FOLDER        = "VIEW_OPTION_FOLDER";
  /**
   * The constant name VIEW_OPTION_FOLDER_DESC differs from its value: the key is
   * "VIEW_OPTION_FOLDERDESC", with no underscore before DESC, and the table entry uses that value,
   * yielding "Ordner auswählen". Anyone writing the key by hand must follow the value, not the
   * constant name.
   */
  public final static String VIEW_OPTION_FOLDER_DESC   = "VIEW_OPTION_FOLDERDESC";
  /**
   * Key "ERR_VIEWOPTION_NULL_STRING" yields "Geben Sie einen Namen ein", asking the user to enter
   * a name. The word key "enterName" holds nearly the same sentence but ends with a full stop,
   * which this one lacks.
   */
  public final static String ERR_VIEWOPTION_NULL_STRING = "ERR_VIEWOPTION_NULL_STRING";
  /**
   * Key "ERR_VIEWOPTION_INVALIDNAME" yields "the name is invalid", without a closing full stop,
   * unlike the otherwise equal "invalidName" entry.
   */
  public final static String ERR_VIEWOPTION_INVALIDNAME = "ERR_VIEWOPTION_INVALIDNAME";
  /**
   * Key "ERR_VIEWOPTION_FOLDER_NOTEXIST" yields a two-sentence text: the location does not exist,
   * so enter or choose a valid location. It repeats the "locationDoesNotExist" entry word for
   * word, and the two keys are maintained separately.
   */
  public final static String ERR_VIEWOPTION_FOLDER_NOTEXIST = "ERR_VIEWOPTION_FOLDER_NOTEXIST";


  /**
   * The German string table
   */
  static final Object[][] resources =
  {
    {"go", "Los"},

    {"goWithAccessKey", "&Los"},

    {"cancelDesc", "Abbrechen"},

    {"applyDesc", "Anwenden"},

    {"accessFormat", "{0}: Zugriffstaste = {1}"},

    {"pageDesc", "Los: Seite \u00e4ndern"},

    {"searchDesc", "Los: Suche ausl\u00F6sen"},

    {"filterTypeDesc", "Los: Angezeigten Objekttyp \u00e4ndern"},

    {"viewTypeDesc", "Los: Ansichttyp \u00e4ndern"},

    {"rotateDesc", "Los: Layout \u00e4ndern"},

    {"layoutMeasureDesc", "Los: Kennzahl-Layout \u00e4ndern"},

    {"favoriteDesc", "Los: Favoriten anwenden"},

    {"savedSelectionDesc", "Los: Gespeicherte Auswahl anwenden"},

    {"sortDesc", "Los: Sortierung anwenden"},

    {"findMemberSearchDesc", "Los: Elemente suchen"},

    {"findMemberCancelDesc", "Suche nach Elementen abbrechen"},

    {"findMemberSelectDesc", "Element ausw\u00E4hlen"},

    {"selectFolderDesc", "Ordner ausw\u00E4hlen"},

    {"formatOptionDesc", "Berechnung formatieren"},

    {"formatDesc", "Los: Format anwenden"},

    {"graphTypeDesc", "Los: Diagrammtyp \u00e4ndern"},

    {"graphSizeDesc", "Los: Diagrammgr\u00F6\u00DFe \u00e4ndern"},

    {"graphSizeDesc", "Los: Diagrammgr\u00F6\u00DFe \u00e4ndern"},

    {"wizardPageTitle", "{0}: {1}"},

    {"finishWizard", "F&ertig"},

    {"cancelWizardDesc", "Abbrechen"},

    {"finishWizardDesc", "Beenden"},


    {"FakeLOVPageTitle", "LOVContainer - Werteliste nicht festgelegt." },
    {"FakeLOVPageStatus", "In diesem Dialogfeld wird eine Werteliste (LOV) angezeigt." },
    {"view", "Ansicht"},

    {"rootName", "BI Beans-Katalog"},

    {"allTypes", "Alle Objekte"},

    {"typeFolder", "Nur Ordner"},

    {"typeCrosstab", "Kreuztabellen"},

    {"typeTable", "Tabellen"},

    {"typeGraph", "Diagramme"},

    {"typeCalculation", "Berechnungen"},

    {"typeSelection", "Auswahl"},

    {"typeShortcut", "Shortcut"},

    {"typeWorkbook", "Arbeitsmappen"},

    {"typeWorksheet", "Arbeitsbl\u00E4tter"},

    {"typeQuery", "Abfragen"},

    {"typeMIME", "MIMEs"},

    {"typeConnection", "Verbindungen"},

    {"typeDataCache", "DataCaches"},

    {"typeDataviewCache", "DataviewCaches"},

    {"typeDimension", "Dimensionen"},

    {"typeMeasure", "Kennzahlen"},


    {"thinYes", "&Ja"},

    {"thinYesDesc", "Ja"},

    {"thinNo", "&Nein"},

    {"thinNoDesc", "Nein"},

    {"thinApply", "An&wenden"},

    {"thinApplyDesc", "Anwenden"},

    {"thinCancel", "A&bbrechen"},

    {"thinCancelDesc", "Abbrechen"},

    {"thinOK", "OK"},

    {"thinOKDesc", "OK"},

    {"thinContinue", "&Weiter"},

    {"thinContinueDesc", "Weiter"},

    {"thinBack", "Zur\u00FCc&k"},

    {"thinBackDesc", "Zur\u00FCck"},

    {"thinFinish", "F&ertig"},

    {"thinFinishDesc", "Beenden"},

    {"thinError", "Fehler"},

    {"thinWarning", "Warnung"},

    {"thinInformation", "Information"},

    {"thinConfirmation", "Best\u00E4tigung"},


    {"clickOnFolder", "Klicken Sie auf einen Ordner, um den Inhalt anzuzeigen."},

    {"chooseFolder", "W\u00E4hlen Sie einen Ordner, um Ihre View darin zu speichern."},


    {"name", "Name"},

    {"type", "Typ"},

    {"modified", "Ge\u00E4ndert"},

    {"modifiedBy", "Ge\u00E4ndert von"},

    {"description", "Beschreibung"},

    {"noItems", "Keine Elemente gefunden."},


    {"selectionPrompt", "Objekt w\u00E4hlen und ..."},


    {"open", "\u00D6ffnen"},

    {"delete", "L\u00F6schen"},

    {"copy", "Kopieren"},

    {"createShortcut", "Shortcut erstellen"},

    {"properties", "Eigenschaften"},


    {"propertiesTitle", "{0}: ''{1}'' Eigenschaften"},

    {"propertiesCreateFolderInstr", "Geben Sie einen Namen, Details und Berechtigungen f\u00FCr den neuen Ordner ein, und klicken Sie dann auf Anwenden."},

    {"propertiesInstr", "Geben Sie Eigenschaften f\u00FCr ''{0}'' an bzw. aktualisieren Sie diese, und klicken Sie dann auf Anwenden."},



    {"expDetailTableDesc", "Diese Tabelle zeigt den Inhalt des aktuellen Ordners an"},

    {"objectExists","Das Objekt mit diesem Namen ist schon vorhanden. W\u00E4hlen Sie einen anderen Namen."},


    {"saveFolderTitle", "Ordner ausw\u00E4hlen"},

    {"saveFolderTitleWithProcess", "{0}: Ordner ausw\u00E4hlen"},


    {"saveFolderInstr", "\u00D6ffnen Sie den Ordner, in dem Sie \"{0}\" speichern m\u00F6chten, und klicken Sie dann auf Anwenden."},


    {"moveTitleFormat", "{0} verschieben: ''{1}''" },

    {"copyTitleFormat", "{0} kopieren: ''{1}''"},


    {"moveInstrFormat", "\u00D6ffnen Sie den Ordner, in den Sie \"{0}\" verschieben m\u00F6chten, und klicken Sie dann auf Anwenden."},

    {"copyInstrFormat", "\u00D6ffnen Sie den Ordner, in den Sie \"{0}\" kopieren m\u00F6chten, und klicken Sie dann auf Anwenden."},


    {"copyOf", "Kopie von {0}"},

    {"copy2Of", "Kopie ({0}) von {1}"},

    {"shortcutTo", "Shortcut zu {0}"},

    {"shortcut2To", "Shortcut ({0}) zu {1}"},

    {"createFolder", "Ordner erstellen"},

    {"createPres", "Pr\u00E4sentation erstellen"},

    {"newFolder", "Ordner erstellen"},


    {"folderTitleCopyFormat", "Kopieren in ''{0}''"},

    {"folderTitleCopyRootFormat", "Kopieren in {0}"},

    {"folderTitleMoveFormat", "Verschieben in ''{0}''"},

    {"folderTitleMoveRootFormat", "Verschieben in {0}"},

    {"folderTitle", "''{0}''"},

    {"folderTitleRoot", "{0}"},


    {"moveFailedSimpleFormat", "''{0}'' kann nicht verschoben werden. {1}"},  

    {"copyFailedSimpleFormat", "''{0}'' kann nicht kopiert werden. {1}"},  

    {"deleteFailedSimpleFormat", "''{0}'' kann nicht gel\u00F6scht werden. {1}"},  

    {"refreshFailedFormat", "Ordnerinhalt kann nicht aktualisiert werden. {0}"},

    {"createFolderFailedFormat", "Ordner kann nicht in ''{0}'' erstellt werden. {1}"}, 

    {"cannotOpenFormat", "''{0}'' kann nicht ge\u00F6ffnet werden. {1}"},  

    {"propertiesFailedFormat", "''{0}'' Eigenschaften k\u00F6nnen nicht angezeigt werden. {1}"},  

    {"searchFailedFormat", "Suche nicht m\u00F6glich. {0}"},  

    {"sortFailedFormat", "Sortieren nicht m\u00F6glich. {0}"},

    {"createShortcutFailedFormat", "Shortcut von ''{0}'' kann nicht erstellt werden. {1}"},    

    {"deleteFailedFormat", "''{0}'' konnte nicht gel\u00F6scht werden. {1}"},    

    {"moveFailedFormat", "''{0}'' konnte nicht in Ordner ''{1}'' verschoben werden. {2}"},    

    {"moveFailedFormatRoot", "''{0}'' konnte nicht in Ordner {1} verschoben werden. {2}"},    

    {"copyFailedFormat", "''{0}'' konnte nicht in Ordner ''{1}'' kopiert werden. {2}"},    

    {"copyFailedFormatRoot", "''{0}'' konnte nicht in Ordner {1} kopiert werden. {2}"},    


    {"confirmDeleteInstr", "M\u00F6chten Sie ''{0}'' wirklich l\u00F6schen?"},

    {"confirmFolderDeleteInstr", "M\u00F6chten Sie Ordner ''{0}'' und den gesamten Inhalt wirklich l\u00F6schen?"},

    {"confirmDelete", "L\u00F6schen von Objekt best\u00E4tigen"},

    {"confirmFolderDelete", "L\u00F6schen von Ordner best\u00E4tigen"},


    {"confirmOverwriteFormat", "''{0}'' ist schon vorhanden. Ersetzen? "},

    {"confirmFolderOverwriteFormat", "''{0}'' ist schon vorhanden. Wenn Sie den Ordner ersetzen, wird der Ordner und sein gesamter Inhalt gel\u00F6scht. Soll er ersetzt werden? "},

    {"overwriteFolderWithObjectIllegal", "Ein Ordner mit demselben Namen ist schon vorhanden. Ein Ordner kann nicht mit einem Objekt \u00FCberschrieben werden."},

    {"overwriteObjectWithFolderIllegal", "Ein Objekt mit demselben Namen ist schon vorhanden. Ein Objekt kann nicht mit einem Ordner \u00FCberschrieben werden."},



    {"fakeExplorerDialogPageStatus", "Instruktionstext f\u00FCr ExplorerDialog geh\u00F6rt nach hier."},

    {"fakeExplorerDialogPageTitle", "Titel f\u00FCr ExplorerDialog geh\u00F6rt nach hier."},

    {"fakeExplorerDialogContent", "Inhalt von ExplorerDialog geh\u00F6rt nach hier."},



    {"explorerOpenShortDesc", "{0} \u00f6ffnen : ''{1}''"},

    {"explorerLocationShortDesc", "Ordner \u00f6ffnen: ''{0}''"},


    {"explorerEventColumnShortDesc", "{0} : ''{1}''"},

    {"explorerDisabledEventColumnShortDesc", "{0} deaktiviert : ''{1}''"},

    {"explorerDeleteColumnShortDesc", "''{0}'' l\u00F6schen"},

    {"explorerDisabledDeleteColumnShortDesc", "L\u00F6schen von ''{0}'' wegen nicht ausreichender Berechtigungen deaktiviert"},

    {"explorerCopyColumnShortDesc", "''{0}'' kopieren"},

    {"explorerDisabledCopyColumnShortDesc", "Kopieren von ''{0}'' wegen nicht ausreichender Berechtigungen deaktiviert"},

    {"explorerMoveColumnShortDesc", "''{0}'' verschieben"},

    {"explorerDisabledMoveColumnShortDesc", "Verschieben von ''{0}'' wegen nicht ausreichender Berechtigungen deaktiviert"},

    {"explorerCreateShortcutColumnShortDesc", "Shortcut ''{0}'' erstellen"},

    {"explorerDisabledCreateShortcutColumnShortDesc", "Shortcut ''{0}'' erstellen wegen nicht ausreichender Berechtigungen deaktiviert"},

    {"explorerPropertiesColumnShortDesc", "Eigenchaften von ''{0}''"},

    {"explorerDisabledPropertiesColumnShortDesc", "Eigenschaften von ''{0}'' wegen nicht ausreichender Berechtigungen deaktiviert"},



    {"privileges", "Berechtigungen"},

    {"showPrivileges", "Berechtigungen einblenden"},

    {"hidePrivileges", "Berechtigungen ausblenden"},

    {"usersRoles", "Benutzer/Rollen"},

    {"privilegesTable", "In dieser Tabelle werden die Benutzer/Rollen des aktuellen Objekts und ihre zugeh\u00F6rigen Berechtigungen angezeigt."},

    {"user", "Benutzer"},

    {"users", "Benutzer"},

    {"role", "Rolle"},

    {"roles", "Rollen"},

    {"display", "Anzeigen"},

    {"removeEntry", "Eintrag entfernen"},

    {"list", "Liste"},

    {"read", "Lesen"},

    {"addFolder", "Ordner hinzuf\u00FCgen"},

    {"write", "Schreiben"},

    {"fullControl", "Vollst\u00E4ndige Steuerung"},

    {"updateSubfolderPrivileges", "Berechtigungen f\u00FCr Unterordner aktualisieren"},

    {"updateChildObjectPrivileges", "Berechtigungen f\u00FCr untergeordnete Objekte aktualisieren"},

    {"addUsersRoles", "Benutzer/Rollen hinzuf\u00FCgen"},

    {"addUsersRolesTitle", "Benutzer/Rollen zu {0} hinzuf\u00FCgen: ''{1}''"},

    {"addUsersRolesRootTitle", "Benutzer/Rollen zu Ordner hinzuf\u00FCgen"},

    {"addUsers", "Benutzer"},

    {"addRoles", "Rollen"},

    {"addUsersRolesIntro", "W\u00E4hlen Sie den zu erteilenden Berechtigungstyp, w\u00E4hlen Sie die Benutzer/Rollen, die Sie hinzuf\u00FCgen m\u00f6chten, und klicken Sie dann auf Anwenden."},

    {"addUsersIntro", "W\u00E4hlen Sie die Benutzer, die Sie hinzuf\u00FCgen m\u00F6chten, indem Sie sie aus der Liste Verf\u00FCgbar in die Liste Ausgew\u00E4hlt verschieben. Benutzer mit bestehenden Berechtigungen werden in der Liste Verf\u00FCgbar nicht angezeigt."},

    {"addRolesIntro", "W\u00E4hlen Sie die Rollen, die Sie hinzuf\u00FCgen m\u00F6chten, indem Sie sie aus der Liste Verf\u00FCgbar in die Liste Ausgew\u00E4hlt verschieben. Rollen mit bestehenden Berechtigungen werden in der Liste Verf\u00FCgbar nicht angezeigt."},

    {"availableUsers", "Verf\u00FCgbare Benutzer"},

    {"selectedUsers", "Ausgew\u00E4hlte Benutzer"},

    {"availableRoles", "Verf\u00FCgbare Rollen"},

    {"selectedRoles", "Ausgew\u00E4hlte Rollen"},

    {"privilege", "Berechtigungen"},

    {"usersRolesPrivilege", "Berechtigung"},

    {"usersRolesPrivilegeIntro", "W\u00E4hlen Sie die zu erteilende Berechtigung. Berechtigungen der h\u00f6heren Ebene umfassen immer Berechtigungen der niedrigeren Ebene. Die Berechtigung ''write'' umfasst z.B. immer die Berechtigungen ''add folder'', ''read'' und ''list''."},



    {"searchResults", "Suchergebnisse"},

    {"search", "Suche"},

    {"searchBy", "Suchen nach"},

    {"resultFormat", "Ergebnisse: {0} enthalten ''{1}''"},

    {"resultFormat1", "Ergebnisse suchen: ''{0}''"},


    {"location", "Speicherort"},

    {"keywords", "Schl\u00FCsselw\u00F6rter"},

    {"createdBy", "Erstellt von"},

    {"creationDate", "Erstellungsdatum"},

    {"shortcutTargetType", "Shortcut-Zieltyp"},

    {"shortcutTarget", "Shortcut-Ziel"},

    {"shortcutTargetNull", "< Ist nicht vorhanden >"},


    {"expSearchTableDesc", "Diese Tabelle zeigt die Liste der Elemente an, die den Suchkriterien entsprechen"},



    {"saveAs", "Speichern unter"},

    {"saveAsTooltip", "Speichern unter: {0}"},

    {"saveAsIntro", "Geben Sie Name, Beschreibung, Schl\u00FCsselw\u00F6rter und Speicherort f\u00FCr {0} an."},

    {"save", "&Speichern"},

    {"saveDesc", "Speichern"},

    {"saveIn", "Speichern in"},

    {"folder", "Ordner"},


    {"favoriteShortcut", "Shortcut zu Favoriten hinzuf\u00FCgen"},

    {"savedSelectionShortcut", "Shortcut zu gespeicherter Auswahl hinzuf\u00FCgen"},


    {"requiredField", "Gibt ein obligatorisches Feld an."},






    {"enterName", "Geben Sie einen Namen ein."},







    {"renameFailedAlreadyExists", "{0} kann nicht umbenannt werden: Ein Objekt mit dem angegebenen Namen ist schon vorhanden. Geben Sie einen anderen Namen an."},

    {"createFolderFailedAlreadyExists", "{0} kann nicht erstellt werden: Ein Ordner oder Objekt mit dem angegebenen Namen ist schon vorhanden. Geben Sie einen anderen Namen an."},


    {"invalidName", "Der Name ist ung\u00FCltig."},

    {"invalidLocation", "Der Speicherort ist ung\u00FCltig."},


    {"nameIllegal", "Ein Name darf die folgenden unzul\u00E4ssigen Zeichen nicht enthalten (/, \\, *, ?, :, \", <, >, |)."},

    {"locationIllegal", "Ein Speicherort darf die folgenden unzul\u00E4ssigen Zeichen nicht enthalten  (\\, *, ?, :, \", <, >, |)."},

    {"locationDoesNotExist", "Der Speicherort ist nicht vorhanden. Geben Sie einen g\u00FCltigen Speicherort ein bzw. w\u00E4hlen Sie einen g\u00FCltigen Speicherort."},

    {"cannotOverrideName", "Ein Objekt mit dem angegebenen Namen ist schon vorhanden und kann nicht \u00FCberschrieben werden. Geben Sie einen anderen Namen an."},


    {"cannotOverrideOlapName","Ein schreibgesch\u00FCtztes OLAP-Objekt mit dem Namen {0} ist schon vorhanden und kann nicht \u00FCberschrieben werden. Geben Sie einen anderen Namen an."},
    {"circularReference","Die Berechnung kann nicht mit dem Namen {0} gespeichert werden, weil dieser Name aktuell in der Berechnung selbst benutzt wird."},

    {"noMeasuresAvailable","Die Berechnung kann nicht erstellt oder bearbeitet werden, weil die Abfrage keine numerischen Kennzahlen enth\u00E4lt. \u00C4ndern Sie die Abfrage so, dass sie numerische Kennzahlen enth\u00E4lt."},




    {"ErrorDialog","Fehlerdialogfeld"},


    // ErrorDialogPageBean tokens
    {"errorTitleText", "Ein Anwendungsfehler ist aufgetreten"},

    {"exceptionChain", "Exception-Kette"},

    {"stackTrace", "Stack-Trace"},

    {"ErrorDialogPreview", "Die Exception-Kette wird in diesem Abschnitt angezeigt."},


    // Generic explorer tokens
    {"rootDisplayName", "BI Beans-Katalog"},

    {"folderInfo", "Klicken Sie auf den Ordner, in dem die Ansicht gespeichert werden soll."},

    {"confirmation", "Best\u00E4tigung"},

    {"saveConfirmFormat", "M\u00F6chten Sie die \u00C4nderungen an ''{0}'' wirklich speichern? "},
    {"saveOverwriteFormat", "''{0}'' ist schon vorhanden. Ersetzen? "},




    // Page item selector tokens
    {":", ":"},

    {"null", "<null>"},

    {"PageItems", "Seitenelemente"},

    {"InvalidPageItemsSelected", "Ausgew\u00E4hlte Kombination von Seitenelementen ist nicht vorhanden.  Naheliegendste Kombination wird angezeigt."},


    // invalid LayoutMove and LayoutSwap tokens
    {"InvalidMove", "Unzul\u00E4ssiger Verschieben-Vorgang. Aufgrund von Einschr\u00E4nkungen der Datenquelle wurde der angeforderte Vorgang verhindert."},

    {"InvalidSwap", "Unzul\u00E4ssiger Swap-Vorgang. Aufgrund von Einschr\u00E4nkungen der Datenquelle wurde der angeforderte Vorgang verhindert."},



    {"tools", "Extras"},

    {"none", "Kein"},

    {"hideTools", "Tools ausblenden"},

    {"showTools", "Tools einblenden"},


    {"viewType", "Ansicht"},

    {"viewTypeAdvanced", "Weiter..."},

    {"crosstab", "Kreuztabelle"},

    {"table", "Tabelle"},

    {"graph", "Diagramm"},

    {"graphTypeDesc", "Diagrammtyp"},

    {"graphSubtypeDesc", "Diagramm-Subtyp"},


    {"rotate", "Layout"},

    {"rotateAdvanced", "Weiter..."},

    {"move", "Verschieben"},

    {"swap", "Swappen"},

    {"layoutActionDesc", "Verschieben"},

    {"layoutSourceDesc", "Quelle"},

    {"layoutTargetDesc", "Ziel"},


    {"graphTool", "Diagramm"},

    {"graphToolAdvanced", "Weiter..."},

    {"graphToolType", "Typ"},


    {"format", "Format"},





    {"Number (99)", "99"},

    {"Currency ($99.99)", "$99.99"},

    {"Percent (99%)", "99%"},



    // ColorPicker tokens

    {"ColorPicker","Farbauswahl"},
    {"ApplyFontColor","Los - Schriftartfarbe anwenden"},
    {"ApplyBackgroundColor","Los - Hintergrundfarbe anwenden"},
    {"fm_NoColorSelected","Keine Farbe ausgew\u00E4hlt"},

    // NewFormatDialogPage


    {"NewConditionalFormat","Bedingtes Format erstellen"},
    {"stoplight","Ampel"},
    {"fm_stoplightTips","Annehmbarer Bereich f\u00E4llt zwischen nicht annehmbare und gew\u00FCnschte Werte."},

    {"fm_stoplightChoice","Format"},

    {"fm_SelectedCells","Ausgew\u00E4hlte Zellen"},
    {"fm_EntireCrosstab","Alle Datenzellen"},
    {"fm_separator","-----------------------"},
    {"fm_SelectedColumns","Ausgew\u00E4hlte Datenpunkte"},
    {"fm_EntireTable","Alle Datenpunkte"},





    {"fm_BadThreshold","Nicht annehmbar"},
    {"fm_WarningThreshold","Annehmbar"},
    {"fm_GoodThreshold","Gew\u00FCnscht"},

    {"fm_BadDesc","Nicht annehmbar - Rot"},
    {"fm_WarningDesc","Annehmbar - Gelb"},
    {"fm_GoodDesc","Gew\u00FCnscht - Gr\u00FCn"},

    // QueryBuilderTokens
    {"Page 2","Seite 2"},
    {"Page 3","Seite 3"},
    {"Page 4","Seite 4"},
    {"Folder","Ordner"},
    {"Presentation","Darstellung"},
    {"Crosstab_Title","Name"},
    {"Graph_Title","Name und Diagrammtyp"},
    {"Crosstab_Description","Geben Sie einen Namen f\u00FCr die neue Kreuztabelle an"},
    {"Graph_Description","Geben Sie einen Namen f\u00FCr das neue Diagramm an, und w\u00E4hlen Sie einen Diagrammtyp"},

    // PresentationBuilder specific tokens
    {"QueryCustomizerContext Error", "Kein QueryCustomizerContext kann erstellt werden."},
    {"DataviewCustomizerContext Error", "Kein DataviewPageContext kann erstellt werden."},
    {"UnSupport Type Error", "Nicht unterst\u00fctzter Datenansicht-Typ. PresentationBuilder unterst\u00fctzt nur ThinGraph und ThinCrosstab"},
    {"DefaultPresentationBuilderTitle", "Bearbeiten: {0}"},
    {"DefaultPresentationBuilderNullTitle", "Pr\u00e4sentation bearbeiten"},
    {"VIEW_OPTION_FOLDER", "Ordner"},
    {"VIEW_OPTION_FOLDERDESC", "Ordner ausw\u00e4hlen"},
    {"VIEW_OPTION_SAVE_IN", "Speichern in"},
    {"ERR_VIEWOPTION_NULL_STRING", "Geben Sie einen Namen ein"},
    {"ERR_VIEWOPTION_INVALIDNAME", "Der Name ist ung\u00FCltig"},
    {"ERR_VIEWOPTION_FOLDER_NOTEXIST", "Der Speicherort ist nicht vorhanden. Geben Sie einen g\u00FCltigen Speicherort ein bzw. w\u00E4hlen Sie einen g\u00FCltigen Speicherort."},


    //from EditLayoutPivotOptionPageBean


    {"r_above","\u00DCber {0}"},

    {"r_below","Unter {0}"},

    {"r_right","Rechts von {0}"},

    {"r_left","Links von {0}"},

    {"r_with","Mit {0}"},

    {"r_above_d","\u00DCber {0} ({1},...)"},

    {"r_below_d","Unter {0} ({1},...)"},

    {"r_right_d","Rechts von {0} ({1},...)"},

    {"r_left_d","Links von {0} ({1},...)"},

    {"r_with_d","Mit {0} ({1},...)"},

    {"r_dim","{0}"},

    {"r_dim_d","{0} ({1},...)"},


    {"colEdge","Spalten"},
    {"rowEdge","Zeilen"},
    {"pageEdge","Seitenelemente"},
    {"hiddenEdge","Verborgen"},
    {"seriesEdge","Reihe"},
    {"groupsEdge","Gruppen"},

    {"with_colEdge","Mit Spalten"},

    {"to_colEdge","Zu Spalten"},

    {"with_rowEdge","Mit Zeilen"},

    {"to_rowEdge","Zu Zeilen"},

    {"with_pageEdge","Mit Seitenelementen"},

    {"to_pageEdge","Zu Seitenelementen"},

    {"with_hiddenEdge","Mit Verborgen"},

    {"to_hiddenEdge","Zu Verborgen"},

    {"with_seriesEdge","Mit Reihe"},

    {"to_seriesEdge","Bis Reihe"},

    {"with_groupsEdge","Mit Gruppen"},

    {"to_groupsEdge","Bis Gruppen"},


    {"gc_showPageItems","Seitenelemente anzeigen"},
    {"ct_showPageItems","Seitenelemente anzeigen"},

    {"toolLayout","{MOVE}{PRODUCT}{TO ROWS}"},

    //	tooltips for layout tools

    //	Area Graph
    {"TIP_AREA_VERT_ABS", "Jede Fl\u00E4che ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_AREA_VERT_ABS_SPLIT2Y", "Jede Fl\u00E4che ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_AREA_VERT_PERCENT", "Jede Fl\u00E4che ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_AREA_VERT_STACK","Jede Fl\u00E4che ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_AREA_VERT_STACK_SPLIT2Y", "Jede Fl\u00E4che ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},

    //	Bar Graph
    {"TIP_BAR_VERT_CLUST", "Balken einer Farbe bilden eine Reihe. Ein Cluster mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_VERT_CLUST2Y", "Balken einer Farbe bilden eine Reihe. Ein Cluster mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_VERT_CLUST_SPLIT2Y", "Balken einer Farbe bilden eine Reihe. Ein Cluster mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_VERT_PERCENT", "Balken einer Farbe bilden eine Reihe. Ein Stack mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_VERT_STACK", "Balken einer Farbe bilden eine Reihe. Ein Stack mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_VERT_STACK2Y", "Balken einer Farbe bilden eine Reihe. Ein Stack mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_VERT_STACK_SPLIT2Y", "Balken einer Farbe bilden eine Reihe. Ein Stack mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},

    //	Line Graph
    {"TIP_LINE_VERT_ABS", "Jede Linie ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_LINE_VERT_ABS_2Y", "Jede Linie ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_LINE_VERT_ABS_SPLIT2Y", "Jede Linie ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_LINE_VERT_PERCENT", "Jede Linie ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_LINE_VERT_STACK", "Jede Linie ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_LINE_VERT_STACK_2Y", "Jede Linie ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},
    {"TIP_LINE_VERT_STACK_SPLIT2Y", "Jede Linie ist eine Reihe. Eine Gruppe ist eine Menge aus vertikal ausgerichteten Punkten, wobei jeweils ein Punkt f\u00FCr jede Reihe angewendet wird."},

    //	Area Graph Horizontal
    {"TIP_AREA_HORIZ_ABS", "Jede Fl\u00E4che ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Fl\u00E4che."},
    {"TIP_AREA_HORIZ_ABS_SPLIT2Y", "Jede Fl\u00E4che ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Fl\u00E4che."},
    {"TIP_AREA_HORIZ_PERCENT", "Jede Fl\u00E4che ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Fl\u00E4che."},
    {"TIP_AREA_HORIZ_STACK", "Jede Fl\u00E4che ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Fl\u00E4che."},
    {"TIP_AREA_HORIZ_STACK_SPLIT2Y", "Jede Fl\u00E4che ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Fl\u00E4che."},

    //	Bar Graph Horizontal
    {"TIP_BAR_HORIZ_CLUST", "Balken einer Farbe bilden eine Reihe. Ein Cluster mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_HORIZ_CLUST_2Y", "Balken einer Farbe bilden eine Reihe. Ein Cluster mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_HORIZ_CLUST_SPLIT2Y", "Balken einer Farbe bilden eine Reihe. Ein Cluster mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_HORIZ_PERCENT", "Balken einer Farbe bilden eine Reihe. Ein Stack mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_HORIZ_STACK", "Balken einer Farbe bilden eine Reihe. Ein Stack mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_HORIZ_STACK_2Y", "Balken einer Farbe bilden eine Reihe. Ein Stack mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_BAR_HORIZ_STACK_SPLIT2Y", "Balken einer Farbe bilden eine Reihe. Ein Stack mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},


    //	Line Graph Horizontal
    {"TIP_LINE_HORIZ_ABS", "Jede Linie ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Reihe."},
    {"TIP_LINE_HORIZ_ABS_2Y", "Jede Linie ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Reihe."},
    {"TIP_LINE_HORIZ_ABS_SPLIT2Y", "Jede Linie ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Reihe."},
    {"TIP_LINE_HORIZ_PERCENT", "Jede Linie ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Reihe."},
    {"TIP_LINE_HORIZ_STACK", "Jede Linie ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Reihe."},
    {"TIP_LINE_HORIZ_STACK_2Y", "Jede Linie ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Reihe."},
    {"TIP_LINE_HORIZ_STACK_SPLIT2Y", "Jede Linie ist eine Reihe. Eine Gruppe besteht aus einer Menge von horizontal ausgerichteten Punkten, einer f\u00FCr jede Reihe."},

    //	Pie graph
    {"TIP_PIE", "Jedes Segment ist eine Reihe. Der Kreis ist eine Gruppe."},
    {"TIP_PIE_MULTI", "Segmente der gleichen Farbe bilden eine Reihe. Jeder Kreis ist eine Gruppe."},
    {"TIP_PIE_BAR", "Jedes Segment ist eine Reihe, und der Balken-Stack gibt das Detail f\u00FCr eine Reihe an. Jeder Balken im Stack ist eine Gruppe. "},


    // Ring graph
    {"TIP_RING", "Jedes Segment ist eine Reihe. Der Ring ist eine Gruppe."},
    {"TIP_RING_MULTI", "Segmente der gleichen Farbe bilden eine Reihe. Jeder Ring ist eine Gruppe."},
    {"TIP_RING_BAR", "Jedes Segment ist eine Reihe, und der Balken-Stack gibt das Detail f\u00FCr eine Reihe an. Jeder Balken im Stack ist eine Gruppe."},

    //	Polar graph
    {"TIP_POLAR", "Punkte der gleichen Farbe bilden eine Reihe."},

    //  Radar graph
    {"TIP_RADAR_LINE", "Jede Linie ist eine Reihe. Eine Gruppe besteht aus einer Menge von Punkten, die auf einem Radius ausgerichtet sind, einer f\u00FCr jede Reihe."},

    //	Scatter graph
    {"TIP_SCATTER", "Punkte der gleichen Farbe bilden eine Reihe."},

    //	Scatter graph with Y2 axis
    {"TIP_SCATTER_2Y", "Punkte der gleichen Farbe bilden eine Reihe. "},

    // Bubble graph
    {"TIP_BUBBLE", "Blasen der gleichen Farbe bilden eine Reihe. "},

    // Bubble graph with Y2 axis
    {"TIP_BUBBLE_2Y", "Blasen der gleichen Farbe bilden eine Reihe. "},

    // Stock graphs OHLC
    {"TIP_STOCK_HILO_CLOSE", "Aktien geh\u00F6ren in Reihen. Zeit geh\u00F6rt in Gruppen. Geben Sie Kennzahlen f\u00FCr H\u00F6chst-, Niedrigst- und Schlusskurse an."},
    {"TIP_STOCK_HILO_CLOSE_VOLUME", "Aktien geh\u00F6ren in Reihen. Zeit geh\u00F6rt in Gruppen. Geben Sie Kennzahlen f\u00FCr H\u00F6chst-, Niedrigst- und Schlusskurse und das Handelsvolumen an."},
    {"TIP_STOCK_OPEN_HILO_CLOSE", "Aktien geh\u00F6ren in Reihen. Zeit geh\u00F6rt in Gruppen. Geben Sie Kennzahlen f\u00FCr Er\u00F6ffnungs-, H\u00F6chst-, Niedrigst- und Schlusskurse an."},
    {"TIP_STOCK_OPEN_HILO_CLOSE_VOLUME", "Aktien geh\u00F6ren in Reihen. Zeit geh\u00F6rt in Gruppen. Geben Sie Kennzahlen f\u00FCr Er\u00F6ffnungs-, H\u00F6chst-, Niedrigst- und Schlusskurse und das Handelsvolumen an."},
    {"TIP_STOCK_VOLUME", "Aktien geh\u00F6ren in Reihen. Zeit geh\u00F6rt in Gruppen. Geben Sie Kennzahlen f\u00FCr Er\u00F6ffnungs-, H\u00F6chst-, Niedrigst- und Schlusskurse und das Handelsvolumen an."},
    {"TIP_STOCK_CANDLE", "Aktien geh\u00F6ren in Reihen. Zeit geh\u00F6rt in Gruppen. Geben Sie Kennzahlen f\u00FCr H\u00F6chst- und Niedrigstkurse an."},
    {"TIP_STOCK_CANDLE_VOLUME", "Aktien geh\u00F6ren in Reihen. Zeit geh\u00F6rt in Gruppen. Geben Sie Kennzahlen f\u00FCr H\u00F6chst- und Niedrigstkurse und das Handelsvolumen an."},
    {"TIP_STOCK_OHLC_CANDLE", "Aktien geh\u00F6ren in Reihen. Zeit geh\u00F6rt in Gruppen. Geben Sie Kennzahlen f\u00FCr Er\u00F6ffnungs-, H\u00F6chst-, Niedrigst- und Schlusskurse an."},
    {"TIP_STOCK_OHLC_CANDLE_VOLUME", "Aktien geh\u00F6ren in Reihen. Zeit geh\u00F6rt in Gruppen. Geben Sie Kennzahlen f\u00FCr Er\u00F6ffnungs-, H\u00F6chst-, Niedrigst- und Schlusskurse und das Handelsvolumen an."},


    // 3D graph BAR
    {"TIP_THREED_BAR", "Balken einer Farbe bilden eine Reihe. Eine Zeile mit Balken (ein Balken pro Farbe) bildet eine Gruppe."},
    {"TIP_THREED_CUBE", "W\u00FCrfel einer Farbe bilden eine Reihe. Eine Zeile mit W\u00FCrfeln (ein W\u00FCrfel pro Farbe) bildet eine Gruppe."},
    {"TIP_THREED_AREA_SERIES", "Jede Fl\u00E4che bildet eine Reihe. Ausgerichtete Werte einer Farbe bilden eine Gruppe."},
    {"TIP_THREED_RIBBON_SERIES", "Jedes Band bildet eine Reihe. Ausgerichtete Werte einer Farbe bilden eine Gruppe."},

    {"TIP_THREED_SURFACE", "Werte, die mit Beschriftungen entlang der linken Achse ausgerichtet sind, bilden Reihen. Werte, die mit Beschriftungen entlang der rechten Achse ausgerichtet sind, bilden Gruppen."},

    // combo graph
    {"TIP_COMBO", "Fl\u00E4chen, Linien oder Balken in derselben Farbe bilden eine Reihe. Eine Gruppe besteht aus einer Menge von vertikal ausgerichteten Punkten, einer f\u00FCr jede Reihe."},

    // Pareto graph
    {"TIP_PARETO", "Alle Balken bilden eine Reihe. Jeder Balken befindet sich in einer anderen Gruppe."},



    {"r_angle", "Winkel"},
    {"r_distance", "Entfernung"},
    {"r_xaxis", "X-Achse"},
    {"r_yaxis", "Y-Achse"},
    {"r_size", "Gr\u00F6\u00DFe"},

    {"r_labels", "Beschriftungen"},
    {"r_open", "\u00D6ffnen"},
    {"r_close", "Schlie\u00DFen"},
    {"r_high", "Hoch"},
    {"r_low", "Niedrig"},
    {"r_volume", "Volumen"},
    {"sortOrder", "Sortieren von {REGION} basierend auf {PROFIT} f\u00FCr {2001} Reihenfolge {ASCENDING}"},
    {"sortOrderNoQDR", "Sortieren von {REGION} basierend auf {PROFIT} Reihenfolge {ASCENDING}"},
    {"sort", "Sortieren"},
    {"sortAdvanced", "Weiter..."},
    {"order", "Reihenfolge"},
    {"sampleDim", "Dimension1"},


    // Advanced sort tokens
    {"sortDimension", "Dimension sortieren"},
    {"sortType", "Sortiertyp"},
    {"sortQualifier", "Qualifizierung f\u00FCr die Sortierung"},
    {"sortDirection", "Sortierrichtung"},
    {"dateTime", "Datum/Uhrzeit"},
    {"hierarchy", "Hierarchie"},
    {"ascending", "Aufsteigend"},
    {"descending", "Absteigend"},
    {"AtoZ", "A bis Z"},
    {"ZtoA", "Z bis A"},
    {"timeAsc", "Fr\u00FCh bis sp\u00E4t"},
    {"timeDesc", "Sp\u00E4t bis fr\u00FCh"},

    // Other advanced sort tokens you need for favorites, select items, etc
    {"favorites", "Favoriten"},
    {"favoritesDimension", "Dimension"},
    {"favoritesFavorite", "Favorit"},
    {"favoritesAdvanced", "Weiter..."},
    {"favoritesAction", "Aktion"},
    {"favoritesSelect", "Ersetzen durch"},
    {"favoritesAdd", "Hinzuf\u00FCgen"},
    {"favoritesKeep", "Behalten"},
    {"favoritesRemove", "Entfernen"},
    {"favoritesHierarchyInvalid", "Favoriten mit einer Hierarchie, die sich von der Hierarchie der aktuellen Auswahl unterscheidet, k\u00F6nnen nicht hinzugef\u00FCgt, behalten oder entfernt werden."},
    {"noFavorites", "Keine Favoriten f\u00FCr {0}"},
    {"savedSelections", "Gespeicherte Auswahl"},
    {"savedSelectionsDimension", "Dimension"},
    {"savedSelectionsSavedSelection", "Gespeicherte Auswahl"},
    {"savedSelectionsAdvanced", "Weiter..."},
    {"savedSelectionsAction", "Aktion"},
    {"savedSelectionsSelect", "Ersetzen durch"},
    {"savedSelectionsAdd", "Hinzuf\u00FCgen"},
    {"savedSelectionsKeep", "Behalten"},
    {"savedSelectionsRemove", "Entfernen"},
    {"savedSelectionsHierarchyInvalid", "Gespeicherte Auswahl mit einer Hierarchie, die sich von der Hierarchie der aktuellen Auswahl unterscheidet, k\u00F6nnen nicht hinzugef\u00FCgt, behalten oder entfernt werden."},
    {"noSavedSelections", "Keine gespeicherte Auswahl f\u00FCr {0}"},




    // Export
    {"export", "Exportieren"},
    {"exportOptions", "Exportoptionen"},
    {"exportIntro", "W\u00E4hlen Sie Optionen unten, und klicken Sie auf Anwenden, um zu exportieren."},
    {"optionsPageItems", "Seitenelemente"},
    {"exportGeneral", "Allgemein"},
    {"exportGeneralDesc", "Geben Sie an, wie die Daten exportiert werden sollen."},
    {"exportFileFormat", "Dateiformat"},
    {"excelHTMLFormat", "Microsoft Excel HTML (*.htm)"},
    {"tabFormat", "Durch Tabulatorzeichen getrennter Text (*.txt)"},
    {"csvFormat", "Durch Komma getrennte Werte (*.csv)"},
    {"exportSheets", "Bl\u00E4tter"},
    {"multiSheet", "Separates Blatt f\u00FCr jede Kombination"},
    {"singleSheet", "Einzelnes Blatt mit allen Kombinationen"},
    {"exportRowBanding", "Zeilenband exportieren"},

    {"exportPageItemsDesc31", "W\u00E4hlen Sie Kombinationen von Seitenelementen, die f\u00FCr {0} exportiert werden sollen."},
    {"printPageItemsDesc31", "W\u00E4hlen Sie Kombinationen von Seitenelementen, die f\u00FCr {0} gedruckt werden sollen."},
    {"prtExp_currentPage31", "Aktuelle Auswahlen f\u00FCr Seitenelemente"},
    {"prtExp_selectedPages31", "Angegebene Kombinationen von Seitenelementen"},

    {"exportPageItemsDesc", "W\u00E4hlen Sie Kombinationen von Seitenelementen, die in dem Export aufgenommen werden sollen."},
    {"printPageItemsDesc", "W\u00E4hlen Sie Kombinationen von auszudruckenden Seitenelementen."},
    {"prtExp_currentPage", "Aktuelle Auswahl f\u00FCr {0}"},
    {"prtExp_selectedPages", "Alle Kombinationen der ausgew\u00E4hlten Elemente f\u00FCr {0}"},
    {"prtExp_allPages31", "Alle {0} Kombinationen von Seitenelementen."},
    {"prtExp_allPages", "Alle {0} Kombinationen von {1}"},
    {"comma", ", "},
    {"and", " und "},

    // Print
    {"print", "Drucken"},
    {"printOptions", "Druckoptionen"},
    {"printIntro", "W\u00E4hlen Sie Optionen auf dieser Seite, und klicken Sie auf Anwenden, um eine ausdruckbare Version dieser Ansicht anzuzeigen. Mit der Druckenfunktion des Browsers drucken Sie die Seite."},
    {"printPaper", "Papier"},
    {"orientationTip", "Diese Einstellungen werden benutzt, um die ausdruckbare Seite zu formatieren. F\u00FCr beste Ergebnisse stellen Sie sicher, dass sie den Druckereinstellungen entsprechen."},
    {"paperSize", "Papiergr\u00F6\u00DFe"},
    {"paperSize0", "Letter ({0}mm x {1}mm)"},
    {"paperSize1", "Legal ({0}mm x {1}mm)"},
    {"paperSize2", "A4 ({0}mm x {1}mm)"},
    {"orientation", "Ausrichtung"},
    {"portrait", "Hochformat"},
    {"landscape", "Querformat"},
    {"printGeneral", "Allgemein"},
    {"rows", "Anzahl von Zeilen pro Seite"},
    {"columns", "Anzahl von Spalten pro Seite"},
    {"ROTATE_INVALID_LAYER_PARAM", "Ung\u00FCltiger Zielebenenparameter bei Drehvorgang aufgetreten. Standardm\u00E4\u00DFig wird Ebene 0 benutzt."},

    {"TITLE_TEXT_NULL", "\u00DCberschriftentext konnte nicht festgelegt werden. Der \u00DCberschriftentext darf nicht leer sein."},
    {"noData", "Keine Daten verf\u00FCgbar"},
    {"DEFAULT_CROSSTAB_SUMMARY_FORMAT", "Kreuztabelle mit {0} auf der X-Achse und {1} auf der Y-Achse"},
    {"DEFAULT_TABLE_SUMMARY_FORMAT", "Tabelle mit den folgenden Spalten: {0}"},
    {"noDataOnEdge", "Keine Daten"},

    {"DrillToDetail", "Zu Detail gehen"},
    {"DrillExpand", "Aufgliederung erweitern"},
    {"DrillCollapse", "Aufgliederung reduzieren"},
    {"DrillOptionsTitle", "Aufgliedern"},
    {"DrillOptionsIntro", "Geben Sie einen Aufgliederungstyp und Speicherort an, und w\u00E4hlen Sie Anwenden."},
    {"DrillOptionsFrom", "Von"},
    {"DrillOptionsTo", "Zu"},
    {"DrillOptionsType", "Typ"},
    {"DrillOptionsHierarchy", "Hierarchie"},
    {"DrillOptionsLocation", "Speicherort"},
    {"DrillOptionsToLink", "Aufgliederung zu Link"},
    {"DrillOptionsToRelated", "Zugeh\u00F6riges Element"},
    {"DrillOptionsToHierarchy", "Nach oben/unten"},
    {"AllHierarchies", "Alle Hierarchien"},
    {"DrillItemCollapse", "Ausblenden"},
    {"DrillToRelated", "Aufgliederung zu Zugeh\u00F6rig"},
    {"DrillToLink", "Aufgliederung zu Link"},


// Arrows:

    {"Up", "Nach oben"},
    {"Down", "Nach unten"},
    {"Right", "Rechts"},
    {"Left", "Links"},

    {"Navigate Up", "Nach oben navigieren"},
    {"Navigate Up Disabled", "Nach oben navigieren deaktiviert"},
    {"Navigate Down", "Nach unten navigieren"},
    {"Navigate Down Disabled", "Nach unten navigieren deaktiviert"},
    {"Navigate Right", "Nach rechts navigieren"},
    {"Navigate Right Disabled", "Nach rechts navigieren deaktiviert"},
    {"Navigate Left", "Nach links navigieren"},
    {"Navigate Left Disabled", "Nach links navigieren deaktiviert"},

// Navigation bar tokens:

    {"ColumnNavOptions", "Optionen zur Spaltennavigation"},
    {"RowNavOptions", "Optionen zur Zeilennavigation"},

    {"NAVBAR_ROWCOL_STATUS_FORMAT", "Zeilen {0}-{1} von {2}, Spalten {3}-{4} von {5}"},
    {"NAVBAR_ROW_STATUS_FORMAT", "Zeilen {0}-{1} von {2}"},
    {"NAVBAR_COL_STATUS_FORMAT", "Spalten {0}-{1} von {2}"},
    {"NAVBAR_ROWCOL_INCFETCH_STATUS_FORMAT", "Zeilen {0}-{1}, Spalten {2}-{3}"},
    {"NAVBAR_ROWCOL_INCFETCHROWS_STATUS_FORMAT", "Zeilen {0}-{1}, Spalten {2}-{3} von {4}"},
    {"NAVBAR_ROWCOL_INCFETCHCOLS_STATUS_FORMAT", "Zeilen {0}-{1} von {2}, Spalten {3}-{4}"},
    {"NAVBAR_ROW_INCFETCH_STATUS_FORMAT", "Zeilen {0}-{1}"},
    {"NAVBAR_COL_INCFETCH_STATUS_FORMAT", "Spalten {0}-{1}"},
    {"NAVBAR_ROWS_FORMAT", "{0} Zeilen"},
    {"NAVBAR_1ROW", "1 Zeile"},
    {"NAVBAR_COLUMNS_FORMAT", "{0} Spalten"},
    {"NAVBAR_1COL", "1 Spalte"},
    {"NAVBAR_LEVEL_LAST", "{0} ist die letzte {1}"},
    {"NAVBAR_LEVEL_FIRST", "{0} ist die erste {1}"},
    {"NAVBAR_LEVEL_LAST_GENERIC", "Die letzte {0} wurde angezeigt"},
    {"NAVBAR_LEVEL_FIRST_GENERIC", "Die erste {0} wurde angezeigt"},
    {"NAVBAR_ROW_FIRST", "Die erste Zeile wird angezeigt"},
    {"NAVBAR_ROW_LAST", "Die letzte Zeile wird angezeigt"},
    {"NAVBAR_COLUMN_FIRST", "Die erste Spalte wird angezeigt"},
    {"NAVBAR_COLUMN_LAST", "Die letzte Spalte wird angezeigt"},
    {"NAVBAR_LEVEL_ONLY", "{0} ist die einzige {1}"},


     // member chooser tokens
    {"more", "Weiter..."},
    {"separator", "--------------------"},
    {"findMemberTitle", "Werteliste suchen und ausw\u00E4hlen"},
    {"select", "Ausw\u00E4hl&en"},
    {"cancel", "A&bbrechen"},

    {"member", "Element"},
    {"findFormat", "Suchen und ausw\u00E4hlen: {0}"},
    {"findIntroText", "Um das gew\u00FCnschte Element zu ermitteln, geben Sie ein Wort im Textfeld ein, und klicken Sie anschlie\u00DFend auf \"Los\". Um eine Liste aller Elemente anzuzeigen, entfernen Sie den Inhalt im Suchfeld, und klicken Sie auf \"Los\"."},
    {"results", "Ergebnisse"},
    {"findMemberTableDesc", "Diese Tabelle zeigt eine Liste der Dimensionselemente an, die Ihren Suchkriterien entsprechen"},


    // Generic query builder tokens
    {"queryBuilder", "Query Builder"},
    {"editQuery", "Abfrage bearbeiten"},
    {"finish", "Beenden"},
    {"qbCancel", "Abbrechen"},
    {"qbOK", "OK"},


    // select items tokens
    {"selectItems", "Beginnen mit"},
    {"root", "Root"},
    {"selectItemsDescription", "W\u00E4hlen Sie die Elemente, mit denen Sie beginnen m\u00F6chten, indem Sie sie aus der Liste Verf\u00FCgbare Elemente in die Liste Ausgew\u00E4hlte Elemente verschieben. Sie k\u00F6nnen diese Auswahl sp\u00E4ter verfeinern."},


    {"available", "Verf\u00FCgbar"},
    {"selected", "Ausgew\u00E4hlt"},
    {"availableItems", "Verf\u00FCgbare Elemente"},
    {"selectedItems", "Ausgew\u00E4hlte Elemente"},
    {"add", "Hinzuf\u00FCgen"},
    {"addAll", "Alle hinzuf\u00FCgen"},
    {"remove", "Entfernen"},
    {"removeAll", "Alle entfernen"},
    {"noItemsAvailable", "Keine Elemente gefunden."},
    {"noItemsSelected", "Keine Elemente ausgew\u00E4hlt. W\u00E4hlen Sie Elemente aus der Liste Verf\u00FCgbare Elemente, und f\u00FCgen Sie sie zu der Liste Ausgew\u00E4hlte Elemente hinzu, um sie in der Abfrage aufzunehmen."},
    {"item", "Element"},

    {"find", "Suchen"},
    {"showSelectItemsSearch", "Suche anzeigen"},
    {"hideSelectItemsSearch", "Suche ausblenden"},
    {"searchFull", "Ganze Dimension suchen"},
    {"searchFocused", "Elemente in Fokus suchen"},
    {"searchDimension", "Dimension suchen"},
    {"searchText", "Text suchen"},

    {"previousNFormat", "{0}/{1}: Vorherige {2}-{3} von {4}"},
    {"nextNFormat", "{0}/{1}: N\u00E4chste {2}-{3} von {4}"},
    {"previousDisabled", "Vorherige"},
    {"nextDisabled", "N\u00E4chste"},


    // tokens for select members dialog
    {"children", "Untergeordnete Elemente"},
    {"path", "Pfad"},
    {"autoUpdateDimensions", "Dimensionen automatisch hinzuf\u00FCgen/entfernen"},
    {"returnToHierarchy", "Hierarchie anzeigen"},
    {"savedSelections", "Gespeicherte Auswahl"},
    {"refineindTooltip", "Indikator f\u00FCr verfeinerte Auswahl"},
    {"refineindLegend", "Gibt an, dass die ausgew\u00E4hlten Elemente verfeinert wurden"},


    {"incompatibleTooltip", "Inkompatibilit\u00E4ts-Indikator"},
    {"incompatibleLegend", "Gibt eine Inkompatibilit\u00E4t mit den ausgew\u00E4hlten Elementen an"},

    {"viewInHierarchy", "In Hierarchie anzeigen"},
    {"tableSelectionSummary", "Ausw\u00E4hlen"},

    // Tokens for crosstab layout tool
    {"layout", "Layout"},
    {"layoutCrosstabDescription", "Geben Sie die Position f\u00FCr die Elemente in Ihrer Kreuztabelle mit dem Werkzeug \"Layout\" an, oder indem Sie auf die Pfeile im Muster-Layout klicken."},
    {"columnPivot", "{0} zu Spalte verschieben"},
    {"rowPivot", "{0} zu Zeile verschieben"},
    {"pagePivot", "{0} in Seitenelemente verschieben"},
    {"upPivot", "{0} \u00FCber {1} verschieben"},
    {"downPivot", "{0} unter {1} verschieben"},
    {"leftPivot", "{0} links neben {1} verschieben"},
    {"rightPivot", "{0} rechts neben {1} verschieben"},
    {"upSeries", "{0} in Reihe verschieben"},
    {"downSeries", "{0} in Reihe verschieben"},
    {"upGroups", "{0} in Gruppen verschieben"},
    {"downGroups", "{0} in Gruppen verschieben"},
    {"hidePivot", "{0} ausblenden"},
    {"hiddenEdge", "Ausgeblendete Elemente"},
    {"hiddenTip", "Ausgeblendete Elemente werden in Ihrer Kreuztabelle nicht angezeigt, wirken sich jedoch auf die angezeigten Daten aus."},
    {"gc_hiddenTip", "Ausgeblendete Elemente werden in Ihrem Diagramm nicht angezeigt, wirken sich jedoch auf die angezeigten Daten aus."},
    {"tb_hiddenTip", "Ausgeblendete Elemente werden in Ihrer Tabelle nicht angezeigt, wirken sich jedoch auf die angezeigten Daten aus."},
    {"noItemsInHidden", "(Keine verborgenen Elemente.)"},
    {"noItemsInPage", "(Keine Elemente in Seite.)"},
    {"noItemsInColumn", "(Keine Elemente in Spalte.)"},
    {"noItemsInRow", "(Keine Elemente in Zeile.)"},
    {"noItemsInSeries", "(Keine Elemente in Reihe.)"},
    {"noItemsInGroup", "(Keine Elemente in Gruppen.)"},
    // Tokens for edit selections dialog
    {"refineSelections", "Auswahl verfeinern"},
    {"refineSelectionsDescription", "Verfeinern Sie die Auswahlen von Elementen f\u00FCr die Abfrage, indem Sie Schritte f\u00FCr jede Dimension erstellen oder aktualisieren. Alle ausgew\u00E4hlten Schritte werden in der dargestellten Reihenfolge ausgef\u00FChrt, um zu ermitteln, welche Elemente in den Abfrageergebnissen enthalten sind."},
    {"editStepsIntro", "Erstellen und aktualisieren Sie Schritte, um Elemente der ''{0}'' Dimension auszuw\u00E4hlen."},
    {"createStep", "Schritt erstellen"},
    {"createStepTooltip", "Schritt erstellen: {0}"},
    {"preview", "Vorschau"},
    {"previewTitle", "Vorschau ''{0}''"},
    {"previewProcess", "{0}: {1}"},
    {"previewName", "Elemente"},
    {"previewCaption", "Die angegebenen Schritte f\u00FChren zur Auswahl der folgenden Dimensionselemente."},
    {"previewNoMembers", "Keine Dimensionselemente ausgew\u00E4hlt."},
    {"previewNATitle", "Vorschau ist nicht verf\u00FCgbar."},
    {"previewNADesc", "Eine Vorschau der ausgew\u00E4hlten Elemente von ''{0}'' ist nicht m\u00F6glich. Die ''{0}'' Dimension ist von einer oder mehreren anderen Dimensionen abh\u00E4ngig."},
    {"previewTooltip", "Vorschau: {0}"},
    {"addSavedSelection", "Gespeicherte Auswahl hinzuf\u00FCgen"},
    {"addSavedSelectionTooltip", "Gespeicherte Auswahl hinzuf\u00FCgen: {0}"},
    {"include", "Aufnehmen"},
    {"step", "Schritt"},
    {"edit", "Bearbeiten"},
    {"moveUp", "Nach oben"},
    {"moveDown", "Nach unten"},
    {"checkSteps", "Schritte ausw\u00E4hlen, die in die Abfrage einbezogen werden"},
    {"selectMeasures", "{0} ausw\u00E4hlen"},
    {"hiddenTitleFormat", "{0} ({1})"},
    {"hidden", "Ausgeblendet"},

    {"hiddenDimensionTip", "Ausgeblendete Elemente werden in Ihrer Abfrage nicht angezeigt, wirken sich jedoch auf die angezeigten Daten aus. Die Daten werden f\u00FCr ein einzelnes Element der ausgeblendeten Dimension angezeigt. Wenn mehrere Elemente ausgew\u00E4hlt sind, werden nur die Daten f\u00FCr das erste Element angezeigt."},
    {"unrelatedDimensionsErrorDescription", "Mit der aktuellen Auswahl k\u00F6nnen Sie keine Abfrage erstellen."},
    {"unrelatedDimensionError1", "Keine {0} in der Liste Ausgew\u00E4hlt ist wie folgt dimensioniert:"},
    {"unrelatedDimensionError2", "Die aufgef\u00FChrte Dimension wird automatisch entfernt."},
    {"unrelatedDimensionsError2", "Die aufgef\u00FChrten Dimensionen werden automatisch entfernt."},
    {"noJoinPathError", "Die ausgew\u00E4hlten {0} in der Abfrage weisen eine inkompatible Dimensionalit\u00E4t auf. Vor dem Fortfahren {0} hinzuf\u00FCgen oder entfernen."},
    {"incompatibleDimensionality", "Die ausgew\u00E4hlten {0} weisen eine inkompatible Dimensionalit\u00E4t auf."},
    {"emptySelectionsErrorDescription", "Mit der aktuellen Auswahl k\u00F6nnen Sie keine Abfrage erstellen."},
    {"emptySelectionError1", "Sie haben keine Auswahl f\u00FCr die folgende Dimension getroffen:"},
    {"emptySelectionsError1", "Sie haben keine Auswahl f\u00FCr die folgenden Dimensionen getroffen:"},
    {"emptySelectionError2", "Klicken Sie auf OK, um die Standardauswahl f\u00FCr diese Dimension zu \u00FCbernehmen."},
    {"emptySelectionsError2", "Klicken Sie auf OK, um die Standardauswahl f\u00FCr diese Dimensionen zu \u00FCbernehmen."},
    {"emptySelectionsMeasureError", "Die Abfrage enth\u00E4lt keine {0}. W\u00E4hlen Sie mindestens eine {1}."},
        
    // For disabling steps
    {"disabledStepsError", "Die folgenden Schritte wurden deaktiviert:"},
    {"disabledStepLinkText", "{0} - Schritt {1}:"},
    {"disabledStepLinkLevel", "Ung\u00FCltige Ebene"},
    {"disabledStepLevelMessage", "Deaktiviert: Die Ebenen f\u00FCr diesen Schritt sind nicht Bestandteil der aktuell ausgew\u00E4hlten Hierarchie."},
    {"disabledStepLinkDepDims", "Ung\u00FCltiges Layout"},
    {"disabledStepDepDimsMessage", "Deaktiviert: Dieser Schritt h\u00E4ngt von einer oder mehreren Dimensionen ab, deren Speicherort im aktuellen Layout diesen Schritt ung\u00FCltig macht."},
    {"disabledStepLinkCalcHier", "Ung\u00FCltige Hierarchie in {0}"},
    {"disabledStepCalcHierMessage", "Deaktiviert: Dieser Schritt enth\u00E4lt eine {0}, die eine Hierarchie referenziert, die aktuell in der Abfrage nicht ausgew\u00E4hlt ist."},
    {"saveOptions", "Optionen"},
    {"saveSteps", "Schritte speichern"},
    {"saveMembers", "Elemente speichern"},
    
    // Tokens for create step wizard
    {"createStepTitle", "''{0}'' Schritt erstellen: Typ"},
    {"createStepDescription", "W\u00E4hlen Sie den Typ des zu erstellenden Schritts."},
    {"createStepTip", "W\u00E4hlen Sie den Schritt-Typ mit einem Beispiel, das der zu erstellenden Bedingung m\u00F6glichst genau entspricht."},
    {"stepType", "Schritt-Typ"},
    {"stepTypes", "Schritt-Typen"},
    {"stepDescription", "Beschreibung"},
    {"stepExamples", "Beispiele"},
    {"memberStepType", "Elemente ausw\u00E4hlen"},
    {"memberStepDesc", "Verf\u00FCgbare Elemente aus einer Hierarchie ausw\u00E4hlen"},
    {"exceptionStepType", "Exception"},
    {"measValDesc", "X >= Wert"},
    {"twoMeasDesc", "X >= Y"},
    {"twoMeasNumRangeDesc", "X in N von Y"},
    {"measValRangeDesc", "X zwischen Mindest- und H\u00F6chstwerten"},
    {"topBottomStepType", "Obere/Untere"},
    {"topBottomDesc", "Obere oder untere Elemente basierend auf {0}"},
    {"topBottomSumDesc", "Elemente, aus denen die oberen/unteren N Prozent bestehen"},
    {"hierarchyStepType", "Hierarchie"},
    {"familyStepDesc", "Elemente basierend auf Familienbeziehungen"},
    {"familyLevelStepDesc", "Elemente basierend auf Ebenenbeziehungen"},
    {"allStepDesc", "Alle Elemente auf einer bestimmten Ebene"},
    {"matchStepType", "Mit Text \u00FCbereinstimmen"},
    {"matchDesc", "Elemente basierend auf dem Vergleich mit einer Textfolge"},
    {"attributeStepType", "Attribut"},
    {"attributeDesc", "Elemente basierend auf einem Attribut"},
    {"savedSelectionStepType", "Gespeicherte Auswahl"},
    {"timeOrdinalStepType", "Zeit/Ordinalzahl"},
    {"rangeTimeDesc", "N Zeitr\u00E4ume vor einem angegebenen Datum"},
    {"firstLastDesc", "Erste/letzte N Elemente"},
    {"noSteps", "Klicken Sie auf \"Schritt erstellen\", um einen Schritt hinzuzuf\u00FCgen."},
    {"continue", "Weiter"},
    {"editStepValidationErrors", "Der nachfolgende Schritt hat folgende Fehler:"},
    {"editStepFormatNew", "''{0}'' Schritt erstellen: {1} Schritt"},
    {"editStepFormat", "''{0}'' {1} Schritt bearbeiten"},
    {"editStepProcess", "{0}: {1}"},
    {"emptySavedSelection", "Die Auswahl enth\u00E4lt keine Schritte."},     


    //Date picker tokens
    {"dateTip", "(Beispiel: {0})"},
    

    // Select members wizard tokens
    {"back", "Zur\u00FCck"},
    {"apply", "An&wenden"},
    {"actionIntro", "Geben Sie an, wie die Elemente gehandhabt werden sollen, die in diesem Schritt ausgew\u00E4hlt werden."},
    {"action", "Aktion"},
    {"strStartWith", "Beginnen mit"},
    {"strAdd", "Hinzuf\u00FCgen"},
    {"strKeep", "Behalten"},
    {"strRemove", "Entfernen"},
    
    {"action1", "Elemente hinzuf\u00FCgen, die die Bedingung f\u00FCr Abfrageergebnisse erf\u00FCllen"},
    {"action2", "Elemente behalten, die die Bedingung in Abfrageergebnissen erf\u00FCllen"},
    {"action3", "Elemente entfernen, die die Bedingung aus Abfrageergebnissen erf\u00FCllen"},
    {"members", "Elemente"},
    {"membersIntroMeasures", "W\u00E4hlen Sie {0} f\u00FCr die Abfrage, indem Sie sie aus der Liste Verf\u00FCgbare Elemente in die Liste Ausgew\u00E4hlte Elemente verschieben."},
    {"measuresIntroTipFormat", "Um die Elemente einer Dimension basierend auf dem Wert einer {0} (wie z.B. Products mit Sales > Forecast) auszuw\u00E4hlen, gehen Sie zu der Seite Auswahl verfeinern zur\u00FCck und erstellen einen Schritt f\u00FCr die Dimension (wie z.B. Products)."},
    {"membersIntroFormat", "W\u00E4hlen Sie die Elemente der {0} Dimension aus, die Sie in diesen Schritt einbeziehen m\u00F6chten."},    
    {"level", "Ebene"},
    {"levelIntro", "Geben Sie die Ebene an, auf die dieser Schritt angewendet werden soll."},  
    {"multipleLevels", "Mehrere Ebenen ausw\u00E4hlen"},
    {"levels", "Ebenen"},
    {"condition", "Bedingung"},    
    {"conditionIntro", "Geben Sie die Bedingung an, die von den Elementen erf\u00FCllt werden muss, die in diesem Schritt ausgew\u00E4hlt werden."},    
    {"measure1", "{0} 1"},
    {"measure2", "{0} 2"},
    {"operator", "Operator"},
    {"offsetOperator", "Offset Operator"},
    {"value", "Wert"},
    {"value1", "Wert 1"},
    {"value2", "Wert 2"},
    {"offset", "Offset"},
    {"number", "Zahl"},  
    {"rank", "Rang"},  
    {"basedOn", "Basiert auf"},  
    {"range", "Bereich"},  
    {"percentSign", "%"},
    {"percentText", "Prozent"}, 
    {"matchCase", "Gro\u00df-/Kleinschreibung beachten"},
    {"hideQDR", "QDR verbergen"},
    {"showQDR", "QDR anzeigen"},  
    {"qdrTitle", "{0} kennzeichnen"}, 
    {"qdrTitle1", "{0} 1 kennzeichnen"}, 
    {"qdrTitle2", "{0} 2 kennzeichnen"},
    {"qdrSameAs", "Identisch mit {0} 1"},  
    {"qdrIntro", "Geben Sie an, auf welchen Werten des ausgew\u00E4hlten {0} diese Bedingung basieren soll."},
    {"qdrIntro1", "Geben Sie an, auf welchen Werten von {0} 1 diese Bedingung basieren soll."},
    {"qdrIntro2", "Geben Sie an, auf welchen Werten von {0} 2 diese Bedingung basieren soll."},
    {"chooseQDRValue", "Benutzung von Wert des ausgew\u00E4hlten {0} aus"},    
    {"chooseQDRValue1", "Benutzung von Wert von {0} 1 aus"},
    {"chooseQDRValue2", "Benutzung von Wert von {0} 2 aus"},
    {"choose", "W\u00E4hlen"},
    {"qdrDimension", "Dimension"},
    {"qdrEach", "Jede {0}"},
    {"qdrSelPage", "Ausgew\u00E4hltes {0} Seitenelement"},  
    {"qdrFormat", "{0} f\u00FCr {1}"},  
    {"selectMeasure", "{0} ausw\u00E4hlen"},
    {"selectMeasureStatus", "{0} ausw\u00E4hlen."},
    {"selectMember", "Element ausw\u00E4hlen"},
    {"selectMemberStatus", "W\u00E4hlen Sie ein Element der ''{0}'' Dimension."},
    {"selectMembers", "Elemente ausw\u00E4hlen"},
    {"selectMembersStatus", "W\u00E4hlen Sie Elemente der ''{0}'' Dimension, indem Sie sie aus der Liste Verf\u00FCgbare Elemente in die Liste Ausgew\u00E4hlte Elemente verschieben."},
    {"selectLevels", "Ebenen ausw\u00E4hlen"},
    {"selectLevelsStatus", "W\u00E4hlen Sie eine oder mehrere Ebenen."},
    {"selectValues", "Werte ausw\u00E4hlen"},
    {"selectValuesStatus", "W\u00E4hlen Sie die Werte des Attributs ''{0}'', indem Sie sie aus der Liste Verf\u00FCgbare Elemente in die Liste Ausgew\u00E4hlte Elemente verschieben."},
    {"allDimension", "Alle {0}"}, 
    {"allLevels", "Alle Ebenen"},
    {"currentSelection", "Aktuelle Auswahl"},   
    {"includeValue", "Wert aufnehmen"},   
    {"sampleStartText", "abc"},
    {"sampleEndText", "xyz"},
    {"true", "true"},
    {"false", "false"},


    // Step descriptions and status
    {"introMembersDlg", "Gibt die ausgew\u00E4hlten Dimensionselemente aus {0} zur\u00FCck."},
    {"introTopBottomDlg", "Gibt eine bestimmte Anzahl von Dimensionselementen basierend auf einer Rangfolge innerhalb von {0} zur\u00FCck."},
    {"introTopBottomSumDlg", "Gibt Dimensionselemente zur\u00FCck, deren Werte kombiniert werden, um zu bestimmen, ob ihre Summe einem bestimmten Prozentsatz von {0} entspricht."},
    {"introMeasValDlg", "Gibt Dimensionselemente zur\u00FCck, indem Datenwerte in einer {0} mit einem Wert verglichen werden."},
    {"introMeasValRangeDlg", "Gibt Dimensionselemente zur\u00FCck, die in einen Bereich von Datenwerten in einer {0} fallen."},
    {"introTwoMeasNumDlg", "Gibt Dimensionselemente zur\u00FCck, indem Datenwerte in einer {0} mit Datenwerten in einer anderen {0} verglichen werden."},
    {"introTwoMeasNumRangeDlg", "Gibt Dimensionelemente basierend darauf zur\u00FCck, ob Datenwerte einer {0} innerhalb eines bestimmten Bereichs von Datenwerten einer anderen {0} liegen."},
    {"introAllDlg", "Gibt alle Dimensionselemente auf einer oder mehreren Ebenen einer Hierarchie zur\u00FCck."},
    {"introAttributeDlg", "Gibt Dimensionselemente zur\u00FCck, die einen bestimmten Attributwert gemeinsam benutzen, wie z.B. Farbe oder Gr\u00F6\u00DFe."},
    {"introRangeDlg", "Gibt einen Bereich von Dimensionselementen auf einer bestimmten Ebene einer Hierarchie zur\u00FCck."},
    {"introFirstLastDlg", "Gibt eine bestimmte Anzahl von ersten oder letzten Elementen einer Dimension auf einer oder mehreren Ebenen der Hierarchie zur\u00FCck."}, 
    {"introRangeTimeDlg", "Gibt eine festgelegte Zahl von Dimensionselementen zur\u00FCck, die innerhalb eines Zeitbereichs liegen."},
    {"introMatchDlg", "Gibt Dimensionselemente zur\u00FCck, deren Beschriftungen die angegebene Zeichenfolge enthalten, mit dieser beginnen, mit dieser enden oder genau mit dieser \u00FCbereinstimmen."},
    {"introFamilyDlg", "Gibt Dimensionselemente zur\u00FCck, die eine Familienbeziehung mit einem anderen Dimensionselement haben."},
    {"introFamilyLevelDlg", "Gibt Dimensionselemente zur\u00FCck, die eine Ebenenbeziehung mit einem anderen Dimensionselement haben."},
    {"stepNumberInvalid", "Geben Sie eine Zahl ein."}, 
    {"stepPercentInvalid", "Geben Sie eine Zahl zwischen 0 und 100 ein."}, 
    {"stepPositiveNumberInvalid", "Geben Sie eine positive Zahl ein."},
    {"stepPositiveIntegerInvalid", "Geben Sie eine positive Ganzzahl ein."},
    {"stepDateInvalid", "Geben Sie ein Datum ein."},
    {"stepMeasureInvalid", "{0} ausw\u00E4hlen."},
    {"stepMemberInvalid", "W\u00E4hlen Sie ein Element."},
    {"stepMemberEachInvalid", "W\u00E4hlen Sie ein bestimmtes Element."}, 
    {"stepMeasureInvalidHierarchy", "Ung\u00FCltiger Hierarchie in {0}"},  
    {"stepMeasureInvalidHierDesc", "{0} referenziert eine Hierarchie, die aktuell in der Abfrage nicht ausgew\u00E4hlt ist."}, 
    {"stepNoMembers", "Keine Elemente"},


    // tokens for edit initial step dialog
    {"editInitialStepDescription", "W\u00E4hlen Sie die Elemente, mit denen Sie beginnen m\u00F6chten, indem Sie sie aus der Liste Verf\u00FCgbare Elemente in die Liste Ausgew\u00E4hlte Elemente verschieben."}, 


    // tokens for PCArguments in request definitions
    {"orderTopBot", "{TOP} {10} basierend auf {SALES}"},
    {"topBotType0", "Oben"},
    {"topBotType1", "Unten"},
    {"topBotType2", "Oben oder unten"},
    {"orderTopBotSum", "{TOP} {12} % von {SALES}"},
    {"topBotSumType0", "Entspricht Top"},
    {"topBotSumType1", "Entspricht Bottom"},
    {"orderMeasVal", "{SALES} {>} {10000.0}"}, 
    {"measValOpSymbol0", ">"},
    {"measValOpSymbol1", "<"},
    {"measValOpSymbol2", ">="}, 
    {"measValOpSymbol3", "<="}, 
    {"measValOpSymbol4", "="}, 
    {"measValOpSymbol5", "!="},
    {"measValOpSymbolAndDesc0", "gr\u00F6\u00DFer als (>)"}, 
    {"measValOpSymbolAndDesc1", "kleiner als (<)"}, 
    {"measValOpSymbolAndDesc2", "gr\u00F6\u00DFer-gleich (>=)"}, 
    {"measValOpSymbolAndDesc3", "kleiner-gleich (<=)"}, 
    {"measValOpSymbolAndDesc4", "gleich (=)"},   
    {"measValOpSymbolAndDesc5", "ungleich (!=)"}, 
    {"measValOpSymbolAndDesc6", "nach (>)"},
    {"measValOpSymbolAndDesc7", "vor (<)"},
    {"measValOpSymbolAndDesc8", "am oder nach (>=)"}, 
    {"measValOpSymbolAndDesc9", "am oder vor (<=)"},
    {"orderMeasValRange", "{SALES} {BETWEEN} {100.0} und {200.0}"}, 
    {"measValRangeOp0", "zwischen"},
    {"measValRangeOp1", "nicht zwischen"}, 
    {"twoMeasOpSymbol0", ">"},
    {"twoMeasOpSymbol1", "<"},
    {"twoMeasOpSymbol2", ">="},
    {"twoMeasOpSymbol3", "<="},
    {"twoMeasOpSymbol4", "="},
    {"twoMeasOpSymbol5", "!="}, 
    {"twoMeasOpSymbolAndDesc0", "gr\u00F6\u00DFer als (>)"}, 
    {"twoMeasOpSymbolAndDesc1", "kleiner als (<)"},
    {"twoMeasOpSymbolAndDesc2", "gr\u00F6\u00DFer-gleich (>=)"},
    {"twoMeasOpSymbolAndDesc3", "kleiner-gleich (<=)"},
    {"twoMeasOpSymbolAndDesc4", "gleich (=)"},
    {"twoMeasOpSymbolAndDesc5", "ungleich (!=)"}, 
    {"twoMeasOpSymbolAndDesc6", "nach (>)"},
    {"twoMeasOpSymbolAndDesc7", "vor (<)"},
    {"twoMeasOpSymbolAndDesc8", "am oder nach (>=)"}, 
    {"twoMeasOpSymbolAndDesc9", "am oder vor (<=)"},
    {"orderTwoMeasNum", "{SALES} {>} {COSTS} {+10%}"},
    {"twoMeasNumOp0", "+"},
    {"twoMeasNumOp1", "-"},
    {"twoMeasNumOp2", "*"},
    {"twoMeasNumOp3", "/"}, 
    {"orderTwoMeasNumRange", "{SALES} {WITHIN} {15} von {COSTS}"},
    {"twoMeasNumRangeOp0", "innerhalb"},
    {"twoMeasNumRangeOp1", "nicht innerhalb"}, 
    {"orderAttribute", "{COLOR} {=} {RED}"},  
    {"attributeOpSymbol0", "="},
    {"attributeOpSymbol1", "!="}, 
    {"attributeOpSymbolAndDesc0", "gleich (=)"},
    {"attributeOpSymbolAndDesc1", "ungleich (!=)"}, 
    {"attribute", "Attribut"}, 
    {"orderFirstLast", "{LAST} {3} {BRANDS}"},
    {"firstLastType0", "Erste"},
    {"firstLastType1", "Letzte"}, 
    {"orderRangeTime", "{6} {MONTHS} {STARTING WITH} {FEB 99}"}, 
    {"rangeTimeOp0", "beginnend mit"},
    {"rangeTimeOp1", "schlie\u00DFend mit"},
    {"rangeTimeOp2", "vor"},
    {"rangeTimeOp3", "nach"}, 
    {"orderMatch", "Name {CONTAINS} {ABC}"}, 
    {"matchOp0", "enth\u00E4lt"},
    {"matchOp1", "beginnt mit"},
    {"matchOp2", "endet mit"}, 
    {"matchOp3", "stimmt \u00FCberein"}, 
    {"matchOp4", "stimmt nicht \u00FCberein"}, 
    {"matchText", "abc"},
    {"matchLabelType0", "Jede Beschriftung"}, 
    {"matchLabelType1", "Element-ID"},
    {"matchLabelType2", "Lange Beschriftungen"},
    {"matchLabelType3", "Mittellange Beschriftungen"},
    {"matchLabelType4", "Kurze Beschriftungen"}, 
    {"orderFamily", "{CHILDREN OF} {TV}"}, 
    {"familyOp0", "Untergeordnete Objekte von"},
    {"familyOp1", "\u00DCbergeordnete Objekte von"},
    {"familyOp2", "Gleichrangige Objekte von"},
    {"familyOp3", "Vorg\u00E4nger von"},
    {"familyOp4", "Nachfolger von"},
    {"familyOp5", "Letzte Nachkommen von"},
    {"familyOp6", "Erste Vorg\u00E4nger von"}, 
    {"orderFamilyLevel", "{BRANDS} in {TV}"}, 
    {"orderSortCondition", "{AMOUNT SOLD} {ASCENDING}"},
    {"longOrderSortCondition", "Sortieren nach {STEP} ({HIERARCHY})"},   
    {"sortDirAscending", "Aufsteigend"}, 
    {"sortDirDescending", "Absteigend"},  
    {"sortDirAZ", "A bis Z"},
    {"sortDirZA", "Z bis A"},
    {"sortDirEarliestLatest", "Fr\u00FCh bis sp\u00E4t"},
    {"sortDirLatestEarliest", "Sp\u00E4t bis fr\u00FCh"},
    {"sortByNameFormat", "{0} Name"},
    {"sortByTimeSequence", "Zeitsequenz"},
    {"orderMemberSortCondition", "{TV} {BEFORE} {VCR} verschieben"},
    {"moveType0", "erster"},
    {"moveType1", "letzter"}, 
    {"moveType2", "vor"},
    {"moveType3", "nach"},
    {"advancedSort", "Elemente sortieren"},    
    {"advancedSortDescription", "Geben Sie die Sortierkriterien f\u00FCr jede Dimension in Ihrer Abfrage an."},    
    {"createSortStep", "Sortierung erstellen"},  
    {"sortStepsIntro", "Erstellen und bearbeiten Sie Sortierkriterien f\u00FCr {0}."},  
    {"noSortSteps", "Klicken Sie auf \"Sortierung erstellen\", um die Sortierkriterien hinzuzuf\u00FCgen."},  
    {"tb_SortTitle", "Mehrfache Sortierung"},
    {"tb_SortDescription", "Geben Sie Spalte, Sortierfolge und Sortiertyp an. Au\u00dFerdem geben Sie an, ob die Spalte in der Tabelle sichtbar ist."},
    {"sort_NoView", "Tabelle nicht in SortPage festgelegt"},
    {"sort_Summary", "Mehrfache Sortierung f\u00FCr Tabelle"},
    {"first_sort", "Erste Sortierung"},
    {"second_sort", "Zweite Sortierung"},
    {"third_sort", "Dritte Sortierung"},
    {"sort_Column", "Spalten\u00FCberschrift"},
    {"sort_Order", "Sortierfolge"},
    {"sort_Type", "Sortiertyp"},
    {"sort_Hidden", "Spalte verbergen"},
    {"sort_Normal", "Normal"},
    {"sort_Group", "Gruppe"},
    {"noSortOrder", "Keine Sortierfolge"},
    {"dupSortError", "Doppelte Sortierung angegeben"},


    {"dupSortLinkText", "Spalten\u00FCberschrift"},
    // Tokens for Saved Selections pages

    {"savedSelectionsTitleFormat", "Gespeicherte ''{0}'' Auswahl hinzuf\u00FCgen"},
    {"savedSelectionsProcess", "{0}: {1}"},
    {"savedSelectionsDescFormat", "W\u00E4hlen Sie eine gespeicherte Auswahl f\u00FCr die ''{0}'' Dimension, die zu der Abfrage hinzugef\u00FCgt werden soll."},
    {"addSavedSelectionDesc", "W\u00E4hlen Sie eine gespeicherte Auswahl."},
    {"saveSelectionTitleFormat", "''{0}'' Auswahl speichern"},
    {"saveSelectionTitleProcess", "{0}: ''{1}'' Auswahl speichern"},
    {"saveSelectionProcessName", "Auswahl speichern"},
    {"saveSelectionDescFormat", "Geben Sie die folgenden Informationen f\u00FCr die gespeicherte Auswahl an. Sie k\u00F6nnen die gespeicherte Auswahl mit anderen Ansichten wieder verwenden, indem Sie auf die Schaltfl\u00E4che \"Gespeicherte Auswahl hinzuf\u00FCgen\" im Register Auswahl verfeinern klicken."},
    {"multipleHierarchies", "Sie haben Elemente aus mehreren Hierarchien der ''{0}'' Dimension ausgew\u00E4hlt. Sie k\u00F6nnen nur Elemente aus einer Hierarchie ausw\u00E4hlen."},
    {"incompatibleCalculation", "Sie k\u00F6nnen die Berechnung ''{0}'' nicht hinzuf\u00FCgen, weil sie die  ''{1}'' Hierarchie f\u00FCr die  ''{2}'' Dimension referenziert. Dies ist mit der aktuellen Abfrage nicht kompatibel."},
    {"loadCalculation", "Sie k\u00F6nnen die Berechnung ''{0}'' wegen einem internen Problem mit der Berechnung nicht hinzuf\u00FCgen."},
    {"loadUnknownCalculation", "Sie k\u00F6nnen die ausgew\u00E4hlten Elemente wegen einem internen Problem mit einer Berechnung nicht hinzuf\u00FCgen."},
    {"incompatibleHierarchy", "Sie haben schon Elemente aus der ''{0}'' Hierarchie der ''{1}'' Dimension ausgew\u00E4hlt. Um die ''{2}'' Hierarchie hinzuzuf\u00FCgen, entfernen Sie zuerst die ''{0}'' Hierarchie."},
    {"incompatibleHierarchyItem", "Sie haben schon Elemente aus der ''{0}'' Hierarchie der ''{1}'' Dimension ausgew\u00E4hlt. Um Elemente aus der ''{2}'' Hierarchie auszuw\u00E4hlen, entfernen Sie zuerst die ''{0}'' Hierarchie."},
    {"incompatibleHierarchyChange", "Sie k\u00F6nnen die ''{0}'' Hierarchie nicht ausw\u00E4hlen, weil diese Hierarchie mit der aktuellen Abfrage inkompatibel ist."},
    {"noRelatedDimensions", "Sie k\u00F6nnen keine Abfrage aus den ausgew\u00E4hlten Elementen erstellen. W\u00E4hlen Sie mindestens eine {0} und mindestens eine ihrer Dimensionen."},
    {"incompatibleSavedSelectionHierarchy", "Sie k\u00F6nnen die ''{0}'' gespeicherte Auswahl nicht hinzuf\u00FCgen, weil sie die ''{1}'' Hierarchie nicht verwendet."},
    {"incompatibleSavedSelectionHierCalc", "Sie k\u00F6nnen die gespeicherte Auswahl ''{0}'' nicht hinzuf\u00FCgen, weil sie eine Berechnung referenziert, die mit der aktuellen Abfrage nicht kompatibel ist."},    
    {"incompatibleSavedSelectionLayout", "Die gespeicherte Auswahl ''{0}'' kann bei dem aktuellen Layout nicht zu der Abfrage hinzugef\u00FCgt werden. Verschieben Sie eine oder mehrere der folgenden Dimensionen in andere Speicherorte in dem Layout, bevor Sie die gespeicherte Auswahl ''{0}'' in dieser Abfrage benutzen:"},    
    {"loadSavedSelection", "Sie k\u00F6nnen die gespeicherte Auswahl ''{0}'' wegen einem internen Problem mit der gespeicherten Auswahl nicht hinzuf\u00FCgen."},
    {"loadUnknownSavedSelection", "Sie k\u00F6nnen die ausgew\u00E4hlten Elemente wegen einem internen Problem mit einer gespeicherten Auswahl nicht hinzuf\u00FCgen."},
    {"noSavedSelectionSelected", "W\u00E4hlen Sie eine gespeicherte Auswahl."},
    {"stepDisablingHierarchyChange", "Die Auswahl von Schritten im Register Auswahl verfeinern wurde aufgehoben, weil sie die Hierarchie verwenden, die aus der Liste Ausgew\u00E4hlte Elemente entfernt wurde."},
    {"editInitialStepErrorDescription", "Schritte werden deaktiviert."},
    {"editInitialStepError", "Schritte im Register Auswahl verfeinern werden deaktiviert, wenn Sie fortfahren, weil sie die ausgew\u00E4hlte Hierarchie nicht verwenden."},     
    {"editInitialStepEmpty", "W\u00E4hlen Sie mindestens ein Element oder eine gespeicherte Auswahl."},
    // Tokens for Calculation wizard

    {"calcTemplateValidationErrors", "Die Vorlage enth\u00E4lt die folgenden ung\u00FCltigen Felder:"},  
    {"calcNameInvalid", "Der Berechnungsname ist ung\u00FCltig."},
    {"calcNameEmpty", "Ein Berechnungsname muss angegeben werden."},
    {"calcShortLabelInvalid", "Die kurze Beschriftung der Berechnung ist ung\u00FCltig."},
    {"calcShortLabelEmpty", "Eine kurze Beschriftung der Berechnung muss angegeben werden."},
    {"calcNameIllegal", "Ein Berechnungsname darf die folgenden unzul\u00E4ssigen Zeichen nicht enthalten (/, \\, *, ?, :, \", <, >, |)."},
    {"calcNumberInvalid", "Geben Sie einen numerischen Wert ein."},
    {"calcPositiveNumberInvalid", "Geben Sie eine positive Ganzzahl ein."},
    {"calcLevelPeriodsAgoInvalid", "W\u00E4hlen Sie entweder Vorperioden oder eine bestimmte Vorebene anstelle von \"--------------------\"."},
    {"calcLevelPeriodsAheadInvalid","W\u00E4hlen Sie entweder Folgeperioden oder eine bestimmte Folgeebene anstelle von \"--------------------\"."},
    {"calcLevelPeriodsInvalid", "W\u00E4hlen Sie entweder Perioden oder eine bestimmte Ebene anstelle von \"--------------------\"."},
    {"calcPositiveNumber_LevelPeriodsAgoInvalid","Geben Sie eine positive Ganzzahl ein, und w\u00E4hlen Sie entweder Vorperioden oder eine bestimmte Vorebene anstelle von \"--------------------\"."},
    {"calcPositiveNumber_LevelPeriodsAheadInvalid","Geben Sie eine positive Ganzzahl ein, und w\u00E4hlen Sie entweder Folgeperioden oder eine bestimmte Folgeebene anstelle von \"--------------------\"."},   
    {"calcPositiveNumber_LevelPeriodsInvalid", "Geben Sie eine positive Ganzzahl ein, und w\u00E4hlen Sie entweder Perioden oder eine bestimmte Ebene anstelle von \"--------------------\"."}, 
    {"CalcDimNotFound", "Dimension, die von Dimensions-ID = {0} referenziert wird, wurde nicht gefunden."},
    {"CalcHierNotFound", "Hierarchie, die von Hierarchie-ID = {0} referenziert wird, wurde nicht gefunden."},
    {"CalcLevelNotFound", "Ebene, die von Ebenen-ID = {0} referenziert wird, wurde nicht gefunden."},
    {"CalcMemberNotFound", "Element, das von Element-ID = {0} referenziert wird, wurde nicht gefunden."},
    {"CalcMDMNull", "MetadataManager-Referenz ist null."},
    {"CalcDefaultDimensionPluralLabel", "Kennzahlen"},
    {"CalcDefaultDimensionLabel", "Kennzahl"},
    {"calcDivideByZero", "Dividieren durch Null nicht m\u00F6glich."},
    {"calcNT_TrainTitle", "Vorlage benennen und w\u00E4hlen"}, 
    {"calcNT_Edit_TrainTitle", "Vorlage bearbeiten und w\u00E4hlen"},
    {"calcNT_Title", "Berechnung benennen und Vorlage w\u00E4hlen"},  
    {"calcNT_Edit_Title", "Berechnung bearbeiten und Vorlage w\u00E4hlen"},
    {"calcNT_Description", "Benennen und beschreiben Sie die Berechnung, und w\u00E4hlen Sie dann eine Berechnungsvorlage."},
    {"calcNT_Edit_Description", "Bearbeiten Sie die Berechnungsbeschreibung, und w\u00E4hlen Sie gegebenenfalls eine andere Berechnungsvorlage."},
    {"calcNT_NameDesc", "Name und Beschreibung der Berechnung"}, 
    {"calcNT_NameDesc_Desc", "Geben Sie den Text f\u00FCr den Namen und die Beschreibung ein."},  
    {"calcNT_Edit_NameDesc_Desc", "Bearbeiten Sie den Text f\u00FCr die Beschreibung."},  
    {"calcNT_NameDesc_NameLabel", "Name"},
    {"calcNT_NameDesc_NameField", ""}, 
    {"calcNT_NameDesc_DescLabel", "Beschreibung"},
    {"calcNT_NameDesc_DescField", ""},
    {"calcNT_NameDesc_ShortLabel", "Kurze Beschriftung"}, 
    {"calcNT_NameDesc_LongLabel", "Lange Beschriftung"},
    {"calcNT_Templates", "Berechnungsvorlagen"},
    {"calcNT_Templates_Desc", "W\u00E4hlen Sie eine Berechnung aus der Liste unten, und klicken Sie auf die Schaltfl\u00E4che Weiter."},
    {"calcNT_HGrid_NameCol", "Berechnungsname"},  
    {"calcNT_HGrid_DescCol", "Beschreibung"},   
    {"calcNT_HGrid_FormulaCol", "Beispiel"},                    
    {"calcNTOperand1", "{0} 1"},   
    {"calcNTOperand2", "{0} 2"},  
    {"calcNTOperand3", "{0} 3"}, 
    {"calcNT_CalcFormulaOr", "oder"},
    {"calcSave_TrainTitle", "Berechnung speichern"},
    {"calcSave_Title", "Berechnung speichern"},
    {"calcSave_NameDesc", "Berechnungsname, Beschreibung und Beschriftungen"}, 
    {"calcSave_Description", "Aktualisieren Sie Name, Beschreibung und Beschriftungen der Berechnung nach Bedarf, und \u00F6ffnen Sie dann den Ordner, in dem die Berechnung gespeichert werden soll."},
    {"calcSave_Edit_Description", "Aktualisieren Sie Beschreibung und Beschriftungen der Berechnung nach Bedarf."},    
    {"calcSave_NameDesc_Desc", "Geben Sie den Text f\u00FCr Name, Beschreibung und Beschriftungen der Berechnung ein bzw. bearbeiten sie ihn."},
    {"calcSave_Edit_NameDesc_Desc", "Geben Sie den Text f\u00FCr Beschreibung und Beschriftungen der Berechnung ein bzw. bearbeiten sie ihn."},
    {"calcSave_NameLabel", "Name"},
    {"calcSave_DescLabel", "Beschreibung"},
    {"calcSave_SaveIn", "Speichern in Ordner: \"{0}\""},  
    {"calcSave_SaveInRoot", "Speichern in Ordner: {0}"},   
    {"calcSave_SaveInInstruction", "\u00D6ffnen Sie den Ordner, in dem die Berechnung gespeichert werden soll."},   
    {"calcSave_Location", "Ordner"},
    {"calcTmp_TrainTitle", "Vorlage ausf\u00FCllen"}, 
    {"calcTmp_TemplateFormula", "Formel"},
    {"calcTmp_TemplateTimeHier", "Zeithierarchie"}, 
    {"calcTmp_TemplateTimeHierInstr", "Geben Sie die Zeit-Hierarchie an, die f\u00FCr diese Berechnung benutzt werden soll."},   
    {"calcTmp_TemplateTimeDim", "Zeitdimension"},
    {"calcTmp_TemplateTimeDimInstr", "Geben Sie die Zeit-Dimension an, die f\u00FCr diese Berechnung benutzt werden soll."},    
    {"calcTmp_TemplateFormat", "Format"},
    {"calcTmp_TemplateFormatHint", "(In Beispielformaten werden negative Zahlen angezeigt.)"},
    {"calcTmp_TemplateFormatOptions","Optionen"},
    {"formatOptionsDesc", "Berechnungsformat bearbeiten"},
    
    // calc groups
    {"AdvancedArithmeticCalcGroup_Name", "Erweiterte arithmetische Funktionen"},
    {"AdvancedArithmeticCalcGroup_Desc", ""},
    {"ArithmeticCalcGroup_Name", "Arithmetische Standardfunktionen"},
    {"ArithmeticCalcGroup_Desc", ""},
    {"PriorFutureCalcGroup_Name", "Vergleich Vorperiode/Folgeperiode"},
    {"PriorFutureCalcGroup_Desc", ""},
    {"TimeFrameCalcGroup_Name", "Zeitrahmen"}, 
    {"TimeFrameCalcGroup_Desc", ""},
    
        
    {"selectMeasureLOVTitle", "{0} ausw\u00E4hlen"},
        
    // calc descriptions
    {"TwoOperand0", "{0} 1"},
    {"TwoOperand1", "{0} 2"},
    {"OneOperand0", "{0}"},
    {"NumberOperand", "Zahl"},
    {"TimeHierarchy", "Zeithierarchie"},    
    {"TimeDimension", "Zeitdimension"},   
    {"TimeReset", "Am Ende des Jahres zur\u00FCcksetzen"}, 
    {"Periods", "Perioden"}, 
    {"PeriodsAgo", "Vorperioden"},  
    {"YearAgo", "Vorjahr"}, 
    {"YearAhead", "Folgejahr"},
    {"Total", "Gesamt"},
    {"Parent", "\u00DCbergeordnete Objekte"},
    {"Grandparent", "H\u00F6chste Ebene"},
    {"CalcExampleYear1", "2001"},
    {"CalcExampleYear2", "2002"},
    {"CalcExampleYear3", "2003"},  
   
    
    {"SimpleMathName", "Einfache mathematische Berechnungen"},
    {"SimpleMathDesc", "Addiert, subtrahiert, multipliziert oder dividiert zwei ''{0}'' oder eine ''{1}'' und eine Zahl."},
    {"SimpleMathShortFormula", "''{0}'' - ''{1}''"},  
    {"SimpleMathLongFormulaName", "Einfache mathematische Berechnungen"},
    {"SimpleMathLongFormula", " = ''{0}'' 1  Operator( + - * / ) Operand"},
    {"SimpleMathTemplateName",  "Einfache mathematische Vorlage"},
    {"SimpleMathOperator", "Operator"}, 
    {"SimpleMathOperand", "Operand" },
    {"SimpleMathOperator_ADD", "+" },
    {"SimpleMathOperator_SUB", "-" },
    {"SimpleMathOperator_MUL", "*" },
    {"SimpleMathOperator_DIV", "/" }, 
    {"SimpleMathAddition", "Addition" },
    {"SimpleMathSubtraction", "Subtraktion" },
    {"SimpleMathMultiplication", "Multiplikation"},
    {"SimpleMathDivision", "Division"}, 

                
    {"ExponentName", "Exponent"},
    {"ExponentDesc", "Gibt ''{0}'' zur Potenz einer Zahl erhoben zur\u00FCck."},
    {"ExponentShortFormula", "''{0}'' ^ 2"},   
    {"ExponentLongFormulaName", "Exponent"}, 
    {"ExponentLongFormula", " = ''{0}'' ^ Potenz"},  
    {"ExponentLongFormulaInstr", "W\u00E4hlen Sie ''{0}'' und die Potenz, zu der erhoben werden soll."},   
    {"ExponentPower", "Potenz"},   
    {"ExponentTipText", "(Geben Sie eine Dezimalzahl f\u00FCr die Potenz ein, um eine Wurzel zu berechnen. Geben Sie z.B. ''0,5'' ein, um die Quadratwurzel zu berechnen.)"},
    {"ExponentTemplateName", "Exponenten-Vorlage"}, 
    
    {"UndefinedTemplateName", "Berechnungsvorlage nicht gefunden"},
    {"UndefinedDesc", "F\u00FCr die angegebene Berechnung ist keine Berechnungsvorlage vorhanden."},   
 
    {"RemainderName", "Rest"},   
    {"RemainderDesc", "Gibt den Rest nach der Division von einer ''{0}'' durch eine andere zur\u00FCck."},
    {"RemainderShortFormula", "Rest (5/3)=2"},   
    {"RemainderLongFormulaName", "Rest"},  
    {"RemainderLongFormula", " = Rest (''{0}'' 1 / Divisor)"},   
    {"RemainderTemplateName", "Rest-Vorlage"},   
    {"RemainderDivisor", "Divisor"},   
    
    {"AbsName", "Absoluter Wert"},
    {"AbsDesc", "Gibt den positiven numerischen Abstand von Null an."},     
    {"AbsShortFormula", "Abs(-20) = 20"},     
    {"AbsLongFormulaName", "Absoluter Wert"},
    {"AbsLongFormula", " = ABS( ''{0}'' )"},
    {"AbsLongFormulaInstr", "Geben Sie ''{0}'' an, um den absoluten Wert zur\u00FCckzugeben."},   
    {"AbsTemplateName", "Vorlage f\u00FCr den absoluten Wert"},    


    {"GroupName", "Gruppe"},
    {"GroupDesc", "Gibt ein neues ''{0}'' Element zur\u00FCck, indem die ausgew\u00E4hlten ''{0}'' Elemente aggregiert werden."},
    {"GroupShortFormula", "''{0}'' + ''{1}'' + ''{2}''"},    
    {"GroupLongFormulaName", "Gruppe"},
    {"GroupLongFormula", " = ''{0}'' 1 + ''{0}'' 2 + ''{0}'' 3 ..."},
    {"GroupTemplateName", "Gruppenvorlage"},
    {"GroupAggMethod", "Aggregationsmethode"},
    {"GroupAggMethodDesc", "Geben Sie an, wie der Wert f\u00FCr die Gruppe mit ausgew\u00E4hlten Elementen berechnet werden soll."}, 
    {"GroupAggMethodCalculate", "Berechnen"},
    {"GroupAggMethodAddSub", "Elemente addieren und subtrahieren"},
    {"GroupAggMethodHideMembers", "Elemente verbergen"},
    {"GroupAggMethodHideMembers_shortDesc", "Verbergen Sie die Tabelle, mit der Elemente der Gruppe addiert und subtrahiert werden."},
    {"GroupAggMethodShowMembers", "Elemente anzeigen"},
    {"GroupAggMethodShowMembers_shortDesc", "Zeigen Sie die Tabelle an, mit der Elemente der Gruppe addiert und subtrahiert werden."},
    {"GroupAggMethodCount", "Z\u00E4hler"},  
    {"GroupAggMethodFirst", "Erste"},   
    {"GroupAggMethodLast", "Letzte"}, 
    {"GroupAggMethodMin", "Min"},    
    {"GroupAggMethodMax", "Max"},   
    {"GroupAggMethodSum", "Summe"},
    {"GroupAggMethodAvg", "Durchschnitt"},
    {"GroupAggMethodPlusMinus", "Plus/Minus"},
    {"GroupAggMethodTableSummary", "Verwenden Sie die Felder in dieser Tabelle, um eine benutzerdefinierte Berechnungsformel zu erstellen."},
    {"GroupAggMethodTableNoItems", "Keine ''{0}'' ausgew\u00E4hlt"},
    {"GroupAggMethodPlusSymbol", "+"},
    {"GroupAggMethodMinusSymbol", "-"},
    {"GroupEditStepTitle", "''{0}'' ausw\u00E4hlen"}, 
    {"GroupEditStepDesc", "W\u00E4hlen Sie die ''{0}'', die aggregiert werden sollen, indem Sie sie aus der Liste Verf\u00FCgbare ''{0}'' in die Liste Ausgew\u00E4hlte ''{0}'' verschieben."},  
    {"GroupEmptyOperandsInvalid", "Gruppenberechnungen erfordern mindestens ein Element."},
    {"GroupMembersHeader", "Elemente"}, 
    {"GroupMembersDesc", "W\u00E4hlen Sie ''{0}'' zur Aufnahme in der Gruppe."}, 
    {"GroupMembersTableSummary", "In dieser Tabelle k\u00F6nnen die Elemente, die f\u00FCr diese Gruppenberechnung ausgew\u00E4hlt sind, bearbeitet werden."}, 
    {"GroupMembersTableMembersColumn", "''{0}''"}, 
    {"GroupMembersTableEditColumn", "Bearbeiten"},
    {"GroupMembersTableEditIconDesc", "Gruppenelemente bearbeiten"}, 
    {"GroupMembersTableSeparator", ", "},
    {"GroupMembersTableNoMembers", "<nicht angegeben>"},
    

    {"HierarchyRefName", "Referenz"},
    {"HierarchyRefDesc", "Gibt einen ''{0}'' Wert zur\u00FCck, wobei eine Dimensionsreferenz benutzt wird."},
    {"HierarchyRefShortFormula", "''{0}'' f\u00FCr (''{1}'' : ''{2}'')"},
    {"HierarchyRefShortFormulaParam2","Geographie"},
    {"HierarchyRefShortFormulaParam3", "New York"},
    {"HierarchyRefLongFormulaName", "Referenz"},
    {"HierarchyRefLongFormula", " = Ausgew\u00E4hlte ''{0}'' f\u00FCr angegebenes Dimensionselement oder angegebene Ebene"},
    {"HierarchyRefTemplateName", "Referenzvorlage"},
    {"HierarchyRefHierarchy", "Hierarchie"},
    {"HierarchyRefDimension", "Dimension"},
    {"HierarchyRefReturnValues", "Werte zur\u00FCckgeben aus"},
    {"HierarchyRefReturnValuesMember", "Werte aus Element zur\u00FCckgeben"},
    {"HierarchyRefRelative", "Relativ"}, 
    {"HierarchyRefTotal", "Gesamt"},
    {"HierarchyRefParent", "\u00DCbergeordnete Objekte"},
    {"HierarchyRefMember", "Element"},
    {"HierarchyRefLevel", "Ebene"},
    

    {"PercentMarkupName", "Prozentuale Erh\u00F6hung"},
    {"PercentMarkupDesc", "Gibt die prozentuale Differenz zwischen zwei ''{0}'' zur\u00FCck."},
    {"PercentMarkupShortFormula", "(''{0}''-''{1}'')/''{1}''"},    
    {"PercentMarkupLongFormulaName", "Prozentuale Erh\u00F6hung"},
    {"PercentMarkupLongFormula", " = (Neu ''{0}'' - Alt ''{0}'') / Alt ''{0}''"},
    {"PercentMarkupTemplateName", "Vorlage f\u00FCr prozentuale Erh\u00F6hung"},
    {"PercentMarkupOperand0","Neu {0}"},
    {"PercentMarkupOperand1", "Alt {0}"},
 
    {"VarianceName", "Abweichung"},
    {"VarianceDesc", "Gibt die Differenz oder prozentuale Differenz zwischen zwei ''{0}'' zur\u00FCck."},
    {"VarianceShortFirstFormula", "''{0}''-''{1}''"},    
    {"VarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},    
    {"VarianceLongFormulaName", "Abweichung"},
    {"VarianceLongFormula", " = Basis ''{0}'' - Vergleich ''{0}''"},
    {"VariancePctLongFormulaName", "Prozentuale Abweichung"},
    {"VariancePctLongFormula", " = (Basis ''{0}'' - Vergleich ''{0}'')/Vergleich ''{0}''"},
    {"VarianceTemplateName", "Vorlage f\u00FCr die Abweichung"},
    {"VarianceOperand0", "Basis {0}"},
    {"VarianceOperand1", "Vergleich {0}"},
    {"VarianceCalculateOption", "Berechnen"},
 
    {"FinancialVarianceName", "Finanzabweichung"},
    {"FinancialVarianceDesc", "Gibt die Differenz oder prozentuale Differenz zwischen zwei ''{0}'' zur\u00FCck."},
    {"FinancialVarianceShortFirstFormula", "''{0}''-''{1}''"},    
    {"FinancialVarianceShortSecondFormula", "(''{0}''-''{1}'')/''{1}''"},    
    {"FinancialVarianceLongFormulaName", "Finanzabweichung"},
    {"FinancialVarianceLongFormula", " = Vergleich ''{0}'' - Basis ''{0}''"},
    {"FinancialVariancePctLongFormulaName", "Prozentuale Finanzabweichung"},
    {"FinancialVariancePctLongFormula", " = (Vergleich ''{0}'' - Basis ''{0}'')/Basis ''{0}''"},
    {"FinancialVarianceTemplateName", "Vorlage f\u00FCr die Finanzabweichung"},
    {"FinancialVarianceOperand0", "Vergleich {0}"},
    {"FinancialVarianceOperand1", "Basis {0}"},
 
    {"RatioName", "Verh\u00E4ltnis"},
    {"RatioDesc", "Dividiert eine ''{0}'' durch eine andere."},
    {"RatioShortFormula", "''{0}'' / ''{1}''"},  
    {"RatioLongFormulaName","Verh\u00E4ltnis"},
    {"RatioLongFormula", " = ''{0}'' 1 / ''{0}'' 2"},
    {"RatioTemplateName", "Verh\u00E4ltnis-Vorlage"}, 
    {"RatioOperand0", "{0} 1"},
    {"RatioOperand1",  "{0} 2"},

    {"CrossoverName",  "Crossover"},
    {"CrossoverDesc",  "Gibt Daten aus einem ausgew\u00E4hlten ''{0}'' bis zu dem angegebenen Crossover-Zeitpunkt zur\u00FCck. Danach gibt die Berechnung Daten aus einem zweiten gew\u00E4hlten ''{0}'' zur\u00FCck."},
    {"CrossoverShortFormula", "''{0}'' bis {1} dann ''{2}''"},   
    {"CrossoverLongFormulaName", "Crossover"},
    {"CrossoverLongFormula", " = ''{0}'' 1 vor Crossover-Zeitpunkt, und ''{0}'' 2 danach."},
    {"CrossoverTemplateName", "Crossover-Vorlage"},  
    {"CrossoverOption", "Crossover-Zeit"},
    {"CrossoverOperand0", "Vor Crossover-Zeit"},
    {"CrossoverOperand1", "Nach Crossover-Zeit"},
    {"CrossoverAtTime", "Zu Zeitpunkt"},
    {"CrossoverAtCurrent", "Zu aktuellem"},   
    {"CrossoverAttributeWhen", "When"},
    {"CrossoverAttributeEquals", "="},
 
    {"ProportionName", "Multidimensionaler Anteil"},
    {"ProportionDesc", "Gibt das Verh\u00E4ltnis eines ''{0}'' Wertes zu einem referenzierten ''{0}'' Wert an."},
    {"ProportionShortFormula", "''{0}'' / ''{0}'' f\u00FCr (''{1}'' : ''{2}'')"},  
    {"ProportionShortFormulaParam2","Geographie"},
    {"ProportionShortFormulaParam3", "New York"},   
    {"ProportionLongFormulaName", "Multidimensionaler Anteil"}, 
    {"ProportionLongFormula", " = Ausgew\u00E4hlter ''{0}'' / Referenzwert"},
    {"ProportionLongFormulaInstr", "W\u00E4hlen Sie einen ''{0}'', und geben Sie einen Referenzwert f\u00FCr diese Berechnung des Multidimensionalen Anteils an."},    
    {"ProportionTemplateName", "Vorlage f\u00FCr Multidimensionalen Anteil"},
    {"ProportionOperand0", "Ausgew\u00E4hlter ''{0}''"},
    {"ProportionEquationName", "Aktuelle Gleichung f\u00FCr Multidimensionalen Anteil"},
    {"ProportionEquationNoDimNoQDR", " = Ausgew\u00E4hlt ''{0}'' / [ Ausgew\u00E4hlt ''{0}'' ]"},
    {"ProportionEquationNoDimQDR", " = Ausgew\u00E4hlt ''{0}'' / [ Ausgew\u00E4hlt ''{0}'', {1} ]"},
    {"ProportionEquationDimQDR", " = Ausgew\u00E4hlt ''{0}'' / [ {1}, {2} ]"},
    {"ProportionEquationDimNoQDR", " = Ausgew\u00E4hlt ''{0}'' / [ {1} ]"}, 
    {"ProportionEquationSeparator", ", "},
    {"ProportionEquationMember", "''{0}''"},
    {"ProportionEquationQDRMember", "''{0}'':{1}"},
    {"ProportionDimTableLabel", "Referenzwert"}, 
    {"ProportionDimTableSummary", "Verwenden Sie diese Tabelle, um einen Referenzwert zu definieren."}, 
    {"ProportionDimTableNoItems", "Keine Dimensionen verf\u00FCgbar."},
    {"ProportionTableIncludeDimensionColumn", "Aufnehmen"},
    {"ProportionTableDimensionColumn", "Dimension"}, 
    {"ProportionTableReferenceColumn", "Referenz"},
    {"ProportionTableEditColumn", "Bearbeiten"},
    {"ProportionTableEditIconDesc", "Dimensionsreferenz bearbeiten"},
    {"ProportionParent", "\u00DCbergeordnete Objekte"},
    {"ProportionTotal", "Gesamt"},
    {"ProportionNoReference", "<nicht angegeben>"},    
    {"ProportionNoValidReference", "Mindestens eine Dimension muss in dem Referenzwert enthalten sein."},  
    {"ProportionEditTitle", "''{0}'' Referenz bearbeiten"},     
    {"ProportionEditDescMeasures", "Gibt eine Referenz auf ''{0}'' an."}, 
    {"ProportionEditDesc", "Gibt eine Referenz f\u00FCr ''{0}'' an. Die Referenz kann f\u00FCr ein bestimmtes Element oder f\u00FCr ein Element mit einer bestimmten Beziehung zu dem aktuellen Element angegeben werden."}, 
    {"ProportionEditHierarchy", "Hierarchie"}, 
    {"ProportionEditSpecifyValues", "Werte zur\u00FCckgeben aus"}, 
    {"ProportionEditSpecifyValuesMember", "Werte aus Element zur\u00FCckgeben"}, 
    {"ProportionEditTotal", "Gesamt"}, 
    {"ProportionEditParent", "\u00DCbergeordnete Objekte"},  
    {"ProportionEditMember", "Element"},
    {"ProportionEditLevel", "Ebene"}, 
     

    {"timeCalcPeriods", "Perioden"}, 
    {"timeCalcPeriodsAgo", "Vorperioden"},
    {"timeCalcDaysAgo", "Vortage"}, 
    {"timeCalcWeeksAgo", "Vorwochen"},
    {"timeCalcMonthsAgo", "Vormonate"},
    {"timeCalcQuartersAgo", "Vorquartale"},
    {"timeCalcYearsAgo", "Vorjahre"}, 
    {"timeCalcPeriodsAhead", "Folgeperioden"},
    {"timeCalcDaysAhead", "Folgetage"},
    {"timeCalcWeeksAhead", "Folgewochen"},
    {"timeCalcMonthsAhead", "Folgemonate"}, 
    {"timeCalcQuartersAhead", "Folgequartale"},
    {"timeCalcYearsAhead", "Folgejahre"},  
    {"calcLevelsAhead", "Folge-''{0}''"},
    {"calcLevelsAgo", "Vor-''{0}''"},


    {"TimeLagLeadLevelOption", "Werte zur\u00FCckgeben aus"}, 
    {"LagName", "Wert von Vorperiode"},         
    {"LagDesc", "Gibt einen ''{0}'' Wert aus einer Vorperiode zur\u00FCck."},      
    {"LagShortFormula", "''{0}'' f\u00FCr letztes Jahr"},  
    {"LagLongFormulaName", "Wert von Vorperiode"},         
    {"LagLongFormula", " = Wert von Vorperiode( ''{0}'' )"},      
    {"LagTemplateName", "Vorlage f\u00FCr Wert von Vorperiode"},  



    {"LagLevelAgo", "Vor-''{0}''"},   


    {"LagResetTip", "(Zur\u00FCcksetzen wird nur angewendet, wenn die ausgew\u00E4hlte Zeitebene weniger als ein Jahr ist.)"},


    {"ChangeName", "\u00C4ndern"},
    {"ChangeDesc", "Gibt die Differenz oder prozentuale Differenz zwischen ''{0}'' und ''{0}'' aus der vorherigen Periode zur\u00FCck."},
    {"ChangeShortFirstFormula", "''{0}'' - ''{0}'' f\u00FCr vorherige Periode"},    
    {"ChangeShortSecondFormula", "(''{0}'' - ''{0}'' f\u00FCr vorherige Periode)/''{0}'' f\u00FCr vorherige Periode"},    
    {"ChangeLongFormulaName", "\u00C4ndern"},
    {"ChangeLongFormula", " = ''{0}'' - ''{0}'' f\u00FCr vorherige Periode"},
    {"ChangePctLongFormulaName", "Prozentuale Ver\u00E4nderung"},
    {"ChangePctLongFormula", " = (''{0}'' - ''{0}'' f\u00FCr vorherige Periode)/''{0}'' f\u00FCr vorherige Periode"},
    {"ChangeTemplateName", "Vorlage \u00E4ndern"},
    {"ChangeCalculateOption", "Berechnen"},


    {"PeriodToReset", "Zur\u00FCcksetzen bei jeder"},
    {"PeriodToDateName", "Periode bis dato"},
    {"PeriodToDateDesc", "Summiert ''{0}'' Daten \u00FCber Perioden, um kumulative ''{0}'' Daten zu erstellen."},
    {"PeriodToDateShortFormula", "Summieren (''{0}'' von erster Periode bis zu aktueller Periode)"},    
    {"PeriodToDateLongFormulaName", "Periode bis dato"},
    {"PeriodToDateLongFormula", " = Summieren (''{0}'' von erster Periode bis zu aktueller Periode)"},
    {"PeriodToDateTemplateName", "Vorlage f\u00FCr Periode bis dato"},


    {"YearToDateName", "Jahr bis dato"},
    {"YearToDateDesc", "Summiert ''{0}'' Daten \u00FCber Perioden, um kumulative ''{0}'' Daten zu erstellen."},
    {"YearToDateShortFormula", "Summieren (''{0}'' von erster Periode bis zu aktueller Periode)"},   
    {"YearToDateLongFormulaName", "Jahr bis dato"},
    {"YearToDateLongFormula", " = Summieren (''{0}'' von erster Periode bis zu aktueller Periode)"},
    {"YearToDateTemplateName", "Vorlage f\u00FCr Jahr bis dato"},


    {"PeriodToGoName", "Verbleibende Periode"},
    {"PeriodToGoDesc", "Gibt die Differenz zwischen einem ''{0}''-Zielwert am Ende der Periode und einem kumulativen ''{0}''-Basiswert f\u00FCr die Periode bis dato zur\u00FCck. Die Differenz entspricht dem Betrag, der erreicht werden muss, um das Ziel am Ende der Periode zu erreichen."},
    {"PeriodToGoShortFormula", "''{0}'' f\u00FCr Jahresende - (kumulative) Summe Jahr bis dato f\u00FCr ''{0}''"},    
    {"PeriodToGoLongFormulaName", "Verbleibende Periode"},
    {"PeriodToGoLongFormula", " = Ziel ''{0}''(Periodenende) - Basis ''{0}''(Kumulativer Wert f\u00FCr Periode bis dato)"},
    {"PeriodToGoTemplateName", "Vorlage f\u00FCr Verbleibende Periode"},
    {"PeriodToGoOperand0","Basis {0}"},
    {"PeriodToGoOperand1", "Ziel {0}"},
    {"PeriodToGoOneOperand", "Basis {0} umfasst Zielwerte bei Periodenende"},

 
    {"MovingName", "Gleitende Berechnungen"},
    {"MovingDesc", "Gibt Durchschnittswert, Mindestwert, H\u00F6chstwert oder Summenwert f\u00FCr ''{0}'' \u00FCber gleitende Perioden zur\u00FCck."},
    {"MovingShortFormula", "Durchschnittlicher Wert von ''{0}'' im Laufe der letzten drei Jahre"},    
    {"MovingLongFormulaName", "Gleitend"},
    {"MovingLongFormula", " = Gleitender Wert (Durchschnitt, Mindestwert, H\u00F6chstwert oder Gesamtwert) von ''{0}'' \u00FCber die angegebene Anzahl von Perioden."},
    {"MovingTemplateName", "Berechnungsvorlage wird verschoben"},   
    {"MovingOperator", "Gleitend"},   
    {"MovingOperatorAvg", "Durchschnitt"},   
    {"MovingOperatorMin", "Minimum"},   
    {"MovingOperatorMax", "Maximum"},   
    {"MovingOperatorTot", "Gesamt"},   
    {"MovingAverageName", "Gleitender Durchschnitt"},    
    {"MovingMinimumName", "Gleitendes Minimum"},   
    {"MovingMaximumName", "Gleitendes Maximum"},  
    {"MovingTotalName", "Gleitende Summe"},   
    {"MovingPreviousTimePeriods", "\u00DCber"},   

 
    {"IndexName", "Index"},
    {"IndexDesc", "Gibt das Verh\u00E4ltnis eines ''{0}'' Wertes in Prozent eines Baseline-Wertes f\u00FCr ''{0}'' zur\u00FCck."},
    {"IndexShortFormula", "''{0}'' / ''{0}'' f\u00FCr {1}"},    
    {"IndexLongFormulaName", "Index"},
    {"IndexLongFormula", " = ''{0}'' / Qualifizierter ''{0}'' zum angegebenen Zeitpunkt"},
    {"IndexTemplateName", "Index-Vorlage"},
    {"IndexQualifyMeasure", "{0} qualifizieren"},
    {"IndexQdrChooseValue", "Element"},
    {"IndexQdrDimension", "Dimension"},
    {"IndexTimeDimension", "Zeitdimension"},
    {"IndexTimeDimMember", "Zeit"},

 
    {"RankName", "Rangfolge"},
    {"RankDesc", "Gibt den numerischen Rangfolgenwert jedes Dimensionselements basierend auf dem Wert des angegebenen \"{0}\" zur\u00FCck."},
    {"RankShortFormula", "Rangfolge von Dimensionselementen basierend auf ''{0}''"},    
    {"RankLongFormulaName", "Rang"},
    {"RankLongFormula", " = Rangfolge von Dimensionselementen basierend auf ''{0}''"},
    {"RankTemplateName", "Rang-Vorlage"},
    {"RankDimension", "Dimension"},
    {"RankHierarchy", "Hierarchie"},
    {"RankWithinOption", "Rangfolge innerhalb"},
    {"RankWithinTotal", "Gesamt"},
    {"RankWithinParent", "\u00DCbergeordnete Objekte"},
    {"RankWithinLevel", "Ebene"},
    {"RankBasedOn", "Basierend auf"},
    {"RankOrder", "Reihenfolge"},
    {"RankAscending", "Aufsteigend"},
    {"RankDescending", "Absteigend"},


 
    {"ShareName", "Anteil"},
    {"ShareDesc", "Gibt das Verh\u00E4ltnis zwischen einem ''{0}'' Wert und demselben ''{0}'' Wert f\u00FCr ein anderes Dimensionselement oder eine andere Ebene zur\u00FCck."},
    {"ShareShortFormula", "''{0}'' / ''{0}'' f\u00FCr (''{1}'' : ''{2}'')"},
    {"ShareLongFormulaName", "Anteil"},
    {"ShareLongFormula", " = ''{0}'' / ''{0}'' f\u00FCr angegebenes Dimensionselement oder angegebene Ebene."},
    {"ShareTemplateName", "Anteil-Vorlage"},
    {"ShareShortFormulaParam2", "Geographie"},
    {"ShareShortFormulaParam3", "New York"},

 
    {"CumulativeTotalName", "Kumulative Summe"},
    {"CumulativeTotalDesc", "Gibt die kumulative Summe von ''{0}'' Daten \u00FCber Perioden innerhalb jeder Ebene zur\u00FCck."},
    {"CumulativeTotalShortFormula", "Summe ''{0}'' \u00FCber Perioden innerhalb jeder Ebene"},    
    {"CumulativeTotalLongFormulaName", "Kumulative Summe"},
    {"CumulativeTotalLongFormula", " = Summe ''{0}'' \u00FCber Perioden"},
    {"CumulativeTotalTemplateName", "Vorlage f\u00FCr die kumulative Summe"},
    {"CumulativeTotalSumOption", "Summe"},
    {"CumulativeTotalTotal", "\u00DCber alle Perioden"},
    {"CumulativeTotalParent", "Innerhalb \u00FCbergeordneter Periode"},


    {"LeadName", "Wert f\u00FCr zuk\u00FCnftige Periode"},   
    {"LeadDesc", "Gibt den Wert eines Elements f\u00FCr einen zuk\u00FCnftigen Zeitraum zur\u00FCck."},      
    {"LeadShortFormula", "''{0}'' f\u00FCr n\u00E4chstes Jahr"},          
    {"LeadLongFormulaName", "Wert f\u00FCr zuk\u00FCnftige Periode"},       
    {"LeadLongFormula", " = Wert f\u00FCr zuk\u00FCnftige Periode ( ''{0}'' )"},    
    {"LeadTemplateName", "Vorlage f\u00FCr Wert f\u00FCr zuk\u00FCnftige Periode"},       
    {"LeadLevelAhead", "Folge-''{0}''"},


    {"LagDifferenceName", "Unterschied gegen\u00FCber der Vorperiode"},
    {"LagDifferenceDesc", "Gibt die Differenz oder prozentuale Differenz zwischen dem aktuellen Wert von ''{0}'' und dem entsprechenden Wert von ''{0}'' aus einer Vorperiode zur\u00FCck."},
    {"LagDifferenceShortFirstFormula", "Aktueller ''{0}'' - ''{0}'' f\u00FCr letztes Jahr"},    
    {"LagDifferenceShortSecondFormula", "(Aktueller ''{0}'' - ''{0}'' f\u00FCr letztes Jahr)/ ''{0}'' f\u00FCr letztes Jahr"},    
    {"LagDifferenceLongFormulaName", "Differenz"},
    {"LagDifferenceLongFormula", " = Aktueller Wert von ''{0}'' - Vorwert von ''{0}''"},
    {"LagDifferencePctLongFormulaName", "Prozentuale Differenz"},
    {"LagDifferencePctLongFormula", " = (Aktueller Wert von ''{0}'' - Vorheriger Wert von ''{0}'')/Vorheriger Wert von ''{0}''"},
    {"LagDifferenceTemplateName", "Vorlage f\u00FCr die Differenz gegen\u00FCber der Vorperiode"},
    {"LagDifferenceDifferenceFrom", "Differenz gegen\u00FCber"},
    {"LagDifferenceCalculateOption","Berechnen"},
    
    // calculator number format
    {"CalcNumberFormat0", "999G990"},
    {"CalcNumberFormat1", "(0)"},
    {"CalcNumberFormat2", "999G990D99"},
    {"CalcNumberFormat3", "(0D00)"},
    {"CalcNumberFormat4", "L999G990D99"},
    {"CalcNumberFormat5", "(L999G990D99)"},
    {"CalcNumberFormat6", "0V99%"},
    {"CalcNumberFormat7", "(99V99%)"},
    
    // Tokens for graph wizard
    {"editGraph", "Diagramm bearbeiten"},
    {"graphTypeTitle", "Diagrammtyp"},    
    {"graphTypeDescription", "W\u00E4hlen Sie den Diagrammtyp aus, den Sie erstellen m\u00F6chten, und klicken Sie auf \"Weiter\". Sie k\u00F6nnen einen Diagrammtyp erweitern, um die Variationen anzuzeigen."},    
    {"graphTypeHeader", "Diagrammtyp"},
    {"SampleHeader", "Muster"}, 
    {"DescriptionHeader", "Beschreibung"},  
    {"graphTypeRootName", "Diagrammtypen"},
    {"graphTypeShortDesc", "Diagrammtyp ausw\u00E4hlen"},
    {"graphTypeSelectDesc", "Ausw\u00E4hlen"},          
    {"graphTypeImageTooltip", "{0} Diagramm"},
    {"graphLayoutTitle", "Diagramm-Layout"},    
    {"graphLayoutDescription", "Geben Sie die Position f\u00FCr die Elemente in Ihrem Diagramm mit dem Layout-Werkzeug an, oder indem Sie auf die Pfeile in dem Muster-Layout klicken."}, 
    {"gc_Series", "Reihe"},
    {"gc_Groups", "Gruppen"},


    {"graphStyleTitle", "Diagrammstil"},    
    {"graphStyleDescription", "W\u00E4hlen Sie einen Stil f\u00FCr Ihr Diagramm aus. Jeder Stil enth\u00E4lt eine vordefinierte Gruppe von Farbschemas und Schriftattributen."},
    {"gc_Style", "Stil"}, 
    {"gc_3D-effect", "3D-Effekt"}, 
    {"gc_Sample", "Muster"}, 
    {"gc_SampleGraph", "Beispieldiagramm"},
    {"DefaultStyle", "Standard"},  
    {"CorporateStyle", "Firma"}, 
    {"FinanceStyle", "Finanzwesen"},
    {"PrinterStyle", "Druckversion"},
    {"SimpleStyle", "Einfach"}, 
    {"ProjectionStyle", "Projektion"},
    {"sampleTitle", "Diagramm\u00FCberschrift"}, 
    {"sampleSubtitle", "Diagramm-Unter\u00FCberschrift"},
    {"sampleFootnote", "Diagramm-Fu\u00DFnote"}, 
    {"sampleO1AxisTitle", "O1-Achsenbeschriftung"},
    {"sampleX1AxisTitle", "1X-Achsenbeschriftung"}, 
    {"sampleY1AxisTitle", "1Y-Achsenbeschriftung"},
    {"sampleY2AxisTitle", "2Y-Achsenbeschriftung"}, 


    {"graphOptionTitle", "Diagrammoptionen"},
    {"graphOptionDescription", "Geben Sie die \u00DCberschrift ein, und legen Sie die Einstellungen f\u00FCr die anderen Diagrammelemente fest."}, 
    {"dv_Title", "\u00DCberschrift"},
    {"dv_Subtitle", "Unter\u00FCberschrift"},
    {"dv_Footnote", "Fu\u00DFnote"},
    {"XAxisTitle", "X-Achsenbeschriftung"},
    {"Y1AxisTitle", "1Y-Achsenbeschriftung"},
    {"Y2AxisTitle", "2Y-Achsenbeschriftung"},
    {"ShowXAxisTitle", "X-Achsenbeschriftung anzeigen"}, 
    {"ShowY1AxisTitle", "1Y-Achsenbeschriftung anzeigen"},
    {"ShowY2AxisTitle", "2Y-Achsenbeschriftung anzeigen"},
    {"gc_XAxisTitle", "X-Achsenbeschriftung"},
    {"gc_Y1AxisTitle", "1Y-Achsenbeschriftung"},
    {"gc_Y2AxisTitle", "2Y-Achsenbeschriftung"},
    {"gc_ShowLegend", "Legende anzeigen"}, 
    {"gc_ShowHGridlines", "Horizontale Rasterlinien anzeigen"},
    {"gc_ShowVGridlines", "Vertikale Rasterlinien anzeigen"}, 
    {"gc_ShowMarker", "Datenmarkierungen f\u00FCr Linien anzeigen"},
    {"gc_ShowDataLabels", "Datenbeschriftungen auf {0} anzeigen"},
    {"bars", "Balken"},
    {"lines", "Linien"}, 
    {"areas", "Fl\u00E4chen"},
    {"pie slices", "Kreissegmente"},
    {"ring slices", "Ringsegmente"}, 
    {"bubbles", "Blasen"},
    {"points", "Punkte"},
    {"stock markers", "Aktienmarkierungen"}, 
    {"cubes", "W\u00FCrfel"}, 
    {"ribbons", "B\u00E4nder"},
    {"surface", "Oberfl\u00E4che"},


    {"SizeSectionTitle", "Gr\u00F6\u00DFe"},
    {"gc_Size", "Gr\u00F6\u00DFe"},
    {"gc_Width", "Breite"},
    {"gc_Height", "H\u00F6he"},
    {"gc_VerySmall", "Sehr klein"}, 
    {"gc_Small", "Klein"},
    {"gc_Medium", "Mittelgro\u00DF"},
    {"gc_Large", "Gro\u00DF"},
    {"gc_Custom", "Benutzerdefiniert"}, 
    {"gc_invalidHeight", "Geben Sie eine positive Ganzzahl f\u00FCr die Bildh\u00F6he ein."}, 
    {"gc_invalidWidth", "Geben Sie eine positive Ganzzahl f\u00FCr die Bildbreite ein."}, 
    {"gc_widthLinkText", "Breite"},
    {"gc_heightLinkText", "H\u00F6he"},


    {"SeriesSectionTitle", "Reihe"},
    {"SeriesSectionSummary", "Diese Tabelle enth\u00E4lt Optionen f\u00FCr die Reihen, die in dem Diagramm angezeigt werden."},
    {"gc_Series", "Reihe"},
    {"gc_BarColor", "Farbe"},
    {"gc_Line", "Zeile"},
    {"gc_MarkerShape", "Markierung"},
    {"gc_YAxis", "Y-Achse"},
    {"gc_MarkerType", "Darstellen als"}, 
    {"gc_AllSeries", "Alle Reihen"},
    {"gc_Automatic", "Automatisch"},
    {"gc_None", "Kein"},
    {"gc_ResetColors", "Farben zur\u00FCcksetzen"},
    {"resetColorsDesc", "Auf Standardfarben zur\u00FCcksetzen"}, 
    {"gc_Bar", "Balken"},
    {"gc_Area", "Fl\u00E4che"},
    {"gc_1pixel", "1 Pixel"}, 
    {"gc_2pixel", "2 Pixel"},
    {"gc_3pixel", "3 Pixel"},
    {"gc_4pixel", "4 Pixel"},
    {"gc_5pixel", "5 Pixel"}, 
    {"gc_6pixel", "6 Pixel"},
    {"gc_Auto", "Auto"},
    {"gc_Y1", "Y1"},
    {"gc_Y2", "Y2"},
    {"gc_None", "Kein"}, 
    {"gc_Square", "Quadrat"},
    {"gc_Circle", "Kreis"},
    {"gc_Diamond", "Raute"},
    {"gc_Plus", "Plus"},
    {"gc_TriangleDown", "TriangleDown"},
    {"gc_TriangleUp", "TriangleUp"}, 


    {"XAxisLabelsSectionTitle", "X-Achsenbeschriftungen"}, 


    {"XAxisScaleSectionTitle", "X-Achsenskalierung"},
    {"gc_SkipLabels", "Beschriftungen bei Bedarf \u00FCberspringen"},
    {"gc_NeverSkipLabels", "Beschriftungen nie \u00FCberspringen"}, 


    {"Y1AxisScaleSectionTitle", "1Y-Achsenskalierung"},
    {"Y2AxisScaleSectionTitle", "2Y-Achsenskalierung"},
    {"gc_Minimum", "Minimum"},     
    {"gc_Maximum", "Maximum"},
    {"gc_Step", "Inkrement"}, 
    {"gc_SetAutomatically", "Automatisch festlegen"}, 
    {"gc_LogScale", "Logarithmische Skalierung"}, 
    {"gc_Base", "Basis"},
    {"gc_2", "2"},
    {"gc_NaturalLog", "e"}, 
    {"gc_10", "10"}, 
    {"gc_invalidMinimum", "Geben Sie eine Zahl f\u00FCr den Mindestwert ein."}, 
    {"gc_invalidMaximum", "Geben Sie eine Zahl f\u00FCr den H\u00F6chstwert ein."},
    {"gc_invalidIncrement", "Geben Sie eine Zahl f\u00FCr den Inkrementwert ein."},
    {"gc_minimumLinkText", "Minimum"},     
    {"gc_maximumLinkText", "Maximum"}, 
    {"gc_incrementLinkText", "Inkrement"},



    {"gc_ErrorMessage", "Fehler beim Erstellen des Diagramms aufgetreten. Geben Sie die richtigen Informationen ein, wie neben jedem markierten Feld angegeben."},

    {"gc_gradient", "Gradient"},

    // edit crosstab tokens
    {"editCrosstab", "Kreuztabelle bearbeiten"},
    {"crosstabLayoutTitle", "Kreuztabellen-Layout"},
    {"crosstabLayoutDescription", "Geben Sie die Position f\u00FCr die Elemente in Ihrer Kreuztabelle mit dem Werkzeug \"Layout\" an, oder indem Sie auf die Pfeile im Muster-Layout klicken."},
    {"crosstabOptionTitle", "Kreuztabellenoptionen"},
    {"crosstabOptionDescription", "Geben Sie den Titeltext ein, und geben Sie Einstellungen f\u00FCr andere Kreuztabellenelemente an."},
    
    // edit table tokens
    {"tableLayoutTitle", "Tabellen-Layout"},
    {"tableLayoutDescription", "Geben Sie an, wo Elemente in der Tabelle angezeigt werden sollen, indem Sie das Layout-Tool verwenden oder auf Pfeile in dem Beispiel-Layout klicken."},    
    {"tableOptionTitle", "Tabellenoptionen"},
    {"tableOptionDescription", "Geben Sie die \u00DCberschrift ein, und legen Sie die Einstellungen f\u00FCr die anderen Tabellenelemente fest."}, 
    {"GeneralSectionTitle", "Allgemein"},
    {"gv_numberRowsDisplayed", "Anzahl von angezeigten Zeilen"},
    {"gv_numberColumnsDisplayed", "Anzahl von angezeigten Spalten"},
    {"gv_ShowRowBanding", "Zeilenband anzeigen"},  
    {"gv_ShowGridlines", "Rasterlinien anzeigen"},  
    {"gv_Totals", "Summen"},  
    {"gv_ShowRowTotals", "Zeilensummen einblenden"},    
    {"gv_ShowColumnTotals", "Spaltensummen einblenden"},
    {"gv_invalidRows", "Geben Sie eine positive Ganzzahl ein, die kleiner als oder gleich {0} ist."}, 
    {"gv_invalidColumns", "Geben Sie eine positive Ganzzahl ein, die kleiner als oder gleich {0} ist."}, 
    {"gv_rowsLinkText", "Anzahl von angezeigten Zeilen"},
    {"gv_columnsLinkText", "Anzahl von angezeigten Spalten"},

    // edit dataview layout
    {"dataviewLayoutTitle", "Layout"},
    {"dataviewLayoutDescription", "Geben Sie die Position f\u00FCr die Elemente in Ihrer View mit dem Werkzeug \"Layout\" an, oder indem Sie auf die Pfeile im Muster-Layout klicken."}, 
    
    // edit titles
    {"TitlesSectionTitle", "\u00DCberschriften"},
    {"gc_Insert", "Einf\u00FCgen"},
    {"gc_For", "F\u00FCr"},
    {"insertDesc", "Text in \u00DCberschriften einf\u00FCgen"},
    {"ShowTitle", "\u00DCberschrift anzeigen"},
    {"ShowSubtitle", "Unter\u00FCberschrift anzeigen"},
    {"ShowFootnote", "Fu\u00DFnote anzeigen"},
    {"gc_Title", "\u00DCberschrift"},
    {"gc_Subtitle", "Unter\u00FCberschrift"},
    {"gc_Footnote", "Fu\u00DFnote"},    


    // number format dialog tokens
    {"numberDialogPageTitle", "Zahlenformat"},
    {"numberDialogPageStatus", "Geben Sie Optionen f\u00FCr das Zahlenformat an."},
    {"fm_crosstabObjectName", "Kreuztabelle"},
    {"fm_tableObjectName", "Tabelle"},     
    {"fm_FormatCellsTitle", "Zellen formatieren"},
    {"fm_FormatCellsDescription", "Geben Sie Schriftart, Rand und Zahlenformatoptionen f\u00FCr ausgew\u00E4hlte Zellen in der Kreuztabelle an."}, 
    {"fm_TableFormatCellsDescription", "Geben Sie Schriftart, Rand und Zahlenformatoptionen f\u00FCr ausgew\u00E4hlte Spalten in der Tabelle an."},
    {"fm_NoSelectionTitle", "Information"},
    {"fm_NoSelectionMessage", "Formatierungsoptionen gelten nur f\u00FCr ausgew\u00E4hlte Kreuztabellenzellen. Keine Zellen sind ausgew\u00E4hlt."},
    {"fm_NoSelectionDescription", "W\u00E4hlen Sie eine oder mehrere Zellen, und geben Sie Formatierungsoptionen an."},
    {"fm_ExceptionFormatsTitle", "Bedingte Formate: {0}"},
    {"fm_ExceptionFormatsDescription", "Erstellen, bearbeiten und l\u00F6schen Sie bedingte Formate f\u00FCr die Daten in der Kreuztabelle. Eine Formatierung, die \u00FCber die Symbolleiste angewendet wird, kann sich auch auf das Erscheinungsbild der Kreuztabelle auswirken."}, 
    {"fm_TableConditionalFormatsDescription", "Erstellen, bearbeiten und l\u00F6schen Sie bedingte Formate f\u00FCr die Daten in der Tabelle. Eine Formatierung, die \u00FCber die Symbolleiste angewendet wird, kann sich auch auf das Erscheinungsbild der Tabelle auswirken."}, 
    {"fm_NewHeaderFormat", "Bedingtes Kopfzeilenformat erstellen"},
    {"fm_NewDataFormat", "Bedingtes Zellformat erstellen"}, 
    {"fm_NewStoplightFormat", "Ampelformat erstellen"},
    {"fm_NewHeaderFormatDesc", "Kopfzeilenformat f\u00FCr die Kopfzeilenzellen erstellen"}, 
    {"fm_NewDataFormatDesc", "Bedingtes Zellformat f\u00FCr die Datenbereichszellen erstellen"}, 
    {"fm_NewStoplightFormatDesc", "Ampelformat f\u00FCr die Datenbereichszellen erstellen"}, 
    {"fm_StoplightFormatsTitle", "Ampelformate"},
    {"fm_StoplightFormatsSummary", "In dieser Tabelle wird eine Liste mit Ampelformaten angezeigt."},
    {"fm_DataFormatsTitle", "Zellformate"}, 
    {"fm_CellFormatsSummary", "In dieser Tabelle wird eine Liste mit Zellformaten angezeigt."},
    {"fm_HeaderFormatsTitle", "Kopfzeilenformate"}, 
    {"fm_HeaderFormatsSummary", "In dieser Tabelle wird eine Liste mit Kopfzeilenformaten angezeigt."},  
    {"fm_NoStoplightFormat", "Keine Ampelformate"},
    {"fm_NoDataFormat", "Keine Zellformate"},
    {"fm_NoHeaderFormat", "Keine Kopfzeilenformate"}, 
    {"fm_ManualFormatTip", "Eine manuelle Formatierung wurde \u00FCber die Symbolleiste angewendet, ist jedoch wegen bedingten Formaten und Ampelformaten in dieser Liste m\u00F6glicherweise nicht sichtbar."}, 
    {"fm_Display", "Anzeigen"},
    {"fm_Format", "Name"}, 
    {"fm_Attribute", "Attribute"},
    {"fm_Warning", "Warnung"}, 
    {"fm_DeleteMessage", "M\u00F6chten Sie {0} wirklich l\u00F6schen?"},
    {"fm_DeleteAllWarning", "Die gesamte Formatierung wird aus der Kreuztabelle entfernt."},
    {"fm_DeleteAllMessage", "Formate, die \u00FCber die Symbolleiste angegeben werden, werden gel\u00F6scht. Bedingte Formate werden nicht mehr angewendet. M\u00F6chten Sie wirklich die gesamte Formatierung l\u00F6schen?"}, 
    {"clearAllFormatting", "Gesamte Formatierung l\u00F6schen"}, 
    {"clearAllFormatsToolTip", "Gesamte Formatierung l\u00F6schen"}, 
    {"fm_NewHeaderFormatTitle", "Bedingtes Kopfzeilenformat erstellen"},
    {"fm_NewHeaderFormatDescription", "Erstellen Sie ein neues Kopfzeilenformat, indem Sie angeben, welche Zellen formatiert werden sollen, und dann Formatierungsoptionen f\u00FCr diese Zellen w\u00E4hlen."},
    {"fm_EditHeaderFormatTitle", "Kopfzeilenformat bearbeiten"}, 
    {"fm_EditHeaderFormatDescription", "Bearbeiten Sie das Kopfzeilenformat, indem Sie angeben, welche Zellen formatiert werden sollen, und dann die Formatierungsoptionen f\u00FCr diese Zellen w\u00E4hlen."},
    {"fm_FormatNameTitle", "Name"},
    {"fm_FormatName", "Name"}, 
    {"fm_NameMessage", "Geben Sie einen Namen f\u00FCr das Format ein."},
    {"fm_NameRequired", "Geben Sie einen Namen f\u00FCr das Format ein."},
    {"fm_NameLinkText", "Formatname"},
    {"fm_NewDataFormatTitle", "Bedingtes Zellformat erstellen"},
    {"fm_NewDataFormatDescription", "Erstellen Sie ein neues bedingtes Zellformat, indem Sie die zu formatierenden Zellen und Formatierungsoptionen f\u00FCr diese Zellen angeben."}, 
    {"fm_NewTableDataFormatDescription", "Erstellen Sie ein neues bedingtes Format, indem Sie die zu formatierenden Spalten und Formatierungsoptionen angeben."}, 
    {"fm_EditDataFormatTitle", "Bedingtes Zellformat bearbeiten"}, 
    {"fm_EditDataFormatDescription", "Bearbeiten Sie das bedingte Format, indem Sie die zu formatierenden Zellen angeben und dann Formatierungsptionen f\u00FCr diese Zellen w\u00E4hlen."}, 
    {"fm_EditTableDataFormatDescription", "Bearbeiten Sie das bedingte Format, indem Sie die zu formatierenden Spalten und Formatierungsoptionen angeben."}, 
    {"fm_NewStoplightFormatTitle", "Ampelformat erstellen"},
    {"fm_NewStoplightFormatDescription", "Erstellen Sie ein neues Ampelformat, indem Sie Schwellenwerte und die Zellen angeben, die in der Kreuztabelle formatiert werden sollen."}, 
    {"fm_NewTableStoplightFormatDescription", "Erstellen Sie ein neues Ampelformat, indem Sie Schwellenwerte und die zu formatierenden Datenpunkte angeben."},
    {"fm_EditStoplightFormatTitle", "Ampelformat bearbeiten"}, 
    {"fm_EditStoplightFormatDescription", "Bearbeiten Sie das Ampelformat, indem Sie Schwellenwerte und die Zellen angeben, die in der Kreuztabelle formatiert werden sollen."}, 
    {"fm_EditTableStoplightFormatDescription", "Bearbeiten Sie das Ampelformat, indem Sie Schwellenwerte und die zu formatierenden Datenpunkte angeben."},
    {"fm_ThresholdsTitle", "Schwellenwerte"},
    {"fm_ThresholdsDescription", "Geben Sie Schwellenwerte an, um nicht annehmbare, annehmbare und gew\u00FCnschte Datenbereiche zu identifizieren."}, 
    {"fm_ThresholdTip", "Ampelfarben werden f\u00FCr alle Ampelformate angewendet."}, 
    {"fm_ThresholdsSectionSummary", "In dieser Tabelle k\u00F6nnen Sie Schwellenwerte f\u00FCr das Ampelformat angeben."}, 
    {"fm_ThresholdItem", "Element"},
    {"fm_ThresholdValue", "Wert"}, 
    {"fm_ThresholdColor", "Farbe"}, 
    {"fm_WarningValue", "Zwischen Nicht annehmbar und Gew\u00FCnscht"},
    {"fm_StoplightBetween", "Zwischen {0} und {1}"}, 
    {"fm_InvalidNumber", "Geben Sie eine Zahl ein. Verwenden Sie keine Symbole."},
    {"fm_InvalidDate", "Geben Sie ein Datum im Format dd-mon-yyyy ein (Beispiel: 15-Feb-2003)."},
    {"fm_badThresholdLinkText", "Schwellenwert f\u00FCr Nicht annehmbar"}, 
    {"fm_goodThresholdLinkText", "Schwellenwert f\u00FCr Gew\u00FCnscht"},  
    {"fm_Colors", "&Farben"},
    {"fm_ColorsDesc", "W\u00E4hlen Sie diese Option, um auf Farboptionen zuzugreifen"},
    {"fm_StoplightOptionsTitle", "Ampeloptionen"},
    {"fm_StoplightOptionsDescription", "W\u00E4hlen Sie die Farben zur Identifizierung von gew\u00FCnschten, annehmbaren und nicht annehmbaren Daten in allen Ampelformaten, und w\u00E4hlen Sie, ob Datenwerte in Zellen angezeigt werden sollen."}, 
    {"fm_Bad", "Nicht annehmbar"}, 
    {"fm_WarningC", "Annehmbar"},
    {"fm_Good", "Gew\u00FCnscht"},  
    {"fm_HideData", "Datenwerte bei Ampelformaten verbergen"}, 
    {"fm_SelectionsTitle", "Auswahl"},
    {"fm_SelectionsDescription", "Geben Sie die zu formatierenden Zellen an, indem Sie Elemente jeder Dimension bearbeiten."},
    {"fm_SelectionsTip", "Durch Auswahl von \"Alle\" wird das Format f\u00FCr alle Elemente der verkn\u00FCpften Dimension angewendet."},
    {"fm_NoEditSelections", "(Die Auswahlen k\u00F6nnen nicht ge\u00E4ndert werden, weil sie zu komplex sind, um von den Dimensionselementen identifiziert zu werden, oder weil sie nicht mehr in der View angezeigt werden.)"}, 
    {"fm_ConditionalSelectionsDescription", "Geben Sie die zu formatierenden Zellen an, indem Sie eine Datenbedingung festlegen und/oder Dimensionselemente bearbeiten."}, 
    {"fm_ConditionSummary", "In dieser Tabelle k\u00F6nnen Sie die Datenbedingung f\u00FCr das Format ausw\u00E4hlen."},
    {"fm_ConditionalSelectionsTip", "Verfeinern Sie die Auswahl, indem Sie Dimensionselemente ausw\u00E4hlen."}, 
    {"fm_SelectionsSectionSummary", "In dieser Tabelle k\u00F6nnen Sie die Dimensionselemente f\u00FCr das Format ausw\u00E4hlen."}, 
    {"fm_TableSelectionsTitle", "Auswahl"},
    {"fm_TableStoplightSelectionsDescription", "W\u00E4hlen Sie die Werte, auf denen das Format basiert, sowie die zu formatierenden Spalten."},
    {"fm_TableConditionalSelectionsDescription", "W\u00E4hlen Sie eine zu formatierende Spalte oder eine Datenpunktbedingung zur Identifizierung bestimmter Werte."},  
    {"fm_TableHeaderSelectionsDescription", "W\u00E4hlen Sie die Spalten, die in dem Kopfzeilenformat aufgenommen werden sollen."}, 
    {"fm_SelectColumnsLinkText", "Format anwenden f\u00FCr"},
    {"fm_SelectColumnsLinkDesc", "Geben Sie einige Spalten an, oder w\u00E4hlen Sie Ganze Tabelle."}, 
    {"fm_TableConditionSummary", "In dieser Tabelle k\u00F6nnen Sie die Datenbedingung f\u00FCr das Format ausw\u00E4hlen."}, 
    {"fm_TableSelectionsSummary", "In dieser Tabelle k\u00F6nnen Sie die zu formatierenden Spalten ausw\u00E4hlen."}, 
    {"fm_EntireTable", "Ganze Tabelle"},   
    {"fm_SelectedColumns", "Ausgew\u00E4hlte Spalten"}, 
    {"fm_AllDataPoints", "Alle Datenpunkte"},   
    {"fm_SelectedDataPoints", "Ausgew\u00E4hlte Datenpunkte"},  
    {"fm_Dimension", "Dimension"},
    {"fm_Members", "Format f\u00FCr Elemente anwenden"}, 
    {"fm_EditSelection", "Bearbeiten"},
    {"fm_ExceptionTitle", "Exception"},
    {"fm_ExceptionDescription", "Geben Sie die zu formatierenden Zellen an, indem Sie Elemente jeder Dimension bearbeiten."},   
    {"fm_MembersSectionTitle", "Auswahl"},
    {"fm_MembersSectionDescription", "Geben Sie eine Dimension an, und w\u00E4hlen Sie Elemente f\u00FCr Kopfzeilenzellen."},  
    {"fm_AvailableItems", "Verf\u00FCgbar"},  
    {"fm_SelectedItems", "Ausgew\u00E4hlt"},   
    {"fm_SelectMembersLinkText", "Format anwenden f\u00FCr"},
    {"fm_SelectMembersLinkDesc", "Geben Sie einige {0} an, oder w\u00E4hlen Sie Alle."},
    {"fm_SelectMembersTitle", "{0} ausw\u00E4hlen"}, 
    {"fm_SelectMembersDescription", "W\u00E4hlen Sie die Elemente, die in dem bedingten Format aufgenommen werden sollen."}, 
    {"fm_GenericMembers", "Elemente"},
    {"fm_ApplyFormatTo", "Format anwenden f\u00FCr:"},
    {"fm_AnyMember", "Alle {0}"}, 
    {"fm_SelectedMembers", "Ausgew\u00E4hlte {0}"},  
    {"fm_Measure", "Element"},
    {"fm_Operator", "Operator"},
    {"fm_Value", "Wert"}, 
    {"fm_Any", "Beliebig"}, 
    {"fm_EqualToAny", "Gleich einem beliebigen Wert"}, 
    {"fm_Greater Than", "Gr\u00F6\u00DFer als (>)"}, 
    {"fm_Less Than", "Kleiner als (<)"},
    {"fm_Greater Than or Equal To", "Gr\u00F6\u00DFer als oder gleich (>=)"}, 
    {"fm_Less Than or Equal To", "Kleiner als oder gleich (<=)"},
    {"fm_Equal To", "Gleich (=)"},
    {"fm_TableEqualToAny", " "},
    {"fm_ValueLinkText", "Wert"},
    {"fm_ValueLinkDesc", "Geben Sie einen Wert f\u00FCr die Bedingung ein."}, 
    {"fm_HeaderStyleTitle", "Format"},
    {"fm_HeaderStyleDescription", "W\u00E4hlen Sie Formatierungsoptionen zur Anwendung bei den angegebenen Zellen."},
    {"fm_ErrorMessage", "Beim Erstellen des Formats ist ein Fehler aufgetreten. Geben Sie die korrekten Informationen wie neben jedem markierten Feld angegeben ein."},
    {"colorTip", "Farbinformationen im Format [#FFFFFF] eingeben"}, 
    {"fm_More", "Weiter..."},
    {"fm_ExceptionFormats", "Bedingte Formate"},
    {"fm_singleBold", " F "},
    {"fm_singleItalic", " K "}, 
    {"fm_Underline", " &U "},
    {"fm_Bold", "Fett"},
    {"fm_Italic", "Kursiv"}, 
    {"boldDesc", "Fett"},
    {"italicDesc", "Kursiv"}, 
    {"underlineDesc", "Unterstreichen"}, 
    {"clearStyleDesc", "Schriftschnitt l\u00F6schen"},
    {"vs_Font", "Schriftart"}, 
    {"vs_Border", "Rand"},
    {"vs_Style", "Stil"}, 
    {"inherit", " "},  
    {"vs_FontApply", "Anwenden"},
    {"vs_FontRemove", "Entfernen"},   
    {"vs_FontDesc", "Schriftartattribute angeben."}, 
    {"vs_fontTip", "Klicken Sie in die Palette, um eine Farbe auszuw\u00E4hlen, oder geben Sie Farbinformationen als [#FFFFFF] ein."},
    {"vs_Color", "Schriftart"},     
    {"vs_ToolColor", "Schriftart"},  
    {"vs_FontLinkText", "Schriftfarbe"}, 
    {"vs_BackgroundLinkText", "Hintergrundfarbe"},
    {"vs_BackgroundColor", "Hintergrund"},   
    {"vs_ToolBackgroundColor", "Hintergrund"},
    {"vs_Bold", "Fett"}, 
    {"vs_Italic", "Kursiv"}, 
    {"vs_Underline", "Unterstreichen"}, 
    {"vs_None", "Kein"},  
    {"vs_none", "Kein"}, 
    {"vs_BorderSectionSummary", "In dieser Tabelle k\u00F6nnen Sie den Randstil und die Randfarbe f\u00FCr die Zellen der Kreuztabelle ausw\u00E4hlen."},  
    {"vs_BorderDesc", "Geben Sie Randattribute an."}, 
    {"vs_borderTip", "Klicken Sie auf das Color Picker-Symbol, um eine Farbe auszuw\u00E4hlen, oder geben Sie Farbinformationen als [#FFFFFF] ein."},
    {"vs_Width", "Breite"},
    {"vs_LineColor", "Linienfarbe"},
    {"vs_Outline", "Kontur"}, 
    {"vs_Bottom", "Unten"},
    {"vs_Top", "Oben"},
    {"vs_Left", "Links"}, 
    {"vs_Right", "Rechts"}, 
    {"NotSpecified", " "},   
    {"vs_NoLine", "Keine Linie"},
    {"vs_1Solid", "Einfach (1 Pixel)"},
    {"vs_2Solid", "Einfach (2 Pixel)"},
    {"vs_3Solid", "Einfach (3 Pixel)"},  
    {"vs_4Solid", "Einfach (4 Pixel)"},
    {"vs_Dashed", "Gestrichelt"}, 
    {"vs_Dotted", "Gepunktet"}, 
    {"vs_Double", "Doppelt"},
    
    // View Format Tokens
    {"viewFormat", "Ansichtformat"},
    {"vf_Number", "Zahl"},
    {"vf_99.99", "99.99"}, 
    {"vf_$99.99", "$99.99"},
    {"vf_99%", "99%"}, 
    {"vf_Date", "Datum"},
    {"vf_NumberDesc", "Zahlenformatierung angeben"},
    {"vf_Red", "Rot"}, 
    {"vf_CurrencySymbol", "W\u00E4hrungssymbol"},   
    {"vf_Scale", "Anzahl Nachkommastellen"},  
    {"vf_EditCustomFormat", "Benutzerdefiniertes Format bearbeiten"}, 
    
    //NumberFormatDialog
    {"NumberCategories", "Kategorien"},
    {"None", "Kein"}, 
    {"Default", "Standard"},
    {"Number", "Zahl"},
    {"Currency", "W\u00E4hrung"}, 
    {"Percent", "Prozent"},
    {"Scientific", "Wissenschaftlich"}, 
    {"Custom", "Benutzerdefiniert"},

    {"Decimal Places:", "Dezimalstellen"},
    {"Separator", "1000er Trennzeichen verwenden"}, 


    {"use1", "Verwendung"},
    {"use2", "Verwendung"},

    {"Negative", "Negative Zahlen"},
    
    {"NumberNotSpecifiedDesc", "L\u00E4sst Zahlenformatierung f\u00FCr angegebene Kreuztabellenzellen unver\u00E4ndert."},
    {"NumberNotSpecifiedDesc_noCrosstab", "L\u00E4sst Zahlenformatierung unver\u00E4ndert."},
    {"NumberNoneDescription", "Formatiert Zahlen basierend auf Gebietsschema."},     
    {"DateNotSpecifiedDesc", "L\u00E4sst Datumsformatierung f\u00FCr angegebene Kreuztabellenzellen unver\u00E4ndert."},
    {"DateNoneDescription", "Formatiert Datumsangaben basierend auf Gebietsschema."},     
    {"Number Nono description", "\"Kein\" formatiert Zahlen basierend auf Gebietsschema."},
    {"Number Default description", "\"Standard\" formatiert Zahlen so wie sie vom Administrator festgelegt wurden, wobei folgendes Format verwendet wird:"}, 
    {"NumberFormatError", "Die Zeichenfolge f\u00FCr das Zahlenformat ist ung\u00FCltig. Geben Sie ein g\u00FCltiges Zahlenformat ein."}, 
    {"NumberFormatErrorLinkText", "Zahlenformat"}, 
    {"Scale", "Skalieren"}, 
    {"Quadrillions", "Quadrillionen"},
    {"Show 'Q' for quadrillions", "{0} f\u00FCr Quadrillionen anzeigen"}, 
    {"Trillions", "Trillionen"},
    {"Show 'T' for trillions", "{0} f\u00FCr Trillionen anzeigen"}, 
    {"Billions", "Milliarden"},
    {"Show 'B' for billions", "{0} f\u00FCr Milliarden anzeigen"}, 
    {"Millions", "Millionen"},
    {"Show 'M' for millions", "{0} f\u00FCr Millionen anzeigen"}, 
    {"Thousands", "Tausende"},
    {"Show 'K' for thousands", "{0} f\u00FCr Tausende anzeigen"}, 
    {"Use currency symbol", "W\u00E4hrungssymbol verwenden"}, 
    {"NumberType", "Typ"},
    {"Delete", "L\u00F6schen"},
    {"Edit Type", "Typ bearbeiten"},
    {"Insert", "Einf\u00FCgen"},
    {"Add", "Hinzuf\u00FCgen"},
    {"ns_comma", ", (Komma)"},
    {".", ". (Punkt)"},   
    {"$", "$ (Dollarzeichen)"}, 
    {"0", "0 (vor-/nachgestellte Nullen aufnehmen)"},
    {"9", "9 (vor-/nachgestellte Nullen unterdr\u00FCcken)"},
    {"D", "D (Dezimalzeichen)"}, 
    {"S", "S (vorgestelltes Minuszeichen)"},
    {"G", "G (Gruppentrennzeichen)"}, 
    {"C", "C (ISO-W\u00E4hrung)"},
    {"L", "L (Lokale W\u00E4hrung)"},
    {"U", "U (Duale W\u00E4hrung)"}, 
    {"K", "K"}, 
    {"M", "M"},
    {"B", "B"}, 
    {"T", "T"},
    {"Q", "Q"}, 
    
    //DateFormatDialog
    {"vf_DateDesc", "Datumsformatierung angeben"},
    {"vf_DateOptions", "Datumsoptionen"},
    {"vf_TimeOptions", "Zeitoptionen"}, 
    {"vf_DateTimeOptions", "Datumzeitoptionen"},
    {"Categories", "Kategorien"},
    {"Date", "Datum"},
    {"Time", "Zeit"},
    {"DateTime", "Datum & Zeit"},
    

    {"None Description", "\"Kein\" formatiert Datumsangaben basierend auf Gebietsschema."},
    {"Default Description", "\"Standard\" formatiert Datumsangaben so, wie sie vom Administrator festgelegt wurden."},    
    {"Type", "Typ"},
    {"DateFormatError", "Die Zeichenfolge f\u00FCr das Datumsformat ist ung\u00FCltig. Geben Sie ein g\u00FCltiges Datumsformat ein."},
    {"DateFormatErrorLinkText", "Datumsformat"},  
    {"DateFormatting", "Datumsformatierung"},
    {"a.d.", "a.d.       Angabe von B.C./A.D."},
    {"a.m.", "a.m.       Angabe von A.M./P.M."},
    {"ad", "ad         Angabe von BC/AD"},
    {"am", "am         Angabe von AM/PM"}, 
    {"b.c.", "b.c.       Angabe von B.C./A.D."},
    {"bc", "bc         Angabe von BC/AD"}, 
    {"cc", "cc         Jahrhundert"},
    {"d", "d          Wochentag"},
    {"day", "day        Name des Tages, ausgeschrieben"}, 
    {"dd", "dd         Tag des Monats"},
    {"ddd", "ddd        Tag des Jahres"}, 
    {"dy", "dy         Name des Wochentages, abgek\u00FCrzt"}, 
    {"E", "E          abgek\u00FCrtzer Era-Name"},
    {"EE", "EE         vollst\u00e4ndiger Era-Name"},
    {"FM", "FM         Auff\u00fcllen mit Leerzeichen in Datums-Literalen unterdr\u00FCcken"}, 
    {"hh", "hh         Darstellung von Stunden im 12-Stunden-Format"}, 
    {"hh12", "hh12      Darstellung von Stunden im 12-Stunden-Format"},
    {"hh24", "hh24         Darstellung von Stunden  im 24-Stunden-Format"},
    {"I", "I          die letzte Ziffer des ISO-Jahres"}, 
    {"iw", "iw         ISO-Woche des Jahres"},
    {"iy", "iy         die letzten beiden Ziffern des ISO-Jahres"}, 
    {"IYY", "IYY         die letzten drei Ziffern des ISO-Jahres"},
    {"iyyy", "iyyy       Jahr in Bezug auf ISO-Woche"}, 
    {"j", "j          Tag laut julianischem Kalender"},
    {"mi", "mi         Minuten"}, 
    {"mm", "mm         zweistellige Monatsdarstellung"},
    {"mon", "mon        Abk\u00FCrzung f\u00FCr den Monat"},
    {"month", "month        ausgeschriebener Name des Monats"}, 
    {"p.m.", "p.m.       Angabe von A.M./P.M."},
    {"pm", "pm         Angabe von AM/PM"}, 
    {"q", "q          Quartal"}, 
    {"RM", "RM         Monat in r\u00F6mischen Ziffern (I-XII)"},
    {"RR", "RR         Rundes Jahr (zweistellig)"},
    {"RRRR", "RRRR       Rundes Jahr (vierstellig)"},
    {"scc", "scc        Jahrhundert mit Vorzeichen (vorchristlichen Datumsangaben steht \"-\")"}, 
    {"ss", "ss         zweistellige Sekundendarstellung"},
    {"sssss", "sssss      Anzahl der Sekunden nach Mitternacht"},
    {"sy, yyy", "sy,yyy     Jahr mit Vorzeichen (vor BC-Datumsangaben steht \"-\")"}, 
    {"syear", "syear      Jahr mit Vorzeichen, ausgeschrieben (vor BC-Datumsangaben steht \"-\")"}, 
    {"syYYY", "syYYY      Jahr mit Vorzeichen (vor BC-Datumsangaben steht \"-\")"},
    {"W", "W          Woche des Monats"}, 
    {"WW", "WW         Woche des Jahres"}, 
    {"Y", "Y          letzte Ziffer des Jahres"},
    {"Y, YYY", "Y,YYY      Jahr mit Komma"},
    {"YEAR", "YEAR       Jahreszahl, ausgeschrieben"}, 
    {"YY", "YY         letzte beide Ziffern eines Jahres"}, 
    {"YYY", "YYY        letzte drei Ziffern eines Jahres"},
    {"YYYY", "YYYY       Jahr"},   

    // parameter tokens
    {"pa_instruction1", "Die unten aufgef\u00fchren Parameter wirken sich folgenderma\u00DFen aus "},
    {"pa_shared", "Gemeinsam benutzt: "},
    {"pa_and", " und "},
    {"pa_instruction2", "Die unten aufgef\u00fchrten Parameter wirken sich auf {0} aus"}, 
    {"pa_hint", "(Hinweis: Um mehrere Elemente auszuw\u00E4hlen, halten Sie die Strg-Taste gedr\u00FCckt)"},
    {"pa_confirm1", "Die Werte k\u00F6nnen nicht konvertiert werden. Wenn Sie fortfahren, werden die konvertierten Werte nicht angezeigt. M\u00F6chten Sie fortfahren?"},    
    
    //process dialog tokens
    {"pro_processing", "In Verarbeitung:"},
    {"pro_queryExecution", "Abfrage ausf\u00FChren"},
    {"pro_estimateText", "Gesamte gesch\u00E4tzte Zeit (Sekunden) "},
    {"pro_elaspeText", "Abgelaufene Zeit (Sekunden) "},
    
    //list tokens
    {"list_dim_noneItem_text", "(W\u00E4hlen Sie ein Dimensionselement)"},
    {"list_page_noneItem_text", "(W\u00E4hlen Sie eine Seite)"},
    {"list_object_noneItem_text", "(W\u00E4hlen Sie eine Pr\u00E4sentation)"},
    {"list_folder_noneItem_text", "(W\u00E4hlen Sie einen Ordner)"},
    {"list_measure_noneItem_text", "(W\u00E4hlen Sie eine Kennzahl)"},
    {"list_savedSelection_noneItem_text", "(W\u00E4hlen Sie eine gespeicherte Auswahl)"},
    
    //LOV tokens
    {"pa_lo_header_inst", "Auf dieser Seite k\u00F6nnen Sie Parameterwerte ausw\u00E4hlen"},
    {"pa_lo_search_inst", "Um einen Wert zu suchen, w\u00E4hlen Sie einen Filter in der Dropdown-Liste und geben ein Wort in das Textfeld ein. Danach klicken Sie auf die Schaltfl\u00E4che Los. Um eine Liste aller Werte anzuzeigen, l\u00F6schen Sie den Inhalt des Suchenfeldes und klicken auf die Schaltfl\u00E4che Los."}, 
    {"pa_lo_go_Desc", "Los: Parameter suchen"},
    {"pa_lo_tableDesc", "In dieser Tabelle wird eine Liste der Parameterwerte angezeigt, die den Auswahlkriterien entsprechen."},   
    {"pa_lo_SelectDesc", "Parameterwerte ausw\u00E4hlen"},  
    {"pa_lo_CancelDesc", "Suche nach Parameterwerten abbrechen"}, 
    {"pa_lo_Contains", "Enth\u00E4lt"},  
    {"pa_lo_Starts_with", "Startet mit"},    
    {"pa_lo_ends_with", "Endet mit"},
    {"pa_lo_is_exactly", "Entspricht genau"}, 
    {"pa_select_para", "W\u00E4hlen Sie Werte f\u00FCr die folgenden Parameter."},
    {"pa_para", "Parameter"}, 
    {"pa_requrie_tip", "Gibt ein erforderliches Feld an"}, 
    {"pa_sel_para", "Parameter ausw\u00E4hlen"}, 
    
    {"para_searchBy", "Suchen nach"}, 
    {"para_searchIn", "Suchen in"},   
    {"para_searchFor", "Suchen nach"}, 
    {"para_index", "Index"}, 
    {"para_value", "Wert"}, 
    {"para_case", "Gro\u00df-/Kleinschreibung beachten"}, 
    {"pa_lo_sel_warn", "Wenn Sie diese Parameter erneut w\u00E4hlen, werden andere Parameterwerte eventuell invalidiert."},


    {"para__pa_values", "Parameterwerte"}, 
 
    
    // Thin beans error messages, keyed by error code

    { "19000", "Die View kann den angeforderten Paging-Vorgang nicht ausf\u00FChren." },

    { "19001",   "Die View kann den angeforderten Aufgliederungsvorgang nicht ausf\u00FChren." },
  
    { "19002",  "Die View kann nicht in den BI Beans-Katalog speichern." },

    { "19003",  "Die View kann keine Daten exportieren. Ung\u00FCltige Parameter in Exportereignis." }, 
      
    { "19004",  "Die View kann keine Daten exportieren." },
      
    { "19005",  "GridView kann kein HTML wiedergeben." },
 
    { "19006",  "Die Seitensteuerung der View kann kein HTML wiedergeben." },

    { "19007",  "Die View konnte nicht in BI Beans-Katalog speichern. Der BIContext war Null." },
    
    { "19008",  "Die Kreuztabelle kann nicht zu Zeilen oder Spalten navigieren." },
      
    { "19009",  "Die View kann keine Ebenen drehen." }, 
    
    { "19010",  "Die View konnte keine Daten exportieren. Servlet-Antwort-Stream war Null." },

    { "19011",  "Pr\u00E4sentations-Bean kann View nicht laden; BIContext war null." },   

      
    { "19012",
      "Versuch, PresentationBuilder f\u00FCr das Bearbeiten einer Tabelle zu verwenden. PresentationBuilder unterst\u00FCtzt keine Tabellen." },    

    // Thin bean rendering error tokens

    { "19052",  "Wiedergabe von ErrorDialog nicht m\u00F6glich. Exception nicht auf ErrorDialog festgelegt." },

    { "19053",  "Wiedergabe von Thin Bean \"{0}\" nicht m\u00F6glich. Beans m\u00fcssen innerhalb eines Formulars wiedergegeben werden." },

    { "19054",  "Wiedergabe von ProgressIndicatorBean nicht m\u00F6glich. ThinBean nicht auf ProgressIndicatorBean festgelegt." },

    { "19051",  "BIB-19051 Wiedergabe von {1} nicht m\u00F6glich. {0} nicht auf {1} festgelegt." },

    { "19300",  "Ausw\u00e4hlen von Objekt {0} nicht m\u00F6glich." },
    { "19301",  "Ausw\u00e4hlen von Pfad {0} nicht m\u00F6glich." },
    { "19302",  "\u00c4ndern von Objekttyp in {0} nicht m\u00F6glich." },
    { "19303",  "Aktualisieren von Ordnerinhalt nicht m\u00F6glich." },
    { "19304",  "Erweitern von Ordner {0} nicht m\u00F6glich." },
    { "19305",  "Suchvorgang nicht m\u00f6glich." },


    { "19350",  "ExplorerTree-Wiedergabe nicht m\u00F6glich." },
    { "19351",  "ExplorerDetail-Wiedergabe nicht m\u00F6glich." },
    { "19352",  "ExplorerSearch-Wiedergabe nicht m\u00F6glich." },


    { "19400",  "Abrufen von Favorit {0} nicht m\u00F6glich." },
    { "19401",  "Anwenden von Favorit {0} nicht m\u00F6glich." },
    { "19402",  "Sortieren nicht m\u00F6glich" },
    { "19403",  "Gespeicherte Auswahl {0} konnte nicht abgerufen werden." },
    { "19404",  "Gespeicherte Auswahl {0} konnte nicht angewendet werden." },

    { "19425",  "FavoriteTool-Wiedergabe nicht m\u00F6glich." },
    { "19426",  "SortTool-Wiedergabe nicht m\u00F6glich." },
    { "19427",  "Wiedergabe von SavedSelectionTool nicht erfolgreich." },
    { "19428",  "Das Werkzeug konnte nicht wiedergegeben werden. Die View ist keine gridView." },
    { "19429",  "Das Werkzeug konnte nicht wiedergegeben werden. Die View ist kein Diagramm." },

    { "19450",  "Initialisieren von FindMember-Bean nicht m\u00F6glich." },
    { "19451",  "Ermitteln von Dimensionselementen nicht m\u00F6glich." },
    { "19452",  "Initialisieren von PrinterFriendlyView-Bean nicht m\u00F6glich." },
    { "19475",  "FindMember-Wiedergabe nicht m\u00F6glich." },
    { "19476",  "PrintOptions-Wiedergabe nicht m\u00F6glich." },
    { "19477",  "PrinterFriendlyView-Wiedergabe nicht m\u00F6glich." },
    { "19478",  "Wiedergabe von PageItemLOV nicht erfolgreich." },

    { "19250",  "Speichern von Diagramm auf Datentr\u00E4ger nicht m\u00F6glich." },
    { "19251",  "Diagramm konnte nicht im HTTP-Session-Speicher gespeichert werden." },

    { "19275",  "RotateTool-Wiedergabe nicht m\u00F6glich." },

    // state handling error message tokens

    { "19551",
      "Statuszeichenfolge von {0} kann nicht festgelegt werden. Das Problem ist innerhalb des untergeordneten Thin Beans namens {1} aufgetreten." },

    { "19552",
      "Statuszeichenfolge von {0} kann nicht abgerufen werden. Das Problem ist innerhalb des untergeordneten Thin Beans namens {1} aufgetreten." },

    { "19553",
      "Basisstatus von {0} kann nicht bestimmt werden. Das Problem ist innerhalb des untergeordneten Thin Beans namens {1} aufgetreten." },

    { "19554",
      "Checkpoint-Statuszeichenfolge von {0} kann nicht festgelegt werden. Das Problem ist innerhalb des untergeordneten Thin Beans namens {1} aufgetreten." },
 
    { "19555",
      "Checkpoint-Statuszeichenfolge von {0} kann nicht abgerufen werden. Das Problem ist innerhalb des untergeordneten Thin Beans namens {1} aufgetreten." },

    { "19556",
      "Checkpoint-Status von {0} kann nicht bestimmt werden. Das Problem ist innerhalb des untergeordneten Thin Beans namens {1} aufgetreten." },

    { "19557",
      "Status von {0} kann nicht bestimmt werden, weil das Objekt, das in dem BI Beans-Katalog gespeichert ist, den die Statuszeichenfolge referenziert, ge\u00E4ndert wurde." },

    { "19559",
      "Status kann nicht bestimmt werden, weil das gespeicherte Statusobjekt {0} nicht aus dem BI Beans-Katalog geladen werden konnte." },
 
    { "19560",
      "Statusabh\u00E4ngigkeit kann nicht registriert werden, weil das Quellobjekt ein schwacheres Status-Handling-Schema hat als das Objekt, dessen Status von ihm abh\u00E4ngig ist." },


    { "19558",
      "Status von {0} kann nicht bestimmt werden, weil das Objekt {1} nicht aus dem BI Beans-Katalog geladen werden kann." },

    { "19501", "Berechnung kann nicht gespeichert werden." },
    { "19502", "Ein unerwarteter Fehler ist aufgetreten." },
    { "19503", "Kennzahlenoperand konnte nicht aktualisiert werden." },
    { "19504", "Der angegebene Operand ist ung\u00FCltig oder konnte nicht gefunden werden." },
    { "19505", "Die Berechnung kann nicht erstellt oder bearbeitet werden, weil die Abfrage keine numerischen Kennzahlen enth\u00E4lt. \u00C4ndern Sie die Abfrage so, dass sie numerische Kennzahlen enth\u00E4lt." },

    { "19506",  "Die Berechnung mit dem Namen {0} konnte nicht richtig geladen werden." },

    { "19507",  "Die Berechnung konnte nicht richtig geladen werden." },

    { "19508",  "Die Berechnung mit ID {0} konnte nicht richtig geladen werden." },

    {"19509", "Ung\u00FCltige Kennzahlen angegeben: {0}."},

    {"19510", "Ung\u00FCltiges Element angegeben: {0}."},

    { "19580", 
      "BIB-19580 Wiedergabe von {0} nicht m\u00F6glich.  \"biList\" Attribut in {0} nicht festgelegt." },

     { "19581", 
      "BIB-19581 ListItem Tag kann nicht wiedergegeben werden, weil ein g\u00FCltiger Wert in einem der folgenden Attribute erforderlich ist: itemId oder itemIndex." },

    { "19582", 
      "BIB-19582 ListCombo Tag kann nicht wiedergegeben werden, weil das Attribut biList keine g\u00FCltige Liste referenziert." },

    { "19583", 
      "BIB-19583 Mehrere Listenelemente sind f\u00FCr eine Einzelauswahl-Liste ausgew\u00E4hlt, weil ein unzutreffender Renderer benutzt wird." },

    { "19585", 
      "BIB-19585, {0} kann nicht erstellt werden, eines der folgenden Attribute muss angegeben werden: {1}." },

    // Descriptions used in web list tag.
    { "objectListLabel",        "Objekte" },
    { "folderListLabel",        "Ordner" },
    { "selectionListLabel",     "Auswahl" },
    { "measureListLabel",       "Kennzahlen" },
    { "pageListLabel",          "Seiten" },
    { "actionListLabel",        "Aktionen" },
    
    { "LIST_NONE", "Kein" },
    { "LISTNAV_FIRST", "Erste" },
    { "LISTNAV_LAST", "Letzte" },
    { "LISTNAV_PREV", "Vorherige" },
    { "LISTNAV_NEXT", "N\u00E4chste" }
 
   };


  /**
   * ListResourceBundle calls getContents and loads the result into a map on the first key lookup,
   * then answers every later lookup from that map. Keys such as "graphTypeDesc", "graphSizeDesc",
   * "hiddenEdge" and "gc_None" appear more than once in the table. The map keeps one value per
   * key, and with the JDK loading entries in array order, the later entry replaces the earlier.
   * For "graphTypeDesc", that means "Diagrammtyp", not "Los: Diagrammtyp ändern".
   */
  @Override
  protected Object[][] getContents() {
    // The method returns the static resources array itself. That array is package-visible, and its
    // final modifier fixes only the reference, so the rows inside can still be changed. Because
    // ListResourceBundle builds its map once per bundle instance, edits made after the first
    // lookup are not seen by that instance.
    return resources;
  }
}
