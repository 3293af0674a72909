package oracle.dss.graph.pfj;

import java.io.Serializable;
import java.util.Vector;

/**
 * The zoom steps of a chart, the latest last: zooming in pushes a step, zooming out pops one.
 */
public class ZoomList implements Serializable
{
  private final Vector m_states = new Vector();

  /** Starts a new zoom step and returns it, for the zoom to record itself in. */
  public ZoomState push()
  {
    ZoomState state = new ZoomState();
    m_states.addElement(state);
    return state;
  }

  /** Drops the latest zoom step. */
  public void pop()
  {
    // Popping with no steps left is ignored, so extra zoom-outs do nothing.
    if (!m_states.isEmpty())
      m_states.removeElementAt(m_states.size() - 1);
  }

  /** @return the latest zoom step, or null when the chart is not zoomed */
  public ZoomState getZoomState()
  {
    return m_states.isEmpty() ? null : (ZoomState) m_states.lastElement();
  }

  public boolean isCurrentlyZoomed()
  {
    ZoomState state = getZoomState();
    // A pushed step counts as zoomed only once its ChartFrame call has set the flag.
    return state != null && state.isZoomed();
  }
}
