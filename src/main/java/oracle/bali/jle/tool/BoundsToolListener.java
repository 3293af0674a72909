/*
 * Receives a BoundsTool's steps as six callbacks, one for each BoundsToolEvent id, so an
 * implementer must supply all six even when it needs few.
 */
package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Listener for the BoundsToolEvents of a BoundsTool.
 */
public interface BoundsToolListener extends EventListener
{
  public void itemMoving(BoundsToolEvent e);

  public void itemMoved(BoundsToolEvent e);

  public void itemMovePositioning(BoundsToolEvent e);

  public void itemResizing(BoundsToolEvent e);

  public void itemResized(BoundsToolEvent e);

  public void itemResizePositioning(BoundsToolEvent e);
}
