/*
 * Holds a dimension's metadata and owns the levels, hierarchies and attributes created through its
 * add methods, each given this dimension as parent. Levels live at dimension scope and hierarchies
 * reference them through hierarchy levels. Name lookups scan in insertion order and ignore case,
 * except getDefaultHierarchy, which compares exactly. A dimension counts as time only when created
 * with type TIME.
 */
package oracle.olap.app.olapmetadata;

import java.util.ArrayList;
import java.util.List;

public class Dimension extends NamedObjectWithDesc {
    private Schema schema;
    private List<DimensionLevel> levels;
    private List<DimensionHierarchy> hiers;
    private List<DimensionAttribute> attrs;
    private boolean isTime;
    private DimensionView dimView;
    private String defaultHierarchyName;

    /**
     * Short form: empty type, so not time, and no default hierarchy name, so getDefaultHierarchy
     * returns null.
     */
    public Dimension(Schema schema, String name, String desc) {
        this(schema, name, desc, "", null);
    }

    public Dimension(Schema schema, String dimName, String dimDesc, String dimType, String defaultHierName) {
        super(dimName, dimDesc);
        this.schema = schema;
        levels = new ArrayList<DimensionLevel>();
        hiers = new ArrayList<DimensionHierarchy>();
        attrs = new ArrayList<DimensionAttribute>();
        // dimType must not be null; the match is case-sensitive, so "time" does not make a time
        // dimension.
        isTime = dimType.equals("TIME");
        this.defaultHierarchyName = defaultHierName;
    }

    public Schema getSchema() {
        return schema;
    }

    /**
     * Same schema qualification as Cube.getID.
     */
    public String getID() {
        if(schema != null)
            return schema.getName() + "." + getName();
        return getName();
    }

    /**
     * The third argument becomes the attribute's description; names are not checked for
     * duplicates, and findAttribute returns the earliest.
     */
    public DimensionAttribute addDimensionAttribute(String attribName, String attribRole, String attribDest) {
        DimensionAttribute attrib = new DimensionAttribute(this, attribName, attribRole, attribDest);
        attrs.add(attrib);
        return attrib;
    }

    public DimensionAttribute findAttribute(String attribName) {
        for(DimensionAttribute attrib : attrs)
            if(attrib.getName().equalsIgnoreCase(attribName))
                return attrib;
        return null;
    }

    public List<DimensionAttribute> getAttributes() {
        return attrs;
    }

    /**
     * Adds a level without checking its name; findLevel returns the first of any duplicates.
     */
    public DimensionLevel addDimensionLevel(String levelName, String levelDesc) {
        DimensionLevel level = new DimensionLevel(this, levelName, levelDesc);
        levels.add(level);
        return level;
    }

    public DimensionLevel findLevel(String levelName) {
        for(DimensionLevel level : levels)
            if(level.getName().equalsIgnoreCase(levelName))
                return level;
        return null;
    }

    public List<DimensionLevel> getLevels() {
        return levels;
    }

    public List<DimensionHierarchy> getHierarchies() {
        return hiers;
    }

    /**
     * Exact, case-sensitive match against the name given at construction; null when none matches
     * or none was given.
     */
    public DimensionHierarchy getDefaultHierarchy() {
        for(DimensionHierarchy hier : hiers)
            if(hier.getName().equals(defaultHierarchyName))
                return hier;
        return null;
    }

    /**
     * hierType LEVEL makes the hierarchy level-based; other values, including empty, do not.
     */
    public DimensionHierarchy addDimensionHierarchy(String hierName, String hierDesc, String hierType) {
        DimensionHierarchy hier = new DimensionHierarchy(this, hierName, hierDesc, hierType);
        hiers.add(hier);
        return hier;
    }

    public DimensionHierarchy findHierarchy(String hierName) {
        for(DimensionHierarchy hier : hiers)
            if(hier.getName().equalsIgnoreCase(hierName))
                return hier;
        return null;
    }

    public boolean isTime() {
        return isTime;
    }

    public void setView(DimensionView view) {
        dimView = view;
    }

    public DimensionView getView() {
        return dimView;
    }

    /**
     * Lists hierarchies, then attributes, each via their toString with trailing commas trimmed,
     * e.g. D Hierarchies [D.H HierarchyLevels [L]] Attributes [D.A].
     */
    public String toString() {
        StringBuffer returnStr = new StringBuffer(getName());
        returnStr.append(" Hierarchies [");

        for(DimensionHierarchy hier : hiers) {
            returnStr.append(hier.toString() + ",");
        }
        String buf = returnStr.toString();
        if(buf.endsWith(","))
            returnStr.delete(returnStr.length() - 1, returnStr.length());

        returnStr.append("]");
        returnStr.append(" Attributes [");
        for(DimensionAttribute attr : attrs) {
            returnStr.append(attr.toString() + ",");
        }
        buf = returnStr.toString();
        if(buf.endsWith(","))
            returnStr.delete(returnStr.length() - 1, returnStr.length());

        returnStr.append("]");
        return returnStr.toString();
    }
}
