/*
 * Checks static helpers of PSRUtilities: name and path validation, a global environment that
 * survives cloning of an environment Hashtable, and the conversion of attribute text back into
 * typed values by a type code. Global values are not plain keys of the table. They live in a store
 * that a shallow clone shares, so a write through the clone is seen from the original.
 */
package oracle.dss.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Hashtable;

import oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl;

import org.junit.Test;

/**
 * The rules the catalog's storage managers check names with, the global environment that a
 * folder shares with the folders made from it, and the attribute values read back from XML.
 */
public class PSRUtilitiesTest
{
    @Test
    public void namesWithAForbiddenCharacterOrALeadingSlashAreRefused()
    {
        // A space and a slash are accepted inside names, while ? and : make isValid fail.
        assertTrue(PSRUtilities.isValid(BIStorageManagerImpl.newCompoundName("Reports/Sales 2024")));
        assertFalse(PSRUtilities.isValid(BIStorageManagerImpl.newCompoundName("Reports/Sales?")));
        assertFalse(PSRUtilities.isValid(BIStorageManagerImpl.newCompoundName("Reports/a:b")));
        assertTrue(PSRUtilities.isValidPath(BIStorageManagerImpl.newCompoundName("Reports/Sales")));
        // Among these cases, isValidPath accepts the empty path and refuses only the one that
        // begins with a slash.
        assertTrue(PSRUtilities.isValidPath(BIStorageManagerImpl.newCompoundName("")));
        assertFalse(PSRUtilities.isValidPath(BIStorageManagerImpl.newCompoundName("/Reports")));
    }

    @Test
    public void aCopiedEnvironmentSharesTheGlobalOne()
    {
        Hashtable env = new Hashtable();
        PSRUtilities.putInGlobalEnv(env, "locale_helper", "first");
        // Hashtable.clone is shallow, so the child table reaches the same global store as env.
        Hashtable child = (Hashtable)env.clone();
        // The handler read from env and then put into the child must come back as the same object
        // from either table.
        PSRUtilities.putInGlobalEnv(child, "persistence_errorhandler", PSRUtilities.getErrorHandler(env));

        assertEquals("first", PSRUtilities.getFromGlobalEnv(child, "locale_helper"));
        assertSame(PSRUtilities.getErrorHandler(env), PSRUtilities.getErrorHandler(child));
        // The global value is not a top-level key of env.
        assertNull(env.get("locale_helper"));
        // removeFromGlobalEnv returns the removed value, and because the store is shared the value
        // is also gone for env.
        assertEquals("first", PSRUtilities.removeFromGlobalEnv(child, "locale_helper"));
        assertNull(PSRUtilities.getFromGlobalEnv(env, "locale_helper"));
    }

    @Test
    public void attributeValuesAreReadBackByTheirTypeCode()
    {
        assertEquals(Integer.valueOf(42), PSRUtilities.createAttributeValue("5", "42"));
        assertEquals(Boolean.TRUE, PSRUtilities.createAttributeValue("8", "true"));
        // Milliseconds are dropped because Date.toString prints whole seconds only, so only a
        // whole-second date survives the round trip.
        Date date = new Date(1000L * (System.currentTimeMillis() / 1000L));
        assertEquals(date, PSRUtilities.createAttributeValue("10", date.toString()));
        // Under code 5 an empty text gives null, while under code 9 the empty string is kept.
        assertNull(PSRUtilities.createAttributeValue("5", ""));
        assertEquals("", PSRUtilities.createAttributeValue("9", ""));
    }
}
