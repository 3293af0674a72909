/*
 * Collects two Discoverer settings as trimmed text fields: a view owner, filled at first from the
 * wizard's AWOWNER property, and a business area, filled at first from its AW property. Both must
 * be non-blank to leave the page. On leaving, they are written back to the same wizard Properties
 * under VIEWOWNER and BUSINESSAREA. The help topic is set each time the page is entered.
 */
package oracle.olap.awm.wizard.export;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Page that asks for the Discoverer parameters of the export: the owner of the views it creates
 * (VIEWOWNER, the workspace's owner to start with) and the business area (BUSINESSAREA).
 */
public class SpecifyDiscoParam extends WizardPage
{
  private final ExportWizard m_exportWizard;
  private final JTextField m_viewOwner = new JTextField(30);
  private final JTextField m_businessArea = new JTextField(30);

  public SpecifyDiscoParam(ExportWizard wizard)
  {
    m_exportWizard = wizard;
    WizardPanel panel = new WizardPanel("wizard_aw_disco_params");
    panel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.anchor = GridBagConstraints.WEST;
    // Each row holds a label and its field side by side: the view owner in row 0 and the business
    // area in row 1.
    gbc.gridy = 0;
    panel.add(new JLabel(ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_DISCO_PARAM.VIEW_OWNER")), gbc);
    panel.add(m_viewOwner, gbc);
    gbc.gridy = 1;
    panel.add(new JLabel(ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_DISCO_PARAM.BUSINESS_AREA")), gbc);
    panel.add(m_businessArea, gbc);
    // A missing property gives an empty field rather than null.
    m_viewOwner.setText(wizard.getProperties().getProperty("AWOWNER", ""));
    m_businessArea.setText(wizard.getProperties().getProperty("AW", ""));
    initialise(panel, IMAGE, ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_DISCO_PARAM.TITLE"));
  }

  /**
   * Both parameters are needed.
   */
  protected String validateFields()
  {
    // Whitespace-only entries count as blank.
    if (m_viewOwner.getText().trim().length() == 0 || m_businessArea.getText().trim().length() == 0)
      return ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_DISCO_PARAM.ERROR");
    return null;
  }

  protected void onEnterPage()
  {
    m_exportWizard.setHelpID("wizard_aw_disco_params");
    AwmHelp.getInstance().getHelpID(m_exportWizard);
  }

  protected void onLeavePage()
  {
    // The values are trimmed before storing, so stray spaces do not reach the export settings.
    m_exportWizard.getProperties().setProperty("VIEWOWNER", m_viewOwner.getText().trim());
    m_exportWizard.getProperties().setProperty("BUSINESSAREA", m_businessArea.getText().trim());
  }

  private static final String IMAGE = "awImport.gif";
}
