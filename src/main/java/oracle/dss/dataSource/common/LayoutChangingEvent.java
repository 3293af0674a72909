package oracle.dss.dataSource.common;

/**
 * This class defines the object passed in the layout changing
 * event.
 *
 */
public class LayoutChangingEvent extends LayoutEvent
                                 implements Consumable
{

  /**
   * The constructor.
   *
   * @param source The source of layout changing event.
   * @param edgeIDs Current layout edges partition.
   */
  public LayoutChangingEvent(Object source, String[][] edgeIDs)
  {
    // A changing event always passes a null change mask, in every constructor.
    super(source, null, edgeIDs);
  }

  /**
   * The constructor.
   *
   * @param source The source of layout changing event.
   * @param fromEdgeID A valid default edge ID that identifies the
   *                   edge from which the dimension will be moved.
   * @param toEdgeID A valid default edge ID that identifies the
   *                 target edge at the point where the dimension
   *                 will be placed.
   * @param dimensionIndex The index of the dimension to be moved.
   */
  public LayoutChangingEvent(Object source, String fromEdgeID,
                             String toEdgeID, int dimensionIndex)
  {
    // Both the change mask and the layout are always null here; only the edges and dimension index
    // are given.
    super(source, null, fromEdgeID, toEdgeID, null, dimensionIndex);
  }

  /**
   * A constructor taking two edges without a dimension index.
   *
   * @param source The source of layout changing event.
   * @param fromEdgeID A valid default edge ID that identifies the first
   *                   edge from which the dimension will be swapped.
   * @param toEdgeID A valid default edge ID that identifies the second
   *                 edge from which the dimension will be swapped.
   */
  public LayoutChangingEvent(Object source, String fromEdgeID, String toEdgeID)
  {
    // Swap form; the mask and layout are always null.
    super(source, null, fromEdgeID, toEdgeID, null);
  }

  /**
   * A special contructor for the layer changed event.
   *
   * @param source The source of layout changing event.
   * @param fromIndex The old layer index.
   * @param toIndex The new layer index.
   */
  public LayoutChangingEvent(Object source, int fromIndex, int toIndex)
  {
    // Layer form with no layout.
    super(source,
          fromIndex, // from layer
          toIndex, // to layer
          null);
  }

  /**
   * Consume the event.
   */
  public void consume()
  {
    // Delegates to LayoutEvent; declared here so the class meets the Consumable interface.
    super.consume();
  }

  /**
   * Return the consumed state.
   */
  public boolean isConsumed()
  {
    // Delegates to LayoutEvent for the Consumable interface.
    return super.isConsumed();
  }
}
