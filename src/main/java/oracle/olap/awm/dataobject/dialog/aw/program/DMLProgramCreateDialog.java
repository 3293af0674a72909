/*
 * Shows a modal dialog for creating a program object. The constructor builds the title from a
 * resource template and the object's type name, and installs a DMLProgramMainPanel as the content,
 * with that panel's OK button as the default button. Escape closes the dialog, and the F1 and Help
 * keys go through actionPerformed to the panel's help. Callers read isCreateSuccessful after the
 * modal dialog returns; the flag starts false and changes only through setCreateSuccessful.
 */
package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

public class DMLProgramCreateDialog extends JDialog implements ActionListener {

    /**
     * Holds the result reported to callers; nothing in this class sets it true, only
     * setCreateSuccessful does.
     */
    private boolean isProgramCreated = false;
    private DMLProgramMainPanel progMainPanel = null;
    /**
     * Action commands bound to keystrokes in _registerKeyboardActions and matched in
     * actionPerformed.
     */
    private static final String _KEY_OK = "OK";
    private static final String _KEY_CANCEL = "CANCEL";
    private static final String _KEY_HELP = "HELP";



	public DMLProgramCreateDialog(Frame frame, Connection conn, MdmMetadataProvider mdp, ProgramDO argProgDO) {
        super( frame );
        setModal(true);
		String dialogTitle = ResourceUtils.getString("PROPERTY_VIEWER.CREATE_DIALOG.NAME");
		// If the type has no display name (empty string), the program object's menu string is used
		// in the title instead.
		String objName = DataObjectUtils.getObjectTypeDisplayName( argProgDO.getClass() );
		if( objName.length() == 0 )
			objName = argProgDO.fgetObjectMenuString();
		dialogTitle = MessageFormat.format( dialogTitle, objName );
		setTitle( dialogTitle);
		
		progMainPanel = new DMLProgramMainPanel(this, conn, mdp, argProgDO);
        
        // Pressing Enter anywhere in the dialog triggers the panel's OK button.
        getRootPane().setDefaultButton(progMainPanel.okButton);
        setContentPane(progMainPanel);
        // The 400x300 minimum is enforced on resize by processComponentEvent; the dialog opens at
        // 800x600.
        setMinimumSize(new Dimension(400, 300));
        Dimension size = new Dimension(800, 600);
        setSize(size);
        _registerKeyboardActions();
    }

    public boolean isCreateSuccessful() {
        return this.isProgramCreated;
    }

    public void setCreateSuccessful(boolean isCreateSuccessful) {
        this.isProgramCreated = isCreateSuccessful;
    }

    /**
     * Escape disposes the dialog, and F1 or Help shows the panel's help; any other command is
     * ignored.
     */
    public void actionPerformed(ActionEvent argActionEvent) {
        String actionCommand = argActionEvent.getActionCommand();
  
        if(_KEY_CANCEL.equals(actionCommand))
            dispose();
        else if(_KEY_HELP.equals(actionCommand))
        	progMainPanel.showHelp();
    }

    /**
     * Snaps a resize back up to the minimum size. For example, if the user drags the dialog to
     * 350x500, newW = max(400, 350) = 400 and newH = max(300, 500) = 500, so the size becomes
     * 400x500.
     */
    protected void processComponentEvent(ComponentEvent componentevent) {
        super.processComponentEvent(componentevent);
        if(componentevent.getID() != ComponentEvent.COMPONENT_RESIZED)
            return;
        int chkW = getWidth();
        int chkH = getHeight();
        Dimension minSize = getMinimumSize();
        int newW = Math.max(minSize.width, chkW);
        int newH = Math.max(minSize.height, chkH);
        // Calls setSize only when a dimension actually changed, so an in-range resize does not
        // fire another resize event.
        if(chkW != newW || chkH != newH)
            setSize(newW, newH);
    }

    private void _registerKeyboardActions() {
        JComponent contentPane = getRootPane();          
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these keys work whichever child inside the
        // dialog has focus.
        contentPane.registerKeyboardAction(this, _KEY_CANCEL, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT); 
        contentPane.registerKeyboardAction(this, _KEY_HELP, KeyStroke.getKeyStroke(KeyEvent.VK_F1,0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        contentPane.registerKeyboardAction(this, _KEY_HELP, KeyStroke.getKeyStroke(KeyEvent.VK_HELP,0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }


}
