package oracle.dss.persistence.administration;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

import javax.naming.CompoundName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.persistence.EvaluateArguments;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerAbortException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerCancelException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEvent;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEventSupport;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.security.common.AclEntryImpl;
import oracle.dss.persistence.security.common.UserImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.security.BIUser;
import oracle.dss.security.SecurityDriverManagerImpl;
import oracle.dss.util.BIException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.VersionInfo;
import oracle.dss.util.persistence.ComponentAttribute;
import oracle.dss.util.persistence.ComponentAttributes;
import oracle.jdbc.OracleDriver;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.AttributeList;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

/**
 * The Import class imports a set of XML (readable byte stream of Unicode data)
 * objects to a place in the repository.<p>
 *
 *
 * The import task integrates into a repository (StorageManager)
 * an existing repository represented by an XML text file.<p>
 * 
 *
 * java oracle.dss.persistence.administration.Import -u UserName [optional Elements] InputFileName [opt Path]
 * with following arguments<p>
 *   -u UserName        (mandatory)  Specifies the user name in order to obtain access
 *                                       to the persistence service.
 *   -p Password        (optional)   Logs in to the persistence service with this password.

 *   -s Service         (optional)   The location of the repository server
 *
 *   -c Connector       (optional)   The type of the connection to a repository (if not specified,
 *                                   default connection is JDBC connection)
 *
 *   -f path            (optional)   Objects are imported under path 
 *   -i path            (optional)   Path handed to the storage manager
 *
 *   -z                 (optional)   Name of the zip file handed to the storage manager.
 *
 *   -x Privilege       (optional)   Specifies how privileges get imported. Possible values:
 *                                   a: import all privileges for users and roles
 *                                   n: do not import any privileges at all
 *                                   u: import only privileges from users
 *                                   r: import only privileges from roles
 *   -t                 (optional)	Instructs to replace target ACL's by source ones.		
 *
 *   -lu                (optional)   login name used to logon with for authentication 
 *                                   (if not specified, the username is used for login name)
 *  
 *   -b                 (optional)   backup mode: also imports creators, modifiers and time stamps
 *          
 *
 *   -v                 (optional)   Verbose (print the import events)

 *
 *   InputFileName      (mandatory)  Valid java file name (Unicode, UTF8 encoded, text) that contains the
 *                                     complete-description XML data
 *   
 *   TargetPath         (optional)	This is list of repository path names. Only the objects below those will be imported as well as 
                                    the objects on which those depend (reference for example).
 *
 */
public class Import extends XMLBranchHandler
{
	// variables

	// map import strings to Privileges
	static Hashtable _importStringToPrivilege = new Hashtable();
	/**
	 * This table is the inverse of Export's privilege strings for the five privileges. A string
	 * outside them maps to no privilege.
	 */
	static
	{
		_importStringToPrivilege.put(Export._privilegeToExportString.get(Privilege.LIST),Privilege.LIST);
		_importStringToPrivilege.put(Export._privilegeToExportString.get(Privilege.READ),Privilege.READ);
		_importStringToPrivilege.put(Export._privilegeToExportString.get(Privilege.ADD_FOLDER),Privilege.ADD_FOLDER);
		_importStringToPrivilege.put(Export._privilegeToExportString.get(Privilege.WRITE),Privilege.WRITE);
		_importStringToPrivilege.put(Export._privilegeToExportString.get(Privilege.FULL_CONTROL),Privilege.FULL_CONTROL);
	}

	// The name context
	StorageManager m_sm = null;
	// map of parent StorageManagers to current StorageManager
	Hashtable m_parentStorageManager = new Hashtable();
	// map of opened child StorageManagers to the folder depth that opened them
	Hashtable m_storageManagerDepth = new Hashtable();

	// map of new names to Persistent Objects in tempDir
	Hashtable m_loadedNamedStateAgents = new Hashtable();

	// map of changed names to objects in tempDir
	Hashtable m_renamedInTempDir = new Hashtable();


	// pointer to the temp dir
	StorageManager m_tempDir = null;

	// pointer to the temp dir's name
	String m_tempDirName = null;

	// keep current folder name
	Name m_currentFolderName = newCompoundName("");
	// the current root of export
	StorageManager m_root = null;
	/**
	 * This is the root of the whole repository. relocate and the folder lookups resolve absolute
	 * names against it. Import(StorageManager, InputSource) resets it from the storage manager
	 * passed in.
	 */
	StorageManager m_absoluteRoot = null;

	// encoding for the InputStreamReader
	String m_encoding = "UTF-8";

	//---------------------------------------------------------------------
	protected static String LOCALE_BUNDLE_CLASSNAME = "oracle.dss.persistence.resource.PersistenceServerBundle";
	LocaleHelper m_localeHelper = new LocaleHelper(LOCALE_BUNDLE_CLASSNAME);

	//
	PersistenceManagerEventSupport m_listenerSupport = new PersistenceManagerEventSupport();

	//
	boolean m_overWrite = true;

	//
	TransferControl m_control;
	
	// List per element determines if export needs to be put into list (if null, no list provided)
	Vector m_importList = null;

	// import privileges
	String m_importPrivileges = "PrivilegesNone";

	// date formatter used to encode date
	SimpleDateFormat m_formatter = new SimpleDateFormat("z yyyy-MM-dd HH:mm:ss");

	// is backup mode?
	boolean m_backupMode = false;

	// attributes to import on create operation.
    Hashtable m_importAttributes = new Hashtable();
	// attributes to import on modify operation.
    Hashtable m_modifyAttributes = new Hashtable();


	// stack holding the 'after' event classes.
	Stack m_events = new Stack();
	
	// controls whether target (existing) ACLs are overriden or not
	boolean m_overwriteACLs = false;

	// nesting depth of folders whose contents are skipped
	int m_ignoreFolderContents = 0;

