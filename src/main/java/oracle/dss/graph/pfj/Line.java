/*
 * Models a straight segment from (x0,y0) to (x1,y1) in double coordinates and answers geometric
 * queries on it: slope, y-intercept, length, points along it, and meeting points with another
 * Line. A vertical segment (x1 == x0) makes slope() positive infinity and b() NaN, and the
 * intersection methods test for vertical lines before they do any arithmetic. Methods that return
 * java.awt.Point cut each coordinate toward zero with an int cast. intersects() tests the finite
 * segments with relativeCCW, while the intersection methods treat both lines as infinite.
 */
package oracle.dss.graph.pfj;

import java.awt.Point;

public class Line
{
	double x0;
	double y0;
	double x1;
	double y1;

	Line(double x0, double y0, double x1, double y1)
	{
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
	}

	Line(Point p1, Point p2)
	{
		x0 = p1.x;
		y0 = p1.y;
		x1 = p2.x;
		y1 = p2.y;
	}

	/**
	 * Rise over run, for example (0,0)-(2,4) gives 2.0. Every vertical segment gives the same
	 * positive infinity whatever its direction, so two vertical lines compare equal in
	 * intersection().
	 */
	double slope()
	{
		if ((x1 - x0) == 0)
			return (Double.POSITIVE_INFINITY);

		else return ((y1 - y0) / (x1 - x0));
	}

    /**
     * Segments touch when each one's endpoints lie on opposite sides of the other's line, or on
     * it, so each product of two relativeCCW results is -1 or 0. Both tests are needed, because
     * one alone accepts a segment that crosses the other's extended line beyond its ends.
     */
    public static boolean linesIntersect(double p1X, double p1Y, double p2X, double p2Y, double p3X, double p3Y, double p4X, double p4Y)
    {
        return (relativeCCW(p1X, p1Y, p2X, p2Y, p3X, p3Y) * relativeCCW(p1X, p1Y, p2X, p2Y, p4X, p4Y) <= 0)
                && (relativeCCW(p3X, p3Y, p4X, p4Y, p1X, p1Y) * relativeCCW(p3X, p3Y, p4X, p4Y, p2X, p2Y) <= 0);
    }

    public boolean intersects(Line line)
    {
        return linesIntersect(line.x0, line.y0, line.x1, line.y1, x0, y0, x1, y1);
    }

    /**
     * Shifts the frame so (x1,y1) is the origin, then s is the cross product, whose sign gives the
     * point's side. For segment (0,0)-(4,0) and point (2,1), s = 2*0 - 1*4 = -4, so -1. For a
     * collinear point the dot products decide: (2,0) lies within the segment and gives 0, (6,0)
     * lies past the end and gives 1, and (-1,0) lies behind the start and gives -1.
     */
    public static int relativeCCW(double x1, double y1, double x2, double y2, double px, double py)
    {
        x2 -= x1;
        y2 -= y1;
        px -= x1;
        py -= y1;
        double s = px * y2 - py * x2;

        if (s == 0)
        {
            if ((s = px * x2 + py * y2) > 0)
            {
                if ((s = (px - x2) * x2 + (py - y2) * y2) < 0)
                {
                    s = 0;
                }
            }
        }
        return (s < 0) ? -1 : ((s > 0) ? 1 : 0);
    }

	/**
	 * Solves m*x + b = m2*x + b2. For (0,0)-(1,1) and (0,2)-(2,0): x = (0 - 2) / (-1 - 1) = 1 and
	 * y = 1. Equal slopes, which covers two vertical lines, give null.
	 */
	Point intersection(Line line2)
	{
		if (slope() == line2.slope())
			return (null);

		double ix = ((x1 - x0) == 0) ? x0 : ((line2.x1 - line2.x0) == 0) ? line2.x0 : (b() - line2.b()) / (line2.slope() - slope());
		// y is taken from whichever line is not vertical, because yAtX on a vertical line gives
		// NaN.
		double iy = ((x1 - x0) == 0) ? line2.yAtX(ix) : yAtX(ix);

		return (new Point((int)ix, (int)iy));
	}

	/**
	 * Gives the same x as intersection() but as an untruncated double. It has no null result for
	 * parallel lines.
	 */
	double intersectionX(Line line2)
	{
		if (slope() == line2.slope())
		{
			int parallel = 1;
		}

		return ((x1 - x0) == 0) ? x0 : ((line2.x1 - line2.x0) == 0) ? line2.x0 : (b() - line2.b()) / (line2.slope() - slope());
	}

	/**
	 * Uses the same branches as intersection(), returning the y value as a double without
	 * truncation.
	 */
	double intersectionY(Line line2)
	{
		if (slope() == line2.slope())
		{
			int parallel = 1;
		}

		double ix = ((x1 - x0) == 0) ? x0 : ((line2.x1 - line2.x0) == 0) ? line2.x0 : (b() - line2.b()) / (line2.slope() - slope());
		return ((x1 - x0) == 0) ? line2.yAtX(ix) : yAtX(ix);
	}

	Point midpoint()
	{
		double midx = x0 + (x1 - x0) / 2;
		double midy = y0 + (y1 - y0) / 2;

		return new Point((int)midx, (int)midy);
	}

	/**
	 * Moves fracNum/fracDenom of the way from the start. For (0,0)-(10,20) at 1/4 that is (2.5,5),
	 * which becomes Point(2,5).
	 */
	Point fractionalPoint(int fracNum, int fracDenom)
	{
		double xFrac = x0 + ((double)fracNum * ( (x1 - x0) / (double)fracDenom ));
		double yFrac = y0 + ((double)fracNum * ( (y1 - y0) / (double)fracDenom ));

		return new Point((int)xFrac, (int)yFrac);
	}

	Point startPoint()
	{
		return new Point((int)x0, (int)y0);
	}

	Point endPoint()
	{
		return new Point((int)x1, (int)y1);
	}

	/**
	 * y-intercept y0 - x0*slope. For example, (2,3)-(4,7) has slope 2 and b = 3 - 4 = -1.
	 */
	double b()
	{
		if ((x1 - x0) == 0)
			return (Double.NaN);
		return (y0 - (x0 * slope()));
	}

	double length()
	{
		return Math.sqrt( Math.pow(x1 - x0, 2.0) + Math.pow(y1 - y0, 2.0) );
	}

	/**
	 * Inverse of yAtX. A vertical line returns x0 for any y.
	 */
	double xAtY(double y)
	{
		if ((x1 - x0) == 0)
			return (x0);
		return ((y - b()) / slope());
	}

	double yAtX(double x)
	{
		return (slope() * x + b());
	}

	public String toString()
	{
		return ("(" + x0 + "," + y0 + ") , (" + x1 + "," + y1 + ")");
	}
}
