package oracle.dss.dataView;

/**
 * Shows the context menus of a view. A controller holds the view's PopupManager; the view reads
 * and sets it through its controller.
 */
public interface PopupManager {
}
