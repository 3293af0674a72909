/*
 * Vertical alignment and a placement rectangle for a graph title, kept in the m_pfj engine object
 * and mapped to and from Swing conventions. The engine keeps y at the rectangle's base line;
 * getRect moves y by the height for callers, and setRect undoes that. getStyleXML writes the
 * alignment as TOP, CENTER or BOTTOM and the rectangle as a nested Rect node when forced or
 * user-overridden. setStyleXML reads both back through the public setters after the parent's own
 * style properties.
 */
package oracle.dss.graph;

import java.awt.Rectangle;

import javax.swing.SwingConstants;

import oracle.dss.dataView.VerticalAlignment;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public abstract class BaseGraphTitle
    extends GraphBaseTitle
    implements VerticalAlignment, Rect
{
    protected final static int ATTR_VERTICALALIGNMENT = 3;
    protected final static int ATTR_RECT = 4;

    /**
     * 5 covers ids up to ATTR_RECT and sizes the override flag sets.
     */
    protected final static int ATTR_STYLE_MAXID = ATTR_RECT + 1;

    /**
     * Saved defaults that resetStyle reapplies; rect_Y goes through setRect, which subtracts
     * rect_Height before storing.
     */
    protected int verticalAlignment;
    protected int rect_Height;
    protected int rect_Width;
    protected int rect_X;
    protected int rect_Y; // bottom left base line

    public BaseGraphTitle( Graph parent )
    {
        super( parent );
    }

    // VerticalAlignment(verticalAlignment)
    // ------------------
    public int getVerticalAlignment()
    {
        // Reads the engine's vertical justification and converts it to a SwingConstants value.
        return convertPFJVAlignmentToSwing( m_pfj.getTextJustVert( m_identObj ) );
    }

    public void setVerticalAlignment( int newVerticalAlignment )
    {
        int newAlignment = convertSwingVAlignmentToPFJ( newVerticalAlignment );
        // The converter returns -1 for values it cannot map; then nothing is stored or flagged and
        // the error is logged.
        if ( newAlignment != -1 )
        {
            m_pfj.setTextJustVert( m_identObj, newAlignment );
            setPropertyOverrideFlags( ATTR_VERTICALALIGNMENT );

        }
        else
        {
            // Log invalid alignment value error...
            m_graph.getErrorHandler().log( "invalid vertical aligment", this.getClass().toString()
                , "setVerticalAlignment(alignment)" );
            return;
        }
    }

    // Rect(height, width, x, y)
    // ------------------
    public Rectangle getRect()
    {

        // PFJ Rectangle represents (x, y, width, height) rect in plot frame coordinate,
        // but y represents the base line of rect.
        // swing representation is inverted y since top line represent y value.

        // y of rect is based line, which is not the top line.
        Rectangle plotRect = new Rectangle( m_pfj.getRect( m_identObj ) );
        // Example: an engine rect with y 100 and height 20 gives y 120 here; setRect subtracts 20
        // again, so a get-then-set round trip keeps the engine value.
        plotRect.y = plotRect.y + plotRect.height;

        return plotRect;

    }

    public void setRect( Rectangle newRect )
    {
        // Works on a copy so the caller's Rectangle is not shifted.
        Rectangle plotRect = new Rectangle( newRect );
        plotRect.y = plotRect.y - plotRect.height;
        m_pfj.setRect( m_identObj, plotRect );

        this.setPropertyOverrideFlags( ( ATTR_RECT ) );
    }

    private void setRectXML( ObjectNode xmlNode )
    {
        // Starts from the current rectangle, so any missing height, width, x or y keeps its
        // present value; e.g. a node holding only x 10 moves the title sideways only.
        Rectangle rect = getRect();

        PropertyNode heightProperty = xmlNode.getProperty( "height" );
        if ( heightProperty != null )
        {
            rect.height = heightProperty.getValueAsInteger();
        }

        PropertyNode widthProperty = xmlNode.getProperty( "width" );
        if ( widthProperty != null )
        {
            rect.width = widthProperty.getValueAsInteger();
        }

        PropertyNode xProperty = xmlNode.getProperty( "x" );
        if ( xProperty != null )
        {
            rect.x = xProperty.getValueAsInteger();
        }

        PropertyNode yProperty = xmlNode.getProperty( "y" );
        if ( yProperty != null )
        {
            rect.y = yProperty.getValueAsInteger();
        }

        // Goes through setRect, which also sets the ATTR_RECT user flag.
        setRect( rect );
    }

    private ObjectNode getRectXML( boolean forceAll )
    {
        ObjectNode objectNode = new ObjectNode( "Rect" );
        boolean more = false;

        Rectangle rect = getRect();

        // All four fields are written together, in getRect's form, or none at all.
        if ( forceAll == true
            || isUserOverrideFlag( ATTR_RECT ) == true )
        {
            objectNode.addProperty( "height", rect.height );
            objectNode.addProperty( "width", rect.width );
            objectNode.addProperty( "x", rect.x );
            objectNode.addProperty( "y", rect.y );
            more = true;
        }

        if ( more )
        {
            return objectNode;
        }
        else
        {
            return null;
        }
    }

    protected int getStylePropertyCount()
    {
        return ( ATTR_STYLE_MAXID );
    }

    protected void setStyleXML( ObjectNode xmlNode )
    {
        super.setStyleXML( xmlNode );

        PropertyNode verticalAlignmentProperty = xmlNode.getProperty( "verticalAlignment" );
        if ( verticalAlignmentProperty != null )
        {
            String alignment = verticalAlignmentProperty.getValueAsString();
            // Any text other than TOP or CENTER becomes BOTTOM.
            if ( alignment.equals( "TOP" ) )
            {
                setVerticalAlignment( SwingConstants.TOP );
            }
            else if ( alignment.equals( "CENTER" ) )
            {
                setVerticalAlignment( SwingConstants.CENTER );
            }
            else
            {
                setVerticalAlignment( SwingConstants.BOTTOM );
            }
        }

        // The rectangle is read from a nested node named Rect, as getRectXML writes it.
        ObjectNode rectXML = xmlNode.getPropertyValueAsObjectNode( "Rect", true );
        if ( rectXML != null )
        {
            setRectXML( rectXML );
        }
    }

    protected boolean getStyleXML( boolean forceAll, ObjectNode objectNode )
    {
        boolean more = super.getStyleXML( forceAll, objectNode );
        if ( forceAll || isUserOverrideFlag( ATTR_VERTICALALIGNMENT ) )
        {
            int verticalAlign = getVerticalAlignment();
            // Any value other than TOP or CENTER is saved as BOTTOM, matching setStyleXML's
            // fallback.
            if ( verticalAlign == SwingConstants.TOP )
            {
                objectNode.addProperty( "verticalAlignment", "TOP" );
            }
            else if ( verticalAlign == SwingConstants.CENTER )
            {
                objectNode.addProperty( "verticalAlignment", "CENTER" );
            }
            else
            {
                objectNode.addProperty( "verticalAlignment", "BOTTOM" );
            }
            more = true;
        }

        ObjectNode rectXML = getRectXML( forceAll );

        if ( rectXML != null )
        {
            objectNode.addProperty( rectXML );
            more = true;
        }

        return more;
    }

    /*
     * Graph default style setting 
     */
    void setRectDefault( boolean newDefault )
    {
        // true drops the user flag, so the rectangle is saved only when forced; false marks it as
        // user-set, so it is always saved.
        if ( newDefault == true )
        {
            clearUserOverrideFlag( ATTR_RECT );
        }
        else
        {
            setPropertyOverrideFlags( ATTR_RECT );
        }
    }

    public void resetStyle()
    {
        // Reapplies the saved defaults through the setters, which also set their override flags,
        // before the parent's resetStyle runs.
        setVerticalAlignment( verticalAlignment );
        setRect( new Rectangle( rect_X, rect_Y, rect_Width, rect_Height ) );
        super.resetStyle();
    }
}
