package oracle.sysman.prv.prvto.prvtoi;

/**
 * The job that reports the state of an OPS: the script opsstatus.tcl.
 */
public class PrvtoiOPSStatusJobParams extends PrvtoiOPSJobParams
{
  public PrvtoiOPSStatusJobParams(String opsName, String scriptDirectory, String username,
                               String password)
  {
    super(opsName, scriptDirectory, username, password);
  }

  public String getJobScriptName()
  {
    // A file name only, without the script directory.
    return "opsstatus.tcl";
  }
}
