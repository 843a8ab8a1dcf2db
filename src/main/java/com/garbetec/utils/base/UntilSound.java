/*
 * Plays app audio through two static players shared by all callers: a looping MediaPlayer for the
 * call_sound raw resource, and a SoundPool for one-shot sounds. playFromRawFile sets
 * in-communication mode with the speakerphone off before starting the loop, and
 * stopPlayFromRawFile ends it. playSound builds a new pool on each call.
 */
package com.garbetec.utils.base;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.garbetec.R;

import java.io.IOException;

public class UntilSound {

    /**
     * The current looping player, or null before the first start and after a stop.
     */
    private static MediaPlayer mPlayer;
    public static SoundPool mSoundPlayer;

    /**
     * Stops any earlier loop first, so only one looping player exists at a time.
     */
    public static void playFromRawFile(Context mContext) {
        setAudioMode(mContext, AudioManager.MODE_IN_COMMUNICATION);
        AudioManager mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        mAudioManager.getRingerMode();
        try {
            stopPlayFromRawFile();
            mPlayer = new MediaPlayer();
            AssetFileDescriptor file = mContext.getResources().openRawResourceFd(
                    R.raw.call_sound);//raw文件夹下的音频文件
            try {
                mPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor can be closed once setDataSource has returned, since the player
                // has already taken its data source.
                file.close();
                if (!mPlayer.isPlaying()) {
                    mPlayer.prepare();
                    mPlayer.start();
                    mPlayer.setLooping(true);
                }
            } catch (IOException e) {
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any mode other than MODE_NORMAL or MODE_IN_COMMUNICATION is ignored. The speakerphone is set
     * before the mode: on for normal, off for in-communication.
     */
    public static void setAudioMode(Context ctx, int audioMode) {
        if ((audioMode != AudioManager.MODE_NORMAL) && (audioMode != AudioManager.MODE_IN_COMMUNICATION)) {
            return;
        }
        AudioManager audioManager = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);
        if (audioMode == AudioManager.MODE_NORMAL) {
            audioManager.setSpeakerphoneOn(true);
        } else if (audioMode == AudioManager.MODE_IN_COMMUNICATION) {
            audioManager.setSpeakerphoneOn(false);
        }
        audioManager.setMode(audioMode);
    }

    /**
     * Stops and releases the player only while it is playing, but always clears the reference, so
     * a second call does nothing.
     */
    public static void stopPlayFromRawFile() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
        }
        mPlayer = null;
    }

    /**
     * Builds a new pool of up to 10 streams on each call, releasing the previous one, and plays
     * once after loading.
     */
    public static void playSound(Context mContext, int ringId) {
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
        }
        mSoundPlayer = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        mSoundPlayer.load(mContext, ringId, 1);//1为声音的优先级
        mSoundPlayer.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Plays sample id 1, the id the first load into a fresh pool receives. Because the
                // pool is rebuilt on every call, the one loaded sound is always that sample. Full
                // volume on both sides, no loop, normal rate.
                mSoundPlayer.play(1,1,1,0,0,1);

            }
        });
    }

}
