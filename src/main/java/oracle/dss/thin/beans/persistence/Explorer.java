/*
 * Base for a page-based thin browser over a BIContext catalog. It tracks a selected node, a paging
 * start row, an object-type filter and search paths, and leaves building the DataSet model to
 * subclasses through createModel. Request parameters enter through handleComponentEvent, which
 * routes on the "event" parameter to select, navigate, filter, search or generic action handlers;
 * these update selection or filters and notify registered ExplorerListeners with an ExplorerEvent.
 * Selection is resolved through a table of nodes keyed by full path name, so nodes must be
 * registered before setSelectedPath can find them. View state is saved only as differences from a
 * base or checkpoint snapshot, and restored by falling back to that snapshot for any property
 * absent from the node.
 */
package oracle.dss.thin.beans.persistence;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResultsComparator;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.persistence.gui.PersistenceUtilities;
import oracle.dss.thin.beans.BasePageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.SaveAs;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Subclasses supply createModel; the rest of this class keeps selection, paging, filters and
 * persisted state consistent around that model.
 */
public abstract class Explorer extends BasePageThinBeanUI {
   /**
    * First row of the current page, counted from 1. Filter changes and folder-visibility changes
    * reset it to 1, and navigate events set it from the request.
    */
   protected int m_startRow = 1;
   protected int m_blockSize = 25;
   protected int m_searchFoldersLimit = -1;
   protected boolean m_bObjectFilterVisible = false;
   protected boolean m_bFoldersVisible = true;
   protected boolean m_bSearchVisible = false;
   protected String m_rootName;
   protected String m_objectType;
   protected String[] m_objectTypes;
   protected String[] m_objectFilterTypes;
   /**
    * Maps an object type name to its ObjectTypeDef of display properties such as icon URIs.
    * getObjectTypeDef adds an empty entry for any unknown type on first lookup.
    */
   protected HashMap m_objectTypeDefs = new HashMap();
   protected BIContext m_BIContext;
   /**
    * Maps full path name to ExplorerNode and is created lazily by registerNode. setSelectedPath
    * resolves paths only through this table.
    */
   protected Hashtable m_nodesTable;
   protected Vector m_listeners;
   protected ExplorerNode m_rootNode;
   protected ExplorerNode m_selectedNode;
   protected DataSet m_model;
   /**
    * Path that was selected before the most recent change of selection. It starts empty and is
    * updated only when the selection actually changes.
    */
   protected String m_lastSelectedPath = "";
   protected SaveAs m_saveAs;
   protected String[] m_searchPaths;
   protected String[] m_searchPathNames;
   /**
    * Dirty flag for the model: while it is true, updateModel rebuilds the model through
    * createModel. It starts true, so the first updateModel call always builds.
    */
   private boolean m_refreshModel;
   private boolean m_isSelectionShortcutTargetNameUsed;
   /**
    * Snapshots compared against the live values when saving state, one for the base state and one
    * for the checkpoint. The boolean flag of each state method picks which one is used.
    */
   private Explorer.BaseState m_explorerBaseState;
   private Explorer.BaseState m_explorerCheckpointState;
   protected String m_saveAsName;
   protected String m_saveAsDescription;
   protected String m_saveAsKeywords;
   protected BISearchControls m_controls;
   /**
    * Search attributes. updateObjectTypeFilters keeps their object_type attribute in step with
    * m_objectType and m_objectTypes.
    */
   protected Attributes m_filters;
   protected ResourceBundle m_persistenceGUIBundle;
   private String[] m_extraAttributes;
   private int m_defaultSearchScope;
   /**
    * Property names used in the saved state node. getStateAsObjectNode writes them and
    * setStateAsObjectNode reads them back, so both must use the same keys.
    */
   protected static final String SELECTEDPATH_ID = "ex_sp";
   protected static final String OBJECTTYPE_ID = "ex_ot";
   protected static final String STARTROW_ID = "ex_sr";
   protected static final String SEARCHPATHS_ID = "ex_pa";
   protected static final String SEARCHPATHNAMES_ID = "ex_pn";

