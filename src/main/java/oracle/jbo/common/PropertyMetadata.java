/*
 * Builds a fixed registry of named configuration properties, each with an owner, a default string,
 * keywords, a description resource ID and a group. The static initializer constructs every entry
 * exactly once. Each constructor call checks the name against a shared hash table, stores the
 * entry there, hands it to its group, gives it the next ordinal and appends it to a doubly linked
 * list anchored in static first/last pointers. Lookups by name go through the hash table, while
 * elements, first, next and listProperties walk the list in creation order. Current values are
 * read through JboEnvUtil, optionally falling back to the stored default or to a caller-supplied
 * table.
 */
package oracle.jbo.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import oracle.jbo.JboContext;

/**
 * Instances are created only by the private constructors, which only the static block calls, so
 * the set of entries is fixed once the class is initialized; each public constant below holds one
 * of them.
 */
public class PropertyMetadata {
    /**
     * Each constant is assigned in the static block, and its ord and list position follow the
     * order of construction there.
     */
    public static final PropertyMetadata ENV_DEFAULT_LANGUAGE;
    public static final PropertyMetadata ENV_DEFAULT_COUNTRY;
    public static final PropertyMetadata DEPLOY_PLATFORM;
    public static final PropertyMetadata CONNECTION_MODE;
    public static final PropertyMetadata HOST_NAME;
    public static final PropertyMetadata CONNECTION_PORT;
    public static final PropertyMetadata PN_LOCKING_MODE;
    public static final PropertyMetadata ENV_DISCONNECT_LEVEL;
    public static final PropertyMetadata APPLICATION_PATH;
    public static final PropertyMetadata APPMODULE_JNDI_NAME;
    public static final PropertyMetadata SECURITY_PRINCIPAL;
    public static final PropertyMetadata SECURITY_CREDENTIALS;
    public static final PropertyMetadata USER_PRINCIPAL;
    public static final PropertyMetadata ENV_OBJ_MARSHALLER;
    public static final PropertyMetadata ENV_USE_PERS_COLL;
    public static final PropertyMetadata ENV_PERS_MAX_ROWS_PER_NODE;
    public static final PropertyMetadata ENV_PERS_MAX_ACTIVE_NODES;
    public static final PropertyMetadata ENV_PCOLL_MGR;
    public static final PropertyMetadata ENV_TXN_TABLE_NAME;
    public static final PropertyMetadata ENV_TXN_SEQ_NAME;
    public static final PropertyMetadata ENV_CONTROL_TABLE_NAME;
    public static final PropertyMetadata ENV_STRINGMANAGER_FACTORY_CLASS;
    public static final PropertyMetadata ENV_FETCH_MODE;
    public static final PropertyMetadata JBO_323_COMPATIBLE;
    public static final PropertyMetadata JBO_903_COMPATIBLE;
    public static final PropertyMetadata DYNAMIC_PACKAGE_NAME;
    public static final PropertyMetadata MOM_CONTEXT_FACTORY;
    public static final PropertyMetadata ENV_LOAD_COMP_LAZILY;
    public static final PropertyMetadata MOM_INITIAL_CONTEXT;
    public static final PropertyMetadata INITIAL_CONTEXT_FACTORY;
    public static final PropertyMetadata IS_LAZY_LOADING_TRUE;
    public static final PropertyMetadata SHARED_DATA_HANDLE;
    public static final PropertyMetadata HANDLE_NAME;
    public static final PropertyMetadata GLOBAL_SUBSTITUTION;
    public static final PropertyMetadata JBO_PROJECT;
    public static final PropertyMetadata ENV_MAX_CURSORS;
    public static final PropertyMetadata ENV_DO_FAILOVER;
    public static final PropertyMetadata ENV_DO_CONNECTION_POOLING;
    public static final PropertyMetadata ENV_POOL_RECYCLE_THRESHOLD;
    public static final PropertyMetadata ENV_AMPOOL_DYNAMIC_JDBC_CREDENTIALS;
    public static final PropertyMetadata ENV_AMPOOL_RESET_NON_TRANSACTIONAL_STATE;
    public static final PropertyMetadata ENV_AMPOOL_COOKIE_FACTORY_CLASS_NAME;
    public static final PropertyMetadata ENV_AMPOOL_CONNECTION_STRATEGY_CLASS_NAME;
    public static final PropertyMetadata ENV_AMPOOL_MAX_POOL_SIZE;
    public static final PropertyMetadata ENV_AMPOOL_INIT_POOL_SIZE;
    public static final PropertyMetadata ENV_AMPOOL_MONITOR_SLEEP_INTERVAL;
    public static final PropertyMetadata ENV_AMPOOL_MIN_AVAIL_SIZE;
    public static final PropertyMetadata ENV_AMPOOL_MAX_AVAIL_SIZE;
    public static final PropertyMetadata ENV_AMPOOL_MAX_INACTIVE_AGE;
    public static final PropertyMetadata ENV_AMPOOL_DO_AM_POOLING;
    public static final PropertyMetadata ENV_PASSIVATION_STORE;
    public static final PropertyMetadata ENV_PASSIVATION_SAVE_FOR_LATER;
    public static final PropertyMetadata ENV_SNAPSHOT_STORE_UNDO;
    public static final PropertyMetadata ENV_MAX_PASSIVATION_STACK_SIZE;
    public static final PropertyMetadata ENV_BC4J_CONNECT_FAILOVER;
    public static final PropertyMetadata ENV_TXN_HANDLE_AFTER_POST_EXC;
    public static final PropertyMetadata ENV_MAX_POOL_COOKIE_AGE;
    public static final PropertyMetadata ENV_POOL_CLASS_NAME;
    public static final PropertyMetadata ENV_MAX_JDBC_POOL_SIZE;
    public static final PropertyMetadata ENV_INIT_JDBC_POOL_SIZE;
    public static final PropertyMetadata ENV_JDBC_POOL_REQUEST_TIMEOUT;
    public static final PropertyMetadata ENV_JDBC_POOL_MONITOR_SLEEP_INTERVAL;
    public static final PropertyMetadata ENV_JDBC_POOL_MIN_AVAIL_SIZE;
    public static final PropertyMetadata ENV_JDBC_POOL_MAX_AVAIL_SIZE;
    public static final PropertyMetadata ENV_JDBC_POOL_MAX_INACTIVE_AGE;
    public static final PropertyMetadata AM_RELEASE_MODE;
    public static final PropertyMetadata ENV_ENTITYROWSET_MODE;
    public static final PropertyMetadata ENV_VIEWLINK_MODE;
    public static final PropertyMetadata ENV_VO_TRACK_INSERT;
    public static final PropertyMetadata PN_VIEWCRITERIA_ADAPTER;
    public static final PropertyMetadata PN_SQLBUILDERIMPL;
    public static final PropertyMetadata PN_POOL_MANAGER;
    public static final PropertyMetadata PN_SQLTYPEMAP;
    public static final PropertyMetadata PN_JDBC_DRIVER_CLASS;
    public static final PropertyMetadata PN_SQL92_LOCKTRAILER;
    public static final PropertyMetadata PN_JBO_JDBC_TRACE;
    public static final PropertyMetadata PN_DBTIME_QUERY;
    public static final PropertyMetadata USE_DEFINE_COLUMN_LENGTH;
    public static final PropertyMetadata TEMPORARY_FILES_HOME;
    public static final PropertyMetadata INTERNAL_CONNECTION_PARAMS;
    public static final PropertyMetadata ENV_SESSION_CLASS;
    public static final PropertyMetadata ENV_DBTRANSACTION_FACTORY_CLASS;
    public static final PropertyMetadata PN_DEBUG_TYPE;
    public static final PropertyMetadata PN_DEBUG_PREFIX;
    public static final PropertyMetadata PN_SHOW_TIMING;
    public static final PropertyMetadata PN_SHOW_FUNCTION;
    public static final PropertyMetadata PN_SHOW_LEVEL;
    public static final PropertyMetadata PN_SHOW_LINECOUNT;
    public static final PropertyMetadata PN_TRACE_THRESHOLD;
    public static final PropertyMetadata PN_JDBC_DRIVER_VERBOSE;
    public static final PropertyMetadata PN_BC4J_ORACLE_HOME;
    public static final PropertyMetadata PN_OC4J_INSTANCE_NAME;
    public static final PropertyMetadata ENV_EJB_TRANSACTION_TIMEOUT;
    public static final PropertyMetadata ENV_EJB_TXN_TYPE;
    public static final PropertyMetadata EJB_DISCONNECT_ON_TXN_COMPLETION;
    public static final PropertyMetadata ENV_JBO_SCHEMA;
    public static final PropertyMetadata ENV_JBO_XML_VALIDATION;
    public static final PropertyMetadata ORD_RETRIEVE_PATH;
    public static final PropertyMetadata ORD_HTTP_MAX_MEMORY;
    public static final PropertyMetadata ORD_HTTP_TEMP_DIR;
    public static final PropertyMetadata ORD_WMP_CLASS_ID;
    public static final PropertyMetadata ORD_QP_CLASS_ID;
    public static final PropertyMetadata ORD_RP_CLASS_ID;
    public static final PropertyMetadata ORD_WMP_CODE_BASE;
    public static final PropertyMetadata ORD_QP_CODE_BASE;
    public static final PropertyMetadata ORD_RP_CODE_BASE;
    public static final PropertyMetadata ORD_WMP_PLUGINS_PAGE;
    public static final PropertyMetadata ORD_QP_PLUGINS_PAGE;
    public static final PropertyMetadata ORD_RP_PLUGINS_PAGE;
    public static final PropertyMetadata ENV_SECURITY_ENFORCE;
    public static final PropertyMetadata ENV_SECURITY_LOGINMODULE;
    public static final PropertyMetadata JBO_SERVER_USE_NULLDBTRANSACTION;
    /**
     * Public and writable, but the name-table key is fixed at construction. Reassigning pName
     * later leaves findByName returning this entry under the old name, while toString and
     * getProperty use the new one.
     */
    public String pName;
    public Owner pOwner;
    /**
     * Never null after construction, because a null default passed to the constructor is stored as
     * the empty string.
     */
    public String pDefault;
    /**
     * Holds the array given to the constructor, which is the single element "public" when the
     * shorter constructor is used; getMetaDesc reads only the first element.
     */
    public String[] pKeywords;
    /**
     * Replaced in the constructor by a placeholder naming the resource ID. getDescription does not
     * read this field; it looks the text up by pDescriptionID instead.
     */
    public String pDescription = "unavailable";
    public PropertyGroup pGroup;
    /**
     * Zero-based creation index taken from s_upperbound, so across all entries the values run from
     * 0 through getExtentSize() - 1 with no gaps or repeats.
     */
    public final int ord;
    private String pDescriptionID;
    /**
     * Links in the creation-order list: m_prev is null for the first entry and m_next is null for
     * the last.
     */
    private PropertyMetadata m_prev = null, m_next = null;
    /**
     * Counts the entries constructed so far and is also the next ord to hand out.
     */
    private static int s_upperbound = 0;
    private static PropertyMetadata s_first = null, s_last = null;
    /**
     * Maps each name to its entry and is what rejects duplicate names. Field initializers and the
     * static block run in textual order, so this table, the counter and the list heads are set
     * before the static block below builds any entry. If the block came first, the table would
     * still be null and every constructor would throw.
     */
    private static Hashtable s_nameTable = new Hashtable(101);
    /**
     * Set to true only as the last step of the static block, after every entry has been
     * registered.
     */
    public static boolean initialized = false;

