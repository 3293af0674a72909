/*
 * Binds values into CLOB columns and reads them back as Java strings, and takes bind values from
 * an attribute's get().
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

/**
 * Handles CLOB columns (the XML of objects and their extensible attributes) as strings.
 */
public class ClobTypeHandler implements TypeHandler
{
    public void setType(PreparedStatement ps, int position, Object value) throws SQLException
    {
        if (ps == null)
            return;
        // Any non-null value is bound through toString, and null is bound as SQL NULL.
        ps.setString(position, (value == null) ? null : value.toString());
    }

    public Object getType(ResultSet rset, int position) throws SQLException
    {
        if (rset == null)
            return null;
        Clob clob = rset.getClob(position);
        if (clob == null)
            return null;
        // Clob positions start at 1, so this returns the whole text.
        return clob.getSubString(1, (int)clob.length());
    }

    public Object getBindValue(Attribute attribute)
    {
        if (attribute == null)
            return null;
        try
        {
            // For an AttributeHelper, each call returns that attribute's next value in turn.
            return attribute.get();
        }
        catch (NamingException e)
        {
            return null;
        }
    }

    public String toString()
    {
        return "ClobTypeHandler";
    }
}
