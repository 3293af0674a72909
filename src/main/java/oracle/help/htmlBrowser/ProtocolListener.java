/*
 * Told when a browser follows one of the help system's own links.
 */
package oracle.help.htmlBrowser;

import java.util.EventListener;

public interface ProtocolListener extends EventListener
{
  public void protocolReceived(ProtocolEvent event);
}
