/*
 * Wraps a query context, a layout context and a metadata manager so that a customizer UI can edit
 * query selections and layout, then push them back with apply(). Two QueryAccess wrappers are
 * built lazily: one over the whole model for available items, and one bound to the layout access
 * for selected items. A listener on the selected wrapper forwards selection changes into the
 * query. A query listener re-validates and reapplies selections after layout changes. State is
 * snapshotted into a base or checkpoint BaseState; getStateAsObjectNode writes the differences
 * from that snapshot and setStateAsObjectNode replays them. A snapshot must be taken before either
 * is called, and cleanup releases everything that setQuery acquired.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.dataSource.common.LayoutChangedEvent;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryAdapter;
import oracle.dss.dataSource.common.QueryListener;
import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.thin.beans.BaseStateChanged;
import oracle.dss.thin.beans.BaseStatefulThinBean;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.util.LayoutAccessStateHandler;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The BaseStateChanged contract is met by a plain flag that setQuery sets to true and callers may
 * reset through setBaseStateChanged.
 */
public class QueryCustomizerContext extends BaseStatefulThinBean implements BaseStateChanged {
	/**
	 * Snapshot of the bean's settings and selections filled by _establishBaseState. Array fields
	 * hold the same array references as the bean's fields, while the selections are clones, so
	 * later edits to a live Selection do not alter the snapshot.
	 */
	private class BaseState {
		String labelType;

		String memberLabelType;

		/**
		 * Clone of the measure dimension's selection, or null when there is no query or no such
		 * selection.
		 */
		Selection measureSel;

		/**
		 * Clones of every non-null selection returned for the selected QueryAccess's dimensions;
		 * an empty Vector when there is no query, and null until a snapshot is first taken.
		 */
		Vector selections;

		boolean partialRenderEnabled;

		String[] itemPaths;

		String[] itemPathNames;

		String[] selectionPaths;

		String[] selectionPathNames;

		boolean hasQuery;

		boolean condense;

		String[] measureDimensions;

		boolean dimensionMode;
	}

	/**
	 * Reset to null by cleanup, so every lazy creator below does nothing until setQuery or a
	 * constructor supplies contexts again.
	 */
	protected MetadataManager m_metadataManager;

	protected QueryContext m_queryContext;

	/**
	 * Created on first request by createAvailableQueryAccess; it is not tied to a layout access.
	 */
	protected QueryAccessUtilities m_availableQueryAccessUtil;

	/**
	 * Created on first request by createSelectedQueryAccess and bound to the layout access; the
	 * selection listener is attached to its QueryAccess.
	 */
	protected QueryAccessUtilities m_selectedQueryAccessUtil;

	/**
	 * Lazily created from m_layoutContext by getLayoutAccess and cached until cleanup releases it.
	 */
	protected LayoutAccess m_layoutAccess;

	protected LayoutContext m_layoutContext;

	protected String m_strDisplayLabelType = DEFAULT_DISPLAY_LABEL_TYPE;

	protected String m_strDisplayMemberLabelType = DEFAULT_DISPLAY_MEMBER_LABEL_TYPE;

	protected String m_thinBeanName = "biQCC";

	/**
	 * Snapshot compared against when state is requested with bCheckpoint false.
	 */
	protected BaseState m_baseState = new BaseState();

	/**
	 * Snapshot compared against when state is requested with bCheckpoint true.
	 */
	protected BaseState m_checkpointState = new BaseState();

	protected DataAccess m_layoutDataAccess;

	/**
	 * Holds the layout part of the state and supplies the layout grid (edges of dimension names)
	 * used to order selections.
	 */
	protected LayoutAccessStateHandler m_layoutAccessStateHandler = null;

	protected boolean m_partialRenderEnabled = true;

	/**
	 * Builds the listeners and caches only; no context is set, so the accessors return null until
	 * setQuery or the three-argument constructor runs.
	 */
	public QueryCustomizerContext() {
		m_layoutAccessStateHandler = new LayoutAccessStateHandler();
		m_queryAccessListener = new QueryAccessListener() {
			public void dimensionsChanged(DimensionsChangedEvent event) {
			}

			public void dataAccessChanged(DataAccessChangedEvent event) {
			}

			// Applies a changed selection to the query only when it names a hierarchy, or when its
			// dimension has no hierarchies at all. For example, a selection with a null hierarchy
			// on a dimension with two hierarchies is not applied.
			public void selectionChanged(SelectionChangedEvent event) {
				try {
					if (getLayoutAccess().getDataSource() instanceof Query) {
						Query query = (Query) getLayoutAccess().getDataSource();
						Selection newSelection = event.getSelection();

						if (newSelection != null) {
							boolean bApplySelection = false;

							if (newSelection.getHierarchy() != null)
								bApplySelection = true;
							else {
								try {
									MDHierarchy[] hierarchies = getMM().getDimensionByUniqueID(newSelection.getDimension()).getHierarchies();

									if ((hierarchies == null) || (hierarchies.length == 0))
										bApplySelection = true;
								} catch (MetadataManagerException e) {
									// A failed dimension lookup is reported and leaves
									// bApplySelection false, so the selection is dropped.
									getMM().getErrorHandler().error(e, getClass().getName(), "selectionChanged");
								}
							}

							if (bApplySelection)
								query.applySelection(newSelection);
						}
					}
				} catch (Exception ex) {
					// Any other failure, including a data source that is not a Query path error,
					// is reported instead of thrown, because listener callbacks cannot throw
					// checked exceptions.
					m_metadataManager.getErrorHandler().error(ex,
							getClass().getName(), "QueryCustomizerContext");
				}
			}

		};

		m_queryListener = new QueryAdapter() {
			// After the query's layout changes, re-reads the current selections, validates their
			// steps against the new dimensions and writes them back to the selected QueryAccess.
			public void layoutChanged(LayoutChangedEvent event) {
				Hashtable selections = QueryBuilderUtils.getSelections(getSelectedQueryAccess());

				QueryBuilderUtils.validateSteps(selections, event.getDimensions(),
						getMetadataManager(), getMetadataManager().getErrorHandler());

				QueryBuilderUtils.applySelections(selections, getSelectedQueryAccess());
			}
		};

		// Both caches must exist before cleanup runs, since cleanup enumerates and clears them
		// unconditionally.
		m_dataAccessCache = new Hashtable();

		m_calculationCache = new Hashtable();
	}

