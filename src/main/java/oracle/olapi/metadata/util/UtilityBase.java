/*
 * Shared helpers for the command-line metadata tools. They parse -name value pairs into
 * Properties, open a JDBC connection with optional session settings, start an OLAP API session on
 * it, find the user's database schema, and print SQL query results as a text table. One Properties
 * object flows through every step, so callers run parse, connect, createDataProvider and
 * getDatabaseSchema in that order. ExportXML's main follows that order, then closes the
 * DataProvider and after it the connection.
 */
package oracle.olapi.metadata.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
   Utility functions shared by the command-line metadata tools.
*/
public abstract class UtilityBase {

    /**
     * Keys carry no leading dash. connect passes the whole Properties to DriverManager, which
     * takes user and password from it.
     */
    public static final String JDBC_URL_PROPERTY_NAME = "url";
    public static final String USER_ID_PROPERTY_NAME = "user";
    public static final String PASSWORD_PROPERTY_NAME = "password";
    public static final String TRACE = "trace";
    public static final String DML = "dml";


    
    /**
     * Takes args two at a time and drops the first character of each name without checking it, so
     * {"-url","u","-user","A"} maps url to u and user to A. A repeated name keeps its last value,
     * and MetadataReaderMode is set after the loop, replacing any value given on the command line.
     * ExportXML's main calls ExportXML's own static method of this name instead of this one.
     */
    protected static Properties
    parseCommandLineProperties(String [] args) {
        Properties commandLineProperties = new Properties();
        for (int i = 0; i < args.length; i += 2) {
            if (i + 1 == args.length)
                throw new IllegalArgumentException(
                    "Command-line arguments must be specified in the form " +
                    "-<PropertyName> <PropertyValue>, with name and " +
		    "value separated by whitespace."
                );
            commandLineProperties.put(
                args[i].substring(1), args[i + 1]
            );
        }

        // Specify the MetadataReader mode.
        commandLineProperties.put("MetadataReaderMode", "11_ONLY");
        
        return commandLineProperties;
    }
    

    
    /**
     * Requires url. The session settings below run on the new connection before it is returned, so
     * they apply to all later OLAP work on it.
     */
    protected static OracleConnection
    connect(Properties commandLineProperties) throws SQLException {
        String jdbcUrl = (String) commandLineProperties.get(JDBC_URL_PROPERTY_NAME);
        if (null == jdbcUrl) throw new IllegalArgumentException("Must specifiy -" + JDBC_URL_PROPERTY_NAME);
        DriverManager.registerDriver(new OracleDriver());

        Connection connection =
            DriverManager.getConnection(jdbcUrl, commandLineProperties);

        // Runs only when trace is YES, in any letter case. The statements run in order, and the
        // first failure propagates as SQLException.
        if ("YES".equalsIgnoreCase((String) commandLineProperties.get(TRACE))) {
            Statement s = connection.createStatement();
            s.execute("ALTER SESSION SET EVENTS='10046 trace name context forever, level 4'");
            s.execute("ALTER SESSION SET TIMED_STATISTICS=TRUE");
            s.execute("ALTER SESSION SET \"_XSOLAPI_DML_TRACE\"=TRUE");
            s.execute("ALTER SESSION SET EVENTS='37377 trace name context forever, level 4'");
        }
        // Any dml value is bound as the one parameter of the ALTER SESSION statement.
        String dml = (String) commandLineProperties.get(DML);
        if (null != dml) {
            PreparedStatement ps = connection.prepareStatement("ALTER SESSION SET \"_XSOLAPI_DML_TRACE\"=?");
            ps.setString(1, dml);
            ps.execute();
        }
            

        System.out.println("Connected");
        // With pause set to YES, waits for one byte on standard input, and any read error is
        // ignored.
        if ("YES".equalsIgnoreCase((String) commandLineProperties.get("pause"))) {
            System.out.println("Execution paused. Press return to continue.");
            try {
                System.in.read();
            } catch (Exception e) { }
        }

        return (OracleConnection) connection;
    }






 
    
