package oracle.olap.awm.dataobject.dialog.olapcatalog.measurefolder;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * MeasureFolderPropertyViewer is a tabbed property viewer for a measure folder.
 */
public class MeasureFolderPropertyViewer
    extends AwPropertyViewer
    implements ChangeListener
{
    /**
     * Constructor.
     * @param viewerMode the viewerMode.
     */
    public MeasureFolderPropertyViewer(int viewerMode)
    {
        super(viewerMode, "prop_dialog_dimension_basic_tab");
        String methodName = "CubePropertyViewer(" + viewerMode + ")";

        m_generalPanel = new GeneralPanel(this);
        addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.GENERAL.TAB.NAME"), m_generalPanel);

        // The viewer listens to its own tab changes so that stateChanged can switch the help id.
        addChangeListener(this);
    }

    /**
     * Track the active tab and update the help id accordingly.
     * @param changeEvent the relevant change event.
     */
    public void stateChanged(ChangeEvent changeEvent)
    {
        int selectedTab = getSelectedIndex();
        // Tab 0 is the general panel. Its help id is the same as the one passed to the superclass
        // constructor.
        if(selectedTab == 0) setHelpID("prop_dialog_dimension_basic_tab");
        if(selectedTab == 1) setHelpID("prop_dialog_dimension_dimensions_tab");
        if(selectedTab == 2) setHelpID("prop_dialog_dimension_advanced_tab");
        if(selectedTab == 3) setHelpID("prop_dialog_dimension_properties_tab");
    }


    private GeneralPanel m_generalPanel = null;
}
