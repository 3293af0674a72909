/*
 * Runs the persistence catalog against an in-memory H2 database. The class setup redirects the
 * JDBC target URL property, installs the catalog schema with InstallPersistence, and adds a second
 * subject. Each test then works on the catalog either through an InitialPersistenceManager built
 * by open or directly through a storage manager built by storageManager. All tests share the one
 * installed database, so objects left by one test stay visible to the next, and each test uses its
 * own folder names to keep them apart. The class teardown puts the target URL property back as it
 * was found.
 */
package oracle.dss.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.persistence.storagemanager.bi.scripts.InstallPersistence;
import oracle.dss.persistence.util.MIMEPersistable;
import oracle.dss.security.BIUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The catalog in the database: InstallPersistence makes it, and the client API works on it through
 * the catalog's packages (the jdbc:oracle: replacement over an in-memory database).
 */
public class DatabaseCatalogTest
{
    /**
     * Every connection and installer call is given this URL, while the target URL property set in
     * install decides which in-memory database answers it.
     */
    private static final String URL = "jdbc:oracle:thin:@localhost:1521:orcl";

    /**
     * Holds the target URL property as it was before this class changed it, or null if it was
     * unset. otherDatabase restores it.
     */
    private static String s_target;

    @BeforeClass
    public static void install() throws Exception
    {
        s_target = System.getProperty("oracle.jdbc.target.url");
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
        // Without it, each later connection would find an empty database instead of the catalog
        // installed here.
        System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:dbcatalog;MODE=Oracle;DB_CLOSE_DELAY=-1");
        InstallPersistence installer = new InstallPersistence();
        // A false return from the installer fails the whole class here, before any test runs.
        assertTrue(installer.installWithUrl("scott", "tiger", URL, "", "", null, null));
        Connection c = DriverManager.getConnection(URL, "scott", "tiger");
        // Reading the build parameter back confirms that the install scripts filled
        // bism_parameters.
        ResultSet r = c.createStatement().executeQuery("select value from bism_parameters where name = 'ComponentBuildVersion'");
        assertTrue(r.next());
        assertEquals("3.2.1.0.6", r.getString(1));
        // a second catalog user, who holds nothing but what PUBLIC holds
        c.createStatement().execute("insert into bism_subjects (subject_id, subject_name, subject_type) values (sys_guid(), 'GUEST', 'u')");
        // The commit makes the GUEST subject visible to the catalog sessions opened later on other
        // connections.
        c.commit();
        c.close();
    }

    @AfterClass
    public static void otherDatabase()
    {
        // A null saved value means the property was absent, so the property is cleared instead;
        // System.setProperty rejects a null value.
        if (s_target == null)
            System.clearProperty("oracle.jdbc.target.url");
        else
            System.setProperty("oracle.jdbc.target.url", s_target);
    }

    /**
     * Builds a persistence-manager context whose session carries the given BI user, while the
     * database login stays the fixed catalog owner. The BI user decides what the catalog allows
     * this context to do, which the guest and unknown-user tests rely on.
     */
    private static DirContext open(String biUser) throws NamingException
    {
        BISession session = new BISession();
        session.setBIUser(new BIUser(biUser));
        Hashtable env = new Hashtable();
        env.put("session", session);
        // The factory, sm_driver and service keys select the database-backed catalog. The service
        // value is the host:port:sid part of URL.
        env.put(Context.INITIAL_CONTEXT_FACTORY, "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");
        env.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl");
        env.put("user_name", "scott");
        env.put("password", "tiger");
        env.put("service", "localhost:1521:orcl");
        return new InitialPersistenceManager(env);
    }

