/*
 * Scroll pane that paints a 4-pixel black drop-feedback bar over its contents whenever a drop
 * location other than -1 is set. The bar spans the full width, at the top when horizontal (the
 * default) or starting at y=11 otherwise.
 */
package oracle.dss.util.gui.layout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

/************************************************************************
 * This class is specifically tuned to drawing the drop feedback correctly
 * for the crosstab layout.
 */
public class CrosstabScrollPane extends JScrollPane {
  public CrosstabScrollPane(Component component) {
    this(component, true);
  }

  public CrosstabScrollPane(Component component, boolean horizontal) {
    super(component);

    _horizontalFeedback = horizontal;
    _dropLocation = -1;
  }

  /**
   * Repaints synchronously, and only when the value changes; passing -1 removes the bar.
   */
  public void setDropLocation(int location) {
    if (location != _dropLocation) {
      _dropLocation = location;

      paintImmediately(0, 0, getWidth(), getHeight());
    }
  }

  /**
   * Returning false lets revalidation pass up to an ancestor validate root instead of stopping
   * here.
   */
  public boolean isValidateRoot() {
    return false;
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);

    if (_dropLocation != -1) {
      Color color = g.getColor();

      g.setColor(Color.black);

      if (_horizontalFeedback) {
        g.fillRect(0, 0, getWidth(), _FEEDBACK_SIZE);
      } else {
        g.fillRect(0, 11, getWidth(), _FEEDBACK_SIZE);
      }

      // Restores the caller's color so later painting with this Graphics is unaffected.
      if (color != null) {
        g.setColor(color);
      }
    }
  }

  private final static int _FEEDBACK_SIZE = 4;
  private boolean _horizontalFeedback;
  private int _dropLocation;
}
