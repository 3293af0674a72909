/*
 * Installs the persistence schema into an Oracle database and serves as the command-line
 * installer. Each connecting entry point logs the connection details with the password masked,
 * opens a session through a shared RunSQL and hands it to the five-argument install. That method
 * runs the DDL commands from GenerateDDL, then a fixed series of script resources through
 * executeSQLFile, and lists any objects left invalid. It ends by recording the build version in
 * bism_parameters. The no-argument constructor makes the instance its own ErrorHandler, so logging
 * goes to standard output, and main maps command-line options onto one of the install overloads.
 */
package oracle.dss.persistence.storagemanager.bi.scripts;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.dss.persistence.EvaluateArguments;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.util.PersistenceVersionInfo;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.VersionInfo;

/**
 * This class is responsible for installation of the Persistence into a server.  It depends on the
 * oracle.dss.persistence.resource.PersistenceServerBundle file being available as it is used to
 * load the strings for command-line arguments used.  It is the root class which uses
 * GenerateDDL and RunSQL to actually run several PL*SQL scripts and a sql script
 * to load default data.
 *
 */
public class InstallPersistence implements ErrorHandler
{
	/**
	 * Sets verbose mode
	 *
	 * @param verbose Verbose mode value
	 */
	public void setVerbose(boolean verbose)
	{
		_verbose = verbose;
	}

	/**
	 * Returns verbose mode
	 *
	 * @return Verbose mode value
	 */
	public boolean isVerbose()
	{
		return _verbose;
	}

	/**
	 * Replaces the handler that receives every log, trace and error call from the install methods
	 * and executeSQLFile; the handler is read at the time of each call.
	 */
	public void setErrorHandler(ErrorHandler errorHandler)
	{
		_errorHandler = errorHandler;
	}

    public ErrorHandler getErrorHandler()
    {
        return _errorHandler;
    }

	/**
	 * Only the throwable's message is printed; the class and method names are ignored, so no stack
	 * trace appears.
	 */
	public void error(Throwable t, String className, String methodName)
	{
		System.out.println(t.getMessage());
	}

	public void log(String message, String className, String methodName)
	{
		System.out.println(message);
	}

	/**
	 * Trace output is dropped unless verbose mode is on, while log output is always printed.
	 */
	public void trace(String message, String className, String methodName)
	{
		if(_verbose)
		    System.out.println(message);
	}

	/**
	 * With no handler supplied, the instance handles its own messages, so all output goes to
	 * standard output.
	 */
	public InstallPersistence()
	{
		_errorHandler = this;
	}

	/**
	 * The handler given here replaces the instance as the message sink; the connection is only
	 * stored in the field.
	 */
	public InstallPersistence(ErrorHandler errorHandler, Connection connection)
	{
		_errorHandler = errorHandler;
		_connection = connection;
	}

	/**
	 * Connects by host, port and SID with the named driver. A RunSQL is created, with this
	 * handler, only when none was set, so one injected through setRunSQL is reused. The verbose
	 * flag is copied on every call, so a later setVerbose still takes effect. The result comes
	 * from the five-argument install.
	 */
	public boolean install(String sUser, String sPassword, String sHostname, String sPort, String sSID, String jvm,
	                    String sSystem, String sIndex, String[] sAttributes, String[] sClob)
	{
        if(_sql==null)
           _sql = new RunSQL(_errorHandler);

        _sql.setVerbose(_verbose);

		_errorHandler.log("", this.getClass().getName(), "install");
		_errorHandler.log("Persistence installation", this.getClass().getName(), "install");
		_errorHandler.log("========================", this.getClass().getName(), "install");
		_errorHandler.log("", this.getClass().getName(), "install");

		_errorHandler.log("Connection information:", this.getClass().getName(), "install");
		_errorHandler.log("", this.getClass().getName(), "install");
		_errorHandler.log("User / Schema: "+sUser, this.getClass().getName(), "install");
		_errorHandler.log("Password     : ********", this.getClass().getName(), "install");
		_errorHandler.log("Host name    : "+sHostname, this.getClass().getName(), "install");
		_errorHandler.log("Port number  : "+sPort, this.getClass().getName(), "install");
		_errorHandler.log("SID          : "+sSID, this.getClass().getName(), "install");

		try
		{
		    // A false result from connect stops here and returns false before any script runs.
		    if( _sql.connect(sUser, sPassword, sHostname, sPort, sSID, jvm )==false) {
                return false;
            }
		}
		catch(Exception e) {
            getErrorHandler().error(e, this.getClass().getName(), "install");
            // An exception while connecting is reported and then ends the JVM with status 1, so
            // this method never returns in that case.
            System.exit(1);
        }

		return install( _sql, sSystem, sIndex, sAttributes, sClob );
	}


