/*
 * Callback receiving an outcome's name, session time, channel and weight.
 */
package app.influence.model;

import app.push.OutcomeWeight;

public interface OutcomeCallback {
	void onOutcome(String outcomeName, int sessionTime, OutcomeChannel channel, OutcomeWeight weight);
}
