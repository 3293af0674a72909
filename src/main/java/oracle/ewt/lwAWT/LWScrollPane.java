package oracle.ewt.lwAWT;

import java.awt.Adjustable;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseWheelEvent;

import oracle.ewt.scrolling.MouseWheelScrolling;
import oracle.ewt.scrolling.MouseWheelUtils;
import oracle.ewt.util.ImmInsets;

/**
 * LWScrollPane is a variation of the ScrollPane class,
 * except that it supports lightweight components. Its
 * getHAdjustable, getVAdjustable, getHScrollbarHeight and getVScrollbarWidth
 * methods have the same signatures and semantics as the corresponding ones
 * in the ScrollPane class.
 */
public class LWScrollPane extends LWComponent implements
        AdjustmentListener, MouseWheelScrolling {
    /**
     * Automatic scrollbar display.
     * A scrollbar is displayed only when the subcomponent is larger
     * than the viewport in that direction.
     */
    public static final int SCROLLBARS_AS_NEEDED = 0;

    /**
     * Scrollbars are always displayed while there is a scroll component.
     */
    public static final int SCROLLBARS_ALWAYS = 1;

    /**
     * Scrollbars are never displayed.
     */
    public static final int SCROLLBARS_NEVER = 2;

    private int _displayPolicy;
    private LWScrollbar _hAdjustable;
    private LWScrollbar _vAdjustable;
    private Adjustable _hProxy;
    private Adjustable _vProxy;
    private Container _clip;
    private Component _content;
    private boolean _wheelScrolling;
    private MouseWheelUtils _wheelUtils;

    /**
     * Construct a new LWScrollPane instance using the
     * SCROLLBARS_AS_NEEDED display policy.
     */
    public LWScrollPane() {
        this(SCROLLBARS_AS_NEEDED);
    }

    /**
     * Construct a new LWScrollPane instance using the
     * specified policy.
     *
     * @param displayPolicy the display policy. This can be one of the
     *     following:
     *     <ul>
     *     <li>SCROLLBARS_AS_NEEDED</li>
     *     <li>SCROLLBARS_ALWAYS</li>
     *     <li>SCROLLBARS_NEVER</li>
     *     </ul>
     *
     * @exception IllegalArgumentException if the display policy is not one of
     *     the options defined above
     */
    public LWScrollPane(int displayPolicy) {
        if ((displayPolicy != SCROLLBARS_AS_NEEDED) &&
                (displayPolicy != SCROLLBARS_ALWAYS) &&
                (displayPolicy != SCROLLBARS_NEVER)) {
            throw new IllegalArgumentException("illegal scrollbar display policy");
        }

        _displayPolicy = displayPolicy;
        _hAdjustable = new LWScrollPaneScrollbar(Adjustable.HORIZONTAL);
        _vAdjustable = new LWScrollPaneScrollbar(Adjustable.VERTICAL);
        _hProxy = new LWScrollPaneProxy(_hAdjustable);
        _vProxy = new LWScrollPaneProxy(_vAdjustable);

        // The clip must exist before _addComponents places it in grid cell (0,0).
        _clip = _createClipComponent();
        _addComponents();

        _hAdjustable.addAdjustmentListener(this);
        _vAdjustable.addAdjustmentListener(this);

        // Both bars start hidden; doLayout shows them through _checkScrollbarVisibility when the
        // policy allows.
        _hAdjustable.setVisible(false);
        _vAdjustable.setVisible(false);

        // _wheelScrolling starts false, so this call is what registers the wheel listener; passing
        // false here would do nothing.
        setWheelScrollingEnabled(true);
    }

    /**
     * Add the component you want scrolled. Only one component may be added.
     */
    public void addScrollComponent(Component component) {
        // Re-adding the current component is a no-op, and passing null only removes the current
        // one.
        if (component != _content) {
            removeScrollComponent();

            if (component != null) {
                _content = component;
                _clip.add(_content);
            }
        }
    }

    /**
     * Listen to the two scrollbars so that we know when to scroll
     * the subcomponent.
     */
    public void adjustmentValueChanged(AdjustmentEvent event) {
        // For example, a horizontal value of 30 places the content at x = -30, so its 30th column
        // shows at the clip's left edge.
        if (_content != null) {
            // Position the component opposite to the scrollbar values,
            // so that values of 0 put it at 0,0 within the clip.
            _content.setLocation(-_hAdjustable.getValue(),
                -_vAdjustable.getValue());
        }
    }

    /**
     * Return the component being scrolled.
     */
    public Component getScrollComponent() {
        return _content;
    }

    /**
     * Return the horizontal scrollbar, Adjustable fot the scroll pane.
     * A get/setBlockIncrement, get/setUnitIncrement
     * and getMaximum/getMinimum.
     */
    public Adjustable getHAdjustable() {
        return _hProxy;
    }

    /**
     * Returns the height of the horizontal scrollbar, which does not
     * include the insets (similar to AWT)
     */
    public int getHScrollbarHeight() {
        // This returns 0 if the horizontal scrollbar is permanently hidden.
        int size = 0;

        // SCROLLBARS_NEVER reports 0, so the viewport never reserves room for a bar that cannot
        // appear.
        if (_displayPolicy != SCROLLBARS_NEVER) {
            size = _hAdjustable.getPreferredSize().height;
        }

        return size;
    }

    /**
     * Return the scrollbar display policy.
     */
    public int getScrollbarDisplayPolicy() {
        // This can be one of the three final values defined in this class.
        return _displayPolicy;
    }

    /**
     * Get the scroll position.
     */
    public Point getScrollPosition() {
        // Throws when there is no content; paramString checks _content first to avoid this.
        if (_content == null) {
            throw new NullPointerException("child is null");
        }

        return new Point(_hAdjustable.getValue(), _vAdjustable.getValue());
    }

    /**
     * Return the size of the viewport. This operation is unique
     * to lightweight components.
     */
    public Dimension getViewportSize() {
        ImmInsets i = getBorderInsets();
        Dimension viewport = getSize();

        // Take out the borders.
        viewport.width -= (i.right + i.left);
        viewport.height -= (i.top + i.bottom);

        // Adjust the w/h of the viewport based on which scrollbars
        // are displaying.
        if (_vAdjustable.isVisible()) {
            // Only a visible bar takes space from the viewport.
            viewport.width -= getVScrollbarWidth();
        }

        if (_hAdjustable.isVisible()) {
            viewport.height -= getHScrollbarHeight();
        }

        return viewport;
    }

    /**
     * Return the vertical scrollbar, Adjustable fot the scroll pane.
     * A get/setBlockIncrement, get/setUnitIncrement
     * and getMaximum/getMinimum.
     *
     */
    public Adjustable getVAdjustable() {
        return _vProxy;
    }

    /**
     * Returns the width of the vertical scrollbar, which does not
     * include the insets (similar to AWT)
     */
    public int getVScrollbarWidth() {
        int size = 0;

        if (_displayPolicy != SCROLLBARS_NEVER) {
            size = _vAdjustable.getPreferredSize().width;
        }

        return size;
    }

    /**
     * Remove the component being scrolled.
     */
    public void removeScrollComponent() {
        if (_content != null) {
            _clip.remove(_content);
            _content = null;
        }
    }

    /**
     * Set the scroll position.
     */
    public final void setScrollPosition(Point position) {
        setScrollPosition(position.x, position.y);
    }

    /**
     * Set the scroll position.
     */
    public void setScrollPosition(int x, int y) {
        // Holding the tree lock makes both setValue calls one step relative to other code locking
        // the tree, such as validation.
        synchronized (getTreeLock()) {
            if (_content == null) {
                throw new NullPointerException("child is null");
            }

            _hAdjustable.setValue(x);
            _vAdjustable.setValue(y);
        }
    }

    /**
     * Enable or disable the wheel scrolling for this instance.
     * MouseWheelUtils.setWheelScrollingEnabled(false) disables wheel
     * scrolling for the entire application.
     */
    public void setWheelScrollingEnabled(boolean enableWheelScroll) {
        // Acting only on a change keeps the listener from being registered twice or removed when
        // absent.
        if (enableWheelScroll != _wheelScrolling) {
            _wheelScrolling = enableWheelScroll;

            if (_wheelUtils == null) {
                _wheelUtils = new MouseWheelUtils();
            }

            if (enableWheelScroll) {
                _wheelUtils.addMouseWheelListener(this);
            } else {
                _wheelUtils.removeMouseWheelListener(this);
            }
        }
    }

    /**
     * Return the wheel scrolling state for this instance
     */
    public boolean isWheelScrollingEnabled() {
        // Both the application-wide switch and this instance's flag must be on.
        return MouseWheelUtils.isWheelScrollingEnabled() && _wheelScrolling;
    }


    public boolean handleWheelScrolling(int scrollType, int units, int direction) {
        if (!isEnabled() || !isWheelScrollingEnabled() || units == 0) {
            // Wheel events are ignored while disabled or without movement.
            return false;
        }

        LWScrollbar scrollbar = null;

        // Prefer the vertical scrollbar when both are visible.
        if (_vAdjustable.isVisible()) {
            scrollbar = _vAdjustable;
        } else if (_hAdjustable.isVisible()) {
            scrollbar = _hAdjustable;
        }

        if (scrollbar == null) {
            return false;
        }

        int increment;

        // A block scroll moves one block per event and ignores units. A unit scroll multiplies: 3
        // units with a unit increment of 16 moves 48.
        if (scrollType == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
            increment = scrollbar.getBlockIncrement();
        } else {
            increment = units * scrollbar.getUnitIncrement();
        }

        if (direction < 0) {
            increment = -increment;
        }

        // Moving the bar fires adjustmentValueChanged, which relocates the content.
        scrollbar.setValue(scrollbar.getValue() + increment);

        return true;
    }

    public Component getMouseWheelScrollingComponent() {
        return this;
    }

    // Overrides Container.doLayout().
    public void doLayout() {
        // Layout the insets and the component first.
        super.doLayout();

        // The clip sizes the content before _configureScrollbars reads both sizes.
        if (!_clip.isValid()) {
            _clip.doLayout();
        }

        // Synchronize the scrollbars with the component.
        _configureScrollbars();

        // Show or hide the scrollbars as the policy requires.  If either
        // one changed visibility, the viewport size changed, so lay out
        // again and resynchronize the scrollbars.
        boolean hChanged = _checkScrollbarVisibility(_hAdjustable);
        // Each bar is checked in its own statement, so both are updated even when the first one
        // changes.
        boolean vChanged = _checkScrollbarVisibility(_vAdjustable);

        // Showing or hiding a bar resizes the clip, so layout and ranges are redone once. A
        // visibility change caused by this second pass is not checked again.
        if (hChanged || vChanged) {
            super.doLayout();
            _configureScrollbars();
        }
    }

    // Overrides Component.setEnabled(boolean)
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the bars in step, so a disabled pane cannot be scrolled by dragging a bar.
        _hAdjustable.setEnabled(enabled);
        _vAdjustable.setEnabled(enabled);
    }

    /**
     * Return the parameter string.
     */
    public String paramString() {
        String dispolicy = null;
        ImmInsets i = getBorderInsets();

        switch (_displayPolicy) {
            case SCROLLBARS_AS_NEEDED:
                dispolicy = "as-needed";

                break;

            case SCROLLBARS_ALWAYS:
                dispolicy = "always";

                break;

            case SCROLLBARS_NEVER:
                dispolicy = "never";

                break;
        }

        Point scrollpos;

        // getScrollPosition throws without content, so (0,0) is reported instead.
        if (_content == null) {
            scrollpos = new Point(0, 0);
        } else {
            scrollpos = getScrollPosition();
        }

        return super.paramString() + ",ScrollPosition=(" +
        scrollpos.x + "," + scrollpos.y + ")" +
        ",Insets=(" + i.top + "," + i.left + "," +
        i.bottom + "," + i.right + ")" +
        ",ScrollbarDisplayPolicy=" + dispolicy;
    }

    // Overrides Container.
    protected final void addImpl(Component comp,
        Object constraints, int index) {
        // Only the component being scrolled may be added, through
        // addScrollComponent().
        throw new IllegalArgumentException(
            "Use addScrollComponent() instead");
    }

    /**
     * Add the components to the scroller.
     */
    private void _addComponents() {
        // Only called during initialization.
        super.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();

        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        // Goes to super.addImpl because this class's addImpl rejects every add. The clip takes all
        // extra space in both directions.
        super.addImpl(_clip, c, 0);

        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 1.0;
        c.weighty = 0.0;
        // c is reused, so fill stays BOTH. The horizontal bar stretches across row 1 and the
        // vertical bar down column 1, leaving cell (1,1) empty.
        super.addImpl(_hAdjustable, c, -1);

        c.gridx = 1;
        c.gridy = 0;
        c.weightx = 0.0;
        c.weighty = 1.0;
        super.addImpl(_vAdjustable, c, -1);
    }

    /**
     * Based on the policy and whether it's needed, show or hide the scrollbar.
     * If the visibility changes, this method returns true.
     */
    private boolean _checkScrollbarVisibility(LWScrollbar adj) {
        boolean changed = false;

        // With no content, both bars are hidden whatever the policy. Under SCROLLBARS_AS_NEEDED,
        // content 500 wide in a clip 300 wide gives 500 - 300 = 200 > 0, so the bar shows.
        if (getScrollComponent() != null &&
                (_displayPolicy == SCROLLBARS_ALWAYS ||
                (_displayPolicy == SCROLLBARS_AS_NEEDED &&
                 adj.getMaximum() - adj.getVisibleAmount() > 0))) {
            if (!adj.isVisible()) {
                adj.setVisible(true);
                changed = true;
            }
        } else {
            if (adj.isVisible()) {
                adj.setVisible(false);
                changed = true;
            }
        }

        return changed;
    }

    /**
     * Keep values synchronized and constrain the potential values.
     */
    private void _configureScrollbars() {
        // The content may not be there yet .. so everything below's moot.
        if (_content == null) {
            return;
        }

        Dimension content = _content.getSize();
        Dimension clip = _clip.getSize();

        int hVal = _hAdjustable.getValue();
        int vVal = _vAdjustable.getValue();

        // The largest scroll offset in each direction.
        int xoffset = content.width - clip.width;
        // For example, content 500 wide in a 300 wide clip gives a largest horizontal value of
        // 200.
        int yoffset = content.height - clip.height;

        hVal = _constrainValue(hVal, 0, xoffset);
        vVal = _constrainValue(vVal, 0, yoffset);

        // Set up the scrollbar ranges and values; a changed value moves
        // the content through adjustmentValueChanged.
        int min = 0;

        _hAdjustable.setMinimum(min);
        _hAdjustable.setMaximum(content.width);
        _hAdjustable.setVisibleAmount(clip.width);
        // The value is set after the range, so it is applied against the new minimum, maximum and
        // visible amount.
        _hAdjustable.setValue(hVal);

        _vAdjustable.setMinimum(min);
        _vAdjustable.setMaximum(content.height);
        _vAdjustable.setVisibleAmount(clip.height);
        _vAdjustable.setValue(vVal);
    }

    /**
     * Return the constrained value.
     */
    private int _constrainValue(int value, int min, int max) {
        // The minimum is tested first; a value above max is lowered to max.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }

        return value;
    }

    private Container _createClipComponent() {
        return new LWScrollPaneClip();
    }
}
