/*
 * Maps the database collection type SYS.GENWSTRINGSEQUENCE to a Java object whose elements are
 * Strings, for Oracle JDBC reads and writes. The shared factory from getORADataFactory builds
 * instances from fetched ARRAY values in create, and toDatum turns an instance back into an ARRAY
 * named by _SQL_NAME. Unlike the RAW sequence, element access goes through MutableArray's
 * object-array calls, and create also tries to call setNChar on the wrapped array. All other
 * behaviour delegates to the one MutableArray field.
 */
package oracle.express.idl.jpubgen;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class GenWstringSequence implements ORAData, ORADataFactory
{
  public final static String _SQL_NAME = "SYS.GENWSTRINGSEQUENCE";
  public final static int _SQL_TYPECODE = oracle.jdbc.OracleTypes.ARRAY;

  MutableArray _array;

  /**
   * Factory instance returned to JDBC, built by the no-arg constructor around a null element
   * array.
   */
  private static final GenWstringSequence _GenWstringSequenceFactory = new GenWstringSequence();

  public static ORADataFactory getORADataFactory()
  { return _GenWstringSequenceFactory; }

  /* constructor */
  public GenWstringSequence()
  {
    this((String[])null);
  }

  public GenWstringSequence(String[] a)
  {
    // Code 12 must match the one used in create; arrays built here never get the setNChar call,
    // which only create makes.
    _array = new MutableArray(12, a, null);
  }


  /**
   ** Methods specified for ORAData for storing data to JDBC
   **/
  public Datum toDatum(Connection c) throws SQLException
  {
    return _array.toDatum(c, _SQL_NAME);
  }


  /**
   ** Methods specified for ORADataFactory for retrieving data from JDBC
   **/
  public ORAData create(Datum d, int sqlType) throws SQLException
  {
    // Null input gives null, sqlType plays no part, and a non-ARRAY Datum throws
    // ClassCastException at the cast.
    if (d == null) return null;
    GenWstringSequence a = new GenWstringSequence();
    a._array = new MutableArray(12, (ARRAY) d, null);
    // setNChar is looked up reflectively because older drivers lack it
    try{
      MutableArray.class.getMethod("setNChar").invoke(a._array);
    }catch(Exception e){
      // If setNChar is absent or its call throws, only this message is printed to standard error,
      // and the object is still returned without the call.
      System.err.println("Oracle JDBC 11 is recommended to NCHAR properly");
    }
    return a;
  }

  /**
   * Array accessor methods
   * @stereotype accessors
   */
  public int length() throws SQLException
  { return _array.length(); }

  public int getBaseType() throws SQLException
  { return _array.getBaseType();    }

  public String getBaseTypeName() throws SQLException
  { return _array.getBaseTypeName();    }

  public ArrayDescriptor getDescriptor() throws SQLException
  { return _array.getDescriptor();    }


  /**
   ** array element accessors
   **/
  public String[] getArray() throws SQLException
  { return (String[]) _array.getObjectArray(); }

  /**
   * The result is cast to String[], so a runtime array of another type throws ClassCastException.
   */
  public String[] getArray(long index, int count) throws SQLException
  { return (String[]) _array.getObjectArray(index, count); }

  public void setArray(String[] a) throws SQLException
  { _array.setObjectArray(a); }

  public void setArray(String[] a, long index) throws SQLException
  { _array.setObjectArray(a, index); }

  public String getElement(long index) throws SQLException
  { return (String) _array.getObjectElement(index); }

  public void setElement(String a, long index) throws SQLException
  { _array.setObjectElement(a, index); }
} /* extends Object */
