/*
 * Legend marker size, held by the m_pfj engine as one value and saved to or restored from style
 * XML as a size property when forced or user-overridden. resetStyle restores the default size read
 * from GraphDefaultValues at construction.
 */
package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * This class controls a factor for the legend marker.
 */
public class BaseLegendMarker
    extends BaseGraphComponent
{
    protected int m_maxSize;

    protected final static int ATTR_SIZE = 0;
    protected final static int ATTR_STYLE_MAXID = ATTR_SIZE + 1;

    protected int d_size;

    private final static String SIZE_PROPERTY = "size";

    private static final String SET_SIZE_METHOD = "void setSize(int size)";

    public BaseLegendMarker( Graph graph )
    {
        super( graph );
        // Binds m_identObj to the engine's legend marker object.
        m_identObj = m_pfj.getLegendMarker();
        d_size = GraphDefaultValues.getLegendMarkerSize();
        
    }

    // ----------------------------------------------------------------------
    // Public APIs
    // ----------------------------------------------------------------------

    /**
     * Assign a size factor for this legend marker.
     *
     * @param size The size factor; values below 1 are rejected.
     */
    public void setSize( int size )
    {
        // Zero and negative sizes are logged and ignored; e.g. setSize(0) leaves the current size
        // in place.
        if ( size < 1 )
        {
            // Log invalid size error...
            m_graph.getErrorHandler().log( "size out of range", getClass().getName(),
                SET_SIZE_METHOD );
        }
        else
        {
            m_pfj.setLegendMarkerSize( size );
            // The flag is set on the graph's legend marker component rather than directly on this
            // instance.
            m_graph.getLegendMarker().setPropertyOverrideFlags( ATTR_SIZE );
        }
    }

    // ------------------
    // getSize()
    // ------------------
    public int getSize()
    {
        return m_pfj.getLegendMarkerSize();

    }

    protected int getStylePropertyCount()
    {
        return ( ATTR_STYLE_MAXID );
    }

    protected boolean getStyleXML( boolean forceAll, ObjectNode objectNode )
    {
        boolean more = super.getStyleXML( forceAll, objectNode );

        // Written when forced or after a successful setSize has flagged it.
        if ( forceAll || isUserOverrideFlag( ATTR_SIZE ) )
        {
            int newSize = getSize();
            objectNode.addProperty( SIZE_PROPERTY, newSize );
            more = true;
        }
        return more;

    }

    protected void setStyleXML( ObjectNode xmlNode )
    {
        super.setStyleXML( xmlNode );

        PropertyNode propertyNode = xmlNode.getProperty( SIZE_PROPERTY );
        if ( propertyNode != null )
        {
            // Restored through setSize, so a stored value below 1 is logged and skipped.
            setSize( propertyNode.getValueAsInteger() );
        }
    }

    protected void resetStyle()
    {
        // Goes through setSize, which marks the size as overridden before the parent's resetStyle
        // runs.
        setSize( d_size );
        super.resetStyle();

    }

}
