package oracle.olap.awm.dataobject.aw;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimRef;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.ExtendedProperty;
import oracle.AWXML.Measure;
import oracle.olap.app.Version;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UMeasureFolderDO;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.UBuildLog;
import oracle.olap.awm.util.UBuildLog11;
import oracle.olap.awm.util.UBuildLog112;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmOrganizationalSchema;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/**
 * An analytic workspace, OWNER.NAME, of a database schema. It holds the model read from the
 * workspace (the AWXML definitions), gives the OLAPI cubes, dimensions and measure folders
 * deployed in it, and says which features the database under it supports.
 */
public class WorkspaceDO extends AwDataObject
{
  /** The database compatibility version from which each named feature is available. */
  private static final Map<String, String> FEATURE_VERSIONS = new HashMap<String, String>();
  /**
   * Each version is compared with the database's compatibility version, not its software version.
   */
  static
  {
    String[][] features = {
      {"ALLOCATION", "11.1.0.0.0"},
      {"FORECAST", "11.1.0.0.0"},
      {"STATUS", "11.1.0.0.0"},
      {"DATA_SECURITY", "11.1.0.0.0"},
      {"CUBE_FROM", "11.1.0.0.0"},
      {"CUBE_JOIN_CONDITION", "11.1.0.0.0"},
      {"EXPORT_FILE_FORMAT", "11.1.0.0.0"},
      {"11.2_BUILD_LOG", "11.2.0.0.0"},
      {"ATTRIBUTE_CUSTOM_SORT", "11.2.0.0.0"},
      {"SORT_OPTIONS", "11.2.0.0.0"},
      {"NO_AGGREGATE", "11.2.0.0.0"},
      {"AUTO_MANAGE_STAR_ATTRIBUTE", "11.2.0.0.0"},
      {"CUBE_DATA_TYPE_BINARY_INTERVAL", "11.2.0.0.0"},
      {"CUBE_DEFAULT_MEASURE_TYPE", "11.2.0.0.0"},
      {"CUBE_MAP_MULTIPLE_LEVEL", "11.2.0.0.0"},
      {"CUBE_PRECOMPUTE_LEVEL_SYNTAX", "11.2.0.0.0"},
      {"CUBE_SET_SQL_DATA_TYPE", "11.2.0.0.0"},
      {"DIM_DETECT_DATA_TYPE", "11.2.0.0.0"},
      {"MULTI_LEVEL_PARTITION_TIER_2_SUPPORT", "11.2.0.0.0"},
      {"OLAPDML_OBJ_REFERS_RECURSIVE", "11.2.0.0.0"},
      {"TIME_LEVEL_CALCS", "11.2.0.0.0"},
      {"LONG_OBJECT_IDENTIFIER", "12.2.0.0.0"}};
    // A name listed twice would keep its last version.
    for (String[] feature : features)
      FEATURE_VERSIONS.put(feature[0], feature[1]);
  }

  public WorkspaceDO()
  {
    // A workspace is its own workspace, so code that asks an AwDataObject for its workspace works
    // on this one too.
    setWorkspaceDO(this);
  }

  public WorkspaceDO(DatabaseDO databaseDO)
  {
    this();
    setDatabaseDO(databaseDO);
  }

  /**
   * The workspace of the model aw, whose name is OWNER.NAME (or NAME alone).
   */
  public WorkspaceDO(DatabaseDO databaseDO, AW aw)
  {
    this(databaseDO);
    String name = aw.getName();
    // The split is at the first dot: "SCOTT.SALES" gives owner SCOTT and name SALES. A name
    // without a dot leaves the owner unset.
    int dot = name.indexOf('.');
    if (dot >= 0)
    {
      setOwner(name.substring(0, dot));
      name = name.substring(dot + 1);
    }
    setName(name);
    setModelAW(aw);
  }

  public String getOwner()
  {
    return m_owner;
  }

  public void setOwner(String owner)
  {
    m_owner = owner;
  }

  /**
   * OWNER.NAME, or the name alone while no owner is set.
   */
  public String getQualifiedName()
  {
    // A null owner and an empty owner are treated alike.
    if (m_owner == null || m_owner.length() == 0)
      return getName();
    return m_owner + "." + getName();
  }

  public SchemaDO getSchemaDO()
  {
    return m_schemaDO;
  }

