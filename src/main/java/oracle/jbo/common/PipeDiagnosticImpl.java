package oracle.jbo.common;

/**
 * Implementation of diagnostic that prints output to standard output,
 * prefixing each new line with "PIPE:".
 * <p>
 */
public class PipeDiagnosticImpl
  implements IDiagnostic, IDiagnostic2
{
  private boolean firstPrintOnLine = true;

  /**
   * Print out a message.
   * @param message string to be printed out.
   */
  public void print(String message)
  {
    System.out.print(getPreamble()+message);
  }
  
  /**
   * Print out a message. Each call is in a newline.
   * @param message string to be printed out.
   */
  public void println(String message)
  {
    System.out.println(getPreamble()+message);
    firstPrintOnLine = true;
  }

  public void initialized(String fileName)
  {
    String preamble = "Diagnostics: ("+fileName+") ";
    System.out.println(preamble+this.toString());
  }

  public String toString()
  {
    return "Piping diagnostic output to listener ... TODO";
  }

  /**
   * Only the first print on a line gets the prefix, and println starts a new line. For example,
   * print("a"), print("b"), println("c") outputs "PIPE:abc". Newlines inside a message get no
   * prefix.
   */
  protected String getPreamble()
  {
    if (!firstPrintOnLine)
    {
      return "";
    }
    firstPrintOnLine = false;
    return "PIPE:";
  }
}
