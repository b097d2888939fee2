/*
 * Sends the Retry destination to navigation without touching the repository or state.
 */
package app.viewmodel

import app.state.Destination

suspend fun SettingsViewModel2.setFirstStartService() {
    navigation.emit(Destination.Retry)
}
