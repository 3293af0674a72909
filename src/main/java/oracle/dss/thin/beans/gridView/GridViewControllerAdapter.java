package oracle.dss.thin.beans.gridView;

import java.io.PrintWriter;
import java.util.Vector;

import oracle.dss.export.TextExport;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ControllerAdapter;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirector2;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataException;
import oracle.dss.util.DataMap;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * The server-side <code>GridViewControllerAdapter</code> sets up and
 * handles events for the data grid object
 * 
 * <P>
 * Do NOT instantiate this class directly! 
 * </p>
 * @see oracle.dss.thin.beans.gridView.ThinGridView
 */
public class GridViewControllerAdapter extends ControllerAdapter
{
	
	/**
     * debug trace
     */
	static final public boolean DEBUG = false;


	
	/**
     * We pass our the ThinGridView to the super
     */
    public GridViewControllerAdapter (ThinGridView view)
	{
		super(view);
	}

	/**
	 * Looks at the "event" parameter of the HTTP request and
	 * dispatches it to the appropriate event handler.
	 *
	 * Values for "event":
	 * 	bi_dataDrill - data body drill out
	 * 	bi_headerDrill - header drill out
	 * 	bi_drill2 - a DD2 drill out
	 * 	(see {@link oracle.dss.thin.beans.dataView.ControllerAdapter ControllerAdapter superclass})
	 *
	 * @param lookup		map of HTTP parameters
	 * @return int			status of operation
	 */ 
	public int handleEvent(QueryParameterProvider lookup) throws ThinException
	{
		// The event parameter must be present. It is compared with s.equals, so a null value never
		// reaches the superclass dispatch.
		String s = lookup.getQueryParameter("event");

		if (s.equals("bi_dataDrill")) {
			handleDatabodyDrillOutEvent(lookup);
		}
		else if (s.equals("bi_headerDrill")) {
			handleHeaderDrillOutEvent(lookup);
		}
		else if (s.equals("bi_drill2")) {
			handleDD2DrillEvent(lookup);
		}
		else {
			// Any event not handled here goes to the superclass, and its status is returned
			// unchanged.
			return super.handleEvent(lookup);
		}

		// All three drill events handled here report status 0.
		return 0;
	}

	/**
	 * DD2 drill event.
	 *
	 * @param lookup			map of HTTP parameters
	 * @return 0
	 */
	protected int handleDD2DrillEvent (QueryParameterProvider lookup)
	  throws ThinException
	{
		// Only DataException is turned into ThinException. A missing or non-numeric edge, layer or
		// slice throws NumberFormatException from Integer.valueOf, and that escapes unwrapped.
		try {
			String s;
			int flag = 0;
			int edge, layer, slice;
			s = lookup.getQueryParameter("bi_edge");
			edge = Integer.valueOf(s).intValue();
			s = lookup.getQueryParameter("bi_layer");
			layer = Integer.valueOf(s).intValue();
			s = lookup.getQueryParameter("bi_slice");
			slice = Integer.valueOf(s).intValue();
			String displayName = lookup.getQueryParameter("bi_dp");
			String dimName = lookup.getQueryParameter("bi_dt");

			// bi_flag is optional: when it is absent or empty, the drill flag stays 0.
			s = lookup.getQueryParameter("bi_flag");
			if ((s != null) && (s.length() > 0)) {
				flag = Integer.parseInt(s);
			}

			// The model's director must implement DataDirector2, or this cast throws
			// ClassCastException.
			DataDirector2 dd = (DataDirector2)m_view.getModel().getDataDirector();
			
			// The drill runs only when drillOK accepts the same arguments. A refused drill still
			// returns 0 and raises no error.
			if (dd.drillOK(edge, layer, slice, displayName, dimName, flag))
			{
				dd.drill(edge, layer, slice, displayName, dimName, flag);
			}

		}
		catch (DataException e) {
			// Data failures are reported under code 19001 with its localized message, keeping the
			// original exception as the cause.
			throw new ThinException ("19001", 
						  m_view.getResourceString("19001"), e);
		}
		
		return (0);
	}



