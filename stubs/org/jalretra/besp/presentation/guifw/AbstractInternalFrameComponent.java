/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.presentation.guifw;

import javax.swing.JInternalFrame;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.model.fmfw.update.UpdateClockListener;

/** A component that the host shows on the desktop of its main window. */
public abstract class AbstractInternalFrameComponent extends JInternalFrame {

	BESPContainer container;

	public AbstractInternalFrameComponent() {
		super("", true, true, true, true);
	}

	public abstract void initialize();

	public abstract void terminate();

	public World getWorld() {
		return container.getWorld();
	}

	public void addUpdateClockListener(UpdateClockListener listener) {
		getWorld().addUpdateClockListener(listener);
	}

	public void removeUpdateClockListener(UpdateClockListener listener) {
		getWorld().removeUpdateClockListener(listener);
	}
}
