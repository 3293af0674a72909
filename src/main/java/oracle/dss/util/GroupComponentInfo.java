package oracle.dss.util;

/**
 * A group (an ordinal axis position) of a graph, by its index; a tick label of a group also
 * carries the axis it is on, whether that axis is linear (0) or not (1), and the first data
 * column of the group.
 */
public class GroupComponentInfo extends ComponentInfo
{
  private int m_group;
  /**
   * -1 marks no axis when the one-argument constructor is used.
   */
  private int m_axis = -1;
  private int m_axisType = 0;
  /**
   * -1 marks no column when the one-argument constructor is used.
   */
  private int m_column = -1;

  public GroupComponentInfo(int group)
  {
    m_group = group;
  }

  public GroupComponentInfo(int group, int axis, int axisType, int column)
  {
    m_group = group;
    m_axis = axis;
    m_axisType = axisType;
    m_column = column;
  }

  public int getGroup()
  {
    return m_group;
  }

  /** The level (layer) of the axis labels the group's label is on. */
  public int getLayer()
  {
    return m_axis;
  }

  public int getAxisType()
  {
    return m_axisType;
  }

  public int getColumn()
  {
    return m_column;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof GroupComponentInfo))
      return false;
    GroupComponentInfo g = (GroupComponentInfo)o;
    return g.m_group == m_group && g.m_axis == m_axis && g.m_axisType == m_axisType
      && g.m_column == m_column;
  }

  public int hashCode()
  {
    // The hash uses the group alone. This agrees with equals, since equal infos share the group,
    // but infos that differ only in axis or column collide.
    return m_group;
  }
}
