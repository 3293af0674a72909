package oracle.sysman.vtx;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;

/**
 * A MultiLineLabel that wraps to the width its parent gives it, so its height follows the parent's
 * width.
 */
public class VtxConstrainedMLLabel extends MultiLineLabel
{
	private boolean m_minimumIsPreferred = false;
	
	public VtxConstrainedMLLabel() 
	{
		super();	
	}

	public VtxConstrainedMLLabel(String text) 
	{
		super(text);
	}

	public VtxConstrainedMLLabel(TextWrapper textWrapper, String text) 
	{
		super(textWrapper,text);
	}
	
	/**
	 * Returns the minimum size of the label.  If the minimum is set to be
	 * the preferred size, {@link #getPreferredSize} is returned; otherwise
	 * the wrapping is adjusted to the parent width first.
	 * 
	 * @return the minimum size.
	 */
    public Dimension getMinimumSize()
    {
		Dimension d;
		
		// When minimum equals preferred, the label cannot shrink below its wrapped preferred size.
		if (m_minimumIsPreferred) 
			d = getPreferredSize();
		else 
		{
			lockWrapping();
			d = super.getMinimumSize();
		}
		
		return d;
    }
    
    /**
     * Returns the preferred size of the label.  If the parent has a GridBagLayout,
     * then the space for the insets is taken into consideration.  The label is
     * wrapped to fill the parent bounds.
     * 
     * @return the preferred size of the label.
     */
    public Dimension getPreferredSize()
    {
		lockWrapping();

		return super.getPreferredSize();
    }

    public boolean isMinimumPreferred()
    {
		return m_minimumIsPreferred;
    }
	
	private void lockWrapping()
	{
		int size;
	
		Container parent = getParent();
		if (parent != null)
		{
			Insets insets = parent.getInsets();
			
			if (parent.getLayout() instanceof GridBagLayout)
			{
				GridBagConstraints gbc = 
					((GridBagLayout)parent.getLayout()).getConstraints(this);
				insets.left += gbc.insets.left;
				insets.right += gbc.insets.right;
			}
	
			// The wrap width is the parent width less the parent's and the gridbag's left and
			// right insets. Example: width 300, parent insets 5 + 5 and gbc insets 5 + 5 give 280.
			size = parent.getSize().width - (insets.left + insets.right);
			
			// Before the parent has a width, wrapping is locked rather than set to zero or less.
			// Without a parent nothing changes.
			if (size > 0)
			{
				setWrappingLocked(false); 
				setWrapWidth(size);
			}
			else
				setWrappingLocked(true);
		}
	}
    
    public void setMinimumPreferred(boolean minimumIsPreferred)
    {
		m_minimumIsPreferred = minimumIsPreferred;
    }
}
