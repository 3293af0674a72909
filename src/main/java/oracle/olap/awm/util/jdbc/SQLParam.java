package oracle.olap.awm.util.jdbc;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.olap.awm.util.Logger;
import oracle.sql.CLOB;

/**
 * This class provides utilities of constructing a parameter to be used in a SQL statement 
 */
public class SQLParam {
    
    /**
     * Construct a SQLParam object based on a String type
     * @param value the string type value
     */
    public SQLParam(String value) {
        // Each constructor pairs a java.sql.Types code with the boxed class SQLWrapper.execute
        // casts to for that code, e.g. BIGINT with Long.
        this(Types.VARCHAR, value);
    }
    
    /**
     * Construct a SQLParam object based on a Long type
     * @param value the Long value
     */
    public SQLParam(Long value) {
        this(Types.BIGINT, value);
    }
    
    /**
     * Construct a SQLParam object based on a long type
     * @param value the long value
     */
    public SQLParam(long value) {
        this(Types.BIGINT, new Long(value));
    }

    /**
     * Construct a SQLParam object based on an Integer type
     * @param value the Integer value
     */
    public SQLParam(Integer value) {
        this(Types.INTEGER, value);
    }
    
    /**
     * Construct a SQLParam object based on an int type
     * @param value the int value
     */
    public SQLParam(int value) {
        this(Types.INTEGER, new Integer(value));
    }

    /**
     * Construct a SQLParam object based on a Short type
     * @param value the Short value
     */
    public SQLParam(Short value) {
        this(Types.SMALLINT, value);
    }
    
    /**
     * Construct a SQLParam object based on a short type
     * @param value the short value
     */
    public SQLParam(short value) {
        this(Types.SMALLINT, new Short(value));
    }

    /**
     * Construct a SQLParam object based on a Float type
     * @param value the Float value
     */
    public SQLParam(Float value) {
        this(Types.FLOAT, value);
    }
    
    /**
     * Construct a SQLParam object based on a float type
     * @param value the float value
     */
    public SQLParam(float value) {
        this(Types.FLOAT, new Float(value));
    }

    /**
     * Construct a SQLParam object based on a Double type
     * @param value the Double value
     */
    public SQLParam(Double value) {
        this(Types.DOUBLE, value);
    }    

    /**
     * Construct a SQLParam object based on a double type
     * @param value the double value
     */
    public SQLParam(double value) {
        this(Types.DOUBLE, new Double(value));
    }    
    
    /**
     * Construct a SQLParam object based on a BigDecimal type
     * @param value the BigDecimal value
     */
    public SQLParam(BigDecimal value) {
        this(Types.NUMERIC, value);
    }
    
    /**
     * Construct a SQLParam object based on a Timestamp type
     * @param value the Timestamp value
     */
    public SQLParam(Timestamp value) {
        this(Types.TIMESTAMP, value);
    }

    /**
     * Construct a SQLParam object based on a Time type
     * @param value the Time value
     */
    public SQLParam(Time value) {
        this(Types.TIME, value);
    }

    /**
     * Construct a SQLParam object based on a Date type
     * @param value the Date value
     */
    public SQLParam(Date value) {
        this(Types.DATE, value);
    }

    /**
     * Construct a SQLParam object based on a CLOB type
     * @param value the CLOB value
     */
    public SQLParam(CLOB value) {
        this(Types.CLOB, value);
    }

    /**
     * Construct a SQLParam object based on a boolean type
     * @param value the boolean value
     */
    public SQLParam(boolean value) {
        this(Types.BOOLEAN, Boolean.valueOf(value));
    }

    /**
     * Construct a SQLParam object based on any type. Note this is for internal use only. Please use the specific type 
     * specific constructor instead.
     *  
     * @param type the type of the constructed object
     * @param value the value of the constructed object
     */
    public SQLParam(int type, Object value) {
        // The value's class must match the type as SQLWrapper.execute expects it, such as
        // Types.FLOAT with Float; otherwise binding throws ClassCastException. SQLWrapper tags
        // query results with Types.REF and an OracleResultSet value.
        m_type = type;
        m_value = value;
    }
    
    /**
     * Translate the object in to a string
     * @return the String representation of the object
     */
    public String toString() {
        StringBuffer buf = new StringBuffer(128);
        // Includes the value and the statement, so output can show the full parameter text.
        buf.append("{SQLParam").append(": m_type = ").append(m_type).append(", m_value = ").append(m_value).
            append(", m_statement = ").append(m_statement).append("}");
        return buf.toString();
    }
    
    /**
     * Gets the value of this datum
     * @return the value
     */
    public Object getValue() {
        return m_value;
    }
    
    /**
     * Gets the result set of this datum
     * @return this datum's ResultSet value
     */
    public OracleResultSet getResultSet() {
        OracleResultSet rs = null;
        // Gives null when the value is an update count, a bound parameter, or already closed.
        if (m_value instanceof OracleResultSet) {
            rs = (OracleResultSet)m_value;
        }
        return rs;
    }
   
    /**
     * Gets the statement of this datum 
     * @return the statement of this datum
     */
    public OracleStatement getStatement() {
        return m_statement;
    }

    /**
     * Gets the type of this datum
     * @return the type of this datum
     */
    public int getType() {
        return m_type;
    }

    /**
     * Sets the value of this datum
     * @param value the value of this datum
     */
    public void setValue(Object value) {
        m_value = value;
    }
    
    /**
     * Sets the statement of this datum
     * @param statement the statement to be set
     */
    public void setStatement(OracleStatement statement) {
        m_statement = statement;
    }

    /**
     * This is utility method that closes the resultset's underlying statement and 
     * sets the member fields to null.
     */
    public void closeResultSet() {
        // Only acts on a query result; other values stay as they are.
        if (m_value instanceof OracleResultSet) {
            OracleResultSet rs = (OracleResultSet)m_value;
            try {
                // The result set is closed before its statement. Fields are cleared only once both
                // closes succeed; on failure they stay set and the error is only logged.
                rs.close();
                m_statement.close();
                m_value = null;
                m_statement = null;
            } catch (SQLException sqle) {
                Logger.logError("SQLParam.closeResultSet", sqle);
            }
        }
    }

    /**
     * 0 is java.sql.Types.NULL.
     */
    private int m_type = 0;
    private Object m_value = null;
    private OracleStatement m_statement = null;
}
