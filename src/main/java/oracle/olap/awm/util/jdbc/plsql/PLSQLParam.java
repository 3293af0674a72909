package oracle.olap.awm.util.jdbc.plsql;

/**
 * A parameter of a PL/SQL call: its JDBC type (java.sql.Types) and its value.
 */
public abstract class PLSQLParam {

    protected PLSQLParam(int type, Object value) {
        m_type = type;
        m_value = value;
    }

    public int getType() {
        return m_type;
    }

    public Object getValue() {
        return m_value;
    }

    /**
     * Package-private, so only classes of this package, such as PLSQLWrapper, change a value.
     */
    void setValue(Object value) {
        m_value = value;
    }

    private final int m_type;
    private Object m_value;
}
