/*
 * Runs the file-based catalog end to end. It goes through the client API with a session, through
 * PersistenceManagerImpl on a storage manager, through Export and Import, through the catalog
 * upgrade, the SessionUtil shell and XMLBranch. Each test gets a fresh temporary folder as the
 * catalog root. environment() builds the Hashtable every entry point is opened with: the storage
 * manager class to load, the root path and a JDBC connection. The JDBC target URL property points
 * at an in-memory H2 database for the whole class and is put back afterwards.
 */
package oracle.dss.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.directory.DirContext;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.persistence.administration.XMLBranch;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.persistence.persistencemanager.server.PersistenceManagerImpl;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl;
import oracle.dss.persistence.storagemanager.bi.scripts.UpgradeCatalog;
import oracle.dss.persistence.util.MIMEPersistable;
import oracle.dss.persistence.util.SessionUtil;
import oracle.dss.security.BIUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The catalog kept in a folder of files, opened as the programs open it; new ids come from the
 * database (the jdbc:oracle: replacement over an in-memory database).
 */
public class FileCatalogTest
{
    /**
     * Fresh catalog root for each test, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /**
     * Target URL in force before this class ran, or null if there was none, kept so it can be
     * restored.
     */
    private static String s_target;

    @BeforeClass
    public static void database()
    {
        // The old value is saved before it is replaced. DB_CLOSE_DELAY=-1 keeps the in-memory
        // database open between connections, so ids handed out persist through the whole run.
        s_target = System.getProperty("oracle.jdbc.target.url");
        System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:filecatalog;MODE=Oracle;DB_CLOSE_DELAY=-1");
    }

    @AfterClass
    public static void otherDatabase()
    {
        // A property that was unset is cleared, because System.setProperty rejects a null value.
        if (s_target == null)
            System.clearProperty("oracle.jdbc.target.url");
        else
            System.setProperty("oracle.jdbc.target.url", s_target);
    }

    private Hashtable environment() throws Exception
    {
        // The usual environment, rooted at this test's temporary folder.
        return environment(m_folder.getRoot());
    }

    private Hashtable environment(File path) throws Exception
    {
        // Creating an instance loads the driver class, and loading a JDBC driver registers it with
        // DriverManager.
        new oracle.jdbc.OracleDriver();
        // Per the class comment, this connection reaches the in-memory database through the target
        // URL property set above.
        Connection ids = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
        Hashtable env = new Hashtable();
        // sm_driver names the storage manager class that is loaded by name, path is the catalog
        // root, and olap_jdbc_connection is the connection new ids come from.
        env.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl");
        env.put("path", path.getAbsolutePath());
        env.put("olap_jdbc_connection", ids);
        return env;
    }

    /**
     * Drains the enumeration and returns the names in the order it gives them; an empty listing
     * gives an empty list, printed as "[]".
     */
    static List<String> names(NamingEnumeration e) throws Exception
    {
        List<String> names = new ArrayList<String>();
        while (e.hasMore())
            names.add(((NameClassPair)e.next()).getName());
        return names;
    }

    /** The client API with a BISession: folder made, object bound, listed, looked up, renamed, removed. */
    @Test
    public void theApiKeepsFoldersAndObjects() throws Exception
    {
        Hashtable env = environment();
        BISession session = new BISession();
        session.setBIUser(new BIUser("scott"));
        env.put("session", session);
        // The standard JNDI key names the factory that the client entry point uses.
        env.put(Context.INITIAL_CONTEXT_FACTORY, "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");
        DirContext pm = new InitialPersistenceManager(env);
        pm.createSubcontext("Reports");
        MIMEPersistable picture = new MIMEPersistable();
        // A small MIME object, so binding and looking up have real content to store and read back.
        picture.setContent("image", "gif", "pixels", false);
        pm.bind("Reports/Sales", picture);
        assertEquals("[Sales]", names(pm.list("Reports")).toString());
        // The lookup must give back an object of the same class that was bound.
        assertTrue(pm.lookup("Reports/Sales") instanceof MIMEPersistable);
        pm.rename("Reports/Sales", "Reports/Revenue");
        assertEquals("[Revenue]", names(pm.list("Reports")).toString());
        pm.unbind("Reports/Revenue");
        pm.destroySubcontext("Reports");
        assertFalse(names(pm.list("")).contains("Reports"));
        // After the unbind and the folder removal, the lookup must throw BINameNotFoundException;
        // reaching the next line fails the test.
        try
        {
            pm.lookup("Reports/Revenue");
            assertTrue(false);
        }
        catch (BINameNotFoundException e)
        {
        }
    }

