/*
 * Assembles the relation property dialog as tabs for the basic, dimension list and advanced panels
 * plus the shared properties panel. It listens to its own tab changes to switch the help topic to
 * the selected tab.
 */
package oracle.olap.awm.dataobject.dialog.aw.relation;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.DimensionListPanel;
import oracle.olap.awm.util.ResourceUtils;

public class RelationPropertyViewer extends AwPropertyViewer implements ChangeListener
{

    public RelationPropertyViewer(int mode)
    {
        super( mode, "prop_dialog_relation_basic_tab" );
        m_basicPanel = new BasicPanel( this );
        // Tabs are added in a fixed order, basic at index 0, dimensions at 1 and advanced at 2,
        // with the addAwPropertiesPanel tab expected at 3; stateChanged depends on this order.
        addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.RELATION.BASIC.TAB.NAME"), m_basicPanel );
        m_dimensionsPanel = new DimensionListPanel( this, false, false );
    	addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.DIMENSIONLIST.TAB.NAME" ), m_dimensionsPanel );
    	
        m_advancedPanel = new AdvancedPanel( this );
         addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.VARIABLE.ADVANCED.TAB.NAME"), m_advancedPanel );

        
        addAwPropertiesPanel();
        // The viewer listens to its own tab selection, so stateChanged runs on each tab change.
        addChangeListener( this );
    }
    
    public void stateChanged( ChangeEvent event )
    {
        // Indices outside 0 to 3 leave the help ID unchanged; the constructor passes the basic
        // tab's ID to the superclass for the first view.
        int index = getSelectedIndex();
        
        if( index == 0) 
            setHelpID( "prop_dialog_relation_basic_tab" );
        if( index == 1 ) 
        	setHelpID( "prop_dialog_relation_dimensions_tab" );
        if( index == 2 ) 
            setHelpID( "prop_dialog_relation_advanced_tab" );
        if( index == 3 )
            setHelpID( "prop_dialog_relation_properties_tab" );
    }

    private BasicPanel m_basicPanel = null;
    private DimensionListPanel m_dimensionsPanel = null;
    private AdvancedPanel m_advancedPanel = null;
}
