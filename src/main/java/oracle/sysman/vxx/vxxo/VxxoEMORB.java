package oracle.sysman.vxx.vxxo;

/**
 * The object request broker a console talks to the management server through (no server is
 * rebuilt here, so none is started).
 */
public interface VxxoEMORB
{
}
