/*
 * Wraps a Graphics, forwards each call it overrides to that graphics unchanged, and adds only a
 * key-value property table. create wraps the result of the inner graphics' own create together
 * with the same table object. A property put through any proxy of that family is therefore visible
 * to all the others, while clip, color and translation stay per graphics as usual. Painters handed
 * a proxy can read such values with get, without the calls in between passing them along.
 */
package oracle.ewt.graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ImageObserver;
import java.text.AttributedCharacterIterator;
import java.util.Hashtable;

/**
 * A Graphics that draws through another one and carries properties by key,
 * such as the clip a grid prints within. Graphics created from it share
 * the properties.
 */
public class GraphicsProxy extends Graphics
{
  public GraphicsProxy(Graphics g)
  {
    // A fresh table here makes this proxy the root of a new family; only create passes an existing
    // table on.
    this(g, new Hashtable<Object, Object>());
  }

  private GraphicsProxy(Graphics g, Hashtable<Object, Object> properties)
  {
    // Rejecting null here keeps the forwarding methods free of null checks, and a missing graphics
    // fails at construction instead of at the first draw.
    if (g == null)
      throw new IllegalArgumentException();
    _g = g;
    _properties = properties;
  }

  /** The graphics drawn through. */
  public Graphics getGraphics()
  {
    return _g;
  }

  public void put(Object key, Object value)
  {
    // Hashtable rejects null values, so a null value means removal. Afterwards get returns null
    // for the key, the same as for a key that was never put.
    if (value == null)
      _properties.remove(key);
    else
      _properties.put(key, value);
  }

  public Object get(Object key)
  {
    return _properties.get(key);
  }

  public Graphics create()
  {
    // The child shares _properties by reference, not as a copy, so a put on the child is seen by
    // the parent and every sibling, and the other way round. Its clip, color and translation start
    // from the inner create result and change independently.
    return new GraphicsProxy(_g.create(), _properties);
  }

  public void translate(int x, int y)
  {
    _g.translate(x, y);
  }

  public Color getColor()
  {
    return _g.getColor();
  }

  public void setColor(Color c)
  {
    _g.setColor(c);
  }

  public void setPaintMode()
  {
    _g.setPaintMode();
  }

  public void setXORMode(Color c)
  {
    _g.setXORMode(c);
  }

  public Font getFont()
  {
    return _g.getFont();
  }

  public void setFont(Font font)
  {
    _g.setFont(font);
  }

  public FontMetrics getFontMetrics(Font f)
  {
    return _g.getFontMetrics(f);
  }

  /**
   * The clip passes straight through, so a clip stored as a property is separate from the clip
   * actually applied; setting one does not change the other.
   */
  public Rectangle getClipBounds()
  {
    return _g.getClipBounds();
  }

  public void clipRect(int x, int y, int width, int height)
  {
    _g.clipRect(x, y, width, height);
  }

  public void setClip(int x, int y, int width, int height)
  {
    _g.setClip(x, y, width, height);
  }

  public Shape getClip()
  {
    return _g.getClip();
  }

  public void setClip(Shape clip)
  {
    _g.setClip(clip);
  }

  public void copyArea(int x, int y, int width, int height, int dx, int dy)
  {
    _g.copyArea(x, y, width, height, dx, dy);
  }

  public void drawLine(int x1, int y1, int x2, int y2)
  {
    _g.drawLine(x1, y1, x2, y2);
  }

  public void fillRect(int x, int y, int width, int height)
  {
    _g.fillRect(x, y, width, height);
  }

  public void clearRect(int x, int y, int width, int height)
  {
    _g.clearRect(x, y, width, height);
  }

  public void drawRoundRect(int x, int y, int width, int height,
                            int arcWidth, int arcHeight)
  {
    _g.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  public void fillRoundRect(int x, int y, int width, int height,
                            int arcWidth, int arcHeight)
  {
    _g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  public void drawOval(int x, int y, int width, int height)
  {
    _g.drawOval(x, y, width, height);
  }

  public void fillOval(int x, int y, int width, int height)
  {
    _g.fillOval(x, y, width, height);
  }

  public void drawArc(int x, int y, int width, int height,
                      int startAngle, int arcAngle)
  {
    _g.drawArc(x, y, width, height, startAngle, arcAngle);
  }

  public void fillArc(int x, int y, int width, int height,
                      int startAngle, int arcAngle)
  {
    _g.fillArc(x, y, width, height, startAngle, arcAngle);
  }

  public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints)
  {
    _g.drawPolyline(xPoints, yPoints, nPoints);
  }

  public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints)
  {
    _g.drawPolygon(xPoints, yPoints, nPoints);
  }

  public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints)
  {
    _g.fillPolygon(xPoints, yPoints, nPoints);
  }

  public void drawString(String str, int x, int y)
  {
    _g.drawString(str, x, y);
  }

  public void drawString(AttributedCharacterIterator iterator, int x, int y)
  {
    _g.drawString(iterator, x, y);
  }

  public boolean drawImage(Image img, int x, int y, ImageObserver observer)
  {
    return _g.drawImage(img, x, y, observer);
  }

  public boolean drawImage(Image img, int x, int y, int width, int height,
                           ImageObserver observer)
  {
    return _g.drawImage(img, x, y, width, height, observer);
  }

  public boolean drawImage(Image img, int x, int y, Color bgcolor,
                           ImageObserver observer)
  {
    return _g.drawImage(img, x, y, bgcolor, observer);
  }

  public boolean drawImage(Image img, int x, int y, int width, int height,
                           Color bgcolor, ImageObserver observer)
  {
    return _g.drawImage(img, x, y, width, height, bgcolor, observer);
  }

  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2,
                           int sx1, int sy1, int sx2, int sy2,
                           ImageObserver observer)
  {
    return _g.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
  }

  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2,
                           int sx1, int sy1, int sx2, int sy2,
                           Color bgcolor, ImageObserver observer)
  {
    return _g.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2,
                        bgcolor, observer);
  }

  /**
   * Disposes only the wrapped graphics; the shared table stays usable by the other proxies of the
   * family.
   */
  public void dispose()
  {
    _g.dispose();
  }

  /**
   * Final and checked non-null, so a proxy draws to one graphics for its whole life.
   */
  private final Graphics _g;
  /**
   * Hashtable synchronizes its methods, so proxies used from different threads can put and get on
   * the shared table without corrupting it.
   */
  private final Hashtable<Object, Object> _properties;
}
