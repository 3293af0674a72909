package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class represents a baseline of the graph.
 *
 */
public abstract class BaseLine extends BaseGraphComponent implements UIAssignedValue
{
  /**
   * Creates a BaseLine
   *
   * @param graph reference to the Graph
   */
  public BaseLine(Graph graph)
  {
    super(graph);
  }

    /*
    ** XML PUBLIC API METHOD
    */

    protected ObjectNode getXML(boolean force)
    {
      // The node is built up front, but it is returned only if a property was added to it.
      ObjectNode node= new ObjectNode(m_name);
      boolean ret = false;

      // The value is omitted when it equals the default. With nothing to write, this returns null.
      if (force || (GraphDefaultValues.getBaseLineValue() != getValue()))
      {
       ret=true;
       node.addProperty("value",getValue());
      }

     return ret ? node : null;
    }

        /*
        **XML PRIVATE METHODS
        */

  protected void setXML(ObjectNode objectNode)
  {
      PropertyNode pnode= objectNode.getProperty("value");
      if(pnode != null)
      {
       setValue(pnode.getValueAsDouble());
      }
  }

  /*
  ** UIAssignedValue implementation
  */

  /**
   * Gets the baseline value.
   * @return double
   */
  public double getValue()
  {
    // While the non-zero flag is off, any stored value is ignored and the default is returned.
    if (m_pfj.getNonZeroBaseline(m_identObj))
    {
      return m_pfj.getNonZeroBaselineValue(m_identObj);
    }
    else
    {
      return GraphDefaultValues.getBaseLineValue();
    }
  }

  /**
   * Sets the baseline value.
   *
   * If this is set to 0, the non-zero baseline is turned off.
   *
   * @param p_value double
   */
  public void setValue(double p_value)
  {
    // Zero switches the baseline off rather than storing 0. Since -0.0 == 0.0 in Java, -0.0
    // switches it off too.
    if (p_value == 0.0)
    {
      m_pfj.setNonZeroBaseline(m_identObj, false);
    }
    else
    {
      m_pfj.setNonZeroBaseline(m_identObj, true);
      m_pfj.setNonZeroBaselineValue(m_identObj, p_value);
    }
  }
  
  /* Protected fields and methods to implement specific node read/write  
    behaviour
   */
  protected String m_name;

} // end BaseLine
