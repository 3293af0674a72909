/*
 * Implemented to receive each AlertEvent through alert(AlertEvent).
 */
package oracle.dss.dataView;


public interface AlertListener extends java.util.EventListener {
    public void alert(AlertEvent alertEvent);
}
