package oracle.dss.persistence.administration;

import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.CompoundName;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;

import oracle.dss.bicontext.BINamingException;
import oracle.dss.persistence.EvaluateArguments;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerAbortException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerCancelException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEvent;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEventSupport;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.security.BIUser;
import oracle.dss.security.SecurityDriverManagerImpl;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
*  Transfer objects from one storage manager to another
*/
public class Transfer
{
    PersistenceManagerEventSupport m_listenerSupport = new PersistenceManagerEventSupport();
    LocaleHelper m_localeHelper = new LocaleHelper(LOCALE_BUNDLE_CLASSNAME);
    TransferControl m_control;
    ErrorHandler m_errorHandler = null;

    /**
    Constructs a Transfer object.
    */
    public Transfer()
    {
    }

	/**
	 * Copies from one storage manager to another. 
	 *
	 * @param src Source <code>StorageManager</code> to copy from
	 * @param dest Destination <code>StorageManager</code> to copy to
	 * @param control Transfer control object to specify transfer and
	 * overwriting details.
    @exception BINamingException
	 */
	public boolean Transfer(StorageManager src, StorageManager dest, 
			TransferControl control) throws BINamingException
	{
		try
		{
			m_control = control;

			Import i = new Import();
			Export e = new Export();

			// The PipedReader and Writer set up an in-memory pipe
			// connecting the Exporter to the Importer.
			PipedReader reader = new PipedReader();
			// The exporter writes to this pipe on its own thread while this thread reads the other
			// end.
			PipedWriter writer = new PipedWriter(reader);

			Exporter exporter = new Exporter(e, src, writer, control);

			// Both listeners forward to this object's listeners, so callers see one stream of
			// events for the whole transfer.
			i.addPersistenceManagerListener(new ImportListener(exporter, m_listenerSupport));
			e.addPersistenceManagerListener(new ExportListener(exporter, m_listenerSupport));
			
			// The exporter must be running before Import starts reading on this thread, because
			// Import blocks on the pipe until the exporter writes to it or closes it.
			exporter.start();
			try
			{
				i.Import(dest, reader, control);
			}
			finally
			{
				// Closing the read end once the import is done makes any later writes by the exporter
				// fail instead of waiting on a full pipe, so the join below can return.
				reader.close();
			}

			exporter.join();
		}
		catch (Exception e)
		{
			// Any exception here, including an interrupted join, yields false. Failures inside the
			// export thread are only printed there and do not change this result.
			return false;
		}

		return true;
	}

	/**
	 * inner class to listen to import
	 */
	class ImportListener implements PersistenceManagerListener
	{
		Exporter m_exporter;
		PersistenceManagerEventSupport m_support;

		public ImportListener(Exporter exporter, 
				PersistenceManagerEventSupport support)
		{
			m_exporter = exporter;
			m_support = support;
		}


		/**
		 * PersistenceManagerAction listener
		 * @param event <code>PersistenceManagerEvent</code>
		 */
		public void persistenceManagerAction(PersistenceManagerEvent event)
		throws PersistenceManagerAbortException
		{
			// Cancellation is shared through the exporter. Once listeners on either side cancel,
			// every later import or export event is rejected.
			if (m_exporter.isCancel())
				throw new PersistenceManagerCancelException();

			try
			{
				m_support.firePersistenceManagerEvent(event);
			}
			catch (PersistenceManagerCancelException e)
			{	
				// Marks the exporter as cancelled so the export side also stops at its next event.
				m_exporter.setCancel(true);
				throw new PersistenceManagerCancelException();
			}
		}
	}
		/**
	 * inner class to listen to export
	 */
	class ExportListener implements PersistenceManagerListener
	{
		Exporter m_exporter;
		PersistenceManagerEventSupport m_support;

		public ExportListener(Exporter exporter, 
				PersistenceManagerEventSupport support)
		{
			m_exporter = exporter;
			m_support = support;
		}


		/**
		 * PersistenceManagerAction listener
		 * @param event <code>PersistenceManagerEvent</code>
		 */
		public void persistenceManagerAction(PersistenceManagerEvent event)
		throws PersistenceManagerAbortException
		{
			if (m_exporter.isCancel())
				throw new PersistenceManagerCancelException();

			// Only failed export events reach outside listeners. Successful objects are reported
			// once, through the import side.
			if (!event.isSuccessful())
			{
			
				try
				{
					m_support.firePersistenceManagerEvent(event);
				}
				catch (PersistenceManagerCancelException e)
				{	
					m_exporter.setCancel(true);
					throw new PersistenceManagerCancelException();
				}
			}
		}
	}

	/**
	 *    Adds the given PersistenceManagerListener listener to receive PersistenceManagerEvents when actions fire in 
	 *the manager.
	 * @param listener
	 * @see oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener
	 * @see #removePersistenceManagerListener
	 */
	public void addPersistenceManagerListener(PersistenceManagerListener listener)
	{
		m_listenerSupport.addPersistenceManagerListener(listener);
	}