    /**
     * Convenience form that gives the entry the single keyword "public".
     */
    private PropertyMetadata(String pName, Owner pOwner,
                                       String pDefault, String pDescriptionID,
                                       PropertyGroup pGroup) {
        this(pName, pOwner, pDefault, new String[] { "public" },
             pDescriptionID, pGroup);
    }

    /**
     * Registers one entry. The duplicate check runs before any state changes, so a rejected name
     * leaves the table, counter and list untouched. An exception thrown here from the static block
     * makes class initialization fail.
     */
    private PropertyMetadata(String pName, Owner pOwner,
                                       String pDefault, String[] pKeywords,
                                       String pDescriptionID,
                                       PropertyGroup pGroup) {
        // Guards against construction before s_nameTable has been initialized.
        if (s_nameTable == null)
            throw new IllegalArgumentException("Out of order call to constructor");
        // Names must be unique. Description IDs are not checked, so two entries may share one.
        if (s_nameTable.containsKey(pName))
            throw new IllegalArgumentException("Name: '"+pName+"' already used");
        this.pName = pName;
        this.pOwner = pOwner;
        this.pKeywords = pKeywords;
        // Normalizes a missing default so getDefault and getProperty(true) never see null; for
        // example, CONNECTION_MODE passes null and stores "".
        if (pDefault == null) {
            this.pDefault = "";
        } else {
            this.pDefault = pDefault;
        }
        this.pDescriptionID = pDescriptionID;
        this.pDescription = "Unavailable: resource ID="+pDescriptionID;
        this.pGroup = pGroup;
        // The group receives this entry before ord is set and before the entry is in the name
        // table or list. A null group throws here, after the duplicate check, so nothing is added
        // to the table or list and the counter does not advance.
        pGroup.add(this);
        // Post-increment: the first entry gets 0 and s_upperbound becomes 1, the second gets 1 and
        // the counter becomes 2.
        this.ord = s_upperbound++;
        s_nameTable.put(pName, this);
        // Only the first constructed entry becomes the head; later ones leave it alone.
        if (s_first == null)
            s_first = this;
        // Appends at the tail. With entries A then B, B.m_prev is A, A.m_next is B, and s_last
        // moves to B.
        if (s_last != null) {
            m_prev = s_last;
            s_last.m_next = this;
        }
        s_last = this;
    }

