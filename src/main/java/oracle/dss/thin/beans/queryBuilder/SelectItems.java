/*
 * Shows a tree of query metadata items (folders, dimensions, hierarchies, measures, calculations,
 * members, attribute values and saved selections) as a paged table, and turns the user's choices
 * into Selection steps on a query access. The same class serves an Available view (m_bAvailable
 * true) and a Selected view. handleComponentEvent first copies the table's checked rows from the
 * request into node flags and m_selectedPathNames, then dispatches to one handler, then recomputes
 * the single-selection row. getModel builds the tree lazily from a top root and a focus node;
 * registerNode indexes nodes by full path in m_nodesTable, so any path can be found, expanding its
 * ancestors if needed. addSelections and handleRemoveItemsEvent edit selections on either a
 * private QueryAccess (edit mode) or the context's selected one, and bean state is saved and
 * restored as differences from a base or checkpoint snapshot.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.bicontext.BIComparator;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.calculation.client.MDCalcAttributes;
import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.util.QueryParameterProviderDataSet;
import oracle.dss.util.BIException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Instance state falls into two groups. Configuration (dimension, hierarchy, attribute, titles,
 * paging and search settings) survives cleanupModel. The built tree (root, focus node, node table,
 * expanded and selected paths) is discarded by cleanupModel and rebuilt lazily by getModel. All
 * fields are declared at the end of the class.
 */
public class SelectItems extends BaseQueryPage {
  /**
   * These are the values m_selectionMode takes; the default is MULTIPLE_SELECTION_MODE. In single
   * mode, processSelectedItems reads one index and turns on m_maintainSelection, so the chosen
   * row's path is remembered across events that shift rows.
   */
  public static final int SINGLE_SELECTION_MODE = 0;
  public static final int MULTIPLE_SELECTION_MODE = 1;

  /**
   * Instance field initializers run before this body, so m_defaultName already holds "si" when it
   * becomes the bean name.
   */
  public SelectItems() {
    setThinBeanName(m_defaultName);
  }

  /**
   * The filter is only stored and returned here; no method in this class reads it.
   */
  public void setBIFilter(BIFilter biFilter) {
    m_biFilter = biFilter;
  }

  public BIFilter getBIFilter() {
    return m_biFilter;
  }

  /**
   * A request without an "event" parameter goes straight to the superclass and leaves messages and
   * selection state untouched. For any event, the checked rows are captured first. If the event is
   * not one of those listed here, the checked rows have still been recorded, but maintainSelection
   * is skipped and the superclass handles the event. Handlers return 0, so the result is 0 for
   * every recognized event.
   */
  public int handleComponentEvent(QueryParameterProvider qpp) throws ThinException {
    int nResult = -1;
    String sEvent = qpp.getQueryParameter("event");
    if (sEvent != null) {
      // Popup and inline messages from the previous request are dropped before a handler has the
      // chance to set new ones.
      m_popupMessage = null;
      m_inlineMessage = null;
    }
    else return super.handleComponentEvent(qpp);
    // This must run before dispatch. Handlers such as handleRemoveItemsEvent act on
    // m_selectedPathNames, and that list is only current once the request's checkbox state has
    // been applied to the nodes.
    processSelectedItems(qpp);
    boolean bSuccess = false;
    if (sEvent.equals("bi_removeItems")) {
      bSuccess = true;
      nResult = handleRemoveItemsEvent(qpp);
    }
    else if (sEvent.equals("bi_expand")) {
      bSuccess = true;
      nResult = handleExpandFolderEvent(qpp);
    }
    else if (sEvent.equals("bi_collapse")) {
      bSuccess = true;
      nResult = handleCollapseFolderEvent(qpp);
    }
    else if (sEvent.equals("bi_focus")) {
      bSuccess = true;
      nResult = handleFocusEvent(qpp);
    }
    else if (sEvent.equals("bi_selFolder")) {
      bSuccess = true;
      // Changing folder makes the old row numbers meaningless, so paging restarts at row 1 and
      // every selection is cleared. Search mode is also turned off, so handleFocusEvent and
      // getModel work on the browse model instead of the search results.
      m_startRow = 1;
      try {
        deselectAll(getModel());
      }
      catch (NamingException ne) {
        throw new ThinException(ne.getMessage(), ne);
      }
      setSearchMode(false);
      nResult = handleFocusEvent(qpp);
    }
    else if (sEvent.equals("goto")) {
      bSuccess = true;
      nResult = handleNavigateEvent(qpp);
    }
    else if (sEvent.equals("bi_itemsRowNav")) {
      bSuccess = true;
      nResult = handleRowNavigateEvent(qpp);
    }
    else if (sEvent.equals("bi_search")) {
      bSuccess = true;
      // A new search restarts paging and clears the selection. handleSearchEvent then decides from
      // the search string whether search mode stays on.
      m_startRow = 1;
      try {
        deselectAll(getModel());
      }
      catch (NamingException ne) {
        throw new ThinException(ne.getMessage(), ne);
      }
      nResult = handleSearchEvent(qpp);
    }
    else if ((sEvent.equals("bi_showSearch") || sEvent.equals("bi_hideSearch"))) {
      bSuccess = true;
      nResult = 0;
      // Only the visibility of the search panel changes; search mode and the search model are left
      // as they are.
      setSearchVisible(sEvent.equals("bi_showSearch"));
    }
    else if (sEvent.equals("bi_initSelectItems")) {
      bSuccess = true;
      nResult = handleInitEvent(qpp);
    }
    else if (sEvent.equals("bi_cancel")) {
      bSuccess = true;
      close(qpp);
      nResult = 0;
    }
    // Expanding, collapsing, navigating and searching all shift row positions, so the remembered
    // single-selection path is translated back into a row index after every handled event.
    if (bSuccess) {
      try {
        maintainSelection();
      }
      catch (NamingException ne) {
        throw new ThinException(ne.getMessage(), ne);
      }
      return nResult;
    }
    // Events not listed above fall through to the base page. For these, only processSelectedItems
    // has run here.
    return super.handleComponentEvent(qpp);
  }

  /**
   * This only has an effect when processSelectedItems turned m_maintainSelection on (single mode);
   * deselectAll turns it off. A null m_selectedPath means no row is selected, which is reported as
   * -1.
   */
  private void maintainSelection() throws NamingException {
    if (m_maintainSelection) {
      if (m_selectedPath == null) {
        m_firstSelectedIndex = -1;
      }
      else {
        // A one-element array is used as a counter shared by the recursive calls, so every level
        // of the tree adds to the same running row number.
        int[] ai = new int[] {0};
        m_firstSelectedIndex = getMaintainedIndex(getModel(), ai);
      }
    }
  }

  /**
   * Walks the visible rows depth first, descending only into expanded folders and reading their
   * children through selectValue(null, "nodes"). It returns the row of the node whose full path
   * equals m_selectedPath, or -1 if the set is empty or the path is not visible.
   */
  private int getMaintainedIndex(DataSet dataSet, int[] ai) {
    if (dataSet == null || dataSet.getLength() == 0) return -1;
    else {
      // In search mode only the current page of the result list is scanned. For example, with
      // m_startRow 26, a block size of 25 and 40 results, k runs from 25 to 39. In browse mode,
      // scanning starts at the first item.
      int i = (isSearchMode() ? m_startRow - 1 : 0);
      int j = (isSearchMode() ? Math.min(dataSet.getLength(), m_startRow + m_blockSize - 1) : dataSet.getLength());
      for (int k = i; k < j; k++) {
        QueryBuilderNode qbn = (QueryBuilderNode)dataSet.getItem(k);
        // In search mode the counter starts at the first row of the page, so it is already
        // page-relative. In browse mode it counts from the top of the tree, so m_startRow-1 is
        // subtracted: an absolute row of 30 with m_startRow 26 gives 5.
        if (qbn.getFullPathName().equals(m_selectedPath)) return isSearchMode() ? ai[0] : (ai[0] - m_startRow) + 1;
        ++ai[0];
        if (qbn.isFolder()) {
          if (qbn.isExpanded()) {
            DataSet ds = (DataSet)qbn.selectValue(null, "nodes");
            if (ds != null) {
              int nIndex = getMaintainedIndex(ds, ai);
              if (nIndex != -1) return nIndex;
            }
          }
        }
      }
      return -1;
    }
  }

  /**
   * Reads the search form fields and sets m_searchChanged, which handleSearchEvent uses to decide
   * whether the search model must be rebuilt.
   */
  protected void processComponentInput(QueryParameterProvider qpp) throws ThinException {
    String sPostID = "bi_pi" + getEventOrigin();
    // The hidden post-ID field is present only when this bean's own form was submitted. Without
    // it, all search settings are left unchanged.
    if(null == qpp.getQueryParameter(sPostID)) return;
    // Entering search mode counts as a change, so the first search always builds a model. After
    // that, only a different string, dimension or scope counts.
    m_searchChanged = !isSearchMode();
    String sStr = qpp.getQueryParameter("bi_str"+getEventOrigin());
    m_searchChanged = (m_searchChanged || (sStr != null && !sStr.equals(getSearchString())));

    // A fixed page dimension takes priority over the dimension chosen in the form, so the search
    // cannot move to another dimension.
    String sDim = m_dimension != null ? m_dimension : qpp.getQueryParameter("bi_dim"+getEventOrigin());
    m_searchChanged = (m_searchChanged || (sDim != null && !sDim.equals(getSearchDimension())));
    // When the focus area is hidden, the scope cannot be chosen and is forced to "bi_fullScope".
    String sScope = isFocusVisible() ? qpp.getQueryParameter("bi_searchScope"+getEventOrigin()) : "bi_fullScope";
    m_searchChanged = (m_searchChanged || (sScope != null && !sScope.equals(getSearchScope())));
    // Parameters that are missing leave the stored setting as it is; they do not clear it.
    if (sStr != null) setSearchString(sStr);
    if (sDim != null) setSearchDimension(sDim);
    if (sScope != null) setSearchScope(sScope);
  }

  /**
	 * The method used to get the list of selected items
   * @param rootModel - root DataSet (Available or Selected)
   * @param selectedListItems - output list contains the all selected items
   * @param flag -  true to add the items as selections, false to add the nodes themselves
	 */
  public void buildSelectedLists(DataSet rootModel, Vector selectedListItems, boolean flag) {
    // Paths are taken in m_selectedPathNames order, which is the order in which selectNode first
    // added them. With flag set, addSelectedItem groups the items into one Selection per dimension
    // and hierarchy.
    if(m_selectedPathNames.size() == 0) return;
    for(int i = 0; i < m_selectedPathNames.size(); i++) {
      String sPath = (String)m_selectedPathNames.elementAt(i);
      // A selected node may belong to a folder that is not loaded yet. getNodeWithExpand expands
      // the parent folder and looks the path up again, and can return null if the path still does
      // not resolve.
      QueryBuilderNode qbNode = getNodeWithExpand(sPath);
      if(flag) addSelectedItem(qbNode, selectedListItems);
      else selectedListItems.addElement(qbNode);
    }
  }

  /**
   * processSelectedItems reads the request's table data under this name, so it must match the id
   * the table was rendered with. In search mode, inside a parent bean, the id ends with
   * ALTERNATE_SOURCE_ID "0", which getComponentAlternateSource routes back to this bean.
   */
  public String getTableName() {
    if (isSearchMode()) return getEventSource() + (getParentThinBean() == null ? "" : "0");
    else return getEventOrigin();
  }

  /**
   * Converts the request's checked row numbers into node selection flags and path entries for the
   * rows currently on the page. qppUIDataSet.getLength() gives the number of rendered rows, and
   * updateSelectedIndices stops after that many.
   */
  public void processSelectedItems(QueryParameterProvider qpp) {
    String uiDataID = (getTableName());
    QueryParameterProviderDataSet qppUIDataSet = new QueryParameterProviderDataSet(qpp, uiDataID);
    int[] arrSelectedIdx = null;
    // Single mode clears m_selectedPath first, so updateSelectedIndices records the path of the
    // newly chosen row. If the index matches no row (for example a negative one), every row on the
    // page ends up cleared.
    if(m_selectionMode == SINGLE_SELECTION_MODE) {
      m_maintainSelection = true;
      m_selectedPath = null;
      arrSelectedIdx = new int[] {SingleSelectionBean.getSelectedIndex(qppUIDataSet)};
    }
    else  {
      m_maintainSelection = false;
      arrSelectedIdx = SelectionUtils.getSelectedIndices(qppUIDataSet);
    }
    Vector selectedIdx = new Vector();
    if (arrSelectedIdx != null && arrSelectedIdx.length > 0)
    {
      for(int i=0; i < arrSelectedIdx.length; i++) {
        // The first index becomes m_firstSelectedIndex. maintainSelection later replaces it in
        // single mode.
        if(i == 0) m_firstSelectedIndex = arrSelectedIdx[i];
        selectedIdx.addElement(new Integer(arrSelectedIdx[i]));
      }
    }
    try {
      // updateSelectedIndices only looks at the head of selectedIdx, so the indices must be in
      // ascending row order. A NamingException from building the model is reported and the request
      // continues.
      updateSelectedIndices(getModel(), selectedIdx, qppUIDataSet.getLength(), 0);
    }
    catch (NamingException e) {
      getErrorHandler().error(e, this.getClass().getName(), "processSelectedItems");
    }
  }

  /**
   * A fixed limit of 1000, exposed to the package through this accessor.
   */
  int getThreshold() {
    return THRESHOLD;
  }

  /**
   * Returns one [id, label] pair for each visible row, in row order, or null when the browse focus
   * node is null. Column 0 holds the id and column 1 the label, even though the local Vectors
   * below are named "labels" and "values".
   */
  public String[][] getIDLabelPairs(RenderingContext rc) throws NamingException {
    DataSet model = getModel();
    Vector idLabelPairs = null;
    if(isSearchMode()) {
      Vector ids = new Vector();
      Vector labels = new Vector();
      int m_siItems = 0;
      model = getModel();
      if(model != null) m_siItems = model.getLength();
      // Only the current page of search results is used. With 60 results, m_startRow 51 and a
      // block of 25, size is min(10, 25) = 10, so items 50 to 59 are read. Each result's expanded
      // subtree is flattened after it.
      int size = Math.min((m_siItems-getStartRow()+1), getRowBlockSize());
      for(int i = (getStartRow()-1); i < (getStartRow()+size-1); i++) {
        QueryBuilderNode node = (QueryBuilderNode)model.getItem(i);
        Vector pairs = getIDLabelPairs(rc, node);
        Vector subIds = (Vector)pairs.elementAt(0);
        Vector subLabels = (Vector)pairs.elementAt(1);
        for(int j = 0; j < subIds.size(); j++) {
          ids.addElement(subIds.elementAt(j));
          labels.addElement(subLabels.elementAt(j));
        }
      }
      idLabelPairs = new Vector();
      idLabelPairs.addElement(ids);
      idLabelPairs.addElement(labels);
    }
    else idLabelPairs = getIDLabelPairs(rc, m_focusNode);
    String[][] labelsData = null;
    if(idLabelPairs != null) {
      Vector labels = (Vector)idLabelPairs.elementAt(0);
      Vector values = (Vector)idLabelPairs.elementAt(1);
      // ids and labels were filled together, so both Vectors have the same length.
      labelsData = new String[labels.size()][2];
      for(int i = 0; i < labels.size(); i++) {
        labelsData[i][0] = (String)labels.elementAt(i);
        labelsData[i][1] = (String)values.elementAt(i);
      }
    }
    return labelsData;
  }

  /**
   * Returns a two-element Vector [ids, labels] for root and, when it is an expanded folder, for
   * all of its descendants in preorder. For node types not handled below, the id is null but the
   * label is still added, so the two lists stay aligned.
   */
  private Vector getIDLabelPairs(RenderingContext rc, QueryBuilderNode root) {
    if(root == null) return null;
    Vector ids = new Vector();
    Vector labels = new Vector();
    String sID = null;
    if(root.getType() != null) {
      // Measures and calculations become a DimensionMember built from the "Unique ID" property and
      // the display name, serialized to XML. If serialization fails, the error is reported and the
      // id stays null.
      if(root.getType().equals("Measure") || root.getType().equals("Calculation")) {
        DimensionMember dimensionMember = new DimensionMember((String)root.getProperty("Unique ID"), root.getDisplayName());
        try {
          sID = DimensionMember.getXML(dimensionMember);
        } catch(BIIOException e) { getErrorHandler().error(e, this.getClass().getName(), "getIDLabelPairs"); }
      }
      else if(root.getType().equals("member") || root.getType().equals("parent")) {
        if(root.getObject() != null && root.getObject() instanceof DimensionMember) {
          DimensionMember dimensionMember = (DimensionMember)root.getObject();
          try {
            sID = DimensionMember.getXML(dimensionMember);
          } catch(BIIOException e) { getErrorHandler().error(e, this.getClass().getName(), "getIDLabelPairs"); }
        }
      }
      else if(root.getType().equals("value")) {
        DimensionMember dimensionMember = new DimensionMember(root.getName(), root.getName());
        try {
          sID = DimensionMember.getXML(dimensionMember);
        }
        catch (BIIOException e) {
          getErrorHandler().error(e, this.getClass().getName(), "getIDLabelPairs");
        }
      }
    }
    ids.addElement(sID);
    labels.addElement(root.getDisplayName());
    if (root.isFolder()) {
      if (root.isExpanded()) {
        DataSet ds;
        // The Available view reads children through selectValue "nodes"; the Selected view reads
        // getChildren. The other walks in this class use "nodes", so this is the place that must
        // change if the Selected view's child source changes.
        if(m_bAvailable) ds = (DataSet)root.selectValue(rc, "nodes");
        else ds = root.getChildren();
        for (int i = 0; i < ds.getLength(); i++) {
          QueryBuilderNode node = (QueryBuilderNode) ds.getItem(i);
          Vector pairs = getIDLabelPairs(rc, node);
          Vector subIds = (Vector)pairs.elementAt(0);
          Vector subLabels = (Vector)pairs.elementAt(1);
          for(int j = 0; j < subIds.size(); j++) {
            ids.addElement(subIds.elementAt(j));
            labels.addElement(subLabels.elementAt(j));
          }
        }
      }
    }
    Vector idLabelPairs = new Vector();
    idLabelPairs.addElement(ids);
    idLabelPairs.addElement(labels);
    return idLabelPairs;
  }

