package oracle.dss.util.persistence;

import java.util.Date;

/**
 * The attributes that are saved with a persistable object in the catalog: its name, id and path,
 * its type, title and description, the component subtypes, who created and changed it and when.
 * A component fills in what it knows, and merge copies in what a parent component set.
 */
public class PersistableAttributes implements Cloneable, java.io.Serializable
{
  /**
   * A null String or Date field means not set. merge copies only fields that are not null, so a
   * null here never overwrites.
   */
  private String m_objectName = null;
  private String m_oID = null;
  private String m_objectFullPathName = null;
  private String m_objectType = null;
  private String m_title = null;
  private String m_description = null;
  private String m_keywords = null;
  private String m_application = null;
  private String m_applicationSubType = null;
  private String m_database = null;
  private String m_compSubType1 = null;
  private String m_compSubType2 = null;
  private String m_compSubType3 = null;
  private String m_createdBy = null;
  private String m_modifiedBy = null;
  private Date m_timeDateCreated = null;
  private Date m_timeDateModified = null;
  private Date m_timeDateLastAccessed = null;
  private ComponentAttributes m_extensibleComponentAttributes = null;
  /**
   * Visible by default. merge can turn visibility off but never back on.
   */
  private boolean m_userVisible = true;
  private int m_objectTypeVersion = 0;
  /**
   * Tells an explicitly set version apart from the default 0, since an int has no null.
   */
  private boolean m_objectTypeVersionUsed = false;

  public PersistableAttributes()
  {
  }

  public PersistableAttributes(String objectName, String oid, Date timeDateCreated,
                               Date timeDateModified, String createdBy, String modifiedBy,
                               boolean userVisible, String objectFullPathName,
                               Date timeDateLastAccessed)
  {
    // Sets the six shared fields through the other constructor first, then the three extra ones.
    this(objectName, oid, timeDateCreated, timeDateModified, createdBy, modifiedBy);
    m_userVisible = userVisible;
    m_objectFullPathName = objectFullPathName;
    m_timeDateLastAccessed = timeDateLastAccessed;
  }

  public PersistableAttributes(String objectName, String oid, Date timeDateCreated,
                               Date timeDateModified, String createdBy, String modifiedBy)
  {
    m_objectName = objectName;
    m_oID = oid;
    m_timeDateCreated = timeDateCreated;
    m_timeDateModified = timeDateModified;
    m_createdBy = createdBy;
    m_modifiedBy = modifiedBy;
  }

  /**
   * Same as the String form, with a numeric id; a negative id means none.
   */
  public PersistableAttributes(String objectName, long oid, Date timeDateCreated,
                               Date timeDateModified, String createdBy, String modifiedBy)
  {
    // For example, -1 gives a null id and 42 gives "42". A zero id counts as a real id.
    this(objectName, (oid < 0) ? null : Long.toString(oid), timeDateCreated, timeDateModified,
         createdBy, modifiedBy);
  }

  /** The object name, or null. */
  public String getObjectName()
  {
    return m_objectName;
  }

  public void setObjectName(String objectName)
  {
    m_objectName = objectName;
  }

  /** The object id, or null. */
  public String getOID()
  {
    return m_oID;
  }

  public void setOID(String oID)
  {
    m_oID = oID;
  }

  /** The full path name, or null. */
  public String getObjectFullPathName()
  {
    return m_objectFullPathName;
  }

  public void setObjectFullPathName(String objectFullPathName)
  {
    m_objectFullPathName = objectFullPathName;
  }

  /** The object type, or null. */
  public String getObjectType()
  {
    return m_objectType;
  }

  public void setObjectType(String objectType)
  {
    m_objectType = objectType;
  }

  /** The title, or null. */
  public String getTitle()
  {
    return m_title;
  }

  public void setTitle(String title)
  {
    m_title = title;
  }

  /** The description, or null. */
  public String getDescription()
  {
    return m_description;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }

  /** The keywords, or null. */
  public String getKeywords()
  {
    return m_keywords;
  }

  public void setKeywords(String keywords)
  {
    m_keywords = keywords;
  }

  /** The application, or null. */
  public String getApplication()
  {
    return m_application;
  }

  public void setApplication(String application)
  {
    m_application = application;
  }

  /** The application subtype, or null. */
  public String getApplicationSubType()
  {
    return m_applicationSubType;
  }

  public void setApplicationSubType(String applicationSubType)
  {
    m_applicationSubType = applicationSubType;
  }

  /** The database, or null. */
  public String getDatabase()
  {
    return m_database;
  }

  public void setDatabase(String database)
  {
    m_database = database;
  }

  /** The first component subtype, or null. */
  public String getCompSubType1()
  {
    return m_compSubType1;
  }

  public void setCompSubType1(String compSubType1)
  {
    m_compSubType1 = compSubType1;
  }

  /** The second component subtype, or null. */
  public String getCompSubType2()
  {
    return m_compSubType2;
  }

  public void setCompSubType2(String compSubType2)
  {
    m_compSubType2 = compSubType2;
  }

  /** The third component subtype, or null. */
  public String getCompSubType3()
  {
    return m_compSubType3;
  }

  public void setCompSubType3(String compSubType3)
  {
    m_compSubType3 = compSubType3;
  }

