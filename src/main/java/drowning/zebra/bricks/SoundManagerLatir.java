/*
 * Wraps an Android SoundPool that holds one sample at a time, under map key 1, and plays it on the
 * music stream. initSounds must run first, because it creates the pool, the map and the
 * AudioManager that the other methods use. killSound releases the pool, so initSounds is needed
 * again before further use.
 */
package drowning.zebra.bricks;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManagerLatir { 

     private SoundPool mSoundPool; 
     private HashMap<Integer, Integer> mSoundPoolMap; 
     private AudioManager  mAudioManager;
     private Context mContext;             

     public void initSounds(Context theContext) { 
          mContext = theContext;
          // At most 2 streams play at once; the last argument is the sample-rate converter
          // quality.
          mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0); 
          mSoundPoolMap = new HashMap<Integer, Integer>(); 
          mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
     } 

     public void addSound(int SoundID) {
          // Each call replaces the sample under key 1, so only the most recently loaded resource
          // gets played.
          mSoundPoolMap.put(1, mSoundPool.load(mContext, SoundID, 1)); 
     }

     public void playSound() { // always plays the sound stored under key 1
          float volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
          float maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
          // Scales the current music volume to the range 0 to 1, e.g. level 7 of 15 gives about
          // 0.47.
          volume = volume / maxVolume;

          mSoundPool.play(Integer.parseInt(String.valueOf(mSoundPoolMap.get(1))), volume, volume, 1, 0, 1f);
     }
      
     public void stopSound(int streamID) {
          mSoundPool.stop(streamID);
     } 
      
     public void killSound() {
         mSoundPool.release();
     } 

     public int playLoopedSound() { // always plays the sound stored under key 1
          float volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
          float maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
          volume = volume / maxVolume;

          // A loop value of -1 repeats until stopped, and the returned stream ID is what stopSound
          // needs.
          return(mSoundPool.play(Integer.parseInt(String.valueOf(mSoundPoolMap.get(1))), volume, volume, 1, -1, 1f));
     } 

}
