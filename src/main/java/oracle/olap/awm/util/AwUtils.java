package oracle.olap.awm.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.ui.SwingWorker;
import oracle.olap.awm.util.jdbc.JDBCUtils;
import oracle.olap.awm.util.jdbc.plsql.PLSQLInParam;
import oracle.olap.awm.util.jdbc.plsql.PLSQLOutParam;
import oracle.olap.awm.util.jdbc.plsql.PLSQLParam;
import oracle.olap.awm.util.jdbc.plsql.PLSQLWrapper;
import oracle.sql.CLOB;

public class AwUtils {

    public static final String DML_LOG_FILE_NAME = "AwmDML.log";
    public static final String PLSQL_LOG_FILE_NAME = "AwmPLSQL.log";

    /** {@value}: File does not exist */
    public static final int ORA_ERR_FILE_DOES_NOT_EXIST               = 36786;

    public static final int ORA_ERR_WORKSPACE_COULD_NOT_BE_DETACHED   = 34344;

     /**
     * Executes a DML statement using <tt>DBMS_AW.INTERP</tt> in a background thread,
     * showing a busy bar dialog until it has finished.
     *
     * @param connection the connection object
     * @param cmd the command string
     * @param bb the busy bar dialog to show while the command runs
     * @param workspaceDO the workspace the command is run for
     * @throws SQLException Thrown if something fails
     */
    public static void executeDMLInThread(final Connection connection, final String cmd,
                                          final BusyBarDialog bb, final WorkspaceDO workspaceDO)
        throws SQLException {

        SwingWorker executeDMLWorker = new SwingWorker() {
            public Object construct() {
                try {
                    if ( workspaceDO.getDatabaseDO().getMode().equals("OLAP11G") ){
                        workspaceDO.getDatabaseDO().getSchema();
                    }
                    executeDML(connection, cmd, false, false);
                } catch (SQLException e) {
                    return e;
                }
                return null;
            }

            // update the busybar
            public void finished() {
                bb.stop();
            }
        };

        executeDMLWorker.start();
        bb.startModal();

        // if there was an SQL error throw it
        if (executeDMLWorker.get() != null) {
            throw (SQLException)executeDMLWorker.get();
        }
    }

    /**
     * Execute a DML statement and ignore the results.
     *
     * @param connection the database connection
     * @param cmd to execute
     */
    public static void executeDML(Connection connection, String cmd) throws SQLException
    {
        // the string is > 32K, so normal interp() limit is exceeded - send
        // to interpclob() instead
        if (cmd.length() > 32000) {
            executeDMLClob(connection, cmd);
        }

        // else process with INTERP
        else {
            executeDML(connection, cmd, false, false);
        }
    }

    /**
     * Execute a DML statement and ignore the results.
     *
     * @param connection the database connection
     * @param cmd to execute
     * @param ignoreError should errors be ignored
     */
    public static void executeDML(Connection connection, String cmd, boolean ignoreError) throws SQLException
    {
        // without fetching results
        executeDML(connection, cmd, false, ignoreError);
    }

    /**
     * Execute a DML statement and return results.
     *
     * @param connection the database connection
     * @param cmd to execute
     *
     * @return output of the command
     */
    public static String executeDMLGetOutput(Connection connection, String cmd) throws SQLException
    {
        // without ignoreError
        return executeDML(connection, cmd, true, false);
    }

    /**
     * Execute a DML statement and return results.
     *
     * @param connection the database connection
     * @param cmd to execute
     * @param ignoreError should errors be ignored
     *
     * @return output of the command
     */
    public static String executeDMLGetOutput(Connection connection, String cmd, boolean ignoreError) throws SQLException
    {
        // with ignoreError
        return executeDML(connection, cmd, true, ignoreError);
    }

