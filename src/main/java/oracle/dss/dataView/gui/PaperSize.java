/*
 * Defines a closed set of paper sizes as shared constant instances, each holding a width and
 * height in centimetres and an integer ID, plus static helpers that convert lengths between
 * centimetres, inches and points. The constructor is private, so the constants below are the only
 * instances. parse(int) maps an ID back to its constant, while parse(float, float) takes
 * dimensions in points, converts them to inches rounded to one decimal, and picks a constant by
 * comparing those exact values. getWidth and getHeight pass the stored centimetre values through
 * convertValues, which dispatches on the target unit and then rounds.
 */
package oracle.dss.dataView.gui;

/** 
 *  PaperSize class.
 *  Provides allowed paper sizes usually found in printer support.
 *  By making these integers, and making the constructor private,
 *  programmers can ensure that only the allowed formats are ever
 *  specified.
 */
public final class PaperSize
{

/**
 * Width in the unit held by units; set only in the constructor.
 */
private float  width;
private float  height;
private int 	sizeID;
/**
 * Always UNITS_CM, since the constructor is the only place that sets it; getWidth and getHeight
 * convert from this unit.
 */
private int   units;

/**
 * Multipliers used by the conversion helpers; each pair is reciprocal, for example 72 points per
 * inch gives 1/72 ≈ 0.013888889.
 */
private static final float POINTS_TO_INCHES 	= 0.013888889f;
private static final float POINTS_TO_CENTIMETERS= 0.035277776f;
private static final float INCHES_TO_POINTS 		= 72.0f;
private static final float INCHES_TO_CENTIMETERS= 2.54f;
private static final float CENTIMETERS_TO_INCHES= 0.39370078f;
private static final float CENTIMETERS_TO_POINTS= 28.346457f;

/**
 * Unit codes accepted by the conversion methods; an unknown source code makes getInches, getPixels
 * and getCentimeters return the input unchanged.
 */
public static final int UNITS_CM		=  0;
public static final int UNITS_INCH		=  1;
public static final int UNITS_POINTS	=  2;

public static final int LETTER_ID = 10;
/**
 * Dimensions here are in centimetres, width first; the ID constant is what parse(int) matches on.
 */
public static final PaperSize LETTER = new PaperSize(21.6f,27.9f,LETTER_ID);

public static final int LEGAL_ID = 11;
public static final PaperSize LEGAL = new PaperSize (21.6f,35.6f,LEGAL_ID);

public static final int TABLOID_ID = 12;
public static final PaperSize TABLOID = new PaperSize (27.9f,43.2f,TABLOID_ID) /* = 11x17 */ ;

public static final int EXECUTIVE_ID = 13;
public static final PaperSize EXECUTIVE = new PaperSize( 19.0f,25.4f,EXECUTIVE_ID ) ;

public static final int BROADSHEET_ID = 14;
public static final PaperSize BROADSHEET = new PaperSize( 27.9f,55.8f,BROADSHEET_ID ) ;

/** Metric sizes.
 */
public static final int A1_ID = 15;
public static final PaperSize A1 = new PaperSize( 59.4f,84.1f,A1_ID ) ;
public static final int A2_ID = 16;
public static final PaperSize A2 = new PaperSize( 42.0f,59.4f,A2_ID ) ;
public static final int A3_ID = 17;
public static final PaperSize A3 = new PaperSize( 29.7f,42.0f,A3_ID ) ;
public static final int A4_ID = 18;
public static final PaperSize A4 = new PaperSize( 21.0f,29.7f,A4_ID ) ;
public static final int A5_ID = 19;
public static final PaperSize A5 = new PaperSize( 14.8f,21.0f,A5_ID ) ;
public static final int A6_ID = 20;
public static final PaperSize A6 = new PaperSize( 10.5f,14.8f,A6_ID ) ;

public static final int B3_ID = 21;
public static final PaperSize B3 = new PaperSize( 35.3f,50.0f,B3_ID ) ;
public static final int B4_ID = 22;
public static final PaperSize B4 = new PaperSize( 25.0f,35.3f,B4_ID ) ;
public static final int B5_ID = 23;
public static final PaperSize B5 = new PaperSize( 17.6f,25.0f,B5_ID ) ;
public static final int B6_ID = 24;
public static final PaperSize B6 = new PaperSize( 12.5f,17.6f,B6_ID ) ;

public static final int C1_ID = 25;
public static final PaperSize C1 = new PaperSize( 64.8f,91.7f,C1_ID ) ;
public static final int C2_ID = 26;
public static final PaperSize C2 = new PaperSize( 45.8f,64.8f,C2_ID ) ;
public static final int C3_ID = 27;
public static final PaperSize C3 = new PaperSize( 32.4f,45.8f,C3_ID ) ;
public static final int C4_ID = 28;
public static final PaperSize C4 = new PaperSize( 22.9f,32.4f,C4_ID ) ;
public static final int C5_ID = 29;
public static final PaperSize C5 = new PaperSize( 16.2f,22.9f,C5_ID ) ;
public static final int C6_ID = 30;
public static final PaperSize C6 = new PaperSize( 11.4f,16.2f,C6_ID ) ;

private PaperSize(float mw, float mh, int sid)
{
  width  = mw;
  height = mh;
  sizeID = sid;
  units  = UNITS_CM;
}

/**
 * Returns the constant whose ID equals sid; any unrecognised ID, including zero or a negative one,
 * falls back to LETTER rather than null.
 */
public static PaperSize parse(int sid)
{
	if(sid == PaperSize.LETTER_ID) 			return PaperSize.LETTER;
	if(sid == PaperSize.LEGAL_ID ) 			return PaperSize.LEGAL;
	if(sid == PaperSize.BROADSHEET_ID ) 	return PaperSize.BROADSHEET;
	if(sid == PaperSize.EXECUTIVE_ID ) 		return PaperSize.EXECUTIVE;
	if(sid == PaperSize.TABLOID_ID ) 		return PaperSize.TABLOID;

    if(sid == PaperSize.A1_ID)            	return PaperSize.A1;
    if(sid == PaperSize.A2_ID)            	return PaperSize.A2;
    if(sid == PaperSize.A3_ID)            	return PaperSize.A3;
    if(sid == PaperSize.A4_ID)            	return PaperSize.A4;
    if(sid == PaperSize.A5_ID)            	return PaperSize.A5;
    if(sid == PaperSize.A6_ID)            	return PaperSize.A6;

    if(sid == PaperSize.B3_ID)            	return PaperSize.B3;
    if(sid == PaperSize.B4_ID)            	return PaperSize.B4;
    if(sid == PaperSize.B5_ID)            	return PaperSize.B5;
    if(sid == PaperSize.B6_ID)            	return PaperSize.B6;

    if(sid == PaperSize.C1_ID)            	return PaperSize.C1;
    if(sid == PaperSize.C2_ID)            	return PaperSize.C2;
    if(sid == PaperSize.C3_ID)            	return PaperSize.C3;
    if(sid == PaperSize.C4_ID)            	return PaperSize.C4;
    if(sid == PaperSize.C5_ID)            	return PaperSize.C5;
    if(sid == PaperSize.C6_ID)            	return PaperSize.C6;

	return PaperSize.LETTER;
}

/**
 * Takes width and height in points. An unmatched width yields LETTER, and so does a width of 8.5
 * or 11 inches whose height matches neither listed value.
 */
public static PaperSize parse(float mw, float mh)
{
	PaperSize result = PaperSize.LETTER;
	// Rounding to one decimal lets the exact comparisons below match. For example, 612 by 792
	// points gives about 8.5 by 11.0 inches, which selects LETTER.
	mw = PaperSize.convertValues(mw,UNITS_POINTS,UNITS_INCH,1);
	mh = PaperSize.convertValues(mh,UNITS_POINTS,UNITS_INCH,1);

	// Width alone decides the result except at 8.5 and 11 inches, where two sizes share a width
	// and the height breaks the tie.
	if(mw == 4.1f) 			result = PaperSize.A6;
	else if(mw == 4.5f) 	result = PaperSize.C6;
	else if(mw == 4.9f) 	result = PaperSize.B6;
	else if(mw == 5.8f) 	result = PaperSize.A5;
	else if(mw == 6.4f) 	result = PaperSize.C5;
	else if(mw == 6.9f) 	result = PaperSize.B5;
	else if(mw == 7.5f) 	result = PaperSize.EXECUTIVE;
	else if(mw == 8.3f) 	result = PaperSize.A4;
	else if(mw == 8.5f)
	{
		if     (mh == 11.0f) result = PaperSize.LETTER;
		else if(mh == 14.0f) result = PaperSize.LEGAL;
	}
	else if(mw == 9.0f) 	result = PaperSize.C4;
	else if(mw == 9.8f) 	result = PaperSize.B4;
	else if(mw == 11.0f)
	{
		if(mh == 17.0f) 	result = PaperSize.TABLOID;
		else if(mh == 22.0f) result = PaperSize.BROADSHEET;
	}
	else if(mw == 11.7f) 	result = PaperSize.A3;
	else if(mw == 12.8f) 	result = PaperSize.C3;
	else if(mw == 13.9f) 	result = PaperSize.B3;
	else if(mw == 16.5f) 	result = PaperSize.A2;
	else if(mw == 18.0f) 	result = PaperSize.C2;
	else if(mw == 23.4f) 	result = PaperSize.A1;
	else if(mw == 25.5f) 	result = PaperSize.C1;

	return result;
}

public float getWidth(int units)
{
	// Converts the stored centimetre value and rounds it to two decimals. For A4,
	// getWidth(UNITS_INCH) gives 21.0 × 0.39370078 ≈ 8.2677, rounded to 8.27.
	return PaperSize.convertValues(width,this.units,units,2);
}

public float getHeight(int units)
{
	return PaperSize.convertValues(height,this.units,units,2);
}

public static float getInches(float units, int from) 
{
	if (from == UNITS_CM) 
		return units * CENTIMETERS_TO_INCHES;
		
	if (from == UNITS_INCH) 
		return units;
		
	if (from == UNITS_POINTS) 
		return units * POINTS_TO_INCHES;
	
	return units;
}

/**
 * Converts to points, using 72 per inch or about 28.35 per centimetre.
 */
public static float getPixels(float units, int from) 
{
	if (from == UNITS_CM) 
		return units * CENTIMETERS_TO_POINTS;
	
	if (from == UNITS_INCH) 
		return units * INCHES_TO_POINTS;
		
	if (from == UNITS_POINTS) 
		return units;
		
	return units;
}

public static float getCentimeters(float units, int from) 
{
	if (from == UNITS_CM) 
		return units;
		
	if (from == UNITS_INCH) 
		return units * INCHES_TO_CENTIMETERS;
	
	if (from == UNITS_POINTS) 
		return units * POINTS_TO_CENTIMETERS;
		
	return units;
}

/**
 * Picks a helper by the target unit, and that helper handles the source unit. An unrecognised
 * target leaves result at 0, which still rounds to 0.
 */
public static float convertValues(float units, int from, int to, int rounding) 
{
	float result = 0.0f;
	
	if (to == UNITS_CM) 
		result = PaperSize.getCentimeters(units,from);
	else if (to == UNITS_INCH) 
		result = PaperSize.getInches(units,from);
	else if (to == UNITS_POINTS) 
		result = PaperSize.getPixels(units,from);
	
	result = PaperSize.round(result,rounding);
	
	return result;
}

/**
 * Rounds to the given number of decimal places by scaling by ten to that power; a negative
 * rounding returns the value untouched.
 */
public static float round(float value, int rounding)
{
	float result = value;
	
	if (rounding >= 0) 
	{
		float precision = 1;
        
		for (int i = 0; i < rounding; ++i) 
			precision *= 10;
			
		// Math.round on a float returns an int, and dividing by the float precision turns it back
		// into a float: 8.2677 × 100 = 826.77, which rounds to 827 and gives 8.27.
		result = Math.round(result * precision) / precision;
	}
	
	return(result);
}

}
