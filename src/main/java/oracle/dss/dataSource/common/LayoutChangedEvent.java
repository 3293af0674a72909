package oracle.dss.dataSource.common;

/**
 * This class defines the object passed in the layout changed
 * event.
 */
public class LayoutChangedEvent extends LayoutEvent
{

  /**
   * The constructor.
   *
   * @param source The source of layout changed event.
   * @param changeType the bit mask for every layout change type.
   * @param edgeIDs Current layout edges partition.
   */
  public LayoutChangedEvent(Object source, java.util.BitSet changeType, String[][] edgeIDs)
  {
    // Carries only the change mask and the resulting layout, with no source or target edge.
    super(source, changeType, edgeIDs);
  }

  /**
   * The constructor.
   *
   * @param source The source of layout changed event.
   * @param changeType the bit mask for every layout change type.
   * @param fromEdgeID A valid default edge ID that identifies the
   *                   edge from which the dimension will be moved.
   * @param toEdgeID A valid default edge ID that identifies the
   *                 target edge at the point where the dimension
   *                 will be placed.
   * @param edgeIDs Current layout edges partition.
   * @param dimensionIndex The index of the dimension to be moved.
   */
  public LayoutChangedEvent(Object source, java.util.BitSet changeType, String fromEdgeID,
                            String toEdgeID, String[][] edgeIDs, int dimensionIndex)
  {
    // Move form: the dimension index picks which dimension left fromEdgeID for toEdgeID.
    super(source, changeType, fromEdgeID, toEdgeID, edgeIDs, dimensionIndex);
  }

  /**
   * A constructor taking two edges without a dimension index.
   *
   * @param source The source of layout changed event.
   * @param changeType the bit mask for every layout change type.
   * @param fromEdgeID A valid default edge ID that identifies the first
   *                   edge from which the dimension will be swapped.
   * @param toEdgeID A valid default edge ID that identifies the second
   *                 edge from which the dimension will be swapped.
   * @param edgeIDs Current layout edges partition.
   */
  public LayoutChangedEvent(Object source, java.util.BitSet changeType, String fromEdgeID,
                            String toEdgeID, String[][] edgeIDs)
  {
    // Swap form: with no dimension index, the two edges are named but no single dimension is.
    super(source, changeType, fromEdgeID, toEdgeID, edgeIDs);
  }

  /**
   * A special contructor for the layer changed event.
   *
   * @param source The source of layout changed event.
   * @param fromIndex The old layer index.
   * @param toIndex The new layer index.
   * @param edgeIDs Current layout edges partition.
   */
  public LayoutChangedEvent(Object source, int fromIndex, int toIndex, String[][] edgeIDs)
  {
    // Unlike the other constructors, no change-type mask is passed; the superclass gets the old
    // and new layer indices instead of edge IDs.
    super(source,
          fromIndex, // from layer
          toIndex, // to layer
          edgeIDs); // layout
  }
}
