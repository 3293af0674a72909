package oracle.bali.ewt.olaf;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Helpers of the Oracle look and feel's UI delegates.
 */
class OracleUIUtils
{
  /**
   * The defaults the component's delegate reads its colors and fonts from.
   */
  public static UIDefaults getUIDefaults(Component component)
  {
    return UIManager.getDefaults();
  }

  /**
   * Fills an opaque component with its background color.
   */
  public static void fillBackground(Graphics g, JComponent c)
  {
    if (c.isOpaque())
    {
      g.setColor(c.getBackground());
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
    }
  }

  private OracleUIUtils()
  {
  }
}
