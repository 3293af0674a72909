package oracle.dss.dataSource.common;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.Utility;

/**
 * A concrete implementation of the QueryAccess interface, built on a
 * <code>Query</code> object.<p>
 * A selection cursor with its own query is kept for every dimension, and a
 * <code>DataAccess</code> is returned for the selection set on it.
 * <br>
 * <br>@see oracle.dss.datautil.QueryAccess
 */
public class QueryQueryAccess implements QueryAccess, DefaultSelectionHandler.DataAccessGetter {	
	/**
	 * Metadata fetched by the queries of new cursors. setMetadataMap affects only cursors created
	 * afterwards.
	 */
	private MetadataMap m_metaTypes = new MetadataMap(new String[]{"value", "displayName", 
		"longName", "shortName", "drillState", 
		"hierLevel", "position", "parent", "isCalculatedMember" });
	private Vector m_dimList = null;
	transient protected DefaultSelectionHandler m_defaultSelHandler = null;
	transient protected Query m_query = null;
	transient protected DataAccess m_originalDA = null;
	transient protected QAListener m_listener = null;
	protected Vector m_setSelList = new Vector();
	private Hashtable m_selcursors = new Hashtable();
	private Hashtable m_QDRs = new Hashtable();
    transient private Vector m_listeners = new Vector();
    
	/**
	 * Constructor, with a valid <code>Query</code> object which this <code>QueryQueryAccess</code> object is based on. 
	 * @param q an valid Query object this QueryQueryAccess object is built on
	 */
    public QueryQueryAccess(Query q) {
    	super();
    	m_query = q;
    	m_listener = new QAListener();
    	m_query.addQueryListener(m_listener);
    }    
    
    protected DataAccessCache getDataAccessCache() {
    	return m_query.getQueryManager().getDataAccessCache();
    }

    /**
     * Add <code>QueryAccessListener</code> to list of listeners, unless it is already there.
     * @param listener a valid <code>QueryAccessListener</code>
     */
	public void addQueryAccessListener(QueryAccessListener listener) {
        // A listener already in the list is not added again.
        if (m_listeners.indexOf(listener)==-1) {
            m_listeners.addElement(listener);
        }
	}
	
    /**
     * Remove <code>QueryAccessListener</code> from list of listeners.
     * @param listener a valid <code>QueryAccessListener</code>
     */
	public void removeQueryAccessListener(QueryAccessListener listener) {
        m_listeners.removeElement(listener);		
	}
	
    /**
     * To release the QueryQueryAccess object.
     */
	public void release() {
		// The entries of this object are dropped from the cache first, then the main query
		// listener is removed so m_originalDA is no longer replaced while it is being released.
		getDataAccessCache().release(this);
		m_query.removeQueryListener(m_listener);
	    List qList = new ArrayList();
		try {
		    java.util.Enumeration e = m_selcursors.elements();
		    SelCursor sc = null;
		    while (e.hasMoreElements()) {
		    	sc = (SelCursor) e.nextElement();
		    	// Queries put into the cache are left for the cache to close. Only the queries of
		    	// the other cursors are closed here.
		    	if (!sc.isPutIntoCache()) {
		    		qList.add(sc.getQuery());
		    	}
		    }			
		} catch (Exception ex) {			
			 throw new QueryRuntimeException(ex.getMessage(), ex) ;

		}
		m_query.getQueryManager().closeQueries(qList);
		m_selcursors.clear();
		m_QDRs.clear();
		m_setSelList.removeAllElements();
		if (m_originalDA !=null) {
			m_originalDA.release();
			m_originalDA = null;
		}		
	}
	
    /**
     * Allows customization of metadata properties used by the queries of the
     * selection cursors created after this call.
     * @param meta MetadataMap object which defines the metadata properties
     */
	public void setMetadataMap(MetadataMap meta) {
		m_metaTypes = meta;
	}
	
    /**
     * To drill a member, unless the drillType = 0, otherwise, drill does nothing.
     * @param dimId valid dimension id
     * @param memberId valid member name of specified dimension to drill
     * @param drillId valid type of drill to be performed
     * @param resetDrillDimension not used here
     * @return boolean for drilling succeed or not
     * @see #getDataAccess(String)
     */
	public boolean drillList(String dimId, String memberId, int drillId, boolean resetDrillDimension){
		
		// A drill type of 0 does nothing
		if (drillId==0) 
			return true;
		else{
			
			try {
				
				_getQuery(dimId);
				Selection sel = getSelection(dimId);
				SelCursor sc = _getCursor(dimId);
				// The drill flag is set before the DataAccess is fetched, so a later setSelection
				// with an equal selection still resets this cursor.
				sc.m_bwasDrilled = true;
				DataAccess da = getDataAccess(dimId);
				int [] indices = new int[1];
				int position = 0;
				int xySide = 0;
				// The member is searched on edge 0, layer 0 of the cursor's DataAccess, which
				// holds only this dimension.
				position = da.findMember(xySide, indices,0,  memberId, "value", 1);	
				
				
				String parent = _makeString(da.getMemberMetadata(xySide,0,position,"parent"));
		        String displayParent = _makeString(da.getMemberMetadata(xySide,0,position,"QueryParent"));
		          
		        Integer hierLevel = (Integer) da.getMemberMetadata(xySide,0,position,"hierLevel");
		        // -1 is passed when the member has no "hierLevel" metadata.
		        int hierInt = -1;
		        
		        if (hierLevel != null)
		        	hierInt = hierLevel.intValue();  
		     
		        sc.drill(dimId, memberId, sel.getHierarchy(), drillId, parent, displayParent, hierInt);
			}
			catch (Exception e) {
				// Unlike the other public methods, any failure here is reported as false instead
				// of a QueryRuntimeException.
				return false;
				
			}
			
		}
		return true;		
	}
	
	/**
	 * Get a corresponding DataAccess for the selection condition
	 * to update data based on a selection condition
	 * @param sel a valid Selection object
	 * @return DataAccess of default metadata
	 */
	public DataAccess getDataAccess(Selection sel) {
		return getDataAccess(sel, m_metaTypes); 
	}
	
	/**
	 * Get a corresponding DataAccess for the selection condition
	 *  with selected metadata set.<br><br>
	 * QueryQueryAccess._getDataForSelection is used.
	 * @param sel a valid Selection object
	 * @param meta a MetadataMap object defines metadata properties
	 * to update data based on a selection condition with a specific 
	 * metadata properties set
	 * @return DataAccess corresponding to the specified selection with specified metadata properties
	 */
	public DataAccess getDataAccess(Selection sel, MetadataMap meta) {
		try {
			// The cache is keyed by selection and owner, so equal selections from this object
			// share one DataAccess.
			DataAccess da = getDataAccessCache().get(sel, this);
			if (da != null) return da;
			
			QueryUtil.DAQuery daquery = _getDataForSelection(sel, meta);
			da = daquery.getDataAccess();
			
			// A selection made of a single calculated member step is not cached
			if((sel.getStepCount()!=1)||
			   (sel.getStep(0).getCalcMemberProperty()!=1) ){
 
				getDataAccessCache().put(sel,da,daquery.getQuery(),this);
			}
			
			return da;
		} catch (Exception e)
		{		

			throw new QueryRuntimeException(e.getMessage(), e) ;
		}
	}
	
