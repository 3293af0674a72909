/*
 * Shows and edits a dimension's properties in a tabbed viewer. The constructor builds the general,
 * level, materialized view and physical-properties panels, adds a language panel, and registers
 * the viewer as a listener for its own tab changes. On each tab switch, stateChanged picks the
 * help ID by page index and, on the materialized view page, runs a compatibility test. initialise
 * prepares the dimension object and then passes it to the superclass and the panels. cancel checks
 * whether materialized views were switched off while cubes depend on them, and asks the user to
 * confirm.
 */
package oracle.olap.awm.dataobject.dialog.olapi.dimension;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UDimensionState;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.cube.UMaterializedViewPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UIMaterializedView;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class UDimensionPropertyViewer extends UModelPropertyViewer
  implements ChangeListener, UDimensionState {

  private UDimensionGeneralPanel    m_generalPanel;
  private UPhysicalPropDimPanel     m_physicalPropPanel;
  private ULevelPanel               m_levelPanel;
  private UMaterializedViewPanel    m_uMaterializedViewPanel;

  /** The index of the general page.*/
  private static final int GENERAL_PAGE = 0;

  /** The index of the level page. */
  private static final int LEVEL_PAGE = 1;

  /** The index of the materialized view page. */
  private static final int MATERIALIZED_VIEW_PAGE = 2;

  /** The index of the physical properties page. */
  private static final int PHYSICAL_PROPERTIES_PAGE = 3;

  /**
   * Assumes the language tab comes right after the four panels added with addPanel.
   */
  static private final int LANGUAGE_PAGE = 4;

  public UDimensionPropertyViewer(int propertyType) {
    super(propertyType, "awmmod_cs_prop_dimension_gen_tab");
    m_generalPanel = new UDimensionGeneralPanel(this);
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_dimension_gen_tab");
    setHelpID("awmmod_cs_prop_dimension_gen_tab");

    // The physical panel is created here because the classification listener below uses it, but it
    // is added as the fourth tab, at PHYSICAL_PROPERTIES_PAGE.
    m_physicalPropPanel = new UPhysicalPropDimPanel(this);
    AwmHelp.getInstance().setHelpID(m_physicalPropPanel, "awmmod_cs_prop_dimension_impl_tab");
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);

    m_levelPanel = new ULevelPanel(this);
    AwmHelp.getInstance().setHelpID(m_levelPanel, "awmmod_cs_prop_dimension_levels_tab");
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.LEVEL.TAB.NAME"), m_levelPanel);

    m_uMaterializedViewPanel = new UMaterializedViewPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.CUBE.MATERIALIZED_VIEWS.TAB"), m_uMaterializedViewPanel);
    AwmHelp.getInstance().setHelpID(m_uMaterializedViewPanel, "awmmod_cs_prop_dimension_matview_tab");

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.IMPLEMENTATION.TAB.NAME"), m_physicalPropPanel);

    addLanguagePanel("awmmod_cs_prop_dimension_trans_tab");

    // Tab selection changes are handled by stateChanged in this class.
    addChangeListener(this);
    m_generalPanel.getClassificationComboBox().addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // Only classification index 1 is treated as time; every other selection passes false.
        boolean isTime = m_generalPanel.getClassificationComboBox().getSelectedIndex() == 1;
        m_physicalPropPanel.checkClassification(isTime);
      }
    });
  }



  /**
   * Called when the state of the tabbed pane changes.
   */
  public void stateChanged(ChangeEvent e) {
    int index = getSelectedIndex();
    UDimensionDO mydo = (UDimensionDO) getDataObject();
    mydo.getUDimensionMVDO();
    // The refresh-enable flag is cleared on every tab switch, whichever page is selected.
    setMVRefreshEnableChanged(false);

    if(index == GENERAL_PAGE) {
      setHelpID("awmmod_cs_prop_dimension_gen_tab");
    }

    if(index == LEVEL_PAGE) {
      setHelpID("awmmod_cs_prop_dimension_levels_tab");
    }

    if (index == MATERIALIZED_VIEW_PAGE) {
        setHelpID("awmmod_cs_prop_dimension_matview_tab");
        // The materialized view is rebuilt from the current data object and tested again each time
        // this tab is selected.
        UIMaterializedView m = m_uMaterializedViewPanel.instanceOfDataObject(getDataObject());
        m_uMaterializedViewPanel.compatibilityTest(m);
    }

    if(index == PHYSICAL_PROPERTIES_PAGE) {
      setHelpID("awmmod_cs_prop_dimension_impl_tab");
    }

    if (index == LANGUAGE_PAGE) {
       setHelpID("awmmod_cs_prop_dimension_trans_tab");
    }
  }

  /**
   * Initializes the property viewer with the given data object.
   *
   * @param data Data object to be shown.
   */
   public void initialise(DataObject data) {
    UDimensionDO uddo = (UDimensionDO)data;
    // The object is initialised before the superclass and the panels read it.
    uddo.init();
    if (isCreate()) {
        // Only new dimensions get STAR_CONSISTENT here; existing ones keep their stored rule.
        uddo.setHierarchyRule(UDimensionDO.HierarchyRule.STAR_CONSISTENT);
    }
    super.initialise(data);

    m_physicalPropPanel.initialisePanel(data);

    m_uMaterializedViewPanel.initialisePanel(data);
  }

  public UPhysicalPropDimPanel getPhysicalPropDimPanel(){
      return m_physicalPropPanel;
  }

  public UGeneralPanel getGeneralPanel() {
      return m_generalPanel;
  }

  public boolean isMVOn(){
    return (m_uMaterializedViewPanel.isMVOn());
  }

  public UDimensionDO.HierarchyRule getHierarchyConsistency() {
     return m_physicalPropPanel.getHierarchyConsistency();
  }

  /**
   * Always false when creating. Otherwise true only if the confirmation below was answered No.
   */
  public boolean cancel(DataObject data) {
    if (isCreate())
       return false;
    if (!saveDimensionRefreshMVSetting(data))
       return true;
    else
       return false;
  }

    /**
     * Returns false only when the stored object has MV on, the panel has it off, at least one cube
     * with MV exists, and the user answers No. For example, cubes A and B owned by user s give the
     * list "S.A, S.B".
     */
    private boolean saveDimensionRefreshMVSetting(DataObject data){
    UDimensionDO uddo = (UDimensionDO)data;
    if (uddo.isMVOn() == true && this.isMVOn() == false){
      String dim = uddo.getName();

      List cubes = uddo.getCubesWithMV();
      if (cubes.isEmpty()){
        return true;
      } else {
        String  msg = "";
        Iterator iter = cubes.iterator();

        while (iter.hasNext()){
          UCubeDO ucdo = (UCubeDO)iter.next();
          // Only the username is upper-cased; the cube name is used as stored.
          String title = ucdo.getUsername().toUpperCase()+"."+ucdo.getName();

          // A separator goes before every title except the first.
          if ( msg != "" ) {
              msg += ", ";
          }

          msg += title ;
        }
        int optionSelected = MiscUtils.showConfirmMessage(
                ResourceUtils.getString("PROPERTY_VIEWER.DIMENSION.MATERIALIZED_VIEW.TURN_OFF_MV.MESSAGE",msg,dim),
                ResourceUtils.getString("PROPERTY_VIEWER.DIMENSION.MATERIALIZED_VIEW.TURN_OFF_MV.TITLE"),
                AwmFrame.getInstance());
        // Any result other than No, including Yes, lets the change proceed.
        if (optionSelected == JOptionPane.NO_OPTION) {
          return false;
        } else {
          return true;
        }
      }
    }
     return true;
  }

    /**
     * These flags are set by callers outside this class; m_MVRefreshEnableChanged is also reset in
     * stateChanged.
     */
    private boolean m_MVPropertiesChanged = false;
    private boolean m_MVRefreshEnableChanged = false;

    public void setMVPropertiesChanged(boolean c) {
        m_MVPropertiesChanged = c;
    }

    public boolean getMVPropertiesChanged() {
        return m_MVPropertiesChanged;
    }

    public void setMVRefreshEnableChanged(boolean c) {
        m_MVRefreshEnableChanged = c;
    }

}
