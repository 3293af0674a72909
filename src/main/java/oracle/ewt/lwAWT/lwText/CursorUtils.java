package oracle.ewt.lwAWT.lwText;

import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 ************** THIS CLASS IS NOT PUBLIC, OR PROTECTED. **********
Provide access to the Windows caret width property.
 */
final class CursorUtils
{

    /**
     */
    public static final int getcaretWidth()
    {

        // -1 means the width has not been read yet. Only the first call asks the toolkit, and
        // later calls return the cached value.
        if (_sCaretWidth == -1)
        {
            // This is null when the toolkit does not provide this desktop property.
            Integer caretWidth = (Integer)Toolkit.getDefaultToolkit().getDesktopProperty("win.caret.Width");
            if (caretWidth == null)
            {
                // Without the property, the width stays fixed at 1 and no listener is registered,
                // so it is never refreshed.
                _sCaretWidth = _DEF_CARET_WIDTH;
            }
            else
            {
                // The listener is added only here and only once, because the -1 check keeps this
                // block from running again.
                _sCaretWidth = caretWidth.intValue();
                //register a property change listener so we can receive
                //change notifications.
                Toolkit.getDefaultToolkit().addPropertyChangeListener("win.caret.Width",
                                                                      _getListener());
            }
        }
        return _sCaretWidth;
    }

    /**
     */
    private static final Listener _getListener()
    {
        // The listener is created on first use, and the same instance is returned afterwards.
        if (_sListener == null)
        {
            _sListener = new Listener();
        }
        return _sListener;
    }

    /**
     ************** THIS CLASS IS NOT PUBLIC, OR PROTECTED. **********
     Listener class.
     */
    private static class Listener
        implements PropertyChangeListener
    {

        /**
         */
        public void propertyChange(PropertyChangeEvent e)
        {
            // The cached width is refreshed so getcaretWidth() returns the new value without
            // querying again.
            _sCaretWidth = ((Integer)Toolkit.getDefaultToolkit().getDesktopProperty("win.caret.Width")).intValue();

        }

    }

    //minimum width with which we'll paint a caret.
    private static final int _DEF_CARET_WIDTH = 1;

    //the actual width that we will paint the caret.  It is kept in sync
    //with the property, so we don't always have to do the work to retrieve it.
    private static int _sCaretWidth = -1;

    private static Listener _sListener;
}
