/*
 * Holds one dimension's catalog metadata in memory and writes it to the database through
 * DimensionBO. It is filled either from query rows (fromResultSet, fromResultSetMore and the
 * add/fget...fromResultSet helpers) or by callers adding LevelDO, HierarchyDO and AttributeDO
 * objects. The inner classes are non-static, so each instance belongs to one enclosing DimensionDO
 * and reads its owner, name, levels and hierarchies. create() writes the dimension first, then its
 * levels, hierarchies, attributes and level-to-table maps, refreshes the catalog and commits. The
 * vectors are shared by reference with callers through the getters.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.Logger;

/**
 * A data access object (<code>DataObject</code>) to represent data from AWM metadata
 * tables relevant to dimensions.
 */
public class DimensionDO extends DataObject
{
  /**
   * Non-static inner class, so every attribute is bound to the enclosing DimensionDO whose owner
   * and name it uses in create(); outside code obtains one through fgetNewAttributeDO().
   */
  public class AttributeDO extends DataObject
  {
    /**
     * Constructor.
     */
    public AttributeDO()
    {
    }

    /**
     * Two attributes are equal when their names match; the enclosing dimension is not compared, so
     * same-named attributes of different dimensions count as equal.
     */
    public boolean equals(Object obj)
    {
      boolean equal = false;

      if(obj instanceof AttributeDO)
      {
        equal = this.getName().equals(((AttributeDO)obj).getName());
      }

      return equal;
    }

    /**
     * Returns the live vector, not a copy, so callers that change it change what create() will
     * write.
     */
    public Vector getAttributeLevelMapVector()
    {
      return m_attributeLevelMapVector;
    }


    public void addAttributeLevelMap(AttributeLevelMap ATLevelMap)
    {
      m_attributeLevelMapVector.addElement(ATLevelMap);
    }

    public String toString()
    {
      StringBuffer buffer = new StringBuffer(128);
      buffer.append("{DimensionDO.Attributes")
                  .append(": m_attributeName = ").append(this.getName())
                  .append(": m_displayName = ").append(m_displayName)
                  .append(": m_description = ").append(m_description);
      return buffer.toString();
    }

    /**
     * Requires the enclosing dimension's levels and hierarchies to be populated first, because the
     * mapping loop below reads both; it does not commit, leaving that to DimensionDO.create().
     */
    public void create(Connection conn) throws SQLException
    {
      DimensionBO.createDimensionAttribute( conn,
                                            DimensionDO.this.getOwner(),
                                            DimensionDO.this.getName(),
                                            this.getName(),
                                            this.m_displayName,
                                            m_shortDescription,
                                            m_description,
                                            m_descriptorType);
      // One level attribute is created per map entry, with empty strings for the three descriptive
      // arguments.
      for (AttributeLevelMap ATLDO : (Vector<AttributeLevelMap>) m_attributeLevelMapVector)
      {
        DimensionBO.createDimensionLevelAttribute(conn,
                                                  DimensionDO.this.getOwner(),
                                                  DimensionDO.this.getName(),
                                                  this.getName(),
                                                  ATLDO.m_levelName,
                                                  ATLDO.m_attributeName,
                                                  "",
                                                  "",
                                                  "",
                                                  ATLDO.m_attributeType);
      }
      // Uses the enclosing dimension's hierarchy vector, so each map entry is mapped once per
      // hierarchy; for example, 2 hierarchies and 3 map entries give 6 mapDimensionLevelAttribute
      // calls.
      for (HierarchyDO hierarchyDO : (Vector<HierarchyDO>) m_hierarchyDOVector)
      {
        for (AttributeLevelMap ATLDO : (Vector<AttributeLevelMap>) m_attributeLevelMapVector)
        {
          // Linear scan of the enclosing dimension's levels to find the one named by the map entry
          // and take its table owner and name.
          Iterator itrLevels = DimensionDO.this.fgetLevelVector().iterator();
          String factTableOwner = "";
          String factTableName = "";

          Logger.logDebug("DimensionDO.AttributeDO.create", "finding schema and table for attribute level map");
          while (itrLevels.hasNext())
          {
            LevelDO levelDO = (LevelDO)itrLevels.next();
            Logger.logDebug("DimensionDO.AttributeDO.create", "levelDO.getName()=" + levelDO.getName());
            Logger.logDebug("DimensionDO.AttributeDO.create", "attributeLevelMap.m_levelName=" + ATLDO.m_levelName);
            // Name match is case-sensitive and the first match wins; if no level matches, the
            // owner and table stay as empty strings and are passed on unchanged.
            if (levelDO.getName().equals(ATLDO.m_levelName))
            {
              factTableOwner = levelDO.fgetLevelTableOwner();
              factTableName = levelDO.fgetLevelTableName();
              break;
            }
          }
          Logger.logDebug("DimensionDO.AttributeDO.create", "finished finding schema and table for attribute level map");

          DimensionBO.mapDimensionLevelAttribute (
                  conn,
                  DimensionDO.this.getOwner(),
                  DimensionDO.this.getName(),
                  this.getName(),
                  hierarchyDO.getName(),
                  ATLDO.m_levelName,
                  ATLDO.m_attributeName,
                  factTableOwner,
                  factTableName,
                  ATLDO.m_columnName);
        }
      }
    }
    public String m_displayName = "";
    public String m_descriptorType;
    public String m_descriptorID;
    public String m_description = "";
    public String m_shortDescription = "";
    /**
     * Filled by addAttributeLevelMap, which fget...MapfromResultSet calls once per result row.
     */
    private Vector m_attributeLevelMapVector = new Vector();
  }

