package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;

/**
 * Handles RAW columns (object, folder and subject ids). Values are bound from bytes or from their
 * hex digit pairs, and read back as hex digit pairs, the form ids take in attributes.
 */
public class ByteTypeHandler implements TypeHandler
{
    public void setType(PreparedStatement ps, int position, Object value) throws SQLException
    {
        // A null statement binds nothing.
        if (ps == null)
            return;
        if (value instanceof String)
            value = BIStorageManagerID.toByteArray((String)value);
        // Any value other than a String or byte[] fails this cast with ClassCastException.
        ps.setBytes(position, (byte[])value);
    }

    public Object getType(ResultSet rset, int position) throws SQLException
    {
        if (rset == null)
            return null;
        byte[] bytes = rset.getBytes(position);
        // Always reads back in upper case, so "ab" bound comes back as "AB".
        return (bytes == null) ? null : new BIStorageManagerID(null, bytes).toId();
    }

    public Object getBindValue(Attribute attribute)
    {
        if (attribute == null)
            return null;
        try
        {
            // Gives one value per call. An AttributeHelper gives the next one each time.
            return attribute.get();
        }
        catch (NamingException e)
        {
            // An unreadable attribute binds null.
            return null;
        }
    }

    public String toString()
    {
        return "ByteTypeHandler";
    }
}
