package oracle.bali.dbUI.viewBuilder;

import java.awt.Rectangle;
import java.beans.PropertyChangeListener;

/**
 * A component shown on a view builder's canvas, such as a table: its bounds
 * (a change fires "bounds"), whether it is the selected one, and the ports
 * links end at.
 */
public interface ViewBuilderComponent
{
  /**
   * The component's bounds on the canvas.
   */
  public Rectangle getComponentBounds();

  /**
   * A change fires "bounds" to the property change listeners.
   */
  public void setComponentBounds(Rectangle bounds);

  public boolean isComponentSelected();

  public void setComponentSelected(boolean selected);

  /**
   * Ports run from 0 to this count minus one.
   */
  public int getLinkPortCount();

  /** The port, or null for an index out of range. */
  public ViewBuilderLinkPort getLinkPort(int index);

  /** The port at the point, relative to the component, or null. */
  public ViewBuilderLinkPort getLinkPortAt(int x, int y);

  /** Closes the component; false when that was refused. */
  public boolean close();

  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);
}
