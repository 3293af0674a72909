package oracle.ewt.table;

import java.util.EventListener;

/**
 * Told of the focus cell of a spread table changing.
 */
public interface TableFocusListener extends EventListener
{
  /**
   * Ids 2027 and 2028; the first is sent before the change.
   */
  public void focusCellChanging(TableEvent event);
  public void focusCellChanged(TableEvent event);
}
