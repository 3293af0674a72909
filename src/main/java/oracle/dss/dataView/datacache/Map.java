package oracle.dss.dataView.datacache;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.dataView.ViewFormatHandle;
import oracle.dss.dataView.ViewStyleHandle;
import oracle.dss.util.AbstractMap;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Translates metadata type names to positional XML parameter names such as "a0" and "a1". The
 * supported map decides what is written. The types read back from XML decide what can be read.
 */
public class Map
{
  /**
   * Map property name
   */
  public final static String ENTRY  = "Entry";

  /**
   * ID property name, as written out to XML
   */
  public final static String ID    = "id";


  /**
   * Map parameter name prefix
   */
  public final static String  PARAM            = "a";

  /**
   * Type property name
   */
  public final static String TYPE   = "type";

  /**
   * Constructor
   *
   * @param nodeName
   * @param map
   */
  public Map(String nodeName, AbstractMap map)
  {
    this(nodeName, null, map);
  }

  /**
   * Constructor
   *
   * @param nodeName
   * @param supportedMap
   * @param map
   */
  public Map(String nodeName, AbstractMap supportedMap, AbstractMap map)
  {
    m_nodeName     = nodeName;
    // With the two-argument constructor this is null, so getSupportedMap returns null until
    // setSupportedMap or readMapFromXML assigns it.
    m_map           = supportedMap;
    m_expectedMap   = map;
  }

  /**
   * Set expected map in use.
   *
   * @param metadataMap The expected map
   */
  public void setExpectedMap(AbstractMap metadataMap)
  {
    m_expectedMap = metadataMap;
  }

  /**
   * Get the expected map
   *
   * @return The expected map
   */
  public AbstractMap getExpectedMap()
  {
    return m_expectedMap;
  }

  public AbstractMap getSupportedMap()
  {
    return m_map;
  }


  /**
   * Specify the supported map.  The supported map becomes a copy of the
   * expected map, without the types that the given map does not contain.
   *
   * @param map The supported map
   * @see #getExpectedMap
   * @see #getSupportedMap
   * @see #setExpectedMap
   */
  public void setSupportedMap(AbstractMap map)
  {
    // Start from a copy of the expected map
    m_map = (AbstractMap)m_expectedMap.clone();

    // Iterate over expected and remove any types that are not in map
    for (Enumeration types=m_map.types(); types.hasMoreElements(); )
    {
      String type = (String)types.nextElement();
      // A type is dropped when the given map reports -1 for it. The types that stay keep their
      // place in the copy.
      if (map.containsType(type) == -1)
        m_map.removeType(type);
    }
  }

  private void clear()
  {
    // Hashtable with key=type, object=param
    m_readMap = new Hashtable<String, String>();
    try {
          // A new instance of the expected map's class collects the types read from XML. If it
          // cannot be created, m_map is left null.
          m_map = (AbstractMap)m_expectedMap.getClass().newInstance();
    }
    catch (Exception ignore)
    {
      m_map = null;
    }
  }

  public void readMapFromXML(ObjectNode objectNode)
  {
    // Reading always replaces both the read map and the supported map first. Nothing read earlier
    // survives, even when the container below is absent.
    clear();
    ContainerNode container = objectNode.getContainer(m_nodeName);
    if (container == null)
    {
      // No map in XML
      return;
    }

    // Now read it
    for (Enumeration entries=container.getContainedObject(ENTRY); entries.hasMoreElements(); )
    {
      ObjectNode entry = (ObjectNode)entries.nextElement();
      try
      {
        // An entry missing its id or type is skipped by the catch below. Negative ids are skipped
        // as well.
        int id = entry.getPropertyValueAsInteger(ID);
        String aType = entry.getPropertyValueAsString(TYPE);

        // Ignore bad data (ex: -1) and add types to map
        if (id >= 0)
        {
          m_map.addType(aType);
          // The parameter name comes from the id stored in the file, not from the current order.
          // For example, id 3 gives "a3".
          m_readMap.put(aType, getParamName(id));
        }
      }
      catch (NoSuchPropertyException npe) { /* nothing */}
    }
  }