   public Explorer() {
      this.m_extraAttributes = null;
      this.m_explorerBaseState = new Explorer.BaseState();
      this.m_explorerCheckpointState = new Explorer.BaseState();
      this.m_refreshModel = true;
      this.m_isSelectionShortcutTargetNameUsed = false;
      // m_controls must exist before setDefaultSearchScope, which forwards the scope to it.
      // Results are sorted with a comparator over object_type, then object_label.
      this.m_controls = new MDSearchControls();
      this.setDefaultSearchScope(101);
      String[] attributes = new String[]{"object_type", "object_label"};
      BISearchResultsComparator comp = new BISearchResultsComparator(attributes, true);
      this.m_controls.setSortingOn(true);
      this.m_controls.setSortingComparator(comp);
      this.m_filters = new BasicAttributes();
      // Built-in display definitions per type. Shortcut appears in the type list below but has no
      // entry here, so getObjectTypeDef would create an empty one for it.
      this.m_objectTypeDefs.put("Folder", new ObjectTypeDef("bi/tree_folder.gif", null, null, null));
      this.m_objectTypeDefs.put("Crosstab", new ObjectTypeDef("bi/tree_crosstab.gif", "bi/crosstabBiDi.gif", "bi/crosstab_shortcut.gif", "bi/crosstabBiDi_shortcut.gif"));
      this.m_objectTypeDefs.put("Table", new ObjectTypeDef("bi/tree_table.gif", null, "bi/table_shortcut.gif", null));
      this.m_objectTypeDefs.put("Graph", new ObjectTypeDef("bi/tree_graph.gif", null, "bi/graph_shortcut.gif", null));
      this.m_objectTypeDefs.put("Calculation", new ObjectTypeDef("bi/tree_calc.gif", null, "bi/calc_shortcut.gif", null));
      this.m_objectTypeDefs.put("Selection", new ObjectTypeDef("bi/saved_selection.gif", null, "bi/selection_shortcut.gif", null));
      this.m_objectTypeDefs.put("Workbook", new ObjectTypeDef("bi/workbook.gif", null, "bi/workbook_shortcut.gif", null));
      this.m_objectTypeDefs.put("Worksheet", new ObjectTypeDef("bi/worksheet.gif", null, "bi/worksheet_shortcut.gif", null));
      this.m_objectTypeDefs.put("DataCache", new ObjectTypeDef("bi/genericobject.gif", null, "bi/genobj_shortcut.gif", null));
      this.m_objectTypeDefs.put("DataviewCache", new ObjectTypeDef("bi/genericobject.gif", null, "bi/genobj_shortcut.gif", null));
      this.m_objectTypeDefs.put("Query", new ObjectTypeDef("bi/query.gif", null, "bi/query_shortcut.gif", null));
      this.m_objectTypeDefs.put("URLState", new ObjectTypeDef("bi/genericobject.gif", null, "bi/genobj_shortcut.gif", null));
      this.m_objectTypeDefs.put("MIME", new ObjectTypeDef("bi/mime.gif", null, "bi/mime_shortcut.gif", null));
      this.m_objectTypeDefs.put("Connection", new ObjectTypeDef("bi/connection.gif", null, "bi/connection_shortcut.gif", null));
      this.m_objectTypeDefs.put("Dimension", new ObjectTypeDef("bi/tree_dimension.gif", null, null, null));
      this.m_objectTypeDefs.put("Measure", new ObjectTypeDef("bi/measure.gif", null, null, null));
      // setObjectTypes also rebuilds the object_type filter. With no single object type chosen
      // yet, the filter lists every type given here, Folder included.
      this.setObjectTypes(new String[]{"Folder", "Crosstab", "Graph", "Table", "Calculation", "Selection", "Shortcut", "Workbook", "Worksheet", "DataCache", "DataviewCache", "Query", "URLState", "MIME", "Connection"});
      // Only these five types feed getObjectTypeNames, the plural names offered for filtering.
      this.setObjectFilterTypes(new String[]{"Folder", "Crosstab", "Graph", "Calculation", "Selection"});
   }

   public final void establishBaseState() throws ThinException {
      this._establishBaseState(false);
   }

   public final void establishCheckpointState() throws ThinException {
      this._establishBaseState(true);
   }

   /**
    * Copies the live selection, type, start row and search paths into the chosen snapshot. The
    * search path arrays are kept by reference, not copied.
    */
   protected void _establishBaseState(boolean bCheckpoint) throws ThinException {
      Explorer.BaseState state = bCheckpoint ? this.m_explorerCheckpointState : this.m_explorerBaseState;
      state.objectType = this.m_objectType;
      state.selectedPath = this.getSelectedPath();
      state.startRow = this.getStartRow();
      state.searchPaths = this.m_searchPaths;
      state.searchPathNames = this.m_searchPathNames;
   }

   /**
    * Restores each value from its property in state, or from the matching snapshot when the
    * property is absent, because getStateAsObjectNode omits values equal to the snapshot. For
    * example, a node holding only ex_sr of 26 sets the start row to 26 and resets path, type and
    * search paths to the snapshot values.
    */
   public void setStateAsObjectNode(ObjectNode state, boolean bCheckpoint) throws ThinException {
      Explorer.BaseState bs = bCheckpoint ? this.m_explorerCheckpointState : this.m_explorerBaseState;
      String val = null;

      try {
         // The selected path is applied first. setSelectedPath calls getModel, so this is where a
         // missing model gets created during a restore.
         PropertyNode p = this.getPropertyNode(state, "ex_sp");
         if (p == null) {
            this.setSelectedPath(bs.selectedPath);
         } else {
            this.setSelectedPath(p.getValueAsString());
         }

         p = this.getPropertyNode(state, "ex_ot");
         if (p == null) {
            this.setObjectType(bs.objectType);
         } else {
            this.setObjectType(p.getValueAsString());
         }
      } catch (NamingException e) {
         // A naming failure from either setter is wrapped in ThinException 19551, whose message is
         // formatted with the event source and origin.
         throw new ThinException("19551", MessageFormat.format(this.getResourceString("19551"), this.getEventSource(), this.getEventOrigin()), e);
      }

      // ex_sr is read as an integer property, matching the int written by getStateAsObjectNode.
      PropertyNode p1 = this.getPropertyNode(state, "ex_sr");
      if (p1 == null) {
         this.setStartRow(bs.startRow);
      } else {
         this.setStartRow(p1.getValueAsInteger());
      }

      p1 = this.getPropertyNode(state, "ex_pa");
      if (p1 == null) {
         this.m_searchPaths = bs.searchPaths;
      } else {
         // Search paths round-trip as a single comma-delimited string, which is parsed back into
         // an array here.
         this.m_searchPaths = DataUtils.parseDelimitedStringArray(p1.getValueAsString(), ",");
      }

      p1 = this.getPropertyNode(state, "ex_pn");
      if (p1 == null) {
         this.m_searchPathNames = bs.searchPathNames;
      } else {
         this.m_searchPathNames = DataUtils.parseDelimitedStringArray(p1.getValueAsString(), ",");
      }

      // The superclass restores its own state last, after all explorer values are in place.
      super.setStateAsObjectNode(state, bCheckpoint);
   }

