package oracle.sysman.vdv;

/**
 * A user's preferred credential for a target: the service it logs on to and the credential,
 * encrypted in the session (see DatabaseCredentials for what it holds).
 */
public class VdvPreferredCredential
{
  public String serviceName;
  public byte[] credential;

  /**
   * The array is kept, not copied, so a later change to it shows here.
   */
  public VdvPreferredCredential(String serviceName, byte[] credential)
  {
    this.serviceName = serviceName;
    this.credential = credential;
  }
}
