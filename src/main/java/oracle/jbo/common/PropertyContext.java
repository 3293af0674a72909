package oracle.jbo.common;

/**
 * Where property values are looked up.
 */
public interface PropertyContext
{
  /** Sets a property of this context itself. */
  void setDirect(String propname, Object propvalue);
}