	/**
	 * Connects through a service name with an explicit driver. Unlike the host/port overload, a
	 * RunSQL created here uses the no-argument constructor.
	 */
	public boolean install(String sUser, String sPassword, String sTnsName, String jvm,
	                    String sSystem, String sIndex, String[] sAttributes, String[] sClob)
	{
        if(_sql==null)
           _sql = new RunSQL();

        _sql.setVerbose(_verbose);

		_errorHandler.log("Persistence installation", this.getClass().getName(), "install");
		_errorHandler.log("========================", this.getClass().getName(), "install");
		_errorHandler.log("", this.getClass().getName(), "install");

		_errorHandler.log("Connection information:", this.getClass().getName(), "install");
		_errorHandler.log("", this.getClass().getName(), "install");
		_errorHandler.log("User / Schema: "+sUser, this.getClass().getName(), "install");
		_errorHandler.log("Password     : ********", this.getClass().getName(), "install");
		_errorHandler.log("Service name : "+sTnsName, this.getClass().getName(), "install");

		try {
            if( _sql.connect(sUser, sPassword, sTnsName, jvm)==false)
                return false;
		}
		catch(Exception e)
		{
		    getErrorHandler().error(e, this.getClass().getName(), "install");
	 		System.exit(1);
		}

		return install( _sql, sSystem, sIndex, sAttributes, sClob );
	}

	/**
	 * Same flow as the service-name overload, but without a driver argument to connect.
	 */
	public boolean install(String sUser, String sPassword, String sTnsName, String sSystem, String sIndex,
						String[] sAttributes, String[] sClob)
	{
        if(_sql==null)
           _sql = new RunSQL();

        _sql.setVerbose(_verbose);

		_errorHandler.log("", this.getClass().getName(), "install");
		_errorHandler.log("Persistence installation", this.getClass().getName(), "install");
		_errorHandler.log("========================", this.getClass().getName(), "install");
		_errorHandler.log("", this.getClass().getName(), "install");

		_errorHandler.log("Connection information:", this.getClass().getName(), "install");
		_errorHandler.log("", this.getClass().getName(), "install");
		_errorHandler.log("User / Schema: "+sUser, this.getClass().getName(), "install");
		_errorHandler.log("Password     : ********", this.getClass().getName(), "install");
		_errorHandler.log("Service name : "+sTnsName, this.getClass().getName(), "install");

		try
		{
		    if( _sql.connect(sUser, sPassword, sTnsName)==false)
		        return false;
		}
		catch(Exception e)
		{
		    getErrorHandler().error(e, this.getClass().getName(), "install");
	 		System.exit(1);
		}

		return install( _sql, sSystem, sIndex, sAttributes, sClob );
	}

	/**
	 * Connects with a complete JDBC URL through connectWithUrl. A RunSQL created here receives
	 * this handler.
	 */
	public boolean installWithUrl(String sUser, String sPassword, String sURL,
								String sSystem, String sIndex, String[] sAttributes, String[] sClob)
	{
		if(_sql==null)
			_sql = new RunSQL(_errorHandler);

        _sql.setVerbose(_verbose);

        _errorHandler.log("", this.getClass().getName(), "install");
        _errorHandler.log("Persistence installation", this.getClass().getName(), "install");
        _errorHandler.log("========================", this.getClass().getName(), "install");
        _errorHandler.log("", this.getClass().getName(), "install");

        _errorHandler.log("Connection information:", this.getClass().getName(), "install");
        _errorHandler.log("", this.getClass().getName(), "install");
        _errorHandler.log("User / Schema: "+sUser, this.getClass().getName(), "install");
        _errorHandler.log("Password     : ********", this.getClass().getName(), "install");
        _errorHandler.log("JDBC url     : "+sURL, this.getClass().getName(), "install");

		try
		{
		    if( _sql.connectWithUrl(sUser, sPassword, sURL)==false)
	            return false;
		}
		catch(Exception e)
		{
		    getErrorHandler().error(e, this.getClass().getName(), "install");
	 		System.exit(1);
		}

        return install( _sql, sSystem, sIndex, sAttributes, sClob );
	}

