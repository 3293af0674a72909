/*
 * Builds a tabbed property dialog for a dimension, with basic, dimensions and advanced tabs
 * followed by the shared AW properties panel. The viewer listens to its own tab changes.
 * stateChanged maps the selected tab index to a help ID, so that mapping depends on the order in
 * which the constructor adds the panels. getCurrentDatatype returns the data type as the user
 * currently sees it, preferring unsaved edits in the basic tab over the stored data object.
 */
package oracle.olap.awm.dataobject.dialog.aw.dimension;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

public class DimensionPropertyViewer extends AwPropertyViewer implements ChangeListener
{
    public DimensionPropertyViewer( final int dialogType )
    {
        super( dialogType, "prop_dialog_dimension_basic_tab" );

        m_basicPanel = new BasicPanel( this );

        addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.DIMENSION.BASIC.TAB.NAME" ),
                  m_basicPanel );

        m_dimensionsPanel = new DimensionsPanel( this );

        addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.DIMENSION.DIMENSIONS.TAB.NAME" ),
                  m_dimensionsPanel );

        m_advancedPanel = new AdvancedPanel( this );

        addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.DIMENSION.ADVANCED.TAB.NAME" ),
                  m_advancedPanel );

        addAwPropertiesPanel();

        // The viewer registers as its own listener, so every later change of tab selection runs
        // stateChanged below.
        addChangeListener( this );
    }


    public String getCurrentDatatype()
    {
        String datatype = null ;

        // during an edit if the basic panel has been viewed at any time it's field value could be
        // different from the value in the dbo so read from the tab.

        if ( m_basicPanel.isInitialised() )
        {
            // A throwaway object receives the panel values, so this query leaves the viewer's own
            // data object unchanged.
            DimensionDO dimDO = new DimensionDO() ;

            m_basicPanel.populateDataObject( dimDO ) ;

            datatype = dimDO.getDataType() ;
        }
        else
        {
            datatype = ((DimensionDO)getDataObject()).getDataType() ;
        }

        return( datatype ) ;
    }


    public void stateChanged( ChangeEvent evt )
    {
        int selectedIndex = getSelectedIndex() ;

        // Indexes follow the constructor's addPanel order, with 3 being the panel added by
        // addAwPropertiesPanel. Any other index leaves the previous help ID in place.
        if ( selectedIndex == 0 )
            setHelpID( "prop_dialog_dimension_basic_tab" );
        if ( selectedIndex == 1 )
            setHelpID( "prop_dialog_dimension_dimensions_tab" );
        if ( selectedIndex == 2 )
            setHelpID( "prop_dialog_dimension_advanced_tab" );
        if ( selectedIndex == 3 )
            setHelpID( "prop_dialog_dimension_properties_tab" );
    }
    //
    // Attributes
    //
    private BasicPanel m_basicPanel = null ;
    private DimensionsPanel m_dimensionsPanel = null ;
    private AdvancedPanel m_advancedPanel = null ;
}
