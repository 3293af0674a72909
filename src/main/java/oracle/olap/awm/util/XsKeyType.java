/*
 * Maps the database object type SYS.XS$KEY_TYPE to a Java object that the Oracle JDBC driver can
 * bind and read back. The type has two VARCHAR keys and a NUMERIC key type. Attribute values live
 * in a MutableStruct, filled either locally through the setters or from a STRUCT the driver passes
 * to the factory's create method. Connection state is spread over three fields (a JDBC connection,
 * a SQLJ DefaultContext and an optional DataSource), which getConnection and getConnectionContext
 * resolve lazily and release and closeConnection clear. The remaining methods run the type's
 * PL/SQL members and constructor over that context, and when a DataSource is set they repeat a
 * call that failed with SQLException once on a freshly obtained connection.
 */
package oracle.olap.awm.util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

public class XsKeyType implements ORAData, ORADataFactory {
   /**
    * SQL type name; the same literal is written out again in toDatum and in every setNull and
    * registerOutParameter call, so a change of type name touches all of them.
    */
   public static final String _SQL_NAME = "SYS.XS$KEY_TYPE";
   /**
    * The code used when this object is bound as a parameter.
    */
   public static final int _SQL_TYPECODE = OracleTypes.STRUCT;
   /**
    * Connection in use; set by the Connection constructor, toDatum or create, or lazily from the
    * DataSource, and checked first by getConnection.
    */
   protected Connection __onn = null;
   /**
    * Optional source of connections; only when it is non-null does closeConnection close anything
    * and do the SQL-calling methods make their second attempt.
    */
   protected DataSource __dataSource = null;

   /**
    * release runs first, so any held connection and context are dropped before the new source
    * takes effect; the next getConnection draws from it.
    */
   public void setDataSource(DataSource source) throws SQLException {
      this.release();
      this.__dataSource = source;
   }

   /**
    * Resolves the name relative to java:comp/env/ through a JNDI InitialContext created by
    * reflection; for example location "jdbc/db" is looked up as "java:comp/env/jdbc/db". Any
    * failure, including a lookup result that is not a DataSource, is rethrown as SQLException
    * carrying only the message text.
    */
   public void setDataSourceLocation(String location) throws SQLException {
      try {
         Class contextClass = Class.forName("javax.naming.InitialContext");
         Object initialContext = contextClass.newInstance();
         this.setDataSource((DataSource)contextClass.getMethod("lookup", String.class).invoke(initialContext, "java:comp/env/" + location));
      } catch (Exception e) {
         throw new SQLException("Error initializing DataSource at " + location + ": " + e.getMessage());
      }
   }

   /**
    * Resolution order: an explicit connection wins, then the one under the SQLJ context, then a
    * new one from the DataSource. Returns null when none of the three is set.
    */
   public Connection getConnection() throws SQLException {
      if (this.__onn != null) {
         return this.__onn;
      } else if (this.__tx != null) {
         return this.__tx.getConnection();
      } else {
         if (this.__dataSource != null) {
            // Cached in __onn so later calls reuse the same connection instead of drawing a new
            // one each time.
            this.__onn = this.__dataSource.getConnection();
         }

         return this.__onn;
      }
   }

   /**
    * Forgets all three sources. The context is closed, with false passed as its close-connection
    * flag, only when both a context and a connection are held; otherwise it is simply dropped.
    */
   public void release() throws SQLException {
      if (this.__tx != null && this.__onn != null) {
         this.__tx.close(false);
      }

      this.__onn = null;
      this.__tx = null;
      this.__dataSource = null;
   }

   /**
    * Acts only for objects fed by a DataSource; connections or contexts handed in by a caller stay
    * open. Close errors are swallowed so both closes are attempted. The fields are cleared but the
    * DataSource is kept, which lets the next getConnection pull a fresh connection.
    */
   public void closeConnection() {
      if (this.__dataSource != null) {
         try {
            if (this.__onn != null) {
               this.__onn.close();
            }
         } catch (SQLException ignored) {
            ;
         }

         try {
            if (this.__tx != null) {
               this.__tx.close();
            }
         } catch (SQLException ignored) {
            ;
         }

         this.__onn = null;
         this.__tx = null;
      }
   }

