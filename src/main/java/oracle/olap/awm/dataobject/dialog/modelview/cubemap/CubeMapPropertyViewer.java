package oracle.olap.awm.dataobject.dialog.modelview.cubemap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.modelview.cube.CubeMappingPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * A property dialog for editing / creating the mapping for a cube.
 */
public class CubeMapPropertyViewer extends ModelPropertyViewer implements ChangeListener {
	

	private CubeMappingPanel m_cubeMappingPanel;
	
	// page position
	private static final int MAPPING_DEFINITION_PAGE = 0;

	/**
	 * Construct the viewer
	 */
	public CubeMapPropertyViewer(int mode) {
		// This help ID is also set on the mapping panel and on the viewer below; all three must
		// stay the same so help resolves identically.
		super(mode, "awmmod_cs_prop_mapping10");

        m_cubeMappingPanel = new CubeMappingPanel(this);
		
		
		// add the content panel to the viewer
		String title = ResourceUtils.getString("MODELER.CUBE.MAPPING.TAB");
		addPanel(title, m_cubeMappingPanel);
		AwmHelp.getInstance().setHelpID(m_cubeMappingPanel, "awmmod_cs_prop_mapping10");
		setHelpID("awmmod_cs_prop_mapping10");

		// The viewer listens to its own tab changes so that stateChanged runs each time the
		// selected page changes.
		addChangeListener(this);
		doNotShowInTab();

	}

	/**
	 * Catch the state change event to adjust the splitter and the mapping page.
	 */
	public void stateChanged(ChangeEvent e) {
		int selIdx = getSelectedIndex();
		CubeDO c = (CubeDO)getDataObject();
		
		// The two tests are exclusive: only non-mapping pages move the splitter to 0.4, and only
		// the mapping page resizes canvas buttons and restores its help ID.
		if( selIdx  != MAPPING_DEFINITION_PAGE ) {
	        AwmFrame.getInstance().setSplitterPos(0.4);
		}
		
	    if( selIdx  == MAPPING_DEFINITION_PAGE ) {
	    	 m_cubeMappingPanel.resetCanvasButtonSize();
	    	 setHelpID("awmmod_cs_prop_mapping10");
	    }	
	}

}
