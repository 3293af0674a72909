package oracle.sysman.prv.prvto.prvtoi;

/**
 * The job that starts an OPS: the script opsstart.tcl.
 */
public class PrvtoiOPSStartupJobParams extends PrvtoiOPSJobParams
{
  public PrvtoiOPSStartupJobParams(String opsName, String scriptDirectory, String username,
                               String password)
  {
    super(opsName, scriptDirectory, username, password);
  }

  public String getJobScriptName()
  {
    // A file name only, without the script directory.
    return "opsstart.tcl";
  }
}
