/*
 * Deletes repository objects that match command-line filters. main parses the options into a
 * JNDI-style environment of user, password, connection settings, error handler and locale helper,
 * and adds a security driver manager to it. It then loads a storage manager class by reflection
 * and can move to a start folder with -f before calling cleanup. deleteFolder walks the matches
 * depth-first: it unbinds plain objects and removes a folder only after its own pass leaves it
 * empty. Any setup failure logs a message and exits with status 1.
 */
package oracle.dss.persistence.administration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.CompoundName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchResult;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.persistence.EvaluateArguments;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.security.BIUser;
import oracle.dss.security.SecurityDriverManagerImpl;
import oracle.dss.util.BIException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * Cleanup allows an administrator to delete folders from the repository.
 */
public class Cleanup 
{

	/**
	 * Set by main from InitializeStorageManager, then replaced by the looked-up sub-context when
	 * -f is given, so the search starts there.
	 */
	StorageManager m_sm = null;
	/**
	 * LOCALE_BUNDLE_CLASSNAME is declared further down, but as a static field it is initialized
	 * before any instance exists, so it already holds the bundle name here.
	 */
	LocaleHelper m_localeHelper = new LocaleHelper(LOCALE_BUNDLE_CLASSNAME);
    /**
     * Stays null until addErrorHandler sets it or getErrorHandler lazily creates a default.
     */
    ErrorHandler  m_errorHandler = null;

	/**
	 * Main 
	 * @param args String[] 
	 * 
	 */
	public static void main(String[] args)
	{
		Cleanup cleanup = new Cleanup();
		// The nested handler suppresses trace output, so the command line shows only logged
		// messages and errors.
		cleanup.addErrorHandler(new NullErrorHandler());

		// Option names line up by index with both boolean arrays; in the third array, marked
		// required, only "u" is true, so -u is the sole mandatory option.
		EvaluateArguments ea = new EvaluateArguments(args,
				new String[]{"u", "p", "s", "c", "o", "a", "d", "f", "i", "z", "h", "po", "sid", "j", "lu"},
				new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false, false, false},
				new boolean[]{true, false, false, false, false, false, false, false, false, false, false, false, false, false, false},	//required.
				0,
				cleanup.getBundle().getString("14400"),
				cleanup.m_localeHelper);
		if (!ea.evaluate())
		{
			cleanup.getErrorHandler().log(ea.getErrorText(), "oracle.dss.persistence.administration.Cleanup", "void main(String[] args)");
			System.exit(1);
		}

		Hashtable env = new Hashtable(5);
		Hashtable optionsHash = ea.getOptions();
		// user_name always comes from -u, while the security principal prefers -lu and falls back
		// to -u.
		env.put("user_name", optionsHash.get("u"));

		if (optionsHash.get("lu")!=null)
			env.put("java.naming.security.principal", optionsHash.get("lu"));
		else
			env.put("java.naming.security.principal", optionsHash.get("u"));

		if (optionsHash.get("p")!=null)
			env.put("password", optionsHash.get("p"));
		if (optionsHash.get("s")!=null)
			env.put("service", optionsHash.get("s"));
		PSRUtilities.putInGlobalEnv(env, "persistence_errorhandler", cleanup.getErrorHandler());
		PSRUtilities.putInGlobalEnv(env, "locale_helper", cleanup.m_localeHelper);

		// The BIUser is built from the principal, so with -lu it carries the -lu value rather than
		// -u.
		env.put("user", new BIUser((String) env.get("java.naming.security.principal")));

		if (optionsHash.get("i")!=null){
			env.put("path", optionsHash.get("i"));
			env.put("path", optionsHash.get("i"));
		}
		if (optionsHash.get("z")!=null)
			env.put("zip", optionsHash.get("z"));
		if (optionsHash.get("j")!=null)
			env.put("drivertype", optionsHash.get("j"));
		if (optionsHash.get("h")!=null)
			env.put("hostname", optionsHash.get("h"));
		if (optionsHash.get("po")!=null)
			env.put("port", optionsHash.get("po"));
		if (optionsHash.get("sid")!=null)
			env.put("sid", optionsHash.get("sid"));

		// If the security driver manager cannot be built, the tool logs message 14431 and stops
		// before any storage manager is loaded.
		try {
			SecurityDriverManagerImpl sdm = new SecurityDriverManagerImpl(env, null, cleanup.getErrorHandler(), Locale.getDefault());
			env.put("securityDriverManager", sdm);
		}
		catch (Exception e) {
			cleanup.getErrorHandler().log(cleanup.getBundle().getString("14431"), "oracle.dss.persistence.administration.Cleanup", "void main(String[] args)");
			System.exit(1);
		}