    /** Folder made, object bound, listed, looked up, renamed and removed. */
    @Test
    public void theApiKeepsFoldersAndObjects() throws Exception
    {
        DirContext pm = open("scott");
        pm.createSubcontext("Reports");
        MIMEPersistable picture = new MIMEPersistable();
        picture.setContent("image", "gif", "pixels", false);
        pm.bind("Reports/Sales", picture);
        // The names helper turns the enumeration into a list of names, so its string form compares
        // the whole listing at once.
        assertEquals("[Sales]", FileCatalogTest.names(pm.list("Reports")).toString());
        assertTrue(pm.lookup("Reports/Sales") instanceof MIMEPersistable);
        try
        {
            // A second bind to a name already taken must throw BINameAlreadyBoundException.
            // Reaching the next line fails the test.
            pm.bind("Reports/Sales", picture);
            assertTrue(false);
        }
        catch (BINameAlreadyBoundException e)
        {
        }
        pm.rename("Reports/Sales", "Reports/Revenue");
        assertEquals("[Revenue]", FileCatalogTest.names(pm.list("Reports")).toString());
        // The object is unbound first, so the folder is empty when destroySubcontext removes it.
        pm.unbind("Reports/Revenue");
        pm.destroySubcontext("Reports");
        assertFalse(FileCatalogTest.names(pm.list("")).contains("Reports"));
        pm.close();
    }

    /**
     * Builds the database storage manager directly, without the persistence-manager layer.
     * preserve_object_id is set so that bound objects keep the ids they carry, as Import needs,
     * and the security driver manager is built over the same environment table.
     */
    private static oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl storageManager() throws Exception
    {
        Hashtable env = new Hashtable();
        env.put("user_name", "scott");
        env.put("password", "tiger");
        env.put("service", "localhost:1521:orcl");
        env.put("user", new BIUser("scott"));
        env.put("preserve_object_id", Boolean.TRUE);
        env.put("securityDriverManager", new oracle.dss.security.SecurityDriverManagerImpl(env, null, null, java.util.Locale.getDefault()));
        oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl sm = new oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl();
        // init receives the whole environment, so every key above, the security driver manager
        // included, must be in place before this call.
        sm.init(env);
        return sm;
    }

    /** Export of the catalog, then Import into an empty one, gives the same objects. */
    @Test
    public void exportThenImportGivesTheSameObjects() throws Exception
    {
        DirContext pm = open("scott");
        pm.createSubcontext("Plans");
        MIMEPersistable picture = new MIMEPersistable();
        picture.setContent("image", "gif", "pixels", false);
        pm.bind("Plans/Q1", picture);
        // The id the catalog gave the object is kept, to compare with the id the imported copy
        // carries.
        Object id = pm.getAttributes("Plans/Q1").get("object_id").get();
        java.io.StringWriter out = new java.io.StringWriter();
        // Export writes the catalog as text into the in-memory writer, and Import reads that same
        // text twice below.
        assertTrue(new oracle.dss.persistence.administration.Export().Export(storageManager(), null, out));
        // The current target URL is saved so that the finally block can point the later tests back
        // at the first catalog.
        String from = System.getProperty("oracle.jdbc.target.url");
        try
        {
            // A second in-memory database gets a fresh install, so the import lands in an empty
            // catalog. The storageManager and open calls made after this point connect to it.
            System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:dbcatalog2;MODE=Oracle;DB_CLOSE_DELAY=-1");
            assertTrue(new InstallPersistence().installWithUrl("scott", "tiger", URL, "", "", null, null));
            assertTrue(new oracle.dss.persistence.administration.Import().Import(storageManager(), new java.io.StringReader(out.toString())));
            DirContext copy = open("scott");
            assertEquals("[Q1]", FileCatalogTest.names(copy.list("Plans")).toString());
            // Equal ids show that the import kept the exported object id instead of assigning a
            // new one.
            assertEquals(id, copy.getAttributes("Plans/Q1").get("object_id").get());
            // imported again, over the folder that is there now: the folder keeps a modified time
            assertTrue(new oracle.dss.persistence.administration.Import().Import(storageManager(), new java.io.StringReader(out.toString())));
            assertTrue(copy.getAttributes("Plans").get("time_date_modified").get() instanceof java.util.Date);
        }
        finally
        {
            System.setProperty("oracle.jdbc.target.url", from);
        }
    }

