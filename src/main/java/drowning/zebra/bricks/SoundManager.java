/*
 * Plays short sound effects through one SoundPool. initSounds must run first: it creates the pool
 * (5 streams on the music stream), the index map and the AudioManager. addSound loads a resource
 * and maps the caller's index to the pool's sound ID. The play methods look that ID up and use the
 * current music volume.
 */
package drowning.zebra.bricks;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

@SuppressWarnings("deprecation")
public class SoundManager 
{
 private SoundPool mSoundPool; 
 private HashMap<Integer, Integer> mSoundPoolMap; 
 private AudioManager  mAudioManager;
 private Context mContext;


 public SoundManager()
 { 
 }
 
 public void initSounds(Context theContext) { 
  mContext = theContext;
  mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); 
  mSoundPoolMap = new HashMap<Integer, Integer>(); 
  mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE); 
 } 

 public void addSound(int Index,int SoundID)
 {
 mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
 }
 

 public void playSound(int index) { 
     float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 

     // This gives a ratio of the device's music volume, for example 6 of 15 gives 0.4 on both
     // channels.
     streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 

     // An index never passed to addSound yields "null", and parseInt then throws
     // NumberFormatException.
     mSoundPool.play(Integer.parseInt(String.valueOf(mSoundPoolMap.get(index))), streamVolume, streamVolume, 1, 0, 1f); 

 }
 
 public void stopSound(int streamID) { 

     mSoundPool.stop(streamID); 
 }
 

 public int playLoopedSound(int index) { 
     float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 

     streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 

     // A loop value of -1 repeats the sound until stopSound is called with the returned stream ID.
     return mSoundPool.play(Integer.parseInt(String.valueOf(mSoundPoolMap.get(index))), streamVolume, streamVolume, 1, -1, 1f); 

 }
}
