package oracle.olap.awm.codeeditor;

import java.awt.Dimension;
import java.awt.Frame;

import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Dialog with the replace GUI elements. Its panel's Find Next, Replace and Replace All buttons do
 * the work; the dialog's own button only closes it.
 */
public class ReplaceDialog
    extends ThreadedDialog
{
    /**
     * Constructor.
     *
     * @param parent the parent frame for this dialog
     * @param editor the editor component to search and replace in
     */
    public ReplaceDialog( Frame parent, CodeEditor editor )
    {
        super( parent, ResourceUtils.getString( "PROPERTY_VIEWER.AW.COMPILABLEBODY.REPLACE_DIALOG.NAME" ), 3 );

        // allow resizing
        setResizable( true );

        // The panel gets both the dialog and the editor; its buttons work on the editor directly.
        m_panel = new ReplaceDialogPanel( this, editor );
        setContent( m_panel );
        // A starting size of 300 by 130; the user may resize it.
        m_panel.setPreferredSize( new Dimension( 300, 130 ) );
    }

    /**
     * Closes directly, on the calling thread.
     *
     * @return false
     */
    protected boolean useActionThread()
    {
        // False, so closing happens on the calling thread rather than an action thread.
        return false;
    }

    /**
     * The panel with the replace controls
     */
    private ReplaceDialogPanel m_panel = null;
}
