/*
 * Holds one SoundPool for the whole process and plays a click and one of seven reaction sounds
 * through it. getInstance creates the object lazily. Init must then build the pool and load the
 * clips before either play method is called, because soundPool is null until then. PlayReactSound
 * picks its clip from StaticVar.currentMusic.
 */
package ru.solritia.findphonebywhistle;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.annotation.RequiresApi;

@SuppressWarnings("deprecation")
public class Sound {
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile Sound instance;
    private SoundPool soundPool;
    private int click;
    private int [] reactSound=new int [7];

    public static Sound getInstance() {
        // Reads the field once into a local; the second check under the lock stops two threads
        // that both saw null from each creating an instance.
        Sound localInstance = instance;
        if (localInstance == null) {
            synchronized (Sound.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new Sound();
                }
            }
        }
        return localInstance;
    }

    public void Init(Context context){

        // Если версия SDK больше или равно 21 (Android 5.0 Lollipop)
        // вызываем метод createSoundPoolWithBuilder
        if (Build.VERSION.SDK_INT >= 21)
        { createSoundPoolWithBuilder(); }
        else {
            // иначе вызываем метод createSoundPoolWithConstructor
            createSoundPoolWithConstructor();
        }

        // load returns a sound ID at once while decoding continues in the background, so a play
        // call right after Init may stay silent.
        click=soundPool.load(context, R.raw.click, 1);

        reactSound[0]=soundPool.load(context, R.raw.react0, 1);
        reactSound[1]=soundPool.load(context, R.raw.react1, 1);
        reactSound[2]=soundPool.load(context, R.raw.react2, 1);
        reactSound[3]=soundPool.load(context, R.raw.react3, 1);
        reactSound[4]=soundPool.load(context, R.raw.react4, 1);
        reactSound[5]=soundPool.load(context, R.raw.react5, 1);
        reactSound[6]=soundPool.load(context, R.raw.react6, 1);
    }

    @RequiresApi(21)
    private void createSoundPoolWithBuilder() {
        // АудиоАтрибуты - нужны для SoundPool
        AudioAttributes audioAttributes =
                new AudioAttributes.
                        Builder().
                        setUsage(AudioAttributes.USAGE_GAME).
                                setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).
                        build();

        // With a limit of one stream the pool never plays two of these sounds at the same time.
        soundPool = new SoundPool.Builder().
                setAudioAttributes(audioAttributes).
                setMaxStreams(1).
                build();
        // В качестве параметра - максимальное количество
        // звуков, который пул может воспроизводить одновременно
    }

    private void createSoundPoolWithConstructor() {
        soundPool = new SoundPool(1,//maxStreams
                AudioManager.STREAM_MUSIC,
                // потока - музыка
                0 // Параметр, зарезервированный для
                // дальнейшего использования
        );
    }

    public void PlayClick(){
        soundPool.play(click, 1, 1, 0, 0, 1);
    }
    public void PlayReactSound(){
        // StaticVar.currentMusic must be 0 to 6 to index the seven loaded clips.
        soundPool.play(reactSound[StaticVar.currentMusic], 1, 1, 0, 0, 1);
    }
}
