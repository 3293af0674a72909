/*
 * A BaseTitle that keeps its XML in a SubtitleXML and reports Dataview's subtitle name and ID;
 * without text it starts with the default title text.
 */
package oracle.dss.dataView;

/**
 * The subtitle of a dataview.
 */
public class Subtitle extends BaseTitle {

    public Subtitle(Dataview dataView) {
        this(DataviewDefaultValues.getBaseTitleText(), dataView);
    }

    public Subtitle(String text, Dataview dataView) {
        super(text, dataView);
        _baseTitleXML = new SubtitleXML(this, m_version);
    }

    public String getComponentName() {
        return Dataview.SUBTITLE_NAME;
    }

    public int getID() {
        return Dataview.SUBTITLE;
    }
}
