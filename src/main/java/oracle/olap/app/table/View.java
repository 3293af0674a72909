/*
 * Collects a view's columns in the order they are added.
 */
package oracle.olap.app.table;

import java.util.ArrayList;
import java.util.List;

public class View
{
    public View()
    {
    }
    
    public void addColumn(Column column)
    {
        columnList.add(column);
    }
    
    public List<Column> getColumnList()
    {
        // The live list is returned, so caller changes alter this view.
        return columnList;
    }
    
    private List<Column> columnList = new ArrayList<Column>();
}