    /** A copy and a move are kept in the database: a new session finds them. */
    @Test
    public void copyAndMoveAreKept() throws Exception
    {
        DirContext pm = open("scott");
        // The new folders come back as contexts. From is cast to BIContext for copy and move, and
        // To is used as the destination.
        oracle.dss.bicontext.BIContext from = (oracle.dss.bicontext.BIContext)pm.createSubcontext("From");
        DirContext to = (DirContext)pm.createSubcontext("To");
        MIMEPersistable picture = new MIMEPersistable();
        picture.setContent("image", "gif", "pixels", false);
        pm.bind("From/A", picture);
        pm.bind("From/B", picture);
        // copy leaves A in From and writes a copy named A into To, while move takes B out of From.
        from.copy("A", to, "A", 0);
        from.move("B", to);
        // Each listing uses a newly opened context, so the result is read from the database rather
        // than from the state held by pm.
        assertEquals("[A, B]", FileCatalogTest.names(open("scott").list("To")).toString());
        assertEquals("[A]", FileCatalogTest.names(open("scott").list("From")).toString());
    }

    /** A search ignoring case finds the objects of each creator it names, whatever the case they were stored in. */
    @Test
    public void aSearchIgnoringCaseMatchesEveryCreatorGiven() throws Exception
    {
        DirContext pm = open("scott");
        pm.createSubcontext("Makers");
        MIMEPersistable picture = new MIMEPersistable();
        picture.setContent("image", "gif", "pixels", false);
        pm.bind("Makers/Own", picture);
        pm.bind("Makers/Theirs", picture);
        Connection c = DriverManager.getConnection(URL, "scott", "tiger");
        // A new subject whose stored name is Ann is inserted over plain JDBC and made the creator
        // of Theirs. Own keeps its first creator.
        c.createStatement().execute("insert into bism_subjects (subject_id, subject_name, subject_type) values (sys_guid(), 'Ann', 'u')");
        c.createStatement().execute("update bism_objects set created_by = (select subject_id from bism_subjects where subject_name = 'Ann') where object_name = 'Theirs'");
        c.commit();
        c.close();
        // One created_by attribute holds two values, and an object whose creator matches either
        // value should be found.
        javax.naming.directory.BasicAttributes creators = new javax.naming.directory.BasicAttributes("created_by", "scott");
        creators.get("created_by").add("ann");
        oracle.dss.bicontext.BISearchControls controls = new oracle.dss.bicontext.BISearchControls();
        controls.setSearchScope(javax.naming.directory.SearchControls.ONELEVEL_SCOPE);
        // Turning case sensitivity off is what lets the searched value ann match the subject
        // stored as Ann.
        controls.setCaseSensitive(false);
        java.util.List<String> found = FileCatalogTest.names(((InitialPersistenceManager)pm).search("Makers", creators, controls));
        // The order of search results is not asserted, so the names are sorted before the
        // comparison.
        java.util.Collections.sort(found);
        assertEquals("[Own, Theirs]", found.toString());
    }

    /** Each escaped asterisk (\2a) of a searched value stands for an asterisk. */
    @Test
    public void aSearchedValueMayEscapeSeveralAsterisks() throws Exception
    {
        DirContext pm = open("scott");
        pm.createSubcontext("Notes");
        MIMEPersistable picture = new MIMEPersistable();
        picture.setContent("image", "gif", "pixels", false);
        // The object is bound with a description that contains two literal asterisks.
        pm.bind("Notes/Doc", picture, new javax.naming.directory.BasicAttributes("description", "a*b*c"));
        oracle.dss.bicontext.BISearchControls controls = new oracle.dss.bicontext.BISearchControls();
        controls.setSearchScope(javax.naming.directory.SearchControls.ONELEVEL_SCOPE);
        // In Java source, \\2a is the text \2a, the escaped form of an asterisk. The searched
        // value a\2ab\2ac must therefore match a*b*c literally, and Doc is the only object in
        // Notes.
        assertEquals("[Doc]", FileCatalogTest.names(((InitialPersistenceManager)pm).search("Notes",
            new javax.naming.directory.BasicAttributes("description", "a\\2ab\\2ac"), controls)).toString());
    }

    /** A user who may only list the root folder cannot add to it. */
    @Test(expected = BINoPermissionException.class)
    public void aUserWithoutTheRightCannotAddAFolder() throws Exception
    {
        // The GUEST subject added in install holds only what PUBLIC holds, and the expected
        // exception shows that this is not enough to create a folder.
        open("guest").createSubcontext("Mine");
    }

