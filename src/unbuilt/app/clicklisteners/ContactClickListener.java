/*
 * Click listener for one contact row of ContactViewHolder. It holds the row's Contact and a
 * callback. On a click it passes the contact first to the holder's own onContactChoose and then to
 * the callback given at construction.
 */
package app.clicklisteners;

import android.view.View;

import contacts.Contact;

public final class ContactClickListener implements View.OnClickListener {
    public final Contact contact;
    public final uf.l_2 onChoose;
    public final ContactViewHolder owner;

    public ContactClickListener(ContactViewHolder contactViewHolder, Contact contact, uf.l_2 onChoose) {
        this.owner = contactViewHolder;
        this.contact = contact;
        this.onChoose = onChoose;
    }

    @Override
    public final void onClick(View view) {
        ContactViewHolder holder = this.owner;
        Contact contact = this.contact;
        uf.l_2 onContactChoose = this.onChoose;
        y7.c_2.h(holder, "this$0");
        y7.c_2.h(contact, "$contact");
        y7.c_2.h(onContactChoose, "$onContactChoose");
        // The holder's callback runs before the one passed in, and both get the same Contact
        // object.
        holder.onContactChoose.invoke(contact);
        onContactChoose.invoke(contact);
    }
}
