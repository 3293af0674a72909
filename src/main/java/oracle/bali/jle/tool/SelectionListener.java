/*
 * Declares one callback for each of the six SelectionEvent ids, so a listener hears selecting,
 * deselecting and deleting as separate calls.
 */
package oracle.bali.jle.tool;

import java.util.EventListener;

/**
 * Listener for the SelectionEvents of a SelectionTool.
 */
public interface SelectionListener extends EventListener
{
  public void itemSelecting(SelectionEvent e);

  public void itemSelected(SelectionEvent e);

  public void itemDeselecting(SelectionEvent e);

  public void itemDeselected(SelectionEvent e);

  public void itemDeleting(SelectionEvent e);

  public void itemDeleted(SelectionEvent e);
}
