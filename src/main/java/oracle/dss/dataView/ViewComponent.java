/*
 * Interface for a view component that reports its name and an integer ID.
 */
package oracle.dss.dataView;


public interface ViewComponent {
    public String getComponentName();
    public int getID();
}
