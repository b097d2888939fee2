package state

/**
 * What a launch reports, as AnalyticsDataStoreImpl.getSession works it out: Unknown for the first
 * launch, Session for a new session, SecondDay for the retention day, SecondDayNew for a new
 * session on the retention day, None for nothing.
 */
enum class AnalyticsState {
    Unknown,
    None,
    Session,
    SecondDay,
    SecondDayNew
}