	/**
	 * The Query serves as both query context and layout context through setQuery, which also sets
	 * m_hasQuery and registers the query listener.
	 */
	public QueryCustomizerContext(Query queryContext) {
		this();

		setQuery(queryContext);
	}

	/**
	 * Unlike setQuery, this constructor neither sets m_hasQuery nor registers the query listener,
	 * so the state methods skip selections. getLayoutAccess is called here, so a non-null layout
	 * context yields a layout access at once.
	 */
	public QueryCustomizerContext(QueryContext queryContext,
			LayoutContext layoutContext,
			MetadataManager metadataManager) {
		this();

		m_queryContext = queryContext;
		m_layoutContext = layoutContext;
		m_metadataManager = metadataManager;

		m_layoutAccessStateHandler.setLayoutAccess(getLayoutAccess());
	}

	public MetadataManager getMetadataManager() {
		return m_metadataManager;
	}

	MetadataManager getMM() {
		return getMetadataManager();
	}

	/**
	 * Asks for the name in the "dimName" label form; returns null when no selected QueryAccess can
	 * be created because a context or manager is missing.
	 */
	String getMeasureDimension() {
		if (getSQA() != null) {
			return getSQA().getMeasureDimension("dimName");
		}

		return null;
	}

	public QueryContext getQueryContext() {
		return m_queryContext;
	}

	/**
	 * Has no null guard, so it needs a query context and a metadata manager to be set; otherwise
	 * the util stays null and the dereference throws.
	 */
	public QueryAccess getAvailableQueryAccess() {
		createAvailableQueryAccess();

		return m_availableQueryAccessUtil.getQueryAccess();
	}

	QueryAccess getAQA() {
		return getAvailableQueryAccess();
	}

	/**
	 * Returns null instead of throwing when the wrapper cannot be created.
	 */
	public QueryAccess getSelectedQueryAccess() {
		createSelectedQueryAccess();

		if (m_selectedQueryAccessUtil != null)
			return m_selectedQueryAccessUtil.getQueryAccess();

		return null;
	}

	QueryAccess getSQA() {
		return getSelectedQueryAccess();
	}

	public QueryAccessUtilities getAvailableQueryAccessUtilities() {
		createAvailableQueryAccess();

		return m_availableQueryAccessUtil;
	}

	QueryAccessUtilities getAQAU() {
		return getAvailableQueryAccessUtilities();
	}

	public QueryAccessUtilities getSelectedQueryAccessUtilities() {
		createSelectedQueryAccess();

		return m_selectedQueryAccessUtil;
	}

	QueryAccessUtilities getSQAU() {
		return getSelectedQueryAccessUtilities();
	}

	public LayoutAccess getLayoutAccess() {
		// The layout access is created once and reused; with no layout context it stays null.
		// Cursor evaluation is switched off on the new instance.
		if (m_layoutAccess == null) {
			if (m_layoutContext != null) {
				m_layoutAccess = m_layoutContext.createCubeLayoutAccess();

				m_layoutAccess.setCursorEvaluation(false);
			}
		}

		return m_layoutAccess;
	}

	public DataDirector getDataDirector() {
		return m_layoutAccessStateHandler.getDataDirector();
	}

	/**
	 * Calls cleanup first, which releases any previous query's resources and nulls the contexts
	 * before the new ones are stored. The Query then acts as both contexts, and the metadata
	 * manager is taken from it.
	 */
	public void setQuery(Query queryContext) {
		cleanup();

		setBaseStateChanged(true);

		m_hasQuery = true;

		m_queryContext = queryContext;
		m_layoutContext = queryContext;
		m_metadataManager = (MetadataManager) queryContext.getMetadataManager();
		// The handler must be given the layout access before validateSteps reads its layout below.
		m_layoutAccessStateHandler.setLayoutAccess(getLayoutAccess());

		// Check to see if selections in the original query need to be applied
		// to the QueryAccess
		Hashtable selections = QueryBuilderUtils.getSelections(getSelectedQueryAccess());

		try {
			// A validation failure is reported and does not stop setQuery; the selections are
			// still reapplied.
			QueryBuilderUtils.validateSteps(selections, m_layoutAccessStateHandler.getLayout(),
					getMetadataManager(), getMetadataManager().getErrorHandler());
		} catch (ThinException e) {
			getMetadataManager().getErrorHandler().error(e, getClass().getName(),
					"setQuery");
		}

		QueryBuilderUtils.applySelections(selections, getSelectedQueryAccess());

		// Registered last so that the reapplication above does not trigger layoutChanged; cleanup
		// removes it only while m_hasQuery is still true.
		Query query = (Query) getLayoutAccess().getDataSource();
		query.addQueryListener(m_queryListener);
	}

