package app.push;

/**
 * Weight given to a reported outcome.
 */
public class OutcomeWeight {
}
