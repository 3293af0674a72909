package oracle.dss.util.gui;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * An icon drawn with a small overlay (such as a shortcut arrow or a warning sign) in its
 * lower-left corner, over a base icon whose size it keeps.
 */
public class ShortcutIcon extends ImageIcon
{
    public ShortcutIcon(ImageIcon base, Icon overlay)
    {
        super(compose(base, overlay));
    }

    private static Image compose(ImageIcon base, Icon overlay)
    {
        // Never smaller than 1x1, as BufferedImage rejects sizes of zero or less. A null base, or
        // one not loaded (width -1), gives 1x1.
        int width = Math.max(1, (base == null) ? 1 : base.getIconWidth());
        int height = Math.max(1, (base == null) ? 1 : base.getIconHeight());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try
        {
            if (base != null)
                base.paintIcon(null, g, 0, 0);
            if (overlay != null)
                overlay.paintIcon(null, g, 0, height - overlay.getIconHeight());
        }
        finally
        {
            g.dispose();
        }
        return image;
    }
}