  /**
   * Factory needed because AttributeDO is an inner class and cannot be created without an
   * enclosing DimensionDO instance.
   */
  public AttributeDO fgetNewAttributeDO()
  {
    return new AttributeDO();
  }

  /**
   * One row of hierarchy-level-to-fact-table mapping, filled by addHierarchyLevelToFactMapping
   * from DIMENSION_ALIAS, HIERARCHY_NAME, LEVEL_NAME, FACT_TABLE_OWNER, FACT_TABLE_NAME and
   * COLUMN_NAME.
   */
  public class HierarchyLevelToFactMapping
  {
    /**
     * Constructor.
     */
    public HierarchyLevelToFactMapping()
    {
    }

    public String toString()
    {
      StringBuffer buffer = new StringBuffer(128);
      buffer.append("{HierarchyLevelToFactMapping")
                  .append(": m_dimensionAlias = ").append(m_dimensionAlias)
                  .append(", m_hierarchyName = ").append(m_hierarchyName)
                  .append(", m_levelName = ").append(m_levelName)
                  .append(", m_factTableOwner = ").append(m_factTableOwner)
                  .append(", m_factTableName = ").append(m_factTableName)
                  .append(", m_factTableColumn = ").append(m_factTableColumn)
                  .append("}");
      return buffer.toString();
    }

    public String m_dimensionAlias;
    public String m_hierarchyName;
    public String m_levelName;
    public String m_factTableOwner;
    public String m_factTableName;
    public String m_factTableColumn;
  }

  public HierarchyLevelToFactMapping fgetNewHierarchyLevelToFactMapping()
  {
    return new HierarchyLevelToFactMapping();
  }

  /**
   * One row of hierarchy-level-to-source-table mapping, filled by addHierarchyLevelToTableMapping
   * from the matching result set columns.
   */
  public class HierarchyLevelToTableMapping
  {
    /**
     * Constructor.
     */
    public HierarchyLevelToTableMapping()
    {
    }

    public String toString()
    {
      StringBuffer buffer = new StringBuffer(128);
      buffer.append("{HierarchyLevelToTableMapping")
                  .append(", m_hierarchyName = ").append(m_hierarchyName)
                  .append(", m_levelName = ").append(m_levelName)
                  .append(", m_tableOwner = ").append(m_tableOwner)
                  .append(", m_tableName = ").append(m_tableName)
                  .append(", m_tableColumn = ").append(m_tableColumn)
                  .append("}");
      return buffer.toString();
    }

    public String m_hierarchyName;
    public String m_levelName;
    public String m_tableOwner;
    public String m_tableName;
    public String m_tableColumn;
  }

  public HierarchyLevelToTableMapping fgetNewHierarchyLevelToTableMapping()
  {
    return new HierarchyLevelToTableMapping();
  }

