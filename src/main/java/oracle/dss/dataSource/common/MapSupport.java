package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.dss.util.DataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

/**
 * The data map and metadata maps of a query: which data and member metadata types its cursors
 * fetch. There is one global metadata map, one for time dimensions, one a dimension may have of
 * its own, and one for each attribute. set* replaces a map, apply* adds the types of a map to it;
 * both answer false when the map is refused or changes nothing, which the query checks on a clone
 * before it queues the change.
 */
public class MapSupport implements Cloneable, Serializable
{
    public static final String TAG_NAME = "Maps";

    private static final String DATA = "DataMap";
    private static final String METADATA = "MetadataMap";
    private static final String TIME = "TimeMetadataMap";
    private static final String DIMENSIONS = "DimensionMetadataMaps";

    protected transient Query m_query = null;
    protected DataMap m_dataMap = new DataMap();
    protected DataMap m_supportedDataMap = null;
    protected MetadataMap m_metadataMap = new MetadataMap();
    protected MetadataMap m_timeMetadataMap = null;
    // dimension -> MetadataMap
    protected Hashtable m_dimensionMaps = new Hashtable();
    // Integer attribute -> MetadataMap
    protected Hashtable m_attributeMaps = new Hashtable();

    public MapSupport(Query query)
    {
        m_query = query;
    }

    public DataMap getDataMap()
    {
        return m_dataMap;
    }

    /** The data types the data source can give, or null when any type is taken. */
    public DataMap getSupportedDataMap()
    {
        return m_supportedDataMap;
    }

    /** Sets the data types the data source can give; later data maps may hold only these. */
    public void setSupportedDataMap(DataMap dataMap)
    {
        // The supported map is kept as its own clone, not the caller's instance. A null map lifts
        // the restriction.
        m_supportedDataMap = dataMap == null ? null : (DataMap)dataMap.clone();
    }

    /** Replaces the data map; false if it is null, holds an unsupported type or changes nothing. */
    public boolean setDataMap(DataMap dataMap)
    {
        // The support check comes before the equality check, so an unsupported map answers false
        // even when it equals the current one.
        if (dataMap == null || !_supported(dataMap.getTypes()) || dataMap.equals(m_dataMap))
            return false;
        m_dataMap = (DataMap)dataMap.clone();
        return true;
    }

    /** Adds the types of dataMap to the data map; false if one is unsupported or none is new. */
    public boolean applyDataMap(DataMap dataMap)
    {
        if (dataMap == null || !_supported(dataMap.getTypes()))
            return false;
        // The merge is done on a clone so the current map stays as it was when no type is new.
        // equals then tells whether anything was added.
        DataMap merged = (DataMap)m_dataMap.clone();
        String[] types = dataMap.getTypes();
        for (int i = 0; i < types.length; i++)
            merged.addType(types[i]);
        if (merged.equals(m_dataMap))
            return false;
        m_dataMap = merged;
        return true;
    }

    /**
     * The metadata map of a dimension: its own, else the time map for a time dimension, else the
     * global one. A null dimension asks for the global (or time) map.
     */
    public MetadataMap getMetadataMap(String dimension, boolean isTime)
    {
        // A dimension's own map wins over the time map, even for a time dimension.
        if (dimension != null)
        {
            MetadataMap map = (MetadataMap)m_dimensionMaps.get(dimension);
            if (map != null)
                return map;
        }
        if (isTime && m_timeMetadataMap != null)
            return m_timeMetadataMap;
        return m_metadataMap;
    }

    public MetadataMap getMetadataMap(int attribute)
    {
        MetadataMap map = (MetadataMap)m_attributeMaps.get(Integer.valueOf(attribute));
        // An attribute without its own map falls back to the global map, never to the time map.
        return map == null ? m_metadataMap : map;
    }

    /** Replaces the map of a dimension (the global map for null); false if it changes nothing. */
    public boolean setMetadataMap(String dimension, MetadataMap map)
    {
        if (map == null)
            return false;
        // For a dimension without its own map, current is null, so any non-null map counts as a
        // change.
        MetadataMap current = dimension == null ? m_metadataMap : (MetadataMap)m_dimensionMaps.get(dimension);
        if (map.equals(current))
            return false;
        if (dimension == null)
            m_metadataMap = (MetadataMap)map.clone();
        else
            m_dimensionMaps.put(dimension, map.clone());
        return true;
    }

    /** Adds the types of map to the map of a dimension, or to the time map for a time dimension. */
    public boolean applyMetadataMap(String dimension, boolean isTime, MetadataMap map)
    {
        if (map == null)
            return false;
        // The merge starts from the map in effect. For example, with a global map {a} and no map
        // of its own, applying {b} to dimension D gives D its own map {a,b} and leaves the global
        // map as {a}.
        MetadataMap merged = _merge(getMetadataMap(dimension, isTime), map);
        if (merged.equals(getMetadataMap(dimension, isTime)))
            return false;
        // A non-null dimension always gets its own map, even when isTime is set. The time map
        // changes only when the dimension is null.
        if (dimension != null)
            m_dimensionMaps.put(dimension, merged);
        else if (isTime)
            m_timeMetadataMap = merged;
        else
            m_metadataMap = merged;
        return true;
    }

