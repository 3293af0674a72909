/*
 * Describes one measure of a cube, with its type and optional data type; Cube.addMeasure creates
 * it with that cube as owner.
 */
package oracle.olap.app.olapmetadata;

public class Measure extends NamedObjectWithDesc {
    private Cube cube;
    private String measureType;
    private String dataType;
    private int dataLength;
    private int dataPrecision;
    private int dataScale;

    public Measure(Cube cube, String measureName, String measureDesc, String measureType) {
        super(measureName, measureDesc);
        this.cube = cube;
        this.measureType = measureType;
    }

    public Cube getCube() {
        return cube;
    }

    /**
     * Only the exact type DERIVED counts; null or any other text is not derived.
     */
    public boolean isDerived() {
        if(measureType != null)
            return measureType.equals("DERIVED");
        return false;
    }

    /**
     * Same parsing as DimensionAttribute: only all-digit strings overwrite length, precision or
     * scale.
     */
    public void setDataType(String dataType, String sLength, String sPrecision, String sScale) {
        this.dataType = dataType;
        if(sLength != null && sLength.matches("[\\d]+"))
            dataLength = Integer.parseInt(sLength);
        if(sPrecision != null && sPrecision.matches("[\\d]+"))
            dataPrecision = Integer.parseInt(sPrecision);
        if(sScale != null && sScale.matches("[\\d]+"))
            dataScale = Integer.parseInt(sScale);
    }

    public void setDataType(String dataType, int dataLength, int dataPrecision, int dataScale) {
        this.dataType = dataType;
        this.dataLength = dataLength;
        this.dataPrecision = dataPrecision;
        this.dataScale = dataScale;
    }

    /**
     * Qualified by cube name only, e.g. C.M.
     */
    public String getID() {
        return cube.getName() + "." + getName();
    }
}
