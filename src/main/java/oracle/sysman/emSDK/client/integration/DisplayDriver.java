package oracle.sysman.emSDK.client.integration;

import java.awt.Image;

/**
 * Gives the label and icon of an integrated node.
 */
public interface DisplayDriver
{
  /**
   * The runtime that hosts the nodes this driver labels.
   */
  public void setClientRuntime(ClientRuntime clientRuntime);

  public String getLabel(String type, String id);

  /** The icon of the node in the state given (0 for the normal one). */
  public Image getIcon(String type, String id, int state);
}
