package oracle.ewt.lwAWT;

import java.awt.event.AdjustmentEvent;

/**
 * This is an LWScrollbar that is instantiated specifically for
 * use in an LWScrollPane.  The scroll pane needs to know when the value
 * changes so that it can adjust the position of the content component
 * that is being scrolled.  Note that adjustment events are only
 * sent in response to an internal value change.  The user of the
 * scrollpane should not be listening for adjustment events on the
 * scrollbar, only for manual setValue()s.
 *
 */
class LWScrollPaneScrollbar extends LWScrollbar {
    /**
     * Construct an LWScrollbar.
     */
    public LWScrollPaneScrollbar(int orientation) {
        super(orientation);
    }

    /**
     * Set all the values (and fire if anything changed).
     * @param value the new value of the scrollbar
     * @param visible the amount visible per range.
     * @param minimum the minimum value of the scrollbar
     * @param maximum the maximum value of the scrollbar
     */
    public void setValues(int value, int visible, int minimum, int maximum) {
        // Compares the value before and after, so a change to range or visible amount alone posts
        // no event. A clamped value does post TRACK, which makes LWScrollPane reposition the
        // content.
        int old = getValue();

        super.setValues(value, visible, minimum, maximum);

        int next = getValue();

        if (next != old) {
            postAdjustmentEvent(AdjustmentEvent.TRACK);
        }
    }
}
