/*
 * Drives the mixer screen under Robolectric after giving five streams distinct volumes 1 to 5, so
 * a picker wired to the wrong stream shows up. STREAMS and PICKERS are matched by index. The
 * helpers reach each picker's field and buttons through the ids NumberPicker inflates. Tests
 * change values by clicks, by the Done action or by focus loss. They then check the stream volume,
 * the shown text, and the sound flag recorded by the shadow AudioManager.
 */
package eu.ralbero.audiomixer;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AudioMixerTest {

	/**
	 * Index i pairs a stream with the picker at the same index in PICKERS and with a starting
	 * volume of i + 1.
	 */
	private static final int[] STREAMS = {STREAM_ALARM, STREAM_MUSIC, STREAM_NOTIFICATION, STREAM_RING, STREAM_VOICE_CALL};
	private static final int[] PICKERS = {R.id.npAlarm, R.id.npMedia, R.id.npAlerts, R.id.npRinger, R.id.npVoice};

	private final AudioManager am = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
	private AudioMixer activity;

	/** Gives each stream its own volume, 1 to 5, then opens the screen. */
	private void start() {
		for (int i = 0; i < STREAMS.length; i++) {
			// Set before the activity is built, because the first test expects the pickers to show
			// these values at once.
			am.setStreamVolume(STREAMS[i], i + 1, 0);
		}
		activity = Robolectric.buildActivity(AudioMixer.class).setup().get();
	}

	private EditText field(int picker) {
		return activity.findViewById(picker).findViewById(R.id.timepicker_input);
	}

	private void press(int picker, int button, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(picker).findViewById(button).performClick();
		}
	}

	private int flag(int stream) {
		// Reads, by reflection on the shadow's private map, the flags passed with the stream's
		// latest volume change.
		Map<Integer, Object> status = ReflectionHelpers.getField(shadowOf(am), "streamStatus");
		return ReflectionHelpers.callInstanceMethod(status.get(stream), "getFlag");
	}

	@Test
	public void eachPickerShowsItsStreamVolume() {
		start();
		for (int i = 0; i < PICKERS.length; i++) {
			assertEquals(String.valueOf(i + 1), field(PICKERS[i]).getText().toString());
		}
	}

	@Test
	public void incrementSetsOnlyItsStreamAndBeepsWhenChecked() {
		start();
		press(R.id.npMedia, R.id.increment, 1);
		for (int i = 0; i < STREAMS.length; i++) {
			// Only music moves, from 2 at index 1 to 3; every other stream keeps i + 1.
			assertEquals(i + 1 + (STREAMS[i] == STREAM_MUSIC ? 1 : 0), am.getStreamVolume(STREAMS[i]));
		}
		assertEquals(0, flag(STREAM_MUSIC));

		((CheckBox) activity.findViewById(R.id.beepCheck)).setChecked(true);
		press(R.id.npMedia, R.id.increment, 1);
		// The second click takes music from 3 to 4, and with the box checked the volume change
		// carries FLAG_PLAY_SOUND.
		assertEquals(4, am.getStreamVolume(STREAM_MUSIC));
		assertEquals(FLAG_PLAY_SOUND, flag(STREAM_MUSIC));
	}

	@Test
	public void typedNumberSetsVolumeAndEmptyFieldIsRefused() {
		start();
		EditText ringer = field(R.id.npRinger);
		ringer.setText("2");
		// Sends Done to the editor listener that NumberPicker registered on the field.
		ringer.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(2, am.getStreamVolume(STREAM_RING));

		ringer.setText("");
		ringer.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// Empty text fails to parse, so the picker restores "2" and the volume stays unchanged.
		assertEquals("2", ringer.getText().toString());
		assertEquals(2, am.getStreamVolume(STREAM_RING));

		EditText voice = field(R.id.npVoice);
		// The field must hold focus first, so that clearFocus produces the focus loss that commits
		// "3".
		voice.requestFocus();
		voice.setText("3");
		voice.clearFocus();
		assertEquals(3, am.getStreamVolume(STREAM_VOICE_CALL));
	}

	@Test
	public void pickersStayInsideTheirStreamRange() {
		start();
		int alarmMax = am.getStreamMaxVolume(STREAM_ALARM);
		// Starting from 1, alarmMax + 2 clicks overshoot the alarm maximum, so the top bound must
		// refuse the extra clicks. Media gets the same clicks and is expected to end higher, which
		// checks that each picker uses its own stream's maximum.
		press(R.id.npAlarm, R.id.increment, alarmMax + 2);
		press(R.id.npMedia, R.id.increment, alarmMax + 2);
		assertEquals(alarmMax, am.getStreamVolume(STREAM_ALARM));
		assertEquals(String.valueOf(alarmMax), field(R.id.npAlarm).getText().toString());
		assertTrue(am.getStreamVolume(STREAM_MUSIC) > alarmMax);

		// Starting from alarmMax, this many decrements reach 0 and then stop, so the lower bound
		// is 0.
		press(R.id.npAlarm, R.id.decrement, alarmMax + 2);
		assertEquals(0, am.getStreamVolume(STREAM_ALARM));
		assertEquals("0", field(R.id.npAlarm).getText().toString());
	}
}