   /**
    * Writes only the properties whose live value differs from the snapshot, and returns null when
    * neither they nor the superclass have anything to record. For example, with a snapshot start
    * row of 1, m_startRow at 26 and everything else equal, the result holds just ex_sr = 26.
    */
   public ObjectNode getStateAsObjectNode(String sNodeName, boolean bCheckpoint) throws ThinException {
      boolean bChanged = false;
      Explorer.BaseState bs = bCheckpoint ? this.m_explorerCheckpointState : this.m_explorerBaseState;
      ObjectNode state = super.getStateAsObjectNode(sNodeName, bCheckpoint);
      // A non-null node from the superclass already counts as a change, so it is returned even if
      // no explorer property differs.
      if (state != null) {
         bChanged = true;
      } else {
         state = new ObjectNode(sNodeName);
      }

      String sVal = this.getSelectedPath();
      if (!Utility.compareObj(bs.selectedPath, sVal)) {
         bChanged = true;
         state.addProperty("ex_sp", sVal);
      }

      if (!Utility.compareObj(bs.objectType, this.m_objectType)) {
         bChanged = true;
         state.addProperty("ex_ot", this.m_objectType);
      }

      if (bs.startRow != this.m_startRow) {
         bChanged = true;
         state.addProperty("ex_sr", this.m_startRow);
      }

      if (!Utility.compareObj(bs.searchPaths, this.m_searchPaths)) {
         bChanged = true;
         state.addProperty("ex_pa", DataUtils.getCommaDelimitedString(this.m_searchPaths));
      }

      if (!Utility.compareObj(bs.searchPathNames, this.m_searchPathNames)) {
         bChanged = true;
         state.addProperty("ex_pn", DataUtils.getCommaDelimitedString(this.m_searchPathNames));
      }

      return bChanged ? state : null;
   }

   /**
    * Dispatches on the event request parameter: bi_select and bi_selFolder go to selection, goto
    * to paging, bi_filter to the type filter, bi_search to search, and any other value to
    * handleActionEvent. A request with no event parameter returns 1; every handler here returns 0.
    */
   public int handleComponentEvent(QueryParameterProvider qpp) throws ThinException {
      String event = qpp.getQueryParameter("event");
      if (event != null) {
         if (!event.equals("bi_select") && !event.equals("bi_selFolder")) {
            if (event.equals("goto")) {
               return this.handleNavigateEvent(qpp);
            } else if (event.equals("bi_filter")) {
               return this.handleFilterEvent(qpp);
            } else {
               return event.equals("bi_search") ? this.handleSearchEvent(qpp) : this.handleActionEvent(qpp);
            }
         } else {
            return this.handleSelectEvent(qpp);
         }
      } else {
         return 1;
      }
   }

   /**
    * Selects the node named by bi_fpName and notifies listeners. The save-as fields from the
    * request are copied before the selection changes and before any listener is called.
    */
   protected int handleSelectEvent(QueryParameterProvider qpp) throws ThinException {
      String event = qpp.getQueryParameter("event");
      String path = qpp.getQueryParameter("bi_fpName");
      String objType = qpp.getQueryParameter("bi_oType");
      String selType = qpp.getQueryParameter("bi_isSC");
      this.updateSaveAs(qpp);
      // A folder selection event fixes the type to Folder, whatever bi_oType says.
      if (event.equals("bi_selFolder")) {
         objType = "Folder";
      }

      try {
         this.setSelectedPath(path);
         boolean isSC = false;
         // A bi_isSC value equal to bi_1 marks the selected item as a shortcut; any other value,
         // or none, means it is not a shortcut.
         if (selType != null && selType.equals("bi_1")) {
            isSC = true;
         }

         this.fireExplorerEvent(new ExplorerEvent(this, event, path, objType, isSC, qpp));
         return 0;
      } catch (NamingException e) {
         this.getErrorHandler().log(e.getMessage(), this.getClass().getName(), "handleSelectEvent()");
         throw new ThinException("19300", MessageFormat.format(this.getResourceString("19300"), path), e);
      }
   }

