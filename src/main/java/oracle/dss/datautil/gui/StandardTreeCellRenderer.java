package oracle.dss.datautil.gui;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The cell renderer of the builders' trees: the look of the platform's tree cells, with the
 * builder's own images for open and closed folders and for leaves when it names them.
 */
public class StandardTreeCellRenderer extends DefaultTreeCellRenderer
{
    /**
     * Uses the platform's icons for folders and leaves.
     */
    public StandardTreeCellRenderer()
    {
    }

    /**
     * Takes the images of open folders, closed folders and leaves from the resources beside the
     * class of base; an image that cannot be read leaves the platform's one.
     */
    public StandardTreeCellRenderer(Object base, String openIcon, String closedIcon, String leafIcon)
    {
        // Each icon is set on its own: a null name or an unreadable image keeps the platform's
        // icon for that one only.
        Icon icon = icon(base, openIcon);
        if (icon != null)
            setOpenIcon(icon);
        icon = icon(base, closedIcon);
        if (icon != null)
            setClosedIcon(icon);
        icon = icon(base, leafIcon);
        if (icon != null)
            setLeafIcon(icon);
    }

    private static Icon icon(Object base, String name)
    {
        // A null name skips the lookup. Otherwise base must not be null, because getImageResource
        // takes its class.
        Image image = (name == null) ? null : Utils.getImageResource(base, name);
        // No image gives no icon, and the caller keeps the default.
        return (image == null) ? null : new ImageIcon(image);
    }
}
