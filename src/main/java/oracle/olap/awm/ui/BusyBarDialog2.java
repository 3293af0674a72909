package oracle.olap.awm.ui;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.util.MiscUtils;

/**
 * A busy bar the user may cancel: runDialog shows it modally until the task calls stop, and tells
 * whether it ended that way rather than by Cancel or by closing the window.
 */
public class BusyBarDialog2 extends BusyBarDialog
{
  /**
   * @param buttons JEWTDialog.BUTTON_CANCEL adds a Cancel button; 0 none.
   */
  public BusyBarDialog2(JFrame frame, String dialogTitle, String text, int buttons)
  {
    super(frame, dialogTitle, text);
    if ((buttons & JEWTDialog.BUTTON_CANCEL) != 0)
    {
      JButton cancel = MiscUtils.NewJButton("CANCEL.BUTTON");
      cancel.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            cancel();
          }
        });
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = 2;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.insets = new java.awt.Insets(0, 15, 15, 15);
      getContentPane().add(cancel, gbc);
      // The superclass has already sized the dialog. It grows by the button's height plus its
      // 15-pixel bottom inset rather than being packed again.
      setSize(getWidth(), getHeight() + cancel.getPreferredSize().height + 15);
    }
    // Closing the window counts as Cancel, so runDialog returns false.
    addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          cancel();
        }
      });
  }

  /**
   * Shows the dialog modally.
   *
   * @return true when the task stopped it, false when the user cancelled.
   */
  public boolean runDialog()
  {
    // Reset so that running the dialog again doesn't report an earlier cancel. startModal returns
    // only after stop.
    m_cancelled = false;
    startModal();
    return !m_cancelled;
  }

  private void cancel()
  {
    m_cancelled = true;
    stop();
  }

  /**
   * Volatile because Cancel sets it on the event thread, while the thread that called runDialog
   * reads it.
   */
  private volatile boolean m_cancelled;
}