  /**
   * When saved selections are displayed, isAddAllValid no longer accepts a dimension root or a
   * focused dimension on that basis alone.
   */
  boolean shouldDisplaySavedSelections() {
    return m_displaySavedSelections;
  }

  void setShouldDisplaySavedSelections(boolean shouldDisplay) {
    m_displaySavedSelections = shouldDisplay;
  }

  /**
   * Converts the flattened selection flags into row numbers. For flags [false, true, false, true]
   * the result is {1, 3}. Null is returned both for an empty model and when nothing is selected,
   * never an empty array.
   */
  public int[] getSelectedIndices() throws NamingException {
    boolean[] indicesSelected = getIndicesSelected(getModel());
    if(indicesSelected == null) return null;
    Vector selectedIndices = new Vector();
    // The positions count every row of the expanded tree from the top. No paging offset is
    // applied, unlike updateSelectedIndices.
    for(int i = 0; i < indicesSelected.length; i ++) {
      if(indicesSelected[i]) selectedIndices.addElement(new Integer(i));
    }
    // Returning null for "nothing selected" means callers must check for null, not for length
    // zero.
    if(selectedIndices.size() == 0) return null;
    int[] indices = new int[selectedIndices.size()];
    for(int j = 0; j < selectedIndices.size(); j++) {
      indices[j] = ((Integer)selectedIndices.elementAt(j)).intValue();
    }
    return indices;
  }

  /**
   * Records each node's selection flag in preorder, descending only into expanded folders through
   * getChildren. It returns null for an empty set, and the caller skips null child results.
   */
  private boolean[] getIndicesSelected(DataSet root) {
    if(root == null || root.getLength() == 0) return null;
    Vector selection = new Vector();
    for(int i = 0; i < root.getLength(); i ++) {
      QueryBuilderNode node = (QueryBuilderNode) root.getItem(i);
      selection.addElement(node.isSelected() ? Boolean.TRUE : Boolean.FALSE);
      if(node.isFolder()) {
        if(node.isExpanded()) {
          boolean[] subSelection = getIndicesSelected(node.getChildren());
          if(subSelection != null) {
            for(int j = 0; j < subSelection.length; j++) {
              selection.addElement(subSelection[j] ? Boolean.TRUE : Boolean.FALSE);
            }
          }
        }
      }
    }
    boolean[] selections = new boolean[selection.size()];
    for(int i = 0; i < selection.size(); i ++) {
      selections[i] = ((Boolean)selection.elementAt(i)).equals(Boolean.TRUE) ? true : false;
    }
    return selections;
  }

  /**
   * Both layout answers are fixed: the show-search button is always shown and is never
   * left-aligned.
   */
  public boolean isShowSearchButtonShown() {
    return (true);
  }

  public boolean isSearchButtonLeftAligned() {
    return (false);
  }

  public boolean isBreadCrumbsVisible(){return(m_bBreadCrumbsVisible);}
  public void setBreadCrumbsVisible(boolean visible){this.m_bBreadCrumbsVisible = visible;}

  public boolean isSearchVisible() {
    return m_bSearchVisible;
  }

  public void setSearchVisible(boolean bSearchVisible) {
    this.m_bSearchVisible = bSearchVisible;
  }

  /**
	 * This method is used for getting a new set of objects depending on search filter
	 *
	 * @param qpp the query parameter provider of the request
	 * @exception ThinException
	 */
  protected int handleSearchEvent(QueryParameterProvider qpp) throws ThinException {
    // An empty or null search string turns search mode off, so getModel returns to the browse
    // model. A non-empty string turns it on.
    setSearchMode(getSearchString() != null && getSearchString().length() > 0);
    // The search model is rebuilt only when processComponentInput found a changed string,
    // dimension or scope, or found that search mode was just being entered. Repeated identical
    // searches reuse the cached results.
    if(m_searchChanged) updateSearchFilter();
    return 0;
  }

  /**
  * This method is used for updating a new set of objects depending on search filter
  */
  protected void updateSearchFilter() {
    // Outside search mode nothing happens and m_searchModel is left as it is. createModel() in
    // search mode returns the focus node's search results.
    if(isSearchMode()) {
      try {
        m_searchModel = createModel();
      }
      catch(NamingException ne) {
        getErrorHandler().error(ne, this.getClass().getName(), "updateSearchFilter");
      }
    }
  }

  /**
	 * Expand a folder to view the folder members
	 * @param pathName - folder path name
	 * @return boolean - true when success else false.
	 */
  public boolean expandPath(String pathName) throws NamingException {
    QueryBuilderNode qbNode = null;
    // If the node is not registered yet, its parent is expanded first, which recurses up the path
    // until an ancestor is registered. For a path three levels deep where only the first level is
    // known, the first level is expanded, which registers the second, which is then expanded to
    // register the third.
    if(pathName != null && m_nodesTable != null) {
      qbNode = (QueryBuilderNode)m_nodesTable.get(pathName);
      // Recursion stops when getParentFolderPath returns null, which happens for a null or empty
      // path. In that case this call returns false.
      if(qbNode == null) {
        if(expandPath(getParentFolderPath(pathName))) qbNode = (QueryBuilderNode)m_nodesTable.get(pathName);
      }
      if(qbNode != null) {
        // Recording the path lets refreshModel and setStateAsObjectNode expand it again after the
        // tree is rebuilt. The membership check keeps duplicates out of the list.
        setLastExpandedPath(pathName);
        if(!m_expandedPaths.contains(pathName)) m_expandedPaths.addElement(pathName);
        // The result is whatever expandFolder reports; both flags passed here are fixed.
        return qbNode.expandFolder(false, true);
      }
    }
    return false;
  }

  /**
   * The method to update selection state for rows.
   * @param rootModel - root DataSet
   * @param selectedIdx - list of indices of selected objects.
   * @param nbRows - number of rows.
   * @param nRowCounter - current row id.
   * @return int - returns the last processed row.
   */
  protected int updateSelectedIndices(DataSet rootModel, Vector selectedIdx, int nbRows, int nRowCounter) {
    // The returned counter is the number of rows visited so far, so the caller can carry on
    // numbering after a nested call. An empty set returns the counter unchanged.
    if(rootModel == null || rootModel.getLength() == 0) return nRowCounter;
    // Only the top-level set is paged; child sets are read from their first item.
    int nOffset = (nRowCounter == 0) ? m_startRow - 1 : 0;
    for(int i = nOffset; i < rootModel.getLength(); i++) {
      //Move to current row in the block
      QueryBuilderNode qbNode = (QueryBuilderNode)rootModel.getItem(i);
      // Each visited row is either selected, when its number is the next wanted index, or cleared.
      // Because only the head of selectedIdx is compared, indices given out of ascending order are
      // skipped.
      if(selectedIdx.size() > 0 && (nRowCounter == ((Integer)selectedIdx.elementAt(0)).intValue())) {
        //Select row and remember its path in single selection mode
        selectedIdx.removeElementAt(0);
        selectNode(qbNode, true);
        if(m_maintainSelection && m_selectionMode == SINGLE_SELECTION_MODE) {
          m_selectedPath = qbNode.getFullPathName();
        }
      }
      else {
        //Clear the current actual row
        selectNode(qbNode, false);
      }
      // Counting stops once every rendered row has been visited. For example, with nbRows 25, the
      // 25th visited row ends this level's loop.
      nRowCounter++;
      //If counter is greater/equal then the number of rows - stop
      if(nRowCounter >= nbRows) break;
      // The child call receives a counter of at least one, because the counter was incremented
      // just before. That is why nOffset above pages only the top-level call.
      if(qbNode.isFolder()) {
        if(qbNode.isExpanded()) {
          DataSet ds = (DataSet)qbNode.selectValue(null, "nodes");
          if(ds != null) nRowCounter = updateSelectedIndices(ds, selectedIdx, nbRows, nRowCounter);
        }
      }
    }
    return nRowCounter;
  }

  /**
   * Keeps the node's flag and m_selectedPathNames in step. A path is added once, at the position
   * where it was first selected, and removed when it is cleared. Selecting an already listed path
   * does not reorder the list.
   */
  private void selectNode(QueryBuilderNode qbNode, boolean bSelect) {
    qbNode.setSelected(bSelect);
    String sPath = qbNode.getFullPathName();
    int nIdx = m_selectedPathNames.indexOf(sPath);
    if(bSelect) {
      if(nIdx == -1) m_selectedPathNames.addElement(sPath);
    }
    else if(nIdx != -1) m_selectedPathNames.removeElementAt(nIdx);
  }

  /**
   * Selection is checked by full path, not by the node's own flag, so a node rebuilt with the same
   * path after a refresh still reports as selected.
   */
  boolean isSelected(QueryBuilderNode qbNode) {
    String sPath = qbNode.getFullPathName();
    return m_selectedPathNames.contains(sPath);
  }

  /**
   * Path list, first index and selection maintenance are reset even when rootModel is null.
   * handleRemoveItemsEvent relies on this when it calls deselectAll(null) only to clear the list.
   */
  protected void deselectAll(DataSet rootModel) {
    m_firstSelectedIndex = -1;
    m_maintainSelection = false;
    m_selectedPathNames.removeAllElements();
    // Node flags are cleared only in the given set and, recursively, in expanded folders reached
    // through "nodes".
    if(rootModel == null || rootModel.getLength() == 0) return;
    for (int i = 0; i < rootModel.getLength(); i++) {
      QueryBuilderNode qbNode = (QueryBuilderNode) rootModel.getItem(i);
      qbNode.setSelected(false);
      if (qbNode.isFolder() && qbNode.isExpanded())
          deselectAll((DataSet) qbNode.selectValue(null, "nodes"));
    }
  }

  /**
   * Adds one node's item to the list of Selections, one per dimension and hierarchy. Nodes without
   * a type, dimension or object contribute nothing. A Dimension node only makes sure a Selection
   * exists for its dimension, with no steps added.
   */
  protected void addSelectedItem(QueryBuilderNode qbItem, Vector retSelectedItems) {
    String sItemType = qbItem.getType();
    if (sItemType == null) return;
    String sDimension = qbItem.getDimension();
    if (sDimension == null) return;
    Object qbSelectedObj = qbItem.getObject();
    if (qbSelectedObj == null) return;
    // Measures go into the member step of the selection with no particular hierarchy. For example,
    // two measures end up as two members of the same MemberStep.
    if (sItemType.equals("Measure")) {
      if (qbSelectedObj instanceof MDMeasure) {
        Selection selection = getSelection(sDimension, null, retSelectedItems);
        addMember(selection, ((MDMeasure) qbSelectedObj).getUniqueID(), null);
      }
    }
    else if (sItemType.equals("Calculation")) {
      if (qbSelectedObj instanceof BISearchResult) {
        Selection selection = getSelection(sDimension, null, retSelectedItems);
        BISearchResult searchResult = (BISearchResult) qbSelectedObj;
        Attributes attributes = searchResult.getAttributes();
        if (DataUtils.isShortCut(attributes))
            attributes = DataUtils.getShortCutAttributes(searchResult, getQueryCustomizerContext().getMetadataManager());
        addMember(selection, MDCalcAttributes.getUniqueID(attributes, getErrorHandler()), null);
      }
    }
    else if (sItemType.equals("Dimension")) {
      getSelection(sDimension, null, retSelectedItems);
    }
    else if (sItemType.equals("Hierarchy")) {
      if (qbSelectedObj instanceof MDHierarchy) {
        getSelection(sDimension, ((MDHierarchy)qbSelectedObj).getUniqueID(), retSelectedItems);
      }
    }
    else if (sItemType.equals("parent") || sItemType.equals("member")) {
      if (qbSelectedObj instanceof DimensionMember) {
        DimensionMember dimMember = (DimensionMember) qbSelectedObj;
        Selection selection = getSelection(sDimension, dimMember.getHierarchyID(), retSelectedItems);
        addMember(selection, dimMember.getDimMemberID(), dimMember.getLevelName());
      }
    }
    else if (sItemType.equals("value")) {
      if(qbSelectedObj instanceof DimensionMember) {
        DimensionMember dimMember = (DimensionMember) qbSelectedObj;
        Selection selection = getSelection(sDimension, (String)qbItem.getProperty("Hierarchy"), retSelectedItems);
        addAttributeValue(selection, (String)qbItem.getProperty("Attribute"), dimMember.getDimMemberID());
      }
    }
    else if (sItemType.equals("Selection")) {
      SavedSelectionStep savedSelectionStep = null;
      if (qbSelectedObj instanceof SavedSelectionStep) {
        savedSelectionStep = (SavedSelectionStep) qbSelectedObj;
      }
      else if (qbSelectedObj instanceof BISearchResult) {
        savedSelectionStep = new SavedSelectionStep(sDimension);
        savedSelectionStep.setInitial(true);
        try {
          Object simpleSelectionObj = ((BISearchResult) qbSelectedObj).getObject();
          if (simpleSelectionObj != null && simpleSelectionObj instanceof Selection) {
            Selection simpleSelection = (Selection) simpleSelectionObj;
            QueryAccess qaccess = getSelectedQueryAccess();
            // The stored selection is converted with migrateToUnique before use. Its hierarchy is
            // copied both to the step and to the node's "Hierarchy" property, so later lookups for
            // this node see the same hierarchy.
            Selection uniqueSelection = qaccess.migrateToUnique(simpleSelection);
            savedSelectionStep.setSelection(uniqueSelection);
            String hierarchyID = uniqueSelection.getHierarchy();
            savedSelectionStep.setHierarchy(hierarchyID);
            if (hierarchyID != null) qbItem.putProperty("Hierarchy", hierarchyID);
          }
        }
        catch (Exception e) {
          // Any failure while converting is reported. The step is still added below, without a
          // selection or hierarchy.
          getErrorHandler().error(e, this.getClass().getName(), "addSelectedItem");
        }
      }
      if (savedSelectionStep != null) {
        Selection selection = getSelection(sDimension, savedSelectionStep.getHierarchy(), retSelectedItems);
        selection.addStep(savedSelectionStep);
      }
    }
  }

  /**
   * Finds the selection for the given dimension and hierarchy in the list,
   * creating and adding a new one when none matches.
   * @param sDimension - dimension unique ID
   * @param sHierarchy - hierarchy unique ID, or null for any hierarchy
   * @param selections - list of selections, one per dimension
   */
  private Selection getSelection(String sDimension, String sHierarchy, Vector selections) {
    // A null list gives a null Selection; addMember then returns without doing anything.
    if (selections == null) return null;
    for (Enumeration e = selections.elements(); e.hasMoreElements();) {
      Selection selection = (Selection) e.nextElement();
      if (selection.getDimension().equals(sDimension)) {
        // A null hierarchy matches the first selection of the dimension, whatever its hierarchy. A
        // non-null hierarchy needs an exact match. So a measure (null hierarchy) followed by a
        // member under hierarchy H on the same dimension creates two separate selections.
        if (sHierarchy == null || sHierarchy.equals(selection.getHierarchy())) {
          return selection;
        }
      }
    }
    // The new selection gets the requested hierarchy, which may be null, and is appended to the
    // list.
    Selection selection = new Selection(sDimension);
    selection.setHierarchy(sHierarchy);
    selections.add(selection);
    return selection;
  }

  /**
   * Members are collected into the first MemberStep of the selection. A null selection is ignored.
   */
  protected static void addMember(Selection selection, String sValue, String sLevel) {
    if (selection == null) return;
    int nStepCount = selection.getStepCount();
    MemberStep step = null;
    for (int i=0; i<nStepCount; i++) {
      Step currentStep = selection.getStep(i);
      if (currentStep instanceof MemberStep) {
        step = (MemberStep) currentStep;
        break;
      }
    }
    // When the selection has no member step yet, an initial one is created with the selection's
    // own hierarchy, so the step and its selection agree.
    if (step == null) {
      step = new MemberStep(selection.getDimension());
      step.setHierarchy(selection.getHierarchy());
      step.setInitial(true);
      selection.addStep(step);
    }
    // The level is passed only when it is known, as it is for member and parent nodes.
    if (sLevel != null) step.addMember(sValue, sLevel);
    else step.addMember(sValue);
  }

  /**
   * Keeps one AttributeStep per attribute name, and a value appears at most once in its step. For
   * example, adding "X" twice for the same attribute leaves a single "X".
   */
  private static void addAttributeValue(Selection selection, String sAttribute, String sAttributeValue) {
    AttributeStep attributeStep = null;
    for (int i=0; i<selection.getStepCount(); i++) {
      if (selection.getStep(i) instanceof AttributeStep) {
        AttributeStep temp = (AttributeStep) selection.getStep(i);
        if (temp.getAttribute().equals(sAttribute)) {
          attributeStep = temp;
          break;
        }
      }
    }
    if (attributeStep == null) {
      attributeStep = new AttributeStep(selection.getDimension());
      attributeStep.setHierarchy(selection.getHierarchy());
      attributeStep.setAttribute(sAttribute);
      selection.addStep(attributeStep);
    }
    Vector attributeValues = attributeStep.getAttributeValues();
    if (!attributeValues.contains(sAttributeValue)) {
      attributeValues.addElement(sAttributeValue);
    }
  }

  /**
   * Edit mode means setQueryAccess installed a private QueryAccess. In edit mode, every step is
   * read and written; otherwise only initial steps are touched and changes go through the
   * context's selected query access.
   */
  boolean isEditMode() {
    return m_queryAccess != null;
  }

