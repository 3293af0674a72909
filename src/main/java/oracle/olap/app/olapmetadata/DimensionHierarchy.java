/*
 * Represents a named hierarchy of a dimension as an ordered list of hierarchy levels, each
 * wrapping a dimension level shared with the dimension. The order of addHierarchyLevel calls is
 * the level order that callers such as getDataSQL walk.
 */
package oracle.olap.app.olapmetadata;

import java.util.ArrayList;
import java.util.List;

public class DimensionHierarchy extends SubDimension {
    private List<DimensionHierarchyLevel> hierLevels;
    private boolean levelBased;

    public DimensionHierarchy(Dimension dimension, String hierarchyName, String hierarchyDesc, String hierarchyType) {
        super(dimension, hierarchyName, hierarchyDesc);

        hierLevels = new ArrayList<DimensionHierarchyLevel>();

        // hierarchyType must be non-null; only the exact string LEVEL marks it level-based.
        if(hierarchyType.equals("LEVEL"))
            levelBased = true;
        else
            levelBased = false;
    }

    public boolean isLevelBased() {
        return levelBased;
    }

    public List<DimensionHierarchyLevel> getHierarchyLevels() {
        return hierLevels;
    }

    public DimensionHierarchyLevel addHierarchyLevel(DimensionLevel level, String levelDesc) {
        DimensionHierarchyLevel hierLevel = new DimensionHierarchyLevel(this, level, levelDesc);
        hierLevels.add(hierLevel);
        return hierLevel;
    }

    /**
     * Unlike the dimension's lookups this match is case-sensitive; returns the first match or
     * null.
     */
    public DimensionHierarchyLevel findHierarchyLevel(String levelName) {
        for(DimensionHierarchyLevel hierLevel : hierLevels)
            if(hierLevel.getDimensionLevel().getName().equals(levelName))
                return hierLevel;
        return null;
    }

    @Override
    public String toString() {
        // Format is e.g. D.H HierarchyLevels [L1,L2], and an empty list gives D.H HierarchyLevels
        // [].
        StringBuffer buf = new StringBuffer();
        buf.append(getDimension().getName() + "." + getName() + " HierarchyLevels");
        buf.append(" [");
        for(DimensionHierarchyLevel level : hierLevels) {
            buf.append(level.getDimensionLevel().getName() + ",");
        }

        if(buf.toString().endsWith(","))
            buf.delete(buf.length() - 1, buf.length());

        buf.append("]");
        return buf.toString();
    }
}
