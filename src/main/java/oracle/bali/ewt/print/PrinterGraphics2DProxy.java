/*
 * Wraps a Graphics2D so that drawing goes to it unchanged, while the wrapper passes an instanceof
 * PrinterGraphics test and answers getPrinterJob with the job it was given. The proxy keeps no
 * drawing state of its own. Color, font, paint, stroke, clip, transform, hints and mode all live
 * in the wrapped graphics, so a setter here changes that graphics and each getter reads it back.
 * Methods not overridden here run the Graphics and Graphics2D base code, which calls the
 * overridden ones.
 */
package oracle.bali.ewt.print;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PrinterGraphics;
import java.awt.print.PrinterJob;

/**
 * Graphics that draw on other graphics and report themselves as printer graphics, so that code
 * that draws differently for a printer does so on them too, as a print preview needs.
 * Every drawing call is handed on to the graphics drawn on.
 */
public class PrinterGraphics2DProxy extends Graphics2D implements PrinterGraphics
{
  /**
   * The graphics every call goes to; each state change made through this proxy lands on it.
   */
  private final Graphics2D m_graphics;
  /**
   * Returned as is by getPrinterJob, and null for a preview, so callers of getPrinterJob must
   * allow for null.
   */
  private final PrinterJob m_job;

  /**
   * @param graphics the graphics to draw on
   * @param job the printer job the drawing is for, or null for a preview
   */
  public PrinterGraphics2DProxy(Graphics2D graphics, PrinterJob job)
  {
    // There is no null check here, so a null graphics fails with a NullPointerException at the
    // first forwarded call instead.
    m_graphics = graphics;
    m_job = job;
  }

  public PrinterJob getPrinterJob()
  {
    return m_job;
  }

  /**
   * The base create(x, y, width, height) also calls this and then translates and clips the result,
   * so sub-graphics made either way are proxies with the same job. The copy is cast to Graphics2D,
   * and state changed on it leaves this proxy's graphics as they were.
   */
  public Graphics create()
  {
    return new PrinterGraphics2DProxy((Graphics2D) m_graphics.create(), m_job);
  }

  public void scale(double a0, double a1)
  {
    m_graphics.scale(a0, a1);
  }

  public void fill(java.awt.Shape a0)
  {
    m_graphics.fill(a0);
  }

  public void transform(java.awt.geom.AffineTransform a0)
  {
    m_graphics.transform(a0);
  }

  public void rotate(double a0, double a1, double a2)
  {
    m_graphics.rotate(a0, a1, a2);
  }

  public void rotate(double a0)
  {
    m_graphics.rotate(a0);
  }

  /**
   * The rectangle is in device space, and the wrapped graphics' current clip, transform and stroke
   * are taken into account, so the answer follows any transform or stroke set through this proxy.
   */
  public boolean hit(java.awt.Rectangle a0, java.awt.Shape a1, boolean a2)
  {
    return m_graphics.hit(a0, a1, a2);
  }

  public java.awt.Paint getPaint()
  {
    return m_graphics.getPaint();
  }

  public void setPaint(java.awt.Paint a0)
  {
    m_graphics.setPaint(a0);
  }

  public void draw(java.awt.Shape a0)
  {
    m_graphics.draw(a0);
  }

  /**
   * Returns the wrapped call's own result, which is false while the image is not yet fully loaded.
   */
  public boolean drawImage(java.awt.Image a0, java.awt.geom.AffineTransform a1, java.awt.image.ImageObserver a2)
  {
    return m_graphics.drawImage(a0, a1, a2);
  }

  public void drawImage(java.awt.image.BufferedImage a0, java.awt.image.BufferedImageOp a1, int a2, int a3)
  {
    m_graphics.drawImage(a0, a1, a2, a3);
  }

  public void drawRenderedImage(java.awt.image.RenderedImage a0, java.awt.geom.AffineTransform a1)
  {
    m_graphics.drawRenderedImage(a0, a1);
  }

  public void drawRenderableImage(java.awt.image.renderable.RenderableImage a0, java.awt.geom.AffineTransform a1)
  {
    m_graphics.drawRenderableImage(a0, a1);
  }

