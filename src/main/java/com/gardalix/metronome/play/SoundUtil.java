/*
 * Plays short metronome sounds through one process-wide SoundPool. The constructor loads every raw
 * resource in NowChoiceMusicTool's group list and caches each SoundPool id by resource id.
 * playSound maps a beat type to a resource through NowChoiceMusicTool and plays the cached id,
 * loading it first on a miss. release frees the pool and clears the singleton, so the next
 * getInstance builds a fresh one.
 */
package com.gardalix.metronome.play;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.gardalix.metronome.util.NowChoiceMusicTool;

/**
 * 节拍音效播放：1~6 为可选音色（重拍），0 为其他拍，100 为拖动时的滴答声。
 * 音色与 raw 音频的对应关系由 NowChoiceMusicTool 给出。
 */
public class SoundUtil {

    private static SoundUtil soundUtil;
    private final Context context;
    private final NowChoiceMusicTool musicTool = new NowChoiceMusicTool();
    private final SoundPool soundPool;
    // raw 资源 id -> SoundPool 的 sound id
    private final SparseIntArray soundIds = new SparseIntArray();

    private SoundUtil(Context context) {
        // Holding the application context keeps the singleton from pinning whichever activity
        // first asked for it.
        this.context = context.getApplicationContext();
        // At most four streams overlap.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // 提前加载所有音色，播放时不再等待解码
        for (kotlin.Pair<Integer, Integer> pair : NowChoiceMusicTool.Companion.getGroupMusic()) {
            load(pair.getSecond());
        }
    }

    public static synchronized SoundUtil getInstance(Context context) {
        if (soundUtil == null) {
            soundUtil = new SoundUtil(context);
        }
        return soundUtil;
    }

    private int load(int resId) {
        // -1 marks a resource that is not loaded yet; the id SoundPool returns is then stored so
        // later calls reuse it.
        int soundId = soundIds.get(resId, -1);
        if (soundId == -1) {
            soundId = soundPool.load(context, resId, 1);
            soundIds.put(resId, soundId);
        }
        return soundId;
    }

    public void playSound(int type) {
        int soundId = load(musicTool.getSoundRes(type));
        // Full volume on both channels, priority 1, no loop, normal rate.
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void release() {
        synchronized (SoundUtil.class) {
            soundPool.release();
            soundIds.clear();
            // The singleton is cleared only if it still points at this instance, so releasing an
            // old instance does not drop a newer one.
            if (soundUtil == this) {
                soundUtil = null;
            }
        }
    }
}
