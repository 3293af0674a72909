package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.util.Logger;
import oracle.olapi.data.source.BuildProperties;
import oracle.olapi.data.source.BuildResult;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmDescriptionType;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.syntax.BuildProcess;

/**
 * Base class of the data objects that stand for an OLAPI metadata object of a workspace (a cube,
 * a dimension, a measure folder ...). It holds the workspace and the metadata object, the names
 * shown to the user, and commits the OLAPI transaction when the object is created, updated or
 * deleted.
 */
public class UModelDO extends DataObject
{
  public UModelDO()
  {
  }

  public UModelDO(DatabaseDO databaseDO)
  {
    setDatabaseDO(databaseDO);
  }

  public UModelDO(WorkspaceDO workspaceDO, MdmObject metadataObject)
  {
    m_workspaceDO = workspaceDO;
    // A null workspace leaves the database unset; getSchema and the commits then need it set
    // another way.
    if (workspaceDO != null)
      setDatabaseDO(workspaceDO.getDatabaseDO());
    setMetadataObject(metadataObject);
    // With no metadata object the object is marked as to be created; otherwise the names and
    // labels are read from it.
    readNames();
  }

  public WorkspaceDO getWorkspaceDO()
  {
    return m_workspaceDO;
  }

  public MdmObject getMetadataObject()
  {
    return m_metadataObject;
  }

  public void setMetadataObject(MdmObject metadataObject)
  {
    m_metadataObject = metadataObject;
  }

  /**
   * The OLAPI id of the metadata object, or null while there is none.
   */
  public String getID()
  {
    return m_metadataObject == null ? null : m_metadataObject.getID();
  }

  /**
   * Reads the name and labels from the metadata object again; subclasses read the rest of their state.
   */
  public void init()
  {
    readNames();
  }

  /**
   * Reads the object's state from its metadata object.
   */
  public void readMetadata()
  {
    readNames();
  }

  private void readNames()
  {
    if (m_metadataObject != null)
    {
      setName(m_metadataObject.getName());
      // Kept as the name to measure renames from (see isObjectRenamed).
      m_originalName = m_metadataObject.getName();
      m_shortName = GetShortName(m_metadataObject);
      m_longName = GetLongName(m_metadataObject);
      m_pluralName = GetPlural(m_metadataObject);
      m_isCreate = false;
      setExists(true);
    }
    else
      m_isCreate = true;
  }

  public String getShortName()
  {
    return m_shortName;
  }

  public void setShortName(String shortName)
  {
    m_shortName = shortName;
  }

  public String getLongName()
  {
    return m_longName;
  }

  public void setLongName(String longName)
  {
    m_longName = longName;
  }

  public String getPluralName()
  {
    return m_pluralName;
  }

  public void setPluralName(String pluralName)
  {
    m_pluralName = pluralName;
  }

  /**
   * Writes the long, short and plural names of the data object as the descriptions of its
   * metadata object; names not set are not written.
   */
  public void setMetadataDescription()
  {
    // An object not created yet has no metadata object to label.
    if (m_metadataObject != null)
      SetMetadataDescription(m_metadataObject, m_longName, m_shortName, m_pluralName);
  }

  /** Sets the long, short and plural descriptions of a metadata object; null values are skipped. */
  public static void SetMetadataDescription(MdmObject object, String longName, String shortName,
                                            String pluralName)
  {
    if (longName != null)
      object.setDescription(MdmDescriptionType.getLongDescriptionDescriptionType(), longName);
    if (shortName != null)
      object.setDescription(MdmDescriptionType.getShortDescriptionDescriptionType(), shortName);
    if (pluralName != null)
      object.setDescription(MdmDescriptionType.getPluralDescriptionDescriptionType(), pluralName);
  }

  public static String GetLongName(MdmObject object)
  {
    return object.getDescription(MdmDescriptionType.getLongDescriptionDescriptionType());
  }

  public static String GetShortName(MdmObject object)
  {
    return object.getDescription(MdmDescriptionType.getShortDescriptionDescriptionType());
  }

  public static String GetPlural(MdmObject object)
  {
    return object.getDescription(MdmDescriptionType.getPluralDescriptionDescriptionType());
  }

