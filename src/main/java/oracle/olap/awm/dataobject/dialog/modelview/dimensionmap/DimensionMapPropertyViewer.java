package oracle.olap.awm.dataobject.dialog.modelview.dimensionmap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.modelview.dimension.DimMappingPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Mapping viewer with a single panel; it listens to its own page changes to update help and
 * splitter.
 */
public class DimensionMapPropertyViewer extends ModelPropertyViewer implements ChangeListener
{
	public DimensionMapPropertyViewer(int tabPosition)
	{
		super(tabPosition, "awmmod_cs_prop_mapping10");

		m_dimMappingPanel = new DimMappingPanel(this);
		AwmHelp.getInstance().setHelpID(m_dimMappingPanel, "awmmod_cs_prop_mapping10");
		setHelpID("awmmod_cs_prop_mapping10");

		addPanel(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.MAPPING.TAB.NAME"), m_dimMappingPanel); //$NON-NLS-1$

		// Registers itself so stateChanged runs whenever the selected page changes.
		addChangeListener(this);
		// Remove the tab bar
		doNotShowInTab();
	}

	 public void stateChanged(ChangeEvent e) {
	    // Need to change the help ID depending on the page
	    int currentPage = getSelectedIndex();
	    // Only one panel is added, so index 0 is the mapping page.
	    if (currentPage == MAPPING_DEFINITION_PAGE )
		   setHelpID("awmmod_cs_prop_mapping10");

	    // Resize the splitter frame so that the canvas takes about half the page
	    if (currentPage != MAPPING_DEFINITION_PAGE ) {
	       // The splitter is moved first, then the canvas buttons are resized for the new width;
	       // reversing these would size the buttons for the old width.
	       AwmFrame.getInstance().setSplitterPos(0.4);
	       // Once the splitter position is changed, we need to force the canvas
	       // component to recalculate the position and size of the buttons
	       m_dimMappingPanel.resetCanvasButtonSize();
	    }
	 }

	private DimMappingPanel  m_dimMappingPanel   = null;

	/**
	 * An enumeration for the various tabs in this property viewer
	 */
	private static final int MAPPING_DEFINITION_PAGE  = 0;

}
