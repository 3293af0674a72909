package oracle.sysman.emSDK.client.integration;

import oracle.sysman.emSDK.adminObj.client.ObjectContext;

/**
 * Decides whether an integrated node shows under the node of the context.
 */
public interface DisplayFilter
{
  /**
   * True to show child under parent's node; false hides it there.
   */
  public boolean shouldDisplay(ObjectContext parent, NodeInfo child);
}
