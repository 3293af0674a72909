package oracle.olapi.metadata;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.olapi.metadata.deployment.DeploymentXMLTags;
import oracle.olapi.metadata.mapping.MappingXMLTags;
import oracle.olapi.metadata.mdm.MdmXMLTags;
import oracle.olapi.syntax.SQLDataType;
import oracle.olapi.xml.XMLException;
import oracle.olapi.xml.XMLProcessor;
import oracle.olapi.xml.XMLState;
import oracle.olapi.xml.TagHandler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads metadata XML, as MetadataToXMLConverter writes it and as the server sends it, into the
 * objects of a metadata provider. Each object element is created by the factory of its tag and
 * registered under its ID; its attributes and child elements set its properties. A child
 * element with an ID refers to another object; one holding an object element contains that
 * object. The reader also keeps the build ID and the first commit error that a server reply
 * may carry.
 */
public class MetadataXMLReader extends XMLProcessor
{
  private static final String ID_ATTRIBUTE = "ID";
  private static final String BUILD_ID_ATTRIBUTE = "BuildID";
  private static final String COMMIT_ERROR_ELEMENT = "CommitError";

  /**
   * Built on first use and then shared by all readers; access goes through the synchronized
   * getElementTags.
   */
  private static Map<String, XMLTag> s_ElementTags = null;

  private final short m_Mode;
  private final BaseMetadataProvider m_Provider;
  private final List<BaseMetadataObject> m_Objects = new ArrayList<BaseMetadataObject>();
  /**
   * Stays -1 until a BuildID attribute is seen.
   */
  private int m_BuildID = -1;
  private String m_RootCommitError = null;
  private XMLParserCallback m_Callback = null;
  private Map<String, String> m_IDMapping = null;

  public MetadataXMLReader(short mode, BaseMetadataProvider provider)
  {
    m_Mode = mode;
    m_Provider = provider;
  }

  public short getMode()
  {
    return m_Mode;
  }

  /** The top level objects read, in document order. */
  public List<BaseMetadataObject> getObjects()
  {
    return m_Objects;
  }

  /** The build ID of the reply, or -1 when it had none. */
  public int getBuildID()
  {
    return m_BuildID;
  }

  /** The message of the first commit error of the reply, or null. */
  public String getRootCommitError()
  {
    return m_RootCommitError;
  }

  /**
   * The callback asked what to do with an error of the XML, or null to report every error. One
   * of version 11.2 may also rename the objects read and leave out attributes.
   */
  public void setParserCallback(XMLParserCallback callback)
  {
    m_Callback = callback;
  }

  /** Maps the IDs of the XML to the IDs to read in their place, or null. */
  public void setIDMapping(Map<String, String> idMapping)
  {
    m_IDMapping = idMapping;
  }

  /** The IDs of top level objects renamed in the XML, by their IDs in the XML. */
  private final Map<String, String> m_RenamedIDs = new HashMap<String, String>();

  /** An ID of the XML as read: mapped, or in an object renamed in the XML, with its new ID. */
  private String mapID(String id)
  {
    // An explicit mapping wins and is not renamed further. Otherwise each rename applies to the
    // whole ID or to a prefix of it. Example: with S.OLD -> S.NEW, S.OLD.X becomes S.NEW.X.
    String mapped = (null == m_IDMapping) ? null : m_IDMapping.get(id);
    if (null != mapped)
      return mapped;
    for (Map.Entry<String, String> e : m_RenamedIDs.entrySet())
      id = id.equals(e.getKey()) ? e.getValue() : id.replace(e.getKey() + ".", e.getValue() + ".");
    return id;
  }

  /**
   * Records the error unless the callback says otherwise; returns the callback's action: 1
   * report the error, 2 drop the object in error, 3 keep it.
   */
  private int processError(String location, String objectID, String message)
  {
    // With no callback every error is reported.
    int action = (null == m_Callback) ? 1 : m_Callback.processError(location, objectID, message);
    // Only action 1 records the error. For 2 and 3 the caller acts on the returned value.
    if (1 == action)
      recordError(new XMLException(message));
    return action;
  }