	public void apply() {
		// The layout is applied only when a layout context exists and a layout access has been
		// created. Otherwise the query access is applied with bQueryOnly true. For example, after
		// setQuery both exist, so bQueryOnly is false and applyLayoutAccess runs after
		// applyQueryAccess.
		boolean bQueryOnly = true;
		if ((m_layoutContext != null) && (m_layoutAccess != null))
			bQueryOnly = false;

		if ((m_queryContext != null) && (getSelectedQueryAccess() != null)) {
			m_queryContext.applyQueryAccess(getSelectedQueryAccess(), bQueryOnly);
		}

		if (!bQueryOnly) {
			m_layoutContext.applyLayoutAccess(m_layoutAccess, true);
		}
	}

	/**
	 * Releases everything that the lazy getters and setQuery acquired, then nulls the contexts.
	 * Afterward the getters return null, and getAvailableQueryAccess throws, until a new query is
	 * set.
	 */
	public void cleanup() {
		// The util is checked before the getter, so the getter's lazy creation never builds a new
		// QueryAccess just to release it.
		if ((m_availableQueryAccessUtil != null) && (getAvailableQueryAccess() != null)) {
			getAvailableQueryAccess().release();
		}

		m_availableQueryAccessUtil = null;

		if ((m_selectedQueryAccessUtil != null) && (getSelectedQueryAccess() != null)) {
			// The listener is detached before release so that the released object does not keep a
			// reference to this bean.
			getSelectedQueryAccess().removeQueryAccessListener(m_queryAccessListener);
			getSelectedQueryAccess().release();
		}

		m_selectedQueryAccessUtil = null;

		// The handler is detached before the layout access it holds is released.
		m_layoutAccessStateHandler.setLayoutAccess(null);

		if (m_layoutAccess != null) {
			// The query listener was added only by setQuery, which is why removal depends on
			// m_hasQuery; that flag is reset at the very end.
			if (m_hasQuery) {
				Query query = (Query) m_layoutAccess.getDataSource();
				query.removeQueryListener(m_queryListener);
			}

			m_layoutAccess.release();
		}

		m_layoutAccess = null;

		// Every cached DataAccess is released before the table is cleared, because clearing alone
		// would drop the references without releasing them.
		Enumeration keys = m_dataAccessCache.keys();
		DataAccess da = null;

		while (keys.hasMoreElements()) {
			da = getDataAccess((String) keys.nextElement());

			if (da != null)
				da.release();
		}

		m_dataAccessCache.clear();

		m_calculationCache.clear();

		m_queryContext = null;
		m_layoutContext = null;

		m_metadataManager = null;

		m_hasQuery = false;
	}

	/**
     * Creates the QueryAccess utilities for the available items.
     */
	protected void createAvailableQueryAccess() {
		// Requires both the query context and the metadata manager. No layout access is passed, so
		// this wrapper is not tied to the current layout.
		if ((m_availableQueryAccessUtil == null) && (m_queryContext != null) && (m_metadataManager != null)) {
			// Available whole data model
			m_availableQueryAccessUtil = new QueryAccessUtilities(
					m_queryContext.createQueryAccess(), null, m_metadataManager.getErrorHandler());
		}
	}

	/**
     * Creates the QueryAccess utilities for the selected items.
     */
	protected void createSelectedQueryAccess() {
		if ((m_selectedQueryAccessUtil == null) && (m_queryContext != null) && (m_metadataManager != null)) {

			// Passing getLayoutAccess binds the selected items to the layout, which may itself be
			// null when there is no layout context.
			m_selectedQueryAccessUtil = new QueryAccessUtilities(
					m_queryContext.createQueryAccess(), getLayoutAccess(), m_metadataManager.getErrorHandler());

			// The listener forwards every selection change on this QueryAccess to the query;
			// cleanup removes it before release.
			m_selectedQueryAccessUtil.getQueryAccess().addQueryAccessListener(m_queryAccessListener);
		}
	}

	/**
     * Returns the display label type of the Data Customizer.
     * 
     * @return the display label type of the Data Customizer.
     */
	public String getDisplayLabelType() {
		return m_strDisplayLabelType;
	}

