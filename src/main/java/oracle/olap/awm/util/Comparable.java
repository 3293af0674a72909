package oracle.olap.awm.util;

/**
 * An object that orders itself against another of its kind: negative, zero or positive as it
 * comes before, with or after it.
 */
public interface Comparable
{
  /**
   * Not java.lang.Comparable, so Collections.sort and TreeMap cannot order these objects by it.
   */
  int compareTo(Object obj);
}
