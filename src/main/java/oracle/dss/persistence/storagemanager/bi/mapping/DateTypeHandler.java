/*
 * Converts date values between JDBC and java.util.Date. setType binds a Date as a Timestamp with
 * the same millisecond time, getType reads a Timestamp back into a plain Date, and getBindValue
 * takes the value out of a directory Attribute.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

/**
 * Handles DATE columns: java.util.Date values are bound with their time of day, and read back
 * as java.util.Date.
 */
public class DateTypeHandler implements TypeHandler
{
    public void setType(PreparedStatement ps, int position, Object value) throws SQLException
    {
        // With no statement, nothing is bound and no error is raised.
        if (ps == null)
            return;
        // Null binds SQL NULL; any other value must be a java.util.Date, or the cast throws
        // ClassCastException.
        if (value == null)
            ps.setTimestamp(position, null);
        else
            ps.setTimestamp(position, new Timestamp(((java.util.Date)value).getTime()));
    }

    public Object getType(ResultSet rset, int position) throws SQLException
    {
        if (rset == null)
            return null;
        Timestamp ts = rset.getTimestamp(position);
        // A NULL column gives null rather than a Date.
        return (ts == null) ? null : new java.util.Date(ts.getTime());
    }

    public Object getBindValue(Attribute attribute)
    {
        if (attribute == null)
            return null;
        try
        {
            return attribute.get();
        }
        catch (NamingException e)
        {
            // A value that cannot be read is treated as no value.
            return null;
        }
    }

    public String toString()
    {
        return "DateTypeHandler";
    }
}