    /** A BI user the catalog does not know cannot open it (BIB-14736). */
    @Test
    public void anUnknownUserCannotOpenTheCatalog() throws Exception
    {
        try
        {
            open("nobody");
            assertTrue(false);
        }
        catch (NamingException e)
        {
            // The error code is looked for in the printed stack trace rather than in the message,
            // so it is found whether it sits in this exception or in any cause printed with it.
            java.io.StringWriter trace = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(trace));
            assertTrue(trace.toString(), trace.toString().contains("14736"));
        }
    }

    /**
     * Builds a minimal state agent with only an object type and an XML stream of one empty element
     * named after that type. It serves both as a whole report and as each of the report's parts.
     */
    private static oracle.dss.persistence.state.StateAgentImpl agent(String type)
    {
        oracle.dss.persistence.state.StateAgentImpl agent = new oracle.dss.persistence.state.StateAgentImpl();
        javax.naming.directory.BasicAttributes attrs = new javax.naming.directory.BasicAttributes("object_type", type);
        agent.setAttributes(attrs);
        agent.setXMLStream("<" + type + "/>");
        return agent;
    }

    /** An object of more than 2000 parts takes its ids in several fetches of at most 2000. */
    @Test
    public void anObjectOfMoreThan2000PartsIsBound() throws Exception
    {
        oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl sm = storageManager();
        oracle.dss.persistence.state.StateAgentImpl report = agent("Crosstab");
        // 2001 parts is one more than a single fetch of 2000 ids, so the ids must come in two
        // fetches. The lookup then checks that none was lost.
        for (int i = 0; i < 2001; i++)
            report.addAggregate(new oracle.dss.persistence.state.StateAggregateImpl(report, agent("Graph"), 0));
        // The storage manager is called directly, so the name must be a compound name built by
        // newCompoundName.
        javax.naming.Name name = oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl.newCompoundName("Large");
        sm.bind(name, report, null);
        assertEquals(2001, ((oracle.dss.persistence.state.StateAgent)sm.lookup(name)).getAggregates().length);
    }

    /** Extensible attributes longer than one written chunk, with markup characters in a value, are kept whole. */
    @Test
    public void longExtensibleAttributesAreKeptWhole() throws Exception
    {
        // The value begins with an ampersand and angle brackets, which must be escaped in the
        // stored XML. Padding stops at the first length not below 12000: the 12 starting
        // characters plus 1199 blocks of ten give 12002.
        StringBuilder value = new StringBuilder("R&D <draft> ");
        while (value.length() < 12000)
            value.append("0123456789");
        oracle.dss.persistence.state.StateAgentImpl report = agent("Crosstab");
        oracle.dss.util.persistence.ComponentAttributes component = new oracle.dss.util.persistence.ComponentAttributes();
        component.put(new oracle.dss.util.persistence.ComponentAttribute("note", value.toString()));
        javax.naming.directory.BasicAttributes attrs = new javax.naming.directory.BasicAttributes("object_type", "Crosstab");
        // The extensible attributes travel under this key as a ComponentAttributes object that
        // holds the one note.
        attrs.put("extensible_component_attributes", component);
        report.setAttributes(attrs);
        storageManager().bind(oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl.newCompoundName("Noted"), report, null);
        Connection c = DriverManager.getConnection(URL, "scott", "tiger");
        // The stored column is read back over plain JDBC, outside the catalog, so the check sees
        // exactly what was written.
        ResultSet r = c.createStatement().executeQuery("select extensible_attributes from bism_objects where object_name = 'Noted'");
        assertTrue(r.next());
        String xml = r.getString(1);
        c.close();
        // A standard DOM parse proves the stored text is well-formed XML. The Value element's
        // text, with its entities resolved, must equal the original value in full.
        org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
        assertEquals(value.toString(), doc.getElementsByTagName("Value").item(0).getTextContent());
    }

    /** A privilege asked for a user the catalog does not know is refused as an unknown user, not as an unknown error. */
    @Test(expected = BIUserNotFoundException.class)
    public void aPrivilegeOfAnUnknownUserIsRefusedAsSuch() throws Exception
    {
        // The empty compound name names the root folder, and the user nobody was never added to
        // bism_subjects.
        storageManager().checkUserPrivilege(oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl.newCompoundName(""),
                                            new BIUser("nobody"), oracle.dss.bicontext.Privilege.READ);
    }
}
