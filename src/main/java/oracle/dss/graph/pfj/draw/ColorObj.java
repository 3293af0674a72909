package oracle.dss.graph.pfj.draw;

import java.awt.Color;

import oracle.dss.graph.pfj.AssertionException;

/**
 * This object represents a color with various color properties. 
 */
public class ColorObj implements java.io.Serializable
{
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------
    // Public methods
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------
    
    // ---------------------------------------------------------------------
    // Constructor: Default
    ////////////////////////////////////////////////////////////////////////
    /** Creates a default <code>ColorObj</code>, all color component
     *  values set to <code>1.0</code>.
     */
    public ColorObj ()
    {
        // Components are held as doubles from 0.0 to 1.0. The double and int setters reject
        // out-of-range values before storing, and the Color setter needs no check. The default is
        // opaque white.
        m_fRed   = 1.0f;
        m_fGreen = 1.0f;
        m_fBlue  = 1.0f;
        m_fAlpha = 1.0f;
    }
    
    // ---------------------------------------------------------------------
    // Constructor: double
    ////////////////////////////////////////////////////////////////////////
    /** Creates a <code>ColorObj</code>, setting all color component
     *  values to the specified <code>double</code> values.
     *
     *  @param  red     The red component of the color. The value 
     *                  must be between <code>0.0</code> and <code>1.0</code>
     *  @param  green   The green component of the color. The value
     *                  must be between <code>0.0</code> and <code>1.0</code>
     *  @param  blue    The blue component of the color. The value
     *                  must be between <code>0.0</code> and <code>1.0</code>
     *  @param  alpha   The alpha component of the color. The value
     *                  must be between <code>0.0</code> and <code>1.0</code>
     *
     *  @exception      AssertionException Thrown when an invalid color 
     *                  component value is specified.
     */
    public ColorObj ( double red, double green, double blue, double alpha )
    {
        // All four values are checked before any is stored. A failing value throws
        // AssertionException out of the constructor, so no object is made.
        setColor( red, green, blue, alpha );
    }

    // ---------------------------------------------------------------------
    // Constructor: int
    ////////////////////////////////////////////////////////////////////////
    /** Creates a <code>ColorObj</code>, setting all color component
     *  values to the specified <code>int</code> values.
     *
     *  @param  red     The red component of the color. The value 
     *                  must be between <code>0</code> and <code>255</code>.
     *  @param  green   The green component of the color. The value
     *                  must be between <code>0</code> and <code>255</code>.
     *  @param  blue    The blue component of the color. The value
     *                  must be between <code>0</code> and <code>255</code>.
     *  @param  alpha   The alpha component of the color. The value
     *                  must be between <code>0</code> and <code>255</code>.
     *
     *  @exception      AssertionException Thrown when an invalid color 
     *                  component value is specified.
     */
    public ColorObj ( int red, int green, int blue, int alpha )
    {
        // Integer components are mapped onto 0.0 to 1.0 by dividing by 255, so 128 becomes about
        // 0.502.
        setColor( red, green, blue, alpha );
    }

    // ---------------------------------------------------------------------    
    // Constructor: java.awt.Color
    ////////////////////////////////////////////////////////////////////////
    /** Creates a <code>ColorObj</code> object, setting its color component
     *  values to the specified <code>java.awt.Color</code>.
     *
     *  @param  color   The color to assign to the <code>ColorObj</code>.
     */
    public ColorObj ( Color color )
    {
        // The alpha of color is kept. A null color throws NullPointerException.
        setColor( color );
    }
    
