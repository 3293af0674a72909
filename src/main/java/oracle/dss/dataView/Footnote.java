/*
 * Makes a dataview's footnote: a base title that starts from the default title text, writes itself
 * through FootnoteXML, and reports the dataview's footnote name and id.
 */
package oracle.dss.dataView;

/**
 * The footnote of a dataview.
 */
public class Footnote extends BaseTitle {

    public Footnote(Dataview dataView) {
        this(DataviewDefaultValues.getBaseTitleText(), dataView);
    }

    public Footnote(String text, Dataview dataView) {
        super(text, dataView);
        _baseTitleXML = new FootnoteXML(this, m_version);
    }

    public String getComponentName() {
        return Dataview.FOOTNOTE_NAME;
    }

    public int getID() {
        return Dataview.FOOTNOTE;
    }
}
