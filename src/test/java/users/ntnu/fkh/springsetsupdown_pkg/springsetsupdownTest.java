/*
 * Each test builds a fresh model, which creates its simulation and view, then acts through the
 * view's Swing elements as a user would. Play runs on a Swing timer, so the tests sleep on the
 * test thread and read state inside onEdt, where no timer step can run at the same time. The last
 * tests call step, read, blockVariable and update directly to check the physics and the copying
 * between view and model. close stops the timer and disposes every window so nothing carries into
 * the next test.
 */
package users.ntnu.fkh.springsetsupdown_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.geom.Point2D;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing2d.Set;

/** Starts the program as main does and acts through the view's own elements, on the event thread. */
public class springsetsupdownTest {
	private springsetsupdown model;
	private springsetsupdownView view;

	/**
	 * invokeAndWait blocks until the action has finished and rethrows anything it throws,
	 * assertion errors included, wrapped in an InvocationTargetException, so a failed check inside
	 * still fails the test.
	 */
	private static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	@Before
	public void start() {
		model = new springsetsupdown();
		view = model._view;
	}

	@After
	public void close() throws Exception {
		onEdt(() -> {
			model._simulation.pause();
			for (Window window : Window.getWindows()) window.dispose();
		});
	}

	private List<List<Point2D.Double>> traces() {
		return view.traceSet.traces;
	}

	@Test
	public void startOpensTheFrameWithTheModelsSprings() {
		JFrame frame = (JFrame) view.drawingFrame;
		assertEquals("Frame", frame.getTitle());
		assertTrue(frame.isShowing());
		assertTrue(model._simulation.isPaused());
		for (Set set : new Set[] {view.springSet, view.springSet2}) {
			assertEquals(3, set.properties.get("numberOfElements"));
		}
		assertArrayEquals(model.x, (double[]) view.springSet.properties.get("x"), 0);
		assertArrayEquals(model.dy, (double[]) view.springSet.properties.get("sizeY"), 0);
		assertArrayEquals(model.x2, (double[]) view.springSet2.properties.get("x"), 0);
		assertEquals(model.ymin, view.springSet2.properties.get("y"));
	}

	@Test
	public void playMovesTheMassesAndPauseStopsThem() throws Exception {
		double y0 = model.y[0];
		onEdt(view.playPauseButton::doClick);
		Thread.sleep(300);
		onEdt(() -> {
			assertTrue(model._simulation.isPlaying());
			assertTrue(model.t > 0);
			assertTrue(model.y[0] != y0);
			view.playPauseButton.doClick();
		});
		// The time and height are taken after the pause click has run; if they are unchanged 100
		// ms later, no 10 ms timer tick ran after the pause.
		double[] stopped = new double[2];
		onEdt(() -> {
			stopped[0] = model.t;
			stopped[1] = model.y[0];
		});
		Thread.sleep(100);
		onEdt(() -> assertArrayEquals(stopped, new double[] {model.t, model.y[0]}, 0));
		assertTrue(model._simulation.isPaused());
	}

	@Test
	public void resetRestoresTheStartAndClearsThePlot() throws Exception {
		onEdt(view.playPauseButton::doClick);
		Thread.sleep(300);
		onEdt(() -> {
			assertFalse(traces().isEmpty());
			view.resetButton.doClick();
		});
		assertTrue(model._simulation.isPaused());
		assertEquals(0, model.t, 0);
		assertArrayEquals(new double[] {0.5, 0.5, 0.5}, model.y, 0);
		assertTrue(traces().isEmpty());
	}

	@Test
	public void gravityAndDampingSlidersSetTheModel() throws Exception {
		onEdt(() -> {
			// setValue moves the underlying int scale, which fires a change event the same way a
			// user's drag does, so the slider's variable and its actions run.
			view.sliderg.setValue(5);
			view.sliderb.setValue(5);
		});
		assertEquals(5.0, model.g, 1e-9);
		assertEquals(0.5, model.b, 1e-9);
	}

	@Test
	public void idSliderLoadsTheChosenElement() throws Exception {
		onEdt(() -> view.sliderid.setValue(2));
		assertEquals(2, model.id);
		assertEquals(model.k[2], model.ki, 0);
		assertEquals(model.m[2], model.mi, 0);
		assertEquals(model.k[2], view.sliderk.getDoubleValue(), 0);
	}

