/*
 * Collects hierarchy edits as commands: init empties them, the member and attribute methods add to
 * them, getCommands previews them and commit applies them.
 */
package oracle.olap.app.hierarchyviewer;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public interface HierarchyPersist{
    
    public void init();
    
    public void setAttribute(String member, String attribute, String value);

    public void newMember(String newName, String parentName, String newLevel);

    public void updateMemberParent(String movingName, String newParentName);

    public void removeMember(String nodeDimKey);

    public void setEquation(String property, String value);
    
    public List<String>  getCommands();

    public void commit() throws SQLException, IOException;

    public void rollback() throws SQLException;
    
}
