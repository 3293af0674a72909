/*
 * Builds a form with two labelled text rows for a workspace name and a model file name, for use in
 * the New Model File dialog. The constructor keeps the dialog and lays out the components once
 * through jbInit. The owning dialog then reads the typed values through getAWName and getFileName.
 */
package oracle.olap.awm.navigator.node.modelview;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel used in the New Model File dialog.
 * Asks for the analytic workspace name and the model file name.
 */
public class NewModelFilePanel extends WizardPanel
{
  public NewModelFilePanel(NewModelFileDialog dialog)
  {
    // The components are built before the constructor returns, so the text fields exist whenever
    // the getters are called.
    super("wizard_aggplan_review");
    m_dialog = dialog;
    jbInit();
  }

  public String getFileName()
  {
      // Returns the field text as typed, untrimmed; an empty field gives an empty string.
      return m_fileNameTextField.getText();
  }
  
  public String getAWName()
  {
      return m_awNameTextField.getText();
  }
  
  
//**** vars ****************************************************************

  private JLabel m_htmlLabel = new JLabel();
  private MultiLineLabel multiLineLabel = new MultiLineLabel();
  private EWTScrollPane scrollPane = new EWTScrollPane();
  private EWTScrollPane secondScrollPane = new EWTScrollPane();
  private javax.swing.JLabel m_fileNameLabel;
  private javax.swing.JTextField m_fileNameTextField;
  private javax.swing.JButton m_directoryButton;
  private javax.swing.JLabel m_awNameLabel;
  private javax.swing.JTextField m_awNameTextField;
  
  private NewModelFileDialog m_dialog = null;

//**** GUI ****************************************************************

  private void jbInit()
  {
      setLayout(new GridBagLayout());

      multiLineLabel.setText(
              ResourceUtils.getString("AGGPLAN_WIZARD.PAGE.REVIEW_OBJECTS.TOP_LABEL"));

      m_awNameLabel = new javax.swing.JLabel("Analytic Workspace Name");
      m_awNameTextField = new javax.swing.JTextField();
            
      m_fileNameLabel = new javax.swing.JLabel("Model File Name");
      m_fileNameTextField = new javax.swing.JTextField();
      m_directoryButton = new javax.swing.JButton("...");
      multiLineLabel.setAlignment(Label.CENTER);
      multiLineLabel.setTextWrapper(WordWrapper.getTextWrapper());

      // gridx RELATIVE puts each added component right of the previous one in the current row, so
      // a label and its field share a row, and incrementing gridy starts the next row.
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = GridBagConstraints.RELATIVE;
      constraints.gridy = 0;
      constraints.gridwidth = 1;
      constraints.gridheight = 1;
      constraints.weightx = 1.0;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.insets = new Insets(5,0,5,0);
      constraints.weightx = 0.2;
      constraints.insets = new Insets(5,5,5,5);
      add(m_awNameLabel, constraints);
      // Fields get weightx 1.0 against 0.2 for labels, so most of the spare width goes to the
      // fields; the wider left inset separates each field from its label.
      constraints.weightx = 1.0;
      constraints.insets = new Insets(5,10,5,5);
      add(m_awNameTextField, constraints);
      constraints.gridy++;
      constraints.weightx = 0.2;
      constraints.insets = new Insets(5,5,5,5);
      add(m_fileNameLabel, constraints);
      constraints.weightx = 1.0;
      constraints.insets = new Insets(5,10,5,5);
      add(m_fileNameTextField, constraints);
  }
}
