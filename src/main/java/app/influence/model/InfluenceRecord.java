/*
 * Immutable pairing of an influence id with its channel.
 */
package app.influence.model;

import app.push.tracking.model.InfluenceChannel;
import kotlin.jvm.internal.Intrinsics;

public class InfluenceRecord {

	public final String influenceId;
	public final InfluenceChannel channel;

	public InfluenceRecord(String influenceId, InfluenceChannel channel) {
		// Kotlin's null checks throw at construction, so a record never holds a null id or
		// channel.
		Intrinsics.checkNotNullParameter(influenceId, "influenceId");
		Intrinsics.checkNotNullParameter(channel, "channel");
		this.influenceId = influenceId;
		this.channel = channel;
	}
}
