/*
 * Turns a Marker into drawing primitives added to a caller's list: an optional start and end glyph
 * at the two edges of the given bounds, and an optional middle fill between them. It then reports
 * the horizontal extent covered. The glyphs are copies of two shared polygon templates moved to
 * their anchor points, and the vertical band of the middle fill depends on the primitive's shape
 * code.
 */
package oracle.dss.gantt.laf;

import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.gantt.data.Marker;
import oracle.dss.gantt.data.Primitive;
import oracle.dss.gantt.draw.Background;
import oracle.dss.gantt.draw.Poly;

/**
 * This class is responsible for rendering a Marker.  
 * 
 */
public class MarkerRenderer 
{
  /**
   * Draws a Marker into a List of drawables.
   * @param context   The rendering context.
   * @param g   The graphics context.
   * @param primitives   The List of chart primitives.
   * @param bounds   The rectangle in which to draw the Marker.
   * @param marker   The Marker to draw.
   * @return   The bounds of the drawn data.
   */
  public static Rectangle draw( RenderingContext context,
                                Graphics         g,
                                List             primitives,
                                Rectangle        bounds,
                                Marker           marker )
  {
    int start_part_width  = 0;
    int end_part_width    = 0;

    // Tracks the right edge of the drawn extent; each later part that is present overwrites it.
    int middle_part_coord = bounds.x;
    
    Primitive prim_start = marker.getStart();

    if ( prim_start != null )
    {
      start_part_width = POLYGON_HALFWIDTH;
      middle_part_coord = bounds.x + POLYGON_HALFWIDTH;

      // The start glyph is anchored at the left edge, so half of it lies left of bounds.x.
      drawStartEnd(bounds.x,bounds.y, prim_start,primitives);
    }

    Primitive prim_end = marker.getEnd();

    if ( prim_end != null )
    {
      end_part_width = POLYGON_HALFWIDTH;

      // The end glyph is anchored at the last pixel column, so its right half extends past the
      // bounds.
      drawStartEnd(bounds.x+bounds.width-1,bounds.y, prim_end,primitives);

      middle_part_coord = bounds.x + bounds.width + POLYGON_HALFWIDTH;
    }

    Primitive prim_middle = marker.getMiddle();
    
    if ( prim_middle != null )
    {
      // The middle fill is narrowed by the glyph half-widths; e.g. x 100, width 50 with both ends
      // gives x 106, width 38.
      Rectangle r = new Rectangle( 
        bounds.x + start_part_width,
        bounds.y,
        bounds.width - start_part_width - end_part_width,
        bounds.height );

      if ( end_part_width == 0 )
        middle_part_coord = bounds.x + bounds.width;

      drawMiddle( r, prim_middle, primitives );
    }

    // For x 100 and width 50 with both ends this gives x 94, width 62; with only a start glyph it
    // gives x 94, width 12; with only a middle it equals the bounds.
    return new Rectangle( 
      bounds.x-start_part_width,
      bounds.y,
      middle_part_coord-bounds.x+start_part_width,
      bounds.height );
  }

  private static void drawStartEnd( int x, int y, Primitive prim, List primitives )
  {
    Polygon p = DIAM;

    // Shape 4 is the down arrow; everything else is drawn as a diamond.
    if ( prim.getShape() == 4 )
      p = DOWNP;

    // The templates are shared statics, so a moved copy is built instead of shifting them in
    // place.
    p = transformPolygon( p, x, y );

    primitives.add( new Poly(p,prim.getColor()) );
  }

  private static void drawMiddle( Rectangle r, Primitive prim, List primitives )
  {
    // Nothing is added when the end glyphs leave no room.
    if ( r.width == 0 )
      return;

    Rectangle r2 = r;
    int h2 = r.height/2;

    switch ( prim.getShape() )
    {
      // bar
      case 1:
        // E.g. height 18 gives a band from y + 6 that is 6 tall.
        r2 = new Rectangle(r.x,r.y+r.height/3,r.width,r.height/3);
        break;

      // top half
      case 2:
        // E.g. height 17 gives h2 = 8: the top band is 9 tall and the bottom band starts at y + 8,
        // so an odd middle row belongs to both.
        r2 = new Rectangle(r.x,r.y,r.width,r.height-h2);
        break;

      // bottom half
      case 3:
        r2 = new Rectangle(r.x,r.y+h2,r.width,r.height-h2);
        break;
    }

    // Any other shape code fills the whole rectangle.
    primitives.add( new Background(r2,prim.getColor()) );
  }

  private static Polygon transformPolygon( Polygon p, int base_x, int base_y )
  {
    Polygon t = new Polygon();

    for ( int i=0 ; i<p.npoints ; ++i )
      t.addPoint( base_x+p.xpoints[i], base_y+p.ypoints[i] );

    return t;
  }

  /**
   * Offsets from the anchor, with y growing downward: DIAM spans x -5..5 and y 0..10 with its top
   * vertex on the anchor, and DOWNP has a flat top from -5 to 5 and a point at (0, 10).
   */
  private static final int POLYGON_HALFWIDTH = 6;
  private static final Polygon DOWNP = 
    new Polygon( 
      new int[] { POLYGON_HALFWIDTH-1, 
                  POLYGON_HALFWIDTH-1, 
                   0, 
                  -POLYGON_HALFWIDTH+1, 
                  -POLYGON_HALFWIDTH+1  }, 
      new int[] { 0, POLYGON_HALFWIDTH-1, POLYGON_HALFWIDTH*2-2, POLYGON_HALFWIDTH-1, 0 }, 
      5 );
  private static final Polygon DIAM = 
    new Polygon( 
      new int[] {  0, 
                   POLYGON_HALFWIDTH-1, 
                   0, 
                  -POLYGON_HALFWIDTH+1 }, 
      new int[] { 0, POLYGON_HALFWIDTH-1, POLYGON_HALFWIDTH*2-2, POLYGON_HALFWIDTH-1 }, 
      4 );
}
