package oracle.olap.awm.codeeditor;

import java.awt.Dimension;
import java.awt.Frame;
import java.text.MessageFormat;

import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Dialog with the find GUI elements.
 *
 */
public class SearchDialog
    extends ThreadedDialog
{
    /**
     * Constructor.
     *
     * @param parent the parent frame for this dialog
     * @param editor the editor component to search in
     */
    public SearchDialog( Frame parent, CodeEditor editor )
    {
        super( parent, ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.SEARCH_DIALOG.NAME" ), 3 );

        m_editor = editor;

        // allow resizing
        setResizable( true );

        m_panel = new SearchDialogPanel( this, editor );
        // The content gets a preferred size of 300 by 100, and the dialog stays resizable beyond
        // it.
        setContent( m_panel );

        // Set the preferred size of the content panel
        m_panel.setPreferredSize( new Dimension( 300, 100 ) );
    }

    /**
     * Runs the search directly instead of on a separate action thread.
     *
     * @return false
     */
    protected boolean useActionThread()
    {
        return false;
    }

    /**
     * Find the search text.
     *
     * @return true if the search text was found, false otherwise
     */
    protected boolean doAction()
    {
        int start = 0;
        // The search runs only when validation passes. Both an empty text and a miss end in the
        // same message path below.
        String error = m_panel.validateSearchDetails();

        if( error == null )
        {
            // 2: search from the cursor position
            if( m_editor.find(
                    m_panel.getSearchText(),
                    m_panel.getCaseSensitive(),
                    2 ) == false )
            {
                error = MessageFormat.format(
                    ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.SEARCH_DIALOG.ERROR.NOT_FOUND" ),
                    new String[]{ m_panel.getSearchText() } );
            }
        }

        if( error != null )
        {
            // The message is shown without a dialog owner, and focus returns to the search field
            // for another try.
            MiscUtils.showError( error, (Throwable)null );
            m_panel.getSearchTextField().requestFocus();
        }

        // This is true only when the text was non-empty and a match was found.
        return ( error == null );
    }

    /**
     * The panel with the search controls
     */
    private SearchDialogPanel m_panel = null;

    /**
     * The editor component to search in.
     */
    private CodeEditor m_editor = null; // to have a reference to the text

}
