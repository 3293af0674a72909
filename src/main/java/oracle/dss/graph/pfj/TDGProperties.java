package oracle.dss.graph.pfj;

import java.util.HashMap;

/**
 * The table of Attr values of a Perspective (its "look"), keyed by LookKeyObj.
 */
public class TDGProperties extends HashMap
{
  /**
   * A plain HashMap: keys and values are unchecked, null is allowed, and access is not
   * synchronized.
   */
  public TDGProperties()
  {
    super();
  }
}