    /**
     * Returns null for an unknown name, while Hashtable.get throws NullPointerException for a null
     * name. Same lookup as findProperty.
     */
    public static PropertyMetadata findByName(String pName) {
        return (PropertyMetadata)s_nameTable.get(pName);
    }

    /**
     * Returns the property name, so printing or concatenating an entry yields its key.
     */
    public String toString() {
        return pName;
    }

    /**
     * Builds one line for listProperties: the name left-aligned in a space-filled column, the
     * owner likewise, then the owner's abbreviation in parentheses followed directly by the first
     * keyword, then the group.
     */
    public String getMetaDesc() {
        StringBuffer m_desc=new StringBuffer(100);
        StringBuffer name = new StringBuffer("                                          ");// space-padded name column
        // StringBuffer.replace overwrites the first pName.length() spaces with the name and keeps
        // the remaining spaces as padding. A name longer than the column replaces all of it and
        // widens the line, because replace clamps its end index to the buffer length.
        name.replace(0, pName.length(), pName);
        m_desc.append(name);
        StringBuffer owner = new StringBuffer("                 ");// space-padded owner column
        // Same padding scheme for the owner's toString text; a long owner text likewise pushes the
        // following columns right.
        owner.replace(0, pOwner.toString().length(), pOwner.toString());
        m_desc.append(owner);
        // With a null keyword array, the concatenation below prints "null"; every entry built in
        // the static block supplies a non-null array.
        String pKeyword=null;
        if(pKeywords!=null)
            pKeyword = pKeywords[0];
        // No space separates the closing parenthesis and the keyword: an owner abbreviation X and
        // the keyword public produce " (X)public".
        m_desc.append(" ("+pOwner.pAbbreviation+")" + pKeyword);
        m_desc.append(" " + pGroup.toString());
        return m_desc.toString();
    }

    /**
     * Number of entries created so far. After class initialization it equals the number of
     * registered constants and is one more than the largest ord.
     */
    public static int getExtentSize() {
        return s_upperbound;
    }

    /**
     * Prints one getMetaDesc line per entry in creation order, starting with ENV_DEFAULT_LANGUAGE
     * and ending with JBO_SERVER_USE_NULLDBTRANSACTION.
     */
    public static void listProperties(PrintStream out) {
        Enumeration enum1 = PropertyMetadata.elements();
        while (enum1.hasMoreElements()) {
            PropertyMetadata tmp = (PropertyMetadata)enum1.nextElement();
            out.println(tmp.getMetaDesc());
        }
    }

    /**
     * Returns null for the first entry.
     */
    public PropertyMetadata prev() {
        return m_prev;
    }

    /**
     * Returns null for the last entry; following next from first() visits every entry in ord
     * order.
     */
    public PropertyMetadata next() {
        return m_next;
    }

    public static PropertyMetadata first() {
        return s_first;
    }

    /**
     * Instance method that returns the class-wide tail, so every entry returns the same object.
     */
    public PropertyMetadata last() {
        return s_last;
    }

    /**
     * Each call returns a fresh, independent cursor starting at the head. The list does not change
     * after class initialization, so each walk sees all entries in ord order.
     */
    public static Enumeration elements() {
        return new Enumeration() {
            // Reads the head when the enumeration is created.
            private PropertyMetadata curr = PropertyMetadata.first();

            public boolean hasMoreElements() {
                // Becomes false once the walk has passed the tail, whose m_next is null.
                return (curr != null);
            }

            // Callers must check hasMoreElements first: once curr is null, curr.next() throws
            // NullPointerException.
            public Object nextElement() {
                PropertyMetadata ret = curr;
                curr = curr.next();
                return ret;
            }
        };
    }

