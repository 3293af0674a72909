/*
 * A wizard page that shows the export review grid. On entry it relabels two buttons, sets the help
 * id and rebuilds the grid from the wizard's current state. On leaving, it starts the export, but
 * only when the move is forwards.
 */
package oracle.olap.awm.wizard.export;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class PageExportReviewObjects extends WizardPage {

    private static final String IMAGE = "awImport.gif";
    private PageExportReviewObjectsPanel m_panel = null;
 		ExportWizard m_exportWizard;

    public PageExportReviewObjects(ExportWizard wizard)
	{
		m_exportWizard = wizard;
		m_panel = new PageExportReviewObjectsPanel(wizard);
		
		initialise(m_panel, IMAGE, ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.TITLE"));

	}

    protected void onLeavePage()
	{
	
		// Export only when leaving the page forwards, not on Previous
		if(!m_exportWizard.isPreviousPressed()){
			// exportToDisco already catches its own exceptions and shows the failure page. This
			// catch covers only what escapes that handling, and it just prints a line.
			try {
				m_exportWizard.exportToDisco();
			}
 			catch(Exception e)
 			{
				System.out.println("Failed to Export properly ");
 			}
 		}

	}

    protected void onEnterPage()
	{
    	this.getWizard().setButtonsText(4, 
    		ResourceUtils.getString("WIZARD_FINISH"));
		this.getWizard().setButtonsText(5, 
    		ResourceUtils.getString("WIZARD_CLOSE"));

	    m_exportWizard.setHelpID("wizard_aw_disco_review");
	    AwmHelp.getInstance().getHelpID(this.getWizard());
    	((ExportWizard) this.getWizard()).getProperties();
		// The grid is rebuilt on every entry, so values changed on earlier pages appear after the
		// user moves back and then forward again.
		m_panel.updateGrid();
	}
}
