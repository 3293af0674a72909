package oracle.olap.app.ui;

import java.util.List;

/**
 * GroupCheckBoxObserver provides a callback interface for
 * reporting group checkbox changes to the caller.
 */

public interface GroupCheckBoxObserver
{
    /**
     * Called by GroupCheckBoxTable in response to a change in the
     * user selections for checkboxes.
     */
    public void update(List<GroupCheckBoxSelection> selections);    
    
}