   /**
    * SQLJ context on which the PL/SQL calls run; built on demand by getConnectionContext when
    * null.
    */
   protected DefaultContext __tx = null;
   /**
    * Holds the three attribute values by index; setValueFrom shares this reference between objects
    * instead of copying it.
    */
   protected MutableStruct _struct;
   /**
    * JDBC type codes of the attributes in index order: VARCHAR for both keys and NUMERIC for the
    * foreign key type. This order must match the indexes used by the
    * getters and setters.
    */
   protected static int[] _sqlType = new int[]{OracleTypes.VARCHAR, OracleTypes.VARCHAR, OracleTypes.NUMERIC};
   /**
    * One factory slot per attribute, all left null; the three attributes are plain VARCHAR and
    * NUMERIC values.
    */
   protected static ORADataFactory[] _factory = new ORADataFactory[3];
   /**
    * Shared instance returned by getORADataFactory; the driver calls its create method to turn
    * each fetched STRUCT into a new XsKeyType.
    */
   protected static final XsKeyType _XsKeyTypeFactory = new XsKeyType();

   /**
    * As with setDataSource, release clears the connection, context and DataSource first, so
    * afterwards only this context is used.
    */
   public void setConnectionContext(DefaultContext context) throws SQLException {
      this.release();
      this.__tx = context;
   }

   /**
    * When no context is held, wraps whatever getConnection yields in a new DefaultContext, or
    * falls back to the process default context when that is null. The result is cached in __tx, so
    * later connection changes are not seen until release or closeConnection clears it.
    */
   public DefaultContext getConnectionContext() throws SQLException {
      if (this.__tx == null) {
         this.__tx = this.getConnection() == null ? DefaultContext.getDefaultContext() : new DefaultContext(this.getConnection());
      }

      return this.__tx;
   }

   /**
    * Passed to getORAData in the setter and constructor calls below so that results come back as
    * XsKeyType objects.
    */
   public static ORADataFactory getORADataFactory() {
      return _XsKeyTypeFactory;
   }

   /**
    * With init false nothing is created, leaving _struct to be assigned elsewhere, as create does.
    */
   protected void _init_struct(boolean init) {
      if (init) {
         this._struct = new MutableStruct(new Object[3], _sqlType, _factory);
      }

   }

   /**
    * Used by the shared factory and by create; attributes start null and calls run on the default
    * SQLJ context.
    */
   public XsKeyType() {
      this._init_struct(true);
      this.__tx = DefaultContext.getDefaultContext();
   }

   public XsKeyType(DefaultContext context) {
      this._init_struct(true);
      this.__tx = context;
   }

   /**
    * Leaves __tx null, so the first getConnectionContext wraps this connection in a new context.
    */
   public XsKeyType(Connection connection) {
      this._init_struct(true);
      this.__onn = connection;
   }

   /**
    * Sets the three attributes locally without any database call; with no connection, context or
    * DataSource, later PL/SQL calls end up on the default context.
    */
   public XsKeyType(String primaryKey, String foreignKey, BigDecimal foreignKeyType) throws SQLException {
      this._init_struct(true);
      this.setPrimaryKey(primaryKey);
      this.setForeignKey(foreignKey);
      this.setForeignKeyType(foreignKeyType);
   }

   /**
    * Called when the object is bound. If a context is held and the target connection differs,
    * release drops the context and also any DataSource; the target connection is then recorded for
    * later calls.
    */
   public Datum toDatum(Connection connection) throws SQLException {
      if (this.__tx != null && this.__onn != connection) {
         this.release();
      }

      this.__onn = connection;
      // The struct is built on the given connection under the fixed type name.
      return this._struct.toDatum(connection, "SYS.XS$KEY_TYPE");
   }

   /**
    * Driver entry point; the SQL type code is not consulted, a non-null datum always yields a new
    * object and a null datum yields null.
    */
   public ORAData create(Datum datum, int sqlType) throws SQLException {
      return this.create(null, datum, sqlType);
   }

   /**
    * Order matters: setContextFrom releases this object's own state before copying, then the value
    * is taken over.
    */
   public void setFrom(XsKeyType other) throws SQLException {
      this.setContextFrom(other);
      this.setValueFrom(other);
   }

