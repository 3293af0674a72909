package oracle.dss.graph.pfj.draw;

import java.util.Vector;

import oracle.dss.graph.pfj.AssertionException;

/**
 * This object represents a palette stripe whose colors are defined by
 * pins.  Each pin defines a point along the palette's range whose right
 * and left colors are set.  The actual palette colors between pins are
 * ramped from the right color of the lower pin to the left color of the
 * upper pin.
 */
public class ColorPinStripeObj
{
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------
    // Public methods
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------
    
    // ---------------------------------------------------------------------
    // Constructor: Default
    ////////////////////////////////////////////////////////////////////////
    /** Creates a default <code>ColorPinStripeObj</code>, with left and right
     *  colors and positions set according to default <code>ColorPinStripeObj</code>
     *  object values.
     */
    public ColorPinStripeObj ()
    {
        // The stripe always holds at least two pins: the constructor adds two, copy takes another
        // stripe's pins, and insertPin only adds or overwrites. insertPin keeps the pins sorted by
        // position.
        ColorObj         leftColor;
        ColorObj         rightColor;
        
        // -----------------------------------------------------------
        // Initialize a pin stripe with pins at positions 0.0 and 1.0
        // -----------------------------------------------------------
        leftColor  = new ColorObj (0.0, 0.0, 0.0, 1.0);
        // The default stripe ramps from blue at 0.0 to black at 1.0. Only pin 0's right color and
        // pin 1's left color are ever seen.
        rightColor = new ColorObj (0.0, 0.0, 1.0, 1.0);
        // ColorPinObj copies its colors, so reusing rightColor for both pins shares no object
        // between them.
        m_Pins.addElement ( new ColorPinObj (0.0, leftColor, rightColor) );
         
        leftColor  = new ColorObj (0.0, 0.0, 0.0, 1.0);
        m_Pins.addElement ( new ColorPinObj (1.0, leftColor, rightColor) );
    }

    // ---------------------------------------------------------------------
    // copy
    ////////////////////////////////////////////////////////////////////////
    /** Copies an existing <code>ColorPinStripeObj</code> to this <code>ColorPinStripeObj</code>.
     *
     *  @param  source      The <code>ColorPinStripeObj</code> to copy.
     */
    public void copy (ColorPinStripeObj source)
    {
        // Pins are copied through fresh ColorPinObj instances, so the two stripes share no pin or
        // color objects.
        m_Pins.removeAllElements ();
        for (int i = 0; i < source.m_Pins.size (); i ++)
        {
            ColorPinObj colorPinObj = (ColorPinObj) source.m_Pins.elementAt (i);
            ColorPinObj newColorPinObj = new ColorPinObj ();
            newColorPinObj.copy (colorPinObj);
            m_Pins.addElement (newColorPinObj);
        }
    }

    // ---------------------------------------------------------------------
    // equals
    ////////////////////////////////////////////////////////////////////////
    /** Tests whether or not the specified <code>Object</code> matches
     *  this <code>ColorPinStripeObj</code> object.
     *
     *  @param  obj     The object to compare.
     *
     *  @return         <code>true</code> if the object is a <code>ColorPinStripeObj</code>
     *                  whose color position and colors match this <code>ColorPinStripeObj</code>.
     */
    public boolean equals (Object obj)
    {
        // -----------------------------------------------------------
        // Declarations
        // -----------------------------------------------------------
        ColorPinStripeObj   colorPinStripeObj;
        ColorPinObj         pinThis;
        ColorPinObj         pinOther;

        // -----------------------------------------------------------
        // If we're not even the right type, we're done
        // -----------------------------------------------------------
        if (! (obj instanceof ColorPinStripeObj))
        {
            return false;
        }
        
        // -----------------------------------------------------------
        // Else, cast it and see...
        // -----------------------------------------------------------
        colorPinStripeObj = (ColorPinStripeObj) obj;

        // Pins are compared in order, so two stripes match only with the same pin count and equal
        // pins at each index.
        boolean isEqual = m_Pins.size () == colorPinStripeObj.m_Pins.size ();
        for (int i = 0; i < m_Pins.size () && isEqual; i ++)
        {
            pinThis  = (ColorPinObj) m_Pins.elementAt (i);
            pinOther = (ColorPinObj) colorPinStripeObj.m_Pins.elementAt (i);
            if (! pinThis.equals (pinOther))
            {
                isEqual = false;
            }
        }

        return isEqual;
    }

    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------
    // Access Methods
    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------

    // findClosestPin
    ////////////////////////////////////////////////////////////////////////
    /** Finds the closest pin to the specified position along the palette 
     *  stripe.
     *
     *  @param  position        The position along the color pin stripe to 
     *                          use to determine the closest pin.
     *
     * @exception                AssertionException Thrown if the position 
     *                           value is not between <code>0.0</code> and 
     *                           <code>1.0</code>
     */
    public int findClosestPin (double position)
    {
        // -----------------------------------------------------------
        // Declarations
        // -----------------------------------------------------------
        ColorPinObj           pin;
        double          diff;
        int             closestPin;
 
        if (position < 0.0 || position > 1.0)
        {
            throw new AssertionException(0.0, 1.0, position);
        }

        // Starting diff at 1.0 means a pin exactly 1.0 away is never chosen over index 0. Ties
        // keep the earlier pin because the test is strict: with pins at 0.0 and 1.0, position 0.5
        // gives index 0.
        diff = 1.0;
        closestPin = 0;
        for (int i = 0; i < m_Pins.size (); i ++)
        {
            pin = (ColorPinObj) m_Pins.elementAt (i);
            if (Math.abs (pin.getPosition () - position) < diff)
            {
                diff = Math.abs (pin.getPosition () - position);
                closestPin = i;
            }
        }
        
        return closestPin;
    }

