/*
 * Builds, on first request, a table of closure objects that the runtime uses to move values
 * between Java and JDBC, one slot per Oracle type code, each slot offering four operations: read a
 * result-set column, register an OUT parameter, bind an IN parameter, and read an OUT parameter.
 * The table is built in layers. getDefaultClosures fills 47 slots with one shared default closure.
 * get81Closures copies that and installs iterator, cursor, stream, LOB, REF, STRUCT, ARRAY and
 * oracle.sql scalar closures plus alias slots. get82Closures copies that result and adds
 * national-character, opaque, object, timestamp and index-table closures. Each layer is cached in
 * its own field, and getTypeClosures hands out the newest cached array.
 */
package oracle.sqlj.runtime;

import java.io.InputStream;
import java.io.Reader;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CHAR;
import oracle.sql.CLOB;
import oracle.sql.DATE;
import oracle.sql.NCHAR;
import oracle.sql.NCLOB;
import oracle.sql.NString;
import oracle.sql.NUMBER;
import oracle.sql.OPAQUE;
import oracle.sql.RAW;
import oracle.sql.REF;
import oracle.sql.ROWID;
import oracle.sql.STRUCT;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.CharacterStream;
import sqlj.runtime.UnicodeStream;

/**
* Construction of Runtime-level Oracle type closures.  The closure
* arrays are indexed by the Oracle type codes of the runtime.
*/

class OraClosureFactory implements OraConsts
{
  // -------------------------------------------------------------
  // STATICS

  // Provide a handy accessor to provide instance
  public static final OraClosureFactory FACTORY =
    new OraClosureFactory();

  // -------------------------------------------------------------
  // MEMBERS

  // Closure arrays (one per JDBC release-support we wish to offer support
  //                 for via conformance to the corresponding interface:
  private OraTypeClosure m_v82closures[];
  /**
   * Cache for the 8.1 layer, filled by the first get81Closures call. get82Closures only copies
   * this array and never writes into it, so its slots keep the 8.1 closures even after the 8.2
   * overrides exist.
   */
  private OraTypeClosure m_v81closures[];
  private OraTypeClosure m_v7closures[];
  private OraTypeClosure m_v80closures[];

  // Base ("default" from which all "named" array sets
  //        are constructed
  private OraTypeClosure m_defaultClosures[];

  // -------------------------------------------------------------
  //
  public OraTypeClosure[] getTypeClosures(
    DatabaseMetaData dmd
    ) throws SQLException
  {
    // The metadata is not consulted; the newest closure set is
    // always returned.
    return get82Closures();
  }

  // Construct and return the newest closure set: the 8.1 set
  // extended with national character, opaque, object, timestamp
  // and index-table types.

  private synchronized OraTypeClosure[] get82Closures()
  {
    // Lazy build: the first call constructs the whole array and later calls return the same cached
    // reference. This method is synchronized and is the only caller of get81Closures, which is the
    // only caller of getDefaultClosures. All three null checks therefore run under one lock, and
    // two threads arriving together still build each layer once.
    if(m_v82closures == null)
    {
      // Version 8.1 closures but with extensions
      m_v82closures = copy(get81Closures());
      // ORAData Impl:
      m_v82closures[36] =
        new OraORADataClosure();
      // OPAQUE type:
      m_v82closures[37] =
        new OraTypeClosure() {
          // Casts the runtime's JDBC result set to OracleResultSet to reach getOPAQUE. A result
          // set of any other class makes the cast throw ClassCastException. Every result-set read
          // in this file has the same requirement.
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getOPAQUE(pos);
          }
          // Registers with the Oracle-specific OPAQUE code from OracleTypes, not a java.sql.Types
          // value. The OUT value is then read by the getOPAQUE call further down.
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, OracleTypes.OPAQUE);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // The value must be an oracle.sql.OPAQUE; a non-null object of another class fails the
            // cast with ClassCastException before the driver is called.
            rtstmt.getOraclePreparedStatement().
              setOPAQUE(pos, (OPAQUE)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            // Reads the OUT parameter registered above as an OPAQUE. The cls and oti arguments are
            // not used here.
            return rtstmt.getOracleCallableStatement().
              getOPAQUE(pos);
          }
        };

