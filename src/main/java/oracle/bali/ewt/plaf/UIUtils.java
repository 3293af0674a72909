package oracle.bali.ewt.plaf;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Painting helpers for components.
 */
public class UIUtils
{
  private UIUtils()
  {
  }

  /**
   * Fills the component's bounds with its background colour.
   */
  public static void fillBackground(Graphics g, Component component)
  {
    g.setColor(component.getBackground());
    g.fillRect(0, 0, component.getWidth(), component.getHeight());
  }
}