    public static String executeDML(Connection connection, final String cmd,
                                    boolean fetchResults, boolean ignoreError
    ) throws SQLException {

        final Timer timer = new Timer("AwUtils.executeDML " + cmd);

        Logger.logDebug("AwUtils.executeDML", "cmd = " + cmd);

        // check if logging required
        boolean logDMLCommand = PreferencesManager.getInstance().isPreference( "olap_dml_log.enable");
        boolean logDMLResults = PreferencesManager.getInstance().isPreference( "olap_dml_log.log_results");

        boolean logAll = false;
        if (logDMLCommand && logDMLResults)
        {
            logAll = true;
        }

        //write DML command to log file
        if (logDMLCommand) {
            writeToLogFile( getDate()) ; // write timestamp
            writeToLogFile("Command:\n"+cmd+"\n");
        }

        PLSQLParam params[] = new PLSQLParam[1];
        params[0] = new PLSQLInParam( cmd);

        // string to return
        String dmlOut = "";

        try {

            PLSQLOutParam out= new PLSQLOutParam( Types.CLOB);
            PLSQLWrapper.execute( connection,
                                  out,
                                  "DBMS_AW.INTERP", // no schema needed
                                  params);

            if (fetchResults) {
                // Call this method to get the results
                dmlOut = JDBCUtils.readClob( (CLOB)out.getValue());

                Logger.logDebug("AwUtils.executeDML",  "Output from dbms_aw: " + dmlOut);

                //write results
                if (logAll) {
                    writeToLogFile("results:\n"+dmlOut);
                }
            }
        }
        catch (SQLException e) {

            //write errors
            if (!ignoreError) {
                e.fillInStackTrace();
                if (logAll) {
                    writeToLogFile("error:\n"+MiscUtils.getStackTrace(e, false));
                }
                throw e;
            }
        }

        timer.end();

        return dmlOut;
    }

