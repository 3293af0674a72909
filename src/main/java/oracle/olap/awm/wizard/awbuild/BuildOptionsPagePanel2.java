package oracle.olap.awm.wizard.awbuild;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel of the workspace build wizard's second options page: the processes and schedule of the
 * build wizard's second options panel, and below them whether the build's SQL is saved, and the
 * file it is written to.
 */
public class BuildOptionsPagePanel2 extends UBuildOptionsPagePanel2
{
  private final JTextField m_sqlFileName = new JTextField();

  public BuildOptionsPagePanel2(BuildWizard wizard)
  {
    super(wizard);
    // Edits stay in the field and are not written to the wizard here; getSQLFileName reads them.
    m_sqlFileName.setText(wizard.getSQLFileName());
    final JCheckBox generateSQL = new JCheckBox(ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS2.BUILD_SQL"),
                                                wizard.getGenerateSQL());
    // The box writes to the wizard on each click.
    generateSQL.addActionListener(e -> wizard.setGenerateSQL(generateSQL.isSelected()));
    JPanel filePanel = new JPanel(new BorderLayout(5, 5));
    filePanel.add(generateSQL, BorderLayout.NORTH);
    filePanel.add(new JLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.FILE_NAME")), BorderLayout.WEST);
    filePanel.add(m_sqlFileName, BorderLayout.CENTER);
    // Row 99 puts the file panel below the rows the superclass lays out, as long as those use
    // lower rows.
    add(filePanel, new java.awt.GridBagConstraints(0, 99, 1, 1, 1.0, 0.0, java.awt.GridBagConstraints.WEST,
                                                    java.awt.GridBagConstraints.HORIZONTAL,
                                                    new java.awt.Insets(5, 5, 5, 5), 0, 0));
  }

  public String getSQLFileName()
  {
    return m_sqlFileName.getText();
  }
}
