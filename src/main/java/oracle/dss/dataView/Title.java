/*
 * A BaseTitle that keeps its XML in a TitleXML and reports Dataview's title name and ID; without
 * text it starts with the default title text.
 */
package oracle.dss.dataView;

/**
 * The title of a dataview.
 */
public class Title extends BaseTitle {

    public Title(Dataview dataView) {
        this(DataviewDefaultValues.getBaseTitleText(), dataView);
    }

    public Title(String text, Dataview dataView) {
        super(text, dataView);
        _baseTitleXML = new TitleXML(this, m_version);
    }

    public String getComponentName() {
        return Dataview.TITLE_NAME;
    }

    public int getID() {
        return Dataview.TITLE;
    }
}
