package ads

import model.ContentChooseState

// Действие без аргументов, возвращает Unit:
// повторно отправляет событие с заданным состоянием.
class ResumeAdAction(
    // Ссылка на активити, в которой произошло событие
    private val activity: BaseActivity,
    // Состояние (модель данных), которое нужно отправить
    private val state: ContentChooseState
) : () -> Unit { // Реализация лямбды () -> Unit

    // Вызов лямбды (функции invoke)
    override fun invoke() {
        // The same state instance is posted on every invoke, and no copy is made here.
        activity.postEvent(state)
    }
}
