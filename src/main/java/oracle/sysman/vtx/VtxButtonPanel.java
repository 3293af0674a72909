package oracle.sysman.vtx;

import java.awt.FlowLayout;

import oracle.ewt.EwtContainer;

/**
 * The row of buttons at the bottom of the console's dialogs, kept to the right edge in the order
 * they are added.
 */
public class VtxButtonPanel extends EwtContainer
{
	public VtxButtonPanel()
	{
		super(new FlowLayout(FlowLayout.RIGHT, 5, 5));
	}
}
