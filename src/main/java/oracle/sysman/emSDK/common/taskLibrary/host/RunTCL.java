package oracle.sysman.emSDK.common.taskLibrary.host;

/**
 * A job task that runs a Tcl script on the target's host with parameters.
 */
public class RunTCL
{
  private String m_script;
  /**
   * Kept as one string; no splitting is done here.
   */
  private String m_parameters;

  public RunTCL()
  {
  }

  public String getTCLScript()
  {
    return m_script;
  }

  public void setTCLScript(String script)
  {
    m_script = script;
  }

  public String getParameters()
  {
    return m_parameters;
  }

  public void setParameters(String parameters)
  {
    m_parameters = parameters;
  }
}
