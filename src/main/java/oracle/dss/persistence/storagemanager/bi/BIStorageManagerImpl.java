/*
 * Exposes a folder tree of persisted objects through JNDI-style naming calls and hands the storage
 * work to an Adapter, which is a JdbcAdapter unless createAdapter is overridden. init turns an
 * instance into the root: it builds and initializes the adapter and fetches the root folder id.
 * Lookups, getObject and createSubcontext return further instances for other folders; these share
 * the root's adapter and root reference and carry their own folder id and absolute path. Most
 * public operations follow the same steps: check that an adapter and a folder id are present,
 * validate the name, resolve the parent folder through lookupHelper, filter attributes against a
 * static table of allowed keys and value classes, call the adapter, then fill in class names, full
 * paths and labels on the results and trace the elapsed time. The error handler and the locale
 * helper are kept in the environment hashtable rather than in fields, so instances that share or
 * copy that table also share those objects.
 */
package oracle.dss.persistence.storagemanager.bi;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.CompoundName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import oracle.dss.bicontext.BICircularReferenceException;
import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BIInvalidNameException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BINotContextException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.BIUtilities;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.SearchableAttribute;
import oracle.dss.persistence.persistencemanager.common.PersistenceAssociationImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceBindingImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameClassPairImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.security.common.UserImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.mapping.JdbcAdapter;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.ComponentAttributes;

/**
 * Each instance stands for one folder, identified by m_folderID and m_fullPathName. Instances for
 * other folders are views onto the same adapter, not separate connections.
 */
public class BIStorageManagerImpl implements StorageManager {
	/**
	 * Environment holding the error handler and the locale helper under the PSRUtilities
	 * global-env keys. The root keeps the caller's table itself, children built by the constructor
	 * get a shallow clone, and instances built by initializeWith share their source's table.
	 */
	protected Hashtable m_env = null;
	/**
	 * Created only by init on the root and passed to children by reference. close sets it to null,
	 * after which any operation guarded by constraintCheck with key 14552 fails.
	 */
	private Adapter m_adapter = null;
	/**
	 * Cache of children built by the two-argument constructor, keyed by the child's folder id
	 * name. Instances returned by lookupHelper and getObject are never entered here.
	 */
	private Hashtable m_folders = new Hashtable();
	/**
	 * Folder this instance represents. Adapter calls resolve relative names starting from it, and
	 * an operation without it fails constraintCheck with key 14553.
	 */
	private BIStorageManagerID m_folderID = null;
	/**
	 * Set only by the child constructor and null for the root and for instances built by
	 * initializeWith. getAttributes and modifyAttributes use it to address this folder as an entry
	 * of its parent when given an empty name.
	 */
	private BIStorageManagerImpl m_parent = null;
	private BIStorageManagerImpl m_root = null;
	/**
	 * Set only by initializeWith. getAttributes on an empty name uses it, together with the full
	 * path string, as the container in which this folder is looked up.
	 */
	private BIStorageManagerImpl m_source = null;
	/**
	 * Maps each permitted attribute id to the exact class its value must have. isValidAttribute
	 * compares classes with equals, so a value of a subclass, such as java.sql.Timestamp for a
	 * Date key, is rejected.
	 */
	protected static Hashtable s_validAttributeKeys = new Hashtable();
	/**
	 * Only the keys are consulted. modifyAttributes drops REPLACE items on these ids even though
	 * the ids also appear in s_validAttributeKeys.
	 */
	static Hashtable s_readonlyAttributes = new Hashtable();
	/**
	 * Absolute slash-separated name of this folder, empty for the root. It is cloned and extended
	 * with relative names wherever a result needs an absolute path.
	 */
	private Name m_fullPathName = null;
	/**
	 * Set only by init. close releases the adapter only when it is true, and modifyAttributes
	 * refuses an empty name on the root.
	 */
	boolean isRoot = false;
	/**
	 * Resource bundle class for the LocaleHelper that init and setLocale install when none is
	 * present.
	 */
	protected static String LOCALE_BUNDLE_CLASSNAME = "oracle.dss.persistence.storagemanager.bi.resource.BIStorageManagerBundle";

	static {

		// User-supplied descriptive attributes, all stored as strings.
		s_validAttributeKeys.put("object_name", String.class);
		s_validAttributeKeys.put("description", String.class);
		s_validAttributeKeys.put("keywords", String.class);
		s_validAttributeKeys.put("application", String.class);
		s_validAttributeKeys.put("database", String.class);
		s_validAttributeKeys.put("application_subtype1", String.class);

		// System-maintained identity and audit attributes. Creation and modification times must be
		// Date values and user_visible must be a Boolean.
		s_validAttributeKeys.put("object_id", String.class);
		s_validAttributeKeys.put("time_date_created", Date.class);
		s_validAttributeKeys.put("time_date_modified", Date.class);
		s_validAttributeKeys.put("created_by", String.class);
		s_validAttributeKeys.put("modified_by", String.class);
		s_validAttributeKeys.put("user_visible", Boolean.class);
		s_validAttributeKeys.put("obj_fullpath_name", String.class);

		// Component type attributes. version must be an Integer, so a Long or Short value fails
		// validation.
		s_validAttributeKeys.put("title", String.class);
		s_validAttributeKeys.put("object_type", String.class);
		s_validAttributeKeys.put("version", Integer.class);
		s_validAttributeKeys.put("comp_subtype1", String.class);
		s_validAttributeKeys.put("comp_subtype2", String.class);
		s_validAttributeKeys.put("comp_subtype3", String.class);

		// Extensible component attributes travel as a single ComponentAttributes value under this
		// key.
		s_validAttributeKeys.put("extensible_component_attributes", ComponentAttributes.class);
		s_validAttributeKeys.put("time_date_last_accessed", Date.class);

		// Every read-only key is also a valid key, so such an item passes isValidAttribute and is
		// then removed by the read-only test in modifyAttributes.
		s_readonlyAttributes.put("object_name", String.class);
		s_readonlyAttributes.put("object_id", String.class);
		s_readonlyAttributes.put("user_visible", Boolean.class);
		s_readonlyAttributes.put("obj_fullpath_name", String.class);
		s_readonlyAttributes.put("object_type", String.class);

	}

	/**
	 * Leaves every field null. Such an instance becomes usable only after init, which makes it a
	 * root, or after initializeWith, which makes it a view of another folder.
	 */
	public BIStorageManagerImpl() {
	};

	/**
	 * Runs the two-argument constructor first and then replaces the empty placeholder path it set
	 * with the given absolute folder name.
	 */
	public BIStorageManagerImpl(BIStorageManagerImpl parent, BIStorageManagerID folderID, Name folder) {
		this(parent, folderID);
		m_fullPathName = folder;
	}

	/**
	 * A child constructed this way shares the parent's adapter, gets a shallow copy of its
	 * environment, and registers itself in the parent's folder cache under its folder name,
	 * replacing any earlier entry of that name. Children share the parent's root.
	 */
	public BIStorageManagerImpl(BIStorageManagerImpl parent, BIStorageManagerID folderID) {
		m_adapter = parent.m_adapter;
		// The clone is shallow: keys put into the child's table later do not reach the parent, but
		// the error handler and locale helper objects stored in it are the same instances.
		m_env = (Hashtable) parent.m_env.clone();
		m_parent = parent;
		// Placeholder path, which the three-argument constructor overwrites.
		m_fullPathName = newCompoundName("");
		m_folderID = folderID;
		m_root = parent.m_root;
		parent.m_folders.put(m_folderID.getName(), this);
		// Reapplying the handler routes it through addErrorHandler, which also forwards it to the
		// shared adapter.
		ErrorHandler errhandler = (ErrorHandler) PSRUtilities.getFromGlobalEnv(m_env,
				"persistence_errorhandler");
		if ((errhandler != null)) {
			this.setErrorHandler(errhandler);
		}
	}

	/**
	 * Stores the handler in the environment and forwards it to the adapter when one exists.
	 */
	public void setErrorHandler(ErrorHandler errorHandler) {
		addErrorHandler(errorHandler);
	}

	/**
	 * Factory hook called once by init. A subclass can override it to supply another backend.
	 */
	protected Adapter createAdapter() {
		return new JdbcAdapter();
	}

	/**
	 * Must run before any other operation on the root. It installs the error handler and a locale
	 * helper in env, then creates and initializes the adapter, then marks this instance as root
	 * and fetches the root folder id. If the adapter reports no root, it fails with 14586.
	 */
	public void init(Hashtable env) throws NamingException {
		long starttime = System.currentTimeMillis();
		// With a null env, no handler or locale helper is installed, and getBundle later creates
		// an empty table and returns null.
		if ((env != null)) {
			ErrorHandler errhandler = (ErrorHandler) PSRUtilities.getFromGlobalEnv(env,
					"persistence_errorhandler");
			if ((errhandler != null)) {
				this.setErrorHandler(errhandler);
			}
			LocaleHelper localehelper = null;
			localehelper = (LocaleHelper) PSRUtilities.getFromGlobalEnv(env, "locale_helper");
			Locale locale = null;
			if (localehelper != null)
				locale = localehelper.getLocale();
			else
				locale = Locale.getDefault();
			// Replaces any caller-supplied locale helper with one bound to this class's bundle
			// while keeping the caller's locale, so messages from here use the storage manager's
			// resources.
			PSRUtilities.putInGlobalEnv(env, "locale_helper",
					(new LocaleHelper(LOCALE_BUNDLE_CLASSNAME, locale)));
		}
		m_adapter = createAdapter();
		// The adapter receives env after the locale helper has been replaced, so it sees the same
		// helper.
		m_adapter.init(env);
		isRoot = true;
		// Children copy m_root from their parent, so every manager derived from this one reports
		// it as root.
		m_root = this;
		m_folderID = m_adapter.getRoot();
		m_env = env;
		m_fullPathName = newCompoundName("");
		// Checked after m_env is assigned so that getBundle reads the locale helper installed
		// above.
		if ((m_folderID == null)) {
			throw new BINamingException(LocaleHelper.getResourceString("14586", getBundle()), null);
		}
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[init]" + (endtime - starttime) + "ms", this.getClass().getName(), "init");
	}