  public void drawString(String a0, float a1, float a2)
  {
    m_graphics.drawString(a0, a1, a2);
  }

  /**
   * The base drawChars and drawBytes turn their arrays into a String and draw it through this
   * method.
   */
  public void drawString(String a0, int a1, int a2)
  {
    m_graphics.drawString(a0, a1, a2);
  }

  public void drawString(java.text.AttributedCharacterIterator a0, float a1, float a2)
  {
    m_graphics.drawString(a0, a1, a2);
  }

  public void drawString(java.text.AttributedCharacterIterator a0, int a1, int a2)
  {
    m_graphics.drawString(a0, a1, a2);
  }

  public void drawGlyphVector(java.awt.font.GlyphVector a0, float a1, float a2)
  {
    m_graphics.drawGlyphVector(a0, a1, a2);
  }

  /**
   * Reports the configuration of the wrapped graphics' device, not of the printer job, so code
   * that checks the device rather than the PrinterGraphics type sees the device actually drawn on.
   */
  public java.awt.GraphicsConfiguration getDeviceConfiguration()
  {
    return m_graphics.getDeviceConfiguration();
  }

  public void setComposite(java.awt.Composite a0)
  {
    m_graphics.setComposite(a0);
  }

  public void setStroke(java.awt.Stroke a0)
  {
    m_graphics.setStroke(a0);
  }

  public void setRenderingHint(java.awt.RenderingHints.Key a0, Object a1)
  {
    m_graphics.setRenderingHint(a0, a1);
  }

  public Object getRenderingHint(java.awt.RenderingHints.Key a0)
  {
    return m_graphics.getRenderingHint(a0);
  }

  public void setRenderingHints(java.util.Map a0)
  {
    m_graphics.setRenderingHints(a0);
  }

  public void addRenderingHints(java.util.Map a0)
  {
    m_graphics.addRenderingHints(a0);
  }

  public java.awt.RenderingHints getRenderingHints()
  {
    return m_graphics.getRenderingHints();
  }

  public void translate(double a0, double a1)
  {
    m_graphics.translate(a0, a1);
  }

  public void translate(int a0, int a1)
  {
    m_graphics.translate(a0, a1);
  }

  public void shear(double a0, double a1)
  {
    m_graphics.shear(a0, a1);
  }

  /**
   * Replaces the wrapped graphics' whole transform, including any scale it had for its device,
   * whereas transform, translate, scale, rotate and shear compose with the current one.
   */
  public void setTransform(java.awt.geom.AffineTransform a0)
  {
    m_graphics.setTransform(a0);
  }

  public java.awt.geom.AffineTransform getTransform()
  {
    return m_graphics.getTransform();
  }

  public java.awt.Composite getComposite()
  {
    return m_graphics.getComposite();
  }

  public void setBackground(java.awt.Color a0)
  {
    m_graphics.setBackground(a0);
  }

  public java.awt.Color getBackground()
  {
    return m_graphics.getBackground();
  }

  public java.awt.Stroke getStroke()
  {
    return m_graphics.getStroke();
  }

  public void clip(java.awt.Shape a0)
  {
    m_graphics.clip(a0);
  }

  public java.awt.font.FontRenderContext getFontRenderContext()
  {
    return m_graphics.getFontRenderContext();
  }

  public void setColor(java.awt.Color a0)
  {
    m_graphics.setColor(a0);
  }

  /**
   * Disposes the wrapped graphics itself, so disposing a proxy built around graphics the caller
   * still uses ends those too. A proxy from create wraps its own copy, so disposing it leaves the
   * parent usable.
   */
  public void dispose()
  {
    m_graphics.dispose();
  }

  public java.awt.Color getColor()
  {
    return m_graphics.getColor();
  }

  /**
   * The Graphics2D base draw3DRect and fill3DRect paint their edges through this method.
   */
  public void fillRect(int a0, int a1, int a2, int a3)
  {
    m_graphics.fillRect(a0, a1, a2, a3);
  }

