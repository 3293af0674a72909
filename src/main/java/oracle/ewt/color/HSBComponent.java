/*
 * Shows the current color as three numeric spin boxes for hue, saturation and brightness, each
 * with a caption label before it and a unit label after it. Editing any box rebuilds the color
 * from all three values and passes it to storeColor. When the color changes from outside,
 * colorChanged writes the new values back into the boxes. The _ignoreEvents flag sits between
 * these two paths, so writing values back does not store a color again.
 */
package oracle.ewt.color;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;

import oracle.ewt.graphics.ColorUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.spinBox.NumericSpinBox;
import oracle.ewt.spinBox.SpinBoxEvent;
import oracle.ewt.spinBox.SpinBoxListener;
import oracle.ewt.util.StringUtils;

/**
 * As ColorEditor, which uses the HSB model.
 *
 */
class HSBComponent extends BaseColorEditor
{
	public HSBComponent()
	{
		Listener listener = new Listener();

		// One listener instance is shared by all three boxes, so a change in any box rebuilds the
		// color from all three current values.
		_hue = new NumericSpinBox(0, _MAX_HUE);
		_hue.addSpinBoxListener(listener);

		_sat = new NumericSpinBox(0, _MAX_SAT);
		_sat.addSpinBoxListener(listener);

		_bri = new NumericSpinBox(0, _MAX_BRI);
		_bri.addSpinBoxListener(listener);

		// Captions start empty and get their text and mnemonic from updateLabels.
		_hueLabel = new LWLabel("");
		_hueLabel.setLabelFor(_hue);
		_hueSuffix = new LWLabel(_HUE_SUFFIX);

		_satLabel = new LWLabel("");
		_satLabel.setLabelFor(_sat);
		_satSuffix = new LWLabel("%");

		_briLabel = new LWLabel("");
		_briLabel.setLabelFor(_bri);
		_briSuffix = new LWLabel("%");

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(layout);
		// The same insets apply to all nine cells, giving a 3-pixel gap below and to the right of
		// each.
		c.insets = _INSETS;

		// Each row is label (width 1), box (RELATIVE, next to last) and suffix (REMAINDER, which
		// ends the row), so the order of these add calls decides which row each control lands in.
		c.gridwidth = 1;
		layout.setConstraints(_hueLabel, c);
		add(_hueLabel);
		c.gridwidth = GridBagConstraints.RELATIVE;
		layout.setConstraints(_hue, c);
		add(_hue);
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(_hueSuffix, c);
		add(_hueSuffix);

		c.gridwidth = 1;
		layout.setConstraints(_satLabel, c);
		add(_satLabel);
		c.gridwidth = GridBagConstraints.RELATIVE;
		layout.setConstraints(_sat, c);
		add(_sat);
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(_satSuffix, c);
		add(_satSuffix);
	
		c.gridwidth = 1;
		layout.setConstraints(_briLabel, c);
		add(_briLabel);
		c.gridwidth = GridBagConstraints.RELATIVE;
		layout.setConstraints(_bri, c);
		add(_bri);
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(_briSuffix, c);
		add(_briSuffix);
	}

	/**
	 * If true, this component and its children will be enabled.
	 */
	public void setEnabled(boolean flag)
	{
		super.setEnabled(flag);
		_hueLabel.setEnabled(flag);
		_briLabel.setEnabled(flag);
		_satLabel.setEnabled(flag);
		_hueSuffix.setEnabled(flag);
		_briSuffix.setEnabled(flag);
		_satSuffix.setEnabled(flag);
		_hue.setEnabled(flag);
		_sat.setEnabled(flag);
		_bri.setEnabled(flag);
	}

	/**
	 * Notification that this component's current color has changed.
	 */
	protected void colorChanged(Color newColor)
	{
		// Index 0 is hue, 1 is saturation and 2 is brightness, in the same units as the spin box
		// ranges.
		double[] hsb = ColorUtils.colorToHSB(newColor);

		// While set, spinBoxValueChanged skips _updateColor, so values set here are not converted
		// back and stored as a second color.
		_ignoreEvents = true;

		// The int cast truncates toward zero, so a hue of 59.9 is shown as 59.
		_hue.setIntValue((int)hsb[0]);
		_sat.setIntValue((int)hsb[1]);
		_bri.setIntValue((int)hsb[2]);

		_ignoreEvents = false;
	}

	/**
	 * Update any text labels for this component.
	 */
	protected void updateLabels(Locale locale)
	{
		// The translated string may carry a mnemonic marker; the label shows the text without it
		// and underlines the character at the marker's index.
		String label = __getTranslatedString(locale, _KEY_HUE);
		_hueLabel.setText(StringUtils.stripMnemonic(label));
		_hueLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

		label = __getTranslatedString(locale, _KEY_SAT);
		_satLabel.setText(StringUtils.stripMnemonic(label));
		_satLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

		label = __getTranslatedString(locale, _KEY_BRI);
		_briLabel.setText(StringUtils.stripMnemonic(label));
		_briLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
	}

	/**
	 * Update any accessible names for this component.
	 */
	protected void updateAccessibleNames()
	{
		// Unlike updateLabels, this takes no locale and uses the one-argument translation lookup.
		String accName = __getTranslatedString(_KEY_HUE_DESC);
		_hue.getAccessibleContext().setAccessibleName(accName);

		accName = __getTranslatedString(_KEY_SAT_DESC);
		_sat.getAccessibleContext().setAccessibleName(accName);

		accName = __getTranslatedString(_KEY_BRI_DESC);
		_bri.getAccessibleContext().setAccessibleName(accName);
	}

	private void _updateColor()
	{
		// The box values are in degrees and percent; ColorUtils turns them straight into a Color.
		storeColor(ColorUtils.hsbToColor(_hue.getIntValue(),
				  _sat.getIntValue(), _bri.getIntValue()));
	}

	private class Listener implements SpinBoxListener
	{
		public void spinBoxValueChanged(SpinBoxEvent e)
		{
			if (!_ignoreEvents)
				_updateColor();
		}
	}

	/**
	 * Hue spans 0 to 360, saturation and brightness 0 to 100, and these bound the spin boxes.
	 */
	private static final int _MAX_HUE = 360;
	private static final int _MAX_SAT = 100;
	private static final int _MAX_BRI = 100;

	private static final Insets _INSETS = new Insets(0, 0, 3, 3);
	/**
	 * The single character shown after the hue box.
	 */
	private static final String _HUE_SUFFIX = String.valueOf((char)0x00b0);

	private static final String _KEY_HUE =
		"COLORCHOOSER.HUE_LABEL";
	private static final String _KEY_SAT =
		"COLORCHOOSER.SAT_LABEL";
	private static final String _KEY_BRI =
		"COLORCHOOSER.BRIGHTNESS_LABEL";

	private static final String _KEY_HUE_DESC =
		"COLORCHOOSER.HUE_DESCRIPTION";
	private static final String _KEY_SAT_DESC =
		"COLORCHOOSER.SAT_DESCRIPTION";
	private static final String _KEY_BRI_DESC =
		"COLORCHOOSER.BRIGHTNESS_DESCRIPTION";

	private LWLabel _hueLabel;
	private LWLabel _hueSuffix;

	private LWLabel _briLabel;
	private LWLabel _briSuffix;

	private LWLabel _satLabel;
	private LWLabel _satSuffix;

	private NumericSpinBox _hue;
	private NumericSpinBox _sat;
	private NumericSpinBox _bri;

	/**
	 * True only while colorChanged is writing values into the boxes.
	 */
	private boolean _ignoreEvents;
}
