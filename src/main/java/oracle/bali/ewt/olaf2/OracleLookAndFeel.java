package oracle.bali.ewt.olaf2;

/**
 * The second version of the Oracle look and feel, the one the workspace
 * manager starts with unless its preferences name another: the Oracle look
 * and feel under its own name.
 */
public class OracleLookAndFeel extends oracle.bali.ewt.olaf.OracleLookAndFeel
{
  public String getName()
  {
    // Its own name and ID let it be installed beside the first version; the defaults are the same.
    return "Oracle2";
  }

  public String getID()
  {
    return "Oracle2";
  }

  public String getDescription()
  {
    return "The Oracle Look and Feel, second version";
  }
}
