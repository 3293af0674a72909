package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmValueHierarchy;
import oracle.olapi.syntax.Condition;

/**
 * A dimension of a cube with the cube's settings for it: how the cube aggregates over it (the
 * operator, the measure a weighted operator is based on, the order of the aggregation and the
 * level it starts from), and how the cube stores it (sparse or dense, in which physical order).
 */
public class UDimensionPreSummarizationDO extends UDimensionDO
{
  public UDimensionPreSummarizationDO(WorkspaceDO workspaceDO, MdmDimension dimension)
  {
    super(workspaceDO, dimension);
  }

  /**
   * The aggregation operator over the dimension, such as "SUM", "WSUM" or "NOAGG".
   */
  public String getOperator()
  {
    return m_operator;
  }

  public void setOperator(String operator)
  {
    m_operator = operator;
  }

  /**
   * The operator chosen in the user interface, which is the operator until one is chosen.
   */
  public String getUIOperator()
  {
    // Until the interface sets an operator, the model's operator shows; setting the UI operator
    // back to null returns to it.
    return m_uiOperator != null ? m_uiOperator : m_operator;
  }

  public void setUIOperator(String uiOperator)
  {
    m_uiOperator = uiOperator;
  }

  public boolean isUIOperatorNoAgg()
  {
    // Tests the operator as shown in the interface, so a NOAGG chosen there counts even while
    // m_operator still holds another; the match is case-sensitive.
    return "NOAGG".equals(getUIOperator());
  }

  /**
   * The id of the measure that a weighted operator weighs by.
   */
  public String getBasedOnMeasureId()
  {
    return m_basedOnMeasureId;
  }

  public void setBasedOnMeasureId(String basedOnMeasureId)
  {
    m_basedOnMeasureId = basedOnMeasureId;
  }

  /**
   * The place, from 1, of the dimension in the order the cube aggregates its dimensions.
   */
  public int getAggregationOrder()
  {
    return m_aggregationOrder;
  }

  public void setAggregationOrder(int aggregationOrder)
  {
    m_aggregationOrder = aggregationOrder;
  }

  /**
   * The place, from 1, of the dimension in the order the cube stores its dimensions.
   */
  public int getPhysicalOrder()
  {
    return m_physicalOrder;
  }

  public void setPhysicalOrder(int physicalOrder)
  {
    m_physicalOrder = physicalOrder;
  }

  /**
   * The level the aggregation starts from, or null to aggregate from the leaves.
   */
  public String getAggFromLevel()
  {
    return m_aggFromLevel;
  }

  public void setAggFromLevel(String aggFromLevel)
  {
    m_aggFromLevel = aggFromLevel;
  }

  /**
   * The condition on the members the aggregation starts from, as read from the cube map.
   */
  public void setMembersCondition(Condition membersCondition)
  {
    m_membersCondition = membersCondition;
  }

  /**
   * Whether the aggregation keeps the count of the members it added up.
   */
  public boolean getAggMaintainCount()
  {
    return m_aggMaintainCount;
  }

  public void setAggMaintainCount(boolean aggMaintainCount)
  {
    m_aggMaintainCount = aggMaintainCount;
  }

  public boolean getSparse()
  {
    return m_sparse;
  }

  public void setSparse(boolean sparse)
  {
    m_sparse = sparse;
  }

  /**
   * Whether the dimension has a value-based hierarchy.
   */
  public boolean isValueBased()
  {
    return getValuePreSumDO() != null;
  }

  /**
   * The value-based hierarchy of the dimension, which the aggregation selects as a whole, or
   * null when it has none.
   */
  public UHierarchyDO getValuePreSumDO()
  {
    // Returns the first value hierarchy in the order getHierarchyDOs gives. The search runs on
    // every call, so isValueBased also scans all hierarchies each time.
    for (UHierarchyDO hierarchyDO : getHierarchyDOs())
    {
      if (hierarchyDO.getHierarchy() instanceof MdmValueHierarchy)
        return hierarchyDO;
    }
    return null;
  }

  /**
   * SUM is the operator until one is set. Both orders stay 0, below the first place 1, until they
   * are set.
   */
  private String m_operator = "SUM";
  private String m_uiOperator;
  private String m_basedOnMeasureId;
  private int m_aggregationOrder;
  private int m_physicalOrder;
  private String m_aggFromLevel;
  private Condition m_membersCondition;
  private boolean m_aggMaintainCount;
  private boolean m_sparse;
}
