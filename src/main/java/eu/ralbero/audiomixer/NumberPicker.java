/*
 * Holds a whole number that the user moves by one with two buttons or sets by typing, kept inside
 * a range, and reports only accepted changes. Button clicks, loss of focus and the Done key all go
 * through changeCurrent. That method parses the text, redisplays the old value for anything
 * unparseable or out of range, and calls the listener only when the value really changes.
 * setCurrent updates the field and the text without notifying. start and end both default to 0, so
 * until setRange is called only 0 is accepted.
 */
package eu.ralbero.audiomixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Whole number between two bounds, moved by one with the increment and decrement buttons or typed
 * into the field between them.
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener,
		View.OnFocusChangeListener, TextView.OnEditorActionListener {

	public interface OnChangedListener {
		void onChanged(NumberPicker picker, int oldVal, int newVal);
	}

	private final EditText text;
	private OnChangedListener listener;
	private int start;
	private int end;
	/**
	 * Matches the shown text after every setCurrent, but text typed and not yet committed may
	 * differ from it.
	 */
	private int current;

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.number_picker, this, true);
		findViewById(R.id.increment).setOnClickListener(this);
		findViewById(R.id.decrement).setOnClickListener(this);
		text = findViewById(R.id.timepicker_input);
		text.setOnFocusChangeListener(this);
		text.setOnEditorActionListener(this);
	}

	public void setOnChangeListener(OnChangedListener listener) {
		this.listener = listener;
	}

	public void setRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** Shows the value without calling the listener. */
	public void setCurrent(int current) {
		this.current = current;
		text.setText(String.valueOf(current));
	}

	public void onClick(View v) {
		// Any clicked view other than increment counts as decrement; with range 0..7 and current
		// 3, increment yields 4.
		changeCurrent(current + (v.getId() == R.id.increment ? 1 : -1));
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// Leaving the field commits the typed text, so editing and then tapping elsewhere
			// applies it too.
			changeCurrent(text.getText().toString());
		}
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			changeCurrent(text.getText().toString());
		}
		// Returning false leaves the Done action to the editor's default handling as well.
		return false;
	}

	private void changeCurrent(String typed) {
		try {
			changeCurrent(Integer.parseInt(typed));
		} catch (NumberFormatException e) {
			// Unparseable text, such as an empty field, is overwritten with the last accepted
			// value.
			setCurrent(current);
		}
	}

	/** Takes a value inside the range and tells the listener; any other value leaves the current one. */
	private void changeCurrent(int value) {
		final int old = current;
		// With range 0..7 and current 7, increment tries 8, fails the check, shows 7 again and
		// reports nothing.
		setCurrent(value >= start && value <= end ? value : old);
		if (current != old && listener != null) {
			listener.onChanged(this, old, current);
		}
	}
}
