package oracle.dss.datautil;

/**
 * A member of a dimension as the builders show it: its unique id, its display name, and the
 * hierarchy and level it was chosen in.
 */
public class DimensionMember implements Cloneable, java.io.Serializable
{
  private String m_dimMemberID;
  private String m_name;
  private String m_hierarchyID;
  private String m_levelID;
  private String m_levelName;

  public DimensionMember(String dimMemberID, String name)
  {
    this(dimMemberID, name, null, null, null);
  }

  public DimensionMember(String dimMemberID, String name, String hierarchyID, String levelID,
                         String levelName)
  {
    m_dimMemberID = dimMemberID;
    m_name = name;
    m_hierarchyID = hierarchyID;
    m_levelID = levelID;
    m_levelName = levelName;
  }

  public String getDimMemberID()
  {
    return m_dimMemberID;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getHierarchyID()
  {
    return m_hierarchyID;
  }

  public String getLevelID()
  {
    return m_levelID;
  }

  public String getLevelName()
  {
    return m_levelName;
  }

  /**
   * The display name.
   */
  public String toString()
  {
    return m_name;
  }

  /**
   * Members are equal when their unique ids and hierarchies are.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof DimensionMember))
      return false;
    DimensionMember m = (DimensionMember)o;
    return oracle.dss.util.Utility.compareObj(m_dimMemberID, m.m_dimMemberID)
      && oracle.dss.util.Utility.compareObj(m_hierarchyID, m.m_hierarchyID);
  }

  public int hashCode()
  {
    return (m_dimMemberID == null) ? 0 : m_dimMemberID.hashCode();
  }

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }
}
