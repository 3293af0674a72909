package oracle.bali.dbUI.graph;

import java.beans.PropertyChangeListener;

/**
 * An edge of a graph, from source ports to target ports.
 */
public interface Edge
{
  /**
   * Source port indexes run from 0 to getSourcePortCount() - 1.
   */
  public int getSourcePortCount();

  public Port getSourcePort(int index);

  public Port getTargetPort(int index);

  public String getToolTipText();

  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);
}