	/**
	 * Default constructor.
	 */
	public Import()
	{
	}
  /**
  * Executable for Import class.
  */
	public static void main(String[] args)
	{
            System.out.println("bi_import: " + VersionInfo.getProperty(Import.class, "ReleaseDescription") + " (" + 
                                           VersionInfo.getProperty(Import.class, "ComponentBuildVersion") + ")");
	
		// arguments

		Import importer = new Import();

		// prepare default error handler
		DefaultErrorHandler eh = new DefaultErrorHandler();
		eh.setDebugMode(6);
		importer.addErrorHandler(eh);

		// The two boolean arrays run parallel to the option names, so all three must keep the same
		// order and length. Only v, b and t are flagged in the first, matching switches without a
		// value, and only u in the second, matching the mandatory user.
		EvaluateArguments ea =
									new EvaluateArguments(
										args,
											new String[] { "u", "p", "s", "c", "f", "v", "i",
                                               "z", "x", "h", "po", "sid", "j", "lu", "b", "t"},
											new boolean[] {false, false, false, false, false, true, false,
                                               false, false, false, false, false, false, false, true, true},
											new boolean[] {true,  false, false, false, false, false, false,
                                               false, false, false, false, false, false, false, false, false},
											-99,
											"Usage: " + System.getProperty("line.separator") + importer.getBundle().getString("14419"),
											importer.m_localeHelper);

		// parse arguments
		if (!ea.evaluate())
		{
			importer.getErrorHandler().log(ea.getErrorText(), importer.getClass().getName(), "void main(String[] args)");
			System.exit(1);
		}
		
		// get options table
		Hashtable options = ea.getOptions();

		// configuration table
		Hashtable config = new Hashtable(5);

		// copy some options for later use
		config.put("user_name", options.get("u"));
		// copy login user name
		if(options.get("lu") != null)
			config.put(Context.SECURITY_PRINCIPAL, options.get("lu"));
		else
			config.put(Context.SECURITY_PRINCIPAL, options.get("u"));

		if (options.get("p")!=null) config.put("password", options.get("p"));
		if (options.get("s")!=null) config.put("service", options.get("s"));
		if (options.get("i")!=null)
		{
			config.put("path", options.get("i"));
			config.put("path", options.get("i"));
		}
		if (options.get("z")!=null)
		{
			config.put("zip", options.get("z"));
		}
        if ( options.get("j") != null)
        {
            config.put("drivertype", options.get("j"));
        }
	    if( options.get("h") != null)
	    {
	        config.put("hostname", options.get("h"));
	    }
	    if( options.get("po") != null)
	    {
	        config.put("port", options.get("po"));
	    }
	    if( options.get("sid") != null)
	    {
          config.put("sid", options.get("sid") );
	    }
		PSRUtilities.putInGlobalEnv(config, "persistence_errorhandler",importer.getErrorHandler());

		// The user is built from the login name, so this must follow the SECURITY_PRINCIPAL step.
		config.put("user", new BIUser((String)config.get(Context.SECURITY_PRINCIPAL))); 

		// initialize security driver manager
		try
		{
			config.put("securityDriverManager", new SecurityDriverManagerImpl(config, null, importer.getErrorHandler(), Locale.getDefault()));
		}
		catch (Exception excp)
		{
			importer.getErrorHandler().log(importer.getBundle().getString("14431"), importer.getClass().getName(), "void main(String[] args)");
			System.exit(1);
		}

		// connector class name
		String connectorClassName = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";
		// -c takes the short names file, zip or jdbc, or else any class name.
		if (options.get("c")!=null)
		{
			// connector as short name or class name
			String s = (String)options.get("c");
			if (s.equals("file"))
				connectorClassName = "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl";
			else if(s.equals("zip"))
				connectorClassName = "oracle.dss.persistence.storagemanager.bi.BIZIPFileStorageManagerImpl";
			else if (s.equals("jdbc"))
				connectorClassName = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";
			else
				connectorClassName = s;

	// If the connectorClassName is not the default one which is BIStorageManagerImpl
			if(!connectorClassName.equals("oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl"))
			{
				// Any connector other than the default one needs host, port, sid, user and
				// password for its JDBC connection; otherwise the process exits with -1.
				if((options.get("h") == null) || (options.get("po") == null) ||
				   (options.get("sid")==null) || (options.get("u") == null) ||(options.get("p") == null))
				{
					System.out.println(importer.getBundle().getString("14454"));
					System.exit(-1);
				}
				Connection con = importer.getJDBCConnection((String)options.get("u"),
												  (String)options.get("p"),
												  (String)options.get("h"),
												  (String)options.get("po"),
												  (String)options.get("sid"));

				config.put("olap_jdbc_connection", con);
			}
		}


		// initialize storage manager for default behaviour

		// will contain reference on primary context
		try
		{
			// The storage manager is told to keep object IDs, which the lookups by object_id rely
			// on.
			importer.m_absoluteRoot = importer.InitializeStorageManager(connectorClassName, config);
		}
		catch (Exception excp)
		{
			importer.getErrorHandler().log(excp.getLocalizedMessage(), importer.getClass().getName(), "main");
			System.exit(1);
		}
		StorageManager sm = importer.m_absoluteRoot;

		// above and below refer to the same context

		String[] arguments = ea.getArguments();
		if(arguments.length < 1)
		{
			importer.getErrorHandler().log(ea.getErrorText(), importer.getClass().getName(), "void main(String[] args)");
			System.exit(1);
		}
		String inFilename = ea.getArguments()[0];

		BufferedReader in = null;
		// The file is always decoded as UTF-8 here.
		try
		{
			in = new BufferedReader(
													new InputStreamReader(
														new FileInputStream(inFilename),
														"UTF8"));
		}
		catch (Exception excp)
		{
			importer.getErrorHandler().log(LocaleHelper.getResourceString("14421", new Object[] { inFilename }, importer.getBundle()), importer.getClass().getName(), "void main(String[] args)");
			System.exit(1);
		}

		// list to import only. If null, everything is imported
		Vector v = null;

		// read optional list
		if(arguments.length > 1)
		{
			// Positional arguments after the file name form the import list. For "f.xml a/b c",
			// the list holds "a/b" and "c".
			int noOfMembers = arguments.length - 1;
			v = new Vector(noOfMembers);
			for(int i=0; i<noOfMembers; i++)
				v.addElement(newCompoundName(arguments[i+1]));
		}

		TransferControl control = new TransferControl();
		control.setBackupMode(options.containsKey("b"));

		control.setTransferList(v);

		// did user specify different root for import?
		if (options.get("f")!=null)
		{
			try
			{
				// -f is resolved from the repository root. If it fails, main returns without an
				// exit code.
				sm = (StorageManager)importer.m_absoluteRoot.lookup(newCompoundName((String)options.get("f")));
			}
			catch (Exception excp)
			{
				importer.getErrorHandler().log(LocaleHelper.getResourceString("14422", new Object[] { options.get("f") }, importer.getBundle()), importer.getClass().getName(), "void main(String[] args)");
				return;
			}
		}

		// import privileges?
		if (options.get("x")!=null)
		{
			Hashtable h = new Hashtable();
			h.put("a", "PrivilegesAll");
			h.put("n", "PrivilegesNone");
			h.put("u", "PrivilegesUser");
			h.put("r", "PrivilegesRole");

			// Unknown -x letters keep the default of importing no privileges.
			String mod = ((String)options.get("x")).toLowerCase();
			if(h.get(mod)!=null)
				importer.setImportPrivileges((String)h.get(mod));

		// ACL's get replaced ?
			if(options.get("t") != null)
			{
				// -t is only read when -x is also given.
				importer.setOverwriteACLs(true);
			}
		}

		// Listener

		if (options.get("v")!=null)
		{

			PersistenceManagerListener listener = new PersistenceManagerListener ()
			{
				public void persistenceManagerAction(PersistenceManagerEvent pme) throws PersistenceManagerAbortException
				{
					String eType = "Unknown";
					// Codes outside 1000 to 1015 are printed as "Unknown".
					switch(pme.getEventType())
					{
						case 1000:
							eType = "START";
							break;
						case 1001:
							eType = "BEFORE_FOLDER";
							break;
						case 1002:
							eType = "BEFORE_OBJECT";
							break;
						case 1003:
							eType = "BEFORE_ACL";
							break;
						case 1004:
							eType = "BEFORE_ASSOCIATE";
							break;
						case 1005:
							eType = "BEFORE_REFERENCE";
							break;
						case 1006:
							eType = "BEFORE_OVERWRITE";
							break;
						case 1007:
							eType = "STOP";
							break;
						case 1008:
							eType = "AFTER_FOLDER";
							break;
						case 1009:
							eType = "AFTER_OBJECT";
							break;
						case 1010:
							eType = "AFTER_ACL";
							break;
						case 1011:
							eType = "AFTER_ASSOCIATE";
							break;
						case 1012:
							eType = "AFTER_REFERENCE";
							break;
						case 1013:
							eType = "AFTER_OVERWRITE";
							break;
						case 1014:
							eType = "BEFORE_SUPPORTING_FOLDER";
							break;
						case 1015:
							eType = "AFTER_SUPPORTING_FOLDER";
							break;


					}

					importer.getErrorHandler().log(LocaleHelper.getResourceString("14435", new Object[] { pme.getName(), eType}, importer.getBundle()), importer.getClass().getName(), "void main(String[] args)");

				}

			};
			importer.addPersistenceManagerListener(listener); 

		}

		// import
		boolean success = false;

		try
		{
			success = importer.Import(sm, in, control);
		}
		catch(Exception excep)
		{
			success = false;
		}

		// close connections

		try
		{
			// no matter what happened: close old storage manager
			sm.close();
			// close top level storage manager
			if (sm!=importer.m_absoluteRoot)
			{
				// When -f picked a subcontext, the root is closed separately.
				importer.m_absoluteRoot.close();
			}

		}
		catch (Exception excp)
		{
			importer.getErrorHandler().log(importer.getBundle().getString("14420"), importer.getClass().getName(), "void main(String[] args)");
		}
		// The exit status is 0 on success and -1 on any failure.
		System.exit((success?0:-1));
	}


	/**
	 * Do the whole import in one instruction.
	 * @param	storageManager	reference to the repository to fill with content
	 * @param	in			reference to the input stream
	 * @param   control	reference to the control object to be used for this import
	 * @return	success or failure
	 */
	public boolean Import (StorageManager storageManager, Reader in, TransferControl control) throws NamingException
	{
		m_control = control;


		// Without a control, everything is imported and the overwrite and backup settings stay as
		// they were.
		m_importList = (control!=null ? control.getTransferList() : null);

		if (control != null)
		{
			m_overWrite = m_control.isImportReferencedObjects();    

			m_backupMode =  m_control.isBackupMode();
		}

		// Backup mode and the overwrite flag must be set before this call, because the attribute
		// whitelists are built inside it.
		return Import(storageManager, in);
	}

	/**
	 * Do the whole import in one instruction.
	 * @param	storageManager	reference to the repository to fill with content
	 * @param	in			reference to the reader
	 * @return	success or failure
	 */
	public boolean Import (StorageManager storageManager, Reader in) throws NamingException
	{
		// prepare storage manager
		m_sm = storageManager;
		try
		{
			return Import(storageManager, new InputSource(in));
		}
		catch (Exception excp)
		{
			return false;
		}
	}

	/**
	 * Do the whole import in one instruction.
	 * @param	storageManager	reference to the repository to fill with content
	 * @param	in			reference to the input stream
	 * @return	success or failure
	 */
	public boolean Import (StorageManager storageManager, InputStream in)
	{
		// prepare storage manager
		m_sm = storageManager;
		try
		{
			// The stream is decoded with m_encoding, which is UTF-8.
			return Import(storageManager, new InputSource(new InputStreamReader(in, m_encoding)));
		}
		catch (Exception excp)
		{
			return false;
		}
	}

