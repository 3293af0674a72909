package oracle.ewt.grid;

import java.util.EventListener;

/**
 * Told of the focus cell of a grid changing.
 */
public interface GridFocusListener extends EventListener
{
  /**
   * focusCellChanging comes before the move and focusCellChanged after it.
   */
  public void focusCellChanging(GridEvent event);
  public void focusCellChanged(GridEvent event);
}
