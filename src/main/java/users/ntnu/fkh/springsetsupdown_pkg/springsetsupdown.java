package users.ntnu.fkh.springsetsupdown_pkg;

import org.colos.ejs.library.Model;

/**
 * Model half of the simulation: n masses, each on a spring drawn twice with the same height y[i],
 * hanging from the ceiling at (x[i], ymax) and standing on the floor at (x2[i], ymin). At y = 0
 * both springs have their natural length.
 */
public class springsetsupdown extends Model {
	public springsetsupdownSimulation _simulation = null;
	public springsetsupdownView _view = null;

	// Variable declarations
	public double t, dt, range, xmin, xmax, ymin, ymax, size, pi, stroke;
	public int npt, n;
	public double x[], x2[], dy[], dy2[], y[], vy[], k[], m[];
	public String msg[];
	public double g, vcst, b, ki, mi;
	public int id;
	public boolean show;

	public static void main(String[] args) {
		new springsetsupdown();
	}

	public springsetsupdown() {
		new springsetsupdownSimulation(this);
	}

	@Override
	public void _resetModel() {
		t = 0;
		dt = 0.01;
		range = 1;
		xmin = -2;
		xmax = 2;
		ymin = -range;
		ymax = range;
		size = 0.1;
		pi = Math.PI;
		stroke = 2;
		npt = 500;
		n = 3;
		x = new double[] {-1.5, -1, -0.5};
		x2 = new double[] {0.5, 1, 1.5};
		dy = new double[n];
		dy2 = new double[n];
		y = new double[] {0.5, 0.5, 0.5};
		vy = new double[n];
		k = new double[] {200, 500, 800};
		m = new double[] {2, 2, 2};
		msg = new String[n];
		g = 9.8;
		vcst = 0.05;
		b = 0.2;
		id = 0;
		ki = k[id];
		mi = m[id];
		show = false;
		_derive();
	}

	/** One classic Runge-Kutta step of dy/dt = vy, dvy/dt = accel for every element. */
	@Override
	public void _step() {
		for (int i = 0; i < n; i++) {
			double y1 = y[i], v1 = vy[i], a1 = accel(i, y1, v1);
			double y2 = y1 + v1 * dt / 2, v2 = v1 + a1 * dt / 2, a2 = accel(i, y2, v2);
			double y3 = y1 + v2 * dt / 2, v3 = v1 + a2 * dt / 2, a3 = accel(i, y3, v3);
			double v4 = v1 + a3 * dt, a4 = accel(i, y1 + v3 * dt, v4);
			y[i] += dt * (v1 + 2 * v2 + 2 * v3 + v4) / 6;
			vy[i] += dt * (a1 + 2 * a2 + 2 * a3 + a4) / 6;
		}
		t += dt;
	}

	private double accel(int i, double yi, double vi) {
		return -(k[i] * yi + b * vi) / m[i] - g;
	}

	/** The springs' drawn lengths and each element's label with its period. */
	@Override
	public void _derive() {
		for (int i = 0; i < n; i++) {
			dy[i] = y[i] - ymax;
			dy2[i] = y[i] - ymin;
			msg[i] = String.format("%d: T=%.2f s", i, 2 * pi * Math.sqrt(m[i] / k[i]));
		}
	}

	public void _onExit() {
		_simulation.pause();
	}

	public void _method_for_playPauseButton_actionOn() {
		_simulation.play();
	}

	public void _method_for_playPauseButton_actionOff() {
		_simulation.pause();
	}

	public void _method_for_resetButton_action() {
		_simulation.reset();
	}

	public void _method_for_sliderk_dragaction() {
		k[id] = ki;
	}

	public void _method_for_sliderm_dragaction() {
		m[id] = mi;
	}

	public void _method_for_sliderid_dragaction() {
		ki = k[id];
		mi = m[id];
	}

	public boolean _method_for_traceSet_active() {
		return _simulation.isPlaying();
	}
}
