package ru.solritia.findphonebywhistle.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.IncomingCallFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ru.solritia.findphonebywhistle.R
import javax.inject.Inject

/**
 * The fake incoming call, started by the fake call screen at once or through AlarmManager with the
 * extras fakeContactName, fakeContactPhoneNumber, melodyUri and photoUri; its content is
 * IncomingCallFragment in the container R.id.root.
 */
class IncomingCallActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incoming_call)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.root,
                    IncomingCallFragment(
                        intent.getStringExtra("fakeContactName") ?: "",
                        intent.getStringExtra("fakeContactPhoneNumber") ?: "",
                        intent.getStringExtra("melodyUri") ?: "",
                        intent.getStringExtra("photoUri")?.takeIf { it != "null" },
                    )
                )
                .commit()
        }
    }
}
