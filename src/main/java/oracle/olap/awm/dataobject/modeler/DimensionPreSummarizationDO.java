package oracle.olap.awm.dataobject.modeler;

import java.util.Iterator;

import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.AggregationHierarchySpecification;
import oracle.AWXML.BaseObject;
import oracle.AWXML.BaseOperator;
import oracle.AWXML.ConfigurationParameters;
import oracle.AWXML.DimensionMemberExpression;
import oracle.AWXML.Parameter;
import oracle.AWXML.PreComputeClause;

/**
 * A dimension of a cube with the cube's settings for it in a solve: the operator and the measure
 * a weighted operator weighs by, the place of the dimension in the order of aggregation and of
 * storage, and the hierarchies and levels the solve uses.
 */
public class DimensionPreSummarizationDO extends DimensionDO
{
  public DimensionPreSummarizationDO()
  {
  }

  public DimensionPreSummarizationDO(BaseObject dimension)
  {
    super(dimension);
  }

  public String getOperator()
  {
    return m_operator;
  }

  public void setOperator(String operator)
  {
    m_operator = operator;
  }

  /**
   * Whether the operator weighs the values by a measure, as WSUM does.
   */
  public boolean isWeightedOperator()
  {
    // A null operator gives false without asking AggregateDO.
    return m_operator != null && AggregateDO.isWeightedOperator(m_operator);
  }

  /**
   * The id of the measure a weighted operator weighs by.
   */
  public String getMeasureId()
  {
    return m_measureId;
  }

  /**
   * Sets the id of the measure a weighted operator weighs by.
   */
  public void setMeasureId(String measureId)
  {
    m_measureId = measureId;
  }

  /**
   * The place, from 1, of the dimension in the order of aggregation; 0 when it has none.
   */
  public int getAggregationOrder()
  {
    // Stays 0 until readAggregationDetails finds a specification for this dimension.
    return m_aggregationOrder;
  }

  /**
   * The place, from 1, of the dimension in the order the cube stores its dimensions: its place
   * among the dimensions of its cube.
   */
  public int getPhysicalOrder()
  {
    return m_physicalOrder;
  }

  /**
   * Package-private: CubeDO.getDimensionDOs numbers the dimensions from 1.
   */
  void setPhysicalOrder(int physicalOrder)
  {
    m_physicalOrder = physicalOrder;
  }

  /**
   * The hierarchy an allocation uses along the dimension; setting it selects it alone.
   */
  public HierarchyDO getAllocHierarchy()
  {
    for (Iterator it = getHierarchyDOVector().iterator(); it.hasNext();)
    {
      HierarchyDO hierarchyDO = (HierarchyDO) it.next();
      if (hierarchyDO.isSelected())
        return hierarchyDO;
    }
    // Null when no hierarchy is selected. When several are selected, the first in the list is
    // returned.
    return null;
  }

  public void setAllocHierarchy(HierarchyDO allocHierarchy)
  {
    for (Iterator it = getHierarchyDOVector().iterator(); it.hasNext();)
    {
      HierarchyDO hierarchyDO = (HierarchyDO) it.next();
      hierarchyDO.setSelected(hierarchyDO.equals(allocHierarchy));
    }
  }

  /**
   * Whether the dimension has a value-based hierarchy.
   */
  public boolean isValueBased()
  {
    return getValuePreSumDO() != null;
  }

  /**
   * The value-based hierarchy of the dimension, which a solve selects as a whole, or null.
   */
  public HierarchyDO getValuePreSumDO()
  {
    for (Iterator it = getHierarchyDOVector().iterator(); it.hasNext();)
    {
      HierarchyDO hierarchyDO = (HierarchyDO) it.next();
      // The first hierarchy of type VALUE wins. A null type never matches.
      if ("VALUE".equals(hierarchyDO.getModelObject().getType()))
        return hierarchyDO;
    }
    return null;
  }

