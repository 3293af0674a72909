/*
 * Holds the settings of one sort row (layer name, direction, type and hidden flag) and converts
 * between them and ColumnSortInfo. The setters normalize direction and type, and the constructors
 * route their input through them, so values read back stay in the setters' ranges.
 * toColumnSortInfo returns null for a row that has the empty option as layer name or no direction,
 * so only rows with both a layer and a direction become sort information.
 */
package oracle.dss.thin.beans.tableCustomizer;

import oracle.dss.util.ColumnSortInfo;

public class SortData
{
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public SortData()
    {
        
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public SortData( String layerName, int direction, int type, boolean isHidden )
    {
        // Input goes through the setters, so the direction and type rules below also apply to
        // constructor arguments.
        setLayerName( layerName );
        setDirection( direction );
        setType( type );
        setHidden( isHidden );
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public SortData( ColumnSortInfo info )
    {
        // With a null info the field defaults remain: null layer name, direction 1, type 0, not
        // hidden.
        if ( info != null )
        {
            setLayerName( info.getLayerName() );
            int[] directions = info.getDirection();
            // Only the first direction in the array is kept; a null or empty array leaves the
            // default of 1.
            if ( ( directions != null ) && ( directions.length > 0 ) )
            {
                setDirection( info.getDirection()[0] );
            }
            setType( info.getType() );
            setHidden( info.getHidden() );           
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Property: LayerName
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public void setLayerName( String s )
    {
        m_layerName = s;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public String getLayerName()
    {
        return m_layerName;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Property: Direction
    //
    //  NOTE: Must be either 1 or 2; any other value is stored as 0 (no direction)
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public void setDirection( int direction )
    {
        // For example, setDirection(3) stores 0, which toColumnSortInfo then treats as no sort.
        if ( ( direction == 1 ) ||
             ( direction == 2 )
           )
        {
            m_direction = direction;
        }
        else
        {
            m_direction = 0;
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public int getDirection()
    {
        return m_direction;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Property Type
    //
    // NOTE: any value other than 2 is stored as 1
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public void setType( int type )
    {
        // After a setType call getType returns 1 or 2; the field default of 0 is seen only if
        // setType was never called.
        if ( type != 2 )
        {
            type = 1;
        }
        m_type = type;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  Property: Type
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public int getType()
    {
        return m_type;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  Property: Hidden
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public void setHidden( boolean hidden )
    {
        m_hidden = hidden;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public boolean getHidden()
    {
        return m_hidden;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    public ColumnSortInfo toColumnSortInfo()
    {
        // Callers must handle null: a row holding the empty option or direction 0 yields no
        // ColumnSortInfo.
        if ( EMPTY_OPTION.equals( getLayerName() ) )
        {
            return null;
        }
        if ( getDirection() == 0 )
        {
            return null;
        }
        // The constructor arguments are then replaced by the layer name, direction, type and
        // hidden flag set below.
        ColumnSortInfo sortInfo = new ColumnSortInfo( null, 1,
                                                      1,
                                                      false, null
                                                    );
        sortInfo.setLayerName( getLayerName() );
        // Uses the direction array the new object already returns, if any, writing this row's
        // direction into slot 0; a null or empty array is replaced by a new one-element array.
        int[] directionArray = sortInfo.getDirection();
        if ( ( directionArray == null ) || ( directionArray.length == 0 ) )
        {
            directionArray = new int[1];
        }
        directionArray[0] = getDirection();
        sortInfo.setDirection( directionArray );
        sortInfo.setType( getType() );
        sortInfo.setHidden( getHidden() );
        return sortInfo;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Data Members
    //
    /////////////////////////////////////////////////////////////////////////////////////////////////
    protected String m_layerName = null;
    /**
     * Direction starts at 1 and type at 0, values the setters differ on: setDirection can also
     * store 0, while setType never stores 0.
     */
    protected int m_direction =  1;
    protected int m_type = 0;
    protected boolean m_hidden = false;
    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // CONSTANTS
    //
    protected final static String EMPTY_OPTION = " ";
}