    /**
     * Use this method for commands that may get passed to interp() more than 32000 chars.
     * Executes a DML statement using <tt>DBMS_AW.INTERPCLOB</tt>.
     *
     * @param conn
     * @param cmd
     * @return result string
     * @throws SQLException
     */
    public static String executeDMLClob (Connection conn, final String cmd)
    throws SQLException
    {
        // check if logging required
        boolean logDMLCommand = PreferencesManager.getInstance().isPreference( "olap_dml_log.enable");
        boolean logDMLResults = PreferencesManager.getInstance().isPreference( "olap_dml_log.log_results");

        boolean logAll = false;
        if (logDMLCommand && logDMLResults)
        {
            logAll = true;
        }

        //write DML Clob command to log file
        if (logDMLCommand) {
            writeToLogFile( getDate()) ; // write timestamp
            writeToLogFile("In executeDMLCLOB() Command:\n"+cmd+"\n");
        }

        // PROGRAM, AGGMAP and MODEL definitions are wrapped as
        // "<type>; <body>; end;" with any trailing END removed
        StringBuffer buffer = new StringBuffer();

        // do we have to fix a PROGRAM statement?
        if (cmd.substring(0,7).compareToIgnoreCase("PROGRAM") == 0) {
            buffer.append("program;");

            // more whitespace to skip over ?
            int startpos = 7;
            if (cmd.charAt(7) == '\n') {
                startpos = 8;
            }

            // deal with end =check if there is an END statement and trim it
            if (cmd.substring(cmd.length()-3).compareToIgnoreCase("END") == 0) {
                int endpos = cmd.length()-3;
                if (cmd.charAt(cmd.length()-4) == '\n') {
                    endpos = cmd.length()-4;
                }
                buffer.append(cmd.substring(startpos, endpos));
            }
            else {
                buffer.append(cmd.substring( startpos));
            }
            buffer.append("; end;");
        }

        // do we have to fix a AGGMAP statement?
        else if (cmd.substring(0,6).compareToIgnoreCase("AGGMAP") == 0) {
            buffer.append("aggmap;");

            // more whitespace to skip over ?
            int startpos = 6;
            if (cmd.charAt(6) == '\n') {
                startpos = 7;
            }

            // deal with end =check if there is an END statement and trim it
            if (cmd.substring(cmd.length()-3).compareToIgnoreCase("END") == 0) {
                int endpos = cmd.length()-3;
                if (cmd.charAt(cmd.length()-4) == '\n') {
                    endpos = cmd.length()-4;
                }
                buffer.append(cmd.substring(startpos, endpos));
            }
            else {
                buffer.append(cmd.substring( startpos));
            }
            buffer.append("; end;");
        }

        // do we have to fix a MODEL statement?
        else if (cmd.substring(0,5).compareToIgnoreCase("MODEL") == 0) {
            buffer.append("model;");

            // more whitespace to skip over ?
            int startpos = 5;
            if (cmd.charAt(5) == '\n') {
                startpos = 6;
            }

            // deal with end =check if there is an END statement and trim it
            if (cmd.substring(cmd.length()-3).compareToIgnoreCase("END") == 0) {
                int endpos = cmd.length()-3;
                if (cmd.charAt(cmd.length()-4) == '\n') {
                    endpos = cmd.length()-4;
                }
                buffer.append(cmd.substring(startpos, endpos));
            }
            else {
                buffer.append(cmd.substring( startpos));
            }
            buffer.append("; end;");
        }

        // send anything else through unchanged
        else {
            buffer.append(cmd);
        }

        // send the command
        OracleCallableStatement cstmt = null;
        CLOB clob = null;
        Writer writer = null;

        clob = CLOB.createTemporary(conn, true, CLOB.DURATION_SESSION);
        writer = clob.setCharacterStream(1);

        StringBuffer outputSB = new StringBuffer("");

        // execute the dbms_aw.interpclob
        cstmt = (OracleCallableStatement)
                conn.prepareCall("begin ? := dbms_aw.interpclob(?); end;");

        Reader instream = null;

        try {
            // write the command to the clob
            writer.write(buffer.toString());

            // close the writer so the command is written to the CLOB
            writer.close();

            // register output parameter
            cstmt.registerOutParameter(1, Types.CLOB);

            // assign the command to the statement
            cstmt.setCLOB( 2, clob);

            // execute it
            cstmt.execute();

            // release clob that's been read
            clob.freeTemporary();

            // read results
            CLOB clobOut = cstmt.getCLOB(1);
            if (clobOut == null) {
                Logger.logDebug("ExecuteDMLCLOB()", "clobOut = null");
            }

            // get a character stream
            instream = clobOut.getCharacterStream();
            if (instream == null)
            {
                Logger.logDebug("ExecuteDMLCLOB()", "instream = null");
            }

            // read into a string buffer
            char[] cs = new char[2000];
            int size = 0;
            while ((size = instream.read(cs)) != -1) {
                outputSB.append(new String(cs, 0, size));
            }

        } catch (SQLException e) {
            Logger.logDebug("executeDMLCLOB()", "Java sql exception:"+e.getMessage());
            e.fillInStackTrace();
            if (logAll) {
                writeToLogFile("sql error:\n"+MiscUtils.getStackTrace(e, false));
            }
            throw e;

        } catch (IOException e) {
            Logger.logDebug("executeDMLCLOB()", "Java io exception on writing to clob:"+e.getMessage());
            e.fillInStackTrace();
            if (logAll) {
                writeToLogFile("io error:\n"+MiscUtils.getStackTrace(e, false));
            }
            SQLException sqle = new SQLException(e.getMessage());
            sqle.initCause(e);
            throw sqle;

        } catch (Exception e) {
            Logger.logDebug("ExecuteDMLCLOB()", "Exception occurred: " + e.getMessage());

        } finally {
            // close everything
            try {
                if (instream != null) instream.close();
                if (cstmt != null) cstmt.close();

            } catch (Exception e2) {
                Logger.logDebug("ExecuteDMLCLOB()", "Exception occurred: " + e2.getMessage());
            }
        }

        Logger.logDebug("ExecuteDMLClob()", "clob output read = " + outputSB.toString());
        return outputSB.toString();
    }

    public static void executeDMLToInitialise(Connection connection) {
        try {
            // let slave attach workspace AWCREATE
            executeDML(connection, 
                       "aw attach sys.awcreate");
            // set error PLSQL variable to 'na'
            executeDML(connection,
                       "___err.text=na");
        } catch (Exception e) { /* ignore */};
    }

    /**
     * Set the ACTIVE_CATALOG variable.
     * @param connection
     * @param schemaName
     * @param catalogName
     */
    public static void executeSetActiveCatalog (Connection connection,
                                                String schemaName,
                                                String catalogName
    ) throws SQLException {
        StringBuffer buf = new StringBuffer("_aw_active_catalog='");
        buf.append( schemaName);
        buf.append(".");
        buf.append( catalogName);
        buf.append("'");

        PLSQLWrapper.execute( connection,
                              null,
                              "dbms_aw.execute",
                              new PLSQLParam[]{new PLSQLInParam( buf.toString())});

    }

