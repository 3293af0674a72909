package oracle.dss.dataSource.common;

/**
 * Drill option codes; each value names what the drill leaves out of the result.
 */
public interface DrillConstants
{
    public static final int DRILL_EXCLUDE_RANGE         = 0; // exclude ancestors and descendants
    public static final int DRILL_EXCLUDE_SIBLINGS      = 1; // exclude the parent and the descendants
    public static final int DRILL_EXCLUDE_SELF          = 2; // exclude the parent and the current level
    public static final int DRILL_BACK                  = 3; // exclude descendants and perform back drill option

}
