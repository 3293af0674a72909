package oracle.dss.persistence.gui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttributes;

import oracle.bali.ewt.help.HelpProvider;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINoInitialContextException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.CustomObjectManager;
import oracle.dss.util.persistence.ObjectBinding;
import oracle.dss.util.persistence.StringXMLizable;

/**
 * Basic implementation of CustomObjectManager.
 * You can use this class as the default implementation of CustomObjectManager.
 *
 * This implementation allows access to an array of BIContexts
 *
 */
public class CustomObjectManagerImpl implements CustomObjectManager {

	private BIContext m_userRootContext;
	private BIContext[] m_initContextPaths;
	private PersistenceManager m_pm;
	private String m_selectedName;
	private String m_selectedPath;
	private String m_favoritePath;
	public static final String DEFAULT_NAME = "object";
	/* initial error handler */
	private ErrorHandler m_errorHandler = new DefaultErrorHandler();
	/* just for unit testing */
	private boolean m_testingFlag = false;
	private HelpProvider m_helpProvider = null;
	private Locale m_locale = null;
	/**
	 * Defaults to an unshown Frame so the chooser dialogs always have an owner. setParentFrame and
	 * setParentDialog replace it.
	 */
	private Window m_parent = new Frame();
	private String m_homePath;

	/**
	 * Blocks construction without a root context.
	 */
	private CustomObjectManagerImpl() {
	}

	/** Creates an implementation of CustomObjectManager.
	  * @param userRootContext The BIContext that the end-user wants to be queried
	  * @throws BINoInitialContextException thrown if a null BIContext is passed in
	  */
	public CustomObjectManagerImpl(BIContext userRootContext) throws BINoInitialContextException {
		this(userRootContext, "");
	}

	/** Creates an implementation of CustomObjectManager.
	  * @param userRootContext The BIContext that the end-user wants to be queried
	  * @param defaultPath The favorite path if the user has one
	  * @throws BINoInitialContextException thrown if a null BIContext is passed in
	  */
	public CustomObjectManagerImpl(BIContext userRootContext, String defaultPath) throws BINoInitialContextException {
		if (userRootContext != null) {
			m_userRootContext = userRootContext;
			// The root context must also implement PersistenceManager, or this cast throws
			// ClassCastException.
			m_pm = (PersistenceManager)userRootContext;
			// The array's runtime type is PersistenceManager[]. The cast above already ensures the
			// root fits.
			m_initContextPaths = new PersistenceManager[1];
			m_initContextPaths[0] = userRootContext;
			m_selectedName = "";
			m_selectedPath = "";
			m_favoritePath = defaultPath;
		} else {
			throw new BINoInitialContextException(PersistenceCommonBundle.class, "14053", null);
		}
	}

	/** Creates an implementation of CustomObjectManager.
	  * @param userRootContext The BIContext that the end-user wants to be queried
	  * @param defaultPath The favorite path if the user has one
	  * @param initContexts An array of initial BIContexts that you wish to allow access to.
	  * @throws BINoInitialContextException thrown if a null BIContext is passed in
	  */
	public CustomObjectManagerImpl(BIContext userRootContext, String defaultPath, BIContext[] initContexts) throws BINoInitialContextException {
		// Here the selected name and path stay null until a load or save, and initContexts is
		// stored as given. If it is null, listAllObjects reports the exception and returns null.
		if (userRootContext != null) {
			m_userRootContext = userRootContext;
			m_initContextPaths = initContexts;
			m_pm = (PersistenceManager)userRootContext;
			m_favoritePath = defaultPath;
		} else {
			throw new BINoInitialContextException(PersistenceCommonBundle.class, "14053", null);
		}
	}

	/** Change the favorite path of all the contexts.
	  */
	public void setFavoritePath(String path) {
		m_favoritePath = path;
	}

	/**
	 * The favorite is set equal to home, so the chooser skips setCurrentDirectoryPath and opens at
	 * the home directory.
	 */
	public void setHomeDirectoryPath(String path) {
		m_homePath = path;
		m_favoritePath = path;
	}

