package oracle.bali.dbUI.viewBuilder;

import java.awt.Rectangle;
import java.beans.PropertyChangeListener;

/**
 * One end of a view builder link: a place on a view builder component, such
 * as the row of a column in a table component.
 */
public interface ViewBuilderLinkPort
{
  /**
   * The component the port is on.
   */
  public ViewBuilderComponent getViewBuilderComponent();

  /**
   * The port's bounds, relative to its component.
   */
  public Rectangle getBounds();

  /**
   * The listeners are told when the port's place changes.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  /**
   * Stops the port's place changes reaching the listener.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener);
}
