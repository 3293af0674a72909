package oracle.dss.util.dimensionList;

import java.util.EventListener;

/**
 * Hears a DimListCellEditor start, accept and cancel its edits.
 */
public interface DimListCellEditorListener extends EventListener
{
    /**
     * Called with each START, ACCEPT and CANCEL event of the editor.
     */
    public void DimListCellEditorAction(DimListCellEditorEvent event);
}