	/**
	 * Runs the full install on an already connected RunSQL and returns true whenever it finishes.
	 * The boolean from each executeSQLFile call is not checked, so a script that fails to load is
	 * reported through the handler and the remaining steps still run.
	 */
	public boolean install(RunSQL sql, String sSystem, String sIndex, String[] sAttributes, String[] sClob)
	{
        _errorHandler.log("Tablespace information:", this.getClass().getName(), "install");
        _errorHandler.log("System     : "+sSystem, this.getClass().getName(), "install");
        _errorHandler.log("Index      : "+sIndex, this.getClass().getName(), "install");

        String sText = "";
        // A null array is logged as empty text; {"A","B"} is logged as "A B " with a trailing
        // space.
        if(sAttributes!=null)
            for(int s = 0 ;s<sAttributes.length;s++)
                sText = sText + sAttributes[s] + " ";
        _errorHandler.log("Attributes : "+sText, this.getClass().getName(), "install");

        sText = "";
        if(sClob!=null)
            for(int s=0;s<sClob.length ;s++)
                sText += sClob[s] + " ";
        _errorHandler.log("Clob       : "+sText, this.getClass().getName(), "install");
        _errorHandler.log("", this.getClass().getName(), "install");


        String[] pl_sql;

        // Each command GenerateDDL returns is sent separately through runPLSQL, in array order,
        // before any script file runs.
        pl_sql = (new oracle.dss.persistence.storagemanager.bi.scripts.GenerateDDL()).getCommands(sSystem, sIndex, sAttributes, sClob, true);

        _errorHandler.log("+++++     install/update D  D  L  (using GenerateDDL.java)", this.getClass().getName(), "install");

         for(int i=0;i<pl_sql.length;i++)
             sql.runPLSQL(pl_sql[i]);

        _errorHandler.log("+++++     install/update (using biberrcs.pls)", this.getClass().getName(), "install");
		// The executeSQLFile calls below define the install sequence. Each name is resolved as a
		// resource relative to the class of the RunSQL passed in, not this class.
		executeSQLFile("biberrcs.pls", sql);

		_errorHandler.log("+++++     install/update (using bibcnsts.pls)", this.getClass().getName(), "install");
		executeSQLFile("bibcnsts.pls", sql);

		_errorHandler.log("+++++     install/update (using bibutils.pls and bibutilb.pls)", this.getClass().getName(), "install");
		executeSQLFile("bibutils.pls", sql);
		executeSQLFile("bibutilb.pls", sql);

		_errorHandler.log("+++++     install/update (using bibacls.pls and bibaclb.pls)", this.getClass().getName(), "install");
		executeSQLFile("bibacls.pls", sql);
		executeSQLFile("bibaclb.pls", sql);

		_errorHandler.log("+++++     install/update (using bibcores.pls and bibcoreb.pls)", this.getClass().getName(), "install");
		executeSQLFile("bibcores.pls", sql);
		executeSQLFile("bibcoreb.pls", sql);

		_errorHandler.log("+++++     install/update Associate (using bibascts.pls and bibasctb.pls)", this.getClass().getName(), "install");
		executeSQLFile("bibascts.pls", sql);
		executeSQLFile("bibasctb.pls", sql);

        _errorHandler.log("+++++     install/update S e e d   D a t a (using bibpplt.sql)", this.getClass().getName(), "install");
        executeSQLFile("bibpplt.sql", sql);

        _errorHandler.log("+++++     install/update (bibexps.pls, bibexpb.pls, bibexpws.pls, bibexpwb.pls)", this.getClass().getName(), "install");
 		executeSQLFile("bibexps.pls", sql);
		executeSQLFile("bibexpb.pls", sql);
 		executeSQLFile("bibexpws.pls", sql);
		executeSQLFile("bibexpwb.pls", sql);

        _errorHandler.log("+++++     install/update Calcfilter (using bibcalcflts.pls and bibcalcfltb.pls)", this.getClass().getName(), "install");
        executeSQLFile("bibcalcflts.pls", sql);
        executeSQLFile("bibcalcfltb.pls", sql);

		// On by default; calling setSystemFolderOn(false) skips only this script, and validation
		// still runs afterwards.
		if(_systemFolderOn){
			_errorHandler.log("+++++     install/update SYSTEM folder and PUBLIC group (using bibsys.sql)", this.getClass().getName(), "install");
			executeSQLFile("bibsys.sql", sql);
		}

        _errorHandler.log("+++++     Validating all installed packages", this.getClass().getName(), "install");
		executeSQLFile("bibvldt.sql", sql);

        try
         {

             // Lists objects in the connected user's schema whose names contain BISM and whose
             // status is INVALID. Each one is logged, and any failure of the query is logged
             // without stopping the install.
             String getSQL=" select object_name from user_objects where object_name like '%BISM%' and status = 'INVALID'";
             ResultSet _invalidPLSQL = sql.runSQLQuery(getSQL);

             if (_invalidPLSQL != null)
             {
            	while (_invalidPLSQL.next())
    			{
            		String invalidPLSQLName = _invalidPLSQL.getString(1);
            		_errorHandler.log("Package "+ invalidPLSQLName +" is invalid after installation!", this.getClass().getName(), "install");
           		}
             }
         }
         catch (Exception e)
         {
        	 _errorHandler.log("Failed to validate installed packages.", this.getClass().getName(), "install");
         }

 		String version = "N/A";
 		try
 		{
 			// If the property lookup throws, version stays "N/A", and that value is still inserted
 			// below.
 			new PersistenceVersionInfo();
 			version = PersistenceVersionInfo.getProperty(this, "ComponentBuildVersion");
 			_errorHandler.log("+++++     install build version number: "+version, this.getClass().getName(), "install");
 		}
 		catch (Exception e)
 		{
 			_errorHandler.log("Version number could not be retrieved using value: "+version, this.getClass().getName(), "install");
 		}

        // The version is concatenated into the SQL text as a literal. The explicit commit makes
        // the inserted row permanent.
        sql.runSQL( "insert into bism_parameters (NAME, VALUE) values ('ComponentBuildVersion','"+version+"')" );
        sql.runSQL( "commit" );

        _errorHandler.log("+++++     D O N E", this.getClass().getName(), "install");

        return true;
	}

