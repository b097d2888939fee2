/*
 * A class with no members; the constructors of SaleVipRussianFragmentBuilder and
 * ServiceDetectorBuilder both take an instance of it.
 */
package app.di;

public final class SaleVipRussianFragmentModule {

}