	/**
	 * Do the whole import in one instruction.
	 * @param	storageManager	reference to the repository to fill with content
	 * @param	in			reference to the input source
	 * @return	success or failure
	 */
	public boolean Import (StorageManager storageManager, InputSource in)
	{
		// success of import
		boolean bImport = true;  // assume everything OK
		// This overrides any root set by main with the root of the given storage manager.
		m_absoluteRoot = storageManager.getRoot();
		// initialize import attributes list
		m_importAttributes.clear();

		// Only the keys are used, as a whitelist for created objects. The modify list below leaves
		// out object_name, object_type, user_visible and object_id, so existing objects keep them.
		m_importAttributes.put("application", "");
		m_importAttributes.put("application_subtype1", "");
		m_importAttributes.put("comp_subtype1", "");
		m_importAttributes.put("comp_subtype2", "");
		m_importAttributes.put("comp_subtype3", "");
		m_importAttributes.put("database", "");
		m_importAttributes.put("description", "");
		m_importAttributes.put("keywords", "");
		m_importAttributes.put("object_type", "");
		m_importAttributes.put("object_name", "");
		m_importAttributes.put("title", "");
		m_importAttributes.put("user_visible", "");
		m_importAttributes.put("version", "");
		m_importAttributes.put("object_id", "");

		// depending on mode, we import more
		if (m_backupMode)
		{
			// Backup mode also carries creators, modifiers and time stamps on create.
			m_importAttributes.put("created_by", "");
			m_importAttributes.put("modified_by", "");
			m_importAttributes.put("time_date_created", "");
			m_importAttributes.put("time_date_modified", "");
			m_importAttributes.put("time_date_last_accessed", "");

		}

		// prepare modify attributes list

		m_modifyAttributes.clear();

		m_modifyAttributes.put("application", "");
		m_modifyAttributes.put("application_subtype1", "");
		m_modifyAttributes.put("comp_subtype1", "");
		m_modifyAttributes.put("comp_subtype2", "");
		m_modifyAttributes.put("comp_subtype3", "");
		m_modifyAttributes.put("database", "");
		m_modifyAttributes.put("description", "");
		m_modifyAttributes.put("keywords", "");
		m_modifyAttributes.put("title", "");
		m_modifyAttributes.put("version", "");

		// depending on mode, we import more
		if (m_backupMode)
		{
			m_modifyAttributes.put("created_by", "");
			m_modifyAttributes.put("modified_by", "");
			m_modifyAttributes.put("time_date_created", "");
			m_modifyAttributes.put("time_date_modified", "");
			m_modifyAttributes.put("time_date_last_accessed", "");

		}

		// Fire a START event
		try
		{
			// If the START event is aborted, nothing is parsed and false is returned;
			// fireBeforeEvent has already fired its after event.
			if(fireBeforeEvent(1000, newCompoundName("")))
			{


				// prepare storage manager for default behaviour
				m_sm = storageManager;


				// Make the temp dir
				try
				{
					// The temp dir must exist before parsing, because named objects met only as
					// references are bound there first.
					m_tempDir = createTempDir(m_sm);

				}
				catch (Exception excp)
				{
					// This closes START with the error; the SAXException then makes the outer
					// catch return false.
					fireAfterEvent(new BINamingException(getBundle().getString("14433")));
					throw new SAXException(getBundle().getString("14433"));
				}

				// start import
				try
				{
					// instantiate SAX parser
					Parser parser = new SAXParser();
					// White space is not kept
					((SAXParser)parser).setPreserveWhitespace(false);
					// This class is the document handler
					parser.setDocumentHandler(this);
					// parse input source to finish
					parser.parse(in);

					// end of document handling
					fireAfterEvent();

				}
				catch (Exception excp)
				{
					BINamingException namingException = new BINamingException(getBundle().getString("14436"));

					fireAfterEvent(namingException);

					bImport = false;
				}
			}
			else
			{
				bImport = false;
			}

		}
		catch (Exception excp)
		{
			bImport = false;
		}

		// Try to get rid of temp dir
		try
		{

			// The temp dir is removed only when empty. Otherwise the leftover names are logged.
			// Errors here never change the result.
			if(m_tempDir.list(newCompoundName("")).size() == 0)
			{
				try
				{
					m_sm.destroySubcontext(newCompoundName(m_tempDirName));
				}
				catch (NamingException excp)
				{
					getErrorHandler().log(getBundle().getString("14424"), getClass().getName(), "boolean Import(StorageManager storageManager, InputSource in)");
					getErrorHandler().error(excp, getClass().getName(), "boolean Import(StorageManager storageManager, InputSource in)");
				}
				catch (Exception excp)
				{
					getErrorHandler().log(getBundle().getString("14424"), getClass().getName(), "boolean Import(StorageManager storageManager, InputSource in)");
					getErrorHandler().error(excp, getClass().getName(), "boolean Import(StorageManager storageManager, InputSource in)");
				}
			}
			else
			{
				getErrorHandler().log(LocaleHelper.getResourceString("14425", new Object[] { m_tempDirName }, getBundle()), getClass().getName(), "boolean Import(StorageManager storageManager, InputSource in)");
				// This will list the objects which are still in there.
				Enumeration names = m_tempDir.list(newCompoundName("")).elements();
				while (names.hasMoreElements())
				{
					getErrorHandler().log(((NameClassPair)names.nextElement()).getName(), getClass().getName(), "boolean Import(StorageManager storageManager, InputSource in)");
				}
			}
		}
		catch (Exception excp)
		{
		}

		// Check if there are any events on the stack and fire them
		while(m_events.size() > 0)
		{
			// Any after events still on the stack after a failure are fired here, newest first, so
			// listeners see an end for every start. Listener exceptions are ignored at this point.
			getErrorHandler().log(LocaleHelper.getResourceString("14439", getBundle()), getClass().getName(), "boolean Import(StorageManager storageManager, InputSource in)");
			PersistenceManagerEvent pme = (PersistenceManagerEvent)m_events.pop();
			try
			{
				m_listenerSupport.firePersistenceManagerEvent(pme);
			}
			catch(Exception e)
			{
			}
		}
		return bImport;
	}

	// -----------------------------------------------------------
	// Next section DocumentHandler interface
	// -----------------------------------------------------------

	/**
	 * Called by Parser object to report the beginning of the document.
	 * @exception 	SAXException	any SAX exception or exception thrown by this
	 * 								DocumentHandler
	 */
	public void startDocument() throws SAXException
	{
		// m_root stays fixed for the whole parse, and all relative object names resolve against
		// it.
		super.startDocument();
		// save the current working directory, which is by definition the root
		m_root = m_sm;
		// start folder Fire an event here

		if(!fireBeforeEvent(1001, newCompoundName("")))
			throw new SAXException("Aborted root Folder");

		// End of root Folder is handled in endDocument
	}
	/**
	 * Called by Parser object to report the complete reading of the document.
	 * @exception 	SAXException	any SAX exception or exception thrown by this
	 * 								DocumentHandler
	 */
	public void endDocument() throws SAXException
	{
		super.endDocument();

		// end of root Folder

		try
		{
			fireAfterEvent();
		}
		catch (Exception e)
		{
			getErrorHandler().log(getBundle().getString("14426"), getClass().getName(), "void endDocument() throws SAXException");

			getErrorHandler().error(e, getClass().getName(), "void endDocument() throws SAXException");

		}

 	}
	/**
	 * During import to handle a folder we need to create it if it hasn't existed so far. and go in.
	 * @param	name	Name of the element which was found
	 * @param	attrs	list of attributes of this element
	 * @exception 	org.xml.sax.SAXException	any SAX exception or exception thrown by this
	 * 								DocumentHandler, like not being able to create the folder
	 */
	public void startElement(String name, AttributeList attrs) throws SAXException
	{
		// always super call first
		super.startElement(name, attrs);

		// only handle 'Folder' elements
		if (!name.equals("Folder")) return;

		// A Folder element that importFolder rejects starts a skip depth of 1. Each nested Folder
		// raises the depth and each Folder end lowers it, so objects and folders inside are
		// ignored until the rejected folder closes.
		if(m_ignoreFolderContents == 0)
		{
			// import folder
			if(!importFolder(getCurrentBranch()))
			{
				// importFolder has already appended this folder's name, so it is taken off here.
				// endElement does not remove it while the skip depth is above zero.
				try {m_currentFolderName.remove(m_currentFolderName.size() - 1);} catch(Exception e){}
				// For some reason we don't want to deal with this folder or its entries
				m_ignoreFolderContents = 1;  // We always want to ignore this one plus the rest
											 // This is so if there are multiple 'Folders' elements,
											 // we only pop up a finished level.
			}
		}
		else
			m_ignoreFolderContents++;
	}

	/**
	 * Finishes a top level StateAgent or a Folder element, including its ACL.
	 * @param	name	Name of the element which needs to be import closed
	 * @exception 	org.xml.sax.SAXException	any SAX exception or exception thrown by this
	 * 								DocumentHandler, like not being able to create the folder
	 */
	public void endElement(String name) throws SAXException
	{
		// import leaf ACL if present
		if(getCurrentBranch().getElementName().equals("StateAgent") &&
			!getCurrentBranch().getParent().getElementName().equals("Aggregate") &&
			!getCurrentBranch().getParent().getElementName().equals("Associate"))
		{
			// Only StateAgents directly inside a Folder are imported here, at their end tag,
			// because their aggregate and associate children are parsed by then. StateAgents
			// nested in Aggregate or Associate are imported through their top-level parent.
			if(m_ignoreFolderContents == 0)
			{
				StateAgent sa = importStateAgent(getCurrentBranch(), new Hashtable(), true);

				// this is a persistable object
				Vector acl = importAcl(getCurrentBranch());
				if (acl!=null && acl.size()>0)
				{
					try
					{
						if(!"PrivilegesNone".equals(m_importPrivileges) &&

							  fireBeforeEvent(1003, m_currentFolderName))
						{

							// The ACL is applied to the name actually stored, which may differ
							// from the file's name after collision renaming.
							String objectName = sa.getPersistableAttributes().getObjectName();

							// setEntries replaces the existing ACL, while addEntries merges into
							// it.
							if (m_overwriteACLs)
								m_sm.setEntries(newCompoundName(objectName), acl, false, false);
							else
								m_sm.addEntries(newCompoundName(objectName), acl, false, false);
							fireAfterEvent();
						}
					}
					catch (Exception excp)
					{
						BINamingException namingException = new BINamingException(getBundle().getString("14427"));
						fireAfterEvent(namingException);
					}
				}
			}

			// clean up objects since we parsed them already
			getCurrentBranch().removeAllChildren();
		}
		else if(getCurrentBranch().getElementName().equals("Folder"))
		{
			if(m_ignoreFolderContents == 0)
			{

				// check if folder should be kept
				Name currentFolder = m_currentFolderName;
				if(needToImportFolder(currentFolder))
				{
					// m_sm is a key only when importFolder opened it as a child context. The map
					// value is the parent context, which is restored below.
					if (m_parentStorageManager.containsKey(m_sm) &&
						new Integer(m_currentFolderName.size()).equals(m_storageManagerDepth.get(m_sm)))
					{
						// import leaf ACL if present
						Vector acl = importAcl(getCurrentBranch());
						if(acl!=null && acl.size()>0)
						{
							try
							{

								if(!"PrivilegesNone".equals(m_importPrivileges) &&
									 fireBeforeEvent(1003, m_currentFolderName))
								{
									// The empty name addresses the current folder itself.
									if (m_overwriteACLs)
										m_sm.setEntries(newCompoundName(""), acl, false, false);
									else
										m_sm.addEntries(newCompoundName(""), acl, false, false);
									fireAfterEvent();
								}

							}
							catch (Exception excp)
							{
								BINamingException namingException = new BINamingException(getBundle().getString("14436"));
								fireAfterEvent(namingException);

							}
						}
						// remove sub storage manager from list
						try
						{
							m_sm.close();
						}
						catch (Exception excp)
						{
							getErrorHandler().log(getBundle().getString("14428"), getClass().getName(), "void endElement (String name) throws SAXException");
						}
						// Removing the key both drops the entry and returns the parent to continue
						// in.
						m_storageManagerDepth.remove(m_sm);
						m_sm = (StorageManager)m_parentStorageManager.remove(m_sm);
					}
				}

				// go up by one folder
				try {m_currentFolderName.remove(m_currentFolderName.size() - 1);} catch(Exception e){e.printStackTrace();}
			}

			// clean up objects since we parsed them already
			getCurrentBranch().removeAllChildren();
			// The folder name was already popped above only when nothing was being skipped. Here
			// the skip depth opened in startElement is closed.
			if(m_ignoreFolderContents > 0)
				m_ignoreFolderContents--;
		}
		super.endElement(name);
	}

