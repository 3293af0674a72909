package oracle.dss.dataView;

/**
 * The XML of a view's title.
 */
public class TitleXML extends BaseTitleXML {

    /**
     * Adds nothing to BaseTitleXML; only its type differs from SubtitleXML.
     */
    public TitleXML(BaseTitleAttributes title, String version) {
        super(title, version);
    }
}