    // ---------------------------------------------------------------------    
    // Constructor: copy
    ////////////////////////////////////////////////////////////////////////
    /** Creates a <code>ColorObj</code>, copying its color component values
     *  from an an existing <code>ColorObj</code>.
     *
     *  @param  source  The <code>ColorObj</code> to copy.
     */
    public ColorObj ( ColorObj source )
    {
        // -----------------------------------------------------------
        // Copy color components
        // -----------------------------------------------------------
        m_fRed   = source.m_fRed;
        // Values are copied across with no range check, since source already holds checked values.
        // The new object shares nothing with source.
        m_fGreen = source.m_fGreen;
        m_fBlue  = source.m_fBlue;
        m_fAlpha = source.m_fAlpha;
    }

    // ---------------------------------------------------------------------
    // copy
    ////////////////////////////////////////////////////////////////////////
    /** Copies an existing <code>ColorObj</code>'s color component values
     *  to this <code>ColorObj</code>.
     *
     *  @param  source  The <code>ColorObj</code> to copy.
     */
    public void copy ( ColorObj  source )
    {
        // -----------------------------------------------------------
        // Copy color component values
        // -----------------------------------------------------------
        m_fRed   = source.m_fRed;
        // This writes into the existing object, so every reference to it, such as one held by a
        // BorderObj or a pin, sees the new color.
        m_fGreen = source.m_fGreen;
        m_fBlue  = source.m_fBlue;
        m_fAlpha = source.m_fAlpha;
    }

    // ---------------------------------------------------------------------    
    // equals
    ////////////////////////////////////////////////////////////////////////
    /** Tests whether or not the specified <code>Object</code> matches
     *  this <code>ColorObj</code> object.
     *
     *  @param  obj     The object to compare.
     *
     *  @return         <code>true</code> if the object is a <code>ColorObj</code>
     *                  that matches this <code>ColorObj</code>.
     */
    public boolean equals (Object obj)
    {
        // -----------------------------------------------------------
        // Declarations
        // -----------------------------------------------------------
        ColorObj      colorObj;

        // -----------------------------------------------------------
        // If we're not even the right type, we're done
        // -----------------------------------------------------------
        if (! (obj instanceof ColorObj))
        {
            return false;
        }
        
        // -----------------------------------------------------------
        // Else, cast it and see...
        // -----------------------------------------------------------
        colorObj = (ColorObj) obj;
        
        // Doubles are compared exactly. A color set as int 128 (128/255) does not equal one set as
        // 0.502, even though both convert to the same java.awt.Color.
        return ( (m_fRed   == colorObj.m_fRed)   &&
                 (m_fGreen == colorObj.m_fGreen) &&
                 (m_fBlue  == colorObj.m_fBlue)  &&
                 (m_fAlpha == colorObj.m_fAlpha) );
    }

    // ---------------------------------------------------------------------    
    // hashCode
    ////////////////////////////////////////////////////////////////////////
    /** Returns a hash code consistent with <code>equals</code>.
     *
     *  @return         The hash code of this <code>ColorObj</code>.
     */
    public int hashCode ()
    {
        // Adding 0.0 turns -0.0 into 0.0, since equals treats the two as the same.
        long bits = Double.doubleToLongBits(m_fRed + 0.0);
        bits = 31 * bits + Double.doubleToLongBits(m_fGreen + 0.0);
        bits = 31 * bits + Double.doubleToLongBits(m_fBlue + 0.0);
        bits = 31 * bits + Double.doubleToLongBits(m_fAlpha + 0.0);
        return (int) (bits ^ (bits >>> 32));
    }

    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------
    // Access Methods
    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------

    // getAlpha
    ////////////////////////////////////////////////////////////////////////
    /** Gets the alpha component of the <code>ColorObj</code>.
     *
     *  @return  The alpha component of the <code>ColorObj</code>, expressed
     *              as a value from <code>0</code> to <code>1</code>.
     */
    public double getAlpha () { return m_fAlpha; }

    // ---------------------------------------------------------------------
    // getBlue
    ////////////////////////////////////////////////////////////////////////
    /** Gets the blue component of the <code>ColorObj</code>.
     *
     *  @return  The blue component of the <code>ColorObj</code>, expressed
     *              as a value from <code>0</code> to <code>1</code>.
     */
    public double getBlue () { return m_fBlue; }

