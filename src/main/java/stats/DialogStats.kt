package stats

/** Counts how often the sale-reward dialogs (SaleRewardFragment, SaleRewardThanksFragment) were dismissed. */
object DialogStats {
    @JvmField
    var dismissCount = 0
}
