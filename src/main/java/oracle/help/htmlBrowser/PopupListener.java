/*
 * Receives a browser's requests to show a page in a popup window.
 */
package oracle.help.htmlBrowser;

import java.util.EventListener;

public interface PopupListener extends EventListener
{
  public void showPopup(PopupEvent event);
}
