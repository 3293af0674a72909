package oracle.olapi.metadata;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.olapi.transaction.Branch;

/**
 * The base of the metadata objects of the OLAP API. An object has an ID unique in its provider,
 * a name, a status, and the object that contains it, if any. Its other properties are kept by
 * the XMLTag that describes them, the same tags that read and write the object as XML.
 */
public abstract class BaseMetadataObject implements MetadataObject
{
  /** The properties every metadata object reads from XML. */
  private static final XMLTag[] BASE_TAGS =
    { BaseMetadataXMLTags.NAME, BaseMetadataXMLTags.OWNER, BaseMetadataXMLTags.NAMESPACE };

  /** The value type of the properties that hold expressions, conditions and queries. */
  private static final int SYNTAX_VALUE = 2;

  private String m_ID;
  private short m_Status;
  private BaseMetadataProvider m_Provider;
  private BaseMetadataObject m_ContainedBy;
  private final Map<XMLTag, Object> m_Properties = new HashMap<XMLTag, Object>();

  /** Creates an empty object, to be filled from XML read by the provider. */
  protected BaseMetadataObject(BaseMetadataProvider provider)
  {
    // There is no ID yet, so the object is not registered here; setID registers it once the ID is
    // read.
    m_Provider = provider;
  }

  /** Creates an object with the given ID and name, registered in the provider. */
  protected BaseMetadataObject(String id, String name, short status,
                               BaseMetadataProvider provider, BaseMetadataObject containedBy)
  {
    m_ID = id;
    m_Status = status;
    m_Provider = provider;
    m_ContainedBy = containedBy;
    // A null name leaves the property unset, so getName gives the default of the NAME tag.
    if (null != name)
      m_Properties.put(BaseMetadataXMLTags.NAME, name);
    // Registered only with both a provider and an ID; an object already kept under that ID is
    // replaced.
    if (null != provider && null != id)
      provider.registerMetadataObject(this);
  }

