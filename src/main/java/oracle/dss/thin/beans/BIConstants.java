/*
 * Collects the shared vocabulary of the BI thin-client beans: bean names, request parameter and
 * event names, CSS class names, icon names, persistence length limits and the UIX AttributeKeys
 * under which child beans are stored. Most event and parameter names are built as BI_PREFIX
 * followed by a short code, so they carry one common "bi_" marker and would all follow a change to
 * that prefix. The String, char and int fields are compile-time constants, which Java copies into
 * every class that reads them, so changing a value means recompiling each user. The AttributeKey
 * fields are not constants in that sense; their getAttributeKey calls run once, when the interface
 * is first initialized.
 */
package oracle.dss.thin.beans;

import oracle.cabo.ui.AttributeKey;

/**
 * Holds nothing but fields, and every field of an interface is implicitly public, static and
 * final, so the repeated modifiers below change nothing. A class that implements BIConstants can
 * use every name here unqualified, while other classes refer to them as BIConstants.NAME.
 */
public interface BIConstants 
{
  //
  // Namespace for BI Components
  //
  public static final String BI_NAMESPACE = "http://xmlns.oracle.com/bibeans";
  /**
   * Written as a plain literal and not built from BI_PREFIX, so it keeps its text whatever the
   * prefix is, and it does not start with "bi_" like the event names further down.
   */
  public static final String ENABLE_BIBEANS_PPR = "enableBIBeansPPR";
 
  //
  // Bi generalities
  //
  public static final String BICONTEXT_ATTR  = "biContext";
 
  //
  // Beans name
  //
  public static final String CROSSTAB_NAME            = "crosstab";    
  /**
   * These bean names are separate literals with no shared prefix; within this block every value is
   * distinct, so a lookup by name finds one bean only. Several of them pair with an AttributeKey
   * below whose text is the same word with a "bi" prefix, for example TABLE_NAME "table" and
   * TABLE_ATTR "biTable".
   */
  public static final String TABLE_NAME               = "table";
  public static final String GRAPH_NAME               = "graph";
  public static final String EXPLORER_TREE_NAME       = "explorerTree";
  public static final String EXPLORER_DETAIL_NAME     = "explorerDetail";
  public static final String EXPLORER_DIALOG_NAME     = "explorerDialog";
  public static final String EXPLORER_QUICK_SEARCH_NAME = "explorerQuickSearch";
  public static final String EXPLORER_SEARCH_NAME     = "explorerSearch";
  public static final String SAVEAS_NAME              = "saveAs";
  /**
   * The constant is called SAVE_BEAN_NAME but its value is "saveDialog"; the matching key is
   * SAVE_ATTR "biSaveDialog", which SAVE_BEAN_ATTR further down reuses as the very same object.
   */
  public static final String SAVE_BEAN_NAME           = "saveDialog";
  public static final String CELLBORDER_NAME          = "cellBorder";
  
  /**
   * Each tool name from here to SAVED_SELECTION_TOOL_NAME has a key of the form bi plus the
   * capitalised name, for example ROTATE_TOOL_NAME "rotateTool" and ROTATE_TOOL_ATTR
   * "biRotateTool". The pairing is a naming habit only; nothing in this interface ties a name to
   * its key, so a rename must touch both by hand.
   */
  public static final String VIEW_TOOLBAR_NAME        = "viewToolbar";  
  public static final String VIEW_TYPE_TOOL_NAME      = "viewTypeTool";
  public static final String GRAPH_TOOL_NAME          = "graphTool";
  public static final String ROTATE_TOOL_NAME         = "rotateTool";
  public static final String FORMAT_TOOL_NAME         = "formatTool";
  public static final String STOPLIGHT_TOOL_NAME      = "stoplightTool";
  public static final String SORT_TOOL_NAME           = "sortTool";
  public static final String FAVORITE_TOOL_NAME       = "favoriteTool";
  public static final String SAVED_SELECTION_TOOL_NAME = "savedSelectionTool";

  /**
   * The option and dialog names from here to MSGBOX_NAME follow the same pattern, for example
   * EXPORT_OPTIONS_NAME "exportOptions" and EXPORT_OPTIONS_ATTR "biExportOptions", and
   * PAGE_ITEM_LOV_NAME "pageItemLOV" and "biPageItemLOV", which keeps the upper-case LOV.
   */
  public static final String EXPORT_OPTIONS_NAME      = "exportOptions";  
  public static final String PRINT_OPTIONS_NAME       = "printOptions";
  public static final String DRILL_OPTIONS_NAME       = "drillOptions";
  public static final String PRINTER_FRIENDLY_VIEW_NAME = "printerFriendlyView";
  public static final String FIND_MEMBER_NAME         = "findMember";
  public static final String PAGE_ITEM_LOV_NAME       = "pageItemLOV";  
  public static final String SAVE_CONFIRMATION_NAME   = "saveConfirmation";  
  public static final String MSGBOX_NAME              = "msgBox";
  /**
   * There is no key of the form biErrorDialog; the error dialog's keys declared below are the
   * unprefixed "message", "messageType" and "exception".
   */
  public static final String ERROR_DIALOG_NAME        = "errorDialog"; 
 
  /**
   * The names from here to PAGE_LIST_NAME pair with keys of the bi form, such as "objectList" and
   * "biObjectList".
   */
  public static final String PRESENTATION_NAME        = "presentation";
  public static final String PRESENTATION_BUILDER_NAME = "presentationBuilder";
  public static final String OBJECT_LIST_NAME         = "objectList";
  public static final String FOLDER_LIST_NAME         = "folderList";
  public static final String MEASURE_LIST_NAME        = "measureList";
  public static final String PAGE_LIST_NAME           = "pageList";
  /**
   * Breaks that pattern: the name reads "savedSelectionList" while its key SELECTION_LIST_ATTR
   * reads "biSelectionList".
   */
  public static final String SELECTION_LIST_NAME      = "savedSelectionList";  
  
  /**
   * Neither dimension member list name has an AttributeKey in this interface.
   */
  public static final String DIMENSION_LIST_NAME        = "dimensionMemberList";
  public static final String CASCADING_DIMENSION_LIST_NAME  = "cascadingDimensionMemberList";
 
  /**
   * The only bean name in this block whose text already starts with "bi".
   */
  public static final String FORMATTEDTEXT_NAME       = "biFormattedText";
  
  public static final String LIST_ITEM_NAME           = "listItem";
  
  public static final String LIST_COMBO_NAME          = "listCombo";
 
  public static final String GRID_LIST_ITERATOR_NAME  = "gridListIterator";
  public static final String REAL_GRID_LIST_ITERATOR_NAME = "realGridListIterator";
  public static final String QUERY_LINK_NAME          = "queryLink";
  
  public static final String VIEW_OPTIONS_NAME        = "viewOptions";
  
  public static final String WIZARD_NAME              = "wizard";
  
  /**
   * From here on the calculation names differ in text from their keys, so the link lives only in
   * the Java field names: CALC_TEMPLATE_NAME "calcTemplate" goes with CALC_TEMPLATE_ATTR
   * "biTemplateCalcPage", and SIMPLEMATH_CALCTEMPLATE_NAME "smCalcTemplate" with
   * SIMPLEMATH_CALCTEMPLATE_ATTR "biSimpleMathTemplate".
   */
  public static final String CALC_BUILDER_NAME        = "calcBuilder";
  public static final String CALC_NAMETYPE_NAME       = "calcNameType";
  public static final String CALC_TEMPLATE_NAME       = "calcTemplate";
  /**
   * Pairs with CALC_SAVE_ATTR, whose text is "biSaveCalcPage" rather than "biCalcSave".
   */
  public static final String CALC_SAVE_NAME           = "calcSave";
  public static final String SIMPLEMATH_CALCTEMPLATE_NAME = "smCalcTemplate";
  public static final String RELATIONSHIP_CALCTEMPLATE_NAME = "relCalcTemplate";
  public static final String RELATIONSHIPSHARE_CALCTEMPLATE_NAME = "relSCalcTemplate";
  public static final String RELATIONSHIPINDEX_CALCTEMPLATE_NAME = "relICalcTemplate";
  public static final String RANK_CALCTEMPLATE_NAME = "rankCalcTemplate";
  public static final String TIMECUMULATIVETOTAL_CALCTEMPLATE_NAME = "timeCTCalcTemplate";
  public static final String TIMELAGLEAD_CALCTEMPLATE_NAME = "timeLLCalcTemplate";
  public static final String TIMEMOVING_CALCTEMPLATE_NAME = "timeMCalcTemplate";
  public static final String TIMEYEARTODATE_CALCTEMPLATE_NAME = "timeYDCalcTemplate";
  public static final String TIMEYEARTOGO_CALCTEMPLATE_NAME = "timeYGCalcTemplate";
  public static final String HIERREF_CALCTEMPLATE_NAME= "hrCalcTemplate";
  public static final String CROSSOVER_CALCTEMPLATE_NAME= "crossoverCalcTemplate";
  /**
   * Share, proportion edit and the group template and edit-step names have no AttributeKey in this
   * interface, unlike the proportion template, which has PROPORTION_CALCTEMPLATE_ATTR.
   */
  public static final String SHARE_CALCTEMPLATE_NAME = "shareCalcTemplate";
  public static final String PROPORTION_CALCTEMPLATE_NAME = "propCalcTemplate";
  public static final String PROPORTION_EDIT_NAME = "propEdit";
  public static final String CHANGE_CALCTEMPLATE_NAME = "chCalcTemplate";
  public static final String GROUP_CALCTEMPLATE_NAME =  "grCalcTemplate";
  public static final String GROUP_EDITSTEP_NAME =  "grEditStep";

  /**
   * PARAMETERS_NAME pairs with "biParameters"; the LOV variant on the next line has no key of its
   * own.
   */
  public static final String PARAMETERS_NAME = "parameters";
  public static final String PARAMETERS_LOV_NAME = "parametersLov";
  /**
   * Pairs with PROGRESS_INDICATOR_ATTR "biProgressIndicator"; QUERY_CONFIRMATION_NAME below pairs
   * with "biQueryConfirmation".
   */
  public static final String PROGRESS_INDICATOR_NAME = "progressIndicator";
  public static final String QUERY_CONFIRMATION_NAME = "queryConfirmation";

  /**
   * The four page-level names here have no matching AttributeKey in this interface.
   */
  public static final String PAGEBUTTONS_NAME         = "pageButtons";
  public static final String PAGELOCATION_NAME        = "pageLocation";
  public static final String PAGEMESSAGES_NAME        = "pageMessages";
  public static final String PAGESTATUS_NAME          = "pageStatus";
 
  //
  // BI Javascript library name
  //
  public static final String BI_JSLIB               = "BICore";
 
  
  //
  // BI Javascript Init Event Target
  //
  public static final String BI_PREFIX            = "bi_";
  /**
   * Evaluates to "bi_iLOVTarget". Because it is concatenated from BI_PREFIX at compile time, it
   * follows any change to the prefix, but only once every class using it has been recompiled.
   */
  public static final String INIT_LOV_EVENT_TARGET= BI_PREFIX + "iLOVTarget";
  
