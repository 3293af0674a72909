package oracle.ewt.header;

import java.util.EventListener;

/**
 * Told of the focus item of a header changing.
 */
public interface HeaderFocusListener extends EventListener
{
  /**
   * focusItemChanging comes before the focus item moves, and focusItemChanged after it.
   */
  public void focusItemChanging(HeaderEvent event);
  public void focusItemChanged(HeaderEvent event);
}