  public void setSchemaDO(SchemaDO schemaDO)
  {
    m_schemaDO = schemaDO;
    // The schema supplies the owner and the database only when none is set yet.
    if (m_owner == null && schemaDO != null)
      m_owner = schemaDO.getName();
    if (getDatabaseDO() == null && schemaDO != null)
      setDatabaseDO(schemaDO.getDatabaseDO());
  }

  public void setIsModelView(boolean isModelView)
  {
    m_isModelView = isModelView;
  }

  public void setIsPersistent(boolean isPersistent)
  {
    m_isPersistent = isPersistent;
  }

  /**
   * A workspace that is not persistent keeps its model in a file rather than in the database.
   */
  public boolean isModelFromFile()
  {
    return !m_isPersistent;
  }

  public void setTablespace(String tablespace)
  {
    m_tablespace = tablespace;
  }

  /**
   * The tablespace set for a new workspace, or for an existing one the tablespace of its
   * AW$NAME table.
   */
  public String getTablespace()
  {
    Connection connection = getConnection();
    // The query runs only for an existing workspace with a connection. A result is kept, but no
    // row, or an error, leaves null, and the query runs again on the next call.
    if (m_tablespace == null && exists() && connection != null)
    {
      try
      {
        PreparedStatement statement = connection.prepareStatement(
          "SELECT TABLESPACE_NAME FROM ALL_TABLES WHERE OWNER = ? AND TABLE_NAME = ?");
        try
        {
          statement.setString(1, m_owner);
          // The name is used as stored, so its case must match the catalog's. SALES gives
          // AW$SALES.
          statement.setString(2, "AW$" + getName());
          ResultSet result = statement.executeQuery();
          if (result.next())
            m_tablespace = result.getString(1);
          result.close();
        }
        finally
        {
          statement.close();
        }
      }
      catch (SQLException e)
      {
        // A failure is logged and leaves the tablespace null.
        oracle.olap.awm.util.Logger.logError("WorkspaceDO.getTablespace", e);
      }
    }
    return m_tablespace;
  }

  /**
   * Whether another workspace of the owner has this name already.
   */
  public boolean isDuplicate()
  {
    Connection connection = getConnection();
    if (connection == null || getName() == null)
      return false;
    boolean duplicate = false;
    try
    {
      PreparedStatement statement = connection.prepareStatement(
        "SELECT COUNT(*) FROM ALL_AWS WHERE OWNER = ? AND AW_NAME = ?");
      try
      {
        // Without an owner, the session's user is used. The name is upper-cased to match ALL_AWS.
        statement.setString(1, m_owner != null ? m_owner : getUsername());
        statement.setString(2, getName().toUpperCase());
        ResultSet result = statement.executeQuery();
        if (result.next())
          duplicate = result.getInt(1) > 0;
        result.close();
      }
      finally
      {
        statement.close();
      }
    }
    catch (SQLException e)
    {
      // A failed query reports no duplicate.
      oracle.olap.awm.util.Logger.logError("WorkspaceDO.isDuplicate", e);
    }
    return duplicate;
  }

  /**
   * A workspace name has 1 to maxLength characters, starts with a letter and holds only letters,
   * digits, '_', '$' and '#'.
   */
  public static boolean isNameValid(String name, int maxLength)
  {
    // maxLength is inclusive. "SALES_2" is valid and "2SALES" is not.
    if (name == null || name.length() == 0 || name.length() > maxLength)
      return false;
    // Character.isLetter also accepts letters outside ASCII.
    if (!Character.isLetter(name.charAt(0)))
      return false;
    for (int i = 1; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#')
        return false;
    }
    return true;
  }

  /**
   * The OLAP DML data type that holds values of the SQL data type (VARCHAR2 is TEXT, DATE is
   * DATETIME ...); a type without a counterpart is returned as it is.
   */
  public static String convertDataTypeSQL2OLAP(String sqlDataType)
  {
    if (sqlDataType == null)
      return null;
    String type = sqlDataType.trim().toUpperCase();
    int open = type.indexOf('(');
    // "VARCHAR2(30 BYTE)" gives TEXT, and "TIMESTAMP(6) WITH TIME ZONE" gives TIMESTAMP_TZ.
    // "NUMBER(12,2)" becomes NUMBER, which has no entry and is returned as it is. A '(' at
    // position 0 is not stripped.
    if (open > 0)
      type = type.replaceAll("\\s*\\([^)]*\\)", "").trim();
    String olapType = SQL_TO_OLAP_TYPES.get(type);
    return olapType != null ? olapType : type;
  }

