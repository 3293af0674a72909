package oracle.bali.jle.item;

import java.awt.Graphics;
import java.awt.Point;

/**
 * Draws a LinkItem between the device points of its ends.
 */
public interface LinkPainter
{
  /**
   * Paints the link from the start to the end, both in device coordinates;
   * the ports tell which side of their items the link leaves.
   */
  public void paintLink(Graphics g, LinkItem link, Point start, LinkPort startPort,
                        Point end, LinkPort endPort, boolean selected);

  /**
   * How far the line runs straight out of a port on its side before it
   * turns to the other end, in device pixels.
   */
  public int getStubLength();
}
