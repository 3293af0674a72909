package oracle.dss.datautil.gui;

import java.awt.Component;

/**
 * The dialog a builder shows its panels in, as a wizard or as tabs; the dialog itself is a
 * Dialog or a Frame.
 */
public interface BuilderDialog
{
    /**
     * The dialog as a component, to parent other dialogs to.
     */
    public Component getComponent();

    /**
     * Shows the panels again after the builder's content changed.
     */
    public void refresh();

    /**
     * Shows or hides the panel of the id.
     *
     * @return whether there is such a panel
     */
    public boolean setPanelVisible(String id, boolean visible);

    /**
     * Builds the dialog's pages from the builder's panels.
     *
     * @return whether the pages were built
     */
    public boolean initialize();

    /**
     * Shows the dialog; a modal dialog returns when it is closed.
     *
     * @return whether the dialog ran
     */
    public boolean run();
}
