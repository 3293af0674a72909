package oracle.dss.dataView;

/**
 * Tells controller listeners that a component is being selected (COMPONENT_SELECTING, which a
 * listener may veto by consuming the event) or has been selected (COMPONENT_SELECTED).
 */
public class SelectEvent extends ControllerEvent {
    public static final int COMPONENT_SELECTING = 0;
    public static final int COMPONENT_SELECTED = 1;

    protected int m_type;
    /**
     * False until a listener calls consume.
     */
    protected boolean m_consumed;

    public SelectEvent(Object source, int type, ComponentHandle componentHandle) {
        super(source, componentHandle);
        m_type = type;
    }

    public int getType() {
        return m_type;
    }

    /**
     * Consuming a COMPONENT_SELECTING event vetoes the selection.
     */
    public void consume() {
        m_consumed = true;
    }

    public boolean isConsumed() {
        return m_consumed;
    }
}