	/**
	 * Shared by bind and rebind. It prepares the StateAgent tree and validates it before anything
	 * is written, then calls the adapter, and returns the adapter's result with the absolute path
	 * merged into the first element.
	 */
	private Attributes[] bindHelper(Name name, Object obj, Attributes attrs, boolean rebind) throws NamingException {
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName(name);
		// getSuffix(size-1) keeps only the last component, so "q1/sales/report" gives "report".
		// Only that component is limited in length.
		String newobjectname = (name.getSuffix((name.size() - 1)).toString());
		// The limit is 256 characters: a 256-character name passes and a 257-character name fails
		// with 14564.
		if ((newobjectname.length() > 256)) {
			NamingException ne = new BIInvalidNameException(LocaleHelper.getResourceString("14564", getBundle()), null);
			ne.setRemainingName(name.getSuffix((name.size() - 1)));
			throw ne;
		}
		// Only StateAgent objects can be stored. Anything else fails with 14557 and carries the
		// whole name as remaining name.
		if (!(obj instanceof StateAgent)) {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14557", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
		// Caller attributes are merged before verification, so an object_type passed in attrs
		// satisfies the object_type check in verifyStateAgents.
		mergeAttributesIntoStateAgent(((StateAgent) obj), attrs);
		int recursion = 0;
		// Absolute target path, for example folder "reports" plus name "q1/sales" gives
		// "reports/q1/sales". verifyStateAgents compares nested agents' obj_fullpath_name with it
		// to refuse binding an object inside itself.
		String checkName = getAbsoluteName(name).toString();
		// The returned count is the number of agents in the tree, and it is passed to the adapter.
		recursion = verifyStateAgents(checkName, ((StateAgent) obj), recursion, new Hashtable());
		Attributes passDown = ((StateAgent) obj).getAttributes();
		// object_name is always taken from the last name component, overriding any object_name or
		// object_label the caller supplied, and every bound object is marked user_visible.
		passDown.put("object_name", newobjectname);
		passDown.put("user_visible", new Boolean(true));
		((StateAgent) obj).setAttributes(passDown);
		Attributes[] result = null;
		try {
			if (rebind) {
				// Rebind passes the parent path as component strings and lets the adapter resolve
				// them. A single-component name gives an empty array, meaning this folder.
				String[] folderName = nameAsStringArray(name.getPrefix((name.size() - 1)));
				result = this.m_adapter.rebind(this.m_folderID, folderName, (StateAgent) obj, recursion);
			} else {
				// Bind resolves the parent folder first. lookupHelper returns this instance for an
				// empty prefix, so a one-component name binds directly into this folder.
				BIStorageManagerImpl storageManager = ((BIStorageManagerImpl) lookupHelper(name
						.getPrefix((name.size() - 1))));
				if ((storageManager == null)) {
					NamingException ne = new NamingException(LocaleHelper
							.getResourceString("14551", getBundle()));
					ne.setRemainingName(name.getSuffix((name.size() - 1)));
					if ((name.size() > 1))
						ne.setResolvedName(name.getPrefix((name.size() - 1)));
					throw ne;
				}
				result = this.m_adapter.bind(storageManager.m_folderID, (StateAgent) obj, recursion);
			}
		} catch (BICircularReferenceException e) {
			// Rewraps the adapter's cycle error with the localized 14584 message and keeps the
			// original as the cause.
			throw new BICircularReferenceException(LocaleHelper.getResourceString("14584", getBundle()), e);
		}
		// A null or empty adapter result is reported as failure 14560 rather than returned.
		if ((result == null) || (result.length < 1)) {
			throw new BINamingException(LocaleHelper.getResourceString("14560", getBundle()));
		} else {
			// Only the first element gets obj_fullpath_name: this folder's path plus the bound
			// name. The path is cloned so this folder's own name stays unchanged.
			result[0] = mergeFullPath(result[0], ((Name) this.m_fullPathName.clone()).addAll(name));
			return result;
		}
	}

	/**
	 * Traces the duration together with a summary of the agent tree built by stateAgentStatistics.
	 */
	public Attributes[] bind(Name name, Object obj, Attributes attrs) throws NamingException {
		long starttime = System.currentTimeMillis();
		Attributes[] a = this.bindHelper(name, obj, attrs, false);
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace(
				"[" + name + "] " + (endtime - starttime) + "ms "
						+ stateAgentStatistics(((StateAgent) obj), new StringBuffer()).toString(),
				this.getClass().getName(), "bind");
		return a;
	}

	/**
	 * A null agent is only logged and an empty or null attrs is a no-op. Otherwise the filtered
	 * attributes replace same-id attributes on the agent, or become the agent's whole set if it
	 * had none.
	 */
	private void mergeAttributesIntoStateAgent(StateAgent state, Attributes attrs) throws BIInvalidAttributesException {
		if ((state == null)) {
			getErrorHandler().log(LocaleHelper.getResourceString("14562", getBundle()), this.getClass().getName(),
					"private void mergeAttributesIntoStateAgent(StateAgent agent, Attributes attrs)");
			return;
		}
		if ((attrs != null) && (attrs.size() > 0)) {
			// filterInvalidAttributes edits and returns the caller's Attributes object: it drops
			// invalid entries and renames object_label to object_name.
			attrs = filterInvalidAttributes(attrs, false);
			Attributes curratts = state.getAttributes();
			if (curratts != null) {
				NamingEnumeration attrEnum = attrs.getAll();
				Attribute attr = null;
				while (attrEnum.hasMoreElements()) {
					attr = (Attribute) attrEnum.nextElement();
					// Attributes.put replaces any existing attribute with the same id, so caller
					// values win over those already on the agent.
					curratts.put(attr);
				}
			} else {
				curratts = attrs;
			}
			state.setAttributes(curratts);
			// ApplicationAttribute entries survive filtering unchanged, so they are also gathered
			// here into the agent's extensible attributes.
			setExtensibleAttributes(state, attrs);
		}

	}

	/**
	 * Collects every ApplicationAttribute in attrs into one ApplicationAttributes set and hands it
	 * to the agent. When attrs holds none, null is handed over. A failure is reported to the error
	 * handler instead of being thrown.
	 */
	void setExtensibleAttributes(StateAgent state, Attributes attrs) {
		if (((state == null) || (attrs == null)))
			return;
		try {
			NamingEnumeration numenum = attrs.getAll();
			ApplicationAttributes aas = null;
			while (numenum.hasMoreElements()) {
				Object objattr = numenum.next();
				if ((objattr instanceof ApplicationAttribute)) {
					if ((aas == null))
						aas = new ApplicationAttributes();
					aas.put((ApplicationAttribute) objattr);
				}
			}
			state.setExtensibleApplicationAttributes(aas);
		} catch (Exception ex) {
			this.getErrorHandler().error(ex, this.getClass().getName(), "setExtensibleAttributes");
		}
	}

	/**
	 * Returns the field itself rather than a clone, so changing the returned Name changes this
	 * manager's path.
	 */
	public Name getFullPath() throws NamingException {
		return this.m_fullPathName;
	}

	/**
	 * Walks the agent tree depth-first and returns the number of agents visited: a top agent with
	 * two childless children returns 3 (1 after the top, 2 and 3 after each child). Each agent
	 * below the top that is user_visible must carry an object_id and must not have the target path
	 * as its obj_fullpath_name. Every agent must have object_type after filtering.
	 */
	private int verifyStateAgents(String name, StateAgent state, int recursion, Hashtable previouslyExamined)
			throws NamingException {
		// The agent is added on entry and removed on exit, so the table holds only the ancestors
		// on the current path. An agent reached through two different branches is therefore not
		// reported as a cycle.
		previouslyExamined.put(state, state);
		Attributes atts = state.getAttributes();
		// recursion is 0 only for the top agent, the one being bound, so the identity and
		// self-containment checks apply to nested agents only.
		if (!(recursion == 0) && (atts.get("user_visible") != null)
				&& (((Boolean) atts.get("user_visible").get()).booleanValue())) {
			if ((atts.get("object_id") == null) || (atts.get("object_id").get() == null)) {
				throw new BIInvalidAttributesException(LocaleHelper.getResourceString("14558", getBundle()), null);
			}
			String fullpath = null;
			if (atts.get("obj_fullpath_name") != null)
				fullpath = ((String) atts.get("obj_fullpath_name").get());
			if (name.equals(fullpath)) {
				throw new BICircularReferenceException(LocaleHelper.getResourceString("14584", getBundle()), null);
			}
		}
		recursion++;
		// Filtering first renames object_label and drops an object_type of the wrong class, which
		// then fails the required-type test with 14559.
		atts = filterInvalidAttributes(atts, false);
		if ((atts.get("object_type") == null) || (atts.get("object_type").get() == null)) {
			throw new BIInvalidAttributesException(LocaleHelper.getResourceString("14559", getBundle()), null);
		}
		StateAggregate[] aggs = state.getAggregates();
		if (aggs != null) {
			for (int i = 0, isize = aggs.length; i < isize; i++) {
				if ((aggs[i] != null) && (aggs[i].getChild() != null)) {
					// A child that is already an ancestor on the current path forms a cycle and
					// fails with 14584.
					if (previouslyExamined.containsKey(aggs[i].getChild()))

						throw new BICircularReferenceException(LocaleHelper.getResourceString("14584", getBundle()),
								null);

					recursion = verifyStateAgents(name, aggs[i].getChild(), recursion, previouslyExamined);
				} else {
					// A null aggregate or an aggregate without a child is logged with its index
					// and skipped.
					getErrorHandler().log(
							LocaleHelper.getResourceString("14583", new Object[] { "" + i }, getBundle()),
							this.getClass().getName(),
							"private int verifyStateAgents(StateAgent agent, int count) throws NamingException");
				}
			}
		}
		previouslyExamined.remove(state);
		return recursion;
	}

	/**
	 * Returns the same Attributes object after editing it in place. ApplicationAttribute entries
	 * are always kept. In search mode a SearchableAttribute must carry a non-empty scope,
	 * otherwise the call fails with 14588. object_label is renamed to object_name, and every other
	 * entry must pass isValidAttribute or is removed.
	 */
	private Attributes filterInvalidAttributes(Attributes attrs, boolean from_search) throws BIInvalidAttributesException {
		if ((attrs == null) || (attrs.size() == 0))
			return attrs;
		try {
			// The loop count is fixed from the size before any removal.
			int sz = attrs.size();
			Enumeration ids = attrs.getIDs();
			for (int i = 0; i < sz; i++) {
				String id = (String) ids.nextElement();
				if ((attrs.get(id) instanceof ApplicationAttribute))
					continue;
				// Outside search mode a SearchableAttribute gets no special treatment and falls
				// through to the normal validity check.
				if (from_search && (attrs.get(id) instanceof SearchableAttribute)) {
					String scopeObject = ((SearchableAttribute) attrs.get(id)).getScope();
					if (scopeObject != null && (!scopeObject.equals(""))) {
						continue;
					}
					throw new BIInvalidAttributesException(LocaleHelper.getResourceString("14588", getBundle()),
							null);
				} else if (id.equals("object_label")) {
					Object labelValue = attrs.get(id).get();
					attrs.remove(id);
					attrs.put("object_name", labelValue);

				} else if (isValidAttribute(attrs.get(id)) == false)
					attrs.remove(id);

			}
		} catch (BIInvalidAttributesException ex) {
			// The scope error is rethrown to the caller. Any other failure is only reported, and
			// the partly filtered set is returned.
			throw ex;
		} catch (Exception ex) {
			this.getErrorHandler().error(ex, this.getClass().getName(), "filterInvalidAttributes");
		}

		return attrs;

	}

	/**
	 * Applies three tests in order: the id must be a known key, the value must be non-null, and
	 * its class must equal the registered class. For example, version with Integer 3 passes,
	 * version with Long 3 fails, and an unknown id such as "color" fails. Each failure is logged
	 * and returns false.
	 */
	private boolean isValidAttribute(Attribute attr) throws NamingException {
		String key = attr.getID();
		if (s_validAttributeKeys.containsKey(key) == false) {
			getErrorHandler().log(LocaleHelper.getResourceString("14563", new Object[] { key }, getBundle()),
					this.getClass().getName(),
					"private static int verifyStateAgents(StateAgent agent, int count) throws NamingException");
			getErrorHandler().trace(
					"VALID ATTRIBUTE DUMP:" + s_validAttributeKeys.toString(), this.getClass().getName(),
					"private static int verifyStateAgents(StateAgent agent, int count) throws NamingException");
			return false;
		}
		Object value = attr.get();
		if ((value == null)) {
			getErrorHandler().log(LocaleHelper.getResourceString("14565", new Object[] { key }, getBundle()),
					this.getClass().getName(),
					"private static int verifyStateAgents(StateAgent agent, int count) throws NamingException");
			return false;
		} else if (s_validAttributeKeys.get(key).equals(value.getClass()) == false) {
			getErrorHandler().log(
					LocaleHelper.getResourceString("14566", new Object[] { key, value.getClass().getName(),
							((Class) s_validAttributeKeys.get(key)).getName() }, getBundle()),
					this.getClass().getName(),
					"private static int verifyStateAgents(StateAgent agent, int count) throws NamingException");
			getErrorHandler().trace(
					"VALID ATTRIBUTE DUMP:" + s_validAttributeKeys.toString(), this.getClass().getName(),
					"private static int verifyStateAgents(StateAgent agent, int count) throws NamingException");
			return false;
		}
		return true;
	}

	/**
	 * Reduces the caller's list of attribute names to those the adapter accepts. It keeps known
	 * keys, privilege, is_shortcut and extensible_attributes, plus the three extensible prefixes
	 * either bare or followed by exactly one slash and a suffix. Null or empty input is returned
	 * unchanged.
	 */
	private String[] filterInvalidReturningAttributes(String[] attr_names) {
		if ((attr_names == null) || (attr_names.length == 0))
			return attr_names;
		try {
			Vector v = new Vector(attr_names.length);
			for (int i = 0; i < attr_names.length; i++) {
				if (s_validAttributeKeys.get(attr_names[i]) != null)
					v.addElement(attr_names[i]);
				else if (attr_names[i].equals("privilege"))
					v.addElement(attr_names[i]);
				else if (attr_names[i].equals("is_shortcut"))
					v.addElement(attr_names[i]);
				else if (attr_names[i].equals("extensible_attributes"))
					v.addElement(attr_names[i]);
				else if (attr_names[i].startsWith("extensible_all_applications_attributes")
						|| attr_names[i].startsWith("extensible_component_attributes")
						|| attr_names[i].startsWith("extensible_this_application_attributes")) {
					// "extensible_component_attributes/app1" is kept, while
					// "extensible_component_attributes/app1/x" is logged as having two slashes and
					// dropped.
					int index = attr_names[i].indexOf("/");
					if (index != -1) {
						String appunique = attr_names[i].substring((index + 1));
						if (appunique.indexOf("/") == -1)
							v.addElement(attr_names[i]);
						else
							getErrorHandler().log("Attribute key contains two slashes", this.getClass().getName(),
									"filterInvalidReturingAttributes");

					} else {
						// Without a slash only the exact prefix names pass, so a name such as
						// "extensible_component_attributesX" is logged and dropped.
						if (attr_names[i].equals("extensible_all_applications_attributes")
								|| attr_names[i].equals("extensible_component_attributes")
								|| attr_names[i].equals("extensible_this_application_attributes"))
							v.addElement(attr_names[i]);
						else
							getErrorHandler().log("Invalid key: " + attr_names[i], this.getClass().getName(),
									"filterInvalidReturingAttributes");
					}
				} else
					getErrorHandler().log("Invalid key: " + attr_names[i], this.getClass().getName(),
							"filterInvalidReturingAttributes");
			}
			// When no name survives, an empty array is returned rather than null.
			if (v.size() == 0)
				return new String[0];
			String[] keys = new String[v.size()];
			v.copyInto(keys);
			return keys;
		} catch (Exception ex) {
			this.getErrorHandler().error(ex, this.getClass().getName(), "filterInvalidAttributes");
		}
		// Reached only after an exception, and it then also yields an empty array.
		return new String[0];
	}

	/**
	 * Same as bind, but the adapter resolves the parent path itself and replaces an existing
	 * entry.
	 */
	public Attributes[] rebind(Name name, Object obj, Attributes attrs) throws NamingException {
		long starttime = System.currentTimeMillis();
		Attributes[] a = this.bindHelper(name, obj, attrs, true);
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace(
				"[" + name + "] " + (endtime - starttime) + "ms "
						+ stateAgentStatistics(((StateAgent) obj), new StringBuffer()).toString(),
				this.getClass().getName(), "rebind");

		return a;

	}

	/**
	 * Resolves a name relative to this folder. An empty name returns this instance. A name that
	 * ends at a stored object returns that StateAgent with obj_fullpath_name set. A name that ends
	 * at a folder returns a new manager built by initializeWith. An unresolvable name fails with
	 * 14555.
	 */
	private Object lookupHelper(Name name) throws NamingException {

		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(name);
		if ((name.size() == 0)) {
			return this;
		}
		StateAgentHolder psh = new StateAgentHolder();
		// The adapter fills the holder when the path ends at an object, and returns a folder id
		// when it ends at a folder.
		BIStorageManagerID folderID = this.m_adapter.resolvePath(this.m_folderID, nameAsStringArray(name), psh);
		// The object case is tested first, so a path ending at an object returns the agent even
		// when a folder id was also returned.
		if ((psh.getStateAgent() != null)) {// target object is a StateAgent
			StateAgent s = psh.getStateAgent();
			Attributes attrs = s.getAttributes();
			// Cloned so this folder's path stays unchanged, for example "reports" plus "q1/sales"
			// gives "reports/q1/sales".
			Name abname = ((Name) this.m_fullPathName.clone()).addAll(name);
			s.setAttributes(mergeFullPath(attrs, abname));
			return s;
		}
		if ((folderID == null)) {
			NamingException ne = new BINameNotFoundException(LocaleHelper.getResourceString("14555", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
		BIStorageManagerImpl storagemanager = (BIStorageManagerImpl) getNewStorageManager();
		// The new manager shares this instance's environment table and has no m_parent, so
		// getAttributes on it with an empty name goes through m_source.
		storagemanager.initializeWith(this, folderID, ((Name) this.m_fullPathName.clone()).addAll(name));
		ErrorHandler errhandler = (ErrorHandler) PSRUtilities.getFromGlobalEnv(storagemanager.m_env,
				"persistence_errorhandler");
		if ((errhandler != null)) {
			storagemanager.setErrorHandler(errhandler);
		}

		return storagemanager;

	}

	/**
	 * Splits a name into its components, so "a/b/c" gives {"a","b","c"} and an empty name gives an
	 * empty array.
	 */
	private String[] nameAsStringArray(Name name) {
		int sz = name.size();
		String[] ret = new String[sz];
		for (int i = 0; i < sz; i++)
			ret[i] = name.get(i);
		return ret;
	}

	public Object lookup(Name name) throws NamingException {
		long starttime = System.currentTimeMillis();
		Object o = this.lookupHelper(name);
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(), "lookup");
		return o;
	}

	/**
	 * Removes the entry named by the last component from the folder named by the prefix. The name
	 * must be non-empty and its last component at most 256 characters.
	 */
	public void unbind(Name name) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((m_adapter != null), "14552");
		constraintCheck((m_folderID != null), "14553");
		validateName(name);
		String newobjectname = name.getSuffix((name.size() - 1)).toString();
		if ((newobjectname.length() > 256)) {
			NamingException ne = new BIInvalidNameException(LocaleHelper.getResourceString("14564", getBundle()), null);
			ne.setRemainingName(name.getSuffix((name.size() - 1)));
			throw ne;
		}
		BIStorageManagerImpl storageManager = ((BIStorageManagerImpl) lookupHelper(name
				.getPrefix((name.size() - 1))));
		if ((storageManager != null)) {
			this.m_adapter.unbind(storageManager.getFolderID(), newobjectname);
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
					"unbind");
			return;
		} else {
			// resolvedName is set only when the name has a parent part, that is, more than one
			// component.
			NamingException ne = new NamingException(LocaleHelper.getResourceString("14551", getBundle()));
			ne.setRemainingName(name.getSuffix((name.size() - 1)));
			if ((name.size() > 1))
				ne.setResolvedName(name.getPrefix((name.size() - 1)));
			throw ne;
		}
	}

	/**
	 * Renames within one folder only. Both names must have the same length and the same prefix:
	 * "a/x" to "a/y" is allowed, while "a/x" to "b/y" or "x" to "a/y" fails with 14570, and
	 * identical names fail with 14571. Only the new last component is length-checked.
	 */
	public void rename(Name oldName, Name newName) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName(oldName);
		validateName(newName);
		if ((oldName.size() != newName.size())) {
			throw new BIInvalidNameException(LocaleHelper.getResourceString("14570", getBundle()), null);
		}
		if (((oldName.size() > 1))
				&& (!(oldName.getPrefix((oldName.size() - 1))).equals(newName.getPrefix((newName.size() - 1))))) { // verify parent is same
			throw new BIInvalidNameException(LocaleHelper.getResourceString("14570", getBundle()), null);
		}
		if ((newName.equals(oldName))) {
			throw new BIInvalidNameException(LocaleHelper.getResourceString("14571", getBundle()), null);
		}
		String oldobjectname = oldName.getSuffix((oldName.size() - 1)).toString();
		String newobjectname = newName.getSuffix((newName.size() - 1)).toString();

		if ((newobjectname.length() > 256)) {
			NamingException ne = new BIInvalidNameException(LocaleHelper.getResourceString("14564", getBundle()), null);
			ne.setRemainingName(newName.getSuffix((newName.size() - 1)));
			throw ne;
		}

		BIStorageManagerImpl storageManager = ((BIStorageManagerImpl) lookupHelper(oldName
				.getPrefix((oldName.size() - 1))));
		if ((storageManager != null)) {
			this.m_adapter.rename(storageManager.getFolderID(), oldobjectname, newobjectname);
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace(
					"[" + oldName + "][" + newName + "]  " + (endtime - starttime) + "ms", this.getClass().getName(),
					"rename");
			return;
		} else {
			NamingException ne = new NamingException(LocaleHelper.getResourceString("14551", getBundle()));
			ne.setRemainingName(oldName.getSuffix((oldName.size() - 1)));
			if ((oldName.size() > 1))
				ne.setResolvedName(oldName.getPrefix((oldName.size() - 1)));
			throw ne;
		}

	}

