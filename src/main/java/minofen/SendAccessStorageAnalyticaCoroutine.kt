package minofen

import ru.solritia.findphonebywhistle.view.content.MinoFenFragment

/**
 * Called from SendAccessStorageAnalyticaReference inside the fragment's lifecycleScope.
 */
internal suspend fun MinoFenFragment.sendAccessStorageAnalyticaCoroutine() {
    purchaseSource().sendAccessStorageAnalytica()
}
