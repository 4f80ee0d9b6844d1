/*
 * Pairs an optional direct and indirect outcome body; both fields stay mutable after construction.
 */
package app.influence.model;

public final class OutcomeSource {
	public OutcomeBody directBody;
	public OutcomeBody indirectBody;

	public OutcomeSource(OutcomeBody directBody, OutcomeBody indirectBody) {
		this.directBody = directBody;
		this.indirectBody = indirectBody;
	}

	@Override
	public String toString() {
		// Produces, for example, "OSOutcomeSource{directBody=null, indirectBody=X}". A null body
		// prints as "null" rather than throwing.
		StringBuilder builder = new StringBuilder("OSOutcomeSource{directBody=");
		builder.append(this.directBody);
		builder.append(", indirectBody=");
		builder.append(this.indirectBody);
		builder.append('}');
		return builder.toString();
	}
}
