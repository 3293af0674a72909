package oracle.sysman.emSDK.client.util.printComponent;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintJob;

/**
 * The pages of a print job: the graphics of the page being drawn, the page size, the origin
 * (the margin, a twentieth of the page's width and height) and the step to a new page.
 */
public class PrintGraphics
{
  private final PrintJob m_job;
  private Graphics m_graphics;

  public PrintGraphics(PrintJob job)
  {
    m_job = job;
  }

  public Graphics getGraphics()
  {
    // Fetched on first use and again after dispose(), so each fetch begins the job's next page.
    if (m_graphics == null)
      m_graphics = m_job.getGraphics();
    return m_graphics;
  }

  /** Ends the current page and gives the graphics of the next one. */
  public Graphics newPage()
  {
    dispose();
    return getGraphics();
  }

  public int getPageWidth()
  {
    return m_job.getPageDimension().width;
  }

  public int getPageHeight()
  {
    return m_job.getPageDimension().height;
  }

  public Point getOrigin()
  {
    Dimension d = m_job.getPageDimension();
    // Integer division rounds down: a 612 x 792 page gives an origin of (30, 39).
    return new Point(d.width / 20, d.height / 20);
  }

  /**
   * Disposing the page's graphics ends that page; a second call finds null and does nothing.
   */
  void dispose()
  {
    if (m_graphics != null)
      m_graphics.dispose();
    m_graphics = null;
  }
}