  //
  // BI request parameter/ attributes  
  //
  public static final String SOURCE               = "source";
  /**
   * EVENT and VALUE, like SOURCE above them, are bare words without the bi_ prefix, so they sit in
   * a different space from the prefixed names that follow.
   */
  public static final String EVENT                = "event";
  public static final String VALUE                = "value";  
  /**
   * Two separate values: GOTO_ROW_EVENT is "goto" and BI_GOTO_ROW_EVENT is "bi_goto", so a
   * comparison against one never matches the other.
   */
  public static final String GOTO_ROW_EVENT       = "goto";
  public static final String BI_GOTO_ROW_EVENT    = BI_PREFIX + "goto";
  /**
   * The four paging events resolve to "bi_prevcols", "bi_nextcols", "bi_prevrows" and
   * "bi_nextrows"; they differ only in the middle letters, so they are told apart by full
   * comparison.
   */
  public static final String PREVIOUS_COLS_EVENT  = BI_PREFIX + "prevcols"; 
  public static final String NEXT_COLS_EVENT      = BI_PREFIX + "nextcols";  
  public static final String PREVIOUS_ROWS_EVENT  = BI_PREFIX + "prevrows"; 
  public static final String NEXT_ROWS_EVENT      = BI_PREFIX + "nextrows";
  public static final String SWAP_DIMENSION_EVENT = BI_PREFIX + "swapDimension";
  public static final String SWAP_EDGE_EVENT      = BI_PREFIX + "swapEdge";
  /**
   * COLNAV and ROWNAV resolve to "bi_colnav" and "bi_rownav".
   */
  public static final String COLNAV               = BI_PREFIX + "colnav";
  public static final String ROWNAV               = BI_PREFIX + "rownav";
  /**
   * NAV_SLICE, NAV_LAYER and NAV_LEVEL are single unprefixed letters, "s", "l" and "v"; the three
   * are distinct, and none of them can equal a bi_-prefixed name.
   */
  public static final String NAV_SLICE           = "s";
  public static final String NAV_LAYER           = "l";
  public static final String NAV_LEVEL           = "v"; 
  public static final String INIT_EVENT           = BI_PREFIX + "init"; 
  public static final String ROTATE_EVENT         = BI_PREFIX + "rotate";
  /**
   * Resolves to "bi_adRotate"; the "ad" short form marks the advanced variants throughout, as in
   * "bi_adSort", "bi_adFavorite" and "bi_adViewType".
   */
  public static final String ADVANCED_ROTATE_EVENT = BI_PREFIX + "adRotate";
  public static final String MEASURE_LAYOUT_EVENT = BI_PREFIX + "measrl";
  /**
   * DRILL_EVENT is "bi_drill" and DRILL_DD2_EVENT is "bi_drill2"; the first is a prefix of the
   * second, so a startsWith test on "bi_drill" would accept both, while equals separates them.
   */
  public static final String DRILL_EVENT          = BI_PREFIX + "drill";
  public static final String DRILL_DD2_EVENT      = BI_PREFIX + "drill2";
  public static final String INIT_DRILLOPTIONS_EVENT = BI_PREFIX + "initDrillOp";
  /**
   * Resolves to "bi_dOutV", exactly the text of DRILLOUT_VALUE further down, which is written as a
   * literal; the two fields are interchangeable as long as BI_PREFIX stays "bi_".
   */
  public static final String DRILL_OUT_VALUE      = BI_PREFIX + "dOutV";
  /**
   * Resolves to "bi_dOutT", which differs from DRILLOUT_TYPE ("bi_doType") below despite the
   * similar field names.
   */
  public static final String DRILL_OUT_TYPE       = BI_PREFIX + "dOutT";
  public static final String PAGE_EVENT           = BI_PREFIX + "page";
  /**
   * Resolves to "bi_dimM", the same text as CALC_DIMMEMBER in the calculation block, so a request
   * value under one name is also seen under the other.
   */
  public static final String SELECT_DIM_MEMBER_EVENT = BI_PREFIX + "dimM";
  public static final String UPDATE_DIM_MEMBER_EVENT = BI_PREFIX + "upDim";
  public static final String DIMENSION_LEVEL      = BI_PREFIX + "dimLe";
  /**
   * "bi_lisItem" is a prefix of both "bi_lisItems" and "bi_lisItemt", so these three events can be
   * told apart only by exact comparison.
   */
  public static final String LIST_ITEM_SELECTED_EVENT   = BI_PREFIX  + "lisItem";
  public static final String LIST_ITEMS_SELECTED_EVENT  = BI_PREFIX  + "lisItems";  
  public static final String LIST_ITEM_TOGGLED_EVENT   = BI_PREFIX  + "lisItemt"; 
  public static final String EXPORT_EVENT         = BI_PREFIX + "export";
  public static final String SAVE_EVENT           = BI_PREFIX + "save";  
  public static final String DATADRILL_EVENT      = BI_PREFIX + "dataDrill";
  public static final String HEADERDRILL_EVENT    = BI_PREFIX + "headerDrill";
  public static final String INIT_FIND_MEMBER_EVENT = BI_PREFIX + "initFM";
  public static final String INIT_PRINTER_FRIENDLY_VIEW_EVENT = BI_PREFIX + "initPFV";
  /**
   * Resolves to "bi_select", which is also a prefix of "bi_selectParams"
   * (SELECT_PARAMETERS_EVENT).
   */
  public static final String SELECT_OBJECT_EVENT  = BI_PREFIX + "select";
  public static final String FILTER_EVENT         = BI_PREFIX + "filter";
  public static final String SELECT_FOLDER_EVENT  = BI_PREFIX + "selFolder";
  public static final String SUBMIT_FOLDER_EVENT  = BI_PREFIX + "submitFolder";
  public static final String DELETE_EVENT         = BI_PREFIX + "delete";
  public static final String ADVANCED_DELETE_EVENT         = BI_PREFIX + "advDelete";
  public static final String SEARCH_EVENT         = BI_PREFIX + "search";
  public static final String COLUMN_SORT_EVENT    = BI_PREFIX + "colSort";
  public static final String EXPAND_FOLDER_EVENT  = BI_PREFIX + "expand";
  public static final String COLLAPSE_FOLDER_EVENT= BI_PREFIX + "collapse";
  /**
   * Each tool has a pair of events, one applying directly and one opening the advanced page:
   * "bi_applyFav" with "bi_adFavorite", and "bi_applySavedSel" with "bi_adSavedSelection".
   */
  public static final String APPLY_FAVORITE_EVENT = BI_PREFIX + "applyFav";
  public static final String ADVANCED_FAVORITE_EVENT = BI_PREFIX + "adFavorite";
  /**
   * Resolves to "bi_applySavedSel", a prefix of "bi_applySavedSelection"
   * (APPLY_SAVED_SELECTION_STEP_EVENT in the query builder block), so the two must be compared
   * exactly.
   */
  public static final String APPLY_SAVED_SELECTION_EVENT = BI_PREFIX + "applySavedSel";
  public static final String ADVANCED_SAVED_SELECTION_EVENT = BI_PREFIX + "adSavedSelection";
  public static final String SORT_EVENT           = BI_PREFIX + "sort";
  public static final String ADVANCED_SORT_EVENT = BI_PREFIX + "adSort";
  public static final String VIEW_TYPE_CHANGED_EVENT = BI_PREFIX + "viewType";
  public static final String ADVANCED_VIEWTYPE_EVENT = BI_PREFIX + "adViewType";
  /**
   * The graph events here resolve to "bi_graphtool", "bi_adGraph", "bi_graphType", "bi_graphSize",
   * "bi_graph3D" and "bi_graphGradient"; note that "bi_graphtool" is lower case, unlike the bean
   * name "graphTool".
   */
  public static final String GRAPH_TOOL_EVENT = BI_PREFIX + "graphtool";
  public static final String ADVANCED_GRAPHTOOL_EVENT = BI_PREFIX + "adGraph";
  public static final String GRAPH_TYPE_EVENT = BI_PREFIX + "graphType";
  public static final String GRAPH_SIZE_EVENT = BI_PREFIX + "graphSize";
  public static final String GRAPH_3D_EVENT = BI_PREFIX + "graph3D";
  public static final String GRAPH_GRADIENT_EVENT = BI_PREFIX + "graphGradient";
  public static final String HIDE_TOOLS_EVENT = BI_PREFIX +  "hideTools";
  public static final String SHOW_TOOL_EVENT = BI_PREFIX + "showTool";
  public static final String CANCEL_EVENT = BI_PREFIX + "cancel";
  public static final String WIZARD_FINISH_EVENT = BI_PREFIX + "wzfin";
  /**
   * Resolves to "bi_expall"; its counterpart on the next line is "bi_clpsall".
   */
  public static final String EXPANDALL_EVENT = BI_PREFIX +  "expall";
  public static final String COLLAPSEALL_EVENT = BI_PREFIX +  "clpsall"; 
  public static final String EDIT_PARAMETERS_EVENT  = BI_PREFIX + "editParams";
  public static final String SELECT_PARAMETERS_EVENT  = BI_PREFIX + "selectParams";
  /**
   * INIT_PI_EVENT and INIT_QC_EVENT resolve to "bi_initPI" and "bi_initQC".
   */
  public static final String INIT_PI_EVENT = BI_PREFIX + "initPI";
  public static final String INIT_QC_EVENT = BI_PREFIX + "initQC";
  public static final String QUERY_CONFIRM_EVENT = BI_PREFIX + "queryCof";
  public static final String PROPERTIES_EVENT  = BI_PREFIX + "properties";
  /**
   * COPY_EVENT and MOVE_EVENT are "bi_copy" and "bi_move"; the success events below extend those
   * texts to "bi_copySuccessful" and "bi_moveSuccessful", so each base name is a prefix of its
   * success name.
   */
  public static final String COPY_EVENT  = BI_PREFIX + "copy";
  public static final String MOVE_EVENT  = BI_PREFIX + "move";
  public static final String COPY_SUCCESSFUL_EVENT  = BI_PREFIX + "copySuccessful";
  public static final String MOVE_SUCCESSFUL_EVENT  = BI_PREFIX + "moveSuccessful";
  public static final String CREATE_FOLDER_EVENT = BI_PREFIX + "newFolder";
  public static final String REFRESH_LIST_EVENT = BI_PREFIX + "refreshList";
  public static final String CREATE_SHORTCUT_EVENT = BI_PREFIX + "newShortcut";
  /**
   * Resolves to "bi_newPres", the same text as BI_NEW_PRESENTATION_EVENT further down; both fields
   * stand for one event value.
   */
  public static final String CREATE_PRESENTATION_EVENT = BI_PREFIX + "newPres";
  public static final String PRESBUILDER_FINISH_EVENT = BI_PREFIX + "presBuilderFin";
  public static final String SHOW_ADD_USERS_ROLES_EVENT = BI_PREFIX + "showUsersRoles";
  public static final String APPLY_ADD_USERS_ROLES_EVENT = BI_PREFIX + "applyUsersRoles";
  /**
   * Resolves to "bi_applyDlg", distinct from the plainer "bi_apply..." events such as
   * "bi_applyFav" and "bi_applyProps".
   */
  public static final String APPLY_EVENT = BI_PREFIX +  "applyDlg";
  public static final String EXECUTE_EVENT = BI_PREFIX + "execute";
  
  // Copy/Move 
  public static final String ORIGIN = BI_PREFIX + "origin";
  /**
   * CHILD_PATH, FROM and TO resolve to "bi_cPath", "bi_from" and "bi_to".
   */
  public static final String CHILD_PATH = BI_PREFIX + "cPath";
  public static final String FROM = BI_PREFIX + "from";
  public static final String TO   = BI_PREFIX + "to";
  /**
   * Resolves to "bi_op", which CALC_OPERAND and CALC_OPERATOR also resolve to, so all three fields
   * read and write the same request value.
   */
  public static final String OPERATION  = BI_PREFIX + "op";
  /**
   * SWAP and MOVE are plain unprefixed words, unlike the bi_ parameter names around them; MOVE's
   * "move" also differs from MOVE_EVENT's "bi_move".
   */
  public static final String SWAP = "swap";
  public static final String MOVE = "move";
    
  // Swap
  public static final char MOVE_BEFORE = '0';
  /**
   * MOVE_BEFORE and MOVE_AFTER are char constants, the digit characters '0' and '1' (code points
   * 48 and 49), not the numbers 0 and 1 and not Strings; testing them against a request String
   * needs charAt or String.valueOf.
   */
  public static final char MOVE_AFTER = '1';      
  
  /**
   * Starts with an underscore and has no bi_ prefix; appended to a name it forms a second name,
   * for example "bi_dim" + "_shf" gives "bi_dim_shf".
   */
  public static final String SELECTION_INPUT_SUFFIX = "_shf";
  
  //
  // BI request parameter/ attributes  
  //
  
  public static final  String MEASURE_PREFIX          = BI_PREFIX + "m";
  /**
   * Five matches the five keys MEASURE0 to MEASURE4 declared below. Raising it alone leaves higher
   * indices without a named constant, though MEASURE_PREFIX + i still builds them: for i = 5 that
   * is "bi_m5".
   */
  public static final  int    MEASURE_ITEM_LIMIT      = 5;
  /**
   * Resolves to "bi_mn"; the letter n keeps it apart from the numbered measure keys "bi_m0" to
   * "bi_m4".
   */
  public static final  String MEASURE_ITEM_NUM        =  MEASURE_PREFIX + "n"; 
  /**
   * String plus int is still a constant expression, so MEASURE_PREFIX + 0 becomes "bi_m0" at
   * compile time and is inlined just like a literal; the next four lines give "bi_m1" to "bi_m4".
   */
  public static final  String MEASURE0                = MEASURE_PREFIX + 0;
  public static final  String MEASURE1                = MEASURE_PREFIX + 1;
  public static final  String MEASURE2                = MEASURE_PREFIX + 2;
  public static final  String MEASURE3                = MEASURE_PREFIX + 3;
  public static final  String MEASURE4                = MEASURE_PREFIX + 4;
 
  /**
   * EDGE, LAYER and SLICE resolve to "bi_edge", "bi_layer" and "bi_slice".
   */
  public static final String EDGE= BI_PREFIX + "edge";
  public static final String LAYER= BI_PREFIX + "layer";
  public static final String SLICE= BI_PREFIX + "slice";
 
  /**
   * DRILL_PATH, DRILL_TARGET and DRILL_HIERARCHY are built from BI_PREFIX, giving "bi_dp", "bi_dt"
   * and "bi_dH".
   */
  public static final String DRILL_PATH= BI_PREFIX + "dp";
  public static final String DRILL_TARGET = BI_PREFIX + "dt"; 
  public static final String DRILLOUT_TYPE = BI_PREFIX + "doType";
  public static final String IMAGE_INDEX = BI_PREFIX + "imgIdx";
  public static final String DRILLOUTLINK_VALUE = BI_PREFIX + "doLinkVal";
  /**
   * DRILL_TYPE "bi_dT", DRILL_VALUE "bi_dV" and DRILLOUT_VALUE "bi_dOutV" are written as literals,
   * so they would keep these texts if BI_PREFIX changed while their neighbours followed the new
   * prefix. "bi_dT" and DRILL_TARGET's "bi_dt" differ only in the case of one letter.
   */
  public static final String DRILL_TYPE="bi_dT";
  public static final String DRILL_HIERARCHY = BI_PREFIX + "dH";
  public static final String DRILL_VALUE="bi_dV";