  /** Creates an object contained by another, in the provider of its container. */
  protected BaseMetadataObject(String id, short status, BaseMetadataObject containedBy)
  {
    // The container must not be null: its provider is the one the object registers in.
    this(id, null, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  public String getID()
  {
    return m_ID;
  }

  /** The ID under which the provider keeps the object; the same as getID. */
  public String getInternalID()
  {
    return m_ID;
  }

  protected final void setID(String id)
  {
    m_ID = id;
    // Registers under the new ID; any entry under an earlier ID stays in the provider.
    if (null != m_Provider && null != id)
      m_Provider.registerMetadataObject(this);
  }

  public String getName()
  {
    return getPropertyStringValue(BaseMetadataXMLTags.NAME);
  }

  public void setName(String name)
  {
    setPropertyStringValue(BaseMetadataXMLTags.NAME, name);
  }

  public final short getStatus()
  {
    return m_Status;
  }

  public final BaseMetadataProvider getBaseMetadataProvider()
  {
    return m_Provider;
  }

  /** The object this one is part of, or null for a top level object. */
  public final BaseMetadataObject getContainedByObject()
  {
    return m_ContainedBy;
  }

  protected final void setContainedByObject(BaseMetadataObject containedBy)
  {
    m_ContainedBy = containedBy;
  }

  /** The tag of the XML element that stands for objects of this class. */
  protected abstract XMLTag getXMLTag();

  /** The tag of the property of the given name, or null when the class has no such property. */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // Only the base tags are known here; a class with more properties overrides this.
    return findXMLTag(uri, name, BASE_TAGS);
  }

  /** Finds the tag of the given name among tags; the URI is not part of the match. */
  protected static XMLTag findXMLTag(String uri, String name, XMLTag[] tags)
  {
    // The first matching tag wins, so the order of the array matters when two names match.
    for (XMLTag tag : tags)
      if (tag.matches(name))
        return tag;
    return null;
  }

  /** An ID made of the ID of the owner and the name: OWNER_ID.NAME. */
  protected static String generateID(BaseMetadataObject owner, String name)
  {
    // For an owner of ID A and the name B the ID is A.B.
    return generateID(new String[] { owner.getID(), name });
  }

  /** An ID made of the given components joined by dots. */
  protected static String generateID(String[] components)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < components.length; i++)
    {
      if (0 != i)
        sb.append('.');
      sb.append(components[i]);
    }
    return sb.toString();
  }

  /** The properties that are set, in no order; for the XML writer. */
  final Map<XMLTag, Object> getPropertyMap()
  {
    // The map itself, not a copy; changes made through it are not reported through changed().
    return m_Properties;
  }

  /** The tag of the XML element for the object; for the XML writer. */
  final XMLTag getElementXMLTag()
  {
    return getXMLTag();
  }

  /** The tag of a property of the object; for the XML reader. */
  final XMLTag findPropertyXMLTag(String name)
  {
    return getPropertyXMLTag(null, name);
  }

  /** Sets the first value of a property, as read from XML or given at creation. */
  final void initializePropertyValue(XMLTag tag, Object value)
  {
    // Does not call changed(), so values read from XML are not reported as changes.
    m_Properties.put(tag, value);
  }

  /**
   * The value of a property. A property that holds a metadata object may have been set to the ID
   * of that object, and one that holds an expression to its text; the ID is resolved, or the text
   * parsed, through the provider and the result kept in its place.
   */
  protected final Object getPropertyObjectValue(XMLTag tag)
  {
    Object value = m_Properties.get(tag);
    // An ID is replaced by its object only when the provider finds it; an unknown ID stays a
    // String and is looked up again on the next call.
    if ((value instanceof String) && (null != tag.getObjectClass())
        && MetadataObject.class.isAssignableFrom(tag.getObjectClass()) && (null != m_Provider))
    {
      MetadataObject obj = m_Provider.fetchMetadataObject((String)value);
      if (null != obj)
      {
        m_Properties.put(tag, obj);
        value = obj;
      }
    }
    else if ((value instanceof String) && (SYNTAX_VALUE == tag.getValueType()) && (null != m_Provider))
    {
      // The text of an expression read from XML is parsed when it is first asked for, once the
      // objects it names can be found.
      value = m_Provider.parseSyntax((String)value);
      // The parsed result is kept, so the text is parsed once.
      m_Properties.put(tag, value);
    }
    return value;
  }

  protected final void setPropertyObjectValue(XMLTag tag, Object value)
  {
    // A null value removes the property, so the getters fall back to their defaults.
    changed();
    if (null == value)
      m_Properties.remove(tag);
    else
      m_Properties.put(tag, value);
  }

  /** The string value of a property, or the default of its tag when it is unset. */
  protected final String getPropertyStringValue(XMLTag tag)
  {
    Object value = m_Properties.get(tag);
    // Any stored value, including a resolved object, is given through its toString.
    return (null == value) ? tag.getDefaultValue() : value.toString();
  }

  /**
   * Sets a string property. A tag with acceptable values takes only one of them, in any case,
   * and keeps it as the tag spells it.
   */
  protected final void setPropertyStringValue(XMLTag tag, String value)
  {
    String[] acceptable = tag.getAcceptableValues();
    if (null != value && null != acceptable)
    {
      String match = null;
      // The last acceptable value equal to the input, ignoring case, is the one kept. A null value
      // skips the check and removes the property.
      for (String a : acceptable)
        if (a.equalsIgnoreCase(value))
          match = a;
      if (null == match)
        throw new MetadataModificationException("InvalidAttributeValue", value, tag.getName());
      value = match;
    }
    setPropertyObjectValue(tag, value);
  }

  protected final boolean getPropertyBooleanValue(XMLTag tag)
  {
    Object value = m_Properties.get(tag);
    // An unset property gives false, since "null" does not parse as true; a string is true only
    // for "true" in any case.
    return (value instanceof Boolean) ? ((Boolean)value).booleanValue()
                                      : Boolean.parseBoolean(String.valueOf(value));
  }

  protected final void setPropertyBooleanValue(XMLTag tag, boolean value)
  {
    changed();
    m_Properties.put(tag, Boolean.valueOf(value));
  }

  protected final int getPropertyIntegerValue(XMLTag tag, int defaultValue)
  {
    Object value = m_Properties.get(tag);
    if (value instanceof Number)
      return ((Number)value).intValue();
    // A string is trimmed, then parsed: " 12 " gives 12. Text that is not a number throws
    // NumberFormatException.
    return (null == value) ? defaultValue : Integer.parseInt(value.toString().trim());
  }

  protected final void setPropertyIntegerValue(XMLTag tag, int value)
  {
    changed();
    m_Properties.put(tag, Integer.valueOf(value));
  }

  /**
   * The values of a list property, in the order added; empty when none were. An ID is resolved,
   * or the text of an expression parsed, through the provider and the result kept in its place.
   */
  protected final List getPropertyListValues(XMLTag tag)
  {
    List list = (List)m_Properties.get(tag);
    if (null == list)
      return new ArrayList();
    List result = new ArrayList(list.size());
    for (int i = 0; i < list.size(); i++)
    {
      Object value = list.get(i);
      if ((value instanceof String) && (null != m_Provider) && (null != tag.getObjectClass())
          && MetadataObject.class.isAssignableFrom(tag.getObjectClass()))
      {
        MetadataObject obj = m_Provider.fetchMetadataObject((String)value);
        if (null != obj)
          list.set(i, value = obj);
      }
      else if ((value instanceof String) && (SYNTAX_VALUE == tag.getValueType()) && (null != m_Provider))
        list.set(i, value = m_Provider.parseSyntax((String)value));
      result.add(value);
    }
    return result;
  }

  /** Adds a value to a list property unless it is there already. */
  protected final void addToListProperty(XMLTag tag, Object value)
  {
    changed();
    List list = (List)m_Properties.get(tag);
    if (null == list)
    {
      list = new ArrayList();
      m_Properties.put(tag, list);
    }
    // A value also counts as present when its ID is in the list as an unresolved string, so an
    // object and its ID are never both kept.
    if (!list.contains(value)
        && !((value instanceof MetadataObject) && list.contains(((MetadataObject)value).getID())))
      list.add(value);
  }

  /** Inserts a value into a list property at the given position. */
  protected final void addToListProperty(XMLTag tag, Object value, int position)
  {
    changed();
    List list = (List)m_Properties.get(tag);
    if (null == list)
    {
      list = new ArrayList();
      m_Properties.put(tag, list);
    }
    // An existing value is moved: removed first, then inserted at the position clamped to 0
    // through the size after removal. For example, position 9 in a list of 3 appends at 3.
    list.remove(value);
    list.add(Math.min(Math.max(position, 0), list.size()), value);
  }

  protected final void removeFromListProperty(XMLTag tag, Object value)
  {
    changed();
    List list = (List)m_Properties.get(tag);
    // An object read again after the cache was flushed stands in the list for the one removed.
    if (null != list && !list.remove(value) && (value instanceof MetadataObject))
    {
      // Matches by ID, whether the entry is the stale object or its unresolved ID string.
      String id = ((MetadataObject)value).getID();
      list.removeIf(o -> id.equals((o instanceof MetadataObject) ? ((MetadataObject)o).getID() : o));
    }
  }

  /**
   * Returns the object of the given ID from the provider, or creates it as a part of this one,
   * of the given class, and adds it to the property of the tag. The class must have a constructor
   * taking (String id, String name, short status, BaseMetadataObject container).
   */
  protected final BaseMetadataObject findOrCreateContainedObject(String id, String name, short status,
                                                                 XMLTag tag, Class objectClass)
  {
    MetadataObject existing = (null == m_Provider) ? null : m_Provider.fetchMetadataObject(id);
    BaseMetadataObject result;
    if (null != existing)
    {
      // An object of that ID but of another class is a clash of IDs, not a match.
      if (!objectClass.isInstance(existing))
        throw new DuplicateMetadataIDException(id);
      result = (BaseMetadataObject)existing;
    }
    else
    {
      try
      {
        Constructor c = objectClass.getDeclaredConstructor(String.class, String.class, short.class,
                                                           BaseMetadataObject.class);
        // Lets the constructor be protected or private.
        c.setAccessible(true);
        result = (BaseMetadataObject)c.newInstance(id, name, Short.valueOf(status), this);
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot create " + objectClass.getName(), e);
      }
    }
    // Multiplicity 1 marks a list property here: the object is added to the list. Otherwise it
    // replaces the single value.
    if (1 == tag.getMultiplicity())
      addToListProperty(tag, result);
    else
      setPropertyObjectValue(tag, result);
    return result;
  }

  /** Tells the provider that a property of this object changed. */
  private void changed()
  {
    // With no provider, changes go unreported.
    if (null != m_Provider)
      m_Provider.objectChanged(this);
  }

  /** Marks this object as changed in the branch, so the branch keeps its own state of it. */
  protected final void createIsolationState(Branch branch)
  {
    branch.addIsolatedObject(this);
  }

  @Override
  public String toString()
  {
    return getClass().getName() + "[" + m_ID + "]";
  }
}
