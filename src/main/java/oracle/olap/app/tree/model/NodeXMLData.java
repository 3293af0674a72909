/*
 * Cell data for an XML element or attribute shown in a tree table. Column 0 is the name, column 1
 * the value, and later columns live in a list that grows on demand. The two-argument constructor
 * marks the entry as an attribute, toString prefers the display name, and search matching never
 * succeeds.
 */
package oracle.olap.app.tree.model;

import java.util.ArrayList;
import java.util.List;

import oracle.olap.app.searchbar.SearchOptions;

@ColumnList(columns = {@ColumnAttributes(name = "Name", editable = false),
        @ColumnAttributes(name = "Value", editable = true)})
public class NodeXMLData implements ColumnData {
    private String name, displayName;
    private String value;
    private boolean attribute;
    private List data;

    public NodeXMLData(String name) {
        this.name = name;
    }

    public NodeXMLData(String name, String value) {
        this.name = name;
        this.value = value;
        attribute = true;
    }

    public String getName() {
        return name;
    }

    public boolean isAttribute() {
        return attribute;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    // Columns from 2 on map to list index column - 2, and the list is padded with empty strings
    // first. For example, setting column 4 on an empty list adds three blanks and then replaces
    // index 2.
    public void setData(int column, Object data) {
        switch (column) {
        case 0:
            this.name = (String) data;
            break;
        case 1:
            value = (String) data;
            break;
        default:
            if (this.data == null) this.data = new ArrayList();
            while (this.data.size() - 1 < column - 2)
                this.data.add("");
            this.data.set(column - 2, data);
        }
    }

    public Object getData(int column) {
        switch (column) {
        case 0:
            return name;
        case 1:
            return value;
        default:
            // With no extra data, every extra column reads as an empty string; once the list
            // exists, reading past its end throws IndexOutOfBoundsException.
            return data == null ? "" : data.get(column - 2);
        }
    }

    // Only the value column is editable, which matches the editable flags in the ColumnList
    // annotation.
    public boolean isEditable(int column) {
        if (column == 1) return true;
        else return false;
    }


    public boolean matches(String lookFor, Object value, SearchOptions options) {
        return false;
    }

    @Override
    public String toString() {
        if (displayName != null && displayName.length() > 0) return displayName;
        else return name;
    }
}
