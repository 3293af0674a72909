package oracle.olap.awm.util.jdbc.plsql;

import java.sql.Types;

/**
 * A value handed in to a PL/SQL call.
 */
public class PLSQLInParam extends PLSQLParam {

    public PLSQLInParam(String value) {
        super(Types.VARCHAR, value);
    }

    public PLSQLInParam(int value) {
        // Boxed so that setObject binds it as an INTEGER.
        super(Types.INTEGER, Integer.valueOf(value));
    }
}
