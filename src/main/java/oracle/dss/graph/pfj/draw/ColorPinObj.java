package oracle.dss.graph.pfj.draw;

import oracle.dss.graph.pfj.AssertionException;

/**
 * This object holds the right/left color and position of a pin.  It is
 * used with <code>ColorPinStripeObj</code> to build gradient palettes.
 */
public class ColorPinObj
{
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------
    // Public methods
    // ---------------------------------------------------------------
    // ---------------------------------------------------------------
    
    // ---------------------------------------------------------------------
    // Constructor: Default
    ////////////////////////////////////////////////////////////////////////
    /** Creates a default <code>ColorPinObj</code> with left and right colors
     *  set to default <code>ColorObj</code> object values and position set
     *  to <code>0.0</code>.
     */
    public ColorPinObj ()
    {
        // A pin owns its two ColorObj instances, and copy() writes into them, so they must never
        // be null. The getters return these same objects, so changes made through them alter the
        // pin.
        m_LeftColor  = new ColorObj ();
        m_RightColor = new ColorObj ();
        m_fPosition  = 0.0;
    }
    
    // ---------------------------------------------------------------------
    // Constructor: double
    ////////////////////////////////////////////////////////////////////////
    /** Creates a <code>ColorPinObj</code> with the specified position and
     *  with left and right colors set to the specified <code>ColorObj</code>
     *  colors.
     *
     *  @param  position        The position of the color pin relative to the
     *                          other pins.
     *  @param  leftColor       The left <code>ColorObj</code> value.
     *  @param  rightColor      The right <code>ColorObj</code> value.
     */
    public ColorPinObj ( double position, ColorObj leftColor, ColorObj rightColor )
    {
        // Allocate colors
        m_LeftColor  = new ColorObj (leftColor);
        // Both colors are copied, so later changes to the caller's ColorObj do not reach this pin.
        m_RightColor = new ColorObj (rightColor);

        // Set position (the check is made on the current field value)
        if (m_fPosition < 0.0 || m_fPosition  > 1.0)
        {
            throw new AssertionException(0.0, 1.0, position);
        }
        m_fPosition = position;
    }

    // ---------------------------------------------------------------------
    // copy
    ////////////////////////////////////////////////////////////////////////
    /** Copies an existing <code>ColorPinObj</code> to this <code>ColorPinObj</code>.
     *
     *  @param  source      The <code>ColorPinObj</code> to copy.
     */
    public void copy (ColorPinObj source)
    {
        // -----------------------------------------------------------
        // Set position
        // -----------------------------------------------------------
        m_fPosition = source.m_fPosition;
        
        // -----------------------------------------------------------
        // Copy colors
        // -----------------------------------------------------------
        m_LeftColor.copy (source.m_LeftColor);
        // copy writes values into the existing ColorObj objects, so a ColorObj obtained earlier
        // from getLeftColor or getRightColor follows the copied colors.
        m_RightColor.copy (source.m_RightColor);
    }

    // ---------------------------------------------------------------------
    // equals
    ////////////////////////////////////////////////////////////////////////
    /** Tests whether or not the specified <code>Object</code> matches
     *  this <code>ColorPinObj</code> object.
     *
     *  @param  obj     The object to compare.
     *
     *  @return         <code>true</code> if the object is a <code>ColorPinObj</code>
     *                  whose color position and colors match this <code>ColorPinObj</code>.
     */
    public boolean equals (Object obj)
    {
        // -----------------------------------------------------------
        // Declarations
        // -----------------------------------------------------------
        ColorPinObj   colorPinObj;

        // -----------------------------------------------------------
        // If we're not even the right type, we're done
        // -----------------------------------------------------------
        if (! (obj instanceof ColorPinObj))
        {
            return false;
        }
        
        // -----------------------------------------------------------
        // Else, cast it and see...
        // -----------------------------------------------------------
        colorPinObj = (ColorPinObj) obj;
        
        // Position is compared exactly, so two pins 0.0005 apart are unequal even though insertPin
        // treats them as the same place.
        return ((m_fPosition == colorPinObj.m_fPosition)                   &&
                (m_LeftColor.equals  (colorPinObj.m_LeftColor))  &&
                (m_RightColor.equals (colorPinObj.m_RightColor)));
    }

    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------
    // Access Methods
    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------

    // getLeftColor
    ////////////////////////////////////////////////////////////////////////
    /** Gets the left color value of the <code>ColorPinObj</code>.
     *
     *  @return  The left color value of the <code>ColorPinObj</code>, expressed
     *           as a <code>ColorObj</code> object.
     */
    public ColorObj getLeftColor () { return m_LeftColor; }

    // ---------------------------------------------------------------------
    // getPosition
    ////////////////////////////////////////////////////////////////////////
    /** Gets the position value of the <code>ColorPinObj</code>.
     *
     *  @return  The position value of the <code>ColorPinObj</code>.
     */
    public double getPosition () { return m_fPosition; }

    // ---------------------------------------------------------------------
    // getRightColor
    ////////////////////////////////////////////////////////////////////////
    /** Gets the right color value of the <code>ColorPinObj</code>.
     *
     *  @return  The right color value of the <code>ColorPinObj</code>, expressed
     *           as a <code>ColorObj</code> object.
     */
    public ColorObj getRightColor () { return m_RightColor; }

    // ---------------------------------------------------------------------
    // setColor
    //////////////////////////////////////////////////////////////////////// 
    /**
     * Sets the left and right color values of the <code>ColorPinObj</code>
     *
     * @param	newLeftColor 	The new left color value expressed as a 
     *                          <code>ColorObj</code> object.
     * @param	newRightColor   The new right color value expressed as a 
     *                          <code>ColorObj</code> object.
     *
     */
    public void setColor ( ColorObj newLeftColor, ColorObj newRightColor )
    {
        // -----------------------------------------------------------
        // Allocate new colors
        // -----------------------------------------------------------
        m_LeftColor  = new ColorObj (newLeftColor);
        // New objects replace the old ones rather than being copied into. ColorObj references
        // obtained earlier keep the old colors and no longer affect this pin.
        m_RightColor = new ColorObj (newRightColor);
    }

    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------
    //private variables
    // ---------------------------------------------------------------------
    // ---------------------------------------------------------------------

    /** The left color properties */
    private ColorObj    m_LeftColor;
    
    /** The right color properties */
    private ColorObj    m_RightColor;
    
    /** The color position. */
    private double      m_fPosition;

  // ---------------------------------------------------------------------
} // ColorPinObj