    /**
     * Execute the statement
     * dbms_aw.execute('_aw_active_catalog=na');
     *
     */
    public static void executeReSetActiveCatalog (Connection connection) throws SQLException {
        StringBuffer buf = new StringBuffer("_aw_active_catalog=na");


        PLSQLParam[] params = new PLSQLParam[]{new PLSQLInParam( buf.toString())};

        System.out.println("Resetting ACTIVE_CATALOG = " + buf.toString());

        PLSQLWrapper.execute( connection,
                              null,
                              "dbms_aw.execute",
                              params);

    }

    /**
     * Check for plsql errors and return error message.
     *
     * @param connection
     * @return Error string (null if it could not be fetched)
     */
    public static String executeDMLToGetPLSQLErr(Connection connection)
    {
        OracleCallableStatement cstmt = null;
        try {
            String err = "";

            // fetch the error text; any failure returns null
            cstmt = (OracleCallableStatement) connection.prepareCall("begin ? := cwm2_olap_aw_awutil.FetchAsStr(?, ?, ?, ?); end;");
            cstmt.registerOutParameter(1, Types.VARCHAR);
            cstmt.setString(2, "___err.text");
            cstmt.setInt(3, 1);
            cstmt.setInt(4, 1);
            cstmt.setInt(5, 1);

            // execute it
            cstmt.execute();
            err = cstmt.getString(1);
            System.out.println("AwUtils.java : Error = " + err);
            return err;
        } catch (Exception e) {
        } finally {
            try {
                if (cstmt != null) cstmt.close();
            } catch (SQLException e) {}
        }
        return null;
    }

