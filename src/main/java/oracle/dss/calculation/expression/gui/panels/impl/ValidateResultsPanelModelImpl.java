package oracle.dss.calculation.expression.gui.panels.impl;

import java.awt.Color;
import java.util.ArrayList;

import oracle.dss.calculation.expression.gui.panels.ValidationResultsPanelModel;
import oracle.dss.datautil.gui.component.BiComponentContext;

/**
 * <code>ValidateResultsPanelModelImpl</code> provides default implementation
 * for <code>ValidateResultsPanel</code> data model.  The model specifies the
 * list of errors/warnings on the validation of an expression.
 */
public class ValidateResultsPanelModelImpl
       extends ValidationResultsPanelModel
{

    /**
     * The message list is stored by reference, not copied, so clearValidationMessages later
     * empties the caller's own list.
     */
    public ValidateResultsPanelModelImpl(BiComponentContext compContext,
                                         int nValidationResult,
                                         ArrayList arValidationMessages)
    {
        super();
        setComponentContext(compContext);
        setValidationResult(nValidationResult);
        setValidationMessages(arValidationMessages);
    }

    /**
     * Returns the result of the expression validation.<br>
     * 1 indicates that the expression is validated OK<br>
     * 2 indicates that the expression is not validated due to errors
     *
     * @return The result of the expression validation
     */
    public int getValidationResult()
    {
        return m_nValidationResult;
    }

    /**
     * Specifies the result of the expression validation
     *
     * @param nValidationResult The result of the expression validation
     */
    public void setValidationResult(int nValidationResult)
    {
        this.m_nValidationResult = nValidationResult;
    }

    /**
     * Gets the list of validation messages appeared in the validation results
     * panel. This method can return null if no validation messages have been
     * specified.
     *
     * @return ArrayList of <code>ValidationResultInfo</code> objects; or null,
     *         if no validation messages available
     *
     * @see  ValidationResultInfo
     */
    public ArrayList getValidationMessages()
    {
        return m_arValidationMessages;
    }

    /**
     * Specifies the list of validation messages appeared in the validation
     * results panel.
     *
     * @param arMessagesList ArrayList of <code>ValidationResultInfo</code>
     *                       objects; or null, if no validation messages
     *
     * @see  ValidationResultInfo
     */
    public void setValidationMessages(ArrayList arMessagesList)
    {
        this.m_arValidationMessages = arMessagesList;
    }

    /**
     * Gets the component context for the expression component
     *
     * @return expression component context
     *
     * @see BiComponentContext
     */
    public BiComponentContext getComponentContext()
    {
        return m_compContext;
    }

    /**
     * Specifies the component context for expression component
     *
     * @param componentContext expression component context
     *
     * @see BiComponentContext
     */
    public void setComponentContext(BiComponentContext componentContext)
    {
        this.m_compContext = componentContext;
    }

    /**
     * Returns the color to be used for expression validation UI in UI view part
     *
     * @return color to be used
     */
    public Color getDisplayColor()
    {
        // Result 1 shows green and 2 shows red. Any other value, including the field's default of
        // 0, falls back to black.
        switch(getValidationResult())
        {
            case 1:
                return Color.green;
            case 2:
                return Color.red;
            default:
                return Color.black;
        }
    }

    /**
     * Empties the held list in place rather than replacing it, so every holder of the same list
     * sees it emptied. A null list stays null and nothing is thrown.
     */
    public void clearValidationMessages()
    {
        if (m_arValidationMessages != null)
        {
            m_arValidationMessages.clear();
        }
    }

    protected BiComponentContext m_compContext;

    protected int m_nValidationResult;

    /**
     * Null means no messages were given. Callers of getValidationMessages must handle that case.
     */
    protected ArrayList m_arValidationMessages;
}
