package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

// =============================
// TypeHandlerManager class
// =============================
public class TypeHandlerManager
{
    /** integer representing string handler */
    public static final int STRING_HANDLER = 0;

    /** integer representing date handler */
    public static final int DATE_HANDLER = 1;

    /** integer representing timestamp handler */
    public static final int TIMESTAMP_HANDLER = 2;

    /** integer representing byte handler */
    public static final int BYTE_HANDLER = 3;

    /** integer representing long string handler */
    public static final int LONG_HANDLER = 4;

    /** integer representing CLOB handler */
    public static final int CLOB_HANDLER = 5;

    /** integer representing interger handler */
    public static final int INT_HANDLER = 6;

    /** integer representing opaque handler */
    public static final int OPAQUE_HANDLER = 7;

    /** count of handlers */
    public static final int HANDLER_COUNT = 8;

    // ============
    // Data Members
    // ============

    /** array of type handlers */
    private TypeHandler[] th=null;

    // ===========
    // Constructor
    // ===========

    /**
     * Constructor
     * Constructs handler for Standard Java data types (STRING, DOUBLE, INT etc)
     *
     */
    TypeHandlerManager(JdbcSessionVariables jdbcSessionVariables)
    {
        // Any exception here is swallowed, so slots after the failing one stay null and their
        // getters return null. No handler is ever created for OPAQUE_HANDLER, so that slot is
        // always null.
        try
        {
            // Holds TypeHandler for following types: STRING, DATE, TIMESTAMP, BYTE, LONG, CLOB, INT, OPAQUE
            th=new TypeHandler [HANDLER_COUNT];

            // To handle STRING, NUMBER type
            th[STRING_HANDLER]=new StringTypeHandler();

            // To handle DATE, DATETIME type
            th[DATE_HANDLER]=new DateTypeHandler();

            // To handle TIMESTAMP
            th[TIMESTAMP_HANDLER]=new TimestampTypeHandler();

            // To handle RAW (types[3])
            th[BYTE_HANDLER]=new ByteTypeHandler();

            // To handle LONG RAW (LONG_BYTE type) (types[4])
            th[LONG_HANDLER] = new LongTypeHandler ( jdbcSessionVariables);

            // To handle CLOB type (types[5])
            th[CLOB_HANDLER] = new ClobTypeHandler();

            // To handle INTEGER type (types[6])
            th[INT_HANDLER] = new IntegerTypeHandler();

        }
        catch(Exception someFailure)
        {
        }
    }

    /**
     * type must be one of the *_HANDLER constants, 0 to 7. Other values throw
     * ArrayIndexOutOfBoundsException, and after close() every type returns null.
     */
    TypeHandler getTypeHandler(int type)
    {
        return th[ type ];
    }

    /**
     * getStringTypeHandler
     *
     * @return StringTypeHandler
     */
    TypeHandler getStringTypeHandler()
    {
        return th[STRING_HANDLER];
    }

    /**
     * getClobTypeHandler
     *
     * @return ClobTypeHandler
     */
    TypeHandler getClobTypeHandler()
    {
        return th[CLOB_HANDLER];
    }

    /**
     * getDateTypeHandler
     *
     * @return DateTypeHandler
     */
    TypeHandler getDateTypeHandler()
    {
        return th[DATE_HANDLER];
    }

    /**
     * getTimestampTypeHandler
     *
     * @return TimestampTypeHandler
     */
    TypeHandler getTimestampTypeHandler()
    {
        return th[TIMESTAMP_HANDLER];
    }

    /**
     * getByteTypeHandler
     *
     * @return ByteTypeHandler
     */
    TypeHandler getByteTypeHandler()
    {
        return th[BYTE_HANDLER];
    }

    /**
     * getLongTypeHandler
     *
     * @return LongTypeHandler
     */
    TypeHandler getLongTypeHandler()
    {
        return th[LONG_HANDLER];
    }

    /**
     * getIntegerTypeHandler
     *
     * @return IntegerTypeHandler
     */
    TypeHandler getIntegerTypeHandler()
    {
        return th[INT_HANDLER];
    }

    /**
     * bind the variables
     *
     * @param psm PreparedStatement
     * @param position position of the bind variable
     * @param ip IndexPositions
     * @param bindVariableVector vector of BindVariables
     *
     */
    void bindVariables( PreparedStatement psm, int position,
                                             IndexPositions ip, Vector bindVariableVector) throws SQLException
    {
        // Variables are bound at consecutive positions starting at position. For example, position
        // 3 with three variables binds 3, 4 and 5. A null or empty vector binds nothing.
        for( int i=0;  bindVariableVector != null && i<bindVariableVector.size(); i++ )
        {
            BindVariable b = (BindVariable)bindVariableVector.elementAt(i);

            // column id 1 marks a value bound without a column-specific handler
            if( b.m_columnid == 1)
            {
                // Long values go through the long handler, and any other value goes through the
                // string handler.
                if( b.m_value instanceof Long )
                {
                    getLongTypeHandler().setType(psm, position, b.m_value);
                }
                else
                {
                    getStringTypeHandler().setType(psm, position, b.m_value);
                }
            }
            else
            {
                // Other variables must carry their own handler in m_th.
                b.m_th.setType(psm, position, b.m_value );
            }

            position++;
        }
    }

    /**
     * Releases the type handlers
     */
    void close()
    {
        // The slots are cleared, but the array is kept, so getters return null afterwards instead
        // of failing.
        if(th==null)
        {
            return;
        }
        for (int i=0;i<th.length;i++)
        {
            th[i]=null;
        }
    }
}