  public static final String DRILLOUT_VALUE ="bi_dOutV";  
  
  /**
   * FLAG, ROW and COLUMN resolve to "bi_flag", "bi_row" and "bi_col"; COLUMN is a prefix of
   * "bi_colnav" and "bi_colSort".
   */
  public static final String FLAG = BI_PREFIX + "flag";
  public static final String ROW = BI_PREFIX + "row";  
  public static final String COLUMN = BI_PREFIX + "col";   

  /**
   * The explorer parameters here resolve to "bi_fpName", "bi_oType", "bi_isSC", "bi_fType",
   * "bi_loc" and "bi_sfaction".
   */
  public static final String FULL_PATH_NAME = BI_PREFIX + "fpName";
  public static final String OBJECT_TYPE    = BI_PREFIX + "oType";
  public static final String IS_SHORTCUT    = BI_PREFIX + "isSC";
  public static final String FILTER_TYPE    = BI_PREFIX + "fType";
  public static final String LOCATION       = BI_PREFIX + "loc"; 
  public static final String SUBMIT_FOLDER_ACTION  = BI_PREFIX + "sfaction";   
  /**
   * SEARCH_STRING is "bi_str" and SEARCH_CRITERION "bi_crt"; the column sort pair below gives
   * "bi_colSortSt" and "bi_colSortVal", both extending COLUMN_SORT_EVENT's "bi_colSort".
   */
  public static final String SEARCH_STRING = BI_PREFIX + "str";   
  public static final String SEARCH_CRITERION = BI_PREFIX + "crt";
  public static final String COLUMN_SORT_STATE = BI_PREFIX + "colSortSt";
  public static final String COLUMN_SORT_VALUE = BI_PREFIX + "colSortVal";


  /**
   * Resolves to "bi_dim", the same text as CALC_DIMENSION; it is also a prefix of "bi_dimM" and
   * "bi_dimLe".
   */
  public static final String DIMENSION = BI_PREFIX + "dim";
  public static final String FAVORITE = BI_PREFIX  + "fav";
  public static final String SAVED_SELECTION = BI_PREFIX + "savedSel";  
  
  public static final String SAVE_NAME = BI_PREFIX + "sName";
  /**
   * Resolves to "bi_desc", the same text as CALC_DESC in the calculation block.
   */
  public static final String DESCRIPTION = BI_PREFIX + "desc";  
  public static final String KEYWORDS = BI_PREFIX + "keys";    
  /**
   * SAVE_OVERWRITE is "bi_overwrite"; the two values below are the bare lower-case words "yes" and
   * "no".
   */
  public static final String SAVE_OVERWRITE = BI_PREFIX + "overwrite";  
  public static final String SAVE_OVERWRITE_YES = "yes";
  public static final String SAVE_OVERWRITE_NO = "no";  
  
  /**
   * The tool parameters here use two- or three-letter codes after the prefix: "bi_vt", "bi_gt",
   * "bi_gst", "bi_sd", "bi_sc", "bi_sq", "bi_so" and "bi_pr".
   */
  public static final String TOOL = BI_PREFIX + "tool";
  public static final String VIEW_TYPE = BI_PREFIX + "vt";
  public static final String GRAPH_TYPE = BI_PREFIX + "gt";
  public static final String GRAPH_SUBTYPE = BI_PREFIX + "gst";
  public static final String SORT_DIMENSION= BI_PREFIX + "sd";
  public static final String SORT_CRITERION= BI_PREFIX + "sc";
  public static final String SORT_QUALIFIER= BI_PREFIX + "sq";
  public static final String SORT_ORDER= BI_PREFIX + "so";
  public static final String PAGE_RANGE= BI_PREFIX + "pr";
  /**
   * Export parameters all start "bi_ex" ("bi_exf", "bi_exs", "bi_exb") and print parameters "bi_p"
   * ("bi_pps", "bi_ppo", "bi_pcb", "bi_prb"); PAGE_RANGE's "bi_pr" is a prefix of "bi_prb".
   */
  public static final String EXPORT_FORMAT  = BI_PREFIX + "exf";
  public static final String EXPORT_PAGES_PER_SHEET = BI_PREFIX + "exs";
  public static final String EXPORT_BANDING = BI_PREFIX + "exb";
  public static final String PRINT_PAPER_SIZE  = BI_PREFIX + "pps";
  public static final String PRINT_PAPER_ORIENTATION = BI_PREFIX + "ppo";
  public static final String PRINT_COLUMN_BLOCK_SIZE  = BI_PREFIX + "pcb";
  public static final String PRINT_ROW_BLOCK_SIZE = BI_PREFIX + "prb";
  
  // CSS style classes
  public static final String GRIDVIEW_CORNER_COMPONENT_STYLE = "OraBICornerComponent";
  /**
   * Column headers and row headers each come in four class variants: plain, Right, Bottom and
   * BottomRight.
   */
  public static final String GRIDVIEW_COLUMN_HEADER_STYLE = "OraBIColumnHeader";
  public static final String GRIDVIEW_COLUMN_HEADER_RIGHT_STYLE = "OraBIColumnHeaderRight";
  public static final String GRIDVIEW_COLUMN_HEADER_BOTTOM_STYLE = "OraBIColumnHeaderBottom";
  public static final String GRIDVIEW_COLUMN_HEADER_BOTTOMRIGHT_STYLE = "OraBIColumnHeaderBottomRight";
  public static final String GRIDVIEW_ROW_HEADER_STYLE = "OraBIRowHeader";
  public static final String GRIDVIEW_ROW_HEADER_BOTTOM_STYLE = "OraBIRowHeaderBottom";
  public static final String GRIDVIEW_ROW_HEADER_RIGHT_STYLE = "OraBIRowHeaderRight";
  public static final String GRIDVIEW_ROW_HEADER_BOTTOMRIGHT_STYLE = "OraBIRowHeaderBottomRight";
  public static final String GRIDVIEW_DATABODY_STYLE = "OraBIDatabody";
  /**
   * Each data body class has a Band counterpart: "OraBIDatabody" with "OraBIDatabodyBand", and
   * "OraBIDatabodyText" with "OraBIDatabodyTextBand".
   */
  public static final String GRIDVIEW_DATABODY_BAND_STYLE = "OraBIDatabodyBand";
  public static final String GRIDVIEW_DATABODY_TEXT_STYLE = "OraBIDatabodyText";
  public static final String GRIDVIEW_DATABODY_TEXT_BAND_STYLE = "OraBIDatabodyTextBand";
  public static final String GRIDVIEW_FIELD_NUMBER_STYLE = "OraBIFieldNumber";  
  public static final String GRIDVIEW_FIELD_TEXT_STYLE = "OraBIFieldText";
  public static final String GRIDVIEW_HEADER_CELLBORDER_STYLE = "OraBIHeaderCellBorder";
  public static final String GRIDVIEW_DATABODY_CELLBORDER_STYLE = "OraBIDatabodyCellBorder";
  public static final String GRIDVIEW_NAV_STATUS_STYLE = "OraBINavBarViewOnly";
  /**
   * The only class in this block that does not start with "OraBI"; its value is
   * "OraBGAccentLight".
   */
  public static final String GRIDVIEW_NAV_STYLE = "OraBGAccentLight";
  public static final String GRIDVIEW_TOP_NAV_BORDER_STYLE = "OraBITopNavBorder";
  public static final String GRIDVIEW_BOTTOM_NAV_BORDER_STYLE = "OraBIBottomNavBorder";
  /**
   * Active and inactive navigation links use separate classes, "OraBINavBarActiveLink" and
   * "OraBINavBarInactiveLink".
   */
  public static final String GRIDVIEW_NAVBAR_ACTIVE_LINK = "OraBINavBarActiveLink";
  public static final String GRIDVIEW_NAVBAR_INACTIVE_LINK = "OraBINavBarInactiveLink";
  
  public static final String GRIDVIEW_ROW_GRABBER_STYLE = "OraBIRowGrabber";
  public static final String GRIDVIEW_COLUMN_GRABBER_STYLE = "OraBIColGrabber";
  public static final String GRIDVIEW_COLUMN_GRABBER_NOSELECTION_STYLE = "OraBIColGrabberNoSelection";
  public static final String GRIDVIEW_EXTRA_CORNER_STYLE = "OraBIExtraCornerComponent";
  /**
   * The popup classes come as a pair, highlight and lowlight.
   */
  public static final String GRIDVIEW_POPUP_HIGHLIGHT_STYLE = "OraBIPopupCellHighlight";
  public static final String GRIDVIEW_POPUP_LOWLIGHT_STYLE = "OraBIPopupCellLowlight";

  /**
   * The text "HtmlVerify" differs from the field name, while NOVERIFY_BEGIN and NOVERIFY_END below
   * carry their own names as values and form a begin/end pair.
   */
  public static final String HTML_VERIFICATION_MODE = "HtmlVerify";
  public static final String NOVERIFY_BEGIN = "NOVERIFY_BEGIN";
  public static final String NOVERIFY_END = "NOVERIFY_END";
 
  //
  // BI attribute Name/ Key
  //
  public static final AttributeKey CROSSTAB_ATTR              = AttributeKey.getAttributeKey("biCrosstab");      
  /**
   * Reading any AttributeKey field, unlike reading a String constant, triggers initialization of
   * this interface, which runs every getAttributeKey call in the file in declaration order.
   */
  public static final AttributeKey EXPORT_OPTIONS_ATTR        = AttributeKey.getAttributeKey("biExportOptions");
  public static final AttributeKey FIND_MEMBER_ATTR           = AttributeKey.getAttributeKey("biFindMember");
  public static final AttributeKey PAGE_ITEM_LOV_ATTR         = AttributeKey.getAttributeKey("biPageItemLOV");
  public static final AttributeKey PRINTER_FRIENDLY_VIEW_ATTR = AttributeKey.getAttributeKey("biPrinterFriendlyView");
  public static final AttributeKey PRINT_OPTIONS_ATTR         = AttributeKey.getAttributeKey("biPrintOptions");
  public static final AttributeKey DRILL_OPTIONS_ATTR         = AttributeKey.getAttributeKey("biDrillOptions");
  public static final AttributeKey SAVEAS_TOOL_ATTR           = AttributeKey.getAttributeKey("biSaveAs");  
  public static final AttributeKey SAVE_ATTR                  = AttributeKey.getAttributeKey("biSaveDialog");
  public static final AttributeKey SAVE_CONFIRMATION_ATTR     = AttributeKey.getAttributeKey("biSaveConfirmation");
  public static final AttributeKey MSGBOX_ATTR                = AttributeKey.getAttributeKey("biMsgBox");
  public static final AttributeKey GRAPH_ATTR                 = AttributeKey.getAttributeKey("biGraph");
  /**
   * RENDERMAP_ATTR and INMEMORY_ATTR use the plain names "renderMap" and "inMemory" without the
   * "bi" marker that most keys here carry.
   */
  public static final AttributeKey RENDERMAP_ATTR             = AttributeKey.getAttributeKey("renderMap");  
  public static final AttributeKey INMEMORY_ATTR              = AttributeKey.getAttributeKey("inMemory"); 
  public static final AttributeKey EXPLORER_DETAIL_ATTR       = AttributeKey.getAttributeKey("biExplorerDetail");   
  public static final AttributeKey EXPLORER_DIALOG_ATTR       = AttributeKey.getAttributeKey("biExplorerDialog");  
  public static final AttributeKey EXPLORER_SEARCH_ATTR       = AttributeKey.getAttributeKey("biExplorerSearch");  
  public static final AttributeKey EXPLORER_TREE_ATTR         = AttributeKey.getAttributeKey("biExplorerTree");
  public static final AttributeKey TABLE_ATTR                 = AttributeKey.getAttributeKey("biTable");
  public static final AttributeKey VIEW_TOOLBAR_ATTR          = AttributeKey.getAttributeKey("biViewToolbar");  
  public static final AttributeKey ROTATE_TOOL_ATTR           = AttributeKey.getAttributeKey("biRotateTool"); 
  public static final AttributeKey VIEW_TYPE_TOOL_ATTR        = AttributeKey.getAttributeKey("biViewTypeTool");
  public static final AttributeKey GRAPH_TOOL_ATTR            = AttributeKey.getAttributeKey("biGraphTool");
  public static final AttributeKey FAVORITE_TOOL_ATTR         = AttributeKey.getAttributeKey("biFavoriteTool");
  public static final AttributeKey SAVED_SELECTION_TOOL_ATTR  = AttributeKey.getAttributeKey("biSavedSelectionTool");
  public static final AttributeKey SORT_TOOL_ATTR             = AttributeKey.getAttributeKey("biSortTool"); 
  public static final AttributeKey PRESENTATION_ATTR          = AttributeKey.getAttributeKey("biPresentation");
  public static final AttributeKey FOLDER_LIST_ATTR           = AttributeKey.getAttributeKey("biFolderList");
  public static final AttributeKey OBJECT_LIST_ATTR           = AttributeKey.getAttributeKey("biObjectList");
  public static final AttributeKey MEASURE_LIST_ATTR          = AttributeKey.getAttributeKey("biMeasureList");
  public static final AttributeKey PAGE_LIST_ATTR             = AttributeKey.getAttributeKey("biPageList"); 
  public static final AttributeKey SELECTION_LIST_ATTR        = AttributeKey.getAttributeKey("biSelectionList");   
  public static final AttributeKey QUERY_LINK_ATTR            = AttributeKey.getAttributeKey("biQueryLink");
  public static final AttributeKey PRESENTATION_BUILDER_ATTR  = AttributeKey.getAttributeKey("biPresentationBuilder");
  public static final AttributeKey VIEW_OPTIONS_ATTR          = AttributeKey.getAttributeKey("biViewOptions");
  /**
   * The save, apply and cancel button keys and DIALOGLINK_ATTR use the "bi" form: "biSaveButton",
   * "biApplyButton", "biCancelButton" and "biDialogLink".
   */
  public static final AttributeKey SAVEBUTTON_ATTR            = AttributeKey.getAttributeKey("biSaveButton");
  public static final AttributeKey APPLYBUTTON_ATTR           = AttributeKey.getAttributeKey("biApplyButton");
  public static final AttributeKey CANCELBUTTON_ATTR          = AttributeKey.getAttributeKey("biCancelButton");
  public static final AttributeKey DIALOGLINK_ATTR            = AttributeKey.getAttributeKey("biDialogLink");  
  public static final AttributeKey BI_LIST_ATTR               = AttributeKey.getAttributeKey("biList");  
  public static final AttributeKey SELECTED_STATE_STYLE_CLASS_ATTR    = AttributeKey.getAttributeKey("selectedStateStyleClass");
  public static final AttributeKey STATEED_STATE_INLINE_STYLE_ATTR     = AttributeKey.getAttributeKey("selectedStateInlineStyle"); 
  /**
   * The three error dialog keys use generic unprefixed names, "message", "messageType" and
   * "exception".
   */
  public static final AttributeKey ERROR_DIALOG_MESSAGE_ATTR     = AttributeKey.getAttributeKey("message");
  public static final AttributeKey ERROR_DIALOG_MESSAGETYPE_ATTR = AttributeKey.getAttributeKey("messageType");
  public static final AttributeKey ERROR_DIALOG_EXCEPTION_ATTR    = AttributeKey.getAttributeKey("exception");
  
