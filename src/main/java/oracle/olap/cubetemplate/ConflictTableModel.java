/*
 * Shows each entry of a ConflictRenameMap as a table row, checks it against a NamespaceValidator,
 * and writes name edits back into the map. The constructor walks the map's cursor to build one row
 * per entry. It keeps the loaded name and parent in two extra columns so later edits can still
 * find the map entry by its original key. The model listens to itself, so each name edit, and each
 * parent change that an edit cascades, re-runs the collision check and updates the status, details
 * and map. isFixed reports whether every row is free of conflicts.
 */
package oracle.olap.cubetemplate;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.olap.app.Resources;

public class ConflictTableModel extends DefaultTableModel implements TableModelListener
{
    private final ConflictRenameMap renamer;
    private final NamespaceValidator validator;
    
    public static final int  STATUS = 0;
    public static final int  OBJECT = 1;
    public static final int  PARENT = 2;
    public static final int  NAME = 3;
    public static final int  DETAILS = 4;
    public static final int  ORIGINAL = 5;
    public static final int  OLDPARENT = 6;
    
    public ConflictTableModel(ConflictRenameMap renamingMap, NamespaceValidator validator, Resources resources) throws SQLException {
        super(new Object[]{
            resources.getString("NAMESPACE_CONFLICT_PANEL_STATUS_LABEL"),
            resources.getString("NAMESPACE_CONFLICT_PANEL_OBJECT_LABEL"),
            resources.getString("NAMESPACE_CONFLICT_PANEL_PARENT_LABEL"),
            resources.getString("NAMESPACE_CONFLICT_PANEL_NAME_LABEL"),
            resources.getString("NAMESPACE_CONFLICT_PANEL_CONFLICT.DETAILS_LABEL"),
            "ORIGINAL",
            "OLDPARENT"
                }, 0);
        this.resources = resources;
        this.renamer = renamingMap;
        this.validator = validator;
        // Resets the map's cursor so the loop below visits every entry from the first.
        renamingMap.resetIterator();
        while(getRowCount() > 0) {
            removeRow(0);
        }
        while(renamingMap.getNextObjectName() != null) {
            final NamespaceValidator.Collision collision = validator.checkForCollisions(renamingMap.getCurrentObjectName(), renamingMap.getParent());
            // Columns in order are: status (true when there is no collision), type, parent, name,
            // details, and then copies of the name and parent that serve as the original key.
            addRow(new Object[]{collision == NamespaceValidator.Collision.NONE, renamingMap.getType(), renamingMap.getParent()
                , renamingMap.getCurrentObjectName(), getDetails(collision), renamingMap.getCurrentObjectName(), renamingMap.getParent()});
        }
        // Registered only after loading, so the rows added above do not trigger tableChanged.
        addTableModelListener(this);
    }
    private String getDetails(NamespaceValidator.Collision collisionStatus) {
        return getDetails(collisionStatus, renamer.getCurrentObjectName());
    }
    
    private String getDetails(NamespaceValidator.Collision collisionStatus, String name) {
        if(collisionStatus == NamespaceValidator.Collision.NONE){
            return "";
        }else{
            // The name is passed twice as format arguments to the message stored under the
            // collision's key.
            return resources.getString(collisionStatus.getKey(), name, name);
        }
    }
    
    @Override
    public void tableChanged(TableModelEvent e) {
        // Only NAME and PARENT updates are handled. The STATUS and DETAILS writes below fire their
        // own update events, which this test ignores, so the handler does not loop.
        if(e.getType() == TableModelEvent.UPDATE && (e.getColumn() == NAME || e.getColumn() == PARENT)) {
            final int row = e.getFirstRow();
            final String name = (String)this.getValueAt(row, NAME);
            final String parent = (String)this.getValueAt(row, PARENT);
            final String originalName = (String)this.getValueAt(row, ORIGINAL);
            final String previousParent = (String)this.getValueAt(row, OLDPARENT);
            final int type = ((Integer)(this.dataVector.get(row)).get(OBJECT));
            
            NamespaceValidator.Collision collisionStatus = validator.checkForCollisions(name, parent);
            // A name the validator accepts can still clash inside the table. If another row has
            // the same "parent.name", this row is marked RENAMED.
            if(collisionStatus == NamespaceValidator.Collision.NONE && hasInternalDuplicates(parent+"."+name)) {
                collisionStatus = NamespaceValidator.Collision.RENAMED;
            }
            this.setValueAt(collisionStatus == NamespaceValidator.Collision.NONE, e.getFirstRow(), STATUS);
            this.setValueAt(getDetails(collisionStatus, name), e.getFirstRow(), DETAILS);
            // The map entry is found by the values in ORIGINAL and OLDPARENT, since its key never
            // changes.
            renamer.updateEntryWithRename(type, previousParent, originalName, name, parent);
            //update other rows according to the new rename:
            //the dimensions that belonged to this one need to point to the new one.
            if(e.getColumn() == NAME && type == ConflictRenameMap.CONFLICT_TYPE_CUBE) {
                // Renaming a cube moves every row whose loaded parent equals the cube's loaded
                // name, compared case-sensitively. Each setValueAt on PARENT fires an update that
                // re-enters this method, revalidating that row and updating its map entry.
                for(int i = 0; i < this.getRowCount(); i ++) {
                    final String dimParent = (String)this.getValueAt(i, OLDPARENT);
                    if(dimParent != null && dimParent.equals(originalName)) {
                        this.setValueAt(name, i, PARENT);
                    }
                }
            }
        }
    }
    
    private boolean hasInternalDuplicates(String check) {
        Set<String> duplicates = new HashSet<String>();
        int count = 0;
        for(Object o : this.dataVector){
            // String concatenation turns a null parent into "null", so rows without a parent
            // compare as, for example, "null.SALES".
            final String objectName = ((Vector)o).get(PARENT) + "."+((Vector)o).get(NAME);
            // With a null check, any two rows sharing a key count as duplicates. With a key, it
            // must occur at least twice, because the edited row itself already counts once.
            if(check == null) {
                if(!duplicates.add(objectName)) {
                    return true;
                }
            } else {
                if(check.equals(objectName)) {
                    count ++;
                }
                if(count == 2) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public boolean isCellEditable(int row, int column) {
        // Only names are editable; parents change only through the cube cascade in tableChanged.
        return column == NAME;
    }
    
    boolean isFixed() {
        // The table counts as fixed only when no two rows share parent and name and every STATUS
        // cell is true.
        if(hasInternalDuplicates(null)){
            return false;
        }
        for(Vector v : dataVector){
            if(!(Boolean)v.get(STATUS)){
                return false;
            }
        }
        return true;
    }
    private final Resources resources;
}
