/*
 * Represents one rectangular object for hit testing, highlighting and painting within a Detectiv
 * list. In most modes it keeps virtual bounds in m_rBounds, and it can also keep a second,
 * slightly larger rectangle in m_rLooseBounds for hit tests. In PERFECT_SQUARE mode it keeps only
 * dest bounds and converts them back with destToVirt whenever virtual bounds are asked for.
 * Painting is handed to m_blackBox, and hilite draws an XOR yellow outline or edge line over what
 * is already on screen.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;

import oracle.dss.graph.pfj.VC;

public class DetRect extends DetObj {
	Rectangle		m_rBounds;
	/**
	 * Hit-test rectangle. When loose bounds are off it is the same object as m_rBounds, so any
	 * change to one shows in the other.
	 */
	Rectangle		m_rLooseBounds;
	/**
	 * Set only by the PERFECT_SQUARE constructor. It is held in dest coordinates, so it is drawn
	 * directly and converted with destToVirt when virtual bounds are needed.
	 */
	Rectangle		m_rDestBounds;
	boolean			m_bLooseBounds;
	boolean			m_bDotted				= false;
	/**
	 * Selects how paintIt and hilite work: the LINE_AT_* values act on one edge of the rectangle,
	 * while PAINT_SHAPE and PERFECT_SQUARE act on the whole rectangle.
	 */
	int				m_draw					= PAINT_SHAPE;
	/**
	 * Loose bounds are this factor wider and taller than m_rBounds and share its centre.
	 */
	public static final float	SLOP_FACTOR	= 1.05f;

	// draw types
	public static final int		PAINT_SHAPE		= 0;
	public static final int		LINE_AT_TOP		= 1;
	public static final int		LINE_AT_BOTTOM	= 2;
	public static final int		LINE_AT_LEFT	= 3;
	public static final int		LINE_AT_RIGHT	= 4;
	public static final int		PERFECT_SQUARE	= 5;

    public DetRect(Detectiv parent, IdentObj id, int x, int y, int w, int h, BlackBoxIF blackBox) {
		this(parent, id, x, y, w, h, blackBox, null, false, true, false);
	}

    /**
     * The parameter shadows the field, hence this.m_bDotted. It is assigned after delegation, so
     * it replaces the default false.
     */
    public DetRect(Detectiv parent, IdentObj id, int x, int y, int w, int h, BlackBoxIF blackBox, boolean m_bDotted) {
		this(parent, id, x, y, w, h, blackBox, null, false, true, false);
		this.m_bDotted	= m_bDotted;
	}
    public DetRect(Detectiv parent, IdentObj id, int x, int y, int w, int h, BlackBoxIF blackBox, boolean bpaint, boolean det) {
		this(parent, id, x, y, w, h, blackBox, null, bpaint, det, false);
	}

    public DetRect(Detectiv parent, IdentObj id, int w, int h, BlackBoxIF blackBox, Rectangle cl) {
		this(parent, id, 0, 0, w, h, blackBox, cl, false, true, false);
	}
    public DetRect(Detectiv parent, IdentObj id, Rectangle r, BlackBoxIF blackBox, Rectangle cl) {
		this(parent, id, r.x, r.y, r.width, r.height, blackBox, cl, false, true, false);
	}
    /**
     * The draw type is assigned after delegation, replacing the PAINT_SHAPE default.
     */
    public DetRect(Detectiv parent, IdentObj id, Rectangle r, BlackBoxIF blackBox, Rectangle cl, int draw) {
		this(parent, id, r.x, r.y, r.width, r.height, blackBox, cl, false, true, false);
		m_draw	= draw;
	}
    /**
     * Stores only dest bounds, so m_rBounds and m_rLooseBounds stay null. The getters,
     * isPointInObj, hilite and getShape therefore take their m_rDestBounds branch.
     */
    public DetRect(Detectiv parent, IdentObj id, Rectangle r, BlackBoxIF blackBox, boolean paint) {
		super(parent, id, blackBox, null, false, true, paint);
		m_draw		= PERFECT_SQUARE;
		m_rDestBounds	= r;
	}


    /**
     * With looseBounds on, a separate loose rectangle is made and setBounds enlarges it at once.
     * With it off, both fields share one Rectangle.
     */
    public DetRect(Detectiv parent, IdentObj id, int x, int y, int w, int h, BlackBoxIF blackBox, Rectangle clipRect, boolean bawtAnvil, boolean det, boolean looseBounds) {
		super(parent, id, blackBox, clipRect, bawtAnvil, det);
		m_bLooseBounds	= looseBounds;
		m_rBounds		= new Rectangle(x, y, w, h);
		if (looseBounds) {
			m_rLooseBounds	= new Rectangle(x, y, w, h);
			setBounds(x, y, w, h);
		} else {
			m_rLooseBounds	= m_rBounds;
		}
	}

	/**
	 * Equality rests only on m_id, so two DetRects with different bounds but the same identity
	 * compare equal.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof DetRect)) {
			return false;
		}
		DetRect otherrect	= (DetRect)obj;
		if (m_id.equals(otherrect.m_id)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns a fresh copy, so a caller can change the result without moving this object.
	 */
	public Rectangle getBounds() {
		if (m_draw ==PERFECT_SQUARE) {
			Rectangle vr	= m_Detectiv.getPerspective().getVC().destToVirt(m_rDestBounds);
			return new Rectangle(vr.x, vr.y, vr.width, vr.height);
		} else {
			return new Rectangle(m_rBounds.x, m_rBounds.y, m_rBounds.width, m_rBounds.height);
		}
	}

	public Rectangle getLooseBounds() {
		if (m_draw == PERFECT_SQUARE) {
			Rectangle vr	= m_Detectiv.getPerspective().getVC().destToVirt(m_rDestBounds);
			return new Rectangle(vr.x, vr.y, vr.width, vr.height);
		} else {
			return new Rectangle(m_rLooseBounds.x, m_rLooseBounds.y, m_rLooseBounds.width, m_rLooseBounds.height);
		}
	}

	/**
	 * XOR mode means that drawing the same figure a second time restores the pixels beneath it, so
	 * a second call removes the highlight. setPaintMode then returns gc to normal drawing.
	 */
	public void hilite(Graphics gc, VC vc) {
		if (m_draw != PAINT_SHAPE && m_draw != PERFECT_SQUARE) {
			Rectangle destRect	= vc.virtToDest(m_rBounds);
			gc.setXORMode(Color.yellow);
			int x1	= 0;
			int y1	= 0;
			int x2	= 0;
			int y2	= 0;
			// Example: destRect (10,20,100,40) gives a bottom line from (10,60) to (110,60).
			if (m_draw == LINE_AT_BOTTOM) {
				x1	= destRect.x;
				y1	= destRect.y + destRect.height;
				x2	= destRect.x + destRect.width;
				y2	= y1;
			} else if (m_draw == LINE_AT_TOP) {
				x1	= destRect.x;
				y1	= destRect.y;
				x2	= x1 + destRect.width;
				y2	= y1;
			} else if (m_draw == LINE_AT_LEFT) {
				x1	= destRect.x;
				y1	= destRect.y;
				x2	= destRect.x;
				y2	= destRect.y + destRect.height;
			} else if (m_draw == LINE_AT_RIGHT) {
				x1	= destRect.x + destRect.width;
				y1	= destRect.y;
				x2	= x1;
				y2	= destRect.y + destRect.height;
			}
			gc.drawLine(x1, y1, x2, y2);
			gc.setPaintMode();
		} else {
			Rectangle destRect	= null;
			if (m_draw == PERFECT_SQUARE) {
				destRect	= m_rDestBounds;
			} else {
				destRect	= vc.virtToDest(m_rBounds);
			}
			gc.setXORMode(Color.yellow);
			gc.drawRect(destRect.x, destRect.y, destRect.width, destRect.height);
			gc.setPaintMode();
		}
	}

    /**
     * PERFECT_SQUARE converts the point to dest coordinates and tests it against the dest
     * rectangle. Other modes test the virtual point against the loose rectangle, which equals
     * m_rBounds when loose bounds are off.
     */
    public boolean isPointInObj(int xp, int yp, VC vc) {
		if (m_draw == PERFECT_SQUARE) {
			return m_bDetectable && m_rDestBounds.contains(vc.virtToDestX(xp), vc.virtToDestY(yp));
		} else {
			return m_bDetectable && m_rLooseBounds.contains(xp, yp);
		}
	}

    public boolean isPointInObj(Point p, VC vc) {
		return isPointInObj(p.x, p.y, vc);
	}

    public void paintIt(Graphics gc, VC vc) {
		if (m_draw != PAINT_SHAPE && m_draw != PERFECT_SQUARE) {
			Rectangle	destRect	= vc.virtToDest(m_rBounds);
			m_blackBox.paint(gc, destRect, m_draw);
		} else {
			if (m_clipRect != null) {
				Rectangle	destClipRect	= vc.virtToDest(m_clipRect);
				Shape gcClip			= gc.getClip();
				// A clip is installed only when gc has none. The later setClip(gcClip) puts back
				// the caller's clip, which is null when there was none.
				if (gcClip == null) {
					gc.setClip(destClipRect);
				}
				if (m_bDotted) {
					this.m_blackBox.paint(gc, vc.virtToDest(m_rBounds), false, true);
				} else {
					this.m_blackBox.paint(gc, vc.virtToDest(m_rBounds));
				}
				gc.setClip(gcClip);
			} else {
				if (m_draw == PERFECT_SQUARE) {
					m_blackBox.paint(gc, m_rDestBounds);
				} else if (m_bDotted) {
					m_blackBox.paint(gc, vc.virtToDest(m_rBounds), false, true, true);
				} else {
					m_blackBox.paint(gc, vc.virtToDest(m_rBounds));
				}
			}
		}
	}

    public void setBounds(Rectangle r) {
		setBounds(r.x, r.y, r.width, r.height);
	}

    /**
     * Example with loose bounds on, for (10,20,100,40): the centre is (60,40) and the size is
     * 105x42, so the loose rectangle becomes (7,19,105,42), because (int)7.5 is 7.
     */
    public void setBounds(int x, int y, int w, int h) {
		m_rBounds.x		= x;
		m_rBounds.y		= y;
		m_rBounds.width	= w;
		m_rBounds.height	= h;
		if (m_bLooseBounds) {
			float	looseCenterX	= (x + (w / 2.0f));
			float	looseCenterY	= (y + (h / 2.0f));
			float	looseW			= (w * SLOP_FACTOR);
			float	looseH			= (h * SLOP_FACTOR);
			m_rLooseBounds.x		= (int)(looseCenterX - (looseW / 2.0));
			m_rLooseBounds.y		= (int)(looseCenterY - (looseH / 2.0));
			m_rLooseBounds.width	= (int)looseW;
			m_rLooseBounds.height	= (int)looseH;
		}
	}

	/**
	 * Uses the dest rectangle, converted back through destToVirt, whenever one is set, so the
	 * polygon has the same coordinates as m_rBounds.
	 */
	public Polygon getShape(VC vc) {
		if (m_rDestBounds!=null)
			return rectToPoly(vc.destToVirt(m_rDestBounds));
		else return rectToPoly(m_rBounds);
	}
}