  public static final AttributeKey PARAMETERS_ATTR = AttributeKey.getAttributeKey("biParameters");
  public static final AttributeKey PROGRESS_INDICATOR_ATTR = AttributeKey.getAttributeKey("biProgressIndicator");
  public static final AttributeKey QUERY_CONFIRMATION_ATTR = AttributeKey.getAttributeKey("biQueryConfirmation"); 
  /**
   * The key text "graphsOnDisk" differs in word order from the field name.
   */
  public static final AttributeKey SAVE_GRAPHS_ON_DISK_ATTR = AttributeKey.getAttributeKey("graphsOnDisk");

  /**
   * PROPERTIES_NAME "properties" pairs with PROPERTIES_ATTR "biProperties", and PRIVILEGES_NAME
   * "privileges" with PRIVILEGES_ATTR "biPrivileges"; both differ from PROPERTIES_EVENT
   * "bi_properties" and SHOW_PRIVILEGES_EVENT.
   */
  public static final String PROPERTIES_NAME = "properties";
  public static final AttributeKey PROPERTIES_ATTR  = AttributeKey.getAttributeKey("biProperties");
  
  public static final String PRIVILEGES_NAME = "privileges";
  public static final AttributeKey PRIVILEGES_ATTR  = AttributeKey.getAttributeKey("biPrivileges");
  
  //
  // - Graph Customization 
  //   
  public static final AttributeKey GRAPH_WIZARD_ATTR         = AttributeKey.getAttributeKey("biGraphWizard");
  /**
   * GRAPH_TYPE_ATTR "biGraphType" is the key for GRAPH_TYPE_NAME "graphType", while
   * GRAPH_TYPE_EVENT is "bi_graphType" and GRAPH_TYPE is "bi_gt".
   */
  public static final AttributeKey GRAPH_TYPE_ATTR           = AttributeKey.getAttributeKey("biGraphType");
  public static final AttributeKey DATAVIEW_LAYOUT_ATTR      = AttributeKey.getAttributeKey("biDataviewLayout");
  public static final AttributeKey GRAPH_STYLE_ATTR          = AttributeKey.getAttributeKey("biGraphStyle");
  public static final AttributeKey GRAPH_OPTIONS_ATTR        = AttributeKey.getAttributeKey("biGraphOptions");
  /**
   * The three option keys pair with names in the graph customization block below:
   * CROSSTAB_OPTION_NAME "crosstabOptions", TABLE_OPTION_NAME "tableOptions" and
   * DATAVIEW_OPTIONS_NAME "dataviewOptions".
   */
  public static final AttributeKey CROSSTAB_OPTIONS_ATTR     = AttributeKey.getAttributeKey("biCrosstabOptions");
  public static final AttributeKey TABLE_OPTIONS_ATTR        = AttributeKey.getAttributeKey("biTableOptions");
  public static final AttributeKey DATAVIEW_OPTIONS_ATTR        = AttributeKey.getAttributeKey("biDataviewOptions");
  
  /**
   * These section keys do not share text with the section names declared later; for example
   * GRAPH_SIZE_SECTION_ATTR is "biGraphSizeSection" while SIZE_SECTION_NAME is "sizeSection".
   */
  public static final AttributeKey GRAPH_TITLES_SECTION_ATTR = AttributeKey.getAttributeKey("biGraphTitleSection");
  public static final AttributeKey GRAPH_GENERAL_SECTION_ATTR = AttributeKey.getAttributeKey("biGraphGeneralSection");
  public static final AttributeKey GRAPH_SIZE_SECTION_ATTR   = AttributeKey.getAttributeKey("biGraphSizeSection");
  public static final AttributeKey GRAPH_SERIES_SECTION_ATTR = AttributeKey.getAttributeKey("biGraphSeriesSection");
  public static final AttributeKey GRAPH_XAXISLABELS_SECTION_ATTR = AttributeKey.getAttributeKey("biGraphXAxisLabelsSection");
  public static final AttributeKey GRAPH_YAXISSCALE_SECTION_ATTR = AttributeKey.getAttributeKey("biGraphYAxisScaleSection");
  
  //
  // - Dataview Customization
  //
  public static final AttributeKey CROSSTAB_WIZARD_ATTR   = AttributeKey.getAttributeKey("biCrosstabWizard");
  /**
   * CROSSTAB_WIZARD_NAME "crosstabWizard" and TABLE_WIZARD_NAME "tableWizard" follow the bi
   * pattern for these keys, while the section names use short forms such as "gvTitlesSection".
   */
  public static final AttributeKey TABLE_WIZARD_ATTR      = AttributeKey.getAttributeKey("biTableWizard");
  public static final AttributeKey GRIDVIEW_TITLES_SECTION_ATTR = AttributeKey.getAttributeKey("biGridViewTitlesSection");
  public static final AttributeKey CROSSTAB_GENERAL_SECTION_ATTR = AttributeKey.getAttributeKey("biCrosstabGeneralSection");
  public static final AttributeKey TABLE_GENERAL_SECTION_ATTR = AttributeKey.getAttributeKey("biTableGeneralSection");
  
  //
  // - Format Customization
  //

  public static final AttributeKey FORMAT_CUSTOMIZER_ATTR          = AttributeKey.getAttributeKey("biFormatCustomizer");
  public static final AttributeKey STOPLIGHT_TOOL_ATTR              = AttributeKey.getAttributeKey("biStoplightTool"); 
  public static final AttributeKey FORMAT_TOOL_ATTR              = AttributeKey.getAttributeKey("biFormatTool");
  public static final AttributeKey FORMATPAGE_ATTR              = AttributeKey.getAttributeKey("biFormatPage");
  public static final AttributeKey FORMATCELLS_ATTR              = AttributeKey.getAttributeKey("biFormatCells");
  public static final AttributeKey STOPLIGHT_FORMATS_ATTR         = AttributeKey.getAttributeKey("biStoplightFormats");
  public static final AttributeKey CONDITIONAL_FORMATS_ATTR         = AttributeKey.getAttributeKey("biConditionalFormats");
  public static final AttributeKey HEADER_FORMATS_ATTR         = AttributeKey.getAttributeKey("biHeaderFormats");
  public static final AttributeKey FORMATNAME_SECTION_ATTR   = AttributeKey.getAttributeKey("biFormatNameSection");
  public static final AttributeKey CONDITION_SECTION_ATTR   = AttributeKey.getAttributeKey("biConditionSection");
  /**
   * The key text is "biMembers" while MEMBERS_SECTION_NAME is "MembersSection", starting with a
   * capital letter.
   */
  public static final AttributeKey MEMBERS_SECTION_ATTR   = AttributeKey.getAttributeKey("biMembers");
  public static final AttributeKey THRESHOLD_SECTION_ATTR   = AttributeKey.getAttributeKey("biThresholdsSection");
  public static final AttributeKey SELECTIONS_SECTION_ATTR   = AttributeKey.getAttributeKey("biSelectionsSection");  
  public static final AttributeKey TABLECONDITION_SECTION_ATTR   = AttributeKey.getAttributeKey("biTabConditionSection");
  public static final AttributeKey TABLESELECTIONS_SECTION_ATTR   = AttributeKey.getAttributeKey("biTabSelectionsSection");  
  public static final AttributeKey SELECT_MEMBERS_PAGE_ATTR        = AttributeKey.getAttributeKey("biSelectMembers");
  
  public static final AttributeKey DELETE_CONFIRMATION_ATTR  = AttributeKey.getAttributeKey("biDeleteConfirm"); 
  public static final AttributeKey DELETE_ALL_CONFIRMATION_ATTR  = AttributeKey.getAttributeKey("biDeleteAllConfirm"); 
  /**
   * The key text "biInformationConfirm" differs from INFORMATION_PAGE_NAME "formatInfo".
   */
  public static final AttributeKey INFORMATION_PAGE_ATTR  = AttributeKey.getAttributeKey("biInformationConfirm");
  public static final AttributeKey BORDER_SECTION_ATTR       = AttributeKey.getAttributeKey("biBorderSection");   
  public static final AttributeKey DATE_SECTION_ATTR        = AttributeKey.getAttributeKey("biDateSection");
  public static final AttributeKey FONT_SECTION_ATTR         = AttributeKey.getAttributeKey("biFontSection");   
  public static final AttributeKey NUMBER_SECTION_ATTR         = AttributeKey.getAttributeKey("biNumberSection");   
  public static final AttributeKey NUMBER_DIALOG_ATTR         = AttributeKey.getAttributeKey("biNumberDlg");   

  //
  // - Calculation Wizard
  //   
  public static final AttributeKey CALC_BUILDER_ATTR       = AttributeKey.getAttributeKey("biCalcBuilder");  
  /**
   * The calculation keys spell out each template in full, for example "biTimeYearToDateTemplate",
   * whereas the matching names use short codes such as "timeYDCalcTemplate".
   */
  public static final AttributeKey CALC_NAMETYPE_ATTR         = AttributeKey.getAttributeKey("biCalcNameType");  
  public static final AttributeKey CALC_SAVE_ATTR         = AttributeKey.getAttributeKey("biSaveCalcPage");
  public static final AttributeKey CALC_TEMPLATE_ATTR         = AttributeKey.getAttributeKey("biTemplateCalcPage");
  public static final AttributeKey CHANGE_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biChangeTemplate");
  public static final AttributeKey PROPORTION_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biProportionTemplate");
  public static final AttributeKey RANK_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biRankTemplate");
  public static final AttributeKey RELATIONSHIPINDEX_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biRelationshipIndexTemplate");
  public static final AttributeKey RELATIONSHIPSHARE_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biRelationshipShareTemplate");
  public static final AttributeKey RELATIONSHIP_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biRelationshipTemplate");
  public static final AttributeKey SIMPLEMATH_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biSimpleMathTemplate");
  public static final AttributeKey TIMECUMULATIVETOTAL_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biTimeCumulativeTotalTemplate");
  public static final AttributeKey TIMELAGLEAD_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biTimeLagLeadTemplate");
  public static final AttributeKey TIMEMOVING_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biTimeMovingTemplate");
  public static final AttributeKey TIMEYEARTODATE_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biTimeYearToDateTemplate");
  public static final AttributeKey TIMEYEARTOGO_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biTimeYearToGoTemplate");
  public static final AttributeKey HIERREF_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biHierarchyRefCalcTemplate");
  public static final AttributeKey CROSSOVER_CALCTEMPLATE_ATTR = AttributeKey.getAttributeKey("biCrossoverCalcTemplate");
  
