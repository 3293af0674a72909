/*
 * Exports a persistence storage tree as an XML document whose root element is PXIF, either from
 * the command line through main or from code through the Export overloads. main turns flags into
 * an environment Hashtable, builds a security driver manager and a storage manager by reflection,
 * opens a UTF-8 writer and calls Export. Export writes the XML header and root, then walks folders
 * recursively: ExportFolder searches each folder, recurses into subfolders and hands other objects
 * to ExportStateAgent, which follows aggregates, while associates and ACLs are written alongside.
 * Every before event pushes its matching after event on m_events, so listeners see nested pairs. A
 * shared idHolder and tables keyed by OID let later occurrences of an object be written with an
 * idref.
 */
package oracle.dss.persistence.administration;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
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
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchResult;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BIInvalidNameException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.persistence.EvaluateArguments;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.common.PersistenceAssociationImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerAbortException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerCancelException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEvent;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEventSupport;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.util.PersistenceVersionInfo;
import oracle.dss.security.BIUser;
import oracle.dss.security.SecurityDriverManagerImpl;
import oracle.dss.util.BIException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.VersionInfo;
import oracle.dss.util.persistence.AttributeValue;
import oracle.dss.util.persistence.ComponentAttribute;
import oracle.dss.util.persistence.ComponentAttributes;

/**
 * A single instance carries the state of one export run in its fields (root storage manager, event
 * stack, export list, user mapping), and the Export overloads overwrite that state, so one
 * instance should not run two exports at the same time.
 */
public class Export {

    /**
     * Root storage manager of the export. Export(sm, filterAttrs, out) sets it to the sm it is
     * given. getRootRelativeName, addRelativePathProperty and the pathname lookup in
     * ExportStateAgent resolve names against it, and search and association results use it as
     * their object loader.
     */
    StorageManager m_sm = null;

    /**
     * Static fields are initialised when the class loads, before any instance exists, so
     * LOCALE_BUNDLE_CLASSNAME already holds its value here even though it is declared further
     * down.
     */
    LocaleHelper m_localeHelper = new LocaleHelper(LOCALE_BUNDLE_CLASSNAME);

    /**
     * Stays null until addErrorHandler is called; getErrorHandler fills it with a
     * DefaultErrorHandler on first use, so code in this class goes through getErrorHandler rather
     * than reading the field.
     */
    ErrorHandler m_errorHandler = null;

    // listeners
    PersistenceManagerEventSupport m_listenerSupport = new PersistenceManagerEventSupport();

    /**
     * Set only by the four-argument Export overload, which reads the transfer list and the user
     * mapping from it.
     */
    TransferControl m_control;

    /**
     * Replacement values for created_by and modified_by, keyed by the stored value;
     * exportAttributes swaps a value only when the mapping holds an entry for it. Null disables
     * mapping.
     */
    Hashtable m_userMapping;

    //Objects to export
    Vector m_exportList = null;

    //Maximum privilege level the used can export
    String m_exportPrivileges = "PrivilegesNone";

    // Formatter for exporting time stamp
    SimpleDateFormat m_formatter = new SimpleDateFormat("z yyyy-MM-dd HH:mm:ss");

    // Stack of events fired without corresponding after-event fired
    Stack m_events = new Stack();

    /**
     * Attribute ids asked for in every folder search. ExportFolder reads object_type and
     * object_name from each result and unpacks extensible_attributes, so dropping those ids would
     * send each result to the logging catch or lose its extensible attributes.
     */
    private final static String[] _searchReturnAttrs = { "application", "application_subtype1", "comp_subtype1",
            "comp_subtype2", "comp_subtype3", "database", "description", "keywords", "object_id",
            "object_name", "object_type", "title", "user_visible", "version", "created_by", "modified_by",
            "time_date_created", "time_date_modified", "extensible_attributes", "time_date_last_accessed" };

    /**
     * Used as a key set; the empty-string values are never read. exportAttribute writes an
     * attribute only when its name is a key here, for objects exported in full; it holds id but
     * not idref.
     */
    static Hashtable _exportStateAgentAttrs = new Hashtable();

    /**
     * Key set for reference branches, chosen when the values carry idref. It holds idref instead
     * of id, so the id that createXMLBranch stores is dropped: values {id=9, idref=4, title=T} are
     * written as idref="4" and title="T".
     */
    static Hashtable _exportReferenceAttrs;

    /**
     * Turns an AclEntry privilege into the text written in the Privilege attribute of an Entry
     * element, for example Privilege.WRITE becomes "Write".
     */
    public static Hashtable _privilegeToExportString;

    /**
     * Key set of attribute names whose values go through m_userMapping in exportAttributes.
     */
    static Hashtable _userMappingKeys;

    static {
        // Filled once per class load; each table is only read afterwards.
        _exportStateAgentAttrs.put("application", "");
        _exportStateAgentAttrs.put("application_subtype1", "");
        _exportStateAgentAttrs.put("comp_subtype1", "");
        _exportStateAgentAttrs.put("comp_subtype2", "");
        _exportStateAgentAttrs.put("comp_subtype3", "");
        _exportStateAgentAttrs.put("database", "");
        _exportStateAgentAttrs.put("description", "");
        _exportStateAgentAttrs.put("keywords", "");
        _exportStateAgentAttrs.put("object_name", "");
        _exportStateAgentAttrs.put("object_type", "");
        _exportStateAgentAttrs.put("object_id", "");
        _exportStateAgentAttrs.put("title", "");
        _exportStateAgentAttrs.put("user_visible", "");
        _exportStateAgentAttrs.put("version", "");
        _exportStateAgentAttrs.put("pathname", "");
        _exportStateAgentAttrs.put("id", "");
        _exportStateAgentAttrs.put("created_by", "");
        _exportStateAgentAttrs.put("modified_by", "");
        _exportStateAgentAttrs.put("time_date_created", "");
        _exportStateAgentAttrs.put("time_date_modified", "");
        _exportStateAgentAttrs.put("time_date_last_accessed", "");

        _exportReferenceAttrs = new Hashtable();
        _exportReferenceAttrs.put("application", "");
        _exportReferenceAttrs.put("application_subtype1", "");
        _exportReferenceAttrs.put("comp_subtype1", "");
        _exportReferenceAttrs.put("comp_subtype2", "");
        _exportReferenceAttrs.put("comp_subtype3", "");
        _exportReferenceAttrs.put("database", "");
        _exportReferenceAttrs.put("description", "");
        _exportReferenceAttrs.put("keywords", "");
        _exportReferenceAttrs.put("object_name", "");
        _exportReferenceAttrs.put("object_type", "");
        _exportReferenceAttrs.put("object_id", "");
        _exportReferenceAttrs.put("title", "");
        _exportReferenceAttrs.put("user_visible", "");
        _exportReferenceAttrs.put("version", "");
        _exportReferenceAttrs.put("pathname", "");
        _exportReferenceAttrs.put("idref", "");
        _exportReferenceAttrs.put("created_by", "");
        _exportReferenceAttrs.put("modified_by", "");
        _exportReferenceAttrs.put("time_date_created", "");
        _exportReferenceAttrs.put("time_date_modified", "");
        _exportReferenceAttrs.put("time_date_last_accessed", "");

        _privilegeToExportString = new Hashtable();
        _privilegeToExportString.put(Privilege.LIST, "List");
        _privilegeToExportString.put(Privilege.READ, "Read");
        _privilegeToExportString.put(Privilege.ADD_FOLDER, "AddFolder");
        _privilegeToExportString.put(Privilege.WRITE, "Write");
        _privilegeToExportString.put(Privilege.FULL_CONTROL, "FullControl");

        _userMappingKeys = new Hashtable();
        _userMappingKeys.put("created_by", "");
        _userMappingKeys.put("modified_by", "");

    }

    /*
     * Class name of the resource bundle holding the localized strings.
     */
    protected static String LOCALE_BUNDLE_CLASSNAME = "oracle.dss.persistence.resource.PersistenceServerBundle";

