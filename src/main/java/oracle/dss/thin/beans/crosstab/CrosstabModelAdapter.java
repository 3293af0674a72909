package oracle.dss.thin.beans.crosstab;

import oracle.dss.crosstab.CrosstabDefaultValues;
import oracle.dss.thin.beans.gridView.GridViewModelAdapter;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;

/**
 * Crosstab model on top of the grid view adapter: adds indent and outline settings, and member,
 * layer and data maps that include the crosstab-specific metadata names.
 */
public class CrosstabModelAdapter extends GridViewModelAdapter implements CrosstabModel


{
	protected boolean enableIndent = CrosstabDefaultValues.isIndentEnabled ();
	protected int autoIndent = CrosstabDefaultValues.getAutoIndent ();
	protected boolean outline = CrosstabDefaultValues.isOutline ();
	protected ThinCrosstab crosstab = null;
	
	public CrosstabModelAdapter(ThinCrosstab crosstab)
	{
		super(crosstab);
		// Kept as a ThinCrosstab so the supported-metadata flags can be set on the crosstab.
		this.crosstab = crosstab;
	}

	/**
	 * Sets a new data source to be used as a specific data source for the 
	 * component.
	 * @param ds	The data source.
	 */
	public void setDataSource(DataSource ds)
	{
		super.setDataSource(ds);

		// The data director is replaced only when a factory is present; with no factory it is left
		// unchanged here.
		if (this.dataDirectorFactory != null)
		{
			setDataDirector(dataDirectorFactory.createCubeDataDirector());
		}
	}

	/**
	 * Sets whether or not the relative indent, hierarchy level, value and
	 * layer measure metadata are supported.
	 */
	protected void setSupportedDataLayerFlags ()
	{
		super.setSupportedDataLayerFlags();

		// getDataDirector() is not null-checked, so a data director must already be set when this
		// runs.
		MetadataMap supportedMetadataMap = getDataDirector().getSupportedMetadataMap ();
		LayerMetadataMap supportedLayerMetadataMap = getDataDirector().getSupportedLayerMetadataMap();

		boolean metaRelIndent;
		boolean metaIndent;
		boolean metaValue;
		boolean layerMetaIsMeasure;

		// Each flag starts false, so a missing supported map switches the feature off rather than
		// keeping an earlier value.
		metaRelIndent = false;
		metaIndent = false;
		metaValue = false;
		layerMetaIsMeasure = false;

		if (supportedMetadataMap != null)
		{	
			// These names must match entries in getMetadataMap, or the feature never turns on.
			metaRelIndent = supportedMetadataMap.contains("relIndent");
		}
		// Each setter is called even when its map is null, so flags from an earlier data director
		// are always overwritten.
		crosstab.setMetadataRelIndentSupported(metaRelIndent);

		if (supportedMetadataMap != null)
		{	
			metaIndent = supportedMetadataMap.contains("hierLevel");
		}
		crosstab.setMetadataIndentSupported(metaIndent);

		if (supportedMetadataMap != null)
		{	
			metaValue = supportedMetadataMap.contains("value");
		}
		crosstab.setMetadataValueSupported(metaValue);

		if (supportedLayerMetadataMap != null)
		{
			layerMetaIsMeasure = supportedLayerMetadataMap.contains ("dimIsMeasure");
		}
		crosstab.setLayerMetaMeasureSupported(layerMetaIsMeasure);
	}

	/**
	 * Enables/disables automatic indenting.
	 * Changing the setting clears the metadata cache.
	 * @param b	<tt>true</tt> to enable indenting; <tt>false</tt> 
	 *			otherwise.
	 * @see #isIndentEnabled
	 * @see #setAutoIndent
	 * @see #getAutoIndent
	 */
	public void setIndentEnabled(boolean b)
	{
		// The cache is cleared only on an actual change, so setting the same value repeatedly
		// costs nothing.
		if (enableIndent != b)
		{
			enableIndent = b;
			clearMetadataCache ();
		}
	}

	/**
	 * Indicates whether indenting is enabled.
	 * @return	<tt>true</tt> if indenting is enabled; 
	 *			<tt>false</tt> otherwise.
	 * @see #setIndentEnabled
	 * @see #setAutoIndent
	 * @see #getAutoIndent
	 */
	public boolean isIndentEnabled()
	{
		return enableIndent;
	}

	/**
	 * Specifies the automatic indent size, in number of spaces.
	 * A negative value is logged as an error and ignored.
	 * @param i		The number of spaces to indent.
	 * @see #getAutoIndent
	 * @see #setIndentEnabled
	 * @see #isIndentEnabled
	 */
	public void setAutoIndent(int i)
	{
		// Zero is accepted; a negative value leaves autoIndent unchanged and the cache untouched.
		if (i < 0)
		{
			getErrorHandler().log("invalid number of spaces",getClass().getName(),m_method_setautoindent);
		}
		else if (autoIndent != i)
		{
			autoIndent = i;
			clearMetadataCache ();
		}
	}