      // Object type, bound by its SQL object type name:
      m_v82closures[38] =
        new OraTypeClosure() {
          // Uses the driver's generic getObject, so the Java class of the result comes from the
          // driver; the cls argument is never consulted.
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getObject(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // This is the only registration in the file that goes through
            // getOracleCallableStatement rather than getRTCallableStatement, because it needs the
            // three-argument form that passes code 2008 together with the SQL object type name
            // from oti. A null oti would throw NullPointerException here.
            rtstmt.getOracleCallableStatement().
              registerOutParameter(pos,
                                   2008,
                                   oti.getSQLObjectTypeName());
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // A NULL needs the SQL object type name:
            if(o == null) {
              // Uses the same code 2008 and type name as registerParameter, so a NULL IN value and
              // an OUT registration describe the parameter the same way.
              rtstmt.getOraclePreparedStatement().
                setNull(pos,
                        2008,
                        oti.getSQLObjectTypeName());
            }
            else {
              // A non-null value is bound with code 2008 only; oti is not read on this path, so a
              // null oti does no harm when binding a real object.
              rtstmt.getOraclePreparedStatement().
                setObject(pos, o,
                2008
              );
            }
          }
          public Object getObject(OraRTStatement rtstmt,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            // NOTE: Method returns type Object b/c this JDBC impl
            //       has no way of knowing what the SQLObject
            //       type name is:
            return rtstmt.getOracleCallableStatement().
              getObject(pos);
          }
        };

