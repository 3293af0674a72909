/*
 * Wraps one dimension attribute for editing. The constructor reads the attribute's SQL data type
 * and its role on the dimension: end date, time span, short or long member description, or else
 * user. It finds the level whose unique-key list holds the attribute. It builds a separate
 * UDimensionDO over the same dimension, with the levels, hierarchies and hierarchy levels that
 * carry the attribute marked selected. The getters and setters change the held role, data type,
 * index flag and unique level without writing metadata. create writes these back, and create and
 * delete reset the parent dimension object before calling the superclass.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.OracleSQLDataType;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmTimeDimension;
import oracle.olapi.syntax.SQLDataType;

public class UUniqueKeyAttrDO extends UModelDO
{
    public UUniqueKeyAttrDO(WorkspaceDO wdo, UDimensionDO dimModelDO, MdmAttribute attr)
    {
        super(wdo, attr);
        m_parentDimensionDO = dimModelDO;
        MdmPrimaryDimension dim = m_parentDimensionDO.getDimension();
        // USER is the fallback role; the checks below overwrite it in order, so a later match
        // wins, and an attribute that is both the short and the long description ends as
        // MEMBER_LONG_DESCRIPTION.
        m_classification = Classification.USER;
        // VARCHAR2 is kept only when attr is null; otherwise the type text comes from the
        // attribute's own SQL data type.
        m_dataType=new OracleSQLDataType("VARCHAR2");
        if(attr != null)
        {
            m_dataType = new OracleSQLDataType(attr.getSQLDataType().getSQLText());
        }
        // The end-date and time-span roles are only checked on time dimensions, and these role
        // checks compare by identity (==), not equals.
        if (dim instanceof MdmTimeDimension) {
            MdmTimeDimension tdim = (MdmTimeDimension)dim;
            if (tdim.getEndDateAttribute() == attr)
                m_classification = Classification.END_DATE;
            if (tdim.getTimeSpanAttribute() == attr)
                m_classification = Classification.TIME_SPAN;
        }

        if(dim.getShortValueDescriptionAttribute() == attr)
        {
            m_classification = Classification.MEMBER_SHORT_DESCRIPTION;
        }
        if(dim.getValueDescriptionAttribute() == attr)
        {
            m_classification = Classification.MEMBER_LONG_DESCRIPTION;
        }

        // findLevelDO reads the attribute back through getMetadataObject, which is why it runs
        // after the superclass constructor.
        findLevelDO();

        // The copy is built with a null workspace; create, delete and updateMetadata work on this
        // copy's dimension rather than on the parent object's.
        m_dimensionDO = new UDimensionDO(null, m_parentDimensionDO.getDimension());

        // the dimension copy is built from the parent dimension's metadata.
        // mark the levels, hierarchies and hierarchy levels that carry this attribute as selected.
        m_parentDimensionDO.setSelectedAll(false);
        List<ULevelDO> levels = m_dimensionDO.getLevelDOs();
        // Matching here uses equals, unlike the identity checks above; an attribute present on
        // several levels selects each of them.
        for (ULevelDO ldo : levels) {
            List<MdmAttribute> attrs = ldo.getLevel().getAttributes();
            for (MdmAttribute a : attrs) {
               if (a.equals(attr)) ldo.setSelected(true);
            }
        }
        List<UHierarchyDO> hierarchies = m_dimensionDO.getHierarchyDOs();
        for (UHierarchyDO hdo : hierarchies) {
            List<MdmAttribute> attrs = hdo.getHierarchy().getAttributes();
            for (MdmAttribute a : attrs) {
                if (a.equals(attr)) hdo.setSelected(true);
            }
            List<UHierarchyLevelDO> hierlevels = hdo.getHierarchyLevelDOs();
            for (UHierarchyLevelDO hldo : hierlevels) {
                List<MdmAttribute> attrs2 = hldo.getHierarchyLevel().getAttributes();
                for (MdmAttribute a2 : attrs2) {
                    if (a2.equals(attr)) hldo.setSelected(true);
                }
            }
        }
        
    }

    public Classification getClassification() {
        return m_classification;
    }
    public void setClassification(Classification value) {
       m_classification = value;
    }
    /**
     * Returns true for every instance; the static helpers below likewise return fixed values
     * whatever their argument.
     */
    public boolean isDescriptionType()
    {
        return true;
    }
    public boolean isDefaultOrder() {
        return m_defaultOrder;
    }
    public void setIsDefaultOrder(boolean value){
        m_defaultOrder = value;
    }
    public boolean isMultiLingual(){
        return m_multiLingual;
    }
    public void setIsMultiLingual(boolean value){
        m_multiLingual = value;
    }
    public boolean  isIndex() {
        return m_index;
    }
    public void setIndex(boolean value){
         m_index=value;
     }
    /**
     * Data type, size and scale all read and write the single OracleSQLDataType in m_dataType,
     * which create turns into the attribute's SQLDataType through toString.
     */
    public String getDataType() {
        return m_dataType.getDataType();
    }
    public void setDataType(String value) {
        m_dataType.setDataType(value);
    }

    public void setDimensionDomain(Object o)
    {
    }

    public MdmBaseAttribute getAttribute()
    {
        return (MdmBaseAttribute)getMetadataObject();
    }

    public UDimensionDO getDimensionDO()
    {
        return m_dimensionDO;
    }

    public ULevelDO getUniqueLevelDO()
    {
        // The lookup is lazy: when no level is cached the parent's levels are rescanned, and if
        // none lists the attribute as a unique key the result stays null and the scan repeats on
        // every call; init clears the cache to force a rescan.
        if (m_uniqueLevelDO == null)
        {
            findLevelDO();
        }
        return m_uniqueLevelDO;
    }
    public void setUniqueLevelDO(ULevelDO value) {
        m_uniqueLevelDO = value;
    }

    public static String GetDataTypeForClassification(String classification)
    {
        return "VARCHAR2";
    }

    public static boolean IsLevelProjSupported()
    {
        return true;
    }

    public static boolean IsDescriptionType(MdmAttribute attr)
    {
        return true;
    }

    public String getDataTypeSize() {
        return m_dataType.getDataTypeSize();
    }
    public void setDataTypeSize(String value) {
        m_dataType.setDataTypeSize(value);
    }

    public String getDataTypeScale() {
        return m_dataType.getDataTypeScale();
    }
    public void setDataTypeScale(String value) {
        m_dataType.setDataTypeScale(value);
    }

    public enum Classification
    {
        USER,
        END_DATE,
        TIME_SPAN,
        DEFAULT_ORDER,
        MEMBER_LONG_DESCRIPTION,
        MEMBER_SHORT_DESCRIPTION,
        MEMBER_VISIBLE
    }

    public void create(Connection con)
        throws Exception
    {
        assert this.m_dimensionDO != null;
        // The attribute is found or made by this object's name; it becomes the metadata object
        // before updateMetadata, which reads it back with getAttribute.
        MdmBaseAttribute attr =
            m_dimensionDO.getDimension().findOrCreateBaseAttribute(getName());

        setMetadataObject(attr);

        attr.setSQLDataType(new SQLDataType(m_dataType.toString()));

        MdmPrimaryDimension dim = getDimensionDO().getDimension();
        if (m_classification != null)
        {
            // END_DATE or TIME_SPAN on a non-time dimension is skipped without error; USER,
            // DEFAULT_ORDER and MEMBER_VISIBLE set no dimension role here.
            if ((m_classification == Classification.END_DATE || m_classification == Classification.TIME_SPAN) &&
                dim instanceof MdmTimeDimension)
            {
                MdmTimeDimension tdim = (MdmTimeDimension)dim;
                if (m_classification == Classification.END_DATE)
                    tdim.setEndDateAttribute(attr);
                if (m_classification == Classification.TIME_SPAN)
                    tdim.setTimeSpanAttribute(attr);
            }
            if (m_classification == Classification.MEMBER_LONG_DESCRIPTION)
                dim.setValueDescriptionAttribute(attr);
            if (m_classification == Classification.MEMBER_SHORT_DESCRIPTION)
                dim.setShortValueDescriptionAttribute(attr);
        }

        updateMetadata();

        // The parent dimension object is reset after the attribute is added, as delete does after
        // removing it.
        m_parentDimensionDO.reset();
        super.create(con);
    }

    public void delete(Connection con)
        throws SQLException
    {
        assert this.m_dimensionDO != null;
        m_dimensionDO.getDimension().removeAttribute(getAttribute());
        m_parentDimensionDO.reset();
        super.delete(con);
    }

    public void update(Connection con, DataObject obj)
        throws Exception
    {
        UUniqueKeyAttrDO udo = (UUniqueKeyAttrDO)obj;
        // The metadata written comes from the passed object, not from this one.
        udo.updateMetadata();
        super.update(con, obj);
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        // Fields are copied by reference, so the clone shares m_dataType with the original: a
        // type, size or scale change on either shows on both, as do changes to the shared
        // dimension copy or unique level.
        UUniqueKeyAttrDO newDO = (UUniqueKeyAttrDO)super.clone();
        newDO.m_uniqueLevelDO = this.m_uniqueLevelDO;
        newDO.m_parentDimensionDO = this.m_parentDimensionDO;
        newDO.m_classification = this.m_classification;
        newDO.m_dataType = this.m_dataType;
        newDO.m_defaultOrder = this.m_defaultOrder;
        newDO.m_multiLingual = this.m_multiLingual;

        newDO.m_dimensionDO = this.m_dimensionDO;

        return newDO;
    }

    public void init()
    {
        m_uniqueLevelDO = null;
    }

    private void findLevelDO()
    {
        // The break leaves only the inner loop, so scanning continues through later levels and the
        // last level listing the attribute wins; with no match the cached level is left unchanged.
        for (ULevelDO ldo : m_parentDimensionDO.getLevelDOs())
        {
            for (MdmBaseAttribute ua : ldo.getLevel().getUniqueKeyAttributes())
            {
                if (ua.equals(getAttribute()))
                {
                    m_uniqueLevelDO = ldo;
                    break;
                }
            }
        }
    }

    private void updateMetadata()
    {
        MdmBaseAttribute attr = getAttribute();
        PrimaryDimensionOrganization org = getDimensionDO().getDimension().getOrganization();
        // The index flag is written only for AW-organized dimensions; with any other organization
        // isIndex has no effect here.
        if (org instanceof AWPrimaryDimensionOrganization)
        {
            ((AWPrimaryDimensionOrganization)org).getAttributeOrganization(attr).
                setCreateAttributeIndex(isIndex());
        }

        // The attribute is removed from the unique-key list of every level of the dimension copy
        // before being added to the chosen level, and the break stops scanning each list right
        // after it changes; if no unique level is found the attribute ends on none.
        for (ULevelDO ldo : m_dimensionDO.getLevelDOs())
        {
            for (MdmBaseAttribute ua : ldo.getLevel().getUniqueKeyAttributes())
            {
                if (ua.equals(attr))
                {
                    ldo.getLevel().removeUniqueKeyAttribute(attr);
                    break;
                }
            }
        }

        ULevelDO uldo = getUniqueLevelDO();
        if (uldo != null)
        {
            uldo.getLevel().addUniqueKeyAttribute(attr);
        }
    }

    private Classification m_classification;
    private boolean m_multiLingual;
    private boolean m_index;
    private boolean m_defaultOrder;

    private ULevelDO m_uniqueLevelDO;

    private UDimensionDO m_parentDimensionDO;

    private UDimensionDO m_dimensionDO;

    private OracleSQLDataType m_dataType;
}
