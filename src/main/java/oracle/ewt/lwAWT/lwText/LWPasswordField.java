package oracle.ewt.lwAWT.lwText;

import java.awt.Toolkit;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

/**
 A text component used to enter passwords.
 <p>
 Cut and copy are not allowed on a passwordfield, and input methods
 are disabled.
 */

public class LWPasswordField
    extends LWTextField
{

    /**
     This constant indicates text should be aligned to the left.
     */
    public static final int ALIGNMENT_LEFT = 1;

    /**
     This constant indicates that text should be aligned to the reading
     direction.
     */
    public static final int ALIGNMENT_RIGHT = 2;

    /**
     This constant indicates text should be displayed centered.
     */
    public static final int ALIGNMENT_CENTER = 3;

    public LWPasswordField()
    {
        // Every constructor calls _init() after the superclass constructor, so input methods are
        // off for every instance.
        _init();
    }

    public LWPasswordField(String label_)
    {
        super(label_);
        _init();
    }

    public LWPasswordField(int columns_)
    {
        super(columns_);
        _init();
    }

    public LWPasswordField(String label_, int columns_)
    {
        super(label_, columns_);
        _init();
    }

    /**
     * Returns the class ID to use.
     */
    public Object getUIClassID()
    {
        // This ID differs from the text field's, so a password-specific UI is selected.
        return "PasswordFieldUI";
    }

    /**
     * The copy method is not allowed on passwordFields.
     */
    public void copy()
    {
        // Beeps and leaves the clipboard untouched; cut() does the same and leaves the text in
        // place.
        Toolkit.getDefaultToolkit().beep();
    }

    /**
     * The cut method is not allowed on passwordFields.
     */
    public void cut()
    {
        Toolkit.getDefaultToolkit().beep();
    }

    /**
     * Returns a version of the AccessibleLWPasswordField Context.
     */
    protected AccessibleContext createAccessibleContext()
    {
        return new PWAccess();
    }

    class PWAccess
        extends LWTextField.Access
    {
        public AccessibleRole getAccessibleRole()
        {
            return AccessibleRole.PASSWORD_TEXT;
        }
    }

    /**
     * This is empty, so the internal copy path transfers nothing from a password field.
     */
    void __copySelectedText() {}

    protected String getDefaultName()
    {
        // Password fields are numbered with their own counter, so the first default name ends in
        // 0, the next in 1.
        return getBaseClassName() + _sInstanceCounter++;
    }

    //
    //Private methods
    //

    private void _init()
    {
        // With input methods off, keystrokes reach the field without composition.
        enableInputMethods(false);
    }

    //
    // members
    //

    private static int _sInstanceCounter;
}
