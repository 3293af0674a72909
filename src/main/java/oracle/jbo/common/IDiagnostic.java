package oracle.jbo.common;

/**
 * Where the diagnostic output of Diagnostic goes. DiagnosticFactory chooses the implementation.
 */
public interface IDiagnostic
{
  public void print(String data);

  /**
   * Like print, but the output ends with a line end.
   */
  public void println(String data);
}
