/*
 * Wraps one MediaPlayer for voice clips. The expected order is to set a source with setDatefile
 * for a path or setDateURL for a URI resolved through the context, prepare with initMp, register
 * completion with isonCompletion and call startPlay. stopPlay resets the player, so the source and
 * preparation must be set up again, and setMediaPlayerNull releases it for good.
 */
package com.alrirel.microschoolteacher.Utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class VoiceMediaPlayerUtils {

    private  MediaPlayer mp;

    private Context context;

    String file;

    public OnVoiceMediaPlayListener voiceMediaPlayListener;

    public OnVoiceMediaPlayListener getVoiceMediaPlayListener() {
        return voiceMediaPlayListener;
    }

    public void setVoiceMediaPlayListener(OnVoiceMediaPlayListener voiceMediaPlayListener) {
        this.voiceMediaPlayListener = voiceMediaPlayListener;
    }

    public VoiceMediaPlayerUtils(Context mContext) {
        mp = new MediaPlayer();
        context = mContext;
    }

    public VoiceMediaPlayerUtils(Context mContext,int voiceId) {
        // MediaPlayer.create returns a player that is already prepared, so startPlay can follow
        // directly.
        mp = MediaPlayer.create(mContext,voiceId);
        context = mContext;
    }

    public void setDatefile(String url)  {

        try {
            mp.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setDateURL(String url) {
        this.file = url;
        try {
            mp.setDataSource(context, Uri.parse(file));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startPlay() {
        AppLog.e("99999 "+mp.isPlaying());
        try {
            mp.start();
        } catch (IllegalStateException e) {
            // Not prepared: there is nothing to play, so the caller's animation ends as on
            // completion.
            e.printStackTrace();
            if (voiceMediaPlayListener != null) {
                voiceMediaPlayListener.onCompletion(true);
            }
        }
    }

    public boolean isPlay(){
        return mp.isPlaying();
    }

    public void stopPlay() {
        // reset returns the player to its idle state, so a new source and initMp are needed before
        // the next startPlay.
        mp.reset();
    }

    public void isonCompletion() {
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The listener is read only when playback finishes, so it may be set after this
                // call but must be set before completion.
                voiceMediaPlayListener.onCompletion(true);
            }
        });
    }

    public void setMediaPlayerNull() {
        mp.release();
        // Every other method dereferences mp, so this object cannot be used after this call.
        mp = null;
    }

    public void initMp() {
        try {
            // prepare blocks the calling thread until the source is ready, which for a network URI
            // includes the network wait.
            mp.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface  OnVoiceMediaPlayListener {
        void onCompletion(boolean complete);
    }

}