  //add users roles page
  public static final String ADD_USERS_ROLES_NAME = "roles";
  /**
   * ADD_USERS_ROLES_NAME is "roles" and its key is "biAddUsersRoles", so here too only the field
   * names link the pair.
   */
  public static final AttributeKey ADD_USERS_ROLES_ATTR     = AttributeKey.getAttributeKey("biAddUsersRoles");    
  
  /**
   * These four keys use plain names, "imageWidth", "imageHeight", "numRows" and "numCols", without
   * a "bi" prefix.
   */
  public static final AttributeKey WIDTH_ATTR = AttributeKey.getAttributeKey("imageWidth");
  public static final AttributeKey HEIGHT_ATTR = AttributeKey.getAttributeKey("imageHeight");
  public static final AttributeKey NUM_ROWS_ATTR = AttributeKey.getAttributeKey("numRows");
  public static final AttributeKey NUM_COLS_ATTR = AttributeKey.getAttributeKey("numCols");

  /**
   * SHOW_PRIVILEGES_EVENT and HIDE_PRIVILEGES_EVENT resolve to "bi_showPrivileges" and
   * "bi_hidePrivileges".
   */
  public static final String SHOW_PRIVILEGES_EVENT = BI_PREFIX + "showPrivileges";
  public static final String HIDE_PRIVILEGES_EVENT = BI_PREFIX + "hidePrivileges";
  /**
   * The two update flags resolve to "bi_updateSubfolders" and "bi_updateChildObjects".
   */
  public static final String UPDATE_SUBFOLDER_PRIVILEGES = BI_PREFIX + "updateSubfolders";
  public static final String UPDATE_CHILD_OBJECT_PRIVILEGES = BI_PREFIX + "updateChildObjects";
  public static final String PRIVILEGE = BI_PREFIX + "privilege";
  public static final String USERS_ROLES = BI_PREFIX + "usersRoles";
  public static final String ROLES = BI_PREFIX + "users";
  public static final String USERS = BI_PREFIX + "roles";
  public static final String ADD_USERS_ROLES_EVENT = BI_PREFIX + "addUsersRoles";
  /**
   * Resolves to "bi_applyProps"; unlike the other lines here its text has no space after the
   * equals sign, which changes nothing.
   */
  public static final String APPLY_PROPERTIES_EVENT =BI_PREFIX + "applyProps";
 
  //
  // QueryBuilder (Wizard)
  //
  public static final String QUERY_BUILDER_NAME            = "queryBuilder";
  /**
   * The field says select-items shuttle but the value is "queryStartPage"; its key
   * SELECT_ITEMS_SHUTTLE_ATTR is "biQueryStartPage".
   */
  public static final String SELECT_ITEMS_SHUTTLE_NAME     = "queryStartPage";
  public static final String SELECT_ITEMS_SHUTTLE_LOV_NAME = "selectItemsShuttleLOV";
  /**
   * The value is "dimensionTree", matching the key "biDimensionTree"; the LOV variants of this and
   * the shuttle reuse those two keys rather than having their own.
   */
  public static final String SELECT_ITEMS_NAME             = "dimensionTree";
  public static final String SELECT_ITEMS_LOV_NAME         = "selectItemsLOV";
  public static final String MULTIPLE_LEVELS_LOV_NAME      = "multipleLevelsLOV";
  public static final String SAVED_SELECTION_LOV_NAME      = "savedSelectionLOV";
  /**
   * ADVANCED_ROTATE_NAME "advancedRotate" pairs with ADVANCED_ROTATE_ATTR "biLayout", while
   * LAYOUT_NAME "layout" has no key and LAYOUT_PAGE_NAME "layoutPage" pairs with "biLayoutPage".
   */
  public static final String ADVANCED_ROTATE_NAME          = "advancedRotate";
  public static final String LAYOUT_NAME                   = "layout";
  public static final String LAYOUT_PAGE_NAME              = "layoutPage";
  public static final String REFINE_SELECTIONS_NAME        = "refineSelections";
  public static final String CREATE_STEP_NAME              = "createStep";
  public static final String EDIT_STEP_NAME                = "editStep";
  public static final String EDIT_INITIAL_STEP_NAME        = "editInitialStep";
  public static final String PREVIEW_SELECTION_NAME        = "previewSelection";
  public static final String ADVANCED_SORT_NAME            = "advancedSort";
  public static final String CHOOSE_SAVED_SELECTION_NAME   = "chooseSavedSel";
  /**
   * The two error page names are short forms, "unrelatedDims" and "emptySels", while their keys
   * are "biUnrelatedDimensionsError" and "biEmptySelectionsError".
   */
  public static final String UNRELATED_DIMENSIONS_ERROR_NAME = "unrelatedDims";
  public static final String EMPTY_SELECTIONS_ERROR_NAME   = "emptySels";
  public static final String SAVE_SELECTION_BEAN_NAME      = "saveSelection";
  public static final String LOVCONTAINER_NAME             = "lovContainer";
  public static final String FOCUS_EVENT                   = BI_PREFIX + "focus";
  public static final String ITEMS_ROW_NAV_EVENT           = BI_PREFIX + "itemsRowNav";
  public static final String SHOW_SEARCH_EVENT             = BI_PREFIX + "showSearch";
  public static final String HIDE_SEARCH_EVENT             = BI_PREFIX + "hideSearch";
  /**
   * SEARCH_SCOPE is "bi_searchScope", and both of its values below carry the prefix too:
   * "bi_fullScope" and "bi_focusedScope".
   */
  public static final String SEARCH_SCOPE                  = BI_PREFIX + "searchScope";
  public static final String SEARCH_SCOPE_FULL             = BI_PREFIX + "fullScope";
  public static final String SEARCH_SCOPE_FOCUSED          = BI_PREFIX + "focusedScope";
  /**
   * "bi_moveItems" and "bi_removeItems" are distinct from their all-items variants
   * "bi_moveAllItems" and "bi_removeAllItems"; no one of the four is a prefix of another.
   */
  public static final String MOVE_ITEMS_EVENT              = BI_PREFIX + "moveItems";
  public static final String MOVE_ALL_ITEMS_EVENT          = BI_PREFIX + "moveAllItems";
  public static final String REMOVE_ITEMS_EVENT            = BI_PREFIX + "removeItems";
  public static final String REMOVE_ALL_ITEMS_EVENT        = BI_PREFIX + "removeAllItems";
  public static final String AUTO_UPDATE_DIMENSIONS        = BI_PREFIX + "autoUpdateDims";
  public static final String SHUTTLE_BUTTONS               = BI_PREFIX + "shuttleButtons";
  public static final String SELECTED_DIMENSIONS           = BI_PREFIX + "selectedDimensions";
  /**
   * Resolves to "bi_layout", distinct from the bean name LAYOUT_NAME "layout" only by its prefix.
   */
  public static final String LAYOUT_EVENT                  = BI_PREFIX + "layout";
  public static final String CHOOSE_STEP_TYPE_EVENT        = BI_PREFIX + "chooseStepType";
  /**
   * Resolves to "bi_editStep", which is EDIT_STEP_NAME "editStep" with the prefix added;
   * APPLY_EDIT_STEP_EVENT is "bi_applyEditStep".
   */
  public static final String EDIT_STEP_EVENT               = BI_PREFIX + "editStep";
  public static final String ADD_MEASURE_STEP_EVENT        = BI_PREFIX + "addMeasureStep";  
  public static final String APPLY_EDIT_STEP_EVENT         = BI_PREFIX + "applyEditStep";
  public static final String ADD_SAVED_SELECTION_EVENT     = BI_PREFIX + "addSavedSelection";
  /**
   * Resolves to "bi_applySavedSelection", which begins with APPLY_SAVED_SELECTION_EVENT's
   * "bi_applySavedSel"; only exact comparison tells the two apart.
   */
  public static final String APPLY_SAVED_SELECTION_STEP_EVENT = BI_PREFIX + "applySavedSelection";
  public static final String SAVE_SELECTION_EVENT          = BI_PREFIX + "saveSelection";
  public static final String APPLY_SELECT_ITEMS_EVENT      = BI_PREFIX + "applySelectItems";
  /**
   * The two error remedies resolve to "bi_removeUnrelatedDimensions" and "bi_fillEmptySelections".
   */
  public static final String REMOVE_UNRELATED_DIMENSIONS_EVENT = BI_PREFIX + "removeUnrelatedDimensions";
  public static final String FILL_EMPTY_SELECTIONS_EVENT   = BI_PREFIX + "fillEmptySelections";
  public static final String AUTO_SUBMIT_EVENT             = BI_PREFIX + "autoSubmit";  
  public static final String PREVIEW_EVENT                 = BI_PREFIX + "preview"; 
  /**
   * VIEW_IN_HIERARCHY and DISPLAY_HIERARCHY have no "_EVENT" suffix in their names, though they
   * are built the same way, as "bi_viewInHierarchy" and "bi_displayHierarchy".
   */
  public static final String VIEW_IN_HIERARCHY             = BI_PREFIX + "viewInHierarchy";  
  public static final String DISPLAY_HIERARCHY             = BI_PREFIX + "displayHierarchy";
  public static final String MOVE_UP_EVENT                 = BI_PREFIX + "moveUp";
  public static final String MOVE_DOWN_EVENT               = BI_PREFIX + "moveDown"; 
  public static final String SHOW_QDR_EVENT                = BI_PREFIX + "showQDR";
    
  // HiddenFields
  public static final String STEP_ERROR                    = BI_PREFIX + "stepError";
  /**
   * The hidden-field names resolve to "bi_" followed by the word in the field name, for example
   * "bi_stepIndex"; STEP_ACTION is the exception, giving just "bi_action".
   */
  public static final String STEP_INDEX                    = BI_PREFIX + "stepIndex";
  public static final String STEP_ACTION                   = BI_PREFIX + "action";  
  public static final String STEP_LEVELS                   = BI_PREFIX + "levels";
  /**
   * "bi_measure1" and "bi_measure2" differ from the short measure keys "bi_m0" to "bi_m4" of
   * MEASURE_PREFIX.
   */
  public static final String STEP_MEASURE1                 = BI_PREFIX + "measure1";
  public static final String STEP_MEASURE2                 = BI_PREFIX + "measure2";
  public static final String STEP_ATTRIBUTE                = BI_PREFIX + "attribute";
  public static final String STEP_OFFSET                   = BI_PREFIX + "offset";
  public static final String STEP_OPERATOR1                = BI_PREFIX + "operator1";
  public static final String STEP_OPERATOR2                = BI_PREFIX + "operator2";
  public static final String STEP_VALUE1                   = BI_PREFIX + "value1";
  public static final String STEP_VALUE2                   = BI_PREFIX + "value2";
  public static final String STEP_PERCENT                  = BI_PREFIX + "percent";   
  /**
   * The QDR fields all start with "bi_qdr", which is also the full value of QUALIFY_QDR below, so
   * QUALIFY_QDR is a prefix of each of them.
   */
  public static final String STEP_QDR1                       = BI_PREFIX + "qdr1";
  public static final String STEP_QDR2                       = BI_PREFIX + "qdr2";
  public static final String STEP_QDR_SAME_AS                = BI_PREFIX + "qdrSameAs";
  /**
   * Resolves to "bi_qdrMember", the same text as QUALIFY_QDR_DIMENSION_MEMBER further down.
   */
  public static final String STEP_QDR_DIMENSION_MEMBER       = BI_PREFIX + "qdrMember";
  public static final String STEP_QDR_VISIBLE_STATE          = BI_PREFIX + "qdrVisible";
  public static final String STEP_QDR_VARY_ERROR             = BI_PREFIX + "qdrVaryErr";
  /**
   * STEP_DISABLED_KEY and STEP_SELECTED_KEY resolve to "bi_stepDisabled" and "bi_stepSelected".
   */
  public static final String STEP_DISABLED_KEY               = BI_PREFIX + "stepDisabled";
  public static final String STEP_SELECTED_KEY               = BI_PREFIX + "stepSelected";
  public static final String STEP_INCLUDE_VALUE               = BI_PREFIX + "includeValue";
  /**
   * The save selection fields resolve to "bi_saveSelectionType", "bi_saveSteps" and
   * "bi_saveMembers"; the first begins with SAVE_SELECTION_EVENT's "bi_saveSelection".
   */
  public static final String SAVE_SELECTION_TYPE           = BI_PREFIX + "saveSelectionType";  
  public static final String SAVE_STEPS                    = BI_PREFIX + "saveSteps";
  public static final String SAVE_MEMBERS                  = BI_PREFIX + "saveMembers";  
  public static final String INIT_SELECT_ITEMS_EVENT       = BI_PREFIX + "initSelectItems";
  public static final String SELECTION_MODE                = BI_PREFIX + "selMode";

  /**
   * Begins with two underscores and no bi_ prefix, as do CURRENT_SELECTION and SEPARATOR, so none
   * of these can ever equal a name that starts with "bi_".
   */
  public static final String ALL_LEVELS                    = "__allLevels";
 
