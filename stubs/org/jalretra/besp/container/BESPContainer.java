/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.container;

import java.util.Iterator;
import java.util.ServiceLoader;

import org.jalretra.besp.model.ModelContainerEvent;
import org.jalretra.besp.model.ModelContainerListener;
import org.jalretra.besp.model.fmfw.World;
import org.jalretra.besp.presentation.guifw.AbstractInternalFrameComponent;
import org.jalretra.besp.presentation.guifw.PresentationContainer;

/** Holds the world of the model and the components that present it. */
public class BESPContainer {

	private final World world;
	private final PresentationContainer presentationContainer = new PresentationContainer(this);

	public BESPContainer(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public PresentationContainer getPresentationContainer() {
		return presentationContainer;
	}

	public void openWorld() {
		ModelContainerEvent event = new ModelContainerEvent(this);
		presentationContainer.notifyComponents(ModelContainerListener.class, l -> l.prepareWorldOpen(event));
		world.initializeWorld();
		world.initializeAgents();
		presentationContainer.notifyComponents(ModelContainerListener.class, l -> l.worldOpened(event));
	}

	public void closeWorld() {
		ModelContainerEvent event = new ModelContainerEvent(this);
		presentationContainer.notifyComponents(ModelContainerListener.class, l -> l.prepareWorldClose(event));
		presentationContainer.notifyComponents(ModelContainerListener.class, l -> l.worldClosed(event));
		presentationContainer.notifyComponents(AbstractInternalFrameComponent.class, c -> c.terminate());
	}

	/** Calls initializePlugin(this) on each plug-in named in the class path's service files. */
	public void loadPlugins() throws ReflectiveOperationException {
		Iterator<ServiceLoader.Provider<BESPPlugin>> plugins =
				ServiceLoader.load(BESPPlugin.class).stream().iterator();
		while (plugins.hasNext()) {
			plugins.next().type().getMethod("initializePlugin", BESPContainer.class).invoke(null, this);
		}
	}
}
