/*
 * Builds a tabbed property dialog for an aggmap from a basic panel, a dimension list panel, a
 * compilable body panel and then the shared AW properties panel. It listens to its own change
 * events to keep the help ID in step with the selected tab.
 */
package oracle.olap.awm.dataobject.dialog.aw.aggmap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.CompilableBodyPanel;
import oracle.olap.awm.dataobject.dialog.aw.DimensionListPanel;
import oracle.olap.awm.util.ResourceUtils;

public class AggmapPropertyViewer extends AwPropertyViewer implements ChangeListener
{
    public AggmapPropertyViewer(int mode)
    {
        // The help ID passed here is the same string stateChanged sets for tab 0, so the first tab
        // has matching help before any tab change.
        super(mode, "prop_dialog_aggmap_basic_tab");

        m_basicPanel = new BasicPanel(this);
        addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.AGGMAP.BASIC.TAB.NAME"), m_basicPanel);

        m_dimensionsPanel = new DimensionListPanel(this, true, true);
        addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.DIMENSIONLIST.TAB.NAME"), m_dimensionsPanel);

        m_bodyPanel = new CompilableBodyPanel(this);
        addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AW.AGGMAP.BODY.TAB.NAME"), m_bodyPanel);

        addAwPropertiesPanel();
        addChangeListener(this);
    }

    /**
     * Change the help ID to match the tab that is visible
     */
    public void stateChanged(ChangeEvent evt)
    {
        // Indices 0 to 2 assume tabs are numbered in the order the constructor adds its three
        // panels, with 3 for the panel from addAwPropertiesPanel; any other index leaves the help
        // ID unchanged.
        int tab = getSelectedIndex();

        if(tab == 0)
            setHelpID( "prop_dialog_aggmap_basic_tab");

        if(tab == 1)
            setHelpID("prop_dialog_aggmap_dimensions_tab");

        if(tab == 2)
            setHelpID("prop_dialog_aggmap_aggmap_tab");

        if(tab == 3)
            setHelpID("prop_dialog_aggmap_properties_tab");
    }

    ////////////////////////////
    ////    Private

    private BasicPanel  m_basicPanel = null;
    private DimensionListPanel m_dimensionsPanel = null;
    private CompilableBodyPanel m_bodyPanel = null;
}