	/**
	 * Splits a script resource into blocks, each ended by a line holding only "/", and sends every
	 * non-blank block through runPLSQL. It returns false after any exception, including a missing
	 * resource, because a null stream makes the InputStreamReader constructor throw
	 * NullPointerException.
	 */
	public boolean executeSQLFile(String fileName, RunSQL rs)
	{
		boolean success = true;

		StringBuffer sql = new StringBuffer(1000);
		int lf = 10; // char code for line feed char

		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(rs.getClass().getResourceAsStream(fileName)));
	        String str = "";
	        int i = 0;
	    	// The filter matches case-insensitive prefixes of the trimmed line, so any line that
	    	// begins with "show", "rem", "whenever", "exit;" or "set verify off" is dropped, not
	    	// only the exact command. Text after the last "/" is never executed.
	    	while ((str = in.readLine()) != null)
			{
			    // skip comments, blank lines and SQL*Plus commands
				if( !str.trim().startsWith("--") &&                  // ignore a line if it starts with "--", "show", "rem", "whenever", "exit;" or "set verify off", or is blank.
					!str.trim().toLowerCase().startsWith("show") &&
					!str.trim().toLowerCase().equals("") &&
					!str.trim().toLowerCase().startsWith("rem") &&
					!str.trim().toLowerCase().startsWith("whenever") &&
					!str.trim().toLowerCase().startsWith("exit;") &&
					!str.trim().toLowerCase().startsWith("set verify off") )
			    {
				    // For example, the lines "BEGIN", "NULL;", "END;" and then "/" send
				    // "BEGIN\nNULL;\nEND;" as one block.
				    if( str.trim().equals("/") )  // end of a block.
					{
						// process block and reset
						if(!sql.toString().trim().equals(""))
						{
							rs.runPLSQL( sql.toString() );
						}
						// The buffer is replaced, but i stays 1, so the next block starts with a
						// line feed. The trimmed blank check above still treats an empty buffer
						// correctly.
						sql = new StringBuffer(1000);
						continue;
					}
					// i only controls whether a line feed separates lines; it is 0 just until the
					// first kept line of the file.
					if(i!=0)
						sql.append( (char) lf );
					i = 1;
					sql.append( str );
				}
			}
	    }
        catch(Exception e)
		{
            _errorHandler.error(e, this.getClass().getName(), "executeSQLFile");
	        success = false;

	    }
		return success;
	}

  	public RunSQL getRunSQL()
	{
		return _sql;
	}

	/**
	 * An injected RunSQL is used by the next install call instead of a new one, and connect is
	 * still called on it.
	 */
	public void setRunSQL(RunSQL newRunSQL)
    {
       _sql =  newRunSQL;
   	}

  	public void setSystemFolderOn( boolean bSystemFolderOn )
	{
		_systemFolderOn = bSystemFolderOn;
	}

  	public boolean isSystemFolderOn()
	{
		return _systemFolderOn;
	}

	boolean _verbose = false;

	ErrorHandler _errorHandler;

	Connection _connection;

	/**
	 * Shared by every install overload and kept between calls, so one instance reuses the same
	 * RunSQL.
	 */
	RunSQL _sql=null;

	/**
	 * Defaults to true, so bibsys.sql runs unless setSystemFolderOn(false) is called first.
	 */
	boolean _systemFolderOn = true;

	/**
	 * Command-line entry point: parses the connection and tablespace arguments and runs the installation.
	 */
	public static void main( String[] args )
	{
	    // Prints the release description and build version before any argument checks.
	    System.out.println("bi_installcatalog: " + VersionInfo.getProperty(InstallPersistence.class, "ReleaseDescription") + " (" +
                VersionInfo.getProperty(InstallPersistence.class, "ComponentBuildVersion") + ")");

        LocaleHelper localeHelper = new LocaleHelper("oracle.dss.persistence.resource.PersistenceServerBundle");

        EvaluateArguments ea = new EvaluateArguments( args, new String[] {"s","h","po","sid","j","ts","ti", "ta", "tc", "v"},
                                                            new boolean[] {false, false, false, false, false, false, false, false, false, true},
                                                            new boolean[] {false, false, false, false, false, false, false, false, false, false}, -3,
                                                            "Usage: java oracle.dss.persistence.storagemanager.scripts.InstallPersistence username password [servicename]|[-h hostname -po portnumber -sid sid] [-j oci8|thin] [-ts system_tablespace] [-ti index_tablespace] [-ta attributes_tablespace1;a_t2;..;a_tn] [-tc clob_tablespace1;c_t2;..;c_tn] [-v(erbose)]",
                                                            localeHelper );

        if (!ea.evaluate())
        {
            System.out.println(ea.getErrorText());
            System.exit(1);
        }
        else
        {
            Hashtable _htOptions = new Hashtable(5);
            Hashtable htOptions = ea.getOptions();

            // Without -j the driver defaults to oci8.
            String jvm = null;
            if(htOptions.containsKey("j"))
                jvm = (String)htOptions.get("j");
            else
                jvm = "oci8";

            // Counts raw argument tokens, options included. oci8 needs at least three and thin at
            // least four; otherwise the bundle message 14443 is printed and the process exits with
            // status 1.
            if ((jvm.equals("oci8") && args.length<3) || (jvm.equals("thin") && args.length<4))
            {
                System.out.println(localeHelper.getBundle().getString("14443"));
                System.exit(1);
            }

            String system = "";
            if(htOptions.containsKey("ts"))
                system =(String) htOptions.get("ts");

            String index = "";
            if(htOptions.containsKey("ti"))
                index = (String) htOptions.get("ti");

            String[] attribute = null;
            StringTokenizer st2;

            if(htOptions.containsKey("ta"))
            {
               // Splits on ";" with StringTokenizer, which skips empty tokens, so "A;B;;C" yields
               // {"A","B","C"}.
               st2 = new StringTokenizer((String) htOptions.get("ta"), ";");
               attribute = new String[st2.countTokens()];
                int i=0;
                while(st2.hasMoreTokens())
                    attribute[i++]=st2.nextToken();
            }

            String[] clob = null;
            StringTokenizer st;

            if(htOptions.containsKey("tc"))
            {
               st = new StringTokenizer((String) htOptions.get("tc"), ";");
               clob = new String[st.countTokens()];
                int i=0;
                while(st.hasMoreTokens())
                    clob[i++]=st.nextToken();
            }

            InstallPersistence install = new InstallPersistence();

            if(htOptions.containsKey("v"))
            {
                System.out.println("Verbose is set");
                install.setVerbose(true);
            }

            // The host/port/SID path is taken only when all three options are given and there are
            // at least two positional arguments; it passes the chosen driver through. The boolean
            // returned by install is ignored.
            if(htOptions.containsKey("h") && htOptions.containsKey("po") && htOptions.containsKey("sid") && ea.getArguments().length>=2)
            {
                install.install(ea.getArguments()[0], ea.getArguments()[1], (String)htOptions.get("h"), (String)htOptions.get("po"), (String)htOptions.get("sid"),
                                jvm, system, index, attribute, clob);
            }
            else
            {
                // Otherwise only oci8 with a service name in the third position can proceed; thin
                // without host, port and SID ends with message 14443 and exit status 1.
                if (jvm.equals("oci8") && ea.getArguments().length>=3)
                    install.install(ea.getArguments()[0], ea.getArguments()[1], ea.getArguments()[2], jvm, system, index, attribute, clob);
                else
                {
                    System.out.println(localeHelper.getBundle().getString("14443"));
                    System.exit(1);
                }
            }
        }
	}
}
