package oracle.dss.dataView;

/**
 * The handle of a component that stands for no part of the data, such as a title.
 */
public class NonDataComponentHandle extends ComponentHandle {

    public NonDataComponentHandle(int id, String name, Object component) {
        // Passes no component info; the handle carries only id, name and component.
        super(id, name, component, null);
    }
}
