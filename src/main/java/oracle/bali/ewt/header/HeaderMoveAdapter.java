package oracle.bali.ewt.header;

/**
 * A HeaderMoveListener that does nothing, to subclass.
 */
public class HeaderMoveAdapter implements HeaderMoveListener
{
  /**
   * Consume the event here to stop the move; by default it goes ahead.
   */
  public void itemMoving(HeaderEvent event)
  {
  }

  public void itemMoved(HeaderEvent event)
  {
  }
}
