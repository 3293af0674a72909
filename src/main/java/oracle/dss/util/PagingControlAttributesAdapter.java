package oracle.dss.util;

/**
 * Utility class implementation of <code>PagingControlAttributes</code>.
 * <p>
 * Extend this class to override only those methods that
 * are needed.
 * @see PagingControlAttributes
 */

public class PagingControlAttributesAdapter implements PagingControlAttributes
{
    /**
     * Constructs a <code>PagingControlAttributesAdapter</code> with default
     * attributes.
     */
    public PagingControlAttributesAdapter()
    {
    }

    /**
     * Constructs a <code>PagingControlAttributesAdapter</code> containing
     * the specified paging control attributes.
     *
     * @param pca the paging control attributes.
     */
    public PagingControlAttributesAdapter(PagingControlAttributes pca)
    {
        // Initialize internal variables.
        //
        initFromPagingControlAttributes(pca);
    }
    
    /**
     * Initialize from the attributes in the paging control attribute object.
     *
     * @param pca the paging control attributes.
     */
    public void initFromPagingControlAttributes(PagingControlAttributes pca)
    {
        // Get the current visibility status of the paging control.
        //
        m_bPagingControlVisible = pca.isPagingControlVisible();
    }

    /**
     * Apply the attributes to the paging control attribute object.
     *
     * @param pca the paging control attributes.
     */
    public void applyToPagingControlAttributes(PagingControlAttributes pca)
    {
        // Set the visibility status of the paging control.
        //
        pca.setPagingControlVisible(m_bPagingControlVisible);
    }

    /** 
     * Sets the visibility of the paging control.
     *
     * @param bVisible <code>true</code> to make the paging control visible;
     *                 <code>false</code> to hide it.
     */
    public void setPagingControlVisible(boolean bVisible)
    {
        // Cache the visibility status of the paging control.
        //
        m_bPagingControlVisible = bVisible;
    }

    /**
     * Returns <code>true</code> if the paging control is visible,
     * <code>false</code> otherwise.
     *
     * @return The visibility of the paging control,
     *         either <code>true</code> or <code>false</code>.
     */
    public boolean isPagingControlVisible()
    {
        // Get the visibility status of the paging control.
        //
        return m_bPagingControlVisible;
    }

    // Protected variables.
    //

    // Determines whether the paging control is visible.
    //
    protected boolean m_bPagingControlVisible = false;
}
