/*
 * Shows a wait cursor over a component and all of its descendants, keeping a per-component nesting
 * count in a shared table so that paired busy and default calls can nest. A component gets the
 * wait cursor only when its count rises to 1, and gets the default cursor back once its count
 * falls to zero. Both public calls recurse through containers, and the public and counting methods
 * are static synchronized.
 */
package oracle.olap.app.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.util.Hashtable;

public class CursorUtil
{
    public static synchronized void setBusyCursor(Component comp) {
        if (incrementBusyCursorCount(comp) == 1) {
            setCursor(Cursor.WAIT_CURSOR, comp);
        }

        if (comp instanceof Container) {
            Container container = (Container)comp;
            Component components[] = container.getComponents();
            for (int i = 0; i < components.length; i++) setBusyCursor(components[i]);
        }
    }

    public static synchronized void setDefaultCursor(Component comp) {
        // A component that was never marked busy, or is already at zero, returns 0 here and is
        // still reset to the default cursor.
        if (decrementBusyCursorCount(comp) == 0) {
            setCursor(Cursor.DEFAULT_CURSOR, comp);
        }

        if (comp instanceof Container) {
            Container container = (Container)comp;
            Component components[] = container.getComponents();
            for (int i = 0; i < components.length; i++) setDefaultCursor(components[i]);
        }
    }

    private static synchronized int incrementBusyCursorCount(Component key) {
        int count = 0;
        Integer in = (Integer)m_busyCursorCount.get(key);
        if (in != null) count = in.intValue();
        m_busyCursorCount.put(key, new Integer(++count));
        return count;
    }

    private static void setCursor(int cursorConstant, Component comp) {
        Cursor c = null;
        if (cursorConstant == Cursor.DEFAULT_CURSOR) {
            c = Cursor.getDefaultCursor();
        }
        else {
            c = Cursor.getPredefinedCursor(cursorConstant);
        }
        comp.setCursor(c);
    }

    private static synchronized int decrementBusyCursorCount(Component key) {
        int count = 0;
        Integer in = (Integer)m_busyCursorCount.get(key);
        if (in != null) {
            count = in.intValue();
            // The count stops at zero, so extra default calls cannot make it negative.
            if (count > 0) m_busyCursorCount.put(key, new Integer(--count));
        }
        return count;
    }

    private static Hashtable m_busyCursorCount = new Hashtable();
}
