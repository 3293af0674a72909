package oracle.olap.awm.dataobject.dialog.olapi;

import java.util.HashMap;
import java.util.Map;

import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;

/**
 * How a cube aggregates over each of its dimensions while its property viewer is open: the
 * operator, the measure a weighted operator is based on, the place of the dimension in the order
 * of aggregation, and the level the aggregation starts from.
 */
public class UAggregationState
{
  public UAggregationState()
  {
  }

  /**
   * Replaces any earlier state of the dimension. Keys are matched by the data object's equals and
   * hashCode, so a dimension is found only through the same or an equal data object.
   */
  public void setOperator(UDimensionPreSummarizationDO dimensionDO, String operator, String basedOn,
                          int order, String aggFromLevel)
  {
    m_states.put(dimensionDO, new State(operator, basedOn, order, aggFromLevel));
  }

  /** The operator over the dimension, or null when the state does not hold the dimension. */
  public String getOperator(UDimensionPreSummarizationDO dimensionDO)
  {
    State state = m_states.get(dimensionDO);
    return state == null ? null : state.m_operator;
  }

  /**
   * Null also when the state does not hold the dimension, as for getOperator.
   */
  public String getBasedon(UDimensionPreSummarizationDO dimensionDO)
  {
    State state = m_states.get(dimensionDO);
    return state == null ? null : state.m_basedOn;
  }

  /** The place, from 1, of the dimension in the order of aggregation; 0 when it has none. */
  public int getOrder(UDimensionPreSummarizationDO dimensionDO)
  {
    State state = m_states.get(dimensionDO);
    return state == null ? 0 : state.m_order;
  }

  public String getAggFromLevel(UDimensionPreSummarizationDO dimensionDO)
  {
    State state = m_states.get(dimensionDO);
    return state == null ? null : state.m_aggFromLevel;
  }

  /**
   * Immutable: changing any one part of a dimension's state means calling setOperator again with
   * all four parts.
   */
  private static class State
  {
    State(String operator, String basedOn, int order, String aggFromLevel)
    {
      m_operator = operator;
      m_basedOn = basedOn;
      m_order = order;
      m_aggFromLevel = aggFromLevel;
    }

    final String m_operator;
    final String m_basedOn;
    final int m_order;
    final String m_aggFromLevel;
  }

  private final Map<UDimensionPreSummarizationDO, State> m_states =
    new HashMap<UDimensionPreSummarizationDO, State>();
}
