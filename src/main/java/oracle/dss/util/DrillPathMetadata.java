package oracle.dss.util;

import java.util.List;

/**
 * A path that a member can be drilled along, as a data source reports it in the "drillPaths"
 * metadata of the member.
 */
public interface DrillPathMetadata
{
  /**
   * The identifier that a drill request names the path by.
   */
  public String getID();

  /**
   * The name shown for the path.
   */
  public String getLabel();

  /**
   * 0 for a drill within the hierarchy, 1 for a drill to related items.
   */
  public int getType();

  /**
   * The DrillTargetMetadata of the places the path leads to.
   */
  public List getDrillTargets();
}
