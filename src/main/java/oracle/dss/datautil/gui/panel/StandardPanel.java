package oracle.dss.datautil.gui.panel;

import java.awt.Component;
import java.awt.Image;

import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.panel.event.PanelEventListener;

/**
 * A page of a builder's dialog (a wizard page or a tab). The dialog builds the panel's contents
 * the first time it shows it, activates and deactivates it, has it validate its contents and
 * write them into the content being built, and hears its panel events.
 */
public interface StandardPanel
{
    /**
     * The id the builder knows the panel by.
     */
    public String getId();

    /**
     * WelcomePanel shows this as the bold heading of the page.
     */
    public String getTitle();

    /**
     * WelcomePanel shows it beside the title when it is not null.
     */
    public Image getImage();

    public String getHelpContextID();

    /**
     * The panel as a component, to add to the dialog.
     */
    public Component getComponent();

    /**
     * Through the context the panel reaches the builder's dialog, mode, content and error
     * handling.
     */
    public void setBuilderContext(BuilderContext context);

    public BuilderContext getBuilderContext();

    /**
     * The content the panel shows and edits, such as a calculation step.
     */
    public Object getPanelContent();

    public void setPanelContent(Object content);

    /**
     * Builds the panel's components.
     *
     * @return whether they were built
     */
    public boolean initUIContent() throws DataUtilException;

    /**
     * The panel is shown (active true) or left.
     *
     * @return whether the change may happen
     */
    public boolean setActive(boolean active) throws DataUtilException;

    /**
     * Writes what the panel shows into its content; bFinish when the builder finishes.
     *
     * @return whether the content was written
     */
    public boolean updateData(boolean bFinish);

    /**
     * Whether what the panel shows is valid; hint tells the panel what to check.
     */
    public boolean validateContents(Object hint);

    /**
     * Whether the panel must be built again before it shows.
     */
    public void setDirty(boolean dirty);

    /**
     * Returns the last value given to setDirty.
     */
    public boolean isDirty();

    /**
     * DefaultStandardPanel ignores null and duplicate listeners.
     */
    public void addPanelEventListener(PanelEventListener listener);

    public void removePanelEventListener(PanelEventListener listener);

    /**
     * Lets go of what the panel holds when the builder closes.
     */
    public void cleanup();
}
