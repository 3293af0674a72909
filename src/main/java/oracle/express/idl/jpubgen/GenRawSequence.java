/*
 * Maps the database collection type SYS.GENRAWSEQUENCE to a Java object whose elements are RAW
 * values, for Oracle JDBC reads and writes. Reads go through the shared factory from
 * getORADataFactory, whose create wraps the fetched ARRAY. Writes go through toDatum, which builds
 * an ARRAY named by _SQL_NAME on the given connection. Every element and metadata call delegates
 * to the single MutableArray field.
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
import oracle.sql.RAW;

public class GenRawSequence implements ORAData, ORADataFactory
{
  public final static String _SQL_NAME = "SYS.GENRAWSEQUENCE";
  public final static int _SQL_TYPECODE = oracle.jdbc.OracleTypes.ARRAY;

  /**
   * Holds the elements; create replaces it after construction instead of passing the ARRAY through
   * a constructor.
   */
  MutableArray _array;

  /**
   * Shared factory handed to JDBC; the no-arg constructor builds it around a null element array.
   */
  private static final GenRawSequence _GenRawSequenceFactory = new GenRawSequence();

  public static ORADataFactory getORADataFactory()
  { return _GenRawSequenceFactory; }

  /* constructor */
  public GenRawSequence()
  {
    this((RAW[])null);
  }

  public GenRawSequence(RAW[] a)
  {
    // The element code -2 must stay equal to the one passed in create.
    _array = new MutableArray(-2, a, null);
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
    // A null SQL value yields null; sqlType is ignored, and a Datum that is not an ARRAY fails the
    // cast with ClassCastException.
    if (d == null) return null;
    GenRawSequence a = new GenRawSequence();
    a._array = new MutableArray(-2, (ARRAY) d, null);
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
  public RAW[] getArray() throws SQLException
  { return (RAW[]) _array.getOracleArray(); }

  public RAW[] getArray(long index, int count) throws SQLException
  { return (RAW[]) _array.getOracleArray(index, count); }

  public void setArray(RAW[] a) throws SQLException
  { _array.setOracleArray(a); }

  public void setArray(RAW[] a, long index) throws SQLException
  { _array.setOracleArray(a, index); }

  public RAW getElement(long index) throws SQLException
  { return (RAW) _array.getOracleElement(index); }

  public void setElement(RAW a, long index) throws SQLException
  { _array.setOracleElement(a, index); }
} /* extends Object */
