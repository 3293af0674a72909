package oracle.AWAction;

import oracle.AWXML.AWException;
import oracle.AWXML.BaseObject;
import oracle.express.idl.util.XMLWriter;

/**
 * Create action: creates m_activeObject either plainly or positioned FIRST, AFTER or BEFORE a
 * reference object, using the owning interaction's connection.
 */
public class Create extends AWAction {
    private String m_type = null;
    private BaseObject m_referenceObj = null;

    public Create() {
    }

    /**
     * Init this <code> Create </code> object by using the supplied Interaction.
     *
     * @param owner - <code> Interaction </code> is the interaction that
     * will be contain this <code> Create</code> action.
     */
    public Create(Interaction owner) {
        super(owner);
    }

    /**
     * Obtain the <code> Type </code> of this <code> Create </code> objects method.
     *
     * @return String the Type of this <code> Create </code> actions.
     */
    public String getType() {
        return m_type;
    }

    /**
     * Set the <code> Type </code> of this <code> Create </code>. Currently, this
     * supports the FIRST, AFTER and BEFORE values.
     *
     * @param aType - <code> String</code> the <code> Type</code> of <code> Create </code> that
     * will be executed.
     */
    public void setType(String aType) {
        m_type = aType;
    }

    /**
     * Return a BaseObject reference contained within this object. This is only
     * used when the Create Type is AFTER OR BEFORE.
     *
     * @return BaseObject - <code> BaseObject </code> reference used in Create.
     */
    public BaseObject getBaseObject() {
        return m_referenceObj;
    }

    /**
     * Specify an BaseObject to use in a AFTER OR BEFORE Create. This object is used
     * as reference in the Create Action.
     *
     * @param aBaseObject - <code> BaseObject </code> to use as reference in
     * the Create Action.
     */
    public void setBaseObject(BaseObject aBaseObject) {
        m_referenceObj = aBaseObject;
    }


    /**
     * Contents are written one indent level deeper than the Create tags. Each s_Indent increment
     * is paired with a decrement, so the level ends where it began.
     */
    public String WriteToXML() {
        String s = null;
        String createStr = TAB() + WriteElementStart("Create");
        String atts = WriteAttributesToXML();
        createStr = createStr + atts;
        createStr = createStr + s_EndTag + s_NEWLINE;
        s_Indent++;
        String contents = WriteContentsToXML();
        if (contents != null)
            createStr = createStr + contents;
        s_Indent--;
        createStr = createStr + TAB() + WriteElementEndTag("Create");
        // createStr is never null here, so the trailing newline is always appended.
        if (createStr != null)
            createStr = createStr + s_NEWLINE;
        return createStr;
    }

    public void WriteToXML(StringBuffer sbuf) {
        sbuf.append(TAB());
        sbuf.append(WriteElementStart("Create"));
        sbuf.append(WriteAttributesToXML());
        sbuf.append(s_EndTag);
        sbuf.append(s_NEWLINE);
        s_Indent++;
        WriteContentsToXML(sbuf);
        s_Indent--;
        sbuf.append(TAB());
        sbuf.append(WriteElementEndTag("Create"));
        sbuf.append(s_NEWLINE);
    }

    public void WriteToXML(XMLWriter writer) {

        writer.append(TAB());
        writer.append(WriteElementStart("Create"));
        writer.append(WriteAttributesToXML());
        writer.append(s_EndTag);
        writer.append(s_NEWLINE);
        s_Indent++;
        WriteContentsToXML(writer);
        s_Indent--;
        writer.append(TAB());
        writer.append(WriteElementEndTag("Create"));
        writer.append(s_NEWLINE);

    }



    /**
     * Type is written only when set. If the base attributes are null, Type alone is returned; if
     * both are null, the result is null.
     */
    public String WriteAttributesToXML() {
        String s = super.WriteAttributesToXML();
        if (m_type != null) {
            if (s == null)
                s = WriteAsAttribute("Type", m_type);
            else
                s = s + WriteAsAttribute("Type", m_type);
        }
        return s;
    }


