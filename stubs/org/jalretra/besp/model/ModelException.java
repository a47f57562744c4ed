/* Stand-in for the simulation host (BESP), which no registry serves: only what the model calls. */
package org.jalretra.besp.model;

public class ModelException extends RuntimeException {

	public ModelException(String message) {
		super(message);
	}
}
