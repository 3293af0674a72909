package oracle.dss.datautil.gui.dimensionList;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.OLAPDimensionModel;
import oracle.dss.datautil.QueryAccessDimensionModel;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.DataAccess;

/**
 * The member chooser: a dialog showing the members of a query access's dimension in an
 * OLAPDimensionListPanel, shown over the component it was opened from; display answers 0 when a
 * choice was confirmed, and the choice is read from the list, or through the model's
 * DataAccess for other metadata of the chosen members.
 */
public class DimensionListDialog extends StandardDialog
{
    private OLAPDimensionListPanel m_panel = null;
    private QueryAccessDimensionModel m_model = null;

    public DimensionListDialog(Dialog parent, QueryAccessDimensionModel model, Component reference,
        boolean establishHierarchies)
    {
        // Always modal.
        super(parent, null, true, null);
        init(new OLAPDimensionListPanel(parent), model, reference, establishHierarchies);
    }

    public DimensionListDialog(Frame parent, QueryAccessDimensionModel model, Component reference,
        boolean establishHierarchies)
    {
        super(parent, null, true, null);
        init(new OLAPDimensionListPanel(parent), model, reference, establishHierarchies);
    }

    public DimensionListDialog(QueryAccessDimensionModel model, Component reference, boolean establishHierarchies)
    {
        // The cast picks the Frame constructor, since a bare null would fit both the Dialog and
        // the Frame one.
        this((Frame)null, model, reference, establishHierarchies);
    }

    public DimensionListDialog(QueryAccessDimensionModel model, Component reference)
    {
        // Hierarchies are established by default.
        this(model, reference, true);
    }

    private void init(OLAPDimensionListPanel panel, QueryAccessDimensionModel model, Component reference,
        boolean establishHierarchies)
    {
        m_panel = panel;
        m_model = model;
        // With a null model, the panel is given no dimension.
        if (model != null)
            panel.setModel(model, establishHierarchies);
        setContent(panel);
        // Null when the bundle or its key is missing. The mnemonic marker is stripped from the
        // label.
        setDialogTitle(getDefaultTitle());
        // The id is the class name, so a subclass gets its own help topic.
        if (getHelpContextID() != null)
            HelpUtils.setHelpID(panel, getHelpContextID());
        if (reference != null)
            setCenterOver(reference);
        pack();
    }

    private static String getDefaultTitle()
    {
        try
        {
            return StringUtils.stripMnemonic(ResourceBundle.getBundle(
                "oracle.dss.util.dimensionList.resource.DimensionListBundle").getString("membersLabel"));
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }

    public OLAPDimensionListPanel getDimensionListPanel()
    {
        return m_panel;
    }

    public QueryAccessDimensionModel getModel()
    {
        return m_model;
    }

    public void setDialogTitle(String title)
    {
        setTitle(title);
    }

    /**
     * The help topic of the dialog.
     */
    public String getHelpContextID()
    {
        return getClass().getName();
    }

    /**
     * A javax.swing.ListSelectionModel mode for the list.
     */
    public void setSelectionMode(int mode)
    {
        m_panel.setSelectionMode(mode);
    }

    /**
     * A member step of the chosen members, or null when none is chosen.
     */
    public MemberStep getSelectedMembers()
    {
        return m_panel.getSelectedMemberStep();
    }

    /**
     * The unique id of the first chosen member, as the DataAccess holds it; null when none is
     * chosen.
     */
    public String getSelectedMemberUsingDataAccess(DataAccess dataAccess)
    {
        return getSelectedMemberUsingDataAccess(dataAccess, "value");
    }

    /**
     * The metadata of the type of the first chosen member in the DataAccess; null when none is
     * chosen or the DataAccess lacks the member (such as a calculated member) or the type.
     */
    public String getSelectedMemberUsingDataAccess(DataAccess dataAccess, String metadataType)
    {
        Vector values = getSelectedMembersUsingDataAccess(dataAccess, metadataType);
        // The first entry can itself be null when the DataAccess lacks that metadata.
        return (values == null || values.size() == 0) ? null : (String)values.elementAt(0);
    }

    /**
     * A member step of the chosen members, each with the level the DataAccess gives it (a
     * calculated member with the level its calculation names), or null when none is chosen.
     */
    public MemberStep getSelectedMembersUsingDataAccess(DataAccess dataAccess)
    {
        // Holds one entry per chosen member, in selection order.
        Vector ids = getSelectedMembersUsingDataAccess(dataAccess, "value");
        if (ids == null || ids.size() == 0)
            return null;
        MemberStep step = new MemberStep(m_panel.getDimension());
        step.setHierarchy(m_panel.getHierarchy());
        // A second pass over the same selection, so entry i of the levels belongs to entry i of
        // the ids.
        Vector levels = getSelectedMembersUsingDataAccess(dataAccess, "levelName");
        for (int i = 0; i < ids.size(); i++)
        {
            String id = (String)ids.elementAt(i);
            String level = (levels != null && i < levels.size()) ? (String)levels.elementAt(i) : null;
            // A null level means the member is not in the DataAccess (such as a calculated member)
            // or has no levelName. The model is asked instead, and on failure the member is added
            // without a level.
            if (level == null && m_model != null)
            {
                try
                {
                    level = OLAPDimensionModel.getCalcMemberLevel(m_model.getMetadataManager(), id,
                        m_panel.getHierarchy());
                }
                catch (MetadataManagerException e)
                {
                    level = null;
                }
            }
            step.addMember(id, level);
        }
        return step;
    }

    private Vector getSelectedMembersUsingDataAccess(DataAccess dataAccess, String metadataType)
    {
        Vector selected = m_panel.getSelectedMembers(false);
        if (selected == null || dataAccess == null)
            return null;
        Vector result = new Vector();
        String dim = m_panel.getDimension();
        try
        {
            // Only the first layer of the panel's dimension is read; with no dimension, the first
            // layer of all.
            for (int edge = 0; edge < dataAccess.getEdgeCount(); edge++)
            {
                for (int layer = 0; layer < dataAccess.getLayerCount(edge); layer++)
                {
                    if (dim != null && !dim.equals(dataAccess.getLayerMetadata(edge, layer, "dimName")))
                        continue;
                    // The edge extent is the number of slices to search for each member.
                    int extent = dataAccess.getEdgeExtent(edge);
                    for (int i = 0; i < selected.size(); i++)
                    {
                        boolean found = false;
                        for (int slice = 0; slice < extent && !found; slice++)
                        {
                            Object value = dataAccess.getMemberMetadata(edge, layer, slice, "value");
                            // Members are matched on their "value" as text; the first matching
                            // slice wins.
                            if (value != null && value.toString().equals(selected.elementAt(i)))
                            {
                                found = true;
                                Object meta = dataAccess.getMemberMetadata(edge, layer, slice, metadataType);
                                result.addElement((meta == null) ? null : meta.toString());
                            }
                        }
                        // a calculated member is listed but not in the DataAccess: its id is its value
                        if (!found)
                            result.addElement("value".equals(metadataType) ? selected.elementAt(i) : null);
                    }
                    // Other layers of the dimension are not read.
                    return result;
                }
            }
        }
        catch (Exception e)
        {
            // Any failure reading the DataAccess is answered as if nothing were chosen.
            return null;
        }
        // No layer of the dimension gives an empty vector, not null; callers treat both as nothing
        // chosen.
        return result;
    }
}
