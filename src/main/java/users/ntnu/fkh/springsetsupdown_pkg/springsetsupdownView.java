/*
 * Binds a spring-and-mass simulation model to an EJS view of Swing controls and 2D drawing
 * elements, and keeps each model field in step with a view variable of the same name. The
 * constructor links model and view both ways, builds the element tree on the Swing event thread
 * and then registers one listener per variable. When the view changes a variable, read(name)
 * copies the value into the model and clears that variable's block flag. propagateValues pushes
 * model fields back to the view, skipping any variable that blockVariable has flagged. reset
 * restores the fixed element properties, clears every flag and then hands over to the library's
 * own reset.
 */
package users.ntnu.fkh.springsetsupdown_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlSpringSet2D;
import org.colos.ejs.library.control.drawing2d.ControlTextSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * The view is tied to one simulation and its model for its whole life. The per-variable flags
 * below are the only extra state that read, propagateValues, blockVariable and reset share.
 */
class springsetsupdownView extends EjsControl implements View {
/**
 * Set once in the constructor and used for play/pause state and for the translated strings passed
 * to createControl and reset.
 */
private springsetsupdownSimulation _simulation = null;
/**
 * Obtained by casting the simulation's model. Its public fields are read and written directly by
 * read and propagateValues.
 */
private springsetsupdown _model = null;

	// Variable declarations
	public      Component drawingFrame;
	/**
	 * These public references are null until createControl has run, because each one is filled
	 * from its element's getObject() right after the element is added.
	 */
	public      JPanel panel3;
	public      JSliderDouble sliderg;
	public      JCheckBox checkBox;
	public      DrawingPanel2D drawingPanel;
	public      Set springSet;
	public      Set shapeSet;
	public      Set arrowSet;
	public      Set springSet2;
	public      Set shapeSet2;
	public      Set textSet;
	public      JPanel panel;
	public      JPanel buttonsPanel;
	public      JButton playPauseButton;
	public      JButton resetButton;
	public      JPanel panel2;
	public      JSliderDouble sliderk;
	public      JSliderDouble sliderb;
	public      JSliderDouble sliderm;
	public      JSliderDouble sliderid;
	public      JDialog dialog;
	public      PlottingPanel2D plottingPanel;
	public      TraceSet traceSet;

	// Flags to indicate if variables can be changed
	private boolean __t_canBeChanged__ = true;
	/**
	 * Each flag guards one model variable. When it is false, propagateValues does not overwrite
	 * that view variable. blockVariable sets it to false, while read of the same name and reset
	 * set it back to true.
	 */
	private boolean __dt_canBeChanged__ = true;
	private boolean __range_canBeChanged__ = true;
	private boolean __xmin_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __size_canBeChanged__ = true;
	private boolean __pi_canBeChanged__ = true;
	private boolean __stroke_canBeChanged__ = true;
	private boolean __npt_canBeChanged__ = true;
	private boolean __n_canBeChanged__ = true;
	private boolean __x_canBeChanged__ = true;
	private boolean __x2_canBeChanged__ = true;
	private boolean __dy_canBeChanged__ = true;
	private boolean __dy2_canBeChanged__ = true;
	private boolean __y_canBeChanged__ = true;
	private boolean __vy_canBeChanged__ = true;
	private boolean __k_canBeChanged__ = true;
	private boolean __m_canBeChanged__ = true;
	private boolean __msg_canBeChanged__ = true;
	private boolean __g_canBeChanged__ = true;
	private boolean __vcst_canBeChanged__ = true;
	private boolean __b_canBeChanged__ = true;
	private boolean __ki_canBeChanged__ = true;
	private boolean __mi_canBeChanged__ = true;
	private boolean __id_canBeChanged__ = true;
	private boolean __show_canBeChanged__ = true;

