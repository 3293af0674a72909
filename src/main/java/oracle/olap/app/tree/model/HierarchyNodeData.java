/*
 * Holds one hierarchy member's key, parent key and description, plus a lazily created map of extra
 * properties. It supplies column values for the tree table, the node label through toString, and
 * search matching by key or description. It also counts as equal to a bare key string.
 */
package oracle.olap.app.tree.model;

import java.util.HashMap;
import java.util.Map;

import oracle.olap.app.searchbar.SearchOptions;

@ColumnList(columns = {@ColumnAttributes(name = "Key"), @ColumnAttributes(name = "Parent"),
        @ColumnAttributes(name = "Level Name")})
public class HierarchyNodeData implements ColumnData {

    // dimKey identifies the member and is what getName, toString, equals and KEY searches use;
    // parent holds the parent's key as a plain string.
    public String dimKey, parent;
    public String desc;
    public Map<String, Object> properties; //any number of key-value pairs that gets added dynamically
    public Tree tree; //so that the node data has an access to the tree and tree loader

    public HierarchyNodeData(Tree tree) {
        this.tree = tree;
    }

    /**
     *
     * @return the dimension key
     */
    public String getName() {
        return dimKey;
    }

    // Column 0 yields the description and column 1 the parent key; every other column yields null.
    public Object getData(int column) {
        switch (column) {
        case 0:
            return desc;
        case 1:
            return parent;
        default:
            return null;
        }
    }

    public void setData(int column, Object value) {
        // Values that are not Strings are ignored and leave all fields unchanged.
        if (value instanceof String) {
            String stringData = (String) value;
            switch (column) {
            case 0:
                dimKey = stringData;
            case 1:
                desc = stringData;
            case 2:
                parent = stringData;
            }
        }
    }

    public void setProperty(String key, Object property) {
        // The map is created on the first set, so until then getProperty finds no map and returns
        // null for every key.
        if (properties == null) properties = new HashMap();
        properties.put(key, property);
    }

    public Object getProperty(String key) {
        Object property = null;
        if (properties != null) property = properties.get(key);
        return property;
    }

    @Override
    public String toString() {
        String nodeName;
        nodeName = dimKey;
        // For example, key "A1" with description "North" gives "A1 (North)"; a null or empty
        // description leaves just "A1".
        if (desc != null && desc.length() > 0) nodeName = dimKey + " (" + desc + ")";
        return nodeName;
    }

    // lookFor picks the field: "KEY" compares dimKey, and "DESC" compares desc only when desc is
    // present; any other lookFor never matches. When options are given and the value is a String,
    // options.match replaces exact equality.
    public boolean matches(String lookFor, Object value, SearchOptions options) {
        boolean match = false;
        if (lookFor.equals("KEY")) {
            match = dimKey.equals(value);
            if (options != null && (value instanceof String)) match =
                    options.match(dimKey, (String) value);
        }
        if (lookFor.equals("DESC") && desc != null) {
            match = desc.equals(value);
            if (options != null && (value instanceof String)) match =
                    options.match(desc, (String) value);
        }
        return match;
    }

    // Equal only to the same instance or to a String equal to dimKey; any other object, including
    // another HierarchyNodeData with the same key, is unequal.
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof String) {
            return dimKey.equals(object);
        }
        return false;
    }
}
