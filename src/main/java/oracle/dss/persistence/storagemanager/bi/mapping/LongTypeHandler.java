/*
 * Converts object type values to and from long columns through the common util held by the session
 * variables given at construction. getBindValue maps an attribute's string value to a Long type
 * id, setType binds a Long (or -1 for null) to a prepared statement, and getType reads a long
 * column and returns the util's getObjectTypeName result for it.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

/**
 * Handles long object attributes for db 
 */

public class LongTypeHandler implements TypeHandler {

	private JdbcSessionVariables m_jdbcSessionVariables = null;

	public LongTypeHandler(JdbcSessionVariables jdbcSessionVariables) {

		m_jdbcSessionVariables = jdbcSessionVariables;

	} // eof-ctor

	public void setType(PreparedStatement pstmt, int index, Object val)
			throws SQLException {
		if (pstmt == null)
			return;
		
		if (val == null) 
		{
			// A null value is bound as -1, not as SQL NULL.
			pstmt.setLong(index, -1L);
		}
		else 
		{
			// Any non-null value that is not a Long fails this cast with ClassCastException.
			setType(pstmt, index, (Long) val);
		}
	} // eof-method

	private void setType(PreparedStatement pstmt, int index, Long val)
			throws SQLException 
	{
		pstmt.setLong(index, val.longValue());
	}

	private void setType(PreparedStatement pstmt, int index, Integer val)
			throws SQLException 
	{	
		pstmt.setLong(index, val.longValue());
	}
		
	
	
	public Object getType(ResultSet results, int position) throws SQLException 
	{
		if (results != null) 
		{
			long l = results.getLong(position);
			
			// The raw long is boxed and passed to the name lookup, so the caller gets the lookup's
			// result, not the number.
			Long L = new Long(l);
			
			return m_jdbcSessionVariables.getCommonUtil().getObjectTypeName(L);     
		}
			
		return null;
	}//eof-getType

    /**
     * attribute.getID() returns name. attribute.get() returns value.
     */
	public Object getBindValue(Attribute attribute) {
		if (attribute == null)
			return null;

		Object obj = null;
		try {
			String attrname = attribute.getID();
			if (attrname != null) {
				obj = attribute.get();
				// The value must be a String, or a ClassCastException escapes. A lookup result of
				// -1 yields null; otherwise the lookup runs a second time to build the Long.
				String attrval = (String) obj;
				if (m_jdbcSessionVariables.getCommonUtil().getObjectTypeId(
						attrval) == -1L)
					return null;
				else
					return new Long(m_jdbcSessionVariables.getCommonUtil()
							.getObjectTypeId(attrval));
			}
		} catch (NamingException e) {
			// todo: handle and throw an appropriate exception.
		}
		// Reached when the attribute has no ID or a NamingException was caught; obj is then null
		// unless attribute.get() had already returned.
		return obj;
	}// eof-getBindValue()

    /**
     * For debugging. returns the Type handler implementation class name.
     */
	public String toString() {
		return "LongTypeHandler ";
	}
	
} // eof-class
