package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

/**
 * A composite of an analytic workspace: the combinations of values of its dimensions that hold
 * data. An unnamed composite is the one a definition writes as SPARSE <...>.
 */
public class CompositeDO extends DimensionDO implements IDimensionableDO
{
  public CompositeDO()
  {
  }

  public CompositeDO(String name, Vector dimensions)
  {
    // The name is set through the DimensionDO constructor.
    super(name);
    m_dimensions = dimensions;
  }

  public Vector getDimensions()
  {
    return m_dimensions;
  }

  public void setDimensions(Vector dimensions)
  {
    m_dimensions = dimensions;
  }

  /**
   * Example: name C1 over TIME and GEOG with algorithm BTREE give
   * "define C1 composite <TIME GEOG> BTREE".
   */
  protected String getObjectSpecificCreateCommands()
  {
    StringBuffer creator = new StringBuffer(128);
    // The dimension list is always written, so an empty one gives "<>".
    creator.append("define ").append(getName()).append(" composite <").append(getDimensionsAsString()).append(">");
    // An empty algorithm or space is left out, as for a dimension.
    if (getAlgorithm().length() > 0)
      creator.append(" ").append(getAlgorithm());
    if (getSpace().length() > 0)
      creator.append(" ").append(getSpace());
    return creator.toString();
  }

  /**
   * This list is separate from the one DimensionDO keeps. getDimensions and setDimensions here
   * read and write this one.
   */
  private Vector m_dimensions = new Vector();
}
