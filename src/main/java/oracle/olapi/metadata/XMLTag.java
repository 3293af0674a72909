package oracle.olapi.metadata;

/**
 * Describes one element or property of metadata XML: its names, the numbers that say what kind
 * of property it is, the class of object it holds and the factory that creates that object when
 * XML is read, and the XML versions it belongs to. Metadata objects keep their property values
 * keyed by these tags.
 *
 * The first name is the one of the older XML form and the second that of the current form;
 * either may be null. A tag with a list of acceptable values holds one of those strings.
 */
public class XMLTag
{
  /** The kind of a tag that defines an element of its own (a metadata object class). */
  public static final int ELEMENT_KIND = 9;

  private final String m_OldName;
  private final String m_Name;
  private final int m_Kind;
  private final int m_Multiplicity;
  private final int m_ValueType;
  private final int m_ReferenceType;
  private final Class m_ObjectClass;
  private final MetadataXMLReaderFactory m_Factory;
  private final XMLTag m_ParentTag;
  private final XMLTagVersionInfo m_VersionInfo;
  private final boolean m_IsOptional;
  /**
   * Only the value-list constructor copies the array it is given, and the getter returns a copy,
   * so callers can't change a tag's list through either.
   */
  private final String[] m_AcceptableValues;
  private final String m_DefaultValue;

  /**
   * Every public constructor ends here; 0, null and false stand for a value that wasn't given.
   */
  private XMLTag(String oldName, String name, int kind, int multiplicity, int valueType,
                 int referenceType, Class objectClass, MetadataXMLReaderFactory factory,
                 XMLTag parentTag, XMLTagVersionInfo versionInfo, boolean isOptional,
                 String[] acceptableValues, String defaultValue)
  {
    m_OldName = oldName;
    m_Name = name;
    m_Kind = kind;
    m_Multiplicity = multiplicity;
    m_ValueType = valueType;
    m_ReferenceType = referenceType;
    m_ObjectClass = objectClass;
    m_Factory = factory;
    m_ParentTag = parentTag;
    m_VersionInfo = versionInfo;
    m_IsOptional = isOptional;
    m_AcceptableValues = acceptableValues;
    m_DefaultValue = defaultValue;
  }

  public XMLTag(String oldName, String name, int kind)
  {
    // Only names and kind are given: multiplicity, value type and reference type are 0, and there
    // is no class, factory, parent, version info or value list.
    this(oldName, name, kind, 0, 0, 0, null, null, null, null, false, null, null);
  }

  public XMLTag(String oldName, String name, int kind, int multiplicity, int valueType)
  {
    this(oldName, name, kind, multiplicity, valueType, 0, null, null, null, null, false, null, null);
  }

  public XMLTag(String oldName, String name, int kind, int multiplicity, int valueType,
                boolean isOptional)
  {
    this(oldName, name, kind, multiplicity, valueType, 0, null, null, null, null, isOptional, null, null);
  }

  public XMLTag(String oldName, String name, int kind, int multiplicity, int valueType,
                XMLTagVersionInfo versionInfo)
  {
    this(oldName, name, kind, multiplicity, valueType, 0, null, null, null, versionInfo, false, null, null);
  }

  public XMLTag(String oldName, String name, int kind, int multiplicity, int valueType,
                XMLTagVersionInfo versionInfo, boolean isOptional)
  {
    this(oldName, name, kind, multiplicity, valueType, 0, null, null, null, versionInfo, isOptional, null, null);
  }

  public XMLTag(String oldName, String name, int kind, int multiplicity, int valueType,
                int referenceType)
  {
    this(oldName, name, kind, multiplicity, valueType, referenceType, null, null, null, null, false, null, null);
  }

  public XMLTag(String oldName, String name, int kind, int multiplicity, int valueType,
                Class objectClass, MetadataXMLReaderFactory factory)
  {
    this(oldName, name, kind, multiplicity, valueType, 0, objectClass, factory, null, null, false, null, null);
  }

