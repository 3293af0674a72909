package oracle.dss.util.dimensionList;

import java.util.EventListener;

/**
 * Hears the buttons of a DimFindTool.
 */
public interface DimFindEventListener extends EventListener
{
    /**
     * Called once for each registered listener, in the order they were added.
     */
    public void processDimFindEvent(DimFindEvent event);
}
