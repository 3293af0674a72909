package oracle.bali.jle;

import java.awt.Graphics;

import oracle.bali.jle.event.JLEEventSource;

/**
 * A tool of a JLECanvas: it is picked up by the canvas, listens to the
 * events of an event source, paints its highlight, and is dropped again.
 * BaseTool is the implementation tools build on.
 */
public interface LayoutTool
{
  public void drawHighlight(Graphics graphics);

  public void drop();

  public boolean isEnabled();

  /**
   * Gives the tool the canvas and the event source whose events it handles until drop.
   */
  public void pickup(JLECanvas canvas, JLEEventSource eventSource);

  public void setEnabled(boolean enable);
}