	// private section

	/**
	 * dynamic creation of storage manager
	 * @param	name	class name
	 * @param	env	environment
	 * @return	StorageManager
	 */
	private StorageManager InitializeStorageManager(String name, Hashtable env) throws BICannotProceedException
	{
		// The connector class is loaded by name. DirectoryAdapter is built through its static
		// factory, and every other class through a no-argument constructor followed by
		// init(Hashtable).
		Object so = null;
		StorageManager sm = null;

		// tell new storage manager to preserve object IDs
		env.put("preserve_object_id", Boolean.TRUE);

		try
		{
			Class cl = Class.forName(name);
			Object obj = null;

			// check if storage manager needs to be initialized befor creation
			if (name.equals("oracle.dss.persistence.storagemanager.reference.DirectoryAdapter"))
			{
				// if this is the adapter, we can use a static method to retrieve the storage manager
				java.lang.reflect.Method m = cl.getMethod("getStorageManager", new Class[]{Class.forName("java.util.Hashtable")});
				so = m.invoke(null, new Object[] { env });
			}
			else
			{
				so = cl.newInstance();

				// initialization of storage manager
				java.lang.reflect.Method m = cl.getMethod("init", new Class[]{Class.forName("java.util.Hashtable")});

				m.invoke(so, new Object[] {env});
			}
			// only accept storage managers
			if (so instanceof StorageManager)
			{
				sm = (StorageManager)so;
			}
		}
		catch (Exception excp)
		{
			String resourceId = "";
			Throwable toThrow = excp;
			// Reflection failures are unwrapped so the connector's own error is reported.
			if(excp instanceof InvocationTargetException)
			{
				toThrow = ((InvocationTargetException)excp).getTargetException();
			}
			
			String str = toThrow.getLocalizedMessage();// in case there's no root exception, use this one

			if(toThrow instanceof UnsatisfiedLinkError)
			{
				// If the library can't be found?
				resourceId = "14442";
				BICannotProceedException cannotProceed =  new BICannotProceedException(getBundle().getClass(), resourceId, null, getLocale(),toThrow);
				throw cannotProceed;
			}
			else if (toThrow instanceof BIException)
			{
				//if this message is already an oracle exception, determine root and pull the
				//message id which will be 9 characters long..this is a dependency on all
				//the BIStorageManager generated exceptions which all return exceptions
				//with the same pattern
				BIException rbE = PSRUtilities.getRootBIException((BIException)toThrow);
				str = ((Exception)rbE).getMessage();

				//
				str = str.substring(0, 9);
			}

			resourceId = "14441";

			BICannotProceedException cannotProceed =  new BICannotProceedException(getBundle().getClass(), resourceId, new Object[] {str}, getLocale(), excp);
			throw cannotProceed;
		}


		// This is null when the class built is not a StorageManager.
		return sm;


	}

	/**
	 * @param name a String holding the compoundname to be created
	 */
	private static Name newCompoundName(String name)
	{
		// Names use "/" as separator, read left to right: "a/b/c" has three components, while ""
		// has none. A name that cannot be parsed returns null.
		Properties properties = new Properties();
		properties.put("jndi.syntax.direction", "left_to_right");
		properties.put("jndi.syntax.separator", "/");
		Name n = null;
		try
		{
			n = new CompoundName(name, properties);
		}
		catch (javax.naming.InvalidNameException ex)
		{
			ex.printStackTrace();
		}
		return n;

	}
	/**
	 * Import a folder and set attributes including opening a StorageManager
	 * @param	branch	branch with attributes
	 * @return	success or failure of creation
	 */
	public boolean importFolder(XMLBranch branch) throws SAXException
	{
		// The folder name is appended to m_currentFolderName before anything else. Any return
		// except the failed append leaves it there for endElement or startElement to remove.
		String folderName = (String)branch.getAttributes().get("object_name");
		String folderId = (String)branch.getAttributes().get("object_id");

		try
		{
			m_currentFolderName.add(folderName);
		}
		catch (Exception e)
		{
			return false;
		}

		// check if folder should be kept
		Name currentFolder = m_currentFolderName;
		if(needToImportFolder(currentFolder))
		{

			// 1001: BEFORE_FOLDER
			if(fireBeforeEvent(1001, m_currentFolderName))
			{
				// Here is the part where we are dealing with Supporting Folders

				boolean canImport = true;

				if(isSupportingFolder(m_currentFolderName))
				{
					// 1014: BEFORE_SUPPORTING_FOLDER
					canImport = fireBeforeEvent(1014, m_currentFolderName);
				}

				if(canImport)
				{
					StorageManager sm = null;

					try
					{
						Object so = null;
						// The lookup goes by object_id through the root first, so a folder that
						// was moved or renamed in the target is still found. The name is used only
						// when there is no id, or when the id is unknown.
						if (folderId!=null)
						{
							try
							{
								so = m_root.getObject(folderId);
							}
							catch (BINameNotFoundException bnfe)
							{
								// object does not exist, lets at least get a folder with the same name
								so = m_sm.lookup(newCompoundName(folderName));
							}
						}
						else
						{
							so = m_sm.lookup(newCompoundName(folderName));
						}

						if (!(so instanceof StorageManager))
						{
							BINamingException namingException = new BINamingException(getBundle().getString("14437"));
							fireAfterEvent(namingException);


							if(isSupportingFolder(m_currentFolderName))
							{
								fireAfterEvent();
							}

							return false;
						}
						// prepared and relocated
						sm = (StorageManager)so;

						// puts object into final location
						try
						{

							// The found folder is moved or renamed to the folder path in the file
							// before its attributes are replaced.
							relocate(sm.getAbsoluteName(newCompoundName("")), m_root.getAbsoluteName(m_currentFolderName));


						}
						catch (Exception excp)
						{
							BINamingException namingException = new BINamingException(getBundle().getString("14436"));

							fireAfterEvent(namingException);

							if(isSupportingFolder(m_currentFolderName))
							{
								fireAfterEvent();
							}
							return false;
						}

						// replace the attributes of the existing folder
						Attributes a = filterModifyAttributes(getBranchAttributes(branch));
						// Only the modify whitelist is applied. Name, type, visibility and
						// object_id of an existing folder are never replaced. Failure to modify is
						// ignored.
						ModificationItem[] mi = new ModificationItem[a.size()];
						Enumeration lea = a.getAll();
						for (int i=0; i<mi.length; i++)
						{
							mi[i] = new ModificationItem(DirContext.REPLACE_ATTRIBUTE, (Attribute)lea.nextElement());

						}
						// modify attrs relative to m_sm context
						try
						{
							m_sm.modifyAttributes(newCompoundName(folderName), mi);
						}
						catch (NamingException excp) {}
					}
					catch (BINameNotFoundException excp)
					{
						// The folder does not exist yet, so it is created with the create
						// whitelist of attributes.
						try
						{
							// prepare target context
							sm = (StorageManager) m_sm.createSubcontext(newCompoundName(folderName), filterAttributes(getBranchAttributes(branch)));

						}
						catch (NamingException excp2)
						{
							BINamingException namingException = new BINamingException(getBundle().getString("14436"));
							fireAfterEvent(namingException);

							if(isSupportingFolder(m_currentFolderName))
							{
								fireAfterEvent();
							}

							return false;
						}
					}
					catch(BIOperationNotSupportedException e)
					{
						BINamingException namingException = new BINamingException(getBundle().getString("14437"), e);
						fireAfterEvent(namingException);

						fireAfterEvent(e);

						if(isSupportingFolder(m_currentFolderName))
						{
							fireAfterEvent();
						}

						getErrorHandler().log(getBundle().getString("14436"), getClass().getName(), "boolean importFolder(XMLBranch branch) throws SAXException");

						return false;
					}
					catch (Exception excp)
					{
						BINamingException namingException = new BINamingException(getBundle().getString("14437"), excp);
						fireAfterEvent(namingException);

						if(isSupportingFolder(m_currentFolderName))
						{
							fireAfterEvent();
						}

						getErrorHandler().log(getBundle().getString("14436"), getClass().getName(), "boolean importFolder(XMLBranch branch) throws SAXException");
						return false;
					}

					// prepare next level
					m_parentStorageManager.put(sm, m_sm);
					m_storageManagerDepth.put(sm, new Integer(m_currentFolderName.size()));
					m_sm = sm;

					if(isSupportingFolder(m_currentFolderName))
					{
						fireAfterEvent();
					}


				}
				// This closes the BEFORE_FOLDER event at the start of the folder, not at its end
				// tag.
				fireAfterEvent();
			}
		}

		// A true result also covers folders not on the import list, or ones whose event was
		// aborted. Their contents are still parsed, and objects are filtered by
		// needToImportObject.
		return true;
	}

