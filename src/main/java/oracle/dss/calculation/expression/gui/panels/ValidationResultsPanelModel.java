package oracle.dss.calculation.expression.gui.panels;

import java.awt.Color;
import java.util.ArrayList;

/**
 * This class provides the routine to display the results of the
 * validation to the user. 
 */
public abstract class ValidationResultsPanelModel {
    /**
     * default constructor
     */
    protected ValidationResultsPanelModel() {
    }

    /**
     * this method will set the result from the expression definition validation process
     * @param nResult the validation result
     */
    public abstract void setValidationResult(int nResult);

    /**
     * this method will get the result from the expression definition validation process
     * @return the validation result
     */
    public abstract int getValidationResult();

    /**
     * get the validation messages
     * @return the validation messages
     */
    public abstract ArrayList getValidationMessages(); 

    /**
     * set the validation messages
     * @param arMessages new validation messages
     */
    public abstract void setValidationMessages(ArrayList arMessages);

    /**
     * get the color in which to display the validation messages
     */
    public abstract Color getDisplayColor();

    /**
     * clear the validation messages. 
     */
    public abstract void clearValidationMessages();
}