  private static final Map<String, String> SQL_TO_OLAP_TYPES = new HashMap<String, String>();
  static
  {
    SQL_TO_OLAP_TYPES.put("VARCHAR2", "TEXT");
    SQL_TO_OLAP_TYPES.put("VARCHAR", "TEXT");
    SQL_TO_OLAP_TYPES.put("CHAR", "TEXT");
    SQL_TO_OLAP_TYPES.put("NVARCHAR2", "NTEXT");
    SQL_TO_OLAP_TYPES.put("NCHAR", "NTEXT");
    SQL_TO_OLAP_TYPES.put("DATE", "DATETIME");
    SQL_TO_OLAP_TYPES.put("FLOAT", "DECIMAL");
    SQL_TO_OLAP_TYPES.put("BINARY_DOUBLE", "DECIMAL");
    SQL_TO_OLAP_TYPES.put("BINARY_FLOAT", "SHORTDECIMAL");
    SQL_TO_OLAP_TYPES.put("TIMESTAMP WITH TIME ZONE", "TIMESTAMP_TZ");
    SQL_TO_OLAP_TYPES.put("TIMESTAMP WITH LOCAL TIME ZONE", "TIMESTAMP_LTZ");
    SQL_TO_OLAP_TYPES.put("INTERVAL DAY TO SECOND", "DSINTERVAL");
    SQL_TO_OLAP_TYPES.put("INTERVAL YEAR TO MONTH", "YMINTERVAL");
  }

  /**
   * Whether the database under the workspace supports the named feature; an unknown feature is
   * not supported.
   */
  public boolean isSupported(String feature)
  {
    String since = FEATURE_VERSIONS.get(feature);
    // An unknown feature, or a database without a compatibility version, is not supported.
    return since != null && isCompatibleAtLeast(since);
  }

  public boolean isSortOptionsSupported()
  {
    return isSupported("SORT_OPTIONS");
  }

  public boolean isNoAggregateSupported()
  {
    return isSupported("NO_AGGREGATE");
  }

  public boolean isExportFileFormatSupported()
  {
    return isSupported("EXPORT_FILE_FORMAT");
  }

  public boolean isAutoManageStarAttribute()
  {
    return isSupported("AUTO_MANAGE_STAR_ATTRIBUTE");
  }

  public boolean isVersionPre10_2()
  {
    // Without a compatibility version this returns true.
    return !isCompatibleAtLeast("10.2.0.0.0");
  }

  /** Whether the database's software (not its compatibility) is release 12.2 or later. */
  public boolean isSoftwareVersion12_2_or_greater()
  {
    DatabaseDO databaseDO = getDatabaseDO();
    String version = databaseDO == null ? null : databaseDO.getSoftwareVersion();
    return version != null && new Version(version).compareTo(new Version("12.2.0.0.0")) >= 0;
  }

  public boolean isMode11g()
  {
    DatabaseDO databaseDO = getDatabaseDO();
    return databaseDO != null && databaseDO.isMode11g();
  }

  private boolean isCompatibleAtLeast(String since)
  {
    DatabaseDO databaseDO = getDatabaseDO();
    String version = databaseDO == null ? null : databaseDO.getDatabaseCompatibleVersion();
    // A missing database or version counts as not compatible.
    return version != null && new Version(version).compareTo(new Version(since)) >= 0;
  }

  /**
   * Whether the workspace is attached in this session.
   */
  public boolean isAttached()
  {
    return getAttachmentMode() != null;
  }

  /**
   * The mode ("ro", "rw", "rwx" or "multi") the workspace is attached in this session, or null
   * when it is not attached.
   */
  public String getAttachmentMode()
  {
    Connection connection = getConnection();
    if (connection == null)
      return null;
    try
    {
      String qualifiedName = getQualifiedName();
      // Attachment is checked first. After that, multi wins over exclusive, which wins over
      // read-only, and anything else is rw.
      if (!isTrue(connection, "attached", qualifiedName))
        return null;
      if (isTrue(connection, "multi", qualifiedName))
        return "multi";
      if (isTrue(connection, "exclusive", qualifiedName))
        return "rwx";
      if (isTrue(connection, "readonly", qualifiedName))
        return "ro";
      return "rw";
    }
    catch (SQLException e)
    {
      // An error reports the workspace as not attached.
      oracle.olap.awm.util.Logger.logError("WorkspaceDO.getAttachmentMode", e);
      return null;
    }
  }