	/**
     * Sets the display label type of the Data Customizer. Valid values are "dimName" | "dimLongName" | "dimShortName" |
     * "dimMediumName".
     * 
     * @param strDisplayLabelType
     *            the display label type of the Data Customizer
     */
	public void setDisplayLabelType(String strDisplayLabelType) {
		// Any null or unlisted value falls back to the default instead of being rejected. For
		// example, setDisplayLabelType("foo") leaves "dimLongName".
		if ((strDisplayLabelType != null)
				&& (strDisplayLabelType.equals("dimLongName") ||
						strDisplayLabelType.equals("dimName") ||
						strDisplayLabelType.equals("dimShortName") ||
						strDisplayLabelType.equals("dimMediumName"))) {
			m_strDisplayLabelType = strDisplayLabelType;
		} else {
			m_strDisplayLabelType = DEFAULT_DISPLAY_LABEL_TYPE;
		}
	}

	/**
     * Returns the display member label type of the Data Customizer.
     * 
     * @return the display member label type of the Data Customizer.
     */
	public String getDisplayMemberLabelType() {
		return m_strDisplayMemberLabelType;
	}

	/**
     * Sets the display member label type of the Data Customizer. Valid values are "longName" | "value" | "shortName" |
     * "mediumName".
     * 
     * @param strDisplayMemberLabelType
     *            the display member label type of the Data Customizer
     */
	public void setDisplayMemberLabelType(String strDisplayMemberLabelType) {
		// The same fallback applies here: a null or unlisted value such as "label" yields
		// "longName".
		if ((strDisplayMemberLabelType != null)
				&& (strDisplayMemberLabelType.equals("longName") ||
						strDisplayMemberLabelType.equals("value") ||
						strDisplayMemberLabelType.equals("shortName") ||
						strDisplayMemberLabelType.equals("mediumName"))) {
			m_strDisplayMemberLabelType = strDisplayMemberLabelType;
		} else {
			m_strDisplayMemberLabelType = DEFAULT_DISPLAY_MEMBER_LABEL_TYPE;
		}
	}

	public String getThinBeanName() {
		return m_thinBeanName;
	}

	public void setThinBeanName(String beanName) {
		m_thinBeanName = beanName;
	}

	public void setPartialRenderEnabled(boolean partialRenderEnabled) {
		m_partialRenderEnabled = partialRenderEnabled;
	}

	public boolean isPartialRenderEnabled() {
		return m_partialRenderEnabled;
	}

	/**
	 * The search path arrays are stored by reference, and snapshots share the same arrays.
	 */
	public void setItemSearchPaths(String[] paths) {
		m_itemSearchPaths = paths;
	}

	public String[] getItemSearchPaths() {
		return m_itemSearchPaths;
	}

	public void setItemSearchPathNames(String[] names) {
		m_itemSearchPathNames = names;
	}

	public String[] getItemSearchPathNames() {
		return m_itemSearchPathNames;
	}

	public void setSavedSelectionSearchPaths(String[] paths) {
		m_savedSelectionSearchPaths = paths;
	}

	public String[] getSavedSelectionSearchPaths() {
		return m_savedSelectionSearchPaths;
	}

	public void setSavedSelectionSearchPathNames(String[] names) {
		m_savedSelectionSearchPathNames = names;
	}

	public String[] getSavedSelectionSearchPathNames() {
		return m_savedSelectionSearchPathNames;
	}

	public void setCondenseMemberSteps(boolean bCondense) {
		m_bCondense = bCondense;
	}

	public boolean isCondenseMemberSteps() {
		return m_bCondense;
	}

	/**
	 * A non-empty array also turns measure dimension mode on. A null or empty array leaves the
	 * mode as it was rather than turning it off.
	 */
	public void setUIMeasureDimensions(String[] dimensionIDs) {
		m_measureDimensions = dimensionIDs;

		if ((dimensionIDs != null) && (dimensionIDs.length > 0)) {
			setMeasureDimensionModeEnabled(true);
		}
	}

	public String[] getUIMeasureDimensions() {
		return m_measureDimensions;
	}

	public void setMeasureDimensionModeEnabled(boolean bEnable) {
		m_dimensionMode = bEnable;
	}

	public boolean isMeasureDimensionModeEnabled() {
		return m_dimensionMode;
	}

	public boolean hasQuery() {
		return m_hasQuery;
	}

	/**
	 * The entry previously stored under the key is released before being replaced, so the cache
	 * owns and frees each DataAccess it holds.
	 */
	void putDataAccess(String key, DataAccess da) {
		DataAccess oldDA = getDataAccess(key);

		if (oldDA != null)
			oldDA.release();

		m_dataAccessCache.put(key, da);
	}

	DataAccess getDataAccess(String key) {
		return (DataAccess) m_dataAccessCache.get(key);
	}

	/**
	 * Looks in the calculation cache first, then asks the metadata manager. Only objects whose
	 * type is "Calculation" are cached, so other measures are fetched on every call. Returns null
	 * when nothing is cached and no manager is set.
	 */
	public MDMeasure getMeasureByUniqueID(String uniqueID) throws MetadataManagerException {
		MDMeasure measure = getCachedCalculation(uniqueID);

		if ((measure == null) && (m_metadataManager != null)) {
			measure = m_metadataManager.getMeasureByUniqueID(uniqueID);

			// Cache calculations in case we need them again.
			if ((measure != null) &&
					(measure.getObjectType().equals("Calculation")))
				m_calculationCache.put(uniqueID, measure);
		}

		return measure;
	}

	MDMeasure getCachedCalculation(String uniqueID) {
		return (MDMeasure) m_calculationCache.get(uniqueID);
	}

