/*
 * Lists the schemas of a Database as tree children. The child count comes from the database's
 * schema count, and, as its own item factory, it turns each index into a SchemaItem, first
 * wrapping any plain JDBCSchema in an AWMMappingSchema. A null database yields no children and a
 * null label.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.util.jdbc.JDBCDatabase;
import oracle.bali.dbUI.util.jdbc.JDBCSchema;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

// Tree root node listing the schemas of a Database.
public class SchemaRoot extends BaseParent implements DTreeItemFactory
{
    public SchemaRoot( Database database , ImageIcon icon) {
        super( null);
        _database = database;
    }

    public DTreeItemFactory getItemFactory() {
        return this;
    }

    public Object getChildData(int childIdx) {
        // Returns the schema name at that index, or null when there is no database.
        return _database == null ? null : _database.getSchemaName(childIdx);
    }

    protected void initChildren() {
        int n = _database == null ? 0 : _database.getSchemaCount();
    }

    protected int getChildCount() {
        return _database == null ? 0 : _database.getSchemaCount();
    }

    // Implement DTreeItemFactory
    public DTreeItem createItem( DTreeDeferringParent owner, int id ) {
        // Expects the database to return JDBCSchema objects; otherwise this cast throws
        // ClassCastException.
        JDBCSchema schema = (JDBCSchema)_database.getSchema(id);
        JDBCSchema mappingSchema = schema;
        // Make sure we're in the AWM specific derivatives
        if( !( schema instanceof AWMMappingSchema ))
        {
            // The wrapper needs the JDBC connection, so this branch requires the database to be a
            // JDBCDatabase.
            mappingSchema = new AWMMappingSchema(((JDBCDatabase) _database).getConnection(),
                                         _database,
                                         schema.getName());

        }

        return new SchemaItem( mappingSchema );
    }

    /**
     * The label is the same resource string that the viewer uses for its single root entry.
     */
    public String getLabel() { return _database == null ? null :
    	ResourceUtils.getString("NAVIGATOR.NODE.MODELER.SCHEMA.LABEL");
    }

    public Icon getIcon() {
        if( _sIcon == null ) {
            // folder.gif is loaded on the first call and cached after that.
            _sIcon = MiscUtils.getIcon( "folder.gif" );
        }

        return _sIcon;
    }

    private Database _database;
    private Icon _sIcon = null;
}
