/*
 * AwAttachmentManager is a single shared instance, so each test first calls
 * initialiseForNewConnection to clear the modes and dirty marks left by earlier tests. The tests
 * check three things. Attaching in a weaker or equal mode keeps the recorded mode without any
 * connection. Pending updates are tracked per workspace, with names matched regardless of case.
 * Saving a workspace calls its endTransaction on another thread.
 */
package oracle.olap.awm.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;

import org.junit.Before;
import org.junit.Test;

public class AwAttachmentManagerTest
{
  private final AwAttachmentManager manager = AwAttachmentManager.getInstance();
  private final WorkspaceDO sales = new WorkspaceDO();

  @Before
  public void newConnection()
  {
    manager.initialiseForNewConnection();
    sales.setOwner("GLOBAL");
    sales.setName("SALES");
  }

  @Test
  public void attachingInAWeakerOrTheSameModeKeepsTheAttachment() throws Exception
  {
    manager.setAttachmentMode(sales, "GLOBAL.SALES", AwAttachmentManager.READ_WRITE_EXCLUSIVE);
    // No statement is sent (there is no connection to send it on) and the mode stays.
    manager.attach(null, sales, "global.sales", AwAttachmentManager.READ_ONLY);
    // Asking again for the mode already held is also a no-op, with a null connection as well.
    manager.attach(null, sales, "GLOBAL.SALES", AwAttachmentManager.READ_WRITE_EXCLUSIVE);
    assertEquals(AwAttachmentManager.READ_WRITE_EXCLUSIVE, manager.getAttachmentMode(sales));
  }

  @Test
  public void pendingUpdatesAreKeptPerWorkspaceUntilCommittedOrReconnected()
  {
    assertEquals(AwAttachmentManager.NOT_ATTACHED, manager.getAttachmentMode(sales));
    assertFalse(manager.isDirty());

    manager.setWorkspaceToDirty(sales, "GLOBAL.SALES", AwAttachmentManager.READ_WRITE);
    // The lower-case name finds the entry recorded under "GLOBAL.SALES", and an unrelated
    // workspace has nothing pending.
    assertTrue(manager.areUpdatesPending(sales, "global.sales"));
    assertFalse(manager.areUpdatesPending(new WorkspaceDO(), "GLOBAL.OTHER"));
    assertEquals(AwAttachmentManager.READ_WRITE, manager.getAttachmentMode(sales));

    // -1 marks the workspace dirty without forgetting the mode it is attached in.
    manager.setWorkspaceToDirty(sales, "GLOBAL.SALES", AwAttachmentManager.NOT_ATTACHED);
    assertEquals(AwAttachmentManager.READ_WRITE, manager.getAttachmentMode(sales));

    manager.setWorkspaceToUnDirty(sales, "GLOBAL.SALES");
    // With the only dirty workspace cleaned, the no-argument check reports nothing pending
    // anywhere.
    assertFalse(manager.areUpdatesPending());

    manager.setWorkspaceToDirty(sales, "GLOBAL.SALES", AwAttachmentManager.READ_WRITE);
    // A new connection drops both the dirty mark and the attachment mode recorded before.
    manager.initialiseForNewConnection();
    assertFalse(manager.isDirty());
    assertEquals(AwAttachmentManager.NOT_ATTACHED, manager.getAttachmentMode(sales));
  }

  @Test
  public void savingAWorkspaceCommitsItThoughNoUpdateIsPending() throws Exception
  {
    final CountDownLatch committed = new CountDownLatch(1);
    // endTransaction is overridden to count the latch down, so the commit is seen without any
    // database.
    WorkspaceDO ws = new WorkspaceDO()
    {
      public void endTransaction()
      {
        committed.countDown();
      }
    };
    manager.updateWorkspaceInThread(ws, "GLOBAL.SALES");
    // The update runs on another thread; the test waits at most five seconds and fails if the
    // commit never happens.
    assertTrue(committed.await(5, TimeUnit.SECONDS));
  }
}