	protected DefaultSelectionHandler getDefaultSelectionHandler()
	{
		// Created on first use and kept for the life of this object.
		if (m_defaultSelHandler == null) m_defaultSelHandler = new DefaultSelectionHandler(m_query);
		return m_defaultSelHandler;
	
	}
	
	/**
	 * To find StepInfo for specified dimension, falling back to a good
	 * default step if needed.
	 * 
	 * @param dim 
	 * @param hierName
	 * @param needsValidation
	 * @param levels
	 * @param countInSelection
	 * @return DefaultStepInfo for the specified dimension
	 * Throws Exception 
	 */
	public DefaultStepInfo getDefaultStep(String dim, String hierName, boolean needsValidation, Vector levels, int countInSelection) throws Exception
	{
		return getDefaultStep(dim, hierName, needsValidation, levels, countInSelection, true);
	}
    
    /**
     * To find StepInfo for specified dimension.<br><br>
     * 
	 * If validate is set and the default step has not been validated, a good
	 * default step is looked for instead.
     * 
     * @param dim 
     * @param hierName
     * @param needsValidation
     * @param levels
     * @param countInSelection
     * @param validate
     * @return DefaultStepInfo for the specified dimension
     * Throws Exception
     * @see DefaultStepInfo
     */
    public DefaultStepInfo getDefaultStep(String dim, String hierName, boolean needsValidation, Vector levels, int countInSelection, boolean validate) throws Exception
	{
		if (dim == null) return null;
		
		DefaultSelectionHandler.StepInfo stepInfo = getDefaultSelectionHandler().getDefaultStep(dim, hierName, needsValidation, levels, countInSelection);
		Step s= stepInfo.getStep();
		int dht = stepInfo.getDimHierType();
		boolean bValidated = stepInfo.hasBeenValidated();
				
		// A missing "DisableDefaultStepFallback" property counts as false, which keeps the
		// fallback on.
		Boolean tmp = (Boolean) m_query.getQueryManager().getProperty("DisableDefaultStepFallback");
		boolean bDisableDefaultStepFallback = ((tmp !=null) ? tmp.booleanValue() : false );
		
		// Fall back to a good default step, unless validation was not asked for, the step has
		// already been validated, the dimension/hierarchy type is 0, or the fallback has been
		// disabled through the "DisableDefaultStepFallback" property.
		if (validate && !bValidated && dht != 0 && !bDisableDefaultStepFallback) {
			return getDefaultSelectionHandler().getGoodDefaultStep(s,this);
		}
		else {
			return new DefaultStepInfo(s,null);
		}
	}
    
    /**
     * Does nothing.
     * @param oldDA a DataAccess
     */
    public void cleanUp(DataAccess oldDA) {
    }    
	
	// protected and private methods
	private QueryUtil.DAQuery _getDataForSelection(Selection sel, MetadataMap meta)throws Exception {		
		// Traces only when both debug flags on the query are set.
		dumpQueryInfo("One-off query in QueryAccess._getDataForSelection()", new Throwable(), m_query, sel);
		return QueryUtil._getDataForSelection(m_query.getQueryManager(), sel, meta);
	}		

	/**
	 * Returns the DataAccess of the selection cursor for a specified dimension.
	 * The cursor is created if it does not exist yet.
	 * @param dim String of dimension
	 * @return DataAccess of the dimension's current selection, or null for an asymmetric selection
	 * @see #getSelection(String)
	 * @see #updateDimensions(String[])
	 */
	public DataAccess getDataAccess(String dim) { 
		try {
			SelCursor sc = _getCursor(dim);
			if (sc==null) return null;
			
			return sc.getDataAccess(true);
		} catch (Exception e)
		{
			throw new QueryRuntimeException(e.getMessage(), e) ;
		}
	}
    
    /**
     * Returns a copy of the Selection of the specified dimension from QueryQueryAccess. The cursor
     * for a dimension is created if not set, using the selection of the query.
     * @param dim a valid dimension name
     * @exception <code>QueryRuntimeException</code>
     * Throws exception
     */
	public Selection getSelection(String dim) {
		
		try {
			if (dim == null) return null;
			
			SelCursor sc = _getCursor(dim);
			if (sc==null) return null;
			
			// A clone is returned, so a caller can change the cursor's selection only through
			// setSelection.
			return (Selection)sc.getSelection().clone();
		} catch (Exception e)
		{
			throw new QueryRuntimeException(e.getMessage(), e) ;
		}
	}	
	
	private SelCursor _setSelection(Selection sel) throws Exception {
		String dim = sel.getDimension();		
		SelCursor sc = (SelCursor) m_selcursors.get(dim);
		
		Selection selClone = null;
		if (sc != null) {//might already have cursor			
			// An equal selection on an undrilled cursor is a no-op. Returning null here keeps the
			// dimension out of m_setSelList and fires no event.
			if (sel.equals(sc.getSelection())&&!(sc.m_bwasDrilled))
				return null;	
			// The cursor keeps its own clone, so later edits by the caller reach it only through
			// another setSelection call.
			selClone = (Selection)sel.clone();
			// Listeners of the caller's selection are dropped from the cursor's copy so its
			// changes do not notify them.
			selClone.removeAllPropertyChangeListeners();
		}else {				
			selClone = (Selection)sel.clone();					
			sc = new SelCursor(selClone);
			selClone.removeAllPropertyChangeListeners();
			m_selcursors.put(dim,sc);
		}
		// For a new cursor this passes the object the constructor already stored, so the equality
		// check in SelCursor.setSelection returns early and no second event is fired.
		sc.setSelection(selClone);
		return sc;
	}
	
	/**
	 * To setting or make changes for a specified Selection to query
	 * <br><br>
	 * <i>
	 * The cursor for a dimension is cached. therefore, so the application
	 * needs to make sure the dimension-members relationship is not compromised
	 * by changes in the query
	 * </i>
	 * @param sel a valid Selection object
	 * @see #getSelection(String)
	 * @see #updateDimensions(String[])
	 */
	public void setSelection(Selection sel)
	{
		SelCursor sc = null;
		try {
			sc = _setSelection(sel);
		} catch (Exception e) {
			throw new QueryRuntimeException(e.getMessage(), e) ;
		}
		
		if (sc != null) {
			String dim = sel.getDimension();
			// A dimension is recorded on every effective change, so it may appear more than once.
			// isSelectionSet only checks for presence.
			m_setSelList.addElement(dim);
		}
	}	
	