	/** Lists all objects of the given type within the initial contexts.
	  * This method could be memory intensive if your query lists several hundred items
	  * since an ObjectBinding is created for each of them.
	  * @param objectType the Type of CustomObject passed in from PersistenceObjectType
	  * @return Vector a collection of ObjectBinding objects, or null if none were found
	  */
	public Vector listAllObjects(String objectType) {
		// Null or empty input is logged and returns null, the same value as "nothing found".
		if (objectType == null) {
			m_errorHandler.log("Null is an invalid parameter to this method: ignoring",
									this.getClass().getName(), "public Vector listAllObjects(String objectType)");
			return null;
		} else if (objectType.equals(""))  {
			m_errorHandler.log("Empty string is an invalid parameter to this method: ignoring",
									this.getClass().getName(), "public Vector listAllObjects(String objectType)");
			return null;
		}

		BasicAttributes attrs = new BasicAttributes();
		NamingEnumeration results;
		Vector objects = new Vector();

		attrs.put("object_type", objectType);
		try {
			// Each context is searched over its whole subtree. Each binding keeps the context it
			// came from, so later calls act on that context. The empty returning list requests no
			// attributes.
			for (int i = 0; i < m_initContextPaths.length; i++) {
				BISearchControls controls = new BISearchControls();
				controls.setSearchScope(BISearchControls.SUBTREE_SCOPE);
				controls.setReturningAttributes(new String[]{});

				results = m_initContextPaths[i].search("",attrs,controls);
				while (results.hasMore()) {
					BISearchResult result = (BISearchResult)results.next();
					objects.addElement(new ObjectBindingImpl(result, m_initContextPaths[i], m_errorHandler));
				}
			}
		} catch (NamingException exc) {
			m_errorHandler.error(exc, this.getClass().getName(), "public Vector listAllObjects(String objectType)");
		} catch (Exception ex) {
			m_errorHandler.error(ex, this.getClass().getName(), "public Vector listAllObjects(String objectType)");
		}
		// An empty result becomes null, so callers must test for null rather than size.
		if (objects.size() == 0) {
			objects = null;
		}

		return objects;
	}

	/** Loads an object by Object type by showing a PersistenceObjectChooser dialog.
	  * @param objectType the Type of CustomObject passed in from PersistenceObjectType
	  * @return ObjectBinding the object binding found for the selection, else null
	  */
	public ObjectBinding loadObjectByType(String objectType) {
		PersistenceObjectChooser chooser =  new PersistenceObjectChooser(m_pm);
		if (m_helpProvider != null) {
			chooser.setHelpProvider(m_helpProvider);
		}
		if (m_locale != null) {
			chooser.setLocale(m_locale);
		}
		String objStr = null;

		try {
			// Label lookup: the message bundle is keyed by the type. A missing key or an empty
			// type falls back to the raw type string.
			if ((objectType != null) && (!objectType.equals("")))
				objStr = PersistenceUtilities.getUIMessageBundle(m_locale).getString(objectType);
		} catch (MissingResourceException x1) {
		}
		if (objStr == null) {
			objStr = objectType;
		}
		chooser.addPersistenceObjectFilter(new BasicPersistenceObjectFilter(objectType, objStr));
		chooser.setDefaultPersistenceObjectFilter(objectType);

		String[] columns = new String[] {
				"object_type",
				"description",
				"time_date_modified"
			};
		// The current directory is set only when the favorite differs from home. With a null home,
		// any non-null favorite is applied.
		if (m_favoritePath != null && !m_favoritePath.equals(m_homePath)) {
			chooser.setCurrentDirectoryPath(m_favoritePath);
		}
		if (m_homePath != null) {
			chooser.setHomeDirectoryPath(m_homePath);
		}
		// 3 is the chooser's approve result; in testing mode no dialog is shown
		int option = 3;
		if (!m_testingFlag) {
			if (m_parent instanceof Frame) {
				option = chooser.showOpenDialog((Frame)m_parent);
			} else if (m_parent instanceof Dialog) {
				option = chooser.showOpenDialog((Dialog)m_parent);
			}
		}
		try {
			// Only the approve result goes on. Any other dialog result returns null.
			if (option == 3) {
				if (!m_testingFlag) {
					m_selectedPath = chooser.getSelectedObjectPathName();
					m_selectedName = chooser.getSelectedObjectName();
				} else {
					// Testing mode searches the root context for "object" and records the favorite
					// path.
					m_selectedPath = m_favoritePath;
					m_selectedName = "object";
				}
				BasicAttributes attrs = new BasicAttributes();
				attrs.put("object_name", m_selectedName);
				BISearchControls controls = new BISearchControls();
				controls.setSearchScope(BISearchControls.ONELEVEL_SCOPE);
				controls.setReturningAttributes(new String[]{});

				// we must use the context associated with directory shown in the file chooser
				// for the case that the user has traversed to a new context.
				BIContext context = m_userRootContext;
				if (!m_testingFlag) {
					context = (BIContext)chooser.getCurrentDirectory();
				}
				// One-level search for the exact object_name in that directory. Only the first
				// match is used.
				NamingEnumeration results = context.search("", attrs, controls);
				if ((results == null) || !results.hasMore()) {
					return null;
				}
				BISearchResult result = (BISearchResult)results.next();
				ObjectBindingImpl newObjectBinding = new ObjectBindingImpl(result, context, m_errorHandler);
				if (newObjectBinding != null) {
					return newObjectBinding;
				} else {
					return null;
				}
			}
		} catch (Exception x) {
			m_errorHandler.error(x, this.getClass().getName(), "public ObjectBinding loadObjectByType(String objectType)");
		}
		return null;
	}

