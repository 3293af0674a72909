package oracle.dss.util;

/**
 * An object that Utility.cloneVector clones, rather than shares, when it copies a vector
 * holding it.
 */
public interface VectorClone
{
  /**
   * Made public here so cloneVector can call it; Object.clone is protected.
   */
  public Object clone() throws CloneNotSupportedException;
}
