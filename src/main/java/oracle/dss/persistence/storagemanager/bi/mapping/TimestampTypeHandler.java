/*
 * Converts between java.util.Date values and SQL timestamp columns for JDBC statements and result
 * sets. setType(PreparedStatement) picks an overload by statement type: Oracle statements go to a
 * path that chooses its binding from the driver version fields, and all others are bound through
 * CallableStatement.setTimestamp. getType turns a read Timestamp back into a java.util.Date.
 * getBindValue pulls the raw value out of a JNDI Attribute.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

import oracle.jdbc.OraclePreparedStatement;

public class TimestampTypeHandler implements TypeHandler
{
    /**
     * Driver version used only by the Oracle overload; the no-argument constructor leaves both at
     * 0, which selects the plain setTimestamp branch.
     */
    int jdbcDriverMajorVersion;
    int jdbcDriverMinorVersion = 0;

    /**
     * Constructor
     */
    public TimestampTypeHandler(){ super(); }

    /**
     * Example: (9, 2) binds through setTIMESTAMP, while (10, 0) or (9, 1) bind a
     * java.sql.Timestamp.
     */
    public TimestampTypeHandler(int major, int minor)
    {
        jdbcDriverMajorVersion = major;
        jdbcDriverMinorVersion = minor;
    }

    /**
     * set the object to be of type Timestamp in the statement
     *
     * @param preparedStatementJdbc
     * @param position
     * @param objectRepresentingDate
     */
    public void setType(PreparedStatement preparedStatementJdbc,int position,Object objectRepresentingDate) throws SQLException
   {
        // Dispatch is by runtime type, so an Oracle statement handed in as a plain
        // PreparedStatement still reaches the version-aware overload.
        if( preparedStatementJdbc instanceof OraclePreparedStatement)
            setType( (OraclePreparedStatement) preparedStatementJdbc, position, objectRepresentingDate );
        else
            setType( (CallableStatement) preparedStatementJdbc, position, objectRepresentingDate );
    }

    public void setType(OraclePreparedStatement oraclePreparedStatementJdbc,int position,Object objectRepresentingDate) throws SQLException
    {
        // A null statement is ignored silently rather than raising an exception, and nothing is
        // bound.
        if(oraclePreparedStatementJdbc==null)
        {
            return;
        }
        if(objectRepresentingDate==null)
        {
            // A null value binds SQL NULL at the position, so callers may pass null for an empty
            // column.
            oraclePreparedStatementJdbc.setTIMESTAMP(position,null);
        }
        else
        {
            // The value must be a java.util.Date or a subclass such as java.sql.Timestamp; any
            // other type throws ClassCastException.
            java.util.Date timestampRepresentationOfDate=(java.util.Date)objectRepresentingDate;
            // 9.x drivers from 9.2 on bind through the Oracle TIMESTAMP type
            if(jdbcDriverMajorVersion == 9 && jdbcDriverMinorVersion >= 2)
                oraclePreparedStatementJdbc.setTIMESTAMP(position,JdbcCommonUtil.utlDateToTIMESTAMP(timestampRepresentationOfDate));
            else // all other driver versions bind a java.sql.Timestamp
                oraclePreparedStatementJdbc.setTimestamp( position, new java.sql.Timestamp(timestampRepresentationOfDate.getTime()) );
        }
    }

    /**
     * @param callableStatementJdbc
     * @param position
     * @param objectRepresentingDate
     */
    public void setType(CallableStatement callableStatementJdbc,int position,Object objectRepresentingDate) throws SQLException
    {
        if(callableStatementJdbc==null)
        {
            return;
        }
        if(objectRepresentingDate==null)
        {
            callableStatementJdbc.setTimestamp(position,null);
        }
        else
        {
            java.util.Date timestampRepresentationOfDate=(java.util.Date)objectRepresentingDate;
            // The Timestamp is built from the Date's epoch milliseconds, so an input of 1000 ms
            // binds as exactly 1000 ms.
            java.sql.Timestamp time = new java.sql.Timestamp(timestampRepresentationOfDate.getTime());

            callableStatementJdbc.setTimestamp(position, time);
        }
    }

    /**
     * get the object of type timestamp from the resultset
     *
     * @param resultSet
     * @param position
     * @exception SQLException
     * @return
     */
    public Object getType(ResultSet resultSet,int position) throws SQLException
    {
        // getTimestamp returns null for SQL NULL, which the check below passes through as a null
        // result.
        Timestamp resultRepresentingDate=resultSet.getTimestamp(position);

        if(resultRepresentingDate!=null)
        {
            // Only the millisecond value is kept, so any sub-millisecond nanoseconds in the column
            // are dropped from the returned Date.
            return new java.util.Date(resultRepresentingDate.getTime());
        }

        return null;
    }

    /**
     * return the bind value
     *
     **/
    public Object getBindValue(Attribute attribute)
    {
        Object bindValue = null;

        if( attribute == null )
            return null;

        // A NamingException from get is swallowed, so the method returns null both for a null
        // attribute and for a failed read.
        try
        {
            bindValue = attribute.get();
        }
        catch( NamingException nex )
        {
        }

        return bindValue;
    }

    public String toString()
    {
        return "TimestampTypeHandler";
    }
}
