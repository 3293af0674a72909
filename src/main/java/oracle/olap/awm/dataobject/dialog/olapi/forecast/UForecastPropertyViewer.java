package oracle.olap.awm.dataobject.dialog.olapi.forecast;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.statusui.UDimensionStatusPanel;
import oracle.olap.awm.dataobject.olapi.UForecastStepDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer for a forecast step, with General, Advanced and Status tabs. It listens to its
 * own tab changes so that the help ID follows the selected tab.
 */
public class UForecastPropertyViewer extends UModelPropertyViewer implements ChangeListener
{
    /**
     * Constructor
     */
    public UForecastPropertyViewer(int action)
    {
        super(action, "awmmod_cs_prop_step_forecast_gen_tab");

        // add the general panel
        m_generalPanel = new UForecastGeneralPanel (this);

        addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);
        AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_step_forecast_gen_tab");
        setHelpID("awmmod_cs_prop_step_forecast_gen_tab");


        // add the advanced panel
        m_forecastSelectionPanel = new UForecastSelectionPanel(this, m_generalPanel);
        // The advanced panel is given the general panel so it can show the forecast method
        // currently chosen there.
        addPanel(ResourceUtils.getString("PROPERTY_VIEWER.FORECAST.ADVANCED.TAB.NAME"), m_forecastSelectionPanel);
        AwmHelp.getInstance().setHelpID(m_forecastSelectionPanel, "awmmod_cs_prop_forestep_adv_tab");

        // Status panel page
        addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
        AwmHelp.getInstance().setHelpID(m_statusPanel, "awmmod_cs_prop_step_scope_tab");

        // Without this listener the help ID would stay on the General tab, and the method label
        // and grid focus on the Advanced tab would not be refreshed.
        addChangeListener(this);
    }

    /**
     * Initializes the UI controls with values from the specified data object.
     *
     * @param dataObject  The data object to get the values from
     */
    public void initialise(DataObject dataObject)
    {
        UForecastStepDO forecastStepDO = (UForecastStepDO)dataObject;
        WorkspaceDO workspaceDO = forecastStepDO.getWorkspaceDO();
        String statusTabString = ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB");
        // When the workspace does not support STATUS, the tab at index STATUS_PAGE is checked by
        // title. This happens before the base initialise runs.
        if(!workspaceDO.isSupported("STATUS")) {
            // if the status page is at its usual position, remove it
            if(getTab().getTabCount() > STATUS_PAGE && getTab().getTitleAt(STATUS_PAGE).equals(statusTabString)) {
                removeTabAt(STATUS_PAGE);
            }
        }
        // otherwise add a status page removed for an earlier workspace back at the last position
        else if(getTab().getTabCount() <= STATUS_PAGE) {
            addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
        }
        super.initialise(dataObject);
    }

    /**  ChangeListener method  */
    public void stateChanged(ChangeEvent arg0)
    {
        // These indexes are fixed positions that match the order of the addPanel calls in the
        // constructor.
        int selected = getSelectedIndex();

        if(selected == GENERAL_PAGE)
            setHelpID("awmmod_cs_prop_step_forecast_gen_tab");
        if(selected == SELECTION_PAGE) {
            setHelpID("awmmod_cs_prop_forestep_adv_tab");
            // The forecast method can change on the General tab, so the label is rebuilt every
            // time this tab is selected.
            m_forecastSelectionPanel.setForecastMethodLabel();
            m_forecastSelectionPanel.setGridFocus();
        }
        if(selected == STATUS_PAGE)
            setHelpID("awmmod_cs_prop_step_scope_tab");
    }

    /**
     *  Reinitialises the forecast step before reverting.
     */
    public void doRevertAction()
    {
        // The forecast step is re-initialised before the base revert runs.
        UForecastStepDO fsdo = (UForecastStepDO)getDataObject();
        fsdo.init();
        super.doRevertAction();
    }

    public UForecastGeneralPanel getForecastGeneralPanel() {
        return(m_generalPanel);
    }

    public UForecastSelectionPanel getForecastSelectionPanel() {
        return(m_forecastSelectionPanel);
    }
    /**
     * Called when property viewer is going to be destroyed
    */
    public void cleanup()
    {
        // Only the status panel has cleanup work here.
        m_statusPanel.cleanup();
    }


    private UForecastGeneralPanel   m_generalPanel;
    private UForecastSelectionPanel m_forecastSelectionPanel;
    /**
     * The field initialiser runs before the constructor body, so the panel already exists when the
     * constructor adds it.
     */
    private UDimensionStatusPanel   m_statusPanel = new UDimensionStatusPanel(this);

    // tab page identifiers
    private static final int GENERAL_PAGE  = 0;
    private static final int SELECTION_PAGE = 1;
    /**
     * These must match the order of the addPanel calls in the constructor. STATUS_PAGE is also the
     * index that initialise checks and may remove.
     */
    private static final int STATUS_PAGE   = 2;
}