   /**
    * Moves to another page by taking the new start row from the value parameter. A missing value
    * leaves the row unchanged, and a non-numeric one makes Integer.valueOf throw
    * NumberFormatException.
    */
   protected int handleNavigateEvent(QueryParameterProvider qpp) {
      String value = qpp.getQueryParameter("value");
      if (value != null) {
         this.setStartRow(Integer.valueOf(value));
      }

      return 0;
   }

   /**
    * Applies the type from the form field bi_fType plus the event origin, or plus the bean name
    * when the origin is empty. The row resets to 1 and the model is only marked for rebuild;
    * createModel runs at the next updateModel. A missing field gives a null type, which makes the
    * filter list all object types.
    */
   protected int handleFilterEvent(QueryParameterProvider qpp) throws ThinException {
      String name = getEventOrigin(qpp);
      if (name == null || name.length() == 0) {
         name = this.getThinBeanName();
      }

      String val = qpp.getQueryParameter("bi_fType" + name);

      try {
         this.setObjectType(val);
         this.setStartRow(1);
         this.refreshModel();
         return 0;
      } catch (NamingException e) {
         this.getErrorHandler().error(e, this.getClass().getName(), "handleFilterEvent()");
         throw new ThinException("19302", MessageFormat.format(this.getResourceString("19302"), val), e);
      }
   }

   /**
    * Reads the search text from bi_str plus the origin or bean name, and passes it to listeners as
    * the path of a bi_search event. No search runs here.
    */
   protected int handleSearchEvent(QueryParameterProvider qpp) throws ThinException {
      String name = getEventOrigin(qpp);
      if (name == null || name.length() == 0) {
         name = this.getThinBeanName();
      }

      String val = qpp.getQueryParameter("bi_str" + name);
      this.fireExplorerEvent(new ExplorerEvent(this, "bi_search", val, null, qpp));
      return 0;
   }

   /**
    * Any unrecognised event name is forwarded to listeners unchanged, together with the path and
    * type from the request.
    */
   protected int handleActionEvent(QueryParameterProvider qpp) throws ThinException {
      String action = qpp.getQueryParameter("event");
      String path = qpp.getQueryParameter("bi_fpName");
      String objType = qpp.getQueryParameter("bi_oType");
      this.fireExplorerEvent(new ExplorerEvent(this, action, path, objType, qpp));
      return 0;
   }

   public BIContext getBIContext() {
      return this.m_BIContext;
   }

   /**
    * Replaces the context and, when the new one is non-null, creates a fresh root folder node with
    * an empty name and path and makes it the selection. A NamingException is logged rather than
    * thrown, in which case the previous root and selection remain.
    */
   public void setBIContext(BIContext BIContext) {
      this.m_BIContext = BIContext;
      if (this.m_BIContext != null) {
         try {
            this.m_rootNode = new ExplorerNode(this.m_BIContext, this, "", "", "Folder");
            this.m_rootNode.setSelected(true);
            this.m_selectedNode = this.m_rootNode;
         } catch (NamingException e) {
            this.getErrorHandler().error(e, this.getClass().getName(), "setBIContext()");
         }
      }

   }

   /**
    * An explicit root name wins; otherwise the localized rootName resource is used.
    */
   public String getRootName() {
      return this.m_rootName != null ? this.m_rootName : this.getResourceString("rootName");
   }

   public void setRootName(String rootName) {
      this.m_rootName = rootName;
   }

   public int getStartRow() {
      return this.m_startRow;
   }

   public void setStartRow(int nStartRow) {
      this.m_startRow = nStartRow;
   }

   public int getRowBlockSize() {
      return this.m_blockSize;
   }

   public void setRowBlockSize(int nSize) {
      this.m_blockSize = nSize;
   }

   public boolean isObjectFilterVisible() {
      return this.m_bObjectFilterVisible;
   }

   public void setObjectFilterVisible(boolean bVisible) {
      this.m_bObjectFilterVisible = bVisible;
   }

   public boolean isSearchVisible() {
      return this.m_bSearchVisible;
   }

   public void setSearchVisible(boolean bVisible) {
      this.m_bSearchVisible = bVisible;
   }

   public int getSearchFoldersLimit() {
      return this.m_searchFoldersLimit;
   }

   public void setSearchFoldersLimit(int nLimit) {
      this.m_searchFoldersLimit = nLimit;
   }

   /**
    * Builds the model lazily on first use but leaves the refresh flag alone, so a later
    * updateModel still rebuilds while the flag is true.
    */
   public DataSet getModel() throws NamingException {
      if (this.m_model == null) {
         this.m_model = this.createModel();
      }

      return this.m_model;
   }

   /**
    * Only marks the model stale; nothing is rebuilt until updateModel runs.
    */
   public void refreshModel() throws NamingException {
      this.setRefreshModel(true);
   }

   public void setRefreshModel(boolean bRefresh) {
      this.m_refreshModel = bRefresh;
   }

   public boolean isRefreshModel() {
      return this.m_refreshModel;
   }

   /**
    * Rebuilds through createModel only while the refresh flag is set, then clears the flag, so
    * repeated calls build at most once per refreshModel.
    */
   public void updateModel() throws NamingException {
      if (this.isRefreshModel()) {
         this.m_model = this.createModel();
         this.setRefreshModel(false);
      }

   }