    // ---------------------------------------------------------------------
    // getColor
    ////////////////////////////////////////////////////////////////////////
    /** Gets the <code>ColorObj</code> converted to an <code>awt.Color</code>
     *  object.
     *
     *  @return  The color as a <code>java.awt.Color</code> object.
     */
    public Color getColor () 
    {
        // Color's float constructor scales each component by 255 and rounds, so 128/255 comes back
        // as 128. The setters keep the values within the 0.0 to 1.0 range that constructor
        // requires.
        return new Color (  (float) m_fRed, 
                            (float) m_fGreen, 
                            (float) m_fBlue, 
                            (float) m_fAlpha );
    }

    // ---------------------------------------------------------------------
    // getGreen
    ////////////////////////////////////////////////////////////////////////
    /** Gets the green component of the <code>ColorObj</code>.
     *
     *  @return  The green component of the <code>ColorObj</code>, expressed
     *              as a value from <code>0</code> to <code>1</code>.
     */
    public double getGreen () { return m_fGreen; }

    // ---------------------------------------------------------------------
    // getRed
    ////////////////////////////////////////////////////////////////////////
    /** Gets the red component of the <code>ColorObj</code>.
     *
     *  @return  The red component of the <code>ColorObj</code>, expressed
     *              as a value from <code>0</code> to <code>1</code>.
     */
    public double getRed () { return m_fRed; }

    // ---------------------------------------------------------------------
    // setAlpha
    ////////////////////////////////////////////////////////////////////////
    /** Sets the alpha component of the <code>ColorObj</code> to a new
     *  <code>double</code> value.
     *
     *  @param  newValue    The new alpha component value. 
     *                      The value must be between <code>0.0</code> and 
     *                      <code>1.0</code>.
     *
     *  @exception          AssertionException Thrown when an invalid color 
     *                      component value is specified.
     */
    public void setAlpha (double newValue )
    {
        // The check runs before assignment, so a rejected value leaves the old alpha in place.
        // Both bounds are inclusive.
        if (newValue < 0.0 || newValue > 1.0)
        {
            throw new AssertionException(0.0, 1.0, newValue);
        }
        m_fAlpha = newValue;
    }

    // ---------------------------------------------------------------------
    // setBlue
    ////////////////////////////////////////////////////////////////////////
    /** Sets the blue component of the <code>ColorObj</code> to a new
     *  <code>double</code> value.
     *
     *  @param  newValue    The new blue component value. 
     *                      The value must be between <code>0.0</code> and 
     *                      <code>1.0</code>.
     *
     *  @exception          AssertionException Thrown when an invalid color 
     *                      component value is specified.
     */
    public void setBlue (double newValue)
    {
        if (newValue < 0.0 || newValue > 1.0)
        {
            throw new AssertionException(0.0, 1.0, newValue);
        }
        m_fBlue = newValue;
    }

    // ---------------------------------------------------------------------
    // setColor
    //////////////////////////////////////////////////////////////////////// 
    /**
     * Sets all color component values to new <code>double</code> values.
     *
     * @param	newRed 	The new red component value.	 The value must between 
     *                      <code>0.0</code> and <code>1.0</code>
     * @param	newGreen       The new green component value. The value must between 
     *                         <code>0.0</code> and <code>1.0</code>
     * @param	newBlue 	The new blue component value. The value must between 
     *                      <code>0.0</code> and <code>1.0</code>
     * @param	newAlpha       The new alpha component value. The value must between 
     *                         <code>0.0</code> and <code>1.0</code>
     *
     *  @exception      AssertionException Thrown when an invalid color 
     *                      component value is specified.
     *
     */
    public void setColor ( double newRed, 
                           double newGreen, 
                           double newBlue, 
                           double newAlpha )
    {
        // -----------------------------------------------------------
        // Set the values
        // -----------------------------------------------------------
	if (newRed < 0.0 || newRed > 1.0)
	{
		throw new AssertionException(0.0, 1.0, newRed);
	}
	if (newGreen < 0.0 || newGreen > 1.0)
	{
		throw new AssertionException(0.0, 1.0, newGreen);
	}
	if (newBlue < 0.0 || newBlue > 1.0)
	{
		throw new AssertionException(0.0, 1.0, newBlue);
	}
	if (newAlpha < 0.0 || newAlpha > 1.0)
	{
		throw new AssertionException(0.0, 1.0, newAlpha);
	}
	
	// Assignment happens only after all four checks pass. A rejected call therefore changes no
	// component, even those whose values were valid.
	m_fRed   = newRed;
	m_fGreen = newGreen;
	m_fBlue  = newBlue;
	m_fAlpha = newAlpha;
    }