    /**
     *
     * Split the result of a describe statement into one entity per
     * element in vector.
     *
     * @param dmlOut result of the describe statement.
     * @return Vector containing each entity from a describe dmlout.
     */
    public static Vector fragmentDescribeOutput(String dmlOut) {

        Vector vdmlOut = new Vector();
        int defpos = 0;
        int endpos = 0;
        int endpos2 = 0;
        int progPos = 0;
        boolean programWithNoEnd = false;

        // find all "define" statements
        String definetext = "DEFINE ";
        String definetext2 = "\n\nDEFINE ";
        String programtext = " PROGRAM";

        int currpos = 0;
        while ( (defpos = dmlOut.indexOf(definetext, currpos) ) != -1) {

            // find defines of program statements that have no end statements

            // attempt to find the next define...if that does not exist
            // go to end of string
            endpos = dmlOut.indexOf( definetext2, defpos+7);


            if (endpos == -1) {
                endpos = dmlOut.length();
            }
            else {

                // check if this block is a program
                String defineStatement = dmlOut.substring( defpos, endpos);

                progPos = defineStatement.indexOf( programtext, 0);

                if (programWithNoEnd || progPos != -1) {
                    // skip following defines until one contains PROGRAM
                    while (true) {
                        endpos2 = dmlOut.indexOf( "\n", endpos+9);

                        // if there are no more defines exit
                        if (endpos+9> endpos2) {
                            programWithNoEnd = false;
                            break;
                        }

                        //get substring to endpos2 to see if it has another PROGRAM statement
                        String nextDefinePlusTabCharacter = dmlOut.substring(endpos+9, endpos2);
                        progPos = nextDefinePlusTabCharacter.indexOf( "PROGRAM");

                        // if a PROGRAM was found, exit loop
                        if (progPos != -1) {
                            programWithNoEnd = false;
                            break;
                        }

                        // parsing line by line - point to new position in string
                        endpos = dmlOut.indexOf( definetext2, endpos2);

                        // no more defines - block runs to end of string
                        if (endpos == -1) {
                            endpos = dmlOut.length();
                            programWithNoEnd = false;
                            break;
                        }
                    }
                }
            }

            // check there were no errors
            if (defpos > endpos) {
                break;
            }

            // get a COMPLETE define statement
            String singledefine = dmlOut.substring( defpos, endpos);

            // initialise each section
            String properties       = "";
            String longdimension    = "";
            String equation         = "";
            String program          = "";
            String aggmap           = "";
            String allocmap         = "";
            String model            = "";

            String result           = "";

            // set tags to be used as search strings
            String longdefname = "\nLD ";
            String equationname = "\nEQ\n";
            String programname = "\nPROGRAM\n";
            String aggmapname = "\nAGGMAP\n";
            String allocmapname = "\nALLOCMAP\n";
            String modelname = "\nMODEL\n";
            String endname = "\nEND\n";
            String propname = "\nPROPERTY ";

            // get a position within each section
            int longdefpos = singledefine.indexOf(longdefname);
            int equpos = singledefine.indexOf(equationname);
            int progpos = singledefine.indexOf(programname);
            int aggmappos = singledefine.indexOf(aggmapname);
            int allocmappos = singledefine.indexOf(allocmapname);
            int modelpos = singledefine.indexOf(modelname);
            int endpos1 = singledefine.indexOf(endname);
            int proppos = singledefine.indexOf(propname);

            // if problems with equations, check without carriage returns as well
            if (equpos == -1) {
                equationname = "\nEQ \n";
                equpos = singledefine.indexOf(equationname);
            }
            if (equpos == -1) {
                equationname = "\nEQ ";
                equpos = singledefine.indexOf(equationname);
            }

            // if no 'end' was found, check without carriage return as well
            if (endpos1 == -1) {
                endname = "\nEND";
                endpos1 = singledefine.indexOf(endname);
            }

            // get the dimensions
            if ( longdefpos != -1) {

                // to do with \nLD\n
                boolean spaceFound = false;
                int endCont = -1;

                //find where it ends
                if (equpos != -1) {
                    endCont = equpos;
                } else if (progpos != -1) {
                    endCont = progpos;
                } else if (aggmappos != -1) {
                    endCont = aggmappos;
                } else if (allocmappos != -1) {
                    endCont = allocmappos;
                } else if (modelpos != -1) {
                    endCont = modelpos;
                } else if (proppos != -1) {
                    endCont = proppos;
                } else {
                    endCont = singledefine.length();
                }

                // only take the long description if it is not empty
                if (longdefpos <
                    (longdefpos + longdefname.length())
                    &&
                    (longdefpos + longdefname.length() )
                    < endCont
                ) {
                    longdimension = " LD \u0001"
                        + singledefine.substring( longdefpos + longdefname.length(), endCont)
                        + "\u0002" ;

                    result = singledefine.substring( 0, longdefpos);
                }
            }

            // to do with EQ
            if (equpos != -1) {
                // get endposition with description
                int equendpos = -1;
                if (proppos != -1) {
                    equendpos = proppos;
                } else {
                    equendpos = singledefine.length();
                }

                equation = " EQ \u0001" + singledefine.substring( equpos + equationname.length(), equendpos) + "\u0002" ;
                if (result.length() == 0) {
                    result = singledefine.substring( 0, equpos);
                }
            }

            // to do with PROGRAM
            if (progpos != -1) {
                programWithNoEnd = true;
                program = " PROGRAM \u0001" + singledefine.substring( progpos + programname.length(), endpos1 != -1 ? endpos1 : singledefine.length()) + "\u0002" ;
                if (result.length() == 0) {
                    result = singledefine.substring( 0, progpos);
                }
            }

            // to do with AGGMAP
            if (aggmappos != -1) {
                aggmap = " AGGMAP \u0001" + singledefine.substring( aggmappos + aggmapname.length(), endpos1) + "\u0002" ;

                if (result.length() == 0) {
                    result = singledefine.substring( 0, aggmappos);
                }
            }

            // to do with ALLOCMAP
            if (allocmappos != -1) {
                allocmap = " ALLOCMAP \u0001" + singledefine.substring( allocmappos + allocmapname.length(), endpos1) + "\u0002" ;
                if (result.length() == 0) {
                    result = singledefine.substring( 0, allocmappos);
                }
            }

            // to do with MODEL
            if (modelpos != -1) {
                model = " MODEL \u0001" + singledefine.substring( modelpos + modelname.length(), endpos1) + "\u0002" ;
                if (result.length() == 0) {
                    result = singledefine.substring( 0, modelpos);
                }
            }

            // get the properties
            if (proppos != -1) {
                properties = " " + singledefine.substring( proppos);
                if (result.length() == 0) {
                    result = singledefine.substring( 0, proppos );
                }
            }

            // if result not done yet, set it to singledefine
            if (result.length() == 0) {
                result = singledefine;

                // remove any carriage returns from define
                while (result.endsWith("\n")) {
                    result = result.substring( 0, result.length()-1);
                }
            }

            // add items to result to append to vector
            result += ( longdimension
                   + equation
                   + program
                   + aggmap
                   + allocmap
                   + model
                   + properties
            );

            // add result to vector and repeat
            vdmlOut.addElement( result);

            // move on 1 character to find next define in string
            currpos = endpos + 1;
        }

        // return the vector of defines
        return vdmlOut;
    }

