package oracle.dss.dataView;

import java.awt.Color;

/**
 * A view component whose background color the user can set, such as a graph's background.
 */
public interface Background {
    /**
     * The pair a view uses to read and change the component's background color.
     */
    public Color getBackground();
    public void setBackground(Color color);
}
