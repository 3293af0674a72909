package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

/**
 * A dimension of an analytic workspace: its data type, the algorithm of its index (HASH, BTREE or
 * NOHASH) and whether it keeps its values in its own space or in the space it shares with the
 * workspace (OWNSPACE or SHAREDSPACE). The algorithm and space are not given when they are "".
 */
public class DimensionDO extends AwDataObject implements IDimensionableDO
{
  public DimensionDO()
  {
  }

  public DimensionDO(String name)
  {
    setName(name);
  }

  public String getDataType()
  {
    return m_dataType;
  }

  public void setDataType(String dataType)
  {
    m_dataType = dataType;
  }

  public String getAlgorithm()
  {
    return m_algorithm;
  }

  public void setAlgorithm(String algorithm)
  {
    m_algorithm = algorithm;
  }

  public String getSpace()
  {
    return m_space;
  }

  public void setSpace(String space)
  {
    m_space = space;
  }

  /**
   * Example: name TIME, data type TEXT and algorithm HASH give "define TIME dimension TEXT HASH".
   */
  protected String getObjectSpecificCreateCommands()
  {
    StringBuffer creator = new StringBuffer(128);
    // A conjoint dimension is defined over its base dimensions: "define C dimension <A B>".
    if ("CONJOINT".equals(m_dataType))
      creator.append("define ").append(getName()).append(" dimension <").append(getDimensionsAsString()).append(">");
    else
      creator.append("define ").append(getName()).append(" dimension ").append(m_dataType);
    if (m_algorithm.length() > 0)
      creator.append(" ").append(m_algorithm);
    if (m_space.length() > 0)
      creator.append(" ").append(m_space);
    return creator.toString();
  }

  /** The base dimensions of a conjoint dimension; empty for any other. */
  public Vector getDimensions()
  {
    return m_dimensions;
  }

  public void setDimensions(Vector dimensions)
  {
    m_dimensions = dimensions;
  }

  public String toString()
  {
    return getName();
  }

  /**
   * Equality uses only the name and the workspace.
   */
  public boolean equals(Object to)
  {
    if (!(to instanceof DimensionDO) || to instanceof CompositeDO != this instanceof CompositeDO)
      return false;
    DimensionDO other = (DimensionDO)to;
    return equal(getName(), other.getName()) && equal(getWorkspaceDO(), other.getWorkspaceDO());
  }

  public int hashCode()
  {
    return getName() == null ? 0 : getName().hashCode();
  }

  private static boolean equal(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  private String m_dataType = "TEXT";
  private String m_algorithm = "";
  private String m_space = "";
  private Vector m_dimensions = new Vector();
}
