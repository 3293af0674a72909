package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.directory.Attribute;

// =============================
// TypeHandler interface
// =============================
public interface TypeHandler
{
    /**
     * For setting value of a column
     * Set Value (object) into PreparedStatement at specified position
     *
     */
    public void setType(PreparedStatement preparedStatementJDBC, int position, Object value) throws SQLException ;

    /**
     * For getting value of the column
     * Get object from ResultSet at specified position
     *
     */
    public Object getType(ResultSet resultSetJDBC, int position) throws SQLException ;

    /**
     * Implementations return a fixed handler name, for example "TimestampTypeHandler".
     */
    public String toString();

    /**
     * returns the bind value from attribute
     *
     */
    public Object getBindValue(Attribute attribute);
}
