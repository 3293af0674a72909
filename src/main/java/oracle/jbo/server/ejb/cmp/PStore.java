/*
 * Per-bean attribute store, addressed by integer position and removable as a whole.
 */
package oracle.jbo.server.ejb.cmp;

public interface PStore
{
    public void remove();
    public void setAttribute(int pos, Object o);
    public Object getAttribute(int pos); 
}
