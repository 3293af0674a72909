/*
 * Bundles the arrays describing a paging control: layer names, a two-dimensional members array,
 * current, maximum and start hPos values, and previous and next flags. The constructor keeps the
 * caller's arrays without copying or checks, so later changes by the caller show through, and the
 * public fields are the same references the getters return.
 */
package oracle.dss.thin.laf.browser.dataView;

public class PagingControlModel
{

    public PagingControlModel(String layers[], String members[][], int hPos[], int hPosMax[], int hPosStartIndex[], boolean bPreviousMembers[], boolean bNextMembers[])
    {
        m_layers = layers;
        m_members = members;
        m_hPos = hPos;
        m_hPosMax = hPosMax;
        m_hPosStartIndex = hPosStartIndex;
        m_bPreviousMembers = bPreviousMembers;
        m_bNextMembers = bNextMembers;
    }

    public String[] getLayers()
    {
        return m_layers;
    }

    public String[][] getMembers()
    {
        return m_members;
    }

    public int[] getHPos()
    {
        return m_hPos;
    }

    public int[] getHPosMax()
    {
        return m_hPosMax;
    }

    public int[] getHPosStartIndex()
    {
        return m_hPosStartIndex;
    }

    public boolean[] getPreviousMembers()
    {
        return m_bPreviousMembers;
    }

    public boolean[] getNextMembers()
    {
        return m_bNextMembers;
    }

    public String m_layers[];
    public String m_members[][];
    public int m_hPos[];
    public int m_hPosMax[];
    public int m_hPosStartIndex[];
    public boolean m_bNextMembers[];
    public boolean m_bPreviousMembers[];
}
