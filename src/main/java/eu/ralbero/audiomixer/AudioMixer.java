/*
 * Shows one picker each for the alarm, media, notification, ring and voice-call streams, and keeps
 * each stream's system volume in step with its picker. On creation it reads each stream's current
 * and maximum volume from the AudioManager, bounds each picker to 0..max and shows the current
 * level. Only then does it attach a listener to each picker that writes the new value back to that
 * picker's stream. One checkbox, read at every change, decides whether the system plays a sound
 * when a volume is set.
 */
package eu.ralbero.audiomixer;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.CheckBox;

import eu.ralbero.audiomixer.NumberPicker.OnChangedListener;

public class AudioMixer extends Activity {

	/**
	 * Each picker is tied to exactly one stream constant, fixed by the listener built for it in
	 * onCreate.
	 */
	private NumberPicker np_alarm;
	private NumberPicker np_media;
	private NumberPicker np_alerts;
	private NumberPicker np_ringer;
	private NumberPicker np_voice;
	private CheckBox beepCheck;
	private AudioManager am;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
            
        // The service is taken from the application context rather than the activity itself.
        am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        np_alarm = findViewById(R.id.npAlarm);
        np_media = findViewById(R.id.npMedia);
        np_alerts = findViewById(R.id.npAlerts);
        np_ringer = findViewById(R.id.npRinger);
        np_voice = findViewById(R.id.npVoice);
        beepCheck = findViewById(R.id.beepCheck);
        
        // Current volumes are read once here, so a change made elsewhere after creation is not
        // shown until the activity is created again.
        final int alarmVolume = am.getStreamVolume(AudioManager.STREAM_ALARM);
        final int mediaVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int alertsVolume = am.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        final int ringerVolume = am.getStreamVolume(AudioManager.STREAM_RING);
        final int voiceVolume = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            	
    	// Each range is set to the stream's own maximum, which can differ per stream; for example,
    	// a maximum of 7 gives a picker running from 0 to 7.
    	np_alarm.setRange(0, am.getStreamMaxVolume(AudioManager.STREAM_ALARM));
    	np_media.setRange(0, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    	np_alerts.setRange(0, am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
    	np_ringer.setRange(0, am.getStreamMaxVolume(AudioManager.STREAM_RING));
    	np_voice.setRange(0, am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL));

    	// No listener is attached yet, so setting these starting values cannot reach
    	// setStreamVolume through the handlers below.
    	np_alarm.setCurrent(alarmVolume);
    	np_media.setCurrent(mediaVolume);
    	np_alerts.setCurrent(alertsVolume);
    	np_ringer.setCurrent(ringerVolume);
    	np_voice.setCurrent(voiceVolume);
    	
        // The handler ignores picker and oldVal and passes only newVal to its own stream; the four
        // handlers after it repeat this for their streams.
        np_alarm.setOnChangeListener(new OnChangedListener() {        	  
        	  public void onChanged(NumberPicker picker, int oldVal, int newVal) {
        		  // The checkbox is checked on each change, so toggling it affects the next
        		  // adjustment; checked sends FLAG_PLAY_SOUND, unchecked sends no flags.
        		  if(beepCheck.isChecked()){
        			  am.setStreamVolume(AudioManager.STREAM_ALARM, newVal, AudioManager.FLAG_PLAY_SOUND);
        		  } else {
        			  am.setStreamVolume(AudioManager.STREAM_ALARM, newVal, 0);
        		  }
        	  }});
        
        np_media.setOnChangeListener(new OnChangedListener() {        	  
      	  public void onChanged(NumberPicker picker, int oldVal, int newVal) {
      		  if(beepCheck.isChecked()){
      			  am.setStreamVolume(AudioManager.STREAM_MUSIC, newVal, AudioManager.FLAG_PLAY_SOUND);
      		  } else {
      			  am.setStreamVolume(AudioManager.STREAM_MUSIC, newVal, 0);
      		  }
        	  }});
        
        np_alerts.setOnChangeListener(new OnChangedListener() {        	  
        	  public void onChanged(NumberPicker picker, int oldVal, int newVal) {
        		  if(beepCheck.isChecked()){
        			  am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, newVal, AudioManager.FLAG_PLAY_SOUND);
        		  } else {
        			  am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, newVal, 0);
        		  }
        	  }});
        
        np_ringer.setOnChangeListener(new OnChangedListener() {        	  
          	  public void onChanged(NumberPicker picker, int oldVal, int newVal) {
          		  if(beepCheck.isChecked()){
          			  am.setStreamVolume(AudioManager.STREAM_RING, newVal, AudioManager.FLAG_PLAY_SOUND);
          		  } else {
          			  am.setStreamVolume(AudioManager.STREAM_RING, newVal, 0);
          		  }
            	  }});
        
        np_voice.setOnChangeListener(new OnChangedListener() {        	  
          	  public void onChanged(NumberPicker picker, int oldVal, int newVal) {
          		  if(beepCheck.isChecked()){
          			  am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, newVal, AudioManager.FLAG_PLAY_SOUND);
          		  } else {
          			  am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, newVal, 0);
          		  }
            	  }});       

    }
}
