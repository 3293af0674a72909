package oracle.olap.awm.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal dialog that shows the output of a validation or a command, which may be long, until
 * it is closed.
 */
public class ValidateDialog extends JDialog
{
  public ValidateDialog(Frame parent, String title, String text)
  {
    // The dialog is modal, so showing it blocks the caller until Close disposes it.
    super(parent, title, true);
    getContentPane().add(MiscUtils.getMessagePanelScrollable(text), BorderLayout.CENTER);
    JButton close = MiscUtils.NewJButton("DIALOG_CLOSE");
    close.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dispose();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(close);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    // Pressing Enter anywhere in the dialog closes it.
    getRootPane().setDefaultButton(close);
    // The dialog is sized after all its parts are added and placed after sizing, so it centers on
    // its final size.
    pack();
    setLocationRelativeTo(parent);
  }
}