   protected void setContextFrom(XsKeyType other) throws SQLException {
      this.release();
      // Both objects now share the same context and connection; the DataSource is not carried
      // over, having been cleared by release.
      this.__tx = other.__tx;
      this.__onn = other.__onn;
   }

   protected void setValueFrom(XsKeyType other) {
      // Assigns the same MutableStruct reference, so later setter calls on either object are seen
      // by both.
      this._struct = other._struct;
   }

   /**
    * A null datum yields null after releasing any given target. Otherwise the STRUCT is wrapped
    * using the index order of _sqlType, and the connection it came from is recorded, which
    * getConnection then returns first; __tx keeps the default context set by the no-arg
    * constructor.
    */
   protected ORAData create(XsKeyType target, Datum datum, int sqlType) throws SQLException {
      if (datum == null) {
         if (target != null) {
            target.release();
         }

         return null;
      } else {
         if (target == null) {
            target = new XsKeyType();
         }

         target._struct = new MutableStruct((STRUCT)datum, _sqlType, _factory);
         target.__onn = ((STRUCT)datum).getJavaSqlConnection();
         return target;
      }
   }

   /**
    * Index 0 is the first VARCHAR in _sqlType; these getters read only the local struct, with no
    * database round trip.
    */
   public String getPrimaryKey() throws SQLException {
      return (String)this._struct.getAttribute(0);
   }

   public void setPrimaryKey(String primaryKey) throws SQLException {
      this._struct.setAttribute(0, primaryKey);
   }

   public String getForeignKey() throws SQLException {
      return (String)this._struct.getAttribute(1);
   }

   public void setForeignKey(String foreignKey) throws SQLException {
      this._struct.setAttribute(1, foreignKey);
   }

   /**
    * Index 2, the NUMERIC attribute, read as BigDecimal.
    */
   public BigDecimal getForeignKeyType() throws SQLException {
      return (BigDecimal)this._struct.getAttribute(2);
   }

   /**
    * Like the other setters, changes only the local struct; the database sees the value the next
    * time the object is bound through toDatum.
    */
   public void setForeignKeyType(BigDecimal foreignKeyType) throws SQLException {
      this._struct.setAttribute(2, foreignKeyType);
   }

   /**
    * Runs the type's GET_FOREIGN_KEY member function in the database on this object's value,
    * unlike getForeignKey, which reads the local struct. Parameter 2 receives this object as
    * ORAData and parameter 1 returns the VARCHAR result.
    */
   public String getForeignKeyS() throws SQLException {
      XsKeyType self = this;

      String result;
      try {
         Object unused = null;
         DefaultContext connectionContext = this.getConnectionContext();
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();

         try {
            // The first argument is the cache key for this call site; the first attempt and the
            // retry each use their own key, so their prepared statements are kept apart.
            OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "0oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1   :=  :2  .GET_FOREIGN_KEY();\n      END;");
            // Output registration happens only for a newly prepared statement; a statement reused
            // from the cache keeps the registration made the first time.
            if (oracleContext.isNew()) {
               statement.registerOutParameter(1, OracleTypes.VARCHAR);
            }

            if (self == null) {
               statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            } else {
               statement.setORAData(2, self);
            }

            // Runs the block; the finally below returns the statement to the context on success
            // and on failure alike.
            oracleContext.oracleExecuteUpdate();
            result = statement.getString(1);
         } finally {
            oracleContext.oracleClose();
         }
      } catch (SQLException e) {
         // Retry once on a fresh connection when a DataSource is configured
         try {
            // Cleanup before any retry: the execution context is closed, then closeConnection
            // drops the connection and context, but only when a DataSource is set.
            this.getConnectionContext().getExecutionContext().close();
            this.closeConnection();
            if (this.__dataSource != null) {
               Object retryUnused = null;
               // closeConnection nulled __onn and __tx, so this call builds a new DefaultContext
               // over a new connection from the DataSource.
               DefaultContext retryConnectionContext = this.getConnectionContext();
               if (retryConnectionContext == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
               }

               ExecutionContext.OracleContext retryOracleContext = retryConnectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : retryConnectionContext.getExecutionContext().getOracleContext();

               String retryResult;
               try {
                  OracleCallableStatement retryStatement = retryOracleContext.prepareOracleCall(retryConnectionContext, "1oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1   :=  :2  .GET_FOREIGN_KEY();\n      END;");
                  if (retryOracleContext.isNew()) {
                     retryStatement.registerOutParameter(1, OracleTypes.VARCHAR);
                  }

                  if (self == null) {
                     retryStatement.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  } else {
                     retryStatement.setORAData(2, self);
                  }

                  retryOracleContext.oracleExecuteUpdate();
                  retryResult = retryStatement.getString(1);
               } finally {
                  retryOracleContext.oracleClose();
               }

               return retryResult;
            }

            // Without a DataSource the original exception is thrown here; the catch just below
            // takes it, closes the execution context again and rethrows the same e.
            throw e;
         } catch (SQLException retryError) {
            // A failed retry is discarded: the caller sees the first exception e, never
            // retryError.
            try {
               this.getConnectionContext().getExecutionContext().close();
            } catch (SQLException ignored) {
               ;
            }

            throw e;
         }
      }