	/**
	 * Relocates the StorageManager object within the source repository.
	 * @param fromName a Name holding the source name
	 * @param toName a Name holding the destination name
	 * @exception Exception any exception due to internal problems with the source repository
	 */
	private void relocate(Name fromName, Name toName) throws Exception
	{
		// Both names are split into a parent and a last component. For example, "R/A/x" becomes
		// parent "R/A" and leaf "x". Different parents mean a move; a different leaf means a
		// rename; both can happen in one call.
		Name from = fromName;
		from = from.getPrefix(fromName.size() - 1);
		Name source = fromName.getSuffix(fromName.size() - 1);

		Name to = toName;
		to = to.getPrefix(toName.size() - 1);
		Name target = toName.getSuffix(toName.size() - 1);

		// Get the target context
		StorageManager targetSM = (m_sm.getAbsoluteName(newCompoundName("")).equals(to) ? m_sm : (StorageManager)m_absoluteRoot.lookup(to));

		// if source parent <> target parent, move
		if(!from.equals(to))
		{
			// Have to check if an object with the same name exists
			StorageManager sourceSM = (StorageManager)m_absoluteRoot.lookup(from);

			// Get the attributes for the object inside the target parent with the same name
			try
			{
				// If the target parent already holds an object with the source's name, the source
				// is first renamed to "___$$$" plus its name. This keeps the move from colliding.
				// The rename step below then removes the old target object and gives the moved
				// object its final name.
				Attributes attrs = targetSM.getAttributes(source, new String[] {"object_type"});
				// Create a temporary name
				Name tempName = newCompoundName("___$$$" + source.toString());
				// Rename it
				sourceSM.rename(source, tempName);
				source = tempName;
			}
			catch(BINameNotFoundException bnfe){}

			sourceSM.move(source, targetSM);
		}
		// is rename necessary?
		if (!source.equals(target))
		{
			// remove previously existing object
			try
			{
				// Get potential object in target location
				Object objectType = targetSM.getAttributes(target, new String[] {"object_type"}).get("object_type").get();

				// An existing folder must be removed with destroySubcontext; any other object is
				// unbound.
				if("Folder".equals(objectType))
				{
					targetSM.destroySubcontext(target);
				}
				else
					targetSM.unbind(target);
			}
			catch(BINameNotFoundException bnfe){}

			// Rename
			targetSM.rename(source, target);
		}
	}

	/**
	 * Imports a StateAgent. Top level StateAgents are stored in the current folder,
	 * named StateAgents referenced from other StateAgents are stored at their path
	 * name or in the temp dir. Aggregates and associates are imported as well.
	 *
	 * @param	category	starting branch of a StateAgent to create
	 * @param	loadedStateAgents list of already imported StateAgents which are not defined
	 *                                inside a StateAgent itself
	 * @param	topLevel	whether the StateAgent is a top level object
	 * @return	generated StateAgent
	 * @exception	SAXException	error
	 */
	public StateAgent importStateAgent(XMLBranch category, Hashtable loadedStateAgents, boolean topLevel) throws SAXException
	{

		try
		{
			String idRef = (String)category.getAttributes().get("idref");
			String id = (String)category.getAttributes().get("id");
			String isRealObject = (String)category.getAttributes().get("user_visible");
			String objectName = (String)category.getAttributes().get("object_name");
			String objectId[] = new String[] { (String)category.getAttributes().get("object_id") };
			String pathName = (String)category.getAttributes().get("pathname");

			// If topLevel then
			if(topLevel)
			{
				// We are dealing with a StateAgent which has not been created yet
				// we need to check if there is a StateAgent with the same name first


				// if the names are the same, increase the number

				String currentObjectName = objectName;
				do
				{
					// if the object names are the same AND the object IDs are different
					//                     then we change the name
					// if the object names are the same AND the object IDs are the same
					//                     then we will just assume we can overwrite it
					// if the object name don't exist, great, we change nothing and can also
					//                     assume the same

					try
					{
						// This loop resolves name collisions among top-level objects. Same name
						// with a different object_id gives "Sales", then "Sales (1)", then "Sales
						// (2)" and so on. Same name with the same id, or no object of that name,
						// keeps the name and allows an overwrite.
						if(!((String)m_root.getAttributes(getRelativeName(currentObjectName), new String[] { "object_id" }).get("object_id").get()).equals(objectId[0]))
						{
							// same name but another object, try the next name
							currentObjectName = createNewName(currentObjectName);
							continue;
						}
					}
					catch (BINameNotFoundException bneb){}

					// The chosen name is written back into the branch attributes, so the stored
					// object and the ACL step in endElement use the renamed object_name.
					if(!currentObjectName.equals(objectName))
					{
						objectName = currentObjectName;
						category.getAttributes().put("object_name", objectName);
					}
					break;
				}
				while(true);

			}


			// figure out relative name of object within export
			// this works because only StateAgents (and other persistable objects) will have this attribute
			String relativeName = topLevel?getRelativeName(objectName).toString():(pathName!=null?pathName:m_tempDirName + "/" +(String)category.getAttributes().get("object_name"));

			boolean bImport = true;

			// in this case we have to fire before an event, consider the values to only import named objects
			if(topLevel)
			{
				// The import list filters only top-level objects. Nested references are imported
				// whenever their parent is.
				if(!needToImportObject(newCompoundName(relativeName)))
					return null;

				// 1002: BEFORE_OBJECT
				bImport = fireBeforeEvent(1002, newCompoundName(relativeName));
			}
			// otherwise relationship, we don't want to fire events for those
			else if(new Boolean(isRealObject).booleanValue())
			{
				// A user-visible reference whose idref has not been stored as a named object yet
				// is treated as a new definition. It takes the idref as its id and the relative
				// name as its name.
				String objectNameRelation = relativeName;

				// either
				if (idRef!=null && (String)m_loadedNamedStateAgents.get(idRef)==null)
				{
					// safe to assume that these will not match
					id = idRef;
					idRef = null;
					objectName = objectNameRelation;
				}

				// In this case we have a reference which needs to be fired (1005: BEFORE_REFERENCE)
				bImport = fireBeforeEvent(1005, newCompoundName(relativeName));

			}

			if(!bImport)
			{
				// if no import, we will return null
				return null;
			}

			// if idref, this StateAgent is already in repository or also in this file

			if (idRef!=null)
			{
				// if we have a named object, we need to create that one
				if(m_loadedNamedStateAgents.get(idRef)!=null)
				{

					// A named object that was first parked in the temp dir is now being defined at
					// top level, so it is moved into the current folder. If the temp dir had to
					// store it as "Chart~0", it is renamed back to "Chart" here. The id map is
					// then pointed at the new folder path.
					String n = (String)m_loadedNamedStateAgents.get(idRef);
					// If the object was loaded into the temp directory, we we need to move it
					if(topLevel && newCompoundName(n).getPrefix(1).toString().equals(m_tempDirName.toString()))
					{
						Name objName = newCompoundName(n).getSuffix(1);
						m_tempDir.move(objName, m_sm);

						// Check if within the temp dir the object was renamed
						String nn = (String)m_renamedInTempDir.get(objName.toString());
						if(nn != null)
						{
							m_sm.rename(objName, newCompoundName(nn));

							// objName is not reset
							m_renamedInTempDir.remove(objName.toString());
						}
						else
							nn = objName.toString();


						// The name needs to be redefined in this case
						Name fn = (Name)m_currentFolderName.clone();
						fn.add(nn);

						m_loadedNamedStateAgents.put(idRef, fn.toString());

						n = fn.toString();
					}

					// non-temportary StateAgent, so lookup
					StateAgent sa = (StateAgent)m_root.lookup(newCompoundName(n));

					if (topLevel)
					{
						// we can import Associates and we need to use the lookup to get to the original StateAgent.
						importAssociates(category, loadedStateAgents, sa);
						fireAfterEvent();
					}
					else
					{
						// Leaf, we are already done
						fireAfterEvent();
					}
					return sa;
				}

				// not a top level StateAgent, so get it from hashtable
				else if (loadedStateAgents.get(idRef)!=null)
				{
					// dereference
					return (StateAgent)loadedStateAgents.get(idRef);
				}
				else
				{
					// can not find
					getErrorHandler().log(LocaleHelper.getResourceString("14429", new Object[] { idRef }, getBundle()), getClass().getName(), "StateAgent importStateAgent(XMLBranch branch, Hashtable loadedStateAgents, boolean isTop) throws SAXException");
					// Either the idref points to an unpersisted object defined earlier in the same
					// top-level subtree, or nothing matches. In the second case the reference is
					// logged and dropped.
					return null;
				}
			}

			// create new object
			else
			{
				// state agent without parents
				StateAgentImpl sa = new StateAgentImpl();
				String xmlStream = category.getData();

				// get attributes
				sa.setAttributes(filterAttributes(getBranchAttributes(category)));

				// get XML element
				sa.setXMLStream(xmlStream);

				// extensible attributes
				sa.setAllExtensibleApplicationAttributes(getAllExtensibleApplicationAttributes(category));
				sa.getPersistableAttributes().setExtensibleComponentAttributes(getExtensibleComponentAttributes(category));

				// aggregates
				Enumeration aggregates = category.elements("Aggregate");
				while (aggregates.hasMoreElements())
				{
					XMLBranch aggregate = (XMLBranch)aggregates.nextElement();

					// get persistence object
					StateAgent subsa = importStateAgent((XMLBranch)aggregate.elements("StateAgent").nextElement(), loadedStateAgents, false);
					if (subsa==null)
					{
						continue;
					}

					// aggregate to parent
					StateAggregate sag = new StateAggregateImpl();
					sag.setParent(sa);
					sag.setChild(subsa);
					// get aggregate info
					sag.setAggregateInfo(Integer.parseInt((String)aggregate.getAttributes().get("info")));

					// aggregate to parent
					sa.addAggregate(sag);
				}

				// the StateAgent handed back
				StateAgentImpl targetStateAgent = sa;

				// new object needs to be put to repository if persistable to be able to find it global
				if (id!=null)
				{

					// uFlag starts from the control's referenced-objects setting. An existing
					// object is only rewritten when it is true.
					boolean uFlag = m_overWrite;


					// Objects with user_visible "true" are stored as named repository objects. Any
					// other value, including absent, keeps the object in memory in
					// loadedStateAgents under its id.
					if(new Boolean(isRealObject).booleanValue())
					{
						targetStateAgent = null;

					// Try to lookup
						if(relativeName !=null)
						{

							try
							{
								Object so = null;

								// Existing objects are found by object_id first, so moved copies
								// are still matched; the path is used only when there is no id.
								if (objectId[0]!=null)
								{
									so = m_root.getObject(objectId[0]);
								}
								else
								{
									so = m_root.lookup(newCompoundName(relativeName));
								}

								if (so instanceof StateAgent)
								{
									targetStateAgent = (StateAgentImpl)so;

								// first we have to check if the object is at the right location, if not
								// we have to relocate as we need to rename later!
									try
									{
										// An existing object is moved to its computed location
										// before the save, because saveNamedStateAgent binds by
										// path.
										relocate(newCompoundName(targetStateAgent.getPersistableAttributes().getObjectFullPathName()), m_root.getAbsoluteName(newCompoundName(relativeName)));
									}
									catch (Exception excp)
									{
										BINamingException namingException = new BINamingException(getBundle().getString("14436"));

										fireAfterEvent(namingException);
										return targetStateAgent;
									}


									// successfully found, remember loaded object
									m_loadedNamedStateAgents.put(id, relativeName);

								}
							}
							// not existing
							catch (Exception excp) {}
						}

						// import if overwriting is allowed or the object does not exist yet
						if (uFlag || targetStateAgent == null)
						{
							// Need to memorize whether there was an existing object
							boolean bExisting = (targetStateAgent!=null?true:false);

							// Record the parent folder of the object
							String newRelativeName = null;
							Name re = null;
							if(relativeName!=null)
							{
								Name fullName = newCompoundName(relativeName);
								re = fullName.getPrefix(fullName.size()-1);
								newRelativeName = re.toString();
							}

							// have to check for permission to do so (1006: BEFORE_OVERWRITE)
							if(bExisting)
							{
								// Overwriting an existing object needs listener approval through
								// BEFORE_OVERWRITE. Its after event is fired once the save
								// succeeds.
								uFlag = fireBeforeEvent(1006, newCompoundName(relativeName));
							}

							else
							{
								// since we create the new folder first, create them
								createFolders(m_root, re);
							}

							// push to repository
							if(uFlag)
							{
								try
								{
									// Top-level objects go into the current folder. Nested objects
									// go to the parent of their pathname, or to the temp dir when
									// they have no pathname.
									targetStateAgent = (StateAgentImpl)saveNamedStateAgent(m_root, sa, topLevel?m_currentFolderName.toString():newRelativeName!=null?newRelativeName:m_tempDirName, id);
								}
								catch (NamingException excp)
								{
								// log error

									fireAfterEvent((BIException)excp);

									BINamingException namingException = new BINamingException(getBundle().getString("14436"), excp);

									fireAfterEvent(namingException);

									if(bExisting)
									{
										BINamingException namingException2 = new BINamingException(getBundle().getString("14436"), excp);

										fireAfterEvent(namingException2);

									}

									return null;
								}

								if(bExisting)
								{
									fireAfterEvent();
								}
							}
						}
					}

					// reference
					else
						loadedStateAgents.put(id, targetStateAgent);
				}

				importAssociates(category, loadedStateAgents, targetStateAgent);

				if(topLevel) {
				// end of processing for this StateAgent
				String objectType = (String)category.getAttributes().get("object_name");
				fireAfterEvent();
				}
				else
				{
				// Need to fire only if it is a real object
					if(new Boolean(isRealObject).booleanValue()) {
						String objectType = (String)category.getAttributes().get("object_name");
						fireAfterEvent();
					}
				}
				return targetStateAgent;

			} // else not idref
		}
		catch (NamingException e)
		{


			BINamingException namingException = new BINamingException(getBundle().getString("14436"), e);
			fireAfterEvent(namingException);

			return null;
		}

	}