    /**
     * Read a file from a workspace using applicable AW DML commands.
     * @param conn
     * @param username
     * @param filename
     * @return the file contents
     * @throws java.sql.SQLException
     */
    public static String readFile( Connection conn, String username, String filename)
    throws SQLException
    {
        int unit = 0;

        String command = "aw attach express ro;define unit int;cda " + username  + ";"
            + "unit = fileopen('" + filename + "'" + " read)";
        AwUtils.executeDML( conn, command);

        // get the file data
        String filecontents = AwUtils.executeDMLGetOutput( conn, "show fileget(unit length 1000000)");

        // close the file
        AwUtils.executeDML( conn, "fileclose unit;delete unit");

        return filecontents;
    }

    private static final String TEMP_FILENAME_ROOT = "awm_temp_";

    /**
     * Get a temporary filename. Checks the file doesn't exist and it
     * can be written to.
     *
     * @param conn the AW connection to attach to
     * @param schemaName the directory alias to change to
     * @param extension the extension to add to the file
     * @param fullName if true the filename returned will include the extension
     *
     * @return a temporary filename that can be used
     */
    public static String getTempFilename(Connection conn, String schemaName, String extension,
                                          boolean fullName)
    throws SQLException {

        // Remove any leading '.'s from the extension passed in
        while (extension.startsWith(".")) {
            extension = extension.substring(1);
        }

        // Here is how this works...
        //  We attach to the EXPRESS workspace. Using the
        //  FileOpen() command we check whether the file with the
        //  name TEMP_FILENAME_ROOT number exists, and if so increment the
        //  name and try again until it does not exist. Once we have the name
        //  we then check to see if we can write to it.
        //
        //  Once this has been achieved, delete the unit variable.
        //
        //  We now have a name that is not used, and is probably allowed to be
        //  written to, lets return it.

        // Setup the connection ready to do the checks
        StringBuffer dmlC = new StringBuffer();
        dmlC.append("aw attach express ro\n");
        dmlC.append("define unit int\n");
        dmlC.append("cda ");
        dmlC.append( schemaName);
        dmlC.append("\n");
        executeDML( conn, dmlC.toString());

        String tempFileName     = null;
        String tempFileNameExt  = null;
        long    i = 0;
        // Loop through and check if each filename exists or not.
        while (i < Long.MAX_VALUE) {

            tempFileName = TEMP_FILENAME_ROOT + i;
            tempFileNameExt = tempFileName + "." + extension;

            boolean fileExists = true;

            // check if the file exists
            try {
                dmlC = new StringBuffer();
                dmlC.append("unit = fileopen('");
                dmlC.append(tempFileNameExt);
                dmlC.append("' read)\n");
                executeDML(conn, dmlC.toString());
                executeDML(conn, "fileclose unit\n");
            } catch (SQLException e) {
                if (e.getErrorCode() == ORA_ERR_FILE_DOES_NOT_EXIST) {
                    // Desired result, carry on
                    fileExists = false;
                } else {
                    Logger.logError("AwUtils.getTempFilename", e);
                    e.fillInStackTrace();
                    throw e;
                }
            }

            if (fileExists) {
                // increment and try again
                i++;
                continue;
            }

            // At this point we have found a file name that doesn't exist yet
            // now can we write to this file?
            try {
                dmlC = new StringBuffer();
                dmlC.append( "unit = fileopen('");
                dmlC.append( tempFileNameExt);
                dmlC.append( "' write)\n");
                executeDML( conn, dmlC.toString());

                executeDML( conn, "fileclose unit\n");

                executeDML( conn, "filedelete '" + tempFileNameExt + "'");
            } catch (SQLException e) {
                Logger.logError("AwUtils.getTempFilename", e);
                e.fillInStackTrace();
                throw e;
            }

            // Yes we can write to it, now we cleanup
            break;
        }

        // Delete the unit variable
        executeDML( conn, "delete unit\n");

        // return the correct name desired
        if (fullName) {
            return tempFileNameExt;
        }

        return tempFileName;
    }

