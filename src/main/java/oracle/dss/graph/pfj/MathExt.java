package oracle.dss.graph.pfj;

import java.awt.Point;

import oracle.dss.graph.pfj.math.FP;

public final class MathExt
{
	public final static double TWO_PI = 2.0 * Math.PI;
	public final static double HALF_PI = Math.PI / 2.0;

	public final static double DEG_PER_RAD = 180 / Math.PI;
	public final static double RAD_PER_DEG = Math.PI / 180;

	/**
	 * Rounds a number by cutting its string form after the given number of digits.
	 *
	 * @param number the number to round
	 * @param sigdigits the number of digits to keep
	 * @return the rounded number
	 */
	public static double sigdigits(double number, int sigdigits) 
	{
	
		// Double.toString puts a point in every finite value, so offset becomes sigdigits + 1,
		// plus 1 for a minus sign. For example, -2.75 with 2 digits gives offset 4.
		String number_s = Double.toString( number );
		int number_point;
		int offset = sigdigits;
		boolean sign = false;

        // look for the decimal point
        number_point = number_s.indexOf( "." ) == -1 ? 0 : 1;
		if( number < 0.0 ) sign = true;

        // offset is where we're going to chop off the string:
        // the digits to keep, plus the decimal point and the sign if present
		if( number_point != 0 )
		{
	        offset++;
		}

        if( sign )
            offset++;

        // Strings shorter than offset come back unchanged.
        if( number_s.length() < offset )
        {
            return( number );
        }

        // extract part of the string we're going to cut
        String last_s = number_s.substring( offset, number_s.length() );

        // the cut-off part as a fraction, to decide whether to round up
        double last = new Double( "0." + last_s );

		// create a string representation of 0.000...05
		// this is what we'll add to "number" to simulate rounding
		String round = "0.";
		for( int i = 1 ; i < sigdigits ; i++ )
			round += "0";
		// With sigdigits 3 this builds "0.005".
		round += "5";


        // if this number is > 0.5, then add 0.000...05 to the number
        double newnumber = number;
        // The number is moved away from zero by round when needed, then cut at offset below.
        if( last > 0.5 )
        {	
			if (sign)
			{
				newnumber -= new Double(round);
			}
			else			
			{
				newnumber += new Double(round);
			}
        }

        //if this number is == 0.5, then:
        // if the digit preceding the cut-off digit is odd, round
        else
		{	
            // An exact half moves the number only when the digit before the cut is odd.
            if( FP.equal(last, 0.5) )
            {
                int temp = new Integer( number_s.substring(offset - 1, offset) ).intValue();
                if ( temp % 2 != 0 )
    			{
					if (sign)
					{
						newnumber -= new Double(round);
					}
					else			
					{
						newnumber += new Double(round);
					}					
               }
            }
		}
		String newnumber_s = Double.toString( newnumber );
		// A form with an exponent, such as 3.0E-4, is not cut, since the cut would drop the exponent.
		if( newnumber_s.indexOf( 'E' ) != -1 )
			return newnumber;
		return new Double( newnumber_s.substring( 0, Math.min( offset, newnumber_s.length() ) ) );

	}

	/**
	 * angle is in degrees and the offsets are truncated toward zero. For example, angle 90, radius
	 * 10 and offset (5,5) give (5,15).
	 */
	public static Point polToCart(double angle, double radius, Point offset)
	{
		Point p = new Point(0, 0);
		double x = radius * Math.cos(angle * RAD_PER_DEG);
		double y = radius * Math.sin(angle * RAD_PER_DEG);

		p.x = offset.x + (int)x;
		p.y = offset.y + (int)y;

		return p;
	}

	public static int findQuadrantAngle(double angle)
	{
		// Only angles of 360 or more are reduced, by repeated subtraction; negative angles stay
		// below 90 and return 1. For example, 450 becomes 90, giving 2.
		while (angle >= 360.0)
		{
			angle -= 360.0;
		}

		if (angle < 90.0)
			return(1);
		if (angle < 180.0)
			return(2);
		if (angle < 270.0)
			return(3);
		return (4);
	}
	
	public static double getIntercept(double startX, double startY, double endX, double endY, double zeroY)
	{
		// x where the line through the two points reaches zeroY. For example, (0,0)-(10,20) with
		// zeroY 5 gives 2.5. Equal startY and endY divide by zero, giving an infinite or NaN
		// result.
		return (endX - startX) * ((zeroY - startY) / (endY - startY)) + startX;
	}




}
