package oracle.dss.graph;

import java.util.BitSet;

import oracle.dss.util.xml.ObjectNode;

public abstract class BaseGraphXML
{
    protected Graph m_graph;

    protected BitSet _userOverrideFlags;
    protected BitSet _styleOverrideFlags;

    public BaseGraphXML( Graph parent )
    {
        // m_graph is set before createPropertyOverrideFlags, which uses it. Both calls below are
        // overridable and run before subclass fields are initialized, so overrides must not depend
        // on those fields.
        this.m_graph = parent;
        _stylePropertyCount = getStylePropertyCount();
        createPropertyOverrideFlags();

    }

    protected String getComponentName()
    {
        return null;
    }

    protected int getStylePropertyCount()
    {
        return 0;
    }

    /*
     * Returns the style and non-style XML, or null if neither has content.
     */
    protected ObjectNode getXML( boolean forceAll )
    {
        ObjectNode objectNode = new ObjectNode( this.getComponentName() );

        // The non-short-circuit | ensures the nonstyle part is written even when the style part
        // already returned true.
        return getStyleXML( forceAll, objectNode )
            | getNonstyleXML( forceAll, objectNode ) ? objectNode : null;

    }

    protected boolean getNonstyleXML( boolean forceAll, ObjectNode objectNode )
    {
        return false;
    }

    /*
      * This method is used to get only the attributes specific to the current
      * component.
    */
    protected ObjectNode getStyleXML( boolean forceAll )
    {
        ObjectNode objectNode = new ObjectNode( this.getComponentName() );

        if ( getStyleXML( forceAll, objectNode ) )
        {
            return objectNode;
        }
        else
        {
            return null;
        }
    }

    protected boolean getStyleXML( boolean forceAll, ObjectNode objectNode )
    {
        return false;
    }

    protected void setXML( ObjectNode xmlNode )
    {
        // Nonstyle properties are restored before style properties.
        setNonstyleXML( xmlNode );
        setStyleXML( xmlNode );
    }

    protected void setXML( ObjectNode xmlNode, String oldName, int version )
    {
        setNonstyleXML( xmlNode, oldName, version );
        setStyleXML( xmlNode );
    }

    protected void setStyleXML( ObjectNode xmlNode )
    {
    }

    protected void setNonstyleXML( ObjectNode xmlNode )
    {
    }

    protected void setNonstyleXML( ObjectNode xmlNode, String oldName, int version )
    {
    }

    protected void resetStyle()
    {
        // Replaces both flag sets, dropping the record of user and style overrides.
        createPropertyOverrideFlags();
    }

    /**
     * With a count of 0, both flag sets stay null.
     */
    protected void createPropertyOverrideFlags()
    {
        //Only createPropertyOverrideFlags if there are some
        if ( _stylePropertyCount > 0 )
        {
            _userOverrideFlags = m_graph.createPropertyOverrideFlags( _stylePropertyCount );
            _styleOverrideFlags = m_graph.createPropertyOverrideFlags( _stylePropertyCount );
        }
    }

    /**
     * Sets a bit indicating that the corresponding property has been
     * explicitly set by the application.  This removes the property
     * from style management.
     * 
     * @param id Unique id representing the property.
     */
    protected void setPropertyOverrideFlags( int id )
    {
        m_graph.setPropertyOverrideFlags( id, _userOverrideFlags, _styleOverrideFlags );
    }

    /**
     * Determines if this property has been overriden by the end client.
     * 
     * @param id Unique id representing the property.
     * @return true if the property has been explicitly set by the application.
     */
    public boolean isUserOverrideFlag( int id )
    {
        return m_graph.isPropertyOverrideFlag( id, _userOverrideFlags );
    }

    protected void clearUserOverrideFlag( int id )
    {
        m_graph.clearPropertyOverrideFlag( id, _userOverrideFlags );
    }

    public boolean isStyleOverrideFlag( int id )
    {
        return m_graph.isPropertyOverrideFlag( id, _styleOverrideFlags );
    }

    protected void clearStyleOverrideFlag( int id )
    {
        m_graph.clearPropertyOverrideFlag( id, _styleOverrideFlags );
    }

    // Number of style properties, used to size the override flag sets.
    private int _stylePropertyCount = 0;

}