  /** The creating user, or null. */
  public String getCreatedBy()
  {
    return m_createdBy;
  }

  public void setCreatedBy(String createdBy)
  {
    m_createdBy = createdBy;
  }

  /** The last modifying user, or null. */
  public String getModifiedBy()
  {
    return m_modifiedBy;
  }

  public void setModifiedBy(String modifiedBy)
  {
    m_modifiedBy = modifiedBy;
  }

  /** The creation time, or null. */
  public Date getTimeDateCreated()
  {
    return m_timeDateCreated;
  }

  public void setTimeDateCreated(Date timeDateCreated)
  {
    m_timeDateCreated = timeDateCreated;
  }

  /** The modification time, or null. */
  public Date getTimeDateModified()
  {
    return m_timeDateModified;
  }

  public void setTimeDateModified(Date timeDateModified)
  {
    m_timeDateModified = timeDateModified;
  }

  /** The last access time, or null. */
  public Date getTimeDateLastAccessed()
  {
    return m_timeDateLastAccessed;
  }

  public void setTimeDateLastAccessed(Date timeDateLastAccessed)
  {
    m_timeDateLastAccessed = timeDateLastAccessed;
  }

  /** The extra attributes of the component, or null. */
  public ComponentAttributes getExtensibleComponentAttributes()
  {
    return m_extensibleComponentAttributes;
  }

  public void setExtensibleComponentAttributes(ComponentAttributes extensibleComponentAttributes)
  {
    // Stored as given, so the caller's later changes to the container show here.
    m_extensibleComponentAttributes = extensibleComponentAttributes;
  }

  public boolean getUserVisible()
  {
    return m_userVisible;
  }

  public void setUserVisible(boolean userVisible)
  {
    m_userVisible = userVisible;
  }

  public int getObjectTypeVersion()
  {
    return m_objectTypeVersion;
  }

  /**
   * Sets the version of the object type, and marks the version as used.
   */
  public void setObjectTypeVersion(int version)
  {
    m_objectTypeVersion = version;
    // Any set, even to 0, marks the version as used, so merge will pass it on.
    m_objectTypeVersionUsed = true;
  }

  public boolean isObjectTypeVersionUsed()
  {
    return m_objectTypeVersionUsed;
  }

  /**
   * The label to show for the object: its title when it has one, else its name.
   */
  public String getObjectLabel()
  {
    // A null or empty title falls back to the name, which may itself be null.
    return (m_title != null && m_title.length() > 0) ? m_title : m_objectName;
  }

  /**
   * Copies in each attribute that other has set (not null), so it replaces the value here.
   */
  public void merge(PersistableAttributes other)
  {
    // A null other changes nothing.
    if (other == null)
      return;
    // Only fields that are not null are copied, so merge can set a value but never clear one. An
    // empty string counts as set and overwrites.
    if (other.getObjectName() != null)
      setObjectName(other.getObjectName());
    if (other.getOID() != null)
      setOID(other.getOID());
    if (other.getObjectFullPathName() != null)
      setObjectFullPathName(other.getObjectFullPathName());
    if (other.getObjectType() != null)
      setObjectType(other.getObjectType());
    if (other.getTitle() != null)
      setTitle(other.getTitle());
    if (other.getDescription() != null)
      setDescription(other.getDescription());
    if (other.getKeywords() != null)
      setKeywords(other.getKeywords());
    if (other.getApplication() != null)
      setApplication(other.getApplication());
    if (other.getApplicationSubType() != null)
      setApplicationSubType(other.getApplicationSubType());
    if (other.getDatabase() != null)
      setDatabase(other.getDatabase());
    if (other.getCompSubType1() != null)
      setCompSubType1(other.getCompSubType1());
    if (other.getCompSubType2() != null)
      setCompSubType2(other.getCompSubType2());
    if (other.getCompSubType3() != null)
      setCompSubType3(other.getCompSubType3());
    if (other.getCreatedBy() != null)
      setCreatedBy(other.getCreatedBy());
    if (other.getModifiedBy() != null)
      setModifiedBy(other.getModifiedBy());
    if (other.getTimeDateCreated() != null)
      setTimeDateCreated(other.getTimeDateCreated());
    if (other.getTimeDateModified() != null)
      setTimeDateModified(other.getTimeDateModified());
    if (other.getTimeDateLastAccessed() != null)
      setTimeDateLastAccessed(other.getTimeDateLastAccessed());
    // The container is shared, not copied, so both objects then hold the same instance.
    if (other.getExtensibleComponentAttributes() != null)
      setExtensibleComponentAttributes(other.getExtensibleComponentAttributes());
    // The flag is tested instead of a null check, because 0 is both the default and a valid
    // version.
    if (other.isObjectTypeVersionUsed())
      setObjectTypeVersion(other.getObjectTypeVersion());
    // A hidden other hides this object; a visible other leaves it as it was.
    if (!other.getUserVisible())
      m_userVisible = false;
  }

  public Object clone()
  {
    try
    {
      // The copy is shallow: Dates and the ComponentAttributes are shared, so changing a Date in
      // place shows in both.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Not reached, since the class implements Cloneable.
      return null;
    }
  }
}
