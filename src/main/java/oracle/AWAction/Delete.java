package oracle.AWAction;

import oracle.AWXML.AWException;

/**
 * Delete action: deletes m_activeObject through the owning interaction's connection.
 */
public class Delete extends AWAction {
    public Delete() {
    }

    /**
     * Init this <code> Delete </code> object by using the supplied Interaction.
     *
     * @param owner - <code> Interaction </code> is the interaction that
     * will be contain this <code> Delete </code> action.
     */
    public Delete(Interaction owner) {
        super(owner);
    }

    /**
     * Execute this <code> Delete </code> action. Object specified in the m_activeObject
     * variable will be deleted.
     *
     * @exception AWException - when there is an errors deleting the object.
     */
    public void Execute() {
        // Checked outside the try, because the catch below reads getId() on the active object.
        if (m_activeObject == null) 
            throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"DELETE", "NO",
                                                                        " Object supplied"});
        try {  
            m_activeObject.Delete(m_owner.getConnection());
        }
        catch (Exception e) {
            // Unlike Create, the failure is reported with the object's id rather than its name.
            throw new AWException("AWXML-ERR-NUM-700000", new Object[] {"DELETE", m_activeObject.getId()}, e);
        }
    }

    public String WriteToXML() {
        String s = null;

        String deleteStr = TAB() + WriteElementStart("Delete");
        String atts = WriteAttributesToXML();
        deleteStr = deleteStr + atts;
        deleteStr = deleteStr + s_EndTag + s_NEWLINE;
        s_Indent++;
        String contents = WriteContentsToXML();
        if (contents != null)
            deleteStr = deleteStr + contents;
        s_Indent--;
        deleteStr = deleteStr + TAB() + WriteElementEndTag("Delete");
        // deleteStr is never null here, so the trailing newline is always appended.
        if (deleteStr != null)
            deleteStr = deleteStr + s_NEWLINE;
        return deleteStr;
    }

    public String WriteAttributesToXML() {
        return super.WriteAttributesToXML();
    }

    public String WriteContentsToXML() {
        return super.WriteContentsToXML();
    }


}  //end of class def