  /**
	 * This method is used for removing selected values from Selected Items List
	 * @param qpp the query parameter provider of the request
	 * @exception ThinException
	 */
  protected int handleRemoveItemsEvent(QueryParameterProvider qpp) throws ThinException {
    // Removal works on the nodes checked in the tree. Each node is matched by type against the
    // steps of its dimension's selection in the query access. Nothing is removed unless a query
    // access, the measure dimension and the query utilities are all available.
    try {
      Vector selectedItems = new Vector();
      buildSelectedLists(getModel(), selectedItems, false);
      QueryAccessUtilities qaUtil = m_queryCustomizerContext.getSelectedQueryAccessUtilities();
      QueryAccess qaccess = getSelectedQueryAccess();
      if(qaccess != null && m_measureDimension != null && qaUtil != null) {
        Selection selection = null;
        int nStepCount = 0;
        MemberStep memberStep = null;
        for (Enumeration enumElements = selectedItems.elements(); enumElements.hasMoreElements(); ) {
          QueryBuilderNode qbItem = (QueryBuilderNode) enumElements.nextElement();
          String sItemType = qbItem.getType();
          String sDimension = qbItem.getDimension();
          Object qbSelectedObj = qbItem.getObject();
          //Detect Measures
          if (sItemType.equals("Measure") || sItemType.equals("Calculation")) {
            if (qbSelectedObj != null) {
              String sUID = ((MDObject) qbSelectedObj).getUniqueID();
              selection = qaccess.getSelection(m_measureDimension);
              // In edit mode every step is searched; otherwise only the initial steps are. The
              // first MemberStep holding the measure's unique ID loses that member, and the search
              // stops there.
              nStepCount = isEditMode() ? selection.getStepCount() : selection.getInitialStepCount();
              for (int i=0; i<nStepCount; i++) {
                boolean bFound = false;
                Step step = selection.getStep(i);
                if (step instanceof MemberStep) {
                  memberStep = (MemberStep)step;
                  for (int j=0; j<memberStep.getMemberCount(); j++) {
                    if (sUID.equals(memberStep.getMember(j))) {
                      memberStep.removeMember(j);
                      // A member step left with no members is removed. Whatever step now comes
                      // first gets action 0, the value processDrill gives a lone step;
                      // mergeSelections gives the steps that follow action 1.
                      if (memberStep.getMemberCount() == 0) {
                        selection.removeStep(i);
                        if (selection.getStepCount()>0) {
                          selection.getStep(0).setAction(0);
                        }
                      }
                      if (isEditMode()) {
                        qaccess.setSelection(selection);
                      }
                      else {
                        // Outside edit mode, the measure change goes through
                        // applyMeasureSelectionChanges. Then, with auto-update on, pruneDimensions
                        // drops the dimensions that only the removed measure brought in, judged
                        // against the measures still selected.
                        applyMeasureSelectionChanges(selection);
                        if (m_bAutoUpdateDimensions) {
                          String[] sSelectedMeasureIDs = QueryAccessUtils.getSelectedMeasures(qaccess, getErrorHandler());
                          Vector vRemaining = new Vector();
                          for (int k=0; k<sSelectedMeasureIDs.length; k++) {
                            vRemaining.addElement(sSelectedMeasureIDs[k]);
                          }
                          Vector vModifiedIDs = new Vector();
                          vModifiedIDs.addElement(sUID);
                          pruneDimensions(vModifiedIDs, vRemaining);
                        }
                      }
                      bFound = true;
                      break;
                    }
                  }
                }
                if (bFound) break;
              }
            }
          }
          //Detect measureDimension parent selection to delete all measures
          else if (sItemType.equals("measure_parent")) {
            // Removing the measure dimension's parent node clears every measure step.
            selection = qaccess.getSelection(m_measureDimension);
            selection.removeAllSteps();
            if (isEditMode()) {
              qaccess.setSelection(selection);
            }
            else {
              // The measure IDs are read before applyMeasureSelectionChanges applies the cleared
              // selection. They become the modified set for pruning, with no remaining measures.
              String[] sSelectedMeasureIDs = QueryAccessUtils.getSelectedMeasures(qaccess, getErrorHandler());
              applyMeasureSelectionChanges(selection);
              if (m_bAutoUpdateDimensions) {
                Vector vRemaining = new Vector();
                Vector vModifiedIDs = new Vector();
                for(int i=0; i<sSelectedMeasureIDs.length; i++) {
                  vModifiedIDs.addElement(sSelectedMeasureIDs[i]);
                }
                pruneDimensions(vModifiedIDs, vRemaining);
              }
            }
          }
          //Detect Dimension selection to delete all steps
          else if (sItemType.equals("Dimension")) {
            // Outside edit mode, only dimensions tracked in m_dimensions are touched. A dimension
            // not tracked there is skipped.
            if (!isEditMode() && !m_dimensions.contains(sDimension)) {
              continue;
            }
            selection = qaccess.getSelection(sDimension);
            selection.removeAllSteps();
            qaccess.setSelection(selection);
            // The cleared dimension is no longer tracked, so validateNext and
            // updateSearchDimensions stop including it.
            if (!isEditMode()) m_dimensions.removeElement(sDimension);
          }
          //Detect Hierarchy selection to delete hierarchy and reset selection
          else if (sItemType.equals("Hierarchy")) {
            if (!isEditMode() && !m_dimensions.contains(sDimension)) {
              continue;
            }
            selection = qaccess.getSelection(sDimension);
            // The hierarchy is removed only if it is the one the selection currently uses. The
            // selection then falls back to no hierarchy, losing every step in edit mode or only
            // its initial steps otherwise.
            if (qbSelectedObj != null &&
              Utility.compareObj(((MDObject)qbSelectedObj).getUniqueID(),
              selection.getHierarchy())) {
              selection.setHierarchy(null);
              if (isEditMode()) {
                selection.removeAllSteps();
              }
              else {
                selection.removeInitialSteps();
              }
              qaccess.setSelection(selection);
              if (!isEditMode()) {
                Hashtable requiredSelections = new Hashtable();
                requiredSelections.put(selection.getDimension(), selection);
                // The remaining steps are checked against the layout. If validateSteps returns
                // true, a popup message reports that steps were disabled by the hierarchy change.
                if (QueryBuilderUtils.validateSteps(requiredSelections, m_queryCustomizerContext.m_layoutAccessStateHandler.getLayout(), m_queryCustomizerContext.getMetadataManager(), getErrorHandler())) {
                  m_popupMessage = getResourceString("stepDisablingHierarchyChange");
                }
              }
            }
          }
          //Detect parent and member selections to delete members
          else if (sItemType.equals("parent") || sItemType.equals("member")) {
            // The member's path is dropped from the expanded list, so refreshModel does not try to
            // expand it again.
            if (m_expandedPaths != null) {
              String pathName = qbItem.getFullPathName();//remove path from expanded paths
              if (m_expandedPaths.contains(pathName)) m_expandedPaths.remove(pathName);
            }
            if (!isEditMode() && !m_dimensions.contains(sDimension)) {
              continue;
            }
            selection = qaccess.getSelection(sDimension);
            if (qbSelectedObj != null && qbSelectedObj instanceof DimensionMember) {
              DimensionMember dm = (DimensionMember) qbSelectedObj;
              String sUID = dm.getDimMemberID();
              for(int i = 0; i < selection.getStepCount(); i++) {
                Step step = selection.getStep(i);
                if(step instanceof MemberStep) {
                  MemberStep mstep = (MemberStep)step;
                  // The member is removed from the first MemberStep that lists it. An emptied step
                  // is removed, and the new first step gets action 0, as in the measure case.
                  if(mstep.getMembers().contains(sUID)) {
                    mstep.removeMember(sUID);
                    if (mstep.getMemberCount() == 0) {
                      selection.removeStep(i);
                      if (selection.getStepCount()>0) selection.getStep(0).setAction(0);
                    }
                    qaccess.setSelection(selection);
                    break;
                  }
                }
              }
            }
          }
          else if(sItemType.equals("value")) {
            selection = qaccess.getSelection(sDimension);
            // Attribute values are removed only in edit mode, and only when the selection is a
            // single AttributeStep.
            if (isEditMode() && qbSelectedObj instanceof DimensionMember) {
              DimensionMember dm = (DimensionMember) qbSelectedObj;
              if (selection.getStepCount() == 1 && selection.getStep(0) instanceof AttributeStep) {
                ((AttributeStep) selection.getStep(0)).getAttributeValues().removeElement(dm.getDimMemberID());
                qaccess.setSelection(selection);
              }
            }
          }
          else if (sItemType.equals("step")) {
            selection = qaccess.getSelection(sDimension);
            if (qbSelectedObj instanceof SavedSelectionStep) {
              SavedSelectionStep savedSelectionNodeStep = (SavedSelectionStep) qbSelectedObj;
              // Saved selection steps are matched by runtime path, among all steps in edit mode or
              // the initial ones otherwise. The first match is removed.
              nStepCount = isEditMode() ? selection.getStepCount() : selection.getInitialStepCount();
              for (int j=0; j<nStepCount; j++) {
                if (selection.getStep(j) instanceof SavedSelectionStep) {
                  SavedSelectionStep savedSelectionSelectionStep = (SavedSelectionStep)selection.getStep(j);
                  if (savedSelectionNodeStep.getRuntimePath().equals(savedSelectionSelectionStep.getRuntimePath())) {
                    selection.removeStep(j);
                    break;
                  }
                }
              }
              if (isEditMode()) {
                qaccess.setSelection(selection);
              }
              else {
                // Outside edit mode, a saved selection on the measure dimension is applied like a
                // measure change. Selections on other dimensions are written back only when the
                // dimension is tracked.
                if (sDimension.equals(m_measureDimension)) {
                  applyMeasureSelectionChanges(selection);
                  if (m_bAutoUpdateDimensions) {
                    String[] sSelectedMeasureIDs = QueryAccessUtils.getSelectedMeasures(qaccess, getErrorHandler());
                    Vector vRemaining = new Vector();
                    for (int k=0; k<sSelectedMeasureIDs.length; k++) {
                      vRemaining.addElement(sSelectedMeasureIDs[k]);
                    }
                    Vector vModifiedMeasureIDs = new Vector();
                    // The pruning set here is every member the removed saved selection resolves
                    // to, not a single measure ID.
                    String[] sAffectedMeasureIDs = QueryAccessUtils.getSelectedMembers(qaccess, savedSelectionNodeStep.getSelection(), getErrorHandler());
                    for(int k=0; k<sAffectedMeasureIDs.length; k++) {
                      vModifiedMeasureIDs.addElement(sAffectedMeasureIDs[k]);
                    }
                    pruneDimensions(vModifiedMeasureIDs, vRemaining);
                  }
                }
                else if (m_dimensions.contains(sDimension)) {
                  qaccess.setSelection(selection);
                }
              }
            }
          }
        }
      }
      // Only the path list and selection flags are reset, because a null model is passed.
      // refreshModel(true) then builds a fresh tree, and remembered paths are expanded again.
      deselectAll(null);
      refreshModel(true);
    }
    catch(Exception e) {
      getErrorHandler().error(e, this.getClass().getName(), "handleRemoveItemsEvent");
    }
    return 0;
  }

  /**
   * Looks up metadata for the modified and the remaining measure IDs. It removes from m_dimensions
   * every tracked dimension that QueryBuilderUtils reports as orphaned. A failed lookup is
   * reported and leaves a null entry in its array.
   */
  private void pruneDimensions(Vector vModifiedIDs, Vector vRemainingMeasureIDs) {
    QueryCustomizerContext qcc = m_queryCustomizerContext;
    MetadataManager mm = qcc.getMetadataManager();
    MDMeasure[] measuresToEvaluate = new MDMeasure[vModifiedIDs.size()];
    MDMeasure[] remainingMeasures = new MDMeasure[vRemainingMeasureIDs.size()];
    for (int i=0; i<vModifiedIDs.size(); i++) {
      try {
        measuresToEvaluate[i] = qcc.getMeasureByUniqueID((String)vModifiedIDs.elementAt(i));
      }
      catch (MetadataManagerException mme) {
        getErrorHandler().error(mme, this.getClass().getName(), "pruneDimensions");
      }
    }
    for (int i=0; i<vRemainingMeasureIDs.size(); i++) {
      try {
        remainingMeasures[i] = qcc.getMeasureByUniqueID((String)vRemainingMeasureIDs.elementAt(i));
      }
      catch (MetadataManagerException mme) {
        getErrorHandler().error(mme, this.getClass().getName(), "pruneDimensions");
      }
    }
    MDDimension[] possibleOrphans = QueryBuilderUtils.getOrphanedDimensions(measuresToEvaluate, remainingMeasures,
      mm, getErrorHandler());
    String[] sPossibleOrphanIDs = QueryBuilderUtils.convertToUniqueID(possibleOrphans);
    for (int i=0; i<sPossibleOrphanIDs.length; i++) {
      if (m_dimensions.contains(sPossibleOrphanIDs[i])) {
        m_dimensions.remove(sPossibleOrphanIDs[i]);
      }
    }
  }

  /**
   * Applies a new measure selection to the selected query access while keeping the tracked
   * dimension selections. A temporary query access is used to find which measures the selection
   * resolves to, without changing the real one, and it is released straight after.
   */
  protected void applyMeasureSelectionChanges(Selection measureDimensionSelection) {
    QueryCustomizerContext qcc = m_queryCustomizerContext;
    QueryAccess sqa = qcc.getSelectedQueryAccess();
    QueryAccess tempQueryAccess = qcc.getQueryContext().createQueryAccess();
    tempQueryAccess.setSelection(measureDimensionSelection);
    String[] sMeasureIDs = QueryAccessUtils.getSelectedMeasures(tempQueryAccess, getErrorHandler());
    tempQueryAccess.release();
  	// Required hierarchies are updated for the measures the new selection resolves to, before that
  	// selection is set on the real query access.
  	QueryAccessUtils.updateRequiredHierarchies(sMeasureIDs, sqa, qcc, getErrorHandler());
    Vector vAutoDimensionSelections = null;
    // With auto-update on, the Selection of every tracked dimension that has one is read before
    // the measure selection is set and updateMeasures runs.
    if (m_bAutoUpdateDimensions) {
      Vector vTemp = (Vector)m_dimensions.clone();
      vAutoDimensionSelections = new Vector();
      for (Enumeration enumDimensions = vTemp.elements(); enumDimensions.hasMoreElements();) {
        String sDim = (String)enumDimensions.nextElement();
        if(sqa.isSelectionSet(sDim)) vAutoDimensionSelections.addElement(sqa.getSelection(sDim));
      }
    }
    // This order matters: the measure selection is set before updateMeasures recomputes from the
    // selected query access.
    sqa.setSelection(measureDimensionSelection);
    QueryAccessUtils.updateMeasures(qcc.getSelectedQueryAccessUtilities(),
      qcc.getMetadataManager(), getErrorHandler(), qcc.getLayoutAccess(), qcc, false);
    if (vAutoDimensionSelections != null) {
      for (Enumeration e = vAutoDimensionSelections.elements(); e.hasMoreElements();) {
        Selection sel = (Selection)e.nextElement();
        String dim = sel.getDimension();
        // A saved dimension selection is written back only if its dimension is still tracked or
        // the selection still has steps.
        if (m_dimensions.contains(dim) || sel.getStepCount()>0) {
          sqa.setSelection(sel);
        }
      }
    }
  }

  /**
	 * Moves the focus to the folder path given in the request
	 *
	 * @param qpp the query parameter provider of the request
	 * @exception ThinException
	 */
  protected int handleFocusEvent(QueryParameterProvider qpp) throws ThinException {
    // The new focus is the folder path in "bi_fpName". Without that parameter the focus stays
    // where it is.
    String sFolderPath = qpp.getQueryParameter("bi_fpName");
    if (sFolderPath != null) {
      m_focusPath = sFolderPath;
      refocusModel();
    }
    return 0;
  }

  /**
   * Resolves and expands the focus node, then points the browse model at it. A naming failure is
   * reported, and the model is still reassigned from whatever focus node is current.
   */
  void refocusModel() {
    try {
      updateFocus(false);
    }
    catch(NamingException ne) {
      getErrorHandler().error(ne, this.getClass().getName(), "handleFocusEvent()");
    }
    // In the Selected view, a collapsed top root gives a null model, so the table shows nothing
    // until the root is expanded.
    if (!isAvailable() && !m_topRoot.isExpanded()) m_model = null;
    else m_model = m_focusNode;
  }

  /**
   * Splits the path with the metadata root's naming parser and keeps every component but the last.
   * For a path of three components, the result is the first two. A null or empty path returns
   * null, which ends the recursion in expandPath.
   */
  private String getParentFolderPath(String sNodePath) throws NamingException {
    String sParentPath = null;
    if(sNodePath != null && !sNodePath.equals("")) {
      BIContext root = getMDRoot();
      Name name = root.getNameParser(sNodePath).parse(sNodePath);
      if(name.size() > 0) sParentPath = name.getPrefix(name.size()-1).toString();
    }
    return sParentPath;
  }

  /**
   * Looks the path up in the node table. On a miss, it expands the parent folder, which registers
   * the parent's children, and looks the path up again. Failures are reported, and null is
   * returned when the path still does not resolve.
   */
  private QueryBuilderNode getNodeWithExpand(String sPath) {
    QueryBuilderNode qbNode = (QueryBuilderNode)m_nodesTable.get(sPath);
    if(qbNode == null) {
      try {
        expandPath(getParentFolderPath(sPath));
        qbNode = (QueryBuilderNode)m_nodesTable.get(sPath);
      }
      catch (NamingException e) {
        getErrorHandler().error(e, this.getClass().getName(), "getNodeWithExpand");
      }
    }
    return qbNode;
  }