  /**
   * Links an attribute to one level and the column that supplies its values; AttributeDO.create()
   * uses m_levelName to find the level's table.
   */
  public class AttributeLevelMap
  {
    /**
     * Constructor.
     */
    public AttributeLevelMap()
    {
    }

    public String toString()
    {
      StringBuffer buffer = new StringBuffer(128);
      buffer.append("{AttributeLevelMap")
                  .append(", m_levelName = ").append(m_levelName)
                  .append(", m_columnName = ").append(m_columnName)
                  .append(", m_attributeName = ").append(m_attributeName)
                  .append(", m_attributeType = ").append(m_attributeType);
      return buffer.toString();
    }

    public String m_levelName;
    public String m_columnName;
    public String m_attributeName;
    public String m_attributeType;
    public LevelDO m_levelDO;
  }

  public AttributeLevelMap fgetNewAttributeLevelMap()
  {
    return new AttributeLevelMap();
  }

  /**
   * Constructor.
   */
  public DimensionDO()
  {
  }


  /**
   * Constructor.
   */
  public DimensionDO(String name)
  {
    setName(name);
  }

  /**
   * Creates a DimensionDO data access object using the "DIMENSION_OWNER", "DIMENSION_NAME",
   * "DIMENSION_PLURAL_NAME", "DIMENSION_DISPLAY_NAME", "DIMENSION_DESCRIPTION",
   * "DIMENSION_INVALID" and "DIMENSION_TYPE" columns of the <code>ResultSet</code> and returns it.
   * The cursor must be positioned on a row of the database.
   *
   * @param resultSet a <code>ResultSet</code>
   * @return a <code>DimensionDO</code>
   * @exception SQLException if a database access error occurs
   */
  public static DimensionDO fromResultSet(ResultSet resultSet) throws SQLException
  {
    DimensionDO dimensionDO = new DimensionDO();
    // Marks the object as loaded from the catalog rather than newly built.
    dimensionDO.setExists(true);
    dimensionDO.setOwner(resultSet.getString("DIMENSION_OWNER"));
    dimensionDO.setName(resultSet.getString("DIMENSION_NAME"));
    dimensionDO.setPluralName(resultSet.getString("DIMENSION_PLURAL_NAME"));
    dimensionDO.setDisplayName(resultSet.getString("DIMENSION_DISPLAY_NAME"));
    dimensionDO.setDescription(resultSet.getString("DIMENSION_DESCRIPTION"));
    // The column must be non-null, since equalsIgnoreCase is called on it; "N" or "n" gives valid,
    // and any other value, such as "Y", gives invalid.
    if (resultSet.getString("DIMENSION_INVALID").equalsIgnoreCase("N"))
      dimensionDO.setValid(true);
    else
      dimensionDO.setValid(false);
    dimensionDO.setDimensionType(resultSet.getString("DIMENSION_TYPE"));
    return dimensionDO;
  }

  /**
   * Reads the current row only and appends it to m_hierarchyLevelToFactMapping; the caller
   * advances the cursor and calls this once per row.
   */
  public void addHierarchyLevelToFactMapping(ResultSet resultSet) throws SQLException
  {
    HierarchyLevelToFactMapping map = new HierarchyLevelToFactMapping();
    map.m_dimensionAlias     =  resultSet.getString("DIMENSION_ALIAS");
    map.m_hierarchyName     =  resultSet.getString("HIERARCHY_NAME");
    map.m_levelName     =  resultSet.getString("LEVEL_NAME");
    map.m_factTableOwner =  resultSet.getString("FACT_TABLE_OWNER");
    map.m_factTableName  =  resultSet.getString("FACT_TABLE_NAME");
    map.m_factTableColumn  =  resultSet.getString("COLUMN_NAME");

    m_hierarchyLevelToFactMapping.addElement(map);
  }

  /**
   * Same pattern as above: one mapping is appended per call for the row under the cursor.
   */
  public void addHierarchyLevelToTableMapping(ResultSet resultSet) throws SQLException
  {
    HierarchyLevelToTableMapping mapping = new HierarchyLevelToTableMapping();
    mapping.m_hierarchyName = resultSet.getString("HIERARCHY_NAME");
    mapping.m_levelName     = resultSet.getString("LEVEL_NAME");
    mapping.m_tableOwner   = resultSet.getString("TABLE_OWNER");
    mapping.m_tableName    = resultSet.getString("TABLE_NAME");
    mapping.m_tableColumn  = resultSet.getString("COLUMN_NAME");

    m_hierarchyLevelToTableMapping.addElement(mapping);
  }