  private static boolean isTrue(Connection connection, String option, String qualifiedName)
    throws SQLException
  {
    // The name is quoted. Only "yes", in any case, counts as true.
    return AwUtils.executeDMLGetOutput(connection,
      "show aw(" + option + " '" + qualifiedName + "')").trim().equalsIgnoreCase("yes");
  }

  /**
   * Makes the model read from this workspace the current one of the AWXML layer.
   */
  public void setCurrent()
  {
    if (m_modelAW != null)
      AW.setCurAW(m_modelAW);
  }

  /**
   * Makes this workspace the one that the engine's AWXML programs (create_cube, delete_cube ...)
   * work on, as AW.readAWDefinitions does: attach_aw, which leaves the mode of an attached workspace.
   */
  public void makeCurrentInEngine()
  {
    // Nothing happens without an AWXML connection.
    if (getAWConnection() != null)
      getModelAW().Attach(getAWConnection(), "RO");
  }

  /**
   * Reads the model of the workspace from the database, unless it holds one: the model that the
   * navigator's objects belong to, which the changes made through them keep (clearModelAW drops it).
   */
  public void readDefinitions()
  {
    AWConnection awConnection = getAWConnection();
    // A model already held is never read again until clearModelAW drops it.
    if (awConnection != null && m_modelAW == null)
      m_modelAW = AW.readAWDefinitions(awConnection, getQualifiedName());
  }

  /**
   * The stored measures of all the cubes of the workspace's model, cube by cube.
   */
  public ArrayList<MeasureDO> getAllMeasures()
  {
    ArrayList<MeasureDO> measures = new ArrayList<MeasureDO>();
    for (Object cube : getModelAW().getCubes())
      for (Object measure : ((Cube)cube).getMeasures())
      {
        // Derived measures are skipped. Each stored measure is tied to this workspace.
        if (measure instanceof DerivedMeasure)
          continue;
        MeasureDO measureDO = new MeasureDO((Measure)measure);
        measureDO.setWorkspaceDO(this);
        measures.add(measureDO);
      }
    return measures;
  }

  /**
   * The model of the workspace, read on first use.
   */
  public AW getModelAW()
  {
    // This can still be null when there is no AWXML connection.
    if (m_modelAW == null)
      readDefinitions();
    return m_modelAW;
  }

  public AW getModelAWRaw()
  {
    return m_modelAW;
  }

  public void setModelAW(AW modelAW)
  {
    m_modelAW = modelAW;
  }

  public void clearModelAW()
  {
    m_modelAW = null;
  }

  /**
   * The language codes of the workspace's model, the default language when it names none; in
   * OLAP 11g mode the workspace's languages as the OLAP engine keeps them, the default one first
   * (the session's language when it can't tell).
   */
  public List<String> getULanguages()
  {
    List<String> languages = new ArrayList<String>();
    if (isMode11g())
    {
      // An 11g workspace has no 10g model: the engine tells its languages.
      try
      {
        // The engine's output holds one language per line. Blank lines are skipped.
        for (String language : AwUtils.executeDMLGetOutput(getConnection(), "show " + getQualifiedName() + "!GET_AW_LANGUAGES").split("\n"))
          if (language.trim().length() > 0)
            languages.add(language.trim());
      }
      catch (SQLException e)
      {
        oracle.olap.awm.util.Logger.logError("WorkspaceDO.getULanguages", e);
      }
      // The session's language is used only when the engine gave none or failed.
      if (!languages.isEmpty())
        return languages;
      try
      {
        String language = oracle.olap.awm.businessobject.SchemaBO.getNLSLanguage(getConnection());
        if (language != null)
          languages.add(language);
      }
      catch (SQLException e)
      {
        oracle.olap.awm.util.Logger.logError("WorkspaceDO.getULanguages", e);
      }
      return languages;
    }
    AW aw = getModelAW();
    if (aw != null)
    {
      for (Object language : aw.getLanguages())
        languages.add((String)language);
      // The default language is added only when the model lists none.
      if (languages.isEmpty() && aw.getDefaultLanguage() != null)
        languages.add(aw.getDefaultLanguage());
    }
    return languages;
  }

