package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

/**
 * A valueset of an analytic workspace: a list of values of one dimension, itself dimensioned by
 * the dimensions of its list.
 */
public class ValuesetDO extends AwDataObject implements IDimensionableDO
{
  public ValuesetDO()
  {
  }

  /**
   * Example: name TOP_PRODUCTS of PRODUCT by GEOG give
   * "define TOP_PRODUCTS valueset PRODUCT <GEOG>".
   */
  protected String getObjectSpecificCreateCommands()
  {
    StringBuffer creator = new StringBuffer(128);
    creator.append("define ").append(getName()).append(" valueset ").append(getDimension());
    if (getDimensions().size() > 0)
      creator.append(" <").append(getDimensionsAsString()).append(">");
    return creator.toString();
  }

  public boolean equals(Object to)
  {
    return to instanceof ValuesetDO && getName().equals(((ValuesetDO) to).getName())
        && getWorkspaceDO().equals(((ValuesetDO) to).getWorkspaceDO());
  }

  public int hashCode()
  {
    return getName().hashCode();
  }

  /** The dimension whose values the valueset holds. */
  public String getDimension() { return m_dimension; }
  public void setDimension(String dimension) { m_dimension = dimension; }
  public Vector getDimensions() { return m_dimensions; }
  public void setDimensions(Vector dimensions) { m_dimensions = dimensions; }

  private String m_dimension = "";
  private Vector m_dimensions = new Vector();
}
