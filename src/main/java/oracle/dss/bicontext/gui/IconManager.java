package oracle.dss.bicontext.gui;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * The icons of the directory trees by name ("openFolder", "closeFolder", "root", or an object
 * type): the image images/NAME.gif beside this class, or a blank 16 by 16 placeholder where
 * the image is missing.
 */
public class IconManager
{
    /**
     * Shared by all trees and never emptied; placeholders are cached too, so a missing image is
     * looked up only once.
     */
    private static Hashtable s_icons = new Hashtable();

    public static synchronized ImageIcon getIcon(String name)
    {
        // A null name uses the empty key and looks for images/.gif.
        String key = (name == null) ? "" : name;
        ImageIcon icon = (ImageIcon)s_icons.get(key);
        if (icon == null)
        {
            // Relative to this class's package.
            URL url = IconManager.class.getResource("images/" + key + ".gif");
            icon = (url != null) ? new ImageIcon(url) : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
            s_icons.put(key, icon);
        }
        return icon;
    }

    /**
     * The icon of the object type a shortcut points to, with the shortcut overlay
     * (images/shortcut_overlay.gif) in its corner.
     */
    public static synchronized ImageIcon getShortcutIcon(String type)
    {
        // The prefix keeps overlaid icons apart from plain icons of the same type in the one
        // cache.
        String key = "shortcut:" + ((type == null) ? "" : type);
        ImageIcon icon = (ImageIcon)s_icons.get(key);
        if (icon == null)
        {
            // Built from the cached plain and overlay icons.
            icon = new ShortcutIcon(getIcon(type), getIcon("shortcut_overlay"));
            s_icons.put(key, icon);
        }
        return icon;
    }
}