    /**
     * Return the set or unset status of specified dimension.
     * @param dimId String representing dimension name or id
     * @return boolean true if setting selection is made to the specified dimension
     */
	public boolean isSelectionSet(String dimId) {
		if (dimId == null) return false;
		return m_setSelList.indexOf(dimId)>-1;
	}
	
    /**
     * Returns all the dimensions of the current measures.
     * @param type string represents display method of a dimension. Can be some one of following values:
     * <ul><li> dimName </li><li> dimDisplayName </li><li> dimShortName </li><li> dimLongName </li><ul>
     * @see #updateDimensions(String[])
     * @exception <code>QueryRuntimeException</code>
     * Throws exception
     * @return a vector of string representing dimensions of correspondent string representation type
     */
	public Vector getDimensions(String type) {
		try {
			_initializeDimensionality();
		} catch (Exception e)
		{
			throw new QueryRuntimeException(e.getMessage(), e) ;
		}
		return buildDimList(m_dimList, type);
	}	
    
    /**
     * To update dimensions of the specifed measures. This method rebuilds the
     * dimension list from the measures, then prunes out the selection cursors
     * of dimensions no longer in it.
     * @param measList unique IDs of measures
     * @see #getDimensions(String)
     * @see #getDataAccess(String)
     */
	public void updateDimensions(String [] measList) {
		
		try {
			updateDimListFromDatabase(measList);// unique IDs of measures
			pruneSelections();
		} catch (Exception e)
		{
			throw new QueryRuntimeException(e.getMessage(), e) ;
		}
		
		// Listeners get the rebuilt list by unique dimension ID, after the stale cursors are gone.
		fireDimensionsChanged(new DimensionsChangedEvent(this, buildDimList(m_dimList, "dimName")));			
	}
	
    /**
     * Return the measure dimension name. This is a convenience method and uses the getMeasureDim of the query.
     * @param type string represents giving dimension type
     * @see #getDimensions(String)
     * @return String representing specifed string type of measure dimension
     */
	public String getMeasureDimension(String type)
	{
		try
		{
			return getDimName(_getMeasureDimension(), type);
		} catch (InvalidMetadataException ex){
				throw new QueryRuntimeException (ex.getMessage(), ex) ;
		}	 
	}	
	
    /**
     * Assembles a QDR for the specified measure.
     * @see oracle.dss.selection.OlapQDR
     * @param measId the unique ID of a measure
     * @param dummy not used
     * @param optDimNameString dimension name type. Could be one of following:
     * <ul><li> dimName </li><li> dimDisplayName </li><li> dimShortName </li><li> dimLongName </li><ul>
     * @return QDR for the selected measure
     */
	public OlapQDR getQDR(String measId, String dummy, String optDimNameString)
	{
		MDMeasure meas = null;
		try {
			meas = (MDMeasure) m_query.getMDObject("Unique ID", measId, "Measure");
		} catch (MetadataManagerException e) {
			throw new QueryRuntimeException(e.getMessage(), e) ;
		}
		Vector dims = null;
		try {
			dims = getDimensionList(new MDMeasure[]{meas});
		} catch (Exception ex) {
			throw new QueryRuntimeException(ex.getMessage(), ex) ;
		}
		try {
			// With "dimName" the measure is named by its unique ID. Any other type uses the
			// measure's toString.
			return _getQDR(dims, ("dimName".equals(optDimNameString))?measId:meas.toString(), optDimNameString);
		} catch (Exception e) {
			throw new QueryRuntimeException(e.getMessage(), e) ;
		}
	}
	
    /**
     * Return the unique ID of the default hierarchy of a dimension.
     * @param uniqueID unique ID of specified dimension
     * @return a string representing unique ID of default hierarchy for unique ID of
     * specified dimension. null if not found
     * @throws MetadataManagerException exception
     * @see oracle.dss.metadataManager.common.MDDimension#getDefaultHierarchy()
     */
	 private String _getDefaultHierForDim(String uniqueID)throws MetadataManagerException {
		 MDDimension dim = (MDDimension) m_query.getMDObject("Unique ID", uniqueID, "Dimension");

		 String defaultHier = null;
		 if (dim !=null) {
			 MDHierarchy h = dim.getDefaultHierarchy();
			 if (h !=null) 
				 defaultHier = h.getUniqueID();
		 }				
		 return defaultHier;
	 }
	 
	 private String _getLevelID(int edge, int layer,  DataAccess da, String hierId, int index) throws SliceOutOfRangeException, MetadataManagerException, LayerOutOfRangeException, EdgeOutOfRangeException{
		Integer level = (Integer)da.getMemberMetadata(edge, layer, index, "hierLevel");
		String levelId = null;
		if (level != null && m_query.getMetadataManager() != null && hierId != null) {
		    int iLevel = level.intValue();
		    MDHierarchy hier = (MDHierarchy)m_query.getMetadataManager().getMDObject("Unique ID", hierId, "Hierarchy");
		    if (hier != null) {
		    	MDLevel [] levels = hier.getLevels();
		    	if (levels != null && levels.length > 0) {
		    		if (iLevel < levels.length) {
		    			levelId = levels[iLevel].getUniqueID();
		    		}
		    	}
		    }
		}
		return levelId;		 
	 }
	 