	/**
	 * Databody drill out event.
	 *
	 * @param lookup			map of HTTP parameters
	 */
	protected void handleDatabodyDrillOutEvent (QueryParameterProvider lookup)
	{
		// Column is passed before row to the model adapter, the reverse of the order in which they
		// are read.
		int row, column, type, imageIndex;
		String cellText = null;

		String s;
		s = lookup.getQueryParameter("bi_row");
		row = Integer.valueOf(s).intValue();
		s = lookup.getQueryParameter("bi_col");
		column = Integer.valueOf(s).intValue();
		s = lookup.getQueryParameter("bi_doType");
		type = Integer.valueOf(s).intValue();
		// imageIndex stays -1 unless the drill type is 1, the only type that reads bi_imgIdx.
		imageIndex = -1;
		if (type == 1) {
			s = lookup.getQueryParameter("bi_imgIdx");
			imageIndex = Integer.valueOf(s).intValue();
		}

		cellText = null;
		// Databody drills carry cell text for types 3 and 4. Header drills use types 2 and 3, so
		// the two handlers differ here.
		if ((type == 3) || (type == 4)) {
			cellText = lookup.getQueryParameter("bi_dOutV");
		}

		((GridViewModelAdapter)m_view.getModel()).databodyDrillOutGestureHappened (m_view, column, row, type, imageIndex, cellText);
	}

	/**
	 * Header drill out event.
	 *
	 * @param lookup		map of HTTP parameters
	 */
	protected void handleHeaderDrillOutEvent (QueryParameterProvider lookup)
	{
		int edge, layer, slice, type, imageIndex;
		String cellText = null;
		
		String s;
		s = lookup.getQueryParameter("bi_edge");
		edge = Integer.valueOf(s).intValue();
		s = lookup.getQueryParameter("bi_layer");
		layer = Integer.valueOf(s).intValue();
		s = lookup.getQueryParameter("bi_slice");
		slice = Integer.valueOf(s).intValue();
		s = lookup.getQueryParameter("bi_doType");
		type = Integer.valueOf(s).intValue();
		// As in the databody handler, imageIndex is -1 unless the type is 1.
		imageIndex = -1;
		if (type == 1) {
			s = lookup.getQueryParameter("bi_imgIdx");
			imageIndex = Integer.valueOf(s).intValue();
		}

		cellText = null;
		// Header drills read bi_dOutV for types 2 and 3 only.
		if ((type == 2) || (type == 3)) {
			cellText = lookup.getQueryParameter("bi_dOutV");
		}

		((GridViewModelAdapter)m_view.getModel()).headerDrillOutGestureHappened (m_view, edge, layer, slice, type, imageIndex, cellText);
	}



	/**
	 * Overrides the super's method.
	 * 
	 * @param	destination	  Writer stream
	 */
	protected TextExport createTextExport(java.io.PrintWriter destination)
	{
    	// The export reads through an adapter that formats values with the grid's own format
    	// manager and view format.
    	oracle.dss.util.DataAccess da = m_view.getModel().getDataAccess();
    	oracle.dss.util.DataDirector dd = m_view.getModel().getDataDirector();
    
    	DataAccess daAdapter = null;
    	DataDirector ddAdapter = null;

        // The adapter implements the same data access subinterface as the model's access, so
        // TextExport can tell relational from cube data as usual. Anything that is not relational
        // is treated as cube.
        if (da instanceof oracle.dss.util.RelationalDataAccess) {
        	RelationalDataAccessAdapter rda =   
        	new RelationalDataAccessAdapter(da, dd,  (oracle.dss.thin.beans.gridView.ThinGridView)m_view);
    		// One adapter serves as both data access and director. TextExport's listener
    		// registration then passes through it, and change events reach TextExport carrying the
    		// adapter.
    		daAdapter = rda;
    		ddAdapter = (DataDirector)rda;
        } else {
         	CubeDataAccessAdapter rda =   
        	new CubeDataAccessAdapter(da, dd,  (oracle.dss.thin.beans.gridView.ThinGridView)m_view);
    		daAdapter = rda;
    		ddAdapter = (DataDirector)rda;         
        }
        
		// create text export
		return new TextExport(daAdapter, ddAdapter, destination);
	}

	/**
	 * A Relational Data Access adapter for text export.
	 */
	private class RelationalDataAccessAdapter extends ExportDataAccessAdapter
	                                          implements oracle.dss.util.RelationalDataAccess
	{
		/**
		 * This adds only the relational marker interface; all behaviour lives in
		 * ExportDataAccessAdapter.
		 */
		public RelationalDataAccessAdapter(DataAccess _da, DataDirector _dd,  
				ThinGridView gridView)
		{
			super (_da, _dd , gridView);
		}

	}
	
	/**
	 * A Cube Data Access adapter for text export.
	 */
	private class CubeDataAccessAdapter extends ExportDataAccessAdapter
	                                          implements oracle.dss.util.CubeDataAccess
	{
		/**
		 * This adds only the cube marker interface.
		 */
		public CubeDataAccessAdapter(DataAccess _da, DataDirector _dd,  ThinGridView gridView)
		{
			super (_da, _dd, gridView );
		}
	}