  /**
   * Selects the levels to precompute when none is chosen yet: the level just above the leaves of
   * each hierarchy, that is all its levels but the last.
   */
  public void autoSelectLevel()
  {
    // A level already selected keeps the existing choice, and nothing is changed.
    for (Iterator it = getLevelDOVector().iterator(); it.hasNext();)
      if (((LevelDO) it.next()).isSelected())
        return;
    for (Iterator it = getHierarchyDOVector().iterator(); it.hasNext();)
    {
      HierarchyDO hierarchyDO = (HierarchyDO) it.next();
      int count = hierarchyDO.getHierarchyLevelDOVector().size();
      // Stops before the last level, so a hierarchy with one level or none selects nothing. YEAR,
      // QUARTER, MONTH selects YEAR and QUARTER.
      for (int i = 0; i < count - 1; i++)
      {
        HierarchyLevelDO hlDO = (HierarchyLevelDO) hierarchyDO.getHierarchyLevelDOVector().get(i);
        for (Iterator lv = getLevelDOVector().iterator(); lv.hasNext();)
        {
          LevelDO levelDO = (LevelDO) lv.next();
          if (hlDO.equals(levelDO))
            levelDO.setSelected(true);
        }
      }
    }
  }

  /**
   * Reads the settings of the dimension from the aggregation definition of the solve: its order,
   * operator and weight measure, the hierarchies it aggregates over (all of them, selecting the
   * dimension, when none is named) and the levels it precomputes.
   */
  public void readAggregationDetails(AggregateDO aggregateDO)
  {
    AggregationDefinition definition = aggregateDO.getAggregationDefinition();
    // A solve without an aggregation definition leaves every setting as it was.
    if (definition == null)
      return;
    for (Iterator it = definition.getCalculationSpecification().iterator(); it.hasNext();)
    {
      Object spec = it.next();
      if (!(spec instanceof AggregationHierarchySpecification)
          || ((AggregationHierarchySpecification) spec).getDimension() != getModelObject())
        continue;
      AggregationHierarchySpecification ahs = (AggregationHierarchySpecification) spec;
      m_aggregationOrder = ahs.getCalculationOrder();
      // An operator that is not a BaseOperator leaves the previous operator in place.
      if (ahs.getAggregationOperator() instanceof BaseOperator)
        m_operator = ((BaseOperator) ahs.getAggregationOperator()).getOpcode();
      if (ahs.getAggregationArgument() instanceof ConfigurationParameters)
        for (Iterator p = ((ConfigurationParameters) ahs.getAggregationArgument()).getParameters().iterator(); p.hasNext();)
        {
          Parameter parameter = (Parameter) p.next();
          if ("WEIGHTBY".equals(parameter.getKeyWord()))
            m_measureId = parameter.getValue();
        }

      // An empty hierarchy list means all hierarchies, so the dimension and every hierarchy become
      // selected.
      setSelected(ahs.getHierarchy().isEmpty());
      for (Iterator h = getHierarchyDOVector().iterator(); h.hasNext();)
      {
        HierarchyDO hierarchyDO = (HierarchyDO) h.next();
        hierarchyDO.setSelected(isSelected() || ahs.getHierarchy().contains(hierarchyDO.getModelObject()));
      }

      // Any EXCLUDE expression clears the value-based hierarchy. Levels are only ever selected
      // here and never cleared, so earlier selections stay.
      boolean excludeAll = false;
      PreComputeClause clause = ahs.getPreComputeClause();
      if (clause != null)
        for (Iterator e = clause.getDimensionMemberExpressions().iterator(); e.hasNext();)
        {
          DimensionMemberExpression expression = (DimensionMemberExpression) e.next();
          if ("EXCLUDE".equals(expression.getExpressionType()))
            excludeAll = true;
          else if (expression.getLevel() != null)
            for (Iterator lv = getLevelDOVector().iterator(); lv.hasNext();)
            {
              LevelDO levelDO = (LevelDO) lv.next();
              if (levelDO.equals(expression.getLevel()))
                levelDO.setSelected(true);
            }
        }
      // When several specifications name this dimension, later ones overwrite the order and
      // operator, and the selected levels add up.
      if (isValueBased())
        getValuePreSumDO().setSelected(!excludeAll);
    }
  }

  private String m_operator;
  private String m_measureId;
  private int m_aggregationOrder;
  private int m_physicalOrder;
}
