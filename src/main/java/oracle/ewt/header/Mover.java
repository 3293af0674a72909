package oracle.ewt.header;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Starts moving a pressed header item once the mouse has been held on it
 * for a moment; the header cancels it when the mouse is released or
 * dragged away from the press point first.  One mover serves every header.
 */
class Mover implements ActionListener
{
  public static Mover getMover()
  {
    if (_sInstance == null)
      _sInstance = new Mover();
    return _sInstance;
  }

  private Mover()
  {
    // Fires once, half a second after schedule.
    _timer = new Timer(_DELAY, this);
    _timer.setRepeats(false);
  }

  /**
   * Starts moving the item after the delay, from the canvas position
   * pressed.
   */
  public void schedule(Header header, int item, int canvasPosition)
  {
    // Stopped first, so a new press restarts the full delay.
    _timer.stop();
    _header = header;
    _item = item;
    _point = canvasPosition;
    _timer.start();
  }

  /**
   * The canvas position of the press that was scheduled.
   */
  public int getPoint()
  {
    // Still holds the last press after the move starts or is cancelled.
    return _point;
  }

  /**
   * Cancels the move if it was scheduled for this header.
   */
  public void cancel(Header header)
  {
    // Only the header that scheduled the move can cancel it.
    if (_header == header)
    {
      _timer.stop();
      _header = null;
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    Header header = _header;
    // Cleared before the move starts, so the move runs once and a later cancel has nothing to
    // stop.
    _header = null;
    if ((header != null) && (_item != -1))
      header.startMoving(_item, _point);
  }

  private static final int _DELAY = 500;

  private static Mover _sInstance;

  private final Timer _timer;
  private Header _header;
  private int _item = -1;
  private int _point;
}
