/*
 * Hosts the measure property dialog as general, aggregation rules, implementation and language
 * tabs, and answers the cube questions those panels ask through the aggregate-viewer and
 * cube-state interfaces. The constructor adds the tabs with their help IDs and registers the
 * viewer as its own change listener, so switching tabs updates the active help ID. initialise
 * prepares the measure, rebuilds the aggregation state from the owning cube's dimensions and sets
 * up the rules panel before handing off to the superclass. The cube accessors each reach the cube
 * through getDataObject, so they reflect whichever measure is currently loaded.
 */
package oracle.olap.awm.dataobject.dialog.olapi.measure;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.app.metadata.PartitionHierarchyLevel;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UAggregateViewer;
import oracle.olap.awm.dataobject.dialog.olapi.UAggregationState;
import oracle.olap.awm.dataobject.dialog.olapi.UCubeState;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.aggregate.UAggregateRulesPanel;
import oracle.olap.awm.dataobject.olapi.UAggregateDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmObject;

public class UMeasurePropertyViewer extends UModelPropertyViewer
    implements UAggregateViewer, UCubeState, ChangeListener
{
  private UMeasureGeneralPanel m_generalPanel = new UMeasureGeneralPanel(this);
  private UMeasureImplPanel m_propertiesPanel;
  private UAggregateMeasureRulesPanel m_rulesPanel = new UAggregateMeasureRulesPanel(this);
  
  //For all measures
  private UAggregationState m_aggState;
  
  /**
   * Tab indexes used by stateChanged; they follow the order in which the constructor adds the
   * tabs, so adding or reordering tabs means updating them.
   */
  private static final int GENERAL_PAGE = 0;
  private static final int AGGREGATION_RULES_PAGE = 1;
  private static final int IMPLEMENTATION_PAGE = 2;
  private static final int LANGUAGE_PAGE = 3;
  
  public UMeasurePropertyViewer (int displayMode)
  {
    super(displayMode, "awmmod_cs_prop_measure_gen_tab");
    this.addPanel(ResourceUtils
        .getString("PROPERTY_VIEWER.MODELER.MEASURE.GENERAL.TAB.NAME"),
        this.m_generalPanel);

    // Set the help key for this panel and the viewer's default
    AwmHelp.getInstance().setHelpID (this.m_generalPanel, 
                                "awmmod_cs_prop_measure_gen_tab");
    // The viewer's help ID starts at the general tab, index 0; stateChanged replaces it when the
    // selection changes.
    setHelpID("awmmod_cs_prop_measure_gen_tab");
    this.addPanel(ResourceUtils
        .getString("MODELER.CALC.PANEL.AGGREGATION"), this.m_rulesPanel);
    AwmHelp.getInstance().setHelpID (this.m_rulesPanel, 
                                "awmmod_cs_prop_measure_aggr_tab");
    this.m_propertiesPanel= new UMeasureImplPanel(this);
    this.addPanel(ResourceUtils
        .getString("PROPERTY_VIEWER.MODELER.MEASURE.IMPLEMENTATION.TAB.NAME"),
        this.m_propertiesPanel);
    AwmHelp.getInstance().setHelpID (this.m_propertiesPanel, 
                                "awmmod_cs_prop_measure_impl_tab");
    this.addLanguagePanel("awmmod_cs_prop_measure_trans_tab");
    this.addChangeListener(this);
  }
  
  public void stateChanged (ChangeEvent e)
  {
    // An index outside 0 to 3 leaves the help ID unchanged.
    int index = getSelectedIndex();
    // PENDING: shouldn't have String literals, read from the properties file instead
    if (index == GENERAL_PAGE) setHelpID ("awmmod_cs_prop_measure_gen_tab");
    if (index == AGGREGATION_RULES_PAGE) setHelpID ("awmmod_cs_prop_measure_aggr_tab");
    if (index == IMPLEMENTATION_PAGE) setHelpID ("awmmod_cs_prop_measure_impl_tab");
    if (index == LANGUAGE_PAGE) setHelpID ("awmmod_cs_prop_measure_trans_tab");
  }  


  public void initialise(DataObject dataObject)
  {
    UMeasureDO measureDO = (UMeasureDO) dataObject;
    
    //Initialise the measure data object
    measureDO.init();
    
    //!isCreate() indicates that the dialog is in properties mode
    if (this.isCreate())
    {
      //Dialog is in create mode, set sync data type
      measureDO.setSyncDataType(true);
    }
    else
    {
      //Dialog is in properties mode, set use cube agg as per override cube agg
      measureDO.setUseCubeAgg(!measureDO.isOverrideCubeAggregation());
    }

    UAggregateDO aggregateDO = measureDO.getAggregateDO();
    // A new aggregation state is built on every initialise, discarding the previous one; each
    // dimension of the owning cube contributes its operator, based-on measure id, aggregation
    // order and aggregate-from level.
    this.m_aggState = new UAggregationState();
    
    Iterator<UDimensionPreSummarizationDO> itDimensions = aggregateDO.getOwnerCubeDO().getDimensionDOs().iterator();
    
    while(itDimensions.hasNext())
    {
      UDimensionPreSummarizationDO dimensionDO = itDimensions.next();
      
      this.m_aggState.setOperator(dimensionDO, 
                                  dimensionDO.getOperator(), 
                                  dimensionDO.getBasedOnMeasureId(), 
                                  dimensionDO.getAggregationOrder(), 
                                  dimensionDO.getAggFromLevel());
    }
    
    // The general panel gets the measure after its sync and use-cube-aggregation flags are set
    // above.
    this.m_generalPanel.initializeAggUI(measureDO);
    this.m_rulesPanel.setMeasure(measureDO);
    this.m_rulesPanel.initialiseFieldsFast(measureDO);
    this.m_rulesPanel.initDimensionModelOperatorGridPanel();
    // The initialiseFieldsFast method of the rules panel is called here
    // so that its field enabling decisions are run right after initialization.

    JEWTDialog dialog = getHostDialog();
    // Repacks the host dialog after the rules panel has built its grid, so the window fits the new
    // contents; skipped when there is no host dialog.
    if (dialog != null)
      dialog.pack();
    
    // The superclass initialisation runs last, after the measure's flags and the aggregation state
    // are in place.
    super.initialise(dataObject);
  }

  public UAggregateRulesPanel getAggregateRulesPanel()
  {
    return m_rulesPanel;
  }

  /**
   * Returns the same rules panel as getAggregateRulesPanel.
   */
  public UAggregateRulesPanel getUAggregatePanel()
  {
    return m_rulesPanel;
  }

  public UGeneralPanel getGeneralPanel()
  {
    return this.m_generalPanel;
  }

  public List<UDimensionPreSummarizationDO> getDimensionDOs()
  {
    // Looks up the cube through getDataObject on each call rather than caching it.
    return ((UMeasureDO) getDataObject()).getCubeDO().getDimensionDOs();
  }

  public boolean isPartitioned()
  {
    return ((UMeasureDO) getDataObject()).getCubeDO().isPartitioned();
  }

  public UHierarchyLevelDO getPrimaryHierarchyLevelPartition()
  {
    return ((UMeasureDO) getDataObject()).getCubeDO().getPartitionLevel();
  }

  public List<PartitionHierarchyLevel> getPartitionedHierarchyLevels()
  {
    return ((UMeasureDO) getDataObject()).getCubeDO().getPartitionedHierarchyLevels();
  }

  public boolean isCompressed()
  {
    // Reads the same sparse flag the implementation panel uses to lock data type editing.
    return ((UMeasureDO) getDataObject()).getCubeDO().getSparse();
  }

  public boolean isMVOn()
  {
    return ((UMeasureDO) getDataObject()).getCubeDO().isMVOn();
  }
  
  /**
   * Returns a fixed false; the two methods below likewise return null.
   */
  public boolean isDefaultMeasureDerived()
  {
    return false;
  }

  public String getDefaultMeasureName()
  {
    return null;
  }

  public String getDefaultDataType()
  {
    return null;
  }

  // Reads the refresh method from the owning cube's MV settings
  public boolean isFastRefresh()
  {
    // An exact, case-sensitive comparison with "FAST"; any other MV method string gives false.
    return ((UMeasureDO) getDataObject()).getCubeDO().getUCubeMVDO().getMVMethod().equals("FAST");
  }
  
  public UAggregationState getAggregationState()
  {
    return(this.m_aggState);
  }
  
  void setAggregateEnableUI(boolean flag)
  {
    // Package-private pass-through that enables or disables the rules panel's controls.
    m_rulesPanel.setEnabledUI(flag);
  }

  public Set<MdmObject> getUnmapped()
  {
    // A new empty set on each call, so callers see no unmapped objects and anything added to it is
    // not kept.
    return new HashSet<MdmObject>();
  }  
  
}
