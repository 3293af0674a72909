package oracle.dss.datautil.gui;

import javax.swing.border.EmptyBorder;

/**
 * The margin around the panels of the builders.
 */
public class StandardBorder extends EmptyBorder
{
    public StandardBorder()
    {
        // Top, left, bottom and right, 6 pixels each; Utils.setBorders gives 5 instead.
        super(6, 6, 6, 6);
    }
}
