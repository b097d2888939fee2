/*
 * Declares the app, screen and ads flags and a rating dialog counter.
 */
package app.analytics

interface AppPreferences {

    var isScreenActive: Boolean
    var isAdsShowing: Boolean
    var isAppActive: Boolean
    var ratingDialogCount: Int

}