    /**
     * Nests a BaseObject element holding the reference IDRef, two levels below the caller. The
     * indent is restored before returning. With no reference object and null base contents, the
     * result is null.
     */
    public String WriteContentsToXML() {
        String s = super.WriteContentsToXML();
        s_Indent++;
        if (m_referenceObj != null) {
            if (s == null)
                s = TAB() + WriteElementStart("BaseObject") + s_EndTag + s_NEWLINE;
            else
                s = s + TAB() + WriteElementStart("BaseObject") + s_EndTag + s_NEWLINE;
            s_Indent++;
            // s was just assigned above, so only the concatenating branch can run here.
            if (s == null)
                s = WriteAsIDRef("ReferenceObj", m_referenceObj);
            else
                s = s + WriteAsIDRef("ReferenceObj", m_referenceObj);
            s_Indent--;
            s = s + TAB() + WriteElementEndTag("BaseObject") + s_NEWLINE;
        }
        s_Indent--;
        return s;
    }



    /**
     * Same layout as the String form, appended to sbuf instead of returned.
     */
    public void WriteContentsToXML(StringBuffer sbuf) {
        super.WriteContentsToXML(sbuf);
        s_Indent++;

        if (m_referenceObj != null) {
            sbuf.append(TAB());
            sbuf.append(WriteElementStart("BaseObject"));
            sbuf.append(s_EndTag);
            sbuf.append(s_NEWLINE);
            s_Indent++;
            sbuf.append(WriteAsIDRef("ReferenceObj", m_referenceObj));
            s_Indent--;
            sbuf.append(TAB());
            sbuf.append(WriteElementEndTag("BaseObject"));
            sbuf.append(s_NEWLINE);
        }
        s_Indent--;
    }

    public void WriteContentsToXML(XMLWriter writer) {

        super.WriteContentsToXML(writer);
        s_Indent++;
        if (m_referenceObj != null) {
            writer.append(TAB());
            writer.append(WriteElementStart("BaseObject"));
            writer.append(s_EndTag);
            writer.append(s_NEWLINE);
            s_Indent++;
            writer.append(WriteAsIDRef("ReferenceObj", m_referenceObj));
            s_Indent--;
            writer.append(TAB());
            writer.append(WriteElementEndTag("BaseObject"));
            writer.append(s_NEWLINE);
        }
        s_Indent--;

    }


    /**
     * Execute this <code> Create </code> action. AW specified in the m_activeObject
     * variable will be created.
     *
     * @exception AWException - when there is an errors creating the AW.
     */
    public void Execute() {
        // Checked before the try block, so this error is thrown as is. The catch below reads
        // getName() on the active object and could not run with it null.
        if (m_activeObject == null)
            throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"CREATE", "NO",
                                                                        " AW Object supplied"});

        try {
            if (m_type == null) {
                m_activeObject.Create(m_owner.getConnection());
            }
            else {
                // Type is compared case-insensitively. A value other than FIRST, AFTER or BEFORE
                // matches no branch, so nothing is created and no error is raised.
                if (m_type.toUpperCase().equals("FIRST")) {
                    m_activeObject.CreateFirst(m_owner.getConnection());
                }
                if (m_type.toUpperCase().equals("AFTER")) {
                    // AFTER and BEFORE need a reference object. This error is caught below and
                    // rethrown with the active object's name.
                    if (m_referenceObj == null) {
                        throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"CREATE", "NO Reference", " AW Object supplied"});
                    }
                    m_activeObject.CreateAfter(m_owner.getConnection(),
                                               m_referenceObj);
                }
                if (m_type.toUpperCase().equals("BEFORE")) {
                    if (m_referenceObj == null) {
                        throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"CREATE", "NO Reference", " AW Object supplied"});
                    }
                    m_activeObject.CreateBefore(m_owner.getConnection(),
                                                m_referenceObj);
                }

            }
        }
        catch (Exception e) {
            // Every failure, including the missing-reference errors above, is rethrown with the
            // object's name and the original exception as cause.
            throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"CREATE", m_activeObject.getName()}, e);
        }
    }

}  //end of class def