	 private DimensionMember initQDRValue(String dimName, String hierName) throws Exception  {
		 
			DimensionMember dm = getQDRValue(dimName, hierName);
			String val = null;
			String name1 = null;
			String levelID = null;
			String levelName = null;
			// A member is worked out only on a miss in m_QDRs. The result is stored there, so each
			// dimension and hierarchy is resolved once until release().
			if (dm ==null) {
				DataAccess da = getStraightDataAccess(dimName, hierName);
				Selection selection = getSelection(dimName);
				// The cursor's DataAccess is used only when no hierarchy was asked for, or when
				// the asked hierarchy is the one the cursor is set to.
				if (da == null) {
					if (hierName != null) {
						if (selection != null && hierName.equals(selection.getHierarchy())) {
							da = getDataAccess(dimName);
						}
					} else {
						da = getDataAccess(dimName);
					}
				}
				int iEdge = 0;
				int iLayer = 0;
				
				// See if there's a selection on that dimension and use that to set the value
				DimInfo dInfo = findEdgeandLayer(da, dimName);
					
				int iNumber = 0;
				
				// The first member on the dimension's edge and layer becomes the value. iNumber
				// stays 0 when there is no DataAccess, the dimension is not on any edge, or the
				// edge is empty, and that sends control to the fallback below.
				if (da != null && dInfo != null) {
					if (hierName == null) {
						hierName = selection.getHierarchy();
					}
					iEdge = dInfo.getEdge();
					iLayer = dInfo.getDepth();			

			        iNumber = da.getEdgeExtent(iEdge);
					if (iNumber > 0) {
						val = _makeString(da.getMemberMetadata(iEdge,iLayer,0,"value"));
						name1 = _makeString(da.getMemberMetadata(iEdge,iLayer,0,"longName"));
						levelID = _getLevelID(iEdge, iLayer, da, hierName, 0);//unique ID of it's level member
			            levelName = _makeString(da.getMemberMetadata(iEdge,iLayer,0,"levelName"));
					}
				}
					
				Selection newSel = null;
				
				// Fallback order: a default step on the first level of the hierarchy, else the
				// first measure for the measure dimension, else a FirstLastStep of one value.
				if (iNumber == 0) {
					if (hierName == null) {
						hierName = _getDefaultHierForDim(dimName);
					}
					QueryUtil.DAQuery tempQuery = null;
					if (hierName != null) {
						MDHierarchy hier = (MDHierarchy)m_query.getMetadataManager().getMDObject("Unique ID", hierName, "Hierarchy");
						Vector levels = new Vector();
						if (hier != null) {
							MDLevel [] hLevels = hier.getLevels();
							String lunid = null;
							if (hLevels != null && hLevels.length > 0) {
								lunid = hLevels[0].getUniqueID();
							}
							if (lunid != null) {
								levels.addElement(lunid);
							}
						}
					            
						newSel = new Selection(dimName);
						newSel.setHierarchy(hierName);
							
						// Validation is off and at most one member is asked for. The levels vector
						// holds only the unique ID of the first level, or is empty.
						newSel.addStep( getDefaultStep(dimName, hierName, false, levels, 1).getStep());
                    	da = getDataAccessCache().get(newSel, this);
                    	if (da == null) {
							tempQuery = _getDataForSelection(newSel, new MetadataMap(new String[] {"value", "longName"}));
                    	}
					} else if (dimName.equals(getMeasureDimension("dimName"))) {
						// Get the first measure and use it for our value
						MDMeasure [] measures = m_query.getMetadataManager().getMeasures();
						if (measures != null && measures.length > 0) {
							String measuid = measures[0].getUniqueID();
							newSel = new Selection(dimName);
							MemberStep mvStep = new MemberStep(dimName);
							// The measure step is marked initial and holds only the first
							// measure's unique ID.
							mvStep.setInitial(true);
							mvStep.addMember(measuid);
							newSel.addStep(mvStep);
	                    	da = getDataAccessCache().get(newSel, this);
	                    	if (da == null) {
								tempQuery = _getDataForSelection(newSel, new MetadataMap(new String[] {"value", "longName"}));
	                    	}
						}
					} else {
						// Otherwise take the first member of the dimension
						newSel = new Selection(dimName);				
						FirstLastStep fls = new FirstLastStep(dimName);
						fls.setNumValues(new Integer(1));
						fls.setFirstLastType(0);
						newSel.addStep(fls);
                    	da = getDataAccessCache().get(newSel, this);
                    	if (da == null) {
							tempQuery = _getDataForSelection(newSel, new MetadataMap(new String[] {"value", "longName"}));
                    	}
					}
					
					// Neither a cached DataAccess nor a query was obtained, for example when the
					// measure dimension has no measures.
					if (tempQuery == null && da == null) {
						return null;
					}
                    if (da == null) {
                    	da = tempQuery.getDataAccess();	                    	
						// The DataAccess from the one-off query is cached with its query, so the
						// cache owns both from here on.
						getDataAccessCache().put(newSel,da,tempQuery.getQuery(),this);
                    }						
					if (da == null) {
						return null;
					}
					// An empty result gives null, and nothing is stored in m_QDRs.
					if (da.getEdgeExtent(0) <= 0) {
						return null;
					}
					// Get the first member of the filter selection
					val = _makeString(da.getMemberMetadata(0,0,0,"value"));
					name1 = _makeString(da.getMemberMetadata(0,0,0,"longName"));
					levelID = _getLevelID(0, 0, da, hierName, 0);
			        levelName = _makeString(da.getMemberMetadata(0,0,0,"levelName"));
				}
				
				dm = new DimensionMember(val, name1, hierName, levelID, levelName);
								
				setQDRValue(dimName,hierName,dm);
			}			
			return dm;
		}
	 
	protected DataAccess getStraightDataAccess(String dim) throws Exception{		
		return getStraightDataAccess(dim, null);		
	}
	 
	protected DataAccess getStraightDataAccess(String dim, String hier) throws Exception{		
		SelCursor sc = _getCursor(dim);
		// A cursor's DataAccess is used only while the cursor is not dirty, and only when no
		// hierarchy is asked for or the cursor is on that hierarchy.
		if (sc!=null&&!sc.m_bDirty) {
			if (hier != null) {
				if (hier.equals(sc.getSelection().getHierarchy())) {
					DataAccess da = sc.getStraightDataAccess();
					if (da !=null) {
						return da;
					}
				}
			} else {
				DataAccess da = sc.getStraightDataAccess();
				if (da !=null) {
					return da;
				}
			}
		}
		// Try to use the data access of the underlying query
		if (m_originalDA != null) {
			if (hier != null) {
				Selection edgesel = m_query.findSelection(dim);
				if (edgesel != null && !hier.equals(edgesel.getHierarchy())) {
					return null;
				}
			}
			if (!dim.equals(getMeasureDimension("dimName")) && findEdgeandLayer(m_originalDA, dim) != null) {
				return m_originalDA;
			}
		}
		return null;
	}
	