  public static final String CURRENT_SELECTION             = "__currentSelection";
  /**
   * MESSAGE_BOX_ID and LOV_SCRIPT_ID are literals that happen to begin with the same "bi_" text as
   * BI_PREFIX but are not built from it.
   */
  public static final String MESSAGE_BOX_ID = "bi_messageBox";
  public static final String LOV_SCRIPT_ID = "bi_lovScript";

  /**
   * Resolves to "bi_QuickLinksID", with capitals after the prefix.
   */
  public static final String QUICKLINKS_PARENTID = BI_PREFIX + "QuickLinksID";
  
  public static final String QUALIFY_QDR= BI_PREFIX + "qdr";
  /**
   * Resolves to "bi_qdrMember", identical to STEP_QDR_DIMENSION_MEMBER.
   */
  public static final String QUALIFY_QDR_DIMENSION_MEMBER = BI_PREFIX + "qdrMember";
 
  //
  // QueryBuilder (Wizard)
 
  //
  public static final AttributeKey SELECT_ITEMS_SHUTTLE_ATTR          = AttributeKey.getAttributeKey("biQueryStartPage");
  /**
   * Not a second getAttributeKey call: the field is assigned the same object as
   * SELECT_ITEMS_SHUTTLE_ATTR, so the shuttle and its LOV share one key and compare equal by
   * reference.
   */
  public static final AttributeKey SELECT_ITEMS_SHUTTLE_LOV_ATTR      = SELECT_ITEMS_SHUTTLE_ATTR;
  public static final AttributeKey SELECT_ITEMS_ATTR                 = AttributeKey.getAttributeKey("biDimensionTree");
  /**
   * Likewise the very same object as SELECT_ITEMS_ATTR, the "biDimensionTree" key.
   */
  public static final AttributeKey SELECT_ITEMS_LOV_ATTR              = SELECT_ITEMS_ATTR;
  public static final AttributeKey QUERY_BUILDER_ATTR                 = AttributeKey.getAttributeKey("biQueryBuilder");
  /**
   * The key text is "biLayout" although the field is named for advanced rotate.
   */
  public static final AttributeKey ADVANCED_ROTATE_ATTR               = AttributeKey.getAttributeKey("biLayout");  
  public static final AttributeKey LAYOUT_PAGE_ATTR                   = AttributeKey.getAttributeKey("biLayoutPage");
  public static final AttributeKey REFINE_SELECTIONS_ATTR             = AttributeKey.getAttributeKey("biRefineSelections");  
  public static final AttributeKey CREATE_STEP_ATTR                   = AttributeKey.getAttributeKey("biCreateStep");
  public static final AttributeKey EDIT_STEP_ATTR                     = AttributeKey.getAttributeKey("biEditStep");
  public static final AttributeKey EDIT_INITIAL_STEP_ATTR             = AttributeKey.getAttributeKey("biEditInitialStep");
  public static final AttributeKey PREVIEW_SELECTION_ATTR             = AttributeKey.getAttributeKey("biPreviewSelection");
  public static final AttributeKey ADVANCED_SORT_ATTR                 = AttributeKey.getAttributeKey("biAdvancedSort");
  public static final AttributeKey CHOOSE_SAVED_SELECTION_ATTR        = AttributeKey.getAttributeKey("biChooseSavedSelection");
  public static final AttributeKey UNRELATED_DIMENSIONS_ERROR_ATTR    = AttributeKey.getAttributeKey("biUnrelatedDimensionsError");
  public static final AttributeKey EMPTY_SELECTIONS_ERROR_ATTR        = AttributeKey.getAttributeKey("biEmptySelectionsError");  
  public static final AttributeKey MULTIPLE_LEVELS_LOV_ATTR           = AttributeKey.getAttributeKey("biMultipleLevels");
  public static final AttributeKey SAVED_SELECTION_LOV_ATTR           = AttributeKey.getAttributeKey("biSavedSelection"); 
  /**
   * The same object as SAVE_ATTR, "biSaveDialog", so the save dialog and the query builder's save
   * bean share a single key.
   */
  public static final AttributeKey SAVE_BEAN_ATTR                     = SAVE_ATTR;

  //
  // Calculation wizard 
  //    
  public static final String    CALC_NAME                  = BI_PREFIX + "name";
  /**
   * Resolves to "bi_desc", the same text as DESCRIPTION in the save block.
   */
  public static final String    CALC_DESC                  = BI_PREFIX + "desc";
  public static final String    CALC_SHORTLABEL            = BI_PREFIX + "lLabel";
  public static final String    CALC_LONGLABEL             = BI_PREFIX + "sLabel";
  /**
   * Resolves to "bi_index".
   */
  public static final String    SELECTED_INDEX             = BI_PREFIX + "index";

  /**
   * Resolves to "bi_op", also the value of OPERATION and CALC_OPERATOR; it is a prefix of
   * CALC_OPERAND0 "bi_op0" and CALC_OPERAND1 "bi_op1".
   */
  public static final String    CALC_OPERAND               = BI_PREFIX + "op";
  public static final String    CALC_OPERAND0              = BI_PREFIX + "op0";
  public static final String    CALC_OPERAND1              = BI_PREFIX + "op1";
  /**
   * Resolves to "bi_nop1".
   */
  public static final String    CALC_NUMOPERAND1           = BI_PREFIX + "nop1";
  public static final String    SEPARATOR                  = "__separator";
      
  public static final String    UPDATEVALUES_EVENT          = BI_PREFIX + "upVal";    
  public static final String    APPLY_OLAPQDR_EVENT          = BI_PREFIX + "aQDR";    
  /**
   * A bare word, "lovFilter", not built from BI_PREFIX, and different from INIT_LOV_EVENT_TARGET
   * "bi_iLOVTarget".
   */
  public static final String    INIT_LOV_EVENT              = "lovFilter";    
  /**
   * The LOV names resolve to "bi_lo_frm_sb", "bi_LovUpdate_F", "bi_lovChoiceCurVal" and "bi_aLOV".
   */
  public static final String    LOV_FORM_SUBMIT_EVENT       = BI_PREFIX + "lo_frm_sb";  
  public static final String    LOV_UPDATE_FIELD            = BI_PREFIX + "LovUpdate_F" ;
  public static final String    LOV_CHOICE_CURRENT_VALUE    = BI_PREFIX + "lovChoiceCurVal";
  public static final String    APPLY_LOV_EVENT             = BI_PREFIX + "aLOV";
  /**
   * The four creation events resolve to "bi_newCrosstab", "bi_newGraph", "bi_newPres" and
   * "bi_newCalc"; the presentation one equals CREATE_PRESENTATION_EVENT.
   */
  public static final String    BI_NEW_CROSSTAB_EVENT       = BI_PREFIX + "newCrosstab";
  public static final String    BI_NEW_GRAPH_EVENT          = BI_PREFIX + "newGraph";
  public static final String    BI_NEW_PRESENTATION_EVENT   = BI_PREFIX + "newPres";
  public static final String    BI_NEW_CALCULATION_EVENT    = BI_PREFIX + "newCalc";
 
  
  /**
   * LOV_ID is "bi_lovID"; the three values below are the one-character Strings "0", "1" and "2",
   * not ints and not the char constants MOVE_BEFORE and MOVE_AFTER.
   */
  public static final String    LOV_ID                      = BI_PREFIX + "lovID";
  public static final String    LOV_ID_OPERAND0             = "0";
  public static final String    LOV_ID_OPERAND1             = "1";
  public static final String    LOV_ID_DIMMEMBER            = "2";  
  /**
   * LOV_SOURCE and LOV_CHILD_PATH resolve to "bi_lovSource" and "bi_lovCP".
   */
  public static final String    LOV_SOURCE                  = BI_PREFIX + "lovSource";
  public static final String    LOV_CHILD_PATH              = BI_PREFIX + "lovCP";  
  
  public static final String     CALC_RESET         = BI_PREFIX + "rs";
  /**
   * Resolves to "bi_dim", the same text as DIMENSION.
   */
  public static final String     CALC_DIMENSION      = BI_PREFIX + "dim";
  public static final String     CALC_HIERARCHY      = BI_PREFIX + "hier";
  /**
   * CALC_PERIODS is "bi_pds" and CALC_PERIOD below is "bi_pd", a prefix of it.
   */
  public static final String     CALC_PERIODS        = BI_PREFIX + "pds";
  public static final String     CALC_TYPE           = BI_PREFIX + "type";
  public static final String     CALC_PERIODTOGO_ONEOPERAND = BI_PREFIX + "ptg1";
  public static final String     CALC_PERIOD         = BI_PREFIX + "pd";
  /**
   * The period values are the bare strings "y", "p" and "lp"; "p" is not a prefix of "lp".
   */
  public static final String     CALC_PERIOD_YEAR        = "y";
  public static final String     CALC_PERIOD_PERIOD      = "p";
  public static final String     CALC_PERIOD_LEVELORPERIOD    = "lp";
  /**
   * These three resolve to "bi_isNop", "bi_grIsAgg" and "bi_grAgg".
   */
  public static final String     CALC_ISNUMOPERAND     = BI_PREFIX+"isNop";
  public static final String     CALC_GROUPISAGGOPERATOR = BI_PREFIX+"grIsAgg";
  public static final String     CALC_GROUPAGGOPERATOR  = BI_PREFIX+"grAgg";

  /**
   * HIDEMEMBERS_EVENT and SHOWMEMBERS_EVENT are "bi_hMem" and "bi_sMem"; EDIT_OLAPQDR_EVENT is
   * "bi_editO".
   */
  public static final String     HIDEMEMBERS_EVENT       = BI_PREFIX + "hMem"; 
  public static final String     SHOWMEMBERS_EVENT       = BI_PREFIX + "sMem"; 
  public static final String     EDIT_OLAPQDR_EVENT          = BI_PREFIX + "editO";       
   
  /**
   * TRUE is the String "bi_1" and FALSE is "bi_0", made from BI_PREFIX plus an int. They are not
   * booleans: Boolean.parseBoolean("bi_1") returns false, so they must be compared as strings.
   */
  public static final String     TRUE                    = BI_PREFIX + 1;
  public static final String     FALSE                   = BI_PREFIX + 0;
  /**
   * A literal "bi_pi", not built from BI_PREFIX.
   */
  public static final String     PROCESS_INPUT                  = "bi_pi";
  
  /**
   * Resolves to "bi_op", the same text as CALC_OPERAND and OPERATION.
   */
  public static final String     CALC_OPERATOR           = BI_PREFIX + "op";
  /**
   * The time fields resolve to "bi_td", "bi_th", "bi_tl", "bi_tdm" and "bi_sp"; "bi_td" is a
   * prefix of "bi_tdm".
   */
  public static final String     CALC_TIMEDIM           = BI_PREFIX + "td";
  public static final String     CALC_TIMEHIER           = BI_PREFIX + "th";
  public static final String     CALC_TIMELEVEL           = BI_PREFIX + "tl";
  public static final String     CALC_TIMEDIMMEMBER           = BI_PREFIX + "tdm";
  public static final String     CALC_STARTPERIOD           = BI_PREFIX + "sp";
  public static final String     PROPORTION_INCLUDEDIM  = BI_PREFIX + "incDim";
  
  /**
   * These resolve to "bi_memT", "bi_mem", "bi_lvl", "bi_rel" and "bi_dimM"; "bi_mem" is a prefix
   * of "bi_memT", and CALC_DIMMEMBER equals SELECT_DIM_MEMBER_EVENT.
   */
  public static final String     CALC_MEMBERTYPE           = BI_PREFIX + "memT";
  public static final String     CALC_MEMBER           = BI_PREFIX + "mem";
  public static final String     CALC_LEVEL           = BI_PREFIX + "lvl";
  public static final String     CALC_RELATIVE           = BI_PREFIX + "rel";
  public static final String     CALC_DIMMEMBER           = BI_PREFIX + "dimM";
  /**
   * CALC_TIMEATTRIBUTE "bi_tAttr" is a prefix of CALC_TIMEATTRIBUTEVALUE "bi_tAttrV".
   */
  public static final String     CALC_TIMEATTRIBUTE           = BI_PREFIX + "tAttr";
  public static final String     CALC_TIMEATTRIBUTEVALUE           = BI_PREFIX + "tAttrV";
  public static final String     CALC_ORDER           = BI_PREFIX + "co";
  public static final String     CALC_FORMAT              = BI_PREFIX + "format";
  public static final String     CALC_FORMATOPTIONS_EVENT       = BI_PREFIX + "fOptions";
 
  /**
   * The five operator codes are distinct three-letter words: "add", "sub", "mul", "div" and "exp".
   */
  public static final String     CALC_ADDITION_OPERATOR          = "add";
  public static final String     CALC_SUBTRACTION_OPERATOR          = "sub";
  public static final String     CALC_MULTIPLICATION_OPERATOR          = "mul";
  public static final String     CALC_DIVISION_OPERATOR          = "div";
  public static final String     CALC_EXPONENT_OPERATOR          = "exp";
  
  
  
