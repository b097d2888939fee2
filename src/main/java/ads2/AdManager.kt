package ads2

import android.app.Activity
import android.widget.FrameLayout

/**
 * Интерфейс рекламного провайдера.
 */
interface AdManager {
    /**
     * Инициализация SDK.
     * Идентификаторы объявлений выбираются на основе [remoteState].
     */
    fun initialize(remoteState: String, activity: Activity, onInitComplete: () -> Unit)

    /**
     * Показ загруженного межстраничного объявления; после закрытия загружается следующее.
     */
    fun showInterstitialAd(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdDismissedFullScreenContent: () -> Unit,
        onAdShowedFullScreenContent: () -> Unit,
        onAdFailedToShow: (errorCode: Int) -> Unit,
        onAdReady: () -> Unit,
        onAdNotReady: () -> Unit
    )

    /**
     * Показ загруженного вознаграждаемого видео; после закрытия загружается следующее.
     */
    fun showRewardedAd(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdShowed: () -> Unit,
        onAdDismissed: () -> Unit,
        onAdFailedToShow: (errorCode: Int) -> Unit,
        onUserEarnedReward: () -> Unit
    )

    /**
     * Показ межстраничного объявления без колбэков готовности.
     */
    fun showInterstitialSimple(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdShowed: () -> Unit,
        onAdFailedToShow: (errorCode: Int) -> Unit,
        onAdDismissed: () -> Unit
    )

    /**
     * Загрузить (но пока не показывать) межстраничное объявление.
     */
    fun loadInterstitial(activity: Activity)

    /**
     * Показать уже загруженное межстраничное объявление.
     */
    fun showInterstitialWithCallbacks(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdDismissedFullScreenContent: () -> Unit,
        onAdShowedFullScreenContent: () -> Unit,
        onAdFailedToShowFullScreenContent: (errorCode: Int) -> Unit,
        onAdReady: () -> Unit,
        onAdNotReady: () -> Unit
    )

    /**
     * Показать уже загруженное межстраничное объявление с наградой.
     */
    fun showRewardedInterstitialAd(
        activity: Activity,
        onPaidEvent: (value: Float) -> Unit,
        onAdShowed: () -> Unit,
        onAdDismissed: () -> Unit,
        onAdFailedToShow: (errorCode: Int) -> Unit,
        onUserEarnedReward: () -> Unit
    )

    /**
     * Создание баннера и добавление его в контейнер.
     */
    fun loadBanner(
        activity: Activity,
        container: FrameLayout?,
        onAdLoaded: () -> Unit,
        onPaidEvent: (value: Float) -> Unit
    )

    /**
     * Загружен ли баннер.
     */
    val isBannerLoaded: Boolean

    /**
     * ID нативного объявления.
     */
    val nativeId: String

    /**
     * ID межстраничного объявления.
     */
    val interstitialId: String

    /**
     * ID межстраничного объявления с наградой.
     */
    val interstitialRewardId: String

    /**
     * ID баннера.
     */
    val bannerId: String

    /**
     * ID вознаграждаемого видео.
     */
    val rewardId: String

    /**
     * Сохранённый код ошибки; -1, если ошибки нет.
     */
    val cachedErrorCode: Int

    /**
     * Последний код ошибки, полученный при загрузке рекламы.
     * Значение -1 означает, что ошибок не было (или сброшено).
     */
    val lastErrorCode: Int

    /**
     * Обновить видимость баннера с учётом активности нативных объявлений.
     */
    fun updateBannerVisibility()

    /**
     * Разрешить персонализированную рекламу; при false запросы отправляются с npa=1.
     */
    fun setPersonalizedAds(value: Boolean)

    /**
     * Флаг скрытия баннера (реклама отключена покупкой); учитывается в [updateBannerVisibility].
     */
    var isBannerHidden: Boolean

    /**
     * Флаг скрытия рекламы на сутки; учитывается в [updateBannerVisibility].
     */
    var isNativeHidden: Boolean

    /** Убрать/спрятать уже отображённый баннер. */
    fun hideBanner()

    /** Глобально включить / выключить показ полноэкранной рекламы. */
    fun setAdsEnabled(enabled: Boolean)

    /** true, если AdMob-rewarded объявление уже загружено и готово к показу */
    val isRewardedLoaded: Boolean

    /** true, если AdMob-rewarded-interstitial объявление уже загружено и готово к показу */
    val isRewardedInterstitialLoaded: Boolean

    /** true, если AdMob-interstitial объявление уже загружено и готово к показу */
    val isInterstitialLoaded: Boolean

    /** Включены ли тестовые объявления */
    fun isTestMode(): Boolean
}
