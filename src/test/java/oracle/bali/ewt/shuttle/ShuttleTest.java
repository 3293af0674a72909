/*
 * Checks Shuttle moving items between two pickers. In the default mode the selected item leaves
 * the source list for the target, and removeAllItems sends it back. In MODE_COPY the source keeps
 * its items, and with nothing selected nothing moves. A ShuttleListener counts the items reported
 * by moved and removed events, and one test copies a BIUser node between TreePickers on JTrees.
 */
package oracle.bali.ewt.shuttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class ShuttleTest
{
  /**
   * Builds a DefaultListModel holding the items in array order.
   */
  private static DefaultListModel _model(String[] items)
  {
    DefaultListModel m = new DefaultListModel();
    for (int i = 0; i < items.length; i++)
      m.addElement(items[i]);
    return m;
  }

  @Test
  public void movesSelectedItemsAndBack()
  {
    DefaultListModel from = _model(new String[]{"a", "b", "c"});
    DefaultListModel to = _model(new String[0]);
    JList fromList = new JList(from);
    Shuttle shuttle = new Shuttle();
    shuttle.setFromPicker(new ListPicker(fromList));
    shuttle.setToPicker(new ListPicker(new JList(to)));

    // moved[0] adds up items reported as moved and moved[1] items reported as removed, and the
    // array lets the anonymous listener update both.
    final int[] moved = new int[2];
    shuttle.addShuttleListener(new ShuttleListener()
      {
        public void shuttleItemsMoved(ShuttleEvent e)
        {
          moved[0] += e.getItems().length;
        }

        public void shuttleItemsRemoved(ShuttleEvent e)
        {
          moved[1] += e.getItems().length;
        }

        public void shuttleItemsReordered(ShuttleEvent e)
        {
        }
      });

    fromList.setSelectedIndex(1);
    // With "b" selected the move succeeds, so "b" leaves from and becomes to's only item.
    assertTrue(shuttle.moveSelectedItems());
    assertEquals(2, from.getSize());
    assertEquals(1, to.getSize());
    assertEquals("b", to.getElementAt(0));
    assertEquals(1, moved[0]);

    // Removing all items sends "b" back, so from has 3 again and one removed item is reported.
    assertTrue(shuttle.removeAllItems());
    assertEquals(0, to.getSize());
    assertEquals(3, from.getSize());
    assertEquals(1, moved[1]);
  }

  /** The catalog's user pickers declare no flavors; the selected user still moves (privileges, Add...). */
  @Test
  public void pickersWithoutFlavorsMoveTheirSelection()
  {
    // The source tree has root, then Users holding ADAMS, then Roles; the target has an empty
    // Users and an empty Roles.
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(), users = new DefaultMutableTreeNode("Users");
    DefaultMutableTreeNode adams = new DefaultMutableTreeNode(new oracle.dss.security.BIUser("ADAMS"));
    root.add(users);
    root.add(new DefaultMutableTreeNode("Roles"));
    users.add(adams);
    DefaultMutableTreeNode to = new DefaultMutableTreeNode();
    to.add(new DefaultMutableTreeNode("Users"));
    to.add(new DefaultMutableTreeNode("Roles"));
    JTree fromTree = new JTree(root);
    Shuttle shuttle = new Shuttle();
    shuttle.setMode(Shuttle.MODE_COPY);
    shuttle.setFromPicker(new oracle.dss.persistence.gui.TreePicker(fromTree, true));
    shuttle.setToPicker(new oracle.dss.persistence.gui.TreePicker(new JTree(to), false));

    fromTree.setSelectionPath(new TreePath(adams.getPath()));
    assertTrue(shuttle.moveSelectedItems());
    // The copied user lands under the target's first child, its Users node.
    assertEquals(1, to.getChildAt(0).getChildCount());
  }

  @Test
  public void copyModeKeepsTheItemsAndNothingSelectedMovesNothing()
  {
    DefaultListModel from = _model(new String[]{"a", "b"});
    DefaultListModel to = _model(new String[0]);
    JList fromList = new JList(from);
    Shuttle shuttle = new Shuttle();
    shuttle.setMode(Shuttle.MODE_COPY);
    shuttle.setFromPicker(new ListPicker(fromList));
    shuttle.setToPicker(new ListPicker(new JList(to)));

    // Nothing is selected, so moveSelectedItems reports false and moves nothing.
    assertFalse(shuttle.moveSelectedItems());
    assertTrue(shuttle.moveAllItems());
    assertEquals(2, from.getSize());
    // In copy mode both items stay in from, and to receives both as well.
    assertEquals(2, to.getSize());
  }
}
