package oracle.sysman.prv.prvto.prvtoi;

/**
 * The job that stops an OPS: the script opsstop.tcl.
 */
public class PrvtoiOPSShutdownJobParams extends PrvtoiOPSJobParams
{
  public PrvtoiOPSShutdownJobParams(String opsName, String scriptDirectory, String username,
                               String password)
  {
    super(opsName, scriptDirectory, username, password);
  }

  public String getJobScriptName()
  {
    // A file name only, without the script directory.
    return "opsstop.tcl";
  }
}
