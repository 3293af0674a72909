/*
 * Edits a Vector of values as a JavaBeans property editor. Its text form joins the values with
 * commas, while the custom Swing editor shows one value per line. After the custom editor exists,
 * setValues goes through its text. Each change to that text rebuilds mValues and notifies the
 * single listener. Before the editor exists, setValues updates mValues and notifies the listener
 * directly.
 */
package oracle.jbo.server.rules;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.Vector;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.jbo.server.util.JboNamedData;

// Backed by a JTextArea

public class ValueListEditor implements PropertyEditor {
    static final String CRLF = "\n";

    /**
     * Keeps the host's mValues in step with the text. Every insert, removal or attribute change
     * parses the whole text again, split at newlines.
     */
    static class ActualListEditor extends JTextArea implements DocumentListener {
        final ValueListEditor outer;
        ValueListEditor host;

        ActualListEditor(ValueListEditor outer, ValueListEditor aHost) {
            this.outer = outer;
            host = aHost;
            setText(JboNamedData.convertToText(host.mValues, ValueListEditor.CRLF));
            setPreferredSize(new Dimension(100, 150));
            // The listener is added after the initial setText, so filling in the starting text
            // does not fire an event.
            getDocument().addDocumentListener(this);
        }

        public void changedUpdate(DocumentEvent e) {
            host.mValues = JboNamedData.convertToVector(getText(), ValueListEditor.CRLF);
            host.fire();
        }

        public void insertUpdate(DocumentEvent e) {
            changedUpdate(e);
        }

        public void removeUpdate(DocumentEvent e) {
            changedUpdate(e);
        }
    }

    Vector mValues = new Vector();
    PropertyChangeListener listener;
    ActualListEditor editor;

    public Vector getValues() {
        // Callers get a shallow copy, so adding or removing elements on it leaves mValues
        // unchanged.
        return (Vector) mValues.clone();
    }

    public void setValues(Vector v) {
        if (editor != null) {
            // With the editor open, mValues changes only through the document listener, and that
            // listener also fires the event. That is why this branch does not call fire itself.
            editor.setText(JboNamedData.convertToText(v, CRLF));
        } else {
            if (v == null) {
                mValues.removeAllElements();
            } else {
                // Keeps the caller's Vector itself rather than a copy.
                mValues = v;
            }
            fire();
        }
    }

    public void setValue(Object v) {
        setValues((Vector) v);
    }

    public Object getValue() {
        return getValues();
    }

    public boolean isPaintable() {
        return false;
    }

    public String[] getTags() {
        return null;
    }

    public void paintValue(Graphics gfx, Rectangle box) {
    }

    public String getAsText() {
        return JboNamedData.convertToText(mValues, ",");
    }

    public String getJavaInitializationString() {
        // Backslashes are escaped first so that those added by the later replacements are not
        // doubled. The output is Java source that rebuilds the Vector from the comma-separated
        // text.
        String text = String.valueOf(getAsText()).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
        return "oracle.jbo.server.util.JboNamedData.convertToVector(\"".concat(text).concat("\", \",\")");
    }

    public void setAsText(String text) throws IllegalArgumentException {
        // Unlike setValues, this neither notifies the listener nor updates an open text area.
        mValues = JboNamedData.convertToVector(text, ",");
    }

    public Component getCustomEditor() {
        if (editor == null) {
            editor = new ActualListEditor(null, this);
        }
        return editor;
    }

    public boolean supportsCustomEditor() {
        return true;
    }

    public void addPropertyChangeListener(PropertyChangeListener pL) {
        // Only one listener is held: adding replaces any earlier one, and removing clears it
        // whichever listener is passed.
        listener = pL;
    }

    public void removePropertyChangeListener(PropertyChangeListener pL) {
        listener = null;
    }

    void fire() {
        if (listener != null) {
            // The event's old value is null and its new value is a copy of the current list.
            listener.propertyChange(new PropertyChangeEvent(this, "ValueListEditor???", null, getValue()));
        }
    }
}
