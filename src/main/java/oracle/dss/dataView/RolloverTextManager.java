package oracle.dss.dataView;

import javax.swing.JLabel;

/**
 * Supplies the text a view shows while the mouse rests on one of its components. This base
 * manager shows the whole text of a component that shows a text, such as a title, so that a
 * text cut by the component's size can be read; a view sets a subclass of its own with
 * Dataview.setRolloverTextManager.
 */
public class RolloverTextManager implements Cloneable {

    /**
     * Returns the rollover text of the component at (x, y), or null for none.
     */
    public String getRolloverText(Dataview dataview, NonDataComponentHandle handle, int x, int y, int modifiers) {
        // A null handle gives no text.
        Object component = (handle != null) ? handle.getComponent() : null;
        // Only titles and labels give text; titles are checked first.
        if (component instanceof DataviewTitles)
            return ((DataviewTitles)component).getText();
        if (component instanceof JLabel)
            return ((JLabel)component).getText();
        return null;
    }

    /**
     * Called when the view's data source changes; this manager keeps nothing about the data.
     */
    public void dataSourceChanged() {
    }

    /**
     * The copy is shallow; a subclass with fields it changes must copy them itself.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new InternalError(e.toString());
        }
    }
}