  /** The element tags of every metadata class, by both of their names. */
  private static synchronized Map<String, XMLTag> getElementTags()
  {
    if (null == s_ElementTags)
    {
      Map<String, XMLTag> tags = new HashMap<String, XMLTag>();
      // Scans the public static XMLTag fields of the three tag classes. Only element tags with
      // both an object class and a factory are kept.
      for (Class c : new Class[] { MdmXMLTags.class, DeploymentXMLTags.class, MappingXMLTags.class })
        for (Field f : c.getFields())
          if (Modifier.isStatic(f.getModifiers()) && XMLTag.class == f.getType())
          {
            try
            {
              XMLTag tag = (XMLTag)f.get(null);
              if (XMLTag.ELEMENT_KIND == tag.getKind() && null != tag.getObjectClass()
                  && null != tag.getFactory())
              {
                // putIfAbsent keeps the first tag for a name, so MDM tags win over deployment and
                // mapping tags that share a name or an old name.
                if (null != tag.getName())
                  tags.putIfAbsent(tag.getName(), tag);
                if (null != tag.getOldName())
                  tags.putIfAbsent(tag.getOldName(), tag);
              }
            }
            catch (IllegalAccessException e)
            {
              throw new IllegalStateException(e);
            }
          }
      // Assigned only once the map is complete, so a failure leaves the field null and the next
      // call retries.
      s_ElementTags = tags;
    }
    return s_ElementTags;
  }

  @Override
  protected void resetState()
  {
    // Clears only the results of a document, so the reader can be reused. The callback and the ID
    // mapping are kept.
    super.resetState();
    m_Objects.clear();
    m_BuildID = -1;
    m_RootCommitError = null;
    m_RenamedIDs.clear();
  }

  @Override
  protected XMLState getInitialState()
  {
    // The root is a container with no owner, so the objects in it become top level objects.
    return new ContainerState(null, null);
  }

  /** Creates the object of an element, or returns null for other elements. */
  private BaseMetadataObject createObject(String element, BaseMetadataObject containedBy)
  {
    XMLTag tag = getElementTags().get(element);
    if (null == tag)
      return null;
    BaseMetadataObject obj = tag.getFactory().createObject(tag, m_Provider);
    // Set before the attributes are read, because setAttributes renames only objects that are not
    // contained.
    obj.setContainedByObject(containedBy);
    return obj;
  }

  /** Sets the attributes of the element on its object; false when the object is dropped. */
  private boolean setAttributes(BaseMetadataObject obj, String element, Attributes attributes)
  {
    Class objectClass = getElementTags().get(element).getObjectClass();
    String id = null;
    XML11_2_ParserCallback callback =
      (m_Callback instanceof XML11_2_ParserCallback) ? (XML11_2_ParserCallback)m_Callback : null;
    for (int i = 0; i < attributes.getLength(); i++)
    {
      String name = attributes.getLocalName(i);
      // Without namespace processing the local name may be empty, so the qualified name is used
      // instead.
      if (null == name || 0 == name.length())
        name = attributes.getQName(i);
      String value = attributes.getValue(i);
      // A suppressed attribute is skipped entirely, the ID included.
      if (null != callback && callback.suppressXMLAttribute(element, objectClass, name, value))
        continue;
      if (ID_ATTRIBUTE.equals(name))
        id = value;
      else
      {
        XMLTag property = obj.findPropertyXMLTag(name);
        if (null == property)
        {
          // Only action 2 drops the object; 1 and 3 skip just this attribute. The ID is applied
          // after the loop, so the ID reported here is the one the new object has before that.
          if (2 == processError(element, obj.getID(), "Unknown attribute " + name + " of " + element))
            return false;
        }
        else
        {
          // Only the Name attribute is renamed, and only by an 11.2 callback.
          if (null != callback && BaseMetadataXMLTags.NAME.getName().equals(name))
            value = callback.renameObject(element, value, objectClass);
          obj.initializePropertyValue(property, toValue(property, value));
        }
      }
    }
    // A top level object renamed in the XML (a template's conflict renames its Name) takes the ID
    // of its new name, and the objects in it and referring to it follow.
    String name = obj.getName();
    // Example: ID S.OLD with Name NEW records S.OLD -> S.NEW. IDs without a dot after the first
    // character, IDs already ending in the name, and quoted IDs are not renamed.
    if (null != id && null == obj.getContainedByObject() && null != name && id.lastIndexOf('.') > 0
        && !id.endsWith("." + name) && !id.endsWith("\""))
      m_RenamedIDs.put(id, id.substring(0, id.lastIndexOf('.') + 1) + name);
    // Mapped after the rename is recorded, so the object takes its new ID unless m_IDMapping maps
    // the ID.
    if (null != id)
      obj.setID(mapID(id));
    return true;
  }

