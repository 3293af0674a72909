package oracle.sysman.prv.prvto.prvtoi;

/**
 * What an OPS job runs: the Tcl script (its directory and name) and its parameters, the
 * database logon first ("user/password", which traces mask) and then the OPS name.
 */
public abstract class PrvtoiOPSJobParams
{
  private final String m_opsName;
  private final String m_scriptDirectory;
  private final String m_username;
  private final String m_password;

  protected PrvtoiOPSJobParams(String opsName, String scriptDirectory, String username,
                               String password)
  {
    m_opsName = opsName;
    m_scriptDirectory = scriptDirectory;
    m_username = username;
    m_password = password;
  }

  public String getOPSName()
  {
    return m_opsName;
  }

  /** The directory of the job scripts, ending with its separator. */
  public String getTCLJobScript()
  {
    // The directory only; getJobScriptName gives the file in it.
    return m_scriptDirectory;
  }

  public abstract String getJobScriptName();

  public String getJobScriptParamString()
  {
    // E.g. user u, password p and OPS ops1 give "u/p ops1".
    return m_username + "/" + m_password + " " + m_opsName;
  }
}
