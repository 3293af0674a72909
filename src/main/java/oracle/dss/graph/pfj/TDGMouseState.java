package oracle.dss.graph.pfj;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetObj;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.ObjectString;

/**
 * Instances of this class are used to hold information about mouse activity 
 * over an element in a chart.  This class holds the information contained 
 * in a MouseEvent and information associated with the current 
 * focus of the mouse.
 * <p>
 * Note that this class holds other information relevant to the current hover point
 * that is not a part of the AWT MouseEvent class.  This information is the 
 * following group of hierarchical identifiers:  ObjectID, SeriesID, GroupID, Object
 * Instance ID, and Ident Object.
 *
 */

public class TDGMouseState
{
    /**
     * Dead-zone positions stored by setDeadZoneMouseLocation. Each instance starts at UNKNOWN
     * until a caller sets a value.
     */
    public static final int DEADZONEMOUSELOCATION_UNKNOWN          = 0; 
    public static final int DEADZONEMOUSELOCATION_LEFTOFDEADZONE   = 1; 
    public static final int DEADZONEMOUSELOCATION_INDEADZONE       = 2; 
    public static final int DEADZONEMOUSELOCATION_RIGHTOFDEADZONE  = 3; 
    
    /**
     * Constructor for TDGMouseState
     */
    public TDGMouseState( MouseEvent evt, DetObj detobj )
    {
        // The caller owns the event and detail object; both are held by reference. The element
        // getters below dereference m_DetObj, so it must not be null.
        m_evt     = evt;
        m_DetObj  = detobj;
        // The modifier state is read once here, so later changes to the event's modifiers are not
        // seen. This line dereferences evt, so evt must not be null.
        m_ShiftKey = (evt.getModifiers()&MouseEvent.SHIFT_MASK) != 0;
        m_ControlKey = (evt.getModifiers()&MouseEvent.CTRL_MASK) != 0;
    }
    
    public TDGMouseState( MouseEvent evt, DetObj detobj, boolean bMouseIsDragging )
    {
        // Delegates so that the shift and control flags are captured the same way in both
        // constructors.
        this( evt, detobj );
        m_DragHappened = bMouseIsDragging;
    }
    
    /**
     * 
     * @return IdentObj for where the mouse of this chart 
     * was hovering at the time of this TDGMouseState instance's creation.
     */
    public IdentObj getIdentObj()
    {
        return m_DetObj.getIdentID();
    }

    /**
     * Returns the MouseEvent measured by this instance of TDGMouseState.
     */ 
    public MouseEvent getMouseEvent()
    {
        return m_evt;
    }
        
    /**
     * Returns the X component of this instance's mouse location.
     */
    public int getMouseX()
    {
        // The constructor rejects a null event, so -1 is returned only if m_evt is set to null
        // later within the package.
        if ( m_evt != null )
        {
            return m_evt.getX();
        }
        return -1;
    }
    
    /**
     * Returns the Y component of this instance's mouse location.
     */
    public int getMouseY()
    {
        if ( m_evt != null )
        {
            return m_evt.getY();
        }
        return -1;
    }
    
    public boolean isShiftKey()
    {
        return m_ShiftKey;
    }
    
    public boolean isControlKey()
    {
        return m_ControlKey;
    }
    
    public boolean isDrag()
    {
        return m_DragHappened;
    }
    
    
    // Helper methods for retrieving information at the mouse event location.
    
    public Rectangle getElementBounds()
    {
        return m_DetObj.getBounds();
    }
    
    /**
     * Returns the ObjectID of the detail object under the mouse, with any
     * exceptional offset removed.
     * 
     * @return ObjectID of the element at which the mouse event occurred.
     */
    public int getElementObjectID()
    {
        // Exceptional variants of an object ID are folded back to their base ID, so name and
        // description lookups use the base entry.
        int    objID = m_DetObj.getObjectID();
        
        if ( ObjClassID.isExceptional(objID) )
        {
            objID = ObjClassID.stripExceptionalOffset( objID );
        }        
        return objID;
    }

    /**
     * Returns the instance ID associated with this instance, taken from the
     * misc ID of the ident object.
     * 
     * @return instance ID value associated with this instance.
     */
    public int getElementInstanceID()
    {
        // The ident object's misc ID is used as the instance ID.
        return m_DetObj.getIdentID().getMiscID();
    }

    /**
     * The TDG_SERIESID value associated with this instance. The SERIESID is  
     * the series index value.
     * @return SeriesID value associated with this instance.
     */
    public int getElementSeriesID()
    {
        return m_DetObj.getSeriesID();
    }

    /**
     * Returns the TDG_GROUPID value associated with this instance. The GROUPID is  
     * the group index value.
     * @return GroupID value associated with this instance.
     */
    public int getElementGroupID()
    {
        return m_DetObj.getGroupID();
    }
    
    /**
     * Returns the name associated with the chart detail ObjectID for this instance.
     */    
    public String getElementName()
    {
        return ObjectString.objectName( getElementObjectID() );
    }
    
    /**
     * Returns a description associated with the chart detail ObjectID for this instance.
     */    
    public String getElementDesc()
    {
        return ObjectString.objectDescription( getElementObjectID() );
    }
    
    /**
     * Returns the String representing the text contained by the graphical element
     * represented by this instance.
     * 
     * @return the text String contained within this instance; null if no text is contained in this instance.
     */
    public String getElementText()
    {
        String strText = null;
        // Text is returned only for text idents whose detail object is a DetLabel. Any other
        // element gives null.
        if ( m_DetObj.getIdentID().isText() && (m_DetObj instanceof DetLabel) )
        {
            strText = ((DetLabel)m_DetObj).getFullText();
            // The full text is preferred. The label string is used only when no full text is set.
            if ( strText == null )
            {
                strText = ((DetLabel)m_DetObj).getLabelString();
            }
        }
        return strText;
    }
    
    /**
     * Stores an enumerated value for whether the mouse location from this instance event is 
     * within, left, or to the right of the plot's dead zone (the area of the drawing area 
     * that is not available to draw plot data 
     * onto).  The value is stored so that it can be later retrieved via the
     * <code>getDeadZoneMouseLocation()</code> method.
     * 
     * @param nLocation    enumerated value indicating the mouse location in relation to the 
     *                     dead zone.
     * 
     * @see TDGMouseState#getDeadZoneMouseLocation()
     */
    public void setDeadZoneMouseLocation( int nLocation )
    {
        // Not range-checked; any int is stored.
        m_nDeadZoneMouseLocation = nLocation;
    }
    
    /**
     * Returns an enumerated value for whether the mouse location from this instance event is 
     * within, left, or to the right of the plot's dead zone area (the area of the drawing area 
     * that is not available to draw plot data onto).
     * 
     * @return enumerated dead zone location value.
     * 
     * @see TDGMouseState#setDeadZoneMouseLocation( int )
     */
    public int getDeadZoneMouseLocation()
    {
        return m_nDeadZoneMouseLocation;
    }
    
    DetObj  m_DetObj;
    MouseEvent m_evt;
    boolean m_ShiftKey;
    boolean m_ControlKey;
    /**
     * Set only by the three-argument constructor.
     */
    boolean m_DragHappened = false; // set to true for mouse drag events.
    int     m_nDeadZoneMouseLocation = DEADZONEMOUSELOCATION_UNKNOWN;
    
}