  /**
   * Two ways of expanding. In the Selected view, a "parent" node is drilled in the query
   * (processDrill with action 1); every other node is expanded in the tree. After a drill, the
   * node's dimension node, or a hierarchy top root, is expanded again so its children are rebuilt
   * from the changed selection.
   */
  protected int handleExpandFolderEvent(QueryParameterProvider qpp) throws ThinException {
    String sFolderPath = qpp.getQueryParameter("bi_fpName");
    QueryBuilderNode qbNode = getNodeWithExpand(sFolderPath);
    if(qbNode != null) {
      try {
        if (!isAvailable() && qbNode.getType().equals("parent")) {
          processDrill(qbNode, 1);
          setLastExpandedPath(sFolderPath);
          if(!m_expandedPaths.contains(sFolderPath)) m_expandedPaths.addElement(sFolderPath);
          // The path is recorded as expanded before refocusModel runs, so refreshModel expands it
          // again later.
          if (qbNode.getDimension() != null) {
            QueryBuilderNode dim = (QueryBuilderNode)m_nodesTable.get(qbNode.getDimension());
            if (dim != null) dim.expandFolder(true);
            else if ("Hierarchy".equals(m_topRoot.getType())) {
              m_topRoot.expandFolder(true);
            }
          }
          refocusModel();
        }
        else {
          expandPath(sFolderPath);
        }
      }
      catch(NamingException ne) {
        getErrorHandler().error(ne, this.getClass().getName(), "handleExpandFolderEvent()");
        // The failure is reported and also rethrown to the caller as message "19304", formatted
        // with the folder path.
        throw new ThinException("19304",
          MessageFormat.format(getResourceString("19304"),
          new String[]{ sFolderPath }), ne);
      }
    }
    return 0;
  }

  /**
   * Pages within a single folder by setting that folder's start row. A "value" that is not a
   * number makes the Integer constructor throw NumberFormatException.
   */
  protected int handleRowNavigateEvent(QueryParameterProvider qpp) {
    String sValue = qpp.getQueryParameter("value");
    String sFolderPath = qpp.getQueryParameter("bi_fpName");
    QueryBuilderNode qbNode = getNodeWithExpand(sFolderPath);
    if(qbNode != null && sValue != null) qbNode.setStartRow((new Integer(sValue)).intValue());
    return 0;
  }

  /**
   * Pages the top-level table. getMaintainedIndex and updateSelectedIndices both read this 1-based
   * start row.
   */
  protected int handleNavigateEvent(QueryParameterProvider qpp) {
    String sValue = qpp.getQueryParameter("value");
    if(sValue != null) setStartRow((new Integer(sValue)).intValue());
    return 0;
  }

  /**
   * Mirrors handleExpandFolderEvent. A "parent" node in the Selected view is drilled with action
   * -1, and other nodes are collapsed in the tree. In both cases the path leaves m_expandedPaths,
   * so it is not expanded again on refresh.
   */
  protected int handleCollapseFolderEvent(QueryParameterProvider qpp) {
    String sFolderPath = qpp.getQueryParameter("bi_fpName");
    QueryBuilderNode qbNode = getNodeWithExpand(sFolderPath);
    if(qbNode != null) {
      if (!isAvailable() && qbNode.getType().equals("parent")) {
        processDrill(qbNode, -1);
        m_expandedPaths.removeElement(sFolderPath);
        if (qbNode.getDimension() != null) {
          try {
            QueryBuilderNode dim = (QueryBuilderNode)m_nodesTable.get(qbNode.getDimension());
            if (dim != null) dim.expandFolder(true);
            else if ("Hierarchy".equals(m_topRoot.getType())) {
              m_topRoot.expandFolder(true);
            }
          }
          catch(NamingException ne){
             getErrorHandler().error(ne, this.getClass().getName(), "handleCollapseFolderEvent");
          }
        }
        refocusModel();
      }
      else {
        qbNode.collapseFolder();
        m_expandedPaths.removeElement(sFolderPath);
      }
    }
    return 0;
  }

  /**
   * "bi_dim" sets the fixed dimension. setDimension clears the model only when the value actually
   * changes. A "bi_selMode" that is not a number is reported and the current mode is kept.
   */
  protected int handleInitEvent(QueryParameterProvider qpp) throws ThinException {
    String sDim = qpp.getQueryParameter("bi_dim");
    String sMode = qpp.getQueryParameter("bi_selMode");
    if (sDim != null) setDimension(sDim);
    if (sMode != null) {
      try {
        setSelectionMode((new Integer(sMode)).intValue());
      }
      catch (NumberFormatException e) {
        getErrorHandler().error(e, this.getClass().getName(), "handleInitEvent()");
      }
    }
    return 0;
  }

  /**
   * The navPrev and navNext paging rows are not indexed, so path lookups only ever find item
   * nodes. The table is created on first use, and a later node with the same full path replaces
   * the earlier one.
   */
  protected void registerNode(QueryBuilderNode qbNode) {
    if(qbNode.getType().equals("navPrev") || qbNode.getType().equals("navNext")) return;
    if(m_nodesTable == null) m_nodesTable = new Hashtable();
    m_nodesTable.put(qbNode.getFullPathName(), qbNode);
  }

  protected void unregisterNode(QueryBuilderNode qbNode) {
    if (m_nodesTable != null) m_nodesTable.remove(qbNode.getFullPathName());
  }

  /**
   * Drills a single member step in isolation. A clone of the dimension's selection is reduced to
   * that step, given action 0, and drilled on a temporary query access by the node's name. The
   * members and levels that come out are written back into the real selection's step at the same
   * index.
   */
  protected void processDrill(QueryBuilderNode qbNode, int action) {
    QueryAccess sqa = getSelectedQueryAccess();
    QueryAccess tqa = m_queryCustomizerContext.getQueryContext().createQueryAccess();
    Selection selection = sqa.getSelection(qbNode.getDimension());
    Selection tempSelection = null;
    try {
      tempSelection = (Selection)selection.clone();
    }
    catch (CloneNotSupportedException cnse) {
      getErrorHandler().error(cnse, this.getClass().getName(), "processDrill");
    }
    int stepIdx = qbNode.getStepIndex();
    MemberStep step = null;
    // If the node's step index is past the end, or does not point to a MemberStep, nothing is
    // drilled and only the temporary query access is released.
    if(tempSelection.getStepCount() > stepIdx && tempSelection.getStep(stepIdx) instanceof MemberStep) {
      step = (MemberStep)tempSelection.getStep(stepIdx);
    }
    if(step != null) {
      // Removing the other steps keeps the drill result limited to this step's members. The real
      // selection keeps all its steps.
      tempSelection.removeAllSteps();
      try {
        step.setAction(0);
      }
      catch (InvalidStepArgException isae) {
        getErrorHandler().error(isae, this.getClass().getName(), "processDrill");
      }
      tempSelection.addStep(step);
      tqa.setSelection(tempSelection);
      tqa.drillList(tempSelection.getDimension(), qbNode.getName(),  action, true);
      DataAccess dataAccess = tqa.getDataAccess(tempSelection.getDimension());
      // The step updated here comes from the original selection, not the clone, so the drill
      // result lands in the query's own step.
      step = (MemberStep)selection.getStep(stepIdx);
      Vector[] supportedMembers = getMembers(dataAccess);
      dataAccess.release();
      step.setMembers(supportedMembers[0]);
      step.setLevels(supportedMembers[1]);
      sqa.setSelection(selection);
    }
    tqa.release();
  }

  /**
   * Returns two parallel Vectors: member values at index 0 and level names at index 1. Every edge
   * and layer is visited. For each layer, siblings are counted under an all-zero position array of
   * that layer's depth; for example, layer 1 uses {0}. On failure, the error is reported and the
   * lists so far are returned.
   */
  private Vector[] getMembers(DataAccess da) {
    Vector[] supportedMembers = new Vector[2];
    supportedMembers[0] = new Vector();
    supportedMembers[1] = new Vector();
    try {
      for (int axis = 0; axis < da.getEdgeCount(); axis++) {
        int depth = da.getLayerCount(axis);
        for (int leaf = 0; leaf < depth; leaf++) {
          int[] idx = new int[leaf];
          int pRange = da.getMemberSiblingCount(axis, idx, leaf);
          for (int pos = 0; pos < pRange; pos++) {
            supportedMembers[0].addElement(DataUtils._makeString(da.getMemberMetadata(axis, idx, leaf, pos, "value")));
            supportedMembers[1].addElement(DataUtils._makeString(da.getMemberMetadata(axis, idx, leaf, pos, "levelName")));
          }
        }
      }
    }
    catch (Exception ex) {
      getErrorHandler().error(ex, this.getClass().getName(), "getMembers");
    }
    return supportedMembers;
  }

  /**
   * If forceDelayedRefresh marked a refresh, the tracked dimensions are recomputed from the
   * committed query first. The top root is then rebuilt once, and the flag is cleared so later
   * calls reuse the root.
   */
  protected DataSet createModel() throws NamingException {
    if (m_forcedRefresh) {
      m_dimensions = getVisibleDimensions();
    }
    DataSet model = createModel(m_forcedRefresh);
    m_forcedRefresh = false;
    return model;
  }

  /**
   * Returns null when no query is loaded. The top root is created on a forced rebuild or when none
   * exists. If creating it fails, the error is reported and the previous root is kept.
   */
  protected DataSet createModel(boolean bForce) throws NamingException {
    if(getQCC() == null || !getQCC().hasQuery()) return null;
    if (bForce || m_topRoot == null) {
      try {
        m_topRoot = createTopRoot();
      }
      catch (Exception e) {
        getErrorHandler().error(e, this.getClass().getName(), "createModel");
      }
    }
    updateFocus(bForce);
    // The Available view always shows its model. The Selected view shows nothing while its top
    // root is collapsed.
    if(isAvailable() || m_topRoot.isExpanded()) {
      if(isSearchMode()) {
        // In search mode, the model is the focus node's search results, so a search always covers
        // the subtree under the current focus.
        m_searchModel = m_focusNode.searchForChildren(false);
        updateSearchDimensions();
        return m_searchModel;
      }
      else return m_focusNode;
    }
    return null;
  }

  /**
   * Resolves m_focusPath to a node, replaces the path with that node's full path, and expands the
   * node. A "parent" node in the Selected view is not expanded here, because its children come
   * from processDrill. Search dimensions are then recomputed for the new focus.
   */
  void updateFocus(boolean bForce) throws NamingException {
    // An empty path means the top root. Otherwise the path is resolved through the node table, and
    // the focus becomes null if it cannot be found. With no node table yet, the previous focus
    // node is kept.
    if(m_focusPath == null || m_focusPath.equals("")) m_focusNode = m_topRoot;
    else if(m_nodesTable != null) m_focusNode = getNodeWithExpand(m_focusPath);
    if(m_focusNode != null) {
      m_focusPath = m_focusNode.getFullPathName();
      if (isAvailable() || !m_focusNode.getType().equals("parent")) {
        expandPath(m_focusPath);
      }
      updateSearchDimensions();
    }
  }

  /**
   * Picks the kind of root in priority order: an attribute with a dimension, then a hierarchy with
   * a dimension, then a dimension alone, and otherwise a plain folder. A hierarchy that cannot be
   * found falls straight to the folder root and skips the dimension branch.
   */
  protected QueryBuilderNode createTopRoot() throws NamingException, MetadataManagerException {
    MetadataManager mmgr = getQCC().getMetadataManager();
    QueryBuilderNode root = null;
    if (m_attribute != null && m_dimension != null) {
      MDAttribute att = mmgr.getAttributeByUniqueID(m_attribute);
      root = new QueryBuilderNode(this, "", m_dimension, att);
      if (m_hierarchy != null) root.putProperty("Hierarchy", m_hierarchy);
      return root;
    }
    else if (m_hierarchy != null && m_dimension != null) {
      MDHierarchy hierarchy = mmgr.getHierarchyByUniqueID(m_hierarchy);
      if (hierarchy != null) {
        root = new QueryBuilderNode(this, "", m_dimension, hierarchy);
        return root;
      }
    }
    else if (m_dimension != null && (!m_bAvailable ||
        !m_dimension.equals(getMeasureDimension()) ||
        getQCC().isMeasureDimensionModeEnabled())) {
      // A dimension alone becomes the root, except for the measure dimension in the Available
      // view. That one gets a folder root unless measure-dimension mode is enabled in the context.
      MDDimension dim = mmgr.getDimensionByUniqueID(m_dimension);
      if (dim != null) {
        root = new QueryBuilderNode(this, "", m_dimension, dim);
        return root;
      }
    }
    root = new QueryBuilderNode(this, "", "", "Folder");
    return root;
  }

  /**
   * Clears both configuration and model, then releases the private query access, which ends edit
   * mode, before the base class cleans up.
   */
  public void cleanup() {
    cleanupModel();
    if(m_dimensions != null) m_dimensions.removeAllElements();
    m_dimension = null;
    m_hierarchy = null;
    m_attribute = null;
    m_filterDimension = null;
    m_validDataTypes = null;
    m_searchDimension = null;
    m_searchDimensions = null;
    m_searchString = "";
    m_bSearchVisible = false;
    m_popupMessage = null;
    m_inlineMessage = null;
    if (m_queryAccess != null) {
      m_queryAccess.release();
      m_queryAccess = null;
    }
    super.cleanup();
  }

  /**
   * Throws away the built tree and the selection state but keeps configuration. The empty focus
   * path makes the next build focus on the top root. Setters call this when the dimension,
   * hierarchy or attribute changes, so the next getModel builds the matching root.
   */
  void cleanupModel() {
    m_topRoot = null;
    m_focusNode = null;
    m_focusPath = "";
    m_lastExpandedPath = null;
    if(m_expandedPaths != null) m_expandedPaths.removeAllElements();
    m_model = null;
    m_searchModel = null;
    m_firstSelectedIndex = -1;
    m_unrelatedDimensions = null;
    if(m_selectedPathNames != null) m_selectedPathNames.removeAllElements();
    m_searchMode = false;
    if(m_nodesTable != null) m_nodesTable.clear();
  }

  /**
   * Records in requiredSelections the hierarchy each dimension must use. The first non-null entry
   * wins. For dimension D, hierarchy H1 followed by H1 returns null, and H1 followed by H2 returns
   * the "multipleHierarchies" message naming D. A stored null is replaced, so null followed by H2
   * also returns null.
   */
  private String getErrorMessage(String uniqueDimensionID, String uniqueHierarchyID, HashMap requiredSelections) {
    String errorMessage = null;
    if (!requiredSelections.containsKey(uniqueDimensionID) || requiredSelections.get(uniqueDimensionID) == null) {
      requiredSelections.put(uniqueDimensionID, uniqueHierarchyID);
    }
    else if (!Utility.compareObj(uniqueHierarchyID, requiredSelections.get(uniqueDimensionID))) {
      MessageFormat mf = new MessageFormat(getResourceString("multipleHierarchies"));
      Object[] obj = new Object[1];
      try {
        MDDimension dimension = m_queryCustomizerContext.getMetadataManager().getDimensionByUniqueID(uniqueDimensionID);
        obj[0] = dimension.toString(m_queryCustomizerContext.getDisplayLabelType());
      }
      catch (MetadataManagerException mme) {
        getErrorHandler().error(mme, this.getClass().getName(), "addSelections");
      }
      errorMessage = mf.format(obj);
    }
    return errorMessage;
  }

