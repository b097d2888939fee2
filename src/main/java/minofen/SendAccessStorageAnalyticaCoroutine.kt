package minofen

import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

/**
 * Called from app.ui.content.SendAccessStorageAnalyticsReference inside the fragment's lifecycleScope.
 */
internal suspend fun MinoFenFragment.sendAccessStorageAnalyticaCoroutine() {
    analytics.sendBtnAccessStr()
}
