package oracle.dss.graph.pfj.utilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.net.URL;

public class TDGGraphicsKit
{

  /** Method drawHorizontal draws a horizontal line. */
  public static void drawHorizontal(Graphics g,
                                    int startX,
                                    int endX,
                                    int atY)
  {
    g.drawLine(startX, atY, endX, atY);
  }
  
  
  /** Method drawVertical draws a vertical line. */
  public static void drawVertical(Graphics g,
                                  int startY,
                                  int endY,
                                  int atX)
  {
    g.drawLine(atX, startY, atX, endY);
  }
  
  
  /** Method drawPixel paints a point at the given coordinate. */
  public static void drawPixel(Graphics g, int x, int y)
  {
    // Graphics has no single-point call, so a line whose ends are the same point paints one pixel.
    g.drawLine(x, y, x, y);
  }
    
  /** Wipe the image.
    * @param image
    * @param ip
    */
  public static void wipeImage(Image image, Color c, ImageObserver ip)
  {
    // The returned Graphics is disposed below; width and height are -1 while the image is not yet
    // loaded, and fillRect then paints nothing.
    Graphics g = image.getGraphics();
    int width  = image.getWidth(ip);
    int height = image.getHeight(ip);
      
    g.setColor(c);
    g.fillRect(0, 0, width, height);
    g.dispose();
  }
  
  /**
   * @param Graphics g
   * @param String s
   * @param int width
   * @param int height
   * @param FontMetrics fm
   */
  public static void drawCenteredString(Graphics g,
                                        String s,
                                        int width,
                                        int height,
                                        FontMetrics fm)
  {
    drawCenteredString(g, s, new Dimension(width, height), fm);
  }

  public static void drawCenteredString(Graphics g,
                                        String s,
                                        Dimension d,
                                        FontMetrics fm)
  {
    int strW = fm.stringWidth(s);
    int strH = fm.getAscent();

    // Centers horizontally on the string width; vertically only the ascent is used, so descent is
    // ignored. E.g. height 100 and ascent 12 put the baseline at y = 56.
    g.drawString(s, d.width/2 - strW/2, d.height/2 + strH/2);
  }

  /**
   * @param URL u
   */
  public static Image loadImage(URL u) throws Exception
  {
    // Toolkit returns at once and loads the image lazily, so its size may be unknown until it is
    // drawn or tracked.
    return Toolkit.getDefaultToolkit().getImage(u);
  }

}