   /**
    * Subclasses build the DataSet the page renders from; it is called from getModel and
    * updateModel.
    */
   protected abstract DataSet createModel() throws NamingException;

   /**
    * Keys the node by its full path name, so a later node with the same path replaces the earlier
    * one in the table.
    */
   protected void registerNode(ExplorerNode node) {
      if (this.m_nodesTable == null) {
         this.m_nodesTable = new Hashtable();
      }

      this.m_nodesTable.put(node.getFullPathName(), node);
   }

   /**
    * Removal is by path, so it removes whatever node is stored under that path, even if that is a
    * different object from the one passed in.
    */
   protected void unregisterNode(ExplorerNode node) {
      if (this.m_nodesTable != null) {
         this.m_nodesTable.remove(node.getFullPathName());
      }

   }

   public String getSelectedObjectType() {
      return this.m_selectedNode != null ? this.m_selectedNode.getType() : null;
   }

   /**
    * Both selection accessors read the selected node, so they return null when nothing is
    * selected.
    */
   public String getSelectedPath() {
      return this.m_selectedNode != null ? this.m_selectedNode.getFullPathName() : null;
   }

   /**
    * Does nothing when path equals the current one. Otherwise it records the old path, makes sure
    * the model exists, deselects the old node and selects the node registered under path. An
    * unregistered path leaves no node selected. When path is null or no node table exists, the old
    * node is deselected but stays in m_selectedNode.
    */
   public void setSelectedPath(String path) throws NamingException {
      String oldPath = this.getSelectedPath();
      if (!Utility.compareObj(oldPath, path)) {
         this.m_lastSelectedPath = oldPath;
         this.getModel();
         if (this.m_selectedNode != null) {
            this.m_selectedNode.setSelected(false);
         }

         if (this.m_nodesTable != null && path != null) {
            this.m_selectedNode = (ExplorerNode)this.m_nodesTable.get(path);
            if (this.m_selectedNode != null) {
               this.m_selectedNode.setSelected(true);
            }
         }
      }

   }

   public Attributes getSearchFilters() {
      return this.m_filters;
   }

   public void setSearchFilters(Attributes filters) {
      this.m_filters = filters;
   }

   /**
    * The result filter lives in m_controls, so replacing the search controls also replaces the
    * filter.
    */
   public BIFilter getResultFilter() {
      return this.m_controls.getResultFilter();
   }

   public void setResultFilter(BIFilter filter) {
      this.m_controls.setResultFilter(filter);
   }

   /**
    * Builds the set of attribute names a search must return, each mapped to the same Integer 0.
    * When shortcut targets are included, is_shortcut is requested; otherwise comp_subtype1 is.
    * Extra attributes join the same map, so a name already present is not doubled.
    */
   protected HashMap getRequiredReturningAttributes() {
      HashMap theAttributes = new HashMap();
      Integer nValue = new Integer(0);
      if (this.isIncludeShortcutTarget()) {
         theAttributes.put("is_shortcut", nValue);
      } else {
         theAttributes.put("comp_subtype1", nValue);
      }

      theAttributes.put("object_label", nValue);
      theAttributes.put("object_name", nValue);
      theAttributes.put("privilege", nValue);
      theAttributes.put("object_type", nValue);
      String[] extraAttributes = this.getExtraReturningAttributes();
      if (extraAttributes != null) {
         for(int i = 0; i < extraAttributes.length; ++i) {
            theAttributes.put(extraAttributes[i], nValue);
         }
      }

      return theAttributes;
   }

   public String[] getExtraReturningAttributes() {
      return this.m_extraAttributes;
   }

   public void setExtraReturningAttributes(String[] extraAttributes) {
      this.m_extraAttributes = extraAttributes;
   }

   public BISearchControls getSearchControls() {
      return this.m_controls;
   }

   /**
    * Replacing the controls drops the scope, sorting, result filter and shortcut flag set on the
    * old ones; the default search scope is not reapplied to the new controls.
    */
   public void setSearchControls(BISearchControls controls) {
      this.m_controls = controls;
   }

   public int getDefaultSearchScope() {
      return this.m_defaultSearchScope;
   }

   /**
    * Records the scope to restore when folders become visible again, and applies it to the current
    * controls at once.
    */
   public void setDefaultSearchScope(int scope) {
      this.m_defaultSearchScope = scope;
      this.m_controls.setSearchScope(scope);
   }

   public void setSearchPaths(String[] paths) {
      this.m_searchPaths = paths;
   }

   public String[] getSearchPaths() {
      return this.m_searchPaths;
   }

   public void setSearchPathNames(String[] names) {
      this.m_searchPathNames = names;
   }

   public String[] getSearchPathNames() {
      return this.m_searchPathNames;
   }

   /**
    * Each type change rebuilds the object_type filter immediately.
    */
   public void setObjectType(String objectType) throws NamingException {
      this.m_objectType = objectType;
      this.updateObjectTypeFilters();
   }

   public String getLastSelectedPath() {
      return this.m_lastSelectedPath;
   }