    public static String removeContChar (String command){
        String result = command;
        while (result.endsWith("-")||result.endsWith(" ")){
            result = result.substring(0,result.length()-1);
        }
        return result;
    }

    private AwUtils() {
        super();
    }

   /**
    *   Utility to produce timestamp string for writing to log file
    */
   private static String getDate() {
        Date dateAndTime = null;
        String logDate = "" ;
        SimpleDateFormat df;

        df = new SimpleDateFormat ("yyyyy.MMMMM.dd GGG hh:mm aaa");
        long currentTime = System.currentTimeMillis();
        dateAndTime = new Date();

        logDate = df.format(dateAndTime);

        // append milliseconds
        if (currentTime %1000 < 10 ) {
            logDate += ".00"+currentTime%1000;
        }
        else if (currentTime %1000 < 100 ) {
            logDate += ".0"+currentTime%1000;
        }
        else {
            logDate += "."+currentTime%1000;
        }
        return logDate;
    }

    public static String getLogFileDir() {
        String dirpath = PreferencesManager.getInstance().getPreference(
                                            "AWM_LOG.LOG_DIRNAME");

        if (dirpath.length() != 0) {
            StringBuffer dir = new StringBuffer(dirpath);

            // check last character to see if it is separator
            if (dir.toString().charAt( dir.toString().length()-1 ) != File.separatorChar) {
                dir.append( File.separatorChar);
            }

            return dir.toString();
        }

        return "";
    }

    /**
     * Write a DML command to the DML log file
     * @param command the command to write
     */
    private static void writeToLogFile(String command) {

        // check if awm logging required
        boolean genLog = false;
        if (PreferencesManager.getInstance().isPreference( "AWM_LOG.LOG_GENERATE")) {
            genLog = true;
        }
        if (!genLog) {
            return;
        }

        // get filename to log to
        StringBuffer filename = new StringBuffer(getLogFileDir());
        filename.append(DML_LOG_FILE_NAME);
        String sfilename = filename.toString();

        PrintWriter out = null;
        try
        {
            out = new PrintWriter( new BufferedWriter( new FileWriter(sfilename , true )) );

            // add the text
            out.println(command);
        }
        catch (Exception e)
        {
            // logging failures are ignored
        }
        finally
        {
             if (out != null) out.close();
        }

        return;
    }


    /**
     * Write a PLSQL command to the PLSQL log file
     * @param procName the command to write
     * @param params the command params
     * @param errormsg
     */
    public static void writePLSQLToLogFile(String procName, PLSQLParam[] params, String errormsg)
    {

        // check if logging required
        boolean genLog = false;
        if (PreferencesManager.getInstance().isPreference( "AWM_LOG.LOG_GENERATE")) {
            genLog = true;
        }
        if (!genLog) {
            return;
        }

        // get filename to log to
        StringBuffer filename = new StringBuffer(getLogFileDir());
        filename.append(PLSQL_LOG_FILE_NAME);
        PrintWriter out = null;
        String sfilename = filename.toString();
        try
        {
            if (errormsg == null)
            {
                out = new PrintWriter (new BufferedWriter(new FileWriter( sfilename , true)) );
                Date d = Calendar.getInstance().getTime();

                // add the procedure and params
                out.print(d.toString()+" execute " + procName + "(");

                if (params != null)
                {
                    for (int i=0; i < params.length; i++)
                    {
                        if (params[i].getValue() != null)
                        {
                            if (params[i].getType() == Types.INTEGER)
                                out.print(params[i].getValue());
                            else {
                                out.print("\'");
                                if(params[i].getValue() != null)
                                    out.print(params[i].getValue());
                                else out.print("NULL");
                                out.print("\'");
                            }
                        }
                        else
                            out.print("NULL");

                        if (i == params.length-1)
                            continue;
                        else
                            out.print(", ");
                    }
                    out.println(");");
                }
                else
                    out.println("execute " + procName + ";");

            }
            else
            {
                out = new PrintWriter (new BufferedWriter(new FileWriter(sfilename, true)) );

                // add the errormsg
                out.println(errormsg);
            }
        }
        catch (Exception e)
        {
            // logging failures are ignored
        }
        finally	{
            if (out != null) out.close();
        }

        return;
    }
}
