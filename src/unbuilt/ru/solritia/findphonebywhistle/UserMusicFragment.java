/*
 * Lists the device's audio tracks no longer than MusicFragment.MAX_DURATION_SOUND and lets the
 * user preview one and select it as the current music. onCreateView fills ITEMS through
 * searchMusic and either shows the list or, when nothing qualifies, opens the gallery info screen.
 * A tap plays the track through a MediaPlayer that exists only between onResume and onStop. A tap
 * on a new row also stores the track id and music choice in preferences and asks the activity to
 * update its service.
 */
package ru.solritia.findphonebywhistle;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserMusicFragment extends Fragment {
    private MediaPlayer mediaPlayer;
    private RecyclerView recyclerView;

    /**
     * Tracks found by searchMusic. searchMusic only appends, so onCreateView clears the list first
     * to avoid duplicates when the view is rebuilt.
     */
    public final List<Song> ITEMS = new ArrayList<>();

    /**
     * Adapter position of the selected row, or -1 when none; the adapter can report the initial
     * selection through onListFragmentStartPosition.
     */
    private int lastPosition = -1;

    private UserMusicRecyclerViewAdapter.OnListFragmentInteractionListener onListFragmentInteractionListener = new UserMusicRecyclerViewAdapter.OnListFragmentInteractionListener() {
        @Override
        public void onListFragmentInteraction(Song item, int position) {
            MainActivity.countADS++;
            // ContentUris.withAppendedId — готовый Uri с «/»
            Uri trackUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    item.id);

            // reset returns the player to its idle state, so a new source can be set even while a
            // previous track is playing. prepareAsync then prepares the track without blocking,
            // and the listener set in onResume starts playback.
            try {
                mediaPlayer.reset();    // сброс плеера
                mediaPlayer.setDataSource(getContext(), trackUri);
                mediaPlayer.prepareAsync();

                // The selection is saved only when the row changes and only after setDataSource
                // succeeds, since a thrown exception skips this block. Example: with lastPosition
                // 2, a tap on row 5 gives temp 2 and lastPosition 5, and rows 2 and 5 are redrawn;
                // tapping row 5 again just replays it.
                if (lastPosition != position) {
                    StaticVar.currentMusic = 8;
                    StaticVar.mUserMusicId = item.id;
                    StaticVar.getInstance().mPreferences.edit().putLong("mUserMusicId", StaticVar.mUserMusicId).putInt("currentMusic", StaticVar.currentMusic).apply();
                    int temp = lastPosition;
                    lastPosition = position;
                    // temp is -1 when nothing was selected before, so there is no old row to
                    // redraw.
                    if (temp >= 0) recyclerView.getAdapter().notifyItemChanged(temp);
                    recyclerView.getAdapter().notifyItemChanged(lastPosition);
                    ButtonsControl mActivity = (ButtonsControl) getActivity();
                    if (mActivity != null)
                        mActivity.onMusicFragment(ButtonsControl.TypeButtons.UPDATE_SERVICE, "ru.solritia.findphonebywhistle.service.init.sound");
                }
            } catch (IllegalStateException e) {
                Log.e("MUSIC SERVICE", "Error setting data source", e);
            } catch (IOException e) {
                Log.e("MUSIC SERVICE", "Error setting data source", e);
            } catch (Exception e) {
                Log.e("MUSIC SERVICE", "Error setting data source", e);
            }
        }

        @Override
        public void onListFragmentStartPosition(int position) {
            lastPosition = position;
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usermusic_list, container, false);

        recyclerView = view.findViewById(R.id.list);
        ImageView imageViewInfo = view.findViewById(R.id.buttonInfoGallery);

        imageViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound.getInstance().PlayClick();
                ButtonsControl mActivity = (ButtonsControl) getActivity();
                if (mActivity != null)
                    mActivity.onInfoFragment(getString(R.string.info_gallery));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ITEMS.clear();
        searchMusic();
        // With no qualifying tracks, no adapter is set and the gallery info screen opens instead
        // of the list.
        if (ITEMS.size() == 0) {
            ButtonsControl mActivity = (ButtonsControl) getActivity();
            if (mActivity != null)
                mActivity.onInfoFragment(getString(R.string.info_gallery));
        } else {
            Sound.getInstance().PlayClick();
            recyclerView.setAdapter(new UserMusicRecyclerViewAdapter(ITEMS, onListFragmentInteractionListener, getResources().getColor(R.color.colorPremium), MainActivity.getResIdFromAttribute(getContext(),new int[]{R.attr.windowDial})));
            recyclerView.setHasFixedSize(true);
        }
        return view;
    }

    /**
     * Queries every column of external audio with no filter and keeps the rows whose DURATION is
     * at most MusicFragment.MAX_DURATION_SOUND. It does nothing without an activity, and a null or
     * empty cursor adds nothing. The cursor is closed in finally even if reading a row throws.
     */
    public void searchMusic() {
        if (getActivity() != null) {
            ContentResolver musicResolver = getActivity().getContentResolver();
            Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            // запрашиваем с устройства музыку
            Cursor musicCursor = musicResolver.query(musicUri, null, null, null, null);
            try {
            // проверяем на пустоту
            if (musicCursor != null && musicCursor.moveToFirst()) {
                // получаем поля для ид, названия и длительности
                int idColumn = musicCursor.getColumnIndex
                        (MediaStore.Audio.Media._ID);
                int titleColumn = musicCursor.getColumnIndex
                        (MediaStore.Audio.Media.TITLE);

                int durationColumn = musicCursor.getColumnIndex
                        (MediaStore.Audio.Media.DURATION);
                // добавляем в список
                do {

                    long thisId = musicCursor.getLong(idColumn);
                    String thisTitle = musicCursor.getString(titleColumn);
                    long duration = musicCursor.getLong(durationColumn);

                    if (duration <= MusicFragment.MAX_DURATION_SOUND) {
                        ITEMS.add(new Song(thisId, thisTitle));
                    }
                }
                while (musicCursor.moveToNext());
            }
            } finally {
                if (musicCursor != null) musicCursor.close();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is created here because onStop releases and drops it, and the prepared
        // listener starts playback as soon as prepareAsync completes.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // released player can't be reused; onResume creates a new one
            mediaPlayer = null;
        }
    }

    /**
     * Immutable pair of a MediaStore audio id and its title; the tap handler appends the id to
     * EXTERNAL_CONTENT_URI to build the track Uri.
     */
    public static class Song {
        public final long id;
        public final String title;

        Song(long id, String title) {
            this.id = id;
            this.title = title;
        }
    }
}
