/*
 * Closed set of UI events: inner-list navigation, a generated item list, sound playback by name or
 * by device, showing ads for content, or a nullable error.
 */
package app.state

import model.ContentItem

sealed class UiEvent() {
    data class NavigateInnerList(val listName: String, val itemNameHeader: String) : UiEvent()
    data class SuccessGenerateList(val itemList: List<ContentItem>) : UiEvent()
    data class PlaySound(val soundName: String) : UiEvent()
    data class PlaySoundByDevice(val soundName: String) : UiEvent()
    data class ShowAds(val contentData: ContentItem) : UiEvent()
    data class Error(val message: String?) : UiEvent()
}