   public String getObjectType() {
      return this.m_objectType;
   }

   /**
    * Changing the list of types rebuilds the object_type filter immediately.
    */
   public void setObjectTypes(String[] nType) {
      this.m_objectTypes = nType;
      this.updateObjectTypeFilters();
   }

   public String[] getObjectTypes() {
      return this.m_objectTypes;
   }

   public void setObjectTypeNames(String[] names) {
   }

   /**
    * Returns plural names in the same order as getObjectFilterTypes. The filter type array must
    * not be null, or reading its length throws NullPointerException.
    */
   public String[] getObjectTypeNames() {
      String[] objectFilterTypes = this.getObjectFilterTypes();
      String[] names = new String[objectFilterTypes.length];

      for(int i = 0; i < objectFilterTypes.length; ++i) {
         names[i] = this.getObjectTypePluralName(objectFilterTypes[i]);
      }

      return names;
   }

   public void setObjectFilterTypes(String[] nType) {
      this.m_objectFilterTypes = nType;
   }

   public String[] getObjectFilterTypes() {
      return this.m_objectFilterTypes;
   }

   /**
    * The name lookup goes through ObjectTypeDef with this explorer and its persistence bundle,
    * which is null when that bundle could not be loaded.
    */
   public String getObjectTypeName(String type) {
      return ObjectTypeDef.getObjectTypeName(null, this.getObjectTypeDef(type), this, this.m_persistenceGUIBundle, type);
   }

   /**
    * getObjectTypeDef never returns null, so setting a name for an unknown type creates that
    * type's definition.
    */
   public void setObjectTypeName(String type, String name) {
      this.getObjectTypeDef(type).setProperty("name", name);
   }

   public String getObjectTypePluralName(String type) {
      return ObjectTypeDef.getObjectTypePluralName(null, this.getObjectTypeDef(type), this, type);
   }

   public void setObjectTypePluralName(String type, String pluralName) {
      this.getObjectTypeDef(type).setProperty("pluralName", pluralName);
   }

   /**
    * Picks the shortcut or the plain icon property; a type with no icon set yields null.
    */
   public String getObjectTypeIconURI(String type, boolean bShortcut) {
      ObjectTypeDef def = this.getObjectTypeDef(type);
      if (def != null) {
         return bShortcut ? (String)def.getProperty("shortcutIconURI") : (String)def.getProperty("iconURI");
      } else {
         return null;
      }
   }

   public void setObjectTypeIconURI(String type, boolean bShortcut, String iconURI) {
      ObjectTypeDef def = this.getObjectTypeDef(type);
      if (bShortcut) {
         def.setProperty("shortcutIconURI", iconURI);
      } else {
         def.setProperty("iconURI", iconURI);
      }

   }

   public String getObjectTypeBiDiIconURI(String type, boolean bShortcut) {
      ObjectTypeDef def = this.getObjectTypeDef(type);
      if (def != null) {
         return bShortcut ? (String)def.getProperty("shortcutIconBiDiURI") : (String)def.getProperty("iconBiDiURI");
      } else {
         return null;
      }
   }

   public void setObjectTypeBiDiIconURI(String type, boolean bShortcut, String iconURI) {
      ObjectTypeDef def = this.getObjectTypeDef(type);
      if (bShortcut) {
         def.setProperty("shortcutIconBiDiURI", iconURI);
      } else {
         def.setProperty("iconBiDiURI", iconURI);
      }

   }

   public ResourceBundle getPersistenceGUIBundle() {
      return this.m_persistenceGUIBundle;
   }

   /**
    * A definition found through the rendering context takes precedence. The explorer's own table,
    * which never returns null, is the fallback.
    */
   public ObjectTypeDef getObjectTypeDef(RenderingContext rc, String type) {
      ObjectTypeDef def = ObjectTypeDef.getObjectTypeDef(rc, type);
      if (def == null) {
         def = this.getObjectTypeDef(type);
      }

      return def;
   }

   public ObjectTypeDef getObjectTypeDef(String type) {
      ObjectTypeDef def = (ObjectTypeDef)this.m_objectTypeDefs.get(type);
      if (def == null) {
         def = new ObjectTypeDef();
         this.m_objectTypeDefs.put(type, def);
      }

      return def;
   }

   /**
    * Reloads the persistence message bundle for the current locale after the superclass updates
    * its own. A missing bundle is logged when an error handler exists and leaves the bundle null.
    */
   protected void updateResourceBundle() {
      super.updateResourceBundle();

      try {
         this.m_persistenceGUIBundle = PersistenceUtilities.getUIMessageBundle(this.getLocale());
      } catch (MissingResourceException e) {
         if (this.getErrorHandler() != null) {
            this.getErrorHandler().log(e.toString(), this.getClass().getName(), "updateResourceBundle()");
         }

         this.m_persistenceGUIBundle = null;
      }

   }

   public boolean isFoldersVisible() {
      return this.m_bFoldersVisible;
   }

