package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import oracle.ewt.EwtContainer;

/**
 * A panel laid out by a GridBagLayout, with an add that takes the grid bag constraints one by one.
 */
public class VtxGBPanel extends EwtContainer
{
	public VtxGBPanel()
	{
		// The constraints given to add only take effect with a GridBagLayout.
		this(new GridBagLayout());
	}

	public VtxGBPanel(LayoutManager layout)
	{
		super(layout);
	}

	/**
	 * Adds c at gridx, gridy (-1 for the next cell) spanning gridwidth by gridheight cells (0 for
	 * the rest of the row), with the given fill, anchor, weights and insets.
	 */
	public void add(Component c, int gridx, int gridy, int gridwidth, int gridheight, int fill,
	                int anchor, double weightx, double weighty,
	                int top, int left, int bottom, int right)
	{
		// GridBagConstraints takes the weights before the anchor and the fill, unlike this
		// method's parameters. Internal padding is 0.
		GridBagConstraints gbc = new GridBagConstraints(gridx, gridy, gridwidth, gridheight,
		                                                weightx, weighty, anchor, fill,
		                                                new Insets(top, left, bottom, right), 0, 0);
		add(c, gbc);
	}
}
