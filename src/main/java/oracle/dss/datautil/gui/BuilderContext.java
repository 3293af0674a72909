package oracle.dss.datautil.gui;

import java.awt.Dimension;
import java.util.Vector;

import oracle.bali.ewt.help.HelpProvider;

/**
 * A builder as its panels see it: the dialog it shows in, the size its panels take, how its
 * panels are laid out ("wizard" or "tabbed"), its help, the content being built (such as a
 * calculation step), and which of its panels show.
 */
public interface BuilderContext extends ComponentContext
{
    /**
     * The dialog the builder shows in, or null.
     */
    public BuilderDialog getContainer();

    /**
     * The size the builder's panels take, or null when they size themselves.
     */
    public Dimension getSize();

    /**
     * "wizard" or "tabbed".
     */
    public String getMode();

    /**
     * DefaultBuilderContext gives null until a help provider is set.
     */
    public HelpProvider getHelpProvider();

    /**
     * The object being built, such as a calculation step.
     */
    public Object getBuilderContent();

    /**
     * Replaces the object being built. getBuilderContent returns it from then on.
     */
    public void setBuilderContent(Object content);

    /**
     * Shows or hides the panel of the id.
     *
     * @return whether there is such a panel
     */
    public boolean setPanelVisible(String id, boolean visible);

    /**
     * The builder's panels (StandardPanels), in their order.
     */
    public Vector getPanelList();
}
