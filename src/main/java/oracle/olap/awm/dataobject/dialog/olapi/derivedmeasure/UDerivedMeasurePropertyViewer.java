package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UDerivedMeasureDO;
import oracle.olap.awm.plugin.CalcPlugin;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.transaction.CommitWarningsException;

public class UDerivedMeasurePropertyViewer extends UModelPropertyViewer implements ChangeListener {

  private static final int GENERAL_PAGE = 0;

  private UDerivedMeasureGeneralPanel m_generalPanel = null;
  private java.util.List<CalcPlugin> calcPlugins;

  public UDerivedMeasurePropertyViewer(int propertyViewerMode) {
    // The general panel gets the general-tab help ID, while the viewer itself uses the calc-tab
    // ID.
    super (propertyViewerMode, "awmmod_cs_prop_calc_meas_gen_tab");

    m_generalPanel = new UDerivedMeasureGeneralPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_calc_meas_gen_tab");
    setHelpID("awmmod_cs_prop_calc_meas_calc_tab");
    addChangeListener(this);

  }


   /**
    * Only the general page is handled; selecting any other tab leaves the help ID unchanged.
    */
   public void stateChanged(ChangeEvent event){
     switch (getSelectedIndex()){

      case GENERAL_PAGE:
          setHelpID("awmmod_cs_prop_calc_meas_calc_tab");
          break;
     }
   }


    /**
     * The data object must be a UDerivedMeasureDO, or a ClassCastException is thrown. Its init
     * runs before the base class initialises with it.
     */
    public void initialise(DataObject dataobject) {

        ((UDerivedMeasureDO)dataobject).init();
        super.initialise(dataobject);
    }

    public UGeneralPanel getGeneralPanel() {
      return(m_generalPanel);
    }

   /**
    * sets the calc plugins used by this viewer
    * @param v the calc plugins
    */
    public void setCalcPlugins(java.util.List<CalcPlugin> v)
    {
      calcPlugins = v;
    }

    /**
     * gets the calc plugins used by this viewer
     * @return the calc plugins
     */
    public java.util.List<CalcPlugin> getCalcPlugins()
    {
      return calcPlugins;
    }


   /**
    * the panel is not refreshed after create.
    *
    */
    public boolean refreshPanelAfterCreate()
    {
      return false;
    }

    /**
     * Order: release the calc plugins registered under the database name, clear the calc beans
     * flag, then clean the general panel. getDataObject must not be null.
     */
    public void cleanup () {
      DataObject dataobject = getDataObject();

      UDerivedMeasureInstance.CleanupCalcUI(dataobject.
                                        getDatabaseDO().getName(),
                                        dataobject, calcPlugins);
      if (dataobject.getDatabaseDO().getCalcBeansActive()) {
        dataobject.getDatabaseDO().setCalcBeansActive(false);
      }

      m_generalPanel.cleanup();
      // References are dropped only in create mode; an edit viewer keeps its panel and plugins.
      if (isCreate()) {
        m_generalPanel = null;
        calcPlugins = null;
      }
    }


   /**
     * Handles exceptions thrown during the commit. A CommitWarningsException
     * is handled by showing its message to the user as a warning.
     * @param ex <code>Exception</code> the exception object
     * @return true if the exception was handled
     */
    public boolean handleException(Exception ex)
    {
        // Commit warnings are shown as a message and reported as handled; any other exception
        // returns false and is left to the caller.
        if (ex instanceof CommitWarningsException) {
          MiscUtils.showMessage(ResourceUtils.getString("DERIVEDMEASURE.CALC.SAVE.COMPILE.WARNING", ex.getLocalizedMessage()),
                  ResourceUtils.getString("DATABASE.COMMIT.WARN.TITLE"), this.getHostDialog());
            return true;
        }
        return false;
    }


}