  /**
   * Whether the name was changed since the object was read from its metadata object.
   */
  public boolean isObjectRenamed()
  {
    // False while either name is unknown. The comparison is case-sensitive, so a change of case
    // alone counts as a rename.
    return m_originalName != null && getName() != null && !m_originalName.equals(getName());
  }

  /**
   * Whether another object of the list, not this object's metadata object, has this name; names
   * are compared without regard to case.
   */
  protected boolean isDuplicate(List objects)
  {
    if (objects == null || getName() == null)
      return false;
    for (Object object : objects)
    {
      // Every element must be an MdmObject, or the cast throws.
      MdmObject mdmObject = (MdmObject)object;
      // Identity comparison skips the object's own metadata object, so keeping its own name is not
      // a duplicate.
      if (mdmObject != m_metadataObject && getName().equalsIgnoreCase(mdmObject.getName()))
        return true;
    }
    return false;
  }

  public boolean isDuplicate()
  {
    // The base class never reports a duplicate; subclasses check against their own lists.
    return false;
  }

  public boolean isSupported(String feature)
  {
    // An object of no workspace supports no feature.
    return m_workspaceDO != null && m_workspaceDO.isSupported(feature);
  }

  /**
   * Cube and dimension maps may map a part of the levels where the database supports maps of
   * several levels.
   */
  public boolean isPartialMappingsSupported()
  {
    return isSupported("CUBE_MAP_MULTIPLE_LEVEL");
  }

  /**
   * Objects are edited in place in an 11g database; elsewhere they are dropped and created again.
   */
  public boolean isEditSupported()
  {
    DatabaseDO databaseDO = getDatabaseDO();
    return databaseDO != null && databaseDO.isMode11g();
  }

  /**
   * The schema of the workspace's owner, or the connected user's schema for an object of no
   * workspace.
   */
  public MdmDatabaseSchema getSchema()
  {
    if (m_workspaceDO != null)
      return m_workspaceDO.getSchema();
    // Needs the database set when there is no workspace, or this throws a NullPointerException.
    return getDatabaseDO().getSchema();
  }

  public MdmMetadataProvider getMetadataProvider()
  {
    // The object's own provider is preferred. The database's provider is the fallback, and when
    // reading it fails the error is logged and null is returned.
    if (m_metadataObject != null && m_metadataObject.getMetadataProvider() != null)
      return m_metadataObject.getMetadataProvider();
    try
    {
      return getDatabaseDO().getMetadataProvider();
    }
    catch (SQLException e)
    {
      Logger.logError("UModelDO.getMetadataProvider", e);
      return null;
    }
  }

  protected static boolean getPreference(String name)
  {
    return PreferencesManager.getInstance().isPreference(name);
  }

  protected static boolean isPreference(String name)
  {
    return PreferencesManager.getInstance().isPreference(name);
  }

  /**
   * Writes the metadata XML of the object to the debug log.
   */
  public void printXMLToLog()
  {
    if (m_metadataObject == null)
      return;
    printXMLToLog(m_metadataObject);
  }

  /**
   * Writes the full XML of a metadata object, such as a map of this one, to the debug log.
   */
  public void printXMLToLog(Object metadataObject)
  {
    List objects = new ArrayList();
    objects.add(metadataObject);
    Logger.logDebug(getClass().getName(), getMetadataProvider().exportFullXML(objects, null, true));
  }

  /**
   * Shows a busy bar with the title and text until setBusyBarStop; only while the program's frame
   * is up.
   */
  public void setBusyBarStart(boolean show, String title, String text)
  {
    if (!show || AwmFrame.getInstance() == null)
      return;
    // A bar already showing is reused with the new text; its title stays the one it was first
    // given.
    if (m_busyBar == null)
      m_busyBar = new BusyBarDialog(AwmFrame.getInstance(), title, text);
    else
      m_busyBar.setTextLabel(text);
    m_busyBar.start();
  }

  public void setBusyBarStop(boolean stop)
  {
    if (stop && m_busyBar != null)
    {
      m_busyBar.stop();
      // Dropped so that the next start builds a new dialog.
      m_busyBar = null;
    }
  }

