package oracle.dss.calculation.expression.gui.panels;

import javax.swing.Action;

/**
 * This class is used to set the actions that will be displayed by the {@link ExpressionActionsPanel}.
 *
 */
public abstract class ExpressionActionsPanelModel {
    /**
     * constructor
     */
    protected ExpressionActionsPanelModel() {
    }

    /**
     * This method should return an integer that notifies the user interface
     * how many actions can be display. If there are more actions defined using
     * the getActions method then the rest of the actions can be accessed using
     * a drop down button.
     * @return the max number of actions that can be displayed around the action panel.
     */
    public abstract int getMaximumDisplaybleActions();

    /**
     * Returns the actions to display. If the number of actions is greater than the maximum
     * displayable actions then the rest of the actions are displayed in a drop down menu.
     * @return the actions
     */
    public abstract Action[] getActions();
}
