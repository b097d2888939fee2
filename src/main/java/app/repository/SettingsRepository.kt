/*
 * Suspending store for vibration, sound, notification and language settings. Each setting has a
 * setter and a Flow for watching its changes, and the three boolean settings also have a one-shot
 * suspending getter.
 */
package app.repository

import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    suspend fun setVibration(
        enable: Boolean
    )

    suspend fun setLanguage(language: String)

    suspend fun setSoundEnabled(
        enable: Boolean
    )

    suspend fun setNotificationsEnabled(
        enable: Boolean
    )

    suspend fun clearSettings()
    suspend fun resetSettings()
    fun languageFlow(): Flow<String>
    suspend fun isVibrationEnabled(): Boolean
    suspend fun isSoundEnabled(): Boolean
    suspend fun isNotificationsEnabled(): Boolean
    fun vibrationFlow(): Flow<Boolean>
    fun soundEnabledFlow(): Flow<Boolean>
    suspend fun hasSavedSettings(): Boolean
    suspend fun hasDefaultSettings(): Boolean
    fun notificationsEnabledFlow(): Flow<Boolean>
}
