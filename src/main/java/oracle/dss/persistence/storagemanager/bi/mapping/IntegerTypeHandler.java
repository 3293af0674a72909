/*
 * Moves integer values between directory attributes and JDBC statements. getBindValue pulls the
 * raw value from an Attribute, setType binds it at a parameter index, and getType reads a column
 * back as an Integer.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

/**
 * The IntegerTypeHandler class handles integer attribute types in the AttributeHandlerFactory.
 */
public class IntegerTypeHandler implements TypeHandler
{

  public void setType(PreparedStatement pstmt, int index, Object value) 
                                    throws SQLException
  {
    if( pstmt == null ) 
      return;
    // A null value is bound as -1, not SQL NULL.
    if( value == null )
      pstmt.setInt(index, -1);
    else
      pstmt.setInt(index, ((Integer) value).intValue());
  }

  public Object  getType( ResultSet rs, int pos ) throws SQLException
  {
    // JDBC getInt yields 0 for SQL NULL, so a stored NULL reads back as 0.
    if( rs != null)
      return new Integer( rs.getInt(pos) );
    else
      return null;
   }

  public Object getBindValue(Attribute attr)
  {
    Object value = null;
    if (attr == null) 
      return null;
    try
    {
      // A NamingException is swallowed, leaving null as the result.
      value = attr.get();
    }
    catch (NamingException nex){} 
    return value;
  } 

  public String toString()
  {
    return "IntegerTypeHandler ";
  }

}
