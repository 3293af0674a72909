/*
 * A tree whose columns come from two sources: the ColumnList annotation on the node data class
 * comes first, followed by names added at runtime. The annotation is read again on each count or
 * name call, so the counts always combine both sources.
 */
package oracle.olap.app.tree.model;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public class TreeTable extends Tree {

    private Class nodeDataClass;
    private List<String> columns;
    
    public TreeTable(Class nodeDataClass) {
        this.nodeDataClass = nodeDataClass;
        columns = new ArrayList<String>();
    }
    
    public void addColumn(String columnName) {
        columns.add(columnName);
    }

    private ColumnAttributes[] getColumns() {
        // A data class without a ColumnList annotation contributes no columns, so only the added
        // names remain.
        Annotation[] annotations = nodeDataClass.getAnnotations();
        for (Annotation annotation : annotations) {
            if (annotation instanceof ColumnList) {
                return ((ColumnList) annotation).columns();
            }
        }
        return new ColumnAttributes[0];
    }

    public int getColumnCount() {
        return getColumns().length + columns.size();
    }

    public String getColumnName(int column) {
        ColumnAttributes[] columnList = getColumns();
        String columnName = "";        
        // Indices past the annotated columns map into the added names; for example, with three
        // annotated columns, column 4 reads added name index 1.
        if (column < columnList.length) columnName = columnList[column].name();
        else columnName = columns.get(column - columnList.length);
        return columnName;
    }    
}