  public XMLTag(String oldName, String name, int kind, int multiplicity, int valueType,
                Class objectClass, MetadataXMLReaderFactory factory, XMLTagVersionInfo versionInfo)
  {
    this(oldName, name, kind, multiplicity, valueType, 0, objectClass, factory, null, versionInfo, false, null, null);
  }

  public XMLTag(String oldName, String name, int kind, int multiplicity, int valueType,
                int referenceType, Class objectClass, MetadataXMLReaderFactory factory)
  {
    this(oldName, name, kind, multiplicity, valueType, referenceType, objectClass, factory, null, null, false, null, null);
  }

  public XMLTag(String oldName, String name, int kind, int multiplicity, int valueType,
                int referenceType, Class objectClass, MetadataXMLReaderFactory factory,
                XMLTagVersionInfo versionInfo)
  {
    this(oldName, name, kind, multiplicity, valueType, referenceType, objectClass, factory, null, versionInfo, false, null, null);
  }

  public XMLTag(String oldName, String name, int kind, Class objectClass,
                MetadataXMLReaderFactory factory)
  {
    this(oldName, name, kind, 0, 0, 0, objectClass, factory, null, null, false, null, null);
  }

  public XMLTag(String oldName, String name, int kind, Class objectClass,
                MetadataXMLReaderFactory factory, XMLTag parentTag)
  {
    this(oldName, name, kind, 0, 0, 0, objectClass, factory, parentTag, null, false, null, null);
  }

  /** A string property that takes one of the acceptable values, or the default when unset. */
  public XMLTag(String oldName, String name, String[] acceptableValues, String defaultValue,
                boolean isOptional)
  {
    // Kind, multiplicity and value type are fixed at 2, 3 and 4 for every tag built this way. The
    // list is copied, so later changes to the caller's array don't reach the tag; a null list
    // throws NullPointerException here.
    this(oldName, name, 2, 3, 4, 0, null, null, null, null, isOptional,
         acceptableValues.clone(), defaultValue);
  }

  /** The name of the tag in the current XML form, or else the older one. */
  public String getName()
  {
    // Null only when both names are null.
    return (null != m_Name) ? m_Name : m_OldName;
  }

  public String getOldName()
  {
    return m_OldName;
  }

  /** True when either name of the tag is the given one. */
  public boolean matches(String name)
  {
    // A null name never matches, even a tag whose names are both null.
    return (null != name) && (name.equals(m_Name) || name.equals(m_OldName));
  }

  public int getKind()
  {
    return m_Kind;
  }

  public int getMultiplicity()
  {
    return m_Multiplicity;
  }

  public int getValueType()
  {
    return m_ValueType;
  }

  public int getReferenceType()
  {
    return m_ReferenceType;
  }

  public Class getObjectClass()
  {
    return m_ObjectClass;
  }

  public MetadataXMLReaderFactory getFactory()
  {
    return m_Factory;
  }

  public XMLTag getParentTag()
  {
    return m_ParentTag;
  }

  public XMLTagVersionInfo getVersionInfo()
  {
    return m_VersionInfo;
  }

  public boolean isOptional()
  {
    return m_IsOptional;
  }

  /** The values the property may take, or null when any value is accepted. */
  public String[] getAcceptableValues()
  {
    // A copy, so changes to the returned array leave the tag's list as it was.
    return (null == m_AcceptableValues) ? null : m_AcceptableValues.clone();
  }

  public String getDefaultValue()
  {
    return m_DefaultValue;
  }

  /** True when the tag is written in the given metadata XML version. */
  public boolean isValidForVersion(String version)
  {
    // A tag with no version info is written in every version. A null version is valid in every
    // case, since XMLTagVersionInfo accepts it too.
    return (null == m_VersionInfo) || m_VersionInfo.isValidForVersion(version);
  }

  /**
   * Sets the first value of this property on a new object. For a property that holds a metadata
   * object the value is the ID of that object, resolved when the property is first read.
   */
  public void initializeProperty(BaseMetadataObject obj, String value, short status)
  {
    obj.initializePropertyValue(this, value);
  }

  @Override
  public String toString()
  {
    // Null when the tag has neither name.
    return getName();
  }
}
