package oracle.ewt.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.StringUtils;

/**
 * A component to edit the HTML hex value for the color.
 *
 */
class HTMLHexComponent extends BaseColorEditor
{
	public HTMLHexComponent()
	{
		Listener listener = new Listener();

		_hexEditor = new HexEditor();
		_hexEditor.addPropertyChangeListener(listener);

		_label = new LWLabel("");
		_label.setLabelFor(_hexEditor);

		setLayout(new BorderLayout(5, 5));
		add(BorderLayout.WEST, _label);
		add(BorderLayout.CENTER, _hexEditor);
	}

	/**
	 * If 'flag' is true then this component and its children will be enabled.
	 */
	public void setEnabled(boolean flag)
	{
		super.setEnabled(flag);
		_label.setEnabled(flag);
		_hexEditor.setEnabled(flag);
	}

	/**
	 * Notification that this component's current color has changed.
	 */
	protected void colorChanged(Color newColor)
	{
		// Suppresses the editor's "color" property change caused by this programmatic setColor, so
		// the color is not stored back through storeColor.
		_ignoreEvents = true;
		_hexEditor.setColor(newColor);
		_ignoreEvents = false;
	}

	/**
	 * Update any text labels for this component.
	 */
	protected void updateLabels(Locale locale)
	{
		String label = __getTranslatedString(locale, _KEY_LABEL);
		// The mnemonic marker is removed from the text, and its position becomes the mnemonic
		// index.
		_label.setText(StringUtils.stripMnemonic(label));
		_label.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
	}

	private void _updateColor(Color color)
	{
		storeColor(color);
	}

	private class Listener implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent e)
		{
			// Other property changes from the editor are ignored. The cast requires the new value
			// of "color" to be a Color.
			if ("color".equals(e.getPropertyName()) && !_ignoreEvents)
				_updateColor((Color)e.getNewValue());
		}
	}

	private static final String _KEY_LABEL =
		"COLORCHOOSER.HTML_LABEL";

	private LWLabel _label;
	private HexEditor _hexEditor;
	private boolean _ignoreEvents;
}