  /**
   * Builds one attribute from the current row and appends it to this dimension's attribute vector;
   * its short description keeps its empty default because the row supplies none.
   */
  public void fgetDimensionAttributesfromResultSet(ResultSet resultSet) throws SQLException
  {
    AttributeDO attributeDO = new AttributeDO();
    attributeDO.setName(resultSet.getString("ATTRIBUTE_NAME"));
    attributeDO.m_displayName = resultSet.getString("DISPLAY_NAME");
    attributeDO.m_description = resultSet.getString("DESCRIPTION");
    attributeDO.m_descriptorType = resultSet.getString("DESCRIPTOR_TYPE");
    attributeDO.m_descriptorID = resultSet.getString("DESCRIPTOR_ID");
    m_attributeDOVector.add(attributeDO);
  }

  /**
   * Appends one level map, built from the current row, to the given attribute, which should belong
   * to this dimension so that its create() finds the right levels.
   */
  public void fgetDimensionAttributeMapfromResultSet(AttributeDO attributeDO, ResultSet  resultSet) throws SQLException
  {
    AttributeLevelMap lookup = new AttributeLevelMap();
    lookup.m_levelName  = resultSet.getString("LEVEL_NAME");
    lookup.m_columnName = resultSet.getString("COLUMN_NAME");
    lookup.m_attributeName = resultSet.getString("ATTRIBUTE_NAME");
    Logger.logDebug("DimensionBO.getDimensionAttributeMapfromResultSet", lookup);
    attributeDO.addAttributeLevelMap(lookup);
  }
  /**
   * The "new" mapping vectors are separate from the ones filled from result sets and are replaced
   * only through their setters.
   */
  public Vector fgetNewHierarchyLevelToTableMappingVector()
  {
    return m_newHierarchyLevelToTableMapping;
  }
  public Vector fgetNewHierarchyLevelToFactMappingVector()
  {
    return m_newHierarchyLevelToFactMapping;
  }

  /**
   * Stores the caller's vector itself, so later changes by the caller are seen here.
   */
  public void setNewHierarchyLevelToFactMappingVector(Vector newHierarchyLevelToFactMapping)
  {
    m_newHierarchyLevelToFactMapping = newHierarchyLevelToFactMapping;
  }

  public Vector fgetHierarchyLevelToFactMappingVector()
  {
    return m_hierarchyLevelToFactMapping;
  }

  public Vector fgetHierarchyLevelToTableMappingVector()
  {
    return m_hierarchyLevelToTableMapping;
  }

  public void setNewHierarchyLevelToTableMappingVector(Vector newHierarchyLevelToTableMapping)
  {
    m_newHierarchyLevelToTableMapping = newHierarchyLevelToTableMapping;
  }

  /**
   * Creates a DimensionDO data access object using the "DIMENSION_OWNER", "DIMENSION_NAME",
   * "DIMENSION_PLURAL_NAME", "DIMENSION_DISPLAY_NAME", "DIMENSION_DESCRIPTION",
   * "DIMENSION_ALIAS", "DIMENSION_TYPE", "DEFAULT_CALC_HIERARCHY_NAME" and
   * "DIMENSION_INVALID" columns of the <code>ResultSet</code> and returns it.
   * The cursor must be positioned on a row of the database.
   *
   * @param resultSet a <code>ResultSet</code>
   * @return a <code>DimensionDO</code>
   * @exception SQLException if a database access error occurs
   */
  public static DimensionDO fromResultSetMore(ResultSet resultSet) throws SQLException
  {
    // Differs from fromResultSet by also reading DIMENSION_ALIAS and DEFAULT_CALC_HIERARCHY_NAME,
    // so the query must return those columns.
    DimensionDO dimensionDO = new DimensionDO();
    dimensionDO.setExists(true);
    dimensionDO.setOwner(resultSet.getString("DIMENSION_OWNER"));
    dimensionDO.setName(resultSet.getString("DIMENSION_NAME"));
    dimensionDO.setPluralName(resultSet.getString("DIMENSION_PLURAL_NAME"));
    dimensionDO.setDisplayName(resultSet.getString("DIMENSION_DISPLAY_NAME"));
    dimensionDO.setDescription(resultSet.getString("DIMENSION_DESCRIPTION"));
    dimensionDO.setDimensionAlias(resultSet.getString("DIMENSION_ALIAS"));
    dimensionDO.setDimensionType(resultSet.getString("DIMENSION_TYPE"));
    dimensionDO.setDefaultCalcHierarchyName(resultSet.getString("DEFAULT_CALC_HIERARCHY_NAME"));

    // Same rule as in fromResultSet: only "N", ignoring case, marks the dimension valid.
    if (resultSet.getString("DIMENSION_INVALID").equalsIgnoreCase("N"))
      dimensionDO.setValid(true);
    else
      dimensionDO.setValid(false);

    return dimensionDO;
  }

