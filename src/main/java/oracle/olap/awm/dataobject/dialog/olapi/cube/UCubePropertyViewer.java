package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.util.Iterator;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.app.AwmHelpID;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UAggregateViewer;
import oracle.olap.awm.dataobject.dialog.olapi.UAggregationState;
import oracle.olap.awm.dataobject.dialog.olapi.UCubeState;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.aggregate.UAggregateRulesPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property dialog of an OLAP API cube: the general tab (names and dimensions), the aggregation
 * tab (operator and order of aggregation of each dimension), the summarize-to tab (the levels
 * that are precomputed), the storage tab
 * (dimension order, sparsity, compression and data type), the materialized views tab and the
 * partitioning tab (the levels the cube is partitioned on). While
 * it is open it is the cube viewer that CubeViewHelper hands to the partitioning helpers, and it
 * holds the cube's aggregation state for the aggregation grids.
 */
public class UCubePropertyViewer extends UModelPropertyViewer
    implements ChangeListener, UCubeState, UAggregateViewer
{
  private UCubeGeneralPanel          m_generalPanel;
  private UAggregateRulesPanel       m_rulesPanel;
  private UCubeSummarizeToPanel      m_summarizeToPanel;
  private UPhysicalPropCubePanel     m_physicalPropPanel;
  private UCubeMaterializedViewPanel m_mvPanel;
  private UCubeSecondaryLevelPartitionPanel m_partitionPanel;
  private UAggregationState          m_aggState = new UAggregationState();

  /** These indices follow the order of the addPanel calls in the constructor. */
  private static final int GENERAL_PAGE           = 0;
  private static final int AGGREGATION_PAGE       = 1;
  private static final int SUMMARIZE_PAGE         = 2;
  private static final int STORAGE_PAGE           = 3;
  private static final int MATERIALIZED_VIEW_PAGE = 4;
  /**
   * The language tab, added last, is index 6. stateChanged has no case for it, so the help id
   * stays as it was.
   */
  private static final int PARTITION_PAGE         = 5;

  public UCubePropertyViewer(int mode)
  {
    super(mode, "awmmod_cs_prop_cube_gen_tab");

    m_generalPanel = new UCubeGeneralPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.CUBE.GENERAL.TAB.NAME"), m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_cube_gen_tab");
    // The viewer's help id starts at the general tab's, since that tab is shown first.
    setHelpID("awmmod_cs_prop_cube_gen_tab");

    m_rulesPanel = new UAggregateRulesPanel(this);
    addPanel(ResourceUtils.getString("MODELER.CALC.PANEL.AGGREGATION"), m_rulesPanel);
    AwmHelp.getInstance().setHelpID(m_rulesPanel, "awmmod_cs_prop_cube_aggr_tab");

    m_summarizeToPanel = new UCubeSummarizeToPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.SUMMARIZE.TO.TAB"), m_summarizeToPanel);
    AwmHelp.getInstance().setHelpID(m_summarizeToPanel, "awmmod_cs_prop_cube_summarize_tab");

    m_physicalPropPanel = new UPhysicalPropCubePanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.CUBE.STORAGE.TAB"), m_physicalPropPanel);
    AwmHelp.getInstance().setHelpID(m_physicalPropPanel, "awmmod_cs_prop_cube_storage_tab");

    m_mvPanel = new UCubeMaterializedViewPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.CUBE.MATERIALIZED_VIEWS.TAB"), m_mvPanel);
    AwmHelp.getInstance().setHelpID(m_mvPanel, "awmmod_cs_prop_cube_matview_tab");

    m_partitionPanel = new UCubeSecondaryLevelPartitionPanel(this);
    // No per-panel help id is set here; the panel passes its own id to its superclass.
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.CUBE.PARTITIONING.TAB"), m_partitionPanel);

    addLanguagePanel("awmmod_cs_prop_cube_trans_tab");
    // The viewer listens to its own tab changes so the help id follows the selected tab.
    addChangeListener(this);
  }

  public void stateChanged(ChangeEvent e)
  {
    // With no tab selected the index is -1 and the help id is left unchanged.
    int index = getSelectedIndex();
    if (index == GENERAL_PAGE)
      setHelpID("awmmod_cs_prop_cube_gen_tab");
    if (index == AGGREGATION_PAGE)
      setHelpID("awmmod_cs_prop_cube_aggr_tab");
    if (index == SUMMARIZE_PAGE)
      setHelpID("awmmod_cs_prop_cube_summarize_tab");
    if (index == STORAGE_PAGE)
      setHelpID("awmmod_cs_prop_cube_storage_tab");
    if (index == MATERIALIZED_VIEW_PAGE)
      setHelpID("awmmod_cs_prop_cube_matview_tab");
    if (index == PARTITION_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_OLAPI_CUBE_PARTITION_TAB);
  }

  /**
   * Reads the cube again, makes this the viewer the partitioning helpers reach, and takes the
   * aggregation of each of the cube's dimensions into the aggregation state.
   */
  public void initialise(DataObject dataObject)
  {
    UCubeDO cube = (UCubeDO) dataObject;
    // The cube is read again before its dimensions are read below.
    cube.init();
    CubeViewHelper.getInstance().setCubePropertyViewer(this);
    // A fresh state on each call, so operators of a cube shown earlier do not carry over. It is
    // filled before the panels are initialised, so the aggregation grids see this cube's values.
    m_aggState = new UAggregationState();
    for (UDimensionPreSummarizationDO dimension : cube.getDimensionDOs())
      m_aggState.setOperator(dimension, dimension.getOperator(), dimension.getBasedOnMeasureId(),
                             dimension.getAggregationOrder(), dimension.getAggFromLevel());
    // The superclass is initialised first, then the panels that are not initialised there.
    super.initialise(dataObject);
    m_rulesPanel.initialisePanel(dataObject);
    m_summarizeToPanel.initialisePanel(dataObject);
    m_physicalPropPanel.initialisePanel(dataObject);
    m_mvPanel.initialisePanel(dataObject);
    m_partitionPanel.initialisePanel(dataObject);
  }

  /**
   * Makes the cube's dimensions those chosen on the general tab: the others are taken out, and
   * each new one is added after the present ones.
   */
  public void updateCubeDODimensionList()
  {
    UCubeDO cube = (UCubeDO) getDataObject();
    List<UDimensionDO> chosen = m_generalPanel.getSelectedDimensions();
    List<UDimensionPreSummarizationDO> dimensions = cube.getDimensionDOs();
    // Removal goes through the iterator. Removing from the list inside a for-each loop would throw
    // ConcurrentModificationException on the standard list classes.
    for (Iterator<UDimensionPreSummarizationDO> it = dimensions.iterator(); it.hasNext();)
    {
      UDimensionPreSummarizationDO dimension = it.next();
      boolean keep = false;
      for (UDimensionDO c : chosen)
        if (c.getDimension().equals(dimension.getDimension()))
          keep = true;
      if (!keep)
        it.remove();
    }
    // Removal runs first, so dimensions.size() counts only the kept dimensions. Physical order is
    // 1-based: with 2 kept and 2 new, the new ones get 3 and then 4.
    for (UDimensionDO c : chosen)
    {
      boolean present = false;
      for (UDimensionPreSummarizationDO dimension : dimensions)
        if (c.getDimension().equals(dimension.getDimension()))
          present = true;
      if (!present)
      {
        UDimensionPreSummarizationDO added =
          new UDimensionPreSummarizationDO(cube.getWorkspaceDO(), c.getDimension());
        added.setPhysicalOrder(dimensions.size() + 1);
        dimensions.add(added);
      }
    }
  }

  /** The general tab changed the dimensions: the aggregation and storage grids follow. */
  void dimensionsChanged()
  {
    // The cube's list is brought up to date before any tab reads it.
    updateCubeDODimensionList();
    List<UDimensionPreSummarizationDO> dimensions = ((UCubeDO) getDataObject()).getDimensionDOs();
    m_rulesPanel.stateChanged(dimensions);
    m_summarizeToPanel.stateChanged((UCubeDO) getDataObject());
    m_physicalPropPanel.stateChanged(dimensions);
    m_partitionPanel.stateChanged((UCubeDO) getDataObject());
  }

  /** The cube's dimension of that name, or null. */
  public UDimensionDO getDimensionDOFromName(String dimensionName)
  {
    for (UDimensionPreSummarizationDO dimension : getDimensionDOs())
      if (dimension.getName().equals(dimensionName))
        return dimension;
    return null;
  }

  public List<UDimensionPreSummarizationDO> getDimensionDOs()
  {
    return ((UCubeDO) getDataObject()).getDimensionDOs();
  }

  public boolean isPartitioned()
  {
    return ((UCubeDO) getDataObject()).isPartitioned();
  }

  public UAggregationState getAggregationState()
  {
    return m_aggState;
  }

  public UGeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }

  public UAggregateRulesPanel getAggregateRulesPanel()
  {
    return m_rulesPanel;
  }

  public UPhysicalPropCubePanel getPhysicalPropCubePanel()
  {
    return m_physicalPropPanel;
  }
}
