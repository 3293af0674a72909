/*
 * An in-memory list of existing database names is kept, each with a parent and the kind of object
 * it collides with, so that template names can be checked against it. The constructor binds query
 * definitions from cubetemplate.xml onto this object and loads the list once with the FULL_CHECK
 * query for the given owner. Any failure there is logged rather than thrown. Lookups match on
 * exact name and parent. Callers can add or remove entries afterwards so that later checks see
 * names chosen during renaming.
 */
package oracle.olap.cubetemplate;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.app.JavaXMLBind;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.app.table.Queries;
import oracle.olap.awm.util.Logger;

public class NamespaceValidator {

    private Queries queries;
    private static final String XMLFILE = "cubetemplate.xml";

    /**
     * Each kind of existing object that a name can clash with carries the resource key of its
     * error message; NONE means no clash and has an empty key.
     */
    public static enum Collision {

        NONE(""),
        TABLE("NAMESPACE_CONFLICT_WITH_TABLE_ERR_MSG"),
        AW("NAMESPACE_CONFLICT_WITH_AW_ERR_MSG"),
        VIEW("NAMESPACE_CONFLICT_WITH_VIEW_ERR_MSG"),
        SYNONYM("NAMESPACE_CONFLICT_WITH_SYNONYM_ERR_MSG"),
        DIMENSION("NAMESPACE_CONFLICT_WITH_DIMENSION_ERR_MSG"),
        CUBE("NAMESPACE_CONFLICT_WITH_CUBE_ERR_MSG"),
        MEASURE_FOLDER("NAMESPACE_CONFLICT_WITH_MEASURE.FOLDER_ERR_MSG"),
        MEASURE("NAMESPACE_CONFLICT_WITH_MEASURE_ERR_MSG"),
        DERIVED_MEASURE("NAMESPACE_CONFLICT_WITH_CALCMEASURE_ERR_MSG"),
        BUILD_PROCESS("NAMESPACE_CONFLICT_WITH_BUILD.PROCESS_ERR_MSG"),
        RENAMED("NAMESPACE_CONFLICT_WITH_RENAME_ERR_MSG");
        private final String key;

        private Collision(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
    private static final String FULLCHECK = "FULL_CHECK";
    private List<SqlObject> namespace = null;
    private final Connection conn;
    private final String owner;

    public NamespaceValidator(Connection conn, String user) {
        this.conn = conn;
        this.owner = user;

        try {
            // Any exception from binding or loading, including an unknown collision kind in the
            // query result, ends up in this catch, and the validator is still constructed.
            JavaXMLBind.BindToJavaStr(JavaXMLBind.LoadDocument(getClass(), XMLFILE), "oracle.olap.app.table", this);
            loadNamespace();
        } catch (Exception e) {
            Logger.logError("NamespaceValidator()", e);
            e.printStackTrace();
        }

    }

    /**
     * The list is filled only once; later calls return without querying.
     */
    private void loadNamespace() throws SQLException {
        if (namespace == null) {
            namespace = new ArrayList<SqlObject>();
            // The owner is bound to all ten parameters of the query; each row gives parent, name
            // and collision kind in that order.
            List<List> l = (List<List>) DatabaseUtils.ExecuteSQL(conn,
                    getQuery(FULLCHECK),
                    new Object[]{owner,
                        owner,
                        owner,
                        owner,
                        owner,
                        owner,
                        owner,
                        owner,
                        owner,
                        owner});
            for (List item : l) {
                namespace.add(new SqlObject((String) item.get(0), String.valueOf(item.get(1)), String.valueOf(item.get(2))));
            }
        }
    }

    /**
     * Appends without checking for duplicates; since lookups return the first match, an earlier
     * entry for the same name and parent takes precedence.
     */
    public void addObject(String name, String parent, Collision collision) {
        namespace.add(new SqlObject(parent, name, collision));
    }

    /**
     * Removes only the first entry whose name and parent match, and does nothing if none does.
     */
    public void removeObject(String name, String parent, Collision collision) {
        SqlObject result = null;
        for (SqlObject obj : namespace) {
            if (obj.name.equals(name) && (obj.parent == parent || (obj.parent != null && obj.parent.equals(parent)))) {
                result = obj;
                break;
            }
        }
        if (result != null) {
            namespace.remove(result);
        }
    }

    /**
     * True as soon as any node's name under its parent name has a clash; an empty list gives
     * false.
     */
    public boolean checkForCollisions(List<TreeNode> objects) {
        for (TreeNode obj : objects) {
            if (checkForCollisions((String) obj.getUserObject(), obj.getParentName()) != Collision.NONE) {
                return true;
            }
        }
        return false;
    }

    public Collision checkForCollisions(String name, String parent) {
        for (SqlObject obj : namespace) {
            // Parents match when both are null or equal; the name comparison is exact and
            // case-sensitive.
            if (obj.name.equals(name) && (obj.parent == parent || (obj.parent != null && obj.parent.equals(parent)))) {
                return obj.getCollision();
            }
        }
        return Collision.NONE;
    }

    private String getQuery(String key) {
        return queries.getSQL(key);
    }

    /**
     * Sets the query definitions that getQuery reads; loadNamespace depends on them to find
     * FULL_CHECK.
     */
    public void addQueries(Queries queries) {
        this.queries = queries;
    }

    class SqlObject {

        public final String name;
        public final String parent;
        private final Collision collision;

        public SqlObject(String parent, String name, Collision collision) {
            this.name = name;
            this.collision = collision;
            this.parent = parent;
        }

        /**
         * Converts the kind text from the query row by enum name, which throws for text that names
         * no Collision.
         */
        public SqlObject(String parent, String name, String collision) {
            this(parent, name, Collision.valueOf(collision));
        }

        @Override
        public String toString() {
            return name;
        }

        public Collision getCollision() {
            return collision;
        }
    }
}
