/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model.fmfw.behavior;

import org.jalretra.besp.model.fmfw.ChannelEvent;
import org.jalretra.besp.model.fmfw.Information;

/** Carries information both ways between two behaviours until it is closed. */
public class Channel {

	private final AbstractBehavior opener;
	private final AbstractBehavior other;
	private boolean closed = false;

	Channel(AbstractBehavior opener, AbstractBehavior other) {
		this.opener = opener;
		this.other = other;
	}

	/** Sends to the behaviour at the other end; a closed channel lets nothing more through. */
	void send(AbstractBehavior sender, Information information) {
		if (!closed) {
			AbstractBehavior receiver = sender == opener ? other : opener;
			sender.getWorld().post(new ChannelEvent(this, receiver, information));
		}
	}

	public void close() {
		closed = true;
	}
}
