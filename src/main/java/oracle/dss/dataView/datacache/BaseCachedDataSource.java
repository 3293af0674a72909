package oracle.dss.dataView.datacache;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Hashtable;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * BaseCachedDataSource is a class which implements the basic functionality 
 * enabling a DataDirector to be a DataSource by providing generic caching of 
 * the underlying data.
 */
abstract public class BaseCachedDataSource extends DataAccessAdapter 
                                           implements DataSource, Persistable
{
    protected Map m_dataMap;
    protected Map m_metadataMap;
    protected Map m_layerMetadataMap;
    protected Data m_data;
    /**
     * Index 0 holds columns, 1 rows and 2 pages. Slots are filled from index 0 with no gaps, as
     * getEdgeCount requires.
     */
    protected Edge m_edges[];
    protected PersistableAttributes m_attrs;
    protected boolean m_isOutline;

    public BaseCachedDataSource()
    {
        init();
    }
    
    /**
     * Initializes the DataSource by doing a set of "gets" on the specified 
     * DataAccess. This implemenation caches the data & metadata in memory. This
     * method is expected to be used as a way of initializing without persistence.
     * @param access DataAccess for determining what data, metadata to fetch
     */
    public void copyDataSource(DataAccess access, DataDirector supportedMaps)
    {
        // init comes first, so a repeated copy starts from empty edges but keeps the expected
        // maps.
        init();
        initializeDataSource(access, supportedMaps, -1, -1);
    }
    
    /**
     * Initializes the DataSource by doing a set of "gets" on the specified DataAccess.
     * This implemenation caches the data & metadata in memory. This
     * method is expected to be used as a way of initializing without persistence.
     * @param access DataAccess for determining what data, metadata to fetch
     * @param rowLimit the maximum number of rows to fetch. If -1 then all
     * rows are fetched.
     * @param columnLimit the maximum number of columns to fetch. If -1 then all
     * columns are fetched.
     */
    public void copyDataSource(DataAccess access, DataDirector supportedMaps, 
                               int rowLimit, int columnLimit)
    {
        init();
        initializeDataSource(access, supportedMaps, rowLimit, columnLimit);
    }

    /**
     * Counts edges up to the first null slot, so a null at index 1 hides a page edge stored at
     * index 2. The array always has three slots, which is why no more than three edges are
     * reported.
     */
    public int getEdgeCount()
    {
        int edges = 0;
        for (int i = 0; i < m_edges.length; i++)
        {
            if (m_edges[i] == null)
                break;
            edges++;
        }
        return edges; 
    }
    
    /**
     * key must not be null because equals is called on it.
     */
    public Object getLayerMetadata(int edge, int layer,String key)
        throws EdgeOutOfRangeException, LayerOutOfRangeException
    {
        // "dimIsMeasure" is worked out here rather than cached per edge. It compares the layer's
        // dimName with m_measureDim, so it is FALSE on every layer when no measure dimension was
        // found.
        if (key.equals("dimIsMeasure"))
        {
            //
            // Special case for measure dimension
            //
            Object dim = getEdge(edge).getLayerMetadata(layer, "dimName");
            Object isMeasure;
            if(m_measureDim == null || !m_measureDim.equals(dim))
                isMeasure = Boolean.FALSE;
            else
                isMeasure = Boolean.TRUE;
            return(isMeasure);
        }
        else
        {
            return getEdge(edge).getLayerMetadata(layer, key); 
        }
    }

    public int getMemberSiblingCount(int edge, int[] hPos, int layer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        return getEdge(edge).getMemberSiblingCount(hPos, layer);
    }
    
    public Object getMemberMetadata(int edge, int[] hPos, int layer, int sibling,
                                    String key)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        return getEdge(edge).getMemberMetadata(hPos, layer, sibling, key);
    }
    
    public int getLayerCount(int edge)
        throws EdgeOutOfRangeException
    {
        return getEdge(edge).getLayerCount();
    }
    
    public int getEdgeExtent(int edge)
        throws EdgeOutOfRangeException
    {
        return getEdge(edge).getExtent();
    }

    /**
     * Returns the limit of the number of members in the specified edge.
     * This is the number of members that is considered before giving up on displaying
     * more members. It is not the limit on the number of rows/columns being displayed.
     * @param edge
     */
    public int getLimit(int edge)
        throws EdgeOutOfRangeException
    {
        return getEdge(edge).getLimit();
    }

    public int getSliceMemberCount(int edge, int slice)
        throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
        return getEdge(edge).getSliceMemberCount(slice);
    }

    public int getMemberDepth(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        return getEdge(edge).getMemberDepth(layer, slice);
    }
    
    public int getMemberStartLayer(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        return getEdge(edge).getMemberStartLayer(layer, slice);
    }
    
    public int getMemberExtent(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        return getEdge(edge).getMemberExtent(layer, slice);
    }
    
    public int getMemberStartSlice(int edge, int layer, int slice)
        throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
    {
        return getEdge(edge).getMemberStartSlice(layer, slice);
    }

    public Object getMemberMetadata(int edge, int slice, int sibling, String key)
        throws EdgeOutOfRangeException, SliceOutOfRangeException, 
               LayerOutOfRangeException
    {
        return getEdge(edge).getMemberMetadata(slice, sibling, key);
    }

    public int[] getMemberHPos(int edge, int slice, int sibling)
        throws EdgeOutOfRangeException, SliceOutOfRangeException,
               LayerOutOfRangeException
    {
        return getEdge(edge).getMemberHPos(slice, sibling);
    }
    
    public Object getSliceLabel(int edge, int slice, String key)
        throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
        return getEdge(edge).getSliceLabel(slice);
    }

    public int[] getFirstHPos(int edge)
        throws EdgeOutOfRangeException
    {
        return getEdge(edge).getFirstHPos();
    }
    
    public int[] getLastHPos(int edge)
        throws EdgeOutOfRangeException
    {
        return getEdge(edge).getLastHPos();
    }
    
    public int[] getNextHPos(int edge, int[] hPos)
        throws EdgeOutOfRangeException, LayerOutOfRangeException,
               SliceOutOfRangeException
    {
        return getEdge(edge).getNextHPos(hPos);
    }
    
    public int[] getPrevHPos(int edge, int[] hPos)
        throws EdgeOutOfRangeException, LayerOutOfRangeException,
               SliceOutOfRangeException
    {
        return getEdge(edge).getPrevHPos(hPos);
    }
    
    public int getEdgeCurrentSlice(int edge)
        throws EdgeOutOfRangeException
    {
        return getEdge(edge).getCurrentSlice();
    }
    
    public int[] getEdgeCurrentHPos(int edge)
        throws EdgeOutOfRangeException
    {
        return getEdge(edge).getCurrentHPos();
    }

    public Object getValue(int row, int column, String key)
        throws RowOutOfRangeException, ColumnOutOfRangeException
    {
        return m_data.getValue(row, column, key);
    }
    
    /**
     * For a negative index the exception reports 0 as the upper bound. Otherwise it reports
     * count-1, which is -1 when no edges are cached.
     */
    private Edge getEdge(int edge)
        throws EdgeOutOfRangeException
    {
        if (edge < 0)
        {
            throw new EdgeOutOfRangeException(edge, 0);
        }
        
        int count = getEdgeCount();
        if (edge >= count)
        {
            throw new EdgeOutOfRangeException(edge, count-1);
        }

        return m_edges[edge];
    }

    //
    // These methods implement the DataSource interface.
    // 
    
    public boolean isOutline()
    {
        return m_isOutline;
    }
    
    /**
     * A non-outline source falls back to the adapter's default rather than asking the edge.
     */
    public int getSliceOutlineLayer(int edge, int slice)
        throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
        if (!m_isOutline)
            return super.getSliceOutlineLayer(edge, slice);
        return getEdge(edge).getSliceOutlineLayer(slice);
    }

    public void setExpectedDataMap(DataMap map)
    {
        m_dataMap.setExpectedMap(map);
    }
    
    public DataMap getExpectedDataMap()
    {
        return (DataMap)m_dataMap.getExpectedMap();
    }

    public void setExpectedMetadataMap(MetadataMap map)
    {
        m_metadataMap.setExpectedMap(map);
    }
    
    public MetadataMap getExpectedMetadataMap()
    {
        return (MetadataMap)m_metadataMap.getExpectedMap();
    }

    public void setExpectedLayerMetadataMap(LayerMetadataMap map)
    {
        m_layerMetadataMap.setExpectedMap(map);
    }
    
    public LayerMetadataMap getExpectedLayerMetadataMap()
    {
        return (LayerMetadataMap)m_layerMetadataMap.getExpectedMap();
    }
    
    public MetadataMap getSupportedMetadataMap()
    {
        return (MetadataMap)m_metadataMap.getSupportedMap();
    }

    public LayerMetadataMap getSupportedLayerMetadataMap()
    {
        return (LayerMetadataMap)m_layerMetadataMap.getSupportedMap();
    }
    
    public DataMap getSupportedDataMap()
    {
        return (DataMap)m_dataMap.getSupportedMap();
    }
    
    /**
     * Notifies any DataDirectorListeners of the fact that data is available (all fetches have occurred).
     * This method should be overriden with care.
     */
    public void addDataDirectorListener(DataDirectorListener listener)
    {
        listener.viewDataAvailable(new DataAvailableEvent(this, this));
    }

    public CubeDataDirector createCubeDataDirector(){return null;}
    public RelationalDataDirector createRelationalDataDirector(){return null;}
    public void initialize(Hashtable supportedMaps){}
    
    //
    // These methods implement the Persistable interface.
    //

    // This method provides a list of the Persistable components that make up
    // the object.
    public oracle.dss.util.persistence.AggregateInfo[] getPersistableComponents()
    {
        return null; 
    }

    // This method allows you to set the Persistable components for the object.
    public void setPersistableComponents(oracle.dss.util.persistence.AggregateInfo [] components)
    {
    }

    
    // This method allows you to get any persistable attributes to save.
    // If the attr argument is not null, it is assumed that the caller will add this
    // attribute list to another list at a higher level. This implementation
    // uses the merge() method in PersistableAttributes to make sure that the
    // attributes define here will override any existing ones with the same
    // name, totally replacing it (name, value, and type).
    public PersistableAttributes getPersistableAttributes(PersistableAttributes attr)
    {
        PersistableAttributes retVal;
        if (m_attrs == null)
        {
           retVal = new PersistableAttributes();
        }
        else
        {
           // Clones the stored attributes so that merging the caller's list does not change
           // m_attrs.
           retVal = (PersistableAttributes) m_attrs.clone();
        }
        if (attr != null)
           retVal.merge(attr);

        // We add the type info. This info will be used for loading.
         retVal.setObjectType(getXMLObjectType());

        return retVal;
    }

    // This method allows you to set any persistable attributes.
    public void setPersistableAttributes(PersistableAttributes attr)
    {
        m_attrs = attr;
    }

    // This method allows you to get the XML code from the object. This method
    // is called by the dss framework to get the XML code to save the object.
    public String getXMLAsString()
        throws  oracle.dss.util.persistence.BIPersistenceException
    {
        String retVal = null;

        try
        {
            // Calls your getXML() method to actually get the XML code
            retVal = getXML();
        }
        catch(oracle.dss.util.xml.BIIOException e)
        {
            throw new oracle.dss.util.persistence.BIPersistenceException(e.getMessage(), e);
        }

        return retVal;
    }

    // This method allows you to set the XML code back into the object. This method
    // is called by the dss framework to set the XML code into the object.
    public boolean setXMLAsString(String xml)
        throws  oracle.dss.util.persistence.BIPersistenceException
    {
        boolean retVal = false;

        try
        {
            // Calls your setXML() method to actually set the XML code
            setXML(xml);
            // Reached only when setXML completes; every failure is rethrown as
            // BIPersistenceException, so false is never returned.
            retVal = true;
        }
        catch(oracle.dss.util.xml.BIParseException e)
        {
            throw new oracle.dss.util.persistence.BIPersistenceException(e.getMessage(), e);
        }
        catch(oracle.dss.util.xml.BISAXException e)
        {
            throw new oracle.dss.util.persistence.BIPersistenceException(e.getMessage(), e);
        }
        catch(oracle.dss.util.xml.BIIOException e)
        {
            throw new oracle.dss.util.persistence.BIPersistenceException(e.getMessage(), e);
        }

        return retVal;
    }

    //
    // These methods implement code unique to persisting xml
    //

    
    // Get the top-level tag for xml
    abstract protected String getXMLObjectName();
    // Get the type
    abstract protected String getXMLObjectType();

    public void writeXML(OutputStream os)
        throws BIIOException
    {
        try
        {
            // "UTF8" is the Java charset name for UTF-8; readXML uses the same one, so saved and
            // loaded text match.
            Writer w = new OutputStreamWriter(os, "UTF8");
            _writeXML(w);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new BIIOException(e.getMessage(), e);
        }
    }

    /**
     * Maps are written before edges and read back in the same order, because _readXML builds the
     * edges from the maps.
     */
    protected void _writeXML(Writer writer)
        throws BIIOException
    {
        XMLObjectWriter o = new XMLObjectWriter(writer);
        o.setIndentMode(1);
        ObjectNode current = new ObjectNode(getXMLObjectName());
        // Written only when a measure dimension is known, so reading treats a missing attribute as
        // none.
        if(m_measureDim != null)
            current.addProperty(MEASURE_ATTR, m_measureDim);
        
        //
        // Add a node for each map
        //
        m_dataMap.addMapToXML(current);
        m_metadataMap.addMapToXML(current);
        m_layerMetadataMap.addMapToXML(current);

        //
        // Add the Edges
        //
        int edges = getEdgeCount();
        ObjectNode edge = null;
        if (edges >= 1)
        {
            // Only the column edge carries the cell data; the row and page edges get null. Edges
            // go out as columns, rows and pages, matching indexes 0 to 2.
            edge = m_edges[0].addEdgeToXML(COLUMN_EDGE, m_data, m_metadataMap, m_layerMetadataMap);
            current.addProperty(edge);
        }

        if (edges >= 2)
        {
            edge = m_edges[1].addEdgeToXML(ROW_EDGE, null, m_metadataMap, m_layerMetadataMap);
            current.addProperty(edge);
        }
        if (edges >= 3)
        {
            edge = m_edges[2].addEdgeToXML(PAGE_EDGE, null, m_metadataMap, m_layerMetadataMap);
            current.addProperty(edge);
        }
        current.addProperty(IS_OUTLINE, m_isOutline);
        o.writeObjectNode(current);
    }

    public String getXML()
        throws BIIOException
    {
        // 1024 is only an initial capacity; the buffer grows as needed.
        StringWriter out = new StringWriter( 1024);
        _writeXML(out);
        out.flush();
        return out.toString();
    }

    public void readXML(
        InputStream is )
        throws BIIOException, BIParseException, BISAXException
    {
        try
        {
            Reader r = new InputStreamReader(is, "UTF8");
            _readXML(r);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new BIIOException(e.getMessage(), e);
        }
    }

    protected void _readXML(Reader reader )
            throws BIIOException, BIParseException, BISAXException
    {

        // Resets the edges and measure dimension first, so state from an earlier load does not
        // leak into this one.
        init();
        XMLObjectReader oread = new XMLObjectReader( reader );

        ObjectNode root = oread.readObjectNode();

        PropertyNode prop = root.getProperty(MEASURE_ATTR);
        if(prop != null)
            m_measureDim = prop.getValueAsString();

        //
        // Read in all maps
        //
        m_dataMap.readMapFromXML(root);
        m_metadataMap.readMapFromXML(root);
        m_layerMetadataMap.readMapFromXML(root);
        
        //
        // Edges.
        //
        ObjectNode nhdrCols = root.getPropertyValueAsObjectNode(COLUMN_EDGE, true);
        // Without a column edge, only the maps and measure dimension are restored. m_data and the
        // edges stay as init left them.
        if (nhdrCols == null)
            return;
        int colsr = 0;
        int rowsr = 0;
        try
        {
            // A missing extent property leaves the extent at 0 and the read goes on.
            colsr = getEdgeExtent(nhdrCols); 
        }
        catch (NoSuchPropertyException e)
        {
        }

        ObjectNode nhdrRows = root.getPropertyValueAsObjectNode(ROW_EDGE, true);
        if (nhdrRows != null)
        {
            try { rowsr = getEdgeExtent(nhdrRows); }
            catch (NoSuchPropertyException e) { rowsr = 0; }
        }
        m_data = new Data(m_dataMap, rowsr, colsr);
        
        try
        {
            // Read before the row edge is created, because that edge takes isOutline(). If the
            // property is missing, the flag keeps its value from before the load.
            m_isOutline = root.getPropertyValueAsBoolean(IS_OUTLINE);
        }
        catch (NoSuchPropertyException e)
        {
        }
        
        m_edges[0] = createRowColumnEdge(nhdrCols, false, 
                                         m_data, m_metadataMap, m_layerMetadataMap);
        // Called even when nhdrRows is null, so the subclass must handle a null node.
        m_edges[1] = createRowColumnEdge(nhdrRows, isOutline(),
                                      m_data, m_metadataMap, m_layerMetadataMap);
        ObjectNode nPagePool = root.getPropertyValueAsObjectNode(PAGE_EDGE, true);
        if (nPagePool != null)
        {
            // A page edge is created only when the XML holds one.
            m_edges[2] = new PageEdge(nPagePool, m_metadataMap, m_layerMetadataMap);
        }
    }
    
    public void setXML( String xml )
        throws BIParseException, BISAXException, BIIOException
    {
        _readXML(new StringReader( xml ) );
    }

    abstract protected Edge createRowColumnEdge(ObjectNode root, boolean isOutline, Data data, 
                                                Map metadataMap, Map layerMetadataMap);
    abstract protected Edge createRowColumnEdge(DataAccess access, boolean isOutline, int initialIndex, 
                    Map metadataMap, Map layerMetadataMap, int limit);
    protected int getInitialRowCount()
    {
        return 0;
    }
    abstract protected int getEdgeExtent(ObjectNode edge)
        throws NoSuchPropertyException;

    // End XML
    abstract protected MetadataMap getDefaultSupportedMetadataMap();

    /**
     * Called from the constructor, so a subclass's getDefaultSupportedMetadataMap runs before that
     * subclass's own fields are initialized.
     */
    protected void init()
    {
        // Edges and the measure dimension are cleared, but m_isOutline and m_data keep their
        // previous values until something reassigns them.
        m_edges = new Edge[3];
        m_measureDim = null;

        // The first call builds each map from the defaults. Later calls rebuild it from the
        // expected map set earlier, so setExpected*Map survives a reload or a new copy.
        if (m_dataMap == null)
        {
            m_dataMap = new Map(DATAMAP, new DataMap(DEFAULT_SUPPORTED_DATAMAP));
        }
        else
        {
            m_dataMap = new Map(DATAMAP, m_dataMap.getExpectedMap());
        }

        if (m_metadataMap == null)
        {
            m_metadataMap = new Map(METADATAMAP, getDefaultSupportedMetadataMap());
        }
        else
        {
            m_metadataMap = new Map(METADATAMAP, m_metadataMap.getExpectedMap());
        }

        if (m_layerMetadataMap == null)
        {
            m_layerMetadataMap = new Map(LAYERMETADATAMAP, new LayerMetadataMap(DEFAULT_SUPPORTED_LAYERMETADATAMAP));
        }
        else
        {
            m_layerMetadataMap = new Map(LAYERMETADATAMAP, m_layerMetadataMap.getExpectedMap());
        }
    }

    /**
     * The supported maps and outline flag come from supportedMaps, while the cells and members
     * come from access.
     */
    protected void initializeDataSource(DataAccess access, 
                                        DataDirector supportedMaps, int rowLimit, int columnLimit)
    {
        m_dataMap.setSupportedMap(supportedMaps.getSupportedDataMap());
        m_metadataMap.setSupportedMap(supportedMaps.getSupportedMetadataMap());
        m_layerMetadataMap.setSupportedMap(supportedMaps.getSupportedLayerMetadataMap());
        m_isOutline = supportedMaps.isOutline();
        
        int edgeCount = access.getEdgeCount();
        // With no edges, m_data and every edge stay unset and getEdgeCount returns 0.
        if (edgeCount < 1)
            return;

        // With a single edge the row extent stays at getInitialRowCount(), which is 0 unless a
        // subclass overrides it.
        int rowExtent = getInitialRowCount();
        int columnExtent = 0;
        //
        // Determine the extent for the arrays
        //
        try
        {
            if (edgeCount >= 2)
            {
                rowExtent = access.getEdgeExtent(1);
            }
            // -1 means no limit. For example, an extent of 500 with a limit of 100 caches 100
            // rows, and an extent of 50 with the same limit stays 50.
            if (rowLimit != -1 && rowExtent > rowLimit)
                rowExtent = rowLimit;

            columnExtent = access.getEdgeExtent(0);
            if (columnLimit != -1 && columnExtent > columnLimit)
                columnExtent = columnLimit;
        }
        catch (EdgeOutOfRangeException e)
        {
        }

        // Data is sized and filled before the edges are built.
        m_data = new Data(m_dataMap, rowExtent, columnExtent);

        m_data.initializeDataSource(access);
        
        // Edge 0 holds the columns, edge 1 the rows, edge 2 the pages
        m_edges[0] = createRowColumnEdge(access, false, 0, 
                                              m_metadataMap, m_layerMetadataMap, columnLimit);

        if (edgeCount >= 2)
        {
            m_edges[1] = createRowColumnEdge(access, m_isOutline, 1, 
                                                     m_metadataMap, m_layerMetadataMap, rowLimit);
        }

        if (edgeCount >= 3)
        {
            m_edges[2] = new PageEdge(access, 2, m_metadataMap, m_layerMetadataMap);
        }
        try
        {
            // The measure dimension is taken from the QDR of the first cell. An empty result
            // throws out-of-range, which leaves m_measureDim null.
            QDR qdr = access.getValueQDR(0, 0, 0);
            if(qdr != null)
            {
                m_measureDim = qdr.getMeasureDim();
            }
        }
        catch (RowOutOfRangeException e){}
        catch (ColumnOutOfRangeException e){}
    }
    
    QDR createQDR()
    {
        // Carries null when no measure dimension was found.
        return new QDR(m_measureDim);
    }

    /**
     * Used only the first time the data map is built, in init.
     */
    final static protected String[] DEFAULT_SUPPORTED_DATAMAP = 
                {"dataUnformatted", "dataFormatted", "dataIsTotal"};
    final static protected String[] DEFAULT_SUPPORTED_LAYERMETADATAMAP = 
                {"dimName", "dimLongName", "dimMediumName", "dimShortName"};
        
    protected String m_measureDim;
    
    /**
     * These names are the XML property keys in saved documents. Changing one stops older saved XML
     * from loading that part.
     */
    public static final String COLUMN_EDGE = "ColumnEdge";
    public static final String ROW_EDGE = "RowEdge";
    public static final String PAGE_EDGE = "PageEdge";
    public static final String DATAMAP = "DataMap";
    public static final String METADATAMAP = "MetadataMap";
    public static final String LAYERMETADATAMAP = "LayerMetadataMap";

    /**
     * XML property holding the measure dimension name.
     */
    private static final String MEASURE_ATTR = "measure";    
    public static final String IS_OUTLINE = "IsOutline";
}