  // - Graph Customization
  //
  public static final String GRAPH_CUSTOMIZER_NAME = "graphWizard";
  /**
   * GRAPH_TYPE_NAME "graphType" and GRAPH_STYLE_NAME "graphStyle" pair with the keys "biGraphType"
   * and "biGraphStyle".
   */
  public static final String GRAPH_TYPE_NAME = "graphType";
  public static final String GRAPH_STYLE_NAME = "graphStyle";
  public static final String CROSSTAB_OPTION_NAME = "crosstabOptions";
  public static final String TABLE_OPTION_NAME = "tableOptions";
  public static final String GRAPH_OPTION_NAME = "graphOptions";
  /**
   * The section names here ("sizeSection", "seriesSection", "XAxisLabelsSection",
   * "YAxisScaleSection") do not share text with their keys, such as "biGraphSizeSection".
   */
  public static final String SIZE_SECTION_NAME = "sizeSection";
  public static final String SERIES_SECTION_NAME = "seriesSection";
  public static final String XAXISLABELS_SECTION_NAME = "XAxisLabelsSection";
  public static final String YAXISSCALE_SECTION_NAME = "YAxisScaleSection";
  /**
   * None of the five property names has an AttributeKey in this interface.
   */
  public static final String COLOR_PROPERTY_NAME = "colorProperty";
  public static final String LINE_PROPERTY_NAME = "lineProperty";
  public static final String MARKERSHAPE_PROPERTY_NAME = "markerShapeProperty";
  public static final String YAXIS_PROPERTY_NAME = "YAxisProperty";
  public static final String MARKERTYPE_PROPERTY_NAME = "markerTypeProperty";
  public static final String GRAPH_TITLES_SECTION_NAME = "graphTitlesSection";
  public static final String GRAPH_GENERAL_SECTION_NAME = "graphGeneralSection";

  
  // - Graph Customization events
  //
  public static final String REDRAW_EVENT  = BI_PREFIX +"Redraw"; 
  /**
   * The graph customization events use short codes: "bi_clReset", "bi_clToggle", "bi_mtCh",
   * "bi_msCh" and "bi_lCh".
   */
  public static final String GC_RESET_COLOR_EVENT = BI_PREFIX + "clReset";
  public static final String GC_RESET_COLOR_BUTTON_EVENT =BI_PREFIX + "clToggle";
  public static final String GC_CHANGE_MARKER_TYPE_EVENT = BI_PREFIX + "mtCh";
  public static final String GC_CHANGE_MARKER_SHAPE_EVENT = BI_PREFIX + "msCh";
  public static final String GC_CHANGE_LINE_EVENT = BI_PREFIX + "lCh";
  
  // - Graph Customization properties
  //
  public static final String GRAPHCUSTOMIZER_STYLE  = "style" ;
  /**
   * Most graph customizer property names are bare words such as "3D" or "OAxis"; only the legend,
   * data label and grid line flags below are built from BI_PREFIX.
   */
  public static final String GRAPHCUSTOMIZER_3D_EFFECT  = "3D" ;
  public static final String GRAPHCUSTOMIZER_OAXIS_TITLE_TEXT  = "OAxis" ;
  public static final String GRAPHCUSTOMIZER_SHOW_OAXIS_TITLE = "ShowOAxis" ;
  public static final String GRAPHCUSTOMIZER_XAXIS_TITLE_TEXT  = "XAxis" ;
  public static final String GRAPHCUSTOMIZER_SHOW_XAXIS_TITLE = "ShowXAxis";
  public static final String GRAPHCUSTOMIZER_Y1AXIS_TITLE_TEXT = "Y1Axis";
  public static final String GRAPHCUSTOMIZER_Y2AXIS_TITLE_TEXT = "Y2Axis";
  public static final String GRAPHCUSTOMIZER_SHOW_Y1AXIS_TITLE = "ShowY1Axis" ;
  public static final String GRAPHCUSTOMIZER_SHOW_Y2AXIS_TITLE = "ShowY2Axis";
  /**
   * These four resolve to "bi_legend", "bi_labels", "bi_HGrid" and "bi_VGrid".
   */
  public static final String GRAPHCUSTOMIZER_SHOW_LEGEND = BI_PREFIX + "legend";
  public static final String GRAPHCUSTOMIZER_SHOW_DATALABELS = BI_PREFIX + "labels";
  public static final String GRAPHCUSTOMIZER_SHOW_HGRIDLINE = BI_PREFIX + "HGrid";
  public static final String GRAPHCUSTOMIZER_SHOW_VGRIDLINE = BI_PREFIX + "VGrid";
  public static final String GRAPHCUSTOMIZER_SIZE  = "size" ;
  public static final String GRAPHCUSTOMIZER_WIDTH  = "width" ;
  public static final String GRAPHCUSTOMIZER_HEIGHT  = "height" ;
  /**
   * The per-series codes "cl", "ln", "sh", "dy" and "mt" are all distinct two-letter strings.
   */
  public static final String GRAPHCUSTOMIZER_SERIES_COLOR  = "cl" ;
  public static final String GRAPHCUSTOMIZER_SERIES_LINE  = "ln" ;
  public static final String GRAPHCUSTOMIZER_SERIES_MARKER  = "sh" ;
  public static final String GRAPHCUSTOMIZER_SERIES_YAXIS  = "dy" ;
  public static final String GRAPHCUSTOMIZER_SERIES_TYPE = "mt";
  public static final String GRAPHCUSTOMIZER_XAXIS_LABELS  = "lbl" ;
  public static final String GRAPHCUSTOMIZER_YAXIS_SCALE  = "scl" ;
  /**
   * Each scale value has an Auto companion, giving the pairs "Minimum" and "MinAuto", "Maximum"
   * and "MaxAuto", and "Step" and "StepAuto".
   */
  public static final String GRAPHCUSTOMIZER_MINIMUM  = "Minimum" ;
  public static final String GRAPHCUSTOMIZER_MIN_AUTO = "MinAuto" ;
  public static final String GRAPHCUSTOMIZER_MAXIMUM  = "Maximum" ;
  public static final String GRAPHCUSTOMIZER_MAX_AUTO = "MaxAuto" ;
  public static final String GRAPHCUSTOMIZER_STEP  = "Step" ;
  public static final String GRAPHCUSTOMIZER_STEP_AUTO  = "StepAuto" ;  
  public static final String GRAPHCUSTOMIZER_BASE  = "Base" ;  
  /**
   * "Gradient" is a bare word, distinct from GRAPH_GRADIENT_EVENT "bi_graphGradient".
   */
  public static final String GRAPHCUSTOMIZER_GRADIENT  = "Gradient" ;
  

  
  //
  // Dataview Customization
  //
  public static final String DATAVIEW_CUSTOMIZER_NAME = "dataviewCustomizer";
  /**
   * "dataviewLayout" and "dataviewOptions" pair with the keys "biDataviewLayout" and
   * "biDataviewOptions".
   */
  public static final String DATAVIEW_LAYOUT_NAME = "dataviewLayout";
  public static final String DATAVIEW_OPTIONS_NAME  = "dataviewOptions";
 
  /**
   * Text values and their Show flags come in pairs: "Title" with "ShowTitle", "Subtitle" with
   * "ShowSubtitle", and "Footnote" with "ShowFootnote".
   */
  public static final String DATAVIEWCUSTOMIZER_INSERT_TEXT = "insert";
  public static final String DATAVIEWCUSTOMIZER_INSERT_IN = "insertIn";
  public static final String DATAVIEWCUSTOMIZER_TITLE_TEXT = "Title";
  public static final String DATAVIEWCUSTOMIZER_SHOW_TITLE = "ShowTitle" ;
  public static final String DATAVIEWCUSTOMIZER_SUBTITLE_TEXT = "Subtitle";
  public static final String DATAVIEWCUSTOMIZER_SHOW_SUBTITLE = "ShowSubtitle";
  public static final String DATAVIEWCUSTOMIZER_FOOTNOTE_TEXT = "Footnote";
  public static final String DATAVIEWCUSTOMIZER_SHOW_FOOTNOTE = "ShowFootnote" ;
  /**
   * Resolves to "bi_page", the same text as PAGE_EVENT.
   */
  public static final String DATAVIEWCUSTOMIZER_SHOW_PAGEITEMS= BI_PREFIX + "page";
  //Crosstab/Table Customization
  public static final String CROSSTAB_WIZARD_NAME = "crosstabWizard";
  public static final String TABLE_WIZARD_NAME = "tableWizard";
  public static final String GRIDVIEW_TITLES_SECTION_NAME = "gvTitlesSection";
  public static final String CROSSTAB_GENERAL_SECTION_NAME = "ctGeneralSection";
  public static final String TABLE_GENERAL_SECTION_NAME = "tbGeneralSection";
  /**
   * These layout names are bare words, while the two totals flags below are built from BI_PREFIX
   * as "bi_rowTotals" and "bi_colTotals".
   */
  public static final String GRIDVIEWCUSTOMIZER_SHOW_GRIDLINES = "ShowGridLines";
  public static final String GRIDVIEWCUSTOMIZER_SHOW_BANDING = "ShowBanding";
  public static final String GRIDVIEWCUSTOMIZER_ROW_SIZE = "rowSize";
  public static final String GRIDVIEWCUSTOMIZER_COLUMN_SIZE = "colSize";
  public static final String GRIDVIEWCUSTOMIZER_ROW_TOTALS = BI_PREFIX+"rowTotals";
  public static final String GRIDVIEWCUSTOMIZER_COLUMN_TOTALS = BI_PREFIX+"colTotals";



  
  //
  //Format Customization Attributes, Properties, and Events 
  //
  //
  
  public static final String FORMAT_CUSTOMIZER_NAME = "formatCustomizer";
  /**
   * The format names use short forms, for example "hdFormats", "slFormats" and "cdFormats";
   * EXCEPTIONFORMATS_NAME "exFormats" has no key in this interface.
   */
  public static final String HEADERFORMATS_NAME = "hdFormats";
  public static final String STOPLIGHTFORMATS_NAME = "slFormats";
  public static final String CONDITIONALFORMATS_NAME = "cdFormats";
  public static final String EXCEPTIONFORMATS_NAME = "exFormats";
  /**
   * "delConfirm" and "delAllConfirm" pair with the keys "biDeleteConfirm" and
   * "biDeleteAllConfirm".
   */
  public static final String DELETE_CONFIRMATION_NAME = "delConfirm";
  public static final String DELETE_ALL_CONFIRMATION_NAME = "delAllConfirm";
  public static final String HEADERSTYLE_SECTION_NAME = "headerStyle";
  public static final String FONT_SECTION_NAME = "fontSection";
  public static final String BORDER_SECTION_NAME = "borderSection";
  public static final String NUMBER_SECTION_NAME = "numberSection";
  public static final String NUMBER_DIALOG_NAME = "numberDialog";  
  public static final String DATE_SECTION_NAME = "dateSection"; 
  public static final String FORMATCELLS_NAME = "formatCells";
  public static final String INFORMATION_PAGE_NAME = "formatInfo";
  public static final String THRESHOLD_SECTION_NAME = "thresholdSection";
  public static final String SELECTIONS_SECTION_NAME = "selectionsSection";
  public static final String TABLECONDITION_SECTION_NAME="tabCondition";
  public static final String TABLESELECTIONS_SECTION_NAME  ="tabSelectionsSection";
  public static final String DATAFORMAT_PAGE_NAME = "dataFormat";
  public static final String HEADERFORMAT_PAGE_NAME = "headerFormat";
  public static final String STOPLIGHTFORMAT_PAGE_NAME ="stoplightFormat";  
  /**
   * "MembersSection" and "NameSection" begin with a capital letter, unlike the other names in this
   * block.
   */
  public static final String MEMBERS_SECTION_NAME = "MembersSection";
  public static final String FORMATNAME_SECTION_NAME = "NameSection";
  public static final String STOPLIGHT_OPTIONS_PAGE_NAME = "stoplightOptions";
  public static final String SELECTMEMBERS_PAGE_NAME ="selectMembers";
  public static final String CONDITION_SECTION_NAME = "condition";

  // Format customization Parameters
  public static final String FM_FORMAT_NAME = "fn";
  /**
   * The format parameters are bare short words ("fn", "dim", "op", "val", "meas", "num", "cho");
   * "dim" and "op" differ from DIMENSION "bi_dim" and OPERATION "bi_op" only by the missing
   * prefix.
   */
  public static final String FM_DIMENSION_NAME = "dim";
  public static final String FM_OPERATOR_NAME = "op";
  public static final String FM_VALUE_NAME = "val";
  public static final String FM_MEASURE_NAME = "meas";
  public static final String FM_NUMBER_NAME = "num";  
  public static final String FM_STOPLIGHT_CHOICE_NAME = "cho";
  /**
   * These three resolve to "bi_more", "bi_exceptionFms" and "bi_conditionalFm".
   */
  public static final String FM_MORE = BI_PREFIX + "more";
  public static final String FM_EXCEPTION_FORMATS=BI_PREFIX + "exceptionFms";
  public static final String FM_CONDITIONAL_FORMAT=BI_PREFIX + "conditionalFm";
  public static final String GV_FORMAT_GROUP = BI_PREFIX + "group";
  /**
   * THRESHOLD_VALUE and THRESHOLD_COLOR are bare ("tval", "tcol"), while the bad and good
   * thresholds below are prefixed, "bi_badTh" and "bi_goodTh".
   */
  public static final String THRESHOLD_VALUE     = "tval"; 
  public static final String THRESHOLD_COLOR    = "tcol"; 
  public static final String BAD_THRESHOLD_VALUE = BI_PREFIX + "badTh"; 
  public static final String GOOD_THRESHOLD_VALUE = BI_PREFIX + "goodTh"; 

