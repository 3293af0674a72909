package oracle.bali.ewt.grid;

/**
 * A GridEditListener that does nothing, to subclass.
 */
public class GridEditAdapter implements GridEditListener
{
  /**
   * Both bodies are empty, so a subclass overrides only the callback it needs.
   */
  public void cellEditing(GridEvent event)
  {
  }

  public void cellEdited(GridEvent event)
  {
  }
}