	/**
	 *    Removes the given PersistenceManagerListener listener from receiving PersistenceManagerEvents when actions 
	 *fire in the manager.
	 * @param listener
	 * @see oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener
	 * @see #addPersistenceManagerListener
	 */
	public void removePersistenceManagerListener(PersistenceManagerListener listener)
	{
		m_listenerSupport.removePersistenceManagerListener(listener);
	}


    /**
     * Runs a sample transfer from the storage manager given on the command line
     * to a file based storage manager.
     */
    public static void main(String args[])
    {
		Transfer t = new Transfer();

		DefaultErrorHandler eh = new DefaultErrorHandler();
		eh.setDebugMode(6);
		t.addErrorHandler(eh);
		
		String [] validKeys = new String [] {"u", "p", "s", "c", "f"};
		boolean [] validKeyRequiresArg = new boolean [] {false,false,false,false, false};
		// u, p, s and c must be given; f is optional.
		boolean [] validKeyRequired = new boolean [] {true,true,true,true,false};

		EvaluateArguments eargument = new EvaluateArguments(args, validKeys, validKeyRequiresArg, validKeyRequired, 1, 
		 "Usage: " + System.getProperty("line.separator") + t.getBundle().getString("14419"), t.m_localeHelper);

		 if (eargument.evaluate()==false)
		 {

		 	t.getErrorHandler().log(eargument.getErrorText(), t.getClass().getName(), "void main(String[] args)");
		 	return;
		}

		// Set up source storage manager
		Hashtable env2 = new Hashtable();
		Hashtable options = eargument.getOptions();
		env2.put("user_name", options.get("u"));
		env2.put("password", options.get("p"));
		env2.put("service", options.get("s"));
        // The principal is the same user name that is passed as user_name.
        env2.put(Context.SECURITY_PRINCIPAL, options.get("u"));// JNDI tag

		PSRUtilities.putInGlobalEnv(env2,"persistence_errorhandler", t.getErrorHandler());
        env2.put("user", new BIUser((String)options.get("u")));
		try
		{
            env2.put("securityDriverManager",
                new SecurityDriverManagerImpl(env2, null, t.getErrorHandler(), Locale.getDefault()));
		}	
		catch(Exception e)
		{
		 	t.getErrorHandler().log(t.getBundle().getString("14431"), 
		 	t.getClass().getName(), "void main(String[] args)");
			System.exit(1);
		}
		StorageManager sourceSM = t.InitializeStorageManager((String)options.get("c"), env2);
		StorageManager source = sourceSM;
			
		// Set up dest storage manager
		Hashtable env = new Hashtable();
		env.put("user_name", "TARGET");
		env.put("password", "TARGET");
		env.put("service", "targetdb.example");
        env.put(Context.SECURITY_PRINCIPAL, "TARGET");// JNDI tag

		PSRUtilities.putInGlobalEnv(env2,"persistence_errorhandler", t.getErrorHandler());
        env.put("user", new BIUser("TARGET"));
		
		// Example of setting up a file based SM
		env.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl");
		env.put("path", "c:/sm");
		try
		{
            env.put("securityDriverManager",
                new SecurityDriverManagerImpl(env,null, t.getErrorHandler(), Locale.getDefault()));
		}	
		catch(Exception e)
		{
		 	t.getErrorHandler().log(t.getBundle().getString("14431"), 
		 	t.getClass().getName(), "void main(String[] args)");
			System.exit(1);
		}
		StorageManager dest = t.InitializeStorageManager("oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl", env);

		// Listener that logs each event
		t.addPersistenceManagerListener(new PersistenceManagerListener(){
			public void persistenceManagerAction(PersistenceManagerEvent event)
			throws PersistenceManagerAbortException
			{
				String type = "Unknown";
				// Maps event codes to names for the log. Codes outside 1000 to 1013 are logged as
				// Unknown.
				switch(event.getEventType())
				{
					case 1000:
						type = "START";
						break;
					case 1001:
						type = "BEFORE_FOLDER";
						break;
					case 1002:
						type = "BEFORE_OBJECT";
						break;
					case 1003:
						type = "BEFORE_ACL";
						break;
					case 1004:
						type = "BEFORE_ASSOCIATE";
						break;
					case 1005:
						type = "BEFORE_REFERENCE";
						break;
					case 1006:
						type = "BEFORE_OVERWRITE";
						break;
					case 1007:
						type = "STOP";
						break;
					case 1008:
						type = "AFTER_FOLDER";
						break;
					case 1009:
						type = "AFTER_OBJECT";
						break;
					case 1010:
						type = "AFTER_ACL";
						break;
					case 1011:
						type = "AFTER_ASSOCIATE";
						break;
					case 1012:
						type = "AFTER_REFERENCE";
						break;
					case 1013:
						type = "AFTER_OVERWRITE";
						break;
					default:
						break;
				}
				t.getErrorHandler().log("Name: " + event.getName() + " Type: " + type + 
				"Success: " + event.isSuccessful(), t.getClass().getName(), "void main(String[] args)");

				// A failed event also carries its exception, which is printed to standard output.
				if (!event.isSuccessful())
				{
					System.out.println("Exceptions ..." + event.getBIException().toString());
				}
			}
		});

		TransferControl tcontrol = new TransferControl();
		Vector transferlist = new Vector();

		transferlist.addElement(newCompoundName("demo1/cool"));
		transferlist.addElement(newCompoundName("test/q1"));
		transferlist.addElement(newCompoundName("demo"));
		
		tcontrol.setTransferList(transferlist);
		tcontrol.setImportReferencedObjects(true);
		
		try
		{
			t.Transfer(source, dest, tcontrol);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Close the storage managers
		try
		{
			source.close();
			if (source != sourceSM)
				sourceSM.close();
		}
		catch (Exception e)
		{
			// Also reached when a storage manager could not be initialized and is null.
			t.getErrorHandler().log(t.getBundle().getString("14420"), t.getClass().getName(), 
			"void main(String[] args)");
		}
  }   


   protected static String LOCALE_BUNDLE_CLASSNAME;

    static
    {
        LOCALE_BUNDLE_CLASSNAME = "oracle.dss.persistence.resource.PersistenceServerBundle";
    }

    private ResourceBundle getBundle()
    {
        return m_localeHelper.getBundle();
    }

    /**
     * Helper method to Initialize a storage manager
     * @param src class name of the storage manager
     * @param props Properties for the driver
     * @return specified storage manager for reading/writing.
     */
    private StorageManager InitializeStorageManager(String src, Hashtable props)
    {
        // Returns null if the class cannot be loaded or initialized, or if the result is not a
        // StorageManager. The cause is only printed.
        StorageManager retval = null;

        try {
            String className = src;
            Class c = Class.forName(className);
            Object loader = null;

            // This class is obtained through its static getStorageManager(Hashtable) factory.
            // Every other class needs a public no-argument constructor and an init(Hashtable)
            // method.
            if (className.equals("oracle.dss.persistence.storagemanager.reference.DirectoryAdapter"))
            {
                loader = c.getMethod("getStorageManager", Class.forName("java.util.Hashtable")).invoke(null, props);
            }
            else
            {
                loader = c.newInstance();
                c.getMethod("init", Hashtable.class).invoke(loader, props);
            }

            if (loader instanceof StorageManager)
                retval = (StorageManager)loader;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retval;
    }

	/**
	 * Names use "/" as separator, read left to right, so "demo1/cool" has two components. An
	 * invalid name yields null.
	 */
	private static Name newCompoundName(String nameStr) {
    Properties props = new Properties();
    props.put("jndi.syntax.direction", "left_to_right");
    props.put("jndi.syntax.separator", "/");
    CompoundName name;

    try {
      name = new CompoundName(nameStr, props);
    } catch (InvalidNameException ne) {
      ne.printStackTrace();
      return null;
    }
    return name;
  }

	/**
	 * Calls Export on a separate thread.
	 */
	class Exporter extends Thread
	{
		Export m_export;
		StorageManager m_sm;
		Writer m_writer;

		TransferControl m_control;

		/**
		 * Set by the listeners when an outside listener cancels, and checked on every later event.
		 */
		boolean m_cancel = false;

		/**
		 * get cancel status
		 * @return cancel value
		 */
		public boolean isCancel() {
			return m_cancel;
		}

		/**
		 * cancel the export operation
		 * @param cancel cancel value
		 */
		public void setCancel(boolean cancel) {
			m_cancel = cancel;
		}

		public Exporter(Export eport, StorageManager sm, Writer writer, TransferControl tc)
		{
			m_export = eport;
			m_sm = sm;
			m_writer = writer;
			m_control = tc;
		}

		/**
		 * The writer is closed even after a failed export, so the import reading the other end
		 * sees end of input.
		 */
		public void run()
		{
			try
			{
				m_export.Export(m_sm, m_writer, m_control);

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				m_writer.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
    /**   * Registers the given ErrorHandler to receive error related events.
   * @param handler the ErrorHandler associated with this object.
     * @see #getErrorHandler
   */
    public void addErrorHandler(ErrorHandler handler)
    {
	// A null handler is ignored and the current one is kept.
	if(handler!=null)
	    m_errorHandler=handler;
    }

    /**
   * Gets the ErrorHandler associated with this object
     * @see #addErrorHandler
   */
    public ErrorHandler getErrorHandler()
    {
	// Creates a default handler on first use, so this never returns null.
	if(m_errorHandler==null)
	    m_errorHandler=new DefaultErrorHandler();
	return m_errorHandler;
    }

    public void removeErrorHandler()
    {
		// Resets to a fresh default handler rather than to null.
		m_errorHandler  = new DefaultErrorHandler();
    }

    /**
     * Sets the current locale. 
     */
    public void setLocale(Locale locale)
    {
        m_localeHelper.setLocale(locale);
    }
    /**
     * Returns the current locale. 
     */
    public Locale getLocale()
    {
        return m_localeHelper.getLocale();
    }
}
