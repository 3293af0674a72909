/*
 * Pairs a column name with a check box name to identify one checked box; the fields are protected
 * so same-package code reads them directly.
 */
package oracle.olap.app.ui;

public class GroupCheckBoxSelection {

    protected String columnName;
    protected String checkBoxName;
    
    public GroupCheckBoxSelection(String columnName, String checkBoxName) {
        this.columnName = columnName;
        this.checkBoxName = checkBoxName;
    }
    
    public String getColumnName() {
        return columnName;
    }
    
    public String getCheckBoxName() {
        return checkBoxName;
    }
     
}