	/**
	 * return a vector of nameclasspairs
	 */
	public Vector list(Name name) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(name);
		// An empty name lists this folder, because lookupHelper returns this instance.
		BIStorageManagerImpl folder = (BIStorageManagerImpl) lookupHelper(name);
		if ((folder != null)) {
			Vector result = this.m_adapter.list(folder.m_folderID);
			int length = result.size();
			for (int i = 0; i < length; i++) {
				PersistenceNameClassPairImpl pc = (PersistenceNameClassPairImpl) result.elementAt(i);
				// The adapter reports folders with object type "Folder". Those entries are given
				// this class as class name and every other entry StateAgentImpl.
				if ((pc.getObjectType().equals("Folder")))
					pc.setClassName(BIStorageManagerImpl.class.getName());
				else {
					pc.setClassName(StateAgentImpl.class.getName());
				}
			}
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + name + "]  " + (endtime - starttime) + "ms", this.getClass().getName(),
					"list");
			return result;

		} else {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14575", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
	}

	/**
	 * Works like list, but the entries are bindings, and each binding gets this manager as its
	 * object loader.
	 */
	public Vector listBindings(Name name) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(name);
		BIStorageManagerImpl folder = (BIStorageManagerImpl) lookupHelper(name);
		if ((folder != null)) {
			Vector result = this.m_adapter.listBindings(folder.m_folderID);
			int length = result.size();
			for (int i = 0; i < length; i++) {
				PersistenceBindingImpl pc = (PersistenceBindingImpl) result.elementAt(i);
				if ((pc.getObjectType().equals("Folder")))
					pc.setClassName(BIStorageManagerImpl.class.getName());
				else {
					pc.setClassName(StateAgentImpl.class.getName());
				}
				// Each binding is handed this manager, through which the bound object can be
				// fetched.
				pc.setObjectLoader(this);
			}

			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + name + "]  " + (endtime - starttime) + "ms", this.getClass().getName(),
					"listBindings");
			return result;

		} else {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14575", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
	}

	/**
	 * Only the root closes the shared adapter. Every instance drops its own reference, so later
	 * calls on it fail the 14552 check, while children keep referencing the adapter the root has
	 * closed.
	 */
	public void close() throws NamingException {
		long starttime = System.currentTimeMillis();
		if (this.isRoot) {
			if ((this.m_adapter != null)) {
				this.m_adapter.close();
				long endtime = System.currentTimeMillis();
				getErrorHandler().trace((endtime - starttime) + "ms", this.getClass().getName(), "close");
			}
		}
		this.m_adapter = null;
	}

	/**
	 * Creates a folder named by the last component inside the folder named by the prefix and
	 * returns a child manager for it. A missing parent gives 14551 and a null id from the adapter
	 * gives 14554.
	 */
	public Object createSubcontext(Name name, Attributes attrs) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName(name);
		BIStorageManagerImpl folder = (BIStorageManagerImpl) lookupHelper(name.getPrefix((name.size() - 1)));
		if ((folder != null)) {
			BIStorageManagerID id = this.m_adapter.createSubcontext(folder.m_folderID, name.getSuffix(
					(name.size() - 1)).toString(), attrs);
			if ((id != null)) {
				long endtime = System.currentTimeMillis();
				getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
						"createSubcontext");
				// The child is built by the constructor with the resolved folder as parent, so it
				// is entered in that folder's cache. Its path is this path plus the name.
				return getNewStorageManager(folder, id, ((Name) this.m_fullPathName.clone()).addAll(name));
			}
		} else {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14551", getBundle()), null);
			ne.setRemainingName(name.getSuffix((name.size() - 1)));
			if ((name.size() > 1))
				ne.setResolvedName(name.getPrefix((name.size() - 1)));
			throw ne;
		}
		NamingException ne = new BINamingException(LocaleHelper.getResourceString("14554", getBundle()), null);
		ne.setRemainingName(name.getSuffix((name.size() - 1)));
		if ((name.size() > 1))
			ne.setResolvedName(name.getPrefix((name.size() - 1)));
		throw ne;
	}

	/**
	 * The name must resolve to a folder manager, otherwise the call fails with 14556. The adapter
	 * then removes it, using the path relative to this folder rather than the resolved id.
	 */
	public void destroySubcontext(Name name) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName(name);
		Object object = lookupHelper(name);
		if ((object == null)) {
			NamingException ne = new BINameNotFoundException(LocaleHelper.getResourceString("14555", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		} else if (!(object instanceof BIStorageManagerImpl)) {
			NamingException ne = new BINotContextException(LocaleHelper.getResourceString("14556", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		} else if (!(((BIStorageManagerImpl) object) instanceof StorageManager)) {
			NamingException ne = new BINotContextException(LocaleHelper.getResourceString("14556", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
		this.m_adapter.destroySubcontext(this.m_folderID, nameAsStringArray(name));
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
				"destroySubcontext");

	}

	/**
	 * Copies the entry named by the last component of name into the destination folder. Only modes
	 * 0 and 1 are passed to the adapter. Without newSubfolderName the copy keeps the old name.
	 */
	public void copy(Name name, StorageManager folder, Name newSubfolderName, int flag) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName(name);
		if ((folder == null) || (!(folder instanceof BIStorageManagerImpl))) {
			throw new BINotContextException(LocaleHelper.getResourceString("14581", getBundle()), null);
		}
		// only copy modes 0 and 1 are accepted
		if ((flag != 0) && (flag != 1)) {
			throw new BINamingException(LocaleHelper.getResourceString("14582", getBundle()), null);
		}
		BIStorageManagerImpl dest = ((BIStorageManagerImpl) folder);
		String oldobjectname = name.getSuffix((name.size() - 1)).toString();
		String newobjectname = null;
		BIStorageManagerImpl storageManager = ((BIStorageManagerImpl) lookupHelper(name
				.getPrefix((name.size() - 1))));
		if ((storageManager != null)) {
			if ((newSubfolderName == null) || (newSubfolderName.size() == 0)) {
				newobjectname = oldobjectname;
			} else {
				// A non-empty newSubfolderName is validated like a bound name. Its prefix is
				// resolved relative to the destination and its last component becomes the new
				// name.
				if (PSRUtilities.isValid(newSubfolderName) == false) {
					NamingException ne = new BIInvalidNameException(LocaleHelper.getResourceString("14587",
							new Object[] { PSRUtilities.getInvalidNames() }, this.getBundle()), null);
					ne.setRemainingName(name);
					throw ne;
				}
				if (PSRUtilities.isValidPath(newSubfolderName) == false) {
					NamingException ne = new BIInvalidNameException(LocaleHelper.getResourceString("14589", null,
							this.getBundle()), null);
					ne.setRemainingName(name);
					throw ne;
				}
				newobjectname = newSubfolderName.getSuffix((newSubfolderName.size() - 1)).toString();
				// For example, copying "a/rep" into destination D with newSubfolderName "sub/rep2"
				// copies rep from folder a into D/sub under the name rep2.
				dest = ((BIStorageManagerImpl) dest.lookupHelper(newSubfolderName.getPrefix((newSubfolderName.size() - 1))));

				if ((dest == null)) {
					NamingException ne = new NamingException(LocaleHelper.getResourceString("14551", getBundle()));
					ne.setRemainingName(newSubfolderName.getSuffix((newSubfolderName.size() - 1)));
					if ((newSubfolderName.size() > 1)) {
						ne.setResolvedName(newSubfolderName.getPrefix((newSubfolderName.size() - 1)));
					}
					throw ne;
				}
			}

			// Source and destination are passed as folder ids, and the adapter does the copying.
			this.m_adapter.copy(oldobjectname, storageManager.getFolderID(), newobjectname, dest.getFolderID(), flag);
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace(
					"[" + name + "][" + dest.getFullPath() + "]  " + (endtime - starttime) + "ms",
					this.getClass().getName(), "copy");
			return;
		} else {
			NamingException ne = new NamingException(LocaleHelper.getResourceString("14551", getBundle()));
			ne.setRemainingName(name.getSuffix((name.size() - 1)));
			if ((name.size() > 1))
				ne.setResolvedName(name.getPrefix((name.size() - 1)));
			throw ne;
		}

	}

	/**
	 * method to move an object into another folder
	 */
	public void move(Name name, StorageManager folder) throws NamingException {
		// Moves the last component of name from its parent folder into the given folder and keeps
		// its name. Nothing in this method checks the destination for a name collision.
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName(name);
		if ((folder == null) || (!(folder instanceof BIStorageManagerImpl))) {
			throw new BINotContextException(LocaleHelper.getResourceString("14581", getBundle()), null);
		}
		BIStorageManagerImpl dest = ((BIStorageManagerImpl) folder);
		String oldobjectname = name.getSuffix((name.size() - 1)).toString();
		BIStorageManagerImpl storageManager = ((BIStorageManagerImpl) lookupHelper(name
				.getPrefix((name.size() - 1))));
		if ((storageManager != null)) {

			this.m_adapter.move(oldobjectname, storageManager.getFolderID(), dest.getFolderID());
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace(
					"[" + name + "][" + dest.getFullPath() + "]  " + (endtime - starttime) + "ms",
					this.getClass().getName(), "move");
			return;
		} else {
			NamingException ne = new NamingException(LocaleHelper.getResourceString("14551", getBundle()));
			ne.setRemainingName(name.getSuffix((name.size() - 1)));
			if ((name.size() > 1))
				ne.setResolvedName(name.getPrefix((name.size() - 1)));
			throw ne;
		}

	}

	/**
	 * Returns attributes of the named entry. An empty name addresses this folder itself: through
	 * m_source and the full path string for a view built by initializeWith, through m_parent and
	 * the folder id name for a constructor child, and with 14574 when neither applies, as for the
	 * root.
	 */
	public Attributes getAttributes(Name name, String[] attrIDs) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(name);
		String oldobjectname;
		BIStorageManagerImpl storageManager;
		if (name.size() == 0) {
			if ((this.m_parent == null) && (m_source != null) && (m_fullPathName.size() != 0)) {
				oldobjectname = m_fullPathName.toString();
				storageManager = m_source;
			} else if ((this.m_parent == null)) {
				NamingException ne = new BINoPermissionException(LocaleHelper.getResourceString("14574", getBundle()),
						null);
				ne.setRemainingName(name);
				throw ne;
			} else {
				oldobjectname = getFolderID().getName();

				storageManager = this.m_parent;
			}
		} else {
			oldobjectname = name.getSuffix((name.size() - 1)).toString();
			storageManager = ((BIStorageManagerImpl) lookupHelper(name.getPrefix((name.size() - 1))));
		}
		if ((storageManager != null)) {
			Attributes attrs = null;
			// True when attrIDs is null, meaning all attributes, or when it names
			// obj_fullpath_name.
			boolean tagged = filterArrayContains(attrIDs, "obj_fullpath_name");

			// When only obj_fullpath_name is requested the adapter is not called, and the result
			// contains just the computed path.
			if (tagged && (attrIDs != null) && (attrIDs.length == 1))
				attrs = new BasicAttributes();
			else {
				// obj_fullpath_name is removed from the request because it is computed here from
				// names, not read from storage.
				attrs = this.m_adapter.getAttributes(storageManager.getFolderID(), oldobjectname, removeFromFilterArray(
						filterInvalidReturningAttributes(attrIDs), "obj_fullpath_name"));
			}
			if (tagged) {
				Name absolute = (Name) this.m_fullPathName.clone();
				absolute.addAll(name);
				// For an empty name the absolute path equals this folder's own path.
				attrs = mergeFullPath(attrs, attrIDs, absolute);
			}

			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
					"getAttributes");
			return attrs;

		} else {
			NamingException ne = new NamingException(LocaleHelper.getResourceString("14551", getBundle()));
			if ((name.size() > 0))
				ne.setRemainingName(name.getSuffix((name.size() - 1)));
			if ((name.size() > 1)) {
				ne.setResolvedName(name.getPrefix((name.size() - 1)));
			}

			throw ne;
		}
	}

	/**
	 * A null array stands for all attributes, so it contains every token. A null token is never
	 * contained.
	 */
	boolean filterArrayContains(String[] array, String token) {
		if ((array == null))
			return true;
		if ((token == null))
			return false;
		int sz = array.length;
		for (int i = 0; i < sz; i++)
			if ((array[i] != null) && (array[i].equals(token)))
				return true;
		return false;

	}

	/**
	 * Returns a new array one shorter with the token left out, so
	 * {"title","obj_fullpath_name","version"} gives {"title","version"}. A null or empty array, or
	 * one without the token, is returned as is.
	 */
	String[] removeFromFilterArray(String[] array, String token) {
		if ((array == null))
			return array;
		if ((token == null))
			return array;
		if ((array.length == 0))
			return array;
		if (filterArrayContains(array, token)) {
			String[] newarraycopy = new String[array.length - 1];
			int sz = array.length;
			int y = 0;
			for (int i = 0; i < sz; i++) {
				if (!array[i].equals(token)) {
					newarraycopy[y++] = array[i];
				}
			}
			return newarraycopy;

		}

		return array;

	}

	/**
	 * Only REPLACE_ATTRIBUTE items on valid, writable attributes are applied. Invalid, read-only
	 * or non-replace items are logged and dropped, while ApplicationAttribute items pass whatever
	 * their operation. An empty name targets this folder as an entry of its parent and fails with
	 * 14574 on the root.
	 */
	public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(name);
		// A null or empty array returns before the name is resolved.
		if ((mods == null) || (mods.length == 0)) {
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
					"modifyAttributes");
			return;
		}
		// The items are copied so that nulling dropped entries leaves the caller's array
		// untouched.
		ModificationItem mod_copy[] = new ModificationItem[mods.length];
		System.arraycopy(mods, 0, mod_copy, 0, mods.length);
		mods = mod_copy;
		int sz = mods.length;
		int nulls = 0;
		for (int i = 0; i < sz; i++) {
			if ((mods[i] == null))
				continue;
			if ((mods[i].getAttribute() instanceof ApplicationAttribute))
				continue;
			switch (mods[i].getModificationOp()) {
			case DirContext.REPLACE_ATTRIBUTE:
				if (isValidAttribute(mods[i].getAttribute()) == false) {
					mods[i] = null;
				} else if (s_readonlyAttributes.containsKey(mods[i].getAttribute().getID())) {
					getErrorHandler().log(
							LocaleHelper.getResourceString("14573", new Object[] { mods[i].getAttribute().getID() },
									getBundle()), this.getClass().getName(),
							"public void modifyAttributes(Name name, ModificationItem[] items) throws NamingException");
					mods[i] = null;
				}
				break;
			default:
				getErrorHandler().log(
						LocaleHelper.getResourceString("14572", new Object[] { "" + mods[i].getModificationOp() },
								getBundle()), this.getClass().getName(),
						"public void modifyAttributes(Name name, ModificationItem[] items) throws NamingException");
				mods[i] = null;
			}
			if (mods[i] == null)
				nulls++;

		}
		// Compacts the survivors in their original order, so four items with one dropped give a
		// three-element array.
		ModificationItem[] mod_copy1 = new ModificationItem[mods.length - nulls];
		int y = 0;
		for (int i = 0; i < sz; i++) {
			if ((mods[i] != null))
				mod_copy1[y++] = mods[i];
		}

		String oldobjectname;
		BIStorageManagerImpl storageManager;
		if (name.size() != 0) {
			oldobjectname = name.getSuffix((name.size() - 1)).toString();
			storageManager = ((BIStorageManagerImpl) lookupHelper(name.getPrefix((name.size() - 1))));
		} else if (this.isRoot) {
			NamingException ne = new BINoPermissionException(LocaleHelper.getResourceString("14574", getBundle()),
					null);
			ne.setRemainingName(name);
			throw ne;
		} else {
			oldobjectname = getFolderID().getName();
			storageManager = this.m_parent;
		}
		if ((storageManager != null)) {

			this.m_adapter.modifyAttributes(storageManager.getFolderID(), oldobjectname, mod_copy1);
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
					"modifyAttributes");
			return;
		} else {
			NamingException ne = new NamingException(LocaleHelper.getResourceString("14551", getBundle()));
			if ((name.size() > 0))
				ne.setRemainingName(name.getSuffix((name.size() - 1)));
			if ((name.size() > 1))
				ne.setResolvedName(name.getPrefix((name.size() - 1)));
			throw ne;
		}

	}

	/**
	 * Uses one-level scope with no count or time limit and returns only the requested attributes.
	 */
	public Vector search(Name name, Attributes matchingAttr, String[] attrsToReturn) throws NamingException {
		long starttime = System.currentTimeMillis();
		BISearchControls control = new BISearchControls();
		control.setCountLimit(0);
		control.setTimeLimit(0);
		control.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		control.setReturningAttributes(attrsToReturn);
		Vector result = searchHelper(name, matchingAttr, control);
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace(
				"[" + name + "] " + (endtime - starttime) + "ms " + "result size:" + result.size(),
				this.getClass().getName(), "search");
		return result;
	}

	/**
	 * Null controls mean a one-level search. Plain SearchControls are converted to
	 * BISearchControls with the standard settings only, so the BI-specific options keep their
	 * defaults.
	 */
	public Vector search(Name name, Attributes matchingAttrs, SearchControls controls) throws NamingException {
		long starttime = System.currentTimeMillis();
		if ((controls == null)) {
			controls = new BISearchControls();
			controls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		}
		if (!(controls instanceof BISearchControls)) {
			BISearchControls newControl = new BISearchControls();
			newControl.setCountLimit(controls.getCountLimit());
			newControl.setDerefLinkFlag(controls.getDerefLinkFlag());
			newControl.setReturningAttributes(controls.getReturningAttributes());
			newControl.setReturningObjFlag(controls.getReturningObjFlag());
			newControl.setSearchScope(controls.getSearchScope());
			newControl.setTimeLimit(controls.getTimeLimit());
			controls = newControl;
		}
		Vector result = this.searchHelper(name, matchingAttrs, ((BISearchControls) controls));
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace(
				"[" + name + "] " + (endtime - starttime) + "ms " + "result size:" + result.size(),
				this.getClass().getName(), "search");
		return result;
	}

	/**
	 * Searches the folder named by name. It copies the controls, translates scope 101, adjusts the
	 * returned and matching attributes, calls the adapter, and then decorates each result with
	 * class name, loader, full path and label.
	 */
	private Vector searchHelper(Name name, Attributes attr, SearchControls controls) throws NamingException {
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(name);
		BIStorageManagerImpl storageManager = (BIStorageManagerImpl) lookupHelper(name);
		if ((storageManager == null)) {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14575", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;

		}
		if ((controls == null)) {
			controls = new BISearchControls();
		}
		// Working on a copy means the scope and returning-attribute changes below never alter the
		// caller's controls.
		BISearchControls temp = new BISearchControls();
		temp.setCountLimit(controls.getCountLimit());
		temp.setDerefLinkFlag(controls.getDerefLinkFlag());
		temp.setReturningAttributes(controls.getReturningAttributes());
		temp.setReturningObjFlag(controls.getReturningObjFlag());
		temp.setSearchScope(controls.getSearchScope());
		temp.setTimeLimit(controls.getTimeLimit());
		temp.setCaseSensitive(((BISearchControls) controls).isCaseSensitive());
		temp.setIncludeUnnamedObjects(((BISearchControls) controls).isIncludeUnnamedObjects());
		temp.setIncludeShortcutTarget(((BISearchControls) controls).isIncludeShortcutTarget());
		temp.setPLSQLFilter(((BISearchControls) controls).getPLSQLFilter());
		controls = temp;
		// scope 101: one-level search whose result also includes the folders
		boolean doRecursive = false;
		// With scope 101 a second one-level search for folders follows, and its results are merged
		// with the main results.
		if (controls.getSearchScope() == 101) {
			controls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
			doRecursive = true;
		}
		// Decided before filtering because object_label is not a valid key and would be dropped. A
		// null list means all attributes and so includes the label.
		boolean wantsLabel = checkLabelRequired(controls.getReturningAttributes());

		String[] kek = this.filterInvalidReturningAttributes(controls.getReturningAttributes());

		boolean containsAbsoluteName = checkFullPathNameRequired(kek);

		// The computed path is removed from the adapter request: {"title","obj_fullpath_name"}
		// becomes {"title"}, and {"obj_fullpath_name"} alone becomes an empty array. A null list
		// stays null.
		if (containsAbsoluteName && (kek != null)) {
			if (kek.length > 1) {
				String[] keyscopy = new String[kek.length - 1];
				int y = 0;
				for (int i = 0; i < kek.length; i++) {
					if (!kek[i].equals("obj_fullpath_name")) {
						keyscopy[y] = kek[i];
						y++;
					}
				}
				kek = keyscopy;
			} else
				kek = new String[0];
		}
		controls.setReturningAttributes(kek);
		// Filtering in search mode edits the caller's matching Attributes in place and requires
		// scoped SearchableAttributes.
		attr = filterInvalidAttributes(attr, true);

		Vector result = this.m_adapter.search(storageManager.m_folderID, attr, (BISearchControls) controls);
		if (doRecursive) {
			Vector result2;
			// Without matching attributes the one-level result already contains the folders and is
			// reused.
			if ((attr == null) || (attr.size() == 0))
				result2 = result;
			else {
				// The folder results go in first and the main results second, keyed by name, so
				// for a name in both the entry from the main search wins. The merged order follows
				// Hashtable enumeration, not adapter order.
				result2 = this.m_adapter.search(storageManager.m_folderID, new BasicAttributes("object_type", "Folder"),
						(BISearchControls) controls);
				Vector[] vectors = new Vector[2];
				vectors[0] = result2;
				vectors[1] = result;
				Hashtable ht = new Hashtable();

				for (int i = 0, isize = vectors.length; i < isize; i++) {
					int sz = vectors[i].size();
					for (int x = 0; x < sz; x++) {
						NameClassPair pc = (NameClassPair) vectors[i].elementAt(x);
						ht.put(pc.getName(), pc);
					}
				}
				int size = ht.size();
				result2 = new Vector(size);
				Enumeration keys = ht.elements();
				for (int i = 0; i < size; i++)
					result2.addElement(keys.nextElement());
			}
			result = result2;

		}
		int length = result.size();
		for (int i = 0; i < length; i++) {
			// Elements must be PersistenceSearchResultImpl, because class name, loader, attributes
			// and label are all set on that type.
			PersistenceSearchResultImpl pc = (PersistenceSearchResultImpl) result.elementAt(i);
			if ((pc.getObjectType().equals("Folder")))
				pc.setClassName(BIStorageManagerImpl.class.getName());
			else {
				pc.setClassName(StateAgentImpl.class.getName());
			}
			pc.setObjectLoader(this);
			if (containsAbsoluteName) {
				Name absolute = (Name) this.m_fullPathName.clone();
				// The path is this folder, plus the searched name, plus the result name.
				absolute.addAll(name).add(pc.getName());
				pc.setAttributes(mergeFullPath(pc.getAttributes(), absolute));

			}
			Name n = newCompoundName(pc.getName());
			// The label is the last component of the result name, so "q1/sales" gives "sales" and
			// an empty name gives "".
			String label = ((n.size() > 0) ? n.get(n.size() - 1).toString() : "");
			// An object_label attribute is added only when requested and not already present, and
			// an existing label on the result is kept.
			if (wantsLabel && pc.getAttributes().get("object_label") == null)
				pc.getAttributes().put("object_label", label);
			if (pc.getLabel() == null)
				pc.setLabel(label);

		}
		return result;
	}

	public Vector search(Name name, Object filter, Object[] filterArgs, SearchControls cons) throws NamingException {
		/* !!! Not Supported yet */
		return null;
	}

	/**
	 * Fetches by unique id. The adapter returns either a StateAgent, which is passed back
	 * unchanged, or a folder id, which becomes a manager view whose path comes from the id's full
	 * object name. A null id fails with 14568 and an unknown id with 14569.
	 */
	public Object getObject(String id) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		if ((id == null)) {
			throw new BINamingException(LocaleHelper.getResourceString("14568", getBundle()), null);
		}
		Object result = this.m_adapter.getObject(id);
		if ((result == null))
			throw new BINameNotFoundException(LocaleHelper.getResourceString("14569", getBundle()), null);
		if (result instanceof StateAgent) {
			StateAgent s = (StateAgent) result;
			// The trace reads object_name, so an agent returned here must carry that attribute.
			String objname = (String) s.getAttributes().get("object_name").get();
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace(
					"[" + objname + "] " + (endtime - starttime) + "ms "
							+ stateAgentStatistics(s, new StringBuffer()).toString(), this.getClass().getName(),
					"getObject Object");
			return s;
		} else {
			BIStorageManagerID folderID = (BIStorageManagerID) result;
			BIStorageManagerImpl storageManager = ((BIStorageManagerImpl) getNewStorageManager());
			storageManager.initializeWith(this, folderID, newCompoundName(folderID.getObjectFullName()));
			ErrorHandler errhandler = (ErrorHandler) PSRUtilities.getFromGlobalEnv(storageManager.m_env,
					"persistence_errorhandler");
			if ((errhandler != null)) {
				storageManager.setErrorHandler(errhandler);
			}
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace(
					"[" + storageManager.m_folderID.getName() + "] " + (endtime - starttime) + "ms",
					this.getClass().getName(), "getObject Folder");
			return storageManager;
		}
	}

	/**
	 * Factory hooks used by lookupHelper, getObject and createSubcontext, whose results are cast
	 * to BIStorageManagerImpl, so overrides must return that type or a subclass.
	 */
	protected StorageManager getNewStorageManager() {
		return new BIStorageManagerImpl();
	}

	/**
	 * Goes through the child constructor, so the new manager is registered in the parent's folder
	 * cache.
	 */
	protected StorageManager getNewStorageManager(BIStorageManagerImpl parent, BIStorageManagerID folderID, Name newName) {
		return new BIStorageManagerImpl(parent, folderID, newName);
	}

	/**
	 * Turns a blank instance into a view of another folder. It shares the source's adapter, root
	 * and environment table (not a clone), leaves m_parent null and is not cached in any
	 * m_folders.
	 */
	protected void initializeWith(BIStorageManagerImpl parent, BIStorageManagerID folderID, Name newName) {
		this.m_source = parent;
		this.m_adapter = this.m_source.m_adapter;
		this.m_root = this.m_source.m_root;
		this.m_env = this.m_source.m_env;
		this.m_folderID = folderID;
		this.m_fullPathName = newName;
	}

	/**
	 * Same as getObject for the given unique id.
	 */
	public Object getObjectDefinition(String uniqueid) throws NamingException {
		return getObject(uniqueid);
	}

	/**
	 * Non-recursive form.
	 */
	public boolean addEntries(Name name, Vector entries, boolean overwrite) throws NamingException {
		return addEntries(name, entries, overwrite, false);
	}

	/**
	 * Resolves the ACL target (this folder for an empty name), filters the entries, and asks the
	 * adapter to add them. The result is true only if the adapter succeeded and no entry was
	 * dropped: with three entries of which one repeats a user, it is false even when the adapter
	 * returns true.
	 */
	public boolean addEntries(Name name, Vector entries, boolean overwrite, boolean recursive) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		if ((entries == null)) {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14576", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
		BIStorageManagerID folder = getAclContext(name);
		Vector securedentries = verifyEntries(entries);
		// == binds tighter than &, so this reads adapterResult & (sizes equal).
		boolean result = this.m_adapter.addEntries(folder, securedentries, overwrite, recursive)
				& securedentries.size() == entries.size();
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
				"addEntries");
		return result;
	}

	/**
	 * Keeps each AclEntry that has a user and a privilege, keeps only the first entry per user,
	 * and drops any entry for the principal named in the environment. Each rejected entry is
	 * logged with its index.
	 */
	private Vector verifyEntries(Vector original) {
		String tmp = (String) m_env.get("java.naming.security.principal");
		UserImpl uztask = new UserImpl(tmp);
		Vector result = new Vector(original.size());
		Hashtable dups = new Hashtable();
		int sz = original.size();
		for (int i = 0; i < sz; i++) {
			Object obj = original.elementAt(i);
			if ((obj instanceof AclEntry) == false) {
				getErrorHandler()
						.log(
								LocaleHelper.getResourceString("14577", new Object[] { new Integer(i) }, getBundle()),
								this.getClass().getName(),
								"    private Vector verifyEntries(Vector original)");
				continue;
			}
			AclEntry entry = (AclEntry) obj;
			if ((entry.getUser() == null) || (entry.getPrivilege() == null)) {
				getErrorHandler()
						.log(
								LocaleHelper.getResourceString("14577", new Object[] { new Integer(i) }, getBundle()),
								this.getClass().getName(),
								"    private Vector verifyEntries(Vector original)");
				continue;
			}
			if ((dups.containsKey(entry.getUser()))) {
				getErrorHandler()

						.log(
								LocaleHelper.getResourceString("14577", new Object[] { new Integer(i) }, getBundle()),
								this.getClass().getName(),
								"    private Vector verifyEntries(Vector original)");
				continue;
			}
			// The user is recorded before the principal test, so a later entry for the same
			// principal counts as a duplicate.
			dups.put(entry.getUser(), entry);
			if ((entry.getUser().equals(uztask))) {
				getErrorHandler().log(
						LocaleHelper.getResourceString("14578", new Object[] { new Integer(i) }, getBundle()),
						this.getClass().getName(), "    private Vector verifyEntries(Vector original)");
				continue;
			}
			result.addElement(entry);
		}
		return result;
	}

	/**
	 * Non-recursive form.
	 */
	public boolean removeEntries(Name name, Vector entries, boolean overwrite) throws NamingException {
		return removeEntries(name, entries, overwrite, false);
	}

	/**
	 * Same filtering and result rule as addEntries, but the entries are removed.
	 */
	public boolean removeEntries(Name name, Vector entries, boolean overwrite, boolean recursive)
			throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		if ((entries == null)) {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14576", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
		BIStorageManagerID folder = getAclContext(name);
		Vector securedentries = verifyEntries(entries);
		boolean result = this.m_adapter.removeEntries(folder, securedentries, overwrite, recursive)
				& securedentries.size() == entries.size();
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
				"removeEntries");
		return result;
	}

	/**
	 * Same filtering and result rule as addEntries. inherit is passed to the adapter in place of
	 * the recursive flag.
	 */
	public boolean setEntries(Name name, Vector entries, boolean overwrite, boolean inherit) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		if ((entries == null)) {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14576", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
		BIStorageManagerID folder = getAclContext(name);
		Vector securedentries = verifyEntries(entries);
		boolean result = this.m_adapter.setEntries(folder, securedentries, overwrite, inherit)
				& securedentries.size() == entries.size();
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
				"setEntries");
		return result;
	}

	public void setUserPrivilege(Name name, User user, Privilege privilege, boolean inherit)
			throws SecurityException {

	}

	/**
	 * Both user and privilege are required, with 14579 and 14580. The answer comes from the
	 * adapter for the resolved ACL folder.
	 */
	public boolean checkUserPrivilege(Name name, User user, Privilege priv)
			throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		if ((user == null)) {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14579", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
		if ((priv == null)) {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14580", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
		BIStorageManagerID folder = getAclContext(name);
		boolean result = this.m_adapter.checkUserPrivilege(folder, user, priv);

		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
				"checkUserPrivileges");
		return result;
	}

	/**
	 * Asks the adapter for the user's privilege on the resolved folder. A null user fails with
	 * 14579.
	 */
	public Privilege getUserPrivilege(Name name, User user) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		if ((user == null)) {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14579", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
		BIStorageManagerID folder = getAclContext(name);
		Privilege result = this.m_adapter.getUserPrivilege(folder, user);
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
				"getUserPrivileges");
		return result;
	}

	public AclEntry getEntry(Name name, User user) throws NamingException {
		return null;
	}

	/**
	 * Returns the adapter's entry list for the resolved folder. An empty name means this folder.
	 */
	public Vector entries(Name name) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		BIStorageManagerID folder = getAclContext(name);
		Vector result = this.m_adapter.entries(folder);
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[" + name + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
				"entries");
		return result;
	}

	/**
	 * Resolves a name to a folder id for ACL calls. With a null holder only folders are looked
	 * for, and an unresolvable non-empty name fails with 14569. An empty name gives this folder's
	 * id.
	 */
	private BIStorageManagerID getAclContext(Name name) throws NamingException {
		validateName2(name);
		BIStorageManagerID folder;
		if (name.size() != 0) {
			folder = this.m_adapter.resolvePath(this.m_folderID, nameAsStringArray(name), null);
			if ((folder == null)) {
				NamingException ne = new BINameNotFoundException(LocaleHelper.getResourceString("14569", getBundle()),
						null);
				ne.setRemainingName(name);
				throw ne;
			}
		} else {
			folder = this.m_folderID;
		}
		return folder;
	}

	/**
	 * Delegates straight to the adapter without the adapter and folder checks the other operations
	 * make.
	 */
	public Vector getAllUsers() throws NamingException {
		return this.m_adapter.getAllUsers();
	}

	/* user administration not supported yet */
	public void addUsers(Vector users) throws SecurityException {

	}

	public void removeUsers(String[] users) throws SecurityException {

	}

	public User getUser(String user) {
		return null;
	}

	public void addMembersToGroup(String group_name, Vector users) throws SecurityException {

	}

	public void removeMembersFromGroup(String group_name, String[] users) throws SecurityException {

	}

	public void setGroup(String group_name, Group group) throws SecurityException {

	}

	/**
	 * Links a target to several shortcuts. Shortcut names and attributes pair by index and must
	 * have equal length, so two shortcuts need two attributes. All names are passed as component
	 * arrays relative to this folder.
	 */
	public void associate(Name targetName, Name[] shortcutNames, Attribute[] associateAttributes)
			throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(targetName);
		String[] tItem = nameAsStringArray(targetName);
		if ((shortcutNames == null) || (associateAttributes == null)
				|| (shortcutNames.length != associateAttributes.length)) {
			NamingException ne = new BIInvalidNameException("Bad targets or attributes", null);
			ne.setRemainingName(targetName);
			throw ne;
		}
		String[][] shortcutNamesAsStrings = new String[shortcutNames.length][];
		for (int i = 0, isize = shortcutNamesAsStrings.length; i < isize; i++)
			shortcutNamesAsStrings[i] = nameAsStringArray(shortcutNames[i]);

		this.m_adapter.associate(this.m_folderID, tItem, shortcutNamesAsStrings, associateAttributes);
		long endtime = System.currentTimeMillis();
		getErrorHandler().trace("[" + targetName + "] " + (endtime - starttime) + "ms", this.getClass().getName(),
				"associate");
	}

	public void associate(Name targetName, BISearchResult[] searchResults, Attribute[] associateAttributes)
			throws NamingException {
		throw new BIOperationNotSupportedException("Not supported yet");
	}

	/**
	 * Resolves the shortcut's parent folder and asks the adapter to dissociate the last component
	 * there with the given attributes.
	 */
	public void dissociate(Name shortcutName, Attribute[] dissociateAttributes) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName(shortcutName);
		BIStorageManagerImpl storageManager = ((BIStorageManagerImpl) lookupHelper(shortcutName
				.getPrefix((shortcutName.size() - 1))));
		String oldobjectname = shortcutName.getSuffix((shortcutName.size() - 1)).toString();
		if (storageManager != null) {
			this.m_adapter.dissociate(storageManager.m_folderID, oldobjectname, dissociateAttributes);
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + shortcutName + "] " + (endtime - starttime) + "ms",
					this.getClass().getName(), "dissociate");
			return;
		} else {
			NamingException ne = new NamingException(LocaleHelper.getResourceString("14551", getBundle()));
			ne.setRemainingName(shortcutName.getSuffix((shortcutName.size() - 1)));
			if ((shortcutName.size() > 1))
				ne.setResolvedName(shortcutName.getPrefix((shortcutName.size() - 1)));
			throw ne;
		}
	}

	/**
	 * An empty target means this folder with an empty object name. One component means that entry
	 * in this folder. Longer names resolve their prefix first. Each result gets a class name and
	 * this manager as loader.
	 */
	public Vector listAssociates(Name targetName, String[] attrsToReturn, Attribute associateAttribute)
			throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(targetName);
		BIStorageManagerImpl storageManager;
		String oldobjectname;
		if (targetName.size() == 0) {
			storageManager = this;
			oldobjectname = "";
		} else if (targetName.size() == 1) {
			storageManager = this;
			oldobjectname = targetName.toString();
		} else {
			storageManager = ((BIStorageManagerImpl) lookupHelper(targetName.getPrefix(targetName.size() - 1)));
			oldobjectname = targetName.getSuffix(targetName.size() - 1).toString();
		}
		if (storageManager != null) {
			Vector result = this.m_adapter.listAssociates(storageManager.m_folderID, oldobjectname, attrsToReturn,
					associateAttribute);
			int length = result.size();
			for (int i = 0; i < length; i++) {
				PersistenceAssociationImpl pc = (PersistenceAssociationImpl) result.elementAt(i);
				if ((pc.getObjectType().equals("Folder")))
					pc.setClassName(BIStorageManagerImpl.class.getName());
				else {
					pc.setClassName(StateAgentImpl.class.getName());
				}
				pc.setObjectLoader(this);
			}
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + targetName + "]  " + (endtime - starttime) + "ms",
					this.getClass().getName(), "listAssociates");
			return result;

		} else {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14575", getBundle()), null);
			ne.setRemainingName(targetName);
			throw ne;
		}

	}

	/**
	 * Resolves the shortcut the same way as listAssociates resolves its target, then asks the
	 * adapter for the associates that refer to it and decorates them the same way.
	 */
	public Vector listReferringAssociates(Name shortcutName, String[] attrsToReturn, Attribute associateAttribute)
			throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(shortcutName);
		BIStorageManagerImpl storageManager;
		String oldobjectname;
		if (shortcutName.size() == 0) {
			storageManager = this;
			oldobjectname = "";
		} else if (shortcutName.size() == 1) {
			storageManager = this;
			oldobjectname = shortcutName.toString();
		} else {
			storageManager = ((BIStorageManagerImpl) lookupHelper(shortcutName.getPrefix((shortcutName.size() - 1))));
			oldobjectname = shortcutName.getSuffix((shortcutName.size() - 1)).toString();
		}
		if (storageManager != null) {
			Vector result = this.m_adapter.listReferringAssociates(storageManager.m_folderID, oldobjectname,
					attrsToReturn, associateAttribute);
			int length = result.size();
			for (int i = 0; i < length; i++) {
				PersistenceAssociationImpl pc = (PersistenceAssociationImpl) result.elementAt(i);
				if ((pc.getObjectType().equals("Folder")))
					pc.setClassName(BIStorageManagerImpl.class.getName());
				else {
					pc.setClassName(StateAgentImpl.class.getName());
				}
				pc.setObjectLoader(this);
			}
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + shortcutName + "]  " + (endtime - starttime) + "ms",
					this.getClass().getName(), "listReferringAssociates");
			return result;

		} else {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14575", getBundle()), null);
			ne.setRemainingName(shortcutName);
			throw ne;
		}
	}

	/**
	 * The associate attribute and its value are required (14585). The shortcut's parent folder is
	 * resolved, and the adapter returns the associated object.
	 */
	public Object getAssociateObject(Name shortcutName, Attribute associateAttribute) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName2(shortcutName);
		if ((associateAttribute == null) || (associateAttribute.get() == null)) {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14585", getBundle()), null);
			ne.setRemainingName(shortcutName);
			throw ne;
		}
		BIStorageManagerImpl storageManager = ((BIStorageManagerImpl) lookupHelper(shortcutName
				.getPrefix((shortcutName.size() - 1))));
		String oldobjectname = shortcutName.getSuffix((shortcutName.size() - 1)).toString();

		if ((storageManager != null)) {
			Object result = this.m_adapter.getAssociateObject(storageManager.m_folderID, oldobjectname,
					associateAttribute);
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + shortcutName + "] " + (endtime - starttime) + "ms",
					this.getClass().getName(), "getAssociateObject");
			return result;
		} else {
			NamingException ne = new NamingException(LocaleHelper.getResourceString("14551", getBundle()));
			ne.setRemainingName(shortcutName.getSuffix((shortcutName.size() - 1)));
			if ((shortcutName.size() > 1))
				ne.setResolvedName(shortcutName.getPrefix((shortcutName.size() - 1)));
			throw ne;
		}
	}

	/**
	 * Gives null instead of throwing when resolution fails. This includes a name ending at an
	 * object, where the failed cast is caught like any other exception and printed.
	 */
	public BIStorageManagerID getFolderid(Name folder) {
		BIStorageManagerImpl folderStorageManager = null;

		try {
			folderStorageManager = (BIStorageManagerImpl) lookupHelper(folder);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (folderStorageManager == null)
			return null;
		else
			return (folderStorageManager.m_folderID);
	}

	/**
	 * Clears the caches depth-first, replacing the table at every level with a new one. Views from
	 * lookupHelper and getObject were never cached and are unaffected.
	 */
	public void clearFolderCache() {
		Enumeration myen = m_folders.keys();
		while (myen.hasMoreElements()) {
			BIStorageManagerImpl linked_storagemanager = (BIStorageManagerImpl) m_folders.get(myen.nextElement());
			linked_storagemanager.clearFolderCache();
		}
		m_folders = new Hashtable();
	}

	/**
	 * Builds a left-to-right name split on "/", so "a/b" has components a and b. On invalid syntax
	 * the exception is printed and null is returned.
	 */
	public static Name newCompoundName(String name) {
		Properties properties = new Properties();
		properties.put("jndi.syntax.direction", "left_to_right");
		properties.put("jndi.syntax.separator", "/");
		Name a = null;
		try {
			a = new CompoundName(name, properties);
		} catch (InvalidNameException ne) {
			ne.printStackTrace();
		}
		return a;
	}

	/**
	 * Throws a localized BINamingException when the condition is false. It is used with 14552 for
	 * a missing adapter and 14553 for a missing folder id.
	 */
	public void constraintCheck(boolean value, String messageResourceKey) throws BINamingException {
		if ((value == false)) {
			throw new BINamingException(LocaleHelper.getResourceString(messageResourceKey, getBundle()), null);
		}
	}

	public BIStorageManagerID getFolderID() {
		return m_folderID;
	}

	/**
	 * Appends a nested summary of type and XML length for the agent tree: type "Report" with 1234
	 * characters and one child of type "Chart" with 56 gives "[Report:1234[Chart:56]]". An unknown
	 * type gives "[Unknown type:" and a null stream gives "NULL".
	 */
	private StringBuffer stateAgentStatistics(StateAgent agent, StringBuffer buffer) {
		try {
			Attributes attrs = agent.getAttributes();
			if (attrs.get("object_type") == null || attrs.get("object_type").get() == null)
				buffer.append("[Unknown type:");
			else {
				buffer.append("[");
				buffer.append(attrs.get("object_type").get());
				buffer.append(":");
			}
			String xml = agent.getXMLStream();
			if (xml == null)
				buffer.append("NULL");
			else
				buffer.append(xml.length());
		} catch (Exception ne) {
			ne.printStackTrace();
		}
		// Children are still visited after an exception in the block above, which is only printed.
		StateAggregate[] aggs = agent.getAggregates();
		if (aggs != null) {
			for (int i = 0, isize = aggs.length; i < isize; i++) {
				if ((aggs[i] != null) && (aggs[i].getChild() != null))
					stateAgentStatistics(aggs[i].getChild(), buffer);
			}
		}
		buffer.append("]");
		return buffer;
	}

	/**
	 * Lists the dependents of the named entry. Unlike list, container types are recognized through
	 * BIUtilities.isContainer rather than the literal "Folder".
	 */
	public Vector listDependents(Name name) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName(name);
		BIStorageManagerImpl folder = (BIStorageManagerImpl) lookupHelper(name.getPrefix((name.size() - 1)));
		if (folder != null) {
			String oldobjectname = name.getSuffix((name.size() - 1)).toString();
			Vector result = this.m_adapter.listDependents(folder.m_folderID, oldobjectname);
			int length = result.size();
			for (int i = 0; i < length; i++) {
				PersistenceNameClassPairImpl pc = (PersistenceNameClassPairImpl) result.elementAt(i);
				String type = pc.getObjectType();
				if (BIUtilities.isContainer(type))
					pc.setClassName(BIStorageManagerImpl.class.getName());
				else {
					pc.setClassName(StateAgentImpl.class.getName());
				}
			}
			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + name + "]  " + (endtime - starttime) + "ms", this.getClass().getName(),
					"list");
			return result;

		} else {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14575", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
	}

	/**
	 * Lists the named children of the entry, classifying each by BIUtilities.isContainer like
	 * listDependents.
	 */
	public Vector listNamedChildren(Name name) throws NamingException {
		long starttime = System.currentTimeMillis();
		constraintCheck((this.m_adapter != null), "14552");
		constraintCheck((this.m_folderID != null), "14553");
		validateName(name);
		BIStorageManagerImpl folder = (BIStorageManagerImpl) lookupHelper(name.getPrefix((name.size() - 1)));
		if ((folder != null)) {
			String oldobjectname = name.getSuffix((name.size() - 1)).toString();
			Vector result = this.m_adapter.listNamedChildren(folder.m_folderID, oldobjectname);
			int length = result.size();
			for (int i = 0; i < length; i++) {
				PersistenceNameClassPairImpl pc = (PersistenceNameClassPairImpl) result.elementAt(i);
				String type = pc.getObjectType();
				if (BIUtilities.isContainer(type))
					pc.setClassName(BIStorageManagerImpl.class.getName());
				else
					pc.setClassName(StateAgentImpl.class.getName());
			}

			long endtime = System.currentTimeMillis();
			getErrorHandler().trace("[" + name + "]  " + (endtime - starttime) + "ms", this.getClass().getName(),
					"listNamedChildren");
			return result;
		} else {
			NamingException ne = new BINamingException(LocaleHelper.getResourceString("14575", getBundle()), null);
			ne.setRemainingName(name);
			throw ne;
		}
	}

	/**
	 * Creates an empty environment when there is none. Without a locale helper it returns null,
	 * and messages are then looked up with a null bundle.
	 */
	protected ResourceBundle getBundle() {
		if ((this.m_env == null)) {
			this.m_env = new Hashtable();
		}
		LocaleHelper lh = (LocaleHelper) PSRUtilities.getFromGlobalEnv(this.m_env, "locale_helper");
		if ((lh == null)) {

			return null;
		}
		return lh.getBundle();
	}

	/**
	 * Updates an existing locale helper in place, so every instance holding the same helper object
	 * sees the new locale. Otherwise it installs a new helper, and it then forwards the locale to
	 * the adapter.
	 */
	public void setLocale(Locale locale) {
		if ((this.m_env == null)) {
			this.m_env = new Hashtable();
		}
		LocaleHelper localehelper = null;
		localehelper = (LocaleHelper) PSRUtilities.getFromGlobalEnv(m_env, "locale_helper");
		if (localehelper != null)
			localehelper.setLocale(locale);
		else {
			PSRUtilities.putInGlobalEnv(this.m_env, "locale_helper",
					(new LocaleHelper(LOCALE_BUNDLE_CLASSNAME, locale)));
		}
		m_adapter.setLocale(locale);
	}

	/**
	 * Returns null when no locale helper is installed.
	 */
	public Locale getLocale() {
		if ((this.m_env == null)) {
			this.m_env = new Hashtable();
		}
		LocaleHelper localehelper = null;
		localehelper = (LocaleHelper) PSRUtilities.getFromGlobalEnv(m_env, "locale_helper");
		if (localehelper != null)
			return localehelper.getLocale();
		return null;
	}

	/**
	 * Prefers the adapter's environment and adds local entries only for keys it lacks, putting
	 * them directly into the table the adapter returned. Without an adapter, or when it returns
	 * null, the local table is returned.
	 */
	public Hashtable getEnvironment() throws NamingException {
		Hashtable result = null;
		if ((this.m_adapter != null)) {
			result = this.m_adapter.getEnvironment();
			if ((result == null)) {
				result = this.m_env;
			} else {
				// add local entries the adapter environment lacks
				if ((this.m_env != null)) {
					Enumeration x = this.m_env.keys();
					while (x.hasMoreElements()) {
						Object myKey = x.nextElement();
						if ((result.containsKey(myKey) == false))
							result.put(myKey, this.m_env.get(myKey));
					}
				}
			}
		}
		if ((result == null))
			result = this.m_env;

		return result;
	}

	// Special Methods for Full Path Name
	Attributes mergeFullPath(Attributes attrs, String[] attributes, Name absolute) {
		// Adds the path only when all attributes (null) or obj_fullpath_name were requested, and
		// returns attrs either way.
		if (checkFullPathNameRequired(attributes))
			mergeFullPath(attrs, absolute);
		return attrs;

	}

	Attributes mergeFullPath(Attributes attrs, Name absolute) {
		// Stores the path as a string, such as "reports/q1/sales", replacing any earlier value,
		// and returns the same object.
		attrs.put("obj_fullpath_name", absolute.toString());
		return attrs;
	}

	boolean checkFullPathNameRequired(String[] attrKeys) {
		// A null list stands for all attributes and so includes the path.
		if ((attrKeys == null))
			return true;
		for (int i = 0; i < attrKeys.length; i++)
			if (attrKeys[i].equals("obj_fullpath_name"))
				return true;
		return false;

	}

	boolean checkLabelRequired(String[] attrKeys) {
		// A null list stands for all attributes and so includes the label.
		if ((attrKeys == null))
			return true;
		for (int i = 0; i < attrKeys.length; i++)
			if (attrKeys[i].equals("object_label"))
				return true;
		return false;
	}

	// Utility helper methods

	public Name getRelativeName(Name absoluteName) throws NamingException {
		if ((absoluteName == null))
			throw new BIInvalidNameException("Name argument cannot be null");
		// Strips this folder's path from the front of an absolute name: folder "reports" maps
		// "reports/q1/sales" to "q1/sales" and rejects "other/x". For the root the name comes back
		// unchanged.
		if ((m_fullPathName.size() > absoluteName.size())
				|| (!this.m_fullPathName.equals(absoluteName.getPrefix(m_fullPathName.size()))))
			throw new BIInvalidNameException("Absolute name argument does not match the folder name");
		return absoluteName.getSuffix(m_fullPathName.size());
	}

	public Name getAbsoluteName(Name relativeName) throws NamingException {
		// Cloned so this folder's path is unchanged, so "reports" plus "q1" gives "reports/q1".
		Name result = (Name) this.m_fullPathName.clone();
		result.addAll(relativeName);
		return result;
	}

	/**
	 * Stores the handler in the environment, creating it if needed, and passes it to the adapter
	 * when there is one.
	 */
	public void addErrorHandler(ErrorHandler errHandler) {
		if (m_env == null)
			m_env = new Hashtable();
		PSRUtilities.putInGlobalEnv(m_env, "persistence_errorhandler", errHandler);
		if (m_adapter != null) {
			m_adapter.addErrorHandler(errHandler);
		}
	}

	public ErrorHandler getErrorHandler() {
		return PSRUtilities.getErrorHandler(m_env);
	}

	/**
	 * Installs a DefaultErrorHandler instead of leaving no handler at all.
	 */
	public void removeErrorHandler() {
		this.addErrorHandler(new DefaultErrorHandler());
	}

	/**
	 * An adapter without transaction support makes commit, rollback and setAutoCommit silent
	 * no-ops.
	 */
	public void commit() {
		try {
			m_adapter.commit();
		} catch (BIOperationNotSupportedException bionse) {
		}
	}

	public void rollback() {
		try {
			m_adapter.rollback();
		} catch (BIOperationNotSupportedException bionse) {
		}
	}

	public void setAutoCommit(boolean autoCommit) {
		try {
			m_adapter.setAutoCommit(autoCommit);
		} catch (BIOperationNotSupportedException bionse) {
		}
	}

	/**
	 * Requires a non-empty name whose components and path pass the PSRUtilities checks. Operations
	 * that address an entry inside a folder use it.
	 */
	protected void validateName(Name name) throws NamingException {
		if (name == null || name.size() == 0) {
			NamingException nex = new BIInvalidNameException(LocaleHelper.getResourceString("14550", getBundle()), null);
			nex.setRemainingName(name);
			throw nex;
		}
		if (PSRUtilities.isValid(name) == false) {
			NamingException nex = new BIInvalidNameException(LocaleHelper.getResourceString("14587",
					new Object[] { PSRUtilities.getInvalidNames() }, getBundle()), null);
			nex.setRemainingName(name);
			throw nex;
		}
		if (PSRUtilities.isValidPath(name) == false) {
			NamingException nex = new BIInvalidNameException(LocaleHelper.getResourceString("14589", null, getBundle()),
					null);
			nex.setRemainingName(name);
			throw nex;
		}

	}

	/**
	 * Same checks as validateName except that an empty name is allowed, since an empty name means
	 * this folder.
	 */
	protected void validateName2(Name name) throws NamingException {
		if (name == null) {
			NamingException nex = new BIInvalidNameException(LocaleHelper.getResourceString("14550", getBundle()), null);
			nex.setRemainingName(name);
			throw nex;
		}
		if (PSRUtilities.isValid(name) == false) {
			NamingException nex = new BIInvalidNameException(LocaleHelper.getResourceString("14587",
					new Object[] { PSRUtilities.getInvalidNames() }, getBundle()), null);
			nex.setRemainingName(name);
			throw nex;
		}
		if (PSRUtilities.isValidPath(name) == false) {
			NamingException nex = new BIInvalidNameException(LocaleHelper.getResourceString("14589", null, getBundle()),
					null);
			nex.setRemainingName(name);
			throw nex;
		}
	}

	/**
	 * Only "write" and "acl" are reported as supported. Every other key returns false.
	 */
	public boolean getFeature(String key) {
		if ("write".equals(key))
			return true;
		if ("acl".equals(key))
			return true;
		return false;
	}

	/**
	 * Asks the adapter to refresh this folder.
	 */
	public void refresh() throws NamingException {
		m_adapter.refresh(m_folderID);
	}
	/**
	 * Set by init and handed on to the managers made from the root.
	 */
	public StorageManager getRoot(){
		return m_root;
	}
}