	/**
	 * Records the comparison base for non-checkpoint state, both for this bean's fields and for
	 * the layout handler.
	 */
	public void establishBaseState() throws ThinException {
		_establishBaseState(m_baseState);

		m_layoutAccessStateHandler.establishState(false);
	}

	public void establishCheckpointState() throws ThinException {
		_establishBaseState(m_checkpointState);

		m_layoutAccessStateHandler.establishState(true);
	}

	/**
	 * Scalar settings and array references are copied as they are. Selections are captured only
	 * when a query is set, and a failed clone leaves that measure field or list element out
	 * without an error.
	 */
	private void _establishBaseState(BaseState baseState) throws ThinException {
		baseState.labelType = m_strDisplayLabelType;
		baseState.memberLabelType = m_strDisplayMemberLabelType;
		baseState.partialRenderEnabled = m_partialRenderEnabled;
		baseState.itemPaths = m_itemSearchPaths;
		baseState.itemPathNames = m_itemSearchPathNames;
		baseState.selectionPaths = m_savedSelectionSearchPaths;
		baseState.selectionPathNames = m_savedSelectionSearchPathNames;
		baseState.hasQuery = m_hasQuery;
		baseState.condense = m_bCondense;
		baseState.measureDimensions = m_measureDimensions;
		baseState.dimensionMode = m_dimensionMode;

		if (!m_hasQuery) {
			baseState.measureSel = null;
			baseState.selections = new Vector();
		} else {
			// Both the measure dimension and the dimension list are requested in the "dimName"
			// form, so snapshots are keyed by those names.
			Selection measureSel = getSelectedQueryAccess().getSelection(getSelectedQueryAccess().getMeasureDimension("dimName"));

			if (measureSel == null)
				baseState.measureSel = null;
			else {
				try {
					baseState.measureSel = (Selection) measureSel.clone();
				} catch (CloneNotSupportedException ex) {
				}
			}

			baseState.selections = new Vector();

			Vector dims = getSelectedQueryAccess().getDimensions("dimName");

			for (int i = 0; i < dims.size(); i++) {
				Selection s = getSelectedQueryAccess().getSelection((String) dims.elementAt(i));

				if (s != null) {
					try {
						baseState.selections.addElement(s.clone());
					} catch (CloneNotSupportedException ex) {
					}
				}
			}
		}
	}

	/**
	 * Takes a fresh snapshot and writes only what differs from the chosen base into a node named
	 * by key. Returns null when nothing differs. A snapshot must have been taken first, because a
	 * fresh BaseState has null selections and the dimensionality check would fail on them.
	 */
	public ObjectNode getStateAsObjectNode(String key, boolean bCheckpoint)
			throws ThinException {
		BaseState baseState = (bCheckpoint ? m_checkpointState : m_baseState);
		BaseState currentState = new BaseState();

		_establishBaseState(currentState);

		boolean bSet = false;

		ObjectNode rtnObject = new ObjectNode(key);

		// The layout difference is produced by the handler against its own matching base or
		// checkpoint.
		ObjectNode laObject = m_layoutAccessStateHandler.getStateAsObjectNode(LAYOUT_ID, bCheckpoint);

		if (laObject != null) {
			bSet = true;
			rtnObject.addProperty(laObject);
		}

		// Now check the other properties
		bSet |= addStateProperty(rtnObject, currentState.labelType, baseState.labelType, LABEL_TYPE_ID);
		bSet |= addStateProperty(rtnObject, currentState.memberLabelType, baseState.memberLabelType, MEMBER_LABEL_TYPE_ID);
		bSet |= addStateProperty(rtnObject, currentState.partialRenderEnabled, baseState.partialRenderEnabled, PARTIAL_ID);
		bSet |= addStateProperty(rtnObject, currentState.itemPaths, baseState.itemPaths, ITEM_PATHS_ID);
		bSet |= addStateProperty(rtnObject, currentState.itemPathNames, baseState.itemPathNames, ITEM_PATH_NAMES_ID);
		bSet |= addStateProperty(rtnObject, currentState.selectionPaths, baseState.selectionPaths, SELECTION_PATHS_ID);
		bSet |= addStateProperty(rtnObject, currentState.selectionPathNames, baseState.selectionPathNames, SELECTION_PATH_NAMES_ID);
		bSet |= addStateProperty(rtnObject, currentState.hasQuery, baseState.hasQuery, HAS_QUERY_ID);
		bSet |= addStateProperty(rtnObject, currentState.condense, baseState.condense, CONDENSE_ID);
		bSet |= addStateProperty(rtnObject, currentState.measureDimensions, baseState.measureDimensions, UI_MEASURE_DIMENSIONS_ID);
		bSet |= addStateProperty(rtnObject, currentState.dimensionMode, baseState.dimensionMode, DIMENSION_MODE_ID);

		// MEASURE_SEL_NULL_ID tells the reader whether to reset the measure selection (true) or to
		// apply the MEASURE_SEL_ID delta taken against the base selection (false).
		if (!Utility.compareObj(baseState.measureSel,
				currentState.measureSel)) {
			bSet = true;

			if (currentState.measureSel == null) {
				rtnObject.addProperty(MEASURE_SEL_NULL_ID, true);
			} else {
				rtnObject.addProperty(MEASURE_SEL_NULL_ID, false);

				ObjectNode measureObject = currentState.measureSel.getStateAsObjectNode(baseState.measureSel, null);

				if (measureObject != null)
					rtnObject.addProperty(MEASURE_SEL_ID, measureObject);
			}
		}

		// Check if dimensionality has changed
		if (_isDimensionalityChanged(baseState.selections, currentState.selections)) {
			bSet = true;

			rtnObject.addProperty(DIMENSIONS_ID, DataUtils.getCommaDelimitedString(_getDimensions(currentState.selections)));
		}

		// Per-dimension deltas are added even when the dimension list is unchanged; the layout
		// gives each changed selection its outer dimensions.
		ObjectNode selectionsObj = _getChangedSelections(baseState.selections,
				currentState.selections,
				m_layoutAccessStateHandler.getLayout());

		if (selectionsObj != null) {
			bSet = true;

			rtnObject.addProperty(selectionsObj);
		}

		return bSet ? rtnObject : null;
	}

