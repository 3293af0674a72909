package oracle.bali.dbUI.viewBuilder;

import oracle.bali.dbUI.db.Relationship;

/**
 * Represents a relationship between two database column components.
 */
public class RelationshipLink extends ViewBuilderLink
{
    /**
     * Property names fired when the matching flags change.
     */
    public static final String PROPERTY_INCLUDED = "included";
    public static final String PROPERTY_DOUBLE_CLICK = "doubleClick";
    public static final String PROPERTY_SOURCE_OUTER_JOIN = "sourceOuterJoin";
    public static final String PROPERTY_DESTINATION_OUTER_JOIN = "destinationOuterJoin";
    public RelationshipLink(ColumnLinkPort source,
                            ColumnLinkPort destination,
                            Relationship relationship)
    {
        // The ports are handed to the superclass before the relationship is checked. A null
        // relationship is still rejected.
        super(source, destination);
        if (relationship == null)
            throw new IllegalArgumentException();

        _relationship = relationship;
    }

    /**
     * Multi-port form, for relationships that span several columns on each side.
     */
    public RelationshipLink(ColumnLinkPort[] sourceArray,
                            ColumnLinkPort[] destinationArray,
                            Relationship relationship)
    {
        super(sourceArray, destinationArray);
        if (relationship == null)
            throw new IllegalArgumentException();

        _relationship = relationship;
    }

    /**
     * Get the relationship represented by this link.
     */
    public Relationship getRelationship()
    {
        return _relationship;
    }

    /**
     * Sets whether this relationship is included in the view.
     *
     * If the source and destination ports belong to the same
     * ViewBuilderComponent, the call is ignored.
     */
    public void setIncluded(boolean value)
    {
        // do not allow inclusive relationships within the same table
        if (getSourcePort(0).getViewBuilderComponent() ==
            getDestinationPort(0).getViewBuilderComponent())
        {
            return;
        }

        // Notifies only on an actual change, as the other setters do, so listeners never see no-op
        // events.
        if (_included != value)
        {
            _included = value;

            fireBooleanPropertyChange(PROPERTY_INCLUDED, _included);
        }
    }

    /**
     * Get whether this relationship is included in the view.
     */
    public boolean isIncluded()
    {
        return _included;
    }

    
    /**
     * Get whether the user double clicked this link, which may modify
     * behavior.
     */
    public boolean isUserDoubleClick()
    {
        return _userDoubleClick; 
    }

    /**
     * Set whether the user double clicked this link, which may modify
     * behavior.
     */
    public void setUserDoubleClick(boolean userDoubleClick)
    {
        if (_userDoubleClick!= userDoubleClick)
        {
            _userDoubleClick= userDoubleClick;
            fireBooleanPropertyChange(PROPERTY_DOUBLE_CLICK, _userDoubleClick);
        }    
    }
    
    /**
     * Set sourceOuterJoin state.
     */
    public void setSourceOuterJoin(boolean sourceOuterJoin)
    {
        if (_sourceOuterJoin != sourceOuterJoin)
        {        
            _sourceOuterJoin = sourceOuterJoin;
            
            fireBooleanPropertyChange(PROPERTY_SOURCE_OUTER_JOIN,
                _sourceOuterJoin);            
        }
    }
    
    /**
     * Get sourceOuterJoin state.
     */
    public boolean isSourceOuterJoin()
    {
        return _sourceOuterJoin;        
    }
    
    /**
     * Set destinationOuterJoin state.
     */
    public void setDestinationOuterJoin(boolean destinationOuterJoin)
    {
        if (_destinationOuterJoin != destinationOuterJoin)
        {
            _destinationOuterJoin = destinationOuterJoin;
            
            fireBooleanPropertyChange(PROPERTY_DESTINATION_OUTER_JOIN,
                _destinationOuterJoin);            
        }
    }
    
    /**
     * Get destinationOuterJoin state.
     */
    public boolean isDestinationOuterJoin()
    {
        return _destinationOuterJoin;  
    }

    // -----------------------------------------------------------------
    // private members
    // ----------------------------------------------------------------- 
    private Relationship _relationship;
    /**
     * All flags start false: not included, no double click and no outer join on either side.
     */
    private boolean _included;
    private boolean _userDoubleClick;
    private boolean _sourceOuterJoin;
    private boolean _destinationOuterJoin;
}
