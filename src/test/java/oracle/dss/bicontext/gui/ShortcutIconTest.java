/*
 * Checks that a directory node for a shortcut shows a ShortcutIcon the same size as its target
 * type's icon, and that the icon manager returns the same shortcut icon instance for that type
 * every time.
 */
package oracle.dss.bicontext.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.naming.directory.BasicAttributes;
import javax.swing.Icon;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.persistence.gui.DirListNode;

import org.junit.Test;

public class ShortcutIconTest
{
    @Test
    public void aShortcutInTheExplorerShowsItsTargetsIconWithTheOverlay()
    {
        // The comp_subtype1 attribute names Dataview, the type whose icon the shortcut is compared
        // with.
        BasicAttributes attrs = new BasicAttributes("comp_subtype1", "Dataview");
        DirListNode node = new DirListNode(new BISearchResult("Sales view", "oracle.dss.dataView.Dataview", null, attrs,
                                                              "Shortcut"), 0, 0);
        Icon icon = node.getIcon();
        assertTrue(icon instanceof oracle.dss.util.gui.ShortcutIcon);
        Icon target = IconManager.getIcon("Dataview");
        assertEquals(target.getIconWidth(), icon.getIconWidth());
        assertEquals(target.getIconHeight(), icon.getIconHeight());
        // one icon a type, however many shortcuts show it
        assertSame(icon, IconManager.getShortcutIcon("Dataview"));
    }
}