	/**
	 * Restores the layout first so its grid can order the selections, then reads each setting from
	 * the node, falling back to the base or checkpoint value when the key is absent. Selections
	 * are rebuilt only when the restored state has a query.
	 */
	public void setStateAsObjectNode(ObjectNode stateObject, boolean bCheckpoint)
			throws ThinException {
		BaseState baseState = (bCheckpoint ? m_checkpointState : m_baseState);

		// A null stateObject is allowed and makes every property revert to the snapshot value.
		ObjectNode laObject = ((stateObject == null) ? null : stateObject.getPropertyValueAsObjectNode(LAYOUT_ID, true));

		m_layoutAccessStateHandler.setStateAsObjectNode(laObject, bCheckpoint);

		String[][] layout = m_layoutAccessStateHandler.getLayout();

		m_strDisplayLabelType = getStateProperty(stateObject, baseState.labelType, LABEL_TYPE_ID);

		m_strDisplayMemberLabelType = getStateProperty(stateObject, baseState.memberLabelType, MEMBER_LABEL_TYPE_ID);

		m_partialRenderEnabled = getStateProperty(stateObject, baseState.partialRenderEnabled, PARTIAL_ID);

		m_itemSearchPaths = getStateProperty(stateObject, baseState.itemPaths, ITEM_PATHS_ID);

		m_itemSearchPathNames = getStateProperty(stateObject, baseState.itemPathNames, ITEM_PATH_NAMES_ID);

		m_savedSelectionSearchPaths = getStateProperty(stateObject, baseState.selectionPaths, SELECTION_PATHS_ID);

		m_savedSelectionSearchPathNames = getStateProperty(stateObject, baseState.selectionPathNames, SELECTION_PATH_NAMES_ID);

		m_hasQuery = getStateProperty(stateObject, baseState.hasQuery, HAS_QUERY_ID);

		m_bCondense = getStateProperty(stateObject, baseState.condense, CONDENSE_ID);

		m_measureDimensions = getStateProperty(stateObject, baseState.measureDimensions, UI_MEASURE_DIMENSIONS_ID);

		m_dimensionMode = getStateProperty(stateObject, baseState.dimensionMode, DIMENSION_MODE_ID);

		if (m_hasQuery) {
			Selection m_measureSel = null;

			// The measure selection starts as a clone of the snapshot's, or as a new empty
			// selection on the measure dimension when the snapshot had none.
			String measureDim = getSelectedQueryAccess().getMeasureDimension("dimName");

			if (baseState.measureSel != null) {
				try {
					m_measureSel = (Selection) baseState.measureSel.clone();
				} catch (CloneNotSupportedException ex) {
				}
			} else
				m_measureSel = new Selection(measureDim);

			PropertyNode pn;

			// Now check for measure selection
			if ((pn = getPropertyNode(stateObject, MEASURE_SEL_NULL_ID)) != null) {
				// A true flag discards the snapshot's measure selection. A false flag applies the
				// stored delta onto the clone.
				if (pn.getValueAsBoolean()) {
					m_measureSel = new Selection(measureDim);
				} else if (getPropertyNode(stateObject, MEASURE_SEL_ID) != null) {
					ObjectNode so = stateObject.getPropertyValueAsObjectNode(MEASURE_SEL_ID);

					if (so != null)
						m_measureSel.setStateAsObjectNode(so, measureDim, null, null);
				}
			}

			Vector dims = null;

			// Without a stored dimension list, the dimensions are exactly those in the snapshot's
			// selections.
			if ((pn = getPropertyNode(stateObject, DIMENSIONS_ID)) != null) {
				dims = DataUtils.parseDelimitedStringVector(pn.getValueAsString(), ",");
			} else
				dims = _getDimensions(baseState.selections);

			// Now lets modify the QueryAccess
			ObjectNode selsObj = (stateObject == null) ? null : stateObject.getPropertyValueAsObjectNode(CHANGED_SELECTIONS_ID, true);

			// Set measure selection
			getSelectedQueryAccess().setSelection(m_measureSel);

			// Now update the dimensions
			Vector measures = getSelectedQueryAccess().getValues("value",
					-1, measureDim,
					null, null);

			// The measure values are read after the measure selection is set, so they reflect the
			// restored selection.
			String[] arrayMeasures = (String[]) measures.toArray(new String[measures.size()]);

			// updateDimensions is called with an empty array before the measure values are passed
			// in.
			getSelectedQueryAccess().updateDimensions(new String[] {});

			getSelectedQueryAccess().updateDimensions(arrayMeasures);

			// Collects every selection applied in the layout loop, so the later loop skips those
			// dimensions and _getOuterHierarchies can find hierarchies chosen earlier.
			Vector doneDims = new Vector();

			if (layout != null) {
				// Each layout edge is walked in order, and innerDims gathers the dimensions
				// already placed on that edge, including the measure dimension. For example, on an
				// edge [Measures, Geo, Time], Geo receives [Measures] and Time receives [Measures,
				// Geo].
				for (int i = 0; i < layout.length; i++) {
					Vector innerDims = new Vector();

					for (int j = 0; j < layout[i].length; j++) {
						String dim = layout[i][j];

						if (dims.contains(dim)) {
							// Works on a copy, or on a new empty Selection, so applying a delta
							// never alters the snapshot.
							Selection s = _findSelectionForState(dim, baseState.selections);

							if ((selsObj != null) &&
									(selsObj.getProperty(MMUtilities._extractID(dim)) != null)) {
								ObjectNode so = selsObj.getPropertyValueAsObjectNode(MMUtilities._extractID(dim));

								if (so != null) {
									s.setStateAsObjectNode(so, measureDim,
											(String[]) innerDims.toArray(new String[innerDims.size()]),
											_getOuterHierarchies(innerDims,
													doneDims));
								}
							}

							// An empty Selection with no dimension, one that had no snapshot and
							// no delta, is skipped instead of applied.
							if (s.getDimension() != null) {
								innerDims.addElement(s.getDimension());
								doneDims.addElement(s);

								getSelectedQueryAccess().setSelection(s);
							}
						} else if (dim.equals(measureDim)) {
							innerDims.addElement(dim);
						}
					}
				}
			}

			// Now do all other dims that are not in layout
			Selection s;

			// Dimensions not placed in the layout are restored without inner dimensions or outer
			// hierarchies.
			for (int i = 0; i < dims.size(); i++) {
				String dim = (String) dims.elementAt(i);

				if (_findSelection(dim, doneDims) == null) {
					s = _findSelectionForState(dim, baseState.selections);

					if ((selsObj != null) &&
							(selsObj.getProperty(MMUtilities._extractID(dim)) != null)) {
						s.setStateAsObjectNode(selsObj.getPropertyValueAsObjectNode(MMUtilities._extractID(dim)),
								measureDim, null, null);
					}

					if (s.getDimension() != null) {
						getSelectedQueryAccess().setSelection(s);
					}
				}
			}
		}
	}

