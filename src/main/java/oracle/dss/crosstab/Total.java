package oracle.dss.crosstab;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * A total on an axis of a crosstab: a calculated member that the data director
 * inserts at the end of a layer. The layer -2 stands for no total.
 */
public class Total
{
  /** The XML name of a total. */
  public static final String TOTAL_NAME = "Total";

  private static final String a_layer = "layer";
  private static final String a_type = "type";
  private static final String a_label = "label";

  /**
   * -2 marks no total, as the no-argument constructor leaves it; getXML(false) writes nothing for
   * it.
   */
  private int m_layer = -2;
  private int m_type = 0;
  private String m_label = null;

  /**
   * No total.
   */
  public Total()
  {
  }

  /**
   * @param layer the layer that the total sums, -2 for none
   * @param type  the flags of the calculation, as the data director takes them
   * @param label the label of the total member
   */
  public Total(int layer, int type, String label)
  {
    m_layer = layer;
    m_type = type;
    m_label = label;
  }

  public int getLayer()
  {
    return m_layer;
  }

  public int getType()
  {
    return m_type;
  }

  public String getLabel()
  {
    return m_label;
  }

  /**
   * The total as XML, or null when it is no total and <code>all</code> is
   * false.
   */
  public ObjectNode getXML(boolean all)
  {
    if (!all && m_layer == -2)
      return null;
    ObjectNode node = new ObjectNode(TOTAL_NAME);
    node.addProperty(a_layer, m_layer);
    node.addProperty(a_type, m_type);
    // A null label is written as no property, so reading it back with setXML keeps whatever label
    // the Total already had.
    if (m_label != null)
      node.addProperty(a_label, m_label);
    return node;
  }

  /**
   * Reads the total from XML; a property that is missing keeps its value.
   */
  public void setXML(ObjectNode node)
  {
    // The layer and type are always written by getXML, so XML of a no-total written with all set
    // reads back as layer -2.
    PropertyNode prop = node.getProperty(a_layer);
    if (prop != null)
      m_layer = prop.getValueAsInteger();
    prop = node.getProperty(a_type);
    if (prop != null)
      m_type = prop.getValueAsInteger();
    prop = node.getProperty(a_label);
    if (prop != null)
      m_label = prop.getValueAsString();
  }
}
