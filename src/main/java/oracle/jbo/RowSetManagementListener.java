package oracle.jbo;

import java.util.EventListener;

/**
 * Told when a row set iterator is reset or closed.
 */
public interface RowSetManagementListener extends EventListener
{
  public void iteratorReset(RowSetManagementEvent event);

  public void iteratorClosed(RowSetManagementEvent event);
}
