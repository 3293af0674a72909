package oracle.bali.ewt.busyBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * A bar that shows work of unknown length: while it runs, a block moves back and forth along
 * it, one step each time the speed (in milliseconds) elapses.
 */
public class BusyBar extends JComponent
{
  /**
   * The block's positions run from 0 to STEPS - 1.
   */
  private static final int STEPS = 20;

  private final Timer timer;
  private int position;
  private int direction = 1;

  public BusyBar()
  {
    // Default speed is 100 ms per step.
    timer = new Timer(100, new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        step();
      }
    });
    setPreferredSize(new Dimension(200, 16));
  }

  /** The milliseconds between two steps of the block. */
  public void setSpeed(int speed)
  {
    timer.setDelay(speed);
  }

  public int getSpeed()
  {
    return timer.getDelay();
  }

  public void start()
  {
    // A second start does not restart the timer or move the block.
    if (!timer.isRunning())
      timer.start();
  }

  public void stop()
  {
    timer.stop();
    // A stopped bar starts again from the left end, moving right.
    position = 0;
    direction = 1;
    repaint();
  }

  public boolean isRunning()
  {
    return timer.isRunning();
  }

  private void step()
  {
    // Turns at the ends: at 19 moving right, 20 is out of range, so the next position is 18.
    if (position + direction < 0 || position + direction >= STEPS)
      direction = -direction;
    position += direction;
    repaint();
  }

  protected void paintComponent(Graphics g)
  {
    int w = getWidth(), h = getHeight();
    Color selection = UIManager.getColor("ProgressBar.foreground");
    g.setColor(getBackground() != null ? getBackground() : Color.white);
    g.fillRect(0, 0, w, h);
    g.setColor(Color.gray);
    g.drawRect(0, 0, w - 1, h - 1);
    if (timer.isRunning())
    {
      // The block is a fifth of the width, at least one pixel.
      int block = Math.max(1, w / 5);
      // Spreads the positions over the free width: w = 200 and block = 40 put position 19 at x =
      // 160, flush with the right edge.
      int x = (w - block) * position / (STEPS - 1);
      g.setColor(selection != null ? selection : Color.blue);
      // One pixel in from the gray frame on every side.
      g.fillRect(x + 1, 1, block - 2, h - 2);
    }
  }
}
