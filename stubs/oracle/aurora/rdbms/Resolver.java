/*
 * Replacement for the outside library type oracle.aurora.rdbms.Resolver (the vendor's Java VM inside its database, not served by any
 * registry): a plain stand-in for its class resolver spec, which here only keeps its text; classes come from this JVM's class path.
 */
package oracle.aurora.rdbms;

public class Resolver
{
  public Resolver(String spec)
  {
    _spec = spec;
  }

  public static Resolver defaultResolver()
  {
    return new Resolver("((* PUBLIC))");
  }

  /**
   * Adds the other resolver's spec to this one's.
   */
  public void concatenate(Resolver other)
  {
    _spec = _spec + other._spec;
  }

  public String toString()
  {
    return _spec;
  }

  private String _spec;
}
