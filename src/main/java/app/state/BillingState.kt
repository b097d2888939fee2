/*
 * Immutable value grouping a price, title and description, each kept as text.
 */
package app.state

data class BillingState(val price: String, val title: String, val description: String)
