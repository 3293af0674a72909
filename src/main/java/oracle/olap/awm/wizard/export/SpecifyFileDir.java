/*
 * Builds a page with two path rows, checks them before the wizard moves on, and stores them in the
 * export wizard's properties when the page is left. Both defaults come from one base path: a home
 * of /home/u and an AW property of SALES give /home/u/sales.sql and /home/u/sales.eex. With no AW
 * property, the base name is export. onLeavePage writes the trimmed paths under SQLOUT and EEXOUT,
 * and that is how the choices reach the wizard.
 */
package oracle.olap.awm.wizard.export;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Page that asks for the files the export writes: the SQL script that creates the views (SQLOUT)
 * and the Discoverer export file (EEXOUT). Both start in the user's home directory, named after
 * the workspace; the files' folder must exist.
 */
public class SpecifyFileDir extends WizardPage
{
  private final ExportWizard m_exportWizard;
  private final JTextField m_sqlFile = new JTextField(40);
  private final JTextField m_eexFile = new JTextField(40);

  public SpecifyFileDir(ExportWizard wizard)
  {
    m_exportWizard = wizard;
    WizardPanel panel = new WizardPanel("wizard_aw_disco_filedir");
    panel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.anchor = GridBagConstraints.WEST;
    String base = System.getProperty("user.home") + File.separator
                  + wizard.getProperties().getProperty("AW", "export").toLowerCase();
    m_sqlFile.setText(base + ".sql");
    m_eexFile.setText(base + ".eex");
    addRow(panel, gbc, 0, "EXPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.SQL_FILE", m_sqlFile);
    addRow(panel, gbc, 1, "EXPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.EEX_FILE", m_eexFile);
    initialise(panel, IMAGE, ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.TITLE"));
  }

  /**
   * All rows share one constraints object and only gridy changes. gridx stays at its default
   * relative setting, so the label, the field and the Browse button fall left to right on the
   * given row.
   */
  private void addRow(WizardPanel panel, GridBagConstraints gbc, int row, String key, final JTextField field)
  {
    gbc.gridy = row;
    panel.add(new JLabel(ResourceUtils.getString(key)), gbc);
    panel.add(field, gbc);
    JButton browse = new JButton(ResourceUtils.getString("BROWSE.BUTTON"));
    browse.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The chooser opens in the folder of the path that is typed. A bare name has no parent, so
        // the chooser gets null and starts in its default directory.
        JFileChooser chooser = new JFileChooser(new File(field.getText()).getParentFile());
        chooser.setSelectedFile(new File(field.getText()));
        // Cancelling leaves the text unchanged; approving replaces it with an absolute path.
        if (chooser.showSaveDialog(field) == JFileChooser.APPROVE_OPTION)
          field.setText(chooser.getSelectedFile().getAbsolutePath());
      }
    });
    panel.add(browse, gbc);
  }

  /**
   * Each file needs a name in a folder that exists.
   */
  protected String validateFields()
  {
    JTextField[] fields = { m_sqlFile, m_eexFile };
    for (int i = 0; i < fields.length; i++)
    {
      File file = new File(fields[i].getText().trim());
      File dir = file.getAbsoluteFile().getParentFile();
      // An empty field fails whatever its folder is, and a root path has no parent, so it fails
      // too. The SQL field is checked first, and only the first failing field's error is returned.
      if (fields[i].getText().trim().length() == 0 || dir == null || !dir.isDirectory())
        return ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR", fields[i].getText());
    }
    return null;
  }

  protected void onEnterPage()
  {
    m_exportWizard.setHelpID("wizard_aw_disco_filedir");
    AwmHelp.getInstance().getHelpID(m_exportWizard);
  }

  protected void onLeavePage()
  {
    // The path is stored trimmed, the same form that validateFields checked.
    m_exportWizard.getProperties().setProperty("SQLOUT", m_sqlFile.getText().trim());
    m_exportWizard.getProperties().setProperty("EEXOUT", m_eexFile.getText().trim());
  }

  private static final String IMAGE = "awImport.gif";
}