  protected void build(BuildProcess buildProcess, BuildProperties properties)
    throws SQLException
  {
    build(buildProcess, properties, null);
  }

  /**
   * Runs the build on the database's data provider.
   */
  public void build(BuildProcess buildProcess, BuildProperties properties, BuildResult result)
    throws SQLException
  {
    // Always runs on the database's provider, not the metadata object's.
    getDatabaseDO().getMetadataProvider().getDataProvider().executeBuild(buildProcess, properties, result);
  }

  /**
   * Hook run after a rename was committed; the base class has nothing to follow.
   */
  public void objectRenamed(Connection connection, DataObject dataObject) throws Exception
  {
  }

  /**
   * Hook run after an update was committed; true when it changed the object again.
   */
  public boolean postUpdateCommitHook(Connection connection, DataObject dataObject)
    throws Exception
  {
    return false;
  }

  /**
   * Commits the metadata the subclass created, with the labels.
   */
  public void create(Connection connection) throws Exception
  {
    // The labels are set before the commit so that they are committed with the metadata.
    setMetadataDescription();
    getDatabaseDO().commitOLAPI();
    m_isCreate = false;
    // Renames are measured from the committed name from now on.
    m_originalName = getName();
    setExists(true);
  }

  /**
   * Commits the changes the subclass made to the metadata, with the labels of dataObject.
   */
  public void update(Connection connection, DataObject dataObject) throws Exception
  {
    if (dataObject instanceof UModelDO)
      ((UModelDO)dataObject).setMetadataDescription();
    getDatabaseDO().commitOLAPI();
    // After the commit the copy's name becomes the name renames are measured from.
    m_originalName = dataObject.getName();
  }

  /**
   * Commits the removal the subclass made.
   */
  public void delete(Connection connection) throws SQLException
  {
    getDatabaseDO().commitOLAPI();
    setExists(false);
  }

  public void copyState(DataObject dataObject)
  {
    // Throws when dataObject is not a UModelDO. The original name and the create flag are not
    // copied.
    UModelDO modelDO = (UModelDO)dataObject;
    setName(modelDO.getName());
    m_workspaceDO = modelDO.m_workspaceDO;
    m_metadataObject = modelDO.m_metadataObject;
    m_shortName = modelDO.m_shortName;
    m_longName = modelDO.m_longName;
    m_pluralName = modelDO.m_pluralName;
    setExists(modelDO.exists());
  }

  /**
   * A data object equals its metadata object, and another data object, the one's class being the
   * other's or a subclass of it (a cube's dimension and the dimension), that stands for the same
   * metadata object; while it has none, only itself.
   */
  public boolean equals(Object object)
  {
    if (this == object)
      return true;
    // The check goes both ways along the class hierarchy, so that a.equals(b) matches b.equals(a).
    // A data object is reduced to its metadata object; anything else is compared with the metadata
    // object directly.
    if (getClass().isInstance(object) || (object instanceof UModelDO && object.getClass().isInstance(this)))
      object = ((UModelDO)object).m_metadataObject;
    return m_metadataObject != null && m_metadataObject.equals(object);
  }

  public int hashCode()
  {
    // Matches equals: the metadata object's hash, so the data object and its metadata object hash
    // alike. Without one the identity hash is used, since it equals only itself.
    return m_metadataObject == null ? System.identityHashCode(this) : m_metadataObject.hashCode();
  }

  public String toString()
  {
    // Null for an object with no name set.
    return getName();
  }

  /**
   * In edit mode the panels mark the object so that its changes are written on update, together.
   */
  public void setDeferredAlter(boolean deferredAlter)
  {
    m_deferredAlter = deferredAlter;
  }

  protected boolean m_isCreate;
  private boolean m_deferredAlter;
  private WorkspaceDO m_workspaceDO;
  private MdmObject m_metadataObject;
  private String m_originalName;
  private String m_shortName;
  private String m_longName;
  private String m_pluralName;
  /**
   * Transient: the dialog is not serialised with the object.
   */
  private transient BusyBarDialog m_busyBar;
}
