package oracle.dss.util.gui.layout;

import java.util.EventListener;

/**
 * Hears a Layout move its layers: layoutPivoting before the move, which the listener vetoes by
 * consuming the event, and layoutPivoted after it.
 */
public interface LayoutPivotingListener extends EventListener
{
    /**
     * Consuming the event here vetoes the move before anything changes.
     */
    public void layoutPivoting(LayoutPivotingEvent event);

    public void layoutPivoted(LayoutPivotingEvent event);
}
