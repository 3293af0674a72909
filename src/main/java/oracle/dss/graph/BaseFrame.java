package oracle.dss.graph;

import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class is the third level of the properties hierarchy in XML.
 * @see IdentObj
 */
public abstract class BaseFrame extends BaseGraphFrame implements Rect
{
    // ***
    // *** Constructor
    // ***
    public BaseFrame( Graph hostGraph, IdentObj identObj )
    {
        this(hostGraph);
        m_identObj = identObj;
    }

    public BaseFrame( Graph hostGraph )
    {
        super(hostGraph);
    }

    // ***
    // *** Object
    // ***
    /**
     * Selects this frame and reports whether it is now the selection.
     * 
     * @param x not used.
     * @param y not used.
     */
    public boolean selectObject(int x, int y)
    {
        m_pfj.setSelection(m_identObj);
        // True only if m_pfj kept this frame as the selection.
        if (m_identObj.equals(m_pfj.getSelectionID()))
            return true;
        else
            return false;            
    }
    
    // ***
    // *** Rect
    // ***
    /**
     * Returns the frame rectangle with a top-left origin.
     */
    public Rectangle getRect()
    {
        // The copy lets y be shifted without altering the rectangle m_pfj returned.
        Rectangle rc = new Rectangle(m_pfj.getRect(m_identObj));
        
        //m_pfj.getRect returns the inverted y coordinates.
        //the height is added so that to get the scaled rect for current xRatio
        rc.y += rc.height;
        return rc;
    }
    public void setRect( Rectangle rc )
    {
        //  Check for a valid size for rect.
       if ( (rc.width >= 100) &&
             (rc.height >= 100) )
       {
          // Translate the coordinates from top-left to bottom-left.
          rc.y -= rc.height;
          m_pfj.setRect(m_identObj,rc);
          // A manual frame size makes getRectXML write the Rect even when saveAll is false.
          m_graph.setFrameSizeAutomatic(false);
          setPropertyOverrideFlags( ATTR_RECT );
       }
       else
       {
          if(rc.width < 100)
            m_graph.getErrorHandler().log("Rectangle width too small",getClass().getName(),"setRect");
          if(rc.height < 100)
            m_graph.getErrorHandler().log("Rectangle height too small",getClass().getName(),"setRect");
       }
    }
    
    /**
     * Set XML attributes for Rect.
     */
    private void setRectXML( ObjectNode parent )
    {
        // === Get node values.
        Rectangle rc = getRect();
        PropertyNode dataNode = null;
        
        dataNode = parent.getProperty("height");
        if (dataNode != null) {
            rc.height = dataNode.getValueAsInteger();
        }
        dataNode = parent.getProperty("width");
        if (dataNode != null) {
            rc.width = dataNode.getValueAsInteger();
        }
        dataNode = parent.getProperty("x");
        if (dataNode != null) {
            rc.x = dataNode.getValueAsInteger();
        }
        dataNode = parent.getProperty("y");
        if (dataNode != null) {
            rc.y = dataNode.getValueAsInteger();
        }
        setRect(rc);
    }
    /**
     * Returns the XML attributes that define the Rect.
     */
    protected ObjectNode getRectXML(boolean saveAll)
    {
        ObjectNode rectNode = new ObjectNode("Rect");
        boolean addIt = false;
        Rectangle rc = getRect();

        // Returns null unless saveAll is set, the size is manual, or the user overrode ATTR_RECT.
        if (saveAll || !(m_graph.isFrameSizeAutomatic()) || isUserOverrideFlag(ATTR_RECT))
        {
            addIt = true;
            rectNode.addProperty("height", rc.height);
            rectNode.addProperty("width",  rc.width);
            rectNode.addProperty("x",      rc.x);
            rectNode.addProperty("y",      rc.y);
        }

        if (addIt)
            return rectNode;
        else
            return null;
    }
    /**
     * Sets the XML attributes that define the frame, including its Rect.
     */
    protected void setXML( ObjectNode parent, boolean checkValid )
    {
        super.setXML(parent,checkValid);

        ObjectNode rectNode = parent.getPropertyValueAsObjectNode("Rect", true);
        if (rectNode != null)
        {
            setRectXML( rectNode );
        }
    }
    /**
     * Resets style properties through the superclass.
     */
    protected void resetStyle()
    {    
        super.resetStyle();
    }
    // ***
    // *** Data members
    // ***
    protected static final int ATTR_RECT                =  4;
    protected static final int ATTR_STYLE_MAXID         =  5;
}
