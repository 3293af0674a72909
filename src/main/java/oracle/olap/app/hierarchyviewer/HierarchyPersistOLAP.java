/*
 * Turns hierarchy edits into dimension build commands for one dimension and applies them with
 * dbms_cube.build. Each mutator appends one command string to a shared list. getCommands wraps
 * each string as "DIM USING (cmd)" inside a PL/SQL block and adds a final COMPILE block, and
 * commit executes those same blocks in the same order. init clears the list, so one instance can
 * be reused across save attempts.
 */
package oracle.olap.app.hierarchyviewer;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.olap.app.db.Database;
import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.app.olapmetadata.DimensionAttribute;
import oracle.olap.app.olapmetadata.DimensionHierarchy;

public class HierarchyPersistOLAP implements HierarchyPersist {

    private Database db;
    private Dimension dim;
    private DimensionHierarchy hier;
    private List<String> commands;

    public HierarchyPersistOLAP(Database db, Dimension dim, 
                DimensionHierarchy hier) {
        this.db= db;
        this.dim= dim;
        this.hier= hier;
        commands= new ArrayList<String>();
    }

    public void init() {
        commands.clear();
    }

    /**
     * Looks the attribute up by name and writes one SET command for each match; an unknown name
     * adds no command.
     */
    public void setAttribute(String member, String attribute, String value) {
        for (DimensionAttribute da : dim.getAttributes()) {
            if (da.getName().equals(attribute)) {
                setAttribute(member, da, value);
            }
        }
    }

    public void setAttribute(String member, DimensionAttribute da, 
                String value) {
        // Quotes are written doubled because the command later sits inside a single-quoted SQL
        // literal, where ''X'' reaches the build as 'X'. For example, member A and value B give
        // SET D.ATTR[D = ''A''] = ''B''.
        String command= 
            "SET " + dim.getName() + "." + da.getName() + "[" + dim.getName() +
            " = ''" + escapeLiteral(member) + "''] = ''" + escapeLiteral(value) + "''";
        commands.add(command);
    }

    private static String escapeLiteral(String s) {
        if (s == null) {
            return null;
        }
        // Each quote becomes four: inside the SQL literal they read as two, which the build
        // command in turn reads as one quote within its own string, so O'Neil becomes O''''Neil.
        return s.replace("'", "''''");
    }

    public void updateMemberParent(String movingName, String newParentName) {
        // A null new parent makes the member top-level.
        String setClause= "SET PARENT = null ";
        if (newParentName != null) {
            setClause= "SET PARENT = ''" + escapeLiteral(newParentName) + "'' ";
        }
        String command= 
            "UPDATE ALL HIERARCHIES " + setClause + "WHERE MEMBER = ''" + 
            escapeLiteral(movingName) + "''";
        commands.add(command);
    }

    public void removeMember(String nodeDimKey) {
        String command= 
            "DELETE FROM ALL HIERARCHIES WHERE MEMBER = ''" + escapeLiteral(nodeDimKey) + "''";
        commands.add(command);
    }

    public void setEquation(String property, String value) {

    }

    public void newMember(String newName, String parentName, String newLevel) {
        // A missing parent or level is sent as the keyword null, and a level is qualified with the
        // dimension name, for example D.CITY.
        String levelClause= "null";
        String parentClause= "null";
        if (parentName != null) {
            parentClause= "''" + escapeLiteral(parentName) + "''";
        }
        if (newLevel != null) {
            levelClause= dim.getName() + "." + newLevel;
        }
        String command= 
            "INSERT INTO ALL HIERARCHIES VALUES " + "(''" + escapeLiteral(newName) + "''," + 
            parentClause + "," + levelClause + ")";
        commands.add(command);
        for (DimensionAttribute da : dim.getAttributes()) {
            if ((da.getRole() != null) && 
                (da.getRole().equals("LONG_DESCRIPTION") || 
                 da.getRole().equals("SHORT_DESCRIPTION"))) {
                // Set both descriptions to the member name
                setAttribute(newName, da, newName);
            }
        }

    };

    public void commit() throws SQLException, IOException {

        StringBuffer sb= null;
        Collection<String> cmdAll= null;

        for (String s : commands) {
            String dimAndCmd= dim.getName() + " USING (" + s + ")";
            List<String> stmt= new ArrayList<String>();
            stmt.add(dimAndCmd);

            String build= "begin dbms_cube.build('" + dimAndCmd + "'); end;";
            System.out.println(build);
            stmt.add(dimAndCmd);
            // Each command runs as its own build call; if one throws, the remaining commands and
            // the COMPILE are skipped.
            db.executeSQL(build);
        }

        // Final step is to compile the whole dimension.
        String dimCmd= dim.getName() + " USING (COMPILE)";
        String build= "begin dbms_cube.build('" + dimCmd + "'); end;";
        db.executeSQL(build);

    }

    /**
     * Builds exactly the blocks that commit runs, so the confirmation shown to the user matches
     * what is executed.
     */
    public List<String> getCommands() {
        List<String> ans= new ArrayList<String>();
        StringBuffer sb= null;
        Collection<String> cmdAll= null;

        for (String s : commands) {
            String dimAndCmd= dim.getName() + " USING (" + s + ")";

            String build= "begin dbms_cube.build('" + dimAndCmd + "'); end;";
            ans.add(build);
        }

        // Final step is to compile the whole dimension.
        String dimCmd= dim.getName() + " USING (COMPILE)";
        String build= "begin dbms_cube.build('" + dimCmd + "'); end;";
        ans.add(build);


        return ans;
    }

    public void rollback() throws SQLException {
    }

}
