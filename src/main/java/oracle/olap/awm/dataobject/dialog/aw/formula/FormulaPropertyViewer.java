/*
 * Builds the tabbed property dialog for a formula, with basic fields, a dimension list, a
 * compilable body tab and the shared AW properties panel. The viewer registers as its own change
 * listener, so stateChanged can switch the help ID to match the tab now selected.
 */
package oracle.olap.awm.dataobject.dialog.aw.formula;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.CompilableBodyPanel;
import oracle.olap.awm.dataobject.dialog.aw.DimensionListPanel;
import oracle.olap.awm.util.ResourceUtils;

public class FormulaPropertyViewer extends AwPropertyViewer implements ChangeListener
{
    public FormulaPropertyViewer( int dialogType )
    {
        super( dialogType, "prop_dialog_formula_basic_tab" ) ;

        m_basicPanel = new BasicPanel( this ) ;
        addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.FORMULA.BASIC.TAB.NAME" ), m_basicPanel ) ;

        m_dimensionsPanel = new DimensionListPanel( this, false, false ) ;
        addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.DIMENSIONLIST.TAB.NAME" ), m_dimensionsPanel ) ;

        m_bodyPanel = new CompilableBodyPanel( this ) ;
        addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.FORMULA.BODY.TAB.NAME" ), m_bodyPanel ) ;

        addAwPropertiesPanel();

        addChangeListener( this ) ;
    }

    public void stateChanged( ChangeEvent evt )
    {
        int selectedIndex = getSelectedIndex() ;

        // Indexes follow the constructor's addPanel order, so index 2 is the body panel and gets
        // the expression help topic. An index outside 0 to 3 keeps the previous help ID.
        if ( selectedIndex == 0 )
            setHelpID( "prop_dialog_formula_basic_tab" );
        if ( selectedIndex == 1 )
            setHelpID( "prop_dialog_formula_dimensions_tab" );
        if ( selectedIndex == 2 )
            setHelpID( "prop_dialog_formula_expression_tab" );
        if ( selectedIndex == 3 )
            setHelpID( "prop_dialog_formula_properties_tab" );
    }
    //
    // Attributes
    //
    private BasicPanel m_basicPanel = null ;
    private DimensionListPanel m_dimensionsPanel = null ;
    private CompilableBodyPanel m_bodyPanel = null ;
}
