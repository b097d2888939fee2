/*
 * Method a casts its argument to ButtonPressState, rejects null through requireNonNull, and
 * returns a DialogMembersInjector bound to the stored ApplicationComponent.
 */
package app.di;

import java.util.Objects;

import app.clicklisteners.ButtonPressState;

public final class DialogSubcomponentBuilder implements gf.a_2.a_3 {

    public final ApplicationComponent appComponent;

    public DialogSubcomponentBuilder(final ApplicationComponent appComponent, final DialogSubcomponentModule dialogSubcomponentModule) {
        this.appComponent = appComponent;
    }

    @Override
    public gf.a_2 a(final Object target) {
        ButtonPressState instance = (ButtonPressState) target;
        // Needed because a null argument passes the cast unchanged.
        Objects.requireNonNull(instance);
        return new DialogMembersInjector(appComponent, instance);
    }
}
