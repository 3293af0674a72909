/*
 * Maps Java objects to and from binary or BLOB columns and parameters using Java serialization.
 * Writes serialize the object into a byte array and bind it as bytes or as a binary stream. Reads
 * fetch the bytes or the BLOB stream and deserialize it. The SQL type in the type info selects the
 * path, and any other type raises the invalid-serialization-type error.
 */
package oracle.sqlj.runtime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sqlj.runtime.error.OraCustomizationErrors;

public class OraSerializableClosure implements OraTypeClosure
{
  /**
   * Binding to BLOB is allowed from driver 8.1 onward: 8.1 or 9.x gives true, 8.0 gives false. If
   * the metadata call fails, the flag stays false and BLOB setObject raises the no-streaming
   * error.
   */
  OraSerializableClosure(Connection ctx)
  {
    m_blobsStreamable = false;
    try
    {
      DatabaseMetaData dmd = ctx.getMetaData();
      int dmajor_version = dmd.getDriverMajorVersion();
      int dminor_version = dmd.getDriverMinorVersion();
      m_blobsStreamable = (dmajor_version > 8) ||
              ((dmajor_version == 8) && (dminor_version > 0));
    }
    catch (SQLException e)
    {
      // Ignored; BLOB streaming stays disabled
    }
  }
  
  private boolean m_blobsStreamable = false;
  
  public Object getObject(OraRTResultSet s, 
                          int i, 
                          Class c,
                          OraTypeInfo tiRight) throws SQLException
  {
    // A SQL NULL in either BINARY or BLOB form returns null without deserializing.
    int type_code = tiRight.getSQLType();    
    if (type_code == Types.BINARY)
    {
      OracleResultSet ors = (OracleResultSet) s.getJDBCResultSet();
      byte[] ba = ors.getBytes(i);
      return ((ba == null) ? null : stream2Object(new ByteArrayInputStream(ba)));
    }
    else if (type_code == Types.BLOB)
    {
      OracleResultSet ors = (OracleResultSet) s.getJDBCResultSet();
      BLOB blob = ors.getBLOB(i);
      return ((blob == null) ? null : stream2Object(blob.getBinaryStream()));
    }
    else
    {
      OraCustomizationErrors.raise_INVALID_SQL_SERIALIZATION_TYPE(type_code);
      return null;
    }
  }
  
  public Object getObject(OraRTStatement s, 
                          int i, 
                          Class c,
                          OraTypeInfo tiRight) throws SQLException
  {
    int type_code = tiRight.getSQLType();
    if (type_code == Types.BINARY)
    {
      // Reads from the callable view, so the statement must belong to a callable entry.
      byte[] ba = s.getOracleCallableStatement().getBytes(i);
      return ((ba == null) ? null : stream2Object(new ByteArrayInputStream(ba)));
    }
    else if (type_code == Types.BLOB)
    {
      BLOB blob = s.getOracleCallableStatement().getBLOB(i);
      return ((blob == null) ? null : stream2Object(blob.getBinaryStream()));
    }
    else
    {
      OraCustomizationErrors.raise_INVALID_SQL_SERIALIZATION_TYPE(type_code);
      return null;
    }
  }
  
  public void registerParameter(OraRTStatement s, 
                                int i, 
                                OraTypeInfo tiRight) throws SQLException
  {
    // Registers with the plain SQL type and no size.
    s.getRTCallableStatement().registerOutParameter(i, tiRight.getSQLType());
  }
  
  public void setObject(OraRTStatement s, 
                        int i, 
                        Object objArg,
                        OraTypeInfo tiLeft) throws SQLException 
  {
    int type_code = tiLeft.getSQLType();
    if (type_code == Types.BINARY)
    {
      byte[] ba = object2Bytes(objArg);
      // A null object serializes to null, which becomes a typed BINARY null bind.
      if (ba == null)
      {
        s.getOraclePreparedStatement().setNull(i, Types.BINARY); 
      }
      else 
      {
        s.getOraclePreparedStatement().setBytes(i, ba); 
      }
    }
    else if (type_code == Types.BLOB)
    {
      // Null is checked before the streaming flag, so null BLOB binds work even when streaming is
      // off.
      if (objArg == null)
      {
        s.getOraclePreparedStatement().setNull(i, Types.BLOB);
      }
      else if (m_blobsStreamable)
      {
        byte[] ba = object2Bytes(objArg);
        // Passes the exact serialized length as the stream length.
        s.getOraclePreparedStatement().setBinaryStream(i, new ByteArrayInputStream(ba), ba.length);
      }
      else
        OraCustomizationErrors.raise_NO_BLOB_STREAMING();
   }
   else
     OraCustomizationErrors.raise_INVALID_SQL_SERIALIZATION_TYPE(type_code);
  }
  
  private Object stream2Object (InputStream aInput) throws SQLException
  {
     try
     {
       ObjectInputStream input = new ObjectInputStream(aInput);
       Object object = input.readObject();
       input.close();
       return object;
     }
     catch (Exception e)
     {
       // Any failure, including an unknown class or a stream error, becomes a SQLException
       // carrying only the original exception's text.
       throw new SQLException(e.toString());
     }
   }
  
  // Serialize an object into a byte array; null stays null.
  //
  private byte[] object2Bytes (Object aOutput) throws SQLException
  {
    if (aOutput == null)
    {
      return null;
    }
    
    try
     {
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       ObjectOutputStream output = new ObjectOutputStream(baos);
       // The object must be serializable; otherwise the exception from writeObject is wrapped in a
       // SQLException.
       output.writeObject(aOutput);
       output.close();
       return baos.toByteArray();
     }
     catch (Exception e)
     {
       throw new SQLException(e.toString());
     }
   }
  
}