  public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.image.ImageObserver a9)
  {
    return m_graphics.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
  }

  public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.image.ImageObserver a3)
  {
    return m_graphics.drawImage(a0, a1, a2, a3);
  }

  public boolean drawImage(java.awt.Image a0, int a1, int a2, java.awt.Color a3, java.awt.image.ImageObserver a4)
  {
    return m_graphics.drawImage(a0, a1, a2, a3, a4);
  }

  public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.image.ImageObserver a5)
  {
    return m_graphics.drawImage(a0, a1, a2, a3, a4, a5);
  }

  public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, java.awt.Color a9, java.awt.image.ImageObserver a10)
  {
    return m_graphics.drawImage(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
  }

  public boolean drawImage(java.awt.Image a0, int a1, int a2, int a3, int a4, java.awt.Color a5, java.awt.image.ImageObserver a6)
  {
    return m_graphics.drawImage(a0, a1, a2, a3, a4, a5, a6);
  }

  public void clipRect(int a0, int a1, int a2, int a3)
  {
    m_graphics.clipRect(a0, a1, a2, a3);
  }

  public java.awt.Font getFont()
  {
    return m_graphics.getFont();
  }

  /**
   * The base no-argument getFontMetrics calls this with getFont(), so both use the wrapped
   * graphics' font.
   */
  public java.awt.FontMetrics getFontMetrics(java.awt.Font a0)
  {
    return m_graphics.getFontMetrics(a0);
  }

  public void drawLine(int a0, int a1, int a2, int a3)
  {
    m_graphics.drawLine(a0, a1, a2, a3);
  }

  public void drawPolygon(int[] a0, int[] a1, int a2)
  {
    m_graphics.drawPolygon(a0, a1, a2);
  }

  public void fillPolygon(int[] a0, int[] a1, int a2)
  {
    m_graphics.fillPolygon(a0, a1, a2);
  }

  /**
   * Returns null when the wrapped graphics has no clip; the base hitClip and
   * getClipBounds(Rectangle) read the clip through this method.
   */
  public java.awt.Rectangle getClipBounds()
  {
    return m_graphics.getClipBounds();
  }

  public void setPaintMode()
  {
    m_graphics.setPaintMode();
  }

  /**
   * The mode is set on the wrapped graphics and stays until setPaintMode is called, so a caller
   * drawing in XOR must switch back through this proxy.
   */
  public void setXORMode(java.awt.Color a0)
  {
    m_graphics.setXORMode(a0);
  }

  public void setFont(java.awt.Font a0)
  {
    m_graphics.setFont(a0);
  }

  public void setClip(int a0, int a1, int a2, int a3)
  {
    m_graphics.setClip(a0, a1, a2, a3);
  }

  public void setClip(java.awt.Shape a0)
  {
    m_graphics.setClip(a0);
  }

  public java.awt.Shape getClip()
  {
    return m_graphics.getClip();
  }

  public void copyArea(int a0, int a1, int a2, int a3, int a4, int a5)
  {
    m_graphics.copyArea(a0, a1, a2, a3, a4, a5);
  }

  /**
   * Fills with the background color set by setBackground, not with the current color.
   */
  public void clearRect(int a0, int a1, int a2, int a3)
  {
    m_graphics.clearRect(a0, a1, a2, a3);
  }

  public void drawRoundRect(int a0, int a1, int a2, int a3, int a4, int a5)
  {
    m_graphics.drawRoundRect(a0, a1, a2, a3, a4, a5);
  }

  public void fillRoundRect(int a0, int a1, int a2, int a3, int a4, int a5)
  {
    m_graphics.fillRoundRect(a0, a1, a2, a3, a4, a5);
  }

  public void drawOval(int a0, int a1, int a2, int a3)
  {
    m_graphics.drawOval(a0, a1, a2, a3);
  }

  public void fillOval(int a0, int a1, int a2, int a3)
  {
    m_graphics.fillOval(a0, a1, a2, a3);
  }

  public void drawArc(int a0, int a1, int a2, int a3, int a4, int a5)
  {
    m_graphics.drawArc(a0, a1, a2, a3, a4, a5);
  }

  public void fillArc(int a0, int a1, int a2, int a3, int a4, int a5)
  {
    m_graphics.fillArc(a0, a1, a2, a3, a4, a5);
  }

  public void drawPolyline(int[] a0, int[] a1, int a2)
  {
    m_graphics.drawPolyline(a0, a1, a2);
  }
}