	public boolean isBaseStateChanged() {
		return m_baseStateChanged;
	}

	public void setBaseStateChanged(boolean change) {
		m_baseStateChanged = change;
	}

	/**
	 * Returns an array parallel to dims, holding the hierarchy of each already-applied selection
	 * or null. For example, dims [Measures, Geo] with only Geo applied gives [null, hierarchy of
	 * Geo].
	 */
	private String[] _getOuterHierarchies(Vector dims, Vector selections) {
		Selection s;
		Vector rtnVector = new Vector();

		for (int i = 0; i < dims.size(); i++) {
			s = _findSelection((String) dims.elementAt(i), selections);

			if (s != null) {
				rtnVector.addElement(s.getHierarchy());
			} else
				rtnVector.addElement(null);
		}

		return (String[]) rtnVector.toArray(new String[rtnVector.size()]);
	}

	/**
	 * Returns the first selection whose dimension equals dim, or null. dim must be non-null, and
	 * every element must be a Selection.
	 */
	private Selection _findSelection(String dim, Vector selections) {
		for (int i = 0; i < selections.size(); i++) {
			if (dim.equals(((Selection) selections.elementAt(i)).getDimension())) {
				return (Selection) selections.elementAt(i);
			}
		}

		return null;
	}

	/**
	 * Hands back a clone of the matching selection, or a new empty one, so callers can mutate it
	 * freely.
	 */
	private Selection _findSelectionForState(String dim, Vector selections) {
		Selection s = _findSelection(dim, selections);

		if (s == null)
			s = new Selection();
		else {
			try {
				s = (Selection) s.clone();
			} catch (CloneNotSupportedException ex) {
			}
		}

		return s;
	}