		// The default is the JDBC class; -c also takes the shortcuts file, zip and jdbc, and any
		// other value is used as a full class name, e.g. "-c zip" selects
		// BIZIPFileStorageManagerImpl.
		String classname = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";
		if (optionsHash.get("c") != null)
		{
			String c = (String) optionsHash.get("c");
			if (c.equals("file"))
				classname = "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl";
			else if (c.equals("zip"))
				classname = "oracle.dss.persistence.storagemanager.bi.BIZIPFileStorageManagerImpl";
			else if (c.equals("jdbc"))
				classname = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";
			else
				classname = c;
		}
		try {
			cleanup.m_sm = cleanup.InitializeStorageManager(classname, env);
		} catch (Exception e) {
			cleanup.getErrorHandler().log(e.getLocalizedMessage(), cleanup.getClass().getName(), "main");
			System.exit(1);
		}

		if (optionsHash.get("f") != null)
		{
			// Find correct startpath to search
			try {
				cleanup.m_sm = (StorageManager)cleanup.m_sm.lookup(newCompoundName((String)optionsHash.get("f")));
			} catch (Exception e) {
				// A failed lookup logs message 14401 with the given path and exits.
				cleanup.getErrorHandler().log(LocaleHelper.getResourceString("14401", new Object[] {optionsHash.get("f")}, cleanup.getBundle()), "oracle.dss.persistence.administration.Cleanup", "void main(String[] args)");
				System.exit(1);
			}
		}

