package oracle.olap.awm.util.jdbc.plsql;

/**
 * The value a PL/SQL function gives back, of the JDBC type (java.sql.Types) registered for it;
 * its value is there once the call has run.
 */
public class PLSQLOutParam extends PLSQLParam {

    public PLSQLOutParam(int type) {
        // Null until PLSQLWrapper.execute sets it from the call's result.
        super(type, null);
    }
}