	/**
	 * For each current selection, writes a delta against the old selection on the same dimension
	 * when they differ, or its full state when no old one exists. Dimensions that were removed are
	 * not listed here, since DIMENSIONS_ID carries them. Returns null when nothing was added.
	 */
	private ObjectNode _getChangedSelections(Vector oldSelections,
			Vector newSelections,
			String[][] layout) {
		boolean bSet = false;

		ObjectNode rtnObject = new ObjectNode(CHANGED_SELECTIONS_ID);

		for (int i = 0; i < newSelections.size(); i++) {
			Selection newSelection = (Selection) newSelections.elementAt(i);
			Selection oldSelection;
			boolean bSelectionSet = false;

			for (int j = 0; j < oldSelections.size(); j++) {
				oldSelection = (Selection) oldSelections.elementAt(j);

				if (newSelection.getDimension().equals(oldSelection.getDimension())) {
					bSelectionSet = true;

					if (!newSelection.equals(oldSelection)) {
						bSet = true;

						rtnObject.addProperty(MMUtilities._extractID(newSelection.getDimension()),
								newSelection.getStateAsObjectNode(oldSelection,
										_getOuterDimensions(newSelection.getDimension(),
												layout)));
					}
				}
			}

			// If here then there is no matching old selection
			if (!bSelectionSet) {
				rtnObject.addProperty(MMUtilities._extractID(newSelection.getDimension()),
						newSelection.getStateAsObjectNode(null,
								_getOuterDimensions(newSelection.getDimension(),
										layout)));

				bSet = true;
			}
		}

		return (bSet ? rtnObject : null);
	}

	/**
	 * Keeps the order of the selections, and that order becomes the order of the DIMENSIONS_ID
	 * string.
	 */
	private Vector _getDimensions(Vector selections) {
		Vector dimensions = new Vector();

		for (int i = 0; i < selections.size(); i++) {
			dimensions.addElement(((Selection) selections.elementAt(i)).getDimension());
		}

		return dimensions;
	}

	/**
	 * Returns the dimensions that precede the given one on the same layout edge, or null when it
	 * is not in the layout. For example, in [[A, B, C]], C gives [A, B] and A gives an empty
	 * array.
	 */
	private String[] _getOuterDimensions(String dimension, String[][] layout) {
		if (layout != null) {
			for (int i = 0; i < layout.length; i++) {
				for (int j = 0; j < layout[i].length; j++) {
					if (dimension.equals(layout[i][j])) {
						Vector rtnVector = new Vector();

						for (int k = 0; k < j; k++)
							rtnVector.addElement(layout[i][k]);

						return (String[]) rtnVector.toArray(new String[rtnVector.size()]);
					}
				}
			}
		}

		return null;
	}

	/**
	 * Compares only the set of dimension names and ignores order, so [A, B] against [B, A] is
	 * unchanged. A size difference, or any old dimension missing from the new list, counts as a
	 * change.
	 */
	private boolean _isDimensionalityChanged(Vector oldSelections,
			Vector newSelections) {
		if (oldSelections.size() != newSelections.size())
			return true;

		for (int i = 0; i < oldSelections.size(); i++) {
			Selection oldSelection = (Selection) oldSelections.elementAt(i);
			Selection newSelection;
			boolean bSelectionDiff = true;

			for (int j = 0; j < newSelections.size(); j++) {
				newSelection = (Selection) newSelections.elementAt(j);

				if (oldSelection.getDimension().equals(newSelection.getDimension())) {
					bSelectionDiff = false;

					break;
				}
			}

			// No selection for this dimension in the new set
			if (bSelectionDiff)
				return true;
		}

		return false;
	}

	protected QueryAccessListener m_queryAccessListener;

	protected QueryListener m_queryListener;

	protected String[] m_itemSearchPaths;

	protected String[] m_itemSearchPathNames;

	protected String[] m_savedSelectionSearchPaths;

	protected String[] m_savedSelectionSearchPathNames;

	// Default values for attributes
	static final String DEFAULT_DISPLAY_LABEL_TYPE = "dimLongName";

	static final String DEFAULT_DISPLAY_MEMBER_LABEL_TYPE = "longName";

	protected static final char ESCAPE_CHAR = '-';

	protected static final char[] ESCAPE_CHARS =
		{ 'x', 'y', 'z', 'w', 'j', 'k' };

	protected static final char[] REPLACE_CHARS =
		{ '<', '>', '=', '"', '/', '?' };

	private boolean m_baseStateChanged = false;

	/**
	 * Keyed DataAccess objects owned by this bean and released on replacement and in cleanup.
	 */
	private Hashtable m_dataAccessCache;

	private Hashtable m_calculationCache;

	/**
	 * Set only by setQuery, or restored from state. It gates selection snapshotting and removal of
	 * the query listener.
	 */
	private boolean m_hasQuery = false;

	private boolean m_bCondense = true;

	private String[] m_measureDimensions;

	private boolean m_dimensionMode = false;

	// State IDs
	private static final String CONDENSE_ID = "co";

	private static final String CHANGED_SELECTIONS_ID = "cs";

	private static final String DIMENSIONS_ID = "dim";

	private static final String DIMENSION_MODE_ID = "dm";

	private static final String HAS_QUERY_ID = "hq";

	private static final String ITEM_PATHS_ID = "ip";

	private static final String ITEM_PATH_NAMES_ID = "in";

	private static final String LAYOUT_ID = "la";

	private static final String LABEL_TYPE_ID = "lt";

	private static final String MEMBER_LABEL_TYPE_ID = "mlt";

	private static final String MEASURE_SEL_ID = "ms";

	private static final String MEASURE_SEL_NULL_ID = "msn";

	private static final String SELECTION_PATHS_ID = "sp";

	private static final String SELECTION_PATH_NAMES_ID = "sn";

	private static final String PARTIAL_ID = "ppr";

	private static final String UI_MEASURE_DIMENSIONS_ID = "uim";
}
