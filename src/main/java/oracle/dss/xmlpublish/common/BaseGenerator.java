package oracle.dss.xmlpublish.common;

import java.util.Vector;

import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;


/**
 * BaseGenerator.
 * 
 * BaseGenerator defines the base class for both MXMLGenerator and
 * ViewSetGenerator.
 * 
 *
 */

public class BaseGenerator {

    /**
     * Shared context passed to subclasses; it may be replaced through the setter.
     */
    protected ApplicationContext m_applicationContext;
    
    public BaseGenerator(ApplicationContext application) {
        m_applicationContext = application;
    }
    
    public ApplicationContext getApplicationContext() {
        return m_applicationContext;
    }

    public void setApplicationContext(ApplicationContext applicationContext) {
        this.m_applicationContext = applicationContext;
    }

    /***************************************************************************
     * Calculate the column pinning key for non-dataserver data source.
     * The key is composed of dimension label values( or physical positions ).
     * concatenated together.
     * @param da the dataaccess object.
     * @param c the depth of the member on the column axis.
     * @param e the element position of the member.
     * @param pinnedLayers layer pinning information in this group.
     */
    protected String getColPinningKey(DataAccess da, int c, int e, 
                                 Vector pinnedLayers)
        throws Exception {
        int i, j;
        PinInfo pinner;
        String pinnerDimension;

        // For each pinned layer, in list order, the key gets either "POS" plus the member's
        // position on that layer (pinned by position) or the member's value from the QDR. Nothing
        // separates the parts: values "2004" and "Q1" give "2004Q1", and a position-pinned layer
        // at position 3 adds "POS3".
        StringBuffer colPinningBuf = new StringBuffer();
        // edge 0 is the column axis
        QDR tqdr = da.getMemberQDR(0, c, e, 1);

        // Without a QDR the key is empty.
        if (tqdr != null) {
            for (i = 0; i < pinnedLayers.size(); i++) {
                pinner = (PinInfo)pinnedLayers.elementAt(i);
                if (pinner.getPinnedBy() != 0) {
                    pinnerDimension = pinner.getDimension();
                    // Only layers 0 to c are searched, so a position-pinned dimension deeper than
                    // this member adds nothing.
                    for (j = 0; j < c+1; j++) {
                        if (pinnerDimension.equals(da.
                            getLayerMetadata(0, j, "dimName"))) {
                            int[] pos = da.getMemberHPos(0, j, e);
                            // getMemberHPos returns one position per layer; pos[j] is the one for
                            // the matched layer.
                            colPinningBuf.append("POS").append(pos[j]);
                            break;
                        }
                    }
                } else {
                    QDRMember qdrmb = tqdr.getDimMember(pinner.getDimension());
                    // A dimension missing from the QDR adds nothing to the key.
                    if (qdrmb != null) {
                        colPinningBuf.append(qdrmb.getData().toString());
                    }
                }
            }
        } 
        return colPinningBuf.toString();
    }

    /***************************************************************************
     * Calculate the column pinning key for data-server-based data source.
     * The key is composed of dimension label values( or physical positions ).
     * concatenated together.
     * @param da the dataaccess object.
     * @param e the element position of the member.
     * @param pinnedLayers layer pinning information in this group.
     */
    protected String getColPinningKey(DataAccess da, int e, 
                                 Vector pinnedLayers)
        throws Exception {
        int i, j;
        PinInfo pinner;
        String pinnerDimension;

        StringBuffer colPinningBuf = new StringBuffer();
        // edge 0 is the column axis
        QDR tqdr = da.getValueQDR(0, e, 1);

        if (tqdr != null) {
            for (i = 0; i < pinnedLayers.size(); i++) {
                pinner = (PinInfo)pinnedLayers.elementAt(i);
                if (pinner.getPinnedBy() != 0) {
                    pinnerDimension = pinner.getDimension();
                    int MAX_DEPTH = da.getLayerCount(0);
                    for (j = 0; j < MAX_DEPTH; j++) {
                        if (pinnerDimension.equals(da.
                            getLayerMetadata(0, j, "dimName"))) {
                            int[] pos = da.getMemberHPos(0, j, e);
                            colPinningBuf.append("POS").append(pos[j]);
                            break;
                        }
                    }
                } else {
                    QDRMember qdrmb = tqdr.getDimMember(pinner.getDimension());
                    if (qdrmb != null) {
                        colPinningBuf.append(qdrmb.getData().toString());
                    }
                }
            }
        } 
        return colPinningBuf.toString();
    }


    /***************************************************************************
     * Get the row pinning key.
     * The key is formed by concatenating the dimension label together.
     * @param da the data access object.
     * @param c the depth of the member on the row axis.
     * @param e the element position of the member.
     * @param pinnedLayers layer pinning information in this group.
     */
    protected String getRowPinningKey(DataAccess da, int c, int e, 
                                 Vector pinnedLayers)
        throws Exception {
        int i, j;
        PinInfo pinner;
        String pinnerDimension;

        StringBuffer rowPinningBuf = new StringBuffer();
        // edge 1 is the row axis
        QDR tqdr = da.getMemberQDR(1, c, e, 1);

        if (tqdr != null) {
            for (i = 0; i < pinnedLayers.size(); i++) {
                pinner = (PinInfo)pinnedLayers.elementAt(i);
                if (pinner.getPinnedBy() != 0) {
                    pinnerDimension = pinner.getDimension();
                    for (j = 0; j < c+1; j++) {
                        if (pinnerDimension.equals(da.
                            getLayerMetadata(1, j, "dimName"))) {
                            int[] pos = da.getMemberHPos(1, j, e);
                            rowPinningBuf.append("POS").append(pos[j]);
                            break;
                        }
                    }
                } else {
                    QDRMember qdrmb = tqdr.getDimMember(pinner.getDimension());
                    if (qdrmb != null) {
                        rowPinningBuf.append(qdrmb.getData().toString());
                    }
                }
            }
        } 
        return rowPinningBuf.toString();

    }
    




}