  /**
   * Every language the database knows, keyed by its name.
   */
  public Lookup getAllLanguagesLookup()
  {
    // The lookup is kept only after a successful query. Without a connection, or on an error, an
    // empty one is returned and the query runs again next time.
    if (m_allLanguages == null)
    {
      Lookup lookup = new Lookup();
      Connection connection = getConnection();
      if (connection != null)
      {
        try
        {
          PreparedStatement statement = connection.prepareStatement(
            "SELECT VALUE FROM V$NLS_VALID_VALUES WHERE PARAMETER = ? ORDER BY VALUE");
          try
          {
            statement.setString(1, "LANGUAGE");
            ResultSet result = statement.executeQuery();
            while (result.next())
              lookup.add(result.getString(1), result.getString(1));
            result.close();
          }
          finally
          {
            statement.close();
          }
          m_allLanguages = lookup;
        }
        catch (SQLException e)
        {
          oracle.olap.awm.util.Logger.logError("WorkspaceDO.getAllLanguagesLookup", e);
        }
      }
      return lookup;
    }
    return m_allLanguages;
  }

  /**
   * The build log of the workspace's owner: the DBMS_CUBE_LOG tables where the database has them,
   * else the owner's CUBE_BUILD_LOG table.
   */
  public UBuildLog getBuildLog()
  {
    if (m_buildLog == null)
    {
      // The log kind is chosen once and kept for the life of this object.
      if (isSupported("11.2_BUILD_LOG"))
        m_buildLog = new UBuildLog112(getConnection());
      else
        m_buildLog = new UBuildLog11(getConnection(), m_owner);
    }
    return m_buildLog;
  }

  public MdmMetadataProvider getMetadataProvider() throws SQLException
  {
    return getDatabaseDO().getMetadataProvider();
  }

  /**
   * The OLAPI schema of the workspace's owner.
   */
  public MdmDatabaseSchema getSchema()
  {
    return getDatabaseDO().getSchema(m_owner);
  }

  /**
   * The cubes of the owner's schema that are deployed in this workspace.
   */
  public List<UCubeDO> getCubeDOs()
  {
    List<UCubeDO> cubeDOs = new ArrayList<UCubeDO>();
    MdmDatabaseSchema schema = getSchema();
    if (schema != null)
    {
      for (MdmCube cube : schema.getCubes())
      {
        // A cube counts when its AW organization names this workspace. Names are compared ignoring
        // case.
        if (cube.getOrganization() instanceof AWCubeOrganization &&
            isThisAW(((AWCubeOrganization)cube.getOrganization()).getAW()))
          cubeDOs.add(new UCubeDO(this, cube));
      }
    }
    return cubeDOs;
  }

  /**
   * The dimensions of the owner's schema that are deployed in this workspace.
   */
  public List<UDimensionDO> getDimensionDOs() throws SQLException
  {
    List<UDimensionDO> dimensionDOs = new ArrayList<UDimensionDO>();
    MdmDatabaseSchema schema = getSchema();
    if (schema != null)
    {
      for (MdmPrimaryDimension dimension : schema.getDimensions())
      {
        if (dimension.getOrganization() instanceof AWPrimaryDimensionOrganization &&
            isThisAW(((AWPrimaryDimensionOrganization)dimension.getOrganization()).getAW()))
          dimensionDOs.add(new UDimensionDO(this, dimension));
      }
    }
    return dimensionDOs;
  }

  /**
   * The top measure folders of the owner's schema.
   */
  public List<UMeasureFolderDO> getMeasureFolderDOs()
  {
    List<UMeasureFolderDO> folderDOs = new ArrayList<UMeasureFolderDO>();
    MdmDatabaseSchema schema = getSchema();
    if (schema != null)
    {
      // Folders are not filtered by workspace. Every top folder of the owner's schema is returned.
      for (MdmOrganizationalSchema folder : schema.getOrganizationalSchemas())
        folderDOs.add(new UMeasureFolderDO(this, null, folder));
    }
    return folderDOs;
  }

  /**
   * The OLAPI analytic workspace of the owner's schema that this workspace is.
   */
  public oracle.olapi.metadata.deployment.AW getUnifiedAW()
  {
    MdmDatabaseSchema schema = getSchema();
    if (schema != null)
    {
      for (oracle.olapi.metadata.deployment.AW aw : schema.getAWs())
        if (isThisAW(aw))
          return aw;
    }
    return null;
  }