  /**
   * Checks the incoming selections and merges them into the query. On any conflict, it sets
   * m_popupMessage, returns false and changes nothing. An empty or null list succeeds at once. On
   * success, the new dimensions are tracked, search mode ends and the tree is rebuilt.
   */
  protected boolean addSelections(Vector vSelectionDescriptions) throws NamingException {
    if (vSelectionDescriptions == null || vSelectionDescriptions.size() <= 0) {
      return true;
    }
    MetadataManager mm = m_queryCustomizerContext.getMetadataManager();
    HashMap requiredSelections = new HashMap();
    Vector vCalculations = new Vector();
    //phase 1: detect any change of hierarchy, call-out calculated member dependencies
    for (int i=0; i<vSelectionDescriptions.size(); i++) {
      Selection selectionToApply = (Selection)vSelectionDescriptions.elementAt(i);
      String sMultipleHierarchyError = getErrorMessage(selectionToApply.getDimension(),
        selectionToApply.getHierarchy(), requiredSelections);
      if (sMultipleHierarchyError != null) {
        m_popupMessage = sMultipleHierarchyError;
        return false;
      }
      // For the measure dimension, the selection is resolved to its member IDs so that the
      // hierarchies each calculation needs can be checked. vCalculations keeps only the members
      // from the last measure-dimension selection in the list.
      if (getMeasureDimension().equals(selectionToApply.getDimension())) {
        try {
          QueryAccess qa = m_queryCustomizerContext.getSelectedQueryAccess();
          DataAccess da = qa.getDataAccess(selectionToApply);
          vCalculations = getMembers(da)[0];
          da.release();
        } catch (QueryRuntimeException qre) {
          InvalidMeasureException ime = null;
          BIException bie = qre;
          // Walks the chain of previous exceptions until it finds an InvalidMeasureException, or
          // reaches a cause that is not a BIException.
          while (ime == null && bie != null) {
            Throwable t = bie.getPreviousException();
            if (t instanceof InvalidMeasureException) {
              ime = (InvalidMeasureException)t;
            } else if (t instanceof BIException) {
              bie = (BIException)t;
            } else {
              bie = null;
            }
          }
          if (ime != null) {
            String[] measureIDs = ime.getObjects();
            if (measureIDs != null) {
              // Each reported measure is checked in turn. An invalid calculation stops with
              // "loadCalculation". A non-calculation, or a lookup that fails for the "MDM" driver
              // type, clears the flag. Valid calculations and failed lookups for other drivers
              // keep it set.
              boolean bAllUnknownCalculations = true;
              for (int j=0; j<measureIDs.length; j++) {
                try {
                  MDMeasure mdm = getQCC().getMeasureByUniqueID(measureIDs[j]);
                  if (mdm != null && mdm instanceof MDMeasureCalc) {
                    MDMeasureCalc tempCalc = (MDMeasureCalc)mdm;
                    if (!tempCalc.isValid()) {
                      m_popupMessage = MessageFormat.format(getResourceString("loadCalculation"),
                        new String[]{ tempCalc.toString(getQCC().getDisplayMemberLabelType()) });
                      return false;
                    }
                  }
                  else {
                    bAllUnknownCalculations = false; break;
                  }
                } catch (MetadataManagerException mme) {
                  if("MDM".equals(MMUtilities._getDriverType(measureIDs[j]))) {
                    bAllUnknownCalculations = false; break;
                  }
                }
              }
              // If no reported ID cleared the flag, a "loadUnknownCalculation" popup is shown
              // instead of the exception.
              if (bAllUnknownCalculations) {
                m_popupMessage = getResourceString("loadUnknownCalculation");
                return false;
              }
            }
          }
          // Any other query failure is rethrown to the caller.
          throw qre;
        }
        // Each calculation's required dimension and hierarchy pairs go through getErrorMessage, so
        // one calculation cannot pull a dimension onto a hierarchy different from another incoming
        // selection's.
        for (int j=0; j<vCalculations.size(); j++) {
          try {
            MDMeasure newMeasure = m_queryCustomizerContext.getMeasureByUniqueID((String)vCalculations.elementAt(j));
            if (newMeasure != null && newMeasure instanceof MDMeasureCalc) {
              MDMeasureCalc newMeasureCalc = (MDMeasureCalc)newMeasure;
              Vector vDimensions = new Vector();
              Vector vHierarchies = new Vector();
              QueryAccessUtils.retrieveValidationProps(
                newMeasureCalc, vDimensions, vHierarchies);
              for (int k=0; k<vDimensions.size(); k++) {
                String impactedDimensionID = (String)vDimensions.get(k);
                if (impactedDimensionID != null) {
                  String impactedHierarchyID = (String)vHierarchies.get(k);
                  String sMultipleHierarchyErrorValidation = getErrorMessage(impactedDimensionID,
                    impactedHierarchyID, requiredSelections);
                  if (sMultipleHierarchyErrorValidation != null) {
                    m_popupMessage = sMultipleHierarchyErrorValidation;
                    return false;
                  }
                }
              }
            }
          }
          catch (MetadataManagerException mme) {
            getErrorHandler().error(mme, this.getClass().getName(), "addSelections");
          }
        }
      }
    }
    //phase 2: validate hierarchy changes, clearing conflicting steps where allowed
    QueryAccessUtilities qaUtil = m_queryCustomizerContext.getSelectedQueryAccessUtilities();
    QueryAccess sqa = getSelectedQueryAccess();
    // The hierarchies required by the currently selected measures are the fixed reference for the
    // checks below.
    String[] sMeasuresToEvaluate = QueryAccessUtils.getSelectedMeasures(sqa, getErrorHandler());
    Hashtable chosenHierarchies = QueryAccessUtils.getRequiredHierarchies(sMeasuresToEvaluate,
      m_queryCustomizerContext, getErrorHandler());
    for (int i=0; i<vSelectionDescriptions.size(); i++) {
      Selection selectionToApply = (Selection)vSelectionDescriptions.elementAt(i);
      String dimensionToApply = selectionToApply.getDimension();
      if (getMeasureDimension().equals(dimensionToApply)) {
        for (int j=0; j<vCalculations.size(); j++) {
          try {
            MDMeasure newMeasure = m_queryCustomizerContext.getMeasureByUniqueID((String)vCalculations.elementAt(j));
            if (newMeasure != null && newMeasure instanceof MDMeasureCalc) {
              MDMeasureCalc newMeasureCalc = (MDMeasureCalc)newMeasure;
        			Vector vDimensions = new Vector();
        			Vector vHierarchies = new Vector();
              QueryAccessUtils.retrieveValidationProps(
                newMeasureCalc, vDimensions, vHierarchies);
              for (int k=0; k<vDimensions.size(); k++) {
                String impactedDimensionID = (String)vDimensions.get(k);
                if (impactedDimensionID != null) {
                  String impactedHierarchyID = (String)vHierarchies.get(k);
                  if (impactedHierarchyID != null) {
                    boolean bBreakOut = false;
                    Selection impactedDimensionSelection =
                      getQCC().getSQA().getSelection(impactedDimensionID);
                    // A dimension the calculation needs already has steps under another hierarchy.
                    // That is an error if the dimension is in the query, tracked, or edit mode is
                    // on. Otherwise its steps are cleared and checking moves on to the next pair.
                    if (impactedDimensionSelection != null &&
                      impactedDimensionSelection.getStepCount() > 0) {
                      if (impactedDimensionSelection.getHierarchy() != null &&
                        !impactedDimensionSelection.getHierarchy().equals(impactedHierarchyID)) {
                        if (isEditMode() || sqa.getDimensions("dimName").
                          contains(impactedDimensionID) || m_dimensions.contains(impactedDimensionID)) {
                          bBreakOut = true;
                        }
                        else {
                          impactedDimensionSelection.removeAllSteps();
                          sqa.setSelection(impactedDimensionSelection);
                          continue;
                        }
                      }
                    }
                    else {
                      String choseID = (String)chosenHierarchies.
                        get(impactedDimensionID);
                      // A dimension without steps conflicts only when the existing measures
                      // require a different hierarchy than the calculation does.
                      if (choseID != null && !impactedHierarchyID.equals(choseID)) {
                        bBreakOut = true; //No association, incompatible defaults. Impact must be reported
                      }
                    }
                    if (bBreakOut) {
                      MessageFormat mf = new MessageFormat(getResourceString("incompatibleCalculation"));
                      MDDimension dimension = mm.getDimensionByUniqueID(impactedDimensionID);
                      MDHierarchy hierarchy = mm.getHierarchyByUniqueID(impactedHierarchyID);
                      Object[] obj = null;
                      obj = new Object[3];
                      obj[0] = newMeasureCalc.toString(m_queryCustomizerContext.getDisplayMemberLabelType());
                      obj[1] = hierarchy.toString(m_queryCustomizerContext.getDisplayLabelType());
                      obj[2] = dimension.toString(m_queryCustomizerContext.getDisplayLabelType());
                      m_popupMessage = mf.format(obj);
                      return false;
                    }
                  }
                }
              }
            }
          }
          catch (MetadataManagerException mme) {
            getErrorHandler().error(mme, this.getClass().getName(), "addSelections");
          }
        }
      }
      //detect requested hierarchy change and determine whether it is allowable
      if (chosenHierarchies.get(dimensionToApply) != null &&
        !chosenHierarchies.get(dimensionToApply).equals(selectionToApply.getHierarchy())) {
        Object[] obj = new Object[1];
        try {
          obj[0] = mm.getHierarchyByUniqueID(
              selectionToApply.getHierarchy()).toString(m_queryCustomizerContext.getDisplayLabelType());
        }
        catch (MetadataManagerException mme) {
          getErrorHandler().error(mme, this.getClass().getName(), "addSelections");
        }
        m_popupMessage = MessageFormat.format(getResourceString("incompatibleHierarchyChange"), obj);
        return false;
      }
      // Existing steps under another hierarchy block the change for a dimension in the query, in
      // m_dimensions, or equal to the page dimension. The message key depends on whether the
      // incoming selection has steps. For any other dimension, the old steps are silently cleared.
      Selection selExisting = sqa.getSelection(dimensionToApply);
      if (selExisting != null && selExisting.getStepCount() > 0 && selExisting.getHierarchy() != null &&
        selectionToApply.getHierarchy() != null &&
        !selExisting.getHierarchy().equals(selectionToApply.getHierarchy())) {
        String sMessageKey = null;
        if (sqa.getDimensions("dimName").contains(dimensionToApply) ||
          m_dimensions.contains(dimensionToApply) || dimensionToApply.equals(m_dimension)) {
          if (selectionToApply.getStepCount() > 0) {
            sMessageKey = "incompatibleHierarchyItem";
          }
          else {
            sMessageKey = "incompatibleHierarchy";
          }
          MessageFormat mf = new MessageFormat(getResourceString(sMessageKey));
          Object[] obj = new Object[3];
          try {
            MDDimension dimension = mm.getDimensionByUniqueID(dimensionToApply);
            MDHierarchy hierarchy = mm.getHierarchyByUniqueID(selectionToApply.getHierarchy());
            obj[0] = mm.getHierarchyByUniqueID(
                selExisting.getHierarchy()).toString(m_queryCustomizerContext.getDisplayLabelType());
            obj[1] = dimension.toString(m_queryCustomizerContext.getDisplayLabelType());
            obj[2] = hierarchy.toString(m_queryCustomizerContext.getDisplayLabelType());
          }
          catch (MetadataManagerException mme) {
            getErrorHandler().error(mme, this.getClass().getName(), "addSelections");
          }
          m_popupMessage = mf.format(obj);
          return false;
        }
        selExisting.removeAllSteps();
        sqa.setSelection(selExisting);
      }
      // Each saved selection step is checked against the layout. The popup lists every conflicting
      // dimension, separated by "\\n", which is the two characters backslash and n, not a newline.
      for (int j = 0; j < selectionToApply.getStepCount(); j++) {
        if (selectionToApply.getStep(j) instanceof SavedSelectionStep) {
          SavedSelectionStep stepToCheck = (SavedSelectionStep)selectionToApply.getStep(j);
          Vector vLayoutSelections = QueryBuilderUtils.validateLayout(qaUtil, stepToCheck);
          if (vLayoutSelections.size() > 0) {
            String[] args = new String[] {stepToCheck.getName() };
            String sLayoutToValidate = MessageFormat.format(getResourceString("incompatibleSavedSelectionLayout"), args) +
              "\\n";
            for (int k = 0; k < vLayoutSelections.size(); k++) {
              try {
                MDDimension mdd = m_queryCustomizerContext.getMetadataManager()
                    .getDimensionByUniqueID((String) vLayoutSelections.elementAt(k));
                sLayoutToValidate += ("\\n" + mdd.toString(m_queryCustomizerContext.getDisplayLabelType()));
              }
              catch (MetadataManagerException mme) {
                getErrorHandler().error(mme, this.getClass().getName(), "addSelections");
              }
            }
            m_popupMessage = sLayoutToValidate;
            return false;
          }
        }
      }
    }
    //Validation has been completed, merge selections
    if (sqa != null) {
      for (Enumeration elements = vSelectionDescriptions.elements(); elements.hasMoreElements();) {
        Selection selectionToApply = (Selection)elements.nextElement();
        String dimensionToApply = selectionToApply.getDimension();
        // The dimension and hierarchy IDs are added to m_expandedPaths, so those nodes are
        // expanded again after the rebuild below.
        if (!m_expandedPaths.contains(dimensionToApply)) {
          m_expandedPaths.addElement(dimensionToApply);
        }
        if (selectionToApply.getHierarchy() != null &&
            !m_expandedPaths.contains(selectionToApply.getHierarchy())) {
          m_expandedPaths.addElement(selectionToApply.getHierarchy());
        }
        // The incoming selection is merged into the current one for its dimension before it is
        // applied.
        Selection mergedSelections =
            mergeSelections(sqa.getSelection(dimensionToApply), selectionToApply);
        if (isEditMode()) {
          sqa.setSelection(mergedSelections);
        }
        else {
          if (m_measureDimension.equals(dimensionToApply)) {
            if (m_bAutoUpdateDimensions) {
              DataAccess tempDataAccess = sqa.getDataAccess(selectionToApply);
              try {
                int[] ret = new int[0];
                // With auto-update on, every measure in the incoming selection is read from edge
                // 0, layer 0, and the dimensions associated with it are added to m_dimensions. A
                // measure without associations is skipped.
                int pRange = tempDataAccess.getMemberSiblingCount(0, ret, 0);
                for (int pos = 0; pos < pRange; pos++) {
                  String[] vDimAssociations = getAssociatedDimensions(
                      DataUtils._makeString(tempDataAccess.getMemberMetadata(0, ret, 0, pos, "value")));
                  if (vDimAssociations == null || vDimAssociations.length == 0)
                      continue;
                  for (int i = 0; i < vDimAssociations.length; i++) {
                    if (!m_dimensions.contains(vDimAssociations[i])) {
                      m_dimensions.addElement(vDimAssociations[i]);
                    }
                  }
                }
              }
              catch (Exception ex) {
                getErrorHandler().error(ex, this.getClass().getName(), "addSelections");
              }
              tempDataAccess.release();
            }
            applyMeasureSelectionChanges(mergedSelections);
          }
          else {
            sqa.setSelection(mergedSelections);
            if (!m_dimensions.contains(dimensionToApply)) {
              m_dimensions.addElement(dimensionToApply);
            }
          }
        }
      }
      // Search mode ends, and the tree is rebuilt with a forced new root. If sqa is null, nothing
      // is merged but true is still returned.
      setSearchMode(false);
      refreshModel(true);
    }
    return true;
  }

  /**
   * Returns the unique IDs of the measure's dimensions, in the measure's own order. Returns null
   * when the measure is not found or reports no dimensions.
   */
  private String[] getAssociatedDimensions(String sMeasureUID) throws MetadataManagerException {
    MDMeasure mdm = m_queryCustomizerContext.getMeasureByUniqueID(sMeasureUID);
    if (mdm != null) {
      MDDimension[] mdDimensions = mdm.getDimensions();
      if (mdDimensions != null) {
        String[] sUIDs = new String[mdDimensions.length];
        for (int i=0; i<mdDimensions.length; i++) {
          sUIDs[i] = mdDimensions[i].getUniqueID();
        }
        return sUIDs;
      }
    }
    return null;
  }

  /**
   * Merges the selection to apply into the existing selection for its dimension.
   */
  protected Selection mergeSelections(Selection sel, Selection selectionToApply) {
    try {
      // Without an existing selection, the incoming one is returned as it is, with no copy.
      if (sel == null) {
        sel = selectionToApply;
      } else {
        String existingHierarchyID = sel.getHierarchy();
        // Merging happens only when the existing selection is empty, uses the same hierarchy, or
        // has none while the incoming one has one. In every other case the existing selection is
        // returned unchanged and the incoming steps are dropped.
        if (sel.getStepCount()==0  || Utility.compareObj(existingHierarchyID,
            selectionToApply.getHierarchy()) || (existingHierarchyID == null &&
            selectionToApply.getHierarchy() != null)) {
          // The existing selection takes the incoming hierarchy, and its steps are checked again
          // against the layout for that hierarchy.
          if (selectionToApply.getHierarchy() != null) {
            sel.setHierarchy(selectionToApply.getHierarchy());
            Hashtable purgedSelections = new Hashtable();
            purgedSelections.put(sel.getDimension(), sel);
            QueryBuilderUtils.validateSteps(purgedSelections, m_queryCustomizerContext.
                  m_layoutAccessStateHandler.getLayout(),
                  m_queryCustomizerContext.getMetadataManager(), getErrorHandler());
          }
          //If isEditMode, merge all steps. Otherwise, merge only initial steps
          int nCount = isEditMode() ? sel.getStepCount() : sel.getInitialStepCount();
          int i;
          Step step = null;
          // The members and saved-selection paths already present among the considered steps are
          // collected, so that incoming duplicates can be dropped.
          Vector existingMembers = new Vector();
          Vector existingRuntimePaths = new Vector();
          for (i=0; i<nCount; i++) {
            step = sel.getStep(i);
            if (step instanceof MemberStep) {
              Vector vMembers = ((MemberStep)step).getMembers();
              for (int k=0; k<vMembers.size(); k++) {
                if (!existingMembers.contains(vMembers.elementAt(k))) {
                  existingMembers.addElement(vMembers.elementAt(k));
                }
              }
            }
            else if (step instanceof SavedSelectionStep) {
              SavedSelectionStep savedSelectionStep = (SavedSelectionStep)step;
              if (!existingRuntimePaths.contains(savedSelectionStep.getRuntimePath())) {
                existingRuntimePaths.addElement(savedSelectionStep.getRuntimePath());
              }
            }
          }
          for (i = 0; i < selectionToApply.getStepCount(); i++) {
            step = selectionToApply.getStep(i);
            // Every incoming step gets action 1, except the first step going into an empty
            // considered range, which keeps its own action.
            if (nCount >0 || i>0) step.setAction(1);
            if (step instanceof MemberStep) {
              MemberStep memberStep = (MemberStep)step;
              Vector vMembers = memberStep.getMembers();
              // Duplicates are removed from the end backwards, so removing one does not shift the
              // indices still to be visited. For existing {A, B} and incoming {B, C}, the incoming
              // step ends with {C}.
              for (int k=vMembers.size()-1; k>=0; k--) {
                if (existingMembers.contains(vMembers.elementAt(k))) {
                  memberStep.removeMember(k);
                }
              }
              // An incoming member step whose members were all duplicates adds nothing and is
              // skipped.
              if (vMembers.size() == 0) continue;
            }
            else if (step instanceof SavedSelectionStep) {
              SavedSelectionStep savedSelectionStep = (SavedSelectionStep)step;
              if (existingRuntimePaths.contains(savedSelectionStep.getRuntimePath())) {
                continue;
              }
            }
            else if (step instanceof AttributeStep) {
              // Attribute values join a lone existing AttributeStep, with duplicates skipped. An
              // incoming AttributeStep is never inserted as a step of its own.
              if (sel.getStepCount() == 1 && sel.getStep(0) instanceof AttributeStep) {
                AttributeStep existingAttributeStep = (AttributeStep)sel.getStep(0);
                AttributeStep newAttributeStep = (AttributeStep)step;
                Vector vAttributeValues = newAttributeStep.getAttributeValues();
                Vector existingAttributeValues = existingAttributeStep.getAttributeValues();
                for (int k=0; k<vAttributeValues.size(); k++) {
                  if (!existingAttributeValues.contains(vAttributeValues.elementAt(k))) {
                    existingAttributeValues.addElement(vAttributeValues.elementAt(k));
                  }
                }
              }
              continue;
            }
            boolean stepMerged = false;
            // Member steps are merged into the preceding member step only when
            // condensing is enabled, in edit mode, or for the measure dimension.
            if (step instanceof MemberStep && nCount > 0) {
              if(m_queryCustomizerContext.isCondenseMemberSteps() || isEditMode() ||
                 getMeasureDimension().equals(sel.getDimension())) {
                MemberStep currentStep = (MemberStep)step;
                Step lastStep = sel.getStep(nCount-1);
                // The member step is merged into the last considered step only if that step is a
                // MemberStep with action 0 or 1. Continuing the example, {C} joins {A, B} and
                // gives A, B, C in one step.
                if (lastStep instanceof MemberStep && (lastStep.getAction() == 0 ||
                    lastStep.getAction() == 1)) {
                  ((MemberStep)lastStep).merge(currentStep);
                  stepMerged = true;
                }
              }
            }
            if (!stepMerged) {
              // When the first new step goes in at position 0 in front of existing steps, the old
              // first step gets action 1, so it follows the new one.
              if (nCount == 0 && sel.getStepCount()>0) {
                sel.getStep(0).setAction(1);
              }
              // Inserting at nCount keeps new steps inside the considered range, which is the
              // initial steps outside edit mode. The counter then grows so the next step goes
              // after it.
              sel.addStep(step, nCount);
              nCount++;
            }

          }
        }
      }
    }
    catch (Exception e) {
      getErrorHandler().error(e, this.getClass().getName(), "mergeSelections");
    }
    return sel;
  }

