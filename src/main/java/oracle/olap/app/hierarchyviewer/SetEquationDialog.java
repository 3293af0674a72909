/*
 * Modal dialog with one text field where the user types an equation for the member named in its
 * label. The constructor creates the OK and Cancel actions, binds Escape to Cancel, and only then
 * calls init(), which attaches those actions to the buttons. OK clears the cancel flag and
 * disposes the dialog, while Cancel and Escape leave the flag true. After setVisible(true)
 * returns, callers check isCancel() before reading getEquation().
 */
package oracle.olap.app.hierarchyviewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.olap.app.UISettings;

/** Dialog for entering the equation of a member.
 */
public class SetEquationDialog extends JDialog {
  private String member;
  private JTextField equationTextField;
  /**
   * Starts true so that closing with the window's close button, which only disposes, counts as
   * cancelled.
   */
  private boolean cancel = true;
  private Action cancelAction;


  public SetEquationDialog(JDialog owner, String member) {
    super(owner);
    this.member = member;
    setModal(true);
    setSize(400, 400);
    setLocationRelativeTo(owner);
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    // Both actions must exist before init() runs, since init hands them to the buttons; okAction
    // is declared further down but assigned here.
    okAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        doOK();
      }
    };
    cancelAction = new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        cancel = true;
        dispose();
      }
    };
    KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    // The in-focused-window condition makes Escape cancel wherever focus is within the dialog.
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(k, "ESCAPE");
    getRootPane().getActionMap().put("ESCAPE", cancelAction);
    init();
  }


  /**
   * Disposing ends the caller's modal wait in setVisible.
   */
  private void doOK() {
    cancel = false;
    dispose();
  }


  public boolean isCancel() {
    return cancel;
  }


  public String getEquation() {
    return equationTextField.getText();
  }
  private Action okAction;


  private void init() {
    JLabel equationLabel = new JLabel("Equation for " + member + " = ");
    equationTextField = new JTextField();
    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton("Cancel");
    cancelButton.setAction(cancelAction);
    // setAction copies the action's properties onto the button, and these actions carry no name,
    // so the captions are set again afterwards.
    cancelButton.setText("Cancel");
    okButton.setAction(okAction);
    okButton.setText("OK");
    JPanel panel = new JPanel();
    getContentPane().add(panel);
    JPanel mPanel = new JPanel();
    panel.setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = GridBagConstraints.RELATIVE;
    constraints.gridy = 0;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.fill = GridBagConstraints.BOTH;
    constraints.insets = new Insets(10, 10, 10, 10);
    // The outer panel holds only mPanel, with weight 1 and fill BOTH, so mPanel takes all the
    // space inside a 10-pixel margin.
    panel.add(mPanel, constraints);
    mPanel.setLayout(new GridBagLayout());
    GridBagConstraints constraints2 = new GridBagConstraints();
    constraints2.gridx = GridBagConstraints.RELATIVE;
    constraints2.gridy = 0;
    constraints2.weightx = 1.0;
    constraints2.weighty = 0.0;
    constraints2.gridwidth = 2;
    constraints2.gridheight = 1;
    constraints2.fill = GridBagConstraints.HORIZONTAL;
    constraints2.anchor = GridBagConstraints.WEST;
    constraints2.fill = GridBagConstraints.BOTH;
    constraints2.gridx = GridBagConstraints.RELATIVE;
    constraints2.gridwidth = 1;
    constraints2.weightx = UISettings.getLabelWeightX();
    constraints2.insets = UISettings.getLabelInsets();
    // Row 0 holds the label and then the text field, placed left to right by the relative gridx.
    mPanel.add(equationLabel, constraints2);
    constraints2.weightx = UISettings.getTextFieldWeightX();
    constraints2.insets = UISettings.getTextFieldInsets();
    mPanel.add(equationTextField, constraints2);
    DialogButtonBar buttonBar = new DialogButtonBar();
    buttonBar.add(okButton, DialogButtonBar.CONSTRAINT_APPLY);
    buttonBar.add(cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
    constraints2.gridy++;
    constraints2.gridheight = 1;
    // The button bar goes to row 1 at column 0 and spans both columns, under the label and the
    // field.
    constraints2.gridx = 0;
    constraints2.gridwidth = 2;
    constraints2.weightx = UISettings.getLabelWeightX();
    constraints2.weighty = 0.0;
    constraints2.insets = UISettings.getLabelInsets();
    mPanel.add(buttonBar, constraints2);
  }

}
