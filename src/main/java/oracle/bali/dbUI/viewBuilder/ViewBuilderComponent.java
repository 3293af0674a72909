package oracle.bali.dbUI.viewBuilder;

import java.awt.Rectangle;

/**
 * A component shown on a view builder's canvas, such as a table.
 */
public interface ViewBuilderComponent
{
  /**
   * The component's bounds on the canvas.
   */
  public Rectangle getComponentBounds();
}