  protected String getMeasureDimension() {
    return m_measureDimension;
  }

  /**
   * Returns null when there is no root or the focus area is hidden. The first crumb is always the
   * top root, labelled with getRootName when the root path is empty.
   */
  public DataObject[] getBreadCrumbs() {
    if (m_topRoot== null || !isFocusVisible()) return null;
    DictionaryData root_bc = new DictionaryData();
    String sTopRootPath = m_topRoot.getFullPathName();
    root_bc.put("bi_fpName", sTopRootPath);
    String sDisplayName = null;
    if(sTopRootPath == null || sTopRootPath.equals("")) sDisplayName = getRootName();
    else sDisplayName = m_topRoot.getDisplayName();
    root_bc.put("text", sDisplayName);
    DictionaryData[] breadCrumbs = null;
    //Only top level root
    if(m_focusPath == null || m_focusPath.equals("")) return new DataObject[]{root_bc};
    if(getMDRoot() != null) {
      Name focusName = null;
      Name topRootName = null;
      try {
        focusName = getMDRoot().getNameParser(m_focusPath).parse(m_focusPath);
        topRootName = getMDRoot().getNameParser(sTopRootPath).parse(sTopRootPath);
        // A focus path that does not lie under the root gives no breadcrumbs at all.
        if(!focusName.startsWith(topRootName)) return null;
        breadCrumbs = new DictionaryData[focusName.size()+1-topRootName.size()];
        breadCrumbs[0] = root_bc;
        String sLabel = null;
        String sPath = null;
        QueryBuilderNode node= null;
        // One crumb per path component below the root. With a one-component root and a
        // three-component focus, crumb 1 uses component 1 and a two-component prefix, and crumb 2
        // uses component 2 and the full path. A crumb is labelled with the node's display name
        // when it resolves, otherwise with the raw component.
        for(int j = 1; j < breadCrumbs.length; j++) {
          sLabel = focusName.get(j+topRootName.size()-1);
          sPath = focusName.getPrefix(j+topRootName.size()).toString();
          if(m_nodesTable != null) {
            node = getNodeWithExpand(sPath);
            if(node != null) sLabel = node.getDisplayName();
          }
          breadCrumbs[j] = new DictionaryData();
          breadCrumbs[j].put("text", sLabel);
          breadCrumbs[j].put("bi_fpName", sPath);
        }
        return breadCrumbs;
      }
      catch(NamingException ne) {
        getErrorHandler().error(ne, this.getClass().getName(), "getBreadCrumbs()");
      }
    }
    return null;
  }

  public String getLastExpandedPath(){return m_lastExpandedPath;}

  public void setLastExpandedPath(String nodePath) {
    m_lastExpandedPath = nodePath;
  }

  public void refreshModel() throws NamingException {
    refreshModel(false);
  }

  public void refreshModel(boolean bForce) throws NamingException {
    m_model = createModel(bForce);
    // Every remembered path is expanded again in the order it was recorded, so a rebuilt tree
    // shows the same open folders. Paths whose ancestors are missing get those ancestors expanded
    // too.
    for(Enumeration enumPaths = m_expandedPaths.elements(); enumPaths.hasMoreElements();) {
      expandPath((String)enumPaths.nextElement());
    }
  }

  /**
   * The search model and the browse model are cached separately and built on first use.
   * cleanupModel, forceDelayedRefresh and refreshModel drop or replace them.
   */
  public DataSet getModel() throws NamingException {
    if(isSearchMode()) {
      if (m_searchModel == null)
        m_searchModel = createModel();
      return m_searchModel;
    }
    else {
      if (m_model == null)
        m_model = createModel();
      return m_model;
    }
  }

  /**
   * The model is built first, so the root and focus nodes below are current.
   */
  public boolean isAddAllValid() {
    try {
      getModel();
    }
    catch (NamingException ne) {
      getErrorHandler().error(ne, this.getClass().getName(), "isAddAllValid");
    }
    // A hierarchy root allows add-all. A dimension root allows it only while saved selections are
    // hidden.
    if (m_topRoot != null) {
      String topRootType = m_topRoot.getType();
      if ("Hierarchy".equals(topRootType)) {
        return true;
      }
      else if ("Dimension".equals(topRootType) &&
               !shouldDisplaySavedSelections()) {
        return true;
      }
    }
    boolean addAllValid = false;
    // Otherwise the focus node decides. It qualifies if it is a hierarchy, carries a "Hierarchy"
    // property, or is a dimension with no hierarchies while saved selections are hidden.
    if (m_focusNode != null) {
      String focusNodeType = m_focusNode.getType();
      if ("Hierarchy".equals(focusNodeType) ||
          m_focusNode.getProperty("Hierarchy") != null) {
        addAllValid |= true;
      }
      if ("Dimension".equals(focusNodeType) &&
          !shouldDisplaySavedSelections()) {
        MDDimension dimension = (MDDimension)m_focusNode.getObject();
        try {
          MDHierarchy[] hierarchies = dimension.getHierarchies();
          if (hierarchies == null || hierarchies.length == 0) {
            addAllValid |= true;
          }
        }
        catch (MetadataManagerException mme) {
          getErrorHandler().error(mme, this.getClass().getName(), "isAddAllValid");
        }
      }
    }
    // In search mode, add-all also requires the focused scope "bi_focusedScope".
    if (isSearchMode()) {
      return addAllValid & "bi_focusedScope".equals(m_strSearchScope);
    }
    else {
      return addAllValid;
    }
  }

  protected QueryBuilderNode getRootNode() {return m_topRoot;}

  /**
   * Without a set name, the root is labelled from the "available" or "selected" resource,
   * depending on the view.
   */
  public String getRootName() {
    if (m_rootName == null) {
      return (isAvailable() ? getResourceString("available") : getResourceString("selected"));
    }
    return m_rootName;
  }

  public void setRootName(String rootName) {
    m_rootName = rootName;
  }

  /**
   * Sets the Available view's focus to the deepest folder that contains all the given measures.
   * The model is cleared even when smart focus does not apply.
   */
  public void useSmartFocusPath(Vector vMeasureIDs) {
    cleanupModel();
    if (!isFocusPathSmart() || !m_bAvailable ||
        m_queryCustomizerContext == null || vMeasureIDs == null) {
      return;
    }
    Name measureName = null;
    boolean bStat = true;
    // Builds the longest common prefix of the measures' parent folder paths. bStat stays true only
    // if every parent path is identical. A measure that cannot be found is reported and skipped.
    for (int i=0; i<vMeasureIDs.size(); i++) {
      try {
        MDMeasure mdm = m_queryCustomizerContext.getMeasureByUniqueID((String)vMeasureIDs.elementAt(i));
        MDFolder parent = (MDFolder)mdm.getParent();
        Name measureParent =
          getMDRoot().getNameParser(parent.getPath()).parse(parent.getPath());
        if (measureParent == null) {
          continue;
        }
        if (measureName == null) {
          measureName = measureParent;
          continue;
        }
        // Different lengths rule out identical folders, but the shared prefix is still computed
        // below.
        if (measureName.size() != measureParent.size()) {
          bStat = false;
        }
        int nCount = Math.min(measureName.size(), measureParent.size());
        if (nCount == 0) {
          measureName = measureName.getPrefix(0);
          continue;
        }
        // The prefix is cut at the first differing component. For parents A/B and A/C the prefix
        // becomes A and bStat becomes false.
        for (int j = 0; j < nCount; j++) {
          if (!measureName.get(j).equals(measureParent.get(j))) {
            bStat = false;
            measureName = measureName.getPrefix(j);
            break;
          }
        }
      }
      catch (MetadataManagerException mme) {
        getErrorHandler().error(mme, this.getClass().getName(), "useSmartFocusPath");
      }
      catch (NamingException ne) {
        getErrorHandler().error(ne, this.getClass().getName(), "useSmartFocusPath");
      }
    }
    if (measureName != null) {
      String sFocusPath = measureName.toString();
      try {
        // With no page dimension, or with measures in different folders, the focus is the common
        // prefix.
        if (getDimension() == null || !bStat) {
          m_focusPath = sFocusPath;
        }
        else if (getDimension().equals(m_measureDimension)) {
          String sMeasureDimension = m_queryCustomizerContext.getMetadataManager()
              .getMeasureDimension(null).
              toString(m_queryCustomizerContext.getDisplayLabelType());
          if (sFocusPath == null || sFocusPath.equals("")) {
            m_focusPath = sMeasureDimension;
          }
          else {
            m_focusPath = sFocusPath + "/" + sMeasureDimension;
          }
        }
      }
      catch (MetadataManagerException mme) {
        getErrorHandler().error(mme, this.getClass().getName(), "useSmartFocusPath");
      }
    }
  }

  /**
   * Every new context drops the model. Without a query there is nothing more to set up.
   */
  public void setQueryCustomizerContext(QueryCustomizerContext qcc)
  {
    super.setQueryCustomizerContext(qcc);
    cleanupModel();
    if (qcc == null || !qcc.hasQuery()) return;
    // The measure dimension is read from the available query access.
    m_measureDimension = qcc.getAvailableQueryAccess().getMeasureDimension("dimName");
    // The Selected view starts out tracking the committed dimensions. The Available view instead
    // focuses near the measures already selected.
    if (!m_bAvailable) m_dimensions = getVisibleDimensions();
    else {
      QueryAccess sqa = qcc.getSelectedQueryAccess();
      String[] sMeasureIDs = QueryAccessUtils.getSelectedMeasures(sqa, getErrorHandler());
      if(sMeasureIDs != null && sMeasureIDs.length > 0) {
        Vector vMeasureIDs = new Vector();
        for(int i=0; i<sMeasureIDs.length; i++) {
          vMeasureIDs.addElement(sMeasureIDs[i]);
        }
        useSmartFocusPath(vMeasureIDs);
      }
    }
  }

  /**
   * Smart focus applies only when it is enabled and the context lists no UI measure dimensions.
   */
  boolean isFocusPathSmart() {
    boolean bMeasuresSelected = false;
    String[] sMeasureDimensions = getQCC().getUIMeasureDimensions();
    if (sMeasureDimensions != null && sMeasureDimensions.length > 0) {
      bMeasuresSelected = true;
    }
    return m_bFocusPathSmart && !bMeasuresSelected;
  }

  void setFocusPathSmart(boolean isSmart) {
    m_bFocusPathSmart = isSmart;
  }

  /**
   * Returns null when the context or its metadata manager is missing; getBreadCrumbs checks for
   * this.
   */
  BIContext getMDRoot(){
    if(m_queryCustomizerContext == null || m_queryCustomizerContext.getMetadataManager() == null) return null;
    return m_queryCustomizerContext.getMetadataManager().getMDRoot();
  }

  public void setAvailable(boolean isAvailable) {
    m_bAvailable = isAvailable;
  }

  public boolean isAvailable() {
    return m_bAvailable;
  }

  /**
   * A fixed page dimension is the only visible dimension. Otherwise, the committed query
   * dimensions are used, keeping those whose getDimEdge value is below 3.
   */
  protected Vector getVisibleDimensions() {
    Vector vDims = new Vector();

    if(getDimension() != null) {
      vDims.addElement(getDimension());
    }
    else if(m_queryCustomizerContext != null) {
      QueryAccess qa = getSelectedQueryAccess();
      QueryAccessUtilities qau = m_queryCustomizerContext.getSelectedQueryAccessUtilities();
      if(qa != null && qau != null) {
        Vector vCommitted = qa.getDimensions("dimName");
        if(vCommitted != null && vCommitted.size() > 0) {
          for(Enumeration enumDims = vCommitted.elements();
              enumDims.hasMoreElements();) {
            String sDim = (String)enumDims.nextElement();
            if (qau.getDimEdge(sDim) < 3) vDims.addElement(sDim);
          }
        }
      }
    }

    return vDims;
  }

  public Vector getDimensions() {
    return m_dimensions;
  }

  public String getTitle() {
    return m_title;
  }

