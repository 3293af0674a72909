/*
 * A wizard page that wraps PageExportFailurePanel, whose log text ExportWizard fills before
 * selecting this page. Back is disabled, and entering the page disables Cancel and sets the page's
 * help id.
 */
package oracle.olap.awm.wizard.export;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class PageExportFailure extends WizardPage {

    private static final String IMAGE = "awImport.gif";
    PageExportFailurePanel m_panel = null;

    public PageExportFailure()
    {
        m_panel = new PageExportFailurePanel();
        initialise(m_panel, IMAGE, ResourceUtils.getString("EXPORT_WIZARD.PAGE.IMPORT_FAILURE.TITLE"));
				setCanGoBack(false);
    }

		public PageExportFailurePanel getPanel(){
			return m_panel;
		}
		protected void onEnterPage()
		{
    	this.getWizard().enableCancel(false);
    	this.getWizard().setHelpID("wizard_aw_disco_failure");
	    AwmHelp.getInstance().getHelpID(this.getWizard());
		}
}
