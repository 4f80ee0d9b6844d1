package app.influence.model;

/**
 * Body of a direct or indirect outcome.
 */
public class OutcomeBody {
}
