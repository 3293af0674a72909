/*
 * Builds a welcome dialog with text from the resources in the centre and a button bar at the
 * bottom whose OK button disposes the dialog.
 */
package oracle.olap.awm.app;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Welcome dialog: a few words on what the program does, closed with OK.
 */
public class WelcomeDialog extends JDialog
{
  public WelcomeDialog(Frame owner)
  {
    // True makes the dialog modal, so showing it blocks its caller until OK or the close box
    // disposes it.
    super(owner, ResourceUtils.getString("APP.WELCOME.TITLE"), true);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    JPanel contentPane = new JPanel(new BorderLayout(10, 10));
    contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    setContentPane(contentPane);
    contentPane.add(new MultiLineTextArea(ResourceUtils.getString("APP.WELCOME.TEXT")),
                    BorderLayout.CENTER);

    JButton okButton = new JButton("OK"); //$NON-NLS-1$
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dispose();
      }
    });
    ButtonBar buttonBar = new ButtonBar();
    buttonBar.add(okButton);
    contentPane.add(buttonBar, BorderLayout.SOUTH);
    // A fixed 400 by 300 pixel size is used instead of pack(), so long text is laid out within it.
    setSize(400, 300);
  }
}
