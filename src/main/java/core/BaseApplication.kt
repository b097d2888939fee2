package core

import android.app.Application
import app.di.ApplicationComponent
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
        component = ApplicationComponent(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = component.injectorMap()
}
