package oracle.olap.ExpressWorksheet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ewt.util.StringUtils;

/**
 * The worksheet's command history: every command run, oldest first. Shown as a dialog, it lets
 * the user pick commands to run again (Execute), to copy into the command editor (Edit), or
 * empty the history (Clear).
 */
public class CommandLog extends JDialog
{
  /** getOperation after Execute. */
  public static final int EXECUTE = 0;
  /** getOperation after Edit. */
  public static final int EDIT = 1;
  /** getOperation when the dialog was closed otherwise. */
  public static final int NONE = -1;

  private final DefaultListModel m_commands = new DefaultListModel();
  private final JList m_list = new JList(m_commands);
  private int m_operation = NONE;
  private String[] m_selection = new String[0];

  public CommandLog(Frame owner, String title, FrontEnd frontEnd, Image icon,
                    WorksheetHelpManager helpManager)
  {
    // The dialog is modal, so showLog blocks until close hides the dialog.
    super(owner, title, true);
    if (icon != null)
      setIconImage(icon);
    // Several commands can be selected at once, to run or edit together.
    m_list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    JScrollPane scroller = new JScrollPane(m_list);
    scroller.setPreferredSize(new Dimension(400, 250));

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    buttons.add(button("000065", new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          close(EXECUTE);
        }
      }));
    buttons.add(button("000066", new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          close(EDIT);
        }
      }));
    buttons.add(button("000067", new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Clear empties the history but leaves the dialog open and the operation unchanged.
          m_commands.clear();
        }
      }));
    buttons.add(button("000057", new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          close(NONE);
        }
      }));
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(scroller, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    pack();
  }

  private static JButton button(String messageId, ActionListener listener)
  {
    String label = Global.getMessage(messageId);
    // The mnemonic marker is stripped from the label, and its position is underlined on the button
    // instead.
    JButton button = new JButton(StringUtils.stripMnemonic(label));
    int mnemonic = StringUtils.getMnemonicIndex(label);
    if (mnemonic >= 0)
      button.setDisplayedMnemonicIndex(mnemonic);
    button.addActionListener(listener);
    return button;
  }

  private void close(int operation)
  {
    m_operation = operation;
    // The selection is taken before hiding, so getSelectedItems still has it afterwards. It comes
    // in list order, oldest first.
    List selected = m_list.getSelectedValuesList();
    m_selection = (String[])selected.toArray(new String[selected.size()]);
    setVisible(false);
  }

  public synchronized void addCommand(String command)
  {
    m_commands.addElement(command);
  }

  public synchronized int getLineCount()
  {
    return m_commands.size();
  }

  /** The index-th command run, counted from 0. */
  public synchronized String getLineCommand(int index)
  {
    // An index outside 0 to getLineCount() - 1 throws.
    return (String)m_commands.elementAt(index);
  }

  /** Places the dialog over the centre of the component. */
  public void center(Component component)
  {
    setLocationRelativeTo(component);
  }

  /** Shows the history and waits until the user closes it. */
  public void showLog()
  {
    // Reset so that closing with the window control reports NONE and no selection left from an
    // earlier showing.
    m_operation = NONE;
    m_selection = new String[0];
    m_list.clearSelection();
    setVisible(true);
  }

  /** EXECUTE, EDIT or NONE: the button that closed the dialog last. */
  public int getOperation()
  {
    return m_operation;
  }

  /** The commands selected when the dialog was closed, oldest first. */
  public String[] getSelectedItems()
  {
    return m_selection;
  }
}
