package users.ntnu.fkh.springsetsupdown_pkg;

import org.colos.ejs.library.Simulation;

/**
 * Joins the model and its view: the model gets this simulation before the view is built, since
 * the view's elements already call the model's methods that use it.
 */
class springsetsupdownSimulation extends Simulation {
	public springsetsupdownSimulation(springsetsupdown _model) {
		_model._simulation = this;
		setModel(_model);
		setView(new springsetsupdownView(this, "drawingFrame", null));
	}
}