	/**
	 * This method imports all associates for the state agent provided
	 *
	 * @param	category	XMLBranch containing branch with the Associate objects
	 * @param	loadedStateAgents Hashtable of already loaded state agents
	 * @param sa the current state agent
	 * @exception	javax.naming.NamingException	error
	 */
	private void importAssociates(XMLBranch category, Hashtable loadedStateAgents, StateAgent sa) throws NamingException, SAXException
	{

	// associates
		Enumeration associates = category.elements("Associate");
		while (associates.hasMoreElements())
		{
			XMLBranch associate = (XMLBranch)associates.nextElement();

			// all other branches relative to same repository
			StateAgent subsa = importStateAgent((XMLBranch)associate.elements("StateAgent").nextElement(), loadedStateAgents, false);
			if (subsa==null)
			{
				continue;
			}

			// fetch names of associated objects and associate
			String aName = sa.getPersistableAttributes().getObjectFullPathName();
			String bName = subsa.getPersistableAttributes().getObjectFullPathName();
			String iden = (String)associate.getAttributes().get("identifier");
			String value = (String)associate.getAttributes().get("value");

			// Both full path names are cut down by the size of the root's absolute name before
			// associating. For example, a root of one component and a path "R/F/x" give "F/x".
			try
			{
				// absolute position by cutting off until here
				int offset = m_root.getAbsoluteName(newCompoundName("")).size();
				try
				{
					m_root.associate(newCompoundName(aName).getSuffix(offset), new Name[] {newCompoundName(bName).getSuffix(offset)}, new Attribute[] {new BasicAttribute(iden, value)});
				}
				catch (NamingException excp)
				{
					// this is needed if association is existing as a derivative from the newly connected parent
					m_root.dissociate(newCompoundName(aName).getSuffix(offset), new Attribute[] {new BasicAttribute(iden, value)});
					// If the association already exists through the newly connected parent,
					// associating fails. It is dissociated first and then associated again.
					m_root.associate(newCompoundName(aName).getSuffix(offset), new Name[] {newCompoundName(bName).getSuffix(offset)}, new Attribute[] {new BasicAttribute(iden, value)});
				}
			}
			catch (BIOperationNotSupportedException excp) {} // we expect some associations not to be symmetrical

		}

	}

	/**
	 * Stores a named StateAgent below the given path
	 *
	 * @param	manager	StorageManager
	 * @return	StateAgent
	 */
	private StateAgent saveNamedStateAgent(StorageManager manager, StateAgent stateAgent, String path, String id) throws NamingException
	{
		String objectName = null;
		try
		{
	    // Use this to try and bind it to the object_name attribute of this object
			objectName = (String)stateAgent.getAttributes().get("object_name").get();
			// An empty path binds the bare object name at the top of the manager.
			String pathName = path.equals("") ? objectName : path + "/" + objectName;
			// Outside the temp dir, rebind replaces an existing object. Inside it, bind requires a
			// new name so collisions can be detected.
			if(!path.toString().equals(m_tempDirName))
			{
				// outside the temp dir an existing object is replaced
				stateAgent.setAttributes(manager.rebind(newCompoundName(pathName), stateAgent, null)[0]);
			}
			else
			{
				// in the temp dir the name has to be new
				stateAgent.setAttributes(manager.bind(newCompoundName(pathName), stateAgent, null)[0]);
			}



			m_loadedNamedStateAgents.put(id, pathName);
		}
		catch (NamingException excp)
		{
			// Only a name collision in the temp dir is retried; every other failure is rethrown.
			if(!(excp instanceof BINameAlreadyBoundException) || !path.toString().equals(m_tempDirName))
				throw excp;
			// Ok, so if we encountered that Exception it means that the object name was already there
			// in the temp dir, so try numbered names


			boolean done = false;
			int count = 0;
			do
			{
				try
				{
					// The retry names are "name~0", "name~1" and so on, bound in m_tempDir until
					// one is free. The renamed-to-original pair is kept so the original name can
					// be restored when the object is moved out.
					String pathName = objectName + "~" + count;
					// Let's try to bind
					stateAgent.setAttributes(m_tempDir.bind(newCompoundName(pathName), stateAgent, null)[0]);

					// If that worked we need to note it

					m_renamedInTempDir.put(pathName, objectName);

					objectName = pathName;

					m_loadedNamedStateAgents.put(id, path.equals("") ? objectName : path + "/" + objectName);
					done = true;

				}
				catch (BINameAlreadyBoundException excp2)
				{
					count++;
				}
				catch (NamingException excp2)
				{
					throw excp2;
				}

			}
			while(!done);
		}

		return stateAgent;
	}

	/**
	 *  Get Attributes from branch
	 *
	 * @param	branch	XMLBranch containing branch with the attributes
	 * @return	Attribute object
	 */
	private Attributes getBranchAttributes(XMLBranch branch)
	{
		Attributes attrs = null;

		// get literal attributes
		Hashtable attrHash = branch.getAttributes();
		if (attrHash!=null)
		{
			// create and fill in attributes map
			attrs = new BasicAttributes();
			Enumeration attrHashKeys = attrHash.keys();
			while (attrHashKeys.hasMoreElements())
			{
				String key = (String)attrHashKeys.nextElement();
				String value = (String)attrHash.get(key);
				Object ao = null;

				// Dates are parsed with m_formatter, user_visible becomes a Boolean and version an
				// Integer. An attribute that fails to convert is logged and left out.
				try
				{
					// object needs to be converted
					if (key.equals("time_date_created"))
						ao = m_formatter.parse(value);
					else if (key.equals("time_date_modified"))
						ao = m_formatter.parse(value);
					else if (key.equals("user_visible"))
						ao = new Boolean(value);
					else if (key.equals("version"))
						ao = new Integer(value);
					else if (key.equals("time_date_last_accessed"))
						ao = m_formatter.parse(value);
					else
						ao = value;

					attrs.put(key, ao);
				}
				catch (Exception excp)
				{
					getErrorHandler().log(getBundle().getString("14430"), getClass().getName(), "Attributes getBranchAttributes(XMLBranch branch)");
				}
			}
		}

		return attrs;
	}

