package oracle.jbo.common;

/**
 * Implementation of diagnostic that prints output to standard output.
 */
public class ConsoleDiagnosticImpl implements IDiagnostic, IDiagnostic2
{
  public ConsoleDiagnosticImpl()
  {
  }

  public void print(String data)
  {
    // Adds no line end.
    System.out.print(data);
  }

  public void println(String data)
  {
    System.out.println(data);
  }

  public void initialized(String processingArea)
  {
    // Announces once where output goes, and names the setting that silences it.
    System.out.println("Diagnostics: (" + processingArea + ") " + this.toString());
  }

  public String toString()
  {
    return "Routing diagnostic output to standard output (use -Djbo.debugoutput=silent to remove)";
  }
}
