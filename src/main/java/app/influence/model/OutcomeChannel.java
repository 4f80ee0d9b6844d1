package app.influence.model;

/**
 * Channel an outcome is reported for.
 */
public class OutcomeChannel {
}