   /**
    * Does nothing when the flag is unchanged. Showing folders restores the default scope and
    * appends Folder to the type list if absent; hiding them sets scope 1 and removes every Folder
    * entry. The flag is stored before setObjectTypes so the rebuilt filter sees the new
    * visibility. For example, hiding with types {Folder, Graph} leaves {Graph}, and showing again
    * gives {Graph, Folder}.
    */
   public void setFoldersVisible(boolean bVisible) {
      if (this.m_bFoldersVisible != bVisible) {
         this.m_bFoldersVisible = bVisible;
         String[] oTypes;
         if (this.m_bFoldersVisible) {
            this.getSearchControls().setSearchScope(this.getDefaultSearchScope());
            oTypes = this.getObjectTypes();
            if (oTypes != null) {
               boolean bFolder = false;
               Vector v = new Vector();

               int i;
               for(i = 0; i < oTypes.length; ++i) {
                  if (oTypes[i].equals("Folder")) {
                     bFolder = true;
                  }

                  v.addElement(oTypes[i]);
               }

               if (!bFolder) {
                  v.addElement("Folder");
               }

               oTypes = (String[])v.toArray(new String[v.size()]);
               this.setObjectTypes(oTypes);
            }
         } else {
            this.getSearchControls().setSearchScope(1);
            oTypes = this.getObjectTypes();
            if (oTypes != null) {
               Vector v = new Vector();

               for(int i = 0; i < oTypes.length; ++i) {
                  if (!oTypes[i].equals("Folder")) {
                     v.addElement(oTypes[i]);
                  }
               }

               oTypes = (String[])v.toArray(new String[v.size()]);
               this.setObjectTypes(oTypes);
            }
         }

         // Paging restarts at row 1 and the model is marked stale, because the set of visible
         // items has changed.
         try {
            this.setStartRow(1);
            this.refreshModel();
         } catch (NamingException e) {
            this.getErrorHandler().error(e, this.getClass().getName(), "setFoldersVisible()");
         }
      }

   }

   /**
    * Each listener is kept only once, compared with equals, and listeners are notified in the
    * order they were added.
    */
   public void addExplorerListener(ExplorerListener l) {
      if (this.m_listeners == null) {
         this.m_listeners = new Vector();
      }

      if (!this.m_listeners.contains(l)) {
         this.m_listeners.addElement(l);
      }

   }

   public void removeExplorerListener(ExplorerListener l) {
      if (this.m_listeners != null) {
         this.m_listeners.removeElement(l);
      }

   }

   /**
    * Calls each listener in turn on the caller's thread. An exception from one listener
    * propagates, and the remaining listeners are not called.
    */
   public void fireExplorerEvent(ExplorerEvent action) {
      Object unused = null;
      if (this.m_listeners != null) {
         Enumeration enums = this.m_listeners.elements();

         while(enums.hasMoreElements()) {
            ExplorerListener listener = (ExplorerListener)enums.nextElement();
            listener.explorerActionPerformed(action);
         }
      }

   }

   public void setSaveAs(SaveAs saveAs) {
      this.m_saveAs = saveAs;
   }

   public SaveAs getSaveAs() {
      return this.m_saveAs;
   }

   /**
    * Copies the selection into the SaveAs bean when both exist. A folder only sets the location.
    * An object sets its parent folder as the location and copies its name, description and
    * keywords, each only when non-empty, so blank values do not clear earlier ones.
    */
   protected void updateSaveAs() {
      if (this.m_saveAs != null && this.m_selectedNode != null) {
         if (this.m_selectedNode.isFolder()) {
            this.m_saveAs.setLocation(this.m_selectedNode.getFullPathName());
         } else {
            String sName = this.m_selectedNode.getName();
            String sDesc = this.m_selectedNode.getDescription();
            String sKeys = this.m_selectedNode.getKeywords();
            if (sName != null && sName.length() > 0) {
               this.m_saveAs.setName(sName);
            }

            if (sDesc != null && sDesc.length() > 0) {
               this.m_saveAs.setDescription(sDesc);
            }

            if (sKeys != null && sKeys.length() > 0) {
               this.m_saveAs.setKeywords(sKeys);
            }

            this.m_saveAs.setLocation(this.m_selectedNode.getParentFolder());
         }
      }

   }

   /**
    * Takes save-as fields named bi_sName, bi_desc and bi_keys plus the event origin. Unlike the
    * filter and search handlers, there is no fallback to the bean name, so an empty origin skips
    * everything. A parameter that is present but empty still overwrites, since only null is
    * skipped.
    */
   protected void updateSaveAs(QueryParameterProvider qpp) {
      String name = getEventOrigin(qpp);
      if (name != null && name.length() != 0) {
         String sName = qpp.getQueryParameter("bi_sName" + name);
         String sDesc = qpp.getQueryParameter("bi_desc" + name);
         String sKeys = qpp.getQueryParameter("bi_keys" + name);
         if (sName != null) {
            this.m_saveAsName = sName;
            if (this.m_saveAs != null) {
               this.m_saveAs.setName(sName);
            }
         }

         if (sDesc != null) {
            this.m_saveAsDescription = sDesc;
            if (this.m_saveAs != null) {
               this.m_saveAs.setDescription(sDesc);
            }
         }

         if (sKeys != null) {
            this.m_saveAsKeywords = sKeys;
            if (this.m_saveAs != null) {
               this.m_saveAs.setKeywords(sKeys);
            }
         }

      }
   }

