package oracle.help.java.tree;

import java.util.EventListener;

import javax.swing.JPopupMenu;

/**
 * Hears of what is done to the items of a TopicTreeComponent, and may fill the popup menu of an
 * item.
 */
public interface TopicTreeListener extends EventListener
{
  /**
   * @param item the item selected, or null when the selection was cleared
   */
  public void topicSelected(TopicTreeItem item);

  /**
   * @param openNew whether the topic is asked for in a new window
   */
  public void topicActivated(TopicTreeItem item, boolean openNew);

  /**
   * The popup menu for the item is about to be shown; the listener may add its entries.
   */
  public void popupDisplayed(TopicTreeItem item, JPopupMenu menu);
}
