package oracle.olap.cubetemplate;

/**
 * Single callback that shows help for a given help URL string.
 */
public interface HelpProvider {
  
  public void showHelp(String helpUrl);
  
}
