package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.ImageIcon;

import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.common.MDSelection;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.EditFavoriteDialog;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.step.FavoriteStep;
import oracle.dss.selection.step.Step;

/**
 * FavoriteStep view which allows a user to define a dialog interface to this Step.
 *
 * @see FavoriteStep
 */
public class FavoriteStepView extends StepView
{
    /**
     * A private static boolean that tracks debug state.
     */
    static private final boolean DEBUG = false;

    /**
     * The <i>Constructor</i> method for the FavoriteStepView class.
     *
     * @param parent Parent QueryBuilder calling this constructor.
     */
    public FavoriteStepView(QueryBuilder parent)
    {
        super(parent);

        ImageIcon image = new ImageIcon(Utils.getImageResource(QueryBuilder.class, "images/favorite.gif"));
        setIcon(image);
    }

    /**
     * Generates a new short description for the FavoriteStep.
     *
     * @param step FavoriteStep to generate description for
     * @return String short description of the FavoriteStep
     */
    public String generateShortDesc(Step step)
    {
        String desc = null;
        // Null or non-favorite steps return null with no side effects.
        if (step != null && step instanceof FavoriteStep)
        {
            FavoriteStep favStep = (FavoriteStep)step;

            try
            {
                // If no selection has this ID, desc stays null and the step's description is left
                // untouched.
                MDSelection selection = m_metadataManager.getSelectionByUniqueID(favStep.getSelectionID());
                if(selection != null)
                {
                    desc = selection.toString(m_queryBuilder.getDisplayLabelType());
                    // The text is cached both in the step's description slot 0 and in the "STEP"
                    // field.
                    step.setDescription(0, desc);
                    updateFieldDesc("STEP", desc);
                }
            }
            catch(MetadataManagerException e)
            {
                // Lookup failures go to the error handler and the method returns null instead of
                // throwing.
                m_queryBuilder.getErrorHandler().error(e, this.getClass().getName(), "generateShortDesc");
            }
        }
        return desc;
    }

    /**
     * Calls up the interactive dialog to define a FavoriteStep object.
     *
     * @return boolean true if dialog displayed and returned successfully.
     * @throws DataUtilException
     */
    public boolean showEditDialog() throws DataUtilException
    {
        // m_step must be a FavoriteStep here.
        FavoriteStep favStep = (FavoriteStep)m_step;

        EditFavoriteDialog editFavDlg;

        // The dialog owner follows the container type: Dialog, else Frame, else no owner.
        if (m_queryBuilder.getContainer() instanceof Dialog)
        {
            Dialog dialog = (Dialog)m_queryBuilder.getContainer();
            editFavDlg = new EditFavoriteDialog(dialog,
                                              m_queryBuilder,
                                              favStep);

        }
        else if (m_queryBuilder.getContainer() instanceof Frame)
        {
            Frame frame = (Frame)m_queryBuilder.getContainer();
            editFavDlg = new EditFavoriteDialog(frame,
                                              m_queryBuilder,
                                              favStep);
        }
        else
        {
            // The cast picks the Frame-owner constructor overload for a null owner.
            editFavDlg = new EditFavoriteDialog((Frame)null,
                                                m_queryBuilder,
                                                favStep);
        }

        editFavDlg.setLocale(m_queryBuilder.getLocale());
        editFavDlg.setHelpProvider(m_queryBuilder.getHelpProvider());
        // Display is anchored on the container only when it is a Component.
        if (m_queryBuilder.getContainer() instanceof  Component)
        {
            Component component = (Component)m_queryBuilder.getContainer();
            editFavDlg.display(component);
        }
        else
            editFavDlg.display(null);
        // Always returns true once display returns.
        return true;
    }
}
