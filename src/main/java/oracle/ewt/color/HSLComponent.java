/*
 * Shows the current color as hue, saturation and luminance in three spin boxes, with caption and
 * unit labels laid out in a three-column grid. A change in any box converts the three values to
 * RGB through ColorUtils and stores the result as the new color. A color set from outside is
 * converted from RGB to HSL and written back into the boxes. The _ignoreEvents flag keeps that
 * write-back from triggering another store.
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
 * As ColorEditor, which uses the HSL model.
 *
 */
class HSLComponent extends BaseColorEditor
{
	public HSLComponent()
	{
		Listener listener = new Listener();

		// The listener is shared, so editing any one box recomputes the color from all three
		// boxes.
		_hue = new NumericSpinBox(0, _MAX_HUE);
		_hue.addSpinBoxListener(listener);

		_sat = new NumericSpinBox(0, _MAX_SAT);
		_sat.addSpinBoxListener(listener);

		_lum = new NumericSpinBox(0, _MAX_LUM);
		_lum.addSpinBoxListener(listener);

		// Captions stay blank until updateLabels fills them for a locale.
		_hueLabel = new LWLabel("");
		_hueLabel.setLabelFor(_hue);
		_hueSuffix = new LWLabel(_HUE_SUFFIX);

		_satLabel = new LWLabel("");
		_satLabel.setLabelFor(_sat);
		_satSuffix = new LWLabel("%");

		_lumLabel = new LWLabel("");
		_lumLabel.setLabelFor(_lum);
		_lumSuffix = new LWLabel("%");

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		setLayout(layout);
		// One insets value serves every cell, adding 3 pixels of space below and to the right.
		c.insets = _INSETS;

		// Width 1 puts the label first, RELATIVE makes the box next to last and REMAINDER closes
		// the row with the suffix, so the next label starts a new row.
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
		layout.setConstraints(_lumLabel, c);
		add(_lumLabel);
		c.gridwidth = GridBagConstraints.RELATIVE;
		layout.setConstraints(_lum, c);
		add(_lum);
		c.gridwidth = GridBagConstraints.REMAINDER;
		layout.setConstraints(_lumSuffix, c);
		add(_lumSuffix);
	}

	/**
	 * If true, this component and its children will be enabled.
	 */
	public void setEnabled(boolean flag)
	{
		super.setEnabled(flag);
		_hueLabel.setEnabled(flag);
		_lumLabel.setEnabled(flag);
		_satLabel.setEnabled(flag);
		_hue.setEnabled(flag);
		_sat.setEnabled(flag);
		_lum.setEnabled(flag);
		_hueSuffix.setEnabled(flag);
		_lumSuffix.setEnabled(flag);
		_satSuffix.setEnabled(flag);
	}

	/**
	 * Notification that this component's current color has changed.
	 */
	protected void colorChanged(Color newColor)
	{
		// The color is split into its red, green and blue ints; the result holds hue, saturation
		// and luminance at indexes 0 to 2.
		double[] hsl = ColorUtils.rgbToHSL(newColor.getRed(),
				newColor.getGreen(), newColor.getBlue());

		// Suppresses the listener so the values pushed in below are not converted back and stored
		// again.
		_ignoreEvents = true;

		// Casting truncates, so a saturation of 42.7 shows as 42.
		_hue.setIntValue((int)hsl[0]);
		_sat.setIntValue((int)hsl[1]);
		_lum.setIntValue((int)hsl[2]);

		_ignoreEvents = false;
	}

	/**
	 * Update any text labels for this component.
	 */
	protected void updateLabels(Locale locale)
	{
		// The stripped text is shown, and the mnemonic marker's position becomes the label's
		// mnemonic index.
		String label = __getTranslatedString(locale, _KEY_HUE);
		_hueLabel.setText(StringUtils.stripMnemonic(label));
		_hueLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

		label = __getTranslatedString(locale, _KEY_SAT);
		_satLabel.setText(StringUtils.stripMnemonic(label));
		_satLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));

		label = __getTranslatedString(locale, _KEY_LUM);
		_lumLabel.setText(StringUtils.stripMnemonic(label));
		_lumLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
	}

	/**
	 * Update any accessible names for this component.
	 */
	protected void updateAccessibleNames()
	{
		// Accessible names come from the description keys, not the caption keys, and use the
		// lookup without a locale.
		String accName = __getTranslatedString(_KEY_HUE_DESC);
		_hue.getAccessibleContext().setAccessibleName(accName);

		accName = __getTranslatedString(_KEY_SAT_DESC);
		_sat.getAccessibleContext().setAccessibleName(accName);

		accName = __getTranslatedString(_KEY_LUM_DESC);
		_lum.getAccessibleContext().setAccessibleName(accName);
	}

	private void _updateColor()
	{
		// The returned array holds red, green and blue in that order, which feed the Color
		// constructor.
		int[] rgb = ColorUtils.hslToRGB(_hue.getIntValue(),
			_sat.getIntValue(), _lum.getIntValue());
		storeColor(new Color(rgb[0], rgb[1], rgb[2]));
	}

	private class Listener implements SpinBoxListener
	{
		public void spinBoxValueChanged(SpinBoxEvent e)
		{
			// Only edits made by the user reach _updateColor; changes pushed in by colorChanged
			// are skipped.
			if (!_ignoreEvents)
				_updateColor();
		}
	}

	/**
	 * Hue runs 0 to 360, saturation and luminance 0 to 100, and these set the spin box bounds.
	 */
	private static final int _MAX_HUE = 360;
	private static final int _MAX_SAT = 100;
	private static final int _MAX_LUM = 100;
	/**
	 * Shown after the hue box, while the other two boxes use a percent sign.
	 */
	private static final String _HUE_SUFFIX = String.valueOf((char)0x00b0);
	private static final Insets _INSETS = new Insets(0, 0, 3, 3);

	private static final String _KEY_HUE =
		"COLORCHOOSER.HUE_LABEL";
	private static final String _KEY_SAT =
		"COLORCHOOSER.SAT_LABEL";
	private static final String _KEY_LUM =
		"COLORCHOOSER.LUM_LABEL";

	private static final String _KEY_HUE_DESC =
		"COLORCHOOSER.HUE_DESCRIPTION";
	private static final String _KEY_SAT_DESC =
		"COLORCHOOSER.SAT_DESCRIPTION";
	private static final String _KEY_LUM_DESC =
		"COLORCHOOSER.LUM_DESCRIPTION";

	private LWLabel _hueLabel;
	private LWLabel _hueSuffix;

	private LWLabel _lumLabel;
	private LWLabel _lumSuffix;

	private LWLabel _satLabel;
	private LWLabel _satSuffix;

	private NumericSpinBox _hue;
	private NumericSpinBox _sat;
	private NumericSpinBox _lum;

	/**
	 * Set only for the duration of colorChanged's updates to the boxes.
	 */
	private boolean _ignoreEvents;
}