  /**
   * Returns a <code>String</code> representation of the field values.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer(128);
    buffer.append("{DimensionDO")
                .append(": m_owner = ").append(m_owner)
                .append(", m_name = ").append(this.getName())
                .append(", m_pluralName = ").append(m_pluralName)
                .append(", m_displayName = ").append(m_displayName)
                .append(", m_description = ").append(m_description)
                .append("}");
    return buffer.toString();
  }

  /**
   * Determines if this <code>DimensionDO</code> has the same value as the given
   * <code>Object</code>. The value of a <code>DimensionDO</code> is its
   * name and owner.
   * @param obj the <code>DimensionDO</code> to compare with
   * @return <code>true</code> if this <code>DimensionDO</code> has the same
   *         name and owner as the argument
   */
  public boolean equals(Object obj)
  {
    boolean equal = false;

    if(obj instanceof DimensionDO)
    {
      // Requires a non-null name and owner on this object; both default to non-null values, but a
      // null column read from a result set would break the comparison.
      equal = this.getName().equals(((DimensionDO)obj).getName()) &&
              m_owner.equals(((DimensionDO)obj).getOwner());
    }

    return equal;
  }

  public void setOwner(String owner)
  {
    m_owner = owner;
  }

  public String getOwner()
  {
    return m_owner;
  }

  public void setPluralName(String pluralName)
  {
    m_pluralName = pluralName;
  }

  public String getPluralName()
  {
    return m_pluralName;
  }

  public void setDisplayName(String displayName)
  {
    m_displayName = displayName;
  }

  public String getDisplayName()
  {
    return m_displayName;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }

  public String getDescription()
  {
    return m_description;
  }


  public void setShortDescription(String shortDescription)
  {
    m_shortDescription = shortDescription;
  }

  public String getShortDescription()
  {
    return m_shortDescription;
  }

  public void setDimensionAlias(String dimensionAlias)
  {
    m_dimensionAlias = dimensionAlias;
  }

  public String getDimensionAlias()
  {
    return m_dimensionAlias;
  }

  public void setDefaultCalcHierarchyName(String defaultCalcHierarchyName)
  {
    m_defaultCalcHierarchyName = defaultCalcHierarchyName;
  }

  public String fgetDefaultCalcHierarchyName()
  {
    return m_defaultCalcHierarchyName;
  }


  public void setValid(boolean valid)
  {
    m_valid = valid;
  }

  public boolean isValid()
  {
    return m_valid;
  }

  public void setDimensionType(String dimensionType)
  {
    m_dimensionType = dimensionType;
  }

  /**
   * Case-insensitive check, so "time" or "Time" also match; m_dimensionType starts as "" and must
   * not be set to null before this is called.
   */
  public  boolean isDimensionTypeTime()
  {
    if (m_dimensionType.equalsIgnoreCase("TIME"))
      return true;
    return false;
  }
  /**
   * Joins owner and name with a dot, e.g. owner "OWNER1" and name "PRODUCT" give "OWNER1.PRODUCT";
   * with the default owner the result starts with ".".
   */
  public String fullName()
  {
    return m_owner + "." + getName();
  }

  public void addLevelDO(LevelDO levelDO)
  {
    m_levelDOVector.addElement(levelDO);
  }

