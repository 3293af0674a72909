package oracle.dss.queryBuilder;

import oracle.dss.queryBuilder.stepView.StepNode;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccessAdapter;

/**
 * This class is member metadata for StepNodes.  Each step node will itself be a tuple.
 */
public class StepDataAccessAdapter extends DataAccessAdapter
{
  private QueryBuilder m_queryBuilder;
  private Step m_step;
  /**
   * Passed to StepView.isHierarchyControlVisible on each getMemberMetadata call. setMode affects
   * only later calls.
   */
  private int m_intMode = 3;

  /**
   * Constructor
   */
  public StepDataAccessAdapter(QueryBuilder queryBuilder, Step step)
  {
    super();
    m_queryBuilder = queryBuilder;
    m_step = step;
  }

  /**
   * Sets the mode used to decide whether the hierarchy control is shown.
   */
  public void setMode(int intMode)
  {
    m_intMode = intMode;
  }

  /**
   * For a step in the grid we have only one sibling.
   * @param edge - the edge identifier
   * @param coords - the coordinate context for the member layout
   * @param layer - the layer identifier
   * @return number of siblings, always 1
   */
  public int getMemberSiblingCount(int edge, int[] coords, int layer)
  {
    // Each step is one member, whatever the edge, coordinates or layer.
    return 1;
  }

  /**
   * Returns the display string of the StepNode for this step.
   * This member metadata will be used as the value of the member.
   * @param edge - the edge identifier
   * @param coords - the coordinate context for the member layout
   * @param layer - the layer identifier
   * @param index - the member index
   * @param metadataKey - the metadata key for the desired metadata
   * @return the string of the StepNode for this step
   */
  public Object getMemberMetadata(int edge, int[] coords, int layer, int index, String metadataKey)
  {
    // A new StepNode is built on every call with the current mode. Edge, coordinates, index and
    // metadataKey are ignored, so every key returns this display string.
    StepNode node = new StepNode(m_step, m_queryBuilder, StepView.isHierarchyControlVisible(m_intMode), true);
    return node.toString();
  }

  public Step getStep()
  {
    return m_step;
  }
}
