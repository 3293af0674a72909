package oracle.dss.dataView;

/**
 * Supplies the text of a header or footer of a printout page, instead of the text the painter
 * holds, for the sections that ViewPrinter.setHeadersAndFootersUsingCallback names.
 */
public interface CustomHeaderAndFooterCallback {
    /**
     * Returns the lines of the given header or footer (ViewPrinter.HEADER_LEFT ...
     * FOOTER_RIGHT) for the given page; the lines may hold key tokens such as "&amp;Page".
     *
     * @param pagePosition the horizontal and vertical position of the page in the printout
     */
    public String[] getStrings(int type, int pageNumber, int[] pagePosition);
}