  public void addMapToXML(ObjectNode objectNode)
  {
    ContainerNode container = new ContainerNode(m_nodeName);
    // Ids are positions in the supported map's enumeration, starting at 0. addDataToXML must
    // derive the same number so the value lands under the matching "aN" name.
    int i = 0;
    for (Enumeration types=getSupportedMap().types(); types.hasMoreElements(); i++)
    {
      String aType = (String)types.nextElement();

      ObjectNode entry = new ObjectNode(ENTRY);
      entry.addProperty(ID, i);
      entry.addProperty(TYPE, aType);
      container.addContainedObject(entry);
    }

    // Add container to object
    objectNode.addContainer(container);
  }

  public Object readDataFromXML(BaseObjectNode baseNode, String metaDataType)
  {
    Object value = null;

    // Try to read aN property, where N = position specified in map
    String param = (String)m_readMap.get(metaDataType);
    // Types not listed in the XML map give null.
    if (param == null)
      return null;

    // Special processing for certain types
    if ((metaDataType.equals("dataViewStyle") ||
         metaDataType.equals("viewStyle") ||
         metaDataType.equals("viewStyle")) &&
         baseNode instanceof ObjectNode)
    {
      // Style and format handles are stored as nested object nodes named by the parameter. All
      // other types are plain properties.
      ObjectNode handleNode = ((ObjectNode)baseNode).getPropertyValueAsObjectNode(param, true);
      if (handleNode != null)
      {
        ViewStyleHandle handle = new ViewStyleHandle();
        handle.setXML(handleNode);
        value = handle;
      }
    }
    else
      if (metaDataType.equals("dataViewFormat") &&
        baseNode instanceof ObjectNode)
      {
        ObjectNode handleNode = ((ObjectNode)baseNode).getPropertyValueAsObjectNode(param, true);
        if (handleNode != null)
        {
          ViewFormatHandle handle = new ViewFormatHandle();
          handle.setXML(handleNode);
          value = handle;
        }
      }
    else
    {
      PropertyNode property = baseNode.getProperty(param);
      if (property != null)
      {
        // Plain values always come back as strings. Callers convert them where another type is
        // needed.
        value = property.getValueAsString();
      }
    }

    // Return the value
    return value;
  }

  public Enumeration types()
  {
    return getSupportedMap().types();
  }

  public void addDataToXML(BaseObjectNode baseNode, String metaDataType, Object value)
  {
    // A null value writes nothing, so it reads back as null.
    if (value == null)
      return;

    // The index must match the id that addMapToXML wrote for this type, or the reader looks under
    // a different "aN" name.
    int id = getSupportedMap().indexOf(metaDataType);
    if (id < 0)
      return;
    else
    {
      // Special processing for certain types
      if ((metaDataType.equals("dataViewStyle") ||
           metaDataType.equals("viewStyle") ||
           metaDataType.equals("viewStyle")) &&
           baseNode instanceof ObjectNode &&
           value instanceof ViewStyleHandle)
      {
        // This branch is taken only when the value really is a handle. A handle of the wrong class
        // falls through to the toString branch.
        ObjectNode handleNode = ((ViewStyleHandle)value).getXML(getParamName(id), false);
        if (handleNode != null)
        {
          ((ObjectNode)baseNode).addProperty(handleNode);
        }
      }
      else
        if (metaDataType.equals("dataViewFormat") &&
            baseNode instanceof ObjectNode &&
            value instanceof ViewFormatHandle)
        {
          ObjectNode handleNode = ((ViewFormatHandle)value).getXML(getParamName(id), false);
          if (handleNode != null)
          {
            ((ObjectNode)baseNode).addProperty(handleNode);
          }
      }
      else
      {
        // Add object to XML
        baseNode.addProperty(getParamName(id), value.toString());
      }
    }
  }

  private String getParamName(int id)
  {
    // For example, id 12 gives "a12".
    return PARAM + String.valueOf(id);
  }

  private String     m_nodeName;
  private AbstractMap m_map;

  /**
   * Parameter names read from XML, keyed by metadata type.
   */
  private Hashtable   m_readMap;
  private AbstractMap m_expectedMap;
}
