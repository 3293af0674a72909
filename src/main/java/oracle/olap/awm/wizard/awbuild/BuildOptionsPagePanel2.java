package oracle.olap.awm.wizard.awbuild;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel of the workspace build wizard's second options page: the processes and schedule of the
 * build wizard's second options panel, and below them the file the build's SQL is written to when
 * SQL generation is chosen.
 */
public class BuildOptionsPagePanel2 extends UBuildOptionsPagePanel2
{
  private final JTextField m_sqlFileName = new JTextField();

  public BuildOptionsPagePanel2(BuildWizard wizard)
  {
    super(wizard);
    m_sqlFileName.setText(wizard.getSQLFileName());
    JPanel filePanel = new JPanel(new BorderLayout(5, 5));
    filePanel.add(new JLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.DIR_NAME")), BorderLayout.WEST);
    filePanel.add(m_sqlFileName, BorderLayout.CENTER);
    add(filePanel, new java.awt.GridBagConstraints(0, 99, 1, 1, 1.0, 0.0, java.awt.GridBagConstraints.WEST,
                                                    java.awt.GridBagConstraints.HORIZONTAL,
                                                    new java.awt.Insets(5, 5, 5, 5), 0, 0));
  }

  public String getSQLFileName()
  {
    return m_sqlFileName.getText();
  }
}