  public void setTitle(String title) {
    this.m_title = title;
  }

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    this.m_description = description;
  }

  public String getDimension(){return(m_dimension); }

  /**
   * Only a real change, as compared by Utility.compareObj, drops the model. Setting the same value
   * again keeps the expanded state.
   */
  public void setDimension(String dimension) {
    if(!Utility.compareObj(m_dimension, dimension)) {
      cleanupModel();
      this.m_dimension = dimension;
    }
  }

  /**
   * Works like setDimension: a different hierarchy drops the model, so createTopRoot can build a
   * hierarchy root.
   */
  public void setHierarchy(String hierarchy) {
    if(!Utility.compareObj(m_hierarchy, hierarchy)) {
      cleanupModel();
      this.m_hierarchy = hierarchy;
    }
  }

  void setHierarchyEnabled(boolean hierarchyEnabled) {
    m_hierarchyEnabled = hierarchyEnabled;
  }

  boolean isHierarchyEnabled() {
    return m_hierarchyEnabled;
  }

  public String getAttribute() {
    return m_attribute;
  }

  /**
   * Works like setDimension: a different attribute drops the model, so createTopRoot can build an
   * attribute root.
   */
  public void setAttribute(String att) {
    if(!Utility.compareObj(m_attribute, att)) {
      cleanupModel();
      m_attribute = att;
    }
  }

  public String getFilterDimension() {return m_filterDimension;}

  public void setFilterDimension(String filterDimension) {
    this.m_filterDimension = filterDimension;
  }

  public String[] getValidDataTypes() {
    return m_validDataTypes;
  }

  public void setValidDataTypes(String[] validDataTypes) {
    this.m_validDataTypes = validDataTypes;
  }

  public String getSearchDimension(){return(m_searchDimension);};
  public void setSearchDimension(String sdim){this.m_searchDimension = sdim;}

  public MDDimension[] getSearchDimensions() {
    return m_searchDimensions;
  }

  /**
   * Chooses the dimensions offered for searching, taking the first rule that applies: the page
   * dimension; the measure dimension for a "measure_parent" focus; the focus node's own dimension;
   * the UI measure dimensions; a search of the focused folder in the Available view; or the
   * tracked dimensions in the Selected view. A failure is reported and the previous list is kept.
   */
  protected void updateSearchDimensions() {
    if(m_queryCustomizerContext == null) return;
    String[] sMeasureDimensions = getQCC().getUIMeasureDimensions();
    MetadataManager mm = m_queryCustomizerContext.getMetadataManager();
    if(mm == null) return;
    try {
      MDDimension mdMeasureDim = mm.getMeasureDimension(null);
      if(m_dimension != null && m_dimension.length() > 0) {
        m_searchDimensions =  new MDDimension[1];
        m_searchDimensions[0] = mm.getDimensionByUniqueID(m_dimension);
      }
      else if (m_focusNode != null &&
          m_focusNode.getType().equals("measure_parent")) {
        m_searchDimensions = new MDDimension[] {mdMeasureDim};
      }
      else if (m_focusNode != null &&
          (m_focusNode.getType().equals("Dimension") ||
           m_focusNode.getType().equals("Hierarchy") ||
           m_focusNode.getType().equals("saved_selection_parent") ||
           m_focusNode.getType().equals("parent"))) {
        m_searchDimensions = new MDDimension[1];
        MDDimension searchDimension =
            mm.getDimensionByUniqueID(m_focusNode.getDimension());
        m_searchDimensions[0] = searchDimension;
      }
      else if (sMeasureDimensions != null && sMeasureDimensions.length > 0) {
        int numMeasureDimensions = sMeasureDimensions.length;
        m_searchDimensions = new MDDimension[numMeasureDimensions];
        for (int i=0; i<numMeasureDimensions; i++) {
          m_searchDimensions[i] =
              mm.getDimensionByUniqueID(sMeasureDimensions[i]);
        }
      }
      else if(m_bAvailable && m_focusNode != null) {
        MDFolder root = mm.getFolder("Path", m_focusNode.getFullPathName());
        BasicAttributes matchingAttributes =
            new BasicAttributes("object_type", "Dimension");
        MDSearchControls controls = new MDSearchControls();
        controls.setSearchScope(2);
        controls.setSortingOn(true);
        // The results are sorted by dimension label in the context's display label type, using
        // String.compareTo. Pairs that are not both dimensions compare as equal, and the locale
        // and error-handler setters do nothing.
        controls.setSortingComparator(new BIComparator(){
          public void setErrorHandler(ErrorHandler eh){}
          public ErrorHandler getErrorHandler(){return SelectItems.this.getErrorHandler();}
          public Locale getLocale(){return SelectItems.this.getLocale();}
          public void setLocale(Locale arg) {}
          public int compare(Object a1, Object a2){
            int n = 0;
            if((a1 instanceof BISearchResult) && (a2 instanceof BISearchResult)) {
              BISearchResult bi1 = (BISearchResult)a1;
              BISearchResult bi2 = (BISearchResult)a2;
              if(bi1.getObjectType().equals("Dimension") &&
                 bi2.getObjectType().equals("Dimension")) {
                MDDimension dim1 = (MDDimension)bi1.getObject();
                MDDimension dim2 = (MDDimension)bi2.getObject();
                String lbl1 = dim1.toString(m_queryCustomizerContext.getDisplayLabelType());
                String lbl2 = dim2.toString(m_queryCustomizerContext.getDisplayLabelType());
                n = lbl1.compareTo(lbl2);
              }
            }
            return n;
          }
        });
        // At the metadata root, the search is limited to the context's configured item search
        // paths and names.
        if(root == mm.getMDRoot()) {
          String[] vItemSearchPaths = m_queryCustomizerContext.getItemSearchPaths();
          controls.setSearchPaths(vItemSearchPaths);
          String[] vItemSearchPathNames = m_queryCustomizerContext.getItemSearchPathNames();
          controls.setSearchPathNames(vItemSearchPathNames);
        }
        NamingEnumeration ne = root.search("", matchingAttributes, controls);
        Vector v = new Vector();
        // The measure dimension is always first. Found dimensions follow in sorted order, each
        // listed once.
        v.add(mdMeasureDim);
        while(ne.hasMoreElements()) {
          BISearchResult bisr = (BISearchResult)ne.nextElement();
          if(bisr.getObjectType().equals("Dimension")) {
            MDDimension dim = (MDDimension)bisr.getObject();
            if(!v.contains(dim)) v.addElement(dim);
          }
        }
        m_searchDimensions = (MDDimension[])v.toArray(new MDDimension[v.size()]);
      }
      else if (!m_bAvailable) {
        if (!m_topRoot.isExpanded()) {
          m_searchDimensions = null;
        }
        else {
          m_searchDimensions = new MDDimension[m_dimensions.size() + 1];
          m_searchDimensions[0] = mdMeasureDim;
          for (int i = 0; i < m_dimensions.size(); i++) {
            m_searchDimensions[i + 1] = mm.getDimensionByUniqueID((String)m_dimensions.elementAt(i));
          }
        }
      }
    }
    catch(Exception ne) {
      getErrorHandler().error(ne, this.getClass().getName(), "getSearchDimensions");
    }
  }

  public boolean isAutoUpdateDimensions() {
    return m_bAutoUpdateDimensions;
  }

  public void setAutoUpdateDimensions(boolean bAutoUpdate) {
    m_bAutoUpdateDimensions = bAutoUpdate;
  }

  public String getSearchScope(){return(m_strSearchScope);};
  public void setSearchScope(String s){this.m_strSearchScope = s;}

  public boolean isSearchMode() {
    return m_searchMode;
  }

  private void setSearchMode(boolean searchMode) {
    m_searchMode = searchMode;
  }

  public String getSearchString(){return(m_searchString);};
  public void setSearchString(String s){this.m_searchString = s;}

  public void setScrollingEnabled(boolean enable) {
    m_bScrollingEnabled = enable;
  }

  public boolean isScrollingEnabled() {
    return m_bScrollingEnabled;
  }

  /**
   * One SelectItemsBean is created per instance, on first use, and reused for every rendering.
   */
  public UINode getContentUINode(RenderingContext context)
  {
    if ( m_UINode == null ) m_UINode = new SelectItemsBean(this);
    return m_UINode;
  }

  /**
   * Only the id "0" maps back to this bean; that is the suffix getTableName adds to search tables
   * inside a parent bean.
   */
  protected BaseThinBeanUI getComponentAlternateSource(String sID) {
    if(sID.equals(ALTERNATE_SOURCE_ID)) return this;
    return null;
  }

  public String[] getAlternateSources() {
    return new String[]{getEventSource() + ALTERNATE_SOURCE_ID};
  }

  public String getFocusPath() {
    return m_focusPath;
  }

  /**
   * Only the Selected view validates. The Available view always passes and only schedules a
   * refresh.
   */
  public boolean validateNext(QueryParameterProvider qpp) {
    if(!m_bAvailable) {
      m_inlineMessage = null;
      m_popupMessage = null;
      QueryAccessUtilities qau = m_queryCustomizerContext.getSelectedQueryAccessUtilities();
      MetadataManager mm = m_queryCustomizerContext.getMetadataManager();
      // Dimension IDs that fail lookup are reported and leave null entries in mdDimensions.
      MDMeasure[] mdMeasures = QueryBuilderUtils.getSelectedMeasures(qau.getQueryAccess(), mm, getErrorHandler());
      MDDimension[] mdDimensions = null;
      if(m_dimensions != null) {
        mdDimensions = new MDDimension[m_dimensions.size()];
        try {
          for(int i = 0; i < mdDimensions.length; i++)
              mdDimensions[i] = mm.getDimension("Unique ID", (String)m_dimensions.elementAt(i));
        }
        catch(MetadataManagerException mme) {
          getErrorHandler().error(mme, this.getClass().getName(), "validateNext()");
        }
      }
      // Selected measures with no join path are rejected with an inline message that names the
      // measure dimension's short plural label.
      if(!QueryBuilderUtils.isJoinPath(mdMeasures, getErrorHandler())) {
        MDDimension mdMeasureDim = null;
        String sMeasureDimension = null;
        try {
          mdMeasureDim = mm.getMeasureDimension(null);
          sMeasureDimension = mdMeasureDim.getShortPluralLabel();
        }
        catch(MetadataManagerException mme) {
          getErrorHandler().error(mme, this.getClass().getName(), "validateNext");
        }
        m_inlineMessage = MessageFormat.format(getResourceString("noJoinPathError"),
          new String[]{sMeasureDimension});
        return false;
      }
      // Measures that share no related dimension with the tracked ones are rejected with an inline
      // message that names the measure dimension's label.
      if (!QueryBuilderUtils.areDimensionsRelated(mdMeasures, mdDimensions, false, getErrorHandler())) {
        MDDimension mdMeasureDim = null;
        String sMeasureDimension = null;
        try {
          mdMeasureDim = mm.getMeasureDimension(null);
          sMeasureDimension = mdMeasureDim.
              toString(m_queryCustomizerContext.getDisplayLabelType());
        }
        catch(MetadataManagerException mme) {
          getErrorHandler().error(mme, this.getClass().getName(), "validateNext");
        }
        m_inlineMessage = MessageFormat.format(getResourceString("noRelatedDimensions"),
          new String[]{ sMeasureDimension });
        return false;
      }
      // Unrelated dimensions are stored for the page to show, and validation fails without setting
      // any message.
      m_unrelatedDimensions = QueryBuilderUtils.
          getUnrelatedDimensions(mdMeasures, mdDimensions, getErrorHandler());
      boolean relatedDimsMissing =
          m_unrelatedDimensions != null && m_unrelatedDimensions.length > 0;
      if (relatedDimsMissing) {
        return false;
      }
      // Only after every check passes are hidden dimensions kept and selections filled in on the
      // query access utilities.
      QueryAccessUtils.maintainHiddenDimensions(qau, m_dimensions);
      QueryAccessUtils.fillSelections(qau, m_queryCustomizerContext, mm, getErrorHandler());
    }
    // Success leaves a refresh pending, so the next getModel rebuilds from the updated query.
    forceDelayedRefresh();
    return true;
  }

  /**
   * Drops both models and the tracked dimensions now, and marks the refresh so the next
   * createModel() recomputes the dimensions and builds a new root. While the flag is set,
   * getStateAsObjectNode saves getVisibleDimensions() in place of the empty list.
   */
  void forceDelayedRefresh() {
    m_model = null;
    m_searchModel = null;
    m_dimensions.removeAllElements();
    m_forcedRefresh = true;
  }

  public boolean validatePrevious(QueryParameterProvider qpp){
    return true;
  }

  public String getTrainTitle(){return(m_trainTitle);};
  public void setTrainTitle(String title){this.m_trainTitle = title;}

  public int getSelectionMode(){return(m_selectionMode);};
  public void setSelectionMode(int s){this.m_selectionMode = s;}

  public int getFirstSelectedIndex(){return(m_firstSelectedIndex);};

  public int getStartRow(){return(m_startRow);}
  public int getRowBlockSize(){return(m_blockSize);}
  public void setRowBlockSize(int value){this.m_blockSize = value;}

  public boolean isFocusVisible(){return(m_focusVisible);}
  public void setFocusVisible(boolean f){this.m_focusVisible = f;}

  public void setStartRow(int s){this.m_startRow = s;}

  public String getPopupMessage() {
    return(m_popupMessage);
  }
  public String[] getPageButtonEvents() {
    return new String[]{ "bi_cancel", "bi_applySelectItems" };
  }

  public String getPageButtonEventLabel(String sEvent) {
    if (sEvent == null) {
      return null;
    } else if (sEvent.equals("bi_cancel")) {
      return getResourceString("thinCancel");
    } else if (sEvent.equals("bi_applySelectItems")) {
      return getResourceString("thinApply");
    }
    return null;
  }

  public String getPageButtonEventShortDesc(String sEvent) {
    if (sEvent == null) {
      return null;
    } else if (sEvent.equals("bi_cancel")) {
      return getResourceString("thinCancelDesc");
    } else if (sEvent.equals("bi_applySelectItems")) {
      return getResourceString("thinApplyDesc");
    }
    return null;
  }

  /**
   * Installing a private query access starts edit mode. cleanup runs first, so any previous
   * private access is released and all configuration is reset before the dimension is set.
   */
  void setQueryAccess(String _dimension_, QueryAccess queryAccess) throws NamingException {
    cleanup();
    m_queryAccess = queryAccess;
    setDimension(_dimension_);
  }

  void setModelRequiredByState(boolean modelRequiredByState) {
    m_modelRequiredByState = modelRequiredByState;
  }

  void setVisualDeprecationEnabled(boolean flag) {
    m_visualDeprecationEnabled = flag;
  }
  public boolean isVisualDeprecationEnabled() {
    return m_visualDeprecationEnabled;
  }

  /**
   * Records the committed dimensions and the hierarchies required by the selected measures. Each
   * context dimension whose selection uses a hierarchy then overrides that entry. An empty or null
   * context uses every committed dimension.
   */
  public void establishContext(Vector vContext) {
    m_contextDimensionality = m_queryCustomizerContext.getSelectedQueryAccess().
        getDimensions("dimName");
    if (vContext == null || vContext.size() == 0) {
      vContext = m_contextDimensionality;
    }
    QueryAccess qa = m_queryCustomizerContext.getSelectedQueryAccess();
    String[] sMeasureIDs =
        QueryAccessUtils.getSelectedMeasures(qa, getErrorHandler());
    m_contextHierarchies =
        QueryAccessUtils.getRequiredHierarchies(sMeasureIDs, m_queryCustomizerContext, getErrorHandler());
    for (int i=0; i<vContext.size(); i++) {
      String sDimensionID = (String)vContext.elementAt(i);
      Selection selection = m_queryCustomizerContext.getSelectedQueryAccess().
          getSelection(sDimensionID);
      if (selection != null) {
        String sHierarchyID = selection.getHierarchy();
        if (sHierarchyID != null) {
          m_contextHierarchies.put(sDimensionID, sHierarchyID);
        }
      }
    }
  }

  Vector getContextDimensionality() {
    return m_contextDimensionality;
  }
  Hashtable getContextHierarchies() {
    return m_contextHierarchies;
  }

  public int getTableWidth() {
    return m_tableWidth;
  }
  public void setTableWidth(int tableWidth) {
    m_tableWidth = tableWidth;
  }
  public int getTableHeight() {
    return m_tableHeight;
  }
  public void setTableHeight(int tableHeight) {
    m_tableHeight = tableHeight;
  }

  /**
   * The private query access (edit mode) takes priority over the context's selected one. Null is
   * returned when neither exists.
   */
  QueryAccess getSelectedQueryAccess() {
    if(m_queryAccess != null) return m_queryAccess;
    else if(m_queryCustomizerContext != null) {
      return m_queryCustomizerContext.getSelectedQueryAccess();
    }
    return null;
  }

  /**
   * Copies every saved field into the base or checkpoint snapshot. Vectors and arrays are cloned,
   * so later changes to the live fields show up as differences in getStateAsObjectNode.
   */
  protected void _establishBaseState(boolean bCheckpoint) throws ThinException {
    BaseState state = bCheckpoint ? m_checkpointState : m_baseState;
    state.focusPath = m_focusPath;
    state.lastExpandedPath = m_lastExpandedPath;
    state.bAvailable = m_bAvailable;
    state.measureDimension = m_measureDimension;
    if (m_expandedPaths == null) state.expandedPaths = null;
    else state.expandedPaths = (Vector)m_expandedPaths.clone();
    if (m_dimensions == null) state.dimensions = null;
    else state.dimensions = (Vector)m_dimensions.clone();
    state.title = m_title;
    state.description = m_description;
    state.trainTitle = m_trainTitle;
    state.dimension = m_dimension;
    state.hierarchy = m_hierarchy;
    state.attribute = m_attribute;
    state.filterDimension = m_filterDimension;
    if (m_validDataTypes == null) state.validDataTypes = null;
    else state.validDataTypes = m_validDataTypes.clone();
    state.searchDimension = m_searchDimension;
    state.autoUpdate = m_bAutoUpdateDimensions;
    state.searchVisible = m_bSearchVisible;
    state.breadCrumbsVisible = m_bBreadCrumbsVisible;
    state.searchScope = m_strSearchScope;
    state.searchString = m_searchString;
    state.searchMode = m_searchMode;
    state.scrollingEnabled = m_bScrollingEnabled;
    state.selectionMode = m_selectionMode;
    state.firstSelectedIndex = m_firstSelectedIndex;
    state.startRow = m_startRow;
    state.blockSize = m_blockSize;
    state.popupMessage = m_popupMessage;
    state.inlineMessage = m_inlineMessage;
    if (m_unrelatedDimensions == null) state.unrelatedDimensions = null;
    else state.unrelatedDimensions = m_unrelatedDimensions.clone();
    state.selectedPathNames = (Vector)m_selectedPathNames.clone();
    state.forcedRefresh = m_forcedRefresh;
    // The private query access is represented by its selection for m_dimension. No query access is
    // stored as null.
    if (m_queryAccess == null) state.queryAccessSelection = null;
    else state.queryAccessSelection = m_queryAccess.getSelection(m_dimension);
    state.rootName = m_rootName;
    state.focusPathSmart = m_bFocusPathSmart;
    state.modelRequiredByState = m_modelRequiredByState;
    state.visualDeprecationEnabled = m_visualDeprecationEnabled;
    state.focusVisible = m_focusVisible;
    state.tableWidth = m_tableWidth;
    state.tableHeight = m_tableHeight;
    super._establishBaseState(bCheckpoint);
  }

  /**
   * Restores fields from the node, passing the matching snapshot value for each key. The model is
   * cleared first and rebuilt at the end, and m_dimension is restored before the query-access
   * selection, which depends on it.
   */
  public void setStateAsObjectNode(ObjectNode node, boolean bCheckpoint) throws ThinException {
    cleanupModel();
    BaseState state = bCheckpoint ? m_checkpointState : m_baseState;
    m_focusPath = getStateProperty(node, state.focusPath, FOCUS_PATH_ID);
    m_lastExpandedPath = getStateProperty(node, state.lastExpandedPath, LAST_PATH_ID);
    m_bAvailable = getStateProperty(node, state.bAvailable, AVAILABLE_ID);
    m_measureDimension = getStateProperty(node, state.measureDimension, MEASURE_DIMENSION_ID);
    m_expandedPaths = getStateProperty(node, state.expandedPaths, EXPANDED_PATHS_ID);
    m_dimensions = getStateProperty(node, state.dimensions, DIMENSIONS_ID);
    m_title = getStateProperty(node, state.title, TITLE_ID);
    m_description = getStateProperty(node, state.description, DESCRIPTION_ID);
    m_trainTitle = getStateProperty(node, state.trainTitle, TRAIN_TITLE_ID);
    m_dimension = getStateProperty(node, state.dimension, DIMENSION_ID);
    m_hierarchy = getStateProperty(node, state.hierarchy, HIERARCHY_ID);
    m_attribute = getStateProperty(node, state.attribute, ATTRIBUTE_ID);
    m_filterDimension = getStateProperty(node, state.filterDimension, FILTER_DIMENSION_ID);
    m_validDataTypes = getStateProperty(node, state.validDataTypes, VALID_DATATYPES_ID);
    m_searchDimension = getStateProperty(node, state.searchDimension, SEARCH_DIMENSION_ID);
    m_bAutoUpdateDimensions = getStateProperty(node, state.autoUpdate, AUTO_UPDATE_ID);
    m_bSearchVisible = getStateProperty(node, state.searchVisible, SEARCH_VISIBLE_ID);
    m_bBreadCrumbsVisible = getStateProperty(node, state.breadCrumbsVisible, BREAD_CRUMBS_VISIBLE_ID);
    m_strSearchScope = getStateProperty(node, state.searchScope, SEARCH_SCOPE_ID);
    m_searchString = getStateProperty(node, state.searchString, SEARCH_STRING_ID);
    m_searchMode = getStateProperty(node, state.searchMode, SEARCH_MODE_ID);
    m_bScrollingEnabled = getStateProperty(node, state.scrollingEnabled, SCROLLING_ID);
    m_selectionMode = getStateProperty(node, state.selectionMode, SELECTION_MODE_ID);
    m_firstSelectedIndex = getStateProperty(node, state.firstSelectedIndex, FIRST_SELECTED_ID);
    m_startRow = getStateProperty(node, state.startRow, START_ROW_ID);
    m_blockSize = getStateProperty(node, state.blockSize, ROW_BLOCK_SIZE_ID);
    m_popupMessage = getStateProperty(node, state.popupMessage, POPUP_MESSAGE_ID);
    m_inlineMessage = getStateProperty(node, state.inlineMessage, INLINE_MESSAGE_ID);
    m_selectedPathNames = getStateProperty(node, state.selectedPathNames, SELECTED_PATH_NAMES_ID);
    m_forcedRefresh = getStateProperty(node, state.forcedRefresh, FORCE_REFRESH_ID);
    m_rootName = getStateProperty(node, state.rootName, ROOT_NAME_ID);
    m_bFocusPathSmart = getStateProperty(node, state.focusPathSmart, FOCUS_PATH_SMART_ID);
    m_modelRequiredByState = getStateProperty(node, state.modelRequiredByState, MODEL_REQUIRED_ID);
    m_visualDeprecationEnabled = getStateProperty(node, state.visualDeprecationEnabled, VISUAL_DEPRECATION_ID);
    m_focusVisible = getStateProperty(node, state.focusVisible, FOCUS_VISIBLE_ID);
    m_tableWidth = getStateProperty(node, state.tableWidth, TABLE_WIDTH_ID);
    m_tableHeight = getStateProperty(node, state.tableHeight, TABLE_HEIGHT_ID);
    // Unrelated dimensions are stored as unique IDs separated by ";", and each is looked up again.
    // A failed lookup is reported and leaves a null entry.
    PropertyNode unrelatedNode = getPropertyNode(node, UNRELATED_DIMENSIONS_ID);
    if (unrelatedNode == null) {
      if (state.unrelatedDimensions == null) m_unrelatedDimensions = null;
      else m_unrelatedDimensions = state.unrelatedDimensions.clone();
    }
    else {
      String[] sDimensionIDs = DataUtils.parseDelimitedStringArray(unrelatedNode.getValueAsString(), ";");
      if (sDimensionIDs == null) {
        m_unrelatedDimensions = null;
      }
      else {
        m_unrelatedDimensions = new MDDimension[sDimensionIDs.length];
        for (int i=0; i<sDimensionIDs.length; i++) {
          try {
            m_unrelatedDimensions[i] = getQueryCustomizerContext().getMetadataManager()
                .getDimensionByUniqueID(sDimensionIDs[i]);
          }
          catch (MetadataManagerException mme) {
            getErrorHandler().error(mme, this.getClass().getName(), "setStateAsObjectNode");
          }
        }
      }
    }
    // With no "qn" property, the private query access is restored from the snapshot's selection,
    // or removed if the snapshot has none.
    PropertyNode queryAccessNullNode = getPropertyNode(node, QUERY_ACCESS_NULL_ID);
    if (queryAccessNullNode == null) {
      if (state.queryAccessSelection == null) {
        m_queryAccess = null;
      }
      else {
        if (m_queryAccess == null) m_queryAccess = m_queryCustomizerContext.getQueryContext().createQueryAccess();
        m_queryAccess.setSelection(state.queryAccessSelection);
      }
    }
    else if (queryAccessNullNode.getValueAsBoolean()) {
      m_queryAccess = null;
    }
    else {
      if (m_queryAccess == null) m_queryAccess = m_queryCustomizerContext.getQueryContext().createQueryAccess();
      if (getPropertyNode(node, QUERY_ACCESS_ID) != null) {
        Selection selection = null;
        if (state.queryAccessSelection == null) {
          selection = new Selection(m_dimension);
        }
        else {
          try {
            selection = (Selection)state.queryAccessSelection.clone();
          }
          catch (CloneNotSupportedException cnse) {}
        }
        ObjectNode selectionNode = node.getPropertyValueAsObjectNode(QUERY_ACCESS_ID);
        if (selectionNode != null) {
          selection.setStateAsObjectNode(selectionNode,
            getSelectedQueryAccess().getMeasureDimension("dimName"), null, null);
        }
        // The rebuilt selection is applied only if it names a dimension.
        if (selection.getDimension() != null) m_queryAccess.setSelection(selection);
      }
    }
    // The model is rebuilt and every remembered path is expanded again before the base class
    // restores its own state.
    try {
      getModel();
      if (m_expandedPaths != null) {
        for (int i=0; i<m_expandedPaths.size(); i++) {
          expandPath((String)m_expandedPaths.elementAt(i));
        }
      }
    }
    catch (NamingException ne) {
      getErrorHandler().error(ne, this.getClass().getName(), "setStateAsObjectNode");
    }
    super.setStateAsObjectNode(node, bCheckpoint);
  }

  /**
   * Writes only the properties that differ from the chosen snapshot. It returns null when neither
   * this class nor the base class changed anything, so the caller can skip storing an empty node.
   */
  public ObjectNode getStateAsObjectNode(String sName, boolean bCheckpoint) throws ThinException {
    BaseState state = bCheckpoint ? m_checkpointState : m_baseState;
    ObjectNode node = super.getStateAsObjectNode(sName, bCheckpoint);
    boolean bSuperChanged = node != null;
    if (!bSuperChanged) node = new ObjectNode(sName);
    // When the state requires a model, it is built before the diff, unless a refresh is pending,
    // in which case the rebuild is left to the next request.
    if (m_modelRequiredByState && !m_forcedRefresh) {
      try {
        getModel();
      }
      catch (NamingException ne) {
        getErrorHandler().error(ne, this.getClass().getName(), "getStateAsObjectNode");
      }
    }
    // Non-short-circuit "|" so every changed property gets written
    boolean bChanged = bSuperChanged
      | addStateProperty(node, m_focusPath, state.focusPath, FOCUS_PATH_ID)
      | addStateProperty(node, m_lastExpandedPath, state.lastExpandedPath, LAST_PATH_ID)
      | addStateProperty(node, m_bAvailable, state.bAvailable, AVAILABLE_ID)
      | addStateProperty(node, m_measureDimension, state.measureDimension, MEASURE_DIMENSION_ID)
      | addStateProperty(node, m_expandedPaths, state.expandedPaths, EXPANDED_PATHS_ID)
      | addStateProperty(node, m_title, state.title, TITLE_ID)
      | addStateProperty(node, m_description, state.description, DESCRIPTION_ID)
      | addStateProperty(node, m_trainTitle, state.trainTitle, TRAIN_TITLE_ID)
      | addStateProperty(node, m_dimension, state.dimension, DIMENSION_ID)
      | addStateProperty(node, m_hierarchy, state.hierarchy, HIERARCHY_ID)
      | addStateProperty(node, m_attribute, state.attribute, ATTRIBUTE_ID)
      | addStateProperty(node, m_filterDimension, state.filterDimension, FILTER_DIMENSION_ID)
      | addStateProperty(node, m_validDataTypes, state.validDataTypes, VALID_DATATYPES_ID)
      | addStateProperty(node, m_searchDimension, state.searchDimension, SEARCH_DIMENSION_ID)
      | addStateProperty(node, m_bAutoUpdateDimensions, state.autoUpdate, AUTO_UPDATE_ID)
      | addStateProperty(node, m_bSearchVisible, state.searchVisible, SEARCH_VISIBLE_ID)
      | addStateProperty(node, m_bBreadCrumbsVisible, state.breadCrumbsVisible, BREAD_CRUMBS_VISIBLE_ID)
      | addStateProperty(node, m_strSearchScope, state.searchScope, SEARCH_SCOPE_ID)
      | addStateProperty(node, m_searchString, state.searchString, SEARCH_STRING_ID)
      | addStateProperty(node, m_searchMode, state.searchMode, SEARCH_MODE_ID)
      | addStateProperty(node, m_bScrollingEnabled, state.scrollingEnabled, SCROLLING_ID)
      | addStateProperty(node, m_selectionMode, state.selectionMode, SELECTION_MODE_ID)
      | addStateProperty(node, m_firstSelectedIndex, state.firstSelectedIndex, FIRST_SELECTED_ID)
      | addStateProperty(node, m_startRow, state.startRow, START_ROW_ID)
      | addStateProperty(node, m_blockSize, state.blockSize, ROW_BLOCK_SIZE_ID)
      | addStateProperty(node, m_popupMessage, state.popupMessage, POPUP_MESSAGE_ID)
      | addStateProperty(node, m_inlineMessage, state.inlineMessage, INLINE_MESSAGE_ID)
      | addStateProperty(node, m_selectedPathNames, state.selectedPathNames, SELECTED_PATH_NAMES_ID)
      | addStateProperty(node, m_forcedRefresh ? getVisibleDimensions() : m_dimensions,
          state.dimensions, DIMENSIONS_ID)
      | addStateProperty(node, m_forcedRefresh, state.forcedRefresh, FORCE_REFRESH_ID)
      | addStateProperty(node, m_rootName, state.rootName, ROOT_NAME_ID)
      | addStateProperty(node, m_bFocusPathSmart, state.focusPathSmart, FOCUS_PATH_SMART_ID)
      | addStateProperty(node, m_modelRequiredByState, state.modelRequiredByState, MODEL_REQUIRED_ID)
      | addStateProperty(node, m_visualDeprecationEnabled, state.visualDeprecationEnabled, VISUAL_DEPRECATION_ID)
      | addStateProperty(node, m_focusVisible, state.focusVisible, FOCUS_VISIBLE_ID)
      | addStateProperty(node, m_tableWidth, state.tableWidth, TABLE_WIDTH_ID)
      | addStateProperty(node, m_tableHeight, state.tableHeight, TABLE_HEIGHT_ID);
    // Unrelated dimensions are written as their unique IDs joined with ";", or as null when there
    // are none. setStateAsObjectNode reads the same format back.
    if (!Utility.compareObj(m_unrelatedDimensions, state.unrelatedDimensions)) {
      bChanged = true;
      if (m_unrelatedDimensions == null) {
        node.addProperty(UNRELATED_DIMENSIONS_ID, (String)null);
      }
      else {
        String[] sDimensionIDs = new String[m_unrelatedDimensions.length];
        for (int i=0; i<m_unrelatedDimensions.length; i++) {
          sDimensionIDs[i] = m_unrelatedDimensions[i].getUniqueID();
        }
        node.addProperty(UNRELATED_DIMENSIONS_ID, DataUtils.getDelimitedString(sDimensionIDs, ';'));
      }
    }
    // The private query access is saved as a "qn" flag plus the changes of its selection relative
    // to the snapshot.
    Selection selection = null;
    if (m_queryAccess != null) selection = m_queryAccess.getSelection(m_dimension);
    if (!Utility.compareObj(selection, state.queryAccessSelection)) {
      bChanged = true;
      if (selection == null) {
        node.addProperty(QUERY_ACCESS_NULL_ID, true);
      }
      else {
        node.addProperty(QUERY_ACCESS_NULL_ID, false);
        ObjectNode selectionNode = selection.getStateAsObjectNode(state.queryAccessSelection, null);
        if (selectionNode != null) node.addProperty(QUERY_ACCESS_ID, selectionNode);
      }
    }
    return bChanged ? node : null;
  }

  /**
   * A snapshot of every saved field; one instance serves as the base state and another as the
   * checkpoint state. addStateProperty and getStateProperty compare against or read from these
   * fields, one field per state key.
   */
  private class BaseState {
    //properties state
    String      focusPath;
    String      lastExpandedPath;
    boolean     bAvailable;
    String      measureDimension;
    Vector      expandedPaths;
    Vector      dimensions;
    String      title;
    String      description;
    String      trainTitle;
    String      dimension;
    String      hierarchy;
    String      attribute;
    String      filterDimension;
    String[]    validDataTypes;
    String      searchDimension;
    boolean     autoUpdate;
    boolean     searchVisible;
    boolean     breadCrumbsVisible;
    String      searchScope;
    String      searchString;
    boolean     searchMode;
    String      searchCriterion;
    boolean     scrollingEnabled;
    int         selectionMode;
    int         firstSelectedIndex;
    int         startRow;
    int         blockSize;
    String      popupMessage;
    String      inlineMessage;
    MDDimension[] unrelatedDimensions;
    Vector      selectedPathNames;
    boolean     forcedRefresh;
    Selection   queryAccessSelection;
    String      rootName;
    boolean     focusPathSmart;
    boolean     modelRequiredByState;
    boolean     visualDeprecationEnabled;
    boolean     focusVisible;
    int         tableWidth;
    int         tableHeight;
  }

  protected String m_defaultName = "si";
  protected MetadataManager m_metadataManager = null;
  protected QueryBuilderNode m_topRoot = null;
  protected QueryBuilderNode m_focusNode = null;
  /**
   * An empty focus path means the top root. updateFocus replaces it with the resolved node's full
   * path.
   */
  protected String      m_focusPath = "";
  protected String      m_lastExpandedPath = null;
  protected boolean     m_bAvailable = true;
  protected String      m_measureDimension = null;
  /**
   * Paths that refreshModel and setStateAsObjectNode expand again after a rebuild, in the order
   * they were recorded.
   */
  protected Vector      m_expandedPaths = new Vector();
  /**
   * Dimensions tracked on the Selected view. Adding, removing and pruning keep this list in line
   * with the query's selections.
   */
  protected Vector      m_dimensions = new Vector();
  protected String      m_title;
  protected String      m_description;
  protected String      m_trainTitle;
  protected String      m_dimension;
  protected String      m_hierarchy;
  protected String      m_attribute;
  protected String      m_filterDimension;
  protected String[]    m_validDataTypes;
  protected String      m_searchDimension;
  protected UINode      m_UINode = null;
  protected DataSet     m_model = null;
  protected DataSet     m_searchModel = null;
  protected MDDimension[] m_searchDimensions = null;
  protected boolean     m_bAutoUpdateDimensions = true;
  /**
   * "bi_fullScope" searches everything. isAddAllValid checks for "bi_focusedScope" in search mode.
   */
  protected String      m_strSearchScope = "bi_fullScope";
  protected String      m_searchString = "";
  private boolean     m_searchMode = false;
  protected boolean     m_bScrollingEnabled = true;
  protected boolean     m_bBreadCrumbsVisible = true;
  protected int         m_selectionMode = MULTIPLE_SELECTION_MODE;
  protected int         m_firstSelectedIndex = -1;
  /**
   * 1-based index of the first top-level row shown on the current page.
   */
  protected int         m_startRow = 1;
  /**
   * Rows per page. getMaintainedIndex and getIDLabelPairs use it to bound the search-mode page.
   */
  protected int         m_blockSize = 25;
  protected String      m_popupMessage = null;
  protected String      m_inlineMessage = null;
  protected MDDimension[] m_unrelatedDimensions = null;
  protected boolean     m_searchChanged;
  protected boolean     m_bSearchVisible = false;
  protected String      m_rootName;
  /**
   * Maps each full path to its node. Created lazily by registerNode and cleared by cleanupModel,
   * so lookups after a rebuild find only the new nodes.
   */
  protected Hashtable   m_nodesTable;
  /**
   * Set by forceDelayedRefresh and cleared by createModel() after one rebuild.
   */
  private boolean     m_forcedRefresh = false;
  private boolean     m_bFocusPathSmart = true;
  private boolean     m_displaySavedSelections = true;
  private boolean     m_hierarchyEnabled = true;
  private boolean     m_modelRequiredByState = true;
  private boolean     m_visualDeprecationEnabled = false;
  private Vector      m_contextDimensionality = null;
  private Hashtable   m_contextHierarchies = null;
  private boolean     m_focusVisible = true;
  private int         m_tableWidth = 440;
  private int         m_tableHeight = 440;

  private BaseState m_baseState = new BaseState();
  private BaseState m_checkpointState = new BaseState();

  /**
   * Full path of the chosen row in single mode. getMaintainedIndex uses it to find that row again
   * after rows shift.
   */
  private String        m_selectedPath;  //used to maintain the selection in single selection mode
  private boolean       m_maintainSelection;  //used to maintain the selection in single selection mode
  /**
   * Selected paths in the order they were first selected. Removal and addSelectedItem work through
   * this list, not through node flags.
   */
  private Vector        m_selectedPathNames = new Vector();
  /**
   * Non-null only in edit mode. cleanup releases it before clearing it.
   */
  private QueryAccess   m_queryAccess = null;
  private static final int THRESHOLD = 1000;
  /**
   * Must equal the suffix getTableName appends to search tables inside a parent bean, so
   * getComponentAlternateSource routes them here.
   */
  public static final String ALTERNATE_SOURCE_ID = "0";

  private BIFilter m_biFilter = null;

  /**
   * Keys for the serialized state. Each key is used both to write and to read its property, so
   * every key must stay distinct.
   */
  private static final String ATTRIBUTE_ID = "at";
  private static final String AUTO_UPDATE_ID = "au";
  private static final String AVAILABLE_ID = "av";
  private static final String BREAD_CRUMBS_VISIBLE_ID = "bc";
  private static final String DESCRIPTION_ID = "de";
  private static final String DIMENSION_ID = "dim";
  private static final String DIMENSIONS_ID = "dims";
  private static final String EXPANDED_PATHS_ID = "ep";
  private static final String FILTER_DIMENSION_ID = "fd";
  private static final String FOCUS_PATH_ID = "fp";
  private static final String FOCUS_PATH_SMART_ID = "fps";
  private static final String FORCE_REFRESH_ID = "fr";
  private static final String FIRST_SELECTED_ID = "fs";
  private static final String FOCUS_VISIBLE_ID = "fv";
  private static final String HIERARCHY_ID = "hi";
  private static final String INLINE_MESSAGE_ID = "im";
  private static final String LAST_PATH_ID = "lp";
  private static final String MEASURE_DIMENSION_ID = "md";
  private static final String MODEL_REQUIRED_ID = "mr";
  private static final String POPUP_MESSAGE_ID = "pm";
  private static final String QUERY_ACCESS_ID = "qa";
  private static final String QUERY_ACCESS_NULL_ID = "qn";
  private static final String ROW_BLOCK_SIZE_ID = "rb";
  private static final String ROOT_NAME_ID = "rn";
  private static final String SCROLLING_ID = "scr";
  private static final String SEARCH_DIMENSION_ID = "sd";
  private static final String SELECTION_MODE_ID = "sm";
  private static final String SELECTED_PATH_NAMES_ID = "sp";
  private static final String START_ROW_ID = "sr";
  private static final String SEARCH_MODE_ID = "srm";
  private static final String SEARCH_STRING_ID = "ss";
  private static final String SEARCH_SCOPE_ID = "ssc";
  private static final String SEARCH_VISIBLE_ID = "sv";
  private static final String TABLE_HEIGHT_ID = "th";
  private static final String TITLE_ID = "ti";
  private static final String TRAIN_TITLE_ID = "tt";
  private static final String TABLE_WIDTH_ID = "tw";
  private static final String UNRELATED_DIMENSIONS_ID = "ud";
  private static final String VALID_DATATYPES_ID = "vd";
  private static final String VISUAL_DEPRECATION_ID = "vde";
}
