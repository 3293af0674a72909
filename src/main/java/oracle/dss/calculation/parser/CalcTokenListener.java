package oracle.dss.calculation.parser;

import java.util.EventListener;

/**
 * Receives a CalcTokenEvent for each token reported. getTokenEventType() on the event gives the
 * reason, TOKEN_AVAILABLE by default.
 */
public interface CalcTokenListener extends EventListener {

	/**
	 * This method is called whenever a token is available.
	 * @param evt evt
	 */
	void calcTokenAvailable( CalcTokenEvent evt );
}
