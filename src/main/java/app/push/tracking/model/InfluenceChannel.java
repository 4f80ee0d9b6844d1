package app.push.tracking.model;

/**
 * Channel through which an influence arrived.
 */
public class InfluenceChannel {
}
