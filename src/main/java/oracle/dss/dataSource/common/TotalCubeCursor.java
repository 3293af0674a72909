/*
 * A CubeCursor that also keeps a per-edge flag for edges with no nodes, an edge and a layer index
 * (both -1 until set) and a TotalStep. getNodeCount reports zero for any edge flagged empty and
 * otherwise asks the dimension tree. Both clone overloads run the superclass clone and then pass
 * the copy through cloneImpl, which carries these extra fields over before ending with cloneSetup.
 */
package oracle.dss.dataSource.common;

import java.util.Hashtable;

import oracle.dss.selection.step.TotalStep;
import oracle.dss.util.QDR;

public class TotalCubeCursor extends CubeCursor
{
  protected Hashtable m_noNodes   = new Hashtable();
  protected int m_edge          = -1;
  protected int m_layer         = -1;
  protected TotalStep m_ts = null;

  public TotalCubeCursor(boolean equalsFlag, QDR qdr,
                          QueryManager qm)
    throws QueryException
  {
    super(equalsFlag, qdr, qm);
  }

  public Object clone(QueryManager newQM) throws CloneNotSupportedException
  {
    TotalCubeCursor newInstance =
      (TotalCubeCursor)super.clone(newQM);
    return cloneImpl(newInstance);
  }

  public Object clone() throws CloneNotSupportedException
  {
    TotalCubeCursor newInstance =
      (TotalCubeCursor) (super.clone());
    return cloneImpl(newInstance);
  }

  protected Object cloneImpl(TotalCubeCursor newInstance)
    throws CloneNotSupportedException
  {
    // Hashtable.clone copies the table but shares its keys and values, which are immutable Integer
    // and Boolean objects.
    if (m_noNodes != null)
      newInstance.m_noNodes = (Hashtable)m_noNodes.clone();
    newInstance.m_edge = m_edge;
    newInstance.m_layer = m_layer;
    // The step is cloned rather than assigned, so the copy holds its own TotalStep object.
    if (m_ts != null)
      newInstance.setTotalStep((TotalStep)m_ts.clone());

    return super.cloneSetup(newInstance, null);
  }
  
  public void setTotalStep(TotalStep ts)
  {
    m_ts = ts;
  }

  /**
   * An edge is flagged empty by mapping it to TRUE, and setEdgeHasNodes clears the flag by
   * removing the key, so an absent key means the edge has nodes.
   */
  public void setEdgeHasNoNodes(int edge)
  {
    m_noNodes.remove(new Integer(edge));
    m_noNodes.put(new Integer(edge), new Boolean(true));
  }

  public void setEdgeHasNodes(int edge)
  {
    m_noNodes.remove(new Integer(edge));
  }

  /**
   * True only when the edge is mapped to TRUE; unmapped edges count as having nodes.
   */
  public boolean areNoNodes(int edge)
  {
    Boolean bool = (Boolean)m_noNodes.get(new Integer(edge));
    if (bool != null && bool.booleanValue())
      return true;
    return false;
  }

  public void setEdge(int edge)
  {
    m_edge = edge;
  }

  public int getEdge()
  {
    return m_edge;
  }

  public void setLayer(int layer)
  {
    m_layer = layer;
  }

  public int getLayer()
  {
    return m_layer;
  }

  public TotalStep getTotalStep()
  {
    return m_ts;
  }

  public int getNodeCount(int edge)
  {
    if (areNoNodes(edge))
      return 0;
    else
      return getDimensionTree().getNodeCount(edge);
  }

  public void verifyPages(QDR qdr)
  {
    // we do nothing in the case of totals
  }

  /**
   * The returned name includes a trailing space.
   */
  public String getCubeCursorTypeName()
  {
    return "TOTAL ";
  }
}
