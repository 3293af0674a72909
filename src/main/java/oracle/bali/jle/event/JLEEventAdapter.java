/*
 * Implements every JLEEventListener method with an empty body, so a subclass overrides only the
 * events it needs and ignores the others.
 */
package oracle.bali.jle.event;

/**
 * A JLEEventListener that does nothing, to subclass.
 */
public class JLEEventAdapter implements JLEEventListener
{
  /**
   * Empty on purpose; focus events are ignored unless a subclass overrides this.
   */
  public void focusGained(JLEEvent event)
  {
  }

  public void focusLost(JLEEvent event)
  {
  }

  public void keyPressed(JLEEvent event)
  {
  }

  public void keyReleased(JLEEvent event)
  {
  }

  public void keyTyped(JLEEvent event)
  {
  }

  public void mouseClicked(JLEEvent event)
  {
  }

  public void mouseDragged(JLEEvent event)
  {
  }

  public void mouseEntered(JLEEvent event)
  {
  }

  public void mouseExited(JLEEvent event)
  {
  }

  public void mouseMoved(JLEEvent event)
  {
  }

  public void mousePressed(JLEEvent event)
  {
  }

  public void mouseReleased(JLEEvent event)
  {
  }
}
