/*
 * Opens a property dialog for creating or viewing an analytic workspace. It builds a BasicPanel
 * and a BasicCubePanel and adds the BasicPanel as the general tab. A paste copies the BasicPanel's
 * fields into the current data object.
 */
package oracle.olap.awm.dataobject.dialog.aw.workspace;

import java.awt.Dimension;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

public class WorkspacePropertyViewer extends AwPropertyViewer {
	/**
	 * Create a viewer/editor for an analytic workspace.
	 */
	public WorkspacePropertyViewer(int mode) {
		super(mode, "awmmod_cs_dlg_create_new_aw");

		m_basicPanel = new BasicPanel(this);
		m_basicPanel.setHelpID("awmmod_cs_dlg_create_new_aw");
		m_basicCubePanel = new BasicCubePanel(this);
		addPanel(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.GENERAL.TAB.NAME"), m_basicPanel); 
		
		setPreferredSize(new Dimension(550, 300));
	}

	/**
	 * Pasting writes the general tab's name, tablespace and file-mode values into the dialog's
	 * data object.
	 */
	public void doPasteAction() {
		m_basicPanel.populateDataObject(getDataObject());
	}
	
	private BasicPanel           m_basicPanel           = null;
	private BasicCubePanel       m_basicCubePanel       = null;
}
