package oracle.ewt.lwAWT;

import java.awt.Component;

/**
 * A component that can paint part of itself at once, outside the paint
 * event, and hold its repaints while frozen.
 */
public interface ImmediatePainter
{
  /**
   * Repaints asked for while frozen are held until unfreezeRepaints.
   */
  public void freezeRepaints();
  public void unfreezeRepaints();
  /**
   * Paints the area at once rather than waiting for a paint event.
   */
  public void paintImmediate(int x, int y, int width, int height);
  /** As paintImmediate, without clipping to the parents. */
  public void paintImmediateUnclipped(int x, int y, int width, int height);
  public boolean isChildClipped(Component child);
}