	// Constructor
	public springsetsupdownView(springsetsupdownSimulation _simulation, String _name, Frame _frame) {
		// The superclass gets the simulation, the view name and the parent frame before any model
		// access, because the later addTarget, addElement and update calls rely on it.
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		// The cast assumes the simulation holds a springsetsupdown model. Storing this view in
		// _model._view gives the model a back-reference to the view.
		_model = (springsetsupdown) _simulation.getModel();
		_model._view = this;
		// The names "_simulation" and "_model" given here are the prefixes used in the action
		// strings of createControl, such as "_model._onExit()".
		addTarget("_simulation", this._simulation);
		addTarget("_model", this._model);
		// The model is reset before initialize and before the first update, so the values pushed
		// to the view are the model's starting values.
		_model._resetModel();
		initialize();
		// Updates back into the simulation stay off while the elements are being built. They are
		// switched on again only after the second update below.
		setUpdateSimulation(false);
    try {
    	// If the jnlp.codebase property is unset or is not a valid URL, the URL constructor
    	// throws. The empty catch then leaves the user codebase as it was.
    	setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
    }
		// This first update runs before any element exists.
		update();
		// Swing components must be created on the event dispatch thread. invokeAndWait blocks
		// until createControl has finished, so every element exists before the menu entries and
		// the second update below.
		if(SwingUtilities.isEventDispatchThread()) createControl();
		else try { 
			SwingUtilities.invokeAndWait(new Runnable() { public void run() {
				createControl();
			}});
		} catch(InvocationTargetException e) {
    	// A failure inside createControl is only printed, and construction goes on.
    	e.printStackTrace(); 
		} catch(InterruptedException e) {
    	// An interruption while waiting is also only printed, and construction goes on.
    	e.printStackTrace(); 
		}
		// Menu entries are added only after all elements exist.
		addElementsMenuEntries();
		// This second update pushes the model's values into the newly created elements.
		update();
		// From here on, changes made in the view feed back into the simulation.
		setUpdateSimulation(true);
		// Add listeners to inform when the variables change
		addListener("t" ,"apply(\"t\")");
		// Like the entry for "t" above, each listener pairs a variable name with an apply call on
		// that same name. A change of that variable in the view then runs the action string. The
		// listeners are added only after setUpdateSimulation(true).
		addListener("dt" ,"apply(\"dt\")");
		addListener("range" ,"apply(\"range\")");
		addListener("xmin" ,"apply(\"xmin\")");
		addListener("xmax" ,"apply(\"xmax\")");
		addListener("ymin" ,"apply(\"ymin\")");
		addListener("ymax" ,"apply(\"ymax\")");
		addListener("size" ,"apply(\"size\")");
		addListener("pi" ,"apply(\"pi\")");
		addListener("stroke" ,"apply(\"stroke\")");
		addListener("npt" ,"apply(\"npt\")");
		addListener("n" ,"apply(\"n\")");
		addListener("x" ,"apply(\"x\")");
		addListener("x2" ,"apply(\"x2\")");
		addListener("dy" ,"apply(\"dy\")");
		addListener("dy2" ,"apply(\"dy2\")");
		addListener("y" ,"apply(\"y\")");
		addListener("vy" ,"apply(\"vy\")");
		addListener("k" ,"apply(\"k\")");
		addListener("m" ,"apply(\"m\")");
		addListener("msg" ,"apply(\"msg\")");
		addListener("g" ,"apply(\"g\")");
		addListener("vcst" ,"apply(\"vcst\")");
		addListener("b" ,"apply(\"b\")");
		addListener("ki" ,"apply(\"ki\")");
		addListener("mi" ,"apply(\"mi\")");
		addListener("id" ,"apply(\"id\")");
		addListener("show" ,"apply(\"show\")");
	}

	/**
	 * Reading is done one variable at a time by read(String), so this overload does nothing.
	 */
	public void read() { } // method to read values for get(...) 