    /** The server-side entry on a storage manager of its own. */
    @Test
    public void theServerEntryWorksOnAStorageManager() throws Exception
    {
        Hashtable env = environment();
        // The storage manager is loaded from the sm_driver class name and initialised with the
        // same environment before the server entry wraps it.
        BIStorageManagerImpl sm = (BIStorageManagerImpl)Class.forName((String)env.get("sm_driver")).newInstance();
        sm.init(env);
        PersistenceManagerImpl pm = new PersistenceManagerImpl(sm, new Hashtable());
        pm.createSubcontext("Plans");
        assertTrue(names(pm.list("")).contains("Plans"));
        // A folder looked up by name comes back as a DirContext.
        assertTrue(pm.lookup("Plans") instanceof DirContext);
    }

    /** Export of a catalog, then Import into an empty one, gives the same objects. */
    @Test
    public void exportThenImportGivesTheSameObjects() throws Exception
    {
        // The source catalog gets its own subfolder, so the target catalog below starts empty.
        Hashtable env = environment(m_folder.newFolder("from"));
        BIStorageManagerImpl from = (BIStorageManagerImpl)Class.forName((String)env.get("sm_driver")).newInstance();
        from.init(env);
        PersistenceManagerImpl pm = new PersistenceManagerImpl(from, new Hashtable());
        pm.createSubcontext("Plans");
        MIMEPersistable picture = new MIMEPersistable();
        picture.setContent("image", "gif", "pixels", false);
        pm.bind("Plans/Q1", picture);
        java.io.StringWriter out = new java.io.StringWriter();
        // Export writes the source catalog into a string and must report true.
        assertTrue(new oracle.dss.persistence.administration.Export().Export(from, null, out));

        env = environment(m_folder.newFolder("to"));
        // preserve_object_id is set on the target, so imported objects keep their ids; the last
        // assertion compares them.
        env.put("preserve_object_id", Boolean.TRUE);
        BIStorageManagerImpl to = (BIStorageManagerImpl)Class.forName((String)env.get("sm_driver")).newInstance();
        to.init(env);
        assertTrue(new oracle.dss.persistence.administration.Import().Import(to, new java.io.StringReader(out.toString())));
        DirContext copy = new PersistenceManagerImpl(to, new Hashtable());
        assertEquals("[Q1]", names(copy.list("Plans")).toString());
        // Q1's object_id attribute must match in both catalogs.
        assertEquals(((DirContext)pm.lookup("Plans")).getAttributes("Q1").get("object_id").get(),
                     ((DirContext)copy.lookup("Plans")).getAttributes("Q1").get("object_id").get());
    }

