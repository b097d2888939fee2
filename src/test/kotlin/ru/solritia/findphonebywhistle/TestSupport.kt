package ru.solritia.findphonebywhistle

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [what] holds (up to about 10 s), else fails. */
internal fun waitFor(what: () -> Boolean) {
    for (i in 0 until 200) { ShadowLooper.idleMainLooper(); if (runCatching(what).getOrDefault(false)) return; Thread.sleep(50) }
    throw AssertionError("timed out")
}
