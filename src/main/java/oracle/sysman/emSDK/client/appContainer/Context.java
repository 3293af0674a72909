package oracle.sysman.emSDK.client.appContainer;

import oracle.sysman.emSDK.client.appContainer.contextLibrary.MalformedPropertyException;

/**
 * A launch context, named by the system property oem.LaunchContextClass, that reads itself from
 * the system properties.
 */
public interface Context
{
  /**
   * Fills the context from system properties; either exception reports a property it cannot use.
   */
  public void initFromProperties() throws LaunchPropertyException, MalformedPropertyException;
}