    /**
     * Same lookup as findByName; returns null when no entry has that name.
     */
    public static PropertyMetadata findProperty(String property) {
        return (PropertyMetadata)PropertyMetadata.s_nameTable.get(property);
    }

    /**
     * Reads the current setting without substituting pDefault.
     */
    public String getProperty() {
        return this.getProperty(false);
    }

    /**
     * A value in the given table overrides the environment. The table is keyed by pName and its
     * value is cast to String, so a non-String value throws ClassCastException.
     */
    public String getProperty(java.util.Hashtable table) {
        String ret = null;
        if (table != null)
            ret = (String)table.get(this.pName);
        // Reached when the table is null or has no entry for this name. The fallback is
        // getProperty(), which does not apply pDefault.
        if (ret == null)
            ret = this.getProperty();
        return ret;
    }

    /**
     * With useDefault true, the stored default is passed to JboEnvUtil along with the name; with
     * false, only the name is passed.
     */
    public String getProperty(boolean useDefault) {
        if (useDefault)
            return JboEnvUtil.getProperty(this.pName, this.pDefault);
        else
            return JboEnvUtil.getProperty(this.pName);
    }

    public boolean getPropertyAsBoolean() {
        // The default is parsed with the Boolean(String) constructor, which yields true only for
        // "true" in any letter case. For example, ENV_DO_FAILOVER's "true" gives true, while an
        // empty default or a non-boolean one such as "pessimistic" gives false.
        return JboEnvUtil.getPropertyAsBoolean(this.pName, new Boolean(this.pDefault));
    }

    public String getName() {
        return pName;
    }

    public Owner getOwner() {
        return pOwner;
    }

