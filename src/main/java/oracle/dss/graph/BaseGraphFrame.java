/*
 * Shared border and fill handling for graph parts drawn as a framed area. Each getter reads from
 * the m_pfj engine for m_identObj, and each setter writes there and marks an override flag so the
 * value is saved later. Several setters route by component name. When the graph groups 3D panels,
 * fill changes go to the plot area's group fill and to both 3D walls, and a ThreeDFloor border
 * change is copied to both walls. getXML and setXML turn these values, an optional rectangle and
 * the lazily made SFX into an ObjectNode and back; the flags decide what is written unless
 * forceAll is set.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

// We define a base class for Graph objects that have a "Frame" to define a border
// and an interior fill. Examples of such objects are PlotArea and 3D Floor.
public abstract class BaseGraphFrame
    extends BaseGraphComponent
    implements Border, Fill
{
    // Here, we define the attrbutes common to all these components.
    protected final static int ATTR_FILLCOLOR = 0;
    protected final static int ATTR_FILLTRANSPARENT = 1;
    protected final static int ATTR_BORDERCOLOR = 2;
    protected final static int ATTR_BORDERTRANSPARENT = 3;
    protected final static int ATTR_BASEFRAME_LASTID = ATTR_BORDERTRANSPARENT;

    /**
     * Equals 4, the number of ids 0 to 3 above; getStylePropertyCount returns it so the override
     * flag sets hold one bit per id.
     */
    protected final static int ATTR_STYLE_MAXID = ATTR_BASEFRAME_LASTID + 1;

    /**
     * Saved values that resetStyle writes back to the engine; borderColor and fillColor are packed
     * ints passed to new Color(int), which keeps only the RGB bits.
     */
    protected int borderColor;
    protected boolean borderTransparent;
    /**
     * Made on the first getSFX call and reused after that; null until then.
     */
    protected SFX m_sfx;
    protected int fillColor;
    protected boolean fillTransparent;

    public BaseGraphFrame( Graph parent )
    {
        super( parent );

    }

    // Border(borderColor, transparency)
    // ------------------
    public java.awt.Color getBorderColor()
    {
        return m_pfj.getBorderColor( m_identObj );

    }

    public void setBorderColor( java.awt.Color newColor )
    {
        // A null color changes nothing and is only logged to the graph's error handler.
        if ( null != newColor )
        {
            m_pfj.setBorderColor( m_identObj, newColor );
            setPropertyOverrideFlags( ATTR_BORDERCOLOR );

            // Only the 3D floor copies its border to the walls, and only while 3D panels are
            // grouped; each wall also gets its own override flag so its border is saved with it.
            if ( getComponentName().equals( "ThreeDFloor" ) && ( m_graph.isGroup3DPanels() == true ) )
            {
                m_pfj.setBorderColor( m_pfj.getCubeLeftWall(), newColor );
                m_graph.get3DLeftWall().setPropertyOverrideFlags( ATTR_BORDERCOLOR );

                m_pfj.setBorderColor( m_pfj.getCubeRightWall(), newColor );
                m_graph.get3DRightWall().setPropertyOverrideFlags( ATTR_BORDERCOLOR );
            }
        }
        else
        {
            // Log invalid color error...
            m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString()
                , "setBorderColor( Color newColor)" );
        }
    }

    public boolean isBorderTransparent()
    {
        return m_pfj.getTransparentBorderColor( m_identObj );

    }

    public void setBorderTransparent( boolean newTransparentBorder )
    {
        m_pfj.setTransparentBorderColor( m_identObj, newTransparentBorder );
        setPropertyOverrideFlags( ATTR_BORDERTRANSPARENT );

        // Same grouping rule as setBorderColor: a grouped 3D floor pushes border transparency to
        // both walls and flags each.
        if ( getComponentName().equals( "ThreeDFloor" ) && ( m_graph.isGroup3DPanels() == true ) )
        {
            m_pfj.setTransparentBorderColor( m_pfj.getCubeLeftWall(), newTransparentBorder );
            m_graph.get3DLeftWall().setPropertyOverrideFlags( ATTR_BORDERTRANSPARENT );

            m_pfj.setTransparentBorderColor( m_pfj.getCubeRightWall(), newTransparentBorder );
            m_graph.get3DRightWall().setPropertyOverrideFlags( ATTR_BORDERTRANSPARENT );
        }
    }

    public java.awt.Color getFillColor()
    {
        return m_pfj.getFillColor( m_identObj );

    }

    public void setFillColor( java.awt.Color newColor )
    {
        if ( null != newColor )
        {
            // Grouped 3D panels share one fill, so any frame here sets the plot area's group fill
            // and both walls; this frame's own engine object is reached only through
            // setGroupFillColor.
            if ( m_graph.isGroup3DPanels() == true )
            {
                m_graph.getPlotArea().setGroupFillColor( newColor );

                m_pfj.setFillColor( m_pfj.getCubeLeftWall(), newColor );
                m_graph.get3DLeftWall().setPropertyOverrideFlags( ATTR_FILLCOLOR );

                m_pfj.setFillColor( m_pfj.getCubeRightWall(), newColor );
                m_graph.get3DRightWall().setPropertyOverrideFlags( ATTR_FILLCOLOR );
            }
            // Only the 3D walls keep their own fill; everything else goes to the plot area group.
            else if ( getComponentName().equals( "ThreeDLeftWall" ) || getComponentName().equals( "ThreeDRightWall" ) )
            {
                m_pfj.setFillColor( m_identObj, newColor );
                setPropertyOverrideFlags( ATTR_FILLCOLOR );
            }
            else
            {
                // Any other frame, such as the floor or plot area when panels are not grouped,
                // hands the color to the plot area's group fill, and no flag is set on this frame
                // here.
                m_graph.getPlotArea().setGroupFillColor( newColor );
            }
        }
        else
        {
            m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString()
                , "setFillColor( Color newColor)" );
        }
    }

    public boolean isFillTransparent()
    {
        return m_pfj.getTransparentFillColor( m_identObj );

    }

    public void setFillTransparent( boolean newTransparentFill )
    {
        // Uses the same three-way routing as setFillColor; a boolean has no invalid value to log.
        if ( m_graph.isGroup3DPanels() == true )
        {
            m_graph.getPlotArea().setGroupFillTransparent( newTransparentFill );

            m_pfj.setTransparentFillColor( m_pfj.getCubeLeftWall(), newTransparentFill );
            m_graph.get3DLeftWall().setPropertyOverrideFlags( ATTR_FILLTRANSPARENT );

            m_pfj.setTransparentFillColor( m_pfj.getCubeRightWall(), newTransparentFill );
            m_graph.get3DRightWall().setPropertyOverrideFlags( ATTR_FILLTRANSPARENT );
        }
        // Only the 3D walls keep their own fill; everything else goes to the plot area group.
        else if ( getComponentName().equals( "ThreeDLeftWall" ) || getComponentName().equals( "ThreeDRightWall" ) )
        {
            m_pfj.setTransparentFillColor( m_identObj, newTransparentFill );
            setPropertyOverrideFlags( ATTR_FILLTRANSPARENT );
        }
        else
        {
            m_graph.getPlotArea().setGroupFillTransparent( newTransparentFill );
        }
    }

    // SFX (shadow, fill, 3D effect)
    // ---------------------------------
    public SFX getSFX()
    {
        if ( m_sfx == null )
        {
            m_sfx = new SFX( m_graph, m_identObj );

        }
        return m_sfx;

    }

    // Border and Fill properties and size values.
    // ---------------------------------
    protected int getStylePropertyCount()
    {
        return ( ATTR_STYLE_MAXID );

    }

    protected ObjectNode getXML( boolean forceAll )
    {
        // Full save path: isPlotArea true enables the floor and pie-frame comparison with the plot
        // area below.
        return getXML( forceAll, true );
    }

    /*
    * called for graph style.   filter by user override flag
    */
    protected ObjectNode getStyleXML( boolean filterByFlag )
    {
        // Style path: passes false as isPlotArea, so the plot-area comparison is skipped and SFX
        // is told the same.
        return getXML( filterByFlag, false );

    }

    /**
     * Each of the four basic properties goes in when forceAll is set or its user override flag is
     * on; more records whether anything at all was added.
     */
    protected ObjectNode getXML( boolean forceAll, boolean isPlotArea )
    {
        boolean more = false;
        ObjectNode objectNode = new ObjectNode( getComponentName() );

        if ( forceAll || isUserOverrideFlag( ATTR_BORDERCOLOR ) )
        {
            // Colors are written as hex text of getRGB(), which setXML reads back with
            // hexStringToInt.
            objectNode.addProperty( "borderColor", toHexString( getBorderColor().getRGB() ) );
            more = true;
        }

        if ( forceAll || isUserOverrideFlag( ATTR_BORDERTRANSPARENT ) )
        {
            objectNode.addProperty( "borderTransparent", isBorderTransparent() );
            more = true;
        }

        if ( forceAll || isUserOverrideFlag( ATTR_FILLCOLOR ) )
        {
            objectNode.addProperty( "fillColor", toHexString( getFillColor().getRGB() ) );
            more = true;
        }

        if ( forceAll || isUserOverrideFlag( ATTR_FILLTRANSPARENT ) )
        {
            objectNode.addProperty( "fillTransparent", isFillTransparent() );
            more = true;
        }

        // "ThreeDFloor" and "PieFrame" save their fill only where it differs from the plot area's.
        if ( ( getComponentName().equals( "ThreeDFloor" ) || getComponentName().equals( "PieFrame" ) )
            && isPlotArea )
        {

            // if the plotArea's frame color same as this frame color
            // we won't save.
            if ( !m_graph.getPlotArea().getFillColor().equals( getFillColor() )
                && !isUserOverrideFlag ( ATTR_FILLCOLOR )  // cutom 
                && !isStyleOverrideFlag ( ATTR_FILLCOLOR ) // call graph style.
                )
            {
                // Added only when the fill differs from the plot area's and neither a user nor a
                // style override marks it. For example, a red floor under a white plot area with
                // no flags set is saved as fillColor, while a white floor is left out and follows
                // the plot area.
                objectNode.addProperty( "fillColor"
                    , toHexString( getFillColor().getRGB() ) );
                more = true;
            }

            // Same test for transparency: saved only when it differs from the plot area's setting
            // and no override flag is on.
            if ( m_graph.getPlotArea().isFillTransparent() != isFillTransparent()
                && !isUserOverrideFlag ( ATTR_FILLTRANSPARENT ) // custom
                && !isStyleOverrideFlag ( ATTR_FILLTRANSPARENT ) // call graph style.
                )
            {
                objectNode.addProperty( "fillTransparent"
                    , isFillTransparent() );
                more = true;
            }
        }

        // For PlotArea (i.e. logicalRect), PieFrame(i.e. rect)
        if ( getComponentName().equals( "PlotArea" )
            || getComponentName().equals( "PieFrame" ) )
        {
            // Only PlotArea and PieFrame ask for a rectangle; the base getRectXML returns null,
            // and components that save a rectangle return a node to include.
            ObjectNode rectXML = getRectXML( forceAll );

            if ( rectXML != null )
            {
                if ( objectNode == null )
                {
                    objectNode = new ObjectNode( getComponentName() );
                }

                objectNode.addProperty( rectXML );
                more = true;
            }
        }

        // getSFX creates the SFX here if it does not exist yet; its node is added only when one is
        // returned.
        ContainerNode sfxXML = getSFX().getXML( forceAll, isPlotArea );

        if ( sfxXML != null )
        {
            objectNode.addContainer( sfxXML );
            more = true;
        }

        // Null means nothing was worth saving, e.g. forceAll false, no flags set, no rectangle and
        // no SFX content.
        if ( more )
        {
            return objectNode;
        }
        else
        {
            return null;
        }
    }

    protected void setXML( ObjectNode xmlNode )
    {
        setXML( xmlNode, true );
    }

    /*
    * called for graph style defining graph default style
    */
    protected void setStyleXML( ObjectNode xmlNode )
    {
        setXML( xmlNode, false );

    }

    /**
     * Each property is applied through its public setter, so the same routing and override flags
     * apply as when a caller sets it; absent properties keep their current values.
     */
    protected void setXML( ObjectNode xmlNode, boolean isPlotArea )
    {
        PropertyNode borderColorProperty = xmlNode.getProperty( "borderColor" );
        if ( borderColorProperty != null )
        {
            // new Color(int) keeps only the RGB bits of the parsed value, so the restored color is
            // opaque.
            int newColor = hexStringToInt( borderColorProperty.getValueAsString() );
            setBorderColor( new java.awt.Color( newColor ) );
        }

        PropertyNode borderTransparentProperty = xmlNode.getProperty( "borderTransparent" );
        if ( borderTransparentProperty != null )
        {
            setBorderTransparent( borderTransparentProperty.getValueAsBoolean() );
        }

        PropertyNode fillColorProperty = xmlNode.getProperty( "fillColor" );
        if ( fillColorProperty != null )
        {
            int newColor = hexStringToInt( fillColorProperty.getValueAsString() );
            setFillColor( new java.awt.Color( newColor ) );
        }

        // SFX is restored before fillTransparent so the latter is applied last.
        ContainerNode container = xmlNode.getContainer( "SFX" );
        if ( container != null )
        {
            this.getSFX().setXML( container, isPlotArea );
        }

        PropertyNode fillTransparentProperty = xmlNode.getProperty( "fillTransparent" );
        if ( fillTransparentProperty != null )
        {
            this.setFillTransparent( fillTransparentProperty.getValueAsBoolean() );
        }
    }

    protected void resetStyle()
    {
        // Writes the saved values straight to the engine rather than through the setters, so no
        // override flags are set and no group or wall routing happens; the parent's resetStyle
        // runs afterwards.
        m_pfj.setBorderColor( m_identObj, new java.awt.Color( borderColor ) );
        m_pfj.setTransparentBorderColor( m_identObj, borderTransparent );

        m_pfj.setFillColor( m_identObj, new java.awt.Color( fillColor ) );
        m_pfj.setTransparentFillColor( m_identObj, fillTransparent );

        super.resetStyle();

    }

    protected void createPropertyOverrideFlags()
    {
        // When no SFX has been made yet, there are no SFX flags to recreate.
        if ( m_sfx != null )
        {
            m_sfx.createPropertyOverrideFlags();
        }
        super.createPropertyOverrideFlags();

    }

    /*
     * Overridden by components that save a rectangle.
     */
    protected ObjectNode getRectXML( boolean filterByFlag )
    {
        return null;

    }
}
