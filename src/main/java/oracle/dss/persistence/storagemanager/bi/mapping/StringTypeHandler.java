/*
 * Moves string column values between Java and JDBC, and turns a search attribute into the string
 * to bind after wild-card replacement.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

public class StringTypeHandler implements TypeHandler {

	public StringTypeHandler() {
		
	}

	public void setType(PreparedStatement ps, int colPosition, Object o) throws SQLException {
		if(ps == null) {
			return;
		}
		// A null statement is ignored without error. A null value is still bound through
		// setString, so the parameter is set to SQL NULL.
		if (o == null) {
			ps.setString(colPosition, null);
		} else {
			// Any non-String value throws ClassCastException here.
			ps.setString(colPosition, (String)o);
		}
	}

	public Object getType(ResultSet rset, int colPosition) throws SQLException {
		if(rset != null){
			return rset.getString(colPosition);
		} else {
		    return null;
		}
	} 

	/**
	 * Returns the attribute's string value with wild cards replaced.
	 */
	public Object getBindValue(Attribute v) {
			String attrS = null;
			try {
				attrS = (String)v.get();
				attrS = WildCardProcessor.replaceWildCard(attrS);
				
			} catch (NamingException e) {
				// If get() throws, attrS is still null, so null is returned.
				return attrS;
			}
			return attrS;
	}
		
		@Override
		public String toString() {
			return "StringTypeHandler ";
		}
	
}
