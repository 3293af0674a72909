package oracle.bali.dbUI.header;

import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

/**
 * Implementation class. GlassPaneBeepHandler handles mouse events on the
 * glass pane. It beeps for a mouse press on this area.
 */
class GlassPaneBeepHandler extends MouseInputAdapter {

  private final CBHeaderInputHandler.GlassPane pane;

  GlassPaneBeepHandler(CBHeaderInputHandler.GlassPane pane) {
    this.pane = pane;
  }

  /**
   * Every press on the glass pane gives an audible beep; releases, drags and moves do nothing.
   */
  public void mousePressed(MouseEvent e) { Toolkit.getDefaultToolkit().beep(); }
}