	/**
	 * Copies the single named view variable into the matching model field and re-enables
	 * propagation for it. The checks are separate if statements rather than else-if, but the names
	 * are distinct, so at most one branch runs. An unknown name changes nothing.
	 */
	public void read(String _name) { // method to read values for get(...) 
		if("t".equals(_name)) {
			// Scalar doubles are copied with getDouble and replace the model value outright.
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if("dt".equals(_name)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if("range".equals(_name)) {
			_model.range = getDouble("range");
			__range_canBeChanged__ = true;
		}
		if("xmin".equals(_name)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if("ymin".equals(_name)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if("size".equals(_name)) {
			_model.size = getDouble("size");
			__size_canBeChanged__ = true;
		}
		if("pi".equals(_name)) {
			_model.pi = getDouble("pi");
			__pi_canBeChanged__ = true;
		}
		if("stroke".equals(_name)) {
			_model.stroke = getDouble("stroke");
			__stroke_canBeChanged__ = true;
		}
		if("npt".equals(_name)) {
			// npt and n are ints, so they are read with getInt instead of getDouble.
			_model.npt = getInt("npt");
			__npt_canBeChanged__ = true;
		}
		if("n".equals(_name)) {
			_model.n = getInt("n");
			__n_canBeChanged__ = true;
		}
		if("x".equals(_name)) {
			// Array variables are copied element by element into the model's existing array, so
			// its length never changes. For example, a five-element view array copied into a
			// three-element model array copies only indices 0 to 2. A shorter view array leaves
			// the model's remaining entries untouched.
			double x[] = (double[]) getValue("x").getObject();
			int n = x.length;
			if(n>_model.x.length) n = _model.x.length;
			for(int i=0; i<n; i++) _model.x[i] = x[i];
			__x_canBeChanged__ = true;
		}
		if("x2".equals(_name)) {
			double x2[] = (double[]) getValue("x2").getObject();
			int n = x2.length;
			if(n>_model.x2.length) n = _model.x2.length;
			for(int i=0; i<n; i++) _model.x2[i] = x2[i];
			__x2_canBeChanged__ = true;
		}
		if("dy".equals(_name)) {
			double dy[] = (double[]) getValue("dy").getObject();
			int n = dy.length;
			if(n>_model.dy.length) n = _model.dy.length;
			for(int i=0; i<n; i++) _model.dy[i] = dy[i];
			__dy_canBeChanged__ = true;
		}
		if("dy2".equals(_name)) {
			double dy2[] = (double[]) getValue("dy2").getObject();
			int n = dy2.length;
			if(n>_model.dy2.length) n = _model.dy2.length;
			for(int i=0; i<n; i++) _model.dy2[i] = dy2[i];
			__dy2_canBeChanged__ = true;
		}
		if("y".equals(_name)) {
			double y[] = (double[]) getValue("y").getObject();
			int n = y.length;
			if(n>_model.y.length) n = _model.y.length;
			for(int i=0; i<n; i++) _model.y[i] = y[i];
			__y_canBeChanged__ = true;
		}
		if("vy".equals(_name)) {
			double vy[] = (double[]) getValue("vy").getObject();
			int n = vy.length;
			if(n>_model.vy.length) n = _model.vy.length;
			for(int i=0; i<n; i++) _model.vy[i] = vy[i];
			__vy_canBeChanged__ = true;
		}
		if("k".equals(_name)) {
			double k[] = (double[]) getValue("k").getObject();
			int n = k.length;
			if(n>_model.k.length) n = _model.k.length;
			for(int i=0; i<n; i++) _model.k[i] = k[i];
			__k_canBeChanged__ = true;
		}
		if("m".equals(_name)) {
			double m[] = (double[]) getValue("m").getObject();
			int n = m.length;
			if(n>_model.m.length) n = _model.m.length;
			for(int i=0; i<n; i++) _model.m[i] = m[i];
			__m_canBeChanged__ = true;
		}
		if("msg".equals(_name)) {
			// The String array msg uses the same bounded copy. The copied references are the same
			// String objects held by the view array.
			String msg[] = (String[]) getValue("msg").getObject();
			int n = msg.length;
			if(n>_model.msg.length) n = _model.msg.length;
			for(int i=0; i<n; i++) _model.msg[i] = msg[i];
			__msg_canBeChanged__ = true;
		}
		if("g".equals(_name)) {
			_model.g = getDouble("g");
			__g_canBeChanged__ = true;
		}
		if("vcst".equals(_name)) {
			_model.vcst = getDouble("vcst");
			__vcst_canBeChanged__ = true;
		}
		if("b".equals(_name)) {
			_model.b = getDouble("b");
			__b_canBeChanged__ = true;
		}
		if("ki".equals(_name)) {
			_model.ki = getDouble("ki");
			__ki_canBeChanged__ = true;
		}
		if("mi".equals(_name)) {
			_model.mi = getDouble("mi");
			__mi_canBeChanged__ = true;
		}
		if("id".equals(_name)) {
			// id is read as an int even though its slider in createControl is a double slider.
			_model.id = getInt("id");
			__id_canBeChanged__ = true;
		}
		if("show".equals(_name)) {
			// show is the boolean that drives both the check box and the visibility of the
			// plotting dialog.
			_model.show = getBoolean("show");
			__show_canBeChanged__ = true;
		}
	}

	/**
	 * Called to send model values to the view. The flag checks keep a variable blocked by
	 * blockVariable from being overwritten until read or reset clears its flag.
	 */
	@Override
	public void propagateValues() { // method to send the model's values to the view
		// _isPlaying and _isPaused are pushed every time without a flag. The play/pause button is
		// bound to _isPaused, so its state follows the simulation.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		if(__t_canBeChanged__) {setValue("t", _model.t);
		}
		if(__dt_canBeChanged__) {setValue("dt", _model.dt);
		}
		if(__range_canBeChanged__) {setValue("range", _model.range);
		}
		if(__xmin_canBeChanged__) {setValue("xmin", _model.xmin);
		}
		if(__xmax_canBeChanged__) {setValue("xmax", _model.xmax);
		}
		if(__ymin_canBeChanged__) {setValue("ymin", _model.ymin);
		}
		if(__ymax_canBeChanged__) {setValue("ymax", _model.ymax);
		}
		if(__size_canBeChanged__) {setValue("size", _model.size);
		}
		if(__pi_canBeChanged__) {setValue("pi", _model.pi);
		}
		if(__stroke_canBeChanged__) {setValue("stroke", _model.stroke);
		}
		if(__npt_canBeChanged__) {setValue("npt", _model.npt);
		}
		if(__n_canBeChanged__) {setValue("n", _model.n);
		}
		// Arrays are passed to setValue as the model's own array objects.
		if(__x_canBeChanged__) {setValue("x", _model.x);
		}
		if(__x2_canBeChanged__) {setValue("x2", _model.x2);
		}
		if(__dy_canBeChanged__) {setValue("dy", _model.dy);
		}
		if(__dy2_canBeChanged__) {setValue("dy2", _model.dy2);
		}
		if(__y_canBeChanged__) {setValue("y", _model.y);
		}
		if(__vy_canBeChanged__) {setValue("vy", _model.vy);
		}
		if(__k_canBeChanged__) {setValue("k", _model.k);
		}
		if(__m_canBeChanged__) {setValue("m", _model.m);
		}
		if(__msg_canBeChanged__) {setValue("msg", _model.msg);
		}
		if(__g_canBeChanged__) {setValue("g", _model.g);
		}
		if(__vcst_canBeChanged__) {setValue("vcst", _model.vcst);
		}
		if(__b_canBeChanged__) {setValue("b", _model.b);
		}
		if(__ki_canBeChanged__) {setValue("ki", _model.ki);
		}
		if(__mi_canBeChanged__) {setValue("mi", _model.mi);
		}
		if(__id_canBeChanged__) {setValue("id", _model.id);
		}
		if(__show_canBeChanged__) {setValue("show", _model.show);
		}
	}
	
	/**
	 * Stops propagateValues from pushing the named variable until read(name) or reset runs. An
	 * unknown name is ignored, and blocking twice has no further effect.
	 */
	public void blockVariable (String _name) {
		if("t".equals(_name)) {
			__t_canBeChanged__ = false;
		}
		if("dt".equals(_name)) {
			__dt_canBeChanged__ = false;
		}
		if("range".equals(_name)) {
			__range_canBeChanged__ = false;
		}
		if("xmin".equals(_name)) {
			__xmin_canBeChanged__ = false;
		}
		if("xmax".equals(_name)) {
			__xmax_canBeChanged__ = false;
		}
		if("ymin".equals(_name)) {
			__ymin_canBeChanged__ = false;
		}
		if("ymax".equals(_name)) {
			__ymax_canBeChanged__ = false;
		}
		if("size".equals(_name)) {
			__size_canBeChanged__ = false;
		}
		if("pi".equals(_name)) {
			__pi_canBeChanged__ = false;
		}
		if("stroke".equals(_name)) {
			__stroke_canBeChanged__ = false;
		}
		if("npt".equals(_name)) {
			__npt_canBeChanged__ = false;
		}
		if("n".equals(_name)) {
			__n_canBeChanged__ = false;
		}
		if("x".equals(_name)) {
			__x_canBeChanged__ = false;
		}
		if("x2".equals(_name)) {
			__x2_canBeChanged__ = false;
		}
		if("dy".equals(_name)) {
			__dy_canBeChanged__ = false;
		}
		if("dy2".equals(_name)) {
			__dy2_canBeChanged__ = false;
		}
		if("y".equals(_name)) {
			__y_canBeChanged__ = false;
		}
		if("vy".equals(_name)) {
			__vy_canBeChanged__ = false;
		}
		if("k".equals(_name)) {
			__k_canBeChanged__ = false;
		}
		if("m".equals(_name)) {
			__m_canBeChanged__ = false;
		}
		if("msg".equals(_name)) {
			__msg_canBeChanged__ = false;
		}
		if("g".equals(_name)) {
			__g_canBeChanged__ = false;
		}
		if("vcst".equals(_name)) {
			__vcst_canBeChanged__ = false;
		}
		if("b".equals(_name)) {
			__b_canBeChanged__ = false;
		}
		if("ki".equals(_name)) {
			__ki_canBeChanged__ = false;
		}
		if("mi".equals(_name)) {
			__mi_canBeChanged__ = false;
		}
		if("id".equals(_name)) {
			__id_canBeChanged__ = false;
		}
		if("show".equals(_name)) {
			__show_canBeChanged__ = false;
		}
	}

	// Create the control elements
	private void createControl() {
		// One holder is reused for each element in turn. Right after each addElement, its
		// component is cast into the matching public field.
		ControlElement ctrl = null;
		// Adds a hidden 100 by 100 frame under the name given here. It is not kept in any field.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100")
		;
		// The main frame. Every element in this method gets the same "_ejs_SecondAction_" of
		// updateAfterModelAction(). Closing the frame runs the model's _onExit(). The title and
		// size go through translateString, with the quoted text as the default value.
		ctrl = addElement(new ControlFrame(),"drawingFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("size",_simulation.translateString("View.drawingFrame.size","\"732,402\""))
		;
		drawingFrame = (Component) ctrl.getObject();
		// A border-layout panel on the east side of the frame holds the gravity slider and the
		// plot check box.
		ctrl = addElement(new ControlPanel(),"panel3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","drawingFrame")
			.setProperty("layout","border")
		;
		panel3 = (JPanel) ctrl.getObject();
		// A vertical slider bound to g from 0 to 10. With 11 ticks over that range, the tick marks
		// fall at whole numbers.
		ctrl = addElement(new ControlSlider(),"sliderg")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel3")
			.setProperty("variable","g")
			.setProperty("minimum","0.0")
			.setProperty("maximum","10.0")
			.setProperty("format",_simulation.translateString("View.sliderg.format","\"g=0.0\""))
			.setProperty("orientation","VERTICAL")
			.setProperty("ticks","11")
			.setProperty("closest","true")
		;
		sliderg = (JSliderDouble) ctrl.getObject();
		// Bound to show, which is also the visible property of the dialog. Ticking the box
		// therefore shows the plotting dialog.
		ctrl = addElement(new ControlCheckBox(),"checkBox")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","panel3")
			.setProperty("variable","show")
			.setProperty("text",_simulation.translateString("View.checkBox.text","\"plot\""))
		;
		checkBox = (JCheckBox) ctrl.getObject();
		// The axis bounds are given as variable names, not numbers, so they follow xmin, xmax,
		// ymin and ymax as propagateValues updates them. Autoscaling is off so these bounds hold,
		// and square keeps equal scales on both axes.
		ctrl = addElement(new ControlDrawingPanel(),"drawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","drawingFrame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("square","true")
		;
		drawingPanel = (DrawingPanel2D) ctrl.getObject();
		// Draws n springs at the horizontal positions in x, all starting at y = ymax. Each has
		// zero width and a vertical extent taken from the matching entry of dy. The coil count is
		// fixed at 12, and the line width follows stroke.
		ctrl = addElement(new ControlSpringSet2D(),"springSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("numberOfElements","n")
			.setProperty("x","x")
			.setProperty("y","ymax")
			.setProperty("sizeX","0")
			.setProperty("sizeY","dy")
			.setProperty("loops","12")
			.setProperty("lineWidth","stroke")
		;
		springSet = (Set) ctrl.getObject();
		// Draws n shapes at the points (x[i], y[i]).
		ctrl = addElement(new ControlShapeSet2D(),"shapeSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("numberOfElements","n")
			.setProperty("x","x")
			.setProperty("y","y")
		;
		shapeSet = (Set) ctrl.getObject();
		// Draws n red arrows starting at the same points as the shapes. Their vertical size comes
		// from vy, scaled in y by vcst, and their horizontal size is zero.
		ctrl = addElement(new ControlArrowSet2D(),"arrowSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("numberOfElements","n")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizeX","0")
			.setProperty("sizeY","vy")
			.setProperty("scaley","vcst")
			.setProperty("lineColor","RED")
			.setProperty("fillColor","RED")
		;
		arrowSet = (Set) ctrl.getObject();
		// A second set of n springs at the positions in x2, starting at y = ymin with vertical
		// extents from dy2. No loops or lineWidth are set, so these take the element's defaults
		// rather than the first set's values.
		ctrl = addElement(new ControlSpringSet2D(),"springSet2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("numberOfElements","n")
			.setProperty("x","x2")
			.setProperty("y","ymin")
			.setProperty("sizeX","0")
			.setProperty("sizeY","dy2")
		;
		springSet2 = (Set) ctrl.getObject();
		// Shapes at (x2[i], y[i]). They share the y array with the first shape set, so each pair
		// of shapes with the same index is drawn at one height.
		ctrl = addElement(new ControlShapeSet2D(),"shapeSet2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("numberOfElements","n")
			.setProperty("x","x2")
			.setProperty("y","y")
		;
		shapeSet2 = (Set) ctrl.getObject();
		// Labels placed at x2 and ymax. The text "%msg%" binds each label to the entry of the msg
		// array with the same index. pixelSize is true.
		ctrl = addElement(new ControlTextSet2D(),"textSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("numberOfElements","n")
			.setProperty("x","x2")
			.setProperty("y","ymax")
			.setProperty("pixelSize","true")
			.setProperty("text",_simulation.translateString("View.textSet.text","%msg%"))
			.setProperty("elementposition","NORTH_WEST")
		;
		textSet = (Set) ctrl.getObject();
		// A border-layout strip along the bottom of the frame. It holds the buttons on the east
		// side and the parameter sliders in the centre.
		ctrl = addElement(new ControlPanel(),"panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","drawingFrame")
			.setProperty("layout","border")
		;
		panel = (JPanel) ctrl.getObject();
		// A single-column grid, so the play/pause and reset buttons stack vertically.
		ctrl = addElement(new ControlPanel(),"buttonsPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","panel")
			.setProperty("layout","GRID:0,1,0,0")
			.setProperty("borderType","LOWERED_ETCHED")
		;
		buttonsPanel = (JPanel) ctrl.getObject();
		// A two-state button bound to _isPaused. The play or pause image is shown according to
		// that state. Pressing it calls actionOn or actionOff on the model, which are also chosen
		// by that state.
		ctrl = addElement(new ControlTwoStateButton(),"playPauseButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonsPanel")
			.setProperty("variable","_isPaused")
			.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
			.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
		;
		playPauseButton = (JButton) ctrl.getObject();
		// Calls the model's reset handler. The values shown afterwards come from the model through
		// propagateValues.
		ctrl = addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonsPanel")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("action","_model._method_for_resetButton_action()")
		;
		resetButton = (JButton) ctrl.getObject();
		// A horizontal box that lays out the four parameter sliders side by side.
		ctrl = addElement(new ControlPanel(),"panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel")
			.setProperty("layout","HBOX")
		;
		panel2 = (JPanel) ctrl.getObject();
		// Bound to the scalar ki, not to the k array, over 100 to 1000. Ten ticks over that range
		// are 100 apart. Dragging calls the model's drag handler for this slider.
		ctrl = addElement(new ControlSlider(),"sliderk")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2")
			.setProperty("variable","ki")
			.setProperty("minimum","100")
			.setProperty("maximum","1000")
			.setProperty("format",_simulation.translateString("View.sliderk.format","\"K=0.00\""))
			.setProperty("ticks","10")
			.setProperty("closest","true")
			.setProperty("dragaction","_model._method_for_sliderk_dragaction()")
		;
		sliderk = (JSliderDouble) ctrl.getObject();
		// Bound to b over 0 to 2. With 21 ticks, the tick marks fall every 0.1.
		ctrl = addElement(new ControlSlider(),"sliderb")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2")
			.setProperty("variable","b")
			.setProperty("minimum","0.0")
			.setProperty("maximum","2.0")
			.setProperty("format",_simulation.translateString("View.sliderb.format","\"b=0.00\""))
			.setProperty("ticks","21")
			.setProperty("closest","true")
		;
		sliderb = (JSliderDouble) ctrl.getObject();
		// Bound to mi, not to the m array, over 1 to 10. Ten ticks fall at whole numbers. Dragging
		// calls the model's drag handler for this slider.
		ctrl = addElement(new ControlSlider(),"sliderm")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2")
			.setProperty("variable","mi")
			.setProperty("minimum","1.0")
			.setProperty("maximum","10.0")
			.setProperty("format",_simulation.translateString("View.sliderm.format","\"m=0.00\""))
			.setProperty("ticks","10")
			.setProperty("closest","true")
			.setProperty("dragaction","_model._method_for_sliderm_dragaction()")
		;
		sliderm = (JSliderDouble) ctrl.getObject();
		// Bound to the int id over 0 to 2. With three ticks, the tick marks fall at 0, 1 and 2.
		// Dragging calls the model's drag handler for this slider.
		ctrl = addElement(new ControlSlider(),"sliderid")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel2")
			.setProperty("variable","id")
			.setProperty("minimum","0")
			.setProperty("maximum","2")
			.setProperty("format",_simulation.translateString("View.sliderid.format","\"id=0\""))
			.setProperty("ticks","3")
			.setProperty("closest","true")
			.setProperty("dragaction","_model._method_for_sliderid_dragaction()")
		;
		sliderid = (JSliderDouble) ctrl.getObject();
		// A separate window whose visibility follows show. It is placed at a fixed screen location
		// and sized through translateString.
		ctrl = addElement(new ControlDialog(),"dialog")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.dialog.title","\"dialog\""))
			.setProperty("layout","border")
			.setProperty("visible","show")
			.setProperty("location","9,404")
			.setProperty("size",_simulation.translateString("View.dialog.size","\"730,257\""))
		;
		dialog = (JDialog) ctrl.getObject();
		// The plot inside the dialog. Its axes autoscale to the trace data.
		ctrl = addElement(new ControlPlottingPanel(),"plottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","dialog")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("title",_simulation.translateString("View.plottingPanel.title","\"y(t)\""))
		;
		plottingPanel = (PlottingPanel2D) ctrl.getObject();
		// Adds one trace for each of the n elements, with t on the x axis and the matching y entry
		// on the y axis. Each trace keeps at most npt points. The "%...%" form makes active take
		// the value returned by the model method.
		ctrl = addElement(new ControlTraceSet(),"traceSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("elementnumber","n")
			.setProperty("x","t")
			.setProperty("y","y")
			.setProperty("maxpoints","npt")
			.setProperty("active","%_model._method_for_traceSet_active()%")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
		;
		traceSet = (TraceSet) ctrl.getObject();
	}

	/**
	 * Re-applies only the properties given as constants in createControl. Properties bound to
	 * variables, such as slider values, bounds, positions and visibility, come back from the model
	 * through propagateValues after the flags below are cleared.
	 */
	@Override
	public void reset() { // restores the initial properties of the elements

		// Properties for the controls
		getElement("drawingFrame")
			.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
			.setProperty("visible","true")
		;
		// These elements are fetched without setting anything, because they have no constant
		// properties to restore.
		getElement("panel3");
		getElement("sliderg")
			.setProperty("minimum","0.0")
			.setProperty("maximum","10.0")
			.setProperty("format",_simulation.translateString("View.sliderg.format","\"g=0.0\""))
			.setProperty("orientation","VERTICAL")
			.setProperty("ticks","11")
			.setProperty("closest","true")
		;
		getElement("checkBox")
			.setProperty("text",_simulation.translateString("View.checkBox.text","\"plot\""))
		;
		getElement("drawingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true")
		;
		getElement("springSet")
			.setProperty("sizeX","0")
			.setProperty("loops","12")
		;
		getElement("shapeSet");
		getElement("arrowSet")
			.setProperty("sizeX","0")
			.setProperty("lineColor","RED")
			.setProperty("fillColor","RED")
		;
		getElement("springSet2")
			.setProperty("sizeX","0")
		;
		getElement("shapeSet2");
		getElement("textSet")
			.setProperty("pixelSize","true")
			.setProperty("elementposition","NORTH_WEST")
		;
		getElement("panel");
		getElement("buttonsPanel")
			.setProperty("borderType","LOWERED_ETCHED")
		;
		getElement("playPauseButton")
			.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
		;
		getElement("resetButton")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
		;
		getElement("panel2");
		getElement("sliderk")
			.setProperty("minimum","100")
			.setProperty("maximum","1000")
			.setProperty("format",_simulation.translateString("View.sliderk.format","\"K=0.00\""))
			.setProperty("ticks","10")
			.setProperty("closest","true")
		;
		getElement("sliderb")
			.setProperty("minimum","0.0")
			.setProperty("maximum","2.0")
			.setProperty("format",_simulation.translateString("View.sliderb.format","\"b=0.00\""))
			.setProperty("ticks","21")
			.setProperty("closest","true")
		;
		getElement("sliderm")
			.setProperty("minimum","1.0")
			.setProperty("maximum","10.0")
			.setProperty("format",_simulation.translateString("View.sliderm.format","\"m=0.00\""))
			.setProperty("ticks","10")
			.setProperty("closest","true")
		;
		getElement("sliderid")
			.setProperty("minimum","0")
			.setProperty("maximum","2")
			.setProperty("format",_simulation.translateString("View.sliderid.format","\"id=0\""))
			.setProperty("ticks","3")
			.setProperty("closest","true")
		;
		getElement("dialog")
			.setProperty("title",_simulation.translateString("View.dialog.title","\"dialog\""))
		;
		getElement("plottingPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("title",_simulation.translateString("View.plottingPanel.title","\"y(t)\""))
		;
		getElement("traceSet")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
		;

		// Set the flags to allow variables to be changed
		__t_canBeChanged__ = true;
		// Every block set by blockVariable is lifted, so the next propagateValues pushes all model
		// values to the view.
		__dt_canBeChanged__ = true;
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__pi_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__x2_canBeChanged__ = true;
		__dy_canBeChanged__ = true;
		__dy2_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__k_canBeChanged__ = true;
		__m_canBeChanged__ = true;
		__msg_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__vcst_canBeChanged__ = true;
		__b_canBeChanged__ = true;
		__ki_canBeChanged__ = true;
		__mi_canBeChanged__ = true;
		__id_canBeChanged__ = true;
		__show_canBeChanged__ = true;

		// The library's own reset runs last, after the properties and flags have been restored.
		super.reset();
	}

}
