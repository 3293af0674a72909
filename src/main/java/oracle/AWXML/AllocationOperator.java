/*
 * Holds one allocation operator as an OperatorType, starting as Even, and renders it as an
 * AllocationOperator XML element. setOpcode checks a name against a fixed list of full operator
 * names before it replaces the stored OperatorType. isAllocationOperator is a separate static test
 * that also accepts two-letter keys. WriteToXML asks WriteContentsToXML for the body, which
 * appends the operator's own XML after whatever the base class writes.
 */
package oracle.AWXML;

public class AllocationOperator extends BaseObject {
  private OperatorType m_opcode = new OperatorType("Even");

  /** Constructor
   * Creates a new instance of AllocationOperator
   */
  @SuppressWarnings("oracle.jdeveloper.java.uninitialized-fields")
  protected AllocationOperator() {
  }

  /** Constructor
   * @param obj The base class.
   * Creates a new instance of AllocationOperator
   */
  public AllocationOperator(BaseObject obj) {
    super(obj);
  }

  public String WriteToXML() {
    String me = null;

    me = TAB() + WriteElementStart("AllocationOperator");

    me = me + WriteAttributesToXML();

    // The indent level is raised only while the contents are built, so nested lines come out one
    // level deeper than this element's tags, and it is restored before the end tag is written.
    s_Indent++;
    String contents = WriteContentsToXML();
    s_Indent--;

    if (contents == null) {
      me = me + s_EndElementTag + s_NEWLINE;
    } else {
      me = me + s_EndTag + s_NEWLINE;
      me = me + contents;
      me = me + TAB() + WriteElementEndTag("AllocationOperator") + s_NEWLINE;
    }

    return me;
  }

  public String WriteAttributesToXML() {
    return super.WriteAttributesToXML();
  }

  // write out 'm_opcode' property (OperatorType)
  public String WriteContentsToXML() {
    String me = null;

    me = super.WriteContentsToXML();

    // The base class returns null when it has nothing to write, and the operator then forms the
    // whole body.
    if (me == null) {
      me = m_opcode.WriteToXML();
    } else {
      me = me + m_opcode.WriteToXML();
    }

    return me;
  }

  public void setOperatorType(OperatorType opc) {
    m_opcode = opc;
  }

  public OperatorType getOperatorType() {
    return m_opcode;
  }

  public String getOpcode() {
    return m_opcode.toString();
  }

  public void setOpcode(String data) {
    boolean isvalid = false;

    // Matching ignores case, but the OperatorType is built from the text as passed, not from an
    // upper-cased form. A null argument throws NullPointerException at the first equalsIgnoreCase.
    if (data.equalsIgnoreCase("COPY") || data.equalsIgnoreCase("HCOPY") || data.equalsIgnoreCase("MIN") ||
        data.equalsIgnoreCase("MAX") || data.equalsIgnoreCase("FIRST") || data.equalsIgnoreCase("LAST") ||
        data.equalsIgnoreCase("HFIRST") || data.equalsIgnoreCase("HLAST") || data.equalsIgnoreCase("EVEN") ||
        data.equalsIgnoreCase("HEVEN") || data.equalsIgnoreCase("PROPORTIONAL")) {
      isvalid = true;
    }

    if (isvalid == false) {
      throw new AWException("AWXML-ERR-NUM-120005", new Object[] { data });
    }

    m_opcode = new OperatorType(data);
  }

  public String toString() {
    return m_opcode.toString();
  }

  public static boolean isAllocationOperator(String in_key) {
    boolean bret = false;
    // Upper-casing first makes the test case-insensitive, and a null key throws
    // NullPointerException. Besides the same eleven full names that setOpcode takes, it accepts a
    // two-letter key for each. For example, "co" becomes CO and returns true, though setOpcode
    // would reject CO.
    String key = in_key.toUpperCase();


    if (key.equals("CO") || key.equals("COPY") || key.equals("HC") || key.equals("HCOPY") ||
        key.equals("EV") || key.equals("EVEN") || key.equals("HE") || key.equals("HEVEN") ||
        key.equals("PR") || key.equals("PROPORTIONAL") || key.equals("MA") || key.equals("MAX") ||
        key.equals("MI") || key.equals("MIN") || key.equals("FI") || key.equals("FIRST") ||
        key.equals("LA") || key.equals("LAST") || key.equals("HF") || key.equals("HFIRST") ||
        key.equals("HL") || key.equals("HLAST")) {
      bret = true;
    }

    return bret;
  }
}
