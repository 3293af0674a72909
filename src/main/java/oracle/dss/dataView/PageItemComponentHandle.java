package oracle.dss.dataView;

import oracle.dss.util.PageItemComponentInfo;

/**
 * The handle of one page item of the paging control.
 */
public class PageItemComponentHandle extends ComponentHandle {

    /**
     * The page item is kept in a PageItemComponentInfo, which getPageItem reads back.
     */
    public PageItemComponentHandle(int id, String name, Object component, int pageItem) {
        super(id, name, component, new PageItemComponentInfo(pageItem));
    }

    public int getPageItem() {
        return ((PageItemComponentInfo)m_componentInfo).getPageItem();
    }
}
