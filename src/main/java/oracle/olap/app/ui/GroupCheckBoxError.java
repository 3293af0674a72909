package oracle.olap.app.ui;

/**
 * GroupCheckBoxError provides a callback interface for
 * reporting error conditions to the caller.
 */

public interface GroupCheckBoxError
{
    /**
     * Called by GroupCheckBoxTable in response to detecting
     * a user exceeded the allowed check box selections.
     */
    public void reportErrorTooManySelections();    
    
}
