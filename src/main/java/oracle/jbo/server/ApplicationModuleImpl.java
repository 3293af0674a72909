/*
 * Implements an application module: a named container of view objects, view links, nested
 * application modules and other components, arranged in a tree whose root owns the session, the
 * database transaction and a synchronization lock that nested modules adopt. Components come from
 * a definition, either all at once or on first lookup, and their create callbacks are held back
 * until the root's transaction reports a connection. Path lookups walk the tree segment by segment
 * and fall back to the root. The root also keeps a stack of state snapshots, each holding either
 * serialized bytes or an id in a passivation store; passivate, activate and undo calls push, trim
 * and pop it, while commit, rollback and reset clear it. Passivation writes view object, view
 * link, nested module, snapshot and connection state into XML elements, and activation reads them
 * back in the same shape.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.ComponentObject;
import oracle.jbo.InvalidObjNameException;
import oracle.jbo.InvalidParamException;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboSerializationException;
import oracle.jbo.JboSyncLock;
import oracle.jbo.JboWarning;
import oracle.jbo.Key;
import oracle.jbo.LocaleContext;
import oracle.jbo.NameClashException;
import oracle.jbo.NoObjException;
import oracle.jbo.NotConnectedException;
import oracle.jbo.PCollException;
import oracle.jbo.Row;
import oracle.jbo.RowNotFoundException;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.SharedHandle;
import oracle.jbo.StructureDef;
import oracle.jbo.Transaction;
import oracle.jbo.ValidationException;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewLinkAlreadyExistsException;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.AttributeDefValue;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.RepConversion;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.UserAznUtil;
import oracle.jbo.common.colo.ColoApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.jbo.server.remote.colo.ServerApplicationModuleImpl;
import oracle.svcmsg.ServiceMessage;
import oracle.svcmsg.SvcMsgSender;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ApplicationModuleImpl extends ContainerObjectImpl implements ApplicationModule, TransPostControl, SvcMsgSender, WSApplicationModuleMarshaller, TransactionListener {
    /**
     * Loaded nested modules, view objects and view links are each kept twice. These lists keep
     * insertion order, which drives create calls, passivation and removal, while the name maps
     * below serve lookups. addChild and removeChild update a list and its map together.
     */
    ArrayList mApplicationModuleList;
    ArrayList mViewObjectList;
    ArrayList mViewLinkList;
    private ApplicationModuleDefImpl mAMInfo = null;
    private HashMap mApplicationModules = new HashMap(10);
    private HashMap mViewObjects = new HashMap(50);
    private HashMap mViewLinks = new HashMap(50);
    private Session mSession;
    private boolean mIsReferencedBySession = false;
    private boolean mIsRoot = false;
    private boolean mIsLoadComponentsLazily = false;
    /**
     * Set by remove; from then on getTransApplicationModule goes through
     * findApplicationModuleForTrans instead of straight to the root.
     */
    private boolean mIsDead = false;
    /**
     * Load counter: -1 means the definition's components were never loaded, so isLoaded is false,
     * and 0 means every counted component is present. finishLoadingComponents insists on 0 when it
     * ends, and decrNumComponentsToLoad refuses to go below 0.
     */
    private int mNumComponentsToLoad = -1;
    private WSApplicationModuleMarshaller mWSMarshaller = null;
    private JboExceptionHandler mExHandler = null;
    private boolean mDeferredValidation = false;
    private DBTransaction mTransaction = null;
    private Serializer mAMSerializer = null;
    private JboSyncLock mSyncLock = null;
    /**
     * True only between activate and the first prepareSession(SessionData). While it is set,
     * prepareSession keeps the session given to activate instead of building one from the session
     * data.
     */
    private boolean mSessionActivated = false;
    private boolean mIsNameGenerated = false;
    private ServerApplicationModuleImpl mColoApplicationModule = null;
    /**
     * Snapshot stack, used only on the root. Each SnapshotHandle holds either serialized bytes
     * (type 1) or an Integer id in the passivation store (type 0). The map gives each snapshot id
     * its stack position and must be rebuilt whenever entries below the top are removed, because
     * every position above them shifts.
     */
    private Stack mSnapshotStack = null;
    private HashMap mSnapshotStackIndexByIdMap = null;
    private int mSnapshotStackIndex = -1;
    /**
     * A snapshot reserved by passivateStateForUndo while immediate mode is off, kept together with
     * its client data. The next passivateStateInternal call on the root consumes both and
     * serializes them in place of its own arguments.
     */
    private SnapshotHandle mDeferredSnapshotHandle = null;
    private byte[] mDeferredClientData = null;
    /**
     * Connection-only state for a pooled root, held either as bytes or, through the id, in the
     * passivation store. Null bytes together with id -1 mean nothing is saved. The id is also
     * overwritten with the result of every passivateStateInternal call.
     */
    private byte[] mConnStateData = null;
    private int mConnStatePassivationId = -1;
    private HashMap mPassivateRSMap = null;
    public static final String DEFAULT_DEF_NAME = JboNameUtil.getLastPartOfName("$DefaultAppModule");
    static final String MTH_createViewLinkFromDefName = "ApplicationModuleImpl.createViewLink";
    static final String MTH_createViewLinkFromEntityAssocName = "ApplicationModuleImpl.createViewLinkFromEntityAssocName";
    static final String MTH_createViewLinkBetweenViewObjects = "ApplicationModuleImpl.createViewLinkBetweenViewObjects";
    /**
     * Shared definition used when no definition name, or the default full name, is given.
     * initDefaultDef creates it once and registers it with the MetaObjectManager under the default
     * full name.
     */
    private static ApplicationModuleDefImpl mDefaultDef;
    private static String sMyName = ApplicationModuleImpl.class.getName();

    private static void initDefaultDef() {
        if (mDefaultDef == null) {
            mDefaultDef = new ApplicationModuleDefImpl();
            mDefaultDef.setName(DEFAULT_DEF_NAME);
            mDefaultDef.setFullName("$DefaultAppModule");
            mDefaultDef.setComponentClass(ApplicationModuleImpl.class);
            MetaObjectManager.insertMetaObject("$DefaultAppModule", mDefaultDef);
        }
    }

    /**
     * Makes sure the default definition exists, because createApplicationModuleImpl falls back to
     * it when it is given no definition.
     */
    protected ApplicationModuleImpl() {
        this.mApplicationModuleList = new ArrayList(10);
        this.mViewObjectList = new ArrayList(50);
        this.mViewLinkList = new ArrayList(50);
        this.mSnapshotStack = null;
        this.mSnapshotStackIndexByIdMap = null;
        this.mSnapshotStackIndex = -1;
        this.mDeferredSnapshotHandle = null;
        this.mDeferredClientData = null;
        this.mConnStateData = null;
        this.mConnStatePassivationId = -1;
        this.mPassivateRSMap = null;
        initDefaultDef();
        this.setName("");
    }

    /**
     * A root creates its lock lazily inside synchronized(this) with a second null check, so two
     * threads racing here still end up with one lock. A nested module adopts its root's lock so
     * the tree serializes on one object, and falls back to a private lock when no root is found or
     * the lookup throws. The result is cached, so the first call fixes which lock a module uses.
     */
    public final Object getSyncLock() {
        if (this.mSyncLock != null) {
            return this.mSyncLock;
        } else {
            if (this.isRoot()) {
                synchronized(this) {
                    if (this.mSyncLock == null) {
                        this.mSyncLock = new JboSyncLock();
                    }

                    return this.mSyncLock;
                }
            } else {
                try {
                    ApplicationModuleImpl root = this.getRootApplicationModule();
                    if (root == null) {
                        this.mSyncLock = new JboSyncLock();
                    } else {
                        this.mSyncLock = (JboSyncLock)root.getSyncLock();
                    }
                } catch (Exception e) {
                    this.mSyncLock = new JboSyncLock();
                }

                return this.mSyncLock;
            }
        }
    }

    /**
     * Builds a ready root module. It resolves the definition (the default one, with instance name
     * Root, when the name is null or the default full name), instantiates it and loads its
     * declared components. It then activates the module with the session so the module gets a
     * transaction, and only after that runs its create callback. Instrumentation start and end
     * events bracket the work when they are enabled.
     */
    public static ApplicationModuleImpl createRootApplicationModule(String amdef_name, Session env) {
        int eventHandle = 0;
        if (InstrumentedEvent.isActive) {
            eventHandle = InstrumentedEvent.startEvent(EventGroup.BC4J_CREATE_ROOTAM, "Create Root Application Module '" + amdef_name + "'");
        }

        ApplicationModuleDefImpl amdef = null;
        String amInstName = null;
        if (amdef_name != null && !amdef_name.equals("$DefaultAppModule")) {
            // When JboEnvUtil.inJServer() reports true, the project name from the jbo.project
            // environment entry is applied before the definition lookup.
            if (JboEnvUtil.inJServer()) {
                set8iProjectName(env);
            }

            amdef = ApplicationModuleDefImpl.findDefObject(amdef_name);
            amInstName = JboNameUtil.getLastPartOfName(amdef_name);
        } else {
            initDefaultDef();
            amdef = mDefaultDef;
            amInstName = "Root";
        }

        ApplicationModuleImpl amImpl = (ApplicationModuleImpl)createRef(DEFAULT_DEF_NAME, (DefObject)amdef);
        amImpl.mIsRoot = true;
        // Loading definitions touches shared metadata, so it runs under the manager's map lock,
        // and the parser is reset before the lock is released.
        synchronized(MetaObjectManager.getSingleton().getMapLock()) {
            amdef.loadComponents(amImpl);
            MetaObjectManager.getParser().reset();
        }

        ((SessionImpl)env).addPackageDef(amdef.getPackageDef());
        amImpl.setName(amInstName);
        // activate must come before callCreate. It sets mSession and the transaction, and
        // callCreate fires the create callback only once that transaction reports a connection;
        // otherwise the call waits for makeDeferredCreateCalls.
        amImpl.activate(env);
        amImpl.callCreate(amImpl);
        if (Diagnostic.isOn()) {
            Diagnostic.println("Created root application module: '" + amImpl.getDefFullName() + "'");
            Diagnostic.println("Locale is: '" + env.getLocale() + "'");
        }

        // A shared data handle is attempted only when the manager's shared handle status is on.
        if (MetaObjectManager.getSharedHandleStatus()) {
            createXMLSharedDataHandle();
        }

        if (InstrumentedEvent.isActive) {
            InstrumentedEvent.endEvent(eventHandle);
        }

        return amImpl;
    }

    /**
     * Trims the jbo.project environment value and hands it to the manager; a missing entry leaves
     * the project setting untouched.
     */
    private static void set8iProjectName(Session env) {
        Object val = env.getEnvironment().get("jbo.project");
        if (val != null) {
            String project = ((String)val).trim();
            MetaObjectManager.set8iProjectSub(project);
        }

    }

    /**
     * Outside inJServer this only logs. Inside, a handle is created only when the
     * MetaObjectManager has no handle name recorded yet; otherwise key stays null and nothing
     * changes. The session id is a fixed prefix plus the current time in milliseconds, and the key
     * returned by the handle becomes the recorded name.
     */
    public static void createSharedDataHandle() {
        if (!JboEnvUtil.inJServer()) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("Session not in Oracle 8i : Failed to create Handle");
            }

        } else {
            SharedHandle handle = MetaObjectManager.getSharedHandle();
            long mydouble = System.currentTimeMillis();
            String sessionid = "Shared_BC4J_" + mydouble;
            String key = null;
            if (MetaObjectManager.getSharedHandleName() == null) {
                key = handle.create(sessionid);
            }

            if (key != null) {
                MetaObjectManager.setSharedHandleName(key);
                if (Diagnostic.isOn()) {
                    Diagnostic.println("Success in creating Shared Data Handle " + sessionid);
                }
            }

        }
    }

    /**
     * Same steps as createSharedDataHandle; this is the variant that createRootApplicationModule
     * calls.
     */
    public static void createXMLSharedDataHandle() {
        if (!JboEnvUtil.inJServer()) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("Session not in Oracle 8i : Failed to create Handle");
            }

        } else {
            SharedHandle handle = MetaObjectManager.getSharedHandle();
            long mydouble = System.currentTimeMillis();
            String sessionid = "Shared_BC4J_" + mydouble;
            String key = null;
            if (MetaObjectManager.getSharedHandleName() == null) {
                key = handle.create(sessionid);
            }

            if (key != null) {
                MetaObjectManager.setSharedHandleName(key);
                if (Diagnostic.isOn()) {
                    Diagnostic.println("Success in creating Shared Data Handle " + sessionid);
                }
            }

        }
    }

    /**
     * May run once per module: a second call throws IllegalStateException. mSession is assigned
     * before useNullDBTransaction runs, because that check reads the session environment. A null
     * transaction is only linked to this module, while a real one is also started with
     * beginTransaction.
     */
    protected void activate(Session aEnvironment) throws IllegalStateException {
        synchronized(this.getSyncLock()) {
            if (this.mSession != null) {
                throw new IllegalStateException("Already Activated");
            } else {
                this.mSessionActivated = true;
                this.mIsRoot = true;
                this.mSession = aEnvironment;
                if (this.useNullDBTransaction()) {
                    NullDBTransactionImpl aTransaction = DatabaseTransactionFactory.getFactory().createNullTransaction();
                    aTransaction.setTxnApplicationModuleImpl(this);
                    this.mTransaction = aTransaction;
                } else {
                    DBTransactionImpl aTransaction = DatabaseTransactionFactory.getFactory().create();
                    aTransaction.setTxnApplicationModuleImpl(this);
                    this.mTransaction = aTransaction;
                    aTransaction.beginTransaction();
                }

            }
        }
    }

    /**
     * Besides storing the definition, this copies its lazy-loading flag. A null definition, as
     * removeChild passes, leaves the previous flag unchanged.
     */
    void setDef(DefObject aAMInfo) {
        this.mAMInfo = (ApplicationModuleDefImpl)aAMInfo;
        if (aAMInfo != null) {
            this.mIsLoadComponentsLazily = this.mAMInfo.isLoadComponentsLazily();
        }

    }

    DefObject getDef() {
        return this.getApplicationModuleDef();
    }

    public boolean isLoadComponentsLazily() {
        return this.mIsLoadComponentsLazily;
    }

    public void setLoadComponentsLazily(boolean aValue) {
        this.mIsLoadComponentsLazily = aValue;
    }

    /**
     * Brings the module up to its full definition. When nothing was loaded yet (-1), the
     * definition loads its components first. Then each defined view object, view link, nested
     * module and component object that is not already present is loaded by name. Afterwards the
     * counter must be 0, or a JboException reports an integrity error. With aRecursive, each
     * loaded nested module is then finished the same way. A counter already at 0 makes the whole
     * call a no-op.
     */
    public void finishLoadingComponents(boolean aRecursive) {
        if (this.mNumComponentsToLoad != 0) {
            ApplicationModuleDefImpl amdef = this.getApplicationModuleDef();
            if (this.mNumComponentsToLoad == -1) {
                amdef.loadComponents(this);
            }

            int i;
            String[] names = amdef.getViewObjectNames();
            for(i = 0; i < names.length; ++i) {
                String name = names[i];
                if (this.mViewObjects.get(name) == null) {
                    amdef.loadViewObject(this, name);
                }
            }

            names = amdef.getViewLinkNames();

            for(i = 0; i < names.length; ++i) {
                String name = names[i];
                if (this.mViewLinks.get(name) == null) {
                    amdef.loadViewLink(this, name);
                }
            }

            names = amdef.getApplicationModuleNames();

            for(i = 0; i < names.length; ++i) {
                String name = names[i];
                if (this.mApplicationModules.get(name) == null) {
                    amdef.loadApplicationModule(this, name);
                }
            }

            names = amdef.getComponentObjectNames();

            for(i = 0; i < names.length; ++i) {
                String name = names[i];
                if (this.mComponents.get(name) == null) {
                    amdef.loadComponentObject(this, name);
                }
            }

            if (this.mNumComponentsToLoad == 0) {
                if (aRecursive) {
                    ApplicationModuleImpl[] aml = this.getApplicationModuleImpls();

                    for(i = 0; i < aml.length; ++i) {
                        aml[i].finishLoadingComponents(aRecursive);
                    }

                }
            } else {
                throw new JboException("Internal error: NumComponentsToLoad not zero after finishLoadingComponents");
            }
        }
    }

    public ApplicationModuleDefImpl getApplicationModuleDef() {
        return this.mAMInfo;
    }

    public boolean isRoot() {
        return this.mIsRoot;
    }

    /**
     * Runs the create callback only when the root's transaction exists and isConnected(false) is
     * true. Otherwise the call is skipped here and made later by makeDeferredCreateCalls.
     */
    void callCreate(ComponentObjectImpl aList) {
        Transaction txn = this.getTransaction();
        if (txn != null && ((DBTransaction)txn).isConnected(false)) {
            aList.callCreate();
        }
    }

    /**
     * Replays the skipped create callbacks in a fixed order: this module, its view objects, each
     * nested module recursively (which covers its own subtree in the same order), then view links
     * and other components. callCreate still checks the connection, so the callbacks run only once
     * a connection exists.
     */
    void makeDeferredCreateCalls() {
        int i;
        this.callCreate(this);

        for(i = 0; i < this.mViewObjectList.size(); ++i) {
            this.callCreate((ComponentObjectImpl)this.mViewObjectList.get(i));
        }

        for(i = 0; i < this.mApplicationModuleList.size(); ++i) {
            ((ApplicationModuleImpl)this.mApplicationModuleList.get(i)).makeDeferredCreateCalls();
        }

        for(i = 0; i < this.mViewLinkList.size(); ++i) {
            this.callCreate((ComponentObjectImpl)this.mViewLinkList.get(i));
        }

        for(i = 0; i < this.mComponentList.size(); ++i) {
            this.callCreate((ComponentObjectImpl)this.mComponentList.get(i));
        }

    }

    /**
     * Registers a child in the map and list of its kind. The ViewObjectImpl, ViewLinkImpl and
     * ApplicationModuleImpl tests must come before the ComponentObjectImpl test, because every
     * child also passes that last test. View objects also get proxy names from the definition. A
     * child whose name is already in a map replaces the map entry but is still appended to the
     * list.
     */
    protected void addChild(ComponentObjectImpl aChild) {
        super.addChild(aChild);
        String childName = aChild.getName();
        if (aChild instanceof ViewObjectImpl) {
            this.mViewObjects.put(childName, aChild);
            this.mViewObjectList.add(aChild);
            this.getApplicationModuleDef().setProxyNames((ViewObjectImpl)aChild);
        } else if (aChild instanceof ViewLinkImpl) {
            this.mViewLinks.put(childName, aChild);
            this.mViewLinkList.add(aChild);
        } else if (aChild instanceof ApplicationModuleImpl) {
            this.mApplicationModules.put(childName, aChild);
            this.mApplicationModuleList.add(aChild);
        } else if (aChild instanceof ComponentObjectImpl) {
            this.mComponents.put(childName, aChild);
            this.mComponentList.add(aChild);
        }

    }

    /**
     * Unregisters only children whose parent is this module, clearing their definition and
     * dropping them from both map and list. The superclass removal runs in every case.
     */
    protected void removeChild(ComponentObjectImpl aChild) {
        if (aChild.getParent() == this) {
            if (aChild instanceof ViewObjectImpl) {
                aChild.setDef((DefObject)null);
                this.mViewObjects.remove(aChild.getName());
                this.mViewObjectList.remove(aChild);
            } else if (aChild instanceof ViewLinkImpl) {
                aChild.setDef((DefObject)null);
                this.mViewLinks.remove(aChild.getName());
                this.mViewLinkList.remove(aChild);
            } else if (aChild instanceof ApplicationModuleImpl) {
                aChild.setDef((DefObject)null);
                this.mApplicationModules.remove(aChild.getName());
                this.mApplicationModuleList.remove(aChild);
            } else if (aChild instanceof ComponentObjectImpl) {
                aChild.setDef((DefObject)null);
                this.mComponents.remove(aChild.getName());
                this.mComponentList.remove(aChild);
            }
        }

        super.removeChild(aChild);
    }

    /**
     * A missing definition raises a diagnostic assertion and then falls back to the default
     * definition's short name; getDefFullName does the same with the default full name.
     */
    public String getDefName() {
        ApplicationModuleDefImpl amdef = this.getApplicationModuleDef();
        if (amdef == null) {
            Diagnostic.ASSERT(false, "ApplicationModuleImpl's def is null");
        }

        return amdef == null ? DEFAULT_DEF_NAME : amdef.getName();
    }

    public String getDefFullName() {
        ApplicationModuleDefImpl amdef = this.getApplicationModuleDef();
        if (amdef == null) {
            Diagnostic.ASSERT(false, "ApplicationModuleImpl's def is null");
        }

        return amdef == null ? "$DefaultAppModule" : amdef.getFullName();
    }

    /**
     * An empty or null definition name yields a nested module built on the default definition. The
     * instance name is checked for clashes.
     */
    public ApplicationModule createApplicationModule(String aName, String amDefName) {
        ApplicationModuleDefImpl amDef = amDefName != null && amDefName.length() > 0 ? ApplicationModuleDefImpl.findDefObject(amDefName) : null;
        return this.createApplicationModuleImpl(aName, amDef, true);
    }

    /**
     * Resolves a dotted path one segment at a time. The first segment must be a direct child,
     * loaded on demand when lazy loading is on, and the rest of the path is resolved inside that
     * child. Any missing segment gives null.
     */
    ApplicationModuleImpl doFindApplicationModule(String aName) {
        String firstPart = JboNameUtil.getFirstPartOfName(aName);
        String remainingPart = JboNameUtil.getRemainingPartOfName(aName);
        ApplicationModuleImpl am = (ApplicationModuleImpl)this.mApplicationModules.get(firstPart);
        if (am == null && this.isLoadComponentsLazily()) {
            am = (ApplicationModuleImpl)this.getApplicationModuleDef().loadApplicationModule(this, firstPart);
        }

        if (am != null && remainingPart != null) {
            am = am.doFindApplicationModule(remainingPart);
        }

        return am;
    }

    /**
     * Resolves name[start..end) against this module. A single segment is tried as a view object,
     * nested module, view link and component object, in that order. Two segments mean a view
     * object and then a row set; three add a row set iterator. Anything unresolved is retried with
     * the first segment as a nested module name and the rest resolved inside it. For example,
     * [Sub, Dept] first looks for row set Dept in a view object Sub, and then for Dept inside
     * module Sub.
     */
    Object findObjectOfName(String[] name, int start, int end) {
        String objectName = name[start];
        if (end - start == 1) {
            ViewObject vo = this.findViewObject(objectName);
            if (vo != null) {
                return vo;
            }

            ApplicationModule am = this.findApplicationModule(objectName);
            if (am != null) {
                return am;
            }

            ViewLink vl = this.findViewLink(objectName);
            if (vl != null) {
                return vl;
            }

            ComponentObject co = this.findComponentObject(objectName);
            if (co != null) {
                return co;
            }

            return null;
        } else if (end - start == 2 || end - start == 3) {
            String rsetName = name[start + 1];
            ViewObject vo = this.findViewObject(objectName);
            if (vo != null) {
                RowSet rset = vo.findRowSet(rsetName);
                if (rset != null) {
                    if (end - start == 2) {
                        return rset;
                    }

                    String rsetIterName = name[start + 2];
                    RowSetIterator rsetIter = rset.findRowSetIterator(rsetIterName);
                    if (rsetIter != null) {
                        return rsetIter;
                    }
                }
            }
        }

        ApplicationModule am = this.findApplicationModule(objectName);
        if (am != null) {
            return ((ApplicationModuleImpl)am).findObjectOfName(name, start + 1, end);
        }

        return null;
    }

    /**
     * Splits the path at each occurrence of the separator code passed to indexOf, keeping empty
     * segments between adjacent separators, and resolves the segment array through
     * findObjectOfName. A path without a separator is a single segment.
     */
    public Object findObject(String aPathNameString) {
        ArrayList nameList = new ArrayList(2);

        String restOfName = aPathNameString;
        int k;
        for(; (k = restOfName.indexOf(46)) >= 0; restOfName = restOfName.substring(k + 1)) {
            nameList.add(restOfName.substring(0, k));
        }

        nameList.add(restOfName);
        return this.findObjectOfName((String[])nameList.toArray(new String[nameList.size()]), 0, nameList.size());
    }

    /**
     * A null or empty name returns the root. Otherwise the path is searched below this module
     * first. If that fails, it is retried from the root: a first segment equal to the root's own
     * name is stripped, and a lone root name returns the root; any other path is searched below
     * the root unchanged. For example, a sibling asking for Root.Other ends up calling
     * doFindApplicationModule(Other) on the root.
     */
    public ApplicationModule findApplicationModule(String aName) {
        ApplicationModuleImpl returnAM = this.getRootApplicationModule();
        if (isEmpty(aName)) {
            return returnAM;
        } else {
            ApplicationModuleImpl am;
            if ((am = this.doFindApplicationModule(aName)) == null && returnAM != null) {
                String head = null;
                String tail = null;
                head = JboNameUtil.getFirstPartOfName(aName);
                tail = JboNameUtil.getRemainingPartOfName(aName);
                if (head.equals(returnAM.getName())) {
                    if (tail == null) {
                        return returnAM;
                    }
                } else {
                    tail = aName;
                }

                am = returnAM.doFindApplicationModule(tail);
            }

            return am;
        }
    }

    public String[] getApplicationModuleNames() {
        return this.getApplicationModuleNames(true, false);
    }

    /**
     * Returns loaded names, defined names, or their union, with loaded names first and defined
     * names added only when not already present. When nothing is loaded but defined names were
     * requested, a copy of the definition's array is returned; with neither, an empty array.
     * Asking for defined names requires a definition.
     */
    public String[] getApplicationModuleNames(boolean aGetLoaded, boolean aGetDefined) {
        ArrayList loaded = null;
        int loadCount = 0;
        String[] defined = null;
        int definedCount = 0;
        ApplicationModuleDefImpl amdef = this.getApplicationModuleDef();
        if (aGetLoaded) {
            loaded = this.mApplicationModuleList;
            loadCount = this.mApplicationModuleList.size();
        }

        if (aGetDefined) {
            defined = amdef.getApplicationModuleNames();
            definedCount = defined.length;
        }

        if (loadCount == 0 && definedCount == 0) {
            return new String[0];
        } else if (loadCount == 0 && defined != null) {
            return defined.clone();
        } else {
            ArrayList strings = new ArrayList(loadCount + definedCount);

            int i;
            for(i = 0; i < loadCount; ++i) {
                strings.add(((ApplicationModule)loaded.get(i)).getName());
            }

            for(int j = 0; j < definedCount; ++j) {
                if (!strings.contains(defined[j])) {
                    strings.add(defined[j]);
                    ++i;
                }
            }

            return (String[])strings.toArray(new String[strings.size()]);
        }
    }

    public void transPostPushback(int aEntityHandle) {
        this.transPostRowOp(11, aEntityHandle);
    }

    public void transPostRemove(int aEntityHandle) {
        this.transPostRowOp(12, aEntityHandle);
    }

    public void transPostRevert(int aEntityHandle) {
        this.transPostRefresh(14, aEntityHandle);
    }

    public void transPostRefresh(int aOp, int aEntityHandle) {
        this.transPostRowOp(aOp, aEntityHandle);
    }

    /**
     * Maps an operation code to an action on the entity found by its handle. Code 11 removes the
     * entity from the transaction's post listeners and adds it again, 12 only removes it, and 14,
     * 15 and 16 refresh it with the values 0, 1 and 10. Codes 11 and 12 quietly ignore an unknown
     * handle, while the refresh codes throw RowNotFoundException. Any other code does nothing.
     */
    public void transPostRowOp(int aOp, int aEntityHandle) {
        DBTransactionImpl dbTxn = (DBTransactionImpl)this.getDBTransaction();
        Entity entity = dbTxn.getTransPostListener(aEntityHandle);
        switch(aOp) {
            case 11:
                if (entity != null) {
                    dbTxn.removeTransactionPostListener(entity);
                    dbTxn.addTransactionPostListener(entity);
                }
                break;
            case 12:
                if (entity != null) {
                    dbTxn.removeTransactionPostListener(entity);
                }
                break;
            case 14:
                if (entity == null) {
                    throw new RowNotFoundException(aEntityHandle);
                }

                entity.refresh(0);
                break;
            case 15:
                if (entity == null) {
                    throw new RowNotFoundException(aEntityHandle);
                }

                entity.refresh(1);
                break;
            case 16:
                if (entity == null) {
                    throw new RowNotFoundException(aEntityHandle);
                }

                entity.refresh(10);
        }

    }

    /**
     * Reads from the entity found by its handle, according to the code. Code 20 returns
     * descriptors of its attribute definitions, 101 and 102 an attribute by index or by name, 131
     * the attribute count, and 132 the index of a name. Any other code returns null. The handle
     * must resolve, because the entity is used without a check.
     */
    public Object transPostGetAttr(int aOp, int aEntityHandle, int index, String name) {
        Object value = null;
        Entity entity = ((DBTransactionImpl)this.getDBTransaction()).getTransPostListener(aEntityHandle);
        switch(aOp) {
            case 20:
                value = getAttributeDefs(entity.getStructureDef());
                break;
            case 101:
                value = entity.getAttribute(index);
                break;
            case 102:
                value = entity.getAttribute(name);
                break;
            case 131:
                value = new Integer(entity.getAttributeCount());
                break;
            case 132:
                value = new Integer(entity.getAttributeIndexOf(name));
        }

        return value;
    }

    /**
     * Writes an attribute on the entity found by its handle: code 111 writes by index and 122 by
     * name. Other codes write nothing.
     */
    public void transPostSetAttr(int aOp, int aEntityHandle, int aIndex, String aName, Object aValue) {
        Entity entity = ((DBTransactionImpl)this.getDBTransaction()).getTransPostListener(aEntityHandle);
        switch(aOp) {
            case 111:
                entity.setAttribute(aIndex, aValue);
                break;
            case 122:
                entity.setAttribute(aName, aValue);
        }

    }

    public Row getEntityRowFromHandle(int entityHandle) {
        Entity entity = ((DBTransactionImpl)this.getDBTransaction()).getTransPostListener(entityHandle);
        return entity;
    }

    public void sync() {
    }

    public void setSyncMode(int aSyncMode) {
    }

    public void setWorkingSetMarshaller(WSApplicationModuleMarshaller aMarshaller) {
        this.mWSMarshaller = aMarshaller;
    }

    public void detach() {
    }

    /**
     * Lets getColoApplicationModule run first so the colocated module exists, then raises a
     * diagnostic assertion when no working-set marshaller is installed. Every delegating
     * marshaller method below calls this before it uses mWSMarshaller.
     */
    private void checkWSMarshaller() {
        if (this.mWSMarshaller == null) {
            this.getColoApplicationModule();
            if (this.mWSMarshaller == null) {
                Diagnostic.ASSERT(false, "WorkingSet Marshaller is null");
            }
        }

    }

    /**
     * Wraps this module's colocated server module in a client-side module, initializes it with the
     * session environment and tags it with the caller's cookie.
     */
    public ApplicationModule createWorkerApplicationModule(Object cookie) {
        ColoApplicationModuleImpl clientApplicationModuleImpl = ColoApplicationModuleImpl.createClientApplicationModule(this.getColoApplicationModule());
        clientApplicationModuleImpl.init(this.getSession().getEnvironment());
        clientApplicationModuleImpl.setSessionCookie(cookie);
        return clientApplicationModuleImpl;
    }

    public AppModuleRequestHandler getAppModuleRequestHandler() {
        ServerApplicationModuleImpl ami = this.getColoApplicationModule();
        return ami;
    }

    /**
     * Order matters here: the client module is initialized before the marshaller syncs the working
     * set, and its work runs only after the sync.
     */
    public void syncWorkingSet(WSApplicationModuleImpl colAppImpl) {
        colAppImpl.doInit();
        this.checkWSMarshaller();
        this.mWSMarshaller.syncWorkingSet(colAppImpl);
        colAppImpl.doWork();
    }

    public ServiceMessage sendWorkingSetRequests(WSApplicationModuleImpl colAppImpl, String aRequestName, Serializable[] aRequests) {
        this.checkWSMarshaller();
        return this.mWSMarshaller.sendWorkingSetRequests(colAppImpl, aRequestName, aRequests);
    }

    public String getResponseName() {
        this.checkWSMarshaller();
        return this.mWSMarshaller.getResponseName();
    }

    public int getRemoteObjectId(Object clientObjectProxy) {
        this.checkWSMarshaller();
        return this.mWSMarshaller.getRemoteObjectId(clientObjectProxy);
    }

    public Object marshal(Object o) {
        this.checkWSMarshaller();
        return this.mWSMarshaller.marshal(o);
    }

    public void addResponse(Serializable resp) {
        this.checkWSMarshaller();
        this.mWSMarshaller.addResponse(resp);
    }

    public int getSyncMode() {
        return 1;
    }

    public String[] getViewObjectNames() {
        return this.getViewObjectNames(true, false);
    }

    /**
     * Same merge of loaded and defined names as getApplicationModuleNames, applied to view
     * objects.
     */
    public String[] getViewObjectNames(boolean aGetLoaded, boolean aGetDefined) {
        ArrayList loaded = null;
        int loadCount = 0;
        String[] defined = null;
        int definedCount = 0;
        ApplicationModuleDefImpl amdef = this.getApplicationModuleDef();
        if (aGetLoaded) {
            loaded = this.mViewObjectList;
            loadCount = this.mViewObjectList.size();
        }

        if (aGetDefined) {
            defined = amdef.getViewObjectNames();
            definedCount = defined.length;
        }

        if (loadCount == 0 && definedCount == 0) {
            return new String[0];
        } else if (loadCount == 0 && defined != null) {
            return defined.clone();
        } else {
            ArrayList strings = new ArrayList(loadCount + definedCount);

            int i;
            for(i = 0; i < loadCount; ++i) {
                strings.add(((ViewObject)loaded.get(i)).getName());
            }

            for(int j = 0; j < definedCount; ++j) {
                if (!strings.contains(defined[j])) {
                    strings.add(defined[j]);
                    ++i;
                }
            }

            return (String[])strings.toArray(new String[strings.size()]);
        }
    }

    public String[] getViewLinkNames() {
        return this.getViewLinkNames(true, false);
    }

    /**
     * Same merge of loaded and defined names as getApplicationModuleNames, applied to view links.
     */
    public String[] getViewLinkNames(boolean aGetLoaded, boolean aGetDefined) {
        ArrayList loaded = null;
        int loadCount = 0;
        String[] defined = null;
        int definedCount = 0;
        ApplicationModuleDefImpl amdef = this.getApplicationModuleDef();
        if (aGetLoaded) {
            loaded = this.mViewLinkList;
            loadCount = this.mViewLinkList.size();
        }

        if (aGetDefined) {
            defined = amdef.getViewLinkNames();
            definedCount = defined.length;
        }

        if (loadCount == 0 && definedCount == 0) {
            return new String[0];
        } else if (loadCount == 0 && defined != null) {
            return defined.clone();
        } else {
            ArrayList strings = new ArrayList(loadCount + definedCount);

            int i;
            for(i = 0; i < loadCount; ++i) {
                strings.add(((ViewLink)loaded.get(i)).getName());
            }

            for(int j = 0; j < definedCount; ++j) {
                if (!strings.contains(defined[j])) {
                    strings.add(defined[j]);
                    ++i;
                }
            }

            return (String[])strings.toArray(new String[strings.size()]);
        }
    }

    public ViewLinkImpl[] getViewLinks() {
        return (ViewLinkImpl[])this.mViewLinkList.toArray(new ViewLinkImpl[this.mViewLinkList.size()]);
    }

    /**
     * Checks that both ends are present and settles the instance name. An empty definition name
     * becomes ViewLink. An empty instance name is generated from the definition name, and the loop
     * keeps asking for a generated name until it clashes neither with a loaded link nor, under
     * lazy loading, with one the definition declares. A caller-supplied name is validated once,
     * and a clash throws NameClashException. When aCheckClash is false, the name is returned
     * without clash checks.
     */
    String verifyViewLinkParams(String aInstName, String aDefName, ViewObject aMasterVO, ViewObject aDetailVO, String aMethodName, boolean aCheckClash) {
        String retInstName = aInstName;
        if (aMasterVO == null) {
            throw new InvalidParamException(aMethodName, "master", "null", "null not allowed");
        } else if (aDetailVO == null) {
            throw new InvalidParamException(aMethodName, "detail", "null", "null not allowed");
        } else {
            boolean nameIsEmpty = isEmpty(aInstName);
            if (isEmpty(aDefName)) {
                aDefName = "ViewLink";
            }

            do {
                if (nameIsEmpty) {
                    retInstName = JboNameUtil.getInstNameFromDefName(aDefName);
                } else if (!JboNameUtil.isNameValid(retInstName)) {
                    throw new InvalidObjNameException(115, retInstName);
                }

                if (!aCheckClash || this.mViewLinks.get(retInstName) == null && (!this.isLoadComponentsLazily() || !this.getApplicationModuleDef().hasViewLink(retInstName))) {
                    return retInstName;
                }
            } while(nameIsEmpty);

            throw new NameClashException(115, retInstName);
        }
    }

    /**
     * Every given attribute definition must be the very AttributeDefImpl behind one of the master
     * view object's attributes; the comparison is by identity, not by name. The first one without
     * a match raises InvalidParamException naming it.
     */
    void verifyViewLinkAttributes(ViewObjectImpl masterVO, AttributeDef[] attrDefs, String aMethod) {
        ViewAttributeDefImpl[] masterAttrDefs = masterVO.getViewAttributeDefImpls();

        for(int i = 0; i < attrDefs.length; ++i) {
            boolean found = false;

            for(int j = 0; j < masterAttrDefs.length; ++j) {
                if ((AttributeDefImpl)attrDefs[i] == masterAttrDefs[j].getAttributeDefImpl()) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                throw new InvalidParamException(aMethod, "view", masterVO.getName(), "attribute " + attrDefs[i].getName() + " not found");
            }
        }

    }

    /**
     * Registers the link before wiring its ends, so that removeViewLink can find it by name if
     * anything fails. When the ends report that the link already exists, it is only detached from
     * both view objects and dropped from the maps before the exception is rethrown. Any other
     * JboException removes the link completely.
     */
    ViewLink createViewLink(String aInstName, ViewLinkDefImpl aDef, ViewObject aMasterVO, ViewObject aDetailVO, boolean aCheckClash) {
        String actualInstName = this.verifyViewLinkParams(aInstName, aDef.getName(), aMasterVO, aDetailVO, "ApplicationModuleImpl.createViewLink", aCheckClash);
        ViewLinkImpl retObj = (ViewLinkImpl)createRef(actualInstName, aDef);

        try {
            this.addChild(retObj);
            retObj.setSource(aMasterVO);
            retObj.setDestination(aDetailVO);
            this.callCreate(retObj);
            return retObj;
        } catch (ViewLinkAlreadyExistsException e) {
            ((ViewObjectImpl)aMasterVO).removeViewLink(retObj, false);
            ((ViewObjectImpl)aDetailVO).removeViewLink(retObj, false);
            this.mViewLinks.remove(retObj.getName());
            this.mViewLinkList.remove(retObj);
            throw e;
        } catch (JboException e) {
            this.removeViewLink(actualInstName);
            throw e;
        }
    }

    public ViewLink createViewLink(String aInstName, String aDefName, ViewObject aMasterVO, ViewObject aDetailVO) {
        ViewLinkDefImpl linkDef = ViewLinkDefImpl.findDefObject(aDefName);
        return this.createViewLink(aInstName, linkDef, aMasterVO, aDetailVO, true);
    }

    /**
     * Builds a view link definition on the fly from an entity association. The master view
     * object's definition must use the association's source entity, and the detail's definition
     * its destination entity; the association's attributes must belong to the master. The new
     * definition takes the instance name and is added to the dynamic objects package. The link is
     * then created with clash checking off, because verifyViewLinkParams has already checked the
     * name.
     */
    public ViewLink createViewLinkFromEntityAssocName(String aInstName, String aEntityAssocName, ViewObject aMasterVO, ViewObject aDetailVO) {
        String actualInstName = this.verifyViewLinkParams(aInstName, aInstName, aMasterVO, aDetailVO, "ApplicationModuleImpl.createViewLinkFromEntityAssocName", true);
        EntityAssociation ea = EntityAssociation.findEntityAssociation(aEntityAssocName);
        ViewDefImpl masterVODef = null;
        ViewDefImpl detailVODef = null;
        EntityReference srcER = null;
        EntityReference destER = null;
        ViewLinkDefImpl viewLinkDef = new ViewLinkDefImpl();
        // An association reference named after the association. Its two entity references are set
        // once the matching usages are found in the view definitions.
        EntityAssociationReference eaRef = (EntityAssociationReference)createRef(JboNameUtil.getInstNameFromDefName(ea.getName()), ea);

        masterVODef = ((ViewObjectImpl)aMasterVO).getViewDef();
        detailVODef = ((ViewObjectImpl)aDetailVO).getViewDef();
        if (masterVODef.getEntityDef(ea.getSourceOwner().getFullName()) == null) {
            throw new InvalidParamException("ApplicationModuleImpl.createViewLinkFromEntityAssocName", "master", aMasterVO.getName(), "entity def mismatch");
        } else if (detailVODef.getEntityDef(ea.getDestinationOwner().getFullName()) == null) {
            throw new InvalidParamException("ApplicationModuleImpl.createViewLinkFromEntityAssocName", "detail", aDetailVO.getName(), "entity def mismatch");
        } else {
            this.verifyViewLinkAttributes((ViewObjectImpl)aMasterVO, ea.getAttributeDefImpls(), "ApplicationModuleImpl.createViewLinkFromEntityAssocName");
            ((ViewObjectImpl)aDetailVO).getViewAttributeDefImpls();
            srcER = this.getEntityReference((EntityDefImpl)ea.getSourceOwner(), masterVODef);
            destER = this.getEntityReference((EntityDefImpl)ea.getDestinationOwner(), detailVODef);
            eaRef.setEntityReference(srcER);
            eaRef.setOtherEntityReference(destER);
            viewLinkDef.buildLinkEnds(masterVODef, (String)null, -1, (ViewAttributeDefImpl[])null, detailVODef, (String)null, -1, (ViewAttributeDefImpl[])null, eaRef, (String)null, (String)null);
            viewLinkDef.setName(actualInstName);
            viewLinkDef.setFullName(actualInstName);
            MetaObjectManager.getDynamicObjectsPackage().addChild(viewLinkDef, "ViewLink");
            return this.createViewLink(actualInstName, viewLinkDef, aMasterVO, aDetailVO, false);
        }
    }

    /**
     * Builds a link definition from explicit source and destination attributes and an optional
     * where clause, then adds an accessor to the master when an accessor name is given. Both the
     * link name and the accessor name are checked before any definition is built. The accessor is
     * created only after the link exists.
     */
    public ViewLink createViewLinkBetweenViewObjects(String aInstName, String aAccessorAttrName, ViewObject aMasterVO, AttributeDef[] aSrcAttrDefs, ViewObject aDetailVO, AttributeDef[] aDestAttrDefs, String aWhereClause) {
        String actualInstName = null;
        String accessorName = null;
        String accessorClassName = null;
        ViewLinkImpl retObj = null;
        if (isEmpty(aAccessorAttrName)) {
            aAccessorAttrName = null;
        }

        if (aAccessorAttrName != null) {
            accessorName = aAccessorAttrName;
            // An accessor given as "name:className" is split into its two parts.
            int colonIndex = aAccessorAttrName.indexOf(58);
            if (colonIndex >= 0) {
                accessorClassName = aAccessorAttrName.substring(colonIndex + 1);
                accessorName = aAccessorAttrName.substring(0, colonIndex);
            }
        }

        actualInstName = this.verifyViewLinkParams(aInstName, aInstName, aMasterVO, aDetailVO, "ApplicationModuleImpl.createViewLinkBetweenViewObjects", true);
        if (accessorName != null) {
            this.verifyViewLinkAccessor(accessorName, aMasterVO);
        }

        ViewDefImpl masterVODef = null;
        ViewDefImpl detailVODef = null;
        ViewLinkDefImpl viewLinkDef = new ViewLinkDefImpl();
        masterVODef = ((ViewObjectImpl)aMasterVO).getViewDef();
        detailVODef = ((ViewObjectImpl)aDetailVO).getViewDef();
        // Copying into ViewAttributeDefImpl arrays requires each given attribute definition to be
        // a ViewAttributeDefImpl; otherwise System.arraycopy throws ArrayStoreException.
        ViewAttributeDefImpl[] srcAttrImplDefs = new ViewAttributeDefImpl[aSrcAttrDefs.length];
        ViewAttributeDefImpl[] tgtAttrImplDefs = new ViewAttributeDefImpl[aDestAttrDefs.length];
        System.arraycopy(aSrcAttrDefs, 0, srcAttrImplDefs, 0, aSrcAttrDefs.length);
        System.arraycopy(aDestAttrDefs, 0, tgtAttrImplDefs, 0, aDestAttrDefs.length);
        viewLinkDef.buildLinkEnds(masterVODef, (String)null, -1, srcAttrImplDefs, detailVODef, (String)null, -1, tgtAttrImplDefs, (EntityAssociationReference)null, aWhereClause, (String)null);
        viewLinkDef.setName(actualInstName);
        viewLinkDef.setFullName(actualInstName);
        MetaObjectManager.getDynamicObjectsPackage().addChild(viewLinkDef, "ViewLink");
        retObj = (ViewLinkImpl)this.createViewLink(actualInstName, viewLinkDef, aMasterVO, aDetailVO, false);
        if (accessorName != null) {
            ((ViewObjectImpl)aMasterVO).createViewLinkAccessor(accessorName, accessorClassName, retObj, (ViewObjectImpl)aMasterVO, (ViewObjectImpl)aDetailVO);
        }

        return retObj;
    }

    /**
     * Looks only among direct children. On a miss, when lazy loading is on, the view object is
     * loaded by name from the definition.
     */
    ViewObject doFindViewObject(String aName) {
        ViewObject retObj = (ViewObject)this.mViewObjects.get(aName);
        if (retObj == null && this.isLoadComponentsLazily()) {
            retObj = this.getApplicationModuleDef().loadViewObject(this, aName);
        }

        return retObj;
    }

    /**
     * Empty names are rejected. The container part of a dotted name is resolved with
     * findApplicationModule, so it may be relative to this module or start from the root. An
     * unknown container throws NoObjException, while an unknown view object inside a known
     * container returns null.
     */
    public ViewObject findViewObject(String aName) {
        ViewObject retObj = null;
        if (isEmpty(aName)) {
            throw new InvalidObjNameException(111, aName);
        } else {
            String viewObjectName = JboNameUtil.getLastPartOfName(aName);
            String amContainerPathName = JboNameUtil.getContainerPartOfName(aName);
            if (amContainerPathName != null) {
                ApplicationModuleImpl am = (ApplicationModuleImpl)this.findApplicationModule(amContainerPathName);
                if (am == null) {
                    throw new NoObjException(101, amContainerPathName);
                } else {
                    retObj = am.doFindViewObject(viewObjectName);
                    return retObj;
                }
            } else {
                retObj = this.doFindViewObject(viewObjectName);
                return retObj;
            }
        }
    }

    /**
     * Resolves names like findViewObject does, except that component objects are never loaded
     * lazily.
     */
    public ComponentObject findComponentObject(String aName) {
        if (isEmpty(aName)) {
            throw new InvalidObjNameException(171, aName);
        } else {
            ComponentObject retObj = null;
            String objectName = JboNameUtil.getLastPartOfName(aName);
            String amContainerPathName = JboNameUtil.getContainerPartOfName(aName);
            if (amContainerPathName != null) {
                ApplicationModuleImpl am = (ApplicationModuleImpl)this.findApplicationModule(amContainerPathName);
                if (am == null) {
                    throw new NoObjException(101, amContainerPathName);
                } else {
                    retObj = am.doFindComponentObject(objectName);
                    return retObj;
                }
            } else {
                retObj = this.doFindComponentObject(aName);
                return retObj;
            }
        }
    }

    private ComponentObject doFindComponentObject(String aName) {
        return (ComponentObject)this.mComponents.get(aName);
    }

    /**
     * loadIfMissing lets callers look up a link without triggering a lazy load.
     */
    ViewLink doFindViewLink(String aName, boolean loadIfMissing) {
        ViewLink retObj = (ViewLink)this.mViewLinks.get(aName);
        if (retObj == null && this.isLoadComponentsLazily() && loadIfMissing) {
            retObj = this.getApplicationModuleDef().loadViewLink(this, aName);
        }

        return retObj;
    }

    public ViewLink findViewLink(String aName) {
        if (isEmpty(aName)) {
            throw new InvalidObjNameException(115, aName);
        } else {
            ViewLink retObj = null;
            String viewLinkName = JboNameUtil.getLastPartOfName(aName);
            String amContainerPathName = JboNameUtil.getContainerPartOfName(aName);
            if (amContainerPathName != null) {
                ApplicationModuleImpl am = (ApplicationModuleImpl)this.findApplicationModule(amContainerPathName);
                if (am == null) {
                    throw new NoObjException(101, amContainerPathName);
                } else {
                    retObj = am.doFindViewLink(viewLinkName, true);
                    return retObj;
                }
            } else {
                retObj = this.doFindViewLink(viewLinkName, true);
                return retObj;
            }
        }
    }

    ApplicationModuleImpl findApplicationModuleForTrans(DBTransaction aDBTrans) {
        return this.getRootApplicationModule();
    }

    /**
     * As written in this class, both branches reach the root, because
     * findApplicationModuleForTrans returns the root.
     */
    ApplicationModuleImpl getTransApplicationModule() {
        return !this.mIsDead ? this.getRootApplicationModule() : this.findApplicationModuleForTrans(this.getDBTransaction());
    }

    boolean isDead() {
        return this.mIsDead;
    }

    /**
     * Every module in a tree uses the root's transaction. A module with no root throws
     * NotConnectedException, and a root without a transaction returns null.
     */
    public DBTransaction getDBTransaction() {
        ApplicationModuleImpl amImpl = this.getRootApplicationModule();
        if (amImpl == null) {
            throw new NotConnectedException();
        } else {
            return amImpl.mTransaction;
        }
    }

    /**
     * Narrows to the real transaction type. A null-transaction root throws NotConnectedException,
     * and so does a missing transaction.
     */
    DBTransactionImpl getDBTransactionImpl() {
        Object txn = this.getDBTransaction();
        if (txn instanceof DBTransactionImpl) {
            return (DBTransactionImpl)txn;
        } else {
            throw new NotConnectedException();
        }
    }

    public ViewObject[] getViewObjects() {
        return (ViewObject[])this.mViewObjectList.toArray(new ViewObject[this.mViewObjectList.size()]);
    }

    /**
     * The definition is named after the created instance, because the instance name may have been
     * generated when aViewInstName was empty.
     */
    public ViewObject createViewObjectFromQueryStmt(String aViewInstName, String aSqlStmt) {
        ViewDefImpl view_def = new ViewDefImpl();
        view_def.setQuery(aSqlStmt);
        view_def.setFullSql(true);
        ViewObject temp_view_obj = this.createViewObject(aViewInstName, view_def);
        view_def.setName(temp_view_obj.getName());
        view_def.setFullName(temp_view_obj.getName());
        return temp_view_obj;
    }

    /**
     * An empty or null entity definition name builds the view definition without an entity. All
     * four clauses are set before the instance is created.
     */
    public ViewObject createViewObjectFromQueryClauses(String aViewInstName, String aEntityDefName, String aSelect, String aFrom, String aWhere, String aOrderBy) {
        EntityDefImpl entityDefImpl = null;
        entityDefImpl = aEntityDefName != null && aEntityDefName.length() > 0 ? EntityDefImpl.findDefObject(aEntityDefName) : null;
        ViewDefImpl viewDefImpl = ViewUsageHelper.createViewObject(aViewInstName, entityDefImpl);
        viewDefImpl.setSelectClause(aSelect);
        viewDefImpl.setFromClause(aFrom);
        viewDefImpl.setWhereClause(aWhere);
        viewDefImpl.setOrderByClause(aOrderBy);
        return this.createViewObject(aViewInstName, viewDefImpl);
    }

    public int executeCommand(String aCommand) {
        return this.getDBTransaction().executeCommand(aCommand);
    }

    public String dumpQueryResult(String aQueryString, String aDelim, String[] aColNames) {
        return this.getDBTransaction().dumpQueryResult(aQueryString, aDelim, aColNames);
    }

    protected ViewObject createViewObject(String aName, ViewDefImpl aDef) {
        return this.doCreateViewObject(aName, aDef, true);
    }

    /**
     * Creates a view object and marks whether its name was generated; removeSessionViewObjects
     * later removes generated ones and resets named ones. With an empty name, the loop keeps
     * generating until neither a loaded nor a lazily declared view object has the name. A given
     * name is validated, and a clash throws NameClashException. When aCheckClash is false, the
     * clash check is skipped.
     */
    ViewObject doCreateViewObject(String aName, ViewDefImpl aDef, boolean aCheckClash) {
        int eventHandle = 0;
        if (InstrumentedEvent.isActive) {
            eventHandle = InstrumentedEvent.startEvent(EventGroup.BC4J_CREATE_VIEWOBJECT, "Create ViewObject '" + aName + "'");
        }

        boolean nameIsEmpty = isEmpty(aName);
        String instName = aName;

        do {
            if (nameIsEmpty) {
                instName = JboNameUtil.getInstNameFromDefName(aDef.getName());
            } else if (!JboNameUtil.isNameValid(instName)) {
                throw new InvalidObjNameException(111, instName);
            }

            if (!aCheckClash || this.mViewObjects.get(instName) == null && (!this.isLoadComponentsLazily() || !this.getApplicationModuleDef().hasViewObject(instName))) {
                ComponentObjectImpl retObj = createRef(instName, aDef);
                this.addChild(retObj);
                this.callCreate(retObj);
                if (InstrumentedEvent.isActive) {
                    InstrumentedEvent.endEvent(eventHandle);
                }

                ((ViewObjectImpl)retObj).setNameGenerated(nameIsEmpty);
                return (ViewObject)retObj;
            }

            if (!nameIsEmpty) {
                throw new NameClashException(111, instName);
            }
        } while(true);
    }

    public ViewObject createViewObject(String aName, String aDefName) {
        return this.createViewObject(aName, ViewDefImpl.findDefObject(aDefName));
    }

    public ComponentObject createComponentObject(String aName, String aDefName) {
        return this.createComponentObject(aName, ComponentDefImpl.findDefObject(aDefName));
    }

    /**
     * Uses the same naming loop as doCreateViewObject, but the clash check covers loaded component
     * objects only, never lazily declared ones, and it cannot be turned off.
     */
    ComponentObject createComponentObject(String aName, ComponentDefImpl aDef) {
        boolean nameIsEmpty = isEmpty(aName);
        String instName = aName;

        do {
            if (nameIsEmpty) {
                instName = JboNameUtil.getInstNameFromDefName(aDef.getName());
            } else if (!JboNameUtil.isNameValid(instName)) {
                throw new InvalidObjNameException(171, instName);
            }

            if (this.mComponents.get(instName) == null) {
                ComponentObjectImpl retObj = createRef(instName, aDef);
                this.addChild(retObj);
                this.callCreate(retObj);
                return (ComponentObject)retObj;
            }
        } while(nameIsEmpty);

        throw new NameClashException(171, instName);
    }

    /**
     * Returns the view definition's entity reference whose definition is aEntityDef, compared by
     * identity, or null when none matches.
     */
    private EntityReference getEntityReference(EntityDefImpl aEntityDef, ViewDefImpl aViewDef) {
        EntityReference[] entRefs = aViewDef.getEntityReferences();

        for(int i = 0; i < entRefs.length; ++i) {
            if (entRefs[i].getDef() == aEntityDef) {
                return entRefs[i];
            }
        }

        return null;
    }

    public ApplicationModuleImpl[] getApplicationModuleImpls() {
        return (ApplicationModuleImpl[])this.mApplicationModuleList.toArray(new ApplicationModuleImpl[this.mApplicationModuleList.size()]);
    }

    /**
     * Creates a nested module on aDef, or on the default definition when aDef is null. The
     * generated-name flag is set before addChild. The new module loads its declared components
     * before its create callback runs, so the callback sees a populated module. Naming and clash
     * rules match doCreateViewObject.
     */
    ApplicationModuleImpl createApplicationModuleImpl(String aName, ApplicationModuleDefImpl aDef, boolean aCheckClash) {
        String instName = aName;
        boolean nameIsEmpty = isEmpty(aName);
        ApplicationModuleDefImpl lDef = aDef != null ? aDef : mDefaultDef;

        do {
            if (nameIsEmpty) {
                instName = JboNameUtil.getInstNameFromDefName((lDef).getName());
            } else if (!JboNameUtil.isNameValid(instName)) {
                throw new InvalidObjNameException(101, instName);
            }

            if (!aCheckClash || this.mApplicationModules.get(instName) == null && (!this.isLoadComponentsLazily() || !this.getApplicationModuleDef().hasApplicationModule(instName))) {
                ApplicationModuleImpl retObj = (ApplicationModuleImpl)createRef(instName, lDef);
                retObj.setNameGenerated(nameIsEmpty);
                this.addChild(retObj);
                lDef.loadComponents(retObj);
                this.callCreate(retObj);
                return retObj;
            }

            if (!nameIsEmpty) {
                throw new NameClashException(101, instName);
            }
        } while(true);
    }

    public final boolean isNameGenerated() {
        return this.mIsNameGenerated;
    }

    final void setNameGenerated(boolean aNameged) {
        this.mIsNameGenerated = aNameged;
    }

    /**
     * Validates each nested module and then the shared transaction, collecting every failure
     * instead of stopping at the first. Any failures are raised together as one
     * ValidationException carrying this module's name.
     */
    void validate() {
        ArrayList exceptionList = new ArrayList();

        for(int i = 0; i < this.mApplicationModuleList.size(); ++i) {
            try {
                ((ApplicationModuleImpl)this.mApplicationModuleList.get(i)).validate();
            } catch (JboException e) {
                exceptionList.add(e);
            }
        }

        try {
            this.getDBTransaction().validate();
        } catch (Exception e) {
            exceptionList.add(e);
        }

        if (exceptionList.size() > 0) {
            ValidationException.raise(CSMessageBundle.class, "27005", new Object[]{this.getName()}, exceptionList);
        }

    }

    /**
     * Works in two stages. First every view object saves its buffer and nested modules run this
     * method recursively; any failures are raised together. Only if that stage is clean does each
     * view object validate. A nested module's exception that is not a ValidationException is not
     * caught and propagates directly.
     */
    void validateBuffer() throws JboException {
        ArrayList exceptionList = new ArrayList();

        int i;
        for(i = 0; i < this.mViewObjectList.size(); ++i) {
            try {
                ((ViewObjectImpl)this.mViewObjectList.get(i)).saveBuffer();
            } catch (JboException e) {
                exceptionList.add(e);
            }
        }

        for(i = 0; i < this.mApplicationModuleList.size(); ++i) {
            try {
                ((ApplicationModuleImpl)this.mApplicationModuleList.get(i)).validateBuffer();
            } catch (ValidationException e) {
                exceptionList.add(e);
            }
        }

        if (exceptionList.size() > 0) {
            ValidationException.raise(CSMessageBundle.class, "27005", new Object[]{this.getName()}, exceptionList);
        }

        for(i = 0; i < this.mViewObjectList.size(); ++i) {
            try {
                ((ViewObjectImpl)this.mViewObjectList.get(i)).validate();
            } catch (JboException e) {
                exceptionList.add(e);
            }
        }

        if (exceptionList.size() > 0) {
            ValidationException.raise(CSMessageBundle.class, "27005", new Object[]{this.getName()}, exceptionList);
        }

    }

    void setDeferredValidation(boolean aValue) {
        this.mDeferredValidation = aValue;
    }

    boolean isDeferredMode() {
        return this.mDeferredValidation;
    }

    /**
     * Builds one descriptor per attribute definition. View attributes report their own
     * from-reference flag, and all other attribute kinds count as from-reference. An attribute
     * without an element type records null for it.
     */
    public static AttributeDefValue[] getAttributeDefs(StructureDef strDef) {
        AttributeDef[] attrDefs = strDef.getAttributeDefs();
        ArrayList result = new ArrayList();

        for(int i = 0; i < attrDefs.length; ++i) {
            AttributeDef attrDef = attrDefs[i];
            boolean isFrmRef = true;
            if (attrDef instanceof ViewAttributeDefImpl) {
                isFrmRef = ((ViewAttributeDefImpl)attrDef).isFromReference();
            }

            result.add(new AttributeDefValue(attrDef.getName(), attrDef.getColumnName(), attrDef.getColumnNameForQuery(), attrDef.getIndex(), attrDef.getJavaType().getName(), attrDef.getSQLType(), attrDef.getAttributeKind(), attrDef.isQueriable(), isFrmRef, attrDef.getUpdateableFlag(), attrDef.isPrimaryKey(), attrDef.isMandatory(), attrDef.getPrecision(), attrDef.getScale(), attrDef.getElemType() == null ? null : attrDef.getElemType().getName()));
        }

        return (AttributeDefValue[])result.toArray(new AttributeDefValue[result.size()]);
    }

    /**
     * Reads the definitions while holding the view object's lock.
     */
    public static AttributeDefValue[] getAttributeDefsForVO(ViewObject aVO) {
        synchronized(aVO.getSyncLock()) {
            return getAttributeDefs(aVO);
        }
    }

    /**
     * Marks the module dead and forgets its load state. It removes view links before view objects,
     * since links connect view objects, and nested modules last. A connected root rolls back,
     * disconnects and drops its transaction before the superclass removal.
     */
    public void remove() {
        this.mIsDead = true;
        this.setNumComponentsToLoad(-1);
        this.removeViewLinks();
        this.removeViewObjects();
        this.removeApplicationModules();
        if (this.isRoot() && this.mTransaction != null && this.mTransaction.isConnected()) {
            this.mTransaction.rollback();
            this.mTransaction.disconnect();
            this.mTransaction = null;
        }

        this.mExHandler = null;
        super.remove();
    }

    void removeViewLinks() {
        ViewLinkImpl[] vls = this.getViewLinks();

        for(int i = 0; i < vls.length; ++i) {
            vls[i].remove();
        }

    }

    void removeViewObjects() {
        ViewObject[] vos = this.getViewObjects();

        for(int i = 0; i < vos.length; ++i) {
            vos[i].remove();
        }

    }

    /**
     * Trims session-specific state while keeping named objects. View objects with generated names
     * are removed outright. Named ones lose their finder view object; their generated-name row
     * sets are closed, and their named row sets close only generated-name iterators. Then their
     * session state is reset.
     */
    private void removeSessionViewObjects() {
        ViewObject[] vos = this.getViewObjects();

        for(int i = 0; i < vos.length; ++i) {
            if (!((ViewObjectImpl)vos[i]).isNameGenerated()) {
                ((ViewObjectImpl)vos[i]).removeFinderVO();
                RowSet[] rowSet = vos[i].getRowSets();
                RowSetIterator[] rowSetIterator = null;

                for(int j = 0; j < rowSet.length; ++j) {
                    RowSet rs = rowSet[j];
                    if (!rs.isNameGenerated()) {
                        rowSetIterator = rs.getRowSetIterators();

                        for(int k = 0; k < rowSetIterator.length; ++k) {
                            RowSetIterator rsi = rowSetIterator[k];
                            if (rsi.isNameGenerated()) {
                                rsi.closeRowSetIterator();
                            }
                        }
                    } else {
                        rs.closeRowSet();
                    }
                }

                ((ViewObjectImpl)vos[i]).resetSession();
            } else {
                vos[i].remove();
            }
        }

    }

    /**
     * Nested modules with generated names are removed; named ones are kept and their reset hook
     * runs.
     */
    private void removeSessionApplicationModules() {
        ApplicationModuleImpl[] aImpl = this.getApplicationModuleImpls();

        for(int i = 0; i < aImpl.length; ++i) {
            if (aImpl[i].isNameGenerated()) {
                aImpl[i].remove();
            } else {
                aImpl[i].reset();
            }
        }

    }

    void removeApplicationModules() {
        ApplicationModuleImpl[] aImpl = this.getApplicationModuleImpls();

        for(int i = 0; i < aImpl.length; ++i) {
            aImpl[i].remove();
        }

    }

    /**
     * The name is resolved through findApplicationModule, so it may be a path, and an unknown name
     * throws NoObjException. removeViewObject and removeViewLink follow the same pattern.
     */
    void removeApplicationModule(String name) {
        ApplicationModule am = this.findApplicationModule(name);
        if (am == null) {
            throw new NoObjException(101, name);
        } else {
            am.remove();
        }
    }

    void removeViewObject(String name) {
        ViewObject vo = this.findViewObject(name);
        if (vo == null) {
            throw new NoObjException(111, name);
        } else {
            vo.remove();
        }
    }

    void removeViewLink(String name) {
        ViewLink vl = this.findViewLink(name);
        if (vl == null) {
            throw new NoObjException(115, name);
        } else {
            vl.remove();
        }
    }

    protected void reset() {
    }

    /**
     * true maps to options 3 (bit 1 for rollback and bit 2 for descendants), and false maps to 1.
     */
    public void resetState(boolean aResetRoot) {
        this.resetState(aResetRoot ? 3 : 1);
    }

    /**
     * aResetRoot sets bit 2 and aKeepStack sets bit 1 of the options that resetState(int) reads.
     */
    void resetState(boolean aResetRoot, boolean aKeepStack) {
        int options = 0;
        if (aResetRoot) {
            options |= 2;
        }

        if (aKeepStack) {
            options |= 1;
        }

        this.resetState(options);
    }

    /**
     * Bit 1 rolls back the transaction. Bit 2 reloads components after clearing and tells nested
     * modules to do the same. Bit 4 clears the snapshot stack without deleting stored snapshots,
     * and bit 16 skips the reset hook. Only the root touches the snapshot stack, transaction,
     * caches and connection state. Every module then resets its nested modules and clears its own
     * children: all of them, or only generated-name ones when the environment sets the
     * non-transactional reset property to false.
     */
    public void resetState(int aOptions) {
        boolean rollbackTxn = (aOptions & 1) > 0;
        boolean resetDescendants = (aOptions & 2) > 0;
        boolean doNonTransactionalReset = (aOptions & 4) > 0;
        synchronized(this.getSyncLock()) {
            if (this.isRoot()) {
                if (doNonTransactionalReset) {
                    this.clearSnapshotStack(false);
                } else {
                    this.clearSnapshotStack(true);
                }

                boolean oldValue = false;
                boolean versionChanged = false;
                // Rollback runs with clear-cache-on-rollback forced off, and the old setting is
                // restored in finally; a NotConnectedException is ignored. versionChanged records
                // whether the setting was actually changed, so a failure before that point
                // restores nothing.
                if (this.mTransaction != null && rollbackTxn) {
                    try {
                        oldValue = this.mTransaction.isClearCacheOnRollback();
                        this.mTransaction.setClearCacheOnRollback(false);
                        versionChanged = true;
                        this.mTransaction.rollback();
                    } catch (NotConnectedException e) {
                    } finally {
                        if (versionChanged) {
                            this.mTransaction.setClearCacheOnRollback(oldValue);
                        }

                    }
                }

                this.clearVOCaches((String)null, true);
                // Rollback ran with cache clearing off, so entity caches are cleared here when the
                // original setting asked for it. View object caches were cleared just above for
                // the whole tree.
                if (oldValue) {
                    ((DBTransactionImpl)this.mTransaction).clearEntityCachesForResetState();
                }

                // The persistent collection manager is closed and reopened so the reset module
                // starts with a fresh one; a null transaction has none.
                if (this.mTransaction instanceof DBTransactionImpl) {
                    ((DBTransactionImpl)this.mTransaction).closePCollManager();
                    ((DBTransactionImpl)this.mTransaction).initPCollManager();
                }

                if ((aOptions & 16) == 0) {
                    this.reset();
                }

                this.mIsReferencedBySession = false;
                this.clearConnectionState();
            }

            // Nested modules receive resetState(boolean), that is, options 3 or 1 depending on
            // resetDescendants.
            for(int i = 0; i < this.mApplicationModuleList.size(); ++i) {
                ((ApplicationModuleImpl)this.mApplicationModuleList.get(i)).resetState(resetDescendants);
            }

            if (Diagnostic.isOn()) {
                Diagnostic.println("Resetting AM=" + this.getName());
            }

            // Any value other than the string false, including an absent entry, means a full
            // reset. All nested modules, view links and view objects are removed and, with bit 2,
            // reloaded from the definition.
            Object resetProp = this.getSession().getEnvironment().get(PropertyMetadata.ENV_AMPOOL_RESET_NON_TRANSACTIONAL_STATE.getName());
            boolean resetNonTransactionalState = !"false".equals(resetProp);
            if (resetNonTransactionalState) {
                this.setNumComponentsToLoad(-1);
                this.removeApplicationModules();
                this.removeViewLinks();
                this.removeViewObjects();
                if (resetDescendants) {
                    this.mAMInfo.loadComponents(this);
                }
            } else {
                this.removeSessionApplicationModules();
                this.removeSessionViewObjects();
            }

        }
    }

    void setNumComponentsToLoad(int aValue) {
        this.mNumComponentsToLoad = aValue;
    }

    /**
     * Guards the counter so that extra decrements surface as an integrity error instead of going
     * negative.
     */
    void decrNumComponentsToLoad() {
        if (this.mNumComponentsToLoad == 0) {
            throw new JboException("Internal error: NumComponentsToLoad integrity error");
        } else {
            --this.mNumComponentsToLoad;
        }
    }

    int getNumComponentsToLoad() {
        return this.mNumComponentsToLoad;
    }

    boolean isLoaded() {
        return this.mNumComponentsToLoad != -1;
    }

    /**
     * Collects view objects whose entity usages include the given full definition name, or all
     * view objects when the name is null or empty. Results are appended to voList, and nested
     * modules are searched too when recursive is set. The Vector overload below does the same.
     */
    public void findVOsWithEntityUsage(String fullDefName, boolean recursive, ArrayList voList) {
        if (fullDefName != null && fullDefName.length() == 0) {
            fullDefName = null;
        }

        ViewObject[] vos = this.getViewObjects();

        int i;
        boolean found;
        for(i = 0; i < vos.length; ++i) {
            found = false;
            ViewObjectImpl vo = (ViewObjectImpl)vos[i];
            if (fullDefName != null) {
                EntityDefImpl[] entDef = vo.getEntityDefs();
                if (entDef != null) {
                    for(int j = 0; j < entDef.length; ++j) {
                        if (entDef[j].getFullName().equals(fullDefName)) {
                            found = true;
                            break;
                        }
                    }
                }
            } else {
                found = true;
            }

            if (found) {
                voList.add(vo);
            }
        }

        if (recursive) {
            ApplicationModuleImpl[] aml = this.getApplicationModuleImpls();

            for(i = 0; i < aml.length; ++i) {
                aml[i].findVOsWithEntityUsage(fullDefName, recursive, voList);
            }
        }

    }

    public void findVOsWithEntityUsage(String fullDefName, boolean recursive, Vector voList) {
        if (fullDefName != null && fullDefName.length() == 0) {
            fullDefName = null;
        }

        ViewObject[] vos = this.getViewObjects();

        int i;
        boolean found;
        for(i = 0; i < vos.length; ++i) {
            found = false;
            ViewObjectImpl vo = (ViewObjectImpl)vos[i];
            if (fullDefName != null) {
                EntityDefImpl[] entDef = vo.getEntityDefs();
                if (entDef != null) {
                    for(int j = 0; j < entDef.length; ++j) {
                        if (entDef[j].getFullName().equals(fullDefName)) {
                            found = true;
                            break;
                        }
                    }
                }
            } else {
                found = true;
            }

            if (found) {
                voList.addElement(vo);
            }
        }

        if (recursive) {
            ApplicationModuleImpl[] aml = this.getApplicationModuleImpls();

            for(i = 0; i < aml.length; ++i) {
                aml[i].findVOsWithEntityUsage(fullDefName, recursive, voList);
            }
        }

    }

    public void clearVOCaches(String fullDefName, boolean recursive) {
        this.doClearVOCaches(fullDefName, recursive, false);
    }

    /**
     * Clears the cache of every matching view object. Unless skipEvent is set, and only with a
     * real transaction, it then fires one clear-cache event listing them all.
     */
    void doClearVOCaches(String fullDefName, boolean recursive, boolean skipEvent) {
        Vector affectedVOs = new Vector(4);
        this.findVOsWithEntityUsage(fullDefName, recursive, affectedVOs);

        DBTransaction txn;
        for(int i = 0; i < affectedVOs.size(); ++i) {
            ((ViewObjectImpl)affectedVOs.elementAt(i)).doClearCache();
        }

        if (!skipEvent) {
            txn = this.getDBTransaction();
            if (txn instanceof DBTransactionImpl) {
                ViewObject[] vos = new ViewObject[affectedVOs.size()];
                affectedVOs.toArray(vos);
                ((DBTransactionImpl)txn).fireViewClearCacheEvent(vos);
            }
        }

    }

    /**
     * Instantiates conClass reflectively and gives the instance its name and definition. Any
     * failure is printed and null is returned, as it is when the class or the definition is null.
     */
    private ComponentObjectImpl createRefByClass(String conInstName, Class conClass, DefObject conDef) {
        Object retCon = null;
        if (conDef != null && conClass != null) {
            try {
                retCon = (ComponentObjectImpl)conClass.newInstance();
                ((ComponentObjectImpl)retCon).setName(conInstName);
                ((ComponentObjectImpl)retCon).setDef(conDef);
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return (ComponentObjectImpl)retCon;
    }

    private boolean isEmpty(String s) {
        return s == null || s.equals("");
    }

    private void setConnectionStateData(byte[] aConnStateData) {
        this.mConnStateData = aConnStateData;
    }

    private int setConnectionStateId(int aConnStatePassivationId) {
        this.mConnStatePassivationId = aConnStatePassivationId;
        return this.mConnStatePassivationId;
    }

    /**
     * True when connection state is held either as bytes or as a store id.
     */
    private boolean isConnectionStatePassivated() {
        return this.mConnStateData != null || this.mConnStatePassivationId != -1;
    }

    private void clearConnectionState() {
        this.mConnStateData = null;
        this.mConnStatePassivationId = -1;
    }

    /**
     * The proxy class name comes from the definition, keyed by the session's server type.
     */
    public String getClientProxyClassName() {
        String connType = ((SessionImpl)this.getSession()).getAppModuleServerType();
        return this.getClientProxyClassName(connType);
    }

    public String getClientProxyClassName(String aConnectionType) {
        ApplicationModuleDefImpl amdef = this.getApplicationModuleDef();
        return amdef.getClientProxyClassName(aConnectionType);
    }

    public JboExceptionHandler getExceptionHandler() {
        return this.mExHandler;
    }

    public void setExceptionHandler(JboExceptionHandler aExHandler) {
        this.mExHandler = aExHandler;
    }

    /**
     * Warnings are dropped when no exception handler is set.
     */
    public void addWarning(JboWarning aWarning) {
        if (this.mExHandler != null) {
            this.mExHandler.handleWarning(aWarning);
        }

    }

    /**
     * The part of aName before its last dot becomes subdirectories under the styles directory
     * property, with dots turned into path separators; the rest plus .xml is the file name. For
     * example, a.b.Style under D is written to D/a/b/Style.xml. Directories are created as needed,
     * and any failure is silently ignored.
     */
    public void setStyles(String aName, ClientDocument aStyleDoc) {
        String stylesDirectory = (String)MetaObjectManager.getServerProperties().get("DACStylesDirectory");
        if (stylesDirectory != null) {
            stylesDirectory = stylesDirectory.trim();
        }

        int pos = aName.lastIndexOf(".");
        if (pos != -1) {
            stylesDirectory = stylesDirectory + File.separator + aName.substring(0, pos);
            stylesDirectory = stylesDirectory.replace('.', File.separatorChar);
        }

        try {
            File file = new File(stylesDirectory);
            file.mkdirs();
            String stylesFileName = stylesDirectory + File.separator + aName.substring(pos + 1).replace('.', File.separatorChar) + ".xml";
            aStyleDoc.writeXML(new File(stylesFileName));
        } catch (Exception e) {
        }

    }

    /**
     * Reads the file that setStyles writes. Every dot in aName becomes a separator, so a.b.Style
     * is read from D/a/b/Style.xml.
     */
    public ClientDocument getStyles(String aName) {
        String stylesDirectory = (String)MetaObjectManager.getServerProperties().get("DACStylesDirectory");
        if (stylesDirectory != null) {
            stylesDirectory = stylesDirectory.trim();
        }

        String stylesFileName = stylesDirectory + File.separator + aName.replace('.', File.separatorChar) + ".xml";
        ClientDocument aStyleDoc = new ClientDocument();
        aStyleDoc.readXML(stylesFileName);
        return aStyleDoc;
    }

    /**
     * Sessions live on the root. A missing root, or a root without a session, throws
     * IllegalStateException.
     */
    public Session getSession() {
        ApplicationModuleImpl amImpl = this.getRootApplicationModule();
        if (amImpl != null && amImpl.mSession != null) {
            return amImpl.mSession;
        } else {
            throw new IllegalStateException("Unable to find root application module");
        }
    }

    public Transaction getTransaction() {
        ApplicationModuleImpl amImpl = this.getRootApplicationModule();
        if (amImpl == null) {
            throw new IllegalStateException("Unable to find root application module");
        } else {
            return amImpl.mTransaction;
        }
    }

    /**
     * Runs when the current transaction goes away. A fresh transaction of the configured kind
     * replaces it and inherits the old credentials, the serializer stops referring to the old one,
     * and this module stops listening to it.
     */
    void txnRemoved(DBTransactionImpl aTxn) {
        if (this.useNullDBTransaction()) {
            NullDBTransactionImpl aTransaction = DatabaseTransactionFactory.getFactory().createNullTransaction();
            aTransaction.mConnectionCredentials = aTxn.mConnectionCredentials;
            aTransaction.setTxnApplicationModuleImpl(this);
            this.mTransaction = aTransaction;
        } else {
            DBTransactionImpl aTransaction = DatabaseTransactionFactory.getFactory().create();
            aTransaction.mConnectionCredentials = aTxn.mConnectionCredentials;
            aTransaction.setTxnApplicationModuleImpl(this);
            this.mTransaction = aTransaction;
        }

        if (this.mAMSerializer != null) {
            this.mAMSerializer.txn = null;
        }

        aTxn.removeTransactionListener(this);
    }

    /**
     * Adopts a newly created transaction: listens to it and points the serializer at it. It then
     * registers view objects that have row sets as listeners throughout the tree. Finally, on the
     * root, it replays create callbacks that were skipped while unconnected, and then calls
     * afterConnect.
     */
    void txnCreated(DBTransactionImpl aTxn) {
        this.mTransaction = aTxn;
        aTxn.addTransactionListener(this);
        if (this.mAMSerializer != null) {
            this.mAMSerializer.txn = aTxn;
        }

        this.addVOsAsTxnListeners(aTxn);
        this.callAfterConnect();
    }

    /**
     * Only view objects with at least one row set are registered; nested modules are handled
     * recursively.
     */
    void addVOsAsTxnListeners(DBTransactionImpl aTxn) {
        ViewObject[] vos = this.getViewObjects();

        int i;
        ViewObjectImpl vo;
        for(i = 0; i < vos.length; ++i) {
            vo = (ViewObjectImpl)vos[i];
            if (vo.getNumRowSets() > 0) {
                vo.addTxnAndEntityListeners(aTxn);
            }
        }

        for(i = 0; i < this.mApplicationModuleList.size(); ++i) {
            ((ApplicationModuleImpl)this.mApplicationModuleList.get(i)).addVOsAsTxnListeners(aTxn);
        }

    }

    public void beforeCommit(TransactionEvent transactionEvent) {
    }

    public void beforeRollback(TransactionEvent transactionEvent) {
    }

    /**
     * Committing or rolling back drops the whole snapshot stack and deletes stored snapshots, so
     * no snapshot outlives the transaction it was taken in.
     */
    public void afterCommit(TransactionEvent transactionEvent) {
        synchronized(this.getSyncLock()) {
            this.clearSnapshotStack(true);
        }

    }

    public void afterRollback(TransactionEvent transactionEvent) {
        synchronized(this.getSyncLock()) {
            this.clearSnapshotStack(true);
        }

    }

    public void afterRemove(TransactionEvent transactionEvent) {
    }

    public boolean isTransientTransactionListener() {
        return false;
    }

    /**
     * An accessor name must be a valid name and must not already be an attribute of the master
     * view object.
     */
    private void verifyViewLinkAccessor(String aAccessorName, ViewObject aMasterVO) {
        if (!JboNameUtil.isNameValid(aAccessorName)) {
            throw new InvalidObjNameException(131, aAccessorName);
        } else if (aMasterVO.lookupAttributeDef(aAccessorName) != null) {
            throw new NameClashException(131, aAccessorName);
        }
    }

    public RowSetIterator findRSIForEntity(RowSetIterator[] aIterList, int aHandle) {
        Row r = this.getEntityRowFromHandle(aHandle);
        return ViewRowSetIteratorImpl.findRSIForEntity(aIterList, r);
    }

    /**
     * Scans this module's loaded view objects only; nested modules are not searched.
     */
    ViewObject findViewObjectBySignature(long aSignature) {
        for(int i = 0; i < this.mViewObjectList.size(); ++i) {
            ViewObjectImpl vo = (ViewObjectImpl)this.mViewObjectList.get(i);
            if (vo.getSignature() == aSignature) {
                return vo;
            }
        }

        return null;
    }

    /**
     * The first call picks the store: 0 for database, 1 for file, and any other value for memory.
     * Once a serializer exists, a request for a different kind, or for an unknown code, throws
     * JboException, while repeating the current kind does nothing. On the first call, by contrast,
     * unknown codes mean memory.
     */
    public void setStoreForPassiveState(byte aStore) {
        boolean match = false;
        if (this.mAMSerializer == null) {
            switch (aStore) {
                case 0:
                    this.mAMSerializer = new DBSerializer(this);
                    break;
                case 1:
                    this.mAMSerializer = new FileSerializer(this);
                    break;
                default:
                    this.mAMSerializer = new MemSerializer(this);
            }

        } else {
            switch (aStore) {
                case 0:
                    match = !(this.mAMSerializer instanceof DBSerializer);
                    break;
                case 1:
                    match = !(this.mAMSerializer instanceof FileSerializer);
                    break;
                case 2:
                    match = !(this.mAMSerializer instanceof MemSerializer);
                    break;
                default:
                    match = true;
            }

            if (match) {
                throw new JboException(CSMessageBundle.class, "25035", (Object[])null);
            }
        }
    }

    /**
     * Chosen lazily on first use. The passivation store property selects database or file
     * explicitly. Otherwise, a real transaction whose SQL builder reports one of the two database
     * types named here gets database storage, and everything else uses files.
     */
    Serializer getAMSerializer() {
        if (this.mAMSerializer == null) {
            String passivationStore = JboEnvUtil.getProperty(PropertyMetadata.ENV_PASSIVATION_STORE.getName(), (String)null);
            if ("database".equals(passivationStore)) {
                this.mAMSerializer = new DBSerializer(this);
            } else if ("file".equals(passivationStore)) {
                this.mAMSerializer = new FileSerializer(this);
            } else {
                if (this.mTransaction instanceof DBTransactionImpl) {
                    String dbType = ((DBTransactionImpl)this.mTransaction).getSQLBuilder().getDbType();
                    if (dbType != null && (dbType.equals("Oracle") || dbType.equals("DB2"))) {
                        this.mAMSerializer = new DBSerializer(this);
                    }
                }

                if (this.mAMSerializer == null) {
                    this.mAMSerializer = new FileSerializer(this);
                }
            }
        }

        return this.mAMSerializer;
    }

    public int reservePassivationId() {
        return this.reserveSnapshotId(0);
    }

    /**
     * Always answered by the root. Without bit 1, the id is reserved in the persistent store. With
     * bit 1, a stack id is generated from the top position: generateId(2) for a three-entry stack,
     * and generateId(0) for an empty one.
     */
    public int reserveSnapshotId(int aOptions) {
        if (!this.isRoot()) {
            return this.getRootApplicationModule().reserveSnapshotId(aOptions);
        } else {
            boolean isPersistent = (aOptions & 1) == 0;
            if (isPersistent) {
                return this.getAMSerializer().reservePassivationId();
            } else {
                synchronized(this.getSyncLock()) {
                    int size = this.mSnapshotStack == null ? 0 : this.mSnapshotStack.size() - 1;
                    return SnapshotHandle.generateId(size);
                }
            }
        }
    }

    public int passivateState(byte[] aClientData) {
        return this.passivateState(aClientData, 0);
    }

    public int passivateState(byte[] aClientData, int aOptions) {
        return this.passivateStateInternal(-1, aClientData, aOptions);
    }

    public int passivateState(int aId, byte[] aClientData) {
        return this.passivateState(aId, aClientData, 0);
    }

    public int passivateState(int aId, byte[] aClientData, int aOptions) {
        return this.passivateStateInternal(aId, aClientData, aOptions);
    }

    /**
     * Works on the root only. Without bit 1 the state goes to the persistent store; with bit 1 it
     * goes as bytes onto the snapshot stack. A snapshot deferred by passivateStateForUndo is
     * consumed first, and its client data replaces aClientData. With bit 16 set and nothing
     * deferred, the call returns -1. Persistent saves return the store's id and stack saves return
     * the snapshot id; either is recorded as the connection state id.
     */
    private int passivateStateInternal(int aId, byte[] aClientData, int aOptions) {
        if (!this.isRoot()) {
            return this.getRootApplicationModule().passivateStateInternal(aId, aClientData, aOptions);
        } else {
            boolean isPersistent = (aOptions & 1) == 0;
            boolean isForUndo = (aOptions & 16) > 0;
            int passivationId = -1;
            int retId = -1;
            boolean usePushId = false;
            synchronized(this.getSyncLock()) {
                SnapshotHandle obj;
                if (this.mDeferredSnapshotHandle != null) {
                    usePushId = true;
                    obj = this.mDeferredSnapshotHandle;
                    aClientData = this.mDeferredClientData;
                    this.mDeferredSnapshotHandle = null;
                    this.mDeferredClientData = null;
                    if (isForUndo) {
                        isPersistent = obj.mType == 0;
                    }
                } else {
                    if (isForUndo) {
                        return -1;
                    }

                    // A caller's id is used as the handle id only for stack snapshots. Persistent
                    // saves get a generated handle id here, and the store decides the returned id.
                    if (!isPersistent && aId >= 0) {
                        obj = new SnapshotHandle(aId, (byte)(isPersistent ? 0 : 1), (Object)null);
                    } else {
                        int size = this.mSnapshotStack == null ? 0 : this.mSnapshotStack.size() - 1;
                        int id = SnapshotHandle.generateId(size);
                        obj = new SnapshotHandle(id, (byte)(isPersistent ? 0 : 1), (Object)null);
                    }
                }

                retId = obj.mSnapshotId;
                if (isPersistent) {
                    // A consumed deferred snapshot saved persistently, with bit 32 set and bits 8
                    // and 16 clear, is pushed pointing at a reserved store id or the caller's id.
                    // A second handle with a new stack id then reuses that store id for the save
                    // below.
                    if (usePushId && (aOptions & 8) == 0 && !isForUndo && (aOptions & 32) > 0) {
                        int top1Id;
                        if (aId >= 0) {
                            top1Id = aId;
                        } else {
                            top1Id = this.getAMSerializer().reservePassivationId();
                            aId = top1Id;
                        }

                        obj.mSnapshot = new Integer(top1Id);
                        obj.mType = 0;
                        this.pushSnapshot(obj);
                        obj = new SnapshotHandle(SnapshotHandle.generateId(this.mSnapshotStack.size() - 1), (byte)0, obj.mSnapshot);
                    }

                    // With a known id the store writes under that id; otherwise the store assigns
                    // one.
                    if (aId >= 0) {
                        passivationId = this.getAMSerializer().passivateRootAM(aId, aClientData);
                    } else {
                        passivationId = this.getAMSerializer().passivateRootAM(aClientData);
                    }

                    // Bit 32, or a consumed deferred snapshot, records the store id in the handle
                    // and pushes it, so the snapshot can later be found by its stack id.
                    if ((aOptions & 32) > 0 || usePushId) {
                        obj.mSnapshot = new Integer(passivationId);
                        obj.mType = 0;
                        this.pushSnapshot(obj);
                    }
                } else {
                    // Stack snapshots are pushed first so passivateToStack can check that the
                    // handle is on top before filling it with bytes. A consumed deferred snapshot,
                    // with bits 8 and 16 clear, gets a second handle sharing the same bytes.
                    this.pushSnapshot(obj);
                    this.passivateToStack(this.mSnapshotStack.size() - 1, aClientData);
                    obj.mType = 1;
                    if (usePushId && (aOptions & 8) == 0 && !isForUndo) {
                        int id = SnapshotHandle.generateId(this.mSnapshotStack.size() - 1);
                        this.pushSnapshot(new SnapshotHandle(id, (byte)1, obj.mSnapshot));
                    }
                }

                // The stack limit comes from the session environment and must parse as an integer.
                // Dropped persistent snapshots are deleted from the store with errors ignored. The
                // id map is then rebuilt because every remaining position shifted: a limit of 3 on
                // five entries removes the bottom two, and old position 2 becomes 0.
                String maxStackSizeStr = (String)this.getSession().getEnvironment().get(PropertyMetadata.ENV_MAX_PASSIVATION_STACK_SIZE.pName);
                int maxStackSize = Integer.valueOf(maxStackSizeStr);
                if (this.mSnapshotStack != null) {
                    int size = this.mSnapshotStack.size();

                    // Drop the oldest snapshots until the stack fits the configured maximum.
                    for(; size > maxStackSize && size > 0; size = this.mSnapshotStack.size()) {
                        SnapshotHandle top = (SnapshotHandle)this.mSnapshotStack.remove(0);
                        if (top.mType == 0) {
                            try {
                                this.removeState((Integer)top.mSnapshot);
                            } catch (RuntimeException e) {
                            }
                        }
                    }

                    this.rebuildStackIndexMap();
                }

                if (isPersistent) {
                    retId = passivationId;
                }
            }

            return this.setConnectionStateId(retId);
        }
    }

    /**
     * Saves connection state only for a root referenced by a session, and only once. The saved
     * state stays until activateConnectionState or a reset clears it.
     */
    void passivateConnectionState(byte[] aClientData) {
        if (!this.isRoot()) {
            this.getRootApplicationModule().passivateConnectionState(aClientData);
        } else if (this.mIsReferencedBySession) {
            if (!this.isConnectionStatePassivated()) {
                ByteSerializer ms = new ByteSerializer(this);
                byte[] state = ms.passivateRootAMToBytes(aClientData, 4);
                this.setConnectionStateData(state);
            }

        }
    }

    /**
     * Fills the top stack entry with the serialized state and returns its id. aIndex must be the
     * top position, otherwise JboException is thrown. The options expression 1 & -2 evaluates to
     * 0.
     */
    private int passivateToStack(int aIndex, byte[] aClientData) {
        ByteSerializer ms = new ByteSerializer(this);
        byte[] state = ms.passivateRootAMToBytes(aClientData, 1 & -2);
        if (this.mSnapshotStack != null && this.mSnapshotStack.size() - 1 == aIndex) {
            SnapshotHandle top = (SnapshotHandle)this.mSnapshotStack.peek();
            top.mSnapshot = state;
            return top.mSnapshotId;
        } else {
            throw new JboException("Invalid stack snapshot index");
        }
    }

    public byte[] activateState(int aId, boolean aMakeUntouchable) {
        return this.activateState(aId, aMakeUntouchable, (SessionData)null);
    }

    public byte[] activateState(int aId, boolean aMakeUntouchable, SessionData aEnv) {
        int options = 0;
        if (aMakeUntouchable) {
            options |= 2;
        }

        return this.activateState(aId, aEnv, options);
    }

    /**
     * Works on the root only. The stack and its map are detached while restoring, so any stack the
     * restore itself pushes starts empty. They are put back on store errors and when bit 8 is set.
     * A persistent restore without the save-for-later property also pops the saved stack down to
     * the entry with that store id and deletes stored snapshots above it. A stack restore looks
     * the id up in the saved map.
     */
    public byte[] activateState(int aId, SessionData aEnvironment, int aOptions) {
        if (!this.isRoot()) {
            return this.getRootApplicationModule().activateState(aId, aEnvironment, aOptions);
        } else {
            byte[] clientData = null;
            synchronized(this.getSyncLock()) {
                Stack saveStack = this.mSnapshotStack;
                HashMap saveMap = this.mSnapshotStackIndexByIdMap;
                this.mSnapshotStack = null;
                this.mSnapshotStackIndexByIdMap = null;
                if (aEnvironment != null) {
                    this.prepareSession(aEnvironment);
                }

                boolean isPersistent = (aOptions & 1) == 0;
                boolean untouchable = (aOptions & 2) > 0;
                Object propertyStr = this.getSession().getEnvironment().get(PropertyMetadata.ENV_PASSIVATION_SAVE_FOR_LATER.getName());
                boolean saveForLater = "true".equals(propertyStr);
                int snapshotIndex;
                if (isPersistent) {
                    try {
                        clientData = this.getAMSerializer().activateRootAM(aId, untouchable);
                    } catch (PCollException e) {
                        this.mSnapshotStack = saveStack;
                        this.mSnapshotStackIndexByIdMap = saveMap;
                        throw e;
                    } catch (JboSerializationException e) {
                        this.mSnapshotStack = saveStack;
                        this.mSnapshotStackIndexByIdMap = saveMap;
                        throw e;
                    }

                    if ((aOptions & 8) > 0) {
                        this.mSnapshotStack = saveStack;
                        this.mSnapshotStackIndexByIdMap = saveMap;
                    }

                    if (!saveForLater) {
                        snapshotIndex = this.findPersistentSnapshotOnStack(aId, saveStack);
                        if (snapshotIndex >= 0) {
                            this.popSnapshot(snapshotIndex, saveStack, saveMap, true);
                        }
                    }
                } else {
                    try {
                        snapshotIndex = this.validateSnapshotId(aId, saveStack, saveMap);
                        clientData = this.activateFromStack(snapshotIndex, saveStack, saveMap, aOptions);
                    } catch (JboException e) {
                        // This is the same code that validateSnapshotId and
                        // validateSnapshotStackIndex raise, so only an invalid id puts the saved
                        // stack and map back here.
                        if ("25054".equals(e.getErrorCode())) {
                            this.mSnapshotStack = saveStack;
                            this.mSnapshotStackIndexByIdMap = saveMap;
                        }

                        throw e;
                    }
                }
            }

            return clientData;
        }
    }

    /**
     * Works on the root only and returns null when nothing is saved. Bytes take precedence over a
     * store id, and both are forgotten after the restore.
     */
    byte[] activateConnectionState() {
        if (!this.isRoot()) {
            return this.getRootApplicationModule().activateConnectionState();
        } else {
            byte[] result = null;
            if (!this.isConnectionStatePassivated()) {
                return result;
            } else {
                int options = 4;
                if (this.mConnStateData != null) {
                    ByteSerializer ms = new ByteSerializer(this);
                    result = ms.activateRootAMFromBytes(this.mConnStateData, options);
                } else {
                    result = this.getAMSerializer().activateRootAM(this.mConnStatePassivationId, false, options);
                }

                this.clearConnectionState();
                return result;
            }
        }
    }

    /**
     * Fails with JboException when there is no stack or the entry at aIndex is null. aIndex must
     * lie within the stack.
     */
    private void validateSnapshotStackIndex(int aIndex, Stack aStack) {
        boolean valid = false;
        if (aStack != null) {
            SnapshotHandle snap = (SnapshotHandle)aStack.get(aIndex);
            valid = snap != null;
        }

        if (!valid) {
            throw new JboException(CSMessageBundle.class, "25054", new Object[]{String.valueOf(aIndex)});
        }
    }

    /**
     * Maps a snapshot id to its stack position through the id map and checks that position. Any
     * failure, including a missing map or an unknown id, becomes one JboException carrying the id.
     */
    private int validateSnapshotId(int aId, Stack aStack, HashMap aStackIndexMap) {
        int retStackIdx = -1;
        boolean valid = false;
        if (aStackIndexMap != null) {
            Integer index = (Integer)aStackIndexMap.get(new Integer(aId));
            if (index != null) {
                retStackIdx = index;

                try {
                    this.validateSnapshotStackIndex(retStackIdx, aStack);
                    valid = true;
                } catch (JboException e) {
                }
            }
        }

        if (!valid) {
            throw new JboException(CSMessageBundle.class, "25054", new Object[]{String.valueOf(aId)});
        } else {
            return retStackIdx;
        }
    }

    /**
     * Unless the save-for-later property is true, the stack is popped down to the snapshot,
     * deleting stored snapshots above it. With the property set, the stack stays and the position
     * is remembered. A store-backed snapshot is restored by id, and the stack is put back when bit
     * 8 or save-for-later is set. Otherwise, if the restore left a stack whose top has the same
     * id, that entry is popped. A byte snapshot is restored from its bytes, and a non-empty
     * remaining stack is put back.
     */
    private byte[] activateFromStack(int aStackSnapshotIndex, Stack aStack, HashMap aStackIndexMap, int aOptions) {
        byte[] clientData = null;
        SnapshotHandle handle = null;
        Object propertyStr = this.getSession().getEnvironment().get(PropertyMetadata.ENV_PASSIVATION_SAVE_FOR_LATER.pName);
        boolean saveStack = "true".equals(propertyStr);
        boolean untouchable = (aOptions & 2) > 0;
        if (!saveStack) {
            handle = this.popSnapshot(aStackSnapshotIndex, aStack, aStackIndexMap, true);
        } else {
            handle = (SnapshotHandle)aStack.get(aStackSnapshotIndex);
            this.mSnapshotStackIndex = aStackSnapshotIndex;
        }

        if (handle != null) {
            switch(handle.mType) {
                case 0:
                    clientData = this.getAMSerializer().activateRootAM((Integer)handle.mSnapshot, untouchable);
                    if ((aOptions & 8) > 0) {
                        this.mSnapshotStack = aStack;
                        this.mSnapshotStackIndexByIdMap = aStackIndexMap;
                    }

                    if (saveStack) {
                        this.mSnapshotStack = aStack;
                        this.mSnapshotStackIndexByIdMap = aStackIndexMap;
                    } else if (this.mSnapshotStack != null && !this.mSnapshotStack.isEmpty()) {
                        SnapshotHandle top = (SnapshotHandle)this.mSnapshotStack.peek();
                        if (top.mSnapshotId == handle.mSnapshotId) {
                            this.popSnapshot(this.mSnapshotStack.size() - 1, true);
                        }
                    }
                    break;
                case 1:
                    ByteSerializer ms = new ByteSerializer(this);
                    clientData = ms.activateRootAMFromBytes((byte[])handle.mSnapshot);
                    if (aStack != null && aStack.size() > 0) {
                        this.mSnapshotStack = aStack;
                        this.mSnapshotStackIndexByIdMap = aStackIndexMap;
                    }
            }
        }

        return clientData;
    }

    /**
     * Returns the id of the top snapshot, or -1 when the stack is empty or absent.
     */
    public int getMostRecentStackId() {
        synchronized(this.getSyncLock()) {
            int retId = -1;
            SnapshotHandle top = null;
            if (this.mSnapshotStack != null && !this.mSnapshotStack.isEmpty()) {
                top = (SnapshotHandle)this.mSnapshotStack.peek();
                if (top != null) {
                    retId = top.mSnapshotId;
                }
            }

            return retId;
        }
    }

    /**
     * Creates the stack and the map together on the first push, so either both exist or neither
     * does. Returns the new top position.
     */
    private int pushSnapshot(SnapshotHandle aSnapHandle) {
        if (this.mSnapshotStack == null) {
            this.mSnapshotStack = new Stack();
            this.mSnapshotStackIndexByIdMap = new HashMap();
        }

        this.mSnapshotStack.push(aSnapHandle);
        this.mSnapshotStackIndexByIdMap.put(new Integer(aSnapHandle.mSnapshotId), new Integer(this.mSnapshotStack.size() - 1));
        return this.mSnapshotStack.size() - 1;
    }

    /**
     * Detaches the stack, its map and any deferred snapshot. With removeFromStorage, store-backed
     * entries are deleted: popSnapshot down to position 0 deletes those above the bottom, and the
     * bottom entry itself is deleted here. Deletion errors are ignored.
     */
    private void clearSnapshotStack(boolean removeFromStorage) {
        Stack tmpStack = null;
        tmpStack = this.mSnapshotStack;
        this.mSnapshotStack = null;
        this.mSnapshotStackIndexByIdMap = null;
        this.mDeferredSnapshotHandle = null;
        this.mDeferredClientData = null;
        if (tmpStack != null && !tmpStack.isEmpty() && removeFromStorage) {
            SnapshotHandle top = this.popSnapshot(0, tmpStack, (HashMap)null, removeFromStorage);
            if (removeFromStorage && top.mType == 0) {
                try {
                    this.getAMSerializer().removeRootAM((Integer)top.mSnapshot);
                } catch (RuntimeException e) {
                }
            }
        }

    }

    private SnapshotHandle popSnapshot(int aSnapshotIdx, boolean removeFromStorage) {
        return this.popSnapshot(aSnapshotIdx, this.mSnapshotStack, this.mSnapshotStackIndexByIdMap, removeFromStorage);
    }

    /**
     * Rebuilds the id-to-position entries from the current stack. Because iteration runs top-down,
     * an id that appears twice ends up mapped to its lowest position.
     */
    private void rebuildStackIndexMap() {
        if (this.mSnapshotStackIndexByIdMap != null) {
            this.mSnapshotStackIndexByIdMap.clear();
            if (this.mSnapshotStack != null) {
                for(int x = this.mSnapshotStack.size() - 1; x >= 0; --x) {
                    this.mSnapshotStackIndexByIdMap.put(new Integer(((SnapshotHandle)this.mSnapshotStack.get(x)).mSnapshotId), new Integer(x));
                }
            }

        }
    }

    /**
     * For a five-entry stack and aSnapshotIdx 2, entries 4, 3 and 2 leave the stack and entry 2 is
     * returned. The id map drops each popped id. With removeFromStorage, store-backed entries
     * among the others are deleted unless they share the returned entry's store id, and deletion
     * failures are ignored.
     */
    private SnapshotHandle popSnapshot(int aSnapshotIdx, Stack aStack, HashMap aStackIndexMap, boolean removeFromStorage) {
        SnapshotHandle snapshot = null;
        ArrayList snapshotList = new ArrayList();
        SnapshotHandle top;
        if (aStack != null) {
            // Pops everything down to and including aSnapshotIdx; all but the last popped entry are collected.
            for(int topIdx = aStack.size() - aSnapshotIdx; topIdx > 0; ) {
                top = (SnapshotHandle)aStack.pop();
                if (aStackIndexMap != null) {
                    aStackIndexMap.remove(new Integer(top.mSnapshotId));
                }

                snapshot = top;
                --topIdx;
                if (topIdx != 0) {
                    snapshotList.add(top);
                }
            }
        }

        if (removeFromStorage) {
            Iterator it = snapshotList.iterator();
            int aDBId = snapshot.mType == 0 ? (Integer)snapshot.mSnapshot : -1;

            while(true) {
                while(it.hasNext()) {
                    SnapshotHandle handle = (SnapshotHandle)it.next();
                    if (handle.mType == 0) {
                        int aId = (Integer)handle.mSnapshot;
                        if (aDBId != aId) {
                            try {
                                this.getAMSerializer().removeRootAM(aId);
                            } catch (RuntimeException e) {
                            }
                        }
                    }
                }

                return snapshot;
            }
        } else {
            return snapshot;
        }
    }

    /**
     * Searches from the top for a store-backed entry with the given store id and returns its
     * position, or -1 when there is none.
     */
    private int findPersistentSnapshotOnStack(int aId, Stack aStack) {
        int rootIdx = -1;
        if (aStack != null) {
            for(int index = aStack.size() - 1; index >= 0; --index) {
                SnapshotHandle snapshot = (SnapshotHandle)aStack.get(index);
                if (snapshot.mType == 0 && (Integer)snapshot.mSnapshot == aId) {
                    rootIdx = index;
                    break;
                }
            }
        }

        return rootIdx;
    }

    /**
     * Works on the root only. A session set by activate is kept once; later calls build a session
     * from the session data's environment. Components are loaded if they never were, and user data
     * is copied into the session as a clone. The module is then marked as referenced by a session,
     * which enables connection-state passivation.
     */
    public void prepareSession(SessionData aEnvironment) {
        synchronized(this.getSyncLock()) {
            if (!this.isRoot()) {
                this.getRootApplicationModule().prepareSession(aEnvironment);
            } else {
                if (!this.mSessionActivated) {
                    this.mSession = SessionImpl.init(aEnvironment.getEnvironment());
                }

                this.mSessionActivated = false;
                if (!this.isLoaded()) {
                    this.mAMInfo.loadComponents(this);
                }

                Hashtable userData = aEnvironment.getUserData();
                if (userData != null) {
                    Hashtable userClone = (Hashtable)userData.clone();
                    ((SessionImpl)this.mSession).setUserData(userClone);
                }

                this.mIsReferencedBySession = true;
                this.prepareSession(this.mSession);
            }

        }
    }

    /**
     * Authenticates the user when the environment asks for it, before the session is stored.
     */
    protected void prepareSession(Session aEnvironment) {
        synchronized(this.getSyncLock()) {
            Hashtable env = aEnvironment.getEnvironment();
            if (JboEnvUtil.isAuthenticateUser(env)) {
                UserAznUtil.authenticateUser(env);
            }

            this.mSession = aEnvironment;
        }
    }

    /**
     * Works on the root only. A store id still referenced by a snapshot on the stack cannot be
     * removed and throws JboException.
     */
    public void removeState(int id) {
        if (!this.isRoot()) {
            this.getRootApplicationModule().removeState(id);
            return;
        }

        synchronized(this.getSyncLock()) {
            int snapshotIdx = this.findPersistentSnapshotOnStack(id, this.mSnapshotStack);
            if (snapshotIdx >= 0) {
                throw new JboException(CSMessageBundle.class, "25055", new Object[]{String.valueOf(id)});
            } else {
                this.getAMSerializer().removeRootAM(id);
            }
        }
    }

    /**
     * Loads a tester class by name and calls its static StartClient method with the host and the
     * handle name. A missing class or any other failure is only logged, and only when diagnostics
     * are on.
     */
    public static void launchTester(String host, String baseSharedHandleName) {
        try {
            Class clazz = JBOClass.forName("oracle.jbo.jbotester.MainFrame");
            Method ms = clazz.getMethod("StartClient", Class.forName("java.lang.String"), Class.forName("java.lang.String"));
            ms.invoke((Object)null, host, baseSharedHandleName);
        } catch (ClassNotFoundException e) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("Tester library not found in class path");
            }
        } catch (InvocationTargetException e) {
            Throwable th = e.getTargetException();
            if (Diagnostic.isOn()) {
                Diagnostic.printStackTrace(th);
            }
        } catch (Exception e) {
            if (Diagnostic.isOn()) {
                Diagnostic.println(e.toString());
            }
        }

    }

    /**
     * The state hooks below are meant for subclasses; the base versions write and read nothing.
     */
    protected void passivateState(Document aDocument, Element aRootElement) {
    }

    protected void activateState(Element aRootElement) {
    }

    protected void passivateConnectionState(Document aDocument, Element aRootElement) {
    }

    protected void activateConnectionState(Element aRootElement) {
    }

    protected void handleDefinitionChangedOnActivate(Object aException) {
        Diagnostic.println("Attempting to activate Application which was saved using an older version of Component definitions");
    }

    /**
     * Finds the view object to blame for an entity-level error, searching view objects that use
     * the entity or a subtype of it. When attribute names are given, a view object must also map
     * the first name. The first view object using the entity as a delete participant is preferred,
     * otherwise the first match. The mapped attribute name is written back into aAttrDefNames[0].
     * A null list returns null.
     */
    public ViewObject findViewObjectUsingEntity(ViewObject[] aVOList, String aEntityDefName, String[] aAttrDefNames) {
        ViewObject retVO = null;
        if (aVOList == null) {
            return retVO;
        } else {
            EntityDefImpl entDef = EntityDefImpl.findDefObject(aEntityDefName);
            ViewObjectImpl deleteVO = null;
            ViewObjectImpl entityVO = null;
            boolean checkAttr = false;
            checkAttr = aAttrDefNames != null && aAttrDefNames.length > 0;
            AttributeDef[] refAttrDef = null;

            for(int i = 0; i < aVOList.length && deleteVO == null; ++i) {
                ViewObjectImpl voi = (ViewObjectImpl)aVOList[i];
                EntityDefImpl[] defs = voi.getEntityDefs();
                if (defs != null) {
                    for(int j = 0; j < defs.length && deleteVO == null; ++j) {
                        if (entDef.isBaseDefFor(defs[j])) {
                            AttributeDef[] tempRefAttrDef = null;
                            if (checkAttr) {
                                tempRefAttrDef = voi.getAttrDefsForEntityAttr(aEntityDefName, aAttrDefNames[0]);
                                if (tempRefAttrDef == null || tempRefAttrDef.length < 1) {
                                    continue;
                                }
                            }

                            if (entityVO == null) {
                                entityVO = voi;
                                refAttrDef = tempRefAttrDef;
                            }

                            // Delete participants are entity usage positions, so they are compared
                            // against j, the position of this usage.
                            int[] dps = voi.getDeleteParticipants();

                            for(int k = 0; k < dps.length; ++k) {
                                if (dps[k] == j) {
                                    deleteVO = voi;
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            retVO = deleteVO;
            if (deleteVO == null) {
                retVO = entityVO;
            }

            if (retVO != null && checkAttr && refAttrDef != null) {
                aAttrDefNames[0] = refAttrDef[0].getName();
            }

            return retVO;
        }
    }

    /**
     * Rewrites exception parameters in view-object terms. Row exceptions get the view object's
     * full name and its key for the entity key in aParams[1]. Attribute exceptions also get the
     * attribute names, rewritten to the view's names. Other exception classes get an empty array.
     * A matching view object must exist.
     */
    public Object[] transformExceptionParams(ViewObject[] aVOList, String aEntityDefName, String aExceptionClassName, Object[] aParams) {
        if (aExceptionClassName.equals("oracle.jbo.RowValException")) {
            ViewObjectImpl deleteVO = (ViewObjectImpl)this.findViewObjectUsingEntity(aVOList, aEntityDefName, new String[0]);
            return new Object[]{deleteVO.getFullName(), deleteVO.getKeyFromEntityKey(aEntityDefName, (Key)aParams[1])};
        } else if (aExceptionClassName.equals("oracle.jbo.AttrValException")) {
            String[] refAttrNames = (String[])aParams[0];
            ViewObjectImpl deleteVO = (ViewObjectImpl)this.findViewObjectUsingEntity(aVOList, aEntityDefName, refAttrNames);
            return new Object[]{deleteVO.getFullName(), refAttrNames, deleteVO.getKeyFromEntityKey(aEntityDefName, (Key)aParams[1])};
        } else {
            return new Object[0];
        }
    }

    protected Object[] transformExceptionParams(ViewObject aVO, String aEntityDefName, String aExceptionClassName, Object[] aParams) {
        return new Object[0];
    }

    /**
     * On the root, skipped create callbacks run first, so afterConnect sees created components.
     */
    void callAfterConnect() {
        if (this.isRoot()) {
            this.makeDeferredCreateCalls();
        }

        this.afterConnect();
    }

    protected void afterConnect() {
    }

    void callBeforeDisconnect() {
        this.beforeDisconnect();
    }

    protected void beforeDisconnect() {
    }

    /**
     * Works on the root only; a nested module logs and returns null. After serializing on the
     * middle tier, every persistent view object listening to the transaction has its cache cleared
     * when any of its row sets is scrollable, partly fetched and has fetched at least one row. The
     * listener array is copied under the listener list's lock, so the scan runs without holding
     * it.
     */
    public XMLDocument passivateOpenVOs(boolean aIsMidTier) {
        if (!this.isRoot()) {
            Diagnostic.println("*** Passivation works only on root ApplicationModule ***");
            return null;
        } else {
            XMLDocument cacheDoc = new XMLDocument();
            this.getAMSerializer().passivate(cacheDoc, (byte[])null);
            if (aIsMidTier) {
                DBTransactionImpl txn = this.getDBTransactionImpl();
                TransactionListener[] listenerArray;
                synchronized(txn.mTransListeners) {
                    listenerArray = (TransactionListener[])txn.mTransListeners.toArray(new TransactionListener[txn.mTransListeners.size()]);
                }

                for(int i = 0; i < listenerArray.length; ++i) {
                    if (!listenerArray[i].isTransientTransactionListener() && listenerArray[i] instanceof ViewObjectImpl) {
                        ViewObjectImpl vo = (ViewObjectImpl)listenerArray[i];
                        RowSet[] rsa = vo.getRowSets();

                        for(int index = 0; index < rsa.length; ++index) {
                            ViewRowSetImpl rs = null;
                            if (rsa[index] instanceof ViewObjectImpl) {
                                rs = ((ViewObjectImpl)rsa[index]).getDefaultRowSet();
                            } else {
                                rs = (ViewRowSetImpl)rsa[index];
                            }

                            if (rs != null && rs.mQC != null && !rs.isForwardOnly() && !rs.mQC.isFetchComplete() && rs.mQC.getFetchedRowCount() > 0) {
                                vo.clearCache();
                            }
                        }
                    }
                }
            }

            return cacheDoc;
        }
    }

    public void activateOpenVOs(XMLDocument aIn) {
        this.getAMSerializer().activate(aIn);
    }

    public void fetchAttributeProperties(String[] categories, String[][] props, LocaleContext context) {
    }

    /**
     * Created on first use, with the parent's colocated module as parent; the recursive call
     * creates that one first. A module without a parent gets a null colocated parent.
     */
    ServerApplicationModuleImpl getColoApplicationModule() {
        if (this.mColoApplicationModule == null) {
            ApplicationModuleImpl parent = (ApplicationModuleImpl)this.getParent();
            ServerApplicationModuleImpl colo_parent = parent == null ? null : parent.getColoApplicationModule();
            this.mColoApplicationModule = new ServerApplicationModuleImpl(colo_parent, this);
        }

        return this.mColoApplicationModule;
    }

    public ServiceMessage sendServiceMessage(ServiceMessage serviceMsg) {
        ServerApplicationModuleImpl colo_am = this.getColoApplicationModule();
        return colo_am.sendServiceMessage(serviceMsg);
    }

    protected void prepareForPassivation(Document aDocument, Element aRootElement) {
    }

    /**
     * Connection state always goes into a CONN child, and bit 4 limits the save to it.
     */
    void doPassivateAMState(XMLDocument aDocument, XMLElement aRootElement, int aOptions) {
        XMLElement connElement = (XMLElement)aDocument.createElement("CONN");
        this.doPassivateConnectionState(aDocument, connElement);
        aRootElement.appendChild(connElement);
        if ((aOptions & 4) == 0) {
            this.doPassivateState(aDocument, aRootElement, aOptions);
        }

    }

    /**
     * Writes the module's state. VO and VL elements are added only when they have content. Each
     * nested module gets one AM element with Name, and with Def unless it uses the default
     * definition. When bit 1 is set, a sns element records the snapshot stack. The subclass hook
     * runs last. The stack is cloned under the lock so it can be written without holding the lock.
     * Byte snapshots are written as a string from RepConversion and store snapshots as their id.
     */
    void doPassivateState(XMLDocument aDocument, XMLElement aRootElement, int aOptions) {
        XMLElement element;
        this.prepareForPassivation(aDocument, aRootElement);
        element = (XMLElement)aDocument.createElement("VO");
        this.passivateVOs(aDocument, element);
        if (element.getChildNodes().getLength() > 0) {
            aRootElement.appendChild(element);
        }

        element = (XMLElement)aDocument.createElement("VL");
        this.passivateVLs(this, aDocument, element);
        if (element.getChildNodes().getLength() > 0) {
            aRootElement.appendChild(element);
        }

        ArrayList amList = this.mApplicationModuleList;
        int amListSize = amList.size();

        for(int index = 0; index < amListSize; ++index) {
            element = (XMLElement)aDocument.createElement("AM");
            ApplicationModuleImpl aipl = (ApplicationModuleImpl)amList.get(index);
            aipl.doPassivateState(aDocument, element, aOptions);
            String amdefname = aipl.getApplicationModuleDef().getFullName();
            if (amdefname != "$DefaultAppModule") {
                element.setAttribute("Def", amdefname);
            }

            element.setAttribute("Name", aipl.getName());
            aRootElement.appendChild(element);
        }

        if ((aOptions & 1) > 0) {
            element = (XMLElement)aDocument.createElement("sns");
            Stack snapshotStack = null;
            int stackSize = 0;
            synchronized(this.getSyncLock()) {
                if (this.mSnapshotStack != null) {
                    snapshotStack = (Stack)this.mSnapshotStack.clone();
                    stackSize = snapshotStack.size();
                }
            }

            for(int x = 0; x < stackSize; ++x) {
                SnapshotHandle handle = (SnapshotHandle)snapshotStack.get(x);
                XMLElement snapshot = (XMLElement)aDocument.createElement("sn");
                snapshot.setAttribute("snty", Byte.toString(handle.mType));
                snapshot.setAttribute("snid", String.valueOf(handle.mSnapshotId));
                if (handle.mSnapshotName != null) {
                    snapshot.setAttribute("snna", handle.mSnapshotName);
                }

                if (handle.mType == 1) {
                    snapshot.appendChild(aDocument.createTextNode(RepConversion.bArray2String((byte[])handle.mSnapshot)));
                } else {
                    snapshot.appendChild(aDocument.createTextNode(((Integer)handle.mSnapshot).toString()));
                }

                element.appendChild(snapshot);
            }

            if (stackSize > 0) {
                aRootElement.appendChild(element);
            }
        }

        this.passivateState(aDocument, aRootElement);
    }

    /**
     * Nested modules contribute an AM element only when they have connection state. This module's
     * own hook output goes into a CONN element only when that element is not empty.
     * doActivateConnectionState relies on both rules and on list order.
     */
    void doPassivateConnectionState(XMLDocument aDocument, XMLElement aRootElement) {
        ArrayList amList = this.mApplicationModuleList;
        int amListSize = amList.size();

        int index;
        for(index = 0; index < amListSize; ++index) {
            XMLElement element = (XMLElement)aDocument.createElement("AM");
            ApplicationModuleImpl aipl = (ApplicationModuleImpl)amList.get(index);
            aipl.doPassivateConnectionState(aDocument, element);
            if (element.getChildNodes().getLength() > 0) {
                String amdefname = aipl.getApplicationModuleDef().getFullName();
                if (amdefname != "$DefaultAppModule") {
                    element.setAttribute("Def", amdefname);
                }

                element.setAttribute("Name", aipl.getName());
                aRootElement.appendChild(element);
            }
        }

        for(index = 0; index < 1; ++index) {
            XMLElement element = (XMLElement)aDocument.createElement("CONN");
            this.passivateConnectionState(aDocument, element);
            if (element.getChildNodes().getLength() > 0) {
                aRootElement.appendChild(element);
            }
        }

    }

    /**
     * Skips view objects with passivation off or marked internal. Static view objects start from
     * an empty VO element and get a Def attribute; dynamic ones start from passivateDynamicInfo.
     * An element left with no attributes and no children after the settings are written is
     * dropped.
     */
    void passivateVOs(XMLDocument aDocument, XMLElement aRootElement) {
        ArrayList voList = this.mViewObjectList;
        int voListSize = voList.size();

        for(int index = 0; index < voListSize; ++index) {
            ViewObjectImpl aipl = (ViewObjectImpl)voList.get(index);
            if (aipl.isPassivationEnabled() && !aipl.isInternal()) {
                XMLElement element = null;
                boolean isStaticVO = !aipl.mViewDef.isDynamic();
                if (isStaticVO) {
                    element = (XMLElement)aDocument.createElement("VO");
                } else {
                    element = aipl.passivateDynamicInfo(aDocument);
                }

                aipl.doPassivateSettings(aDocument, element);
                if (element.getChildNodes().getLength() > 0 || element.getAttributes().getLength() > 0) {
                    if (isStaticVO) {
                        element.setAttribute("Def", aipl.mViewDef.getFullName());
                    }

                    element.setAttribute("Name", aipl.getName());
                    aRootElement.appendChild(element);
                }
            }
        }

    }

    /**
     * Each view link writes its own element; null means that link has nothing to save.
     */
    void passivateVLs(ApplicationModuleImpl aipl, XMLDocument aDocument, XMLElement aRootElement) {
        ArrayList vlList = this.mViewLinkList;
        int vlListSize = vlList.size();

        for(int index = 0; index < vlListSize; ++index) {
            XMLElement element = ((ViewLinkImpl)vlList.get(index)).passivateSettings(aDocument);
            if (element != null) {
                aRootElement.appendChild(element);
            }
        }

    }

    protected void prepareForActivation(Element aRootElement) {
    }

    /**
     * Mirrors doPassivateAMState: restores the full state first unless bit 4 is set, then the
     * first CONN child, if there is one.
     */
    void doActivateAMState(XMLElement aRootElement, int aOptions) {
        if ((aOptions & 4) == 0) {
            this.doActivateState(aRootElement);
        }

        NodeList connNodes = aRootElement.getChildrenByTagName("CONN");
        if (connNodes.getLength() > 0) {
            this.doActivateConnectionState((XMLElement)connNodes.item(0));
        }

    }

    /**
     * Mirrors doPassivateState. Nested modules are found or created by Name and Def before
     * recursing into them, then the first VO and VL elements are applied. The stack is then
     * replaced, without deleting stored snapshots, by the handles from sns. Type 0 values are
     * parsed as integers, and other values are converted from hex strings to bytes. The subclass
     * hook runs last.
     */
    void doActivateState(XMLElement aRootElement) {
        this.prepareForActivation(aRootElement);
        NodeList amChildren = aRootElement.getChildrenByTagName("AM");

        for(int index = 0; index < amChildren.getLength(); ++index) {
            XMLElement element = (XMLElement)amChildren.item(index);
            String amInstName = element.getAttribute("Name");
            ApplicationModuleImpl aipl = (ApplicationModuleImpl)this.findApplicationModule(amInstName);
            if (aipl == null) {
                aipl = (ApplicationModuleImpl)this.createApplicationModule(amInstName, element.getAttribute("Def"));
            }

            aipl.doActivateState(element);
        }

        NodeList voChildren = aRootElement.getChildrenByTagName("VO");
        if (voChildren.getLength() > 0) {
            this.activateVOs((XMLElement)voChildren.item(0));
        }

        NodeList vlChildren = aRootElement.getChildrenByTagName("VL");
        if (vlChildren.getLength() > 0) {
            this.activateVLs((XMLElement)vlChildren.item(0));
        }

        this.clearSnapshotStack(false);
        NodeList snapshotNodes = aRootElement.getChildrenByTagName("sns");
        if (snapshotNodes.getLength() > 0) {
            NodeList snapshotHandleNodes = ((XMLElement)snapshotNodes.item(0)).getChildrenByTagName("sn");

            for(int x = 0; x < snapshotHandleNodes.getLength(); ++x) {
                XMLElement snapshotHandleElement = (XMLElement)snapshotHandleNodes.item(x);
                Node valueNode = snapshotHandleElement.getFirstChild();
                byte snapshotType = Byte.valueOf(snapshotHandleElement.getAttribute("snty"));
                String snapshotName = snapshotHandleElement.getAttribute("snna");
                int snapshotId = Integer.valueOf(snapshotHandleElement.getAttribute("snid"));
                Object val = null;
                if (snapshotType == 0) {
                    val = Integer.valueOf(valueNode.getNodeValue());
                } else {
                    val = RepConversion.convertHexStringToByte(valueNode.getNodeValue());
                }

                SnapshotHandle handle = new SnapshotHandle(snapshotId, snapshotType, val);
                if (snapshotName != null) {
                    handle.mSnapshotName = snapshotName;
                }

                this.pushSnapshot(handle);
            }
        }

        this.activateState(aRootElement);
    }

    /**
     * Restores the hook state from the first CONN child, then walks nested modules in list order.
     * A node is paired with a module only when its Name matches, and the node index advances only
     * on a match. Modules without a node get an empty AM element, so their own hooks and nested
     * modules still run.
     */
    void doActivateConnectionState(XMLElement aRootElement) {
        NodeList connChildren = aRootElement.getChildrenByTagName("CONN");
        XMLElement element = (XMLElement)connChildren.item(0);
        this.activateConnectionState(element);
        ArrayList amList = this.mApplicationModuleList;
        int amListSize = amList.size();
        connChildren = aRootElement.getChildrenByTagName("AM");
        int connListLen = connChildren.getLength();
        Diagnostic.ASSERT(connListLen <= amListSize, "doActivateConnectionState: more state nodes than AMs.");
        element = null;
        int index = 0;

        // State nodes exist only for sub-AMs that had connection state, in list order.
        for(int i = 0; i < amListSize; ++i) {
            ApplicationModuleImpl aipl = (ApplicationModuleImpl)amList.get(i);
            element = null;
            if (index < connListLen) {
                XMLElement candidate = (XMLElement)connChildren.item(index);
                if (candidate.getAttribute("Name").equals(aipl.getName())) {
                    element = candidate;
                    ++index;
                }
            }

            if (element == null) {
                element = (XMLElement)aRootElement.getOwnerDocument().createElement("AM");
            }

            aipl.doActivateConnectionState(element);
        }

    }

    /**
     * Restores view objects in three passes, so iterator state is applied only after every view
     * object in the element exists and has its settings. The passes are settings first, then
     * iterator state for elements containing a cd element, then new-row initialization. Each view
     * object is also told its master's name, taken from view links keyed by destination; when
     * several links share one detail, the last link wins.
     */
    void activateVOs(XMLElement aRootElement) {
        NodeList vos = aRootElement.getChildNodes();
        int[] numRSIsPtr = new int[1];
        int linkCount = this.mViewLinkList.size();
        HashMap degreeLinkMap = new HashMap(linkCount);

        int voCount;
        for(int i = 0; i < linkCount; ++i) {
            ViewLinkImpl currentLink = (ViewLinkImpl)this.mViewLinkList.get(i);
            degreeLinkMap.put(currentLink.getDestination().getName(), currentLink.getSource().getName());
        }

        voCount = vos.getLength();
        ViewObjectImpl[] voImpls = new ViewObjectImpl[voCount];
        XMLElement[] voElements = new XMLElement[voCount];

        int index;
        for(index = 0; index < voCount; ++index) {
            XMLElement voElement = (XMLElement)vos.item(index);
            String voName = voElement.getAttribute("Name");
            ViewObjectImpl voi = null;
            // A VO element describes a static view object, found or created by Name and Def. Any
            // other element describes a dynamic view object that the serializer rebuilds, and the
            // serializer reports its iterator count through numRSIsPtr.
            if (voElement.getNodeName() == "VO") {
                voi = (ViewObjectImpl)this.findViewObject(voElement.getAttribute("Name"));
                if (voi == null) {
                    voi = (ViewObjectImpl)this.createViewObject(voName, voElement.getAttribute("Def"));
                }

                voi.doActivateSettings(voElement, voElement.getChildNodes(), 0, (String)degreeLinkMap.get(voi.getName()));
            } else {
                NodeList states = voElement.getChildNodes();
                voi = Serializer.activateDynamicVO(this, (ViewObjectImpl)this.findViewObject(voName), voName, states, numRSIsPtr);
                voi.doActivateSettings(voElement, states, numRSIsPtr[0], (String)degreeLinkMap.get(voi.getName()));
            }

            voImpls[index] = voi;
            voElements[index] = voElement;
        }

        for(index = 0; index < voCount; ++index) {
            if (voElements[index].getElementsByTagName("cd").getLength() > 0) {
                voImpls[index].activateIteratorState(voElements[index], true);
            }
        }

        for(index = 0; index < voCount; ++index) {
            voImpls[index].initializeActivatedNewRows();
        }

    }

    void activateVLs(XMLElement aRootElement) {
        NodeList vls = aRootElement.getChildNodes();
        int[] numRSIsPtr = new int[1];
        int vlCount = vls.getLength();

        for(int index = 0; index < vlCount; ++index) {
            Element domElement = (Element)vls.item(index);
            ViewLinkImpl.activateSettings(domElement, this);
        }

    }

    public String getUserPrincipalName() {
        return ((SessionImpl)this.getSession()).getUserPrincipalName();
    }

    /**
     * Reads the environment of mSession, so the session must already be set. An absent entry falls
     * back to the property's default.
     */
    private boolean useNullDBTransaction() {
        String val = (String)this.mSession.getEnvironment().get(PropertyMetadata.JBO_SERVER_USE_NULLDBTRANSACTION.getName());
        if (val != null) {
            return Boolean.valueOf(val);
        } else {
            Boolean defVal = Boolean.valueOf(PropertyMetadata.JBO_SERVER_USE_NULLDBTRANSACTION.getDefault());
            return defVal;
        }
    }

    /**
     * Takes a named snapshot for undo. The store is persistent unless the undo snapshot store
     * property is transient, and bits 8 and 32 are always added. A pending deferred snapshot is
     * flushed first, and an existing snapshot with the same name is removed, along with its stored
     * state. With bit 4 clear, the state is saved now and the top handle is named; with it set,
     * only a deferred handle is recorded for the next passivation. Returns the name, which
     * defaults to the generated id as a string.
     */
    public String passivateStateForUndo(String aName, byte[] aClientData, int aOptions) {
        synchronized(this.getSyncLock()) {
            boolean isPersistent = !"transient".equals((String)this.getSession().getEnvironment().get(PropertyMetadata.ENV_SNAPSHOT_STORE_UNDO.getName()));
            int options = aOptions;
            if (isPersistent) {
                options &= -2;
            } else {
                options |= 1;
            }

            options = options | 8 | 32;
            int retId = -1;
            if (this.mDeferredSnapshotHandle != null) {
                if (this.mDeferredSnapshotHandle.mType == 0) {
                    this.passivateState(this.mDeferredClientData, options & -2);
                } else {
                    this.passivateState(this.mDeferredSnapshotHandle.mSnapshotId, this.mDeferredClientData, options | 1);
                }

                this.mDeferredSnapshotHandle = null;
                this.mDeferredClientData = null;
            }

            boolean isImmediate = (options & 4) == 0;
            // The id is generated before any save, so an unnamed snapshot has a name on both the
            // immediate and the deferred path.
            int snapshotId = SnapshotHandle.generateId(this.mSnapshotStack == null ? 0 : this.mSnapshotStack.size() - 1);
            String snapshotName = aName != null ? aName : String.valueOf(snapshotId);
            int snapshotIdx = -1;

            try {
                snapshotIdx = this.validateSnapshotName(snapshotName, this.mSnapshotStack);
                if (snapshotIdx >= 0) {
                    SnapshotHandle obj = (SnapshotHandle)this.mSnapshotStack.remove(snapshotIdx);
                    if (obj.mType == 0) {
                        try {
                            this.removeState((Integer)obj.mSnapshot);
                        } catch (RuntimeException e) {
                        }
                    }

                    this.rebuildStackIndexMap();
                }
            } catch (JboException e) {
            }

            SnapshotHandle obj = null;
            if (isImmediate) {
                this.passivateState(aClientData, options);
                obj = (SnapshotHandle)this.mSnapshotStack.peek();
            } else {
                this.mDeferredSnapshotHandle = new SnapshotHandle(snapshotId, (byte)(isPersistent ? 0 : 1), (Object)null);
                obj = this.mDeferredSnapshotHandle;
            }

            obj.mSnapshotName = snapshotName;
            return obj.mSnapshotName;
        }
    }

    /**
     * Searches from the top for a handle with this name and returns its position. A missing stack,
     * a null name or no match throws JboException.
     */
    private int validateSnapshotName(String aName, Stack aStack) {
        int rs = -1;
        boolean found = false;
        if (aStack != null && aName != null) {
            for(int x = aStack.size() - 1; x >= 0; --x) {
                if (aName.equals(((SnapshotHandle)aStack.get(x)).mSnapshotName)) {
                    found = true;
                    rs = x;
                    this.validateSnapshotStackIndex(x, aStack);
                    break;
                }
            }
        }

        if (!found) {
            throw new JboException(CSMessageBundle.class, "25054", new Object[]{aName});
        } else {
            return rs;
        }
    }

    /**
     * Options 9 sets bits 1 and 8: the restore goes through the stack path using the named
     * snapshot's id, and the stack is put back afterwards.
     */
    public byte[] activateStateForUndo(String aName, int aOptions) {
        synchronized(this.getSyncLock()) {
            int snapshotIdx = this.validateSnapshotName(aName, this.mSnapshotStack);
            return this.activateState(((SnapshotHandle)this.mSnapshotStack.get(snapshotIdx)).mSnapshotId, (SessionData)null, 9);
        }
    }

    /**
     * True exactly when validateSnapshotName finds the name; any runtime failure counts as not
     * found.
     */
    public boolean isValidIdForUndo(String aName) {
        synchronized(this.getSyncLock()) {
            boolean result = true;
            int rs = -1;

            try {
                rs = this.validateSnapshotName(aName, this.mSnapshotStack);
            } catch (RuntimeException e) {
                result = false;
            }

            return result;
        }
    }
}
