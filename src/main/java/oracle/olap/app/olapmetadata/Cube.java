/*
 * Holds one cube's in-memory metadata: owning schema, dimensions, the measures it creates, an
 * optional partition level, an ET view name and a SQL-expressions flag. Measures are built through
 * addMeasure so each gets this cube as owner, while dimensions are added already built; measure
 * lookup scans in insertion order and ignores case.
 */
package oracle.olap.app.olapmetadata;

import java.util.ArrayList;
import java.util.List;

public class Cube extends NamedObjectWithDesc {
    private Schema schema;
    private String awName;
    private List<Dimension> dims;
    private List<Measure> measures;
    private String sparseType;
    private DimensionHierarchyLevel partitionHierarchyLevel;
    private String etViewName;
    private boolean sqlExpressionsEnabled;

    public Cube(Schema schema, String awName, String cubeName, String cubeDescription, String etViewName, boolean sqlExpressionsEnabled) {
        super(cubeName, cubeDescription);
        this.schema = schema;
        this.awName = awName;
        this.etViewName = etViewName;
        this.sqlExpressionsEnabled = sqlExpressionsEnabled;
        dims = new ArrayList<Dimension>();
        measures = new ArrayList<Measure>();
    }

    /**
     * Qualifies the name with the schema name when a schema is set, e.g. schema GLOBAL and cube
     * SALES give GLOBAL.SALES; otherwise the bare name.
     */
    public String getID() {
        if(schema != null)
            return schema.getName() + "." + getName();
        return getName();
    }

    public Schema getSchema() {
        return schema;
    }

    public void setPartition(DimensionHierarchyLevel partitionHierarchyLevel) {
        this.partitionHierarchyLevel = partitionHierarchyLevel;
    }

    /**
     * Returns the level given to setPartition, or null until that is called.
     */
    public DimensionHierarchyLevel getHierarchyLevel() {
        return partitionHierarchyLevel;
    }

    public void addDimension(Dimension dimension) {
        dims.add(dimension);
    }

    /**
     * Returns the live list, so caller changes alter this cube.
     */
    public List<Dimension> getDimensions() {
        return dims;
    }

    public Measure addMeasure(String measureName, String measureDescription, String measureType) {
        Measure measure = new Measure(this, measureName, measureDescription, measureType);
        measures.add(measure);
        return measure;
    }

    /**
     * First measure whose name matches ignoring case, or null; a null name never matches.
     */
    public Measure findMeasure(String measureName) {
        for(Measure measure : measures)
            if(measure.getName().equalsIgnoreCase(measureName))
                return measure;
        return null;
    }
    
    public List<Measure> getMeasures() {
        return measures;
    }

    public void setSQLExpressionsEnabled(boolean sqlExpressionsEnabled) {
        this.sqlExpressionsEnabled = sqlExpressionsEnabled;
    }

    public boolean isSQLExpressionsEnabled() {
        return sqlExpressionsEnabled;
    }

    public void setETViewName(String etViewName) {
        this.etViewName = etViewName;
    }

    public String getETViewName() {
        return etViewName;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getName() + " Dimensions [");
        for(Dimension dim : dims) {
            buf.append(dim.getName() + ",");
        }

        // Drops the comma left after the last dimension; with no dimensions nothing is trimmed,
        // giving e.g. SALES Dimensions [].
        if(buf.toString().endsWith(","))
            buf.delete(buf.length() - 1, buf.length());

        buf.append("]");
        return buf.toString();
    }
}
