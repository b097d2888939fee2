/*
 * Sealed set of two singleton commands, so a `when` over them needs no `else`.
 */
package app.state

sealed class Command {

    object Skip: Command()

    object Confirm: Command()
}
