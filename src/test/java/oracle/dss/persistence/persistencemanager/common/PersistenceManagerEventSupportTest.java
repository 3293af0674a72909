/*
 * Fires one event at two anonymous listeners, and the first listener unregisters itself from
 * inside its callback. The Vector records which listeners were called, in order.
 */
package oracle.dss.persistence.persistencemanager.common;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Events reach every listener registered when they fire.
 */
public class PersistenceManagerEventSupportTest
{
    @Test
    public void aListenerThatRemovesItselfDoesNotStopTheNextOne() throws Exception
    {
        final PersistenceManagerEventSupport support = new PersistenceManagerEventSupport();
        final Vector heard = new Vector();
        support.addPersistenceManagerListener(new PersistenceManagerListener()
        {
            public void persistenceManagerAction(PersistenceManagerEvent e)
            {
                heard.addElement("first");
                // If delivery ran over the live listener list, this removal could skip the next
                // listener. The assertion below expects the second listener to be called anyway.
                support.removePersistenceManagerListener(this);
            }
        });
        support.addPersistenceManagerListener(new PersistenceManagerListener()
        {
            public void persistenceManagerAction(PersistenceManagerEvent e)
            {
                heard.addElement("second");
            }
        });

        // Neither listener reads the event's constructor arguments.
        support.firePersistenceManagerEvent(new PersistenceManagerEvent(1000, null));

        // The order shows that the first listener ran before the second and that neither was
        // called twice.
        assertEquals("[first, second]", heard.toString());
    }
}