		// Setup query
		Attributes filterAttrs = cleanup.createFilterAttrs(optionsHash);
		// The result of cleanup is ignored, so the exit status is 0 even when deleteFolder logged
		// an error.
		cleanup.cleanup(cleanup.m_sm, filterAttrs);
		System.exit(0);
	}


	/**
	 * Delegates to deleteFolder and returns true in every case.
	 */
	public boolean cleanup(StorageManager sm, Attributes filterAttrs)
	{
		boolean bSuccess = true;
		deleteFolder(sm, filterAttrs);			
		return bSuccess;
	}

	/**
	 * Searches the given context with the filter and expects each result to carry object_type and
	 * object_name. For a folder it recurses first, then removes the folder only if it now lists no
	 * bindings, so folders that still hold non-matching objects survive. Any exception stops the
	 * loop at this level and is logged, and the method still returns true.
	 */
	public boolean deleteFolder(StorageManager storageManager, Attributes filterAttrs)
	{
		boolean bSuccess = true;
		try {
			Vector v = storageManager.search(newCompoundName(""), filterAttrs, (String[])null);
			if (v != null) {
				Enumeration e = v.elements();
				while(e.hasMoreElements()) {
					SearchResult sr = (SearchResult)e.nextElement();
					String object_type = (String)sr.getAttributes().get("object_type").get();
		    	    String object_name = (String)sr.getAttributes().get("object_name").get();

					if (object_type.equals(AdminConstants.FOLDER_TAG)){
						// The result object is the folder's own context, which is what the
						// recursive call searches.
						StorageManager subsm = (StorageManager)sr.getObject();
						deleteFolder(subsm, filterAttrs);			
						Vector bindVect = subsm.list(newCompoundName(""));
						if (bindVect.size() == 0)
							storageManager.destroySubcontext(newCompoundName(object_name));
					}
					else
						storageManager.unbind(newCompoundName(object_name));
				}
			}
		}
		catch(Exception ex) {
			getErrorHandler().error(ex, getClass().getName(), "boolean deleteFolder(StorageManager storageManager, Attributes filterAttrs)");
			getErrorHandler().log(getBundle().getString("14402"), getClass().getName(), "boolean deleteFolder(StorageManager storageManager, Attributes filterAttrs)");
		}

		return bSuccess;
	}


	/**
	 * DirectoryAdapter is obtained through its static getStorageManager(Hashtable). Any other
	 * class needs a no-argument constructor and an init(Hashtable) method. An object that is not a
	 * StorageManager is neither logged nor returned, so the method returns null.
	 */
	private StorageManager InitializeStorageManager(String classname, Hashtable env) throws BICannotProceedException
	{
		StorageManager storageManager = null;
		String storageManagerClassName = classname;
		try {
			Class storageManagerClass = Class.forName(storageManagerClassName);
			Object storageManagerObject = null;

			if (storageManagerClassName.equals("oracle.dss.persistence.storagemanager.reference.DirectoryAdapter")) {
				Method getStorageManagerMethod = storageManagerClass.getMethod("getStorageManager", new Class[] {Class.forName("java.util.Hashtable")});
				storageManagerObject = getStorageManagerMethod.invoke(null, new Object[] { env });
			}
			else {
				storageManagerObject = storageManagerClass.newInstance();
				Method initMethod = storageManagerClass.getMethod("init", new Class[] { java.util.Hashtable.class });
				initMethod.invoke(storageManagerObject, new Object[] { env });
			}

			if (storageManagerObject instanceof StorageManager) {
				getErrorHandler().log(LocaleHelper.getResourceString("14403", new Object[] {storageManagerObject.getClass().getName()}, getBundle()), getClass().getName(), "StorageManager InitializeStorageManager(String classname, Hashtable env)");
				storageManager = (StorageManager)storageManagerObject;
			} 
		}  catch (Exception e) {
			String errorMessage = "";
			Throwable exc = e;
			// Reflective calls wrap the real failure, so it is unwrapped first. An
			// UnsatisfiedLinkError reaches this catch only in that wrapped form and is reported as
			// message 14442.
			if (e instanceof InvocationTargetException){
				exc = ((InvocationTargetException)e).getTargetException();
			}
			errorMessage = exc.getLocalizedMessage();
			if (exc instanceof java.lang.UnsatisfiedLinkError)
				throw new BICannotProceedException(getBundle().getClass(), "14442", (Object[])null, getLocale(),exc);
			if (exc instanceof BIException){
				// For a BIException, only the first nine characters of the root exception's
				// message are passed into message 14441.
				errorMessage = ((Exception)PSRUtilities.getRootBIException((BIException)exc)).getMessage().substring(0,9);
			}
			throw new BICannotProceedException(getBundle().getClass(), "14441", new Object[] {errorMessage}, getLocale(),e);
		}

		return storageManager;
	}

	/**
	 * Builds a left-to-right name split on "/", so "a/b" has two components and "" names the
	 * context itself. On InvalidNameException it prints the stack trace and returns null.
	 */
	private  static Name newCompoundName(String startPath)
	{
		Properties props = new Properties();
		props.put("jndi.syntax.direction", "left_to_right");
		props.put("jndi.syntax.separator", "/");

		CompoundName cptstartFrom = null;
		try
		{
			cptstartFrom = new CompoundName(startPath, props);
		}
		catch (InvalidNameException e)
		{
			e.printStackTrace();
		}
		return cptstartFrom;
	}

	/**
	 * Returns null when none of -o, -a or -d is given. Otherwise each given option adds one
	 * attribute, e.g. -a and -d together add application and database.
	 */
	private Attributes createFilterAttrs(Hashtable optionsHash)
	{
		BasicAttributes filterAttrs = null;
		if (optionsHash.get("o")!= null)
		{
			if (filterAttrs == null)
				filterAttrs = new BasicAttributes();
			filterAttrs.put("created_by", optionsHash.get("o"));
		}

		if (optionsHash.get("a")!= null)
		{
			if (filterAttrs == null)
				filterAttrs = new BasicAttributes();
			filterAttrs.put("application", optionsHash.get("a"));
		}

		if (optionsHash.get("d")!= null)
		{
			if (filterAttrs == null)
				filterAttrs = new BasicAttributes();
			filterAttrs.put("database", optionsHash.get("d"));
		}
		return filterAttrs;
	}

	public void setLocale(Locale locale)
	{
		m_localeHelper.setLocale(locale);
	}

	public Locale getLocale()
	{
		return m_localeHelper.getLocale();
	}

	protected static String LOCALE_BUNDLE_CLASSNAME="oracle.dss.persistence.resource.PersistenceServerBundle";
    
	/**
	 * Message keys such as "14402" are resolved through this bundle for the current locale.
	 */
	private ResourceBundle getBundle()
	{
		return m_localeHelper.getBundle();
	}

	static class NullErrorHandler extends DefaultErrorHandler
	{
			/**
			 * Only trace is overridden with an empty body; the other handler methods keep their
			 * inherited behaviour.
			 */
			public void trace(java.lang.String msg, java.lang.String className, java.lang.String methodName){};
	}

	public void addErrorHandler(ErrorHandler errorHandler)
	{
		// A null argument is ignored, which keeps the current handler.
		if (errorHandler != null)
			m_errorHandler = errorHandler;
	}

	public ErrorHandler getErrorHandler(){
		if (m_errorHandler == null)
		{
			m_errorHandler = new DefaultErrorHandler();
		}
		return m_errorHandler;
	}

	/**
	 * Puts in a fresh default handler instead of null, so later calls still have a handler to use.
	 */
	public void removeErrorHandler ()
	{
		m_errorHandler = new DefaultErrorHandler();
	}

}
