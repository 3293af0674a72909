package oracle.olapi.syntax;

/**
 * The shared keyword arguments of functions. Each is one instance, so arguments built from the
 * catalog compare equal to it.
 */
public final class KeywordCatalog
{
  public static final KeywordArgument WEIGHTBY = new KeywordArgument("WEIGHTBY");
  public static final KeywordArgument SCALEBY = new KeywordArgument("SCALEBY");

  /**
   * No instances; the keywords are reached only through the static fields.
   */
  private KeywordCatalog()
  {
  }
}