    /**
     * Command-line entry point. It exits with status 1 on a setup failure (bad arguments, security
     * or storage manager creation, output file, encoding, start folder lookup), and after the
     * export with 0 when Export returned true and -1 otherwise.
     */
    public static void main(String args[]) {
        // Prints a banner with the release description and build version read through VersionInfo
        // before anything else, so it appears even when argument parsing fails.
        System.out.println("bi_export: " + VersionInfo.getProperty(Export.class, "ReleaseDescription") + " ("
                + VersionInfo.getProperty(Export.class, "ComponentBuildVersion") + ")");

        Export _exp = new Export();

        DefaultErrorHandler defeh = new DefaultErrorHandler();
        defeh.setDebugMode(6);
        // The handler is registered before the arguments are evaluated so that parse errors and
        // every later failure in main are logged through it.
        _exp.addErrorHandler(defeh);

        // get the command line arguments
        String[] flags = { "u", "p", "s", "c", "o", "a", "d", "f", "v", "i", "z", "x", "h", "po", "sid", "j", "lu" };

        // required and argRequired are parallel to flags: position i describes flags[i], so adding
        // a flag means extending all three arrays together. The only true entry here is at
        // position 8, flag v; in argRequired it is position 0, flag u.
        boolean required[] = { false, false, false, false, false, false, false, false, true, false, false, false,
                false, false, false, false, false };

        boolean argRequired[] = { true, false, false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false };

        EvaluateArguments p = new EvaluateArguments(args, flags, required, argRequired, -99, _exp.getBundle()
                .getString("14408"), _exp.m_localeHelper);

        boolean bCommandLineOK = p.evaluate();

        // On a bad command line the parser's error text is logged and the process exits with
        // status 1; System.exit does not return normally, so the return is never reached.
        if (bCommandLineOK == false) {
            _exp.getErrorHandler().log(p.getErrorText(), _exp.getClass().getName(), "main");
            System.exit(1);
            return;
        }

        // pick up any command line argument values
        Hashtable ht = p.getOptions();

        // Environment handed to both the security driver manager and the storage manager.
        // Hashtable.put throws NullPointerException on a null value, which is why each optional
        // entry below is added only when its flag was given.
        Hashtable env = new Hashtable(5);
        env.put("user_name", ht.get("u"));

        // if a principal parameter is passed in, it is used. Otherwise,
        // the user_name value is used as principal
        if (ht.get("lu") != null)
            env.put("java.naming.security.principal", ht.get("lu"));
        else
            env.put("java.naming.security.principal", ht.get("u"));

        if (ht.get("p") != null)
            env.put("password", ht.get("p"));

        if (ht.get("s") != null)
            env.put("service", ht.get("s"));

        if (ht.get("i") != null) {
            env.put("path", ht.get("i"));
            env.put("path", ht.get("i"));
        }

        if (ht.get("z") != null)
            env.put("zip", ht.get("z"));

        if (ht.get("j") != null)
            env.put("drivertype", ht.get("j"));

        if (ht.get("h") != null)
            env.put("hostname", ht.get("h"));

        if (ht.get("po") != null)
            env.put("port", ht.get("po"));

        if (ht.get("sid") != null)
            env.put("sid", ht.get("sid"));

        PSRUtilities.putInGlobalEnv(env, "persistence_errorhandler", _exp.getErrorHandler());
        PSRUtilities.putInGlobalEnv(env, "locale_helper", _exp.m_localeHelper);

        // need to get a BIUser
        env.put("user", new BIUser((String) env.get("java.naming.security.principal")));

        SecurityDriverManagerImpl sdm = null;

        // The BIUser entry must be in env before this constructor runs, and the manager is then
        // stored back into env, so it is present when env reaches InitializeStorageManager further
        // down.
        try {
            sdm = new SecurityDriverManagerImpl(env, null, _exp.getErrorHandler(), Locale.getDefault());
            env.put("securityDriverManager", sdm);
        } catch (Exception e) {
            _exp.getErrorHandler().log(_exp.getBundle().getString("14431"), _exp.getClass().getName(),
                    "main");
            System.exit(1);
        }

        // Default storage manager class. The c option replaces it: "file", "zip" and "jdbc" are
        // shorthands for the three classes named below, and any other value is used as a full
        // class name, so -c my.pkg.MyManager loads that class.
        String classname = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";

        if (ht.get("c") != null) {
            String name = (String) ht.get("c");

            if (name.equals("file"))
                classname = "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl";
            else if (name.equals("zip"))
                classname = "oracle.dss.persistence.storagemanager.bi.BIZIPFileStorageManagerImpl";
            else if (name.equals("jdbc"))
                classname = "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl";
            else
                classname = name;
        }

        // Loads and initialises the storage manager by reflection; the message of the
        // BICannotProceedException it throws is logged before exiting with status 1.
        try {
            _exp.m_sm = _exp.InitializeStorageManager(classname, env);
        } catch (Exception e) {
            _exp.getErrorHandler().log(e.getLocalizedMessage(), _exp.getClass().getName(), "main");
            System.exit(1);
        }

        // look for any command line arguments
        String[] cmdargs = p.getArguments();

        // handle output option
        String outputname = "console";

        // The first positional argument names the output; with none, or with the literal word
        // console, the XML goes to standard output. Any further positional arguments are object
        // names to export.
        if (cmdargs.length > 0)
            outputname = cmdargs[0];

        OutputStream os = null;

        if (outputname.equals("console"))
            os = System.out;
        else
            try {
                os = new FileOutputStream(outputname);
            } catch (Exception e) {
                _exp.getErrorHandler().log(
                        LocaleHelper.getResourceString("14409", new Object[] { outputname }, _exp.getBundle()),
                        _exp.getClass().getName(), "main");
                System.exit(1);
            }

        Vector objectList = null;

        // Each name after the output becomes a slash-separated CompoundName in the transfer list,
        // so arguments "out.xml a/b c" give two names, a/b with two components and c with one.
        // With no names the list stays null, which needToExportFolder and needToExportObject treat
        // as export everything.
        if (cmdargs.length > 1) {
            objectList = new Vector(cmdargs.length - 1);

            for (int i = 0; i < cmdargs.length - 1; i++) {
                objectList.addElement(newCompoundName(cmdargs[i + 1]));
            }
        }

        TransferControl control = new TransferControl();
        control.setTransferList(objectList);

        // The x option picks which ACL entries are written; its letter is lowercased first, so -x
        // R selects PrivilegesRole. An unknown letter keeps the default PrivilegesNone, under
        // which ExportAcl writes nothing.
        if (ht.get("x") != null) {
            Hashtable priviToString = new Hashtable();
            priviToString.put("a", "PrivilegesAll");
            priviToString.put("n", "PrivilegesNone");
            priviToString.put("u", "PrivilegesUser");
            priviToString.put("r", "PrivilegesRole");
            String key = ((String) ht.get("x")).toLowerCase();
            if (priviToString.get(key) != null) {
                _exp.setExportPrivileges((String) priviToString.get(key));
            }
        }

        // Must agree with the encoding declared in printXMLHeader, since the XML declaration is
        // written through this writer.
        String m_encoding = "UTF8";
        Writer writer = null;

        try {
            writer = new OutputStreamWriter(os, m_encoding);
        } catch (Exception e) {
            _exp.getErrorHandler().log(
                    LocaleHelper.getResourceString("14410", new Object[] { m_encoding }, _exp.getBundle()),
                    _exp.getClass().getName(), "main");
            System.exit(1);
        }

        // The f option moves the export root: the looked-up folder replaces m_sm, Export then uses
        // it as the root, and all pathname and event names become relative to that folder.
        if (ht.get("f") != null)
            try {
                _exp.m_sm = (StorageManager) _exp.m_sm.lookup(newCompoundName((String) ht.get("f")));
            } catch (Exception e) {
                _exp.getErrorHandler().log(
                        LocaleHelper.getResourceString("14411", new Object[] { (String) ht.get("f") },
                                _exp.getBundle()), _exp.getClass().getName(), "main");
                System.exit(1);
            }

        // if user has specified "v" then add logger
        if (ht.get("v") != null) {
            // With v, a listener logs every event with its name and a readable type label; codes
            // missing from the switch, such as 1006, are logged as Unknown. It never throws, so it
            // never aborts or cancels anything.
            _exp.addPersistenceManagerListener(new PersistenceManagerListener() {
                public void persistenceManagerAction(PersistenceManagerEvent e)
                        throws PersistenceManagerAbortException {
                    String et = "Unknown";

                    // The labels pair each before code with the after code seven higher: START
                    // 1000 with STOP 1007, BEFORE_FOLDER 1001 with AFTER_FOLDER 1008, and so on up
                    // to BEFORE_REFERENCE 1005 with AFTER_REFERENCE 1012.
                    switch (e.getEventType()) {
                        case 1000:
                            et = "START";
                            break;
                        case 1001:
                            et = "BEFORE_FOLDER";
                            break;
                        case 1002:
                            et = "BEFORE_OBJECT";
                            break;
                        case 1003:
                            et = "BEFORE_ACL";
                            break;
                        case 1004:
                            et = "BEFORE_ASSOCIATE";
                            break;
                        case 1005:
                            et = "BEFORE_REFERENCE";
                            break;
                        case 1007:
                            et = "STOP";
                            break;
                        case 1008:
                            et = "AFTER_FOLDER";
                            break;
                        case 1009:
                            et = "AFTER_OBJECT";
                            break;
                        case 1010:
                            et = "AFTER_ACL";
                            break;
                        case 1011:
                            et = "AFTER_ASSOCIATE";
                            break;
                        case 1012:
                            et = "AFTER_REFERENCE";
                            break;
                    }

                    _exp.getErrorHandler().log(
                            LocaleHelper.getResourceString("14435", new Object[] { e.getName(), et },
                                    _exp.getBundle()), _exp.getClass().getName(), "main");

                }
            });
        }

        // Stays false when Export throws a naming exception, so those failures end with exit
        // status -1 after being logged.
        boolean bOK = false;

        try {
            // createFilterAttrs builds the search filter from the o, a and d options, or null when
            // none was given.
            bOK = _exp.Export(_exp.m_sm, _exp.createFilterAttrs(ht), writer, control);
        } catch (BINamingException e) {
            _exp.getErrorHandler().log(_exp.getBundle().getString("14434"), _exp.getClass().getName(),
                    "main");
        } catch (NamingException e) {
            _exp.getErrorHandler().log(_exp.getBundle().getString("14438"), _exp.getClass().getName(),
                    "main");
        }

        // Closing flushes the characters buffered in the OutputStreamWriter; System.exit would not
        // flush them, so skipping this could truncate the output. When writing to the console it
        // also closes standard output.
        try {
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status 0 only when Export returned true; an aborted start, a cancel or any exception
        // inside Export gives -1.
        System.exit(bOK ? 0 : -1);
    }

    /**
     * Exports with a null search filter, passing the control on to the four-argument overload.
     */
    public boolean Export(StorageManager sm, Writer out, TransferControl control) throws BINamingException {
        return Export(sm, null, out, control);
    }

    /**
     * Copies the transfer list and user mapping out of control before delegating. The
     * three-argument overload does not touch these fields, so calling it directly keeps whatever a
     * previous call left there, or null on a fresh instance, meaning export everything without
     * user mapping.
     */
    public boolean Export(StorageManager sm, Attributes att, Writer out, TransferControl control)
            throws BINamingException {
        m_control = control;
        m_exportList = m_control.getTransferList();
        m_userMapping = m_control.getBIUserMapping();
        return Export(sm, att, out);
    }

    /**
     * Returns false when a listener aborts the start event, when the run is cancelled, or when any
     * exception escapes; otherwise true, even when individual objects failed and were only logged.
     * It resets m_sm to sm, so names in the document are relative to sm.
     */
    public boolean Export(StorageManager sm, Attributes filterAttrs, Writer out) throws BINamingException {
        // fire the start event
        try {
            // Fires START with an empty name; fireBeforeEvent has already pushed the matching
            // STOP, which fireAfterEvent pops after the tree is written.
            if (fireBeforeEvent(1000, newCompoundName("")) == false)
                return false;

            // Output begins with the XML declaration, then the PXIF root, whose version, date and
            // build attributes are all set before parent.open() is called.
            printXMLHeader(out);
            XMLBranch parent = XMLBranch.getInstance("PXIF", out);
            parent.setAttribute("version", "1.1");

            // The formatter pattern puts the time-zone abbreviation first, then the date and a
            // 24-hour time.
            parent.setAttribute("date", m_formatter.format(new java.util.Date()));

            // get build number
            String buildversion = "N/A";

            // A failure to read the build version is ignored and leaves "N/A"; a null result from
            // getProperty leaves the build attribute out.
            try {
                PersistenceVersionInfo ico = new PersistenceVersionInfo();
                buildversion = PersistenceVersionInfo.getProperty(this, "ComponentBuildVersion");
            } catch (Exception e) {
            }

            if (buildversion != null)
                parent.setAttribute("build", buildversion);

            m_sm = sm;

            parent.open();

            // A fresh named-object table and a single idHolder serve the whole walk, so every
            // level draws ids from one counter and any later occurrence can refer back by idref.
            // The finally closes the root even when the walk is cancelled.
            try {
                ExportFolder(sm, filterAttrs, out, parent, new Hashtable(), new idHolder());
            } catch (PersistenceManagerCancelException e) {
                return false;
            } finally {
                parent.close();
            }

            fireAfterEvent();

            // Anything still on the stack is a before event whose after event never fired; each
            // one is logged and delivered now, ignoring listener exceptions, so listeners still
            // receive a closing event for every opening one.
            while (m_events.size() > 0) {
                getErrorHandler()
                        .log(LocaleHelper.getResourceString("14439", getBundle()), this.getClass().getName(),
                                "boolean Export(StorageManager storageManager, Attributes filterAttrs, Writer out) throws BINamingException");
                PersistenceManagerEvent missing_event = (PersistenceManagerEvent) m_events.pop();

                try {
                    m_listenerSupport.firePersistenceManagerEvent(missing_event);
                } catch (Exception e) {
                    // do nothing
                }
            }

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void addPersistenceManagerListener(PersistenceManagerListener listener) {
        m_listenerSupport.addPersistenceManagerListener(listener);
    }

    public void removePersistenceManagerListener(PersistenceManagerListener listener) {
        m_listenerSupport.removePersistenceManagerListener(listener);
    }

    /**
     * The after event is pushed before the before event is fired, so if a listener cancels or
     * aborts, the partner can be popped and delivered carrying the exception. Cancel is rethrown
     * and stops the whole export; abort returns false, and the caller then skips that item. A true
     * result obliges the caller to call fireAfterEvent once later.
     */
    private boolean fireBeforeEvent(int type, Name name) throws PersistenceManagerCancelException {
        try {
            // put the matching after event on the stack for later, then fire the
            // before event
            m_events.push(new PersistenceManagerEvent(PersistenceManagerEvent.getAfterEventType(type), name));
            m_listenerSupport.firePersistenceManagerEvent(new PersistenceManagerEvent(type, name));
        } catch (PersistenceManagerCancelException e) {
            fireAfterEvent(e);
            throw e;
        } catch (PersistenceManagerAbortException e2) {
            fireAfterEvent(e2);
            return false;
        }

        return true;
    }

    /**
     * Pops the most recent after event, so nested before events are closed in reverse order,
     * matching the recursion of the export. An empty stack is only logged. A listener cancel
     * propagates; an abort during an after event gives false.
     */
    private boolean fireAfterEvent() throws PersistenceManagerCancelException {
        try {
            // get the after event that matches the before we need
            // pop the most recent event off the stack
            if (m_events.size() == 0) {
                getErrorHandler().log("Warning: Out of events", this.getClass().getName(), "fireAfterEvent()");
            } else {
                PersistenceManagerEvent event = (PersistenceManagerEvent) m_events.pop();
                m_listenerSupport.firePersistenceManagerEvent(event);
            }
        } catch (PersistenceManagerCancelException e) {
            throw e;
        } catch (PersistenceManagerAbortException e2) {
            return false;
        }

        return true;
    }

    /**
     * Closes the most recent before event as a failure: the popped after event carries the
     * exception to the listeners. An abort from a listener gives false; other exceptions propagate
     * to the caller.
     */
    private boolean fireAfterEvent(BIException exception) throws PersistenceManagerCancelException {
        try {
            if (m_events.size() == 0) {
                getErrorHandler().log(LocaleHelper.getResourceString("14440", getBundle()), this.getClass().getName(),
                        "boolean fireAfterEvent(BIException exception) throws PersistenceManagerCancelException");
            } else {
                PersistenceManagerEvent event = (PersistenceManagerEvent) m_events.pop();
                event.setBIException(exception);
                m_listenerSupport.firePersistenceManagerEvent(event);
            }
        } catch (PersistenceManagerAbortException e2) {
            return false;
        }

        return true;
    }

    /**
     * Exports every child that the search of sm returns: folders recurse and then get their ACL,
     * other objects are written as state agents followed by their associates. A failure on one
     * child is logged and the loop goes on; only a cancel propagates. Returns false only when the
     * folder's before event was aborted, in which case nothing under it is written.
     */
    private boolean ExportFolder(StorageManager sm, Attributes filterAttrs, Writer out, XMLBranch parent,
            Hashtable savedNamedObjects, idHolder id) throws PersistenceManagerCancelException {
        try {
            // Folder name relative to the export root, computed from sm's absolute name; it is
            // null when either name lookup fails.
            if (fireBeforeEvent(1001, getRootRelativeName(sm, "")) == false)
                return false;

            // Searches relative to sm itself with the caller's filter, asking only for
            // _searchReturnAttrs; a null result means no children are handled.
            Vector results = sm.search(newCompoundName(""), filterAttrs,
                    _searchReturnAttrs);

            if (results != null) {
                Enumeration e = results.elements();

                while (e.hasMoreElements()) {
                    SearchResult result = (SearchResult) e.nextElement();

                    ((PersistenceSearchResultImpl) result).setObjectLoader(m_sm);

                    // A result without object_type or object_name fails here and lands in the
                    // catch at the bottom of the loop, which logs it by name and moves on.
                    try {
                        String objtype = (String) result.getAttributes().get("object_type").get();

                        if (objtype.equals("Folder")) {
                            Name rootrelative = getRootRelativeName(sm, (String) result.getAttributes().get(
                                    "object_name").get());

                            // With an export list, a folder is entered only when it lies on the
                            // path to a listed name or below one.
                            if (needToExportFolder(rootrelative) == true) {
                                Object object = null;

                                try {
                                    object = result.getObject();
                                } catch (Exception ee) {
                                    //may have been a failure event, so fire
                                    fireAfterEvent((BIException) ee);
                                    throw ee;
                                }

                                // Each branch draws a new id from the shared counter, stored as
                                // its id attribute.
                                XMLBranch folderbranch = createXMLBranch(objtype, result.getAttributes(), out,
                                        id.incrementId());

                                parent.addChild(folderbranch);

                                // The subfolder's own storage manager becomes sm for the
                                // recursion, while the same filter, named-object table and counter
                                // carry on. Its ACL is read afterwards through that manager with
                                // an empty name, that is, the folder itself.
                                this.ExportFolder(((StorageManager) object), filterAttrs, out, folderbranch,
                                        savedNamedObjects, id);
                                this.ExportAcl(((StorageManager) object), "", out, folderbranch);
                            }
                        } else {
                            Name rootrelative = getRootRelativeName(sm, (String) result.getAttributes().get(
                                    "object_name").get());

                            // An object is exported only when a listed name is a prefix of its
                            // name; unlike folders there is no ancestor check, since nothing lies
                            // below an object.
                            if (needToExportObject(rootrelative) == true) {
                                Object object = null;

                                try {
                                    object = result.getObject();
                                } catch (Exception ee) {
                                    //may have been a failure event, so fire
                                    fireAfterEvent((BIException) ee);
                                    throw ee;
                                }

                                // The extensible attributes come from the search result, not from
                                // the loaded agent, and are set on the agent before getAttributes
                                // and ExportStateAgent read it, so they end up in the BIExtAttrs
                                // element.
                                StateAgent sta = (StateAgent) object;
                                Map extendedApplicationAttrs = extractExtensibleApplicationAttributes(result
                                        .getAttributes());
                                ComponentAttributes extendedComponentAttrs = extractExtensibleComponentAttributes(result
                                        .getAttributes());
                                sta.setAllExtensibleApplicationAttributes(extendedApplicationAttrs);
                                sta.getPersistableAttributes().setExtensibleComponentAttributes(extendedComponentAttrs);
                                Attributes objattr = sta.getAttributes();

                                // An agent already written elsewhere in the document, for example
                                // as an aggregate or associate, is written as a reference with
                                // idref pointing to its first id; its content is still passed to
                                // ExportStateAgent.
                                if (savedNamedObjects.containsKey(sta.getOID())) {
                                    objattr.put("idref", savedNamedObjects.get(sta.getOID()));

                                    XMLBranch objectbranch = createXMLBranch(objtype, objattr, out,
                                            id.incrementId());

                                    parent.addChild(objectbranch);
                                    this.ExportStateAgent(sta, out, objectbranch, savedNamedObjects,
                                            new Hashtable(), id);
                                } else {
                                    // First occurrence: pathname is added and the branch draws a
                                    // new id. The OID is recorded with id.getId() before
                                    // ExportStateAgent runs, so aggregates reached during the
                                    // recursion that point back to this agent become idrefs.
                                    addRelativePathProperty(objattr);

                                    XMLBranch statebranch = createXMLBranch(objtype, objattr, out,
                                            id.incrementId());

                                    parent.addChild(statebranch);

                                    // If a listener aborts the object event, the branch keeps its
                                    // attributes but gets no content and no table entry, while the
                                    // ACL is still exported.
                                    if (fireBeforeEvent(1002, getRootRelativeName(
                                            sm, sta.getPersistableAttributes().getObjectName())) == true) {
                                        savedNamedObjects.put(sta.getOID(), "" + id.getId());
                                        this.ExportStateAgent(sta, out, statebranch, savedNamedObjects,
                                                new Hashtable(), id);
                                        fireAfterEvent();
                                    }

                                    this.ExportAcl(sm, result.getName(), out, statebranch);
                                }

                                // now do associates
                                try {
                                    // Associates are listed under the object's name; a store that
                                    // does not support them throws
                                    // BIOperationNotSupportedException, caught below. The
                                    // associate event is fired only when the list is non-empty,
                                    // and its after event once for the whole list at the end.
                                    Vector associates = sm.listAssociates(newCompoundName(sta
                                            .getPersistableAttributes().getObjectName()), null, null);

                                    if ((associates != null) && (associates.size() != 0)
                                            && (fireBeforeEvent(1004, getRootRelativeName(
                                                    sm, sta.getPersistableAttributes().getObjectName())) == true)) {
                                        Enumeration ee = associates.elements();

                                        while (ee.hasMoreElements()) {
                                            // Each associate gets an Associate element holding the
                                            // identifier attribute's id and value, attached to the
                                            // folder's branch rather than to the object's branch,
                                            // with the associated agent inside it.
                                            PersistenceAssociationImpl assocresult = (PersistenceAssociationImpl) ee
                                                    .nextElement();
                                            Attribute identifierAttr = assocresult.getAssociateID();

                                            XMLBranch assoc_branch = XMLBranch.getInstance("Associate", out);
                                            assoc_branch.setAttribute("identifier", identifierAttr.getID());
                                            assoc_branch.setAttribute("value", identifierAttr.get().toString());
                                            parent.addChild(assoc_branch);

                                            assocresult.setObjectLoader(m_sm);

                                            StateAgent assoobject = (StateAgent) assocresult.getObject();
                                            Attributes associattr = assoobject.getAttributes();

                                            // The associated agent follows the same id rules as a
                                            // top-level object: a reference if its OID is already
                                            // recorded, otherwise a full export recorded before
                                            // the recursion. Its branch tag comes from the outer
                                            // object's objtype, which is never Folder here, so it
                                            // is always StateAgent.
                                            if (savedNamedObjects.containsKey(assoobject.getOID())) {
                                                associattr.put("idref", savedNamedObjects.get(assoobject
                                                        .getOID()));

                                                XMLBranch sta_assocbranch = createXMLBranch(objtype, associattr,
                                                        out, id.incrementId());
                                                assoc_branch.addChild(sta_assocbranch);
                                            } else {
                                                addRelativePathProperty(associattr);

                                                XMLBranch assocumediatebranch = createXMLBranch(objtype, associattr,
                                                        out, id.incrementId());

                                                assoc_branch.addChild(assocumediatebranch);

                                                savedNamedObjects
                                                        .put(assoobject.getOID(), "" + id.getId());

                                                this.ExportStateAgent(assoobject, out, assocumediatebranch,
                                                        savedNamedObjects, new Hashtable(), id);
                                            }

                                            // Detaches the finished Associate element so the next
                                            // associate starts fresh under parent.
                                            parent.removeChild(assoc_branch);
                                        }

                                        fireAfterEvent();
                                    }
                                } catch (BIOperationNotSupportedException e2) {
                                    // associates are not supported here, nothing to export
                                }

                                // end of associates
                            }
                        }
                    } catch (PersistenceManagerCancelException e2) {
                        // Cancel passes straight up, ending the export; every other problem with
                        // this child is logged under its name.
                        throw e2;
                    } catch (Exception e2) {
                        getErrorHandler()
                                .log(LocaleHelper.getResourceString("14412",
                                        new Object[] { result.getName() }, getBundle()), this.getClass().getName(),
                                        "boolean ExportFolder(StorageManager storageManager, Attributes filterAttrs, Writer out, XMLBranch parent, Hashtable exportedNamedObjects, idHolder id) throws PersistenceManagerCancelException");
                    }

                    // Clears the branches added for this child before the next result is handled.
                    parent.removeAllChildren();
                }
            }

            // Closes this folder's before event; an exception before this point is logged below
            // and the folder still reports true.
            fireAfterEvent();
        } catch (PersistenceManagerCancelException e) {
            throw e;
        } catch (Exception e) {
            getErrorHandler()
                    .log(getBundle().getString("14413"), this.getClass().getName(),
                            "boolean ExportFolder(StorageManager storageManager, Attributes filterAttrs, Writer out, XMLBranch parent, Hashtable exportedNamedObjects, idHolder id) throws PersistenceManagerCancelException");
        }

        return true;
    }

    /**
     * Writes the agent's XML stream as the branch data, its extensible attributes, then each
     * aggregate child recursively. Named children are tracked in savedNamedObjects, shared by the
     * whole document; anonymous children in savedAnonymousObjects, which ExportFolder creates
     * fresh for each top-level object, so an anonymous agent is written once per top-level object
     * and referred to by idref within it.
     */
    private boolean ExportStateAgent(StateAgent sta, Writer out, XMLBranch parent,
            Hashtable savedNamedObjects, Hashtable savedAnonymousObjects, idHolder id)
            throws PersistenceManagerCancelException {
        parent.setData(sta.getXMLStream());

        // The BIExtAttrs element appears only when the agent has component or application
        // extensible attributes.
        if ((sta.getAllExtensibleApplicationAttributes() != null)
                || (sta.getExtensibleComponentAttributes() != null)) {
            XMLBranch extXMLBranch = XMLBranch.getInstance("BIExtAttrs", out);
            parent.addChild(extXMLBranch);
            exportExtensibleAttributes(extXMLBranch, sta, out);
            parent.removeChild(extXMLBranch);
        }

        StateAggregate[] aggs = sta.getAggregates();

        if ((aggs != null) && (aggs.length != 0)) {
            for (int i = 0; i < aggs.length; i++) {
                StateAggregate agg = aggs[i];

                // An aggregate whose parent is a different agent is logged and skipped.
                if (agg.getParent() != sta) {
                    getErrorHandler().log(getBundle().getString("14414"), this.getClass().getName(),
                            "boolean ExportStateAgent(StateAgent stateAgent, Writer out, XMLBranch parent, Hashtable savedNamedStateAgents, Hashtable savedAnonymousStateAgents, idHolder id) throws PersistenceManagerCancelException");
                } else {
                    StateAgent child = agg.getChild();

                    if (child == null) {
                        getErrorHandler().log(getBundle().getString("14415"), this.getClass().getName(),
                                "boolean ExportStateAgent(StateAgent stateAgent, Writer out, XMLBranch parent, Hashtable savedNamedStateAgents, Hashtable savedAnonymousStateAgents, idHolder id) throws PersistenceManagerCancelException");
                    } else {
                        // check if we have a namedobject and fire correct event
                        // get the persistable attributes for this child agent and pull out the object_full_pathname
                        String pathname = child.getPersistableAttributes().getObjectFullPathName();
                        // The reference event's name is the child's full path made relative to the
                        // export root; if that fails, "//" plus the object name is used.
                        String relativepathname = null;

                        if (pathname != null) {
                            try {
                                relativepathname = m_sm.getRelativeName(newCompoundName(pathname)).toString();
                            } catch (Exception eee) {
                                // fall back to a root-relative name built from the object name
                                relativepathname = "//" + child.getPersistableAttributes().getObjectName();
                            }
                        }

                        // Anonymous children skip the event entirely because of the short-circuit;
                        // a named child whose reference event is aborted is skipped along with
                        // everything below it.
                        if ((child.isNamedObject() == false)
                                || (fireBeforeEvent(1005, newCompoundName(relativepathname)) == true)) {

                            Attributes aggattrs = child.getAttributes();

                            try {
                                String objtype = (String) child.getAttributes().get("object_type").get();

                                XMLBranch aggregatebranch = XMLBranch.getInstance("Aggregate", out);

                                aggregatebranch.setAttribute("info", "" + agg.getAggregateInfo());

                                Attributes objaggattrs = child.getAttributes();

                                // Check if aggregate is to be visible in UI and remove the
                                // supplied name if it shouldn't be.
                                if ((aggattrs.get("user_visible") == null)
                                        || (((Boolean) aggattrs.get("user_visible").get()).booleanValue() == false)) {

                                    // The object name is removed when user_visible is absent or
                                    // false, so hidden aggregates are written without a name.
                                    objaggattrs.remove("object_name");
                                }

                                // Reuses an id if the child was seen before, looking in the named
                                // table first; otherwise draws a new one and records it in the
                                // table that matches the child. On the reuse path the id given to
                                // createXMLBranch below is whatever the counter holds, but the
                                // reference filter drops it: a child recorded as "4" is written
                                // with idref="4" and no id.
                                if (savedNamedObjects.containsKey(child.getOID())) {
                                    objaggattrs.put("idref", savedNamedObjects.get(child.getOID()));
                                } else if (savedAnonymousObjects.containsKey(child.getOID())) {
                                    objaggattrs.put("idref", savedAnonymousObjects.get(child.getOID()));
                                } else {
                                    id.incrementId();

                                    if (child.isNamedObject()) {
                                        savedNamedObjects.put(child.getOID(), "" + id.getId());
                                    } else {
                                        savedAnonymousObjects.put(child.getOID(), "" + id.getId());
                                    }
                                }

                                parent.addChild(aggregatebranch);

                                // Only named children carry a pathname.
                                if (child.isNamedObject()) {
                                    addRelativePathProperty(objaggattrs);
                                }

                                XMLBranch branch = createXMLBranch(objtype, objaggattrs, out, id.getId());

                                aggregatebranch.addChild(branch);
                                // Recursion follows aggregate nesting, passing both tables and the
                                // counter, so ids keep coming from one source across levels.
                                this.ExportStateAgent(child, out, branch, savedNamedObjects,
                                        savedAnonymousObjects, id);
                                parent.removeAllChildren();
                            } catch (Exception eee) {
                                getErrorHandler().log(getBundle().getString("14416"),
                                        this.getClass().getName(),
                                        "boolean ExportStateAgent(StateAgent stateAgent, Writer out, XMLBranch parent, Hashtable savedNamedStateAgents, Hashtable savedAnonymousStateAgents, idHolder id) throws PersistenceManagerCancelException");
                            }

                            // The after event is fired for every named child that passed its
                            // before event, even when the export of the child failed and was
                            // logged, keeping the event stack balanced.
                            if (child.isNamedObject())
                                this.fireAfterEvent();
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Writes the ACL of name under sm as an Acl element with one Entry per kept entry, giving its
     * privilege text and user name. With PrivilegesRole only Group entries are kept, with
     * PrivilegesUser only non-Group entries, and any other setting except PrivilegesNone keeps
     * all. Any exception is swallowed and reported as success.
     */
    private boolean ExportAcl(StorageManager sm, String name, Writer out, XMLBranch parent)
            throws PersistenceManagerCancelException {
        try {
            // no ACLs are exported when no privileges are to be exported
            if ("PrivilegesNone".equals(m_exportPrivileges))
                return true;

            Vector acl = sm.entries(newCompoundName(name));

            // The entries are read before the event is fired; an abort skips the ACL and returns
            // false.
            if (fireBeforeEvent(1003, m_sm.getRelativeName(newCompoundName(""))) == false)
                return false;

            // Both branches close the ACL event, so the stack stays balanced whether or not
            // entries exist.
            if ((acl != null) && (acl.size() != 0)) {
                XMLBranch aclbranch = XMLBranch.getInstance("Acl", out);
                parent.addChild(aclbranch);

                Enumeration e = acl.elements();

                while (e.hasMoreElements()) {
                    AclEntry entry = (AclEntry) e.nextElement();

                    // Example: under PrivilegesRole an entry whose user is not a Group is skipped;
                    // under PrivilegesAll neither test matches and every entry is written.
                    if (("PrivilegesRole".equals(m_exportPrivileges) && !(entry.getUser() instanceof Group))
                            || ("PrivilegesUser".equals(m_exportPrivileges) && entry
                                    .getUser() instanceof Group))
                        continue;

                    XMLBranch entrybranch = XMLBranch.getInstance("Entry", out);
                    entrybranch.setAttribute("Privilege", (String) _privilegeToExportString.get(entry
                            .getPrivilege()));
                    entrybranch.setAttribute("User", "" + entry.getUser().getName());
                    aclbranch.addChild(entrybranch);
                    aclbranch.removeAllChildren();
                }

                parent.removeAllChildren();

                fireAfterEvent();

                return true;
            } else {
                fireAfterEvent();

                return true;
            }
        } catch (Exception e) {
            // any problem reading the acl is ignored
            return true;
        }
    }

    /**
     * Creates the storage manager named by classname. The DirectoryAdapter class is obtained
     * through its static getStorageManager(Hashtable); any other class needs a public no-argument
     * constructor and a public init(Hashtable). Returns null when the object made is not a
     * StorageManager. Every failure is rethrown as BICannotProceedException.
     */
    private StorageManager InitializeStorageManager(String classname, Hashtable env)
            throws BICannotProceedException {
        StorageManager sm = null;
        Class cls = null;
        String m_classname = classname;

        try {
            cls = Class.forName(m_classname);
        } catch (Exception e) {
            // the storage manager class could not be loaded
            String throwable_message = "";

            throwable_message = e.getLocalizedMessage();

            throw new BICannotProceedException(this.getBundle().getClass(), "14441",
                    new Object[] { throwable_message }, this.getLocale(), e);
        }

        try {
            Object co = null;

            if (m_classname.equals("oracle.dss.persistence.storagemanager.reference.DirectoryAdapter")) {
                // getMethod matches parameter types exactly, so the target method must be declared
                // with a Hashtable parameter; this lookup yields the same Class as
                // Hashtable.class.
                Class s = Class.forName("java.util.Hashtable");
                Method m = cls.getMethod("getStorageManager", new Class[] { s });
                co = m.invoke(null, new Object[] { env });
            } else {
                co = cls.newInstance();

                // initialize the storage manager with the environment
                Method m = cls.getMethod("init", new Class[] { Hashtable.class });
                m.invoke(co, new Object[] { env });
            }

            if (co instanceof StorageManager) {
                getErrorHandler().trace(
                        LocaleHelper.getResourceString("14418", new Object[] { co.getClass().getName() },
                                getBundle()), this.getClass().getName(),
                        "StorageManager InitializeStorageManager(String classname, Hashtable env)");
                sm = (StorageManager) co;
            }
        } catch (Exception e) {
            String throwable_message = "";
            Throwable throwable = e;

            // unwrap the exception if need be
            if (e instanceof InvocationTargetException)
                throwable = ((InvocationTargetException) e).getTargetException();

            throwable_message = throwable.getLocalizedMessage();

            // A native library that cannot be loaded gets its own message key, with no message
            // argument.
            if (throwable instanceof UnsatisfiedLinkError) {
                throw new BICannotProceedException(this.getBundle().getClass(), "14442", null, this.getLocale(),
                        throwable);
            }

            // For a BIException the message is taken from its root BIException, and only its first
            // nine characters are passed on.
            if (throwable instanceof BIException) {
                Exception exception = PSRUtilities.getRootBIException((BIException) throwable);
                throwable_message = exception.getMessage();
                throwable_message = throwable_message.substring(0, 9);
            }

            throw new BICannotProceedException(this.getBundle().getClass(), "14441",
                    new Object[] { throwable_message }, this.getLocale(), e);
        }

        return sm;
    }

    /**
     * Sets pathname to the agent's full path made relative to the export root; an invalid name
     * leaves pathname unset without error.
     */
    private void addRelativePathProperty(Attributes attributes) throws NamingException {
        try {
            attributes.put("pathname", m_sm.getRelativeName(
                    newCompoundName((String) attributes.get("obj_fullpath_name").get())).toString());
        } catch (BIInvalidNameException e) {
        }
    }

    /**
     * Parses a slash-separated name read left to right: "a/b/c" has three components and "" has
     * none. An invalid name is printed and null returned.
     */
    static private Name newCompoundName(String fullPathName) {
        Properties jndiConnect = new Properties();
        // Use CompoundNameParser
        jndiConnect.put("jndi.syntax.direction", "left_to_right");
        jndiConnect.put("jndi.syntax.separator", "/");

        CompoundName name = null;

        try {
            name = new CompoundName(fullPathName, jndiConnect);
        } catch (InvalidNameException e) {
            e.printStackTrace();
        }

        return name;
    }

    /**
     * Element name is Folder for folders and StateAgent for every other type; attributes come from
     * values through the export filters.
     */
    private XMLBranch createXMLBranch(String objtype, Hashtable values, Writer out) {
        XMLBranch objectbranch = XMLBranch.getInstance(objtype.equals("Folder") ? "Folder" : "StateAgent", out);

        exportAttributes(values, objectbranch);

        return objectbranch;
    }

    /**
     * Writes id into the caller's Attributes before exporting, so the object's attributes keep
     * that id afterwards.
     */
    private XMLBranch createXMLBranch(String objtype, Attributes attributes, Writer out, String id) {
        attributes.put("id", id);

        return createXMLBranch(objtype, attributes, out);
    }

    private XMLBranch createXMLBranch(String objtype, Attributes attributes, Writer out) {
        XMLBranch objectbranch = XMLBranch.getInstance(objtype.equals("Folder") ? "Folder" : "StateAgent", out);

        exportAttributes(attributes, objectbranch);

        return objectbranch;
    }

    /**
     * Copies every non-null value into a Hashtable; Attribute.get gives only the first value, so a
     * multi-valued attribute is exported with its first value only.
     */
    private void exportAttributes(Attributes attributes, XMLBranch objectbranch) {
        try {
            // copy the non-null attribute values into a Hashtable
            Hashtable values = new Hashtable();
            NamingEnumeration neatav = attributes.getIDs();

            while (neatav.hasMoreElements()) {
                String id = (String) neatav.nextElement();
                Attribute attribute = attributes.get(id);

                if (attribute != null) {
                    Object value = attribute.get();

                    if (value != null) {
                        values.put(id, value);
                    }
                }
            }

            exportAttributes(values, objectbranch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the filter by whether idref is present, then maps created_by and modified_by through
     * m_userMapping when a mapping exists. Example: with a mapping of "u1" to "u2",
     * created_by="u1" is written as "u2", while a value with no mapping entry is written
     * unchanged.
     */
    private void exportAttributes(Hashtable values, XMLBranch objectbranch) {
        try {
            Hashtable filter = null;

            if (values.get("idref") == null) {
                filter = _exportStateAgentAttrs;
            } else {
                filter = _exportReferenceAttrs;
            }

            Enumeration itatav = values.keys();

            while (itatav.hasMoreElements()) {
                String id = (String) itatav.nextElement();
                Object value = values.get(id);

                if (m_userMapping != null) {
                    if (_userMappingKeys.containsKey(id)) {
                        Object newValue = m_userMapping.get(value);
                        if (newValue != null)
                            value = newValue;
                    }
                }

                exportAttribute(id, value, objectbranch, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Names outside the filter and null values are skipped; Date values use m_formatter and
     * everything else toString.
     */
    private void exportAttribute(String name, Object value, XMLBranch objectbranch, Hashtable filter) {
        if (filter.containsKey(name)) {
            if (value != null) {
                if (value instanceof Date)
                    value = m_formatter.format((java.util.Date) value);
                objectbranch.setAttribute(name, value.toString());
            }
        }
    }

    /**
     * Follows extensible_attributes, then extensible_all_applications_attributes, to one
     * BasicAttributes per application, and converts each into ApplicationAttributes keyed by
     * application name. Returns null when any level is missing.
     */
    private static Map extractExtensibleApplicationAttributes(Attributes attrs) throws NamingException {

        Map allExtensibleApplicationsAttributes = null;
        if (attrs.get("extensible_attributes") != null) {
            BasicAttributes basicAttrs = (BasicAttributes) attrs.get("extensible_attributes").get();
            if ((basicAttrs != null) && (basicAttrs.get("extensible_all_applications_attributes") != null)) {
                BasicAttributes attrs2 = (BasicAttributes) basicAttrs.get(
                        "extensible_all_applications_attributes").get();
                if (attrs2 != null) {
                    NamingEnumeration idsMultiAttrs = attrs2.getIDs();
                    int singleIndex = 0;
                    allExtensibleApplicationsAttributes = new HashMap(attrs2.size());
                    while (idsMultiAttrs.hasMoreElements()) {
                        String appName = (String) idsMultiAttrs.nextElement();
                        allExtensibleApplicationsAttributes.put(appName,
                                convertBasicAttributesToApplicationAttributes((BasicAttributes) attrs2.get(appName)
                                        .get()));
                    }
                }
            }
        }
        return allExtensibleApplicationsAttributes;
    }

    /**
     * Follows extensible_attributes to extensible_component_attributes and converts that; null
     * when either level is missing or nothing converts.
     */
    private static ComponentAttributes extractExtensibleComponentAttributes(Attributes attrs) throws NamingException {
        ComponentAttributes componentAttrs = null;
        if (attrs.get("extensible_attributes") != null) {
            BasicAttributes attrs1 = (BasicAttributes) attrs.get("extensible_attributes").get();
            if ((attrs1 != null) && (attrs1.get("extensible_component_attributes") != null)) {
                BasicAttributes attrs2 = (BasicAttributes) attrs1.get("extensible_component_attributes")
                        .get();
                componentAttrs = convertBasicAttributesToComponentAttributes(attrs2);
            }
        }

        return componentAttrs;
    }

    //convert a single JNDI application-level attribute/attributes to an
    //controller-level ApplicationAttribute/ApplicationAttributes.
    private static ApplicationAttributes convertBasicAttributesToApplicationAttributes(BasicAttributes attr)
            throws NamingException {
        // Each attribute id becomes one ApplicationAttribute holding all of its values, in
        // enumeration order.
        ApplicationAttributes apa = new ApplicationAttributes();

        NamingEnumeration idsMultiAttrs = attr.getIDs();
        while (idsMultiAttrs.hasMoreElements()) {
            String attrId = (String) idsMultiAttrs.nextElement();
            // May have multiple values.
            NamingEnumeration values = attr.get(attrId).getAll();
            ApplicationAttribute aa = new ApplicationAttribute(attrId);
            while (values.hasMoreElements()) {
                Object val = values.nextElement();
                aa.add(val);
            }
            apa.put(aa);
        }
        return apa;
    }

    //Convert the component-level attributes obtained from JNDI to ComponentAttributes
    private static ComponentAttributes convertBasicAttributesToComponentAttributes(BasicAttributes attr)
            throws NamingException {
        // Takes only the first value of each attribute and keeps it when it is a Boolean, Byte,
        // Character, Date, Double, Float, Integer, Long, Short or String; other types are dropped
        // silently. The result stays null when nothing was kept, so an empty source returns null
        // rather than an empty set.
        ComponentAttributes compAtts = null;
        NamingEnumeration idsMultiAttrs = attr.getIDs();
        while (idsMultiAttrs.hasMoreElements()) {
            String attrId = (String) idsMultiAttrs.nextElement();
            Object val = attr.get(attrId).get();
            ComponentAttribute compAttr = null;

            if (val instanceof java.lang.Boolean)
                compAttr = new ComponentAttribute(attrId, ((Boolean) val).booleanValue());
            else if (val instanceof java.lang.Byte)
                compAttr = new ComponentAttribute(attrId, ((Byte) val).byteValue());
            else if (val instanceof java.lang.Character)
                compAttr = new ComponentAttribute(attrId, ((Character) val).charValue());
            else if (val instanceof java.util.Date)
                compAttr = new ComponentAttribute(attrId, (Date) val);
            else if (val instanceof java.lang.Double)
                compAttr = new ComponentAttribute(attrId, ((Double) val).doubleValue());
            else if (val instanceof java.lang.Float)
                compAttr = new ComponentAttribute(attrId, ((Float) val).floatValue());
            else if (val instanceof java.lang.Integer)
                compAttr = new ComponentAttribute(attrId, ((Integer) val).intValue());
            else if (val instanceof java.lang.Long)
                compAttr = new ComponentAttribute(attrId, ((Long) val).longValue());
            else if (val instanceof java.lang.Short)
                compAttr = new ComponentAttribute(attrId, ((Short) val).shortValue());
            else if (val instanceof java.lang.String)
                compAttr = new ComponentAttribute(attrId, (String) val);

            // The set is created lazily on the first converted attribute.
            if (compAttr != null) {
                if (compAtts == null) {
                    compAtts = new ComponentAttributes();
                }
                compAtts.put(compAttr);
            }
        }
        return compAtts;
    }

    /**
     * Writes CompAttrs with one Attr per component value, then AppAttrs with one App per
     * application holding its Attr elements. Each Attr has type, name, isnull and value; a null
     * value gives isnull="true" and an empty value. Each element is attached and detached right
     * after, so each parent holds at most one child at a time.
     */
    private static void exportExtensibleAttributes(XMLBranch extAttrsBranch, StateAgent sta, Writer out) {
        ComponentAttributes compAtrs = sta.getExtensibleComponentAttributes();
        Map appAtrs = sta.getAllExtensibleApplicationAttributes();
        XMLBranch compAtrsBranch;
        XMLBranch attrBranch;
        XMLBranch appAtrsBranch;
        XMLBranch appBranch;

        if (compAtrs != null) {
            compAtrsBranch = XMLBranch.getInstance("CompAttrs", out);
            extAttrsBranch.addChild(compAtrsBranch);
            //vector of ComponentAttribute
            Vector componenetAttributes = compAtrs.get();
            ComponentAttribute componentAttribute;
            AttributeValue[] attributeValues = null;

            for (int attri = 0; attri < componenetAttributes.size(); attri++) {
                componentAttribute = (ComponentAttribute) componenetAttributes.elementAt(attri);
                if (componentAttribute != null) {
                    attributeValues = componentAttribute.getValues();
                    // A null values array is tolerated here for component attributes and simply
                    // yields no Attr elements.
                    for (int vi = 0; attributeValues != null && vi < attributeValues.length; vi++) {
                        attrBranch = XMLBranch.getInstance("Attr", out);
                        attrBranch.setAttribute("type", Integer.toString(attributeValues[vi].getType()));
                        attrBranch.setAttribute("name", componentAttribute.getName());
                        if (attributeValues[vi].getValue() == null) {
                            attrBranch.setAttribute("isnull", "true");
                            attrBranch.setAttribute("value", "");
                        } else {
                            attrBranch.setAttribute("isnull", "false");
                            attrBranch.setAttribute("value", attributeValues[vi].getValue());
                        }
                        compAtrsBranch.addChild(attrBranch);
                        compAtrsBranch.removeChild(attrBranch);
                    }
                }
            }
            extAttrsBranch.removeChild(compAtrsBranch);
        }

        if (appAtrs != null) {
            // Applications follow the map's key order, which a HashMap does not fix.
            Object[] keys = appAtrs.keySet().toArray();
            appAtrsBranch = XMLBranch.getInstance("AppAttrs", out);
            extAttrsBranch.addChild(appAtrsBranch);
            for (int i = 0; i < keys.length; i++) {
                String appName = (String) keys[i];
                appBranch = XMLBranch.getInstance("App", out);
                appBranch.setAttribute("name", appName);
                appAtrsBranch.addChild(appBranch);
                Vector applicationAttributes = ((ApplicationAttributes) appAtrs.get(appName)).get();
                ApplicationAttribute applicationAttribute;
                AttributeValue[] attrValues = null;
                for (int attri = 0; attri < applicationAttributes.size(); attri++) {
                    applicationAttribute = (ApplicationAttribute) applicationAttributes
                            .elementAt(attri);
                    attrValues = applicationAttribute.getValues();
                    for (int vi = 0; vi < attrValues.length; vi++) {
                        attrBranch = XMLBranch.getInstance("Attr", out);
                        attrBranch.setAttribute("type", Integer.toString(attrValues[vi].getType()));
                        attrBranch.setAttribute("name", applicationAttribute.getID());
                        if (attrValues[vi].getValue() == null) {
                            attrBranch.setAttribute("isnull", "true");
                            attrBranch.setAttribute("value", "");
                        } else {
                            attrBranch.setAttribute("isnull", "false");
                            attrBranch.setAttribute("value", attrValues[vi].getValue());
                        }
                        appBranch.addChild(attrBranch);
                        appBranch.removeChild(attrBranch);
                    }
                }
                appAtrsBranch.removeChild(appBranch);
            }
        }
    }

    /**
     * Maps o to created_by, a to application and d to database. The attributes object is made only
     * when one of these flags is present, so with none the search receives null.
     */
    private Attributes createFilterAttrs(Hashtable ht) {
        BasicAttributes attrs = null;

        if (ht.get("o") != null) {
            if (attrs == null)
                attrs = new BasicAttributes();

            attrs.put("created_by", ht.get("o"));
        }

        if (ht.get("a") != null) {
            if (attrs == null)
                attrs = new BasicAttributes();

            attrs.put("application", ht.get("a"));
        }

        if (ht.get("d") != null) {
            if (attrs == null)
                attrs = new BasicAttributes();

            attrs.put("database", ht.get("d"));
        }

        return attrs;
    }

    /**
     * Declares UTF-8, which matches the writer main builds; a caller passing another writer must
     * use the same encoding. Write failures are printed and ignored.
     */
    private void printXMLHeader(Writer out) {
        try {
            String s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
            out.write(s);
            out.write(AdminConstants.NL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLocale(Locale l) {
        m_localeHelper.setLocale(l);
    }

    /**
     * This locale is also passed to BICannotProceedException in InitializeStorageManager.
     */
    public Locale getLocale() {
        return m_localeHelper.getLocale();
    }

    /**
     * ExportAcl recognises PrivilegesNone, PrivilegesRole and PrivilegesUser; main also sets
     * PrivilegesAll. Any other string exports ACLs with every entry, like PrivilegesAll.
     */
    public void setExportPrivileges(String prvileges) {
        m_exportPrivileges = prvileges;
    }

    public String getExportPrivileges() {
        return m_exportPrivileges;
    }

    private ResourceBundle getBundle() {
        return m_localeHelper.getBundle();
    }

    private Name getRootRelativeName(StorageManager sm, String name) {
        return getRootRelativeName(sm, newCompoundName(name));
    }

    /**
     * Converts a name under sm to an absolute name, then to one relative to m_sm; any failure
     * gives null.
     */
    private Name getRootRelativeName(StorageManager sm, Name name) {
        try {
            return m_sm.getRelativeName(sm.getAbsoluteName(name));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Example with export list [a/b]: folder a is shorter, and the first component of a/b equals
     * a, so it is entered on the way down; folder a/b/c has prefix a/b and is entered; folder x
     * matches neither and is skipped.
     */
    private boolean needToExportFolder(Name rootrelative) {
        if (m_exportList == null)
            return true;

        int length = rootrelative.size();
        int exportlistsize = m_exportList.size();

        for (int i = 0; i < exportlistsize; i++) {
            Name suppliedname = (Name) m_exportList.elementAt(i);
            int suppliedlength = suppliedname.size();

            // in this case, the folder being exported lies inside the export object
            if (suppliedlength <= length) {
                Name prefix = rootrelative.getPrefix(suppliedlength);

                if (prefix.equals(suppliedname))
                    return true;
            }

            // in this case, the export object lies inside the folder being exported
            else {
                // supplied name is longer than this folder, so check whether the
                // folder is in its path
                Name suppliedprefix = suppliedname.getPrefix(length);

                if (suppliedprefix.equals(rootrelative))
                    return true;
            }
        }

        return false;
    }

    /**
     * Example with export list [a/b]: object a/b/r has prefix a/b and is exported, while object
     * a/r is not.
     */
    private boolean needToExportObject(Name rootrelative) {
        if (m_exportList == null)
            return true;

        int length = rootrelative.size();
        int exportlistsize = m_exportList.size();

        for (int i = 0; i < exportlistsize; i++) {
            Name suppliedname = (Name) m_exportList.elementAt(i);
            int suppliedlength = suppliedname.size();

            if (suppliedlength <= length) {
                Name prefix = rootrelative.getPrefix(suppliedlength);

                if (prefix.equals(suppliedname))
                    return true;
            }
        }

        return false;
    }

    //==========================================================================
    // Method to add an ErrorHandler Object
    //==========================================================================
    public void addErrorHandler(ErrorHandler e) {
        // A null handler is ignored, leaving the current one in place.
        if (e != null)
            m_errorHandler = e;
    }

    //==========================================================================
    // Method to get the ErrorHandler Object
    //==========================================================================
    public ErrorHandler getErrorHandler() {
        // Creates the default handler on first use.
        if (m_errorHandler == null)
            m_errorHandler = new DefaultErrorHandler();

        return m_errorHandler;
    }

    //==========================================================================
    // Method to remove an ErrorHandler Object
    //==========================================================================
    public void removeErrorHandler() {
        // Puts a fresh DefaultErrorHandler in place rather than null, so getErrorHandler keeps
        // returning a usable handler.
        m_errorHandler = new DefaultErrorHandler();
    }
}
