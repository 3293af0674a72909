package oracle.ewt.header;

import java.util.EventListener;

/**
 * Told of items of a header being selected and deselected.
 */
public interface HeaderSelectListener extends EventListener
{
  /**
   * The -ing calls come before the change, which a listener may cancel; the -ed calls come after
   * it.
   */
  public void itemSelecting(HeaderEvent event);
  public void itemSelected(HeaderEvent event);
  public void itemDeselecting(HeaderEvent event);
  public void itemDeselected(HeaderEvent event);
}