  /** The value type of the properties that hold SQL data types. */
  private static final int SQL_DATA_TYPE_VALUE = 7;

  private static Object toValue(XMLTag property, String value)
  {
    // SQL data type properties, found by class or by value type, are parsed; every other value
    // stays a String.
    if (SQLDataType.class == property.getObjectClass() || SQL_DATA_TYPE_VALUE == property.getValueType())
      return new SQLDataType(value);
    return value;
  }

  /** The state of the document, or of a property element, which may hold object elements. */
  private final class ContainerState extends XMLState
  {
    private final BaseMetadataObject m_Owner;
    private final XMLTag m_Property;

    ContainerState(BaseMetadataObject owner, XMLTag property)
    {
      m_Owner = owner;
      m_Property = property;
    }

    @Override
    protected void enter(String element, Attributes attributes, TagHandler handler)
    {
      // A BuildID on any element entered here overwrites the earlier one. A non-numeric value
      // throws NumberFormatException.
      String buildID = attributes.getValue(BUILD_ID_ATTRIBUTE);
      if (null != buildID)
        m_BuildID = Integer.parseInt(buildID.trim());
      if (null != m_Owner)
      {
        String id = attributes.getValue(ID_ATTRIBUTE);
        String name = attributes.getValue(BaseMetadataXMLTags.NAME.getName());
        // An ID attribute takes precedence over Name.
        if (null != id)
          setProperty(mapID(id));
        else if (null != name && null != m_Owner.getID())
          // A reference by name (a template's workspace): the object of that name in the schema of the owner.
          setProperty(m_Owner.getID().substring(0, m_Owner.getID().indexOf('.') + 1) + name);
      }
    }

    private void setProperty(Object value)
    {
      // A multiplicity of 1 marks a list property, so the value is appended; for any other
      // multiplicity the value replaces the current one.
      if (1 == m_Property.getMultiplicity())
        m_Owner.addToListProperty(m_Property, value);
      else
        m_Owner.setPropertyObjectValue(m_Property, value);
    }

    @Override
    protected XMLState transition(String tagName, Attributes attributes, TagHandler handler)
      throws SAXException
    {
      // A CommitError element is read for its text wherever a container meets it.
      if (COMMIT_ERROR_ELEMENT.equals(tagName))
        return new CommitErrorState();
      BaseMetadataObject obj = createObject(tagName, m_Owner);
      // An element with no registered tag is read as an ownerless container, so object elements
      // inside it become top level objects.
      if (null == obj)
        return new ContainerState(null, null);
      // A dropped object is neither added nor set, and its whole subtree is skipped.
      if (!setAttributes(obj, tagName, attributes))
        return new DroppedState();
      // Attributes are set first, so a top level object is listed with its renamed ID.
      if (null == m_Owner)
        m_Objects.add(obj);
      else
        setProperty(obj);
      return new ObjectState(obj);
    }
  }

  /** The state of an object element, whose children are its property elements. */
  private final class ObjectState extends XMLState
  {
    private final BaseMetadataObject m_Object;

    ObjectState(BaseMetadataObject obj)
    {
      m_Object = obj;
    }

    @Override
    protected XMLState transition(String tagName, Attributes attributes, TagHandler handler)
    {
      XMLTag property = m_Object.findPropertyXMLTag(tagName);
      if (null == property)
      {
        // The object is already read, so a callback that drops it leaves out only this element.
        if (1 == processError(tagName, m_Object.getID(), "Unknown property " + tagName + " of " + m_Object.getID()))
          return new ContainerState(null, null);
        return new DroppedState();
      }
      return new ContainerState(m_Object, property);
    }
  }

  /** The state of an element left out, with all that it holds. */
  private static final class DroppedState extends XMLState
  {
    @Override
    protected XMLState transition(String tagName, Attributes attributes, TagHandler handler)
    {
      // Returns itself, so every nested element is dropped as well.
      return this;
    }
  }

  /** The state of a commit error of a reply, whose text is the message. */
  private final class CommitErrorState extends XMLState
  {
    private final StringBuilder m_Text = new StringBuilder();

    @Override
    protected boolean processCharData(String data, TagHandler handler)
    {
      // Text may arrive in several chunks, so it is collected until the element ends.
      m_Text.append(data);
      return true;
    }

    @Override
    protected void exit(String element, TagHandler handler)
    {
      // Only the first commit error is kept; later ones are ignored.
      if (null == m_RootCommitError)
        m_RootCommitError = m_Text.toString().trim();
    }
  }
}
