/*
 * Carries one validation failure: the message to show, the panel and component holding the bad
 * input, and any exception behind it.
 */
package oracle.olap.awm.dataobject.dialog;

import java.awt.Component;

import oracle.olap.awm.util.ResourceUtils;

public class ValidationError {
    
    public ValidationError(String errorResourceId, String error, PropertyPanel offendingPanel, Component offendingComponent, Throwable exception) {
        super();
        m_offendingPanel = offendingPanel;
        m_offendingComponent = offendingComponent;
        m_exception = exception;
        // When both are given, the resource id takes precedence over the literal text. When
        // neither is given, the message keeps its declared default.
        if (errorResourceId != null)
            m_error = ResourceUtils.getString(errorResourceId);
        else if (error != null)
            m_error = error;
    }
    
    public String getError() {
        return m_error;
    }
    
    public PropertyPanel getOffendingPanel() {
        return m_offendingPanel;
    }
    
    public Component getOffendingComponent() {
        return m_offendingComponent;
    }
    
    public Throwable getException() {
        return m_exception;
    }
    
    /**
     * This empty default stays when no message source is given.
     */
    private String m_error = ""; //$NON-NLS-1$

    private PropertyPanel m_offendingPanel = null;
    private Component m_offendingComponent = null;
    private Throwable m_exception = null;    
}