    /** Import into a folder of the catalog (Import -f): an object the catalog holds elsewhere moves there. */
    @Test
    public void importIntoAFolderMovesAnObjectTheCatalogHolds() throws Exception
    {
        Hashtable env = environment();
        // Ids are kept on import, so the imported Q1 is recognised as the object the catalog
        // already holds.
        env.put("preserve_object_id", Boolean.TRUE);
        BIStorageManagerImpl sm = (BIStorageManagerImpl)Class.forName((String)env.get("sm_driver")).newInstance();
        sm.init(env);
        PersistenceManagerImpl pm = new PersistenceManagerImpl(sm, new Hashtable());
        pm.createSubcontext("Plans");
        pm.createSubcontext("Archive");
        MIMEPersistable picture = new MIMEPersistable();
        picture.setContent("image", "gif", "pixels", false);
        pm.bind("Plans/Q1", picture);
        java.io.StringWriter out = new java.io.StringWriter();
        // Export starts at the storage manager of the Plans folder, found by compound name.
        assertTrue(new oracle.dss.persistence.administration.Export().Export((BIStorageManagerImpl)sm.lookup(BIStorageManagerImpl.newCompoundName("Plans")), null, out));
        // Import writes into the Archive folder's storage manager. Q1 moves there instead of being
        // copied, which leaves Plans empty.
        assertTrue(new oracle.dss.persistence.administration.Import().Import((BIStorageManagerImpl)sm.lookup(BIStorageManagerImpl.newCompoundName("Archive")), new java.io.StringReader(out.toString())));
        assertEquals("[Q1]", names(pm.list("Archive")).toString());
        assertEquals("[]", names(pm.list("Plans")).toString());
    }

    /** UpgradeCatalog's file catalog upgrade: new ids, then each object read and written back through the metadata manager. */
    @Test
    public void upgradingAFileCatalogKeepsItsObjects() throws Exception
    {
        Hashtable env = environment();
        BIStorageManagerImpl sm = (BIStorageManagerImpl)Class.forName((String)env.get("sm_driver")).newInstance();
        sm.init(env);
        PersistenceManagerImpl pm = new PersistenceManagerImpl(sm, new Hashtable());
        pm.createSubcontext("Plans");
        MIMEPersistable picture = new MIMEPersistable();
        picture.setContent("image", "gif", "pixels", false);
        pm.bind("Plans/Q1", picture);

        // Absolute path of the catalog root, handed to both upgrade steps.
        String path = m_folder.getRoot().getAbsolutePath();
        UpgradeCatalog upgrade = new UpgradeCatalog();
        // upgradeFileCatalog gets the catalog root, database login, host, port, instance and
        // driver type, and must report true.
        assertTrue(upgrade.upgradeFileCatalog("scott", path, "scott", "tiger", "localhost", "1521", "orcl", "thin"));
        // System.out is captured during migrate, so its printed text can be searched for
        // ObjectFactory.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(printed, true));
        try
        {
            assertTrue(upgrade.migrate("scott", path, "3200", "scott", "tiger", "localhost", "1521", "orcl", "thin"));
        }
        finally
        {
            // Restored in finally, so later tests print to the real stream even if migrate throws.
            System.setOut(out);
        }
        // The metadata driver finds the catalog's object factory in the connection's environment.
        assertFalse(printed.toString(), printed.toString().contains("ObjectFactory"));
        // A fresh entry on the same storage manager reads the catalog as migrate left it.
        DirContext again = new PersistenceManagerImpl(sm, new Hashtable());
        assertEquals("[Q1]", names(again.list("Plans")).toString());
        assertTrue(again.lookup("Plans/Q1") instanceof MIMEPersistable);
    }

    /** The shell makes folders and copies objects, and ends at the end of its input. */
    @Test
    public void sessionUtilMakesFoldersAndCopies() throws Exception
    {
        InputStream in = System.in;
        java.io.PrintStream err = System.err;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        // The shell reads its commands from System.in: make Plans, create Sales, make Copy, copy
        // Sales into Copy. The end of the input ends the shell.
        System.setIn(new ByteArrayInputStream("mkdir Plans\nnew Sales\nmkdir Copy\ncp Sales Copy\n".getBytes()));
        // Errors are captured, so any printed exception fails the test and shows the captured
        // text.
        System.setErr(new java.io.PrintStream(printed, true));
        try
        {
            // The constructor runs the whole shell. The options give the login, host, port and
            // instance, -c picks file and -r gives the temporary folder as root.
            new SessionUtil(new String[] { "-u", "scott", "-p", "tiger", "-lu", "scott", "-h", "localhost", "-po", "1521",
                                           "-i", "orcl", "-c", "file", "-r", m_folder.getRoot().getAbsolutePath() });
        }
        finally
        {
            // Both streams are put back in finally, so later tests read and print normally.
            System.setIn(in);
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("Exception"));
        assertTrue(new File(m_folder.getRoot(), "Plans").isDirectory());
        // The copied object is stored as Sales.xml inside the Copy folder.
        assertTrue(new File(m_folder.getRoot(), "Copy/Sales.xml").isFile());
    }

