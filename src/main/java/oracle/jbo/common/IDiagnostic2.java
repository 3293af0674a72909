package oracle.jbo.common;

/**
 * A diagnostic that announces itself once Diagnostic has set it up.
 */
public interface IDiagnostic2
{
  /**
   * @param processingArea the name of what is being set up, such as the bootstrap.
   */
  public void initialized(String processingArea);
}
