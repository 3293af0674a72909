/*
 * Hears of topics a navigator selects or activates, with one method for each event ID.
 */
package oracle.help.navigator;

import java.util.EventListener;

public interface NavigatorListener extends EventListener
{
  public void topicSelected(NavigatorEvent event);

  public void topicActivated(NavigatorEvent event);
}