    /** Commands typed without their argument leave the shell prompting for the next one. */
    @Test
    public void sessionUtilGoesOnAfterACommandWithoutItsArgument() throws Exception
    {
        // cd, mkdir and rmdir without their argument and a bare ! come first; the shell must still
        // reach mkdir Plans.
        sessionUtil("cd\nmkdir\nrmdir\n!\nmkdir Plans\n");
        assertTrue(new File(m_folder.getRoot(), "Plans").isDirectory());
    }

    /** A program that cannot be started is reported, and the shell goes on. */
    @Test
    public void sessionUtilGoesOnAfterAProgramThatCannotStart() throws Exception
    {
        // A command that cannot be started comes first, and the shell must still reach mkdir
        // Plans.
        sessionUtil("! no-such-program-here\nmkdir Plans\n");
        assertTrue(new File(m_folder.getRoot(), "Plans").isDirectory());
    }

    /**
     * Runs the shell over the given input with the usual options and restores System.in
     * afterwards; output and errors go to the real streams.
     */
    private void sessionUtil(String input) throws Exception
    {
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        try
        {
            new SessionUtil(new String[] { "-u", "scott", "-p", "tiger", "-lu", "scott", "-h", "localhost", "-po", "1521",
                                           "-i", "orcl", "-c", "file", "-r", m_folder.getRoot().getAbsolutePath() });
        }
        finally
        {
            System.setIn(in);
        }
    }

    /** The environment SessionUtil prints at startup holds no password. */
    @Test
    public void sessionUtilPrintsNoPassword() throws Exception
    {
        InputStream in = System.in;
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        // Empty input ends the shell right after its startup output.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        System.setOut(new java.io.PrintStream(printed, true));
        try
        {
            new SessionUtil(new String[] { "-u", "scott", "-p", "tiger", "-lu", "scott", "-h", "localhost", "-po", "1521",
                                           "-i", "orcl", "-c", "file", "-r", m_folder.getRoot().getAbsolutePath() });
        }
        finally
        {
            System.setIn(in);
            System.setOut(out);
        }
        // The printed environment must name the user and must not contain the password given with
        // -p.
        assertTrue(printed.toString(), printed.toString().contains("user_name=scott"));
        assertFalse(printed.toString(), printed.toString().contains("tiger"));
    }

    /** XMLBranch's example document reaches the file it is given. */
    @Test
    public void xmlBranchWritesItsFile() throws Exception
    {
        File out = new File(m_folder.getRoot(), "pxif.xml");
        // main takes the output file as its only argument.
        XMLBranch.main(new String[] { out.getPath() });
        String text = new String(java.nio.file.Files.readAllBytes(out.toPath()), "UTF-8");
        // The trimmed file must end with the closing PXIF tag; the file's text is the failure
        // message.
        assertTrue(text, text.trim().endsWith("</PXIF>"));
    }

    /** Data split around "]]>" comes out as one run of CDATA sections, with nothing between. */
    @Test
    public void xmlBranchSplitsDataWithoutALineBreak()
    {
        java.io.StringWriter out = new java.io.StringWriter();
        // "a]]>b" holds the CDATA end marker, which cannot sit inside one section. It is split
        // after "]]" into a section holding a]] and a section holding >b, adjacent with no line
        // break between them.
        XMLBranch.getInstance("Data", out).setData("a]]>b");
        assertEquals("<![CDATA[a]]]]><![CDATA[>b]]>", out.toString().trim());
    }
}
