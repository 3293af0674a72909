package oracle.jbo.common;

import oracle.jbo.Version;

/**
 * Prints the BC4J version information from the command line.
 */
public class PrintVersion
{
  public static void main(String[] args)
  {
  
    // Ignores its arguments and prints only the version string.
    System.out.println("BC4J Version is:  " + Version.getAsString());
  }  
}