    // ---------------------------------------------------------------------
    // setColor
    ////////////////////////////////////////////////////////////////////////
    /** Sets all color component values to new <code>int</code> values.
     *
     *  @param  newRed      The new red component value. The value must be 
     *                      between <code>0</code> and <code>255</code>.
     *  @param  newGreen    The new green component value. The value must be 
     *                      between <code>0</code> and <code>255</code>.
     *  @param  newBlue     The new blue component value. The value must be 
     *                      between <code>0</code> and <code>255</code>.
     *  @param  newAlpha    The new alpha component value. The value must be 
     *                      between <code>0</code> and <code>255</code>.
     *
     *  @exception          AssertionException Thrown when an invalid color 
     *                      component value is specified.
     */
    public void setColor (int newRed, int newGreen, int newBlue, int newAlpha)
    {
        // Bounds are inclusive, so 0 and 255 are both accepted. All four checks run before any
        // field changes.
        if (newRed < 0 || newRed > 255 )
        {
            throw new AssertionException(0, 255, newRed);
        }
        if (newGreen < 0 || newGreen > 255 )
        {
            throw new AssertionException(0, 255, newGreen);
        }
        if (newBlue < 0 || newBlue > 255 )
        {
            throw new AssertionException(0, 255, newBlue);
        }
        if (newAlpha < 0 || newAlpha > 255 )
        {
            throw new AssertionException(0, 255, newAlpha);
        }
        
        // Dividing by 255.0 maps 0..255 onto 0.0..1.0: 255 gives exactly 1.0 and 64 gives about
        // 0.251.
        m_fRed   = 1.0 * newRed   / 255.0;
        m_fGreen = 1.0 * newGreen / 255.0;
        m_fBlue  = 1.0 * newBlue  / 255.0;
        m_fAlpha = 1.0 * newAlpha / 255.0;
    }

    // ---------------------------------------------------------------------
    // setColor
    ////////////////////////////////////////////////////////////////////////
    /** Sets all color component values to a new <code>java.awt.Color</code>
     *  color value.
     *
     *  @param  color       The new color value.
     *
     */
    public void setColor (Color color)
    {
        // No range check is needed because Color components are always 0 to 255.
        m_fRed   = 1.0 * color.getRed()   / 255.0;
        m_fGreen = 1.0 * color.getGreen() / 255.0;
        m_fBlue  = 1.0 * color.getBlue()  / 255.0;
        m_fAlpha = 1.0 * color.getAlpha() / 255.0;
    }

    // ---------------------------------------------------------------------
    // setGreen
    ////////////////////////////////////////////////////////////////////////   
    /** Sets the green component of the <code>ColorObj</code> to a new
     *  <code>double</code> value.
     *
     *  @param  newValue     The new green component value. 
     *                      The value must between <code>0.0</code> and
     *                      <code>1.0</code>
     *
     *  @exception      AssertionException Thrown when an invalid color 
     *                      component value is specified.
     */
    public void setGreen (double newValue)
    {
        if (newValue < 0.0 || newValue > 1.0)
        {
            throw new AssertionException(0.0, 1.0, newValue);
        }
        m_fGreen = newValue;
    }
    
