/*
 * Drives the file-based catalog through the BIStorageManagerImpl interface. open builds a
 * BIFileStorageManagerImpl by class name over a fresh temporary folder, where each bound object
 * becomes a name.xml file, and the tests bind, look up, list and search it. report gives every
 * object the same fixed object id, which preserve_object_id keeps. The last test copies a bound
 * file into a zip archive and reads it back through BIZIPFileStorageManagerImpl, which is set up
 * with only a zip key.
 */
package oracle.dss.persistence.storagemanager.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchControls;

import oracle.dss.bicontext.BIInvalidNameException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The catalog kept in a folder of files, as the tools open it by the class name
 * BIFileStorageManagerImpl with the folder under "path". New ids come from the database, so the
 * objects bound here keep their own, as Import binds them ("preserve_object_id").
 */
public class BIFileStorageManagerImplTest
{
    /**
     * A new temporary folder is made for each test and deleted after it, so every test starts from
     * an empty catalog.
     */
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private BIStorageManagerImpl open() throws Exception
    {
        Hashtable env = new Hashtable();
        env.put("path", m_folder.getRoot().getAbsolutePath());
        env.put("preserve_object_id", Boolean.TRUE);
        // The class is loaded by name, as the tools load it, and cast to the base type.
        // newInstance needs a public no-argument constructor.
        BIStorageManagerImpl sm = (BIStorageManagerImpl)
            Class.forName("oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl").newInstance();
        sm.init(env);
        return sm;
    }

    private static Name name(String name)
    {
        return BIStorageManagerImpl.newCompoundName(name);
    }

    private static StateAgent report()
    {
        StateAgentImpl agent = new StateAgentImpl();
        BasicAttributes attrs = new BasicAttributes();
        attrs.put("object_type", "Report");
        // A fixed 32-character id that preserve_object_id keeps as given, so the tests can search
        // by it.
        attrs.put("object_id", "0123456789ABCDEF0123456789ABCDEF");
        agent.setAttributes(attrs);
        agent.setXMLStream("<Report/>");
        return agent;
    }

    @Test
    public void anImportedObjectIsFoundByItsNameAndListed() throws Exception
    {
        BIStorageManagerImpl sm = open();
        sm.bind(name("Sales"), report(), null);

        // Binding Sales writes the file Sales.xml at the root of the folder.
        assertTrue(new File(m_folder.getRoot(), "Sales.xml").isFile());
        StateAgent found = (StateAgent)sm.lookup(name("Sales"));
        assertEquals("Report", found.getAttributes().get("object_type").get());
        assertEquals("0123456789ABCDEF0123456789ABCDEF", found.getAttributes().get("object_id").get());
        boolean listed = false;
        for (Object pair : sm.list(name("")))
            listed |= "Sales".equals(((NameClassPair)pair).getName());
        assertTrue(listed);
        // The name SYSTEM gives back a BIFileStorageManagerImpl rather than a stored object.
        assertTrue(sm.lookup(name("SYSTEM")) instanceof BIFileStorageManagerImpl);
    }

    @Test(expected = BIInvalidNameException.class)
    public void aNameWithAForbiddenCharacterIsRefused() throws Exception
    {
        open().bind(name("Sales?"), report(), null);
    }

    @Test(expected = BINameNotFoundException.class)
    public void aMissingNameIsNotFound() throws Exception
    {
        // Neither the folder nor the object exists in the fresh catalog.
        open().lookup(name("Nothing/Here"));
    }

    /**
     * Searches from the root with the given scope. unnamed decides whether unnamed objects are
     * included in the results.
     */
    private static Vector search(BIStorageManagerImpl sm, BasicAttributes match, int scope, boolean unnamed) throws Exception
    {
        BISearchControls controls = new BISearchControls();
        controls.setSearchScope(scope);
        controls.setIncludeUnnamedObjects(unnamed);
        return sm.search(name(""), match, controls);
    }

