package oracle.olap.app.tree.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

/**
 * A small translucent arrow, drawn as the cue of a drag: it points up for NORTH, down for SOUTH,
 * right for EAST, and left for any other direction.
 */
public class ArrowImage extends BufferedImage {

    public ArrowImage(int width, int height, int direction) {
        // A new image starts fully transparent, so only the filled arrow shows.
        super(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
        // w and h are the last pixel column and row; a 16 by 10 image gives w 15, h 9, mx 8 and my
        // 5.
        int w = width - 1, h = height - 1, mx = width / 2, my = height / 2;
        Polygon arrow = new Polygon();
        switch (direction) {
        case SwingConstants.NORTH:
            arrow.addPoint(0, h); arrow.addPoint(w, h); arrow.addPoint(mx, 0);
            break;
        case SwingConstants.SOUTH:
            arrow.addPoint(0, 0); arrow.addPoint(w, 0); arrow.addPoint(mx, h);
            break;
        case SwingConstants.EAST:
            arrow.addPoint(0, 0); arrow.addPoint(0, h); arrow.addPoint(w, my);
            break;
        default:
            arrow.addPoint(w, 0); arrow.addPoint(w, h); arrow.addPoint(0, my);
            break;
        }
        Graphics2D g = createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Black at alpha 128 of 255, about half opaque, so whatever lies under the drag stays
        // visible.
        g.setColor(new Color(0, 0, 0, 128));
        g.fillPolygon(arrow);
        // Frees the graphics context once the arrow is drawn.
        g.dispose();
    }
}