    // ---------------------------------------------------------------------
    // setRed   
    ////////////////////////////////////////////////////////////////////////     
    /** Sets the red component of the <code>ColorObj</code> to a new
     *  <code>double</code> value.
     *
     *  @param  newValue    The new red component value. 
     *                      The value must between <code>0.0</code> and
     *                      <code>1.0</code>  
     *
     *  @exception      AssertionException Thrown when an invalid color 
     *                      component value is specified.
     *
     */
    public void setRed (double newValue)
    {
        if (newValue < 0.0 || newValue > 1.0)
        {
            throw new AssertionException(0.0, 1.0, newValue);
        }
        m_fRed = newValue;
    }

    // ---------------------------------------------------------------------
    // shadeColor
    //////////////////////////////////////////////////////////////////////// 
    /** Makes the color darker by scaling its brightness to the given
     *  percentage.
     *
     *  @param  percentage  The percentage of brightness to keep. A value of
     *                      <code>100</code> leaves the color unchanged; smaller
     *                      values make the color darker. The value must be
     *                      between <code>0</code> and <code>100</code>.
     *
     *  @exception      AssertionException Thrown when an invalid brightness
     *                      percentage is specified.
     *                  
     */
    public void shadeColor (int percentage)
    {
        // Scales the HSB brightness and keeps hue and saturation. For opaque red with percentage
        // 50, brightness goes from 1.0 to 0.5, so red becomes 128/255 and green and blue stay 0.
        Color   color;
        float[] hsb;
        float   fScale;
        Color   theColor;

        // The range is checked before any field changes, so a rejected percentage leaves the color
        // as it was.
        if (percentage < 0 || percentage > 100)
        {
            throw new AssertionException(0, 100, percentage);
        }

        color = getColor ();
        // The Color built from HSBtoRGB below is always opaque, so alpha is taken from the
        // original color here and not touched again. Going through Color rounds it to a multiple
        // of 1/255.
        m_fAlpha = color.getAlpha () / 255.0;
        
        // Components pass through 8-bit Color values. The result is therefore rounded to multiples
        // of 1/255, even when percentage is 100.
        hsb = Color.RGBtoHSB (color.getRed (), 
                              color.getGreen (),
                              color.getBlue (), null);
        // A percentage of 0 gives brightness 0, which is black with the original alpha.
        fScale  = hsb [HSB_BRIGHTNESS] * percentage / 100.0f;
        hsb [HSB_BRIGHTNESS] = fScale;
        
        theColor = new Color (Color.HSBtoRGB (hsb [HSB_HUE],
                                              hsb [HSB_SATURATION],
                                              hsb [HSB_BRIGHTNESS]));
        
        // Only red, green and blue are replaced; alpha was set above.
        m_fRed   = 1.0 * theColor.getRed()   / 255.0;
        m_fGreen = 1.0 * theColor.getGreen() / 255.0;
        m_fBlue  = 1.0 * theColor.getBlue()  / 255.0;
        
    }

    // ---------------------------------------------------------------------
    // Constants Constants Constants
    static final int HSB_HUE        = 0;
    /**
     * Indices into the array returned by Color.RGBtoHSB, which holds hue, saturation and
     * brightness in that order.
     */
    static final int HSB_SATURATION = 1;
    static final int HSB_BRIGHTNESS = 2;
    
    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------
    //private variables
    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------

    /** The red component of the color. */
    private double      m_fRed;
    
    /** The green component of the color. */
    private double      m_fGreen;
    
    /** The blue component of the color. */
    private double      m_fBlue;
    
    /** The alpha component of the color. */
    private double      m_fAlpha;

  // ---------------------------------------------------------------------
} // ColorObj