	/**
	 * Return the distinct values of a specified property for a specified dimension.<br><br>
	 * If the property is null, DimensionMember objects built from the value, the
	 * specified element and the level of each member are returned.
     *
	 * @param prop String property of the DataAccess, e.g. "drillState", or null
	 * @param NumCreated maximum number of members to be returned or -1
	 * @param dimId String dimension for which valid values need to be returned
	 * @param hier hierarchy of the dimension
	 * @param element property used as the name of the returned members when prop is null
     * @return vector of valid values for a specified propery for a specified dimension
	 */	
	public Vector getValues(String prop, int NumCreated, String dimId, String hier, String element) {
		
		Selection sel = getSelection(dimId);
		
		
		
		// A selection on a different hierarchy is ignored, so values come from the straight
		// DataAccess of the asked hierarchy.
		if (sel != null && sel.getHierarchy() != null && hier != null && !hier.equals(sel.getHierarchy())) { // Another hierarchy
			sel = null;
		}
		Selection origSel = sel;		
		DataAccess da = null;
		if (sel != null) {
			da = getDataAccessCache().get(sel, this);
		}
		boolean bCached = true;
		if (da == null) {			
			try {				
				da = getStraightDataAccess(dimId, hier);
				bCached = false;
			} catch (Exception e) {
				throw new QueryRuntimeException(e.getMessage(), e) ;
			}
		}
		
		boolean bReleaseDA = false;
		// The cursor gives no DataAccess for an asymmetric selection, so a one-member query on the
		// same hierarchy is run instead.
		if (da == null && sel != null && sel.isAsymmetric()) {
			// The cursor returns no DataAccess for an asymmetric selection,
			// so query the first member of the hierarchy instead.
			Selection asymSel = new Selection(sel.getDimension());
			asymSel.setHierarchy(sel.getHierarchy());
			FirstLastStep fls = new FirstLastStep(asymSel.getDimension());
			fls.setHierarchy(asymSel.getHierarchy());
			fls.setNumValues(new Integer(1));
			try {
				fls.setFirstLastType(0);
			} catch (InvalidStepArgException ex) {	
				// Shouldn't happen
			}
			asymSel.addStep(fls);
			da = getDataAccess(asymSel);
			bCached = false;
			origSel = asymSel;
			bReleaseDA = true;
		} else if (da == null) {
			da = getDataAccess(dimId);
			bCached = false;
		}
		
		// From here on, the hierarchy of the cursor's selection takes precedence over the one
		// passed in.
		if (sel != null) {
			hier = sel.getHierarchy();
		}
		
		if ((da != null && origSel != null && bCached==false)) {			
			try {
				bReleaseDA = false;
			} catch (Exception e) {
				 throw new QueryRuntimeException(e.getMessage(), e) ;
			}
		}

		Vector val = null;
		try {
			DimInfo dInfo = findEdgeandLayer(da, dimId);			
			int iEdge = dInfo.getEdge();
			int iLayer = dInfo.getDepth();
            int iNumber = da.getEdgeExtent(iEdge);
			val = new Vector();
			int loopCount = 0;
			// -1 means all members on the edge. Otherwise at most NumCreated positions are read.
			if (NumCreated == -1)
				loopCount = iNumber;
			else
				loopCount = Math.min(iNumber,NumCreated);			
			
			// This branch needs the DataAccess to be a DataAccess2. Each row holds value, element
			// and hierLevel, in that order.
			if (prop == null) { // Special processing for performance reasons
				List l = ((DataAccess2)da).getUniqueMemberMetadata(iEdge, iLayer, new String[] {"value", element, "hierLevel"}, 0, loopCount);
				if (l != null) {
					MDLevel [] levels = null;
					MDHierarchy thehier = (MDHierarchy)m_query.getMDObject("Unique ID", hier, "Hierarchy");
					if (thehier != null) levels = thehier.getLevels();
					String levelID = null;
					String levelName = null;
					Object o = null;
					int cur = 0;
					for (Iterator i=l.iterator();i.hasNext();) {
						o = i.next();
						Object [] mems = (Object [])o;
						if (mems != null) {
							if (levels != null && mems[2] instanceof Integer) {
								levelID = levels[((Integer)mems[2]).intValue()].getUniqueID();
								levelName = levels[((Integer)mems[2]).intValue()].getName();
							}
							DimensionMember dm = new DimensionMember(_makeString(mems[0]), _makeString(mems[1]), hier, levelID, levelName);
							// Duplicates are dropped through indexOf, which compares by equals.
							// The order of first appearance is kept.
							if (val.indexOf(dm) == -1) {
								val.addElement(dm);
								if (cur >= loopCount) {
									break;
								}
							}
						}
					}
				}
			} else {
				for (int lcTmp=0; lcTmp<loopCount ; lcTmp++) {
					Object o = da.getMemberMetadata(iEdge, iLayer, lcTmp, prop);
					// The same duplicate rule applies to plain property values, so fewer than
					// loopCount values may be returned.
					if (val.indexOf(o) == -1) val.addElement(o);	
				}
			}
		} catch (Exception e) {
			throw new QueryRuntimeException(e.getMessage(), e) ;
		}
		// A DataAccess is released here only when bReleaseDA is still set. Cached and cursor-owned
		// ones are left alone.
		if (bReleaseDA) {
			da.release();
		}		
		return val;		
	}
	
	protected String [] getLevelOfMember(int edge, int layer, DataAccess da, String hierName, int index) throws SliceOutOfRangeException, LayerOutOfRangeException, MetadataManagerException, EdgeOutOfRangeException {
		Integer level = (Integer)da.getMemberMetadata(edge, layer, index, "hierLevel");
		String [] levelID = new String[2];
		if (level != null && hierName != null) {
		    int iLevel = level.intValue();
		    MDHierarchy hier = (MDHierarchy)m_query.getMDObject("Unique ID", hierName, "Hierarchy");
		    if (hier != null) {
		    	MDLevel [] levels = hier.getLevels();
		    	if (levels != null && levels.length > 0) {
		    		if (iLevel < levels.length) {
		    			levelID[0] = levels[iLevel].getUniqueID();
		    			levelID[1] = levels[iLevel].getName();
		    		}
		    	}
		    }
		}
		return levelID;		 
	 }

	private Selection _getAllSelection(String dimId, String hierId, Vector levels) {
		
		AllStep allStep = new AllStep(dimId, hierId, levels);
		
		Selection selData = new Selection(dimId);
		selData.setHierarchy(hierId);
		
		selData.addStep(allStep);
		
		return selData;		
	}
	
	/**
	 * The key is the dimension alone, or dimension and hierarchy joined by ";". For example "TIME"
	 * with "H1" gives "TIME;H1".
	 */
	private String _getKey(String dimName, String hier) {
		if (hier != null) {
			return dimName + ";" + hier;
		} else {
			return dimName;
		}
	}
	
	private DimensionMember getQDRValue(String dimName, String hier) {
		
		String key = _getKey(dimName, hier);
		
		return (DimensionMember)m_QDRs.get(key);
		
	}
	
