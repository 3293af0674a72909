/*
 * A tabbed property viewer for a dimension mapping object, with a single mapping panel page tied
 * to one help topic. The viewer listens to its own tab changes to reset the help topic, the frame
 * splitter and the panel's canvas buttons. initialise prepares the data object before the parent
 * class processes it. cleanup is passed on to the mapping panel.
 */
package oracle.olap.awm.dataobject.dialog.olapi.dimensionmap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer for viewing/editing the properties of the dimension mapping dataObject.
 * 
 */
public class UDimensionMapPropertyViewer extends UModelPropertyViewer 
                                          implements ChangeListener
{
   /**
    * Constructor.
    * @param viewerMode The current mode of the property viewer
    */
    public UDimensionMapPropertyViewer(int viewerMode) 
    {
        super(viewerMode, "awmmod_cs_prop_mapping");

        m_dimMappingPanel = new UDimMappingPanel(this);
        AwmHelp.getInstance().setHelpID(m_dimMappingPanel,
                        "awmmod_cs_prop_mapping");
        setHelpID("awmmod_cs_prop_mapping");
        addPanel(ResourceUtils.getString(
                        "PROPERTY_VIEWER.MODELER.DIMENSION.MAPPING.TAB.NAME"),
                        m_dimMappingPanel);
        // The viewer registers itself as a listener so that tab selection changes reach
        // stateChanged.
        this.addChangeListener(this);
        doNotShowInTab();
    }

    //
    // ChangeListener interface methods
    //
    @Override
    public void stateChanged(ChangeEvent e)
    {
        int index = getSelectedIndex();
        if (index == MAPPING_DEFINITION_PAGE)
            setHelpID("awmmod_cs_prop_mapping");

        // Any page other than 0, the mapping definition page, moves the main frame splitter to 0.4
        // and resets the canvas button size.
        if(index !=0 )
        {
            // Set splitter position when not viewing the mapping definition page.
            AwmFrame.getInstance().setSplitterPos(0.4);
            m_dimMappingPanel.resetCanvasButtonSize();
        }
            
    }

    //
    // UModelPropertyViewer class methods
    //

    @Override
    public void initialise(DataObject dataObj)
    {
        UDimensionMapDO dimMapDO = (UDimensionMapDO)dataObj;
        // The object's init runs before the parent initialise, so the parent and its panels
        // receive a prepared object.
        dimMapDO.init();
        super.initialise(dataObj);
    }

    @Override
    public void cleanup()
    {
        // Cleanup is passed only to the mapping panel. This override does not call the parent
        // cleanup.
        m_dimMappingPanel.cleanup();
    }
    
    // 
    // Private constants
    //
    private static final int MAPPING_DEFINITION_PAGE = 0;

    // 
    // Private variables
    //
    private UDimMappingPanel m_dimMappingPanel = null;
}
