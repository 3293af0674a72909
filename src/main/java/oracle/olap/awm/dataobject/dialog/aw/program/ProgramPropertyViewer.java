package oracle.olap.awm.dataobject.dialog.aw.program;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.CompilableBodyPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer of an OLAP DML program. Tabs are basic (name, description and return type),
 * program body, then AW properties; stateChanged maps indices 0 to 2 to help IDs in that order.
 */
public class ProgramPropertyViewer extends AwPropertyViewer implements ChangeListener
{
    public ProgramPropertyViewer( int dialogType )
    {
        super( dialogType, "prop_dialog_program_basic_tab" ) ;

        m_basicPanel = new BasicPanel( this ) ;
        addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.PROGRAM.BASIC.TAB.NAME" ), m_basicPanel ) ;

        m_bodyPanel = new CompilableBodyPanel( this ) ;
        addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AW.PROGRAM.BODY.TAB.NAME" ), m_bodyPanel ) ;

        addAwPropertiesPanel();

        addChangeListener( this ) ;
    }

    public void stateChanged( ChangeEvent evt )
    {
        int selectedIndex = getSelectedIndex() ;

        if ( selectedIndex == 0 )
            setHelpID( "prop_dialog_program_basic_tab" );
        if ( selectedIndex == 1 )
            setHelpID( "prop_dialog_program_program_tab" );
        if ( selectedIndex == 2 )
            setHelpID( "prop_dialog_program_properties_tab" );
    }

    private BasicPanel m_basicPanel = null ;
    private CompilableBodyPanel m_bodyPanel = null ;
}
