/*
 * Declares the look-and-paint contract for a chart element. The look is a border color, a fill
 * with an integer type and a color, and one flag each that makes the border or the fill
 * transparent. The paint overloads draw rectangles, ovals, polygons, paths, areas, arcs, lines,
 * arrows and text with that look. Callers set colors, fill type and transparency first, then call
 * a paint overload with a Graphics.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

import oracle.dss.graph.pfj.VC;

public interface BlackBoxIF {
    Color getBorderColor();

    Color getFillColor();

    int getFillType();

    void setFillType(int type);

    boolean getTransparentBorderColor();

    boolean getTransparentFillColor();

    void setTransparentFillColor(boolean b);

    void setTransparentBorderColor(boolean b);

    void paint(Graphics g, Rectangle r, int side);

    void paint(Graphics g, Point pt1, Point pt2);

    void paint(Graphics g, Point pt1, Point pt2, int width);

    void paint(Graphics g, Point pt1, Point pt2, int width, int type, boolean isVirt);

    void paint(Graphics g, Polygon p);

    void paint(Graphics g, Area a);

    void paint(Graphics g, Arc2D a);

    void paint(Graphics g, GeneralPath p);

    void paint(Graphics g, Rectangle r);

    void paint(Graphics g, Rectangle r, boolean oval, boolean pattern);

    void paint(Graphics g, Rectangle r, boolean oval, boolean pattern, boolean isMap);

    void paint(Graphics g, String text, Rectangle r, Rectangle cliprect, TextStyleObj style, VC vc);

    void paint(Graphics g, Rectangle bounds, boolean oval, boolean pattern, int grow);

    void releaseReferences();

    void setBorderColor(Color color);

    void setFillColor(int r, int g, int b, int a);

    void setFillColor(Color newColor);
}