  public void removeLevelDO(LevelDO levelDO)
  {
  }

  public Vector fgetLevelVector()
  {
    return m_levelDOVector;
  }

  public Vector fgetAttributeVector()
  {
    return m_attributeDOVector;
  }

  public void addHierarchyDO(HierarchyDO hierarchyDO)
  {
    m_hierarchyDOVector.addElement(hierarchyDO);
  }


  public void addAttributeDO(AttributeDO attributeDO)
  {
    m_attributeDOVector.addElement(attributeDO);
  }

  public void removeAttributeDO(AttributeDO attributeDO)
  {
  }

  public void removeHierarchyDO(HierarchyDO hierarchyDO)
  {
  }

  /**
   * Writes the whole dimension in one pass and commits only after every call succeeds; an
   * SQLException at any step skips the refresh and the commit.
   */
  public void create(Connection conn) throws SQLException
  {
    DimensionBO.create(conn, getOwner(), getName(), getDisplayName(), getPluralName(), getShortDescription(), getDescription(), false);
    // Levels are created before the hierarchies and attributes whose create methods pass level
    // names to the database.
    for (LevelDO lvlDO : (Vector<LevelDO>) m_levelDOVector)
    {
      lvlDO.create(conn);
    }
    // the first hierarchy becomes the default display hierarchy
    boolean first = true;
    // The flag is cleared after the first pass, so setDefaultDisplayHierarchy runs at most once,
    // and not at all when there are no hierarchies.
    for (HierarchyDO hierarchyDO : (Vector<HierarchyDO>) m_hierarchyDOVector)
    {
      hierarchyDO.create(conn);
      if (first)
      {
        hierarchyDO.setDefaultDisplayHierarchy(conn);
      }
      first = false;
    }
    // Attributes come after levels and hierarchies because AttributeDO.create() maps each level
    // attribute into every hierarchy of this dimension.
    for (AttributeDO attributeDO : (Vector<AttributeDO>) m_attributeDOVector)
    {
      attributeDO.create(conn);
    }
    // Level-to-table maps are added in a second pass over the levels, after all levels,
    // hierarchies and attributes exist.
    for (LevelDO levelDO : (Vector<LevelDO>) m_levelDOVector)
    {
      levelDO.addLevelToTableMap(conn);
    }
    // The catalog is refreshed before the commit, inside the same transaction as the writes.
    SchemaBO.refreshOLAPCatalog(conn);
    conn.commit();
  }


  /**
   * Deletes by owner and name only, then refreshes the catalog and commits, as create() does.
   */
  public void delete(Connection conn) throws SQLException
  {
    DimensionBO.delete(conn, getOwner(), getName());
    SchemaBO.refreshOLAPCatalog(conn);
    conn.commit();
  }

  /**
   * The string fields default to "" rather than null, so toString, fullName and the create calls
   * work on objects not loaded from a result set.
   */
  private String m_owner = "";
  private String m_pluralName = "";
  private String m_displayName = "";
  private String m_description = "";
  private String m_shortDescription = "";
  private String m_dimensionAlias = "";
  private String m_defaultCalcHierarchyName = "";
  private String m_dimensionType = "";
  private boolean m_valid = true;
  /**
   * Order of elements matters: create() builds levels in this order, and the HierarchyDO objects
   * hold their own level lists.
   */
  private Vector m_levelDOVector = new Vector();
  /**
   * The first element becomes the default display hierarchy in create().
   */
  private Vector m_hierarchyDOVector = new Vector();
  /**
   * Filled row by row from result sets through addHierarchyLevelToFactMapping.
   */
  private Vector m_hierarchyLevelToFactMapping = new Vector();
  private Vector m_hierarchyLevelToTableMapping = new Vector();
  /**
   * Replaced wholesale by setNewHierarchyLevelToFactMappingVector, independent of the vector
   * filled from result sets.
   */
  private Vector m_newHierarchyLevelToFactMapping = new Vector();
  private Vector m_newHierarchyLevelToTableMapping = new Vector();
  /**
   * Filled both by addAttributeDO and by fgetDimensionAttributesfromResultSet, and written in
   * order by create().
   */
  private Vector m_attributeDOVector = new Vector();
}