	/** Saves an object by Object type by showing a PersistenceObjectChooser dialog.
	  * @param objectType the Type of CustomObject passed in from PersistenceObjectType
	  * @param objectToBeSaved the implementation of StringXMLizable that is to be saved
	  * @return ObjectBinding the object binding of the saved object, else null
	  */
	public ObjectBinding saveObjectByType(String objectType, StringXMLizable objectToBeSaved) {
		PersistenceObjectChooser chooser = new PersistenceObjectChooser(m_pm);
		if (m_helpProvider != null) {
			chooser.setHelpProvider(m_helpProvider);
		}
		if (m_locale != null) {
			chooser.setLocale(m_locale);
		}
		String objStr = null;

		try {
			if ((objectType != null) && (!objectType.equals("")))
				objStr = PersistenceUtilities.getUIMessageBundle(m_locale).getString(objectType);
		} catch (MissingResourceException x1) {
		}
		if (objStr == null) {
			objStr = objectType;
		}
		chooser.addPersistenceObjectFilter(new BasicPersistenceObjectFilter(objectType, objStr));
		chooser.setDefaultPersistenceObjectFilter(objectType);

		String[] columns = new String[] {
				"object_type",
				"description",
				"time_date_modified"
			};
		if (m_favoritePath != null && !m_favoritePath.equals(m_homePath)) {
			chooser.setCurrentDirectoryPath(m_favoritePath);
		}
		if (m_homePath != null) {
			chooser.setHomeDirectoryPath(m_homePath);
		}

		// Saves go to the root context unless the chooser is approved, which switches to the
		// chooser's current directory.
		PersistenceManager context = (PersistenceManager)m_userRootContext;
		// 3 is the chooser's approve result; in testing mode no dialog is shown
		int option = 3;
		if (!m_testingFlag) {
			if (m_parent instanceof Frame) {
				option = chooser.showSaveDialog((Frame)m_parent);
			} else if (m_parent instanceof Dialog) {
				option = chooser.showSaveDialog((Dialog)m_parent);
			}
		}
		if (option == 3) {
			if (!m_testingFlag) {
				context = (PersistenceManager)chooser.getCurrentDirectory();
				// The name and path are recorded before rebind, so getSelectedName and
				// getSelectedPath reflect the attempt even if saving fails.
				m_selectedName = chooser.getSelectedObjectName();
				m_selectedPath = chooser.getSelectedObjectPathName();
			} else {
				m_selectedName = "object";
				m_selectedPath = m_favoritePath;
			}
			try {
				// rebind replaces any existing binding of that name
				context.rebind(m_selectedName, objectToBeSaved);
			} catch (NamingException ne) {
				m_errorHandler.error(ne, this.getClass().getName(), "saveObjectByType");
				return null;
			}
			/* we must search the enumeration to get a valid ObjectBinding */
			BasicAttributes attrs = new BasicAttributes();
			attrs.put("object_name", m_selectedName);
			BISearchControls controls = new BISearchControls();
			controls.setSearchScope(BISearchControls.ONELEVEL_SCOPE);
			controls.setReturningAttributes(new String[]{});
			try {
				NamingEnumeration results = context.search("", attrs, controls);
				return new ObjectBindingImpl((BISearchResult)results.next(), context, m_errorHandler);
			} catch (NamingException exce) {
				m_errorHandler.error(exce, this.getClass().getName(),
										"public ObjectBinding saveObjectByType(String objectType, StringXMLizable objectToBeSaved)");
			}
			return null;
		}
		return null;
	}