      // These guys are for NChar and NClob:
      m_v82closures[31] =
        new OraTypeClosure() {
          // Reads the column as an Oracle CHAR and wraps it. The caller gets an NCHAR where the
          // CHAR closure at index 17 would return a CHAR for the same column.
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            // NCHAR:  we need to return a NCHAR instance:
            return new NCHAR(
              ((OracleResultSet)rtrs.getJDBCResultSet()).
              getCHAR(pos));
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // The same code as the plain CHAR closure at index 17. The national-character
            // distinction exists only in the NCHAR wrapper returned by the getters.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.CHAR);
          }
          // Binds exactly as index 17 does: the value must cast to oracle.sql.CHAR, otherwise
          // ClassCastException is thrown.
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getOraclePreparedStatement().
              setCHAR(pos, (CHAR)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            // OUT read paired with the CHAR registration above, wrapped the same way as the
            // result-set read.
            return new NCHAR(rtstmt.getOracleCallableStatement().
                getCHAR(pos));
          }
        };
      // NCLOB counterpart of index 31. It is registered and bound as a plain CLOB (as
      // index 12 is), and reads are always wrapped in NCLOB, so they are never Java null.
      m_v82closures[32] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            // Same pattern as the NCHAR slot: a getCLOB read wrapped in NCLOB, mirrored by the
            // callable-statement read below.
            return new NCLOB(
              ((OracleResultSet)rtrs.getJDBCResultSet()).
              getCLOB(pos));
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.CLOB);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // Binding goes through setCLOB, so the value must cast to oracle.sql.CLOB. In this
            // closure the NCLOB wrapper appears only on the read paths.
            rtstmt.getOraclePreparedStatement().
              setCLOB(pos, (CLOB)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return new NCLOB(rtstmt.getOracleCallableStatement().
                getCLOB(pos));
          }
        };

      // String-based national character type. It is registered and NULL-bound as
      // CHAR, and reads are always wrapped in NString, even for a SQL NULL.
      m_v82closures[35] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            // getString returns null for a SQL NULL under JDBC rules, and that null is what gets
            // passed into the NString constructor.
            return
              new NString(((OracleResultSet)rtrs.getJDBCResultSet()).
                getString(pos));
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.CHAR);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // The null test comes first so that o.toString() is called only on a non-null value; a
            // Java null is bound as a CHAR NULL.
            if(o == null) {
              rtstmt.getOraclePreparedStatement().
                setNull(pos, Types.CHAR);
            } else {
              // Any non-null object is bound as its toString() text. An NString, a String or any
              // other class all reach the driver as a plain string.
              rtstmt.getOraclePreparedStatement().
                setString(pos, o.toString());
            }
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            // Reads the OUT value as a String to match the CHAR registration, then wraps it like
            // the result-set read.
            return new NString(rtstmt.getOracleCallableStatement().
                getString(pos));
          }
        };

      // NSTREAM: NCHAR input-streaming
      m_v82closures[33] =
        new OraTypeClosureImpl() {
          // This is a streaming-in-mode type:
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // Every character-stream closure here uses LONGVARCHAR for OUT registration and
            // for NULL binds.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.LONGVARCHAR);
          }
          // OUT read: the driver's ascii stream is wrapped in NcharAsciiStream. A null stream is
          // returned as null rather than wrapped, so callers see Java null, not an empty wrapper.
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            InputStream is =
              rtstmt.getOracleCallableStatement().
              getAsciiStream(pos);
            if(is == null) {
              return null;
            } else {
              NcharAsciiStream nchsis =
                new NcharAsciiStream(is);
              return nchsis;
            }
          }
          public Object getObject(OraRTResultSet rtrs,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            // Result-set read with the same null rule as the OUT read above.
            InputStream is =
              ((OracleResultSet)rtrs.getJDBCResultSet()).
              getAsciiStream(pos);
            if(is == null) {
              return null;
            } else {
              NcharAsciiStream nchars =
                new NcharAsciiStream(is);
              return nchars;
            }
          }
          public void setObject(OraRTStatement rtstmt,
                  int          pos,
                  Object       obj,
                  OraTypeInfo  oti
                                ) throws SQLException {
            // The cast runs before the null check. In Java a cast of null succeeds, so a null obj
            // still reaches the setNull branch. A non-null object of another class throws
            // ClassCastException before any bind.
            NcharAsciiStream nchars =
              (NcharAsciiStream)obj;
            // Check for NULL:
            if(obj == null) {
              rtstmt.getOraclePreparedStatement().
                setNull(pos, Types.LONGVARCHAR);
            } else {
              // The wrapper supplies both the stream and its length; the driver reads that many
              // bytes from getInputStream, so the two must agree.
              rtstmt.getOraclePreparedStatement().
                setAsciiStream(pos,
                               nchars.getInputStream(),
                               nchars.getLength()
                               );
            }
          }
        };

      // Unicode counterpart of slot 33. It keeps the same LONGVARCHAR registration, null handling
      // and cast-before-null order, but data moves through the driver's unicode stream methods and
      // the NcharUnicodeStream wrapper.
      m_v82closures[34] =
        new OraTypeClosureImpl() {
          // This is a streaming-in-mode type:
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.LONGVARCHAR);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            // A null stream from the driver passes through as null; otherwise it is wrapped so the
            // caller receives an NcharUnicodeStream.
            InputStream is =
              rtstmt.getOracleCallableStatement().
              getUnicodeStream(pos);
            if(is == null) {
              return null;
            } else {
              NcharUnicodeStream nchsis =
                new NcharUnicodeStream(is);
              return nchsis;
            }
          }
          public Object getObject(OraRTResultSet rtrs,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            InputStream is =
              ((OracleResultSet)rtrs.getJDBCResultSet()).
              getUnicodeStream(pos);
            if(is == null) {
              return null;
            } else {
              NcharUnicodeStream nchars =
                new NcharUnicodeStream(is);
              return nchars;
            }
          }
          public void setObject(OraRTStatement rtstmt,
                  int          pos,
                  Object       obj,
                  OraTypeInfo  oti
                                ) throws SQLException {
            NcharUnicodeStream nchars =
              (NcharUnicodeStream)obj;
            // Check for NULL:
            if(obj == null) {
              rtstmt.getOraclePreparedStatement().
                setNull(pos, Types.LONGVARCHAR);
            } else {
              // The length from the wrapper is handed to setUnicodeStream as the number of bytes
              // to read from its input stream.
              rtstmt.getOraclePreparedStatement().
                setUnicodeStream(pos,
                                 nchars.getInputStream(),
                                 nchars.getLength()
                                 );
            }
          }
        };

      // National-character form of the character-stream slot 39. It wraps readers in
      // NcharCharacterStream and, like slot 39, cannot return an OUT value.
      m_v82closures[40] =
        new OraTypeClosureImpl() {
          // This is a streaming-in-mode type:
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.LONGVARCHAR);
          }
          // This method always throws. A parameter of this type can be registered for output, but
          // its value can never be read back through this closure; only result-set reads and binds
          // work.
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            // Character streams cannot be fetched from callable statements:
            throw new SQLException(
              "oracle.jdbc.OracleCallableStatement.getCharacterStream(int) still needs to be implemented.");
          }
          public Object getObject(OraRTResultSet rtrs,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            // Wraps the result-set reader in NcharCharacterStream; a null reader is returned as
            // null.
            Reader r =
              ((OracleResultSet)rtrs.getJDBCResultSet()).
              getCharacterStream(pos);
            if(r == null) {
              return null;
            } else {
              NcharCharacterStream nchars =
                new NcharCharacterStream(r);
              return nchars;
            }
          }
          public void setObject(OraRTStatement rtstmt,
                  int          pos,
                  Object       obj,
                  OraTypeInfo  oti
                                ) throws SQLException {
            // Same cast-then-null order as slot 33: null binds a LONGVARCHAR NULL, and a non-null
            // value must be an NcharCharacterStream.
            NcharCharacterStream nchars =
              (NcharCharacterStream)obj;
            // Check for NULL:
            if(obj == null) {
              rtstmt.getOraclePreparedStatement().
                setNull(pos, Types.LONGVARCHAR);
            } else {
              // The reader and its length in characters both come from the wrapper, so the length
              // must match what the reader can supply.
              rtstmt.getOraclePreparedStatement().
                setCharacterStream(pos,
                                   nchars.getReader(),
                                   nchars.getLength()
                                   );
            }
          }
        };

      // Timestamp types:
      m_v82closures[41] =
        new OraTypeClosure() {
          // Returns oracle.sql.TIMESTAMP from the Oracle extension, not java.sql.Timestamp.
          // Callers of this slot receive the Oracle class.
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getTIMESTAMP(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // The OUT value is read back with getTIMESTAMP, so the code and the getter stay paired.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.TIMESTAMP);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // The value must cast to oracle.sql.TIMESTAMP; an object of any other class,
            // java.sql.Timestamp included, fails the cast.
            rtstmt.getOraclePreparedStatement().setTIMESTAMP(
              pos,
              (TIMESTAMP)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getTIMESTAMP(pos);
          }
        };
      // Time-zone variant. Unlike slot 41, which registers with java.sql.Types.TIMESTAMP, it
      // registers with the Oracle-specific TIMESTAMPTZ code, and reads and binds use the
      // TIMESTAMPTZ extension methods.
      m_v82closures[42] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getTIMESTAMPTZ(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // The OUT registration code must pair with the getTIMESTAMPTZ read below.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, OracleTypes.TIMESTAMPTZ);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getOraclePreparedStatement().setTIMESTAMPTZ(
              pos,
              (TIMESTAMPTZ)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getTIMESTAMPTZ(pos);
          }
        };
      // Local-time-zone variant, shaped like slot 42 but with the TIMESTAMPLTZ code, class and
      // methods throughout.
      m_v82closures[43] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getTIMESTAMPLTZ(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, OracleTypes.TIMESTAMPLTZ);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // The value must be an oracle.sql.TIMESTAMPLTZ; a TIMESTAMPTZ or TIMESTAMP object
            // fails this cast.
            rtstmt.getOraclePreparedStatement().setTIMESTAMPLTZ(
              pos,
              (TIMESTAMPLTZ)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getTIMESTAMPLTZ(pos);
          }
        };
      // PL/SQL index tables:
      m_v82closures[44] =
        new OraPLSQLIndexTableClosure();
    }
    // Returns the cached array itself, not a copy. Every caller shares one array, and a write into
    // it by any caller is seen by all later callers.
    return m_v82closures;
  }

  // Construct and return the 8.1 closure set for
  // anything that is different/new than the "default" set
  private OraTypeClosure[] get81Closures()
  {
    // Built once, under the lock of get82Closures, its only caller. Order matters: copy the
    // default layer, then addStandardTypes, then the explicit slots, and the aliases last.
    if(m_v81closures == null)
    {
      // Build from the default set for simple types:
      m_v81closures = copy(getDefaultClosures());

      // Now override new/changed behaviors
      // Step 1: Add all standard (non-Oracle8-only) types
      addStandardTypes(m_v81closures);

      // REF type:
      m_v81closures[19] =
        new OraTypeClosure() {
          // Use of this ref type should really be done with a
          // custom datum.  We allow access to oracle.sql.REF
          // type for introspection:
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            // The driver's oracle.sql.REF is returned as is. REF, STRUCT and ARRAY all follow the
            // same pattern: a standard java.sql.Types code for registration and an Oracle
            // extension getter and setter.
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getREF(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // STRUCT and ARRAY follow the same pattern below.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.REF);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // The value must cast to oracle.sql.REF; any other non-null class throws
            // ClassCastException.
            rtstmt.getOraclePreparedStatement().setREF(
              pos,
              (REF)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getREF(pos);
          }
        };
      m_v81closures[20] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getSTRUCT(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // Registered with the standard STRUCT code and no SQL type name, unlike the
            // object-type slot 38 in the 8.2 layer, which passes the name from oti.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.STRUCT);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getOraclePreparedStatement().setSTRUCT(
              pos,
              (STRUCT)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getSTRUCT(pos);
          }
        };
      m_v81closures[21] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getARRAY(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // Like STRUCT, ARRAY is registered without a type name; the value is read back through
            // getARRAY as oracle.sql.ARRAY.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.ARRAY);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getOraclePreparedStatement().setARRAY(
              pos,
              (ARRAY)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getARRAY(pos);
          }
        };
      // Now fill in new ORA types (these refer to oracle.sql)
      m_v81closures[14] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            // Returns the Oracle ROWID class for the column.
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getROWID(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // The OUT value is read back as an Oracle ROWID.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.ROWID);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // The value must be an oracle.sql.ROWID; any other class fails the cast.
            rtstmt.getOraclePreparedStatement().setROWID(
              pos,
              (ROWID)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getROWID(pos);
          }
        };
      // This is the only slot in this file addressed through an OraConsts constant instead of a
      // literal index; the constant's value is defined in OraConsts.
      m_v81closures[ORA_NUMBER] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getNUMBER(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // The OUT value is read back as an Oracle NUMBER.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.NUMERIC);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // The value must be an oracle.sql.NUMBER; a BigDecimal or another Number class fails
            // this cast instead of being converted.
            rtstmt.getOraclePreparedStatement().setNUMBER(
              pos,
              (NUMBER)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getNUMBER(pos);
          }
        };
      m_v81closures[16] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            // Returns oracle.sql.DATE rather than java.sql.Date.
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getDATE(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // Read back through getDATE as an Oracle DATE.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.DATE);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // A java.sql.Date is not accepted here; only oracle.sql.DATE passes the cast.
            rtstmt.getOraclePreparedStatement().setDATE(
              pos,
              (DATE)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getDATE(pos);
          }
        };
      m_v81closures[17] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getCHAR(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // The code the NCHAR and NString closures also use.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.CHAR);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // Binds through setCHAR. The NCHAR slot 31 uses the same call, so both slots bind
            // identically and differ only on reads.
            rtstmt.getOraclePreparedStatement().setCHAR(
              pos,
              (CHAR)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getCHAR(pos);
          }
        };
      m_v81closures[18] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getRAW(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // Read back as an Oracle RAW.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.BINARY);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // Binds oracle.sql.RAW; a plain byte array fails this cast.
            rtstmt.getOraclePreparedStatement().setRAW(
              pos,
              (RAW)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getRAW(pos);
          }
        };
      // CUSTOM DATUM Impl:
      m_v81closures[22] =
        new OraCustomDatumClosure();
      // BFILE/BLOB/CLOB impl using oracle.sql:
      m_v81closures[13] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getBFILE(pos);
          }
          // java.sql.Types has no BFILE constant, so the Oracle-specific code from OracleTypes is
          // used.
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, OracleTypes.BFILE);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // The value must cast to oracle.sql.BFILE, otherwise ClassCastException is thrown.
            rtstmt.getOraclePreparedStatement().setBFILE(
              pos,
              (BFILE)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getBFILE(pos);
          }
        };
      m_v81closures[11] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getBLOB(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // BLOB uses the standard java.sql.Types code and is read back through getBLOB as
            // oracle.sql.BLOB.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.BLOB);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            rtstmt.getOraclePreparedStatement().setBLOB(
              pos,
              (BLOB)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getBLOB(pos);
          }
        };
      m_v81closures[12] =
        new OraTypeClosure() {
          public Object getObject(OraRTResultSet rtrs,
                                  int pos,
                                  Class cls,
                                  OraTypeInfo oti
          ) throws SQLException {
            return ((OracleResultSet)rtrs.getJDBCResultSet()).
              getCLOB(pos);
          }
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // The NCLOB closure at index 32 registers with the same code.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.CLOB);
          }
          public void setObject(OraRTStatement rtstmt,
                                int pos,
                                Object o,
                                OraTypeInfo oti
          ) throws SQLException {
            // The value must cast to oracle.sql.CLOB. Slot 32 makes the same cast, so an NCLOB
            // value is accepted there only if it passes this cast.
            rtstmt.getOraclePreparedStatement().setCLOB(
              pos,
              (CLOB)o);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            return rtstmt.getOracleCallableStatement().
              getCLOB(pos);
          }
        };

      // Character streaming:
      m_v81closures[39] =
        new OraTypeClosureImpl() {
          // This is a streaming-in-mode type:
          public void registerParameter(OraRTStatement rtstmt,
                                        int pos,
                                        OraTypeInfo oti
          ) throws SQLException {
            // Registration matches slot 40. The two slots differ only in their wrapper class:
            // CharacterStream here and NcharCharacterStream there.
            rtstmt.getRTCallableStatement().
              registerOutParameter(pos, Types.LONGVARCHAR);
          }
          public Object getObject(OraRTStatement rtstmt,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            // Character streams cannot be fetched from callable statements:
            throw new SQLException(
              "oracle.jdbc.OracleCallableStatement.getCharacterStream(int) still needs to be implemented.");
          }
          public Object getObject(OraRTResultSet rtrs,
                      int          pos,
                      Class        cls,
                      OraTypeInfo  oti
          ) throws SQLException {
            // Wraps the result-set reader in sqlj.runtime.CharacterStream; a null reader is
            // returned as null instead of an empty wrapper.
            Reader r =
              ((OracleResultSet)rtrs.getJDBCResultSet()).
              getCharacterStream(pos);
            if(r == null) {
              return null;
            } else {
              CharacterStream chars =
                new CharacterStream(r);
              return chars;
            }
          }
          public void setObject(OraRTStatement rtstmt,
                  int          pos,
                  Object       obj,
                  OraTypeInfo  oti
                                ) throws SQLException {
            // Cast-then-null order: a null obj passes the cast and binds a LONGVARCHAR NULL. A
            // non-null value must be a CharacterStream, whose getReader and getLength supply the
            // data and its length in characters.
            CharacterStream chars =
              (CharacterStream)obj;
            // Check for NULL:
            if(obj == null) {
              rtstmt.getOraclePreparedStatement().
                setNull(pos, Types.LONGVARCHAR);
            } else {
              rtstmt.getOraclePreparedStatement().
                setCharacterStream(pos,
                                   chars.getReader(),
                                   chars.getLength()
                                   );
            }
          }
        };

      // Now add aliases for new index expansions for OraConsts.
      //  All Oracle8 types get mapped to these new entries:
      m_v81closures[27] =
        m_v81closures[19];
      // The alias slots share the exact closure objects already placed in slots 19, 20, 21, 11 and
      // 12, so they must stay after those assignments. If moved earlier, they would copy the
      // default closure instead. For example, slot 28 receives the STRUCT closure object from slot
      // 20, and the later copy into the 8.2 layer carries both references along.
      m_v81closures[28] =
        m_v81closures[20];
      m_v81closures[29] =
        m_v81closures[21];
      m_v81closures[25] =
        m_v81closures[11];
      m_v81closures[26] =
        m_v81closures[12];
      // Slot 30 gets its own closure instance rather than an alias.
      m_v81closures[30] =
        new OraSQLDataClosure();
    }
    // Read by get82Closures only through copy, so this array keeps the 8.1 entries after the 8.2
    // overrides are applied.
    return m_v81closures;
  }

  /**
   * Base layer: all 47 slots start out holding the same shared DEFAULT_CLOSURE object, so any slot
   * that neither later layer overrides keeps the default handling.
   */
  private OraTypeClosure[] getDefaultClosures()
  {
    // The size of 47 fixes the valid codes at 0 through 46 for every layer, because copy keeps the
    // length; indexing any layer with 47 or more throws ArrayIndexOutOfBoundsException.
    if(m_defaultClosures == null)
    {
      // Default closures support ALL ORA_ types as long as
      // they are simple scalars:
      m_defaultClosures =
        new OraTypeClosure[47];
      // Initialize ...
      for(int i=0; i<47; i++)
        m_defaultClosures[i] =
          OraTypeClosureImpl.DEFAULT_CLOSURE;
    }
    return m_defaultClosures;
  }

  // Utility to copy refs
  private OraTypeClosure[] copy(OraTypeClosure arr[])
  {
    // Shallow copy: a new array of the same length holds the same closure references. Writes to
    // the copy's slots leave the source untouched, while closure objects stay shared. For example,
    // copying the 47-slot 8.1 array and then setting slot 37 changes only the 8.2 array, and a
    // null arr throws NullPointerException at arr.length.
    OraTypeClosure ret[] =
      new OraTypeClosure[arr.length];
    System.arraycopy(arr, 0, ret, 0, arr.length);
    return ret;
  }

  // Adds the iterator, cursor and stream entries to the
  //  specified closure array.
  //
  private void addStandardTypes(OraTypeClosure ca[])
  {
    // Add iterator handling:
    ca[6] =
      new OraIterClosure();
    // Add cursor handling:
    ca[7] =
      new OraTypeClosure() {
        // addStandardTypes writes only slots 6, 7, 4, 2 and 3 of the array it is given, replacing
        // what get81Closures copied from the default layer. This cursor closure returns the
        // ResultSet produced by the Oracle getCursor extension.
        public Object getObject(OraRTResultSet rtrs,
                                int pos,
                                Class cls,
                                OraTypeInfo oti
        ) throws SQLException {
          return ((OracleResultSet)rtrs.getJDBCResultSet()).
            getCursor(pos);
        }
        public void registerParameter(OraRTStatement rtstmt,
                                      int pos,
                                      OraTypeInfo oti
        ) throws SQLException {
          // OUT cursors use the Oracle CURSOR code, and the value is then read back by the
          // getCursor call in getObject below.
          rtstmt.getRTCallableStatement().
            registerOutParameter(pos, OracleTypes.CURSOR);
        }
        public void setObject(OraRTStatement rtstmt,
                              int pos,
                              Object o,
                              OraTypeInfo oti
        ) throws SQLException {
          // Every bind attempt throws, so through this closure a cursor can be a result column or
          // an OUT parameter, never an IN value.
          throw new SQLException(
            "OraclePreparedStatement.setCursor(int,java.sql.ResultSet): unimplemented");
        }
        public Object getObject(OraRTStatement rtstmt,
                    int          pos,
                    Class        cls,
                    OraTypeInfo  oti
        ) throws SQLException {
          return rtstmt.getOracleCallableStatement().
            getCursor(pos);
        }
      };

    // stream-variants: binary output streaming
    ca[4] =
      new OraTypeClosureImpl() {
        // Only registration and the OUT read are overridden here; binding and result-set reads are
        // inherited from OraTypeClosureImpl. The same holds for slots 2 and 3 below.
        public void registerParameter(OraRTStatement rtstmt,
                                      int pos,
                                      OraTypeInfo oti
        ) throws SQLException {
          rtstmt.getRTCallableStatement().
            registerOutParameter(pos, Types.LONGVARBINARY);
        }
        public Object getObject(OraRTStatement rtstmt,
                                int          pos,
                                Class        cls,
                                OraTypeInfo  oti
        ) throws SQLException {
          InputStream is =
            rtstmt.getOracleCallableStatement().getBinaryStream(pos);
          // A null stream from the driver is returned as null; otherwise it is wrapped in
          // sqlj.runtime.BinaryStream.
          if(is == null) {
            return null;
          } else {
            BinaryStream bis =
              new BinaryStream(is);
            return bis;
          }
        }
      };

    // stream-variants: ascii  output streaming
    ca[2] =
      new OraTypeClosureImpl() {
        public void registerParameter(OraRTStatement rtstmt,
                                      int pos,
                                      OraTypeInfo oti
        ) throws SQLException {
          // The ascii and unicode output streams register the same code and differ only in the
          // getter that reads them back.
          rtstmt.getRTCallableStatement().
            registerOutParameter(pos, Types.LONGVARCHAR);
        }
        public Object getObject(OraRTStatement rtstmt,
                    int          pos,
                    Class        cls,
                    OraTypeInfo  oti
        ) throws SQLException {
          // Same null rule as the binary stream, with AsciiStream as the wrapper.
          InputStream is =
            rtstmt.getOracleCallableStatement().getAsciiStream(pos);
          if(is == null) {
            return null;
          } else {
            AsciiStream asis =
              new AsciiStream(is);
            return asis;
          }
        }
      };

    // stream-variants: unicode  output streaming
    ca[3] =
      new OraTypeClosureImpl() {
        public void registerParameter(OraRTStatement rtstmt,
                                      int pos,
                                      OraTypeInfo oti
        ) throws SQLException {
          rtstmt.getRTCallableStatement().
            registerOutParameter(pos, Types.LONGVARCHAR);
        }
        public Object getObject(OraRTStatement rtstmt,
                                int          pos,
                                Class        cls,
                                OraTypeInfo  oti
        ) throws SQLException {
          // Unicode counterpart of slot 2. The OUT value is read through getUnicodeStream, with
          // null passed through and any other stream wrapped in sqlj.runtime.UnicodeStream.
          InputStream is =
            rtstmt.getOracleCallableStatement().getUnicodeStream(pos);
          if(is == null) {
            return null;
          } else {
            UnicodeStream uis =
              new UnicodeStream(is);
            return uis;
          }
        }
      };
  } // end addStandardTypes()

} // OraClosureFactory
