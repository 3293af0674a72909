/*
 * Places a dimension level in one hierarchy; its name joins hierarchy and level, e.g. H.L, and its
 * dimension is the hierarchy's.
 */
package oracle.olap.app.olapmetadata;

public class DimensionHierarchyLevel extends SubDimension {
    private DimensionHierarchy hierarchy;
    private DimensionLevel level;

    public DimensionHierarchyLevel(DimensionHierarchy hierarchy, DimensionLevel level, String levelDesc) {
        super(hierarchy.getDimension(), hierarchy.getName() + "." + level.getName(), levelDesc);
        this.hierarchy = hierarchy;
        this.level = level;
    }

    public DimensionLevel getDimensionLevel() {
        return level;
    }
}
