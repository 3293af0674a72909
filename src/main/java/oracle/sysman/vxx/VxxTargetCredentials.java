package oracle.sysman.vxx;

/**
 * The credentials to log on to a target: user, password, service, role and the locale of the
 * session.
 */
public class VxxTargetCredentials
{
  public String username;
  public String password;
  public String service;
  public String role;
  public String locale;

  /**
   * The fields are public and can be changed. Every value is stored as given, null included.
   */
  public VxxTargetCredentials(String username, String password, String service, String role,
                              String locale)
  {
    this.username = username;
    this.password = password;
    this.service = service;
    this.role = role;
    this.locale = locale;
  }
}
