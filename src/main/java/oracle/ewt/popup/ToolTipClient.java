package oracle.ewt.popup;

import java.awt.Component;

/**
 * Supplies the tool tip of a component for a point of it.
 */
public interface ToolTipClient
{
  /**
   * The tool tip for the point x, y of the component, or null when there is
   * none there.
   */
  public ToolTipSite getToolTipSite(Component comp, int x, int y);
}
