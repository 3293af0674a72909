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

  private static Map<String, XMLTag> s_ElementTags = null;

  private final short m_Mode;
  private final BaseMetadataProvider m_Provider;
  private final List<BaseMetadataObject> m_Objects = new ArrayList<BaseMetadataObject>();
  private int m_BuildID = -1;
  private String m_RootCommitError = null;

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

  /** The element tags of every metadata class, by both of their names. */
  private static synchronized Map<String, XMLTag> getElementTags()
  {
    if (null == s_ElementTags)
    {
      Map<String, XMLTag> tags = new HashMap<String, XMLTag>();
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
      s_ElementTags = tags;
    }
    return s_ElementTags;
  }

  @Override
  protected void resetState()
  {
    super.resetState();
    m_Objects.clear();
    m_BuildID = -1;
    m_RootCommitError = null;
  }

  @Override
  protected XMLState getInitialState()
  {
    return new ContainerState(null, null);
  }

  /** Creates the object of an element and sets its attributes, or returns null for other elements. */
  private BaseMetadataObject createObject(String element, Attributes attributes,
                                          BaseMetadataObject containedBy)
  {
    XMLTag tag = getElementTags().get(element);
    if (null == tag)
      return null;
    BaseMetadataObject obj = tag.getFactory().createObject(tag, m_Provider);
    obj.setContainedByObject(containedBy);
    for (int i = 0; i < attributes.getLength(); i++)
    {
      String name = attributes.getLocalName(i);
      if (null == name || 0 == name.length())
        name = attributes.getQName(i);
      String value = attributes.getValue(i);
      if (ID_ATTRIBUTE.equals(name))
        obj.setID(value);
      else
      {
        XMLTag property = obj.findPropertyXMLTag(name);
        if (null == property)
          recordError(new XMLException("Unknown attribute " + name + " of " + element));
        else
          obj.initializePropertyValue(property, toValue(property, value));
      }
    }
    return obj;
  }

  private static Object toValue(XMLTag property, String value)
  {
    if (SQLDataType.class == property.getObjectClass())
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
      String buildID = attributes.getValue(BUILD_ID_ATTRIBUTE);
      if (null != buildID)
        m_BuildID = Integer.parseInt(buildID.trim());
      if (null != m_Owner)
      {
        String id = attributes.getValue(ID_ATTRIBUTE);
        if (null != id)
          setProperty(id);
      }
    }

    private void setProperty(Object value)
    {
      if (1 == m_Property.getMultiplicity())
        m_Owner.addToListProperty(m_Property, value);
      else
        m_Owner.setPropertyObjectValue(m_Property, value);
    }

    @Override
    protected XMLState transition(String tagName, Attributes attributes, TagHandler handler)
      throws SAXException
    {
      if (COMMIT_ERROR_ELEMENT.equals(tagName))
        return new CommitErrorState();
      BaseMetadataObject obj = createObject(tagName, attributes, m_Owner);
      if (null == obj)
        return new ContainerState(null, null);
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
        recordError(new XMLException("Unknown property " + tagName + " of " + m_Object.getID()));
        return new ContainerState(null, null);
      }
      return new ContainerState(m_Object, property);
    }
  }

  /** The state of a commit error of a reply, whose text is the message. */
  private final class CommitErrorState extends XMLState
  {
    private final StringBuilder m_Text = new StringBuilder();

    @Override
    protected boolean processCharData(String data, TagHandler handler)
    {
      m_Text.append(data);
      return true;
    }

    @Override
    protected void exit(String element, TagHandler handler)
    {
      if (null == m_RootCommitError)
        m_RootCommitError = m_Text.toString().trim();
    }
  }
}
