package oracle.jbo.server.util;

/**
 * What ShowPath does with the path it is given: print its usage, show the path, check it, or
 * remove its bad elements. Actions are compared by ord.
 */
final class ShowPathAction
{
  /**
   * The private constructor makes these four the only instances. Their ord values are distinct and
   * ascending.
   */
  public static final ShowPathAction USAGE  = new ShowPathAction(0);
  public static final ShowPathAction SHOW   = new ShowPathAction(1);
  public static final ShowPathAction CHECK  = new ShowPathAction(2);
  public static final ShowPathAction REMOVE = new ShowPathAction(3);

  final int ord;

  private ShowPathAction(int ord)
  {
    this.ord = ord;
  }
}
