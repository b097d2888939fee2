package ads

import ru.solritia.findphonebywhistle.view.activity.MainActivity

// suspend - это ключевое слово, которое указывает, что эта функция может быть приостановлена
// и запущена только внутри корутины.
suspend fun mainActivityPopBackStackCoroutine(activity: MainActivity) {
    // Логирование события выхода из BackStack.
    activity.analytica.logPopBackStack()
}
