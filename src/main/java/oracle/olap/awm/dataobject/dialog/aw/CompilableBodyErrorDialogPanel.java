package oracle.olap.awm.dataobject.dialog.aw;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel for displaying the details of an error encountered when compiling a
 * body.
 */
public class CompilableBodyErrorDialogPanel extends ThreadedDialogPanel
{
  /**
   * Constructor.
   * 
   * @param dialog
   *          the dialog attached to this panel.
   */
  public CompilableBodyErrorDialogPanel(CompilableBodyErrorDialog dialog)
  {
    super(dialog);
    // errorTextArea is set up in its field initialiser, which runs after super() returns, so it
    // already exists when jbInit runs.
    jbInit();
  }

  /*
   * create the components and layouts
   */
  private void jbInit()
  {
    setLayout(new GridBagLayout());

    // label explaining the error
    MultiLineLabel label = new MultiLineLabel();
    label.setText(ResourceUtils.getString(
        "PROPERTY_VIEWER.AW.COMPILABLEBODY.ERROR_DIALOG.LABEL"));

    // text area containing the compilation errors
    errorTextArea.setEditable(false);

    // scroll pane containing the error text
    EWTScrollPane scrollPane = new EWTScrollPane();
    scrollPane.getViewport().add(errorTextArea);

    // error icon
    Icon icon = UIManager.getLookAndFeelDefaults().getIcon(
        "OptionPane.errorIcon");
    // getIcon returns null if the look and feel has no entry for this key. The label then shows no
    // icon.
    JLabel iconLabel = new JLabel();
    iconLabel.setIcon(icon);

    // add the components to the panel

    // error icon
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 0.0d;
    constraints.weighty = 0.0d;
    constraints.fill = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    // The bottom and right insets of 20 keep the icon apart from the label beside it and the
    // scroll pane below it.
    constraints.insets = new Insets(0, 0, 20, 20);
    add(iconLabel, constraints);

    // label explaining the error
    constraints.gridx = 1;
    constraints.gridwidth = 1;
    constraints.gridheight = GridBagConstraints.REMAINDER;
    constraints.weightx = 1.0d;
    constraints.weighty = 0.0d;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.NORTH;
    // The constraints object is reused from the icon, so its insets must be reset here or the
    // label would keep the 20-pixel gaps.
    constraints.insets = new Insets(0, 0, 0, 0);
    add(label, constraints);

    // scroll pane displaying the compilation errors
    constraints.gridx = 0;
    // Row 1 spans both columns, so the error text gets the full width. Its weighty of 1 gives it
    // all the extra height.
    constraints.gridy = 1;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.weightx = 1.0d;
    constraints.weighty = 1.0d;
    constraints.fill = GridBagConstraints.BOTH;
    add(scrollPane, constraints);
  }

  /**
   * Set the error text shown in the panel.
   * 
   * @param errorText
   *          String containing the error messages.
   */
  public void setErrorText(String errorText)
  {
    errorTextArea.setText(errorText);
  }

  // text area showing the compilation errors
  private JTextArea errorTextArea = new JTextArea();

}
