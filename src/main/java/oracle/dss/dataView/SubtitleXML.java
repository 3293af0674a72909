package oracle.dss.dataView;

/**
 * The XML of a view's subtitle.
 */
public class SubtitleXML extends BaseTitleXML {

    /**
     * Adds nothing to BaseTitleXML; only its type differs from TitleXML.
     */
    public SubtitleXML(BaseTitleAttributes title, String version) {
        super(title, version);
    }
}