    /** A folder whose name ends in .xml cannot be read as an object; a search leaves it out. */
    @Test
    public void aSearchLeavesOutAFolderNamedLikeAnObjectFile() throws Exception
    {
        BIStorageManagerImpl sm = open();
        sm.bind(name("Sales"), report(), null);
        // A directory named Q1.xml is made beside Sales.xml, and only Sales may be returned.
        assertTrue(new File(m_folder.getRoot(), "Q1.xml").mkdir());
        Vector found = search(sm, new BasicAttributes("object_type", "Report"), SearchControls.ONELEVEL_SCOPE, false);
        assertEquals(1, found.size());
        assertEquals("Sales", ((NameClassPair)found.get(0)).getName());
    }

    /** A rename by another session leaves this session's id index stale; the object is still found by its id. */
    @Test
    public void anObjectRenamedByAnotherSessionIsFoundByItsId() throws Exception
    {
        BIStorageManagerImpl sm = open();
        sm.bind(name("Sales"), report(), null);
        BasicAttributes byId = new BasicAttributes("object_id", "0123456789ABCDEF0123456789ABCDEF");
        // This first search runs before the rename, so this session has indexed the id under the
        // old name.
        assertEquals(1, search(sm, byId, SearchControls.SUBTREE_SCOPE, false).size());
        // A second storage manager over the same folder does the rename, so the index held by sm
        // is not updated.
        open().rename(name("Sales"), name("Revenue"));
        Vector found = search(sm, byId, SearchControls.SUBTREE_SCOPE, false);
        assertEquals(1, found.size());
        assertEquals("Revenue", ((NameClassPair)found.get(0)).getName());
    }

    /** An XML file of the folder that holds no catalog object does not stop the walk for dependents. */
    @Test
    public void dependentsAreListedPastAnXmlFileThatIsNoObject() throws Exception
    {
        BIStorageManagerImpl sm = open();
        sm.bind(name("Sales"), report(), null);
        // Notes.xml is well-formed XML but holds no catalog object. listDependents must walk past
        // it and find no dependents of Sales.
        Files.write(new File(m_folder.getRoot(), "Notes.xml").toPath(), "<Notes/>".getBytes("UTF-8"));
        assertEquals(0, sm.listDependents(name("Sales")).size());
    }

    /** A zip archive with a folder two levels deep, searched with unnamed objects and for the folders above a match (scope 100). */
    @Test
    public void aZipArchiveIsSearchedThroughItsFolders() throws Exception
    {
        BIStorageManagerImpl files = open();
        files.bind(name("Sales"), report(), null);
        File zip = new File(m_folder.getRoot(), "catalog.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // Directory entries end in a slash, and the A/ and A/B/ entries place Sales two folders
        // deep.
        for (String entry : new String[] { "A/", "A/B/", "A/B/Sales.xml" })
        {
            out.putNextEntry(new ZipEntry(entry));
            if (entry.endsWith(".xml"))
                out.write(Files.readAllBytes(new File(m_folder.getRoot(), "Sales.xml").toPath()));
            out.closeEntry();
        }
        out.close();
        Hashtable env = new Hashtable();
        env.put("zip", zip.getAbsolutePath());
        BIStorageManagerImpl sm = new BIZIPFileStorageManagerImpl();
        sm.init(env);

        BasicAttributes reports = new BasicAttributes("object_type", "Report");
        // With unnamed objects included, the subtree search finds exactly one match.
        assertEquals(1, search(sm, reports, SearchControls.SUBTREE_SCOPE, true).size());
        // Scope 100 is not one of the standard SearchControls scopes. It asks for the folders
        // above a match, and the single result expected is A, not A/B.
        Vector above = search(sm, reports, 100, false);
        assertEquals(1, above.size());
        assertEquals("A", ((NameClassPair)above.get(0)).getName());
        sm.close();
    }
}
