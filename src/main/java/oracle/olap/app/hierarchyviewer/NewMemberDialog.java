/*
 * Modal dialog that collects the key of a new hierarchy member and shows the level it will belong
 * to and its parent. A Root check box switches the display to the top level name and an empty
 * parent. The constructor stores the three names and builds the form through init(). Because the
 * dialog is modal, a caller's setVisible(true) returns only after OK, Cancel, Enter, Escape or the
 * window close has disposed it. Callers then read isCancel(), isRoot() and getMember(), whose
 * components still hold their values after disposal.
 */
package oracle.olap.app.hierarchyviewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.olap.app.UISettings;

public class NewMemberDialog extends JDialog {
  /**
   * These names are kept in fields, not only put in labels, so that clearing the Root check box
   * can restore the non-root level and parent.
   */
  private String parentMember;
  private String level;
  /**
   * Level name shown in place of level while Root is selected.
   */
  private String topLevel;
  private JTextField memberTextField;
  private JCheckBox rootCheckBox;
  /**
   * Starts true so that closing with the window's close button, which disposes without running
   * either action, still reports a cancel.
   */
  private boolean cancel = true;

  public NewMemberDialog(JDialog owner, String parentMember, String level, String topLevel) {
    super(owner);
    this.parentMember = parentMember;
    this.level = level;
    this.topLevel = topLevel;
    setLocationRelativeTo(owner);
    setModal(true);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("New Member");
    setSize(400, 200);
    init();
  }

  public String getMember() {
    return memberTextField.getText();
  }

  public boolean isRoot() {
    return rootCheckBox.isSelected();
  }

  /**
   * True unless the dialog was closed with OK or Enter.
   */
  public boolean isCancel() {
    return cancel;
  }

  /**
   * Builds the rows top to bottom in a GridBagLayout and wires Escape, F1 and Enter on the root
   * pane to the same actions that the buttons use.
   */
  private void init() {
    JLabel levelLabel = new JLabel("Level:");
    JLabel levelNameLabel = new JLabel();
    // When level is null the label stays empty, and its row is left out of the layout below.
    if (level != null)
      levelNameLabel.setText(level);
    JLabel parentLabel = new JLabel("Parent:");
    JLabel parentMemberLabel = new JLabel(parentMember);
    JLabel memberLabel = new JLabel("Member:");
    memberTextField = new JTextField();
    rootCheckBox = new JCheckBox("Root");

    final JButton okButton = new JButton("OK");
    final JButton cancelButton = new JButton("Cancel");
    final JButton helpButton = new JButton("Help");
    Action helpAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
      }
    };
    // Both this action and the OK action dispose the dialog, which ends the caller's modal
    // setVisible call; they differ only in the cancel flag they leave behind.
    Action cancelAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        cancel = true;
        setVisible(false);
        dispose();
      }
    };
    Action okAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        cancel = false;
        setVisible(false);
        dispose();
      }
    };
    ActionMap am = getRootPane().getActionMap();
    // The ancestor-of-focused map makes these keys act wherever focus is inside the dialog,
    // including in the member text field.
    InputMap im = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    im.put(KeyStroke.getKeyStroke("ESCAPE"), "close");
    am.put("close", cancelAction);
    im.put(KeyStroke.getKeyStroke("F1"), "help");
    am.put("help", helpAction);
    im.put(KeyStroke.getKeyStroke("ENTER"), "OK");
    am.put("OK", okAction);
    cancelButton.addActionListener(cancelAction);
    okButton.addActionListener(okAction);
    JPanel panel = new JPanel();
    setContentPane(panel);
    panel.setLayout(new GridBagLayout());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    // RELATIVE places each added component just right of the previous one in the same row, so each
    // row is built by incrementing gridy and then adding a label followed by its value.
    gridBagConstraints.gridx = GridBagConstraints.RELATIVE;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = UISettings.getPanelInsets();
    // Rows start at gridy 1 because every row increments gridy before adding; with a level this
    // row holds the level label and name, and without one the Root check box takes row 1.
    if (level != null) {
      gridBagConstraints.gridy++;
      gridBagConstraints.gridwidth = 1;
      gridBagConstraints.weighty = 0;
      gridBagConstraints.weightx = UISettings.getLabelWeightX();
      gridBagConstraints.insets = UISettings.getLabelInsets();
      panel.add(levelLabel, gridBagConstraints);
      gridBagConstraints.weightx = UISettings.getTextFieldWeightX();
      gridBagConstraints.insets = UISettings.getLabelInsets();
      gridBagConstraints.gridwidth = 1;
      panel.add(levelNameLabel, gridBagConstraints);
    }
    gridBagConstraints.gridy++;
    gridBagConstraints.weightx = UISettings.getLabelWeightX();
    gridBagConstraints.insets = UISettings.getLabelInsets();
    gridBagConstraints.gridwidth = 2;
    // The check box spans both columns on its own row.
    panel.add(rootCheckBox, gridBagConstraints);
    gridBagConstraints.gridy++;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.weightx = UISettings.getLabelWeightX();
    gridBagConstraints.insets = UISettings.getLabelInsets();
    panel.add(parentLabel, gridBagConstraints);
    gridBagConstraints.weightx = UISettings.getTextFieldWeightX();
    gridBagConstraints.insets = UISettings.getTextFieldInsets();
    gridBagConstraints.gridwidth = 1;
    panel.add(parentMemberLabel, gridBagConstraints);
    gridBagConstraints.gridy++;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.weighty = 0;
    gridBagConstraints.weightx = UISettings.getLabelWeightX();
    gridBagConstraints.insets = UISettings.getLabelInsets();
    panel.add(memberLabel, gridBagConstraints);
    gridBagConstraints.weightx = UISettings.getTextFieldWeightX();
    gridBagConstraints.insets = UISettings.getTextFieldInsets();
    gridBagConstraints.gridwidth = 1;
    panel.add(memberTextField, gridBagConstraints);
    DialogButtonBar buttonBar = new DialogButtonBar();
    buttonBar.add(okButton, DialogButtonBar.CONSTRAINT_APPLY);
    buttonBar.add(cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
    buttonBar.add(helpButton, DialogButtonBar.CONSTRAINT_HELP);
    gridBagConstraints.gridy++;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.gridwidth = 2;
    // ipadx and ipady add 10 pixels to the button bar's minimum size; they are set only after
    // every other component has been added, so they affect only the bar.
    gridBagConstraints.ipady = 10;
    gridBagConstraints.ipadx = 10;
    panel.add(buttonBar, gridBagConstraints);
    memberTextField.grabFocus();

    rootCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // A root member has no parent, so selecting Root shows the top level name and blanks the
        // parent; clearing it restores the values passed to the constructor.
        if (rootCheckBox.isSelected()) {
          levelNameLabel.setText(topLevel);
          parentMemberLabel.setText("");
        } else {
          levelNameLabel.setText(level);
          parentMemberLabel.setText(parentMember);
        }
      }
    });

  }

}
