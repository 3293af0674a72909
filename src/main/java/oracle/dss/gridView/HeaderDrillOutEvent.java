package oracle.dss.gridView;

import java.util.EventObject;

/**
 * A drill out from a header cell, which stands at a slice (index) of a layer
 * (depth) of an edge. The value is the index of the clicked image, for a drill
 * out through an image, or else the cell's text. The drill-out type tells which
 * of the two the value is; the value's class tells the same.
 */
public class HeaderDrillOutEvent extends EventObject
{
  private int m_edge;
  private int m_depth;
  private int m_index;
  private Object m_value;

  public HeaderDrillOutEvent(Object source, int edge, int depth, int index, int type, int imageIndex)
  {
    // The image index is boxed, so getValue returns an Integer for an image drill and a String for
    // a text drill.
    this(source, edge, depth, index, type, Integer.valueOf(imageIndex));
  }

  public HeaderDrillOutEvent(Object source, int edge, int depth, int index, int type, String text)
  {
    // The cast picks the private Object constructor; without it this call would resolve to this
    // same String constructor and not compile.
    this(source, edge, depth, index, type, (Object)text);
  }

  private HeaderDrillOutEvent(Object source, int edge, int depth, int index, int type, Object value)
  {
    super(source);
    m_edge = edge;
    m_depth = depth;
    m_index = index;
    m_value = value;
  }

  public int getEdge()
  {
    return m_edge;
  }

  public int getDepth()
  {
    return m_depth;
  }

  public int getIndex()
  {
    return m_index;
  }

  /**
   * The image index, as an Integer, or the cell's text.
   */
  public Object getValue()
  {
    return m_value;
  }
}