	/**
	 * A Data Access adapter for text export.
	 */
	private class ExportDataAccessAdapter extends DataAccessAdapter implements DataDirectorListener
	{
		/**
		 * Data Director Listener
		 */
		private DataDirectorListener m_listener;

		/**
		 * Data Access -- changes for each call to viewDataChanged
		 * to the new data access sent to the listener
		 */
		private DataAccess m_da = null;

		/**
		 * Data Director -- always the one from the model
		 */
		private DataDirector m_dd = null;
		
		/**
		 * The ThinGridView
		 */
		private ThinGridView m_gridView = null;
		
		/**
		 * Is formatted data supported?
		 */
		private boolean m_bFormattedDataSupported = false;

		/**
		 * Constructor.
		 */
		public ExportDataAccessAdapter(DataAccess _da, DataDirector _dd,  ThinGridView gridView)
		{
			// _dd must be non-null, since it is dereferenced below. It is kept for the adapter's
			// lifetime, while m_da is replaced on every data change.
			m_da = _da;
			m_dd = _dd;
			m_gridView = gridView;

			// Formatted-data support is sampled once here. A null supported map leaves it false,
			// so unformatted values are then always formatted locally.
			oracle.dss.util.DataMap supportedDataMap = m_dd.getSupportedDataMap();
			if (supportedDataMap != null)
			{
				m_bFormattedDataSupported = supportedDataMap.contains("dataFormatted");
			}
			
		}
		
		/**
		 * Override the getValue methods so that we get formatted values
		 */
		
		
		public Object getValue(int row, int column, String role) 
			    throws RowOutOfRangeException, ColumnOutOfRangeException
		{
			// role must be non-null. A request for unformatted data gets the source's formatted
			// value when the director supports it and that value is non-null. Otherwise the raw
			// value for the requested role is fetched.
			Object oValue = null;
			
			// Always try to get the formatted data first
			if (role.equals("dataUnformatted") && m_bFormattedDataSupported )
			{
				if ((oValue = m_da.getValue(row, column, "dataFormatted")) != null)
				{
					return oValue;
				}
			}
			
			// otherwise
			oValue = m_da.getValue(row, column, role);
			
			// if unformatted data then do the formatting
			if (role.equals("dataUnformatted"))
			{
				// Unformatted values are formatted with the grid's format manager. If the current
				// position cannot be read, null is passed and formatting still happens.
				int edgeCurrentHPos[] = null;
				try { edgeCurrentHPos = this.getEdgeCurrentHPos(2);} 
				catch (EdgeOutOfRangeException e) {} // format without a current position
				oValue = m_gridView.getGridViewFormatManager().formatDataValue(
					m_gridView, oValue, column, row, edgeCurrentHPos, m_gridView.getViewFormat());
			}
			
			return oValue;
		}
		
		public Object getMemberMetadata(int edge, int layer, int slice, String displayName) 
		    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
		{	
			// displayName must be non-null. Only longName metadata is formatted; every other name
			// is returned as the source gives it.
			Object oValue = null;

			oValue = m_da.getMemberMetadata(edge, layer, slice, displayName);

			if (displayName.equals("longName"))
			{
				oValue = m_gridView.getGridViewFormatManager().formatMetadataValue(
						m_gridView, oValue, edge, layer, slice, m_gridView.getViewFormat());
			}
			
			return oValue;
		}

		
		
		/*
		 * Delegate the rest of the calls to our internal DataAccess
		 * We need to do this because we are casting it to e.g. a CubeDataAccess
		 */
		
		public int getEdgeExtent(int edge)  throws EdgeOutOfRangeException
		{
			return m_da.getEdgeExtent(edge);
		}
		
		public int getEdgeCount()
		{
			return m_da.getEdgeCount();
		}
		
		public boolean setValue(Object newValue, int row, int column, String role)  
		     throws RowOutOfRangeException, ColumnOutOfRangeException
		{
			return m_da.setValue(newValue, row, column, role);
		}
		
		public Object getSliceLabel( int edge, int slice, String role)
		    throws EdgeOutOfRangeException, SliceOutOfRangeException
		{
			return m_da.getSliceLabel(edge, slice, role);
		}
		
	    public int getEdgeCurrentSlice(int edge)  
	      throws EdgeOutOfRangeException
	    {
	    	return m_da.getEdgeCurrentSlice(edge);
	    }
	    
