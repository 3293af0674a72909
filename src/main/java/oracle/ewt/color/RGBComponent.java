/*
 * Edits a color through three spin boxes for red, green and blue, each limited to 0..255, laid out
 * in a GridBag grid with a translated label left of each. A change in any spin box reads all three
 * values and stores the combined color. When the stored color changes, colorChanged writes its
 * components back into the boxes. The _ignoreEvents flag links the two directions so that writing
 * values in does not store colors back out.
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

class RGBComponent extends
  BaseColorEditor
{
  public RGBComponent()
  {
    Listener listener = new Listener();
    _red = new NumericSpinBox(0, 255);
    _red.addSpinBoxListener(listener);
    _green = new NumericSpinBox(0, 255);
    _green.addSpinBoxListener(listener);
    _blue = new NumericSpinBox(0, 255);
    _blue.addSpinBoxListener(listener);
    _redLabel = new LWLabel("");
    _redLabel.setLabelFor(_red);
    _greenLabel = new LWLabel("");
    _greenLabel.setLabelFor(_green);
    _blueLabel = new LWLabel("");
    _blueLabel.setLabelFor(_blue);
    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    setLayout(layout);
    // The constraints object is reused with only gridwidth changing: RELATIVE puts the label next
    // to last in its row and REMAINDER ends the row with the spin box, giving three label-and-box
    // rows.
    constraints.gridwidth = GridBagConstraints.RELATIVE;
    // The insets leave 3 pixels below and right of each cell.
    constraints.insets = _INSETS;
    layout.setConstraints(_redLabel, constraints);
    add(_redLabel);
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(_red, constraints);
    add(_red);
    constraints.gridwidth = GridBagConstraints.RELATIVE;
    layout.setConstraints(_greenLabel, constraints);
    add(_greenLabel);
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(_green, constraints);
    add(_green);
    constraints.gridwidth = GridBagConstraints.RELATIVE;
    layout.setConstraints(_blueLabel, constraints);
    add(_blueLabel);
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(_blue, constraints);
    add(_blue);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _redLabel.setEnabled(enabled);
    _blueLabel.setEnabled(enabled);
    _greenLabel.setEnabled(enabled);
    _red.setEnabled(enabled);
    _green.setEnabled(enabled);
    _blue.setEnabled(enabled);
  }

  protected void colorChanged(Color color)
  {
    // Events raised while the three values are written one by one are ignored; otherwise going
    // from (255, 0, 0) to (0, 0, 255) could store (0, 0, 0) once only red had been updated.
    _ignoreEvents = true;
    int[] rgb = ColorUtils.colorToRGB(color);
    _red.setIntValue(rgb[0]);
    _green.setIntValue(rgb[1]);
    _blue.setIntValue(rgb[2]);
    _ignoreEvents = false;
  }

  /** Called when the locale has changed; translated labels can be updated. */
  protected void updateLabels(Locale locale)
  {
    String label = __getTranslatedString(locale, _KEY_RED);
    // The translated text carries a mnemonic marker, removed from the label and turned into its
    // mnemonic index.
    _redLabel.setText(StringUtils.stripMnemonic(label));
    _redLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
    label = __getTranslatedString(locale, _KEY_GREEN);
    _greenLabel.setText(StringUtils.stripMnemonic(label));
    _greenLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
    label = __getTranslatedString(locale, _KEY_BLUE);
    _blueLabel.setText(StringUtils.stripMnemonic(label));
    _blueLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
  }

  protected void updateAccessibleNames()
  {
    // Descriptions become the accessible names of the spin boxes themselves, apart from the
    // visible labels.
    String name = __getTranslatedString(_KEY_RED_DESC);
    _red.getAccessibleContext().setAccessibleName(name);
    name = __getTranslatedString(_KEY_GREEN_DESC);
    _green.getAccessibleContext().setAccessibleName(name);
    name = __getTranslatedString(_KEY_BLUE_DESC);
    _blue.getAccessibleContext().setAccessibleName(name);
  }

  private void _updateColor()
  {
    // All three current values are read, so a change in one box stores a color with the other two
    // unchanged.
    storeColor(ColorUtils.rgbToColor(_red.getIntValue(),
                                     _green.getIntValue(),
                                     _blue.getIntValue()));
  }

  /**
   * True only while colorChanged is writing values.
   */
  private boolean _ignoreEvents;

  private static final Insets _INSETS = new Insets(0, 0, 3, 3);
  private static final String _KEY_RED = "COLORCHOOSER.RED_LABEL";
  private static final String _KEY_GREEN = "COLORCHOOSER.GREEN_LABEL";
  private static final String _KEY_BLUE = "COLORCHOOSER.BLUE_LABEL";
  private static final String _KEY_RED_DESC = "COLORCHOOSER.RED_DESCRIPTION";
  private static final String _KEY_GREEN_DESC = "COLORCHOOSER.GREEN_DESCRIPTION";
  private static final String _KEY_BLUE_DESC = "COLORCHOOSER.BLUE_DESCRIPTION";

  private LWLabel _redLabel;
  private LWLabel _blueLabel;
  private LWLabel _greenLabel;
  private NumericSpinBox _red;
  private NumericSpinBox _green;
  private NumericSpinBox _blue;

  private class Listener implements SpinBoxListener
  {
    public void spinBoxValueChanged(SpinBoxEvent e)
    {
      if (_ignoreEvents)
      {
        return;
      }
      _updateColor();
    }
  }
}
