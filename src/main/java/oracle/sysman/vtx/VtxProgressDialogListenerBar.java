package oracle.sysman.vtx;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.lwAWT.LWComponent;

/**
 * The progress bar of a VtxProgressDialog: it fills from the left in proportion to its value out
 * of its maximum, as the dialog's client reports its progress.
 */
public class VtxProgressDialogListenerBar extends LWComponent
{
  private int m_value = 0;
  private int m_maximum = 100;

  public VtxProgressDialogListenerBar()
  {
  }

  public synchronized int getValue()
  {
    return m_value;
  }

  public synchronized int getMaximum()
  {
    return m_maximum;
  }

  public void setMaximum(int maximum)
  {
    synchronized (this)
    {
      // The maximum is kept at least 1, so paintInterior never divides by zero.
      m_maximum = Math.max(1, maximum);
      // Lowering the maximum below the value pulls the value down with it.
      m_value = Math.min(m_value, m_maximum);
    }
    // The repaint is requested after the lock is released.
    repaint();
  }

  /** Sets the progress, kept between 0 and the maximum. */
  public void setValue(int value)
  {
    synchronized (this)
    {
      m_value = Math.max(0, Math.min(value, m_maximum));
    }
    repaint();
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(200, 16);
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getSize();
    int filled;
    synchronized (this)
    {
      // The long product avoids int overflow. For example, width 202, value 30 and maximum 100
      // fill 200 * 30 / 100 = 60 pixels.
      filled = (int)((long)(size.width - 2) * m_value / m_maximum);
    }
    g.setColor(Color.gray);
    g.drawRect(0, 0, size.width - 1, size.height - 1);
    g.setColor(new Color(0, 0, 128));
    g.fillRect(1, 1, filled, size.height - 2);
  }
}
