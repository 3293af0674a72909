package oracle.dss.datautil.gui;

import javax.swing.JButton;

import oracle.dss.datautil.DataUtils;

/**
 * The push button of the builders; its text may mark its mnemonic (as "&Browse...").
 */
public class StandardButton extends JButton
{
    public StandardButton()
    {
        super();
    }

    public StandardButton(String text)
    {
        super();
        // A null text leaves the button as the no-argument constructor does; otherwise the text
        // may carry the mnemonic mark.
        if (text != null)
            DataUtils.setLabelText(this, text);
    }
}