	    public int[] getEdgeCurrentHPos( int edge) 
	         throws EdgeOutOfRangeException
	    {
			return m_da.getEdgeCurrentHPos(edge);
	    }
	    
	    
	          
	    // get the number of layers
	    public int getLayerCount(int edge)
	          throws EdgeOutOfRangeException
	    {
	    	return m_da.getLayerCount(edge);
	    }

	    // get the count of members (may be beyond current viewing scope)
	    public int getSliceMemberCount(int edge, int slice)  
	         throws EdgeOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getSliceMemberCount(edge, slice);
	    }

	    public int getSliceOutlineLayer( int edge, int slice)
	      throws EdgeOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getSliceOutlineLayer(edge, slice);
	    }


	    // get the contained depth of members (includes extended child members)
	    public int getMemberDepth(int edge, 
	                              int index, 
	                              int slice)
	    	  throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getMemberDepth(edge, index, slice);
	    }
	   
	    public int getMemberStartLayer(int edge, 
	                                   int index, 
	                                   int slice)
	      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getMemberStartLayer(edge, index, slice);
	    }

	    public int getMemberLogicalLayer(int edge, 
					     int index, 
					     int slice)
	      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getMemberLogicalLayer(edge, index, slice);
	    }

	    public Object getLayerMetadata(int edge, 
	                                   int index, 
	                                   String role)
	       throws EdgeOutOfRangeException, LayerOutOfRangeException
	    {
	    	return m_da.getLayerMetadata(edge, index, role);
	    }
	     
	    public int getMemberExtent(int edge,
	                                    int index,
	                                    int slice)
	         throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getMemberExtent(edge, index, slice);
	    }
	    
	    // the value returned will always be the logical beginning of the member, 
	    // regardless of where it is in the scroll pane. (this is equivalent to
	    // getValue(startRow, startColumn) for a flat table.)
	    public int getMemberStartSlice(int edge, 
	                                   int index, 
	                                   int slice)
	      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	      return m_da.getMemberStartSlice(edge, index, slice);
	    }
	    
	    /** 
	     * Get the Query data requests for data
	     */
	    public QDR getValueQDR(int row, int column, int type) 
	        throws RowOutOfRangeException, ColumnOutOfRangeException
	    {
	    	return m_da.getValueQDR(row, column, type);
	    }
	    public QDR getSliceQDR(int edge, int nlayer, int type) 
	           throws EdgeOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getSliceQDR(edge, nlayer, type);
	    }

	    public QDR getMemberQDR(int edge, int index, int layer, int type) 
	                                   throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getMemberQDR(edge, index, layer, type);
	    }

	    public QDR getMemberQDR(int edge, int indices[], int layer, int type) 
	              throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getMemberQDR(edge, indices, layer, type);
	    }
	   
	    public QDR getLayerQDR(int edge, int index, int type) 
	                      throws EdgeOutOfRangeException, LayerOutOfRangeException
	    {
	    	return m_da.getLayerQDR(edge, index, type);
	    }
	   
	    public int getMemberSiblingCount(int edge, int memberIndices[], int slice)
	    	               throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getMemberSiblingCount(edge, memberIndices, slice);
	    }
	    
	    public Object getMemberMetadata(int edge,
	                                    int memberIndices[],
	                                    int slice,
	                                    int structureIndex, 
	                                    String name) 
	                                        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getMemberMetadata(edge, memberIndices, slice, structureIndex, name);
	    }
	    
	    
	    // get our h layer position for the nearest concatenated member
	    public int[] getMemberHPos(int edge, 
	                               int index, 
	                               int slice)
	    	 throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.getMemberHPos(edge, index, slice);
	    }
	    
	    public int[] getFirstHPos(int edge) throws EdgeOutOfRangeException
	    {
	    	return m_da.getFirstHPos(edge);
	    }
	    
	    public int[] getLastHPos(int edge) throws EdgeOutOfRangeException
	    {
	    	return m_da.getLastHPos(edge);
	    }
	    
	    public int[] getPrevHPos(int edge, int indices[]) throws EdgeOutOfRangeException , LayerOutOfRangeException, 
	                                      SliceOutOfRangeException
	    {
	    	return m_da.getPrevHPos(edge, indices);
	    }
	    
	    public int[] getNextHPos(int edge, int indices[]) throws EdgeOutOfRangeException , LayerOutOfRangeException, 
	                                      SliceOutOfRangeException
	    {
	    	return m_da.getNextHPos(edge, indices);
	    }
	    
	    public int findMember(int edge,  
	                                    int indices[], 
	                                    int slice,
	                                    String name,
	                                    // string to compare on
	                                    String value,
	                                    // find one, or all
	                                    int number
	                                    )
	                                         throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
	    {
	    	return m_da.findMember(edge, indices, slice, name, value, number);
	    }
	    
	    public boolean isFetched(int high[], int low[])
	                              throws SliceOutOfRangeException
	    {
	    	return m_da.isFetched(high, low);
	    }
	    
	    public boolean forceFetch(int high[], int low[])
	                              throws SliceOutOfRangeException
	    {
	    	return m_da.forceFetch(high, low);
	    }
	    
	    public void release()
	    {
	    	m_da.release();
	    }
	    
	    public void startGroupEdit()
	    {
	    	m_da.startGroupEdit();
	    }
	    
	    public void endGroupEdit()
	    {
	    	m_da.endGroupEdit();
	    }
	    
	    // Change Tracking
	    public boolean submitChanges()
	    {
	    	return m_da.submitChanges();
	    }
	    
	    public boolean undoEdit()
	    {
	    	return m_da.undoEdit();
	    }
	    
	    public boolean redoEdit()
	    {
	    	return m_da.redoEdit();
	    }
	    
	    public boolean dropChanges()
	    {
	    	return m_da.dropChanges();
	    }

	    /**
	     * set the data access to automatically submit changes made to tuples into the
	     * back end data store as soon as such changes are made.
	     * @param bAutoSubmit true to set auto submit to true; false otherwise.
	     */
	    public void setAutoSubmit(boolean bAutoSubmit)
	    {
	    	m_da.setAutoSubmit(bAutoSubmit);
	    }
	    
	    public boolean isAutoSubmit()
	    {
	    	return m_da.isAutoSubmit();
	    }
	    
	    /**
	     * Obtain any tuple overrides current being made.
	     */
	    public Vector getQDRoverrideCollection()
	    {
	    	return m_da.getQDRoverrideCollection();
	    }
	    
	    /**
	     * Routes the call to the data director for this component.
	     */
	    public boolean changeEdgeCurrentHPos(int edge, int memberid[], int layer) 
			throws EdgeOutOfRangeException, LayerOutOfRangeException, 
			SliceOutOfRangeException, oracle.dss.util.DataDirectorException
		{
	    	// Unlike the other calls, this goes to the director, which stays the model's even
	    	// after m_da changes.
	    	return m_dd.changeEdgeCurrentHPos(edge, memberid, layer);
		}
	    
		// --------------------	DataDirectorListener implementation  ----------------------
		
		/**
		 * Registers a listener and listens to the data director in its place.
		 */
	    public void addDataDirectorListener(DataDirectorListener l)
	    {
	    	// Only one listener is kept: a later call replaces it, and this adapter registers
	    	// itself with the director again each time.
	    	m_listener = l;
	    	m_dd.addDataDirectorListener(this);
	    }
	    
	    /**
	     * removes DataDirectorListener
	     */
	    public void removeDataDirectorListener(DataDirectorListener l)
	    {
	    	// The argument is ignored. The adapter unregisters itself and drops whatever listener
	    	// it holds.
	    	m_dd.removeDataDirectorListener(this);
	    	m_listener = null;
	    }
	    
	    /**
	     *  Called when data changes in some way, like being made available.
	     * @param event		the DataChangedEvent sent
	     */
	    public void viewDataChanged(DataChangedEvent event)
	    {
			// Our listener gets OUR OWN data access,
			// not the data access of the event
			m_da = event.getDataAccess();
			// m_da must be taken from the event before the event's access is replaced here. In the
			// other order m_da would be this adapter, and every delegated call would recurse into
			// itself. The listener then reads formatted values through the adapter.
			event.setDataAccess(this);
			// With no listener registered, the event is still rewritten but goes nowhere.
			if (m_listener != null)
				m_listener.viewDataChanged(event);
	    }
	    
	    /**
	     * DataAccess.DATA_AVAILABLE implementation. 
	     * Called when asynchronous data is made available.
	     * @param event		the DataAvailableEvent sent
	     */
	    public void viewDataAvailable(DataAvailableEvent event)
	    {
	    	
	    }
	    
	    /**
	     * DataAccess.WAIT_DATA_AVAILABLE implementation.
	     * @param event		the WaitDataAvailableEvent sent
	     */
	    public void waitDataAvailable(WaitDataAvailableEvent event)
	    {
	    	
	    	
	    }
		
	}
	

}
