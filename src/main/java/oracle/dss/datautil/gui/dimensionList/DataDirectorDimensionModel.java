package oracle.dss.datautil.gui.dimensionList;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.dss.dataSource.client.QueryClient;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.QueryContext;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.dimensionList.DefaultListDataItem;
import oracle.dss.util.dimensionList.DimListDataModel;

/**
 * DataDirector-based, one-dimensional implementation of the generic 
 * {@link DimListDataModel} for use by a dimension list.
 * 
 * @see oracle.dss.util.dimensionList.DimListDataModel
 */


public class DataDirectorDimensionModel
	implements DimListDataModel, DataDirectorListener, Serializable
{
	/**
	 **********************************************************************
	 *                 P U B L I C   C O N S T A N T S                    *
	 **********************************************************************
	 */
	public static final int MIN_LABELTYPE_RANGE = -1;
	public static final int DEFAULT_LABEL = -1;
	public static final int LONG_LABEL = 0;
	public static final int SHORT_LABEL = 1;
	public static final int MEDIUM_LABEL = 2;
	public static final int MAX_LABELTYPE_RANGE = 2;

	/**
	 **********************************************************************
	 *             P R I V A T E   M E M B E R   V A R I A B L E S        *
	 **********************************************************************
	 */
    private transient Vector		m_listeners = null;
	/**
	 * These transient fields are reset when an instance is deserialized, so the model reports size
	 * 0 and returns null elements until setDataAccess runs again.
	 */
	private transient boolean		m_initOK = false;
	private transient int			m_dimEdge = 0;
	private transient int			m_dimDepth = 0;
	private transient int			m_selected = -1;
	private transient Object		m_selItem = null;
	private transient DataAccess	m_dataAccess = null;
	private MetadataMap				m_metaTypes = null;
	private boolean					m_isDragable = true;
	private boolean					m_isDropTarget = true;
	private String					m_dimensionName = "";
	private int						m_labelType = LONG_LABEL;
	private DataDirector			m_dataDirector = null;
	private boolean					m_verbose = false;
	private boolean					m_first = false;
	private boolean					m_isHierarchical = true;
	private String					m_strHierarchy = null;
	private MDHierarchy				m_hierarchy = null;
	protected QueryClient				m_query = null;
	
	private transient Vector		m_vLevels = null;

	/**
	 **********************************************************************
	 *               P U B L I C   C O N S T R U C T O R S                *
	 **********************************************************************
	 */
	public DataDirectorDimensionModel()
	{
		// These attribute names match the keys that elementAt and find read through
		// getMemberMetadata.
		this.m_metaTypes = new MetadataMap(new String[]{
				"value",
				"longName",
				"mediumName",
				"shortName",
				"hierLevel",
				"drillState",
				"relHierInfo"
				});
	}
	
	/**
	 * Builds the model for the given query and dimension and collapses it
	 * to the top level of the hierarchy.
	 * 
	 * @param query - the query supplying the data
	 * @param dimName - the name of the dimension for this component
	 */
	public DataDirectorDimensionModel(Query query, String dimName)
	{
		this();	
		
		// Clearing the data access sets m_initOK to false, so until the first data event arrives
		// size() is 0 and elementAt returns null.
		this.setDataAccess(null);
		this.setDimensionName(dimName);
		
		// The query must be non-null and a QueryClient, because setQuery casts it and calls
		// createCubeDataDirector on it.
		this.setQuery(query);
		
		// This applies a top-level selection to the query; the list only fills once the director
		// delivers data to viewDataChanged or viewDataAvailable.
		collapseAll();
	}

	public boolean isHierarchical() {
		return(m_isHierarchical);
	}
	
	public void setHierarchical( boolean hierarchical){
		this.m_isHierarchical = hierarchical;
	}

	public void setHierarchy( String hierarchy ){
		m_strHierarchy = hierarchy;
	}
	
	public void setLevels( Vector levels ){
		m_vLevels = levels;
	}
	
	/**
	 * @return the MetadataManager for this component
	 */
	public MetadataManager getMetadataManager(){
		
		if( m_query == null){
			return (null);
		}else{
			return(((QueryManager) m_query.getQueryManager()).getMetadataManager());
		}
	}
	
	/**
	 * set this component's verbose mode - for debug
	 * 
	 * @param verbose
	 */
	public void setVerbose( boolean verbose ){
		m_verbose = verbose;
	}
	
	/**
	 * get this component's verbose mode
	 * 
	 * @return boolean verbose
	 */
	public boolean getVerbose( ){
		return(m_verbose);
	}
	
	public void setLabelType( int labelType ){
		// Values outside -1..2 are ignored and the current label type is kept.
		if( labelType >= MIN_LABELTYPE_RANGE && labelType <= MAX_LABELTYPE_RANGE ){
			m_labelType = labelType;
		}
	}
	
	public int getLabelType( ){
		return m_labelType;
	}
	
	/**
	 * This method is called to register a data director that this
	 * component will use.
	 * @param dataDirector - the <code>DataDirector</code> for this component
	 */
    synchronized public void setDataDirector(DataDirector dataDirector)
    {
		// Detaching before attaching means this model is registered at most once, even when the
		// same director is passed again.
		if( m_dataDirector != null ){
			m_dataDirector.removeDataDirectorListener(this);
			m_dataDirector = null;
		}
		
        if(dataDirector != null)
        {
			m_dataDirector = dataDirector;
            m_dataDirector.addDataDirectorListener(this);
        }
    }

	/**
	 * This method returns the current data director for this component
	 * @return the <code>DataDirector</code> for this component
	 */
    public DataDirector getDataDirector()
    {
		return(m_dataDirector);
    }
	
	/**
	 * This method must be called to set the dimension name for this component 
	 * for use with dimensionalized data.
	 * @param dimName - the name of the dimension for this component
	 */
	synchronized public void setDimensionName(String dimName)
	{
		m_dimensionName = dimName;
		// This re-registers the current director with itself; the edge and layer of the new
		// dimension are only found on the next data event.
		this.setDataDirector(m_dataDirector);
	}
	
	/**
	 * This method returns the dimension name for this component.
	 * @return - the name of the dimension
	 */
	public String getDimensionName()
	{
		return(m_dimensionName);
	}
	
	/**
	 * This method returns a boolean indicating whether the component has been initialized
	 * @return - a boolean indicating whether the component has been initialized
	 */
	public boolean isInitted()
	{
		return(m_initOK);
	}
	
	// ************* METHODS TO HANDLE EVENTS ******************
	
    public void viewDataChanged(DataChangedEvent evt)
    {
		if(m_verbose)
		{
		}
		// The new data access is searched again for the dimension before the size is read, so
		// listeners get a range based on the new data.
		setDataAccess(evt.getDataAccess());
		
		long size = this.size();
		this.notifyListDataListeners(new ListDataEvent(this,
								ListDataEvent.CONTENTS_CHANGED,
								0,
								(int)size));		
    }
    
    public void viewDataAvailable(DataAvailableEvent event){
    	setDataAccess(event.getDataAccess());
     	long size = this.size();
		this.notifyListDataListeners(new ListDataEvent(this,
								ListDataEvent.CONTENTS_CHANGED,
								0,
								(int)size));
           
    }
    
    public void waitDataAvailable(WaitDataAvailableEvent event){
 
        // nothing to do while waiting for data
 
    }
 
	/**
	 * This method returns the size of the model
	 * @return - the size of the model
	 */
	public int size()
	{
		// sz stays 0 if the model is not initialized or the lookup throws.
		long sz = 0;
		
		if(m_initOK)
		{
			// parent path of the dimension layer
			int[] reg = new int[m_dimDepth];

			try
			{
				// The parent path is all zeros, one entry per outer layer. For a dimension at
				// layer 2 it is {0, 0}, which counts the members under the first member of each
				// outer layer.
				sz = m_dataAccess.getMemberSiblingCount(m_dimEdge, reg, m_dimDepth);
			}
			catch(SliceOutOfRangeException e)
			{
				e.printStackTrace();
			}
			catch(LayerOutOfRangeException e)
			{
				e.printStackTrace();
			}
			catch(EdgeOutOfRangeException e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}		
		}
		
		// The long count is narrowed to int for the list API.
		return((int)sz);
	}
	
	/**
	 * This method returns the size of the model
	 * @return - the size of the model
	 */
	public int getSize()
	{
		return(this.size());
	}
	
	/**
	 * This method returns the item at the indexed position
	 * @param index - the index position in the model
	 * @return - a <code>DefaultListDataItem</code> with the element at the indexed position
	 */
	public Object elementAt(int index)
	{
		DefaultListDataItem item = null;
		Object obj = null;
		String name = "";
		String label = "";
		String hierMap = "";
		int level = -1;
		int state = 0;
		
		if(m_initOK)
		{
			// An index of -1 (no selection) yields null and no metadata lookup.
			if(index == -1)
			return(obj);

			// parent path, based only on the index
			int[] reg = new int[m_dimDepth];

			try
			{
				if(m_verbose)
		   		{
					System.out.print("DataDirectorDimensionModel.elementAt("+index+") - " +
						"calling da.getSpecificDimensionValueMetaData(" +
						m_dimEdge + ", " + m_dimDepth+", "+index+", ...) - ");
		   		}
				
				// DEFAULT_LABEL and LONG_LABEL both take this last branch and read longName.
				if( m_labelType == SHORT_LABEL){
					label = DataUtils._makeString(m_dataAccess.getMemberMetadata(m_dimEdge, 
							reg, m_dimDepth, index, "shortName"));
				}else if( m_labelType == MEDIUM_LABEL){
					label = DataUtils._makeString(m_dataAccess.getMemberMetadata(m_dimEdge, 
							reg, m_dimDepth, index, "mediumName"));
				}else{
					label = DataUtils._makeString(m_dataAccess.getMemberMetadata(m_dimEdge, 
							reg, m_dimDepth, index, "longName"));
				}
				
				name = DataUtils._makeString(m_dataAccess.getMemberMetadata(m_dimEdge, 
											reg, m_dimDepth, index, "value"));
				// A member with no label of the chosen type is shown by its value.
				if( label == null ){
					label = name;
				}
				
				try{
					hierMap = DataUtils._makeString( m_dataAccess.getMemberMetadata(m_dimEdge, 
							reg, m_dimDepth, index, "relHierInfo") );
					// relHierInfo is only kept when it adds something beyond the value and the
					// label.
					if( ( hierMap == null ) || hierMap.equals( name ) || hierMap.equals( label ) ){
						hierMap = "";
					}
					
					try{
						Integer i = (Integer) m_dataAccess.getMemberMetadata(m_dimEdge, 
											reg, m_dimDepth, index, "hierLevel") ;
						level = i.intValue();
						i = (Integer) m_dataAccess.getMemberMetadata(m_dimEdge, 
											reg, m_dimDepth, index, "drillState");	
						state = i.intValue(); 
					}catch( Exception e ){
						level = 0;
						state = 0;
					}
					
				}catch( Exception e ){
					e.printStackTrace();
					System.out.println("DataDirectorDimensionModel: elementAt() - Exceptions accessing metadata" +
						" - DataAccess problem?");
				}
	    		
	    		if(m_verbose)
				{
		    		System.out.println("DataDirectorDimensionModel: elementAt() -> label=" + 
		    		label + ", level=" + level + ", drill state=" + state + 
		    		", value (SVN)=" + name + ", hierMap=" + hierMap);
				}
	    		
				// The label is passed both as the displayed text and as the fourth argument.
				item = new oracle.dss.util.dimensionList.DefaultListDataItem(label, 
						level, state, label, name, hierMap);
			}
			catch(SliceOutOfRangeException e)
			{
				System.out.println("! DataDirectorDimensionModel.elementAt("+index+") - slice out of range !");
				e.printStackTrace();
			}
			catch(LayerOutOfRangeException e)
			{
				System.out.println("! DataDirectorDimensionModel.elementAt("
								+m_dimDepth+") - layer out of range !");
				e.printStackTrace();
			}
			catch(EdgeOutOfRangeException e)
			{
				System.out.println("! DataDirectorDimensionModel.drill(" +
						m_dimEdge + ", ...) - edge out of range !");
				e.printStackTrace();
			}
			
		}
		return(item);
	}
	
	/**
	 * This method returns the item at the indexed position
	 * @param index - the index position in the model
	 * @return - a <code>DefaultListDataItem</code> with the element at the indexed position
	 */
	public Object getElementAt(int index)
	{
		return(this.elementAt(index));
	}
	
	/**
	 * Does nothing; the list cannot be modified.
	 * @param obj - the object to be set into the data structure
	 * @param index - the index at which to insert the object
	 */
	public void setElementAt(Object obj, int index)
	{
		return;
	}

	/**
	 * Does nothing; the list cannot be modified.
	 * @param obj - the object to be added to the data structure
	 */
	public void addElement(Object obj)
	{
		return;
	}

	/**
	 * Does nothing; the list cannot be modified.
	 * @param obj - the object to be set into the data structure
	 * @param index - the index at which to insert the object
	 */
	public void insertElementAt(Object obj, int index)
	{
		
	}

	/**
	 * This method returns the current selected item for this list.
	 * @return - the current selected item
	 */
	public Object getSelectedItem()
	{
		return(m_selItem);
	}

	/**
	 * This method sets the current selection of this list.
	 @param obj The selection object to use
	 */
	public void setSelectedItem(Object obj)
	{
		m_selItem = obj;
	}

	/**
	 * This method returns the current selected index for this list.
	 * @return - the current selected index
	 */
	public int getSelectedIndex()
	{
		return(m_selected);
	}

	/**
	 * This method sets the current selected index for this list.
	 * @param index - the index at which to set the selection
	 */
	public void setSelectedIndex(int index)
	{
		m_selected = index;
	}

	/**
	 * This method is called when the user attempts to drill on an item.
	 * @param index - the index at which to drill
	 * @param state - the requested state; not used, the drill is always
	 *					done with flag 0.
	 * @return - a indicator as to whether the list state was changed.
	 */
	public boolean drill(int index, int state)
	{
		// On any failure, including a missing director, false is returned and the list is left
		// unchanged.
		boolean b = false;
		int reg = 0;
		
		try
		{
			if(m_verbose)
			{
			}					
			
			// reg is always 0; the state argument is not passed on.
			b = m_dataDirector.drill(m_dimEdge, m_dimDepth, index, reg);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		};
		
		return(b);
	}

	public DataAccess getDataAccess()
	{
		return(m_dataAccess);
	}
	
	/**
	 * Restricts the list to the top level of the hierarchy
	 * and renders the dimension in flat list mode
	 */
	public boolean collapseAll()
	{
		MDHierarchy hier = null;
		MetadataManager mm = null;
		
		if(m_verbose)
		{
			System.out.println("!!!!!!! DataDirectorDimensionModel.collapseAll() !!!!!!!!");
		}	
		// I N I T I A L I Z E   S E L E C T I O N
		
		hier = null;
		
		// get the Metadata manager
		mm = getMetadataManager();

		try{
			
			// On the first call the dimension's default hierarchy is looked up and cached in
			// m_hierarchy and m_strHierarchy, so later calls reuse it.
			if( m_strHierarchy == null ){
			
				// get the dimension
				if( mm != null ){
					MDDimension dim = mm.getDimensionByUniqueID(this.getDimensionName());
					if(dim != null){
						hier = m_hierarchy = dim.getDefaultHierarchy();
						if( hier != null ){
							this.setHierarchy( m_strHierarchy = hier.getUniqueID() );
						}
					}
				}
				
			}else{
				// With a hierarchy name set, this needs a MetadataManager; without one, the
				// exception is printed and only refresh runs.
				hier = mm.getHierarchyByUniqueID(m_strHierarchy);
			}

			// clip to top level
			m_vLevels = getTopLevel( hier );
			
			SetTheData();
		}

		catch(Exception e){
			// Errors are printed and the list is refreshed anyway; the method always returns true.
			e.printStackTrace();
		}
		
		this.refresh();
		return(true);
	}
	
	/**
	 * Includes every level of the hierarchy in the list
	 * and renders the dimension in indented list mode
	 */
	public boolean expandAll()
	{
		MDHierarchy hier = null;
		MetadataManager mm = null;
		
		if(m_verbose)
		{
			System.out.println("!!!!!!! DataDirectorDimensionModel.collapseAll() !!!!!!!!");
		}	
		// I N I T I A L I Z E   S E L E C T I O N
		
		hier = null;
		
		// get the Metadata manager
		mm = getMetadataManager();
		
		// This matches collapseAll except that every level of the hierarchy is kept.
		try{
		
			if( m_strHierarchy == null ){
				
				// get the dimension
				if( mm != null ){
					MDDimension dim = mm.getDimensionByUniqueID(this.getDimensionName());
					if(dim != null){
						hier = m_hierarchy = dim.getDefaultHierarchy();
						if( hier != null ){
							this.setHierarchy( m_strHierarchy = hier.getUniqueID() );
						}
					}
				}
				
			}else{
				hier = mm.getHierarchyByUniqueID(m_strHierarchy);
			}

			m_vLevels = getLevels( hier );
			
			SetTheData();
		}

		catch(Exception e){
			e.printStackTrace();
		}
		
		this.refresh();
		return(true);
	}
	
	/**
	 * Applies a selection of all members at the current levels to the query.
	 */
	public void SetTheData(){
			
		Selection sel = null;

		try{

			// create the selection
			sel = _getAllSelection(this.getDimensionName(), m_strHierarchy, m_vLevels);

			// _getAllSelection always returns a Selection; nothing is applied while no query is
			// set.
			if (sel != null){
				if( m_query != null ){
					m_query.applySelection(sel);
				}
			}
				
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * @param hier - the hierarchy
	 * @return the unique IDs of all levels of the hierarchy, or null
	 */
	public static Vector getLevels( MDHierarchy hier ){
		
		MDLevel[] levels = null;

		Vector levelIds = null;
		
		if( hier != null ){
			try{
				// get the level info for the dimension
				levels = hier.getLevels();
				if( levels != null ){
					levelIds = new Vector();
					for(int i = 0; i < levels.length; i++){
						levelIds.addElement(levels[i].getUniqueID());
					}
				}
			}
			catch( Exception e ){
				return(null);
			}
		}
		
		return(levelIds);
	}
	
	/**
	 * @param hier - the hierarchy
	 * @return the unique ID of the top level of the hierarchy, or null
	 */
	public static Vector getTopLevel( MDHierarchy hier ){
		
		MDLevel[] levels = null;

		Vector levelIds = null;
		
		if( hier != null ){
			try{
				// get the level info for the dimension
				levels = hier.getLevels();
				if( levels != null ){
					levelIds = new Vector();
					levelIds.addElement(levels[0].getUniqueID());
				}
			}
			catch( Exception e ){
				return(null);
			}
		}
		
		return(levelIds);
	}
	
	public void setQuery( QueryContext queryCtx )
	{
		setQuery( (Query) queryCtx );
	}
	
	public void setQuery( Query query )
	{
		m_query = (QueryClient) query;
		setDataDirector( m_query.createCubeDataDirector() );
	}

	/**
	* This method creates a Selection of all members at the given levels of a hierarchy.
	*/
	private Selection _getAllSelection( String str, String hierId, Vector vLevelIds )
	{
		Selection result = null;
		
		// create the selection step
		AllStep step = new AllStep(str, hierId, vLevelIds);

		// then the selection
		result = new Selection(str);

		// then add desired hierarchy name and the added step
		result.setHierarchy(hierId);
		result.addStep(step);
		
		return(result);
	}
	
	/**
	 * Does nothing; the list cannot be modified.
	 */
	public void removeAllElements()
	{
		
	}

	/**
	 * Does nothing; the list cannot be modified.
	 * @param index - the index of the element to be removed
	 */
	public void removeElementAt(int index)
	{
		
	}

	/**
	 * Does nothing; the list cannot be modified.
	 * @param from - index to move item from
	 * @param to - index to move item to
	 */
	public void moveElement(int from, int to)
	{
		
	}

	public int find(String key, int flags, int index)
	{
		int pos = 1;
		int tmpindex = -1;
		String attribName = null;
		
		if(m_initOK)
		{
			if(m_labelType == SHORT_LABEL){
				// attribName stays null when the model is not initialized, and the other find then
				// falls back to "value".
				attribName = "shortName";
			}else if(m_labelType == MEDIUM_LABEL){
				attribName = "mediumName";
			}else{
				attribName = "longName";
			}
		}
		return(this.find(key, attribName, flags, index));
	}
	
	public int find(String key, String attribName, int flags, int index)
	{
		int pos = -1;
		int[] reg = null;
		
		// An empty or null key returns -1 without searching.
		if(key == null || key.length() == 0)
		{
			return(pos);
		}

		if(attribName == null || attribName.length() == 0)
		{
			attribName = "value";
		}
		
		// shift positive indexes by one
		if(index > 0){
			index++;
		}	
		
		// The search uses a one-entry register at layer 0 of the dimension's edge.
		reg = new int[1];
		reg[0] = index;
		
		// get the selected items at the given registers
		if(m_initOK)
		{
			// Any failure here, like a model that is not initialized, gives -1.
			try
			{
				pos = m_dataAccess.findMember(m_dimEdge, reg, 0, key, attribName, flags);
			}
			catch(Exception e)
			{
			}
		}
		return(pos);
	}

	/**
	 * Adds an listener for the ListDataEvent posted after the list changes.
	 * @param l The listener to add
	*/
	public void addListDataListener(ListDataListener l)
	{
		if(m_listeners == null)
		{
			m_listeners = new Vector();
		}
		// A listener added twice is kept once. A new listener is sent contentsChanged at once, so
		// it picks up the current size.
		if( ! m_listeners.contains( l ) ){
			// if not, add the listener
			m_listeners.addElement( l );
		
			long size = this.size();
			l.contentsChanged(new ListDataEvent(this,
										ListDataEvent.CONTENTS_CHANGED,
										0,
										(int)size));
		}
	}

	/**
	 * Removes an listener for the ListDataEvent posted after the list changes.
	 * @param l The listener to remove
	*/
	public void removeListDataListener(ListDataListener l)
	{
		if(m_listeners != null)
		{
			if(m_listeners.contains(l))
			{
				m_listeners.removeElement(l);
			}
		}
	}

	/**
	 * Notifies all listeners when the state of a dimension
	 * has changed.
	 * @param evt The event indicating the change
	*/
	protected void notifyListDataListeners( ListDataEvent evt ){
		Vector mylist = null;
		if(m_listeners == null){
		return;
		}

		if(m_listeners.size() > 0){
			// synchronize
			synchronized(this){
				// Iterating over a copy lets listeners add or remove listeners while events are
				// being dispatched.
				mylist = (Vector)m_listeners.clone();
			}

			ListDataListener p = null;
			int count = mylist.size();
			for(int i = 0; i < count; i++){
				p = (ListDataListener)mylist.elementAt(i);

				if( p != null ){
					// Event types other than added or removed, including CONTENTS_CHANGED, go to
					// contentsChanged.
					if(evt.getType() == ListDataEvent.INTERVAL_ADDED){
						p.intervalAdded(evt);
					}else if(evt.getType() == ListDataEvent.INTERVAL_REMOVED){
						p.intervalRemoved(evt);
					}else{
						p.contentsChanged(evt);
					}
				}
			}
		}
	}
	
	public boolean isDragable(long index)
	{
		return(m_isDragable);
	}

	public void setIsDragable(boolean isDragable)
	{
		m_isDragable = isDragable;
	}

	public boolean isDropTarget(long index, Object obj)
	{
		return(m_isDropTarget);
	}

	public void setIsDropTarget(boolean isDropTarget)
	{
		m_isDropTarget = isDropTarget;
	}
	
	/**
	 * Refresh the UI dimensionList
	 */
	public void refresh()
	{
	   	long size = this.size();
		this.notifyListDataListeners(new ListDataEvent(this,
                                		ListDataEvent.CONTENTS_CHANGED,
                                		0,
                                		(int)size));
		return;
	}

	/**
	 *********************************************************************
	 *				I N T E R N A L   M E T H O D S						 *
	 *********************************************************************
	 */
	/**
	 * This method will set the data access for this component
	 * @param da - the <code>DataAccess</code> for this component
	 */
	synchronized protected void setDataAccess(DataAccess da)
	{
       	m_dataAccess = da;

       	// get information about the dimension I represent
		initDataAccess();
	}
	
	private synchronized void  initDataAccess()
	{
		// m_initOK is cleared first, so a failed or missing lookup leaves the model empty rather
		// than pointing at an old edge and layer.
		m_initOK = false;
		
		if((m_dataAccess == null) || (m_dimensionName == null))
		{
			return;
		}
		String dimName = m_dimensionName;
				
		try
		{
			int edgeCnt = m_dataAccess.getEdgeCount();
			int edge = 0;
			
			// get the dimension
			while(edge < edgeCnt)
			{
				int layerCount = m_dataAccess.getLayerCount(edge);
				int layer = 0;
				
				while(layer < layerCount)
				{
					// Layers are matched on their "dimName" metadata against the dimension name.
					Object id = m_dataAccess.getLayerMetadata(edge, layer, "dimName");
					
     				if(dimName.equals(id))
					{
						// found it!!!!
						m_dimEdge = edge;
						m_dimDepth = layer;

						if(!m_first)
						{
								m_first = true;

						}
						
						m_initOK = true;
						// This break only leaves the layer loop; later edges are still searched,
						// so if the dimension appears on several edges the last match wins.
						break;
					}
					layer++;
				}
				edge++;
			}
      	}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