	/**
	 * Returns the number of spaces to automatically indent.
	 * @return	The number of spaces to indent.
	 * @see #setAutoIndent
	 * @see #setIndentEnabled
	 * @see #isIndentEnabled
	 */
	public int getAutoIndent()
	{
		return autoIndent;
	}

	/**
	 * Indicate if the crosstab will be displayed as outline.
	 * @param b	<tt>true</tt> if you want to display an outline for the
	 *			crosstab; <tt>false</tt> otherwise.
	 * @see #isOutline
	 */
	public void setOutline(boolean b)
	{
		// Unlike the indent setters, this does not clear the metadata cache.
		outline = b;
	}

	/**
	 * Indicates whether the crosstab will be displayed as outline.
	 * @return	<tt>true</tt> if the crosstab will be displayed as outline;
	 *			<tt>false</tt> otherwise.
	 * @see #setOutline
	 */
	public boolean isOutline()
	{
		return outline;
	}

	/**
	 * Returns whether or not an header is visible on the row edge.
	 * @return	<tt>true</tt> if the header is visible on the row edge;
	 *			<tt>false</tt> otherwise.
	 * @see #isColumnHeaderVisible
	 */
	public boolean isRowHeaderVisible()
	{
		int layerCount;
		int extent;

		// An out-of-range edge is treated as having no header rather than propagating the
		// exception.
		try
		{
			// edge 1 is the row edge
			layerCount = getDataAccess().getLayerCount(1);
			extent = getDataAccess().getEdgeExtent(1);
		}
		catch (EdgeOutOfRangeException e)
		{
			extent = 0;
			layerCount = 0;
		}

		// Both layers and members are needed: an edge with one layer but extent 0 shows no header.
		return (layerCount > 0) && (extent > 0);
	}

	/**
	 * Returns whether or not an header is visible on the column edge.
	 * @return	<tt>true</tt> if the header is visible on the column edge;
	 *			<tt>false</tt> otherwise.
	 * @see #isRowHeaderVisible
	 */
	public boolean isColumnHeaderVisible()
	{
		int layerCount;
		int extent;

		try
		{
			// edge 0 is the column edge
			layerCount = getDataAccess().getLayerCount(0);
			extent = getDataAccess().getEdgeExtent(0);
		}
		catch (EdgeOutOfRangeException e)
		{
			extent = 0;
			layerCount = 0;
		}

		return (layerCount > 0) && (extent > 0);
	}

	/**
	 * Returns the layer metadata map that this model supports and
	 * references when displaying the layers.
	 * @return <TT>LayerMetadataMap</TT> object.
	 */
	public LayerMetadataMap getLayerMetadataMap(int edge)
	{
		String[] elemNames;
		// The edge argument is ignored; every edge gets the same names in a new map on each call.
		elemNames = new String[] {	"dimName",	// name of the layer
		                            "dimLongName",	// descriptive name of layer
		                            "dimMediumName",
		                            "dimShortName",
		                            "dimIsMeasure",
		                            "dimCurDrillPath",
									"dimCurDrillTarget",
									"dimDrillPaths",
		                          "viewStyle"};	// the layer view style

		return new LayerMetadataMap(elemNames);
	}

	/**
	 * Returns the MetadataMap instance associated with member metadata.
	 * This object contains a list of the supported member metadata. 
	 * @return the metadata map of supported member metadata. 
	 */
	public MetadataMap getMetadataMap(int edge)
	{
		String[] elemNames;
	    elemNames = new String[]	{	"value",
	    							"longName",
	    							"mediumName",
	    							"shortName",
	    							"levelLabel",
	    							"level",
	                                "relIndent",
	                                "hierLevel",
									"drillState",
									"curDrillPath",
									"curDrillTarget",
									"drillPaths",
		                                "viewStyle"};

		return new MetadataMap(elemNames);
	}

	/**
	 * Returns the data map instance associated with the component.
	 * @return the data map instance.
	 */
	public DataMap getDataMap()
	{
		String[] elemNames;
    	elemNames = new String[] { "dataUnformatted",
		                       	   "dataFormatted",
			                       "dataViewFormat",
	    	                       "dataViewStyle",
    		                       "dataRatio",
    		                       "dataAnnotation",
    	            	           "dataIsTotal"};
    	
		return new DataMap(elemNames);
	}

	/**
	 * Method name passed to the error handler when logging.
	 */
	private static final String m_method_setautoindent = "setAutoIndent (int i)";
	private static final String m_method_setsupporteddatalayerflags = "setSupportedDataLayerFlags ()";
  
}
