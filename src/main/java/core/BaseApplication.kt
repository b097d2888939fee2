package core

import android.app.Application
import app.di.ApplicationComponent
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Builds the app's component once, at start, and hosts its injectors: activities, fragments,
 * services and receivers ask the Application for theirs.
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    lateinit var component: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        // Firebase's own init provider does this first where the libraries' manifests are merged;
        // then this call finds the app already set up.
        FirebaseApp.initializeApp(this)
        component = ApplicationComponent(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = component.injectorMap()
}