	private void setQDRValue(String dimName, String hier, DimensionMember val) {
		
		m_QDRs.put(_getKey(dimName, hier), val);
	}
	private OlapQDR _getQDR(Vector vectorDims, String measureId, String optDimNameString) throws Exception {
		Enumeration e = vectorDims.elements();
		String measDimName = getMeasureDimension("dimName");
		OlapQDR qdr = new OlapQDR(measDimName);
		qdr.addDimMemberPair(qdr.getMeasureDim(), measureId);
		// The measure dimension is resolved first, with no hierarchy, before the other dimensions.
		initQDRValue(measDimName, null);
		while (e.hasMoreElements()) {		
			MDDimension aMD = (MDDimension) e.nextElement();
			String dim = getDimName(aMD, "dimName");
 			String hier = getHierarchy(dim);
			DimensionMember dm = initQDRValue(dim, hier);
			if (dm !=null) {					
				// With "dimName" the member ID is used. Any other type uses the member's toString.
				qdr.addDimMemberPair(dim, optDimNameString.equals("dimName")? dm.getDimMemberID() : dm.toString(), hier, dm.getLevelID());
			}
		}
	
		return qdr;
	}
 
	/**
	 * This calls getSelection, so it also creates a cursor for the dimension if there is none.
	 * Without a hierarchy on the selection, the dimension's default hierarchy is used, or null if
	 * the metadata lookup fails.
	 */
	private String getHierarchy(String dimName) {
		Selection selection = getSelection(dimName);
		String hierarchy = null;
		if (selection != null) {
			hierarchy = selection.getHierarchy();
			if (hierarchy != null) {
				return hierarchy;
			}
	 	}
		
		try {
			hierarchy = _getDefaultHierForDim(dimName);
		} catch (MetadataManagerException ex) {
			// Leave the hierarchy null
		}
		return hierarchy;
	}
	
	 /**
	  * Delegates method to underlying <code>Query</code>. 
	  * @see Query#migrateToUnique(Selection)
	  * @param sel a valid <code>Selection</code> object
	  * @return the Selection returned by the query, or null if there is no query
	  */
	public Selection migrateToUnique(Selection sel) {
		try {
			if (m_query == null) {
				return null;
			} else {
				return m_query.migrateToUnique(sel);
			}
		} catch (QueryException ex) {
			throw new QueryRuntimeException(ex.getMessage(), ex) ;
		}
	}
	
	/**
	  * Delegates method to underlying <code>Query</code>. 
	  * @see Query#migrateToUnique(Step)
	  * @param step a valid <code>Step</code> object
	  * @return the Step returned by the query, or null if there is no query
	  */
	public Step migrateToUnique(Step step) {
		try {
			if (m_query == null) {
				return null;
			} else {
				return m_query.migrateToUnique(step);
			}
        } catch (QueryException ex) {
        	throw new QueryRuntimeException(ex.getMessage(), ex) ;
        }
	}
	 
	private MDDimension _getMeasureDimension() throws InvalidMetadataException{
		return m_query.getMeasureDim();
	}
	
	private Vector getDimensionList(MDMeasure [] meas) throws Exception {
		return Utility.copyArrayToVector(m_query.getMetadataManager().dimensionalityOfMeasures(meas, "Union"));
	}
	
	private void updateDimListFromDatabase(String [] measList) throws Exception {
		m_dimList = new Vector();
		
		// A null measure list leaves an empty dimension list, so the next pruneSelections removes
		// every cursor except the one for the measure dimension.
		if(measList != null){			
			MDMeasure [] meas = new MDMeasure[measList.length];
					
			for (int cI=0; cI<meas.length;cI++) {//cI is a counter
				meas[cI] = (MDMeasure) m_query.getMDObject("Unique ID", measList[cI], "Measure");
			}
			
			m_dimList = getDimensionList(meas);
		}
	}
	
	/**
	 * The measure dimension is always kept. Dimensions to prune are collected first, so the table
	 * is not changed while its keys are enumerated.
	 */
	private void pruneSelections() throws Exception {		
		Vector prune = new Vector();
		Enumeration e = m_selcursors.keys();
		for (int eCnt = 0; e.hasMoreElements(); eCnt++) {
			String dim = (String) e.nextElement();
			if (findInDimList(dim)==-1)
				if (!dim.equals(getMeasureDimension("dimName")))
					prune.addElement(dim);			
		}
		
		// Remove the selection cursors of dimensions no longer in the dimension list
		e = prune.elements();
		for (int tmpCnt = 0; e.hasMoreElements(); tmpCnt++) {
			String sc = (String) e.nextElement();
			SelCursor c = (SelCursor) m_selcursors.get(sc);
			if (c != null) {
				// The cursor's query and DataAccess are closed before the entry is dropped, unless
				// they were put into the cache, which then closes them.
				if (!c.isPutIntoCache()) {
					c.close();
				}
				m_selcursors.remove(sc);
			}
		}		
	}

	/**
	 * Returns an Enumeration of the selection cursors held by this QueryAccess.
	 */
	public Enumeration getSelections() {
			
		return m_selcursors.elements();
	}
	
	/**
	 * Method for internal use only
	 */
	public void dumpQueryInfo(String msg, Throwable ex, Query q, Selection selection) {
		// Both the query's QA debug flag and its debug mode must be on.
		if (q.m_QADebugMode && q.isDebugMode()) {
			q.getErrorHandler().trace("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%","","");		    
			q.getErrorHandler().trace(msg,this.getClass().getName(),"");	
			q.getErrorHandler().trace(CubeCursor.dumpState(this.getClass().getName(), selection,
			                        null,null,q.getPropertySupport(), q.getMetadataManager()),this.getClass().getName(),"");				    
		    q.getErrorHandler().error(ex,this.getClass().getName(),"");
			q.getErrorHandler().trace("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&","","");
		}
	}
	
// internal methods	
	private  String _makeString(Object obj){
		// Null stays null. Any other object is reduced to its toString.
		return obj == null ? null : obj.toString();			
		}
	
	/**
	 * The list is built once and is replaced only by updateDimensions. If the query has no measure
	 * selection it stays null, and each call tries again.
	 */
	private void _initializeDimensionality() throws Exception{
		if (m_dimList != null) return;
		
		// Build the dimension list from the measures selected in the query
		if (m_query.findSelection(getMeasureDimension("dimName")) != null) {
			String measId = getMeasureDimension("dimName");
			Selection sel = (_getCursor(measId)).getSelection();

			DataAccess da = null;
			if (sel != null) // there is a valid measure requested
				da = (_getCursor(measId)).getDataAccess(true);		
			
			DimInfo dInfo = findEdgeandLayer(da, measId);
			int iEdge = 0;
			int iDepth = 0;
			if (da != null && dInfo != null) {
				iEdge = dInfo.getEdge();
				iDepth = dInfo.getDepth();
			}
			if (da == null) return;
			String [] meas = new String[da.getEdgeExtent(iEdge)];		
			for (int cI=0; cI<meas.length;cI++) {//cI is a counter
				// The measure IDs are read from the "value" metadata of every member on the
				// measure edge.
				meas[cI] = _makeString(da.getMemberMetadata(iEdge, iDepth, cI, "value"));
			}
			updateDimListFromDatabase(meas);			
		}
	}
	
