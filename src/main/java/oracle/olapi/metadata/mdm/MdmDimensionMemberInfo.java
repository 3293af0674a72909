package oracle.olapi.metadata.mdm;

/**
 * A member of a dimension, known by its local value and by its unique value. The unique value
 * names the hierarchy and, for a level hierarchy, the level of the member before its local value,
 * all joined by "::", as in "PRODUCT_HIER::ITEM::101". Setting one of the values clears the other,
 * which is then worked out from it.
 */
public class MdmDimensionMemberInfo
{
  /** The separator of the parts of a unique value. */
  public static final String SEPARATOR = "::";

  private final MdmMetadataProvider m_Provider;
  private MdmPrimaryDimension m_PrimaryDimension;
  private MdmHierarchy m_Hierarchy;
  private MdmLevel m_Level;
  private String m_LocalValue;
  private String m_UniqueValue;

  public MdmDimensionMemberInfo(MdmMetadataProvider provider)
  {
    m_Provider = provider;
  }

  /** The member of the value hierarchy given by a local or a unique value. */
  public MdmDimensionMemberInfo(MdmValueHierarchy hierarchy, String value)
  {
    this(hierarchy.getMetadataProvider());
    m_Hierarchy = hierarchy;
    setValue(value);
  }

  /** The member of the dimension given by a local or a unique value. */
  public MdmDimensionMemberInfo(MdmPrimaryDimension dimension, String value)
  {
    this(dimension.getMetadataProvider());
    m_PrimaryDimension = dimension;
    setValue(value);
  }

  /**
   * A value holding "::" is taken as unique and anything else, null included, as local, so a local
   * value that itself holds "::" cannot be given here.
   */
  private void setValue(String value)
  {
    if (null != value && value.indexOf(SEPARATOR) >= 0)
      setUniqueValue(value);
    else
      setLocalValue(value);
  }

  public MdmMetadataProvider getMetadataProvider()
  {
    return m_Provider;
  }

  public void setPrimaryDimension(MdmPrimaryDimension dimension)
  {
    m_PrimaryDimension = dimension;
  }

  public void setHierarchy(MdmHierarchy hierarchy)
  {
    // getLocalValue is called before the unique value is cleared, so the local value is first
    // extracted from it and survives the change of hierarchy.
    m_Hierarchy = hierarchy;
    getLocalValue();
    m_UniqueValue = null;
  }

  public void setLevel(MdmLevel level)
  {
    // As in setHierarchy, the local value is extracted before the unique value is cleared.
    m_Level = level;
    getLocalValue();
    m_UniqueValue = null;
  }

  public void setLocalValue(Object value)
  {
    // Any object is stored as its string, so 101 and "101" give the same member.
    m_LocalValue = (null == value) ? null : value.toString();
    m_UniqueValue = null;
  }

  public void setUniqueValue(String value)
  {
    m_UniqueValue = value;
    m_LocalValue = null;
  }

  /** The local value: the part of the unique value after its last separator. */
  public Object getLocalValue()
  {
    // Worked out only once and then cached: "PRODUCT_HIER::ITEM::101" gives "101", and a value
    // without a separator gives itself.
    if (null == m_LocalValue && null != m_UniqueValue)
    {
      int i = m_UniqueValue.lastIndexOf(SEPARATOR);
      m_LocalValue = (i < 0) ? m_UniqueValue : m_UniqueValue.substring(i + SEPARATOR.length());
    }
    return m_LocalValue;
  }

  /**
   * The unique value: the hierarchy's name, the level's name when the hierarchy has levels, and
   * the local value. MdmInvalidValueException when there is no local value, or no hierarchy, or
   * no level in a level hierarchy.
   */
  public String getUniqueValue()
  {
    // A unique value set directly, or built before, is answered as it stands.
    if (null != m_UniqueValue)
      return m_UniqueValue;
    if (null == m_LocalValue)
      throw new MdmInvalidValueException("No local value");
    MdmHierarchy hierarchy = m_Hierarchy;
    // With no hierarchy set, the dimension's default hierarchy is used.
    if (null == hierarchy && null != m_PrimaryDimension)
      hierarchy = m_PrimaryDimension.getDefaultHierarchy();
    if (null == hierarchy)
      throw new MdmInvalidValueException("No hierarchy for " + m_LocalValue);
    StringBuffer sb = new StringBuffer(hierarchy.getName()).append(SEPARATOR);
    // Only a level hierarchy adds the level: a value hierarchy "PRODUCT_VH" with "101" gives
    // "PRODUCT_VH::101".
    if (hierarchy instanceof MdmLevelHierarchy)
    {
      if (null == m_Level)
        throw new MdmInvalidValueException("No level for " + m_LocalValue);
      sb.append(m_Level.getName()).append(SEPARATOR);
    }
    // Cached, so later calls answer it until a setter clears it.
    m_UniqueValue = sb.append(m_LocalValue).toString();
    return m_UniqueValue;
  }
}
