package oracle.dss.datautil.gui.dialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import oracle.dss.bicontext.BIFilter;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.metadataManager.common.MetadataManagerServices;

/**
 * The measure chooser: a dialog showing the measures that the filter accepts in a
 * MeasureListPanel, shown over the component it was opened from (such as the measure combo);
 * display answers 0 when a choice was confirmed, and getSelectedMeasure gives it.
 */
public class MeasureListDialog extends StandardDialog
{
    private MeasureListPanel m_panel;

    /**
     * selectedMeasure is the unique id of the measure first selected (or null); modal whether the
     * dialog blocks its owner.
     */
    public MeasureListDialog(Dialog owner, MetadataManagerServices mm, Component reference, String selectedMeasure,
                             boolean modal, BIFilter filter)
    {
        super(owner, null, modal, null);
        init(mm, reference, selectedMeasure, filter);
    }

    public MeasureListDialog(Frame owner, MetadataManagerServices mm, Component reference, String selectedMeasure,
                             boolean modal, BIFilter filter)
    {
        super(owner, null, modal, null);
        init(mm, reference, selectedMeasure, filter);
    }

    private void init(MetadataManagerServices mm, Component reference, String selectedMeasure, BIFilter filter)
    {
        m_panel = new MeasureListPanel(mm, filter);
        setContent(m_panel);
        // The panel's constructor has already built the tree, so the measure can be found and
        // selected here; a null id leaves nothing selected.
        m_panel.expandTree(selectedMeasure);
        // Only placed over the reference when one is given.
        if (reference != null)
            setCenterOver(reference);
        // Packed last, after the content is set and the tree is opened at the first selection.
        pack();
    }

    public MeasureListPanel getMeasureListPanel()
    {
        return m_panel;
    }

    /**
     * The unique id of the chosen measure; null when none is chosen.
     */
    public String getSelectedMeasure()
    {
        return m_panel.getSelectedMeasure();
    }
}
