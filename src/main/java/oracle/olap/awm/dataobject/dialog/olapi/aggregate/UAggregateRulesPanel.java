package oracle.olap.awm.dataobject.dialog.olapi.aggregate;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JSplitPane;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapi.UAggregateDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The aggregation tab of a cube or a measure: the grid of the dimensions in their order of
 * aggregation, with the operator, the measure a weighted operator is based on and the level the
 * aggregation starts from, beside the tree of the resulting plan. The viewer must be a UCubeState.
 */
public class UAggregateRulesPanel extends PropertyPanel
{
  public UAggregateRulesPanel(PropertyViewer viewer)
  {
    super(viewer);
    // Both halves get this panel as parent; the grid exists before the tree, which is refreshed
    // from it.
    m_gridPanel = new UDimensionModelOperatorGridPanel(this);
    m_treePanel = new UAggregateTreePanel(this);
    setLayout(new BorderLayout(0, 5));
    add(new MultiLineTextArea(ResourceUtils.getString("MODELER.CALC.PANEL.AGGREGATION.DESC")),
        BorderLayout.NORTH);
    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_gridPanel, m_treePanel);
    // The grid gets 70% of any extra height and the plan tree 30%.
    split.setResizeWeight(0.7);
    add(split, BorderLayout.CENTER);
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    // Kept so that a later refill through initDimensionModelOperatorGridPanel uses the same
    // object.
    m_dataObject = dataObject;
    initDimensionModelOperatorGridPanel();
  }

  /** Fills the operator grid, and the plan, from the aggregation of the panel's object. */
  public void initDimensionModelOperatorGridPanel()
  {
    // Until initialiseFieldsFast has run, the viewer's data object is used.
    UAggregateDO aggregateDO = getAggregateDO(m_dataObject != null ? m_dataObject
                                                               : getViewer().getDataObject());
    // An object with no aggregation leaves the grid and the tree as they are.
    if (aggregateDO == null)
      return;
    m_gridPanel.initialiseFieldsFast(aggregateDO, m_treePanel);
    // The tree is refreshed after the grid because it is built from the grid's rows.
    m_treePanel.refresh(m_gridPanel);
  }

  public ValidationError validateFields(DataObject dataObject)
  {
    // The grid gets the object as passed, not its aggregation.
    return m_gridPanel.validateFields(dataObject);
  }

  public void populateDataObject(DataObject dataObject)
  {
    UAggregateDO aggregateDO = getAggregateDO(dataObject);
    if (aggregateDO != null)
      m_gridPanel.populateDataObject(aggregateDO);
  }

  /** Follows a change of the cube's dimensions. */
  public void stateChanged(List<UDimensionPreSummarizationDO> dimensionDOs)
  {
    m_gridPanel.stateChanged(dimensionDOs);
    m_treePanel.refresh(m_gridPanel);
  }

  public void setEnabledUI(boolean enabled)
  {
    m_gridPanel.setEnabledUI(enabled);
  }

  public UDimensionModelOperatorGridPanel getDimensionModelOperatorGridPanel()
  {
    return m_gridPanel;
  }

  public UAggregateTreePanel getTreePanel()
  {
    return m_treePanel;
  }

  /** The aggregation of a cube, of a measure, or the aggregation itself. */
  static UAggregateDO getAggregateDO(DataObject dataObject)
  {
    // Any other type, or null, has no aggregation and gives null.
    if (dataObject instanceof UAggregateDO)
      return (UAggregateDO) dataObject;
    if (dataObject instanceof UCubeDO)
      return ((UCubeDO) dataObject).getAggregateDO();
    if (dataObject instanceof UMeasureDO)
      return ((UMeasureDO) dataObject).getAggregateDO();
    return null;
  }

  private UDimensionModelOperatorGridPanel m_gridPanel;
  private UAggregateTreePanel m_treePanel;
  private DataObject m_dataObject;
}