	/**
	 * Get Acl's from branch
	 *
	 * @param	branch	XMLBranch containing branch with the Acl's
	 * @return	list of ACL entries
	 */
	private Vector importAcl(XMLBranch branch)
	{
	// list of acl's elements
		Vector entries = new Vector();
		Enumeration aclEnum = branch.elements("Acl");
		while (aclEnum.hasMoreElements())
		{
			XMLBranch aclBranch = (XMLBranch) aclEnum.nextElement();
			// list of acl entries
			Enumeration entryEnum = aclBranch.elements("Entry");
			while (entryEnum.hasMoreElements())
			{
				XMLBranch entryBranch = (XMLBranch) entryEnum.nextElement();

				Hashtable attrs = entryBranch.getAttributes();
				// get privileges and user name
				String privileges = (String)attrs.get("Privilege");
				String userName = (String)attrs.get("User");

				if (privileges!=null && userName!=null)
				{
					Privilege priv = (Privilege) _importStringToPrivilege.get(privileges);
					UserImpl user = new UserImpl(userName);

					// With role-only or user-only modes, entries are kept or dropped by whether
					// the principal is a Group. Entries without both Privilege and User are always
					// dropped.
					if(("PrivilegesRole".equals(m_importPrivileges) && !(user instanceof Group)) ||
							("PrivilegesUser".equals(m_importPrivileges) && user instanceof Group))
							continue;

			// create and add ACL entry
					AclEntryImpl entry = new AclEntryImpl(user, priv);
					entries.addElement(entry);
				}
			}
		}

		// This is never null; it is empty when the branch holds no Acl entries.
		return entries;
	}

  /**
   * Get all application attributes for a branch. There may be several application
   * attributes for different governors, that is why this method returns a map
   * @param category the name of the current branch
   * @return extensible application attributes
   */
	private Map getAllExtensibleApplicationAttributes(XMLBranch category)
	{
		// The result stays null when no App holds any Attr. Values are keyed by the App's name,
		// and a repeated Attr name adds a value to the same attribute.
		HashMap returnCollection = null;
	// get BIExtAttrs
		Enumeration bias = category.elements("BIExtAttrs");
		while (bias.hasMoreElements())
		{
			XMLBranch bia = (XMLBranch)bias.nextElement();
		// get application attributes
			Enumeration aaAttributes = bia.elements("AppAttrs");
			while (aaAttributes.hasMoreElements())
			{
				XMLBranch aa = (XMLBranch)aaAttributes.nextElement();
				// loop through governors
				Enumeration aAttributes = aa.elements("App");
				while (aAttributes.hasMoreElements())
				{
					XMLBranch a = (XMLBranch)aAttributes.nextElement();
					HashMap ht = new HashMap(50);
					ApplicationAttributes applicationAttributes = new ApplicationAttributes();

					// fill multimap of multiattributes
					Enumeration iAttributes = a.elements("Attr");
					while (iAttributes.hasMoreElements())
					{
						XMLBranch iAttribute = (XMLBranch)iAttributes.nextElement();
						// fetch name/value
						Hashtable htAttributes = iAttribute.getAttributes();
						String name = (String)htAttributes.get("name");
						String value = (String)htAttributes.get("value");
						// fetch class name
						String className = (String)htAttributes.get("type");
						// fetch null value
						String isnull = (String)htAttributes.get("isnull");


						// create object for value
						Object value_ = PSRUtilities.createAttributeValue(className, value);

						// attribute values without isnull or with isnull = true are null values for attributes

						if (isnull==null || isnull.equals("true"))
							value_ = null;

						// multiattribute handling

						if (ht.get(name)!=null)
						{
							((ApplicationAttribute) ht.get(name)).add(value_);
						}
						else
						{
							ApplicationAttribute ia = new ApplicationAttribute(name);
							ia.add(value_);
							ht.put(name, ia);
							applicationAttributes.put(ia);
						}
						// A value is kept only when isnull is "false"; absent or "true" stores a
						// null value.
						if(returnCollection == null)
							returnCollection = new HashMap(50);

					// remember the application attributes
						returnCollection.put(a.getAttributes().get("name"), applicationAttributes);
					}
				}
			}
		}

		return returnCollection;
	}

  /**
   * get component attributes for a branch
   * @param category the branch
   * @return extensible component attributes
   */
	private ComponentAttributes getExtensibleComponentAttributes(XMLBranch category)
	{
		// This works like the application attributes, but it always returns an object, which may
		// be empty.
		ComponentAttributes componentAttributes = new ComponentAttributes();
	// get BIExtAttrs
		Enumeration bias = category.elements("BIExtAttrs");
		while (bias.hasMoreElements())
		{
			XMLBranch bia = (XMLBranch)bias.nextElement();
		// get component attributes
			Enumeration caAttributes = bia.elements("CompAttrs");
			while (caAttributes.hasMoreElements())
			{
				XMLBranch ca = (XMLBranch)caAttributes.nextElement();
				HashMap ht = new HashMap(50);

				// fill multimap of multiattributes
				Enumeration iAttributes = ca.elements("Attr");
				while (iAttributes.hasMoreElements())
				{
					XMLBranch iAttribute = (XMLBranch)iAttributes.nextElement();
					// fetch name/value
					Hashtable htAttributes = iAttribute.getAttributes();
					String name = (String)htAttributes.get("name");
					String value = (String)htAttributes.get("value");
					// fetch class name
					String className = (String)htAttributes.get("type");
					// fetch null value info
					String isnull = (String)htAttributes.get("isnull");

					// create and attribute value

					// there are many attribute value types
					Object value_= PSRUtilities.createAttributeValue(className,value);

				// attribute values without isnull or with isnull = true are null values for attributes

					if (isnull==null || isnull.equals("true"))
						value_ = null;

					// multiattribute handling
					ComponentAttribute ia = null;
					if ((ia = (ComponentAttribute) ht.get(name))!=null)
					{
						ia.add(value_);
					}
					else
					{
						ia = new ComponentAttribute(name);
						ia.add(value_);
						ht.put(name, ia);
						componentAttributes.put(ia);
					}
				}
			}
		}

		return componentAttributes;
	}

	/**
	 * Create new temporary storage manager where StateAgent are loaded temporary
	 * to check for uniqueness
	 */
	StorageManager createTempDir(StorageManager nameContext) throws NamingException {
		int i = 0;
		StorageManager tempDir = null;

	// Loop until a temp dir could be created
		while(tempDir == null)
		{

			try
			{
				// The temp dir is named "SupportingObjects~0", "SupportingObjects~1" and so on,
				// until an unused name is found. Other naming errors propagate to the caller.
				m_tempDirName="SupportingObjects~" +  i;
				tempDir = (StorageManager)nameContext.createSubcontext(newCompoundName(m_tempDirName), null);

			// Also check that we can write a large object to it
				StateAgentImpl dummy = new StateAgentImpl();
				Attributes atts = new BasicAttributes();
				atts.put("application", "Import");
				atts.put("description", "You can savely throw this away");
				atts.put("object_type", "Graph");
				dummy.setAttributes(atts);
				StringBuffer sb = new StringBuffer();
				// A large dummy object is bound and unbound at once, to show the temp dir can hold
				// large XML streams before parsing starts.
				int length = 33000;
				for(int j=0; j < length; j++) sb.append('x');
				dummy.setXMLStream(sb.toString());
		// Now bind the object and delete it again.
				Name objName = newCompoundName("DeleteMe");

				tempDir.bind(objName, dummy, null);
				tempDir.unbind(objName);
			}
			catch (BINameAlreadyBoundException excp)
			{
				i++;
			}
		}
		return tempDir;
	}

  /**
   * set locale
   * @param locale the locale
   */
	public void setLocale(Locale locale) {
		m_localeHelper.setLocale(locale);
	}

  /**
   * get locale
   * @return the locale
   */
	public Locale getLocale()
	{
		return m_localeHelper.getLocale();
	}

  /**
   * backup mode?
   * @return true/false
   */
	public boolean isBackupMode()
	{
		return m_backupMode;
	}

  /**
   * set backup mode
   * @param backupMode to backup mode?
   */
	public void setBackupMode(boolean backupMode)
	{
		m_backupMode = backupMode;
	}

  /**
   * set import privileges
   * @param privileges the privileges
   */
	public void setImportPrivileges(String privileges)
	{
		m_importPrivileges = privileges;
	}

  /**
   * get import privileges
   * @return the privileges
   */
	public String getImportPrivileges()
	{
		return m_importPrivileges;
	}

	/**
	 * Get bundle messages
	 */
	private ResourceBundle getBundle()
	{
		return m_localeHelper.getBundle();
	}

	public StorageManager createFolders(StorageManager sm, Name fullFolderPath) throws NamingException
	{
		// Basecase
		if(fullFolderPath.size() == 0)
			return sm;

		try
		{
			// Each path component is created in turn. If creation fails for any reason, the
			// existing context of that name is looked up instead. For "a/b", b is made under a,
			// and the deepest context is returned.
			sm = (StorageManager)sm.createSubcontext(fullFolderPath.getPrefix(1), null);
		}
		catch(Exception e)
		{
			sm = (StorageManager)sm.lookup(fullFolderPath.getPrefix(1));
		}

		// If we are not at the bottom yet dive deeper and handle the rest of the path
		if(fullFolderPath.size() > 1)
			return createFolders(sm, fullFolderPath.getSuffix(1));
		else
			return sm;

	}

	public void addPersistenceManagerListener(PersistenceManagerListener listener)
	{
		m_listenerSupport.addPersistenceManagerListener(listener);
	}

	public void removePersistenceManagerListener(PersistenceManagerListener listener)
	{
		m_listenerSupport.removePersistenceManagerListener(listener);

	}

