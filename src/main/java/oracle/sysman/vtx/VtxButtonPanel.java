package oracle.sysman.vtx;

import java.awt.FlowLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;

/**
 * The row of buttons at the bottom of the console's dialogs, kept to the right edge in the order
 * they are added.
 */
public class VtxButtonPanel extends EwtContainer
{
	public VtxButtonPanel()
	{
		// Right alignment keeps the buttons in adding order, with 5-pixel gaps between and around
		// them.
		super(new FlowLayout(FlowLayout.RIGHT, 5, 5));
	}

	/**
	 * Adds a new button with the label ("&OK" marks O as its mnemonic) and returns it.
	 */
	public PushButton add(String label)
	{
		PushButton button = new PushButton(label);
		// The mnemonic marker is processed before the button is added and shown.
		oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils.processMnemonic(button);
		add(button);
		// The button is returned so the caller can attach its action listener.
		return button;
	}
}
