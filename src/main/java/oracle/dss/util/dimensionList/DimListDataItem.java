/*
 * Declares what a DimensionList row carries: text, description, value and prefix strings, and
 * data, prefix, opened and closed icons. It also holds the row's level, its drill state, whether
 * its context icon is visible, and the flags and full path of a calculated member. Accessors come
 * in get/set pairs.
 */
package oracle.dss.util.dimensionList;

import javax.swing.Icon;

/**
 * One row of a DimensionList: its text, description and value, its level in the hierarchy, its
 * drill state (see DimensionList.DRILLSTATE_...) and the icons drawn with it.
 */
public interface DimListDataItem
{
    public String getText();

    public void setText(String text);

    public String getDescription();

    public void setDescription(String description);

    public String getValue();

    public void setValue(String value);

    public String getPrefix();

    public void setPrefix(String prefix);

    public Icon getDataIcon();

    public void setDataIcon(Icon icon);

    public Icon getPrefixIcon();

    public void setPrefixIcon(Icon icon);

    public int getLevel();

    public void setLevel(int level);

    public int getDrillState();

    public void setDrillState(int drillState);

    /**
     * Sets five properties in one call, in this argument order: text, level, drill state,
     * description, value.
     */
    public void setProperties(String text, int level, int drillState, String description, String value);

    public String getMetaInfo();

    public void setMetaInfo(String info);

    public boolean getIsCalcMember();

    public void setIsCalcMember(boolean flag);

    public boolean getIsCalcMemberFolder();

    public void setIsCalcMemberFolder(boolean flag);

    public String getCalcMemberFullPath();

    public void setCalcMemberFullPath(String fullpath);

    public boolean isContextIconVisible();

    public void setContextIconVisible(boolean set);

    public Icon getOpenedIcon();

    public void setOpenedIcon(Icon icon);

    public Icon getClosedIcon();

    public void setClosedIcon(Icon icon);
}
