package oracle.ewt.laf.oracle;

/**
 * The Oracle "Swan" scheme: light blue grays with a blue highlight.
 */
public class OracleSwanColorScheme extends OracleColorScheme
{
  public OracleSwanColorScheme(int schemeIndex)
  {
    // The alpha byte of each of the first five ints is its gray level. The last four are plain
    // RGB.
    super("Swan", "Oracle Swan Color Scheme",
          new int[]{ 0xFFFFFFFF, 0xCCE5ECF3, 0x99A9BCD0, 0x66738DA8, 0x333D5775,
                     0x000000, 0x0000FF, 0xDCE8F5, 0xB5CFEA },
          schemeIndex);
  }
}
