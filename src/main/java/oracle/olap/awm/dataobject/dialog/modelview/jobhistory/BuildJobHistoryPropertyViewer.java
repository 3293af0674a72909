/*
 * Builds a one-tab property viewer that shows a BuildJobHistoryPanel and keeps the context-help ID
 * in step with the selected tab. The constructor adds the panel, sets help IDs on the panel and on
 * the viewer, then listens for its own tab changes so stateChanged can set the ID again.
 */
package oracle.olap.awm.dataobject.dialog.modelview.jobhistory;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 Property viewer for the build job history.
 */
public class BuildJobHistoryPropertyViewer extends ModelPropertyViewer implements ChangeListener
{
    public BuildJobHistoryPropertyViewer(int nMode)
    {
        super(nMode, "awmmod_cs_prop_levels_gen_tab");

        m_generalPanel = new BuildJobHistoryPanel(this);

        addPanel(ResourceUtils.getString("MODELER.LEVEL.TYPE.GENERAL_PANEL.LABEL"), m_generalPanel);

        AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_levels_gen_tab");
        setHelpID("awmmod_cs_prop_levels_gen_tab");

        addChangeListener(this);
    }

    public void stateChanged(ChangeEvent e)
    {
        // Only index 0 is handled, so selecting any other index leaves the current help ID in
        // place.
        switch (getSelectedIndex())
        {
            case GENERAL_PAGE:
                setHelpID("awmmod_cs_prop_levels_gen_tab");
            break;
        }
    }

    private BuildJobHistoryPanel m_generalPanel = null;

    /**
     * Index of the general tab, which is the first and only panel the constructor adds.
     */
    private static final int GENERAL_PAGE = 0;
}
