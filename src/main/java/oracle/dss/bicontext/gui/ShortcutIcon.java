package oracle.dss.bicontext.gui;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The catalog trees' name for oracle.dss.util.gui.ShortcutIcon: an icon with an overlay (a
 * shortcut arrow or a warning sign) in its lower-left corner.
 */
public class ShortcutIcon extends oracle.dss.util.gui.ShortcutIcon
{
    public ShortcutIcon(ImageIcon base, Icon overlay)
    {
        // Adds nothing of its own. Both icons go to the superclass as they are.
        super(base, overlay);
    }
}