  /**
   * The extended property of the model, of the given extension, that refers to the object; null
   * when there is none.
   */
  public ExtendedProperty findExtendedProperty(String extensionName, BaseObject object)
  {
    AW aw = getModelAW();
    if (aw == null || object == null)
      return null;
    for (Object element : aw.getExtendedProperties())
    {
      ExtendedProperty property = (ExtendedProperty)element;
      // The first match is returned.
      if (extensionName.equals(property.getExtensionName()) &&
          object.getId().equals(property.getReferencedObjectId()))
        return property;
    }
    return null;
  }

  private boolean isThisAW(oracle.olapi.metadata.deployment.AW aw)
  {
    // Names are compared ignoring case. The owner is not compared, because the schema is already
    // the owner's.
    return aw != null && aw.getName() != null && aw.getName().equalsIgnoreCase(getName());
  }

  /**
   * The cubes of the model that have the same dimensions, in the same order, as the given cube,
   * the cube itself included.
   */
  public static ArrayList getLikeDimensionedCubes(AWConnection connection, AW aw, Cube cube)
  {
    ArrayList cubes = new ArrayList();
    List<String> dimensions = getDimensionNames(cube);
    for (Object other : aw.getCubes())
    {
      // Order matters: a cube over TIME, GEOG differs from one over GEOG, TIME. A reference
      // without a dimension compares as null.
      if (dimensions.equals(getDimensionNames((Cube)other)))
        cubes.add(other);
    }
    return cubes;
  }

  private static List<String> getDimensionNames(Cube cube)
  {
    List<String> names = new ArrayList<String>();
    for (Object ref : cube.getCubeDimRefs())
    {
      CubeDimRef dimRef = (CubeDimRef)ref;
      names.add(dimRef.getDimension() == null ? null : dimRef.getDimension().getName());
    }
    return names;
  }

  public void commit() throws SQLException
  {
    // This is the same as commitOLAPI: it commits the OLAP API transaction of the database.
    getDatabaseDO().commitOLAPI();
  }

  /** Commits the OLAP API transaction of the workspace's database. */
  public void commitOLAPI() throws SQLException
  {
    getDatabaseDO().commitOLAPI();
  }

  public void rollback()
  {
    getDatabaseDO().rollbackOLAPI();
  }

  /**
   * Writes the workspace's changes to the database and commits them; its model, saved this session
   * (with its session objects), is remembered for the workspace nodes that a refresh makes again.
   */
  public void endTransaction() throws SQLException
  {
    Connection connection = getConnection();
    // The workspace is updated before the SQL commit; otherwise the commit would not include the
    // workspace's changes.
    AwUtils.executeDML(connection, "update " + getQualifiedName());
    connection.commit();
    // Only a model that is held is remembered.
    if (m_modelAW != null)
      getDatabaseDO().addAWToModelViewSaveList(this);
  }

  /**
   * Creates the workspace, in its tablespace where one is set.
   */
  public void create(Connection connection) throws Exception
  {
    String cmd = "aw create " + getQualifiedName();
    // An empty tablespace is left out of the command.
    if (m_tablespace != null && m_tablespace.length() > 0)
      cmd += " tablespace " + m_tablespace;
    AwUtils.executeDML(connection, cmd);
    // Marked as existing only after the command succeeds, because a failure throws first.
    setExists(true);
  }

  public void delete(Connection connection) throws SQLException
  {
    // A workspace that does not exist is left alone.
    if (exists())
    {
      AwUtils.executeDML(connection, "aw delete " + getQualifiedName());
      setExists(false);
    }
  }

  public String toString()
  {
    return getName();
  }

  /**
   * Workspaces are equal when owner and name are.
   */
  public boolean equals(Object obj)
  {
    if (!(obj instanceof WorkspaceDO))
      return false;
    WorkspaceDO other = (WorkspaceDO)obj;
    // Owner and name are compared with case. The database is not part of equality.
    return equal(getName(), other.getName()) && equal(m_owner, other.m_owner);
  }

  public int hashCode()
  {
    // The hash combines name and owner, the same fields equals uses.
    return (getName() == null ? 0 : getName().hashCode()) * 31 + (m_owner == null ? 0 : m_owner.hashCode());
  }

  private static boolean equal(String a, String b)
  {
    return a == null ? b == null : a.equals(b);
  }

  private String m_owner;
  private SchemaDO m_schemaDO;
  private String m_tablespace;
  private boolean m_isModelView;
  /**
   * A workspace is persistent unless set otherwise, so isModelFromFile is false by default.
   */
  private boolean m_isPersistent = true;
  private AW m_modelAW;
  private Lookup m_allLanguages;
  private UBuildLog m_buildLog;
}
