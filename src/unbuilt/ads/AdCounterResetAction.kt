package ads

// Действие без аргументов, возвращает Unit
class AdCounterResetAction(
    // Ссылка на активити, в которой хранится состояние
    private val activity: BaseActivity
) : () -> Unit { // Реализация лямбды () -> Unit

    // Вызов лямбды (функции invoke)
    override fun invoke() {

        // Увеличение счетчика рекламы
        activity.counter++

        BaseActivity.navCount = 0
    }
}
