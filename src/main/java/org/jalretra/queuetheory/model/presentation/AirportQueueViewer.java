/*
 * Framework internal-frame window that holds an AirportQueuePanel and redraws it as the simulation
 * runs. Opening a world subscribes the viewer to clock updates and hands the world to the panel;
 * closing reverses both and passes null, so the panel must accept a null world. Each clock tick
 * and the end of a simulation trigger a repaint; the other lifecycle callbacks do nothing.
 */
package org.jalretra.queuetheory.model.presentation;

import java.awt.BorderLayout;
import java.awt.Dimension;

import org.jalretra.besp.model.ModelContainerEvent;
import org.jalretra.besp.model.ModelContainerListener;
import org.jalretra.besp.model.SimulationStateEvent;
import org.jalretra.besp.model.SimulationStateListener;
import org.jalretra.besp.model.fmfw.update.UpdateClockEvent;
import org.jalretra.besp.model.fmfw.update.UpdateClockListener;
import org.jalretra.besp.presentation.guifw.AbstractInternalFrameComponent;

public class AirportQueueViewer extends
									AbstractInternalFrameComponent
								implements
									UpdateClockListener,
									ModelContainerListener,
									SimulationStateListener {

	private BorderLayout borderLayout = new BorderLayout();
	private AirportQueuePanel airportQueuePanel = new AirportQueuePanel();
	
	public AirportQueueViewer() {
		// Frame initialization
		setTitle( "AirportQueueViewer" );
		setSize( new Dimension( 740, 340 ) );
		getContentPane().setLayout( borderLayout );
		getContentPane().add( airportQueuePanel, BorderLayout.CENTER );
	}
	

	public void initialize() {}
	public void terminate() {}

	public void clockGained(UpdateClockEvent e) {
		airportQueuePanel.repaint();
	}

	public void prepareWorldOpen(ModelContainerEvent ev) {
	}

	public void prepareWorldClose(ModelContainerEvent ev) {
	}

	public void simulationStopping(SimulationStateEvent ev) {
	}

	/**
	 * Repaints once more so the panel shows the state at the moment the simulation stopped.
	 */
	public void simulationStopped(SimulationStateEvent ev) {
		airportQueuePanel.repaint();
	}

	public void simulationStarted(SimulationStateEvent ev) {
	}

	public void worldOpened(ModelContainerEvent ev) {
		// Paired with removeUpdateClockListener in worldClosed, so clock repaints stop when the
		// world closes.
		addUpdateClockListener(this);
		airportQueuePanel.setWorld(getWorld());
		airportQueuePanel.repaint();
	}

	public void worldClosed(ModelContainerEvent ev) {
		removeUpdateClockListener(this);
		airportQueuePanel.setWorld(null);
		airportQueuePanel.repaint();
	}
}
