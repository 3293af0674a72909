/*
 * Lists the columns of a dimension's view, each tagged with a type string.
 */
package oracle.olap.app.olapmetadata;

import java.util.ArrayList;
import java.util.List;

public class DimensionView extends NamedObject {
    private Dimension dim;
    private List<DimensionViewColumn> columns;

    public DimensionView(Dimension dimension, String viewName) {
        super(viewName);

        dim = dimension;
        columns = new ArrayList<DimensionViewColumn>();
    }

    public void addColumn(String colName, String colType) {
        DimensionViewColumn hierCol = new DimensionViewColumn(this, colName, colType);
        columns.add(hierCol);
    }

    public List<DimensionViewColumn> getColumns() {
        return columns;
    }

    /**
     * Returns the first column whose type equals the given text exactly and case-sensitively, or
     * null when none does.
     */
    public DimensionViewColumn findColumnType(String type) {
        for(DimensionViewColumn viewCol : columns) {
            if(viewCol.getType().equals(type))
                return viewCol;
        }
        return null;
    }
}
