/*
 * A class with no members; EntryFragmentBuilder's constructor takes an instance of it.
 */
package app.di;

public final class RecordFragmentModule {
}
