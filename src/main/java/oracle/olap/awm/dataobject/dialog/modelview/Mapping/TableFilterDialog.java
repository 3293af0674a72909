/*
 * Hosts a TableFilterDialogPanel that edits one schema's table, view or synonym filter, chosen by
 * dialogType; SynonymFolderItem passes 3 for synonyms. After runDialog returns true, callers read
 * the typed text through getFilter, then uppercase and store it themselves.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Frame;

import oracle.olap.awm.ui.dialog.ThreadedDialog;

public class TableFilterDialog extends ThreadedDialog {

    public TableFilterDialog(Frame parent, String title, int dialogType, String schemaName) {
        super( parent, title, 7);
        setResizable(true);
        m_parent = parent;

        m_dialogType = dialogType;
        m_schemaName = schemaName;
        m_panel = new TableFilterDialogPanel(this,
                "awmmod_cs_dlg_create_filtered_list", dialogType, schemaName);
        setContent(m_panel);
    }

    public String getFilter() {
        return m_panel.getFilter();
    }

    protected boolean useActionThread() {
        return false;
    }

    /**
     * Does no work of its own: it pauses 300 ms and reports success, and saving the filter is left
     * to the caller.
     */
    protected boolean doAction() {

        Thread t = new Thread();
        try {
            t.sleep(300);
        } catch(InterruptedException exp) {
            System.out.println("doAction() Sleep thread interrupted!");
        }

        return true;
    }

    /**
     * Pauses another 300 ms before the base class dismisses the dialog; if interrupted, it prints
     * a message and the dismissal still goes ahead.
     */
    protected void dismissDialog(boolean actionDone) {
        Thread t = new Thread();
        try {
            t.sleep(300);
        } catch(InterruptedException exp) {
            System.out.println("dismissDialog() Sleep thread interrupted!");
        }

        super.dismissDialog(actionDone);
    }

    private Frame                   m_parent;
    private TableFilterDialogPanel  m_panel;

    private int m_dialogType;
    private String m_schemaName;

    private int m_filterChoice = 1;
}
