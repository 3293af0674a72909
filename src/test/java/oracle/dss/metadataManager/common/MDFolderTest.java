/*
 * Exercises the in-memory metadata tree of a MetadataManager. Folders are attached under the
 * manager's root with setChild, and are then read back three ways: through typed getters, through
 * a naming list, and through the DirContext interface that the root implements. Each test builds
 * its own MetadataManager, so no tree state passes from one test to the next.
 */
package oracle.dss.metadataManager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.naming.NamingEnumeration;
import javax.naming.CompositeName;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.DirContext;

import oracle.dss.bicontext.BINameClassPair;
import oracle.dss.metadataManager.client.MetadataManager;

import org.junit.Test;

public class MDFolderTest
{
    @Test
    public void aFolderListsAndSortsItsChildrenByType() throws Exception
    {
        MetadataManager mm = new MetadataManager();
        MDFolder folder = new MDFolder(mm, "Sales", null);
        // The folder is attached under the root before its children are added. The last assertion
        // below expects exactly one folder at root level, so the nested folder Old must not count
        // there.
        mm.getMDRoot().setChild(folder);
        MDMeasure sales = new MDMeasure(mm, "Sales", null);
        // Only the measure is given an explicit object type. The sub-folder's type is left as is,
        // and the listing below expects it to read Folder.
        sales.setObjectType("Measure");
        folder.setChild(sales);
        MDDimension time = new MDDimension(mm, "Time", null);
        folder.setChild(time);
        MDFolder sub = new MDFolder(mm, "Old", null);
        folder.setChild(sub);

        assertSame(sales, folder.getMeasures()[0]);
        assertSame(time, folder.getDimensions()[0]);
        assertSame(sub, folder.getFolders()[0]);
        assertEquals(1, mm.getMDRoot().getFolders().length);

        // An empty name lists the folder itself, so the measure, the dimension and the sub-folder
        // should all come back and n must end at 3.
        NamingEnumeration pairs = folder.list("");
        int n = 0;
        while (pairs.hasMore())
        {
            BINameClassPair pair = (BINameClassPair)pairs.next();
            if (pair.getName().equals("Old"))
                assertEquals("Folder", pair.getObjectType());
            n++;
        }
        assertEquals(3, n);
    }

    @Test
    public void aLookupWithoutTheFoldersDriverFails() throws Exception
    {
        MetadataManager mm = new MetadataManager();
        try
        {
            // A path below the root folder needs a persistence driver to resolve, and a bare
            // MetadataManager has none. A NamingException is therefore the passing outcome, and
            // any normal return reaches fail.
            mm.getMDRoot().list("Sales/Old");
            fail("no PSR driver is attached");
        }
        catch (NamingException e)
        {
        }
    }

    @Test
    public void theRootServesAsADirectoryContext() throws Exception
    {
        MetadataManager mm = new MetadataManager();
        mm.getMDRoot().setChild(new MDFolder(mm, "Sales", null));
        DirContext root = mm.getMDRoot();

        NamingEnumeration pairs = root.list(new CompositeName(""));
        assertEquals("Sales", ((BINameClassPair)pairs.next()).getName());
        // composeName puts the prefix first, so the name b under the prefix a gives a/b.
        assertEquals("a/b", root.composeName("b", "a"));
        try
        {
            root.createSubcontext("New");
            fail("a metadata folder makes no subcontexts");
        }
        catch (OperationNotSupportedException e)
        {
        }
    }
}
