package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Dimension;

/**
 * This is the LWComponent which actually holds the component being
 * scrolled.  LWScrollPane wraps around this LWComponent.  This
 * class is only used by LWScrollPane.
 */
class LWScrollPaneClip extends LWComponent {
    // Overrides LWComponent.getMinimumSize().
    public Dimension getMinimumSize() {
        // The pane's minimum and preferred sizes follow the scrolled component, since the clip
        // adds nothing of its own.
        if (getComponentCount() > 0) {
            // The clip will always have one child: the component being
            // scrolled.
            Component c = getComponent(0);

            if (c != null) {
                // The minimum size is the contained component's minimum size.
                return c.getMinimumSize();
            }
        }

        return super.getMinimumSize();
    }

    // Overrides LWComponent.getPreferredSize().
    public Dimension getPreferredSize() {
        if (getComponentCount() > 0) {
            // The clip will always have one child: the component being
            // scrolled.
            Component c = getComponent(0);

            if (c != null) {
                // The preferred size is the contained component's
                // preferred size.
                return c.getPreferredSize();
            }
        }

        return super.getPreferredSize();
    }

    // Overrides LWComponent.doLayout().
    public void doLayout() {
        if (getComponentCount() > 0) {
            // The clip will always have one child: the component being
            // scrolled.
            Component component = getComponent(0);

            if (component != null) {
                // Invalidating drops any cached size, so the preferred size read below reflects
                // the child's current state.
                component.invalidate();

                // Size the child to its preferred size, but never smaller
                // than the clip itself.
                Dimension dim = component.getPreferredSize();
                Dimension size = getSize();

                // The child grows to fill the clip but is never shrunk. For example, preferred
                // 200x800 in a 300x400 clip becomes 300x800, so only vertical scrolling remains.
                if (dim.width < size.width) {
                    dim.width = size.width;
                }

                if (dim.height < size.height) {
                    dim.height = size.height;
                }

                component.setSize(dim.width, dim.height);
            }
        }
    }
}