	// Fires an event by creating a Persistence Manager Event
	// Possible pre-action eventTypes: BEFORE_FOLDER, BEFORE_OBJECT,
	//                                 BEFORE_ACL, BEFORE_ASSOCIATE, BEFORE_REFERENCE
	private boolean fireBeforeEvent(int eventType, Name objectName) throws SAXException
	{

		try
		{

			// For the after we need to know what to do, we push it on the stack
			// Checking the stack from within the methods only after the event fired has popped
			// successfully means that we are consistent and the two operation match
			PersistenceManagerEvent after = new PersistenceManagerEvent(PersistenceManagerEvent.getAfterEventType(eventType), objectName);

			// The matching after event is pushed before the listener runs, so the cancel and abort
			// paths below can pop it. Every fireBeforeEvent call must therefore be balanced by
			// exactly one fireAfterEvent call.
			m_events.push(after);
			m_listenerSupport.firePersistenceManagerEvent(new PersistenceManagerEvent(eventType, objectName));
		}

		catch (PersistenceManagerCancelException e)
		{
			// A cancel stops the whole parse through the SAXException. An abort only skips the
			// current item: the after event is fired with the abort attached and false is
			// returned.
			fireAfterEvent(e);
			throw new SAXException(e);
		}
		catch(PersistenceManagerAbortException e)
		{
			// This is actually not much of a problem
			fireAfterEvent(e);
			return false;
		}
		return true;
	}
	// Will fire the next event from the stack
	private boolean fireAfterEvent() throws SAXException
	{

		try
		{
			// Events are popped in reverse order of their before events. An extra after call with
			// an empty stack is only logged.
			if(m_events.size() == 0)
			{
				getErrorHandler().log("Warning: Out of events", getClass().getName(), "Import(StorageManager storageManager, InputSource in))");
			}
			else
			{
				// Get the next message to be shown from the stack and fire it
				PersistenceManagerEvent pme = (PersistenceManagerEvent)m_events.pop();
				m_listenerSupport.firePersistenceManagerEvent(pme);
			}
		}
		catch(PersistenceManagerCancelException e)
		{
			throw new SAXException(e);
		}
		catch(PersistenceManagerAbortException e)
		{
			return false;
		}
		return true;
	}
	private boolean fireAfterEvent(BIException e) throws SAXException
	{

		try
		{
			if(m_events.size() == 0)
			{
				getErrorHandler().log(LocaleHelper.getResourceString("14440", getBundle()), getClass().getName(), "fireAfterEvent(BIException exception) throws SAXException");
			}
			else
			{
			// Get the next message to be shown from the stack and fire it
				PersistenceManagerEvent pme = (PersistenceManagerEvent)m_events.pop();
				pme.setBIException(e);
				m_listenerSupport.firePersistenceManagerEvent(pme);
			}
		}
		catch(PersistenceManagerCancelException ex)
		{
			throw new SAXException(ex);
		}
		catch(PersistenceManagerAbortException excp)
		{
			return false;
		}
		return true;
	}

	// Creates a new name by trying to deal with brackets
	private String createNewName(String name)
	{
	// If the name ends with a closing bracket and contains an opening bracket
		if(name.endsWith(")") && name.lastIndexOf("(") > 0 && name.lastIndexOf("(") != name.length() - 2)
		{

		// Extract the numerical value
			String numberSubstring = name.substring(name.lastIndexOf("(") + 1, name.length() - 1);

		// Try to parse it
			int number = 0;
			try
			{
				number = Integer.parseInt(numberSubstring);
				number++;

				// The number in the last brackets goes up by one: "Sales (1)" becomes "Sales (2)".
				String initialSubstring = name.substring(0, name.lastIndexOf("("));
				return initialSubstring + "(" + number + ")";
			}
			catch(Exception e)
			{

			// Fall through
			}
		}

		// When there is no usable number, " (1)" is appended. For example, "Sales" becomes "Sales
		// (1)" and "Sales (x)" becomes "Sales (x) (1)". A name that starts with "(", such as
		// "(3)", also becomes "(3) (1)".
		return name + " (1)";


	}

	// Will get the full compound name of a persistable object in the current folder
	private Name getRelativeName(String objName)
	{
		Name returnName = null;
		try
		{
			// The current folder name is cloned so it is not changed; "a/b" plus "x" gives
			// "a/b/x".
			returnName = ((Name)m_currentFolderName.clone()).add(objName);
		}
		catch(InvalidNameException e)
		{
		}
		return returnName;
	}

	// is the current folder a supporting folder
	// If there's no list we will never fall into this category.
	// A supporting folder is a parent folder of an entry of the import list
	// and is not itself inside any entry of the import list.

	// e.g. list contains "folder1/folder2/folder3"
	//      current relative name is "folder1/folder2" or "folder1" -> true
	//      current relative name is "folder1/folder2/folder3" or "folder1/folder2/folder3/subfolder1" -> false

	// e.g. list contains "folder1"
    //      no folder is a supporting folder
	public boolean isSupportingFolder(Name relativeName)
	{
	String test = relativeName.toString();

		if(m_importList == null)
			return false;

		boolean aboveImport = false;
		boolean belowImport = false;

		int sizeRelativeName = relativeName.size();
		int sizeImport = m_importList.size();

		for(int i=0; i<sizeImport; i++)
		{
			Name nextImport = (Name)m_importList.elementAt(i);
			int size = nextImport.size();

			if(size <= sizeRelativeName)
			{
				if(relativeName.getPrefix(size).equals(nextImport))
					aboveImport = true;
			}
			// A single-component list entry has no parent folders, so it never makes another
			// folder a supporting one.
			if(size > 1 && sizeRelativeName <= size - 1)
			{
				if(nextImport.getPrefix(sizeRelativeName).equals(relativeName))
					belowImport = true;
			}
		}

		if(belowImport && !aboveImport)
			return true;
		else
			return false;
	}

	// need to import the current folder ?
	public boolean needToImportFolder(Name relativeName)
	{
		// if there is no list, the verdict is always true
		if(m_importList == null)
			return true;

		// if the name of the list element does appear in the current folder, then true and false otherwise
		int sizeRelativeName = relativeName.size();
		int sizeImport = m_importList.size();

		// A folder is needed when it is an ancestor of, equal to, or inside a list entry. With
		// "a/b" in the list, "a" and "a/b/c" are needed, but "x" is not.
		for(int i=0; i<sizeImport; i++)
		{
			Name nextImport = (Name)m_importList.elementAt(i);
			int size = nextImport.size();

			// If the list name is smaller than the relative name of this object the
			// relative name might part of the name
			// e.g. list contains "folder1"
			//      current relative name is "folder1/folder2" or
			//      "folder1/folder2/folder3" or "folder1/folder2/folder3/subfolder1"
			if(size <= sizeRelativeName)
			{
				if(relativeName.getPrefix(size).equals(nextImport))
					return true;
			}
			else if(nextImport.getPrefix(sizeRelativeName).equals(relativeName))
				return true;
		}

		return false;
	}

	// need to import the current object/persistable ?
	public boolean needToImportObject(Name relativeName)
	{
	// if there is no list, the verdict is always true
		if(m_importList == null)
			return true;

	// if the name of the list element does appear in the current object, then true and false otherwise
		int sizeRelativeName = relativeName.size();
		int sizeImport = m_importList.size();
	// Each iteration will check if the name was included into the list
		for(int i=0; i<sizeImport; i++)
		{
			// An object is needed only when it is equal to or inside a list entry. With "a/b" in
			// the list, "a/b/o" is imported, but "a/o" is not.
			Name nextImport = (Name)m_importList.elementAt(i);
			int size = nextImport.size();
		// If the list name is smaller than the relative name of this object the
		// relative name might part of the name
		// e.g. list contains "folder1"
		//      current relative name is "folder1/folder2/folder3"
			if(size <= sizeRelativeName)
			{
				if(relativeName.getPrefix(size).equals(nextImport))
					return true;
			}
		}
		return false;
	}

	private Attributes filterAttributes(Attributes attrs) {
		return filterAttributes(m_importAttributes, attrs);
	}

	private Attributes filterModifyAttributes(Attributes attrs) {
        return filterAttributes(m_modifyAttributes, attrs);
	}

	private Attributes filterAttributes(Hashtable importAttributes, Attributes attrs) { 
		if(attrs == null || attrs.size() == 0)
			return attrs;

        BasicAttributes ats = new BasicAttributes();
		for(Enumeration ids = attrs.getIDs(); ids.hasMoreElements(); ) {
			String id = (String) ids.nextElement();
			// Only the keys of the whitelist matter. Null or empty attribute sets are returned as
			// they are.
			if(importAttributes.containsKey(id))
				ats.put(attrs.get(id));
		}
		return ats;
	}

	/**
	* If set the target instance ACLs will be replaced by those of the source
	*/
	public void setOverwriteACLs(boolean deleteAcls) {
		m_overwriteACLs = deleteAcls;
	}
    /**
     * Get JDBC connection.
     * @param userName user name used to login to the database
     * @param password password used to login to the database
     * @param host host name
     * @param port port number
     * @param sid database SID
     * @return JDBC connection
     */
    private Connection getJDBCConnection(String userName, String password, String host, String port, String sid)
    {
        // SID
        Connection con = null;

        // The thin driver descriptor is built from host, port and sid. Any failure becomes an
        // unchecked exception that main does not catch.
        try {
          // Create the JDBC URL for thin driver using SID
          String sidUrl =
            "(DESCRIPTION=(ADDRESS=(HOST=" + host + ")"
            + "(PROTOCOL=tcp)" + "(PORT=" + port + "))"
            + "(CONNECT_DATA=(SID=" + sid+ ")))";
          // Register the Oracle driver
          DriverManager.registerDriver ( new OracleDriver() );
          // Establish a connection
          con = DriverManager.getConnection("jdbc:oracle:thin:@" + sidUrl, userName , password);
        }
        catch(Exception e) {
          throw new RuntimeException(getBundle().getString("14453") + e.getMessage());
        }

        return con;
    }

}