	private Vector buildDimList(Vector vectorDim, String type) {
		Vector dimList = new Vector();		
		
		if (vectorDim!=null) {
			Enumeration e = vectorDim.elements();
			while (e.hasMoreElements()) {		
				MDDimension aMD = (MDDimension) e.nextElement();
				dimList.addElement(getDimName(aMD, type));		
			}
		}
		
		return dimList;
	}
	
	private int findInDimList(String name) throws Exception {
		_initializeDimensionality();//make sure it's been created
		
		for (int cI=0; cI<m_dimList.size(); cI++) {
			if (name.equals(getDimName((MDDimension) (m_dimList.elementAt(cI)), "dimName")))
				return cI;
		}
		
		return -1;
	}
	
	/**
	 * Any other type string gives null.
	 */
	private String getDimName(MDDimension aMD, String type) {
		if (type.equals("dimName"))
			return aMD.getUniqueID();
		if (type.equals("dimDisplayName"))
			return aMD.getName();
		if (type.equals("dimLongName"))
			return aMD.getLongLabel();
		if (type.equals("dimShortName"))
			return aMD.getShortLabel();
			
		return null;		
	}
	
	private Query _getQuery(String dim) 
	throws CloneNotSupportedException, InvalidStepArgException, SelectionException, QueryException, MetadataManagerException{
		SelCursor sc = _getCursor(dim);
		if (sc != null) return sc.getQuery();
		return null;
	}
	
	private SelCursor _getCursor(String dim) 
	throws CloneNotSupportedException, InvalidStepArgException, SelectionException, QueryException, MetadataManagerException{
		// Cursors are created lazily, one per dimension, and kept until pruned or released.
		SelCursor sc = (SelCursor) m_selcursors.get(dim);
		if (sc != null) return sc;
		
		Selection sel = null;
		Selection tmpSel = m_query.findSelection(dim);
		if (tmpSel != null) {
			sel = (Selection) tmpSel.clone();
			// The cursor starts without the query's drills
			if (sel.clearDrillStep()) {
				sel.setDrillStep(null);
				sel.removeAllDrillLevelSteps();
			}
		}
		
		SelCursor sc1 = null;
		if (sel == null) { //null selection
			Selection defSel = new Selection(dim);
			// With no selection in the query, the cursor uses an empty selection on the
			// dimension's default hierarchy, which may be null.
			defSel.setHierarchy(_getDefaultHierForDim(dim));
			sc1 = new SelCursor(defSel);
		} else {
			sc1 = new SelCursor(sel);
		}
		
		m_selcursors.put(dim,sc1);		
		return sc1;
	}
		
	/**
	 * Listeners are called in the order they were added, on the calling thread.
	 */
	protected void fireDimensionsChanged(DimensionsChangedEvent e) {
		java.util.Enumeration listeners = m_listeners.elements();
		Object obj = null;
		while(listeners.hasMoreElements()) {
			obj = listeners.nextElement();
			((QueryAccessListener)obj).dimensionsChanged(e);
		}			
	}
	
	protected void fireDataAccessChanged(DataAccessChangedEvent e) {
		java.util.Enumeration listeners = m_listeners.elements();
		Object obj = null;
		while(listeners.hasMoreElements()) {
			obj = listeners.nextElement();
			((QueryAccessListener)obj).dataAccessChanged(e);
		}			
	}
	
	protected void fireSelectionChanged(oracle.dss.datautil.SelectionChangedEvent e) {
		java.util.Enumeration listeners = m_listeners.elements();
		Object obj = null;
		while(listeners.hasMoreElements()) {
			obj = listeners.nextElement();
			((QueryAccessListener)obj).selectionChanged(e);
		}			
	}
	
	/**
	 * The first edge and layer whose "dimName" matches are returned. Any exception while scanning
	 * gives null, the same as not found.
	 */
	protected DimInfo findEdgeandLayer(DataAccess da, String dim) {
		if (da==null) return null;
		
		try {
			int iCount = da.getEdgeCount();		
			for (int cI=0; cI < iCount; cI++) {	
				int iLayerCount = da.getLayerCount(cI);
				for (int cJ=0; cJ < iLayerCount; cJ++)	
					if (dim.equals(da.getLayerMetadata(cI, cJ, "dimName")))
						return new DimInfo(cI, cJ);
			}
		} catch (java.lang.Exception e) {		
		}
		
		return null;
	}
	 
	public class SelCursor
	{
		private DataAccess m_da = null;
		private Query m_q = null;
		private Selection m_selection = null;
		private String m_dimName = null;
		private boolean m_bDirty = false;
		private boolean m_bwasDrilled = false;
		private boolean m_bNotify = true;
		private boolean m_bnotInited = true;
		private boolean m_bputIntoCache = false;
		
		public SelCursor(Selection sel)
				throws CloneNotSupportedException, InvalidStepArgException, SelectionException, QueryException, MetadataManagerException{
			super();			
			m_dimName = sel.getDimension();			
			
			m_q = m_query.getQueryManager().createQuery();
			m_q.setHierarchicalDrilling(m_query.isHierarchicalDrilling());
			// Carry over the universe selection of the dimension
			Selection univSel = m_query.getUniverseSelection(m_dimName);
			if (univSel != null) {
				m_q.setUniverseSelection(m_dimName, univSel);
			}
			m_q.setMetadataMap(null, m_metaTypes);
			// Notification is off while the constructor stores the first selection, so creating a
			// cursor fires no selectionChanged event.
			m_bNotify = false;
			setSelection(sel);
			m_bNotify = true;
			// Forced dirty so the first getDataAccess builds or fetches data, whatever
			// setSelection did.
			m_bDirty = true;
			m_bwasDrilled = false;
		}
		
		public void close() {
			if (m_da != null) {
				m_da.release();
			}
		    m_q.close();
		}
		
		public Query getQuery() {
			return m_q;
		}
		
		public Selection getSelection() {
			return m_selection;
		}
	
	
		public void setSelection(Selection sel) throws CloneNotSupportedException, InvalidStepArgException, SelectionException, QueryException, MetadataManagerException {
			Selection selection = getSelection();
			// A drilled cursor is reset even by an equal selection, because its query holds drills
			// that the selection does not show. Clearing m_bwasDrilled here lets the next
			// getDataAccess use the cache again.
			if ((selection != null)&&(m_bwasDrilled==false) && selection.equals(sel)) {
				return;
			}
			m_selection = sel;
			m_bwasDrilled = false;
			m_bDirty = true;
			_fireSelectionChanged();
		}
		
		public boolean isPutIntoCache() {
			return m_bputIntoCache;
		}
		
