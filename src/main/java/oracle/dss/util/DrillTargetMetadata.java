package oracle.dss.util;

/**
 * A place that a drill path leads to, such as a level of the hierarchy.
 */
public interface DrillTargetMetadata
{
  /**
   * The identifier that a drill request names the target by.
   */
  public String getID();

  /**
   * The name shown for the target.
   */
  public String getLabel();
}