  /**
   * The member and column selection names are bare short codes; "shut" and "cshut" differ only by
   * the leading c, as do "rb" and "crb".
   */
  public static final String FM_SELECT_MEMBERS = "selmms";
  public static final String FM_SELECT_COLUMNS ="selcols";
  public static final String FM_APPLY_FORMAT_LABEL = "apf";
  public static final String FM_MEMBER_RADIOBUTTONS = "rb";
  public static final String FM_MEMBERS_SHUTTLE="shut";
  public static final String FM_COLUMNS_RADIOBUTTONS = "crb";
  public static final String FM_COLUMNS_SHUTTLE ="cshut";
    
  // Stoplight Formats choices
  
  public static final String FM_BAD_COLOR = BI_PREFIX + "bad";
  /**
   * The stoplight choices resolve to "bi_bad", "bi_warning", "bi_good" and "bi_hide", distinct
   * from the colour events "bi_badColor", "bi_warnColor" and "bi_goodColor".
   */
  public static final String FM_WARNING_COLOR = BI_PREFIX + "warning";
  public static final String FM_GOOD_COLOR = BI_PREFIX + "good";
  public static final String FM_HIDE_DATA = BI_PREFIX + "hide";

  public static final String FM_IS_FORMAT_SELECTED = BI_PREFIX + "isSelected";


  //
  // Toolbar style property names
  //
  public static final String VS_BOLD              = "bold";
  /**
   * VS_BORDER_STYLE "style" has the same text as GRAPHCUSTOMIZER_STYLE in the graph block.
   */
  public static final String VS_ITALIC            = "italic";
  public static final String VS_UNDERLINE         = "uline";
  public static final String VS_COLOR             = "fgClr";
  public static final String VS_BACKGROUND_COLOR  = "bkClr";
  public static final String VS_BORDER_STYLE      = "style";
  public static final String VS_BORDER_COLOR      = "color";
  public static final String VS_BORDER_SWATCH = "swatch";
  
  //
  // Number Format
  //  
  public static final String VF_NUM_FORMAT_TYPE      = "nmCat";
  
  /**
   * "nmCat" is also the value of VF_NUM_FORMAT_TYPE on the line above, so the two fields name one
   * string.
   */
  public static final String VF_NUM_CATEGORIES      = "nmCat";
  /**
   * Every number format code starts with "nm"; "nmSc" is a prefix of "nmScMk".
   */
  public static final String VF_NUM_NEG_CURRENCY      = "nmNegCur";
  public static final String VF_NUM_NEG_NUMBER     = "nmNegNum";
  public static final String VF_NUM_CURRENCY          = "nmCur";
  public static final String VF_NUM_DECIMAL          = "nmDec"; 
  public static final String VF_NUM_SCALE       = "nmSc";
  public static final String VF_NUM_SCALE_MARK          = "nmScMk";
  public static final String VF_NUM_THOUSAND       = "nmTh";
  public static final String VF_NUM_CUSTOM          = "nmCust"; 
  public static final String VF_NUM_NONE          = "nmNone"; 
  public static final String VF_NUM_DEFAULT          = "nmDef"; 

  // Format Customization Events

  public static final String FORMAT_EVENT           = BI_PREFIX + "format";
  /**
   * The toolbar events carry upper-case codes after the prefix, for example "bi_BOLD" and
   * "bi_BKCOLOR", and FM_CLEARTOOLBARFORMATS_EVENT gives "bi_ClearTBFormats".
   */
  public static final String FM_BOLD_EVENT           = BI_PREFIX + "BOLD";
  public static final String FM_ITALIC_EVENT         = BI_PREFIX + "ITALIC";
  public static final String FM_UNDERLINE_EVENT      = BI_PREFIX + "UNDERLINE";
  public static final String FM_CLEARTOOLBARFORMATS_EVENT      = BI_PREFIX + "ClearTBFormats";
  public static final String FM_NUMBER_EVENT         = BI_PREFIX + "NUMBER";
  public static final String FM_FONT_COLOR_EVENT     = BI_PREFIX + "COLOR";
  public static final String FM_BACKGROUND_COLOR_EVENT = BI_PREFIX + "BKCOLOR";
  public static final String FM_GO_FORMAT_EVENT  = BI_PREFIX + "goFormat";
  /**
   * A literal "bi_CHOICE", not built from BI_PREFIX, written in the same upper-case style as the
   * toolbar events above.
   */
  public static final String FM_STOPLIGHT_CHOICE_EVENT ="bi_CHOICE";
  public static final String FM_BAD_COLOR_EVENT = BI_PREFIX +"badColor";;
  public static final String FM_WARNING_COLOR_EVENT = BI_PREFIX +"warnColor";;
  public static final String FM_GOOD_COLOR_EVENT = BI_PREFIX +"goodColor";;

  /**
   * The border events resolve to "bi_bdStyle" and "bi_bdColor".
   */
  public static final String BORDER_STYLE_EVENT = BI_PREFIX + "bdStyle";
  public static final String BORDER_COLOR_EVENT = BI_PREFIX + "bdColor";
  public static final String EDIT_FORMAT_EVENT = BI_PREFIX +  "editFormat";
  public static final String DELETE_FORMAT_EVENT = BI_PREFIX +  "deleteFormat";  
  /**
   * Resolves to "bi_MoreFm", different from FM_MORE "bi_more"; EXCEPTION_FORMATS_EVENT
   * "bi_ExceptionFm" likewise differs from FM_EXCEPTION_FORMATS "bi_exceptionFms".
   */
  public static final String FORMAT_CELLS_EVENT = BI_PREFIX +  "MoreFm";
  public static final String EXCEPTION_FORMATS_EVENT = BI_PREFIX +  "ExceptionFm";
  public static final String CONDITIONAL_FORMAT_EVENT = BI_PREFIX +  "CondionalFm";

  public static final String FORMAT_FINISH_EVENT = BI_PREFIX +  "fmFinish";
  public static final String FM_SHOW_HEADER_EVENT = BI_PREFIX +  "showHeader";
  public static final String APPLY_FORMAT_EVENT = BI_PREFIX +  "applyFormat";
  /**
   * Resolves to "bi_fmClrAllfmts".
   */
  public static final String CLEAR_ALL_FORMATS_EVENT = BI_PREFIX + "fmClrAllfmts";
  /**
   * The new and edit format events resolve to "bi_newHeaderFm", "bi_newDataFm", "bi_newStopFm",
   * "bi_editHeaderFm" and "bi_editDataFm".
   */
  public static final String NEW_HEADER_FORMAT_EVENT = BI_PREFIX + "newHeaderFm";
  public static final String NEW_DATA_FORMAT_EVENT = BI_PREFIX +  "newDataFm";
  public static final String NEW_STOPLIGHT_FORMAT_EVENT = BI_PREFIX +  "newStopFm";
  public static final String EDIT_HEADER_FORMAT_EVENT = BI_PREFIX +  "editHeaderFm";
  public static final String EDIT_DATA_FORMAT_EVENT = BI_PREFIX +"editDataFm";
  public static final String FORMAT_BREADCRUMB_EVENT = BI_PREFIX + "fmBreadCrumb";
  public static final String EDIT_SELECTIONS_EVENT = BI_PREFIX + "editSelect";
  public static final String COLOR_OPTIONS_EVENT = BI_PREFIX + "colorOptions";
  public static final String SELECT_MEMBERS_EVENT = BI_PREFIX + "selMembers";
  public static final String SELECT_COLUMNS_EVENT = BI_PREFIX + "selColumns";

  //StatusBar related 
  public static final String MESSAGEBOX_NOT_REFRESHED =BI_PREFIX + "MessageBoxNotRefreshed";
  /**
   * The status bar flags resolve to "bi_MessageBoxNotRefreshed", "bi_KeepDestParams" and
   * "bi_NeedExport".
   */
  public static final String KEEP_DESTINATION_PARAMETERS =BI_PREFIX + "KeepDestParams";
  public static final String NEED_EXPORT =BI_PREFIX + "NeedExport";
  
  //
  // Persistence related constants
  //
  public static final int  PERSISTENCE_NAME_MAX_LENGTH  = 256;
  /**
   * Like the name limit above it, these are int compile-time constants, so classes that read them
   * hold their own copy until recompiled.
   */
  public static final int  PERSISTENCE_DESCRIPTION_MAX_LENGTH  = 1333;
  public static final int  PERSISTENCE_KEYWORDS_MAX_LENGTH   = 1333;

  /**
   * TABLE_SORT_PAGE_NAME "sortPage" pairs with "biSortPage", DISCO_SORT_TOOL_NAME "discoSortTool"
   * with "biDiscoSortTool", and VIEW_SORT_TOOL_NAME "vwSortTool" with "biVwSortTool".
   */
  public static final AttributeKey TABLE_SORT_PAGE_ATTR  = AttributeKey.getAttributeKey("biSortPage");
  public static final String TABLE_SORT_PAGE_NAME = "sortPage";
  public static final String DISCO_SORT_TOOL_NAME = "discoSortTool";
  public static final AttributeKey DISCO_SORT_TOOL_ATTR   = AttributeKey.getAttributeKey("biDiscoSortTool");
  
  public static final String VIEW_SORT_TOOL_NAME = "vwSortTool";
  public static final AttributeKey VIEW_SORT_TOOL_ATTR   = AttributeKey.getAttributeKey("biVwSortTool");
  
  // For the icons
  public static final String GRIDVIEW_DRILLABLE_ICON = "biGridViewDrillable";
  /**
   * Each drill icon has a Small variant, and the four navigation directions each have an Enabled
   * and a Disabled icon.
   */
  public static final String GRIDVIEW_DRILLABLE_SMALL_ICON = "biGridViewDrillableSmall";
  public static final String GRIDVIEW_DRILLED_ICON = "biGridViewDrilled";
  public static final String GRIDVIEW_DRILLED_SMALL_ICON = "biGridViewDrilledSmall";
  public static final String GRIDVIEW_DRILLOUT_ICON = "biGridViewDrillout";
  public static final String GRIDVIEW_DRILLOUT_SMALL_ICON = "biGridViewDrilloutSmall";
  public static final String GRIDVIEW_NAV_RIGHT_ENABLED_ICON = "biGridViewNavRightEnabled";
  public static final String GRIDVIEW_NAV_RIGHT_DISABLED_ICON = "biGridViewNavRightDisabled";
  public static final String GRIDVIEW_NAV_LEFT_ENABLED_ICON = "biGridViewNavLeftEnabled";
  public static final String GRIDVIEW_NAV_LEFT_DISABLED_ICON = "biGridViewNavLeftDisabled";
  public static final String GRIDVIEW_NAV_UP_ENABLED_ICON = "biGridViewNavUpEnabled";
  public static final String GRIDVIEW_NAV_UP_DISABLED_ICON = "biGridViewNavUpDisabled";
  public static final String GRIDVIEW_NAV_DOWN_ENABLED_ICON = "biGridViewNavDownEnabled";
  public static final String GRIDVIEW_NAV_DOWN_DISABLED_ICON = "biGridViewNavDownDisabled";
  /**
   * The annotation icons come as a normal and a Small icon plus a corner variant.
   */
  public static final String GRIDVIEW_ANNOTATION_ICON = "biGridViewAnnotationIcon";
  public static final String GRIDVIEW_ANNOTATION_SMALL_ICON = "biGridViewAnnotationSmallIcon";
  public static final String GRIDVIEW_CORNER_ANNOTATION_ICON = "biGridViewCornerAnnotationIcon";
  public static final String GRIDVIEW_POPUP_SELECTED_ITEM_ICON = "biGridViewPopupSelectedItemIcon";
  public static final String GRIDVIEW_POPUP_CASCADE_ICON = "biGridViewPopupCascadeIcon";
  
  // Global field name constants
  public static final String DISABLE_COLOR_FIELD = "biDisableColorFld";
  /**
   * The name "_bi_blockInput" must stay in step with the script text on the next line, which
   * spells the same variable name out literally.
   */
  public static final String LOV_BLOCK_INPUT = "_bi_blockInput";
  /**
   * A JavaScript statement that makes the enclosing handler return false when _bi_blockInput is
   * undefined or true; only when the variable holds some other value does control pass beyond it.
   */
  public static final String LOV_BLOCK_INPUT_CHECK = "if((_bi_blockInput==undefined)||(_bi_blockInput==true))return false;";
  
}
