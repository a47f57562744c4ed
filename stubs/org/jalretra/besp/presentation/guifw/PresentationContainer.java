/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.presentation.guifw;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.function.Consumer;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.Timer;

import org.jalretra.besp.container.BESPContainer;
import org.jalretra.besp.model.ModelContainerEvent;
import org.jalretra.besp.model.ModelContainerListener;
import org.jalretra.besp.model.ModelException;
import org.jalretra.besp.model.SimulationStateEvent;
import org.jalretra.besp.model.SimulationStateListener;

/**
 * The main window: a desktop for the components, a Show menu with what the plug-ins added, and a
 * Simulation menu whose Start and Stop run a timer that steps the world.
 */
public class PresentationContainer {

	private final BESPContainer container;
	private final JDesktopPane desktop = new JDesktopPane();
	private final JMenu showMenu = new JMenu("Show");
	private final Timer timer;

	public PresentationContainer(BESPContainer container) {
		this.container = container;
		timer = new Timer(200, e -> container.getWorld().step());
	}

	public void addMenuElementToShowMenu(CreateComponentAction action) {
		action.presentationContainer = this;
		showMenu.add(action);
	}

	public JMenu getShowMenu() {
		return showMenu;
	}

	public JDesktopPane getDesktop() {
		return desktop;
	}

	void openComponent(Class componentClass) {
		AbstractInternalFrameComponent component;
		try {
			component = (AbstractInternalFrameComponent) componentClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new ModelException("Cannot create " + componentClass.getName() + ": " + e);
		}
		component.container = container;
		desktop.add(component);
		component.setVisible(true);
		component.initialize();
		if (component instanceof ModelContainerListener) {
			((ModelContainerListener) component).worldOpened(new ModelContainerEvent(container));
		}
	}

	/** Calls each open component that is a listener of that type. */
	public <T> void notifyComponents(Class<T> listenerType, Consumer<T> call) {
		for (JInternalFrame frame : desktop.getAllFrames()) {
			if (listenerType.isInstance(frame)) {
				call.accept(listenerType.cast(frame));
			}
		}
	}

	public void showWindow() {
		JMenu simulation = new JMenu("Simulation");
		simulation.add("Start").addActionListener(e -> start());
		simulation.add("Stop").addActionListener(e -> stop());
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(showMenu);
		menuBar.add(simulation);
		JFrame frame = new JFrame("BESP");
		frame.setJMenuBar(menuBar);
		frame.setContentPane(desktop);
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				timer.stop();
				container.closeWorld();
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}

	private void start() {
		timer.start();
		SimulationStateEvent event = new SimulationStateEvent(container);
		notifyComponents(SimulationStateListener.class, l -> l.simulationStarted(event));
	}

	private void stop() {
		SimulationStateEvent event = new SimulationStateEvent(container);
		notifyComponents(SimulationStateListener.class, l -> l.simulationStopping(event));
		timer.stop();
		notifyComponents(SimulationStateListener.class, l -> l.simulationStopped(event));
	}
}