		private void _fireSelectionChanged() throws CloneNotSupportedException {
			// This is off only while the constructor stores the first selection.
			if (!m_bNotify) return;			
			QueryQueryAccess.this.fireSelectionChanged(
				new oracle.dss.datautil.SelectionChangedEvent(QueryQueryAccess.this,(Selection)getSelection().clone(), QueryQueryAccess.this)
			);						
		}		
		
		private void _fireDataAccessChanged() {
			QueryQueryAccess.this.fireDataAccessChanged(new DataAccessChangedEvent(QueryQueryAccess.this, m_dimName, m_da));
		}	
		
		public DataAccess getDataAccess(boolean bCreateWhenNull) throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException {
			if (m_da==null&&bCreateWhenNull) {
				// Deal with assymetric selections that can't return a data access
				if (m_selection.isAsymmetric()) {
					// Asymmetric selections never get a DataAccess. The cursor is marked clean so
					// the null is not rebuilt on every call.
					m_bDirty = false;
					m_da = null;
					return m_da;
				}
				m_bDirty = false;
				// Set before the cache lookup, so a cursor served from the cache still runs
				// initQuery when it later becomes dirty.
				m_bnotInited = true;
				
				DataAccess da = getDataAccessCache().get(m_selection, QueryQueryAccess.this);
				if (da != null) {
					m_da = da;
					return m_da;
				}
				
				initQuery();
				
			} else if((m_bDirty)){
				// Deal with assymetric selections that can't return a data access
				if (m_selection.isAsymmetric()) {
					m_bDirty = false;
					m_bwasDrilled = false;
					m_da = null;
					return m_da;
				}
			    dumpQueryInfo("Updating query in QueryAccess.SelCursor.getDataAccess()",
			                   new Throwable(), m_q, m_selection);
			    // A drilled cursor skips the cache, which is keyed by selection only and cannot
			    // tell a drilled result apart from an undrilled one.
			    if (!m_bwasDrilled) { // try get from cache
					DataAccess da = getDataAccessCache().get(m_selection, QueryQueryAccess.this);
			    	if (da != null) {
						m_da = da;
						return m_da;		    		
			    	}
			    }
				m_bDirty = false;
				m_bwasDrilled = false;				
				// The first build goes through initQuery, which also registers the data listener.
				// Later builds only reapply the selection to the existing query.
				if(m_bnotInited){
					initQuery();
				} else {
					m_q.applySelection(m_selection);							
				}
			}
			// Apart from a cache hit, m_da is set only by the listener added in addListener. It
			// keeps its earlier value until that listener fires.
			return m_da;
		}

        protected void putInCache() throws QueryException {
			// Same rule as getDataAccess(Selection): a selection made of one step whose
			// calc-member property is 1 is never cached.
			// A drilled result is not cached, as the key cannot tell it from an undrilled one.
			if (!m_bwasDrilled && ((m_selection.getStepCount()!=1)||
					(m_selection.getStep(0).getCalcMemberProperty()!=1)) ){
				// Marks the query as handed to the cache, so release() will not close it.
				m_bputIntoCache = true;
				getDataAccessCache().put(m_selection, m_da, m_q, QueryQueryAccess.this);
			}
        }
		
		public void drill(String dim, String memId, String hierId,
			int drillId, String parent, String qparent, int hil)
			throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException {
			boolean bNewQuery = false;
			// On a cursor that was never initialized, auto update stays off through initQuery and
			// the drill, so the query runs once on the drilled state. Because auto update is off,
			// initQuery adds no listener, and the single listener is added below.
			if(m_bnotInited) {
				bNewQuery = true;
				try {
					m_q.setAutoUpdate(false);
				} catch (java.lang.Exception e) {
					throw new QueryException(e.getMessage(), e);
				}
				initQuery();
			}
			
			m_bwasDrilled = true;
			m_q.drill(dim, memId, hierId, drillId, parent, qparent, hil, null); 
			
			// Add the listener once everything is all set
			if (bNewQuery) {
				try {
					m_q.setAutoUpdate(true);
					addListener();
				} catch (java.lang.Exception e) {
					throw new QueryException(e.getMessage(), e);
				}
			}
		}
		
		protected void addListener() {
			m_q.addQueryListener(
				new QueryAdapter()
				{
	    			public void dataChanged(DataChangedEvent e) {
						m_da = e.getDataAccess();
						try {
			                putInCache();
                        } catch (QueryException ex) {			                
			    			throw new QueryRuntimeException(ex.getMessage(), ex) ;
                        }
						_fireDataAccessChanged();
					}
	    			public void dataAvailable(DataAvailableEvent e) {	    				
						m_da = e.getDataAccess();
						try {
			                putInCache();
                        } catch (QueryException ex) {			                
			    			throw new QueryRuntimeException(ex.getMessage(), ex) ;
                        }
						_fireDataAccessChanged();
					}
	    			public void selectionChanged(SelectionChangedEvent e) {
					}
				}
			);            			
		}
		
		protected void initQuery() throws InvalidStepArgException, SelectionException, QueryException, MetadataManagerException {
			dumpQueryInfo("Initing query in QueryAccess.SelCursor.getDataAccess()",
                    new Throwable(), m_q, m_selection);
			m_q.applySelection(m_selection);			
			m_q.initQuery(new String[][] {new String[] {getSelection().getDimension()}}, null);
			m_bnotInited = false;
			// With auto update off, no listener is added here. drill adds its own listener
			// afterwards, so a drilled query gets exactly one.
			if (m_q.isAutoUpdate()) {
				addListener();
			}
		}
		
		/**
		 * Returns null while the selection has changed and has not been rebuilt yet.
		 */
		public DataAccess getStraightDataAccess() {
			if (!m_bDirty) return m_da; 
			return null;
		}	
	}
	
	/**
	 * Keeps m_originalDA at the main query's latest DataAccess for getStraightDataAccess. A
	 * dataAvailable event that is not available is ignored.
	 */
	protected class QAListener extends QueryAdapter {
		public QAListener() {
			super();
		}
		
		public void dataAvailable(DataAvailableEvent e) {
			if (e.isAvailable()) {
				m_originalDA = e.getDataAccess();
				
			}
		}
		
		public void dataChanged(DataChangedEvent e) {
			m_originalDA = e.getDataAccess();
		}
		
	}
	
	
	/**
	 * Both fields are -1 until set. The constructor always sets both.
	 */
	protected class DimInfo {
		public DimInfo (int e, int d) {
			setEdge(e);
			setDepth(d);
		}
		
		public void setEdge(int e) {
			edge = e;
		}
		
		public int getEdge() {
			return edge;
		}
		
		public void setDepth(int d) {
			depth = d;
		}
		
		public int getDepth() {
			return depth;
		}

		protected int edge = -1;
		protected int depth = -1;
	}
}