    /**
     * The session must exist before callers ask the DataProvider for its MdmMetadataProvider. The
     * same properties configure the DataProvider, including MetadataReaderMode when the base
     * parser built them.
     */
    protected static DataProvider
    createDataProvider(
        OracleConnection connection, Properties commandLineProperties
    ) throws SQLException {
        DataProvider dataProvider =
            new DataProvider(null, commandLineProperties);
        dataProvider.createSession(connection);
        System.out.println("Create OLAP API Session");

        return dataProvider;
    }
    

    
    /**
     * Looks up the schema named by the user property in upper case, so -user a finds A. Without a
     * user property, toUpperCase throws NullPointerException.
     */
    protected static MdmDatabaseSchema
    getDatabaseSchema(
        MdmMetadataProvider mdmMetadataProvider,
        Properties commandLineProperties
    ) {
        return (
            mdmMetadataProvider.getRootSchema()
        ).getDatabaseSchema(
            ((String) commandLineProperties.get(USER_ID_PROPERTY_NAME)).
                toUpperCase()
        );
    }

    /**
     * Prints the headers, a dashed separator, then one line per row until next returns false. The
     * caller still closes the result set.
     */
    protected static void printResultSet(ResultSet resultSet) throws SQLException {
        ResultSetMetaData rsmeta = resultSet.getMetaData();
        int numCols = rsmeta.getColumnCount();
        for (int c = 1; c <= numCols; c++) {
            printColumnHeader(rsmeta, c);
        }
        System.out.println();
        printHeaderSep(rsmeta);
        System.out.println();

        while (resultSet.next()) {
            for (int c = 1; c <= numCols; c++) {
                printColumnValue(resultSet, rsmeta, c);
            }
            System.out.println();
        }
    }

    protected static void dumpSQL(OracleConnection connection, String theSQL, String msg) throws SQLException {
        Statement statement = connection.createStatement();
        System.out.println(msg);
        ResultSet resultSet = statement.executeQuery(theSQL);
        printResultSet(resultSet);
        resultSet.close();
        statement.close();
    }
    
    private static void printColumnHeader(ResultSetMetaData rsmeta, int col) throws SQLException {
        printColumnString(rsmeta, col, rsmeta.getColumnLabel(col));
    }


    /**
     * Uses the same width rule as printColumnString. The space before each later column lines up
     * with the extra pad that method adds after each non-last column.
     */
    private static void printHeaderSep(ResultSetMetaData rsmeta) throws SQLException {
        int numCols = rsmeta.getColumnCount();
        for (int c = 1; c <= numCols; c++) {
            if ( c > 1 ) System.out.print(" ");
            int maxWidth = rsmeta.getColumnDisplaySize(c);
            if ( maxWidth > 30 ) maxWidth = 30;
            if ( maxWidth < rsmeta.getColumnLabel(c).length() ) maxWidth = rsmeta.getColumnLabel(c).length();
            for (int i = 0; i < maxWidth; i++) System.out.print("-");
        }
    }


    private static void printColumnValue(ResultSet rslt, ResultSetMetaData rsmeta, int col) throws SQLException {
        printColumnString(rsmeta, col, rslt.getString(col));
    }

    
    /**
     * Width is the display size capped at 30, raised to the label length if that is longer.
     * Display size 10, label NAME and value abc give width 10, so 7 spaces follow, plus one
     * separator space unless this is the last column. A value wider than the width prints whole
     * with no padding, because a negative pad skips the loop.
     */
    private static void printColumnString(ResultSetMetaData rsmeta, int col, String val) throws SQLException {
        if ( val == null ) val = "<null>";
        System.out.print(val);
        int maxWidth = rsmeta.getColumnDisplaySize(col);
        if ( maxWidth > 30 ) maxWidth = 30;
        if ( maxWidth < rsmeta.getColumnLabel(col).length() ) maxWidth = rsmeta.getColumnLabel(col).length();
        int pad = maxWidth - val.length();
        if ( col < rsmeta.getColumnCount() ) pad++;
        for (int i=0; i<pad; i++) System.out.print(" ");
    }

    

}
