package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Image;

/**
 * A double buffer with one image that makes a second caller wait until the
 * image is released; the thread that holds it gets null, as it would
 * otherwise wait for itself.
 */
public class WaitingDoubleBuffer extends DoubleBuffer2
{
  public synchronized Image getOffscreenBuffer(Component comp, int width, int height)
  {
    // The holding thread would wait on itself forever, so it gets null instead.
    if (_inUse && (_owner == Thread.currentThread()))
      return null;

    while (_inUse)
    {
      try
      {
        wait();
      }
      catch (InterruptedException e)
      {
        // Restores the interrupt flag that wait cleared, and gives up rather than take the image.
        Thread.currentThread().interrupt();
        return null;
      }
    }

    Image image = getImage(comp, width, height);
    // Only a non-null image counts as taken; after a null one the buffer stays free for the next
    // caller.
    _inUse = (image != null);
    _owner = _inUse ? Thread.currentThread() : null;
    return image;
  }

  public synchronized void releaseOffscreenBuffer(Image buffer)
  {
    _inUse = false;
    _owner = null;
    notifyAll();
  }

  private boolean _inUse;
  private Thread _owner;
}
