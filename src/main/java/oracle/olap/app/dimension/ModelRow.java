/*
 * Holds one dimension member for display: its value, description and an equation string, each set
 * through a setter or the three-argument constructor.
 */
package oracle.olap.app.dimension;

public class ModelRow {
    /**
     * All three fields are package-visible, so code in this package can read them without the
     * getters.
     */
    String m_value;
    String m_description;
    String m_equation;
    public ModelRow() {
        super();
    }    
    
    public ModelRow(String value, String description, String equation) {
        super();
        this.m_value = value;
        m_description = description;
        m_equation = equation;
    }
    
    public void setValue(String value) {
        m_value = value;
    }

    public String getValue() {
        return m_value;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public String getDescription() {
        return m_description;
    }

    public void setEquation(String equation) {
        m_equation = equation;
    }

    public String getEquation() {
        return m_equation;
    }
}
