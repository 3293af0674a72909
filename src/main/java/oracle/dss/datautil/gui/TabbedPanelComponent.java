package oracle.dss.datautil.gui;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * A tab of a TabbedPanel: the component it shows, its title and icon; it is activated when its
 * tab is chosen and deactivated when another one is.
 */
public interface TabbedPanelComponent
{
    /**
     * The component shown in the tab; TabbedPanel adds it to its pane.
     */
    public Component getComponent();

    public String getTitle();

    public ImageIcon getImageIcon();

    /**
     * TabbedPanel shows getImageIcon; getImage is not read there.
     */
    public Image getImage();

    /**
     * The tab is chosen (true) or left.
     *
     * @return whether the change may happen
     */
    public boolean setActive(boolean active);

    /**
     * Whether what the tab shows is valid.
     */
    public boolean validateContents(Object hint);
}