   protected void setNodesTable(Hashtable nodesTable) {
      this.m_nodesTable = nodesTable;
   }

   /**
    * Parses the path with the context's parser and drops the last component, so a three-part name
    * yields its first two parts as a string. Null or empty input returns null, and a
    * NamingException from parsing propagates. A BIContext must already be set.
    */
   public String getParentFolderPath(String fullPathName) throws NamingException {
      String parentFolderPath = null;
      if (fullPathName != null && !fullPathName.equals("")) {
         NameParser np = this.m_BIContext.getNameParser(fullPathName);
         Name fullPath = np.parse(fullPathName);
         if (fullPath.size() > 0) {
            Name parentFolder = fullPath.getPrefix(fullPath.size() - 1);
            parentFolderPath = parentFolder.toString();
         }
      }

      return parentFolderPath;
   }

   /**
    * Returns the last component of the parsed path. Null or empty input, or a name with no
    * components, comes back unchanged.
    */
   public String getNameFromPath(String fullPathName) throws NamingException {
      String objectName = fullPathName;
      if (fullPathName != null && !fullPathName.equals("")) {
         NameParser np = this.m_BIContext.getNameParser(fullPathName);
         Name fullPath = np.parse(fullPathName);
         if (fullPath.size() > 0) {
            objectName = fullPath.get(fullPath.size() - 1).toString();
         }
      }

      return objectName;
   }

   public String getSaveAsName() {
      return this.m_saveAsName;
   }

   public String getSaveAsDescription() {
      return this.m_saveAsDescription;
   }

   public String getSaveAsKeywords() {
      return this.m_saveAsKeywords;
   }

   public ExplorerNode getSelectedNode() {
      return this.m_selectedNode;
   }

   /**
    * The shortcut flag lives on the search controls, and it also decides whether
    * getRequiredReturningAttributes asks for is_shortcut or comp_subtype1.
    */
   public boolean isIncludeShortcutTarget() {
      return this.m_controls.isIncludeShortcutTarget();
   }

   public void setIncludeShortcutTarget(boolean bIncludeShortcutTarget) {
      this.m_controls.setIncludeShortcutTarget(bIncludeShortcutTarget);
   }

   public boolean isSelectionShortcutTargetNameUsed() {
      return this.m_isSelectionShortcutTargetNameUsed;
   }

   public void setSelectionShortcutTargetNameUsed(boolean _isSelectionShortcutTargetNameUsed) {
      this.m_isSelectionShortcutTargetNameUsed = _isSelectionShortcutTargetNameUsed;
   }

   /**
    * Rebuilds the object_type attribute of m_filters. When the chosen type is found in
    * m_objectTypes, the values are that type plus Shortcut: Graph gives {Graph, Shortcut}, and
    * Shortcut gives just {Shortcut}. A chosen type that is not in the list still puts an
    * attribute, but with no values. With no chosen type, all non-empty listed types are used, plus
    * Folder when folders are visible and Folder is missing. With no list either, the attribute is
    * removed.
    */
   protected void updateObjectTypeFilters() {
      if (this.m_filters == null) {
         this.m_filters = new BasicAttributes();
      }

      BasicAttribute objTypeAttr = new BasicAttribute("object_type");
      if (this.m_objectType != null && !this.m_objectType.equals("")) {
         boolean bFound = false;
         if (this.m_objectTypes != null && this.m_objectTypes.length > 0) {
            for(int i = 0; i < this.m_objectTypes.length; ++i) {
               if (this.m_objectTypes[i] != null && this.m_objectTypes[i].length() > 0 && this.m_objectTypes[i].equals(this.m_objectType)) {
                  bFound = true;
               }
            }
         }

         if (bFound) {
            objTypeAttr.add(this.m_objectType);
            if (!this.m_objectType.equals("Shortcut")) {
               objTypeAttr.add("Shortcut");
            }
         }

         // put replaces any earlier object_type attribute, because BasicAttributes holds one
         // attribute per id.
         this.m_filters.put(objTypeAttr);
      } else if (this.m_objectTypes != null && this.m_objectTypes.length > 0) {
         boolean bFolder = false;

         for(int i = 0; i < this.m_objectTypes.length; ++i) {
            if (this.m_objectTypes[i] != null && this.m_objectTypes[i].length() > 0) {
               String objType = this.m_objectTypes[i];
               if (objType.equals("Folder")) {
                  bFolder = true;
               }

               objTypeAttr.add(objType);
            }
         }

         if (!bFolder && this.isFoldersVisible()) {
            objTypeAttr.add("Folder");
         }

         this.m_filters.put(objTypeAttr);
      } else {
         this.m_filters.remove("object_type");
      }

   }

   /**
    * Snapshot of the persisted values. startRow starts at 1 like m_startRow, so an untouched
    * explorer writes no ex_sr property.
    */
   private class BaseState {
      String selectedPath;
      String objectType;
      int startRow = 1;
      String[] searchPaths;
      String[] searchPathNames;

      protected BaseState() {
      }
   }
}
