package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.MVCreationOptions;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/**
 * Holds the materialized-view settings of a dimension data object, as UCubeMVDO does for a cube,
 * and moves them to and from the dimension's AWPrimaryDimensionOrganization. A dimension's view
 * is only ever refreshed completely, so the option is NONE or COMPLETE_REFRESH.
 */
public class UDimensionMVDO implements UIMaterializedView {

    public UDimensionMVDO(UDimensionDO dimensionDO) {
        m_dimensionDO = dimensionDO;
    }

    public DataObject getUPrimaryDO() {
        return m_dimensionDO;
    }

    public void setMVRefreshEnable(boolean b) {
        // The option is recomputed only when the flag changes. Setting the same flag again keeps
        // an option read from the metadata.
        if (b != m_MVRefreshEnable) {
            m_MVRefreshEnable = b;
            setMVOption();
        }
    }

    public boolean getMVRefreshEnable() {
        return m_MVRefreshEnable;
    }

    public void setMVQueryRewriteEnable(boolean b) {
        // This flag is kept only here. setMVOptionAndProperties does not write it.
        m_MVQueryRewriteEnable = b;
    }

    public boolean getMVQueryRewriteEnable() {
        return m_MVQueryRewriteEnable;
    }

    public void setMVMethod(String m) {
        m_MVMethod = m;
    }

    public String getMVMethod() {
        return m_MVMethod;
    }

    public void setMVMode(String m) {
        m_MVMode = m;
    }

    public String getMVMode() {
        return m_MVMode;
    }

    public void setMVStart(String m) {
        m_MVStart = m;
    }

    public String getMVStart() {
        return m_MVStart;
    }

    public void setMVNext(String m) {
        m_MVNext = m;
    }

    public String getMVNext() {
        return m_MVNext;
    }

    public void setMVConstraints(String m) {
        m_MVConstraints = m;
    }

    public String getMVConstraints() {
        return m_MVConstraints;
    }

    /** Refresh on gives COMPLETE_REFRESH, off gives NONE. */
    public void setMVOption() {
        m_MVOption = m_MVRefreshEnable ? "COMPLETE_REFRESH" : "NONE";
    }

    public String getMVOption() {
        return m_MVOption;
    }

    /** The dimension's organization, or null without a dimension or an AW organization. */
    public AWPrimaryDimensionOrganization getAWPrimaryDimensionOrganization() {
        MdmPrimaryDimension dim = m_dimensionDO.getDimension();
        if (dim != null && dim.getOrganization() instanceof AWPrimaryDimensionOrganization)
            return (AWPrimaryDimensionOrganization)dim.getOrganization();
        return null;
    }

    /**
     * Set the state of this dataobject onto the actual metadata.
     */
    public void setMVOptionAndProperties() {
        AWPrimaryDimensionOrganization dimOrg = getAWPrimaryDimensionOrganization();
        // Without a dimension or an AW organization, nothing is written.
        if (dimOrg == null)
            return;
        dimOrg.setMVOption(getMVOption());
        MVCreationOptions mvProps = dimOrg.findOrCreateMVCreationOptions();
        mvProps.setRefreshType(getMVMethod());
        mvProps.setRefreshOnOption(getMVMode());
        // An empty start or next expression is not written, as for cubes.
        if (getMVStart().length() != 0)
            mvProps.setRefreshStartWithExpression(getMVStart());
        if (getMVNext().length() != 0)
            mvProps.setRefreshNextExpression(getMVNext());
        mvProps.setUsingConstraints(getMVConstraints());
    }

    /**
     * Get the state from the metadata object. An option other than NONE turns refresh on.
     */
    public void getMVOptionAndProperties() {
        AWPrimaryDimensionOrganization dimOrg = getAWPrimaryDimensionOrganization();
        if (dimOrg == null)
            return;
        // A missing option reads as NONE, which turns refresh off.
        m_MVOption = dimOrg.getMVOption() == null ? "NONE" : dimOrg.getMVOption();
        m_MVRefreshEnable = !m_MVOption.equals("NONE");
        MVCreationOptions mvProps = dimOrg.getMVCreationOptions();
        // Options that are missing or not persistent give the same defaults as the field
        // initialisers.
        if (mvProps != null && mvProps.isPersistent()) {
            m_MVMethod = mvProps.getRefreshType();
            m_MVMode = mvProps.getRefreshOnOption();
            // Null expressions become "", so the length checks in setMVOptionAndProperties see an
            // empty string.
            m_MVStart = valueOrEmpty(mvProps.getRefreshStartWithExpression());
            m_MVNext = valueOrEmpty(mvProps.getRefreshNextExpression());
            m_MVConstraints = mvProps.getUsingConstraints();
        } else {
            m_MVMethod = "FORCE";
            m_MVMode = "DEMAND";
            m_MVStart = "";
            m_MVNext = "";
            m_MVConstraints = "TRUSTED";
        }
    }

    private static String valueOrEmpty(String s) {
        return s == null ? "" : s;
    }

    private final UDimensionDO m_dimensionDO;
    private String   m_MVOption         = "NONE";
    private boolean  m_MVRefreshEnable  = false;
    private boolean  m_MVQueryRewriteEnable = false;
    private String   m_MVMethod         = "FORCE";
    private String   m_MVMode           = "DEMAND";
    private String   m_MVStart          = "";
    private String   m_MVNext           = "";
    private String   m_MVConstraints    = "TRUSTED";
}
