package oracle.bali.ewt.statusBar;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The bar along the bottom of a window holding status items side by side.
 */
public class StatusBar extends JPanel
{
  public StatusBar()
  {
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    // A one pixel line along the top only, then 2 pixels of padding above and below and 4 at the
    // sides.
    setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(1, 0, 0, 0, _getLineColor()),
                BorderFactory.createEmptyBorder(2, 4, 2, 4)));
  }

  private static Color _getLineColor()
  {
    Color c = UIManager.getColor("controlShadow");
    // Gray when the look and feel gives no controlShadow color.
    return (c == null) ? Color.gray : c;
  }
}
