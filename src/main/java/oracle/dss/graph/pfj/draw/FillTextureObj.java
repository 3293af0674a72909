package oracle.dss.graph.pfj.draw;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import oracle.dss.graph.pfj.Perspective;

/**
 * A fill with an image: tiled (display mode 0) or stretched over the object (1), and flipped
 * left to right (flip mode 1), top to bottom (2) or both (3).
 */
public class FillTextureObj extends FillSfxObj
{
  public static final int TILED = 0;
  public static final int STRETCHED = 1;

  /**
   * Not serialized: after deserialization, as after the no-argument constructor, it is null and
   * fillSfxRect draws nothing.
   */
  private transient Image m_image;
  private int m_nDisplayMode;
  private int m_nFlipMode;

  public FillTextureObj()
  {
  }

  /**
   * @param perspective the component the texture belongs to
   * @param image the texture
   * @param displayMode TILED or STRETCHED
   * @param flipMode 0 none, 1 left to right, 2 top to bottom, 3 both
   * @param angle the angle the texture is turned by, in degrees
   */
  public FillTextureObj(Perspective perspective, Image image, int displayMode, int flipMode, int angle)
  {
    m_image = flipped(image, flipMode, angle);
    m_nDisplayMode = displayMode;
    m_nFlipMode = flipMode;
  }

  private static BufferedImage flipped(Image image, int flipMode, int angle)
  {
    // getWidth and getHeight give -1 while the size is unknown; at least 1 keeps the BufferedImage
    // size legal.
    int w = Math.max(1, image.getWidth(null));
    int h = Math.max(1, image.getHeight(null));
    BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = result.createGraphics();
    AffineTransform t = new AffineTransform();
    // The transform applies its last operation first, so the image is flipped, then turned about
    // its centre within the same w by h.
    if (angle != 0)
      t.rotate(Math.toRadians(angle), w / 2.0, h / 2.0);
    if ((flipMode & 1) != 0)
    {
      // Translating then scaling maps x to w - x, so the mirrored image stays within 0..w.
      t.translate(w, 0);
      t.scale(-1, 1);
    }
    if ((flipMode & 2) != 0)
    {
      t.translate(0, h);
      t.scale(1, -1);
    }
    g.drawImage(image, t, null);
    g.dispose();
    return result;
  }

  public void copy(FillObj fill)
  {
    FillTextureObj other = (FillTextureObj) fill;
    m_image = other.m_image;
    m_nDisplayMode = other.m_nDisplayMode;
    m_nFlipMode = other.m_nFlipMode;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof FillTextureObj))
      return false;
    FillTextureObj other = (FillTextureObj) o;
    // The image compares by identity; copy shares the image, so a copy is equal to its source.
    return m_image == other.m_image && m_nDisplayMode == other.m_nDisplayMode
        && m_nFlipMode == other.m_nFlipMode;
  }

  public int hashCode()
  {
    // Built only from the modes, which equal fills share; STRETCHED with flip mode 3 gives 7.
    return m_nDisplayMode * 4 + m_nFlipMode;
  }

  public void fillSfxRect(Graphics g, Component canvas, int x, int y, int w, int h)
  {
    if (m_image == null || w <= 0 || h <= 0)
      return;
    if (m_nDisplayMode == STRETCHED)
    {
      g.drawImage(m_image, x, y, w, h, null);
      return;
    }
    // The cast holds because the constructor stores only the BufferedImage that flipped returns.
    BufferedImage tile = (BufferedImage) m_image;
    Graphics2D g2 = (Graphics2D) g.create();
    try
    {
      // Anchoring at (x, y) starts the tiles at the object's corner rather than at the origin.
      g2.setPaint(new TexturePaint(tile, new Rectangle(x, y, tile.getWidth(), tile.getHeight())));
      g2.fillRect(x, y, w, h);
    }
    finally
    {
      g2.dispose();
    }
  }
}
