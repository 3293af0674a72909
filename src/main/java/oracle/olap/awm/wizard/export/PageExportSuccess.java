/*
 * Shows the export wizard's last page, which reports where the SQL and XML output files were
 * written. The constructor builds the panel, initialises the page with it and turns off going
 * back. onEnterPage then reads the wizard's properties and formats the SQLOUT and EEXOUT values
 * into two resource messages. It echoes each message to standard output and puts them into the
 * panel's second and third multi-line labels.
 */
package oracle.olap.awm.wizard.export;

import java.text.MessageFormat;

import java.util.Properties;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/** The success page of the <code>ExportWizard</code>
  */
public class PageExportSuccess extends WizardPage
{
  public PageExportSuccess(ExportWizard w)
  {

    m_panel = new PageExportSuccessPanel(w);
    this.m_exportWizard = w;

    // Initialise the page
    initialise(m_panel,
               IMAGE,
                ResourceUtils.getString("EXPORT_WIZARD.PAGE.IMPORT_SUCCESS.TITLE"));
    // The success page offers no way back to earlier pages.
    this.setCanGoBack(false);
  }

  public PageExportSuccessPanel getPanel()
  {
    return m_panel;
  }

  protected void onEnterPage()
  {
    // Cancel is turned off while this page is shown.
    getWizard().enableCancel(false);

    getWizard().setHelpID("wizard_aw_disco_success");

    AwmHelp.getInstance().getHelpID(getWizard());

    // Display the path information for the SQL and XML Files
    Properties props = null;
    // getProperties must not return null. A missing key gives a null argument, which MessageFormat
    // renders as the text "null".
    props = m_exportWizard.getProperties();

    // A one-element argument array is reused for both messages, so the EEXOUT value replaces slot
    // 0 only after the SQL text has been formatted.
    String[] params = new String[1];
    params[0] = props.getProperty("SQLOUT");
    String sqlFiles = MessageFormat.format(
        ResourceUtils.getString("EXPORT_WIZARD.PAGE.IMPORT_SUCCESS.VIEW_SQL_FILE_LOCATIONS"),
        params);

    System.out.println("Export Success - "+sqlFiles);

    m_panel.getMultiLineLabel2().setText(sqlFiles);


    params[0] = props.getProperty("EEXOUT");
    String xmlFiles = MessageFormat.format(
        ResourceUtils.getString("EXPORT_WIZARD.PAGE.IMPORT_SUCCESS.VIEW_XML_FILE_LOCATIONS"),
        params);

    System.out.println("Export Success - "+xmlFiles);

    m_panel.getMultiLineLabel3().setText(xmlFiles);

  }

  private PageExportSuccessPanel m_panel = null;
  ExportWizard m_exportWizard;

  private static final String IMAGE = "awImport.gif";
}