	@Test
	public void kAndMSlidersChangeOnlyTheChosenElement() throws Exception {
		double[] k = model.k.clone(), m = model.m.clone();
		String label = model.msg[0];
		onEdt(() -> {
			// id is set first so the k and m sliders act on element 1. The test expects positions
			// 9 and 4 to give k 1000 and m 5, and element 0's label to stay the same.
			view.sliderid.setValue(1);
			view.sliderk.setValue(9);
			view.sliderm.setValue(4);
		});
		k[1] = 1000;
		m[1] = 5;
		assertArrayEquals(k, model.k, 1e-9);
		assertArrayEquals(m, model.m, 1e-9);
		// The new period is 2π·√(5/1000) ≈ 0.44 s, so the expected label is "1: T=0.44 s".
		assertEquals(String.format("1: T=%.2f s", 2 * Math.PI * Math.sqrt(5 / 1000.0)), model.msg[1]);
		assertEquals(label, model.msg[0]);
	}

	@Test
	public void plotBoxShowsTheDialogAndTheTraceRecordsWhilePlaying() throws Exception {
		// With npt 5, each of the three traces is expected to keep only its latest five points,
		// and the last one is at the current time.
		model.npt = 5;
		onEdt(view.checkBox::doClick);
		assertTrue(model.show);
		assertTrue(view.dialog.isVisible());
		onEdt(view.playPauseButton::doClick);
		Thread.sleep(300);
		onEdt(() -> {
			assertEquals(3, traces().size());
			for (List<Point2D.Double> trace : traces()) assertEquals(5, trace.size());
			assertEquals(model.t, traces().get(0).get(4).x, 1e-9);
			view.checkBox.doClick();
		});
		assertFalse(model.show);
		assertFalse(view.dialog.isVisible());
	}

	@Test
	public void exitStopsTheSimulation() throws Exception {
		onEdt(() -> {
			view.playPauseButton.doClick();
			model._onExit();
		});
		assertTrue(model._simulation.isPaused());
	}

	@Test
	public void undampedMotionKeepsPeriodAndCentreAndDampingShrinksIt() {
		// With m 2 and k 200, the period is about 0.628 s and the rest position is −mg/k = −0.098.
		// With dt a hundredth of a period, 50 steps make half a swing, which reflects y0 0.5 to
		// −0.696, and 100 steps bring it back. Damping b 2 shrinks the amplitude by e^(−b·T/2m) ≈
		// 0.73 over one period, below the 0.8 limit.
		double period = 2 * Math.PI * Math.sqrt(model.m[0] / model.k[0]);
		double centre = -model.m[0] * model.g / model.k[0], y0 = model.y[0];
		model.b = 0;
		model.dt = period / 100;
		for (int i = 0; i < 50; i++) model._step();
		assertEquals(2 * centre - y0, model.y[0], 1e-6);
		for (int i = 0; i < 50; i++) model._step();
		assertEquals(y0, model.y[0], 1e-6);
		model.b = 2;
		for (int i = 0; i < 100; i++) model._step();
		assertTrue(Math.abs(model.y[0] - centre) < 0.8 * Math.abs(y0 - centre));
	}

	@Test
	public void blockedVariableKeepsTheViewsValueUntilRead() {
		// The test expects a blocked name to keep the view's 7 through an update until read copies
		// it into the model. A name with no model variable must neither throw on block nor on
		// read.
		view.setValue("g", 7.0);
		view.blockVariable("g");
		model.g = 3;
		view.update();
		assertEquals(7, view.getDouble("g"), 0);
		view.read("g");
		assertEquals(7, model.g, 0);
		model.g = 4;
		view.update();
		assertEquals(4, view.getDouble("g"), 0);
		view.blockVariable("unknown");
		view.read("unknown");
	}

	@Test
	public void readCopiesArraysUpToTheShorterLength() {
		// The test expects read to copy into the model's existing array only as many elements as
		// both arrays have. Five values fill the first three slots, one value changes only slot 0,
		// and the array object stays the same.
		double[] y = model.y;
		view.setValue("y", new double[] {1, 2, 3, 4, 5});
		view.read("y");
		assertArrayEquals(new double[] {1, 2, 3}, model.y, 0);
		view.setValue("y", new double[] {9});
		view.read("y");
		assertArrayEquals(new double[] {9, 2, 3}, model.y, 0);
		assertTrue(y == model.y);
	}
}
