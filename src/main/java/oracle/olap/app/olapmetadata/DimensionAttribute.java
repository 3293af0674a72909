/*
 * Describes one attribute of a dimension with a role, description and optional data type; length,
 * precision and scale stay 0 until set.
 */
package oracle.olap.app.olapmetadata;

public class DimensionAttribute extends NamedObjectWithDesc {
    private Dimension dim;
    private String role;
    private boolean isVisibleForAll;
    private String dataType;
    private int dataLength;
    private int dataPrecision;
    private int dataScale;

    public DimensionAttribute(Dimension dimension, String attribName, String attribRole, String attribDesc) {
        super(attribName, attribDesc);
        this.dim = dimension;
        this.role = attribRole;
        isVisibleForAll = false;
    }

    public Dimension getDimension() {
        return dim;
    }

    public void setRole(String attribRole) {
        this.role = attribRole;
    }

    public String getRole() {
        return role;
    }

    /**
     * Parses only all-digit text, so null, empty, signed or decimal values leave the earlier
     * number unchanged; e.g. "10" sets 10 while "-1" is ignored. Digit strings beyond int range
     * throw NumberFormatException.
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

    public void setIsVisibleForAll(boolean flag) {
        isVisibleForAll = flag;
    }

    /**
     * Qualified by dimension name only, not schema, e.g. D.A.
     */
    public String getID() {
        return getDimension().getName() + "." + getName();
    }

    public String toString() {
        StringBuffer returnStr = new StringBuffer();
        returnStr.append(dim.getName() + "." + getName());
        return returnStr.toString();
    }
}
