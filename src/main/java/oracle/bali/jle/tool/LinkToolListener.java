package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Told of the steps of drawing a link with a LinkTool: it starts
 * (linkCreating; consuming the event cancels it), its loose end moves
 * (linkPositioning), and the link is made (linkCreated).
 */
public interface LinkToolListener extends EventListener
{
  public void linkCreating(LinkToolEvent e);

  /**
   * Called for each move of the loose end, with a null target item while it is over none.
   */
  public void linkPositioning(LinkToolEvent e);

  public void linkCreated(LinkToolEvent e);
}
