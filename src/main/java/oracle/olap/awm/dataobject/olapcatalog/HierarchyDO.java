package oracle.olap.awm.dataobject.olapcatalog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.olap.awm.businessobject.olapcatalog.HierarchyBO;
import oracle.olap.awm.dataobject.DataObject;

/**
 * A data access object (<code>DataObject</code>) to represent data from AWM metadata
 * tables relevant to hierarchies.
 */
public class HierarchyDO extends DataObject
{
  /**
   * Constructor.
   */
  public HierarchyDO()
  {
  }


  /**
   * Constructor.
   */
  public HierarchyDO(String name)
  {
    setName(name);
  }

  /**
   * Creates a HierarchyDO data access object using the "DIMENSION_OWNER",
   * "DIMENSION_NAME", "HIERARCHY_NAME", "HIERARCHY_DISPLAY_NAME", and
   * "HIERARCHY_DESCRIPTION" columns of the <code>ResultSet</code> and returns it.
   * The cursor must be positioned on a row of the database.
   *
   * @param resultSet a <code>ResultSet</code>
   * @return a <code>HierarchyDO</code>
   * @exception SQLException if a database access error occurs
   */
  public static HierarchyDO fromResultSet(ResultSet resultSet) throws SQLException
  {
    HierarchyDO hierarchyDO = new HierarchyDO();
    hierarchyDO.setExists(true);
    hierarchyDO.setDimensionOwner(resultSet.getString("DIMENSION_OWNER"));
    hierarchyDO.setDimensionName(resultSet.getString("DIMENSION_NAME"));
    hierarchyDO.setName(resultSet.getString("HIERARCHY_NAME"));
    hierarchyDO.setDisplayName(resultSet.getString("HIERARCHY_DISPLAY_NAME"));
    hierarchyDO.setDescription(resultSet.getString("HIERARCHY_DESCRIPTION"));
    return hierarchyDO;
  }

  /**
   * Returns a <code>String</code> representation of the field values.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer(128);
    buffer.append("{HierarchyDO")
                .append(": m_dimensionOwner = ").append(m_dimensionOwner)
                .append(", m_dimensionName = ").append(m_dimensionName)
                .append(", m_name = ").append(this.getName())
                .append(", m_displayName = ").append(m_displayName)
                .append(", m_description = ").append(m_description)
                .append("}");
    return buffer.toString();
  }

  /**
   * Determines if this <code>HierarchyDO</code> has the same value as the
   * given <code>Object</code>. The value of a <code>HierarchyDO</code> is its
   * name, dimension's owner, and dimension's name.
   * @param obj the <code>HierarchyDO</code> to compare with
   * @return <code>true</code> if this <code>HierarchyDO</code> has the same
   *         name, dimension's owner, and dimension's name as the argument
   */
  public boolean equals(Object obj)
  {
    boolean equal = false;

    if(obj instanceof HierarchyDO)
    {
      equal = this.getName().equals(((HierarchyDO)obj).getName()) &&
              m_dimensionOwner.equals(((HierarchyDO)obj).getDimensionOwner()) &&
              m_dimensionName.equals(((HierarchyDO)obj).getDimensionName());
    }

    return equal;
  }

  public void setDimensionOwner(String dimensionOwner)
  {
    m_dimensionOwner = dimensionOwner;
  }

  public String getDimensionOwner()
  {
    return m_dimensionOwner;
  }

  public void setDimensionName(String dimensionName)
  {
    m_dimensionName = dimensionName;
  }

  public String getDimensionName()
  {
    return m_dimensionName;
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

  /**
   * Stores the caller's vector itself, and create walks it in order.
   */
  public void setLevelList(Vector levelVector)
  {
    m_levelVector = levelVector;
  }

  public Vector fgetLevelVector()
  {
    return m_levelVector;
  }

  /**
   * The levels must be set with setLevelList before this runs, since the level vector starts out
   * null. The owner and dimension name come from this object's own fields, so they must match the
   * dimension the hierarchy belongs to.
   */
  public void create(Connection conn) throws SQLException
  {
    // Every hierarchy is created with the fixed type "UNSOLVED LEVEL-BASED".
    HierarchyBO.create(conn, getDimensionOwner(), getDimensionName(), getName(), getDisplayName(), getShortDescription(), getDescription(), "UNSOLVED LEVEL-BASED");
    // each level is added beneath the previous one; the first has no parent
    String parentLevel = null;
    // Vector order defines the parent chain. Levels [A, B, C] are added as A under null, B under A
    // and C under B.
    for(LevelDO levelDO : (Vector<LevelDO>) fgetLevelVector())
    {
      HierarchyBO.addLevelToHierarchy(conn, m_dimensionOwner, m_dimensionName, getName(), parentLevel, levelDO.getName());
      parentLevel = levelDO.getName();
    }
  }

  /**
   * DimensionDO.create calls this only for its first hierarchy, right after that hierarchy is
   * created.
   */
  public void setDefaultDisplayHierarchy(Connection conn) throws SQLException
  {
    HierarchyBO.setDefaultDisplayHierarchy(conn, m_dimensionOwner, m_dimensionName, getName());
  }

  private String m_dimensionOwner = "";
  private String m_dimensionName = "";
  private String m_displayName = "";
  private String m_description = "";
  private String m_shortDescription = "";
  private Vector m_levelVector;
}
