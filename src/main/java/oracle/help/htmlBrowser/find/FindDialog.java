/*
 * A non-modal Swing dialog whose text field and case box start from the FindSupport's current
 * search string and case setting. The Next button, Enter in the text field and the Close button
 * all reach actionPerformed. Each search copies the field and case box into the FindSupport, then
 * calls findPrevious or findNext as the backwards box says. A search that finds nothing shows a
 * message from the MiscBundle and resets the FindSupport. Labels come from that bundle in the
 * locale of StaticLocaleContext.
 */
package oracle.help.htmlBrowser.find;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.help.common.util.java.StaticLocaleContext;
import oracle.help.htmlBrowser.FindSupport;
import oracle.help.java.util.MnemonicUtils;

/**
 * The Find dialog of a topic window: finds the text typed, forwards or backwards, through the
 * browser's FindSupport. It shows itself when created and stays open beside the page.
 */
public class FindDialog extends JDialog implements ActionListener
{
  public FindDialog(Frame parent, FindSupport findSupport)
  {
    // False makes the dialog modeless, so the page stays usable while it is open.
    super(parent, false);
    _findSupport = findSupport;
    _bundle = ResourceBundle.getBundle(_MISC_RESOURCE_BUNDLE, StaticLocaleContext.getLocale());
    setTitle(_bundle.getString("find.title"));

    _text = new JTextField(findSupport.getSearchString(), 20);
    // The checkbox labels are shown with their mnemonic markers stripped.
    _case = new JCheckBox(StringUtils.stripMnemonic(_bundle.getString("find.case")),
                          findSupport.isCaseSensitive());
    _backwards = new JCheckBox(StringUtils.stripMnemonic(_bundle.getString("find.backwards")));
    _next = MnemonicUtils.createButton(_bundle.getString("find.next"));
    _close = MnemonicUtils.createButton(_bundle.getString("find.close"));
    _next.addActionListener(this);
    _close.addActionListener(this);
    // The field sends its action here too, so Enter in it searches just as Next does.
    _text.addActionListener(this);

    JPanel fields = new JPanel(new BorderLayout(5, 5));
    fields.add(MnemonicUtils.createLabel(_bundle.getString("find.prompt"), _text),
               BorderLayout.WEST);
    fields.add(_text, BorderLayout.CENTER);
    JPanel options = new JPanel(new GridLayout(2, 1));
    options.add(_case);
    options.add(_backwards);
    fields.add(options, BorderLayout.SOUTH);

    JPanel buttons = new JPanel(new GridLayout(2, 1, 0, 5));
    buttons.add(_next);
    buttons.add(_close);

    JPanel main = new JPanel(new BorderLayout(10, 10));
    main.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    main.add(fields, BorderLayout.CENTER);
    main.add(buttons, BorderLayout.EAST);
    getContentPane().add(main);
    // Enter pressed elsewhere in the dialog also triggers Next.
    getRootPane().setDefaultButton(_next);
    pack();
    // This comes after pack, so centring uses the dialog's final size.
    setLocationRelativeTo(parent);
    // Since the dialog is modeless, this returns at once and does not block the caller.
    setVisible(true);
  }

  public void actionPerformed(ActionEvent e)
  {
    // Only Close is handled here; every other source, the Next button or the text field, runs a
    // search.
    if (e.getSource() == _close)
    {
      setVisible(false);
      dispose();
      return;
    }
    // The settings are handed over before each search, so edits between searches take effect.
    _findSupport.setSearchString(_text.getText());
    _findSupport.setCaseSensitive(_case.isSelected());
    boolean found = _backwards.isSelected() ? _findSupport.findPrevious()
                                            : _findSupport.findNext();
    if (!found)
    {
      JOptionPane.showMessageDialog(this, _bundle.getString("find.finished"), getTitle(),
                                    JOptionPane.INFORMATION_MESSAGE);
      // Forgets the current match, so the next search starts without one.
      _findSupport.reset();
    }
  }

  private FindSupport    _findSupport;
  private ResourceBundle _bundle;
  private JTextField     _text;
  private JCheckBox      _case;
  private JCheckBox      _backwards;
  private JButton        _next;
  private JButton        _close;

  private static final String _MISC_RESOURCE_BUNDLE = "oracle.help.resource.MiscBundle";
}
