package oracle.dss.persistence.storagemanager.bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Hashtable;

import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BIInvalidNameException;
import oracle.dss.bicontext.BINameNotFoundException;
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
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private BIStorageManagerImpl open() throws Exception
    {
        Hashtable env = new Hashtable();
        env.put("path", m_folder.getRoot().getAbsolutePath());
        env.put("preserve_object_id", Boolean.TRUE);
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

        assertTrue(new File(m_folder.getRoot(), "Sales.xml").isFile());
        StateAgent found = (StateAgent)sm.lookup(name("Sales"));
        assertEquals("Report", found.getAttributes().get("object_type").get());
        assertEquals("0123456789ABCDEF0123456789ABCDEF", found.getAttributes().get("object_id").get());
        boolean listed = false;
        for (Object pair : sm.list(name("")))
            listed |= "Sales".equals(((NameClassPair)pair).getName());
        assertTrue(listed);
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
        open().lookup(name("Nothing/Here"));
    }
}
