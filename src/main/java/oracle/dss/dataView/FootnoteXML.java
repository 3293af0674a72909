package oracle.dss.dataView;

/**
 * The XML of a view's footnote.
 */
public class FootnoteXML extends BaseTitleXML {

    /**
     * Adds nothing to BaseTitleXML; it passes the title and version straight through.
     */
    public FootnoteXML(BaseTitleAttributes title, String version) {
        super(title, version);
    }
}
