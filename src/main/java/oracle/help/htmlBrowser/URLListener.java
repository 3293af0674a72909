/*
 * Told when a browser shows a new page or moves to an anchor.
 */
package oracle.help.htmlBrowser;

import java.util.EventListener;

public interface URLListener extends EventListener
{
  public void urlChanged(URLEvent event);

  public void anchorChanged(URLEvent event);
}
