package oracle.ewt.laf.oracle;

/**
 * The Oracle scheme that matches a web browser's page: white and light
 * grays with a blue highlight.
 */
public class OracleBrowserColorScheme extends OracleColorScheme
{
  public OracleBrowserColorScheme(int schemeIndex)
  {
    // The alpha byte of each of the first five ints is the gray level it stands for. The last four
    // are plain RGB.
    super("Browser", "Oracle Browser Color Scheme",
          new int[]{ 0xFFFFFFFF, 0xCCEEEEEE, 0x99CCCCCC, 0x66999999, 0x33666666,
                     0x000000, 0x0000FF, 0xDDEEFF, 0x99BBEE },
          schemeIndex);
  }
}