      return result;
   }

   /**
    * Same flow as getForeignKeyS but for GET_FOREIGN_KEY_TYPE, with parameter 1 registered as
    * NUMERIC and read back with getBigDecimal.
    */
   public BigDecimal getForeignKeyTypeB() throws SQLException {
      XsKeyType self = this;

      BigDecimal result;
      try {
         Object unused = null;
         DefaultContext connectionContext = this.getConnectionContext();
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();

         try {
            OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "2oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1   :=  :2  .GET_FOREIGN_KEY_TYPE();\n      END;");
            if (oracleContext.isNew()) {
               statement.registerOutParameter(1, OracleTypes.NUMERIC);
            }

            if (self == null) {
               statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            } else {
               statement.setORAData(2, self);
            }

            oracleContext.oracleExecuteUpdate();
            result = statement.getBigDecimal(1);
         } finally {
            oracleContext.oracleClose();
         }
      } catch (SQLException e) {
         try {
            this.getConnectionContext().getExecutionContext().close();
            this.closeConnection();
            // Second attempt only with a DataSource, on the fresh connection obtained through
            // getConnectionContext.
            if (this.__dataSource != null) {
               Object retryUnused = null;
               DefaultContext retryConnectionContext = this.getConnectionContext();
               if (retryConnectionContext == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
               }

               ExecutionContext.OracleContext retryOracleContext = retryConnectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : retryConnectionContext.getExecutionContext().getOracleContext();

               BigDecimal retryResult;
               try {
                  OracleCallableStatement retryStatement = retryOracleContext.prepareOracleCall(retryConnectionContext, "3oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1   :=  :2  .GET_FOREIGN_KEY_TYPE();\n      END;");
                  if (retryOracleContext.isNew()) {
                     retryStatement.registerOutParameter(1, OracleTypes.NUMERIC);
                  }

                  if (self == null) {
                     retryStatement.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  } else {
                     retryStatement.setORAData(2, self);
                  }

                  retryOracleContext.oracleExecuteUpdate();
                  retryResult = retryStatement.getBigDecimal(1);
               } finally {
                  retryOracleContext.oracleClose();
               }

               return retryResult;
            }

            throw e;
         } catch (SQLException retryError) {
            try {
               this.getConnectionContext().getExecutionContext().close();
            } catch (SQLException ignored) {
               ;
            }

            // As above, a failed second attempt still surfaces the first exception.
            throw e;
         }
      }

      return result;
   }

   /**
    * Database-side counterpart of getPrimaryKey, running GET_PRIMARY_KEY with the same bind
    * layout, retry and exception rules as getForeignKeyS.
    */
   public String getPrimaryKeyS() throws SQLException {
      XsKeyType self = this;

      String result;
      try {
         Object unused = null;
         DefaultContext connectionContext = this.getConnectionContext();
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();

         try {
            OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "4oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1   :=  :2  .GET_PRIMARY_KEY();\n      END;");
            if (oracleContext.isNew()) {
               statement.registerOutParameter(1, OracleTypes.VARCHAR);
            }

            if (self == null) {
               statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            } else {
               statement.setORAData(2, self);
            }

            oracleContext.oracleExecuteUpdate();
            result = statement.getString(1);
         } finally {
            oracleContext.oracleClose();
         }
      } catch (SQLException e) {
         try {
            this.getConnectionContext().getExecutionContext().close();
            this.closeConnection();
            if (this.__dataSource != null) {
               Object retryUnused = null;
               DefaultContext retryConnectionContext = this.getConnectionContext();
               if (retryConnectionContext == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
               }

               ExecutionContext.OracleContext retryOracleContext = retryConnectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : retryConnectionContext.getExecutionContext().getOracleContext();

               String retryResult;
               try {
                  OracleCallableStatement retryStatement = retryOracleContext.prepareOracleCall(retryConnectionContext, "5oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1   :=  :2  .GET_PRIMARY_KEY();\n      END;");
                  if (retryOracleContext.isNew()) {
                     retryStatement.registerOutParameter(1, OracleTypes.VARCHAR);
                  }

                  if (self == null) {
                     retryStatement.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  } else {
                     retryStatement.setORAData(2, self);
                  }

                  retryOracleContext.oracleExecuteUpdate();
                  retryResult = retryStatement.getString(1);
               } finally {
                  retryOracleContext.oracleClose();
               }

               return retryResult;
            }

            throw e;
         } catch (SQLException retryError) {
            try {
               this.getConnectionContext().getExecutionContext().close();
            } catch (SQLException ignored) {
               ;
            }

            throw e;
         }
      }

      return result;
   }

   /**
    * Runs the SET_FOREIGN_KEY member procedure. Parameter 1 is in and out: this object's value
    * goes in, and the modified value is read back through the factory as a new XsKeyType. This
    * object and its local struct are left unchanged, so the new key is visible only in the
    * returned object.
    */
   public XsKeyType setForeignKeyXS(String foreignKey) throws SQLException {
      try {
         XsKeyType self = this;
         Object unused = null;
         DefaultContext connectionContext = this.getConnectionContext();
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();

         XsKeyType result;
         try {
            OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "6oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1  .SET_FOREIGN_KEY(\n      FOREIGN_KEY =>  :2  );\n      END;");
            if (oracleContext.isNew()) {
               // Registered as a STRUCT of the type so that getORAData below can rebuild the
               // modified value.
               statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            }

            if (self == null) {
               statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            } else {
               statement.setORAData(1, self);
            }

            statement.setString(2, foreignKey);
            oracleContext.oracleExecuteUpdate();
            // getORAData hands the returned STRUCT to the shared factory, whose create method
            // builds a new object bound to the connection the STRUCT came from.
            result = (XsKeyType)statement.getORAData(1, getORADataFactory());
         } finally {
            oracleContext.oracleClose();
         }

         return result;
      } catch (SQLException e) {
         try {
            this.getConnectionContext().getExecutionContext().close();
            this.closeConnection();
            if (this.__dataSource != null) {
               // retrySelf is still this object, so the second attempt sends the same local value.
               XsKeyType retrySelf = this;
               Object retryUnused = null;
               DefaultContext retryConnectionContext = this.getConnectionContext();
               if (retryConnectionContext == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
               }

               ExecutionContext.OracleContext retryOracleContext = retryConnectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : retryConnectionContext.getExecutionContext().getOracleContext();

               XsKeyType retryResult;
               try {
                  OracleCallableStatement retryStatement = retryOracleContext.prepareOracleCall(retryConnectionContext, "7oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1  .SET_FOREIGN_KEY(\n      FOREIGN_KEY =>  :2  );\n      END;");
                  if (retryOracleContext.isNew()) {
                     retryStatement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  }

                  if (retrySelf == null) {
                     retryStatement.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  } else {
                     retryStatement.setORAData(1, retrySelf);
                  }

                  retryStatement.setString(2, foreignKey);
                  retryOracleContext.oracleExecuteUpdate();
                  retryResult = (XsKeyType)retryStatement.getORAData(1, getORADataFactory());
               } finally {
                  retryOracleContext.oracleClose();
               }

               return retryResult;
            }

            throw e;
         } catch (SQLException retryError) {
            try {
               this.getConnectionContext().getExecutionContext().close();
            } catch (SQLException ignored) {
               ;
            }

            throw e;
         }
      }
   }

   /**
    * Same in and out pattern as setForeignKeyXS for SET_FOREIGN_KEY_TYPE, binding the new type
    * with setBigDecimal; the result is a new object and this one is left as it was.
    */
   public XsKeyType setForeignKeyTypeXB(BigDecimal foreignKeyType) throws SQLException {
      try {
         XsKeyType self = this;
         Object unused = null;
         DefaultContext connectionContext = this.getConnectionContext();
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();

         XsKeyType result;
         try {
            OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "8oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1  .SET_FOREIGN_KEY_TYPE(\n      FOREIGN_KEY_TYPE =>  :2  );\n      END;");
            if (oracleContext.isNew()) {
               statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            }

            if (self == null) {
               statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            } else {
               statement.setORAData(1, self);
            }

            // Parameter 2 binds to the FOREIGN_KEY_TYPE argument by name, as written in the block.
            statement.setBigDecimal(2, foreignKeyType);
            oracleContext.oracleExecuteUpdate();
            result = (XsKeyType)statement.getORAData(1, getORADataFactory());
         } finally {
            oracleContext.oracleClose();
         }

         return result;
      } catch (SQLException e) {
         try {
            this.getConnectionContext().getExecutionContext().close();
            this.closeConnection();
            if (this.__dataSource != null) {
               XsKeyType retrySelf = this;
               Object retryUnused = null;
               DefaultContext retryConnectionContext = this.getConnectionContext();
               if (retryConnectionContext == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
               }

               ExecutionContext.OracleContext retryOracleContext = retryConnectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : retryConnectionContext.getExecutionContext().getOracleContext();

               XsKeyType retryResult;
               try {
                  OracleCallableStatement retryStatement = retryOracleContext.prepareOracleCall(retryConnectionContext, "9oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1  .SET_FOREIGN_KEY_TYPE(\n      FOREIGN_KEY_TYPE =>  :2  );\n      END;");
                  if (retryOracleContext.isNew()) {
                     retryStatement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  }

                  if (retrySelf == null) {
                     retryStatement.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  } else {
                     retryStatement.setORAData(1, retrySelf);
                  }

                  retryStatement.setBigDecimal(2, foreignKeyType);
                  retryOracleContext.oracleExecuteUpdate();
                  retryResult = (XsKeyType)retryStatement.getORAData(1, getORADataFactory());
               } finally {
                  retryOracleContext.oracleClose();
               }

               return retryResult;
            }

            throw e;
         } catch (SQLException retryError) {
            try {
               this.getConnectionContext().getExecutionContext().close();
            } catch (SQLException ignored) {
               ;
            }

            throw e;
         }
      }
   }

   /**
    * Same in and out pattern for SET_PRIMARY_KEY; the changed primary key appears only in the
    * returned object.
    */
   public XsKeyType setPrimaryKeyXS(String primaryKey) throws SQLException {
      try {
         XsKeyType self = this;
         Object unused = null;
         DefaultContext connectionContext = this.getConnectionContext();
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();

         XsKeyType result;
         try {
            OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "10oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1  .SET_PRIMARY_KEY(\n      PRIMARY_KEY =>  :2  );\n      END;");
            if (oracleContext.isNew()) {
               statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            }

            if (self == null) {
               statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            } else {
               statement.setORAData(1, self);
            }

            // Parameter 2 binds to the PRIMARY_KEY argument by name.
            statement.setString(2, primaryKey);
            oracleContext.oracleExecuteUpdate();
            result = (XsKeyType)statement.getORAData(1, getORADataFactory());
         } finally {
            oracleContext.oracleClose();
         }

         return result;
      } catch (SQLException e) {
         try {
            this.getConnectionContext().getExecutionContext().close();
            this.closeConnection();
            if (this.__dataSource != null) {
               XsKeyType retrySelf = this;
               Object retryUnused = null;
               DefaultContext retryConnectionContext = this.getConnectionContext();
               if (retryConnectionContext == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
               }

               ExecutionContext.OracleContext retryOracleContext = retryConnectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : retryConnectionContext.getExecutionContext().getOracleContext();

               XsKeyType retryResult;
               try {
                  OracleCallableStatement retryStatement = retryOracleContext.prepareOracleCall(retryConnectionContext, "11oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1  .SET_PRIMARY_KEY(\n      PRIMARY_KEY =>  :2  );\n      END;");
                  if (retryOracleContext.isNew()) {
                     retryStatement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  }

                  if (retrySelf == null) {
                     retryStatement.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  } else {
                     retryStatement.setORAData(1, retrySelf);
                  }

                  retryStatement.setString(2, primaryKey);
                  retryOracleContext.oracleExecuteUpdate();
                  retryResult = (XsKeyType)retryStatement.getORAData(1, getORADataFactory());
               } finally {
                  retryOracleContext.oracleClose();
               }

               return retryResult;
            }

            throw e;
         } catch (SQLException retryError) {
            try {
               this.getConnectionContext().getExecutionContext().close();
            } catch (SQLException ignored) {
               ;
            }

            throw e;
         }
      }
   }

   /**
    * Builds a value with the database constructor XS$KEY_TYPE from the three arguments and returns
    * it as a new object; this object's own attributes are neither sent nor changed. selfOut needs
    * at least one slot, because its first element is set to this object once the call succeeds.
    */
   public XsKeyType xsKeyType(String primaryKey, String foreignKey, BigDecimal foreignKeyType, XsKeyType[] selfOut) throws SQLException {
      XsKeyType self = this;

      XsKeyType result;
      try {
         Object unused = null;
         DefaultContext connectionContext = this.getConnectionContext();
         if (connectionContext == null) {
            RuntimeRefErrors.raise_NULL_CONN_CTX();
         }

         ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();

         try {
            // No ORAData is bound here: only the three scalar inputs and the STRUCT output are
            // used.
            OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "12oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1   := XS$KEY_TYPE(\n       :2  ,\n       :3  ,\n       :4  );\n      END;");
            if (oracleContext.isNew()) {
               statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
            }

            statement.setString(2, primaryKey);
            statement.setString(3, foreignKey);
            statement.setBigDecimal(4, foreignKeyType);
            oracleContext.oracleExecuteUpdate();
            result = (XsKeyType)statement.getORAData(1, getORADataFactory());
         } finally {
            oracleContext.oracleClose();
         }

         // Written only after the database call succeeded; a null or empty selfOut then fails with
         // a runtime exception, which the SQLException handler below does not catch.
         selfOut[0] = self;
      } catch (SQLException e) {
         try {
            this.getConnectionContext().getExecutionContext().close();
            this.closeConnection();
            if (this.__dataSource != null) {
               Object retryUnused = null;
               DefaultContext retryConnectionContext = this.getConnectionContext();
               if (retryConnectionContext == null) {
                  RuntimeRefErrors.raise_NULL_CONN_CTX();
               }

               ExecutionContext.OracleContext retryOracleContext = retryConnectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : retryConnectionContext.getExecutionContext().getOracleContext();

               XsKeyType retryResult;
               try {
                  OracleCallableStatement retryStatement = retryOracleContext.prepareOracleCall(retryConnectionContext, "13oracle.olap.awm.util.XsKeyType", "BEGIN\n       :1   := XS$KEY_TYPE(\n       :2  ,\n       :3  ,\n       :4  );\n      END;");
                  if (retryOracleContext.isNew()) {
                     retryStatement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
                  }

                  retryStatement.setString(2, primaryKey);
                  retryStatement.setString(3, foreignKey);
                  retryStatement.setBigDecimal(4, foreignKeyType);
                  retryOracleContext.oracleExecuteUpdate();
                  retryResult = (XsKeyType)retryStatement.getORAData(1, getORADataFactory());
               } finally {
                  retryOracleContext.oracleClose();
               }

               // The retry path fills selfOut the same way before returning its own result.
               selfOut[0] = self;
               return retryResult;
            }

            throw e;
         } catch (SQLException retryError) {
            try {
               this.getConnectionContext().getExecutionContext().close();
            } catch (SQLException ignored) {
               ;
            }

            throw e;
         }
      }

      // Reached only when the first attempt succeeds; the retry path returns from inside the
      // catch.
      return result;
   }
}
