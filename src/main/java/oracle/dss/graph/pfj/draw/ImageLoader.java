package oracle.dss.graph.pfj.draw;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * Loads an image from its producer and lets the caller wait until it is there.
 */
class ImageLoader implements ImageObserver
{
  private final Image m_image;
  private boolean m_bDone = false;
  private boolean m_bOK = false;

  ImageLoader(Image image)
  {
    m_image = image;
  }

  /** Starts loading the image. */
  public void start()
  {
    // prepareImage returns true when the image is already complete; no update need come then, so
    // finish here.
    if (Toolkit.getDefaultToolkit().prepareImage(m_image, -1, -1, this))
      finish(true);
  }

  /** Waits until the image has loaded or failed. @return whether it loaded */
  public synchronized boolean waitFor()
  {
    // The loop guards against wakeups before finish has run.
    while (!m_bDone)
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        // Restores the interrupt status and reports the image as not loaded.
        Thread.currentThread().interrupt();
        return false;
      }
    }
    return m_bOK;
  }

  private synchronized void finish(boolean ok)
  {
    m_bOK = ok;
    m_bDone = true;
    notifyAll();
  }

  public boolean imageUpdate(Image img, int flags, int x, int y, int width, int height)
  {
    if ((flags & (ERROR | ABORT)) != 0)
    {
      finish(false);
      // Returning false asks for no further updates.
      return false;
    }
    if ((flags & (ALLBITS | FRAMEBITS)) != 0)
    {
      // One complete frame of an animation counts as loaded.
      finish(true);
      return false;
    }
    return true;
  }
}
