package oracle.dss.dataView;

/**
 * A title of a view (title, subtitle, footnote, or a graph's axis title) as the title pages of
 * the customizers edit it: its text, kept with its tokens unparsed, and whether it shows.
 */
public interface Titles {
    /**
     * The text with its tokens still unparsed, as the title pages edit it.
     */
    public String getUnParseText();
    public void setText(String text);
    public boolean isVisible();
    public void setVisible(boolean visible);
    public void setHorizontalAlignment(int value);
}
