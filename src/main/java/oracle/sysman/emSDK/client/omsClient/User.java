package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;

/**
 * Plain stand-in for a management server user (the server is not rebuilt here): the user has
 * only the default credential for every target. A user handed out is released when done with.
 */
public class User
{
  private final String m_name;

  public User(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public PreferredCredential getPreferredCredential(Target target)
    throws BadParameterException, SecureCommException
  {
    // A null target is refused; any other gets a new default credential, and nothing is looked up.
    if (target == null)
      throw new BadParameterException("no target");
    return new PreferredCredential(true);
  }

  /**
   * Does nothing, so calling it more than once has no effect.
   */
  public void release()
  {
  }
}
