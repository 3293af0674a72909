package oracle.olap.awm.dataobject.dialog.olapi.plsql;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/*
   DESCRIPTION
      Creates the top level panel for this property viewer.
   Provides information about the dataobject.
   Has a tab for the contents of this PLSQL step.
*/
public class UPLSQLPropertyViewer
       extends UModelPropertyViewer
       implements ChangeListener
{

    /* General Tab */
    private UPLSQLGeneralPanel m_generalPanel = new UPLSQLGeneralPanel(this);

    // Holds the page number of each tab to be used inside stateChanged().
    private static final int GENERAL_PAGE = 0;

    public UPLSQLPropertyViewer
        (int which_property_viewer)
    {
        // The same help id is used for the viewer, the general panel and the general tab.
        super(which_property_viewer, 
              "awmmod_cs_prop_step_plsql_gen_tab");
        addPanel(ResourceUtils.
            getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
            m_generalPanel);
        AwmHelp.getInstance().
          setHelpID(m_generalPanel, "awmmod_cs_prop_step_plsql_gen_tab");
        setHelpID("awmmod_cs_prop_step_plsql_gen_tab");
        // Listens to its own tab changes so the help id follows the selected tab.
        addChangeListener(this);
    }

    public void initialise(DataObject data_object)
    {
        super.initialise(data_object);
    }

    /**
     * Nothing is held that needs releasing.
     */
    public void cleanup()
    {
    }

    /**
     * Changes the help id when change between property sheet tabs.
     */
    public void stateChanged(ChangeEvent e)
    {
      // Only the general tab exists; any other index leaves the help id unchanged.
      int tab = getSelectedIndex();
      switch (tab)
      {
        case GENERAL_PAGE:
        {
          setHelpID("awmmod_cs_prop_step_plsql_gen_tab");
          break;
        }
      }
    }

    public void doRevertAction()
    {
        super.doRevertAction();
    }

} // class