    // getColorAt
    ////////////////////////////////////////////////////////////////////////
    /** Gets the palette color at the specified position, truncated to two
     *  decimal places, and stores it in the given <code>ColorObj</code>.
     *  If no pair of pins encloses the position, the color is set to
     *  transparent black.
     *
     *  @param  position        The position value to use in getting the 
     *                          <code>ColorObj</code> color value.
     *  @param  color           The <code>ColorObj</code> that should represent
     *                          the color value.
     *
     * @exception                AssertionException Thrown if the position 
     *                           value is not between <code>0.0</code> and 
     *                           <code>1.0</code>
     */
    public void getColorAt (double position, ColorObj color)
    {
        // -----------------------------------------------------------
        // Declarations
        // -----------------------------------------------------------
        double            fScale;
        ColorPinObj           pinLower;
        ColorPinObj           pinUpper;

        if (position < 0.0 || position > 1.0)
        {
            throw new AssertionException(0.0, 1.0, position);
        }

        // Truncates to two decimals, so 0.567 becomes 0.56 and 0.999 becomes 0.99, and nearby
        // positions share a color.
        position = (  (int) (100.0 * position)) / 100.0;

        int size = m_Pins.size ();
        // Relies on the pins being sorted. At a pin's exact position, the pair ending at that pin
        // matches first, so its left color is used; only at the first pin is its right color used.
        for (int i = 0; i < size - 1; i ++)
        {
            pinLower = (ColorPinObj) m_Pins.elementAt (i);
            pinUpper = (ColorPinObj) m_Pins.elementAt (i + 1);

            // insertPin never adds a pin within 0.001 of another, which keeps the divisor nonzero.
            // With the default pins, position 0.25 gives fScale 0.25 and blue 1.0 + 0.25 * (0.0 -
            // 1.0) = 0.75.
            if (position >= pinLower.getPosition () &&
                position <= pinUpper.getPosition ())
            {
                // Calculate the weighting
                fScale = (position - pinLower.getPosition ()) /
                         (pinUpper.getPosition () - pinLower.getPosition ());   

                // Interpolate the colors between them            
                color.setRed (  pinLower.getRightColor ().getRed () + 
                             fScale *  ( pinUpper.getLeftColor ().getRed () -
                             pinLower.getRightColor ().getRed () ));

                color.setGreen (pinLower.getRightColor ().getGreen () + 
                                fScale *  ( pinUpper.getLeftColor ().getGreen () -
                                pinLower.getRightColor ().getGreen () ));

                color.setBlue ( pinLower.getRightColor ().getBlue() + 
                                fScale *  ( pinUpper.getLeftColor ().getBlue () -
                                pinLower.getRightColor ().getBlue () ));            

                color.setAlpha (pinLower.getRightColor ().getAlpha () + 
                                fScale *  ( pinUpper.getLeftColor ().getAlpha () -
                                pinLower.getRightColor ().getAlpha () ));

                // The first matching pair wins. color is changed in place through its checked
                // setters, so the caller must pass a ColorObj it owns.
                return;
            }       
        }

        // Didn't find the location, clear the color
        color.setColor ( 0, 0, 0, 0 );
        return;
    }

    // ---------------------------------------------------------------------
    // insertPin
    ////////////////////////////////////////////////////////////////////////   
    /** Inserts a pin at the specifed position along a palette point stripe.
     *
     *  @param  position    The position where the pin is to be inserted.
     *                      The position value must between <code>0.0</code> 
     *                      and <code>1.0</code>
     *  @param  leftColor   The left color value expressed as a <code>ColorObj</code>
     *                      object.
     *  @param  rightColor  The right color value expressed as a <code>ColorObj</code>
     *                      object.
     *
     * @exception            AssertionException Thrown if the position 
     *                       value is not between <code>0.0</code> and 
     *                       <code>1.0</code>.
     */
    public void insertPin ( double position, ColorObj leftColor, ColorObj rightColor )
    {
        // -----------------------------------------------------------
        // Declarations
        // -----------------------------------------------------------
        ColorPinObj           pin;
        int             closestPin;

        if (position < 0.0 || position > 1.0)
        {
            throw new AssertionException(0.0, 1.0, position);
        }

        // -----------------------------------------------------------
        closestPin = findClosestPin (position);
        pin = (ColorPinObj) m_Pins.elementAt (closestPin);
        // A pin within 0.001 counts as the same place. Its colors are replaced and it keeps its
        // own position.
        if (Math.abs (pin.getPosition () - position) < .001)
        {
            // Just overwrite the colors at the closest position
            pin.setColor (leftColor, rightColor);
        }
        else
        {
            // Insert a pin at this new location
            pin = new ColorPinObj (position, leftColor, rightColor);
            // The new pin goes before the closest pin if that pin lies above position, else after
            // it, which keeps the vector sorted. With pins 0.0, 0.3 and 1.0, inserting 0.7 finds
            // 1.0 as closest and inserts at index 2.
            if (((ColorPinObj)m_Pins.elementAt (closestPin)).getPosition () > position)
            {
                m_Pins.insertElementAt  (pin, closestPin);
            }
            else
            {
                m_Pins.insertElementAt (pin, closestPin + 1);
            }
        }
    }

    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------
    //private variables
    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------

    /** The palette stripe's vector of pins */
    private Vector m_Pins = new Vector (2, 3);

  // ---------------------------------------------------------------------
} // ColorPinStripeObj