    /**
     * Never null: entries constructed with a null default return "".
     */
    public String getDefault() {
        return pDefault;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show up in getMetaDesc.
     */
    public String[] getKeywords() {
        return pKeywords;
    }

    /**
     * Looks the text up at call time in the CommonMessageBundle bundle, keyed by description ID,
     * rather than returning pDescription. Entries whose ID is literal text use that text as the
     * key.
     */
    public String getDescription() {
        return StringManager.getString(CommonMessageBundle.class.getName(), getDescriptionID(), null, null);
    }

    /**
     * Same lookup as getDescription(), but for the given locale instead of the default one.
     */
    public String getDescription(java.util.Locale locale) {
        return StringManager.getLocalizedString(CommonMessageBundle.class.getName(), getDescriptionID(), null, locale, null);
    }

    /**
     * Returns the same group object the entry was added to in the constructor.
     */
    public PropertyGroup getGroup() {
        return pGroup;
    }

    static {
        // The default language is read from the JVM default locale once, when this class is
        // initialized; later changes to the default locale do not change it. The same holds for
        // the country entry below.
        ENV_DEFAULT_LANGUAGE =
                new PropertyMetadata("jbo.default.language", Owner.MOM,
                                               Locale.getDefault().getLanguage(),
                                               "02340", PropertyGroup.CORE);
        ENV_DEFAULT_COUNTRY =
                new PropertyMetadata("jbo.default.country", Owner.MOM,
                                               Locale.getDefault().getCountry(),
                                               "02341", PropertyGroup.CORE);
        // Creation order here fixes ord and list order, so inserting an entry shifts the ord of
        // every entry after it.
        DEPLOY_PLATFORM =
                new PropertyMetadata("DeployPlatform", Owner.SESSION, "LOCAL",
                                               "02300", PropertyGroup.CORE);
        CONNECTION_MODE =
                new PropertyMetadata("ConnectionMode", Owner.SESSION, null,
                                               "02301", PropertyGroup.CORE);
        HOST_NAME =
                new PropertyMetadata("HostName", Owner.SESSION, null, "02302",
                                               PropertyGroup.INTERNAL);
        CONNECTION_PORT =
                new PropertyMetadata("ConnectionPort", Owner.SESSION, null,
                                               "02303", PropertyGroup.INTERNAL);
        PN_LOCKING_MODE =
                new PropertyMetadata("jbo.locking.mode", Owner.MOM, "pessimistic",
                                               "02400", PropertyGroup.DATABASE);
        // Defaults are stored as strings even for numbers, here "0", and callers parse them.
        ENV_DISCONNECT_LEVEL =
                new PropertyMetadata("jbo.txn.disconnect_level", Owner.MOM, "0",
                                               "02411",
                                               PropertyGroup.INTERNAL);
        APPLICATION_PATH =
                new PropertyMetadata("ApplicationPath", Owner.SESSION, "",
                                               "02304", PropertyGroup.CORE);
        APPMODULE_JNDI_NAME =
                new PropertyMetadata("AppModuleJndiName", Owner.SESSION, "", "02403",
                                               PropertyGroup.SECURITY);
        // A null default is stored as "", so these security entries report an empty default.
        SECURITY_PRINCIPAL =
                new PropertyMetadata("java.naming.security.principal", Owner.SESSION,
                                               null, "02366",
                                               PropertyGroup.SECURITY);
        SECURITY_CREDENTIALS =
                new PropertyMetadata("java.naming.security.credentials", Owner.SESSION,
                                               null, "02367",
                                               PropertyGroup.SECURITY);
        USER_PRINCIPAL =
                new PropertyMetadata("jbo.user.principal", Owner.SESSION,
                                               null, "02435",
                                               PropertyGroup.SECURITY);

        ENV_OBJ_MARSHALLER =
                new PropertyMetadata("jbo.object.marshaller", Owner.SESSION, null,
                                               "02310", PropertyGroup.INTERNAL);
        ENV_USE_PERS_COLL =
                new PropertyMetadata("jbo.use.pers.coll", Owner.SESSION, "false",
                                               "02305", PropertyGroup.DATABASE);
        // Builds the default "70" through Integer.toString, which gives the same result as the
        // literal.
        ENV_PERS_MAX_ROWS_PER_NODE =
                new PropertyMetadata("jbo.pers.max.rows.per.node", Owner.SESSION,
                                               (new Integer(70)).toString(),
                                               "02306", PropertyGroup.CORE);
        ENV_PERS_MAX_ACTIVE_NODES =
                new PropertyMetadata("jbo.pers.max.active.nodes", Owner.SESSION,
                                               (new Integer(30)).toString(), "02307",
                                               PropertyGroup.CORE);
        ENV_PCOLL_MGR =
                new PropertyMetadata("jbo.pcoll.mgr", Owner.SESSION, null, "02308",
                                               PropertyGroup.INTERNAL);
        ENV_TXN_TABLE_NAME =
                new PropertyMetadata("jbo.txn_table_name", Owner.SESSION,
                                               "PS_TXN", "02311", PropertyGroup.DATABASE);
        ENV_TXN_SEQ_NAME =
                new PropertyMetadata("jbo.txn_seq_name", Owner.SESSION,
                                               "PS_TXN_seq", "02312", PropertyGroup.DATABASE);
        ENV_CONTROL_TABLE_NAME =
                new PropertyMetadata("jbo.control_table_name", Owner.MOM,
                                               "PCOLL_CONTROL", "02313",
                                               PropertyGroup.DATABASE);
        ENV_STRINGMANAGER_FACTORY_CLASS =
                new PropertyMetadata("jbo.stringmanager.factory.class",
                                               Owner.SESSION, "use_default", "02309",
                                               PropertyGroup.INTERNAL);

        ENV_FETCH_MODE =
                new PropertyMetadata("jbo.fetch.mode",
                                               Owner.MOM, "AS.NEEDED",
                                               "02342", PropertyGroup.DATABASE);

        JBO_323_COMPATIBLE =
                new PropertyMetadata("jbo.323.compatible",
                                               Owner.MOM, "false",
                                               "02325", PropertyGroup.INTERNAL);

        JBO_903_COMPATIBLE =
                new PropertyMetadata("jbo.903.compatible",
                                               Owner.MOM, "false",
                                               "02326", PropertyGroup.INTERNAL);

        // DEPRECATED-group entries are still registered, counted and listed like any other entry.
        DYNAMIC_PACKAGE_NAME =
                new PropertyMetadata("JBODynamicObjectsPackage", Owner.MOM, "",
                                               "02320", PropertyGroup.DEPRECATED);
        MOM_CONTEXT_FACTORY =
                new PropertyMetadata("MetaObjectContextFactory", Owner.MOM,
                                               "oracle.jbo.mom.xml.DefaultMomContextFactory",
                                               "02321", PropertyGroup.INTERNAL);
        // Shares description ID "02320" with DYNAMIC_PACKAGE_NAME, so getDescription returns the
        // same text for both.
        ENV_LOAD_COMP_LAZILY=
            new PropertyMetadata("jbo.load.components.lazily", Owner.MOM, "false","02320",
                            PropertyGroup.INTERNAL);
        MOM_INITIAL_CONTEXT =
                new PropertyMetadata("MetaObjectContext", Owner.MOM,
                                               "oracle.jbo.mom.xml.XMLContextImpl",
                                               "02323", PropertyGroup.INTERNAL);
        // The default is taken from a JboContext constant when this class is initialized.
        INITIAL_CONTEXT_FACTORY =
                new PropertyMetadata("java.naming.factory.initial", Owner.SESSION,
                                               JboContext.JBO_CONTEXT_FACTORY,
                                               "02322", PropertyGroup.INTERNAL);
        IS_LAZY_LOADING_TRUE =
                new PropertyMetadata("IsLazyLoadingTrue", Owner.MOM, "true",
                                               "02330", PropertyGroup.INTERNAL);
        SHARED_DATA_HANDLE = new PropertyMetadata("ActivateSharedDataHandle",
                                                      Owner.MOM, "false",
                                                      "02343",
                                                      PropertyGroup.DEPRECATED);
        HANDLE_NAME =
                new PropertyMetadata("HandleName", Owner.MOM, "", "02344",
                                               PropertyGroup.DEPRECATED);
        GLOBAL_SUBSTITUTION =
                new PropertyMetadata("Factory-Substitution-List", Owner.MOM, "",
                                               "02345", PropertyGroup.DEPRECATED);
        JBO_PROJECT =
                new PropertyMetadata("jbo.project", Owner.CONFIGURATION, "", "02346",
                                               PropertyGroup.CORE);

        ENV_MAX_CURSORS =
                new PropertyMetadata("jbo.max.cursors", Owner.MOM, "50",
                                               "02347", PropertyGroup.DATABASE);
        ENV_DO_FAILOVER =
                new PropertyMetadata("jbo.dofailover", Owner.CONFIGURATION,
                                               "true", "02348",
                                               PropertyGroup.AMPOOL);
        ENV_DO_CONNECTION_POOLING =
                new PropertyMetadata("jbo.doconnectionpooling", Owner.CONFIGURATION,
                                               "false", "02382",
                                               PropertyGroup.AMPOOL);
        ENV_POOL_RECYCLE_THRESHOLD =
                new PropertyMetadata("jbo.recyclethreshold", Owner.CONFIGURATION, "10",
                                               "02368", PropertyGroup.AMPOOL);

        ENV_AMPOOL_DYNAMIC_JDBC_CREDENTIALS =
                new PropertyMetadata("jbo.ampool.dynamicjdbccredentials",
                                               Owner.CONFIGURATION, "true",
                                               "02402", PropertyGroup.AMPOOL);
        ENV_AMPOOL_RESET_NON_TRANSACTIONAL_STATE =
                new PropertyMetadata("jbo.ampool.resetnontransactionalstate",
                                               Owner.SESSION, "true",
                                               "02386", PropertyGroup.AMPOOL);
        ENV_AMPOOL_COOKIE_FACTORY_CLASS_NAME =
                new PropertyMetadata("jbo.ampool.sessioncookiefactoryclass",
                                               Owner.CONFIGURATION,
                                               "oracle.jbo.common.ampool.DefaultSessionCookieFactory",
                                               "02388",
                                               PropertyGroup.AMPOOL);
        ENV_AMPOOL_CONNECTION_STRATEGY_CLASS_NAME =
                new PropertyMetadata("jbo.ampool.connectionstrategyclass",
                                               Owner.CONFIGURATION,
                                               "oracle.jbo.common.ampool.DefaultConnectionStrategy",
                                               "02387",
                                               PropertyGroup.AMPOOL);
        // "2147483647" is Integer.MAX_VALUE written as text, so parsing it as an int gives the
        // largest possible size.
        ENV_AMPOOL_MAX_POOL_SIZE =
                new PropertyMetadata("jbo.ampool.maxpoolsize",
                                               Owner.CONFIGURATION, "2147483647",
                                               "02389", PropertyGroup.AMPOOL);
        ENV_AMPOOL_INIT_POOL_SIZE =
                new PropertyMetadata("jbo.ampool.initpoolsize",
                                               Owner.CONFIGURATION, "0",
                                               "02390", PropertyGroup.AMPOOL);
        // Interval and age defaults are plain numbers stored as strings; no unit is recorded in
        // this class.
        ENV_AMPOOL_MONITOR_SLEEP_INTERVAL =
                new PropertyMetadata("jbo.ampool.monitorsleepinterval",
                                               Owner.CONFIGURATION,
                                               "600000", "02391",
                                               PropertyGroup.AMPOOL);
        ENV_AMPOOL_MIN_AVAIL_SIZE =
                new PropertyMetadata("jbo.ampool.minavailablesize",
                                               Owner.CONFIGURATION, "5",
                                               "02392", PropertyGroup.AMPOOL);
        ENV_AMPOOL_MAX_AVAIL_SIZE =
                new PropertyMetadata("jbo.ampool.maxavailablesize",
                                               Owner.CONFIGURATION, "25",
                                               "02393", PropertyGroup.AMPOOL);
        ENV_AMPOOL_MAX_INACTIVE_AGE =
                new PropertyMetadata("jbo.ampool.maxinactiveage",
                                               Owner.CONFIGURATION, "600000",
                                               "02394", PropertyGroup.AMPOOL);
        ENV_AMPOOL_DO_AM_POOLING=
                new PropertyMetadata("jbo.ampool.doampooling",
                                                Owner.CONFIGURATION,"true", "02436",
                                                PropertyGroup.AMPOOL);

        // The default is the four-character string "null", not a null reference, so it is kept as
        // given rather than turned into "".
        ENV_PASSIVATION_STORE =
                new PropertyMetadata("jbo.passivationstore", Owner.MOM, "null",
                                               "02373", PropertyGroup.CORE);
        ENV_PASSIVATION_SAVE_FOR_LATER=
                new PropertyMetadata("jbo.saveforlater", Owner.SESSION, "false",
                                               "02406", PropertyGroup.CORE);
        ENV_SNAPSHOT_STORE_UNDO =
                new PropertyMetadata("jbo.snapshotstore.undo", Owner.SESSION, "persistent",
                                               "02407", PropertyGroup.CORE);
        ENV_MAX_PASSIVATION_STACK_SIZE =
                new PropertyMetadata("jbo.maxpassivationstacksize", Owner.SESSION, "10",
                                               "02408", PropertyGroup.CORE);
        ENV_BC4J_CONNECT_FAILOVER =
                new PropertyMetadata("jbo.connectfailover", Owner.SESSION, "true",
                                               "02409", PropertyGroup.CORE);
        ENV_TXN_HANDLE_AFTER_POST_EXC =
                new PropertyMetadata("jbo.txn.handleafterpostexc", Owner.SESSION, "false",
                                               "02410", PropertyGroup.CORE);
        ENV_MAX_POOL_COOKIE_AGE =
                new PropertyMetadata("jbo.maxpoolcookieage", Owner.CONFIGURATION,
                                               "-1", "02379",
                                               PropertyGroup.AMPOOL);
        ENV_POOL_CLASS_NAME =
                new PropertyMetadata("PoolClassName", Owner.CONFIGURATION,
                                               "oracle.jbo.common.ampool.ApplicationPoolImpl",
                                               "02380", PropertyGroup.AMPOOL);
        // Same default as ENV_AMPOOL_MAX_POOL_SIZE but under a distinct name, so the two are
        // looked up and set independently.
        ENV_MAX_JDBC_POOL_SIZE =
                new PropertyMetadata("jbo.maxpoolsize", Owner.CONFIGURATION,
                                               "2147483647", "02349",
                                               PropertyGroup.AMPOOL);
        ENV_INIT_JDBC_POOL_SIZE =
                new PropertyMetadata("jbo.initpoolsize", Owner.CONFIGURATION,
                                               "0", "02350", PropertyGroup.AMPOOL);
        ENV_JDBC_POOL_REQUEST_TIMEOUT =
                new PropertyMetadata("jbo.poolrequesttimeout", Owner.CONFIGURATION,
                                               "30000", "02372",
                                               PropertyGroup.AMPOOL);
        ENV_JDBC_POOL_MONITOR_SLEEP_INTERVAL =
                new PropertyMetadata("jbo.poolmonitorsleepinterval", Owner.CONFIGURATION,
                                               "600000", "02395",
                                               PropertyGroup.AMPOOL);
        ENV_JDBC_POOL_MIN_AVAIL_SIZE =
                new PropertyMetadata("jbo.poolminavailablesize", Owner.CONFIGURATION, "5",
                                               "02396", PropertyGroup.AMPOOL);
        ENV_JDBC_POOL_MAX_AVAIL_SIZE =
                new PropertyMetadata("jbo.poolmaxavailablesize", Owner.CONFIGURATION, "25",
                                               "02397", PropertyGroup.AMPOOL);
        ENV_JDBC_POOL_MAX_INACTIVE_AGE =
                new PropertyMetadata("jbo.poolmaxinactiveage", Owner.CONFIGURATION, "600000",
                                               "02398", PropertyGroup.AMPOOL);

        AM_RELEASE_MODE =
                new PropertyMetadata("RELEASE_MODE", Owner.MOM, "Stateful",
                                               "02365", PropertyGroup.INTERNAL);
        ENV_ENTITYROWSET_MODE =
                new PropertyMetadata("jbo.assoc.consistent", Owner.MOM, "true",
                                               "02351", PropertyGroup.CORE);
        ENV_VIEWLINK_MODE =
                new PropertyMetadata("jbo.viewlink.consistent", Owner.MOM,
                                               "DEFAULT", "02383",
                                               PropertyGroup.CORE);
        ENV_VO_TRACK_INSERT
                = new PropertyMetadata("jbo.passivation.TrackInsert", Owner.MOM, "true",
                                                 "02401", PropertyGroup.CORE);
        PN_VIEWCRITERIA_ADAPTER =
                new PropertyMetadata("jbo.ViewCriteriaAdapter", Owner.MOM, null,
                                               "02399", PropertyGroup.CORE);
        PN_SQLBUILDERIMPL =
                new PropertyMetadata("jbo.SQLBuilder", Owner.MOM, "Oracle",
                                               "02331", PropertyGroup.DATABASE);
        PN_POOL_MANAGER =
                new PropertyMetadata("jbo.ConnectionPoolManager", Owner.MOM,
                                               "oracle.jbo.server.ConnectionPoolManagerImpl",
                                               "02352", PropertyGroup.AMPOOL);
        PN_SQLTYPEMAP =
                new PropertyMetadata("jbo.TypeMapEntries", Owner.MOM, null,
                                               "02332", PropertyGroup.DATABASE);
        PN_JDBC_DRIVER_CLASS =
                new PropertyMetadata("jbo.sql92.JdbcDriverClass", Owner.MOM,
                                               null, "02333",
                                               PropertyGroup.DATABASE);
        PN_SQL92_LOCKTRAILER =
                new PropertyMetadata("jbo.sql92.LockTrailer", Owner.MOM, "FOR UPDATE",
                                               "02335", PropertyGroup.DATABASE);
        // Passes an explicit keyword array, so getMetaDesc shows "private" instead of "public" for
        // this entry.
        PN_JBO_JDBC_TRACE =
                new PropertyMetadata("jbo.jdbc.trace", Owner.MOM, "false",
                                               new String[] { "private" },
                                               "02353", PropertyGroup.DATABASE);
        PN_DBTIME_QUERY =
                new PropertyMetadata("jbo.sql92.DbTimeQuery", Owner.MOM,
                                               "select sysdate from dual",
                                               "02334", PropertyGroup.DATABASE);
        USE_DEFINE_COLUMN_LENGTH =
                new PropertyMetadata("oracle.jbo.defineColumnLength", Owner.MOM,
                                               "as_chars", "02354",
                                               PropertyGroup.DATABASE);
        TEMPORARY_FILES_HOME =
                new PropertyMetadata("jbo.tmpdir", Owner.MOM, "", "02355",
                                               PropertyGroup.CORE);
        INTERNAL_CONNECTION_PARAMS =
                new PropertyMetadata("jbo.server.internal_connection",
                                               Owner.SESSION, null, "02356",
                                               PropertyGroup.DATABASE);
        ENV_SESSION_CLASS =
                new PropertyMetadata("SessionClass", Owner.MOM, null, "02370",
                                               PropertyGroup.INTERNAL);
        ENV_DBTRANSACTION_FACTORY_CLASS =
                new PropertyMetadata("TransactionFactory", Owner.MOM, null,
                                               "02371", PropertyGroup.INTERNAL);

        PN_DEBUG_TYPE =
                new PropertyMetadata("jbo.debugoutput", Owner.DIAGNOSTIC,
                                               "console", "02357",
                                               PropertyGroup.DIAGNOSTIC);
        PN_DEBUG_PREFIX =
                new PropertyMetadata("jbo.debug.prefix", Owner.DIAGNOSTIC, "*",
                                               "02358", PropertyGroup.DIAGNOSTIC);
        PN_SHOW_TIMING =
                new PropertyMetadata("jbo.logging.show.timing",
                                               Owner.DIAGNOSTIC, "false",
                                               "02359", PropertyGroup.DIAGNOSTIC);
        PN_SHOW_FUNCTION =
                new PropertyMetadata("jbo.logging.show.function",
                                               Owner.DIAGNOSTIC, "false",
                                               "02360", PropertyGroup.DIAGNOSTIC);
        PN_SHOW_LEVEL =
                new PropertyMetadata("jbo.logging.show.level",
                                               Owner.DIAGNOSTIC, "false",
                                               "02361", PropertyGroup.DIAGNOSTIC);
        PN_SHOW_LINECOUNT =
                new PropertyMetadata("jbo.logging.show.linecount",
                                               Owner.DIAGNOSTIC, "true",
                                               "02362", PropertyGroup.DIAGNOSTIC);
        PN_TRACE_THRESHOLD =
                new PropertyMetadata("jbo.logging.trace.threshold",
                                               Owner.DIAGNOSTIC, "3", "02363",
                                               PropertyGroup.DIAGNOSTIC);
        PN_JDBC_DRIVER_VERBOSE =
                new PropertyMetadata("jbo.jdbc.driver.verbose",
                                               Owner.DIAGNOSTIC, "false",
                                               "02364", PropertyGroup.DATABASE);
        // The description ID is plain text rather than a numeric resource ID, and getDescription
        // uses it unchanged as the lookup key.
        PN_BC4J_ORACLE_HOME =
                new PropertyMetadata("oracle.home", Owner.DIAGNOSTIC, "",
                                               new String[] { "private" },
                                               "Internal use only",
                                               PropertyGroup.DIAGNOSTIC);
        PN_OC4J_INSTANCE_NAME =
                new PropertyMetadata("oc4j.name", Owner.DIAGNOSTIC, "",
                                               new String[]  { "private" },
                                               "Internal use only - OC4J instance name",
                                               PropertyGroup.DIAGNOSTIC);
        ENV_EJB_TRANSACTION_TIMEOUT =
                new PropertyMetadata("jbo.ejb.txntimeout", Owner.SESSION,
                                               "1830", "02369", PropertyGroup.EJB);
        ENV_EJB_TXN_TYPE =
                new PropertyMetadata("jbo.ejb.txntype", Owner.SESSION,
                                               "global", "02381", PropertyGroup.EJB);
        EJB_DISCONNECT_ON_TXN_COMPLETION =
                new PropertyMetadata("jbo.ejb.txn.disconnect_on_completion", Owner.SESSION,
                                               "false", "02404", PropertyGroup.EJB);
        ENV_JBO_SCHEMA =
                new PropertyMetadata("oracle.jbo.schema", Owner.MOM, null,
                                               "02374", PropertyGroup.CORE);
        ENV_JBO_XML_VALIDATION =
                new PropertyMetadata("jbo.xml.validation", Owner.MOM, "false",
                                               "02385", PropertyGroup.CORE);
        // Every ORD_ entry below uses Owner.MOM and PropertyGroup.ORD; ORD_HTTP_TEMP_DIR and
        // ORD_RP_CODE_BASE default to the empty string.
        ORD_RETRIEVE_PATH =
                new PropertyMetadata("ord.RetrievePath", Owner.MOM, "ordDeliverMedia",
                                               "33025", PropertyGroup.ORD);
        ORD_HTTP_MAX_MEMORY =
                new PropertyMetadata("ord.HttpMaxMemory", Owner.MOM, "102400",
                                               "02420", PropertyGroup.ORD);
        ORD_HTTP_TEMP_DIR =
                new PropertyMetadata("ord.HttpTempDir", Owner.MOM, "", "02421", PropertyGroup.ORD);
        ORD_WMP_CLASS_ID =
                new PropertyMetadata("ord.wmp.classid", Owner.MOM,
                                               "clsid:22D6F312-B0F6-11D0-94AB-0080C74C7E95",
                                               "02423", PropertyGroup.ORD);
        ORD_QP_CLASS_ID =
                new PropertyMetadata("ord.qp.classid", Owner.MOM,
                                               "clsid:02BF25D5-8C17-4B23-BC80-D3488ABDDC6B",
                                               "02424", PropertyGroup.ORD);
        ORD_RP_CLASS_ID =
                new PropertyMetadata("ord.rp.classid", Owner.MOM,
                                               "clsid:CFCDAA03-8BE4-11cf-B84B-0020AFBBCCFA",
                                               "02425", PropertyGroup.ORD);
        ORD_WMP_CODE_BASE =
                new PropertyMetadata("ord.wmp.codebase", Owner.MOM,
                                               "http://activex.microsoft.com/activex/controls/"+
                                               "mplayer/en/nsmp2inf.cab#Version=5,1,52,701",
                                               "02426", PropertyGroup.ORD);
        ORD_QP_CODE_BASE =
                new PropertyMetadata("ord.qp.codebase", Owner.MOM,
                                               "http://www.apple.com/qtactivex/qtplugin.cab",
                                               "02427", PropertyGroup.ORD);
        ORD_RP_CODE_BASE =
                new PropertyMetadata("ord.rp.codebase", Owner.MOM, "", "02428", PropertyGroup.ORD);
        ORD_WMP_PLUGINS_PAGE =
                new PropertyMetadata("ord.wmp.plugins.page", Owner.MOM,
                                               "http://www.microsoft.com/"+
                                               "isapi/redir.dll?prd=windows&"+
                                               "sbp=mediaplayer&ar=Media&sba=Plugin&", "02429",
                                               PropertyGroup.ORD);
        ORD_QP_PLUGINS_PAGE =
                new PropertyMetadata("ord.qp.plugins.page", Owner.MOM,
                                               "http://www.apple.com/quicktime/download/", "02430",
                                               PropertyGroup.ORD);
        ORD_RP_PLUGINS_PAGE =
                new PropertyMetadata("ord.rp.plugins.page", Owner.MOM,
                                               "http://www.real.com/player/", "02431",
                                               PropertyGroup.ORD);
        ENV_SECURITY_ENFORCE =
                new PropertyMetadata("jbo.security.enforce", Owner.SESSION,
                                                "None", "02432", PropertyGroup.SECURITY);
        ENV_SECURITY_LOGINMODULE =
                new PropertyMetadata("jbo.security.loginmodule", Owner.SESSION,
                                               "oracle.security.jazn.tools.Admintool",
                                               "02433", PropertyGroup.SECURITY);
        // Created last, so this entry receives the highest ord, getExtentSize() - 1. It is what
        // last() returns on any entry and the final element yielded by elements().
        JBO_SERVER_USE_NULLDBTRANSACTION =
                new PropertyMetadata( "jbo.server.useNullDbTransaction", Owner.SESSION,
                                                "false","02405", PropertyGroup.SECURITY);
        

        // Set only after every constructor above has returned; if any of them throws, class
        // initialization aborts before this line.
        initialized = true;
    }

    /**
     * Returns the raw ID given at construction: numeric text for most entries and literal text for
     * a few. Both getDescription overloads use it as the bundle key.
     */
    public String getDescriptionID() {
        return pDescriptionID;
    }



}
