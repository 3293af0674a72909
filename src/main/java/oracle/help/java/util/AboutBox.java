package oracle.help.java.util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.help.common.util.java.StaticLocaleContext;

/**
 * The modal About box of the help navigator: the product's name and copyright, from the Generic
 * bundle.
 */
public class AboutBox extends JDialog implements ActionListener
{
  public AboutBox(Frame parent)
  {
    super(parent, true);
    // Strings use the locale that StaticLocaleContext gives, not the JVM's default locale.
    ResourceBundle bundle = ResourceBundle.getBundle(_GENERIC_RESOURCE_BUNDLE,
                                                     StaticLocaleContext.getLocale());
    setTitle(bundle.getString("aboutbox.title"));

    JPanel text = new JPanel(new BorderLayout(0, 4));
    text.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    text.add(new JLabel(bundle.getString("aboutbox.namestring")), BorderLayout.NORTH);
    // The year is passed as a string, so {0} shows it as plain digits, with no grouping separator.
    String copyright = MessageFormat.format(bundle.getString("aboutbox.copyright.pattern"),
      new Object[] {String.valueOf(Calendar.getInstance().get(Calendar.YEAR))});
    text.add(new JLabel(copyright), BorderLayout.CENTER);

    _okButton = MnemonicUtils.createButton(bundle.getString("aboutbox.ok"));
    _okButton.addActionListener(this);
    JPanel buttons = new JPanel();
    buttons.add(_okButton);

    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(text, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    // Pressing Enter anywhere in the dialog presses OK.
    getRootPane().setDefaultButton(_okButton);
    // The dialog is packed before it is placed, so it is centred on the parent at its final size.
    pack();
    setLocationRelativeTo(parent);
  }

  public void actionPerformed(ActionEvent e)
  {
    // Hides the dialog and then releases its window resources.
    setVisible(false);
    dispose();
  }

  private JButton _okButton;
  private static final String _GENERIC_RESOURCE_BUNDLE = "oracle.help.resource.Generic";
}