    /** Adds the types of map to the map of an attribute. */
    public boolean applyMetadataMap(int attribute, MetadataMap map)
    {
        if (map == null)
            return false;
        MetadataMap merged = _merge(getMetadataMap(attribute), map);
        if (merged.equals(getMetadataMap(attribute)))
            return false;
        m_attributeMaps.put(Integer.valueOf(attribute), merged);
        return true;
    }

    public Object clone()
    {
        try
        {
            // super.clone shares every field, including m_query. The hashtables are cloned so that
            // a put on the copy does not reach the original's table, though the maps inside are
            // shared.
            MapSupport copy = (MapSupport)super.clone();
            copy.m_dataMap = (DataMap)m_dataMap.clone();
            copy.m_metadataMap = (MetadataMap)m_metadataMap.clone();
            copy.m_dimensionMaps = (Hashtable)m_dimensionMaps.clone();
            copy.m_attributeMaps = (Hashtable)m_attributeMaps.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }

    public Object getXML(XMLContext context)
    {
        ObjectNode node = new ObjectNode(TAG_NAME);
        // Each map is written as comma-joined types. Dimension maps go into one property as
        // "D1=a,b;D2=c".
        node.addProperty(DATA, _join(m_dataMap.getTypes()));
        node.addProperty(METADATA, _join(m_metadataMap.getTypes()));
        if (m_timeMetadataMap != null)
            node.addProperty(TIME, _join(m_timeMetadataMap.getTypes()));
        if (!m_dimensionMaps.isEmpty())
        {
            StringBuffer sb = new StringBuffer();
            Enumeration dims = m_dimensionMaps.keys();
            while (dims.hasMoreElements())
            {
                String dim = (String)dims.nextElement();
                // Types must hold no ',' or ';' and dimension names no ';' to read back. setXML
                // splits at the last '=', so a name may hold '=' but a type may not.
                if (sb.length() > 0)
                    sb.append(';');
                sb.append(dim).append('=').append(_join(((MetadataMap)m_dimensionMaps.get(dim)).getTypes()));
            }
            node.addProperty(DIMENSIONS, sb.toString());
        }
        return node;
    }

    public void setXML(XMLContext context, Object xmlObject)
    {
        if (!(xmlObject instanceof ObjectNode))
            return;
        ObjectNode node = (ObjectNode)xmlObject;
        String value = _get(node, DATA);
        // An absent property keeps the current map. A present dimension property replaces all
        // dimension maps.
        if (value != null)
            m_dataMap = new DataMap(_split(value));
        value = _get(node, METADATA);
        if (value != null)
            m_metadataMap = new MetadataMap(_split(value));
        value = _get(node, TIME);
        if (value != null)
            m_timeMetadataMap = new MetadataMap(_split(value));
        value = _get(node, DIMENSIONS);
        if (value != null)
        {
            m_dimensionMaps.clear();
            StringTokenizer entries = new StringTokenizer(value, ";");
            while (entries.hasMoreTokens())
            {
                String entry = entries.nextToken();
                int eq = entry.lastIndexOf('=');
                // Entries with no '=' or an empty name are skipped.
                if (eq > 0)
                    m_dimensionMaps.put(entry.substring(0, eq), new MetadataMap(_split(entry.substring(eq + 1))));
            }
        }
    }

    private boolean _supported(String[] types)
    {
        // A null supported map takes every type, and a null type list counts as supported.
        if (m_supportedDataMap == null || types == null)
            return true;
        for (int i = 0; i < types.length; i++)
        {
            if (!m_supportedDataMap.contains(types[i]))
                return false;
        }
        return true;
    }

    private static MetadataMap _merge(MetadataMap base, MetadataMap added)
    {
        // A null base starts the merge from an empty map.
        MetadataMap merged = base == null ? new MetadataMap() : (MetadataMap)base.clone();
        String[] types = added.getTypes();
        for (int i = 0; i < types.length; i++)
            merged.addType(types[i]);
        return merged;
    }

    private static String _get(ObjectNode node, String name)
    {
        try
        {
            return node.getPropertyValueAsString(name);
        }
        catch (NoSuchPropertyException e)
        {
            return null;
        }
    }

    private static String _join(String[] types)
    {
        StringBuffer sb = new StringBuffer();
        // A null type list joins to "".
        for (int i = 0; types != null && i < types.length; i++)
        {
            if (i > 0)
                sb.append(',');
            sb.append(types[i]);
        }
        return sb.toString();
    }

    private static String[] _split(String value)
    {
        StringTokenizer st = new StringTokenizer(value, ",");
        // StringTokenizer drops empty tokens, so "" gives no types and "a,,b" gives two.
        String[] types = new String[st.countTokens()];
        for (int i = 0; i < types.length; i++)
            types[i] = st.nextToken();
        return types;
    }
}
