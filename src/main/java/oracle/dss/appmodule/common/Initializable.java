/*
 * Declares a single init method that takes its setup values as an untyped Object array.
 */
package oracle.dss.appmodule.common;

public interface Initializable
{
  public void init(Object[] params);
}
