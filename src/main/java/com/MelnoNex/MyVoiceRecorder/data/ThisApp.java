/*
 * Builds the preferences wrapper and the Room history DAO once, at process start, and hands them
 * out through static getters. Those getters depend on onCreate having already set instance.
 */
package com.MelnoNex.MyVoiceRecorder.data;

import android.app.Application;

import androidx.room.Room;

import com.MelnoNex.MyVoiceRecorder.room.AppDatabase;
import com.MelnoNex.MyVoiceRecorder.room.DAO;

public class ThisApp extends Application {

    private static ThisApp instance;
    private SharedPref sharedPref;
    private DAO dao;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPref = new SharedPref(this);
        // The screens read and write the history on the main thread.
        dao = Room.databaseBuilder(this, AppDatabase.class, "voice_recorder.db")
                .allowMainThreadQueries().build().dao();
    }

    public static ThisApp get() {
        return instance;
    }

    public static SharedPref pref() {
        // Throws NullPointerException if called before onCreate has set instance.
        return instance.sharedPref;
    }

    public static DAO dao() {
        return instance.dao;
    }
}
