/*
 * Checks that PopupMenuHandler builds a JPopupMenu from a menu XML resource. When an item is
 * chosen, the handler lets the ContextCallback fill a Context and then runs that item's
 * ActionHandler with it. RecordingHandler keeps the context it receives in a static field, so the
 * test can read what the handler was given.
 */
package oracle.olap.app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.junit.Test;

import oracle.olap.app.context.Context;
import oracle.olap.app.context.ContextCallback;

public class PopupMenuHandlerTest
{
  /**
   * RecordingHandler writes this, and the test clears it before firing the action, so a value left
   * by an earlier run can't satisfy the assertions.
   */
  static Context handled;

  public static class RecordingHandler implements ActionHandler
  {
    public void handle(Object from, Context context)
    {
      handled = context;
    }
  }

  @Test
  public void hierarchyMenuFileBuildsThePopup() throws Exception
  {
    PopupMenuHandler handler = new PopupMenuHandler(getClass(), "/oracle/olap/app/hierarchyviewer/hierarchyMenu.xml", null);
    JPopupMenu popup = handler.getPopupMenu();
    // The menu has five components: insert first, a separator at index 2, and removeall last.
    assertEquals(5, popup.getComponentCount());
    assertEquals("insert", ((JMenuItem) popup.getComponent(0)).getActionCommand());
    assertTrue(popup.getComponent(2) instanceof JSeparator);
    assertEquals("removeall", ((JMenuItem) popup.getComponent(4)).getActionCommand());
  }

  @Test
  public void chosenItemRunsItsHandlerWithTheContext() throws Exception
  {
    final Object source = new Object();
    PopupMenuHandler handler = new PopupMenuHandler(getClass(), "testMenu.xml", new ContextCallback() {
      public void setupContext(Context context)
      {
        context.setSource(source);
        context.setProperty("DIALOG", "d");
      }
    });
    JMenu more = (JMenu) handler.getPopupMenu().getComponent(0);
    assertEquals("More", more.getText());
    JMenuItem run = more.getItem(0);
    handled = null;
    // The event's source is the chosen item and its command is the item's action command, as Swing
    // would send them on a click.
    handler.actionPerformed(new ActionEvent(run, ActionEvent.ACTION_PERFORMED, run.getActionCommand()));
    // The handler receives the item's command as the action, together with the source and the
    // DIALOG property set by the callback.
    assertEquals("run", handled.getAction());
    assertEquals(source, handled.getSource());
    assertEquals("d", handled.getProperty("DIALOG"));
  }
}