	/** Redirects the delete call to the underlying BIContext implementation of the binding.
	  */
	public boolean deleteObject(ObjectBinding objectToBeDeleted) {
		try {
			// Only ObjectBindingImpl is accepted. Any other ObjectBinding implementation throws
			// ClassCastException out of this method.
			if ((objectToBeDeleted != null) && (((ObjectBindingImpl)objectToBeDeleted).getBIContext() != null)) {
				BIContext context = (BIContext)((ObjectBindingImpl)objectToBeDeleted).getBIContext();
				context.unbind(objectToBeDeleted.getLabelName());
				return true;
			} else {
				return false;
			}
		} catch (NamingException e) {
			m_errorHandler.error(e, this.getClass().getName(), "public boolean deleteObject(ObjectBinding obj)");
		}
		return false;
	}

	/** After using this class, invoke this method in order to find out the selected path.
	  */
	public String getSelectedPath() {
		return m_selectedPath;
	}

	/** After using this class, invoke this method in order to find out the selected object name.
	  */
	public String getSelectedName() {
		return m_selectedName;
	}

	/** Get the help provider.
	  */
	public HelpProvider getHelpProvider() {
		return m_helpProvider;
	}

	/** Set the help provider.
	  * @param prov the HelpProvider.
	  */
	public void setHelpProvider(HelpProvider prov) {
		m_helpProvider = prov;
	}

	/** Get the locale, or the default locale if none is set.
	  */
	public Locale getLocale() {
		if (m_locale == null) {
			return java.util.Locale.getDefault();
		} else {
			return m_locale;
		}
	}

	/** Set the locale.
	  * @param locale the new locale
	  */
	public void setLocale(Locale locale) {
		m_locale = locale;
		// if we set the locale for the help provider, then set it as well
		if (m_helpProvider != null && m_helpProvider instanceof oracle.dss.persistence.gui.DefaultHelpProvider) {
			((DefaultHelpProvider)m_helpProvider).setLocale(m_locale);
		}
	}

	/** Set the ErrorHandler for this implementation.  ErrorHandler is the general error handling
	  * mechanism to be used by anyone who uses this class.
	  * Note: If another portion of code uses this implementation, you should set the ErrorHandler
	  * to be the same as theirs.  Otherwise all errors will not be sent to one place (like a file logger, etc.).
	  * @param newErrHand the new Error Handler to use
	  */
	public void setErrorHandler(ErrorHandler newErrHand){
		m_errorHandler = newErrHand;
	}

	/** Get the ErrorHandler for this implementation.
	  */
	public ErrorHandler getErrorHandler(){
		return m_errorHandler;
	}

	/** for testing only
	  */
	public void setTestingFlag(boolean testingFlag) {
		m_testingFlag = testingFlag;
	}

	/** Set the parent dialog; null is ignored.
	  */
	public void setParentDialog(Dialog dialog) {
		// Null keeps the previous owner, so m_parent is never null.
		if (dialog != null) {
			m_parent = dialog;
		}
	}

	/** Set the parent frame; null is ignored.
	  */
	public void setParentFrame(Frame frame) {
		if (frame != null) {
			m_parent = frame;
		}
	}
}
