/*
 * Names one column of a dimension view and carries the type string that
 * DimensionView.findColumnType matches on.
 */
package oracle.olap.app.olapmetadata;

public class DimensionViewColumn extends NamedObject {
    private DimensionView dimView;
    private String columnType;
    
    public DimensionViewColumn(DimensionView dimView, String name, String columnType) {
        super(name);
        
        this.dimView = dimView;
        this.columnType = columnType;
    }
    
    public String getType() {
        return columnType;
    }
}
