/*
 * Checked exception that carries a client key and connect string in public fields; the home
 * skeleton sends it back to callers of create as an exception reply.
 */
package oracle.jbo.common.remote.corba;

public final class ClientAuthenticationException
  extends Exception
{
  static final long serialVersionUID = 3906365587426061571L;
  
  public String clientKey;
  public String connectStr;
  
  public ClientAuthenticationException() {}
  
  public ClientAuthenticationException(String clientKey, String connectStr)
  {
    this.clientKey = clientKey;
    this.connectStr = connectStr;
  }
}
